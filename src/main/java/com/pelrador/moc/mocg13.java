package com.pelrador.moc;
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

/**
 * Builds one page: labelled combo boxes laid out in flowing rows, an optional approval image, a
 * bar with three grid buttons and an expansion label, and three stacked grids below it.
 */
public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public int _mwidth = 0;
    public int _mheight = 0;
    public List _m_objary = null;
    public Map _mobject = null;
    public String[] _mgridary = null;
    public String[] _mgridary2 = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public int _m_isexpansion = 0;
    public byte _m_selectgrid = 0;
    public String _mmockbtag = "";

    /**
     * Builds the page inside a new scroll view. With createData it resets _mobject, fills it with
     * view positions keyed by field name plus "Approved" and "Expansion", and rebuilds _mmockbtag.
     */
    public ScrollViewWrapper _createpage(int page, int panelHeight, boolean createData) throws Exception {
        String[] fields = new String[0];
        Arrays.fill(fields, "");
        LabelWrapper label = new LabelWrapper();
        ScrollViewWrapper scrollView = new ScrollViewWrapper();
        double scale = Common.GetDeviceLayoutValues(this.ba).Scale;
        try {
            if (createData) {
                // Without createData the map keeps the indexes from an earlier build, which stay
                // right only while the same rows and approval settings produce the same views.
                _mobject.Initialize();
            }
            scrollView.Initialize2(this.ba, panelHeight, "ScrollView1");
            scrollView.setColor(Colors.White);
            PanelWrapper pagePanel = new PanelWrapper();
            pagePanel.Initialize(this.ba, "");
            pagePanel.setTag(page);
            scrollView.getPanel().AddView(pagePanel.getObject(), 0, 0, _mwidth, _mheight);
            int top = (int) (Double.parseDouble(_mtopspace[0]) * scale);
            // Base size 15 is scaled by _fontzoom, so 1.2 gives 18.
            int fontSize = (int) (erppublic._fontzoom * 15.0F);
            int lastRow = _m_objary.getSize() - 1;
            int rowHeight = 0;
            int left = 0;
            int index = -1;

            // One row of tab-separated field settings per combo box
            for (int row = 0; row <= lastRow; row++) {
                // Each row needs at least 36 tab-separated fields. Widths, offsets and gaps are
                // fractions of _mwidth; fields 4 and 35 are dip values multiplied by scale.
                fields = Regex.Split("\t", BA.ObjectToString(_m_objary.Get(row)));
                rowHeight = (int) (Double.parseDouble(fields[4]) * scale);
                int x = (int) (_mwidth * Double.parseDouble(fields[31]));
                int labelWidth = (int) (_mwidth * Double.parseDouble(fields[2]));
                int labelGap = (int) (_mwidth * Double.parseDouble(fields[33]));
                int comboWidth = (int) (_mwidth * Double.parseDouble(fields[3]));
                int comboGap = (int) (_mwidth * Double.parseDouble(fields[34]));
                // A row stays on the current line only if its total width fits _mwidth. On a wrap,
                // x keeps just its own offset from the left edge. With _mwidth 1000, left 600,
                // widths 200 and 300, offset 10 and no gaps, the total is 1110 > 1000, so the row
                // wraps to x 10.
                int rowWidth = left + labelWidth + comboWidth + x + labelGap + comboGap;
                if (rowWidth <= _mwidth) {
                    // Still fits on the current line
                    x = left + x;
                } else {
                    // Wrap to the next line
                    top = (int) ((top + rowHeight) + Double.parseDouble(fields[35]) * scale);
                }
                if (labelWidth > 0) {
                    // Initialize starts a new view each time, so one label wrapper serves every
                    // label on the page.
                    label.Initialize(this.ba, "");
                    pagePanel.AddView(label.getObject(), x, top, labelWidth, rowHeight);
                    label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
                    erppublic._getmaxfontsize2(this.ba, label, labelWidth, (float) Common.DipToCurrent(40), fields[29],
                            (float) fontSize, 0, (byte) (int) Double.parseDouble(fields[16]), (float) fontSize);
                    label.setTextColor(Colors.Black);
                    label.setText(BA.ObjectToCharSequence(fields[29]));
                    // index counts every view added to pagePanel, so it equals that view's child
                    // position. Each AddView on pagePanel must be paired with index++, or every
                    // index stored in _mobject after it shifts.
                    index++;
                    x = x + labelWidth + labelGap;
                }
                erpcombobox combo = new erpcombobox();
                // Dots become underscores in the combo's name; the key stored at 99 keeps the
                // original field name.
                combo._initialize(this.ba, this, fields[0].replace(".", "_"), true, scrollView.getObject());
                pagePanel.AddView(combo._getbase().getObject(), x, top, comboWidth, rowHeight);
                index++;
                left = x + comboWidth + comboGap;
                // _m_arylimit needs at least three entries.
                combo._setall(_m_programid, fontSize, fields, _m_arylimit[2]);
                if (createData) {
                    _mobject.Put(fields[0], index);
                }
            }

            // If _m_objary is empty, fields is still the zero-length array, so fields[35] throws
            // and the catch returns a scroll view holding only pagePanel. Otherwise this uses the
            // last row's height and gap.
            int stockTop = (int) ((top + rowHeight) + Double.parseDouble(fields[35]) * scale);
            ImageViewWrapper imageView = new ImageViewWrapper();
            // Needs at least four entries. The same wrapper is initialized again at 209 for the
            // arrow, which starts a new view, so this image stays on the page.
            if (_mapprovedxy.length > 3) {
                // Approval stamp image
                imageView.Initialize(this.ba, "");
                imageView.setGravity(Gravity.FILL);
                imageView.setTag("N");
                int approvedLeft = (int) (_mwidth * Double.parseDouble(_mapprovedxy[0]));
                // x is a fraction of _mwidth; the rest are dip values times scale. Entries 0.7,
                // 20, 80, 80 at width 1000 and scale 2 give left 700, top 40 and a 160 by 160
                // size.
                int approvedTop = (int) (Double.parseDouble(_mapprovedxy[1]) * Common.GetDeviceLayoutValues(this.ba).Scale);
                int approvedWidth = (int) (Common.GetDeviceLayoutValues(this.ba).Scale * Double.parseDouble(_mapprovedxy[2]));
                int approvedHeight = (int) (Common.GetDeviceLayoutValues(this.ba).Scale * Double.parseDouble(_mapprovedxy[3]));
                pagePanel.AddView(imageView.getObject(), approvedLeft, approvedTop, approvedWidth, approvedHeight);
                index++;
                if (createData) {
                    _mobject.Put("Approved", index);
                }
            }

            PanelWrapper stockPanel = new PanelWrapper();
            stockPanel.Initialize(this.ba, "");
            stockPanel.setColor(Colors.RGB(255, 249, 233));
            stockPanel.setTag(Common.DipToCurrent(45) + stockTop);
            CSBuilder builder = new CSBuilder();
            int buttonLeft = Common.DipToCurrent(5);
            int expansionLeft = _mwidth - Common.DipToCurrent(120);
            int buttonMargin = Common.DipToCurrent(25);
            // Three buttons share the width left of the expansion label, and dividing by 3.1
            // rather than 3 leaves room for the 5dip gaps. At 1080 px and scale 3, (720 - 75) /
            // 3.1 gives 208, and the third button ends at 669, before 720.
            int buttonWidth = (int) ((expansionLeft - buttonMargin) / 3.1);

            label.Initialize(this.ba, "GRID");
            label.setTextColor(Colors.RGB(102, 102, 102));
            builder.Initialize();
            erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,
                    Colors.ARGB(100, 50, 130, 246));
            label.setGravity(Gravity.CENTER);
            label.setTypeface(TypefaceWrapper.getFONTAWESOME());
            label.setTextSize(erppublic._getmaxfontsize(this.ba, buttonWidth - Common.DipToCurrent(10),
                    Common.DipToCurrent(35), label.getText(), erppublic._fontzoom * 15.0F, 0,
                    (byte) 0, erppublic._fontzoom * 17.0F));
            // The button whose position matches _m_selectgrid gets the red mark and black text;
            // the others are grey.
            if (_m_selectgrid == 0) {
                label.setText(BA.ObjectToCharSequence(builder.Color(Colors.Red)
                        .Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black)
                        .Append(BA.ObjectToCharSequence("\u5907\u6599\u5de5\u5355")).PopAll().getObject()));
            } else {
                label.setText(BA.ObjectToCharSequence(builder.Color(Colors.LightGray)
                        .Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray)
                        .Append(BA.ObjectToCharSequence("\u5907\u6599\u5de5\u5355")).PopAll().getObject()));
            }
            // The tag is a digit followed by a grid name; only this first button starts with 1.
            label.setTag("1MOCKB");
            stockPanel.AddView(label.getObject(), buttonLeft, Common.DipToCurrent(5), buttonWidth, Common.DipToCurrent(35));
            buttonLeft = buttonLeft + buttonWidth + Common.DipToCurrent(5);

            label.Initialize(this.ba, "GRID");
            label.setTextColor(Colors.RGB(102, 102, 102));
            builder.Initialize();
            erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,
                    Colors.ARGB(100, 50, 130, 246));
            label.setGravity(Gravity.CENTER);
            label.setTypeface(TypefaceWrapper.getFONTAWESOME());
            label.setTextSize(erppublic._getmaxfontsize(this.ba, buttonWidth - Common.DipToCurrent(10),
                    Common.DipToCurrent(35), label.getText(), erppublic._fontzoom * 15.0F, 0,
                    (byte) 0, erppublic._fontzoom * 17.0F));
            if (_m_selectgrid == 1) {
                label.setText(BA.ObjectToCharSequence(builder.Color(Colors.Red)
                        .Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black)
                        .Append(BA.ObjectToCharSequence("\u7528\u6599\u7edf\u8ba1")).PopAll().getObject()));
            } else {
                label.setText(BA.ObjectToCharSequence(builder.Color(Colors.LightGray)
                        .Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray)
                        .Append(BA.ObjectToCharSequence("\u7528\u6599\u7edf\u8ba1")).PopAll().getObject()));
            }
            label.setTag("0MOCKY");
            stockPanel.AddView(label.getObject(), buttonLeft, Common.DipToCurrent(5), buttonWidth, Common.DipToCurrent(35));
            buttonLeft = buttonLeft + buttonWidth + Common.DipToCurrent(5);

            label.Initialize(this.ba, "GRID");
            label.setTextColor(Colors.RGB(102, 102, 102));
            builder.Initialize();
            erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,
                    Colors.ARGB(100, 50, 130, 246));
            label.setGravity(Gravity.CENTER);
            label.setTypeface(TypefaceWrapper.getFONTAWESOME());
            label.setTextSize(erppublic._getmaxfontsize(this.ba, buttonWidth - Common.DipToCurrent(10),
                    Common.DipToCurrent(35), label.getText(), erppublic._fontzoom * 15.0F, 0,
                    (byte) 0, erppublic._fontzoom * 17.0F));
            if (_m_selectgrid == 2) {
                label.setText(BA.ObjectToCharSequence(builder.Color(Colors.Red)
                        .Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black)
                        .Append(BA.ObjectToCharSequence("\u6750\u6599\u8c03\u6574")).PopAll().getObject()));
            } else {
                label.setText(BA.ObjectToCharSequence(builder.Color(Colors.LightGray)
                        .Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray)
                        .Append(BA.ObjectToCharSequence("\u6750\u6599\u8c03\u6574")).PopAll().getObject()));
            }
            label.setTag("0MOCKZ");
            stockPanel.AddView(label.getObject(), buttonLeft, Common.DipToCurrent(5), buttonWidth, Common.DipToCurrent(35));

            int expansionWidth = Common.DipToCurrent(90);
            label.Initialize(this.ba, "Expansion");
            label.setTextColor(Colors.RGB(102, 102, 102));
            label.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
            erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,
                    Colors.ARGB(100, 50, 130, 246));
            label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
            label.setTextSize(erppublic._getmaxfontsize(this.ba, expansionWidth, Common.DipToCurrent(45),
                    label.getText(), 15.0F, 0, (byte) 0, 17.0F));
            stockPanel.AddView(label.getObject(), expansionLeft, 0, expansionWidth, Common.DipToCurrent(45));
            imageView.Initialize(this.ba, "");
            imageView.setGravity(Gravity.FILL);
            imageView.setBitmap(erppublic._getbmpfromxml(this.ba, "image_down_arrow_tiny").getObject());
            stockPanel.AddView(imageView.getObject(), expansionLeft + expansionWidth, Common.DipToCurrent(10),
                    Common.DipToCurrent(30), Common.DipToCurrent(30));

            // Position of the grid bar depends on the expansion state
            if (_m_isexpansion == 0) {
                stockTop = (int) (Double.parseDouble(_mtopspace[1]) * scale);
            } else if (_m_isexpansion == 2) {
                stockTop = 0;
            }
            pagePanel.AddView(stockPanel.getObject(), 0, stockTop, _mwidth, Common.DipToCurrent(45));
            CanvasWrapper canvas = new CanvasWrapper();
            canvas.Initialize(stockPanel.getObject());
            canvas.DrawLine(0.0F, 0.0F, (float) _mwidth, 0.0F, Colors.RGB(221, 221, 221), Common.DipToCurrent(1));
            index++;
            if (createData) {
                _mobject.Put("Expansion", index);
            }
            int gridTop = stockTop + Common.DipToCurrent(45);
            pagePanel.setHeight((int) BA.ObjectToNumber(stockPanel.getTag()));

            PanelWrapper gridPanel = new PanelWrapper();
            gridPanel.Initialize(this.ba, "GridPan");
            // Grid height leaves 145dip of _mheight unused: 100dip plus the 45dip bar.
            int gridHeight = _mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);

            erpgrid usageGrid = new erpgrid();
            usageGrid._initialize(this.ba, this, "MOCKY", true, scrollView.getObject());
            // The three grids share one origin in gridPanel, and _m_selectgrid leaves one visible:
            // 0 for MOCKY, 1 for MOCKB, 2 for MOCKZ. Any other value hides all three.
            gridPanel.AddView(usageGrid._getbase().getObject(), 0, 0, _mwidth, gridHeight);
            if (_m_selectgrid != 0) {
                usageGrid._setvisible(false);
            }
            usageGrid._setloadmoldtype((byte) 10);
            // Redraw stays off while the grid definition loads and is turned back on right after.
            usageGrid._setredraw(false);
            usageGrid._setshowno(true);
            // _mgridary needs at least 23 entries here and 53 at 279; entries 0 and 19 to 21 are
            // never read. _mgridary2 also needs at least 23.
            usageGrid._readgrid(_m_programid, "MOCKY", _mgridary[1], _mgridary[2], _mgridary[3], _mgridary[4], _mgridary[5],
                    _mgridary[6], _mgridary[7], _mgridary[8], _mgridary[9], _mgridary[10], _mgridary[11], _mgridary[12],
                    _mgridary[13], _mgridary[14], _mgridary[15], _mgridary[16], _mgridary[17], _mgridary[18], _mgridary[22]);
            usageGrid._setredraw(true);

            erpgrid prepareGrid = new erpgrid();
            prepareGrid._initialize(this.ba, this, "MOCKB", true, scrollView.getObject());
            gridPanel.AddView(prepareGrid._getbase().getObject(), 0, 0, _mwidth, gridHeight);
            if (_m_selectgrid != 1) {
                prepareGrid._setvisible(false);
            }
            prepareGrid._setloadmoldtype((byte) 11);
            prepareGrid._setredraw(false);
            prepareGrid._setshowno(true);
            prepareGrid._readgrid(_m_programid, "MOCKB", _mgridary2[1], _mgridary2[2], _mgridary2[3], _mgridary2[4],
                    _mgridary2[5], _mgridary2[6], _mgridary2[7], _mgridary2[8], _mgridary2[9], _mgridary2[10],
                    _mgridary2[11], _mgridary2[12], _mgridary2[13], _mgridary2[14], _mgridary2[15], _mgridary2[16],
                    _mgridary2[17], _mgridary2[18], _mgridary2[22]);
            prepareGrid._tag3 = true;
            prepareGrid._setredraw(true);
            // Built only when createData is set, so later rebuilds keep the earlier string. It
            // lists 18 column indexes in fixed order, each after a comma, such as ",3,7,...".
            if (createData) {
                // Column indexes of the MOCKB grid, each preceded by a comma
                _mmockbtag = ","+BA.NumberToString(prepareGrid._getfieldsindex("KB003"))+","+BA.NumberToString(prepareGrid._getfieldsindex("INVCB.CB002"))+","+BA.NumberToString(prepareGrid._getfieldsindex("INVCB.CB003"))+","+BA.NumberToString(prepareGrid._getfieldsindex("KB004"))+","+BA.NumberToString(prepareGrid._getfieldsindex("INVCE.CE003"))+","+BA.NumberToString(prepareGrid._getfieldsindex("MOCKK.KK006"))+","+BA.NumberToString(prepareGrid._getfieldsindex("INVCB.CB014"))+","+BA.NumberToString(prepareGrid._getfieldsindex("KB008"))+","+BA.NumberToString(prepareGrid._getfieldsindex("KB010"))+","+BA.NumberToString(prepareGrid._getfieldsindex("CMSAF.AF002"))+","+BA.NumberToString(prepareGrid._getfieldsindex("KB011"))+","+BA.NumberToString(prepareGrid._getfieldsindex("OtherStock"))+","+BA.NumberToString(prepareGrid._getfieldsindex("NoOtherStock"))+","+BA.NumberToString(prepareGrid._getfieldsindex("KA001"))+","+BA.NumberToString(prepareGrid._getfieldsindex("KB005"))+","+BA.NumberToString(prepareGrid._getfieldsindex("INVCB.CB026"))+","+BA.NumberToString(prepareGrid._getfieldsindex("KB020"))+","+BA.NumberToString(prepareGrid._getfieldsindex("KB021"));
            }

            erpgrid adjustGrid = new erpgrid();
            adjustGrid._initialize(this.ba, this, "MOCKZ", true, scrollView.getObject());
            gridPanel.AddView(adjustGrid._getbase().getObject(), 0, 0, _mwidth, gridHeight);
            if (_m_selectgrid != 2) {
                adjustGrid._setvisible(false);
            }
            adjustGrid._setloadmoldtype((byte) 10);
            adjustGrid._setredraw(false);
            adjustGrid._setshowno(true);
            adjustGrid._readgrid(_m_programid, "MOCKZ", _mgridary[31], _mgridary[32], _mgridary[33], _mgridary[34],
                    _mgridary[35], _mgridary[36], _mgridary[37], _mgridary[38], _mgridary[39], _mgridary[40],
                    _mgridary[41], _mgridary[42], _mgridary[43], _mgridary[44], _mgridary[45], _mgridary[46],
                    _mgridary[47], _mgridary[48], _mgridary[52]);
            adjustGrid._setredraw(true);

            scrollView.getPanel().AddView(gridPanel.getObject(), 0, gridTop, _mwidth, gridHeight);
            // Content height ends at the bottom of the grids, so the scroll range covers the
            // fields, the bar and the grids.
            scrollView.getPanel().setHeight(gridTop + gridHeight);
            Reflection touch = new Reflection();
            touch.Target = scrollView.getObject();
            touch.SetOnTouchListener(this.ba, "ScrollView1_Touch");
            return scrollView;
        } catch (Exception e) {
            // On any failure the error is logged and the partly built scroll view is returned, so
            // callers get a view either way. _mobject may hold only the entries added before the
            // failure.
            this.ba.setLastException(e);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
            return scrollView;
        }
    }
}
