// Stand-in for the MOBBL framework's task thread (outside code that can't be had).
package com.itude.mobile.mobbl.core.a.f;

/**
 * A thread whose start() runs a().
 */
public abstract class a_2 extends Thread {

	public abstract void a();

	@Override
	public void run() {
		a();
	}
}
