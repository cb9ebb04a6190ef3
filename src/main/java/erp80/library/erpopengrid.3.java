package erp80.library;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import com.zenbelio.lib.erppublic;

/**
 * Fills an erpminlistview with record rows, one page per call, with an optional checkbox, icon,
 * bold and strike-through styling.
 */
public class erpopengrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public boolean _mshowcheckbox = false;
/**
 * Width available to a row, in pixels. Dip margins are converted with DipToCurrent before being
 * subtracted from it.
 */
public int _mwidth = 0;
public erpminlistview _mlistview = null;
public LabelWrapper _mtitel = null;
public String _thewincaption = "";
/**
 * 0 means not yet measured. Once set it is reused for every row and every later call.
 */
public float _mfontsize = 0f;
public boolean _showiconlv = false;
public boolean _showboldfields = false;
/**
 * Total number of records. -1 means unknown, and 0 or less hides the progress in the title.
 */
public int _showgridrecncount = 0;
/**
 * Selects the row layout in the switch of _subloadtoview.
 */
public int _showfiedlscount = 0;
/**
 * Field captions in field order, starting at index 0.
 */
public String[] _showtext = null;
/**
 * First and last record numbers shown in the title. _showlastid moves by the page size on each
 * load.
 */
public int _showstartid = 0;
public int _showlastid = 0;
/**
 * Record id to locate, where 0 means none. After a match it holds a row position instead.
 */
public long _showlastlocate = 0L;
/**
 * Set true once the last page has been loaded.
 */
public boolean _noloadlistviewhook = false;
public Timer _mtime = null;


/**
 * Appends one page of rows from _mlist to _mlistview, updates the paging counters and the title,
 * and arms the locate timer when the requested record is among the new rows. _mstep is the page
 * size used to advance _showlastid. Always returns "".
 */
public String  _subloadtoview(List _mlist,int _mstep) throws Exception{
Map _mdata = null;
PanelWrapper _mpan = null;
LabelWrapper _slab = null;
int _i = 0;
int _mi = 0;
int _iss = 0;
int _startid = 0;
String _id = "";
String _sicon = "";
String _state = "";
ImageViewWrapper _miv = null;
StringUtils _mstr = null;
File.InputStreamWrapper _ins = null;
CanvasWrapper.BitmapWrapper _mbmp1 = null;
CanvasWrapper.BitmapWrapper _sbmp2 = null;
CompoundButtonWrapper.CheckBoxWrapper _mcb = null;
JavaObject _mjo = null;
TypefaceWrapper _mfont = null;
double _tmp = 0;
int _wline1 = 0;
int _wline2 = 0;
try {

_mdata = new Map();
// _mlist carries an extra entry at index 0 that is never drawn, so getSize()-1 is the number of
// data rows. Fewer data rows than _mstep marks the last page: the end of the range snaps to the
// total and the hook flag is set. Otherwise the end advances by one full step. With a total of -1
// the flag always ends false. Example: total 45, step 20 gives 20, then 40, then a final batch of
// 5 rows sets 45.
if (_mlist.getSize()-1<_mstep && _showgridrecncount>-1) { 
_showlastid = _showgridrecncount;
_noloadlistviewhook = true;
}else {
_showlastid = _showlastid+_mstep;
if (_showlastid>=_showgridrecncount && _showgridrecncount!=-1) { 
_noloadlistviewhook = true;
}else {
_noloadlistviewhook = false;
};
};
// Keeps the start of the range no greater than its end, so the title never shows a reversed range.
if (_showstartid>_showlastid) { 
_showstartid = _showlastid;};
// Progress is shown only for a positive total. A total of 0 or -1 shows the caption alone.
// Example: start 1, end 20, total 45 puts 1-20/45 after the caption.
if (_showgridrecncount>0) { 
_mtitel.setText(BA.ObjectToCharSequence(erppublic._strformat(ba,"{0}(进度:{1}-{2}/{3})",new String[]{_thewincaption,BA.NumberToString(_showstartid),BA.NumberToString(_showlastid),BA.NumberToString(_showgridrecncount)})));
}else {
_mtitel.setText(BA.ObjectToCharSequence(erppublic._strformat(ba,"{0}",_thewincaption)));
};
// Each Initialize call below gives a wrapper a fresh view or bitmap, so these wrappers are reused
// for every row. Each view must be added to its panel before the wrapper is initialized again.
_mpan = new PanelWrapper();
_slab = new LabelWrapper();
_miv = new ImageViewWrapper();
_mstr = new StringUtils();
_ins = new File.InputStreamWrapper();
_mbmp1 = new CanvasWrapper.BitmapWrapper();
_sbmp2 = new CanvasWrapper.BitmapWrapper();
// fallback icon for rows without image data
_sbmp2 = erppublic._getbmpfromxml(ba,"icon_harvest_all");
_mjo = new JavaObject();
_mcb = new CompoundButtonWrapper.CheckBoxWrapper();
_mfont = new TypefaceWrapper();
_tmp = 0;
_wline1 = 0;
_wline2 = 0;
// This is the width left for text, in pixels, halved into one column. With an icon the reserved
// dips equal the text offsets used below: 41 + 82 = 123 with a checkbox and 1 + 82 = 83 without.
// Example at density 2 with _mwidth 720 and both checkbox and icon: (720 - 246) / 2 = 237 px per
// column.
if (_mshowcheckbox) { 
if (_showiconlv) { 
_tmp = _mwidth-Common.DipToCurrent((int) (123));
}else {
_tmp = _mwidth-Common.DipToCurrent((int) (10));
};
}else {
if (_showiconlv) { 
_tmp = _mwidth-Common.DipToCurrent((int) (83));
}else {
_tmp = _mwidth-Common.DipToCurrent((int) (10));
};
};
_tmp = _tmp/(double)2;
// The cast truncates, so an odd pixel count loses its half pixel.
_wline1 = (int) (_tmp);
// checkbox tags continue after the rows already in the list
_startid = _mlistview._getsize();
// _showfiedlscount picks the row layout. Cases 1 to 5 read _showtext[0] through
// _showtext[_showfiedlscount], paired with row keys "3" onward, so _showtext needs count+1
// entries. Any other count (0, negative or above 5) uses the default one-field layout, which reads
// only _showtext[0]. The other keys are "0" for the id, "1" for a base64 icon and "2" for the
// state.
switch (_showfiedlscount) {
case 5: {
// The font size is measured once, against 80% of one column width (_wline1) and a 25 dip line,
// using a fixed sample string and the fontzoom-scaled values 12 and 16. The result stays in
// _mfontsize for every later call and every layout. Set it back to 0 to force a new measurement
// after the width changes.
if (_mfontsize==0) { 
_tmp = _wline1*0.8;
_mfontsize = (float) (erppublic._getmaxfontsize(ba,(float) (_tmp),Common.DipToCurrent((int) (25)),"开单日期:2020-12-31",erppublic._fontzoom*12,0,(byte) (0),erppublic._fontzoom*16));
};
{
final int step59 = 1;
final int limit59 = (int) (_mlist.getSize()-1);
// Starts at 1 because entry 0 of _mlist is skipped. A list of size 0 or 1 adds no rows, but the
// paging above has already moved.
_mi = 1 ;
for (;(step59 > 0 && _mi <= limit59) || (step59 < 0 && _mi >= limit59) ;_mi = ((int)(0 + _mi + step59))) {
// The same Map wrapper is pointed at each row's map in turn. Nothing from an earlier row is kept
// in it.
_mdata.setObject((java.util.Map)(_mlist.Get(_mi)));
_id = BA.ObjectToString(_mdata.Get((Object)("0")));
// Every row panel is 81 dip high. Each layout below ends its labels by 78 dip so they fit inside
// it.
_mpan = _mlistview._createpanel(Common.DipToCurrent((int) (81)));
_mpan.setColor(Colors.White);
if (_mshowcheckbox) { 
_mcb.Initialize(ba,"chk");
// The tag is the row's absolute position in the list view, counting on from the rows already
// there, so the chk event handler can map a checkbox back to its row.
_mcb.setTag((Object)(_startid));
_startid = (int) (_startid+1);
_mpan.AddView((View)(_mcb.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (81)));
_iss = Common.DipToCurrent((int) (41));
if (_showiconlv) { 
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
// An empty string uses the shared fallback bitmap, and that one bitmap object is set on every such
// row. Otherwise the base64 text is decoded and scaled to 79 x 79 dip with filtering. Bad base64
// or image bytes throw, which ends the whole load at the catch at the end.
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
// Text starts after the icon: at 123 dip with a checkbox and at 83 dip without one. Without an
// icon it starts at 41 or 5 dip.
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
}else {
if (!_showiconlv) { 
_iss = Common.DipToCurrent((int) (5));
}else {
_iss = Common.DipToCurrent((int) (1));
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
};
_mfont = new TypefaceWrapper();
// Styling is driven by key "2": "N" gives bold and anything else the default face. When bold
// marking is off the state is forced to "Y", so the strike-through style for "V" is only ever used
// when _showboldfields is true.
if (_showboldfields) { 
_state = BA.ObjectToString(_mdata.Get((Object)("2")));
if (_state.equals("N")) { 
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));}
else {
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));};
}else {
_state = "Y";
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));
};
// rows marked "V" are drawn with paint flags 17 (anti-alias + strike-through)
if (_state.equals("V")) { 
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
// setFlags replaces the paint's whole flag set rather than adding to it, so any other flags the
// label's paint carried are cleared.
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
// Five-field grid: three lines at 3, 28 and 53 dip, each 25 high, in two columns at _iss and _iss
// + _wline1. Fields fill left to right, then top to bottom.
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (3)]+": "+BA.ObjectToString(_mdata.Get((Object)("6")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (4)]+": "+BA.ObjectToString(_mdata.Get((Object)("7")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (53)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (5)]+": "+BA.ObjectToString(_mdata.Get((Object)("8")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (53)),_wline1,Common.DipToCurrent((int) (25)));
}else {
// Same grid as the "V" branch, using the row's typeface instead of strike-through.
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (3)]+": "+BA.ObjectToString(_mdata.Get((Object)("6")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (4)]+": "+BA.ObjectToString(_mdata.Get((Object)("7")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (53)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (5)]+": "+BA.ObjectToString(_mdata.Get((Object)("8")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (53)),_wline1,Common.DipToCurrent((int) (25)));
};
// The record id from key "0" is stored with the panel as its value in the list view.
_mlistview._add(_mpan,_id);
}
};
break; }
case 4: {
if (_mfontsize==0) { 
_tmp = _wline1*0.8;
_mfontsize = (float) (erppublic._getmaxfontsize(ba,(float) (_tmp),Common.DipToCurrent((int) (25)),"开单日期:2020-12-31",erppublic._fontzoom*12,0,(byte) (0),erppublic._fontzoom*16));
};
{
final int step113 = 1;
final int limit113 = (int) (_mlist.getSize()-1);
_mi = 1 ;
for (;(step113 > 0 && _mi <= limit113) || (step113 < 0 && _mi >= limit113) ;_mi = ((int)(0 + _mi + step113))) {
_mdata.setObject((java.util.Map)(_mlist.Get(_mi)));
_id = BA.ObjectToString(_mdata.Get((Object)("0")));
_mpan = _mlistview._createpanel(Common.DipToCurrent((int) (81)));
_mpan.setColor(Colors.White);
if (_mshowcheckbox) { 
_mcb.Initialize(ba,"chk");
_mcb.setTag((Object)(_startid));
_startid = (int) (_startid+1);
_mpan.AddView((View)(_mcb.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (81)));
_iss = Common.DipToCurrent((int) (41));
if (_showiconlv) { 
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
}else {
if (!_showiconlv) { 
_iss = Common.DipToCurrent((int) (5));
}else {
_iss = Common.DipToCurrent((int) (1));
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
};
_mfont = new TypefaceWrapper();
if (_showboldfields) { 
_state = BA.ObjectToString(_mdata.Get((Object)("2")));
if (_state.equals("N")) { 
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));}
else {
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));};
}else {
_state = "Y";
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));
};
if (_state.equals("V")) { 
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (3)]+": "+BA.ObjectToString(_mdata.Get((Object)("6")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (4)]+": "+BA.ObjectToString(_mdata.Get((Object)("7")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
// In the four-field layout the fifth label spans both columns of the last line (2 × _wline1).
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (53)),_wline1+_wline1,Common.DipToCurrent((int) (25)));
}else {
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (3)]+": "+BA.ObjectToString(_mdata.Get((Object)("6")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (4)]+": "+BA.ObjectToString(_mdata.Get((Object)("7")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (53)),_wline1+_wline1,Common.DipToCurrent((int) (25)));
};
_mlistview._add(_mpan,_id);
}
};
break; }
case 3: {
if (_mfontsize==0) { 
_tmp = _wline1*0.8;
_mfontsize = (float) (erppublic._getmaxfontsize(ba,(float) (_tmp),Common.DipToCurrent((int) (25)),"开单日期:2020-12-31",erppublic._fontzoom*12,0,(byte) (0),erppublic._fontzoom*16));
};
// Three lines here are full width, twice one column.
_wline2 = _wline1+_wline1;
{
final int step177 = 1;
final int limit177 = (int) (_mlist.getSize()-1);
_mi = 1 ;
for (;(step177 > 0 && _mi <= limit177) || (step177 < 0 && _mi >= limit177) ;_mi = ((int)(0 + _mi + step177))) {
_mdata.setObject((java.util.Map)(_mlist.Get(_mi)));
_id = BA.ObjectToString(_mdata.Get((Object)("0")));
_mpan = _mlistview._createpanel(Common.DipToCurrent((int) (81)));
_mpan.setColor(Colors.White);
if (_mshowcheckbox) { 
_mcb.Initialize(ba,"chk");
_mcb.setTag((Object)(_startid));
_startid = (int) (_startid+1);
_mpan.AddView((View)(_mcb.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (81)));
_iss = Common.DipToCurrent((int) (41));
if (_showiconlv) { 
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
}else {
if (!_showiconlv) { 
_iss = Common.DipToCurrent((int) (5));
}else {
_iss = Common.DipToCurrent((int) (1));
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
};
_mfont = new TypefaceWrapper();
if (_showboldfields) { 
_state = BA.ObjectToString(_mdata.Get((Object)("2")));
if (_state.equals("N")) { 
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));}
else {
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));};
}else {
_state = "Y";
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));
};
if (_state.equals("V")) { 
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
// Four lines at 2, 21, 40 and 59 dip, each 19 high. The first three span two columns and the last
// spans only one.
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (2)),_wline2,Common.DipToCurrent((int) (19)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (21)),_wline2,Common.DipToCurrent((int) (19)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (40)),_wline2,Common.DipToCurrent((int) (19)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (3)]+": "+BA.ObjectToString(_mdata.Get((Object)("6")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (59)),_wline1,Common.DipToCurrent((int) (19)));
}else {
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (2)),_wline2,Common.DipToCurrent((int) (19)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (21)),_wline2,Common.DipToCurrent((int) (19)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (40)),_wline2,Common.DipToCurrent((int) (19)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (3)]+": "+BA.ObjectToString(_mdata.Get((Object)("6")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (59)),_wline1,Common.DipToCurrent((int) (19)));
};
_mlistview._add(_mpan,_id);
}
};
break; }
case 2: {
if (_mfontsize==0) { 
_tmp = _wline1*0.8;
_mfontsize = (float) (erppublic._getmaxfontsize(ba,(float) (_tmp),Common.DipToCurrent((int) (25)),"开单日期:2020-12-31",erppublic._fontzoom*12,0,(byte) (0),erppublic._fontzoom*16));
};
// All three lines here are full width.
_wline2 = _wline1+_wline1;
{
final int step241 = 1;
final int limit241 = (int) (_mlist.getSize()-1);
_mi = 1 ;
for (;(step241 > 0 && _mi <= limit241) || (step241 < 0 && _mi >= limit241) ;_mi = ((int)(0 + _mi + step241))) {
_mdata.setObject((java.util.Map)(_mlist.Get(_mi)));
_id = BA.ObjectToString(_mdata.Get((Object)("0")));
_mpan = _mlistview._createpanel(Common.DipToCurrent((int) (81)));
_mpan.setColor(Colors.White);
if (_mshowcheckbox) { 
_mcb.Initialize(ba,"chk");
_mcb.setTag((Object)(_startid));
_startid = (int) (_startid+1);
_mpan.AddView((View)(_mcb.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (81)));
_iss = Common.DipToCurrent((int) (41));
if (_showiconlv) { 
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
}else {
if (!_showiconlv) { 
_iss = Common.DipToCurrent((int) (5));
}else {
_iss = Common.DipToCurrent((int) (1));
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
};
_mfont = new TypefaceWrapper();
if (_showboldfields) { 
_state = BA.ObjectToString(_mdata.Get((Object)("2")));
if (_state.equals("N")) { 
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));}
else {
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));};
}else {
_state = "Y";
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));
};
if (_state.equals("V")) { 
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
// Three full-width lines at 3, 28 and 53 dip, each 25 high.
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (3)),_wline2,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (28)),_wline2,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (53)),_wline2,Common.DipToCurrent((int) (25)));
}else {
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (3)),_wline2,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (28)),_wline2,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (53)),_wline2,Common.DipToCurrent((int) (25)));
};
_mlistview._add(_mpan,_id);
}
};
break; }
case 1: {
if (_mfontsize==0) { 
_tmp = _wline1*0.8;
_mfontsize = (float) (erppublic._getmaxfontsize(ba,(float) (_tmp),Common.DipToCurrent((int) (25)),"开单日期:2020-12-31",erppublic._fontzoom*12,0,(byte) (0),erppublic._fontzoom*16));
};
// Layouts 1 and default place text 92 dip after the icon instead of 82, and this width is 10 dip
// less than two columns. With an icon, the right edge therefore lands where the two-column layouts
// end. Example: _wline1 of 237 px at density 2 gives 474 - 20 = 454 px.
_wline2 = _wline1+_wline1-Common.DipToCurrent((int) (10));
{
final int step305 = 1;
final int limit305 = (int) (_mlist.getSize()-1);
_mi = 1 ;
for (;(step305 > 0 && _mi <= limit305) || (step305 < 0 && _mi >= limit305) ;_mi = ((int)(0 + _mi + step305))) {
_mdata.setObject((java.util.Map)(_mlist.Get(_mi)));
_id = BA.ObjectToString(_mdata.Get((Object)("0")));
_mpan = _mlistview._createpanel(Common.DipToCurrent((int) (81)));
_mpan.setColor(Colors.White);
if (_mshowcheckbox) { 
_mcb.Initialize(ba,"chk");
_mcb.setTag((Object)(_startid));
_startid = (int) (_startid+1);
_mpan.AddView((View)(_mcb.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (81)));
_iss = Common.DipToCurrent((int) (41));
if (_showiconlv) { 
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
// 92 here rather than 82, matching the narrower _wline2 set above.
_iss = (int) (_iss+Common.DipToCurrent((int) (92)));
};
}else {
if (!_showiconlv) { 
_iss = Common.DipToCurrent((int) (5));
}else {
_iss = Common.DipToCurrent((int) (1));
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (92)));
};
};
_mfont = new TypefaceWrapper();
if (_showboldfields) { 
_state = BA.ObjectToString(_mdata.Get((Object)("2")));
if (_state.equals("N")) { 
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));}
else {
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));};
}else {
_state = "Y";
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));
};
if (_state.equals("V")) { 
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
// Two lines at 6 and 41 dip, each 34 high.
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (6)),_wline2,Common.DipToCurrent((int) (34)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (41)),_wline2,Common.DipToCurrent((int) (34)));
}else {
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (6)),_wline2,Common.DipToCurrent((int) (34)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (41)),_wline2,Common.DipToCurrent((int) (34)));
};
_mlistview._add(_mpan,_id);
}
};
break; }
default: {
if (_mfontsize==0) { 
_tmp = _wline1*0.8;
_mfontsize = (float) (erppublic._getmaxfontsize(ba,(float) (_tmp),Common.DipToCurrent((int) (25)),"开单日期:2020-12-31",erppublic._fontzoom*12,0,(byte) (0),erppublic._fontzoom*16));
};
// Same width rule as layout 1: two columns less 10 dip.
_wline2 = _wline1+_wline1-Common.DipToCurrent((int) (10));
{
final int step369 = 1;
final int limit369 = (int) (_mlist.getSize()-1);
_mi = 1 ;
for (;(step369 > 0 && _mi <= limit369) || (step369 < 0 && _mi >= limit369) ;_mi = ((int)(0 + _mi + step369))) {
_mdata.setObject((java.util.Map)(_mlist.Get(_mi)));
_id = BA.ObjectToString(_mdata.Get((Object)("0")));
_mpan = _mlistview._createpanel(Common.DipToCurrent((int) (81)));
_mpan.setColor(Colors.White);
if (_mshowcheckbox) { 
_mcb.Initialize(ba,"chk");
_mcb.setTag((Object)(_startid));
_startid = (int) (_startid+1);
_mpan.AddView((View)(_mcb.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (81)));
_iss = Common.DipToCurrent((int) (41));
if (_showiconlv) { 
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (92)));
};
}else {
if (!_showiconlv) { 
_iss = Common.DipToCurrent((int) (5));
}else {
_iss = Common.DipToCurrent((int) (1));
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (92)));
};
};
_mfont = new TypefaceWrapper();
if (_showboldfields) { 
_state = BA.ObjectToString(_mdata.Get((Object)("2")));
if (_state.equals("N")) { 
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));}
else {
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));};
}else {
_state = "Y";
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));
};
// caption on the first line, value on the second
if (_state.equals("V")) { 
_slab.Initialize(ba,"");
// The caption line shows only _showtext[0] and a colon. The value of key "3" goes on its own line,
// converted from the raw object without a caption.
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+":"));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (6)),_wline2,Common.DipToCurrent((int) (34)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_mdata.Get((Object)("3"))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (41)),_wline2,Common.DipToCurrent((int) (34)));
}else {
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+":"));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (6)),_wline2,Common.DipToCurrent((int) (34)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_mdata.Get((Object)("3"))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (41)),_wline2,Common.DipToCurrent((int) (34)));
};
_mlistview._add(_mpan,_id);
}
};
break; }
}
;
// _showlastlocate holds a record id to bring back into view. Only the rows passed in this call are
// searched, comparing key "0" as a number. If the id is not among them the value is kept, so the
// next page load searches again.
if (_showlastlocate>0) { 
{
final int step500 = 1;
final int limit500 = (int) (_mlist.getSize()-1);
_i = 1 ;
for (;(step500 > 0 && _i <= limit500) || (step500 < 0 && _i >= limit500) ;_i = ((int)(0 + _i + step500))) {
_mdata.setObject((java.util.Map)(_mlist.Get(_i)));
if (_showlastlocate==BA.ObjectToNumber(_mdata.Get((Object)("0")))) { 
// The timer can only fire from the main message loop after this method returns, so its mTime tick
// handler runs once every row of this batch is in the list. The interval is 1 ms.
_mtime.Initialize(ba,"mTime",(long) (1));
_mtime.setEnabled(true);
// After a match the field no longer holds an id. It holds the zero-based position of the row
// within this call's rows (index i minus the skipped entry 0), not counting rows already in the
// list before this call. A match on the first row stores 0, which turns the search off for every
// later call.
_showlastlocate = (long) (_i-1);
if (true) break;
};
}
};
};
} 
       catch (Exception e) {
			// Any exception ends the load here. It is recorded as the last exception and logged,
			// and the method still returns "". The paging counters and title were updated before
			// any row was built, so they have already advanced. Rows added before the failure stay
			// in the list.
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
}
