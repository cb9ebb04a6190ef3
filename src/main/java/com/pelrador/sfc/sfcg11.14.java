package com.pelrador.sfc;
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

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erprun;
import erp80.library.erptoolbar;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public Common __c = null;
public erp80.library.erptoolbar _toolbar1 = null;
public String _thewincaption = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
public byte _m_isedit = 0;
public String _showbackstr = "";
public String _m_programid = "";
public String _m_bootgrid = "";
/**
 * Element 0 is the current-record pointer; entries 1 onward are the record keys used for browsing.
 */
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
	public String[] _m_arylimit = null;
	/**
	 * Indexed by _m_isedit; a true entry means that kind of action is written to the log.
	 */
	public boolean[] _m_arylog = null;
public com.zenbelio.system.erpsystem _merp = null;
public com.zenbelio.lib.erppublic _erppublic = null;

	// State machine of the resumable cmdDelete sub
	public static class ResumableSub_cmdDelete extends BA.ResumableSub {
		/**
		 * With _mnoshow true the delete runs silently: no messages, no confirmation prompt and no
		 * toast. Refusals still return False.
		 */
		public ResumableSub_cmdDelete(sfcg11 parent,boolean _mnoshow) {
			this.parent = parent;
			this._mnoshow = _mnoshow;
		}
		sfcg11 parent;
		boolean _mnoshow;
		int _i = 0;
		int _j = 0;
		String _a = "";
		String _b = "";
		String _mtype = "";
		String _mno = "";
		String _fkey = "";
		erp80.library.erprun _run = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		String _resustr = "";
		int _answer = 0;
		erp80.library.erpcombobox _cob = null;
		anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
		anywheresoftware.b4a.BA.IterableList viewGroup;
		int viewIndex;
		int viewCount;
		int scanLimit;
		int recordLimit;
		int scanStep;
		int recordStep;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

  while (true) {
 switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
_i = 0;
_j = 0;
_a = "";
_b = "";
_mtype = "";
_mno = "";
_fkey = "";
_run = new erp80.library.erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

 case 1:
this.state = 101;
// Any exception from state 3 onward lands in state 100, which logs it and returns False.
this.catchState = 100;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 100;
if (true) break;

case 4:
//if
this.state = 11;
// Deleting needs the fourth character of this page's permission string to be "Y". _pagelimit maps
// the current page to its index in _m_arylimit.
if (parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y")==false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
if (_mnoshow==Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

case 10:
this.state = 11;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 11:
//if
this.state = 18;
// A non-empty _showbackstr marks background data, which is read-only here.
if (parent._showbackstr.length()>0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//if
this.state = 17;
if (_mnoshow==Common.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
 if (true) break;

case 17:
this.state = 18;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 18:
this.state = 19;
_mtype = parent._getobjectvalue("LO001",(byte) (0));
_mno = parent._getobjectvalue("LO002",(byte) (0));
_run._initialize(ba);
_sb.Initialize();
// Each parameter value is preceded by a tab, giving @0 = type and @1 = number.
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT LJ012 FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 GROUP BY LJ012",_sb.ToString()));
this.state = 102;
return;
case 102:
this.state = 19;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
// Row 0 of the result is never read. The scan covers indices 1.._j, and _j is also the count shown
// in the message. Example: 4 rows give _j = 3, so rows 1 to 3 are checked.
_j = (int) (_listrs.getSize()-1);
_sb.Initialize();
 if (true) break;

case 19:
//for
this.state = 26;
scanStep = 1;
scanLimit = (int) (_j);
_i = (int) (1) ;
this.state = 103;
if (true) break;

case 21:
this.state = 22;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(_i)));
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
 if (true) break;

case 22:
//if
this.state = 25;
// Empty LJ012 values do not block the delete; any non-empty one does.
if (_a.length()>0) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
_sb.Append(BA.ObjectToString(Common.Chr((int) (10)))).Append(_a);
 if (true) break;

case 25:
this.state = 104;
 if (true) break;

case 104:
this.state = 103;
_i += scanStep;
if (true) break;

case 103:
this.state = 26;
if (scanStep > 0 && _i <= scanLimit || scanStep < 0 && _i >= scanLimit) this.state = 21;
if (true) break;

case 26:
//if
this.state = 33;
if (_sb.getLength()>0) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
//if
this.state = 32;
if (_mnoshow==Common.False) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_b = erppublic._strformat(ba,"已有下列{0}张吊牌的扫描记录,不可删除:",_j)+_sb.ToString();
parent._merp._msgboxasync2(_b,"提示");
 if (true) break;

case 32:
this.state = 33;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 33:
this.state = 34;
_sb.Initialize();
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM SFCLP WHERE LP001=@0 AND LP002=@1",_sb.ToString()));
this.state = 105;
return;
case 105:
this.state = 34;
_resustr = (String) result[0];
_i = (int)(Double.parseDouble(erppublic._val(ba,_resustr)));
 if (true) break;

case 34:
//if
this.state = 41;
// Any matching SFCLP row blocks the delete.
if (_i>0) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
//if
this.state = 40;
if (_mnoshow==Common.False) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
parent._merp._msgboxasync2(erppublic._strformat(ba,"已有{0}条吊牌记录，不可删除！",_i),"提示");
 if (true) break;

case 40:
this.state = 41;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 41:
//if
this.state = 48;
if (_mnoshow==Common.False) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否删除{0}-{1}吊牌资料？",new String[]{_mtype,_mno}),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True));
this.state = 106;
return;
case 106:
this.state = 44;
_answer = (Integer) result[0];
if (true) break;

case 44:
//if
this.state = 47;
// Any answer other than the positive button cancels without deleting.
if (_answer!=parent._merp._positive) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 47:
this.state = 48;
 if (true) break;

case 48:
this.state = 49;
// mark the form as deleting
parent._m_isedit = (byte) (3);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
this.state = 107;
return;
case 107:
this.state = 49;
_resustr = (String) result[0];
if (true) break;

case 49:
//if
this.state = 54;
// When SYSTS defines no key for this table, LO001+LO002 is used.
if (_resustr.length()==0) { 
this.state = 51;
}else {
this.state = 53;
}if (true) break;

case 51:
this.state = 54;
_fkey = "LO001+LO002";
 if (true) break;

case 53:
this.state = 54;
_fkey = _resustr;
 if (true) break;

case 54:
this.state = 55;
_sb.Initialize();
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append(_mno);
// "LO001+LO002" becomes "LO001=? AND LO002=?". Only _mtype and _mno are passed as values, so a
// TS013 key must name exactly two fields, in that order.
_fkey = _fkey.replace("+","=? AND ")+"=?";
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM "+parent._m_bootgrid+" WHERE "+erppublic._replace3(ba,_fkey),_sb.ToString()));
this.state = 108;
return;
case 108:
this.state = 55;
_resustr = (String) result[0];
if (true) break;

case 55:
//if
this.state = 58;
if (_mnoshow==Common.False) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
parent._merp._toastmessageshow2(erppublic._strformat(ba,"共删除{0}条记录！",_resustr),Common.False);
 if (true) break;

case 58:
//if
this.state = 77;
if (parent._m_arylog[parent._m_isedit]==Common.True) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
_sb.Initialize();
// Log lines are separated by CR LF. The DELETE line records the entry that the pointer in element
// 0 refers to.
_sb.Append("KEY:").Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("LO001=["+_mtype+"]").Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("LO002=["+_mno+"]").Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
_cob = new erp80.library.erpcombobox();
 if (true) break;

case 61:
//for
this.state = 76;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
viewGroup = parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewCount = viewGroup.getSize();
this.state = 109;
if (true) break;

case 109:
this.state = 76;
if (viewIndex < viewCount) {
this.state = 63;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) viewGroup.Get(viewIndex));
}
if (true) break;

case 63:
this.state = 64;
if (true) break;

case 64:
//if
this.state = 75;
if (_v.getTag()!= null) { 
this.state = 66;
}if (true) break;

case 66:
this.state = 67;
if (true) break;

case 67:
//if
this.state = 74;
if (_v.getTag() instanceof erp80.library.erpcombobox) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 70;
_cob = (erp80.library.erpcombobox)(_v.getTag());
if (true) break;

case 70:
//if
this.state = 73;
// A combo is logged when its grid name occurs within "_SFCLO_". This is a substring match, not
// equality.
if ("_SFCLO_".indexOf(_cob._getgrid())>-1) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
_sb.Append(BA.ObjectToString(Common.Chr((int) (13)))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
 if (true) break;

case 73:
this.state = 74;
 if (true) break;

case 74:
this.state = 75;
 if (true) break;

case 75:
this.state = 110;
 if (true) break;

case 110:
this.state = 109;
viewIndex++;
if (true) break;

case 76:
this.state = 77;
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mtype+"-"+_mno,_sb.ToString());
 if (true) break;

case 77:
this.state = 78;
// Element 0 of _allrecnid holds the index of the current record, and records sit at 1..size-1.
// Removing the current entry shifts later ones down, so the pointer then names the next record.
// Only when the last record was removed does it point past the end.
_i = (int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))));
parent._allrecnid.RemoveAt(_i);
_j = (int) (parent._allrecnid.getSize()-1);
 if (true) break;

case 78:
//if
this.state = 85;
// Example: [3,a,b,c] with pointer 3 becomes [3,a,b]. Since 3 > 2, the pointer moves back to 2.
// With no records left, _j is 0 and the pointer is left as it was.
if (_i>_j) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 81;
 if (true) break;

case 81:
//if
this.state = 84;
if (_j>=1) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 84;
parent._allrecnid.Set((int) (0),(Object)(_j));
 if (true) break;

case 84:
this.state = 85;
 if (true) break;

case 85:
//if
this.state = 98;
// _j >= 1 means at least one record remains to browse; otherwise the form falls back to its empty
// state.
if (_j>=1) { 
this.state = 87;
}else {
this.state = 97;
}if (true) break;

case 87:
this.state = 88;
parent._m_isedit = (byte) (0);
if (true) break;

case 88:
//if
this.state = 95;
if (_mnoshow==Common.False) { 
this.state = 90;
}if (true) break;

case 90:
this.state = 91;
// The browse string is the current record, then a tab, then every remaining record from index 1 in
// list order, each prefixed by Chr(8).
_a = BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
_b = BA.ObjectToString(Common.Chr((int) (8)));
_sb.Initialize();
if (true) break;

case 91:
//for
this.state = 94;
recordStep = 1;
recordLimit = (int) (parent._allrecnid.getSize()-1);
_i = (int) (1) ;
this.state = 111;
if (true) break;

case 93:
this.state = 112;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
 if (true) break;

case 112:
this.state = 111;
_i += recordStep;
if (true) break;

case 111:
this.state = 94;
if (recordStep > 0 && _i <= recordLimit || recordStep < 0 && _i >= recordLimit) this.state = 93;
if (true) break;

case 94:
this.state = 95;
parent._cmdbrow(_a+Common.Chr((int) (9))+_sb.ToString(),"",Common.False);
 if (true) break;

case 95:
this.state = 98;
 if (true) break;

case 97:
this.state = 98;
// nothing left to browse: reset the form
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
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),Common.True);
parent._setbuttonbar(0,"New",Common.True);
 if (true) break;

case 98:
this.state = 101;
// True is returned only once the delete has run; every refusal, cancel or error returns False.
Common.ReturnFromResumableSub(this,Common.True);
return;

case 100:
this.state = 101;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,Common.False);
return;

case 101:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
}
} 
}
       catch (Exception e) {
			// catchState 0 means no handler is active, so the exception propagates to the caller.
			if (this.catchState == 0)
				throw e;

			else {
				this.state = this.catchState;
				ba.setLastException(e);
			}
		}
    }
}
}
}
