/*
 * Lists ModuleRegistry's categories and opens ChoosePassion for a tapped one, unless it is paid
 * and mIsPremium is false. onCreate creates mHelper from the "iap-key" config value and gives it a
 * SetupListener, which on success passes inventoryListener on to mHelper. That listener and
 * PurchaseListener both set mIsPremium, and PurchaseListener also calls dismissDialog, so both
 * fields are state shared with them.
 */
package com.cynoro.datp.passions.category;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cynoro.datp.R;
import com.cynoro.datp.dialog.Dialogs;
import com.cynoro.datp.model.Module;
import com.cynoro.datp.model.ModuleRegistry;
import com.cynoro.datp.passions.passion.ChoosePassion;
import com.itude.mobile.b.m;
import com.itude.mobile.b.o;
import com.itude.mobile.b.r;
import com.itude.mobile.mobbl.core.a.g;

public class ChooseCategory extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Holds the last not-premium dialog shown by onItemClick, kept so PurchaseListener can close
	 * it once a purchase goes through.
	 */
	private AlertDialog dialog;

	protected final void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	// Handle to IABUtil
	com.itude.mobile.b.d mHelper;

	boolean mIsPremium = false;

	/**
	 * Both listeners call this, and it always returns true, which InventoryListener stores as
	 * mIsPremium.
	 */
	static boolean consumePurchase(r purchase) {
		purchase.a();
		return true;
	}

	final o inventoryListener = new InventoryListener(this);

	private static final int RC_REQUEST = 10001;

	// Google-play SKU of in App purchase
	private static final String SKU_PREMIUM = "dap_premium_unit";

	private final m purchaseListener = new PurchaseListener(this);

	public void bePremiumUser(final View view) {
		mHelper.a(this, SKU_PREMIUM, RC_REQUEST, purchaseListener, "");
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		Log.d("MOBBL", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		// Pass on the activity result to the helper for handling
		if (!mHelper.a(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to
			// in-app
			// billing...
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d("MOBBL", "onActivityResult handled by IABUtil.");
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_categories);
		final ListView listView = (ListView) findViewById(R.id.lvCategories);
		listView.setAdapter(new CategoryAdapter(this, ModuleRegistry.getInstance().getModuleNames()));
		listView.setOnItemClickListener(this);
		if (mHelper == null) {
			mHelper = new com.itude.mobile.b.d(this, g.a().a("iap-key"));

			if (g.a().b("inDevelopment")) {
				mHelper.a(true);
			}

			mHelper.a(new SetupListener(this));
		}
	}

	@Override
	public void onDestroy() {
		Log.d("MOBBL", "Destroying helper.");
		if (mHelper != null) {
			mHelper.a();
		}
		mHelper = null;
		super.onDestroy();
	}

	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		final Module clickedModule = ModuleRegistry.getInstance().getModule(position);
		// This is the same as isPaid() && !mIsPremium: a paid module while mIsPremium is false
		// gets the dialog, and a free module always opens.
		if (!(mIsPremium || !clickedModule.isPaid())) {
			dialog = Dialogs.showNotPremiumDialog(this, R.string.info_buy_passion);
		} else {
			final Intent chooseActivity = new Intent(view.getContext(), ChoosePassion.class);
			// ChoosePassion reads this index back with default 0 and looks the module up by the
			// same position, so the list order must match ModuleRegistry's module order.
			chooseActivity.putExtra("position", position);
			startActivity(chooseActivity);
		}
	}

}
