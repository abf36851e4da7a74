// Part of the stand-in for the MOBBL framework (outside code that can't be had): turns documents
// into XML (for storage) and JSON (the wire format, see the backend stand-in) and back. Used only by
// the stand-in itself (data manager, REST data handler, config reader).
package com.itude.mobile.mobbl.core.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public final class MBDocumentCodec {

	private MBDocumentCodec() {
	}

	/**
	 * A new document whose content is a copy of the child elements of template (may be null).
	 */
	public static MBDocument create(String name, Element template) {
		MBDocument document = new MBDocument(name);
		if (template != null) {
			copyChildren(template, document);
		}
		return document;
	}

	/** A stored document: the root element is the document. */
	public static String toXml(MBDocument document) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		writeXml(document, xml);
		return xml.append('\n').toString();
	}

	/** Reads what toXml wrote. */
	public static MBDocument fromXml(InputStream in) throws IOException {
		Element root = parseXml(in).getDocumentElement();
		MBDocument document = new MBDocument(root.getTagName());
		copyAttributes(root, document);
		copyChildren(root, document);
		return document;
	}

	/** Parses an XML stream into a DOM document. */
	public static org.w3c.dom.Document parseXml(InputStream in) throws IOException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("Bad XML: " + e.getMessage(), e);
		}
	}

	/**
	 * The document as a JSON object: attributes are string properties, the child elements of one
	 * name an array of objects under that name.
	 */
	public static String toJson(MBDocument document) {
		try {
			return toJsonObject(document).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A document named name from a JSON answer: at the top level a primitive value under key k
	 * becomes a child element k with that text, an object or array of objects child elements k;
	 * inside an object a primitive becomes an attribute, an object or array child elements.
	 */
	public static MBDocument fromJson(String name, String json, MBDocument request) throws JSONException {
		MBDocument document = new MBDocument(name);
		document.request = request;
		if (json != null && json.trim().length() > 0) {
			JSONObject top = (JSONObject) new JSONTokener(json).nextValue();
			for (Iterator<String> keys = top.keys(); keys.hasNext();) {
				String key = keys.next();
				Object value = top.get(key);
				if (value instanceof JSONObject || value instanceof JSONArray) {
					addChildren(document, key, value);
				} else if (value != JSONObject.NULL) {
					document.add(key).text = String.valueOf(value);
				}
			}
		}
		return document;
	}

	private static void fill(MBElement element, JSONObject object) throws JSONException {
		for (Iterator<String> keys = object.keys(); keys.hasNext();) {
			String key = keys.next();
			Object value = object.get(key);
			if (value instanceof JSONObject || value instanceof JSONArray) {
				addChildren(element, key, value);
			} else if (value != JSONObject.NULL) {
				element.set(key, String.valueOf(value));
			}
		}
	}

	private static void addChildren(MBElement parent, String key, Object value) throws JSONException {
		if (value instanceof JSONObject) {
			fill(parent.add(key), (JSONObject) value);
			return;
		}
		JSONArray array = (JSONArray) value;
		for (int n = 0; n < array.length(); n++) {
			Object item = array.get(n);
			if (item instanceof JSONObject) {
				fill(parent.add(key), (JSONObject) item);
			} else if (item != JSONObject.NULL) {
				parent.add(key).text = String.valueOf(item);
			}
		}
	}

	private static JSONObject toJsonObject(MBElement element) throws JSONException {
		JSONObject object = new JSONObject();
		for (Map.Entry<String, String> attribute : element.attributes.entrySet()) {
			object.put(attribute.getKey(), attribute.getValue());
		}
		Map<String, JSONArray> groups = new LinkedHashMap<String, JSONArray>();
		for (MBElement child : element.children) {
			JSONArray group = groups.get(child.name);
			if (group == null) {
				group = new JSONArray();
				groups.put(child.name, group);
			}
			group.put(toJsonObject(child));
		}
		for (Map.Entry<String, JSONArray> group : groups.entrySet()) {
			object.put(group.getKey(), group.getValue());
		}
		return object;
	}

	private static void writeXml(MBElement element, StringBuilder xml) {
		xml.append('<').append(element.name);
		for (Map.Entry<String, String> attribute : element.attributes.entrySet()) {
			xml.append(' ').append(attribute.getKey()).append("=\"").append(escape(attribute.getValue())).append('"');
		}
		if (element.text == null && element.children.isEmpty()) {
			xml.append("/>");
			return;
		}
		xml.append('>');
		if (element.text != null) {
			xml.append(escape(element.text));
		}
		for (MBElement child : element.children) {
			writeXml(child, xml);
		}
		xml.append("</").append(element.name).append('>');
	}

	private static String escape(String text) {
		StringBuilder escaped = new StringBuilder(text.length());
		for (int n = 0; n < text.length(); n++) {
			char ch = text.charAt(n);
			switch (ch) {
			case '&': escaped.append("&amp;"); break;
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			case '"': escaped.append("&quot;"); break;
			case '\n': escaped.append("&#10;"); break;
			case '\r': escaped.append("&#13;"); break;
			case '\t': escaped.append("&#9;"); break;
			default: escaped.append(ch);
			}
		}
		return escaped.toString();
	}

	private static void copyAttributes(Element from, MBElement to) {
		for (int n = 0; n < from.getAttributes().getLength(); n++) {
			Node attribute = from.getAttributes().item(n);
			to.set(attribute.getNodeName(), attribute.getNodeValue());
		}
	}

	/** Copies the child elements of from (with their attributes, texts and children) into to. */
	private static void copyChildren(Element from, MBElement to) {
		StringBuilder text = new StringBuilder();
		boolean hasChildren = false;
		NodeList nodes = from.getChildNodes();
		for (int n = 0; n < nodes.getLength(); n++) {
			Node node = nodes.item(n);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				hasChildren = true;
				MBElement child = to.add(node.getNodeName());
				copyAttributes((Element) node, child);
				copyChildren((Element) node, child);
			} else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
				text.append(node.getNodeValue());
			}
		}
		// Layout whitespace between child elements is no text.
		if (text.length() > 0 && !(hasChildren && text.toString().trim().length() == 0)) {
			to.text = text.toString();
		}
	}
}
