// Stand-in for Play services' deferred lifecycle helper classes (outside code: Google Play
// services is not rebuilt): the delegate interface that the lifecycle helper b hands calls to.
package com.google.android.gms.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The delegate that b hands lifecycle calls to once it exists.
 */
public interface a {
  // onInflate, with attrs as a bundle
  void a(Activity activity, Bundle attrs, Bundle savedInstanceState);

  // onCreate
  void a(Bundle savedInstanceState);

  // onCreateView
  View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

  // onResume
  void a();

  // onSaveInstanceState
  void b(Bundle outState);

  // onPause
  void b();

  // onDestroyView
  void c();

  // onDestroy
  void d();

  // onLowMemory
  void e();
}
