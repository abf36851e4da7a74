/*
 * Tests the registration screen: a filled form registers at the backend, stores the profile and
 * moves on to SelectPassions, while missing fields or a stopped backend show a message and store
 * nothing.
 */
package com.cynoro.datp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.model.UserProfile;
import com.cynoro.datp.register.RegisterUser;
import com.cynoro.datp.register.SelectPassions;
import com.itude.mobile.mobbl.core.model.MBDocument;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterUserTest extends AppTest {

	/**
	 * Fills alias and e-mail, turns direct mail on and location sharing off, then saves; the test
	 * reads those choices back from the profile.
	 */
	private RegisterUser fill(String alias, String email) {
		AppInitializer.getInstance().init(app());
		RegisterUser screen = Robolectric.buildActivity(RegisterUser.class).setup().get();
		((TextView) screen.findViewById(R.id.etAlias)).setText(alias);
		((TextView) screen.findViewById(R.id.etRegistrationEmail)).setText(email);
		((CompoundButton) screen.findViewById(R.id.swAllowDirectMail)).setChecked(true);
		((CompoundButton) screen.findViewById(R.id.swRegistrationShareLocation)).setChecked(false);
		screen.saveUser(null);
		return screen;
	}

	/** Job 2: saveUser registers at the backend, stores the profile as chosen and opens SelectPassions. */
	@Test
	public void registersAndStoresTheProfile() throws Exception {
		RegisterUser screen = fill("ann", "ann@example.com");
		// Registration does not end inside saveUser, so the test waits until the screen finishes.
		waitFor(screen::isFinishing);
		assertEquals(SelectPassions.class.getName(), nextStarted(screen).getComponent().getClassName());

		UserProfile profile = UserProfile.getInstance();
		assertEquals("ann", profile.getUserAlias());
		assertEquals("ann@example.com", profile.getUserEmailAddress());
		assertTrue(profile.isAllowDirectEmail());
		assertFalse(profile.isSharingLocation());

		// Reads the user back from the backend by the stored id; canContact there follows the
		// direct-mail switch.
		MBDocument known = send(ServiceOperation.GET_USER_INFO, "idUserToGetInfoAbout", profile.getUserId());
		assertEquals("ann", known.a("/alias[0]/@text()"));
		assertEquals("true", known.a("/canContact[0]/@text()"));
	}

	/** Job 2: an empty alias or e-mail address shows the missing-information message and registers nobody. */
	@Test
	public void missingFieldsShowMessage() throws Exception {
		String missing = app().getString(R.string.msg_registrationinformationmissing);
		// The second case's e-mail is a single space, so blank input counts as missing too.
		for (String[] fields : new String[][] {{"", "ann@example.com"}, {"ann", " "}}) {
			RegisterUser screen = fill(fields[0], fields[1]);
			// Checked with no wait: the message shows during saveUser itself.
			assertEquals(missing, dialogMessage());
			assertNull(nextStarted(screen));
		}
		// After both cases no user id was stored.
		assertNull(UserProfile.getInstance().getUserId());
	}

	/** Job 2: with the backend down the registration-failed dialog shows and no profile is stored. */
	@Test
	public void backendDownShowsFailure() throws Exception {
		serverDown(() -> {
			RegisterUser screen = fill("ann", "ann@example.com");
			String failed = app().getString(R.string.msg_registrationfailed);
			waitFor(() -> failed.equals(dialogMessage()));
			assertFalse(screen.isFinishing());
			assertNull(UserProfile.getInstance().getUserId());
		});
	}
}
