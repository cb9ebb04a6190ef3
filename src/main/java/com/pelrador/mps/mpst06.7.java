package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;

/**
 * Page object for the board parameters held in grid _g_mpsjk. _m_isedit records the page mode: 1
 * while creating, 0 after a save, 127 after a delete. _m_arylimit[0] is a string of "Y" flags, one
 * per action.
 */
public class mpst06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public byte _m_isedit = 0;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public boolean[] _m_arylog = null;
    public erpgrid _g_mpsjk = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Resumable "New" command. It returns True once the page is in new mode, and False when the
     * create flag is missing or any step throws.
     */
    public static class ResumableSub_cmdNew extends BA.ResumableSub {
        public ResumableSub_cmdNew(com.pelrador.mps.mpst06 parent,boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
        }
        com.pelrador.mps.mpst06 parent;
        boolean _noshow;
        boolean _m_isclear = false;
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                try {
                    while (true) {
                        // Each case is one step. A WaitFor stores the next state and returns, and
                        // resume is called again with the awaited answer in result[0].
                        switch (state) {
                            case -1:
                                parent.__c.ReturnFromResumableSub(this, null);
                                return;

                            case 0:
                                this.state = 1;
                                if (true) break;

                            case 1:
                                //try
                                this.state = 30;
                                // From here on, any exception jumps to state 29, which logs it and
                                // returns False.
                                this.catchState = 29;
                                this.state = 3;
                                if (true) break;

                            case 3:
                                this.state = 4;
                                this.catchState = 29;
                                if (true) break;

                            case 4:
                                // the first flag of the permission string allows creating
                                this.state = 11;
                                // An empty or null _m_arylimit[0] throws here instead of failing
                                // the check, and the catch state turns that into a logged False.
                                if (!parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y")) {
                                    this.state = 6;
                                }
                                if (true) break;

                            case 6:
                                this.state = 7;
                                if (true) break;

                            case 7:
                                this.state = 10;
                                // The denial message is skipped when _noshow is set, but the
                                // command returns False either way.
                                if (_noshow==parent.__c.False) {
                                    this.state = 9;
                                }
                                if (true) break;

                            case 9:
                                this.state = 10;
                                parent._merp._msgboxasync2("尚未开通此权限!","提示");
                                if (true) break;

                            case 10:
                                this.state = 11;
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 11:
                                this.state = 12;
                                // Clearing is the default. Only the cancel answer in state 15
                                // turns it off.
                                _m_isclear = parent.__c.True;
                                // Every navigation and record command is set to mode 2 while the
                                // new record is open. Only Save and Cancel get mode 3.
                                parent._setbuttonandmenuenabled("cmdNew",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdBrow",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdEdit",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdDelete",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdApproved",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdInvalid",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdUnApproved",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdPrint",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdTop",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdLast",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdRefresh",(byte) 2);
                                parent._setbuttonandmenuenabled("cmdSave",(byte) 3);
                                parent._setbuttonandmenuenabled("cmdCancel",(byte) 3);
                                if (true) break;

                            case 12:
                                // ask whether to clear the grid only when it holds data rows
                                this.state = 21;
                                // With _noshow set, or at most one grid row, no question is asked
                                // and state 20 chooses to clear.
                                if (_noshow==parent.__c.False && parent._g_mpsjk._getrows()>1) {
                                    this.state = 14;
                                }else {
                                    this.state = 20;
                                }
                                if (true) break;

                            case 14:
                                this.state = 15;
                                parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否清空栏内资料?","提示","清空","保留","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
                                this.state = 31;
                                return;

                            case 31:
                                this.state = 15;
                                // The dialog result is read as an Integer and compared with the
                                // _merp answer constants.
                                _answer = (Integer) result[0];
                                if (true) break;

                            case 15:
                                this.state = 18;
                                // Only the cancel answer keeps the existing rows. Any other answer
                                // leaves _m_isclear true and the grid is cleared.
                                if (_answer==parent._merp._cancel) {
                                    this.state = 17;
                                }
                                if (true) break;

                            case 17:
                                this.state = 18;
                                _m_isclear = parent.__c.False;
                                if (true) break;

                            case 18:
                                this.state = 21;
                                if (true) break;

                            case 20:
                                this.state = 21;
                                _m_isclear = parent.__c.True;
                                if (true) break;

                            case 21:
                                this.state = 22;
                                // Mode 1 marks "new". cmdSave later uses _m_isedit as an index
                                // into _m_arylog, so that array must be longer than 1.
                                parent._m_isedit = (byte) (1);
                                parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 4,_m_isclear);
                                // The grid is flagged as changed before its contents are cleared
                                // or extended, so either branch counts as an edit.
                                parent._g_mpsjk._setischange(parent.__c.True);
                                if (true) break;

                            case 22:
                                this.state = 27;
                                if (_m_isclear) {
                                    this.state = 24;
                                }else {
                                    this.state = 26;
                                }
                                if (true) break;

                            case 24:
                                this.state = 27;
                                parent._g_mpsjk._clearalltext((int) (6));
                                if (true) break;

                            case 26:
                                this.state = 27;
                                parent._g_mpsjk._appendmsflexgrid((int) (5));
                                if (true) break;

                            case 27:
                                this.state = 30;
                                // Slot 0 of the button bar becomes Cancel and slot 1 becomes Save.
                                // cmdSave restores them to Back and Brow.
                                parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
                                parent._setbuttonbar((int) (1),"Save",parent.__c.True);
                                parent._toolbar1._settitel(parent._thewincaption+"(新建)");
                                parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",4);
                                parent.__c.ReturnFromResumableSub(this, parent.__c.True);
                                return;

                            case 29:
                                this.state = 30;
                                this.catchState = 0;
                                parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 30:
                                this.state = -1;
                                this.catchState = 0;
                                if (true) break;

                        }
                    }
                }
                catch (Exception e) {
                    // Outside a try region (catchState 0) the exception propagates. Inside one,
                    // the loop resumes at the handler state with the exception stored for
                    // LastException.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Resumable "Save" command. It flattens the grid into one string and stores it under the
     * program id with key "11", the same key cmdDelete overwrites. It never calls
     * ReturnFromResumableSub, so callers get no result from it.
     */
    public static class ResumableSub_cmdSave extends BA.ResumableSub {
        public ResumableSub_cmdSave(com.pelrador.mps.mpst06 parent,boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        long limit41;
        long limit43;
        long step41;
        long step43;
        com.pelrador.mps.mpst06 parent;
        boolean _mnoshow;
        long _i = 0L;
        long _j = 0L;
        long _t = 0L;
        long _w = 0L;
        short[] _d = null;
        String _a = "";
        String[] _c = null;
        erp80.library.erprun _run = null;
        boolean _resuboolan = false;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            case 0:
                                this.state = 1;
                                _i = 0L;
                                _j = 0L;
                                _t = 0L;
                                _w = 0L;
                                // Only indices 0 to 25 are filled below. Entries 26 to 29 stay 0
                                // and are never read.
                                _d = new short[(int) (30)];
                                _a = "";
                                // This is a placeholder array. It is replaced once the size _j is
                                // known.
                                _c = new String[(int) (0)];
                                java.util.Arrays.fill(_c,"");
                                _run = new erp80.library.erprun();
                                if (true) break;

                            case 1:
                                //try
                                this.state = 22;
                                this.catchState = 21;
                                this.state = 3;
                                if (true) break;

                            case 3:
                                this.state = 4;
                                this.catchState = 21;
                                _run._initialize(ba);
                                // every grid row takes 30 slots in the saved data
                                _j = (long) ((parent._g_mpsjk._getfreerowindex(parent.__c.False,parent.__c.False,parent.__c.False)-1)*30);
                                if (true) break;

                            case 4:
                                this.state = 7;
                                // When the free-row product is below the fixed-row count, for
                                // example a free row index of 1 gives 0, the size is taken from
                                // the total row count instead.
                                if (_j<parent._g_mpsjk._getfixedrows()) {
                                    this.state = 6;
                                }
                                if (true) break;

                            case 6:
                                this.state = 7;
                                _j = (long) ((parent._g_mpsjk._getrows()-1)*30);
                                if (true) break;

                            case 7:
                                this.state = 8;
                                // The order of these 26 column indices is the order of the fields
                                // inside each row's block of 30 slots. Reordering them reorders
                                // the saved data.
                                _d[(int) (0)] = (short) (parent._g_mpsjk._getfieldsindex("Board"));
                                _d[(int) (1)] = (short) (parent._g_mpsjk._getfieldsindex("JK002"));
                                _d[(int) (2)] = (short) (parent._g_mpsjk._getfieldsindex("CMSAG.AG002"));
                                _d[(int) (3)] = (short) (parent._g_mpsjk._getfieldsindex("JK003"));
                                _d[(int) (4)] = (short) (parent._g_mpsjk._getfieldsindex("CMSAI.AI002"));
                                _d[(int) (5)] = (short) (parent._g_mpsjk._getfieldsindex("CMSAL.AH002"));
                                _d[(int) (6)] = (short) (parent._g_mpsjk._getfieldsindex("LEFT"));
                                _d[(int) (7)] = (short) (parent._g_mpsjk._getfieldsindex("TOP"));
                                _d[(int) (8)] = (short) (parent._g_mpsjk._getfieldsindex("WIDTH"));
                                _d[(int) (9)] = (short) (parent._g_mpsjk._getfieldsindex("HEIGHT"));
                                _d[(int) (10)] = (short) (parent._g_mpsjk._getfieldsindex("TIME"));
                                _d[(int) (11)] = (short) (parent._g_mpsjk._getfieldsindex("ZOOM"));
                                _d[(int) (12)] = (short) (parent._g_mpsjk._getfieldsindex("SELECT"));
                                _d[(int) (13)] = (short) (parent._g_mpsjk._getfieldsindex("TITLE"));
                                _d[(int) (14)] = (short) (parent._g_mpsjk._getfieldsindex("TILHEIGHT"));
                                _d[(int) (15)] = (short) (parent._g_mpsjk._getfieldsindex("TILTEXTCOLOR"));
                                _d[(int) (16)] = (short) (parent._g_mpsjk._getfieldsindex("TILBACKCOLOR"));
                                _d[(int) (17)] = (short) (parent._g_mpsjk._getfieldsindex("BACKHOUR"));
                                _d[(int) (18)] = (short) (parent._g_mpsjk._getfieldsindex("ROWHEIGHT"));
                                _d[(int) (19)] = (short) (parent._g_mpsjk._getfieldsindex("COLWIDTH"));
                                _d[(int) (20)] = (short) (parent._g_mpsjk._getfieldsindex("WHERE"));
                                _d[(int) (21)] = (short) (parent._g_mpsjk._getfieldsindex("SHOWALL"));
                                _d[(int) (22)] = (short) (parent._g_mpsjk._getfieldsindex("STANDARD"));
                                _d[(int) (23)] = (short) (parent._g_mpsjk._getfieldsindex("PARAMETER1"));
                                _d[(int) (24)] = (short) (parent._g_mpsjk._getfieldsindex("PARAMETER2"));
                                _d[(int) (25)] = (short) (parent._g_mpsjk._getfieldsindex("PARAMETER3"));
                                // One extra slot is added for the header in slot 0. Filling with
                                // "" makes unwritten slots join as empty fields.
                                _c = new String[(int) (_j+1L)];
                                java.util.Arrays.fill(_c,"");
                                // slot 0 holds the number of slots per row
                                _c[(int) (0)] = BA.NumberToString(30);
                                _w = (long) (0);
                                if (true) break;

                            case 8:
                                //for
                                this.state = 15;
                                // Each pass covers one grid row, starting at the block's first
                                // slot. Example: _j = 60 gives _i = 1 and 31, which are rows 1 and
                                // 2.
                                this.step41 = 30;
                                this.limit41 = (long) (_j-1);
                                _i = (long) (1) ;
                                this.state = 23;
                                if (true) break;

                            case 10:
                                this.state = 11;
                                // Grid row numbers start at 1, so the first block reads row 1.
                                _w = (long) (_w+1);
                                if (true) break;

                            case 11:
                                //for
                                this.state = 14;
                                this.step43 = 1;
                                // The limit 25 is inclusive, so 26 fields are written per row. In
                                // a block starting at _i, slots _i+26 to _i+29 stay empty.
                                this.limit43 = (long) (25);
                                _t = (long) (0) ;
                                this.state = 25;
                                if (true) break;

                            case 13:
                                this.state = 26;
                                // Example: the second row (_w = 2, _i = 31) writes fields 0 to 25
                                // into slots 31 to 56. The largest index, _j - 4, is always inside
                                // the array.
                                _c[(int) (_i+_t)] = parent._g_mpsjk._text((int) (_w),_d[(int) (_t)]);
                                if (true) break;

                            case 14:
                                this.state = 24;
                                if (true) break;

                            case 15:
                                this.state = 16;
                                // All slots are joined with character 8 as the separator, header
                                // first.
                                _a = parent._erppublic._join(ba,_c,(int) (0),(int) (-1),parent.__c.Chr((int) (8)),parent.__c.True);
                                parent.__c.WaitFor("complete", ba, this, _run._saveprivatedata(parent.__c.False,parent._m_programid,"11",_a,""));
                                this.state = 27;
                                return;

                            case 27:
                                this.state = 16;
                                _resuboolan = (Boolean) result[0];
                                if (true) break;

                            case 16:
                                this.state = 19;
                                // Mode 1 after New indexes _m_arylog[1]. An index outside the
                                // array throws here, after the data is already stored.
                                if (parent._m_arylog[parent._m_isedit]) {
                                    this.state = 18;
                                }
                                if (true) break;

                            case 18:
                                this.state = 19;
                                if (true) break;

                            case 19:
                                this.state = 22;
                                // Cancel runs with its flag set to true, and it is awaited before
                                // the bar, mode and panel are reset.
                                parent.__c.WaitFor("complete", ba, this, parent._cmdcancel(parent.__c.True));
                                this.state = 28;
                                return;

                            case 28:
                                this.state = 22;
                                _resuboolean = (Boolean) result[0];
                                parent._setbuttonbar((int) (0),"Back",parent.__c.True);
                                parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
                                // Mode 0 marks a saved record. The panel is locked again with mode
                                // 3.
                                parent._m_isedit = (byte) (0);
                                parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,parent.__c.False);
                                parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
                                if (true) break;

                            case 21:
                                this.state = 22;
                                this.catchState = 0;
                                // On an exception the reset from state 28 is skipped, so the page
                                // stays in its editing layout even if the data was already saved.
                                parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                                if (true) break;

                            case 22:
                                this.state = -1;
                                this.catchState = 0;
                                if (true) break;

                            case 23:
                                this.state = 15;
                                // This is the general counted-loop test. With the positive step 30
                                // it runs while _i <= _j - 1, so _j = 0 gives no rows and only the
                                // header "30" is saved.
                                if ((this.step41 > 0 && _i <= this.limit41) || (this.step41 < 0 && _i >= this.limit41)) this.state = 10;
                                if (true) break;

                            case 24:
                                this.state = 23;
                                _i = ((long)(0 + _i + step41)) ;
                                if (true) break;

                            case 25:
                                this.state = 14;
                                if ((this.step43 > 0 && _t <= this.limit43) || (this.step43 < 0 && _t >= this.limit43)) this.state = 13;
                                if (true) break;

                            case 26:
                                this.state = 25;
                                _t = ((long)(0 + _t + step43)) ;
                                if (true) break;

                        }
                    }
                }
                catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Resumable "Delete" command. It returns True after the stored parameters are overwritten and
     * the page is reset. It returns False on a missing flag, a declined confirmation, or an
     * exception.
     */
    public static class ResumableSub_cmdDelete extends BA.ResumableSub {
        public ResumableSub_cmdDelete(com.pelrador.mps.mpst06 parent,boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        com.pelrador.mps.mpst06 parent;
        boolean _mnoshow;
        int _answer = 0;
        erp80.library.erprun _run = null;
        String _resustr = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                parent.__c.ReturnFromResumableSub(this, null);
                                return;

                            case 0:
                                this.state = 1;
                                if (true) break;

                            case 1:
                                //try
                                this.state = 21;
                                // Any exception from here on jumps to state 20, which logs it and
                                // returns False.
                                this.catchState = 20;
                                this.state = 3;
                                if (true) break;

                            case 3:
                                this.state = 4;
                                this.catchState = 20;
                                if (true) break;

                            case 4:
                                // the fourth flag of the permission string allows deleting
                                this.state = 11;
                                // A flag string shorter than four characters throws here and ends
                                // as a logged False.
                                if (!parent._m_arylimit[(int) (0)].substring((int) (3),(int) (4)).equals("Y")) {
                                    this.state = 6;
                                }
                                if (true) break;

                            case 6:
                                this.state = 7;
                                if (true) break;

                            case 7:
                                this.state = 10;
                                // The denial message is skipped when _mnoshow is set. The result
                                // is False either way.
                                if (_mnoshow==parent.__c.False) {
                                    this.state = 9;
                                }
                                if (true) break;

                            case 9:
                                this.state = 10;
                                parent._merp._msgboxasync2("尚未开通此权限!","提示");
                                if (true) break;

                            case 10:
                                this.state = 11;
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 11:
                                this.state = 18;
                                // With _mnoshow set, the confirmation is skipped and the delete
                                // goes ahead at once.
                                if (_mnoshow==parent.__c.False) {
                                    this.state = 13;
                                }
                                if (true) break;

                            case 13:
                                this.state = 14;
                                parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否删除当前看板参数信息？","警示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
                                this.state = 22;
                                return;

                            case 22:
                                this.state = 14;
                                _answer = (Integer) result[0];
                                if (true) break;

                            case 14:
                                this.state = 17;
                                // Any answer other than positive stops the command without
                                // touching the grid.
                                if (_answer!=parent._merp._positive) {
                                    this.state = 16;
                                }
                                if (true) break;

                            case 16:
                                this.state = 17;
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 17:
                                this.state = 18;
                                if (true) break;

                            case 18:
                                this.state = 21;
                                // The grid is cleared before the save is awaited. If the save
                                // throws, the rows are already gone.
                                parent._g_mpsjk._clearalltext((int) (1));
                                _run = new erp80.library.erprun();
                                _run._initialize(ba);
                                // saving empty data removes the stored board parameters
                                parent.__c.WaitFor("complete", ba, this, _run._saveprivatedata(parent.__c.False,parent._m_programid,"11","",""));
                                this.state = 23;
                                return;

                            case 23:
                                this.state = 21;
                                _resustr = (String) result[0];
                                // Mode 127 marks a deleted record. Edit and Delete are set to mode
                                // 0, and the first bar slot offers New.
                                parent._m_isedit = (byte) (127);
                                parent._setbuttonandmenuenabled("cmdEdit",(byte) 0);
                                parent._setbuttonandmenuenabled("cmdDelete",(byte) 0);
                                parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,parent.__c.True);
                                parent._setbuttonbar((int) (0),"New",parent.__c.True);
                                parent.__c.ReturnFromResumableSub(this, parent.__c.True);
                                return;

                            case 20:
                                this.state = 21;
                                this.catchState = 0;
                                parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 21:
                                this.state = -1;
                                this.catchState = 0;
                                if (true) break;

                        }
                    }
                }
                catch (Exception e) {
                    // Outside a try region the exception propagates. Otherwise the loop continues
                    // at the handler with the exception recorded.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

}
