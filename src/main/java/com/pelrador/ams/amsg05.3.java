package com.pelrador.ams;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;

/**
 * Page view whose pages each hold a top and a bottom panel, with combo boxes found by name in _svp
 * and a bottom bar that runs the record commands.
 */
public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public int _mleft = 0;
public int _mtop = 0;
public int _mwidth = 0;
public int _mheight = 0;
public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
public anywheresoftware.b4a.objects.collections.List _pagelist = null;
/**
 * Indexes into _pagelist, visited in this order; byte is signed, so each entry must be 0 to 127.
 */
public byte[] _pageindex = null;
public String[] _mtopspace = null;
/**
 * Maps a field name to its view index in _svp; the "Expansion" key instead holds the child index
 * of the expansion panel in every page's top panel.
 */
public anywheresoftware.b4a.objects.collections.Map _mobject = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public int _m_isexpansion = 0;
/**
 * True while a save or unapprove is awaited; cleared when it completes.
 */
public boolean _mrunnow = false;
public com.zenbelio.lib.erppublic _erppublic = null;

// Only adds the item to the combo box; it is shown after setBack (or a later setText).
public String  _setobjectvalue(String _pagedef,String _pagetext,String _pagevalue,boolean _pvisible,boolean _isset) throws Exception{
try {
// Any failure here, such as an unknown name, is logged and the method still returns "".
int _mfileindex = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_pagedef))));
erp80.library.erpcombobox _erpcombobox1 = (erp80.library.erpcombobox)(_svp.GetView(_mfileindex).getTag());
_erpcombobox1._additem(_pagetext,_pagevalue,_pvisible);
if (_isset) { 
_erpcombobox1._setback(_pagetext);};
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}

// An empty name resets every combo box in the panel to its default value.
public String  _setobjecttodefault(String _pagedef) throws Exception{
try {
int _mfileindex = 0;
erp80.library.erpcombobox _tvo = new erp80.library.erpcombobox();
if (_pagedef.length()>0) { 
if (_mobject.ContainsKey((Object)(_pagedef))) { 
_mfileindex = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_pagedef))));
// An index of -1 means the name has no view, so nothing is reset.
if (_mfileindex>-1) { 
_tvo = (erp80.library.erpcombobox)(_svp.GetView(_mfileindex).getTag());
_tvo._settext(_tvo._getdefault());
 };
 };
 }else {
anywheresoftware.b4a.objects.ConcreteViewWrapper _mvo = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
// Walks nested views at any depth and picks combo boxes by the type of their tag.
final anywheresoftware.b4a.BA.IterableList group6 = _svp.GetAllViewsRecursive();
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_mvo = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group6.Get(index6)));
if (_mvo.getTag() instanceof erp80.library.erpcombobox) {
_tvo = (erp80.library.erpcombobox)(_mvo.getTag());
_tvo._settext(_tvo._getdefault());
 }
 }
};
 };
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}

public String  _settop(int _pvalue) throws Exception{
_mtop = _pvalue;
// Unlike _setwidth, this moves the base without a repaint.
_mbase.setTop(_mtop);
return "";
}

public String  _setwidth(int _pwidth) throws Exception{
_mwidth = _pwidth;
_mbase.setWidth(_mwidth);
_repaint(new erppublic._ftypeparameter());
return "";
}

public String  _show(String[] _arylimit,com.zenbelio.lib.erppublic._ftypeparameter _pftype) throws Exception{
try {
_m_programid = _pftype.Para0;
_m_arylimit = _arylimit;
// The base size is taken from the layout on the first show only.
if (_mwidth==0) { 
_mleft = _mbase.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
 };
_repaint(_pftype);
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}

public Common.ResumableSubWrapper  _showcloseup(String _pkey,String _ptext,String _pvalue) throws Exception{
ResumableSub_ShowCloseup rsub = new ResumableSub_ShowCloseup(this,_pkey,_ptext,_pvalue);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

public void  _timer_refresh_tick() throws Exception{
new ResumableSub_timer_refresh_Tick(this).resume(ba, null);
}

// Mode 1 shows all information; otherwise the page is collapsed to the basic or the extended view.
public String  _toexpansion(int _pmode) throws Exception{
try {
PanelWrapper _pnltop = new PanelWrapper();
PanelWrapper _pnlbottom = new PanelWrapper();
PanelWrapper _pnlexpansion = new PanelWrapper();
ScrollViewWrapper _sv = new ScrollViewWrapper();
LabelWrapper _lblexpansion = new LabelWrapper();
ImageViewWrapper _imgexpansion = new ImageViewWrapper();
int _last = _pageindex.length - 1;
int _expansionindex = (int)(BA.ObjectToNumber(_mobject.Get("Expansion")));
for (int _i = 0; _i <= _last; _i++) {
// Each page is a scroll view whose inner panel has the top panel at child 0 and the bottom panel
// at child 1; the expansion panel has its label at child 1 and its image at child 2.
_sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
        (ScrollView) _pagelist.Get(_pageindex[_i]));
_pnltop = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _sv.getPanel().GetView(0).getObject());
_pnlbottom = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _sv.getPanel().GetView(1).getObject());
_pnlexpansion = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _pnltop.GetView(_expansionindex).getObject());
_lblexpansion = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _pnlexpansion.GetView(1).getObject());
_imgexpansion = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
        (ImageView) _pnlexpansion.GetView(2).getObject());
// The expansion panel's tag holds the full height of the top panel.
int _fullheight = (int)(BA.ObjectToNumber(_pnlexpansion.getTag()));
if (_pmode==1) {
_lblexpansion.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
erppublic._rotation(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _imgexpansion.getObject()), "image_down_arrow_tiny", 180.0F);
// 45 dip is the expansion bar's height; with a full height of 600 px at scale 2, the bar's top is
// 600 - 90 = 510.
_pnlexpansion.setTop(_fullheight - Common.DipToCurrent(45));
_pnltop.setHeight(_fullheight);
} else if (_m_isexpansion!=0) {
_lblexpansion.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
erppublic._rotation(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _imgexpansion.getObject()), "image_down_arrow_tiny", 90.0F);
_pnlexpansion.setTop(0);
_pnltop.setHeight(_pnlexpansion.getTop() + Common.DipToCurrent(45));
} else {
_lblexpansion.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
erppublic._rotation(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _imgexpansion.getObject()), "image_down_arrow_tiny", 360.0F);
// _mtopspace[1] is in dip; "120" at scale 2 gives 240 px and a top height of 330. A non-numeric
// value throws, is logged, and the remaining pages keep their old layout.
_pnlexpansion.setTop((int) (Double.parseDouble(_mtopspace[1]) * (double) Common.GetDeviceLayoutValues(ba).Scale));
_pnltop.setHeight(_pnlexpansion.getTop() + Common.DipToCurrent(45));
}
_pnlbottom.setTop(_pnltop.getHeight());
// The inner panel grows to cover both panels so the scroll view can reach the bottom one.
_sv.getPanel().setHeight(_pnlbottom.getTop() + _pnlbottom.getHeight());
// With top height 330, 45 dip = 90 and _mheight 800 with 100 dip = 200, this is 330 - 90 - 600 =
// -360, clamped to 0.
int _scrollpos = _pnltop.getHeight() - Common.DipToCurrent(45) - (_mheight - Common.DipToCurrent(100));
if (_scrollpos < 0) {
_scrollpos = 0;
}
// Deferred so the new heights are applied before scrolling; the name must match the SCROLL2POS
// check in callSub.
Common.CallSubDelayed3(ba, this, "Scroll2Pos", _sv, _scrollpos);
}
 } 
       catch (Exception e30) {
			ba.setLastException(e30);
_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}

public void  _toolbar1_click(String _pname,boolean _pstate) throws Exception{
new ResumableSub_ToolBar1_click(this,_pname,_pstate).resume(ba, null);
}

public void  _uf001_buttonclick(erppublic._ftypecancel _pcancel) throws Exception{
new ResumableSub_UF001_ButtonClick(this,_pcancel).resume(ba, null);
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only Scroll2Pos is dispatched here; any other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SCROLL2POS")) {
return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
}
return BA.SubDelegator.SubNotFound;
}

public void  _complete(boolean _presult) throws Exception{
}

public static class ResumableSub_butButtomBar extends BA.ResumableSub {
public ResumableSub_butButtomBar(com.pelrador.ams.amsg05 parent,ButtonWrapper _v,boolean _misloog) {
this.parent = parent;
this._v = _v;
this._misloog = _misloog;
}
boolean _resuboolean = false;
com.pelrador.ams.amsg05 parent;
ButtonWrapper _v;
boolean _misloog;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 28;
// From here on, an exception jumps to state 27, which logs it and still returns true.
this.catchState = 27;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 27;
break;

case 4:
// Ignore the click while a save or unapprove is still running.
this.state = 9;
if (parent._mrunnow) {
this.state = 6;
}
break;

case 6:
// A busy click returns false to the caller.
this.state = 9;
Common.ReturnFromResumableSub(this, false);
return;

case 9:
this.state = 10;
break;

case 10:
this.state = 25;
// The button's tag selects the command; an unknown tag runs nothing and returns true.
switch (BA.switchObjectToInt(_v.getTag(), "New", "Brow", "Edit", "Save", "Cancel",
        "Stop", "UnApproved")) {
    case 0:
        this.state = 12;
        break;
    case 1:
        this.state = 14;
        break;
    case 2:
        this.state = 16;
        break;
    case 3:
        this.state = 18;
        break;
    case 4:
        this.state = 20;
        break;
    case 5:
        this.state = 22;
        break;
    case 6:
        this.state = 24;
        break;
}
break;

case 12:
this.state = 25;
parent._cmdnew(false);
break;

case 14:
this.state = 25;
// The long-click flag reaches only the Brow command.
parent._cmdbrow("", "", _misloog);
break;

case 16:
this.state = 25;
parent._cmdedit(false);
break;

case 18:
this.state = 25;
_v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u4fdd\u5b58"));
// Set before waiting so clicks arriving during the save are ignored.
parent._mrunnow = true;
Common.WaitFor("complete", ba, this, parent._cmdsave(false));
this.state = 29;
return;

case 20:
this.state = 25;
parent._cmdcancel(false);
break;

case 22:
this.state = 25;
parent._cmdcancel(true);
break;

case 24:
this.state = 25;
_v.setText(BA.ObjectToCharSequence("\u6b63\u5728\u64a4\u5ba1"));
parent._mrunnow = true;
Common.WaitFor("complete", ba, this, parent._cmdunapproved(false));
this.state = 30;
return;

case 25:
this.state = 28;
break;

case 27:
this.state = 28;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;

case 28:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, true);
return;

case 29:
this.state = 25;
_resuboolean = (Boolean) result[0];
parent._mrunnow = false;
break;

case 30:
this.state = 25;
_resuboolean = (Boolean) result[0];
parent._mrunnow = false;
break;
        }
        } catch (Exception e) {
            // catchState 0 means outside the guarded region, so the error goes to the caller.
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}

public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
public ResumableSub_butButtomBar1_Click(com.pelrador.ams.amsg05 parent) {
this.parent = parent;
}
boolean _resuboolean = false;
com.pelrador.ams.amsg05 parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Sender is read right away, before any wait, while it still refers to this click.
ButtonWrapper _button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
        (Button) Common.Sender(ba));
Common.WaitFor("complete", ba, this, parent._butbuttombar(_button, false));
this.state = 1;
return;

case 1:
this.state = -1;
_resuboolean = (Boolean) result[0];
break;
        }
    }
}
}

public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
public ResumableSub_butButtomBar1_LongClick(com.pelrador.ams.amsg05 parent) {
this.parent = parent;
}
boolean _resuboolean = false;
com.pelrador.ams.amsg05 parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
ButtonWrapper _button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
        (Button) Common.Sender(ba));
// Same as a click but with the long-click flag set.
Common.WaitFor("complete", ba, this, parent._butbuttombar(_button, true));
this.state = 1;
return;

case 1:
this.state = -1;
_resuboolean = (Boolean) result[0];
break;
        }
    }
}
}
}
