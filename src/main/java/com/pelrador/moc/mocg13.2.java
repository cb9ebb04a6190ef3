package com.pelrador.moc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;

/**
 * Custom view holding paged scroll views. Each page's inner panel keeps the text panel as child 0
 * and the grid panel as child 1. Inside the text panel, the child at index _mobject("Expansion")
 * is the toggle panel.
 */
public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public PanelWrapper _svp = null;
    public AHPageContainer _mpagecontainer = null;
    public List _pagelist = null;
    public List _pagetitle = null;
    public byte[] _pageindex = null;
    public Map _mobject = null;
    public String[] _mtopspace = null;
    public int _m_isexpansion = 0;
    public byte _m_selectgrid = 0;
    public erpsystem _merp = null;

    /**
     * Records the designer base position and size before repainting, since later layout reads
     * _mwidth and _mheight, such as the scroll target in _expansion_click.
     */
    public String _designercreateview(PanelWrapper _base, LabelWrapper _lbl, Map _props) throws Exception {
        _mbase = _base;
        _mleft = _base.getLeft();
        _mtop = _mbase.getTop();
        _mwidth = _mbase.getWidth();
        _mheight = _mbase.getHeight();
        _repaint(new erppublic._ftypeparameter());
        return "";
    }

    public String _expansion_click() throws Exception {
        try {
            PanelWrapper _panview = new PanelWrapper();
            PanelWrapper _txview = new PanelWrapper();
            PanelWrapper _panview2 = new PanelWrapper();
            ScrollViewWrapper _sview = new ScrollViewWrapper();
            LabelWrapper _lb = new LabelWrapper();
            ImageViewWrapper _iv = new ImageViewWrapper();
            // Page indexes are bytes, so only pages 0 to 127 can be looked up. With an empty array
            // the loop is skipped, but the state below still advances.
            int _last = _pageindex.length - 1;
            // cycles the expansion state 0 -> 1 -> 2 -> 0
            if (_m_isexpansion == 0) {
                _m_isexpansion = 1;
            } else if (_m_isexpansion == 1) {
                _m_isexpansion = 2;
            } else {
                _m_isexpansion = 0;
            }
            // The same child index is used on every page, so all pages must share one layout.
            int _expansion = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            for (int _idx = 0; _idx <= _last; _idx++) {
                _sview = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                        (ScrollView) _pagelist.Get(_pageindex[_idx]));
                _txview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) _sview.getPanel().GetView(0).getObject());
                _panview2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) _sview.getPanel().GetView(1).getObject());
                _panview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) _txview.GetView(_expansion).getObject());
                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) _panview.GetView(3).getObject());
                _iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                        (ImageView) _panview.GetView(4).getObject());
                // The toggle panel's tag holds its top position in the fully expanded layout. The
                // label at child 3 and the arrow image at child 4 are also assumed positions.
                int _top = (int) BA.ObjectToNumber(_panview.getTag());
                if (_m_isexpansion == 1) {
                    _lb.setText(BA.ObjectToCharSequence("隐藏所有信息"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _iv.getObject()), "image_down_arrow_tiny", 180.0F);
                    // Puts the 45dip toggle panel at the bottom of a text panel whose height
                    // equals the tag top.
                    _panview.setTop(_top - Common.DipToCurrent(45));
                    _txview.setHeight(_top);
                } else if (_m_isexpansion == 0) {
                    _lb.setText(BA.ObjectToCharSequence("显示更多信息"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _iv.getObject()), "image_down_arrow_tiny", 360.0F);
                    // _mtopspace[1] is in dip, so it is scaled to pixels. For example, "120" at
                    // scale 2 gives a top of 240.
                    _panview.setTop((int) (Double.parseDouble(_mtopspace[1])
                            * (double) Common.GetDeviceLayoutValues(ba).Scale));
                    _txview.setHeight(_panview.getTop() + Common.DipToCurrent(45));
                } else {
                    _lb.setText(BA.ObjectToCharSequence("显示基本信息"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _iv.getObject()), "image_down_arrow_tiny", 90.0F);
                    // The collapsed state shows only the 45dip toggle strip.
                    _panview.setTop(0);
                    _txview.setHeight(_panview.getTop() + Common.DipToCurrent(45));
                }
                // The grid panel is restacked under the new text height, and the scroll content is
                // resized to end at the grid's bottom.
                _panview2.setTop(_txview.getHeight());
                _sview.getPanel().setHeight(_panview2.getTop() + _panview2.getHeight());
                // Scroll target in pixels, never below 0. For example, at scale 2 with a text
                // height of 900 and _mheight of 1000: 900 - 90 - (1000 - 200) = 10.
                int _n = _txview.getHeight() - Common.DipToCurrent(45) - (_mheight - Common.DipToCurrent(100));
                if (_n < 0) {
                    _n = 0;
                }
                // Queued instead of called directly, so Scroll2Pos runs after this event returns
                // and sees the new heights.
                Common.CallSubDelayed3(ba, this, "Scroll2Pos", _sview, _n);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Clears the base and re-initialises it with no event name. Because it is then already
     * initialised, _getbase will not reapply the default colour.
     */
    public String _finish() throws Exception {
        try {
            if (_mbase.IsInitialized()) {
                _mbase.RemoveAllViews();
            }
            _mbase.Initialize(ba, "");
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Does nothing on a base that was never initialised.
     */
    public String _flash() throws Exception {
        try {
            if (_mbase.IsInitialized()) {
                _mbase.BringToFront();
                _mbase.RequestFocus();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Runs the resumable sub until its first pause and returns a wrapper the caller can wait on
     * for completion.
     */
    public Common.ResumableSubWrapper _fungetobjary() throws Exception {
        ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Same pattern as _fungetobjary. The arguments are handed to the resumable sub, which can fill
     * _ftyperesult.
     */
    public Common.ResumableSubWrapper _getapplicatype(String _application, String _xtype, erppublic._ftypereturn _ftyperesult)
            throws Exception {
        ResumableSub_GetApplicaType rsub = new ResumableSub_GetApplicaType(this, _application, _xtype, _ftyperesult);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Creates the base lazily and colours it only on that first initialisation.
     */
    public PanelWrapper _getbase() throws Exception {
        if (!_mbase.IsInitialized()) {
            _mbase.Initialize(ba, "");
            _mbase.setColor(_defaultcolorconstant);
        }
        return _mbase;
    }

    /**
     * _mobject maps the key to a child index in _svp, and that child's tag must be an erpcombobox.
     * A _valuetype of 0 reads the text, 1 reads the title, and any other value reads _tag2.
     */
    public String _getobjectvalue(String _key, byte _valuetype) throws Exception {
        try {
            int _idx = (int) BA.ObjectToNumber(_mobject.Get(_key));
            erpcombobox _dd = (erpcombobox) _svp.GetView(_idx).getTag();
            if (_valuetype == 0) {
                return _dd._gettext();
            }
            if (_valuetype == 1) {
                return _dd._gettitle();
            }
            return BA.ObjectToString(_dd._tag2);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("5701647", _key + ":" + BA.ObjectToString(Common.LastException(ba)), 0);
            return "";
        }
    }

    public String _grid_click() throws Exception {
        try {
            LabelWrapper _lb = new LabelWrapper();
            _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) Common.Sender(ba));
            // The tag is a one-character selected flag ("1" or "0") followed by the tab key MOCKB,
            // MOCKY or MOCKZ. An empty tag makes substring throw, and the exception is logged
            // below.
            String _tag = BA.ObjectToString(_lb.getTag());
            // a leading "1" marks the tab that is already selected
            if (_tag.substring(0, 1).equals("1")) {
                return "";
            }
            PanelWrapper _panview = new PanelWrapper();
            CSBuilder _cs = new CSBuilder();
            ScrollViewWrapper _sview = new ScrollViewWrapper();
            PanelWrapper _txview = new PanelWrapper();
            PanelWrapper _panview2 = new PanelWrapper();
            int _expansion = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            // Walks every page by title count, so all pages switch to the same tab together.
            int _last = _pagetitle.getSize() - 1;
            erpgrid _m_grid = new erpgrid();
            for (int _j = 0; _j <= _last; _j++) {
                _sview = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                        (ScrollView) _mpagecontainer.GetPageObject(_j));
                _txview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) _sview.getPanel().GetView(0).getObject());
                _panview2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) _sview.getPanel().GetView(1).getObject());
                _panview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) _txview.GetView(_expansion).getObject());
                // An unrecognised key matches no case, and the page is left unchanged.
                switch (BA.switchObjectToInt(_tag.substring(1), "MOCKB", "MOCKY", "MOCKZ")) {
                    case 0:
                        // Each case restyles all three tab labels, highlighting only the chosen
                        // one. Grid visibility changes only when a label's flag actually flips, so
                        // _setvisible is never called on a grid already in that state.
                        _m_selectgrid = 0;
                        _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) _panview.GetView(0).getObject());
                        _cs.Initialize();
                        _lb.setText(BA.ObjectToCharSequence(_cs.Color(Common.Colors.Red)
                                .Append(BA.ObjectToCharSequence(Common.Chr(61842)))
                                .Color(Common.Colors.Black)
                                .Append(BA.ObjectToCharSequence("备料工单")).PopAll().getObject()));
                        // Tab label n at child n pairs with the erpgrid stored as the tag of
                        // grid-panel child n.
                        if (BA.ObjectToString(_lb.getTag()).substring(0, 1).equals("0")) {
                            _lb.setTag("1MOCKB");
                            _m_grid = (erpgrid) _panview2.GetView(0).getTag();
                            _m_grid._setvisible(true);
                        }
                        _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) _panview.GetView(1).getObject());
                        _cs.Initialize();
                        _lb.setText(BA.ObjectToCharSequence(_cs.Color(Common.Colors.LightGray)
                                .Append(BA.ObjectToCharSequence(Common.Chr(61915)))
                                .Color(Common.Colors.DarkGray)
                                .Append(BA.ObjectToCharSequence("用料统计")).PopAll().getObject()));
                        if (BA.ObjectToString(_lb.getTag()).substring(0, 1).equals("1")) {
                            _lb.setTag("0MOCKY");
                            _m_grid = (erpgrid) _panview2.GetView(1).getTag();
                            _m_grid._setvisible(false);
                        }
                        _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) _panview.GetView(2).getObject());
                        _cs.Initialize();
                        _lb.setText(BA.ObjectToCharSequence(_cs.Color(Common.Colors.LightGray)
                                .Append(BA.ObjectToCharSequence(Common.Chr(61915)))
                                .Color(Common.Colors.DarkGray)
                                .Append(BA.ObjectToCharSequence("材料调整")).PopAll().getObject()));
                        if (BA.ObjectToString(_lb.getTag()).substring(0, 1).equals("1")) {
                            _lb.setTag("0MOCKZ");
                            _m_grid = (erpgrid) _panview2.GetView(2).getTag();
                            _m_grid._setvisible(false);
                        }
                        break;
                    case 1:
                        _m_selectgrid = 1;
                        _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) _panview.GetView(0).getObject());
                        _cs.Initialize();
                        _lb.setText(BA.ObjectToCharSequence(_cs.Color(Common.Colors.LightGray)
                                .Append(BA.ObjectToCharSequence(Common.Chr(61915)))
                                .Color(Common.Colors.DarkGray)
                                .Append(BA.ObjectToCharSequence("备料工单")).PopAll().getObject()));
                        if (BA.ObjectToString(_lb.getTag()).substring(0, 1).equals("1")) {
                            _lb.setTag("0MOCKB");
                            _m_grid = (erpgrid) _panview2.GetView(0).getTag();
                            _m_grid._setvisible(false);
                        }
                        _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) _panview.GetView(1).getObject());
                        _cs.Initialize();
                        _lb.setText(BA.ObjectToCharSequence(_cs.Color(Common.Colors.Red)
                                .Append(BA.ObjectToCharSequence(Common.Chr(61842)))
                                .Color(Common.Colors.Black)
                                .Append(BA.ObjectToCharSequence("用料统计")).PopAll().getObject()));
                        if (BA.ObjectToString(_lb.getTag()).substring(0, 1).equals("0")) {
                            _lb.setTag("1MOCKY");
                            _m_grid = (erpgrid) _panview2.GetView(1).getTag();
                            _m_grid._setvisible(true);
                        }
                        _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) _panview.GetView(2).getObject());
                        _cs.Initialize();
                        _lb.setText(BA.ObjectToCharSequence(_cs.Color(Common.Colors.LightGray)
                                .Append(BA.ObjectToCharSequence(Common.Chr(61915)))
                                .Color(Common.Colors.DarkGray)
                                .Append(BA.ObjectToCharSequence("材料调整")).PopAll().getObject()));
                        if (BA.ObjectToString(_lb.getTag()).substring(0, 1).equals("1")) {
                            _lb.setTag("0MOCKZ");
                            _m_grid = (erpgrid) _panview2.GetView(2).getTag();
                            _m_grid._setvisible(false);
                        }
                        break;
                    case 2:
                        _m_selectgrid = 2;
                        _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) _panview.GetView(0).getObject());
                        _cs.Initialize();
                        _lb.setText(BA.ObjectToCharSequence(_cs.Color(Common.Colors.LightGray)
                                .Append(BA.ObjectToCharSequence(Common.Chr(61915)))
                                .Color(Common.Colors.DarkGray)
                                .Append(BA.ObjectToCharSequence("备料工单")).PopAll().getObject()));
                        if (BA.ObjectToString(_lb.getTag()).substring(0, 1).equals("1")) {
                            _lb.setTag("0MOCKB");
                            _m_grid = (erpgrid) _panview2.GetView(0).getTag();
                            _m_grid._setvisible(false);
                        }
                        _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) _panview.GetView(1).getObject());
                        _cs.Initialize();
                        _lb.setText(BA.ObjectToCharSequence(_cs.Color(Common.Colors.LightGray)
                                .Append(BA.ObjectToCharSequence(Common.Chr(61915)))
                                .Color(Common.Colors.DarkGray)
                                .Append(BA.ObjectToCharSequence("用料统计")).PopAll().getObject()));
                        if (BA.ObjectToString(_lb.getTag()).substring(0, 1).equals("1")) {
                            _lb.setTag("0MOCKY");
                            _m_grid = (erpgrid) _panview2.GetView(1).getTag();
                            _m_grid._setvisible(false);
                        }
                        _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) _panview.GetView(2).getObject());
                        _cs.Initialize();
                        _lb.setText(BA.ObjectToCharSequence(_cs.Color(Common.Colors.Red)
                                .Append(BA.ObjectToCharSequence(Common.Chr(61842)))
                                .Color(Common.Colors.Black)
                                .Append(BA.ObjectToCharSequence("材料调整")).PopAll().getObject()));
                        if (BA.ObjectToString(_lb.getTag()).substring(0, 1).equals("0")) {
                            _lb.setTag("1MOCKZ");
                            _m_grid = (erpgrid) _panview2.GetView(2).getTag();
                            _m_grid._setvisible(true);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * innerInitialize must come first because it sets this.ba, which every later call uses.
     */
    public String _initialize(BA ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(ba);
        try {
            _meventname = _eventname;
            _mcallback = _callback;
            _merp._initialize(this.ba, this, "");
        } catch (Exception e) {
            this.ba.setLastException(e);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
        }
        return "";
    }

    /**
     * Each event handler starts its resumable sub and returns at the sub's first pause, so the
     * rest of the handler runs later.
     */
    public void _invcb_cb038_click() throws Exception {
        new ResumableSub_INVCB_CB038_Click(this).resume(ba, null);
    }

    public void _kx001_itemclick(Object _position, Object _value) throws Exception {
        new ResumableSub_KX001_ItemClick(this, _position, _value).resume(ba, null);
    }

    public void _labtoolbar1_click() throws Exception {
        new ResumableSub_labToolBar1_click(this).resume(ba, null);
    }
}
