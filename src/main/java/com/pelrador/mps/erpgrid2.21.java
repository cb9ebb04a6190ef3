/*
 * Two asynchronous grid actions run here as resumable state machines driven by the B4A runtime:
 * one scrolls the two-dimensional scroll view to a requested row and polls until that row appears
 * in the shared visible-rows map, and the other builds or reuses a floating find panel, asks for
 * search text in an input dialog, places the panel inside the grid and passes the text to _find.
 * Any exception thrown inside either body jumps to the catch state, which logs it through
 * erppublic and ends.
 */
package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import com.zenbelio.lib.erppublic;
import erp80.library.erpinput;

import flm.b4a.gesturedetector.GestureDetectorForB4A;
import flm.b4a.scrollview2d.ScrollView2DWrapper;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper _mbase = null;
    public ScrollView2DWrapper _sv = null;
    public float _m_zoom = 0f;
    public int _mwidth = 0;
    public int _mheight = 0;
    public String _m_text = "";
    public int _m_rows = 0;
    public int _m_fixedrows = 0;
    public int[] _m_rowheight2 = null;
    public float _m_fixew = 0f;
    public float _m_fixeh = 0f;
    public Map _visiblerows = null;
    public PanelWrapper _mfindpan = null;
    public erppublic _erppublic = null;
public void  _settoprow(int _row) throws Exception{
// Runs synchronously up to the first Sleep and then returns to the caller, so the rest of the wait
// happens later on the message loop.
ResumableSub_SetTopRow __ref = new ResumableSub_SetTopRow(this,_row);
__ref.resume(ba, null);
}
public static class ResumableSub_SetTopRow extends BA.ResumableSub {
public ResumableSub_SetTopRow(erpgrid2 parent,int _row) {
this.parent = parent;
this._row = _row;
}
long _s = 0L;
erpgrid2 parent;
int _row;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each break from the switch re-enters this loop with the new state, so control moves step by
    // step until state -1 returns.
    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
//try
this.state = 1;
if (true) break;

case 1:
this.state = 26;
// From here until the body ends, any exception makes the catch block below jump to state 25
// instead of propagating.
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
if (true) break;

case 4:
//clamp the row to the scrollable range
this.state = 9;
if (_row<parent._m_fixedrows) { 
this.state = 6;
}
else if (_row>=parent._m_rows) { 
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_row = parent._m_fixedrows;
if (true) break;

case 8:
this.state = 9;
_row = (int) (parent._m_rows-1);
if (true) break;

case 9:
this.state = 10;
// The row's stored offset is scaled by zoom and reduced by the fixed header height, e.g. offset
// 200 at zoom 1.5 with 40 fixed gives position 260, so the row sits just below the fixed rows.
parent._sv.setVerticalScrollPosition((int) ((parent._m_rowheight2[_row])*parent._m_zoom-parent._m_fixeh));
// Start time in milliseconds for the two-second timeout.
_s = DateTime.getNow();
if (true) break;

case 10:
//do while: wait until the row becomes visible
this.state = 23;
this.state = 12;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 22;
// The map is keyed by the boxed row number, and the wait ends as soon as that key is present.
if (parent._visiblerows.ContainsKey((Object)(_row))) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 22;
this.state = 23;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
//give up after 2 seconds
this.state = 21;
if (DateTime.getNow()-_s>2000L) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
Common.ToastMessageShow(BA.ObjectToCharSequence("定位行异常"),Common.False);
this.state = 23;
if (true) break;

case 21:
this.state = 22;
// Pauses about 100 ms and then resumes in state 27, which loops back to recheck, so roughly twenty
// checks fit in the timeout.
Common.Sleep(ba,this,100);
this.state = 27;
return;

case 22:
this.state = 10;
if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;

case 27:
this.state = 22;
if (true) break;
        }
        } catch (Exception e) {
            // A catchState of 0 means the failure happened outside the guarded body, so it is
            // rethrown to the caller.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public void  _showfind(int _left,int _top) throws Exception{
ResumableSub_ShowFind __ref = new ResumableSub_ShowFind(this,_left,_top);
__ref.resume(ba, null);
}
public static class ResumableSub_ShowFind extends BA.ResumableSub {
public ResumableSub_ShowFind(erpgrid2 parent,int _left,int _top) {
this.parent = parent;
this._left = _left;
this._top = _top;
}
/**
 * Locals are kept as fields so they survive across the suspension while the dialog is open.
 */
ColorDrawable _db = null;
LabelWrapper _mfintdown = null;
GestureDetectorForB4A _gd = null;
ButtonWrapper _but = null;
erpinput _minput = null;
erppublic._ftypereturn _typeresu = null;
erpgrid2 parent;
int _left;
int _top;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
//try
this.state = 1;
if (true) break;

case 1:
this.state = 26;
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
if (true) break;

case 4:
//build the find panel once, otherwise detach it
this.state = 9;
if (parent._mfindpan.IsInitialized()==Common.False) { 
this.state = 6;
}
else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._mfindpan.Initialize(ba,"");
_db = new ColorDrawable();
// Translucent black background with 5 dip rounded corners.
_db.Initialize(Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)),Common.DipToCurrent((int) (5)));
parent._mfindpan.setBackground(_db.getObject());
// The input dialog later reads this tag as its preset text.
parent._mfindpan.setTag(parent._m_text);
_mfintdown = new LabelWrapper();
_mfintdown.Initialize(ba,"");
// The same drawable holder is reinitialised for the label: translucent white with a 1 dip black
// border.
_db.Initialize2(Colors.ARGB((int) (150),(int) (255),(int) (255),(int) (255)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),Colors.Black);
_mfintdown.setBackground(_db.getObject());
_mfintdown.setGravity(Gravity.CENTER);
_mfintdown.setTextSize(erppublic._fontzoom*18);
_mfintdown.setTextColor(Colors.Black);
_gd = new GestureDetectorForB4A();
// Gestures on the label are raised under the FindPan event prefix.
_gd.SetOnGestureListener(ba, _mfintdown.getObject(), "FindPan");
// The 105 dip label and the 45 dip close button together make the 150 x 45 dip size used when the
// panel is placed.
parent._mfindpan.AddView(_mfintdown.getObject(),(int) (0),(int) (0),Common.DipToCurrent((int) (105)),Common.DipToCurrent((int) (45)));
_but = new ButtonWrapper();
_but.Initialize(ba,"FindClose");
_but.SetBackgroundImageNew(erppublic._getbmpfromxml(ba,"image_close").getObject());
parent._mfindpan.AddView(_but.getObject(),Common.DipToCurrent((int) (105)),(int) (0),Common.DipToCurrent((int) (45)),Common.DipToCurrent((int) (45)));
// Stays hidden until it is positioned after a successful input.
parent._mfindpan.setVisible(Common.False);
if (true) break;

case 8:
this.state = 9;
// Detaches the panel so it can be added again at a new position.
parent._mfindpan.RemoveView();
if (true) break;

case 9:
this.state = 10;
_minput = new erpinput();
_minput._initialize(ba,parent,"");
// Suspends until the dialog raises complete, then resumes in state 27 with the dialog's result.
Common.WaitFor("complete", ba, this, _minput._show("请输入查找信息",(byte)0,(int) (1),"","","",(int) (0),BA.ObjectToString(parent._mfindpan.getTag()),"","",Common.True,"","","","","",Common.Null));
this.state = 27;
return;

case 10:
//stop if cancelled or nothing entered
this.state = 13;
// When this returns, a reused panel was already removed above, so it stays off screen.
if (_typeresu.Sure==Common.False || _typeresu.ReturnStr.length()==0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) return ;

case 13:
//keep the panel inside the grid horizontally
this.state = 18;
// For example, with a width of 1080 px and 150 dip equal to 300 px, a left of 900 overflows and
// becomes 780.
if (_left+Common.DipToCurrent((int) (150))>parent._mwidth) { 
this.state = 15;
}else if (_left<parent._m_fixew) { 
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_left = (int) (parent._mwidth-Common.DipToCurrent((int) (150)));
if (true) break;

case 17:
this.state = 18;
_left = (int) (parent._m_fixew);
if (true) break;

case 18:
//keep the panel inside the grid vertically
this.state = 23;
// The 50 dip margin is slightly more than the panel's 45 dip height.
if (_top+Common.DipToCurrent((int) (50))>parent._mheight) { 
this.state = 20;
}else if (_top<parent._m_fixeh) { 
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_top = (int) (parent._mheight-Common.DipToCurrent((int) (50)));
if (true) break;

case 22:
this.state = 23;
_top = (int) (parent._m_fixeh);
if (true) break;

case 23:
this.state = 26;
parent._mbase.AddView(parent._mfindpan.getObject(),_left,_top,Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (45)));
parent._mfindpan.BringToFront();
parent._mfindpan.setVisible(Common.True);
// The panel is shown before the search runs with the entered text.
parent._find(_typeresu.ReturnStr,Common.True);
if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;

case 27:
this.state = 10;
// The first result item of the complete event is the dialog's outcome, holding Sure and ReturnStr.
_typeresu = (erppublic._ftypereturn) result[0];
if (true) break;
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
