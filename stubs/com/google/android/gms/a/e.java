// Stand-in for Play services' deferred lifecycle helper classes (outside code: Google Play
// services is not rebuilt): the held onCreate call.
package com.google.android.gms.a;

import android.os.Bundle;

final class e
  implements i
{
  final b helper;
  final Bundle savedInstanceState;

  e(b helper, Bundle savedInstanceState)
  {
    this.helper = helper;
    this.savedInstanceState = savedInstanceState;
  }

  @Override
  public final int a()
  {
    return 1;
  }

  @Override
  public final void b()
  {
    this.helper.delegate.a(this.savedInstanceState);
  }
}
