// Stand-in for Play services' deferred lifecycle helper classes (outside code: Google Play
// services is not rebuilt): the held onInflate call.
package com.google.android.gms.a;

import android.app.Activity;
import android.os.Bundle;

final class d
  implements i
{
  final b helper;
  final Activity activity;
  final Bundle attrs;
  final Bundle savedInstanceState;

  d(b helper, Activity activity, Bundle attrs, Bundle savedInstanceState)
  {
    this.helper = helper;
    this.activity = activity;
    this.attrs = attrs;
    this.savedInstanceState = savedInstanceState;
  }

  @Override
  public final int a()
  {
    return 0;
  }

  @Override
  public final void b()
  {
    this.helper.delegate.a(this.activity, this.attrs, this.savedInstanceState);
  }
}
