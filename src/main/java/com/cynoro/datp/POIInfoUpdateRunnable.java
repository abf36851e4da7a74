package com.cynoro.datp;

import android.text.util.Linkify;

// This runnable updates the UI so that it displays POI info and formatting
final class POIInfoUpdateRunnable implements Runnable
{
	final POIInfo poiInfo;

	POIInfoUpdateRunnable(POIInfo poiInfo)
	{
		this.poiInfo = poiInfo;
	}

	public final void run()
	{
		poiInfo.urlView.setText(poiInfo.poi.getCategory());
		poiInfo.setTitle(poiInfo.poi.getCategory());
		poiInfo.titleView.setText(poiInfo.poi.getTitle());
		poiInfo.addressView.setText(poiInfo.poi.getAddress());
		Linkify.addLinks(poiInfo.addressView, Linkify.WEB_URLS);
	}
}
