package com.cynoro.datp;

import com.cynoro.datp.services.user.UserCache;
import com.itude.mobile.mobbl.core.model.MBDocument;

// Stores the received document in the cache and updates the map
final class CynoroMapDocumentRunnable implements Runnable
{
	final CynoroMap map;
	final MBDocument document;

	CynoroMapDocumentRunnable(CynoroMap map, MBDocument document)
	{
		this.map = map;
		this.document = document;
	}

	public final void run()
	{
		UserCache.getInstance().update(document);
		CynoroMap.updateMarkers(map);
		CynoroMap.showLastShout(map);
	}
}
