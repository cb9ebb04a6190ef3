package com.pelrador.inv;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;

/**
 * Paged form whose pages are scroll views; each scroll panel holds a header panel at child 0 and a
 * body panel at child 1. The header holds an expansion bar at the child index stored in _mobject
 * under "Expansion".
 */
public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public int _mheight = 0;
    public PanelWrapper _svp = null;
    public ImageViewWrapper _iv_refresh = null;
    public int _mrefreshtop = 0;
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
     * Advances the shared expansion mode and relayouts every page to match. Mode 1 shows the
     * expansion bar at its full top, mode 2 pins it to the top, and mode 0 places it at the top
     * space from _mtopspace[1].
     */
    public String _expansion_click() throws Exception {
        try {
            new PanelWrapper();
            new PanelWrapper();
            new PanelWrapper();
            new ScrollViewWrapper();
            new LabelWrapper();
            new ImageViewWrapper();
            int lastPage = _pageindex.length - 1;
            // Cycle the expansion state: 0 -> 1 -> 2 -> 0
            int state = _m_isexpansion;
            if (state == 0) {
                _m_isexpansion = 1;
            } else if (state == 1) {
                _m_isexpansion = 2;
            } else {
                _m_isexpansion = 0;
            }
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            for (int page = 0; page <= lastPage; page++) {
                ScrollViewWrapper scroll = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                        (ScrollView) _pagelist.Get(_pageindex[page]));
                PanelWrapper header = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(0).getObject());
                PanelWrapper body = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(1).getObject());
                PanelWrapper expansionPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) header.GetView(expansionIndex).getObject());
                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) expansionPanel.GetView(1).getObject());
                ImageViewWrapper arrow = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                        (ImageView) expansionPanel.GetView(2).getObject());
                // The bar's Tag holds its fully expanded top in pixels. Mode 1 uses that value as
                // the header height.
                int fullTop = (int) BA.ObjectToNumber(expansionPanel.getTag());
                int mode = _m_isexpansion;
                if (mode == 1) {
                    label.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) arrow.getObject()), "image_down_arrow_tiny", 180.0F);
                    // The bar is 45dip high, so moving it up by 45dip puts its bottom edge exactly
                    // on fullTop, where the header now ends.
                    expansionPanel.setTop(fullTop - Common.DipToCurrent(45));
                    header.setHeight(fullTop);
                } else if (mode != 0) {
                    label.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) arrow.getObject()), "image_down_arrow_tiny", 90.0F);
                    expansionPanel.setTop(0);
                    header.setHeight(expansionPanel.getTop() + Common.DipToCurrent(45));
                } else {
                    label.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) arrow.getObject()), "image_down_arrow_tiny", 360.0F);
                    // _mtopspace[1] is a dip value held as text; the scale turns it into pixels,
                    // e.g. "120" at scale 2.0 gives a top of 240. Non-numeric text throws, and the
                    // catch logs it, leaving the remaining pages in their old layout.
                    double topSpace = Double.parseDouble(_mtopspace[1]);
                    float scale = Common.GetDeviceLayoutValues(ba).Scale;
                    expansionPanel.setTop((int) (topSpace * scale));
                    header.setHeight(expansionPanel.getTop() + Common.DipToCurrent(45));
                }
                // The body has to move before the scroll panel is resized, because the new panel
                // height is read from the body's top.
                body.setTop(header.getHeight());
                scroll.getPanel().setHeight(body.getTop() + body.getHeight());
                // Scrolls so the bar's top sits 100dip above the bottom of a view _mheight high.
                // With dip scale 1, header 1000 and _mheight 800, this gives 955 - 700 = 255; a
                // short header gives a negative value, which is clamped to 0.
                int scrollPos = header.getHeight() - Common.DipToCurrent(45) - (_mheight - Common.DipToCurrent(100));
                if (scrollPos < 0) {
                    scrollPos = 0;
                }
                // Deferred, so the scroll runs after this handler returns and the new heights are
                // in place.
                Common.CallSubDelayed3(ba, this, "Scroll2Pos", scroll, scrollPos);
            }
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return "";
        }
    }

    public String _finish() throws Exception {
        try {
            if (_mbase.IsInitialized()) {
                _mbase.RemoveAllViews();
            }
            // Leaves _mbase initialized but empty, so a later _getbase returns it without
            // reapplying the default color.
            _mbase.Initialize(ba, "");
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _flash() throws Exception {
        try {
            // Does nothing if the base was never created.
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

    public Common.ResumableSubWrapper _fungetobjary() throws Exception {
        // Resumable subs run right away up to their first wait; the returned wrapper lets callers
        // wait for the rest.
        ResumableSub_funGetObjAry sub = new ResumableSub_funGetObjAry(this);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public Common.ResumableSubWrapper _getapplicatype(String appType, String appCode, erppublic._ftypereturn whatToGet)
            throws Exception {
        ResumableSub_GetApplicaType sub = new ResumableSub_GetApplicaType(this, appType, appCode, whatToGet);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public PanelWrapper _getbase() throws Exception {
        // The default color is applied only when the base is first created here.
        if (!_mbase.IsInitialized()) {
            _mbase.Initialize(ba, "");
            _mbase.setColor(_defaultcolorconstant);
        }
        return _mbase;
    }

    // valueType: 0 = text, 1 = title, otherwise the secondary tag
    public String _getobjectvalue(String objectName, byte valueType) throws Exception {
        try {
            // _mobject maps object names to child indexes in _svp, and that child's Tag must be an
            // erpcombobox. On any failure the name and error are logged and "" is returned, so ""
            // can mean either an empty value or an error.
            int index = (int) BA.ObjectToNumber(_mobject.Get(objectName));
            erpcombobox comboBox = (erpcombobox) _svp.GetView(index).getTag();
            if (valueType == 0) {
                return comboBox._gettext();
            }
            if (valueType == 1) {
                return comboBox._gettitle();
            }
            return BA.ObjectToString(comboBox._tag2);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("5767183", objectName + ":" + BA.ObjectToString(Common.LastException(ba)), 0);
            return "";
        }
    }

    public String _grid_click() throws Exception {
        try {
            new LabelWrapper();
            // The sender's tag is a selected flag ('0' or '1') followed by the grid name.
            String tag = BA.ObjectToString(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) Common.Sender(ba))).getTag());
            // A leading "1" marks the grid as already selected
            if (tag.substring(0, 1).equals("1")) {
                return "";
            }
            new PanelWrapper();
            CSBuilder builder = new CSBuilder();
            new ScrollViewWrapper();
            new PanelWrapper();
            new PanelWrapper();
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            // Pages are read by position from the page container over the _pagetitle count, not
            // through _pageindex.
            int lastPage = _pagetitle.getSize() - 1;
            new erpgrid();
            for (int page = 0; page <= lastPage; page++) {
                ScrollViewWrapper scroll = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                        (ScrollView) _mpagecontainer.GetPageObject(page));
                PanelWrapper header = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(0).getObject());
                PanelWrapper body = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(1).getObject());
                PanelWrapper expansionPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) header.GetView(expansionIndex).getObject());
                // Only the INVCP grid is handled; any other name leaves the pages unchanged.
                if (BA.switchObjectToInt(tag.substring(1), "INVCP") == 0) {
                    _m_selectgrid = 0;
                    LabelWrapper titleLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                            (TextView) expansionPanel.GetView(0).getObject());
                    // One builder is reused across pages; Initialize clears the previous page's
                    // spans, and PopAll closes the open color spans.
                    builder.Initialize();
                    CSBuilder iconBuilder = builder.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842)));
                    titleLabel.setText(BA.ObjectToCharSequence(iconBuilder.Color(-16777216)
                            .Append(BA.ObjectToCharSequence("\u6750\u6599\u4ea4\u6613\u8868")).PopAll().getObject()));
                    // The title label's own tag gates this, so the grid is shown and marked
                    // "1INVCP" only once and a repeat click does not toggle it back.
                    if (BA.ObjectToString(titleLabel.getTag()).substring(0, 1).equals("0")) {
                        titleLabel.setTag("1INVCP");
                        ((erpgrid) body.GetView(0).getTag())._setvisible(true);
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _initialize(BA ba, Object callback, String eventName) throws Exception {
        // Must run first so that this.ba is set before the fields below use it.
        innerInitialize(ba);
        try {
            _meventname = eventName;
            _mcallback = callback;
            _merp._initialize(this.ba, this, "");
        } catch (Exception e) {
            this.ba.setLastException(e);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
        }
        return "";
    }

    public void _invcb_cb038_click() throws Exception {
        new ResumableSub_INVCB_CB038_Click(this).resume(ba, null);
    }

    public void _invcp_cellclick(erppublic._ftypecells cells, erppublic._ftypecancel cancel)
            throws Exception {
        new ResumableSub_INVCP_CellClick(this, cells, cancel).resume(ba, null);
    }

    public Common.ResumableSubWrapper _invcp_cellruncode(erppublic._ftypecells cells,
            erppublic._ftypecancel cancel) throws Exception {
        ResumableSub_INVCP_CellRunCode sub = new ResumableSub_INVCP_CellRunCode(this, cells, cancel);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public void _labtoolbar1_click() throws Exception {
        new ResumableSub_labToolBar1_click(this).resume(ba, null);
    }

    // Draws the pull-to-refresh arrow; the arc grows with the pull distance
    public String _mdrawarrow(int pullDistance, boolean complete) throws Exception {
        double pi = 3.1415913F;
        float degToRad = (float) (pi / 180.0);
        CanvasWrapper canvas = new CanvasWrapper();
        CanvasWrapper.PathWrapper arc = new CanvasWrapper.PathWrapper();
        CanvasWrapper.PathWrapper head = new CanvasWrapper.PathWrapper();
        // The refresh image is treated as a square _mrefreshtop pixels wide, and the white disc
        // fills it.
        float radius = (float) (_mrefreshtop / 2.0);
        try {
            canvas.Initialize(_iv_refresh.getObject());
            canvas.setAntiAlias(true);
            canvas.DrawCircle(radius, radius, radius, -1, true, 1.0F);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return "";
        }
        float distance = pullDistance;
        // Until the pull passes the radius, only the disc is drawn.
        if (distance < radius) {
            return "";
        }
        int offset = (int) (distance - radius);
        int startAngle;
        int endAngle;
        float progress;
        // Below 76px past the radius, the arc grows 4 degrees per pixel and progress ramps toward
        // 1. From 76 on, the span stays at 310 degrees and the arc only rotates. For example,
        // offset 50 draws from 290 to 500 degrees, a span of 210, with progress about 0.66.
        if (offset < 76) {
            startAngle = (int) (240 + 0.01 * offset);
            endAngle = offset * 4 + 250;
            progress = (float) (offset / 76.0);
        } else {
            startAngle = (int) (240 + offset * 0.01);
            endAngle = startAngle + 310;
            progress = 1.0F;
        }
        int arcEnd = endAngle + offset;
        try {
            boolean first = true;
            // Points are placed every 15 degrees on a 10dip circle, so the last point can stop up
            // to 14 degrees short of arcEnd.
            for (int angle = startAngle + offset; angle <= arcEnd; angle += 15) {
                double rad = angle * degToRad;
                // With -sin and cos, angle 0 points straight down from the center, because y grows
                // downward.
                float x = (float) (Common.DipToCurrent(10) * -Common.Sin(rad) + radius);
                float y = (float) (radius + Common.Cos(rad) * Common.DipToCurrent(10));
                if (first) {
                    arc.Initialize(x, y);
                    first = false;
                } else {
                    arc.LineTo(x, y);
                }
            }
            // A completed refresh draws the arc with no arrowhead.
            if (!complete) {
                double tipRad = (arcEnd + 5) * degToRad;
                float tipX = (float) (-Common.Sin(tipRad) * Common.DipToCurrent(11) + radius);
                float tipY = (float) (Common.Cos(tipRad) * Common.DipToCurrent(11) + radius);
                head.Initialize(tipX, tipY);
                // The head's tip sits 5 degrees past the arc end at 11dip. Its base sits 20
                // degrees back and spans 10dip plus or minus 5dip times progress, so the head
                // widens as the pull grows.
                float innerRadius = Common.DipToCurrent(10) - Common.DipToCurrent(5) * progress;
                double baseRad = (arcEnd - 20) * degToRad;
                float innerX = (float) (-Common.Sin(baseRad) * innerRadius + radius);
                float innerY = (float) (Common.Cos(baseRad) * innerRadius + radius);
                head.LineTo(innerX, innerY);
                float outerRadius = Common.DipToCurrent(10) + Common.DipToCurrent(5) * progress;
                float outerX = (float) (-Common.Sin(baseRad) * outerRadius + radius);
                float outerY = (float) (radius + Common.Cos(baseRad) * outerRadius);
                head.LineTo(outerX, outerY);
                if (offset < 76) {
                    // Alpha rises from 100 at offset 0 to 250 at offset 75, staying within 0 to
                    // 255.
                    int alpha = offset * 2 + 100;
                    canvas.DrawPath(arc.getObject(), Colors.ARGB(alpha, 255, 95, 0), false, Common.DipToCurrent(3));
                    canvas.DrawPath(head.getObject(), Colors.ARGB(alpha, 255, 95, 0), true, Common.DipToCurrent(3));
                    return "";
                }
                canvas.DrawPath(arc.getObject(), Colors.RGB(255, 95, 0), false, Common.DipToCurrent(3));
                canvas.DrawPath(head.getObject(), Colors.RGB(255, 95, 0), true, Common.DipToCurrent(3));
                return "";
            }
            canvas.DrawPath(arc.getObject(), Colors.RGB(255, 95, 0), false, Common.DipToCurrent(3));
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return "";
        }
    }

    public Common.ResumableSubWrapper _mgetnewnumbers(String objectName) throws Exception {
        ResumableSub_mGetNewNumbers sub = new ResumableSub_mGetNewNumbers(this, objectName);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public Common.ResumableSubWrapper _mrefreshitem(erpgrid grid, int action) throws Exception {
        ResumableSub_mRefreshItem sub = new ResumableSub_mRefreshItem(this, grid, action);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }
}
