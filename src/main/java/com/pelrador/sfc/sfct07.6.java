package com.pelrador.sfc;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;
import java.util.Arrays;

/**
 * Resizes the form and lays out its fixed bars, header panel, grids and field rows. Resize runs as
 * a resumable state machine so it can yield once, letting the base panel take its new size before
 * children are placed.
 */
public class sfct07 extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
public PanelWrapper _mbase = null;
public long _mwidth = 0L;
public long _mheight = 0L;
public erptoolbar _toolbar1 = null;
public PanelWrapper _buttombar1 = null;
public int _mloadtop = 0;
public ScrollViewWrapper _sv = null;
public List _m_objary = null;
public Map _mobject = null;

public static class ResumableSub_Resize extends BA.ResumableSub {
    int step;
           int limit;
 	public ResumableSub_Resize(com.pelrador.sfc.sfct07 parent,int _width,int _heigth) {
 
 		this.parent = parent;
 		this._width = _width;
 		this._heigth = _heigth;
 	}
 	sfct07 parent;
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
 	ButtonWrapper _but = null;
 	erpgrid _mgrid = null;
 	LabelWrapper _lab = null;
 	ImageViewWrapper _img = null;
 	erpcombobox _cob = null;
 	PanelWrapper _p = null;
 	double _mscale = 0;
 	int _mtabindex = 0;
 	PanelWrapper _tsvp = null;
 	PanelWrapper _tsvp2 = null;
 	String _a = "";
 	String[] _c = null;
 	int _theight = 0;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

		switch (state) {
			case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// enter the try block; errors continue at state 18
this.state = 19;
this.catchState = 18;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 18;
parent._mwidth = _width;
parent._mheight = _heigth;
parent._toolbar1._resize((int) (parent._mwidth));
parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),(int) (parent._mwidth),(int) (parent._mheight));
// Yields for one message-loop pass; execution continues at state 20 with all locals kept as
// fields.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 20;
return;

case 20:
this.state = 4;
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
_but = new ButtonWrapper();
_mgrid = new erpgrid();
_lab = new LabelWrapper();
_img = new ImageViewWrapper();
_cob = new erpcombobox();
_p = new PanelWrapper();
_mscale = Common.GetDeviceLayoutValues(ba).Scale;
_mtabindex = 0;
_tsvp = new PanelWrapper();
_tsvp2 = new PanelWrapper();
_a = "";
_c = new String[(int) (0)];
Arrays.fill(_c,"");
// Grid height leaves room for the header rows and the 45dip panel; with mheight 800 px and scale 1
// this gives 800 - 100 - 45 = 655.
_theight = (int) (parent._mheight-Common.DipToCurrent((int) (100))-Common.DipToCurrent((int) (45)));
// Index of the last row; an empty list gives -1, so the row loop body never runs.
_x = (int) (parent._m_objary.getSize()-1);
parent._mloadtop = Common.DipToCurrent((int) (50));
// Scroll view fills the space between the 50dip top offset and the 50dip bottom bar.
_h = (int) (parent._mheight-parent._mloadtop-Common.DipToCurrent((int) (50)));
parent._sv.setWidth((int) (parent._mwidth));
parent._sv.setHeight(_h);
// Assumes the scroll panel's child 0 holds the field controls and child 1 holds the grids.
_tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0))).getObject());
_tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1))).getObject());
_t = _tsvp2.getTop();
_tsvp.setWidth((int) (parent._mwidth));
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion")))))).getObject());
_p.setWidth((int) (parent._mwidth));
_l = Common.DipToCurrent((int) (5));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0))).getObject());
// The first three header labels share (mwidth - 145dip) / 3.1; with mwidth 1000 px and scale 1
// that is 855 / 3.1 = 275.8, truncated to 275.
_lab.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)))/(double)3.1))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (1))).getObject());
_lab.SetLayout((int) (_w+_l+_l),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)))/(double)3.1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (2))).getObject());
_lab.SetLayout((int) (_w+_l+_w+_l+_l),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)))/(double)3.1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (3))).getObject());
_lab.setLeft((int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))-_l));
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p.GetView((int) (4))).getObject());
_img.setLeft((int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))-_l));
// The expansion panel sits 45dip above the grid panel.
_p.setTop((int) (_t-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))));
parent._sv.SetLayout((int) (0),parent._mloadtop,(int) (parent._mwidth),_h);
_l = (int) (0.5*parent._mwidth);
_but = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (0))).getObject());
// The two buttons split the bar in half, starting 1 px down and 1 px shorter than the bar.
_but.SetLayout((int) (0),(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
_but = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (1))).getObject());
_but.SetLayout(_l,(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (parent._mwidth),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_tsvp2.SetLayout((int) (0),_t,(int) (parent._mwidth),_theight);
_mgrid = (erpgrid) ((_tsvp2.GetView((int) (0))).getTag());
_mgrid._resize((int) (parent._mwidth),_theight);
_mgrid = (erpgrid) ((_tsvp2.GetView((int) (1))).getTag());
_mgrid._resize((int) (parent._mwidth),_theight);
_mgrid = (erpgrid) ((_tsvp2.GetView((int) (2))).getTag());
_mgrid._resize((int) (parent._mwidth),_theight);
// Scroll content height must reach the bottom of the grid panel.
parent._sv.getPanel().setHeight((int) (_t+_theight));
// Starts at -1 because each use increments before reading the child index.
_mtabindex = (int) (-1);
_t = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_l = (int) (0);
if (true) break;

case 4:
this.state = 16;
this.step = 1;
this.limit = _x;
_i = (int) (0) ;
this.state = 21;
if (true) break;

case 21:
this.state = 16;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 6;
if (true) break;

case 22:
this.state = 21;
_i = ((int)(0 + _i + step)) ;
if (true) break;

case 6:
this.state = 7;
// Each row is tab-separated and must have at least 36 fields. A shorter row or a non-numeric field
// throws, and the throw is caught at state 18.
_c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
_h = (int) (Double.parseDouble(_c[(int) (4)])*_mscale);
_z = (int) (parent._mwidth*Double.parseDouble(_c[(int) (31)]));
// Widths are fractions of the form width, e.g. 0.2 of 1000 px gives 200.
_w = (int) (parent._mwidth*Double.parseDouble(_c[(int) (2)]));
_w2 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (33)]));
_w1 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (3)]));
_w3 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (34)]));
if (true) break;

case 7:
this.state = 12;
// Wraps to a new line when the row would overflow the width. It moves down by the row height plus
// the scaled field-35 gap and restarts at the indent z.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_t = (int) (_t+_h+Double.parseDouble(_c[(int) (35)])*_mscale);
_l = _z;
 if (true) break;

case 11:
this.state = 12;
_l = (int) (_l+_z);
 if (true) break;

case 12:
this.state = 15;
// A row with zero label width takes no label child. The children of _tsvp must therefore appear in
// the same order as the rows, each as an optional label followed by one combobox.
if (_w>0) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_mtabindex = (int) (_mtabindex+1);
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_tsvp.GetView(_mtabindex)).getObject());
_lab.SetLayout(_l,_t,_w,_h);
_l = (int) (_l+_w+_w2);
if (true) break;

case 15:
this.state = 22;
_mtabindex = (int) (_mtabindex+1);
_cob = (erpcombobox) ((_tsvp.GetView(_mtabindex)).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = (int) (_l+_w1+_w3);
 if (true) break;

case 16:
this.state = 19;
if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("983184",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 19:
this.state = -1;
this.catchState = 0;
if (true) break;
}
        } catch (Exception e0) {
            // catchState 0 means the throw happened outside the try region, so it propagates.
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
}
