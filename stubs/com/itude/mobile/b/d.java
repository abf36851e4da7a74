// Stand-in for the in-app billing helper (outside code that can't be had). No billing service is
// reached: setup succeeds, the inventory holds only items a test marked owned, and every purchase
// flow ends unpaid.
package com.itude.mobile.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class d {
	// Owned items, shared by every helper. Only setOwnedForTest and consuming change it.
	private static final Set<String> owned = ConcurrentHashMap.newKeySet();

	private boolean debugLogging = false;

	public d(Context context, String publicKey) {
	}

	/** For tests only: marks the item sku owned (or not owned) for every helper. */
	public static void setOwnedForTest(String sku, boolean isOwned) {
		if (isOwned) {
			owned.add(sku);
		} else {
			owned.remove(sku);
		}
	}

	// Debug logging on or off.
	public void a(boolean enable) {
		debugLogging = enable;
	}

	// Setup; always succeeds.
	public void a(n listener) {
		log("Setup successful");
		listener.a(new p(p.OK, "Setup successful."));
	}

	// Inventory query; the inventory holds the items owned at this moment.
	public void a(o listener) {
		log("Querying inventory");
		listener.a(new p(p.OK, "Inventory refresh successful."), new q(owned));
	}

	// Purchase flow; no purchase can be made here, so the listener always hears a failure.
	public void a(Activity activity, String sku, int requestCode, m listener, String payload) {
		log("Purchase of " + sku + " not possible");
		listener.a(new p(p.ERROR, "Purchase of " + sku + " is not available."), null);
	}

	// Activity result; this helper never starts an activity, so no result is its own.
	public boolean a(int requestCode, int resultCode, Intent data) {
		return false;
	}

	// Dispose; nothing is held.
	public void a() {
		log("Disposing");
	}

	// Consume: the purchase's item is no longer owned. The consume-finished listener is unused.
	public void a(r purchase, Object listener) {
		log("Consuming " + purchase.a());
		owned.remove(purchase.a());
	}

	private void log(String message) {
		if (debugLogging) {
			Log.d("IabHelper", message);
		}
	}
}
