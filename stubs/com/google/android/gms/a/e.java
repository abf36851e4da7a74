// Stand-in for Play services' deferred lifecycle helper classes (outside code: Google Play
// services is not rebuilt): the held onCreate call.
package com.google.android.gms.a;

import android.os.Bundle;

final class e
  implements i
{
  final b b;
  final Bundle a;

  e(b helper, Bundle savedInstanceState)
  {
    this.b = helper;
    this.a = savedInstanceState;
  }

  @Override
  public final int a()
  {
    return 1;
  }

  @Override
  public final void b()
  {
    this.b.a.a(this.a);
  }
}
