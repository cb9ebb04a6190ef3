package com.pelrador.inv;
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
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erprun;
import erp80.library.erptoolbar;

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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

    /**
     * Deletes the record shown on the current page, then moves to a neighbouring record. Returns
     * true on success. Returns false when the permission flag is off, in read-only background
     * mode, when the user cancels, or on any exception. With _mnoshow set, every dialog and toast
     * is skipped, including the confirmation, so the delete runs without asking.
     */
    public static class ResumableSub_cmdDelete extends BA.ResumableSub {

        public ResumableSub_cmdDelete(invg10 parent,boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        invg10 parent;
        boolean _mnoshow;
        int _i = 0;
        int _j = 0;
        String _a = "";
        String _b = "";
        String _mtype = "";
        String _mno = "";
        String _fkey = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        int _answer = 0;
        String _resustr = "";
        erpcombobox _cob = null;
        ConcreteViewWrapper _v = null;
        BA.IterableList allViews;
        int viewIndex;
        int allViewsLength;
        int loopLimit;
        int loopStep;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this,null);
                                return;
                            case 0:
                                state = 1;
                                _i = 0;
                                _j = 0;
                                _a = "";
                                _b = "";
                                _mtype = "";
                                _mno = "";
                                _fkey = "";
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                //try
                                state = 79;
                                // From here on, any exception resumes at state 78 instead of
                                // propagating.
                                catchState = 78;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 78;
                                continue;
                            case 4:
                                // the fourth permission flag of the current page allows deleting
                                state = 11;
                                // A flag string shorter than four characters throws here. The
                                // catch at state 78 then returns false without showing any
                                // message.
                                if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(3,4).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                if (!_mnoshow) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                parent._merp._msgboxasync2("尚未开通此权限!","提示");
                                continue;
                            case 10:
                                state = 11;
                                Common.ReturnFromResumableSub(this,false);
                                return;
                            case 11:
                                state = 18;
                                // A non-empty _showbackstr marks read-only background data, so the
                                // delete is refused.
                                if (parent._showbackstr.length()>0) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 17;
                                if (!_mnoshow) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                state = 17;
                                parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
                                continue;
                            case 17:
                                state = 18;
                                Common.ReturnFromResumableSub(this,false);
                                return;
                            case 18:
                                state = 19;
                                // The key values are read before the prompt. They are used in the
                                // confirmation text, the DELETE parameters and the log.
                                _mtype = parent._getobjectvalue("CW001",(byte) 0);
                                _mno = parent._getobjectvalue("CW002",(byte) 0);
                                _run._initialize(ba);
                                continue;
                            case 19:
                                state = 26;
                                if (!_mnoshow) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                {
                                    state = 22;
                                    String s = erppublic._strformat(ba,"是否删除{0}-{1}单据资料？",new String[]{_mtype,_mno});
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
                                    // Resumes at state 80, which stores the button result and
                                    // continues at state 22.
                                    Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(s,"警示","确定","取消","",icon,true));
                                    state = 80;
                                    return;
                                }
                            case 22:
                                state = 25;
                                // Any answer other than the positive button, including closing the
                                // box, aborts with false.
                                if (_answer != parent._merp._positive) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                Common.ReturnFromResumableSub(this,false);
                                return;
                            case 25:
                                state = 26;
                                continue;
                            case 26:
                                // look up the key fields of the table
                                state = 27;
                                parent._m_isedit = (byte) 3;
                                // Fetches the key field list for the table named by _m_bootgrid.
                                // Parameters are passed as a tab-prefixed, tab-separated string.
                                // The result arrives at state 81.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 1,"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
                                state = 81;
                                return;
                            case 27:
                                state = 32;
                                // An empty TS013 falls back to the two default key fields.
                                if (_resustr.length()==0) {
                                    state = 29;
                                    continue;
                                }
                                state = 31;
                                continue;
                            case 29:
                                state = 32;
                                _fkey = "CW001+CW002";
                                continue;
                            case 31:
                                state = 32;
                                _fkey = _resustr;
                                continue;
                            case 32:
                                state = 33;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                // Turns the "+"-separated key list into a parameterized WHERE
                                // clause, e.g. "CW001+CW002" becomes "CW001=? AND CW002=?". Only
                                // mtype and mno are supplied as parameters, in that order, so the
                                // key list must name exactly those two fields in that order.
                                _fkey = _fkey.replace("+","=? AND ")+"=?";
                                // The result string of the DELETE arrives at state 82. It is shown
                                // as the deleted-row count.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"DELETE FROM "+parent._m_bootgrid+" WHERE "+erppublic._replace3(ba,_fkey),_sb.ToString()));
                                state = 82;
                                return;
                            case 33:
                                state = 36;
                                if (!_mnoshow) {
                                    state = 35;
                                }
                                continue;
                            case 35:
                                state = 36;
                                parent._merp._toastmessageshow2(erppublic._strformat(ba,"共删除{0}条记录！",_resustr),false);
                                continue;
                            case 36:
                                state = 55;
                                // m_isedit is 3 at this point, so m_arylog needs at least four
                                // entries. The same value is passed as the log code at state 54.
                                if (parent._m_arylog[parent._m_isedit]) {
                                    state = 38;
                                }
                                continue;
                            case 38:
                                // build the log text of the deleted record
                                state = 39;
                                _sb.Initialize();
                                _sb.Append("KEY:");
                                // Each log line is separated by CR followed by LF.
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("CW001=["+_mtype+"]");
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("CW002=["+_mno+"]");
                                // This must run before the RemoveAt below, because it reads the id
                                // at the current position, which is about to be removed.
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
                                _cob = new erpcombobox();
                                continue;
                            case 39:
                                //for
                                state = 54;
                                _v = new ConcreteViewWrapper();
                                // Every view under _svp is visited at any depth. Only combo boxes
                                // of the matching grid add a name=[text] line to the log.
                                allViews = parent._svp.GetAllViewsRecursive();
                                viewIndex = 0;
                                allViewsLength = allViews.getSize();
                                state = 83;
                                continue;
                            case 41:
                                state = 42;
                                continue;
                            case 42:
                                state = 53;
                                if (_v.getTag() != null) {
                                    state = 44;
                                }
                                continue;
                            case 44:
                                state = 45;
                                continue;
                            case 45:
                                state = 52;
                                if (_v.getTag() instanceof erpcombobox) {
                                    state = 47;
                                }
                                continue;
                            case 47:
                                state = 48;
                                _cob = (erpcombobox) _v.getTag();
                                continue;
                            case 48:
                                state = 51;
                                // True when the combo box's grid is a substring of "_INVCW_", such
                                // as "INVCW". An empty grid string also matches, because
                                // indexOf("") returns 0.
                                if ("_INVCW_".indexOf(_cob._getgrid())>-1) {
                                    state = 50;
                                }
                                continue;
                            case 50:
                                state = 51;
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            case 52:
                                state = 53;
                                continue;
                            case 53:
                                state = 84;
                                continue;
                            case 54:
                                state = 55;
                                // The log key is "mtype-mno", and the body is the text built
                                // above.
                                _run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mtype+"-"+_mno,_sb.ToString());
                                continue;
                            case 55:
                                // the first entry holds the position of the current record
                                state = 56;
                                // Records sit at indexes 1 to size-1. For example, [3,a,b,c] at
                                // position 3 loses c and becomes [3,a,b], so j is 2. Since i > j,
                                // the position moves back to 2. [1,a] becomes [1], so j is 0 and
                                // no record is left.
                                _i = (int) BA.ObjectToNumber(parent._allrecnid.Get(0));
                                parent._allrecnid.RemoveAt(_i);
                                _j = parent._allrecnid.getSize()-1;
                                continue;
                            case 56:
                                state = 63;
                                // When the deleted record was the last one, the position steps
                                // back to the new last record.
                                if (_i>_j) {
                                    state = 58;
                                }
                                continue;
                            case 58:
                                state = 59;
                                continue;
                            case 59:
                                state = 62;
                                // When j is 0, only the position entry remains, so it is left
                                // unchanged.
                                if (_j>=1) {
                                    state = 61;
                                }
                                continue;
                            case 61:
                                state = 62;
                                parent._allrecnid.Set(0,_j);
                                continue;
                            case 62:
                                state = 63;
                                continue;
                            case 63:
                                state = 76;
                                // Records remain, so the current record is displayed. With
                                // _mnoshow set, the list and position are updated but nothing is
                                // browsed.
                                if (_j>=1) {
                                    state = 65;
                                    continue;
                                }
                                state = 75;
                                continue;
                            case 65:
                                state = 66;
                                // m_isedit returns to 0 only when records remain. An empty list
                                // sets it to 127 instead.
                                parent._m_isedit = (byte) 0;
                                continue;
                            case 66:
                                state = 73;
                                if (!_mnoshow) {
                                    state = 68;
                                }
                                continue;
                            case 68:
                                state = 69;
                                // _a is the id at the new position. Every remaining id, from index
                                // 1 to the end, is then appended with a Chr(8) before each one.
                                _a = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                                _b = BA.ObjectToString(Common.Chr(8));
                                _sb.Initialize();
                                continue;
                            case 69:
                                //for
                                state = 72;
                                loopStep = 1;
                                // The loop bound is inclusive, so the last record is included.
                                loopLimit = parent._allrecnid.getSize()-1;
                                _i = 1;
                                state = 85;
                                continue;
                            case 71:
                                state = 86;
                                _sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
                                continue;
                            case 72:
                                state = 73;
                                // _cmdbrow receives the current id, a tab, then the
                                // Chr(8)-prefixed list of all ids.
                                parent._cmdbrow(_a+"\t"+_sb.ToString(),"",false);
                                continue;
                            case 73:
                                state = 76;
                                continue;
                            case 75:
                                // the last record was deleted
                                state = 76;
                                // 127 marks that no record is current. The buttons are then set
                                // for an empty list, and the bar offers New.
                                parent._m_isedit = (byte) 127;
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
                            case 76:
                                state = 79;
                                Common.ReturnFromResumableSub(this,true);
                                return;
                            case 78:
                                state = 79;
                                catchState = 0;
                                // Any exception inside the try is logged and the sub returns
                                // false. If it happens after the DELETE has run, the rows may
                                // already be gone even though false is returned.
                                erppublic._logerror2(ba,Common.LastException(ba));
                                Common.ReturnFromResumableSub(this,false);
                                return;
                            case 79:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 80:
                                state = 22;
                                _answer = (Integer) result[0];
                                continue;
                            case 81:
                                state = 27;
                                _resustr = (String) result[0];
                                continue;
                            case 82:
                                state = 33;
                                _resustr = (String) result[0];
                                continue;
                            case 83:
                                state = 54;
                                if (viewIndex < allViewsLength) {
                                    state = 41;
                                    _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) allViews.Get(viewIndex));
                                }
                                continue;
                            case 84:
                                state = 83;
                                viewIndex++;
                                continue;
                            case 85:
                                state = 72;
                                if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) {
                                    state = 71;
                                }
                                continue;
                            case 86:
                                state = 85;
                                _i += loopStep;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState is 0 outside the try, so those exceptions are rethrown to the
                    // caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
