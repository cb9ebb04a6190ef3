package com.soltevio.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import anywheresoftware.b4a.BA;

@BA.ShortName("B4Abattery")
public class BatteryInformation  
{
	public BatteryInformation()
	{	
	}
	
	public int[] getBatteryInformation(BA ba)
	{
		// 0 battery level remaining
		// 1 max battery level
		// 2 battery health
		// 3 battery icon
		// 4 the source of power
		// 5 status of battery (unknown, charging, discharging, full-charged, not-charging)
		// 6 current battery temperature
		// 7 current battery voltage
		// 8 if charging
		// 9 2 if plugged into USB
		// 10 1 if plugged into AC
		
		int battery [] = new int [11];
		
		Context context = ba.context;
		Context context2 = context.getApplicationContext();
		// A null receiver only fetches the last sticky ACTION_BATTERY_CHANGED broadcast, so
		// nothing stays registered and nothing needs unregistering.
		Intent intent = context2.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		
		// Battery level (0 to scale)
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		// Every extra read here falls back to -1 when absent, so callers must treat -1 as unknown.
		battery [0] = level;
		
		// Maximum battery level
		int scale = intent.getIntExtra (BatteryManager.EXTRA_SCALE, -1);
		battery [1] = scale;
		
		// Health
		int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
		battery [2] = health;
		
		// Battery icon
		int icon_small = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, -1);
		battery [3] = icon_small;
		
		// Plugged
		int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
		battery [4] = plugged;
		
		// Status
		int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		battery [5] = status;
		
		// Temperature
		int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
		// Reported in tenths of a degree Celsius, so 312 means 31.2 °C; voltage below is in
		// millivolts.
		battery [6] = temperature;
		
		// Voltage
		int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
		battery [7] = voltage;
		
		// is charging?
		boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
	    battery [8] = 0; 
	    // A full battery also counts as charging.
	    if (isCharging){battery [8] = 1;}
	    
	    // charging source: USB and AC
	    battery [9] = 0;
	    battery [10] = 0;
	  
	  	int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
   		    	    
   		// Slot 9 holds 2 and slot 10 holds 1, matching the USB and AC plug constants; any other
   		// source leaves both at 0.
   		if (chargePlug == BatteryManager.BATTERY_PLUGGED_USB){battery [9] = 2;}
   	    if (chargePlug == BatteryManager.BATTERY_PLUGGED_AC){battery [10] = 1;}
	    
	    
	    return battery;
	}
}
