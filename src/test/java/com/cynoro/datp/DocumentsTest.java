/*
 * Checks that the stored profile and notification id outlive a restart: the app is initialized,
 * both are written, the singletons are dropped and the values are read again.
 */
package com.cynoro.datp;

import static org.junit.Assert.assertEquals;

import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.model.NotificationStore;
import com.cynoro.datp.model.UserProfile;
import com.itude.mobile.mobbl.core.services.a_2;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class DocumentsTest extends AppTest {

	@Before
	public void init() {
		AppInitializer.getInstance().init(app());
	}

	/** The profile and the notification id (at first "0", D4) survive a restart. */
	@Test
	public void profileAndNotificationIdSurviveARestart() throws Exception {
		assertEquals("0", NotificationStore.getInstance().getNotificationId());
		UserProfile.getInstance().saveUser("7", "bob", "b@x.org", "Male", "Women", true, false);
		NotificationStore.getInstance().setNotificationId("1");

		// The data manager a_2 is dropped along with both stores, so the values are read back from
		// the app's files rather than from memory.
		forget(a_2.class, UserProfile.class, NotificationStore.class);
		UserProfile user = UserProfile.getInstance();
		// The booleans are compared as strings so all eight values fit one list.
		assertEquals(List.of("7", "bob", "b@x.org", "Male", "Women", "true", "false", "1"),
				List.of(user.getUserId(), user.getUserAlias(), user.getUserEmailAddress(), user.getGender(),
						user.getInterestedIn(), "" + user.isAllowDirectEmail(), "" + user.isSharingLocation(),
						NotificationStore.getInstance().getNotificationId()));
	}
}
