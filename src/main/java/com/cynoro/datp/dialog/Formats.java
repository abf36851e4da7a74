package com.cynoro.datp.dialog;

import android.text.format.DateFormat;

import java.util.Date;

/**
 * Helper class to format strings.
 */
public final class Formats
{
    /**
     * Formats date & time from timestamp into a hours:minutes format.
     *
     * @param strTimeStamp correctly formatted time stamp in milliseconds since 1970
     * @return date & time string in hours:minutes format
     */
    public static CharSequence formatTime(String strTimeStamp)
    {
	// Throws NumberFormatException for text that is not a whole number. kk is hour 1-24 in the
	// device time zone, so midnight shows as 24:00.
	Long timeStamp = Long.parseLong(strTimeStamp);
	return DateFormat.format("kk:mm", new Date(timeStamp));
    }

    /**
     * Converts from a decimal coordinate (like -122.084075) to micro-degrees.
     *
     * @param decimalCoordinate correctly formatted decimal coordinates
     * @return coordinates in micro-degrees
     */
    public static String toMicroDegrees(double decimalCoordinate)
    {
	StringBuilder sb = new StringBuilder();
	// The cast drops any fraction toward zero. For example, 52.5 gives "52500000".
	sb.append(Long.toString((long) (decimalCoordinate * 1E6)));
	return sb.toString();
    }
}
