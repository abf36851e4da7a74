package com.cynoro.datp.dialog;

import android.content.Context;
import android.location.LocationManager;

import com.cynoro.datp.services.location.LocationTracker;
import com.cynoro.datp.services.user.NearMeService;
import com.itude.mobile.mobbl.core.services.a_2;
import com.itude.mobile.mobbl.core.services.c_2;
import com.itude.mobile.mobbl.core.services.d;

/**
 *
 * A singleton class that initializes resources for the Dating and
 * Passions application.
 */
public final class AppInitializer
{
    private static AppInitializer instance = null;
    private boolean initialized;

    private AppInitializer()
    {
	super();
	initialized = false;
    }

    /**
     * Return the only instance of the initializer in the application.
     *
     * @return the only instance of this class
     */
    public final static AppInitializer getInstance()
    {
	// Only allow one instance of us
	if (AppInitializer.instance == null)
	{
	    // This check and assignment are not synchronized, so getInstance should be called from one
	    // thread.
	    AppInitializer.instance = new AppInitializer();
	}
	return AppInitializer.instance;
    }

    /**
     * Initialize the application.
     */
    public final void init(Context context)
    {
	// Repeated calls do nothing. initialized is set only after every step succeeds, so if a step
	// throws, the next call runs all the steps again.
	if (!initialized)
	{
	    // First load the xml configs
	    d.b("config/config_phone.xml");
	    d.c("config/config_phone.xml");

	    // Load the endpoint configuration
	    d.d("config/endpoints.xml");

	    // Register the custom data handler
	    a_2.a().a(new NearMeService(), "CynoroDataHandler");
	    c_2.a().a("en");
	    // The context must provide LOCATION_SERVICE.
	    LocationTracker.setLocationManager((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));

	    initialized = true;
	}
    }
}
