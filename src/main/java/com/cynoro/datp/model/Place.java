/*
 * Immutable named place with a description, details and a LatLng built from string coordinates in
 * millionths of a degree.
 */
package com.cynoro.datp.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
	private final String name;
	private final String description;
	private final LatLng location; 
	private final String details;
	
	public Place(final String name, final String description, final String longitude, final String latitude, final String details) {
		this.name = name;
		this.description = description;
		// LatLng takes latitude first, though longitude comes first among the arguments; latitude
		// "-33865143" becomes -33.865143.
		this.location = new LatLng(Double.parseDouble(latitude) / 1E6, Double.parseDouble(longitude) / 1E6);
		this.details = details;
	}
	
	public final String getName() {
		return name;
	}
	
	public final String getDescription() {
		return description;
	}
	
	public final LatLng getLocation() {
		return location;
	}
	
	public final String getDetails() {
		return details;
	}
}
