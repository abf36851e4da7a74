// Stand-in for Google Maps' SupportMapFragment (outside code: no map renderer is rebuilt). A real
// support Fragment: its lifecycle reaches the map delegate through the deferred lifecycle helper
// com.google.android.gms.a.b, and the delegate shows a plain map-coloured view where a map would be.
package com.google.android.gms.maps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.a.a;
import com.google.android.gms.a.b;
import com.google.android.gms.a.n;

public class p extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final MapLifecycleHelper helper = new MapLifecycleHelper(this);

    // The fragment's map, the same one for its whole life.
    public final GoogleMap b() {
        return map;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // No map options are read from the layout, so the attributes bundle is empty.
        helper.a(context instanceof Activity ? (Activity) context : null, new Bundle(), savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return helper.a(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        helper.b();
    }

    @Override
    public void onPause() {
        helper.c();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        helper.d();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        helper.e();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        helper.f();
        super.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        helper.b(outState);
    }

    // Creates the delegate once the fragment has its activity (from onCreate on).
    private static final class MapLifecycleHelper extends b {
        private final p fragment;

        MapLifecycleHelper(p fragment) {
            this.fragment = fragment;
        }

        @Override
        protected void a(n listener) {
            if (a() == null && fragment.getActivity() != null) {
                listener.a(new MapDelegate());
            }
        }
    }

    // The map's side of the lifecycle: there is no renderer to start, pause or free.
    private static final class MapDelegate implements a {
        @Override
        public void a(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        }

        @Override
        public void a(Bundle savedInstanceState) {
        }

        // Like a map view, it takes the whole touch gesture, so its parent sees every event of it.
        @Override
        public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = new View(inflater.getContext());
            view.setBackgroundColor(0xFFE8E4DC);
            view.setClickable(true);
            return view;
        }

        @Override
        public void a() {
        }

        @Override
        public void b(Bundle outState) {
        }

        @Override
        public void b() {
        }

        @Override
        public void c() {
        }

        @Override
        public void d() {
        }

        @Override
        public void e() {
        }
    }
}
