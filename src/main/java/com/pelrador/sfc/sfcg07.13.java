package com.pelrador.sfc;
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
import java.util.Arrays;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public AHViewPager _mviewpager = null;
    public List _pagelimit = null;
    /**
     * Edit mode. This file sets 0 after a delete with records left, 3 while deleting and 127 when
     * none remain. It tests 1 for scan-card editing and uses the value to index _m_arylog.
     */
    public byte _m_isedit = 0;
    public String _showbackstr = "";
    public String _m_programid = "";
    public String _m_bootgrid = "";
    /**
     * Element 0 is the index of the current record and the entries after it are record ids, so
     * size minus one is the record count.
     */
    public List _allrecnid = null;
    /**
     * Permission strings, indexed by the numbers in _pagelimit. Character 3 is tested for the
     * delete right.
     */
    public String[] _m_arylimit = null;
    public boolean[] _m_arylog = null;
    public String _defaworkno = "";
    public String _defascrapno = "";
    public String _defadefectiveno = "";
    public boolean _atscancard = false;
    /**
     * Element 0 is the last scan index as text. Craft entries follow from index 1 in groups of
     * six.
     */
    public String[] _m_craftsary = null;
    public String _l_li003_tag = "";
    public double _s_mocka_ka019 = 0.0;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Deletes the current output record (or the last mis-scanned pack in scan-card edit mode)
    public static class ResumableSub_cmdDelete extends BA.ResumableSub {
        BA.IterableList viewList;
        int viewCount;
        int viewIndex;
        int craftLimit;
        int craftStep;
        int _i = 0;
        int _j = 0;
        String _a = "";
        String[] _c = null;
        String _fkey = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _mitem = "";
        String _mat017 = "";
        int _answer = 0;
        boolean _resu = false;
        boolean _resuboolean = false;
        String _resustr = "";
        erpcombobox _cob = null;
        ConcreteViewWrapper _v = null;
        sfcg07 parent;
        /**
         * When true, no dialog or toast is shown. Checks that would ask the user just return
         * false, and confirmations are skipped.
         */
        boolean _mnoshow;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _i = 0;
                                _j = 0;
                                _a = "";
                                // _c gets ten slots that are filled from the form at step 29.
                                Arrays.fill(_c = new String[10], "");
                                _fkey = "";
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                _mitem = "";
                                _mat017 = "";
                                continue;
                            case 1:
                                state = 150;
                                // From here on any exception is caught, logged in state 149, and
                                // the sub returns false.
                                catchState = 149;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 149;
                                continue;
                            case 4:
                                state = 15;
                                // Scan-card editing takes its own path through _subdeletepackno
                                // and never reaches the grid delete below.
                                if (this.parent._m_isedit == 1 && this.parent._atscancard) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _a = this.parent._getobjectvalue("LI001", (byte) 0);
                                _mitem = this.parent._getobjectvalue("LI002", (byte) 0);
                                _mat017 = this.parent._getobjectvalue("LJ012", (byte) 0);
                                continue;
                            case 7:
                                state = 10;
                                // Without an LI002 value the sub shows a message and returns
                                // false.
                                if (_mitem.length() == 0) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                this.parent._merp._msgboxasync2("\u6b64\u529f\u80fd\u53ea\u9002\u7528\u4e8e\u5220\u9664\u6700\u8fd1\u4e00\u6b21\u626b\u9519\u7684\u4ea7\u91cf\u4fe1\u606f",
                                        "\u6ca1\u6709\u627e\u5230\u9519\u626b\u7684\u4ea7\u91cf\u4fe1\u606f");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 10:
                                {
                                    state = 11;
                                    erpsystem merp = this.parent._merp;
                                    String message = erppublic._strformat(ba,
                                            "\u8981\u5220\u9664[{0}]\u626b\u7684{1}({2})\u4ea7\u91cf\u5417?",
                                            new String[]{this.parent._getobjectvalue("LI008", (byte) 1),
                                            this.parent._getobjectvalue("LI010", (byte) 0),
                                            this.parent._getobjectvalue("LI011", (byte) 0)});
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox48");
                                    Common.WaitFor("complete", ba, this,
                                            merp._msgbox2async2("\u6ce8\u610f:\u53ea\u53ef\u5220\u9664\u672c\u4eba\u626b\u7684\u6700\u8fd1\u4e00\u6b21\u626b\u9519\u7684\u4ea7\u91cf",
                                            message, "\u5220\u6389\u91cd\u626b", "\u53d6\u6d88", "", icon, true));
                                    state = 151;
                                    return;
                                }
                            case 11:
                                state = 14;
                                if (_answer != this.parent._merp._positive) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 14:
                                state = 15;
                                // The beep request goes to the callback's _Click handler before
                                // the pack is removed.
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "Beep", "200,1500");
                                Common.WaitFor("complete", ba, this,
                                        this.parent._subdeletepackno(_a, _mitem, _mat017));
                                state = 152;
                                return;
                            case 15:
                                // position 3 of the page's permission string is the delete right
                                state = 22;
                                // The current page index is mapped through _pagelimit to an entry
                                // of _m_arylimit. An entry shorter than four characters throws and
                                // ends in the error state, returning false.
                                if (!this.parent._m_arylimit[(int) BA.ObjectToNumber(this.parent._pagelimit.Get(this.parent._mviewpager.getCurrentPage()))]
                                        .substring(3, 4).equals("Y")) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                state = 21;
                                if (!_mnoshow) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                this.parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!",
                                        "\u63d0\u793a");
                                continue;
                            case 21:
                                state = 22;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 22:
                                state = 29;
                                // Any non-empty _showbackstr blocks the delete.
                                if (this.parent._showbackstr.length() > 0) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                continue;
                            case 25:
                                state = 28;
                                if (!_mnoshow) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 28;
                                this.parent._merp._msgboxasync2("\u540e\u53f0\u6570\u636e\u4e3a\u53ea\u8bfb\uff0c\u8bf7\u79fb\u81f3\u524d\u53f0\u540e\u518d\u64cd\u4f5c\uff01",
                                        "\u63d0\u793a");
                                continue;
                            case 28:
                                state = 29;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 29:
                                state = 30;
                                // _c holds LI001–LI007, LI009, LI010 and LJ012 in that slot order,
                                // with LI008 skipped. Later steps pass these by slot, so the order
                                // matters.
                                _c[0] = this.parent._getobjectvalue("LI001", (byte) 0);
                                _c[1] = this.parent._getobjectvalue("LI002", (byte) 0);
                                _c[2] = this.parent._getobjectvalue("LI003", (byte) 0);
                                _c[3] = erppublic._val(ba, this.parent._getobjectvalue("LI004", (byte) 0));
                                _c[4] = this.parent._getobjectvalue("LI005", (byte) 0);
                                _c[5] = this.parent._getobjectvalue("LI006", (byte) 0);
                                _c[6] = this.parent._getobjectvalue("LI007", (byte) 0);
                                _c[7] = this.parent._getobjectvalue("LI009", (byte) 0);
                                _c[8] = erppublic._val(ba, this.parent._getobjectvalue("LI010", (byte) 0));
                                _c[9] = this.parent._getobjectvalue("LJ012", (byte) 0);
                                Common.WaitFor("complete", ba, this,
                                        this.parent._funcheckifdelete(_c[0], _c[1], Double.parseDouble(_c[3]),
                                        Double.parseDouble(_c[8]), _c[9]));
                                state = 153;
                                return;
                            case 30:
                                state = 49;
                                if (!_resuboolean) {
                                    state = 32;
                                }
                                continue;
                            case 32:
                                state = 33;
                                continue;
                            case 33:
                                state = 48;
                                // In silent mode a blocked delete simply returns false. The forced
                                // delete is offered only when dialogs are shown.
                                if (!_mnoshow) {
                                    state = 35;
                                    continue;
                                }
                                state = 47;
                                continue;
                            case 35:
                                state = 36;
                                continue;
                            case 36:
                                state = 45;
                                // Only a super user may confirm a forced delete. Anyone else gets
                                // a message and the sub returns false.
                                if (erppublic._landingsuperuser) {
                                    state = 38;
                                    continue;
                                }
                                state = 44;
                                continue;
                            case 38:
                                {
                                    state = 39;
                                    erpsystem merp = this.parent._merp;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common.WaitFor("complete", ba, this,
                                            merp._msgbox2async2("\u540e\u7ee7\u5df2\u6709\u626b\u63cf\u4fe1\u606f\u4e0d\u5141\u8bb8\u5220\u9664,\u662f\u5426\u5f3a\u5236\u5220\u9664?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                    state = 154;
                                    return;
                                }
                            case 39:
                                state = 42;
                                if (_answer != this.parent._merp._positive) {
                                    state = 41;
                                }
                                continue;
                            case 41:
                                state = 42;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 42:
                                state = 45;
                                continue;
                            case 44:
                                state = 45;
                                this.parent._merp._msgboxasync2("\u540e\u7ee7\u5df2\u6709\u626b\u63cf\u4fe1\u606f\u4e0d\u5141\u8bb8\u5220\u9664",
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 45:
                                state = 48;
                                continue;
                            case 47:
                                state = 48;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 48:
                                state = 49;
                                continue;
                            case 49:
                                state = 50;
                                _run._initialize(ba);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT AT017 FROM CMSAT WHERE AT001=@0",
                                        "\t" + _c[4]));
                                state = 155;
                                return;
                            case 50:
                                state = 63;
                                if (!_mnoshow) {
                                    state = 52;
                                }
                                continue;
                            case 52:
                                state = 53;
                                continue;
                            case 53:
                                state = 58;
                                if (_c[9].length() > 0) {
                                    state = 55;
                                    continue;
                                }
                                state = 57;
                                continue;
                            case 55:
                                state = 58;
                                _a = erppublic._strformat(ba,
                                        "\u662f\u5426\u5220\u9664[{0}]\u5728{1}\u540a\u724c{4}\u626b\u7684{2}{3}\u4ea7\u91cf\uff1f",
                                        new String[]{this.parent._getobjectvalue("LI008", (byte) 1),
                                        this.parent._getobjectvalue("LI012", (byte) 1), _c[8],
                                        this.parent._getobjectvalue("LI011", (byte) 0), _c[9]});
                                continue;
                            case 57:
                                state = 58;
                                _a = erppublic._strformat(ba,
                                        "\u662f\u5426\u5220\u9664[{0}]\u5728{1}\u626b\u7684{2}{3}\u4ea7\u91cf\uff1f",
                                        new String[]{this.parent._getobjectvalue("LI008", (byte) 1),
                                        this.parent._getobjectvalue("LI012", (byte) 1), _c[8],
                                        this.parent._getobjectvalue("LI011", (byte) 0)});
                                continue;
                            case 58:
                                {
                                    state = 59;
                                    erpsystem merp = this.parent._merp;
                                    String message = _a;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            merp._msgbox2async2("\u8bf7\u4ed4\u7ec6\u786e\u8ba4\u8981\u5220\u9664\u7684\u4ea7\u91cf\u662f\u5426\u6b63\u786e,\u82e5\u4e0d\u5bf9\u53ef\u4ee5\u53cc\u51fb[\u4ea7\u80fd\u660e\u7ec6]\u8868\u683c\u91cc\u4ea7\u91cf\u884c\u540e\u518d\u505a\u5220\u9664\u52a8\u4f5c!",
                                            message, "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                    state = 156;
                                    return;
                                }
                            case 59:
                                state = 62;
                                if (_answer != this.parent._merp._positive) {
                                    state = 61;
                                }
                                continue;
                            case 61:
                                state = 62;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 62:
                                state = 63;
                                continue;
                            case 63:
                                state = 64;
                                // Edit mode 3 is set before any server change and selects the log
                                // flag further on. An exit before the end of the sub leaves it at
                                // 3; otherwise it is reset to 0 or 127.
                                this.parent._m_isedit = 3;
                                // key field list of the grid table
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(1), (byte) 1, "SELECT TS013 FROM SYSTS WHERE TS001=@0",
                                        "\t" + this.parent._m_bootgrid));
                                state = 157;
                                return;
                            case 64:
                                state = 69;
                                // Without a TS013 entry, the grid key falls back to the three LI
                                // key fields.
                                if (_resustr.length() == 0) {
                                    state = 66;
                                    continue;
                                }
                                state = 68;
                                continue;
                            case 66:
                                state = 69;
                                _fkey = "LI001+LI002+LI003";
                                continue;
                            case 68:
                                state = 69;
                                _fkey = _resustr;
                                continue;
                            case 69:
                                state = 70;
                                _sb.Initialize();
                                _sb.Append("\t").Append("subRemoveRelated");
                                _sb.Append("\t").Append(_c[0]);
                                _sb.Append("\t").Append(_c[1]);
                                // LI006 comes before LI003 here, unlike the parameter order of the
                                // DELETE below.
                                _sb.Append("\t").Append(_c[5]);
                                _sb.Append("\t").Append(_c[2]);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp5("G07", "SFC", "RunCommand", _sb.ToString()));
                                state = 158;
                                return;
                            case 70:
                                state = 77;
                                // Any reply other than "1" stops the sub before the grid row is
                                // removed. The text shown starts at the third character of the
                                // reply, so a reply shorter than two characters throws and goes to
                                // the error state.
                                if (!_resustr.equals("1")) {
                                    state = 72;
                                }
                                continue;
                            case 72:
                                state = 73;
                                continue;
                            case 73:
                                state = 76;
                                if (!_mnoshow) {
                                    state = 75;
                                }
                                continue;
                            case 75:
                                state = 76;
                                this.parent._merp._msgboxasync2(_resustr.substring(2), "\u63d0\u793a");
                                continue;
                            case 76:
                                state = 77;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 77:
                                state = 78;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_c[0]);
                                _sb.Append("\t").Append(_c[1]);
                                _sb.Append("\t").Append(_c[2]);
                                // "A+B+C" becomes "A=? AND B=? AND C=?"
                                _fkey = _fkey.replace("+", "=? AND ") + "=?";
                                // Exactly three parameters are always sent, in LI001, LI002, LI003
                                // order. A key list from TS013 must therefore name three fields in
                                // that order to bind to them.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "DELETE FROM " + this.parent._m_bootgrid + " WHERE " + erppublic._replace3(ba, _fkey),
                                        _sb.ToString()));
                                state = 159;
                                return;
                            case 78:
                                state = 81;
                                if (!_mnoshow) {
                                    state = 80;
                                }
                                continue;
                            case 80:
                                {
                                    state = 81;
                                    // _resustr is the reply to the DELETE, shown as the record
                                    // count.
                                    erpsystem merp = this.parent._merp;
                                    String message = erppublic._strformat(ba, "\u5171\u5220\u9664{0}\u6761\u8bb0\u5f55\uff01",
                                            _resustr);
                                    merp._toastmessageshow2(message, false);
                                    continue;
                                }
                            case 81:
                                state = 82;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_c[0]);
                                _sb.Append("\t").Append(_c[1]);
                                // ISNULL lets a NULL counter be incremented: NULL becomes 0 + 1.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "UPDATE SFCLG SET LG004=ISNULL(LG004,0)+1 WHERE LG001=@0 AND LG002=@1",
                                        _sb.ToString()));
                                state = 160;
                                return;
                            case 82:
                                // craft types between "D" and "K" with a tag number also update LJ018
                                state = 85;
                                // Compares the first character of AT017: strictly between "D" and
                                // "K" means E through J. LJ018 is touched only when a tag number
                                // (LJ012) was read.
                                if (Common.Asc(BA.ObjectToChar(_mat017)) > Common.Asc(BA.ObjectToChar("D"))
                                        && Common.Asc(BA.ObjectToChar(_mat017)) < Common.Asc(BA.ObjectToChar("K"))
                                        && _c[9].length() > 0) {
                                    state = 84;
                                }
                                continue;
                            case 84:
                                state = 85;
                                this.parent._subupdatelj018(_c[0], _c[1], _c[2], _c[9], _mat017, "N");
                                continue;
                            case 85:
                                state = 102;
                                // _resustr here is the reply to the SFCLG update, not the delete
                                // count. The recovery steps depend on its numeric value being
                                // above zero.
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 87;
                                    continue;
                                }
                                state = 101;
                                continue;
                            case 87:
                                state = 88;
                                _a = "_" + this.parent._defascrapno + "_" + this.parent._defadefectiveno + "_";
                                continue;
                            case 88:
                                state = 99;
                                // _a now holds the scrap and defective codes wrapped in
                                // underscores. Because the leading underscore keeps any match off
                                // index 0, > 0 means LI009 occurs in it. This is a substring test,
                                // not a whole-code match.
                                if (_a.indexOf(_c[7]) > 0) {
                                    state = 90;
                                }
                                continue;
                            case 90:
                                state = 91;
                                continue;
                            case 91:
                                state = 98;
                                // Quantity is put back only when the LI010 value read at step 29
                                // is not the string "0". LJ016 is passed with its dashes removed.
                                if (!_c[8].equals(BA.NumberToString(0))) {
                                    state = 93;
                                }
                                continue;
                            case 93:
                                state = 94;
                                _a = this.parent._getobjectvalue("LJ016", (byte) 0);
                                continue;
                            case 94:
                                state = 97;
                                if (_a.length() > 0) {
                                    state = 96;
                                }
                                continue;
                            case 96:
                                state = 97;
                                _a = _a.replace("-", "");
                                continue;
                            case 97:
                                state = 98;
                                Common.WaitFor("complete", ba, this,
                                        this.parent._subrecoveryquantity(_c[0], _c[1], this.parent._getobjectvalue("LJ006", (byte) 0),
                                        _c[2], _c[3], _c[7], _c[9], _a, 0.0,
                                        _c[2], this.parent._getobjectvalue("LI008", (byte) 0)));
                                state = 161;
                                return;
                            case 98:
                                state = 99;
                                continue;
                            case 99:
                                state = 102;
                                continue;
                            case 101:
                                state = 102;
                                Common.ReturnFromResumableSub(this, Common.File);
                                return;
                            case 102:
                                state = 103;
                                // _mitem is reused for LJ014, which is sent with subRefreshSFCLH.
                                _mitem = this.parent._getobjectvalue("LJ014", (byte) 0);
                                continue;
                            case 103:
                                state = 122;
                                // _m_isedit is 3 at this point, so entry 3 of _m_arylog decides
                                // whether the delete is logged; the array needs at least four
                                // entries.
                                if (this.parent._m_arylog[this.parent._m_isedit]) {
                                    state = 105;
                                }
                                continue;
                            case 105:
                                state = 106;
                                _sb.Initialize();
                                _sb.Append("KEY:");
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("LI001=[" + _c[0] + "]");
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("LI002=[" + _c[1] + "]");
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("LI003=[" + _c[2] + "]");
                                // The logged id is the entry at the pointer index. This runs
                                // before that entry is removed from _allrecnid further on, so it
                                // still names the deleted record.
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n")
                                        .Append("DELETE:"
                                        + BA.ObjectToString(this.parent._allrecnid.Get((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0)))));
                                _cob = new erpcombobox();
                                continue;
                            case 106:
                                state = 121;
                                _v = new ConcreteViewWrapper();
                                viewList = this.parent._svp.GetAllViewsRecursive();
                                viewIndex = 0;
                                viewCount = viewList.getSize();
                                state = 162;
                                continue;
                            case 108:
                                state = 109;
                                continue;
                            case 109:
                                state = 120;
                                if (_v.getTag() != null) {
                                    state = 111;
                                }
                                continue;
                            case 111:
                                state = 112;
                                continue;
                            case 112:
                                state = 119;
                                if (_v.getTag() instanceof erpcombobox) {
                                    state = 114;
                                }
                                continue;
                            case 114:
                                state = 115;
                                _cob = (erpcombobox) _v.getTag();
                                continue;
                            case 115:
                                state = 118;
                                // The leading underscore puts any match at index 1 or later, so >
                                // 0 means the attribute is in the list. Only such combo boxes add
                                // a NAME=[text] line to the log.
                                if ("_F_W_H_K_O_M_E_".indexOf(_cob._getattrib()) > 0) {
                                    state = 117;
                                }
                                continue;
                            case 117:
                                state = 118;
                                _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_cob._getname()).Append("=[")
                                        .Append(_cob._gettext()).Append("]");
                                continue;
                            case 118:
                                state = 119;
                                continue;
                            case 119:
                                state = 120;
                                continue;
                            case 120:
                                state = 163;
                                continue;
                            case 121:
                                state = 122;
                                _run._cmdsavelog("1", BA.NumberToString(this.parent._m_isedit), this.parent._m_programid,
                                        erppublic._landinguserno, _c[0] + "-" + _c[1] + "-" + _c[2], _sb.ToString());
                                continue;
                            case 122:
                                state = 123;
                                // _c[8] and _c[9] are reused from here on as the two craft codes.
                                // They stay empty and "0" when no craft entry matches LI005.
                                _c[8] = "";
                                _c[9] = "0";
                                // Element 0 of the crafts array is the upper bound of the scan
                                // index, not a record count. With "13", the loop checks entries 1,
                                // 7 and 13.
                                _j = (int) Double.parseDouble(this.parent._m_craftsary[0]);
                                continue;
                            case 123:
                                // the crafts array holds records of six entries after the count
                                state = 130;
                                this.craftStep = 6;
                                craftLimit = _j;
                                _i = 1;
                                state = 164;
                                continue;
                            case 125:
                                state = 126;
                                continue;
                            case 126:
                                state = 129;
                                if (this.parent._m_craftsary[_i].equals(_c[4])) {
                                    state = 128;
                                }
                                continue;
                            case 128:
                                state = 129;
                                // The code pair is the first and third character of the field two
                                // places after the matched craft id. A field shorter than three
                                // characters throws, and the sub logs it and returns false after
                                // the record is already deleted. A match leaves the loop at once.
                                _c[8] = this.parent._m_craftsary[_i + 2].substring(0, 1);
                                _c[9] = this.parent._m_craftsary[_i + 2].substring(2, 3);
                                state = 130;
                                continue;
                            case 129:
                                state = 165;
                                continue;
                            case 130:
                                state = 131;
                                _sb.Initialize();
                                // Seventeen tab-prefixed arguments in fixed positions. At this
                                // point _c[8] and _c[9] are the craft codes and _mitem holds
                                // LJ014, not their earlier values.
                                _sb.Append("\t").Append("subRefreshSFCLH");
                                _sb.Append("\t").Append(_c[0]);
                                _sb.Append("\t").Append(_c[1]);
                                _sb.Append("\t").Append(_c[2]);
                                _sb.Append("\t").Append(_c[3]);
                                _sb.Append("\t").Append(_c[4]);
                                _sb.Append("\t").Append(_c[5]);
                                _sb.Append("\t").Append(_c[6]);
                                _sb.Append("\t").Append(_c[7]);
                                _sb.Append("\t").Append(this.parent._defaworkno);
                                _sb.Append("\t").Append(this.parent._defascrapno);
                                _sb.Append("\t").Append(this.parent._m_programid);
                                _sb.Append("\t").Append(_c[8]);
                                _sb.Append("\t").Append(_c[9]);
                                _sb.Append("\t").Append(BA.NumberToString(this.parent._s_mocka_ka019));
                                _sb.Append("\t").Append(this.parent._l_li003_tag);
                                _sb.Append("\t").Append(_mitem);
                                _sb.Append("\t").Append(this.parent._defadefectiveno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp5("G07", "SFC", "RunCommand", _sb.ToString()));
                                state = 166;
                                return;
                            case 131:
                                state = 138;
                                // If the removed id was the last one, the pointer now lies past
                                // the end. When ids remain, it is pulled back to the new last
                                // index, e.g. pointer 4 with _j = 3 becomes 3. Here _i and _j no
                                // longer hold craft-loop values.
                                if (_i > _j) {
                                    state = 133;
                                }
                                continue;
                            case 133:
                                state = 134;
                                continue;
                            case 134:
                                state = 137;
                                if (_j >= 1) {
                                    state = 136;
                                }
                                continue;
                            case 136:
                                state = 137;
                                this.parent._allrecnid.Set(0, _j);
                                continue;
                            case 137:
                                state = 138;
                                continue;
                            case 138:
                                state = 147;
                                // If records remain, edit mode is cleared and, unless silent, the
                                // current record is reloaded through _cmdbrow2.
                                if (_j >= 1) {
                                    state = 140;
                                    continue;
                                }
                                state = 146;
                                continue;
                            case 140:
                                state = 141;
                                this.parent._m_isedit = 0;
                                continue;
                            case 141:
                                state = 144;
                                if (!_mnoshow) {
                                    state = 143;
                                }
                                continue;
                            case 143:
                                state = 144;
                                Common.WaitFor("complete", ba, this, this.parent._cmdbrow2());
                                state = 167;
                                return;
                            case 144:
                                state = 147;
                                continue;
                            case 146:
                                // no records left: reset the form to the empty state
                                state = 147;
                                // 127 is the edit-mode value this file uses when no record is
                                // left.
                                this.parent._m_isedit = 127;
                                this.parent._setbuttonandmenuenabled("cmdEdit", (byte) 0);
                                this.parent._setbuttonandmenuenabled("cmdDelete", (byte) 0);
                                this.parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
                                this.parent._toolbar1._settitel(this.parent._thewincaption);
                                this.parent._msetobjlockedandenabled(this.parent._sv.getPanel(), "", (byte) 3, true);
                                this.parent._setbuttonbar(0, "New", true);
                                continue;
                            case 147:
                                state = 150;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 149:
                                state = 150;
                                // catchState is cleared first, so an exception while logging is
                                // rethrown instead of coming back here.
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 150:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 151:
                                state = 11;
                                _answer = (Integer) os[0];
                                continue;
                            case 152:
                                state = 15;
                                // The scan-card path returns true whatever _subdeletepackno
                                // reported.
                                _resu = (Boolean) os[0];
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 153:
                                state = 30;
                                _resuboolean = (Boolean) os[0];
                                continue;
                            case 154:
                                state = 39;
                                _answer = (Integer) os[0];
                                continue;
                            case 155:
                                state = 50;
                                _mat017 = (String) os[0];
                                continue;
                            case 156:
                                state = 59;
                                _answer = (Integer) os[0];
                                continue;
                            case 157:
                                state = 64;
                                _resustr = (String) os[0];
                                continue;
                            case 158:
                                state = 70;
                                _resustr = (String) os[0];
                                continue;
                            case 159:
                                state = 78;
                                _resustr = (String) os[0];
                                continue;
                            case 160:
                                state = 82;
                                _resustr = (String) os[0];
                                continue;
                            case 161:
                                state = 98;
                                _resuboolean = (Boolean) os[0];
                                continue;
                            case 162:
                                state = 121;
                                if (viewIndex < viewCount) {
                                    state = 108;
                                    _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) viewList.Get(viewIndex));
                                }
                                continue;
                            case 163:
                                state = 162;
                                viewIndex++;
                                continue;
                            case 164:
                                state = 130;
                                // This tests both step directions; with step 6 only the first half
                                // applies.
                                if (craftStep > 0 && _i <= craftLimit || craftStep < 0 && _i >= craftLimit) {
                                    state = 125;
                                }
                                continue;
                            case 165:
                                state = 164;
                                _i += this.craftStep;
                                continue;
                            case 166:
                                state = 131;
                                _resustr = (String) os[0];
                                // Element 0 of _allrecnid holds the index of the current record,
                                // so the deleted record's id is removed at that index. _j then
                                // counts the ids still listed. For example, a list of size 5
                                // (pointer plus four ids) becomes size 4 and gives _j = 3.
                                _i = (int) BA.ObjectToNumber(this.parent._allrecnid.Get(0));
                                this.parent._allrecnid.RemoveAt(_i);
                                _j = this.parent._allrecnid.getSize() - 1;
                                continue;
                            case 167:
                                state = 144;
                                _resuboolean = (Boolean) os[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception leaves resume. Otherwise control jumps to
                    // the catch state, and the exception is kept for LastException.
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
