/*
 * Tests choosing passions against the backend: SelectPassions lists the user's passions and sends
 * check, uncheck and remove, ChooseCategory gates a paid category on premium, and ChoosePassion
 * saves or dismisses a choice. The helper backend() reads each passion's used and visible flags
 * straight from the backend, so each test waits until a screen action shows up there.
 */
package com.cynoro.datp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.model.ModuleRegistry;
import com.cynoro.datp.passions.category.ChooseCategory;
import com.cynoro.datp.passions.passion.ChoosePassion;
import com.cynoro.datp.register.SelectPassions;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.model.MBElement;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PassionsTest extends AppTest {

	/** What the backend reports for the passion: "used,visible". */
	private static String backend(String passionId) {
		MBDocument answer = send(ServiceOperation.GET_CATEGORIES);
		for (MBElement category : (Iterable<MBElement>) answer.i("Category")) {
			for (MBElement passion : (Iterable<MBElement>) category.i("Passion")) {
				if (passionId.equals(passion.b("id"))) {
					return passion.b("used") + "," + passion.b("visible");
				}
			}
		}
		return null;
	}

	private static SelectPassions selectPassions(boolean duringRegistration) throws Exception {
		SelectPassions screen = Robolectric.buildActivity(SelectPassions.class,
				new Intent().putExtra("duringRegistration", duringRegistration)).setup().get();
		// Waits for the checkbox of a passion row, so the screen's list has loaded.
		waitFor(() -> screen.findViewById(R.id.ckbShowPassion) != null);
		return screen;
	}

	/** Job 3: the chosen passions load, or a dialog says they can't; check, uncheck and remove reach the backend; Back; done opens the map. */
	@Test
	public void selectPassions() throws Exception {
		register("ann", true);
		send(ServiceOperation.SET_CATEGORIES, "passion", "11,true", "passion", "12,true");
		SelectPassions screen = selectPassions(true);
		// The row shows passion 12: removing it below leaves Tennis, passion 11.
		assertEquals("Running", text(screen.findViewById(R.id.txtPassion)));

		((CompoundButton) screen.findViewById(R.id.ckbShowPassion)).setChecked(false);
		// Unchecking only hides the passion: used stays true, visible turns false.
		waitFor(() -> "true,false".equals(backend("12")));
		((CompoundButton) screen.findViewById(R.id.ckbShowPassion)).setChecked(true);
		waitFor(() -> "true,true".equals(backend("12")));
		screen.findViewById(R.id.ivRemovePassion).performClick();
		waitFor(() -> "false,false".equals(backend("12")));
		// Removing one passion leaves the other untouched.
		assertEquals("true,true", backend("11"));
		assertEquals("Tennis", text(screen.findViewById(R.id.txtPassion)));

		screen.onBackPressed();
		// During registration Back does not close the screen; opened later with duringRegistration
		// false, it does.
		assertFalse(screen.isFinishing());
		screen.doneSelectingPassion(null);
		assertEquals(CynoroMap.class.getName(), nextStarted(screen).getComponent().getClassName());

		SelectPassions later = selectPassions(false);
		later.onBackPressed();
		assertTrue(later.isFinishing());

		serverDown(() -> {
			Robolectric.buildActivity(SelectPassions.class).setup();
			// With the backend down the passion list can't load, and the no-passions dialog shows.
			waitFor(() -> app().getString(R.string.msg_nopassionspossible).equals(dialogMessage()));
		});
	}

	private static Intent chooseCategory(SelectPassions screen, int position) {
		screen.showCategories(null);
		// showCategories starts ChooseCategory; the test builds that activity from the started
		// intent and picks the position in it.
		return pickCategory(Robolectric.buildActivity(ChooseCategory.class, nextStarted(screen)).setup().get(), position);
	}

	private static ChoosePassion choose(SelectPassions screen, int passion) {
		// Opens ChoosePassion for category 0 and checks the row at the given position, without
		// saving.
		ChoosePassion passions = Robolectric.buildActivity(ChoosePassion.class, chooseCategory(screen, 0)).setup().get();
		ListView list = passions.findViewById(R.id.lvPassions);
		((CompoundButton) list.getAdapter().getView(passion, null, list).findViewById(R.id.ckbPassionToUse))
				.setChecked(true);
		return passions;
	}

	/** Job 4: a paid category needs premium; ChoosePassion's save sends the change, or says it failed; dismiss drops it. */
	@Test
	public void chooseCategoryAndPassion() throws Exception {
		register("ann", true);
		send(ServiceOperation.SET_CATEGORIES, "passion", "21,true");
		SelectPassions screen = selectPassions(false);
		// The category list has three modules; position 2 is the paid one.
		assertEquals(3, ModuleRegistry.getInstance().getModuleNames().length);

		assertNull(chooseCategory(screen, 2));
		assertEquals(app().getString(R.string.info_buy_passion), notPremiumText());
		ownPremium();
		assertEquals(ChoosePassion.class.getName(), chooseCategory(screen, 2).getComponent().getClassName());

		ChoosePassion tennis = choose(screen, 0);
		// Dismissing drops the choice: passion 11 is still unused after the later save.
		tennis.dismiss(null);
		assertTrue(tennis.isFinishing());
		ChoosePassion running = choose(screen, 1);
		running.savePassions(null);
		waitFor(() -> "true,true".equals(backend("12")));
		// Saving makes 12 used and visible while 11 stays off and the earlier 21 stays as it was.
		assertEquals("false,false", backend("11"));
		assertEquals("true,true", backend("21"));
		waitFor(running::isFinishing);

		ChoosePassion unsent = choose(screen, 0);
		serverDown(() -> {
			unsent.savePassions(null);
			waitFor(() -> app().getString(R.string.msg_nosavepassions).equals(dialogMessage()));
		});
		// A failed save shows the message and keeps the screen open.
		assertFalse(unsent.isFinishing());
	}
}
