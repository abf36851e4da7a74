// Stand-in for the MOBBL framework's switch widget (outside code that can't be had): Android's Switch.
package com.itude.mobile.widget.sw;

import android.content.Context;
import android.util.AttributeSet;

public class Switch extends android.widget.Switch {
	public Switch(Context context) {
		super(context);
	}

	public Switch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Switch(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
