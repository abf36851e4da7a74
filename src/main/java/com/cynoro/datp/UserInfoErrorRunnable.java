package com.cynoro.datp;

import com.cynoro.datp.dialog.Dialogs;

// Error handler when a user has no data or does not exist
final class UserInfoErrorRunnable implements Runnable
{
	final UserInfo userInfo;

	UserInfoErrorRunnable(UserInfo userinfo)
	{
		userInfo = userinfo;
	}

	public final void run()
	{
		Dialogs.showNoUserInfoDialog(userInfo);
	}
}
