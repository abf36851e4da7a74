/*
 * Button handler that starts com.cynoro.datp.Settings, not the Android provider Settings, from the
 * stored context and leaves the dialog open.
 */
package com.cynoro.datp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cynoro.datp.Settings;

final class OpenSettingsListener implements DialogInterface.OnClickListener
{
    final Context context;

    OpenSettingsListener(Context context)
    {
	super();
	this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
	Intent settings = new Intent(context, Settings.class);
	context.startActivity(settings);
    }
}
