package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcodebar2;
import erp80.library.erptoolbar;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _mbase = null;
	public int _mwidth = 0;
	public erptoolbar _toolbar1 = null;
	public int _mloadtop = 0;
	public LabelWrapper _pannewlab = null;
	public Timer _pantime = null;
	public erpcodebar2 _zxslv = null;
	public String _thewincaption = "";
	public ScrollViewWrapper _sv = null;
	public PanelWrapper _svp = null;
	public AHViewPager _mviewpager = null;
	public byte _m_isedit = 0;
	public Map _mobject = null;
	public String[] _m_arylimit = null;
	public boolean _atscancard = false;
	public boolean _m_autosave = false;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	public static class ResumableSub_cmdNew extends BA.ResumableSub {
		public ResumableSub_cmdNew(sfcg07 parent,boolean _noshow,boolean _mislong) {
			this.parent = parent;
			this._noshow = _noshow;
			this._mislong = _mislong;
		}
		sfcg07 parent;
		boolean _noshow;
		boolean _mislong;
		String value = "";
		boolean _m_isclear = false;
		int _answer = 0;
		erp80.library.erpcombobox _cob = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
state = 1;
value = "";
if (true) break;

case 1:
//try
state = 55;
// Any exception raised from here through state 52 jumps to state 54, which logs it and completes
// with False rather than propagating.
this.catchState = 54;
state = 3;
if (true) continue;

case 3:
state = 4;
this.catchState = 54;
if (true) break;

case 4:
//if
state = 11;
// The first character of the first limit entry must be "Y" to allow a new record. An empty entry
// makes substring throw, which ends up in the catch state and returns False.
if ((parent._m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
state = 7;
if (true) break;

case 7:
//if
state = 10;
if (parent.__c.Not(_noshow)) { 
this.state = 9;
}if (true) break;

case 9:
state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

case 10:
state = 11;
// Without the permission the sub always completes with False. The message is shown only when
// _noshow is false.
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 11:
state = 12;
_m_isclear = parent.__c.True;
 if (true) break;

case 12:
//if
state = 41;
if (parent.__c.Not(_noshow)) { 
this.state = 14;
}else {
this.state = 40;
}if (true) break;

case 14:
state = 15;
_answer = (int) (0);
if (true) break;

case 15:
//if
state = 20;
if (_mislong) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
state = 20;
_answer = parent._merp._negative;
 if (true) break;

case 19:
state = 20;
// saved default: 0 means save automatically without asking
_answer = (int) Double.parseDouble(parent._erppublic._readini(ba,"DefaScanSaveType","0",parent.__c.File.getDirInternal(),parent._erppublic._appset));
 if (true) break;

case 20:
//if
state = 25;
// A zero answer, which is the ini default, is turned into a positive answer. value "0" marks it so
// the toast at state 37 is shown.
if (_answer==0.0) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
state = 25;
_answer = parent._merp._positive;
value = "0";
 if (true) break;

case 24:
state = 25;
value = "";
 if (true) break;

case 25:
//if
state = 28;
// The prompt appears only when the answer equals the negative code. That happens when _mislong is
// set or when the ini holds that code.
if (_answer==parent._merp._negative) { 
this.state = 27;
}if (true) break;

case 27:
state = 28;
// This suspends until the message box raises "complete". It resumes at state 56 with the chosen
// button in result[0].
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否连续自动保存?","提示","是","手动保存","放弃",parent._erppublic._getbmpfromxml(ba,"erp_msgbox64"),parent.__c.True));
this.state = 56;
return;

case 56:
// answer of the message box
this.state = 28;
_answer = ((Integer)result[0]).intValue();
if (true) break;

case 28:
//if
state = 35;
// A negative answer abandons the new record. Positive turns auto-save on, and any other answer
// turns it off.
if (_answer==parent._merp._negative) { 
this.state = 30;
}else if (_answer==parent._merp._positive) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 30:
this.state = 35;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 32:
this.state = 35;
parent._m_autosave = parent.__c.True;
 if (true) break;

case 34:
this.state = 35;
parent._m_autosave = parent.__c.False;
 if (true) break;

case 35:
//if
state = 38;
if ((value).equals("0")) { 
this.state = 37;
}if (true) break;

case 37:
state = 38;
parent._merp._toastmessageshow2("默认自动保存,可在主页左上角设置窗口修改[默认保存方式]",parent.__c.True);
 if (true) break;

case 38:
state = 41;
parent._setbuttonbar2((int) (2));
 if (true) break;

// With _noshow set, nothing is asked, auto-save is off and button bar slot 2 is left unchanged.
case 40:
state = 41;
parent._m_autosave = parent.__c.False;
 if (true) break;

case 41:
state = 42;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SetOrientation","-1");
if (true) break;

case 42:
//if
state = 47;
if (parent._pannewlab.IsInitialized()==parent.__c.False) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

// The label and its 300 ms timer are created only on the first call. Later calls just make the
// existing label visible.
case 44:
state = 47;
parent._pannewlab.Initialize(ba,"");
parent._pannewlab.setTextColor(parent.__c.Colors.Black);
parent._pannewlab.setColor(parent.__c.Colors.Yellow);
parent._pannewlab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._pannewlab.setVisible(parent.__c.False);
parent._pantime.Initialize(ba,"panTime",(long) (300));
parent._mbase.AddView((android.view.View)(parent._pannewlab.getObject()),(int) (0),parent._mloadtop,parent._mwidth,parent.__c.DipToCurrent((int) (70)));
 if (true) break;

case 46:
state = 47;
parent._pannewlab.setVisible(parent.__c.True);
 if (true) break;

case 47:
//if
state = 52;
if (parent._zxslv.IsInitialized()==parent.__c.False) { 
this.state = 49;
}else {
this.state = 51;
}if (true) break;

case 49:
state = 52;
// value is reused for the scan interval. This is fine only because the toast check on value has
// already run. The ini text goes through _val before parsing, so the default is 1000.
value = parent._erppublic._readini(ba,"ScanInterval","1000",parent.__c.File.getDirInternal(),parent._erppublic._appset);
parent._zxslv._initialize(ba,parent,"zxslv",parent._sv.getObject());
parent._zxslv._setonleycodebar("CODE_128,EAN_13,QR_CODE");
parent._zxslv._setinterval((int) Double.parseDouble(parent._erppublic._val(ba,value)));
// The INVCB.CB038 entry of _mobject must hold the index of a child of _svp whose tag is the
// combobox. A missing entry fails into the catch state.
_cob = (erp80.library.erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038")))))).getTag();
// The scanner view sits 70 dip below the toolbar and starts at the combobox's left edge. With a
// left of 20 and _freeeditwidth of 400, it is 380 wide. Its height is the combobox's top plus its
// height.
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),(int) (parent._toolbar1._gettop()+parent._toolbar1._getheight()+parent.__c.DipToCurrent((int) (70))),(int) (parent._erppublic._freeeditwidth-_cob._getleft()),(int) (_cob._gettop()+_cob._getheight()));
// hidden until a scan is started
parent._zxslv._setvisible(parent.__c.False);
 if (true) break;

case 51:
state = 52;
// remove and add again so the scanner view is placed on top
parent._zxslv._removeview();
_cob = (erp80.library.erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038")))))).getTag();
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),(int) (parent._toolbar1._gettop()+parent._toolbar1._getheight()+parent.__c.DipToCurrent((int) (70))),(int) (parent._erppublic._freeeditwidth-_cob._getleft()),(int) (_cob._gettop()+_cob._getheight()));
 if (true) break;

case 52:
state = 55;
parent._atscancard = parent.__c.False;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","StartService","ErpSound");
parent._toolbar1._enabled("New",parent.__c.False);
parent._mviewpager.setPagingEnabled(parent.__c.False);
parent._setbuttonandmenuenabled("cmdNew",(byte) (2));
parent._setbuttonandmenuenabled("cmdBrow",(byte) (2));
parent._setbuttonandmenuenabled("cmdEdit",(byte) (2));
parent._setbuttonandmenuenabled("cmdDelete",(byte) (3));
parent._setbuttonandmenuenabled("cmdApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdInvalid",(byte) (2));
parent._setbuttonandmenuenabled("cmdUnApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdPrint",(byte) (2));
parent._setbuttonandmenuenabled("cmdTop",(byte) (2));
parent._setbuttonandmenuenabled("cmdLast",(byte) (2));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (2));
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
parent._setbuttonandmenuenabled("cmdExcel",(byte) (2));
parent._setbuttonandmenuenabled("cmdSendUsb",(byte) (2));
// 1 = adding a new record
parent._m_isedit = (byte) (1);
// _m_isclear is always true here, since every path to this point passes state 11.
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),_m_isclear);
parent._subsetgridindex(parent.__c.False);
parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
parent._setbuttonbar((int) (1),"Save",parent.__c.True);
parent._toolbar1._settitel(parent._thewincaption+"(新建)");
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
// The timer is enabled last, after the label, scanner and buttons are in place. The sub then
// completes with True.
parent._pantime.setEnabled(parent.__c.True);
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

case 54:
state = 55;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 55:
state = -1;
this.catchState = 0;
if (true) break;
            }
        }
		catch (Exception e) {
			// Outside a try region, catchState is 0, so the exception propagates to the caller.
			if (catchState == 0) throw e;
			state = catchState;
			ba.setLastException(e);}
		}}
	}

	public static class ResumableSub_cmdOpen extends BA.ResumableSub {
		public ResumableSub_cmdOpen(sfcg07 parent,String _m_no) {
			this.parent = parent;
			this._m_no = _m_no;
		}
		sfcg07 parent;
		String _m_no;
		erppublic._ftypereturn _mreturn = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		erp80.library.erprun _run = null;
		String value = "";
		int _i = 0;
		int _x = 0;
		erp80.library.erpcombobox _cob = null;
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		int _meditadd = 0;
		String _mtype = "";
		String _mno = "";
		String _mlj014 = "";
		boolean _resuboolean = false;
		int step28;
		int limit28;
		int step46;
		int limit46;
	}
}
