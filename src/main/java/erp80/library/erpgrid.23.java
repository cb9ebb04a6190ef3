package erp80.library;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public PanelWrapper _mbase = null;
	public int _mheight = 0;
	public int _m_textsize = 0;
	public InputDialog.CustomLayoutDialog _detailsdialog = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

// Dialog for arranging the grid's fields: drag to reorder, then go back, restore the default or save.
public static class ResumableSub_ShowSetFields extends BA.ResumableSub {
	public ResumableSub_ShowSetFields(erpgrid parent) {
		this.parent = parent;
	}
	erpgrid parent;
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
erpiconmenu _iconmenu1 = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// Each pass runs one state and breaks out of the switch to loop again; returning suspends the sub
// until WaitFor resumes it with the event's arguments in result.
while (true) {
try {

switch (state) {
case -1:
{

return;}
case 0:
this.state = 1;
_t = 0;
_w1 = 0f;
_background = new anywheresoftware.b4a.objects.PanelWrapper();
_mmaxwidth = 0;
_mmaxheight = 0;
 if (true) break;

case 1:
this.state = 14;
// From here until state 14, any exception is routed to state 13, so a failure while building the
// dialog ends the sub without saving.
this.catchState = 13;
this.state = 3;
 if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
_mnewdialog = parent._detailsdialog.ShowAsync("", "", "", "", ba, (Bitmap) parent.__c.Null, parent.__c.True);
// Estimated at 95% of the screen in each direction, less the status bar; these are replaced by the
// panel's actual size once it is ready.
_mmaxheight = (int) (parent.__c.PerYToCurrent((float) (95), ba)-parent._erppublic._statusbartop);
_mmaxwidth = parent.__c.PerXToCurrent((float) (95), ba);
parent._detailsdialog.SetSize(_mmaxwidth+parent._erppublic._differencew,_mmaxheight+parent._erppublic._differenceh);
_jo = new anywheresoftware.b4j.object.JavaObject();
_window = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _mnewdialog);
_window = _jo.RunMethodJO("getWindow",(Object[])(parent.__c.Null));
_cdr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The window background is made transparent so that only the white panel, with its own 8dip
// corners set below, shows.
_cdr.Initialize(parent.__c.Colors.Transparent,parent._erppublic._differencew+parent._erppublic._differenceh+parent.__c.DipToCurrent((int) (8)));
_window.RunMethod("setBackgroundDrawable",new Object[]{(Object)(_cdr.getObject())});
// Resumes in state 15 once dialog_ready fires, with the dialog's content panel in result[0]; the
// layout below needs that panel's real size.
parent.__c.WaitFor("dialog_ready", ba, this, _mnewdialog);
this.state = 15;
return;
case 15:
this.state = 4;
_dialogbackground = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
 if (true) break;

case 4:
this.state = 7;
// Only when the grid's base exists are it and its parent reset to _mheight.
if (parent._mbase.IsInitialized()==parent.__c.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(parent._mbase.getParent()));
_pnl.setHeight(parent._mheight);
parent._mbase.setHeight(parent._mheight);
 if (true) break;

case 7:
this.state = 8;
_mmaxwidth = _dialogbackground.getWidth();
_mmaxheight = _dialogbackground.getHeight();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(parent.__c.Colors.White,parent.__c.DipToCurrent((int) (8)));
_dialogbackground.setBackground(_cd.getObject());
_background.Initialize(ba,"BackGround");
_background.setWidth(_mmaxwidth);
_background.setHeight(_mmaxheight);
_t = parent.__c.DipToCurrent((int) (50));
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(ba,"");
_lab.setTextColor(parent.__c.Colors.Black);
_lab.setText(BA.ObjectToCharSequence("长按右侧图标拖动排序,长按标题改栏宽"));
_lab.setPadding(new int[]{parent.__c.DipToCurrent((int) (15)),parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (5))});
_lab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
_lab.setTextSize(parent._erppublic._getmaxfontsize(ba,_mmaxwidth-parent.__c.DipToCurrent((int) (10)),_t,_lab.getText(),(float) (15),(int) (0),(byte)(0),parent._m_textsize));
_background.AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (0),_mmaxwidth,_t);
_ca = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_ca.Initialize((android.view.View)(_lab.getObject()));
// Separator line under the hint label
_ca.DrawLine((float) (0),(float) (_t-parent.__c.DipToCurrent((int) (1))),(float) (_mmaxwidth),(float) (_t-parent.__c.DipToCurrent((int) (1))),parent.__c.Colors.LightGray,parent.__c.DipToCurrent((int) (1)));
_iconmenu1 = new erpiconmenu();
_iconmenu1._initialize(ba,parent,"IconMenu");
// The icon menu fills the height between the 50dip hint label and the 50dip button bar; e.g. a
// panel of 800 px at density 1 leaves 700 px.
_background.AddView((android.view.View)(_iconmenu1._getbase().getObject()),(int) (0),_t,_mmaxwidth,_mmaxheight-parent.__c.DipToCurrent((int) (100)));
_iconmenu1._dragnodelete = parent.__c.True;
_iconmenu1._setcolor(parent.__c.Colors.White);
// _t is reused here as the top edge of the button bar.
_t = (int) (_mmaxheight-parent.__c.DipToCurrent((int) (50)));
parent._subloadfiles(_iconmenu1);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
_background.AddView((android.view.View)(_p.getObject()),(int) (0),_t,_mmaxwidth,parent.__c.DipToCurrent((int) (50)));
// Button bar split in eighths: Back 3/8, Default 2/8, Save 3/8
_w1 = (float) (_mmaxwidth/(double)8);
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(ba,"SetFields");
_but.setTextColor(parent.__c.Colors.Black);
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
_but.setText(BA.ObjectToCharSequence("返回"));
_but.setTag((Object)("Back"));
parent._erppublic._setbuttontintlist(ba,_but,parent.__c.Colors.RGB((int) (240),(int) (240),(int) (240)),parent.__c.Colors.White,(int) (0),(int) (0),(int) (0),parent.__c.Colors.White,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
_p.AddView((android.view.View)(_but.getObject()),(int) (0),parent.__c.DipToCurrent((int) (1)),(int) (_w1*3),parent.__c.DipToCurrent((int) (50)));
// Initialize creates a new native button, so the one already added stays in the bar and the
// wrapper can be reused.
_but.Initialize(ba,"SetFields");
_but.setTextColor(parent.__c.Colors.White);
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
_but.setText(BA.ObjectToCharSequence("默认"));
_but.setTag((Object)("Default"));
parent._erppublic._setbuttontintlist(ba,_but,parent.__c.Colors.RGB((int) (10),(int) (126),(int) (123)),parent.__c.Colors.RGB((int) (13),(int) (178),(int) (172)),(int) (0),(int) (0),(int) (0),parent.__c.Colors.White,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
_p.AddView((android.view.View)(_but.getObject()),(int) (_w1*3),parent.__c.DipToCurrent((int) (1)),(int) (_w1*2+parent.__c.DipToCurrent((int) (1))),parent.__c.DipToCurrent((int) (50)));
_but.Initialize(ba,"SetFields");
_but.setTextColor(parent.__c.Colors.White);
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
_but.setText(BA.ObjectToCharSequence("保存"));
_but.setTag((Object)("Save"));
parent._erppublic._setbuttontintlist(ba,_but,parent.__c.Colors.RGB((int) (197),(int) (30),(int) (20)),parent.__c.Colors.RGB((int) (224),(int) (46),(int) (36)),(int) (0),(int) (0),(int) (0),parent.__c.Colors.White,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
_p.AddView((android.view.View)(_but.getObject()),(int) (_mmaxwidth-_w1*3),parent.__c.DipToCurrent((int) (1)),(int) (_w1*3+parent.__c.DipToCurrent((int) (1))),parent.__c.DipToCurrent((int) (50)));
// The buttons sit 1dip down, which leaves this line at y = 0 visible.
_ca.Initialize((android.view.View)(_p.getObject()));
// Separator line above the button bar
_ca.DrawLine((float) (0),(float) (0),(float) (_mmaxwidth),(float) (0),parent.__c.Colors.LightGray,parent.__c.DipToCurrent((int) (1)));
_dialogbackground.AddView((android.view.View)(_background.getObject()),(int) (0),(int) (0),_background.getWidth(),_background.getHeight());
// Resumes in state 16 with the dialog's integer result.
parent.__c.WaitFor("dialog_result", ba, this, _mnewdialog);
this.state = 16;
return;
case 16:
this.state = 8;
_result = (Integer) result[0];
if (true) break;

case 8:
this.state = 11;
// Only a positive result saves the arrangement; any other result discards the changes.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent._subsavefields(_iconmenu1);
 if (true) break;

case 11:
this.state = 14;
 if (true) break;

case 13:
// Errors inside the dialog are logged, not rethrown
this.state = 14;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            // With catchState 0 the exception propagates; otherwise control jumps to the handler
            // state, and setLastException makes it readable through LastException there.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
