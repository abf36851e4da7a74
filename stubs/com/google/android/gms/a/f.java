// Stand-in for Play services' deferred lifecycle helper classes (outside code: Google Play
// services is not rebuilt): the held onCreateView call.
package com.google.android.gms.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class f
  implements i
{
  final b helper;
  final FrameLayout layout;
  final LayoutInflater inflater;
  final ViewGroup container;
  final Bundle savedInstanceState;

  f(b helper, FrameLayout layout, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.helper = helper;
    this.layout = layout;
    this.inflater = inflater;
    this.container = container;
    this.savedInstanceState = savedInstanceState;
  }

  @Override
  public final int a()
  {
    return 2;
  }

  /**
   * The delegate's view replaces whatever the layout shows, such as the error text put there while
   * the delegate was missing.
   */
  @Override
  public final void b()
  {
    this.layout.removeAllViews();
    this.layout.addView(this.helper.delegate.a(this.inflater, this.container, this.savedInstanceState));
  }
}
