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
		map.queryRunning.set(false);
		// A reload was requested while this query was running
		if (map.reloadRequested.get())
		{
			map.reloadRequested.set(false);
			map.loadContent();
		}
		else
		{
			CynoroMap.handleQueryResult(map, result);
		}
	}

	/**
	 * What to do on an error
	 */
	public final void a(Exception exception)
	{
		map.queryRunning.set(false);

	}
}
