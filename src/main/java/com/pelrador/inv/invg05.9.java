package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;
import java.util.Arrays;

/**
 * Form class whose record ids live in _allrecnid. Slot 0 holds the index of the current record and
 * slots 1..size-1 hold the ids, so the current id is always read as _allrecnid.Get(Get(0)).
 */
public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Edit command as a resumable sub: each case is one step, and a WaitFor followed by return
     * parks the sub until the awaited call completes and resume is called again with its result.
     */
    public static class ResumableSub_cmdEdit extends BA.ResumableSub {
        public ResumableSub_cmdEdit(invg05 parent,boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
        }
        invg05 parent;
        boolean _noshow;
        erppublic._ftypereturn _resu = null;
        erpgrid _mgrid = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Loop until a case returns or state reaches -1. Any exception thrown inside a case is
            // routed to catchState when that is non-zero.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            break;

                        case 1:
                            this.state = 14;
                            // From here on, errors go to state 13, which logs them and ends the
                            // sub instead of propagating.
                            this.catchState = 13;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 13;
                            break;
                        case 4:
                            this.state = 11;
                            // The third character of the page's permission entry grants editing
                            if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
                                    .substring(2, 3).equals("Y")) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            break;
                        case 7:
                            this.state = 10;
                            // With _noshow set, a missing edit permission ends the sub silently,
                            // with no message box.
                            if (!_noshow) this.state = 9;
                            break;

                        case 9:
                            this.state = 10;
                            parent._merp._msgboxasync2("尚未开通此权限!","提示");
                            break;

                        case 10:
                            this.state = 11;
                            // Stops before the record is reopened, so the form never leaves browse
                            // mode without permission.
                            return;

                        case 11:
                            this.state = 14;
                            // Reload the current record before editing so the fields hold its
                            // stored values. Resumes in state 15 with an erppublic._ftypereturn.
                            Common.WaitFor("complete",ba,this,parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))))));
                            this.state = 15;
                            return;

                        case 13:
                            this.state = 14;
                            this.catchState = 0;
                            erppublic._logerror2(ba,Common.LastException(ba));
                            break;

                        case 14:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        case 15:
                            this.state = 14;
                            _resu = (erppublic._ftypereturn) result[0];
                            parent._setbuttonbar(0,"Cancel",true);
                            parent._setbuttonbar(1,"Save",true);
                            parent._toolbar1._enabled("New",false);
                            parent._toolbar1._enabled("CodeBar",true);
                            // Mode 2 is what this class uses for editing. It is set before the
                            // panel controls are unlocked.
                            parent._m_isedit = (byte)(2);
                            parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),false);
                            // Page swiping is blocked while editing so the user cannot leave the
                            // page with unsaved changes.
                            parent._mviewpager.setPagingEnabled(false);
                            parent._setbuttonandmenuenabled("cmdNew",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdBrow",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdEdit",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdDelete",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdApproved",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdUnApproved",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdInvalid",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdPrint",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdTop",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdLast",(byte) (2));
                            parent._setbuttonandmenuenabled("cmdRefresh",(byte) (2));
                            // Every command above gets mode 2; only Save and Cancel get mode 3,
                            // leaving them as the way out of edit mode.
                            parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
                            parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
                            // The grid object is stored as the tag of the first child view of
                            // _svp2, so that view must exist.
                            _mgrid = (erpgrid) (parent._svp2.GetView(0).getTag());
                            _mgrid._appendmsflexgrid(5);
                            parent._toolbar1._settitel(parent._thewincaption+"(修改)");
                            // Asks the owner, via the "<eventname>_SetValue" callback, to route
                            // the Back key to this form while editing.
                            Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",KeyCodes.KEYCODE_BACK);
                            break;
                    }
                }
                catch (Exception e) {
                    // With catchState 0 there is no handler left, so the exception goes to the
                    // caller.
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
     * Batch delete of every record currently open in the browse list. Each record is reopened and
     * deleted, success and failure are counted, the browse list is rebuilt from what remains, and
     * a summary is shown.
     */
    public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
        public ResumableSub_cmdDeleteLot(invg05 parent) {
            this.parent = parent;
        }
        invg05 parent;
        int step5;
        int limit5;
        int step14;
        int limit14;
        int step34;
        int limit34;

        int _idx = 0;
        int _last = 0;
        int _okCount = 0;
        int _failCount = 0;
        String[] _ids = null;
        int _answer = 0;
        erppublic._ftypereturn _resureturn = null;
        boolean _resuboolean = false;
        String _firstId = "";
        String _sep = "";
        StringBuilderWrapper _sb = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            _idx = 0;
                            _last = 0;
                            _okCount = 0;
                            _failCount = 0;
                            break;

                        case 1:
                            this.state = 43;
                            this.catchState = 42;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 42;
                            // _last equals the number of records because slot 0 is the position
                            // entry, not an id. An empty list gives -1, so no loop runs.
                            _last = parent._allrecnid.getSize()-1;
                            // The ids are copied first so that changes to _allrecnid during
                            // deletes cannot shift the ids being visited. Slot 0 stays "".
                            _ids = new String[parent._allrecnid.getSize()];
                            Arrays.fill(_ids,"");
                            break;
                        case 4:
                            this.state = 7;
                            this.step5 = 1;
                            this.limit5 = _last;
                            _idx = 1 ;
                            this.state = 44;
                            break;
                        case 44:
                            this.state = 7;
                            if ((this.step5 > 0 && _idx <= this.limit5) || (this.step5 < 0 && _idx >= this.limit5)) this.state = 6;
                            break;
                        case 45:
                            this.state = 44;
                            _idx = _idx + this.step5;
                            break;

                        case 6:
                            this.state = 45;
                            _ids[_idx] = BA.ObjectToString(parent._allrecnid.Get(_idx));
                            break;
                        case 7:
                            this.state = 8;
                            // The prompt shows the record count (_last) and resumes in state 46
                            // with the button the user chose.
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否将当前打开的{0}笔单据直接批量删除?",_last),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
                            this.state = 46;
                            return;
                        case 46:
                            this.state = 8;
                            _answer = (Integer) result[0];
                            break;

                        case 8:
                            this.state = 11;
                            // Any answer other than the positive button, including a dismissed
                            // dialog, ends the sub with nothing deleted.
                            if (_answer!=parent._merp._positive) {
                                this.state = 10;
                            }
                            break;
                        case 10:
                            this.state = 11;
                            return;

                        case 11:
                            this.state = 12;
                            _okCount = 0;
                            _failCount = 0;
                            break;
                        case 12:
                            this.state = 27;
                            this.step14 = 1;
                            this.limit14 = _last;
                            _idx = 1 ;
                            this.state = 47;
                            break;
                        case 47:
                            this.state = 27;
                            if ((this.step14 > 0 && _idx <= this.limit14) || (this.step14 < 0 && _idx >= this.limit14)) this.state = 14;
                            break;
                        case 48:
                            this.state = 47;
                            _idx = _idx + this.step14;
                            break;

                        case 14:
                            this.state = 15;
                            // Each record is opened before cmdDelete, which acts on the open
                            // record.
                            Common.WaitFor("complete", ba, this, parent._cmdopen(_ids[_idx]));
                            this.state = 49;
                            return;
                        case 49:
                            this.state = 15;
                            _resureturn = (erppublic._ftypereturn) result[0];
                            break;

                        case 15:
                            this.state = 26;
                            // A record that fails to open is counted as a failure and is not
                            // deleted.
                            if (_resureturn.Sure) {
                                this.state = 17;
                            }
                            else {
                                this.state = 25;
                            }
                            break;
                        case 17:
                            this.state = 18;
                            // Progress in the title, e.g. "正在删除(3/5)..." for the third of five.
                            parent._toolbar1._settitel(erppublic._strformat(ba,"正在删除({0}/{1})...",new String[]{BA.NumberToString(_idx),BA.NumberToString(_last)}));
                            Common.WaitFor("complete", ba, this, parent._cmddelete(true));
                            this.state = 50;
                            return;
                        case 50:
                            this.state = 18;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 18:
                            this.state = 23;
                            // Example: 5 records where one fails to open and one delete returns
                            // false gives _okCount 3 and _failCount 2.
                            if (_resuboolean) {
                                this.state = 20;
                            }
                            else {
                                this.state = 22;
                            }
                            break;
                        case 20:
                            this.state = 23;
                            _okCount = _okCount+1;
                            break;
                        case 22:
                            this.state = 23;
                            _failCount = _failCount+1;
                            break;

                        case 23:
                            this.state = 26;
                            break;

                        case 25:
                            this.state = 26;
                            _failCount = _failCount+1;
                            break;

                        case 26:
                            this.state = 48;
                            break;
                        case 27:
                            this.state = 28;
                            // _last is reread because the list may have changed size during the
                            // deletes.
                            _last = parent._allrecnid.getSize()-1;
                            break;

                        case 28:
                            this.state = 35;
                            // The browse list is rebuilt only when more than one record remains.
                            // Otherwise _cmdbrow is not called.
                            if (_last>1) {
                                this.state = 30;
                            }
                            break;
                        case 30:
                            this.state = 31;
                            // Rebuild the browse list from the records that are still open
                            _firstId = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                            // Chr(8) separates the ids. A tab separates the first id from the
                            // list.
                            _sep = BA.ObjectToString(Common.Chr(8));
                            _sb = new StringBuilderWrapper();
                            _sb.Initialize();
                            break;
                        case 31:
                            this.state = 34;
                            this.step34 = 1;
                            this.limit34 = _last;
                            _idx = 1 ;
                            this.state = 51;
                            break;
                        case 51:
                            this.state = 34;
                            if ((this.step34 > 0 && _idx <= this.limit34) || (this.step34 < 0 && _idx >= this.limit34)) this.state = 33;
                            break;
                        case 52:
                            this.state = 51;
                            _idx = _idx + this.step34;
                            break;

                        case 33:
                            this.state = 52;
                            // The separator is placed before every id, including the first.
                            _sb.Append(_sep).Append(BA.ObjectToString(parent._allrecnid.Get(_idx)));
                            break;
                        case 34:
                            this.state = 35;
                            // Example: remaining ids A and B with slot 0 pointing at 1 gives "A",
                            // a tab, then "\bA\bB".
                            parent._cmdbrow(_firstId+"\t"+_sb.ToString(),"",false);
                            break;

                        case 35:
                            this.state = 40;
                            // The summary includes the failure count only when at least one record
                            // failed.
                            if (_failCount>0) {
                                this.state = 37;
                            }
                            else {
                                this.state = 39;
                            }
                            break;
                        case 37:
                            this.state = 40;
                            parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据,删除失败{1}笔!",new String[]{BA.NumberToString(_okCount),BA.NumberToString(_failCount)}),"提示");
                            break;
                        case 39:
                            this.state = 40;
                            parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据!",_okCount),"提示");
                            break;

                        case 40:
                            this.state = 43;
                            // Restores the caption that the progress text replaced.
                            parent._toolbar1._settitel(parent._thewincaption);
                            break;

                        case 42:
                            this.state = 43;
                            this.catchState = 0;
                            erppublic._logerror2(ba,Common.LastException(ba));
                            // The caption is also restored on error, so the progress text does not
                            // stay in the title.
                            parent._toolbar1._settitel(parent._thewincaption);
                            break;

                        case 43:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                }
                catch (Exception e) {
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
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp2 = null;
    public AHViewPager _mviewpager = null;
    public List _pagelimit = null;
    public byte _m_isedit = 0;
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;
}
