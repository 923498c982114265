/*
 * Builds a tree of PreferenceBean entries from a property-list style XML stream and returns the
 * contents of an unnamed root. Each dict starts a new bean created with the current parent, and
 * key elements choose whether the following string becomes its title or its code. An array opened
 * inside a dict makes that dict the parent of the dicts nested in it.
 */
package cn.selmezo.sjdp.util;

import android.util.Xml;

import cn.selmezo.sjdp.entity.PreferenceBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 偏好设置XML解析器
 * 
 */
public class PreferenceXmlParser {
	/**
	 * 解析XML数据
	 */
	public static List parsePreferences(InputStream inputStream)
			throws IOException, XmlPullParserException {
		PreferenceBean root = new PreferenceBean();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");
		int eventType = parser.getEventType();
		// current为正在解析的dict条目，parent为新条目所属的上级
		PreferenceBean current = null;
		PreferenceBean parent = null;
		int keyType = 0;
		for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				current = null;
				parent = root;
				break;
			case XmlPullParser.START_TAG:
				if (parser.getName().equals("array")) {
					// For example, a dict titled A that holds an array of dicts makes A the
					// parent, so those dicts are created with A; closing the array moves parent
					// back up one level but never above root.
					if (current != null)
						parent = current;
				} else if (parser.getName().equals("dict")) {
					current = new PreferenceBean(parent);
				} else if (parser.getName().equals("key")) {
					parser.next();
					// Keys other than title and code leave keyType as it was, which is 0 after
					// each string closes, so their values are skipped.
					if (parser.getText().equals("title"))
						keyType = 1;
					else if (parser.getText().equals("code"))
						keyType = 2;
				} else if (parser.getName().equals("string")) {
					parser.next();
					String str = parser.getText();
					switch (keyType) {
					case 1:
						// A title or code string must appear inside a dict, since current is null
						// outside one.
						current.setTitle(str);
						break;
					case 2:
						current.setCode(str);
						break;
					default:
						break;
					}
				}
				break;
			case XmlPullParser.END_TAG:
				if (parser.getName().equals("array")) {
					if (parent.getParent() != null)
						parent = parent.getParent();
				} else if (parser.getName().equals("dict")) {
					// When a nested dict closes, current returns to the enclosing dict so that its
					// remaining keys still fill it, while a top-level dict resets current to null.
					current = current.getParent() != root ? current.getParent() : null;
				} else if (parser.getName().equals("string")) {
					keyType = 0;
				}
				break;
			default:
				break;
			}
		}
		return root.getContents();
	}
}
