// Stand-in for the MOBBL framework's progress indicator types (outside code that can't be had).
package com.itude.mobile.mobbl.core.controller.util.indicator;

public enum IndicatorType {
	/** A load the screen goes on with meanwhile: nothing is shown. */
	indeterminate,
	/** A load the screen waits for: a progress dialog is shown. */
	activity
}
