// Stand-in for Play services' deferred lifecycle helper classes (outside code: Google Play
// services is not rebuilt): the interface of a lifecycle call held by b.
package com.google.android.gms.a;

/**
 * A lifecycle call held by b until the delegate exists.
 */
interface i {
  // The lifecycle state the call brings the delegate to: 0 inflated, 1 created, 2 view created,
  // 3 resumed; b drops held calls at or above a state that is left again.
  int a();

  // Runs the call on the delegate.
  void b();
}
