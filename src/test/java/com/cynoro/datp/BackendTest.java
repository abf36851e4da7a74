package com.cynoro.datp;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import com.cynoro.datp.dialog.Formats;
import com.cynoro.datp.dialog.PassionRepository;
import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.model.Passion;
import com.cynoro.datp.model.PassionManager;
import com.cynoro.datp.services.location.LocationReceiver;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class BackendTest extends AppTest {
	private static final double[] ROTTERDAM = {4.45, 4.50, 51.89, 51.93};

	private static void moveTo(double latitude, double longitude) throws InterruptedException {
		Location fix = new Location("network");
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		new LocationReceiver().onLocationChanged(fix);
		movementsSent();
	}

	private static List<String> values(MBDocument document, String element, String attribute) {
		return document.i(element).stream().map(e -> e.b(attribute)).collect(Collectors.toList());
	}

	/** A moved user is in another user's content for that area only, not in their own; POIs inside only. */
	@Test
	public void contentNearMeHoldsOthersAndPlacesInsideTheArea() throws Exception {
		register("ann", true);
		moveTo(52.3789, 4.9003);
		register("ben", true);
		moveTo(52.3790, 4.9000);

		MBDocument amsterdam = near(AMSTERDAM);
		assertEquals(List.of("ann"), values(amsterdam, "User", "alias"));
		assertEquals(List.of("101", "102"), values(amsterdam, "POI", "id"));
		MBDocument rotterdam = near(ROTTERDAM);
		assertEquals(List.of(), values(rotterdam, "User", "alias"));
		assertEquals(List.of("103"), values(rotterdam, "POI", "id"));
	}

	private static void shout(String text, double latitude, double longitude) {
		send(ServiceOperation.SHOUT, "longitude", Formats.toMicroDegrees(longitude),
				"latitude", Formats.toMicroDegrees(latitude), "shout", text);
	}

	/** A shout is listed in its area, newest first, and not in another area. */
	@Test
	public void shoutsAreListedInTheirAreaNewestFirst() throws Exception {
		register("ann", true);
		shout("first", 52.3789, 4.9003);
		shout("far", 51.9092, 4.4830);
		shout("second", 52.3582, 4.8685);

		MBDocument shouts = send(ServiceOperation.GET_SHOUTS, "minLong", "4850000", "maxLong",
				"4950000", "minLat", "52350000", "maxLat", "52400000");
		assertEquals(List.of("second", "first"), values(shouts, "Shout", "value"));
		assertEquals(List.of("ann", "ann"), values(shouts, "Shout", "userAlias"));
		assertEquals(List.of("second", "first"), values(near(AMSTERDAM), "Shout", "value"));
		assertEquals(List.of("far"), values(near(ROTTERDAM), "Shout", "value"));
	}

	/** SetCategories stores the chosen passions; GetCategories reports them used, visible as selected. */
	@Test
	public void chosenPassionsComeBackUsed() {
		register("ann", true);
		PassionManager.getInstance().setPassion("1", new Passion("11", "Tennis", true, true));
		PassionManager.getInstance().setPassion("2", new Passion("21", "Jazz", false, true));
		assertEquals("1", a_2.a().a("SetCategories", PassionManager.getInstance().createDocument())
				.a("/responseCode[0]/@text()"));

		PassionRepository.getInstance().load(send(ServiceOperation.GET_CATEGORIES));
		List<String> passions = new ArrayList<>();
		for (String category : List.of("1", "2")) {
			for (Object each : PassionRepository.getInstance().getPassions(category)) {
				Passion passion = (Passion) each;
				passions.add(passion.getKey() + (passion.isActive() ? " used" + (passion.isSelected() ? " selected" : "") : ""));
			}
		}
		assertEquals(List.of("11 used selected", "12", "13", "21 used", "22"), passions);
	}
}
