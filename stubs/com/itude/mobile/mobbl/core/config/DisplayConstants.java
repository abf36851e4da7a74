// Stand-in for the MOBBL framework's display constants (outside code that can't be had).
package com.itude.mobile.mobbl.core.config;

public final class DisplayConstants {
	/** Margin in pixels at the sides of a screen's content. */
	public static int margin = 20;

	private DisplayConstants() {
	}
}
