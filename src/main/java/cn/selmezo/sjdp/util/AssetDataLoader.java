/*
 * Loads two string lists from XML assets under data/ and hands out a random entry from the content
 * list. loadData parses a file only while its list is still null or empty, and randomContent calls
 * it lazily, so the first call pays for parsing. Parse errors are printed and swallowed, which
 * leaves the list null and makes randomContent return an empty string.
 */
package cn.selmezo.sjdp.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AssetDataLoader {
	private static Random random;
	private static List nameList;
	private static List contentList;

	public static List parseStringList(InputStream inputStream)
			throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");
		List list = null;
		// The list is created on the start-document event, and the text of every string element is
		// appended in document order, while array tags and nesting are ignored.
		for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser
				.next())
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				list = new ArrayList();
				break;
			case XmlPullParser.START_TAG:
				if (!parser.getName().equals("array")
						&& parser.getName().equals("string")) {
					// Moves onto the element's text event so that getText returns its content; the
					// loop's next() then lands on the closing tag.
					parser.next();
					list.add(parser.getText());
				}
				break;
			case XmlPullParser.END_TAG:
				if (!parser.getName().equals("array")) {
					parser.getName().equals("string");
				}
				break;
			default:
				break;
			}
		return list;
	}

	public static void loadData(Context context) {
		try {
			AssetManager assetManager = context.getAssets();
			// The generator is recreated with a time seed on every call, even when both lists are
			// already loaded.
			random = new Random(System.currentTimeMillis());
			if ((nameList == null) || (nameList.size() < 1))
				nameList = parseStringList(assetManager
						.open("data/datas_n.xml"));
			if ((contentList == null) || (contentList.size() < 1))
				contentList = parseStringList(assetManager
						.open("data/datas_c.xml"));
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从内容列表中随机取一条
	 */
	public static String randomContent(Context context) {
		String str = "";
		if ((contentList == null) || (contentList.size() < 1))
			loadData(context);
		if ((contentList != null) && (contentList.size() > 0))
			str = (String) contentList.get((int) (random.nextDouble() * contentList
					.size()));
		return str;
	}
}
