// Stand-in for a helper of the MOBBL framework (outside code that can't be had): screen units.
package com.itude.mobile.a.a;

import android.content.Context;

public final class q {
	private q() {
	}

	/**
	 * @return the pixels of dp density-independent pixels on this screen
	 */
	public static int a(Context context, float dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
