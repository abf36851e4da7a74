/*
 * Covers background location: the boot receiver starting the service, the service sending a
 * location fix to the backend, and the tracker stopping when the network provider turns off.
 */
package com.cynoro.datp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.cynoro.datp.model.UserProfile;
import com.cynoro.datp.services.background.BootBroadcastReceiver;
import com.cynoro.datp.services.background.CynoroBackgroundService;
import com.cynoro.datp.services.location.LocationTracker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

public class LocationServiceTest extends AppTest {

	/**
	 * Calls the receiver directly with a boot intent and returns the service it asked to start, or
	 * null when it started none.
	 */
	private static Intent boot(ShadowApplication shadow) {
		new BootBroadcastReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
		return shadow.getNextStartedService();
	}

	/** Job 10: boot starts the background service only while sharing location. */
	@Test
	public void bootStartsTheServiceOnlyWhenSharing() {
		ShadowApplication shadow = shadowOf(app());
		assertNull(boot(shadow));
		// The last saveUser argument is the location-sharing flag; with it true the same boot
		// starts the service.
		UserProfile.getInstance().saveUser("7", "bob", "bob@example.com", "Male", "Women", true, true);
		assertEquals(CynoroBackgroundService.class.getName(), boot(shadow).getComponent().getClassName());
	}

	/** Job 10: a fix reaching the service is sent with SendMovement; another user then finds this one there; destroyed, it takes no more fixes. */
	@Test
	public void locationFixSendsMovement() throws Exception {
		register("bob", true);
		ServiceController<CynoroBackgroundService> service = Robolectric.buildService(CynoroBackgroundService.class).create();
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(52.378901);
		fix.setLongitude(4.900272);
		// Delivers the fix to the location listeners registered when the service was created.
		shadowOf(locationManager()).simulateLocation(fix);
		// Waits for the SendMovementTask threads so the movement has reached the backend before
		// another user queries it.
		tasksDone("SendMovementTask");

		register("ann", true);
		// Registering ann makes it the app's user; the near query over the Amsterdam box then
		// finds bob first among the users.
		assertEquals("bob", near(AMSTERDAM).i("User").get(0).b("alias"));
		service.destroy();
		// Destroying the service removes its location listener.
		assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
	}

	/** Job 10: the provider going off stops the tracker's location updates and releases the binding. */
	@Test
	public void providerDisabledStopsTracking() {
		serviceForBinding();
		UserProfile.getInstance().saveUser("7", "bob", "bob@example.com", "Male", "Women", true, true);
		LocationTracker.getInstance().startTracking(app());
		shadowOf(Looper.getMainLooper()).idle();
		// Starting to track registers exactly one location listener once the main looper has run.
		assertEquals(1, shadowOf(locationManager()).getLocationUpdateListeners().size());

		shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
		assertTrue(shadowOf(app()).getBoundServiceConnections().isEmpty());
		assertFalse(LocationTracker.getInstance().isTracking());
	}
}
