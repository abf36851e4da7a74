/*
 * Shows one POI passed in the parcelable extra "poiObj" and lets a premium user share it to
 * Facebook or Twitter. Without premium, either share button opens the not-premium dialog, which is
 * kept in dialog so that dismissDialog can close it. The billing helper is created in onCreate
 * with the "iap-key" value and POIInfoSetupListener, and it is released and set to null in
 * onDestroy.
 */
package com.cynoro.datp;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.dialog.Dialogs;
import com.cynoro.datp.model.POI;
import com.cynoro.datp.share.FacebookShare;
import com.cynoro.datp.share.TwitterShare;
import com.itude.mobile.mobbl.core.a.g;

public class POIInfo extends ActionBarActivity {

	TextView titleView;
	TextView addressView;
	TextView urlView;

	/**
	 * Read again from the intent on every onResume.
	 */
	POI poi;
	
	private AlertDialog dialog;
	
	/**
	 * Both share methods check this flag; while it is false, they only show the not-premium
	 * dialog.
	 */
	boolean isPremium = false;
    com.itude.mobile.b.d iabHelper;
    private final com.itude.mobile.b.m purchaseListener = new POIInfoPurchaseListener(this);
	final com.itude.mobile.b.o inventoryListener = new POIInfoInventoryListener(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.info_poi);

		this.titleView = (TextView) findViewById(R.id.poiTitle);
		this.addressView = (TextView) findViewById(R.id.address);
		this.urlView = (TextView) findViewById(R.id.url);
	
		AppInitializer.getInstance().init(this);

        if (this.iabHelper == null)
        {
            // Set up in app billing
            this.iabHelper = new com.itude.mobile.b.d(this, g.a().a("iap-key"));

    		// Development flag?
		    if (g.a().b("inDevelopment"))
		    {
		        // The development flag is applied only when "inDevelopment" is set in the
		        // configuration.
		        this.iabHelper.a(true);
		    }

            this.iabHelper.a(new POIInfoSetupListener(this));
        }		    
	}

	@Override
	public void onDestroy() 
    {
		super.onDestroy();

		Log.d("MOBBL", "Destroying helper.");

		if (this.iabHelper != null)
		{
			this.iabHelper.a();
		}
        
		this.iabHelper = null;
	}

	// Handle purchase of premium features
    // ==========================================================================================================================
	public void bePremiumUser(View v) {
		// Same product id and request code 10001 as in CynoroMap.
		iabHelper.a(this, "dap_premium_unit", 10001, purchaseListener, "");
	}
	
	
	@Override
	protected void onResume() {
		// The POI is read before the update runnable is posted, so the runnable sees the current
		// extra.
		this.poi = getIntent().getParcelableExtra("poiObj");
		
	    this.runOnUiThread(new POIInfoUpdateRunnable(this));

		super.onResume();
	}

	
    //=========================================================================================================================
    static boolean consumePurchase(com.itude.mobile.b.r purchase)
    {
    	purchase.a();
        return true;
    }	
	
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the iabUtil object for handling
		Log.d("MOBBL", "onActivityResult(" + requestCode
				+ "," + resultCode + "," + data);
 
		// Results the helper claims, when iabHelper.a(...) returns true, stop here; all others go
		// to super.
		if (!iabHelper.a(requestCode, resultCode, data)) {
			// Handle non-in-app-billing activity results for other purposes.
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d("MOBBL", "onActivityResult handled by IABUtil.");
		}
	}

	
	// ==========================================================================================================================
	public void shareToFacebook(View view) {
		if (isPremium) {
			// Facebook receives the category, title, address and location, while Twitter receives
			// the same fields without the location.
			FacebookShare.share(this, poi.getCategory(), poi.getTitle(),
					poi.getAddress(), poi.getLocation());
		} else {
			// Either share attempt without premium replaces the stored dialog reference with the
			// new dialog.
			dialog = Dialogs.showNotPremiumDialog(this, R.string.info_buy_toshare);
		}
	}

	// ==========================================================================================================================
	public void shareToTwitter(View view) {
		if (isPremium) {
			TwitterShare.share(this, poi.getCategory(), poi.getTitle(),
					poi.getAddress());
		} else {
			dialog = Dialogs.showNotPremiumDialog(this, R.string.info_buy_toshare);
		}
	}

	
	// =========================================================================================================
    protected final void dismissDialog()
    {
        if (this.dialog != null)
        {
            this.dialog.dismiss();
        }		
    }
}
