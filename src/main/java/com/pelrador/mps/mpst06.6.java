package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class mpst06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public ScrollViewWrapper _sv = null;
    public byte _m_isedit = (byte)0;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public erpgrid _g_mpsjk = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

public static class ResumableSub_cmdBrow extends BA.ResumableSub {
    public ResumableSub_cmdBrow(com.pelrador.mps.mpst06 parent,String _mcreatedatestr) {
        this.parent = parent;
        this._mcreatedatestr = _mcreatedatestr;
    }
    com.pelrador.mps.mpst06 parent;
    String _mcreatedatestr;
    String _delim = "";
    String[] _sstrs = null;
    short[] _nindexs = null;
    long _i = 0L;
    long _m = 0L;
    long _n = 0L;
    long _nrow = 0L;
    long _ncount = 0L;
    erprun _run = null;
    long stepRows;
    long limitRows;
    long stepCols;
    long limitCols;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {

                while (true) {
                    switch (state) {
                        case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
 if (true) break;

case 1:
this.state = 52;
this.catchState = 51;
this.state = 3;
 if (true) break;

case 3:
this.state = 4;
this.catchState = 51;
 if (true) break;

case 4:
this.state = 7;
// The browse right is granted only when the second character of the first limit string is "Y".
if ((parent._m_arylimit[(int) (0)]).substring((int) (1),(int) (2)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 7:
this.state = 8;
_delim = "";
_sstrs = new String[(int) (0)];
Arrays.fill(_sstrs,"");
_nindexs = new short[(int) (30)];
_n = 0L;
_m = 0L;
_ncount = 0L;
_i = 0L;
_nrow = 0L;
 if (true) break;

case 8:
this.state = 15;
// An empty argument means the stored private data (key "11" for this program) is loaded instead.
// If that is also empty, the routine returns false without touching the grid.
if (_mcreatedatestr.length()==0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
_run = new erprun();
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._readprivatedata(false,parent._m_programid,"11","",""));
this.state = 53;
return;

case 53:
this.state = 11;
_mcreatedatestr = (String) result[0];
 if (true) break;

case 11:
this.state = 14;
if (_mcreatedatestr.length()==0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
Common.ReturnFromResumableSub(this, false);
return;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 16;
parent._g_mpsjk._clearalltext(1);
// the first character is the field delimiter
_delim = _mcreatedatestr.substring((int) (0),(int) (1));
 if (true) break;

case 16:
// escape delimiters that are special in a regex
this.state = 21;
if ((_delim).equals("|")) { 
this.state = 18;
}else if ((_delim).equals("\\")) {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
_delim = "\\|";
 if (true) break;

case 20:
this.state = 21;
_delim = "\\\\";
 if (true) break;

case 21:
this.state = 22;
// The delimiter plus a space is appended so the last real field survives the split even when
// empty; this adds one padding element, so "|30|a|b" splits into ["30","a","b"," "].
_sstrs = Regex.Split(_delim,_mcreatedatestr.substring((int) (1))+_delim+" ");
// The first field holds how many values each record occupies; the record values start at index 1.
_nrow = (long) Double.parseDouble(erppublic._val(ba,_sstrs[(int) (0)]));
 if (true) break;

case 22:
this.state = 27;
// Record width is raised to at least 30, then capped at the value count below. This keeps the step
// at 1 or more, so the row loop always advances and the division further down never divides by
// zero.
if (_nrow<30L) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
_nrow = 30L;
 if (true) break;

case 27:
this.state = 28;
// Counts every element after the width field, including the padding element, so it is one more
// than the number of real values.
_ncount = (long) (_sstrs.length-1);
 if (true) break;

case 28:
this.state = 33;
if (_nrow>_ncount) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 33;
_nrow = _ncount;
 if (true) break;

case 33:
this.state = 34;
 if (true) break;

case 34:
// make sure the grid has enough rows for all records
this.state = 37;
// Row 0 of the grid is the header, so data rows are getrows()-1. With 61 counted values and a
// width of 30, 2.03 records are needed; truncation may leave one short, and the row loop appends
// single rows as needed.
if ((double)(parent._g_mpsjk._getrows()-1)<((double)_ncount/(double)_nrow)) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
parent._g_mpsjk._appendmsflexgrid((int) (((double)_ncount/(double)_nrow)-(double)(parent._g_mpsjk._getrows()-1)));
 if (true) break;

case 37:
this.state = 38;
_nindexs[(int) (0)] = (short) (parent._g_mpsjk._getfieldsindex("Board"));
_nindexs[(int) (1)] = (short) (parent._g_mpsjk._getfieldsindex("JK002"));
_nindexs[(int) (2)] = (short) (parent._g_mpsjk._getfieldsindex("CMSAG.AG002"));
_nindexs[(int) (3)] = (short) (parent._g_mpsjk._getfieldsindex("JK003"));
_nindexs[(int) (4)] = (short) (parent._g_mpsjk._getfieldsindex("CMSAI.AI002"));
_nindexs[(int) (5)] = (short) (parent._g_mpsjk._getfieldsindex("CMSAL.AH002"));
_nindexs[(int) (6)] = (short) (parent._g_mpsjk._getfieldsindex("LEFT"));
_nindexs[(int) (7)] = (short) (parent._g_mpsjk._getfieldsindex("TOP"));
_nindexs[(int) (8)] = (short) (parent._g_mpsjk._getfieldsindex("WIDTH"));
_nindexs[(int) (9)] = (short) (parent._g_mpsjk._getfieldsindex("HEIGHT"));
_nindexs[(int) (10)] = (short) (parent._g_mpsjk._getfieldsindex("TIME"));
_nindexs[(int) (11)] = (short) (parent._g_mpsjk._getfieldsindex("ZOOM"));
_nindexs[(int) (12)] = (short) (parent._g_mpsjk._getfieldsindex("SELECT"));
_nindexs[(int) (13)] = (short) (parent._g_mpsjk._getfieldsindex("TITLE"));
_nindexs[(int) (14)] = (short) (parent._g_mpsjk._getfieldsindex("TILHEIGHT"));
_nindexs[(int) (15)] = (short) (parent._g_mpsjk._getfieldsindex("TILTEXTCOLOR"));
_nindexs[(int) (16)] = (short) (parent._g_mpsjk._getfieldsindex("TILBACKCOLOR"));
_nindexs[(int) (17)] = (short) (parent._g_mpsjk._getfieldsindex("BACKHOUR"));
_nindexs[(int) (18)] = (short) (parent._g_mpsjk._getfieldsindex("ROWHEIGHT"));
_nindexs[(int) (19)] = (short) (parent._g_mpsjk._getfieldsindex("COLWIDTH"));
_nindexs[(int) (20)] = (short) (parent._g_mpsjk._getfieldsindex("WHERE"));
_nindexs[(int) (21)] = (short) (parent._g_mpsjk._getfieldsindex("SHOWALL"));
_nindexs[(int) (22)] = (short) (parent._g_mpsjk._getfieldsindex("STANDARD"));
_nindexs[(int) (23)] = (short) (parent._g_mpsjk._getfieldsindex("PARAMETER1"));
_nindexs[(int) (24)] = (short) (parent._g_mpsjk._getfieldsindex("PARAMETER2"));
_nindexs[(int) (25)] = (short) (parent._g_mpsjk._getfieldsindex("PARAMETER3"));
_i = 0L;
// Repainting is switched off while filling and restored only on the success path.
parent._g_mpsjk._setredraw(false);
 if (true) break;

case 38:
// one grid row per record of nrow values
this.state = 49;
// Record m starts at value index m, so records begin at 1, 1+nrow, 1+2*nrow and so on, up to the
// last real value index (ncount-1).
this.stepRows = _nrow;
this.limitRows = _ncount-1L;
_m = 1L;
this.state = 54;
if (true) break;

case 40:
this.state = 41;
_i = _i+1L;
 if (true) break;

case 41:
this.state = 44;
// Adds a row whenever the records outrun the rows prepared above.
if (_i>parent._g_mpsjk._getrows()-1) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
parent._g_mpsjk._appendmsflexgrid((int) (1));
 if (true) break;

case 44:
this.state = 45;
parent._g_mpsjk._textmatrix((int) (_i),(int) (0),BA.NumberToString(_i));
 if (true) break;

case 45:
this.state = 48;
this.stepCols = 1L;
// Reads 26 values per record (offsets 0 to 25), matching the 26 field indexes filled in above. A
// record with fewer values throws and ends in the catch state.
this.limitCols = 25L;
_n = 0L;
this.state = 56;
if (true) break;

case 47:
this.state = 57;
// The grid column comes from the field-index table; the value is at record start plus offset.
parent._g_mpsjk._textmatrix((int) (_i),_nindexs[(int) (_n)],_sstrs[(int) (_m+_n)]);
 if (true) break;

case 48:
this.state = 55;
 if (true) break;

case 49:
this.state = 52;
parent._g_mpsjk._setredraw(true);
// After a successful load, the form leaves edit mode and Save and Cancel are set back to state 2.
parent._m_isedit = (byte) (0);
parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
parent._setbuttonbar((int) (0),"Back",true);
parent._setbuttonbar((int) (1),"Brow",true);
Common.ReturnFromResumableSub(this, true);
return;

case 51:
this.state = 52;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 52:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 54:
this.state = 49;
if ((stepRows > 0 && _m <= limitRows) || (stepRows < 0 && _m >= limitRows)) this.state = 40;
if (true) break;

case 55:
this.state = 54;
_m = _m+this.stepRows;
 if (true) break;

case 56:
this.state = 48;
if ((stepCols > 0 && _n <= limitCols) || (stepCols < 0 && _n >= limitCols)) this.state = 47;
if (true) break;

case 57:
this.state = 56;
_n = _n+this.stepCols;
 if (true) break;

default:
 if (true) break;
                    }
                }
            } catch (Exception e) {
                // A catch state of 0 means no handler is active, so the exception propagates.
                // Otherwise the routine jumps to the handler, which logs the error and returns
                // false.
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}

public static class ResumableSub_cmdCancel extends BA.ResumableSub {
    public ResumableSub_cmdCancel(com.pelrador.mps.mpst06 parent,boolean _noshow) {
        this.parent = parent;
        this._noshow = _noshow;
    }
    com.pelrador.mps.mpst06 parent;
    boolean _noshow;
    int _answer = 0;
    boolean _resuboolean = false;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {

                while (true) {
                    switch (state) {
                        case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
 if (true) break;

case 1:
this.state = 20;
this.catchState = 19;
this.state = 3;
 if (true) break;

case 3:
this.state = 4;
this.catchState = 19;
 if (true) break;

case 4:
this.state = 11;
// When noshow is true, changes are dropped without asking for confirmation.
if (!_noshow) { 
this.state = 6;
}if (true) break;

case 6:
{
this.state = 7;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",icon,true));
this.state = 21;
return;
}

case 21:
this.state = 7;
_answer = (Integer) result[0];
 if (true) break;

case 7:
this.state = 10;
// Choosing cancel returns false and leaves the form and buttons as they are.
if (_answer==parent._merp._cancel) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = 11;
 if (true) break;

case 11:
{
this.state = 12;
parent._toolbar1._enabled("New",true);
parent._toolbar1._enabled("CodeBar",true);
PanelWrapper panel = parent._sv.getPanel();
parent._msetobjlockedandenabled(panel,"",(byte) (3),true);
parent._setbuttonandmenuenabled("cmdNew",(byte) (4));
parent._setbuttonandmenuenabled("cmdBrow",(byte) (4));
parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
 if (true) break;
}

case 12:
this.state = 17;
// The first toolbar button shows "New" when the edit flag was 1, otherwise "Edit".
if (parent._m_isedit==1) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent._setbuttonbar((int) (0),"New",true);
 if (true) break;

case 16:
this.state = 17;
parent._setbuttonbar((int) (0),"Edit",true);
 if (true) break;

case 17:
this.state = 20;
parent._setbuttonbar((int) (1),"Brow",true);
// The edit flag is cleared before reloading, so the browse runs on the view state. An empty
// argument makes it re-read the stored data.
parent._m_isedit = (byte) (0);
Common.WaitFor("complete", ba, this, parent._cmdbrow(""));
this.state = 22;
return;

case 22:
this.state = 20;
_resuboolean = (Boolean) result[0];
// The caller is notified through its event name plus "_SetValue". True is returned whatever the
// reload result was.
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this, true);
return;

case 19:
this.state = 20;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 20:
this.state = -1;
this.catchState = 0;
 if (true) break;

default:
 if (true) break;
                    }
                }
            } catch (Exception e) {
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
