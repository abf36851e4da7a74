package com.cynoro.datp.register;

/**
 * Lets a service callback rebuild the passion list on the UI thread.
 */
final class RefreshPassionsRunnable implements Runnable {
   final SelectPassions passions;

   RefreshPassionsRunnable(SelectPassions sp) {
      passions = sp;
   }

   @Override
   public final void run() {
      passions.refreshPassions();
   }
}
