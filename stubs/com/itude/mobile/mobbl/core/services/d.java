// Stand-in for the MOBBL framework's configuration reader (outside code that can't be had).
package com.itude.mobile.mobbl.core.services;

import com.itude.mobile.mobbl.core.MBApplicationCore;
import com.itude.mobile.mobbl.core.model.MBDocumentCodec;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads the app's configuration from its assets:
 * <ul>
 * <li>b: the document definitions of config_phone.xml,
 * {@code <Document name="..." dataManager="memory|file|<registered handler>">} whose child elements
 * are the content of a new document of that name;</li>
 * <li>c: its properties, {@code <Property name="..." value="..."/>};</li>
 * <li>d: the endpoints of endpoints.xml, {@code <EndPoint documentName="..." endPoint="..."/>}.</li>
 * </ul>
 */
public final class d {
	/** Document name -> its data manager. */
	static final Map<String, String> managers = new ConcurrentHashMap<String, String>();
	/** Document name -> a new document of that name, as XML (no DOM is kept: it is not thread safe). */
	static final Map<String, String> templates = new ConcurrentHashMap<String, String>();
	private static final Map<String, String> properties = new ConcurrentHashMap<String, String>();
	private static final Map<String, String> endpoints = new ConcurrentHashMap<String, String>();

	private d() {
	}

	/** Reads the document definitions. */
	public static void b(String path) {
		NodeList list = read(path).getElementsByTagName("Document");
		for (int n = 0; n < list.getLength(); n++) {
			Element definition = (Element) list.item(n);
			String name = definition.getAttribute("name");
			templates.put(name, MBDocumentCodec.toXml(MBDocumentCodec.create(name, definition)));
			managers.put(name, definition.getAttribute("dataManager"));
		}
	}

	/** Reads the properties. */
	public static void c(String path) {
		NodeList list = read(path).getElementsByTagName("Property");
		for (int n = 0; n < list.getLength(); n++) {
			Element property = (Element) list.item(n);
			properties.put(property.getAttribute("name"), property.getAttribute("value"));
		}
	}

	/** Reads the endpoints. */
	public static void d(String path) {
		NodeList list = read(path).getElementsByTagName("EndPoint");
		for (int n = 0; n < list.getLength(); n++) {
			Element endpoint = (Element) list.item(n);
			endpoints.put(endpoint.getAttribute("documentName"), endpoint.getAttribute("endPoint"));
		}
	}

	/** Internal (properties stand-in): the value of a property, or null. */
	public static String property(String key) {
		return key == null ? null : properties.get(key);
	}

	/** Internal (REST data handler): the endpoint of a document, or null. */
	public static String endpoint(String documentName) {
		return documentName == null ? null : endpoints.get(documentName);
	}

	private static org.w3c.dom.Document read(String path) {
		try (InputStream in = MBApplicationCore.c().getAssets().open(path)) {
			return MBDocumentCodec.parseXml(in);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read the configuration " + path, e);
		}
	}
}
