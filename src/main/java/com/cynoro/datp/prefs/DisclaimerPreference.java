/*
 * Shows a legal screen whose text view is filled with the open-source license text from
 * GooglePlayServicesUtil.getOpenSourceSoftwareLicenseInfo for this context.
 */
package com.cynoro.datp.prefs;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import com.cynoro.datp.R;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class DisclaimerPreference extends ActionBarActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legal);
		final TextView licensesView = (TextView) findViewById(R.id.legal);
		licensesView.setText(GooglePlayServicesUtil.getOpenSourceSoftwareLicenseInfo(this));
	}

}
