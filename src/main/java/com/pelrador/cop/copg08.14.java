package com.pelrador.cop;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;

public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public int _lastflag = 0;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
	public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
	public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
	public de.amberhome.viewpager.AHViewPager _mviewpager = null;
	public byte _m_isedit = (byte)0;
	public String[] _mgridary = null;
	public String _m_programid = "";
	public List _allrecnid = null;
	public boolean[] _m_arylog = null;
	public com.zenbelio.system.erpsystem _merp = null;
	public com.zenbelio.lib.erppublic _erppublic = null;

/**
 * Save runs as a resumable state machine. Each WaitFor stores the next state and returns. The
 * matching resume case (191 to 203) then copies result[0] into a field before moving on. It
 * completes with false on any validation stop, refusal or exception, and with true only once the
 * form is back in browse mode.
 */
public static class ResumableSub_cmdSave extends BA.ResumableSub {
BA.IterableList allViews;
int viewCount;
int viewIndex;
String _mtype = "";
String _mno = "";
StringBuilderWrapper _sb = null;
StringBuilderWrapper _sb2 = null;
StringBuilderWrapper _sb3 = null;
int _madd = 0;
String _mcreatedate = "";
String _mgridname = "";
StringBuilderWrapper _sblog = null;
String _a = "";
erprun _run = null;
Map _temprs = null;
String _b = "";
String _mnew = "";
String _mold = "";
String _mname = "";
String _mattrib = "";
String _mfieltype = "";
erpcombobox _cob = null;
String _mgrid = "";
ConcreteViewWrapper _obj = null;
String _resustr = "";
List _listrs = null;
int _answer = 0;
erpgrid _mcopgq = null;
String _vbback = "";
boolean _resuboolean = false;
boolean _mfinderr = false;
copg08 parent;
boolean _mnoshow;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    // An exception inside the switch jumps to catchState. While that is 187 the exception is
    // logged and the save completes with false; once catchState is 0 it is rethrown to the caller.
    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_mtype = "";
_mno = "";
_sb = new StringBuilderWrapper();
_sb2 = new StringBuilderWrapper();
_sb3 = new StringBuilderWrapper();
_madd = 0;
_mcreatedate = "";
_mgridname = "";
_sblog = new StringBuilderWrapper();
_a = "";
_run = new erprun();
_temprs = new Map();
_b = "";
continue;

case 1:
//try
this.state = 188;
// From here until state 188 every exception is routed to the catch step at 187.
this.catchState = 187;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 187;
_run._initialize(ba);
// GP001 and GP002 are the record key; both must be non-empty before anything is read or written.
_mtype = parent._getobjectvalue("GP001", (byte) 0);
_mno = parent._getobjectvalue("GP002", (byte) 0);
continue;

case 4:
this.state = 7;
if (_mtype.length() == 0) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
parent._merp._msgboxasync2("\u7f16\u53f7\u4e0d\u80fd\u4e3a\u7a7a", "\u63d0\u793a");
Common.ReturnFromResumableSub(this, false);
return;

case 7:
this.state = 10;
if (_mno.length() == 0) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
parent._merp._msgboxasync2("\u5355\u53f7\u4e0d\u80fd\u4e3a\u7a7a", "\u63d0\u793a");
Common.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = 11;
_sb2.Initialize();
_sb3.Initialize();
// _madd counts changed header fields starting from -1. After the first change it is 0, so "_madd >
// -1" means at least one field goes into the UPDATE.
_madd = -1;
_mgridname = "COPGP";
_mnew = "";
_mold = "";
_mname = "";
_mattrib = "";
_mfieltype = "";
_cob = new erpcombobox();
_mgrid = "";
continue;

case 11:
//if
this.state = 20;
// _m_arylog is indexed by the edit mode, so it needs an entry for every value _m_isedit takes
// here.
if (parent._m_arylog[parent._m_isedit]) {
this.state = 13;
}
continue;

case 13:
// log header with the key fields
this.state = 14;
_sblog.Initialize();
_sblog.Append("KEY:");
// Chr(13) followed by "\n" gives a CR LF line break in the log text.
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("GP001=[" + _mtype + "]");
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("GP002=[" + _mno + "]");
continue;

case 14:
//if
this.state = 19;
if (parent._m_isedit == 1) {
this.state = 16;
continue;
}
this.state = 18;
continue;

case 16:
this.state = 19;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("INSERT:");
continue;

case 18:
this.state = 19;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("EDIT:");
continue;

case 19:
this.state = 20;
continue;

case 20:
//for each view on the edit panel
this.state = 71;
_obj = new ConcreteViewWrapper();
// Every view under the edit panel is visited, nested ones included; only combo boxes bound to the
// COPGP grid are used.
allViews = parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewCount = allViews.getSize();
this.state = 189;
continue;

case 22:
this.state = 23;
continue;

case 23:
//if
this.state = 70;
if (_obj.getTag() instanceof erpcombobox) {
this.state = 25;
}
continue;

case 25:
this.state = 26;
_cob = (erpcombobox) _obj.getTag();
_mname = _cob._getname();
_mgrid = _cob._getgrid();
continue;

case 26:
//if
this.state = 69;
if (_mgrid.equals(_mgridname)) {
this.state = 28;
}
continue;

case 28:
this.state = 29;
_mattrib = _cob._getattrib();
continue;

case 29:
//if
this.state = 68;
// The lists are wrapped in underscores and tested with > 0 so that an empty attribute, which
// indexOf finds at 0, never matches. For example "F" is found at 1 and matches.
if ("_F_W_H_K_O_M_E_".indexOf(_mattrib) > 0) {
this.state = 31;
}
continue;

case 31:
this.state = 32;
_mnew = _cob._gettext();
continue;

case 32:
//if
this.state = 43;
if (_mnew.length() == 0) {
this.state = 34;
}
continue;

case 34:
this.state = 35;
continue;

case 35:
//if required field is empty
this.state = 42;
// Only these attributes are mandatory; other attributes may be saved empty.
if ("_H_K_O_M_E_".indexOf(_mattrib) > 0) {
this.state = 37;
}
continue;

case 37:
// look up the field caption for the message
this.state = 38;
_sb.Initialize();
_sb.Append("\t").Append(_cob._getgrid());
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(_mname);
// The caption is fetched so the message can show it next to the field name; the result arrives in
// _resustr at state 191.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
        "SELECT TT" + erppublic._languagegrid + "04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2",
        _sb.ToString()));
this.state = 191;
return;

case 38:
//if
this.state = 41;
if (!_mnoshow) {
this.state = 40;
}
continue;

case 40:
this.state = 41;
_cob._requestfocus();
parent._merp._msgboxasync2(erppublic._strformat(ba,
        "\u8bf7\u786e\u4fdd[{0}]({1})\u4e0d\u80fd\u4e3a\u7a7a\uff01",
        new String[]{_resustr, _mname}), "\u63d0\u793a");
continue;

case 41:
this.state = 42;
Common.ReturnFromResumableSub(this, false);
return;

case 42:
this.state = 43;
continue;

case 43:
this.state = 44;
_mfieltype = _cob._getfieldtype();
continue;

case 44:
//if numeric or text field type
this.state = 49;
// Same underscore test as the attribute lists. Numeric types are normalised with _val, text types
// are cut to the combo's maximum length, and other types pass unchanged.
if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype) > 0) {
this.state = 46;
continue;
}
if ("_C_E_F_H_R_V_".indexOf(_mfieltype) > 0) {
this.state = 48;
}
continue;

case 46:
this.state = 49;
_mnew = erppublic._val(ba, _mnew);
continue;

case 48:
this.state = 49;
_mnew = erppublic._left(ba, _mnew, _cob._getmaxlength());
continue;

case 49:
this.state = 50;
_mold = _cob._getback();
continue;

case 50:
//if changed or inserting
this.state = 67;
// In edit mode unchanged fields are left out of the UPDATE. In insert mode every field is written,
// since the row created at state 100 holds none of them.
if (_mnew.equals(_mold) && parent._m_isedit != 1) {
continue;
}
this.state = 52;
continue;

case 52:
this.state = 53;
_madd++;
// Each field adds ",name=?" with a leading comma that is stripped at 816. _sb3 receives the value
// in the same order, so placeholders and values line up.
_sb2.Append(",").Append(_mname).Append("=?");
continue;

case 53:
//if
this.state = 56;
if (_mnew.indexOf("\t") > -1) {
this.state = 55;
}
continue;

case 55:
this.state = 56;
// Tabs are removed because _sb3 separates parameters with tabs; a tab inside a value would shift
// every later parameter.
_mnew = _mnew.replace("\t", "");
continue;

case 56:
this.state = 57;
_sb3.Append("\t").Append(_mnew);
continue;

case 57:
//if
this.state = 66;
if (parent._m_arylog[parent._m_isedit]) {
this.state = 59;
}
continue;

case 59:
this.state = 60;
continue;

case 60:
//if
this.state = 65;
if (parent._m_isedit == 2) {
this.state = 62;
continue;
}
this.state = 64;
continue;

case 62:
this.state = 65;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("= From [").Append(_mold)
        .Append("] To [").Append(_mnew).Append("]");
continue;

case 64:
this.state = 65;
_sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
continue;

case 65:
this.state = 66;
continue;

case 66:
this.state = 67;
continue;

case 67:
this.state = 68;
continue;

case 68:
this.state = 69;
continue;

case 69:
this.state = 70;
continue;

case 70:
this.state = 190;
continue;

case 71:
// check whether the header record already exists
this.state = 72;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
        "SELECT COPGP.CreateDate,COPGP.FLag FROM COPGP WHERE GP001=@0 AND GP002=@1",
        _sb.ToString()));
this.state = 192;
return;

case 72:
//if
this.state = 113;
// Index 1 is read as the matching row, so a size above 1 means the header already exists.
if (_listrs.getSize() > 1) {
this.state = 74;
continue;
}
this.state = 96;
continue;

case 74:
this.state = 75;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
continue;

case 75:
//if
this.state = 94;
// When inserting, an existing record stops the save. A positive answer opens that record instead,
// and either way the save returns false.
if (parent._m_isedit == 1) {
this.state = 77;
continue;
}
this.state = 83;
continue;

case 77:
this.state = 78;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
        "\u5355\u636e\u5df2\u5b58\u5728,\u662f\u5426\u7acb\u5373\u6253\u5f00?",
        "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "",
        erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
this.state = 193;
return;

case 78:
//if
this.state = 81;
if (_answer == parent._merp._positive) {
this.state = 80;
}
continue;

case 80:
this.state = 81;
parent._cmdbrow("*", _mno, false);
continue;

case 81:
this.state = 94;
Common.ReturnFromResumableSub(this, false);
return;

case 83:
this.state = 84;
_mcreatedate = BA.ObjectToString(_temprs.Get("0"));
continue;

case 84:
//if the record was changed elsewhere
this.state = 93;
// Column "1" is FLag, which every header update increments. A value different from _lastflag means
// another save happened since this record was loaded.
if (parent._lastflag != BA.ObjectToNumber(_temprs.Get("1"))) {
this.state = 86;
}
continue;

case 86:
this.state = 87;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
        "\u5f53\u524d\u6570\u636e\u53ef\u80fd\u5df2\u88ab\u4fee\u6539\u8fc7\uff01\u662f\u5426\u7acb\u5373\u6253\u5f00\u67e5\u770b\uff1f\u9009\u5426\u5219\u8986\u76d6\uff01",
        "\u63d0\u793a", "\u8986\u76d6", "\u6253\u5f00", "\u8fd4\u56de",
        erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
this.state = 194;
return;

case 87:
//if
this.state = 92;
// The cancel answer opens the record and then still continues saving. The negative answer stops,
// and the positive answer falls through and overwrites.
if (_answer == parent._merp._cancel) {
this.state = 89;
continue;
}
if (_answer == parent._merp._negative) {
this.state = 91;
}
continue;

case 89:
this.state = 92;
parent._cmdbrow("*", _mno, false);
continue;

case 91:
this.state = 92;
Common.ReturnFromResumableSub(this, false);
return;

case 92:
this.state = 93;
continue;

case 93:
this.state = 94;
continue;

case 94:
this.state = 113;
continue;

case 96:
this.state = 97;
continue;

case 97:
//if
this.state = 100;
// Editing needs an existing header, so a missing one ends the save.
if (parent._m_isedit == 2) {
this.state = 99;
}
continue;

case 99:
this.state = 100;
parent._merp._msgboxasync2("\u5355\u636e\u4fe1\u606f\u4e0d\u5b58\u5728!", "\u63d0\u793a");
Common.ReturnFromResumableSub(this, false);
return;

case 100:
// create the header record
this.state = 101;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(erppublic._landinggroup);
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2,
        "INSERT INTO COPGP(GP001,GP002,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4)",
        _sb.ToString()));
this.state = 195;
return;

case 101:
//if
this.state = 112;
// _resustr is read as the count of inserted rows. Zero or a non-number reports failure and returns
// false at state 198.
if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
this.state = 103;
continue;
}
this.state = 111;
continue;

case 103:
this.state = 104;
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
        "SELECT CreateDate FROM COPGP WHERE GP001=@0 AND GP002=@1", _sb.ToString()));
this.state = 196;
return;

case 104:
//if
this.state = 109;
// A result of 0 means the new row could not be read back, so there is no CreateDate to key the
// update on; the save stops at state 197.
if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
this.state = 106;
continue;
}
this.state = 108;
continue;

case 106:
this.state = 109;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
        "\u5355\u636e\u4fe1\u606f\u4e22\u5931!",
        "\u63d0\u793a", "\u786e\u5b9a", "", "",
        erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
this.state = 197;
return;

case 108:
this.state = 109;
_mcreatedate = _resustr;
continue;

case 109:
this.state = 112;
continue;

case 111:
this.state = 112;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
        "\u5355\u636e\u4fe1\u606f\u521b\u5efa\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!",
        "\u63d0\u793a", "\u786e\u5b9a", "", "",
        erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
this.state = 198;
return;

case 112:
this.state = 113;
continue;

case 113:
//if
this.state = 122;
if (parent._m_isedit == 1) {
this.state = 115;
}
continue;

case 115:
this.state = 116;
continue;

case 116:
//if
this.state = 121;
if (parent._allrecnid.getSize() > 1) {
this.state = 118;
continue;
}
this.state = 120;
continue;

case 118:
this.state = 121;
// Index 0 of _allrecnid holds the position where the new record id is inserted. A list with at
// most one entry is reset to [1, CreateDate].
parent._allrecnid.InsertAt((int) BA.ObjectToNumber(parent._allrecnid.Get(0)), _mcreatedate);
continue;

case 120:
this.state = 121;
parent._allrecnid.Initialize();
parent._allrecnid.Add(1);
parent._allrecnid.Add(_mcreatedate);
continue;

case 121:
this.state = 122;
continue;

case 122:
// detail grid
this.state = 123;
_mcopgq = new erpgrid();
// Chr(8) separates the sections of the grid save string.
_vbback = BA.ObjectToString(Common.Chr(8));
_a = _mtype + "\t" + _mno;
_sb.Initialize();
_mcopgq = (erpgrid) parent._svp2.GetView(0).getTag();
_mcopgq._refresh();
continue;

case 123:
//if
this.state = 136;
if (_mcopgq._getischange()) {
this.state = 125;
continue;
}
this.state = 135;
continue;

case 125:
this.state = 126;
_b = parent._funreadgrid(_mcopgq, _vbback);
continue;

case 126:
//if
this.state = 133;
if (_b.length() > 0) {
this.state = 128;
}
continue;

case 128:
this.state = 129;
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_b);
Common.WaitFor("complete", ba, this, _run._asp5("G08", "COP", "subCheckChange", _sb.ToString()));
this.state = 199;
return;

case 129:
//if
this.state = 132;
if (_resustr.length() > 0) {
this.state = 131;
}
continue;

case 131:
this.state = 132;
// This message is not awaited; saving continues while it is shown.
parent._merp._msgbox2async2(_resustr, "\u4fee\u6539\u6570\u636e\u5f02\u5e38",
        "\u77e5\u9053\u4e86", "", "", erppublic._getbmpfromxml(ba, "erp_msgbox48"), true);
continue;

case 132:
this.state = 133;
continue;

case 133:
this.state = 136;
// Section order is fixed: "0," plus program id, _mgridary[21], "COPGQ", _mgridary[19],
// _mgridary[20], then the grid rows keyed by _a ("type\tno").
_sb.Append(_vbback).Append("0,").Append(parent._m_programid);
_sb.Append(_vbback).Append(parent._mgridary[21]);
_sb.Append(_vbback).Append("COPGQ");
_sb.Append(_vbback).Append(parent._mgridary[19]);
_sb.Append(_vbback).Append(parent._mgridary[20]);
_sb.Append(_vbback).Append(_mcopgq._getsavestr(_a));
continue;

case 135:
this.state = 136;
// Without grid changes the string still gets all six separators. That makes 8 characters plus the
// program id, which stays within the 14 tested at 770 for an id of up to 6 characters.
_sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback)
        .Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
continue;

case 136:
//if anything to save
this.state = 178;
// Nothing is saved when no header field changed and the grid string is no longer than 14
// characters.
if (_madd <= -1 && _sb.getLength() <= 14) {
this.state = 171;
continue;
}
this.state = 138;
continue;

case 138:
this.state = 139;
continue;

case 139:
//if
this.state = 142;
if (_sb.getLength() > 14) {
this.state = 141;
}
continue;

case 141:
this.state = 142;
// The grid is saved with _lastflag + 1, one above the FLag value loaded with the record.
Common.WaitFor("complete", ba, this,
        parent._cmdsavegrid(_mcopgq, _mtype, _mno, parent._lastflag + 1));
this.state = 200;
return;

case 142:
this.state = 143;
_mfinderr = false;
_sb.Initialize();
continue;

case 143:
//if header fields changed
this.state = 158;
if (_madd > -1) {
this.state = 145;
}
continue;

case 145:
this.state = 146;
// FLag is incremented on every header update, which is what the check at state 84 relies on to
// detect saves from elsewhere.
_sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
_sb3.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
_sb2.Append(",Modifier=?");
_sb3.Append("\t").Append(erppublic._landinguserno);
// substring(1) drops the first field's leading comma; for example ",GP003=?,EditDate=?" becomes
// "GP003=?,EditDate=?".
_mname = "UPDATE " + _mgridname + " SET " + _sb2.ToString().substring(1) + " WHERE CreateDate=?";
// After the field values the parameters run EditDate, Modifier, then CreateDate for the WHERE
// placeholder; "0" and the SQL text follow as further tab-separated entries.
_sb3.Append("\t").Append(_mcreatedate);
_sb3.Append("\t").Append("0");
_sb3.Append("\t").Append(_mname);
Common.WaitFor("complete", ba, this,
        _run._asp3(BA.NumberToString(2), "ErpPublic", "ExecuteSql", _sb3.ToString()));
this.state = 201;
return;

case 146:
//if
this.state = 157;
// A result of 0 from ExecuteSql is treated as failure and collected into the toast at 890.
if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
this.state = 148;
continue;
}
this.state = 150;
continue;

case 148:
this.state = 157;
_sb.Append("\n").Append(erppublic._strformat(ba,
        "\u4fdd\u5b58{0}\u6863\u51fa\u73b0\u9519\u8bef!", _mgridname));
_mfinderr = true;
continue;

case 150:
this.state = 151;
continue;

case 151:
//if
this.state = 156;
if (parent._m_isedit == 2) {
this.state = 153;
continue;
}
this.state = 155;
continue;

case 153:
this.state = 156;
_sb.Append("\n").Append(erppublic._strformat(ba, "\u5df2\u6210\u529f\u4fdd\u5b58{0}\u6863!",
        _mgridname));
continue;

case 155:
this.state = 156;
_sb.Append("\n").Append(erppublic._strformat(ba,
        "\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58{0}\u6863!", _mgridname));
continue;

case 156:
this.state = 157;
continue;

case 157:
this.state = 158;
_sb2.Initialize();
_sb3.Initialize();
continue;

case 158:
//if
this.state = 169;
if (_mfinderr) {
this.state = 160;
continue;
}
this.state = 162;
continue;

case 160:
this.state = 169;
// substring(1) drops the leading "\n" of the first collected message.
parent._merp._toastmessageshow2(_sb.ToString().substring(1), true);
continue;

case 162:
this.state = 163;
continue;

case 163:
//if
this.state = 168;
if (parent._m_isedit == 1) {
this.state = 165;
continue;
}
this.state = 167;
continue;

case 165:
this.state = 168;
parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
continue;

case 167:
this.state = 168;
parent._merp._toastmessageshow2("\u6210\u529f\u4fdd\u5b58\u4fe1\u606f!", true);
continue;

case 168:
this.state = 169;
continue;

case 169:
this.state = 178;
continue;

case 171:
this.state = 172;
continue;

case 172:
//if
this.state = 177;
if (parent._m_isedit == 1) {
this.state = 174;
continue;
}
this.state = 176;
continue;

case 174:
this.state = 177;
parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
continue;

case 176:
this.state = 177;
parent._merp._toastmessageshow2("\u5c1a\u65e0\u4fee\u6539\u65e0\u9700\u4fdd\u5b58!", true);
continue;

case 177:
this.state = 178;
continue;

case 178:
//if
this.state = 185;
if (parent._m_arylog[parent._m_isedit]) {
this.state = 180;
}
continue;

case 180:
this.state = 181;
continue;

case 181:
//if
this.state = 184;
if (_sblog.getLength() > 0) {
this.state = 183;
}
continue;

case 183:
this.state = 184;
_run._cmdsavelog("1", BA.NumberToString(parent._m_isedit), parent._m_programid,
        erppublic._landinguserno, _mno, _sblog.ToString());
_sblog.Initialize();
continue;

case 184:
this.state = 185;
continue;

case 185:
this.state = 188;
// Leaving edit mode comes only after the log is written. Cancel is awaited first, then refresh,
// then the button bar and paging are restored.
Common.WaitFor("complete", ba, this, parent._cmdcancel(true));
this.state = 202;
return;

case 187:
//catch
this.state = 188;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 188:
this.state = -1;
this.catchState = 0;
continue;

case 189:
this.state = 71;
if (viewIndex < viewCount) {
this.state = 22;
_obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) allViews.Get(viewIndex));
}
continue;

case 190:
this.state = 189;
viewIndex++;
continue;

case 191:
this.state = 38;
_resustr = (String) result[0];
continue;

case 192:
this.state = 72;
_listrs = (List) result[0];
continue;

case 193:
this.state = 78;
_answer = (Integer) result[0];
continue;

case 194:
this.state = 87;
_answer = (Integer) result[0];
continue;

case 195:
this.state = 101;
_resustr = (String) result[0];
continue;

case 196:
this.state = 104;
_resustr = (String) result[0];
continue;

case 197:
this.state = 109;
_answer = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 198:
this.state = 112;
_answer = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 199:
this.state = 129;
_resustr = (String) result[0];
continue;

case 200:
this.state = 142;
_resuboolean = (Boolean) result[0];
continue;

case 201:
this.state = 146;
_resustr = (String) result[0];
continue;

case 202:
this.state = 188;
_resuboolean = (Boolean) result[0];
Common.WaitFor("complete", ba, this, parent._cmdrefresh());
this.state = 203;
return;

case 203:
// back to browse mode
this.state = 188;
_resuboolean = (Boolean) result[0];
parent._setbuttonbar(0, "Edit", true);
parent._setbuttonbar(1, "Brow", true);
parent._m_isedit = 0;
parent._msetobjlockedandenabled(parent._sv.getPanel(), "", (byte) 3, false);
parent._mviewpager.setPagingEnabled(true);
// Notifies the owner's "<eventname>_SetValue" sub with "SetKeyEvent" once the form is back in
// browse mode.
Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue", "SetKeyEvent", "");
Common.ReturnFromResumableSub(this, true);
return;

default:
continue;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Holds the state of the grid save started at 791. The constructor captures the grid, the GP001
 * and GP002 values and the new flag value.
 */
public static class ResumableSub_cmdSaveGrid extends BA.ResumableSub {
public ResumableSub_cmdSaveGrid(com.pelrador.cop.copg08 parent, erpgrid erpgrid1, String s, String s1, int i) {
this.parent = parent;
this._grid = erpgrid1;
this._mtype = s;
this._mno = s1;
this._mflag = i;
}
int firstLoopLimit;
int secondLoopLimit;
int thirdLoopLimit;
int fourthLoopLimit;
int fifthLoopLimit;
int sixthLoopLimit;
int seventhLoopLimit;
int firstLoopStep;
int secondLoopStep;
int thirdLoopStep;
int fourthLoopStep;
int fifthLoopStep;
int sixthLoopStep;
int seventhLoopStep;
erprun _run = null;
StringBuilderWrapper _sb = null;
int _i = 0;
int _j = 0;
int _z = 0;
int _m_count = 0;
String _mfields = "";
String _a = "";
String _b = "";
String[] _m_fieldformatary = null;
String[] _m_fieldnameary = null;
String[] _m_fieldtypeary = null;
String[] _m_fieldlenary = null;
int[] _m_ary = null;
String _mlogstr = "";
String _vbcrlf = "";
String[] _m_gridfieldbig5gb = null;
String _topenfields = "";
String _minsertfields = "";
String _mupdatefields = "";
int _mcol = 0;
String _d = "";
int _w = 0;
String _meditdate = "";
StringBuilderWrapper _sb1 = null;
List _listrs = null;
String _resustr = "";
Map _temprs = null;
String[] _c = null;
com.pelrador.cop.copg08 parent;
erpgrid _grid;
String _mtype;
String _mno;
int _mflag;
}
}
