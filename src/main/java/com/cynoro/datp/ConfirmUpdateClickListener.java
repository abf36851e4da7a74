package com.cynoro.datp;

import com.cynoro.datp.model.NotificationStore;

/**
 * Defines what happens when an update notification is read
 */
final class ConfirmUpdateClickListener implements android.content.DialogInterface.OnClickListener
{
	final VersionAlertRunnable alertRunnable;

	ConfirmUpdateClickListener(VersionAlertRunnable alertRunnable)
	{
		this.alertRunnable = alertRunnable;
	}

	/**
	 * Dismiss alertbox
	 */
	public final void onClick(android.content.DialogInterface dialog, int which)
	{
		NotificationStore.getInstance().setNotificationId(alertRunnable.versionId);
		dialog.dismiss();

		alertRunnable.callback.map.messageDialog = null;
		// Call the backend service again
		alertRunnable.callback.map.loadContent();
	}
}
