/*
 * Button handler that dismisses the notice dialog it is attached to.
 */
package com.cynoro.datp.dialog;

import android.content.DialogInterface;

final class DismissNoticeListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
	dialog.dismiss();
    }
}
