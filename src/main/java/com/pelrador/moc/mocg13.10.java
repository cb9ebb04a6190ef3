package com.pelrador.moc;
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

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public erptoolbar _toolbar1 = null;
	public String _thewincaption = "";
	public ScrollViewWrapper _sv = null;
	public PanelWrapper _svp = null;
	public AHViewPager _mviewpager = null;
	public List _pagelimit = null;
	public byte _m_isedit = 0;
	public String _showbackstr = "";
	public String _m_programid = "";
	public String _m_bootgrid = "";
	public List _allrecnid = null;
	public String[] _m_arylimit = null;
	public boolean[] _m_arylog = null;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	// Deletes the current document after permission and confirmation checks,
	// writes an optional log entry and then moves on to the next record.
	public static class ResumableSub_cmdDelete extends BA.ResumableSub {
		public ResumableSub_cmdDelete(mocg13 parent,boolean _mnoshow) {
			this.parent = parent;
			this._mnoshow = _mnoshow;
		}
		BA.IterableList viewGroup;
		int viewCount;
		int viewIndex;
		int loopLimit;
		int loopStep;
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
		String _resustr = "";
		int _answer = 0;
		erppublic._ftypeparameter _mpara = null;
		erpcombobox _cob = null;
		ConcreteViewWrapper _v = null;
		mocg13 parent;
		boolean _mnoshow;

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
							_run = new erprun();
							_temprs = new Map();
							_sb = new StringBuilderWrapper();
							continue;

						case 1:
							this.state = 90;
							this.catchState = 89;
							this.state = 3;
							continue;

						case 3:
							this.state = 4;
							this.catchState = 89;
							continue;

						case 4:
							this.state = 11;
							// The permission string for the current page must have "Y" at index 3,
							// or the delete is refused and false is returned. A string shorter
							// than four characters throws, and the catch at state 89 turns that
							// into false as well.
							if (parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(3, 4).equals("Y") == false) {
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
							Common.ReturnFromResumableSub(this, false);
							return;

						case 11:
							this.state = 18;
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
							Common.ReturnFromResumableSub(this, false);
							return;

						case 18:
							this.state = 19;
							_mtype = parent._getobjectvalue("KX001",(byte) 0);
							_mno = parent._getobjectvalue("KX002",(byte) 0);
							// _run must be initialized before its first query.
							_run._initialize(ba);
							_a = parent._getobjectvalue("KX006",(byte) 0);
							_b = parent._getobjectvalue("KX007",(byte) 0);
							continue;

						case 19:
							this.state = 30;
							if (_a.length()>0) {
								this.state = 21;
							}
							continue;

						case 21:
							this.state = 22;
							_sb.Initialize();
							_sb.Append("\t").Append(_a);
							_sb.Append("\t").Append(_b);
							// Each parameter value is preceded by a tab and fills @0, @1 in order.
							// For example, "\tA\tB" binds A and B. Any matching PURED row blocks
							// the delete.
							Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT COUNT(-1) FROM PURED WHERE ED001=@0 AND ED002=@1",_sb.ToString()));
							this.state = 91;
							return;

						case 91:
							this.state = 22;
							_resustr = (String) result[0];
							continue;

						case 22:
							this.state = 29;
							if (Double.parseDouble(erppublic._val(ba,_resustr))>0.0) {
								this.state = 24;
							}
							continue;

						case 24:
							this.state = 25;
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u6b64\u5907\u6599\u5355\u5df2\u751f\u6210\u8bf7\u8d2d\u5355\u4e0d\u80fd\u5220\u9664!,\u662f\u5426\u7acb\u5373\u6253\u5f00\u6b64\u8bf7\u8d2d\u5355?","\u63d0\u793a","\u6253\u5f00\u8bf7\u8d2d\u5355","\u53d6\u6d88","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
							this.state = 92;
							return;

						case 92:
							this.state = 25;
							_answer = (Integer) result[0];
							continue;

						case 25:
							this.state = 28;
							// The delete is blocked whatever the answer. A positive answer only
							// asks the caller to open "PURG04" with _a and _b as Para3 and Para4.
							if (_answer==parent._merp._positive) {
								this.state = 27;
							}
							continue;

						case 27:
							this.state = 28;
							_mpara = new erppublic._ftypeparameter();
							_mpara.Initialize();
							_mpara.Para0 = "";
							_mpara.Para1 = "0";
							_mpara.Para2 = "0";
							_mpara.Para3 = _a;
							_mpara.Para4 = _b;
							Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","PURG04",_mpara);
							continue;

						case 28:
							this.state = 29;
							Common.ReturnFromResumableSub(this, false);
							return;

						case 29:
							this.state = 30;
							continue;

						// With _mnoshow true, no message boxes are shown and the delete runs
						// without asking the user to confirm.
						case 30:
							this.state = 37;
							if (!_mnoshow) {
								this.state = 32;
							}
							continue;

						case 32:
							this.state = 33;
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"\u662f\u5426\u5220\u9664{0}-{1}\u5355\u636e\u8d44\u6599\uff1f",new String[]{_mtype,_mno}),"\u8b66\u793a","\u786e\u5b9a","\u53d6\u6d88","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
							this.state = 93;
							return;

						case 93:
							this.state = 33;
							_answer = (Integer) result[0];
							continue;

						case 33:
							this.state = 36;
							if (_answer!=parent._merp._positive) {
								this.state = 35;
							}
							continue;

						case 35:
							this.state = 36;
							Common.ReturnFromResumableSub(this, false);
							return;

						case 36:
							this.state = 37;
							continue;

						case 37:
							this.state = 38;
							// Mode 3 is set before the delete because it also selects the
							// _m_arylog flag and is written as the log's mode, so _m_arylog needs
							// at least four entries.
							parent._m_isedit = 3;
							Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 1,"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
							this.state = 94;
							return;

						case 94:
							this.state = 38;
							_resustr = (String) result[0];
							continue;

						case 38:
							this.state = 43;
							// When no key expression is stored for the table, the document key
							// defaults to KX001+KX002.
							if (_resustr.length()==0) {
								this.state = 40;
							} else {
								this.state = 42;
							}
							continue;

						case 40:
							this.state = 43;
							_fkey = "KX001+KX002";
							continue;

						case 42:
							this.state = 43;
							_fkey = _resustr;
							continue;

						case 43:
							this.state = 44;
							_sb.Initialize();
							_sb.Append("\t").Append(_mtype);
							_sb.Append("\t").Append(_mno);
							// "KX001+KX002" becomes "KX001=? AND KX002=?"
							_fkey = _fkey.replace("+","=? AND ")+"=?";
							// The values bind in the order _mtype, then _mno, so the key fields
							// must name the type first and the number second.
							Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"DELETE FROM "+parent._m_bootgrid+" WHERE "+erppublic._replace3(ba,_fkey),_sb.ToString()));
							this.state = 95;
							return;

						case 95:
							this.state = 44;
							_resustr = (String) result[0];
							continue;

						case 44:
							this.state = 47;
							if (!_mnoshow) {
								this.state = 46;
							}
							continue;

						case 46:
							this.state = 47;
							// _resustr holds the row count that the delete call returns.
							parent._merp._toastmessageshow2(erppublic._strformat(ba,"\u5171\u5220\u9664{0}\u6761\u8bb0\u5f55\uff01",_resustr),false);
							continue;

						case 47:
							this.state = 66;
							if (parent._m_arylog[parent._m_isedit]) {
								this.state = 49;
							}
							continue;

						case 49:
							this.state = 50;
							_sb.Initialize();
							_sb.Append("KEY:");
							_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("KX001=["+_mtype+"]");
							_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("KX002=["+_mno+"]");
							// This logs the id the pointer selected before the record was removed
							// from the list.
							_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
							_cob = new erpcombobox();
							continue;

						case 50:
							this.state = 65;
							_v = new ConcreteViewWrapper();
							viewGroup = parent._svp.GetAllViewsRecursive();
							viewIndex = 0;
							viewCount = viewGroup.getSize();
							this.state = 96;
							continue;

						case 96:
							this.state = 65;
							if (viewIndex < viewCount) {
								this.state = 52;
								_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) viewGroup.Get(viewIndex));
							}
							continue;

						case 97:
							this.state = 96;
							viewIndex++;
							continue;

						case 52:
							this.state = 53;
							continue;

						case 53:
							this.state = 64;
							if (_v.getTag()!= null) {
								this.state = 55;
							}
							continue;

						case 55:
							this.state = 56;
							continue;

						case 56:
							this.state = 63;
							if (_v.getTag() instanceof erpcombobox) {
								this.state = 58;
							}
							continue;

						case 58:
							this.state = 59;
							_cob = (erpcombobox) _v.getTag();
							continue;

						case 59:
							this.state = 62;
							// Only combo boxes whose grid name occurs within "_MOCKX_", such as
							// "MOCKX", add their name and text to the log.
							if ("_MOCKX_".indexOf(_cob._getgrid())>-1) {
								this.state = 61;
							}
							continue;

						case 61:
							this.state = 62;
							_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
							continue;

						case 62:
							this.state = 63;
							continue;

						case 63:
							this.state = 64;
							continue;

						case 64:
							this.state = 97;
							continue;

						case 65:
							this.state = 66;
							_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mtype+"-"+_mno,_sb.ToString());
							continue;

						case 66:
							this.state = 67;
							// element 0 holds the index of the current record
							_i = (int) BA.ObjectToNumber(parent._allrecnid.Get(0));
							// _allrecnid holds the current index at element 0 and record ids from
							// element 1 on. Example: [3,a,b,c] loses c and becomes [3,a,b], so _j
							// is 2.
							parent._allrecnid.RemoveAt(_i);
							_j = parent._allrecnid.getSize()-1;
							continue;

						case 67:
							this.state = 74;
							// The deleted record was the last one, so the pointer must move back
							// onto the new last id. In the example, element 0 becomes 2, which
							// points to b.
							if (_i>_j) {
								this.state = 69;
							}
							continue;

						case 69:
							this.state = 70;
							continue;

						case 70:
							this.state = 73;
							if (_j>=1) {
								this.state = 72;
							}
							continue;

						case 72:
							this.state = 73;
							parent._allrecnid.Set(0,_j);
							continue;

						case 73:
							this.state = 74;
							continue;

						case 74:
							this.state = 87;
							// _j >= 1 means at least one id is left to browse to. _j == 0 means
							// only the pointer element remains, and the form is reset to an empty
							// state.
							if (_j>=1) {
								this.state = 76;
							} else {
								this.state = 86;
							}
							continue;

						case 76:
							this.state = 77;
							// Mode 0 puts the form back into browsing before the next record is
							// loaded.
							parent._m_isedit = 0;
							continue;

						case 77:
							this.state = 84;
							if (!_mnoshow) {
								this.state = 79;
							}
							continue;

						case 79:
							this.state = 80;
							// This builds the browse string: the id now selected, a tab, and then
							// every remaining id each preceded by Chr(8). Example: "b\t" +
							// Chr(8)+"a" + Chr(8)+"b".
							_a = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
							_b = BA.ObjectToString(Common.Chr(8));
							_sb.Initialize();
							continue;

						case 80:
							this.state = 83;
							loopStep = 1;
							loopLimit = parent._allrecnid.getSize()-1;
							_i = 1;
							this.state = 98;
							continue;

						case 82:
							this.state = 99;
							_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
							continue;

						case 99:
							this.state = 98;
							_i += loopStep;
							continue;

						case 98:
							this.state = 83;
							if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) {
								this.state = 82;
							}
							continue;

						case 83:
							this.state = 84;
							parent._cmdbrow(_a+"\t"+_sb.ToString(),"",false);
							continue;

						case 84:
							this.state = 87;
							continue;

						case 86:
							this.state = 87;
							// With no records left, mode 127 marks the form as empty. Edit and
							// delete are disabled, and the toolbar returns to the "New" state.
							parent._m_isedit = 127;
							parent._setbuttonandmenuenabled("cmdEdit",(byte) 0);
							parent._setbuttonandmenuenabled("cmdDelete",(byte) 0);
							parent._setbuttonandmenuenabled("cmdApproved",(byte) 2);
							parent._setbuttonandmenuenabled("cmdUnApproved",(byte) 2);
							parent._setbuttonandmenuenabled("cmdInvalid",(byte) 2);
							parent._setbuttonandmenuenabled("cmdPrint",(byte) 2);
							parent._setbuttonandmenuenabled("cmdTop",(byte) 2);
							parent._setbuttonandmenuenabled("cmdLast",(byte) 2);
							parent._setbuttonandmenuenabled("cmdRefresh",(byte) 2);
							parent._toolbar1._settitel(parent._thewincaption);
							parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,true);
							parent._setbuttonbar(0,"New",true);
							continue;

						case 87:
							this.state = 90;
							Common.ReturnFromResumableSub(this, true);
							return;

						case 89:
							// Any exception raised after state 1 lands here. It is logged and the
							// sub returns false, not the caller's exception.
							this.state = 90;
							this.catchState = 0;
							erppublic._logerror2(ba,Common.LastException(ba));
							Common.ReturnFromResumableSub(this, false);
							return;

						case 90:
							this.state = -1;
							this.catchState = 0;
							continue;

						default:
							continue;
						}
					}
				}
				catch (Exception e) {
					// catchState is 0 once the sub has finished or before state 1, so exceptions
					// outside the protected steps are rethrown.
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
