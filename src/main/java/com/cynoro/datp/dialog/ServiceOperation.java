package com.cynoro.datp.dialog;

import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a_2;

/**
 * Implements basic service operations.
 *
 */
public final class ServiceOperation
{
    /**
     * The constructor is private, so only these constants exist and they can be compared with ==.
     */
    public static final ServiceOperation GET_CATEGORIES = new ServiceOperation("GetCategories");
    public static final ServiceOperation SET_CATEGORIES = new ServiceOperation("SetCategories");
    public static final ServiceOperation REGISTER = new ServiceOperation("Register");
    public static final ServiceOperation CHANGE_USER_INFO = new ServiceOperation("ChangeUserInfo");
    public static final ServiceOperation SEND_MOVEMENT = new ServiceOperation("SendMovement");
    public static final ServiceOperation GET_CONTENT_NEAR_ME = new ServiceOperation("GetContentNearMe");
    public static final ServiceOperation SHOUT = new ServiceOperation("Shout");
    public static final ServiceOperation GET_SHOUTS = new ServiceOperation("GetShouts");
    public static final ServiceOperation GET_NOTIFICATION = new ServiceOperation("GetNotification");
    public static final ServiceOperation GET_USER_INFO = new ServiceOperation("GetUserInfo");
    public static final ServiceOperation CONTACT_ME = new ServiceOperation("ContactMe");
    /**
     * The name sent with each request, for example "GetShouts".
     */
    private final String operation;

    /**
     * Initializes a new instance of {@link ServiceOperation} class.
     *
     * @param operation a string representation of operation name
     */
    private ServiceOperation(String operation)
    {
	super();
	this.operation = operation;
    }

    /**
     * Creates a request document of this operation type. Document is filled
     * with operation name as attribute.
     *
     * @return generic request
     */
    public final MBDocument createRequest()
    {
	// The result is a MBGenericRestRequest document with the operation name written at
	// Operation[0]/@applicationId.
	MBDocument document = a_2.a().a("MBGenericRestRequest");
	document.a(operation, "Operation[0]/@applicationId");

	return document;
    }
}
