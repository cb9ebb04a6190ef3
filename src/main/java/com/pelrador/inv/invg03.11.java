package com.pelrador.inv;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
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

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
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

    public static class ResumableSub_cmdDelete extends BA.ResumableSub {
        public ResumableSub_cmdDelete(com.pelrador.inv.invg03 parent,boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        com.pelrador.inv.invg03 parent;
        boolean _mnoshow;
        String _a = "";
        String _b = "";
        String _fkey = "";
        int _i = 0;
        int _j = 0;
        String _mno = "";
        int _answer = 0;
        String _resustr = "";
        erprun _run = null;
        String[] _c = null;
        erpcombobox _cob = null;
        ConcreteViewWrapper _v = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        // views of the scroll panel walked while building the delete log
        BA.IterableList viewGroup;
        int viewGroupLen;
        int viewIndex;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
        while (true) {
        try {

                while (true) {
                    switch (state) {
                        case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
_a = "";
_b = "";
_fkey = "";
_i = 0;
_j = 0;
_mno = "";
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
if (true) break;

case 1:
//try
this.state = 82;
this.catchState = 81;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 81;
if (true) break;

case 4:
//if
this.state = 11;
if (!(parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y"))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
if ((_mnoshow==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
if (true) break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;
case 11:
//if
this.state = 18;
if (parent._showbackstr.length()>0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//if
this.state = 17;
if ((_mnoshow==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;
case 18:
this.state = 19;
_mno = parent._getobjectvalue("CB001",(byte) (0));
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append(_mno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp5("G03","INV","CheckItemDelete",_sb.ToString()));
this.state = 83;
return;
case 83:
this.state = 19;
_resustr = (String) result[0];
if (true) break;

case 19:
//if
this.state = 22;
if (!(_resustr.equals("1"))) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_c = Regex.Split("\t",_resustr);
parent._merp._msgbox2async2(_c[(int) (0)],"无法删除","知道了","","",erppublic._getbmpfromxml(ba,"erp_msgbox8"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;
case 22:
//if
this.state = 29;
if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否删除{0}单据资料？",_mno),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
this.state = 84;
return;
case 84:
this.state = 25;
_answer = (Integer) result[0];
if (true) break;

case 25:
//if
this.state = 28;
if (_answer!=parent._merp._positive) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;
case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 30;
parent._m_isedit = (byte) (3);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
this.state = 85;
return;
case 85:
this.state = 30;
_resustr = (String) result[0];
if (true) break;

case 30:
//if
this.state = 35;
if (_resustr.length()==0) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
_fkey = "CB001";
if (true) break;

case 34:
this.state = 35;
_fkey = _resustr;
if (true) break;

case 35:
this.state = 36;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
_fkey = _fkey.replace("+","=? AND ")+"=?";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM "+parent._m_bootgrid+" WHERE "+erppublic._replace3(ba, _fkey),_sb.ToString()));
this.state = 86;
return;
case 86:
this.state = 36;
_resustr = (String) result[0];
if (true) break;

case 36:
//if
this.state = 39;
if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
parent._merp._toastmessageshow2(erppublic._strformat(ba,"共删除{0}条记录！",_resustr),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 39:
//if
this.state = 58;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_sb.Initialize();
_sb.Append("KEY:");
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))).Append("\n").Append("CB001=["+_mno+"]");
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
_cob = new erpcombobox();
if (true) break;

case 42:
//for
this.state = 57;
_v = new ConcreteViewWrapper();
viewGroup = parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewGroupLen = viewGroup.getSize();
this.state = 87;
if (true) break;

case 87:
this.state = 57;
if (viewIndex < viewGroupLen) {
this.state = 44;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(viewGroup.Get(viewIndex)));}
if (true) break;

case 88:
this.state = 87;
viewIndex++;
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
//if
this.state = 56;
if (_v.getTag()!= null) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
//if
this.state = 55;
if (_v.getTag() instanceof erpcombobox) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
_cob = (erpcombobox) (_v.getTag());
if (true) break;

case 51:
//if
this.state = 54;
if ("_INVCB_".indexOf(_cob._getgrid())>-1) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
if (true) break;

case 54:
this.state = 55;
if (true) break;

case 55:
this.state = 56;
if (true) break;

case 56:
this.state = 88;
if (true) break;

case 57:
this.state = 58;
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mno,_sb.ToString());
if (true) break;

case 58:
this.state = 59;
_i = (int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))));
parent._allrecnid.RemoveAt(_i);
_j = parent._allrecnid.getSize()-1;
if (true) break;

case 59:
//if
this.state = 66;
if (_i>_j) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
//if
this.state = 65;
if (_j>=1) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 65;
parent._allrecnid.Set((int) (0),_j);
if (true) break;

case 65:
this.state = 66;
if (true) break;

case 66:
//if
this.state = 79;
if (_j>=1) { 
this.state = 68;
}else {
this.state = 78;
}if (true) break;

case 68:
this.state = 69;
parent._m_isedit = (byte) (0);
if (true) break;

case 69:
//if
this.state = 76;
if (_mnoshow==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
_a = BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
_b = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)));
_sb.Initialize();
if (true) break;

case 72:
//for
this.state = 75;
forStep = 1;
forLimit = parent._allrecnid.getSize()-1;
_i = (int) 1 ;
this.state = 89;
if (true) break;

case 89:
this.state = 75;
if ((forStep > 0 && _i <= forLimit) || (forStep < 0 && _i >= forLimit)) this.state = 74;
if (true) break;

case 90:
this.state = 89;
_i = ((int)(0 + _i + forStep)) ;
if (true) break;

case 74:
this.state = 90;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
if (true) break;

case 75:
this.state = 76;
parent._cmdbrow(_a+"\t"+_sb.ToString(),"",anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 76:
this.state = 79;
if (true) break;

case 78:
this.state = 79;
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
parent._setbuttonandmenuenabled("cmdUpImage",(byte) (2));
parent._toolbar1._settitel(parent._thewincaption);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),anywheresoftware.b4a.keywords.Common.True);
parent._setbuttonbar((int) (0),"New",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 79:
this.state = 82;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;
case 81:
this.state = 82;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;
case 82:
this.state = -1;
this.catchState = 0;
if (true) break;
}
}
        } 
       catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e); }
		}
		}
		private int forLimit;
		private int forStep;
}
}
