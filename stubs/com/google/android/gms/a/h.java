// Stand-in for Play services' deferred lifecycle helper classes (outside code: Google Play
// services is not rebuilt): the held onResume call.
package com.google.android.gms.a;

final class h
  implements i
{
  final b helper;

  h(b helper)
  {
    this.helper = helper;
  }

  @Override
  public final int a()
  {
    return 3;
  }

  @Override
  public final void b()
  {
    this.helper.delegate.a();
  }
}
