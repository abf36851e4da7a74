package com.cynoro.datp.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Base for the share helpers, which open a web page through an ACTION_VIEW intent.
 */
public class IntentLauncher
{
    /**
     * Opens the specified URL.
     *
     * @param activity the activity on which the intent is launched
     * @param url the url to open
     * @see android.app.Activity
     */
    protected static void openUrl(Activity activity, String url)
    {
	// Uri.parse does not validate the url. If no app can handle the intent, startActivity throws
	// ActivityNotFoundException.
	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	activity.startActivity(intent);
    }
}
