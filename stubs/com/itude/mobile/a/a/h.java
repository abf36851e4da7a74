// Stand-in for a helper of the MOBBL framework (outside code that can't be had): the device.
package com.itude.mobile.a.a;

import android.os.Build;

import com.itude.mobile.mobbl.core.MBApplicationCore;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

/**
 * The device: its description and an id of this installation (kept in the app's files).
 */
public final class h {
	private static final h instance = new h();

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
		File file = new File(MBApplicationCore.c().getFilesDir(), "device-id");
		try {
			if (file.exists()) {
				return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			}
			String id = UUID.randomUUID().toString();
			Files.write(file.toPath(), id.getBytes(StandardCharsets.UTF_8));
			return id;
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot keep the device id", e);
		}
	}
}
