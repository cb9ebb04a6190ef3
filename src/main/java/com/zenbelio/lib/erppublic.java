/*
 * Static helper routines for an Android B4A program: VB-style string slicing by characters or by
 * encoded bytes, parsing and reformatting of loosely written dates, times and numbers, key=value
 * settings files holding a keyed, Base64-wrapped form of the connection fields, bitmap greying and
 * brightening, state-dependent view backgrounds, font-size fitting, and a barcode-prefix table.
 * Shared state lives in the public static fields: _process_globals sets their start values,
 * _initializeerp fills the screen and font values, _readconfig and _writeconfig move the ten
 * connection fields through the settings file using _computerkey, and _updatecode fills the table
 * that _getcodetype searches. DateTime's date and time formats are process-wide, so each date
 * method sets them just before it parses or formats and leaves them changed. Most methods catch
 * every exception, record it on the BA's process instance, often log it, and return a fallback
 * such as an empty string, zero or the input.
 */
package com.zenbelio.lib;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.agraham.threading.Threading;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.bitmapcreator;
import b4a.example.dateutils;
import b4a.util.BClipboard;

import ir.renlavik.screencomponentsize.ScreenComponentSize;

import java.util.Arrays;

public class erppublic {
    private static erppublic mostCurrent = new erppublic();
	/**
	 * Always throws, so no object of this module can be obtained through it; everything below is
	 * used through static calls.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	 /**
	  * Record whose fields keep their Java defaults (null strings, zeros) until Initialize sets
	  * IsInitialized, empty strings and zero values; toString lists the fields through
	  * BA.TypeToString. The other record types below follow the same pattern.
	  */
	 public static class _ftypereturn{
		public boolean IsInitialized;
public String ReturnStr;
public short Limit;
public int FLag;
public boolean Sure;
public String Remarks;

public void Initialize() {
IsInitialized = true;
ReturnStr = "";
Limit = (short) (0);
FLag = 0;
Sure = false;
Remarks = "";
}
@Override
		 public String toString() {
			 return BA.TypeToString(this, false);} 
}
public static class _ftypecells{
		public boolean IsInitialized;
public int Row;
public int Col;

public void Initialize() {
IsInitialized = true;
Row = 0;
Col = 0;
}
@Override
		 public String toString() {
			 return BA.TypeToString(this, false);} 
}
public static class _ftypecancel{
		public boolean IsInitialized;
public boolean IsCancel;
public boolean SetNewVlaue;
public String NewValue;
public String Para0;
public String Para1;
public String Para2;
public String Para3;
public String Para4;
public String Para5;

public void Initialize() {
IsInitialized = true;
IsCancel = false;
SetNewVlaue = false;
NewValue = "";
Para0 = "";
Para1 = "";
Para2 = "";
Para3 = "";
Para4 = "";
Para5 = "";
}
@Override
		 public String toString() {
			 return BA.TypeToString(this, false);} 
}
public static class _ftypecells2{
		public boolean IsInitialized;
public int Row;
public int Col;
public String Fields;
public String Text;
public String oldText;
public int ItemIndex;
public String ChangeType;

public void Initialize() {
IsInitialized = true;
Row = 0;
Col = 0;
Fields = "";
Text = "";
oldText = "";
ItemIndex = 0;
ChangeType = "";
}
@Override
		 public String toString() {
			 return BA.TypeToString(this, false);} 
}
public static class _ftypeparameter{
		public boolean IsInitialized;
public String Para0;
public String Para1;
public String Para2;
public String Para3;
public String Para4;
public String Para5;
public Object obj;

public void Initialize() {
IsInitialized = true;
Para0 = "";
Para1 = "";
Para2 = "";
Para3 = "";
Para4 = "";
Para5 = "";
// obj gets a fresh plain Object, so it is non-null but carries no data until the caller replaces
// it.
obj = new Object();
}
@Override
		 public String toString() {
			 return BA.TypeToString(this, false);} 
}
public static class _ftypesizetofit{
		public boolean IsInitialized;
public float Width;
public float Height;
public float Fontsize;

public void Initialize() {
IsInitialized = true;
Width = 0f;
Height = 0f;
Fontsize = 0f;
}
@Override
		 public String toString() {
			 return BA.TypeToString(this, false);} 
}
/**
 * Record of mixed display fields; Initialize gives Label, RightStr and Tag a fresh plain Object
 * rather than null, and leaves Enabled and Expanded false.
 */
public static class _erpmenuitem{
		public boolean IsInitialized;
public byte IsParent;
public boolean Expanded;
public int id;
public int childto;
public Object Label;
public String Img;
public String MoldNo;
public byte Line;
public Object RightStr;
public String Key;
public String Value;
public byte IconType;
public float Height;
public boolean Enabled;
public Object Tag;
public String Tag2;
public String Tag3;

public void Initialize() {
IsInitialized = true;
IsParent = (byte) (0);
Expanded = false;
id = 0;
childto = 0;
Label = new Object();
Img = "";
MoldNo = "";
Line = (byte) (0);
RightStr = new Object();
Key = "";
Value = "";
IconType = (byte) (0);
Height = 0f;
Enabled = false;
Tag = new Object();
Tag2 = "";
Tag3 = "";
}
@Override
		 public String toString() {
			 return BA.TypeToString(this, false);} 
}
/**
 * _process_globals reassigns every field from here down to _m_codeary, so code running before it
 * sees only the initialisers written on these declarations.
 */
public static String _rootdir = "";
public static String _sharedfolder = "";
public static boolean _serverweblogin = false;
public static String _appset = "";
public static int _sdkversion = 0;
public static int _defabackcolor = 0;
public static boolean _autoorientation = false;
public static int _orientation = 0;
public static String _vbback = "";
public static String _vbcrlf = "";
public static String _vbcr = "";
public static int _differencew = 0;
public static int _differenceh = 0;
public static boolean _defascancodebar = false;
public static Object _moldcallback = null;
public static float _twipstodip = 0f;
public static String _devicename = "";
public static long _timedifference = 0L;
public static boolean _openime = false;
/**
 * _openserverip through _openuserpwd, followed by _aspnetserver and _aspnetmssql, are the ten
 * values that _writeconfig joins with tabs and _readconfig restores by position, so their order in
 * those two methods must stay in step.
 */
public static String _openserverip = "";
public static String _openservermdb = "";
public static String _openservername = "";
public static String _openserverpwd = "";
public static String _openuserip = "";
public static String _openusermdb = "";
public static String _openusername = "";
public static String _openuserpwd = "";
public static String _aspnetserver = "";
public static String _aspnetmssql = "";
public static byte _aspreadtype = (byte) 0;
public static String _aspserverpost = "";
public static String _enterpriseno = "";
public static String _enterprisecaption = "";
public static String _landinguserno = "";
public static String _landingusername = "";
public static boolean _landingsuperuser = false;
public static String _landingworkno = "";
public static String _landingworkname = "";
public static String _landinggroup = "";
public static String _landinggroupname = "";
public static String _sqlver = "";
public static boolean _setupfulltext = false;
public static String _languagegrid = "";
public static byte _languagesql = (byte) 0;
public static int _pagelistcount = 0;
public static String _computername = "";
public static String _computerip = "";
public static String _computermac = "";
/**
 * _computerkey is the key text handed to _textaddpwd and _textdelpwd for the stored connection
 * fields; reading with a different key than the one used for writing will not, in general, restore
 * the original text.
 */
public static String _computerkey = "";
public static String _regunit = "";
public static int _maximumcount = 0;
public static byte _biggbid = (byte) 0;
public static byte _applicatype = (byte) 0;
public static String _lockkeyid = "";
public static boolean _checkmaxtype = false;
public static int _checkmaxcount = 0;
public static String _usbserverip = "";
public static String _usbserverip_ = "";
public static int _usbserverport = 0;
public static int _checkuserid = 0;
public static String _wwwip = "";
public static int _threadid = 0;
public static String _keyserverip = "";
public static String _keyserverweb = "";
public static String _appdownfields = "";
public static String _appwebfields = "";
public static int _statusbarheight = 0;
public static int _statusbartop = 0;
public static int _freeeditheight = 0;
public static int _freeeditwidth = 0;
public static float _fontzoom = 0f;
public static String _phonenumber = "";
public static String _regphonenumber = "";
/**
 * _loadxmlzoom scales the target size in _getdrawfromxml2; it starts at 1.0 in _process_globals
 * and _initializeerp sets it to the width of the icon_new drawable divided by 48.
 */
public static float _loadxmlzoom = 0f;
public static boolean _isoninputbox = false;
public static boolean _m_checkcodebar = false;
/**
 * _m_codeary holds the barcode-prefix table built by _updatecode and read by _getcodetype: slot 0
 * is the slot count as text, followed by three slots per entry starting at index 1.
 */
public static String[] _m_codeary = null;
public Common __c = null;
public dateutils _dateutils = null;
/**
 * _src carries its own separator in its first character; the rest is split on that character,
 * which Regex.Split treats as a pattern, and _addstr is put before every piece. Example: ",a,b"
 * with _addstr "x" splits "a,b" into a and b and returns "xaxb".
 */
public static String  _addstr(BA _ba,String _src,String _addstr) throws Exception{
String _ary[] = null;
StringBuilderWrapper _strbuf = null;
int _i = 0;
_ary = new String[(int) (0)];
Arrays.fill(_ary,"");
_i = 0;
_strbuf = new StringBuilderWrapper();
try {
_strbuf.Initialize();
_ary = Regex.Split(_src.substring((int) (0),(int) (1)),_src.substring((int) (1)));
{
final int step5 = 1;
final int limit5 = (int) (_ary.length-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_strbuf.Append(_addstr).Append(_ary[_i]);
 }
};
return _strbuf.ToString();
 } 
       catch (Exception e9) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e9);
Common.LogImpl("2752528",BA.ObjectToString(Common.LastException(_ba)),0);
 };
// Reached only when the work above throws, for example on an empty _src where substring(0,1)
// fails; the input then comes back unchanged.
return _src;
}
/**
 * Flattens query rows into one array with _fcount values per row. Row 0 of the list is skipped and
 * each later row is a map keyed by the column numbers "0" to _fcount-1, so a list of 3 maps with
 * _fcount 2 yields 4 values: rows 1 and 2, columns 0 and 1, in row order.
 */
public static String[]  _asplisttoary(BA _ba,List _rslist,byte _fcount) throws Exception{
String _ary[] = null;
String _fileds[] = null;
int _fend = 0;
int _fi = 0;
int _ni = 0;
int _i = 0;
Map _rs = null;
_ary = new String[(int) (0)];
Arrays.fill(_ary,"");
_fileds = new String[(int) (0)];
Arrays.fill(_fileds,"");
_fend = 0;
_fi = 0;
_i = 0;
_rs = new Map();
try {
_fend = (int) ((_rslist.getSize()-1)*_fcount);
_ary = new String[_fend];
Arrays.fill(_ary,"");
_fileds = new String[_fcount];
Arrays.fill(_fileds,"");
{
final int step4 = 1;
final int limit4 = (int) (_fcount-1);
_fi = (int) (0) ;
for (;(step4 > 0 && _fi <= limit4) || (step4 < 0 && _fi >= limit4) ;_fi = ((int)(0 + _fi + step4))  ) {
_fileds[_fi] = BA.NumberToString(_fi);
 }
};
_i = (int) (-1);
{
final int step9 = _fcount;
final int limit9 = (int) (_fend-1);
_fi = (int) (0) ;
for (;(step9 > 0 && _fi <= limit9) || (step9 < 0 && _fi >= limit9) ;_fi = ((int)(0 + _fi + step9))  ) {
_i = (int) (_i+1);
// _i counts from 0, so the map read is list row _i+1, while _fi is the array slot where that row's
// first column goes.
_rs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_rslist.Get((int) (_i+1))));
{
final int step13 = 1;
final int limit13 = (int) (_fcount-1);
_ni = (int) (0) ;
for (;(step13 > 0 && _ni <= limit13) || (step13 < 0 && _ni >= limit13) ;_ni = ((int)(0 + _ni + step13))  ) {
_ary[(int) (_fi+_ni)] = BA.ObjectToString(_rs.Get(_fileds[_ni]));
 }
};
 }
};
return _ary;
 } 
       catch (Exception e21) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e21);
Common.LogImpl("983064",BA.ObjectToString(Common.LastException(_ba)),0);
 };
// An empty list makes the array size negative and lands here; every failure returns a one-element
// array holding an empty string.
return new String[]{""};
}
/**
 * Turns one row map keyed "0" to "n-1" into an array of n trimmed strings.
 */
public static String[]  _asprstoary(BA _ba,Map _rs) throws Exception{
String _ary[] = null;
int _ai = 0;
String _str = "";
_ary = new String[(int) (0)];
Arrays.fill(_ary,"");
_ai = 0;
_str = "";
try {
_ary = new String[_rs.getSize()];
Arrays.fill(_ary,"");
{
final int step3 = 1;
final int limit3 = (int) (_ary.length-1);
_ai = (int) (0) ;
for (;(step3 > 0 && _ai <= limit3) || (step3 < 0 && _ai >= limit3) ;_ai = ((int)(0 + _ai + step3))  ) {
_str = BA.ObjectToString(_rs.Get(""+BA.NumberToString(_ai)));
// A value whose text is NULL in any letter case is left as the empty string the array was filled
// with.
if (_str.toUpperCase().equals("NULL")) {
 }else {
_ary[_ai] = _str.trim();
 };
 }
};
return _ary;
 } 
       catch (Exception e17) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e17);
Common.LogImpl("917523",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return new String[]{""};
}
/**
 * Adds _b to the red, green and blue channels of every pixel in place and returns the same
 * creator; each sum is capped at 255 and alpha is untouched. Example: red 200 with _b 90 gives
 * min(255, 290) = 255.
 */
public static bitmapcreator  _brightness(BA _ba,bitmapcreator _bc,float _b) throws Exception{
bitmapcreator._argbcolor _c = null;
int _x = 0;
int _y = 0;
_c = new bitmapcreator._argbcolor();
_x = 0;
_y = 0;
try {
{
final int step3 = 1;
final int limit3 = (int) (_bc._mwidth-1);
_x = (int) (0) ;
for (;(step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3) ;_x = ((int)(0 + _x + step3))  ) {
{
final int step4 = 1;
final int limit4 = (int) (_bc._mheight-1);
_y = (int) (0) ;
for (;(step4 > 0 && _y <= limit4) || (step4 < 0 && _y >= limit4) ;_y = ((int)(0 + _y + step4))  ) {
_bc._getargb(_x,_y,_c);
_c.r = (int) (Common.Min(255,_c.r+_b));
_c.g = (int) (Common.Min(255,_c.g+_b));
_c.b = (int) (Common.Min(255,_c.b+_b));
_bc._setargb(_x,_y,_c);
 }
};
 }
};
 } 
       catch (Exception e13) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e13);
Common.LogImpl("3342349",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return _bc;
}
/**
 * Widens signed bytes to their unsigned values by masking with 0xff, so byte -1 becomes 255 and
 * -128 becomes 128; the byte sum in _textaddpwd relies on these 0 to 255 values.
 */
public static short[]  _bytearytoshortary(BA _ba,byte[] _sbyte) throws Exception{
int _i = 0;
short[] _stmp = null;
_i = 0;
_stmp = new short[(int) (_sbyte.length)];
try {
{
final int step5 = 1;
final int limit5 = (int) (_stmp.length-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_stmp[_i] = (short) (Bit.And(0xff,_sbyte[_i]));
 }
};
 } 
       catch (Exception e7) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e7);
return new short[]{};
 };
return _stmp;
}
/**
 * Builds a file name by dropping each character that is a slash, backslash, colon, asterisk,
 * question mark, angle bracket or vertical bar, keeping the rest in order; for example a:b?.txt
 * becomes ab.txt.
 */
public static String  _checkfilenmae(BA _ba,String _fnm) throws Exception{
int _len = 0;
StringBuilderWrapper _pathname = null;
int _i = 0;
String _tmpc = "";
_len = 0;
_pathname = new StringBuilderWrapper();
_i = 0;
_tmpc = "";
try {
_len = _fnm.length();
_pathname.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_len-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_tmpc = _fnm.substring(_i,(int) (_i+1));
if ("/\\:*?<>|".indexOf(_tmpc)==-1) {
_pathname.Append(_tmpc);
 };
 }
};
 } 
       catch (Exception e11) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
// When _fnm cannot be read, for example when it is null, a toast shows the message with the bad
// name and the current time in ticks is used as the name instead.
Common.ToastMessageShow(BA.ObjectToCharSequence(_strformat(_ba,"文件名{0}无效!",(Object)(_fnm))),Common.False);
_pathname.Initialize();
_pathname.Append(BA.NumberToString(DateTime.getNow()));
 };
return _pathname.ToString();
}
/**
 * Clears the clipboard text before setting _text; failures are only logged, and the empty string
 * is returned on both paths.
 */
public static String  _copytoclipboard(BA _ba,String _text,byte _fun) throws Exception{
BClipboard _gclip = null;
_gclip = new BClipboard();
try {
_gclip.clrText(_ba);
_gclip.setText(_ba,_text);
 } 
       catch (Exception e4) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e4);
Common.LogImpl("5505033",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Adds _number units of _interval to a date, a time or a date-time string and returns text of the
 * same kind. The input kind is chosen by length: 10 characters parse as yyyy-MM-dd, 8 as HH:mm:ss,
 * any other length as yyyy-MM-dd HH:mm:ss.
 */
public static String  _dateadd(BA _ba,String _interval,double _number,String _date) throws Exception{
long _tmpdate = 0L;
long _dateold = 0L;
int _dtlen = 0;
_tmpdate = 0L;
_dateold = 0L;
_dtlen = 0;
try {
_dtlen = _date.length();
if (_dtlen==10) { 
DateTime.setDateFormat("yyyy-MM-dd");
_dateold = DateTime.DateParse(_date);
_tmpdate = (long) (0);
 }else if(_dtlen==8) { 
DateTime.setTimeFormat("HH:mm:ss");
_tmpdate = DateTime.TimeParse(_date);
_dateold = (long) (0);
 }else {
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_dateold = DateTime.DateParse(_date);
_tmpdate = (long) (0);
 };
// Intervals d, m and yyyy go through DateTime.Add, whose arguments are years, months and days, so
// calendar lengths are respected but fractions are dropped (1.7 days adds 1); h, n and s add tick
// counts that keep fractions. Example: 23:30:00 with n and 45 adds 45 minutes and formats as
// 00:15:00. An unknown interval sets the ticks to 0.
switch (BA.switchObjectToInt(_interval.toLowerCase(),"d","m","yyyy","h","n","s")) {
case 0: {
_dateold = DateTime.Add((long) (_dateold+_tmpdate),(int) (0),(int) (0),(int) (_number));
 break; }
case 1: {
_dateold = DateTime.Add((long) (_dateold+_tmpdate),(int) (0),(int) (_number),(int) (0));
 break; }
case 2: {
_dateold = DateTime.Add((long) (_dateold+_tmpdate),(int) (_number),(int) (0),(int) (0));
 break; }
case 3: {
_dateold = (long) (_dateold+_tmpdate+DateTime.TICKSPERHOUR*_number);
 break; }
case 4: {
_dateold = (long) (_dateold+_tmpdate+DateTime.TICKSPERMINUTE*_number);
 break; }
case 5: {
_dateold = (long) (_dateold+_tmpdate+DateTime.TICKSPERSECOND*_number);
 break; }
 default: {
_dateold = 0L;
 break; }
}
;
// The output reuses the format set while parsing: date only for length 10, time only for length 8,
// and for other lengths the combined date format, which includes the time. Parse errors end in the
// catch and an empty string.
if (_dtlen==10) { 
return DateTime.Date(_dateold);
 }else if(_dtlen==8) { 
return DateTime.Time(_dateold);
 }else {
return DateTime.Date(_dateold);
 }
 } 
       catch (Exception e34) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e34);
Common.LogImpl("5046320",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Returns the whole number of intervals (d, m, yyyy, h, n or s) from _date1 to _date2, each input
 * read as a date, a time or a date-time by its length as in _dateadd; unknown intervals give 0.
 */
public static long  _datediff(BA _ba,String _interval,String _date1,String _date2) throws Exception{
dateutils._period _p = null;
int _dtlen1 = 0;
int _dtlen2 = 0;
long _dateold1 = 0L;
long _tmpdate1 = 0L;
long _dateold2 = 0L;
long _tmpdate2 = 0L;
_dtlen1 = 0;
_dtlen2 = 0;
try {
_p = new dateutils._period();
_dtlen1 = _date1.length();
if (_dtlen1==10) { 
DateTime.setDateFormat("yyyy-MM-dd");
// A 10-character date is first rebuilt through _getdati format 4, and an 8-character time through
// format 5 below, before it is parsed.
_dateold1 = DateTime.DateParse(_getdati(_ba,Common.True,_date1,(int) (4),""));
_tmpdate1 = 0L;
 }else if(_dtlen1==8) { 
DateTime.setTimeFormat("HH:mm:ss");
_tmpdate1 = DateTime.TimeParse(_getdati(_ba,Common.True,"",(int) (5),_date1));
_dateold1 = 0L;
 }else {
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_dateold1 = DateTime.DateParse(_date1);
_tmpdate1 = 0L;
 };
_dtlen2 = _date2.length();
if (_dtlen2==10) { 
DateTime.setDateFormat("yyyy-MM-dd");
_dateold2 = DateTime.DateParse(_getdati(_ba,Common.True,_date2,(int) (4),""));
_tmpdate2 = 0L;
 }else if(_dtlen2==8) { 
DateTime.setTimeFormat("HH:mm:ss");
_tmpdate2 = DateTime.TimeParse(_getdati(_ba,Common.True,"",(int) (5),_date2));
_dateold2 = 0L;
 }else {
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_dateold2 = DateTime.DateParse(_date2);
_tmpdate2 = 0L;
 };
// Day, month and year counts use only the date parts; hour, minute and second counts add the time
// ticks and rebuild the total from the period fields. Example: 10:00:00 to 12:30:00 gives Hours 2
// and Minutes 30, so h returns 2, n returns 2*60+30 = 150 and s returns 9000.
switch (BA.switchObjectToInt(_interval.toLowerCase(),"d","m","yyyy","h","n","s")) {
case 0: {
_p = dateutils._periodbetweenindays(_ba,_dateold1,_dateold2);
return (long) (_p.Days);
 }
case 1: {
_p = dateutils._periodbetween(_ba,_dateold1,_dateold2);
return (long) (_p.Years*12+_p.Months);
 }
case 2: {
_p = dateutils._periodbetween(_ba,_dateold1,_dateold2);
return (long) (_p.Years);
 }
case 3: {
_p = dateutils._periodbetweenindays(_ba,_dateold1+_tmpdate1,_dateold2+_tmpdate2);
return (long) (_p.Days*24+_p.Hours);
 }
case 4: {
_p = dateutils._periodbetweenindays(_ba,_dateold1+_tmpdate1,_dateold2+_tmpdate2);
return (long) (_p.Days*24*60+_p.Hours*60+_p.Minutes);
 }
case 5: {
_p = dateutils._periodbetweenindays(_ba,_dateold1+_tmpdate1,_dateold2+_tmpdate2);
return (long) (_p.Days*24*60*60+_p.Hours*60*60+_p.Minutes*60+_p.Seconds);
 }
 default: {
return 0L;
 }
}
 } 
       catch (Exception e60) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e60);
Common.LogImpl("5111872",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return (long) (0);
}
/**
 * Fills the @ placeholders of template _b with the digit characters of _a, left to right; other
 * characters of _a are ignored, and a template without @ returns _a unchanged.
 */
public static String  _format2(BA _ba,String _a,String _b) throws Exception{
String _outd[] = null;
StringBuilderWrapper _output = null;
int _ci = 0;
int _i = 0;
int _i2 = 0;
String _ai = "";
_outd = new String[(int) (0)];
Arrays.fill(_outd,"");
_output = new StringBuilderWrapper();
_ci = 0;
_i = 0;
_i2 = 0;
_ai = "";
try {
if (_b.indexOf("@")>-1) { 
// _split2 turns each @ into an empty entry and each run of other text into its own entry, so
// @@@@-@@ becomes four empty entries, "-", and two empty entries. Example: _a 123456 then fills
// them as 1234-56.
_outd = _split2(_ba,"@",_b);
_ci = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (_a.length()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_ai = _a.substring(_i,(int) (_i+1));
// Each digit takes the next empty entry after the last one filled; digits beyond the last
// placeholder are dropped, and placeholders left without a digit stay empty in the output.
if (Common.IsNumber(_ai)) {
{
final int step8 = 1;
final int limit8 = (int) (_outd.length-1);
_i2 = _ci ;
for (;(step8 > 0 && _i2 <= limit8) || (step8 < 0 && _i2 >= limit8) ;_i2 = ((int)(0 + _i2 + step8))  ) {
if (_outd[_i2].length()==0) { 
_outd[_i2] = _ai;
_ci = (int) (_i2+1);
break;
 };
 }
};
 };
 }
};
_output.Initialize();
_output.Append(_outd[(int) (0)]);
{
final int step21 = 1;
final int limit21 = (int) (_outd.length-1);
_i = (int) (1) ;
for (;(step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21) ;_i = ((int)(0 + _i + step21))  ) {
_output.Append(_outd[_i]);
 }
};
return _output.ToString();
 }else {
return _a;
 }
 } 
       catch (Exception e27) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e27);
return _a;
 }
}
/**
 * Reformats a date, optionally with a time, into _dtformat. The time comes after a space in _dt
 * or, when _dt has no space, from _dt2; a date written with / or . instead of - is converted
 * first, and a time containing a point is parsed with milliseconds.
 */
public static String  _formatdate(BA _ba,String _dt,String _dtformat,String _dt2,String _dtformat2) throws Exception{
long _d = 0L;
long _t = 0L;
int _ti = 0;
String _datestr = "";
_d = 0L;
_t = 0L;
_ti = 0;
_datestr = "";
try {
_ti = _dt.indexOf(" ");
if (_ti>-1) { 
DateTime.setDateFormat("yyyy-MM-dd");
if (_dt.indexOf(".")>-1) { 
DateTime.setTimeFormat("HH:mm:ss.SSS");
 }else {
DateTime.setTimeFormat("HH:mm:ss");
 };
_datestr = _dt.substring((int) (0),_ti);
if (_datestr.indexOf("-")==-1) { 
_datestr = _datestr.replace("/","-").replace(".","-");
 };
_d = DateTime.DateParse(_datestr);
_datestr = _dt.substring((int) (_ti+1));
// A time part of two characters or fewer after the space is ignored and the time stays 0.
if (_datestr.trim().length()>2) { 
_t = DateTime.TimeParse(_datestr);
 };
 }else {
DateTime.setDateFormat("yyyy-MM-dd");
if (_dt.indexOf("-")==-1) { 
_dt = _dt.replace("/","-").replace(".","-");
 };
_d = DateTime.DateParse(_dt);
if (_dt2.trim().length()>0) { 
if (_dt2.indexOf(".")>-1) { 
DateTime.setTimeFormat("HH:mm:ss.SSS");
 }else {
DateTime.setTimeFormat("HH:mm:ss");
 };
_t = DateTime.TimeParse(_dt2);
 };
 };
// When _dtformat has a space, its first part formats the date and the rest the time, joined by a
// space; otherwise all of _dtformat formats the date and _dtformat2, when given, formats a time
// appended with no separator.
_ti = _dtformat.indexOf(" ");
if (_ti>-1) { 
DateTime.setDateFormat(_dtformat.substring((int) (0),_ti));
_datestr = DateTime.Date(_d);
_dtformat = _dtformat.substring((int) (_ti+1));
if (_dtformat.trim().length()>0) { 
DateTime.setTimeFormat(_dtformat);
return _datestr+" "+DateTime.Time(_t);
 };
return _datestr;
 }
DateTime.setDateFormat(_dtformat);
_datestr = DateTime.Date(_d);
if (_t>0 && _dtformat2.trim().length()>0) { 
DateTime.setTimeFormat(_dtformat2);
_datestr = _datestr+DateTime.Time(_t);
 };
return _datestr;
 } 
       catch (Exception e62) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e62);
// Any parse failure, such as a time without seconds, returns _dt unchanged.
return _dt;
 }
}
/**
 * Reads _d with format _dtformat and writes it with _dtformat2; if parsing fails the input comes
 * back as it was. On success the date format stays set to _dtformat2 for later DateTime calls.
 */
public static String  _formatdate2(BA _ba,String _d,String _dtformat,String _dtformat2) throws Exception{
long _dt = 0L;
_dt = 0L;
try {
DateTime.setDateFormat(_dtformat);
_dt = DateTime.DateParse(_d);
DateTime.setDateFormat(_dtformat2);
_d = DateTime.Date(_dt);
 } 
       catch (Exception e6) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e6);
return _d;
 };
return _d;
}
public static String  _funrelacetoip(BA _ba,String _asp,String _ip) throws Exception{
int _i = 0;
String _head = "";
String _body = "";
String _home = "";
String _wei = "";
_i = 0;
_head = "";
_body = "";
_home = "";
_wei = "";
try {
// indexOf returns -1 when there is no //, making _i 1, and a // at index 0 makes it 2; both fail
// the test, so the whole text is treated as the body.
_i = (int) (_asp.indexOf("//")+2);
if (_i>2) { 
_head = _asp.substring((int) (0),_i);
_body = _asp.substring(_i);
 }else {
_head = "";
_body = _asp;
 };
_i = _body.indexOf(":");
if (_i<1) { 
_i = _body.indexOf("/");};
if (_i>0) { 
_home = _body.substring((int) (0),_i);
_wei = _body.substring(_i);
 }else {
_home = _body;
 };
// a numeric host (IP address) is kept, a host name is replaced by ip
if (!Common.IsNumber(_home.replace(".",""))) {
_home = _ip;
 };
return _head+_home+_wei;
 } 
       catch (Exception e20) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e20);
Common.LogImpl("5636124",BA.ObjectToString(Common.LastException(_ba)),0);
// If anything throws, the parts gathered so far are joined and returned.
return _head+_home+_wei;
 }
}
public static double  _funround(BA _ba,double _v,byte _f) throws Exception{
StringBuilderWrapper _s = null;
int _i = 0;
double _nv = 0;
double _f2 = 0;
_s = new StringBuilderWrapper();
_i = 0;
_nv = 0;
_f2 = 0;
try {
_s.Initialize();
// Builds the text 1 followed by _f zeros and turns it into the scale 10^_f through _val; _f 0
// gives a scale of 1.
_s.Append("1");
{
final int step5 = 1;
final int limit5 = _f;
_i = (int) (1) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_s.Append("0");
 }
};
_f2 = (double)(Double.parseDouble(_val(_ba,_s.ToString())));
// rounds up at the given number of decimals
_nv = Double.parseDouble(Common.NumberFormat2(_v*(int) (_f2),(int) (0),(int) (2),(int) (2),Common.False));
// NumberFormat2 keeps at most two decimals of the scaled value, so tiny remainders vanish before
// this test. Example: 1.231 with _f 2 scales to 123.1, which has a fraction, so the result is
// 124/100 = 1.24; 1.23001 scales to 123.001, formats as 123 and stays 1.23.
if (_nv-Common.Floor(_nv)!=0) { 
return (Common.Floor(_nv)+1)/(double)(int) (_f2);
 }else {
return Common.Floor(_nv)/(double)(int) (_f2);
 }
 } 
       catch (Exception e11) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
return 0;
 }
}
/**
 * Loads the named drawable resource through XmlLayoutBuilder and returns its bitmap; when loading
 * or the cast fails, a blank mutable 2 by 2 bitmap is returned instead.
 */
public static CanvasWrapper.BitmapWrapper  _getbmpfromxml(BA _ba,String _icon) throws Exception{
BitmapDrawable _c = null;
XmlLayoutBuilder _xml = null;
CanvasWrapper.BitmapWrapper _b = null;
_c = new BitmapDrawable();
_xml = new XmlLayoutBuilder();
try {
_c.setObject((android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable(_icon)));
return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _c.getBitmap());
 } 
       catch (Exception e5) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e5);
_b = new CanvasWrapper.BitmapWrapper();
_b.InitializeMutable((int) (2),(int) (2));
return _b;
 }
}
/**
 * Rewrites a barcode using the prefix table in _m_codeary: the first entry whose prefix matches
 * the start of _Barcode wins, and the result is its type id padded to three digits followed by the
 * barcode after the prefix. Example: prefix 69 of length 2 with id 5 turns 69123 into 005123.
 */
public static String  _getcodetype(BA _ba,String _Barcode) throws Exception{
String _barid = "";
int _i = 0;
int _i2 = 0;
int _i3 = 0;
String _newcode = "";
_barid = "";
_newcode = "";
_i = 0;
_i2 = 0;
_i3 = 0;
try {
{
final int step5 = 3;
// Slot 0 holds the slot count, so entries start at 1, 4, 7 and so on while the start index is
// within that count; an empty table has no slot 0 and the catch returns an empty string.
final int limit5 = (int) (Double.parseDouble(_m_codeary[(int) (0)]));
_i = (int) (1) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_i3 = (int) (Double.parseDouble(_m_codeary[(int) (_i+1)]));
// A barcode shorter than the stored prefix length makes substring throw, which also ends in the
// empty string.
if (_Barcode.substring((int) (0),_i3).equals(_m_codeary[_i])) {
_i2 = (int) (Double.parseDouble(_m_codeary[(int) (_i+2)]));
_newcode = _Barcode.substring(_i3);
// Prepending 000 and keeping the last three characters pads the id: 5 becomes 005 and 42 becomes
// 042.
_barid = "000"+BA.NumberToString(_i2);
return _barid.substring(_barid.length()-3)+_newcode;
 };
 }
};
return "";
 } 
       catch (Exception e15) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e15);
Common.LogImpl("4325394","GetCodeType:"+BA.ObjectToString(Common.LastException(_ba)),0);
 };
return _barid;
}
/**
 * Reads the vg field of the activity behind the process BA by reflection and wraps it as the
 * activity view; unlike most methods here it has no catch, so failures reach the caller.
 */
public static ActivityWrapper  _getcurrentactivity(BA _ba) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = _r.GetActivityBA(_ba.processBA != null ? _ba.processBA : _ba);
return (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_r.GetField("vg")));
}
/**
 * Normalises a date written as year-month-day into yyyy-MM-dd, or yyyyMMdd when _pd is true, and
 * returns an empty string when the text is not a three-part date or does not parse.
 */
public static String  _getdate(BA _ba,String _str,boolean _pd) throws Exception{
int _ti = 0;
String _ks[] = null;
int _ki = 0;
int _mi = 0;
try {
_ti = _str.indexOf(" ");
if (_ti>-1) { 
_str = _str.substring((int) (0),_ti);};
// The added trailing piece guarantees an element after the last dash, so a three-part date splits
// into exactly four elements, which the length check tests.
_ks = Regex.Split("-",_str+"- ");
if (_ks.length-2==2) {
_ki = _ks[(int) (0)].trim().length();
if (_ki<4) { 
// A short year takes its missing leading digits from 2000: a two-digit year gains 20 in front and
// a one-digit year 200.
_ks[(int) (0)] = "2000".substring((int) (0),(int) (4-_ki))+_ks[(int) (0)].trim();};
_ki = _ks[(int) (1)].trim().length();
if (_ki<2) { 
_ks[(int) (1)] = "00".substring((int) (2-_ki))+_ks[(int) (1)].trim();};
// After zero-padding (3 becomes 03), months above 12 become 12 and days above 31 become 31; the
// result is returned only if _isdate then parses it.
_mi = (int) (Double.parseDouble(_ks[(int) (1)]));
if (_mi<0) {
_ks[(int) (1)] = "01";
 }else if(_mi>12) { 
_ks[(int) (1)] = "12";
 };
_ki = _ks[(int) (2)].trim().length();
if (_ki<2) { 
_ks[(int) (2)] = "00".substring((int) (2-_ki))+_ks[(int) (2)].trim();};
_mi = (int) (Double.parseDouble(_ks[(int) (2)]));
if (_mi<0) {
_ks[(int) (2)] = "01";
 }else if(_mi>31) { 
_ks[(int) (2)] = "31";
 };
_str = _ks[(int) (0)]+"-"+_ks[(int) (1)]+"-"+_ks[(int) (2)];
if (_isdate(_ba,_str)) {
if (_pd) {
return _str.replace("-","");
 }
return _str;
 };
 };
return "";
 } 
       catch (Exception e40) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e40);
return "";
 }
}
/**
 * Formats either the parsed _date and _time or, when _parse is false, the current moment, in the
 * layout picked by _fmttype; values outside 1 to 8 use a two-digit year with milliseconds.
 */
public static String  _getdati(BA _ba,boolean _parse,String _date,int _fmttype,String _time) throws Exception{
long _dt = 0L;
try {
if (_parse) {
DateTime.setDateFormat("yyyy-MM-dd");
// When parsing, a non-empty _time with an empty _date gives that time on today's date, and both
// empty give an empty string.
if (_time.length()>0) {
DateTime.setTimeFormat("HH:mm:ss");
if (_date.length()>0) {
_dt = DateTime.DateTimeParse(_date,_time);
 }else {
_dt = DateTime.TimeParse(_time);
 };
 }else {
if (_date.length()<=0) { 
return "";};
_dt = DateTime.DateParse(_date);
 };
 }else {
_dt = DateTime.getNow();
 };
// Each case sets only the formats it uses and leaves them set; the other date methods here set
// their own formats again before use.
switch (_fmttype) {
case 1: {
DateTime.setDateFormat("yyyyMMdd");
return DateTime.Date(_dt);
 }
case 2: {
DateTime.setTimeFormat("HHmmss");
return DateTime.Time(_dt);
 }
case 3: {
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss.SSS");
return DateTime.Date(_dt)+" "+DateTime.Time(_dt);
 }
case 4: {
DateTime.setDateFormat("yyyy-MM-dd");
return DateTime.Date(_dt);
 }
case 5: {
DateTime.setTimeFormat("HH:mm:ss");
return DateTime.Time(_dt);
 }
case 6: {
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
return DateTime.Date(_dt)+" "+DateTime.Time(_dt);
 }
case 7: {
DateTime.setDateFormat("yyyyMMdd");
DateTime.setTimeFormat("HHmmssSSS");
return DateTime.Date(_dt)+DateTime.Time(_dt);
 }
case 8: {
DateTime.setDateFormat("yyyyMMdd");
DateTime.setTimeFormat("HHmmss");
return DateTime.Date(_dt)+DateTime.Time(_dt);
 }
 default: {
DateTime.setDateFormat("yyMMdd");
DateTime.setTimeFormat("HHmmssSSS");
return DateTime.Date(_dt)+DateTime.Time(_dt);
 }
}
 } 
       catch (Exception e50) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e50);
Common.LogImpl("3735614",BA.ObjectToString(Common.LastException(_ba)),0);
return "";
 }
}
/**
 * Returns the named drawable resource stretched with FILL gravity; if it cannot be loaded the
 * error is logged and the wrapper comes back without a drawable set.
 */
public static BitmapDrawable  _getdrawfromxml(BA _ba,String _xml) throws Exception{
XmlLayoutBuilder _x = null;
BitmapDrawable _c = null;
_x = new XmlLayoutBuilder();
_c = new BitmapDrawable();
try {
_c.setObject((android.graphics.drawable.BitmapDrawable)(_x.GetDrawable(_xml)));
_c.setGravity(Gravity.FILL);
 } 
       catch (Exception e7) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e7);
Common.LogImpl("3211271",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return _c;
}
/**
 * Loads the named drawable and, depending on the arguments, resizes it and turns it grey and
 * lighter. When _gray is false the pixels are greyed by _greyscale and brightened by 90; when it
 * is true the colours are kept. When both _bmpw and _bmph are positive they are scaled by
 * _loadxmlzoom to give the target size.
 */
public static BitmapDrawable  _getdrawfromxml2(BA _ba,String _xml,boolean _gray,int _bmpw,int _bmph) throws Exception{
XmlLayoutBuilder _x = null;
BitmapDrawable _c = null;
bitmapcreator _bc = null;
B4XViewWrapper.B4XBitmapWrapper _b = null;
int _newwidth = 0;
int _newheight = 0;
int _newwidth1 = 0;
int _newheight1 = 0;
_x = new XmlLayoutBuilder();
_c = new BitmapDrawable();
_bc = new bitmapcreator();
_b = new B4XViewWrapper.B4XBitmapWrapper();
_newwidth = 0;
_newheight = 0;
_newwidth1 = 0;
_newheight1 = 0;
try {
_c.setObject((android.graphics.drawable.BitmapDrawable)(_x.GetDrawable(_xml)));
_c.setGravity(Gravity.FILL);
if (_bmph>0 && _bmpw>0) { 
_newheight = (int) (_bmph*_loadxmlzoom);
_newwidth = (int) (_bmpw*_loadxmlzoom);
_b.setObject((Bitmap)(_c.getBitmap()));
// The creator is sized as the bitmap size divided by its scale before the pixels are copied in.
_bc._initialize(_ba.processBA != null ? _ba.processBA : _ba,(int) (_b.getWidth()/(double)_b.getScale()),(int) (_b.getHeight()/(double)_b.getScale()));
_bc._copypixelsfrombitmap(_b);
// A bitmap already at the target size is not resized; with _gray true the loaded drawable is kept
// as it is.
if (_b.getWidth()==_newwidth && _b.getHeight()==_newheight) {
if (_gray==Common.False) {
_c.Initialize((Bitmap)(_brightness(_ba,_greyscale(_ba,_bc),(float) (90))._getbitmap().getObject()));
 };
 }else {
// Resize keeps the aspect ratio (third argument true), so the result can fall short of the target
// in one direction; the grey path therefore takes its size from the resized bitmap.
_b = _b.Resize(_newwidth,_newheight,Common.True);
if (_gray==Common.True) {
_c.Initialize((Bitmap)(_b.getObject()));
 }else {
_newwidth1 = (int) (_b.getWidth()/(double)_b.getScale());
_newheight1 = (int) (_b.getHeight()/(double)_b.getScale());
_bc._initialize(_ba.processBA != null ? _ba.processBA : _ba,_newwidth1,_newheight1);
_bc._copypixelsfrombitmap(_b);
_c.Initialize((Bitmap)(_brightness(_ba,_greyscale(_ba,_bc),(float) (90))._getbitmap().getObject()));
 };
 };
 }else {
if (_gray==Common.False) {
_b.setObject((Bitmap)(_c.getBitmap()));
_bc._initialize(_ba.processBA != null ? _ba.processBA : _ba,(int) (_b.getWidth()/(double)_b.getScale()),(int) (_b.getHeight()/(double)_b.getScale()));
_bc._copypixelsfrombitmap(_b);
_c.Initialize((Bitmap)(_brightness(_ba,_greyscale(_ba,_bc),(float) (90))._getbitmap().getObject()));
 };
 };
 } 
       catch (Exception e39) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e39);
Common.LogImpl("3276845",BA.ObjectToString(Common.LastException(_ba)),0);
// On any failure the fixed erp_msgbox8 drawable is returned instead.
_c = (BitmapDrawable) AbsObjectWrapper.ConvertToWrapper(new BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_x.GetDrawable("erp_msgbox8")));
 };
// Gravity is set again here because Initialize in the branches above replaces the drawable, and
// the fallback drawable needs it too.
_c.setGravity(Gravity.FILL);
return _c;
}
/**
 * Finds a font size for _txt in a _w by _h box, starting from _f and moving in 0.5 steps, using
 * canvas measurements on a 1 by 1 bitmap. Text that already fits is grown up to the cap _maixf;
 * otherwise a single line (_maxlines 0) is shrunk, or the text is split into lines and shrunk
 * until its wrapped height fits. Empty text returns _f, and a result below 1 is replaced by _f.
 */
public static float  _getmaxfontsize(BA _ba,float _w,float _h,String _txt,float _f,int _style,byte _maxlines,float _maixf) throws Exception{
CanvasWrapper _cc = null;
CanvasWrapper.BitmapWrapper _b = null;
TypefaceWrapper _font = null;
int _maxlen = 0;
int _k = 0;
float _kf = 0f;
int _kh = 0;
int _ki = 0;
float _cur = 0f;
String _ts = "";
LabelWrapper _hb = null;
StringUtils _strlib = null;
PanelWrapper _ph = null;
float _h2 = 0f;
_cc = new CanvasWrapper();
_b = new CanvasWrapper.BitmapWrapper();
if (_style==0) { 
_font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
 }else {
_font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD);
 };
// _cur holds the size that is reported when measuring fails
_cur = 0f;
try {
if (_txt.length()==0) { 
return _f;};
_b.InitializeMutable((int) (1),(int) (1));
_cc.Initialize2((Bitmap)(_b.getObject()));
// The text counts as fitting only when both its width and its height are strictly below the box.
if (_w>_cc.MeasureStringWidth(_txt,_font.getObject(),_f) && _h>_cc.MeasureStringHeight(_txt,_font.getObject(),_f)) { 
// grow in half steps while the text still fits, at most up to maixf
_cur = _f;
while (true) {
_cur = (float) (_cur+0.5);
// If the cap is passed before the text overflows, _maixf keeps its input value, so the result can
// be below _f when _f already exceeds the cap; example: _f 20 with _maixf 10 returns 10.
if (_cur>_maixf) {
break;
 };
if (_cc.MeasureStringWidth(_txt,_font.getObject(),_cur)>_w || _cc.MeasureStringHeight(_txt,_font.getObject(),_cur)>_h) {
_maixf = (float) (_cur-0.5);
break;
 };
 }
 }else if(_maxlines==0) {
// shrink the single line in half steps until it fits
_cur = _f;
while (true) {
_cur = (float) (_cur-0.5);
// The loop stops below 3, so the smallest size this branch reports is 2.5.
if (_cur<3) {
break;
 };
if (_cc.MeasureStringWidth(_txt,_font.getObject(),_cur)<=_w && _cc.MeasureStringHeight(_txt,_font.getObject(),_cur)<=_h) {
break;
 };
 }
_maixf = _cur;
 }else {
_cur = _f;
_maxlen = _txt.length();
// The text is cut into chunks of floor(length / _maxlines) characters, or length / 2 when
// _maxlines is 1, with any remainder as an extra last line. Example: 10 characters with _maxlines
// 3 give 3, 3, 3 and a last line of 1; with _maxlines 2 they give 5 and 5.
if (_maxlines>1) {
_kf = (float) (Common.Floor(_maxlen/(double)_maxlines));
 }else {
_kf = (float) (Common.Floor(_maxlen/(double)(_maxlines+1)));
 };
_ki = (int) (0);
_ts = "";
for (_k = 0; _k <= _maxlines; _k++) {
if (_k==_maxlines) {
if (_maxlen>_ki) {
_ts = _ts+"\n"+_txt.substring(_ki);
 };
 }else {
_kh = (int) (_ki+_kf);
_ts = _ts+"\n"+_txt.substring(_ki,_kh);
_ki = _kh;
 };
 }
_ts = _ts.substring((int) (1));
_hb = new LabelWrapper();
_strlib = new StringUtils();
_ph = new PanelWrapper();
_ph.Initialize(_ba,"");
_hb.Initialize(_ba,"");
// A label of the box size inside a new panel gives MeasureMultilineTextHeight a width to wrap
// against.
_ph.AddView((android.view.View)(_hb.getObject()),(int) (0),(int) (0),(int) (_w),(int) (_h));
// The wrapped height may exceed _h by up to ten percent before the shrinking stops.
_h2 = (float) (_h*1.1);
// shrink the split text in half steps until its height fits
_maixf = _f;
do {
_maixf = (float) (_maixf-0.5);
if (_maixf<3) {
break;
 };
_cur = _maixf;
_hb.setTextSize(_maixf);
_kh = _strlib.MeasureMultilineTextHeight((android.widget.TextView)(_hb.getObject()),BA.ObjectToCharSequence(_ts));
 } while (!(_kh<=_h2));
 };
 } 
       catch (Exception e100) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e100);
Common.LogImpl("2949217",BA.ObjectToString(Common.LastException(_ba)),0);
// After a failure the last tried size is reported, which is 0 when nothing was measured, and the
// check below then falls back to _f.
_maixf = _cur;
 };
if (!(_maixf<1)) {
return _maixf;
 };
return _f;
}
/**
 * Sets the text size of _label so _txt fits a _w by _h box and returns an empty string; unlike
 * _getmaxfontsize it applies the size directly. Heights of text containing line breaks are
 * measured on the label itself, other heights on a 1 by 1 canvas.
 */
public static String  _getmaxfontsize2(BA _ba,LabelWrapper _label,float _w,float _h,String _txt,float _f,int _style,byte _maxlines,float _maixf) throws Exception{
CanvasWrapper _cc = null;
CanvasWrapper.BitmapWrapper _b = null;
TypefaceWrapper _font = null;
boolean _ok = false;
StringUtils _strlib = null;
float _kf = 0f;
float _ki = 0f;
int _maxlen = 0;
int _k = 0;
int _kh = 0;
int _kp = 0;
String _ts = "";
_cc = new CanvasWrapper();
_b = new CanvasWrapper.BitmapWrapper();
_strlib = new StringUtils();
_ts = _txt;
try {
if (_style==0) { 
_font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
 }else {
_font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD);
 };
_ok = _txt.contains("\n");
_b.InitializeMutable((int) (1),(int) (1));
_cc.Initialize2((Bitmap)(_b.getObject()));
// A cap of 0 means 30.
if (_maixf==0) { 
_maixf = (float) (30);};
_kf = _cc.MeasureStringWidth(_txt,_font.getObject(),_f);
if (_ok) {
_label.setTextSize(_f);
_ki = _strlib.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),BA.ObjectToCharSequence(_txt));
 }else {
_ki = _cc.MeasureStringHeight(_txt,_font.getObject(),_f);
 };
// The fit test uses at least _f as the height, so a measured height smaller than the font size
// still has to leave _f of room.
if (_w>=_kf && _h>=(_ki<_f ? _f : _ki)) {
// grow in half steps while the text still fits, at most up to maixf
while (true) {
_f = (float) (_f+0.5);
if (_f>_maixf) {
break;
 };
_kf = _cc.MeasureStringWidth(_txt,_font.getObject(),_f);
if (_ok) {
_label.setTextSize(_f);
_ki = _strlib.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),BA.ObjectToCharSequence(_txt));
 }else {
_ki = _cc.MeasureStringHeight(_txt,_font.getObject(),_f);
 };
// Growth stops at the first size whose width or height reaches the box, and the size just before
// it is applied; when the cap is passed first, the cap itself is applied.
if (_kf>=_w || _ki>=_h) {
_maixf = (float) (_f-0.5);
break;
 };
 }
_label.setTextSize(_maixf);
return "";
 };
// Text that does not fit is cut into chunks of floor(length / (_maxlines+1)) characters plus any
// remainder. Example: 10 characters with _maxlines 2 give 3, 3 and 4. With _maxlines 0 the text is
// measured as given.
_maxlen = _txt.length();
if (_maxlines>0) {
_kf = (float) (Common.Floor(_maxlen/(double)(_maxlines+1)));
_kp = 0;
_ts = "";
for (_k = 0; _k <= _maxlines; _k++) {
if (_k==_maxlines) {
if (_maxlen>_kp) {
_ts = _ts+"\n"+_txt.substring(_kp);
 };
 }else {
_kh = (int) (_kp+_kf);
_ts = _ts+"\n"+_txt.substring(_kp,_kh);
_kp = _kh;
 };
 }
_ts = _ts.substring((int) (1));
 };
// shrink in half steps until the text fits the height
while (true) {
// Shrinking ends on the first size whose wrapped height fits _h; the lowest size applied is 3,
// since 2.5 returns before it is set.
_f = (float) (_f-0.5);
if (_f<3) {
return "";
 };
_label.setTextSize(_f);
if (_strlib.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),BA.ObjectToCharSequence(_ts))<=_h) {
return "";
 };
 }
 } 
       catch (Exception e82) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e82);
Common.LogImpl("3014751",BA.ObjectToString(Common.LastException(_ba)),0);
return "";
 }
}
/**
 * Keeps only the digits of _objdati, optionally after reformatting it into _fmat with _formatdate,
 * and truncates to _mlens characters when _mlens is positive. Example: 12:30:45 with no format and
 * _mlens 4 gives 1230; asking for more digits than exist makes substring throw and returns an
 * empty string.
 */
public static String  _getobjdati(BA _ba,String _objdati,String _fmat,int _mlens) throws Exception{
int _i = 0;
StringBuilderWrapper _cat = null;
_i = 0;
_cat = new StringBuilderWrapper();
try {
_cat.Initialize();
if (_fmat.length()>0) { 
_objdati = _formatdate(_ba,_objdati,_fmat,"","");};
{
final int step3 = 1;
final int limit3 = (int) (_objdati.length()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
if ("0123456789".indexOf(_objdati.substring(_i,(int) (_i+1)))>-1) {
_cat.Append(_objdati.substring(_i,(int) (_i+1)));
 };
 }
};
if (_mlens>0) { 
return _cat.ToString().substring((int) (0),_mlens);}
else {
return _cat.ToString();}
 } 
       catch (Exception e11) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
Common.LogImpl("5308440",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Returns the text between the last opening parenthesis and the last closing one after it, for
 * example A12 from Report(A12); names shorter than two characters or lacking either parenthesis
 * give an empty string.
 */
public static String  _getprintmoldno(BA _ba,String _proname) throws Exception{
int _ik = 0;
int _ik2 = 0;
_ik = 0;
_ik2 = 0;
try {
if (_proname.length()<2) { 
return "";};
_ik = _proname.lastIndexOf("(");
if (_ik>-1) {
_proname = _proname.substring((int) (_ik+1));
_ik2 = _proname.lastIndexOf(")");
if (_ik2>-1) {
return _proname.substring((int) (0),_ik2);
 }else {
return "";
 }
 }else {
return "";
 }
 } 
       catch (Exception e13) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e13);
return _proname;
 }
}
/**
 * Returns the activity object of the calling process through Reflection.GetActivity, or null after
 * logging the message when that fails.
 */
public static Object  _getthis(BA _ba,Object _processcall) throws Exception{
Reflection _bb = null;
try {
_bb = new Reflection();
_bb.Target = _processcall;
return _bb.GetActivity(_ba.processBA == null ? _ba : _ba.processBA);
 } 
       catch (Exception e5) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e5);
Common.LogImpl("786438","GetThis:"+Common.LastException(_ba).getMessage(),0);
 };
return null;
}
/**
 * Normalises a time written as hour:minute:second into HH:mm:ss, or HHmmss when _pd is true,
 * returning an empty string when it is not three parts or does not parse. After zero-padding,
 * hours above 23 become 23 and minutes or seconds above 59 become 59, so 8:5:3 becomes 08:05:03,
 * or 080503 with _pd.
 */
public static String  _gettime(BA _ba,String _str,boolean _pd) throws Exception{
String _ks[] = null;
int _ki = 0;
int _ti = 0;
int _mi = 0;
_ks = new String[(int) (0)];
Arrays.fill(_ks,"");
_ki = 0;
_ti = 0;
_mi = 0;
try {
_ti = _str.indexOf(" ");
// Only a space after index 0 cuts off a leading date; the time is the text after that first space.
if (_ti>0) { 
_str = _str.substring((int) (_ti+1));};
_ks = Regex.Split(":",_str+": ");
if (_ks.length-2==2) {
_ki = _ks[(int) (0)].trim().length();
if (_ki<2) { 
_ks[(int) (0)] = "00".substring((int) (2-_ki))+_ks[(int) (0)].trim();};
_mi = (int) (Double.parseDouble(_ks[(int) (0)]));
if (_mi<0) {
_ks[(int) (0)] = "01";
 }else if(_mi>23) { 
_ks[(int) (0)] = "23";
 };
_ki = _ks[(int) (1)].trim().length();
if (_ki<2) { 
_ks[(int) (1)] = "00".substring((int) (2-_ki))+_ks[(int) (1)].trim();};
_mi = (int) (Double.parseDouble(_ks[(int) (1)]));
if (_mi<0) {
_ks[(int) (1)] = "01";
 }else if(_mi>59) { 
_ks[(int) (1)] = "59";
 };
_ki = _ks[(int) (2)].trim().length();
if (_ki<2) { 
_ks[(int) (2)] = "00".substring((int) (2-_ki))+_ks[(int) (2)].trim();};
_mi = (int) (Double.parseDouble(_ks[(int) (2)]));
if (_mi<0) {
_ks[(int) (2)] = "01";
 }else if(_mi>59) { 
_ks[(int) (2)] = "59";
 };
_str = _ks[(int) (0)]+":"+_ks[(int) (1)]+":"+_ks[(int) (2)];
if (_istime(_ba,_str)) {
if (_pd==Common.True) {
return _str.replace(":","");
 }else {
return _str;
 }
 };
 };
return "";
 } 
       catch (Exception e42) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e42);
return "";
 }
}
/**
 * Replaces red, green and blue of every pixel with one weighted brightness value, in place,
 * keeping alpha. Example: 100, 150, 200 give 29.9 + 88.05 + 22.8 = 140.75, truncated to 140.
 */
public static bitmapcreator  _greyscale(BA _ba,bitmapcreator _bc) throws Exception{
bitmapcreator._argbcolor _c = null;
int _x = 0;
int _y = 0;
int _gray = 0;
_c = new bitmapcreator._argbcolor();
_x = 0;
_y = 0;
_gray = 0;
try {
{
final int step3 = 1;
final int limit3 = (int) (_bc._mwidth-1);
_x = (int) (0) ;
for (;(step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3) ;_x = ((int)(0 + _x + step3))  ) {
{
final int step4 = 1;
final int limit4 = (int) (_bc._mheight-1);
_y = (int) (0) ;
for (;(step4 > 0 && _y <= limit4) || (step4 < 0 && _y >= limit4) ;_y = ((int)(0 + _y + step4))  ) {
_bc._getargb(_x,_y,_c);
_gray = (int) (_c.r*0.299+_c.g*0.587+_c.b*0.114);
_c.r = _gray;
_c.g = _gray;
_c.b = _gray;
_bc._setargb(_x,_y,_c);
 }
};
 }
};
 } 
       catch (Exception e13) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e13);
Common.LogImpl("3407889",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return _bc;
}
/**
 * Reads hex text as a number: longer text keeps only its first 16 digits and shorter text is
 * left-padded with zeros to 16, so the digits fill exactly eight bytes; the long read from them is
 * cast to int, keeping its low 32 bits. Invalid hex returns 0.
 */
public static int  _hextolong(BA _ba,String _str) throws Exception{
ByteConverter _bc = null;
String _tmps = "";
StringBuilderWrapper _sub1 = null;
long[] _longs = null;
_bc = new ByteConverter();
_tmps = "";
try {
if (_str.length()>16) {
_tmps = _str.substring((int) (0),(int) (16));
 }else {
_sub1 = new StringBuilderWrapper();
_sub1.Initialize();
_sub1.Append(_str);
while (_sub1.getLength()<16) {
_sub1.Insert((int) (0),"0");
 }
;
_tmps = _sub1.ToString();
 };
_longs = _bc.LongsFromBytes(_bc.HexToBytes(_tmps));
return (int) (_longs[(int) (0)]);
 } 
       catch (Exception e11) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
Common.LogImpl("1114132",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return (int) (0);
}
/**
 * Fills screen and font globals once a BA is available: the page list count, _twipstodip from the
 * device scale, _fontzoom, _sdkversion, the status bar offset when _topstatusbar is true, and
 * _loadxmlzoom.
 */
public static String  _initializeerp(BA _ba,boolean _topstatusbar) throws Exception{
Accessibility.Accessibility2 _acc = null;
float _eros = 0f;
JavaObject _jo2 = null;
ScreenComponentSize _scs = null;
XmlLayoutBuilder _x = null;
BitmapDrawable _c = null;
CanvasWrapper.BitmapWrapper _b = null;
_eros = 0f;
try {
_pagelistcount = (int) (50);
_eros = Common.GetDeviceLayoutValues(_ba).Scale;
// Example: scale 2 gives 1440 / (2*160) = 4.5.
_twipstodip = (float) (1440/(double)(_eros*160));
_acc = new Accessibility.Accessibility2();
_fontzoom = Accessibility.Accessibility2.GetUserFontScale();
// The factor cancels 80 percent of the user's font scaling: scale 1.5 gives 1 / (1 + 0.5*0.8) =
// 1/1.4, about 0.714; scale 0.8 gives 1 / (1 - 0.2*0.8) = 1/0.84, about 1.19; scale 1 keeps 1.
if (_fontzoom==1) {
 }else if(_fontzoom>1) { 
_fontzoom = (float) (1/(double)(1+((_fontzoom-1)*0.8)));
 }else if(_fontzoom<1) { 
_fontzoom = (float) ((1/(double)(1-((1-_fontzoom)*0.8))));
 }else {
_fontzoom = (float) (1);
 };
_jo2 = new JavaObject();
// The platform API level is read from the static field Build.VERSION.SDK_INT.
_sdkversion = (int) (BA.ObjectToNumber(_jo2.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT")));
if (_topstatusbar==Common.True) {
_scs = new ScreenComponentSize();
_statusbarheight = _scs.StatusBarHeight();
_statusbartop = _statusbarheight;
 }else {
_statusbartop = (int) (0);
 };
// A failure here is logged on its own, leaving _loadxmlzoom at its previous value, 1.0 after
// _process_globals.
try {
_x = new XmlLayoutBuilder();
_c = new BitmapDrawable();
_b = new CanvasWrapper.BitmapWrapper();
_c.setObject((android.graphics.drawable.BitmapDrawable)(_x.GetDrawable("icon_new")));
_b.setObject((Bitmap)(_c.getBitmap()));
// Example: an icon 96 pixels wide gives a zoom of 2.
_loadxmlzoom = (float) (_b.getWidth()/(double)48);
 } 
       catch (Exception e29) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e29);
Common.LogImpl("655427",BA.ObjectToString(Common.LastException(_ba)),0);
 };
 } 
       catch (Exception e22) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e22);
Common.LogImpl("655453",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Returns a copy of _oldary of length _lens with an empty slot at _index: elements before _index
 * keep their places and the rest shift up by one. Example: [a, b, c] with _lens 4 and _index 1
 * gives [a, empty, b, c].
 */
public static String[]  _insertarray(BA _ba,String[] _oldary,int _lens,int _index) throws Exception{
ByteConverter _bc = null;
String _newarray[] = null;
int _m = 0;
_bc = new ByteConverter();
_newarray = new String[(int) (0)];
Arrays.fill(_newarray,"");
_m = 0;
try {
_newarray = new String[_lens];
Arrays.fill(_newarray,"");
_m = _oldary.length;
// The copy count is capped at the old length, so the shifted block fits only when _lens is at
// least one more than the old length.
if (_lens>_m) { 
_lens = _m;};
_bc.ArrayCopy(_oldary,(int) (0),_newarray,(int) (0),_index);
_lens = _lens-_index;
_bc.ArrayCopy(_oldary,_index,_newarray,(int) (_index+1),_lens);
 } 
       catch (Exception e16) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e16);
_newarray = new String[_lens];
Arrays.fill(_newarray,"");
 };
return _newarray;
}
/**
 * True when _str parses as yyyy-MM-dd; that date format is left set afterwards.
 */
public static boolean  _isdate(BA _ba,String _str) throws Exception{
try {
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.DateParse(_str);
return Common.True;
 } 
       catch (Exception e4) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e4);
return Common.False;
 }
}
/**
 * True when _t parses as HH:mm:ss; that time format is left set afterwards.
 */
public static boolean  _istime(BA _ba,String _t) throws Exception{
try {
DateTime.setTimeFormat("HH:mm:ss");
DateTime.TimeParse(_t);
return Common.True;
 } 
       catch (Exception e4) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e4);
return Common.False;
 }
}
/**
 * Joins _str[_st.._ed] with the text of _fl between items, _ed -1 meaning the last index. With _tp
 * true the separator also goes before the first item: [a, b, c] with a comma gives a,b,c, or
 * ,a,b,c with _tp.
 */
public static String  _join(BA _ba,String[] _str,int _st,int _ed,Object _fl,boolean _tp) throws Exception{
int _i = 0;
StringBuilderWrapper _b = null;
_b = new StringBuilderWrapper();
_i = 0;
try {
_b.Initialize();
if (_ed==-1) { 
_ed = (int) (_str.length-1);};
if (_tp==Common.True) {
{
final int step4 = 1;
final int limit4 = _ed;
_i = _st ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_b.Append(BA.ObjectToString(_fl)).Append(_str[_i]);
 }
};
 }else {
_b.Append(_str[_st]);
{
final int step9 = 1;
final int limit9 = _ed;
_i = (int) (_st+1) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
_b.Append(BA.ObjectToString(_fl)).Append(_str[_i]);
 }
};
 };
return _b.ToString();
 } 
       catch (Exception e11) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
Common.LogImpl("2686999",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * First _k characters, or the whole string when _k exceeds its length; a negative _k throws inside
 * and returns an empty string.
 */
public static String  _left(BA _ba,String _str,int _k) throws Exception{
int _l = 0;
_l = 0;
try {
_l = _str.length();
if (_k>_l) { 
_k = _l;};
return _str.substring((int) (0),_k);
 } 
       catch (Exception e6) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e6);
Common.LogImpl("4587526",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * First _k bytes of _str in _encoding, decoded back to text; in UTF-8 a CJK character takes three
 * bytes, so _k 3 returns one such character, and a cut through a character decodes its partial
 * bytes as replacement characters.
 */
public static String  _leftb(BA _ba,String _str,int _k,String _encoding) throws Exception{
byte[] _bytes = null;
_bytes = new byte[(int) (0)];
try {
_bytes = _str.getBytes(_encoding);
return Common.BytesToString(_bytes,(int) (0),_k,_encoding);
 } 
       catch (Exception e7) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e7);
Common.LogImpl("4653064",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
public static int  _len(BA _ba,String _str) throws Exception{
return _str.length();
}
/**
 * Logs the message of _ex in blue together with element 2 of its stack trace; if that element
 * cannot be read, the exception text alone is logged in the default colour.
 */
public static String  _logerror2(BA _ba,B4AException _ex) throws Exception{
Threading.ExceptionWrapper _ex2 = null;
_ex2 = new Threading.ExceptionWrapper();
try {
_ex2 = (Threading.ExceptionWrapper)(AbsObjectWrapper.ConvertToWrapper(new Threading.ExceptionWrapper(), (java.lang.Exception)(_ex.getObject())));
Common.LogImpl("6094856",_strformat(_ba,"错误:{0}来自{1}",new String[]{_ex.getMessage(),_ex2.StackTraceElement((int) (2))}),Colors.Blue);
 } 
       catch (Exception e6) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e6);
Common.LogImpl("6094858",BA.ObjectToString(_ex),0);
 };
return "";
}
/**
 * Substring with a 1-based start: _k characters from position _st, cut at the end of the string.
 * Example: abcdef with _st 2 and _k 3 gives bcd; a start below 1 or past the end gives an empty
 * string.
 */
public static String  _mid(BA _ba,String _str,int _st,int _k) throws Exception{
int _l = 0;
int _p = 0;
_l = 0;
_p = 0;
try {
_l = _str.length();
if (_st>_l) { 
return "";};
if (_st<1) { 
return "";};
_p = (int) (_k+_st);
if (_p>_l) { 
_p = (int) (_l+1);};
return _str.substring((int) (_st-1),(int) (_p-1));
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10);
Common.LogImpl("4456463",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * _k bytes from the 0-based byte offset _st of _str in _encoding, decoded back to text;
 * out-of-range offsets return an empty string.
 */
public static String  _midb(BA _ba,String _str,int _st,int _k,String _encoding) throws Exception{
try {
return Common.BytesToString(_str.getBytes(_encoding),_st,_k,_encoding);
 } 
       catch (Exception e5) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e5);
Common.LogImpl("4718600",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Derives one key value per byte of _textkey, each in the range 32 to 125, seeded by _curkey. All
 * key bytes are first added to the seed; then each value is 32 plus (|seed - byte*(position+1)|
 * mod 94), a 0 difference counting as 1. Example: a total of 1000 and a first byte 97 give |1000 -
 * 97| = 903, 903 mod 94 = 57, so 89.
 */
public static int[]  _newmakekey(BA _ba,String _textkey,int _curkey) throws Exception{
ByteConverter _bc = null;
byte[] _buf = null;
int _llk = 0;
int[] _bufkey = null;
int _i = 0;
int _k = 0;
int _t = 0;
_bc = new ByteConverter();
_buf = new byte[(int) (0)];
_llk = 0;
_bufkey = new int[(int) (0)];
_i = 0;
_k = 0;
_t = 0;
try {
// short keys are padded to 10 characters
if (_textkey.length()<10) { 
_textkey = (_textkey+"<PAD_SALT>").substring((int) (0),(int) (10));};
// UTF8 bytes can outnumber characters, so the key length follows the byte count, at least 10; Java
// bytes are signed, so bytes of non-ASCII characters add in as negatives.
_buf = _bc.StringToBytes(_textkey,"UTF8");
_llk = _buf.length;
{
final int step5 = 1;
final int limit5 = (int) (_llk-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_curkey = (int) (_buf[_i]+_curkey);
 }
};
_bufkey = new int[(int) (_llk)];
{
final int step8 = 1;
final int limit8 = (int) (_bufkey.length-1);
_i = (int) (0) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8))  ) {
_k = (int) (_curkey-(_buf[_i]*(_i+1)));
_k = (int) (Common.Abs(_k));
if (_k==0) { 
_k = (int) (1);};
_t = (int) (_k%94);
_bufkey[_i] = (int) (32+_t);
 }
};
return _bufkey;
 } 
       catch (Exception e15) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e15);
Common.LogImpl("1179690",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return new int[]{(int) (0)};
}
/**
 * Decodes hex text into bytes and reads them as UTF-8, reversing _strtonumeric, so 6162 gives ab;
 * invalid hex returns an empty string.
 */
public static String  _numerictostr(BA _ba,String _hex) throws Exception{
ByteConverter _bc = null;
_bc = new ByteConverter();
try {
return _bc.StringFromBytes(_bc.HexToBytes(_hex),"UTF-8");
 } 
       catch (Exception e4) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e4);
return "";
 }
}
/**
 * Sets each static field to its start value and must run before the other methods rely on them;
 * among them _appset names the settings file used by the config methods, _loadxmlzoom starts at
 * 1.0, and _m_codeary starts as an empty table on which _getcodetype returns an empty string.
 */
public static String  _process_globals() throws Exception{
_rootdir = "";
_sharedfolder = "";
_serverweblogin = false;
_appset = "ErpSet.ini";
_sdkversion = 0;
_defabackcolor = 0;
_autoorientation = false;
_orientation = 0;
_vbback = BA.ObjectToString(Common.Chr((int) (8)));
_vbcrlf = BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)));
_vbcr = BA.ObjectToString(Common.Chr((int) (13)));
_differencew = 0;
_differenceh = 0;
_defascancodebar = false;
_moldcallback = new Object();
_twipstodip = 0;
_devicename = "";
_timedifference = 0L;
_openime = false;
_openserverip = "";
_openservermdb = "";
_openservername = "";
_openserverpwd = "";
_openuserip = "";
_openusermdb = "";
_openusername = "";
_openuserpwd = "";
_aspnetserver = "";
_aspnetmssql = "";
_aspreadtype = (byte) (0);
_aspserverpost = "";
_enterpriseno = "";
_enterprisecaption = "";
_landinguserno = "";
_landingusername = "";
_landingsuperuser = false;
_landingworkno = "";
_landingworkname = "";
_landinggroup = "";
_landinggroupname = "";
_sqlver = "";
_setupfulltext = false;
_languagegrid = "";
_languagesql = (byte) (0);
_pagelistcount = 0;
_computername = "";
_computerip = "";
_computermac = "";
_computerkey = "";
_regunit = "";
_maximumcount = 0;
_biggbid = (byte) (0);
_applicatype = (byte) (0);
_lockkeyid = "";
_checkmaxtype = false;
_checkmaxcount = 0;
_usbserverip = "";
_usbserverip_ = "";
_usbserverport = 0;
_checkuserid = 0;
_wwwip = "";
_threadid = 0;
_keyserverip = "";
_keyserverweb = "";
_appdownfields = "";
_appwebfields = "";
_statusbarheight = 0;
_statusbartop = 0;
_freeeditheight = 0;
_freeeditwidth = 0;
_fontzoom = 0;
_phonenumber = "";
_regphonenumber = "";
_loadxmlzoom = 1.0f;
_isoninputbox = false;
_m_checkcodebar = false;
_m_codeary = new String[(int) (0)];
Arrays.fill(_m_codeary,"");
return "";
}
/**
 * Loads the ten connection fields from the ConfigStr entry of the settings file, undoing
 * _textaddpwd with _computerkey, and returns true when they were set. A missing entry returns
 * false; text with fewer than ten tab-separated fields throws on the missing index and the catch
 * returns false, after the earlier fields were already assigned.
 */
public static boolean  _readconfig(BA _ba) throws Exception{
String _js = "";
String _pw = "";
String _confstr[] = null;
_js = "";
_pw = "";
_confstr = new String[(int) (0)];
Arrays.fill(_confstr,"");
try {
_js = _readini(_ba,"ConfigStr","",_rootdir,_appset);
if (_js.length()>0) {
// Text that does not begin with the **** marker comes back from _textdelpwd unchanged, so plain
// stored text is split as it is.
_pw = _textdelpwd(_ba,_js,_computerkey,"UTF8");
_confstr = Regex.Split(BA.ObjectToString(Common.Chr((int) (9))),_pw);
if (_confstr.length>0) {
_openserverip = _confstr[(int) (0)];
_openservermdb = _confstr[(int) (1)];
_openservername = _confstr[(int) (2)];
_openserverpwd = _confstr[(int) (3)];
_openuserip = _confstr[(int) (4)];
_openusermdb = _confstr[(int) (5)];
_openusername = _confstr[(int) (6)];
_openuserpwd = _confstr[(int) (7)];
_aspnetserver = _confstr[(int) (8)];
_aspnetmssql = _confstr[(int) (9)];
 }else {
return Common.False;
 };
return Common.True;
 }else {
return Common.False;
 }
 } 
       catch (Exception e21) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e21);
return Common.False;
 }
}
/**
 * Returns the value stored under key _section in a key=value file read with File.ReadMap, or
 * _defaultstring when the key is absent or the file cannot be read; keys are compared one by one
 * with an exact, case-sensitive match.
 */
public static String  _readini(BA _ba,String _section,String _defaultstring,String _parentdir,String _fileoption) throws Exception{
Map _confsect = null;
BA.IterableList _confkey = null;
int _i = 0;
_confsect = new Map();
_i = 0;
_confsect.Initialize();
try {
_confsect = File.ReadMap(_parentdir,_fileoption);
_confkey = _confsect.Keys();
{
final int step6 = 1;
final int limit6 = (int) (_confkey.getSize()-1);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
if (BA.ObjectToString(_confkey.Get(_i)).equals(_section)) {
return BA.ObjectToString(_confsect.Get((Object)(_section)));
 };
 }
};
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10);
return _defaultstring;
 };
return _defaultstring;
}
/**
 * Returns an array of _lens elements holding the first elements of _oldary; growing pads with
 * false and shrinking drops the tail. The same length returns _oldary itself rather than a copy,
 * so writes through the result then affect the caller's array.
 */
public static boolean[]  _redimbool(BA _ba,boolean[] _oldary,int _lens) throws Exception{
ByteConverter _bc = null;
boolean[] _ctr = null;
int _m = 0;
_bc = new ByteConverter();
_ctr = new boolean[(int) (0)];
_m = 0;
try {
_ctr = new boolean[_lens];
_m = _oldary.length;
if (_lens>_m) {
_bc.ArrayCopy(_oldary,(int) (0),_ctr,(int) (0),_m);
return _ctr;
 }else if(_lens<_m) { 
_bc.ArrayCopy(_oldary,(int) (0),_ctr,(int) (0),_lens);
return _ctr;
 }else {
return _oldary;
 }
 } 
       catch (Exception e15) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e15);
return new boolean[_lens];
 }
}
/**
 * Unlike the other resize helpers this one copies even when the length is unchanged, so on success
 * it returns a new array in every case.
 */
public static byte[]  _redimbyte(BA _ba,byte[] _oldary,int _lens) throws Exception{
ByteConverter _bc = null;
byte[] _ctr = null;
int _m = 0;
_bc = new ByteConverter();
_ctr = new byte[(int) (0)];
_m = 0;
try {
_ctr = new byte[_lens];
_m = _oldary.length;
if (_lens>_m) {
_bc.ArrayCopy(_oldary,(int) (0),_ctr,(int) (0),_m);
return _ctr;
 }else {
_bc.ArrayCopy(_oldary,(int) (0),_ctr,(int) (0),_lens);
return _ctr;
 }
 } 
       catch (Exception e13) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e13);
return new byte[_lens];
 }
}
/**
 * Same rules as _redimbool, padding with 0 and returning _oldary itself when the length is
 * unchanged.
 */
public static int[]  _redimint(BA _ba,int[] _oldary,int _lens) throws Exception{
ByteConverter _bc = null;
int[] _ctr = null;
int _m = 0;
_bc = new ByteConverter();
_ctr = new int[(int) (0)];
_m = 0;
try {
_ctr = new int[_lens];
_m = _oldary.length;
if (_lens>_m) {
_bc.ArrayCopy(_oldary,(int) (0),_ctr,(int) (0),_m);
return _ctr;
 }else if(_lens<_m) { 
_bc.ArrayCopy(_oldary,(int) (0),_ctr,(int) (0),_lens);
return _ctr;
 }else {
return _oldary;
 }
 } 
       catch (Exception e15) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e15);
return new int[_lens];
 }
}
/**
 * Same rules as _redimbool, padding with empty strings instead of null; on failure an array of
 * _lens empty strings is returned.
 */
public static String[]  _redimstring(BA _ba,String[] _oldarray,int _lens) throws Exception{
ByteConverter _bc = null;
String _newarray[] = null;
int _m = 0;
_bc = new ByteConverter();
_newarray = new String[(int) (0)];
Arrays.fill(_newarray,"");
_m = 0;
try {
_newarray = new String[_lens];
Arrays.fill(_newarray,"");
_m = _oldarray.length;
if (_lens>_m) {
_bc.ArrayCopy(_oldarray,(int) (0),_newarray,(int) (0),_m);
return _newarray;
 }else if(_lens<_m) { 
_bc.ArrayCopy(_oldarray,(int) (0),_newarray,(int) (0),_lens);
return _newarray;
 }else {
return _oldarray;
 }
 } 
       catch (Exception e15) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e15);
_newarray = new String[_lens];
Arrays.fill(_newarray,"");
return _newarray;
 }
}
/**
 * Removes _key from the key=value file and writes the map back; a missing file is read as an empty
 * map, so writing it back creates the file.
 */
public static boolean  _removeini(BA _ba,String _key,String _parentdir,String _fileoption) throws Exception{
Map _conf = null;
_conf = new Map();
_conf.Initialize();
try {
if (File.Exists(_parentdir,_fileoption)) {
_conf = File.ReadMap(_parentdir,_fileoption);
 };
_conf.Remove((Object)(_key));
File.WriteMap(_parentdir,_fileoption,_conf);
return Common.True;
 } 
       catch (Exception e7) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e7);
Common.LogImpl("2031629",BA.ObjectToString(Common.LastException(_ba)),0);
return Common.False;
 }
}
public static String  _replace(BA _ba,String _str,String _p1,String _p2) throws Exception{
return _str.replace(_p1,_p2);
}
public static String  _replace3(BA _ba,String _str) throws Exception{
String _strs[] = null;
int _i = 0;
StringBuilderWrapper _b = null;
_strs = new String[(int) (0)];
Arrays.fill(_strs,"");
_i = 0;
_b = new StringBuilderWrapper();
try {
// The appended ? and space give a trailing ? its own empty piece, and stopping at length-2 leaves
// out the final space piece.
_strs = Regex.Split("\\?",_str+"? ");
_i = (int) (_strs.length-2);
_b.Initialize();
_b.Append(_strs[(int) (0)]);
{
final int step7 = 1;
final int limit7 = _i;
_i = (int) (1) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_b.Append("@").Append(BA.NumberToString(_i-1)).Append(_strs[_i]);
 }
};
return _b.ToString();
 } 
       catch (Exception e17) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e17);
return _str;
 }
}
/**
 * Rebuilds an opaque colour from a value with red in the lowest byte, green in the next and blue
 * in the third; example: 0x0000FF gives opaque red and 0xFF0000 opaque blue.
 */
public static int  _rgb2(BA _ba,int _bgr) throws Exception{
try {
return Colors.RGB(Bit.And(_bgr,(int) (0xff)),Bit.UnsignedShiftRight(Bit.And(_bgr,(int) (0xff00)),(int) (8)),Bit.UnsignedShiftRight(Bit.And(_bgr,(int) (0xff0000)),(int) (16)));
 } 
       catch (Exception e4) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e4);
Common.LogImpl("5177361",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return (int) (0);
}
/**
 * Last _k characters, or the whole string when _k exceeds its length; abcdef with 2 gives ef.
 */
public static String  _right(BA _ba,String _str,int _k) throws Exception{
int _l = 0;
_l = 0;
try {
_l = _str.length();
if (_k>_l) { 
_k = (int) (0);}
else {
_k = (int) (_l-_k);};
return _str.substring(_k);
 } 
       catch (Exception e7) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e7);
Common.LogImpl("4521994",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Sets the rotation of the wrapped view to _a degrees by calling its setRotation method through
 * JavaObject.
 */
public static String  _rotation(BA _ba,ConcreteViewWrapper _jo,String _csobjtag,float _a) throws Exception{
JavaObject _u = null;
try {
_u = new JavaObject();
_u = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(_jo.getObject())));
_u.RunMethod("setRotation",new Object[]{(Object)(_a)});
 } 
       catch (Exception e4) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e4);
Common.LogImpl("5570580",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Same conversion as _asprstoary, but from a list read in index order.
 */
public static String[]  _rstoary(BA _ba,List _ls) throws Exception{
String _ary[] = null;
int _ai = 0;
String _str = "";
_ary = new String[(int) (0)];
Arrays.fill(_ary,"");
_ai = 0;
_str = "";
try {
_ary = new String[_ls.getSize()];
Arrays.fill(_ary,"");
{
final int step3 = 1;
final int limit3 = (int) (_ary.length-1);
_ai = (int) (0) ;
for (;(step3 > 0 && _ai <= limit3) || (step3 < 0 && _ai >= limit3) ;_ai = ((int)(0 + _ai + step3))  ) {
_str = BA.ObjectToString(_ls.Get(_ai));
if (_str.toUpperCase().equals("NULL")) {
 }else {
_ary[_ai] = _str.trim();
 };
 }
};
return _ary;
 } 
       catch (Exception e13) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e13);
Common.LogImpl("851985",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return new String[]{""};
}
/**
 * Gives _bt1 a background that changes with the view state, each look a ColorDrawable with corner
 * radius _radius. The first state entry has fill _focus with a red 2-dip border, the second
 * _normal with a grey border, the third _enable with a _linecolor border of width _w, and the
 * negated id, which applies when the view lacks that state, _disable with a light grey border.
 */
public static String  _setbuttontintlist(BA _ba,ButtonWrapper _bt1,int _normal,int _enable,int _radius,int _w,int _linecolor,int _disable,int _focus) throws Exception{
StateListDrawable _states = null;
ColorDrawable _focuc = null;
ColorDrawable _focul = null;
ColorDrawable _enabled = null;
ColorDrawable _read = null;
_states = new StateListDrawable();
_focuc = new ColorDrawable();
_focul = new ColorDrawable();
_enabled = new ColorDrawable();
_read = new ColorDrawable();
try {
_states.Initialize();
int _a = Common.DipToCurrent((int) (2));
_focuc.Initialize2(_focus,_radius,_a,Colors.Red);
_enabled.Initialize2(_enable,_radius,_w,_linecolor);
_read.Initialize2(_disable,_radius,_w,Colors.LightGray);
_focul.Initialize2(_normal,_radius,_w,Colors.RGB((int) (110),(int) (110),(int) (110)));
// A StateListDrawable uses the first entry whose states match, so this order sets priority; the
// catch-all entry at the end repeats the _enable look for any state left over.
_states.AddState((int) (16842908),(android.graphics.drawable.Drawable)(_focuc.getObject()));
_states.AddState((int) (16842919),(android.graphics.drawable.Drawable)(_focul.getObject()));
_states.AddState((int) (16842910),(android.graphics.drawable.Drawable)(_enabled.getObject()));
_states.AddState((int) (-16842910),(android.graphics.drawable.Drawable)(_read.getObject()));
_states.AddCatchAllState((android.graphics.drawable.Drawable)(_enabled.getObject()));
_bt1.setBackground((android.graphics.drawable.Drawable)(_states.getObject()));
 } 
       catch (Exception e19) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e19);
Common.LogImpl("2621462",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Gives the image view a state-dependent background built from _bm: the plain bitmap, a copy
 * darkened by 30 through _brightness, and a copy with a red rounded outline.
 */
public static String  _setimgtintlist(BA _ba,ImageViewWrapper _ivw,CanvasWrapper.BitmapWrapper _bm) throws Exception{
BitmapDrawable _focus = null;
BitmapDrawable _enabled = null;
BitmapDrawable _read = null;
bitmapcreator _bc = null;
B4XCanvas.B4XRect _r1 = null;
int _w = 0;
int _h = 0;
StateListDrawable _stateliut = null;
int[] _focusstate = null;
int[] _normalstate = null;
int[] _pressedstate = null;
_focus = new BitmapDrawable();
_enabled = new BitmapDrawable();
_read = new BitmapDrawable();
_bc = new bitmapcreator();
_r1 = new B4XCanvas.B4XRect();
_w = 0;
_h = 0;
try {
_read.Initialize((Bitmap)(_bm.getObject()));
_w = _bm.getWidth();
_h = _bm.getHeight();
_r1.Initialize((float) (0),(float) (0),(float) (_w),(float) (_h));
_bc._initialize(_ba.processBA != null ? _ba.processBA : _ba,_w,_h);
_bc._drawbitmap((B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_bm.getObject()))),_r1,Common.True);
_enabled.Initialize((Bitmap)(_brightness(_ba,_bc,(float) (-30))._getbitmap().getObject()));
// The creator is initialised again and redrawn from _bm so the outlined copy starts from the
// original pixels rather than the darkened ones.
_bc._initialize(_ba.processBA != null ? _ba.processBA : _ba,_w,_h);
_bc._drawbitmap((B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_bm.getObject()))),_r1,Common.True);
// Draws a red, unfilled rounded rectangle around the whole bitmap, with sizes of 2 and 5 dip.
_bc._drawrectrounded(_r1,Colors.Red,Common.False,Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (5)));
_focus.Initialize((Bitmap)(_bc._getbitmap().getObject()));
_stateliut = new StateListDrawable();
_stateliut.Initialize();
// focused, enabled, not pressed
_focusstate = new int[]{(int) (16842908),(int) (16842910),(int) (-16842919),(int) (16842910)};
// enabled, not pressed
_normalstate = new int[]{(int) (16842910),(int) (-16842919)};
// pressed
_pressedstate = new int[]{(int) (16842919)};
// Entries are tried in this order, so the darkened bitmap is reached only when neither of the
// first two state sets matches.
_stateliut.AddState2(_focusstate,(android.graphics.drawable.Drawable)(_focus.getObject()));
_stateliut.AddState2(_normalstate,(android.graphics.drawable.Drawable)(_read.getObject()));
_stateliut.AddState2(_pressedstate,(android.graphics.drawable.Drawable)(_enabled.getObject()));
_ivw.setBackground((android.graphics.drawable.Drawable)(_stateliut.getObject()));
 } 
       catch (Exception e14) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e14);
Common.LogImpl("2490414",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Works like _setbuttontintlist for a label, with two differences: the entry for _disable is added
 * only when _disable is not 0, and an _enable of 0 gives a transparent fill with the _linecolor
 * border.
 */
public static String  _setlabeltintlist(BA _ba,LabelWrapper _bt1,int _normal,int _enable,int _radius,int _w,int _linecolor,int _disable,int _focus) throws Exception{
StateListDrawable _states = null;
ColorDrawable _focus1 = null;
ColorDrawable _enable1 = null;
ColorDrawable _disable1 = null;
ColorDrawable _press = null;
_states = new StateListDrawable();
_focus1 = new ColorDrawable();
_enable1 = new ColorDrawable();
_disable1 = new ColorDrawable();
_press = new ColorDrawable();
try {
_states.Initialize();
int _a = Common.DipToCurrent((int) (2));
_focus1.Initialize2(_focus,_radius,_a,Colors.Red);
_states.AddState((int) (16842908),(android.graphics.drawable.Drawable)(_focus1.getObject()));
if (_disable!=0) {
_disable1.Initialize2(_disable,_radius,_w,Colors.LightGray);
_states.AddState((int) (-16842910),(android.graphics.drawable.Drawable)(_disable1.getObject()));
 };
_press.Initialize2(_normal,_radius,_w,Colors.RGB((int) (110),(int) (110),(int) (110)));
_states.AddState((int) (16842919),(android.graphics.drawable.Drawable)(_press.getObject()));
if (_enable==0) {
_enable1.Initialize2(Colors.Transparent,_radius,_w,_linecolor);
 }else {
_enable1.Initialize2(_enable,_radius,_w,_linecolor);
 };
_states.AddState((int) (16842910),(android.graphics.drawable.Drawable)(_enable1.getObject()));
_states.AddCatchAllState((android.graphics.drawable.Drawable)(_enable1.getObject()));
_bt1.setBackground((android.graphics.drawable.Drawable)(_states.getObject()));
 } 
       catch (Exception e24) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e24);
Common.LogImpl("2555935",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Fixed look for a panel: one state gets a light grey fill, another a transparent fill, both with
 * a 1-dip blue border and 5-dip corners, and the negated state a transparent fill with no border.
 * With no catch-all entry, a state matching none of the three shows no background drawable.
 */
public static String  _setpaltintlist(BA _ba,PanelWrapper _bt1) throws Exception{
ColorDrawable _press = null;
ColorDrawable _focul = null;
ColorDrawable _read = null;
StateListDrawable _states = null;
_press = new ColorDrawable();
_focul = new ColorDrawable();
_read = new ColorDrawable();
_states = new StateListDrawable();
_states.Initialize();
try {
_press.Initialize2(Colors.LightGray,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),Colors.RGB((int) (50),(int) (130),(int) (246)));
_states.AddState((int) (16842919),(android.graphics.drawable.Drawable)(_press.getObject()));
_focul.Initialize2(Colors.Transparent,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),Colors.RGB((int) (50),(int) (130),(int) (246)));
_states.AddState((int) (16842908),(android.graphics.drawable.Drawable)(_focul.getObject()));
_read.Initialize2(Colors.Transparent,Common.DipToCurrent((int) (5)),(int) (0),(int) (0));
_states.AddState((int) (-16842910),(android.graphics.drawable.Drawable)(_read.getObject()));
_bt1.setBackground((android.graphics.drawable.Drawable)(_states.getObject()));
 } 
       catch (Exception e16) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e16);
Common.LogImpl("2424850",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Tints the button of a compound view through a ColorStateList: _checkedcolor for the first state
 * row and _uncheckedcolor for its negation, applied by CompoundButtonCompat.setButtonTintList.
 */
public static String  _setradiobuttontintlist(BA _ba,ConcreteViewWrapper _comp,int _checkedcolor,int _uncheckedcolor) throws Exception{
int[][] _states = null;
StateListDrawable _buttondrawable = null;
int[] _colors = null;
JavaObject _jo = null;
JavaObject _bt1 = null;
// Two rows of one state each; a ColorStateList uses the first row that matches, so the negated row
// covers every view lacking the first state.
_states = new int[(int) (2)][];
{
int rows = _states.length;
int cols = (int) (1);
for (int row = 0;row < rows;row++) {
_states[row] = new int[cols];
}
}
;
_buttondrawable = new StateListDrawable();
try {
_states[(int) (0)][(int) (0)] = (int) (16842912);
_states[(int) (1)][(int) (0)] = (int) (-16842912);
_colors = new int[]{_checkedcolor,_uncheckedcolor};
_jo = new JavaObject();
_jo.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_states),(Object)(_colors)});
_bt1 = new JavaObject();
_bt1.InitializeStatic("androidx.core.widget.CompoundButtonCompat");
_bt1.RunMethod("setButtonTintList",new Object[]{(Object)(_comp.getObject()),(Object)(_jo.getObject())});
} 
       catch (Exception e19) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e19);
Common.LogImpl("2293776",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Same as _rotation, but the JavaObject wrapper is built outside the try, so a failure there
 * reaches the caller.
 */
public static String  _setrotation(BA _ba,ConcreteViewWrapper _jo1,float _degrees) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(_jo1.getObject())));
try {
_jo.RunMethod("setRotation",new Object[]{(Object)(_degrees)});
 } 
       catch (Exception e4) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e4);
Common.LogImpl("2359304",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Maps between codes and display text using a format list such as |1|Open|2|Closed, whose first
 * character is the delimiter, with odd positions holding codes and even positions their texts. A
 * blank value gives an empty string, a format shorter than 3 characters or starting with a doubled
 * delimiter returns the value, and a value with no match also comes back unchanged.
 */
public static String  _shiftgridfieldsformat(BA _ba,String _gridformat,String _gridvalue,int _gridlength,boolean _vallengthfirst) throws Exception{
String _outs[] = null;
String _fm = "";
String _head = "";
int _vlen = 0;
int _i = 0;
int _i2 = 0;
int _i3 = 0;
_outs = new String[(int) (0)];
Arrays.fill(_outs,"");
_fm = "";
_i = 0;
_i2 = 0;
_i3 = 0;
try {
_vlen = _gridvalue.trim().length();
if (_vlen==0) { 
return "";};
if (_gridformat.length()<3) { 
return _gridvalue;};
_fm = _gridformat.substring((int) (0),(int) (1));
if (_gridformat.substring((int) (1),(int) (2)).equals(_fm)==Common.False) {
// The appended delimiter and space give a last dummy piece, so _i = length-2 is the last real
// index. Example: |1|Open|2|Closed splits into blank, 1, Open, 2, Closed and the space piece,
// making _i 4.
_outs = Regex.Split(java.util.regex.Pattern.quote(_fm),_gridformat+_fm+" ");
_i = (int) (_outs.length-2);
// _gridlength 1 looks the value up as a code and returns its text: 2 gives Closed.
if (_gridlength==1) {
{
final int step18 = 2;
final int limit18 = _i;
_i3 = (int) (1) ;
for (;(step18 > 0 && _i3 <= limit18) || (step18 < 0 && _i3 >= limit18) ;_i3 = ((int)(0 + _i3 + step18))  ) {
if (_gridvalue.equals(_outs[_i3])) { 
return _outs[(int) (_i3+1)];};
 }
};
 }else if(_gridlength==2) { 
{
final int step22 = 1;
final int limit22 = _i;
_i3 = (int) (1) ;
for (;(step22 > 0 && _i3 <= limit22) || (step22 < 0 && _i3 >= limit22) ;_i3 = ((int)(0 + _i3 + step22))  ) {
// _gridlength 2 accepts any piece that starts with the value and returns it from its last colon
// onward, or whole; a piece shorter than the value throws, ending the search with the value
// returned.
if (_gridvalue.equals(_outs[_i3].substring((int) (0),_vlen))) { 
if (_outs[_i3].lastIndexOf(":")>-1) { 
return _outs[_i3].substring(_outs[_i3].lastIndexOf(":"));}
else {
return _outs[_i3];}
 };
 }
};
 }else {
{
// Otherwise the value is looked up as a text and its code returned: Closed gives 2. Next the part
// before a colon is tried as a text, and then, with _vallengthfirst, any text that starts with the
// value.
final int step29 = 2;
final int limit29 = _i;
_i3 = (int) (2) ;
for (;(step29 > 0 && _i3 <= limit29) || (step29 < 0 && _i3 >= limit29) ;_i3 = ((int)(0 + _i3 + step29))  ) {
if (_gridvalue.equals(_outs[_i3])) { 
return _outs[(int) (_i3-1)];};
 }
};
_i2 = _gridvalue.indexOf(":");
if (_i2>-1) {
_head = _gridvalue.substring((int) (0),_i2);
{
final int step34 = 2;
final int limit34 = _i;
_i3 = (int) (2) ;
for (;(step34 > 0 && _i3 <= limit34) || (step34 < 0 && _i3 >= limit34) ;_i3 = ((int)(0 + _i3 + step34))  ) {
if (_head.equals(_outs[_i3])) { 
return _outs[(int) (_i3-1)];};
 }
};
 };
// _i2 still holds the colon position, so this prefix search runs only for values with a colon
// after their first character.
if (_vallengthfirst && _i2>0) {
{
final int step40 = 2;
final int limit40 = _i;
_i3 = (int) (2) ;
for (;(step40 > 0 && _i3 <= limit40) || (step40 < 0 && _i3 >= limit40) ;_i3 = ((int)(0 + _i3 + step40))  ) {
if (_gridvalue.equals(_outs[_i3].substring((int) (0),_vlen))) { 
return _outs[(int) (_i3-1)];
 };
 }
};
 };
 };
 };
 } 
       catch (Exception e47) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e47);
Common.LogImpl("5439567",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return _gridvalue;
}
/**
 * Turns a plain digit string into date or time text; text containing - or : after its first
 * character, or not a number, comes back trimmed but otherwise unchanged. Example: 14 digits
 * YYYYMMDDhhmmss give YYYY-MM-DD hh:mm:ss.
 */
public static String  _showdati(BA _ba,String _a,String _fmt) throws Exception{
int _b = 0;
int _ms = 0;
String _m = "";
String _t = "";
_b = 0;
_m = "";
try {
_a = _a.trim();
if (_a.indexOf("-")>0 || _a.indexOf(":")>0 || Common.IsNumber(_a)==Common.False) {
return _a;
 }
_b = _a.length();
if (_b<2) {
return _a;
 }
// 12 and 15 digit values lack the century; _ms marks milliseconds after the seconds
if (_b==15 || _b==12) {
_a = "20"+_a;
_b = _a.length();
_ms = _b>14 ? 1 : 0;
 }else {
_ms = (int) (0);
 };
// Shorter inputs: 6 digits become year-month with day 01 when _fmt holds yyyy, else hh:mm:ss; 4
// digits become a year with -01-01, hh:mm:00 when _fmt holds HH, or otherwise month-day of a fixed
// year; other lengths under 8 give an empty string.
if (_b<8) {
if (_b==6) {
if (_fmt.indexOf("yyyy")>-1) {
return _format2(_ba,_a,"@@@@-@@")+"-01";
 }else {
return _format2(_ba,_a,"@@:@@:@@");
 }
 }else if(_b==4) { 
if (_fmt.indexOf("yyyy")>-1) {
return _format2(_ba,_a,"@@@@")+"-01-01";
 }else if(_fmt.indexOf("HH")>-1) { 
return _format2(_ba,_a,"@@:@@")+":00";
 }else {
return "2012-"+_format2(_ba,_a,"@@-@@");
 }
 };
return "";
 }
// The first 8 digits form the date and up to 6 of the remaining digits the time.
_m = _format2(_ba,_a.substring((int) (0),(int) (8)),"@@@@-@@-@@");
_t = _a.substring((int) (8));
if (_t.length()==0) {
return _m;
 };
_m = _m+" "+_format2(_ba,_t.length()>6 ? _t.substring((int) (0),(int) (6)) : _t,"@@:@@:@@");
// Milliseconds are appended only for input that had 20 prefixed, that is 15 digits, and only when
// at least two digits follow the seconds.
if (_ms==1) {
_t = _a.substring((int) (14));
if (_t.length()>1) { 
return _m+"."+_t;};
 };
return _m;
 } 
       catch (Exception e48) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e48);
Common.LogImpl("5242949",BA.ObjectToString(Common.LastException(_ba)),0);
return _m;
 }
}
/**
 * Splits _str on the single character _split, giving one empty entry per separator and one entry
 * per run of other text, in order. Example: x@y gives x, empty, y, and @@ gives two empty entries.
 */
public static String[]  _split2(BA _ba,String _split,String _str) throws Exception{
int _i = 0;
String _s = "";
int _p = 0;
String _strs[] = null;
String _outs[] = null;
ByteConverter _bc = null;
_i = 0;
_s = "";
_p = 0;
_strs = new String[(int) (0)];
Arrays.fill(_strs,"");
_bc = new ByteConverter();
try {
_i = _str.length();
_strs = new String[(int) (_i+1)];
Arrays.fill(_strs,"");
_p = (int) (-1);
_s = "";
{
final int step7 = 1;
final int limit7 = _str.length();
_i = (int) (1) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
// When a text run ends at a separator, the run is stored first and _p moves on once more to leave
// the separator's empty slot; a separator at the start or right after another one fills its slot
// directly.
if (_str.substring((int) (_i-1),_i).equals(_split)) {
_p = (int) (_p+1);
_strs[_p] = _s;
if (_s.length()>0) { 
_p = (int) (_p+1);};
_s = "";
 }else {
_s = _s+_str.substring((int) (_i-1),_i);
 };
 }
};
if (_s.length()>0) {
_p = (int) (_p+1);
_strs[_p] = _s;
 };
// _strs was sized for the worst case of one entry per character plus one, so only the used part is
// copied into an array of exactly _p+1 entries.
_outs = new String[(int) (_p+1)];
Arrays.fill(_outs,"");
_p = (int) (_p+1);
_bc.ArrayCopy(_strs,(int) (0),_outs,(int) (0),_p);
return _outs;
 } 
       catch (Exception e19) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e19);
// On failure the plain Regex.Split result is returned instead.
return Regex.Split(_split,_str);
 }
}
/**
 * Replaces {0}, {1} and so on in _v with the items of a String[] _fu, or only {0} with the text of
 * any other object. Example: {0} of {1} with [3, 5] gives 3 of 5.
 */
public static String  _strformat(BA _ba,String _v,Object _fu) throws Exception{
int _i = 0;
String[] _ary = null;
try {
if (Common.GetType(_fu).startsWith("[")) {
_ary = (String[])(_fu);
{
final int step4 = 1;
final int limit4 = (int) (_ary.length-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_v = _v.replace("{"+BA.NumberToString(_i)+"}",_ary[_i]);
 }
};
 }else {
_v = _v.replace("{"+BA.NumberToString(0)+"}",BA.ObjectToString(_fu));
 };
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10);
Common.LogImpl("1048594",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return _v;
}
/**
 * Repeats _strs _kll times; 3 and ab give ababab, and 0 or a negative count gives an empty string.
 */
public static String  _string2(BA _ba,int _kll,String _strs) throws Exception{
StringBuilderWrapper _c = null;
int _i = 0;
_c = new StringBuilderWrapper();
_i = 0;
_c.Initialize();
try {
{
final int step4 = 1;
final int limit4 = _kll;
_i = (int) (1) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_c.Append(_strs);
 }
};
 } 
       catch (Exception e6) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e6);
return _strs;
 };
return _c.ToString();
}
/**
 * Hex text of the UTF-8 bytes of _str, so ab gives 6162; _numerictostr reverses it.
 */
public static String  _strtonumeric(BA _ba,String _str) throws Exception{
ByteConverter _bc = null;
_bc = new ByteConverter();
try {
return _bc.HexFromBytes(_bc.StringToBytes(_str,"UTF-8"));
 } 
       catch (Exception e4) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e4);
return "";
 }
}
/**
 * Text from byte offset _st to the end of _str in _encoding; an offset past the end returns an
 * empty string.
 */
public static String  _substring(BA _ba,String _str,int _st,String _encoding) throws Exception{
byte[] _bytes = null;
_bytes = new byte[(int) (0)];
try {
_bytes = _str.getBytes(_encoding);
return Common.BytesToString(_bytes,_st,(int) (_bytes.length-_st),_encoding);
 } 
       catch (Exception e7) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e7);
Common.LogImpl("4849670",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Text of the bytes from offset _st up to, but not including, offset _ed.
 */
public static String  _substring2(BA _ba,String _str,int _st,int _ed,String _encoding) throws Exception{
try {
return Common.BytesToString(_str.getBytes(_encoding),_st,(int) (_ed-_st),_encoding);
 } 
       catch (Exception e5) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e5);
Common.LogImpl("4784134",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Reads free-form date and time text into yyyy-MM-dd, with HH:mm:ss added when a valid time was
 * given, returning an empty string when nothing usable results. Digit runs separated by any other
 * characters fill year, month, day, hour, minute and second in that order.
 */
public static String  _switchdate(BA _ba,String _dt) throws Exception{
String[] _dts = null;
String[] _s = null;
int _i = 0;
int _i2 = 0;
String _b = "";
int _k = 0;
String _ch = "";
String _yy = "";
String _dd = "";
_dts = new String[(int) (6)];
Arrays.fill(_dts,"");
_s = new String[(int) (6)];
Arrays.fill(_s,"");
_i = 0;
_i2 = 0;
_b = "";
_k = 0;
_ch = "";
try {
_dt = _dt.trim();
_i2 = _dt.length();
if (_i2<2) { 
return "";};
_s = new String[]{"-","-"," ",":",":",""};
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
// defaults: today at 00:00:00
_yy = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
_dts[(int) (0)] = _yy;
_ch = "0"+BA.NumberToString(DateTime.GetMonth(DateTime.getNow()));
_dts[(int) (1)] = _ch.substring(_ch.length()-2);
_ch = "0"+BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()));
_dd = _ch.substring(_ch.length()-2);
_dts[(int) (2)] = _dd;
_dts[(int) (3)] = "00";
_dts[(int) (4)] = "00";
_dts[(int) (5)] = "00";
_i = (int) (-1);
_b = "";
{
final int step21 = 1;
final int limit21 = _i2;
_k = (int) (1) ;
// Each non-digit after a digit run closes that run; a sixth run closed this way stops the scan.
for (;(step21 > 0 && _k <= limit21) || (step21 < 0 && _k >= limit21) ;_k = ((int)(0 + _k + step21))  ) {
_ch = _dt.substring((int) (_k-1),_k);
if ("0123456789".indexOf(_ch)>-1) {
_b = _b+_ch;
 }else if(_b.length()>0) { 
_i = (int) (_i+1);
if (_i>4) { 
break;};
_dts[_i] = _b;
_b = "";
 };
 }
};
// Text without any separator is split by its length through _texttodate and _texttotime.
if (_i==-1) {
if (_i2==8) {
return _getdate(_ba,_texttodate(_ba,_b),Common.False);
 }else if(_i2==14) { 
return _getdate(_ba,_texttodate(_ba,_b.substring((int) (0),(int) (8))),Common.False)+" "+_gettime(_ba,_texttotime(_ba,_b.substring((int) (8))),Common.False);
 }else if(_i2==17) { 
return _getdate(_ba,_texttodate(_ba,_b.substring((int) (0),(int) (9))),Common.False)+_gettime(_ba,_texttotime(_ba,_b.substring((int) (9),(int) (14))),Common.False)+_b.substring((int) (15),(int) (17));
 }else if(_i2>10) { 
return _getdate(_ba,_texttodate(_ba,_b.substring((int) (0),(int) (9))),Common.False)+_gettime(_ba,_texttotime(_ba,_b.substring((int) (9),(int) (14))),Common.False);
 }else {
return _texttodate(_ba,_b.substring((int) (0),(int) (9)));
 }
 };
// The final run, which no separator closed, is stored as well while a slot is left.
if (_b.length()>0) {
_i = (int) (_i+1);
if (_i<6) { 
_dts[_i] = _b;};
_b = "";
 };
// Four or more runs make a full date and time; the time is dropped when _gettime rejects it.
if (_i>2) {
_b = "";
{
final int step43 = 1;
final int limit43 = (int) (5);
_k = (int) (0) ;
for (;(step43 > 0 && _k <= limit43) || (step43 < 0 && _k >= limit43) ;_k = ((int)(0 + _k + step43))  ) {
_b = _b+_dts[_k]+_s[_k];
 }
};
_ch = _gettime(_ba,_b,Common.False);
if (_ch.length()>0) { 
return _getdate(_ba,_b,Common.False)+" "+_ch;}
else {
return _getdate(_ba,_b,Common.False);}
 }else {
// Two runs: when the first is longer than three digits they are year and month with today's day,
// otherwise month and day of the current year. One or three runs fill year, month and day, keeping
// today's values in any unfilled place. Example: 3/15 gives the current year with month 03 and day
// 15.
if (_i==1) {
if (_dts[(int) (0)].length()>3) {
_b = _dts[(int) (0)]+_s[(int) (0)]+_dts[(int) (1)]+_s[(int) (1)]+_dd;
 }else {
_b = _yy+_s[(int) (0)]+_dts[(int) (0)]+_s[(int) (1)]+_dts[(int) (1)]+_s[(int) (2)];
 };
 }else {
{
final int step56 = 1;
final int limit56 = (int) (2);
_k = (int) (0) ;
for (;(step56 > 0 && _k <= limit56) || (step56 < 0 && _k >= limit56) ;_k = ((int)(0 + _k + step56))  ) {
_b = _b+_dts[_k]+_s[_k];
 }
};
 };
return _getdate(_ba,_b,Common.False);
 }
 } 
       catch (Exception e63) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e63);
Common.LogImpl("3932267",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Encodes _srcc as **** plus 4 hex digits of the Base64 length, 4 hex digits of the byte sum, and
 * the Base64 of the shifted bytes; _textdelpwd reverses it. The key from _newmakekey depends on
 * both _m and the byte sum, and each byte gets the next key value added modulo 256.
 */
public static String  _textaddpwd(BA _ba,String _srcc,String _m,String _encoding) throws Exception{
int _i = 0;
ByteConverter _bc = null;
short[] _sbyte = null;
byte[] _nbyte = null;
int _sum = 0;
String _sumhex = "";
String _lenhex = "";
int _lk = 0;
int[] _key = null;
int _t3 = 0;
int _kk = 0;
String _enbase = "";
StringUtils _sc = null;
_i = 0;
_bc = new ByteConverter();
_sbyte = new short[(int) (0)];
_nbyte = new byte[(int) (0)];
_sum = 0;
_lk = 0;
_key = new int[(int) (0)];
_t3 = 0;
_kk = 0;
_enbase = "";
_sc = new StringUtils();
try {
if (_srcc.length()==0) { 
return "****00000000";};
_sbyte = _bytearytoshortary(_ba,_bc.StringToBytes(_srcc,_encoding));
{
final int step5 = 1;
final int limit5 = (int) (_sbyte.length-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_sum = (int) (_sum+_sbyte[_i]);
 }
};
// the byte sum (4 hex digits) seeds the key and is stored in the result
_sumhex = "0000"+Bit.ToHexString(_sum);
// Only the last four hex digits of the sum are kept, so sums above 65535 lose their higher digits;
// text ab sums to 97 + 98 = 195, stored as 00c3.
_sumhex = _sumhex.substring(_sumhex.length()-4);
_key = _newmakekey(_ba,_m,_hextolong(_ba,_sumhex));
_lk = (int) (_key.length-1);
_nbyte = new byte[(int) (_sbyte.length)];
_kk = (int) (0);
{
final int step15 = 1;
final int limit15 = (int) (_sbyte.length-1);
_i = (int) (0) ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))  ) {
_kk = (int) (_kk+1);
// The key index cycles from 1 to the last index and back to 1, so key[0] is never used; with a
// 10-value key the cycle covers positions 1 to 9.
if (_kk>_lk) { 
_kk = (int) (1);};
_t3 = (int) (_sbyte[_i]+_key[_kk]);
// Adding and wrapping keeps the result in 0 to 255 before it is stored as a byte.
if (_t3>255) { 
_t3 = (int) (_t3-256);}
else if(_t3<0) { 
_t3 = (int) (_t3+256);};
_nbyte[_i] = (byte) (_t3);
 }
};
_enbase = _sc.EncodeBase64(_nbyte);
_lenhex = "0000"+Bit.ToHexString(_enbase.length());
// _textdelpwd does not read the length field; it takes all text from offset 12 as Base64.
return "****"+_lenhex.substring(_lenhex.length()-4)+_sumhex+_enbase;
 } 
       catch (Exception e40) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e40);
Common.LogImpl("1245241",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return _srcc;
}
/**
 * Reverses _textaddpwd: rebuilds the key from _m and the stored sum at offsets 8 to 11, decodes
 * the Base64 from offset 12 and subtracts the same cycling key values modulo 256. Text shorter
 * than 13 characters gives an empty string, text without the **** prefix is returned unchanged,
 * and any failure also returns the input.
 */
public static String  _textdelpwd(BA _ba,String _srcc,String _m,String _encoding) throws Exception{
ByteConverter _bc = null;
StringUtils _sc = null;
int[] _key = null;
int _lk = 0;
byte[] _nbyte = null;
int _kk = 0;
int _i = 0;
int _t3 = 0;
_bc = new ByteConverter();
_sc = new StringUtils();
_key = new int[(int) (0)];
_lk = 0;
_nbyte = new byte[(int) (0)];
_kk = 0;
_i = 0;
_t3 = 0;
try {
if (_srcc.length()<13) { 
return "";};
if (!_srcc.substring((int) (0),(int) (4)).equals("****")) {
return _srcc;};
_key = _newmakekey(_ba,_m,_hextolong(_ba,_srcc.substring((int) (8),(int) (12))));
_lk = (int) (_key.length-1);
_nbyte = _sc.DecodeBase64(_srcc.substring((int) (12)));
_kk = (int) (0);
{
final int step14 = 1;
final int limit14 = (int) (_nbyte.length-1);
_i = (int) (0) ;
for (;(step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ;_i = ((int)(0 + _i + step14))  ) {
_kk = (int) (_kk+1);
if (_kk>_lk) { 
_kk = (int) (1);};
// Masking with 0xff reads the stored byte as 0 to 255 before the key value is subtracted, matching
// the unsigned bytes the encoder added to.
_t3 = (int) (Bit.And(0xff,_nbyte[_i])-_key[_kk]);
if (_t3>255) { 
_t3 = (int) (_t3-256);}
else if(_t3<0) { 
_t3 = (int) (_t3+256);};
_nbyte[_i] = (byte) (_t3);
 }
};
return _bc.StringFromBytes(_nbyte,_encoding);
 } 
       catch (Exception e34) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e34);
return _srcc;
 }
}
/**
 * Builds a hyphenated date from digits after removing -, . and spaces: more than 6 digits give
 * year, month and the rest as day; 5 or 6 give year and month with day 01; up to 4 give a year
 * completed from 2000 at the front, with month and day 01. Example: YYYYMMD gives YYYY-MM-0D and a
 * two-digit YY gives 20YY-01-01.
 */
public static String  _texttodate(BA _ba,String _k) throws Exception{
int _ki = 0;
String[] _b = null;
int _i = 0;
String _dt1 = "";
_ki = 0;
_b = new String[(int) (0)];
Arrays.fill(_b,"");
_i = 0;
_dt1 = "";
try {
_k = _k.replace("-","").replace(".","").replace(" ","");
_ki = _k.length();
_b = new String[]{"","",""};
if (_ki>6) {
_b[(int) (0)] = _k.substring((int) (0),(int) (4));
_b[(int) (1)] = _k.substring((int) (4),(int) (6));
_b[(int) (2)] = _k.substring((int) (6),_ki);
_i = _b[(int) (2)].length();
if (_i<2) { 
_b[(int) (2)] = ("00").substring((int) (2-_i))+_b[(int) (2)];};
 }else if(_ki>4) { 
_b[(int) (0)] = _k.substring((int) (0),(int) (4));
_b[(int) (1)] = _k.substring((int) (4),_ki);
_i = _b[(int) (1)].length();
if (_i<2) { 
_b[(int) (1)] = ("00").substring((int) (2-_i))+_b[(int) (1)];};
_b[(int) (2)] = "01";
 }else {
_b[(int) (0)] = _k;
_i = _k.length();
if (_i<4) { 
_b[(int) (0)] = ("2000").substring((int) (0),(int) (4-_i))+_b[(int) (0)];};
_b[(int) (1)] = "01";
_b[(int) (2)] = "01";
 };
_dt1 = _b[(int) (0)];
{
final int step22 = 1;
final int limit22 = (int) (2);
_i = (int) (1) ;
for (;(step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22) ;_i = ((int)(0 + _i + step22))  ) {
if (_b[_i].length()==0) { 
break;};
_dt1 = _dt1+"-"+_b[_i];
 }
};
return _dt1;
 } 
       catch (Exception e26) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e26);
return "";
 }
}
/**
 * Same scheme for times after removing :, . and spaces: 5 or more digits give hour, minute and the
 * rest as seconds, 3 or 4 give hour and minute with seconds 00, and up to 2 give the hour only;
 * example: 8 gives 08:00:00 and 0930 gives 09:30:00.
 */
public static String  _texttotime(BA _ba,String _k) throws Exception{
int _ki = 0;
String[] _b = null;
int _i = 0;
String _dt1 = "";
_ki = 0;
_b = new String[(int) (0)];
Arrays.fill(_b,"");
_i = 0;
_dt1 = "";
try {
_k = _k.replace(":","").replace(".","").replace(" ","");
_ki = _k.length();
_b = new String[]{"","",""};
if (_ki>4) {
_b[(int) (0)] = _k.substring((int) (0),(int) (2));
_b[(int) (1)] = _k.substring((int) (2),(int) (4));
_b[(int) (2)] = _k.substring((int) (4),_ki);
_i = _b[(int) (2)].length();
if (_i<2) { 
_b[(int) (2)] = ("00").substring((int) (2-_i))+_b[(int) (2)];};
 }else if(_ki>2) { 
_b[(int) (0)] = _k.substring((int) (0),(int) (2));
_b[(int) (1)] = _k.substring((int) (2),_ki);
_i = _b[(int) (1)].length();
if (_i<2) { 
_b[(int) (1)] = ("00").substring((int) (2-_i))+_b[(int) (1)];};
_b[(int) (2)] = "00";
 }else {
_b[(int) (0)] = _k;
_i = _k.length();
if (_i<2) { 
_b[(int) (0)] = ("00").substring((int) (2-_i))+_b[(int) (0)];};
_b[(int) (1)] = "00";
_b[(int) (2)] = "00";
 };
_dt1 = _b[(int) (0)];
{
final int step22 = 1;
final int limit22 = (int) (2);
_i = (int) (1) ;
for (;(step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22) ;_i = ((int)(0 + _i + step22))  ) {
if (_b[_i].length()==0) { 
break;};
_dt1 = _dt1+":"+_b[_i];
 }
};
return _dt1;
 } 
       catch (Exception e26) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e26);
return "";
 }
}
/**
 * Width or, when _height is true, height of _txt at size _maixf in _font, measured on a throwaway
 * 2 by 2 canvas; 0 when measuring fails.
 */
public static float  _textwidthheight(BA _ba,String _txt,float _maixf,TypefaceWrapper _font,boolean _height) throws Exception{
CanvasWrapper _cc = null;
CanvasWrapper.BitmapWrapper _b = null;
try {
_cc = new CanvasWrapper();
_b = new CanvasWrapper.BitmapWrapper();
_b.InitializeMutable((int) (2),(int) (2));
_cc.Initialize2((Bitmap)(_b.getObject()));
if (_height==Common.True) { 
return _cc.MeasureStringHeight(_txt,_font.getObject(),_maixf);}
else {
return _cc.MeasureStringWidth(_txt,_font.getObject(),_maixf);}
 } 
       catch (Exception e9) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e9);
Common.LogImpl("3080207",BA.ObjectToString(Common.LastException(_ba)),0);
return 0f;
 }
}
/**
 * Starts a 100 ms colour animation from _toclrs to _toclre and then one from _toclre back to
 * _toclrs on the same view.
 */
public static String  _tocoloranimated(BA _ba,ConcreteViewWrapper _txt,int _toclrs,int _toclre) throws Exception{
try {
_txt.SetColorAnimated((int) (100),_toclrs,_toclre);
_txt.SetColorAnimated((int) (100),_toclre,_toclrs);
 } 
       catch (Exception e6) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e6);
Common.LogImpl("2228240",BA.ObjectToString(Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Rebuilds _m_codeary from query rows for _getcodetype; _fcount is the number of table slots,
 * three per row, so 6 reads list rows 1 and 2 with row 0 skipped. Returns false when a row or
 * column is missing, leaving the new table partly filled.
 */
public static boolean  _updatecode(BA _ba,List _rslist,int _fcount) throws Exception{
Map _rs = null;
int _i = 0;
int _ii = 0;
_rs = new Map();
_i = 0;
_ii = 0;
try {
_m_codeary = new String[(int) (_fcount+1)];
Arrays.fill(_m_codeary,"");
_m_codeary[(int) (0)] = BA.NumberToString(_fcount);
_i = (int) (-1);
{
final int step7 = 3;
final int limit7 = _fcount;
_ii = (int) (1) ;
for (;(step7 > 0 && _ii <= limit7) || (step7 < 0 && _ii >= limit7) ;_ii = ((int)(0 + _ii + step7))  ) {
_i = (int) (_i+1);
_rs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_rslist.Get((int) (_i+1))));
// entries per code: prefix, prefix length, type id
_m_codeary[_ii] = _val(_ba,BA.ObjectToString(_rs.Get((Object)("0"))));
// The stored length is the sum of columns 1, 2 and 3, each read through _val, so non-numeric text
// counts as 0; the prefix above is also stored in _val's number form.
_m_codeary[(int) (_ii+1)] = BA.NumberToString(Double.parseDouble(_val(_ba,BA.ObjectToString(_rs.Get((Object)("1")))))+Double.parseDouble(_val(_ba,BA.ObjectToString(_rs.Get((Object)("2")))))+Double.parseDouble(_val(_ba,BA.ObjectToString(_rs.Get((Object)("3"))))));
_m_codeary[(int) (_ii+2)] = _val(_ba,BA.ObjectToString(_rs.Get((Object)("4"))));
 }
};
return Common.True;
 } 
       catch (Exception e14) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e14);
Common.LogImpl("4259857","m_CodeAry:"+BA.ObjectToString(Common.LastException(_ba)),0);
 };
return Common.False;
}
/**
 * Returns the leading number in _str as number text: a full number is converted directly,
 * otherwise the trimmed text is read while it is an optional leading sign, digits and at most one
 * point. Examples: 12.5kg gives 12.5, -3-4 gives -3, +7x gives 7, 1.2.3 gives 1.2, and abc gives
 * 0.
 */
public static String  _val(BA _ba,String _str) throws Exception{
boolean _point = false;
String _st = "";
String _trimmed = "";
int _i = 0;
String _i3 = "";
_i = 0;
_i3 = "";
_st = "";
_point = false;
try {
if (Common.IsNumber(_str)) {
return BA.NumberToString(Double.parseDouble(_str));
 }
// take the leading numeric part: optional sign, digits, one decimal point
_trimmed = _str.trim();
{
final int step9 = 1;
final int limit9 = (int) (_trimmed.length()-1);
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
_i3 = _trimmed.substring(_i,(int) (_i+1));
if ("0123456789".indexOf(_i3)==-1) {
if (_i3.equals(".")) {
if (_point) { 
break;};
_point = Common.True;
 }else if(_i3.equals("+")) { 
if (_i!=0) { 
break;};
_i3 = "";
 }else if(!_i3.equals("-") || _i>0) { 
break;
 };
 };
_st = _st+_i3;
 }
};
// A lone point or sign is collected but fails to parse, and the inner catch returns 0.
if (_st.length()>0) {
if (Common.IsNumber(_st)) {
return BA.NumberToString(Double.parseDouble(_st));
 }
try {
return BA.NumberToString(Double.parseDouble(_st));
 } 
       catch (Exception e27) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e27);
Common.LogImpl("2162740",BA.ObjectToString(Common.LastException(_ba)),0);
return BA.NumberToString((int) (0));
 }
 }
return BA.NumberToString((int) (0));
 } 
       catch (Exception e31) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e31);
Common.LogImpl("2162749",BA.ObjectToString(Common.LastException(_ba)),0);
return BA.NumberToString((int) (0));
 }
}
/**
 * Joins the ten connection fields with tabs in the order _readconfig splits them, encodes them
 * with _textaddpwd and _computerkey, and stores the result under ConfigStr; the fields must not
 * contain a tab, since the tab is the separator when read back.
 */
public static boolean  _writeconfig(BA _ba) throws Exception{
StringBuilderWrapper _pw = null;
_pw = new StringBuilderWrapper();
try {
_pw.Initialize();
_pw.Append(_openserverip).Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_openservermdb).Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_openservername).Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_openserverpwd).Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_openuserip);
_pw.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_openusermdb).Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_openusername).Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_openuserpwd).Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_aspnetserver).Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_aspnetmssql);
_writeini(_ba,"ConfigStr",_textaddpwd(_ba,_pw.ToString(),_computerkey,"UTF8"),_rootdir,_appset);
return Common.True;
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10);
return Common.False;
 }
}
/**
 * Sets key _section to _value in the key=value file while keeping the other keys: an existing file
 * is read first and the whole map written back; returns false when reading or writing fails.
 */
public static boolean  _writeini(BA _ba,String _section,String _value,String _parentdir,String _fileoption) throws Exception{
Map _confsect = null;
_confsect = new Map();
_confsect.Initialize();
try {
if (File.Exists(_parentdir,_fileoption)) {
_confsect = File.ReadMap(_parentdir,_fileoption);
 };
_confsect.Put((Object)(_section),(Object)(_value));
File.WriteMap(_parentdir,_fileoption,_confsect);
return Common.True;
 } 
       catch (Exception e8) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e8);
Common.LogImpl("1966093",BA.ObjectToString(Common.LastException(_ba)),0);
return Common.False;
 }
}
/**
 * Returns _srcid unchanged.
 */
public static byte  _getshowstrid(BA _ba,byte _srcid) throws Exception{
return _srcid;
}
/**
 * Returns _str unchanged; no trimming happens here.
 */
public static String  _newrtrim(BA _ba,String _str) throws Exception{
return _str;
}
/**
 * Returns _usestr unchanged whatever _type is.
 */
public static String  _savestr(BA _ba,String _usestr,byte _type) throws Exception{
return _usestr;
}
/**
 * Returns _usestr unchanged whatever _type is.
 */
public static String  _showstr(BA _ba,String _usestr,byte _type) throws Exception{
return _usestr;
}
}
