/*
 * Robolectric tests of the shouts feature. They cover reaching Shouts from CynoroMap's more-shouts
 * button, listing the shouts held for the shown area, and the checks Shouts makes before posting.
 * mapAtDam builds the map at a fixed position and presses the button. The tests then inspect the
 * dialog, the not-premium text or the Shouts intent that this press produced.
 */
package com.cynoro.datp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.model.NotificationStore;
import com.cynoro.datp.model.UserProfile;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShoutsTest extends AppTest {

	/**
	 * Sets the device location and a notification id, prepares service binding, then starts
	 * CynoroMap and presses its more-shouts button. A test may call it twice, and each call builds
	 * a new map.
	 */
	private static CynoroMap mapAtDam() {
		locateAt(52.373, 4.893);
		NotificationStore.getInstance().setNotificationId("1");
		serviceForBinding();
		CynoroMap map = Robolectric.buildActivity(CynoroMap.class).setup().get();
		map.findViewById(R.id.btnMoreShouts).performClick();
		return map;
	}

	/**
	 * Renders the shout at a child index as "name: message", so author and text are checked in one
	 * string.
	 */
	private static String shout(Shouts shouts, int index) {
		View item = shouts.shoutContainer.getChildAt(index);
		return text(item.findViewById(R.id.tvName)) + ": " + text(item.findViewById(R.id.tvMessage));
	}

	/**
	 * Enters the text and presses the shout button, which runs Shouts' own checks before sending.
	 */
	private static void type(Shouts shouts, String shout) {
		((EditText) shouts.findViewById(R.id.edShout)).setText(shout);
		shouts.findViewById(R.id.btnShout).performClick();
	}

	/** Job 6: the map's shouts button asks to share location, then to be premium. */
	@Test
	public void showShoutsNeedsSharingAndPremium() {
		register("me", false);
		// With sharing off, the button stops at the share-location dialog. With sharing on, a
		// non-premium user gets the buy-to-shout text and no screen starts.
		UserProfile.getInstance().setSharingLocation(false);
		mapAtDam();
		assertEquals(app().getString(R.string.msg_more_shouts), dialogMessage());
		UserProfile.getInstance().setSharingLocation(true);
		CynoroMap map = mapAtDam();
		assertEquals(app().getString(R.string.info_buy_toshout), notPremiumText());
		assertNull(nextStarted(map));
	}

	/** Job 6: premium opens Shouts for the visible area: its shouts newest first; a posted shout joins them. */
	@Test
	public void premiumUserReadsAndPostsShouts() throws Exception {
		register("ann", false);
		// The coordinates are the map position times one million (52.373 gives 52373000, 4.893
		// gives 4893000), so both shouts lie where mapAtDam puts the map.
		send(ServiceOperation.SHOUT, "longitude", "4893000", "latitude", "52373000", "shout", "first");
		send(ServiceOperation.SHOUT, "longitude", "4893000", "latitude", "52373000", "shout", "second");
		register("me", false);
		ownPremium();
		Intent intent = nextStarted(mapAtDam());
		assertEquals(Shouts.class.getName(), intent.getComponent().getClassName());
		Shouts shouts = Robolectric.buildActivity(Shouts.class, intent).setup().get();
		// Shouts load asynchronously, so waitFor polls until both are listed. The later shout must
		// come first.
		waitFor(() -> shouts.shoutContainer.getChildCount() == 2);
		assertEquals("ann: second", shout(shouts, 0));
		assertEquals("ann: first", shout(shouts, 1));
		type(shouts, "third");
		// The posted shout joins at the top, under the poster's own alias.
		waitFor(() -> shouts.shoutContainer.getChildCount() == 3);
		assertEquals("me: third", shout(shouts, 0));
	}

	/** Job 6 rules: an empty shout, or one without a current location, is not sent. */
	@Test
	public void shoutNeedsTextAndLocation() {
		// No locateAt call is made here, so the second attempt has no current location to send
		// from.
		Shouts shouts = Robolectric.buildActivity(Shouts.class).setup().get();
		type(shouts, "  ");
		assertEquals(app().getString(R.string.msg_emptyshout), dialogMessage());
		type(shouts, "hi");
		assertEquals(app().getString(R.string.msg_noShoutCurrentLocation), dialogMessage());
		// After both refusals the shout button is still enabled.
		assertTrue(shouts.shoutButton.isEnabled());
	}
}
