// Stand-in for Play services' deferred lifecycle helper classes (outside code: Google Play
// services is not rebuilt): the held onInflate call.
package com.google.android.gms.a;

import android.app.Activity;
import android.os.Bundle;

final class d
  implements i
{
  final b d;
  final Activity a;
  final Bundle b;
  final Bundle c;

  d(b helper, Activity activity, Bundle attrs, Bundle savedInstanceState)
  {
    this.d = helper;
    this.a = activity;
    this.b = attrs;
    this.c = savedInstanceState;
  }

  @Override
  public final int a()
  {
    return 0;
  }

  @Override
  public final void b()
  {
    this.d.a.a(this.a, this.b, this.c);
  }
}
