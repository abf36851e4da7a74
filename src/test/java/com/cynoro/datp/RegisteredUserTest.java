package com.cynoro.datp;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.model.UserProfile;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a.b.a;
import com.itude.mobile.mobbl.core.services.a_2;

import org.robolectric.shadows.ShadowAlertDialog;

/** Base of the tests that need users registered with the backend stand-in. */
abstract class RegisteredUserTest extends AppTest {

	/** Sends a request through the app's data manager as the app's current user; returns the answer. */
	static MBDocument send(String name, String... keysAndValues) {
		AppInitializer.getInstance().init(app());
		MBDocument request = a_2.a().a("MBGenericRestRequest");
		request.a(name, "Operation[0]/@applicationId");
		for (int i = 0; i < keysAndValues.length; i += 2) {
			a.a(keysAndValues[i + 1], keysAndValues[i], request);
		}
		return a_2.a().a(name, request);
	}

	/** Registers a user who chose Tennis and makes it the app's user (sharing location); returns its id. */
	static String becomeUser(String alias, boolean allowMail) {
		String id = (String) send("Register", "alias", alias, "allowDirectMail", "" + allowMail).a("/userId[0]/@text()");
		UserProfile.getInstance().saveUser(id, alias, alias + "@example.org", "Male", "Women", allowMail, true);
		UserProfile.getInstance().setHasPassions(true);
		send("SetCategories", "passion", "11,true");
		return id;
	}

	static void ownPremium() {
		com.itude.mobile.b.d.setOwnedForTest("dap_premium_unit", true);
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** The text of the not-premium dialog showing last, or null. */
	static String notPremiumText() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? text(dialog.findViewById(R.id.txtPaid)) : null;
	}
}
