package com.pelrador.inv;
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

public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PanelWrapper _mbase;
    public int _mleft;
    public int _mtop;
    public int _mwidth;
    public int _mheight;
    public List _m_objary;
    public Map _mobject;
    public String[] _mgridary;
    public String[] _mtopspace;
    public String[] _mapprovedxy;
    public String _m_programid = "";
    public String[] _m_arylimit;
    public int _m_isexpansion;
    public byte _m_selectgrid;

    /**
     * Builds the scrollable page: the field rows with their captions and combo boxes,
     * the approval image, the header with the grid and expansion buttons, and the grid.
     * When registerObjects is set, the index of each added view is recorded in _mobject.
     */
    public ScrollViewWrapper _createpage(int pageTag, int scrollHeight, boolean registerObjects) throws Exception {
        String[] r = new String[0];
        Arrays.fill(r, "");
        LabelWrapper lbl = new LabelWrapper();
        ScrollViewWrapper scvw = new ScrollViewWrapper();
        double scale = Common.GetDeviceLayoutValues(ba).Scale;
        try {
            if (registerObjects) {
                _mobject.Initialize();
            }
            scvw.Initialize2(ba, scrollHeight, "ScrollView1");
            scvw.setColor(Colors.White);
            PanelWrapper svpanel = new PanelWrapper();
            svpanel.Initialize(ba, "");
            svpanel.setTag(pageTag);
            scvw.getPanel().AddView(svpanel.getObject(), 0, 0, _mwidth, _mheight);
            int top = (int) (Double.parseDouble(_mtopspace[0]) * scale);
            int vt = (int) (erppublic._fontzoom * 15.0F);
            int rowHeight = 0;
            int nextLeft = 0;
            int pn2 = -1;
            for (int i = 0; i <= _m_objary.getSize() - 1; i++) {
                r = Regex.Split("\t", BA.ObjectToString(_m_objary.Get(i)));
                rowHeight = (int) (Double.parseDouble(r[4]) * scale);
                int left = (int) (_mwidth * Double.parseDouble(r[31]));
                int captionWidth = (int) (_mwidth * Double.parseDouble(r[2]));
                int captionGap = (int) (_mwidth * Double.parseDouble(r[33]));
                int comboWidth = (int) (_mwidth * Double.parseDouble(r[3]));
                int comboGap = (int) (_mwidth * Double.parseDouble(r[34]));
                // start a new row when the field no longer fits beside the previous one
                if (nextLeft + captionWidth + comboWidth + left + captionGap + comboGap <= _mwidth) {
                    left = nextLeft + left;
                } else {
                    // The row advance uses the current field's height and its r[35] gap, not the
                    // previous row's.
                    top = (int) (top + rowHeight + Double.parseDouble(r[35]) * scale);
                }
                if (captionWidth > 0) {
                    // Initialize gives the reused wrapper a new label, so each caption is a
                    // separate view.
                    lbl.Initialize(ba, "");
                    svpanel.AddView(lbl.getObject(), left, top, captionWidth, rowHeight);
                    lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
                    erppublic._getmaxfontsize2(ba, lbl, captionWidth, (float) Common.DipToCurrent(40), r[29], (float) vt, 0,
                            (byte) (int) Double.parseDouble(r[16]), (float) vt);
                    lbl.setTextColor(Colors.Black);
                    lbl.setText(BA.ObjectToCharSequence(r[29]));
                    // pn2 starts at -1 and rises once for each view added to svpanel, so the
                    // numbers stored in _mobject are svpanel child indexes. Any new AddView on
                    // svpanel needs a matching increment.
                    pn2++;
                    left = left + captionWidth + captionGap;
                }
                erpcombobox xrm = new erpcombobox();
                // The event name is r[0] with dots turned into underscores, while the _mobject key
                // keeps r[0] unchanged.
                xrm._initialize(ba, this, r[0].replace(".", "_"), true, scvw.getObject());
                svpanel.AddView(xrm._getbase().getObject(), left, top, comboWidth, rowHeight);
                pn2++;
                nextLeft = left + comboWidth + comboGap;
                xrm._setall(_m_programid, vt, r, _m_arylimit[2]);
                if (registerObjects) {
                    _mobject.Put(r[0], pn2);
                }
            }
            // With an empty _m_objary, r is still the empty array, so r[35] throws here. The catch
            // then logs it and returns the partly built view.
            int fieldsBottom = (int) (top + rowHeight + Double.parseDouble(r[35]) * scale);
            ImageViewWrapper iv = new ImageViewWrapper();
            // The approval image needs at least four values. The x position is a fraction of the
            // width, while y, width and height are scaled layout values.
            if (_mapprovedxy.length > 3) {
                iv.Initialize(ba, "");
                iv.setGravity(Gravity.FILL);
                iv.setTag("N");
                svpanel.AddView(iv.getObject(), (int) (_mwidth * Double.parseDouble(_mapprovedxy[0])),
                        (int) (Double.parseDouble(_mapprovedxy[1]) * scale),
                        (int) (Double.parseDouble(_mapprovedxy[2]) * scale),
                        (int) (Double.parseDouble(_mapprovedxy[3]) * scale));
                pn2++;
                if (registerObjects) {
                    _mobject.Put("Approved", pn2);
                }
            }
            PanelWrapper pln = new PanelWrapper();
            pln.Initialize(ba, "");
            pln.setColor(Colors.RGB(255, 249, 233));
            // The tag holds the header's bottom (fieldsBottom plus 45dip). svpanel's height is
            // read back from it below, so it must be set first.
            pln.setTag(Common.DipToCurrent(45) + fieldsBottom);
            CSBuilder cs = new CSBuilder();
            int gridLeft = Common.DipToCurrent(5);
            // Example at scale 1 with _mwidth 1000: (1000 - 120 - 25) / 1.1 gives 777.
            int gridWidth = (int) ((_mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.1);
            lbl.Initialize(ba, "GRID");
            lbl.setTextColor(Colors.RGB(102, 102, 102));
            cs.Initialize();
            erppublic._setlabeltintlist(ba, lbl, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,
                    Colors.ARGB(100, 50, 130, 246));
            lbl.setGravity(Gravity.CENTER);
            lbl.setTypeface(TypefaceWrapper.getFONTAWESOME());
            lbl.setTextSize(erppublic._getmaxfontsize(ba, gridWidth - Common.DipToCurrent(10), Common.DipToCurrent(35),
                    lbl.getText(), erppublic._fontzoom * 15.0F, 0, (byte) 0, erppublic._fontzoom * 17.0F));
            // Icon colours follow _m_selectgrid, and the grid is hidden below on the same test, so
            // the two stay in step.
            if (_m_selectgrid == 0) {
                lbl.setText(BA.ObjectToCharSequence(cs.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(61842)))
                        .Color(Colors.Black).Append(BA.ObjectToCharSequence("\u6750\u6599\u4EA4\u6613\u8868")).PopAll()
                        .getObject()));
            } else {
                lbl.setText(BA.ObjectToCharSequence(cs.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(61915)))
                        .Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("\u6750\u6599\u4EA4\u6613\u8868")).PopAll()
                        .getObject()));
            }
            lbl.setTag(("1INVCP"));
            pln.AddView(lbl.getObject(), gridLeft, Common.DipToCurrent(5), gridWidth, Common.DipToCurrent(35));
            int expandLeft = _mwidth - Common.DipToCurrent(120);
            int expandWidth = Common.DipToCurrent(90);
            lbl.Initialize(ba, "Expansion");
            lbl.setTextColor(Colors.RGB(102, 102, 102));
            lbl.setText(BA.ObjectToCharSequence("\u5C55\u5F00\u66F4\u591A\u4FE1\u606F"));
            erppublic._setlabeltintlist(ba, lbl, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray,
                    Colors.ARGB(100, 50, 130, 246));
            lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
            lbl.setTextSize(erppublic._getmaxfontsize(ba, expandWidth, Common.DipToCurrent(45), lbl.getText(), 15.0F, 0,
                    (byte) 0, 17.0F));
            pln.AddView(lbl.getObject(), expandLeft, 0, expandWidth, Common.DipToCurrent(45));
            // This re-initializes iv for the arrow, leaving the approval image already added to
            // svpanel.
            iv.Initialize(ba, "");
            iv.setGravity(Gravity.FILL);
            iv.setBitmap(erppublic._getbmpfromxml(ba, "image_down_arrow_tiny").getObject());
            pln.AddView(iv.getObject(), expandLeft + expandWidth, Common.DipToCurrent(10), Common.DipToCurrent(30),
                    Common.DipToCurrent(30));
            // the header sits below the fields unless the page is collapsed or fully expanded
            int headerTop = fieldsBottom;
            // 0 puts the header at the _mtopspace[1] offset and 2 puts it at the very top. Any
            // other value places it below the fields.
            if (_m_isexpansion == 0) {
                headerTop = (int) (Double.parseDouble(_mtopspace[1]) * scale);
            } else if (_m_isexpansion == 2) {
                headerTop = 0;
            }
            svpanel.AddView(pln.getObject(), 0, headerTop, _mwidth, Common.DipToCurrent(45));
            CanvasWrapper xc = new CanvasWrapper();
            xc.Initialize(pln.getObject());
            // A 1dip grey line along the top edge of the header separates it from the fields
            // above.
            xc.DrawLine(0f, 0f, (float) _mwidth, 0f, Colors.RGB(221, 221, 221), Common.DipToCurrent(1));
            pn2++;
            if (registerObjects) {
                _mobject.Put("Expansion", pn2);
            }
            int gridTop = headerTop + Common.DipToCurrent(45);
            // This uses fieldsBottom whatever headerTop was chosen, so a collapsed header does not
            // shrink svpanel.
            svpanel.setHeight((int) BA.ObjectToNumber(pln.getTag()));
            PanelWrapper pngrd = new PanelWrapper();
            pngrd.Initialize(ba, "GridPan");
            // Example at scale 1 with _mheight 800: the grid gets 800 - 145 = 655.
            int gridHeight = _mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);
            erpgrid grd = new erpgrid();
            grd._initialize(ba, this, "INVCP", true, scvw.getObject());
            pngrd.AddView(grd._getbase().getObject(), 0, 0, _mwidth, gridHeight);
            if (_m_selectgrid != 0) {
                grd._setvisible(false);
            }
            grd._setloadmoldtype((byte) 10);
            // Redraw stays off while _readgrid fills the grid and is turned back on right after.
            grd._setredraw(false);
            grd._setshowno(true);
            // _mgridary needs at least 23 entries. Index 0 and indexes 19 to 21 are not passed.
            grd._readgrid(_m_programid, "INVCP", _mgridary[1], _mgridary[2], _mgridary[3], _mgridary[4], _mgridary[5], _mgridary[6], _mgridary[7], _mgridary[8], _mgridary[9], _mgridary[10], _mgridary[11], _mgridary[12], _mgridary[13], _mgridary[14], _mgridary[15], _mgridary[16], _mgridary[17], _mgridary[18], _mgridary[22]);
            grd._setredraw(true);
            scvw.getPanel().AddView(pngrd.getObject(), 0, gridTop, _mwidth, gridHeight);
            // The scroll height ends at the bottom of the grid, which sits 45dip below the
            // header's top.
            scvw.getPanel().setHeight(gridTop + gridHeight);
            Reflection rc = new Reflection();
            rc.Target = scvw.getObject();
            rc.SetOnTouchListener(ba, "ScrollView1_Touch");
            return scvw;
        } catch (Exception e) {
            // The error is logged without rethrowing, so callers always receive scvw.
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return scvw;
    }

    public String _designercreateview(PanelWrapper base, LabelWrapper lbl, Map props) throws Exception {
        _mbase = base;
        _mleft = new Double(_mbase.getLeft()).intValue();
        _mtop = new Double(_mbase.getTop()).intValue();
        _mwidth = new Double(_mbase.getWidth()).intValue();
        _mheight = new Double(_mbase.getHeight()).intValue();
        // Repaint runs only after the base bounds have been copied into the fields.
        _repaint(new erppublic._ftypeparameter());
        return "";
    }
}
