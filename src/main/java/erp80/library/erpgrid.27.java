package erp80.library;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import flm.b4a.scrollview2d.ScrollView2DWrapper;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c;
	public String _meventname = "";
	public Object _mcallback;
	public ScrollView2DWrapper _sv;
	public PanelWrapper _mfixedrows;
	public PanelWrapper _mfixedcols;
	public int _crowheight;
	public int _clinesize;
	public float _m_zoom;
	public int _mheight;
	public int _m_rows;
	public int _m_fixedrows;
	public boolean _m_redraw;
	public short _m_mergecells;
	public int _minvisiblerow;
	public int _maxvisiblerow;
	public int _minvisiblecol;
	public int _maxvisiblecol;
	public int _msvpanelheight;
	public boolean _firescrollchanged;
	public boolean _firereachend;
	public int _m_gridrecncount;
	public erppublic _erppublic;

public static class ResumableSub_SV_ScrollChanged extends BA.ResumableSub {
public ResumableSub_SV_ScrollChanged(erp80.library.erpgrid parent,int _posx,int _posy) {
this.parent = parent;
this._posx = _posx;
this._posy = _posy;
}
erp80.library.erpgrid parent;
int _posx;
int _posy;
int _currentmin = 0;
int _currentmax = 0;
int _i = 0;
int _j = 0;
int step10;
int limit10;
int step15;
int limit15;
int step21;
int limit21;
int step26;
int limit26;
boolean _mredraw = false;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) continue;

case 1:
//try
this.state = 83;
this.catchState = 82;
this.state = 3;
if (true) continue;

case 3:
this.state = 4;
this.catchState = 82;
if (true) continue;

case 4:
//if
this.state = 9;
if (parent._m_redraw==parent.__c.False) { 
this.state = 6;
}if (true) continue;

case 6:
// nothing is updated while redrawing is off
this.state = 9;
return;

case 9:
this.state = 10;
_currentmin = 0;
_currentmax = 0;
_i = 0;
_j = 0;
// rows in view plus a margin of 30 rows on each side
_currentmin = (int) (parent.__c.Max(parent._m_fixedrows,(double) (_posy/(double)(parent._crowheight*parent._m_zoom+parent._clinesize))-30));
_currentmax = (int) (parent.__c.Min(parent._m_rows-1,(double) ((_posy+parent._sv.getHeight())/(double)(parent._crowheight*parent._m_zoom+parent._clinesize))+30));
 if (true) break;

case 10:
//if
this.state = 40;
// A negative _minvisiblerow means no window is stored yet, so nothing is hidden or shown; the new
// window is only recorded.
if (parent._minvisiblerow>-1) { 
this.state = 12;
}if (true) continue;

case 12:
this.state = 13;
if (true) break;

case 13:
//if
this.state = 26;
// Only the rows that left the window change. Rows in both the old and new windows are not touched.
if (parent._minvisiblerow<_currentmin) { 
this.state = 15;
}else if(parent._minvisiblerow>_currentmin) { 
this.state = 21;
}if (true) continue;

case 15:
this.state = 16;
// Capping at the old maximum avoids hiding rows that were never shown when the window jumps past
// the old one.
_j = (int)(parent.__c.Min(_currentmin-1,parent._maxvisiblerow));
 if (true) break;

case 16:
//for
this.state = 19;
step10 = 1;
limit10 = _j;
_i = parent._minvisiblerow ;
this.state = 84;
if (true) break;

case 18:
this.state = 85;
parent._hiderow(_i);
 if (true) break;

case 19:
this.state = 26;
if (true) break;

case 21:
this.state = 22;
// Capping at the new maximum shows only rows that are in the new window.
_j = (int)(parent.__c.Min(parent._minvisiblerow-1,_currentmax));
 if (true) break;

case 22:
//for
this.state = 25;
step15 = 1;
limit15 = _j;
_i = _currentmin ;
this.state = 86;
if (true) break;

case 24:
this.state = 87;
parent._showrow(_i);
 if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
//if
this.state = 39;
// The bottom edge is handled the same way, walking downward from the larger index.
if (parent._maxvisiblerow>_currentmax) { 
this.state = 28;
}else if(parent._maxvisiblerow<_currentmax) { 
this.state = 34;
}if (true) continue;

case 28:
this.state = 29;
_j = (int)(parent.__c.Max(_currentmax+1,parent._minvisiblerow));
 if (true) break;

case 29:
//for
this.state = 32;
step21 = -1;
limit21 = _j;
_i = parent._maxvisiblerow ;
this.state = 88;
if (true) break;

case 31:
this.state = 89;
parent._hiderow(_i);
 if (true) break;

case 32:
this.state = 39;
if (true) break;

case 34:
this.state = 35;
_j = (int)(parent.__c.Max(parent._maxvisiblerow+1,_currentmin));
 if (true) break;

case 35:
//for
this.state = 38;
step26 = -1;
limit26 = _j;
_i = _currentmax ;
this.state = 90;
if (true) break;

case 37:
this.state = 91;
parent._showrow(_i);
 if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 40;
if (true) break;

case 40:
this.state = 41;
// This must run after the hide and show steps, because the next scroll compares against these
// bounds.
parent._minvisiblerow = _currentmin;
parent._maxvisiblerow = _currentmax;
// keep the fixed rows and columns aligned with the scrolled content
parent._mfixedcols.setLeft((int) (-_posx));
parent._mfixedrows.setTop((int) (-_posy));
 if (true) break;

case 41:
//if
this.state = 54;
if (parent._m_mergecells>0) { 
this.state = 43;
}if (true) continue;

case 43:
this.state = 44;
if (true) break;

case 44:
//if
this.state = 53;
// A merge mode of 3 skips column merging entirely.
if (parent._m_mergecells!=3) { 
this.state = 46;
}if (true) continue;

case 46:
this.state = 47;
_currentmin = parent._getleftcol();
_currentmax = parent._getrightcol();
 if (true) break;

case 47:
//if
this.state = 52;
// Columns are re-merged only when the visible column range changed. The range is stored either
// way.
if (parent._minvisiblecol==_currentmin && parent._maxvisiblecol==_currentmax) { 
this.state = 51;
}else {
this.state = 49;
}if (true) continue;

case 49:
this.state = 52;
parent._minvisiblecol = _currentmin;
parent._maxvisiblecol = _currentmax;
parent._tomergecolcells();
 if (true) break;

case 51:
this.state = 52;
parent._minvisiblecol = _currentmin;
parent._maxvisiblecol = _currentmax;
 if (true) break;

case 52:
this.state = 53;
if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
//if
this.state = 57;
if (parent._firescrollchanged==parent.__c.True) { 
this.state = 56;
}if (true) continue;

case 56:
this.state = 57;
// This is raised only after the row window and the fixed panels are updated.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_ScrollChanged",(Object)(_posx),(Object)(_posy));
 if (true) break;

case 57:
//if
this.state = 80;
if (parent._firereachend==parent.__c.True) { 
this.state = 59;
}if (true) continue;

case 59:
this.state = 60;
if (true) break;

case 60:
//if
this.state = 79;
// More rows are requested only while the record count exceeds the loaded rows.
if (parent._m_gridrecncount>parent._m_rows-1) { 
this.state = 62;
}if (true) continue;

case 62:
this.state = 63;
if (true) break;

case 63:
//if
this.state = 78;
// Reaching the end means the scroll position plus twice _mheight and one line reaches the full
// panel height.
if (parent._sv.getVerticalScrollPosition()+parent._mheight+parent._mheight+parent._clinesize>=parent._msvpanelheight) { 
this.state = 65;
}if (true) continue;

case 65:
this.state = 66;
// Redrawing is turned off while waiting, so scroll events that arrive meanwhile return early
// without touching rows. It is turned back on only if it was on before.
_mredraw = parent._m_redraw;
if (true) break;

case 66:
//if
this.state = 71;
if (_mredraw==parent.__c.True) { 
this.state = 68;
}if (true) continue;

case 68:
this.state = 71;
parent._m_redraw = parent.__c.False;
 if (true) break;

case 71:
// near the end of the loaded rows: ask the callback for more and wait for it
this.state = 72;
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_ReachEnd",(Object)(parent._m_rows),(Object)(parent._m_gridrecncount)));
this.state = 92;
return;

case 72:
//if
this.state = 77;
if (_mredraw==parent.__c.True) { 
this.state = 74;
}if (true) continue;

case 74:
this.state = 77;
parent._m_redraw = parent.__c.True;
 if (true) break;

case 77:
this.state = 78;
if (true) break;

case 78:
this.state = 79;
if (true) break;

case 79:
this.state = 80;
if (true) break;

case 80:
this.state = 83;
 if (true) break;

case 82:
this.state = 83;
this.catchState = 0;
// Any exception in the body is logged and ends the sub without being rethrown.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 83:
this.state = -1;
this.catchState = 0;
if (true) break;

case 84:
this.state = 19;
// One test covers both ascending and descending loops. An empty range skips the body.
if (step10 > 0 && _i <= limit10 || step10 < 0 && _i >= limit10) this.state = 18;
if (true) continue;

case 85:
this.state = 84;
_i = _i + step10 ;
if (true) continue;

case 86:
this.state = 25;
if (step15 > 0 && _i <= limit15 || step15 < 0 && _i >= limit15) this.state = 24;
if (true) continue;

case 87:
this.state = 86;
_i = _i + step15 ;
if (true) continue;

case 88:
this.state = 32;
if (step21 > 0 && _i <= limit21 || step21 < 0 && _i >= limit21) this.state = 31;
if (true) continue;

case 89:
this.state = 88;
_i = _i + step21 ;
if (true) continue;

case 90:
this.state = 38;
if (step26 > 0 && _i <= limit26 || step26 < 0 && _i >= limit26) this.state = 37;
if (true) continue;

case 91:
this.state = 90;
_i = _i + step26 ;
if (true) continue;

case 92:
this.state = 72;
// The wait resumes here with the callback's Boolean result.
_resuboolean = (Boolean) result[0];
 if (true) break;

            }
        }
        catch (Exception e0) {
            if (this.catchState == 0)
                throw e0;
            this.state = this.catchState;
            ba.setLastException(e0);
        }
    }
}
}
}
