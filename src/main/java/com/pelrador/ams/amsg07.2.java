package com.pelrador.ams;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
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
import java.util.Arrays;

public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PanelWrapper _mbase = null;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public List _m_objary = null;
    public Map _mobject = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public int _m_isexpansion = 0;
    public byte _m_selectgrid = 0;

    /**
     * When regist is true, _mobject is cleared and maps each row id, "Approved" and "Expansion" to
     * its view index in page.
     */
    public ScrollViewWrapper _createpage(int tag, int pageHeight, boolean regist) throws Exception {
        String[] row = new String[0];
        Arrays.fill(row, "");
        LabelWrapper label = new LabelWrapper();
        ScrollViewWrapper scrollView = new ScrollViewWrapper();
        double scale = Common.GetDeviceLayoutValues(this.ba).Scale;
        try {
            if (regist) {
                _mobject.Initialize();
            }
            scrollView.Initialize2(this.ba, pageHeight, "ScrollView1");
            scrollView.setColor(Colors.White);
            PanelWrapper page = new PanelWrapper();
            page.Initialize(this.ba, "");
            page.setTag(tag);
            scrollView.getPanel().AddView(page.getObject(), 0, 0, _mwidth, _mheight);
            int top = (int) (Double.parseDouble(_mtopspace[0]) * scale);
            int fontSize = (int) (erppublic._fontzoom * 15.0F);
            int lastIndex = _m_objary.getSize() - 1;
            int rowHeight = 0;
            int nextLeft = 0;
            // Counts views added to page in order, so each index matches the child position; every
            // page.AddView must increment it.
            int viewIndex = -1;

            // Lay out one label and one combo box per tab-separated object row, wrapping to a new line when full
            for (int index = 0; index <= lastIndex; index++) {
                // Fields 2, 3, 31, 33 and 34 are fractions of _mwidth, fields 4 and 35 are scaled
                // by density; with _mwidth 720, row[2]=0.25 gives a 180 px label.
                row = Regex.Split("\t", BA.ObjectToString(_m_objary.Get(index)));
                rowHeight = (int) (Double.parseDouble(row[4]) * scale);
                int left = (int) (_mwidth * Double.parseDouble(row[31]));
                int labelWidth = (int) (_mwidth * Double.parseDouble(row[2]));
                int labelGap = (int) (_mwidth * Double.parseDouble(row[33]));
                int comboWidth = (int) (_mwidth * Double.parseDouble(row[3]));
                int comboGap = (int) (_mwidth * Double.parseDouble(row[34]));
                int rowEnd = nextLeft + labelWidth + comboWidth + left + labelGap + comboGap;
                // A row that fits continues the line after the previous combo; otherwise left
                // keeps only its own offset from the page edge.
                if (rowEnd <= _mwidth) {
                    left = nextLeft + left;
                } else {
                    // A wrap adds this row's own height, not the previous row's, plus row[35] gap;
                    // with scale 2, row[4]=40 and row[35]=5 top grows by 90.
                    top = (int) ((double) (top + rowHeight) + Double.parseDouble(row[35]) * scale);
                }
                // A zero label width adds no label and no label gap, so the combo starts at left.
                if (labelWidth > 0) {
                    label.Initialize(this.ba, "");
                    page.AddView(label.getObject(), left, top, labelWidth, rowHeight);
                    label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
                    float labelFontSize = fontSize;
                    erppublic._getmaxfontsize2(this.ba, label, labelWidth, Common.DipToCurrent(40), row[29],
                            labelFontSize, 0, (byte) (int) Double.parseDouble(row[16]), labelFontSize);
                    label.setTextColor(Colors.Black);
                    label.setText(BA.ObjectToCharSequence(row[29]));
                    viewIndex++;
                    left = left + labelWidth + labelGap;
                }
                erpcombobox comboBox = new erpcombobox();
                // Dots become underscores only for the combo's name; the map key keeps row[0] as
                // is.
                comboBox._initialize(this.ba, this, row[0].replace(".", "_"), true, scrollView.getObject());
                page.AddView(comboBox._getbase().getObject(), left, top, comboWidth, rowHeight);
                viewIndex++;
                nextLeft = left + comboWidth + comboGap;
                comboBox._setall(_m_programid, fontSize, row, _m_arylimit[2]);
                if (regist) {
                    // A duplicate row[0] overwrites the earlier index.
                    _mobject.Put(row[0], viewIndex);
                }
            }

            // Reads row[35] of the last row, so at least one object row is needed or the catch
            // returns a partly built view.
            int expansionTop = (int) ((double) (top + rowHeight) + Double.parseDouble(row[35]) * scale);
            ImageViewWrapper image = new ImageViewWrapper();
            // The image needs four entries: x as a fraction of width, then y, width and height
            // scaled by density.
            if (_mapprovedxy.length > 3) {
                image.Initialize(this.ba, "");
                image.setGravity(Gravity.FILL);
                image.setTag("N");
                page.AddView(image.getObject(),
                        (int) (_mwidth * Double.parseDouble(_mapprovedxy[0])),
                        (int) (Double.parseDouble(_mapprovedxy[1]) * Common.GetDeviceLayoutValues(this.ba).Scale),
                        (int) (Double.parseDouble(_mapprovedxy[2]) * Common.GetDeviceLayoutValues(this.ba).Scale),
                        (int) (Double.parseDouble(_mapprovedxy[3]) * Common.GetDeviceLayoutValues(this.ba).Scale));
                viewIndex++;
                if (regist) {
                    _mobject.Put("Approved", viewIndex);
                }
            }

            // Bar holding the grid switch and the "expand" button
            PanelWrapper bar = new PanelWrapper();
            bar.Initialize(this.ba, "");
            bar.setColor(Colors.RGB(255, 249, 233));
            bar.setTag(Common.DipToCurrent(45) + expansionTop);
            CSBuilder builder = new CSBuilder();
            int gridButtonLeft = Common.DipToCurrent(5);
            // With _mwidth 720 at scale 1: (720 - 120 - 25) / 1.2 gives 479.
            int gridButtonWidth = (int) ((double) (_mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);

            label.Initialize(this.ba, "GRID");
            label.setTextColor(Colors.RGB(102, 102, 102));
            builder.Initialize();
            erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0,
                    Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
            label.setGravity(Gravity.CENTER);
            label.setTypeface(TypefaceWrapper.getFONTAWESOME());
            label.setTextSize(erppublic._getmaxfontsize(this.ba, gridButtonWidth - Common.DipToCurrent(10),
                    Common.DipToCurrent(35), label.getText(), erppublic._fontzoom * 15.0F, 0, (byte) 0,
                    erppublic._fontzoom * 17.0F));
            if (_m_selectgrid == 0) {
                CSBuilder iconPart = builder.Color(Colors.Red)
                        .Append(BA.ObjectToCharSequence(Common.Chr(61842)));
                label.setText(BA.ObjectToCharSequence(iconPart.Color(Colors.Black)
                        .Append(BA.ObjectToCharSequence("\u8c03\u6574\u8868")).PopAll().getObject()));
            } else {
                CSBuilder iconPart = builder.Color(Colors.LightGray)
                        .Append(BA.ObjectToCharSequence(Common.Chr(61915)));
                label.setText(BA.ObjectToCharSequence(iconPart.Color(Colors.DarkGray)
                        .Append(BA.ObjectToCharSequence("\u8c03\u6574\u8868")).PopAll().getObject()));
            }
            label.setTag("1AMSUI");
            bar.AddView(label.getObject(), gridButtonLeft, Common.DipToCurrent(5), gridButtonWidth, Common.DipToCurrent(35));
            Common.DipToCurrent(5);
            int expandLeft = _mwidth - Common.DipToCurrent(120);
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
            image.Initialize(this.ba, "");
            image.setGravity(Gravity.FILL);
            image.setBitmap(erppublic._getbmpfromxml(this.ba, "image_down_arrow_tiny").getObject());
            bar.AddView(image.getObject(), expandLeft + expandWidth, Common.DipToCurrent(10),
                    Common.DipToCurrent(30), Common.DipToCurrent(30));
            // 0 places the bar at _mtopspace[1], 2 at the page top; any other value keeps it below
            // the last row.
            if (_m_isexpansion == 0) {
                expansionTop = (int) (Double.parseDouble(_mtopspace[1]) * scale);
            } else if (_m_isexpansion == 2) {
                expansionTop = 0;
            }

            page.AddView(bar.getObject(), 0, expansionTop, _mwidth, Common.DipToCurrent(45));
            CanvasWrapper canvas = new CanvasWrapper();
            canvas.Initialize(bar.getObject());
            float barWidth = _mwidth;
            // Draws a 1 dip separator along the bar's top edge.
            canvas.DrawLine(0.0F, 0.0F, barWidth, 0.0F, Colors.RGB(221, 221, 221), Common.DipToCurrent(1));
            viewIndex++;
            if (regist) {
                _mobject.Put("Expansion", viewIndex);
            }
            int gridTop = expansionTop + Common.DipToCurrent(45);
            page.setHeight((int) BA.ObjectToNumber(bar.getTag()));

            // Grid below the bar
            PanelWrapper gridPanel = new PanelWrapper();
            gridPanel.Initialize(this.ba, "GridPan");
            // Leaves 100 dip plus the 45 dip bar out of _mheight.
            int gridHeight = _mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);
            erpgrid grid = new erpgrid();
            grid._initialize(this.ba, this, "AMSUI", true, scrollView.getObject());
            gridPanel.AddView(grid._getbase().getObject(), 0, 0, _mwidth, gridHeight);
            if (_m_selectgrid != 0) {
                grid._setvisible(false);
            }
            grid._setloadmoldtype((byte) 10);
            // Redraw stays off while the grid definition loads and is restored after.
            grid._setredraw(false);
            grid._setshowno(true);
            String programId = _m_programid;
            String[] gridAry = _mgridary;
            // Uses gridAry entries 1 to 18 and 22, so the array needs at least 23 entries.
            grid._readgrid(programId, "AMSUI", gridAry[1], gridAry[2], gridAry[3], gridAry[4], gridAry[5], gridAry[6],
                    gridAry[7], gridAry[8], gridAry[9], gridAry[10], gridAry[11], gridAry[12], gridAry[13], gridAry[14],
                    gridAry[15], gridAry[16], gridAry[17], gridAry[18], gridAry[22]);
            grid._setredraw(true);
            // The grid goes on the scroll panel, not page, so it takes no view index.
            scrollView.getPanel().AddView(gridPanel.getObject(), 0, gridTop, _mwidth, gridHeight);
            // Inner height ends at the grid bottom, replacing the earlier _mheight extent.
            scrollView.getPanel().setHeight(gridTop + gridHeight);
            Reflection reflection = new Reflection();
            reflection.Target = scrollView.getObject();
            reflection.SetOnTouchListener(this.ba, "ScrollView1_Touch");
            return scrollView;
        } catch (Exception e) {
            this.ba.setLastException(e);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
            return scrollView;
        }
    }

    /**
     * Captures the base panel's position and size before repainting.
     */
    public String _designercreateview(PanelWrapper base, LabelWrapper label, Map props) throws Exception {
        _mbase = base;
        _mleft = base.getLeft();
        _mtop = _mbase.getTop();
        _mwidth = _mbase.getWidth();
        _mheight = _mbase.getHeight();
        _repaint(new erppublic._ftypeparameter());
        return "";
    }
}
