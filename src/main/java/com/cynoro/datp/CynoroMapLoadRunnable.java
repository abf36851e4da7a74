package com.cynoro.datp;

import com.cynoro.datp.services.location.LocationTracker;
import com.cynoro.datp.services.user.NearMeService;
import com.itude.mobile.mobbl.core.services.c.b;

// Code responsible for loading the visible area
final class CynoroMapLoadRunnable implements Runnable
{
	final CynoroMap map;
	final b listener;
	final com.itude.mobile.mobbl.core.controller.c.a.g clientHelper;

	CynoroMapLoadRunnable(CynoroMap map, b listener, com.itude.mobile.mobbl.core.controller.c.a.g clientHelper)
	{
		this.map = map;
		this.listener = listener;
		this.clientHelper = clientHelper;
	}

	public final void run()
	{
		double bottom = LocationTracker.getInstance().getVisibleBottom(map.googleMap);
		double top = LocationTracker.getInstance().getVisibleTop(map.googleMap);
		double left = LocationTracker.getInstance().getVisibleLeft(map.googleMap);
		double right = LocationTracker.getInstance().getVisibleRight(map.googleMap);

		// Load the content within the visible area
		NearMeService.loadContentNearMe(bottom, top, left, right,
				new com.itude.mobile.mobbl.core.controller.c.a.e(listener, clientHelper));
	}
}
