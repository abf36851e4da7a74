package com.cynoro.datp;

// Listener for clicks on the my-location button; returns false so the default behaviour still runs
final class MyLocationClickListener implements com.google.android.gms.maps.k
{
	final CynoroMap map;

	MyLocationClickListener(CynoroMap map)
	{
		this.map = map;
	}

	public final boolean a()
	{
		CynoroMap.skipNextRefresh(this.map, true);
		return false;
	}
}
