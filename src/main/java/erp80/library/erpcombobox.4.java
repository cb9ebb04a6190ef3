package erp80.library;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import com.zenbelio.lib.erppublic;
import java.util.Arrays;

/**
 * Custom input control whose child views depend on _mstyle, hosted in _pbase. Setters store the
 * value first, then apply it to whichever child views the current style uses. Most of them catch
 * exceptions and log them instead of passing them on.
 */
public class erpcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _pbase = null;
    public Object _tag2 = null;
    public boolean _tag3 = false;
    
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;

    public String _mname = "";
    public byte  _mstyle = 0;
    
    public boolean _mlocked = false;
    public boolean _mvisible = false;
    public int    _mtextcolor = 0;
    public int    _mtextcolor2 = 0; // button text color while locked
    public float  _mtextsize = 0.0F;
    public int _mselectedindex = 0;
    public String _mtitle = "";
    public int _mmaxlength = 0;
    public int _minputtype = 0;
    public String _mformat = "";
    public String _mprogramid = "";
    public String _mgrid = "";
    public String _mimgfield = "";
    
    public List _mliststr = null;
    public List _mlist = null;
    
    public String _mopen = "";
    public String[] _mopenary = null;
    
    // child views
    public String _mlink = "";
    public EditTextWrapper _medt = null;
    public SpinnerWrapper _mspi = null;
    public CompoundButtonWrapper.CheckBoxWrapper _mchk = null;
    public int _moptcount = 0; // number of radio buttons for style 11
    public ButtonWrapper _mbut = null;
    public LabelWrapper _mlab = null;
    public ImageViewWrapper _mimg = null;
    
    public boolean _mrunnow = false;
    public boolean _mshowpower = false;
    
public String  _setformat(Object _fmt) throws Exception{
String _t1 = "";
String[] _myfmt = null;
String[] _ary = null;
int _n = 0;
int _i = 0;
_myfmt = new String[(int) (0)];
Arrays.fill(_myfmt,"");
try {
_t1 = Common.GetType(_fmt);
_mlist.Clear();
_mliststr.Clear();
// an array holds the items themselves, anything else is a format string
if (_t1.startsWith("[")) { 
_ary = (String[]) _fmt;
_n = (int) (_ary.length-1);
{
final int step66 = 1;
final int limit66 = _n;
_i = (int) (0) ;
for (;_i <= limit66 ;_i = _i + step66 ) {
_mliststr.Add(_ary[_i]);
_mlist.Add(_ary[_i]);
 }
};
_mformat = "";
 }else {
_mformat = BA.ObjectToString(_fmt);
// An empty format string returns here with both lists already cleared and the spinner left
// unchanged.
if (_mformat.length()==0) { 
return "";};
_formattolist();
 };
// Styles 1 and 8 reload the spinner and reset the index to -1, so nothing is selected after a new
// item set.
if (_mstyle==1 || _mstyle==8) { 
_mspi.Clear();
_mspi.AddAll(_mliststr);
_mselectedindex = (int) (-1);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public String  _setgravity(int _igravity) throws Exception{
try {
// The case numbers are positions in this value list, not style numbers. For example, case 4 is
// style 9, which aligns the image.
switch (BA.switchObjectToInt(_mstyle,(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (9))) {
case 0: {
_medt.setGravity(_igravity);
 break; 
 }
case 1: {
_medt.setGravity(_igravity);
_mlab.setGravity(_igravity);
 break; 
 }
case 2: {
_medt.setGravity(_igravity);
 break; 
 }
case 3: {
_medt.setGravity(_igravity);
_mlab.setGravity(_igravity);
 break; 
 }
case 4: {
_mimg.setGravity(_igravity);
 break; 
 }
default: {
if (_medt.IsInitialized()) { 
_medt.setGravity(_igravity);};
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public String  _setgrid(String _value) throws Exception{
_mgrid = _value;
return "";
}
public String  _setheight(int _value) throws Exception{
_mheight = _value;
if (Common.Not(_pbase.IsInitialized())) { 
_initbase();};
_pbase.setHeight(_value);
if (_mstyle==99) { 
_mstyle = (byte) (0);};
_repaint();
return "";
}
public String  _setimgfield(String _value) throws Exception{
_mimgfield = _value;
return "";
}
public String  _setinputtype(int _inputtype) throws Exception{
try {
_minputtype = _inputtype;
// These styles have no editable text, so only _minputtype is stored. The style 7 and 10
// adjustments below are skipped as well.
if (_mstyle==1 || _mstyle==6 || _mstyle==8 || _mstyle==9 || _mstyle==11) { 
return "";
 }else if(_medt.IsInitialized()) { 
// Every branch applies the value it matched. The value 12290 reaches case 4, and any other value
// goes to default.
switch (BA.switchObjectToInt(_inputtype,(int) (0),(int) (1),(int) (2),(int) (3),(int) (12290))) {
case 0: {
_medt.setInputType((int) (0));
 break; }
case 1: {
_medt.setInputType((int) (1));
 break; }
case 2: {
_medt.setInputType((int) (2));
 break; }
case 3: {
_medt.setInputType((int) (3));
 break; }
case 4: {
_medt.setInputType((int) (12290));
 break; }
default: {
if (_medt.IsInitialized()) { 
_medt.setInputType(_inputtype);};
 break; }
}
;
 };
// This runs after the input type because setting an input type can change the single-line and
// password state of an Android EditText.
if (_mstyle==7) { 
_medt.setSingleLine(Common.False);
 }else if(_mstyle==10) { 
_medt.setPasswordMode(Common.True);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public void  _setlayout(int _left,int _top,int _width,int _height) throws Exception{
new ResumableSub_SetLayout(this,_left,_top,_width,_height).resume(ba, null);
}
public String  _setleft(int _lft) throws Exception{
_mleft = _lft;
// The base panel is created on first use, so position setters work before Show.
if (Common.Not(_pbase.IsInitialized())) { 
_initbase();};
_pbase.setLeft(_lft);
return "";
}
public String  _setlink(String _value) throws Exception{
_mlink = _value;
return "";
}
public String  _setlocked(boolean _value) throws Exception{
CompoundButtonWrapper.RadioButtonWrapper _rtemp = null;
int _i = 0;
try {
_mlocked = _value;
// _mlocked is still recorded for styles that ignore locking.
if (_mstyle==1 || _mstyle==8 || _mstyle==9 || _mstyle==99) { 
return "";
 }else if(_mstyle==2) { 
if (_value) { 
_mbut.setEnabled(Common.False);
// A locked button is disabled and shows _mtextcolor2. Unlocking restores _mtextcolor.
_mbut.setTextColor(_mtextcolor2);
 }else {
_mbut.setEnabled(Common.True);
_mbut.setTextColor(_mtextcolor);
 };
 }else if(_mstyle==3) { 
if (_value) { 
_mbut.setEnabled(Common.False);
_mbut.setTextColor(_mtextcolor2);
 }else {
_mbut.setEnabled(Common.True);
_mbut.setTextColor(_mtextcolor);
 };
 }else if(_mstyle==5) { 
_mimg.setEnabled(Common.Not(_value));
 }else if(_mstyle==6) { 
_mchk.setEnabled(Common.Not(_value));
return "";
 }else if(_mstyle==11) { 
// This relies on the first _moptcount children of _pbase being RadioButtons. Any other view fails
// the cast, and the exception is caught and logged below.
_rtemp = new CompoundButtonWrapper.RadioButtonWrapper();
{
final int step33 = 1;
final int limit33 = (int) (_moptcount-1);
_i = (int) (0) ;
for (;_i <= limit33 ;_i = _i + step33 ) {
_rtemp = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton)(_pbase.GetView(_i).getObject()));
if (_value==Common.True) { 
_rtemp.setEnabled(Common.False);
 }else {
_rtemp.setEnabled(Common.True);
 };
 }
};
return "";
 };
// Locking sets input type 0 so the text cannot be typed into. Unlocking reapplies the stored
// _minputtype.
if (_value) { 
_medt.setInputType((int) (0));
 }else {
switch (BA.switchObjectToInt(_minputtype,(int) (0),(int) (1),(int) (2),(int) (3),(int) (12290))) {
case 0: {
_medt.setInputType((int) (0));
 break; }
case 1: {
_medt.setInputType((int) (1));
 break; }
case 2: {
_medt.setInputType((int) (2));
 break; }
case 3: {
_medt.setInputType((int) (3));
 break; }
case 4: {
_medt.setInputType((int) (12290));
 break; }
default: {
if (_medt.IsInitialized()) { 
_medt.setInputType(_minputtype);};
 break; }
}
;
 };
if (_mstyle==7) { 
_medt.setSingleLine(Common.False);
_medt.setWrap(Common.False);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public String  _setmaxlength(int _value) throws Exception{
_mmaxlength = _value;
return "";
}
public String  _setname(String _value) throws Exception{
_mname = _value;
return "";
}
public String  _setopen(String _value) throws Exception{
try {
_mopen = _value;
// Setting a new open value always resets _mopenary to an empty array.
_mopenary = new String[(int) (0)];
Arrays.fill(_mopenary,"");
} 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public String  _setprogramid(String _value) throws Exception{
_mprogramid = _value;
return "";
}
public String  _setselectedindex(int _index) throws Exception{
try {
// Only spinner styles 1 and 8 react to this. All other styles ignore it.
if (_mstyle==1 || _mstyle==8) { 
_mspi.setSelectedIndex(_index);
_mselectedindex = _index;
// _mrunnow is true only while the text is copied from the spinner, which marks that update as
// coming from code.
_mrunnow = Common.True;
_medt.setText(BA.ObjectToCharSequence(_mspi.getSelectedItem()));
_mrunnow = Common.False;
// The ItemClick event is raised only if the callback has a two-argument sub with that name.
if (B4XViewWrapper.XUI.SubExists(ba,_mcallback,_meventname+"_ItemClick",(int) (2))) { 
Common.CallSubNew3(ba,_mcallback,_meventname+"_ItemClick",_mspi.getSelectedItem(),_mspi.getSelectedIndex());};
 };
} 
       catch (Exception e) {
			// A failure leaves the index at -1 and is not logged.
			ba.setLastException(e);_mselectedindex = (int) (-1);};
return "";
}
public String  _setselectionstart(int _start) throws Exception{
try {
if (_medt.IsInitialized()) { 
_medt.setSelectionStart(_start);
 };
} 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public String  _setshowpower(boolean _value) throws Exception{
_mshowpower = _value;
return "";
}
public String  _setstyle(byte _st) throws Exception{
try {
// Nothing happens if the style is unchanged. A zero width means the control was never laid out, so
// Show reads its geometry from the base panel.
if (_mstyle!=_st) { 
_mstyle = _st;
if (_mwidth==0) { 
_show();}
else {
_repaint();};
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public String  _settag2(Object _tag) throws Exception{
_tag2 = _tag;
return "";
}
public String  _settag3(boolean _tag) throws Exception{
_tag3 = _tag;
return "";
}
public void  _settext(String _value) throws Exception{
new ResumableSub_setText(this,_value).resume(ba, null);
}
public String  _settextcolor(int _vtextcolor) throws Exception{
int _lastitem = 0;
String _index2 = "";
int _i = 0;
CompoundButtonWrapper.RadioButtonWrapper _rb1 = null;
_mtextcolor = _vtextcolor;
try {
// Case numbers are positions in this list: 0 is style 1, 5 and 6 are styles 7 and 12, 7 is style
// 9, and 8 is style 11. Style 8 falls to default.
switch (BA.switchObjectToInt(_mstyle,(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (6),(byte) (7),(byte) (12),(byte) (9),(byte) (11))) {
case 0: {
_mspi.setTextColor(_mtextcolor);
_medt.setTextColor(_mtextcolor);
// re-adding the last item makes the spinner pick up the new color
_lastitem = 0;
_lastitem = (int) (_mspi.getSize()-1);
// The refresh only happens when there are at least two items, so a one-item spinner is left as is.
// Removing the last item and adding it back keeps the item order.
if (_lastitem>0) { 
_index2 = "";
_index2 = _mspi.GetItem(_lastitem);
_mspi.RemoveAt(_lastitem);
_mspi.Add(_index2);
 };
 break; }
case 1: {
_medt.setTextColor(_mtextcolor);
_mbut.setTextColor(_mtextcolor);
_mlab.setTextColor(_mtextcolor);
 break; }
case 2: {
_medt.setTextColor(_mtextcolor);
_mbut.setTextColor(_mtextcolor);
 break; }
case 3: {
_medt.setTextColor(_mtextcolor);
_mlab.setTextColor(_mtextcolor);
 break; }
case 4: {
_mchk.setTextColor(_mtextcolor);
 break; }
case 5: 
case 6: {
_medt.setTextColor(_mtextcolor);
 break; }
case 7: {
return "";
 }
case 8: {
{
final int step48 = 1;
final int limit48 = (int) (_moptcount-1);
_i = (int) (0) ;
for (;_i <= limit48 ;_i = _i + step48 ) {
_rb1 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb1 = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton)(_pbase.GetView(_i).getObject()));
// Uninitialized radio buttons are skipped here, although the text size setter does not skip them.
if (_rb1.IsInitialized()==Common.True) { 
_rb1.setTextColor(_mtextcolor);
 };
 }
};
 break; }
default: {
_medt.setTextColor(_mtextcolor);
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public String  _settextsize(float _vtextsize) throws Exception{
int _lastitem = 0;
String _index1 = "";
int _i = 0;
CompoundButtonWrapper.RadioButtonWrapper _rb2 = null;
_mtextsize = _vtextsize;
try {
if (_mstyle==1 || _mstyle==8) { 
_mspi.setTextSize(_vtextsize);
_medt.setTextSize(_mtextsize);
// re-adding the last item makes the spinner pick up the new size
_lastitem = 0;
_lastitem = (int) (_mspi.getSize()-1);
if (_lastitem>0) { 
_index1 = "";
_index1 = _mspi.GetItem(_lastitem);
_mspi.RemoveAt(_lastitem);
_mspi.Add(_index1);
 };
 }else if(_mstyle==2) { 
_medt.setTextSize(_vtextsize);
_mlab.setTextSize(_mtextsize);
 }else if(_mstyle==3) { 
_medt.setTextSize(_vtextsize);
 }else if(_mstyle==4) { 
_medt.setTextSize(_vtextsize);
_mlab.setTextSize(_mtextsize);
 }else if(_mstyle==6) { 
_mchk.setTextSize(_vtextsize);
 }else if(_mstyle==9) { 
return "";
 }else if(_mstyle==11) { 
{
final int step35 = 1;
final int limit35 = (int) (_moptcount-1);
_i = (int) (0) ;
for (;_i <= limit35 ;_i = _i + step35 ) {
_rb2 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb2 = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton)(_pbase.GetView(_i).getObject()));
_rb2.setTextSize(_mtextsize);
 }
};
 }else if(_mstyle==12) { 
 // style 12 keeps its text size
 }else {
if (_medt.IsInitialized()) { 
_medt.setTextSize(_mtextsize);};
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public String  _settitle(String _value) throws Exception{
try {
_mtitle = _value;
if (_mstyle==2) { 
_mlab.setText(BA.ObjectToCharSequence(_value));
 }else if(_mstyle==4) { 
_mlab.setText(BA.ObjectToCharSequence(_value));
 };
 } 
       catch (Exception e) {
			// Unlike the other setters, failures here are not logged.
			ba.setLastException(e);};
return "";
}
public String  _settop(int _tp) throws Exception{
_mtop = _tp;
if (Common.Not(_pbase.IsInitialized())) { 
_initbase();};
_pbase.setTop(_tp);
return "";
}
public String  _setvisible(boolean _value) throws Exception{
_mvisible = _value;
// Unlike the position setters, this does not create the base panel first.
_pbase.setVisible(_value);
return "";
}
public String  _setwidth(int _value) throws Exception{
_mwidth = _value;
if (Common.Not(_pbase.IsInitialized())) { 
_initbase();};
_pbase.setWidth(_value);
if (_mstyle==99) { 
_mstyle = (byte) (0);};
_repaint();
return "";
}
public String  _show() throws Exception{
try {
// A width of zero means no layout was ever set, so the geometry is read back from the base panel.
if (_mwidth==0) { 
if (Common.Not(_pbase.IsInitialized())) { 
_initbase();};
_mleft = _pbase.getLeft();
_mtop = _pbase.getTop();
_mwidth = _pbase.getWidth();
_mheight = _pbase.getHeight();
 };
// Style 99 is turned into 0 before the control is painted, as in the width and height setters.
if (_mstyle==99) { 
_mstyle = (byte) (0);};
_repaint();
if (_pbase.getVisible()==Common.False) { 
_pbase.setVisible(Common.True);};
_mvisible = Common.True;
_pbase.BringToFront();
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public void  _subcheckinput(EditTextWrapper _ett,String _ch) throws Exception{
new ResumableSub_subCheckInput(this,_ett,_ch).resume(ba, null);
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
// Only SHOW can be called by name. Any other sub name returns SubNotFound.
if (BA.fastSubCompare(_sub, "SHOW")) {
return _show();
}
return BA.SubDelegator.SubNotFound;
}
public void  _complete(boolean _value) throws Exception{
}
public Object  _gettag() throws Exception{
return this;
}
/**
 * Holds the arguments and loop state of AddItem across its resume points.
 */
public static class ResumableSub_AddItem extends BA.ResumableSub {
int limit118;
int step118;
JavaObject _paint = null;
boolean _resu = false;
CompoundButtonWrapper.RadioButtonWrapper _topt = null;
int _i = 0;
erpcombobox parent;
String _mvalue;
String _ttitle;
boolean _mnocheck;

public ResumableSub_AddItem(erpcombobox parent,String _mvalue,String _ttitle,boolean _mnocheck) {
this.parent = parent;
this._mvalue = _mvalue;
this._ttitle = _ttitle;
this._mnocheck = _mnocheck;
}
}
}
