// Stand-in for the MOBBL framework's document (outside code that can't be had).
package com.itude.mobile.mobbl.core.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A named element tree. Values are read and written by paths such as "Application[0]/@userId" or
 * "/alias[0]/@text()": element steps Name[index] (index 0 when left out) from the root, then
 * @attribute ("@text()" is the element's text). Writing creates missing elements.
 */
public class MBDocument extends MBElement {
	private static final Pattern STEP = Pattern.compile("([^\\[\\]@/]+)(?:\\[(\\d+)\\])?");

	MBDocument request;

	MBDocument(String name) {
		super(name);
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the request document this document was loaded with, or null
	 */
	public MBDocument c() {
		return request;
	}

	/**
	 * @return the value at the path, or null when an element or the attribute is missing
	 */
	public String a(String path) {
		String[] steps = split(path);
		MBElement element = this;
		for (int n = 0; n < steps.length - 1 && element != null; n++) {
			Matcher step = step(steps[n], path);
			element = element.child(step.group(1), index(step), false);
		}
		return element == null ? null : element.b(steps[steps.length - 1].substring(1));
	}

	/**
	 * Sets the value at the path (null removes it), creating missing elements.
	 */
	public void a(String value, String path) {
		String[] steps = split(path);
		MBElement element = this;
		for (int n = 0; n < steps.length - 1; n++) {
			Matcher step = step(steps[n], path);
			element = element.child(step.group(1), index(step), true);
		}
		element.set(steps[steps.length - 1].substring(1), value);
	}

	public void a(boolean value, String path) {
		a(Boolean.toString(value), path);
	}

	private static String[] split(String path) {
		String trimmed = path.startsWith("/") ? path.substring(1) : path;
		String[] steps = trimmed.split("/");
		if (!steps[steps.length - 1].startsWith("@") || steps[steps.length - 1].length() < 2) {
			throw new IllegalArgumentException("Path does not end in an attribute: " + path);
		}
		return steps;
	}

	private static Matcher step(String step, String path) {
		Matcher matcher = STEP.matcher(step);
		if (!matcher.matches()) {
			throw new IllegalArgumentException("Bad step '" + step + "' in path " + path);
		}
		return matcher;
	}

	private static int index(Matcher step) {
		return step.group(2) == null ? 0 : Integer.parseInt(step.group(2));
	}
}
