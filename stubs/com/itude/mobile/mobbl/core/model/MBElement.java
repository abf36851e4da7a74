// Stand-in for the MOBBL framework's document element (outside code that can't be had).
package com.itude.mobile.mobbl.core.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of a document's element tree: a name, attributes, a text (read as the attribute "text()")
 * and child elements in order.
 */
public class MBElement {
	static final String TEXT = "text()";

	final String name;
	final Map<String, String> attributes = new LinkedHashMap<String, String>();
	final List<MBElement> children = new ArrayList<MBElement>();
	String text;

	MBElement(String name) {
		this.name = name;
	}

	/**
	 * @return the value of the attribute ("text()": the element's text), or null
	 */
	public String b(String attribute) {
		return TEXT.equals(attribute) ? text : attributes.get(attribute);
	}

	/**
	 * @return true when the attribute's value is "true" (ignoring case)
	 */
	public boolean c(String attribute) {
		return Boolean.parseBoolean(b(attribute));
	}

	/**
	 * @return the child elements with that name, in order (empty when there are none)
	 */
	public List<MBElement> i(String childName) {
		List<MBElement> result = new ArrayList<MBElement>();
		for (MBElement child : children) {
			if (child.name.equals(childName)) {
				result.add(child);
			}
		}
		return result;
	}

	/** Sets (null: removes) an attribute, or the text for "text()". */
	void set(String attribute, String value) {
		if (TEXT.equals(attribute)) {
			text = value;
		} else if (value == null) {
			attributes.remove(attribute);
		} else {
			attributes.put(attribute, value);
		}
	}

	/** Adds a new child element at the end. */
	MBElement add(String childName) {
		MBElement child = new MBElement(childName);
		children.add(child);
		return child;
	}

	/**
	 * The index'th child with that name. When create is set, missing ones are added, else null.
	 */
	MBElement child(String childName, int index, boolean create) {
		List<MBElement> existing = i(childName);
		if (index < existing.size()) {
			return existing.get(index);
		}
		if (!create) {
			return null;
		}
		MBElement child = null;
		for (int n = existing.size(); n <= index; n++) {
			child = add(childName);
		}
		return child;
	}
}
