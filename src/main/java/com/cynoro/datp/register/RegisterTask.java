/*
 * Carries out user registration in a(), which RegisterUser.saveUser starts through start(). It
 * reads the RegisterUser form fields and fills a REGISTER request document. It passes that request
 * under the name "Register" and reads responseCode and userId from the answer. On success it saves
 * the user in UserProfile, and RegisterUser.a(MBDocument) opens passion selection. In every other
 * case RegisterUser.a(Exception) shows the failure dialog.
 */
package com.cynoro.datp.register;

import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.model.UserProfile;
import com.itude.mobile.a.a.h;
import com.itude.mobile.a.a.r;
import com.itude.mobile.mobbl.core.a.f.a_2;
import com.itude.mobile.mobbl.core.model.MBDocument;

final class RegisterTask extends a_2 {
   final RegisterUser registerUser;

   RegisterTask(RegisterUser registerUser) {
      this.registerUser = registerUser;
   }

   @Override
   public final void a() {
      String alias = registerUser.aliasField.getText().toString();
      String emailAddress = registerUser.emailField.getText().toString();
      boolean allowDirectMail = registerUser.directMailSwitch.isChecked();
      boolean shareLocation = registerUser.locationSwitch.isChecked();
      // Concatenating with "" turns a null spinner selection into the text "null" instead of
      // throwing.
      String gender = "" + registerUser.genderSpinner.getSelectedItem();
      String interestedIn = "" + registerUser.interestedInSpinner.getSelectedItem();

      MBDocument registerRequest = ServiceOperation.REGISTER.createRequest();
      // Each field is passed with its element name and the request. shareLocation is not among
      // them; it only reaches UserProfile.
      com.itude.mobile.mobbl.core.services.a.b.a.a(alias, "alias", registerRequest);
      com.itude.mobile.mobbl.core.services.a.b.a.a(emailAddress, "emailaddress", registerRequest);
      com.itude.mobile.mobbl.core.services.a.b.a.a(allowDirectMail, "allowDirectMail", registerRequest);
      com.itude.mobile.mobbl.core.services.a.b.a.a(gender, "gender", registerRequest);
      com.itude.mobile.mobbl.core.services.a.b.a.a(interestedIn, "interestedIn", registerRequest);
      com.itude.mobile.mobbl.core.services.a.b.a.a(h.a().b(), "deviceDescription", registerRequest);

      try {
         MBDocument result = com.itude.mobile.mobbl.core.services.a_2.a().a("Register", registerRequest);

         String resultCode = (String)result.a("/responseCode[0]/@text()");

         // Only responseCode "1" with a userId counts as success. Any other answer reaches the
         // failure callback with a null exception.
         if ("1".equals(resultCode)) {
            String userId = (String)result.a("/userId[0]/@text()");

            if (r.d(userId)) {
               // The profile is saved before the callback runs, so it already holds the new userId
               // when SelectPassions starts.
               UserProfile.getInstance().saveUser(userId, alias, emailAddress, gender, interestedIn, allowDirectMail, shareLocation);

               registerUser.a(result);
            } else {
               registerUser.a((Exception)null);
            }
         } else {
            registerUser.a((Exception)null);
         }
      } catch (Exception e) {
         // A null result document also ends up here, because reading its responseCode throws.
         registerUser.a(e);
      }
   }
}
