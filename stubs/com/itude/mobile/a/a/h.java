// Stand-in for a helper of the MOBBL framework (outside code that can't be had): the device.
package com.itude.mobile.a.a;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.itude.mobile.mobbl.core.MBApplicationCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

/**
 * The device: its description and an id of this installation (kept in the app's files).
 */
public final class h {
	private static final h instance = new h();
	private static final String PROCESS_ID = UUID.randomUUID().toString();

	private h() {
	}

	public static h a() {
		return instance;
	}

	/**
	 * @return maker, model and Android version of the device
	 */
	public String b() {
		return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")";
	}

	/**
	 * @return the id of this installation, made once and kept in the app's files
	 */
	public static synchronized String e() {
		Application application = MBApplicationCore.c();
		if (application == null) {
			return PROCESS_ID;
		}
		File file = new File(application.getFilesDir(), "device-id");
		try {
			if (file.exists()) {
				String id = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
				if (id.length() > 0) {
					return id;
				}
			}
			String id = UUID.randomUUID().toString();
			file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			try {
				out.write(id.getBytes(StandardCharsets.UTF_8));
			} finally {
				out.close();
			}
			return id;
		} catch (IOException e) {
			Log.w("MOBBL", "Cannot keep the device id", e);
			return PROCESS_ID;
		}
	}
}
