package com.pelrador.sfc;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import java.util.Arrays;

public class sfct09 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public long _mleft = 0L;
public long _mtop = 0L;
public long _mwidth = 0L;
public long _mheight = 0L;
public erp80.library.erptoolbar _toolbar1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttombar1 = null;
public int _mloadtop = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.collections.List _m_objary = null;
public anywheresoftware.b4a.objects.collections.Map _mobject = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public com.zenbelio.lib.erppublic _erppublic = null;
public anywheresoftware.b4a.keywords.Common __c = null;

// Resize(Width, Height): lays out the header, the bottom buttons and the grid, then places each field row by row.
public static class ResumableSub_Resize extends BA.ResumableSub {
int limit;
int step;
int _i = 0;
int _h = 0;
int _l = 0;
int _w = 0;
int _w1 = 0;
int _w2 = 0;
int _w3 = 0;
int _t = 0;
int _x = 0;
int _z = 0;
ButtonWrapper _but = null;
erpgrid _mgrid = null;
LabelWrapper _lab = null;
ImageViewWrapper _img = null;
erpcombobox _cob = null;
PanelWrapper _p = null;
double _mscale = 0.0;
int _mtabindex = 0;
PanelWrapper _tsvp = null;
PanelWrapper _tsvp2 = null;
String[] _c = null;
int _theight = 0;
sfct09 parent;
int _width;
int _heigth;

public ResumableSub_Resize(sfct09 parent, int _width, int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
}

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
switch (state) {
case -1:
return;
case 0:
state = 1;
break;
case 1:
// Try
state = 19;
catchState = 18;
state = 3;
break;
case 3:
state = 4;
catchState = 18;
parent._mwidth = _width;
parent._mheight = _heigth;
parent._toolbar1._resize((int) parent._mwidth);
parent._mbase.SetLayout(parent._mbase.getLeft(), parent._mbase.getTop(), (int) parent._mwidth, (int) parent._mheight);
// Sleep(0) yields to the message loop so the new toolbar and base sizes take effect before the
// children are measured; the rest runs on a later pass (state 20).
Common.Sleep(ba, this, 0);
state = 20;
return;
case 20:
state = 4;
_i = 0;
_h = 0;
_l = 0;
_w = 0;
_w1 = 0;
_w2 = 0;
_w3 = 0;
_t = 0;
_x = 0;
_z = 0;
_but = new ButtonWrapper();
_mgrid = new erpgrid();
_lab = new LabelWrapper();
_img = new ImageViewWrapper();
_cob = new erpcombobox();
_p = new PanelWrapper();
_mscale = Common.GetDeviceLayoutValues(ba).Scale;
_mtabindex = 0;
_tsvp = new PanelWrapper();
_tsvp2 = new PanelWrapper();
_c = new String[0];
Arrays.fill(_c, "");
// The grid height leaves room for the 50dip top offset, the 50dip bottom bar and the 45dip
// expansion header. At scale 1, an 800 high base gives 655.
_theight = (int) (parent._mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45));
_x = parent._m_objary.getSize() - 1;
parent._mloadtop = Common.DipToCurrent(50);
// The scroll view fills the space between the 50dip top offset and the 50dip bottom bar, so an 800
// high base gives 700.
_h = (int) (parent._mheight - parent._mloadtop - Common.DipToCurrent(50));
parent._sv.setWidth((int) parent._mwidth);
parent._sv.setHeight(_h);
// the scroll panel holds the field panel first and the grid panel second
_tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
_tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
_t = _tsvp2.getTop();
_tsvp.setWidth((int) parent._mwidth);
// The "Expansion" entry of mobject is the child index of the expansion header inside the field
// panel. That header must hold a label, a label and an image as its first three children.
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _tsvp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Expansion"))).getObject());
_p.setWidth((int) parent._mwidth);
_l = Common.DipToCurrent(5);
// This is the title width: a 400 wide base gives (400 - 145) / 1.2 = 212.
_w = (int) ((parent._mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(0).getObject());
_lab.SetLayout(_l, Common.DipToCurrent(5), _w, Common.DipToCurrent(35));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(1).getObject());
_lab.setLeft((int) (parent._mwidth - Common.DipToCurrent(120) - _l));
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _p.GetView(2).getObject());
_img.setLeft((int) (parent._mwidth - Common.DipToCurrent(30) - _l));
// The header sits directly above the grid panel, whose top was read before any field is placed.
_p.setTop(_t - Common.DipToCurrent(45));
parent._sv.SetLayout(0, parent._mloadtop, (int) parent._mwidth, _h);
// two bottom buttons, each half the width
_l = (int) (parent._mwidth * 0.5);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) parent._buttombar1.GetView(0).getObject());
// The buttons start at 1 and are 1 shorter than the bar, leaving a one pixel strip on top. With an
// odd width, the two halves cover one pixel less than the bar.
_but.SetLayout(0, 1, _l, Common.DipToCurrent(50) - 1);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) parent._buttombar1.GetView(1).getObject());
_but.SetLayout(_l, 1, _l, Common.DipToCurrent(50) - 1);
parent._buttombar1.SetLayout(0, (int) (parent._mheight - Common.DipToCurrent(50)), (int) parent._mwidth, Common.DipToCurrent(50));
_tsvp2.SetLayout(0, _t, (int) parent._mwidth, _theight);
_mgrid = (erpgrid) _tsvp2.GetView(0).getTag();
_mgrid._resize((int) parent._mwidth, _theight);
parent._sv.getPanel().setHeight(_t + _theight);
// Starting at -1 makes the first increment select child 0. Each entry uses one child for its label
// only when the label width is above 0, and always one for its combobox, so the child order of the
// field panel must match the entries.
_mtabindex = -1;
_t = Common.DipToCurrent(5);
_l = 0;
break;
case 4:
// For i = 0 To x
state = 16;
step = 1;
limit = _x;
_i = 0;
state = 21;
break;
case 21:
state = 16;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) {
state = 6;
}
break;
case 6:
state = 7;
// each entry is a tab separated row; widths are fractions of the full width
_c = Regex.Split("\t", BA.ObjectToString(parent._m_objary.Get(_i)));
// Every entry needs at least 36 tab separated fields. A short row or a non-numeric field throws,
// the loop stops, and fields not yet placed keep their old layout.
_h = (int) (Double.parseDouble(_c[4]) * _mscale);
// Fields 31, 2, 33, 3 and 34 are fractions of the width: gap before the label, label, gap after
// it, combobox, gap after it. With width 400, a fraction of 0.25 gives 100.
_z = (int) (parent._mwidth * Double.parseDouble(_c[31]));
_w = (int) (parent._mwidth * Double.parseDouble(_c[2]));
_w2 = (int) (parent._mwidth * Double.parseDouble(_c[33]));
_w1 = (int) (parent._mwidth * Double.parseDouble(_c[3]));
_w3 = (int) (parent._mwidth * Double.parseDouble(_c[34]));
break;
case 7:
state = 12;
if (_l + _w + _w1 + _z + _w2 + _w3 > parent._mwidth) {
state = 9;
} else {
state = 11;
}
break;
case 9:
// the field does not fit: start a new row
state = 12;
// The new row starts lower by this entry's height plus field 35 times the device scale, and begins
// at the entry's leading gap.
_t = (int) (_t + _h + Double.parseDouble(_c[35]) * _mscale);
_l = _z;
break;
case 11:
state = 12;
_l += _z;
break;
case 12:
state = 15;
if (_w > 0) {
state = 14;
}
break;
case 14:
state = 15;
_mtabindex++;
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _tsvp.GetView(_mtabindex).getObject());
_lab.SetLayout(_l, _t, _w, _h);
_l = _l + _w + _w2;
break;
case 15:
state = 22;
_mtabindex++;
_cob = (erpcombobox) _tsvp.GetView(_mtabindex).getTag();
_cob._setlayout(_l, _t, _w1, _h);
_l = _l + _w1 + _w3;
break;
case 22:
state = 21;
_i += step;
break;
case 16:
state = 19;
break;
case 18:
state = 19;
catchState = 0;
// Any failure in the layout ends here; the error is logged and whatever was already placed stays
// as it is.
Common.LogImpl("983177", BA.ObjectToString(Common.LastException(ba)), 0);
break;
case 19:
state = -1;
catchState = 0;
break;
default:
break;
}
} catch (Exception e) {
if (catchState == 0) {
throw e;
}
state = catchState;
ba.setLastException(e);
}
}
}
}

// Show(marylimit, mpara): stores the program id and limits, repaints, and scans unless Para1 is "9" or "1".
public static class ResumableSub_show extends BA.ResumableSub {
boolean _resuboolean = false;
sfct09 parent;
String[] _marylimit;
erppublic._ftypeparameter _mpara;

public ResumableSub_show(sfct09 parent, String[] _marylimit, erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._marylimit = _marylimit;
this._mpara = _mpara;
}

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
switch (state) {
case -1:
return;
case 0:
state = 1;
break;
case 1:
// Try
state = 26;
catchState = 25;
state = 3;
break;
case 3:
state = 4;
catchState = 25;
parent._m_programid = _mpara.Para0;
parent._m_arylimit = _marylimit;
break;
case 4:
state = 7;
// A zero width means Resize has not run yet, so the size is taken from the base panel as currently
// laid out.
if (parent._mwidth == 0L) {
state = 6;
}
break;
case 6:
state = 7;
parent._mleft = parent._mbase.getLeft();
parent._mtop = parent._mbase.getTop();
parent._mwidth = parent._mbase.getWidth();
parent._mheight = parent._mbase.getHeight();
break;
case 7:
state = 8;
// Repaint must complete before the buttons are refreshed and the scan starts.
Common.WaitFor("complete", ba, this, parent._repaint());
state = 27;
return;
case 27:
state = 8;
_resuboolean = (Boolean) result[0];
break;
case 8:
state = 23;
// Nothing further runs when the parameter is not initialized or Para1 is empty; "9" and "1" also
// skip the scan.
if (_mpara.IsInitialized) {
state = 10;
}
break;
case 10:
state = 11;
break;
case 11:
state = 22;
if (_mpara.Para1.length() > 0) {
state = 13;
}
break;
case 13:
state = 14;
break;
case 14:
state = 21;
if (_mpara.Para1.equals("9")) {
state = 16;
} else if (_mpara.Para1.equals("1")) {
state = 18;
} else {
state = 20;
}
break;
case 16:
state = 21;
break;
case 18:
state = 21;
break;
case 20:
state = 21;
parent._subrefreshbuuton();
Common.WaitFor("complete", ba, this, parent._toscan(""));
state = 28;
return;
case 28:
state = 21;
_resuboolean = (Boolean) result[0];
break;
case 21:
state = 22;
break;
case 22:
state = 23;
break;
case 23:
state = 26;
break;
case 25:
state = 26;
catchState = 0;
parent._erppublic._logerror2(ba, Common.LastException(ba));
break;
case 26:
state = -1;
catchState = 0;
break;
default:
break;
}
} catch (Exception e) {
if (catchState == 0) {
throw e;
}
state = catchState;
ba.setLastException(e);
}
}
}
}
}
