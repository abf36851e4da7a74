// Stand-in for the in-app billing purchase-finished listener (outside code that can't be had).
package com.itude.mobile.b;

public interface m {
	void a(p result, r purchase);
}
