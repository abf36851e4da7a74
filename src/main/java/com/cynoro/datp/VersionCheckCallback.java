package com.cynoro.datp;

import com.cynoro.datp.model.NotificationStore;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.c.b;

/**
 * Callback from a version check
 */
final class VersionCheckCallback implements b
{
	final CynoroMap map;

	VersionCheckCallback(CynoroMap map)
	{
		this.map = map;
	}

	/**
	 * Callback for successful queries
	 */
	public final void a(MBDocument doc)
	{

		String id = (String) doc.a("/id[0]/@text()");
		String messageTitle = (String) doc.a("/title[0]/@text()");
		String messageBody = (String) doc.a("/text[0]/@text()");

		if (com.itude.mobile.a.a.r.d(id))
		{

			// Retrieve old id
			String oldId = NotificationStore.getInstance().getNotificationId();

			// Check if the message is newer than the last one seen
			if (Integer.parseInt(id) > Integer.parseInt(oldId))
			{
				map.runOnUiThread(new VersionAlertRunnable(this, messageTitle, messageBody, id));
			}
			else
			{
				// No update
				map.loadContent();
			}

		}
		else
		{
			// No new message
			map.loadContent();
		}
	}

	/**
	 * Callback for errors
	 */
	public final void a(Exception exception)
	{
		map.loadContent();
	}
}
