package com.cynoro.datp;

import android.app.Activity;

/**
 * Onclick method to finish an activity when the button is pressed
 */
final class FinishActivityClickListener implements android.content.DialogInterface.OnClickListener
{

	final CynoroMap map;
	final Activity activity;

	FinishActivityClickListener(CynoroMap map, Activity activity)
	{
		this.map = map;
		this.activity = activity;
	}

	public final void onClick(android.content.DialogInterface dialog, int id)
	{
		activity.finish();
	}
}
