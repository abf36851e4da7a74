package com.cynoro.datp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.dialog.PassionRepository;
import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.model.ModuleRegistry;
import com.cynoro.datp.model.NotificationStore;
import com.cynoro.datp.model.PassionManager;
import com.cynoro.datp.model.UserProfile;
import com.cynoro.datp.passions.category.ChooseCategory;
import com.cynoro.datp.services.background.CynoroBackgroundService;
import com.cynoro.datp.services.location.LocationTracker;
import com.cynoro.datp.services.user.NearMeService;
import com.cynoro.datp.services.user.UserCache;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a_2;
import com.itude.mobile.mobbl.core.services.c.b;

import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
	static final double[] AMSTERDAM = {4.85, 4.95, 52.35, 52.40};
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
		forget(AppInitializer.class, UserProfile.class, NotificationStore.class, PassionManager.class,
				PassionRepository.class, ModuleRegistry.class, UserCache.class, LocationTracker.class, a_2.class);
		com.itude.mobile.b.d.setOwnedForTest("dap_premium_unit", false);
		shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
	}

	/** Drops the singletons of the types, as a restart of the app does. */
	static void forget(Class<?>... types) throws Exception {
		for (Class<?> type : types) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	static Application app() {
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

	/** Sends the operation's request with the parameters (key, value, ...) through the app's data manager. */
	static MBDocument send(ServiceOperation operation, String... keysAndValues) {
		AppInitializer.getInstance().init(app());
		MBDocument request = operation.createRequest();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			com.itude.mobile.mobbl.core.services.a.b.a.a(keysAndValues[i + 1], keysAndValues[i], request);
		}
		String name = request.a("Operation[0]/@applicationId");
		return a_2.a().a(name.equals("GetCategories") ? "Categories" : name, request);
	}

	/** Registers alias at the backend and makes it the app's user, sharing location; returns its id. */
	static String register(String alias, boolean allowMail) {
		String id = send(ServiceOperation.REGISTER, "alias", alias, "allowDirectMail", "" + allowMail)
				.a("/userId[0]/@text()");
		UserProfile.getInstance().saveUser(id, alias, alias + "@example.com", "Male", "Women", allowMail, true);
		return id;
	}

	/** GetContentNearMe for the box, as the map loads it; null when the callback got no document. */
	static MBDocument near(double[] box) throws Exception {
		CompletableFuture<MBDocument> answer = new CompletableFuture<>();
		NearMeService.loadContentNearMe(box[0], box[1], box[2], box[3], new b() {
			public void a(MBDocument document) {
				answer.complete(document);
			}

			public void a(Exception e) {
				answer.completeExceptionally(e);
			}
		});
		return answer.get(10, TimeUnit.SECONDS);
	}

	/** Runs the main looper, waits for the tasks of that class still running, then runs what they posted. */
	static void tasksDone(String taskClass) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		for (Thread task : Thread.getAllStackTraces().keySet()) {
			if (task.getClass().getSimpleName().equals(taskClass)) {
				task.join(10000);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets binding CynoroBackgroundService connect to a created instance of it; unbinding disconnects nothing, as on Android. */
	static void serviceForBinding() {
		shadowOf(app()).setUnbindServiceCallsOnServiceDisconnected(false);
		shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), CynoroBackgroundService.class),
				Robolectric.setupService(CynoroBackgroundService.class).onBind(null));
	}

	interface Step {
		void run() throws Exception;
	}

	/** Runs the step with the backend stand-in stopped, then starts it again. */
	static void serverDown(Step step) throws Exception {
		server.stop();
		try {
			step.run();
		} finally {
			server = BackendServer.start(BackendServer.DEFAULT_PORT);
		}
	}

	/** Picks the category at the position in ChooseCategory; returns the activity it starts, or null. */
	static Intent pickCategory(ChooseCategory screen, int position) {
		ListView list = screen.findViewById(R.id.lvCategories);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return nextStarted(screen);
	}

	static void ownPremium() {
		com.itude.mobile.b.d.setOwnedForTest("dap_premium_unit", true);
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** The text of the not-premium dialog showing last, or null. */
	static String notPremiumText() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? text(dialog.findViewById(R.id.txtPaid)) : null;
	}
}
