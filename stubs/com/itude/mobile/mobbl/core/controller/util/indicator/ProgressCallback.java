// Stand-in for the MOBBL framework's progress callback (outside code that can't be had).
package com.itude.mobile.mobbl.core.controller.util.indicator;

import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.c.b;

/**
 * Dismisses a progress indicator when the load ends, then hands the outcome on.
 */
public final class ProgressCallback implements b {
	private final b callback;
	private final ProgressIndicator progress;

	public ProgressCallback(b callback, ProgressIndicator progress) {
		this.callback = callback;
		this.progress = progress;
	}

	@Override
	public void a(MBDocument document) {
		progress.dismiss();
		callback.a(document);
	}

	@Override
	public void a(Exception exception) {
		progress.dismiss();
		callback.a(exception);
	}
}
