/*
 * Turns millisecond timestamps into date strings, Chinese relative phrases such as minutes or days
 * ago, today-or-other-day message times, and voice duration labels. Four shared static
 * SimpleDateFormat instances back the methods and use the device's default time zone.
 * SimpleDateFormat keeps internal state, so these shared instances should be used from one thread
 * at a time. Relative results compare against System.currentTimeMillis at the moment of the call.
 */
package com.fenberix.imsdk.demo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm");
	private static SimpleDateFormat hsdf = new SimpleDateFormat("HH:mm");
	
	public static String getDateTimeStr(long longTime)
    {
        Date data = new Date(longTime);
        return sdf.format(data);
    }
    
    public static String getDateTime_YYMMDD(long longTime)
    {
        Date data = new Date(longTime);
        return dateFormat.format(data);
    }
    
    public static String getTimeStr(long longTime)
    {
    	// Elapsed time in ms; a future timestamp gives a negative value and falls into the 刚刚
    	// case. Each band floors, so 90 minutes ago is 5,400,000 ms and prints 1小时前.
    	long laterTime = System.currentTimeMillis() - longTime;
    	if(laterTime < 60*1000)
    	{
    		return "刚刚";
    	} 
    	else if((laterTime) < 60*60*1000)
    	{
    		return laterTime/(60*1000) + "分钟前";
    	}
    	else if((laterTime) < 24*60*60*1000)
    	{
    		return laterTime/(60*60*1000) + "小时前";
    	}
    	else if((laterTime) < 7*24*60*60*1000)
    	{
    		return laterTime/(24*60*60*1000) + "天前";
    	}
    	else
    	{
    		// Seven days or more fall back to a plain yyyy-MM-dd date.
    		return getDateStr(longTime);
    	}
    }
    
    public static String getDateStr(long longTime)
    { 
    	Date date = new Date(longTime);
        return dateFormat.format(date);
    }
    
    public static String getMsgTimeStr(long longTime)
    { 
    	// Today shows only HH:mm; any other day shows MM-dd HH:mm.
    	if(isToday(longTime)){
    		return  hsdf.format(new Date(longTime));
    	}else{
    		return df.format(new Date(longTime));
    	}
    }
    

    public static String getUnixStr(long longTime)
    { 
    	// Takes Unix seconds, so each use is scaled by 1000 to milliseconds before the today check
    	// and formatting.
    	if(isToday(longTime*1000L)){
    		return  hsdf.format(new Date(longTime*1000L));
    	}else{
    		return df.format(new Date(longTime*1000L));
    	}
    }
    
    public static boolean isToday(long longTime){
    	
    	Date msgDate = new Date(longTime);
    	Date today = new Date();
        if (msgDate != null) {
            // Today means the same yyyy-MM-dd string in the default time zone, so only the
            // calendar date is compared.
            if (dateFormat.format(today).equals(dateFormat.format(msgDate))){
            	return true;
            }
        }
        return false;
    }
    /**
     * 获取更新时间
     * @return
     */
    public static String getUpdateTime(){
    	
    	String uptime = df.format(new Date(System.currentTimeMillis()));
    	return uptime;
    }
    /**
     * 获取声音时长显示格式
     * @param time
     * @return
     */
    public static String getTimeValueStr(int time){
    	
    	// 秒
    	int second = time % 60;
    	// 分
    	int minute = time / 60;
    	// 小时
    	int hour = time / (60 * 60);
    	// 天
    	int day = time / (60 * 60 * 24);
    	String timeStr = "";
    	String secondStr = "";
    	
    	if(second < 10){
    		secondStr = "0" + second;
    	}else{
    		secondStr = "" + second;
    	}
    	
    	// Input is in seconds; each unit starts as a running total and is reduced by modulo only
    	// in the branch that shows a larger unit. For 3725: second 5, minute 62 reduced to 2, hour
    	// 1, printing 1:02:05; 90 prints 01:30.
    	if(day > 0){
    		hour = hour % 24;
    		minute = minute % 60;
    		// 天，小时，分，秒
    		timeStr = day + "天 " + hour + ":";
    		if(minute < 10){
    			timeStr += "0" + minute + ":";
    		}else{
    			timeStr +=  minute + ":";
    		}
    		timeStr += secondStr;
    	}else if(hour > 0){
    		minute = minute % 60;
			// 小时，分，秒
			timeStr = hour + ":";
            if(minute < 10){
            	timeStr += "0" + minute + ":";
    		}else{
    			timeStr +=  minute + ":";
    		}
            timeStr += secondStr;
		}else{
			// 分，秒
			if(minute < 10){
				timeStr += "0" + minute + ":";
			}else{
				timeStr +=  minute + ":";
			}
			timeStr += secondStr;
		}
    	
    	return timeStr;
    }
    
    /**
     * 转换单位
     * @param s
     * @return
     */
	public static String getViceDurationString(int s)
	{
		int vali = s;
		String time = "";

		// Input is in seconds; above 60 it prints minutes and seconds with the minute count taken
		// modulo 60, and seconds unpadded, so 125 prints 2'5". Exactly 60 prints 60", and shorter
		// values print seconds only.
		if(vali > 60)
		{
			time = (vali/60)%60 + "'" + vali%60 + "\"";
		}
		else if(vali == 60)
		{
			time = "60\"";
		}
		else
		{
			if (vali/3600 == 0 && (vali/60)%60 == 0 )
				time = "" + (vali%60) + "\"";
		}
		return time;
	}
	
	public static String getViceDurationString(Long s){
		if(s == null){
			return "0\"";
		}
		// Milliseconds are floored to whole seconds first, so 1999 ms counts as 1 second; the
		// formatting then matches the int version, and null gives 0".
		Long vali = s/1000;
		String time = "";
		if(vali > 60)
		{
			time = (vali/60)%60 + "'" + vali%60 + "\"";
		}
		else if(vali == 60)
		{
			time = "60\"";
		}
		else
		{
			if (vali/3600 == 0 && (vali/60)%60 == 0 )
				time = "" + (vali%60) + "\"";
		}
		return time;
	}
	
	/**
	 * 转换时间为中文的标准化显示
	 * @return
	 */
	public static String getStandardDate(long times) {
		StringBuffer sb = new StringBuffer();
		long time = System.currentTimeMillis() - (times );
		// mill divides as integers before ceil, so it floors, while the other three divide by a
		// float and round up. For 90 seconds ago: mill 90, minute ceil(1.5)=2, hour 1, day 1, so
		// the minute branch prints 2分钟前.
		long mill = (long) Math.ceil(time / 1000);//秒前
		long minute = (long) Math.ceil(time / 60 / 1000.0f);// 分钟前
		long hour = (long) Math.ceil(time / 60 / 60 / 1000.0f);// 小时
		long day = (long) Math.ceil(time / 24 / 60 / 60 / 1000.0f);// 天前
		if (day - 1 > 0) {
			sb.append(day + "天");
		} else if (hour - 1 > 0) {
			// Because hour rounds up, a gap just over 23 hours becomes 24 and prints 1天.
			if (hour >= 24) {
				sb.append("1天");
			} else {
				sb.append(hour + "小时");
			}
		} else if (minute - 1 > 0) {
			if (minute == 60) {
				sb.append("1小时");
			} else {
				sb.append(minute + "分钟");
			}
		} else if (mill - 1 > 0) {
			if (mill == 60) {
				sb.append("1分钟");
			} else {
				sb.append(mill + "秒");
			}
		} else {
			// Gaps under two whole seconds leave mill at 0 or 1 and end here; negative gaps do
			// too.
			sb.append("刚刚");
		}
		// Every label except 刚刚 gets the 前 suffix.
		if (!sb.toString().equals("刚刚")) {
			sb.append("前");
		}

		return sb.toString();
	}
	
	public static String getTimeFormart(long time){
        Date data = new Date(time);
        return sdf.format(data);
    }
}
