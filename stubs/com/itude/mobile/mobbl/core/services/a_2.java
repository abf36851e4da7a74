// Stand-in for the MOBBL framework's data manager (outside code that can't be had).
package com.itude.mobile.mobbl.core.services;

import android.util.Log;

import com.itude.mobile.mobbl.core.MBApplicationCore;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.model.MBDocumentCodec;
import com.itude.mobile.mobbl.core.services.c.b;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Gives documents by name, as their definition (services.d.b) says: "file" documents are stored as
 * XML in the app's files dir (documents/NAME.xml), "memory" documents are new ones from their
 * definition, and any other data manager name is a registered data handler that loads the document.
 */
public final class a_2 {
	private static final String FILE = "file";
	private static a_2 instance;

	// Registered once per process (like the configuration), so a new instance knows them too.
	private static final Map<String, com.itude.mobile.mobbl.core.services.a.a.d> handlers =
			new HashMap<String, com.itude.mobile.mobbl.core.services.a.a.d>();
	private final ExecutorService background = Executors.newCachedThreadPool(runnable -> {
		Thread thread = new Thread(runnable, "mobbl-load");
		thread.setDaemon(true);
		return thread;
	});

	private a_2() {
	}

	public static synchronized a_2 a() {
		if (instance == null) {
			instance = new a_2();
		}
		return instance;
	}

	/**
	 * The stored document of that name, or a new one made from its definition.
	 */
	public synchronized MBDocument a(String name) {
		File file = file(name, manager(name));
		try {
			if (file != null && file.exists()) {
				try (InputStream in = new FileInputStream(file)) {
					return MBDocumentCodec.fromXml(in);
				}
			}
			return MBDocumentCodec.fromXml(new ByteArrayInputStream(d.templates.get(name).getBytes(StandardCharsets.UTF_8)));
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + name, e);
		}
	}

	/**
	 * Stores a "file" document in the app's files.
	 */
	public synchronized void a(MBDocument document) {
		File file = file(document.getName(), manager(document.getName()));
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(MBDocumentCodec.toXml(document).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new com.itude.mobile.mobbl.core.services.a.a.a.a("Cannot store " + document.getName(), e);
		}
	}

	/**
	 * Loads the document now through its data handler, with args as the request.
	 */
	public MBDocument a(String name, MBDocument args) {
		String manager = manager(name);
		com.itude.mobile.mobbl.core.services.a.a.d handler;
		synchronized (handlers) {
			handler = handlers.get(manager);
		}
		if (handler == null) {
			throw new com.itude.mobile.mobbl.core.services.a.a.a.a("No data handler '" + manager + "' registered for " + name);
		}
		return handler.b(name, args);
	}

	/**
	 * Loads the document on a background thread and gives the outcome to the callback; a handler
	 * that gives no document (the app's handler gives null for its errors) is a failure.
	 */
	public void a(final String name, final MBDocument args, final b callback) {
		background.execute(() -> {
			MBDocument result;
			try {
				result = a(name, args);
				if (result == null) {
					throw new com.itude.mobile.mobbl.core.services.a.a.a.a("No document loaded for " + name);
				}
			} catch (Exception e) {
				Log.w("MOBBL", "Loading " + name + " failed", e);
				deliver(callback, null, e);
				return;
			}
			deliver(callback, result, null);
		});
	}

	/**
	 * As a(name, args, callback); format names the answer's format, which the handler knows.
	 */
	public void a(String name, MBDocument args, b callback, String format) {
		a(name, args, callback);
	}

	/**
	 * Registers a data handler under the name that document definitions use as dataManager.
	 */
	public void a(com.itude.mobile.mobbl.core.services.a.a.d handler, String name) {
		synchronized (handlers) {
			handlers.put(name, handler);
		}
	}

	private static void deliver(b callback, MBDocument result, Exception error) {
		if (error != null) {
			callback.a(error);
		} else {
			callback.a(result);
		}
	}

	/** The data manager of a defined document. */
	private static String manager(String name) {
		String manager = name == null ? null : d.managers.get(name);
		if (manager == null) {
			throw new com.itude.mobile.mobbl.core.services.a.a.a.a("No document definition for " + name);
		}
		return manager;
	}

	/** The file of a "file" document, or null for other documents. */
	private static File file(String name, String manager) {
		if (!FILE.equals(manager)) {
			return null;
		}
		return new File(new File(MBApplicationCore.c().getFilesDir(), "documents"), name + ".xml");
	}
}
