package com.pelrador.ams;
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
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public PanelWrapper _mbase = null;
	public erptoolbar _toolbar1 = null;
	public PanelWrapper _buttombar1 = null;
	public int _mwidth = 0;
	public int _mheight = 0;
	public int _mloadtop = 0;
	public PanelWrapper _pn_refresh = null;
	public AHViewPager _mviewpager = null;
	public List _pagelist = null;
	public byte[] _pageindex = null;
	public List _m_objary = null;
	public Map _mobject = null;
	public String[] _mapprovedxy = null;

	// State machine of the Resize sub: lays out toolbar, pages, their fields and the bottom bar
	public static class ResumableSub_Resize extends BA.ResumableSub {
		int limitCollect;
		int limitPages;
		int limitObjects;
		int stepCollect;
		int stepPages;
		int stepObjects;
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
		ButtonWrapper _but = null;
		erpgrid _mgrid = null;
		LabelWrapper _lab = null;
		ImageViewWrapper _img = null;
		erpcombobox _cob = null;
		PanelWrapper _p = null;
		double _mscale = 0.0;
		int _mtabindex = 0;
		ScrollViewWrapper _tsv = null;
		PanelWrapper _tsvp = null;
		PanelWrapper _tsvp2 = null;
		String[] _c = null;
		int _theight = 0;
		int _h2 = 0;
		int[] _d = null;
		amsg07 parent;
		int _width;
		int _heigth;

		public ResumableSub_Resize(amsg07 parent, int width, int height) {
			this.parent = parent;
			_width = width;
			_heigth = height;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						break;
					case 1:
						state = 37;
						// Any exception from state 3 on jumps to state 36, where it is logged and
						// the sub ends instead of propagating.
						catchState = 36;
						state = 3;
						break;
					case 3:
						state = 4;
						catchState = 36;
						parent._mwidth = _width;
						parent._mheight = _heigth;
						parent._toolbar1._resize(parent._mwidth);
						parent._mbase.SetLayout(parent._mbase.getLeft(), parent._mbase.getTop(), parent._mwidth, parent._mheight);
						parent._pn_refresh.setLeft((int) ((parent._mwidth - parent._pn_refresh.getWidth()) / 2.0));
						// Sleep(0) yields once so the new base size is applied before the pages
						// are measured; execution resumes in state 38.
						Common.Sleep(ba, this, 0);
						state = 38;
						return;
					case 38:
						state = 4;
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
						Arrays.fill(_c, "");
						// Grid height leaves 145dip for the top bar, the bottom bar and the header
						// strip above the grid.
						_theight = parent._mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);
						parent._mloadtop = Common.DipToCurrent(50);
						// Pager height is the height between the 50dip top offset and the 50dip
						// bottom bar.
						_h2 = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
						_y = parent._pageindex.length - 1;
						_d = new int[parent._pageindex.length];
						_x = parent._mviewpager.getCurrentPage();
						// The current page goes first so it is laid out and shown before the rest;
						// an empty _pageindex makes this throw, which is logged.
						_d[0] = _x;
						_l = 0;
						break;
					case 4:
						// collect the page order: current page first, then the others
						state = 11;
						stepCollect = 1;
						limitCollect = _y;
						_j = 0;
						state = 39;
						break;
					case 39:
						state = 11;
						if (stepCollect > 0 && _j <= limitCollect || stepCollect < 0 && _j >= limitCollect) {
							state = 6;
						}
						break;
					case 40:
						state = 39;
						_j += stepCollect;
						break;
					case 6:
						state = 7;
						break;
					case 7:
						state = 10;
						// Appends every other page in order, e.g. 3 pages with current page 1
						// gives _d = {1, 0, 2}.
						if (_j != _x) {
							state = 9;
						}
						break;
					case 9:
						state = 10;
						_l++;
						_d[_l] = _j;
						break;
					case 10:
						state = 40;
						break;
					case 11:
						state = 12;
						// _x now holds the last field index, no longer the current page.
						_x = parent._m_objary.getSize() - 1;
						break;
					case 12:
						state = 34;
						stepPages = 1;
						limitPages = _y;
						_j = 0;
						state = 41;
						break;
					case 41:
						state = 34;
						if (stepPages > 0 && _j <= limitPages || stepPages < 0 && _j >= limitPages) {
							state = 14;
						}
						break;
					case 42:
						state = 41;
						_j += stepPages;
						break;
					case 14:
						state = 15;
						_tsv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
								(ScrollView) parent._pagelist.Get(parent._pageindex[_d[_j]]));
						_tsv.setWidth(parent._mwidth);
						_tsv.setHeight(_h2);
						_tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
								(ViewGroup) _tsv.getPanel().GetView(0).getObject());
						_tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
								(ViewGroup) _tsv.getPanel().GetView(1).getObject());
						_t = _tsvp2.getTop();
						_tsvp.setWidth(parent._mwidth);
						_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
								(ViewGroup) _tsvp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Expansion"))).getObject());
						_p.setWidth(parent._mwidth);
						_l = Common.DipToCurrent(5);
						// Example at scale 1 with width 1080: (1080 - 120 - 25) / 1.2 = 779 px.
						_w = (int) ((parent._mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);
						_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
								(TextView) _p.GetView(0).getObject());
						_lab.SetLayout(_l, Common.DipToCurrent(5), _w, Common.DipToCurrent(35));
						_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
								(TextView) _p.GetView(1).getObject());
						_lab.setLeft(parent._mwidth - Common.DipToCurrent(120) - _l);
						_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
								(ImageView) _p.GetView(2).getObject());
						_img.setLeft(parent._mwidth - Common.DipToCurrent(30) - _l);
						// The header strip sits 45dip above the grid panel.
						_p.setTop(_t - Common.DipToCurrent(45));
						_l = (int) (parent._mwidth * 0.5);
						_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
								(Button) parent._buttombar1.GetView(0).getObject());
						// Each button takes half the width; top 1 and height 50dip-1 leave a 1 px
						// line above them.
						_but.SetLayout(0, 1, _l, Common.DipToCurrent(50) - 1);
						_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
								(Button) parent._buttombar1.GetView(1).getObject());
						_but.SetLayout(_l, 1, _l, Common.DipToCurrent(50) - 1);
						parent._buttombar1.SetLayout(0, parent._mheight - Common.DipToCurrent(50), parent._mwidth, Common.DipToCurrent(50));
						_tsvp2.SetLayout(0, _t, parent._mwidth, _theight);
						_mgrid = (erpgrid) _tsvp2.GetView(0).getTag();
						_mgrid._resize(parent._mwidth, _theight);
						// The scroll content ends at the bottom of the grid.
						_tsv.getPanel().setHeight(_t + _theight);
						// Starts at -1 so the first pre-increment picks child 0; the children of
						// _tsvp must follow the field order, label before combo box.
						_mtabindex = -1;
						_t = Common.DipToCurrent(5);
						_l = 0;
						break;
					case 15:
						state = 27;
						stepObjects = 1;
						limitObjects = _x;
						_i = 0;
						state = 43;
						break;
					case 43:
						state = 27;
						if (stepObjects > 0 && _i <= limitObjects || stepObjects < 0 && _i >= limitObjects) {
							state = 17;
						}
						break;
					case 44:
						state = 43;
						_i += stepObjects;
						break;
					case 17:
						// field definition: tab-separated sizes relative to the width
						state = 18;
						// Needs at least 36 tab-separated columns, or the index below throws and
						// the rest of the resize is skipped.
						_c = Regex.Split("\t", BA.ObjectToString(parent._m_objary.Get(_i)));
						_h = (int) (Double.parseDouble(_c[4]) * _mscale);
						// Columns 31, 2, 33, 3 and 34 are the left gap, label width, gap, combo
						// box width and trailing gap, each as a fraction of the width.
						_z = (int) (parent._mwidth * Double.parseDouble(_c[31]));
						_w = (int) (parent._mwidth * Double.parseDouble(_c[2]));
						_w2 = (int) (parent._mwidth * Double.parseDouble(_c[33]));
						_w1 = (int) (parent._mwidth * Double.parseDouble(_c[3]));
						_w3 = (int) (parent._mwidth * Double.parseDouble(_c[34]));
						break;
					case 18:
						state = 23;
						// If the whole field does not fit on the current row, it starts a new row.
						if (_l + _w + _w1 + _z + _w2 + _w3 > parent._mwidth) {
							state = 20;
						} else {
							state = 22;
						}
						break;
					case 20:
						// wrap to the next row
						state = 23;
						// The row advances by this field's own height plus the spacing in column
						// 35, scaled to pixels.
						_t = (int) (_t + _h + Double.parseDouble(_c[35]) * _mscale);
						_l = _z;
						break;
					case 22:
						state = 23;
						_l += _z;
						break;
					case 23:
						state = 26;
						// A field with zero label width has no label view and takes only one child
						// index.
						if (_w > 0) {
							state = 25;
						}
						break;
					case 25:
						state = 26;
						_mtabindex++;
						_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
								(TextView) _tsvp.GetView(_mtabindex).getObject());
						_lab.SetLayout(_l, _t, _w, _h);
						_l = _l + _w + _w2;
						break;
					case 26:
						state = 44;
						_mtabindex++;
						_cob = (erpcombobox) _tsvp.GetView(_mtabindex).getTag();
						_cob._setlayout(_l, _t, _w1, _h);
						_l = _l + _w1 + _w3;
						break;
					case 27:
						state = 30;
						// The approval image is only placed when more than three approval values
						// are present.
						if (parent._mapprovedxy.length > 3) {
							state = 29;
						}
						break;
					case 29:
						state = 30;
						_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
								(ImageView) _tsvp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved"))).getObject());
						_img.SetLayout((int) (parent._mwidth * 0.42), Common.DipToCurrent(1), Common.DipToCurrent(50), Common.DipToCurrent(50));
						break;
					case 30:
						state = 33;
						// The pager is sized only once, after the current page is laid out, then
						// yields so it is redrawn before the remaining pages.
						if (_j == 0) {
							state = 32;
						}
						break;
					case 32:
						state = 33;
						parent._mviewpager.SetLayout(0, parent._mloadtop, parent._mwidth, _h2);
						Common.Sleep(ba, this, 0);
						state = 45;
						return;
					case 45:
						state = 33;
						break;
					case 33:
						state = 42;
						break;
					case 34:
						state = 37;
						break;
					case 36:
						state = 37;
						catchState = 0;
						Common.LogImpl("1245344", BA.ObjectToString(Common.LastException(ba)), 0);
						break;
					case 37:
						state = -1;
						catchState = 0;
						break;
					default:
						break;
					}
				} catch (Exception e) {
					// With catchState 0 no handler is active, so the exception goes to the caller.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
