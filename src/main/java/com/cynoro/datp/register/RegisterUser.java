/*
 * Registration screen that collects an alias, an email address, two switches and two spinners.
 * saveUser starts a RegisterTask only when both text fields pass r.d; otherwise it shows a
 * missing-information dialog. As the task's callback, a(MBDocument) moves on to SelectPassions and
 * closes this screen. a(Exception) posts the failure dialog to the UI thread.
 */
package com.cynoro.datp.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.cynoro.datp.R;
import com.cynoro.datp.dialog.Dialogs;
import com.itude.mobile.a.a.r;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.c.b;
import com.itude.mobile.widget.sw.Switch;

public class RegisterUser extends Activity implements b {
   /**
    * These fields are package-private because RegisterTask reads them directly.
    */
   EditText aliasField;
   EditText emailField;
   Switch   directMailSwitch;
   Switch   locationSwitch;
   Spinner  genderSpinner;
   Spinner  interestedInSpinner;

   @Override
   public final void a(MBDocument doc) {
      startActivity(new Intent(getBaseContext(), SelectPassions.class));
      // finish removes this screen from the back stack, so leaving passion selection does not
      // return to the registration form.
      finish();
   }

   @Override
   public final void a(Exception e) {
      runOnUiThread(new RegistrationFailedRunnable(this));
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.register_user);

      aliasField = (EditText)findViewById(R.id.etAlias);
      emailField = (EditText)findViewById(R.id.etRegistrationEmail);
      directMailSwitch = (Switch)findViewById(R.id.swAllowDirectMail);
      locationSwitch = (Switch)findViewById(R.id.swRegistrationShareLocation);
      genderSpinner = (Spinner)findViewById(R.id.spRegistrationGender);
      // The defaults are the first gender entry and the second interested-in entry; the entries
      // themselves come from the layout.
      genderSpinner.setSelection(0);
      interestedInSpinner = (Spinner)findViewById(R.id.spRegistrationInterestedIn);
      interestedInSpinner.setSelection(1);
   }

   public void saveUser(View view) {
      if (r.d(aliasField.getText().toString()) && r.d(emailField.getText().toString())) {
         new RegisterTask(this).start();
      } else {
         Dialogs.showMessageDialog(this, "title_noregistration", "msg_registrationinformationmissing");
      }
   }

   public void showInformation(View view) {
      Dialogs.showRegistrationDialog(view.getContext());
   }
}
