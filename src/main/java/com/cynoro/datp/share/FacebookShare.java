package com.cynoro.datp.share;

import android.app.Activity;
import android.os.Bundle;

import com.cynoro.datp.dialog.QueryString;
import com.google.android.gms.maps.model.LatLng;
import com.itude.mobile.a.a.r;
import com.itude.mobile.mobbl.core.a.g;

/**
 * Builds a Facebook feed dialog url and opens it in a browser or another app that handles the
 * link.
 */
public final class FacebookShare extends IntentLauncher
{
    /**
     * Shares a location on Facebook by opening the feed dialog.
     *
     * @param activity the activity on which the intent is launched
     * @param name name of the shared location
     * @param description description of the shared location
     * @param link optional url to share
     * @param matchPosition position that is shared
     */
    public static void share(Activity activity, String name, String description, String link, LatLng matchPosition)
    {
	String appId = g.a().a("facebook-key");

	Bundle params = new Bundle();
	// The name and link parameters are added only when they pass r.d. The description text below
	// appends name either way.
	if (r.d(name))
	{
	    params.putString("name", name);
	}

	if (r.d(link))
	{
	    params.putString("link", link);
	}

	double latitude = matchPosition.latitude;
	double longitude = matchPosition.longitude;

	StringBuilder sb = new StringBuilder();
	sb.append("I share ").append(name);
	if (r.d(description))
	{
	    // Each \r and each \n becomes its own space, so "a\r\nb" becomes "a  b" with two spaces.
	    sb.append(", ").append(description.replaceAll("\\r|\\n", " "));
	}
	// %.6f uses the default locale, so the decimal separator follows the device. For example,
	// 52.37 gives "52.370000".
	sb.append(" with you").append(".").append(
	    "<center></center>").append("Map position ").append(
	    String.format("%.6f", latitude)).append(" ").append(String.format("%.6f", longitude)).append(".").append(
	    "<center></center>").append("Sent using Dating and Passions");

	params.putString("description", sb.toString());
	params.putString("app_id", appId);
	params.putString("display", "touch");
	params.putString("redirect_uri", "https://m.facebook.com");

	String url = "https://m.facebook.com/dialog/feed?" + QueryString.toQueryString(params);

	openUrl(activity, url);
    }
}
