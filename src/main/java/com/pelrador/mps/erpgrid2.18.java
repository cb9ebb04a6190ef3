/*
 * Runs a grid's menu choice as a resumable routine: the menu id picks one branch, which reads the
 * selection range from the tags of four selection-line labels, or uses the current row and column,
 * and calls the grid's copy, paste, clear, delete, column-width, row-append, zoom, link, cell-info
 * or sort helpers. Three branches pause on an async dialog or zoom call through WaitFor and
 * continue in a later state with its result. Paste and clear set the change flag. An exception in
 * any state after setup jumps to a catch state that logs it and ends the routine.
 */
package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import b4a.util.BClipboard;

import com.zenbelio.lib.erppublic;
import erp80.library.erpinput;
import flm.b4a.scrollview2d.ScrollView2DWrapper;

// This file shows part of the erpgrid2 class: the resumable routine that runs when a grid
// menu item is chosen, with its copy, paste, clear, delete, sort, zoom, link and find steps.
// Members used here but declared in other parts:
//   public void _autowidth(int i) throws Exception
//   public String _clearcell(int i, int i1, int i2, int i3) throws Exception
//   public String _copycell(int i, int i1, int i2, int i3) throws Exception
//   public String _deleterow(int i, int i1, int i2, int i3) throws Exception
//   public String _fungetfieldsmiss(int i) throws Exception
//   public void _mopenlink(String s) throws Exception
//   public String _pastecell(String s, int i, int i1, int i2, int i3) throws Exception
//   public void _readcolwidth() throws Exception
//   public String _setrows(int i) throws Exception
//   public void _showfind(int i, int i1) throws Exception
//   public void _showsetfields() throws Exception
//   public String _sortbyfields(boolean z, String s) throws Exception
//   public String _text(int i, int i1) throws Exception
//   public Common.ResumableSubWrapper _tozoom(int i) throws Exception
public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public ScrollView2DWrapper _sv = null;
    /**
     * Scale factor applied to the stored row and column offsets to turn them into on-screen pixel
     * positions.
     */
    public float _m_zoom = 0.0F;
    /**
     * Zoom step handed to _tozoom: -1 for menu id 9, 1 for menu id 10.
     */
    public int _m_zoomnew = 0;
    public int _m_rows = 0;
    public int _m_row = 0;
    public int _m_cols = 0;
    public int _m_col = 0;
    /**
     * Set to true after a paste or clear; this routine never resets it.
     */
    public boolean _m_ischange = false;
    public double[] _m_rowheight = null;
    /**
     * Read in the find branch as the start offset of a row before zoom is applied.
     */
    public int[] _m_rowheight2 = null;
    /**
     * Read in the find branch as the start offset of a column before zoom is applied.
     */
    public int[] _m_colwidth2 = null;
    /**
     * Flat row-major cell texts: cell (row, col) sits at row * _m_cols + col, so index _m_col
     * alone is row 0 of that column.
     */
    public String[] _mdata = null;
    public LabelWrapper _mselectline1 = null;
    public LabelWrapper _mselectline2 = null;
    public LabelWrapper _mselectline3 = null;
    public LabelWrapper _mselectline4 = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    /**
     * Keeps the locals of a menu click alive across awaits; each resume call continues from the
     * saved state until it reaches -1.
     */
    public static class ResumableSub_MenuClick extends BA.ResumableSub {
        public ResumableSub_MenuClick(com.pelrador.mps.erpgrid2 parent,int _id) {
            this.parent = parent;
            this._id = _id;
        }
        com.pelrador.mps.erpgrid2 parent;
        int _id;
        
        /**
         * Screen position where the find box is shown, scroll already subtracted.
         */
        int _x = 0;
        int _y = 0;
        BClipboard _mclip = null;
        String clipText = "";
        erpinput _minput = null;
        erppublic._ftypereturn _resu = null;
        boolean _resuboolean = false;
        Object _sf = null;
        /**
         * Dialog button code returned by the sort question.
         */
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // errors thrown in any state jump to the catch state (73) when one is set
        try {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 74;
// From here on any exception makes the loop jump to state 73 rather than leave resume.
this.catchState = 73;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 73;
if (true) break;

case 4:
//select
this.state = 71;
// Maps the id to its position in the list, so ids 0 to 10 keep their value, 12 becomes 11, 13
// becomes 12 and 14 becomes 13; id 11 or any unlisted id gives -1, matches no case and ends at
// state 71 with nothing done.
switch (BA.switchObjectToInt(_id,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (12),(int) (13),(int) (14))) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 8;
if (true) break;
}
case 2: {
this.state = 10;
if (true) break;
}
case 3: {
this.state = 24;
if (true) break;
}
case 4: {
this.state = 32;
if (true) break;
}
case 5: {
this.state = 34;
if (true) break;
}
case 6: {
this.state = 36;
if (true) break;
}
case 7: {
this.state = 42;
if (true) break;
}
case 8: {
this.state = 44;
if (true) break;
}
case 9:
// Ids 9 and 10 share the zoom branch, which tells them apart again at state 47.
case 10: {
this.state = 46;
if (true) break;
}
case 11: {
this.state = 54;
if (true) break;
}
case 12: {
this.state = 56;
if (true) break;
}
case 13: {
this.state = 64;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 71;
// Each label tag goes through _val and Double.parseDouble and is truncated to int, giving the four
// bounds in the order line3, line1, line4, line2; delete, clear and paste pass the same order.
parent._erppublic._copytoclipboard(ba,parent._copycell((int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline3.getTag())))),(int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline1.getTag())))),(int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline4.getTag())))),(int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline2.getTag()))))),(byte) 0);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("已复制至剪切板"),parent.__c.False);
if (true) break;

case 8:
this.state = 71;
// Example: column offset 100, zoom 1.5 and horizontal scroll 30 give x = 120; y also adds the
// current row's height so the box appears below that row.
_x = (int) (parent._m_colwidth2[parent._m_col]*parent._m_zoom-parent._sv.getHorizontalScrollPosition());
_y = (int) (parent._m_rowheight2[parent._m_row]*parent._m_zoom-parent._sv.getVerticalScrollPosition()+parent._m_rowheight[parent._m_row]);
parent._showfind(_x,_y);
if (true) break;

case 10:
this.state = 11;
_mclip = new BClipboard();
clipText = BClipboard.getText(ba);
if (true) break;

case 11:
//if
this.state = 22;
// An empty clipboard pastes nothing and only shows a toast.
if (clipText.length()>0) { 
this.state = 13;
}else {
this.state = 21;
}if (true) break;

case 13:
this.state = 14;
parent._pastecell(clipText,(int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline3.getTag())))),(int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline1.getTag())))),(int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline4.getTag())))),(int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline2.getTag())))));
if (true) break;

case 14:
//if
this.state = 19;
// The flag is set only when it is still false, so repeated pastes leave it true.
if (parent._m_ischange==parent.__c.False) { 
this.state = 16;
;}if (true) break;

case 16:
this.state = 19;
parent._m_ischange = parent.__c.True;
if (true) break;

case 19:
this.state = 22;
;
if (true) break;

case 21:
this.state = 22;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("请先复制信息"),parent.__c.False);
if (true) break;

case 22:
this.state = 71;
;
if (true) break;

case 24:
this.state = 25;
parent._clearcell((int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline3.getTag())))),(int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline1.getTag())))),(int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline4.getTag())))),(int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline2.getTag())))));
if (true) break;

case 25:
//if
this.state = 30;
if (parent._m_ischange==parent.__c.False) { 
this.state = 27;
;}if (true) break;

case 27:
this.state = 30;
parent._m_ischange = parent.__c.True;
if (true) break;

case 30:
this.state = 71;
;
if (true) break;

case 32:
this.state = 71;
parent._autowidth((int) (-1));
if (true) break;

case 34:
this.state = 71;
parent._readcolwidth();
if (true) break;

case 36:
this.state = 37;
_minput = new erpinput();
_minput._initialize(ba,parent,"");
// The prompt is pre-filled with 5; the routine returns here and resumes in state 75 with the
// dialog's return object.
parent.__c.WaitFor("complete", ba, this, (Object)(_minput._show("请输入追加行总数",(byte) 0,2,"","","",0,BA.NumberToString(5),"","",parent.__c.True,"","","","","",parent.__c.Null)));
this.state = 75;
return;
case 75:
this.state = 37;
_resu = (erppublic._ftypereturn) result[0];
;
if (true) break;

case 37:
//if
this.state = 40;
// Rows are added only when the dialog was confirmed; otherwise the branch ends unchanged.
if (_resu.Sure) { 
this.state = 39;
;}if (true) break;

case 39:
this.state = 40;
// The entered text goes through _val before parsing; with 20 rows and an input of 5, _setrows
// receives 25.
parent._setrows((int) (parent._m_rows+Double.parseDouble(parent._erppublic._val(ba,_resu.ReturnStr))));
if (true) break;

case 40:
this.state = 71;
;
if (true) break;

case 42:
this.state = 71;
parent._deleterow((int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline3.getTag())))),(int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline1.getTag())))),(int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline4.getTag())))),(int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(parent._mselectline2.getTag())))));
if (true) break;

case 44:
this.state = 71;
parent._showsetfields();
if (true) break;

case 46:
this.state = 47;
;
if (true) break;

case 47:
//select
this.state = 52;
// Only id 9 matches index 0; id 10 falls to the default and zooms by +1.
switch (BA.switchObjectToInt(_id,(int) (9))) {
case 0: {
this.state = 49;
if (true) break;
}
default: {
this.state = 51;
if (true) break;
}
}
if (true) break;

case 49:
this.state = 52;
parent._m_zoomnew = (int) (-1);
if (true) break;

case 51:
this.state = 52;
parent._m_zoomnew = (int) (1);
if (true) break;

case 52:
this.state = 71;
;
// Resumes in state 76 once _tozoom completes; its boolean result is stored but not checked.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._tozoom(parent._m_zoomnew)));
this.state = 76;
return;
case 76:
this.state = 71;
_resuboolean = (boolean) result[0];
;
if (true) break;

case 54:
this.state = 71;
// Example: row 2, 4 columns, column 1 opens the text at index 2 * 4 + 1 = 9.
parent._mopenlink(parent._mdata[(int) (parent._m_row*parent._m_cols+parent._m_col)]);
if (true) break;

case 56:
this.state = 57;
if (true) break;

case 57:
//if
this.state = 62;
// A data row shows its cell text titled with the row-0 header, row and column; row 0 shows
// _fungetfieldsmiss for the column.
if (parent._m_row>0) { 
this.state = 59;
}else {
this.state = 61;
}if (true) break;

case 59:
this.state = 62;
parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence(parent._text(parent._m_row,parent._m_col)),BA.ObjectToCharSequence(parent._erppublic._strformat(ba,"{0}(位于{1}行第{2}栏)",new String[]{parent._text((int) (0),parent._m_col),BA.NumberToString(parent._m_row),BA.NumberToString(parent._m_col)})));
if (true) break;

case 61:
this.state = 62;
parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence(parent._fungetfieldsmiss(parent._m_col)),BA.ObjectToCharSequence(parent._erppublic._strformat(ba,"{0}(第{1}栏)",new String[]{parent._text((int) (0),parent._m_col),BA.NumberToString(parent._m_col)})));
if (true) break;

case 62:
this.state = 71;
;
if (true) break;

case 64:
this.state = 65;
// The title names the column with _mdata[_m_col], its row-0 entry; the three buttons are
// ascending, descending and the last label as negative.
_sf = parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence("升序是指按从小到大的顺序进行排列"),BA.ObjectToCharSequence(parent._erppublic._strformat(ba,"是否对[{0}]栏按升序排列?",parent._mdata[parent._m_col])),"按升序","按降序吧","取消",erppublic._getbmpfromxml(ba,"erp_msgbox32"));
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 77;
return;
case 77:
this.state = 65;
_answer = (int) (((Number)result[0]).intValue());
;
if (true) break;

case 65:
//if
this.state = 70;
// Positive sorts ascending and Cancel, the second button, sorts descending; a Negative answer
// matches neither branch and leaves the grid unsorted.
if (_answer==parent._xui.DialogResponse_Positive) { 
this.state = 67;
}else if(_answer==parent._xui.DialogResponse_Cancel) { 
this.state = 69;
}if (true) break;

case 67:
this.state = 70;
parent._sortbyfields(parent.__c.True,BA.NumberToString(parent._m_col));
if (true) break;

case 69:
this.state = 70;
parent._sortbyfields(parent.__c.False,BA.NumberToString(parent._m_col));
if (true) break;

case 70:
this.state = 71;
;
if (true) break;

case 71:
this.state = 74;
;
if (true) break;

case 73:
this.state = 74;
this.catchState = 0;
// Errors are logged through _logerror2 rather than rethrown, and state 74 then ends the routine.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 74:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        } catch (Exception e0) {
            // With no catch state set, as in states 0 and 1 or after the handler ran, the
            // exception leaves resume; otherwise it is stored and the loop continues at the catch
            // state.
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
        }
    }
}
}
