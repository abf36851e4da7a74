/*
 * Reads the four edges of the map's visible area from LocationTracker and asks NearMeService for
 * the content inside them. The given listener is wrapped in a ProgressCallback, so the request is
 * tied to the progress indicator.
 */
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
	final ProgressIndicator progress;

	CynoroMapLoadRunnable(CynoroMap map, b listener, ProgressIndicator progress)
	{
		this.map = map;
		this.listener = listener;
		this.progress = progress;
	}

	public final void run()
	{
		// The edges are read when run executes, so the request covers what is on screen then, not
		// when the runnable was created.
		double top = LocationTracker.getVisibleTop(map.map);
		double bottom = LocationTracker.getVisibleBottom(map.map);
		double left = LocationTracker.getVisibleLeft(map.map);
		double right = LocationTracker.getVisibleRight(map.map);

		// Load the content within the visible area
		NearMeService.loadContentNearMe(left, right, bottom, top,
				new ProgressCallback(listener, progress));
	}
}
