// Stand-in for a helper of the MOBBL framework (outside code that can't be had): texts.
package com.itude.mobile.a.a;

public final class r {
	private r() {
	}

	/**
	 * @return true when the text is there and not only whitespace
	 */
	public static boolean d(String text) {
		return text != null && text.trim().length() > 0;
	}
}
