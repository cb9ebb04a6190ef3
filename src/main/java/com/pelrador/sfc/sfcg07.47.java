package com.pelrador.sfc;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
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
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcodebar2;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public static class ResumableSub_Resize extends BA.ResumableSub {
		public ResumableSub_Resize(com.pelrador.sfc.sfcg07 parent,int _width,int _heigth) {
			this.parent = parent;
			this._width = _width;
			this._heigth = _heigth;
		}
		com.pelrador.sfc.sfcg07 parent;
		int _width;
		int _heigth;
		int limit26;
		int limit33;
		int limit89;
		int step26;
		int step33;
		int step89;
		int _i = 0;
		int _j = 0;
		int _h = 0;
		int _l = 0;
		int _w = 0;
		int _w1 = 0;
		int _w2 = 0;
		int _w3 = 0;
		int _t = 0;
		int _x = 0;
		int _y = 0;
		int _z = 0;
		int _mtabindex = 0;
		ButtonWrapper _but = null;
		erpgrid _mgrid = null;
		LabelWrapper _lab = null;
		ImageViewWrapper _img = null;
		erpcombobox _cob = null;
		PanelWrapper _p = null;
		double _mscale = 0;
		ScrollViewWrapper _tsv = null;
		PanelWrapper _tsvp = null;
		PanelWrapper _tsvp2 = null;
		String[] _c = null;
		int _theight = 0;
		int _h2 = 0;
		int _t2 = 0;
		int[] _d = null;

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
this.state = 49;
// From here any exception jumps to state 48, where it is logged and the resize ends.
this.catchState = 48;
this.state = 3;
if (true) break;

case 3:
this.catchState = 48;
parent._mwidth = _width;
parent._mheight = _heigth;
parent._toolbar1._resize(_width);
parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),parent._mwidth,parent._mheight);
parent._pn_refresh.setLeft((int) ((parent._mwidth-parent._pn_refresh.getWidth())/(double)2));
// Sleep(0) hands control back to the message loop; resume continues at state 50 once the new base
// and toolbar sizes are set.
Common.Sleep(ba,this,0);
this.state = 50;
return;

case 50:
this.state = 4;
_i = 0;
_j = 0;
_h = 0;
_l = 0;
_w = 0;
_w1 = 0;
_w2 = 0;
_w3 = 0;
_t = 0;
_x = 0;
_y = 0;
_z = 0;
_mtabindex = 0;
_but = new ButtonWrapper();
_mgrid = new erpgrid();
_lab = new LabelWrapper();
_img = new ImageViewWrapper();
_cob = new erpcombobox();
_p = new PanelWrapper();
_mscale = Common.GetDeviceLayoutValues(ba).Scale;
_mtabindex = 0;
_tsv = new ScrollViewWrapper();
_tsvp = new PanelWrapper();
_tsvp2 = new PanelWrapper();
_c = new String[0];
Arrays.fill(_c,"");
// Grid height is the full height less 100dip and 45dip.
_theight = parent._mheight-Common.DipToCurrent(100)-Common.DipToCurrent(45);
_h2 = 0;
_t2 = 0;
_y = parent._pageindex.length-1;
_d = new int[parent._pageindex.length];
// The current page is handled first, the other pages after it
_x = parent._mviewpager.getCurrentPage();
_d[0] = _x;
_l = 0;
if (true) break;

case 4:
this.state = 11;
this.step26 = 1;
this.limit26 = _y;
_j = 0 ;
this.state = 51;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (_j!=_x) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_l = _l+1;
_d[_l] = _j;
 if (true) break;

case 10:
this.state = 52;
 if (true) break;

case 11:
this.state = 12;
// _x is reused here as the last index of the layout entries.
_x = (int) (parent._m_objary.getSize()-1);
if (true) break;

case 12:
this.state = 43;
this.step33 = 1;
this.limit33 = _y;
_j = 0 ;
this.state = 53;
if (true) break;

case 14:
this.state = 15;
parent._mloadtop = Common.DipToCurrent(50);
 if (true) break;

case 15:
this.state = 20;
// Only the first page handled (the current one) in edit mode is pushed down 70dip to leave room
// for the new-record label.
if (parent._m_isedit==1 && _j==0) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
_t2 = parent._mloadtop+Common.DipToCurrent(70);
parent._pannewlab.setWidth(parent._mwidth);
 if (true) break;

case 19:
this.state = 20;
_t2 = parent._mloadtop;
 if (true) break;

case 20:
this.state = 21;
// Each page is a scroll view whose panel holds the form panel at child 0 and the grid panel at
// child 1.
_tsv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get(parent._pageindex[_d[_j]])));
// Leaves 50dip at the bottom for the button bar.
_h2 = parent._mheight-_t2-Common.DipToCurrent(50);
_tsv.setWidth(parent._mwidth);
_tsv.setHeight(_h2);
_tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsv.getPanel().GetView(0).getObject()));
_tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsv.getPanel().GetView(1).getObject()));
_t = _tsvp2.getTop();
_tsvp.setWidth(parent._mwidth);
// The "Expansion" entry of _mobject gives the child index of this panel inside the form panel.
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion"))))).getObject()));
_p.setWidth(parent._mwidth);
_l = Common.DipToCurrent(5);
// Two equal labels share the width left after the 120dip third label and margins; at scale 1 and
// width 1080: (1080-120-25)/2.2 = 425.
_w = (int) ((parent._mwidth-Common.DipToCurrent(120)-Common.DipToCurrent(25))/2.2);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(0).getObject()));
_lab.SetLayout(_l,Common.DipToCurrent(5),_w,Common.DipToCurrent(35));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(1).getObject()));
_lab.SetLayout(_w+_l+_l,Common.DipToCurrent(5),_w,Common.DipToCurrent(35));
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(2).getObject()));
_lab.setLeft(parent._mwidth-Common.DipToCurrent(120)-_l);
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p.GetView(3).getObject()));
_img.setLeft(parent._mwidth-Common.DipToCurrent(30)-_l);
// The expansion panel sits 45dip above the grid panel.
_p.setTop(_t-Common.DipToCurrent(45));
if (true) break;

case 21:
this.state = 26;
if (parent._atscancard) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
// Three buttons in the bottom bar
_l = (int) (parent._mwidth/(double)3);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent._buttombar1.GetView(0).getObject()));
_but.SetLayout(0,1,_l,Common.DipToCurrent(50)-1);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent._buttombar1.GetView(1).getObject()));
_but.SetLayout(_l,1,_l,Common.DipToCurrent(50)-1);
parent._buttombar1.SetLayout(0,parent._mheight-Common.DipToCurrent(50),parent._mwidth,Common.DipToCurrent(50));
_tsvp2.SetLayout(0,_t,parent._mwidth,_theight);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent._buttombar1.GetView(2).getObject()));
_but.SetLayout(_l+_l,1,_l,Common.DipToCurrent(50)-1);
 if (true) break;

case 25:
this.state = 26;
// Two buttons in the bottom bar
_l = (int) (parent._mwidth*0.5);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent._buttombar1.GetView(0).getObject()));
_but.SetLayout(0,1,_l,Common.DipToCurrent(50)-1);
_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent._buttombar1.GetView(1).getObject()));
_but.SetLayout(_l,1,_l,Common.DipToCurrent(50)-1);
parent._buttombar1.SetLayout(0,parent._mheight-Common.DipToCurrent(50),parent._mwidth,Common.DipToCurrent(50));
_tsvp2.SetLayout(0,_t,parent._mwidth,_theight);
 if (true) break;

case 26:
this.state = 27;
// The grids are held in the Tag of the grid panel's children.
_mgrid = (erpgrid)(_tsvp2.GetView(0).getTag());
_mgrid._resize(parent._mwidth,_theight);
_mgrid = (erpgrid)(_tsvp2.GetView(1).getTag());
_mgrid._resize(parent._mwidth,_theight);
_tsv.getPanel().setHeight(_t+_theight);
// Starts at -1 so the first pre-increment reads child 0. Form children must appear in _m_objary
// order, a label only where its width is positive and then one combo box per entry; any other
// order mismatches views and entries.
_mtabindex = -1;
_t = Common.DipToCurrent(5);
_l = 0;
if (true) break;

case 27:
this.state = 39;
this.step89 = 1;
this.limit89 = _x;
_i = 0 ;
this.state = 55;
if (true) break;

case 29:
this.state = 30;
// Each entry holds tab separated layout values; widths are fractions of the full width
_c = Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
_h = (int) (Double.parseDouble(_c[4])*_mscale);
_z = (int) (parent._mwidth*Double.parseDouble(_c[31]));
_w = (int) (parent._mwidth*Double.parseDouble(_c[2]));
_w2 = (int) (parent._mwidth*Double.parseDouble(_c[33]));
_w1 = (int) (parent._mwidth*Double.parseDouble(_c[3]));
_w3 = (int) (parent._mwidth*Double.parseDouble(_c[34]));
if (true) break;

case 30:
this.state = 35;
// If the whole entry would pass the right edge it starts a new row at the left gap _z.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
// Wrap to the next row
_t = (int) (_t+_h+Double.parseDouble(_c[35])*_mscale);
_l = _z;
 if (true) break;

case 34:
this.state = 35;
_l = _l+_z;
 if (true) break;

case 35:
this.state = 38;
// With no label no child is used, so the index stays aligned with the next combo box.
if (_w>0) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_mtabindex = _mtabindex+1;
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_tsvp.GetView(_mtabindex).getObject()));
_lab.SetLayout(_l,_t,_w,_h);
_l = _l+_w+_w2;
 if (true) break;

case 38:
this.state = 56;
_mtabindex = _mtabindex+1;
_cob = (erpcombobox)(_tsvp.GetView(_mtabindex).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = _l+_w1+_w3;
 if (true) break;

case 39:
this.state = 42;
// The view pager is laid out once, with the sizes of the current page, then the next pass waits a
// message loop turn.
if (_j==0) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
parent._mviewpager.SetLayout(0,_t2,parent._mwidth,_h2);
Common.Sleep(ba,this,0);
this.state = 57;
return;

case 57:
this.state = 42;
 if (true) break;

case 42:
this.state = 54;
 if (true) break;

case 43:
this.state = 46;
if (parent._m_isedit==1) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 46;
// Place the scanner over the CB038 combo box
_cob = (erpcombobox)(parent._svp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038"))))).getTag());
parent._zxslv._setlayout(_cob._getleft(),parent._toolbar1._gettop()+parent._toolbar1._getheight()+Common.DipToCurrent(75),_cob._getwidth(),_cob._getheight());
 if (true) break;

case 46:
this.state = 49;
if (true) break;

case 48:
this.state = 49;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 49:
this.state = -1;
this.catchState = 0;
if (true) break;

case 51:
this.state = 11;
if ((this.step26 > 0 && _j <= this.limit26) || (this.step26 < 0 && _j >= this.limit26)) this.state = 6;
 if (true) break;

case 52:
this.state = 51;
_j = _j + this.step26;
if (true) break;

case 53:
this.state = 43;
if ((this.step33 > 0 && _j <= this.limit33) || (this.step33 < 0 && _j >= this.limit33)) this.state = 14;
 if (true) break;

case 54:
this.state = 53;
_j = _j + this.step33;
if (true) break;

case 55:
this.state = 39;
if ((this.step89 > 0 && _i <= this.limit89) || (this.step89 < 0 && _i >= this.limit89)) this.state = 29;
 if (true) break;

case 56:
this.state = 55;
_i = _i + this.step89;
if (true) break;
}
				}
				catch (Exception e) {
					// With no handler active the exception propagates to the caller.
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
public Common __c = null;
public PanelWrapper _mbase = null;
public int _mwidth = 0;
public int _mheight = 0;
public erptoolbar _toolbar1 = null;
public PanelWrapper _buttombar1 = null;
public int _mloadtop = 0;
public PanelWrapper _pn_refresh = null;
public LabelWrapper _pannewlab = null;
public erpcodebar2 _zxslv = null;
public PanelWrapper _svp = null;
public AHViewPager _mviewpager = null;
public List _pagelist = null;
public byte[] _pageindex = null;
public byte _m_isedit = (byte)0;
public Map _mobject = null;
public boolean _atscancard = false;
public List _m_objary = null;
public erppublic _erppublic = null;
}
