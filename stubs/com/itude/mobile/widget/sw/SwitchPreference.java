// Stand-in for the MOBBL framework's switch preference (outside code that can't be had): Android's
// SwitchPreference.
package com.itude.mobile.widget.sw;

import android.content.Context;
import android.util.AttributeSet;

@SuppressWarnings("deprecation")
public class SwitchPreference extends android.preference.SwitchPreference {
	public SwitchPreference(Context context) {
		super(context);
	}

	public SwitchPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
