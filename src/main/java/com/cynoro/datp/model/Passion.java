/*
 * Passion entry with a fixed key and label plus mutable selected and active flags. Equality uses
 * only the key and ordering uses only the label, so list lookups find a passion by its key
 * whatever its flags or label.
 */
package com.cynoro.datp.model;

public final class Passion implements Comparable {	
	private final String key;
	private final String label;

	private boolean selected;
	private boolean active;
	
	public Passion(String key, String label, boolean selected, boolean active) {
		this.key = key;
		this.label = label;
		this.selected = selected;
		this.active = active;
	}
	
	public final String getKey() {
		return key;
	}
	
	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final String getLabel() {
		return label;
	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final boolean isActive() {
		return active;
	}
	
	/**
	 * Returns an independent Passion with the same field values through copy, rather than through
	 * Object.clone.
	 */
	public final Object clone() {
		return copy();
	}
	
	public final int compareTo(Object o) {
		final Passion other = (Passion)o;
		return this.label.compareTo(other.label);
	}
	
	public final Passion copy() {
		return new Passion(key, label, selected, active);
	}
	
	public final boolean equals(Object o) {
		final Passion other = (Passion)o;
		return this.key.equals(other.key);
	}
}
