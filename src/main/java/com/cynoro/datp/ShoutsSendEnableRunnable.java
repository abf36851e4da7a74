package com.cynoro.datp;

// Enables the button on the UI
final class ShoutsSendEnableRunnable implements Runnable
{
	final Shouts shouts;

	ShoutsSendEnableRunnable(Shouts shouts)
	{
		this.shouts = shouts;
	}

	public final void run()
	{
		shouts.shoutButton.setEnabled(true);
	}
}
