// Stand-in for the MOBBL framework's load exception (outside code that can't be had).
package com.itude.mobile.mobbl.core.services.a.a.a;

/**
 * A document could not be loaded.
 */
public class a extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public a(String message) {
		super(message);
	}

	public a(String message, Throwable cause) {
		super(message, cause);
	}
}
