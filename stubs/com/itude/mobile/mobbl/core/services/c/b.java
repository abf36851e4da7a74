// Stand-in for the MOBBL framework's document callback (outside code that can't be had).
package com.itude.mobile.mobbl.core.services.c;

import com.itude.mobile.mobbl.core.model.MBDocument;

/**
 * Receives the outcome of an asynchronous document load.
 */
public interface b {
	/** The loaded document (null when the data handler gave none). */
	void a(MBDocument document);

	/** The load failed. */
	void a(Exception exception);
}
