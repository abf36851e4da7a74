/*
 * Button handler that starts the system location source settings screen from the context given at
 * construction. It does not dismiss the dialog.
 */
package com.cynoro.datp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class LocationSettingsListener implements DialogInterface.OnClickListener
{
    final Context context;

    LocationSettingsListener(Context context)
    {
	super();
	this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
	Intent enablegps = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	context.startActivity(enablegps);
    }
}
