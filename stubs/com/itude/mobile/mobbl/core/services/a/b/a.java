// Stand-in for the MOBBL framework's request value helper (outside code that can't be had).
package com.itude.mobile.mobbl.core.services.a.b;

import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.model.MBElement;

import java.util.List;

/**
 * Adds parameters to a request document (MBGenericRestRequest).
 */
public final class a {

	private a() {
	}

	/**
	 * Adds a Parameter element (key, value) after the others under Operation[0].
	 */
	public static void a(String value, String key, MBDocument document) {
		List<MBElement> operations = document.i("Operation");
		int index = operations.isEmpty() ? 0 : operations.get(0).i("Parameter").size();
		String parameter = "Operation[0]/Parameter[" + index + "]";
		document.a(key, parameter + "/@key");
		document.a(value, parameter + "/@value");
	}

	public static void a(boolean value, String key, MBDocument document) {
		a(Boolean.toString(value), key, document);
	}
}
