package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public String _m_programid = "";
/**
 * Entry 2 holds per-order flags read by position.
 */
public String[] _m_arylimit = null;
/**
 * Minimum length of a successful create reply.
 */
public int _packagenolen = 0;
public erp80.library.erpcombobox _mtagposition = null;
public erp80.library.erpcombobox _mtagcolor = null;
public erp80.library.erpcombobox _mtagsize = null;
public erp80.library.erpcombobox _mbedno = null;
public erp80.library.erpcombobox _mpackageno = null;
public erp80.library.erpcombobox _mtagnote = null;
public erp80.library.erpcombobox _mtagnumber = null;
public erp80.library.erpcombobox _mtagpatch = null;
public erp80.library.erpcombobox _mtagpackadd = null;
public erp80.library.erpcombobox _mtagnumbersum = null;
public erp80.library.erpcombobox _mtagmoldno = null;
public erp80.library.erpcombobox _mtagmiss = null;
public anywheresoftware.b4a.objects.ButtonWrapper _mtagbut4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _mtagbut5 = null;
public erp80.library.erpgrid _mtaggrid = null;
/**
 * Negative blocks over-count; otherwise the rate is a fraction, with 0.1 meaning 10%.
 */
public double _pspilloverrate = 0;
public com.zenbelio.system.erpsystem _merp = null;
public com.zenbelio.lib.erppublic _erppublic = null;

/**
 * State machine for the create-tag routine. Each WaitFor sets a 19x/20x/21x state, which copies
 * result[0] into a field and resumes at the step after the wait. Every abort path returns false;
 * only a completed creation returns true.
 */
public static class ResumableSub_cmdCreateTag extends BA.ResumableSub {
int limitSplitLoop;
int limitRepeatLoop;
int limitGridFillLoop;
int limitRowCopyLoop;
int limitColumnCopyLoop;
int limitIndexListLoop;
int limitSumLoop;
int stepSplitLoop;
int stepRepeatLoop;
int stepGridFillLoop;
int stepRowCopyLoop;
int stepColumnCopyLoop;
int stepIndexListLoop;
int stepSumLoop;
String _a = "";
int _i = 0;
int _y = 0;
int _z = 0;
double _v = 0;
String[] _c = null;
String[] _e = null;
StringBuilderWrapper _sb = null;
int _mrows = 0;
String _mbed = "";
String _mpack = "";
String _mtype = "";
String _mno = "";
erprun _run = null;
boolean _resuboolean = false;
String _resustr = "";
int _answer = 0;
double _resudouble = 0;
int _mcols = 0;
int _mrow = 0;
int[] _d = null;
int _x = 0;
sfcg11 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
break;

case 1:
//try
this.catchState = 188;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 188;
_a = "";
_i = 0;
_y = 0;
_z = 0;
_v = 0;
_c = new String[0];
Arrays.fill(_c, "");
_e = new String[0];
Arrays.fill(_e, "");
_sb = new StringBuilderWrapper();
_mrows = 1;
_mbed = "";
_mpack = "";
_mtype = "";
_mno = "";
_run = new erprun();
// Creation proceeds only if the print check reports true.
Common.WaitFor("complete", ba, this, parent._tagcheckprintisok());
this.state = 190;
return;

case 4:
this.state = 7;
if (!_resuboolean) {
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.ReturnFromResumableSub(this, false);
return;

case 7:
this.state = 10;
if (parent._mtagbut5.getTag().equals("cmdPrint")) {
this.state = 9;
}
break;

case 9:
this.state = 10;
// While the button is tagged "cmdPrint" it only prints, and creates nothing.
parent._tagprint(0);
Common.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = 11;
_mtype = parent._getobjectvalue("LO001", (byte) 0);
_mno = parent._getobjectvalue("LO002", (byte) 0);
_a = parent._mtagnumber._gettext();
break;

case 11:
this.state = 14;
if (_a.length() == 0) {
this.state = 13;
}
break;

case 13:
this.state = 14;
parent._merp._msgboxasync2("\u5982:3-12-35\u8868\u793a\u7b2c3\u5e8a\u7b2c12\u5305\u53f735\u7247,10*5\u8868\u793a\u6bcf\u530510\u7247\u8fde\u7eed\u62535\u5f20\u540a\u724c,15+12+17\u8868\u793a3\u5305\u4e0d\u540c\u6570\u91cf,***\u4e09\u4e2a\u661f\u8868\u793a\u81ea\u52a8\u521b\u5efa\u540a\u724c",
        "\u8bf7\u8f93\u5165\u540a\u724c\u6570\u91cf");
Common.ReturnFromResumableSub(this, false);
return;

case 14:
this.state = 15;
_run._initialize(ba);
break;

case 15:
this.state = 28;
// "***" creates the tags automatically from the order
if (_a.equals("***")) {
this.state = 17;
}
break;

case 17:
this.state = 18;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
// Query parameters are each prefixed by a tab, in the order @0, @1.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
        "SELECT COUNT(-1) FROM SFCLP WHERE LP001=@0 AND LP002=@1", _sb.ToString()));
this.state = 191;
return;

case 18:
this.state = 27;
// Automatic creation is offered only while the order has no tag rows yet. Both outcomes end the
// routine with false.
if (Double.parseDouble(erppublic._val(ba, _resustr)) < 1.0) {
this.state = 20;
} else {
this.state = 26;
}
break;

case 20:
this.state = 21;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u5c06\u6240\u6709\u9ed8\u8ba4\u7684\u90e8\u4f4d\u3001\u989c\u8272\u548c\u5c3a\u7801\u6309\u8ba1\u5212\u6570\u751f\u6210\u540a\u724c",
        "\u662f\u5426\u81ea\u52a8\u751f\u6210\u540a\u724c\u4fe1\u606f",
        "\u662f\u7684", "\u653e\u5f03", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
this.state = 192;
return;

case 21:
this.state = 24;
if (_answer == parent._merp._positive) {
this.state = 23;
}
break;

case 23:
this.state = 24;
parent._tagcreateandprint(_mtype, _mno);
break;

case 24:
this.state = 27;
Common.ReturnFromResumableSub(this, false);
return;

case 26:
this.state = 27;
parent._merp._msgboxasync2("\u56e0\u4e3a\u672c\u5355\u5df2\u6302\u8fc7\u540a\u724c\u4fe1\u606f\u4e86\uff01",
        "\u65e0\u6cd5\u81ea\u52a8\u751f\u6210\u540a\u724c\u4fe1\u606f");
break;

case 27:
this.state = 28;
Common.ReturnFromResumableSub(this, false);
return;

case 28:
this.state = 29;
// A non-zero result means the entered quantity exceeds the allowed rate.
Common.WaitFor("complete", ba, this, parent._subrefreshsum(_a, parent._mtagpatch._gettext()));
this.state = 193;
return;

case 29:
this.state = 48;
if (_resudouble != 0) {
this.state = 31;
}
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 47;
// Taken only when the single character that _mid takes from limit entry 2 (start 6, length 1) is
// "Y" and the rate is not negative. The user may then raise the order's rate and continue;
// otherwise creation stops.
if (erppublic._mid(ba, parent._m_arylimit[2], 6, 1).equals("Y") && parent._pspilloverrate >= 0) {
this.state = 34;
} else {
this.state = 40;
}
break;

case 34:
{
this.state = 35;
// The rate is shown as a percentage with up to 6 decimals, e.g. 0.125 shows as 12.5.
String message = erppublic._strformat(ba,
        "\u540a\u724c\u8d85\u6302\u7387{0}%\u5df2\u8d85\u8fc7\u5de5\u5355\u8bbe\u5b9a\u7684{1}%,\u662f\u5426\u53d8\u66f4\u5de5\u5355\u540a\u724c\u8d85\u6302\u7387\u540e\u7ee7\u7eed?",
        new String[]{Common.NumberFormat2(_resudouble * 100, 0, 6, 0, false),
        BA.NumberToString(BA.ObjectToNumber(parent._pspilloverrate < 0 ? (Object) Integer.valueOf(0)
        : (Object) Double.valueOf(parent._pspilloverrate)) * 100)});
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(message,
        "\u65e0\u6cd5\u521b\u5efa\u540a\u724c",
        "\u53d8\u66f4\u540e\u7ee7\u7eed", "\u653e\u5f03", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
this.state = 194;
return;
}

case 35:
this.state = 38;
if (_answer != parent._merp._positive) {
this.state = 37;
}
break;

case 37:
this.state = 38;
Common.ReturnFromResumableSub(this, false);
return;

case 38:
this.state = 47;
_sb.Initialize();
_sb.Append("\t").Append(BA.NumberToString(_resudouble));
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
// Stores the new rate on the order. The change is then logged, and the indicator is updated before
// creation continues at state 47.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2,
        "UPDATE MOCKA SET KA049=@0 WHERE KA001=@1 AND KA002=@2", _sb.ToString()));
this.state = 195;
return;

case 40:
this.state = 41;
break;

case 41:
this.state = 46;
// A negative rate blocks any over-count.
if (parent._pspilloverrate < 0) {
this.state = 43;
} else {
this.state = 45;
}
break;

case 43:
this.state = 46;
parent._merp._msgboxasync2("\u672c\u5de5\u5355\u5df2\u8bbe\u4e3a\u7981\u8d85\u6570\u91cf\uff01",
        "\u63d0\u793a");
break;

case 45:
this.state = 46;
parent._merp._msgboxasync2(erppublic._strformat(ba,
        "\u540a\u724c\u8d85\u6302\u7387{0}%\u5df2\u8d85\u8fc7\u5de5\u5355\u8bbe\u5b9a\u7684{1}%\uff01",
        new String[]{Common.NumberFormat2(_resudouble * 100, 0, 6, 0, false),
        BA.NumberToString(BA.ObjectToNumber(parent._pspilloverrate < 0 ? (Object) Integer.valueOf(0)
        : (Object) Double.valueOf(parent._pspilloverrate)) * 100)}),
        "\u65e0\u6cd5\u521b\u5efa\u540a\u724c");
break;

case 46:
this.state = 47;
Common.ReturnFromResumableSub(this, false);
return;

case 47:
this.state = 48;
break;

case 48:
this.state = 49;
// quantities: bed-package-count, count*repeat, parts joined by "+"
_c = Common.Regex.Split("\\+", _a);
_sb.Initialize();
break;

case 49:
this.state = 119;
// Sum mode collapses every "+" part into one tag. "15+12+17" yields a single count of 44, and
// "10*5" adds 50. The bed and package kept are those of the last part, because each iteration
// overwrites them.
if (parent._mtagnumbersum._gettext().equals("Y")) {
this.state = 51;
} else {
this.state = 80;
}
break;

case 51:
this.state = 52;
_v = 0;
break;

case 52:
this.state = 75;
this.stepSumLoop = 1;
this.limitSumLoop = _c.length - 1;
_i = 0;
this.state = 197;
break;

case 54:
this.state = 55;
_a = _c[_i];
// Appending "-0" keeps a trailing element so empty dash fields are not dropped by the split. _z
// then counts the dashes: "3-12-35" gives [3,12,35,0] and _z=3 (bed 3, package 12, count 35).
// "12-35" gives _z=2 (package only). "35" gives _z=1 (count only).
_e = Common.Regex.Split("-", _a + "-0");
_z = _e.length - 1;
break;

case 55:
this.state = 62;
if (_z > 2) {
this.state = 57;
} else if (_z == 2) {
this.state = 59;
} else {
this.state = 61;
}
break;

case 57:
this.state = 62;
_mbed = _e[0];
_mpack = _e[1];
_a = _e[2];
break;

case 59:
this.state = 62;
_mbed = "";
_mpack = _e[0];
_a = _e[1];
break;

case 61:
this.state = 62;
_a = _e[0];
_mbed = "";
_mpack = "";
break;

case 62:
this.state = 63;
_z = _a.indexOf("*");
break;

case 63:
this.state = 74;
if (_z > -1) {
this.state = 65;
} else {
this.state = 73;
}
break;

case 65:
this.state = 66;
// The repeat factor after "*" is forced to at least 1, so "10*0" counts as 10*1.
_mrows = (int) Double.parseDouble(erppublic._val(ba, _a.substring(_z + 1)));
break;

case 66:
this.state = 71;
if (_mrows < 1) {
this.state = 68;
}
break;

case 68:
this.state = 71;
_mrows = 1;
break;

case 71:
this.state = 74;
// Adds count times repeat, e.g. "10*5" adds 50.
_v = _v + Double.parseDouble(erppublic._val(ba, _a.substring(0, _z))) * _mrows;
break;

case 73:
this.state = 74;
_v = _v + Double.parseDouble(erppublic._val(ba, _a));
break;

case 74:
this.state = 198;
break;

case 75:
this.state = 78;
if (_v == 0) {
this.state = 77;
}
break;

case 77:
this.state = 78;
parent._merp._msgboxasync2("\u8bf7\u8f93\u5165\u540a\u724c\u6570\u91cf\uff01", "\u63d0\u793a");
Common.ReturnFromResumableSub(this, false);
return;

case 78:
this.state = 119;
_sb.Append("\t").Append(_mbed);
_sb.Append("\t").Append(_mpack);
_sb.Append("\t").Append(BA.NumberToString(_v));
break;

case 80:
this.state = 81;
break;

case 81:
this.state = 118;
this.stepSplitLoop = 1;
this.limitSplitLoop = _c.length - 1;
_i = 0;
this.state = 199;
break;

case 83:
this.state = 84;
_a = _c[_i];
_e = Common.Regex.Split("-", _a + "-0");
_z = _e.length - 1;
break;

case 84:
this.state = 91;
if (_z > 2) {
this.state = 86;
} else if (_z == 2) {
this.state = 88;
} else {
this.state = 90;
}
break;

case 86:
this.state = 91;
_mbed = _e[0];
_mpack = _e[1];
_a = _e[2];
break;

case 88:
this.state = 91;
_mbed = "";
_mpack = _e[0];
_a = _e[1];
break;

case 90:
this.state = 91;
_a = _e[0];
_mbed = "";
_mpack = "";
break;

case 91:
this.state = 92;
_z = _a.indexOf("*");
break;

case 92:
this.state = 117;
if (_z > -1) {
this.state = 94;
} else {
this.state = 110;
}
break;

case 94:
this.state = 95;
_v = Double.parseDouble(erppublic._val(ba, _a.substring(0, _z)));
break;

case 95:
this.state = 98;
if (_v == 0) {
this.state = 97;
}
break;

case 97:
this.state = 98;
parent._merp._msgboxasync2("\u8bf7\u8f93\u5165\u540a\u724c\u6570\u91cf\uff01", "\u63d0\u793a");
Common.ReturnFromResumableSub(this, false);
return;

case 98:
this.state = 99;
_mrows = (int) Double.parseDouble(erppublic._val(ba, _a.substring(_z + 1)));
_v = Double.parseDouble(erppublic._val(ba, _a.substring(0, _z)));
break;

case 99:
this.state = 104;
if (_mrows < 1) {
this.state = 101;
}
break;

case 101:
this.state = 104;
_mrows = 1;
break;

case 104:
this.state = 105;
_sb.Append("\t").Append(_mbed);
_sb.Append("\t").Append(_mpack);
_sb.Append("\t").Append(BA.NumberToString(_v));
// Only the first tag of a "count*repeat" part carries the typed bed and package. The repeats get
// blanks, so the grid fill falls back to the current combo values, which may be auto-incremented.
_mbed = "";
_mpack = "";
break;

case 105:
this.state = 108;
this.stepRepeatLoop = 1;
// _y runs from 2 to _mrows inclusive, adding _mrows-1 copies. With the tag above, "10*5" therefore
// makes 5 tags of 10.
this.limitRepeatLoop = _mrows;
_y = 2;
this.state = 201;
break;

case 107:
this.state = 202;
_sb.Append("\t").Append(_mbed);
_sb.Append("\t").Append(_mpack);
_sb.Append("\t").Append(BA.NumberToString(_v));
break;

case 108:
this.state = 117;
break;

case 110:
this.state = 111;
_v = Double.parseDouble(erppublic._val(ba, _a));
break;

case 111:
this.state = 116;
if (_v == 0) {
this.state = 113;
} else {
this.state = 115;
}
break;

case 113:
this.state = 116;
parent._merp._msgboxasync2("\u8bf7\u8f93\u5165\u540a\u724c\u6570\u91cf\uff01", "\u63d0\u793a");
Common.ReturnFromResumableSub(this, false);
return;

case 115:
this.state = 116;
_sb.Append("\t").Append(_mbed);
_sb.Append("\t").Append(_mpack);
_sb.Append("\t").Append(BA.NumberToString(_v));
break;

case 116:
this.state = 117;
break;

case 117:
this.state = 200;
break;

case 118:
this.state = 119;
break;

case 119:
this.state = 120;
// each tag is a bed/package/count triple
_c = Common.Regex.Split("\t", _sb.ToString().substring(1));
// Three fields per tag, so 9 fields make 3 tags.
_mrows = (int) (_c.length / 3.0);
break;

case 120:
this.state = 129;
// Over 200 tags is refused outright. 31 to 200 needs explicit confirmation; 30 or fewer proceeds
// silently.
if (_mrows > 200) {
this.state = 122;
} else if (_mrows > 30) {
this.state = 124;
}
break;

case 122:
this.state = 129;
parent._merp._msgboxasync2("\u4e0d\u5141\u8bb8\u4e00\u6b21\u6253\u5370\u8d85200\u5f20\u540a\u724c\uff01",
        "\u6253\u5370\u5f20\u6570\u8d85\u9650");
Common.ReturnFromResumableSub(this, false);
return;

case 124:
{
this.state = 125;
String title = erppublic._strformat(ba, "\u786e\u5b9a\u8981\u6253{0}\u5f20\u540a\u724c\u5417?", _mrows);
String confirmText = erppublic._strformat(ba, "\u786e\u8ba4\u8981\u6253{0}\u5f20\u540a\u724c", _mrows);
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u8bf7\u6ce8\u610f\u786e\u8ba4\u662f\u5426\u8981\u4e00\u6b21\u6027\u6253\u5370\u8fd9\u4e48\u591a\u540a\u724c\uff01",
        title, confirmText, "\u641e\u9519\u4e86\u91cd\u8f93", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
this.state = 203;
return;
}

case 125:
this.state = 128;
if (_answer != parent._merp._positive) {
this.state = 127;
}
break;

case 127:
this.state = 128;
Common.ReturnFromResumableSub(this, false);
return;

case 128:
this.state = 129;
break;

case 129:
this.state = 130;
_mcols = 13;
_mrow = 0;
// Grid column indexes of the twelve fields written per tag. They are also the offsets inside each
// 13-cell row of the upload array, so each index must stay below _mcols.
_d = new int[12];
_d[0] = parent._mtaggrid._getfieldsindex("LP004");
_d[1] = parent._mtaggrid._getfieldsindex("LP005");
_d[2] = parent._mtaggrid._getfieldsindex("LP006");
_d[3] = parent._mtaggrid._getfieldsindex("LP007");
_d[4] = parent._mtaggrid._getfieldsindex("LP008");
_d[5] = parent._mtaggrid._getfieldsindex("LP009");
_d[6] = parent._mtaggrid._getfieldsindex("LP010");
_d[7] = parent._mtaggrid._getfieldsindex("LP012");
_d[8] = parent._mtaggrid._getfieldsindex("LP015");
_d[9] = parent._mtaggrid._getfieldsindex("LP020");
_d[10] = parent._mtaggrid._getfieldsindex("LP022");
_d[11] = parent._mtaggrid._getfieldsindex("LP030");
// New rows start at the row count before appending. _y starts at -1 because it is incremented
// before the first write.
_mrow = parent._mtaggrid._getrows();
parent._mtaggrid._appendmsflexgrid(_mrows);
parent._mtaggrid._setredraw(false);
_y = -1;
break;

case 130:
this.state = 148;
// Steps through the triples: _c[_i] is the bed, _c[_i+1] the package and _c[_i+2] the count.
this.stepGridFillLoop = 3;
this.limitGridFillLoop = _c.length - 1;
_i = 0;
this.state = 204;
break;

case 132:
this.state = 133;
_y = _y + 1;
parent._mtaggrid._textmatrix(_mrow + _y, _d[0], erppublic._getdati(ba, false, "", 4, ""));
parent._mtaggrid._textmatrix(_mrow + _y, _d[1], parent._mtagcolor._gettext());
parent._mtaggrid._textmatrix(_mrow + _y, _d[2], parent._mtagsize._gettext());
parent._mtaggrid._textmatrix(_mrow + _y, _d[3], parent._mtagposition._gettext());
break;

case 133:
this.state = 138;
if (_c[_i + 1].length() > 0) {
this.state = 135;
} else {
this.state = 137;
}
break;

case 135:
this.state = 138;
// A typed package number is also stored in the combo, so later blank-package tags continue from
// it.
parent._mpackageno._settext(_c[_i + 1]);
parent._mtaggrid._textmatrix(_mrow + _y, _d[4], _c[_i + 1]);
break;

case 137:
this.state = 138;
parent._mtaggrid._textmatrix(_mrow + _y, _d[4], parent._mpackageno._gettext());
break;

case 138:
this.state = 143;
if (_c[_i].length() > 0) {
this.state = 140;
} else {
this.state = 142;
}
break;

case 140:
this.state = 143;
parent._mbedno._settext(_c[_i]);
parent._mtaggrid._textmatrix(_mrow + _y, _d[5], _c[_i]);
break;

case 142:
this.state = 143;
parent._mtaggrid._textmatrix(_mrow + _y, _d[5], parent._mbedno._gettext());
break;

case 143:
this.state = 144;
parent._mtaggrid._textmatrix(_mrow + _y, _d[6], _c[_i + 2]);
parent._mtaggrid._textmatrix(_mrow + _y, _d[7], parent._mtagnote._gettext());
parent._mtaggrid._textmatrix(_mrow + _y, _d[8], parent._mtagsize._gettext());
parent._mtaggrid._textmatrix(_mrow + _y, _d[9], BA.ObjectToString(parent._mtagnumber._tag2));
parent._mtaggrid._textmatrix(_mrow + _y, _d[10], parent._mtagpatch._gettext());
parent._mtaggrid._textmatrix(_mrow + _y, _d[11], "");
break;

case 144:
this.state = 147;
if (parent._mtagpackadd._gettext().equals("Y")) {
this.state = 146;
}
break;

case 146:
this.state = 147;
// With auto-increment on, each row advances the package for the next, e.g. "12" becomes "13".
parent._mpackageno._settext(BA.NumberToString(Double.parseDouble(erppublic._val(ba, parent._mpackageno._gettext())) + 1.0));
break;

case 147:
this.state = 205;
break;

case 148:
this.state = 149;
parent._mtaggrid._setredraw(true);
break;

case 149:
this.state = 152;
// Only "N" clears the package. Any other value leaves the next number in place for the next batch.
if (parent._mtagpackadd._gettext().equals("N")) {
this.state = 151;
}
break;

case 151:
this.state = 152;
parent._mpackageno._settext("");
break;

case 152:
this.state = 153;
parent._mtagnumber._settext("");
parent._mtagpatch._settext("N");
parent._mtagnote._settext("");
// Flat upload array of _mrows+1 rows by 13 cells; row 0 stays blank. For 2 tags it holds 39 cells,
// and tag 1 starts at offset 13.
_c = new String[(_mrows + 1) * _mcols];
Arrays.fill(_c, "");
break;

case 153:
this.state = 160;
this.stepRowCopyLoop = 1;
this.limitRowCopyLoop = _mrows - 1;
_y = 0;
this.state = 206;
break;

case 155:
this.state = 156;
// Cell offset is _mcols*(_y+1)+_d[_x]. Grid row _mrow+_y maps to array row _y+1.
_i = _mcols * (_y + 1);
break;

case 156:
this.state = 159;
this.stepColumnCopyLoop = 1;
this.limitColumnCopyLoop = 11;
_x = 0;
this.state = 208;
break;

case 158:
this.state = 209;
_c[_i + _d[_x]] = parent._mtaggrid._text(_mrow + _y, _d[_x]);
break;

case 159:
this.state = 207;
break;

case 160:
this.state = 161;
_sb.Initialize();
break;

case 161:
this.state = 164;
this.stepIndexListLoop = 1;
this.limitIndexListLoop = 11;
_x = 0;
this.state = 210;
break;

case 163:
this.state = 211;
// Produces a comma-led list of the column indexes, like ",a,b,...". The leading comma is sent as
// is.
_sb.Append(",").Append(BA.NumberToString(_d[_x]));
break;

case 164:
this.state = 165;
_a = _sb.ToString();
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(BA.NumberToString(parent._packagenolen));
_sb.Append("\t").Append("Y");
_sb.Append("\t").Append(BA.NumberToString(_mrows + 1));
_sb.Append("\t").Append(BA.NumberToString(_mcols));
_sb.Append("\t").Append(_a);
_sb.Append("\t").Append(erppublic._join(ba, _c, 0, -1, erppublic._vbback, true));
Common.WaitFor("complete", ba, this, _run._asp5("G11", "SFC", "Append", _sb.ToString()));
this.state = 212;
return;

case 165:
this.state = 174;
// A reply shorter than _packagenolen counts as failure. Otherwise its first tab field must be a
// 15-digit number; anything else is shown to the user as the error text.
if (_resustr.length() >= parent._packagenolen) {
this.state = 167;
} else {
this.state = 173;
}
break;

case 167:
this.state = 168;
_c = Common.Regex.Split("\t", _resustr);
break;

case 168:
this.state = 171;
if (!(Common.IsNumber(_c[0]) && _c[0].length() == 15)) {
this.state = 170;
}
break;

case 170:
this.state = 171;
parent._merp._msgboxasync2(_resustr, "\u521b\u5efa\u540a\u724c\u9519\u8bef");
parent._mtaggrid._setrows(parent._mtaggrid._getrows() - 1);
Common.ReturnFromResumableSub(this, false);
return;

case 171:
this.state = 174;
break;

case 173:
this.state = 174;
parent._merp._msgboxasync2("\u540a\u724c\u521b\u5efa\u5931\u8d25\uff01", "\u9519\u8bef");
parent._mtaggrid._setrows(parent._mtaggrid._getrows() - 1);
Common.ReturnFromResumableSub(this, false);
return;

case 174:
this.state = 175;
// The button tag accumulates the total number of tags created in this session.
parent._mtagbut4.setTag(Double.parseDouble(erppublic._val(ba, BA.ObjectToString(parent._mtagbut4.getTag()))) + _mrows);
_a = _c[0];
// The leading tab reserves element 0. It is then replaced by type, order number and the returned
// key, joined with Chr(8).
_c = Common.Regex.Split("\t", "\t" + parent._mtagmoldno._tag4);
_sb.Initialize();
_sb.Append(_mtype);
_sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mno);
_sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_a);
_c[0] = _sb.ToString();
parent._mtagbut4.setText(BA.ObjectToCharSequence("\u6b63\u5728\u6253\u5370..."));
break;

case 175:
//do while: print until it succeeds or the user gives up
this.state = 177;
break;

case 177:
this.state = 178;
// Raises <eventname>_Click on the callback with "ToPrint" and the print fields. It must report
// true for printing to count as done.
Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToPrint", _c));
this.state = 213;
return;

case 178:
this.state = 181;
if (_resuboolean) {
this.state = 180;
}
break;

case 180:
this.state = 186;
break;

case 181:
this.state = 182;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u91cd\u65b0\u6253\u5370?",
        "\u6253\u5370\u673a\u9519\u8bef ", "\u91cd\u65b0\u6253\u5370",
        "\u653e\u5f03", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
this.state = 214;
return;

case 182:
this.state = 185;
if (_answer != parent._merp._positive) {
this.state = 184;
}
break;

case 184:
this.state = 186;
break;

case 185:
this.state = 175;
break;

case 186:
this.state = 189;
parent._mtagbut4.setText(BA.ObjectToCharSequence("\u521b\u5efa\u6253\u5370\u540a\u724c"));
// Reached once the tags exist, whether printing succeeded or the user stopped retrying, so the
// result is true in both cases.
Common.ReturnFromResumableSub(this, true);
return;

case 188:
this.state = 189;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 189:
this.state = -1;
this.catchState = 0;
break;

case 190:
this.state = 4;
_resuboolean = (Boolean) result[0];
break;

case 191:
this.state = 18;
_resustr = (String) result[0];
break;

case 192:
this.state = 21;
_answer = (Integer) result[0];
break;

case 193:
this.state = 29;
_resudouble = (Double) result[0];
break;

case 194:
this.state = 35;
_answer = (Integer) result[0];
break;

case 195:
this.state = 47;
_resustr = (String) result[0];
Common.WaitFor("complete", ba, this, _run._cmdsavelog("1", "6", parent._m_programid, erppublic._landinguserno,
        _mtype + "-" + _mno, "KA049=[" + BA.NumberToString(_resudouble) + "]"));
this.state = 196;
return;

case 196:
this.state = 47;
_resuboolean = (Boolean) result[0];
parent._mtagmiss._settext(erppublic._strformat(ba, "\u53d8\u66f4\u8d85\u6302\u7387\u4e3a{0}", _resudouble));
parent._mtagmiss._settextcolor(Common.Colors.Black);
break;

case 197:
this.state = 75;
if ((stepSumLoop > 0 && _i <= limitSumLoop) || (stepSumLoop < 0 && _i >= limitSumLoop)) {
this.state = 54;
}
break;

case 198:
this.state = 197;
_i = _i + stepSumLoop;
break;

case 199:
this.state = 118;
if ((stepSplitLoop > 0 && _i <= limitSplitLoop) || (stepSplitLoop < 0 && _i >= limitSplitLoop)) {
this.state = 83;
}
break;

case 200:
this.state = 199;
_i = _i + stepSplitLoop;
break;

case 201:
this.state = 108;
if ((stepRepeatLoop > 0 && _y <= limitRepeatLoop) || (stepRepeatLoop < 0 && _y >= limitRepeatLoop)) {
this.state = 107;
}
break;

case 202:
this.state = 201;
_y = _y + stepRepeatLoop;
break;

case 203:
this.state = 125;
_answer = (Integer) result[0];
break;

case 204:
this.state = 148;
if ((stepGridFillLoop > 0 && _i <= limitGridFillLoop) || (stepGridFillLoop < 0 && _i >= limitGridFillLoop)) {
this.state = 132;
}
break;

case 205:
this.state = 204;
_i = _i + stepGridFillLoop;
break;

case 206:
this.state = 160;
if ((stepRowCopyLoop > 0 && _y <= limitRowCopyLoop) || (stepRowCopyLoop < 0 && _y >= limitRowCopyLoop)) {
this.state = 155;
}
break;

case 207:
this.state = 206;
_y = _y + stepRowCopyLoop;
break;

case 208:
this.state = 159;
if ((stepColumnCopyLoop > 0 && _x <= limitColumnCopyLoop) || (stepColumnCopyLoop < 0 && _x >= limitColumnCopyLoop)) {
this.state = 158;
}
break;

case 209:
this.state = 208;
_x = _x + stepColumnCopyLoop;
break;

case 210:
this.state = 164;
if ((stepIndexListLoop > 0 && _x <= limitIndexListLoop) || (stepIndexListLoop < 0 && _x >= limitIndexListLoop)) {
this.state = 163;
}
break;

case 211:
this.state = 210;
_x = _x + stepIndexListLoop;
break;

case 212:
this.state = 165;
_resustr = (String) result[0];
break;

case 213:
this.state = 178;
_resuboolean = (Boolean) result[0];
break;

case 214:
this.state = 182;
_answer = (Integer) result[0];
break;

default:
break;
}
}
catch (Exception e) {
// An exception in any step jumps to catchState, case 188, which logs it and finishes with false.
// Only when catchState is 0 (before the try starts or after 188/189 ran) is the exception
// rethrown.
if (catchState == 0)
    throw e;
else {
    state = catchState;
    ba.setLastException(e);
}
}
}
}
}

/**
 * State for the asynchronous delete routine. The constructor keeps the owner and the flag passed
 * in.
 */
public static class ResumableSub_cmdDelete extends BA.ResumableSub {
BA.IterableList groupViews;
int groupViewsLen;
int groupViewsIndex;
int limitSecondLoop;
int limitFirstLoop;
int stepSecondLoop;
int stepFirstLoop;
int _i = 0;
int _j = 0;
String _a = "";
String _b = "";
String _mtype = "";
String _mno = "";
String _fkey = "";
erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
List _listrs = null;
String _resustr = "";
int _answer = 0;
erpcombobox _cob = null;
ConcreteViewWrapper _v = null;
sfcg11 parent;
boolean _mnoshow;

public ResumableSub_cmdDelete(sfcg11 parent, boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
}
}
