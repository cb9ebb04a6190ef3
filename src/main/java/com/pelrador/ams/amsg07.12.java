package com.pelrador.ams;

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

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import erp80.library.erptoolbar;

public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public erptoolbar _toolbar1 = null;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    /**
     * Read in triples from index 3 by cmdOpen; see _mopennamelen for the loop bound.
     */
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public String _thewincaption = "";
    public AHPageContainer _mpagecontainer = null;
    public AHViewPager _mviewpager = null;
    public byte _m_isedit = 0;
    public String _showbackstr = "";
    /**
     * The key "Approved" holds the view index of the approved stamp image in _svp.
     */
    public Map _mobject = null;
    public String[] _mapprovedxy = null;
    public String _m_bootgrid = "";
    /**
     * The size of this list decides whether cmdNew asks before clearing the fields.
     */
    public List _allrecnid = null;
    /**
     * Element 0 gates the new command through its first character.
     */
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Switches the current page into "new record" mode, optionally asking whether to clear the fields.
    public static class ResumableSub_cmdNew extends BA.ResumableSub {
        /**
         * Defaults to false but is set to true once permission passes; only a cancel answer sets
         * it back.
         */
        boolean _m_isclear = false;
        int _answer = 0;
        erpcombobox _cob = null;
        ImageViewWrapper _img = null;
        erpgrid _mgrid = null;
        erppublic._ftypecancel _mpara = null;
        amsg07 parent;
        boolean _noshow;

        public ResumableSub_cmdNew(amsg07 parent, boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                this.state = 1;
                                continue;
                            case 1:
                                // Setting state 36 is overwritten at once; what matters is
                                // catchState 35. Any exception from here on is logged at state 35
                                // and the sub then finishes at 36 without rethrowing.
                                this.state = 36;
                                this.catchState = 35;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 35;
                                continue;
                            case 4:
                                this.state = 11;
                                // Only a first character of "Y" in _m_arylimit[0] allows a new
                                // record. An empty string throws StringIndexOutOfBoundsException,
                                // which the catch state 35 logs before ending the sub.
                                if (!parent._m_arylimit[0].substring(0, 1).equals("Y")) {
                                    this.state = 6;
                                }
                                continue;
                            case 6:
                                this.state = 7;
                                continue;
                            case 7:
                                this.state = 10;
                                // _noshow only suppresses the message; the sub still stops without
                                // entering new mode.
                                if (Common.Not(_noshow)) {
                                    this.state = 9;
                                }
                                continue;
                            case 9:
                                this.state = 10;
                                parent._merp._msgboxasync2("尚未开通此权限!", "提示");
                                continue;
                            case 10:
                                // no permission to create records
                                this.state = 11;
                                // Returning here ends the sub. Nothing resumes it, so none of the
                                // edit-mode setup below runs.
                                return;
                            case 11:
                                this.state = 12;
                                _m_isclear = Common.True;
                                // New and paging are switched off before the optional prompt. The
                                // page read at state 23 is therefore still the one shown when New
                                // was pressed.
                                parent._toolbar1._enabled("New", Common.False);
                                parent._mviewpager.setPagingEnabled(Common.False);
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
                                // Save and Cancel are the only commands given mode 3; the browse
                                // and edit commands above all get mode 2.
                                parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
                                parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
                                continue;
                            case 12:
                                this.state = 23;
                                // The clear-or-keep question is asked only when _allrecnid holds
                                // more than one entry and _noshow is false. Otherwise the fields
                                // are cleared without asking.
                                if (parent._allrecnid.getSize() > 1) {
                                    this.state = 14;
                                }
                                continue;
                            case 14:
                                this.state = 15;
                                continue;
                            case 15:
                                this.state = 22;
                                if (Common.Not(_noshow)) {
                                    this.state = 17;
                                }
                                continue;
                            case 17:
                                this.state = 18;
                                // The sub suspends until the dialog completes and then resumes at
                                // state 37, where result[0] holds the chosen answer as an Integer.
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("是否清空栏内资料?", "提示", "清空", "保留", "",
                                                erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
                                this.state = 37;
                                return;
                            case 37:
                                this.state = 18;
                                _answer = (Integer) result[0];
                                continue;
                            case 18:
                                this.state = 21;
                                // Only an answer equal to _merp._cancel keeps the current field
                                // values. Any other answer leaves _m_isclear true.
                                if (_answer == parent._merp._cancel) {
                                    this.state = 20;
                                }
                                continue;
                            case 20:
                                this.state = 21;
                                _m_isclear = Common.False;
                                continue;
                            case 21:
                                this.state = 22;
                                continue;
                            case 22:
                                this.state = 23;
                                continue;
                            case 23:
                                this.state = 24;
                                _cob = new erpcombobox();
                                // This assumes the current page is a ScrollView whose panel holds
                                // the form panel at index 0 and the grid panel at index 1. Any
                                // other layout throws a ClassCastException, which is logged.
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage()));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                                _img = new ImageViewWrapper();
                                continue;
                            case 24:
                                this.state = 27;
                                // The stamp image exists only when _mapprovedxy has more than
                                // three entries. _mobject "Approved" holds its view index within
                                // _svp.
                                if (parent._mapprovedxy.length > 3) {
                                    this.state = 26;
                                }
                                continue;
                            case 26:
                                // clear the "approved" stamp image
                                this.state = 27;
                                _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                        (ImageView) parent._svp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved"))).getObject());
                                _img.setBitmap((Bitmap) Common.Null);
                                continue;
                            case 27:
                                this.state = 28;
                                parent._m_isedit = 1;
                                parent._msetobjlockedandenabled(parent._sv.getPanel(), "", (byte) 4, _m_isclear);
                                _mgrid = new erpgrid();
                                // The grid is stored as the tag of the first view in the grid
                                // panel. The erpgrid created on the previous line is replaced
                                // immediately.
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                _mgrid._setischange(Common.True);
                                continue;
                            case 28:
                                this.state = 33;
                                // Clearing empties the grid rows and resets every field. Keeping
                                // resets only UH001 and UH005.
                                if (_m_isclear) {
                                    this.state = 30;
                                } else {
                                    this.state = 32;
                                }
                                continue;
                            case 30:
                                this.state = 33;
                                _mgrid._clearalltext(2);
                                parent._setobjecttodefault("");
                                continue;
                            case 32:
                                this.state = 33;
                                parent._setobjecttodefault("UH001");
                                parent._setobjecttodefault("UH005");
                                continue;
                            case 33:
                                this.state = 36;
                                parent._setbuttonbar(0, "Cancel", Common.True);
                                parent._setbuttonbar(1, "Save", Common.True);
                                parent._toolbar1._settitel(parent._thewincaption + "(新建)");
                                _mpara = new erppublic._ftypecancel();
                                _mpara.Initialize();
                                parent._uh001_buttonclick(_mpara);
                                // The callback must have a sub named _meventname + "_SetValue"
                                // that accepts two arguments, here "SetKeyEvent" and KEYCODE_BACK.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue", "SetKeyEvent",
                                        KeyCodes.KEYCODE_BACK);
                                continue;
                            case 35:
                                this.state = 36;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 36:
                                this.state = -1;
                                this.catchState = 0;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no protected region is active, so the exception
                    // propagates to the caller. Otherwise execution continues at the catch state
                    // with the exception recorded for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Loads the record with the given number into the current page and returns an _ftypereturn.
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
        amsg07 parent;
        String _m_no;

        public ResumableSub_cmdOpen(amsg07 parent, String _m_no) {
            this.parent = parent;
            this._m_no = _m_no;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                this.state = 1;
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
                                this.state = 56;
                                this.catchState = 55;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 55;
                                _mreturn.Initialize();
                                _run._initialize(ba);
                                _sb.Initialize();
                                _sb.Append("SELECT ").Append(parent._mopenfields);
                                _sb.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
                                // With _showbackstr "P" and _m_bootgrid "T", this gives "FROM PT
                                // T<join> WHERE T.CreateDate=@0". The table name is the prefix
                                // joined directly to _m_bootgrid, which is also the alias. The
                                // record is matched on CreateDate.
                                _sb.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), _sb.ToString(), "\t" + _m_no));
                                this.state = 57;
                                return;
                            case 57:
                                this.state = 4;
                                _listrs = (List) result[0];
                                continue;
                            case 4:
                                this.state = 53;
                                // Row 0 of the result list is never read as data; only row 1 is
                                // loaded and further rows are ignored. With one row or none, no
                                // field is filled, but the sub still goes to state 53 and returns
                                // Sure as true.
                                if (_listrs.getSize() > 1) {
                                    this.state = 6;
                                }
                                continue;
                            case 6:
                                this.state = 7;
                                _temprs = new Map();
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                                // Column "2" goes through _val and parseDouble, and the int cast
                                // truncates toward zero, so "3.7" gives FLag 3.
                                _mreturn.FLag = (int) Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("2"))));
                                continue;
                            case 7:
                                this.state = 14;
                                // A user match wins over a group match. Limit is 0 for the owning
                                // user, 3 for the owning group and 4 otherwise. A null in column
                                // "1" throws here and ends in the failure path.
                                if (_temprs.Get("1").equals(erppublic._landinguserno)) {
                                    this.state = 9;
                                } else if (_temprs.Get("0").equals(erppublic._landinggroup)) {
                                    this.state = 11;
                                } else {
                                    this.state = 13;
                                }
                                continue;
                            case 9:
                                this.state = 14;
                                _mreturn.Limit = 0;
                                continue;
                            case 11:
                                this.state = 14;
                                _mreturn.Limit = 3;
                                continue;
                            case 13:
                                this.state = 14;
                                _mreturn.Limit = 4;
                                continue;
                            case 14:
                                this.state = 15;
                                // Columns 0 to 2 hold the owner user, the owner group and the
                                // flag, so field values start at column 3. _x is advanced before
                                // each read, so a one-column field reads column 3 first.
                                _x = 2;
                                continue;
                            case 15:
                                // newer SDKs read the record by position, older ones by column key
                                this.state = 52;
                                // Both branches fill the same fields from the same columns and
                                // differ only in how the row map is read.
                                if (erppublic._sdkversion > 19) {
                                    this.state = 17;
                                } else {
                                    this.state = 35;
                                }
                                continue;
                            case 17:
                                this.state = 18;
                                continue;
                            case 18:
                                this.state = 33;
                                this.step28 = 3;
                                // _mopennameary is read in triples from index 3: [i] is a view
                                // index in _svp, [i+1] equal to "1" marks a field that takes two
                                // result columns, and [i+2] equal to "1" passes the value through
                                // _val. The loop runs while i <= _mopennamelen, so with
                                // _mopennamelen = 9 it visits 3, 6 and 9 and reads up to index 11;
                                // the array must reach _mopennamelen + 2.
                                this.limit28 = parent._mopennamelen;
                                _i = 3;
                                this.state = 58;
                                continue;
                            case 58:
                                this.state = 33;
                                // This is the general for-loop test; step is always 3 here, so
                                // only the first half can hold.
                                if ((this.step28 > 0 && _i <= this.limit28) || (this.step28 < 0 && _i >= this.limit28)) {
                                    this.state = 20;
                                }
                                continue;
                            case 59:
                                this.state = 58;
                                _i += this.step28;
                                continue;
                            case 20:
                                this.state = 21;
                                _cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag();
                                continue;
                            case 21:
                                this.state = 32;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    this.state = 23;
                                } else {
                                    this.state = 25;
                                }
                                continue;
                            case 23:
                                this.state = 32;
                                // A two-column field reads column _x+1 as the first _additem
                                // argument and column _x+2 as the second, then moves _x past both.
                                // It then goes straight to _setback with the first value and skips
                                // _settext.
                                _a = BA.ObjectToString(_temprs.GetValueAt(_x + 1));
                                _x = _x + 2;
                                _cob._additem(_a, BA.ObjectToString(_temprs.GetValueAt(_x)), Common.True);
                                continue;
                            case 25:
                                this.state = 26;
                                _x = _x + 1;
                                continue;
                            case 26:
                                this.state = 31;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    this.state = 28;
                                } else {
                                    this.state = 30;
                                }
                                continue;
                            case 28:
                                this.state = 31;
                                _a = erppublic._val(ba, BA.ObjectToString(_temprs.GetValueAt(_x)));
                                continue;
                            case 30:
                                this.state = 31;
                                _a = BA.ObjectToString(_temprs.GetValueAt(_x));
                                continue;
                            case 31:
                                this.state = 32;
                                _cob._settext(_a);
                                continue;
                            case 32:
                                this.state = 59;
                                _cob._setback(_a);
                                continue;
                            case 33:
                                this.state = 52;
                                continue;
                            case 35:
                                this.state = 36;
                                continue;
                            case 36:
                                this.state = 51;
                                this.step46 = 3;
                                this.limit46 = parent._mopennamelen;
                                _i = 3;
                                this.state = 60;
                                continue;
                            case 60:
                                this.state = 51;
                                if ((this.step46 > 0 && _i <= this.limit46) || (this.step46 < 0 && _i >= this.limit46)) {
                                    this.state = 38;
                                }
                                continue;
                            case 61:
                                this.state = 60;
                                _i += this.step46;
                                continue;
                            case 38:
                                this.state = 39;
                                _cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag();
                                continue;
                            case 39:
                                this.state = 50;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    this.state = 41;
                                } else {
                                    this.state = 43;
                                }
                                continue;
                            case 41:
                                this.state = 50;
                                _x = _x + 2;
                                // Same columns as the positional branch: with _x = 2 this becomes
                                // 4 and reads keys "3" and "4". It relies on the result keys being
                                // the column positions as strings.
                                _a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x - 1)));
                                _cob._additem(_a, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))), Common.True);
                                continue;
                            case 43:
                                this.state = 44;
                                _x = _x + 1;
                                continue;
                            case 44:
                                this.state = 49;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    this.state = 46;
                                } else {
                                    this.state = 48;
                                }
                                continue;
                            case 46:
                                this.state = 49;
                                _a = erppublic._val(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))));
                                continue;
                            case 48:
                                this.state = 49;
                                _a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x)));
                                continue;
                            case 49:
                                this.state = 50;
                                _cob._settext(_a);
                                continue;
                            case 50:
                                this.state = 61;
                                _cob._setback(_a);
                                continue;
                            case 51:
                                this.state = 52;
                                continue;
                            case 52:
                                this.state = 53;
                                // The approved stamp is set from the loaded UH005 value before the
                                // grid is loaded with the UH001 value. The sub waits for the grid
                                // load before returning.
                                _approvedcode = parent._getobjectvalue("UH005", (byte) 0);
                                parent._setapproved(_approvedcode);
                                Common.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("UH001", (byte) 0)));
                                this.state = 62;
                                return;
                            case 62:
                                this.state = 53;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 53:
                                this.state = 56;
                                _mreturn.Sure = Common.True;
                                Common.ReturnFromResumableSub(this, _mreturn);
                                return;
                            case 55:
                                this.state = 56;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                // On any exception the awaiter receives Boolean False, not an
                                // _ftypereturn. A caller that casts the result must handle both
                                // types.
                                Common.ReturnFromResumableSub(this, Common.False);
                                return;
                            case 56:
                                this.state = -1;
                                this.catchState = 0;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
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
     * Fields stand in for the sub's locals so their values survive each suspension at a WaitFor.
     * The limit and step pairs hold the bounds of four separate loops.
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
        amsg07 parent;
        boolean _justprint;
        boolean _mlotprint;
        String _mpara;

        /**
         * The call arguments are stored here because resume receives only the BA and the result
         * array.
         */
        public ResumableSub_cmdPrint(amsg07 parent, boolean _justprint, boolean _mlotprint, String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mlotprint = _mlotprint;
            this._mpara = _mpara;
        }
    }
}
