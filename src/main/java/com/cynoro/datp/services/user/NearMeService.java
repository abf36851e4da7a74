/*
 * A subclass of d set to "JSON" in its constructor, plus two static helpers. loadContentNearMe
 * converts a bounding box to micro-degrees and passes it as "GetContentNearMe" with the caller's
 * callback. sendContactRequest passes a CONTACT_ME request for one user and reports the
 * responseCode as a toast. The override b stamps each request with a device id, and with the
 * userId when one is known, before delegating to d. If that call throws, b returns null.
 */
package com.cynoro.datp.services.user;

import android.app.Activity;
import android.util.Log;

import com.cynoro.datp.dialog.Formats;
import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.model.UserProfile;
import com.itude.mobile.a.a.h;
import com.itude.mobile.a.a.r;
import com.itude.mobile.mobbl.core.a.g;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a.a.d;
import com.itude.mobile.mobbl.core.services.a_2;
import com.itude.mobile.mobbl.core.services.c.b;

public final class NearMeService extends d {
   public NearMeService() {
      c("JSON");
   }

   public static void loadContentNearMe(final double minLng, final double maxLng, final double minLat, final double maxLat, final b callback) {
      MBDocument loadContent = ServiceOperation.GET_CONTENT_NEAR_ME.createRequest();

      com.itude.mobile.mobbl.core.services.a.b.a.a(Formats.toMicroDegrees(minLng), "minLong", loadContent);
      com.itude.mobile.mobbl.core.services.a.b.a.a(Formats.toMicroDegrees(maxLng), "maxLong", loadContent);
      com.itude.mobile.mobbl.core.services.a.b.a.a(Formats.toMicroDegrees(minLat), "minLat", loadContent);
      com.itude.mobile.mobbl.core.services.a.b.a.a(Formats.toMicroDegrees(maxLat), "maxLat", loadContent);

      a_2.a().a("GetContentNearMe", loadContent, callback);
   }

   /**
    * The result document comes straight from the call. Toasts go through runOnUiThread, so they
    * appear on the UI thread whichever thread runs this method.
    */
   public static void sendContactRequest(final String idUserToMail, final Activity activity) {
      MBDocument contactMe = ServiceOperation.CONTACT_ME.createRequest();
      com.itude.mobile.mobbl.core.services.a.b.a.a(idUserToMail, "idUserToMail", contactMe);

      try {
         MBDocument result = a_2.a().a("ContactMe", contactMe);

         String responseCode = (String)result.a("/responseCode[0]/@text()");

         // Only "1" counts as transferred. Any other code, a null result or an exception shows the
         // not-transferred toast.
         if ("1".equals(responseCode)) {
            showToast("msg_request_transferred", activity);
         } else {
            showToast("msg_request_not_transferred", activity);
         }
      } catch (Exception e) {
         showToast("msg_request_not_transferred", activity);
      }
   }

   private static void showToast(String key, final Activity activity) {
      activity.runOnUiThread(new ToastRunnable(activity, key));
   }

   @Override
   protected final String a(String address, MBDocument request) {
      return address;
   }

   @Override
   public final MBDocument b(String name, MBDocument request) {
      String prefix = g.a().a("UIDPrefix");
      // The device id is the configured UIDPrefix followed by h.e(), written into the first
      // Operation element.
      request.a(prefix + h.e(), "Operation[0]/@deviceId");

      // If a userId is filled in, set it as well.
      if (r.d(UserProfile.getInstance().getUserId())) {
         com.itude.mobile.mobbl.core.services.a.b.a.a(UserProfile.getInstance().getUserId(), "userId", request);
      }

      MBDocument result = null;
      try {
         result = super.b(name, request);
      } catch (Exception e) {
         Log.e("DAP", "Problem loading the document ", e);
      }
      return result;
   }
}
