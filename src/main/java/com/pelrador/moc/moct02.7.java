package com.pelrador.moc;
import anywheresoftware.b4a.BA;

public class moct02 extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Lays out the form for a new size as a resumable state machine. Any exception in the body
     * goes to state 18, which logs it instead of throwing.
     */
    public static class ResumableSub_Resize extends BA.ResumableSub {
        public ResumableSub_Resize(com.pelrador.moc.moct02 parent,int _width,int _heigth) {
            this.parent = parent;
            this._width = _width;
            this._heigth = _heigth;
        }
        com.pelrador.moc.moct02 parent;
        int _width;
        int _heigth;
        int _i = 0;
        int _h = 0;
        int _l = 0;
        int _w = 0;
        int _w1 = 0;
        int _w2 = 0;
        int _w3 = 0;
        int _t = 0;
        int _x = 0;
        int _z = 0;
        anywheresoftware.b4a.objects.ButtonWrapper _but = null;
        erp80.library.erpgrid _mgrid = null;
        anywheresoftware.b4a.objects.LabelWrapper _lab = null;
        anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
        erp80.library.erpcombobox _cob = null;
        anywheresoftware.b4a.objects.PanelWrapper _p = null;
        double _mscale = 0;
        int _mtabindex = 0;
        anywheresoftware.b4a.objects.PanelWrapper _tsvp = null;
        anywheresoftware.b4a.objects.PanelWrapper _tsvp2 = null;
        String[] _c = null;
        int _theight = 0;
        int step50;
        int limit50;

        @Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
;
if (true) break;

case 1:
//try
this.state = 19;
this.catchState = 18;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 18;
// The new size is stored first because every later position is computed from it.
parent._mwidth = _width;
parent._mheight = _heigth;
parent._toolbar1._resize((int) (parent._mwidth));
parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),(int) (parent._mwidth),(int) (parent._mheight));
_i = 0;
_h = 0;
_l = 0;
_w = 0;
_w1 = 0;
_w2 = 0;
_w3 = 0;
_t = 0;
_x = 0;
_z = 0;
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_mgrid = new erp80.library.erpgrid();
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cob = new erp80.library.erpcombobox();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_mscale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale;
_mtabindex = 0;
_tsvp = new anywheresoftware.b4a.objects.PanelWrapper();
_tsvp2 = new anywheresoftware.b4a.objects.PanelWrapper();
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
// Grid height is the form height minus 145 dip. For example, 800 px at scale 1 gives 655.
_theight = (int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// Last index for the inclusive loop. An empty list gives -1, so no rows are laid out.
_x = (int) (parent._m_objary.getSize()-1);
parent._mloadtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_h = (int) (parent._mheight-parent._mloadtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
parent._sv.setWidth((int) (parent._mwidth));
parent._sv.setHeight(_h);
// Assumes the first two children of the scroll panel are view groups. Any other view makes the
// cast throw, and the error is logged.
_tsvp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
_tsvp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
_t = _tsvp2.getTop();
_tsvp.setWidth((int) (parent._mwidth));
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_tsvp.GetView((int) (anywheresoftware.b4a.BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion"))))).getObject()));
_p.setWidth((int) (parent._mwidth));
_l = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
// Header label width. For example, (480 − 120 − 25) / 1.2 gives 279 at scale 1.
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)))/(double)1.2);
// header row of the expansion panel: label, second label and image
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0)).getObject()));
_lab.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (1)).getObject()));
_lab.setLeft((int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))-_l));
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p.GetView((int) (2)).getObject()));
_img.setLeft((int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))-_l));
// Depends on _t, which holds the top of the second panel, so this must run before _t is reused.
_p.setTop((int) (_t-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))));
parent._sv.SetLayout((int) (0),parent._mloadtop,(int) (parent._mwidth),_h);
// bottom bar: two buttons of half width each
_l = (int) (parent._mwidth*0.5);
_but = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (0)).getObject()));
// Top 1 and height 50 dip − 1 keep the button inside the 50 dip bar.
_but.SetLayout((int) (0),(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
_but = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (1)).getObject()));
_but.SetLayout(_l,(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (parent._mwidth),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_tsvp2.SetLayout((int) (0),_t,(int) (parent._mwidth),_theight);
_mgrid = (erp80.library.erpgrid)(_tsvp2.GetView((int) (0)).getTag());
_mgrid._resize((int) (parent._mwidth),_theight);
// The scroll panel must reach the bottom of the grid so all of it can scroll into view.
parent._sv.getPanel().setHeight((int) (_t+_theight));
// Starts at -1 so the first increment gives index 0. Each field row takes one child of _tsvp for
// its label (only when its label width is above 0) and then one for its combo box, so the child
// order must match the rows of _m_objary.
_mtabindex = (int) (-1);
_t = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_l = (int) (0);
if (true) break;

case 4:
//for
this.state = 16;
this.step50 = 1;
this.limit50 = _x;
_i = (int) (0) ;
this.state = 20;
if (true) break;

case 6:
this.state = 7;
// Each row is tab-separated and needs at least 36 fields, because indexes 2, 3, 4, 31, 33, 34 and
// 35 are read. A shorter row throws, the error is logged in state 18, and the remaining rows are
// skipped.
_c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
_h = (int) (Double.parseDouble(_c[(int) (4)])*_mscale);
// Widths are fractions of the form width. For example, 0.05 × 480 gives a 24 px left offset; only
// the height is scaled by the device scale.
_z = (int) ((parent._mwidth*Double.parseDouble(_c[(int) (31)])));
_w = (int) ((parent._mwidth*Double.parseDouble(_c[(int) (2)])));
_w2 = (int) ((parent._mwidth*Double.parseDouble(_c[(int) (33)])));
_w1 = (int) ((parent._mwidth*Double.parseDouble(_c[(int) (3)])));
_w3 = (int) ((parent._mwidth*Double.parseDouble(_c[(int) (34)])));
if (true) break;

case 7:
//if
this.state = 12;
// A row that would run past the right edge wraps. The check adds the current left position to the
// offset, both widths and both gaps.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
this.state = 9;
}else { 
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// does not fit: wrap to the next row
_t = (int) (_t+_h+(Double.parseDouble(_c[(int) (35)]))*_mscale);
_l = _z;
 if (true) break;

case 11:
this.state = 12;
_l = _l+_z;
 if (true) break;

case 12:
//if
this.state = 15;
// A zero label width means there is no label view, so no child index is used for it.
if (_w>0) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_mtabindex = (int) (_mtabindex+1);
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_tsvp.GetView(_mtabindex).getObject()));
_lab.SetLayout(_l,_t,_w,_h);
_l = (int) (_l+_w+_w2);
 if (true) break;

case 15:
this.state = 21;
_mtabindex = (int) (_mtabindex+1);
_cob = (erp80.library.erpcombobox)(_tsvp.GetView(_mtabindex).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = (int) (_l+_w1+_w3);
 if (true) break;

case 16:
this.state = 19;
// Yields to the message queue once, then finishes through state 22.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 22;
return;

case 18:
this.state = 19;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("983176",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 19:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 20:
//for
this.state = 16;
if ((step50 > 0 && _i <= limit50) || (step50 < 0 && _i >= limit50)) this.state = 6;
if (true) break;

case 21:
this.state = 20;
_i = ((int)(0 + _i + step50)) ;
if (true) break;

case 22:
this.state = 19;
;
if (true) break;
            }
        }
        catch (Exception e) {
            // With catchState 0, the exception leaves the sub; otherwise execution jumps to the
            // catch state.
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
public anywheresoftware.b4a.objects.collections.List _m_objary = null;
public anywheresoftware.b4a.objects.collections.Map _mobject = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public com.zenbelio.lib.erppublic _erppublic = null;
public static class ResumableSub_show extends BA.ResumableSub {
public ResumableSub_show(com.pelrador.moc.moct02 parent,String[] _marylimit,com.zenbelio.lib.erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._marylimit = _marylimit;
this._mpara = _mpara;
}
com.pelrador.moc.moct02 parent;
String[] _marylimit;
com.zenbelio.lib.erppublic._ftypeparameter _mpara;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
;
if (true) break;

case 1:
//try
this.state = 26;
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
parent._m_programid = _mpara.Para0;
parent._m_arylimit = _marylimit;
 if (true) break;

case 4:
//if
this.state = 7;
// Bounds are taken from the base panel only the first time. After that, the size stored by Resize
// is kept.
if (parent._mwidth==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._mleft = parent._mbase.getLeft();
parent._mtop = parent._mbase.getTop();
parent._mwidth = parent._mbase.getWidth();
parent._mheight = parent._mbase.getHeight();
 if (true) break;

case 7:
this.state = 8;
// Waits for repaint to raise complete; it resumes in state 27 with its boolean result.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._repaint());
this.state = 27;
return;

case 8:
//if
this.state = 23;
if (_mpara.IsInitialized) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
//if
this.state = 22;
if (_mpara.Para1.length()>0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
//select
this.state = 21;
switch (BA.switchObjectToInt(_mpara.Para1,"9","1")) {
case 0:
this.state = 16;
 break;
case 1:
this.state = 18;
 break;
default:
this.state = 20;
 break;
}
if (true) break;

case 16:
this.state = 21;
 if (true) break;

case 18:
this.state = 21;
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = 23;
;
 if (true) break;

case 23:
this.state = 26;
;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
// Errors from showing are passed to the shared error logger instead of being thrown.
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 26:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 27:
this.state = 8;
_resuboolean = (Boolean) result[0];
;
 if (true) break;
            }
        }
        catch (Exception e) {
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
