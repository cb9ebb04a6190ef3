package erp80.library;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import b4a.util.BClipboard;

import com.zenbelio.lib.erppublic;
import flm.b4a.scrollview2d.ScrollView2DWrapper;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public ScrollView2DWrapper _sv = null;
public float _m_zoom = 0.0F;
public int _m_zoomnew = 0;
public int _m_rows = 0;
public int _m_row = 0;
public int _m_cols = 0;
public int _m_col = 0;
public boolean _m_ischange = false;
public double[] _m_rowheight = null;
public int[] _m_rowheight2 = null;
public int[] _m_colwidth2 = null;
public String[] _mdata = null;
public LabelWrapper _mselectline1 = null;
public LabelWrapper _mselectline2 = null;
public LabelWrapper _mselectline3 = null;
public LabelWrapper _mselectline4 = null;
public B4XViewWrapper.XUI _xui = null;
public erppublic _erppublic = null;

public static class ResumableSub_MenuClick extends BA.ResumableSub {
public ResumableSub_MenuClick(erpgrid parent,int _id) {
this.parent = parent;
this._id = _id;
}
erpgrid parent;
int _id;
int _x = 0;
int _y = 0;
BClipboard _mclip = null;
String _cliptext = "";
erpinput _minput = null;
erppublic._ftypereturn _resu = null;
boolean _resuboolean = false;
Object _sf = null;
int _answer = 0;

// Runs the context-menu action selected by _id; errors are logged instead of thrown.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one step and sets state to the next one. A return inside a step pauses the
    // sub until WaitFor resumes it with result.
    while (true) {
        try {
        switch (state) {
            case -1:
        return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 76;
// Any exception from here until step 76 jumps to step 75 and is logged, so no menu action ever
// throws to the caller.
this.catchState = 75;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 75;
if (true) break;

case 4:
//select
this.state = 73;
// Ids 9 and 10 share the zoom path. An id with no case, such as 11, goes straight to step 73 and
// does nothing.
switch (_id) {
case 0: {
this.state = 6;
if (true) continue;
}
case 1: {
this.state = 8;
if (true) continue;
}
case 2: {
this.state = 10;
if (true) continue;
}
case 3: {
this.state = 24;
if (true) continue;
}
case 4: {
this.state = 32;
if (true) continue;
}
case 5: {
this.state = 34;
if (true) continue;
}
case 6: {
this.state = 36;
if (true) continue;
}
case 7: {
this.state = 42;
if (true) continue;
}
case 8: {
this.state = 44;
if (true) continue;
}
case 9:
case 10: {
this.state = 46;
if (true) continue;
}
case 12: {
this.state = 54;
if (true) continue;
}
case 13: {
this.state = 56;
if (true) continue;
}
case 14: {
this.state = 64;
if (true) continue;
}
case 15: {
this.state = 72;
if (true) continue;
}
}
if (true) break;

case 6:
this.state = 73;
// The four selection line tags are read through _val and truncated to int. They are always passed
// in the order line3, line1, line4, line2, and the other cell actions keep this order.
parent._erppublic._copytoclipboard(ba,parent._copycell((int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline3.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline1.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline4.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline2.getTag()))))),(byte) (0));
Common.ToastMessageShow(BA.ObjectToCharSequence("已复制至剪切板"),Common.False);
 if (true) break;

case 8:
this.state = 73;
_x = parent._m_col;
// The column offset is scaled by the zoom and made relative to the scroll position. For example,
// an offset of 200 at zoom 1.5 with a scroll of 100 gives x = 200.
_x = (int) (parent._m_colwidth2[_x]*parent._m_zoom-parent._sv.getHorizontalScrollPosition());
_y = parent._m_row;
// The current row's height is added unscaled, so the find box opens below the selected row.
_y = (int) (parent._m_rowheight2[_y]*parent._m_zoom-parent._sv.getVerticalScrollPosition()+parent._m_rowheight[parent._m_row]);
parent._showfind(_x,_y);
 if (true) break;

case 10:
this.state = 11;
_mclip = new BClipboard();
_cliptext = _mclip.getText(ba);
if (true) break;

case 11:
//if
this.state = 22;
// An empty clipboard shows a hint and leaves the grid and the change flag untouched.
if (_cliptext.length()>0) { 
this.state = 13;
}else {
this.state = 21;
}if (true) break;

case 13:
this.state = 14;
parent._pastecell(_cliptext,(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline3.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline1.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline4.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline2.getTag())))));
if (true) break;

case 14:
//if
this.state = 19;
if (parent._m_ischange==Common.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 19;
// This marks the grid as changed once, after the paste or clear has run.
parent._m_ischange = Common.True;
if (true) break;

case 19:
this.state = 22;
 if (true) break;

case 21:
this.state = 22;
Common.ToastMessageShow(BA.ObjectToCharSequence("请先复制信息"),Common.False);
 if (true) break;

case 22:
this.state = 73;
 if (true) break;

case 24:
this.state = 25;
parent._clearcell((int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline3.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline1.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline4.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline2.getTag())))));
if (true) break;

case 25:
//if
this.state = 30;
if (parent._m_ischange==Common.False) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 30;
parent._m_ischange = Common.True;
if (true) break;

case 30:
this.state = 73;
 if (true) break;

case 32:
this.state = 73;
parent._autowidth((int) (-1));
 if (true) break;

case 34:
this.state = 73;
parent._readcolwidth();
 if (true) break;

case 36:
this.state = 37;
_minput = new erpinput();
_minput._initialize(ba,parent,"");
// The input dialog starts with the value 5. Steps 77, 78, 79 and 80 are the resume points after
// each wait.
Common.WaitFor("complete", ba, this, _minput._show("请输入追加行总数",(byte) (0),(int) (2),"","","",(int) (0),BA.NumberToString(5),"","",Common.True,"","","","","",Common.Null));
this.state = 77;
return;
case 77:
this.state = 37;
_resu = (erppublic._ftypereturn) result[0];
if (true) break;

case 37:
//if
this.state = 40;
// If the dialog is cancelled, the row count is unchanged.
if (_resu.Sure) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
// The typed count is added to the current rows. For example, 10 rows and an input of "5" give 15.
parent._setrows((int) (parent._m_rows+(double)(Double.parseDouble(erppublic._val(ba,_resu.ReturnStr)))));
 if (true) break;

case 40:
this.state = 73;
 if (true) break;

case 42:
this.state = 73;
parent._deleterow((int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline3.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline1.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline4.getTag())))),(int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(parent._mselectline2.getTag())))));
 if (true) break;

case 44:
this.state = 73;
parent._showsetfields();
 if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
//if
this.state = 52;
if (_id==9) { 
this.state = 49;
}else {
this.state = 51;
}if (true) break;

case 49:
this.state = 52;
// Id 9 zooms by -1 and id 10 by +1.
parent._m_zoomnew = (int) (-1);
 if (true) break;

case 51:
this.state = 52;
parent._m_zoomnew = (int) (1);
 if (true) break;

case 52:
this.state = 73;
Common.WaitFor("complete", ba, this, parent._tozoom(parent._m_zoomnew));
this.state = 78;
return;
case 78:
this.state = 73;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 54:
this.state = 73;
// _mdata is laid out row by row. For example, row 2, col 1 with 4 cols reads index 2*4+1 = 9.
parent._mopenlink(parent._mdata[(int)(parent._m_row*parent._m_cols+parent._m_col)]);
 if (true) break;

case 56:
this.state = 57;
if (true) break;

case 57:
//if
this.state = 62;
// Row 0 holds the column titles. A data row shows the cell text, and row 0 shows _fungetfieldsmiss
// for the column.
if (parent._m_row>0) { 
this.state = 59;
}else {
this.state = 61;
}if (true) break;

case 59:
this.state = 62;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._text(parent._m_row,parent._m_col)),BA.ObjectToCharSequence(erppublic._strformat(ba,"{0}(位于{1}行第{2}栏)",new String[]{parent._text((int) (0),parent._m_col),BA.NumberToString(parent._m_row),BA.NumberToString(parent._m_col)})));
 if (true) break;

case 61:
this.state = 62;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._fungetfieldsmiss(parent._m_col)),BA.ObjectToCharSequence(erppublic._strformat(ba,"{0}(第{1}栏)",new String[]{parent._text((int) (0),parent._m_col),BA.NumberToString(parent._m_col)})));
 if (true) break;

case 62:
this.state = 73;
 if (true) break;

case 64:
this.state = 65;
// With the row-by-row layout, _mdata[_m_col] is the row 0 title of the column.
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("升序是指按从小到大的顺序进行排列"),BA.ObjectToCharSequence(erppublic._strformat(ba,"是否对[{0}]栏按升序排列?",parent._mdata[parent._m_col])),"按升序","按降序吧","取消",erppublic._getbmpfromxml(ba,"erp_msgbox32"));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 79;
return;
case 79:
this.state = 65;
_answer = (Integer) result[0];
 if (true) break;

case 65:
//if: -1 is the positive button (ascending), -3 the cancel button (descending)
this.state = 70;
// The negative button (-2, "取消") matches neither branch, so it leaves the order unchanged.
if (_answer==-1) { 
this.state = 67;
}else if(_answer==-3) { 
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
this.state = 73;
 if (true) break;

case 72:
this.state = 73;
Common.WaitFor("complete", ba, this, parent._editcolwidth(parent._m_col));
this.state = 80;
return;
case 80:
this.state = 73;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 73:
this.state = 76;
if (true) break;

case 75:
this.state = 76;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 76:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // catchState 0 means no try block is active, so the exception propagates. Otherwise it
            // is stored for LastException and the catch step runs.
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
