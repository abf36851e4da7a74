// Stand-in for the MOBBL framework's application properties (outside code that can't be had).
package com.itude.mobile.mobbl.core.a;

/**
 * The properties of config_phone.xml (read by services.d.c).
 */
public final class g {
	private static final g instance = new g();

	private g() {
	}

	public static g a() {
		return instance;
	}

	/**
	 * @return the value of the property, or null when there is none
	 */
	public String a(String key) {
		return com.itude.mobile.mobbl.core.services.d.property(key);
	}

	/**
	 * @return true when the property's value is "true" (ignoring case)
	 */
	public boolean b(String key) {
		return Boolean.parseBoolean(a(key));
	}
}
