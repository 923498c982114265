/*
 * Parses a flat property-list style XML stream into a list of SearchLabelBean, one per dict
 * element, in document order. Inside a dict, each key element sets which field the next string
 * fills: cid, name or desc. The list is created on the start-document event, so a document with no
 * dict yields an empty list.
 */
package cn.selmezo.sjdp.util;

import android.util.Xml;

import cn.selmezo.sjdp.entity.SearchLabelBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 搜索标签解析器
 * 
 */
public class SearchLabelParser {
	public static List parseSearchLabels(InputStream inputStream)
			throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");
		int type = parser.getEventType();
		SearchLabelBean slbean = null;
		List list = null;
		int keyType = 0;
		while (type != XmlPullParser.END_DOCUMENT) {
			switch (type) {
			case XmlPullParser.START_DOCUMENT:
				list = new ArrayList();
				break;
			case XmlPullParser.START_TAG:
				if (!parser.getName().equals("array")) {
					if (parser.getName().equals("dict"))
						slbean = new SearchLabelBean();
					else if (parser.getName().equals("key")) {
						parser.next();
						// Unrecognized keys leave keyType at 0, since it is reset when each string
						// closes, so their values are dropped.
						if (parser.getText().equals("cid"))
							keyType = 1;
						else if (parser.getText().equals("name"))
							keyType = 2;
						else if (parser.getText().equals("desc"))
							keyType = 3;
					} else if (parser.getName().equals("string")) {
						parser.next();
						String str = parser.getText();
						switch (keyType) {
						case 1:
							slbean.setCid(str);
							break;
						case 2:
							slbean.setName(str);
							break;
						case 3:
							slbean.setDesc(str);
							// desc also yields a numeric code (cate 1, people 2, money 3); any
							// other desc leaves the code at the bean's default.
							if ("cate".equals(str))
								slbean.setDescCode(1);
							else if ("people".equals(str))
								slbean.setDescCode(2);
							else if ("money".equals(str))
								slbean.setDescCode(3);
							break;
						default:
							break;
						}
					}
				}
				break;
			case XmlPullParser.END_TAG:
				if (!parser.getName().equals("array")) {
					if (parser.getName().equals("dict")) {
						// The bean is added when its dict closes and the reference is cleared, so
						// the next dict starts from a fresh bean.
						list.add(slbean);
						slbean = null;
					} else {
						if (!parser.getName().equals("key")) {
							if (parser.getName().equals("string"))
								keyType = 0;
						}
					}
				}
				break;
			default:
				break;
			}
			type = parser.next();
		}
		return list;
	}
}
