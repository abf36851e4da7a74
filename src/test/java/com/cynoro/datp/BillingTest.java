package com.cynoro.datp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.cynoro.datp.dev.DevResetBilling;
import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.dialog.PassionRepository;
import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.passions.category.ChooseCategory;
import com.itude.mobile.mobbl.core.services.a_2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class BillingTest extends AppTest {

	@Before
	public void loadCategories() {
		AppInitializer.getInstance().init(app());
		PassionRepository.getInstance().load(a_2.a().a("Categories", ServiceOperation.GET_CATEGORIES.createRequest()));
	}

	private static ChooseCategory categories() {
		return Robolectric.buildActivity(ChooseCategory.class).setup().get();
	}

	/** Picks the paid category Nightlife; true when its passions do not open. */
	private static boolean locked(ChooseCategory screen) {
		ListView list = (ListView) screen.findViewById(R.id.lvCategories);
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		return nextStarted(screen) == null;
	}

	/** Job 11: the purchase flow answers unpaid, so the paid category keeps the not-premium gate. */
	@Test
	public void purchaseLeavesTheUserUnpaid() {
		ChooseCategory screen = categories();
		screen.bePremiumUser(null);
		assertTrue(locked(screen));
		TextView text = (TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txtPaid);
		assertEquals(screen.getString(R.string.info_buy_passion), text.getText().toString());
	}

	/** Job 11: Reset billing consumes an owned premium item: the gate opens before and closes after. */
	@Test
	public void resetBillingConsumesOwnedPremium() {
		com.itude.mobile.b.d.setOwnedForTest("dap_premium_unit", true);
		assertFalse(locked(categories()));
		Robolectric.buildActivity(DevResetBilling.class).setup();
		assertTrue(locked(categories()));
	}
}
