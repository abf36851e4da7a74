// Stand-in for the MOBBL framework's REST JSON data handler (outside code that can't be had).
package com.itude.mobile.mobbl.core.services.a.a;

import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.model.MBDocumentCodec;
import com.itude.mobile.mobbl.core.services.a.a.a.a;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Loads a document from its endpoint (endpoints.xml, services.d.d): POSTs the request document as
 * JSON and turns the JSON answer into a document of the requested name. An HTTP status of 400 or
 * more, or a failed connection, throws the load exception.
 */
public class d {
	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 30000;

	/**
	 * Sets the format of requests and answers: JSON is the one this handler speaks.
	 */
	public void c(String documentFormat) {
	}

	/**
	 * The address that the request for a document goes to; subclasses may change it.
	 */
	protected String a(String address, MBDocument request) {
		return address;
	}

	/**
	 * Loads the document name, sending request.
	 */
	public MBDocument b(String name, MBDocument request) {
		String address = a(com.itude.mobile.mobbl.core.services.d.endpoint(name), request);
		byte[] body = MBDocumentCodec.toJson(request).getBytes(StandardCharsets.UTF_8);
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			connection.setRequestProperty("Accept", "application/json");
			connection.setFixedLengthStreamingMode(body.length);
			OutputStream out = connection.getOutputStream();
			try {
				out.write(body);
			} finally {
				out.close();
			}
			int status = connection.getResponseCode();
			if (status >= 400) {
				throw new a("Loading " + name + " from " + address + " failed: HTTP " + status + " "
						+ read(connection.getErrorStream()));
			}
			return MBDocumentCodec.fromJson(name, read(connection.getInputStream()), request);
		} catch (IOException e) {
			throw new a("Loading " + name + " from " + address + " failed: " + e, e);
		} catch (JSONException e) {
			throw new a("The answer for " + name + " from " + address + " is no JSON object: " + e.getMessage(), e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static String read(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int count; (count = in.read(buffer)) != -1;) {
				bytes.write(buffer, 0, count);
			}
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}
}
