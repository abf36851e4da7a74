// Stand-in for the MOBBL framework's text helper (outside code that can't be had).
package com.itude.mobile.android.util;

public final class StringUtil {
	private StringUtil() {
	}

	/**
	 * @return true when the text is null, empty or only whitespace
	 */
	public static boolean isBlank(String text) {
		return text == null || text.trim().length() == 0;
	}
}
