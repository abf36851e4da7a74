package com.cynoro.datp.dialog;

import android.net.Uri;
import android.os.Bundle;

/**
 * 
 * Helper class to convert a Bundle of String to String.
 *
 */
public final class QueryString
{
    /**
     * Converts a Bundle to a query string of key=value pairs joined by '&'.
     *
     * @param bundle bundle holding String values
     * @return query string, empty if the bundle is null
     */
    public static String toQueryString(Bundle bundle)
    {
	String str = "";
	if (bundle == null)
	{
	    return str;
	} else
	{
	    StringBuilder sb = new StringBuilder();
	    boolean first = true;
	    // Keys are not encoded and only values are. Order follows bundle.keySet(). For example,
	    // {text: "a b"} gives "text=a%20b". An empty bundle gives "".
	    for (String key : bundle.keySet())
	    {
		if (!first)
		{
		    sb.append("&");
		} else
		{
		    first = false;
		}

		sb.append(key + "=" + Uri.encode(bundle.getString(key)));
	    }
	    return sb.toString();
	}
    }
}
