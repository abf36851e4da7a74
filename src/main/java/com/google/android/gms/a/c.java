/*
 * Hands the created delegate to b: it stores the delegate, runs each held callback in queue order,
 * then clears the queue and the pending saved bundle.
 */
package com.google.android.gms.a;

import java.util.Iterator;

final class c
  implements n
{
  final b helper;

  c(b helper)
  {
    this.helper = helper;
  }

  @Override
  public final void a(a delegate)
  {
    this.helper.delegate = delegate;
    Iterator iterator = this.helper.heldCalls.iterator();
    while (iterator.hasNext())
    {
      i callback = (i)iterator.next();
      callback.b();
    }
    this.helper.heldCalls.clear();
    this.helper.savedState = null;
  }
}
