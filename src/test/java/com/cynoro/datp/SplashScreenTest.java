/*
 * Checks which activity SplashScreen starts first for each stage of the stored UserProfile, using
 * a new splash for each check.
 */
package com.cynoro.datp;

import static org.junit.Assert.assertEquals;

import com.cynoro.datp.model.UserProfile;
import com.cynoro.datp.register.RegisterUser;
import com.cynoro.datp.register.SelectPassions;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashScreenTest extends AppTest {

	/**
	 * Starts a SplashScreen and returns the class name of the activity it launches.
	 */
	private String firstScreen() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		return nextStarted(splash).getComponent().getClassName();
	}

	/** Job 1: no user -> RegisterUser; a user without passions -> SelectPassions; else CynoroMap. */
	@Test
	public void routesByTheStateOfTheUser() {
		assertEquals(RegisterUser.class.getName(), firstScreen());

		// A saved user without passions goes to SelectPassions. Once setHasPassions(true) is set,
		// the next splash goes to CynoroMap.
		UserProfile.getInstance().saveUser("7", "bob", "bob@example.com", "Male", "Women", true, true);
		assertEquals(SelectPassions.class.getName(), firstScreen());

		UserProfile.getInstance().setHasPassions(true);
		assertEquals(CynoroMap.class.getName(), firstScreen());
	}
}
