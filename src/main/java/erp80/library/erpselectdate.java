/*
 * Builds a date-range picker panel and can host it inside a custom dialog. The panel holds fifteen
 * preset labels, a collapsible area with start and end date labels and previous/next-day shifters,
 * and a confirm label. GetSelectDate shows the dialog and waits for it to become ready. It then
 * builds the panel through repaint, optionally pre-fills the two dates, and waits for the dialog
 * result; it returns the selected tag and both dates joined by tabs, or an empty string when the
 * dialog is not confirmed. Preset clicks go through the SeleDate resumable sub, which computes a
 * range from the current date and writes it into the shared start and end labels. When the panel
 * is shown as a dialog and the custom area is closed, that sub also closes the dialog with the
 * positive code. The handlers share the instance fields for the labels, panel, dialog and current
 * selection tag, so repaint must run before any click handler reads those labels.
 */
package erp80.library;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.pelrador.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Labels created by repaint raise SeleDate, SetDay and button click events, which the B4A runtime
 * dispatches to the matching lower-case _click methods of this class.
 */
public class erpselectdate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by every instance; it is filled once through reflection on the first
     * instance and reused by later BA objects.
     */
    private static HashMap<String, Method> htSubs;

    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.LabelWrapper _button1 = null;
    public Object _callback = null;
    public String _eventname = "";
    public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
    /**
     * Scale factor for every text size in the panel, recomputed by repaint from the shorter side
     * of the panel.
     */
    public float _mfontzoom = 0f;
    /**
     * Set once GetSelectDate has shown the dialog; the click handlers close or resize the dialog
     * only when this is true.
     */
    public boolean _dialogisinit = false;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _detailsdialog = null;
    /**
     * Native dialog object returned by ShowAsync; the dialog_ready and dialog_result waits are
     * bound to it as their sender.
     */
    public Object _mnewdialog = null;
    /**
     * Tag of the last clicked preset, or the custom marker after a date label is edited or while
     * the custom area is open; it becomes the first tab-separated field of the GetSelectDate
     * result.
     */
    public String _mselecttag = "";
    /**
     * Start and end labels hold the range as yyyy-MM-dd text; setday_click and the GetSelectDate
     * result both read the dates back from this text, and no other field keeps them.
     */
    public anywheresoftware.b4a.objects.LabelWrapper _mstartdate = null;
    public anywheresoftware.b4a.objects.LabelWrapper _menddate = null;
    /**
     * Panel size captured at the start of repaint; _mmaxh also serves as the collapsed height,
     * which hides the custom area below the grid.
     */
    public int _mmaxw = 0;
    public int _mmaxh = 0;
    /**
     * Height needed to show the custom area and the confirm label, computed at the end of repaint.
     */
    public int _mmaxallh = 0;
    /**
     * Whether the custom area is expanded; repaint resets it to false because it rebuilds the
     * panel at the collapsed height.
     */
    public boolean _miscustom = false;
    public com.pelrador.httputils2service _httputils2service = null;
    public com.zenbelio.lib.erppublic _erppublic = null;
    public b4a.example.dateutils _dateutils = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates the BA context only on the first call for this instance and loads the sub table once
     * per class. It then runs class_globals, by reflection in shell mode and as a raised event
     * otherwise, so every field is reset to fresh wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "erp80.library.erpselectdate");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", erpselectdate.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Handler for the confirm label, whose event name is button. Closing with -1 resumes
     * GetSelectDate at its dialog_result wait with the positive code, so the current labels are
     * returned; when no dialog was shown, the click does nothing.
     */
    public String _button_click() throws Exception {
        if (_dialogisinit) {
            _detailsdialog.CloseDialog(ba, -1);
        }
        return "";
    }

    /**
     * Resets all fields to new, uninitialized wrappers; the labels and panel become usable only
     * after repaint or getbase initializes them.
     */
    public String _class_globals() throws Exception {
        _button1 = new anywheresoftware.b4a.objects.LabelWrapper();
        _callback = new Object();
        _eventname = "";
        _mbase = new anywheresoftware.b4a.objects.PanelWrapper();
        _mfontzoom = 0f;
        _dialogisinit = false;
        _mleft = 0;
        _mtop = 0;
        _mwidth = 0;
        _mheight = 0;
        _detailsdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
        _mnewdialog = new Object();
        _mselecttag = "";
        _mstartdate = new anywheresoftware.b4a.objects.LabelWrapper();
        _menddate = new anywheresoftware.b4a.objects.LabelWrapper();
        _mmaxw = 0;
        _mmaxh = 0;
        _mmaxallh = 0;
        _miscustom = false;
        return "";
    }

    /**
     * Designer entry: adopts the designer's panel, records its geometry and builds the layout in
     * it at once. The label and property map are not read.
     */
    public String _designercreateview(PanelWrapper _base, LabelWrapper _lbl, Map _props) throws Exception {
        _mbase = _base;
        _mleft = _base.getLeft();
        _mtop = _mbase.getTop();
        _mwidth = _mbase.getWidth();
        _mheight = _mbase.getHeight();
        _repaint();
        return "";
    }

    /**
     * Initializes the panel with no event name on first use, so a caller can add it to a layout
     * before repaint runs.
     */
    public PanelWrapper _getbase() throws Exception {
        if (!_mbase.IsInitialized()) {
            _mbase.Initialize(ba, "");
        }
        return _mbase;
    }

    /**
     * The first resume runs synchronously up to the dialog_ready wait; callers wait on the
     * returned wrapper for the tab-joined result.
     */
    public Common.ResumableSubWrapper _getselectdate(String _sdate, String _edate) throws Exception {
        ResumableSub_GetSelectDate rsub = new ResumableSub_GetSelectDate(this, _sdate, _edate);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Must run before any other method, because innerInitialize creates the BA context that every
     * view initialization below uses.
     */
    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        this._eventname = _eventname;
        this._callback = _callback;
        return "";
    }

    /**
     * Clears and rebuilds the whole panel from its current size, so it can be called again after
     * any resize. Prior label text is lost, and the start and end labels go back to today.
     */
    public String _repaint() throws Exception {
        CanvasWrapper _cs = new CanvasWrapper();
        ColorDrawable _cd = new ColorDrawable();
        // Removing the old views first keeps repeated repaints from stacking duplicate labels.
        if (_mbase.getNumberOfViews() > 0) {
            _mbase.RemoveAllViews();
        }
        // Preset texts double as tags, and seledate_click dispatches on these exact strings, so
        // editing one here requires the same change in its switch.
        String[] _mitems = new String[]{"今天", "昨天", "前天", "大前天", "本周", "上周", "本月", "上月", "前月", "本季", "上季",
                "今年", "去年", "前年", "自定义"};
        _mmaxw = _mbase.getWidth();
        _mmaxh = _mbase.getHeight();
        // Font scale comes from the shorter side: a 900 by 600 panel at density 1 gives 600 / 320
        // = 1.875, so 18 becomes 33.75.
        if (_mmaxw > _mmaxh) {
            _mfontzoom = (float) (_mmaxh / (double) Common.DipToCurrent(320));
        } else {
            _mfontzoom = (float) (_mmaxw / (double) Common.DipToCurrent(500));
        }
        // Three columns with four equal gaps: width 900 at density 1 gives _w = 300 - 15 = 285 and
        // _wspace = (900 - 855) / 4 = 11.
        int _w = (int) (_mmaxw / 3.0 - Common.DipToCurrent(15));
        int _wspace = (int) ((_mmaxw - _w * 3) / 4.0);
        // The height is divided by six, but only five rows are laid out, with six gaps: height 600
        // gives _h = 100 - 15 = 85 and _hspace = (600 - 425) / 6 = 29. After the loop _lasty is 5
        // * 85 + 6 * 29 = 599, so everything placed below starts outside the collapsed panel.
        int _h = (int) (_mmaxh / 6.0 - Common.DipToCurrent(15));
        int _hspace = (int) ((_mmaxh - _h * 5) / 6.0);
        _cd.Initialize(Colors.RGB(240, 240, 240), _h);
        CanvasWrapper.RectWrapper _r = new CanvasWrapper.RectWrapper();
        _r.Initialize(0, 0, _w, _h);

        // Quick-select buttons: five rows of three
        int _lasty = _hspace;
        // _i steps through 0, 3, 6, 9 and 12, and _z adds the column, so indices 0 to 14 cover all
        // fifteen presets exactly once.
        for (int _i = 0; _i <= 14; _i += 3) {
            int _lastx = _wspace;
            for (int _z = 0; _z <= 2; _z++) {
                LabelWrapper _lbl = new LabelWrapper();
                // The presets share the SeleDate event with the two date labels, so the click
                // handler tells them apart only by tag.
                _lbl.Initialize(ba, "SeleDate");
                _mbase.AddView(_lbl.getObject(), _lastx, _lasty, _w, _h);
                _lbl.setText(BA.ObjectToCharSequence(_mitems[_i + _z]));
                _lbl.setTextSize(_mfontzoom * 18.0F);
                _lbl.setGravity(Gravity.CENTER);
                erppublic._setlabeltintlist(ba, _lbl, Colors.DarkGray, Colors.RGB(240, 240, 240), _h, 0, 0,
                        Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
                _lbl.setTextColor(Colors.RGB(0, 0, 0));
                _lbl.setTag(_mitems[_i + _z]);
                _lastx = _lastx + _w + _wspace;
            }
            _lasty = _lasty + _h + _hspace;
        }

        // Padding arrays are in left, top, right, bottom order; the right padding reserves room
        // for the calendar icon placed over the label.
        int[] _endpadding = new int[4];
        int[] _startpadding = new int[4];
        // The custom area begins 3dip below the grid and stays hidden until the panel height is
        // raised to _mmaxallh.
        _lasty = _lasty + Common.DipToCurrent(3);
        LabelWrapper _pan = new LabelWrapper();
        _pan.Initialize(ba, "");
        // The backdrop label spans the width minus both outer gaps, and is two rows plus one gap
        // tall; the canvas paints a grey rectangle with rounded corners over its whole area.
        int _panw = _mmaxw - _wspace - _wspace;
        int _panh = _h + _h + _wspace;
        _mbase.AddView(_pan.getObject(), _wspace, _lasty, _panw, _panh);
        _cs.Initialize(_pan.getObject());
        _r.Initialize(0, 0, _panw, _panh);
        _cd.Initialize(Colors.RGB(210, 210, 210), Common.DipToCurrent(5));
        _cs.DrawDrawable(_cd.getObject(), _r.getObject());

        LabelWrapper _lbl = new LabelWrapper();
        _lbl.Initialize(ba, "");
        _lbl.setText(BA.ObjectToCharSequence(" 请选择日期"));
        // The title sits between the two 90dip day-shift labels, and its width shrinks by 180dip
        // to leave room for them.
        _mbase.AddView(_lbl.getObject(), _wspace + Common.DipToCurrent(90), _lasty, _panw - Common.DipToCurrent(180),
                Common.DipToCurrent(40));
        _lbl.setTextColor(Colors.Black);
        _lbl.setTextSize(_mfontzoom * 18.0F);
        _lbl.setGravity(Gravity.CENTER);

        LabelWrapper _prevday = new LabelWrapper();
        // Both shift labels raise SetDay; the tag < or > tells setday_click which way to move the
        // dates.
        _prevday.Initialize(ba, "SetDay");
        _prevday.setText(BA.ObjectToCharSequence("前一天"));
        _prevday.setTag("<");
        _mbase.AddView(_prevday.getObject(), _wspace * 2, _lasty + Common.DipToCurrent(5), Common.DipToCurrent(90),
                Common.DipToCurrent(40));
        _prevday.setTextColor(Colors.RGB(0, 120, 215));
        _prevday.setTextSize(_mfontzoom * 18.0F);
        _prevday.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
        erppublic._setlabeltintlist(ba, _prevday, Colors.DarkGray, Colors.RGB(210, 210, 210), Common.DipToCurrent(5), 0,
                0, Colors.LightGray, Colors.ARGB(100, 50, 130, 246));

        LabelWrapper _nextday = new LabelWrapper();
        _nextday.Initialize(ba, "SetDay");
        _nextday.setText(BA.ObjectToCharSequence("后一天"));
        _nextday.setTag(">");
        // Its right edge ends at _panw, which is one outer gap inside the backdrop's right edge.
        _mbase.AddView(_nextday.getObject(), _panw - Common.DipToCurrent(90), _lasty + Common.DipToCurrent(5),
                Common.DipToCurrent(90), Common.DipToCurrent(40));
        _nextday.setTextColor(Colors.RGB(0, 120, 215));
        _nextday.setTextSize(_mfontzoom * 18.0F);
        _nextday.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
        erppublic._setlabeltintlist(ba, _nextday, Colors.DarkGray, Colors.RGB(210, 210, 210), Common.DipToCurrent(5), 0,
                0, Colors.LightGray, Colors.ARGB(100, 50, 130, 246));

        // The date row starts one row height below the title row.
        _lasty = _lasty + _h;
        LabelWrapper _to = new LabelWrapper();
        _to.Initialize(ba, "");
        _to.setText(BA.ObjectToCharSequence("至"));
        _to.setTextSize(_mfontzoom * 18.0F);
        _to.setGravity(Gravity.CENTER);
        _to.setTextColor(Colors.RGB(0, 0, 0));
        // The separator spans the row, so its centered text falls near the middle of the _h-wide
        // gap between the two date labels.
        _mbase.AddView(_to.getObject(), Common.DipToCurrent(10), _lasty, _panw, _h);

        // DateTime's format is global, so it is set here before today's date is formatted into
        // both labels.
        DateTime.setDateFormat("yyyy-MM-dd");
        // Two date labels share the width left after an _h-wide separator gap and four outer gaps:
        // width 900, _h 85 and _wspace 11 give (900 - 85 - 44) / 2 = 385, an icon of 77 and a
        // vertical icon offset of 4.
        int _sx_space = (int) ((_mmaxw - _h - _wspace * 4) / 2.0);
        int _sp_icon_width = (int) (_sx_space * 0.2);
        int _starty_space = (int) ((_h - _sp_icon_width) / 2.0);
        int _lastx = _wspace + _wspace;

        // Uses the SeleDate event, so a click on the start label opens the date picker through the
        // date-label branch of the click handler.
        _mstartdate.Initialize(ba, "SeleDate");
        _mbase.AddView(_mstartdate.getObject(), _lastx, _lasty, _sx_space, _h);
        _mstartdate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
        _mstartdate.setTextColor(Colors.RGB(158, 158, 158));
        _mstartdate.setTag("开始日期");
        _startpadding[0] = Common.DipToCurrent(1);
        _startpadding[1] = Common.DipToCurrent(1);
        _startpadding[2] = _sp_icon_width;
        _startpadding[3] = Common.DipToCurrent(1);
        _mstartdate.setPadding(_startpadding);
        // Text size comes from erppublic's helper, given the area left of the icon, the row
        // height, a sample date string and the zoomed 18 size.
        _mstartdate.setTextSize(erppublic._getmaxfontsize(ba, (float) (_sx_space - _sp_icon_width), (float) _h,
                " 2021-12-31 ", _mfontzoom * 18.0F, 0, (byte) 0, _mfontzoom * 18.0F));
        _mstartdate.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        erppublic._setlabeltintlist(ba, _mstartdate, Colors.DarkGray, Colors.RGB(255, 255, 255),
                Common.DipToCurrent(5), 0, 0, Colors.LightGray, Colors.ARGB(100, 50, 130, 246));

        // One bitmap serves both icons; each icon is a square _sp_icon_width wide, aligned to the
        // right inside its date label, over the padding reserved for it.
        CanvasWrapper.BitmapWrapper _bmp = erppublic._getbmpfromxml(ba, "icon_setdate");
        ImageViewWrapper _icon_setdate = new ImageViewWrapper();
        _icon_setdate.Initialize(ba, "");
        _icon_setdate.setBitmap(_bmp.getObject());
        _icon_setdate.setGravity(Gravity.CENTER);
        _mbase.AddView(_icon_setdate.getObject(), _lastx + _sx_space - _sp_icon_width, _lasty + _starty_space,
                _sp_icon_width, _sp_icon_width);
        // The end label starts after the start label plus the _h-wide gap where the separator text
        // shows.
        _lastx = _lastx + _sx_space + _h;

        _menddate.Initialize(ba, "SeleDate");
        _mbase.AddView(_menddate.getObject(), _lastx, _lasty, _sx_space, _h);
        _menddate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
        _menddate.setTextColor(Colors.RGB(158, 158, 158));
        _menddate.setTag("终止日期");
        _endpadding[0] = Common.DipToCurrent(1);
        _endpadding[1] = Common.DipToCurrent(1);
        _endpadding[2] = _sp_icon_width;
        _endpadding[3] = Common.DipToCurrent(1);
        _menddate.setPadding(_endpadding);
        _menddate.setTextSize(erppublic._getmaxfontsize(ba, (float) (_sx_space - _sp_icon_width), (float) _h,
                " 2021-12-31 ", _mfontzoom * 18.0F, 0, (byte) 0, _mfontzoom * 18.0F));
        _menddate.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        erppublic._setlabeltintlist(ba, _menddate, Colors.DarkGray, Colors.White, Common.DipToCurrent(5), 0, 0,
                Colors.LightGray, Colors.ARGB(100, 50, 130, 246));

        ImageViewWrapper _icon_enddate = new ImageViewWrapper();
        _icon_enddate.Initialize(ba, "");
        _icon_enddate.setBitmap(_bmp.getObject());
        _icon_enddate.setGravity(Gravity.CENTER);
        _mbase.AddView(_icon_enddate.getObject(), _lastx + _sx_space - _sp_icon_width, _lasty + _starty_space,
                _sp_icon_width, _sp_icon_width);

        // The confirm row sits below the date row, separated by two outer gaps.
        _lasty = _lasty + _h + _wspace + _wspace;
        _button1.Initialize(ba, "button");
        _mbase.AddView(_button1.getObject(), _wspace, _lasty, _mmaxw - _wspace - _wspace, _h);
        _button1.setText(BA.ObjectToCharSequence("确定"));
        _button1.setTextSize(_mfontzoom * 18.0F);
        _button1.setGravity(Gravity.CENTER);
        erppublic._setlabeltintlist(ba, _button1, Colors.DarkGray, Colors.RGB(0, 120, 215), 0, 0, 0, Colors.LightGray,
                Colors.ARGB(100, 50, 130, 246));
        _button1.setTextColor(Colors.RGB(255, 255, 255));

        // Full height including the custom date range area
        _mmaxallh = _lasty + _h + _wspace;
        _mbase.setTag(_mmaxh);
        // Rebuilding always yields the collapsed state, so the flag must match it; otherwise the
        // next custom click would toggle the wrong way.
        _miscustom = false;
        return "";
    }

    /**
     * Runs synchronously until the handler awaits the date picker, so preset clicks are fully
     * handled before this returns.
     */
    public void _seledate_click() throws Exception {
        ResumableSub_SeleDate_Click rsub = new ResumableSub_SeleDate_Click(this);
        rsub.resume(ba, null);
    }

    /**
     * Moves both dates one day back for the < tag, or one day forward for any other tag, reading
     * and writing the label text.
     */
    public String _setday_click() throws Exception {
        LabelWrapper _v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(ba));
        String _msdate = _mstartdate.getText();
        String _medate = _menddate.getText();
        // The format must match the yyyy-MM-dd label text for DateParse to succeed.
        DateTime.setDateFormat("yyyy-MM-dd");
        try {
            if (_v.getTag().equals("<")) {
                // Example: 2024-03-01 moved back becomes 2024-02-29.
                _mstartdate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.Add(DateTime.DateParse(_msdate), 0, 0, -1))));
                _menddate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.Add(DateTime.DateParse(_medate), 0, 0, -1))));
            } else {
                _mstartdate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.Add(DateTime.DateParse(_msdate), 0, 0, 1))));
                _menddate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.Add(DateTime.DateParse(_medate), 0, 0, 1))));
            }
        } catch (Exception e17) {
            // Label text that fails to parse is logged and left as it is. The end label is parsed
            // after the start label has already been rewritten, so a failure on the end label
            // leaves only the start shifted.
            ba.setLastException(e17);
            Common.LogImpl("45940750", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Height and width changes rebuild the layout because every child position is derived from the
     * panel size; left and top moves leave the children as they are.
     */
    public String _setheight(int _newheight) throws Exception {
        _mheight = _newheight;
        _mbase.setHeight(_newheight);
        _repaint();
        return "";
    }

    public String _setleft(int _newleft) throws Exception {
        _mleft = _newleft;
        _mbase.setLeft(_newleft);
        return "";
    }

    public String _settop(int _newtop) throws Exception {
        _mtop = _newtop;
        _mbase.setTop(_newtop);
        return "";
    }

    public String _setwidth(int _newwidth) throws Exception {
        _mwidth = _newwidth;
        _mbase.setWidth(_newwidth);
        _repaint();
        return "";
    }

    public String _show() throws Exception {
        // Captures the panel geometry only while the width is still zero, then rebuilds the
        // layout.
        if (_mwidth == 0) {
            _mleft = _mbase.getLeft();
            _mtop = _mbase.getTop();
            _mwidth = _mbase.getWidth();
            _mheight = _mbase.getHeight();
        }
        _repaint();
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Only SHOW is dispatched by name here; any other sub name returns SubNotFound.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "SHOW")) {
            return _show();
        }
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(String _result) throws Exception {
    }

    public void _dialog_ready(PanelWrapper _dialogbackground) throws Exception {
    }

    public void _dialog_result(int _result) throws Exception {
    }

    /**
     * Resumable sub behind GetSelectDate: each case is one step, and state names the next step. A
     * return suspends the sub until WaitFor resumes it with the event's arguments in result.
     */
    public static class ResumableSub_GetSelectDate extends BA.ResumableSub {
        JavaObject _jo = null;
        JavaObject _window = null;
        ColorDrawable _cdr = null;
        PanelWrapper _dialogbackground = null;
        ColorDrawable _cd = null;
        int _result = 0;
        erpselectdate parent;
        String _sdate;
        String _edate;

        public ResumableSub_GetSelectDate(erpselectdate parent, String _sdate, String _edate) {
            this.parent = parent;
            this._sdate = _sdate;
            this._edate = _edate;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        parent._dialogisinit = true;
                        // Shows the custom dialog without blocking; the returned native dialog is
                        // the sender for both waits below.
                        parent._mnewdialog = parent._detailsdialog.ShowAsync("", "", "", "", ba, (Bitmap) Common.Null, true);
                        // Requests a dialog 90% of the screen width wide and 320dip tall, and adds
                        // erppublic's difference values to both sizes.
                        parent._mwidth = Common.PerXToCurrent(90.0F, ba);
                        parent._mheight = Common.DipToCurrent(320);
                        parent._detailsdialog.SetSize(parent._mwidth + erppublic._differencew,
                                parent._mheight + erppublic._differenceh);
                        _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent._mnewdialog);
                        // A transparent window background with an 8dip radius lets the white
                        // rounded panel set up below form the visible dialog shape.
                        _window = _jo.RunMethodJO("getWindow", (Object[]) Common.Null);
                        _cdr = new ColorDrawable();
                        _cdr.Initialize(Colors.Transparent, Common.DipToCurrent(8));
                        _window.RunMethod("setBackgroundDrawable", new Object[]{_cdr.getObject()});
                        // Suspends until dialog_ready; state 19 then receives the dialog's
                        // background panel in result[0].
                        Common.WaitFor("dialog_ready", ba, this, parent._mnewdialog);
                        this.state = 19;
                        return;
                    case 19:
                        this.state = 1;
                        _dialogbackground = (PanelWrapper) result[0];
                        // The panel size now follows the actual background panel rather than the
                        // requested size.
                        parent._mwidth = _dialogbackground.getWidth();
                        parent._mheight = _dialogbackground.getHeight();
                        _cd = new ColorDrawable();
                        _cd.Initialize(Colors.White, Common.DipToCurrent(8));
                        _dialogbackground.setBackground(_cd.getObject());
                        // A new panel replaces any previous one, so repaint lays out fresh views
                        // sized to the dialog and the selection starts from today.
                        parent._mbase.Initialize(ba, "");
                        parent._mbase.setWidth(parent._mwidth);
                        parent._mbase.setHeight(parent._mheight);
                        parent._mbase.setVisible(true);
                        parent._repaint();
                        _dialogbackground.AddView(parent._mbase.getObject(), 0, 0, parent._mbase.getWidth(),
                                parent._mbase.getHeight());
                        // Goes on to state 1, so pre-filling happens after repaint has set both
                        // labels to today.
                        break;
                    case 1:
                        this.state = 6;
                        // An empty argument keeps today's date in the label; a non-empty one is
                        // written as given, without parsing, and the same rule applies to the end
                        // date at state 7.
                        if (_sdate.length() > 0) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 6;
                        parent._mstartdate.setText(BA.ObjectToCharSequence(_sdate));
                        break;
                    case 6:
                        this.state = 7;
                        break;
                    case 7:
                        this.state = 12;
                        if (_edate.length() > 0) {
                            this.state = 9;
                        }
                        break;
                    case 9:
                        this.state = 12;
                        parent._menddate.setText(BA.ObjectToCharSequence(_edate));
                        break;
                    case 12:
                        this.state = 13;
                        // Suspends until the dialog closes, whether from button_click, a preset
                        // click or the user; result[0] carries the close code.
                        Common.WaitFor("dialog_result", ba, this, parent._mnewdialog);
                        this.state = 20;
                        return;
                    case 20:
                        this.state = 13;
                        _result = (Integer) result[0];
                        break;
                    case 13:
                        this.state = 18;
                        // -1 is the positive dialog response
                        if (_result == -1) {
                            this.state = 15;
                        } else {
                            this.state = 17;
                        }
                        break;
                    case 15:
                        this.state = 18;
                        // The result is the tag, start and end joined by tabs; for example,
                        // picking the current month in May 2024 gives 本月, 2024-05-01 and
                        // 2024-05-31.
                        Common.ReturnFromResumableSub(this,
                                parent._mselecttag + "\t" + parent._mstartdate.getText() + "\t" + parent._menddate.getText());
                        return;
                    case 17:
                        this.state = 18;
                        Common.ReturnFromResumableSub(this, "");
                        return;
                    case 18:
                        this.state = -1;
                        break;
                }
            }
        }
    }

    /**
     * Resumable handler for every SeleDate label: presets compute a range, the custom preset
     * toggles the extra area, and the two date labels open a picker. The sender is read at state
     * 0, before any wait.
     */
    public static class ResumableSub_SeleDate_Click extends BA.ResumableSub {
        LabelWrapper _v = null;
        String _msdate = "";
        String _medate = "";
        int _i = 0;
        int _z = 0;
        /**
         * Month and year are read once from the current time, so every branch works from the same
         * calendar month.
         */
        int _mmonth = 0;
        int _myear = 0;
        PanelWrapper _pnl = null;
        erpdatepicker _mdatesel = null;
        String _mdate = "";
        String _result = "";
        erpselectdate parent;

        public ResumableSub_SeleDate_Click(erpselectdate parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _v = new LabelWrapper();
                        _msdate = "";
                        _medate = "";
                        _i = 0;
                        _z = 0;
                        _msdate = parent._mstartdate.getText();
                        _medate = parent._menddate.getText();
                        _mmonth = DateTime.GetMonth(DateTime.getNow());
                        _myear = DateTime.GetYear(DateTime.getNow());
                        DateTime.setDateFormat("yyyy-MM-dd");
                        _v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) Common.Sender(ba));
                        // The tag, not the text, selects the branch, because the date labels show
                        // a date as their text.
                        parent._mselecttag = BA.ObjectToString(_v.getTag());
                        break;
                    case 1:
                        state = 92;
                        // Each matched index jumps to its branch. Two tags lead to the
                        // year-to-date branch and both date-label tags to the picker branch, while
                        // an unknown tag ends the sub without changes.
                        switch (BA.switchObjectToInt(parent._mselecttag, "今天", "昨天", "前天", "大前天", "本周", "上周", "本月",
                                "上月", "前月", "本季", "上季", "本年", "今年", "去年", "前年", "自定义", "开始日期", "终止日期")) {
                            case 0:
                                state = 3;
                                break;
                            case 1:
                                state = 5;
                                break;
                            case 2:
                                state = 7;
                                break;
                            case 3:
                                state = 9;
                                break;
                            case 4:
                                state = 11;
                                break;
                            case 5:
                                state = 19;
                                break;
                            case 6:
                                state = 27;
                                break;
                            case 7:
                                state = 35;
                                break;
                            case 8:
                                state = 37;
                                break;
                            case 9:
                                state = 39;
                                break;
                            case 10:
                                state = 51;
                                break;
                            case 11:
                            case 12:
                                state = 63;
                                break;
                            case 13:
                                state = 65;
                                break;
                            case 14:
                                state = 67;
                                break;
                            case 15:
                                state = 69;
                                break;
                            case 16:
                            case 17:
                                state = 81;
                                break;
                            default:
                                state = 91;
                                break;
                        }
                        break;
                    case 3:
                        state = 92;
                        // Single-day presets set start and end to the same day, 0 to 3 days before
                        // now.
                        _msdate = DateTime.Date(DateTime.getNow());
                        _medate = _msdate;
                        break;
                    case 5:
                        state = 92;
                        _msdate = DateTime.Date(DateTime.Add(DateTime.getNow(), 0, 0, -1));
                        _medate = _msdate;
                        break;
                    case 7:
                        state = 92;
                        _msdate = DateTime.Date(DateTime.Add(DateTime.getNow(), 0, 0, -2));
                        _medate = _msdate;
                        break;
                    case 9:
                        state = 92;
                        _msdate = DateTime.Date(DateTime.Add(DateTime.getNow(), 0, 0, -3));
                        _medate = _msdate;
                        break;
                    case 11:
                        state = 12;
                        // The raw value counts Sunday as 1 and Saturday as 7.
                        _z = DateTime.GetDayOfWeek(DateTime.getNow());
                        break;
                    case 12:
                        // Sunday becomes 7, Monday 1
                        state = 17;
                        if (_z == 1) {
                            state = 14;
                        } else {
                            state = 16;
                        }
                        break;
                    case 14:
                        state = 17;
                        _z = 7;
                        break;
                    case 16:
                        state = 17;
                        _z = _z - 1;
                        break;
                    case 17:
                        state = 92;
                        // Current week from Monday to Sunday: on a Wednesday _z is 3, so the start
                        // is 2 days back and the end 4 days ahead.
                        _i = _z - 1;
                        _msdate = DateTime.Date(DateTime.Add(DateTime.getNow(), 0, 0, -_i));
                        _i = 7 - _z;
                        _medate = DateTime.Date(DateTime.Add(DateTime.getNow(), 0, 0, _i));
                        break;
                    case 19:
                        state = 20;
                        _z = DateTime.GetDayOfWeek(DateTime.getNow());
                        break;
                    case 20:
                        state = 25;
                        if (_z == 1) {
                            state = 22;
                        } else {
                            state = 24;
                        }
                        break;
                    case 22:
                        state = 25;
                        _z = 7;
                        break;
                    case 24:
                        state = 25;
                        _z = _z - 1;
                        break;
                    case 25:
                        state = 92;
                        // Previous Monday to Sunday: on a Wednesday (_z 3) the start is 9 days
                        // back and the end 3 days back.
                        _i = _z + 6;
                        _msdate = DateTime.Date(DateTime.Add(DateTime.getNow(), 0, 0, -_i));
                        _i = 0 - _z;
                        _medate = DateTime.Date(DateTime.Add(DateTime.getNow(), 0, 0, _i));
                        break;
                    case 27:
                        state = 28;
                        // First day of the current month; SimpleDateFormat-style parsing with MM
                        // also accepts the unpadded month number built here.
                        _msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear) + "-"
                                + BA.NumberToString(_mmonth) + "-01"));
                        break;
                    case 28:
                        state = 33;
                        // December ends on the 31st directly, because month + 1 would be 13; other
                        // months end the day before the next month's first, so February 2024 ends
                        // on 2024-02-29.
                        if (_mmonth == 12) {
                            state = 30;
                        } else {
                            state = 32;
                        }
                        break;
                    case 30:
                        state = 33;
                        _medate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear) + "-12-31"));
                        break;
                    case 32:
                        state = 33;
                        _medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-"
                                + BA.NumberToString(_mmonth + 1) + "-01"), 0, 0, -1));
                        break;
                    case 33:
                        state = 92;
                        break;
                    case 35:
                        state = 92;
                        // Previous month runs from one month before this month's first to the day
                        // before this month's first; in May 2024 that is 2024-04-01 to 2024-04-30.
                        _msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-"
                                + BA.NumberToString(_mmonth) + "-01"), 0, -1, 0));
                        _medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-"
                                + BA.NumberToString(_mmonth) + "-01"), 0, 0, -1));
                        break;
                    case 37:
                        state = 92;
                        // Month before last starts two months before this month's first and ends
                        // one month and one day before it.
                        _msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-"
                                + BA.NumberToString(_mmonth) + "-01"), 0, -2, 0));
                        _medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-"
                                + BA.NumberToString(_mmonth) + "-01"), 0, -1, -1));
                        break;
                    case 39:
                        state = 40;
                        break;
                    case 40:
                        state = 49;
                        // Quarters are fixed by month (1-3, 4-6, 7-9, 10-12), and each ends the
                        // day before the next quarter's first, except the last, which ends on
                        // 12-31.
                        if (_mmonth < 4) {
                            state = 42;
                        } else if (_mmonth < 7) {
                            state = 44;
                        } else if (_mmonth < 10) {
                            state = 46;
                        } else {
                            state = 48;
                        }
                        break;
                    case 42:
                        state = 49;
                        _msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-01-01"), 0, 0, 0));
                        _medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-04-01"), 0, 0, -1));
                        break;
                    case 44:
                        state = 49;
                        _msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-04-01"), 0, 0, 0));
                        _medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-07-01"), 0, 0, -1));
                        break;
                    case 46:
                        state = 49;
                        _msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-07-01"), 0, 0, 0));
                        _medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-10-01"), 0, 0, -1));
                        break;
                    case 48:
                        state = 49;
                        _msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-10-01"), 0, 0, 0));
                        _medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-12-31"), 0, 0, 0));
                        break;
                    case 49:
                        state = 92;
                        break;
                    case 51:
                        state = 52;
                        break;
                    case 52:
                        state = 61;
                        if (_mmonth < 4) {
                            state = 54;
                        } else if (_mmonth < 7) {
                            state = 56;
                        } else if (_mmonth < 10) {
                            state = 58;
                        } else {
                            state = 60;
                        }
                        break;
                    case 54:
                        state = 61;
                        // Previous quarter moves the current quarter's bounds back three months;
                        // in February 2024, January 1 minus three months is 2023-10-01 and April 1
                        // minus three months and a day is 2023-12-31.
                        _msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-01-01"), 0, -3, 0));
                        _medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-04-01"), 0, -3, -1));
                        break;
                    case 56:
                        state = 61;
                        _msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-04-01"), 0, -3, 0));
                        _medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-07-01"), 0, -3, -1));
                        break;
                    case 58:
                        state = 61;
                        _msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-07-01"), 0, -3, 0));
                        _medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-10-01"), 0, -3, -1));
                        break;
                    case 60:
                        state = 61;
                        _msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-10-01"), 0, -3, 0));
                        _medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear) + "-12-31"), 0, -3, 0));
                        break;
                    case 61:
                        state = 92;
                        break;
                    case 63:
                        state = 92;
                        // Year to date runs from January 1 of this year through today.
                        _msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear) + "-01-01"));
                        _medate = DateTime.Date(DateTime.getNow());
                        break;
                    case 65:
                        state = 92;
                        // Whole previous year; the next branch does the same for two years back.
                        _msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear - 1) + "-01-01"));
                        _medate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear - 1) + "-12-31"));
                        break;
                    case 67:
                        state = 92;
                        _msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear - 2) + "-01-01"));
                        _medate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear - 2) + "-12-31"));
                        break;
                    case 69:
                        state = 70;
                        break;
                    case 70:
                        // Toggle the custom date range area
                        state = 75;
                        // Expanding highlights the custom label in blue and targets the full
                        // height; collapsing restores the grey look and the grid-only height.
                        if (!parent._miscustom) {
                            state = 72;
                        } else {
                            state = 74;
                        }
                        break;
                    case 72:
                        state = 75;
                        erppublic._setlabeltintlist(ba, _v, Colors.DarkGray, Colors.RGB(0, 120, 215),
                                Common.DipToCurrent(35), 0, 0, Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
                        _v.setTextColor(Colors.RGB(255, 255, 255));
                        _i = parent._mmaxallh;
                        parent._miscustom = true;
                        break;
                    case 74:
                        state = 75;
                        erppublic._setlabeltintlist(ba, _v, Colors.DarkGray, Colors.RGB(240, 240, 240),
                                Common.DipToCurrent(35), 0, 0, Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
                        _v.setTextColor(Colors.RGB(0, 0, 0));
                        parent._miscustom = false;
                        _i = parent._mmaxh;
                        break;
                    case 75:
                        state = 76;
                        // The panel height alone hides or reveals the area below the grid.
                        parent._mbase.setHeight(_i);
                        break;
                    case 76:
                        state = 79;
                        // Inside a dialog, the background panel and the dialog window must resize
                        // as well, or the newly shown rows would be clipped.
                        if (parent._dialogisinit) {
                            state = 78;
                        }
                        break;
                    case 78:
                        state = 79;
                        _pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) parent._mbase.getParent());
                        _pnl.setHeight(_i);
                        // The width uses _mmaxw, the panel width captured by the last repaint.
                        parent._detailsdialog.SetSize(parent._mmaxw + erppublic._differencew, _i + erppublic._differenceh);
                        break;
                    case 79:
                        state = 92;
                        // Returns before state 92, so toggling never writes dates or closes the
                        // dialog.
                        return;
                    case 81:
                        state = 82;
                        // Date-label branch: opens the picker on the label's date, or on today
                        // when the label is empty.
                        _mdatesel = new erpdatepicker();
                        _mdate = _v.getText();
                        break;
                    case 82:
                        state = 85;
                        if (_mdate.length() == 0) {
                            state = 84;
                        }
                        break;
                    case 84:
                        state = 85;
                        DateTime.setDateFormat("yyyy-MM-dd");
                        _mdate = DateTime.Date(DateTime.getNow());
                        break;
                    case 85:
                        state = 86;
                        _mdatesel._initialize(ba, parent, "");
                        // Suspends until the picker's complete event, which resumes this sub with
                        // the chosen date string in result[0].
                        Common.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
                        state = 103;
                        return;
                    case 103:
                        state = 86;
                        _result = (String) result[0];
                        break;
                    case 86:
                        state = 89;
                        // An empty result leaves the label unchanged.
                        if (_result.length() > 0) {
                            state = 88;
                        }
                        break;
                    case 88:
                        state = 89;
                        _v.setText(BA.ObjectToCharSequence(_result));
                        break;
                    case 89:
                        state = 92;
                        // Editing a date marks the selection custom and returns without closing
                        // the dialog, so the user confirms with the confirm label.
                        parent._mselecttag = "自定义";
                        return;
                    case 91:
                        state = 92;
                        return;
                    case 92:
                        state = 93;
                        // All preset branches meet here to write their range into the shared
                        // labels.
                        parent._mstartdate.setText(BA.ObjectToCharSequence(_msdate));
                        parent._menddate.setText(BA.ObjectToCharSequence(_medate));
                        break;
                    case 93:
                        state = 102;
                        // With the custom area open, a preset only fills the dates and marks the
                        // selection custom. Otherwise the dialog closes at once with -1, which
                        // GetSelectDate reports as a confirmed choice.
                        if (parent._miscustom) {
                            state = 95;
                        } else {
                            state = 97;
                        }
                        break;
                    case 95:
                        state = 102;
                        parent._mselecttag = "自定义";
                        break;
                    case 97:
                        state = 98;
                        break;
                    case 98:
                        state = 101;
                        if (parent._dialogisinit) {
                            state = 100;
                        }
                        break;
                    case 100:
                        state = 101;
                        parent._detailsdialog.CloseDialog(ba, -1);
                        break;
                    case 101:
                        state = 102;
                        break;
                    case 102:
                        state = -1;
                        break;
                }
            }
        }
    }
}
