/*
 * Immutable announcement holding a title, a body and a Date built from a numeric string, which is
 * read as epoch milliseconds.
 */
package com.cynoro.datp.model;

import java.util.Date;

public final class Announcement {	
	private final String title;
	private final String body;
	private final Date date;
	
	public Announcement(String title, String body, String date) {
		this.title = title;
		this.body = body;
		// A null or non-numeric string throws NumberFormatException here.
		this.date =  new Date(Long.parseLong(date));
	}
	
	public final Date getDate() {
		return date;
	}
	
	public final String getTitle() {
		return title;
	}
	
	public final String getBody() {
		return body;
	}
}
