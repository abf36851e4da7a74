package com.cynoro.datp;

import com.cynoro.datp.services.user.NearMeService;

// Task that sends the contact request on its own thread
final class ContactTask extends com.itude.mobile.mobbl.core.a.f.a_2
{
	final ContactClickListener clickListener;

	ContactTask(ContactClickListener contactClickListener)
	{
		clickListener = contactClickListener;
	}

	public final void a()
	{
		NearMeService.sendContactRequest(clickListener.userId, clickListener.populateRunnable.userInfo);
	}
}
