package b4a.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * Date helpers (B4A DateUtils code module): the calendar period between two moments.
 */
public class dateutils {
public static class _period{
public boolean IsInitialized;
public int Years;
public int Months;
public int Days;
public int Hours;
public int Minutes;
public int Seconds;

public void Initialize() {
IsInitialized = true;
Years = 0;
Months = 0;
Days = 0;
Hours = 0;
Minutes = 0;
Seconds = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);}
}
public static String _process_globals() throws Exception{
return "";
}
/**
 * Whole years, then months, then days, then the time left, counted from StartTime in calendar steps.
 * Negative values when EndTime is before StartTime.
 */
public static _period _periodbetween(BA _ba,long _starttime,long _endtime) throws Exception{
return _between(_ba,_starttime,_endtime,true);
}
/**
 * As PeriodBetween with Years and Months left at 0 (all whole days in Days).
 */
public static _period _periodbetweenindays(BA _ba,long _starttime,long _endtime) throws Exception{
return _between(_ba,_starttime,_endtime,false);
}
public static _period _between(BA _ba,long _starttime,long _endtime,boolean _withmonths) throws Exception{
_period _p = null;
int _factor = 0;
long _t = 0L;
long _rest = 0L;
_p = new _period();
_p.Initialize();
_factor = 1;
if (_endtime<_starttime) {
_t = _starttime;
_starttime = _endtime;
_endtime = _t;
_factor = -1;
 };
if (_withmonths) {
while (DateTime.Add(_starttime,_p.Years+1,0,0)<=_endtime) {
_p.Years = _p.Years+1;
 }
_starttime = DateTime.Add(_starttime,_p.Years,0,0);
while (DateTime.Add(_starttime,0,_p.Months+1,0)<=_endtime) {
_p.Months = _p.Months+1;
 }
_starttime = DateTime.Add(_starttime,0,_p.Months,0);
 };
// whole days from the length in ticks, then corrected for daylight-saving days
_p.Days = (int) Math.max(0,(_endtime-_starttime)/(24*(long) DateTime.TICKSPERHOUR)-1);
while (DateTime.Add(_starttime,0,0,_p.Days+1)<=_endtime) {
_p.Days = _p.Days+1;
 }
_rest = _endtime-DateTime.Add(_starttime,0,0,_p.Days);
_p.Hours = (int) (_rest/(long) DateTime.TICKSPERHOUR);
_rest = _rest%(long) DateTime.TICKSPERHOUR;
_p.Minutes = (int) (_rest/(long) DateTime.TICKSPERMINUTE);
_rest = _rest%(long) DateTime.TICKSPERMINUTE;
_p.Seconds = (int) (_rest/(long) DateTime.TICKSPERSECOND);
_p.Years = _p.Years*_factor;
_p.Months = _p.Months*_factor;
_p.Days = _p.Days*_factor;
_p.Hours = _p.Hours*_factor;
_p.Minutes = _p.Minutes*_factor;
_p.Seconds = _p.Seconds*_factor;
return _p;
}
}
