/*
 * Shows the feedbackText string resource as HTML in a single text view.
 */
package com.cynoro.datp.prefs;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.cynoro.datp.R;

public class FeedbackPreference extends ActionBarActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pref_feedback);

		final TextView txtView = (TextView) findViewById(R.id.feedbackView);

		txtView.setText(Html.fromHtml(getString(R.string.feedbackText)));
		// LinkMovementMethod makes the links parsed from the HTML respond to taps; without it they
		// are displayed but cannot be followed.
		txtView.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
