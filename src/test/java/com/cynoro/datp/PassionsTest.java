package com.cynoro.datp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.model.ModuleRegistry;
import com.cynoro.datp.model.UserProfile;
import com.cynoro.datp.passions.category.ChooseCategory;
import com.cynoro.datp.passions.passion.ChoosePassion;
import com.cynoro.datp.register.SelectPassions;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.model.MBElement;
import com.itude.mobile.mobbl.core.services.a_2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class PassionsTest extends AppTest {

	/** Registers a user at the backend, who chose the given passions ("id,selected") before. */
	private static void register(String... passions) {
		AppInitializer.getInstance().init(app());
		MBDocument request = ServiceOperation.REGISTER.createRequest();
		com.itude.mobile.mobbl.core.services.a.b.a.a("ann", "alias", request);
		String id = (String) a_2.a().a("Register", request).a("/userId[0]/@text()");
		UserProfile.getInstance().saveUser(id, "ann", "a@b.nl", "Female", "Men", true, true);
		request = ServiceOperation.SET_CATEGORIES.createRequest();
		for (String passion : passions) {
			com.itude.mobile.mobbl.core.services.a.b.a.a(passion, "passion", request);
		}
		a_2.a().a("SetCategories", request);
	}

	/** What the backend reports for the passion: "used,visible". */
	private static String backend(String passionId) {
		MBDocument answer = a_2.a().a("Categories", ServiceOperation.GET_CATEGORIES.createRequest());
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
		waitFor(() -> screen.findViewById(R.id.ckbShowPassion) != null);
		return screen;
	}

	/** Job 3: the chosen passions load; check, uncheck and remove reach the backend; Back; done opens the map. */
	@Test
	public void selectPassions() throws Exception {
		register("11,true", "12,true");
		SelectPassions screen = selectPassions(true);
		assertEquals("Running", ((TextView) screen.findViewById(R.id.txtPassion)).getText().toString());

		((CompoundButton) screen.findViewById(R.id.ckbShowPassion)).setChecked(false);
		waitFor(() -> "true,false".equals(backend("12")));
		((CompoundButton) screen.findViewById(R.id.ckbShowPassion)).setChecked(true);
		waitFor(() -> "true,true".equals(backend("12")));
		screen.findViewById(R.id.ivRemovePassion).performClick();
		waitFor(() -> "false,false".equals(backend("12")));
		assertEquals("true,true", backend("11"));
		assertEquals("Tennis", ((TextView) screen.findViewById(R.id.txtPassion)).getText().toString());

		screen.onBackPressed();
		assertFalse(screen.isFinishing());
		screen.doneSelectingPassion(null);
		assertEquals(CynoroMap.class.getName(), nextStarted(screen).getComponent().getClassName());

		SelectPassions later = selectPassions(false);
		later.onBackPressed();
		assertTrue(later.isFinishing());
	}

	private static ChooseCategory chooseCategory(SelectPassions screen, int position) {
		screen.showCategories(null);
		ChooseCategory categories = Robolectric.buildActivity(ChooseCategory.class, nextStarted(screen)).setup().get();
		ListView list = categories.findViewById(R.id.lvCategories);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return categories;
	}

	private static ChoosePassion choose(SelectPassions screen, int passion) {
		ChoosePassion passions = Robolectric.buildActivity(ChoosePassion.class, nextStarted(chooseCategory(screen, 0)))
				.setup().get();
		ListView list = passions.findViewById(R.id.lvPassions);
		((CompoundButton) list.getAdapter().getView(passion, null, list).findViewById(R.id.ckbPassionToUse))
				.setChecked(true);
		return passions;
	}

	/** Job 4: a paid category needs premium; ChoosePassion's save sends the change, dismiss drops it. */
	@Test
	public void chooseCategoryAndPassion() throws Exception {
		register("21,true");
		SelectPassions screen = selectPassions(false);
		assertEquals(3, ModuleRegistry.getInstance().getModuleNames().length);

		assertNull(nextStarted(chooseCategory(screen, 2)));
		TextView paid = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txtPaid);
		assertEquals(app().getString(R.string.info_buy_passion), paid.getText().toString());
		com.itude.mobile.b.d.setOwnedForTest("dap_premium_unit", true);
		assertEquals(ChoosePassion.class.getName(),
				nextStarted(chooseCategory(screen, 2)).getComponent().getClassName());

		ChoosePassion tennis = choose(screen, 0);
		tennis.dismiss(null);
		assertTrue(tennis.isFinishing());
		ChoosePassion running = choose(screen, 1);
		running.savePassions(null);
		waitFor(() -> "true,true".equals(backend("12")));
		assertEquals("false,false", backend("11"));
		assertEquals("true,true", backend("21"));
		waitFor(running::isFinishing);
	}
}
