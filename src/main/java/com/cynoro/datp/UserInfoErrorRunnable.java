package com.cynoro.datp;

import com.cynoro.datp.dialog.Dialogs;

// Error handler when a user has no data or does not exist
final class UserInfoErrorRunnable implements Runnable
{
	final UserInfo userInfo;

	UserInfoErrorRunnable(UserInfo userInfo)
	{
		this.userInfo = userInfo;
	}

	public final void run()
	{
		Dialogs.showNoUserInfoDialog(userInfo);
	}
}
