/*
 * Carries the values saveUser collected and, in a(), sends them as a CHANGE_USER_INFO request to
 * the "ChangeUserInfo" service. Only when the response's responseCode text equals "1" does it
 * store the same values in UserProfile and show the accountSaved toast on the preference
 * activity's UI thread. An exception from the call is logged, and then nothing is stored.
 */
package com.cynoro.datp.prefs;

import android.util.Log;
import android.widget.Toast;

import com.cynoro.datp.R;
import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.model.UserProfile;
import com.itude.mobile.mobbl.core.a.f.a_2;
import com.itude.mobile.mobbl.core.model.MBDocument;

final class SaveUserInfoTask extends a_2 {
	/**
	 * Kept only to reach the UI thread, the application context and string resources for the
	 * toast.
	 */
	final AccountPreference preference;
	final String gender;
	final String interestedIn;
	final String alias;
	final String email;
	final boolean allowDirectMail;

	SaveUserInfoTask(final AccountPreference preference, final String alias, final String emailAddress, final String gender, final String interestedIn,
			final boolean allowDirectMail) {
		this.preference = preference;
		this.alias = alias;
		email = emailAddress;
		this.gender = gender;
		this.interestedIn = interestedIn;
		this.allowDirectMail = allowDirectMail;
	}

	@Override
	public final void a() {

		final MBDocument document = ServiceOperation.CHANGE_USER_INFO.createRequest();

		// Each call pairs one form value with a field name and the request document;
		// allowDirectMail goes in as a boolean, and the rest as the strings read from the form.
		com.itude.mobile.mobbl.core.services.a.b.a.a(alias, "alias", document);
		com.itude.mobile.mobbl.core.services.a.b.a.a(email, "emailaddress", document);
		com.itude.mobile.mobbl.core.services.a.b.a.a(gender, "gender", document);
		com.itude.mobile.mobbl.core.services.a.b.a.a(interestedIn, "interestedIn", document);
		com.itude.mobile.mobbl.core.services.a.b.a.a(allowDirectMail, "allowDirectMail", document);

		try {
			// Only responseCode "1" means the server took the change (no answer fails here too);
			// the profile and the toast follow it.
			if ("1".equals(com.itude.mobile.mobbl.core.services.a_2.a().a("ChangeUserInfo", document).a("/responseCode[0]/@text()"))) {
				UserProfile.getInstance().saveProfileDetails(alias, email, gender, interestedIn, allowDirectMail);
				preference.runOnUiThread(() -> Toast.makeText(preference.getApplicationContext(), preference.getString(R.string.accountSaved), Toast.LENGTH_SHORT).show());
			}
		} catch (final Exception e) {
			Log.e("MOBBL", "Could not store user settings", e);
		}
	}
}
