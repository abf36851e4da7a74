// Stand-in for the in-app billing setup-finished listener (outside code that can't be had).
package com.itude.mobile.b;

public interface n {
	void a(p result);
}
