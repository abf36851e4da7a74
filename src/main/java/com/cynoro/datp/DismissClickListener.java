/*
 * Dialog button handler that only closes the dialog; the stored map is never used in onClick.
 */
package com.cynoro.datp;

/**
 * Only dismisses the dialog on click
 */
final class DismissClickListener implements android.content.DialogInterface.OnClickListener
{
	final CynoroMap map;

	DismissClickListener(CynoroMap map)
	{
		this.map = map;
	}

	public final void onClick(android.content.DialogInterface dialog, int id)
	{
		dialog.dismiss();
	}
}
