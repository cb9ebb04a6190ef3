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
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import anywheresoftware.b4a.objects.ButtonWrapper;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcodebar2;
import android.widget.Button;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import erp80.library.erprun;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import erp80.library.erptoolbar;
import de.amberhome.actionbarhelper.MenuItemWrapper;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;
import erp80.library.erppopupselect;
import com.soltevio.Vibrate.Vibrate;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.RuntimePermissions;
import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;

/**
 * Builds one page: labelled combo boxes laid out in flowing rows, an optional approval image, a
 * bar with three grid buttons and an expansion label, and three stacked grids below it.
 */
/**
 * Custom view holding paged scroll views. Each page's inner panel keeps the text panel as child 0
 * and the grid panel as child 1. Inside the text panel, the child at index _mobject("Expansion")
 * is the toggle panel.
 */
// Record form shown as pages of a view pager, one record per page.
/**
 * Screen class whose summary action reads one grid in the svp2 panel and writes a single result
 * row into another grid there.
 */
/**
 * Holds the bulk-delete and edit actions of this form as resumable state machines that pause on
 * each async message box, open and delete call.
 */
/**
 * Screen class that adds orders to the grid held as the tag of the first child view of _svp2.
 * Feedback goes out through _mcallback as "<_meventname>_Click" with a "Beep" argument, and
 * through _pvibrate.
 */
/**
 * Record viewer that shows one record per page in a three-page pager, with a pull-down panel that
 * triggers a refresh.
 */
/**
 * Custom view laid out from tab-separated control definitions in _m_objary, repeated on every page
 * of _mviewpager; Resize re-lays out all pages for a new size.
 */
/**
 * Handles toolbar clicks and embedded scanner results for this screen. Both handlers run as
 * resumable subs and report back to the owner through _mcallback, using _meventname as the event
 * prefix.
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
    /**
     * One permission string per entry. The character at index 2 must be "Y" to allow editing.
     */
    public String[] _m_arylimit = null;
    public int _m_isexpansion = 0;
    public byte _m_selectgrid = 0;
    public String _mmockbtag = "";
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public int _mleft = 0;
    public int _mtop = 0;
    public PanelWrapper _svp = null;
    public AHPageContainer _mpagecontainer = null;
    /**
     * Parallel lists with one entry per view-pager page. _pagelist holds the page's ScrollView and
     * _pagetitle the 1-based record position it shows. _pagelimit and _pageflag hold the Limit and
     * FLag returned when that record was opened. Entries are added and removed together so the
     * indexes stay aligned.
     */
    public List _pagelist = null;
    public List _pagetitle = null;
    /**
     * Page order with the current pager page first. Bytes limit the page count to 127.
     */
    /**
     * Maps a page position to an index into _pagelist; its length sets how many pages Resize
     * visits.
     */
    /**
     * Page slots in load order. After cmdBrow, element 0 is the slot the user is looking at, so it
     * is opened first.
     */
    public byte[] _pageindex = null;
    public erpsystem _merp = null;
	public Common __c = null;
	public PanelWrapper _buttombar1 = null;
	public LabelWrapper _pannewlab = null;
	public erpcodebar2 _zxslv = null;
    /**
     * Selects where the "not prepared" message appears: true uses the on-screen label, false uses
     * a toast.
     */
    /**
     * True while the embedded scanner and its label are shown. Only the CodeBar toolbar branch
     * changes it, together with the layout, caption and button bar.
     */
    public boolean _atscancard = false;
	public AHViewPager _mviewpager = null;
	public List _pagelimit = null;
	public boolean _mrunnow = false;
	public erppublic _erppublic = null;

    /**
     * Callback target and event prefix used when raising <eventname>_Click from the key handler.
     */
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Mode of the form: 0 idle, 1 insert and 2 edit, as the save code uses it. It also indexes
     * _m_arylog.
     */
    /**
     * A value of 1 makes CodeBar toggle the embedded scanner instead of opening a separate one.
     * Any value from 1 to 126 makes Back ask before discarding.
     */
    /**
     * Edit mode. 0 means no edit in progress, and any positive value makes BACK act on the edit.
     * Code scans select items directly only when this is 1 or 2, and only 1 is cancelled without
     * confirmation.
     */
    public byte _m_isedit = 0;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp2 = null;
    public List _pageflag = null;
    public String _m_bootgrid = "";
    /**
     * Element 0 is the list position of the current record, and elements 1..size-1 are record ids.
     */
    /**
     * Element 0 is read as an insert position, with CreateDate values stored after it.
     */
    /**
     * Slot 0 is overwritten with the current record position, so record ids are read from index 1
     * upward.
     */
    /**
     * Element 0 holds the 1-based position of the current record and elements 1..n hold record
     * ids, so getSize() - 1 is the record count.
     */
    public List _allrecnid = null;
    /**
     * Batch delete is chosen only when this is true and the item title contains the batch marker.
     */
    /**
     * True only when the records came from the selection grid and it returned ReturnStr "1". A
     * browse started from a create-date string always clears it.
     */
    public boolean _m_isselectopen = false;
    public int _mloadtop=0;
	public String _showbackstr = "";
	public boolean[] _m_arylog = null;
public Timer _pantime = null;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    /**
     * This array holds triples starting at index 3. Each triple is a view index in _svp, a "1" for
     * a combo entry, and a "1" for a value that goes through _val.
     */
    public String[] _mopennameary = null;
    /**
     * This is the start index of the last triple, not the length of the array. Both open loops
     * include this index.
     */
    public int _mopennamelen = 0;
    /**
     * Set to -1 by cmdRefresh once its browse call has completed.
     */
    public int _mwaitrefresh = 0;
    public int _mposition = 0;
    public Vibrate _pvibrate = null;
    public PanelWrapper _pn_refresh = null;
    public Timer _timer_refresh = null;
    public int _mrefreshtop = 0;
    public float _starty = 0.0F;
    public float _endy = 0.0F;
    public float _movey = 0.0F;
    public boolean _mdropdown = false;
    public int _mmaxwait = 0;
public de.amberhome.actionbarhelper.PopupMenuWrapper _toolmenu1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _iv_refresh = null;
	public String _mshowbackstr = "";
	public int _m_lastrow = 0;
    /**
     * When true, scan results from _zxslv are dropped without being checked. The scanner is still
     * paused and resumed.
     */
    public boolean _m_stopscancode = false;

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
                    Common.DipToCurrent(35), Common.Chr(61842) + "\u5907\u6599\u5de5\u5355", erppublic._fontzoom * 15.0F, 0,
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
                    Common.DipToCurrent(35), Common.Chr(61842) + "\u7528\u6599\u7edf\u8ba1", erppublic._fontzoom * 15.0F, 0,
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
                    Common.DipToCurrent(35), Common.Chr(61842) + "\u6750\u6599\u8c03\u6574", erppublic._fontzoom * 15.0F, 0,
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

        private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA parentBA) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(parentBA, this, htSubs, "com.pelrador.moc.mocg13");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", mocg13.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new PanelWrapper();
        _defaultcolorconstant = -1;
        _mleft = 0;
        _mtop = 0;
        _mwidth = 0;
        _mheight = 0;
        _toolbar1 = new erptoolbar();
        _toolmenu1 = new de.amberhome.actionbarhelper.PopupMenuWrapper();
        _buttombar1 = new PanelWrapper();
        _mloadtop = 0;
        _mgridjoina = "";
        _mopenfields = "";
        Arrays.fill(_mopennameary = new String[0], "");
        _mopennamelen = 0;
        _mshowbackstr = "";
        _mwaitrefresh = 0;
        _mposition = 0;
        _thewincaption = "\u5907\u6599";
        _sv = new ScrollViewWrapper();
        _svp = new PanelWrapper();
        _svp2 = new PanelWrapper();
        _pn_refresh = new PanelWrapper();
        _iv_refresh = new ImageViewWrapper();
        _timer_refresh = new Timer();
        _mrefreshtop = 0;
        _starty = 0.0F;
        _endy = 0.0F;
        _movey = 0.0F;
        _mdropdown = false;
        _mmaxwait = 0;
        _pvibrate = new Vibrate();
        _mpagecontainer = new AHPageContainer();
        _pannewlab = new LabelWrapper();
        _pantime = new Timer();
        _zxslv = new erpcodebar2();
        _atscancard = false;
        _m_stopscancode = false;
        _mviewpager = new AHViewPager();
        _pagelist = new List();
        _pagetitle = new List();
        _pagelimit = new List();
        _pageflag = new List();
        _pageindex = new byte[0];
        _m_isedit = 0;
        _showbackstr = "";
        _m_objary = new List();
        _mobject = new Map();
        Arrays.fill(_mgridary = new String[0], "");
        Arrays.fill(_mgridary2 = new String[0], "");
        Arrays.fill(_mtopspace = new String[0], "");
        Arrays.fill(_mapprovedxy = new String[0], "");
        _m_programid = "MOCG13";
        _m_bootgrid = "MOCKX";
        _allrecnid = new List();
        Arrays.fill(_m_arylimit = new String[0], "");
        _m_arylog = new boolean[10];
        _m_isselectopen = false;
        _m_isexpansion = 0;
        _m_selectgrid = 0;
        _mmockbtag = "";
        _m_lastrow = 0;
        _mrunnow = false;
        _merp = new erpsystem();
        _xui = new B4XViewWrapper.XUI();
        return "";
    }

    public Common.ResumableSubWrapper _butbuttombar(ButtonWrapper button, boolean flag) throws Exception {
        ResumableSub_butButtomBar bar = new ResumableSub_butButtomBar(this, button, flag);
        bar.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), bar);
    }

    public void _butbuttombar1_click() throws Exception {
        new ResumableSub_butButtomBar1_Click(this).resume(ba, null);
    }

    public void _butbuttombar1_longclick() throws Exception {
        new ResumableSub_butButtomBar1_LongClick(this).resume(ba, null);
    }

    public Common.ResumableSubWrapper _checkcodetype(String code) throws Exception {
        ResumableSub_CheckCodeType type = new ResumableSub_CheckCodeType(this, code);
        type.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), type);
    }

    public String _class_data(String key, Object value) throws Exception {
        return "";
    }

    public String _class_dismiss() throws Exception {
        return "";
    }

    public String _class_getobjvalue(String name) throws Exception {
        new erpcombobox();
        try {
            // A mapped name is trusted here. If the view at that index has a different tag, the
            // cast throws and the method returns "" without trying the search below.
            if (_mobject.ContainsKey(name)) {
                int index = (int) BA.ObjectToNumber(_mobject.Get(name));
                return ((erpcombobox) _svp.GetView(index).getTag())._gettext();
            }
            // A bare name such as "qty" becomes ".qty". It then matches only the part after a dot
            // in a qualified combo name, not any name that happens to contain "qty".
            if (name.indexOf(".") == -1) {
                name = "." + name;
            }
            new ConcreteViewWrapper();
            // Fall back to searching every combo box in the panel by name.
            BA.IterableList views = _svp.GetAllViewsRecursive();
            int size = views.getSize();
            for (int index = 0; index < size; index++) {
                ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) views.Get(index));
                if (view.getTag() instanceof erpcombobox) {
                    erpcombobox combo = (erpcombobox) view.getTag();
                    // Substring match: the first combo in view order whose name contains the key
                    // wins, so overlapping names depend on layout order.
                    if (combo._getname().indexOf(name) > -1) {
                        return combo._gettext();
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _class_keyboardstatechanged(float height) throws Exception {
        return "";
    }

    public void _class_keycode(int keyCode) throws Exception {
        new ResumableSub_Class_KeyCode(this, keyCode).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdapproved(String value, boolean flag) throws Exception {
        ResumableSub_cmdApproved approved = new ResumableSub_cmdApproved(this, value, flag);
        approved.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                approved);
    }

    public Common.ResumableSubWrapper _cmdbrow(String records, String extra, boolean flag) throws Exception {
        ResumableSub_cmdBrow brow = new ResumableSub_cmdBrow(this, records, extra, flag);
        brow.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), brow);
    }

    public Common.ResumableSubWrapper _cmdcancel(boolean flag) throws Exception {
        ResumableSub_cmdCancel cancel = new ResumableSub_cmdCancel(this, flag);
        cancel.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), cancel);
    }

    public Common.ResumableSubWrapper _cmdcreatesum(boolean flag, boolean flag2) throws Exception {
        ResumableSub_cmdCreateSum sum = new ResumableSub_cmdCreateSum(this, flag, flag2);
        sum.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sum);
    }

    public Common.ResumableSubWrapper _cmddelete(boolean flag) throws Exception {
        ResumableSub_cmdDelete delete = new ResumableSub_cmdDelete(this, flag);
        delete.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), delete);
    }

    public void _cmddeletelot() throws Exception {
        new ResumableSub_cmdDeleteLot(this).resume(ba, null);
    }

    public void _cmdedit(boolean flag) throws Exception {
        new ResumableSub_cmdEdit(this, flag).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdinvalid(boolean flag) throws Exception {
        ResumableSub_cmdInvalid invalid = new ResumableSub_cmdInvalid(this, flag);
        invalid.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), invalid);
    }

    public void _cmdmenu_itemclicked(MenuItemWrapper item) throws Exception {
        new ResumableSub_cmdMenu_ItemClicked(this, item).resume(ba, null);
    }

    public String _cmdmove(byte direction) throws Exception {
        try {
            Byte boxedDirection = direction;
            Byte moveFirst = (byte) 0;
            Byte moveLast = (byte) 3;
            Object[] cases = new Object[2];
            cases[0] = moveFirst;
            // Starts at 1 so the loop below skips the position slot.
            int index = 1;
            cases[1] = moveLast;
            // Element 0 of _allrecnid holds the current position in the record list.
            int caseIndex = BA.switchObjectToInt(boxedDirection, cases);
            if (caseIndex != 0) {
                if (caseIndex != 1) {
                    return "";
                }
                List records = _allrecnid;
                // Last record. For a list of position plus three ids, this sets slot 0 to 3.
                records.Set(0, records.getSize() - 1);
            } else {
                // First record is always slot 1, because slot 0 is the position.
                _allrecnid.Set(0, 1);
            }
            List records = _allrecnid;
            // Reads the id at the stored position, for example slot 3 for "move last".
            String current = BA.ObjectToString(records.Get((int) BA.ObjectToNumber(records.Get(0))));
            // Character 8 separates ids in the string passed to _cmdbrow.
            String separator = BA.ObjectToString(Common.Chr(8));
            StringBuilderWrapper builder = new StringBuilderWrapper();
            builder.Initialize();
            int last = _allrecnid.getSize() - 1;
            // Every id gets a separator in front, including the first. For ids A, B, C this builds
            // "\bA\bB\bC".
            for (; index <= last; index++) {
                builder.Append(separator).Append(BA.ObjectToString(_allrecnid.Get(index)));
            }
            // Sends "<current id>\t<all ids>", for example "C\t\bA\bB\bC" when moving to the last
            // of three records. The result is not waited for.
            _cmdbrow(current + "\t" + builder.ToString(), "", false);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _cmdnew(boolean flag) throws Exception {
        new ResumableSub_cmdNew(this, flag).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdopen(String recordId) throws Exception {
        ResumableSub_cmdOpen open = new ResumableSub_cmdOpen(this, recordId);
        open.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), open);
    }

    public Common.ResumableSubWrapper _cmdprint(boolean flag, boolean flag2, String value) throws Exception {
        ResumableSub_cmdPrint print = new ResumableSub_cmdPrint(this, flag, flag2, value);
        print.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), print);
    }

    public Common.ResumableSubWrapper _cmdrefresh() throws Exception {
        ResumableSub_cmdRefresh refresh = new ResumableSub_cmdRefresh(this);
        refresh.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), refresh);
    }

    public Common.ResumableSubWrapper _cmdsave(boolean flag) throws Exception {
        ResumableSub_cmdSave save = new ResumableSub_cmdSave(this, flag);
        save.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), save);
    }

    public Common.ResumableSubWrapper _cmdunapproved(boolean flag) throws Exception {
        ResumableSub_cmdUnApproved approved = new ResumableSub_cmdUnApproved(this, flag);
        approved.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                approved);
    }

    public Common.ResumableSubWrapper _mgetnewnumbers(String type) throws Exception {
        ResumableSub_mGetNewNumbers numbers = new ResumableSub_mGetNewNumbers(this, type);
        numbers.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), numbers);
    }

    public String _msetobjlockedandenabled(PanelWrapper panel, String name, byte mode, boolean clear) throws Exception {
        new erpcombobox();
        new erpgrid();
        new ImageViewWrapper();
        try {
            if (mode < 2) {
                boolean locked = mode == 1;
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    // switchObjectToInt returns the index of the first test that is true: 0 for an
                    // ImageView, 1 for a combo tag, 2 for a grid tag, and -1 for anything else. An
                    // ImageView whose tag is a combo is therefore handled as an image.
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                // Only modes 0 and 1 write tag3. Modes 2 and 3 leave it alone, so
                                // a later restore goes back to the state set by the last mode 0 or
                                // 1 call.
                                grid._tag3 = locked;
                                grid._setlocked(locked);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox combo = (erpcombobox) view.getTag();
                            combo._tag3 = locked;
                            combo._setlocked(locked);
                            if (clear) {
                                combo._settext(combo._getdefault());
                                combo._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        // Only images with a tag are cleared. Untagged images keep their bitmap
                        // even when clear is set.
                        if (image.getTag() != null) {
                            image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else if (mode < 4) {
                boolean locked = mode - 2 == 1;
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                grid._setlocked(locked);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox combo = (erpcombobox) view.getTag();
                            combo._setlocked(locked);
                            if (clear) {
                                combo._settext(combo._getdefault());
                                combo._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (image.getTag() != null) {
                            image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else {
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                grid._setlocked(grid._tag3);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox combo = (erpcombobox) view.getTag();
                            if (_m_isedit == 1) {
                                // attributes K, U and A stay editable while a record is edited
                                if ("_K_U_A_".indexOf(combo._getattrib()) > 0) {
                                    combo._setlocked(false);
                                } else {
                                    combo._setlocked(combo._tag3);
                                }
                            } else {
                                combo._setlocked(combo._tag3);
                            }
                            if (clear) {
                                combo._settext(combo._getdefault());
                                combo._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (image.getTag() != null) {
                            image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _mviewpager_pagechanged(int position) throws Exception {
        new ResumableSub_mViewPager_PageChanged(this, position).resume(ba, null);
    }

    public String _openmenu(boolean batch) throws Exception {
        new MenuItemWrapper();
        try {
            // While a record is being edited, titles and enablement are left as they are, but the
            // menu is still shown.
            if (_m_isedit < 1) {
                // Items 3 to 6 get the batch titles only when batch is requested and a selection
                // is open. Otherwise they get the single-record titles.
                if (batch && _m_isselectopen) {
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3)))
                            .setTitle("\u6279\u91cf\u5220\u9664");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4)))
                            .setTitle("\u6279\u91cf\u5ba1\u6838");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5)))
                            .setTitle("\u6279\u91cf\u64a4\u5ba1");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6)))
                            .setTitle("\u6279\u91cf\u4f5c\u5e9f");
                } else {
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3)))
                            .setTitle("\u5220\u9664");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4)))
                            .setTitle("\u5ba1\u6838");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5)))
                            .setTitle("\u64a4\u5ba1");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6)))
                            .setTitle("\u4f5c\u5e9f");
                }
                // entry 0 holds the current record index, the rest are the record ids
                int recordCount = _allrecnid.getSize() - 1;
                if (recordCount > 0) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 4);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 4);
                    _setbuttonandmenuenabled("cmdRefresh", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdRefresh", (byte) 0);
                }
                _setbuttonandmenuenabled("cmdSave", (byte) 2);
                _setbuttonandmenuenabled("cmdCancel", (byte) 2);
                // The index in entry 0 is 1-based. For example, with 5 ids (size 6), index 1 turns
                // cmdTop off and cmdLast on, and index 5 turns cmdLast off.
                if (BA.ObjectToNumber(_allrecnid.Get(0)) > 1.0) {
                    _setbuttonandmenuenabled("cmdTop", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdTop", (byte) 0);
                }
                if (BA.ObjectToNumber(_allrecnid.Get(0)) < recordCount) {
                    _setbuttonandmenuenabled("cmdLast", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdLast", (byte) 0);
                }
                String approved;
                // With 3 or fewer entries in _mapprovedxy, there is no approval view to read, and
                // the record is treated as not approved.
                if (_mapprovedxy.length > 3) {
                    // The tag holds the state last written by _setapproved.
                    approved = BA.ObjectToString(_svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getTag());
                } else {
                    approved = "N";
                }
                // These calls run after the record-count block and override its cmdEdit and
                // cmdDelete settings.
                if (approved.equals("Y")) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 0);
                    // Index 7 of the first limit string controls printing. A string shorter than 8
                    // characters throws, and the catch below then skips _toolmenu1.Show().
                    if (_m_arylimit[0].substring(7, 8).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 1);
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                    }
                    _setbuttonandmenuenabled("cmdCreatePUR", (byte) 0);
                } else if (approved.equals("V")) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 0);
                    _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                    _setbuttonandmenuenabled("cmdCreatePUR", (byte) 0);
                } else {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 4);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 4);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 4);
                    if (_m_arylimit[0].substring(7, 8).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 1);
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                    }
                    _setbuttonandmenuenabled("cmdCreatePUR", (byte) 1);
                }
            }
            // Any exception above is caught before this line, so the menu is not shown at all in
            // that case.
            _toolmenu1.Show();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _refrshpnend() throws Exception {
        new ResumableSub_RefrshPnEnd(this).resume(ba, null);
    }

    public String _refrshpnshow() throws Exception {
        try {
            // the refresh panel follows the finger at a third of the drag distance
            int offset = (int) (_movey / 3.0);
            // For example, a 90 px drag gives an offset of 30, so the panel top becomes
            // -_mrefreshtop - 10dip + 30.
            _pn_refresh.setTop(-_mrefreshtop - Common.DipToCurrent(10) + offset);
            // The arrow is only redrawn while no dropdown is active.
            if (!_mdropdown) {
                _mdrawarrow(offset, false);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public boolean _scrollview1_touch(Object viewTag, int action, float x, float y, Object motionEvent) throws Exception {
        try {
            // Returning false during a dropdown or while editing leaves the event to the scroll
            // view, so no refresh can start.
            if (_mdropdown) {
                return false;
            }
            if (_m_isedit != 0) {
                return false;
            }
            // action 0: down, 1: up, 2: move
            if (action == 0) {
                // A touch down sets a fresh baseline and stops any pending refresh timer.
                _endy = y;
                _starty = y;
                _timer_refresh.setEnabled(false);
                return false;
            }
            if (action != 1) {
                if (action == 2) {
                    // An _endy of 0 is taken to mean no baseline yet, so this move only sets the
                    // start and reports no drag.
                    if (_endy == 0.0F) {
                        _starty = _endy = y + _pn_refresh.getTop();
                        _movey = 0.0F;
                    } else {
                        _movey = (_endy = y + _pn_refresh.getTop()) - _starty;
                    }
                    // Only a downward drag at scroll offset 0 is consumed. Any other move is left
                    // to the scroll view.
                    if (_mposition == 0 && _movey > 0.0F) {
                        _refrshpnshow();
                        return true;
                    }
                }
            } else {
                // On release the position is offset by the top of _svp, not of the refresh panel
                // as in the move case.
                float moved = _movey = (_endy = y + _svp.getTop()) - _starty;
                // Returning true here keeps the scroll view from also handling the release that
                // ends a refresh pull.
                if (_mposition == 0 && moved > 0.0F) {
                    _refrshpnend();
                    return true;
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return false;
    }

public String  _mdrawarrow(int _pos,boolean _arconly) throws Exception{
// Degrees-to-radians factor; every angle below is in degrees.
float _radian = (float) (3.1415913F / 180.0);
CanvasWrapper _cvs = new CanvasWrapper();
CanvasWrapper.PathWrapper _arc = new CanvasWrapper.PathWrapper();
CanvasWrapper.PathWrapper _head = new CanvasWrapper.PathWrapper();
// The canvas is square with side _mrefreshtop, so this is both centre coordinate and circle
// radius.
float _center = (float) (_mrefreshtop / 2.0);
try { 
_cvs.Initialize(_iv_refresh.getObject());
_cvs.setAntiAlias(true);
_cvs.DrawCircle(_center,_center,_center,-1,true,1.0F);
float _posf = _pos;
// A pull that has not passed the centre line shows only the background circle.
if (_posf < _center) { 
return "";
 };
// Pull distance past the centre in pixels; at 76 the arc reaches full length and opacity.
int _offset = (int) (_posf - _center);
int _startangle = 0;
int _sweep = 0;
float _ratio = 0;
if (_offset < 76) { 
// The 0.01 term truncates away for any offset under 100, so the start angle stays 240 in this
// branch.
_startangle = (int) (240 + 0.01 * _offset);
// E.g. offset 20 gives sweep 330, so the arc runs from 260 to 350 degrees with ratio about 0.26.
_sweep = _offset * 4 + 250;
_ratio = (float) (_offset / 76.0);
 }else {
_startangle = (int) (240 + _offset * 0.01);
// E.g. offset 100 gives start 241 and sweep 551, so the arc runs from 341 to 651 degrees.
_sweep = _startangle + 310;
_ratio = 1.0F;
 };
int _endangle = _sweep + _offset;
int _angle = _startangle + _offset;
boolean _first = true;
// Sweep always exceeds the start angle, so at least one point is added and _arc is always
// initialized. Angle 0 is straight below the centre and angles grow clockwise on screen, 15
// degrees apart on a 10dip radius.
while (_angle <= _endangle) {
double _rad = _angle * _radian;
float _x = (float) (Common.DipToCurrent(10) * -Common.Sin(_rad) + _center);
float _y = (float) (_center + Common.Cos(_rad) * Common.DipToCurrent(10));
if (_first) { 
_arc.Initialize(_x,_y);
_first = false;
 }else {
_arc.LineTo(_x,_y);
 };
_angle += 15;
}
if (!_arconly) { 
// The tip sits 5 degrees past the arc end at 11dip. The base is 20 degrees back, and its corners
// spread up to 5dip either side of the arc as _ratio reaches 1.
double _tiprad = (_endangle + 5) * _radian;
_head.Initialize((float) (-Common.Sin(_tiprad) * Common.DipToCurrent(11) + _center),(float) (Common.Cos(_tiprad) * Common.DipToCurrent(11) + _center));
float _inner = Common.DipToCurrent(10) - Common.DipToCurrent(5) * _ratio;
double _baserad = (_endangle - 20) * _radian;
_head.LineTo((float) (-Common.Sin(_baserad) * _inner + _center),(float) (Common.Cos(_baserad) * _inner + _center));
float _outer = Common.DipToCurrent(10) + Common.DipToCurrent(5) * _ratio;
_head.LineTo((float) (-Common.Sin(_baserad) * _outer + _center),(float) (_center + Common.Cos(_baserad) * _outer));
if (_offset < 76) { 
// Alpha runs from 100 to 250 for offsets 0 to 75, inside the 0-255 range.
int _alpha = _offset * 2 + 100;
_cvs.DrawPath(_arc.getObject(),Colors.ARGB(_alpha,255,95,0),false,Common.DipToCurrent(3));
_cvs.DrawPath(_head.getObject(),Colors.ARGB(_alpha,255,95,0),true,Common.DipToCurrent(3));
return "";
 };
_cvs.DrawPath(_arc.getObject(),Colors.RGB(255,95,0),false,Common.DipToCurrent(3));
_cvs.DrawPath(_head.getObject(),Colors.RGB(255,95,0),true,Common.DipToCurrent(3));
return "";
 };
// Arc-only mode draws just the arc, fully opaque.
_cvs.DrawPath(_arc.getObject(),Colors.RGB(255,95,0),false,Common.DipToCurrent(3));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}

    public void _repaint(erppublic._ftypeparameter parameter) throws Exception {
        new ResumableSub_Repaint(this, parameter).resume(ba, null);
    }

    public void _resize(int width, int height) throws Exception {
        new ResumableSub_Resize(this, width, height).resume(ba, null);
    }

    public String _scroll2pos(ScrollViewWrapper scrollView, int position) throws Exception {
        try {
            // ScrollToNow jumps to the position without animating.
            scrollView.ScrollToNow(position);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setapproved(String state) throws Exception {
        try {
            new ImageViewWrapper();
            ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) _svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getObject());
            // "Y" shows the approved image, "V" shows the invalid image, and any other state
            // clears the image.
            if (state.equals("Y")) {
                image.setBitmap(erppublic._getbmpfromxml(ba, "erp_approved_ok").getObject());
            } else if (state.equals("V")) {
                image.setBitmap(erppublic._getbmpfromxml(ba, "erp_invalid_no").getObject());
            } else {
                image.setBitmap((Bitmap) Common.Null);
            }
            // The state is kept in the tag because _openmenu reads it back from there to decide
            // which commands are enabled.
            image.setTag(state);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _cmdcreatepur() throws Exception {
        ResumableSub_cmdCreatePUR pur = new ResumableSub_cmdCreatePUR(this);
        pur.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), pur);
    }

    public Common.ResumableSubWrapper _cmdreadyadjust() throws Exception {
        ResumableSub_cmdReadyAdjust adjust = new ResumableSub_cmdReadyAdjust(this);
        adjust.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), adjust);
    }

    public Common.ResumableSubWrapper _mselectitem(int row, String type, String no, boolean byHand, boolean isCop) throws Exception {
        ResumableSub_mSelectItem select = new ResumableSub_mSelectItem(this, row, type, no, byHand, isCop);
        select.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), select);
    }

	public String _setbuttonandmenuenabled(String _cmd,byte _mode) throws Exception{
de.amberhome.actionbarhelper.MenuItemWrapper _mymenuitem = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_new = null;
boolean _b = false;
de.amberhome.actionbarhelper.MenuItemWrapper _m_del = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_approved = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_unapproved = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_invalid = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_print = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_first = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_last = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_refresh = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_save = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_cancel = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_appsum = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_adjust = null;
de.amberhome.actionbarhelper.MenuItemWrapper _m_pur = null;
_mymenuitem = new de.amberhome.actionbarhelper.MenuItemWrapper();
try {
 // Each m_arylimit entry holds one Y/N permission flag per command position
switch (BA.switchObjectToInt(_cmd,"cmdNew","cmdBrow","cmdEdit","cmdDelete","cmdApproved","cmdUnApproved","cmdInvalid","cmdPrint","cmdPreview","cmdTop","cmdLast","cmdRefresh","cmdSave","cmdCancel","cmdCreateSum","cmdReadyAdjust","cmdCreatePUR")) {
case 0: {
_m_new = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (0))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
// New and Open always read entry 0, so they ignore which page is showing.
_b = _m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
// The icon is rebuilt only when the enabled state flips, so repeated calls in the same state skip
// loading the drawable. The icon is drawn from the same flag, so it matches the enabled state.
if (_m_new.getEnabled()!=_b) { 
_m_new.setEnabled(_b);
_m_new.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_new",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 1: {
_m_new = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (1))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
_b = _m_arylimit[(int) (0)].substring((int) (1),(int) (2)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
if (_m_new.getEnabled()!=_b) { 
_m_new.setEnabled(_b);
_m_new.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_open",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 2: {
_m_new = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (2))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
// The entry comes from pagelimit at the current page. For example, page 2 with pagelimit(2)=3
// reads character 2 of m_arylimit(3). A short flag string or a bad index throws, the catch below
// logs it, and the item keeps its old state.
_b = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (2),(int) (3)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
if (_m_new.getEnabled()!=_b) { 
_m_new.setEnabled(_b);
_m_new.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_edit",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 3: {
_m_del = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (3))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
_b = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
if (_m_del.getEnabled()!=_b) { 
_m_del.setEnabled(_b);
_m_del.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_delete",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 4: {
_m_approved = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (4))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
_b = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (4),(int) (5)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
if (_m_approved.getEnabled()!=_b) { 
_m_approved.setEnabled(_b);
_m_approved.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_approved",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 5: {
_m_unapproved = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (5))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
_b = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
if (_m_unapproved.getEnabled()!=_b) { 
_m_unapproved.setEnabled(_b);
_m_unapproved.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_unapproved",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 6: {
_m_invalid = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (6))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
_b = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (6),(int) (7)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
if (_m_invalid.getEnabled()!=_b) { 
_m_invalid.setEnabled(_b);
_m_invalid.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_invalid",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 7: 
case 8: {
// cmdPreview shares this case but changes nothing; only cmdPrint updates item 7.
if ((_cmd).equals("cmdPrint")) { 
_m_print = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (7))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode>3) { 
_b = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (7),(int) (8)).equals("Y");
 }else {
if (_mode-2==1) { 
_b = Common.True;};
 };
 };
if (_m_print.getEnabled()!=_b) { 
_m_print.setEnabled(_b);
_m_print.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_print",_b,(int) (48),(int) (48)).getObject()));
 };
 };
 break; }
case 9: {
_m_first = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (8))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode<4) { 
if (_mode-2==1) { 
_b = Common.True;};
 }else {
// Top is enabled only while the first allrecnid entry is above 1.
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))>1) { 
_b = Common.True;};
 };
 };
if (_m_first.getEnabled()!=_b) { 
_m_first.setEnabled(_b);
_m_first.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_top",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 10: {
_m_last = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (9))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode<4) { 
if (_mode-2==1) { 
_b = Common.True;};
 }else {
// Last is enabled while entry 0 is below size-1. With 6 entries, it is enabled for values up to 4.
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1) { 
_b = Common.True;};
 };
 };
if (_m_last.getEnabled()!=_b) { 
_m_last.setEnabled(_b);
_m_last.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_last",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 11: {
_m_refresh = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (10))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode<4) { 
if (_mode-2==1) { 
_b = Common.True;};
 }else {
// Refresh applies the same test as Last.
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1) { 
_b = Common.True;};
 };
 };
if (_m_refresh.getEnabled()!=_b) { 
_m_refresh.setEnabled(_b);
_m_refresh.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_refresh",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 12: {
_m_save = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (11))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode<4) { 
if (_mode-2==1) { 
_b = Common.True;};
 }else {
// Save, Cancel and Create Sum follow the edit state rather than the permission flags: only
// m_isedit 1 or 2 enables them.
if (_m_isedit==1 || _m_isedit==2) { 
_b = Common.True;
 };
 };
 };
if (_m_save.getEnabled()!=_b) { 
_m_save.setEnabled(_b);
_m_save.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_save",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 13: {
_m_cancel = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (12))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode<4) { 
if (_mode-2==1) { 
_b = Common.True;};
 }else {
if (_m_isedit==1 || _m_isedit==2) { 
_b = Common.True;
 };
 };
 };
if (_m_cancel.getEnabled()!=_b) { 
_m_cancel.setEnabled(_b);
_m_cancel.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"icon_cancel",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 14: {
_m_appsum = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (13))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode<4) { 
if (_mode-2==1) { 
_b = Common.True;};
 }else {
if (_m_isedit==1 || _m_isedit==2) { 
_b = Common.True;
 };
 };
 };
if (_m_appsum.getEnabled()!=_b) { 
_m_appsum.setEnabled(_b);
_m_appsum.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"ic_refresh_file",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 15: {
_m_adjust = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (14))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode<4) { 
if (_mode-2==1) { 
_b = Common.True;};
 }else {
if (_m_isedit==1 || _m_isedit==2) { 
_b = Common.True;
 };
 };
 };
if (_m_adjust.getEnabled()!=_b) { 
_m_adjust.setEnabled(_b);
_m_adjust.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"ic_adjust",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
case 16: {
_m_pur = (de.amberhome.actionbarhelper.MenuItemWrapper)(de.amberhome.actionbarhelper.MenuItemWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), _toolmenu1.GetItem((int) (15))));
_b = Common.False;
if (_mode<2) { 
if (_mode==1) { 
_b = Common.True;};
 }else {
if (_mode<4) { 
if (_mode-2==1) { 
_b = Common.True;};
 }else {
if (_m_isedit==1 || _m_isedit==2) { 
_b = Common.True;
 };
 };
 };
if (_m_pur.getEnabled()!=_b) { 
_m_pur.setEnabled(_b);
_m_pur.setIcon((android.graphics.drawable.Drawable)(com.zenbelio.lib.erppublic._getdrawfromxml2(ba,"ic_purchase",_b,(int) (48),(int) (48)).getObject()));
 };
 break; }
}
;
 } 
       catch (Exception e) {
			// Errors are logged and swallowed, so callers cannot tell that the update failed.
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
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
	public static class ResumableSub_butButtomBar extends BA.ResumableSub {
		
		public ResumableSub_butButtomBar(mocg13 parent,ButtonWrapper v,boolean mislong) {
			this.parent = parent;
			this._v = v;
			this._mislong = mislong;
		}
		
		mocg13 parent;
		ButtonWrapper _v;
		boolean _mislong;

		boolean _resuboolean = false;
		
		@Override
		public void resume(final BA ba, Object[] result) throws Exception{
			while (true) {
				try {
					switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this, null);
							return;
						case 0:
							state = 1;
							break;
						case 1:
							state = 30;
							catchState = 29;
							state = 3;
							break;
						case 3:
							state = 4;
							catchState = 29;
							break;
						case 4:
							state = 9;
							// ignore the click while a save, stop or unapprove is still running
							if (parent._mrunnow == parent.__c.True) { 
								state = 6;
							}
							break;
						case 6:
							state = 9;
							Common.ReturnFromResumableSub(this, parent.__c.False);
							return;
						case 9:
							state = 10;
							break;
						case 10:
							state = 27;
							// Dispatch goes by tag text, not position. "Over" and "Stop" sit in
							// the opposite order from the list in _setbuttonbar. "UnApproved" only
							// arrives because _setbuttonbar retags the Edit button on an approved
							// record.
							switch (BA.switchObjectToInt(_v.getTag(),"New","Brow","Edit","Save","Cancel","Over","Stop","UnApproved")) {
							case 0:
								state = 12;
								break;
							case 1:
								state = 14;
								break;
							case 2:
								state = 16;
								break;
							case 3:
								state = 18;
								break;
							case 4:
								state = 20;
								break;
							case 5:
								state = 22;
								break;
							case 6:
								state = 24;
								break;
							case 7:
								state = 26;
								break;
							}
							if (true) break;
						case 12:
							state = 27;
							parent._cmdnew(parent.__c.False);
							if (true) break;
						case 14:
							state = 27;
							parent._cmdbrow("","",_mislong);
							if (true) break;
						case 16:
							state = 27;
							parent._cmdedit(parent.__c.False);
							if (true) break;
						case 18:
							state = 27;
							_v.setText(BA.ObjectToCharSequence("正在保存"));
							// Save, Over and UnApproved raise _mrunnow before awaiting and clear
							// it only after the awaited sub returns, so clicks in between return
							// False at the busy check.
							parent._mrunnow = parent.__c.True;
							parent.__c.WaitFor("complete", ba, this, parent._cmdsave(parent.__c.False));
							state = 31;
							return;
						case 31:
							state = 27;
							_resuboolean = (Boolean) result[0];
							parent._mrunnow = parent.__c.False;
							if (true) break;
						case 20:
							state = 27;
							parent._cmdcancel(parent.__c.False);
							if (true) break;
						case 22:
							state = 27;
							_v.setText(BA.ObjectToCharSequence("正在停止"));
							parent._mrunnow = parent.__c.True;
							// The CodeBar toolbar action is started but not awaited. The sum is
							// then awaited, and the adjustment step runs only after the sum
							// completes.
							parent._toolbar1_click("CodeBar",parent.__c.False);
							parent.__c.WaitFor("complete", ba, this, parent._cmdcreatesum(parent.__c.False,parent.__c.False));
							state = 32;
							return;
						case 32:
							state = 27;
							_resuboolean = (Boolean) result[0];
							parent.__c.WaitFor("complete", ba, this, parent._cmdreadyadjust());
							state = 33;
							return;
						case 33:
							state = 27;
							_resuboolean = (Boolean) result[0];
							parent._mrunnow = parent.__c.False;
							if (true) break;
						case 24:
							state = 27;
							parent._toolbar1_click("CodeBar",parent.__c.False);
							if (true) break;
						case 26:
							state = 27;
							_v.setText(BA.ObjectToCharSequence("正在撤审"));
							parent._mrunnow = parent.__c.True;
							parent.__c.WaitFor("complete", ba, this, parent._cmdunapproved(parent.__c.False));
							state = 34;
							return;
						case 34:
							state = 27;
							_resuboolean = (Boolean) result[0];
							parent._mrunnow = parent.__c.False;
							if (true) break;
						case 27:
							state = 30;
							break;
						case 29:
							state = 30;
							catchState = 0;
							parent._erppublic._logerror2(ba,Common.LastException(ba));
							if (true) break;
						case 30:
							state = -1;
							catchState = 0;
							// Every handled path reports True, including a logged exception. Only
							// the busy case reports False.
							Common.ReturnFromResumableSub(this, parent.__c.True);
							return;
						default:
							break;
					}
				} 
				catch (Exception e) {
					// A catchState of 0 means the failure happened outside the guarded states, so
					// it goes to the caller instead of being logged.
					if (catchState == 0) throw e;
					else {
						state = catchState;
						ba.setLastException(e);
					}
				}
			}
		}
		
	}
	public String  _setbuttonbar(int i,String butType,boolean benabled) throws Exception{
ButtonWrapper but = null;
String as = "";
int _rgbcolor3 = 0;
int _rgbcolor2 = 0;
try {
		as = "N";
		// Without an Approved field the record counts as unapproved. With one, any tag on that
		// view other than "N" counts as approved.
		if (_mobject.ContainsKey((Object)("Approved"))) { 
			as = BA.ObjectToString(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object)("Approved"))))).getTag());
			};
		but = new ButtonWrapper();
		// The view at index i must be a Button; anything else throws and is logged.
		but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (android.widget.Button)(_buttombar1.GetView(i).getObject()));
		switch (BA.switchObjectToInt(butType,"New","Brow","Edit","Save","Cancel","Stop","Over","AutoSave")) {
		case 0: {
			but.setText(BA.ObjectToCharSequence("新建"));
			// Each _m_arylimit entry is a row of Y/N rights read by character position: 0 new, 1
			// open, 2 edit, 5 unapprove. New always reads row 0; the others read the row that
			// _pagelimit gives for the current page. A row too short for the checked position
			// throws and is logged, leaving the button with its new text but old tag and enabled
			// state.
			if ((_m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y")) { 
				but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
			}else {
				but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
			};
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.White;
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		case 1: {
			but.setText(BA.ObjectToCharSequence("打开"));
			if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (1),(int) (2)).equals("Y")) { 
				but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
			}else {
				but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
			};
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (13),(int) (178),(int) (172));
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		case 2: {
			// an approved record offers unapprove instead of edit
			if (anywheresoftware.b4a.keywords.Common.Not((as.equals("N")))) { 
				but.setText(BA.ObjectToCharSequence("撤审"));
				if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (5),(int) (6)).equals("Y")) { 
					but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
				}else {
					but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
				};
				// The new tag sends the next click to the unapprove branch of the click handler.
				butType = "UnApproved";
			}else {
				but.setText(BA.ObjectToCharSequence("修改"));
				if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y")) { 
					but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
				}else {
					but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
				};
			};
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.White;
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		case 3: {
			but.setText(BA.ObjectToCharSequence("保存"));
			but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (197),(int) (30),(int) (20));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (46),(int) (36));
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		case 4: {
			but.setText(BA.ObjectToCharSequence("放弃"));
			but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.White;
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		case 5: {
			but.setText(BA.ObjectToCharSequence("停止扫描"));
			but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.White;
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		case 6: {
			but.setText(BA.ObjectToCharSequence("停扫并生成调整单"));
			but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.White;
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		case 7: {
			but.setText(BA.ObjectToCharSequence("自动保存"));
			but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (197),(int) (30),(int) (20));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (46),(int) (36));
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		// An unknown type returns before the tag and enabled state are set, so the button keeps
		// its previous ones.
		default:
			return "";
		}
;
		but.setTag((Object)(butType));
		// Enabling does not depend on the rights check. A grey button whose right is missing still
		// gets whatever benabled says.
		but.setEnabled(benabled);
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
/**
 * Width and height changes repaint with an empty parameter; left and top changes move the panel
 * without repainting.
 */
public String  _setheight(int v) throws Exception{
erppublic._ftypeparameter stp = null;
		_mheight = v;
		_mbase.setHeight(v);
		stp = new erppublic._ftypeparameter();
		_repaint(stp);
		return "";
}
public String  _setleft(int v) throws Exception{
		_mleft = v;
		_mbase.setLeft(v);
		return "";
}
public String  _setobjecttodefault(String mlabel) throws Exception{
erpcombobox cb = null;
int i = 0;
ConcreteViewWrapper iv = null;
BA.IterableList l = null;
int m = 0;
try {
		cb = new erpcombobox();
		// A label not in _mobject, or mapped to -1, is ignored.
		if (mlabel.length()>0) { 
			if (_mobject.ContainsKey((Object)(mlabel))) { 
				i = (int) (BA.ObjectToNumber(_mobject.Get((Object)(mlabel))));
				if (i>-1) { 
					cb = (erpcombobox)(_svp.GetView(i).getTag());
					cb._settext(cb._getdefault());
				};
			};
			
		}else {
			// no label given: reset every combo box on the panel
			iv = new ConcreteViewWrapper();
			m = 0;
			l = _svp.GetAllViewsRecursive();
			{
				final int step75 = 1;
				final int limit75 = (int) (l.getSize()-1);
				for (m = (int) (0) ; (step75 > 0 && m <= limit75) || (step75 < 0 && m >= limit75); m = ((int)(0 + m + step75)) ) {
					iv = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(l.Get(m)));
					if (iv.getTag() instanceof erpcombobox) { 
						cb = (erpcombobox)(iv.getTag());
						cb._settext(cb._getdefault());
					};
				}
			};
		};
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
public String  _setobjectvalue(String mlabel,String astext,String adisplay,boolean aisselected,boolean mtoback) throws Exception{
int i = 0;
erpcombobox cb = null;
try {
		i = 0;
		// The label must already be registered in _mobject, and its view must carry an erpcombobox
		// tag. Any failure is logged.
		i = (int) (BA.ObjectToNumber(_mobject.Get((Object)(mlabel))));
		cb = (erpcombobox)(_svp.GetView(i).getTag());
		cb._additem(astext,adisplay,aisselected);
		// With mtoback set, the same item text is also passed to _setback.
		if (mtoback==anywheresoftware.b4a.keywords.Common.True) { 
			cb._setback(astext);
			};
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
public String  _settop(int v) throws Exception{
		_mtop = v;
		_mbase.setTop(v);
		return "";
}
public String  _setwidth(int v) throws Exception{
erppublic._ftypeparameter stp = null;
		_mwidth = v;
		_mbase.setWidth(v);
		stp = new erppublic._ftypeparameter();
		_repaint(stp);
		return "";
}
public String  _show(String[] limit,erppublic._ftypeparameter stp) throws Exception{
try {
		_m_programid = stp.Para0;
		_m_arylimit = limit;
		// take the layout size from the base panel on first show
		if (_mwidth==0) { 
			_mleft = _mbase.getLeft();
			_mtop = _mbase.getTop();
			_mwidth = _mbase.getWidth();
			_mheight = _mbase.getHeight();
		};
		_repaint(stp);
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
public void  _showimg(erpgrid lv,int index) throws Exception{
ResumableSub_ShowImg rsub = new ResumableSub_ShowImg(this,lv,index);
rsub.resume(ba, null);
}
public String  _subshowlabel(String mstr,int acolor) throws Exception{
try {
		_pannewlab.setTextSize(_erppublic._getmaxfontsize(ba,_mwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),mstr,(float) (20),(int) (0),(byte)(0),(float) (50)));
		_pannewlab.setText(BA.ObjectToCharSequence(mstr));
		_pannewlab.setTextColor(acolor);
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
public void  _timer_refresh_tick() throws Exception{
ResumableSub_timer_refresh_Tick rsub = new ResumableSub_timer_refresh_Tick(this);
rsub.resume(ba, null);
}
/**
 * Returns the wrapper so callers can Wait For the grid load to finish.
 */
public Common.ResumableSubWrapper  _toloadgrid(final String stablename,String forign) throws Exception{
ResumableSub_ToLoadGrid rsub = new ResumableSub_ToLoadGrid(this,stablename,forign);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _toolbar1_click(String action,boolean benabled) throws Exception{
ResumableSub_ToolBar1_click rsub = new ResumableSub_ToolBar1_click(this,action,benabled);
rsub.resume(ba, null);
}
public String  _zxslv_ondrag(float x,float y) throws Exception{
try {
		// keep the scanner view inside the panel while dragging
		_zxslv._setleft((int) (anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(_zxslv._getleft()+x,_mwidth-_zxslv._getwidth()))));
		_zxslv._settop((int) (anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(_zxslv._gettop()+y,_mheight-_zxslv._getheight()))));
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
public String  _zxslv_scanner_started() throws Exception{
try {
		// Outside card scanning, a visible scanner that starts is stopped and hidden at once.
		if (_atscancard==anywheresoftware.b4a.keywords.Common.False && _zxslv._getvisible()==anywheresoftware.b4a.keywords.Common.True) { 
			_zxslv._stopscanner();
			_zxslv._setvisible(anywheresoftware.b4a.keywords.Common.False);
		};
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
public String  _zxslv_scanner_stopped() throws Exception{
try {
		// In card-scanning mode a visible scanner restarts whenever it stops. Scanning keeps going
		// until _atscancard is cleared or the scanner is hidden.
		if (_atscancard==anywheresoftware.b4a.keywords.Common.True && _zxslv._getvisible()==anywheresoftware.b4a.keywords.Common.True) { 
			_zxslv._startscanner(anywheresoftware.b4a.keywords.Common.False);
		};
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
public void  _zxslv_scanresult(String format,String contenttxt) throws Exception{
ResumableSub_zxslv_ScanResult rsub = new ResumableSub_zxslv_ScanResult(this,format,contenttxt);
rsub.resume(ba, null);
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
// Only SCROLL2POS is dispatched by name; any other method yields SubNotFound.
if (BA.fastSubCompare(method, "SCROLL2POS")) {
	return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
}
return BA.SubDelegator.SubNotFound;
}
public void  _complete(boolean result) throws Exception{
}
    /**
     * Resumable handler for a short click on a bottom-bar button. It forwards the pressed button
     * to _butbuttombar with false as the second argument, which is the only difference from the
     * long-click handler below.
     */
    public static class ResumableSub_butButtomBar1_Click
            extends BA.ResumableSub {
        boolean _resuboolean = false;
        mocg13 parent;

        public ResumableSub_butButtomBar1_Click(mocg13 parent2) {
            parent = parent2;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Two passes only. State 0 is the first call and falls out of the loop to start the
            // wait. State 1 is the resume after _butbuttombar completes: it stores the result and
            // ends at -1.
            while (true) {
                int i = state;
                if (i == -1) {
                    return;
                } else if (i == 0) {
                    break;
                } else if (i == 1) {
                    state = -1;
                    _resuboolean = ((Boolean) result[0]).booleanValue();
                }
            }
            state = -1;
            Common common = parent.__c;
            mocg13 mocg13 = parent;
            ButtonWrapper buttonWrapper = new ButtonWrapper();
            Common common2 = parent.__c;
            Common common3 = parent.__c;
            // Common.Sender is read here, during the first synchronous pass, because it refers to
            // the event source only while the event is being raised. The cast fails if the sender
            // is not a Button.
            Common.WaitFor("complete", ba, this, mocg13._butbuttombar((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(buttonWrapper, (Button) Common.Sender(ba)), false));
            // Set after WaitFor has registered, so the next resume call takes the state 1 branch
            // and reads result[0].
            state = 1;
        }
    }

    /**
     * Same flow as the short-click handler, except _butbuttombar gets true as the second argument.
     */
    public static class ResumableSub_butButtomBar1_LongClick
            extends BA.ResumableSub {
        boolean _resuboolean = false;
        mocg13 parent;

        public ResumableSub_butButtomBar1_LongClick(mocg13 parent2) {
            parent = parent2;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                int i = state;
                if (i == -1) {
                    return;
                } else if (i == 0) {
                    break;
                } else if (i == 1) {
                    state = -1;
                    _resuboolean = ((Boolean) result[0]).booleanValue();
                }
            }
            state = -1;
            Common common = parent.__c;
            mocg13 mocg13 = parent;
            ButtonWrapper buttonWrapper = new ButtonWrapper();
            Common common2 = parent.__c;
            Common common3 = parent.__c;
            Common.WaitFor("complete", ba, this, mocg13._butbuttombar((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(buttonWrapper, (Button) Common.Sender(ba)), true));
            state = 1;
        }
    }

    /**
     * Resumable sub that classifies a scanned code and acts on it. It completes with false when
     * the code is unknown, has no prepared material, or throws. It completes with _mselectitem's
     * own result in edit modes 1 and 2, and with true otherwise. Callers must wait for "complete"
     * rather than use the return value directly.
     */
    public static class ResumableSub_CheckCodeType
            extends BA.ResumableSub {
        String _m_codestr = "";
        int _m_codetype = 0;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        boolean _resuboolean = false;
        mocg13 parent;
        List _listrs = null;
        Map _temprs = null;
        String _thecode;
        String codeBody = "";
        String codeHead = "";
        String codeMid = "";
        String codeTail = "";
        int splitLen = 0;

        public ResumableSub_CheckCodeType(mocg13 parent2, String _thecode2) {
            parent = parent2;
            _thecode = _thecode2;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common common = parent.__c;
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _m_codetype = 0;
                            _m_codestr = "";
                            codeBody = "";
                            continue;
                        case 1:
                            // Everything from state 3 until the handler at 104 is inside the try.
                            // Any exception, including bad substring bounds or a non-numeric
                            // prefix, is logged and completes the sub with false instead of
                            // propagating.
                            state = 105;
                            catchState = 104;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 104;
                            erppublic erppublic1 = parent._erppublic;
                            codeBody = erppublic._getcodetype(ba, _thecode);
                            continue;
                        case 4:
                            state = 7;
                            // An empty classification means _getcodetype did not recognise the
                            // code. The sub stops with false before any parsing happens.
                            if (codeBody.length() == 0) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            state = 7;
                            Common common2 = parent.__c;
                            Common common3 = parent.__c;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 7:
                            state = 8;
                            // The first three characters are the numeric code type, and the
                            // remainder is the payload. For example, "015ABCD03XYZ123" gives type
                            // 15 and payload "ABCD03XYZ123". A body shorter than three characters
                            // or with a non-numeric prefix throws and lands in state 104.
                            _m_codetype = (int) Double.parseDouble(codeBody.substring(0, 3));
                            _m_codestr = codeBody.substring(3);
                            splitLen = 0;
                            codeHead = "";
                            codeMid = "";
                            codeTail = "";
                            continue;
                        case 8:
                            state = 102;
                            int i = _m_codetype;
                            // Only types 10 to 20 are handled in this branch. Every other type
                            // takes the switch at state 52, and each of its cases only falls
                            // through to the final true.
                            if (i >= 10 && i <= 20) {
                                state = 10;
                            } else {
                                state = 51;
                            }
                            continue;
                        case 10:
                            state = 11;
                            continue;
                        case 11:
                            state = 16;
                            // Types 10 to 12 use the type number itself as the head, so type 10
                            // gives "10". Types 13 to 20 take the first four payload characters as
                            // the head instead.
                            if (_m_codetype < 13) {
                                state = 13;
                            } else {
                                state = 15;
                            }
                            continue;
                        case 13:
                            state = 16;
                            codeHead = BA.NumberToString(_m_codetype);
                            continue;
                        case 15:
                            state = 16;
                            codeHead = _m_codestr.substring(0, 4);
                            continue;
                        case 16:
                            state = 17;
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _run._initialize(ba);
                            _sb.Initialize();
                            StringBuilderWrapper stringBuilderWrapper = _sb;
                            Common common4 = parent.__c;
                            // Query parameters are passed as one string with a tab before each
                            // value. Here there is a single value, so the string is a leading tab
                            // plus codeHead.
                            stringBuilderWrapper.Append("\t").Append(codeHead);
                            Common common5 = parent.__c;
                            erprun erprun1 = _run;
                            Common.WaitFor("complete", ba, this, erprun1._asp1(BA.NumberToString(0), (byte) 1, "SELECT AB003 FROM CMSAB WHERE AB001=@0", _sb.ToString()));
                            // The query result arrives in state 106 and replaces codeBody before
                            // state 17 tests it.
                            state = 106;
                            return;
                        case 17:
                            state = 49;
                            // This continues only when codeBody, which now holds the query result,
                            // occurs inside "_51_52_". Anything else completes with false at state
                            // 48.
                            if ("_51_52_".indexOf(codeBody) > -1) {
                                state = 19;
                            } else {
                                state = 48;
                            }
                            continue;
                        case 19:
                            state = 20;
                            continue;
                        case 20:
                            state = 29;
                            int i2 = _m_codetype;
                            // The payload layout depends on the type. Type 20 is the head followed
                            // by the body. Types 15 and 16 carry embedded split lengths. All
                            // remaining types use the whole payload as the body.
                            if (i2 == 20) {
                                state = 22;
                            } else if (i2 == 15) {
                                state = 24;
                            } else if (i2 == 16) {
                                state = 26;
                            } else {
                                state = 28;
                            }
                            continue;
                        case 22:
                            state = 29;
                            codeBody = _m_codestr.substring(4);
                            codeMid = "";
                            codeTail = "";
                            continue;
                        case 24:
                            state = 29;
                            erppublic erppublic2 = parent._erppublic;
                            // Type 15 payload: a 4-character head, a 2-digit length, then the body
                            // plus the mid part. For example, "ABCD03XYZ123" gives splitLen 3,
                            // body "XYZ" and mid "123". A length greater than the remaining text
                            // throws.
                            splitLen = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 6)));
                            codeBody = _m_codestr.substring(6);
                            // codeMid must be taken before codeBody is cut down, because the cut
                            // overwrites the string it is sliced from.
                            codeMid = codeBody.substring(splitLen);
                            codeBody = codeBody.substring(0, splitLen);
                            continue;
                        case 26:
                            state = 29;
                            erppublic erppublic3 = parent._erppublic;
                            // Type 16 payload: a 4-character head, a 1-digit body length, the
                            // body, a 1-digit mid length, the mid, then the tail. For example,
                            // "ABCD3XYZ2PQRST" gives body "XYZ", mid "PQ" and tail "RST".
                            splitLen = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 5)));
                            codeBody = _m_codestr.substring(5);
                            codeMid = codeBody.substring(splitLen);
                            codeBody = codeBody.substring(0, splitLen);
                            erppublic erppublic4 = parent._erppublic;
                            // The second length is read from the first character of the remainder.
                            // That digit is then skipped, which is why the mid is sliced from
                            // index 1 and the tail from splitLen + 1.
                            splitLen = (int) Double.parseDouble(erppublic._val(ba, codeMid.substring(0, 1)));
                            codeTail = codeMid.substring(splitLen + 1);
                            codeMid = codeMid.substring(1, splitLen + 1);
                            continue;
                        case 28:
                            state = 29;
                            // For these types codeTail keeps its earlier empty value and the whole
                            // payload becomes the body.
                            codeBody = _m_codestr;
                            codeMid = "";
                            continue;
                        case 29:
                            state = 46;
                            // In edit modes 1 and 2 the item is selected directly, and the sub
                            // completes with whatever _mselectitem returns (see state 107). In
                            // every other mode, the work order's material rows are looked up
                            // first.
                            if (parent._m_isedit == 1 || parent._m_isedit == 2) {
                                state = 31;
                            } else {
                                state = 33;
                            }
                            continue;
                        case 31:
                            state = 46;
                            Common common6 = parent.__c;
                            mocg13 mocg13 = parent;
                            String str = codeHead;
                            String str2 = codeBody;
                            Common common7 = parent.__c;
                            Common common8 = parent.__c;
                            Common.WaitFor("complete", ba, this, mocg13._mselectitem(-1, str, str2, false, false));
                            state = 107;
                            return;
                        case 33:
                            state = 34;
                            // The builder is reused from the first query, so it is re-initialised
                            // to drop the earlier parameter string. Two tab-prefixed values
                            // follow, for the @0 and @1 placeholders.
                            _sb.Initialize();
                            StringBuilderWrapper stringBuilderWrapper2 = _sb;
                            Common common9 = parent.__c;
                            stringBuilderWrapper2.Append("\t").Append(codeHead);
                            StringBuilderWrapper stringBuilderWrapper3 = _sb;
                            Common common10 = parent.__c;
                            stringBuilderWrapper3.Append("\t").Append(codeBody);
                            Common common11 = parent.__c;
                            erprun erprun2 = _run;
                            Common.WaitFor("complete", ba, this, erprun2._asp0(BA.NumberToString(0), "SELECT KY001,KY002 FROM MOCKY WHERE KY003=@0 AND KY004=@1", _sb.ToString()));
                            state = 108;
                            return;
                        case 34:
                            state = 45;
                            // Row index 1 is read below, so at least two rows are required. One
                            // row or none is treated as "no material prepared".
                            if (_listrs.getSize() > 1) {
                                state = 36;
                            } else {
                                state = 38;
                            }
                            continue;
                        case 36:
                            state = 45;
                            _temprs = new Map();
                            Map map = _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                            mocg13 mocg132 = parent;
                            // Column keys are the strings "0" and "1" in select order, that is
                            // KY001 and KY002.
                            String str3 = BA.ObjectToString(map.Get("0"));
                            String str4 = BA.ObjectToString(_temprs.Get("1"));
                            Common common12 = parent.__c;
                            mocg132._cmdbrow(str3, str4, false);
                            continue;
                        case 38:
                            state = 39;
                            continue;
                        case 39:
                            state = 44;
                            // The same message goes to the on-screen label when the card scan view
                            // is active, and to a toast otherwise. Either way, the sub then
                            // completes with false.
                            boolean z = parent._atscancard;
                            Common common13 = parent.__c;
                            if (z) {
                                state = 41;
                            } else {
                                state = 43;
                            }
                            continue;
                        case 41:
                            state = 44;
                            mocg13 mocg133 = parent;
                            Common common14 = mocg133.__c;
                            Common common15 = parent.__c;
                            // -16777216 is the ARGB integer 0xFF000000, which is opaque black.
                            mocg133._subshowlabel("此工单尚未备料", -16777216);
                            continue;
                        case 43:
                            state = 44;
                            erpsystem erpsystem = parent._merp;
                            Common common16 = parent.__c;
                            erpsystem._toastmessageshow2("此工单尚未备料", false);
                            continue;
                        case 44:
                            state = 45;
                            Common common17 = parent.__c;
                            Common common18 = parent.__c;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 45:
                            state = 46;
                            continue;
                        case 46:
                            state = 49;
                            continue;
                        case 48:
                            state = 49;
                            Common common19 = parent.__c;
                            Common common20 = parent.__c;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 49:
                            state = 102;
                            continue;
                        case 51:
                            state = 52;
                            continue;
                        case 52:
                            state = 101;
                            int i3 = _m_codetype;
                            if (i3 != 13) {
                                if (i3 != 40) {
                                    if (i3 != 110) {
                                        if (i3 != 130) {
                                            if (i3 != 135) {
                                                if (i3 != 30) {
                                                    if (i3 != 31) {
                                                        switch (i3) {
                                                            case 60:
                                                                state = 60;
                                                                continue;
                                                            case 61:
                                                                state = 62;
                                                                continue;
                                                            case 62:
                                                                state = 64;
                                                                continue;
                                                            case 63:
                                                                state = 66;
                                                                continue;
                                                            case 64:
                                                                state = 68;
                                                                continue;
                                                            default:
                                                                switch (i3) {
                                                                    case 80:
                                                                        state = 74;
                                                                        continue;
                                                                    case 81:
                                                                        state = 72;
                                                                        continue;
                                                                    case 82:
                                                                        state = 76;
                                                                        continue;
                                                                    default:
                                                                        switch (i3) {
                                                                            case 91:
                                                                                state = 78;
                                                                                continue;
                                                                            case 92:
                                                                                state = 80;
                                                                                continue;
                                                                            case 93:
                                                                                state = 82;
                                                                                continue;
                                                                            case 94:
                                                                                state = 84;
                                                                                continue;
                                                                            case 95:
                                                                                state = 86;
                                                                                continue;
                                                                            default:
                                                                                switch (i3) {
                                                                                    case 103:
                                                                                        state = 88;
                                                                                        continue;
                                                                                    case 104:
                                                                                        state = 90;
                                                                                        continue;
                                                                                    case 105:
                                                                                        state = 92;
                                                                                        continue;
                                                                                    default:
                                                                                        state = 100;
                                                                                        continue;
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                    }
                                                    state = 58;
                                                    continue;
                                                }
                                                state = 56;
                                                continue;
                                            }
                                            state = 98;
                                            continue;
                                        }
                                        state = 96;
                                        continue;
                                    }
                                    state = 94;
                                    continue;
                                }
                                state = 70;
                                continue;
                            }
                            state = 54;
                            continue;
                        case 54:
                            state = 101;
                            continue;
                        case 56:
                            state = 101;
                            continue;
                        case 58:
                            state = 101;
                            continue;
                        case 60:
                            state = 101;
                            continue;
                        case 62:
                            state = 101;
                            continue;
                        case 64:
                            state = 101;
                            continue;
                        case 66:
                            state = 101;
                            continue;
                        case 68:
                            state = 101;
                            continue;
                        case 70:
                            state = 101;
                            continue;
                        case 72:
                            state = 101;
                            continue;
                        case 74:
                            state = 101;
                            continue;
                        case 76:
                            state = 101;
                            continue;
                        case 78:
                            state = 101;
                            continue;
                        case 80:
                            state = 101;
                            continue;
                        case 82:
                            state = 101;
                            continue;
                        case 84:
                            state = 101;
                            continue;
                        case 86:
                            state = 101;
                            continue;
                        case 88:
                            state = 101;
                            continue;
                        case 90:
                            state = 101;
                            continue;
                        case 92:
                            state = 101;
                            continue;
                        case 94:
                            state = 101;
                            continue;
                        case 96:
                            state = 101;
                            continue;
                        case 98:
                            state = 101;
                            continue;
                        case 100:
                            state = 101;
                            continue;
                        case 101:
                            state = 102;
                            continue;
                        case 102:
                            state = 105;
                            Common common21 = parent.__c;
                            Common common22 = parent.__c;
                            // Normal end for every successful path that does not complete earlier,
                            // including all code types outside 10 to 20.
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 104:
                            state = 105;
                            catchState = 0;
                            erppublic erppublic5 = parent._erppublic;
                            Common common23 = parent.__c;
                            // The exception is logged, not rethrown, so a failing scan never
                            // reaches the caller as an error, only as false.
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common common24 = parent.__c;
                            Common common25 = parent.__c;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 105:
                            state = -1;
                            catchState = 0;
                            continue;
                        case 106:
                            state = 17;
                            // The CMSAB lookup result replaces codeBody. Codes of types 15, 16, 20
                            // and the rest reassign codeBody from the payload later, in state 20's
                            // branches.
                            codeBody = (String) result[0];
                            continue;
                        case 107:
                            state = 46;
                            _resuboolean = ((Boolean) result[0]).booleanValue();
                            Common common26 = parent.__c;
                            Common.ReturnFromResumableSub(this, _resuboolean);
                            return;
                        case 108:
                            state = 34;
                            // This holds the MOCKY rows that state 34 inspects.
                            _listrs = (List) result[0];
                            continue;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    } else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }

    /**
     * Resumable key handler. BACK leaves or cancels editing. MENU opens the menu. Other keys do
     * nothing. Exceptions are logged and swallowed, and the sub never completes with a value.
     */
    public static class ResumableSub_Class_KeyCode
            extends BA.ResumableSub {
        int _answer = 0;
        mocg13 parent;
        int _keycode;

        public ResumableSub_Class_KeyCode(mocg13 parent2, int i) {
            parent = parent2;
            _keycode = i;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    int i = state;
                    if (i != -1) {
                        if (i == 0) {
                            state = 1;
                        } else if (i == 1) {
                            state = 31;
                            catchState = 30;
                            state = 3;
                        } else if (i == 3) {
                            state = 4;
                            catchState = 30;
                        } else if (i == 4) {
                            state = 28;
                            int i2 = _keycode;
                            Common common = parent.__c;
                            if (i2 == KeyCodes.KEYCODE_BACK) {
                                state = 6;
                            } else {
                                int i3 = _keycode;
                                Common common2 = parent.__c;
                                if (i3 == KeyCodes.KEYCODE_MENU) {
                                    state = 27;
                                }
                            }
                        } else if (i == 6) {
                            state = 7;
                        } else if (i == 7) {
                            state = 25;
                            // With no edit in progress (mode 0), BACK is ignored here.
                            if (parent._m_isedit > 0) {
                                state = 9;
                            } else {
                                state = 24;
                            }
                        } else if (i == 9) {
                            state = 10;
                        } else if (i == 10) {
                            state = 22;
                            // Edit mode 1 is cancelled at once, without a prompt and without
                            // raising the callback event. Other non-zero modes ask for
                            // confirmation first.
                            if (parent._m_isedit == 1) {
                                state = 12;
                            } else {
                                state = 14;
                            }
                        } else if (i == 12) {
                            state = 22;
                            mocg13 mocg13 = parent;
                            Common common3 = mocg13.__c;
                            mocg13._cmdcancel(false);
                        } else if (i == 14) {
                            state = 15;
                            Common common4 = parent.__c;
                            erpsystem erpsystem = parent._merp;
                            erppublic erppublic = parent._erppublic;
                            CanvasWrapper.BitmapWrapper _getbmpfromxml = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                            Common common5 = parent.__c;
                            erpsystem erpsystem2 = erpsystem;
                            // This asks the user whether to discard unsaved changes. The answer
                            // comes back as an Integer in state 32 and is compared with
                            // _merp._cancel.
                            Common.WaitFor("complete", ba, this, erpsystem2._msgbox2async2("是否放弃保存?", "提示", "确定", "取消", "", _getbmpfromxml, true));
                            state = 32;
                            return;
                        } else if (i == 15) {
                            state = 18;
                            if (_answer == parent._merp._cancel) {
                                // Choosing cancel keeps the edit open and ends the sub without
                                // notifying the callback.
                                state = 17;
                            }
                        } else if (i == 17) {
                            state = 18;
                            return;
                        } else if (i == 18) {
                            state = 21;
                            B4XViewWrapper.XUI xui = parent._xui;
                            // The callback event is raised only when the target defines
                            // <eventname>_Click with exactly two parameters. This avoids a call to
                            // a missing sub.
                            if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
                                state = 20;
                            }
                        } else if (i == 20) {
                            state = 21;
                            Common common6 = parent.__c;
                            mocg13 mocg132 = parent;
                            // The arguments identify the source as the toolbar's Back action.
                            Common.CallSubNew3(ba, mocg132._mcallback, mocg132._meventname + "_Click", "ToolBar", "Back");
                        } else if (i == 21) {
                            state = 22;
                        } else if (i == 22) {
                            state = 25;
                        } else if (i == 24) {
                            state = 25;
                        } else if (i == 25) {
                            state = 28;
                        } else if (i == 27) {
                            state = 28;
                            mocg13 mocg133 = parent;
                            Common common7 = mocg133.__c;
                            mocg133._openmenu(false);
                        } else if (i == 28) {
                            state = 31;
                        } else if (i == 30) {
                            // Reached on any exception after state 1. Logging it here stops the
                            // key event from failing.
                            state = 31;
                            catchState = 0;
                            erppublic erppublic2 = parent._erppublic;
                            Common common8 = parent.__c;
                            erppublic._logerror2(ba, Common.LastException(ba));
                        } else if (i == 31) {
                            state = -1;
                            catchState = 0;
                        } else if (i == 32) {
                            state = 15;
                            _answer = ((Integer) result[0]).intValue();
                        }
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    } else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }
/**
 * Approves the current document as a resumable flow. It completes with True only when the server
 * answers "1". No rights, a cancelled picker, a blocked date, no numbering row, a failed approval
 * or any exception all complete with False.
 */
public static class ResumableSub_cmdApproved extends BA.ResumableSub {
/**
 * An empty _mdate makes the user pick a date. When _mnoshow is true, no message box or toast
 * appears and the list is not refreshed.
 */
public ResumableSub_cmdApproved(mocg13 parent,String _mdate,boolean _mnoshow) {
this.parent = parent;
this._mdate = _mdate;
this._mnoshow = _mnoshow;
}
mocg13 parent;
String _mdate;
boolean _mnoshow;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
String _mkx001 = "";
String _mkx002 = "";
erpdatepicker _mdatesel = null;
String _result = "";
String _resustr = "";
int _answer = 0;
List _listrs = null;
String _result1 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 51;
// From here on an exception jumps to state 50, which completes with False instead of rethrowing.
this.catchState = 50;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 50;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
// login user and password
_mkx001 = parent._getobjectvalue("KX001",(byte) 0);
_mkx002 = parent._getobjectvalue("KX002",(byte) 0);
if (true) break;

case 4:
// the fifth flag of the current page's rights allows approving
this.state = 7;
// The rights string for the page comes from _pagelimit at the current pager index. A string
// shorter than five characters throws here and so ends in False.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (4),(int) (5)).equals("Y") == false)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
if (true) {
    Common.ReturnFromResumableSub(this,parent.__c.False);
    return;}
 if (true) break;

case 7:
// no date given: let the user pick one
this.state = 16;
if (_mdate.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_mdatesel = new erpdatepicker();
_mdatesel._initialize(ba,parent,"");
// This only seeds the picker's initial value. The picked date replaces it, and an empty pick
// cancels.
_mdate = parent._erppublic._getdati(ba,parent.__c.False,"",(int) (4),"");
Common.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
// Execution resumes at state 52 when the picker raises "complete". Every WaitFor below works the
// same way, paired with a return.
this.state = 52;
return;
case 52:
this.state = 10;
_result = (String) result[0];
_mdate = _result;
if (true) break;

case 10:
this.state = 15;
if (_result.length()==0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
if (true) {
    Common.ReturnFromResumableSub(this,parent.__c.False);
    return;}
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 17;
_mdate = parent._erppublic._formatdate(ba,_mdate,"yyyyMMdd","","");
// the approval date must not be before the stock period or the frozen date
_sb.Initialize();
// Parameters are tab-prefixed. @0 is the first six characters of the yyyyMMdd date (year and
// month), and @1 is the full eight characters.
_sb.Append("\t").Append(_mdate.substring((int) (0),(int) (6)));
_sb.Append("\t").Append(_mdate);
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1",_sb.ToString()));
this.state = 53;
return;
case 53:
this.state = 17;
_resustr = (String) result[0];
if (true) break;

case 17:
this.state = 24;
// Any count other than zero blocks approval, even when _mnoshow suppresses the message.
if ((parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))  == false)) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if ((_mnoshow == parent.__c.False)) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("审核日期不可小于库存现行年月或财务冻结日期","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 54;
return;
case 54:
this.state = 23;
_answer = (Integer) result[0];
 if (true) break;

case 23:
this.state = 24;
if (true) {
    Common.ReturnFromResumableSub(this,parent.__c.False);
    return;}
 if (true) break;

case 24:
this.state = 25;
// look up the numbering scheme of the document
_sb.Initialize();
_sb.Append("\t").Append("MOCKZ");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
this.state = 55;
return;
case 55:
this.state = 25;
_listrs = (List) result[0];
if (true) break;

case 25:
this.state = 48;
// Only the element at index 1 is read, so a list of one row or fewer is treated as not found.
if (_listrs.getSize()>1) { 
this.state = 27;
}else {
this.state = 43;
}if (true) break;

case 27:
this.state = 28;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
_sb.Append("\t").Append(_mkx001);
// Chr(8) separates user from password, so the pair stays a single tab-delimited parameter.
_sb.Append(BA.ObjectToString(Common.Chr((int) (8)))).Append(_mkx002);
_sb.Append("\t").Append(_mdate);
Common.WaitFor("complete", ba, this, _run._asp5("G13","MOC","Approved",_sb.ToString()));
this.state = 56;
return;
case 56:
this.state = 28;
_result1 = (String) result[0];
if (true) break;

case 28:
this.state = 41;
// Any answer other than exactly "1" is shown to the user as the failure text.
if ((_result1.equals("1"))) { 
this.state = 30;
}else {
this.state = 36;
}if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 34;
if ((_mnoshow == parent.__c.False)) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
parent._merp._toastmessageshow2("审核成功！",parent.__c.False);
// The refresh runs only in the visible path, so silent callers must refresh themselves.
parent._cmdrefresh();
 if (true) break;

case 34:
this.state = 41;
if (true) {
    Common.ReturnFromResumableSub(this,parent.__c.True);
    return;}
 if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 40;
if ((_mnoshow == parent.__c.False)) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 57;
return;
case 57:
this.state = 40;
_answer = (Integer) result[0];
 if (true) break;

case 40:
this.state = 41;
if (true) {
    Common.ReturnFromResumableSub(this,parent.__c.False);
    return;}
 if (true) break;

case 41:
this.state = 48;
 if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 47;
if ((_mnoshow == parent.__c.False)) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 58;
return;
case 58:
this.state = 47;
_answer = (Integer) result[0];
 if (true) break;

case 47:
this.state = 48;
if (true) {
    Common.ReturnFromResumableSub(this,parent.__c.False);
    return;}
 if (true) break;

case 48:
this.state = 51;
 if (true) break;

case 50:
this.state = 51;
this.catchState = 0;
if (true) {
    Common.ReturnFromResumableSub(this,parent.__c.False);
    return;}
 if (true) break;

case 51:
this.state = -1;
this.catchState = 0;
 if (true) break;

default:
 if (true) break;
}
}
        } catch (Exception e) {
            // catchState 0 means no handler is active, and the exception propagates to the caller.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

    // Browse command: picks the records to show, fills the pages around the current
    // record and switches the buttons and menu to browse mode.
    public static class ResumableSub_cmdBrow extends BA.ResumableSub {
        /**
         * Bounds and steps of the for-loops. They are fields because each loop's test and
         * increment run in separate states.
         */
        int limit103;
        int limit128;
        int limit43;
        int limit65;
        int limit73;
        int step103;
        int step128;
        int step43;
        int step65;
        int step73;
        String[] parts = null;
        erprun runner = null;
        String resultText = "";
        erppublic._ftypereturn returnValue = null;
        erpopengrid openGrid = null;
        int showType = 0;
        String currentKey = "";
        /**
         * Serves as the loop counter and also as the temporary in the page swap.
         */
        int index = 0;
        int lastPage = 0;
        /**
         * Reused three times: first as the current page count, then as the position of the first
         * record shown, then as the position being loaded.
         */
        int recordBase = 0;
        int slot = 0;
        /**
         * 1-based position of the current record in _allrecnid. It stays 1 when currentKey is not
         * found.
         */
        int location = 0;
        int height = 0;
        int currentPage = 0;
        int[] recordIndexes = null;
        erppublic._ftypereturn pageResult = null;
        mocg13 parent;
        String _mcreatedatestr;
        String _m_codeno;
        boolean _mislong;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                parent.__c.ReturnFromResumableSub(this, null);
                                return;

                            case 0:
                                this.state = 1;
                                if (true) break;

                            case 1:
                                this.state = 102;
                                // Everything from here to the end runs under catchState 101, so
                                // any exception is logged and the sub yields False.
                                this.catchState = 101;
                                this.state = 3;
                                if (true) break;

                            case 3:
                                this.state = 4;
                                this.catchState = 101;
                                if (true) break;

                            case 4:
                                // the second flag of the first limit grants browsing
                                this.state = 7;
                                // A first limit shorter than two characters makes substring throw,
                                // which ends in state 101.
                                if ((parent._m_arylimit[(int) (0)]).substring((int) (1), (int) (2)).equals("Y") == false) {
                                    this.state = 6;
                                }
                                if (true) break;

                            case 6:
                                this.state = 7;
                                parent._merp._msgboxasync2("尚未开通此权限!", "提示");
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 7:
                                this.state = 8;
                                // Every path that reaches state 33 reassigns parts.
                                parts = new String[(int) (0)];
                                Arrays.fill(parts, "");
                                if (true) break;

                            case 8:
                                this.state = 33;
                                // A non-empty create-date string skips the selection grid. A code
                                // number as well means the record is looked up in the database.
                                if (_mcreatedatestr.length() > 0) {
                                    this.state = 10;
                                } else {
                                    this.state = 22;
                                }
                                if (true) break;

                            case 10:
                                this.state = 11;
                                if (true) break;

                            case 11:
                                this.state = 20;
                                if (_m_codeno.length() > 0) {
                                    this.state = 13;
                                } else {
                                    this.state = 19;
                                }
                                if (true) break;

                            case 13:
                                this.state = 14;
                                runner = new erprun();
                                runner._initialize(ba);
                                // The @0 and @1 values are passed as one tab-joined string. The
                                // query result is picked up in state 103.
                                parent.__c.WaitFor("complete", ba, this, runner._asp1(BA.NumberToString(0), (byte) (1),
                                        "SELECT CreateDate FROM " + parent._m_bootgrid + " WHERE KX001=@0 AND KX002=@1",
                                        "\t" + _mcreatedatestr + "\t" + _m_codeno));
                                this.state = 103;
                                return;
                            case 103:
                                this.state = 14;
                                resultText = (String) result[0];
                                if (true) break;

                            case 14:
                                this.state = 17;
                                // No matching row means there is nothing to browse.
                                if (resultText.length() == 0) {
                                    this.state = 16;
                                }
                                if (true) break;

                            case 16:
                                this.state = 17;
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 17:
                                this.state = 20;
                                // Builds the same layout the grid returns: a key field, then a
                                // Chr(8)-led id list. For a result "X", parts becomes ["X",
                                // Chr(8)+"X", " "], which later gives one record, with id "X", at
                                // position 1 of 1.
                                parts = parent.__c.Regex.Split("\t", resultText + "\t"
                                        + BA.ObjectToString(parent.__c.Chr((int) (8))) + resultText + "\t ");
                                if (true) break;

                            case 19:
                                this.state = 20;
                                // The trailing "\t " guarantees a non-empty last field, so
                                // parts[1] exists even when the string has no tab. For example,
                                // "K" splits to ["K", " "].
                                parts = parent.__c.Regex.Split("\t", _mcreatedatestr + "\t ");
                                if (true) break;

                            case 20:
                                this.state = 33;
                                parent._m_isselectopen = parent.__c.False;
                                if (true) break;

                            case 22:
                                this.state = 23;
                                returnValue = new erppublic._ftypereturn();
                                openGrid = new erpopengrid();
                                openGrid._initialize(ba, parent, "");
                                returnValue.Initialize();
                                showType = 1;
                                if (true) break;

                            case 23:
                                this.state = 26;
                                // Bit 32 is added to the show flags only for long mode, and bit 1
                                // stays set.
                                if (_mislong) {
                                    this.state = 25;
                                }
                                if (true) break;

                            case 25:
                                this.state = 26;
                                showType = parent.__c.Bit.Or(showType, 32);
                                if (true) break;

                            case 26:
                                this.state = 27;
                                // The grid's answer is picked up in state 104.
                                parent.__c.WaitFor("complete", ba, this, openGrid._openshow("!" + parent._m_programid,
                                        parent._m_bootgrid, "", "", "", "", "", "", parent._m_programid + "_cmdBrow",
                                        showType, parent.__c.True, parent._thewincaption, "", parent.__c.False,
                                        parent.__c.True, "", returnValue));
                                this.state = 104;
                                return;
                            case 104:
                                this.state = 27;
                                resultText = (String) result[0];
                                if (true) break;

                            case 27:
                                this.state = 32;
                                // A result shorter than two characters is taken as nothing chosen.
                                if (resultText.length() < 2) {
                                    this.state = 29;
                                }
                                if (true) break;

                            case 29:
                                this.state = 32;
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 32:
                                this.state = 33;
                                parts = parent.__c.Regex.Split("\t", resultText + "\t ");
                                parent._m_isselectopen = returnValue.ReturnStr.equals("1");
                                if (true) break;

                            case 33:
                                // first field is the current key, the second the Chr(8)-separated record ids
                                this.state = 34;
                                currentKey = parts[(int) (0)];
                                // The id field starts with Chr(8), so element 0 of the split is
                                // the empty field before it. That element is overwritten below
                                // with the current position.
                                parts = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))), parts[(int) (1)]);
                                index = (int) (0);
                                lastPage = (int) (0);
                                recordBase = (int) (0);
                                slot = (int) (0);
                                location = (int) (0);
                                // This is the record count for now. It becomes the page count
                                // after the capping in state 45.
                                lastPage = parts.length - 1;
                                parent._allrecnid.Initialize();
                                parent._allrecnid.AddAll(parent.__c.ArrayToList(parts));
                                // Default position when the search below finds no match.
                                parent._allrecnid.Set((int) (0), (Object) (1));
                                location = (int) (1);
                                if (true) break;

                            case 34:
                                this.state = 41;
                                // States 105 and 106 are this loop's test and increment, running
                                // over indexes 1..lastPage.
                                this.step43 = 1;
                                this.limit43 = lastPage;
                                index = (int) (1);
                                this.state = 105;
                                if (true) break;

                            case 36:
                                this.state = 37;
                                if (true) break;

                            case 37:
                                this.state = 40;
                                if ((parts[index]).equals(currentKey)) {
                                    this.state = 39;
                                }
                                if (true) break;

                            case 39:
                                this.state = 40;
                                location = index;
                                parent._allrecnid.Set((int) (0), (Object) (location));
                                // Jumping straight to 41 ends the search at the first match, so a
                                // key that occurs twice resolves to its lower position.
                                this.state = 41;
                                if (true) break;

                            case 40:
                                this.state = 106;
                                if (true) break;

                            case 41:
                                this.state = 42;
                                // Swiping stays off while pages are rebuilt and loaded. It is
                                // turned back on in state 99.
                                parent._mviewpager.setPagingEnabled(parent.__c.False);
                                // Current number of pages. When it already equals the record
                                // count, no page is added or removed.
                                recordBase = parent._pagelist.getSize();
                                if (true) break;

                            case 42:
                                this.state = 65;
                                if (lastPage > recordBase) {
                                    this.state = 44;
                                } else if (recordBase > lastPage) {
                                    this.state = 60;
                                }
                                if (true) break;

                            case 44:
                                this.state = 45;
                                if (true) break;

                            case 45:
                                // no more than three pages are kept
                                this.state = 50;
                                // Both branches cap at 3, so lastPage becomes min(record count,
                                // 3). With 10 records and 1 page, it becomes 3 and pages 1 and 2
                                // are added.
                                if (lastPage - recordBase > 3) {
                                    this.state = 47;
                                } else if (lastPage > 3) {
                                    this.state = 49;
                                }
                                if (true) break;

                            case 47:
                                this.state = 50;
                                lastPage = (int) (3);
                                if (true) break;

                            case 49:
                                this.state = 50;
                                lastPage = (int) (3);
                                if (true) break;

                            case 50:
                                this.state = 51;
                                height = (int) (0);
                                // The first page is the template. Its height is used for every new
                                // page.
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) (parent._pagelist.Get((int) (0))));
                                if (true) break;

                            case 51:
                                this.state = 54;
                                // _svp and _svp2 are taken from the first page only when they were
                                // never set. Each page's panel holds these two child panels at
                                // indexes 0 and 1.
                                if (parent._svp.IsInitialized() == parent.__c.False) {
                                    this.state = 53;
                                }
                                if (true) break;

                            case 53:
                                this.state = 54;
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
                                if (true) break;

                            case 54:
                                this.state = 55;
                                height = parent._sv.getHeight();
                                if (true) break;

                            case 55:
                                this.state = 58;
                                this.step65 = 1;
                                this.limit65 = lastPage - 1;
                                // Adds pages at indexes recordBase..lastPage-1. Their title, limit
                                // and flag hold the index as a placeholder until the record is
                                // loaded.
                                index = recordBase;
                                this.state = 107;
                                if (true) break;

                            case 57:
                                this.state = 108;
                                parent._pagelist.Add((Object) (parent._createpage(index, height, parent.__c.False).getObject()));
                                parent._pagetitle.Add((Object) (index));
                                parent._pagelimit.Add((Object) (index));
                                parent._pageflag.Add((Object) (index));
                                if (true) break;

                            case 58:
                                this.state = 65;
                                // The container is refreshed once, after the whole batch.
                                parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                                if (true) break;

                            case 60:
                                this.state = 61;
                                if (true) break;

                            case 61:
                                this.state = 64;
                                this.step73 = 1;
                                // Every pass removes at index lastPage, so each one drops the next
                                // trailing page. With 3 pages and 1 record, index 1 is removed
                                // twice and one page is left.
                                this.limit73 = recordBase - 1;
                                index = lastPage;
                                this.state = 109;
                                if (true) break;

                            case 63:
                                this.state = 110;
                                parent._pagelist.RemoveAt((int) (lastPage));
                                parent._pagetitle.RemoveAt((int) (lastPage));
                                parent._pagelimit.RemoveAt((int) (lastPage));
                                parent._pageflag.RemoveAt((int) (lastPage));
                                if (true) break;

                            case 64:
                                this.state = 65;
                                parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                                if (true) break;

                            case 65:
                                // choose the first record shown and the page that holds the current one
                                this.state = 88;
                                // Picks a window of up to three consecutive records and the page
                                // that holds the current one. The first record uses page 0. The
                                // last record (beyond position 2) uses page 2, and any other
                                // record uses page 1. Of 10 records, position 5 shows 4,5,6 on
                                // page 1 and position 10 shows 8,9,10 on page 2.
                                if (location == 1) {
                                    this.state = 67;
                                } else {
                                    this.state = 73;
                                }
                                if (true) break;

                            case 67:
                                this.state = 68;
                                recordBase = (int) (1);
                                if (true) break;

                            case 68:
                                this.state = 71;
                                if (parent._mviewpager.getCurrentPage() != 0) {
                                    this.state = 70;
                                }
                                if (true) break;

                            case 70:
                                this.state = 71;
                                // GotoPage runs without animation and only when the page differs.
                                parent._mviewpager.GotoPage((int) (0), parent.__c.False);
                                if (true) break;

                            case 71:
                                this.state = 88;
                                if (true) break;

                            case 73:
                                this.state = 74;
                                if (true) break;

                            case 74:
                                this.state = 87;
                                // The location > 2 test leaves the last of two records to the next
                                // branch. That branch puts record 1 on page 0 and record 2 on page
                                // 1, which already matches.
                                if (location > 2 && location == parent._allrecnid.getSize() - 1) {
                                    this.state = 76;
                                } else {
                                    this.state = 82;
                                }
                                if (true) break;

                            case 76:
                                this.state = 77;
                                recordBase = (int) (location - 2);
                                if (true) break;

                            case 77:
                                this.state = 80;
                                if (parent._mviewpager.getCurrentPage() != 2) {
                                    this.state = 79;
                                }
                                if (true) break;

                            case 79:
                                this.state = 80;
                                parent._mviewpager.GotoPage((int) (2), parent.__c.False);
                                if (true) break;

                            case 80:
                                this.state = 87;
                                if (true) break;

                            case 82:
                                this.state = 83;
                                recordBase = (int) (location - 1);
                                if (true) break;

                            case 83:
                                this.state = 86;
                                if (parent._mviewpager.getCurrentPage() != 1) {
                                    this.state = 85;
                                }
                                if (true) break;

                            case 85:
                                this.state = 86;
                                parent._mviewpager.GotoPage((int) (1), parent.__c.False);
                                if (true) break;

                            case 86:
                                this.state = 87;
                                if (true) break;

                            case 87:
                                this.state = 88;
                                if (true) break;

                            case 88:
                                this.state = 89;
                                parent._toolbar1._settitel("正在加载.");
                                currentPage = parent._mviewpager.getCurrentPage();
                                // A byte is enough because lastPage is at most 3 here.
                                parent._pageindex = new byte[lastPage];
                                recordIndexes = new int[lastPage];
                                if (true) break;

                            case 89:
                                this.state = 92;
                                this.step103 = 1;
                                this.limit103 = lastPage - 1;
                                index = (int) (0);
                                this.state = 111;
                                if (true) break;

                            case 91:
                                this.state = 112;
                                parent._pageindex[index] = (byte) (index);
                                // Slot i shows record recordBase + i. For example, recordBase 4
                                // gives positions 4, 5, 6 for slots 0, 1, 2.
                                recordIndexes[index] = (int) (recordBase + index);
                                if (true) break;

                            case 92:
                                this.state = 95;
                                // When the user is on page 0, the natural order already loads the
                                // visible page first.
                                if (currentPage != 0) {
                                    this.state = 94;
                                }
                                if (true) break;

                            case 94:
                                // swap the visible page to the front so that it is loaded first
                                this.state = 95;
                                index = parent._pageindex[(int) (0)];
                                parent._pageindex[(int) (0)] = (byte) (currentPage);
                                parent._pageindex[currentPage] = (byte) (index);
                                index = recordIndexes[(int) (0)];
                                recordIndexes[(int) (0)] = recordIndexes[currentPage];
                                recordIndexes[currentPage] = index;
                                if (true) break;

                            case 95:
                                this.state = 96;
                                parent.__c.ProgressDialogShow2(ba, BA.ObjectToCharSequence("正在加载..."), parent.__c.True);
                                // The visible page is opened behind a progress dialog. Its result
                                // is picked up in state 113.
                                slot = parent._pageindex[(int) (0)];
                                recordBase = recordIndexes[(int) (0)];
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) (parent._pagelist.Get(slot)));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
                                // _sv, _svp and _svp2 point at the slot being filled while
                                // _cmdopen runs. The tag records which position that page shows.
                                parent._svp.setTag((Object) (recordBase));
                                parent.__c.WaitFor("complete", ba, this,
                                        parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(recordBase))));
                                this.state = 113;
                                return;
                            case 113:
                                this.state = 96;
                                if (!(result[0] instanceof erppublic._ftypereturn)) {
                                    parent.__c.ProgressDialogHide();
                                    parent._mviewpager.setPagingEnabled(true);
                                    parent.__c.ReturnFromResumableSub(this, false);
                                    return;
                                }
                                pageResult = (erppublic._ftypereturn) result[0];
                                // Replaces the placeholders set when the page was created.
                                parent._pagetitle.Set(slot, (Object) (recordBase));
                                parent._pagelimit.Set(slot, (Object) (pageResult.Limit));
                                parent._pageflag.Set(slot, (Object) (pageResult.FLag));
                                // The dialog covers only the first page. The remaining pages show
                                // progress by adding a dot to the toolbar title.
                                parent.__c.ProgressDialogHide();
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) (parent._mpagecontainer.GetPageObject(currentPage)));
                                if (true) break;

                            case 96:
                                this.state = 99;
                                this.step128 = 1;
                                this.limit128 = lastPage - 1;
                                // Starts at 1 because slot order element 0 has already been
                                // loaded. Each result is picked up in state 116.
                                index = (int) (1);
                                this.state = 114;
                                if (true) break;

                            case 98:
                                this.state = 115;
                                parent._toolbar1._settitel(parent._toolbar1._gettitel() + ".");
                                slot = parent._pageindex[index];
                                recordBase = recordIndexes[index];
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) (parent._pagelist.Get(slot)));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
                                parent._svp.setTag((Object) (recordBase));
                                parent.__c.WaitFor("complete", ba, this,
                                        parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(recordBase))));
                                this.state = 116;
                                return;
                            case 116:
                                this.state = 115;
                                if (!(result[0] instanceof erppublic._ftypereturn)) {
                                    parent._mviewpager.setPagingEnabled(true);
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                                pageResult = (erppublic._ftypereturn) result[0];
                                parent._pagetitle.Set(slot, (Object) (recordBase));
                                parent._pagelimit.Set(slot, (Object) (pageResult.Limit));
                                parent._pageflag.Set(slot, (Object) (pageResult.FLag));
                                if (true) break;

                            case 99:
                                this.state = 102;
                                // Shows position and count, for example "(5/10)" for record 5 of
                                // 10.
                                parent._toolbar1._settitel(parent._thewincaption + "(" + BA.NumberToString(location) + "/"
                                        + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                                // After the swap, element 0 is the visible page, so the shared
                                // fields point back at what the user sees.
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) (parent._pagelist.Get((int) (parent._pageindex[(int) (0)]))));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
                                parent._mviewpager.setPagingEnabled(parent.__c.True);
                                // Leaves edit mode now that the pages show loaded records.
                                parent._m_isedit = (byte) (0);
                                parent._setbuttonandmenuenabled("cmdTop", (byte) (4));
                                parent._setbuttonandmenuenabled("cmdLast", (byte) (4));
                                parent._setbuttonandmenuenabled("cmdRefresh", (byte) (4));
                                parent._setbuttonandmenuenabled("cmdSave", (byte) (2));
                                parent._setbuttonandmenuenabled("cmdCancel", (byte) (2));
                                parent._setbuttonandmenuenabled("cmdCreateSum", (byte) (0));
                                parent._setbuttonandmenuenabled("cmdReadyAdjust", (byte) (0));
                                parent._setbuttonbar((int) (0), "Edit", parent.__c.True);
                                parent._setbuttonbar((int) (1), "Brow", parent.__c.True);
                                parent.__c.ReturnFromResumableSub(this, parent.__c.True);
                                return;

                            case 101:
                                this.state = 102;
                                this.catchState = 0;
                                // The exception was stored by the catch block below before jumping
                                // here.
                                parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 102:
                                this.state = -1;
                                this.catchState = 0;
                                if (true) break;

                            case 105:
                                this.state = 41;
                                if ((this.step43 > 0 && index <= this.limit43) || (this.step43 < 0 && index >= this.limit43)) {
                                    this.state = 36;
                                }
                                if (true) break;

                            case 106:
                                this.state = 105;
                                index = index + this.step43;
                                if (true) break;

                            case 107:
                                this.state = 58;
                                if ((this.step65 > 0 && index <= this.limit65) || (this.step65 < 0 && index >= this.limit65)) {
                                    this.state = 57;
                                }
                                if (true) break;

                            case 108:
                                this.state = 107;
                                index = index + this.step65;
                                if (true) break;

                            case 109:
                                this.state = 64;
                                if ((this.step73 > 0 && index <= this.limit73) || (this.step73 < 0 && index >= this.limit73)) {
                                    this.state = 63;
                                }
                                if (true) break;

                            case 110:
                                this.state = 109;
                                index = index + this.step73;
                                if (true) break;

                            case 111:
                                this.state = 92;
                                if ((this.step103 > 0 && index <= this.limit103) || (this.step103 < 0 && index >= this.limit103)) {
                                    this.state = 91;
                                }
                                if (true) break;

                            case 112:
                                this.state = 111;
                                index = index + this.step103;
                                if (true) break;

                            case 114:
                                this.state = 99;
                                if ((this.step128 > 0 && index <= this.limit128) || (this.step128 < 0 && index >= this.limit128)) {
                                    this.state = 98;
                                }
                                if (true) break;

                            case 115:
                                this.state = 114;
                                index = index + this.step128;
                                if (true) break;

                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means the current state is outside any try region, so the
                    // exception propagates to the caller.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    // Stored so that LastException in state 101 can read it.
                    ba.setLastException(e);
                }
            }
        }
public ResumableSub_cmdBrow(mocg13 parent,String _mcreatedatestr,String _m_codeno,boolean _mislong) {
this.parent = parent;
this._mcreatedatestr = _mcreatedatestr;
this._m_codeno = _m_codeno;
this._mislong = _mislong;
}
String[] _c = null;
erprun _run = null;
String _resustr = "";
erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
int _showtype = 0;
String _a = "";
int _i = 0;
int _j = 0;
int _z = 0;
int _w = 0;
int _location = 0;
int _h = 0;
int _mpage = 0;
int[] _d = null;
erppublic._ftypereturn _resu = null;
    }

    // State machine for the cancel command: asks for confirmation, resets the editing UI and reloads the current record.
    public static class ResumableSub_cmdCancel extends BA.ResumableSub {
        public ResumableSub_cmdCancel(com.pelrador.moc.mocg13 parent,boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
        }
        com.pelrador.moc.mocg13 parent;
        boolean _noshow;
        int _answer = 0;
        int _z = 0;
        erppublic._ftypereturn _resu = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
            try {
            	while (true) {
            		switch (state) {
            			case -1: {
            				anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
            				return;
            			}

			case 0:
				state = 1;
				break;
			case 1:
				state = 34;
				catchState = 33;
				state = 3;
				break;

case 3:
	state = 4;
	catchState = 33;
break;
case 4:
state = 11;
// With _noshow set, the reset runs at once without the confirmation dialog.
if (!_noshow) { 
state = 6;
}if (true) break;
case 6:
state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
state = 35;
return;
case 35:
state = 7;
_answer = (Integer) result[0];
if (true) break;

case 7:
state = 10;
// Choosing cancel leaves the editing state untouched and returns False.
if (_answer==parent._merp._cancel) { 
state = 9;
}if (true) break;

case 9:
state = 10;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
return;

case 10:
state = 11;
if (true) break;

case 11:
state = 12;
parent._toolbar1._enabled("New",anywheresoftware.b4a.keywords.Common.True);
parent._toolbar1._enabled("CodeBar",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 12:
state = 19;
if (parent._m_isedit==1) { 
state = 14;
}if (true) break;

case 14:
state = 15;
parent._atscancard = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 15:
state = 18;
// The scanner is stopped only when visible, but its view is always removed below.
if (parent._zxslv._getvisible()) { 
state = 17;
}if (true) break;

case 17:
state = 18;
parent._zxslv._stopscanner();
parent._zxslv._setvisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 18:
state = 19;
parent._zxslv._removeview();
parent._pannewlab.setVisible(anywheresoftware.b4a.keywords.Common.False);
_z = parent._mloadtop;
// Viewpager height leaves room for a 50dip bar; e.g. a height of 800, top of 100 and 50dip at
// density 1 give 650.
parent._mviewpager.SetLayout((int) (0),_z,parent._mwidth,(int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-_z));
parent._toolbar1._setcaption("CodeBar","扫描");
if (true) break;

case 19:
state = 20;
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),anywheresoftware.b4a.keywords.Common.True);
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","StopService","ErpSound");
parent._setbuttonandmenuenabled("cmdNew",(byte) (4));
parent._setbuttonandmenuenabled("cmdBrow",(byte) (4));
parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
parent._setbuttonandmenuenabled("cmdCreateSum",(byte) (2));
parent._setbuttonandmenuenabled("cmdReadyAdjust",(byte) (2));
if (true) break;

case 20:
state = 25;
// While a new record is being edited, or the list is empty, the first button offers New instead of
// Edit.
if (parent._m_isedit==1 || parent._allrecnid.getSize()==0) { 
state = 22;
}else {
state = 24;
}if (true) break;

case 22:
state = 25;
parent._setbuttonbar((int) (0),"New",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 24:
state = 25;
parent._setbuttonbar((int) (0),"Edit",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 25:
state = 26;
parent._setbuttonbar((int) (1),"Brow",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 26:
state = 31;
// A size of 1 holds only the position slot, so no record is left to reload.
if (parent._allrecnid.getSize()>1) { 
state = 28;
}else {
state = 30;
}if (true) break;

case 28:
state = 31;
// Title shows position over record count, e.g. a list of 6 entries at position 2 reads "(2/5)".
parent._toolbar1._settitel(parent._thewincaption+"("+BA.ObjectToString(parent._allrecnid.Get((int) (0)))+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
parent._m_isedit = (byte) (0);
// Element 0 of _allrecnid holds the current position, so record ids sit at indexes 1 to size-1 and
// the id at that position is what gets reopened.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int)(0))))))));
state = 36;
return;
case 36:
state = 31;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
if (true) break;

case 30:
state = 31;
parent._toolbar1._settitel(parent._thewincaption);
// With no record to reopen, the edit flag goes to 127 instead of 0.
parent._m_isedit = (byte) (127);
if (true) break;

case 31:
state = 34;
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SetOrientation","-2");
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
// True tells the caller the cancel completed and the form was reset.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
return;

// Any exception raised after state 1 is logged here and the sub returns False.
case 33:
state = 34;
catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
return;

case 34:
state = -1;
catchState = 0;
if (true) break;

default:
if (true) break;
            }
            }
            }
            catch (Exception e) {
            // A zero catch state means no handler is active, so the exception propagates to the
            // caller.
            if (catchState == 0) throw e;
            state = catchState;
            ba.setLastException(e);
            }
            }
		}
}

	/**
	 * State machine: each WaitFor returns, and resume continues from the state set just before it.
	 */
	public static class ResumableSub_cmdCreatePUR extends BA.ResumableSub {
		public ResumableSub_cmdCreatePUR(com.pelrador.moc.mocg13 parent) {
			this.parent = parent;
		}
		com.pelrador.moc.mocg13 parent;
        int limit30,limit32,limit37;
        int step30,step32,step37;
        String fieldList = "",emptyText = "";
        int[] fieldIndexes = null;
        String[] cellValues = null;
        int rowIndex = 0,colIndex = 0,cellBase = 0;
        int _mcols = 0,_mrows = 0;
        erpgrid _mgrid = null;
        int _mlikestock = 0;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        String _vbback = "";
        int _answer = 0;
        String _mtype = "";
        String _mno = "";
        String _resustr = "";
        List _listrs = null;
        boolean _resuboolean = false;
        Map _temprs = null;
        erppublic._ftypeparameter _mpara = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
while (true) {
switch (state) {
case -1:
// Normal completion and the error path both return null here; only the early exits return False.
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
fieldList = "";
emptyText = "";
// 14 grid column indexes, one per field name below, in this order.
fieldIndexes = new int[(int)(14)];
cellValues = new String[(int)(0)];
Arrays.fill(cellValues,"");
rowIndex = 0;
colIndex = 0;
cellBase = 0;
_mcols = 0;
_mrows = 0;
_mgrid = new erpgrid();
_mlikestock = 0;
_sb = new StringBuilderWrapper();
_run = new erprun();
// Chr(8) separates the cell values sent to the server
_vbback = BA.ObjectToString(parent.__c.Chr((int)(8)));
break;

case 1:
//try
this.state = 42;
// An exception in any later state jumps to state 41, which logs it and ends the sub.
this.catchState = 41;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 41;
// The grid is the tag of view 1 in svp2; a cast failure is handled by state 41.
_mgrid = (erpgrid)(parent._svp2.GetView((int)(1)).getTag());
fieldIndexes[(int)(0)] = _mgrid._getfieldsindex("KB003");
fieldIndexes[(int)(1)] = _mgrid._getfieldsindex("INVCB.CB002");
fieldIndexes[(int)(2)] = _mgrid._getfieldsindex("INVCB.CB003");
fieldIndexes[(int)(3)] = _mgrid._getfieldsindex("KB004");
fieldIndexes[(int)(4)] = _mgrid._getfieldsindex("INVCE.CE003");
fieldIndexes[(int)(5)] = _mgrid._getfieldsindex("KB008");
fieldIndexes[(int)(6)] = _mgrid._getfieldsindex("KB005");
fieldIndexes[(int)(7)] = _mgrid._getfieldsindex("INVCB.CB014");
fieldIndexes[(int)(8)] = _mgrid._getfieldsindex("KB010");
fieldIndexes[(int)(9)] = _mgrid._getfieldsindex("CMSAF.AF002");
fieldIndexes[(int)(10)] = _mgrid._getfieldsindex("KB011");
fieldIndexes[(int)(11)] = _mgrid._getfieldsindex("OtherStock");
fieldIndexes[(int)(12)] = _mgrid._getfieldsindex("NoOtherStock");
fieldIndexes[(int)(13)] = _mgrid._getfieldsindex("INVCB.CB026");
_mcols = _mgrid._getcols();
_mrows = _mgrid._getrows();
// cellValues is a flat rows*cols array indexed row*cols+col; with 5 columns, row 2 column 3 lands
// at 13. Only the 14 listed columns are filled, so every other cell, and all of row 0, is sent as
// "".
cellValues = new String[(int)(_mcols*_mrows)];
Arrays.fill(cellValues,"");
break;

case 4:
//for
this.state = 11;
step30 = 1;
// Rows 1 to rows-1 only; with one row or none, no cell is copied.
limit30 = (int) ((_mrows-1));
rowIndex = (int) (1) ;
this.state = 43;
break;

case 6:
this.state = 7;
cellBase = (int) (rowIndex*_mcols);
break;

case 7:
//for
this.state = 10;
step32 = 1;
// The limit is inclusive, so 0..13 covers all 14 entries of fieldIndexes.
limit32 = 13;
colIndex = (int) (0) ;
this.state = 45;
break;

case 9:
this.state = 46;
cellValues[(int) (cellBase+fieldIndexes[colIndex])] = _mgrid._text(rowIndex,fieldIndexes[colIndex]);
break;

case 10:
this.state = 44;
break;

case 11:
this.state = 12;
_sb.Initialize();
break;

case 12:
//for
this.state = 15;
step37 = 1;
limit37 = (int) ((13));
colIndex = (int) (0) ;
this.state = 47;
break;

case 14:
this.state = 48;
// Each index gets a leading comma, so fieldList starts with one, e.g. ",0,3,7".
_sb.Append(",").Append(BA.NumberToString(fieldIndexes[colIndex]));
break;

case 15:
this.state = 16;
fieldList = _sb.ToString();
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u8003\u8651\u5f53\u524d\u5e93\u5b58\u91cf?","\u63d0\u793a","\u662f","\u5426","\u653e\u5f03",erppublic._getbmpfromxml(ba,"erp_msgbox48"),parent.__c.True));
this.state = 49;
return;
case 49:
this.state = 16;
_answer = (Integer) result[0];
break;

case 16:
//if
this.state = 23;
// The positive answer sends 1, the negative ends with False, and any other answer still continues
// with 0.
if (_answer==parent._merp._positive) { 
this.state = 18;
}else if(_answer==parent._merp._negative) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 18:
this.state = 23;
_mlikestock = (int) (1);
break;

case 20:
this.state = 23;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 22:
this.state = 23;
_mlikestock = (int) (0);
break;

case 23:
this.state = 24;
_mtype = parent._getobjectvalue("KX001",(byte) (0));
_mno = parent._getobjectvalue("KX002",(byte) (0));
_sb.Initialize();
// Tab-separated request with a leading tab; the server gets cols and rows so it can rebuild the
// grid from the Chr(8)-joined cells, and fieldList names which columns carry data.
_sb.Append("\t").Append(_mtype).Append("\t").Append(_mno).Append("\t").Append(parent._getobjectvalue("KX007",(byte) (0))).Append("\t").Append(BA.NumberToString(_mlikestock)).Append("\t").Append(parent._getobjectvalue("KX003",(byte) (0))).Append("\t").Append(parent._getobjectvalue("KX004",(byte) (0))).Append("\t").Append(parent._getobjectvalue("KX010",(byte) (0))).Append("\t").Append(parent._getobjectvalue("KX014",(byte) (0))).Append("\t").Append(BA.NumberToString(_mcols)).Append("\t").Append(BA.NumberToString(_mrows)).Append("\t").Append(fieldList).Append("\t").Append(parent._erppublic._join(ba,cellValues,(int) (0),(int) (-1),_vbback,parent.__c.True));
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G13","MOC","CreatePUR",_sb.ToString())));
this.state = 50;
return;
case 50:
this.state = 24;
_resustr = (String) result[0];
break;

case 24:
//if
this.state = 27;
// Any reply other than one character is shown as a toast, but processing goes on either way.
if ((_resustr.length()!=Double.parseDouble("1"))) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
parent._merp._toastmessageshow2(_resustr,parent.__c.False);
break;

case 27:
this.state = 28;
_sb.Initialize();
_sb.Append("\t").Append(_mtype).Append("\t").Append(_mno);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT KX006,KX007 FROM MOCKX WHERE KX001=@0 AND KX002=@1",_sb.ToString())));
this.state = 51;
return;
case 51:
this.state = 28;
_listrs = (List) result[0];
break;

case 28:
//if
this.state = 31;
// Fewer than two rows counts as failure; index 1 is read later, so this check must stay before it.
if (_listrs.getSize()<2) { 
this.state = 30;
}
break;

case 30:
this.state = 31;
parent._merp._toastmessageshow2("\u751f\u6210\u8bf7\u8d2d\u5355\u5931\u8d25",parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 31:
this.state = 32;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u7acb\u5373\u5ba1\u6838\u6b64\u5907\u6599\u5355\uff1f","\u63d0\u793a","\u662f","\u5426","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 52;
return;
case 52:
this.state = 32;
_answer = (Integer) result[0];
break;

case 32:
//if
this.state = 35;
if (_answer==parent._merp._positive) { 
this.state = 34;
}
break;

case 34:
this.state = 35;
// The approval result is stored but never checked before the next prompt.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdapproved("",parent.__c.False)));
this.state = 53;
return;
case 53:
this.state = 35;
_resuboolean = (Boolean) result[0];
break;

case 35:
this.state = 36;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u6253\u5f00\u751f\u6210\u7684\u8bf7\u8d2d\u5355?","\u63d0\u793a","\u662f","\u5426","",erppublic._getbmpfromxml(ba,"erp_msgbox64"),parent.__c.True));
this.state = 54;
return;
case 54:
this.state = 36;
_answer = (Integer) result[0];
break;

case 36:
//if
this.state = 39;
if (_answer==parent._merp._positive) { 
this.state = 38;
}
break;

case 38:
this.state = 39;
_temprs = new Map();
// Row 1 of the query result supplies keys "0" and "1" for Para3 and Para4.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
_mpara = new erppublic._ftypeparameter();
_mpara.Initialize();
_mpara.Para0 = "";
_mpara.Para1 = "0";
_mpara.Para2 = "0";
_mpara.Para3 = BA.ObjectToString(_temprs.Get((Object)("0")));
_mpara.Para4 = BA.ObjectToString(_temprs.Get((Object)("1")));
// Raises <eventname>_Click on the callback with "PURG04" and the parameters.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","PURG04",(Object)(_mpara));
break;

case 39:
this.state = 42;
break;

case 41:
this.state = 42;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
break;

case 42:
this.state = -1;
this.catchState = 0;
break;

case 43:
this.state = 11;
if (step30 > 0 && rowIndex <= limit30 || step30 < 0 && rowIndex >= limit30) {
this.state = 6;
}
break;

case 44:
this.state = 43;
rowIndex = (int) (0 + rowIndex + step30) ;
break;

case 45:
this.state = 10;
if (step32 > 0 && colIndex <= limit32 || step32 < 0 && colIndex >= limit32) {
this.state = 9;
}
break;

case 46:
this.state = 45;
colIndex = (int) (0 + colIndex + step32) ;
break;

case 47:
this.state = 15;
if (step37 > 0 && colIndex <= limit37 || step37 < 0 && colIndex >= limit37) {
this.state = 14;
}
break;

case 48:
this.state = 47;
colIndex = (int) (0 + colIndex + step37) ;
break;

default:
break;
}
}
} catch (Exception e) {
// With catchState 0 no handler is active and the exception propagates to the caller.
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
}
}
	}

	/**
	 * Resumable state for cmdCreateSum: it builds a request from grid 0, waits for the server
	 * reply, and fills grid 1 with it. It completes with true, or with false after logging any
	 * exception.
	 */
	public static class ResumableSub_cmdCreateSum extends BA.ResumableSub {

		public ResumableSub_cmdCreateSum(mocg13 parent,boolean _onlyload,boolean _mnoshow) {
			this.parent = parent;
			this._onlyload = _onlyload;
			this._mnoshow = _mnoshow;
		}
		mocg13 parent;
		boolean _onlyload;
		boolean _mnoshow;
		String _a = "";
		String _b = "";
		int _i = 0;
		int _j = 0;
		int _r = 0;
		int _w = 0;
		String[] _c = null;
		erpgrid _mgrid = null;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		String _resustr = "";
		int _d[] = null;
		int step12;
		int limit12;
		int step52;
		int limit52;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    
    while (true) {
      try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
//C
this.state = 1;
_a = "";
_b = "";
_i = 0;
_j = 0;
_r = 0;
_w = 0;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
_mgrid = new erpgrid();
_run = new erprun();
_sb = new StringBuilderWrapper();
 if (true) break;

case 1:
//C
this.state = 22;
// From here on, any exception jumps to state 21, which logs it and completes with false instead of
// propagating.
this.catchState = 21;
this.state = 3;
 if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 21;
 //BA.debugLine="Dim mGrid As erpGrid = svp2.GetView(0).Tag";
_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
 //BA.debugLine="Dim r As Int = mGrid._GetFieldsIndex(\"KY003\")";
_r = _mgrid._getfieldsindex("KY003");
 //BA.debugLine="Dim w As Int = mGrid._GetFieldsIndex(\"KY004\")";
_w = _mgrid._getfieldsindex("KY004");
 //BA.debugLine="Dim j As Int = mGrid._GetRows-1";
_j = (int) (_mgrid._getrows()-1);
 if (true) break;

case 4:
//for
this.state = 11;
this.step12 = 1;
this.limit12 = _j;
// Row 0 is skipped. With fewer than two rows the loop never runs and b stays empty.
_i = (int) (1) ;
this.state = 23;
if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="a = mGrid._Text(i,r)";
_a = _mgrid._text(_i,_r);
 if (true) break;

case 7:
//C
this.state = 10;
// Rows with an empty KY003 cell add nothing to b.
if (_a.length()>0) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLine="b = b & \",\" & a & \",\" & mGrid._Text(i,w)";
_b = _b+","+_a+","+_mgrid._text(_i,_w);
 if (true) break;

case 10:
//C
this.state = 24;
;
 if (true) break;

case 11:
//C
this.state = 12;
// The grid variable now refers to the grid in view 1. It supplies the column count and the 18
// field indexes sent with b, and it also receives the reply.
_mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
 //BA.debugLine="Dim c(18) As String";
_c = new String[(int) (18)];
// The indexes are stored as strings so that _join can send them as one comma-separated list.
Arrays.fill(_c,"");
 //BA.debugLine="c(0) = mGrid._GetFieldsIndex(\"KB003\")";
_c[(int) (0)] = BA.NumberToString(_mgrid._getfieldsindex("KB003"));
 //BA.debugLine="c(1) = mGrid._GetFieldsIndex(\"INVCB.CB002\")";
_c[(int) (1)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB002"));
 //BA.debugLine="c(2) = mGrid._GetFieldsIndex(\"INVCB.CB003\")";
_c[(int) (2)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB003"));
 //BA.debugLine="c(3) = mGrid._GetFieldsIndex(\"KB004\")";
_c[(int) (3)] = BA.NumberToString(_mgrid._getfieldsindex("KB004"));
 //BA.debugLine="c(4) = mGrid._GetFieldsIndex(\"INVCE.CE003\")";
_c[(int) (4)] = BA.NumberToString(_mgrid._getfieldsindex("INVCE.CE003"));
 //BA.debugLine="c(5) = mGrid._GetFieldsIndex(\"MOCKK.KK006\")";
_c[(int) (5)] = BA.NumberToString(_mgrid._getfieldsindex("MOCKK.KK006"));
 //BA.debugLine="c(6) = mGrid._GetFieldsIndex(\"INVCB.CB014\")";
_c[(int) (6)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB014"));
 //BA.debugLine="c(7) = mGrid._GetFieldsIndex(\"KB008\")";
_c[(int) (7)] = BA.NumberToString(_mgrid._getfieldsindex("KB008"));
 //BA.debugLine="c(8) = mGrid._GetFieldsIndex(\"KB010\")";
_c[(int) (8)] = BA.NumberToString(_mgrid._getfieldsindex("KB010"));
 //BA.debugLine="c(9) = mGrid._GetFieldsIndex(\"CMSAF.AF002\")";
_c[(int) (9)] = BA.NumberToString(_mgrid._getfieldsindex("CMSAF.AF002"));
 //BA.debugLine="c(10) = mGrid._GetFieldsIndex(\"KB011\")";
_c[(int) (10)] = BA.NumberToString(_mgrid._getfieldsindex("KB011"));
 //BA.debugLine="c(11) = mGrid._GetFieldsIndex(\"OtherStock\")";
_c[(int) (11)] = BA.NumberToString(_mgrid._getfieldsindex("OtherStock"));
 //BA.debugLine="c(12) = mGrid._GetFieldsIndex(\"NoOtherStock\")";
_c[(int) (12)] = BA.NumberToString(_mgrid._getfieldsindex("NoOtherStock"));
 //BA.debugLine="c(13) = mGrid._GetFieldsIndex(\"KA001\")";
_c[(int) (13)] = BA.NumberToString(_mgrid._getfieldsindex("KA001"));
 //BA.debugLine="c(14) = mGrid._GetFieldsIndex(\"KB005\")";
_c[(int) (14)] = BA.NumberToString(_mgrid._getfieldsindex("KB005"));
 //BA.debugLine="c(15) = mGrid._GetFieldsIndex(\"INVCB.CB026\")";
_c[(int) (15)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB026"));
 //BA.debugLine="c(16) = mGrid._GetFieldsIndex(\"KB020\")";
_c[(int) (16)] = BA.NumberToString(_mgrid._getfieldsindex("KB020"));
 //BA.debugLine="c(17) = mGrid._GetFieldsIndex(\"KB021\")";
_c[(int) (17)] = BA.NumberToString(_mgrid._getfieldsindex("KB021"));
 //BA.debugLine="run.Initialize";
_run._initialize(ba);
 //BA.debugLine="sb.Initialize";
_sb.Initialize();
 //BA.debugLine="sb.Append(TAB).Append(b)";
_sb.Append("\t").Append(_b);
 //BA.debugLine="sb.Append(TAB).Append(mGrid._GetCols)";
_sb.Append("\t").Append(BA.NumberToString(_mgrid._getcols()));
 //BA.debugLine="sb.Append(TAB).Append(erpPublic._join(c,0,-1,\",\",t";
_sb.Append("\t").Append(parent._erppublic._join(ba,_c,(int) (0),(int) (-1),",",parent.__c.True));
 //BA.debugLine="Wait For (run._ASP5(\"G13\",\"MOC\",\"CreateSum\",sb.To";
parent.__c.WaitFor("complete", ba, this, _run._asp5("G13","MOC","CreateSum",_sb.ToString()));
// The sub suspends here. When "complete" fires it resumes in state 25 with the reply in result[0].
this.state = 25;
return;
case 25:
//C
this.state = 12;
_resustr = (String) result[0];
;
 if (true) break;

case 12:
//C
this.state = 19;
// A reply of 10 characters or fewer leaves the grid untouched, and the sub still completes with
// true.
if (_resustr.length()>10) { 
this.state = 14;
}if (true) break;

case 14:
//C
this.state = 15;
 //BA.debugLine="c = Regex.Split(TAB, resustr)";
_c = parent.__c.Regex.Split("\t",_resustr);
 //BA.debugLine="mGrid._SetRedraw(False)";
_mgrid._setredraw(parent.__c.False);
 //BA.debugLine="mGrid._SetRows(1)";
_mgrid._setrows((int) (1));
 //BA.debugLine="mGrid._AddRow(c)";
_mgrid._addrow(_c);
 //BA.debugLine="c = Regex.Split(Chr(10),c(0))";
_c = parent.__c.Regex.Split("\n",_c[(int) (0)]);
 //BA.debugLine="w = c.Length-1";
_w = (int) (_c.length-1);
 //BA.debugLine="Dim d(w+1) As Int";
_d = new int[(int) (_w+1)];
// d holds one entry for each newline-separated part of the reply's first field.
;
 //BA.debugLine="For i = 0 To w";
if (true) break;

case 15:
//for
this.state = 18;
this.step52 = 1;
this.limit52 = _w;
_i = (int) (0) ;
this.state = 26;
if (true) break;

case 17:
//C
this.state = 27;
 //BA.debugLine="d(i) = c(i)";
_d[_i] = (int) (Double.parseDouble(_c[_i]));
 if (true) break;

case 18:
//C
this.state = 19;
 //BA.debugLine="mGrid._RowColor(1,d)";
_mgrid._rowcolor((int) (1),_d);
 //BA.debugLine="mGrid._SetRedraw(True)";
_mgrid._setredraw(parent.__c.True);
 if (true) break;

case 19:
//C
this.state = 22;
;
 //BA.debugLine="Return True";
parent.__c.ReturnFromResumableSub(this, true);
return;

case 21:
//C
this.state = 22;
// The handler's catchState is cleared, so a failure while logging propagates to the caller.
this.catchState = 0;
 //BA.debugLine="erpPublic._LogError2(LastException)";
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 //BA.debugLine="Return False";
parent.__c.ReturnFromResumableSub(this, false);
return;

case 22:
//C
this.state = -1;
this.catchState = 0;
;
 if (true) break;

case 23:
//for
this.state = 11;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 6;
if (true) break;

case 24:
//C
this.state = 23;
_i = _i + step12 ;
if (true) break;

case 26:
//for
this.state = 18;
if ((step52 > 0 && _i <= limit52) || (step52 < 0 && _i >= limit52)) this.state = 17;
if (true) break;

case 27:
//C
this.state = 26;
_i = _i + step52 ;
if (true) break;
}
      } catch (Exception e) {
        // A catchState of 0 means no handler is active, so the exception is rethrown.
        if (this.catchState == 0) {
          throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
      }
    }
    }

}

	// Deletes the current document after permission and confirmation checks,
	// writes an optional log entry and then moves on to the next record.
	public static class ResumableSub_cmdDelete extends BA.ResumableSub {
		public ResumableSub_cmdDelete(mocg13 parent,boolean _mnoshow) {
			this.parent = parent;
			this._mnoshow = _mnoshow;
		}
		BA.IterableList viewGroup;
		int viewCount;
		int viewIndex;
		int loopLimit;
		int loopStep;
		int _i = 0;
		int _j = 0;
		String _a = "";
		String _b = "";
		String _mtype = "";
		String _mno = "";
		String _fkey = "";
		erprun _run = null;
		Map _temprs = null;
		StringBuilderWrapper _sb = null;
		String _resustr = "";
		int _answer = 0;
		erppublic._ftypeparameter _mpara = null;
		erpcombobox _cob = null;
		ConcreteViewWrapper _v = null;
		mocg13 parent;
		boolean _mnoshow;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				try {
					while (true) {
						switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this, null);
							return;

						case 0:
							this.state = 1;
							_i = 0;
							_j = 0;
							_a = "";
							_b = "";
							_mtype = "";
							_mno = "";
							_fkey = "";
							_run = new erprun();
							_temprs = new Map();
							_sb = new StringBuilderWrapper();
							continue;

						case 1:
							this.state = 90;
							this.catchState = 89;
							this.state = 3;
							continue;

						case 3:
							this.state = 4;
							this.catchState = 89;
							continue;

						case 4:
							this.state = 11;
							// The permission string for the current page must have "Y" at index 3,
							// or the delete is refused and false is returned. A string shorter
							// than four characters throws, and the catch at state 89 turns that
							// into false as well.
							if (parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(3, 4).equals("Y") == false) {
								this.state = 6;
							}
							continue;

						case 6:
							this.state = 7;
							continue;

						case 7:
							this.state = 10;
							if (!_mnoshow) {
								this.state = 9;
							}
							continue;

						case 9:
							this.state = 10;
							parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!","\u63d0\u793a");
							continue;

						case 10:
							this.state = 11;
							Common.ReturnFromResumableSub(this, false);
							return;

						case 11:
							this.state = 18;
							if (parent._showbackstr.length()>0) {
								this.state = 13;
							}
							continue;

						case 13:
							this.state = 14;
							continue;

						case 14:
							this.state = 17;
							if (!_mnoshow) {
								this.state = 16;
							}
							continue;

						case 16:
							this.state = 17;
							parent._merp._msgboxasync2("\u540e\u53f0\u6570\u636e\u4e3a\u53ea\u8bfb\uff0c\u8bf7\u79fb\u81f3\u524d\u53f0\u540e\u518d\u64cd\u4f5c\uff01","\u63d0\u793a");
							continue;

						case 17:
							this.state = 18;
							Common.ReturnFromResumableSub(this, false);
							return;

						case 18:
							this.state = 19;
							_mtype = parent._getobjectvalue("KX001",(byte) 0);
							_mno = parent._getobjectvalue("KX002",(byte) 0);
							// _run must be initialized before its first query.
							_run._initialize(ba);
							_a = parent._getobjectvalue("KX006",(byte) 0);
							_b = parent._getobjectvalue("KX007",(byte) 0);
							continue;

						case 19:
							this.state = 30;
							if (_a.length()>0) {
								this.state = 21;
							}
							continue;

						case 21:
							this.state = 22;
							_sb.Initialize();
							_sb.Append("\t").Append(_a);
							_sb.Append("\t").Append(_b);
							// Each parameter value is preceded by a tab and fills @0, @1 in order.
							// For example, "\tA\tB" binds A and B. Any matching PURED row blocks
							// the delete.
							Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT COUNT(-1) FROM PURED WHERE ED001=@0 AND ED002=@1",_sb.ToString()));
							this.state = 91;
							return;

						case 91:
							this.state = 22;
							_resustr = (String) result[0];
							continue;

						case 22:
							this.state = 29;
							if (Double.parseDouble(erppublic._val(ba,_resustr))>0.0) {
								this.state = 24;
							}
							continue;

						case 24:
							this.state = 25;
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u6b64\u5907\u6599\u5355\u5df2\u751f\u6210\u8bf7\u8d2d\u5355\u4e0d\u80fd\u5220\u9664!,\u662f\u5426\u7acb\u5373\u6253\u5f00\u6b64\u8bf7\u8d2d\u5355?","\u63d0\u793a","\u6253\u5f00\u8bf7\u8d2d\u5355","\u53d6\u6d88","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
							this.state = 92;
							return;

						case 92:
							this.state = 25;
							_answer = (Integer) result[0];
							continue;

						case 25:
							this.state = 28;
							// The delete is blocked whatever the answer. A positive answer only
							// asks the caller to open "PURG04" with _a and _b as Para3 and Para4.
							if (_answer==parent._merp._positive) {
								this.state = 27;
							}
							continue;

						case 27:
							this.state = 28;
							_mpara = new erppublic._ftypeparameter();
							_mpara.Initialize();
							_mpara.Para0 = "";
							_mpara.Para1 = "0";
							_mpara.Para2 = "0";
							_mpara.Para3 = _a;
							_mpara.Para4 = _b;
							Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","PURG04",_mpara);
							continue;

						case 28:
							this.state = 29;
							Common.ReturnFromResumableSub(this, false);
							return;

						case 29:
							this.state = 30;
							continue;

						// With _mnoshow true, no message boxes are shown and the delete runs
						// without asking the user to confirm.
						case 30:
							this.state = 37;
							if (!_mnoshow) {
								this.state = 32;
							}
							continue;

						case 32:
							this.state = 33;
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"\u662f\u5426\u5220\u9664{0}-{1}\u5355\u636e\u8d44\u6599\uff1f",new String[]{_mtype,_mno}),"\u8b66\u793a","\u786e\u5b9a","\u53d6\u6d88","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
							this.state = 93;
							return;

						case 93:
							this.state = 33;
							_answer = (Integer) result[0];
							continue;

						case 33:
							this.state = 36;
							if (_answer!=parent._merp._positive) {
								this.state = 35;
							}
							continue;

						case 35:
							this.state = 36;
							Common.ReturnFromResumableSub(this, false);
							return;

						case 36:
							this.state = 37;
							continue;

						case 37:
							this.state = 38;
							// Mode 3 is set before the delete because it also selects the
							// _m_arylog flag and is written as the log's mode, so _m_arylog needs
							// at least four entries.
							parent._m_isedit = 3;
							Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) 1,"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
							this.state = 94;
							return;

						case 94:
							this.state = 38;
							_resustr = (String) result[0];
							continue;

						case 38:
							this.state = 43;
							// When no key expression is stored for the table, the document key
							// defaults to KX001+KX002.
							if (_resustr.length()==0) {
								this.state = 40;
							} else {
								this.state = 42;
							}
							continue;

						case 40:
							this.state = 43;
							_fkey = "KX001+KX002";
							continue;

						case 42:
							this.state = 43;
							_fkey = _resustr;
							continue;

						case 43:
							this.state = 44;
							_sb.Initialize();
							_sb.Append("\t").Append(_mtype);
							_sb.Append("\t").Append(_mno);
							// "KX001+KX002" becomes "KX001=? AND KX002=?"
							_fkey = _fkey.replace("+","=? AND ")+"=?";
							// The values bind in the order _mtype, then _mno, so the key fields
							// must name the type first and the number second.
							Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,"DELETE FROM "+parent._m_bootgrid+" WHERE "+erppublic._replace3(ba,_fkey),_sb.ToString()));
							this.state = 95;
							return;

						case 95:
							this.state = 44;
							_resustr = (String) result[0];
							continue;

						case 44:
							this.state = 47;
							if (Double.parseDouble(erppublic._val(ba,_resustr)) <= 0.0) {
								parent._m_isedit = (byte) (0);
								if (!_mnoshow) {
									parent._merp._msgboxasync2(_resustr,"\u5220\u9664\u5931\u8d25");
								}
								Common.ReturnFromResumableSub(this,false);
								return;
							}
							if (!_mnoshow) {
								this.state = 46;
							}
							continue;

						case 46:
							this.state = 47;
							// _resustr holds the row count that the delete call returns.
							parent._merp._toastmessageshow2(erppublic._strformat(ba,"\u5171\u5220\u9664{0}\u6761\u8bb0\u5f55\uff01",_resustr),false);
							continue;

						case 47:
							this.state = 66;
							if (parent._m_arylog[parent._m_isedit]) {
								this.state = 49;
							}
							continue;

						case 49:
							this.state = 50;
							_sb.Initialize();
							_sb.Append("KEY:");
							_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("KX001=["+_mtype+"]");
							_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("KX002=["+_mno+"]");
							// This logs the id the pointer selected before the record was removed
							// from the list.
							_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
							_cob = new erpcombobox();
							continue;

						case 50:
							this.state = 65;
							_v = new ConcreteViewWrapper();
							viewGroup = parent._svp.GetAllViewsRecursive();
							viewIndex = 0;
							viewCount = viewGroup.getSize();
							this.state = 96;
							continue;

						case 96:
							this.state = 65;
							if (viewIndex < viewCount) {
								this.state = 52;
								_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) viewGroup.Get(viewIndex));
							}
							continue;

						case 97:
							this.state = 96;
							viewIndex++;
							continue;

						case 52:
							this.state = 53;
							continue;

						case 53:
							this.state = 64;
							if (_v.getTag()!= null) {
								this.state = 55;
							}
							continue;

						case 55:
							this.state = 56;
							continue;

						case 56:
							this.state = 63;
							if (_v.getTag() instanceof erpcombobox) {
								this.state = 58;
							}
							continue;

						case 58:
							this.state = 59;
							_cob = (erpcombobox) _v.getTag();
							continue;

						case 59:
							this.state = 62;
							// Only combo boxes whose grid name occurs within "_MOCKX_", such as
							// "MOCKX", add their name and text to the log.
							if ("_MOCKX_".indexOf(_cob._getgrid())>-1) {
								this.state = 61;
							}
							continue;

						case 61:
							this.state = 62;
							_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
							continue;

						case 62:
							this.state = 63;
							continue;

						case 63:
							this.state = 64;
							continue;

						case 64:
							this.state = 97;
							continue;

						case 65:
							this.state = 66;
							_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mtype+"-"+_mno,_sb.ToString());
							continue;

						case 66:
							this.state = 67;
							// element 0 holds the index of the current record
							_i = (int) BA.ObjectToNumber(parent._allrecnid.Get(0));
							// _allrecnid holds the current index at element 0 and record ids from
							// element 1 on. Example: [3,a,b,c] loses c and becomes [3,a,b], so _j
							// is 2.
							parent._allrecnid.RemoveAt(_i);
							_j = parent._allrecnid.getSize()-1;
							continue;

						case 67:
							this.state = 74;
							// The deleted record was the last one, so the pointer must move back
							// onto the new last id. In the example, element 0 becomes 2, which
							// points to b.
							if (_i>_j) {
								this.state = 69;
							}
							continue;

						case 69:
							this.state = 70;
							continue;

						case 70:
							this.state = 73;
							if (_j>=1) {
								this.state = 72;
							}
							continue;

						case 72:
							this.state = 73;
							parent._allrecnid.Set(0,_j);
							continue;

						case 73:
							this.state = 74;
							continue;

						case 74:
							this.state = 87;
							// _j >= 1 means at least one id is left to browse to. _j == 0 means
							// only the pointer element remains, and the form is reset to an empty
							// state.
							if (_j>=1) {
								this.state = 76;
							} else {
								this.state = 86;
							}
							continue;

						case 76:
							this.state = 77;
							// Mode 0 puts the form back into browsing before the next record is
							// loaded.
							parent._m_isedit = 0;
							continue;

						case 77:
							this.state = 84;
							if (!_mnoshow) {
								this.state = 79;
							}
							continue;

						case 79:
							this.state = 80;
							// This builds the browse string: the id now selected, a tab, and then
							// every remaining id each preceded by Chr(8). Example: "b\t" +
							// Chr(8)+"a" + Chr(8)+"b".
							_a = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
							_b = BA.ObjectToString(Common.Chr(8));
							_sb.Initialize();
							continue;

						case 80:
							this.state = 83;
							loopStep = 1;
							loopLimit = parent._allrecnid.getSize()-1;
							_i = 1;
							this.state = 98;
							continue;

						case 82:
							this.state = 99;
							_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
							continue;

						case 99:
							this.state = 98;
							_i += loopStep;
							continue;

						case 98:
							this.state = 83;
							if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) {
								this.state = 82;
							}
							continue;

						case 83:
							this.state = 84;
							parent._cmdbrow(_a+"\t"+_sb.ToString(),"",false);
							continue;

						case 84:
							this.state = 87;
							continue;

						case 86:
							this.state = 87;
							// With no records left, mode 127 marks the form as empty. Edit and
							// delete are disabled, and the toolbar returns to the "New" state.
							parent._m_isedit = 127;
							parent._setbuttonandmenuenabled("cmdEdit",(byte) 0);
							parent._setbuttonandmenuenabled("cmdDelete",(byte) 0);
							parent._setbuttonandmenuenabled("cmdApproved",(byte) 2);
							parent._setbuttonandmenuenabled("cmdUnApproved",(byte) 2);
							parent._setbuttonandmenuenabled("cmdInvalid",(byte) 2);
							parent._setbuttonandmenuenabled("cmdPrint",(byte) 2);
							parent._setbuttonandmenuenabled("cmdTop",(byte) 2);
							parent._setbuttonandmenuenabled("cmdLast",(byte) 2);
							parent._setbuttonandmenuenabled("cmdRefresh",(byte) 2);
							parent._toolbar1._settitel(parent._thewincaption);
							parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 3,true);
							parent._setbuttonbar(0,"New",true);
							continue;

						case 87:
							this.state = 90;
							Common.ReturnFromResumableSub(this, true);
							return;

						case 89:
							// Any exception raised after state 1 lands here. It is logged and the
							// sub returns false, not the caller's exception.
							this.state = 90;
							this.catchState = 0;
							erppublic._logerror2(ba,Common.LastException(ba));
							Common.ReturnFromResumableSub(this, false);
							return;

						case 90:
							this.state = -1;
							this.catchState = 0;
							continue;

						default:
							continue;
						}
					}
				}
				catch (Exception e) {
					// catchState is 0 once the sub has finished or before state 1, so exceptions
					// outside the protected steps are rethrown.
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
		int step100;
		int limit100;
		int groupLen74,index74;
		BA.IterableList group74;
	}

    /**
     * Deletes every record id in _allrecnid after one confirmation, counting successes in _s and
     * failures in _t, then reloads the browse list with whatever ids remain.
     */
    public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
        int limit14;
        int limit34;
        int limit5;
        int step14;
        int step34;
        int step5;
        int _i = 0;
        int _j = 0;
        int _s = 0;
        int _t = 0;
        String[] _c = null;
        int _answer = 0;
        erppublic._ftypereturn _resureturn = null;
        boolean _resuboolean = false;
        String _a = "";
        String _b = "";
        StringBuilderWrapper _sb = null;
        mocg13 parent;

        public ResumableSub_cmdDeleteLot(mocg13 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state before doing its work, so a continue runs that state
            // and a return after WaitFor resumes at the state that reads result[0].
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            case 0:
                                state = 1;
                                _i = 0;
                                _j = 0;
                                _s = 0;
                                _t = 0;
                                continue;

                            case 1:
                                //try
                                state = 43;
                                catchState = 42;
                                state = 3;
                                continue;

                            case 3: {
                                state = 4;
                                catchState = 42;
                                // Index 0 of _allrecnid holds the position of the current record,
                                // not an id, so the ids are at 1.._j and _j is the record count.
                                int size = parent._allrecnid.getSize();
                                _j = size - 1;
                                // The ids are copied before anything is deleted, and slot 0 stays
                                // "" because only 1.._j are filled. With an empty list _j is -1,
                                // the array is empty and neither loop body runs.
                                _c = new String[size];
                                Arrays.fill(_c, "");
                                continue;
                            }

                            case 4:
                                //for
                                state = 7;
                                step5 = 1;
                                limit5 = _j;
                                _i = 1;
                                state = 44;
                                continue;

                            case 6:
                                state = 45;
                                _c[_i] = BA.ObjectToString(parent._allrecnid.Get(_i));
                                continue;

                            case 7: {
                                // ask before deleting all open records
                                state = 8;
                                // The prompt shows _j, the number of ids that the loop below will
                                // try.
                                String prompt = erppublic._strformat(ba,
                                        "\u662f\u5426\u5c06\u5f53\u524d\u6253\u5f00\u7684{0}\u7b14\u5355\u636e\u76f4\u63a5\u6279\u91cf\u5220\u9664?",
                                        _j);
                                CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2(prompt, "\u8b66\u793a", "\u786e\u5b9a", "\u53d6\u6d88",
                                                "", icon, true));
                                // The answer arrives in result[0] and is stored in _answer at
                                // state 46, then checked at state 8.
                                state = 46;
                                return;
                            }

                            case 8:
                                //if
                                state = 11;
                                // Any answer other than the positive button ends the sub here,
                                // before the title or any record has been touched.
                                if (_answer != parent._merp._positive) {
                                    state = 10;
                                }
                                continue;

                            case 10:
                                state = 11;
                                return;

                            case 11:
                                state = 12;
                                _s = 0;
                                _t = 0;
                                continue;

                            case 12:
                                //for
                                state = 27;
                                step14 = 1;
                                limit14 = _j;
                                _i = 1;
                                state = 47;
                                continue;

                            case 14:
                                state = 15;
                                // Ids come from the _c snapshot rather than the live list, which
                                // is read again only after this loop.
                                Common.WaitFor("complete", ba, this, parent._cmdopen(_c[_i]));
                                state = 49;
                                return;

                            case 15:
                                //if
                                state = 26;
                                // A record that fails to open counts as a failure and is not
                                // deleted.
                                if (_resureturn.Sure) {
                                    state = 17;
                                } else {
                                    state = 25;
                                }
                                continue;

                            case 17:
                                state = 18;
                                // The title shows progress as current index over total, for
                                // example 3/10.
                                parent._toolbar1._settitel(erppublic._strformat(ba,
                                        "\u6b63\u5728\u5220\u9664({0}/{1})...",
                                        new String[]{BA.NumberToString(_i), BA.NumberToString(_j)}));
                                // _cmdopen leaves slot 0 as it was, and _cmddelete removes the id that
                                // slot 0 points to, so it is set to the id just opened.
                                parent._allrecnid.Set(0, parent._allrecnid.IndexOf(_c[_i]));
                                Common.WaitFor("complete", ba, this, parent._cmddelete(true));
                                state = 50;
                                return;

                            case 18:
                                //if
                                state = 23;
                                if (_resuboolean) {
                                    state = 20;
                                } else {
                                    state = 22;
                                }
                                continue;

                            case 20:
                                state = 23;
                                _s++;
                                continue;

                            case 22:
                                state = 23;
                                _t++;
                                continue;

                            case 23:
                                state = 26;
                                continue;

                            case 25:
                                state = 26;
                                _t++;
                                continue;

                            case 26:
                                state = 48;
                                continue;

                            case 27:
                                state = 28;
                                // The size is read again after the deletions instead of reusing
                                // the count from the prompt.
                                _j = parent._allrecnid.getSize() - 1;
                                continue;

                            case 28:
                                //if
                                state = 35;
                                // The browse list is rebuilt when at least one id is left. With
                                // none, _cmdbrow is not called.
                                if (_j >= 1) {
                                    state = 30;
                                }
                                continue;

                            case 30:
                                state = 31;
                                // For example, with a list of [2, A, B, C], Get(0) is 2, so _a is
                                // B and the call below receives "B\t\bA\bB\bC", i.e. the current
                                // id, a tab, then every id each prefixed by Chr(8).
                                _a = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                                // separator between the remaining record ids
                                _b = BA.ObjectToString(Common.Chr(8));
                                _sb = new StringBuilderWrapper();
                                _sb.Initialize();
                                continue;

                            case 31:
                                //for
                                state = 34;
                                step34 = 1;
                                limit34 = _j;
                                _i = 1;
                                state = 51;
                                continue;

                            case 33:
                                state = 52;
                                _sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
                                continue;

                            case 34:
                                state = 35;
                                parent._cmdbrow(_a + "\t" + _sb.ToString(), "", false);
                                continue;

                            case 35:
                                //if
                                state = 40;
                                // The failure count is shown only when at least one record failed
                                // to open or delete.
                                if (_t > 0) {
                                    state = 37;
                                } else {
                                    state = 39;
                                }
                                continue;

                            case 37:
                                state = 40;
                                parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u6210\u529f\u5220\u9664{0}\u7b14\u5355\u636e,\u5220\u9664\u5931\u8d25{1}\u7b14!",
                                        new String[]{BA.NumberToString(_s), BA.NumberToString(_t)}), "\u63d0\u793a");
                                continue;

                            case 39:
                                state = 40;
                                parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u6210\u529f\u5220\u9664{0}\u7b14\u5355\u636e!", _s), "\u63d0\u793a");
                                continue;

                            case 40:
                                state = 43;
                                // The title set during the loop is put back on the normal path as
                                // well as in the catch state.
                                parent._toolbar1._settitel(parent._thewincaption);
                                continue;

                            case 42:
                                //catch
                                state = 43;
                                catchState = 0;
                                // On an exception the counts so far are dropped and no summary is
                                // shown. The error is only logged and the title restored.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                parent._toolbar1._settitel(parent._thewincaption);
                                continue;

                            case 43:
                                state = -1;
                                catchState = 0;
                                continue;

                            case 44:
                                state = 7;
                                // The step is always 1 here, so only the ascending half of this
                                // test ever applies. The same holds for the loops at states 47 and
                                // 51.
                                if (step5 > 0 && _i <= limit5 || step5 < 0 && _i >= limit5) {
                                    state = 6;
                                }
                                continue;

                            case 45:
                                state = 44;
                                _i += step5;
                                continue;

                            case 46:
                                state = 8;
                                _answer = (Integer) result[0];
                                continue;

                            case 47:
                                state = 27;
                                if (step14 > 0 && _i <= limit14 || step14 < 0 && _i >= limit14) {
                                    state = 14;
                                }
                                continue;

                            case 48:
                                state = 47;
                                _i += step14;
                                continue;

                            case 49:
                                state = 15;
                                if (!(result[0] instanceof erppublic._ftypereturn)) {
                                    state = 25;
                                    continue;
                                }
                                _resureturn = (erppublic._ftypereturn) result[0];
                                continue;

                            case 50:
                                state = 18;
                                _resuboolean = (Boolean) result[0];
                                continue;

                            case 51:
                                state = 34;
                                if (step34 > 0 && _i <= limit34 || step34 < 0 && _i >= limit34) {
                                    state = 33;
                                }
                                continue;

                            case 52:
                                state = 51;
                                _i += step34;
                                continue;

                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no try block is active, so the exception propagates.
                    // Otherwise it jumps to the catch state with the exception kept for
                    // LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Switches the form into edit mode for the current record once the page's permission allows
     * it. _noshow suppresses the refusal message.
     */
    public static class ResumableSub_cmdEdit extends BA.ResumableSub {
        erppublic._ftypereturn _resu = null;
        mocg13 parent;
        boolean _noshow;

        public ResumableSub_cmdEdit(mocg13 parent, boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            case 0:
                                state = 1;
                                continue;

                            case 1:
                                //try
                                state = 14;
                                catchState = 13;
                                state = 3;
                                continue;

                            case 3:
                                state = 4;
                                catchState = 13;
                                continue;

                            case 4:
                                // the third flag of the page's permission string allows editing
                                state = 11;
                                // _pagelimit maps the current page to an index into _m_arylimit. A
                                // permission string shorter than three characters throws here and
                                // lands in the catch state, so edit mode is not entered.
                                if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
                                        .substring(2, 3).equals("Y")) {
                                    state = 6;
                                }
                                continue;

                            case 6:
                                state = 7;
                                continue;

                            case 7:
                                state = 10;
                                // Without permission the sub ends either way; only the message
                                // depends on _noshow.
                                if (!_noshow) {
                                    state = 9;
                                }
                                continue;

                            case 9:
                                state = 10;
                                parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!",
                                        "\u63d0\u793a");
                                continue;

                            case 10:
                                state = 11;
                                return;

                            case 11:
                                state = 14;
                                // The current record is opened again before the controls are
                                // unlocked, and edit mode is set up only after that open
                                // completes.
                                Common.WaitFor("complete", ba, this,
                                        parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))))));
                                state = 15;
                                return;

                            case 13:
                                //catch
                                state = 14;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;

                            case 14:
                                state = -1;
                                catchState = 0;
                                continue;

                            case 15: {
                                state = 14;
                                _resu = (erppublic._ftypereturn) result[0];
                                parent._setbuttonbar(0, "Cancel", true);
                                parent._setbuttonbar(1, "Save", true);
                                parent._toolbar1._enabled("New", false);
                                parent._toolbar1._enabled("CodeBar", false);
                                // Edit mode is marked as 2 here.
                                parent._m_isedit = 2;
                                PanelWrapper panel = parent._sv.getPanel();
                                parent._msetobjlockedandenabled(panel, "", (byte) 4, false);
                                // Paging is turned off so the page cannot change while a record is
                                // being edited.
                                parent._mviewpager.setPagingEnabled(false);
                                parent._setbuttonandmenuenabled("cmdNew", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdBrow", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdEdit", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
                                parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
                                parent._setbuttonandmenuenabled("cmdCreateSum", (byte) 3);
                                parent._setbuttonandmenuenabled("cmdReadyAdjust", (byte) 3);
                                parent._toolbar1._settitel(parent._thewincaption + "(\u4fee\u6539)");
                                // Tells the owner, through its _SetValue sub, to route the back
                                // key while editing.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue",
                                        "SetKeyEvent", KeyCodes.KEYCODE_BACK);
                                continue;
                            }

                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
/**
 * Resumable body of the void command. It completes with true only when the server call answers
 * "1"; every early exit, refusal or caught exception completes with false. When _mnoshow is true,
 * dialogs and the refresh are skipped, but the permission toast still shows.
 */
public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
public ResumableSub_cmdInvalid(mocg13 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
mocg13 parent;
boolean _mnoshow;
int loopLimit;
int loopStep;
String _mkey = "";
String _mapproved = "";
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
int _answer = 0;
List _listrs = null;
String _a = "";
int _i = 0;
String _result1 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 72;
// Setting catchState to 71 makes any exception thrown inside the body complete the sub with false
// instead of propagating.
this.catchState = 71;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 71;
_mkey = "";
_mapproved = "";
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_run._initialize(ba);
break;

case 4:
this.state = 11;
// A non-empty _showbackstr marks the data as read-only, so nothing is voided.
if (parent._showbackstr.length()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
if (_mnoshow==parent.__c.False) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
break;

case 10:
this.state = 11;
Common.ReturnFromResumableSub(this, false);
return;

case 11:
this.state = 14;
// character 6 of the current page's limit string is the void permission flag
if (!parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring(6,7).equals("Y")) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
Common.ReturnFromResumableSub(this, false);
return;

case 14:
this.state = 21;
if (_mnoshow==parent.__c.False) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?","提示","确实","取消","放弃",erppublic._getbmpfromxml(ba,"erp_msgbox48"),true));
this.state = 73;
return;

case 17:
this.state = 20;
// Any answer other than positive, either cancel button, aborts the void.
if (_answer!=parent._merp._positive) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
Common.ReturnFromResumableSub(this, false);
return;

case 20:
this.state = 21;
break;

case 21:
this.state = 22;
_sb.Initialize();
// Each parameter is tab-prefixed and bound in order, so this is @0 and the next is @1; keep the
// append order matching the placeholders.
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append(parent._m_programid);
// look up the key and approval fields of the table
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TS013,TS034 FROM SYSTS WHERE TS001=@0 AND TS004=@1",_sb.ToString()));
this.state = 74;
return;

case 22:
this.state = 69;
// Index 0 of the result list is not a data row; the first record sits at index 1, so a size of 1
// or less means nothing was found.
if (_listrs.getSize()>1) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_mkey = BA.ObjectToString(_temprs.Get("0"));
break;

case 25:
this.state = 32;
if (_mkey.length()==0) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 31;
if (_mnoshow==parent.__c.False) { 
this.state = 30;
}
break;

case 30:
this.state = 31;
parent._merp._msgboxasync2("找不到表格关键字段！","提示");
break;

case 31:
this.state = 32;
Common.ReturnFromResumableSub(this, false);
return;

case 32:
this.state = 33;
_mapproved = BA.ObjectToString(_temprs.Get("1"));
break;

case 33:
this.state = 40;
if (_mapproved.length()==0) { 
this.state = 35;
}
break;

case 35:
this.state = 36;
break;

case 36:
this.state = 39;
if (_mnoshow==parent.__c.False) { 
this.state = 38;
}
break;

case 38:
this.state = 39;
parent._merp._msgboxasync2("找不到表格审核字段！","提示");
break;

case 39:
this.state = 40;
Common.ReturnFromResumableSub(this, false);
return;

case 40:
this.state = 41;
_sb.Initialize();
// Element 0 of _allrecnid holds the position of the current record; if it is 3, the value at index
// 3 becomes the CreateDate filter.
_sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get(0))))));
// Key fields are stored joined by "+", so "TA001+TA002" becomes the column list "TA001,TA002".
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_mkey.replace("+",",")+" FROM "+parent._m_bootgrid+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 75;
return;

case 41:
this.state = 68;
if (_listrs.getSize()>1) { 
this.state = 43;
}else {
this.state = 63;
}
break;

case 43:
this.state = 44;
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(_mkey);
_a = "";
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
break;

case 44:
this.state = 47;
this.loopStep = 1;
this.loopLimit = _temprs.getSize()-1;
_i = 0;
this.state = 76;
break;

case 46:
this.state = 77;
// key values joined with Chr(8)
_a = _a+BA.ObjectToString(parent.__c.Chr(8))+BA.ObjectToString(_temprs.Get((Object)(BA.NumberToString(_i))));
break;

case 47:
this.state = 48;
// With an empty row, _a stays "" and substring(1) throws, which ends the sub with false.
_sb.Append("\t").Append(_a.substring(1));
_sb.Append("\t").Append(_mapproved);
// Server arguments in order: program id, key field names, key values, approval field.
Common.WaitFor("complete", ba, this, _run._asp5("G13","MOC","Invalid",_sb.ToString()));
this.state = 78;
return;

case 48:
this.state = 61;
// Only "1" means success; any other text is shown as the failure message.
if (_result1.equals("1")) { 
this.state = 50;
}else {
this.state = 56;
}
break;

case 50:
this.state = 51;
break;

case 51:
this.state = 54;
if (_mnoshow==parent.__c.False) { 
this.state = 53;
}
break;

case 53:
this.state = 54;
parent._merp._toastmessageshow2("作废成功！",parent.__c.False);
parent._cmdrefresh();
break;

case 54:
this.state = 61;
Common.ReturnFromResumableSub(this, true);
return;

case 56:
this.state = 57;
break;

case 57:
this.state = 60;
if (_mnoshow==parent.__c.False) { 
this.state = 59;
}
break;

case 59:
this.state = 60;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"作废失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
this.state = 79;
return;

case 60:
this.state = 61;
Common.ReturnFromResumableSub(this, false);
return;

case 61:
this.state = 68;
break;

case 63:
this.state = 64;
break;

case 64:
this.state = 67;
if (_mnoshow==parent.__c.False) { 
this.state = 66;
}
break;

case 66:
this.state = 67;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","作废失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
this.state = 80;
return;

case 67:
this.state = 68;
Common.ReturnFromResumableSub(this, false);
return;

case 68:
this.state = 69;
break;

case 69:
this.state = 72;
break;

case 71:
this.state = 72;
this.catchState = 0;
Common.ReturnFromResumableSub(this, false);
return;

case 72:
this.state = -1;
this.catchState = 0;
break;

case 73:
this.state = 17;
_answer = (Integer) result[0];
break;

case 74:
this.state = 22;
_listrs = (List) result[0];
break;

case 75:
this.state = 41;
_listrs = (List) result[0];
break;

case 76:
this.state = 47;
if (this.loopStep > 0 && _i <= this.loopLimit || this.loopStep < 0 && _i >= this.loopLimit) this.state = 46;
break;

case 77:
this.state = 76;
_i += this.loopStep;
break;

case 78:
this.state = 48;
_result1 = (String) result[0];
break;

case 79:
this.state = 60;
_answer = (Integer) result[0];
break;

case 80:
this.state = 67;
_answer = (Integer) result[0];
break;

default:
break;
            }
        }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

/*
 * Dispatches a menu item click to the matching command; any exception is logged.
 */
public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
    public ResumableSub_cmdMenu_ItemClicked(mocg13 parent,MenuItemWrapper _item) {
        this.parent = parent;
        this._item = _item;
    }
    mocg13 parent;
    MenuItemWrapper _item;
    boolean _resuboolean = false;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 50;
// From here until state 49 or 50, any exception jumps to state 49 to be logged instead of
// propagating.
this.catchState = 49;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 49;
if (true) break;

case 4:
this.state = 47;
// Item ids 0 to 15 pick the command by position; any other id matches no case, stays at state 47
// and does nothing.
switch (BA.switchObjectToInt(_item.getId() , 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15)) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 8;
if (true) break;
}
case 2: {
this.state = 10;
if (true) break;
}
case 3: {
this.state = 12;
if (true) break;
}
case 4: {
this.state = 20;
if (true) break;
}
case 5: {
this.state = 22;
if (true) break;
}
case 6: {
this.state = 24;
if (true) break;
}
case 7: {
this.state = 26;
if (true) break;
}
case 8: {
this.state = 28;
if (true) break;
}
case 9: {
this.state = 30;
if (true) break;
}
case 10: {
this.state = 32;
if (true) break;
}
case 11: {
this.state = 34;
if (true) break;
}
case 12: {
this.state = 40;
if (true) break;
}
case 13: {
this.state = 42;
if (true) break;
}
case 14: {
this.state = 44;
if (true) break;
}
case 15: {
this.state = 46;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 47;
parent._cmdnew(false);
if (true) break;

case 8:
this.state = 47;
parent._cmdbrow("","",false);
if (true) break;

case 10:
this.state = 47;
parent._cmdedit(false);
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
// batch delete when the title says so and selection mode is open
if (_item.getTitle().indexOf("批量")>-1 && parent._m_isselectopen) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
parent._cmddeletelot();
if (true) break;

case 17:
this.state = 18;
parent._cmddelete(false);
if (true) break;

case 18:
this.state = 47;
if (true) break;

case 20:
this.state = 47;
parent._cmdapproved("",false);
if (true) break;

case 22:
this.state = 47;
parent._cmdunapproved(false);
if (true) break;

case 24:
this.state = 47;
parent._cmdinvalid(false);
if (true) break;

case 26:
this.state = 47;
parent._cmdprint(false,false,"");
if (true) break;

case 28:
this.state = 47;
parent._cmdmove((byte) 0);
if (true) break;

case 30:
this.state = 47;
parent._cmdmove((byte) 3);
if (true) break;

case 32:
this.state = 47;
parent._cmdrefresh();
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 38;
// guard against a second save while one is still running
if (!parent._mrunnow) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
// Set before waiting so clicks that arrive while the save is suspended are skipped by the check
// above.
parent._mrunnow = true;
Common.WaitFor("complete", ba, this, parent._cmdsave(false));
this.state = 51;
// Suspends until _cmdsave raises "complete"; execution resumes at state 51 with the save result in
// result[0].
return;
case 51:
this.state = 38;
_resuboolean = (Boolean) result[0];
// Cleared only on this resume path, so the next save click can run.
parent._mrunnow = false;
if (true) break;

case 38:
this.state = 47;
if (true) break;

case 40:
this.state = 47;
parent._cmdcancel(false);
if (true) break;

case 42:
this.state = 47;
parent._cmdcreatesum(false,false);
if (true) break;

case 44:
this.state = 47;
parent._cmdreadyadjust();
if (true) break;

case 46:
this.state = 47;
parent._cmdcreatepur();
if (true) break;

case 47:
this.state = 50;
if (true) break;

case 49:
this.state = 50;
// Reset first so that an exception thrown while logging is rethrown rather than looping back here.
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 50:
this.state = -1;
this.catchState = 0;
if (true) break;
}
            } catch (Exception e) {
                // A zero catch state means no handler is active, so the exception leaves resume to
                // the caller.
                if (this.catchState == 0)
                    throw e;
                this.state = this.catchState;
                ba.setLastException(e);
            }
}
}
}

// Puts the form into "new record" mode: checks the permission, prepares the scanner,
// clears or keeps the current data, fills default values and fetches a new document number.
public static class ResumableSub_cmdNew extends BA.ResumableSub {
boolean _m_isclear = false;
String _a = "";
erpcombobox _cob = null;
int _answer = 0;
erpgrid _mgrid = null;
erprun _run = null;
Map _temprs = null;
List _listrs = null;
String _mtype = "";
boolean _resuboolean = false;
mocg13 parent;
boolean _noshow;

@Override
public void resume(BA ba, Object[] os) throws Exception{
        while (true) {
            try {
                while (true) {
                    switch (state) {
                        case -1:
                            return;

case 0:
state = 1;
continue;

case 1:
// Any exception from here on jumps to state 80, which logs it and ends the sub. Steps already
// done, such as disabled buttons or cleared grids, are not undone.
state = 81;
catchState = 80;
state = 3;
continue;

case 3:
state = 4;
catchState = 80;
continue;

case 4:
//no permission to create a new record
state = 11;
// An empty first limit string makes substring throw; the exception is logged at state 80 and the
// form never enters new mode.
if (!this.parent._m_arylimit[0].substring(0, 1).equals("Y")) {
state = 6;
}
continue;

case 6:
state = 7;
continue;

case 7:
state = 10;
// With _noshow set, the refusal is silent.
if (!_noshow) {
state = 9;
}
continue;

case 9:
state = 10;
this.parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!", "\u63d0\u793a");
continue;

case 10:
// The sub stops here without waiting, so none of the later steps run.
state = 11;
return;

case 11:
state = 12;
_m_isclear = true;
Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click", "SetOrientation", "-1");
continue;

case 12:
state = 17;
// The label and its 300 ms timer are created only once. Later calls just show the label again.
if (!this.parent._pannewlab.IsInitialized()) {
state = 14;
continue;
}
state = 16;
continue;

case 14:
{
state = 17;
this.parent._pannewlab.Initialize(ba, "");
//black text
this.parent._pannewlab.setTextColor(-16777216);
//yellow background
this.parent._pannewlab.setColor(-256);
//vertically centered
this.parent._pannewlab.setGravity(16);
this.parent._pannewlab.setVisible(false);
this.parent._pantime.Initialize(ba, "panTime", 300L);
View labelView = this.parent._pannewlab.getObject();
this.parent._mbase.AddView(labelView, 0, this.parent._mloadtop, this.parent._mwidth, Common.DipToCurrent(70));
continue;
}

case 16:
state = 17;
this.parent._pannewlab.setVisible(true);
continue;

case 17:
state = 18;
_a = "";
continue;

case 18:
state = 23;
// The scanner view is created once. Later calls detach and re-add it so it lines up with the CB038
// combo box of the current page.
if (!this.parent._zxslv.IsInitialized()) {
state = 20;
continue;
}
state = 22;
continue;

case 20:
{
state = 23;
String dirInternal = File.getDirInternal();
_a = erppublic._readini(ba, "ScanInterval", "1000", dirInternal, erppublic._appset);
this.parent._zxslv._initialize(ba, this.parent, "zxslv", this.parent._sv.getObject());
this.parent._zxslv._setonleycodebar("CODE_128,EAN_13,QR_CODE");
// The interval comes from the ini file and defaults to "1000". It is parsed as a double and
// truncated to int.
this.parent._zxslv._setinterval((int) Double.parseDouble(erppublic._val(ba, _a)));
_cob = (erpcombobox) this.parent._svp.GetView((int) BA.ObjectToNumber(this.parent._mobject.Get("INVCB.CB038"))).getTag();
View scannerView = this.parent._zxslv._getbase().getObject();
int scannerTop = this.parent._toolbar1._gettop() + this.parent._toolbar1._getheight() + Common.DipToCurrent(70);
this.parent._mbase.AddView(scannerView, _cob._getleft(), scannerTop, erppublic._freeeditwidth - _cob._getleft(),
        _cob._getheight() + _cob._gettop());
this.parent._zxslv._setvisible(false);
continue;
}

case 22:
{
state = 23;
this.parent._zxslv._removeview();
_cob = (erpcombobox) this.parent._svp.GetView((int) BA.ObjectToNumber(this.parent._mobject.Get("INVCB.CB038"))).getTag();
View scannerView = this.parent._zxslv._getbase().getObject();
int scannerTop = this.parent._toolbar1._gettop() + this.parent._toolbar1._getheight() + Common.DipToCurrent(70);
this.parent._mbase.AddView(scannerView, _cob._getleft(), scannerTop, erppublic._freeeditwidth - _cob._getleft(),
        _cob._getheight() + _cob._gettop());
continue;
}

case 23:
state = 24;
this.parent._atscancard = false;
Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click", "StartService", "ErpSound");
this.parent._toolbar1._enabled("New", false);
// Paging is locked before the clear prompt is awaited, so the page read in state 35 is still the
// one the user started on.
this.parent._mviewpager.setPagingEnabled(false);
this.parent._setbuttonandmenuenabled("cmdNew", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdBrow", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdEdit", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
this.parent._setbuttonandmenuenabled("cmdCreateSum", (byte) 3);
this.parent._setbuttonandmenuenabled("cmdReadyAdjust", (byte) 3);
this.parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
this.parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
continue;

case 24:
//ask whether to clear the form only when records exist
state = 35;
// With one or fewer entries in _allrecnid, or with _noshow set, the form is cleared without
// asking.
if (this.parent._allrecnid.getSize() > 1) {
state = 26;
}
continue;

case 26:
state = 27;
continue;

case 27:
state = 34;
if (!_noshow) {
state = 29;
}
continue;

case 29:
{
state = 30;
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
Common.WaitFor("complete", ba, this,
        this.parent._merp._msgbox2async2("\u662f\u5426\u6e05\u7a7a\u680f\u5185\u8d44\u6599?",
        "\u63d0\u793a", "\u6e05\u7a7a", "\u4fdd\u7559", "", icon, true));
state = 82;
return;
}

case 30:
state = 33;
// Only the cancel answer keeps the current data. Any other answer clears it.
if (_answer == this.parent._merp._cancel) {
state = 32;
}
continue;

case 32:
state = 33;
_m_isclear = false;
continue;

case 33:
state = 34;
continue;

case 34:
state = 35;
continue;

case 35:
state = 36;
// The page views are fetched again because the current page may differ from the one cached
// earlier. Child 0 holds the edit panel and child 1 holds the grids.
this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
        (ScrollView) this.parent._mpagecontainer.GetPageObject(this.parent._mviewpager.getCurrentPage()));
this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
this.parent._m_isedit = 1;
this.parent._msetobjlockedandenabled(this.parent._sv.getPanel(), "", (byte) 4, _m_isclear);
_mgrid = new erpgrid();
_mgrid = (erpgrid) this.parent._svp2.GetView(0).getTag();
_mgrid._setischange(true);
continue;

case 36:
state = 41;
if (_m_isclear) {
state = 38;
continue;
}
state = 40;
continue;

case 38:
state = 41;
// Clearing empties each grid. Keeping appends a row to each grid instead.
_mgrid._clearalltext(6);
continue;

case 40:
state = 41;
_mgrid._appendmsflexgrid(5);
continue;

case 41:
state = 42;
// The same clear-or-append step is repeated for grids 1 and 2 of the second panel.
_mgrid = (erpgrid) this.parent._svp2.GetView(1).getTag();
_mgrid._setischange(true);
continue;

case 42:
state = 47;
if (_m_isclear) {
state = 44;
continue;
}
state = 46;
continue;

case 44:
state = 47;
_mgrid._clearalltext(6);
continue;

case 46:
state = 47;
_mgrid._appendmsflexgrid(5);
continue;

case 47:
state = 48;
_mgrid = (erpgrid) this.parent._svp2.GetView(2).getTag();
_mgrid._setischange(true);
continue;

case 48:
state = 53;
if (_m_isclear) {
state = 50;
continue;
}
state = 52;
continue;

case 50:
state = 53;
_mgrid._clearalltext(6);
continue;

case 52:
state = 53;
_mgrid._appendmsflexgrid(5);
continue;

case 53:
state = 58;
if (_m_isclear) {
state = 55;
continue;
}
state = 57;
continue;

case 55:
state = 58;
// When keeping data, only the five listed fields go back to their defaults.
this.parent._setobjecttodefault("");
continue;

case 57:
state = 58;
this.parent._setobjecttodefault("KX001");
this.parent._setobjecttodefault("KX002");
this.parent._setobjecttodefault("KX011");
this.parent._setobjecttodefault("KX012");
this.parent._setobjecttodefault("KX013");
continue;

case 58:
state = 59;
_run = new erprun();
_temprs = new Map();
_run._initialize(ba);
Common.WaitFor("complete", ba, this,
        _run._asp0(BA.NumberToString(0), "SELECT AE001,AE002 FROM CMSAE ORDER BY AE001", ""));
state = 83;
return;

case 59:
state = 62;
// Each query result is read from index 1, never index 0. A size above 1 therefore means at least
// one row came back, and only the first of those rows is used.
if (_listrs.getSize() > 1) {
state = 61;
}
continue;

case 61:
{
state = 62;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
String code = BA.ObjectToString(_temprs.Get("0"));
String name = erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("1")));
this.parent._setobjectvalue("KX003", code, name, true, false);
continue;
}

case 62:
state = 63;
Common.WaitFor("complete", ba, this,
        _run._asp0(BA.NumberToString(0), "SELECT TOP 1 AF001,AF002 FROM CMSAF WHERE AF004=@0",
        new StringBuilder().append("\t").append("3").toString()));
state = 84;
return;

case 63:
state = 66;
if (_listrs.getSize() > 1) {
state = 65;
}
continue;

case 65:
{
state = 66;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
String code = BA.ObjectToString(_temprs.Get("0"));
String name = erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("1")));
this.parent._setobjectvalue("KX005", code, name, true, false);
continue;
}

case 66:
{
state = 67;
// DateTime.DateFormat is a process-wide setting, so this also changes how dates are formatted
// elsewhere afterwards.
DateTime.setDateFormat("yyyy-MM-dd");
//tomorrow
String tomorrow = DateTime.Date(DateTime.Add(DateTime.getNow(), 0, 0, 1));
this.parent._setobjectvalue("KX010", tomorrow, "", true, false);
this.parent._setobjectvalue("KX011", "N", "", true, false);
// KX016 defaults to "1" and becomes "3" only when AA125 is exactly "Y".
this.parent._setobjectvalue("KX016", "1", "", true, false);
Common.WaitFor("complete", ba, this,
        _run._asp0(BA.NumberToString(0), "SELECT AA125 FROM CMSAA", ""));
state = 85;
return;
}

case 67:
state = 74;
if (_listrs.getSize() > 1) {
state = 69;
}
continue;

case 69:
state = 70;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
continue;

case 70:
state = 73;
// A null AA125 value throws here, and the error is handled by the state 80 handler.
if (_temprs.Get("0").equals("Y")) {
state = 72;
}
continue;

case 72:
state = 73;
this.parent._setobjectvalue("KX016", "3", "", true, false);
continue;

case 73:
state = 74;
continue;

case 74:
state = 75;
// An empty type is passed on when zero or several document types match.
_mtype = "";
Common.WaitFor("complete", ba, this,
        _run._asp0(BA.NumberToString(0),
        "SELECT AB001 FROM CMSAB WHERE CMSAB.AB003=@0 AND CMSAB.AB058<>'Y'",
        new StringBuilder().append("\t").append("5C").toString()));
state = 86;
return;

case 75:
//use the document type only when exactly one matches
state = 78;
if (_listrs.getSize() == 2) {
state = 77;
}
continue;

case 77:
state = 78;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_mtype = BA.ObjectToString(_temprs.Get("0"));
continue;

case 78:
state = 81;
Common.WaitFor("complete", ba, this, this.parent._mgetnewnumbers(_mtype));
state = 87;
return;

case 80:
state = 81;
catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
continue;

case 81:
state = -1;
catchState = 0;
continue;

case 82:
state = 30;
// The resumed value arrives in os[0]. Each of states 82–87 stores it and continues at the step
// after its wait.
_answer = (Integer) os[0];
continue;

case 83:
state = 59;
_listrs = (List) os[0];
continue;

case 84:
state = 63;
_listrs = (List) os[0];
continue;

case 85:
state = 67;
_listrs = (List) os[0];
continue;

case 86:
state = 75;
_listrs = (List) os[0];
continue;

case 87:
state = 81;
_resuboolean = (Boolean) os[0];
// The Cancel and Save buttons, the title suffix and the key handler are set only after the new
// number has been fetched. If any earlier step fails, they are never set.
this.parent._setbuttonbar(0, "Cancel", true);
this.parent._setbuttonbar(1, "Save", true);
this.parent._toolbar1._settitel(this.parent._thewincaption + "(\u65b0\u5efa)");
//4 is the back key code
Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_SetValue", "SetKeyEvent", 4);
// The timer is started last, once the form is fully prepared.
this.parent._pantime.setEnabled(true);
continue;

                        default:
                            continue;
                    }
                }
            } catch (Exception e) {
                // A catchState of 0 means no handler is active, so the exception escapes resume.
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
    public ResumableSub_cmdNew(mocg13 parent,boolean _noshow) {
        this.parent = parent;
        this._noshow = _noshow;
    }
}
    /**
     * Holds the state of an open-by-key routine that runs as a resumable sub. Locals are kept as
     * fields so that they survive each WaitFor suspension, and resume() re-enters at whatever
     * value state holds.
     */
    public static class ResumableSub_cmdOpen extends BA.ResumableSub {

        public ResumableSub_cmdOpen(com.pelrador.moc.mocg13 parent,String _m_no) {
            this.parent = parent;
            this._m_no = _m_no;
        }
        com.pelrador.moc.mocg13 parent;
        String _m_no;

        String _approvedcode = "";
        erppublic._ftypereturn _mreturn = null;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        String _a = "";
        int _i = 0;
        int _x = 0;
        erpcombobox _cob = null;
        List _listrs = null;
        Map _temprs = null;
        boolean _resuboolean = false;
        int step28;
        int limit28;
        int step46;
        int limit46;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this,null);
                            return;
                        case 0:
                            state = 1;
                            _approvedcode = "";
                            _mreturn = new erppublic._ftypereturn();
                            _sb = new StringBuilderWrapper();
                            _run = new erprun();
                            _a = "";
                            _i = 0;
                            _x = 0;
                            _cob = new erpcombobox();
                            // break only leaves the switch. The enclosing while loop then
                            // dispatches again on the new state, so every case moves the flow
                            // forward by setting state first.
                            if (true) break;

                        case 1:
                            //try
                            state = 56;
                            // Any exception thrown while catchState is 55 is routed to case 55.
                            // That case logs it and completes the sub with the _ftypereturn, its
                            // Sure still false.
                            this.catchState = 55;
                            state = 3;
                            if (true) break;

                        case 3:
                            state = 4;
                            this.catchState = 55;
                            _mreturn.Initialize();
                            _run._initialize(ba);
                            _sb.Initialize();
                            _sb.Append("SELECT ").Append(parent._mopenfields);
                            // The table name is appended twice, as both table and alias. The join
                            // fragment and the WHERE clause can then qualify columns by
                            // _m_bootgrid, and _showbackstr is prefixed only to the real table
                            // name.
                            _sb.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
                            _sb.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
                            // The sub suspends here and resume() is called again with the query
                            // rows in result[0]. By then state is 57.
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_sb.ToString(),"\t"+_m_no));
                            state = 57;
                            return;
                        case 57:
                            state = 4;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 4:
                            state = 53;
                            // The data row is read only from index 1, so a size of 0 or 1 skips
                            // straight to case 53. The sub still returns Sure = true with Flag and
                            // Limit left unset.
                            if (_listrs.getSize()>1) { 
                                state = 6;
                            }
                            if (true) break;

                        case 6:
                            state = 7;
                            _temprs = new Map();
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                            _mreturn.FLag = (int) (Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("2")))));
                            if (true) break;

                        case 7:
                            // The user match is checked before the group match, so a matching user
                            // always gets Limit 0 even if the group also matches. A missing column
                            // "1" makes Get return null, and the resulting exception goes to the
                            // handler.
                            if (_temprs.Get("1").equals(erppublic._landinguserno)) { 
                                state = 9;
                            }
                            else if (_temprs.Get("0").equals(erppublic._landinggroup)) { 
                                state = 11;
                            }
                            else {
                                state = 13;
                            }
                            if (true) break;

                        case 9:
                            state = 14;
                            _mreturn.Limit = (int) (0);
                            if (true) break;

                        case 11:
                            state = 14;
                            _mreturn.Limit = (int) (3);
                            if (true) break;

                        case 13:
                            state = 14;
                            _mreturn.Limit = (int) (4);
                            if (true) break;

                        case 14:
                            state = 15;
                            // Columns 0 to 2 hold the group, the user and the flag. Field values
                            // start after them, and _x is advanced before each read.
                            _x = (int) (2);
                            if (true) break;

                        case 15:
                            // newer SDKs read the row by position, older ones by key
                            if (erppublic._sdkversion>19) { 
                                state = 17;
                            }
                            else {
                                state = 35;
                            }
                            if (true) break;

                        case 17:
                            state = 18;
                            if (true) break;

                        case 18:
                            state = 33;
                            step28 = 3;
                            limit28 = parent._mopennamelen;
                            _i = (int) (3);
                            state = 58;
                            if (true) break;

                        case 58:
                            state = 33;
                            // step28 is always 3, so only the first clause applies. The loop
                            // includes limit28 and reads _mopennameary up to index _i + 2, so the
                            // array must be at least _mopennamelen + 3 long.
                            if (step28 > 0 && (_i <= limit28) || step28 < 0 && (_i >= limit28)) {
                                state = 20;
                            }
                            if (true) break;

                        case 20:
                            state = 21;
                            // The tag of the view at that index must be an erpcombobox. Any other
                            // tag causes a ClassCastException, which is caught by the handler.
                            _cob = (erpcombobox) (parent._svp.GetView((int)Double.parseDouble(parent._mopennameary[_i])).getTag());
                            if (true) break;

                        case 21:
                            if (parent._mopennameary[(int) (_i+1)].equals(BA.NumberToString(1))) { 
                                state = 23;
                            }
                            else {
                                state = 25;
                            }
                            if (true) break;

                        case 23:
                            state = 32;
                            // A combo entry uses two columns. For example, from _x = 2 it reads
                            // column 3 as the text and column 4 as the item value, which leaves _x
                            // = 4.
                            _a = BA.ObjectToString(_temprs.GetValueAt((int) (_x+1)));
                            _x = (int) (_x+2);
                            // This branch goes to case 32 and skips _settext. Only _setback
                            // receives the text.
                            _cob._additem(_a,BA.ObjectToString(_temprs.GetValueAt((int) (_x))),true);
                            if (true) break;

                        case 25:
                            state = 26;
                            // A plain entry uses one column. For example, from _x = 4 it reads
                            // column 5.
                            _x = (int) (_x+1);
                            if (true) break;

                        case 26:
                            if (parent._mopennameary[(int) (_i+2)].equals("1")) { 
                                state = 28;
                            }
                            else {
                                state = 30;
                            }
                            if (true) break;

                        case 28:
                            state = 31;
                            // When the third flag of the triple is "1", the column is passed
                            // through _val before display.
                            _a = erppublic._val(ba,BA.ObjectToString(_temprs.GetValueAt((int) (_x))));
                            if (true) break;

                        case 30:
                            state = 31;
                            _a = BA.ObjectToString(_temprs.GetValueAt((int) (_x)));
                            if (true) break;

                        case 31:
                            state = 32;
                            _cob._settext(_a);
                            if (true) break;

                        case 32:
                            state = 59;
                            _cob._setback(_a);
                            if (true) break;

                        case 59:
                            state = 58;
                            _i = _i + step28;
                            if (true) break;

                        case 33:
                            state = 52;
                            if (true) break;

                        case 35:
                            state = 36;
                            if (true) break;

                        case 36:
                            state = 51;
                            step46 = 3;
                            limit46 = parent._mopennamelen;
                            _i = (int) (3);
                            state = 60;
                            if (true) break;

                        case 60:
                            state = 51;
                            // This loop mirrors the positional loop but reads columns by their
                            // string key. _x must advance identically here so that both SDK paths
                            // map the same columns to the same views.
                            if (step46 > 0 && (_i <= limit46) || step46 < 0 && (_i >= limit46)) {
                                state = 38;
                            }
                            if (true) break;

                        case 38:
                            state = 39;
                            _cob = (erpcombobox) (parent._svp.GetView((int)Double.parseDouble(parent._mopennameary[_i])).getTag());
                            if (true) break;

                        case 39:
                            if (parent._mopennameary[(int) (_i+1)].equals(BA.NumberToString(1))) { 
                                state = 41;
                            }
                            else {
                                state = 43;
                            }
                            if (true) break;

                        case 41:
                            state = 50;
                            _x = (int) (_x+2);
                            // _x is advanced first here, so _x - 1 and _x refer to the same two
                            // columns as the positional branch.
                            _a = BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x-1)));
                            _cob._additem(_a,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x))),true);
                            if (true) break;

                        case 43:
                            state = 44;
                            _x = (int) (_x+1);
                            if (true) break;

                        case 44:
                            if (parent._mopennameary[(int) (_i+2)].equals("1")) { 
                                state = 46;
                            }
                            else {
                                state = 48;
                            }
                            if (true) break;

                        case 46:
                            state = 49;
                            _a = erppublic._val(ba,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x))));
                            if (true) break;

                        case 48:
                            state = 49;
                            _a = BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x)));
                            if (true) break;

                        case 49:
                            state = 50;
                            _cob._settext(_a);
                            if (true) break;

                        case 50:
                            state = 61;
                            _cob._setback(_a);
                            if (true) break;

                        case 61:
                            state = 60;
                            _i = _i + step46;
                            if (true) break;

                        case 51:
                            state = 52;
                            if (true) break;

                        case 52:
                            state = 53;
                            // This runs only after a row has been loaded, because the short-result
                            // path skips it. The grid load waits on KX001 and KX002 before the sub
                            // returns.
                            _approvedcode = parent._getobjectvalue("KX011",(byte) (0));
                            parent._setapproved(_approvedcode);
                            Common.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("KX001",(byte) (0)),parent._getobjectvalue("KX002",(byte) (0))));
                            this.state = 62;
                            return;
                        case 62:
                            this.state = 53;
                            _resuboolean = (Boolean) result[0];
                            if (true) break;

                        case 53:
                            this.state = 56;
                            _mreturn.Sure = (boolean) (Common.True);
                            Common.ReturnFromResumableSub(this,_mreturn);
                            return;
                        case 55:
                            this.state = 56;
                            this.catchState = 0;
                            erppublic._logerror2(ba,Common.LastException(ba));
                            Common.ReturnFromResumableSub(this,_mreturn);
                            return;
                        case 56:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;

                        default:
                            if (true) break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means the exception was raised outside the try region, so
                    // it propagates. Otherwise the exception is saved for LastException and the
                    // flow jumps to the handler state.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Resumable state machine for the cmdPrint sub: the user picks a print module, the choice is
     * remembered per user and program, and the chosen record's data goes to the parent's callback
     * as "ToPreview".
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        /**
         * _justprint is passed to the callback as 1 or 0; _mpara is passed through unchanged.
         */
        public ResumableSub_cmdPrint(mocg13 resultant_, boolean _justprint, String _mpara) {
            this.parent = resultant_;
            this._justprint = _justprint;
            this._mpara = _mpara;
        }
        mocg13 parent;
        boolean _justprint;
        String _mpara;

        /**
         * Loop limits and steps live in fields, not locals, so each loop survives the waits that
         * suspend resume.
         */
        int loopLimit1;
        int loopLimit2;
        int loopLimit3;
        int loopLimit4;
        int loopStep1;
        int loopStep2;
        int loopStep3;
        int loopStep4;

        // locals of the sub, kept across the waits
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        long _moption = 0L;
        erprun _run;
        StringBuilderWrapper _sb;
        Map _temprs;
        String _mmoldno = "";
        int _idx = 0;
        int _cnt = 0;
        String _mlastselectno = "";
        String _key = "";
        String[] _fields;
        String _mlastselectindex = "";
        List _listrs;
        erppopupselect _mpopupselect;
        String _resustr = "";
        String[] _mprintary;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;

                            case 0:
                                this.state = 1;
                                _mhandtop = "";
                                _mhandleft = "";
                                _motherpara = "";
                                _moption = 0;
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                _temprs = new Map();
                                _mmoldno = "";
                                _idx = 0;
                                _cnt = 0;
                                _mlastselectno = "";
                                _key = "";
                                _fields = new String[0];
                                Arrays.fill(_fields, "");
                                continue;
                            case 1:
                                //try
                                this.state = 71;
                                // Any exception from here on jumps to state 70, which returns
                                // False.
                                this.catchState = 70;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 70;
                                _run._initialize(ba);
                                _sb.Initialize();
                                // Every parameter is prefixed with a tab; their order maps to @0,
                                // @1, @2 in the SQL.
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                // Reads the list position chosen last time for this user, program
                                // and "boxSelectMold".
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (1), "SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2", _sb.ToString()));
                                this.state = 72;
                                return;
                            case 4:
                                //if
                                this.state = 9;
                                // The match is case-sensitive; only the exact user "Admin" sees
                                // every module without the ADMMC permission join.
                                if (erppublic._landinguserno.equals("Admin")) {
                                    this.state = 6;
                                } else {
                                    this.state = 8;
                                }
                                continue;
                            case 6:
                                this.state = 9;
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE" + erppublic._languagegrid + "02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001", _sb.ToString()));
                                this.state = 73;
                                return;
                            case 8:
                                this.state = 9;
                                // The user is appended after the three values set in state 72, so
                                // it becomes @3.
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE" + erppublic._languagegrid + "02 FROM SYSTE LEFT JOIN " + erppublic._openusermdb + "..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001", _sb.ToString()));
                                this.state = 74;
                                return;
                            case 9:
                                this.state = 10;
                                // The first list entry is not a data row (rows are read from index
                                // 1), so _cnt is the number of modules.
                                _cnt = (int) (_listrs.getSize() - 1);
                                continue;
                            case 10:
                                //if
                                this.state = 13;
                                // With no modules the sub shows a toast and returns False before
                                // building the popup.
                                if (_cnt < 1) {
                                    this.state = 12;
                                }
                                continue;
                            case 12:
                                this.state = 13;
                                parent._merp._toastmessageshow2("没有找到可用的打印模块", Common.False);
                                Common.ReturnFromResumableSub(this, Common.False);
                                return;
                            case 13:
                                this.state = 14;
                                // _fields holds module keys by list position, so a popup choice
                                // can be mapped back to its position.
                                _fields = new String[_cnt];
                                Arrays.fill(_fields, "");
                                _sb.Initialize();
                                continue;
                            case 14:
                                //for
                                this.state = 29;
                                this.loopStep1 = 1;
                                this.loopLimit1 = (int) (_cnt - 1);
                                _idx = 0;
                                this.state = 75;
                                continue;
                            case 16:
                                this.state = 17;
                                // Data rows start at index 1, hence _idx + 1.
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (_idx + 1)));
                                _key = BA.ObjectToString(_temprs.Get("0"));
                                _fields[_idx] = _key;
                                // Each option is written as ",key:name"; the leading comma of the
                                // first one is stripped before showing the popup.
                                _sb.Append(",").Append(_key).Append(":").Append(BA.ObjectToString(_temprs.Get("1")));
                                continue;
                            case 17:
                                //if
                                this.state = 28;
                                // Preselects only when a stored position was loaded.
                                if (_mlastselectindex.length() > 0) {
                                    this.state = 19;
                                }
                                continue;
                            case 19:
                                this.state = 20;
                                continue;
                            case 20:
                                //if
                                this.state = 27;
                                // The stored value is a list position, not a key; if the module
                                // list changes order, a different module is preselected.
                                if (_mlastselectindex.equals(BA.NumberToString(_idx))) {
                                    this.state = 22;
                                }
                                continue;
                            case 22:
                                this.state = 23;
                                continue;
                            case 23:
                                //if
                                this.state = 26;
                                // Only the first matching position sets the preselection.
                                if (_mlastselectno.length() == 0) {
                                    this.state = 25;
                                }
                                continue;
                            case 25:
                                this.state = 26;
                                _mlastselectno = _key;
                                continue;
                            case 26:
                                this.state = 27;
                                continue;
                            case 27:
                                this.state = 28;
                                continue;
                            case 28:
                                this.state = 76;
                                continue;
                            case 29:
                                this.state = 30;
                                _mpopupselect = new erppopupselect();
                                _mpopupselect._initialize(ba, parent, "");
                                _mpopupselect._setshowno(Common.False);
                                // _cnt is at least 1 here, so the option string is never empty and
                                // substring(1) cannot fail.
                                Common.WaitFor("complete", ba, this, _mpopupselect._popupshow("请选择打印格式", _sb.ToString().substring((int) (1)), _mlastselectno, Common.False));
                                this.state = 77;
                                return;
                            case 30:
                                //if
                                this.state = 50;
                                // An empty result means no choice was made; the sub returns False.
                                if (_mmoldno.length() == 0) {
                                    this.state = 32;
                                } else {
                                    this.state = 34;
                                }
                                continue;
                            case 32:
                                this.state = 50;
                                Common.ReturnFromResumableSub(this, Common.False);
                                return;
                            case 34:
                                this.state = 35;
                                // A choice may carry extra text after a tab; only the part before
                                // the first tab is kept as the key.
                                _idx = (int) (_mmoldno.indexOf("\t"));
                                continue;
                            case 35:
                                //if
                                this.state = 38;
                                if (_idx > -1) {
                                    this.state = 37;
                                }
                                continue;
                            case 37:
                                this.state = 38;
                                _mmoldno = _mmoldno.substring((int) (0), (int) (_idx));
                                continue;
                            case 38:
                                //for
                                this.state = 49;
                                this.loopStep2 = 1;
                                this.loopLimit2 = (int) (_cnt - 1);
                                _idx = 0;
                                this.state = 78;
                                continue;
                            case 40:
                                this.state = 41;
                                continue;
                            case 41:
                                //if
                                this.state = 48;
                                // Only the first position whose key matches is saved; if none
                                // matches, nothing is saved and printing still goes on.
                                if (_mmoldno.equals(_fields[_idx])) {
                                    this.state = 43;
                                }
                                continue;
                            case 43:
                                this.state = 44;
                                _sb.Initialize();
                                // The saved value is the position _idx, matching what state 17
                                // compares against next time.
                                _sb.Append("\t").Append(BA.NumberToString(_idx));
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (2), "UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3", _sb.ToString()));
                                this.state = 80;
                                return;
                            case 44:
                                //if
                                this.state = 47;
                                // A result of "0" from the update leads to an insert with the same
                                // four parameters; the VALUES order MJ004, MJ001, MJ002, MJ003
                                // matches @0 to @3.
                                if (_resustr.equals("0")) {
                                    this.state = 46;
                                }
                                continue;
                            case 46:
                                this.state = 47;
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (2), "INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)", _sb.ToString()));
                                this.state = 81;
                                return;
                            case 47:
                                // the chosen mold is saved, leave the loop
                                this.state = 49;
                                continue;
                            case 48:
                                this.state = 79;
                                continue;
                            case 49:
                                this.state = 50;
                                continue;
                            case 50:
                                this.state = 51;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mmoldno);
                                // Loads TE001, TE003, TE008 and TE005 for the chosen key.
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0", _sb.ToString()));
                                this.state = 82;
                                return;
                            case 51:
                                //if
                                this.state = 56;
                                // A size below 2 means no data row; the sub returns False.
                                if (_listrs.getSize() < 2) {
                                    this.state = 53;
                                }
                                continue;
                            case 53:
                                this.state = 56;
                                Common.ReturnFromResumableSub(this, Common.False);
                                return;
                            case 56:
                                this.state = 57;
                                // Six slots: 0 to 3 are the four SYSTE columns, 4 is TF016, 5 the
                                // joined row values.
                                _fields = new String[6];
                                Arrays.fill(_fields, "");
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
                                continue;
                            case 57:
                                //for
                                this.state = 60;
                                this.loopStep3 = 1;
                                // A limit of 3 copies exactly four columns, keyed "0" to "3".
                                this.loopLimit3 = (int) (3);
                                _idx = 0;
                                this.state = 83;
                                continue;
                            case 59:
                                this.state = 84;
                                _fields[_idx] = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_idx)));
                                continue;
                            case 60:
                                this.state = 61;
                                // TF001 is matched against TE005, the fourth column read above.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) (1), "SELECT TF016 FROM SYSTF WHERE TF001=@0", "\t" + _fields[(int) (3)]));
                                this.state = 85;
                                return;
                            case 61:
                                //for
                                this.state = 64;
                                this.loopStep4 = 1;
                                this.loopLimit4 = (int) (_temprs.getSize() - 1);
                                _idx = 0;
                                this.state = 87;
                                continue;
                            case 63:
                                this.state = 88;
                                // Columns are read by keys "0" up to size - 1, so the values keep
                                // column order.
                                _fields[(int) (5)] = _fields[(int) (5)] + erppublic._vbback + BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_idx)));
                                continue;
                            case 64:
                                this.state = 65;
                                // Drops the first character, which removes the leading separator
                                // only while _vbback is a single character. An empty row leaves ""
                                // here, substring(1) throws, and the catch returns False.
                                _mprintary[(int) (0)] = _fields[(int) (5)].substring((int) (1));
                                _sb.Initialize();
                                _sb.Append("\t").Append(_fields[(int) (0)]);
                                _sb.Append("\t").Append(_fields[(int) (1)]);
                                _sb.Append("\t").Append(_fields[(int) (2)]);
                                _sb.Append("\t").Append(_fields[(int) (3)]);
                                _sb.Append("\t").Append(_fields[(int) (4)]);
                                _sb.Append("\t").Append(_mprintary[(int) (0)]);
                                // Flags are sent as 1 or 0.
                                _sb.Append("\t").Append(BA.ObjectToString(parent._m_arylog[(int) (4)] ? Integer.valueOf(1) : Integer.valueOf(0)));
                                _sb.Append("\t").Append(BA.ObjectToString(_justprint ? Integer.valueOf(1) : Integer.valueOf(0)));
                                // The callback reads these tab-separated values by position;
                                // inserting or reordering any of them shifts every value after it.
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(parent._showbackstr);
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(_mpara);
                                _sb.Append("\t").Append(_mhandtop);
                                _sb.Append("\t").Append(_mhandleft);
                                _sb.Append("\t").Append(_motherpara);
                                _sb.Append("\t").Append(erppublic._join(ba, _mprintary, (int) (0), (int) (-1), "\t", Common.False));
                                // The reply is awaited; any non-empty text it returns is shown as
                                // a toast.
                                Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", (Object) ("ToPreview"), (Object) (_sb.ToString())));
                                this.state = 89;
                                return;
                            case 65:
                                //if
                                this.state = 68;
                                if (_resustr.length() > 0) {
                                    this.state = 67;
                                }
                                continue;
                            case 67:
                                this.state = 68;
                                parent._merp._toastmessageshow2(_resustr, Common.False);
                                continue;
                            case 68:
                                this.state = 71;
                                continue;
                            case 70:
                                this.state = 71;
                                this.catchState = 0;
                                // Reached after any exception in the try; the sub returns False.
                                Common.ReturnFromResumableSub(this, Common.False);
                                return;
                            case 71:
                                // The normal path ends through state -1, which returns null rather
                                // than True.
                                this.state = -1;
                                this.catchState = 0;
                                continue;
                            case 72:
                                this.state = 4;
                                // The stored position comes back as text and is compared as text
                                // in state 20.
                                _mlastselectindex = (String) result[0];
                                _sb.Initialize();
                                // These three values become @0 to @2 of the SYSTE query in state 6
                                // or 8.
                                _sb.Append("\t").Append(parent._m_bootgrid);
                                _sb.Append("\t").Append("MOCKZ");
                                _sb.Append("\t").Append(parent._m_programid);
                                continue;
                            case 73:
                                this.state = 9;
                                _listrs = (List) result[0];
                                continue;
                            case 74:
                                this.state = 9;
                                _listrs = (List) result[0];
                                continue;
                            case 75:
                                this.state = 29;
                                if (this.loopStep1 > 0 && _idx <= loopLimit1 || this.loopStep1 < 0 && _idx >= loopLimit1) {
                                    this.state = 16;
                                }
                                continue;
                            case 76:
                                this.state = 75;
                                _idx += this.loopStep1;
                                continue;
                            case 77:
                                this.state = 30;
                                _mmoldno = (String) result[0];
                                continue;
                            case 78:
                                this.state = 49;
                                if (this.loopStep2 > 0 && _idx <= loopLimit2 || this.loopStep2 < 0 && _idx >= loopLimit2) {
                                    this.state = 40;
                                }
                                continue;
                            case 79:
                                this.state = 78;
                                _idx += this.loopStep2;
                                continue;
                            case 80:
                                this.state = 44;
                                _resustr = (String) result[0];
                                continue;
                            case 81:
                                this.state = 47;
                                _resustr = (String) result[0];
                                continue;
                            case 82:
                                this.state = 51;
                                _listrs = (List) result[0];
                                continue;
                            case 83:
                                this.state = 60;
                                if (this.loopStep3 > 0 && _idx <= loopLimit3 || this.loopStep3 < 0 && _idx >= loopLimit3) {
                                    this.state = 59;
                                }
                                continue;
                            case 84:
                                this.state = 83;
                                _idx += this.loopStep3;
                                continue;
                            case 85:
                                this.state = 61;
                                _resustr = (String) result[0];
                                _fields[(int) (4)] = _resustr;
                                _sb.Initialize();
                                // The first element of _allrecnid holds a position inside the same
                                // list; for example, if element 0 is 3, the value at position 3 is
                                // sent as CreateDate.
                                _sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
                                // TF016 holds column names joined by "+"; for example "A+B"
                                // becomes "A,B". The table name is _showbackstr followed by TE005.
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT " + _fields[(int) (4)].replace("+", ",") + " FROM " + parent._showbackstr + _fields[(int) (3)] + " WHERE CreateDate=@0", _sb.ToString()));
                                this.state = 86;
                                return;
                            case 86:
                                this.state = 61;
                                _listrs = (List) result[0];
                                _mprintary = new String[(int) (1)];
                                Arrays.fill(_mprintary, "");
                                // Takes the first data row; if the query returns none, Get(1)
                                // throws and the catch returns False.
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
                                _fields[(int) (5)] = "";
                                continue;
                            case 87:
                                this.state = 64;
                                if (this.loopStep4 > 0 && _idx <= loopLimit4 || this.loopStep4 < 0 && _idx >= loopLimit4) {
                                    this.state = 63;
                                }
                                continue;
                            case 88:
                                this.state = 87;
                                _idx += this.loopStep4;
                                continue;
                            case 89:
                                this.state = 65;
                                _resustr = (String) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no active try the exception propagates; otherwise resume continues at
                    // the catch state with the exception recorded.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
        public ResumableSub_cmdPrint(com.pelrador.moc.mocg13 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mlotprint = _mlotprint;
            this._mpara = _mpara;
        }
        boolean _mlotprint;
        int _i = 0;
        int _j = 0;
        String _a = "";
        String[] _c = null;
        int step32;
        int limit32;
        int step56;
        int limit56;
        int step77;
        int limit77;
        int step88;
        int limit88;
    }

    /**
     * Resumable version of cmdReadyAdjust. It packs selected columns of the first two grids in
     * _svp2, sends them to the "ReadyAdjust" call, and loads the reply into the second grid.
     * Locals are fields so they survive across the wait.
     */
    public static class ResumableSub_cmdReadyAdjust extends BA.ResumableSub {
        int limit30;
        int limit32;
        int limit37;
        int limit55;
        int step30;
        int step32;
        int step37;
        int step55;
        String _a = "";
        String _b = "";
        int[] _d = null;
        String[] _c = null;
        int _i = 0;
        int _j = 0;
        int _w = 0;
        int _mcols = 0;
        int _mrows = 0;
        erpgrid _mgrid = null;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        String _vbback = "";
        String _resustr = "";
        mocg13 parent;

        public ResumableSub_cmdReadyAdjust(mocg13 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                this._a = "";
                                this._b = "";
                                this._d = new int[15];
                                Arrays.fill(this._c = new String[0], "");
                                this._i = 0;
                                this._j = 0;
                                this._w = 0;
                                this._mcols = 0;
                                this._mrows = 0;
                                this._mgrid = new erpgrid();
                                this._sb = new StringBuilderWrapper();
                                this._run = new erprun();
                                // backspace character separates the joined grid values
                                this._vbback = BA.ObjectToString(Common.Chr(8));
                                continue;
                            case 1:
                                state = 30;
                                catchState = 29;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 29;
                                this._mgrid = (erpgrid) parent._svp2.GetView(1).getTag();
                                this._d[0] = this._mgrid._getfieldsindex("KB003");
                                this._d[1] = this._mgrid._getfieldsindex("INVCB.CB002");
                                this._d[2] = this._mgrid._getfieldsindex("INVCB.CB003");
                                this._d[3] = this._mgrid._getfieldsindex("KB004");
                                this._d[4] = this._mgrid._getfieldsindex("INVCE.CE003");
                                this._d[5] = this._mgrid._getfieldsindex("KB008");
                                this._d[6] = this._mgrid._getfieldsindex("KB005");
                                this._d[7] = this._mgrid._getfieldsindex("INVCB.CB014");
                                this._d[8] = this._mgrid._getfieldsindex("KB010");
                                this._d[9] = this._mgrid._getfieldsindex("CMSAF.AF002");
                                this._d[10] = this._mgrid._getfieldsindex("KB011");
                                this._d[11] = this._mgrid._getfieldsindex("OtherStock");
                                this._d[12] = this._mgrid._getfieldsindex("NoOtherStock");
                                this._d[13] = this._mgrid._getfieldsindex("KA001");
                                this._d[14] = this._mgrid._getfieldsindex("INVCB.CB026");
                                this._mcols = this._mgrid._getcols();
                                int i = this._mgrid._getrows();
                                this._mrows = i;
                                // Flat row-major buffer for the first grid: cell (row r, column k)
                                // sits at r * _mcols + k. Every slot starts as "" so unread
                                // columns and row 0 are sent as empty strings. With 0 rows the
                                // buffer is empty and only an empty string is joined.
                                Arrays.fill(this._c = new String[i * this._mcols], "");
                                continue;
                            case 4:
                                state = 11;
                                this.step30 = 1;
                                // The row loop starts at 1, so row 0 is never copied and stays
                                // empty in the buffer. With fewer than 2 rows the loop body never
                                // runs.
                                this.limit30 = this._mrows - 1;
                                this._i = 1;
                                state = 31;
                                continue;
                            case 6:
                                state = 7;
                                this._w = this._i * this._mcols;
                                continue;
                            case 7:
                                state = 10;
                                this.step32 = 1;
                                this.limit32 = 14;
                                this._j = 0;
                                state = 33;
                                continue;
                            case 9:
                                state = 34;
                                String[] strArr = this._c;
                                int i2 = this._w;
                                int[] iArr = this._d;
                                int i3 = this._j;
                                // Only the 15 listed columns are copied. With 20 columns, row 2,
                                // field index 5 lands at 2*20+5 = 45. A field index must be below
                                // _mcols or it spills into the next row's slots.
                                strArr[iArr[i3] + i2] = this._mgrid._text(this._i, iArr[i3]);
                                continue;
                            case 10:
                                state = 32;
                                continue;
                            case 11:
                                state = 12;
                                this._sb.Initialize();
                                continue;
                            case 12:
                                state = 15;
                                this.step37 = 1;
                                this.limit37 = 14;
                                this._j = 0;
                                state = 35;
                                continue;
                            case 14:
                                state = 36;
                                // Each index is prefixed with a comma, so the list starts with
                                // one: indices 3 and 5 give ",3,5".
                                this._sb.Append(",").Append(BA.NumberToString(this._d[this._j]));
                                continue;
                            case 15:
                                state = 16;
                                this._a = this._sb.ToString();
                                this._mgrid = (erpgrid) parent._svp2.GetView(2).getTag();
                                this._d[0] = this._mgrid._getfieldsindex("KZ004");
                                this._d[1] = this._mgrid._getfieldsindex("INVCB.CB002");
                                this._d[2] = this._mgrid._getfieldsindex("INVCB.CB003");
                                this._d[3] = this._mgrid._getfieldsindex("KZ005");
                                this._d[4] = this._mgrid._getfieldsindex("INVCE.CE003");
                                this._d[5] = this._mgrid._getfieldsindex("KZ009");
                                this._d[6] = this._mgrid._getfieldsindex("KZ006");
                                this._d[7] = this._mgrid._getfieldsindex("CMSAF.AF002");
                                this._d[8] = this._mgrid._getfieldsindex("KZ007");
                                this._d[9] = this._mgrid._getfieldsindex("KZ008");
                                this._d[10] = this._mgrid._getfieldsindex("KZ010");
                                this._d[11] = this._mgrid._getfieldsindex("KZ013");
                                this._sb.Initialize();
                                continue;
                            case 16:
                                state = 19;
                                this.step55 = 1;
                                // Only the first 12 slots are rewritten and read for the second
                                // grid. Slots 12 to 14 still hold the first grid's indices and are
                                // not sent.
                                this.limit55 = 11;
                                this._j = 0;
                                state = 37;
                                continue;
                            case 18:
                                state = 38;
                                this._sb.Append(",").Append(BA.NumberToString(this._d[this._j]));
                                continue;
                            case 19:
                                state = 20;
                                this._b = this._sb.ToString();
                                this._sb.Initialize();
                                // The payload starts with a tab, so its first tab-separated field
                                // is empty. Field order is the contract with the "ReadyAdjust"
                                // call and must not change.
                                this._sb.Append("\t").Append(parent._getobjectvalue("KX016", (byte) 0));
                                this._sb.Append("\t").Append(BA.NumberToString(this._mgrid._getcols()));
                                this._sb.Append("\t").Append(parent._getobjectvalue("KX005", (byte) 0));
                                this._sb.Append("\t").Append(this._a);
                                this._sb.Append("\t").Append(this._b);
                                this._sb.Append("\t").Append(BA.NumberToString(this._mcols));
                                this._sb.Append("\t").Append(BA.NumberToString(this._mrows));
                                this._sb.Append("\t").Append(erppublic._join(ba, this._c, 0, -1, this._vbback, true));
                                this._run._initialize(ba);
                                // The sub suspends here and resumes at state 39 when the
                                // "complete" event arrives.
                                Common.WaitFor("complete", ba, this, this._run._asp5("G13", "MOC", "ReadyAdjust", this._sb.ToString()));
                                state = 39;
                                return;
                            case 20:
                                state = 27;
                                // Replies of 10 characters or fewer are treated as carrying no
                                // rows, and the second grid is left untouched.
                                if (this._resustr.length() > 10) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 23;
                                // The reply is tab-separated. Its first field is a message; the
                                // rest fill one grid row.
                                this._c = Regex.Split("\t", this._resustr);
                                this._mgrid._setredraw(false);
                                // The grid is cut to one row before the reply row is appended, so
                                // earlier results are replaced rather than accumulated.
                                this._mgrid._setrows(1);
                                String[] strArr2 = this._c;
                                String str = strArr2[0];
                                this._a = str;
                                // The message is kept in _a (its index list is no longer needed),
                                // and its slot is overwritten with "No" before the array becomes a
                                // row.
                                strArr2[0] = "No";
                                this._mgrid._addrow(strArr2);
                                this._mgrid._checkautoset(-1);
                                this._mgrid._setredraw(true);
                                continue;
                            case 23:
                                state = 26;
                                // The message is toasted only when the reply's first field is
                                // non-empty.
                                if (this._a.length() > 0) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                parent._merp._toastmessageshow2(this._a, false);
                                continue;
                            case 26:
                                state = 27;
                                continue;
                            case 27:
                                state = 30;
                                continue;
                            case 29:
                                state = 30;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 30:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 31:
                                state = 11;
                                int i4 = this.step30;
                                if ((i4 > 0 && this._i <= this.limit30) || (i4 < 0 && this._i >= this.limit30)) {
                                    state = 6;
                                }
                                continue;
                            case 32:
                                this._i += this.step30;
                                state = 31;
                                continue;
                            case 33:
                                state = 10;
                                int i5 = this.step32;
                                if ((i5 > 0 && this._j <= this.limit32) || (i5 < 0 && this._j >= this.limit32)) {
                                    state = 9;
                                }
                                continue;
                            case 34:
                                this._j += this.step32;
                                state = 33;
                                continue;
                            case 35:
                                state = 15;
                                int i6 = this.step37;
                                if ((i6 > 0 && this._j <= this.limit37) || (i6 < 0 && this._j >= this.limit37)) {
                                    state = 14;
                                }
                                continue;
                            case 36:
                                this._j += this.step37;
                                state = 35;
                                continue;
                            case 37:
                                state = 19;
                                int i7 = this.step55;
                                if ((i7 > 0 && this._j <= this.limit55) || (i7 < 0 && this._j >= this.limit55)) {
                                    state = 18;
                                }
                                continue;
                            case 38:
                                this._j += this.step55;
                                state = 37;
                                continue;
                            case 39:
                                state = 20;
                                // os[0] is the reply string passed with the "complete" event.
                                this._resustr = (String) os[0];
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no handler active, the exception propagates. Otherwise it is stored so
                    // the handler state can read it through LastException, and the loop re-enters
                    // at that state.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Resumable version of cmdRefresh. It rebuilds the browse request from _allrecnid and waits
     * for _cmdbrow to finish.
     */
    public static class ResumableSub_cmdRefresh extends BA.ResumableSub {
        int limit7;
        int step7;
        String _a = "";
        String _b = "";
        StringBuilderWrapper _c = null;
        int _i = 0;
        boolean _resuboolean = false;
        mocg13 parent;

        public ResumableSub_cmdRefresh(mocg13 mocg13) {
            this.parent = mocg13;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                break;
                            case 1:
                                state = 10;
                                catchState = 9;
                                state = 3;
                                break;
                            case 3:
                                state = 4;
                                catchState = 9;
                                this._a = "";
                                // Element 0 of _allrecnid holds an index into the same list, and
                                // _a is the element at that index. For [2, "A", "B", "C"], _a is
                                // "B". An empty list throws here, and the error is logged.
                                this._a = BA.ObjectToString(this.parent._allrecnid.Get((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0))));
                                this._b = BA.ObjectToString(Common.Chr(8));
                                StringBuilderWrapper stringBuilderWrapper = new StringBuilderWrapper();
                                this._c = stringBuilderWrapper;
                                stringBuilderWrapper.Initialize();
                                break;
                            case 4:
                                state = 7;
                                this.step7 = 1;
                                this.limit7 = this.parent._allrecnid.getSize() - 1;
                                // The id list starts at element 1, so the pointer in element 0 is
                                // never sent as an id.
                                this._i = 1;
                                state = 11;
                                continue;
                            case 6:
                                state = 12;
                                this._c.Append(this._b).Append(BA.ObjectToString(this.parent._allrecnid.Get(this._i)));
                                continue;
                            case 7:
                                state = 10;
                                // For [2, "A", "B", "C"], this gives "B\t\bA\bB\bC", where \b is
                                // the backspace character. The id list always starts with a
                                // separator.
                                String s1 = this._a + "\t" + this._c.ToString();
                                Common.WaitFor("complete", ba, this, this.parent._cmdbrow(s1, "", false));
                                state = 13;
                                return;
                            case 9:
                                state = 10;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                break;
                            case 10:
                                state = -1;
                                catchState = 0;
                                // Both the success path and the error path end here, so the caller
                                // always receives true whatever _cmdbrow returned.
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 11:
                                state = 7;
                                int i = this.step7;
                                if ((i > 0 && this._i <= this.limit7) || (i < 0 && this._i >= this.limit7)) {
                                    state = 6;
                                    break;
                                }
                                break;
                            case 12:
                                this._i += this.step7;
                                state = 11;
                                break;
                            case 13:
                                state = 10;
                                this._resuboolean = ((Boolean) os[0]).booleanValue();
                                // This is reset to -1 only after the browse completes. After an
                                // exception it keeps its previous value.
                                this.parent._mwaitrefresh = -1;
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // State machine behind the asynchronous save of the header (MOCKX) and its two grids.
    public static class ResumableSub_cmdSave extends BA.ResumableSub {
        BA.IterableList allViews;
        int allViewsLength;
        int allViewsIndex;
        String _mtype = "";
        String _mno = "";
        String _mcoptype = "";
        String _mcopno = "";
        String _mcopkey = "";
        StringBuilderWrapper _sb = null;
        StringBuilderWrapper _sb2 = null;
        StringBuilderWrapper _sb3 = null;
        int _madd = 0;
        String _mcreatedate = "";
        String _mgridname = "";
        StringBuilderWrapper _sblog = null;
        int _i = 0;
        int _z = 0;
        String _a = "";
        String[] _c = null;
        erprun _run = null;
        String _mnew = "";
        String _mold = "";
        String _mname = "";
        String _mattrib = "";
        String _mfieltype = "";
        erpcombobox _cob = null;
        String _mgrid = "";
        ConcreteViewWrapper _obj = null;
        String _resustr = "";
        int _answer = 0;
        erpgrid _mmocgrid = null;
        String _vbback = "";
        boolean _mfinderr = false;
        boolean _resuboolean = false;
        mocg13 parent;
        boolean _mnoshow;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _mtype = "";
                                _mno = "";
                                _mcoptype = "";
                                _mcopno = "";
                                _mcopkey = "";
                                _sb = new StringBuilderWrapper();
                                _sb2 = new StringBuilderWrapper();
                                _sb3 = new StringBuilderWrapper();
                                _madd = 0;
                                _mcreatedate = "";
                                _mgridname = "";
                                _sblog = new StringBuilderWrapper();
                                _i = 0;
                                _z = 0;
                                _a = "";
                                _c = new String[0];
                                Arrays.fill(_c, "");
                                _run = new erprun();
                                continue;
                            case 1:
                                // catchState is set before the first call that can throw, so
                                // failures in _initialize and the value reads are caught too.
                                state = 180;
                                catchState = 179;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 179;
                                _run._initialize(ba);
                                _mtype = parent._getobjectvalue("KX001", (byte) 0);
                                _mno = parent._getobjectvalue("KX002", (byte) 0);
                                continue;
                            case 4:
                                state = 7;
                                // An empty type or number stops before anything is written and
                                // returns false.
                                if (_mtype.length() == 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                parent._merp._msgboxasync2("\u5355\u522b\u4e0d\u80fd\u4e3a\u7a7a", "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 10;
                                if (_mno.length() == 0) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                parent._merp._msgboxasync2("\u5355\u53f7\u4e0d\u80fd\u4e3a\u7a7a", "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 10:
                                state = 11;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                // -1 marks "no header field written yet". Each written field
                                // raises it by one.
                                _madd = -1;
                                _mgridname = "MOCKX";
                                _mnew = "";
                                _mold = "";
                                _mname = "";
                                _mattrib = "";
                                _mfieltype = "";
                                _cob = new erpcombobox();
                                _mgrid = "";
                                continue;
                            case 11:
                                state = 20;
                                // _m_arylog is indexed by the mode, so it needs an entry for every
                                // value _m_isedit can take.
                                if (parent._m_arylog[parent._m_isedit]) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                _sblog.Initialize();
                                _sblog.Append("KEY:");
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("KX001=[" + _mtype + "]");
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("KX002=[" + _mno + "]");
                                continue;
                            case 14:
                                state = 19;
                                // Mode 1 is logged as an insert and any other active mode as an
                                // edit.
                                if (parent._m_isedit == 1) {
                                    state = 16;
                                    continue;
                                }
                                state = 18;
                                continue;
                            case 16:
                                state = 19;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("INSERT:");
                                continue;
                            case 18:
                                state = 19;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("EDIT:");
                                continue;
                            case 19:
                                state = 20;
                                continue;
                            case 20:
                                state = 71;
                                _obj = new ConcreteViewWrapper();
                                // Walks every view under _svp, nested ones included. Only combo
                                // boxes bound to the grid named in _mgridname take part.
                                allViews = parent._svp.GetAllViewsRecursive();
                                allViewsIndex = 0;
                                allViewsLength = allViews.getSize();
                                state = 181;
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 70;
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                _cob = (erpcombobox) _obj.getTag();
                                _mname = _cob._getname();
                                _mgrid = _cob._getgrid();
                                continue;
                            case 26:
                                state = 69;
                                if (_mgrid.equals(_mgridname)) {
                                    state = 28;
                                }
                                continue;
                            case 28:
                                state = 29;
                                _mattrib = _cob._getattrib();
                                continue;
                            case 29:
                                state = 68;
                                // The leading underscore means a one-letter match is found at
                                // index 1 or later, so the test is > 0. Only attributes in this
                                // set are saved at all.
                                if ("_F_W_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 31;
                                }
                                continue;
                            case 31:
                                state = 32;
                                _mnew = _cob._gettext();
                                continue;
                            case 32:
                                state = 43;
                                if (_mnew.length() == 0) {
                                    state = 34;
                                }
                                continue;
                            case 34:
                                state = 35;
                                continue;
                            case 35:
                                state = 42;
                                // This is a subset of the saved set. Attributes F and W may be
                                // empty, while the rest must hold a value or the save stops.
                                if ("_H_K_O_M_E_".indexOf(_mattrib) > 0) {
                                    state = 37;
                                }
                                continue;
                            case 37:
                                state = 38;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_cob._getgrid());
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append(_mname);
                                // Looks up the field's caption in the current language column of
                                // SYSTT, keyed by grid, program id and field name. The result
                                // arrives in state 183 and is used in the empty-field message.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
                                        "SELECT TT" + erppublic._languagegrid
                                        + "04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2", _sb.ToString()));
                                state = 183;
                                return;
                            case 38:
                                state = 41;
                                // _mnoshow is false unless set elsewhere. When false, focus moves
                                // to the field and a message is shown. Either way the save returns
                                // false.
                                if (!_mnoshow) {
                                    state = 40;
                                }
                                continue;
                            case 40:
                                state = 41;
                                _cob._requestfocus();
                                parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u8bf7\u786e\u4fdd[{0}]({1})\u4e0d\u80fd\u4e3a\u7a7a\uff01",
                                        new String[]{_resustr, _mname}), "\u63d0\u793a");
                                continue;
                            case 41:
                                state = 42;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 42:
                                state = 43;
                                continue;
                            case 43:
                                state = 44;
                                _mfieltype = _cob._getfieldtype();
                                continue;
                            case 44:
                                state = 49;
                                // Field types in the first set are normalized through _val. Types
                                // in the second set are cut to the combo box's max length. Other
                                // types pass unchanged.
                                if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype) > 0) {
                                    state = 46;
                                    continue;
                                }
                                if ("_C_E_F_H_R_V_".indexOf(_mfieltype) > 0) {
                                    state = 48;
                                }
                                continue;
                            case 46:
                                state = 49;
                                _mnew = erppublic._val(ba, _mnew);
                                continue;
                            case 48:
                                state = 49;
                                _mnew = erppublic._left(ba, _mnew, _cob._getmaxlength());
                                continue;
                            case 49:
                                state = 50;
                                _mold = _cob._getback();
                                continue;
                            case 50:
                                state = 67;
                                // In edit mode, unchanged fields are skipped. In insert mode every
                                // qualifying field is written, even if it matches its previous
                                // value.
                                if (_mnew.equals(_mold) && parent._m_isedit != 1) {
                                    continue;
                                }
                                state = 52;
                                continue;
                            case 52:
                                state = 53;
                                _madd++;
                                _sb2.Append(",").Append(_mname).Append("=?");
                                continue;
                            case 53:
                                state = 56;
                                // _sb3 is split on tabs into parameters, so a tab inside a value
                                // would shift every later parameter. It is stripped for that
                                // reason.
                                if (_mnew.indexOf("\t") > -1) {
                                    state = 55;
                                }
                                continue;
                            case 55:
                                state = 56;
                                _mnew = _mnew.replace("\t", "");
                                continue;
                            case 56:
                                state = 57;
                                _sb3.Append("\t").Append(_mnew);
                                continue;
                            case 57:
                                state = 66;
                                if (parent._m_arylog[parent._m_isedit]) {
                                    state = 59;
                                }
                                continue;
                            case 59:
                                state = 60;
                                continue;
                            case 60:
                                state = 65;
                                // Mode 2 logs the old and new values; insert mode logs only the
                                // new value.
                                if (parent._m_isedit == 2) {
                                    state = 62;
                                    continue;
                                }
                                state = 64;
                                continue;
                            case 62:
                                state = 65;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("= From [")
                                        .Append(_mold).Append("] To [").Append(_mnew).Append("]");
                                continue;
                            case 64:
                                state = 65;
                                _sblog.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_mname).Append("=[")
                                        .Append(_mnew).Append("]");
                                continue;
                            case 65:
                                state = 66;
                                continue;
                            case 66:
                                state = 67;
                                continue;
                            case 67:
                                state = 68;
                                continue;
                            case 68:
                                state = 69;
                                continue;
                            case 69:
                                state = 70;
                                continue;
                            case 70:
                                state = 182;
                                continue;
                            case 71:
                                state = 72;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT MOCKX.CreateDate FROM MOCKX WHERE KX001=@0 AND KX002=@1", _sb.ToString()));
                                state = 184;
                                return;
                            case 72:
                                state = 103;
                                // _val of the CreateDate result above 0 is taken to mean the MOCKX
                                // row for this KX001/KX002 already exists.
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 74;
                                    continue;
                                }
                                state = 86;
                                continue;
                            case 74:
                                state = 75;
                                continue;
                            case 75:
                                state = 84;
                                // Insert mode with an existing key offers to open that record.
                                // Whatever the answer, the save ends with false in state 81.
                                if (parent._m_isedit == 1) {
                                    state = 77;
                                    continue;
                                }
                                state = 83;
                                continue;
                            case 77:
                                {
                                    state = 78;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox32");
                                    Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
                                            "\u6b64\u5907\u6599\u5355\u53f7\u5df2\u5b58\u5728,\u662f\u5426\u7acb\u5373\u6253\u5f00?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                    state = 185;
                                    return;
                                }
                            case 78:
                                state = 81;
                                if (_answer == parent._merp._positive) {
                                    state = 80;
                                }
                                continue;
                            case 80:
                                state = 81;
                                parent._cmdbrow(_mtype, _mno, false);
                                continue;
                            case 81:
                                state = 84;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 83:
                                state = 84;
                                // Edit mode keeps the CreateDate found, since the UPDATE below
                                // uses it as its key.
                                _mcreatedate = _resustr;
                                continue;
                            case 84:
                                state = 103;
                                continue;
                            case 86:
                                state = 87;
                                continue;
                            case 87:
                                state = 90;
                                // In edit mode the row must already exist, so a missing row stops
                                // the save.
                                if (parent._m_isedit == 2) {
                                    state = 89;
                                }
                                continue;
                            case 89:
                                state = 90;
                                parent._merp._msgboxasync2("\u5907\u6599\u4fe1\u606f\u4e0d\u5b58\u5728!", "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 90:
                                state = 91;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                _sb.Append("\t").Append(erppublic._landinggroup);
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                // Insert mode creates the header row first with only the key,
                                // group, creator and edit date. The field values are written
                                // afterwards by the same UPDATE used for editing.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2,
                                        "INSERT INTO MOCKX(KX001,KX002,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3,@4)",
                                        _sb.ToString()));
                                state = 186;
                                return;
                            case 91:
                                state = 102;
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) > 0.0) {
                                    state = 93;
                                    continue;
                                }
                                state = 101;
                                continue;
                            case 93:
                                state = 94;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                // The new row's CreateDate is read back because the UPDATE and the
                                // record list are keyed by it.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT CreateDate FROM MOCKX WHERE KX001=@0 AND KX002=@1", _sb.ToString()));
                                state = 187;
                                return;
                            case 94:
                                state = 99;
                                // A CreateDate of 0 after a reported insert shows an OK-only
                                // message, and the save then returns false in state 188.
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 96;
                                    continue;
                                }
                                state = 98;
                                continue;
                            case 96:
                                {
                                    state = 99;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
                                            "\u5907\u6599\u4fe1\u606f\u4e22\u5931!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 188;
                                    return;
                                }
                            case 98:
                                state = 99;
                                _mcreatedate = _resustr;
                                continue;
                            case 99:
                                state = 102;
                                continue;
                            case 101:
                                {
                                    state = 102;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
                                            "\u5907\u6599\u4fe1\u606f\u521b\u5efa\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!",
                                            "\u63d0\u793a", "\u786e\u5b9a", "", "", icon, true));
                                    state = 189;
                                    return;
                                }
                            case 102:
                                state = 103;
                                continue;
                            case 103:
                                state = 112;
                                if (parent._m_isedit == 1) {
                                    state = 105;
                                }
                                continue;
                            case 105:
                                state = 106;
                                continue;
                            case 106:
                                state = 111;
                                // Element 0 is read as the position where the new CreateDate is
                                // inserted. A list of size 1 or less is reset to hold position 1
                                // followed by this CreateDate.
                                if (parent._allrecnid.getSize() > 1) {
                                    state = 108;
                                    continue;
                                }
                                state = 110;
                                continue;
                            case 108:
                                state = 111;
                                parent._allrecnid.InsertAt((int) BA.ObjectToNumber(parent._allrecnid.Get(0)), _mcreatedate);
                                continue;
                            case 110:
                                state = 111;
                                parent._allrecnid.Initialize();
                                parent._allrecnid.Add(1);
                                parent._allrecnid.Add(_mcreatedate);
                                continue;
                            case 111:
                                state = 112;
                                continue;
                            case 112:
                                state = 113;
                                _mmocgrid = new erpgrid();
                                _a = _mtype + "\t" + _mno;
                                _vbback = BA.ObjectToString(Common.Chr(8));
                                _sb.Initialize();
                                // Views 0 and 2 of _svp2 must carry erpgrid tags. Anything else
                                // throws, which routes to state 179 and returns false.
                                _mmocgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                _mmocgrid._refresh();
                                continue;
                            case 113:
                                state = 118;
                                if (_mmocgrid._getischange()) {
                                    state = 115;
                                    continue;
                                }
                                state = 117;
                                continue;
                            case 115:
                                state = 118;
                                // The segments are joined by Chr(8), a single character. The MOCKY
                                // segment uses _mgridary entries 21, 19 and 20, so the array must
                                // reach those indexes.
                                _sb.Append(_vbback).Append("0,").Append(parent._m_programid);
                                _sb.Append(_vbback).Append(parent._mgridary[21]);
                                _sb.Append(_vbback).Append("MOCKY");
                                _sb.Append(_vbback).Append(parent._mgridary[19]);
                                _sb.Append(_vbback).Append(parent._mgridary[20]);
                                _sb.Append(_vbback).Append(_mmocgrid._getsavestr(_a));
                                continue;
                            case 117:
                                state = 118;
                                // An unchanged grid still emits the same number of Chr(8)
                                // separators as the changed branch, so fields keep their
                                // positions. Here that is "0,"+program id followed by five empty
                                // fields.
                                _sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback)
                                        .Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
                                continue;
                            case 118:
                                state = 119;
                                _mmocgrid = (erpgrid) parent._svp2.GetView(2).getTag();
                                _mmocgrid._refresh();
                                continue;
                            case 119:
                                state = 124;
                                if (_mmocgrid._getischange()) {
                                    state = 121;
                                    continue;
                                }
                                state = 123;
                                continue;
                            case 121:
                                state = 124;
                                // The MOCKZ segment uses _mgridary entries 51, 49 and 50.
                                _sb.Append(_vbback).Append(parent._mgridary[51]);
                                _sb.Append(_vbback).Append("MOCKZ");
                                _sb.Append(_vbback).Append(parent._mgridary[49]);
                                _sb.Append(_vbback).Append(parent._mgridary[50]);
                                _sb.Append(_vbback).Append(_mmocgrid._getsavestr(_a));
                                continue;
                            case 123:
                                state = 124;
                                // These are five empty fields, matching the five fields written
                                // when MOCKZ has changes.
                                _sb.Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
                                continue;
                            case 124:
                                state = 170;
                                // _madd starts at -1 and goes up once per header field written, so
                                // -1 means no header column changed. With both grids unchanged,
                                // _sb holds 1+2+len(program id)+5+5 characters, for example 19 for
                                // a 6-character id. Above 19 means some grid text was added or the
                                // id is longer.
                                if (_madd <= -1 && _sb.getLength() <= 19) {
                                    state = 163;
                                    continue;
                                }
                                state = 126;
                                continue;
                            case 126:
                                state = 127;
                                continue;
                            case 127:
                                state = 134;
                                if (_sb.getLength() > 19) {
                                    state = 129;
                                }
                                continue;
                            case 129:
                                state = 130;
                                Common.WaitFor("complete", ba, this, _run._asp5("G13", "MOC", "SaveGrid", _sb.ToString()));
                                state = 190;
                                return;
                            case 130:
                                state = 133;
                                // Any grid-save result other than 1 is shown as a toast. The
                                // header update and the final reset still go ahead.
                                if (!erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                    state = 132;
                                }
                                continue;
                            case 132:
                                state = 133;
                                parent._merp._toastmessageshow2(_resustr, true);
                                continue;
                            case 133:
                                state = 134;
                                continue;
                            case 134:
                                state = 135;
                                _mfinderr = false;
                                _sb.Initialize();
                                continue;
                            case 135:
                                state = 150;
                                if (_madd > -1) {
                                    state = 137;
                                }
                                continue;
                            case 137:
                                state = 138;
                                _sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
                                _sb3.Append("\t").Append(erppublic._getdati(ba, false, "", 0, ""));
                                _sb2.Append(",Modifier=?");
                                _sb3.Append("\t").Append(erppublic._landinguserno);
                                // Before this runs, _sb2 starts with a comma and _sb3 with a tab,
                                // so substring(1) drops the comma. With changed fields A and B the
                                // text becomes "UPDATE MOCKX SET
                                // A=?,B=?,EditDate=?,FLag=ISNULL(FLag,0)+1,Modifier=? WHERE
                                // CreateDate=?". _mname is reused here to hold that SQL text.
                                _mname = "UPDATE " + _mgridname + " SET " + _sb2.ToString().substring(1)
                                        + " WHERE CreateDate=?";
                                // The parameters in _sb3 must follow the order of the ? marks:
                                // field values in _sb2 order, then EditDate, then Modifier, then
                                // CreateDate for the WHERE clause. FLag takes no parameter. The
                                // "0" and the SQL text come after the parameters.
                                _sb3.Append("\t").Append(_mcreatedate);
                                _sb3.Append("\t").Append("0");
                                _sb3.Append("\t").Append(_mname);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp3(BA.NumberToString(2), "ErpPublic", "ExecuteSql", _sb3.ToString()));
                                state = 191;
                                return;
                            case 138:
                                state = 149;
                                // An ExecuteSql result of 0 is treated as a failure. It is
                                // collected in _sb and shown after the success messages are
                                // skipped.
                                if (erppublic._val(ba, _resustr).equals(BA.NumberToString(0))) {
                                    state = 140;
                                    continue;
                                }
                                state = 142;
                                continue;
                            case 140:
                                state = 149;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u4fdd\u5b58{0}\u6863\u51fa\u73b0\u9519\u8bef!", _mgridname));
                                _mfinderr = true;
                                continue;
                            case 142:
                                state = 143;
                                continue;
                            case 143:
                                state = 148;
                                if (parent._m_isedit == 2) {
                                    state = 145;
                                    continue;
                                }
                                state = 147;
                                continue;
                            case 145:
                                state = 148;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u5df2\u6210\u529f\u4fdd\u5b58{0}\u6863!", _mgridname));
                                continue;
                            case 147:
                                state = 148;
                                _sb.Append("\n").Append(erppublic._strformat(ba,
                                        "\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58{0}\u6863!", _mgridname));
                                continue;
                            case 148:
                                state = 149;
                                continue;
                            case 149:
                                state = 150;
                                _sb2.Initialize();
                                _sb3.Initialize();
                                continue;
                            case 150:
                                state = 161;
                                if (_mfinderr) {
                                    state = 152;
                                    continue;
                                }
                                state = 154;
                                continue;
                            case 152:
                                state = 161;
                                // substring(1) drops the "\n" that starts each collected message.
                                parent._merp._toastmessageshow2(_sb.ToString().substring(1), true);
                                continue;
                            case 154:
                                state = 155;
                                continue;
                            case 155:
                                state = 160;
                                if (parent._m_isedit == 1) {
                                    state = 157;
                                    continue;
                                }
                                state = 159;
                                continue;
                            case 157:
                                state = 160;
                                parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 159:
                                state = 160;
                                parent._merp._toastmessageshow2("\u6210\u529f\u4fdd\u5b58\u4fe1\u606f!", true);
                                continue;
                            case 160:
                                state = 161;
                                continue;
                            case 161:
                                state = 170;
                                continue;
                            case 163:
                                state = 164;
                                continue;
                            case 164:
                                state = 169;
                                // Nothing to save: insert mode still reports success, since the
                                // header row was already inserted in state 90.
                                if (parent._m_isedit == 1) {
                                    state = 166;
                                    continue;
                                }
                                state = 168;
                                continue;
                            case 166:
                                state = 169;
                                parent._merp._toastmessageshow2("\u6210\u529f\u521b\u5efa\u5e76\u4fdd\u5b58!", true);
                                continue;
                            case 168:
                                state = 169;
                                parent._merp._toastmessageshow2("\u5c1a\u65e0\u4fee\u6539\u65e0\u9700\u4fdd\u5b58!", true);
                                continue;
                            case 169:
                                state = 170;
                                continue;
                            case 170:
                                state = 177;
                                if (parent._m_arylog[parent._m_isedit]) {
                                    state = 172;
                                }
                                continue;
                            case 172:
                                state = 173;
                                continue;
                            case 173:
                                state = 176;
                                // The log is written only when it has content, and it is cleared
                                // afterwards.
                                if (_sblog.getLength() > 0) {
                                    state = 175;
                                }
                                continue;
                            case 175:
                                state = 176;
                                _run._cmdsavelog("1", BA.NumberToString(parent._m_isedit), parent._m_programid,
                                        erppublic._landinguserno, _mtype + "-" + _mno, _sblog.ToString());
                                _sblog.Initialize();
                                continue;
                            case 176:
                                state = 177;
                                continue;
                            case 177:
                                state = 180;
                                // The form is cancelled and refreshed even when a grid or header
                                // write reported failure; only exceptions and the early returns
                                // skip this.
                                Common.WaitFor("complete", ba, this, parent._cmdcancel(true));
                                state = 192;
                                return;
                            case 179:
                                state = 180;
                                catchState = 0;
                                // Every exception raised after state 3 lands here. It is logged
                                // and the save returns false.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 180:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 181:
                                state = 71;
                                // The loop ends by moving to state 71, which reads the CreateDate
                                // once all views are checked.
                                if (allViewsIndex < allViewsLength) {
                                    state = 22;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) allViews.Get(allViewsIndex));
                                }
                                continue;
                            case 182:
                                state = 181;
                                allViewsIndex++;
                                continue;
                            case 183:
                                state = 38;
                                // Each resume state stores the awaited result and goes back to the
                                // step that waited for it.
                                _resustr = (String) result[0];
                                continue;
                            case 184:
                                state = 72;
                                _resustr = (String) result[0];
                                continue;
                            case 185:
                                state = 78;
                                _answer = (Integer) result[0];
                                continue;
                            case 186:
                                state = 91;
                                _resustr = (String) result[0];
                                continue;
                            case 187:
                                state = 94;
                                _resustr = (String) result[0];
                                continue;
                            case 188:
                                state = 99;
                                _answer = (Integer) result[0];
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 189:
                                state = 102;
                                _answer = (Integer) result[0];
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 190:
                                state = 130;
                                _resustr = (String) result[0];
                                continue;
                            case 191:
                                state = 138;
                                _resustr = (String) result[0];
                                continue;
                            case 192:
                                state = 180;
                                _resuboolean = (Boolean) result[0];
                                Common.WaitFor("complete", ba, this, parent._cmdrefresh());
                                state = 193;
                                return;
                            case 193:
                                state = 180;
                                _resuboolean = (Boolean) result[0];
                                parent._setbuttonbar(0, "Edit", true);
                                parent._setbuttonbar(1, "Brow", true);
                                // Returning to mode 0 must follow the refresh. The view pager is
                                // re-enabled and the owner is told through its _SetValue callback.
                                parent._m_isedit = 0;
                                parent._msetobjlockedandenabled(parent._sv.getPanel(), "", (byte) 3, false);
                                parent._mviewpager.setPagingEnabled(true);
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue",
                                        "SetKeyEvent", "");
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception goes to the
                    // caller. Otherwise resume continues at the handler state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
        BA.IterableList group43;
        int groupLen43;
        int index43;
        /**
         * The flag passed in is kept as _mnoshow for the resumed body.
         */
        public ResumableSub_cmdSave(mocg13 mocg13, boolean z) {
            this.parent = mocg13;
            this._mnoshow = z;
        }
    }

public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
    public ResumableSub_cmdUnApproved(mocg13 parent,boolean _mnoshow) {
        this.parent = parent;
        this._mnoshow = _mnoshow;
    }
    mocg13 parent;
    boolean _mnoshow;
    erprun _run = null;
    StringBuilderWrapper _sb = null;
    Map _temprs = null;
    String _mkx001 = "";
    String _mkx002 = "";
    List _listrs = null;
    String _result1 = "";
    int _answer = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while(true){
        try {
        while(true){
        switch(state){
        case -1:
if (true) { Common.ReturnFromResumableSub(this,null); return;}
 if (true) break;

case 0:
this.state = 1;
if (true) break;

case 1:
// try block; failures continue at state 33
this.state = 34;
this.catchState = 33;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 33;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_mkx001 = parent._getobjectvalue("KX001",(byte) (0));
_mkx002 = parent._getobjectvalue("KX002",(byte) (0));
if (true) break;

case 4:
this.state = 7;
// Index 5 of the current page's limit string must be "Y", or the user gets a toast and False. A
// limit string shorter than six characters throws here and lands in the catch state, which also
// returns False.
if (parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y")==Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("\u5c1a\u672a\u5f00\u901a\u6743\u9650",Common.False);
if (true) { Common.ReturnFromResumableSub(this,Common.False); return;}

if (true) break;

case 7:
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append("MOCKZ");
Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString())));
this.state = 35;
return;
case 35:
this.state = 8;
_listrs = (List) result[0];
if (true) break;

case 8:
this.state = 31;
// Only rows from index 1 on are read, so a list with a single entry is handled like no match.
if (_listrs.getSize()>1) { 
this.state = 10;
}else {
this.state = 26;
}if (true) break;

case 10:
this.state = 11;
_temprs.setObject((java.util.Map)(_listrs.Get((int) (1))));
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
_sb.Append("\t").Append(_mkx001);
// Chr(8), not a tab, joins the two object values, so they reach the server as one field.
_sb.Append(BA.ObjectToString(Common.Chr((int) (8)))).Append(_mkx002);
Common.WaitFor("complete", ba, this, (Object)(_run._asp5("G13","MOC","UnApproved",_sb.ToString())));
this.state = 36;
return;
case 36:
this.state = 11;
_result1 = (String) result[0];
if (true) break;

case 11:
this.state = 24;
// Only the exact reply "1" counts as success. Any other reply is shown to the user as the error
// text.
if ((_result1).equals("1")) { 
this.state = 13;
}else {
this.state = 19;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
// When _mnoshow is True the sub returns its result silently and the grid is not refreshed.
if (_mnoshow==Common.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("\u64a4\u5ba1\u6210\u529f\uff01",Common.False);
parent._cmdrefresh();
 if (true) break;

case 17:
this.state = 24;
if (true) { Common.ReturnFromResumableSub(this,Common.True); return;}

 if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if (_mnoshow==Common.False) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
// The sub waits until the dialog is closed before it returns False.
Common.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2(_result1,"\u64a4\u5ba1\u5931\u8d25","\u786e\u5b9a","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True)));
this.state = 37;
return;
case 37:
this.state = 23;
_answer = (Integer) result[0];
 if (true) break;

case 23:
this.state = 24;
if (true) { Common.ReturnFromResumableSub(this,Common.False); return;}

 if (true) break;

case 24:
this.state = 31;
 if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
if (_mnoshow==Common.False) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
Common.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01","\u64a4\u5ba1\u5931\u8d25","\u786e\u5b9a","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True)));
this.state = 38;
return;
case 38:
this.state = 30;
_answer = (Integer) result[0];
 if (true) break;

case 30:
this.state = 31;
if (true) { Common.ReturnFromResumableSub(this,Common.False); return;}

 if (true) break;

case 31:
this.state = 34;
 if (true) break;

// Any exception inside the try block ends here and returns False, with no message and nothing
// logged.
case 33:
this.state = 34;
this.catchState = 0;
if (true) { Common.ReturnFromResumableSub(this,Common.False); return;}

 if (true) break;

case 34:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
            }
        }
        } catch (Exception e) {
            // A catchState of 0 means no try block is active, so the exception is passed on to the
            // caller.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
        }
    }
}

public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
    public ResumableSub_funGetObjAry(mocg13 parent) {
        this.parent = parent;
    }
    mocg13 parent;
    StringBuilderWrapper _sb = null;
    erprun _run = null;
    Map _temprs = null;
    List _listrs = null;
    String _resustr = "";
    String _mlastwidth = "";
    String[] _c = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while(true){
        try {
        while(true){
        switch(state){
        case -1:
if (true) { Common.ReturnFromResumableSub(this,null); return;}
 if (true) break;

case 0:
this.state = 1;
_sb = new StringBuilderWrapper();
_run = new erprun();
_temprs = new Map();
if (true) break;

case 1:
// try block; failures continue at state 9
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_run._initialize(ba);
// Cleared before the query, so the list is empty if no row comes back.
parent._m_objary.Initialize();
_sb.Initialize();
_sb.Append("\t").Append("MOCG13");
_sb.Append("\t").Append("0");
Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString())));
this.state = 11;
return;
case 11:
this.state = 4;
_listrs = (List) result[0];
if (true) break;

case 4:
this.state = 7;
// With no row, _mgridjoina, _mopenfields and the other arrays keep their earlier values.
if (_listrs.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_temprs.setObject((java.util.Map)(_listrs.Get((int) (1))));
parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get((Object)("0")));
_sb.Initialize();
_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
_sb.Append(parent._m_bootgrid).Append(".Creator,");
_sb.Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
parent._mopenfields = _sb.ToString();
// The ",," prefix adds two empty leading entries. For example, "A,B" becomes ["","","A","B"], so
// _mopennamelen is 3.
parent._mopennameary = Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get((Object)("2"))));
parent._mopennamelen = parent._mopennameary.length-1;
parent._m_objary.Initialize();
// Each line of the fourth column becomes one list entry.
parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",BA.ObjectToString(_temprs.Get((Object)("3"))))));
parent._mtopspace = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("4"))));
parent._mapprovedxy = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("5"))));
 if (true) break;

case 7:
this.state = 10;
_sb.Initialize();
_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip)).Append("\t").Append(parent._m_programid).Append("\t").Append("MOCKY").Append("\t").Append("1").Append("\t").Append(parent._m_programid).Append("\t").Append("MOCKZ").Append("\t").Append("1");
Common.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString())));
this.state = 12;
return;
case 12:
this.state = 10;
_resustr = (String) result[0];
// The appended space stops the split from dropping empty trailing fields. For example, "a\bb\b "
// gives three entries, where "a\bb\b" would give two.
parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_resustr+" ");
Common.WaitFor("complete", ba, this, (Object)(_run._readprivatedata(Common.False,parent._m_programid,"2","\t","")));
this.state = 13;
return;
case 13:
this.state = 10;
_mlastwidth = (String) result[0];
// All twelve slots start as "", so unset slots still send an empty tab-separated field. Each
// slot's position in the request must stay fixed.
_c = new String[(int) (12)];
Arrays.fill(_c,"");
// Slots 0, 2 and 6 each split into the same 20 pipe-separated positions, so position n refers to
// the same column in all three. Keep them aligned when adding or removing a column.
_c[(int) (0)] = "||KB003|INVCB.CB002|INVCB.CB003|KB004|INVCE.CE003|MOCKK.KK006|KB005|INVCB.CB014|KB008|KB010|CMSAF.AF002|OtherStock|NoOtherStock|KB011|KA001|INVCB.CB026|KB020|KB021";
_c[(int) (2)] = "||R    |R          |R          |R    |R          |R          |R    |R          |R    |R    |R          |R         |R           |R    |R    |R          |R    |R";
_c[(int) (6)] = "|No|   |           |           |     |           |\u4f30\u9886\u6570\u91cf   |     |           |     |\u4e3b\u4ed3\u5e93\u5b58|        |\u975e\u4e3b\u4ed3\u5e93\u5b58|\u975e\u4e3b\u9690\u6027\u5e93\u5b58|     |\u6765\u6e90\u5de5\u5355|        |     |";
// The widths come from private data that was read just above, under this program id.
_c[(int) (8)] = _mlastwidth;
_sb.Initialize();
_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip)).Append("\t").Append("11").Append("\t").Append(parent._m_programid).Append("\t").Append("MOCKB").Append("\t").Append(_c[(int) (0)]).Append("\t").Append(_c[(int) (1)]).Append("\t").Append(_c[(int) (2)]).Append("\t").Append(_c[(int) (3)]).Append("\t").Append(_c[(int) (4)]).Append("\t").Append(_c[(int) (5)]).Append("\t").Append(_c[(int) (6)]).Append("\t").Append(_c[(int) (7)]).Append("\t").Append(_c[(int) (8)]).Append("\t").Append(_c[(int) (9)]).Append("\t").Append(_c[(int) (10)]).Append("\t").Append(_c[(int) (11)]);
Common.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFieldsNew",_sb.ToString())));
this.state = 14;
return;
case 14:
this.state = 10;
_resustr = (String) result[0];
parent._mgridary2 = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_resustr+" ");
// True is returned only after both grid requests have completed.
if (true) { Common.ReturnFromResumableSub(this,Common.True); return;}

// Unlike cmdUnApproved, this path logs the exception before it returns False.
case 9:
this.state = 10;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) { Common.ReturnFromResumableSub(this,Common.False); return;}

 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
            }
        }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
        }
    }
}

// Reads the application type for a program and module from ADMMP; ReturnStr receives the second column.
public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
public ResumableSub_GetApplicaType(mocg13 parent,String _mprogramid,String _mmodulename,erppublic._ftypereturn _mpara) {
this.parent = parent;
this._mprogramid = _mprogramid;
this._mmodulename = _mmodulename;
this._mpara = _mpara;
}
mocg13 parent;
String _mprogramid;
String _mmodulename;
erppublic._ftypereturn _mpara;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_run = new erp80.library.erprun();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append(_mprogramid);
_sb.Append("\t").Append(_mmodulename);
_sb.Append("\t").Append("Y");
// The three tab-prefixed values fill @0, @1 and @2 in order: program id, module name and "Y" for
// MP005.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString())));
this.state = 7;
return;
case 7:
this.state = 1;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 1:
this.state = 3;
// Entry index 1 is read below, so at least two entries are required. With zero or one entry,
// ReturnStr is cleared and the default application type is returned.
if (_listrs.getSize()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_mpara.ReturnStr /*String*/ ="";
if (true) {
parent.__c.ReturnFromResumableSub(this,parent._erppublic._applicatype);return;}
if (true) break;

case 5:
this.state = 6;
// Keys "0" and "1" follow the SELECT order, so "0" is MP003 and "1" is MP004.
_temprs = (anywheresoftware.b4a.objects.collections.Map) (AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_mpara.ReturnStr /*String*/ =BA.ObjectToString(_temprs.Get((Object)("1")));
if (true) {
// MP003 goes through _val before being returned, while MP004 is passed out unconverted through
// ReturnStr.
parent.__c.ReturnFromResumableSub(this,parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));return;}
;
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
// Resolves the combobox text through INVCB.CB038 to a CB001 and, once the toolbar has finished loading,
// raises the callback's _Click event with "ShowImg".
public static class ResumableSub_INVCB_CB038_Click extends BA.ResumableSub {
public ResumableSub_INVCB_CB038_Click(mocg13 parent) {
this.parent = parent;
}
mocg13 parent;
erp80.library.erpcombobox _mcob = null;
String _cbtext = "";
erp80.library.erprun _run = null;
String _resustr = "";
String[] _cols = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 24;
this.catchState = 23;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 23;
if (true) break;

case 4:
this.state = 21;
// Nothing runs unless the callback has a _Click sub with two parameters, so no query is made
// without a handler.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_mcob = (erp80.library.erpcombobox)(parent.__c.Sender(ba));
_cbtext = _mcob._gettext();
if (true) break;

case 7:
this.state = 10;
// Empty combobox text ends the sub before any query is sent.
if (_cbtext.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) return ;
if (true) break;

case 10:
this.state = 11;
_run = new erp80.library.erprun();
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CB001 FROM INVCB WHERE CB038=@0","\t"+_cbtext)));
this.state = 25;
return;
case 25:
this.state = 11;
_resustr = (String) result[0];
;
if (true) break;

case 11:
this.state = 16;
// When no CB001 matches, the sub ends silently without raising the event.
if (_resustr.length()==0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 16;
if (true) return ;
if (true) break;

case 16:
this.state = 17;
_cols = new String[(int) (3)];
java.util.Arrays.fill(_cols,"");
_cols[(int) (0)] = "CB001";
_cols[(int) (1)] = _resustr;
_cols[(int) (2)] = "";
if (true) break;

case 17:
// wait while the toolbar title still shows the loading text
this.state = 20;
// This polls every 100 ms for as long as the title still contains the loading text. The click
// event is raised only after that text is gone.
while (!(parent._toolbar1._gettitel().indexOf("正在加载")==-1)) {
this.state = 19;
if (true) break;
}
if (true) break;

case 19:
this.state = 17;
parent.__c.Sleep(ba,this,(int) (100));
this.state = 26;
return;
case 26:
this.state = 17;
;
 if (true) break;

case 20:
this.state = 21;
;
// The three fields are joined with tabs, for example CB001, "A1" and "" give "CB001\tA1\t".
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ShowImg",(Object)(parent._erppublic._join(ba,_cols,(int) (0),(int) (-1),"\t",parent.__c.False)));
 if (true) break;

case 21:
this.state = 24;
;
 if (true) break;

case 23:
this.state = 24;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 24:
this.state = -1;
this.catchState = 0;
;
 if (true) break;

            }
        }
        catch (Exception e25) {
			// With catchState 0 the exception propagates. Otherwise control moves to the handler
			// state and the exception is kept for LastException.
			if (catchState == 0)
                throw e25;state = catchState;
			ba.setLastException(e25);
        }
    }
}
}
// Requests a new KX002 number for the selected KX001 value, trying up to three times.
public static class ResumableSub_KX001_ItemClick extends BA.ResumableSub {
public ResumableSub_KX001_ItemClick(mocg13 parent,Object _value,Object _position) {
this.parent = parent;
this._value = _value;
this._position = _position;
}
mocg13 parent;
Object _value;
Object _position;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
erp80.library.erprun _run = null;
int _i = 0;
String _mno = "";
int _answer = 0;
int step5;
int limit5;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erp80.library.erprun();
_run._initialize(ba);
if (true) break;

case 1:
this.state = 20;
this.catchState = 19;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 19;
_sb.Initialize();
// The parameter string starts with a tab and carries MOCKX, the selected value, KX001, KX002 and
// an empty field.
_sb.Append("\t").Append("MOCKX");
_sb.Append("\t").Append(BA.ObjectToString(_value));
_sb.Append("\t").Append("KX001");
_sb.Append("\t").Append("KX002");
_sb.Append("\t").Append("");
if (true) break;

case 4:
this.state = 17;
step5 = 1;
// The loop runs with _i from 1 to 3, so at most three number requests are made.
limit5 = (int) (3);
_i = (int) (1) ;
this.state = 21;
if (true) break;

case 21:
this.state = 17;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 6;
if (true) break;

case 22:
this.state = 21;
_i = ((int)(0 + _i + step5)) ;
if (true) break;

case 6:
this.state = 7;
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G13","MOC","GetNewTypeNumber",_sb.ToString())));
this.state = 23;
return;
case 23:
this.state = 7;
_mno = (String) result[0];
;
if (true) break;

case 7:
this.state = 16;
if (_mno.length()==0) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// The failure message appears only after the third empty reply. The first two failures retry
// silently.
if (_i>2) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("获取单号失败,请稍后重试!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
this.state = 24;
return;
case 24:
this.state = 13;
_answer = (Integer) result[0];
// Returning here ends the sub once the message box closes. This also ends the retries, since it is
// the last attempt.
return;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
// A non-empty number is written to KX002 and the loop is left without further requests.
parent._setobjectvalue("KX002",_mno,"",parent.__c.True,parent.__c.False);
// leave the retry loop
this.state = 17;
if (true) break;

case 16:
this.state = 22;
;
 if (true) break;

case 17:
this.state = 20;
;
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
// Any exception during the requests is logged and ends the sub.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 20:
this.state = -1;
this.catchState = 0;
;
 if (true) break;

            }
        }
        catch (Exception e30) {
			if (catchState == 0)
                throw e30;state = catchState;
			ba.setLastException(e30);
        }
    }
}
}
// Handles the toolbar labels by tag: ScanFind, ScanCodeBar (camera permission, then barcode scan) and Back.
public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
public ResumableSub_labToolBar1_click(mocg13 parent) {
this.parent = parent;
}
mocg13 parent;
anywheresoftware.b4a.objects.LabelWrapper _v = null;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
boolean _result = false;
erp80.library.erpcodebar _mscancodebar = null;
String _result1 = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_v = new anywheresoftware.b4a.objects.LabelWrapper();
_v = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent.__c.Sender(ba)));
if (true) break;

case 1:
this.state = 20;
// Tags other than ScanFind, ScanCodeBar and Back fall through to the end with no action.
switch (BA.switchObjectToInt(_v.getTag(),(Object)("ScanFind"),(Object)("ScanCodeBar"),(Object)("Back"))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 15;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 20;
// ScanFind animates from the light grey to white. The other two tags animate from white to a
// darker grey.
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),(int) (0xfff6f6f6),parent.__c.Colors.White);
 if (true) break;

case 5:
this.state = 6;
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),parent.__c.Colors.White,(int) (0xffd5d5d5));
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// The camera permission is requested through the callback's _GetValue sub. Its result is cast to
// Boolean, so any other return type throws, and this sub has no catch state.
parent.__c.WaitFor("complete", ba, this, (Object)(parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.CAMERA")));
this.state = 21;
return;
case 21:
this.state = 6;
_result = (Boolean) result[0];
;
if (true) break;

case 6:
this.state = 13;
// Scanning starts only when the permission was granted.
if (_result) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_mscancodebar = new erp80.library.erpcodebar();
_mscancodebar._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, (Object)(_mscancodebar._stardscan()));
this.state = 22;
return;
case 22:
this.state = 9;
_result1 = (String) result[0];
;
if (true) break;

case 9:
this.state = 12;
// An empty scan result shows nothing. Otherwise the scanned text is displayed in a message box.
if (_result1.length()>0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._merp._msgboxasync2(_result1,"条码");
 if (true) break;

case 12:
this.state = 13;
;
 if (true) break;

case 13:
this.state = 20;
;
 if (true) break;

case 15:
this.state = 16;
parent._erppublic._tocoloranimated(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getObject())),parent.__c.Colors.White,(int) (0xffd5d5d5));
if (true) break;

case 16:
this.state = 19;
// Back is forwarded only when a _Click sub with two parameters exists on the callback.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
 if (true) break;

case 19:
this.state = 20;
;
 if (true) break;

case 20:
this.state = -1;
;
if (true) break;

            }
        }
    }
}

    /**
     * Resumable flow that adds one or more orders, each a KA001/KA002 pair, to the grid starting
     * at _row. It returns false when nothing was selected, when nothing is left to add, or when an
     * exception is caught. It returns true when it reaches the end, even if no row was written.
     */
public static class ResumableSub_mGetNewNumbers extends BA.ResumableSub {
public ResumableSub_mGetNewNumbers(com.pelrador.moc.mocg13 parent,String _m_type) {
this.parent = parent;
this._m_type = _m_type;
}
com.pelrador.moc.mocg13 parent;
String _m_type;
erprun _run = null;
String _a = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
String _resustr = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_run = new erprun();
_a = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;

case 1:
//try
this.state = 24;
this.catchState = 23;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 23;
_run._initialize(ba);
if (true) break;

case 4:
//if no document type is given, let the user pick one
this.state = 13;
// An empty type opens the picker. A type passed in skips straight to the lookup.
if (_m_type.length()==0) { 
this.state = 6;
;}if (true) break;

case 6:
this.state = 7;
_mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
_mopen = new erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
// The picker offers only preparation types (AB003 5C, as cmdNew looks them up) whose AB058 is not Y.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mopen._openshow("MOCG01","CMSAB","","","","CMSAB.AB003='5C' AND CMSAB.AB058<>'Y'","","SELECT AB001 FROM CMSAB WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand1",(int) (0),anywheresoftware.b4a.keywords.Common.False,"请选择备料单别","",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",_mreturnvalue));
this.state = 25;
return;
case 25:
this.state = 7;
_resustr = (String) result[0];
if (true) break;

case 7:
//if
this.state = 12;
// An empty pick means the picker was dismissed, and the result is False with no fields changed.
if (_resustr.length()==0) { 
this.state = 9;
;}if (true) break;

case 9:
this.state = 12;
if (true) { 
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 12:
this.state = 13;
_m_type = _resustr;
 if (true) break;

case 13:
this.state = 14;
_sb.Initialize();
_sb.Append("\t").Append(_m_type);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001,AB002 FROM CMSAB WHERE AB001=@0",_sb.ToString()));
this.state = 26;
return;
case 26:
this.state = 14;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 14:
//if
this.state = 17;
// The row at index 1 is the one read below, so fewer than two rows means the type was not found
// and the result is False.
if (_listrs.getSize()<2) { 
this.state = 16;
;}if (true) break;

case 16:
this.state = 17;
if (true) { 
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 17:
this.state = 18;
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
parent._setobjectvalue("KX001",BA.ObjectToString(_temprs.Get((Object)("0"))),BA.ObjectToString(_temprs.Get((Object)("1"))),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_sb.Initialize();
_sb.Append("\t").Append("MOCKX");
_sb.Append("\t").Append(_m_type);
_sb.Append("\t").Append("KX001");
_sb.Append("\t").Append("KX002");
_sb.Append("\t").Append("");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp5("G13","MOC","GetNewTypeNumber",_sb.ToString()));
this.state = 27;
return;
case 27:
this.state = 18;
_a = (String) result[0];
if (true) break;

case 18:
//if
this.state = 21;
// If no number comes back, KX002 keeps its previous value and the result is still True.
if (_a.length()>0) { 
this.state = 20;
;}if (true) break;

case 20:
this.state = 21;
parent._setobjectvalue("KX002",_a,"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 21:
this.state = 24;
if (true) break;

// An exception is logged here and control then reaches state 24. So a failure after the picker
// still returns True.
case 23:
this.state = 24;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 24:
this.state = -1;
this.catchState = 0;
if (true) { 
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
if (true) break;
            }
        } 
       catch (Exception e) {
            if (catchState == 0) throw e;
state = catchState;
			ba.setLastException(e);
}
        }
    }
}

    public static class ResumableSub_mSelectItem extends BA.ResumableSub {
        /**
         * Loop bounds and steps are kept as fields because a loop body can suspend and resume
         * later in a new call to resume.
         */
        int limit100;
        int limit104;
        int limit127;
        int limit130;
        int limit172;
        int limit61;
        int step100;
        int step104;
        int step127;
        int step130;
        int step172;
        int step61;
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        String[] _c = null;
        String[] _d = null;
        int[] _e = null;
        String[] _f = null;
        String _a = "";
        boolean _mnocheck = false;
        boolean _msave = false;
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        erppublic._ftypereturn _mreturnvalue = null;
        erpopengrid _mopen = null;
        String _m_allnocheck = "";
        erpgrid _mgrid = null;
        String _msql = "";
        String[] _mpara = null;
        mocg13 parent;
        int _row;
        String _mtype;
        String _mno;
        boolean _mishand;
        boolean _miscop;

        public ResumableSub_mSelectItem(mocg13 parent, int _row, String _mtype, String _mno, boolean _mishand, boolean _miscop) {
            this.parent = parent;
            this._row = _row;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mishand = _mishand;
            this._miscop = _miscop;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _i = 0;
                                _j = 0;
                                _x = 0;
                                _y = 0;
                                Arrays.fill(_c = new String[0], "");
                                Arrays.fill(_d = new String[0], "");
                                // Slots 0..11 hold the grid columns filled from query columns
                                // "0".."11". Slot 12 holds the MOCKA.KA013 column.
                                _e = new int[13];
                                Arrays.fill(_f = new String[0], "");
                                _a = "";
                                _mnocheck = false;
                                _msave = false;
                                _run = new erprun();
                                _temprs = new Map();
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                state = 177;
                                // Any exception from here on jumps to case 176, which logs it and
                                // returns false.
                                catchState = 176;
                                state = 3;
                                continue;
                            case 3:
                                // read the system setting that allows unapproved orders
                                state = 4;
                                catchState = 176;
                                _run._initialize(ba);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), "SELECT AA129 FROM CMSAA", ""));
                                // The query result comes back in case 178, which stores os[0] in
                                // _listrs and continues at case 4.
                                state = 178;
                                return;
                            case 4:
                                state = 9;
                                // Throughout this flow index 0 of a result list is never read as
                                // data, so a size above 1 means at least one row came back.
                                if (_listrs.getSize() > 1) {
                                    state = 6;
                                    continue;
                                }
                                state = 8;
                                continue;
                            case 6:
                                state = 9;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                // Only the first character counts, so "Yes" gives true and "N"
                                // gives false.
                                _mnocheck = BA.ObjectToString(_temprs.Get("0")).substring(0, 1).equals("Y");
                                continue;
                            case 8:
                                state = 9;
                                _mnocheck = false;
                                continue;
                            case 9:
                                state = 25;
                                // With both type and number supplied, the picker is skipped and _a
                                // becomes "type\tno" in case 24.
                                if (_mtype.length() != 0 && _mno.length() != 0) {
                                    state = 24;
                                    continue;
                                }
                                state = 11;
                                continue;
                            case 11:
                                // no order given: let the user pick from the order grid
                                state = 12;
                                _mreturnvalue = new erppublic._ftypereturn();
                                (_mopen = new erpopengrid())._initialize(ba, this.parent, "");
                                _mreturnvalue.Initialize();
                                continue;
                            case 12:
                                state = 17;
                                // Application type 3 filters the picker on KA016 only. Other types
                                // also require KA013='1'. Both fall back to KA016<>'V' when
                                // _m_allnocheck equals the text form of true or _mnocheck is set.
                                if (erppublic._applicatype == 3) {
                                    state = 14;
                                    continue;
                                }
                                state = 16;
                                continue;
                            case 14:
                                {
                                    state = 17;
                                    String filter;
                                    if (!_m_allnocheck.equals(BA.ObjectToString(true)) && !_mnocheck) {
                                        filter = "MOCKA.KA016='Y'";
                                    } else {
                                        filter = "MOCKA.KA016<>'V'";
                                    }
                                    String gridKey = this.parent._m_programid + "_g_MOCKA";
                                    Common.WaitFor("complete", ba, this,
                                            _mopen._openshow("MOCG02", "MOCKA", "", "", "", filter, "",
                                            "SELECT KA001,KA002 FROM MOCKA WHERE CreateDate=@0", gridKey, 0, true, "", "",
                                            false, false, "", _mreturnvalue));
                                    state = 179;
                                    return;
                                }
                            case 16:
                                {
                                    state = 17;
                                    String filter;
                                    if (!_m_allnocheck.equals(BA.ObjectToString(true)) && !_mnocheck) {
                                        filter = "MOCKA.KA013='1' AND MOCKA.KA016='Y'";
                                    } else {
                                        filter = "MOCKA.KA016<>'V'";
                                    }
                                    String gridKey = this.parent._m_programid + "_g_MOCKA";
                                    Common.WaitFor("complete", ba, this,
                                            _mopen._openshow("MOCG02", "MOCKA", "", "", "", filter, "",
                                            "SELECT KA001,KA002 FROM MOCKA WHERE CreateDate=@0", gridKey, 0, true, "", "",
                                            false, false, "", _mreturnvalue));
                                    state = 180;
                                    return;
                                }
                            case 17:
                                state = 22;
                                // A result shorter than two characters is treated as no selection.
                                if (_a.length() < 2) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 22;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 22:
                                state = 25;
                                // The picker may return several lines. Only the first line's first
                                // two tab fields are used. For example, "A1\t001\nA1\t002" gives
                                // type "A1" and number "001".
                                _d = Regex.Split("\n", _a);
                                _d = Regex.Split("\t", _d[0]);
                                _mtype = _d[0];
                                _mno = _d[1];
                                continue;
                            case 24:
                                state = 25;
                                _a = _mtype + "\t" + _mno;
                                continue;
                            case 25:
                                state = 55;
                                // In hand mode the chosen order's KA034/KA035 pair is looked up so
                                // that other orders sharing it can be added too.
                                if (_mishand) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 28;
                                _sb.Initialize();
                                // Each parameter value is preceded by a tab. For example, type
                                // "A1" and number "001" give "\tA1\t001". The later queries build
                                // their parameters the same way.
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT KA034,KA035 FROM MOCKA WHERE KA001=@0 AND KA002=@1", _sb.ToString()));
                                state = 181;
                                return;
                            case 28:
                                state = 54;
                                // When the lookup finds nothing, _a still holds the single
                                // "type\tno" order and only that order is processed.
                                if (_listrs.getSize() > 1) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                state = 31;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                _sb.Initialize();
                                _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
                                _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
                                continue;
                            case 31:
                                // look for other orders that belong to the same source order
                                state = 36;
                                if (erppublic._applicatype == 3) {
                                    state = 33;
                                    continue;
                                }
                                state = 35;
                                continue;
                            case 33:
                                state = 36;
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT KA001,KA002 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 WHERE KA034=@0 AND KA035=@1 AND AB037=0",
                                        _sb.ToString()));
                                state = 182;
                                return;
                            case 35:
                                state = 36;
                                // The appended "2" becomes parameter @2 in the KA013<@2 condition
                                // of the query below.
                                _sb.Append("\t").Append("2");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                        "SELECT KA001,KA002 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 WHERE KA034=@0 AND KA035=@1 AND KA013<@2 AND AB037=0",
                                        _sb.ToString()));
                                state = 183;
                                return;
                            case 36:
                                state = 37;
                                // _j is the number of data rows. An empty or header-only result
                                // gives zero or less, which leaves _a unchanged.
                                _j = _listrs.getSize() - 1;
                                continue;
                            case 37:
                                state = 53;
                                if (_j > 0) {
                                    state = 39;
                                }
                                continue;
                            case 39:
                                state = 40;
                                continue;
                            case 40:
                                state = 45;
                                // With _miscop set, no dialog is shown and the flow continues as
                                // if the user had answered positively.
                                if (_miscop) {
                                    state = 42;
                                    continue;
                                }
                                state = 44;
                                continue;
                            case 42:
                                state = 45;
                                _i = this.parent._merp._positive;
                                continue;
                            case 44:
                                {
                                    state = 45;
                                    CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                    Common.WaitFor("complete", ba, this,
                                            this.parent._merp._msgbox2async2("\u662f\u5426\u5c06\u76f8\u540c\u8ba2\u5355\u540c\u65f6\u505a\u5907\u6599\u52a8\u4f5c?",
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "", icon, true));
                                    state = 184;
                                    return;
                                }
                            case 45:
                                state = 52;
                                // Any answer other than positive keeps _a as the single chosen
                                // order.
                                if (_i == this.parent._merp._positive) {
                                    state = 47;
                                }
                                continue;
                            case 47:
                                state = 48;
                                // _a is rebuilt only from the query rows, so the chosen order is
                                // included only if the query returned it.
                                _a = "";
                                continue;
                            case 48:
                                state = 51;
                                this.step61 = 1;
                                limit61 = _j;
                                // Rows 1.._j are appended as "\nKA001\tKA002". Case 51 strips the
                                // leading newline, so two rows give "A\t1\nA\t2".
                                _i = 1;
                                state = 185;
                                continue;
                            case 50:
                                state = 186;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_i));
                                _a = _a + "\n" + BA.ObjectToString(_temprs.Get("0")) + "\t"
                                        + BA.ObjectToString(_temprs.Get("1"));
                                continue;
                            case 51:
                                state = 52;
                                _a = _a.substring(1);
                                continue;
                            case 52:
                                state = 53;
                                continue;
                            case 53:
                                state = 54;
                                continue;
                            case 54:
                                state = 55;
                                continue;
                            case 55:
                                state = 60;
                                // An empty _a leaves nothing to add, so the flow returns false.
                                if (_a.length() == 0) {
                                    state = 57;
                                }
                                continue;
                            case 57:
                                state = 60;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 60:
                                state = 61;
                                // From here on _j counts the order lines to add, one "type\tno"
                                // per line.
                                _j = (_d = Regex.Split("\n", _a)).length;
                                _mgrid = new erpgrid();
                                (_mgrid = (erpgrid) this.parent._svp2.GetView(0).getTag())._refresh();
                                continue;
                            case 61:
                                state = 68;
                                // A _row below 1 means no start row was given. The first free row
                                // is used, and when there is none, one row is appended and the
                                // last row is used.
                                if (_row < 1) {
                                    state = 63;
                                }
                                continue;
                            case 63:
                                state = 64;
                                _row = _mgrid._getfreerowindex(true, false, false);
                                continue;
                            case 64:
                                state = 67;
                                if (_row < 1) {
                                    state = 66;
                                }
                                continue;
                            case 66:
                                state = 67;
                                _mgrid._appendmsflexgrid(1);
                                _row = _mgrid._getrows() - 1;
                                continue;
                            case 67:
                                state = 68;
                                continue;
                            case 68:
                                state = 71;
                                // Makes room for _j new rows starting at _row. For example, with
                                // 10 rows, _row 8 and _j 3, the check 11 > 9 holds and 3 rows are
                                // appended. The full _j is always appended, not just the
                                // shortfall.
                                if (_row + _j > _mgrid._getrows() - 1) {
                                    state = 70;
                                }
                                continue;
                            case 70:
                                state = 71;
                                _mgrid._appendmsflexgrid(_j);
                                continue;
                            case 71:
                                // column indexes of the grid fields to fill
                                state = 72;
                                // Slot order must match the SELECT column order in _msql. Columns
                                // 0..11 map to _e[0..11], and column 12 (KA013) maps to _e[12].
                                // Columns 13 and 14 are read only for the checks and are never
                                // written to the grid.
                                _e[0] = _mgrid._getfieldsindex("KY003");
                                _e[1] = _mgrid._getfieldsindex("CMSAB.AB002");
                                _e[2] = _mgrid._getfieldsindex("KY004");
                                _e[3] = _mgrid._getfieldsindex("KY005");
                                _e[4] = _mgrid._getfieldsindex("INVCB.CB002");
                                _e[5] = _mgrid._getfieldsindex("INVCB.CB003");
                                _e[6] = _mgrid._getfieldsindex("KY006");
                                _e[7] = _mgrid._getfieldsindex("INVCE.CE003");
                                _e[8] = _mgrid._getfieldsindex("KY007");
                                _e[9] = _mgrid._getfieldsindex("KY008");
                                _e[10] = _mgrid._getfieldsindex("KY009");
                                _e[11] = _mgrid._getfieldsindex("KY010");
                                _e[12] = _mgrid._getfieldsindex("MOCKA.KA013");
                                // _y is the last used index in _f. The value -1 means no keys have
                                // been collected yet.
                                _y = -1;
                                continue;
                            case 72:
                                // collect the orders already in the grid
                                state = 90;
                                // Rows 1 through _row inclusive are scanned. Each non-blank row
                                // adds its key "KY003-KY004" to _f once, and blanks and repeats
                                // are skipped.
                                this.step100 = 1;
                                limit100 = _row;
                                _i = 1;
                                state = 187;
                                continue;
                            case 74:
                                state = 75;
                                _a = _mgrid._text(_i, _e[0]);
                                continue;
                            case 75:
                                state = 89;
                                if (_a.length() > 0) {
                                    state = 77;
                                }
                                continue;
                            case 77:
                                state = 78;
                                _a = _a + "-" + _mgrid._text(_i, _e[2]);
                                continue;
                            case 78:
                                state = 85;
                                this.step104 = 1;
                                limit104 = _y;
                                _x = 0;
                                state = 189;
                                continue;
                            case 80:
                                state = 81;
                                continue;
                            case 81:
                                state = 84;
                                // On a match the scan jumps to case 85 with _x still no greater
                                // than _y, so the key is not appended again.
                                if (_f[_x].equals(_a)) {
                                    state = 83;
                                }
                                continue;
                            case 83:
                                state = 84;
                                state = 85;
                                continue;
                            case 84:
                                state = 190;
                                continue;
                            case 85:
                                state = 88;
                                // Only a scan that finished without a match leaves _x at _y + 1.
                                if (_x > _y) {
                                    state = 87;
                                }
                                continue;
                            case 87:
                                state = 88;
                                _y++;
                                (_f = erppublic._redimstring(ba, _f, _y + 1))[_y] = _a;
                                continue;
                            case 88:
                                state = 89;
                                continue;
                            case 89:
                                state = 188;
                                continue;
                            case 90:
                                state = 91;
                                _msql = "";
                                continue;
                            case 91:
                                state = 96;
                                // Unless _mnocheck is set or the application type is 3, the detail
                                // query also requires KA013 = '1' through parameter @3. Parameters
                                // @0 and @1 are filled for each order inside the loop.
                                if (!_mnocheck && erppublic._applicatype != 3) {
                                    state = 95;
                                    continue;
                                }
                                state = 93;
                                continue;
                            case 93:
                                state = 96;
                                _msql = "SELECT KA001,AB002,KA002,KA006,CB002,CB003,KA007,CE003,KA008,dbo.FormatDate(KA010,1),KA019,KA045,KA013,KA016,AB037 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 LEFT JOIN INVCB ON CB001=KA006 LEFT JOIN INVCE ON CE001=KA006 AND CE002=KA007 WHERE KA001=@0 AND KA002=@1 AND KA016<>@2";
                                Arrays.fill(_mpara = new String[3], "");
                                _mpara[2] = "V";
                                continue;
                            case 95:
                                state = 96;
                                _msql = "SELECT KA001,AB002,KA002,KA006,CB002,CB003,KA007,CE003,KA008,dbo.FormatDate(KA010,1),KA019,KA045,KA013,KA016,AB037 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 LEFT JOIN INVCB ON CB001=KA006 LEFT JOIN INVCE ON CE001=KA006 AND CE002=KA007 WHERE KA001=@0 AND KA002=@1 AND KA016<>@2 AND KA013=@3";
                                Arrays.fill(_mpara = new String[4], "");
                                _mpara[2] = "V";
                                _mpara[3] = "1";
                                continue;
                            case 96:
                                // add each selected order unless it is already in the grid
                                state = 163;
                                this.step127 = 1;
                                limit127 = _j - 1;
                                _i = 0;
                                state = 191;
                                continue;
                            case 98:
                                state = 99;
                                // Each line "type\tno" becomes the key "type-no", the same shape
                                // as the grid keys, so duplicates compare equal.
                                _c = Regex.Split("\t", _d[_i]);
                                _a = _c[0] + "-" + _c[1];
                                continue;
                            case 99:
                                state = 106;
                                this.step130 = 1;
                                limit130 = _y;
                                _x = 0;
                                state = 193;
                                continue;
                            case 101:
                                state = 102;
                                continue;
                            case 102:
                                state = 105;
                                if (_a.equals(_f[_x])) {
                                    state = 104;
                                }
                                continue;
                            case 104:
                                state = 105;
                                state = 106;
                                continue;
                            case 105:
                                state = 194;
                                continue;
                            case 106:
                                state = 162;
                                // A key that is not yet in _f is a new order. A key already in _f
                                // goes to the "already present" branch at case 155.
                                if (_x > _y) {
                                    state = 108;
                                    continue;
                                }
                                state = 155;
                                continue;
                            case 108:
                                state = 109;
                                _y++;
                                (_f = erppublic._redimstring(ba, _f, _y + 1))[_y] = _a;
                                // The key is recorded before the query runs. A later line with the
                                // same order in this batch is therefore reported as already
                                // present, even if this query returns nothing.
                                _mpara[0] = _c[0];
                                _mpara[1] = _c[1];
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), _msql,
                                        erppublic._join(ba, _mpara, 0, -1, "\t", true)));
                                state = 195;
                                return;
                            case 109:
                                state = 138;
                                // No row back means the order did not pass the detail query's
                                // filter. That case takes the longer beep and vibration branch at
                                // case 131.
                                if (_listrs.getSize() > 1) {
                                    state = 111;
                                    continue;
                                }
                                state = 131;
                                continue;
                            case 111:
                                state = 112;
                                continue;
                            case 112:
                                state = 129;
                                // The approval check runs only when the application type is
                                // neither 1 nor 3.
                                if (erppublic._applicatype != 1 && erppublic._applicatype != 3) {
                                    state = 114;
                                }
                                continue;
                            case 114:
                                state = 115;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;
                            case 115:
                                state = 128;
                                // Column 14 is compared through _val with the text of 0. Only a
                                // value that _val turns into "0" leads into the check below.
                                if (erppublic._val(ba, BA.ObjectToString(_temprs.Get("14")))
                                        .equals(BA.NumberToString(0))) {
                                    state = 117;
                                }
                                continue;
                            case 117:
                                state = 118;
                                continue;
                            case 118:
                                // order not approved
                                state = 127;
                                // Column 13 equal to "Y", or _mnocheck being set, lets the order
                                // through despite column 14.
                                if (!_temprs.Get("13").equals("Y") && !_mnocheck) {
                                    state = 120;
                                }
                                continue;
                            case 120:
                                state = 121;
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "Beep", "200,500");
                                this.parent._pvibrate.vibratePattern(ba, new long[]{0L, 100L, 100L, 100L}, 2);
                                // The flow resumes at case 196 after 500 ms, and case 196 cancels
                                // the vibration. Cases 197 and 200 do the same after the other two
                                // sleeps.
                                Common.Sleep(ba, this, 500);
                                state = 196;
                                return;
                            case 121:
                                state = 126;
                                if (this.parent._atscancard) {
                                    state = 123;
                                    continue;
                                }
                                state = 125;
                                continue;
                            case 123:
                                state = 126;
                                this.parent._subshowlabel(erppublic._strformat(ba,
                                        "\u5de5\u5355{0}-{1}\u5c1a\u672a\u5ba1\u6838\uff01",
                                        new String[]{_c[0], _c[1]}), -65536);
                                continue;
                            case 125:
                                state = 126;
                                this.parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u5de5\u5355{0}-{1}\u5c1a\u672a\u5ba1\u6838\uff01",
                                        new String[]{_c[0], _c[1]}), "\u63d0\u793a");
                                continue;
                            case 126:
                                state = 127;
                                // Clearing the list makes the size check at case 138 fail, so the
                                // order is not written. Its key stays in _f.
                                _listrs.Clear();
                                continue;
                            case 127:
                                state = 128;
                                continue;
                            case 128:
                                state = 129;
                                continue;
                            case 129:
                                state = 138;
                                continue;
                            case 131:
                                state = 132;
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "Beep", "180,2000");
                                this.parent._pvibrate.vibratePattern(ba, new long[]{0L, 200L, 200L, 200L}, 2);
                                Common.Sleep(ba, this, 700);
                                state = 197;
                                return;
                            case 132:
                                state = 137;
                                if (this.parent._atscancard) {
                                    state = 134;
                                    continue;
                                }
                                state = 136;
                                continue;
                            case 134:
                                state = 137;
                                this.parent._subshowlabel(erppublic._strformat(ba,
                                        "\u5de5\u5355{0}-{1}\u5df2\u5907\u6599",
                                        new String[]{_c[0], _c[1]}), -65536);
                                continue;
                            case 136:
                                state = 137;
                                this.parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u5de5\u5355{0}-{1}\u5df2\u5907\u6599", new String[]{_c[0], _c[1]}),
                                        "\u63d0\u793a");
                                continue;
                            case 137:
                                state = 138;
                                continue;
                            case 138:
                                state = 153;
                                if (_listrs.getSize() > 1) {
                                    state = 140;
                                }
                                continue;
                            case 140:
                                state = 141;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                continue;
                            case 141:
                                state = 144;
                                this.step172 = 1;
                                // Bound 11 is inclusive, so columns "0".."11" are copied through
                                // _e[0]..._e[11].
                                limit172 = 11;
                                _x = 0;
                                state = 198;
                                continue;
                            case 143:
                                state = 199;
                                _mgrid._textmatrix(_row, _e[_x],
                                        erppublic._newrtrim(ba,
                                        BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x)))));
                                continue;
                            case 144:
                                state = 145;
                                // Column 12 is written through _textmatrixbycheck rather than
                                // through the copy loop above.
                                _mgrid._textmatrixbycheck(_row, _e[12],
                                        erppublic._newrtrim(ba, BA.ObjectToString(_temprs.Get("12"))));
                                continue;
                            case 145:
                                state = 148;
                                if (!_mgrid._rowisvisible(_row)) {
                                    state = 147;
                                }
                                continue;
                            case 147:
                                state = 148;
                                _mgrid._settoprow(_row);
                                continue;
                            case 148:
                                state = 149;
                                // _row moves on only after a row is written, so rejected or
                                // duplicate orders leave no gap in the grid.
                                _row++;
                                _msave = true;
                                this.parent._pvibrate.vibrateOnce(ba, 100L);
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "Beep", "200,3000");
                                continue;
                            case 149:
                                state = 152;
                                if (this.parent._atscancard) {
                                    state = 151;
                                }
                                continue;
                            case 151:
                                state = 152;
                                this.parent._subshowlabel(erppublic._strformat(ba,
                                        "\u5de5\u5355{0}-{1}\u626b\u63cf\u6b63\u5e38",
                                        new String[]{_c[0], _c[1]}), -16776961);
                                continue;
                            case 152:
                                state = 153;
                                continue;
                            case 153:
                                state = 162;
                                continue;
                            case 155:
                                state = 156;
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click",
                                        "Beep", "200,500");
                                this.parent._pvibrate.vibratePattern(ba, new long[]{0L, 100L, 100L, 100L}, 2);
                                Common.Sleep(ba, this, 500);
                                state = 200;
                                return;
                            case 156:
                                state = 161;
                                if (this.parent._atscancard) {
                                    state = 158;
                                    continue;
                                }
                                state = 160;
                                continue;
                            case 158:
                                state = 161;
                                this.parent._subshowlabel(erppublic._strformat(ba,
                                        "\u5de5\u5355{0}-{1}\u5df2\u5b58\u5728!",
                                        new String[]{_c[0], _c[1]}), -65536);
                                continue;
                            case 160:
                                state = 161;
                                this.parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u5de5\u5355{0}-{1}\u5df2\u5b58\u5728!", new String[]{_c[0], _c[1]}),
                                        "\u63d0\u793a");
                                continue;
                            case 161:
                                state = 162;
                                continue;
                            case 162:
                                state = 192;
                                continue;
                            case 163:
                                state = 164;
                                // Runs once after all lines are handled, whether or not any row
                                // was added.
                                this.parent._cmdcreatesum(false, _miscop);
                                continue;
                            case 164:
                                state = 171;
                                if (_miscop) {
                                    state = 166;
                                }
                                continue;
                            case 166:
                                state = 167;
                                continue;
                            case 167:
                                state = 170;
                                if (_msave) {
                                    state = 169;
                                }
                                continue;
                            case 169:
                                state = 170;
                                continue;
                            case 170:
                                state = 171;
                                continue;
                            case 171:
                                state = 174;
                                if (this.parent._atscancard) {
                                    state = 173;
                                }
                                continue;
                            case 173:
                                state = 174;
                                this.parent._setbuttonbar(0, "Over", true);
                                continue;
                            case 174:
                                state = 177;
                                // Reached after every line has been handled, including when every
                                // order was rejected.
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 176:
                                state = 177;
                                catchState = 0;
                                // The exception is logged and the flow returns false. catchState
                                // was reset above, so an exception thrown here propagates instead
                                // of looping back.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 177:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 178:
                                state = 4;
                                _listrs = (List) os[0];
                                continue;
                            case 179:
                                state = 17;
                                _a = (String) os[0];
                                continue;
                            case 180:
                                state = 17;
                                _a = (String) os[0];
                                continue;
                            case 181:
                                state = 28;
                                _listrs = (List) os[0];
                                continue;
                            case 182:
                                state = 36;
                                _listrs = (List) os[0];
                                continue;
                            case 183:
                                state = 36;
                                _listrs = (List) os[0];
                                continue;
                            case 184:
                                state = 45;
                                _i = (Integer) os[0];
                                continue;
                            case 185:
                                state = 51;
                                // This loop test covers both step signs. Every step in this flow
                                // is set to 1, so each loop counts upward to an inclusive limit.
                                if (step61 > 0 && _i <= limit61 || step61 < 0 && _i >= limit61) {
                                    state = 50;
                                }
                                continue;
                            case 186:
                                state = 185;
                                _i += this.step61;
                                continue;
                            case 187:
                                state = 90;
                                if (step100 > 0 && _i <= limit100 || step100 < 0 && _i >= limit100) {
                                    state = 74;
                                }
                                continue;
                            case 188:
                                state = 187;
                                _i += this.step100;
                                continue;
                            case 189:
                                state = 85;
                                if (step104 > 0 && _x <= limit104 || step104 < 0 && _x >= limit104) {
                                    state = 80;
                                }
                                continue;
                            case 190:
                                state = 189;
                                _x += this.step104;
                                continue;
                            case 191:
                                state = 163;
                                if (step127 > 0 && _i <= limit127 || step127 < 0 && _i >= limit127) {
                                    state = 98;
                                }
                                continue;
                            case 192:
                                state = 191;
                                _i += this.step127;
                                continue;
                            case 193:
                                state = 106;
                                if (step130 > 0 && _x <= limit130 || step130 < 0 && _x >= limit130) {
                                    state = 101;
                                }
                                continue;
                            case 194:
                                state = 193;
                                _x += this.step130;
                                continue;
                            case 195:
                                state = 109;
                                _listrs = (List) os[0];
                                continue;
                            case 196:
                                state = 121;
                                this.parent._pvibrate.vibrateCancel(ba);
                                continue;
                            case 197:
                                state = 132;
                                this.parent._pvibrate.vibrateCancel(ba);
                                continue;
                            case 198:
                                state = 144;
                                // The loop ends once _x passes 11, and control goes to case 144
                                // for column 12.
                                if (step172 > 0 && _x <= limit172 || step172 < 0 && _x >= limit172) {
                                    state = 143;
                                }
                                continue;
                            case 199:
                                state = 198;
                                _x += this.step172;
                                continue;
                            case 200:
                                state = 156;
                                this.parent._pvibrate.vibrateCancel(ba);
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState at 0 the exception is rethrown to the caller. Otherwise it
                    // is stored for LastException and control moves to the handler state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Runs after each page change. It recycles the outer page so the shown record always sits on
     * the middle page (index 1).
     */
    public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        int _location = 0;
        erppublic._ftypereturn _resu = null;
        int _mpage = 0;
        int _i = 0;
        int _j = 0;
        mocg13 parent;
        int _position;

        public ResumableSub_mViewPager_PageChanged(mocg13 parent, int position) {
            this.parent = parent;
            _position = position;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 38;
                                catchState = 37;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 37;
                                continue;
                            case 4:
                                state = 7;
                                // Paging is switched off while a pull-to-refresh is running, so a
                                // page change then does nothing.
                                if (!this.parent._mviewpager.getPagingEnabled()) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                return;
                            case 7:
                                state = 8;
                                _location = 0;
                                // The page's tag holds its record position. Child 0 carries the
                                // tag, and child 1 is the second panel of the same page.
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._mpagecontainer.GetPageObject(_position));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                continue;
                            case 8:
                                state = 21;
                                // Page 2 means a swipe forward and page 0 a swipe back. Page 1
                                // needs no reload.
                                if (_position == 2) {
                                    state = 10;
                                    continue;
                                }
                                if (_position == 0) {
                                    state = 16;
                                }
                                continue;
                            case 10:
                                // swiped forward: next record
                                state = 11;
                                _location = (int) (BA.ObjectToNumber(this.parent._svp.getTag()) + 1.0);
                                continue;
                            case 11:
                                state = 14;
                                // Stops at the last record, so nothing loads past the end of the
                                // list.
                                if (_location < this.parent._allrecnid.getSize()) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                // reuse the first page for the next record
                                state = 14;
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(0));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                // The tag is set before the load, so the page knows its record
                                // even if the load fails.
                                this.parent._svp.setTag(_location);
                                // Suspends until the record load finishes. It resumes in state 39
                                // with the load result.
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(_location))));
                                state = 39;
                                return;
                            case 14:
                                state = 21;
                                continue;
                            case 16:
                                // swiped back: previous record
                                state = 17;
                                _location = (int) (BA.ObjectToNumber(this.parent._svp.getTag()) - 1.0);
                                continue;
                            case 17:
                                state = 20;
                                // Stops at 1 because slot 0 of the id list holds the position, not
                                // a record.
                                if (_location > 0) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                // reuse the last page for the previous record
                                state = 20;
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(2));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                this.parent._svp.setTag(_location);
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(_location))));
                                state = 40;
                                return;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 22;
                                // After a reload, _svp is still the reused page that went off screen;
                                // the working views are pointed back at the page on screen, whose tag
                                // is the entry now shown.
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._mpagecontainer.GetPageObject(this.parent._mviewpager.getCurrentPage()));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                _location = (int) BA.ObjectToNumber(this.parent._svp.getTag());
                                _mpage = this.parent._mviewpager.getCurrentPage();
                                continue;
                            case 22:
                                state = 32;
                                // The index is rebuilt only when its first entry no longer matches
                                // the current page.
                                if (this.parent._pageindex[0] != _mpage) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                _i = 0;
                                _j = this.parent._pagelist.getSize();
                                // Refilled as 0..n-1 below before the swap.
                                this.parent._pageindex = new byte[_j];
                                continue;
                            case 25:
                                state = 28;
                                this.loopStep = 1;
                                loopLimit = _j - 1;
                                _i = 0;
                                state = 41;
                                continue;
                            case 27:
                                state = 42;
                                this.parent._pageindex[_i] = (byte) _i;
                                continue;
                            case 28:
                                state = 31;
                                // With the current page at 0, the plain 0..n-1 order already puts
                                // it first.
                                if (_mpage != 0) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                // swap the current page to the front of the index
                                state = 31;
                                // Swaps entry 0 with entry _mpage. Example: n=3, page 2 gives
                                // [2,1,0].
                                _i = this.parent._pageindex[0];
                                this.parent._pageindex[0] = (byte) _mpage;
                                this.parent._pageindex[_mpage] = (byte) _i;
                                continue;
                            case 31:
                                state = 32;
                                continue;
                            case 32:
                                state = 35;
                                if (this.parent._m_isedit == 0) {
                                    state = 34;
                                }
                                continue;
                            case 34:
                                state = 35;
                                this.parent._setbuttonbar(0, "Edit", true);
                                continue;
                            case 35:
                                state = 38;
                                // Example: caption "Order", location 3, 11 ids gives
                                // "Order(3/10)". The count leaves out slot 0.
                                this.parent._toolbar1._settitel(this.parent._thewincaption + "("
                                        + BA.NumberToString(_location) + "/"
                                        + BA.NumberToString(this.parent._allrecnid.getSize() - 1) + ")");
                                // Saves the shown position in slot 0 of the id list.
                                this.parent._allrecnid.Set(0, _location);
                                continue;
                            case 37:
                                state = 38;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 38:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 39:
                                state = 14;
                                _resu = (erppublic._ftypereturn) result[0];
                                // Rotates left: the refilled first page moves to the end. Example:
                                // pages [A,B,C] viewing C become [B,C,A].
                                this.parent._pagelist.Add(this.parent._sv.getObject());
                                // All four page lists change in the same way, so a given index
                                // refers to the same page in each.
                                this.parent._pagelist.RemoveAt(0);
                                this.parent._pagetitle.Add(_location);
                                this.parent._pagetitle.RemoveAt(0);
                                this.parent._pagelimit.Add(_resu.Limit);
                                this.parent._pagelimit.RemoveAt(0);
                                this.parent._pageflag.Add(_resu.FLag);
                                this.parent._pageflag.RemoveAt(0);
                                // The lists were rebuilt, so the container must be given them
                                // again.
                                this.parent._mpagecontainer.SetContent(this.parent._pagelist,
                                        this.parent._pagetitle);
                                // Jumps back to the middle without animation, so the user stays on
                                // the same record and can swipe both ways again.
                                this.parent._mviewpager.GotoPage(1, false);
                                continue;
                            case 40:
                                state = 20;
                                _resu = (erppublic._ftypereturn) result[0];
                                // Rotates right: the refilled last page moves to the front.
                                // Example: [A,B,C] viewing A become [C,A,B].
                                this.parent._pagelist.InsertAt(0, this.parent._sv.getObject());
                                // The list briefly has four entries, so the old last page is now
                                // at index 3.
                                this.parent._pagelist.RemoveAt(3);
                                this.parent._pagetitle.InsertAt(0, _location);
                                this.parent._pagetitle.RemoveAt(3);
                                this.parent._pagelimit.InsertAt(0, _resu.Limit);
                                this.parent._pagelimit.RemoveAt(3);
                                this.parent._pageflag.InsertAt(0, _resu.FLag);
                                this.parent._pageflag.RemoveAt(3);
                                this.parent._mpagecontainer.SetContent(this.parent._pagelist,
                                        this.parent._pagetitle);
                                this.parent._mviewpager.GotoPage(1, false);
                                continue;
                            case 41:
                                state = 28;
                                if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
                                    state = 27;
                                }
                                continue;
                            case 42:
                                state = 41;
                                _i += this.loopStep;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 no handler is active, so the exception goes on to the
                    // caller. Otherwise it jumps to the handler state, which logs it and ends the
                    // sub.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Runs when the pull gesture ends. It either starts a refresh or hides the refresh panel
     * again.
     */
    public static class ResumableSub_RefrshPnEnd extends BA.ResumableSub {
        mocg13 parent;

        public ResumableSub_RefrshPnEnd(mocg13 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 12;
                                catchState = 11;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 11;
                                // Damps the drag distance. Example: 180 px of finger travel counts
                                // as 60.
                                this.parent._movey = (float) ((double) this.parent._movey / 3.0);
                                continue;
                            case 4:
                                state = 9;
                                // The threshold is 10% of the screen height. On a 1000 px screen,
                                // 60 px is too little and 120 px starts a refresh.
                                if (this.parent._movey > Common.PerYToCurrent(10.0F, ba)) {
                                    state = 6;
                                    continue;
                                }
                                state = 8;
                                continue;
                            case 6:
                                state = 9;
                                this.parent._mwaitrefresh = 0;
                                // Resets the refresh wait counter and its limit before the refresh
                                // timer starts.
                                this.parent._mmaxwait = 1200;
                                // Sleep returns out of resume and continues in state 13 once the
                                // message queue has run.
                                Common.Sleep(ba, this, 1);
                                state = 13;
                                return;
                            case 8:
                                // pulled too little: hide the refresh panel again
                                state = 9;
                                this.parent._mdropdown = false;
                                this.parent._starty = this.parent._endy;
                                this.parent._endy = 0.0F;
                                // Moves the panel 10 dip above the top edge over 300 ms, out of
                                // view. The panel is a square of side _mrefreshtop.
                                this.parent._pn_refresh.SetLayoutAnimated(300, this.parent._pn_refresh.getLeft(),
                                        -this.parent._mrefreshtop - Common.DipToCurrent(10),
                                        this.parent._mrefreshtop, this.parent._mrefreshtop);
                                continue;
                            case 9:
                                state = 12;
                                continue;
                            case 11:
                                state = 12;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 12:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 13:
                                state = 9;
                                // Slides the panel down to 10 dip from the top so the refresh is
                                // visible.
                                this.parent._pn_refresh.SetLayoutAnimated(300, this.parent._pn_refresh.getLeft(),
                                        Common.DipToCurrent(10),
                                        this.parent._mrefreshtop, this.parent._mrefreshtop);
                                // Blocks swiping during the refresh. The page-change handler
                                // returns early while paging is off.
                                this.parent._mviewpager.setPagingEnabled(false);
                                this.parent._mdropdown = true;
                                this.parent._timer_refresh.setEnabled(true);
                                // Yields once more so the animation and timer start before the
                                // refresh runs, then continues in state 14.
                                Common.Sleep(ba, this, 1);
                                state = 14;
                                return;
                            case 14:
                                state = 9;
                                this.parent._cmdrefresh();
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

/**
 * Rebuilds the whole form in order: toolbar and popup menu, log flags from the system table, pager
 * with one page, bottom bar, refresh indicator, then optional navigation from the passed
 * parameter. Each WaitFor splits it into resumable states.
 */
public static class ResumableSub_Repaint extends BA.ResumableSub {
  public ResumableSub_Repaint(mocg13 parent,com.zenbelio.lib.erppublic._ftypeparameter _mpara) {
    this.parent = parent;
    this._mpara = _mpara;
  }
  mocg13 parent;
  com.zenbelio.lib.erppublic._ftypeparameter _mpara;
  String _a = "";
  int _l1 = 0;
  de.amberhome.actionbarhelper.MenuItemWrapper _mmenuitem = null;
  boolean _u = false;
  int _t = 0;
  anywheresoftware.b4a.objects.collections.Map _temprs = null;
  erp80.library.erprun _run = null;
  String _resustr = "";
  int _i = 0;
  boolean _resuboolean = false;
  anywheresoftware.b4a.objects.ButtonWrapper _but = null;
  anywheresoftware.b4a.objects.drawable.CanvasWrapper _canv = null;
  anywheresoftware.b4a.objects.drawable.ColorDrawable _codr = null;
  anywheresoftware.b4a.objects.collections.List _listrs = null;
  boolean _resu = false;
  int loopLimit118;
  int loopStep118;
  int loopLimit66;
  int loopStep66;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 50;
// Any exception from here on jumps to state 49, which logs it and ends the sub. Steps after the
// failing one are not run.
this.catchState = 49;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 49;
_a = "";
 if (true) break;

case 4:
//if
this.state = 7;
// Clearing _mbase first lets a repaint run again without stacking duplicate views.
if (parent._mbase.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._mbase.RemoveAllViews();
 if (true) break;

case 7:
this.state = 8;
_l1 = (int) (0);
parent._toolbar1._initialize(ba,parent,"ToolBar1");
// The page index starts as a single entry, 0, matching the single page added below.
parent._pageindex = new byte[1];
parent._pageindex[(int) (0)] = (byte) (0);
parent._mloadtop = (int) (0);
// The toolbar occupies the top 50dip. _mloadtop is advanced past it once the menu is built.
parent._mbase.AddView((android.view.View)(parent._toolbar1._getbase().getObject()),(int) (0),parent._mloadtop,parent._erppublic._freeeditwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.False,"Back","返回",(byte) (0),"ic_arrow_back_white_24dp");
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.True,"More","菜单",(byte) (0),"menu1");
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.True,"CodeBar","扫码",(byte) (0),"ic_scanning_black_24dp");
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.True,"New","新增",(byte) (0),"ic_add_greend_96dp");
_mmenuitem = new de.amberhome.actionbarhelper.MenuItemWrapper();
parent._toolmenu1.Initialize(ba,"cmdMenu",(android.view.View)(parent._toolbar1._item("More").getObject()));
_u = anywheresoftware.b4a.keywords.Common.False;
// The first character of _m_arylimit[0] enables "New" and the second enables "Open". A value
// shorter than two characters throws, lands in the catch state and skips the rest of the build.
_u = (parent._m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (0),BA.ObjectToCharSequence("新建"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_new",_u,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(_u);
_u = (parent._m_arylimit[(int) (0)]).substring((int) (1),(int) (2)).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (1),BA.ObjectToCharSequence("打开"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_open",_u,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(_u);
// All remaining menu items start disabled.
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (2),BA.ObjectToCharSequence("修改"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_edit",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (3),BA.ObjectToCharSequence("删除"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_delete",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (4),BA.ObjectToCharSequence("审核"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_approved",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (5),BA.ObjectToCharSequence("撤审"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_unapproved",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (6),BA.ObjectToCharSequence("作废"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_invalid",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (7),BA.ObjectToCharSequence("打印"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_print",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (8),BA.ObjectToCharSequence("首页"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_top",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (9),BA.ObjectToCharSequence("尾页"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_last",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (10),BA.ObjectToCharSequence("刷新"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_refresh",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (11),BA.ObjectToCharSequence("保存"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_save",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (12),BA.ObjectToCharSequence("放弃"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"icon_cancel",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (13),BA.ObjectToCharSequence("生成用料统计表"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"ic_refresh_file",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (14),BA.ObjectToCharSequence("生成备料调整单"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"ic_adjust",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (15),BA.ObjectToCharSequence("生成请购单"),(android.graphics.drawable.Drawable)(parent._erppublic._getdrawfromxml2(ba,"ic_purchase",anywheresoftware.b4a.keywords.Common.False,(int) (48),(int) (48)).getObject()));
_mmenuitem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._mloadtop = (int) (parent._mloadtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Binary 1111111 is 127, so all seven low bits of the edit mask are set.
parent._m_isedit = (byte)(Integer.parseInt("1111111",2));
parent._allrecnid.Initialize();
// The record id list starts with one entry, 0.
parent._allrecnid.Add((Object)(0));
_t = (int) (0);
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run = new erp80.library.erprun();
_run._initialize(ba);
// WaitFor suspends this sub. The state is set before returning, so the next resume continues at 51
// with the query result in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0","\t"+parent._m_programid));
this.state = 51;
return;
case 51:
this.state = 8;
_resustr = (String) result[0];
if (true) break;

case 8:
//if
this.state = 19;
// An empty query result leaves _m_arylog exactly as it was.
if (_resustr.length()>0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// The eleven "N"s pad the result so the per-index substring below still has a character to read
// when the returned string is shorter than _m_arylog. For example, "YNY" becomes "YNYNNNNNNNNNNN",
// setting index 1 to false and index 2 to true. Every later index is false, up to position 13 of
// the padded string.
_a = _resustr+"NNNNNNNNNNN";
if (true) break;

case 11:
//if
this.state = 18;
// The first character only gates the copy. Flags start at index 1, and _m_arylog[0] is never
// written here.
if ((_a.substring((int) (0),(int) (1))).equals("Y")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//for
this.state = 17;
this.loopStep66 = 1;
this.loopLimit66 = (int) (parent._m_arylog.length-1);
_i = (int) (1) ;
this.state = 52;
if (true) break;

case 52:
this.state = 17;
if ((this.loopStep66 > 0 && _i <= this.loopLimit66) || (this.loopStep66 < 0 && _i >= this.loopLimit66)) this.state = 16;
if (true) break;

case 53:
this.state = 52;
_i = ((int)(0 + _i + this.loopStep66)) ;
if (true) break;

case 16:
this.state = 53;
parent._m_arylog[_i] = (_a.substring(_i,(int) (_i+1))).equals("Y");
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
//if
this.state = 22;
// The object array is fetched only once. A later repaint reuses it.
if (parent._m_objary.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._fungetobjary());
this.state = 54;
return;
case 54:
this.state = 22;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 22:
this.state = 23;
parent._pagelist.Initialize();
// Page height is the full height minus the toolbar (already in _mloadtop) minus the 50dip bottom
// bar. At density 2 with _mheight 1600, that is 1600 - 100 - 100 = 1400.
parent._sv = parent._createpage((int) (0),(int) (parent._mheight-parent._mloadtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.True);
// This assumes the page built by _createpage holds at least two child views inside its inner
// panel.
parent._svp = (PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
// Page list, titles, limits and flags are kept parallel, each starting with one entry for page 0.
parent._pagelist.Add((Object)(parent._sv.getObject()));
parent._pagetitle.Initialize();
parent._pagetitle.Add((Object)("0"));
parent._pagelimit.Initialize();
parent._pagelimit.Add((Object)(0));
parent._pageflag.Initialize();
parent._pageflag.Add((Object)(0));
_i = (int) (parent._mheight-parent._mloadtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
parent._mpagecontainer.Initialize(ba);
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
parent._mviewpager.Initialize2(ba,parent._mpagecontainer,"mViewPager");
// Swiping between pages is off, so pages change only from code.
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._mbase.AddView((android.view.View)(parent._mviewpager.getObject()),(int) (0),parent._mloadtop,parent._mwidth,_i);
parent._buttombar1.Initialize(ba,"");
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
_l1 = (int) (parent._mwidth*0.5);
// Each button takes half the width. Starting at y = 1 with height 50dip - 1 leaves the top pixel
// row free for the divider line drawn below.
parent._buttombar1.AddView((android.view.View)(_but.getObject()),(int) (0),(int) (1),_l1,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (0),"New",anywheresoftware.b4a.keywords.Common.True);
// Initialize creates a new button object in the same wrapper. The first button stays in the bar,
// and this one is added to the right half.
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
parent._erppublic._setbuttontintlist(ba,_but,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (13),(int) (178),(int) (172)),(int) (0),(int) (0),(int) (0),(int) (-1),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._buttombar1.AddView((android.view.View)(_but.getObject()),_l1,(int) (1),_l1,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (1),"Brow",anywheresoftware.b4a.keywords.Common.True);
// The bottom bar sits directly below the pager, at _mloadtop plus the pager height.
parent._mbase.AddView((android.view.View)(parent._buttombar1.getObject()),(int) (0),(int) (parent._mloadtop+_i),parent._mwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_canv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canv.Initialize((android.view.View)(parent._buttombar1.getObject()));
_canv.DrawLine((float) (0),(float) (0),(float) (parent._mwidth),(float) (0),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
parent._pn_refresh.Initialize(ba,"");
parent._iv_refresh.Initialize(ba,"");
// Together with the next line, this always yields DipToCurrent(40): the Min caps the value at
// 40dip and the Max raises it back to 40dip.
parent._mrefreshtop = (int) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
parent._mrefreshtop = (int) (anywheresoftware.b4a.keywords.Common.Max(parent._mrefreshtop,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
parent._pn_refresh.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_codr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The corner radius equals the side length, so the square panel is drawn as a circle.
_codr.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,parent._mrefreshtop);
parent._pn_refresh.setBackground(_codr.getObject());
parent._pn_refresh.AddView((android.view.View)(parent._iv_refresh.getObject()),(int) (0),(int) (0),parent._mrefreshtop,parent._mrefreshtop);
// the refresh indicator starts hidden above the top edge, centred horizontally
parent._mbase.AddView((android.view.View)(parent._pn_refresh.getObject()),(int) ((parent._mbase.getWidth()-parent._mrefreshtop)/(double)2),(int) (-parent._mrefreshtop*2),parent._mrefreshtop,parent._mrefreshtop);
// The timer is set up with a 100 ms interval but is not started here.
parent._timer_refresh.Initialize(ba,"timer_refresh",(long) (100));
if (true) break;

case 23:
//for
this.state = 26;
// Names at indices 3, 6, 9 and so on, up to and including _mopennamelen, are replaced by their
// lookup in _mobject. The array therefore needs a length greater than _mopennamelen. For example,
// with _mopennamelen 9, indices 3, 6 and 9 are rewritten.
this.loopStep118 = 3;
this.loopLimit118 = (int) (parent._mopennamelen);
_i = (int) (3) ;
this.state = 55;
if (true) break;

case 55:
this.state = 26;
if ((this.loopStep118 > 0 && _i <= this.loopLimit118) || (this.loopStep118 < 0 && _i >= this.loopLimit118)) this.state = 25;
if (true) break;

case 56:
this.state = 55;
_i = ((int)(0 + _i + this.loopStep118)) ;
if (true) break;

case 25:
this.state = 56;
// Entries already replaced by an earlier repaint are not names; they are kept.
if (parent._mobject.ContainsKey((Object)(parent._mopennameary[_i]))) {
parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get((Object)(parent._mopennameary[_i])));
}
 if (true) break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 TP013,TP017,TP019,TP025,TP034 FROM SYSTP",""));
this.state = 57;
return;
case 57:
this.state = 27;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 27:
//if
this.state = 30;
// The record is read from position 1 of the returned list. A list of one element or fewer leaves
// _temprs as the empty map.
if (_listrs.getSize()>1) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
if (true) break;

case 30:
//if
this.state = 47;
// Navigation on open happens only when a parameter object was passed and its Para1 is non-empty.
if (_mpara.IsInitialized) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
if (true) break;

case 33:
//if
this.state = 46;
if (_mpara.Para1.length()>0) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
//select
this.state = 45;
// "9" browses with Para3 and Para4 joined by a tab and an empty second argument. "1" and "2" do
// nothing. Any other value passes Para3 and Para4 separately.
switch (BA.switchObjectToInt(_mpara.Para1,"9","1","2")) {
case 0:
this.state = 38;
break;
case 1:
this.state = 40;
break;
case 2:
this.state = 42;
break;
default:
this.state = 44;
break;
}
if (true) break;

case 38:
this.state = 45;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3+"\t"+_mpara.Para4,"",anywheresoftware.b4a.keywords.Common.False));
this.state = 58;
return;
case 58:
this.state = 45;
_resu = (Boolean) result[0];
if (true) break;

case 40:
this.state = 45;
if (true) break;

case 42:
this.state = 45;
if (true) break;

case 44:
this.state = 45;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3,_mpara.Para4,anywheresoftware.b4a.keywords.Common.False));
this.state = 59;
return;
case 59:
this.state = 45;
_resu = (Boolean) result[0];
if (true) break;

case 45:
this.state = 46;
 if (true) break;

case 46:
this.state = 47;
 if (true) break;

case 47:
this.state = 50;
 if (true) break;

case 49:
this.state = 50;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 50:
this.state = -1;
this.catchState = 0;
 if (true) break;

            }
        } catch (Exception e) {
            // With no catch state active, the exception propagates. Otherwise it is recorded for
            // LastException, and the loop continues at the catch state.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
        int secondLoopLimit;
        int firstLoopLimit;
        int secondLoopStep;
        int firstLoopStep;
}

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
                            _t = (int) (Double.parseDouble(parent._mtopspace[0]) * _mscale);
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

	// Resumable sub: reads CB038 for the item of the given grid row and stores it in the form.
	public static class ResumableSub_ShowImg extends BA.ResumableSub {
		public ResumableSub_ShowImg(com.pelrador.moc.mocg13 parent,erp80.library.erpgrid _mgrid,int _row) {
			this.parent = parent;
			this._mgrid = _mgrid;
			this._row = _row;
		}
		com.pelrador.moc.mocg13 parent;
		erp80.library.erpgrid _mgrid;
		int _row;
		String _mtype = "";
		String _mno = "";
		int[] _d = null;
		erp80.library.erprun _run = null;
		StringBuilderWrapper _sb = null;
		String _resustr = "";

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
		try {
			switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					_mtype = "";
					_mno = "";
					_d = new int[(int) (3)];
					_run = new erp80.library.erprun();
					_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
					if (true) break;

				case 1:
					//try
					this.state = 6;
					this.catchState = 5;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 6;
					this.catchState = 5;
					// The row is recorded before the query, so it is set even if the query fails.
					parent._m_lastrow = _row;
					_d[(int) (0)] = _mgrid._getfieldsindex("KY003");
					_d[(int) (1)] = _mgrid._getfieldsindex("KY004");
					_mtype = _mgrid._text(_row,_d[(int) (0)]);
					_mno = _mgrid._text(_row,_d[(int) (1)]);
					_sb.Initialize();
					// The fields are tab-separated with a leading tab, in the order of @0 (KY003)
					// and @1 (KY004).
					_sb.Append("\t").Append(_mtype);
					_sb.Append("\t").Append(_mno);
					_run._initialize(ba);
					parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),("SELECT CB038 FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1"),_sb.ToString()));
					this.state = 7;
					return;
				case 7:
					this.state = 6;
					// The "complete" event delivers the query result as a string in result[0].
					_resustr = (String) result[0];
					parent._setobjectvalue("INVCB.CB038",_resustr,"",parent.__c.False,parent.__c.False);
					if (true) break;

				case 5:
					this.state = 6;
					this.catchState = 0;
					parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
					if (true) break;

				case 6:
					this.state = -1;
					this.catchState = 0;
					if (true) break;

            }
		} catch (Exception e) {
			// Outside a try block the exception is rethrown. Inside one, control jumps to the
			// logging state.
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
		}
        }
		}
	}
	// Resumable sub: animates the pull-to-refresh indicator and resets it when the drop-down ends.
public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {
		public ResumableSub_timer_refresh_Tick(com.pelrador.moc.mocg13 parent) {
			this.parent = parent;
		}
		com.pelrador.moc.mocg13 parent;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
		try {
			switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					if (true) break;

				case 1:
					//try
					this.state = 22;
					this.catchState = 21;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 4;
					this.catchState = 21;
					if (true) break;

				case 4:
					//if
					this.state = 19;
					// A negative counter means the wait has ended. Otherwise the icon turns 30
					// degrees per tick until the counter passes _mmaxwait. For example, with
					// _mmaxwait 90 the counter runs 30, 60, 90, 120 and then -1, and the reset
					// happens on the next tick.
					if (parent._mwaitrefresh<0) { 
						this.state = 6;
					}
					else {
						this.state = 12;
					}if (true) break;

				case 6:
					this.state = 7;
					if (true) break;

				case 7:
					//if
					this.state = 10;
					// The reset runs only once per drop-down, because _mdropdown is cleared here.
					if (parent._mdropdown) { 
						this.state = 9;
					}if (true) break;

				case 9:
					this.state = 10;
					// The flag is cleared and the timer disabled before the first Sleep, so no
					// further tick can start a second reset while this one is suspended.
					parent._mdropdown = parent.__c.False;
					parent._timer_refresh.setEnabled(parent.__c.False);
					parent._starty = parent._endy;
					parent._endy = (float) (0);
					// Each Sleep(1) yields so that every layout change is processed before the
					// next step.
					parent.__c.Sleep(ba,this,1);
					this.state = 23;
					return;
				case 23:
					this.state = 10;
					// The panel is first settled at _mrefreshtop as a square of that size.
					parent._pn_refresh.SetLayoutAnimated((int) (100),parent._pn_refresh.getLeft(),parent._mrefreshtop,parent._mrefreshtop,parent._mrefreshtop);
					parent.__c.Sleep(ba,this,1);
					this.state = 24;
					return;
				case 24:
					this.state = 10;
					// The panel then moves above the view by its own size plus 10dip, which hides
					// it.
					parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),(int) (-parent._mrefreshtop-parent.__c.DipToCurrent((int) (10))),parent._mrefreshtop,parent._mrefreshtop);
					parent.__c.Sleep(ba,this,1);
					this.state = 25;
					return;
				case 25:
					this.state = 10;
					parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (java.lang.Object)(parent._iv_refresh.getObject()))),"",(float) (0));
					// Paging and the icon's zero rotation are restored only after the panel has
					// been hidden.
					parent._mviewpager.setPagingEnabled(parent.__c.True);
					parent._merp._toastmessageshow2("已刷新",parent.__c.False);
					if (true) break;

				case 12:
					this.state = 13;
					if (true) break;

				case 13:
					//if
					this.state = 18;
					if (parent._mwaitrefresh>parent._mmaxwait) { 
						this.state = 15;
					}
					else {
						this.state = 17;
					}if (true) break;

				case 15:
					this.state = 18;
					parent._mwaitrefresh = (int) (-1);
					if (true) break;

				case 17:
					this.state = 18;
					parent._mwaitrefresh = (int) (parent._mwaitrefresh+30);
					parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (java.lang.Object)(parent._iv_refresh.getObject()))),"",(float) (parent._mwaitrefresh));
					if (true) break;

				case 18:
					this.state = 19;
					if (true) break;

				case 19:
					this.state = 22;
					if (true) break;

				case 21:
					this.state = 22;
					this.catchState = 0;
					parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
					if (true) break;

				case 22:
					this.state = -1;
					this.catchState = 0;
					if (true) break;

            }
		} catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
		}
        }
		}
	}
	// Resumable sub: loads the three grids of the order from the server and applies row colours.
public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {
		public ResumableSub_ToLoadGrid(com.pelrador.moc.mocg13 parent,String _mtype,String _mno) {
			this.parent = parent;
			this._mtype = _mtype;
			this._mno = _mno;
		}
		com.pelrador.moc.mocg13 parent;
		String _mtype;
		String _mno;
		int limit68;
		int step68;
		StringBuilderWrapper _sb = null;
		erp80.library.erprun _run = null;
		int _z = 0;
		int _j = 0;
		int _w = 0;
		erp80.library.erpgrid _mgrid = null;
		int _mlastleft = 0;
		int _mlasttop = 0;
		String _vbback = "";
		String _resustr = "";
		String[] _e = null;
		String[] _c = null;
		int[] _d = null;
		int _i = 0;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
		try {
			switch (state) {
				case -1:
					anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
					return;

				case 0:
					this.state = 1;
					_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
					_run = new erp80.library.erprun();
					_z = 0;
					_j = 0;
					_w = 0;
					if (true) break;

				case 1:
					//try
					this.state = 26;
					this.catchState = 25;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 4;
					this.catchState = 25;
					_mgrid = new erp80.library.erpgrid();
					_mlastleft = 0;
					_mlasttop = 0;
					// Chr(8) separates the request fields here and splits the sections of the
					// reply.
					_vbback = BA.ObjectToString(parent.__c.Chr((int) (8)));
					_sb.Initialize();
					_sb.Append(_vbback).Append(_mtype);
					_sb.Append(_vbback).Append(_mno);
					_sb.Append(_vbback).Append(parent._mshowbackstr);
					_sb.Append(_vbback).Append(BA.NumberToString(parent._erppublic._twipstodip));
					// _mgridary needs at least 34 entries. A shorter array throws, and the sub
					// then logs and returns False.
					_sb.Append(_vbback).Append(parent._mgridary[(int) (1)]);
					_sb.Append(_vbback).Append(parent._mgridary[(int) (2)]);
					_sb.Append(_vbback).Append(parent._mgridary[(int) (3)]);
					_sb.Append(_vbback).Append("1,");
					_sb.Append(_vbback).Append(parent._mgridary[(int) (31)]);
					_sb.Append(_vbback).Append(parent._mgridary[(int) (32)]);
					_sb.Append(_vbback).Append(parent._mgridary[(int) (33)]);
					_sb.Append(_vbback).Append("1,");
					_sb.Append(_vbback).Append("19");
					_sb.Append(_vbback).Append(parent._mmockbtag);
					_run._initialize(ba);
					parent.__c.WaitFor("complete", ba, this, _run._asp5("G13","MOC","GetGrid",_sb.ToString()));
					this.state = 27;
					return;
				case 27:
					this.state = 4;
					_resustr = (String) result[0];
					if (true) break;

				case 4:
					//if
					this.state = 11;
					// A reply shorter than 20 characters is treated as a message rather than grid
					// data. Messages over 5 characters are shown to the user. The grids are then
					// cleared with three empty sections.
					if (_resustr.length()<20) { 
						this.state = 6;
					}if (true) break;

				case 6:
					this.state = 7;
					if (true) break;

				case 7:
					//if
					this.state = 10;
					if (_resustr.length()>5) { 
						this.state = 9;
					}if (true) break;

				case 9:
					this.state = 10;
					parent._merp._toastmessageshow2(_resustr,parent.__c.True);
					_resustr = BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)));
					if (true) break;

				case 10:
					this.state = 11;
					if (true) break;

				case 11:
					this.state = 12;
					// The extra separator and trailing space keep trailing empty fields, which
					// Regex.Split would otherwise drop. For example, three separators become
					// "\b\b\b\b " and split into four parts, so e[0] to e[2] all exist as empty
					// strings.
					_e = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+BA.ObjectToString(parent.__c.Chr((int) (8)))+" ");
					if (true) break;

				case 12:
					this.state = 15;
					// This guarantees that e[0], e[1] and e[2] exist for the three grids below.
					// Any reply with fewer parts clears all three grids.
					if (_e.length<3) { 
						this.state = 14;
					}if (true) break;

				case 14:
					this.state = 15;
					_e = new String[(int) (3)];
					java.util.Arrays.fill(_e,"");
					if (true) break;

				case 15:
					this.state = 16;
					_c = new String[(int) (0)];
					java.util.Arrays.fill(_c,"");
					_c = parent.__c.Regex.Split("	",_e[(int) (0)]);
					// The sections map to pages out of order: e[0] fills view 0, e[1] fills view 2
					// and e[2] fills view 1. Changing the server order means changing these
					// indexes.
					_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (0)).getTag());
					_mlastleft = _mgrid._getleftcol();
					_mlasttop = _mgrid._gettoprow();
					// Redraw stays off while the grid is refilled. The saved left column and top
					// row are restored afterwards so the user's scroll position survives the
					// reload.
					_mgrid._setredraw(parent.__c.False);
					_mgrid._setrows((int) (1));
					_mgrid._addrow(_c);
					_mgrid._setredraw(parent.__c.True);
					_mgrid._setleftcol(_mlastleft);
					_mgrid._settoprow(_mlasttop);
					_c = parent.__c.Regex.Split("	",_e[(int) (1)]);
					_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (2)).getTag());
					_mlastleft = _mgrid._getleftcol();
					_mlasttop = _mgrid._gettoprow();
					_mgrid._setredraw(parent.__c.False);
					_mgrid._setrows((int) (1));
					_mgrid._addrow(_c);
					_mgrid._setredraw(parent.__c.True);
					_mgrid._setleftcol(_mlastleft);
					_mgrid._settoprow(_mlasttop);
					_c = parent.__c.Regex.Split("	",_e[(int) (2)]);
					_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (1)).getTag());
					_mlastleft = _mgrid._getleftcol();
					_mlasttop = _mgrid._gettoprow();
					_mgrid._setredraw(parent.__c.False);
					_mgrid._setrows((int) (1));
					_mgrid._addrow(_c);
					// The first cell holds the row colours, one per line.
					_c = parent.__c.Regex.Split("\n",_c[(int) (0)]);
					// _w is the last colour index, so _d holds _w+1 values. For example, a cell of
					// "1\n2\n3" gives _w=2 and _d={1,2,3}. A single-line cell gives _w=0, so no
					// row colours are applied.
					_w = (int) (_c.length-1);
					if (true) break;

				case 16:
					//if
					this.state = 23;
					if (_w>0) { 
						this.state = 18;
					}if (true) break;

				case 18:
					this.state = 19;
					_d = new int[_w+1];
					if (true) break;

				case 19:
					//for
					this.state = 22;
					this.step68 = 1;
					this.limit68 = _w;
					_i = (int) (0) ;
					this.state = 28;
					if (true) break;

				case 21:
					this.state = 29;
					// The value is parsed as a double and truncated toward zero. A non-numeric
					// line throws, which is logged and makes the sub return False.
					_d[_i] = (int)(Double.parseDouble(_c[_i]));
					if (true) break;

				case 22:
					this.state = 23;
					_mgrid._rowcolor((int) (1),_d);
					if (true) break;

				case 23:
					this.state = 26;
					// Both paths reach this point, with or without row colours, so redraw is
					// always restored on success.
					_mgrid._setredraw(parent.__c.True);
					_mgrid._setleftcol(_mlastleft);
					_mgrid._settoprow(_mlasttop);
					parent.__c.ReturnFromResumableSub(this,parent.__c.True);
					return;

				case 25:
					this.state = 26;
					this.catchState = 0;
					parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
					parent.__c.ReturnFromResumableSub(this,parent.__c.False);
					return;

				case 26:
					this.state = -1;
					this.catchState = 0;
					if (true) break;
				case 28:
					//for
					this.state = 22;
					// The bound is inclusive, so the loop visits indexes 0 to _w.
					if ((this.step68 > 0 && _i <= this.limit68) || (this.step68 < 0 && _i >= this.limit68)) this.state = 21;
					if (true) break;
				case 29:
					this.state = 28;
					_i = (int) (_i + this.step68);
					if (true) break;

            }
		} catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
		}
        }
		}
	}

    /**
     * Resumable sub for one toolbar button. Every step from state 3 on is guarded by catch state
     * 52, so an exception is logged and ends the sub instead of reaching the caller.
     */
    public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
        public ResumableSub_ToolBar1_click(mocg13 parent,
                String key, boolean islong) {
            this.parent = parent;
            this._key = key;
            this._islong = islong;
        }
        mocg13 parent;
        String _key;
        boolean _islong;
        RuntimePermissions _rp = null;
        boolean _result = false;
        int _top = 0;
        erpcodebar _mscancodebar = null;
        String _resustr = "";
        erpcodebar3 _mscancodebar3 = null;
        boolean _resu = false;
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            break;

                        case 1:
                            this.state = 53;
                            this.catchState = 52;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 52;
                            break;

                        case 4:
                            this.state = 50;
                            // Keys must match exactly. Any other key goes straight to the end and
                            // does nothing.
                            switch (BA.switchObjectToInt(_key, ("New"), ("Brow"), ("More"), ("CodeBar"), ("Back"))) {
                                case 0:
                                    this.state = 6;
                                    break;
                                case 1:
                                    this.state = 8;
                                    break;
                                case 2:
                                    this.state = 10;
                                    break;
                                case 3:
                                    this.state = 12;
                                    break;
                                case 4:
                                    this.state = 38;
                                    break;
                            }
                            break;

                        case 6:
                            this.state = 50;
                            parent._cmdnew(false);
                            break;

                        case 8:
                            this.state = 50;
                            parent._cmdbrow("", "", _islong);
                            break;

                        case 10:
                            this.state = 50;
                            parent._openmenu(_islong);
                            break;

                        case 12:
                            this.state = 13;
                            _rp = new RuntimePermissions();
                            // the camera permission is requested through the callback
                            parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.CAMERA"));
                            this.state = 54;
                            return;
                        case 54:
                            this.state = 13;
                            // The callback must complete with a Boolean. Any other result type
                            // throws and is logged by catch state 52.
                            _result = (Boolean) result[0];
                            break;

                        case 13:
                            this.state = 16;
                            if (_result==parent.__c.False) {
                                this.state = 15;
                            }
                            break;

                        case 15:
                            this.state = 16;
                            parent.__c.Msgbox(BA.ObjectToCharSequence("无权限"),BA.ObjectToCharSequence("提示"),ba);
                            return;

                        case 16:
                            this.state = 36;
                            // Only edit mode 1 toggles the embedded scanner. Every other value
                            // opens a one-shot scanner.
                            if (parent._m_isedit == 1) {
                                this.state = 18;
                            }
                            else {
                                this.state = 26;
                            }
                            break;

                        case 18:
                            this.state = 19;
                            break;

                        case 19:
                            this.state = 24;
                            // the scanner is visible
                            if (parent._atscancard==parent.__c.True) {
                                this.state = 21;
                            }
                            else {
                                this.state = 23;
                            }
                            break;

                        case 21:
                            this.state = 24;
                            // Each branch must update the flag, layout, label, scanner, lock
                            // state, caption and button together, or the flag and the screen
                            // disagree.
                            parent._atscancard = parent.__c.False;
                            parent._pannewlab.setVisible(parent.__c.False);
                            _top = parent._mloadtop;
                            parent._mviewpager.SetLayout((int) (0),_top,parent._mwidth,(int) (parent._mheight-parent.__c.DipToCurrent((int) (50))-_top));
                            parent._zxslv._setvisible(parent.__c.False);
                            parent._zxslv._stopscanner();
                            parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),parent.__c.False);
                            parent._toolbar1._setcaption("CodeBar","扫描");
                            parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
                            break;

                        case 23:
                            this.state = 24;
                            // the scanner is not visible
                            parent._atscancard = parent.__c.True;
                            // While the scanner is shown, the pager moves down 70dip, and it
                            // always keeps 50dip free at the bottom. With _mloadtop 100, _mheight
                            // 1000 and a density of 1, top becomes 170 and height 780. When
                            // hidden, they are 100 and 850.
                            _top = (int) (parent._mloadtop+parent.__c.DipToCurrent((int) (70)));
                            parent._mviewpager.SetLayout((int) (0),_top,parent._mwidth,(int) (parent._mheight-parent.__c.DipToCurrent((int) (50))-_top));
                            parent._subshowlabel("请扫描备料工单条码",parent.__c.Colors.Black);
                            parent._pannewlab.setVisible(parent.__c.True);
                            parent._zxslv._setvisible(parent.__c.True);
                            parent._zxslv._startscanner(parent.__c.False);
                            parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),parent.__c.False);
                            parent._toolbar1._setcaption("CodeBar","停止扫描");
                            parent._setbuttonbar((int) (0),"Stop",parent.__c.True);
                            break;

                        case 24:
                            this.state = 36;
                            break;

                        case 26:
                            this.state = 27;
                            break;

                        case 27:
                            this.state = 32;
                            // The global _defascancodebar setting picks erpcodebar over
                            // erpcodebar3. Both complete with a String.
                            if (erppublic._defascancodebar) {
                                this.state = 29;
                            }
                            else {
                                this.state = 31;
                            }
                            break;

                        case 29:
                            this.state = 32;
                            _mscancodebar = new erpcodebar();
                            _mscancodebar._initialize(ba,parent,"");
                            parent.__c.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                            this.state = 55;
                            return;
                        case 55:
                            this.state = 32;
                            _resustr = (String) result[0];
                            break;

                        case 31:
                            this.state = 32;
                            _mscancodebar3 = new erpcodebar3();
                            _mscancodebar3._initialize(ba,parent,"");
                            parent.__c.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
                            this.state = 56;
                            return;
                        case 56:
                            this.state = 32;
                            _resustr = (String) result[0];
                            break;

                        case 32:
                            this.state = 35;
                            // a code was scanned
                            if (_resustr.length()>0) {
                                this.state = 34;
                            }
                            break;

                        case 34:
                            this.state = 35;
                            parent.__c.WaitFor("complete", ba, this, parent._checkcodetype(_resustr));
                            this.state = 57;
                            return;
                        case 57:
                            this.state = 35;
                            _resu = (Boolean) result[0];
                            break;

                        case 35:
                            this.state = 36;
                            break;

                        case 36:
                            this.state = 50;
                            break;

                        case 38:
                            this.state = 39;
                            break;

                        case 39:
                            this.state = 46;
                            // m_isedit is a signed byte, so this range excludes 0, all negative
                            // values and 127. Only values 1 to 126 ask for confirmation.
                            if (parent._m_isedit>0 && parent._m_isedit<127) {
                                this.state = 41;
                            }
                            break;

                        case 41:
                            this.state = 42;
                            parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
                            this.state = 58;
                            return;
                        case 58:
                            this.state = 42;
                            _answer = (Integer) result[0];
                            break;

                        case 42:
                            this.state = 45;
                            // Choosing Cancel ends the sub here. Nothing is cancelled and the
                            // owner's Back event is not raised.
                            if (_answer==parent._merp._cancel) {
                                this.state = 44;
                            }
                            break;

                        case 44:
                            this.state = 45;
                            return;

                        case 45:
                            this.state = 46;
                            // Also reached when no confirmation was needed, so Back always cancels
                            // pending edits unless the user chose Cancel.
                            parent._cmdcancel(parent.__c.True);
                            break;

                        case 46:
                            this.state = 49;
                            // The owner's handler is raised only if it exists with exactly two
                            // parameters, matching the two arguments passed below.
                            if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) {
                                this.state = 48;
                            }
                            break;

                        case 48:
                            this.state = 49;
                            parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",(Object)("ToolBar"),(Object)("Back"));
                            break;

                        case 49:
                            this.state = 50;
                            break;

                        case 50:
                            this.state = 53;
                            break;

                        case 52:
                            this.state = 53;
                            this.catchState = 0;
                            erppublic._logerror2(ba,parent.__c.LastException(ba));
                            break;

                        case 53:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception leaves the sub.
                    // Otherwise control jumps to the handler state and the exception is stored for
                    // LastException.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }

    }
/**
 * Handles one result from the embedded scanner. The scanner is paused first so no new result
 * arrives while the code is checked and feedback plays.
 */
public static class ResumableSub_zxslv_ScanResult extends BA.ResumableSub {
        public ResumableSub_zxslv_ScanResult(mocg13 parent,
                String code, String style) {
            this.parent = parent;
            this._code = code;
            this._style = style;
        }
        mocg13 parent;
        String _code;
        String _style;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            break;

                        case 1:
                            this.state = 16;
                            this.catchState = 15;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 15;
                            parent._zxslv._setpause(parent.__c.True);
                            break;

                        case 4:
                            this.state = 13;
                            if (parent._m_stopscancode==parent.__c.False) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            parent.__c.WaitFor("complete", ba, this, parent._checkcodetype(_code));
                            this.state = 17;
                            return;
                        case 17:
                            this.state = 7;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 7:
                            this.state = 12;
                            if (_resuboolean==parent.__c.True) {
                                this.state = 9;
                            }
                            else {
                                this.state = 11;
                            }
                            break;

                        case 9:
                            this.state = 12;
                            parent._pvibrate.vibrateOnce(ba,(long) (100));
                            // For an accepted code, a short vibration plays and a beep request
                            // with "200,3000" goes through the owner's _Click handler.
                            parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",(Object)("Beep"),(Object)("200,3000"));
                            break;

                        case 11:
                            this.state = 12;
                            // A rejected code gets a different beep argument and a longer
                            // vibration.
                            parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",(Object)("Beep"),(Object)("200,500"));
                            // Android patterns alternate off and on durations in milliseconds, and
                            // a repeat index loops from that entry. Here the phone buzzes 0–100
                            // ms, pauses, buzzes 200–300 ms, and then the pause/buzz pair from
                            // index 2 repeats. The 500 ms sleep therefore allows about three
                            // buzzes before vibrateCancel stops it.
                            parent._pvibrate.vibratePattern(ba,new long[]{0,(long) (100),100,(long) (100)},(int) (2));
                            parent.__c.Sleep(ba,this,(int) (500));
                            this.state = 18;
                            return;
                        case 18:
                            this.state = 12;
                            parent._pvibrate.vibrateCancel(ba);
                            break;

                        case 12:
                            this.state = 13;
                            break;

                        case 13:
                            this.state = 16;
                            // Resumes scanning on both the checked path and the ignored path.
                            parent._zxslv._setpause(parent.__c.False);
                            break;

                        case 15:
                            this.state = 16;
                            this.catchState = 0;
                            erppublic._logerror2(ba,parent.__c.LastException(ba));
                            break;

                        case 16:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }

    }
}
