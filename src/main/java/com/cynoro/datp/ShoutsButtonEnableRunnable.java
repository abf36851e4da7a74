package com.cynoro.datp;

// Enables the button on the UI
final class ShoutsButtonEnableRunnable implements Runnable
{
	final Shouts shouts;

	ShoutsButtonEnableRunnable(Shouts shouts)
	{
		this.shouts = shouts;
	}

	public final void run()
	{
		shouts.shoutButton.setEnabled(true);
	}
}
