package com.pelrador.mps;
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

public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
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

    public String _expansion_click() throws Exception {
        try {
            // The page count comes from _pageindex, and each entry picks the matching scroll view
            // out of _pagelist.
            int lastPage = _pageindex.length - 1;
            // Cycles the expansion state 0 -> 1 -> 2 -> 0
            int state = _m_isexpansion;
            if (state == 0) {
                _m_isexpansion = 1;
            } else if (state == 1) {
                _m_isexpansion = 2;
            } else {
                _m_isexpansion = 0;
            }
            // Each page must have its header as child 0 and its body as child 1. The header's
            // child at index "Expansion" holds a label at 1 and an arrow at 2. A failure on any
            // page stops the loop and is only logged, so the remaining pages keep their old
            // layout.
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            for (int page = 0; page <= lastPage; page++) {
                ScrollViewWrapper scroll = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                        (ScrollView) _pagelist.Get(_pageindex[page]));
                PanelWrapper headerPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(0).getObject());
                PanelWrapper bodyPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(1).getObject());
                PanelWrapper expansionPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) headerPanel.GetView(expansionIndex).getObject());
                LabelWrapper expansionLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) expansionPanel.GetView(1).getObject());
                ImageViewWrapper expansionArrow = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                        (ImageView) expansionPanel.GetView(2).getObject());
                // The panel's tag holds the fully expanded height
                int fullHeight = (int) BA.ObjectToNumber(expansionPanel.getTag());
                // In state 1 the expansion row sits at the bottom of the full header. For example,
                // with a tag of 300 the row's top is 300 minus 45 dip, and the header is 300 tall.
                if (_m_isexpansion == 1) {
                    expansionLabel.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) expansionArrow.getObject()), "image_down_arrow_tiny", 180.0F);
                    expansionPanel.setTop(fullHeight - Common.DipToCurrent(45));
                    headerPanel.setHeight(fullHeight);
                } else if (_m_isexpansion != 0) {
                    expansionLabel.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) expansionArrow.getObject()), "image_down_arrow_tiny", 90.0F);
                    // In state 2 only the 45 dip expansion row stays visible, at the top of the
                    // header.
                    expansionPanel.setTop(0);
                    headerPanel.setHeight(expansionPanel.getTop() + Common.DipToCurrent(45));
                } else {
                    expansionLabel.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) expansionArrow.getObject()), "image_down_arrow_tiny", 360.0F);
                    // In state 0 the row's top is _mtopspace[1] in dip, scaled to pixels. A value
                    // that doesn't parse throws and is logged by the catch below.
                    double topSpace = Double.parseDouble(_mtopspace[1]);
                    double scale = Common.GetDeviceLayoutValues(ba).Scale;
                    expansionPanel.setTop((int) (topSpace * scale));
                    headerPanel.setHeight(expansionPanel.getTop() + Common.DipToCurrent(45));
                }
                // The body has to follow the header and the scroll content must end at the body's
                // bottom. Otherwise the scroll range keeps the old height.
                bodyPanel.setTop(headerPanel.getHeight());
                scroll.getPanel().setHeight(bodyPanel.getTop() + bodyPanel.getHeight());
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * The sub starts at once and runs until its first wait. The wrapper lets callers wait for it
     * to finish.
     */
    public Common.ResumableSubWrapper _fungetobjary() throws Exception {
        ResumableSub_funGetObjAry ary = new ResumableSub_funGetObjAry(this);
        ary.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), ary);
    }

    public Common.ResumableSubWrapper _getapplicatype(String typeCode, String typeField, erppublic._ftypereturn typeReturn)
            throws Exception {
        ResumableSub_GetApplicaType type = new ResumableSub_GetApplicaType(this, typeCode, typeField, typeReturn);
        type.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), type);
    }

    public PanelWrapper _getbase() throws Exception {
        // The panel is created lazily on first access and filled with the default color.
        if (!_mbase.IsInitialized()) {
            _mbase.Initialize(ba, "");
            _mbase.setColor(_defaultcolorconstant);
        }
        return _mbase;
    }

    // mode 0 returns the text, 1 the title, anything else the second tag
    public String _getobjectvalue(String key, byte mode) throws Exception {
        try {
            // The _mobject entry maps the key to a child index of _svp, and that child's tag must
            // be an erpcombobox. Any failure, including a missing key, logs the key and returns
            // "".
            int index = (int) BA.ObjectToNumber(_mobject.Get(key));
            erpcombobox combo = (erpcombobox) _svp.GetView(index).getTag();
            if (mode == 0) {
                return combo._gettext();
            }
            if (mode == 1) {
                return combo._gettitle();
            }
            return BA.ObjectToString(combo._tag2);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("4587535", key + ":" + BA.ObjectToString(Common.LastException(ba)), 0);
            return "";
        }
    }

    public String _grid_click() throws Exception {
        try {
            // The sender's tag is a state flag character followed by the grid name. An empty tag
            // throws in substring, and the catch only logs it.
            String senderTag = BA.ObjectToString(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) Common.Sender(ba))).getTag());
            // A leading "1" marks the grid as already selected
            if (senderTag.substring(0, 1).equals("1")) {
                return "";
            }
            CSBuilder builder = new CSBuilder();
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            int lastPage = _pagetitle.getSize() - 1;
            for (int page = 0; page <= lastPage; page++) {
                ScrollViewWrapper scroll = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                        (ScrollView) _mpagecontainer.GetPageObject(page));
                PanelWrapper headerPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(0).getObject());
                PanelWrapper bodyPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scroll.getPanel().GetView(1).getObject());
                PanelWrapper expansionPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) headerPanel.GetView(expansionIndex).getObject());
                // Only the grid name "MPSJN" is handled. Any other name loops over the pages and
                // changes nothing.
                if (BA.switchObjectToInt(senderTag.substring(1), "MPSJN") == 0) {
                    _m_selectgrid = 0;
                    LabelWrapper gridLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                            (TextView) expansionPanel.GetView(0).getObject());
                    // The builder is reset for each page so that each label gets only its own
                    // marker and text. -65536 is opaque red and -16777216 is opaque black.
                    builder.Initialize();
                    CSBuilder marked = builder.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842)));
                    gridLabel.setText(BA.ObjectToCharSequence(marked.Color(-16777216)
                            .Append(BA.ObjectToCharSequence("\u8c03\u6574\u8868")).PopAll().getObject()));
                    // The grid is shown only while the label's tag still starts with "0". After
                    // that the tag reads "1MPSJN", so later clicks leave it alone.
                    if (BA.ObjectToString(gridLabel.getTag()).substring(0, 1).equals("0")) {
                        gridLabel.setTag("1MPSJN");
                        ((erpgrid) bodyPanel.GetView(0).getTag())._setvisible(true);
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
        // innerInitialize runs before the try so that this.ba is set before the catch can use it.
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

    public void _jm001_buttonclick(erppublic._ftypecancel cancel) throws Exception {
        // Unlike the other resumable subs, this one returns nothing, so callers can't wait for it.
        new ResumableSub_JM001_ButtonClick(this, cancel).resume(ba, null);
    }

    public void _labtoolbar1_click() throws Exception {
        new ResumableSub_labToolBar1_click(this).resume(ba, null);
    }

    // Draws the pull-to-refresh circle with an arc whose length follows the pull distance
    public String _mdrawarrow(int pullDistance, boolean arcOnly) throws Exception {
        float degToRad = (float) (3.1415913F / 180.0);
        CanvasWrapper canvas = new CanvasWrapper();
        CanvasWrapper.PathWrapper arcPath = new CanvasWrapper.PathWrapper();
        CanvasWrapper.PathWrapper headPath = new CanvasWrapper.PathWrapper();
        float radius = (float) (_mrefreshtop / 2.0);
        try {
            canvas.Initialize(_iv_refresh.getObject());
            canvas.setAntiAlias(true);
            // The filled white circle (-1) is always drawn. A pull shorter than the radius stops
            // here with no arc.
            canvas.DrawCircle(radius, radius, radius, -1, true, 1.0F);
            float pull = pullDistance;
            if (pull < radius) {
                return "";
            }
            // For example, with radius 40 and pull 70, progress is 30. The start is (int)(240 +
            // 0.3) = 240 and the end is 30*4 + 250 + 30 = 400. Points are drawn at 270, 285 and so
            // on up to 390, every 15 degrees.
            int progress = (int) (pull - radius);
            int startAngle;
            int endAngle;
            float headScale;
            // Below 76 the sweep grows by about 4 degrees per pixel, from about 10 to 310. From 76
            // on it stays at 310, so both branches meet.
            if (progress < 76) {
                startAngle = (int) (240 + 0.01 * progress);
                endAngle = progress * 4 + 250;
                headScale = (float) (progress / 76.0);
            } else {
                startAngle = (int) (240 + progress * 0.01);
                endAngle = startAngle + 310;
                headScale = 1.0F;
            }
            endAngle += progress;
            boolean first = true;
            // Adding progress to both ends rotates the whole arc as the pull grows. The arc lies
            // on a 10 dip circle around the center.
            for (int angle = startAngle + progress; angle <= endAngle; angle += 15) {
                double rad = angle * degToRad;
                float x = (float) (Common.DipToCurrent(10) * -Common.Sin(rad) + radius);
                float y = (float) (radius + Common.Cos(rad) * Common.DipToCurrent(10));
                if (first) {
                    arcPath.Initialize(x, y);
                    first = false;
                } else {
                    arcPath.LineTo(x, y);
                }
            }
            if (!arcOnly) {
                // The head's tip lies 11 dip out and 5 degrees past the arc's end. Its base sits
                // 20 degrees back, at 10 dip plus or minus 5 dip times headScale. At headScale 0
                // both base points coincide, so the head widens from nothing to 10 dip.
                double tipRad = (endAngle + 5) * degToRad;
                headPath.Initialize((float) (-Common.Sin(tipRad) * Common.DipToCurrent(11) + radius),
                        (float) (Common.Cos(tipRad) * Common.DipToCurrent(11) + radius));
                float innerLength = Common.DipToCurrent(10) - Common.DipToCurrent(5) * headScale;
                double baseRad = (endAngle - 20) * degToRad;
                headPath.LineTo((float) (-Common.Sin(baseRad) * innerLength + radius),
                        (float) (Common.Cos(baseRad) * innerLength + radius));
                float outerLength = Common.DipToCurrent(10) + Common.DipToCurrent(5) * headScale;
                headPath.LineTo((float) (-Common.Sin(baseRad) * outerLength + radius),
                        (float) (radius + Common.Cos(baseRad) * outerLength));
                if (progress < 76) {
                    // Alpha rises from 100 at progress 0 to 250 at 75. At 76 and above the color
                    // is fully opaque.
                    int alpha = progress * 2 + 100;
                    canvas.DrawPath(arcPath.getObject(), Colors.ARGB(alpha, 255, 95, 0), false, Common.DipToCurrent(3));
                    canvas.DrawPath(headPath.getObject(), Colors.ARGB(alpha, 255, 95, 0), true, Common.DipToCurrent(3));
                    return "";
                }
                canvas.DrawPath(arcPath.getObject(), Colors.RGB(255, 95, 0), false, Common.DipToCurrent(3));
                canvas.DrawPath(headPath.getObject(), Colors.RGB(255, 95, 0), true, Common.DipToCurrent(3));
                return "";
            }
            // When arcOnly is true the arc is drawn without a head, always opaque.
            canvas.DrawPath(arcPath.getObject(), Colors.RGB(255, 95, 0), false, Common.DipToCurrent(3));
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _mpsjn_cellruncode(erppublic._ftypecells cells,
            erppublic._ftypecancel cancel) throws Exception {
        ResumableSub_MPSJN_CellRunCode code = new ResumableSub_MPSJN_CellRunCode(this, cells, cancel);
        code.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), code);
    }

    public Common.ResumableSubWrapper _mselectitem(int index, String item) throws Exception {
        ResumableSub_mSelectItem selectItem = new ResumableSub_mSelectItem(this, index, item);
        selectItem.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), selectItem);
    }

    public Common.ResumableSubWrapper _mselectmachine(int index, int machineIndex) throws Exception {
        ResumableSub_mSelectMachine machine = new ResumableSub_mSelectMachine(this, index, machineIndex);
        machine.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), machine);
    }
}
