/*
 * On each onResume the screen requests the shouts inside the bounding box taken from the intent
 * extras, converting every coordinate with Formats.toMicroDegrees. shoutIt posts the trimmed input
 * together with the device's last network location. Both answers arrive at a(MBDocument), which
 * tells them apart by the document's root name: a "Shout" root triggers a fresh list request and
 * re-enables the button, and any other root is read as a list of Shout elements. The ad banner is
 * created in onCreate and paused, resumed and destroyed along with the activity.
 */
package com.cynoro.datp;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.dialog.Dialogs;
import com.cynoro.datp.dialog.Formats;
import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.services.location.LocationTracker;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.itude.mobile.android.util.DeviceUtil;
import com.itude.mobile.mobbl.core.a.g;
import com.itude.mobile.mobbl.core.controller.util.indicator.IndicatorType;
import com.itude.mobile.mobbl.core.controller.util.indicator.ProgressCallback;
import com.itude.mobile.mobbl.core.controller.util.indicator.ProgressIndicator;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a.b.a;
import com.itude.mobile.mobbl.core.services.a_2;
import com.itude.mobile.mobbl.core.services.c.b;

import java.util.List;

/**
 * Lists the shouts in the map area that CynoroMap passes as four extras, and posts new shouts. This
 * screen is the callback for both of its requests.
 */
public class Shouts extends ActionBarActivity implements b {

	/**
	 * Holds the shout rows and is looked up inside shoutScroll.
	 */
	LinearLayout shoutContainer;
	Button shoutButton;

	private EditText shoutInput;
	private ScrollView shoutScroll;
	private LinearLayout adsContainer;
    private AdView adView;
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shouts);
       
		AppInitializer.getInstance().init(this);
		
		this.shoutScroll = (ScrollView)findViewById(R.id.shoutList);
		this.shoutContainer = (LinearLayout)this.shoutScroll.findViewById(R.id.containerShouts);
		this.shoutInput = (EditText)findViewById(R.id.edShout);
		this.shoutButton = (Button)findViewById(R.id.btnShout);
        this.adsContainer = (LinearLayout)findViewById(R.id.ads);
        this.adView = new AdView(this);
		this.adView.setAdUnitId(g.a().a("admob-key"));
		this.adView.setAdSize(DeviceUtil.isTablet() ? AdSize.b : AdSize.a);
		this.adsContainer.addView(this.adView);
		this.adView.a(new com.google.android.gms.ads.c().a());
	}
	

	@Override
	protected void onDestroy() {
		if (this.adView != null) {
			this.adView.a();
		}

		super.onDestroy();
	}

	
	@Override
	protected void onPause() {
		if (this.adView != null) {
			this.adView.b();
		}
		
		super.onPause();
	}	
	
    @Override
    protected void onResume() 
    {
    	if (this.adView != null) 
    	{
            this.adView.c();
		}
    	
    	// A list request runs on every resume, so the list reloads whenever the screen returns to
    	// the foreground.
    	this.requestShouts();
        super.onResume();
    }
    
    
    // =====================================================================================================================================
	public void shoutIt(View view) {
        // The input is trimmed, so whitespace-only text counts as empty and leads to
        // showEmptyShoutDialog.
        final String shout = this.shoutInput.getText().toString().trim();
        
        // Empty shouts are not sent
		if (shout.length() > 0)
		{
        	final ProgressIndicator progress = ProgressIndicator.show(this,
			IndicatorType.activity);

		    // The input is cleared and the button disabled before sending. a(MBDocument) and a(Exception)
		    // enable sending again.
		    this.shoutInput.setText("");
		    // The view is the clicked shout button, so disabling it blocks a second send while
		    // this one runs.
		    view.setEnabled(false);
		
			final Location currentLocation = LocationTracker.getLastNetworkLocation(this);

			// Without a network location fix, the indicator is closed, the button is enabled again
			// and a message dialog explains that no location is known.
			if (currentLocation != null) {
				final ProgressCallback callback = 
						new ProgressCallback(this, progress);

				final MBDocument shoutRequest = ServiceOperation.SHOUT.createRequest();

				// Longitude and latitude are added as micro-degree values under the keys
				// "longitude" and "latitude", next to the shout text.
				a.a(
					Formats.toMicroDegrees(currentLocation.getLongitude()), "longitude", shoutRequest);
				a.a(
					Formats.toMicroDegrees(currentLocation.getLatitude()), "latitude",
					shoutRequest);
				a.a(shout, "shout", shoutRequest);
				// The request is sent under the name "Shout", with this screen behind the
				// ProgressCallback.
				a_2.a().a("Shout", shoutRequest, callback);
			}
			else
			{
				progress.dismiss();
				view.setEnabled(true);
				Dialogs.showMessageDialog(this, "title_noShoutCurrentLocation", "msg_noShoutCurrentLocation");
			}
		}
		
		else
		{
			Dialogs.showEmptyShoutDialog(view.getContext());			
		}
	}


	private void requestShouts() {

		final ProgressIndicator progress = ProgressIndicator.show(this,
			IndicatorType.activity);

		Intent intent = getIntent();
		// A missing extra defaults to -1, so a launch without the four bounds still sends a
		// request with every bound derived from -1.
		double minLong = intent.getDoubleExtra("minLong", -1);
		double maxLong = intent.getDoubleExtra("maxLong", -1);
		double minLat = intent.getDoubleExtra("minLat", -1);
		double maxLat = intent.getDoubleExtra("maxLat", -1);
		ProgressCallback callback = new ProgressCallback(
			this, progress);

		// The request is built from GET_SHOUTS and sent under the name "GetShouts".
		MBDocument request = ServiceOperation.GET_SHOUTS.createRequest();

		a.a(Formats.toMicroDegrees(minLong), "minLong", request);
		a.a(Formats.toMicroDegrees(maxLong), "maxLong", request);
		a.a(Formats.toMicroDegrees(minLat), "minLat", request);
		a.a(Formats.toMicroDegrees(maxLat), "maxLat", request);
		a_2.a().a("GetShouts", request, callback);	
	}

	@Override
	public final void a(MBDocument doc) {
		String rootNodeName = doc.getName();

		// A "Shout" root answers a post: the list is requested again so that the new shout
		// appears.
		if ("Shout".equals(rootNodeName)) {
			requestShouts();
				    
			// Enable the shout button
			this.runOnUiThread(new ShoutsButtonEnableRunnable(this));
		} else {

			// A null or empty list leaves the rows already shown untouched; only a non-empty list
			// is handed to ShoutsListRunnable on the UI thread.
			List shouts = doc.i("Shout");
			if (shouts != null && shouts.size() > 0) {
			    this.runOnUiThread(new ShoutsListRunnable(this, shouts));
			}
		}
	}
	
	@Override
	public final void a(Exception e) {
		// enable the shout button
		this.runOnUiThread(new ShoutsSendEnableRunnable(this));
	}
}
