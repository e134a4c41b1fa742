/*
 * Turns an XML string into a flat list of CityListBean objects, one per string element, each
 * tagged with the id and name of the last array element opened before it. Parse builds a pull
 * parser over the string and passes it to ParseXml, which walks the events; parse errors are
 * printed and the list built so far is returned.
 */
package com.meldevo.trunk.util;

import com.meldevo.trunk.bean.CityListBean;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CityPullParse {

	public static ArrayList<CityListBean> Parse(String CityString) {
		ArrayList<CityListBean> CityArray = new ArrayList<CityListBean>();
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(CityString));
			CityArray = ParseXml(parser);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return CityArray;
	}

	public static ArrayList<CityListBean> ParseXml(XmlPullParser parser) {
		ArrayList<CityListBean> CityArray = new ArrayList<CityListBean>();
		// Strings that come before any array element keep an empty head name and id 0.
		String headName = "";
		int headId = 0;
		try {
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = parser.getName();
					if (tagName.equals("array")) {
						// Attributes are read by position: the first must parse as an integer id
						// and the second is the name, whatever they are called.
						headId = Integer.valueOf(parser.getAttributeValue(0));
						headName = parser.getAttributeValue(1);
					} else if (tagName.equals("string")) {
						CityListBean CityTemp = new CityListBean();
						String cityName = parser.nextText();
						CityTemp.setHeadName(headName);
						CityTemp.setCityName(cityName);
						CityTemp.setHeadId(headId);
						CityArray.add(CityTemp);
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return CityArray;
	}
}
