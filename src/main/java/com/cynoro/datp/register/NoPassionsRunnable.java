/*
 * Shows the no-passions-possible message dialog over the SelectPassions screen. SelectPassions
 * posts it to the UI thread when the categories request fails.
 */
package com.cynoro.datp.register;

import com.cynoro.datp.dialog.Dialogs;

final class NoPassionsRunnable implements Runnable {
   final SelectPassions passions;

   NoPassionsRunnable(SelectPassions passions) {
      this.passions = passions;
   }

   @Override
   public final void run() {
      Dialogs.showMessageDialog(passions, "title_nopassionspossible", "msg_nopassionspossible");
   }
}
