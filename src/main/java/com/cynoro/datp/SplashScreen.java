package com.cynoro.datp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.model.UserProfile;
import com.cynoro.datp.register.RegisterUser;
import com.cynoro.datp.register.SelectPassions;
import com.itude.mobile.android.util.StringUtil;
import com.itude.mobile.mobbl.core.MBSplashScreen;
import com.itude.mobile.mobbl.core.config.DisplayConstants;
import com.itude.mobile.mobbl.core.services.ResourceService;

/**
 * Splash screen of the app.
 */
public class SplashScreen extends MBSplashScreen {

	/**
	 * Opens the first screen that fits the state of the user.
	 */
	@Override
	protected final void startApplication() {
		
		// Initialize the app
		AppInitializer.getInstance().init(this);
		
		// Check user status
		if (StringUtil.isBlank(UserProfile.getInstance().getUserId())) {
			// New user
			startActivity(new Intent(getBaseContext(), RegisterUser.class));
		}
		else if (!UserProfile.getInstance().hasPassions()) {
			// Newly registered user
			startActivity(new Intent(getBaseContext(), SelectPassions.class));
		} else {
			// Existing user
			startActivity(new Intent(getBaseContext(), CynoroMap.class));
		}	
	}
	
	/**
	 * Let the splash screen draw itself. 
	 * The background is white. 
	 */
	@Override
	protected final void showSplashScreen() {
		// Create ViewGroup
        RelativeLayout layout = new RelativeLayout(this);
        // FILL_PARENT on both axes, so the white background covers the whole screen.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundColor(Color.WHITE);

        // Add splash screen image        
        Drawable image = ResourceService.getInstance().getImage("splashscreen");
        // Without a "splashscreen" image, only the white background is shown.
        if (image != null) {
            ImageView imageView = new ImageView(this.getApplicationContext());
            // Wrap-content and centred, with DisplayConstants.margin on the left and right so a
            // wide image keeps clear of the edges.
            RelativeLayout.LayoutParams imgViewParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            imgViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            imgViewParams.setMargins(DisplayConstants.margin, 0, DisplayConstants.margin, 0);
            imageView.setLayoutParams(imgViewParams);
            imageView.setImageDrawable(image);
            layout.addView(imageView);
        }
        this.setContentView(layout);		
	}
	
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only defers to MBSplashScreen; the screen is drawn in showSplashScreen.
		super.onCreate(savedInstanceState);
	}
}
