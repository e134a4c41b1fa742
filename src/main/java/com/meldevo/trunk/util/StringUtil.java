/*
 * Holds a string check that treats whitespace-only text as empty.
 */
package com.meldevo.trunk.util;

public class StringUtil {

	/**
	 * null、空串或只有空白字符时为true
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}
}
