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
  final b e;
  final FrameLayout a;
  final LayoutInflater b;
  final ViewGroup c;
  final Bundle d;

  f(b helper, FrameLayout layout, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.e = helper;
    this.a = layout;
    this.b = inflater;
    this.c = container;
    this.d = savedInstanceState;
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
    this.a.removeAllViews();
    this.a.addView(this.e.a.a(this.b, this.c, this.d));
  }
}
