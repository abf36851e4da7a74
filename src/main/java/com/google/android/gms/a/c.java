package com.google.android.gms.a;

import java.util.Iterator;

final class c
  implements n
{
  final b a;

  c(b helper)
  {
    this.a = helper;
  }

  @Override
  public final void a(a delegate)
  {
    // The delegate is set before replay so each callback sees it; then the queue and pending
    // bundle are reset.
    this.a.a = delegate;
    Iterator iterator = this.a.c.iterator();
    while (iterator.hasNext())
    {
      i callback = (i)iterator.next();
      callback.b();
    }
    this.a.c.clear();
    this.a.b_3 = null;
  }
}
