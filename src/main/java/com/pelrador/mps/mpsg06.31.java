package com.pelrador.mps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import com.zenbelio.lib.erppublic;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper _svp2 = null;
    public boolean _m_iscustom = false;
    public erppublic _erppublic = null;

    /**
     * Coroutine that fills the rows after row _stardid with one row per machine item, then writes
     * a count and hours summary onto row _stardid. Each WaitFor returns, and resume is called
     * again at the saved state with the callee's results.
     */
    public static class ResumableSub_ToExplosion extends BA.ResumableSub {
        public ResumableSub_ToExplosion(com.pelrador.mps.mpsg06 parent,int _h,int _stardid) {
            this.parent = parent;
            this._h = _h;
            this._stardid = _stardid;
        }
        com.pelrador.mps.mpsg06 parent;
        int _h;
        int _stardid;
        int _s = 0;
        String _mvalue = "";
        int _j = 0;
        int _w = 0;
        String[] _c = null;
        String[] _e = null;
        String _a = "";
        erp80.library.erpminlistview _listview1 = null;
        PanelWrapper _p = null;
        int _mitemcout = 0;
        float _mitemhour = 0f;
        boolean _resuboolean = false;
        LabelWrapper _lab = null;
        CSBuilder _csb = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        return;

                    case 0:
this.state = 1;
_s = 0;
_mvalue = "";
_j = 0;
_w = 0;
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_e = new String[(int) (0)];
java.util.Arrays.fill(_e,"");
_a = "";
_listview1 = new erp80.library.erpminlistview();
_p = new PanelWrapper();
_mitemcout = 0;
_mitemhour = 0f;
if (true) break;

case 1:
//try
this.state = 70;
// Any exception from here on jumps to state 69, where it is logged and the sub ends without
// rethrowing.
this.catchState = 69;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 69;
// The list view is expected as the tag of the first child of _svp2.
_listview1 = (erp80.library.erpminlistview) parent._svp2.GetView((int) (0)).getTag();
_mvalue = BA.ObjectToString(_listview1._getitemvalue(_stardid));
_s = _stardid;
// Resumes at state 71 with the fetched String array in result[0].
Common.WaitFor("complete", ba, this, parent._getitemfrommachine(_mvalue));
this.state = 71;
return;
case 71:
this.state = 4;
_c = (String[]) result[0];
;
_j = 0;
// _c is flat, with 20 fields per item. For example, _w = 45 gives items at _j = 0 and 20. At _j =
// 40, 40+19 = 59 > 45, so the last 5 fields are ignored.
_w = _c.length;
_mitemcout = 0;
if (true) break;

case 4:
//if
this.state = 55;
// Only this branch builds or updates row content. The other branch only counts and calls
// _explosion on rows that already exist.
if (_h>0) { 
this.state = 6;
}else {
this.state = 37;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//loop over the following list rows
this.state = 35;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
_s = (int) (_s+1);
_a = BA.ObjectToString(_listview1._getitemvalue(_s));
_e = Regex.Split("\t",_a);
if (true) break;

case 10:
//if
this.state = 17;
// A row whose first tab field is not _mvalue belongs to something else. A new row is inserted
// before it while items remain, and the loop ends when none remain.
if ((_mvalue.equals(_e[(int) (0)])) == false) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
//if
this.state = 16;
if (_j+19>_w) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
this.state = 35;
if (true) break;

// Falls through to state 17 with _s now pointing at the inserted row.
case 16:
this.state = 17;
_p = _listview1._createpanel((int) (0));
_p.setColor(Colors.White);
_p.setTag((Object)(0));
_listview1._insertat(_s,_p,(Object)(_mvalue));

case 17:
//if
this.state = 34;
if (_j+19>_w) { 
this.state = 19;
;}else {
this.state = 21;
}if (true) break;

// This row still belongs to _mvalue but has no item left, so it is removed. _s steps back so the
// next pass reads the row that moved up.
case 19:
this.state = 34;
_listview1._removeat(_s);
_s = (int) (_s-1);
if (true) break;

case 21:
this.state = 22;
_p = _listview1._getitempanel(_s);
if (true) break;

case 22:
//if
this.state = 33;
// A panel with no views was just created and needs building. One that has views is updated in
// place.
if (_p.getNumberOfViews()==0) { 
this.state = 24;
}else {
this.state = 32;
}if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
//if
this.state = 30;
if (parent._m_iscustom) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
Common.WaitFor("complete", ba, this, parent._additemfrommachine2(_p,_c,_j));
this.state = 72;
return;
case 72:
this.state = 30;
_resuboolean = (Boolean) result[0];
;
 if (true) break;

case 29:
this.state = 30;
Common.WaitFor("complete", ba, this, parent._additemfrommachine(_p,_c,_j));
this.state = 73;
return;
case 73:
this.state = 30;
_resuboolean = (Boolean) result[0];
;
 if (true) break;

case 30:
this.state = 33;
;
if (true) break;

case 32:
this.state = 33;
Common.WaitFor("complete", ba, this, parent._updateitemfrommachine(_p,_c,_j));
this.state = 74;
return;
case 74:
this.state = 33;
_resuboolean = (Boolean) result[0];
;

case 33:
this.state = 34;
;
// The row value keeps the key plus item fields 0, 1 and 13, tab-joined. _c must hold at least
// _j+14 entries, which the _j+19 check guarantees.
_listview1._setitemvalue(_s,(Object)(_mvalue+"\t"+_c[(int) (_j)]+"\t"+_c[(int) (_j+1)]+"\t"+_c[(int) (_j+13)]));
_listview1._explosion(_s,_h);
_mitemcout = (int) (_mitemcout+1);
// Field 10 is the item's hours, summed for the summary.
_mitemhour = (float) (_mitemhour+Double.parseDouble(erppublic._val(ba,_c[(int) (_j+10)])));
if (true) break;

case 34:
//each machine item takes 20 fields in _c
this.state = 7;
_j = (int) (_j+20);
;
 if (true) break;

case 35:
this.state = 55;
;
// When the loop stops, _s is on the first row beyond this group, so _s-1 is its last row.
_listview1._ensurevisible((int) (_s-1));
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
//loop over the following list rows
this.state = 54;
this.state = 40;
if (true) break;

case 40:
this.state = 41;
_s = (int) (_s+1);
_a = BA.ObjectToString(_listview1._getitemvalue(_s));
_e = Regex.Split("\t",_a);
if (true) break;

case 41:
//if
this.state = 48;
if ((_mvalue.equals(_e[(int) (0)])) == false) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
//if
this.state = 47;
if (_j+19>_w) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
this.state = 54;
if (true) break;

case 47:
this.state = 48;
_p = _listview1._createpanel((int) (0));
_p.setColor(Colors.White);
_p.setTag((Object)(0));
_listview1._insertat(_s,_p,(Object)(_mvalue));

case 48:
//if
this.state = 53;
if (_j+19>_w) { 
this.state = 50;
;}else {
this.state = 52;
}if (true) break;

case 50:
this.state = 53;
_listview1._removeat(_s);
_s = (int) (_s-1);
if (true) break;

case 52:
this.state = 53;
_listview1._explosion(_s,_h);
_mitemcout = (int) (_mitemcout+1);
_mitemhour = (float) (_mitemhour+Double.parseDouble(erppublic._val(ba,_c[(int) (_j+10)])));
if (true) break;

case 53:
this.state = 38;
_j = (int) (_j+20);
;
 if (true) break;

case 54:
this.state = 55;
;
if (true) break;

case 55:
this.state = 56;
_p = _listview1._getitempanel(_stardid);
if (true) break;

case 56:
//if
this.state = 67;
// The summary label is the panel's second view, and it is only written if the row has been built.
if (_p.getNumberOfViews()>0) { 
this.state = 58;
}else {
this.state = 66;
}if (true) break;

case 58:
this.state = 59;
_lab = new LabelWrapper();
_csb = new CSBuilder();
_lab.setObject((android.widget.TextView)(_p.GetView((int) (1)).getObject()));
_csb.Initialize();
if (true) break;

case 59:
//if
this.state = 64;
// A nonzero count is shown in red, a zero count in black.
if (_mitemcout>0) { 
this.state = 61;
}else {
this.state = 63;
}if (true) break;

case 61:
//summary: item count and total hours
this.state = 64;
// NumberFormat with 0 to 2 decimals turns 3.5 into "3.5" and 4 into "4".
_lab.setText(BA.ObjectToCharSequence(_csb.Size((int) (erppublic._fontzoom*16f)).Color(Colors.Gray).Append(BA.ObjectToCharSequence("排")).Color(Colors.Red).Append(BA.ObjectToCharSequence(_mitemcout)).Color(Colors.Gray).Append(BA.ObjectToCharSequence("单("+Common.NumberFormat(_mitemhour,(0),(2))+"时)")).PopAll().getObject()));
if (true) break;

case 63:
this.state = 64;
_lab.setText(BA.ObjectToCharSequence(_csb.Size((int) (erppublic._fontzoom*16f)).Color(Colors.Gray).Append(BA.ObjectToCharSequence("排")).Color(Colors.Black).Append(BA.ObjectToCharSequence(_mitemcout)).Color(Colors.Gray).Append(BA.ObjectToCharSequence("单(0时)")).PopAll().getObject()));
 if (true) break;

case 64:
this.state = 67;
;
 if (true) break;

case 66:
this.state = 67;
;
 if (true) break;

case 67:
this.state = 70;
;
 if (true) break;

case 69:
this.state = 70;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 70:
this.state = -1;
this.catchState = 0;
;
if (true) break;

                }
                }
                catch (Exception e) {
                    // With catchState 0 no handler is active, so the exception propagates to the
                    // caller.
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }
public static class ResumableSub_ToLoadMPSJL extends BA.ResumableSub {
public ResumableSub_ToLoadMPSJL(com.pelrador.mps.mpsg06 parent,erp80.library.erpminlistview _mlistview1,String _mno,String _mplace,String _mdepa,String _approvedcode) {
this.parent = parent;
this._mlistview1 = _mlistview1;
this._mno = _mno;
this._mplace = _mplace;
this._mdepa = _mdepa;
this._approvedcode = _approvedcode;
}
int limit100;
int limit146;
int limit60;
int limit74;
int step100;
int step146;
int step60;
int step74;
com.pelrador.mps.mpsg06 parent;
erp80.library.erpminlistview _mlistview1;
String _mno;
String _mplace;
String _mdepa;
String _approvedcode;
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
String _a = "";
Map _temprs = null;
CSBuilder _csb = null;
PanelWrapper _p1 = null;
ImageViewWrapper _img = null;
LabelWrapper _lab = null;
int _w = 0;
int _l = 0;
String _mvalue = "";
StringBuilderWrapper _sb = null;
erp80.library.erprun _run = null;
float _tfontsize = 0f;
float _tfontsize2 = 0f;
ColorDrawable _tworkaedge = null;
ColorDrawable _tworkbedge = null;
int _tworkfonta = 0;
int _tworkfontb = 0;
List _listrs = null;
String[] _mary = null;
int _marylen = 0;
String[] _mworkary = null;
int _mworkarylen = 0;
}
}
