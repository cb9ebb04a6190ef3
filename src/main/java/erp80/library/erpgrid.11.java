package erp80.library;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.zenbelio.lib.erppublic;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public anywheresoftware.b4a.keywords.Common __c = null;
public boolean _mlocked = false;
public float _m_zoom = 0f;
public int _mwidth = 0;
public int _m_rows = 0;
public int _m_cols = 0;
public int _m_fixedrows = 0;
public int _m_textsize = 0;
public boolean _m_redraw = false;
public boolean _m_ischange = false;
public boolean _m_autowidth = false;
public double[] _m_colwidth = null;
public String[] _mdata = null;
public String _m_gridfieldwidth = "";
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public erppublic _erppublic = null;

/**
 * Resumable body of AutoWidth. A _col of -1 sizes every column after asking the user which ones to
 * include. A _col of 0 or more measures that one column, then asks the user to confirm or edit the
 * width.
 */
public static class ResumableSub_AutoWidth extends BA.ResumableSub {
	public ResumableSub_AutoWidth(erp80.library.erpgrid parent,int _col) {
		this.parent = parent;
		this._col = _col;
	}
	erp80.library.erpgrid parent;
	int _col;
	int limit27;
	int limit43;
	int limit53;
	int limit56;
	int step27;
	int step43;
	int step53;
	int step56;
	int _i = 0;
	int _w = 0;
	int _t = 0;
	int _s = 0;
	float _mtextsize = 0f;
	anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mtypeface = null;
	anywheresoftware.b4a.objects.drawable.CanvasWrapper _cav = null;
	anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
	boolean _mredraw = false;
	String[] _d = null;
	boolean _mnohide = false;
	Object _sf = null;
	int _answer = 0;
	String _a = "";
	int _j = 0;
	erp80.library.erpinput _minput = null;
	erppublic._ftypereturn _resu = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step of the sub. Any exception jumps to state 97, which logs the error and
    // ends the sub.
    while (true) {
        try {

            switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 98;
this.catchState = 97;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 97;
_i = 0;
_w = 0;
_t = 0;
_s = 0;
// Widths are measured in bold at one size above the grid's text size.
_mtextsize = (float) (parent._m_textsize+1);
_mtypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mtypeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD);
_cav = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The caller's redraw flag is saved here. Redraw is turned off while widths change, and the saved
// flag is put back on each normal exit.
_mredraw = parent._m_redraw;
_d = new String[(int) (0)];
java.util.Arrays.fill(_d,"");
_mnohide = parent.__c.False;
if (true) break;

case 4:
this.state = 13;
// Only the all-columns call asks first. Answering Negative returns before the redraw flag has been
// touched.
if (_col==-1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("是否自适应所有(包含隐藏)栏宽?"),BA.ObjectToCharSequence("询问"),"不处理隐藏栏","处理所有栏","取消",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"));
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 99;
return;
case 99:
this.state = 7;
_answer = (Integer) result[0];
;
if (true) break;

case 7:
this.state = 12;
// Negative ends the sub, Positive skips hidden columns, Cancel handles all columns
if (_answer==parent._xui.DialogResponse_Negative) { 
this.state = 9;
}else 
{
if (_answer==parent._xui.DialogResponse_Positive) { 
this.state = 11;
}}if (true) break;

case 9:
this.state = 12;
return ;

case 11:
this.state = 12;
_mnohide = parent.__c.True;
 if (true) break;

case 12:
this.state = 13;
;
 if (true) break;

case 13:
this.state = 16;
if (parent._m_redraw) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._m_redraw = parent.__c.False;
 if (true) break;

case 16:
this.state = 38;
if (_col>-1) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 38;
// Index 0 is left empty so that this layout matches the comma-split list below.
_d = new String[(int) (2)];
java.util.Arrays.fill(_d,"");
_d[(int) (1)] = BA.NumberToString(_col);
 if (true) break;

case 20:
this.state = 21;
_a = "";
if (true) break;

case 21:
this.state = 34;
step27 = 1;
limit27 = (int) (parent._m_cols-1);
_i = (int) (0) ;
this.state = 100;
if (true) break;

case 100:
this.state = 34;
if ((step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27)) this.state = 23;
if (true) break;

case 101:
this.state = 100;
_i = ((int)(0 + _i + step27)) ;
 if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 33;
// With _mnohide set, only columns whose width is above 0 are listed.
if (_mnohide) { 
this.state = 26;
}else {
this.state = 32;
}if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
if (parent._m_colwidth[_i]>0) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_a = _a+","+BA.NumberToString(_i);
 if (true) break;

case 30:
this.state = 33;
;
 if (true) break;

case 32:
this.state = 33;
_a = _a+","+BA.NumberToString(_i);
 if (true) break;

case 33:
this.state = 101;
;
 if (true) break;

case 34:
this.state = 37;
// No column qualified, for example every column is hidden or there are no columns. Redraw is
// restored and nothing is measured.
if (_a.length()==0) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
parent._m_redraw = _mredraw;
return ;

case 37:
this.state = 38;
// the list starts with a comma, so the first entry is empty and is skipped below
_d = parent.__c.Regex.Split(",",_a);
 if (true) break;

case 38:
this.state = 51;
// The widths are stored only while this string is empty, so it keeps the widths from before the
// first auto-width. Each entry is tab-prefixed and divided by zoom, so 150 at zoom 1.5 gives 100.
// Widths of 1 or less are stored as 0.
if (parent._m_gridfieldwidth.length()==0) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 50;
step43 = 1;
limit43 = (int) (parent._m_cols-1);
_i = (int) (0) ;
this.state = 102;
if (true) break;

case 102:
this.state = 50;
if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 43;
if (true) break;

case 103:
this.state = 102;
_i = ((int)(0 + _i + step43)) ;
 if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 49;
if (parent._m_colwidth[_i]>1) { 
this.state = 46;
}else {
this.state = 48;
}if (true) break;

case 46:
this.state = 49;
parent._m_gridfieldwidth = parent._m_gridfieldwidth+"\t"+BA.NumberToString(parent._m_colwidth[_i]/(double)parent._m_zoom);
if (true) break;

case 48:
this.state = 49;
parent._m_gridfieldwidth = parent._m_gridfieldwidth+"\t0";
 if (true) break;

case 49:
this.state = 103;
;
 if (true) break;

case 50:
this.state = 51;
;
if (true) break;

case 51:
this.state = 52;
// The 1x1 bitmap only provides a canvas for MeasureStringWidth. Nothing is drawn on it.
_bmp.InitializeMutable((int) (1),(int) (1));
_cav.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
if (true) break;

case 52:
this.state = 82;
step53 = 1;
limit53 = (int) (_d.length-1);
_j = (int) (1) ;
this.state = 104;
if (true) break;

case 104:
this.state = 82;
if ((step53 > 0 && _j <= limit53) || (step53 < 0 && _j >= limit53)) this.state = 54;
if (true) break;

case 105:
this.state = 104;
_j = ((int)(0 + _j + step53)) ;
 if (true) break;

case 54:
this.state = 55;
// The header text in row 0 counts at 60% of its measured width. _mdata is row-major, so a cell is
// at row*m_cols+col. With 5 columns, 1 fixed row and column 2, _s starts at 7, then steps to 12,
// 17 and so on.
_w = (int) (_cav.MeasureStringWidth(parent._mdata[(int)(Double.parseDouble(_d[_j]))],(android.graphics.Typeface)(_mtypeface.getObject()),_mtextsize)*0.6);
_s = (int) (parent._m_fixedrows*parent._m_cols+Double.parseDouble(_d[_j]));
if (true) break;

case 55:
this.state = 66;
step56 = 1;
limit56 = (int) (parent._m_rows-1);
_i = parent._m_fixedrows ;
this.state = 106;
if (true) break;

case 106:
this.state = 66;
if ((step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56)) this.state = 57;
if (true) break;

case 107:
this.state = 106;
_i = ((int)(0 + _i + step56)) ;
 if (true) break;

case 57:
this.state = 58;
_t = (int) (_cav.MeasureStringWidth(parent._mdata[_s],(android.graphics.Typeface)(_mtypeface.getObject()),_mtextsize));
if (true) break;

case 58:
this.state = 65;
if (_t>_w) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
_w = _t;
 if (true) break;

case 61:
this.state = 64;
// Once a cell is wider, the result is capped at _mwidth.
if (_w>parent._mwidth) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
_w = parent._mwidth;
 if (true) break;

case 64:
this.state = 65;
;
 if (true) break;

case 65:
this.state = 107;
_s = (int) (_s+parent._m_cols);
 if (true) break;

case 66:
this.state = 81;
// A single column gets a dialog prefilled with the measured width plus 5 dip. Multiple columns get
// the measured width plus 6 dip applied directly.
if (_col>-1) { 
this.state = 68;
}else {
this.state = 80;
}if (true) break;

case 68:
this.state = 69;
_minput = new erp80.library.erpinput();
_minput._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, (Object)(_minput._show(parent._erppublic._strformat(ba,"设置栏宽(当前宽值:{0})",(Object)(parent.__c.Round(parent._m_colwidth[(int)(Double.parseDouble(_d[_j]))]))),(byte)(0),(int) (2),"","","",(int) (0),BA.NumberToString(_w+parent.__c.DipToCurrent((int) (5))),"","",parent.__c.True,"","","","","",parent.__c.Null)));
this.state = 108;
return;
case 108:
this.state = 69;
_resu = (erppublic._ftypereturn) result[0];
;
if (true) break;

case 69:
this.state = 78;
if (_resu.Sure) { 
this.state = 71;
}else {
this.state = 73;
}if (true) break;

case 71:
this.state = 78;
// The entered text is parsed with _val and rounded before it is applied.
parent._colwidth((int)(Double.parseDouble(_d[_j])),parent.__c.Round(Double.parseDouble(parent._erppublic._val(ba,_resu.ReturnStr))));
 if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 77;
// If the input is cancelled, redraw is restored and the sub ends with no repaint and no change
// mark.
if (_mredraw) { 
this.state = 76;
}if (true) break;

case 76:
this.state = 77;
parent._m_redraw = parent.__c.True;
 if (true) break;

case 77:
this.state = 78;
return ;

case 78:
this.state = 81;
;
if (true) break;

case 80:
this.state = 81;
parent._colwidth((int)(Double.parseDouble(_d[_j])),(int) (_w+parent.__c.DipToCurrent((int) (6))));
 if (true) break;

case 81:
this.state = 105;
;
 if (true) break;

case 82:
this.state = 95;
if (_mredraw) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
parent._m_redraw = parent.__c.True;
// The left column and top row are saved before the repaint. They are restored after Sleep(0), so
// the scroll position survives the repaint.
_w = parent._getleftcol();
_t = parent._gettoprow();
parent._repaint();
parent.__c.Sleep(ba,this,(int) (0));
this.state = 109;
return;
case 109:
this.state = 85;
;
parent._setleftcol(_w);
parent._settoprow(_t);
if (true) break;

case 85:
this.state = 94;
// A locked grid is not marked as changed.
if (parent.__c.Not(parent._mlocked)) { 
this.state = 87;
}if (true) break;

case 87:
this.state = 88;
 if (true) break;

case 88:
this.state = 93;
if (parent.__c.Not(parent._m_ischange)) { 
this.state = 90;
}if (true) break;

case 90:
this.state = 93;
parent._m_ischange = parent.__c.True;
 if (true) break;

case 93:
this.state = 94;
;
 if (true) break;

case 94:
this.state = 95;
;
 if (true) break;

case 95:
this.state = 98;
// This is reached on every successful pass, whether or not redraw was on.
parent._m_autowidth = parent.__c.True;
 if (true) break;

case 97:
this.state = 98;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 98:
this.state = -1;
this.catchState = 0;
;
if (true) break;
            }
        } catch (Exception e0) {
            // With no catch state set, the exception goes to the caller.
            if (this.catchState == 0)
                throw e0;
            else {
                this.state = this.catchState;
                ba.setLastException(e0);}
        }
    }
}
}

}
