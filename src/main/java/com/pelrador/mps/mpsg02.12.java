package com.pelrador.mps;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import erp80.library.erptoolbar;

public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    /**
     * cmdOpen reads this array in triples from index 3 up to _mopennamelen inclusive.
     */
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public AHPageContainer _mpagecontainer = null;
    public AHViewPager _mviewpager = null;
    public byte _m_isedit = 0;
    public String _showbackstr = "";
    public Map _mobject = null;
    public String[] _mapprovedxy = null;
    public String _m_bootgrid = "";
    /**
     * cmdNew asks about clearing only when this list holds more than one entry.
     */
    public List _allrecnid = null;
    /**
     * cmdNew reads the first character of entry 0, and "Y" permits creating a record.
     */
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /** State machine of the resumable "cmdNew" sub: puts the current page into new-record mode. */
    public static class ResumableSub_cmdNew extends BA.ResumableSub {
        boolean _m_isclear = false;
        int _answer = 0;
        erpcombobox _cob = null;
        ImageViewWrapper _img = null;
        erpgrid _mgrid = null;
        erppublic._ftypecancel _mpara = null;
        mpsg02 parent;
        boolean _noshow;

        public ResumableSub_cmdNew(mpsg02 parent, boolean noshow) {
            this.parent = parent;
            _noshow = noshow;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 36;
                                catchState = 35;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 35;
                                continue;
                            case 4:
                                // no permission to create a record
                                state = 11;
                                // only a first character "Y" allows this path. An empty or null
                                // entry throws here, and the handler at case 35 only logs it, so
                                // nothing changes.
                                if (!parent._m_arylimit[0].substring(0, 1).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                // with _noshow the refusal is silent; either way the sub ends at
                                // case 10 before any button or page state is touched.
                                if (!_noshow) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!",
                                        "\u63d0\u793a");
                                continue;
                            case 10:
                                state = 11;
                                return;
                            case 11:
                                state = 12;
                                // defaults to clearing; only the prompt below can switch it to
                                // keep.
                                _m_isclear = true;
                                parent._toolbar1._enabled("New", false);
                                parent._mviewpager.setPagingEnabled(false);
                                // every command except Save and Cancel gets mode 2, while Save and
                                // Cancel get mode 3.
                                parent._setbuttonandmenuenabled("cmdNew", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdBrow", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdEdit", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
                                parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
                                continue;
                            case 12:
                                state = 23;
                                // the prompt appears only when more than one record id is held and
                                // _noshow is false; in every other case the fields are cleared
                                // without asking.
                                if (parent._allrecnid.getSize() > 1) {
                                    state = 14;
                                }
                                continue;
                            case 14:
                                state = 15;
                                continue;
                            case 15:
                                state = 22;
                                if (!_noshow) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                // ask whether the existing field contents are to be cleared
                                state = 18;
                                // state 37 is set after WaitFor and before the return; when the
                                // message box completes, resume runs case 37, which copies os[0]
                                // into _answer and continues at case 18.
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("\u662f\u5426\u6e05\u7a7a\u680f\u5185\u8d44\u6599?",
                                                "\u63d0\u793a", "\u6e05\u7a7a", "\u4fdd\u7559", "",
                                                erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
                                state = 37;
                                return;
                            case 18:
                                state = 21;
                                // only an answer equal to _merp._cancel keeps the current
                                // contents; any other answer clears them.
                                if (_answer == parent._merp._cancel) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                _m_isclear = false;
                                continue;
                            case 21:
                                state = 22;
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 24;
                                _cob = new erpcombobox();
                                // expects the current page to be a ScrollView whose inner panel
                                // holds the field panel at child 0 and the grid panel at child 1;
                                // a different layout throws into the handler at case 35.
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage()));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                                _img = new ImageViewWrapper();
                                continue;
                            case 24:
                                state = 27;
                                // the approval image is touched only when _mapprovedxy has more
                                // than 3 entries; _mobject "Approved" gives its child index in
                                // _svp.
                                if (parent._mapprovedxy.length > 3) {
                                    state = 26;
                                }
                                continue;
                            case 26:
                                state = 27;
                                _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                        (ImageView) parent._svp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved")))
                                                .getObject());
                                // removes the approval image so the new record shows none.
                                _img.setBitmap((Bitmap) Common.Null);
                                continue;
                            case 27:
                                state = 28;
                                // edit mode is set before the fields are unlocked with mode 4 and
                                // the chosen clear flag.
                                parent._m_isedit = 1;
                                parent._msetobjlockedandenabled(parent._sv.getPanel(), "", (byte) 4, _m_isclear);
                                _mgrid = new erpgrid();
                                // the grid instance is the Tag of the first child of _svp2; the
                                // object created on the line above is replaced.
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                _mgrid._setischange(true);
                                continue;
                            case 28:
                                state = 33;
                                // the clear path empties the grid and resets every field to
                                // default. The keep path resets only JM001 and JM005 and appends
                                // to the grid.
                                if (_m_isclear) {
                                    state = 30;
                                    continue;
                                }
                                state = 32;
                                continue;
                            case 30:
                                state = 33;
                                _mgrid._clearalltext(6);
                                parent._setobjecttodefault("");
                                continue;
                            case 32:
                                state = 33;
                                parent._setobjecttodefault("JM001");
                                parent._setobjecttodefault("JM005");
                                _mgrid._appendmsflexgrid(5);
                                continue;
                            case 33:
                                state = 36;
                                parent._setbuttonbar(0, "Cancel", true);
                                parent._setbuttonbar(1, "Save", true);
                                parent._toolbar1._settitel(parent._thewincaption + "(\u65b0\u5efa)");
                                _mpara = new erppublic._ftypecancel();
                                _mpara.Initialize();
                                parent._jm001_buttonclick(_mpara);
                                // reports KEYCODE_BACK to the owner through "<eventname>_SetValue"
                                // once the page is in new-record mode.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue",
                                        "SetKeyEvent", KeyCodes.KEYCODE_BACK);
                                continue;
                            case 35:
                                state = 36;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 36:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 37:
                                state = 18;
                                _answer = (Integer) os[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception propagates to the
                    // caller; otherwise control jumps to the handler state and the exception is
                    // stored so Common.LastException can read it there.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /** State machine of the resumable "cmdOpen" sub: loads the record with the given creation date into the page. */
    public static class ResumableSub_cmdOpen extends BA.ResumableSub {
        int limit28;
        int limit46;
        int step28;
        int step46;
        String _approvedcode = "";
        erppublic._ftypereturn _mreturn = null;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        String _a = "";
        int _i = 0;
        int _x = 0;
        erpcombobox _cob = null;
        List _listrs = null;
        Map _temprs = null;
        boolean _resuboolean = false;
        mpsg02 parent;
        String _m_no;

        public ResumableSub_cmdOpen(mpsg02 parent, String mNo) {
            this.parent = parent;
            _m_no = mNo;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                // reaching the end state this way returns null to any waiter.
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _approvedcode = "";
                                _mreturn = new erppublic._ftypereturn();
                                _sb = new StringBuilderWrapper();
                                _run = new erprun();
                                _a = "";
                                _i = 0;
                                _x = 0;
                                _cob = new erpcombobox();
                                continue;
                            case 1:
                                state = 56;
                                catchState = 55;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 55;
                                _mreturn.Initialize();
                                _run._initialize(ba);
                                _sb.Initialize();
                                // builds e.g. "SELECT f FROM pT T<join> WHERE T.CreateDate=@0" for
                                // _showbackstr "p" and _m_bootgrid "T"; the table name is repeated
                                // as its own alias, so the join text and the WHERE clause refer to
                                // it by that name.
                                _sb.Append("SELECT ").Append(parent._mopenfields);
                                _sb.Append(" FROM ").Append(parent._showbackstr)
                                        .Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
                                _sb.Append(parent._mgridjoina).Append(" WHERE ")
                                        .Append(parent._m_bootgrid).Append(".CreateDate=@0");
                                // the result list arrives in os[0] at case 57, which then
                                // continues at case 4. The date parameter is passed with a leading
                                // tab after the query text.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), _sb.ToString(), "\t" + _m_no));
                                state = 57;
                                return;
                            case 4:
                                state = 53;
                                // entry 0 of the result is skipped and only entry 1 is read, so
                                // extra rows are ignored. With no entry 1, nothing is loaded, yet
                                // Sure is still set to true at case 53, with FLag and Limit left
                                // as initialized.
                                if (_listrs.getSize() > 1) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _temprs = new Map();
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                // column "2" goes through _val, is parsed as a double and
                                // truncated to int.
                                _mreturn.FLag = (int) Double.parseDouble(erppublic._val(ba,
                                        BA.ObjectToString(_temprs.Get("2"))));
                                continue;
                            case 7:
                                // access level: own record, own group, or other
                                state = 14;
                                // the record's column "1" is compared with the logged-in user and
                                // column "0" with the logged-in group. Limit becomes 0 for the own
                                // user, 3 for the own group and 4 otherwise. A null column throws,
                                // which ends in the handler at case 55.
                                if (_temprs.Get("1").equals(erppublic._landinguserno)) {
                                    state = 9;
                                    continue;
                                }
                                if (_temprs.Get("0").equals(erppublic._landinggroup)) {
                                    state = 11;
                                    continue;
                                }
                                state = 13;
                                continue;
                            case 9:
                                state = 14;
                                _mreturn.Limit = 0;
                                continue;
                            case 11:
                                state = 14;
                                _mreturn.Limit = 3;
                                continue;
                            case 13:
                                state = 14;
                                _mreturn.Limit = 4;
                                continue;
                            case 14:
                                state = 15;
                                // columns 0 to 2 are used above, and _x is incremented before each
                                // read, so the first field value comes from column 3.
                                _x = 2;
                                continue;
                            case 15:
                                state = 52;
                                // both branches do the same mapping. Above SDK 19, columns are
                                // read by position with GetValueAt; otherwise they are read by the
                                // keys "3", "4" and so on. Both rely on keys and positions
                                // matching the SELECT order.
                                if (erppublic._sdkversion > 19) {
                                    state = 17;
                                    continue;
                                }
                                state = 35;
                                continue;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                state = 33;
                                // walks _mopennameary in triples from index 3 to _mopennamelen
                                // inclusive. [i] is the child index in _svp, [i+1] equal to "1"
                                // selects the two-column item path, and [i+2] equal to "1" passes
                                // the value through _val. For _mopennamelen 9, i takes 3, 6 and 9,
                                // so the array needs at least 12 entries.
                                this.step28 = 3;
                                limit28 = parent._mopennamelen;
                                _i = 3;
                                state = 58;
                                continue;
                            case 20:
                                state = 21;
                                _cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i]))
                                        .getTag();
                                continue;
                            case 21:
                                state = 32;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    state = 23;
                                    continue;
                                }
                                state = 25;
                                continue;
                            case 23:
                                state = 32;
                                // an item field uses two columns: x-1 supplies _a, which becomes
                                // both the item's first argument and the back value, and x
                                // supplies the second argument.
                                _x = _x + 2;
                                _a = BA.ObjectToString(_temprs.GetValueAt(_x - 1));
                                _cob._additem(_a, BA.ObjectToString(_temprs.GetValueAt(_x)), true);
                                continue;
                            case 25:
                                state = 26;
                                _x++;
                                continue;
                            case 26:
                                state = 31;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    state = 28;
                                    continue;
                                }
                                state = 30;
                                continue;
                            case 28:
                                state = 31;
                                _a = erppublic._val(ba, BA.ObjectToString(_temprs.GetValueAt(_x)));
                                continue;
                            case 30:
                                state = 31;
                                _a = BA.ObjectToString(_temprs.GetValueAt(_x));
                                continue;
                            case 31:
                                state = 32;
                                _cob._settext(_a);
                                continue;
                            case 32:
                                state = 59;
                                _cob._setback(_a);
                                continue;
                            case 33:
                                state = 52;
                                continue;
                            case 35:
                                state = 36;
                                continue;
                            case 36:
                                state = 51;
                                this.step46 = 3;
                                limit46 = parent._mopennamelen;
                                _i = 3;
                                state = 60;
                                continue;
                            case 38:
                                state = 39;
                                _cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i]))
                                        .getTag();
                                continue;
                            case 39:
                                state = 50;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    state = 41;
                                    continue;
                                }
                                state = 43;
                                continue;
                            case 41:
                                state = 50;
                                // same two-column item read as the positional branch, looked up by
                                // key.
                                _x += 2;
                                _a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x - 1)));
                                _cob._additem(_a, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))), true);
                                continue;
                            case 43:
                                state = 44;
                                _x++;
                                continue;
                            case 44:
                                state = 49;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    state = 46;
                                    continue;
                                }
                                state = 48;
                                continue;
                            case 46:
                                state = 49;
                                _a = erppublic._val(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))));
                                continue;
                            case 48:
                                state = 49;
                                _a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x)));
                                continue;
                            case 49:
                                state = 50;
                                _cob._settext(_a);
                                continue;
                            case 50:
                                state = 61;
                                _cob._setback(_a);
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            case 52:
                                state = 53;
                                // the approval display is set from JM005 before the grid is loaded
                                // for the JM001 value.
                                _approvedcode = parent._getobjectvalue("JM005", (byte) 0);
                                parent._setapproved(_approvedcode);
                                // case 62 takes the grid loader's Boolean result from os[0] and
                                // then returns at case 53.
                                Common.WaitFor("complete", ba, this,
                                        parent._toloadgrid(parent._getobjectvalue("JM001", (byte) 0)));
                                state = 62;
                                return;
                            case 53:
                                state = 56;
                                _mreturn.Sure = true;
                                Common.ReturnFromResumableSub(this, _mreturn);
                                return;
                            case 55:
                                state = 56;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                // the error path returns false instead of an _ftypereturn, so
                                // waiters must handle both result types.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 56:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 57:
                                state = 4;
                                _listrs = (List) os[0];
                                continue;
                            case 58:
                                state = 33;
                                // step28 is always 3 here, so only the ascending test applies.
                                if (step28 > 0 && _i <= limit28 || step28 < 0 && _i >= limit28) {
                                    state = 20;
                                }
                                continue;
                            case 59:
                                state = 58;
                                _i += this.step28;
                                continue;
                            case 60:
                                state = 51;
                                // step46 is always 3 here, so only the ascending test applies.
                                if (step46 > 0 && _i <= limit46 || step46 < 0 && _i >= limit46) {
                                    state = 38;
                                }
                                continue;
                            case 61:
                                state = 60;
                                _i += this.step46;
                                continue;
                            case 62:
                                state = 53;
                                _resuboolean = (Boolean) os[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception propagates;
                    // otherwise control jumps to the handler state with the exception stored for
                    // Common.LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * keeps the locals of the resumable cmdPrint sub across suspensions; each limit and step pair
     * holds the bounds of one of its For loops.
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        int limit32;
        int limit56;
        int limit77;
        int limit88;
        int step32;
        int step56;
        int step77;
        int step88;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        long _moption = 0L;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mmoldno = "";
        int _i = 0;
        int _j = 0;
        String _mlastselectno = "";
        String _a = "";
        String[] _c = null;
        String _mlastselectindex = "";
        List _listrs = null;
        erppopupselect _mpopupselect = null;
        String _resustr = "";
        String[] _mprintary = null;
        mpsg02 parent;
        boolean _justprint;
        boolean _mlotprint;
        String _mpara;
    }
}
