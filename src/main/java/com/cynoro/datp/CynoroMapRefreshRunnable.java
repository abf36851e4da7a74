package com.cynoro.datp;

// Triggers a refresh of the map
final class CynoroMapRefreshRunnable implements Runnable
{
	final CynoroMap map;

	CynoroMapRefreshRunnable(CynoroMap map)
	{
		this.map = map;
	}

	public final void run()
	{
		map.fetchNotification();
	}
}
