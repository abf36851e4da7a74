// Stand-in for Play services' deferred lifecycle helper classes (outside code: Google Play
// services is not rebuilt): the listener that receives the created delegate.
package com.google.android.gms.a;

/**
 * Receives the delegate once it is created.
 */
public interface n {
  void a(a delegate);
}
