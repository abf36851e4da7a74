package com.cynoro.datp;

import com.cynoro.datp.services.location.LocationTracker;
import com.cynoro.datp.services.user.NearMeService;
import com.itude.mobile.mobbl.core.controller.util.indicator.ProgressCallback;
import com.itude.mobile.mobbl.core.controller.util.indicator.ProgressIndicator;
import com.itude.mobile.mobbl.core.services.c.b;

// Code responsible for loading the visible area
final class CynoroMapLoadRunnable implements Runnable
{
	final CynoroMap map;
	final b listener;
	final ProgressIndicator clientHelper;

	CynoroMapLoadRunnable(CynoroMap map, b listener, ProgressIndicator clientHelper)
	{
		this.map = map;
		this.listener = listener;
		this.clientHelper = clientHelper;
	}

	public final void run()
	{
		double bottom = LocationTracker.getVisibleBottom(map.map);
		double top = LocationTracker.getVisibleTop(map.map);
		double left = LocationTracker.getVisibleLeft(map.map);
		double right = LocationTracker.getVisibleRight(map.map);

		// Load the content within the visible area
		NearMeService.loadContentNearMe(left, right, top, bottom,
				new ProgressCallback(listener, clientHelper));
	}
}
