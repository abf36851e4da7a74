package com.cynoro.datp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.cynoro.datp.dev.DevResetBilling;
import com.cynoro.datp.dialog.PassionRepository;
import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.passions.category.ChooseCategory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class BillingTest extends AppTest {

	@Before
	public void loadCategories() {
		PassionRepository.getInstance().load(send(ServiceOperation.GET_CATEGORIES));
	}

	private static ChooseCategory categories() {
		return Robolectric.buildActivity(ChooseCategory.class).setup().get();
	}

	/** Job 11: the purchase flow answers unpaid, so the paid category keeps the not-premium gate. */
	@Test
	public void purchaseLeavesTheUserUnpaid() {
		ChooseCategory screen = categories();
		screen.bePremiumUser(null);
		assertNull(pickCategory(screen, 2));
		assertEquals(screen.getString(R.string.info_buy_passion), notPremiumText());
	}

	/** Job 11: Reset billing consumes an owned premium item: the gate opens before and closes after. */
	@Test
	public void resetBillingConsumesOwnedPremium() {
		ownPremium();
		assertNotNull(pickCategory(categories(), 2));
		Robolectric.buildActivity(DevResetBilling.class).setup();
		assertNull(pickCategory(categories(), 2));
	}
}
