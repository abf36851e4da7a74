package com.google.android.gms.a;

/**
 * Receives the delegate once it is created.
 */
public interface n {
  void a(a delegate);
}
