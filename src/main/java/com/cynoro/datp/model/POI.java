/*
 * Parcelable point of interest with an id, category, title, address and LatLng. The public
 * constructor takes coordinates as strings in millionths of a degree. writeToParcel writes the
 * fields in a fixed order that the private Parcel constructor reads back. PoiCreator rebuilds
 * instances through CREATOR.
 */
package com.cynoro.datp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class POI implements Parcelable {
	public static final Parcelable.Creator<POI> CREATOR = new PoiCreator();
	
	private final String id;
	
	private final String category;
	private final String title;
	private final String address;
	private final LatLng location; 
	
	private POI(Parcel parcel) {
		this.id = parcel.readString();
		this.category = parcel.readString();
		this.title = parcel.readString();
		this.address = parcel.readString();
		
		// Longitude is read before latitude to match writeToParcel; reading them in a different
		// order on either side would swap the coordinates.
		final Double lng = parcel.readDouble();
		final Double lat = parcel.readDouble();
		this.location = new LatLng(lat, lng);
	}
	
	// Lets PoiCreator reach the private constructor
	POI(Parcel parcel, byte unused) {
		this(parcel);
	}
	
	public POI(final String id, final String title, final String category, final String longitude, final String latitude, final String address) {
		this.id = id;
		
		this.title = title;
		this.category = category;
		// Dividing by 1E6 turns "52370216" into 52.370216; LatLng takes latitude first, even
		// though longitude comes first among the arguments.
		this.location = new LatLng(Double.parseDouble(latitude) / 1E6, Double.parseDouble(longitude) / 1E6);
		this.address = address;
	}
	
	public final String getTitle() {
		return title;
	}
	
	public final String getCategory() {
		return category;
	}
	
	public final LatLng getLocation() {
		return location;
	}
	
	public final String getAddress() {
		return address;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(id);
		parcel.writeString(category);
		parcel.writeString(title);
		parcel.writeString(address);
		parcel.writeDouble(location.longitude);
		parcel.writeDouble(location.latitude);
	}	
}
