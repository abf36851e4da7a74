/*
 * Immutable module record of id, name and paid flag, ordered by name so that sorted module lists
 * come out by name.
 */
package com.cynoro.datp.model;

public final class Module implements Comparable {	
	private final String id;
	private final String name;
	private final boolean paid;

	public Module(String id, String name, boolean paid) {
		this.id = id;
		this.name = name;
		this.paid = paid;
	}
	
	public final String getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final boolean isPaid() {
		return paid;
	}
	
	/**
	 * Case-sensitive String.compareTo on names; a non-Module argument throws ClassCastException.
	 */
	public final int compareTo(Object o) {
		final Module other = (Module)o;
		return this.name.compareTo(other.name);
	}
}
