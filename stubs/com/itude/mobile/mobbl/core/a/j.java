// Stand-in for the MOBBL framework's display constants (outside code that can't be had).
package com.itude.mobile.mobbl.core.a;

public final class j {
	/** Padding in pixels, e.g. above a section label. */
	public static final int e = 10;
	/** Text size of a section label, in sp. */
	public static final float i = 18f;

	private j() {
	}
}
