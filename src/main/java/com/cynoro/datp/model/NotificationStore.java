/*
 * Singleton that reads and writes one notification id, kept as the id attribute of the first
 * Notification element in the NotificationState document.
 */
package com.cynoro.datp.model;

import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a_2;

public final class NotificationStore {
	private static NotificationStore instance = null;
	
	private NotificationStore() {}
	
	public static NotificationStore getInstance() {
		if (instance == null) {
			instance = new NotificationStore();
		}
		return instance;
	}
	
	private static MBDocument getNotificationState()  {
		return a_2.a().a("NotificationState");
	}
	
	public final void setNotificationId(final String id) {
		final MBDocument idNotification = getNotificationState();

		// Each call fetches the document anew, sets the attribute, and then hands the changed
		// document back to a_2.a().
		idNotification.a(id, "Notification[0]/@id");
		a_2.a().a(idNotification);
	}

	public final String getNotificationId() {
		return (String)getNotificationState().a("Notification[0]/@id");
	}
}
