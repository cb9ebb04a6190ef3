package com.pelrador.sfc;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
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
import erp80.library.erpcombobox;
import erp80.library.erpgrid;

public class sfct09 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PanelWrapper _mbase = null;
    public long _mleft = 0L;
    public long _mtop = 0L;
    public long _mwidth = 0L;
    public long _mheight = 0L;
    public ScrollViewWrapper _sv = null;
    public List _m_objary = null;
    public Map _mobject = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public byte _m_isexpansion = 0;
    public byte _m_selectgrid = 0;

    // Builds the page: one combobox (with optional caption) per field definition, then the
    // expansion bar and the grid below it. When register is true, view indexes are stored in _mobject.
    public ScrollViewWrapper _createpage(int tag, int height, boolean register) throws Exception {
        String[] fields = new String[0];
        LabelWrapper label = new LabelWrapper();
        ScrollViewWrapper scroll = new ScrollViewWrapper();
        double scale = Common.GetDeviceLayoutValues(this.ba).Scale;
        try {
            if (register) {
                // Registering clears the map first, so the indexes always match the page built
                // last.
                _mobject.Initialize();
            }
            scroll.Initialize2(this.ba, height, "ScrollView1");
            scroll.setColor(Colors.White);
            PanelWrapper content = new PanelWrapper();
            content.Initialize(this.ba, "");
            content.setTag(tag);
            scroll.getPanel().AddView(content.getObject(), 0, 0, (int) _mwidth, (int) _mheight);
            // Positions in _mtopspace and fields 4 and 35 are in dip and are multiplied by the
            // device scale. Fields 2, 3, 31, 33 and 34 are fractions of _mwidth.
            int top = (int) (Double.parseDouble(_mtopspace[0]) * scale);
            int fontSize = (int) (erppublic._fontzoom * 15.0F);
            int last = _m_objary.getSize() - 1;
            int rowHeight = 0;
            int nextLeft = 0;
            int viewIndex = -1;
            // viewIndex counts every view added to the content panel, one per caption and one per
            // combobox. It must stay in step with AddView, because _expansion finds the bar by
            // this index.
            for (int index = 0; index <= last; index++) {
                // Each entry is a tab-separated field definition; widths are fractions of the page width
                fields = Regex.Split("\t", BA.ObjectToString(_m_objary.Get(index)));
                rowHeight = (int) (Double.parseDouble(fields[4]) * scale);
                int left = (int) (_mwidth * Double.parseDouble(fields[31]));
                int captionWidth = (int) (_mwidth * Double.parseDouble(fields[2]));
                int captionGap = (int) (_mwidth * Double.parseDouble(fields[33]));
                int boxWidth = (int) (_mwidth * Double.parseDouble(fields[3]));
                int boxGap = (int) (_mwidth * Double.parseDouble(fields[34]));
                // A field goes on the current row only if its full span fits in _mwidth. With
                // _mwidth 1000, widths 0.2/0.3, gaps 0.02/0.02 and offset 0, each field spans 540.
                // The first fits (nextLeft 0 -> 540), the second gives 1080 and wraps.
                long rowEnd = nextLeft + captionWidth + boxWidth + left + captionGap + boxGap;
                if (rowEnd <= _mwidth) {
                    left += nextLeft;
                } else {
                    // Does not fit on the current row: wrap to the next one
                    top = (int) (top + rowHeight + Double.parseDouble(fields[35]) * scale);
                }
                if (captionWidth > 0) {
                    label.Initialize(this.ba, "");
                    content.AddView(label.getObject(), left, top, captionWidth, rowHeight);
                    label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
                    float maxFontSize = fontSize;
                    erppublic._getmaxfontsize2(this.ba, label, captionWidth, Common.DipToCurrent(40), fields[29],
                            maxFontSize, 0, (byte) (int) Double.parseDouble(fields[16]), maxFontSize);
                    label.setTextColor(Colors.Black);
                    label.setText(BA.ObjectToCharSequence(fields[29]));
                    viewIndex++;
                    left = left + captionWidth + captionGap;
                }
                erpcombobox combo = new erpcombobox();
                // The combobox name has dots replaced by underscores, while _mobject keys on the
                // unchanged fields[0]. Duplicate keys keep the last index.
                combo._initialize(this.ba, this, fields[0].replace(".", "_"), true, scroll.getObject());
                content.AddView(combo._getbase().getObject(), left, top, boxWidth, rowHeight);
                viewIndex++;
                nextLeft = left + boxWidth + boxGap;
                combo._setall(_m_programid, fontSize, fields, _m_arylimit[2]);
                if (register) {
                    _mobject.Put(fields[0], viewIndex);
                }
            }
            // The bar goes one row step below the last row. If _m_objary is empty, fields is empty
            // and this parse throws.
            int barTop = (int) (top + rowHeight + Double.parseDouble(fields[35]) * scale);
            ImageViewWrapper arrow = new ImageViewWrapper();
            PanelWrapper bar = new PanelWrapper();
            bar.Initialize(this.ba, "");
            bar.setColor(Colors.RGB(255, 249, 233));
            // The bar's tag keeps the bottom of the fully expanded field area
            bar.setTag(Common.DipToCurrent(45) + barTop);
            CSBuilder title = new CSBuilder();
            int cardLeft = Common.DipToCurrent(5);
            int cardWidth = (int) ((_mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);
            label.Initialize(this.ba, "Card");
            label.setTextColor(Colors.RGB(102, 102, 102));
            title.Initialize();
            erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0,
                    Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
            label.setGravity(Gravity.CENTER);
            label.setTypeface(TypefaceWrapper.getFONTAWESOME());
            label.setTextSize(erppublic._getmaxfontsize(this.ba, cardWidth - Common.DipToCurrent(10),
                    Common.DipToCurrent(35), label.getText(), erppublic._fontzoom * 15.0F, 0, (byte) 0,
                    erppublic._fontzoom * 17.0F));
            if (_m_selectgrid == 0) {
                label.setText(BA.ObjectToCharSequence(title.Color(Colors.Red)
                        .Append(BA.ObjectToCharSequence(Common.Chr(61842)))
                        .Color(Colors.Black)
                        .Append(BA.ObjectToCharSequence("\u4ea7\u80fd\u7edf\u8ba1\u8868")).PopAll()
                        .getObject()));
            } else {
                label.setText(BA.ObjectToCharSequence(title.Color(Colors.LightGray)
                        .Append(BA.ObjectToCharSequence(Common.Chr(61915)))
                        .Color(Colors.DarkGray)
                        .Append(BA.ObjectToCharSequence("\u4ea7\u80fd\u7edf\u8ba1\u8868")).PopAll()
                        .getObject()));
            }
            label.setTag("1SFCLI");
            bar.AddView(label.getObject(), cardLeft, Common.DipToCurrent(5), cardWidth, Common.DipToCurrent(35));
            int expandLeft = (int) (_mwidth - Common.DipToCurrent(120));
            int expandWidth = Common.DipToCurrent(90);
            label.Initialize(this.ba, "Expansion");
            label.setTextColor(Colors.RGB(102, 102, 102));
            label.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
            erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0,
                    Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
            label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
            label.setTextSize(erppublic._getmaxfontsize(this.ba, expandWidth, Common.DipToCurrent(45),
                    label.getText(), 15.0F, 0, (byte) 0, 17.0F));
            bar.AddView(label.getObject(), expandLeft, 0, expandWidth, Common.DipToCurrent(45));
            arrow.Initialize(this.ba, "");
            arrow.setGravity(Gravity.FILL);
            arrow.setBitmap(erppublic._getbmpfromxml(this.ba, "image_down_arrow_tiny").getObject());
            bar.AddView(arrow.getObject(), expandLeft + expandWidth, Common.DipToCurrent(10),
                    Common.DipToCurrent(30), Common.DipToCurrent(30));
            // Position of the bar depends on the current expansion state
            if (_m_isexpansion == 0) {
                barTop = (int) (Double.parseDouble(_mtopspace[1]) * scale);
            } else if (_m_isexpansion == 2) {
                barTop = 0;
            }
            content.AddView(bar.getObject(), 0, barTop, (int) _mwidth, Common.DipToCurrent(45));
            CanvasWrapper canvas = new CanvasWrapper();
            canvas.Initialize(bar.getObject());
            canvas.DrawLine(0.0F, 0.0F, (float) _mwidth, 0.0F, Colors.RGB(221, 221, 221), Common.DipToCurrent(1));
            // The bar is the view added after all field views, so its index is the last one
            // counted.
            viewIndex++;
            if (register) {
                _mobject.Put("Expansion", viewIndex);
            }
            int gridTop = barTop + Common.DipToCurrent(45);
            // The content height is always the fully expanded bottom, taken from the bar's tag,
            // whatever the current state is.
            content.setHeight((int) BA.ObjectToNumber(bar.getTag()));
            PanelWrapper gridPanel = new PanelWrapper();
            gridPanel.Initialize(this.ba, "GridPan");
            // The grid height is the page height less 100dip and the 45dip bar.
            int gridHeight = (int) (_mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45));
            erpgrid grid = new erpgrid();
            grid._initialize(this.ba, this, "SFCLJ", true, scroll.getObject());
            gridPanel.AddView(grid._getbase().getObject(), 0, 0, (int) _mwidth, gridHeight);
            // The same _m_selectgrid flag decides both the grid's visibility and the Card icon's
            // colours.
            if (_m_selectgrid != 0) {
                grid._setvisible(false);
            }
            grid._setloadmoldtype((byte) 11);
            // Redraw is off while the definition is read and is turned back on only after _tag3 is
            // set.
            grid._setredraw(false);
            String[] gridDef = _mgridary;
            // _mgridary must hold at least 23 entries. Index 0 and indexes 19 to 21 are not passed
            // on.
            grid._readgrid(_m_programid, "SFCLJ", gridDef[1], gridDef[2], gridDef[3], gridDef[4], gridDef[5],
                    gridDef[6], gridDef[7], gridDef[8], gridDef[9], gridDef[10], gridDef[11], gridDef[12],
                    gridDef[13], gridDef[14], gridDef[15], gridDef[16], gridDef[17], gridDef[18], gridDef[22]);
            grid._tag3 = true;
            grid._setredraw(true);
            scroll.getPanel().AddView(gridPanel.getObject(), 0, gridTop, (int) _mwidth, gridHeight);
            scroll.getPanel().setHeight(gridTop + gridHeight);
        } catch (Exception e) {
            this.ba.setLastException(e);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
        }
        return scroll;
    }

    /**
     * Selecting a date clears CHK1 and greys out LI003 and LJ003.
     */
    public String _date_itemclick(Object position, Object value) throws Exception {
        try {
            _setobjectvalue("CHK1", "", "", true, false);
            _setobjectattrib("LI003", "TextColor", BA.NumberToString(Colors.LightGray));
            _setobjectattrib("LJ003", "TextColor", BA.NumberToString(Colors.LightGray));
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * The base view's bounds are cached before _repaint is called.
     */
    public String _designercreateview(PanelWrapper base, LabelWrapper label, Map props) throws Exception {
        _mbase = base;
        _mleft = base.getLeft();
        _mtop = _mbase.getTop();
        _mwidth = _mbase.getWidth();
        _mheight = _mbase.getHeight();
        _repaint();
        return "";
    }

    // Cycles the field area through its states: 0 = basic, 1 = all shown, 2 = hidden
    public String _expansion(boolean longClick) throws Exception {
        // The state only ever cycles 0 -> 1 -> 2 -> 0, and the bar, arrow and heights below are
        // set to match the new state.
        try {
            if (_m_isexpansion == 0) {
                _m_isexpansion = 1;
            } else if (_m_isexpansion == 1) {
                _m_isexpansion = 2;
            } else {
                _m_isexpansion = 0;
            }
            // This index exists only if _createpage ran with register true. Without it the lookup
            // fails and the exception is only logged.
            int barIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            // This relies on the child order _createpage builds: child 0 of the scroll panel is
            // the field area and child 1 is the grid panel.
            PanelWrapper content = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) _sv.getPanel().GetView(0).getObject());
            PanelWrapper gridPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) _sv.getPanel().GetView(1).getObject());
            PanelWrapper bar = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) content.GetView(barIndex).getObject());
            // Bar children are, in order, the Card label (0), the Expansion label (1) and the
            // arrow (2). Adding views to the bar in another order breaks these casts.
            LabelWrapper expandLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) bar.GetView(1).getObject());
            ImageViewWrapper arrow = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) bar.GetView(2).getObject());
            // The bar's tag holds the bottom of the fully expanded field area, including the 45dip
            // bar.
            int fullBottom = (int) BA.ObjectToNumber(bar.getTag());
            if (_m_isexpansion == 1) {
                expandLabel.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
                erppublic._rotation(ba,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) arrow.getObject()), "image_down_arrow_tiny", 180.0F);
                bar.setTop(fullBottom - Common.DipToCurrent(45));
                content.setHeight(fullBottom);
            } else if (_m_isexpansion != 0) {
                expandLabel.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
                erppublic._rotation(ba,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) arrow.getObject()), "image_down_arrow_tiny", 90.0F);
                bar.setTop(0);
                content.setHeight(bar.getTop() + Common.DipToCurrent(45));
            } else {
                expandLabel.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
                erppublic._rotation(ba,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) arrow.getObject()), "image_down_arrow_tiny", 360.0F);
                bar.setTop((int) (Double.parseDouble(_mtopspace[1]) * Common.GetDeviceLayoutValues(ba).Scale));
                content.setHeight(bar.getTop() + Common.DipToCurrent(45));
            }
            gridPanel.setTop(content.getHeight());
            _sv.getPanel().setHeight(gridPanel.getTop() + gridPanel.getHeight());
            // This scrolls so the bar ends up near the bottom of the visible area. With scale 1,
            // content height 900 and _mheight 700: 900 - 45 - 600 = 255. Negative values are
            // clamped to 0.
            int scrollPos = content.getHeight() - Common.DipToCurrent(45) - (int) (_mheight - Common.DipToCurrent(100));
            if (scrollPos < 0) {
                scrollPos = 0;
            }
            // The scroll is delayed so it runs after the new heights have been laid out.
            Common.CallSubDelayed3(ba, this, "Scroll2Pos", _sv, scrollPos);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _expansion_click() throws Exception {
        _expansion(false);
        return "";
    }

    public String _expansion_longclick() throws Exception {
        _expansion(true);
        return "";
    }

    public String _finish() throws Exception {
        try {
            if (_mbase.IsInitialized()) {
                _mbase.RemoveAllViews();
            }
            // The base is re-initialized even when it was not initialized before, leaving it
            // empty. Errors are logged, not rethrown.
            _mbase.Initialize(ba, "");
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _flash() throws Exception {
        try {
            // Nothing is done if the base has not been initialized.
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
}
