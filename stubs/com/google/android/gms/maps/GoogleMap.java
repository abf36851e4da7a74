// Stand-in for Google Maps' GoogleMap (outside code: no map renderer is rebuilt). It keeps the
// camera and tells the camera listener of moves; the visible region follows the camera. Nothing is
// drawn or tapped, so markers, the other listeners and the settings are taken and not kept.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

public final class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private i cameraChangeListener;
    private boolean settlePending;
    // The whole world, as a map shows before it is moved.
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);

    GoogleMap() {
    }

    public void a(h adapter) {
    }

    public void a(j listener) {
    }

    public void a(k listener) {
    }

    public void a(i listener) {
        this.cameraChangeListener = listener;
    }

    // The my-location layer.
    public void a(boolean enabled) {
    }

    /**
     * Moves the camera at once; the camera listener hears of it when the camera has settled, i.e.
     * once the main thread is idle again (one call for moves made in a row).
     */
    public void a(CameraUpdate update) {
        this.camera = update.position;
        if (!settlePending) {
            settlePending = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    settlePending = false;
                    if (cameraChangeListener != null) {
                        cameraChangeListener.k();
                    }
                }
            });
        }
    }

    // Removes every marker.
    public void b() {
    }

    public UiSettings c() {
        return uiSettings;
    }

    public void setMapType(int type) {
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    /**
     * The region around the camera target: 360 / 2^zoom degrees of longitude wide (the world at
     * zoom 0) and, for a square view on a Mercator map, cos(latitude) times that in latitude;
     * clamped to the world, not wrapped. Tilt and bearing are not drawn, so they don't change it.
     */
    public Projection getProjection() {
        double lat = camera.target.latitude;
        double lng = camera.target.longitude;
        double halfLng = Math.min(180, 180 / Math.pow(2, camera.zoom));
        double halfLat = halfLng * Math.cos(Math.toRadians(lat));
        double south = Math.max(-90, lat - halfLat);
        double north = Math.min(90, lat + halfLat);
        double west = Math.max(-180, lng - halfLng);
        double east = Math.min(180, lng + halfLng);
        return new Projection(new VisibleRegion(new LatLng(south, west), new LatLng(north, west),
                new LatLng(north, east)));
    }
}
