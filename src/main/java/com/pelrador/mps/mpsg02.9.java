package com.pelrador.mps;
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
import erp80.library.erprun;
import erp80.library.erptoolbar;

public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public erptoolbar _toolbar1 = null;
	public String _thewincaption = "";
	public ScrollViewWrapper _sv = null;
	public PanelWrapper _svp = null;
	public AHViewPager _mviewpager = null;
	public List _pagelimit = null;
	public byte _m_isedit = (byte)0;
	public String _showbackstr = "";
	public String _m_programid = "";
	public String _m_bootgrid = "";
	public List _allrecnid = null;
	public String[] _m_arylimit = null;
	public boolean[] _m_arylog = null;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

// Deletes the current record, optionally writes a log entry and moves to the next record.
public static class ResumableSub_cmdDelete extends BA.ResumableSub {
	BA.IterableList views;
	int viewCount;
	int viewIndex;
	int loopLimit;
	int loopStep;
	int _i = 0;
	int _j = 0;
	String _a = "";
	String _b = "";
	String _mno = "";
	String _fkey = "";
	erprun _run = null;
	Map _temprs = null;
	StringBuilderWrapper _sb = null;
	int _answer = 0;
	String _resustr = "";
	erpcombobox _cob = null;
	ConcreteViewWrapper _v = null;
	mpsg02 parent;
	boolean _mnoshow;

	/**
	 * When _mnoshow is true, every dialog and toast is skipped, including the delete confirmation,
	 * so the record is deleted without asking. The sub returns true on success and false when
	 * permission is missing, the data is read-only, the user cancels, or an exception occurs.
	 */
	public ResumableSub_cmdDelete(mpsg02 parent,boolean _mnoshow) {
		this.parent = parent;
		this._mnoshow = _mnoshow;
	}

	@Override
	public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            try {
                while (true) {
                    switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
this._i = 0;
this._j = 0;
this._a = "";
this._b = "";
this._mno = "";
this._fkey = "";
this._run = new erprun();
this._temprs = new Map();
this._sb = new StringBuilderWrapper();
continue;

case 1:
this.state = 79;
// Any exception thrown from here on lands in state 78, which logs it and returns false instead of
// propagating.
this.catchState = 78;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 78;
continue;

case 4:
//delete permission of the current page
this.state = 11;
// The fourth character of the current page's permission string is the delete flag. The string must
// be at least 4 characters long, or substring throws and the sub ends through the error path.
if (!parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring(3,4).equals("Y")) {
    this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 10;
if (!_mnoshow) {
    this.state = 9;
}
continue;

case 9:
this.state = 10;
parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!","\u63d0\u793a");
continue;

case 10:
this.state = 11;
Common.ReturnFromResumableSub(this,false);
return;

case 11:
this.state = 18;
// Any non-empty _showbackstr blocks deletion, whatever its content.
if (parent._showbackstr.length()>0) {
    this.state = 13;
}
continue;

case 13:
this.state = 14;
continue;

case 14:
this.state = 17;
if (!_mnoshow) {
    this.state = 16;
}
continue;

case 16:
this.state = 17;
parent._merp._msgboxasync2("\u540e\u53f0\u6570\u636e\u4e3a\u53ea\u8bfb\uff0c\u8bf7\u79fb\u81f3\u524d\u53f0\u540e\u518d\u64cd\u4f5c\uff01","\u63d0\u793a");
continue;

case 17:
this.state = 18;
Common.ReturnFromResumableSub(this,false);
return;

case 18:
this.state = 19;
_mno = parent._getobjectvalue("JM001",(byte) (0));
_run._initialize(ba);
continue;

case 19:
this.state = 26;
if (!_mnoshow) {
    this.state = 21;
}
continue;

case 21:
{
this.state = 22;
String question = erppublic._strformat(ba,"\u662f\u5426\u5220\u9664{0}\u5355\u636e\u8d44\u6599\uff1f",_mno);
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(question,"\u8b66\u793a","\u786e\u5b9a","\u53d6\u6d88","",icon,true));
this.state = 80;
return;
}

case 22:
this.state = 25;
if (_answer!=parent._merp._positive) {
    this.state = 24;
}
continue;

case 24:
this.state = 25;
Common.ReturnFromResumableSub(this,false);
return;

case 25:
this.state = 26;
continue;

case 26:
//look up the key fields of the table
this.state = 27;
// Edit mode 3 is also the index into _m_arylog and the log type passed to _cmdsavelog, so
// _m_arylog needs at least 4 entries.
parent._m_isedit = (byte) (3);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
this.state = 81;
return;

case 27:
this.state = 32;
// An empty lookup result falls back to JM001 as the single key field.
if (_resustr.length()==0) {
    this.state = 29;
    continue;
}
this.state = 31;
continue;

case 29:
this.state = 32;
_fkey = "JM001";
continue;

case 31:
this.state = 32;
_fkey = _resustr;
continue;

case 32:
this.state = 33;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
// Key fields joined by "+" become placeholders, for example "JM001+JM002" becomes "JM001=? AND
// JM002=?".
_fkey = _fkey.replace("+","=? AND ")+"=?";
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM "+parent._m_bootgrid+" WHERE "+erppublic._replace3(ba,_fkey),_sb.ToString()));
this.state = 82;
return;

case 33:
this.state = 36;
if (!_mnoshow) {
    this.state = 35;
}
continue;

case 35:
this.state = 36;
// _resustr now holds the DELETE call's result, not the key lookup's.
parent._merp._toastmessageshow2(erppublic._strformat(ba,"\u5171\u5220\u9664{0}\u6761\u8bb0\u5f55\uff01",_resustr),false);
continue;

case 36:
this.state = 55;
if (parent._m_arylog[parent._m_isedit]) {
    this.state = 38;
}
continue;

case 38:
//build the log text
this.state = 39;
_sb.Initialize();
_sb.Append("KEY:");
// Log lines are separated by CR followed by LF.
_sb.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("JM001=["+_mno+"]");
// Element 0 of _allrecnid is the index of the current record, so this nested Get reads the current
// record's id.
_sb.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
_cob = new erpcombobox();
continue;

case 39:
this.state = 54;
_v = new ConcreteViewWrapper();
this.views = parent._svp.GetAllViewsRecursive();
this.viewIndex = 0;
this.viewCount = this.views.getSize();
this.state = 83;
continue;

case 41:
this.state = 42;
continue;

case 42:
this.state = 53;
// Untagged views are skipped. Only combo boxes carry the grid and name that get logged.
if (_v.getTag()!= null) {
    this.state = 44;
}
continue;

case 44:
this.state = 45;
continue;

case 45:
this.state = 52;
if (_v.getTag() instanceof erpcombobox) {
    this.state = 47;
}
continue;

case 47:
this.state = 48;
_cob = (erpcombobox)(_v.getTag());
continue;

case 48:
this.state = 51;
// This is a substring test against "_MPSJM_", so a combo whose grid name is empty also matches.
if (("_MPSJM_").indexOf(_cob._getgrid())>-1) {
    this.state = 50;
}
continue;

case 50:
this.state = 51;
_sb.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
continue;

case 51:
this.state = 52;
continue;

case 52:
this.state = 53;
continue;

case 53:
this.state = 84;
continue;

case 54:
this.state = 55;
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mno,_sb.ToString());
continue;

case 55:
//element 0 holds the index of the current record
this.state = 56;
_i = (int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))));
// The current record is removed. Element 0 still holds the same index, which now points at the
// following record. _j is the last valid index.
parent._allrecnid.RemoveAt(_i);
_j = (int) (parent._allrecnid.getSize()-1);
continue;

case 56:
this.state = 63;
// If the last record was deleted, element 0 is moved to the new last one. For example, [3,a,b,c]
// becomes [3,a,b] and then [2,a,b].
if (_i>_j) {
    this.state = 58;
}
continue;

case 58:
this.state = 59;
continue;

case 59:
this.state = 62;
if (_j>=1) {
    this.state = 61;
}
continue;

case 61:
this.state = 62;
parent._allrecnid.Set((int) (0),(Object)(_j));
continue;

case 62:
this.state = 63;
continue;

case 63:
this.state = 76;
// _j below 1 means only the index slot remains, so no records are left.
if (_j>=1) {
    this.state = 65;
    continue;
}
this.state = 75;
continue;

case 65:
this.state = 66;
parent._m_isedit = (byte) (0);
continue;

case 66:
this.state = 73;
if (!_mnoshow) {
    this.state = 68;
}
continue;

case 68:
this.state = 69;
_a = BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
// Chr(8) separates the remaining ids. The browse string is the current id, a tab, and then each id
// prefixed by Chr(8).
_b = BA.ObjectToString(Common.Chr((int) (8)));
_sb.Initialize();
continue;

case 69:
this.state = 72;
this.loopStep = 1;
this.loopLimit = (int) (parent._allrecnid.getSize()-1);
_i = (int) (1);
this.state = 85;
continue;

case 71:
this.state = 86;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
continue;

case 72:
this.state = 73;
parent._cmdbrow(_a+"\t"+_sb.ToString(),"",false);
continue;

case 73:
this.state = 76;
continue;

case 75:
//no records left
this.state = 76;
// With no record left, edit and delete are disabled, the other commands get state 2, and the
// caption is reset.
parent._m_isedit = (byte) (127);
parent._setbuttonandmenuenabled("cmdEdit",(byte) (0));
parent._setbuttonandmenuenabled("cmdDelete",(byte) (0));
parent._setbuttonandmenuenabled("cmdApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdUnApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdInvalid",(byte) (2));
parent._setbuttonandmenuenabled("cmdPrint",(byte) (2));
parent._setbuttonandmenuenabled("cmdTop",(byte) (2));
parent._setbuttonandmenuenabled("cmdLast",(byte) (2));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (2));
parent._toolbar1._settitel(parent._thewincaption);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),true);
parent._setbuttonbar((int)(0),"New",true);
continue;

case 76:
this.state = 79;
Common.ReturnFromResumableSub(this,true);
return;

case 78:
this.state = 79;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 79:
this.state = -1;
this.catchState = 0;
continue;

case 80:
this.state = 22;
_answer = (Integer) result[0];
continue;

case 81:
this.state = 27;
_resustr = (String) result[0];
continue;

case 82:
this.state = 33;
_resustr = (String) result[0];
continue;

case 83:
this.state = 54;
if (this.viewIndex < this.viewCount) {
    this.state = 41;
    _v = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(this.views.Get(this.viewIndex))));
}
continue;

case 84:
this.state = 83;
this.viewIndex = this.viewIndex + 1;
continue;

case 85:
this.state = 72;
if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) {
    this.state = 71;
}
continue;

case 86:
this.state = 85;
_i = _i + loopStep;
continue;

default:
continue;
                    }
                }
            } catch (Exception e) {
                // When catchState is 0, the exception was not raised inside the guarded block, so
                // it is rethrown to the caller.
                if (catchState == 0)
                    throw e;
                this.state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
