package com.cynoro.datp;

import android.content.Intent;

import com.cynoro.datp.model.Place;
import com.cynoro.datp.model.POI;

// What to do when a marker is clicked
final class MarkerClickListener implements com.google.android.gms.maps.j
{

	final CynoroMap map;

	MarkerClickListener(CynoroMap map)
	{
		this.map = map;
	}

	public final void a(com.google.android.gms.maps.model.Marker marker)
	{
		// Look up the object connected to the marker
		Object markerObject = map.markerItems.get(marker);

	
		if (markerObject instanceof POI)
		{
			POI poi = (POI) markerObject;
			Intent intent = new Intent(map, POIInfo.class);
			intent.putExtra("poiObj", poi);
			map.startActivity(intent);
		}
		else if (markerObject instanceof Place)
		{
			// Open a New Intent to fill in the information of a user.
			// This fills in all public information we have about the other user.
			Place place = (Place) markerObject;
			Intent intent = new Intent(map, UserInfo.class);
			intent.putExtra("idUserToGetInfoAbout", place.getName());

			map.startActivity(intent);

		}

	}
}
