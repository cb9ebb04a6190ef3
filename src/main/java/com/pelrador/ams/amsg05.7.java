package com.pelrador.ams;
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

public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public AHViewPager _mviewpager = null;
    /**
     * Maps a view-pager page index to an index into _m_arylimit.
     */
    public List _pagelimit = null;
    /**
     * Edit mode: the delete flow sets 3 while deleting, 0 when records remain afterwards and 127
     * when none remain. The mode also indexes _m_arylog, so that array needs at least four
     * entries.
     */
    public byte _m_isedit = 0;
    public String _showbackstr = "";
    public String _m_programid = "";
    public String _m_bootgrid = "";
    // Index 0 holds the position of the current record, the following entries the record keys.
    public List _allrecnid = null;
    /**
     * Permission strings per page; character 3 must be "Y" for delete to be allowed.
     */
    public String[] _m_arylimit = null;
    public boolean[] _m_arylog = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    @SuppressWarnings("unused")
public static class  ResumableSub_cmdDelete extends BA.ResumableSub {
        public ResumableSub_cmdDelete(amsg05 parent,boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        BA.IterableList allViews;
        int allViewsCount;
        int viewIndex;
        int loopLimit;
        int loopStep;
        amsg05 parent;
        boolean _mnoshow;
        int _i = 0;
        int _j = 0;
        String _a = "";
        String _b = "";
        String _mno = "";
        String _mclass = "";
        String _msetdate = "";
        String _fkey = "";
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        int _answer = 0;
        String _resustr = "";
        erpcombobox _cob = null;
        ConcreteViewWrapper _v = null;

        @Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
                try {
                    switch (state) {
                        case -1:
                            parent.__c.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            state = 1;
                            _i = 0;
                            _j = 0;
                            _a = "";
                            _b = "";
                            _mno = "";
                            _mclass = "";
                            _msetdate = "";
                            _fkey = "";
                            _run = new erprun();
                            _temprs = new Map();
                            _sb = new StringBuilderWrapper();
                            if (true) break;

                        case 1:
                            state = 79;
                            // From here on, any exception jumps to state 78, which logs it and
                            // resolves to False instead of propagating.
                            this.catchState = 78;
                            state = 3;
                            if (true) break;

                        case 3:
                            state = 4;
                            this.catchState = 78;
                            if (true) break;

                        case 4:
                            state = 11;
                            // Looks up the limit string for the current page and tests its fourth
                            // character, so "YYYN" is refused. A string shorter than four
                            // characters throws here and ends in state 78.
                            if (parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y") == false) { 
                                state = 6;
                                }if (true) break;

                        case 6:
                            state = 7;
                            if (true) break;

                        case 7:
                            state = 10;
                            if (!_mnoshow) { 
                                state = 9;
                                }if (true) break;

                        case 9:
                            state = 10;
                            parent._merp._msgboxasync2("尚未开通此权限!","提示");
                            if (true) break;

                        case 10:
                            state = 11;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 11:
                            state = 18;
                            // A non-empty _showbackstr marks the data as read-only, so deletion is
                            // refused.
                            if (parent._showbackstr.length()>0) { 
                                state = 13;
                                }if (true) break;

                        case 13:
                            state = 14;
                            if (true) break;

                        case 14:
                            state = 17;
                            if (!_mnoshow) { 
                                state = 16;
                                }if (true) break;

                        case 16:
                            state = 17;
                            parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
                            if (true) break;

                        case 17:
                            state = 18;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 18:
                            state = 19;
                            _mno = parent._getobjectvalue("UF001",(byte) (0));
                            _mclass = parent._getobjectvalue("UF006",(byte) (0));
                            _msetdate = parent._getobjectvalue("UF007",(byte) (0));
                            _run._initialize(ba);
                            if (true) break;

                        case 19:
                            state = 26;
                            if (!_mnoshow) { 
                                state = 21;
                                }if (true) break;

                        case 21:
                            state = 22;
                            // Resumes at state 80, which stores the pressed button; any answer
                            // other than _positive cancels.
                            parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"是否删除{0}单据资料？",_mno),"警示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
                            this.state = 80;
                            return;

                        case 22:
                            state = 25;
                            if (_answer!=parent._merp._positive) { 
                                state = 24;
                                }if (true) break;

                        case 24:
                            state = 25;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 25:
                            state = 26;
                            if (true) break;

                        case 26:
                            state = 27;
                            // The mode must be set before the log check at state 36, which reads
                            // _m_arylog at this index.
                            parent._m_isedit = (byte) (3);
                            // Reads the key column list of this grid. The reply arrives at state
                            // 81 as a string, empty when nothing is configured.
                            parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
                            this.state = 81;
                            return;

                        case 27:
                            if (_resustr.length()==0) { 
                                state = 29;
                            }else {
                                state = 31;
                            }
                            if (true) break;

                        case 29:
                            state = 32;
                            // Default key used when SYSTS has no entry for this grid.
                            _fkey = "UF001+UF002";
                            if (true) break;

                        case 31:
                            state = 32;
                            _fkey = _resustr;
                            if (true) break;

                        case 32:
                            state = 33;
                            // Parameters are tab-prefixed and passed in this fixed order: number,
                            // class, date, number.
                            _sb.Initialize();
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append(_mclass);
                            _sb.Append("\t").Append(_msetdate);
                            _sb.Append("\t").Append(_mno);
                            // Turns a key list such as "UF001+UF006" into "UF001=? AND UF006=?".
                            _fkey = _fkey.replace("+","=? AND ")+"=?";
                            parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM "+parent._m_bootgrid+" WHERE "+parent._erppublic._replace3(ba,_fkey),_sb.ToString()));
                            this.state = 82;
                            return;

                        case 33:
                            state = 36;
                            if (!_mnoshow) { 
                                state = 35;
                                }if (true) break;

                        case 35:
                            state = 36;
                            // _resustr now holds the reply of the DELETE call, which is shown as
                            // the deleted count.
                            parent._merp._toastmessageshow2(parent._erppublic._strformat(ba,"共删除{0}条记录！",_resustr),parent.__c.False);
                            if (true) break;

                        case 36:
                            state = 55;
                            if (parent._m_arylog[parent._m_isedit]) { 
                                state = 38;
                                }if (true) break;

                        case 38:
                            state = 39;
                            _sb.Initialize();
                            _sb.Append("KEY:");
                            // Log lines are separated by CR+LF. The DELETE entry is the key at the
                            // position stored in index 0 of _allrecnid, and it is read before that
                            // key is removed below.
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("UF001=["+_mno+"]");
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("UF006=["+_mclass+"]");
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("UF007=["+_msetdate+"]");
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
                            _cob = new erpcombobox();
                            if (true) break;

                        case 39:
                            state = 54;
                            _v = new ConcreteViewWrapper();
                            // Walks every view under _svp. Only combo boxes whose grid name occurs
                            // in "_AMSUF_" add a name=[text] line to the log.
                            allViews = parent._svp.GetAllViewsRecursive();
                            viewIndex = 0;
                            allViewsCount = allViews.getSize();
                            this.state = 83;
                            if (true) break;

                        case 41:
                            state = 42;
                            if (true) break;

                        case 42:
                            state = 53;
                            if (_v.getTag()!= null) { 
                                state = 44;
                                }if (true) break;

                        case 44:
                            state = 45;
                            if (true) break;

                        case 45:
                            state = 52;
                            if (_v.getTag() instanceof erpcombobox) { 
                                state = 47;
                                }if (true) break;

                        case 47:
                            state = 48;
                            _cob = (erpcombobox) (_v.getTag());
                            if (true) break;

                        case 48:
                            state = 51;
                            if ("_AMSUF_".indexOf(_cob._getgrid())>-1) { 
                                state = 50;
                                }if (true) break;

                        case 50:
                            state = 51;
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
                            if (true) break;

                        case 51:
                            state = 52;
                            if (true) break;

                        case 52:
                            state = 53;
                            if (true) break;

                        case 53:
                            state = 84;
                            if (true) break;

                        case 54:
                            state = 55;
                            // The log key joins number, class and date with "-".
                            _run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,parent._erppublic._landinguserno,_mno+"-"+_mclass+"-"+_msetdate,_sb.ToString());
                            if (true) break;

                        case 55:
                            state = 56;
                            // Removes the deleted key from the list. If it was the last key, the
                            // position moves back to the new last index; otherwise the same
                            // position now names the following record. For example [3,a,b,c]
                            // becomes [2,a,b], and [2,a,b,c] becomes [2,a,c].
                            _i = (int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))));
                            parent._allrecnid.RemoveAt(_i);
                            _j = (int) (parent._allrecnid.getSize()-1);
                            if (true) break;

                        case 56:
                            state = 63;
                            if (_i>_j) { 
                                state = 58;
                                }if (true) break;

                        case 58:
                            state = 59;
                            if (true) break;

                        case 59:
                            state = 62;
                            // A j of 0 means only the position entry is left, so the position is
                            // not moved.
                            if (_j>=1) { 
                                state = 61;
                                }if (true) break;

                        case 61:
                            state = 62;
                            parent._allrecnid.Set((int) (0),_j);
                            if (true) break;

                        case 62:
                            state = 63;
                            if (true) break;

                        case 63:
                            // At least one key remains, so the form stays in browse mode on the
                            // current key.
                            if (_j>=1) { 
                                state = 65;
                                }else {
                                state = 75;
                            }
                            if (true) break;

                        case 65:
                            state = 66;
                            parent._m_isedit = (byte) (0);
                            if (true) break;

                        case 66:
                            state = 73;
                            if (!_mnoshow) { 
                                state = 68;
                                }if (true) break;

                        case 68:
                            state = 69;
                            _a = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
                            // Chr(8) precedes every key in the list. With current key b and keys
                            // a,b this gives "b", a tab, Chr(8) "a", Chr(8) "b".
                            _b = BA.ObjectToString(parent.__c.Chr((int) (8)));
                            _sb.Initialize();
                            if (true) break;

                        case 69:
                            state = 72;
                            this.loopStep = 1;
                            this.loopLimit = (int) (parent._allrecnid.getSize()-1);
                            _i = (int) (1) ;
                            this.state = 85;
                            if (true) break;

                        case 71:
                            this.state = 86;
                            _sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
                            if (true) break;

                        case 72:
                            state = 73;
                            parent._cmdbrow(_a+"\t"+_sb.ToString(),"",parent.__c.False);
                            if (true) break;

                        case 73:
                            state = 76;
                            if (true) break;

                        // No records are left, so editing commands are disabled, the title is
                        // reset, the panel is locked and the bar is switched to New.
                        case 75:
                            state = 76;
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

                        case 76:
                            state = 79;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.True);
                            return;

                        case 78:
                            state = 79;
                            // Cleared so that an exception inside the handler itself propagates.
                            this.catchState = 0;
                            parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 79:
                            state = -1;
                            this.catchState = 0;
                            if (true) break;

                        case 80:
                            this.state = 22;
                            _answer = (Integer) result[0];
                            if (true) break;

                        case 81:
                            this.state = 27;
                            _resustr = (String) result[0];
                            if (true) break;

                        case 82:
                            this.state = 33;
                            _resustr = (String) result[0];
                            if (true) break;

                        case 83:
                            this.state = 54;
                            if (viewIndex < allViewsCount) {
                                this.state = 41;
                                _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) allViews.Get(viewIndex));
                            }
                            if (true) break;

                        case 84:
                            this.state = 83;
                            viewIndex++;
                            if (true) break;

                        case 85:
                            this.state = 72;
                            // Runs _i from 1 to the last index, skipping the position entry at
                            // index 0.
                            if ((this.loopStep > 0 && _i <= this.loopLimit) || (this.loopStep < 0 && _i >= this.loopLimit)) this.state = 71;
                            if (true) break;

                        case 86:
                            this.state = 85;
                            _i += this.loopStep;
                            if (true) break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates.
                    // Otherwise the exception is stored for LastException and the handler state
                    // runs next.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
