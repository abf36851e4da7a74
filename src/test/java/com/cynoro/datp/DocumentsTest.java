package com.cynoro.datp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.model.NotificationStore;
import com.cynoro.datp.model.UserProfile;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a_2;
import com.itude.mobile.mobbl.core.services.c_2;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class DocumentsTest extends AppTest {

	@Before
	public void init() {
		AppInitializer.getInstance().init(app());
	}

	/** A request built by ServiceOperation goes out as JSON; its answer and its request are read by path. */
	@Test
	public void requestIsSentAndItsAnswerReadByPath() {
		MBDocument answer = send(ServiceOperation.REGISTER, "alias", "bob");
		assertEquals("1", answer.a("/responseCode[0]/@text()"));
		assertEquals("bob", answer.c().a("/Operation[0]/Parameter[0]/@value"));
		assertEquals("bob", send(ServiceOperation.GET_USER_INFO, "idUserToGetInfoAbout", answer.a("/userId[0]/@text()"))
				.a("/alias[0]/@text()"));
	}

	/** The profile and the notification id (at first "0", D4) survive a restart. */
	@Test
	public void profileAndNotificationIdSurviveARestart() throws Exception {
		assertEquals("0", NotificationStore.getInstance().getNotificationId());
		UserProfile.getInstance().saveUser("7", "bob", "b@x.org", "Male", "Women", true, false);
		NotificationStore.getInstance().setNotificationId("1");

		forget(a_2.class, UserProfile.class, NotificationStore.class);
		UserProfile user = UserProfile.getInstance();
		assertEquals(List.of("7", "bob", "b@x.org", "Male", "Women", "true", "false", "1"),
				List.of(user.getUserId(), user.getUserAlias(), user.getUserEmailAddress(), user.getGender(),
						user.getInterestedIn(), "" + user.isAllowDirectEmail(), "" + user.isSharingLocation(),
						NotificationStore.getInstance().getNotificationId()));
	}

	/** Texts are looked up by key; an unknown key comes back as itself. */
	@Test
	public void textsAreLookedUpByKey() {
		assertEquals("OK", c_2.a().b("btn_ok"));
		assertEquals("no_such_key", c_2.a().b("no_such_key"));
	}

	/** With the server down a load reaches the callback as no document. */
	@Test
	public void failedLoadGivesTheCallbackNoDocument() throws Exception {
		serverDown(() -> assertNull(near(AMSTERDAM)));
	}
}
