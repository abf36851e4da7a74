/*
 * Exercises the map screen against the test backend. The setup registers a first user who sends
 * its movement and two shouts, then a second user who becomes the app's user, placed near the
 * first, with the background service bindable. Each test opens the map with its first camera
 * settle skipped, so content loads after the notification dialog is confirmed or, with
 * notification id "1" already stored, at once. The tests then drive dialogs, the menu, marker
 * listeners and the refresh method k(), reading markerItems and the request flags.
 */
package com.cynoro.datp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cynoro.datp.dev.DevResetBilling;
import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.model.NotificationStore;
import com.cynoro.datp.model.POI;
import com.cynoro.datp.model.Place;
import com.cynoro.datp.model.UserProfile;
import com.cynoro.datp.register.SelectPassions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

public class CynoroMapTest extends AppTest {
	/**
	 * Backend id of the first user; user markers carry it as their Place name, which the tests
	 * look for among the marker items.
	 */
	private String ann;

	@Before
	public void mapUserNearAnotherUser() {
		// register makes this user the app's user, so the movement and shouts sent next go out
		// while it is.
		ann = register("ann", true);
		// One key/value array serves the movement and both shouts, so all three carry the same
		// position.
		String[] at = {"longitude", "4901000", "latitude", "52379500"};
		send(ServiceOperation.SEND_MOVEMENT, at);
		send(ServiceOperation.SHOUT, at[0], at[1], at[2], at[3], "shout", "old");
		send(ServiceOperation.SHOUT, at[0], at[1], at[2], at[3], "shout", "new");
		// The second registration replaces the app's user, so the map runs as this user and sees
		// the first one as another user on it.
		register("bob", true);
		UserProfile.getInstance().setHasPassions(true);
		locateAt(52.3789, 4.9003);
		serviceForBinding();
	}

	/** The map with its first camera settle skipped, so only the notification check loads content. */
	private static CynoroMap open() {
		ActivityController<CynoroMap> controller = Robolectric.buildActivity(CynoroMap.class).create();
		// Set after create but before start, so the flag is in place before the map's first camera
		// settle.
		controller.get().skipRefresh = true;
		return controller.start().postCreate(null).resume().visible().get();
	}

	private static CynoroMap loaded() throws InterruptedException {
		CynoroMap map = open();
		// Waiting for requestInProgress to clear as well as for markers means the load has fully
		// ended before the test acts.
		waitFor(() -> !map.markerItems.isEmpty() && !map.requestInProgress.get());
		return map;
	}

	private static void answer(int button) {
		// Idling afterwards runs whatever the click posted to the main looper before the caller
		// checks the result.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String started(CynoroMap map) {
		return nextStarted(map).getComponent().getClassName();
	}

	/** Job 5: resume -> new notification -> confirm stores it and loads the visible area's POIs, users, last shout; not shown twice. */
	@Test
	public void resumeShowsNotificationThenContentOfTheVisibleArea() throws Exception {
		CynoroMap map = open();
		waitFor(() -> dialogMessage() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Welcome", shadowOf(dialog).getTitle().toString());
		assertTrue(map.markerItems.isEmpty());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("1", NotificationStore.getInstance().getNotificationId());
		waitFor(() -> !map.markerItems.isEmpty());
		List<String> names = new ArrayList<>();
		for (Object item : map.markerItems.values()) {
			// POIs are named by getCategory, which holds the place name here, and users by their
			// Place name, the user id.
			names.add(item instanceof POI ? ((POI) item).getCategory() : ((Place) item).getName());
		}
		assertTrue(names.contains(ann) && names.contains("Central Station"));
		assertFalse(names.contains("Vondelpark") || names.contains("Erasmus Bridge"));
		assertTrue(text(map.lastShoutView).endsWith(": new"));

		loaded();
		assertNull(dialogMessage());
	}

	/** Job 5: a marker's info window and click: POI -> POIInfo with the POI, user -> UserInfo with the user id. */
	@Test
	public void markersOpenPoiAndUserInfo() throws Exception {
		// Storing "1" marks the welcome notification seen, as confirming it does in the first
		// test, so the map loads content without a dialog.
		NotificationStore.getInstance().setNotificationId("1");
		CynoroMap map = loaded();
		for (Object each : map.markerItems.entrySet()) {
			Marker marker = (Marker) ((Map.Entry) each).getKey();
			Object item = ((Map.Entry) each).getValue();
			TextView title = new MarkerInfoAdapter(map).a(marker).findViewById(R.id.title);
			new MarkerClickListener(map).a(marker);
			Intent intent = nextStarted(map);
			if (item instanceof POI) {
				assertEquals("Central Station", text(title));
				assertEquals(POIInfo.class.getName(), intent.getComponent().getClassName());
				assertEquals("Central Station", ((POI) intent.getParcelableExtra("poiObj")).getCategory());
			} else {
				assertEquals("ann", text(title));
				assertEquals(UserInfo.class.getName(), intent.getComponent().getClassName());
				// The user marker passes its Place name, the user id, as the id to look up.
				assertEquals(((Place) item).getName(), intent.getStringExtra("idUserToGetInfoAbout"));
			}
		}
	}

	/** Job 5: menu items open their screens or reload; Back asks, and only the positive answer closes. */
	@Test
	public void menuItemsAndBack() throws Exception {
		NotificationStore.getInstance().setNotificationId("1");
		CynoroMap map = loaded();
		Menu menu = new RoboMenu(map);
		map.onCreateOptionsMenu(menu);
		map.onOptionsItemSelected(menu.findItem(R.id.menu_settings));
		assertEquals(Settings.class.getName(), started(map));
		map.onOptionsItemSelected(menu.findItem(R.id.menu_passions));
		Intent passions = nextStarted(map);
		assertEquals(SelectPassions.class.getName(), passions.getComponent().getClassName());
		// The extra's fallback is true, so this passes only when the map explicitly puts false in
		// the intent.
		assertFalse(passions.getBooleanExtra("duringRegistration", true));
		// The item with id 0x18 is titled "Reset billing" and, selected, starts DevResetBilling.
		assertEquals("Reset billing", menu.findItem(0x18).getTitle().toString());
		map.onOptionsItemSelected(menu.findItem(0x18));
		assertEquals(DevResetBilling.class.getName(), started(map));
		// Clearing the markers first means the wait below only succeeds if the refresh item
		// reloads content.
		map.markerItems.clear();
		map.onOptionsItemSelected(menu.findItem(R.id.menu_refresh));
		waitFor(() -> !map.markerItems.isEmpty());

		map.onBackPressed();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertNull(dialogMessage());
		assertFalse(map.isFinishing());
		map.onBackPressed();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(map.isFinishing());
	}

	/** Job 5: camera settle refreshes unless touching or skipped once; a refresh during a request is queued; a failed one keeps the markers. */
	@Test
	public void cameraSettleRefreshesUnlessTouchingOrSkipped() throws Exception {
		NotificationStore.getInstance().setNotificationId("1");
		CynoroMap map = loaded();
		View view = map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		// With a finger down the refresh is skipped: no request starts.
		map.k();
		assertFalse(map.requestInProgress.get());
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// After the finger lifts, moving the camera to another area triggers a settle refresh,
		// seen when that area's POI appears.
		map.map.a(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(51.9092, 4.483), 15, 0, 0)));
		waitFor(() -> !map.requestInProgress.get() && map.markerItems.values().stream().anyMatch(
				item -> item instanceof POI && "Erasmus Bridge".equals(((POI) item).getCategory())));
		// The my-location click returns false and arms a one-time skip: the following k() starts
		// no request.
		assertFalse(new MyLocationClickListener(map).a());
		map.k();
		assertFalse(map.requestInProgress.get());
		// Inside this block the first k() is asserted to leave a request in progress, and a second
		// one is only queued through requestPending, not started.
		synchronized (server) {
			map.k();
			assertTrue(map.requestInProgress.get());
			map.k();
			assertTrue(map.requestPending.get());
		}
		waitFor(() -> !map.requestPending.get() && !map.requestInProgress.get());

		serverDown(() -> {
			map.k();
			waitFor(() -> !map.requestInProgress.get());
		});
		// A refresh that fails with the backend stopped leaves the markers already shown.
		assertFalse(map.markerItems.isEmpty());
	}
}
