package com.pelrador.cop;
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

public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
    public byte[] _pageindex = null;
    public List _m_objary = null;
    public Map _mobject = null;
    public String[] _mapprovedxy = null;

    // Lays out the toolbar, the bottom bar and every page of the view pager for a new size.
    public static class ResumableSub_Resize extends BA.ResumableSub {
        int limit26;
        int limit33;
        int limit65;
        int step26;
        int step33;
        int step65;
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
        copg08 parent;
        int _width;
        int _heigth;

        public ResumableSub_Resize(copg08 parent, int _width, int _heigth) {
            this.parent = parent;
            this._width = _width;
            this._heigth = _heigth;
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
                            // From here on any exception jumps to state 36, which logs it and ends
                            // the sub, so the remaining pages keep their old layout.
                            catchState = 36;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 36;
                            // Store the new size first; everything below is laid out from these
                            // two fields.
                            parent._mwidth = _width;
                            parent._mheight = _heigth;
                            parent._toolbar1._resize(parent._mwidth);
                            parent._mbase.SetLayout(parent._mbase.getLeft(), parent._mbase.getTop(),
                                    parent._mwidth, parent._mheight);
                            // Centres the refresh panel horizontally, e.g. width 1000 and panel
                            // width 200 gives left 400.
                            parent._pn_refresh.setLeft(
                                    (int) ((parent._mwidth - parent._pn_refresh.getWidth()) / 2.0));
                            // Sleep(0) ends this call; the sub continues at state 38 from the
                            // message queue, after the size changes above.
                            Common.Sleep(ba, this, 0);
                            state = 38;
                            return;
                        case 4:
                            // Collect the page order: the current page first, then all others.
                            state = 11;
                            step26 = 1;
                            limit26 = _y;
                            _j = 0;
                            state = 39;
                            break;
                        case 6:
                            state = 7;
                            break;
                        case 7:
                            state = 10;
                            // Every page except the current one is appended once, which fills _d
                            // exactly only when the current page is in 0.._y; any other value
                            // overflows _d and ends in the catch.
                            if (_j != _x) {
                                state = 9;
                            }
                            break;
                        case 9:
                            state = 10;
                            _l = _l + 1;
                            _d[_l] = _j;
                            break;
                        case 10:
                            state = 40;
                            break;
                        case 11:
                            state = 12;
                            // _x is reused here as the last object index; the current page number
                            // is no longer needed once _d is built.
                            _x = parent._m_objary.getSize() - 1;
                            break;
                        case 12:
                            state = 34;
                            step33 = 1;
                            limit33 = _y;
                            _j = 0;
                            state = 41;
                            break;
                        case 14:
                            state = 15;
                            _tsv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(parent._pageindex[_d[_j]]));
                            _tsv.setWidth(parent._mwidth);
                            _tsv.setHeight(_h2);
                            // Child 0 of the scroll panel holds the object fields, child 1 holds
                            // the grid.
                            _tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _tsv.getPanel().GetView(0).getObject());
                            _tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _tsv.getPanel().GetView(1).getObject());
                            _t = _tsvp2.getTop();
                            _tsvp.setWidth(parent._mwidth);
                            _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _tsvp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Expansion")))
                                            .getObject());
                            _p.setWidth(parent._mwidth);
                            _l = Common.DipToCurrent(5);
                            // First label width, e.g. width 400 at scale 1 gives (400 - 120 - 25)
                            // / 1.2 = 212.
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
                            // The expansion panel sits directly above the grid panel, 45dip higher
                            // than its top.
                            _p.setTop(_t - Common.DipToCurrent(45));
                            // The two bottom bar buttons each take half the width; they start 1
                            // pixel down and end 1 pixel short of 50dip.
                            _l = (int) (parent._mwidth * 0.5);
                            _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                    (Button) parent._buttombar1.GetView(0).getObject());
                            _but.SetLayout(0, 1, _l, Common.DipToCurrent(50) - 1);
                            _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                    (Button) parent._buttombar1.GetView(1).getObject());
                            _but.SetLayout(_l, 1, _l, Common.DipToCurrent(50) - 1);
                            parent._buttombar1.SetLayout(0, parent._mheight - Common.DipToCurrent(50),
                                    parent._mwidth, Common.DipToCurrent(50));
                            _tsvp2.SetLayout(0, _t, parent._mwidth, _theight);
                            // The erpgrid object is kept in the tag of the grid panel's first
                            // child.
                            _mgrid = (erpgrid) _tsvp2.GetView(0).getTag();
                            _mgrid._resize(parent._mwidth, _theight);
                            // The inner panel is taller than the visible height _h2 when the grid
                            // starts lower than 45dip, so the page scrolls.
                            _tsv.getPanel().setHeight(_t + _theight);
                            // Starts at -1 so the first increment addresses child 0.
                            _mtabindex = -1;
                            // Object rows start 5dip from the top of the field panel.
                            _t = Common.DipToCurrent(5);
                            _l = 0;
                            break;
                        case 15:
                            state = 27;
                            step65 = 1;
                            limit65 = _x;
                            _i = 0;
                            state = 43;
                            break;
                        case 17:
                            // Each object row is tab separated: height and relative widths of label and field.
                            state = 18;
                            // Each object needs at least 36 tab separated fields with numbers in
                            // 2, 3, 4 and 31 to 35; fewer fields or a non number throws and ends
                            // the sub through the catch.
                            _c = Regex.Split("\t", BA.ObjectToString(parent._m_objary.Get(_i)));
                            _h = (int) (Double.parseDouble(_c[4]) * _mscale);
                            // Widths are fractions of the page width: 31 gap before the label, 2
                            // label, 33 gap after it, 3 field, 34 gap after the field.
                            _z = (int) (parent._mwidth * Double.parseDouble(_c[31]));
                            _w = (int) (parent._mwidth * Double.parseDouble(_c[2]));
                            _w2 = (int) (parent._mwidth * Double.parseDouble(_c[33]));
                            _w1 = (int) (parent._mwidth * Double.parseDouble(_c[3]));
                            _w3 = (int) (parent._mwidth * Double.parseDouble(_c[34]));
                            break;
                        case 18:
                            state = 23;
                            // Wraps when the whole object no longer fits, e.g. width 1000, _l 600,
                            // gaps 20, 10, 10, label 150, field 250 gives 1040 and wraps.
                            if (_l + _w + _w1 + _z + _w2 + _w3 > parent._mwidth) {
                                state = 20;
                            } else {
                                state = 22;
                            }
                            break;
                        case 20:
                            // Row is full: wrap to the next line.
                            state = 23;
                            // The next row starts this object's height plus the scaled row spacing
                            // from field 35 lower.
                            _t = (int) (_t + _h + Double.parseDouble(_c[35]) * _mscale);
                            _l = _z;
                            break;
                        case 22:
                            state = 23;
                            _l += _z;
                            break;
                        case 23:
                            state = 26;
                            // A zero label width means the object has no label and uses no child
                            // index.
                            if (_w > 0) {
                                state = 25;
                            }
                            break;
                        case 25:
                            state = 26;
                            _mtabindex++;
                            // Child order in the field panel must match the objects: an optional
                            // label, then one combobox per object.
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _tsvp.GetView(_mtabindex).getObject());
                            _lab.SetLayout(_l, _t, _w, _h);
                            _l = _l + _w + _w2;
                            break;
                        case 26:
                            state = 44;
                            _mtabindex++;
                            // The combobox object is kept in the view's tag.
                            _cob = (erpcombobox) _tsvp.GetView(_mtabindex).getTag();
                            _cob._setlayout(_l, _t, _w1, _h);
                            _l = _l + _w1 + _w3;
                            break;
                        case 27:
                            state = 30;
                            // The approval image is placed only when more than three approval
                            // values are present.
                            if (parent._mapprovedxy.length > 3) {
                                state = 29;
                            }
                            break;
                        case 29:
                            state = 30;
                            _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                    (ImageView) _tsvp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved")))
                                            .getObject());
                            // Fixed 50dip square at 42 percent of the width, e.g. left 420 for
                            // width 1000.
                            _img.SetLayout((int) (parent._mwidth * 0.42), Common.DipToCurrent(1),
                                    Common.DipToCurrent(50), Common.DipToCurrent(50));
                            break;
                        case 30:
                            state = 33;
                            // After the first page, the current one, the pager itself is resized
                            // and the sub yields once so that page is drawn before the rest.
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
                        case 33:
                            state = 42;
                            break;
                        case 34:
                            state = 37;
                            break;
                        case 36:
                            // The exception is logged and the sub ends without rethrowing.
                            state = 37;
                            catchState = 0;
                            Common.LogImpl("21245344", BA.ObjectToString(Common.LastException(ba)), 0);
                            break;
                        case 37:
                            state = -1;
                            catchState = 0;
                            break;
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
                            // Grid height leaves room for top and bottom bars and the 45dip
                            // expansion strip, e.g. height 800 at scale 1 gives 655.
                            _theight = parent._mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);
                            parent._mloadtop = Common.DipToCurrent(50);
                            // Visible page height between the 50dip toolbar and the 50dip bottom
                            // bar, e.g. 800 - 50 - 50 = 700 at scale 1.
                            _h2 = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
                            int length = parent._pageindex.length;
                            _y = length - 1;
                            _d = new int[length];
                            // The current page goes into slot 0 so it is laid out and shown before
                            // the others.
                            _x = parent._mviewpager.getCurrentPage();
                            _d[0] = _x;
                            // _l counts the last filled slot of _d; the loop below starts filling
                            // at slot 1.
                            _l = 0;
                            break;
                        case 39:
                            state = 11;
                            if (step26 > 0 && _j <= limit26 || step26 < 0 && _j >= limit26) {
                                state = 6;
                            }
                            break;
                        case 40:
                            state = 39;
                            _j += step26;
                            break;
                        case 41:
                            state = 34;
                            if (step33 > 0 && _j <= limit33 || step33 < 0 && _j >= limit33) {
                                state = 14;
                            }
                            break;
                        case 42:
                            state = 41;
                            _j += step33;
                            break;
                        case 43:
                            state = 27;
                            if (step65 > 0 && _i <= limit65 || step65 < 0 && _i >= limit65) {
                                state = 17;
                            }
                            break;
                        case 44:
                            state = 43;
                            _i += step65;
                            break;
                        case 45:
                            state = 33;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With catchState 0 no handler is active and the exception reaches the caller.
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
