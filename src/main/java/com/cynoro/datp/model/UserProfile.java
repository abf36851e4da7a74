/*
 * Singleton over the ApplicationState document. Each getter reads one attribute of the first
 * Application element, and each setter writes attributes and then hands the document back to
 * a_2.a(). Only the user id is cached in memory: it is loaded on the first getUserId call and
 * replaced by saveUser. sharingLocation and hasPassions are written as "true" or "false" strings,
 * and the boolean getters use Boolean.parseBoolean, which yields false for null.
 */
package com.cynoro.datp.model;

import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a_2;

public final class UserProfile {
	private static UserProfile instance = null;
	
	private String userId = null;
	
	public static UserProfile getInstance() {
		if (instance == null) {
			instance = new UserProfile();
		}
		return instance;
	}
	
	private UserProfile() {}
	
	/**
	 * Writes the five profile attributes into the given document and passes it to a_2.a().
	 * saveUser calls this and then passes the same document again after adding sharingLocation.
	 */
	private static void saveProfile(final MBDocument applicationState, final String userAlias, final String userEmailAddress, final String gender, final String interestedIn, final boolean allowDirectEmail) {
		applicationState.a(userAlias, "Application[0]/@userAlias");
		applicationState.a(userEmailAddress, "Application[0]/@userEmailAddress");
		applicationState.a(allowDirectEmail, "Application[0]/@allowDirectEmail");
		applicationState.a(gender, "Application[0]/@gender");
		applicationState.a(interestedIn, "Application[0]/@interestedIn");
		
		a_2.a().a(applicationState);
	}
	
	private void saveField(final String key, final String value) {
		final MBDocument applicationState = getApplicationState();
		applicationState.a(value, "Application[0]/@" + key);
		a_2.a().a(applicationState);
	}

	private static MBDocument getApplicationState()  {
		return a_2.a().a("ApplicationState");
	}
	
	public final void saveUser(final String newUserId, final String userAlias, final String userEmailAddress, final String gender, final String interestedIn, final boolean allowDirectEmail, final boolean sharingLocation)  {
		// The cache is updated first, so getUserId returns the new id without rereading the
		// document.
		userId = newUserId;
		
		final MBDocument applicationState = getApplicationState();
		applicationState.a(userId, "Application[0]/@userId");

		saveProfile(applicationState, userAlias, userEmailAddress, gender, interestedIn, allowDirectEmail);

		applicationState.a(Boolean.toString(sharingLocation), "Application[0]/@sharingLocation");
		
		a_2.a().a(applicationState);
	}
	
	public final void saveProfileDetails(final String userAlias, final String userEmailAddress, final String gender, final String interestedIn, final boolean allowDirectEmail) {
		final MBDocument applicationState = getApplicationState();

		saveProfile(applicationState, userAlias, userEmailAddress, gender, interestedIn, allowDirectEmail);
	}

	public final void setSharingLocation(final boolean isSharing) {
		saveField("sharingLocation", Boolean.toString(isSharing));
	}
	
	public final String getUserId() {
		// The stored id is read only while the cache is null; if that read yields null, the next
		// call reads again.
		if (userId == null) {
			userId = (String)getApplicationState().a("Application[0]/@userId");
		}
		
		return userId;
	}

	public final void setHasPassions(final boolean hasPassions) {
		saveField("hasPassions", Boolean.toString(hasPassions));
	}
	
	public final String getUserAlias() {
		return (String)getApplicationState().a("Application[0]/@userAlias");
	}
	
	public final String getUserEmailAddress() {
		return (String)getApplicationState().a("Application[0]/@userEmailAddress");
	}

	public final String getGender() {
		return (String)getApplicationState().a("Application[0]/@gender");
	}
	
	public final String getInterestedIn() {
		return (String)getApplicationState().a("Application[0]/@interestedIn");
	}
	
	public final boolean isAllowDirectEmail() {
		return Boolean.parseBoolean((String)getApplicationState().a("Application[0]/@allowDirectEmail"));
	}
	
	public final boolean isSharingLocation() {
		return Boolean.parseBoolean((String)getApplicationState().a("Application[0]/@sharingLocation"));
	}
	
	public final boolean hasPassions() {
		return Boolean.parseBoolean((String)getApplicationState().a("Application[0]/@hasPassions"));
	}
}
