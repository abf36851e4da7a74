// Stand-in for the in-app billing inventory-finished listener (outside code that can't be had).
package com.itude.mobile.b;

public interface o {
	void a(p result, q inventory);
}
