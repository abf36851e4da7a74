// Stand-in for the MOBBL framework's switch widget (outside code that can't be had): Android's Switch.
package com.itude.mobile.widget.sw;

import android.content.Context;
import android.util.AttributeSet;

// Only inflation from layouts and preferences xml makes one, through this constructor.
public class Switch extends android.widget.Switch {
	public Switch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
