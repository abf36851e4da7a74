// Stand-in for the in-app billing result (outside code that can't be had).
package com.itude.mobile.b;

public class p {
	static final int OK = 0;
	static final int ERROR = 6;

	private final int response;
	private final String message;

	p(int response, String message) {
		this.response = response;
		this.message = message;
	}

	// Success?
	public boolean a() {
		return response == OK;
	}

	// Failure?
	public boolean b() {
		return !a();
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
