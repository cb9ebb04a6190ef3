package com.pelrador.sfc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

public anywheresoftware.b4a.keywords.Common __c = null;
public int _mwaitrefresh = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pn_refresh = null;
public anywheresoftware.b4a.objects.Timer _timer_refresh = null;
public int _mrefreshtop = 0;
public float _starty = 0f;
public float _endy = 0f;
public float _movey = 0f;
public boolean _mdropdown = false;
public int _mmaxwait = 0;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
public com.zenbelio.lib.erppublic _erppublic = null;

/**
 * Fills a combo box with the rows of one query, without repeats, and stores their fields in its
 * tags. Returns True when it ends normally, or False after logging an exception.
 */
public static class ResumableSub_ReadPrintMold extends BA.ResumableSub {
public ResumableSub_ReadPrintMold(com.pelrador.sfc.sfcg11 parent,String _mbootgrid,String _msongrid,String _mprogramid,erp80.library.erpcombobox _mcob,String _mdefno) {
this.parent = parent;
this._mbootgrid = _mbootgrid;
this._msongrid = _msongrid;
this._mprogramid = _mprogramid;
this._mcob = _mcob;
this._mdefno = _mdefno;
}
com.pelrador.sfc.sfcg11 parent;
int loopLimit1;
int loopLimit2;
int loopStep1;
int loopStep2;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
int _z = 0;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _a = "";
String _b = "";
String _e = "";
String _f = "";
String[] _c = null;
int _i = 0;
int _j = 0;
String _resustr = "";
String _mbootgrid;
String _msongrid;
String _mprogramid;
erp80.library.erpcombobox _mcob;
String _mdefno;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
//C
this.state = 1;
this._run = new erp80.library.erprun();
this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;
case 1:
//try
this.state = 47;
// Exceptions thrown from here on go to state 46, which logs them and returns False instead of
// rethrowing.
this.catchState = 46;
this.state = 3;
if (true) break;
case 3:
//C
this.state = 4;
this.catchState = 46;
this._sb.Initialize();
// Each value is preceded by a tab, so the parameter string begins with a tab.
this._sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(this._mbootgrid);
this._sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(this._msongrid);
this._sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(this._mprogramid);
this._sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append("LP011");
this._run._initialize(ba);
if (true) break;
case 4:
//if
this.state = 9;
// The user "Admin" (case-sensitive) gets a query without the ADMMC join and its user filter.
// Everyone else gets a query that also binds their user number as @4.
if (com.zenbelio.lib.erppublic._landinguserno.equals("Admin")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(this._run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+com.zenbelio.lib.erppublic._languagegrid+"02,TE003,TE008,TE005 FROM SYSTE LEFT JOIN SYSTR ON TR001=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND TR016=@3 AND ISNULL(TR021,'0')>'0' AND ISNULL(TR021,'0')<>'2' ORDER BY TE001",this._sb.ToString())));
this.state = 48;
return;
case 48:
//C
this.state = 9;
this._listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;
case 8:
//C
this.state = 9;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(this._run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+com.zenbelio.lib.erppublic._languagegrid+"02,TE003,TE008,TE005 FROM SYSTE LEFT JOIN "+com.zenbelio.lib.erppublic._openusermdb+".."+"ADMMC ON MC003=TE001 LEFT JOIN "+"SYSTR ON TR001=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND "+"TR016=@3 AND MC001=@4 AND MC004='Y' AND TE003='3' AND TE023='N' AND ISNULL(TR021,'0')>'0' AND ISNULL(TR021,'0')<>'2' ORDER BY TE001",this._sb.ToString()+anywheresoftware.b4a.keywords.Common.TAB+com.zenbelio.lib.erppublic._landinguserno)));
this.state = 49;
return;
case 49:
//C
this.state = 9;
this._listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 9:
//if
this.state = 44;
// Row 0 is never read, so this needs at least two rows. With one row or none, the combo box text
// and tags are left as they were.
if (this._listrs.getSize()>1) { 
this.state = 11;
}if (true) break;

case 11:
//C
this.state = 12;
this._mcob._settext("");
// _z is the index of the last used slot in _c. At -1 the array is empty and the inner search loop
// does not run.
this._z = (int) (-1);
this._temprs = new anywheresoftware.b4a.objects.collections.Map();
this._a = "";
this._b = "";
this._e = "";
this._f = "";
this._c = new String[(int) (0)];
java.util.Arrays.fill(this._c,"");
if (true) break;

case 12:
//for
this.state = 32;
this.loopStep1 = 1;
this.loopLimit1 = (int) (this._listrs.getSize()-1);
// The loop starts at 1, matching the skipped row 0.
this._i = (int) (1) ;
this.state = 50;
if (true) break;
case 50:
//C
this.state = 32;
if ((this.loopStep1>0 && this._i<=this.loopLimit1) || (this.loopStep1<0 && this._i>=this.loopLimit1)) this.state = 14;
if (true) break;
case 51:
//C
this.state = 50;
this._i = ((int)(0 + _i + loopStep1)) ;
if (true) break;

case 14:
//C
this.state = 15;
this._temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) this._listrs.Get(this._i));
this._a = "";
this._b = BA.ObjectToString(this._temprs.Get((Object)("0")));
this._a = BA.ObjectToString(this._temprs.Get((Object)("1")))+"("+this._b+")";
if (true) break;

case 15:
//for
this.state = 24;
this.loopStep2 = 1;
// This scans every slot in _c, not only the display texts. A match on any slot counts as a
// duplicate.
this.loopLimit2 = (int) (this._z);
this._j = (int) (0) ;
this.state = 52;
if (true) break;
case 52:
//C
this.state = 24;
if ((this.loopStep2>0 && this._j<=this.loopLimit2) || (this.loopStep2<0 && this._j>=this.loopLimit2)) this.state = 17;
if (true) break;
case 53:
//C
this.state = 52;
this._j = ((int)(0 + _j + loopStep2)) ;
if (true) break;

case 17:
//C
this.state = 18;
if (true) break;

case 18:
//if
this.state = 23;
if ((this._c[this._j]).equals(this._a)) { 
this.state = 20;
}if (true) break;

case 20:
//C
this.state = 23;
// the entry is already listed: leave the inner loop
this.state = 24;
if (true) break;

case 23:
//C
this.state = 53;
if (true) break;

case 24:
//if
this.state = 31;
// The loop ends with _j = _z + 1 only when nothing matched. A break leaves _j <= _z.
if (this._j>this._z) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 27;
this._mcob._additem(this._a,"",anywheresoftware.b4a.keywords.Common.True);
// Each new entry takes 6 slots, from _z+1 to _z+6. For the first entry (_z = -1) the array grows
// to 6: 0 = code, 1 and 2 = row fields 2 and 3, 3 = field 4, 4 = the TF016 result, 5 = the display
// text.
this._c = com.zenbelio.lib.erppublic._redimstring(ba,this._c,(int) (this._z+7));
this._c[(int) (this._z+1)] = this._b;
this._c[(int) (this._z+6)] = this._a;
this._c[(int) (this._z+2)] = BA.ObjectToString(this._temprs.Get((Object)("2")));
this._c[(int) (this._z+3)] = BA.ObjectToString(this._temprs.Get((Object)("3")));
this._e = BA.ObjectToString(this._temprs.Get((Object)("4")));
this._c[(int) (this._z+4)] = this._e;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(this._run._asp1(BA.NumberToString(1),(byte) 1,"SELECT TF016 FROM SYSTF WHERE TF001=@0",anywheresoftware.b4a.keywords.Common.TAB+this._e)));
this.state = 54;
return;
case 54:
//C
this.state = 27;
this._resustr = (String) result[0];
this._c[(int) (this._z+5)] = this._resustr;
if (true) break;

case 27:
//if
this.state = 30;
// After a match, _mdefno holds the display text, so later rows compare their code against that
// text.
if ((this._b).equals(this._mdefno)) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 30;
this._mdefno = this._a;
// _f is the matched entry's fields joined by tabs, with the display text left out. It becomes
// _tag4.
this._f = this._b+anywheresoftware.b4a.keywords.Common.TAB+this._c[(int) (this._z+2)]+anywheresoftware.b4a.keywords.Common.TAB+this._c[(int) (this._z+3)]+anywheresoftware.b4a.keywords.Common.TAB+this._e+anywheresoftware.b4a.keywords.Common.TAB+this._resustr;
if (true) break;

case 30:
//C
this.state = 31;
// Only new entries advance _z, so skipped duplicates leave no gap in _c.
this._z = (int) (this._z+6);
if (true) break;

case 31:
//C
this.state = 51;
if (true) break;

case 32:
//if
this.state = 43;
if (this._z>-1) { 
this.state = 34;
}else {
this.state = 42;
}if (true) break;

case 34:
//C
this.state = 35;
if (true) break;

case 35:
//if
this.state = 40;
// A non-empty _mdefno is shown as is: either the matched display text or the value passed in when
// no row matched.
if (this._mdefno.length()>0) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
//C
this.state = 40;
this._mcob._settext(this._mdefno);
if (true) break;

case 39:
//C
this.state = 40;
// Slot 5 is the first entry's display text.
this._mcob._settext(this._c[(int) (5)]);
if (true) break;

case 40:
//C
this.state = 43;
this._mcob._tag2 = com.zenbelio.lib.erppublic._join(ba,this._c,(int) (0),(int) (-1),anywheresoftware.b4a.keywords.Common.TAB,anywheresoftware.b4a.keywords.Common.False);
this._mcob._tag4 = this._f;
if (true) break;

case 42:
//C
this.state = 43;
// Reached when every row was skipped as a duplicate, so the tags are cleared.
this._mcob._tag2 = "";
this._mcob._tag4 = "";
if (true) break;

case 43:
//C
this.state = 44;
if (true) break;

case 44:
//C
this.state = 47;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
return;

case 46:
//C
this.state = 47;
this.catchState = 0;
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
return;

case 47:
//C
this.state = -1;
this.catchState = 0;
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

/**
 * Ends a pull-down drag. It either starts a refresh or slides the refresh panel back out of view.
 */
public static class ResumableSub_RefrshPnEnd extends BA.ResumableSub {
public ResumableSub_RefrshPnEnd(com.pelrador.sfc.sfcg11 parent) {
this.parent = parent;
}
com.pelrador.sfc.sfcg11 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;
case 1:
//try
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;
case 3:
//C
this.state = 4;
this.catchState = 11;
// only a third of the drag distance counts
parent._movey = (float) (parent._movey / 3.0);
if (true) break;

case 4:
//if
this.state = 9;
// PerYToCurrent(10) is 10% of the screen height. Example: a 300 px drag counts as 100 px, which
// passes the 80 px threshold on an 800 px screen.
if (parent._movey>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
parent._mwaitrefresh = (int) (0);
parent._mmaxwait = (int) (1200);
// A 1 ms sleep yields to the message loop before the layout is animated.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1));
this.state = 13;
return;
case 13:
//C
this.state = 9;
parent._pn_refresh.SetLayoutAnimated((int) (300),parent._pn_refresh.getLeft(),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),parent._mrefreshtop,parent._mrefreshtop);
// Paging stays off so a horizontal swipe cannot change pages while the refresh runs.
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._mdropdown = anywheresoftware.b4a.keywords.Common.True;
parent._timer_refresh.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// This yields once more so the animation and timer start before _cmdrefresh runs.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1));
this.state = 14;
return;
case 14:
//C
this.state = 9;
parent._cmdrefresh();
if (true) break;

case 8:
//C
this.state = 9;
parent._mdropdown = anywheresoftware.b4a.keywords.Common.False;
// The current end position becomes the start of the next drag, and _endy is reset.
parent._starty = parent._endy;
parent._endy = (float) (0);
// The panel moves to its own height plus 10 dip above the top edge, which hides it fully.
parent._pn_refresh.SetLayoutAnimated((int) (300),parent._pn_refresh.getLeft(),-parent._mrefreshtop-anywheresoftware.b4a.keywords.Common.DipToCurrent(10),parent._mrefreshtop,parent._mrefreshtop);
if (true) break;

case 9:
//C
this.state = 12;
if (true) break;

case 11:
//C
this.state = 12;
this.catchState = 0;
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 12:
//C
this.state = -1;
this.catchState = 0;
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

/**
 * These fields keep the sub's locals alive across waits.
 */
public static class ResumableSub_Repaint extends BA.ResumableSub {
public ResumableSub_Repaint(com.pelrador.sfc.sfcg11 parent,com.zenbelio.lib.erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._mpara = _mpara;
}
int limit120;
int limit68;
int step120;
int step68;
String _a = "";
int _l1 = 0;
de.amberhome.actionbarhelper.MenuItemWrapper _mmenuitem = null;
boolean _u = false;
int _t = 0;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
erp80.library.erprun _run = null;
String _resustr = "";
int _i = 0;
boolean _resuboolean = false;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canv = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _codr = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
boolean _resu = false;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
boolean _result = false;
com.pelrador.sfc.sfcg11 parent;
com.zenbelio.lib.erppublic._ftypeparameter _mpara;
}
}
