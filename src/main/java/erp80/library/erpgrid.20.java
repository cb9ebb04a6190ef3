package erp80.library;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import flm.b4a.scrollview2d.ScrollView2DWrapper;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public ScrollView2DWrapper _sv = null;
    public int _crowheight = 0;
    public int _clinesize = 0;
    public float _m_zoom = 0.0F;
    public int _mheight = 0;
    public int _m_rows = 0;
    public int _m_cols = 0;
    public int _m_fixedrows = 0;
    public int _m_fixedcols = 0;
    public boolean _m_redraw = false;
    public boolean _m_autowidth = false;
    public int[] _m_rowheight2 = null;
    public String _m_gridfieldwidth = "";
    public String[] _m_gridfieldnameary = null;
    public String _m_gridname = "";
    public erppublic _erppublic = null;

 public static class ResumableSub_ReadColWidth extends BA.ResumableSub {
public ResumableSub_ReadColWidth(erp80.library.erpgrid parent) {
this.parent = parent;
}
private erp80.library.erpgrid parent;
int limit29;
int limit39;
int limit8;
int step29;
int step39;
int step8;
String[] _c;
double[] _d;
boolean _mredraw;
int _i;
erprun _run;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb;
anywheresoftware.b4a.objects.collections.List _listrs;
int _j;
anywheresoftware.b4a.objects.collections.Map _temprs;
String _a;
double _z;
int _x;
int _y;
double _mdensity;

@Override
public void resume(BA ba, Object[] result) throws Exception{


        while (true) {
            try {
                switch (state) {
                    case -1:
return;
case 0:
this.state = 1;
if (true) break;
case 1:
this.state = 46;
this.catchState = 45;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 45;
_c = Regex.Split("\t",parent._m_gridfieldwidth);
// _d has one slot per non-fixed column: column _i is stored at _i minus the fixed column count.
_d = new double[parent._m_cols-parent._m_fixedcols];
// Repainting is turned off while widths are applied and turned back on, with one repaint, only if
// it was on before. After an exception it stays off.
_mredraw = parent._m_redraw;
if (true) break;

case 4:
this.state = 7;
if (_mredraw) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._m_redraw = false;
if (true) break;

case 7:
// convert the stored widths of the non-fixed columns
this.state = 16;
step8 = 1;
limit8 = (int) (parent._m_cols-1);
_i = parent._m_fixedcols ;
this.state = 47;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
// Stored widths of 1 or less become 0. For example, "80" at zoom 1.5 gives 120.
if (Double.parseDouble(_c[_i])>1.0) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_d[_i-parent._m_fixedcols] = (double) (Double.parseDouble(_c[_i])*parent._m_zoom);
 if (true) break;

case 14:
this.state = 15;
_d[_i-parent._m_fixedcols] = 0;
 if (true) break;

case 15:
this.state = 48;
 if (true) break;

case 16:
this.state = 17;
parent._colwidth(parent._m_fixedcols,_d);
_run = new erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
// The tab-separated values fill @0 to @3 of the query below, in that order.
_sb.Append("\t").Append(erppublic._landinguserno).Append("\t").Append(parent._m_gridname).Append("\t").Append(BA.NumberToString(0)).Append("\t").Append(BA.NumberToString(0));
// Execution resumes at state 49 with the result list in result[0].
Common.WaitFor("complete", ba, this, (_run._asp0(BA.NumberToString(0),"SELECT MN003,MN004 FROM ADMMN WHERE MN001=@0 AND MN002=@1 AND MN005=@2 AND MN006=@3",_sb.ToString())));
this.state = 49;
return;
case 49:
this.state = 17;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_a = "";
_z = 0;
_x = (int) (0);
_y = (int) (parent._m_gridfieldnameary.length-1);
// Saved sizes are scaled by 1/approximate screen size and the zoom. For example, 50 on a screen of
// size 5 at zoom 1 gives 10.
_mdensity = 1/(double)Common.GetDeviceLayoutValues(ba).getApproximateScreenSize();
// On an empty result, _j is -1 and the loop below never runs.
_j = (int) (_listrs.getSize()-1);
if (true) break;

case 17:
// the saved rows are read from index 1 on
this.state = 40;
step29 = 1;
limit29 = _j;
_i = (int) (1) ;
this.state = 50;
if (true) break;

case 19:
this.state = 20;
_temprs = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(java.util.Map) _listrs.Get(_i));
_a = BA.ObjectToString(_temprs.Get((Object)("0")));
_z = (double) (BA.ObjectToNumber(_temprs.Get((Object)("1")))*_mdensity*parent._m_zoom);
if (true) break;

case 20:
this.state = 39;
// Only scaled values above 1 are applied; others are ignored.
if (_z>1) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
// "-" sets the row height, "|" the width of column 0, anything else a named field
this.state = 38;
if (_a.equals("-")) {
this.state = 25;
}else if (_a.equals("|")) {
this.state = 27;
}else {
this.state = 29;
}
if (true) break;

case 25:
this.state = 38;
parent._rowheight(0,_z);
if (true) break;

case 27:
this.state = 38;
parent._colwidth(0,_z);
if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 37;
step39 = 1;
limit39 = _y;
_x = (int) (0) ;
this.state = 52;
if (true) break;

case 32:
this.state = 33;
if (true) break;

case 33:
this.state = 36;
// Only the first field whose name matches is resized, because state 37 leaves the search.
if ((parent._m_gridfieldnameary[_x]).equals(_a)) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
parent._colwidth(_x,_z);
this.state = 37;
if (true) break;

case 36:
this.state = 53;
 if (true) break;

case 37:
this.state = 38;
 if (true) break;

case 38:
this.state = 39;
 if (true) break;

case 39:
this.state = 51;
 if (true) break;

case 40:
this.state = 43;
if (_mredraw) { 
this.state = 42;
}if (true) break;

case 43:
this.state = 46;
if (true) break;

case 45:
this.state = 46;
this.catchState = 0;
// Errors are logged, not rethrown, and state 46 still runs.
erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 46:
this.state = -1;
this.catchState = 0;
// Auto width is cleared on both success and failure.
parent._m_autowidth = false;
 if (true) break;

case 47:
this.state = 16;
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 9;
if (true) break;

case 48:
this.state = 47;
_i = ((int)(0 + _i + step8)) ;
if (true) break;

case 50:
this.state = 40;
if ((step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29)) this.state = 19;
if (true) break;

case 51:
this.state = 50;
_i = ((int)(0 + _i + step29)) ;
if (true) break;

case 52:
this.state = 37;
if ((step39 > 0 && _x <= limit39) || (step39 < 0 && _x >= limit39)) this.state = 32;
if (true) break;

case 53:
this.state = 52;
_x = ((int)(0 + _x + step39)) ;
if (true) break;

case 42:
this.state = 43;
parent._m_redraw = true;
parent._repaint();
 if (true) break;

            }
            }
            catch (Exception e) {
                if (this.catchState == 0)
                    throw e;
                else {
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
        
    }
}
 public static class ResumableSub_RollRow extends BA.ResumableSub {
public ResumableSub_RollRow(erp80.library.erpgrid parent,int _rows,int _rowsstep) {
this.parent = parent;
this._rows = _rows;
this._rowsstep = _rowsstep;
}
private erp80.library.erpgrid parent;
int _rows;
private int _rowsstep;
int limit27;
int step27;
int _t;
int _i;
int _s;
int _u;
int _l;
boolean _resu;

@Override
public void resume(BA ba, Object[] result) throws Exception{


        while (true) {
            try {
                switch (state) {
                    case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_t = 0;
_i = 0;
_s = 0;
_u = 0;
if (true) break;

case 1:
this.state = 6;
// A step count below 1 is forced to 1, so the division below never divides by zero.
if (_rowsstep<1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_rowsstep = (int) (1);
if (true) break;

case 6:
// scroll step per frame
this.state = 7;
// For example, a row height of 40 at zoom 1.5 over 3 steps gives 20 pixels per frame.
_l = (int) (parent._crowheight*parent._m_zoom/(double)_rowsstep);
_resu = false;
 if (true) break;

case 7:
this.state = 38;
this.catchState = 37;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 37;
if (true) break;

case 10:
this.state = 15;
// Nothing is scrolled for a row count below 1, and false is returned.
if (_rows<1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
Common.ReturnFromResumableSub(this,false);return;

case 15:
// number of scrollable rows that fit on the screen
this.state = 16;
// For example, 600 high with 40-pixel rows and 2 fixed rows gives 13 rows, which caps _rows.
_t = (int) (parent._mheight/(double)parent._crowheight-parent._m_fixedrows);
if (true) break;

case 16:
this.state = 19;
if (_rows>_t) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_rows = _t;
 if (true) break;

case 19:
this.state = 20;
_i = (int) (parent._gettoprow()+_rows);
if (true) break;

case 20:
this.state = 25;
// A target past the last row uses the last row's offset instead.
if (_i>=parent._m_rows) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 25;
// The difference of _m_rowheight2 entries, times the zoom, is the scroll offset below the fixed
// rows.
_t = (int) ((parent._m_rowheight2[parent._m_rows-1]-parent._m_rowheight2[parent._m_fixedrows])*parent._m_zoom);
 if (true) break;

case 24:
this.state = 25;
_t = (int) ((parent._m_rowheight2[_i]-parent._m_rowheight2[parent._m_fixedrows])*parent._m_zoom);
 if (true) break;

case 25:
// current position and the largest possible scroll position
this.state = 26;
_s = parent._sv.getVerticalScrollPosition();
_i = parent._sv.getPanel().getHeight()-parent._sv.getHeight();
if (true) break;

case 26:
this.state = 29;
// If the move would pass the largest position, the target is clamped to it and true is returned to
// signal the end.
if (_s+(parent._crowheight+parent._clinesize)*_rows*parent._m_zoom>_i) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_resu = true;
_t = _i;
 if (true) break;

case 29:
this.state = 32;
// Steps under 3 dip are replaced by a fifth of the zoomed row height.
if (_l<Common.DipToCurrent(3)) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_l = (int) (parent._crowheight*parent._m_zoom/(double)5);
 if (true) break;

case 32:
// animate from the current position to the target
this.state = 35;
this.step27 = _l;
this.limit27 = _t;
_i = _s ;
this.state = 39;
if (true) break;

case 34:
this.state = 40;
parent._sv.setVerticalScrollPosition(_i);
// Each frame waits 50 ms, so a 200-pixel move in 20-pixel steps takes about 11 frames.
Common.Sleep(ba,this,50);
this.state = 41;
return;
case 41:
this.state = 40;
 if (true) break;

case 35:
this.state = 38;
// The final position is set exactly, because the stepped loop may stop short of the target.
parent._sv.setVerticalScrollPosition(_t);
Common.ReturnFromResumableSub(this,_resu);return;

case 37:
this.state = 38;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
// Any error is logged and false is returned.
Common.ReturnFromResumableSub(this,false);return;

case 38:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 39:
this.state = 35;
if ((step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27)) this.state = 34;
if (true) break;

case 40:
this.state = 39;
_i = ((int)(0 + _i + step27)) ;
if (true) break;

            }
            }
            catch (Exception e) {
                if (this.catchState == 0)
                    throw e;
                else {
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
        
    }
}
}
