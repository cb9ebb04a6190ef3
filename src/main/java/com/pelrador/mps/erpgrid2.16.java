/*
 * Holds the state of a grid (size, fixed header counts, colours, flat cell text and colour arrays,
 * and the last search hit) plus two asynchronous routines that work on it. Find scans the cell
 * text row by row for a substring, starting from the saved hit position. It scrolls a match into
 * view, puts back the colours of the cell it highlighted before and highlights the new one, and
 * updates a find button label to show busy, continue or restart. The column routine switches a
 * menu item between hidden (width "0") and a visible width, keeping the old width in MoldNo so it
 * can be restored. Both routines are B4A resumable state machines: resume returns at each Sleep or
 * WaitFor and continues from the saved state when the framework calls it again.
 */
package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Total rows and columns of the grid; _m_cols is the row stride of the flat _mdata and
     * _mbackcolor arrays.
     */
    public int _m_rows = 0;
    public int _m_cols = 0;
    /**
     * Rows and columns below these counts are header cells, which use the fixed colours instead of
     * per-cell colours.
     */
    public int _m_fixedrows = 0;
    public int _m_fixedcols = 0;
    public int _m_backcolorfixed = 0;
    public int _m_backcolor = 0;
    /**
     * Text colour for header cells.
     */
    public int _m_fixetextcolor = 0;
    public int _m_textcolor = 0;
    /**
     * Cell text stored row by row, so cell (row, col) is at row*_m_cols+col; Find searches every
     * entry, header cells included.
     */
    public String[] _mdata = null;
    /**
     * Per-cell background colour at the same flat index as _mdata; 0 means "use _m_backcolor".
     */
    public int[] _mbackcolor = null;
    /**
     * Search panel: Find reads its child 0 as the find button label and, on a first search, stores
     * the search string in its tag.
     */
    public PanelWrapper _mfindpan = null;
    /**
     * Row and column of the last accepted hit; a later non-first Find starts one column past them,
     * and a failed search resets both to 0.
     */
    public int _mfintrow = 0;
    public int _mfintcol = 0;
    /**
     * Label of the cell that is highlighted now; its tag must hold an erppublic._ftypecells with
     * Row and Col, which Find uses to restore that cell's colours.
     */
    public LabelWrapper _mfintlab = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    // Searches the grid data for mstr, starting after the last hit unless isfirst is set,
    // scrolls the hit into view and highlights its cell.
    public static class ResumableSub_Find extends BA.ResumableSub {
        public ResumableSub_Find(com.pelrador.mps.erpgrid2 parent, String _mstr, boolean _isfirst
        ) {
            this.parent = parent;
            this._mstr = _mstr;
            this._isfirst = _isfirst;
        }
        com.pelrador.mps.erpgrid2 parent;
        String _mstr;
        boolean _isfirst;
        int _x = 0;
        int _y = 0;
        int _w = 0;
        int _i = 0;
        LabelWrapper _mfintdown = null;
        erppublic._ftypecells _rc = null;
        LabelWrapper _mlab = null;
        /**
         * Bounds and step of the scan loop over _mdata, which runs through states 53 (test), 27/28
         * (body) and 54 (increment).
         */
        int limit33;
        int step33;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            parent.__c.ReturnFromResumableSub(this,null);
                            return;
                        case 0:
                            this.state = 1;
                            if (true) break;

                        case 1:
                            this.state = 51;
                            // Sets catchState to 50 so an exception in the search body is logged
                            // and Find ends with False, instead of the exception being thrown to
                            // the caller.
                            this.catchState = 50;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 50;
                            _x = 0;
                            _y = 0;
                            _w = 0;
                            _i = 0;
                            _mfintdown = new LabelWrapper();
                            // The first child of the search panel is taken to be a TextView; it is
                            // the find button that the rest of Find relabels and enables.
                            _mfintdown = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(parent._mfindpan.GetView((int) (0)).getObject()));
                            _mfintdown.setText(BA.ObjectToCharSequence("正在找"));
                            _mfintdown.setEnabled(parent.__c.False);
                            _mfintdown.setTextColor(parent.__c.Colors.RGB((int) (121),(int) (121),(int) (121)));
                            // The empty tag marks the button as busy; a hit sets it to "Continue"
                            // and a failed search sets it to "First".
                            _mfintdown.setTag((Object)(""));
                            // Sleep(0) gives the UI a chance to redraw the disabled button before
                            // the scan starts; execution continues in state 52 and then 4.
                            parent.__c.Sleep(ba,ResumableSub_Find.this,(int) (0));
                            this.state = 52;
                            return;

                        case 4:
                            this.state = 9;
                            if (_isfirst==parent.__c.True) { 
                                this.state = 6;
                            }
                            else {
                                // A repeat search moves one column past the last hit. The column
                                // may then equal _m_cols, but the flat index still lands on the
                                // next row's first cell: with 5 columns, row 2 col 5 gives index
                                // 15, which is row 3 col 0.
                                this.state = 8;
                            }if (true) break;

                        case 6:
                            this.state = 9;
                            parent._mfindpan.setTag((Object)(_mstr));
                            parent._mfintrow = (int) (0);
                            parent._mfintcol = (int) (0);
                            if (true) break;

                        case 8:
                            this.state = 9;
                            parent._mfintcol = (int) (parent._mfintcol+1);
                            if (true) break;

                        case 9:
                            this.state = 24;
                            // Restores the previous highlight before searching; skipped on the
                            // first search, when no cell label has been stored yet.
                            if (parent._mfintlab.IsInitialized()==parent.__c.True) { 
                                this.state = 11;
                            }if (true) break;

                        case 11:
                            this.state = 12;
                            _rc = (erppublic._ftypecells)(parent._mfintlab.getTag());
                            if (true) break;

                        case 12:
                            this.state = 23;
                            // Header cells go back to the fixed colours; other cells go back to
                            // their entry in _mbackcolor, or to _m_backcolor when that entry is 0.
                            if (_rc.Row<parent._m_fixedrows || _rc.Col<parent._m_fixedcols) { 
                                this.state = 14;
                            }
                            else {
                                this.state = 16;
                            }if (true) break;

                        case 14:
                            this.state = 23;
                            parent._mfintlab.setColor(parent._m_backcolorfixed);
                            parent._mfintlab.setTextColor(parent._m_fixetextcolor);
                            if (true) break;

                        case 16:
                            this.state = 17;
                            _i = parent._mbackcolor[(int) (_rc.Row*parent._m_cols+_rc.Col)];
                            if (true) break;

                        case 17:
                            this.state = 22;
                            if (_i==0) { 
                                this.state = 19;
                            }
                            else {
                                this.state = 21;
                            }if (true) break;

                        case 19:
                            this.state = 22;
                            parent._mfintlab.setColor(parent._m_backcolor);
                            if (true) break;

                        case 21:
                            this.state = 22;
                            parent._mfintlab.setColor(_i);
                            if (true) break;

                        case 22:
                            this.state = 23;
                            parent._mfintlab.setTextColor(parent._m_textcolor);
                            if (true) break;

                        case 23:
                            this.state = 24;
                            if (true) break;

                        case 24:
                            this.state = 25;
                            // Last valid flat index; with an empty _mdata this is -1, so the loop
                            // does not run and the not-found branch follows.
                            _w = (int) (parent._mdata.length-1);
                            if (true) break;

                        case 25:
                            this.state = 48;
                            step33 = 1;
                            limit33 = _w;
                            // The scan starts at the flat index of the saved position; on a first
                            // search that is 0.
                            _i = (int) (parent._mfintrow*parent._m_cols+parent._mfintcol) ;
                            this.state = 53;
                            if (true) break;

                        case 27:
                            this.state = 28;
                            if (true) break;

                        case 28:
                            this.state = 47;
                            // Plain, case-sensitive substring test on the cell text; an empty
                            // search string matches the first cell scanned.
                            if (parent._mdata[_i].indexOf(_mstr)>-1) { 
                                this.state = 30;
                            }if (true) break;

                        case 30:
                            this.state = 31;
                            // Turns the flat index back into a cell; for example with 4 columns,
                            // index 9 gives row 2 (floor of 9/4) and column 1 (9 mod 4).
                            _y = (int) (parent.__c.Floor(_i/(double)parent._m_cols));
                            _x = (int) (_i%parent._m_cols);
                            if (true) break;

                        case 31:
                            this.state = 34;
                            // Scrolls only when the hit is off screen, first vertically and then
                            // horizontally.
                            if (parent._rowisvisible(_y)==parent.__c.False) { 
                                this.state = 33;
                            }if (true) break;

                        case 33:
                            this.state = 34;
                            parent._settoprow(_y);
                            if (true) break;

                        case 34:
                            this.state = 37;
                            if (parent._colisvisible(_x)==parent.__c.False) { 
                                this.state = 36;
                            }if (true) break;

                        case 36:
                            this.state = 37;
                            parent._setleftcol(_x);
                            if (true) break;

                        case 37:
                            this.state = 38;
                            // Sleep(0) lets the scroll take effect before the cell label is looked
                            // up in state 55; looking it up earlier could miss the label.
                            parent.__c.Sleep(ba,ResumableSub_Find.this,(int) (0));
                            this.state = 55;
                            return;

                        case 38:
                            this.state = 43;
                            // _getcell may give an uninitialized label when the cell cannot be
                            // resolved; the search then shows a positioning toast instead of
                            // highlighting.
                            if (_mlab.IsInitialized()==parent.__c.True) { 
                                this.state = 40;
                            }
                            else {
                                this.state = 42;
                            }if (true) break;

                        case 40:
                            this.state = 43;
                            // The found label becomes the stored highlight, so the next Find
                            // restores its colours before moving on.
                            parent._mfintlab = _mlab;
                            parent._mfintlab.setColor(parent.__c.Colors.Red);
                            parent._mfintlab.setTextColor(parent.__c.Colors.Yellow);
                            if (true) break;

                        case 42:
                            this.state = 43;
                            parent.__c.ToastMessageShow(BA.ObjectToCharSequence("定位错误"),parent.__c.False);
                            if (true) break;

                        case 43:
                            this.state = 46;
                            // A hit is accepted only when _funcheckiscell returns True for it;
                            // otherwise the loop goes on to the next index, although the label may
                            // already be highlighted.
                            if (parent._funcheckiscell(_y,_x,_i)==parent.__c.True) { 
                                this.state = 45;
                            }if (true) break;

                        case 45:
                            this.state = 46;
                            // Saves the hit so the next non-first call resumes just after it, and
                            // re-enables the button as "continue" before returning True to the
                            // awaiting caller.
                            parent._mfintrow = _y;
                            parent._mfintcol = _x;
                            _mfintdown.setText(BA.ObjectToCharSequence("继续找"));
                            _mfintdown.setEnabled(parent.__c.True);
                            _mfintdown.setTextColor(parent.__c.Colors.Black);
                            _mfintdown.setTag((Object)("Continue"));
                            parent.__c.ReturnFromResumableSub(this,parent.__c.True);
                            return;

                        case 46:
                            this.state = 47;
                            if (true) break;

                        case 47:
                            this.state = 54;
                            if (true) break;

                        case 48:
                            this.state = 51;
                            // Reached only when the loop runs past the last index without an
                            // accepted hit: it shows a not-found toast with the search string
                            // filled into {0}, and sets the button up to start again from the top.
                            parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._erppublic._strformat(ba,"没有找到包含{0}的信息",(Object)(_mstr))),parent.__c.False);
                            _mfintdown.setText(BA.ObjectToCharSequence("重新找"));
                            _mfintdown.setEnabled(parent.__c.True);
                            _mfintdown.setTextColor(parent.__c.Colors.Black);
                            _mfintdown.setTag((Object)("First"));
                            parent._mfintrow = (int) (0);
                            parent._mfintcol = (int) (0);
                            if (true) break;

                        case 50:
                            this.state = 51;
                            this.catchState = 0;
                            // Logs the exception stored by the catch block below; the routine then
                            // returns False through state 51.
                            parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                            if (true) break;

                        case 51:
                            this.state = -1;
                            this.catchState = 0;
                            // Common exit for a failed search or an error: the caller waiting on
                            // Find receives False.
                            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                            return;

                        case 52:
                            this.state = 4;
                            if (true) break;

                        case 53:
                            this.state = 48;
                            // The loop condition allows for either step sign, although here the
                            // step is always 1.
                            if (step33 > 0 && _i <= limit33 || step33 < 0 && _i >= limit33) this.state = 27;
                            if (true) break;

                        case 54:
                            this.state = 53;
                            _i = _i + step33 ;
                            if (true) break;

                        case 55:
                            this.state = 38;
                            _mlab = new LabelWrapper();
                            _mlab = parent._getcell(_y,_x);
                            if (true) break;
                    }
                } catch (Exception e) {
                    // An exception outside any protected range (catchState 0) is thrown to the
                    // caller; otherwise it is stored and control jumps to the handler state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Toggles a column between hidden (width 0) and a visible width, optionally asking for an automatic width.
    public static class ResumableSub_IconMenu_IconClick extends BA.ResumableSub {
        public ResumableSub_IconMenu_IconClick(com.pelrador.mps.erpgrid2 parent, erppublic._erpmenuitem _item, PanelWrapper _pan
        ) {
            this.parent = parent;
            this._item = _item;
            this._pan = _pan;
        }
        com.pelrador.mps.erpgrid2 parent;
        erppublic._erpmenuitem _item;
        PanelWrapper _pan;
        Object _obj = null;
        ImageViewWrapper _img = null;
        LabelWrapper _lab = null;
        double _s = 0;
        Object _sf = null;
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            if (true) break;

                        case 1:
                            this.state = 26;
                            this.catchState = 25;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 25;
                            // The panel's children are read by position: index 1 must be the
                            // ImageView for the icon and index 2 the TextView for the width text.
                            _obj = (Object)(_pan.GetView((int) (1)).getObject());
                            _img = new ImageViewWrapper();
                            _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (android.widget.ImageView)(_obj));
                            _obj = (Object)(_pan.GetView((int) (2)).getObject());
                            _lab = new LabelWrapper();
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(_obj));
                            _s = 0;
                            // The item's Value is the current width as text; it goes through _val
                            // and is then parsed, so a value of "0" counts as hidden.
                            _s = (double)(Double.parseDouble(parent._erppublic._val(ba,_item.Value)));
                            if (true) break;

                        case 4:
                            this.state = 23;
                            // A positive width means the column is visible, so this click hides
                            // it; otherwise the click shows it again.
                            if (_s>0) { 
                                this.state = 6;
                            }
                            else {
                                this.state = 8;
                            }if (true) break;

                        case 6:
                            this.state = 23;
                            // The visible width is kept in MoldNo before Value is set to "0", so
                            // the next click can restore it.
                            _item.MoldNo = _item.Value;
                            _item.Value = "0";
                            _item.RightStr = "隐藏";
                            _lab.setText(BA.ObjectToCharSequence(_item.RightStr));
                            _item.Img = "sort_icon_add";
                            _img.setBitmap(parent._erppublic._getbmpfromxml(ba,"sort_icon_add").getObject());
                            if (true) break;

                        case 8:
                            this.state = 9;
                            if (true) break;

                        case 9:
                            this.state = 22;
                            // When no width was saved, the automatic width is used without asking;
                            // _getautowidth is given id+1.
                            if (_item.MoldNo.length()==0) { 
                                this.state = 11;
                            }
                            else {
                                this.state = 13;
                            }if (true) break;

                        case 11:
                            this.state = 22;
                            _item.MoldNo = BA.NumberToString(parent._getautowidth((int) (_item.id+1)));
                            if (true) break;

                        case 13:
                            this.state = 14;
                            if (true) break;

                        case 14:
                            this.state = 21;
                            // The auto-width question is asked only when the grid has more than
                            // two rows beyond its fixed rows; with fewer, the saved width is
                            // restored as it is.
                            if (parent._m_rows>parent._m_fixedrows+2) { 
                                this.state = 16;
                            }if (true) break;

                        case 16:
                            this.state = 17;
                            _sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("是否自适应栏宽?"),BA.ObjectToCharSequence("询问"),"自动栏宽","不需要","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"));
                            // Pauses until the dialog's msgbox_result event; the routine continues
                            // in state 27, where result[0] holds the button response.
                            parent.__c.WaitFor("msgbox_result", ba, this, _sf);
                            this.state = 27;
                            return;
                        case 27:
                            this.state = 17;
                            _answer = (Integer) result[0];
                            if (true) break;

                        case 17:
                            this.state = 20;
                            // Only the positive button swaps in the automatic width; any other
                            // answer keeps the saved width in MoldNo.
                            if (_answer==parent._xui.DialogResponse_Positive) { 
                                this.state = 19;
                            }if (true) break;

                        case 19:
                            this.state = 20;
                            _item.MoldNo = BA.NumberToString(parent._getautowidth((int) (_item.id+1)));
                            if (true) break;

                        case 20:
                            this.state = 21;
                            if (true) break;

                        case 21:
                            this.state = 22;
                            if (true) break;

                        case 22:
                            this.state = 23;
                            // The chosen width becomes the item's Value, the label shows it with
                            // no fractional digits, and MoldNo is cleared so no stale saved width
                            // is left.
                            _s = (double)(Double.parseDouble(parent._erppublic._val(ba,_item.MoldNo)));
                            _item.Value = _item.MoldNo;
                            _item.RightStr = parent.__c.NumberFormat(_s,(int) (0),(int) (0));
                            _lab.setText(BA.ObjectToCharSequence(_item.RightStr));
                            _item.MoldNo = "";
                            _item.Img = "sort_icon_delete";
                            _img.setBitmap(parent._erppublic._getbmpfromxml(ba,"sort_icon_delete").getObject());
                            if (true) break;

                        case 23:
                            this.state = 26;
                            if (true) break;

                        case 25:
                            this.state = 26;
                            this.catchState = 0;
                            // Errors anywhere in the toggle are logged and the routine ends; it
                            // returns no value to a caller.
                            parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                            if (true) break;

                        case 26:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;
                    }
                } catch (Exception e) {
                    // Same exception routing as in Find: with catchState 0 the exception goes to
                    // the caller, otherwise the routine jumps to the logging state 25.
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
