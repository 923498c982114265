/*
 * Turns epoch-millisecond timestamps into display strings. getRelativeTime tests a timestamp
 * against the current time in a fixed order: within a minute, within an hour, the same calendar
 * day, then the previous day. Anything else falls back to the full "yyyy-MM-dd HH:mm" form. Day
 * checks compare times formatted as "yyyy-MM-dd" in the default time zone, and a timestamp of 0
 * formats to an empty string.
 */
package cn.selmezo.sjdp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	/*时间格式yyyy-MM-dd HH:mm*/
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * 显示和当前时间的相对时间(刚刚/几分钟以前/今天/昨天)
	 */
	public static String getRelativeTime(long milliseconds) {
		String result = "";
		long currenttimelong = System.currentTimeMillis();
		long timelong = currenttimelong - milliseconds;
		try {
			// Order matters: the within-hour test also holds for the first minute, so the just-now
			// test must run first. A future timestamp gives a negative difference, fails both
			// tests and falls through to the day checks.
			if (isJustNow(milliseconds)) {
				result = "刚刚";
			} else if (isWithinHour(milliseconds)) {
				// Counts whole minutes, truncated: a timestamp 150000 ms old gives "2分钟以前".
				result = String.valueOf((int) (timelong / (60 * 1000))) + "分钟以前";
			} else {
				if (isToday(milliseconds)) {
					result = "今天 " + formatDate("HH:mm", milliseconds);
				} else {
					if (isYesterday(milliseconds)) {
						result = "昨天 " + formatDate("HH:mm", milliseconds);
					} else {
						result = formatDateTime(milliseconds);
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}

	/**
	 * 格式化时间
	 */
	public static String formatDate(String formate, long milliseconds) {
		String result = "";
		try {
			// 0 is taken as "no time" and yields an empty string instead of the 1970 date.
			if (0 == milliseconds) {
				result = "";
			} else {
				SimpleDateFormat simpleDateformat = new SimpleDateFormat(formate);
				result = simpleDateformat.format(new Date(milliseconds));
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return result;
	}

	/**
	 * 是否刚刚
	 */
	public static boolean isJustNow(long milliseconds) {
		long currenttimelong = System.currentTimeMillis();
		long timelong = currenttimelong - milliseconds;
		if (timelong < (60 * 1000) && timelong >= 0)
			return true;
		return false;
	}

	/**
	 * 是否一小时以内
	 */
	public static boolean isWithinHour(long milliseconds) {
		long currenttimelong = System.currentTimeMillis();
		long timelong = currenttimelong - milliseconds;
		if (timelong < (60 * 60 * 1000) && timelong >= 0)
			return true;
		return false;
	}

	/**
	 * 是否今天
	 */
	public static boolean isToday(long milliseconds) {
		String date = formatDate("yyyy-MM-dd", milliseconds);
		String oldDate = formatDate("yyyy-MM-dd", System.currentTimeMillis());
		// Equal only when both times fall on the same local calendar date.
		return oldDate.equals(date) ? true : false;
	}

	/**
	 * 是否昨天
	 */
	public static boolean isYesterday(long milliseconds) {
		boolean result = false;
		try {
			String oldDate = formatDate("yyyy-MM-dd", System.currentTimeMillis());
			// Finds today's local midnight by formatting now as a date and parsing it back.
			Date date = new SimpleDateFormat("yyyy-MM-dd").parse(oldDate);
			long oldtimelong = date.getTime();
			long timelong = oldtimelong - milliseconds;
			// True when the timestamp lies in the 24 hours before today's midnight. Example: a
			// timestamp one hour before midnight gives a difference of 3600000, which is less than
			// 86400000, so it counts as yesterday.
			if (timelong < (60 * 60 * 24 * 1000) && timelong >= 0)
				result = true;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String formatDateTime(long milliseconds) {
		String result = "";
		if (0 == milliseconds) {
			result = "";
		} else {
			result = timeFormat.format(new Date(milliseconds));
		}
		return result;
	}

}
