package com.pelrador.sfc;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;

/**
 * Holds the panels, field defaults and resumable subs for this screen. The default fields are sent
 * as positional values in each GetTotal3 request.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public Map _mobject = null;

    public String _defaworkno = "";
    public String _defasubsidyno = "";
    public String _defascrapno = "";
    public String _defadefectiveno = "";
    public String _defaatmachine = "";
    public double _m_exceed = 0.0;
    public boolean _m_isworktotal = false;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Loads the grid on _svp2 from the GetTotal3 reply. It returns true when the grid is filled or
     * there is nothing to show. It returns false when the reply is shown as a toast or when an
     * exception is logged.
     */
    public static class ResumableSub_subShowSFCLJ extends BA.ResumableSub {
        public ResumableSub_subShowSFCLJ(sfcg07 parent) {
            this.parent = parent;
        }

        private sfcg07 parent;

        private int limit;
        private int step;

        private StringBuilderWrapper _sb;
        private erprun _run;
        private erpgrid _mgrid;
        private String[] parts;
        private String _mgridstr2;

        private int partIndex;
        private int lastPart;
        private int colCount;
        private int rowIndex;

        private int _mlastleft;
        private String _mtype;
        private String _mno;
        private String _resustr = "";
        private int _mlasttop;
        private int[] rowColors;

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
                                state = 1;
                                _sb = new StringBuilderWrapper();
                                _run = new erprun();
                                _mgrid = new erpgrid();
                                parts = new String[0];
                                _mgridstr2 = "";

                                partIndex = 0;
                                lastPart = 0;
                                colCount = 0;
                                rowIndex = 0;

                                _mlastleft = 0;
                                continue;
                            case 1:
                                state = 33;
                                // From here on, any exception goes to state 32. That state logs it
                                // and returns false instead of throwing.
                                catchState = 32;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 32;
                                _mtype = parent._getobjectvalue("LI001", (byte) 0);
                                _mno = parent._getobjectvalue("LI002", (byte) 0);

                                _sb.Initialize();
                                // Every field is preceded by a tab, so the payload starts with
                                // one. The fields are positional, so their order must not change.
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                continue;
                            case 4:
                                state = 9;
                                // The work-total flag is sent as 1 or 0.
                                if (parent._m_isworktotal) {
                                    state = 6;
                                    continue;
                                }
                                state = 8;
                                continue;
                            case 6:
                                state = 9;
                                _sb.Append("\t").Append(BA.NumberToString(1));
                                continue;
                            case 8:
                                state = 9;
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                continue;
                            case 9:
                                state = 10;
                                _sb.Append("\t").Append(parent._defaworkno);
                                _sb.Append("\t").Append(parent._defascrapno);
                                _sb.Append("\t").Append(parent._defadefectiveno);
                                _sb.Append("\t").Append(parent._defasubsidyno);
                                _sb.Append("\t").Append(BA.NumberToString(parent._m_exceed));
                                _sb.Append("\t").Append(parent._defaatmachine);
                                _sb.Append("\t").Append(parent._getobjectvalue("LJ014", (byte) 0));
                                _run._initialize(ba);
                                // Execution suspends here. The reply comes back through resume in
                                // state 34, which stores it and continues at state 10.
                                Common.WaitFor("complete", ba, this, _run._asp5("G07", "SFC", "GetTotal3", _sb.ToString()));
                                state = 34;
                                return;
                            case 10:
                                state = 19;
                                // Replies of 20 characters or fewer count as no data. Longer
                                // replies must contain the Chr(8) separator.
                                if (_resustr.length() > 20) {
                                    state = 12;
                                    continue;
                                }
                                state = 18;
                                continue;
                            case 12:
                                // The appended space stops the split from dropping an empty last
                                // field. The last part therefore always exists and ends with that
                                // space.
                                state = 13;
                                // the server reply is split at Chr(8); the grid data follows the first part
                                parts = Regex.Split(BA.ObjectToString(Common.Chr(8)), _resustr + " ");
                                continue;
                            case 13:
                                state = 16;
                                // Without a second part, the whole reply is shown to the user as a
                                // message and the sub returns false.
                                if (parts.length < 2) {
                                    state = 15;
                                }
                                continue;
                            case 15:
                                state = 16;
                                parent._merp._toastmessageshow2(_resustr, false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 16:
                                state = 19;
                                _mgridstr2 = parts[1];
                                continue;
                            case 18:
                                state = 19;
                                // no data: clear the grid
                                _mgrid._setredraw(true);
                                _mgrid = (erpgrid) parent._svp2.GetView(1).getTag();
                                _mgrid._setredraw(false);
                                _mgrid._clearalltext(1);
                                _mgrid._tag2 = "";
                                _mgrid._setredraw(true);
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 19:
                                state = 30;
                                // Grid text of 20 characters or fewer leaves the grid untouched,
                                // not cleared, and still returns true.
                                if (_mgridstr2.length() > 20) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                // The grid object is kept in the tag of view 1 of _svp2.
                                _mgrid = (erpgrid) parent._svp2.GetView(1).getTag();
                                // The scroll position is saved before clearing and restored after
                                // the refill, so the same rows stay in view.
                                _mlastleft = _mgrid._getleftcol();
                                _mlasttop = _mgrid._gettoprow();
                                // Redraw stays off while rows and colours are rebuilt. It is
                                // switched back on only after the colours are applied.
                                _mgrid._setredraw(false);
                                _mgrid._clearalltext(1);

                                // The same trailing space keeps an empty last cell from being
                                // dropped by the split.
                                parts = Regex.Split("\t", _mgridstr2 + " ");

                                // the first part holds the column count
                                colCount = (int) Double.parseDouble(erppublic._val(ba, parts[0]));
                                _mgrid._setrows(0);
                                _mgrid._setcols(colCount);

                                lastPart = parts.length - 1;
                                // Without this, the first header cell would show the column count.
                                // It is replaced with "No" before the parts are added as rows.
                                parts[0] = "No";
                                _mgrid._addrow(parts);

                                rowColors = new int[_mgrid._getrows()];
                                // Starts at -1 so that the first increment in the loop writes
                                // index 0.
                                rowIndex = -1;
                                continue;
                            case 22:
                                state = 29;
                                // walk the parts from colCount to lastPart in steps of colCount
                                step = colCount;
                                limit = lastPart;
                                partIndex = colCount;
                                state = 35;
                                continue;
                            case 24:
                                state = 25;
                                rowIndex += 1;
                                // Reads the part at each multiple of colCount after the first row.
                                // The cast drops any fraction, so 2.7 becomes 2.
                                rowColors[rowIndex] = (int) Double.parseDouble(erppublic._val(ba, parts[partIndex]));
                                continue;
                            case 25:
                                state = 28;
                                // Positive values are replaced by -1. Zero and negative values go
                                // to _rowcolor as parsed.
                                if (rowColors[rowIndex] > 0) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 28;
                                rowColors[rowIndex] = -1;
                                continue;
                            case 28:
                                state = 36;
                                continue;
                            case 29:
                                state = 30;
                                _mgrid._rowcolor(1, rowColors);
                                _mgrid._setredraw(true);
                                _mgrid._setleftcol(_mlastleft);
                                _mgrid._settoprow(_mlasttop);
                                continue;
                            case 30:
                                state = 33;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 32:
                                state = 33;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 33:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 34:
                                state = 10;
                                _resustr = (String) result[0];
                                continue;
                            case 35:
                                state = 29;
                                // With colCount 0 the step is 0 and neither branch holds, so no
                                // row is visited. Example: colCount 3 and 10 parts give lastPart
                                // 9, and the loop visits parts 3, 6 and 9.
                                if (step > 0 && partIndex <= limit || step < 0 && partIndex >= limit) {
                                    state = 24;
                                }
                                continue;
                            case 36:
                                state = 35;
                                partIndex += step;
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
     * Shows the INVCG image for an item and file key in an image view of _svp. It returns false
     * for an empty file key, an image column of 0, or a logged exception. It returns true
     * otherwise, including when no row is found and the view is cleared.
     */
    public static class ResumableSub_subShowSizeImg extends BA.ResumableSub {

        public ResumableSub_subShowSizeImg(sfcg07 parent, String item, String file) {
            this.parent = parent;
            this._mitem = item;
            this._mfile = file;
        }

        byte[] _buffer = null;
        File.InputStreamWrapper _in = null;
        StringUtils _su = null;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        int _mimgcol = 0;
        erpcombobox _mimg = null;
        CanvasWrapper.BitmapWrapper _bmp = null;
        List _listrs = null;
        Map _temprs = null;
        sfcg07 parent;
        String _mitem;
        String _mfile;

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
                                state = 1;
                                _buffer = new byte[0];
                                _in = new File.InputStreamWrapper();
                                _su = new StringUtils();
                                _sb = new StringBuilderWrapper();
                                _run = new erprun();
                                continue;
                            case 1:
                                state = 22;
                                catchState = 21;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 21;
                                continue;
                            case 4:
                                state = 7;
                                // An empty file key skips the lookup entirely.
                                if (_mfile.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 8;
                                // index of the image view inside the panel
                                _mimgcol = (int) BA.ObjectToNumber(parent._mobject.Get("INVCB.CB038"));
                                continue;
                            case 8:
                                state = 13;
                                // An image column of 0 also skips the lookup and returns false.
                                if (_mimgcol == 0) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                state = 13;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 13:
                                state = 14;
                                _mimg = (erpcombobox) parent._svp.GetView(_mimgcol).getTag();
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mitem);
                                _sb.Append("\t").Append(_mfile);
                                _bmp = new CanvasWrapper.BitmapWrapper();
                                _run._initialize(ba);
                                // @0 and @1 take the tab-separated fields in order: item, then
                                // file.
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT CG006 FROM INVCG WHERE CG001=@0 AND CG002=@1", _sb.ToString()));
                                state = 23;
                                return;
                            case 14:
                                state = 19;
                                // Only index 1 is read, under key "0". Index 0 and any later rows
                                // are skipped, and a list of one entry or fewer clears the image.
                                if (_listrs.getSize() > 1) {
                                    state = 16;
                                    continue;
                                }
                                state = 18;
                                continue;
                            case 16:
                                state = 19;
                                _temprs = new Map();
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                                // the image is stored as Base64 text
                                _buffer = _su.DecodeBase64(BA.ObjectToString(_temprs.Get("0")));
                                _in.InitializeFromBytesArray(_buffer, 0, _buffer.length);
                                _bmp.Initialize2(_in.getObject());
                                _mimg._setgravity(Gravity.CENTER);
                                _mimg._setbitmap(_bmp.Resize(_mimg._getwidth(), _mimg._getheight(), true));
                                continue;
                            case 18:
                                state = 19;
                                _mimg._setbitmap((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
                                continue;
                            case 19:
                                state = 22;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 21:
                                state = 22;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 22:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 23:
                                state = 14;
                                _listrs = (List) result[0];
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
     * Finds the nearest earlier step of the same type and number whose pack number matches and
     * whose LJ018 holds the other flag, then writes the new value into that LJ018. Nothing is done
     * when AT017 is not I, E, F or H, or when no such step exists.
     */
    public static class ResumableSub_subUpdateLJ018 extends BA.ResumableSub {

        public ResumableSub_subUpdateLJ018(sfcg07 parent,
                String mtype, String mno, String mkey,
                String mpackno, String mat017, String mvalue) {
            this.parent = parent;
            this._mtype = mtype;
            this._mno = mno;
            this._mkey = mkey;
            this._mpackno = mpackno;
            this._mat017 = mat017;
            this._mvalue = mvalue;
        }

        sfcg07 parent;
        String _mtype, _mno, _mkey, _mpackno, _mat017, _mvalue;

        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _mat017a = "";
        String _resustr = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _run = new erprun();
                        _sb = new StringBuilderWrapper();
                        _mat017a = "";
                        continue;
                    case 1:
                        // map AT017 to the value of the preceding step
                        state = 12;
                        if (_mat017.equals("I")) {
                            state = 3;
                            continue;
                        }
                        if (_mat017.equals("E")) {
                            state = 5;
                            continue;
                        }
                        if (_mat017.equals("F")) {
                            state = 7;
                            continue;
                        }
                        if (_mat017.equals("H")) {
                            state = 9;
                            continue;
                        }
                        state = 11;
                        continue;
                    case 3:
                        state = 12;
                        _mat017a = "H";
                        continue;
                    case 5:
                        state = 12;
                        _mat017a = "I";
                        continue;
                    case 7:
                        state = 12;
                        _mat017a = "E";
                        continue;
                    case 9:
                        state = 12;
                        _mat017a = "F";
                        continue;
                    case 11:
                        state = 12;
                        // unknown AT017: nothing to update
                        return;
                    case 12:
                        state = 13;
                        _run._initialize(ba);
                        _sb.Initialize();
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        _sb.Append("\t").Append(_mkey);
                        _sb.Append("\t").Append(_mpackno);
                        continue;
                    case 13:
                        state = 18;
                        // The search is for the opposite flag. Any value other than "Y" therefore
                        // searches for "Y", and the new value is still written as given.
                        if (_mvalue.equals("Y")) {
                            state = 15;
                            continue;
                        }
                        state = 17;
                        continue;
                    case 15:
                        state = 18;
                        _sb.Append("\t").Append("N");
                        continue;
                    case 17:
                        state = 18;
                        _sb.Append("\t").Append("Y");
                        continue;
                    case 18:
                        state = 19;
                        _sb.Append("\t").Append(_mat017a);
                        // @0 to @5 are type, number, key, pack number, the searched flag and the
                        // mapped AT017. LI003 below the key, with LJ003 in descending order, picks
                        // the nearest earlier step.
                        Common.WaitFor(
                                "complete", ba, this,
                                _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT TOP 1 LJ003 FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 LEFT JOIN CMSAT ON AT001=LI005 WHERE LI001=@0 AND LI002=@1 AND LI003<@2 AND LJ012=@3 AND LJ018=@4 AND AT017=@5 ORDER BY LJ003 DESC", _sb.ToString()));
                        state = 23;
                        return;
                    case 19:
                        state = 22;
                        // An empty reply means no earlier step matched, so no update is sent.
                        if (_resustr.length() > 0) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 22;
                        _sb.Initialize();
                        _sb.Append("\t").Append(_mvalue);
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        // _resustr holds the LJ003 found by the first query, which selects the row
                        // to update.
                        _sb.Append("\t").Append(_resustr);
                        Common.WaitFor(
                                "complete", ba, this,
                                _run._asp1(
                                        BA.NumberToString(0), (byte) 2,
                                        "UPDATE SFCLJ SET LJ018=@0 WHERE LJ001=@1 AND LJ002=@2 AND LJ003=@3",
                                        _sb.ToString()));
                        state = 24;
                        return;
                    case 22:
                        state = -1;
                        continue;
                    case 23:
                        state = 19;
                        _resustr = (String) result[0];
                        continue;
                    case 24:
                        state = 22;
                        _resustr = (String) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
