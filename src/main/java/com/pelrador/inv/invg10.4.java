package com.pelrador.inv;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.soltevio.Vibrate.Vibrate;
import erp80.library.erpgrid;
import erp80.library.erpinput;

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public PanelWrapper _svp2 = null;
public Vibrate _pvibrate = null;
public boolean _atscancard = false;
public boolean _mrunnow = false;
public erpsystem _merp = null;
public erppublic _erppublic = null;

/**
 * Finds or adds the grid row for an item and lot on the first grid in _svp2, then prompts for its
 * count. It always completes with True, even after an error, because any exception is logged
 * rather than passed on.
 */
public static class ResumableSub_AddItem extends BA.ResumableSub {
public ResumableSub_AddItem(invg10 parent,String _mitem,String _mlot) {
this.parent = parent;
this._mitem = _mitem;
this._mlot = _mlot;
}
invg10 parent;
String _mitem;
String _mlot;
String _celltext = "";
erpgrid _mgrid = null;
int _mrow = 0;
String _hint = "";
String _pointbak = "";
int _mcol = 0;
erpinput _minput = null;
erppublic._ftypereturn _resu = null;
int _answer = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_celltext = "";
_mgrid = new erpgrid();
_mrow = 0;
_hint = "";
_pointbak = "";
_mcol = 0;
if (true) break;

case 1:
this.state = 37;
this.catchState = 36;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 36;
_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
// CX012 is the column that receives the entered count.
_mcol = _mgrid._getfieldsindex("CX012");
// rows are matched on item and lot, joined by a tab
_mrow = _mgrid._checkgetrow("CX004+CX005",_mitem+"\t"+_mlot,"\t");
 if (true) break;

case 4:
this.state = 15;
// -1 means no existing row matches this item and lot, so _subcheckitemlot is used to add or locate
// one.
if (_mrow==-1) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 15;
parent.__c.WaitFor("complete", ba, this, parent._subcheckitemlot(_mgrid,_mitem,_mlot,(int) (-1)));
this.state = 38;
return;
case 38:
this.state = 15;
_mrow = (Integer) result[0];
_mgrid._checkautoset(_mrow);
_hint = "请输入盘点数量(可算式)";
 if (true) break;

// The item and lot are already in the grid, so the user is warned by a beep through the callback's
// _Click event and a vibration. The vibration is cancelled after the 500 ms pause.
case 8:
this.state = 9;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Beep","200,500");
parent._pvibrate.vibratePattern(ba,new long[]{(long)(0),(long)(100),(long)(100),(long)(100)},(int) (2));
parent.__c.Sleep(ba,this,(int) (500));
this.state = 39;
return;
case 39:
this.state = 9;
parent._pvibrate.vibrateCancel(ba);
_celltext = _mgrid._text(_mrow,_mcol);
// CX026 holds an earlier count note. When it is present it is added to the "already counted" hint.
_pointbak = _mgrid._getgridtext(_mrow,"CX026");
if (true) break;

case 9:
this.state = 14;
if (_pointbak.length()>0) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
_hint = parent._erppublic._strformat(ba,"已在第{0}行盘点数为{1}({2})",new String[]{BA.NumberToString(_mrow),_celltext,_pointbak});
 if (true) break;

case 13:
this.state = 14;
_hint = parent._erppublic._strformat(ba,"已在第{0}行盘点数为{1}",new String[]{BA.NumberToString(_mrow),_celltext});
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 34;
// Only rows above 0 get the prompt. A row of 0 or -1 ends the sub without refreshing the sum.
if (_mrow>0) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_minput = new erpinput();
 if (true) break;

case 18:
// ask for the count again until it is confirmed or the row is handled
this.state = 33;
this.state = 20;
 if (true) break;

case 20:
this.state = 21;
_minput._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, _minput._show(_hint,(byte) 0,3,"","","",(int) (0),_celltext,"","",parent.__c.True,"Y","","","","",parent.__c.Null));
this.state = 40;
return;
case 40:
this.state = 21;
_resu = (erppublic._ftypereturn) result[0];
if (true) break;

case 21:
this.state = 32;
// A confirmed entry is converted with _val before it is written, so a formula or number is stored
// as a value. Then the loop is left.
if (_resu.Sure) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 32;
_mgrid._textmatrix(_mrow,_mcol,parent._erppublic._val(ba,_resu.ReturnStr));
this.state = 33;
if (true) break;

// A cancelled entry gives three choices. Positive deletes the row and ends the loop. Cancel goes
// round the loop and prompts again. Any other answer ends the loop and leaves the cell as it is.
case 25:
this.state = 26;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("请按提示选择:","是否放弃并删除本条材料?","删了重扫","继续输数量","保留手动改",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 41;
return;
case 41:
this.state = 26;
_answer = (Integer) result[0];
if (true) break;

case 26:
this.state = 31;
if (_answer==parent._merp._positive) { 
this.state = 28;
}else if(_answer!=parent._merp._cancel) { 
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
_mgrid._removeitem(_mrow);
this.state = 33;
if (true) break;

case 30:
this.state = 31;
this.state = 33;
if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 18;
 if (true) break;

case 33:
this.state = 34;
// The sum is refreshed for _mrow even when that row was just removed.
parent._mrefreshsum("",_mrow);
 if (true) break;

case 34:
this.state = 37;
 if (true) break;

case 36:
this.state = 37;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 37:
this.state = -1;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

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
/**
 * Runs a bottom-bar command chosen by the button's Tag. It completes with False without doing
 * anything while another command holds _mrunnow. Otherwise it completes with True. A Tag that is
 * not in the list does nothing.
 */
public static class ResumableSub_butButtomBar extends BA.ResumableSub {
public ResumableSub_butButtomBar(invg10 parent,ButtonWrapper _v,boolean _mislong) {
this.parent = parent;
this._v = _v;
this._mislong = _mislong;
}
invg10 parent;
ButtonWrapper _v;
boolean _mislong;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 38;
this.catchState = 37;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 37;
if (true) break;

case 4:
this.state = 9;
if (parent._mrunnow) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 35;
// The Tag order must match the case numbers below. Inserting a name shifts every later branch.
switch (BA.switchObjectToInt(_v.getTag(),(Object[])(new String[]{"New","Brow","Edit","Save","Cancel","Over","Stop","UnApproved"}))) {
case 0: {
this.state = 12;
if (true) break;
}
case 1: {
this.state = 14;
if (true) break;
}
case 2: {
this.state = 16;
if (true) break;
}
case 3: {
this.state = 18;
if (true) break;
}
case 4: {
this.state = 24;
if (true) break;
}
case 5: {
this.state = 26;
if (true) break;
}
case 6: {
this.state = 28;
if (true) break;
}
case 7: {
this.state = 34;
if (true) break;
}
}
if (true) break;

case 12:
this.state = 35;
parent._cmdnew(parent.__c.False);
 if (true) break;

case 14:
this.state = 35;
// Only Brow uses the long-click flag.
parent._cmdbrow("","",_mislong);
 if (true) break;

case 16:
this.state = 35;
parent._cmdedit(parent.__c.False);
 if (true) break;

// Save sets _mrunnow before its first wait, so taps made during the save are turned away by the
// check above. In scan-card mode, _cmdcreateinvcx runs before _cmdsave.
case 18:
this.state = 19;
_v.setText(BA.ObjectToCharSequence("正在保存"));
parent._mrunnow = parent.__c.True;
 if (true) break;

case 19:
this.state = 22;
if (parent._atscancard) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
parent.__c.WaitFor("complete", ba, this, parent._cmdcreateinvcx());
this.state = 39;
return;
case 39:
this.state = 22;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 22:
this.state = 35;
parent.__c.WaitFor("complete", ba, this, parent._cmdsave(parent.__c.False));
this.state = 40;
return;
case 40:
this.state = 35;
_resuboolean = (Boolean) result[0];
parent._mrunnow = parent.__c.False;
 if (true) break;

case 24:
this.state = 35;
parent._cmdcancel(parent.__c.False);
 if (true) break;

// Over always calls _cmdcreateinvcx, with no scan-card check. It does this after switching the
// toolbar to CodeBar.
case 26:
this.state = 35;
_v.setText(BA.ObjectToCharSequence("正在停止"));
parent._mrunnow = parent.__c.True;
parent._toolbar1_click("CodeBar",parent.__c.False);
parent.__c.WaitFor("complete", ba, this, parent._cmdcreateinvcx());
this.state = 41;
return;
case 41:
this.state = 35;
_resuboolean = (Boolean) result[0];
parent._mrunnow = parent.__c.False;
 if (true) break;

// Stop is the reverse of Over. It creates only in scan-card mode, and it switches to CodeBar after
// the create.
case 28:
this.state = 29;
_v.setText(BA.ObjectToCharSequence("正在停止"));
parent._mrunnow = parent.__c.True;
 if (true) break;

case 29:
this.state = 32;
if (parent._atscancard) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
parent.__c.WaitFor("complete", ba, this, parent._cmdcreateinvcx());
this.state = 42;
return;
case 42:
this.state = 32;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 32:
this.state = 35;
parent._toolbar1_click("CodeBar",parent.__c.False);
parent._mrunnow = parent.__c.False;
 if (true) break;

case 34:
this.state = 35;
_v.setText(BA.ObjectToCharSequence("正在撤审"));
parent._mrunnow = parent.__c.True;
parent.__c.WaitFor("complete", ba, this, parent._cmdunapproved(parent.__c.False));
this.state = 43;
return;
case 43:
this.state = 35;
_resuboolean = (Boolean) result[0];
parent._mrunnow = parent.__c.False;
 if (true) break;

case 35:
this.state = 38;
 if (true) break;

case 37:
this.state = 38;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 38:
this.state = -1;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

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
/**
 * A tap passes false as the long-click flag, and a long press passes true. Sender must be a
 * Button, or the cast fails.
 */
public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
public ResumableSub_butButtomBar1_Click(invg10 parent) {
this.parent = parent;
}
invg10 parent;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.WaitFor("complete", ba, this, parent._butbuttombar((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button)(parent.__c.Sender(ba))),parent.__c.False));
this.state = 2;
return;
case 2:
this.state = 1;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 1:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
public ResumableSub_butButtomBar1_LongClick(invg10 parent) {
this.parent = parent;
}
invg10 parent;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.WaitFor("complete", ba, this, parent._butbuttombar((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button)(parent.__c.Sender(ba))),parent.__c.True));
this.state = 2;
return;
case 2:
this.state = 1;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 1:
this.state = -1;
if (true) break;

            }
        }
    }
}
}
