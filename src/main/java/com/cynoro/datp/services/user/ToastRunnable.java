package com.cynoro.datp.services.user;

import android.app.Activity;
import android.widget.Toast;

import com.itude.mobile.mobbl.core.services.c_2;

final class ToastRunnable implements Runnable {
   final Activity activity;
   final String   message;

   ToastRunnable(Activity activity, String message) {
      this.activity = activity;
      this.message = message;
   }

   @Override
   public final void run() {
      // The message is a key looked up through c_2 before display.
      Toast.makeText(this.activity, c_2.a().b(this.message), Toast.LENGTH_SHORT).show();
   }
}
