/*
 * Edits the user's alias, email, gender, interest and direct-mail choice, filled in onCreate from
 * UserProfile. saveUser requires alias and email to pass r.d, then compares all five values with
 * UserProfile. It starts a SaveUserInfoTask only when one of them differs, and otherwise shows a
 * message. UserProfile is updated by that task, not here.
 */
package com.cynoro.datp.prefs;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.cynoro.datp.R;
import com.cynoro.datp.dialog.Dialogs;
import com.cynoro.datp.model.UserProfile;
import com.itude.mobile.a.a.r;
import com.itude.mobile.widget.sw.Switch;

public class AccountPreference extends ActionBarActivity {

	private EditText emailField, aliasField;
	private Spinner genderSpinner, interestSpinner;
	private Switch allowMailSwitch;


	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pref_me);
		aliasField = (EditText) findViewById(R.id.etAlias);
		aliasField.setText(UserProfile.getInstance().getUserAlias());

		emailField = (EditText) findViewById(R.id.etEmail);
		emailField.setText(UserProfile.getInstance().getUserEmailAddress());

		allowMailSwitch = (Switch) findViewById(R.id.swAllowDirectMail);
		allowMailSwitch.setChecked(UserProfile.getInstance().isAllowDirectEmail());

		genderSpinner = (Spinner) findViewById(R.id.spGender);
		// The selection is found by matching the stored string among the spinner's own adapter
		// items, so a stored value must equal an item exactly; ArrayAdapter.getPosition returns -1
		// when none does.
		ArrayAdapter adapter = (ArrayAdapter) genderSpinner.getAdapter();
		this.genderSpinner.setSelection(adapter.getPosition(UserProfile.getInstance().getGender()));

		interestSpinner = (Spinner) findViewById(R.id.spInterestedIn);
		adapter = (ArrayAdapter) this.interestSpinner.getAdapter();
		interestSpinner.setSelection(adapter.getPosition(UserProfile.getInstance().getInterestedIn()));
	}

	public void saveUser(final View view) {
		final String alias = aliasField.getText().toString();
		final String email = emailField.getText().toString();
		// String.valueOf turns a missing selection into "null" rather than throwing, so the equals
		// checks below still run.
		final String gender = String.valueOf(genderSpinner.getSelectedItem());
		final String interestedIn = String.valueOf(interestSpinner.getSelectedItem());
		final boolean allowDirectMail = allowMailSwitch.isChecked();
		if (r.d(alias) && r.d(email)) {
			final String currentAlias = UserProfile.getInstance().getUserAlias();
			final String currentEmail = UserProfile.getInstance().getUserEmailAddress();
			final boolean currentAllowDirectMail = UserProfile.getInstance().isAllowDirectEmail();
			final String currentGender = UserProfile.getInstance().getGender();
			final String currentInterest = UserProfile.getInstance().getInterestedIn();
			// For example, changing only the gender makes one test false, so the task starts; when
			// all five values are equal, the nothing-to-save message is shown instead.
			if (alias.equals(currentAlias) && email.equals(currentEmail) && gender.equals(currentGender) && interestedIn.equals(currentInterest)
					&& allowDirectMail == currentAllowDirectMail) {
				Dialogs.showMessageDialog(this, "title_nosaveuserinfo", "msg_nosaveuserinfo");
			} else {
				// The task is started and not awaited; the screen stays open, and a toast appears
				// later only when the server answers with responseCode "1".
				new SaveUserInfoTask(this, alias, email, gender, interestedIn, allowDirectMail).start();
			}
		} else {
			Dialogs.showMessageDialog(this, "title_nosaveuserinfo", "msg_nosavemissinguserinfo");
		}
	}

	public void showInformation(final View view) {
		Dialogs.showRegistrationDialog(view.getContext());
	}
}
