package com.cynoro.datp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.dialog.PassionRepository;
import com.cynoro.datp.model.ModuleRegistry;
import com.cynoro.datp.model.NotificationStore;
import com.cynoro.datp.model.PassionManager;
import com.cynoro.datp.model.UserProfile;
import com.cynoro.datp.services.location.LocationTracker;
import com.cynoro.datp.services.user.UserCache;
import com.itude.mobile.mobbl.core.services.a_2;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Base of the app's tests: each test runs as a new install (fresh singletons, fresh app files)
 * against the backend stand-in, which runs for the whole test class. Loads still running from the
 * test before are finished first, so none of them reaches the new install.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static BackendServer server;

	@BeforeClass
	public static void startBackend() {
		server = BackendServer.start(BackendServer.DEFAULT_PORT);
	}

	@AfterClass
	public static void stopBackend() {
		server.stop();
	}

	@Before
	public void newInstall() throws Exception {
		Field loads = a_2.class.getDeclaredField("background");
		loads.setAccessible(true);
		ExecutorService running = (ExecutorService) loads.get(a_2.a());
		running.shutdown();
		running.awaitTermination(10, TimeUnit.SECONDS);
		for (Class<?> type : new Class<?>[] {AppInitializer.class, UserProfile.class, NotificationStore.class,
				PassionManager.class, PassionRepository.class, ModuleRegistry.class, UserCache.class,
				LocationTracker.class, a_2.class}) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		com.itude.mobile.b.d.setOwnedForTest("dap_premium_unit", false);
		shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static LocationManager locationManager() {
		return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
	}

	/** Sets the network provider's last fix. */
	static void locateAt(double latitude, double longitude) {
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		shadowOf(locationManager()).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
	}

	/** Runs the main looper until the condition holds (background loads post back to it). */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** The activity that was asked to start last, or null. */
	static Intent nextStarted(Activity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The message of the dialog shown last, or null when none shows. */
	static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null || !dialog.isShowing()) {
			return null;
		}
		TextView message = dialog.findViewById(android.R.id.message);
		return message == null || message.getText() == null ? "" : message.getText().toString();
	}
}
