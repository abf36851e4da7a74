/*
 * Button handler that cancels, rather than dismisses, the dialog it belongs to.
 */
package com.cynoro.datp.dialog;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
	dialog.cancel();
    }
}
