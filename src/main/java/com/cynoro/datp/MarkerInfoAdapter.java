/*
 * Builds the info window for a marker by looking up the marker's object in the map's markerItems.
 * It then passes that object to CynoroMap's POI or Place window builder.
 */
package com.cynoro.datp;

import android.view.View;

import com.cynoro.datp.model.Place;
import com.cynoro.datp.model.POI;

// Fills the information window
final class MarkerInfoAdapter implements com.google.android.gms.maps.h
{
	final CynoroMap map;

	MarkerInfoAdapter(CynoroMap map)
	{
		this.map = map;
	}

	public final View a(com.google.android.gms.maps.model.Marker marker)
	{
		View dialogLayout = null;

		Object markerObject = map.markerItems.get(marker);

		//If it is a POI
		if (markerObject instanceof POI)
		{
			POI poi = (POI) markerObject;
			dialogLayout = CynoroMap.poiInfoWindow(map, poi);

		}
		else if (markerObject instanceof Place)
		{
			Place place = (Place) markerObject;
			dialogLayout = CynoroMap.placeInfoWindow(map, place);
		}

		// Stays null when the marker has no entry or holds any other type.
		return dialogLayout;
	}

}
