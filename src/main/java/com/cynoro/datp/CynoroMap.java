/*
 * Shows POIs and other users near the device as map markers, with an ad banner, a premium purchase
 * entry point and refreshes of the nearby content. onCreate wires the views, the map and the ad;
 * the first onResume that finds Google Play Services available does the one-time map setup guarded
 * by mapSetupPending and creates the billing helper. Each later resume checks location sharing and
 * passions before posting a refresh. loadContent is serialised through requestInProgress and
 * requestPending, and k() calls it unless the map is being touched or skipRefresh is set. The
 * static helpers take the activity as a parameter and act on its map, markerItems and
 * lastShoutView.
 */
package com.cynoro.datp;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynoro.datp.dev.DevResetBilling;
import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.dialog.Dialogs;
import com.cynoro.datp.dialog.Formats;
import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.model.Announcement;
import com.cynoro.datp.model.Place;
import com.cynoro.datp.model.POI;
import com.cynoro.datp.model.UserProfile;
import com.cynoro.datp.register.SelectPassions;
import com.cynoro.datp.services.location.LocationTracker;
import com.cynoro.datp.services.user.NearMeService;
import com.cynoro.datp.services.user.UserCache;
import com.cynoro.datp.view.CynoroMapSupportMapFragment;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.itude.mobile.android.util.DeviceUtil;
import com.itude.mobile.mobbl.core.MBApplicationCore;
import com.itude.mobile.mobbl.core.a.g;
import com.itude.mobile.mobbl.core.controller.util.indicator.IndicatorType;
import com.itude.mobile.mobbl.core.controller.util.indicator.ProgressCallback;
import com.itude.mobile.mobbl.core.controller.util.indicator.ProgressIndicator;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a_2;
import com.itude.mobile.mobbl.core.services.c.b;
import com.itude.mobile.mobbl.core.services.c_2;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CynoroMap extends ActionBarActivity implements com.google.android.gms.maps.i, b {

	/**
	 * The GoogleMap taken from mapFragment; it is read in onCreate and read again during the first
	 * setup pass in onResume.
	 */
	GoogleMap map;
	/**
	 * Hidden whenever onResume finds that location sharing is off.
	 */
	TextView lastShoutView;
	private Button moreShoutsButton;
	/**
	 * Maps each Marker on the map to the POI or Place it was built from. It is cleared every time
	 * the map's markers are cleared, in onResume and in updateMarkers, so it never keeps entries
	 * for markers that are gone.
	 */
	final HashMap markerItems = new HashMap<>();
	
	/**
	 * Set by skipNextRefresh and reset by k(), so it suppresses exactly one refresh.
	 */
	boolean skipRefresh = false;	
	/**
	 * True from onCreate until the first onResume with Play Services available finishes setup, so
	 * the map listeners and the camera are configured only once per activity instance.
	 */
	private boolean mapSetupPending = false;
	 
	private CynoroMapSupportMapFragment mapFragment;
	
	/**
	 * showShouts opens the shouts list only when this is true; otherwise it shows the not-premium
	 * dialog.
	 */
	boolean premium = false;
	private LinearLayout adsContainer;
    private AdView adView;	

    /**
     * Created in onResume during the first setup pass, not in onCreate, then released and set to
     * null in onDestroy.
     */
    com.itude.mobile.b.d iabHelper;
    private final com.itude.mobile.b.m purchaseListener = new CynoroMapPurchaseListener(this);
	
	/**
	 * Remembered so that dismissDialog can close the not-premium dialog opened by showShouts.
	 */
	private AlertDialog purchaseDialog;
	final com.itude.mobile.b.o inventoryListener = new CynoroMapInventoryListener(this);
    
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// loadContent() reads both flags, so they are created before anything can call it.
		this.requestInProgress = new AtomicBoolean(false);
		this.requestPending = new AtomicBoolean(false);
				
		// Map setup is deferred to onResume, where Play Services availability is checked first.
		mapSetupPending = true;
		// Window features for the progress indicators shown during requests
		supportRequestWindowFeature(Window.FEATURE_PROGRESS);
		supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		
		setContentView(R.layout.map);

		AppInitializer.getInstance().init(this);
		
		this.mapFragment = (CynoroMapSupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);
		this.lastShoutView = (TextView)findViewById(R.id.tvLastShoutMessage);
		this.moreShoutsButton = (Button)findViewById(R.id.btnMoreShouts);

		// The map is read here once and read again in onResume before it is configured.
		this.map = this.mapFragment.b();

        adsContainer = (LinearLayout)findViewById(R.id.ads);
        this.adView = new AdView(this);
		// The ad unit id comes from the configuration key "admob-key", and the banner size depends
		// on whether the device is a tablet.
		this.adView.setAdUnitId(g.a().a("admob-key"));
		this.adView.setAdSize(DeviceUtil.isTablet() ? AdSize.b : AdSize.a);
		this.adsContainer.addView(this.adView);
		this.adView.a(new com.google.android.gms.ads.c().a());
	}
	
 
	/**
	 * requestInProgress is true while a loadContent request runs; requestPending records that
	 * another call arrived during that request.
	 */
	AtomicBoolean requestInProgress;
	AtomicBoolean requestPending;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_activity, menu);
			
		// Dynamic Development menu
		if (g.a().b("inDevelopment"))
		{
		    // Item id 0x18 (24) matches the case in onOptionsItemSelected that opens
		    // DevResetBilling, and the item exists only when the "inDevelopment" flag is set.
		    menu.add(Menu.NONE, 0x18, Menu.NONE, "Reset billing");
		}


		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			case R.id.menu_settings:
				startActivity(new Intent(getBaseContext(), Settings.class));
				break;
			case R.id.menu_passions:
			    Intent intent = new Intent(getBaseContext(), SelectPassions.class);
			    intent.putExtra("duringRegistration", false);
				startActivity(intent);
			    break;
			case R.id.menu_refresh:
			    // Refresh goes through loadContent, so it respects the in-progress check and the
			    // location-sharing check.
			    loadContent();
				break;
			case 0x18:
	            startActivity(new Intent(getBaseContext(), DevResetBilling.class));
			    break;
		}
				
		// Every branch ends here, unknown ids included, so any menu selection is reported as
		// handled.
		return true;
	}


	@Override
    public void onBackPressed() {

	    // Back never calls super; the activity closes only through the dialog's positive button.
	    String dialogClose = getString(R.string.closeAppMessage);
	    String answerPos = getString(R.string.closeAppPositiveButton);
	    String answerNegative = getString(R.string.closeAppNegativeButton);

	       new AlertDialog.Builder(this).setMessage(dialogClose)
	                .setPositiveButton(answerPos, new FinishActivityClickListener(this, this)).setNegativeButton(answerNegative,new DismissClickListener(this)).show();
	      
	}
		
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		Log.d("MOBBL", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		// When iabHelper.a(...) returns true the result stops here; any other result goes to the
		// default handling in super.
		if (!iabHelper.a(requestCode, resultCode, data)) {
			// Handle non-in-app-billing activity results for other purposes.
			super.onActivityResult(requestCode, resultCode, data);
		}
		else
		{			
	        Log.d("MOBBL", "onActivityResult handled by IABUtil.");
		}
	}	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	
	@Override
	protected void onResume() 
	{
	    super.onResume();

		if (this.adView != null) 
		{
		    this.adView.c();
		}

		// A result of 0 means Play Services is available. For any other value onResume does
		// nothing beyond resuming the ad, so no map setup, tracking or refresh takes place.
		final int gpsResult = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.getApplicationContext());

		// Check whether Google Play Services is installed
		if (gpsResult == 0)
		{
            // Running initial setup
            if (this.mapSetupPending)
            {
        		// The more-shouts button becomes clickable only once the map is set up.
        		this.moreShoutsButton.setClickable(true);
        		
        		this.map = this.mapFragment.b();
                this.map.a(new MarkerInfoAdapter(this));
                this.map.a(new MarkerClickListener(this));
    			this.map.setMapType(1);
    			final UiSettings settings = this.map.c();
    			settings.c(false);
    			settings.b(true);
    			settings.a(false);
    			this.map.a(true);
				
				this.map.a(this);
                      	
    			// With a last network fix the camera centres on it at zoom 15 with no tilt or
    			// bearing; without a fix the camera keeps its default position.
    			final Location lastLocation = LocationTracker.getLastNetworkLocation(this);
    			final LatLng currentPosition = (lastLocation != null) ? new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()) : null;

    			if (currentPosition != null)
    			{					
		        	CameraPosition newCameraPosition = new CameraPosition(currentPosition, 15, 0, 0);
		        	this.map.a(CameraUpdateFactory.newCameraPosition(newCameraPosition));        			
    			}
    			 			
    			this.map.a(new MyLocationClickListener(this));
    			
    			// Clearing the flag here makes later resumes skip straight to the sharing and
    			// passions checks below.
    			this.mapSetupPending = false;

    			// The billing helper is built once with the "iap-key" configuration value, with
    			// the development flag applied when "inDevelopment" is set.
    			if (this.iabHelper == null)
    			{
        		    this.iabHelper = new com.itude.mobile.b.d(this, g.a().a("iap-key"));

        		    if (g.a().b("inDevelopment"))
        		    {
        		        this.iabHelper.a(true);
        		    }
        		    
                    this.iabHelper.a(new CynoroMapSetupListener(this));    			    
    			}
            }
                	
            // Without location sharing the map is emptied
            if (!UserProfile.getInstance().isSharingLocation())
            {
                // Markers and markerItems are cleared together, so marker lookups never find stale
                // entries.
                this.map.b();
                this.markerItems.clear();
                
        		this.lastShoutView.setVisibility(View.GONE);
            }
            
            else
            {
            	// If the network location provider is off, the user gets the share-location
            	// dialog. Otherwise tracking starts only when it is not already running, so
            	// repeated resumes do not restart it.
            	if (!LocationTracker.getInstance().isNetworkEnabled())
            	{
            		Dialogs.showShareLocationDialog(this);            		
            	}
            	else
            	{
            	    if (!LocationTracker.getInstance().isTracking())
            	    {
            		    LocationTracker.getInstance().startTracking(MBApplicationCore.c().getApplicationContext());
            	    }
            	}
            }
            
        	// Without passions the user gets the add-passions dialog and no refresh runs; with
        	// passions a refresh is posted to the UI thread.
        	if (!UserProfile.getInstance().hasPassions())
        	{
        		Dialogs.showAddPassionsDialog(this);
        	}
        	else
        	{
                this.runOnUiThread(new CynoroMapRefreshRunnable(this));        		
        	}
		}    
	}
	
	// Requests the content near the user; a request made during a running one is scheduled after it
    final void loadContent()
    {
    	// Nothing is requested while location sharing is off.
    	if (UserProfile.getInstance().isSharingLocation())
    	{
	    	if (this.requestInProgress.get())
	    	{
	    		// Any number of calls during one running request leave a single pending request.
	    		// For example, three refreshes during one request give requestPending = true once,
	    		// and compareAndSet simply fails on the second and third call.
	    		this.requestPending.compareAndSet(false, true);
	    		Log.d("DAP", "Already performing a request. New request is scheduled to start after current one finishes.");
	    	}
	    	else
	    	{
	    		// The flag is set before the work is posted, so a call arriving in the meantime
	    		// takes the pending branch.
	    		this.requestInProgress.set(true);
	    		Log.d("DAP", "Performing a request");
	    		ProgressIndicator progress = ProgressIndicator.show(this, IndicatorType.indeterminate);
			    CynoroMapQueryCallback callback = new CynoroMapQueryCallback(this);
			    // The indicator and the CynoroMapQueryCallback are handed to the runnable, which
			    // runs on the UI thread.
			    this.runOnUiThread(new CynoroMapLoadRunnable(this, callback, progress));
	    	}
    	}
    }
    
	
	// On touch buttons -----------------------------------------------------------------------------------------------------------------
	public void showShouts(View view) {
		// There are three outcomes: the shouts list for a premium user who shares location, the
		// not-premium dialog for a non-premium user who shares location, and the more-shouts
		// dialog when location sharing is off.
		if (UserProfile.getInstance().isSharingLocation()) {
			if (premium) {				
				final ProgressIndicator progress = ProgressIndicator.show(
						this, IndicatorType.indeterminate);
	
				// The bounds of the visible map region are read through LocationTracker; the same
				// four values are sent to NearMeService and, below, to Shouts.
				double minLong = LocationTracker.getVisibleLeft(map);
				double maxLong = LocationTracker.getVisibleRight(map);
				double minLat = LocationTracker.getVisibleBottom(map);
				double maxLat = LocationTracker.getVisibleTop(map);

				final ProgressCallback callback = new ProgressCallback(
						this, progress);
	
				// The callback wraps this activity, whose a(MBDocument) and a(Exception) are
				// empty, so the result of this request does not change this screen.
				NearMeService.loadContentNearMe(minLong, maxLong, minLat, maxLat,
						callback);
	
				Intent shoutsIntent = new Intent(this, Shouts.class);
				// The extras minLong, maxLong, minLat and maxLat are the keys that
				// Shouts.requestShouts reads.
				shoutsIntent.putExtra("minLong", LocationTracker.getVisibleLeft(map));
				shoutsIntent.putExtra("maxLong", LocationTracker.getVisibleRight(map));
				shoutsIntent.putExtra("minLat", LocationTracker.getVisibleBottom(map));
				shoutsIntent.putExtra("maxLat", LocationTracker.getVisibleTop(map));
				startActivity(shoutsIntent);
	
			} else {
				purchaseDialog = Dialogs.showNotPremiumDialog(this, R.string.info_buy_toshout);
			}
		} else {
			Dialogs.showMoreShoutsDialog(this);
		}
	}
   
	AlertDialog messageDialog;
	
	protected final void dismissDialog()
	{
        // The method does nothing if no not-premium dialog was shown. The reference is kept after
        // dismissal.
        if (this.purchaseDialog != null)
        {
            this.purchaseDialog.dismiss();
        }		
	}
				
	// Handle purchase of premium features
	// ============================================================================================================================================
    public void bePremiumUser(View v)
    {
    	// The purchase uses product id "dap_premium_unit" and request code 10001, and reports
    	// through purchaseListener.
    	iabHelper.a(this, "dap_premium_unit", 10001, purchaseListener, "");
    }
	
	
	// =========================================================================================================
	// Callback functions
    // =========================================================================================================
	@Override
	public final void a(Exception e) {
		// *** Errors are ignored ***
	}

	/**
	 * Requests that use this activity as their callback, such as the one in showShouts, end in
	 * these empty methods.
	 */
	@Override
	public final void a(MBDocument doc) {
		// *** Do nothing with the MBDocument ***
	}
	
	
    /**
     * Reads the purchase and accepts it as valid; always returns true.
     */
    static boolean consumePurchase(com.itude.mobile.b.r purchase)
    {
    	purchase.a();
        return true;
    }
	
	
    // =====================================================================================================================================
	// Get the latest notification
	protected final void fetchNotification()
	{
        final ProgressIndicator progress = ProgressIndicator.show(this, IndicatorType.indeterminate);
        // VersionCheckCallback gets the result through the ProgressCallback wrapper, which also
        // receives the progress indicator shown just above.
        final VersionCheckCallback callback = new VersionCheckCallback(this);
        final ProgressCallback wrapper = new ProgressCallback(callback, progress);
		        
		final MBDocument request = ServiceOperation.GET_NOTIFICATION.createRequest();
		// The request comes from ServiceOperation.GET_NOTIFICATION and is sent under the name
		// "GetNotification".
		a_2.a().a("GetNotification", request, wrapper);
	}
	
	
	@Override
    public void onDestroy() 
	{
		if (this.adView != null) 
		{
            // The ad's child views are removed before the ad is torn down. The billing helper is
            // then released and set to null, all before super.onDestroy.
            this.adView.removeAllViews();
			this.adView.a();
		}
		
		if (this.iabHelper != null)
		{
			this.iabHelper.a();			
		}

		this.iabHelper = null;
		
		super.onDestroy();
    }	
	
	
	@Override
	protected void onPause() 
	{
		if (this.adView != null) 
		{
			// The ad is paused before super.onPause, while onResume resumes it after
			// super.onResume.
			this.adView.b();
		}
		
		super.onPause();
	}
	
	
	@Override
	public final void k() 
	{
		// No refresh runs when mapFragment.isTouching() is true or a skip was requested. The flag is reset
		// either way, so a skip covers one call only.
		if (!this.mapFragment.isTouching() && !this.skipRefresh)
		{
		    this.loadContent();					
		}
		
		this.skipRefresh = false;
	}	
	
	
	// Shows the received document on the UI thread
	static void showDocument(CynoroMap activity, MBDocument document)
	{
		activity.runOnUiThread(new CynoroMapDocumentRunnable(activity, document));
	}
	
	
	static boolean skipNextRefresh(CynoroMap activity, boolean skip)
	{
		// Sets the flag so the next k() call skips its refresh, and always returns true.
		activity.skipRefresh = true;
		return true;
	}
	
	
	// Replaces the markers with the cached POIs and users
	static void updateMarkers(CynoroMap activity)
	{
		if (activity.map != null)
		{
			activity.map.b();
			activity.markerItems.clear();
		}
		
		// Each cached POI and each cached user Place gets its own marker, with the ic_poi or
		// ic_user icon. The marker is the key in markerItems, so a lookup by marker returns the
		// model object.
		for (POI poi : (List<POI>) UserCache.getInstance().getPois())
		{
			Marker marker = activity.map.addMarker(new MarkerOptions().position(poi.getLocation()).a(poi.getCategory()).b(poi.getAddress())
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_poi)));
			activity.markerItems.put(marker, poi);
		}
		
		for (Place place : (List<Place>) UserCache.getInstance().getUsers())
		{
			Marker marker = activity.map.addMarker(new MarkerOptions().position(place.getLocation()).a(place.getDescription())
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user)));
			activity.markerItems.put(marker, place);
		}
	}
	
	
	static void showLastShout(CynoroMap activity)
	{
		// The shout is read from UserCache on the calling thread and shown on the UI thread by
		// CynoroMapInfoRunnable.
		Announcement lastShout = UserCache.getInstance().getShout();
		activity.runOnUiThread(new CynoroMapInfoRunnable(activity, lastShout));
	}
	
	
    // ============================================================================================================================================
    // ============================================================================================================================================
    public static View poiInfoWindow(CynoroMap activity, POI poi)
    {
        // The view is inflated with a null parent. The title field shows the POI category, and the
        // field with id address shows the POI title.
        View view = activity.getLayoutInflater().inflate(R.layout.infowindow_poi, null);

        TextView  title = (TextView)view.findViewById(R.id.title);
        title.setText(poi.getCategory());

        TextView  address = (TextView)view.findViewById(R.id.address);
        address.setText(poi.getTitle());

        return view;
	}

    
    // ============================================================================================================================================
    public static View placeInfoWindow(CynoroMap activity, Place place)
    {
        // The description becomes the title of the user's info window.
        View view = activity.getLayoutInflater().inflate(R.layout.infowindow_user, null);

        TextView  tvTitle = (TextView)view.findViewById(R.id.title);
        tvTitle.setText(place.getDescription());

        TextView  tvLastSeen = (TextView)view.findViewById(R.id.lastSeen);
        // Only the label is localized; the formatted time is appended.
        String txtLastSeen = c_2.a().b("Last seen at: ") + Formats.formatTime(place.getDetails());
        tvLastSeen.setText(txtLastSeen);

        return view;
	}
}
