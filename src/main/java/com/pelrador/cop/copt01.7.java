package com.pelrador.cop;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class copt01 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public PanelWrapper _mbase = null;
public long _mleft = 0L;
public long _mtop = 0L;
public long _mwidth = 0L;
public long _mheight = 0L;
public erptoolbar _toolbar1 = null;
public PanelWrapper _buttombar1 = null;
public int _mloadtop = 0;
public ScrollViewWrapper _sv = null;
public List _m_objary = null;
public Map _mobject = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public erppublic _erppublic = null;

/**
 * Runs as a resumable sub: each case is one step, and an exception jumps to catchState. Any
 * failure in the layout steps is logged, not thrown.
 */
public static class ResumableSub_Resize extends BA.ResumableSub {
	public ResumableSub_Resize(copt01 parent,int _width,int _heigth) {
		this.parent = parent;
		this._width = _width;
		this._heigth = _heigth;
	}
	copt01 parent;
	int _width;
	int _heigth;
	int limit50;
	int step50;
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
break;

case 1:
this.state = 19;
this.catchState = 18;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 18;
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
_but = new ButtonWrapper();
_mgrid = new erpgrid();
_lab = new LabelWrapper();
_img = new ImageViewWrapper();
_cob = new erpcombobox();
_p = new PanelWrapper();
_mscale = parent.__c.GetDeviceLayoutValues(ba).Scale;
_mtabindex = (int) (0);
_tsvp = new PanelWrapper();
_tsvp2 = new PanelWrapper();
_c = new String[(int) (0)];
Arrays.fill(_c,"");
// Height given to the grid panel, for example 800 - 100dip - 45dip, which is 655 at scale 1.
_theight = (int) (parent._mheight-parent.__c.DipToCurrent((int) (100))-parent.__c.DipToCurrent((int) (45)));
// Last list index, so the loop runs over every entry and does no passes when the list is empty.
_x = (int) (parent._m_objary.getSize()-1);
parent._mloadtop = parent.__c.DipToCurrent((int) (50));
// The scroll view sits between the 50dip toolbar band and the 50dip bottom bar.
_h = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50)));
parent._sv.setWidth((int) (parent._mwidth));
parent._sv.setHeight(_h);
// Child 0 of the scroll panel holds the fields and child 1 holds the grid, so this child order
// must not change.
_tsvp.setObject((ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
_tsvp2.setObject((ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
_t = _tsvp2.getTop();
_tsvp.setWidth((int) (parent._mwidth));
// the expansion panel's index is kept in mobject
_p.setObject((ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion"))))).getObject()));
_p.setWidth((int) (parent._mwidth));
_l = parent.__c.DipToCurrent((int) (5));
// Width of the title label, for example (400 - 120 - 25) / 1.2 = 212 at scale 1.
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (120))-parent.__c.DipToCurrent((int) (25)))/(double)1.2);
_lab = new LabelWrapper();
_lab.setObject((TextView)(_p.GetView((int) (0)).getObject()));
_lab.SetLayout(_l,parent.__c.DipToCurrent((int) (5)),_w,parent.__c.DipToCurrent((int) (35)));
_lab = new LabelWrapper();
_lab.setObject((TextView)(_p.GetView((int) (1)).getObject()));
_lab.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent((int) (120))-_l));
_img = new ImageViewWrapper();
_img.setObject((ImageView)(_p.GetView((int) (2)).getObject()));
_img.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent((int) (30))-_l));
// Places the expansion panel 45dip above the grid panel.
_p.setTop((int) (_t-parent.__c.DipToCurrent((int) (45))));
parent._sv.SetLayout((int) (0),parent._mloadtop,(int) (parent._mwidth),_h);
// bottom bar: two buttons, half the width each
_l = (int) (parent._mwidth*0.5);
_but = new ButtonWrapper();
_but.setObject((Button)(parent._buttombar1.GetView((int) (0)).getObject()));
// The buttons start at y = 1 with 1 less height, which leaves a 1 pixel strip at the top of the
// bar.
_but.SetLayout((int) (0),(int) (1),_l,(int) (parent.__c.DipToCurrent((int) (50))-1));
_but = new ButtonWrapper();
_but.setObject((Button)(parent._buttombar1.GetView((int) (1)).getObject()));
_but.SetLayout(_l,(int) (1),_l,(int) (parent.__c.DipToCurrent((int) (50))-1));
parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-parent.__c.DipToCurrent((int) (50))),(int) (parent._mwidth),parent.__c.DipToCurrent((int) (50)));
_tsvp2.SetLayout((int) (0),_t,(int) (parent._mwidth),_theight);
_mgrid = (erpgrid)(_tsvp2.GetView((int) (0)).getTag());
_mgrid._resize((int) (parent._mwidth),_theight);
parent._sv.getPanel().setHeight((int) (_t+_theight));
// Starts at -1 because the index is raised before each lookup, so the first field view is child 0.
_mtabindex = (int) (-1);
_t = parent.__c.DipToCurrent((int) (5));
_l = (int) (0);
break;

case 4:
//for
this.state = 16;
this.step50 = 1;
this.limit50 = _x;
_i = (int) (0) ;
this.state = 20;
break;

case 20:
this.state = 16;
if ((step50 > 0 && _i <= limit50) || (step50 < 0 && _i >= limit50)) this.state = 6;
break;

case 21:
this.state = 20;
_i = ((int)(0 + _i + step50)) ;
break;

case 6:
this.state = 7;
// each entry holds the tab separated layout values of one field
_c = Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
// Fields 2, 3, 31, 33 and 34 are fractions of the width, while 4 and 35 are dip values scaled by
// the device. Each entry needs at least 36 fields, or the loop fails and the error is logged.
_h = (int) (Double.parseDouble(_c[(int) (4)])*_mscale);
_z = (int) (parent._mwidth*Double.parseDouble(_c[(int) (31)]));
_w = (int) (parent._mwidth*Double.parseDouble(_c[(int) (2)]));
_w2 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (33)]));
_w1 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (3)]));
_w3 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (34)]));
break;

case 7:
//if
this.state = 12;
// Wraps when the left gap, label, combobox and their trailing gaps would pass the right edge.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
this.state = 9;
}
else {
this.state = 11;
}
break;

case 9:
// start a new row
this.state = 12;
// The row advance uses this field's own height plus its row gap. The wrapped field then starts at
// its left gap.
_t = (int) (_t+_h+Double.parseDouble(_c[(int) (35)])*_mscale);
_l = _z;
break;

case 11:
this.state = 12;
_l = (int) (_l+_z);
break;

case 12:
//if
this.state = 15;
// A field with zero label width has no label view, so the children of the field panel must follow
// this pattern: an optional label, then always a combobox.
if (_w>0) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
_mtabindex = (int) (_mtabindex+1);
_lab = new LabelWrapper();
_lab.setObject((TextView)(_tsvp.GetView(_mtabindex).getObject()));
_lab.SetLayout(_l,_t,_w,_h);
_l = (int) (_l+_w+_w2);
break;

case 15:
this.state = 21;
_mtabindex = (int) (_mtabindex+1);
_cob = (erpcombobox)(_tsvp.GetView(_mtabindex).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = (int) (_l+_w1+_w3);
break;

case 16:
this.state = 19;
// Yields once to the message loop before the sub completes.
Common.Sleep(ba,this,(int) (0));
this.state = 22;
return;

case 22:
this.state = 19;
break;

case 18:
this.state = 19;
this.catchState = 0;
Common.LogImpl("983176",BA.ObjectToString(Common.LastException(ba)),(int) (0));
break;

case 19:
this.state = -1;
this.catchState = 0;
break;

default:
break;
}
}
catch (Exception e0) {
// A catchState of 0 means the step is outside the try region, so the exception goes to the caller.
if (this.catchState == 0) throw e0;
this.state = this.catchState;
ba.setLastException(e0);
}
}
}
}

public static class ResumableSub_show extends BA.ResumableSub {
	public ResumableSub_show(copt01 parent,String[] _marylimit,erppublic._ftypeparameter _mpara) {
		this.parent = parent;
		this._marylimit = _marylimit;
		this._mpara = _mpara;
	}
	copt01 parent;
	String[] _marylimit;
	erppublic._ftypeparameter _mpara;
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
break;

case 1:
this.state = 26;
this.catchState = 25;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 25;
parent._m_programid = _mpara.Para0;
parent._m_arylimit = _marylimit;
break;

case 4:
//if
this.state = 7;
// A width of 0 means Resize has not run yet, so the size is taken from the base panel.
if (parent._mwidth == 0L) {
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._mleft = parent._mbase.getLeft();
parent._mtop = parent._mbase.getTop();
parent._mwidth = parent._mbase.getWidth();
parent._mheight = parent._mbase.getHeight();
break;

case 7:
this.state = 8;
// Fields are laid out only after repaint signals complete.
Common.WaitFor("complete", ba, this, parent._repaint());
this.state = 27;
return;

case 27:
this.state = 8;
_resuboolean = (Boolean) result[0];
break;

case 8:
//if
this.state = 23;
if (_mpara.IsInitialized) {
this.state = 10;
}
break;

case 10:
this.state = 11;
break;

case 11:
//if
this.state = 22;
// All three Para1 branches have no steps yet. Para1 must not be null here, or length() throws and
// the error is logged.
if (_mpara.Para1.length() > 0) {
this.state = 13;
}
break;

case 13:
this.state = 14;
break;

case 14:
//select
this.state = 21;
if (_mpara.Para1.equals("9")) {
this.state = 16;
}
else if (_mpara.Para1.equals("1")) {
this.state = 18;
}
else {
this.state = 20;
}
break;

case 16:
this.state = 21;
break;

case 18:
this.state = 21;
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;

case 26:
this.state = -1;
this.catchState = 0;
break;

default:
break;
}
}
catch (Exception e0) {
if (this.catchState == 0) throw e0;
this.state = this.catchState;
ba.setLastException(e0);
}
}
}
}
}
