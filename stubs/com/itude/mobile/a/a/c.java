// Stand-in for a helper of the MOBBL framework (outside code that can't be had): collections.
package com.itude.mobile.a.a;

import java.util.Collection;

public final class c {
	private c() {
	}

	/**
	 * @return true when the collection is there and has contents
	 */
	public static boolean a(Collection<?> collection) {
		return collection != null && !collection.isEmpty();
	}
}
