/*
 * Creates POI objects from a Parcel through the package-private POI constructor, and typed POI
 * arrays, for POI.CREATOR.
 */
package com.cynoro.datp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PoiCreator implements Parcelable.Creator<POI> {
	@Override
	public final POI createFromParcel(Parcel parcel) {
		return new POI(parcel, (byte) 0);
	}
	
	@Override
	public final POI[] newArray(int size) {
		return new POI[size];
	}
}
