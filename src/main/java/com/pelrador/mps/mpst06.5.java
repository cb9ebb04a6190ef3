package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

import com.zenbelio.lib.erppublic;
import erp80.library.erpgrid;

public class mpst06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public long _mwidth = 0L;
    public long _mheight = 0L;
    public String _m_programid = "";
    public erpgrid _g_mpsjk = null;
    public PanelWrapper _boardbox = null;
    public String[] _boardary = null;
    public int _boardlen = 0;
    public String _vbback = "";
    public Timer _boardtime = null;
    public int _mrowtime = 0;
    public int _maddtime = 0;
    public int _mboardcount = 0;
    public int _msfclirows = 0;
    public erppublic _erppublic = null;

    /**
     * cmdBoard runs as a state machine. Each WaitFor returns and later resumes at the stored
     * state, with result[0] holding the awaited value. It completes with True once boards are
     * shown, or with False when no row is selected or an exception occurs.
     */
    public static class ResumableSub_cmdBoard extends BA.ResumableSub {
        public ResumableSub_cmdBoard(com.pelrador.mps.mpst06 parent) {
            this.parent = parent;
        }
        com.pelrador.mps.mpst06 parent;
        int _t = 0;
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        int _w = 0;
        int _r = 0;
        int _h = 0;
        String[] _c = null;
        short[] _d = null;
        String[] _e = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
        anywheresoftware.b4a.objects.drawable.ColorDrawable _db = null;
        String _resustr = "";
        anywheresoftware.b4a.objects.LabelWrapper _mlab = null;
        int step54;
        int limit54;
        int step57;
        int limit57;
        int step62;
        int limit62;
        int step97;
        int limit97;
        int step102;
        int limit102;
        erp80.library.erpgrid _mgrid = null;
        double[] _e2 = null;
        int _e3 = 0;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
try {

            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this,null);
return ;

case 0:
//C
this.state = 1;
this._t = 0;
this._i = 0;
this._j = 0;
this._x = 0;
this._y = 0;
this._w = 0;
this._r = 0;
this._h = 0;
this._c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
// _d maps each of the 30 block slots to a grid column; only 0..25 are filled.
this._d = new short[(int) (30)];
this._e = new String[(int) (0)];
java.util.Arrays.fill(_e,"");
this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 56;
// From here on, any exception jumps to state 55, which logs it and returns False.
this.catchState = 55;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 55;
this._t = (int) (30);
this._d[(int) (0)] = (short)((parent._g_mpsjk._getfieldsindex("Board")));
this._d[(int) (1)] = (short)((parent._g_mpsjk._getfieldsindex("JK002")));
this._d[(int) (2)] = (short)((parent._g_mpsjk._getfieldsindex("CMSAG.AG002")));
this._d[(int) (3)] = (short)((parent._g_mpsjk._getfieldsindex("JK003")));
this._d[(int) (4)] = (short)((parent._g_mpsjk._getfieldsindex("CMSAI.AI002")));
this._d[(int) (5)] = (short)((parent._g_mpsjk._getfieldsindex("CMSAL.AH002")));
this._d[(int) (6)] = (short)((parent._g_mpsjk._getfieldsindex("LEFT")));
this._d[(int) (7)] = (short)((parent._g_mpsjk._getfieldsindex("TOP")));
this._d[(int) (8)] = (short)((parent._g_mpsjk._getfieldsindex("WIDTH")));
this._d[(int) (9)] = (short)((parent._g_mpsjk._getfieldsindex("HEIGHT")));
this._d[(int) (10)] = (short)((parent._g_mpsjk._getfieldsindex("TIME")));
this._d[(int) (11)] = (short)((parent._g_mpsjk._getfieldsindex("ZOOM")));
this._d[(int) (12)] = (short)((parent._g_mpsjk._getfieldsindex("SELECT")));
this._d[(int) (13)] = (short)((parent._g_mpsjk._getfieldsindex("TITLE")));
this._d[(int) (14)] = (short)((parent._g_mpsjk._getfieldsindex("TILHEIGHT")));
this._d[(int) (15)] = (short)((parent._g_mpsjk._getfieldsindex("TILTEXTCOLOR")));
this._d[(int) (16)] = (short)((parent._g_mpsjk._getfieldsindex("TILBACKCOLOR")));
this._d[(int) (17)] = (short)((parent._g_mpsjk._getfieldsindex("BACKHOUR")));
this._d[(int) (18)] = (short)((parent._g_mpsjk._getfieldsindex("ROWHEIGHT")));
this._d[(int) (19)] = (short)((parent._g_mpsjk._getfieldsindex("COLWIDTH")));
this._d[(int) (20)] = (short)((parent._g_mpsjk._getfieldsindex("WHERE")));
this._d[(int) (21)] = (short)((parent._g_mpsjk._getfieldsindex("SHOWALL")));
this._d[(int) (22)] = (short)((parent._g_mpsjk._getfieldsindex("STANDARD")));
this._d[(int) (23)] = (short)((parent._g_mpsjk._getfieldsindex("PARAMETER1")));
this._d[(int) (24)] = (short)((parent._g_mpsjk._getfieldsindex("PARAMETER2")));
this._d[(int) (25)] = (short)((parent._g_mpsjk._getfieldsindex("PARAMETER3")));
this._j = parent._g_mpsjk._getfreerowindex(parent.__c.False,parent.__c.True,parent.__c.True);
if (true) break;

case 4:
//if
this.state = 7;
// A free-row index inside the fixed rows is replaced by the last row index.
if (this._j<parent._g_mpsjk._getfixedrows()) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
this._j = (int) (parent._g_mpsjk._getrows()-1);
if (true) break;

case 7:
//C
this.state = 8;
// Each board takes a block of _t (30) slots in _c, plus slot 0, which is never written. With 4
// rows, _c gets 121 slots and blocks can start at 1, 31, 61 and 91.
this._j = (int) (this._j*this._t);
this._c = new String[(int) (this._j+1)];
java.util.Arrays.fill(_c,"");
if (true) break;

case 8:
//if
this.state = 11;
if (parent._boardbox.IsInitialized()) { 
this.state = 10;
}if (true) break;

case 10:
//C
this.state = 11;
// Detaches the previous box so a repeated call does not leave old boards under the new ones.
parent._boardbox.RemoveView();
if (true) break;

case 11:
//C
this.state = 12;
parent._boardbox.Initialize(ba,"BoardBox");
this._gd = new flm.b4a.gesturedetector.GestureDetectorForB4A();
this._db = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
this._db.Initialize(parent.__c.Colors.ARGB((int) (0xff),(int) (0x35),(int) (0x80),(int) (0xbb)),(int) (0));
parent._boardbox.setBackground((android.graphics.drawable.Drawable)(_db.getObject()));
this._gd.SetOnGestureListener(ba,(android.view.View)(parent._boardbox.getObject()),"BoardBox");
// The box stays hidden while labels and grids are added and is shown only after _bordshow
// completes.
parent._boardbox.setVisible(parent.__c.False);
parent._mbase.AddView((android.view.View)(parent._boardbox.getObject()),(int) (0),(int) (0),(int) (parent._mwidth),(int) (parent._mheight));
parent._mrowtime = (int) (60);
this._r = (int) (0);
parent._boardlen = (int) (1);
this._sb.Initialize();
this._sb.Append(parent._vbback).Append(parent._m_programid);
if (true) break;

case 12:
//for
this.state = 45;
// The loop steps over slot offsets, so it runs once per grid row while _r counts rows from 1. _i
// itself is not read in the body.
this.step54 = this._t;
this.limit54 = (int) (_j-1);
this._i = (int) (1) ;
this.state = 57;
if (true) break;

case 14:
//C
this.state = 15;
this._r = (int) (this._r+1);
if (true) break;

case 15:
//if
this.state = 44;
// Only rows whose SELECT column is exactly "Y" become boards.
if ((parent._g_mpsjk._text(_r,_d[(int) (12)])).equals("Y")) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
this.state = 21;
this.step57 = 1;
this.limit57 = 25;
this._x = (int) (0);
this.state = 59;
if (true) break;

case 20:
//C
this.state = 60;
// Copies fields 0..25 of row _r into the current block; slot n holds the column whose index is
// _d[n].
this._c[(int) (parent._boardlen+_x)] = parent._g_mpsjk._text(_r,_d[_x]);
if (true) break;

case 21:
//C
this.state = 22;
// Each selected board's TIME competes for the smallest value, which is capped by the starting 60.
this._x = (int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+10)])));
if (true) break;

case 22:
//if
this.state = 27;
if (_x<parent._mrowtime) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 27;
parent._mrowtime = this._x;
if (true) break;

case 27:
//C
this.state = 28;
if (true) break;

case 28:
//for
this.state = 31;
this.step62 = 1;
this.limit62 = 9;
this._x = (int) (6) ;
this.state = 61;
if (true) break;

case 30:
//C
this.state = 62;
// LEFT, TOP, WIDTH and HEIGHT (slots 6..9) are upper-cased, converted and written back before any
// layout reads them.
parent.__c.WaitFor("complete", ba, this, parent._funtexttovalue(_c[(int) (parent._boardlen+_x)].toUpperCase()));
this.state = 64;
return;
case 64:
//C
this.state = 62;
this._resustr = (String) result[0];
this._c[(int) (parent._boardlen+_x)] = this._resustr;
if (true) break;

case 31:
//C
this.state = 32;
// TILHEIGHT is converted only into _h; its slot keeps the raw text.
parent.__c.WaitFor("complete", ba, this, parent._funtexttovalue(_c[(int) (parent._boardlen+14)].toUpperCase()));
this.state = 66;
return;
case 66:
//C
this.state = 32;
this._resustr = (String) result[0];
this._h = (int) (Double.parseDouble(parent._erppublic._val(ba,_resustr)));
// Slot 8 was already converted by the loop over slots 6..9, so WIDTH is read as a number here.
this._w = (int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+8)])));
parent.__c.WaitFor("complete", ba, this, parent._funtexttovalue(_c[(int) (parent._boardlen+18)].toUpperCase()));
this.state = 68;
return;
case 68:
//C
this.state = 32;
this._resustr = (String) result[0];
// ROWHEIGHT is stored back as numeric text and applied to grid row 0.
this._c[(int) (parent._boardlen+18)] = parent._erppublic._val(ba,_resustr);
this._mlab = new anywheresoftware.b4a.objects.LabelWrapper();
this._mlab.Initialize(ba,"BoardTitel");
parent._boardbox.AddView((android.view.View)(_mlab.getObject()),(int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+6)]))),(int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+7)]))),_w,_h);
this._mlab.setText(BA.ObjectToCharSequence(_c[(int) (parent._boardlen+13)]));
this._mlab.setGravity(parent.__c.Bit.Or(parent.__c.Gravity.CENTER,parent.__c.Gravity.CENTER_VERTICAL));
this._mlab.setTypeface(parent.__c.Typeface.DEFAULT_BOLD);
parent._erppublic._setlabeltintlist(ba,_mlab,parent.__c.Colors.DarkGray,parent._erppublic._rgb2(ba,(int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+16)])))),(int) (0),(int) (0),(int) (0),parent.__c.Colors.LightGray,parent.__c.Colors.Blue);
parent._erppublic._getmaxfontsize2(ba,_mlab,(float) (_w),(float) (0.75*_h),_c[(int) (parent._boardlen+13)],(float) (20),(int) (0),(byte) (0),(float) (60));
this._mlab.setTextColor(parent._erppublic._rgb2(ba,(int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+15)])))));
this._mgrid = new erp80.library.erpgrid();
this._mgrid._initialize(ba,parent,"",parent.__c.True,parent.__c.Null);
// The grid sits under the title. Its top is TOP plus the title height, and its height is HEIGHT
// minus that. For example, TOP 10, HEIGHT 300 and a title of 40 give a grid starting at 50 that is
// 260 tall.
parent._boardbox.AddView((android.view.View)(_mgrid._getbase().getObject()),(int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+6)]))),(int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+7)]))+_h),_w,(int) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+9)]))-_h));
this._mgrid._setloadmoldtype((byte) (11));
this._mgrid._setcols((int) (3));
this._mgrid._setrows((int) (2));
this._mgrid._setfixedrows((int) (1));
this._mgrid._setfixedcols((int) (2));
// ZOOM both multiplies the grid's current text size and becomes its zoom.
this._mgrid._settextsize((float) (_mgrid._gettextsize()*Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+11)]))));
this._mgrid._setzoom((float) (Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+11)]))));
this._mgrid._rowheight((int) (0),parent._erppublic._val(ba,_c[(int) (parent._boardlen+18)]));
if (true) break;

case 32:
//if
this.state = 43;
if (_c[(int) (parent._boardlen+19)].length()>0) { 
this.state = 34;
}if (true) break;

case 34:
//C
this.state = 35;
this._e = parent.__c.Regex.Split(",",_c[(int) (parent._boardlen+19)]);
this._y = this._e.length;
this._mgrid._setcols(this._y);
this._e2 = new double[this._y];
this._e3 = (int) (0);
this._y = (int) (this._y-1);
if (true) break;

case 35:
//for
this.state = 38;
this.step97 = 1;
this.limit97 = _y;
this._x = (int) (0) ;
this.state = 72;
if (true) break;

case 37:
//C
this.state = 73;
this._e2[_x] = Double.parseDouble(parent._erppublic._val(ba,_e[_x]));
// The sum is cast to int after each add, so weights 1.5 and 1.5 give 2.
this._e3 = (int) (_e3+_e2[_x]);
if (true) break;

case 38:
//C
this.state = 39;
// The split uses the width divided by ZOOM: WIDTH 600 with ZOOM 1.5 leaves 400 to share.
this._w = (int) (_w/(double)(Double.parseDouble(parent._erppublic._val(ba,_c[(int) (parent._boardlen+11)]))));
if (true) break;

case 39:
//for
this.state = 42;
this.step102 = 1;
this.limit102 = _y;
this._x = (int) (0) ;
this.state = 74;
if (true) break;

case 41:
//C
// scale each column width to its share of the board width
this.state = 75;
// With 400 to share, weights 1, 1 and 2 (sum 4) give 100, 100 and 200, kept to at most two
// decimals.
this._e2[_x] = Double.parseDouble(parent.__c.NumberFormat2((_w*_e2[_x])/(double)_e3,(int) (0),(int) (2),(int) (0),parent.__c.False));
this._e[_x] = BA.NumberToString(_e2[_x]);
if (true) break;

case 42:
//C
this.state = 43;
this._mgrid._colwidth((int) (0),_e2);
// Slot 19 changes from the comma-separated weights to the computed widths joined by "|".
this._c[(int) (parent._boardlen+19)] = parent._erppublic._join(ba,_e,(int) (0),(int) (-1),"|",parent.__c.False);
if (true) break;

case 43:
//C
this.state = 44;
// Stores the _c index of this board's SELECT slot (block start plus 12), so each grid can locate
// its own block in _boardary.
this._mgrid._tag4 = BA.NumberToString(parent._boardlen+12);
// Only selected rows advance _boardlen, so skipped rows leave no gap; after k boards it equals 1 +
// 30k.
parent._boardlen = (int) (parent._boardlen+_t);
if (true) break;

case 44:
//C
this.state = 58;
if (true) break;

case 45:
//C
this.state = 46;
// Each board adds one title label and one grid, so this count is twice the number of boards.
parent._mboardcount = parent._boardbox.getNumberOfViews();
if (true) break;

case 46:
//if
this.state = 49;
// A _boardlen still at 1 means no row had SELECT = "Y". The box stays hidden, the timer is not
// started and False is returned.
if (parent._boardlen==1) { 
this.state = 48;
}if (true) break;

case 48:
//C
this.state = 49;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 49:
//C
this.state = 50;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",parent.__c.KeyCodes.KEYCODE_BACK);
// _boardlen - 1 is the last slot of the last filled block.
parent._boardary = parent._erppublic._redimstring(ba,_c,(int) (parent._boardlen-1));
parent._msfclirows = (int) (0);
parent.__c.WaitFor("complete", ba, this, parent._bordshow(parent._boardary));
this.state = 78;
return;
case 78:
//C
this.state = 50;
this._resuboolean = (Boolean) result[0];
parent._boardbox.setVisible(parent.__c.True);
if (true) break;

case 50:
//if
this.state = 53;
// Keeps the interval at 3 or more, even when a board's TIME is lower or 0.
if (parent._mrowtime<3) { 
this.state = 52;
}if (true) break;

case 52:
//C
this.state = 53;
parent._mrowtime = (int) (3);
if (true) break;

case 53:
//C
this.state = 56;
// Raises BoardTime every 1000 ms; _maddtime starts again from 0 for the new set of boards.
parent._boardtime.Initialize(ba,"BoardTime",(long) (1000));
parent._boardtime.setEnabled(parent.__c.True);
parent._maddtime = (int) (0);
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 55:
//C
this.state = 56;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 56:
//C
this.state = -1;
this.catchState = 0;
if (true) break;

case 57:
//C
this.state = 45;
if ((this.step54 > 0 && _i <= limit54) || (this.step54 < 0 && _i >= limit54)) this.state = 14;
if (true) break;

case 58:
//C
this.state = 57;
this._i = (int) ((this._i + this.step54 + (this.step54 > 0 ? 0 : 0)));
if (true) break;

case 59:
//C
this.state = 21;
if ((this.step57 > 0 && _x <= limit57) || (this.step57 < 0 && _x >= limit57)) this.state = 20;
if (true) break;

case 60:
//C
this.state = 59;
this._x = (int) ((this._x + this.step57 + (this.step57 > 0 ? 0 : 0)));
if (true) break;

case 61:
//C
this.state = 31;
if ((this.step62 > 0 && _x <= limit62) || (this.step62 < 0 && _x >= limit62)) this.state = 30;
if (true) break;

case 62:
//C
this.state = 61;
this._x = (int) ((this._x + this.step62 + (this.step62 > 0 ? 0 : 0)));
if (true) break;

case 72:
//C
this.state = 38;
if ((this.step97 > 0 && _x <= limit97) || (this.step97 < 0 && _x >= limit97)) this.state = 37;
if (true) break;

case 73:
//C
this.state = 72;
this._x = (int) ((this._x + this.step97 + (this.step97 > 0 ? 0 : 0)));
if (true) break;

case 74:
//C
this.state = 42;
if ((this.step102 > 0 && _x <= limit102) || (this.step102 < 0 && _x >= limit102)) this.state = 41;
if (true) break;

case 75:
//C
this.state = 74;
this._x = (int) ((this._x + this.step102 + (this.step102 > 0 ? 0 : 0)));
if (true) break;
}
}
catch (Exception e) {
			// With catchState 0 the exception propagates; otherwise execution resumes at the catch
			// state.
			if (catchState == 0) throw e;
			this.state = catchState;
			ba.setLastException(e);}}}}
}
