/*
 * Button handler that dismisses its dialog and then starts the SelectPassions screen from the
 * stored activity.
 */
package com.cynoro.datp.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.cynoro.datp.register.SelectPassions;

final class OpenPassionsListener implements DialogInterface.OnClickListener
{
    final Activity activity;

    OpenPassionsListener(Activity activity)
    {
	super();
	this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
	// Unlike OpenSettingsListener, this handler closes the dialog before it leaves the screen.
	dialog.dismiss();
	Intent passionsIntent = new Intent(activity, SelectPassions.class);
	activity.startActivity(passionsIntent);
    }
}
