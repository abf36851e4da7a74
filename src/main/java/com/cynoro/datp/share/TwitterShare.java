package com.cynoro.datp.share;

import android.app.Activity;
import android.os.Bundle;

import com.cynoro.datp.dialog.QueryString;
import com.itude.mobile.a.a.r;
import com.itude.mobile.mobbl.core.a.g;

/**
 * Builds a Twitter tweet-intent url and opens it.
 */
public final class TwitterShare extends IntentLauncher
{
    /**
     * Shares a location on Twitter by opening the tweet composer.
     *
     * @param activity the activity on which the intent is launched
     * @param name name of the shared location
     * @param description description of the shared location
     * @param matchImage optional text appended to the tweet
     */
    public static void share(Activity activity, String name, String description, String matchImage)
    {
	Bundle params = new Bundle();

	StringBuilder sb = new StringBuilder();
	sb.append("I share ").append(name);
	if (r.d(description))
	{
	    sb.append(", ").append(description.replaceAll("\\r|\\n", " "));
	}

	// matchImage goes into the tweet text, and it also decides whether "via" is set below.
	if(r.d(matchImage))
	{
	    sb.append(", ").append(matchImage);	    
	}
	
	sb.append(" with you.");
	
	params.putString("text", sb.toString());
	// "via" is sent only when matchImage passes r.d.
	if (r.d(matchImage)) {
	        params.putString("via", g.a().a("twitter-name"));
	    }

	// Keys are joined in Bundle order, so the order of the parameters is not fixed.
	String url = "https://twitter.com/intent/tweet?" + QueryString.toQueryString(params);

	openUrl(activity, url);
    }
}
