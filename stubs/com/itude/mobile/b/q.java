// Stand-in for the in-app billing inventory (outside code that can't be had).
package com.itude.mobile.b;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class q {
	private final Map<String, r> purchases = new HashMap<>();

	// Holds a purchase for each owned item, as owned when the inventory is made.
	q(Set<String> ownedSkus) {
		for (String sku : ownedSkus) {
			purchases.put(sku, new r(sku));
		}
	}

	// The purchase of the item sku, or null when it isn't owned.
	public r a(String sku) {
		return purchases.get(sku);
	}
}
