package com.pelrador.mps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Custom view class whose public subs run as resumable state machines; geometry in mLeft, mTop,
 * mWidth and mHeight is kept in pixels and mWidth stays 0 until the first show or resize.
 */
public class mpst06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public long _mleft = 0L;
public long _mtop = 0L;
public long _mwidth = 0L;
public long _mheight = 0L;
public erp80.library.erptoolbar _toolbar1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttombar1 = null;
public int _mloadtop = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public erp80.library.erpgrid _g_mpsjk = null;
public anywheresoftware.b4a.objects.PanelWrapper _boardbox = null;
public com.zenbelio.lib.erppublic _erppublic = null;

/**
 * Lays the view out for a new size: toolbar on top, a scroll area in the middle, and a two-button
 * bar at the bottom, each bar 50 dip tall.
 */
public static class ResumableSub_Resize extends BA.ResumableSub {
public ResumableSub_Resize(com.pelrador.mps.mpst06 parent,int _width,int _heigth) {
this.parent = parent;
this._width = _width;
this._heigth = _heigth;
}
com.pelrador.mps.mpst06 parent;
int _width;
int _heigth;
int _h = 0;
int _l = 0;
int _t = 0;
int _i = 0;
int _j = 0;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
int _theight = 0;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step; returning after a WaitFor or Sleep suspends the sub, and resume
    // re-enters here with the awaited result in result[0].
    while (true) {
        try {

        switch (state) {
            case -1:
{
return;}
case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 14;
// Any exception from state 3 onward lands in state 13, which only logs it, so a failed resize
// never reaches the caller.
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 13;
parent._mwidth = _width;
 //BA.debugLine="mHeight = Heigth";
parent._mheight = _heigth;
 //BA.debugLine="Toolbar1.Resize(mWidth)";
parent._toolbar1._resize((int) (parent._mwidth));
 //BA.debugLine="mBase.SetLayout(mBase.Left,mBase.Top,mWidth,mHeight)";
parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),(int) (parent._mwidth),(int) (parent._mheight));
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
// Sleep(0) yields to the message queue once, so everything below runs after the new mBase size has
// been applied.
this.state = 15;
return;

case 15:
//C
this.state = 4;
;
 //BA.debugLine="Dim H,l,t,I,J As Int,but As Button,Theight As Int";
_h = 0;
_l = 0;
_t = 0;
_i = 0;
_j = 0;
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Theight=mHeight-DipToCurrent(100)-DipToCurrent(45";
_theight = (int) (parent._mheight-parent.__c.DipToCurrent((int) (100))-parent.__c.DipToCurrent((int) (45)));
 //BA.debugLine="mLoadTop=DipToCurrent(50)";
parent._mloadtop = parent.__c.DipToCurrent((int) (50));
 //BA.debugLine="H=mHeight-mLoadTop-DipToCurrent(50)";
_h = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50)));
 //BA.debugLine="sv.Width=mWidth";
parent._sv.setWidth((int) (parent._mwidth));
 //BA.debugLine="sv.Height=H";
parent._sv.setHeight(_h);
 //BA.debugLine="Sv.SetLayout(0,mLoadTop,mWidth,H)";
parent._sv.SetLayout((int) (0),parent._mloadtop,(int) (parent._mwidth),_h);
 //BA.debugLine="l=mWidth*0.5";
_l = (int) (parent._mwidth*0.5);
 //BA.debugLine="but=buttombar1.GetView(0)";
_but = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (0)).getObject()));
 //BA.debugLine="but.SetLayout(0,1,l,DipToCurrent(50)-1)";
_but.SetLayout((int) (0),(int) (1),_l,parent.__c.DipToCurrent((int) (50))-1);
 //BA.debugLine="but=buttombar1.GetView(1)";
_but = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (1)).getObject()));
 //BA.debugLine="but.SetLayout(l,1,l,DipToCurrent(50)-1)";
_but.SetLayout(_l,(int) (1),_l,parent.__c.DipToCurrent((int) (50))-1);
 //BA.debugLine="buttombar1.SetLayout(0,mHeight-DipToCurrent(50),m";
parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-parent.__c.DipToCurrent((int) (50))),(int) (parent._mwidth),parent.__c.DipToCurrent((int) (50)));
 //BA.debugLine="sv.Panel.Height=t+Theight";
parent._sv.getPanel().setHeight((int) (_t+_theight));
 //BA.debugLine="sv.Panel.Width=mWidth";
parent._sv.getPanel().setWidth((int) (parent._mwidth));
 //BA.debugLine="SvP.SetLayout(0,0,mWidth,H)";
parent._svp.SetLayout((int) (0),(int) (0),(int) (parent._mwidth),_h);
 //BA.debugLine="g_mpsjk.Resize(mWidth, Theight)";
parent._g_mpsjk._resize((int) (parent._mwidth),_theight);
if (true) break;

case 4:
//if
this.state = 11;
 //only an initialized board box is checked
if (parent._boardbox.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
 //a visible board is hidden and then rebuilt for the new size
if (parent._boardbox.getVisible()) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLine="BordHide(True)";
Common.WaitFor("complete", ba, this, parent._bordhide(parent.__c.True));
this.state = 16;
return;

case 16:
//C
this.state = 10;
// Both awaited results are stored but never tested; the board is rebuilt even if hiding it reports
// false.
_resuboolean = (Boolean) result[0];
 //BA.debugLine="CmdBoard";
Common.WaitFor("complete", ba, this, parent._cmdboard());
this.state = 17;
return;

case 17:
//C
this.state = 10;
_resuboolean = (Boolean) result[0];
if (true) break;

case 10:
//C
this.state = 11;
;
if (true) break;

case 11:
//C
this.state = 14;
;
if (true) break;

case 13:
//C
this.state = 14;
this.catchState = 0;
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("11927619",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 14:
//C
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        }
        catch (Exception e) {
            // catchState 0 means no handler is active, so the exception leaves the sub; otherwise
            // control jumps to the handler state and LastException is set for its log call.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Entry point when the view is shown: stores the program id and limit array, repaints, applies
 * Para1, and may auto-load the board.
 */
public static class ResumableSub_show extends BA.ResumableSub {
public ResumableSub_show(com.pelrador.mps.mpst06 parent,String[] _marylimit,com.zenbelio.lib.erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._marylimit = _marylimit;
this._mpara = _mpara;
}
com.pelrador.mps.mpst06 parent;
String[] _marylimit;
com.zenbelio.lib.erppublic._ftypeparameter _mpara;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
{
return;}
case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 29;
this.catchState = 28;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 28;
 //BA.debugLine="m_ProgramId=mpara.Para0";
parent._m_programid = _mpara.Para0;
 //BA.debugLine="m_aryLimit=marylimit";
parent._m_arylimit = _marylimit;
 //BA.debugLine="If mWidth=0 Then";
if (true) break;

case 4:
//if
this.state = 7;
// mWidth 0 means no size has been set yet, so the geometry is taken from mBase as laid out; once
// set, later calls keep the stored size.
if (parent._mwidth==0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="mLeft=mBase.Left";
parent._mleft = parent._mbase.getLeft();
 //BA.debugLine="mTop=mBase.Top";
parent._mtop = parent._mbase.getTop();
 //BA.debugLine="mWidth=mBase.Width";
parent._mwidth = parent._mbase.getWidth();
 //BA.debugLine="mHeight=mBase.Height";
parent._mheight = parent._mbase.getHeight();
if (true) break;

case 7:
//C
this.state = 8;
;
 //BA.debugLine="Repaint";
Common.WaitFor("complete", ba, this, parent._repaint());
this.state = 30;
return;

case 30:
//C
this.state = 8;
_resuboolean = (Boolean) result[0];
;
if (true) break;

case 8:
//if
this.state = 23;
// An uninitialized parameter skips the Para1 handling entirely, as does an empty Para1.
if (_mpara.IsInitialized) { 
this.state = 10;
}if (true) break;

case 10:
//C
this.state = 11;
if (true) break;

case 11:
//if
this.state = 22;
if (_mpara.Para1.length()>0) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
if (true) break;

case 14:
//select
this.state = 21;
 //Para1 "9" and "1" leave the buttons as they are; any other value refreshes them
if (_mpara.Para1.equals("9")) {
this.state = 16;
}
else if (_mpara.Para1.equals("1")) {
this.state = 18;
}
else {
this.state = 20;
}if (true) break;

case 16:
//C
this.state = 21;
if (true) break;

case 18:
//C
this.state = 21;
if (true) break;

case 20:
//C
this.state = 21;
parent._subrefreshbuuton();
if (true) break;

case 21:
//C
this.state = 22;
if (true) break;

case 22:
//C
this.state = 23;
if (true) break;

case 23:
//if
this.state = 26;
 //BA.debugLine="If erpPublic.ReadIni(\"AutoLoad\",\"0\",File.DirInterna";
if (parent._erppublic._readini(ba,"AutoLoad","0",File.getDirInternal(),"ErpSet.ini").equals("2")) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
Common.WaitFor("complete", ba, this, parent._cmdboard());
this.state = 31;
return;

case 31:
//C
this.state = 26;
_resuboolean = (Boolean) result[0];
;
if (true) break;

case 26:
//C
this.state = 29;
;
if (true) break;

case 28:
//C
this.state = 29;
this.catchState = 0;
 //BA.debugLine="erpPublic.LogError2(LastException)";
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 29:
//C
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Restores combobox text and titles from saved private data; completes with True when applied and
 * False when there is too little data or an error occurs.
 */
public static class ResumableSub_subReadSnapshot extends BA.ResumableSub {
public ResumableSub_subReadSnapshot(com.pelrador.mps.mpst06 parent) {
this.parent = parent;
}
com.pelrador.mps.mpst06 parent;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.List _mlist = null;
erp80.library.erpcombobox _cob = null;
anywheresoftware.b4a.objects.collections.JSONParser _mjson = null;
int _i = 0;
int _z = 0;
String _a = "";
String _resustr = "";
String[] _c = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _obj = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = 1;
 //BA.debugLine="Dim run As erpRun,mList As List,cob As erpCombobox";
_run = new erp80.library.erprun();
_mlist = new anywheresoftware.b4a.objects.collections.List();
_cob = new erp80.library.erpcombobox();
_mjson = new anywheresoftware.b4a.objects.collections.JSONParser();
_i = 0;
_z = 0;
_a = "";
if (true) break;

case 1:
 //BA.debugLine="Try";
this.state = 34;
this.catchState = 33;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 33;
 //BA.debugLine="run.Initialize";
_run._initialize(ba);
 //BA.debugLine="Dim ResuStr As String= Await(run.ReadPrivateData(";
Common.WaitFor("complete", ba, this, _run._readprivatedata(parent.__c.False,parent._m_programid,"2","\t","_"));
this.state = 35;
return;

case 35:
//C
this.state = 4;
_resustr = (String) result[0];
;
 //BA.debugLine="If ResuStr.Length<20 Then Return False";
if (true) break;

case 4:
//if
this.state = 7;
// A reply shorter than 20 characters is treated as no snapshot and ends with False before any JSON
// parsing.
if (_resustr.length()<20) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
Common.ReturnFromResumableSub(this,parent.__c.False);return;

case 7:
//C
this.state = 8;
 //BA.debugLine="mJson.Initialize(ResuStr)";
_mjson.Initialize(_resustr);
 //BA.debugLine="mList=mJson.NextArray";
_mlist = _mjson.NextArray();
 //BA.debugLine="Dim c(mList.Size)  As String";
_z = (int) (_mlist.getSize()-1);
_c = new String[_mlist.getSize()];
java.util.Arrays.fill(_c,"");
 //BA.debugLine="For I=0 To mList.Size-1";
if (true) break;

case 8:
//for
this.state = 11;
this.copyStep = 1;
this.copyLimit = _z;
_i = (int) (0) ;
this.state = 36;
if (true) break;

case 36:
//C
this.state = 11;
if ((copyStep > 0 && _i <= copyLimit) || (copyStep < 0 && _i >= copyLimit)) this.state = 10;
if (true) break;

case 37:
//C
this.state = 36;
_i = ((int)(0 + _i + copyStep)) ;
if (true) break;

case 10:
//C
this.state = 37;
 //BA.debugLine="c(I)=mList.Get(I)";
_c[_i] = BA.ObjectToString(_mlist.Get(_i));
if (true) break;

case 11:
//C
this.state = 12;
 //BA.debugLine="mList.Initialize";
_mlist.Initialize();
if (true) break;

case 12:
//for
this.state = 31;
 //BA.debugLine="Dim obj As ConcreteViewWrapper";
_obj = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 //BA.debugLine="For Each obj As View In SvP.GetAllViewsRecursive";
this.viewGroup = parent._svp.GetAllViewsRecursive();
this.viewIndex = 0;
this.viewCount = this.viewGroup.getSize();
this.state = 38;
if (true) break;

case 38:
//C
this.state = 31;
if (this.viewIndex < this.viewCount) {
this.state = 14;
_obj = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(this.viewGroup.Get(this.viewIndex)));
}
if (true) break;

case 39:
//C
this.state = 38;
this.viewIndex++;
if (true) break;

case 14:
//C
this.state = 15;
;
 //BA.debugLine="If obj.Tag Is erpCombobox Then";
if (true) break;

case 15:
//if
this.state = 30;
if (_obj.getTag() instanceof erp80.library.erpcombobox) { 
this.state = 17;
;}if (true) break;

case 17:
//C
this.state = 18;
 //BA.debugLine="cob=obj.Tag";
_cob = (erp80.library.erpcombobox) (_obj.getTag());
 //BA.debugLine="a=cob._getname";
_a = _cob._getname();
 //BA.debugLine="For I=0 To z Step 3";
if (true) break;

case 18:
//for
this.state = 29;
this.matchStep = 3;
this.matchLimit = _z;
_i = (int) (0) ;
this.state = 40;
if (true) break;

case 40:
//C
this.state = 29;
if ((matchStep > 0 && _i <= matchLimit) || (matchStep < 0 && _i >= matchLimit)) this.state = 20;
if (true) break;

case 41:
//C
this.state = 40;
_i = ((int)(0 + _i + matchStep)) ;
if (true) break;

case 20:
//C
this.state = 21;
 //BA.debugLine="If c(I)=a Then";
if (true) break;

case 21:
//if
this.state = 28;
if ((_c[_i]).equals(_a)) { 
this.state = 23;
;}if (true) break;

case 23:
//C
this.state = 24;
 //BA.debugLine="cob._settext(c(I+1))";
_cob._settext(_c[(int) (_i+1)]);
 //BA.debugLine="If c(I+2).Length>0 Then cob._settitle(c(I+2))";
if (true) break;

case 24:
//if
this.state = 27;
// An empty title in the snapshot keeps the combobox's current title.
if (_c[(int) (_i+2)].length()>0) { 
this.state = 26;
;}if (true) break;

case 26:
//C
this.state = 27;
_cob._settitle(_c[(int) (_i+2)]);
if (true) break;

case 27:
//C
this.state = 28;
;
 //BA.debugLine="Exit";
this.state = 29;
if (true) break;

case 28:
//C
this.state = 41;
;
if (true) break;

case 29:
//C
this.state = 30;
;
if (true) break;

case 30:
//C
this.state = 39;
;
if (true) break;

case 31:
//C
this.state = 34;
 //BA.debugLine="SubRefreshBuuton";
parent._subrefreshbuuton();
 //BA.debugLine="Return True";
Common.ReturnFromResumableSub(this,parent.__c.True);return;

case 33:
//C
this.state = 34;
this.catchState = 0;
 //BA.debugLine="erpPublic.LogError2(LastException)";
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 //BA.debugLine="Return False";
Common.ReturnFromResumableSub(this,parent.__c.False);return;

case 34:
//C
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
anywheresoftware.b4a.BA.IterableList viewGroup;
int viewCount,viewIndex,copyLimit,copyStep,matchLimit,matchStep;

}
}
