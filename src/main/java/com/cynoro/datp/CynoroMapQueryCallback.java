package com.cynoro.datp;

import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.c.b;

// Callback for when a query has run
final class CynoroMapQueryCallback implements b
{
	final CynoroMap map;

	CynoroMapQueryCallback(CynoroMap map)
	{
		this.map = map;
	}

	/**
	 * What to do on a success
	 */
	public final void a(MBDocument result)
	{
		map.requestInProgress.set(false);
		// A reload was requested while this query was running
		if (map.requestPending.get())
		{
			map.requestPending.set(false);
			map.loadContent();
		}
		else
		{
			CynoroMap.showDocument(map, result);
		}
	}

	/**
	 * What to do on an error
	 */
	public final void a(Exception exception)
	{
		map.requestInProgress.set(false);
		// A reload requested while this query was running still runs
		if (map.requestPending.getAndSet(false))
		{
			map.loadContent();
		}
	}
}
