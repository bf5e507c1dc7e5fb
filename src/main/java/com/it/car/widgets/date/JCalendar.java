/*
 * Extends GregorianCalendar in the default zone with year, month and day accessors whose month is
 * 1-based, pattern formatting, and a count of days between two dates.
 */
package com.it.car.widgets.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 日历：在 GregorianCalendar 上加了按年月日取值/设值、格式化、相差天数；month() 从1开始
 */
public class JCalendar extends GregorianCalendar {

	public JCalendar() {
		super();
	}

	public JCalendar(Date date) {
		super();
		setTime(date);
	}

	public JCalendar(JCalendar calendar) {
		super();
		// Copies only the instant, not the other calendar's zone.
		setTimeInMillis(calendar.getTimeInMillis());
	}

	public static JCalendar now() {
		return new JCalendar();
	}

	public String format(String pattern) {
		return new SimpleDateFormat(pattern).format(getTime());
	}

	public int year() {
		return get(Calendar.YEAR);
	}

	public int month() {
		return get(Calendar.MONTH) + 1;
	}

	public int dayOfMonth() {
		return get(Calendar.DAY_OF_MONTH);
	}

	public void setYear(int year) {
		set(Calendar.YEAR, year);
	}

	public void setMonth(int month) {
		set(Calendar.MONTH, month - 1);
	}

	public void setDayOfMonth(int dayOfMonth) {
		set(Calendar.DAY_OF_MONTH, dayOfMonth);
	}

	/**
	 * Returns this so the call can be chained.
	 */
	public JCalendar withHour(int hourOfDay) {
		set(Calendar.HOUR_OF_DAY, hourOfDay);
		return this;
	}

	public void setMinute(int minute) {
		set(Calendar.MINUTE, minute);
	}

	/**
	 * 到另一个日期相差的天数（按日期算，不计时分），other在后为正
	 */
	public long daysBetween(JCalendar other) {
		// Both ends are taken as UTC midnight of their local date, so time of day and
		// daylight-saving shifts drop out. For example, 1 March 23:00 to 2 March 01:00 gives 1,
		// and an earlier other gives a negative count.
		return (other.dayStartUtc() - dayStartUtc()) / (24L * 60 * 60 * 1000);
	}

	private long dayStartUtc() {
		Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		utc.clear();
		utc.set(year(), get(Calendar.MONTH), dayOfMonth());
		return utc.getTimeInMillis();
	}
}
