/*
 * Shows a notification message on the map as a dialog with an HTML body and one close button. The
 * button's ConfirmUpdateClickListener records versionId and reloads the map content.
 */
package com.cynoro.datp;

import android.app.AlertDialog;
import android.text.Html;

import com.itude.mobile.mobbl.core.services.c_2;

/**
 * Code for creating a Message dialog
 */
final class VersionAlertRunnable implements Runnable
{

	final VersionCheckCallback callback;
	final String title;
	final String message;
	final String versionId;

	VersionAlertRunnable(VersionCheckCallback callback, String title, String message, String versionId)
	{
		this.callback = callback;
		this.title = title;
		this.message = message;
		this.versionId = versionId;
	}

	public final void run()
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(callback.map);

		// Set Dialog Title
		alertDialog.setTitle(title);

		// Set Dialog Message
		alertDialog.setMessage(Html.fromHtml(message));

		// Confirm button
		alertDialog.setPositiveButton(c_2.a().b("btn_close"), new ConfirmUpdateClickListener(this));

		// Initialise dialog
		if (callback.map.messageDialog == null)
		{
			// Built only when no messageDialog exists. ConfirmUpdateClickListener sets the field
			// back to null after a click, so each confirmed alert leads to a new dialog next time.
			callback.map.messageDialog = alertDialog.create();
		}
		// Display alert box
		if (!callback.map.messageDialog.isShowing())
		{
			callback.map.messageDialog.show();
		}
	}
}
