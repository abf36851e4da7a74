/*
 * Tests UserInfo, which is opened with another user's id in the idUserToGetInfoAbout extra. The
 * tests check what the screen shows about that user and when its mail button is enabled. They also
 * check which toast a contact request gives, depending on premium and on whether the backend can
 * be reached.
 */
package com.cynoro.datp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cynoro.datp.dialog.Formats;
import com.cynoro.datp.dialog.ServiceOperation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class UserInfoTest extends AppTest {

	/**
	 * Starts UserInfo for an id and waits until loading ends, with either billingHelper set or a
	 * dialog shown. An unknown id gives only the dialog.
	 */
	private static UserInfo userInfo(String id) throws InterruptedException {
		Intent intent = new Intent(app(), UserInfo.class).putExtra("idUserToGetInfoAbout", id);
		UserInfo info = Robolectric.buildActivity(UserInfo.class, intent).setup().get();
		waitFor(() -> info.billingHelper != null || dialogMessage() != null);
		return info;
	}

	/**
	 * Presses the mail button and waits until the latest toast equals the given string resource.
	 */
	private static void contactAndExpect(UserInfo info, int message) throws InterruptedException {
		info.mailButton.performClick();
		waitFor(() -> app().getString(message).equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Job 8: another user's alias, last seen and shared passion; contact needs premium, then goes through ContactMe. */
	@Test
	public void showsUserAndContactsWithPremium() throws Exception {
		String ann = register("ann", true);
		// Both users set the same passion, so it is the shared passion the screen must list.
		send(ServiceOperation.SET_CATEGORIES, "passion", "11,true");
		register("me", false);
		send(ServiceOperation.SET_CATEGORIES, "passion", "11,true");
		UserInfo info = userInfo(ann);
		assertEquals("ann", text(info.nameView));
		// The expected last-seen text is formatted from "0", since ann has sent no position in
		// this test.
		assertEquals("Last seen at: " + Formats.formatTime("0"), text(info.lastSeenView));
		assertEquals("Sports - Tennis", text(info.passionsContainer.getChildAt(0)));
		assertTrue(info.mailButton.isEnabled());
		info.mailButton.performClick();
		assertEquals(app().getString(R.string.info_buy_tocontact), notPremiumText());
		// The not-premium dialog is dismissed so that later checks see a newly shown one.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		ownPremium();
		UserInfo premium = userInfo(ann);
		contactAndExpect(premium, R.string.msg_request_transferred);
		// With the backend unreachable, the same click must end in the not-transferred toast.
		serverDown(() -> contactAndExpect(premium, R.string.msg_request_not_transferred));
	}

	/** Job 8 rules: a user who refuses mail can't be contacted; an unknown user gets the no-user-info dialog. */
	@Test
	public void refusingAndUnknownUsers() throws Exception {
		String bob = register("bob", false);
		register("me", false);
		// bob was registered with false as the second argument, unlike ann, and his mail button
		// must be disabled.
		assertFalse(userInfo(bob).mailButton.isEnabled());
		// 999 is never registered here, so the screen must show the no-user-info dialog.
		userInfo("999");
		assertEquals(app().getString(R.string.msg_nouserinfo), dialogMessage());
	}
}
