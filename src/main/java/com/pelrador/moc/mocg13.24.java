package com.pelrador.moc;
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

/**
 * Custom view laid out from tab-separated control definitions in _m_objary, repeated on every page
 * of _mviewpager; Resize re-lays out all pages for a new size.
 */
public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _mbase = null;
    public int _mwidth = 0;
    public int _mheight = 0;
    public erptoolbar _toolbar1 = null;
    public PanelWrapper _buttombar1 = null;
    public int _mloadtop = 0;
    public PanelWrapper _pn_refresh = null;
    public AHViewPager _mviewpager = null;
    public List _pagelist = null;
    /**
     * Maps a page position to an index into _pagelist; its length sets how many pages Resize
     * visits.
     */
    public byte[] _pageindex = null;
    public List _m_objary = null;
    public Map _mobject = null;
    public String[] _mapprovedxy = null;

    // Resumable state machine for Resize(Width, Heigth); it pauses on Sleep(0) while the base layout settles.
    public static class ResumableSub_Resize extends BA.ResumableSub {
        int limit26;
        int limit33;
        int limit73;
        int step26;
        int step33;
        int step73;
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
        mocg13 parent;
        int _width;
        int _heigth;

        public ResumableSub_Resize(mocg13 parent, int i, int i1) {
            this.parent = parent;
            _width = i;
            _heigth = i1;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            state = 37;
                            // Any exception from here on jumps to state 36, which logs it and ends
                            // the resize instead of propagating it; the pages not yet reached keep
                            // their old layout.
                            catchState = 36;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 36;
                            parent._mwidth = _width;
                            parent._mheight = _heigth;
                            parent._toolbar1._resize(parent._mwidth);
                            parent._mbase.SetLayout(parent._mbase.getLeft(), parent._mbase.getTop(),
                                    parent._mwidth, parent._mheight);
                            // Centres the refresh panel horizontally, e.g. width 1080 and panel
                            // 200 gives left 440.
                            parent._pn_refresh.setLeft(
                                    (int) ((parent._mwidth - parent._pn_refresh.getWidth()) / 2.0));
                            // wait for the base layout to finish
                            Common.Sleep(ba, this, 0);
                            state = 38;
                            return;
                        case 4:
                            // collect page indexes: the current page first, then the others
                            state = 11;
                            step26 = 1;
                            limit26 = _y;
                            _j = 0;
                            state = 39;
                            continue;
                        case 6:
                            state = 7;
                            continue;
                        case 7:
                            state = 10;
                            // Skips the current page because it is already in _d[0]; after this
                            // loop _d holds every position once, e.g. three pages with current
                            // page 1 gives [1, 0, 2].
                            if (_j != _x) {
                                state = 9;
                            }
                            continue;
                        case 9:
                            state = 10;
                            _l = _l + 1;
                            _d[_l] = _j;
                            continue;
                        case 10:
                            state = 40;
                            continue;
                        case 11:
                            state = 12;
                            // From here on _x is the last definition index in _m_objary, no longer
                            // the current page.
                            _x = parent._m_objary.getSize() - 1;
                            continue;
                        case 12:
                            state = 34;
                            step33 = 1;
                            limit33 = _y;
                            _j = 0;
                            state = 41;
                            continue;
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
                            // The grid panel's top is kept as it is; only the header row above it
                            // and the grids are moved and resized.
                            _t = _tsvp2.getTop();
                            _tsvp.setWidth(parent._mwidth);
                            _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _tsvp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Expansion")))
                                            .getObject());
                            _p.setWidth(parent._mwidth);
                            _l = Common.DipToCurrent(5);
                            // Three equal label widths fill what is left after 120dip for the
                            // fourth label and 25dip of gaps. At scale 3 and width 1080 this is
                            // (1080 - 360 - 75) / 3.1 = 208.
                            _w = (int) ((parent._mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 3.1);
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _p.GetView(0).getObject());
                            _lab.SetLayout(_l, Common.DipToCurrent(5), _w, Common.DipToCurrent(35));
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _p.GetView(1).getObject());
                            _lab.SetLayout(_l + _w + _l, Common.DipToCurrent(5), _w, Common.DipToCurrent(35));
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _p.GetView(2).getObject());
                            _lab.SetLayout(_l + _w + _l + _w + _l, Common.DipToCurrent(5), _w,
                                    Common.DipToCurrent(35));
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _p.GetView(3).getObject());
                            _lab.setLeft(parent._mwidth - Common.DipToCurrent(120) - _l);
                            _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                    (ImageView) _p.GetView(4).getObject());
                            _img.setLeft(parent._mwidth - Common.DipToCurrent(30) - _l);
                            // The header panel sits 45dip above the grid panel, just enough for
                            // its 35dip labels at top 5dip.
                            _p.setTop(_t - Common.DipToCurrent(45));
                            // bottom bar: two buttons of half the width each
                            _l = (int) (parent._mwidth * 0.5);
                            _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                    (Button) parent._buttombar1.GetView(0).getObject());
                            // Top 1 and height 50dip - 1 leave a one-pixel strip above each
                            // button.
                            _but.SetLayout(0, 1, _l, Common.DipToCurrent(50) - 1);
                            _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                    (Button) parent._buttombar1.GetView(1).getObject());
                            _but.SetLayout(_l, 1, _l, Common.DipToCurrent(50) - 1);
                            parent._buttombar1.SetLayout(0, parent._mheight - Common.DipToCurrent(50),
                                    parent._mwidth, Common.DipToCurrent(50));
                            _tsvp2.SetLayout(0, _t, parent._mwidth, _theight);
                            _mgrid = (erpgrid) _tsvp2.GetView(0).getTag();
                            _mgrid._resize(parent._mwidth, _theight);
                            _mgrid = (erpgrid) _tsvp2.GetView(1).getTag();
                            _mgrid._resize(parent._mwidth, _theight);
                            _mgrid = (erpgrid) _tsvp2.GetView(2).getTag();
                            _mgrid._resize(parent._mwidth, _theight);
                            // The scroll content ends where the grids end, so the page scrolls no
                            // further than the grid panel.
                            _tsv.getPanel().setHeight(_tsvp2.getTop() + _theight);
                            // Starts at -1 because every control is fetched after a pre-increment,
                            // so the first one is child 0.
                            _mtabindex = -1;
                            _t = Common.DipToCurrent(5);
                            _l = 0;
                            continue;
                        case 15:
                            state = 27;
                            step73 = 1;
                            limit73 = _x;
                            _i = 0;
                            state = 43;
                            continue;
                        case 17:
                            // tab-separated control definition: sizes are ratios of the width
                            state = 18;
                            // Each definition must have at least 36 tab-separated fields (index 35
                            // is read on wrap); fewer fields or a non-numeric value throws and
                            // ends the resize through state 36.
                            _c = Regex.Split("\t", BA.ObjectToString(parent._m_objary.Get(_i)));
                            // Field 4 is a height in dip and is scaled to pixels. Fields 31, 2,
                            // 33, 3 and 34 are fractions of the width: left gap, label, gap after
                            // the label, combobox and gap after the combobox.
                            _h = (int) (Double.parseDouble(_c[4]) * _mscale);
                            _z = (int) (parent._mwidth * Double.parseDouble(_c[31]));
                            _w = (int) (parent._mwidth * Double.parseDouble(_c[2]));
                            _w2 = (int) (parent._mwidth * Double.parseDouble(_c[33]));
                            _w1 = (int) (parent._mwidth * Double.parseDouble(_c[3]));
                            _w3 = (int) (parent._mwidth * Double.parseDouble(_c[34]));
                            continue;
                        case 18:
                            state = 23;
                            // A control that would pass the right edge goes to a new row. At width
                            // 1000 with _l at 600 and fractions 0.02, 0.2, 0.01, 0.3 and 0, the
                            // total is 1130 and the control wraps.
                            if (_l + _w + _w1 + _z + _w2 + _w3 > parent._mwidth) {
                                state = 20;
                                continue;
                            }
                            state = 22;
                            continue;
                        case 20:
                            // wrap to the next row
                            state = 23;
                            // The new row starts below this control's own height plus the row gap
                            // from field 35 in dip. The previous row's height is not used.
                            _t = (int) ((_t + _h) + Double.parseDouble(_c[35]) * _mscale);
                            // On a new row the left edge restarts at the left gap instead of
                            // adding to it.
                            _l = _z;
                            continue;
                        case 22:
                            state = 23;
                            _l += _z;
                            continue;
                        case 23:
                            state = 26;
                            // The label is optional, but the combobox below is always placed, so
                            // the children of the form panel must come in the same order: a label
                            // only where its width is above zero, then a combobox.
                            if (_w > 0) {
                                state = 25;
                            }
                            continue;
                        case 25:
                            state = 26;
                            _mtabindex++;
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _tsvp.GetView(_mtabindex).getObject());
                            _lab.SetLayout(_l, _t, _w, _h);
                            _l = _l + _w + _w2;
                            continue;
                        case 26:
                            state = 44;
                            _mtabindex++;
                            _cob = (erpcombobox) _tsvp.GetView(_mtabindex).getTag();
                            _cob._setlayout(_l, _t, _w1, _h);
                            _l = _l + _w1 + _w3;
                            continue;
                        case 27:
                            state = 30;
                            // The approved stamp is placed only when _mapprovedxy has more than
                            // three entries; its child index is read from _mobject.
                            if (parent._mapprovedxy.length > 3) {
                                state = 29;
                            }
                            continue;
                        case 29:
                            state = 30;
                            _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                    (ImageView) _tsvp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved")))
                                            .getObject());
                            _img.SetLayout((int) (parent._mwidth * 0.42), Common.DipToCurrent(1),
                                    Common.DipToCurrent(50), Common.DipToCurrent(50));
                            continue;
                        case 30:
                            state = 33;
                            // Only the first page visited, the current one, resizes the pager and
                            // yields, so the visible page is updated before the others.
                            if (_j == 0) {
                                state = 32;
                            }
                            continue;
                        case 32:
                            state = 33;
                            parent._mviewpager.SetLayout(0, parent._mloadtop, parent._mwidth, _h2);
                            Common.Sleep(ba, this, 0);
                            state = 45;
                            return;
                        case 33:
                            state = 42;
                            continue;
                        case 34:
                            state = 37;
                            continue;
                        case 36:
                            state = 37;
                            catchState = 0;
                            // Logs the exception and ends the resize; catchState 0 makes any later
                            // exception propagate.
                            Common.LogImpl("1507495", BA.ObjectToString(Common.LastException(ba)), 0);
                            continue;
                        case 37:
                            state = -1;
                            catchState = 0;
                            continue;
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
                            // Grid height is the view height minus 145dip for the bars and header,
                            // e.g. 2000 - 435 = 1565 at scale 3.
                            _theight = parent._mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);
                            parent._mloadtop = Common.DipToCurrent(50);
                            // Pager height is what is left between the 50dip top area and the
                            // 50dip bottom bar, e.g. 2000 - 150 - 150 = 1700 at scale 3.
                            _h2 = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
                            _y = parent._pageindex.length - 1;
                            _d = new int[parent._pageindex.length];
                            _x = parent._mviewpager.getCurrentPage();
                            // The current page goes first so it is laid out before any other page.
                            _d[0] = _x;
                            _l = 0;
                            continue;
                        case 39:
                            state = 11;
                            if (step26 > 0 && _j <= limit26 || step26 < 0 && _j >= limit26) {
                                state = 6;
                            }
                            continue;
                        case 40:
                            state = 39;
                            _j += step26;
                            continue;
                        case 41:
                            state = 34;
                            if (step33 > 0 && _j <= limit33 || step33 < 0 && _j >= limit33) {
                                state = 14;
                            }
                            continue;
                        case 42:
                            state = 41;
                            _j += step33;
                            continue;
                        case 43:
                            state = 27;
                            if (step73 > 0 && _i <= limit73 || step73 < 0 && _i >= limit73) {
                                state = 17;
                            }
                            continue;
                        case 44:
                            state = 43;
                            _i += step73;
                            continue;
                        case 45:
                            state = 33;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    // Outside the try range set in state 1 the exception is rethrown to the
                    // caller.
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
