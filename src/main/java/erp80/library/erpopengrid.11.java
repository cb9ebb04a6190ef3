package erp80.library;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import com.zenbelio.lib.erppublic;
import java.util.Arrays;

/**
 * Drop-down grid helper. _vbformfeed and _vbverticaltab split the saved filter strings, and
 * _mfilterary is the operator list for each condition row.
 */
public class erpopengrid
extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public String _runtype = "";
public int _mwidth = 0;
public int _mheight = 0;
public anywheresoftware.b4a.objects.PanelWrapper _mfilter = null;
public anywheresoftware.b4a.objects.PanelWrapper _mfilterbox = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _mfilterck = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _mfiltersv = null;
public anywheresoftware.b4a.objects.EditTextWrapper _mfilteredt = null;
public anywheresoftware.b4a.objects.PanelWrapper _mfilter5 = null;
public int _mloadtop = 0;
public String[] _mfilterary = null;
public String _showmoldno = "";
public String _theobjname = "";
public String[] _showfieldstext = null;
public String[] _showfieldstype = null;
public String[] _showfieldsformat = null;
public String[] _showfieldsopen = null;
public String _vbformfeed = "";
public String _vbverticaltab = "";
public com.zenbelio.lib.erppublic _erppublic = null;

/**
 * ShowFilter runs as a state machine. The first call builds the filter panel and then shows it;
 * later calls only toggle it. Results of each query come back in states 119 and 120.
 */
public static class ResumableSub_ShowFilter extends BA.ResumableSub {
int limit100;
int limit150;
int limit45;
int step100;
int step150;
int step45;
int _t = 0;
int _t2 = 0;
int _h = 0;
int _l = 0;
int _w1 = 0;
int _w2 = 0;
int _w3 = 0;
int _z = 0;
StringBuilderWrapper _sb = null;
erprun _run = null;
PanelWrapper _p = null;
String[] _c = null;
String[] _ml005 = null;
String _a = "";
String _b = "";
Map _temprs = null;
List _listrs = null;
int _i = 0;
ButtonWrapper _but = null;
ColorDrawable _bd = null;
LabelWrapper _lab = null;
ColorDrawable _bd2 = null;
String _mtag = "";
CompoundButtonWrapper.CheckBoxWrapper _chk = null;
erpcombobox _spi1 = null;
erpcombobox _spi2 = null;
erpcombobox _cob = null;
CanvasWrapper _can = null;
Reflection _reflector = null;
erpopengrid parent;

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
state = 118;
// From here on, any exception goes to state 117. It is logged there and the sub ends without
// rethrowing.
catchState = 117;
state = 3;
break;
case 3:
state = 4;
catchState = 117;
break;
case 4:
//the filter panel is built only on the first call
state = 110;
if (!parent._mfilter.IsInitialized()) {
state = 6;
}
break;
case 6:
state = 7;
_t = 0;
_t2 = 0;
_h = 0;
_l = 0;
_w1 = 0;
_w2 = 0;
_w3 = 0;
_z = 0;
_sb = new StringBuilderWrapper();
_run = new erprun();
_run._initialize(ba);
parent._mfilter.Initialize(ba, "mFilter");
parent._mfilter.setVisible(false);
parent._mfilterbox.Initialize(ba, "");
_p = new PanelWrapper();
_p.Initialize(ba, "");
_p.setColor(Colors.ARGB(127, 0, 0, 0));
// This half-transparent overlay covers everything below _mloadtop.
parent._mfilter.AddView(_p.getObject(), 0, 0, parent._mwidth, parent._mheight - parent._mloadtop);
parent._mfiltersv.Initialize(ba, Common.PerYToCurrent(50.0F, ba));
parent._mfiltersv.setColor(-1);
_c = new String[0];
Arrays.fill(_c, "");
// Six empty parts are the default when no saved setting is found. Part 0 holds the keyword row and
// parts 1 to 5 hold the five condition rows.
_ml005 = new String[6];
Arrays.fill(_ml005, "");
_a = "";
_b = "";
_temprs = new Map();
_sb.Initialize();
break;
case 7:
state = 18;
// With an empty _theobjname no saved settings are read, and _ml005 keeps its empty defaults.
if (parent._theobjname.length() > 0) {
state = 9;
}
break;
case 9:
//load the last saved filter settings of this user
state = 10;
// The parameters are joined in the order of @0 to @4 in the query below.
_sb.Append("\t").Append("_Last_");
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(parent._runtype).Append("_").Append(parent._theobjname);
_sb.Append("\t").Append(parent._showmoldno);
_sb.Append("\t").Append("");
// The sub resumes at state 119, which stores result[0] in _listrs.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT ML005,ML011 FROM ADMML WHERE ML001=@0 AND ML015=@1 AND ML011=@2 AND ML002=@3 AND ML025=@4", _sb.ToString()));
state = 119;
return;
case 10:
state = 17;
// Records are read from index 1 on, so a list of size 1 or less means nothing is saved.
if (_listrs.getSize() > 1) {
state = 12;
}
break;
case 12:
state = 13;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_a = BA.ObjectToString(_temprs.Get("1"));
break;
case 13:
state = 16;
// Saved settings apply only when the first character of ML011 equals the run type.
if (_a.substring(0, 1).equals(parent._runtype)) {
state = 15;
}
break;
case 15:
state = 16;
//padding keeps at least six parts after the split
_ml005 = Regex.Split(parent._vbformfeed, BA.ObjectToString(_temprs.Get("0")) + parent._vbformfeed + parent._vbformfeed + parent._vbformfeed + parent._vbformfeed + parent._vbformfeed + parent._vbformfeed + " ");
break;
case 16:
state = 17;
break;
case 17:
state = 18;
break;
case 18:
state = 19;
_sb.Initialize();
break;
case 19:
state = 32;
if (parent._showmoldno.length() > 0) {
state = 21;
}
break;
case 21:
//load the custom options of this form
state = 22;
_sb.Append("\t").Append("_Last_");
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(parent._showmoldno);
_sb.Append("\t").Append(parent._fungetobjfistname("1", parent._theobjname));
// This query skips the "_Last_" rows. Ordering by ML025 first keeps each group together, so every
// group header is drawn once.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT ML001,ML011,ML016,ML025 FROM ADMML WHERE ML001<>@0 AND ML015=@1 AND ML002=@2 AND ML011 LIKE @3 ORDER BY ML025,ML027,ML001", _sb.ToString()));
state = 120;
return;
case 22:
state = 31;
step45 = 1;
limit45 = _listrs.getSize() - 1;
_i = 1;
state = 121;
break;
case 24:
state = 25;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
// _sb starts empty, so after splitting, part 0 is empty and each record gives four parts: ML001,
// ML016, group, ML011.
_sb.Append(parent._vbformfeed).Append(BA.ObjectToString(_temprs.Get("0")));
_sb.Append(parent._vbformfeed).Append(BA.ObjectToString(_temprs.Get("2")));
_a = BA.ObjectToString(_temprs.Get("3"));
break;
case 25:
state = 30;
if (_a.length() == 0) {
state = 27;
}
break;
case 27:
state = 30;
// An empty group name is replaced by a fixed label.
_a = "\u81ea\u5b9a\u590d\u9009\u9879";
break;
case 30:
state = 122;
_sb.Append(parent._vbformfeed).Append(_a);
_sb.Append(parent._vbformfeed).Append(BA.ObjectToString(_temprs.Get("1")));
break;
case 31:
state = 32;
break;
case 32:
state = 33;
_but = new ButtonWrapper();
_bd = new ColorDrawable();
_p.Initialize(ba, "");
_p.setColor(-1);
_t = Common.DipToCurrent(5);
// Four separators plus a trailing space keep at least five parts after a split. This way _c[1] to
// _c[4] always exist, even for an empty saved entry, because a trailing space stops empty trailing
// parts from being dropped.
_a = parent._vbverticaltab + parent._vbverticaltab + parent._vbverticaltab + parent._vbverticaltab + " ";
parent._mfilterck.Initialize(ba, "FilterChk");
_p.AddView(parent._mfilterck.getObject(), 0, _t, Common.DipToCurrent(70), Common.DipToCurrent(40));
parent._mfilterck.setGravity(16);
parent._mfilterck.setTextSize(erppublic._fontzoom * 15.0F);
parent._mfilterck.setText(BA.ObjectToCharSequence("\u67e5\u8be2"));
parent._mfilterck.setTextColor(-16777216);
parent._mfilterck.setTag("ALL");
// Part 0 is the check flag and part 1 is the saved keyword text.
_c = Regex.Split(parent._vbverticaltab, _ml005[0] + _a);
parent._mfilteredt.Initialize(ba, "mFilterEdt");
parent._mfilteredt.setTextColor(-16777216);
parent._mfilteredt.setTextSize(erppublic._fontzoom * 15.0F);
parent._mfilteredt.setHint("\u8bf7\u8f93\u5165\u8fc7\u6ee4\u5173\u952e\u5b57\u7528\u7a7a\u683c\u9694\u5f00");
parent._mfilteredt.setHintColor(-3355444);
parent._mfilteredt.setGravity(16);
parent._mfilteredt.setWrap(false);
parent._mfilteredt.setSingleLine(true);
_bd.Initialize(Colors.RGB(237, 237, 237), Common.DipToCurrent(10));
parent._mfilteredt.setBackground(_bd.getObject());
parent._setreflector((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._mfilteredt.getObject()));
parent._mfilteredt.setText(BA.ObjectToCharSequence(_c[1]));
parent._mfilteredt.setTag("0");
_p.AddView(parent._mfilteredt.getObject(), Common.DipToCurrent(80), _t, parent._mwidth - Common.DipToCurrent(85), Common.DipToCurrent(40));
break;
case 33:
state = 36;
if (parent._mfilterck.getText().equals("Y")) {
state = 35;
}
break;
case 35:
state = 36;
parent._mfilteredt.RequestFocus();
break;
case 36:
state = 37;
// The main check box is checked unless the saved flag is exactly "0".
parent._mfilterck.setChecked(true);
break;
case 37:
state = 40;
if (_c[0].equals("0")) {
state = 39;
}
break;
case 39:
state = 40;
parent._mfilterck.setChecked(false);
break;
case 40:
state = 41;
// With no options, _sb is empty and the split gives one empty part, so the loop below does not
// run.
_c = Regex.Split(parent._vbformfeed, _sb.ToString());
_w2 = parent._mwidth - Common.DipToCurrent(60);
// Four options fit in a row. For example, if _w2 is 400, each option is 100 wide.
_w1 = (int) (_w2 / 4.0);
_b = "";
_lab = new LabelWrapper();
_bd.Initialize(Colors.RGB(244, 244, 244), Common.DipToCurrent(5));
_bd2 = new ColorDrawable();
_bd2.Initialize2(Colors.RGB(253, 244, 244), Common.DipToCurrent(5), Common.DipToCurrent(1), -65536);
_mtag = "";
_l = 0;
break;
case 41:
//each custom option takes four parts: text, selected flag, group, value
state = 68;
step100 = 4;
// The length is always 1 plus 4 per record, so _c[_i + 3] stays in range.
limit100 = _c.length - 1;
_i = 1;
state = 123;
break;
case 43:
state = 44;
break;
case 44:
state = 57;
if (!_b.equals(_c[_i + 2])) {
state = 46;
}
break;
case 46:
state = 47;
_b = _c[_i + 2];
break;
case 47:
state = 50;
if (_i != 1) {
state = 49;
}
break;
case 49:
state = 50;
// Each later group moves down 85dp: a 30dp header, a 40dp option row and a 15dp gap.
_t = _t + Common.DipToCurrent(85);
break;
case 50:
state = 51;
_lab.Initialize(ba, "");
break;
case 51:
// Group names shorter than two characters get a fixed prefix.
if (_b.length() < 2) {
state = 53;
} else {
state = 55;
}
break;
case 53:
state = 56;
_lab.setText(BA.ObjectToCharSequence("\u81ea\u5b9a\u5355\u9009\u9879" + _b));
break;
case 55:
state = 56;
_lab.setText(BA.ObjectToCharSequence(_b));
break;
case 56:
state = 57;
_lab.setTextColor(-7829368);
_lab.setGravity(16);
_lab.setTextSize(erppublic._fontzoom * 15.0F);
parent._mfiltersv.getPanel().AddView(_lab.getObject(), Common.DipToCurrent(15), _t, _w2, Common.DipToCurrent(30));
// The view count is taken after the header is added. Option tags become count, tab, group, tab,
// value, so all options of one group share a prefix.
_mtag = BA.NumberToString(parent._mfiltersv.getPanel().getNumberOfViews()) + "\t" + _b + "\t";
// The first step below adds _w1 plus 10dp, which puts the first option at 15dp.
_l = Common.DipToCurrent(5) - _w1;
break;
case 57:
state = 58;
_lab.Initialize(ba, "FilterCustom");
_lab.setText(BA.ObjectToCharSequence(_c[_i]));
_lab.setTextSize(erppublic._fontzoom * 15.0F);
_lab.setGravity(17);
_lab.setTag(_mtag + _c[_i + 3]);
break;
case 58:
if (_c[_i + 1].equals("1")) {
state = 60;
} else {
state = 62;
}
break;
case 60:
state = 63;
_lab.setTextColor(Colors.RGB(226, 44, 23));
_lab.setBackground(_bd2.getObject());
break;
case 62:
state = 63;
_lab.setTextColor(-12303292);
_lab.setBackground(_bd.getObject());
break;
case 63:
state = 64;
_l = _l + _w1 + Common.DipToCurrent(10);
break;
case 64:
state = 67;
// The row wraps when the next option's right edge would reach _mwidth.
if (_l + _w1 >= parent._mwidth) {
state = 66;
}
break;
case 66:
//wrap to the next row
state = 67;
_t = _t + Common.DipToCurrent(50);
_l = Common.DipToCurrent(15);
break;
case 67:
state = 124;
parent._mfiltersv.getPanel().AddView(_lab.getObject(), _l, _t + Common.DipToCurrent(30), _w1, Common.DipToCurrent(40));
break;
case 68:
state = 71;
// _l stays 0 only when no option was placed, so the extra space is added only after options.
if (_l > 0) {
state = 70;
}
break;
case 70:
state = 71;
_t = _t + Common.DipToCurrent(85);
break;
case 71:
state = 72;
// The 44dp covers the 40dp check box and two 2dp gaps. For example, with _l at 1000, the widths
// are 300, 240 and 460.
_l = parent._mwidth - Common.DipToCurrent(44);
_w1 = (int) (_l * 0.3);
_w2 = (int) (_l * 0.24);
_w3 = _l - _w1 - _w2;
parent._mfilter5.Initialize(ba, "");
parent._mfiltersv.getPanel().AddView(parent._mfilter5.getObject(), 0, _t, parent._mwidth, Common.DipToCurrent(250));
// Five rows of 50dp fill the 250dp of _mfilter5, plus a 10dp margin.
parent._mfiltersv.getPanel().setHeight(_t + Common.DipToCurrent(260));
_t2 = 0;
_z = 0;
break;
case 72:
state = 103;
step150 = 1;
limit150 = 5;
_i = 1;
state = 125;
break;
case 74:
//one row: check box, field, operator and value
state = 75;
_chk = new CompoundButtonWrapper.CheckBoxWrapper();
// _z gives each row four numbers, with the first one unused. Row i gets _tag2 values 4i-3, 4i-2
// and 4i-1 on spi1, spi2 and _cob.
_z++;
_l = 0;
_chk.Initialize(ba, "FilterChk");
parent._mfilter5.AddView(_chk.getObject(), _l, _t2, Common.DipToCurrent(40), Common.DipToCurrent(40));
_chk.setGravity(16);
_chk.setTextColor(-16777216);
_chk.setTag("chk" + BA.NumberToString(_i));
_l = _l + Common.DipToCurrent(40);
_spi1 = new erpcombobox();
_spi1._initialize(ba, parent, "spi1", false, Common.Null);
parent._mfilter5.AddView(_spi1._getbase().getObject(), _l, _t2, _w1, Common.DipToCurrent(40));
_spi1._tag2 = _z;
_z++;
_spi1._setformat(parent._showfieldstext);
_spi1._setstyle((byte) 1);
_spi1._settextsize(erppublic._fontzoom * 15.0F);
_l = _l + _w1 + Common.DipToCurrent(2);
_spi2 = new erpcombobox();
_spi2._initialize(ba, parent, "", false, Common.Null);
parent._mfilter5.AddView(_spi2._getbase().getObject(), _l, _t2, _w2, Common.DipToCurrent(40));
_spi2._tag2 = _z;
_z++;
_spi2._setformat(parent._mfilterary);
_spi2._setstyle((byte) 1);
_spi2._settextsize(erppublic._fontzoom * 15.0F);
_spi2._setselectedindex(0);
_l = _l + _w2 + Common.DipToCurrent(2);
_cob = new erpcombobox();
_cob._initialize(ba, parent, "mFilterBox", false, Common.Null);
parent._mfilter5.AddView(_cob._getbase().getObject(), _l, _t2, _w3, Common.DipToCurrent(40));
_cob._tag2 = _z;
_z++;
// Parts: 0 is the check flag, 1 the field text, 2 the operator, and 3 and 4 go to _additem.
_c = Regex.Split(parent._vbverticaltab, _ml005[_i] + _a);
// _l is reused here as the field index. It is -1 when the saved field is not in _showfieldstext,
// and then only a plain style is set.
_l = _spi1._fungetindex(_c[1]);
break;
case 75:
if (_l > -1) {
state = 77;
} else {
state = 97;
}
break;
case 77:
state = 78;
_spi1._settext(_c[1]);
_spi2._settext(_c[2]);
break;
case 78:
// Types "D" and "E" match. An empty type also matches, because indexOf("") is 0.
if ("_D_E_".indexOf(parent._showfieldstype[_l]) > -1) {
state = 80;
} else {
state = 82;
}
break;
case 80:
state = 95;
_cob._setstyle((byte) 5);
break;
case 82:
state = 83;
break;
case 83:
if (parent._showfieldsformat[_l].length() > 1) {
state = 85;
} else {
state = 87;
}
break;
case 85:
state = 94;
_cob._setstyle((byte) 1);
_cob._setformat(parent._showfieldsformat[_l]);
break;
case 87:
state = 88;
break;
case 88:
if (parent._showfieldsopen[_l].length() > 5) {
state = 90;
} else {
state = 92;
}
break;
case 90:
state = 93;
_cob._setstyle((byte) 3);
_cob._setopen(parent._showfieldsopen[_l]);
break;
case 92:
state = 93;
_cob._setstyle((byte) 0);
break;
case 93:
state = 94;
break;
case 94:
state = 95;
break;
case 95:
state = 98;
_cob._additem(_c[3], _c[4], true);
break;
case 97:
state = 98;
_cob._setstyle((byte) 0);
break;
case 98:
state = 99;
// Condition rows stay checked only when the saved flag is "1". The main check box uses the
// opposite rule.
_chk.setChecked(true);
break;
case 99:
state = 102;
if (!_c[0].equals("1")) {
state = 101;
}
break;
case 101:
state = 102;
_chk.setChecked(false);
break;
case 102:
state = 126;
parent._setreflector(_cob._getbase().GetView(0));
_t2 = _t2 + Common.DipToCurrent(50);
break;
case 103:
state = 104;
// _t now includes the five condition rows.
_t = _t + _t2;
break;
case 104:
// The panel height is capped to the space left below _mloadtop. When it is not capped, the scroll
// view height below works out to exactly _t.
if (_t > parent._mheight - parent._mloadtop - Common.DipToCurrent(50)) {
state = 106;
} else {
state = 108;
}
break;
case 106:
state = 109;
_h = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
break;
case 108:
state = 109;
_h = _t + parent._mloadtop + Common.DipToCurrent(50);
break;
case 109:
state = 110;
_p.AddView(parent._mfiltersv.getObject(), 0, Common.DipToCurrent(50), parent._mwidth, _h - parent._mloadtop - Common.DipToCurrent(50));
//reset and start buttons share the bottom row
_w1 = (int) (parent._mwidth / 2.0);
_but.Initialize(ba, "FilterBut");
_but.setTextColor(-16777216);
_but.setTextSize(erppublic._fontzoom * 18.0F);
_but.setText(BA.ObjectToCharSequence("\u91cd\u7f6e"));
_but.setTag("Reset");
_p.AddView(_but.getObject(), 0, _h - parent._mloadtop + 1, _w1, Common.DipToCurrent(50) - 1);
erppublic._setbuttontintlist(ba, _but, Colors.RGB(235, 235, 235), -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
// Initialize creates a new button. The reset button already added stays in _p.
_but.Initialize(ba, "FilterBut");
_but.setTextColor(-1);
_but.setTextSize(erppublic._fontzoom * 18.0F);
_but.setText(BA.ObjectToCharSequence("\u5f00\u59cb\u8fc7\u6ee4"));
_p.AddView(_but.getObject(), _w1, _h - parent._mloadtop + 1, _w1, Common.DipToCurrent(50));
erppublic._setbuttontintlist(ba, _but, Colors.RGB(197, 30, 20), Colors.RGB(224, 46, 36), 0, 0, 0, -1, Colors.RGB(50, 130, 246));
_but.setTag("OK");
// Views nest as _p, then _mfilterbox, then _mfilter, then _mbase, which is placed at _mloadtop.
parent._mfilterbox.AddView(_p.getObject(), 0, 0, parent._mwidth, _h - parent._mloadtop + Common.DipToCurrent(50));
parent._mfilter.AddView(parent._mfilterbox.getObject(), 0, 0, parent._mwidth, _h);
parent._mbase.AddView(parent._mfilter.getObject(), 0, parent._mloadtop, parent._mwidth, parent._mheight);
_can = new CanvasWrapper();
// Divider lines are drawn under the top row and above the button row.
_can.Initialize(_p.getObject());
_t = Common.DipToCurrent(50) - 1;
_can.DrawLine(0.0F, _t, parent._mwidth, _t, Colors.RGB(230, 230, 230), 1.0F);
_t = _h - Common.DipToCurrent(50);
_can.DrawLine(0.0F, _t, parent._mwidth, _t, Colors.RGB(230, 230, 230), 1.0F);
_reflector = new Reflection();
_reflector.Target = parent._mfilter.getObject();
// Touches on the overlay go to mFilter_Touch.
_reflector.SetOnTouchListener(ba, "mFilter_Touch");
break;
case 110:
// Every call after the build toggles the panel.
if (parent._mfilter.getVisible()) {
state = 112;
} else {
state = 114;
}
break;
case 112:
state = 115;
parent._hidefilter();
break;
case 114:
//slide the filter box in from the top
state = 115;
_h = parent._mfilterbox.getHeight();
// The box starts above by its own height and then slides to top 0.
parent._mfilterbox.setTop(-_h);
parent._mfilter.SetVisibleAnimated(200, true);
parent._mfilterbox.SetLayoutAnimated(300, 0, 0, parent._mwidth, _h);
break;
case 115:
state = 118;
break;
case 117:
state = 118;
catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;
case 118:
state = -1;
catchState = 0;
break;
case 119:
state = 10;
_listrs = (List) result[0];
break;
case 120:
state = 22;
_listrs = (List) result[0];
_sb.Initialize();
break;
case 121:
state = 31;
if (step45 > 0 && _i <= limit45 || step45 < 0 && _i >= limit45) {
state = 24;
}
break;
case 122:
state = 121;
_i += step45;
break;
case 123:
state = 68;
if (step100 > 0 && _i <= limit100 || step100 < 0 && _i >= limit100) {
state = 43;
}
break;
case 124:
state = 123;
_i += step100;
break;
case 125:
state = 103;
if (step150 > 0 && _i <= limit150 || step150 < 0 && _i >= limit150) {
state = 74;
}
break;
case 126:
state = 125;
_i += step150;
break;
}
} catch (Exception e) {
// A catchState of 0 means no handler is active, so the exception is rethrown.
if (catchState == 0) {
throw e;
}
state = catchState;
ba.setLastException(e);
}
}
}
}

/**
 * Holds the arguments and locals for subParaToAry. The sqlListFields argument is stored in
 * _sqllistfiels.
 */
public static class ResumableSub_subParaToAry extends BA.ResumableSub {
int limit357;
int limit396;
int limit411;
int limit448;
int limit486;
int step357;
int step396;
int step411;
int step448;
int step486;
String _a = "";
String _b = "";
int _i = 0;
int _j = 0;
int _w = 0;
String[] _c = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
erprun _run = null;
String _gridname = "";
List _listrs = null;
boolean _resuboolean = false;
boolean[] _showfieldsshow = null;
String[] _mopennameary = null;
int _mopennamelen = 0;
String _mnoatfields = "";
String _resustr = "";
String _result = "";
erpopengrid parent;
String _sqltopcommand;
String _sqllistfiels;
boolean _inquiresscheme;
boolean _mnomustgridwhere;

public ResumableSub_subParaToAry(erpopengrid parent, String sqlTopCommand, String sqlListFields, boolean inquiresScheme, boolean noMustGridWhere) {
this.parent = parent;
_sqltopcommand = sqlTopCommand;
_sqllistfiels = sqlListFields;
_inquiresscheme = inquiresScheme;
_mnomustgridwhere = noMustGridWhere;
}
}
}
