// Stand-in for the in-app billing purchase (outside code that can't be had).
package com.itude.mobile.b;

public class r {
	private final String sku;

	r(String sku) {
		this.sku = sku;
	}

	// The purchased item's id.
	public String a() {
		return sku;
	}

	@Override
	public String toString() {
		return "Purchase: " + sku;
	}
}
