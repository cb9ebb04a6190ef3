package com.pelrador.moc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcodebar2;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;        //The base panel(根panel)
    public int _mwidth;                      //The normal view width(正常视图的宽度)   
    public erptoolbar _toolbar1 = null;
    public int _mloadtop = 0;                //The load waiting top(读取资料显示的top)     
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public AHPageContainer _mpagecontainer = null; 

    public LabelWrapper _pannewlab = null;
    public Timer _pantime = null;
        
    //Barcode控件
    public erpcodebar2 _zxslv = null;
    public boolean _atscancard = false;
    
    public AHViewPager _mviewpager = null;
    public byte _m_isedit = 0;                //编辑状态 1:cmdNew
    public Map _mobject = null;             //控制项目Map
    public List _allrecnid = null; 
    public String[] _m_arylimit;     
    public erpsystem _merp = null;         //erpsystem
    public erppublic _erppublic = null;
/**
 * Resumable body of cmdNew. Each WaitFor saves the next state and returns, and the callback
 * resumes at that state with the result in result[0]. After state 1, every exception goes to state
 * 62, where it is logged.
 */
public static class ResumableSub_cmdNew extends BA.ResumableSub {
public ResumableSub_cmdNew(com.pelrador.moc.mocg04 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
com.pelrador.moc.mocg04 parent;
boolean _noshow;
boolean _m_isclear = false;
String _a = "";
erpcombobox _cob = null;
int _answer = 0;
erpgrid _mgrid = null;
erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
String _mtype = "";
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
      try {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                if (true) break;

            case 1:
                this.state = 63;
                this.catchState = 62;
                this.state = 3;
                if (true) break;

            case 3:
                this.state = 4;
                this.catchState = 62;
                if (true) break;

            case 4:
                // no permission to create a new record
                this.state = 11;
                // Creating a record needs "Y" as the first character of the first limit entry. An
                // entry shorter than one character throws here, and the error only reaches the log
                // through state 62.
                if (parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y") == false) { 
                this.state = 6;
                } if (true) break;

            case 6:
                this.state = 7;
                if (true) break;

            case 7:
                this.state = 10;
                if (_noshow==__c.False) { 
                this.state = 9;
                } if (true) break;

            case 9:
                this.state = 10;
                parent._merp._msgboxasync2("尚未开通此权限!","提示");
                 if (true) break;

            case 10:
                this.state = 11;
                // Leaves the sub without creating a record, so nothing after this point runs.
                if (true) return ;

            case 11:
                this.state = 12;
                // Clearing is the default; only a "keep" answer in the prompt turns it off.
                _m_isclear = __c.True;
                __c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SetOrientation","-1");
                if (true) break;

            case 12:
                this.state = 17;
                // The label is created only once, hidden, with a 300 ms timer. Later calls just
                // show it again. The timer starts only at the end of a successful run.
                if (parent._pannewlab.IsInitialized()==__c.False) { 
                this.state = 14;
                }else {
                this.state = 16;
                } if (true) break;

            case 14:
                this.state = 17;
                parent._pannewlab.Initialize(ba,"");
                parent._pannewlab.setTextColor(__c.Colors.Black);
                parent._pannewlab.setColor(__c.Colors.Yellow);
                parent._pannewlab.setGravity(__c.Gravity.CENTER_VERTICAL);
                parent._pannewlab.setVisible(__c.False);
                parent._pantime.Initialize(ba,"panTime",(long) (300));
                parent._mbase.AddView((android.view.View)(parent._pannewlab.getObject()),(int) (0),parent._mloadtop,parent._mwidth,__c.DipToCurrent((int) (70)));
                 if (true) break;

            case 16:
                this.state = 17;
                parent._pannewlab.setVisible(__c.True);
                 if (true) break;

            case 17:
                this.state = 18;
                _a = "";
                if (true) break;

            case 18:
                this.state = 23;
                if (parent._zxslv.IsInitialized()==__c.False) { 
                this.state = 20;
                }else {
                this.state = 22;
                } if (true) break;

            case 20:
                // first use: create the barcode scanner view
                this.state = 23;
                // The scan interval comes from the ini file and defaults to "1000". It is parsed
                // as a double and cut to an int.
                _a = parent._erppublic._readini(ba,"ScanInterval","1000",__c.File.getDirInternal(),parent._erppublic._appset);
                parent._zxslv._initialize(ba,parent,"zxslv",parent._sv.getObject());
                parent._zxslv._setonleycodebar("CODE_128,EAN_13,QR_CODE");
                parent._zxslv._setinterval((int)(Double.parseDouble(parent._erppublic._val(ba,_a))));
                _cob = (erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038")))))).getTag();
                // The scanner is aligned with the combo box that _mobject maps to INVCB.CB038 and
                // sits 70dip below the toolbar, the same height as the label. Its height is the
                // combo's top plus its height, e.g. top 10 and height 40 give 50; its width runs
                // from the combo's left edge to _freeeditwidth.
                parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),parent._toolbar1._gettop()+parent._toolbar1._getheight()+__c.DipToCurrent((int) (70)),parent._erppublic._freeeditwidth-_cob._getleft(),_cob._getheight()+_cob._gettop());
                parent._zxslv._setvisible(__c.False);
                 if (true) break;

            case 22:
                this.state = 23;
                // The view is detached and added again with a fresh layout taken from the current
                // combo box.
                parent._zxslv._removeview();
                _cob = (erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038")))))).getTag();
parent._mbase.AddView((android.view.View)(parent._zxslv._getbase().getObject()),_cob._getleft(),parent._toolbar1._gettop()+parent._toolbar1._getheight()+__c.DipToCurrent((int) (70)),parent._erppublic._freeeditwidth-_cob._getleft(),_cob._getheight()+_cob._gettop());
                if (true) break;

            case 23:
                this.state = 24;
                parent._atscancard = __c.False;
                __c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","StartService","ErpSound");
                // Paging stays off while the new record is open, so the _sv taken from the current
                // page remains the one being edited.
                parent._toolbar1._enabled("New",__c.False);
                parent._mviewpager.setPagingEnabled(__c.False);
                // The browse and edit commands get mode 2, and the four entry commands below get
                // mode 3.
                parent._setbuttonandmenuenabled("cmdNew",(byte) (2));
                parent._setbuttonandmenuenabled("cmdBrow",(byte) (2));
                parent._setbuttonandmenuenabled("cmdEdit",(byte) (2));
                parent._setbuttonandmenuenabled("cmdDelete",(byte) (2));
                parent._setbuttonandmenuenabled("cmdApproved",(byte) (2));
                parent._setbuttonandmenuenabled("cmdInvalid",(byte) (2));
                parent._setbuttonandmenuenabled("cmdUnApproved",(byte) (2));
                parent._setbuttonandmenuenabled("cmdPrint",(byte) (2));
                parent._setbuttonandmenuenabled("cmdTop",(byte) (2));
                parent._setbuttonandmenuenabled("cmdLast",(byte) (2));
                parent._setbuttonandmenuenabled("cmdRefresh",(byte) (2));
                parent._setbuttonandmenuenabled("cmdCreateSum",(byte) (3));
                parent._setbuttonandmenuenabled("cmdReadyAdjust",(byte) (3));
                parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
                parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
                 if (true) break;

            case 24:
                this.state = 35;
                // The prompt appears only when _allrecnid holds more than one entry. With zero or
                // one entry, and also when _noshow is set, the fields are cleared without asking.
                if (parent._allrecnid.getSize()>1) { 
                this.state = 26;
                }if (true) break;

            case 26:
                this.state = 27;
                if (true) break;

            case 27:
                this.state = 34;
                if (_noshow==__c.False) { 
                this.state = 29;
                }if (true) break;

            case 29:
                // ask whether to clear or keep the current field values
                this.state = 30;
                __c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否清空栏内资料?","提示","清空","保留","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox32")),__c.True));
                this.state = 64;
                return;

            case 64:
                this.state = 30;
                _answer = (Integer) result[0];
                if (true) break;

            case 30:
                this.state = 33;
                // Only an answer equal to _merp._cancel keeps the values; any other answer clears
                // them.
                if (_answer==parent._merp._cancel) { 
                this.state = 32;
                }if (true) break;

            case 32:
                this.state = 33;
                _m_isclear = __c.False;
                 if (true) break;

            case 33:
                this.state = 34;
                 if (true) break;

            case 34:
                this.state = 35;
                 if (true) break;

            case 35:
                this.state = 36;
                // Rebinds _sv to the scroll view of the page shown now. Child 0 of its panel is
                // the header panel and child 1 holds the grids. States 20 and 22 run before this
                // and still use the _sv and _svp from an earlier call, so both must already be set
                // on the first call.
                parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage())));
                // sv的Panel
                parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
                parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
                parent._m_isedit = (byte) (1);
                parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),_m_isclear);
                _mgrid = new erpgrid();
                _mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
                _mgrid._setischange(__c.True);
                 if (true) break;

            case 36:
                this.state = 41;
                if (_m_isclear==__c.True) { 
                this.state = 38;
                }else {
                this.state = 40;
                }if (true) break;

            case 38:
                this.state = 41;
                _mgrid._clearalltext((int) (6));
                if (true) break;

            case 40:
                this.state = 41;
                _mgrid._appendmsflexgrid((int) (5));
                 if (true) break;

            case 41:
                this.state = 42;
                _mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
                _mgrid._setischange(__c.True);
                 if (true) break;

            case 42:
                this.state = 47;
                if (_m_isclear==__c.True) { 
                this.state = 44;
                }else {
                this.state = 46;
                }if (true) break;

            case 44:
                this.state = 47;
                _mgrid._clearalltext((int) (6));
                if (true) break;

            case 46:
                this.state = 47;
                _mgrid._appendmsflexgrid((int) (5));
                 if (true) break;

            case 47:
                this.state = 52;
                if (_m_isclear==__c.True) { 
                this.state = 49;
                }else {
                this.state = 51;
                }if (true) break;

            case 49:
                this.state = 52;
                parent._setobjecttodefault("");
                if (true) break;

            case 51:
                this.state = 52;
                // When the values are kept, only these five keys go back to their defaults, so
                // every other field keeps its previous value.
                parent._setobjecttodefault("KI001");
                // 内容
                parent._setobjecttodefault("KI002");
                // 审核状态 KI012
                parent._setobjecttodefault("KI012");
                parent._setobjecttodefault("KI013");
                // 关闭状态 KI014
                parent._setobjecttodefault("KI014");
                 if (true) break;

            case 52:
                this.state = 53;
                _run = new erprun();
                _temprs = new anywheresoftware.b4a.objects.collections.Map();
                _run._initialize(ba);
                // Row 0 of the result is never read as data; the first data row is index 1, so at
                // least two rows are needed. Only the lowest AE001 is used, with column "0" as the
                // KI004 value and the trimmed column "1" as its display text.
                __c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AE001,AE002 FROM CMSAE ORDER BY AE001",""));
                this.state = 65;
                return;

            case 65:
                this.state = 53;
                _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                if (true) break;

            case 53:
                this.state = 56;
                if (_listrs.getSize()>1) { 
                this.state = 55;
                }if (true) break;

            case 55:
                this.state = 56;
                _temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
                parent._setobjectvalue("KI004",BA.ObjectToString(_temprs.Get((Object)("0"))),parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("1")))),__c.True,__c.False);
                 if (true) break;

            case 56:
                this.state = 57;
                //格式
                __c.DateTime.setDateFormat("yyyy-MM-dd");
                // default date: tomorrow
                parent._setobjectvalue("KI003",__c.DateTime.Date(__c.DateTime.Add(__c.DateTime.getNow(),(int) (0),(int) (0),(int) (1))),"",__c.True,__c.False);
                // A new record starts as not approved.
                parent._setobjectvalue("KI012","N","",__c.True,__c.False);
                _mtype = "";
                // Both parameters travel in one string, each preceded by a tab, one for @0 and one
                // for @1.
                __c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001,AB002,AB017 FROM CMSAB WHERE CMSAB.AB003=@0 OR CMSAB.AB003=@1","\t"+"53"+"\t"+"54"));
                this.state = 66;
                return;

            case 66:
                this.state = 57;
                _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                if (true) break;

            case 57:
                this.state = 60;
                // The type is taken only when exactly one matching row follows row 0. With no
                // match or several matches, _mtype stays "" and numbering still runs with it.
                if (_listrs.getSize()==2) { 
                this.state = 59;
                }if (true) break;

            case 59:
                this.state = 60;
                _temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
                _mtype = BA.ObjectToString(_temprs.Get((Object)("0")));
                 if (true) break;

            case 60:
                this.state = 63;
                // Runs whether or not a type was found.
                __c.WaitFor("complete", ba, this, parent._mgetnewnumbers(_mtype));
                this.state = 67;
                return;

            case 67:
                this.state = 63;
                _resuboolean = (Boolean) result[0];
                parent._setbuttonbar((int) (0),"Cancel",__c.True);
                parent._setbuttonbar((int) (1),"Save",__c.True);
                parent._toolbar1._settitel(parent._thewincaption+"(新建)");
                __c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",__c.KeyCodes.KEYCODE_BACK);
                // The timer is enabled last, so a failure in any earlier step leaves it stopped.
                parent._pantime.setEnabled(__c.True);
                 if (true) break;

            // Logs the failure and ends. Steps already done before it, such as disabled commands
            // and paging, are not undone.
            case 62:
                this.state = 63;
                this.catchState = 0;
                parent._erppublic._logerror2(ba,__c.LastException(ba));
                if (true) break;

            case 63:
                this.state = -1;
                this.catchState = 0;
                if (true) return ;
            default:
            break; 
        }
      } catch (Exception e) {
        // With catchState 0 there is no handler, so the exception is rethrown to the caller.
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
      }
    }
}
}
}
