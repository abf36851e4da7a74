package com.cynoro.datp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.p;

public class CynoroMapSupportMapFragment extends p {

    private View mapView;
    private TouchableWrapper touchableWrapper;

    /**
     * Wraps the view from super so touches pass through TouchableWrapper first; mapView keeps the
     * unwrapped view, which getView returns.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = super.onCreateView(inflater, container, savedInstanceState);
        touchableWrapper = new TouchableWrapper(getActivity());
        touchableWrapper.addView(mapView);
        return touchableWrapper;
    }

    /**
     * Only valid after the view is created; before that touchableWrapper is null.
     */
    public final boolean isTouching() {
        return touchableWrapper.isTouching();
    }

    @Override
    public final View getView() {
        return mapView;
    }
}
