package cn.selmezo.sjdp.util;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Map类型数据解析器
 * 
 */
public class MapXmlParser {
	/**
	 * 解析XML数据
	 */
	public static HashMap parseXmlMap(InputStream inputStream)
			throws IOException, XmlPullParserException {

		// Flattens elements into a name to text map; dianpin and auths are wrappers and are not
		// stored. A repeated name keeps its last value.
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");

		HashMap map = null;
		String key = "";
		String value = "";
		int type = parser.getEventType();
		while (type != XmlPullParser.END_DOCUMENT) {
			switch (type) {
			case XmlPullParser.START_DOCUMENT:
				map = new HashMap();
				break;
			case XmlPullParser.START_TAG:
				if ((!parser.getName().equals("dianpin"))
						&& (!parser.getName().equals("auths")))
					key = parser.getName();
				break;
			case XmlPullParser.TEXT:
				value = parser.getText();
				break;
			case XmlPullParser.END_TAG:
				if ((!parser.getName().equals("dianpin"))
						&& (!parser.getName().equals("auths")))
					map.put(key, value);
				break;
			default:
				break;
			}
			type = parser.next();
		}
		return map;
	}
}
