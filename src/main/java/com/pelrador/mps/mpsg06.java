package com.pelrador.mps;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpminlistview;
import java.util.Arrays;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    // 0 = basic info shown, 1 = all info shown, 2 = info hidden
    public int _m_isexpansion = 0;
    public List _pagelist = null;
    public byte[] _pageindex = null;
    public List _m_objary = null;
    public Map _mobject = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String[] _m_arylimit = null;

    /**
     * Builds one page: a scroll view whose panel holds the form page as child 0 and the list grid
     * as child 1. _expansion_click looks both up by those positions, so they must be added in this
     * order. _mwidth, _mheight and the other layout fields must already be set.
     */
    public ScrollViewWrapper _createpage(int pageTag, int scrollHeight, boolean registerObjects) throws Exception {
        String[] fields = new String[0];
        Arrays.fill(fields, "");
        LabelWrapper label = new LabelWrapper();
        ScrollViewWrapper scrollView = new ScrollViewWrapper();
        double scale = Common.GetDeviceLayoutValues(this.ba).Scale;
        try {
            if (registerObjects) {
                // Clears the name-to-index map, so it always describes the last page built with
                // registerObjects set. _expansion_click uses that one expansion index for every
                // page, so all pages need the same entries.
                _mobject.Initialize();
            }
            scrollView.Initialize2(this.ba, scrollHeight, "ScrollView1");
            scrollView.setColor(Colors.White);
            PanelWrapper page = new PanelWrapper();
            page.Initialize(this.ba, "");
            page.setTag(pageTag);
            scrollView.getPanel().AddView(page.getObject(), 0, 0, _mwidth, _mheight);
            int top = (int) (Double.parseDouble(_mtopspace[0]) * scale);
            float fontSize = erppublic._fontzoom * 15.0F;
            int lastRow = _m_objary.getSize() - 1;
            int rowHeight = 0;
            int left = 0;
            // Counts the views added to page, so every page.AddView needs exactly one increment.
            // The stored indices are positions for page.GetView.
            int viewIndex = -1;
            // Each entry is a tab-separated field definition: caption and combo box laid out in rows
            for (int row = 0; row <= lastRow; row++) {
                // Each entry needs at least 36 tab-separated fields. Entries 2, 3, 31, 33 and 34
                // are fractions of _mwidth; entries 4 and 35 are dip values scaled by the device
                // scale.
                fields = Regex.Split("\t", BA.ObjectToString(_m_objary.Get(row)));
                rowHeight = (int) (Double.parseDouble(fields[4]) * scale);
                int captionLeftGap = (int) (_mwidth * Double.parseDouble(fields[31]));
                int captionWidth = (int) (_mwidth * Double.parseDouble(fields[2]));
                int captionRightGap = (int) (_mwidth * Double.parseDouble(fields[33]));
                int fieldWidth = (int) (_mwidth * Double.parseDouble(fields[3]));
                int fieldRightGap = (int) (_mwidth * Double.parseDouble(fields[34]));
                int x = captionLeftGap;
                // Worked example with _mwidth 1000, caption 0.2, field 0.3 and all three gaps
                // 0.02. The first entry fits (0 + 560 <= 1000): its caption sits at 20, its field
                // at 240, and left becomes 560. The next identical entry needs 1120, so it wraps
                // to x 20.
                if (left + captionWidth + fieldWidth + captionLeftGap + captionRightGap + fieldRightGap <= _mwidth) {
                    x = left + captionLeftGap;
                } else {
                    // Does not fit on the current line: wrap to the next one
                    top = (int) ((top + rowHeight) + Double.parseDouble(fields[35]) * scale);
                }
                if (captionWidth > 0) {
                    // Re-initializing the same wrapper creates a new label. Earlier labels stay in
                    // page.
                    label.Initialize(this.ba, "");
                    page.AddView(label.getObject(), x, top, captionWidth, rowHeight);
                    label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
                    erppublic._getmaxfontsize2(this.ba, label, captionWidth, Common.DipToCurrent(40), fields[29], fontSize, 0,
                            (byte) (int) Double.parseDouble(fields[16]), fontSize);
                    label.setTextColor(Colors.Black);
                    label.setText(BA.ObjectToCharSequence(fields[29]));
                    viewIndex++;
                    x = x + captionWidth + captionRightGap;
                }
                erpcombobox comboBox = new erpcombobox();
                // The combo box gets fields[0] with dots replaced by underscores. _mobject is
                // keyed by the unchanged fields[0].
                comboBox._initialize(this.ba, this, fields[0].replace(".", "_"), true, scrollView.getObject());
                page.AddView(comboBox._getbase().getObject(), x, top, fieldWidth, rowHeight);
                viewIndex++;
                left = x + fieldWidth + fieldRightGap;
                comboBox._setall(_m_programid, fontSize, fields, _m_arylimit[2]);
                if (registerObjects) {
                    _mobject.Put(fields[0], viewIndex);
                }
            }
            // Taken from the last entry. If _m_objary is empty, fields has no entries, so this
            // throws and the catch returns the partly built scroll view.
            int contentBottom = (int) ((top + rowHeight) + Double.parseDouble(fields[35]) * scale);

            ImageViewWrapper image = new ImageViewWrapper();
            // The approved image is added only when at least four values exist. Value 0 is a
            // fraction of the width; values 1 to 3 are dip values.
            if (_mapprovedxy.length > 3) {
                image.Initialize(this.ba, "");
                image.setGravity(Gravity.FILL);
                image.setTag("N");
                page.AddView(image.getObject(),
                        (int) (_mwidth * Double.parseDouble(_mapprovedxy[0])),
                        (int) (Common.GetDeviceLayoutValues(this.ba).Scale * Double.parseDouble(_mapprovedxy[1])),
                        (int) (Double.parseDouble(_mapprovedxy[2]) * Common.GetDeviceLayoutValues(this.ba).Scale),
                        (int) (Double.parseDouble(_mapprovedxy[3]) * Common.GetDeviceLayoutValues(this.ba).Scale));
                viewIndex++;
                if (registerObjects) {
                    _mobject.Put("Approved", viewIndex);
                }
            }

            // Expansion bar; its tag holds the fully expanded bottom position
            PanelWrapper expansion = new PanelWrapper();
            expansion.Initialize(this.ba, "Expansion");
            expansion.setColor(Colors.RGB(255, 249, 233));
            // The tag is the page height when fully expanded. _expansion_click reads it back to
            // place the bar and size the page.
            expansion.setTag(Common.DipToCurrent(45) + contentBottom);
            int labelWidth = Common.DipToCurrent(120);
            int remainingWidth = _mwidth - labelWidth;
            int arrowSize = Common.DipToCurrent(30);
            // Centres the 150 dip label-plus-arrow block. For example, with a width of 360: (240 -
            // 30) / 2 = 105, so the label spans 105 to 225 and the arrow starts at 225.
            int labelLeft = (int) ((double) (remainingWidth - arrowSize) / 2.0);
            label.Initialize(this.ba, "");
            label.setTextColor(Colors.RGB(102, 102, 102));
            label.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
            erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,
                    Colors.ARGB(100, 50, 130, 246));
            label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
            label.setTextSize(erppublic._getmaxfontsize(this.ba, labelLeft, Common.DipToCurrent(45),
                    label.getText(), 15.0F, 0, (byte) 0, 17.0F));
            expansion.AddView(label.getObject(), labelLeft, 0, labelWidth, Common.DipToCurrent(45));
            // This creates a new image view for the arrow. The approved image keeps its own view
            // in page.
            image.Initialize(this.ba, "");
            image.setGravity(Gravity.FILL);
            image.setBitmap(erppublic._getbmpfromxml(this.ba, "image_down_arrow_tiny").getObject());
            expansion.AddView(image.getObject(), labelWidth + labelLeft, Common.DipToCurrent(10),
                    Common.DipToCurrent(30), Common.DipToCurrent(30));
            int expansionTop;
            if (_m_isexpansion == 0) {
                expansionTop = (int) (Double.parseDouble(_mtopspace[1]) * scale);
            } else if (_m_isexpansion == 2) {
                expansionTop = 0;
            } else {
                expansionTop = contentBottom;
            }

            LabelWrapper line = new LabelWrapper();
            // Thin rules at the top and bottom edges of the bar. They are added after the label
            // and arrow, so those stay at children 0 and 1.
            line.Initialize(this.ba, "");
            line.setColor(Colors.RGB(221, 221, 221));
            expansion.AddView(line.getObject(), 0, 0, _mwidth, 1);
            line.Initialize(this.ba, "");
            line.setColor(Colors.RGB(221, 221, 221));
            expansion.AddView(line.getObject(), 0, Common.DipToCurrent(45) - 1, _mwidth, 1);
            page.AddView(expansion.getObject(), 0, expansionTop, _mwidth, Common.DipToCurrent(45));
            viewIndex++;
            if (registerObjects) {
                _mobject.Put("Expansion", viewIndex);
            }
            int gridTop = expansionTop + Common.DipToCurrent(45);
            // The page starts at its fully expanded height whatever the starting state is. The
            // bar's top still follows _m_isexpansion.
            page.setHeight((int) BA.ObjectToNumber(expansion.getTag()));

            PanelWrapper grid = new PanelWrapper();
            grid.Initialize(this.ba, "GridPan");
            // The grid fills the height left after 100 dip and the 45 dip bar.
            int gridHeight = _mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);
            erpminlistview listView = new erpminlistview();
            listView._initialize(this.ba, this, "ListView1", scrollView.getObject());
            grid.AddView(listView._getbase().getObject(), 0, 0, _mwidth, gridHeight);
            listView._setdividerheight(Common.DipToCurrent(1));
            listView._show();
            scrollView.getPanel().AddView(grid.getObject(), 0, gridTop, _mwidth, gridHeight);
            scrollView.getPanel().setHeight(gridTop + gridHeight);
            return scrollView;
        } catch (Exception e) {
            this.ba.setLastException(e);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
            return scrollView;
        }
    }

    /**
     * Caches the base bounds. Page layout reads _mwidth and _mheight, so this must run before
     * _createpage.
     */
    public String _designercreateview(PanelWrapper base, LabelWrapper label, Map props) throws Exception {
        _mbase = base;
        _mleft = base.getLeft();
        _mtop = _mbase.getTop();
        _mwidth = _mbase.getWidth();
        _mheight = _mbase.getHeight();
        return "";
    }

    /**
     * Advances the shared state once, then applies it to every page in _pageindex. This relies on
     * the child order set up in _createpage.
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
            // Cycle through the three expansion states
            if (_m_isexpansion == 0) {
                _m_isexpansion = 1;
            } else if (_m_isexpansion == 1) {
                _m_isexpansion = 2;
            } else {
                _m_isexpansion = 0;
            }
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            for (int pageNo = 0; pageNo <= lastPage; pageNo++) {
                ScrollViewWrapper scrollView = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                        (ScrollView) _pagelist.Get(_pageindex[pageNo]));
                PanelWrapper page = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scrollView.getPanel().GetView(0).getObject());
                PanelWrapper grid = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) scrollView.getPanel().GetView(1).getObject());
                PanelWrapper expansion = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) page.GetView(expansionIndex).getObject());
                // Children 0 and 1 of the bar are the label and the arrow, in the order
                // _createpage adds them.
                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) expansion.GetView(0).getObject());
                ImageViewWrapper arrow = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                        (ImageView) expansion.GetView(1).getObject());
                int expandedBottom = (int) BA.ObjectToNumber(expansion.getTag());
                int state = _m_isexpansion;
                if (state == 1) {
                    label.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) arrow.getObject()), "image_down_arrow_tiny", 180.0F);
                    // Puts the bar at contentBottom, the same position _createpage uses for state
                    // 1.
                    expansion.setTop(expandedBottom - Common.DipToCurrent(45));
                    page.setHeight(expandedBottom);
                } else if (state != 0) {
                    label.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) arrow.getObject()), "image_down_arrow_tiny", 90.0F);
                    expansion.setTop(0);
                    page.setHeight(expansion.getTop() + Common.DipToCurrent(45));
                } else {
                    label.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
                    erppublic._rotation(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) arrow.getObject()), "image_down_arrow_tiny", 360.0F);
                    expansion.setTop((int) (Double.parseDouble(_mtopspace[1]) * Common.GetDeviceLayoutValues(ba).Scale));
                    page.setHeight(expansion.getTop() + Common.DipToCurrent(45));
                }
                // The grid follows directly under the page, and the scroll panel grows or shrinks
                // to match.
                grid.setTop(page.getHeight());
                scrollView.getPanel().setHeight(grid.getTop() + grid.getHeight());
                // Scrolls so the bar sits where the grid's viewport begins, and never below 0.
                // Example: page 900, bar 45, view area 600 gives 255.
                int scrollPos = page.getHeight() - Common.DipToCurrent(45) - (_mheight - Common.DipToCurrent(100));
                if (scrollPos < 0) {
                    scrollPos = 0;
                }
                // Deferred until this handler returns, so the new tops and heights are already
                // set.
                Common.CallSubDelayed3(ba, this, "Scroll2Pos", scrollView, scrollPos);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _finish() throws Exception {
        try {
            // Clears child views before _mbase is re-initialized.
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
     * Starts the resumable sub right away and wraps it, so callers can wait for its completion.
     */
    public Common.ResumableSubWrapper _fungetobjary() throws Exception {
        ResumableSub_funGetObjAry resumable = new ResumableSub_funGetObjAry(this);
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    public void _funremoveworkno(LabelWrapper workNoLabel) throws Exception {
        // Fire and forget: nothing is returned to wait on.
        new ResumableSub_funRemoveWorkNo(this, workNoLabel).resume(ba, null);
    }

    public PanelWrapper _getbase() throws Exception {
        try {
            // Creates the base lazily, with the default color, on first access.
            if (!_mbase.IsInitialized()) {
                _mbase.Initialize(ba, "");
                _mbase.setColor(_defaultcolorconstant);
            }
        } catch (Exception e) {
            ba.setLastException(e);
        }
        return _mbase;
    }

    public Common.ResumableSubWrapper _getitemfrommachine(String cardNo) throws Exception {
        ResumableSub_GetItemFromMachine resumable = new ResumableSub_GetItemFromMachine(this, cardNo);
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }
}
