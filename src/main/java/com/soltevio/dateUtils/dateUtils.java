/*
 * Gives B4A code the current date and time as integer fields, the days, hours, minutes and seconds
 * between two text date-time pairs, and the current instant as a timestamp string. The methods
 * share no state.
 */
package com.soltevio.dateUtils;

import anywheresoftware.b4a.BA;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@BA.ShortName("B4AdateTimeUtils")
public class dateUtils  
{
	public dateUtils()
	{	
	}
	
	public int[] DateTimeNowInfo()
	{	
		// Returns: 
		// 0 year
		// 1 month
		// 2 day
		// 3 hour
		// 4 minute
		// 5 second
		
		int dateTime [] = new int [6];
		// Reads the clock once in the default time zone, so all six fields below come from the
		// same instant.
		Calendar now = Calendar.getInstance();
		
		int year = now.get(Calendar.YEAR);
		
		int	month = now.get(Calendar.MONTH);
		
		int	day = now.get(Calendar.DATE);
		
		int hour = now.get(Calendar.HOUR_OF_DAY);
		
		int minute = now.get(Calendar.MINUTE);
		
		int second = now.get(Calendar.SECOND);
			
		int distinctMilisec = now.get(Calendar.MILLISECOND);
		
		// Calendar months are zero-based
		month ++;
		
		dateTime[0] = year;
		dateTime[1] = month;
		dateTime[2] = day;
		dateTime[3] = hour;
		dateTime[4] = minute;
		dateTime[5] = second;
		
		return dateTime;
	}
	
	
	public long[] elapsedTime(String start_date, String start_time, String last_date, String current_Time)
	{	
		// Returns:
		//   0) days
		//   1) hours
		//	 2) minutes
		//	 3) seconds
		
		long time [] = new long [4];
		
		 // Each date and time pair is joined by one space below to fit this pattern, whose single
		 // M accepts a one- or two-digit month.
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/dd HH:mm:ss");
		 
		 String strDate1 = start_date + " " + start_time;
		 String strDate2 = last_date + " " + current_Time;
		 
		 long elapsed; 
		 
		 try {
		     Date d1 = sdf.parse(strDate1);
		     Date d2 = sdf.parse(strDate2);
		
		     elapsed = d2.getTime() - d1.getTime();
		     
		     // Removes whole units from largest to smallest, so 90061000 ms gives 1 day, 1 hour, 1
		     // minute and 1 second; if the last pair is earlier, division truncates toward zero
		     // and each part is zero or negative.
		     long days = elapsed / (24 * 60 * 60 * 1000);
		     elapsed  -= days              * (24 * 60 * 60 * 1000);
		
		     long hours = elapsed / (60 * 60 * 1000) ;
		     elapsed  -= hours             * (60 * 60 * 1000);
		
		     long minutes = elapsed /  (60 * 1000);
		     elapsed  -= minutes           * (60 * 1000);
		
		     long seconds = elapsed /  (1000);
		
		     time[0] = days;
		     time[1] = hours;
		     time[2] = minutes;
		     time[3] = seconds;
		     
		 } catch (ParseException e) {
		     // unparseable input leaves all values at zero
		 }
		
		return time;
	}
	
	
	public String GetCurrentTimeStamp() 
	{	
		Date now = new Date();
		// Timestamp.toString gives the JDBC escape form, year-month-day hour:minute:second with
		// fractional seconds, in the default time zone.
		java.sql.Timestamp timeStampDate = new Timestamp(now.getTime());
		return timeStampDate.toString();
	}
}
