// Stand-in for the MOBBL framework's switch preference (outside code that can't be had): Android's
// SwitchPreference.
package com.itude.mobile.widget.sw;

import android.content.Context;
import android.util.AttributeSet;

@SuppressWarnings("deprecation")
// Only inflation from layouts and preferences xml makes one, through this constructor.
public class SwitchPreference extends android.preference.SwitchPreference {
	public SwitchPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
