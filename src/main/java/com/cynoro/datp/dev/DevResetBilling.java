package com.cynoro.datp.dev;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;

import com.cynoro.datp.R;
import com.cynoro.datp.dialog.AppInitializer;
import com.itude.mobile.b.d;
import com.itude.mobile.b.o;
import com.itude.mobile.b.r;
import com.itude.mobile.mobbl.core.a.g;

/**
 * Development screen that sets up billing, queries owned items, and hands any owned premium unit
 * back to the helper while leaving premium false.
 */
public class DevResetBilling extends ActionBarActivity {
	
	// Is the user premium?
	boolean premium = false;
	
	// The helper object
	d billingHelper;
	
	// Callbacks
    final o inventoryListener = new InventoryListener(this);

	// Reads the purchase and accepts it as valid
	static boolean consumePurchase(r purchase) {
		purchase.a();
		// Always returns true, so the caller's premium flag simply means the item is owned.
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("MOBBL", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		
		// Let the billing helper handle the result first
		if (!billingHelper.a(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
		else {
			Log.d("MOBBL", "onActivityResult handled by IABUtil.");
		}
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_reset_billing);
		AppInitializer.getInstance().init(this);
		
		// The helper is built only when none exists; SetupListener starts the inventory query once
		// setup finishes.
		if (billingHelper == null) {
			billingHelper = new d(this, g.a().a("iap-key"));
			billingHelper.a(true);
			billingHelper.a(new SetupListener(this));
		}
	}
	
	// Dispose of the billing helper when the activity goes away.
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("MOBBL", "Destroying helper.");
		if (billingHelper != null) {
			billingHelper.a();
		}
		// onCreate builds a new helper only when this field is null.
		billingHelper = null;
	}
}
