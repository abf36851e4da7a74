/*
 * Robolectric tests of the Settings list and its account screen. Each test builds an activity,
 * drives it with list-row clicks or saveUser, and checks the started intents, toasts, dialogs and
 * what UserProfile and the location services hold afterwards. Rows are addressed by position, so
 * the tests depend on the list order: 0 the location switch, 2 share, 3 feedback, 4 legal. Users,
 * the backend and waiting helpers come from the inherited AppTest methods.
 */
package com.cynoro.datp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.text.Html;
import android.widget.TextView;

import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.model.UserProfile;
import com.cynoro.datp.prefs.AccountPreference;
import com.cynoro.datp.prefs.DisclaimerPreference;
import com.cynoro.datp.prefs.FeedbackPreference;
import com.cynoro.datp.services.location.LocationTracker;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {

	/**
	 * Builds a new Settings activity and runs its whole start-up lifecycle through setup(), so
	 * each call gives an independent instance.
	 */
	private static Settings settings() {
		return Robolectric.buildActivity(Settings.class).setup().get();
	}

	/**
	 * Simulates a tap on the row at the given position, with no view and id 0, and returns the
	 * activity intent that the tap started, read through the inherited nextStarted helper.
	 */
	private static Intent click(Settings settings, int row) {
		settings.getListView().performItemClick(null, row, 0);
		return nextStarted(settings);
	}

	/** Job 9: share app mails subject and body (toast without a mail app); feedback and legal show their text. */
	@Test
	public void sharesTheAppAndOpensFeedbackAndLegal() {
		Settings settings = settings();
		// The first click on the share row must give an ACTION_SEND intent whose body equals the
		// mailBody resource rendered from HTML.
		Intent mail = click(settings, 2);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(settings.getString(R.string.mailSubject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// Both sides are turned into String, so the check compares the plain characters and not
		// span objects.
		assertEquals(Html.fromHtml(settings.getString(R.string.mailBody)).toString(),
				mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

		// checkActivities(true) makes the shadow application throw on an intent that nothing
		// resolves, so the second share click has no mail app and must show the toast. It is
		// switched off again so later clicks can start activities.
		shadowOf(settings.getApplication()).checkActivities(true);
		settings.getListView().performItemClick(null, 2, 0);
		assertEquals(settings.getString(R.string.noMailCouldBeSendMessage), ShadowToast.getTextOfLatestToast());
		shadowOf(settings.getApplication()).checkActivities(false);

		// The intents from rows 3 and 4 are fed to real builds of the feedback and legal
		// activities so their content views can be read.
		assertTrue(text(Robolectric.buildActivity(FeedbackPreference.class, click(settings, 3)).setup().get()
				.findViewById(R.id.feedbackView)).contains("feedback@example.com"));
		DisclaimerPreference legal = Robolectric.buildActivity(DisclaimerPreference.class, click(settings, 4)).setup().get();
		// The legal view must show exactly the Play services open-source licence text returned for
		// that same activity.
		assertEquals(GooglePlayServicesUtil.getOpenSourceSoftwareLicenseInfo(legal), text(legal.findViewById(R.id.legal)));
	}

	/** Job 9: the location switch stores sharing and binds tracking, off stops it; no provider -> dialog. */
	@Test
	public void locationSwitchStartsAndStopsTracking() {
		// This runs before Settings is built, because the first switch click binds the tracking
		// service.
		serviceForBinding();
		Settings settings = settings();
		// The first click on row 0 turns sharing on. It stores the flag, starts tracking and
		// registers exactly one location listener.
		click(settings, 0);
		assertTrue(UserProfile.getInstance().isSharingLocation());
		assertTrue(LocationTracker.getInstance().isTracking());
		assertEquals(1, shadowOf(locationManager()).getLocationUpdateListeners().size());

		// The second click turns sharing off. It removes every location listener and leaves no
		// service connection bound.
		click(settings, 0);
		assertFalse(UserProfile.getInstance().isSharingLocation());
		assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
		assertTrue(shadowOf(app()).getBoundServiceConnections().isEmpty());

		// With the network provider disabled, turning sharing on still stores the flag, and a
		// dialog with msg_share_location must appear.
		shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		click(settings, 0);
		assertTrue(UserProfile.getInstance().isSharingLocation());
		assertEquals(app().getString(R.string.msg_share_location), dialogMessage());
	}

	/**
	 * Builds and fully starts a fresh AccountPreference screen.
	 */
	private static AccountPreference account() {
		return Robolectric.buildActivity(AccountPreference.class).setup().get();
	}

	/** Job 9: a changed account is sent with ChangeUserInfo, stored and toasted. */
	@Test
	public void accountChangesReachTheBackend() throws Exception {
		// register returns the new user's id, which is kept so the user can be looked up on the
		// backend afterwards.
		String id = register("bob", true);
		AccountPreference account = account();
		((TextView) account.findViewById(R.id.etAlias)).setText("bobby");
		// saveUser takes a View, as a click handler would, and gets null here. The save runs as
		// SaveUserInfoTask, so tasksDone must wait for it before the toast and profile are
		// checked.
		account.saveUser(null);
		tasksDone("SaveUserInfoTask");
		assertEquals(app().getString(R.string.accountSaved), ShadowToast.getTextOfLatestToast());
		assertEquals("bobby", UserProfile.getInstance().getUserAlias());

		// The alias is read back with GetUserInfo, which shows the change was sent and not only
		// stored locally.
		assertEquals("bobby", send(ServiceOperation.GET_USER_INFO, "idUserToGetInfoAbout", id).a("/alias[0]/@text()"));
	}

	/** Job 9: nothing changed, or alias or e-mail empty -> a dialog; the backend refusing -> no toast; nothing is saved. */
	@Test
	public void accountRefusesUnchangedOrMissingFields() throws Exception {
		register("bob", true);
		AccountPreference account = account();
		// Saving without any edit is refused with the nothing-changed dialog.
		account.saveUser(null);
		assertEquals(app().getString(R.string.msg_nosaveuserinfo), dialogMessage());

		((TextView) account.findViewById(R.id.etEmail)).setText("");
		// An empty e-mail gives the missing-info dialog and leaves the registered address in the
		// profile.
		account.saveUser(null);
		assertEquals(app().getString(R.string.msg_nosavemissinguserinfo), dialogMessage());
		assertEquals("bob@example.com", UserProfile.getInstance().getUserEmailAddress());

		// Replaces the stored profile with id 999, which this test never registered, so the next
		// save is refused by the backend.
		UserProfile.getInstance().saveUser("999", "bob", "bob@example.com", "Male", "Women", true, true);
		((TextView) account.findViewById(R.id.etEmail)).setText("new@example.com");
		account.saveUser(null);
		tasksDone("SaveUserInfoTask");
		// After the refused save the profile keeps the old address and no toast has been shown.
		assertEquals("bob@example.com", UserProfile.getInstance().getUserEmailAddress());
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
