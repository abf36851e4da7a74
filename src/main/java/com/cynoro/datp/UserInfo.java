package com.cynoro.datp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.dialog.ServiceOperation;
import com.itude.mobile.mobbl.core.controller.util.indicator.IndicatorType;
import com.itude.mobile.mobbl.core.controller.util.indicator.ProgressCallback;
import com.itude.mobile.mobbl.core.controller.util.indicator.ProgressIndicator;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a.b.a;
import com.itude.mobile.mobbl.core.services.c.b;

public class UserInfo extends Activity implements b
{
	TextView nameView;
	TextView lastSeenView;
	LinearLayout passionsContainer;
	Button mailButton;

	// Listener for complete Inventory queries
	final com.itude.mobile.b.o inventoryListener = new UserInfoInventoryListener(this);

	// Listener for complete Purchases
	private final com.itude.mobile.b.m purchaseListener = new UserInfoPurchaseListener(this);

	// Boolean to see if the user is premium
	boolean premium = false;

	// The dialog for the view
	AlertDialog dialog;

	// Helper for InApp billing
	com.itude.mobile.b.d billingHelper;

	// Dismiss the dialog
	protected final void dismissDialog()
	{
		if (dialog != null)
			dialog.dismiss();
	}

	// What to do when the user has returned results
	public final void a(MBDocument result)
	{
		if (result != null)
		{
			runOnUiThread(new UserInfoPopulateRunnable(this, result));
		}
		else
		{
			// A user could not be found with this information
			runOnUiThread(new UserInfoErrorRunnable(this));
		}
	}

	public final void a(Exception exception)
	{
		runOnUiThread(new UserInfoErrorRunnable(this));
	}

	// Consumes a Purchase when a user has bought it
	static boolean consumePurchase(com.itude.mobile.b.r purchase)
	{
		purchase.a();
		return true;
	}

	// Function that would be executed when button is pressed
	public void bePremiumUser(View view)
	{
		billingHelper.a(this, "dap_premium_unit", 10001, purchaseListener, "");
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.d("MOBBL", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		// Pass on the activity result to the helper for handling
		if (!billingHelper.a(requestCode, resultCode, data))
		{
			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to in-app
			// billing...
			super.onActivityResult(requestCode, resultCode, data);
		}
		else
		{
			Log.d("MOBBL", "onActivityResult handled by IABUtil.");
		}
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Set the layout
		setContentView(R.layout.info_user);

		nameView = (TextView)findViewById(R.id.user);
		lastSeenView = (TextView)findViewById(R.id.lastSeen);
		passionsContainer = (LinearLayout)findViewById(R.id.containerPassions);
		mailButton = (Button)findViewById(R.id.mailUser);

		// Initialize MobBl
		AppInitializer.getInstance().init(this);

		// Get the caller for this activity
		ProgressIndicator progress = ProgressIndicator.show(this,
				IndicatorType.activity);

		// Set up the service request
		String userId = getIntent().getStringExtra("idUserToGetInfoAbout");
		// Initialize the callback
		ProgressCallback callback = new ProgressCallback(this, progress);

		// Set up the document
		MBDocument request = ServiceOperation.GET_USER_INFO.createRequest();

		// Add user ID
		a.a(userId, "idUserToGetInfoAbout", request);

		// Start the service
		com.itude.mobile.mobbl.core.services.a_2.a().a("GetUserInfo", request, callback);

	}

	/**
	 * Dispose the in-app billing helper
	 */
	public void onDestroy()
	{
		super.onDestroy();
		Log.d("MOBBL", "Destroying helper.");
		if (billingHelper != null)
		{
			billingHelper.a();
		}
		billingHelper = null;
	}
}
