package com.cynoro.datp;

import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

// Launch a default mail activity and prefill the fields.
// The body field supports HTML.
final class SendMailPreferenceListener implements android.preference.Preference.OnPreferenceClickListener
{
	final Settings settings;

	SendMailPreferenceListener(Settings settings)
	{
		this.settings = settings;
	}

	public final boolean onPreferenceClick(android.preference.Preference preference)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);

		intent.setType("text/html");

		// Set the subject
		intent.putExtra(Intent.EXTRA_SUBJECT, settings.getString(R.string.mailSubject));

		// Set the actual body
		intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(settings.getString(R.string.mailBody)));

		// Try to start the activity
		try
		{
			settings.startActivity(intent);
		}
		catch (Exception ex)
		{
			Toast.makeText(settings.getApplicationContext(),
					settings.getString(R.string.noMailCouldBeSendMessage), Toast.LENGTH_SHORT)
					.show();
		}

		return false;
	}
}
