/*
 * Stateless utility methods exposed through the B4A annotations: comparisons of two doubles,
 * in-place array sorts, text forms of an int in bases 16, 8 and 2, readouts of the current date
 * and time from the default calendar, a primality test, a factorial, division, and great-circle
 * distances between two latitude/longitude points. The class has no fields, so no method depends
 * on another or on call order. The sort methods reorder the caller's array and return that same
 * reference.
 */
package com.soltevio.math;

import anywheresoftware.b4a.BA;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Formatter;
import java.util.GregorianCalendar;

@BA.ShortName("fiddleAround")
@BA.Version(1.0f)
public class math {

	public double minimum(double a, double b) {
		return Math.min(a, b);
	}

	public double maximum(double a, double b) {
		return Math.max(a, b);
	}

	/**
	 * Exchange sort: after pass i, slot i holds the smallest remaining value. E.g. {3,1,2}: pass 0
	 * swaps 3 and 1 giving {1,3,2}, and pass 1 swaps 3 and 2 giving {1,2,3}. An empty array skips
	 * both loops and is returned unchanged.
	 */
	public double[] sortarray(double[] mylist) {//Exchange sort
		double temp;
		int j;
		for(int i=0; i<mylist.length; i++){
			for(j=i+1; j<mylist.length; j++)
				if(mylist[j] < mylist[i]){
					temp = mylist[i];
					mylist[i] = mylist[j];
					mylist[j] = temp;
		} }
		return mylist;
	}

	public String ConvertDecToHex_1(int decimalNumber) { //Takes the remainder off the number with each iteration
		String hexadecimal = "";
		do {
			// hex is the lowest hex digit, and it is prepended so the most significant digit ends
			// up first. E.g. 255: 255 % 16 = 15 gives "F", (255-15)/16 = 15 gives "FF", then 0
			// ends the loop. Because of the do-while, input 0 still yields "0".
			int hex = decimalNumber % 16;
			if (hex == 10)
				hexadecimal = "A" + hexadecimal;
			else if (hex == 11)
				hexadecimal = "B" + hexadecimal;
			else if (hex == 12)
				hexadecimal = "C" + hexadecimal;
			else if (hex == 13)
				hexadecimal = "D" + hexadecimal;
			else if (hex == 14)
				hexadecimal = "E" + hexadecimal;
			else if (hex == 15)
				hexadecimal = "F" + hexadecimal;
			else
				hexadecimal = hex + hexadecimal;

			// Subtracting the remainder first makes the division exact before the next digit is
			// taken.
			decimalNumber = (decimalNumber - hex)/16;

		} while (decimalNumber != 0);

		return hexadecimal;
	}

	public String ConvertDecToHex_2(int decimalNumber) { //A simple solution...
		String hexadecimal = "";

		// Negative input comes out in 32-bit two's-complement form, e.g. -1 gives "FFFFFFFF".
		hexadecimal = Integer.toHexString(decimalNumber).toUpperCase();

		return hexadecimal;
	}

	public String ConvertDecToOct(int decimalNumber){
		String oct = "";

		oct = Integer.toOctalString(decimalNumber);

		return oct;
	}

	public String ConvertDecToBin(int decimalNumber){
		String bin = "";

		// E.g. 5 gives "101", and negatives give the 32-bit two's-complement pattern.
		bin = Integer.toBinaryString(decimalNumber);

		return bin;
	}

	public String DateTimeNow() {
		// Formats the current instant in the default time zone, e.g. "2020/01/31 14:05:09" in
		// layout.
		SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		String strDate = sdfDate.format(Calendar.getInstance().getTime());
		return strDate;
	}

	public int yearNow(){
		int year = Calendar.getInstance().get(Calendar.YEAR);
		return year;
	}

	public int[]GregorianCalendar(){
		// Index layout: 0 year, 1 month 1-12, 2 day of month, 3 day of week (1 = Sunday), 4 week
		// of year, 5 week of month, 6 hour on the 12-hour clock (0-11), 7 hour of day (0-23), 8
		// minute, 9 second, 10 millisecond.
		int[] dateArray = new int[11];
		GregorianCalendar gc = new GregorianCalendar();
		dateArray[0] = gc.get(Calendar.YEAR);
		dateArray[1] = gc.get(Calendar.MONTH) + 1; //Calendar months are zero-based
		dateArray[2] = gc.get(Calendar.DAY_OF_MONTH);
		dateArray[3] = gc.get(Calendar.DAY_OF_WEEK);
		dateArray[4] = gc.get(Calendar.WEEK_OF_YEAR);
		dateArray[5] = gc.get(Calendar.WEEK_OF_MONTH);
		dateArray[6] = gc.get(Calendar.HOUR);
		dateArray[7] = gc.get(Calendar.HOUR_OF_DAY);
		dateArray[8] = gc.get(Calendar.MINUTE);
		dateArray[9] = gc.get(Calendar.SECOND);
		dateArray[10] = gc.get(Calendar.MILLISECOND);
		return dateArray;
	}

	public boolean isPrime(int number) {
		if (number == 1) //ONE is not a prime number..
			return false;
			
		if (number == 2) //TWO is a prime number
			return true;
			
		if (number % 2 == 0) //2 is a divisor for all even numbers thus NOT prime
			return false;

		//Math.sqrt(number) - Optimization: common divisors are pairs such that 
		//their product is the integer. Since they can't both be larger than Sqrt(primeNumber)
		for (int i = 3; i * i <= number; i+=2) {
			if( number % i == 0) {
				return false;
			}
		}
		return true;
}

	public double locGreatCircleNm(double lat1, double lon1, double lat2, double lon2) {
		//Spherical law of cosines; one degree of arc is 60 nautical miles
		double lat1r, lon1r, lat2r, lon2r, nm;
		lat1r = Math.toRadians(lat1);
		lon1r = Math.toRadians(lon1);
		lat2r = Math.toRadians(lat2);
		lon2r = Math.toRadians(lon2);
		// The cosine sum is clamped to at most 1 because rounding can push it just above 1 for
		// identical or very close points, where acos would return NaN.
		nm = Math.toDegrees(Math.acos(Math.min(1, Math.sin(lat1r) * Math.sin(lat2r) + Math.cos(lat1r) * Math.cos(lat2r) * Math.cos(lon1r - lon2r))));
		return nm * 60;
	}

	public double hsGreatCircleNm(double lat1, double lon1, double lat2, double lon2) {
		//Haversine formula:
		//a = sin²(Δlat/2) + cos(lat1).cos(lat2).sin²(Δlong/2)
		//c = 2.asin(min(1, √a))
		//d = degrees(c).60 nautical miles
		double lat1r, lon1r, lat2r, lon2r, a, c;
		lat1r = Math.toRadians(lat1);
		lon1r = Math.toRadians(lon1);
		lat2r = Math.toRadians(lat2);
		lon2r = Math.toRadians(lon2);

		a = (Math.pow(Math.sin((lat2r - lat1r) / 2), 2) + Math.cos(lat1r) * Math.cos(lat2r)
				* Math.pow(Math.sin((lon2r - lon1r) / 2), 2));
		// The clamp keeps asin in its domain when rounding makes sqrt(a) slightly exceed 1 for
		// near-antipodal points.
		c = 2 * Math.asin(Math.min(1, Math.sqrt(a)));

		return Math.toDegrees(c) * 60;
	}

	public double hsGreatCircleKm(double lat1, double lon1, double lat2, double lon2) {

		// The result is this radius times the central angle in radians, so the units are
		// kilometres.
		double R = 6372.8; // km
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		lat1 = Math.toRadians(lat1);
		lat2 = Math.toRadians(lat2);

		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(lat1) * Math.cos(lat2);
		// No clamp is applied here, unlike hsGreatCircleNm.
		double c = 2 * Math.asin(Math.sqrt(a));
		return R * c;
	}

	public String dateAndTime(){
		Formatter formatter = new Formatter();

		Calendar calendar = Calendar.getInstance();
		formatter = new Formatter();
		formatter.format("%tc", calendar); //%tc = complete date and time
		// The text follows the "%tc" layout in the default locale, with day, month name, time,
		// zone and year.
		String dateString = formatter.toString();
		return dateString;  
	}

	public String GetCurrentDateAndTime(){
		GregorianCalendar gc = new GregorianCalendar();

		int year = gc.get(Calendar.YEAR);
		// MONTH is zero-based, so 1 is added when the string is built.
		int month = gc.get(Calendar.MONTH);
		int day = gc.get(Calendar.DAY_OF_MONTH);

		int second = gc.get(Calendar.SECOND);
		int minute = gc.get(Calendar.MINUTE);
		// HOUR is on the 12-hour clock (0-11) and no AM/PM marker is added.
		int hour = gc.get(Calendar.HOUR);

		return "Current date is "+day+"/"+(month+1)+"/"+year+
		" Current time is  "+hour+":"+minute+":"+second;
	}	

	/**
	 * After pass i, the i+1 largest values sit at the end, so the inner loop stops at n-i-1. For
	 * an empty or one-element array, n-1 <= 0 and nothing runs.
	 */
	public int[] BubbleSortAscending(int[] input){
		int n = input.length;
		int temp = 0;
		for(int i=0; i < n-1; i++){
			for(int j=0; j < n-i-1; j++){
				if(input[j] > input[j+1])
				{
					temp = input[j];
					input[j] = input[j+1];
					input[j+1] = temp;
				}
			}
		}
		return input;
	}

	public int[] BubbleSortDecending(int[] input){
		int n = input.length;
		int temp = 0;
		for(int i=0; i < n-1; i++){
			for(int j=0; j < n-i-1; j++){
				// The comparison is reversed from the ascending sort, so smaller values bubble to
				// the end.
				if(input[j] < input[j+1])
				{temp = input[j];
					input[j] = input[j+1];
					input[j+1] = temp;
				}
			}
		}
		return input;
	}

	/**
	 * Iterative product. n = 5 gives 120. Any negative n skips the loop and returns 1. From n = 13
	 * onward the true value exceeds the int range and wraps.
	 */
	public int Factorial(int n){
		if(n == 0)
			return 1;
		int result = 1;
		for(int i = 1; i <= n; i++)
			result *= i;
		return result;
	}

	/**
	 * Plain double division: b = 0 yields Infinity or NaN rather than an exception.
	 */
	public double divide(double a, double b){
		return a/b;
	}

}
