/*
 * Runs SelectPassions.refreshPassions. SelectPassions posts it to the UI thread once the
 * categories document has been loaded, because the views must be rebuilt there.
 */
package com.cynoro.datp.register;

final class RefreshPassionsRunnable implements Runnable {
   final SelectPassions passions;

   RefreshPassionsRunnable(SelectPassions passions) {
      this.passions = passions;
   }

   @Override
   public final void run() {
      passions.refreshPassions();
   }
}
