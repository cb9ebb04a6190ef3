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

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Resumable delete of the current document. Each case is one step and "state" names the next
	 * one. It returns True after deleting and False on refusal, cancel or error.
	 */
	public static class ResumableSub_cmdDelete extends BA.ResumableSub {
		com.pelrador.moc.mocg04 parent;
		boolean _mnoshow;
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

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								Common.ReturnFromResumableSub(this,null);return;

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
								if (true) break;

							case 1:
								//try
								this.state = 90;
								// Any exception from here on lands in case 89.
								this.catchState = 89;
								this.state = 3;
								if (true) break;

							case 3:
								this.state = 4;
								this.catchState = 89;
								if (true) break;

							case 4:
								this.state = 11;
								// the fourth character of the current page's limit string grants deleting
								if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(3, 4).equals("Y")) { 
									this.state = 6;
								}if (true) break;

							case 6:
								this.state = 7;
								if (true) break;

							case 7:
								this.state = 10;
								// When _mnoshow is True, every message box and toast is skipped,
								// but refusals still return False.
								if (_mnoshow==parent.__c.False) { 
									this.state = 9;
								}if (true) break;

							case 9:
								this.state = 10;
								parent._merp._msgboxasync2("尚未开通此权限!","提示");
								if (true) break;

							case 10:
								this.state = 11;
								Common.ReturnFromResumableSub(this,parent.__c.False);return;

							case 11:
								this.state = 18;
								// A non-empty _showbackstr marks back-end data as read only, so
								// the delete is refused.
								if (parent._showbackstr.length()>0) { 
									this.state = 13;
								}if (true) break;

							case 13:
								this.state = 14;
								if (true) break;

							case 14:
								this.state = 17;
								if (_mnoshow==parent.__c.False) { 
									this.state = 16;
								}if (true) break;

							case 16:
								this.state = 17;
								parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
								if (true) break;

							case 17:
								this.state = 18;
								Common.ReturnFromResumableSub(this,parent.__c.False);return;

							case 18:
								this.state = 19;
								_mtype = parent._getobjectvalue("KI001",(byte) (0));
								_mno = parent._getobjectvalue("KI002",(byte) (0));
								_run._initialize(ba);
								_a = parent._getobjectvalue("KI006",(byte) (0));
								_b = parent._getobjectvalue("KI007",(byte) (0));
								if (true) break;

							case 19:
								this.state = 30;
								// When KI006 holds a value, the delete is blocked if PURED already
								// has rows for KI006/KI007.
								if (_a.length()>0) { 
									this.state = 21;
								}if (true) break;

							case 21:
								this.state = 22;
								_sb.Initialize();
								// Each query parameter is preceded by a tab, so "\tA\tB" binds A
								// to @0 and B to @1.
								_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append((_a));
								_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append((_b));
								parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM PURED WHERE ED001=@0 AND ED002=@1",_sb.ToString())));
								this.state = 91;
								return;
							case 91:
								this.state = 22;
								_resustr = (String) result[0];
								if (true) break;

							case 22:
								this.state = 29;
								// The count comes back as text, and _val turns it into a number
								// before comparing.
								if (Double.parseDouble(erppublic._val(ba,_resustr))>0.0) { 
									this.state = 24;
								}if (true) break;

							case 24:
								this.state = 25;
								parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("此领料单已生成请购单不能删除!,是否立即打开此请购单?","提示","打开请购单","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True)));
								this.state = 92;
								return;
							case 92:
								this.state = 25;
								_answer = (Integer) result[0];
								if (true) break;

							case 25:
								this.state = 28;
								if (_answer==parent._merp._positive) { 
									this.state = 27;
								}if (true) break;

							case 27:
								this.state = 28;
								_mpara = new erppublic._ftypeparameter();
								_mpara.Initialize();
								_mpara.Para0 = "";
								_mpara.Para1 = BA.NumberToString(0);
								_mpara.Para2 = BA.NumberToString(0);
								_mpara.Para3 = _a;
								_mpara.Para4 = _b;
								// Opens PURG04 through the caller's "<event>_Click" sub, passing
								// KI006/KI007 as Para3/Para4. The delete is still refused
								// afterwards.
								parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","PURG04",(Object)(_mpara));
								if (true) break;

							case 28:
								this.state = 29;
								Common.ReturnFromResumableSub(this,parent.__c.False);return;

							case 29:
								this.state = 30;
								if (true) break;

							case 30:
								this.state = 37;
								if (_mnoshow==parent.__c.False) { 
									this.state = 32;
								}if (true) break;

							case 32:
								this.state = 33;
								parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2(erppublic._strformat(ba,"是否删除{0}-{1}单据资料？",new String[]{_mtype,_mno}),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
								this.state = 93;
								return;
							case 93:
								this.state = 33;
								_answer = (Integer) result[0];
								if (true) break;

							case 33:
								this.state = 36;
								if (_answer!=parent._merp._positive) { 
									this.state = 35;
								}if (true) break;

							case 35:
								this.state = 36;
								Common.ReturnFromResumableSub(this,parent.__c.False);return;

							case 36:
								this.state = 37;
								if (true) break;

							case 37:
								this.state = 38;
								// Mode 3 must be set before the log lookup at case 47, which
								// indexes _m_arylog by it.
								parent._m_isedit = (byte) (3);
								// TS013 holds the key fields of _m_bootgrid. A single parameter
								// also needs its leading tab.
								parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid)));
								this.state = 94;
								return;
							case 94:
								this.state = 38;
								_resustr = (String) result[0];
								if (true) break;

							case 38:
								this.state = 43;
								// With no TS013 row, the key falls back to KI001 plus KI002.
								if (_resustr.length()==0) { 
									this.state = 40;
								}else {
									this.state = 42;
								}if (true) break;

							case 40:
								this.state = 43;
								_fkey = "KI001+KI002";
								if (true) break;

							case 42:
								this.state = 43;
								_fkey = _resustr;
								if (true) break;

							case 43:
								this.state = 44;
								_sb.Initialize();
								_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
								_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
								// key fields "A+B" become the condition "A=? AND B=?"
								_fkey = _fkey.replace("+","=? AND ")+"=?";
								// Only KI001 and KI002 are bound, in that order, to the ?
								// placeholders of the key condition. For example, "KI001+KI002"
								// becomes "KI001=? AND KI002=?".
								parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM "+parent._m_bootgrid+" WHERE "+erppublic._replace3(ba,_fkey),_sb.ToString())));
								this.state = 95;
								return;
							case 95:
								this.state = 44;
								_resustr = (String) result[0];
								if (true) break;

							case 44:
								this.state = 47;
								if (_mnoshow==parent.__c.False) { 
									this.state = 46;
								}if (true) break;

							case 46:
								this.state = 47;
								parent._merp._toastmessageshow2(erppublic._strformat(ba,"共删除{0}条记录！",_resustr),parent.__c.False);
								if (true) break;

							case 47:
								this.state = 66;
								// A log entry is written only when logging is enabled for mode 3.
								if (parent._m_arylog[parent._m_isedit]) { 
									this.state = 49;
								}if (true) break;

							case 49:
								this.state = 50;
								_sb.Initialize();
								// Log lines are separated by CR followed by CRLF.
								_sb.Append("KEY:").Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append(parent.__c.CRLF);
								_sb.Append("KI001=["+_mtype+"]").Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append(parent.__c.CRLF);
								_sb.Append("KI002=["+_mno+"]").Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append(parent.__c.CRLF);
								// Element 0 of _allrecnid holds the index of the current record,
								// and the records sit at indexes 1 and up.
								_sb.Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
								_cob = new erpcombobox();
								if (true) break;

							case 50:
								//for each view on the scroll panel
								this.state = 65;
								_v = new ConcreteViewWrapper();
								this.viewGroup = parent._svp.GetAllViewsRecursive();
								this.viewIndex = 0;
								this.viewCount = viewGroup.getSize();
								this.state = 96;
								if (true) break;

							case 52:
								this.state = 53;
								if (true) break;

							case 53:
								this.state = 64;
								if (_v.getTag()!= null) { 
									this.state = 55;
								}if (true) break;

							case 55:
								this.state = 56;
								if (true) break;

							case 56:
								this.state = 63;
								if ((_v.getTag() instanceof erpcombobox)) { 
									this.state = 58;
								}if (true) break;

							case 58:
								this.state = 59;
								_cob = (erpcombobox)(_v.getTag());
								if (true) break;

							case 59:
								this.state = 62;
								// A combobox is logged only when its grid name occurs within
								// "_MOCKI_".
								if ("_MOCKI_".indexOf(_cob._getgrid())>-1) { 
									this.state = 61;
								}if (true) break;

							case 61:
								this.state = 62;
								_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append(parent.__c.CRLF).Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
								if (true) break;

							case 62:
								this.state = 63;
								if (true) break;

							case 63:
								this.state = 64;
								if (true) break;

							case 64:
								this.state = 97;
								if (true) break;

							case 65:
								this.state = 66;
								_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mtype+"-"+_mno,_sb.ToString());
								if (true) break;

							case 66:
								this.state = 67;
								// Drops the deleted record from the list; _j becomes the last
								// remaining index. For example, with [3,a,b,c] and index 3,
								// removing gives [3,a,b] and _j=2.
								_i = (int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))));
								parent._allrecnid.RemoveAt(_i);
								_j = (int) (parent._allrecnid.getSize()-1);
								if (true) break;

							case 67:
								this.state = 74;
								// If the deleted record was the last one, the pointer moves back
								// to the new last record, here 2. Otherwise the next record has
								// shifted into the same index.
								if (_i>_j) { 
									this.state = 69;
								}if (true) break;

							case 69:
								this.state = 70;
								if (true) break;

							case 70:
								this.state = 73;
								// With _j of 0 only the pointer remains, so it is left unchanged.
								if (_j>=1) { 
									this.state = 72;
								}if (true) break;

							case 72:
								this.state = 73;
								parent._allrecnid.Set((int) (0),(Object)(_j));
								if (true) break;

							case 73:
								this.state = 74;
								if (true) break;

							case 74:
								this.state = 87;
								// Records remain: return to browse mode (0) and show the current
								// one. Otherwise the list is empty.
								if (_j>=1) { 
									this.state = 76;
								}else {
									this.state = 86;
								}if (true) break;

							case 76:
								this.state = 77;
								parent._m_isedit = (byte) (0);
								if (true) break;

							case 77:
								this.state = 84;
								if (_mnoshow==parent.__c.False) { 
									this.state = 79;
								}if (true) break;

							case 79:
								this.state = 80;
								// Builds "current<TAB>" followed by every id, each preceded by
								// Chr(8). For example, pointer 1 with ids x,y gives "x\t\bx\by".
								_a = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
								_b = BA.ObjectToString(parent.__c.Chr((int) (8)));
								_sb.Initialize();
								if (true) break;

							case 80:
								//for
								this.state = 83;
								this.loopStep = 1;
								// Loops from index 1 so the pointer in element 0 is skipped.
								this.loopLimit = (int) (parent._allrecnid.getSize()-1);
								_i = (int) (1) ;
								this.state = 98;
								if (true) break;

							case 82:
								this.state = 99;
								_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
								if (true) break;

							case 83:
								this.state = 84;
								parent._cmdbrow(_a+BA.ObjectToString(parent.__c.Chr((int) (9)))+_sb.ToString(),"",parent.__c.False);
								if (true) break;

							case 84:
								this.state = 87;
								if (true) break;

							case 86:
								this.state = 87;
								// With no records left, mode becomes 127. Edit and Delete get
								// state 0, the other commands get state 2, and the panel is
								// locked, leaving only New on the button bar.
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
								parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),parent.__c.True);
								parent._setbuttonbar(0,"New",parent.__c.True);
								if (true) break;

							case 87:
								this.state = 90;
								Common.ReturnFromResumableSub(this,parent.__c.True);return;

							case 89:
								this.state = 90;
								this.catchState = 0;
								erppublic._logerror2(ba,parent.__c.LastException(ba));
								Common.ReturnFromResumableSub(this,parent.__c.False);return;

							case 90:
								this.state = -1;
								this.catchState = 0;
								if (true) break;

							case 96:
								this.state = 65;
								if (this.viewIndex < this.viewCount) {
									this.state = 52;
									_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) viewGroup.Get(viewIndex));
								}
								if (true) break;

							case 97:
								this.state = 96;
								this.viewIndex++;
								if (true) break;

							case 98:
								this.state = 83;
								if (this.loopStep > 0 && _i <= this.loopLimit || this.loopStep < 0 && _i >= this.loopLimit) {
									this.state = 82;
								}
								if (true) break;

							case 99:
								this.state = 98;
								_i = ((_i + this.loopStep)) ;
								if (true) break;

							default:
								if (true) break;
						}
					}
				} catch (Exception e) {
					// A catchState of 0 means no handler is active, so the exception propagates.
					// Otherwise the loop jumps to that state; inside the try this is 89, which
					// logs the error and returns False.
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
		BA.IterableList viewGroup;
		int viewIndex;
		int viewCount;
		int loopStep;
		int loopLimit;
	}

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
}
