/*
 * Shows an asynchronous settings dialog for arranging grid fields and saves the new arrangement
 * only when the dialog closes with a positive response. _showsetfields starts a resumable state
 * machine whose resume method runs one step at a time and suspends at each WaitFor. The first wait
 * is for the dialog's ready panel, which gets a title, an erpiconmenu filled by _subloadfiles and
 * a bar of three buttons. The second wait is for the dialog result, which decides whether
 * _subsavefields runs. Any exception raised after the dialog opens is logged through _erppublic
 * instead of being rethrown.
 */
package com.pelrador.mps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
    public int _mheight = 0;
    public int _m_textsize = 0;
    public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _detailsdialog = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public com.zenbelio.lib.erppublic _erppublic = null;
    /**
     * Starts the state machine at state 0 with no result; control comes back here at the first
     * WaitFor, before the dialog is ready.
     */
    public void  _showsetfields() throws Exception{
    ResumableSub_ShowSetFields __ref = new ResumableSub_ShowSetFields(this);
    __ref.resume(ba, null);
    }
    /**
     * Holds the locals that must survive between resume calls; the inherited state says where to
     * continue and catchState says where an exception goes.
     */
    public static class ResumableSub_ShowSetFields extends BA.ResumableSub {
        public ResumableSub_ShowSetFields(com.pelrador.mps.erpgrid2 parent) {
            this.parent = parent;
        }
        com.pelrador.mps.erpgrid2 parent;
        int _t = 0;
        float _w1 = 0f;
        anywheresoftware.b4a.objects.PanelWrapper _background = null;
        int _mmaxwidth = 0;
        int _mmaxheight = 0;
        Object _mnewdialog = null;
        anywheresoftware.b4j.object.JavaObject _jo = null;
        anywheresoftware.b4j.object.JavaObject _window = null;
        anywheresoftware.b4a.objects.drawable.ColorDrawable _cdr = null;
        anywheresoftware.b4a.objects.PanelWrapper _dialogbackground = null;
        anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
        anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
        anywheresoftware.b4a.objects.LabelWrapper _lab = null;
        anywheresoftware.b4a.objects.drawable.CanvasWrapper _ca = null;
        erp80.library.erpiconmenu _iconmenu1 = null;
        anywheresoftware.b4a.objects.PanelWrapper _p = null;
        anywheresoftware.b4a.objects.ButtonWrapper _but = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Each case sets the next state and breaks to loop again; a return after WaitFor
            // suspends, and the next resume re-enters with the event arguments in result.
            while (true) {
                try {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        this._t = (int) (0);
                        this._w1 = 0f;
_background = new anywheresoftware.b4a.objects.PanelWrapper();
_mmaxwidth = 0;
_mmaxheight = 0;
if (true) break;
case 1:
state = 14;
// From here on, exceptions go to state 13, which logs them and then finishes at state 14.
this.catchState = 13;
state = 3;
if (true) break;
case 3:
state = 4;
this.catchState = 13;
// The returned dialog object is the sender that both WaitFor calls below listen to.
_mnewdialog = parent._detailsdialog.ShowAsync("","","","",ba,(android.graphics.Bitmap)(parent.__c.Null),true);
// dialog size derived from the screen size
_mmaxheight = (int) (parent.__c.PerYToCurrent((float) (95),ba)-parent._erppublic._statusbartop);
_mmaxwidth = (int) (parent.__c.PerXToCurrent((float) (95),ba));
parent._detailsdialog.SetSize(_mmaxwidth+parent._erppublic._differencew,_mmaxheight+parent._erppublic._differenceh);
// transparent window background with rounded corners
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _mnewdialog);
_window = new anywheresoftware.b4j.object.JavaObject();
_window = _jo.RunMethodJO("getWindow",(Object[])(parent.__c.Null));
_cdr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Corner radius is _differencew plus _differenceh plus 8 dip.
_cdr.Initialize(parent.__c.Colors.Transparent,parent._erppublic._differencew+parent._erppublic._differenceh+parent.__c.DipToCurrent((int) (8)));
_window.RunMethod("setBackgroundDrawable",new Object[]{(Object)(_cdr.getObject())});
// Suspends until the dialog raises dialog_ready, whose first argument is the content panel.
parent.__c.WaitFor("dialog_ready", ba, this, _mnewdialog);
this.state = 15;
return;
case 15:
this.state = 4;
_dialogbackground = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
;
if (true) break;

case 4:
this.state = 7;
// The host panel and its parent are resized to _mheight only when _mbase has been initialized;
// otherwise this step is skipped.
if (parent._mbase.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._mbase.getParent()));
_pnl.setHeight(parent._mheight);
parent._mbase.setHeight(parent._mheight);
if (true) break;

case 7:
this.state = 8;
// The real panel size replaces the sizes computed before the dialog opened, so the layout below
// fits what the dialog actually gave.
_mmaxwidth = _dialogbackground.getWidth();
_mmaxheight = _dialogbackground.getHeight();
// white panel background with rounded corners
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(parent.__c.Colors.White,parent.__c.DipToCurrent((int) (8)));
_dialogbackground.setBackground(_cd.getObject());
_background.Initialize(ba,"BackGround");
_background.setWidth(_mmaxwidth);
_background.setHeight(_mmaxheight);
// title height
_t = parent.__c.DipToCurrent((int) (50));
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(ba,"");
_lab.setTextColor(parent.__c.Colors.Black);
_lab.setText(BA.ObjectToCharSequence("长按右侧图标拖动排序,长按标题改栏宽"));
_lab.setPadding(new int[]{parent.__c.DipToCurrent((int) (15)),parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (5))});
_lab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
// Picks a text size that fits the title into the width less 10 dip and the 50 dip title height,
// using _m_textsize as an input.
_lab.setTextSize(parent._erppublic._getmaxfontsize(ba,(int) (_mmaxwidth-parent.__c.DipToCurrent((int) (10))),_t,_lab.getText(),(float) (15),(int) (0),(byte) 0,parent._m_textsize));
_background.AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (0),_mmaxwidth,_t);
// divider line under the title
_ca = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// Draws the divider 1 dip above the label's bottom edge, so it sits inside the title area.
_ca.Initialize((android.view.View)(_lab.getObject()));
_ca.DrawLine((float) (0),(float) (_t-parent.__c.DipToCurrent((int) (1))),(float) (_mmaxwidth),(float) (_t-parent.__c.DipToCurrent((int) (1))),parent.__c.Colors.LightGray,(float) (parent.__c.DipToCurrent((int) (1))));
_iconmenu1 = new erp80.library.erpiconmenu();
_iconmenu1._initialize(ba,parent,"IconMenu");
// The menu fills what is left between the 50 dip title and the 50 dip button bar; for example, a
// height of 800 leaves 700.
_background.AddView((android.view.View)(_iconmenu1._getbase().getObject()),(int) (0),_t,_mmaxwidth,_mmaxheight-parent.__c.DipToCurrent((int) (100)));
_iconmenu1._dragnodelete = parent.__c.True;
_iconmenu1._setcolor(parent.__c.Colors.White);
// _t is reused here as the top of the button bar.
_t = (int) (_mmaxheight-parent.__c.DipToCurrent((int) (50)));
parent._subloadfiles(_iconmenu1);
// bottom panel holding the buttons
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
_background.AddView((android.view.View)(_p.getObject()),(int) (0),_t,_mmaxwidth,parent.__c.DipToCurrent((int) (50)));
// Back, Default and Save buttons take 3/8, 2/8 and 3/8 of the width
_w1 = (float) (_mmaxwidth/(double)8);
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
// All three buttons raise events under the SetFields prefix, and their tags tell them apart.
_but.Initialize(ba,"SetFields");
_but.setTextColor(parent.__c.Colors.Black);
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
_but.setText(BA.ObjectToCharSequence("返回"));
_but.setTag((Object)("Back"));
parent._erppublic._setbuttontintlist(ba,_but,parent.__c.Colors.RGB((int) (240),(int) (240),(int) (240)),parent.__c.Colors.White,parent.__c.Colors.Transparent,parent.__c.Colors.Transparent,parent.__c.Colors.Transparent,parent.__c.Colors.White,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
_p.AddView((android.view.View)(_but.getObject()),(int) (0),parent.__c.DipToCurrent((int) (1)),(int) (_w1*3),parent.__c.DipToCurrent((int) (50)));
// Re-initializing gives the wrapper a new native button; the one already added to _p stays in
// place.
_but.Initialize(ba,"SetFields");
_but.setTextColor(parent.__c.Colors.White);
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
_but.setText(BA.ObjectToCharSequence("默认"));
_but.setTag((Object)("Default"));
parent._erppublic._setbuttontintlist(ba,_but,parent.__c.Colors.RGB((int) (10),(int) (126),(int) (123)),parent.__c.Colors.RGB((int) (13),(int) (178),(int) (172)),parent.__c.Colors.Transparent,parent.__c.Colors.Transparent,parent.__c.Colors.Transparent,parent.__c.Colors.White,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
_p.AddView((android.view.View)(_but.getObject()),(int) (_w1*3),parent.__c.DipToCurrent((int) (1)),(int) (_w1*2+parent.__c.DipToCurrent((int) (1))),parent.__c.DipToCurrent((int) (50)));
_but.Initialize(ba,"SetFields");
_but.setTextColor(parent.__c.Colors.White);
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
_but.setText(BA.ObjectToCharSequence("保存"));
_but.setTag((Object)("Save"));
parent._erppublic._setbuttontintlist(ba,_but,parent.__c.Colors.RGB((int) (197),(int) (30),(int) (20)),parent.__c.Colors.RGB((int) (224),(int) (46),(int) (36)),parent.__c.Colors.Transparent,parent.__c.Colors.Transparent,parent.__c.Colors.Transparent,parent.__c.Colors.White,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
_p.AddView((android.view.View)(_but.getObject()),(int) (_mmaxwidth-_w1*3),parent.__c.DipToCurrent((int) (1)),(int) (_w1*3+parent.__c.DipToCurrent((int) (1))),parent.__c.DipToCurrent((int) (50)));
// border line above the buttons
_ca.Initialize((android.view.View)(_p.getObject()));
_ca.DrawLine((float) (0),(float) (0),(float) (_mmaxwidth),(float) (0),parent.__c.Colors.LightGray,(float) (parent.__c.DipToCurrent((int) (1))));
_dialogbackground.AddView((android.view.View)(_background.getObject()),(int) (0),(int) (0),_background.getWidth(),_background.getHeight());
// Suspends until the dialog closes; the result is the response code.
parent.__c.WaitFor("dialog_result", ba, this, _mnewdialog);
this.state = 16;
return;
case 16:
this.state = 8;
_result = (Integer) result[0];
;
if (true) break;

case 8:
this.state = 11;
// Only a positive response saves through _subsavefields; any other response closes without saving.
if (_result==parent.__c.DialogResponse.POSITIVE) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent._subsavefields(_iconmenu1);
if (true) break;

case 11:
this.state = 14;
;
if (true) break;

case 13:
this.state = 14;
// catchState is cleared first, so an exception thrown while logging is rethrown instead of looping
// back here.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
;
if (true) break;
    }
                }
                catch (Exception e) {
                    // With no handler set, the exception goes to the caller of resume; otherwise
                    // it is stored as the last exception and the loop jumps to the handler state.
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
}
