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

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erprun;
import erp80.library.erptoolbar;

/**
 * Screen class for one document type; its cmdDelete runs as a resumable state machine.
 */
public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public AHViewPager _mviewpager = null;
    /**
     * Maps each view pager page to an index into _m_arylimit, which is used to look up permissions
     * for the current page.
     */
    public List _pagelimit = null;
    /**
     * Edit mode. The delete flow sets it to 3 while deleting, to 0 when it returns to browsing,
     * and to 127 once no record is left.
     */
    public byte _m_isedit = 0;
    public String _showbackstr = "";
    public String _m_programid = "";
    public String _m_bootgrid = "";
    /**
     * Element 0 holds the position of the current record, and elements 1 onward hold record ids,
     * e.g. [2, A, B, C] means B is current.
     */
    public List _allrecnid = null;
    /**
     * Permission strings. Character 3 equal to "Y" grants delete.
     */
    public String[] _m_arylimit = null;
    /**
     * Indexed by _m_isedit to decide whether an action is written to the log.
     */
    public boolean[] _m_arylog = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Deletes the current document after permission, reference and confirmation checks, then moves to the next record.
    public static class ResumableSub_cmdDelete extends BA.ResumableSub {
        BA.IterableList views;
        int viewCount;
        int viewIndex;
        int loopLimit;
        int loopStep;
        int _index = 0;
        int _lastindex = 0;
        String _id = "";
        String _sep = "";
        String _mtype = "";
        String _mno = "";
        String _fkey = "";
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        String _resustr = "";
        int _answer = 0;
        erpcombobox _cob = null;
        ConcreteViewWrapper _view = null;
        com.pelrador.cop.copg08 parent;
        /**
         * When true, every message box, toast and the delete confirmation is skipped, so deletion
         * proceeds without asking, and no browse to the next record follows.
         */
        boolean _mnoshow;

        @Override
        public void resume(final BA _ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this,null);
                            return;
                        case 0:
                            state = 1;
                            _index = 0;
                            _lastindex = 0;
                            _id = "";
                            _sep = "";
                            _mtype = "";
                            _mno = "";
                            _fkey = "";
                            _run = new erprun();
                            _temprs = new Map();
                            _sb = new StringBuilderWrapper();
                            break;
                        case 1:
                            state = 86;
                            this.catchState = 85;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            this.catchState = 85;
                            break;
                        case 4:
                            state = 11;
                            // Delete is allowed only when character 3 (0-based) of the permission
                            // string for the current page is "Y". Any other letter refuses,
                            // silently if _mnoshow is set.
                            if (parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y") == false) { 
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            break;
                        case 7:
                            state = 10;
                            if (_mnoshow==Common.False) { 
                                state = 9;
                            }
                            break;
                        case 9:
                            state = 10;
                            parent._merp._msgboxasync2("尚未开通此权限!","提示");
                            break;
                        case 10:
                            state = 11;
                            Common.ReturnFromResumableSub(this,Common.False);
                            return;
                        case 11:
                            state = 18;
                            // A non-empty back string marks the record as background data, which
                            // is read-only, so deletion is refused.
                            if (parent._showbackstr.length()>0) { 
                                state = 13;
                            }
                            break;
                        case 13:
                            state = 14;
                            break;
                        case 14:
                            state = 17;
                            if (_mnoshow==Common.False) { 
                                state = 16;
                            }
                            break;
                        case 16:
                            state = 17;
                            parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
                            break;
                        case 17:
                            state = 18;
                            Common.ReturnFromResumableSub(this,Common.False);
                            return;
                        case 18:
                            state = 19;
                            _mtype = parent._getobjectvalue("GP001",(byte)(0));
                            _mno = parent._getobjectvalue("GP002",(byte)(0));
                            _run._initialize(_ba);
                            _sb.Initialize();
                            // Parameters are tab-separated and each one is preceded by a tab, so
                            // @0 is the type and @1 is the number.
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            // Counts invoice rows that reference this document. Any reference
                            // blocks the delete.
                            Common.WaitFor("complete", _ba, this, _run._asp1(BA.NumberToString(0),(byte)(1),"SELECT COUNT(-1) FROM ACRNB WHERE NB005=@0 AND NB006=@1",_sb.ToString()));
                            state = 87;
                            return;
                        case 87:
                            state = 19;
                            _resustr = (String) result[0];
                            break;
                        case 19:
                            state = 22;
                            // The count arrives as text and goes through _val before parsing, so
                            // "0" lets the flow continue.
                            if (Double.parseDouble(parent._erppublic._val(_ba,_resustr))>0) { 
                                state = 21;
                            }
                            break;
                        case 21:
                            state = 22;
                            parent._merp._msgbox2async2(parent._erppublic._strformat(_ba,"此销货单已在销售发票中引用{0}次,不可删除!",_resustr), "无法删除", "知道了", "", "", parent._erppublic._getbmpfromxml(_ba,"erp_msgbox8"), true);
                            Common.ReturnFromResumableSub(this,Common.False);
                            return;
                        case 22:
                            state = 23;
                            _sb.Initialize();
                            _sb.Append("\t").Append(parent._m_programid);
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append("");
                            // Server-side check of related data. An empty reply means nothing
                            // blocks the delete, and any other text is the reason shown to the
                            // user.
                            Common.WaitFor("complete", _ba, this, _run._asp5("G08","COP","subRemoveRelated2",_sb.ToString()));
                            state = 88;
                            return;
                        case 88:
                            state = 23;
                            _resustr = (String) result[0];
                            break;
                        case 23:
                            state = 26;
                            if (_resustr.length()>0) { 
                                state = 25;
                            }
                            break;
                        case 25:
                            state = 26;
                            parent._merp._msgbox2async2(_resustr, "无法删除", "知道了", "", "", parent._erppublic._getbmpfromxml(_ba,"erp_msgbox8"), true);
                            Common.ReturnFromResumableSub(this,Common.False);
                            return;
                        case 26:
                            state = 33;
                            if (_mnoshow==Common.False) { 
                                state = 28;
                            }
                            break;
                        case 28:
                            state = 29;
                            Common.WaitFor("complete", _ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(_ba,"是否删除{0}+{1}单据资料？",new String[]{_mtype, _mno}),"警示","确定","取消","",parent._erppublic._getbmpfromxml(_ba,"erp_msgbox16"),true));
                            state = 89;
                            return;
                        case 89:
                            state = 29;
                            _answer = (Integer) result[0];
                            break;
                        case 29:
                            state = 32;
                            // Anything other than the positive button, including cancel, ends the
                            // flow with False and deletes nothing.
                            if (_answer != parent._merp._positive) { 
                                state = 31;
                            }
                            break;
                        case 31:
                            state = 32;
                            Common.ReturnFromResumableSub(this,Common.False);
                            return;
                        case 32:
                            state = 33;
                            break;
                        case 33:
                            state = 34;
                            // Set before the delete so that the log flag lookup and the saved log
                            // entry both use mode 3.
                            parent._m_isedit = (byte)(3);
                            // TS013 holds the key field list of the main grid table, joined by
                            // "+". When it is empty, the document type plus number key is assumed.
                            Common.WaitFor("complete", _ba, this, _run._asp1(BA.NumberToString(1),(byte)(1),"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
                            state = 90;
                            return;
                        case 90:
                            state = 34;
                            _resustr = (String) result[0];
                            break;
                        case 34:
                            state = 39;
                            if (_resustr.length()==0) { 
                                state = 36;
                            }
                            else { 
                                state = 38;
                            }
                            break;
                        case 36:
                            state = 39;
                            _fkey = "GP001+GP002";
                            break;
                        case 38:
                            state = 39;
                            _fkey = _resustr;
                            break;
                        case 39:
                            state = 40;
                            _sb.Initialize();
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            // Turns "GP001+GP002" into "GP001=? AND GP002=?". The values are bound
                            // in the order type then number, so the key must list its fields in
                            // that order and have exactly two.
                            _fkey = _fkey.replace("+","=? AND ")+"=?";
                            Common.WaitFor("complete", _ba, this, _run._asp1(BA.NumberToString(0),(byte)(2),"DELETE FROM "+parent._m_bootgrid+" WHERE "+parent._erppublic._replace3(_ba,_fkey),_sb.ToString()));
                            state = 91;
                            return;
                        case 91:
                            state = 40;
                            _resustr = (String) result[0];
                            break;
                        case 40:
                            state = 43;
                            if (_mnoshow==Common.False) { 
                                state = 42;
                            }
                            break;
                        case 42:
                            state = 43;
                            // The reply of the delete call is the affected row count, shown as a
                            // toast.
                            parent._merp._toastmessageshow2(parent._erppublic._strformat(_ba,"共删除{0}条记录！",_resustr),Common.False);
                            break;
                        case 43:
                            state = 62;
                            if (parent._m_arylog[parent._m_isedit]) { 
                                state = 45;
                            }
                            break;
                        case 45:
                            state = 46;
                            _sb.Initialize();
                            // Log text lists the key, the deleted record id and each COPGP combo
                            // box value, one per CRLF-separated line.
                            _sb.Append("KEY:");
                            _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("GP001=["+_mtype+"]");
                            _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("GP002=["+_mno+"]");
                            // Reads the id at the current position, which is still present because
                            // removal happens later.
                            _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
                            _cob = new erpcombobox();
                            break;
                        case 46:
                            state = 61;
                            _view = new ConcreteViewWrapper();
                            views = parent._svp.GetAllViewsRecursive();
                            viewIndex = 0;
                            viewCount = views.getSize();
                            state = 92;
                            break;

                        case 48:
                            state = 49;
                            break;

                        case 49:
                            state = 60;
                            if (_view.getTag()!= null) { 
                                state = 51;
                            }
                            break;
                        case 51:
                            state = 52;
                            break;
                        case 52:
                            state = 59;
                            if (_view.getTag() instanceof erpcombobox) { 
                                state = 54;
                            }
                            break;
                        case 54:
                            state = 55;
                            _cob = (erpcombobox)(_view.getTag());
                            break;
                        case 55:
                            state = 58;
                            // Only combo boxes whose grid name occurs in "_COPGP_" are logged.
                            if ("_COPGP_".indexOf(_cob._getgrid())>-1) { 
                                state = 57;
                            }
                            break;
                        case 57:
                            state = 58;
                            _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
                            break;
                        case 58:
                            state = 59;
                            break;
                        case 59:
                            state = 60;
                            break;
                        case 60:
                            state = 93;
                            break;
                        case 92:
                            state = 61;
                            if (viewIndex < viewCount) {
                                state = 48;
                                // Views without a tag, and tags that are not erpcombobox, are
                                // skipped by the following states.
                                _view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) views.Get(viewIndex));
                            }
                            break;
                        case 93:
                            state = 92;
                            viewIndex++;
                            break;

                        case 61:
                            state = 62;
                            _run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,parent._erppublic._landinguserno,_mtype+"-"+_mno,_sb.ToString());
                            break;
                        case 62:
                            state = 63;
                            // Removes the deleted id while leaving the position pointer in element
                            // 0 unchanged, so it now points at the following record. With [2, A,
                            // B, C], removing B gives [2, A, C] with _lastindex 2, and C becomes
                            // current.
                            _index = (int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))));
                            parent._allrecnid.RemoveAt(_index);
                            _lastindex = (int) (parent._allrecnid.getSize()-1);
                            break;
                        case 63:
                            state = 70;
                            // If the deleted record was the last one, the pointer moves back to
                            // the new last id. With [3, A, B, C], removing C gives [3, A, B] and
                            // the pointer becomes 2.
                            if (_index>_lastindex) { 
                                state = 65;
                            }
                            break;
                        case 65:
                            state = 66;
                            break;
                        case 66:
                            state = 69;
                            // When _lastindex is 0 only the pointer remains, so it is left as is
                            // and the empty-list branch below takes over.
                            if (_lastindex>=1) { 
                                state = 68;
                            }
                            break;
                        case 68:
                            state = 69;
                            parent._allrecnid.Set((int) (0),(Object)(_lastindex));
                            break;
                        case 69:
                            state = 70;
                            break;
                        case 70:
                            state = 83;
                            // At least one id remains, so the screen goes back to browse mode.
                            // Otherwise it is reset to the no-record state.
                            if (_lastindex>=1) { 
                                state = 72;
                            }
                            else { 
                                state = 82;
                            }
                            break;
                        case 72:
                            state = 73;
                            parent._m_isedit = (byte)(0);
                            break;
                        case 73:
                            state = 80;
                            if (_mnoshow==Common.False) { 
                                state = 75;
                            }
                            break;
                        case 75:
                            state = 76;
                            // Id of the record that is now current, looked up through the updated
                            // pointer.
                            _id = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
                            // Chr(8) separates the ids in the list passed to _cmdbrow.
                            _sep = BA.ObjectToString(Common.Chr(8));
                            _sb.Initialize();
                            break;
                        case 76:
                            state = 79;
                            this.loopStep = 1;
                            this.loopLimit = (int) (parent._allrecnid.getSize()-1);
                            _index = (int) (1) ;
                            state = 94;
                            break;
                        case 94:
                            state = 79;
                            if ((this.loopStep > 0 && _index <= loopLimit) || (this.loopStep < 0 && _index >= loopLimit)) {
                                state = 78;
                            }
                            break;
                        case 95:
                            state = 94;
                            _index = _index + this.loopStep ;
                            break;

                        case 78:
                            state = 95;
                            // Every id is preceded by the separator, so the string starts with
                            // Chr(8) and follows the tab after the current id.
                            _sb.Append(_sep).Append(BA.ObjectToString(parent._allrecnid.Get(_index)));
                            break;
                        case 79:
                            state = 80;
                            // Reloads the screen on the new current record, along with the full
                            // list of remaining ids.
                            parent._cmdbrow(_id+"\t"+_sb.ToString(),"",Common.False);
                            break;
                        case 80:
                            state = 83;
                            break;
                        case 82:
                            state = 83;
                            // No records are left, so Edit and Delete get state 0, the navigation,
                            // approval and print actions get state 2, the panel is locked and only
                            // New is offered.
                            parent._m_isedit = (byte)(127);
                            parent._setbuttonandmenuenabled("cmdEdit",(byte)(0));
                            parent._setbuttonandmenuenabled("cmdDelete",(byte)(0));
                            parent._setbuttonandmenuenabled("cmdApproved",(byte)(2));
                            parent._setbuttonandmenuenabled("cmdUnApproved",(byte)(2));
                            parent._setbuttonandmenuenabled("cmdInvalid",(byte)(2));
                            parent._setbuttonandmenuenabled("cmdPrint",(byte)(2));
                            parent._setbuttonandmenuenabled("cmdTop",(byte)(2));
                            parent._setbuttonandmenuenabled("cmdLast",(byte)(2));
                            parent._setbuttonandmenuenabled("cmdRefresh",(byte)(2));
                            parent._toolbar1._settitel(parent._thewincaption);
                            parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte)(3),Common.True);
                            parent._setbuttonbar(0,"New",Common.True);
                            break;
                        case 83:
                            state = 86;
                            // True is returned only when the delete ran. Every refusal or cancel
                            // path returns False.
                            Common.ReturnFromResumableSub(this,Common.True);
                            return;
                        case 85:
                            state = 86;
                            this.catchState = 0;
                            // Any exception after state 1 ends here. It is logged and the caller
                            // receives False instead of an exception.
                            parent._erppublic._logerror2(_ba,Common.LastException(_ba));
                            Common.ReturnFromResumableSub(this,Common.False);
                            return;
                        case 86:
                            state = -1;
                            this.catchState = 0;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With no catch target set, the exception propagates to the caller. Otherwise
                    // the loop resumes at the catch state.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    state = this.catchState;
                    _ba.setLastException(e);
                }
            }
        }
    }
}
