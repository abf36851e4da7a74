/*
 * Button handler that calls finish() on the stored UserInfo and then dismisses the dialog.
 */
package com.cynoro.datp.dialog;

import android.content.DialogInterface;

import com.cynoro.datp.UserInfo;

final class FinishUserInfoListener implements DialogInterface.OnClickListener
{
    /**
     * Dialogs passes in the same UserInfo that shows this dialog.
     */
    final UserInfo userInfo;

    FinishUserInfoListener(UserInfo userInfo)
    {
	super();

	this.userInfo = userInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
	userInfo.finish();
	dialog.dismiss();
    }
}
