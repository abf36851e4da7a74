/*
 * Shows the registration-failed dialog over RegisterUser. RegisterUser.a(Exception) posts it to
 * the UI thread, and RegisterTask calls that method on every failure.
 */
package com.cynoro.datp.register;

import com.cynoro.datp.dialog.Dialogs;

final class RegistrationFailedRunnable implements Runnable {
   final RegisterUser registerUser;

   RegistrationFailedRunnable(RegisterUser registerUser) {
      this.registerUser = registerUser;
   }

   @Override
   public final void run() {
      Dialogs.showMessageDialog(this.registerUser, "title_noregistration", "msg_registrationfailed");
   }
}
