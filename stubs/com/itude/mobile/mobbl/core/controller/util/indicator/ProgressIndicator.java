// Stand-in for the MOBBL framework's progress indicator (outside code that can't be had).
package com.itude.mobile.mobbl.core.controller.util.indicator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Shows that a load is running (IndicatorType.activity: a progress dialog) until dismiss(). Both
 * may be called from any thread; the dialog is handled on the main thread.
 */
public final class ProgressIndicator {
	private final Context context;
	private final IndicatorType type;
	// Used on the main thread only.
	private ProgressDialog dialog;
	private boolean dismissed;

	private ProgressIndicator(Context context, IndicatorType type) {
		this.context = context;
		this.type = type;
	}

	public static ProgressIndicator show(Context context, IndicatorType type) {
		final ProgressIndicator indicator = new ProgressIndicator(context, type);
		onMainThread(indicator::open);
		return indicator;
	}

	public void dismiss() {
		onMainThread(this::close);
	}

	private void open() {
		if (dismissed || type != IndicatorType.activity || !(context instanceof Activity)
				|| ((Activity) context).isFinishing()) {
			return;
		}
		dialog = new ProgressDialog(context);
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}

	private void close() {
		dismissed = true;
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	private static void onMainThread(Runnable action) {
		Looper main = Looper.getMainLooper();
		if (Looper.myLooper() == main) {
			action.run();
		} else {
			new Handler(main).post(action);
		}
	}
}
