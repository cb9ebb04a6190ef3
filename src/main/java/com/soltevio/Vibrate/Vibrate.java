package com.soltevio.Vibrate;

import android.content.Context;
import android.os.Vibrator;

import anywheresoftware.b4a.BA;

/**
 * Vibrates the device through android.os.Vibrator.
 */
@BA.ShortName("Vibrate")
@SuppressWarnings("deprecation")
public class Vibrate
{
	public Vibrate()
	{
	}

	private static Vibrator vibrator(BA ba)
	{
		return (Vibrator) ba.context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	// Vibrates once for ms milliseconds
	public void vibrateOnce(BA ba, long ms)
	{
		vibrator(ba).vibrate(ms);
	}

	/**
	 * pattern: off and on times in ms, starting with a pause. repeat: the index in pattern to
	 * repeat from until vibrateCancel, or -1 to play it once.
	 */
	public void vibratePattern(BA ba, long[] pattern, int repeat)
	{
		vibrator(ba).vibrate(pattern, repeat);
	}

	public void vibrateCancel(BA ba)
	{
		vibrator(ba).cancel();
	}
}
