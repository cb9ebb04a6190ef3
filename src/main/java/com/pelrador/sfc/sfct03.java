/*
 * Builds a B4A query screen that searches capacity (产能) records by date range, work number and
 * optional filter fields, shows them in a grid, and can export them or open a detail screen for a
 * cell. _initialize stores the host callback; _show or _designercreateview then run _repaint,
 * which loads the field definitions (funGetObjAry), lays out the fields and grid (_createpage),
 * restores saved entries (subReadSnapshot) and applies the edit rules (_cmdedit). Fields are
 * erpcombobox objects reached through the _mobject name-to-index map over _svp, so the value and
 * attribute helpers depend on that map matching the views _createpage built. The Search button, a
 * scanned code or _show's parameters run ToScan, which fills the grid held in _svp2. Asynchronous
 * steps are resumable-sub state machines that resume after each WaitFor.
 */
package com.pelrador.sfc;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.pelrador.httputils2service;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import erp80.library.erpcombobox;
import erp80.library.erptoolbar;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import erp80.library.erpgrid;
import erp80.library.erprun;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import erp80.library.erpselectdate;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.JSONParser;
import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * Implements BA.SubDelegator, but callSub below always returns SubNotFound, so BA resolves every
 * event and CallSub target through the reflective sub table kept in htSubs.
 */
public class sfct03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static cache of this class's subs, shared by all instances; the first innerInitialize fills
     * it and later instances pass the same map to their BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Prefix for every call back into the host: calls go to _meventname plus "_Click", "_SetValue"
     * or "_GetValue" on _mcallback.
     */
    public String _meventname = "";
    /**
     * Host object that receives those calls; set by _initialize, and checked with SubExists before
     * the Back and SharedFile calls.
     */
    public Object _mcallback = null;
    /**
     * Root panel holding the toolbar, the scroll view and the bottom bar; _repaint empties it
     * before rebuilding and _finish resets it.
     */
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    /**
     * Geometry of _mbase; _mwidth and _mheight drive every size computed in _createpage, _repaint,
     * _expansion and Resize, and a zero _mwidth makes _show read them from _mbase.
     */
    public long _mleft = 0L;
    public long _mtop = 0L;
    public long _mwidth = 0L;
    public long _mheight = 0L;
    public erptoolbar _toolbar1 = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    /**
     * Y position below the toolbar; _repaint and Resize set it to 50 dip and place the scroll view
     * there.
     */
    public int _mloadtop = 0;
    public String _mshowbackstr = "";
    public String _thewincaption = "";
    /**
     * Scroll view built by _createpage; its inner panel holds two children, the field panel at
     * index 0 and the grid panel at index 1, and other code reads them by those indexes.
     */
    public ScrollViewWrapper _sv = null;
    /**
     * Field panel, child 0 of _sv's inner panel; the indexes stored in _mobject are positions
     * among its children.
     */
    public PanelWrapper _svp = null;
    /**
     * Grid panel, child 1 of _sv's inner panel; its child 0 is the grid base view, whose tag holds
     * the erpgrid that ToScan, the cell handlers and the export read.
     */
    public PanelWrapper _svp2 = null;
    /**
     * Edit mode: _cmdedit sets 2; only the value 1 makes the restore mode of
     * _msetobjlockedandenabled unlock fields whose attribute is K, U or A.
     */
    public byte _m_isedit = 0;
    /**
     * One tab-separated field definition per entry, loaded from the server by funGetObjAry; it
     * stays uninitialized until then, which is how Repaint decides whether to load it.
     */
    public anywheresoftware.b4a.objects.collections.List _m_objary;
    /**
     * Maps each field name (cols[0] of its definition) and the key "Expansion" to the child index
     * of its view in _svp; filled only when _createpage runs with pfirstcall true.
     */
    public anywheresoftware.b4a.objects.collections.Map _mobject;
    /**
     * Grid settings split on Chr(8) from the server reply in funGetObjAry; _createpage reads
     * indexes 1 to 18 and 22 and ToScan reads 3 and 9, so the reply has to yield at least 23
     * parts.
     */
    public String[] _mgridary = null;
    /**
     * Comma-separated dip values: [0] is the top of the first field row, [1] the top of the title
     * bar when only the upper fields show; both are multiplied by the device scale before use.
     */
    public String[] _mtopspace;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    /**
     * Rights passed to _show: in [0], character 0 set to Y enables the export menu item and
     * character 2 set to Y lets the user pick any work number; [2] is passed to every field's
     * _setall.
     */
    public String[] _m_arylimit = null;
    /**
     * Ten log flags filled from the program's rights string in Repaint; index 0 is not written
     * there, indexes 1 to 9 follow characters 1 to 9.
     */
    public boolean[] _m_arylog = null;
    public boolean _m_isselectopen = false;
	/**
	 * Current layout state of the field area, cycled 0, 1, 2 by _expansion; _createpage places the
	 * title bar according to it.
	 */
	public byte _m_isexpansion;

    /**
     * Zero shows the grid and draws the title icon in red; any other value hides the grid and
     * draws a gray icon.
     */
    public byte _m_selectgrid = 0;
    /**
     * Grid row whose image field was last loaded; ToScan sets -1 after each search so the first
     * click on any row loads again.
     */
    public int _m_lastrow = 0;
    /**
     * Default machine head count sent with every search; funGetObjAry sets it from the server and
     * falls back to 20 when it is zero or no row exists.
     */
    public int _defamachinehead = 0;
    /**
     * Sent as "1" or "0" among the search parameters; taken from flag column 0 of the CMSAA row.
     */
    public boolean _quantitynoaverage = false;

    /**
     * Taken from flag column 1 of the CMSAA row, and true when no row exists.
     */
    public boolean _machineonneedle = false;
    /**
     * Reply of GetFieldsCaption, read by _setsortfieldscaption to build the sort choices.
     */
    public String _m_orderstr = "";
    /**
     * Grid columns with an index below this value get special handling in the double-click
     * handlers.
     */
    public int _leftcolmax = 0;
    /**
     * Task name read from SFCLC in Repaint; in subOpenSFC3 a QueryNumberA cell whose row shows
     * this task name is redirected to the QueryTotalA column.
     */
    public String _defataskname = "";
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;
    public httputils2service _httputils2service = null;
    public dateutils _dateutils = null;

    /**
     * Creates this instance's BA once and runs _class_globals; _initialize calls it first, so
     * every other method can rely on ba and the fields being set.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.pelrador.sfc.sfct03");
            // Only the first instance loads the sub table by reflection; later ones reuse the
            // static map handed to the BA constructor above.
            if (htSubs == null) {
                ba.loadHtSubs(getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode _class_globals is invoked reflectively; otherwise it runs as the
        // "class_globals" event through BA, with the same effect of resetting all fields.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", sfct03.class).invoke(this, new Object[]{null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Click handler for both bottom bar buttons; it dispatches on the tag _setbuttonbar stored, so
     * Cancel acts like the toolbar Back key and Search runs ToScan, while any other tag does
     * nothing.
     */
    public String _butbuttombar1_click() throws Exception {
        try {
            ButtonWrapper _b1 = new ButtonWrapper();
            // Sender returns the view that raised the current event, here the pressed button.
            _b1 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) (Common.Sender(ba)));
            switch (BA.switchObjectToInt(_b1.getTag(),
                    "Cancel",
                    "Search")) {
                case 0:
                    _toolbar1_click("Back", false);
                    break;
                case 1:
                    _toscan();
                    break;
            }
        } catch (Exception e9) {
            ba.setLastException(e9);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Starts the resumable sub and returns its wrapper at once; callers can Wait For it to get
     * true or false, while the toolbar scan handler just fires it.
     */
    public Common.ResumableSubWrapper _checkcodetype(String _textdata) throws Exception {
        ResumableSub_CheckCodeType rsub = new ResumableSub_CheckCodeType(this, _textdata);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Checking CHK1 clears the DATE keyword, and ToScan falls back to the LI003 and LJ003 range
     * only when DATE is empty; the two range fields are drawn black when the range applies and
     * light gray when it does not. _date_itemclick does the reverse.
     */
    public String _chk1_itemclick(Object Checked,
                                  Object objtag) throws Exception {
        try {
            if (Checked.equals(true)) {

                // Passing an empty value with the default flag makes DATE read as empty, so ToScan
                // uses the explicit range.
                _setobjectvalue("DATE", "", "", true, false);
                _setobjectattrib("LI003", "TextColor", BA.NumberToString(Common.Colors.Black));
                _setobjectattrib("LJ003", "TextColor", BA.NumberToString(Common.Colors.Black));
            } else {

                _setobjectattrib("LI003", "TextColor", BA.NumberToString(Common.Colors.LightGray));
                _setobjectattrib("LJ003", "TextColor", BA.NumberToString(Common.Colors.LightGray));
            }


        } catch (Exception e6) {
            ba.setLastException(e6);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * LI008 is drawn active only when CHK2 is checked and character 2 of the rights string is Y;
     * without that right it stays gray even though _cmdedit forces CHK2 on.
     */
    public String _chk2_itemclick(Object Checked,
                                  Object objtag) throws Exception {
        try {
            if (Checked.equals(true) && _m_arylimit[0].substring(2, 3).equals("Y")) {
                _setobjectattrib("LI008", "TextColor", BA.NumberToString(Common.Colors.Black));
            } else {
                _setobjectattrib("LI008", "TextColor", BA.NumberToString(Common.Colors.LightGray));
            }


        } catch (Exception e6) {
            ba.setLastException(e6);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * CHK3 controls the LI007 filter; ToScan appends the SFCLI.LI007 condition only when CHK3
     * reads Y, and the color here just shows whether it applies.
     */
    public String _chk3_itemclick(Object Checked,
                                  Object objtag) throws Exception {
        try {
            if (Checked.equals(true)) {

                _setobjectattrib("LI007", "TextColor", BA.NumberToString(Common.Colors.Black));
            } else {

                _setobjectattrib("LI007", "TextColor", BA.NumberToString(Common.Colors.LightGray));
            }


        } catch (Exception e6) {
            ba.setLastException(e6);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * CHK4 controls the AL004 filter, added by ToScan as a CMSAL.AL004 condition when CHK4 reads
     * Y.
     */
    public String _chk4_itemclick(Object Checked,
                                  Object objtag) throws Exception {
        try {
            if (Checked.equals(true)) {

                _setobjectattrib("AL004", "TextColor", BA.NumberToString(Common.Colors.Black));
            } else {

                _setobjectattrib("AL004", "TextColor", BA.NumberToString(Common.Colors.LightGray));
            }


        } catch (Exception e6) {
            ba.setLastException(e6);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * CHK5 controls the KA040 filter, added by ToScan as a MOCKA.KA040 condition when CHK5 reads
     * Y.
     */
    public String _chk5_itemclick(Object Checked,
                                  Object objtag) throws Exception {
        try {
            if (Checked.equals(true)) {

                _setobjectattrib("KA040", "TextColor", BA.NumberToString(Common.Colors.Black));
            } else {

                _setobjectattrib("KA040", "TextColor", BA.NumberToString(Common.Colors.LightGray));
            }


        } catch (Exception e6) {
            ba.setLastException(e6);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * CHK6 controls the GJ004 filter, added by ToScan as a COPGJ.GJ004 condition when CHK6 reads
     * Y.
     */
    public String _chk6_itemclick(Object Checked,
                                  Object objtag) throws Exception {
        try {
            if (Checked.equals(true)) {

                _setobjectattrib("GJ004", "TextColor", BA.NumberToString(Common.Colors.Black));
            } else {

                _setobjectattrib("GJ004", "TextColor", BA.NumberToString(Common.Colors.LightGray));
            }


        } catch (Exception e6) {
            ba.setLastException(e6);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * CHK7 controls the LJ014 filter, added by ToScan as an SFCLJ.LJ014 condition when CHK7 reads
     * Y.
     */
    public String _chk7_itemclick(Object Checked,
                                  Object objtag) throws Exception {
        try {
            if (Checked.equals(true)) {

                _setobjectattrib("LJ014", "TextColor", BA.NumberToString(Common.Colors.Black));
            } else {

                _setobjectattrib("LJ014", "TextColor", BA.NumberToString(Common.Colors.LightGray));
            }


        } catch (Exception e6) {
            ba.setLastException(e6);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * CHK8 controls the MA001 filter, added by ToScan as an ADMMA.MA001 condition when CHK8 reads
     * Y.
     */
    public String _chk8_itemclick(Object Checked,
                                  Object objtag) throws Exception {
        try {
            if (Checked.equals(true)) {

                _setobjectattrib("MA001", "TextColor", BA.NumberToString(Common.Colors.Black));
            } else {

                _setobjectattrib("MA001", "TextColor", BA.NumberToString(Common.Colors.LightGray));
            }


        } catch (Exception e6) {
            ba.setLastException(e6);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Data callback from the host; the only value matched is the empty string and its branch
     * performs no action, so every call just returns an empty string.
     */
    public String _class_data(String _data,
                              Object objTag) throws Exception {
        try {
            switch (BA.switchObjectToInt(_data,
                    "")) {
                case 0:
                    break;
            }
        } catch (Exception e83) {
            ba.setLastException(e83);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _class_dismiss() throws Exception {

        return "";
    }

    /**
     * Finds a field by walking every view under _mbase and comparing each erpcombobox's name,
     * unlike _getobjectvalue, which goes through the _mobject index; returns the first match's
     * text, or an empty string when none matches or the walk fails.
     */
    public String _class_getobjvalue(String _name) throws Exception {
        erpcombobox m = new erpcombobox();
        try {
            ConcreteViewWrapper o = new ConcreteViewWrapper();
            BA.IterableList group = _mbase.GetAllViewsRecursive();
            int groupSize = group.getSize();
            for (int index = 0; index < groupSize; index++) {
                o = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (group.Get(index)));
                if (o.getTag() instanceof erpcombobox) {
                    m = (erpcombobox) (o.getTag());
                    if (m._getname().equals(_name)) {
                        return m._gettext();
                    }
                }
            }
        } catch (Exception e8) {
            ba.setLastException(e8);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Resets every field to its start value; it runs from innerInitialize before _initialize
     * stores the callback, and _show later replaces the program id and rights with the ones passed
     * in.
     */
    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new PanelWrapper();
        _defaultcolorconstant = Common.Colors.White;
        _mleft = 0L;
        _mtop = 0L;
        _mwidth = 0L;
        _mheight = 0L;

        _toolbar1 = new erptoolbar();
        _toolmenu1 = new PopupMenuWrapper();
        _buttombar1 = new PanelWrapper();
        _mloadtop = 0;

        _mshowbackstr = "";
        // Window caption, used as the toolbar title and as the report title in the export.
        _thewincaption = "产能查询";
        _sv = new ScrollViewWrapper();
        _svp = new PanelWrapper();
        _svp2 = new PanelWrapper();
        _m_isedit = 0;

        _m_objary = new List();
        _mobject = new Map();
        // Zero-length arrays until funGetObjAry and _show replace them; _createpage, _cmdedit and
        // ToScan index into them, so those run correctly only after loading.
        Arrays.fill(_mgridary = new String[0], "");
        Arrays.fill(_mtopspace = new String[0], "");

        _m_programid = "SFCT03";
        _m_bootgrid = "SFCLI";
        Arrays.fill(_m_arylimit = new String[0], "");

        // Ten flags, matching the loop in Repaint that fills indexes 1 to 9.
        _m_arylog = new boolean[10];
        _m_isselectopen = false;

        _m_isexpansion = 0;
        _m_selectgrid = 0;

        _m_lastrow = 0;
        _defamachinehead = 0;
        _quantitynoaverage = false;
        _machineonneedle = false;

        _m_orderstr = "";
        // Double-click special handling applies only to grid columns 0 to 22.
        _leftcolmax = 23;
        _defataskname = "";
        _merp = new erpsystem();
        _xui = new B4XViewWrapper.XUI();

        return "";
    }

    public String _class_keyboardstatechanged(float Height) throws Exception {
        return "";
    }

    /**
     * Key presses forwarded by the host; handled in a resumable sub because Back has to wait for
     * the snapshot string before notifying the host.
     */
    public void _class_keycode(int KeyCode) throws Exception {
        new ResumableSub_Class_KeyCode(this, KeyCode).resume(ba, null);
    }

    /**
     * Applies the screen's edit rules at the end of each repaint: restores every field's
     * remembered lock state, routes the Back key to this object, and pins the work number for
     * users without the free-choice right.
     */
    public String _cmdedit() throws Exception {
        try {
            _m_isedit = (byte) (2);
            // Mode 4 restores each field's Tag3 lock; since _m_isedit is 2, not 1, no field is
            // unlocked because of its attribute.
            _msetobjlockedandenabled(_sv.getPanel(), "", (byte) (4), false);
            // Asks the host, through its _SetValue sub, to deliver Back key events here; they
            // arrive in _class_keycode.
            Common.CallSubNew3(ba, _mcallback, _meventname + "_SetValue", "SetKeyEvent", KeyCodes.KEYCODE_BACK);
            // Character 2 of the rights string has to exist; a string shorter than three
            // characters throws and the catch below logs it.
            if (!_m_arylimit[0].substring(2, 3).equals("Y")) {
                // Without the right, CHK2 is forced on and disabled and LI008 holds the landing
                // work number and name, so searches use that work number.
                _setobjectvalue("CHK2", "Y", "", true, false);
                _setobjectattrib("CHK2", "Enabled", BA.ObjectToString(false));
                _setobjectattrib("CHK2", "TextColor", BA.NumberToString(Common.Colors.LightGray));
                _setobjectvalue("LI008", erppublic._landingworkno, erppublic._landingworkname, false, false);
                _setobjectattrib("LI008", "Enabled", BA.ObjectToString(false));
            }

        } catch (Exception e5) {
            ba.setLastException(e5);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Item id 0 is the export entry Repaint adds to the popup menu; other ids do nothing.
     */
    public String _cmdmenu_itemclicked(MenuItemWrapper item) throws Exception {
        try {
            switch (BA.switchObjectToInt(item.getId(),
                    0)) {
                case 0:
                    _cmdexcel();
                    break;

            }
        } catch (Exception e5) {
            ba.setLastException(e5);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }
	/**
	 * Builds the scroll view: field panel p1 with each field's title label and erpcombobox laid
	 * out in rows, then a title bar with the expand control, then grid panel p2 with the SFCLI
	 * grid; pparent is the inner panel's start height. With _mwidth 1000 and factors left gap
	 * 0.02, title 0.2, title gap 0.01, field 0.3, field gap 0.02, an item needs 550 px: its label
	 * starts at 20, its field at 230, and a second identical item wraps because 550 + 550 exceeds
	 * 1000. Returns the view even when a step fails.
	 */
	public anywheresoftware.b4a.objects.ScrollViewWrapper _createpage(int ptag,int pparent,boolean pfirstcall) throws Exception{
		 String[] cols = new String[0];
            Arrays.fill(cols, "");

            anywheresoftware.b4a.objects.LabelWrapper lbl = new anywheresoftware.b4a.objects.LabelWrapper();
            anywheresoftware.b4a.objects.ScrollViewWrapper sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();

            // Device scale converts the dip values from the definitions (cols[4], cols[35]) and
            // _mtopspace to pixels.
            double scale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues( this.ba).Scale;

            try {
                // Only the first call rebuilds the name map; a later call lays out views without
                // updating the stored indexes.
                if (pfirstcall) {
                    _mobject.Initialize();
                }

                 // Initialize2 takes the inner panel's height and the event name.
                 sv.Initialize2(this.ba,
                        pparent,
                        "ScrollView1");

                sv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);

                // p1 becomes child 0 of the scroll panel; Repaint reads it back as _svp, and
                // _expansion and Resize address it by that index.
                anywheresoftware.b4a.objects.PanelWrapper p1 = new anywheresoftware.b4a.objects.PanelWrapper();
                p1.Initialize(this.ba, "");
                p1.setTag(ptag);
                sv.getPanel().AddView((android.view.View) (p1.getObject()),
                        0,
                        0,
                        (int) (_mwidth),
                        (int) (_mheight));

                // The first field row starts at _mtopspace[0] dip.
                int t1 = (int) (scale * Double.parseDouble(_mtopspace[0]));

                // Base font size 15 scaled by the global font zoom, used as both start and maximum
                // size for the field titles and fields.
                int fz = (int)(com.zenbelio.lib.erppublic._fontzoom*15);

                // t2: 当前行高；l2: 当前行中下一个字段的左边距；i: p1 中最后加入的视图序号
                int t2 = 0;
                int l2 = 0;
                int i = -1;
                // Field definitions are tab-separated: [0] name, [2] title width, [3] field width,
                // [4] row height in dip, [16] a byte passed to the font fit, [29] title text, [31]
                // left gap, [33] gap after the title, [34] gap after the field, [35] extra space
                // between rows; width factors are fractions of _mwidth.
                for (int i2 = 0; i2 <= _m_objary.getSize() -1; i2++){
                    cols = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",
                            BA.ObjectToString(_m_objary.Get(i2)));

                    t2 = (int) (scale * Double.parseDouble(cols[4]));
                    int w2 = (int) (_mwidth * Double.parseDouble(cols[31]));

                    int w3 = (int) (_mwidth * Double.parseDouble(cols[2]));
                    int w4 = (int) (_mwidth * Double.parseDouble(cols[33]));
                    int w5 = (int) (_mwidth * Double.parseDouble(cols[3]));

                    int w6 = (int) (_mwidth * Double.parseDouble(cols[34]));

                    // Right edge the row would reach if this item were placed after l2, all of its
                    // gaps included.
                    long svwidthcal = l2 + w3 + w5 +
                            w2 + w4 + w6;

                    // Fits: the item starts after its left gap on the current row.
                    if (svwidthcal <= _mwidth) {
                        l2 = (int) (l2 + w2);
                    } else {
                        // 当前行放不下，换到下一行
                        l2 = w2;
                        // Wraps: the next row starts below this item's row height plus its
                        // cols[35] gap; for row height 35 and gap 5 at scale 2, t1 grows by 80 px.
                        t1 = (int) (t1 + t2 + (scale * Double.parseDouble(cols[35])));
                    }

                    // 字段标题，宽度为 0 时不显示
                    if (w3 > 0) {
                        // Initialize creates a new native label each time, so reusing the wrapper
                        // variable leaves the earlier labels in place on p1.
                        lbl.Initialize(this.ba, "");

                        p1.AddView(lbl.getObject(), l2, t1,
                                w3, t2);
                        lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,
                                anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
                        // Picks a font size that fits the title into w3 by 40 dip, capped at fz.
                        com.zenbelio.lib.erppublic._getmaxfontsize2(this.ba,
                                lbl,
                                w3,
                                anywheresoftware.b4a.keywords.Common.DipToCurrent(40),

                                cols[29],
                                (float) (fz),
                                0,
                                (byte) (Double.parseDouble(cols[16])), (float) (fz));
                        lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);

                        lbl.setText(BA.ObjectToCharSequence(cols[29]));
                        // i tracks the child index of the last view added to p1, so after the
                        // combobox's increment below it equals that combobox's index.
                        i++;

                        l2 = l2 + w3 + w4;
                    }

                    erpcombobox cb = new erpcombobox();
                    // Dots in names such as SFCLJ.LJ012 become underscores in the combobox's event
                    // prefix; the map key below keeps the dotted name.
                    cb._initialize(this.ba, this, cols[0].replace(".", "_"), true,
                            sv.getObject());

                    p1.AddView(cb._getbase().getObject(), l2,
                            t1,
                            w5,
                            (int) t2);

                    i++;

                    l2 = l2 + w5 + w6;

                    // Passes the program id, the font size, the whole definition and
                    // _m_arylimit[2], so the limit array needs at least three entries here.
                    cb._setall(_m_programid,fz,cols,_m_arylimit[2]);

                    if (pfirstcall) {
                        // Records the combobox's index under its dotted name; _getobjectvalue,
                        // _setobjectvalue and _setobjectattrib cast the tag of _svp's child at
                        // that index to erpcombobox.
                        _mobject.Put(cols[0], (int) (i));
                    }
                }

                // 标题栏：产能明细表按钮、展开按钮和箭头
                t1 = (int) (t1 + t2 + (scale * Double.parseDouble(cols[35])));

                anywheresoftware.b4a.objects.ImageViewWrapper imgx = new anywheresoftware.b4a.objects.ImageViewWrapper();
                anywheresoftware.b4a.objects.PanelWrapper pn = new anywheresoftware.b4a.objects.PanelWrapper();
                pn.Initialize(this.ba, "");
                pn.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255, 249, 233));
                // The tag stores the full layout height: the fully expanded bar's top plus its 45
                // dip; p1's height and _expansion's state 1 read it.
                pn.setTag(anywheresoftware.b4a.keywords.Common.DipToCurrent(45) + t1);

                CSBuilder cs = new CSBuilder();
                int startcol = Common.DipToCurrent(5);
                // Width of the title label: the bar width minus 120 dip for the expand control and
                // 25 dip, divided by 1.2; with _mwidth 1080 at scale 1, (1080 - 145) / 1.2 gives
                // 779.
                int titlew = (int) ((double) (_mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);

                lbl.Initialize(this.ba, "Card");
                lbl.setTextColor(Colors.RGB(102, 102, 102));
                cs.Initialize();
                erppublic._setlabeltintlist(this.ba,
                        lbl,
                        Colors.DarkGray,
                        0,
                        Common.DipToCurrent(5),
                        0,
                        0,
                        Colors.LightGray,
                        Colors.ARGB(100, 50, 130, 246));
                lbl.setGravity(Gravity.CENTER);
                lbl.setTypeface(TypefaceWrapper.getFONTAWESOME());
                lbl.setTextSize(erppublic._getmaxfontsize(this.ba,
                        titlew - Common.DipToCurrent(10),
                        Common.DipToCurrent(35),
                        Common.Chr(61842) + "产能明细表",
                        (float) (erppublic._fontzoom * 15),
                        0,
                        (byte) (0),
                        (float) (erppublic._fontzoom * 17)));
                // The icon and caption are built as separate colored spans with CSBuilder: red and
                // black while the grid shows, gray tones while it is hidden.
                if (_m_selectgrid == 0) {
                    lbl.setText(BA.ObjectToCharSequence(cs.Color(Colors.Red)
                            .Append(BA.ObjectToCharSequence(Common.Chr(61842)))
                            .Color(Colors.Black)
                            .Append(BA.ObjectToCharSequence("产能明细表")).PopAll().getObject()));
                } else {
                    lbl.setText(BA.ObjectToCharSequence(cs.Color(Colors.LightGray)
                            .Append(BA.ObjectToCharSequence(Common.Chr(61915)))
                            .Color(Colors.DarkGray)
                            .Append(BA.ObjectToCharSequence("产能明细表")).PopAll().getObject()));
                }
                lbl.setTag("1SFCLI");
                pn.AddView(lbl.getObject(), startcol, Common.DipToCurrent(5), titlew, Common.DipToCurrent(35));

                // The expand label starts 120 dip from the right edge and spans 90 dip, leaving 30
                // dip for the arrow image after it.
                int endcol=(int) (_mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent(120));
                int expw = Common.DipToCurrent(90);

                // Children of pn in order: 0 the title label, 1 this expand label, 2 the arrow;
                // _expansion and Resize fetch them by these indexes.
                lbl.Initialize(this.ba, "Expansion");
                lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(102, 102, 102));
                lbl.setText(BA.ObjectToCharSequence("展开更多信息"));
                erppublic._setlabeltintlist(this.ba,
                        lbl,
                        Colors.DarkGray,
                        0,
                        Common.DipToCurrent(5),
                        0,
                        0,
                        Colors.LightGray,
                        Colors.ARGB(100, 50, 130, 246));
                lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
                lbl.setTextSize(erppublic._getmaxfontsize(this.ba,
                        expw,
                        Common.DipToCurrent(45),
                        lbl.getText(),
                        15.0F,
                        0,
                        (byte) (0),
                        17.0F));
                pn.AddView(lbl.getObject(), endcol, 0, expw, Common.DipToCurrent(45));

                imgx.Initialize(this.ba, "");
                imgx.setGravity(Gravity.FILL);
                imgx.setBitmap(erppublic._getbmpfromxml(this.ba, "image_down_arrow_tiny").getObject());
                pn.AddView((android.view.View)imgx.getObject(), endcol + expw,
                        anywheresoftware.b4a.keywords.Common.DipToCurrent(10),
                        anywheresoftware.b4a.keywords.Common.DipToCurrent(30), anywheresoftware.b4a.keywords.Common.DipToCurrent(30));

                // Initial bar top by state: state 0 uses _mtopspace[1] so only the upper fields
                // show, state 2 uses 0 so no field shows, state 1 keeps t1 below all fields.
                if (_m_isexpansion == 0) {
                    t1 = (int) (scale*Double.parseDouble(_mtopspace[1]));
                }
                else if (_m_isexpansion == 2) {
                    t1 = 0;
                }

                // pn is added after every field, so its index is one above the last combobox's.
                p1.AddView((android.view.View)(pn.getObject()), 0, t1, (int) (_mwidth),
                        anywheresoftware.b4a.keywords.Common.DipToCurrent(45));

                anywheresoftware.b4a.objects.drawable.CanvasWrapper cz = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
                cz.Initialize((android.view.View) (pn.getObject()));
                // One dip gray line along the top of the bar.
                cz.DrawLine((float) (0),
                        (float) (0),
                        (float) (_mwidth),
                        (float) (0),
                        anywheresoftware.b4a.keywords.Common.Colors.RGB(221, 221, 221),
                        (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(1)));

                // Index of pn, stored under "Expansion" for _expansion and Resize.
                i++;

                if (pfirstcall) {
                    _mobject.Put("Expansion",i);
                }

                // t2 now becomes the grid panel's top, just below the title bar.
                t2=t1+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);

                // p1 gets the full height from the tag whatever the state; _expansion later sets
                // its height per state.
                p1.setHeight((int) BA.ObjectToNumber(pn.getTag()));

                anywheresoftware.b4a.objects.PanelWrapper p2 = new anywheresoftware.b4a.objects.PanelWrapper();
                p2.Initialize(this.ba, "GridPan");

                // Grid height is the control's height less 100 dip and the 45 dip title bar;
                // Resize computes the same value.
                int gridp2=(int) (_mheight - anywheresoftware.b4a.keywords.Common.DipToCurrent(100)-
                        anywheresoftware.b4a.keywords.Common.DipToCurrent(45));

                erpgrid egrd = new erpgrid();
                // p2 becomes child 1 of the scroll panel, read back as _svp2; its child 0 is the
                // grid base whose tag the handlers cast to erpgrid.
                egrd._initialize(this.ba,this,"SFCLI", true,sv.getObject());
                p2.AddView((android.view.View)(egrd._getbase().getObject()), 0, 0,(int) (_mwidth),gridp2 );
                if (_m_selectgrid != 0) {
                    egrd._setvisible(false);
                }
                egrd._setloadmoldtype((byte)(11));
                // Drawing is suspended while the grid is configured and resumed at the end.
                egrd._setredraw(false);

                // Column settings come from _mgridary entries 1 to 18 and 22.
                egrd._readgrid(_m_programid ,
                        "SFCLI",
                        _mgridary[1],
                        _mgridary[2],
                        _mgridary[3],
                        _mgridary[4],
                        _mgridary[5],
                        _mgridary[6],
                        _mgridary[7],
                        _mgridary[8],
                        _mgridary[9],
                        _mgridary[10],
                        _mgridary[11],
                        _mgridary[12],
                        _mgridary[13],
                        _mgridary[14],
                        _mgridary[15],
                        _mgridary[16],
                        _mgridary[17],
                        _mgridary[18],
                        _mgridary[22]
                );

                // Three fixed header rows and one fixed column; with 4 rows, one data row remains
                // until ToScan fills the grid.
                egrd._setfixedrows(3);
                egrd._setfixedcols(1);

                egrd._setrows(4);
                egrd._setmergecells((short)(0));

                egrd._mergecol((int)(0),new boolean[]{true,true,true,true,true,
                        true,true,true,true,true,
                        true,true,true,true,true,
                        true,true,true,true,true,
                        true});
                egrd._mergerow((int)(0),new boolean[]{true,true});

                // The three header rows are 18 dip high; other rows default to 35 dip and columns
                // to 70 dip.
                egrd._rowheight(0,new double[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(18),
                        anywheresoftware.b4a.keywords.Common.DipToCurrent(18),
                        anywheresoftware.b4a.keywords.Common.DipToCurrent(18)});
                egrd._crowheight=anywheresoftware.b4a.keywords.Common.DipToCurrent(35);
                egrd._ccolwidth=anywheresoftware.b4a.keywords.Common.DipToCurrent(70);
                // Copies each header caption from row 0 into rows 1 and 2, so all three fixed rows
                // carry the same text per column under the merge settings above.
                int a=egrd._getcols()-1;
                for (int a1=0;a1<=+a;a1++){
                    egrd._textmatrix(1,a1,egrd._text(0,a1));
                    egrd._textmatrix(2,a1,egrd._text(0,a1));
                }
                // Tag3 is the remembered lock state read by _msetobjlockedandenabled's restore
                // mode, so the grid stays locked when _cmdedit restores states.
                egrd._tag3=true;
                egrd._setredraw(true);
                // Grid panel goes below the title bar, and the inner panel's height ends at the
                // grid's bottom.
                sv.getPanel().AddView((android.view.View)p2.getObject(),0,t2,(int) (_mwidth),gridp2);
                t2=t2+gridp2;
                sv.getPanel().setHeight(t2);
            } catch ( Exception e1) {
                this.ba.setLastException(e1);
                com.zenbelio.lib.erppublic._logerror2(this.ba, anywheresoftware.b4a.keywords.Common.LastException(this.ba));
            }
		 return sv;
	}
/**
 * Choosing a DATE keyword unchecks CHK1 and dims the range fields, the reverse of _chk1_itemclick,
 * because ToScan uses a recognized keyword in place of the range.
 */
public String  _date_itemclick(Object obj,Object obj2 )throws Exception{
	try{
		_setobjectvalue("CHK1","","",true,false);
		_setobjectattrib("LI003","TextColor",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
		_setobjectattrib("LJ003","TextColor",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));

	}
	catch(Exception e1){
		this.ba.setLastException(e1);
		com.zenbelio.lib.erppublic._logerror2(this.ba, anywheresoftware.b4a.keywords.Common.LastException(this.ba));
	}
	return "";
}
/**
 * public API for designer component support
 */
public String _designercreateview(anywheresoftware.b4a.objects.PanelWrapper base, anywheresoftware.b4a.objects.LabelWrapper lbl, anywheresoftware.b4a.objects.collections.Map props) throws Exception{
    // Takes its geometry from the designer panel, then builds the page.
    _mbase = base;
   _mleft = _mbase.getLeft();
   _mtop = _mbase.getTop();
   _mwidth = _mbase.getWidth();
   _mheight = _mbase.getHeight();
   _repaint();
return "";
}

/**
 * Cycles the field area through its states: 0 shows the upper fields, 1 shows all fields,
 * 2 hides the fields and leaves only the title bar.
 */
public String _expansion(boolean isLongClick) throws java.lang.Exception {
	anywheresoftware.b4a.objects.PanelWrapper pn = new anywheresoftware.b4a.objects.PanelWrapper();
	anywheresoftware.b4a.objects.PanelWrapper ps = new anywheresoftware.b4a.objects.PanelWrapper();
	anywheresoftware.b4a.objects.PanelWrapper pt = new anywheresoftware.b4a.objects.PanelWrapper();
	anywheresoftware.b4a.objects.LabelWrapper la = new anywheresoftware.b4a.objects.LabelWrapper();
	anywheresoftware.b4a.objects.ImageViewWrapper iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
	int t1 = 0;
	try {
		// Cycle: 0 to 1, 1 to 2, and 2 or any other value back to 0.
		if (_m_isexpansion == 0) {
			_m_isexpansion = (byte)(1);
		}
		else if (_m_isexpansion == 1) 
		{
			_m_isexpansion = (byte)(2);
		}
		else _m_isexpansion = (byte)(0);
		// Index of the title bar within the field panel, recorded by _createpage.
		int w = (int)(BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
		// pt is the field panel, pn the grid panel and ps the title bar; la and iv are its expand
		// label and arrow, found by the child order _createpage used.
		pt = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(0).getObject());
		pn = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(1).getObject());
		ps = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) pt.GetView(w).getObject());
		la = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) ps.GetView(1).getObject());
		iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) ps.GetView(2).getObject());
		// Full height stored on the title bar: the bar's top with all fields shown plus its 45
		// dip.
		int h = (int)(BA.ObjectToNumber(ps.getTag()));
		
		// State 1 shows every field: the bar sits at its lowest position and the field panel takes
		// the full height; the arrow turns to 180 degrees.
		if (_m_isexpansion == 1) {
			la.setText(BA.ObjectToCharSequence(("隐藏所有信息")));
			com.zenbelio.lib.erppublic._rotation(this.ba,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) iv.getObject()),
					"image_down_arrow_tiny", 180);
			ps.setTop((int)(h-anywheresoftware.b4a.keywords.Common.DipToCurrent(45)));
			pt.setHeight((int)(h));
		}
		else if (_m_isexpansion != 0) {
			// State 2 hides the fields: the bar moves to the top and the field panel shrinks to
			// the bar's 45 dip.
			la.setText(BA.ObjectToCharSequence(("显示基本信息")));
			com.zenbelio.lib.erppublic._rotation(this.ba,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) iv.getObject()),
					"image_down_arrow_tiny", 90);
			ps.setTop((int)(0));
			pt.setHeight((int)(ps.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent(45)));
		}
		else {
			// State 0 shows the upper fields: the bar sits at _mtopspace[1] dip and the panel ends
			// just below it.
			la.setText(BA.ObjectToCharSequence(("显示更多信息")));
			com.zenbelio.lib.erppublic._rotation(this.ba,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) iv.getObject()),
					"image_down_arrow_tiny", 360);
			ps.setTop((int)(Double.parseDouble(_mtopspace[1])*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(this.ba).Scale));
			pt.setHeight((int)(ps.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent(45)));
		}
		// The grid panel follows the field panel, and the inner panel's height is reset to end at
		// the grid's bottom.
		pn.setTop((int)(pt.getHeight()));
		_sv.getPanel().setHeight((int)(pn.getTop()+pn.getHeight()));
		// Scroll offset that brings the grid into view: field panel height minus the bar minus the
		// visible height (_mheight less 100 dip), floored at 0; at scale 1 a panel of 1500 with
		// _mheight 1200 scrolls to 1500 - 45 - 1100 = 355, while a panel of 800 scrolls to 0.
		t1 = pt.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(45)-(int)(_mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent(100));
		if (t1 < 0) {
			t1 = 0;
		}
		// Delayed, so the scroll happens after the current event returns and the new heights have
		// been laid out.
		anywheresoftware.b4a.keywords.Common.CallSubDelayed3(this.ba, this, "Scroll2Pos", _sv, t1);
	} catch (Exception e23) {
		this.ba.setLastException(e23);
		com.zenbelio.lib.erppublic._logerror2(this.ba, anywheresoftware.b4a.keywords.Common.LastException(this.ba));
	}
	return "";
}
/**
 * A click and a long click both advance the cycle by one step.
 */
public String _expansion_click() throws Exception{
	_expansion(false);
return "";
}
public String _expansion_longclick() throws Exception{
	_expansion(true);
return "";
}	
/**
 * Removes every view and reinitializes _mbase, leaving an empty panel for the next build.
 */
public String _finish() throws Exception{
	try{
		if (_mbase.IsInitialized())
		{
			_mbase.RemoveAllViews();
		}
		_mbase.Initialize(this.ba, "");
	}
	catch (Exception e9){
		this.ba.setLastException(e9);
		com.zenbelio.lib.erppublic._logerror2(this.ba, anywheresoftware.b4a.keywords.Common.LastException(this.ba));
	}
	return "";
}

	// Text colours: -16777216 is black (enabled), -3355444 is light gray (disabled)
	public String _subrefreshbuuton() throws Exception {
		try {
			// CHK1 counts as checked when its text is non-empty; the other checkboxes have to read
			// exactly Y.
			if (_getobjectvalue("CHK1", (byte) 0).length() == 0) {
				_setobjectattrib("LI003", "TextColor", BA.NumberToString(-3355444));
				_setobjectattrib("LJ003", "TextColor", BA.NumberToString(-3355444));
			} else {
				_setobjectattrib("LI003", "TextColor", BA.NumberToString(-16777216));
				_setobjectattrib("LJ003", "TextColor", BA.NumberToString(-16777216));
			}
			// As in _chk2_itemclick, LI008 also needs character 2 of the rights string.
			if (_getobjectvalue("CHK2", (byte) 0).equals("Y") && _m_arylimit[0].substring(2, 3).equals("Y")) {
				_setobjectattrib("LI008", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("LI008", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK3", (byte) 0).equals("Y")) {
				_setobjectattrib("LI007", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("LI007", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK4", (byte) 0).equals("Y")) {
				_setobjectattrib("AL004", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("AL004", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK5", (byte) 0).equals("Y")) {
				_setobjectattrib("KA040", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("KA040", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK6", (byte) 0).equals("Y")) {
				_setobjectattrib("GJ004", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("GJ004", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK7", (byte) 0).equals("Y")) {
				_setobjectattrib("LJ014", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("LJ014", "TextColor", BA.NumberToString(-3355444));
			}
			if (_getobjectvalue("CHK8", (byte) 0).equals("Y")) {
				_setobjectattrib("MA001", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("MA001", "TextColor", BA.NumberToString(-3355444));
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * The sub produces a command string rather than saving anything; the Back handlers pass it to
	 * the host.
	 */
	public Common.ResumableSubWrapper _subsavesnapshot() throws Exception {
		ResumableSub_subSaveSnapshot snapshot = new ResumableSub_subSaveSnapshot(this);
		snapshot.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), snapshot);
	}

	/**
	 * Fired for toolbar buttons and for Cancel; runs in a resumable sub because scanning,
	 * permission and snapshot steps wait.
	 */
	public void _toolbar1_click(String tag, boolean selected) throws Exception {
		new ResumableSub_ToolBar1_click(this, tag, selected).resume(ba, null);
	}

	/**
	 * Returns the wrapper so callers can wait for the search result; _show waits, CheckCodeType
	 * does not.
	 */
	public Common.ResumableSubWrapper _toscan() throws Exception {
		ResumableSub_ToScan scan = new ResumableSub_ToScan(this);
		scan.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), scan);
	}

	/**
	 * Records the sender and returns SubNotFound, so BA resolves the call through its reflective
	 * sub table.
	 */
	@Override
	public Object callSub(String method, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	public void _complete(String value) throws Exception {}

	/**
	 * Exports the grid to a spreadsheet; completes true only when the file exists afterwards.
	 */
	public Common.ResumableSubWrapper _cmdexcel() throws Exception {
		ResumableSub_cmdExcel rsub = new ResumableSub_cmdExcel(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Has to be the first call: creates the BA and runs the globals, then stores the host callback
	 * and event prefix that all later host calls use.
	 */
	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		innerInitialize(_ba);
		try {
			_meventname = _eventname;
			_mcallback = _callback;
			_merp._initialize(ba, this, "");
		} catch (Exception e4) {
			ba.setLastException(e4);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Creates the root panel on first request with the default white background, and returns the
	 * same panel after that.
	 */
	public PanelWrapper _getbase() throws Exception {
		if (_mbase.IsInitialized() == false) {
			_mbase.Initialize(ba, "");
			_mbase.setColor(_defaultcolorconstant);
		}
		return _mbase;
	}

	/**
	 * Entry point from the host: stores the program id and rights, builds the page and, depending
	 * on the parameters, runs a search at once.
	 */
	public void _show(String[] _marylimit, erppublic._ftypeparameter _mpara) throws Exception {
		new ResumableSub_show(this, _marylimit, _mpara).resume(ba, null);
	}

	/**
	 * Rebuilds the whole screen; _show and _designercreateview start it, and _show waits for it.
	 */
	public Common.ResumableSubWrapper _repaint() throws Exception {
		ResumableSub_Repaint rsub = new ResumableSub_Repaint(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Re-lays out the existing views for a new size without rebuilding them.
	 */
	public void _resize(int _width, int _heigth) throws Exception {
		new ResumableSub_Resize(this, _width, _heigth).resume(ba, null);
	}

	/**
	 * Loads field definitions, grid settings and machine defaults from the server; completes true
	 * or false.
	 */
	public Common.ResumableSubWrapper _fungetobjary() throws Exception {
		ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Refills fields from the saved snapshot; completes false when none is stored.
	 */
	public Common.ResumableSubWrapper _subreadsnapshot() throws Exception {
		ResumableSub_subReadSnapshot rsub = new ResumableSub_subReadSnapshot(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Loads the CB038 value for a grid row into the INVCB.CB038 field.
	 */
	public void _showimg(erpgrid _mgrid, int _row) throws Exception {
		new ResumableSub_ShowImg(this, _mgrid, _row).resume(ba, null);
	}

	/**
	 * Button of the LJ003 field; opens a date range dialog in a resumable sub.
	 */
	public void _lj003_buttonclick(erppublic._ftypecancel _cancel) throws Exception {
		new ResumableSub_LJ003_ButtonClick(this, _cancel).resume(ba, null);
	}

	/**
	 * Target of the delayed call in _expansion; scrolls without animation.
	 */
	public String _scroll2pos(ScrollViewWrapper _sv1, int _offset) throws Exception {
		try {
			_sv1.ScrollToNow(_offset);
		} catch (Exception e3) {
			ba.setLastException(e3);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Shows the toolbar popup menu built in Repaint.
	 */
	public String _openmenu(boolean _hasshowselect) throws Exception {
		try {
			_toolmenu1.Show();
		} catch (Exception e3) {
			ba.setLastException(e3);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * A value type of 0 returns the field text, 1 its title, anything else its Tag2.
	 */
	public String _getobjectvalue(String _key, byte _valuetype) throws Exception {
		try {
			// Any failure here is logged with the key and returns an empty string, so callers
			// comparing the value with Y read it as unchecked.
			int _i1 = (int) (BA.ObjectToNumber(_mobject.Get((Object) (_key))));
			erpcombobox _f = (erpcombobox) (_svp.GetView(_i1).getTag());
			if (_valuetype == 0) {
				return _f._gettext();
			}
			if (_valuetype == 1) {
				return _f._gettitle();
			}
			return BA.ObjectToString(_f._tag2);
		} catch (Exception e9) {
			ba.setLastException(e9);
			Common.LogImpl("1638415", _key + ":" + BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}

	/**
	 * Looks up the field through _mobject and adds the value with its title via _additem;
	 * _isdefault is passed through and _isback also sets the back value.
	 */
	public String _setobjectvalue(String _key, String _value, String _title, boolean _isdefault, boolean _isback) throws Exception {
		try {
			int _i = (int) (BA.ObjectToNumber(_mobject.Get((Object) (_key))));
			erpcombobox _f = (erpcombobox) (_svp.GetView(_i).getTag());
			_f._additem(_value, _title, _isdefault);
			if (_isback) {
				_f._setback(_value);
			}
		} catch (Exception e9) {
			ba.setLastException(e9);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Values arrive as strings: TextColor is parsed as a number, so callers pass BA.NumberToString
	 * of a color, and Enabled is converted with ObjectToBoolean from "true" or "false"; unknown
	 * attribute names change nothing.
	 */
	public String _setobjectattrib(String _key, String _attrib, String _value) throws Exception {
		try {
			int _i = (int) (BA.ObjectToNumber(_mobject.Get((Object) (_key))));
			erpcombobox _f = (erpcombobox) (_svp.GetView(_i).getTag());
			switch (BA.switchObjectToInt(_attrib, "TextColor", "Caption", "Title", "Text", "Enabled")) {
				case 0:
					_f._settextcolor((int) (Double.parseDouble(_value)));
					break;
				case 1:
					_f._setcaption(_value);
					break;
				case 2:
					_f._settitle(_value);
					break;
				case 3:
					_f._settext(_value);
					break;
				case 4:
					_f._setenabled(BA.ObjectToBoolean(_value));
					break;
			}
		} catch (Exception e9) {
			ba.setLastException(e9);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}
/**
 * Styles the bottom bar button at _index for one of three roles and stores the role as its tag;
 * the click handler dispatches on that tag, Cancel and Search being the two roles Repaint uses.
 */
public String  _setbuttonbar(int _index,String _calltype,boolean _enabled) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
try {
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b1 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_buttombar1.GetView(_index).getObject()));
// Cancel and Filter get a light gray tint with black text, Search a teal tint with white text; all
// three share the same pressed color.
switch (BA.switchObjectToInt(_calltype,"Cancel","Filter","Search")) {
case 0: {
_b1.setText(BA.ObjectToCharSequence("返回"));
_b1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_b1,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 1: {
_b1.setText(BA.ObjectToCharSequence("自定条件"));
_b1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_b1,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 2: {
_b1.setText(BA.ObjectToCharSequence("开始查询"));
_b1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_b1,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (10),(int) (126),(int) (123)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (13),(int) (178),(int) (172)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
default: {
// unknown call types leave the button untouched
return ""; }
}
;
// Tag and enabled state are set only for known roles, since the default branch has already
// returned.
_b1.setTag((Object)(_calltype));
_b1.setEnabled(_enabled);
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Fills the s_Sorted field's choices from a comma list of alternating names and captions: entries
 * 1, 3, 5 and so on are taken, each written twice after "~", so "a,b,c,d" becomes "~b~b~d~d"; then
 * the saved selection _text is shown. Does nothing when the screen has no s_Sorted field.
 */
public String  _setsortfieldscaption(String _value,String _text) throws Exception{
String[] _cap = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
erpcombobox _cb = null;
int _i = 0;
_cap = new String[(int) (0)];
java.util.Arrays.fill(_cap,"");
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_cb = new erpcombobox();
try {
if (_mobject.ContainsKey((Object)("s_Sorted"))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_i = (int)(BA.ObjectToNumber(_mobject.Get((Object)("s_Sorted"))));
_cb = (erpcombobox)(_svp.GetView(_i).getTag());
_cap = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_value);
_sb.Initialize();
{
final int step5 = (int) (2);
final int limit5 = (int) (_cap.length-1);
_i = (int) (1) ;
// Only odd indexes are read; a trailing name without a caption adds nothing.
for (;_i <= limit5 ;_i = _i + step5 ) {
_sb.Append("~").Append(_cap[_i]).Append("~").Append(_cap[_i]);
 }
};
_cb._setformat(_sb.ToString());
_cb._settext(_text);
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
// Failures here are only written to the log.
anywheresoftware.b4a.keywords.Common.LogImpl("1245207",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Locks or unlocks every field and grid under _p and can clear them. Modes 0 and 1 unlock or lock
 * and store the state in Tag3; 2 and 3 unlock or lock without storing; 4 and above restore Tag3.
 * With _isclear, fields revert to their defaults, grids lose their text below the fixed rows and
 * their change flag, and tagged image views lose their bitmap.
 */
public String  _msetobjlockedandenabled(anywheresoftware.b4a.objects.PanelWrapper _p,String _name,byte _lockedanddefault,boolean _isclear) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
erpcombobox _f = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgview = null;
erpgrid _g = null;
boolean _locked = false;
_f = new erpcombobox();
_g = new erpgrid();
_imgview = new anywheresoftware.b4a.objects.ImageViewWrapper();
try {
// 0/1: unlock/lock and remember the state in Tag3
if (_lockedanddefault<=1) { 
_locked = _lockedanddefault==1;
{
final anywheresoftware.b4a.BA.IterableList _views = _p.GetAllViewsRecursive();
final int _count = _views.getSize()
;int _index = 0;
;
for (; _index < _count;_index++){
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_index)));
// Switching on True picks the first test that holds, so a view that is an ImageView is handled as
// an image even if its tag is a field or grid.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_c.getObjectOrNull() instanceof android.widget.ImageView),(_c.getTag() instanceof erpcombobox),(_c.getTag() instanceof erpgrid))) {
case 0: {
if (_isclear) { 
_imgview = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_c.getObject()));
// Only image views that carry a tag are cleared; untagged images keep their bitmap.
if (_imgview.getTag()!= null) { 
_imgview.setBitmap(((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 };
 };
 break; }
case 1: {
_f = (erpcombobox)(_c.getTag());
// Tag3 remembers the lock for the later restore mode.
_f._tag3 = _locked;
_f._setlocked(_locked);
if (_isclear) { 
// Clearing sets the field back to its default text and empties its back value.
_f._settext(_f._getdefault());
_f._setback("");
 };
 break; }
case 2: {
_g = (erpgrid)(_c.getTag());
_g._tag3 = _locked;
_g._setlocked(_locked);
if (_isclear) { 
// Clears text below the fixed rows only, keeping the headers, and resets the change flag and Tag2.
_g._clearalltext(_g._getfixedrows());
_g._setischange(anywheresoftware.b4a.keywords.Common.False);
_g._tag2 = "";
 };
 break; }
}
;
 }
};
 }else 
{ // 2/3: unlock/lock without touching the remembered state
if (_lockedanddefault<4) { 
// Mode 2 unlocks and mode 3 locks; Tag3 keeps its stored value.
_locked = _lockedanddefault-2==1;
{
final anywheresoftware.b4a.BA.IterableList _views = _p.GetAllViewsRecursive();
final int _count = _views.getSize()
;int _index = 0;
;
for (; _index < _count;_index++){
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_index)));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_c.getObjectOrNull() instanceof android.widget.ImageView),(_c.getTag() instanceof erpcombobox),(_c.getTag() instanceof erpgrid))) {
case 0: {
if (_isclear) { 
_imgview = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_c.getObject()));
if (_imgview.getTag()!= null) { 
_imgview.setBitmap(((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 };
 };
 break; }
case 1: {
_f = (erpcombobox)(_c.getTag());
_f._setlocked(_locked);
if (_isclear) { 
_f._settext(_f._getdefault());
_f._setback("");
 };
 break; }
case 2: {
_g = (erpgrid)(_c.getTag());
_g._setlocked(_locked);
if (_isclear) { 
_g._clearalltext(_g._getfixedrows());
_g._setischange(anywheresoftware.b4a.keywords.Common.False);
_g._tag2 = "";
 };
 break; }
}
;
 }
};
 }else 
{ // otherwise restore the state remembered in Tag3
{
final anywheresoftware.b4a.BA.IterableList _views = _p.GetAllViewsRecursive();
final int _count = _views.getSize()
;int _index = 0;
;
for (; _index < _count;_index++){
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_index)));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_c.getObjectOrNull() instanceof android.widget.ImageView),(_c.getTag() instanceof erpcombobox),(_c.getTag() instanceof erpgrid))) {
case 0: {
if (_isclear) { 
_imgview = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_c.getObject()));
if (_imgview.getTag()!= null) { 
_imgview.setBitmap(((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 };
 };
 break; }
case 1: {
_f = (erpcombobox)(_c.getTag());
if (_m_isedit==1) { 
// in edit mode, fields with an editable attribute are unlocked
if ("_K_U_A_".indexOf(_f._getattrib())>0) { 
_f._setlocked(anywheresoftware.b4a.keywords.Common.False);
 }else {
_f._setlocked(_f._tag3);
 };
 }else {
_f._setlocked(_f._tag3);
 };
if (_isclear) { 
_f._settext(_f._getdefault());
_f._setback("");
 };
 break; }
case 2: {
_g = (erpgrid)(_c.getTag());
_g._setlocked(_g._tag3);
if (_isclear) { 
_g._clearalltext(_g._getfixedrows());
_g._setischange(anywheresoftware.b4a.keywords.Common.False);
_g._tag2 = "";
 };
 break; }
}
;
 }
};
 };
 };
 } 
       catch (Exception e70) {
			ba.setLastException(e70);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}

	/**
	 * Single-click handler of the SFCLI grid; loads the clicked row's image field.
	 */
	public String _sfcli_cellclick(erppublic._ftypecells _cc, erppublic._ftypecancel _cancel) throws Exception {
		try {
			// A click on the row already shown does not reload its image.
			if (_cc.Row == _m_lastrow) {
				return "";
			}
			// The grid is the tag of _svp2's first child; ShowImg records the row before its
			// query.
			_showimg((erpgrid) (_svp2.GetView(0).getTag()), _cc.Row);
		} catch (Exception e4) {
			ba.setLastException(e4);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _sfcli_resizerowcol(long _newwidth, long _newheight) throws Exception {
		erpgrid _gtemp = (erpgrid) (_svp2.GetView(0).getTag());
		erprun _fram = new erprun();
		_fram._initialize(ba);
		// Only width changes are saved, as "|"-separated widths in private data slot 2.
		if (_newwidth != 0) {
			// Conversion factor: the twips-to-dip ratio divided by the grid zoom, passed to
			// _getcolwidth.
			double _mywidth = erppublic._twipstodip / (double) _gtemp._getzoom();
			// Widths are joined with "|" behind a leading "|"; funGetObjAry reads slot 2 back and
			// passes it as fields[8].
			String _strdata = "|" + _gtemp._getcolwidth(_mywidth, "|");
			_fram._saveprivatedata(false, _m_programid, BA.NumberToString(2), _strdata, "");
		}
		return "";
	}

	public void _sfcli_celldoubleclick(erppublic._ftypecells _cells, erppublic._ftypecancel _cancel) throws Exception {
		// Double-click opens the detail lookup for that cell.
		_subopensfc3(_cells.Row, _cells.Col, (erpgrid) (_svp2.GetView(0).getTag()));
	}

	/**
	 * Runs in a resumable sub because the date lookups wait for the server.
	 */
	public void _subopensfc3(int _row, int _col, erpgrid _grid) throws Exception {
		new ResumableSub_subOpenSFC3(this, _row, _col, _grid).resume(ba, null);
	}

	/**
	 * Handles a scanned code: classifies it through the server helper, accepts only code type 80,
	 * checks the work-number right, looks up the name, fills CHK2 and LI008 and starts a search.
	 * Completes false only when the code is not recognized, and true otherwise.
	 */
	public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
		public ResumableSub_CheckCodeType(sfct03 parent, String _thecode) {
			this.parent = parent;
			this._thecode = _thecode;
		}
		int _m_codetype = 0;
		String _m_codestr = "";
		String codeInfo = "";
		int checkFlag = 0;
		String label = "";
		String detail = "";
		String extraText = "";
		erprun _run = null;
		String _resustr = "";
		sfct03 parent;
		String _thecode;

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
								_m_codetype = 0;
								_m_codestr = "";
								codeInfo = "";
								continue;
							case 1:
								//Try
								this.state = 22;
								this.catchState = 21;
								this.state = 3;
								continue;
							case 3:
								this.state = 4;
								this.catchState = 21;
								// _getcodetype gives the type as the first three characters
								// followed by the code, or an empty string when the code is not
								// recognized.
								codeInfo = erppublic._getcodetype(ba, _thecode);
								continue;
							case 4:
								this.state = 7;
								if (codeInfo.length() == 0) {
									this.state = 6;
								}
								continue;
							case 6:
								this.state = 7;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 7:
								this.state = 8;
								// first three characters are the code type, the rest is the code itself
								_m_codetype = (int) Double.parseDouble(codeInfo.substring(0, 3));
								_m_codestr = codeInfo.substring(3);
								checkFlag = 0;
								label = "";
								detail = "";
								extraText = "";
								continue;
							case 8:
								this.state = 19;
								// Only type 80 is handled; every other type shows a toast asking
								// for an employee badge code.
								if (_m_codetype == 80) {
									this.state = 10;
									continue;
								}
								this.state = 18;
								continue;
							case 10:
								this.state = 11;
								// Asks the host to beep, passing "200,1500" to its _Click sub.
								Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Beep", "200,1500");
								continue;
							case 11:
								// Proceeds when CHK2's Tag2 reads "true" or the code equals the
								// landing work number; otherwise shows a missing-query-right
								// toast.
								this.state = 16;
								if (!parent._getobjectvalue("CHK2", (byte) 2).equals(BA.ObjectToString(true))
										&& !_m_codestr.equals(erppublic._landingworkno)) {
									this.state = 15;
									continue;
								}
								this.state = 13;
								continue;
							case 13:
								this.state = 16;
								_run = new erprun();
								_run._initialize(ba);
								// Looks up AL002 for the scanned code with the code as @0;
								// parameters are written tab-led, one per placeholder.
								Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT AL002 FROM CMSAL WHERE AL001=@0", "\t" + _m_codestr));
								this.state = 23;
								return;
							case 15:
								this.state = 16;
								parent._merp._toastmessageshow2("\u7f3a\u5c11\u67e5\u8be2\u6743\u9650", false);
								continue;
							case 16:
								this.state = 19;
								continue;
							case 18:
								this.state = 19;
								parent._merp._toastmessageshow2("\u8bf7\u626b\u63cf\u5458\u5de5\u5382\u724c\u7801", false);
								continue;
							case 19:
								this.state = 22;
								continue;
							case 21:
								this.state = 22;
								this.catchState = 0;
								erppublic._logerror2(ba, Common.LastException(ba));
								continue;
							case 22:
								this.state = -1;
								this.catchState = 0;
								// Also reached after the non-80 toast, the missing-right toast and
								// a caught error, so all of those complete true.
								Common.ReturnFromResumableSub(this, true);
								return;
							case 23:
								this.state = 16;
								// The AL002 value becomes LI008's title next to the code, CHK2 is
								// set to Y, then the search starts without being awaited.
								_resustr = (String) result[0];
								parent._setobjectvalue("CHK2", "Y", "", true, false);
								parent._setobjectvalue("LI008", _m_codestr, _resustr, true, false);
								parent._toscan();
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					// Resumable-sub error path: with catchState 0 the exception propagates,
					// otherwise the machine jumps to the catch state and records the exception for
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
	 * The Back key saves the snapshot and sends it to the host as a Back click; the menu key opens
	 * the popup menu; other keys do nothing.
	 */
	public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
		public ResumableSub_Class_KeyCode(sfct03 parent, int _keycode) {
			this.parent = parent;
			this._keycode = _keycode;
		}
		String _resustr = "";
		sfct03 parent;
		int _keycode;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								return;
							case 0:
								this.state = 1;
								continue;
							case 1:
								//Try
								this.state = 16;
								this.catchState = 15;
								this.state = 3;
								continue;
							case 3:
								this.state = 4;
								this.catchState = 15;
								continue;
							case 4:
								this.state = 13;
								// 4 = KEYCODE_BACK
								if (_keycode == 4) {
									this.state = 6;
									continue;
								}
								// 82 = KEYCODE_MENU
								if (_keycode == 82) {
									this.state = 12;
								}
								continue;
							case 6:
								this.state = 7;
								// Waits for the snapshot string before notifying the host.
								Common.WaitFor("complete", ba, this, parent._subsavesnapshot());
								this.state = 17;
								return;
							case 7:
								this.state = 10;
								// The host is notified only when it defines _Click with two
								// parameters.
								if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
									this.state = 9;
								}
								continue;
							case 9:
								this.state = 10;
								Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Back", _resustr);
								continue;
							case 10:
								this.state = 13;
								continue;
							case 12:
								this.state = 13;
								parent._openmenu(false);
								continue;
							case 13:
								this.state = 16;
								continue;
							case 15:
								this.state = 16;
								this.catchState = 0;
								erppublic._logerror2(ba, Common.LastException(ba));
								continue;
							case 16:
								this.state = -1;
								this.catchState = 0;
								continue;
							case 17:
								this.state = 7;
								_resustr = (String) result[0];
								continue;
							default:
								continue;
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

	// Loads the object list, the grid fields and the machine settings.
	public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		Map _temprs = null;
		List _listrs = null;
		String _mlastwidth = "";
		/**
		 * Twelve grid parameters for GetGridFieldsNew; created after the width read, with [0] the
		 * names, [6] the captions and [8] the saved widths set here.
		 */
		String[] _fields = null;
		String _resustr = "";
		sfct03 parent;

		public ResumableSub_funGetObjAry(sfct03 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				try {
					switch (state) {
					case -1: {
						Common common = parent.__c;
						Common.ReturnFromResumableSub(this, null);
						return;
					}

					case 0: {
						state = 1;
						this._sb = new StringBuilderWrapper();
						this._run = new erprun();
						this._temprs = new Map();
						break;
					}

					case 1: {
						state = 39;
						catchState = 38;
						state = 3;
						break;
					}

					case 3: {
						state = 4;
						catchState = 38;
						this._run._initialize(ba);
						this.parent._m_objary.Initialize();
						this._sb.Initialize();
						StringBuilderWrapper wrapper = this._sb;
						Common common = this.parent.__c;
						wrapper.Append("\t").Append("SFCT03");
						StringBuilderWrapper wrapper2 = this._sb;
						Common common1 = this.parent.__c;
						wrapper2.Append("\t").Append("0");
						Common common2 = this.parent.__c;
						// Reads the layout row for program SFCT03 with @1 set to "0": column "0"
						// holds the field definitions separated by newlines, column "1" the
						// comma-separated top spaces.
						Common.WaitFor("complete", ba, this, this._run._asp0(
								BA.NumberToString(1),
								"SELECT SB010,SB016 FROM SYSSB WHERE SB001=@0 AND SB002=@1",
								this._sb.ToString()));
						state = 40;
						return;
					}

					case 4: {
						state = 7;
						// Row 1 is read as the first data row, so the list has to hold more than
						// one entry.
						if (this._listrs.getSize() > 1) {
							state = 6;
						}
						break;
					}

					case 6: {
						state = 7;
						this._temprs = new Map();
						this._temprs = (Map) AbsObjectWrapper
								.ConvertToWrapper(new Map(), (java.util.Map) this._listrs.Get((int) (1)));
						this.parent._m_objary.Initialize();
						List list = this.parent._m_objary;
						Common common = this.parent.__c;
						Regex regex = Common.Regex;
						Common common1 = this.parent.__c;
						// Replaces the definitions with the newline-split text; when no row is
						// found the list stays initialized but empty.
						list.AddAll(Common.ArrayToList(regex.Split("\n", BA.ObjectToString(this._temprs.Get((Object) ("0"))))));
						sfct03 parent = this.parent;
						Common common2 = this.parent.__c;
						Regex regex1 = Common.Regex;
						parent._mtopspace = regex1.Split(",",
								BA.ObjectToString(this._temprs.Get((Object) ("1"))));
						break;
					}

					case 7: {
						state = 8;
						Common common = this.parent.__c;
						erprun erprun1 = this._run;
						Common common1 = this.parent.__c;
						String s = this.parent._m_programid;
						Common common2 = this.parent.__c;
						// Private data slot 2 of this program holds the saved column widths
						// written by _sfcli_resizerowcol; the result becomes fields[8].
						Common.WaitFor("complete", ba, this, erprun1._readprivatedata(false, s, "2", "\t", ""));
						state = 41;
						return;
					}

					case 8: {
						state = 13;
						erppublic erppublic1 = this.parent._erppublic;
						// Application type 1 selects one caption set; any other type selects the
						// alternative, which differs in the item caption and the counting
						// captions.
						if (erppublic._applicatype == 1) {
							state = 10;
						} else {
							state = 12;
						}
						break;
					}

					case 10: {
						state = 13;
						// Captions are "|"-separated, one per grid column.
						this._fields[(int) (6)] = "|No|工号|姓名|客户|性质|场所|日期|单别|单号|吊牌|产能备注|品名|款式号|部位|作业名称|计针产量|计针产能|计分数量|计分产能|其它数量|其它非产能|报废数量|报废金额";
						break;
					}

					case 12: {
						state = 13;
						this._fields[(int) (6)] = "|No|工号|姓名|客户|性质|场所|日期|单别|单号|吊牌|产能备注|品号|款式号|部位|作业名称|机绣产量|机绣产能|计件数量|计件产能|其它数量|其它非产能|报废数量|报废金额";
						break;
					}

					case 13: {
						state = 14;
						this._fields[(int) (8)] = this._mlastwidth;
						this._sb.Initialize();
						StringBuilderWrapper wrapper = this._sb;
						Common common = this.parent.__c;
						// Request parameters, tab-led: the twips-to-dip ratio, "11", the program
						// id, the grid name SFCLI, then fields 0 to 11 in order.
						StringBuilderWrapper wrapper1 = wrapper.Append("\t");
						erppublic erppublic1 = this.parent._erppublic;
						wrapper1.Append(
								BA.NumberToString(erppublic._twipstodip));
						StringBuilderWrapper wrapper3 = this._sb;
						Common common1 = this.parent.__c;
						wrapper3.Append("\t").Append("11");
						StringBuilderWrapper wrapper5 = this._sb;
						Common common2 = this.parent.__c;
						wrapper5.Append("\t").Append(this.parent._m_programid);
						StringBuilderWrapper wrapper7 = this._sb;
						Common common3 = this.parent.__c;
						wrapper7.Append("\t").Append("SFCLI");
						StringBuilderWrapper wrapper9 = this._sb;
						Common common4 = this.parent.__c;
						wrapper9.Append("\t").Append(this._fields[(int) (0)]);
						StringBuilderWrapper wrapper11 = this._sb;
						Common common5 = this.parent.__c;
						wrapper11.Append("\t").Append(this._fields[(int) (1)]);
						StringBuilderWrapper wrapper13 = this._sb;
						Common common6 = this.parent.__c;
						wrapper13.Append("\t").Append(this._fields[(int) (2)]);
						StringBuilderWrapper wrapper15 = this._sb;
						Common common7 = this.parent.__c;
						wrapper15.Append("\t").Append(this._fields[(int) (3)]);
						StringBuilderWrapper wrapper17 = this._sb;
						Common common8 = this.parent.__c;
						wrapper17.Append("\t").Append(this._fields[(int) (4)]);
						StringBuilderWrapper wrapper19 = this._sb;
						Common common9 = this.parent.__c;
						wrapper19.Append("\t").Append(this._fields[(int) (5)]);
						StringBuilderWrapper wrapper21 = this._sb;
						Common common10 = this.parent.__c;
						wrapper21.Append("\t").Append(this._fields[(int) (6)]);
						StringBuilderWrapper wrapper23 = this._sb;
						Common common11 = this.parent.__c;
						wrapper23.Append("\t").Append(this._fields[(int) (7)]);
						StringBuilderWrapper wrapper25 = this._sb;
						Common common12 = this.parent.__c;
						wrapper25.Append("\t").Append(this._fields[(int) (8)]);
						StringBuilderWrapper wrapper27 = this._sb;
						Common common13 = this.parent.__c;
						wrapper27.Append("\t").Append(this._fields[(int) (9)]);
						StringBuilderWrapper wrapper29 = this._sb;
						Common common14 = this.parent.__c;
						wrapper29.Append("\t").Append(this._fields[(int) (10)]);
						StringBuilderWrapper wrapper31 = this._sb;
						Common common15 = this.parent.__c;
						wrapper31.Append("\t").Append(this._fields[(int) (11)]);
						Common common16 = this.parent.__c;
						// GetGridFieldsNew returns the grid settings as one Chr(8)-separated
						// string.
						Common.WaitFor("complete", ba, this,
								this._run._asp3(BA.NumberToString(2),
										"ErpPublic", "GetGridFieldsNew",
										this._sb.ToString()));
						state = 42;
						return;
					}

					case 14: {
						state = 36;
						// The CMSAA row supplies three settings; with no row, the defaults are 20
						// heads, quantity flag off and machine flag on.
						if (this._listrs.getSize() > 1) {
							state = 16;
						} else {
							state = 35;
						}
						break;
					}

					case 16: {
						state = 17;
						this._temprs = (Map) AbsObjectWrapper
								.ConvertToWrapper(new Map(), (java.util.Map) this._listrs.Get((int) (1)));
						break;
					}

					case 17: {
						state = 22;
						// Flags read "Y" for true; any other value is false.
						if (this._temprs.Get((Object) ("0")).equals("Y")) {
							state = 19;
						} else {
							state = 21;
						}
						break;
					}

					case 19: {
						state = 22;
						sfct03 parent = this.parent;
						Common common = this.parent.__c;
						parent._quantitynoaverage = true;
						break;
					}

					case 21: {
						state = 22;
						sfct03 parent = this.parent;
						Common common = this.parent.__c;
						parent._quantitynoaverage = false;
						break;
					}

					case 22: {
						state = 27;
						if (this._temprs.Get((Object) ("1")).equals("Y")) {
							state = 24;
						} else {
							state = 26;
						}
						break;
					}

					case 24: {
						state = 27;
						sfct03 parent = this.parent;
						Common common = this.parent.__c;
						parent._machineonneedle = true;
						break;
					}

					case 26: {
						state = 27;
						sfct03 parent = this.parent;
						Common common = this.parent.__c;
						parent._machineonneedle = false;
						break;
					}

					case 27: {
						state = 28;
						sfct03 parent = this.parent;
						erppublic erppublic1 = this.parent._erppublic;
						// Column 2 parsed through _val; a zero result falls back to 20 heads.
						parent._defamachinehead = (int) (Double.parseDouble(erppublic._val(ba,
								BA.ObjectToString(this._temprs.Get((Object) ("2"))))));
						break;
					}

					case 28: {
						state = 33;
						if (this.parent._defamachinehead == 0) {
							state = 30;
						}
						break;
					}

					case 30: {
						state = 33;
						this.parent._defamachinehead = 20;
						break;
					}

					case 33: {
						state = 36;
						break;
					}

					case 35: {
						state = 36;
						this.parent._defamachinehead = 20;
						sfct03 parent = this.parent;
						Common common = this.parent.__c;
						parent._quantitynoaverage = false;
						sfct03 parent1 = this.parent;
						Common common1 = this.parent.__c;
						parent1._machineonneedle = true;
						break;
					}

					case 36: {
						state = 39;
						Common common = this.parent.__c;
						Common common1 = this.parent.__c;
						// Completes true after loading, even when some settings fell back to
						// defaults.
						Common.ReturnFromResumableSub(this, true);
						return;
					}

					case 38: {
						state = 39;
						catchState = 0;
						erppublic erppublic1 = this.parent._erppublic;
						Common common = this.parent.__c;
						erppublic._logerror2(ba, Common.LastException(ba));
						Common common1 = this.parent.__c;
						Common common2 = this.parent.__c;
						// Any failure is logged and completes false; Repaint ignores the result
						// and still builds the page.
						Common.ReturnFromResumableSub(this, false);
						return;
					}

					case 39: {
						state = -1;
						catchState = 0;
						break;
					}

					case 40: {
						state = 4;
						this._listrs = (List) os[0];
						break;
					}

					case 41: {
						state = 8;
						this._mlastwidth = (String) os[0];
						this._fields = new String[12];
						Arrays.fill(this._fields, "");
						// Field names requested for the SFCLI grid, separated by "|".
						this._fields[(int) (0)] = "||LI008|CMSAL.AL002|COPGJ.GJ004|LI006|LI007|LI003|LI001|LI002|SFCLJ.LJ012|SFCLJ.LJ011|INVCB.CB002|MOCKA.KA040|MOCKA.KA053|SFCLC.LC002|QueryNumberA|QueryTotalA|QueryNumberB|QueryTotalB|QueryNumberC|QueryTotalC|QueryNumberD|QueryTotalD";
						break;
					}

					case 42: {
						state = 14;
						this._resustr = (String) os[0];
						sfct03 parent = this.parent;
						Common common = this.parent.__c;
						Regex regex = Common.Regex;
						Common common1 = this.parent.__c;
						// The appended space keeps a trailing empty part from being dropped by the
						// split, so later indexes such as 22 stay in place.
						parent._mgridary = regex.Split(
								BA.ObjectToString(Common.Chr((int) (8))),
								this._resustr + " ");
						Common common2 = this.parent.__c;
						// Next reads AA114, AA119 and AA110 from the first CMSAA row, which the
						// states above read as columns "0", "1" and "2".
						Common.WaitFor("complete", ba, this, this._run._asp0(
								BA.NumberToString(0),
								"SELECT TOP 1 AA114,AA119,AA110 FROM CMSAA", ""));
						state = 43;
						return;
					}

					case 43: {
						state = 14;
						this._listrs = (List) os[0];
						break;
					}
					}
				} catch (Exception e) {
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	// Opens the date selection and writes the chosen dates back to LI003 and LJ003.
	public static class ResumableSub_LJ003_ButtonClick extends BA.ResumableSub {
		erpselectdate _mseldate = null;
		String _fromValue = "";
		String _toValue = "";
		String _result = "";
		String[] _parts = null;
		sfct03 parent;
		erppublic._ftypecancel _cancel;

		public ResumableSub_LJ003_ButtonClick(sfct03 parent, erppublic._ftypecancel cancel) {
			this.parent = parent;
			this._cancel = cancel;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				try {
					switch (state) {
					case -1:
						return;

					case 0: {
						state = 1;
						break;
					}

					case 1: {
						state = 10;
						catchState = 9;
						state = 3;
						break;
					}

					case 3: {
						state = 4;
						catchState = 9;
						erppublic._ftypecancel _ftypecancel1 = this._cancel;
						Common common = this.parent.__c;
						// IsCancel is set before the first wait, while the raising control's call
						// is still running, so the control can read it on return.
						_ftypecancel1.IsCancel = true;
						this._mseldate = new erpselectdate();
						this._mseldate._initialize(ba, this.parent, "");
						this._fromValue = "";
						this._toValue = "";
						this._fromValue = this.parent._getobjectvalue("LI003", (byte) 0);
						this._toValue = this.parent._getobjectvalue("LJ003", (byte) 0);
						Common common1 = this.parent.__c;
						// Opens the date dialog preset with the current range.
						Common.WaitFor("complete", ba,
								this, this._mseldate._getselectdate(this._fromValue, this._toValue));
						state = 11;
						return;
					}

					case 4: {
						state = 7;
						if (this._result.length() > 0) {
							state = 6;
						}
						break;
					}

					case 6: {
						state = 7;
						this._parts = new String[0];
						Arrays.fill(this._parts, "");
						Common common = this.parent.__c;
						Regex regex = Common.Regex;
						Common common1 = this.parent.__c;
						// The result is tab-separated: [0] a title, [1] the start, [2] the end;
						// "T\tA\tB" sets LI003 to A and LJ003 to B with title T. An empty result
						// changes nothing.
						this._parts = regex.Split("\t", this._result);
						sfct03 parent = this.parent;
						String s = this._parts[(int) (1)];
						Common common2 = parent.__c;
						Common common3 = this.parent.__c;
						parent._setobjectvalue("LI003", s, "",
								true, false);
						sfct03 parent1 = this.parent;
						String[] ss = this._parts;
						String s2 = ss[(int) (2)];
						String s3 = ss[(int) (0)];
						Common common4 = parent1.__c;
						Common common5 = this.parent.__c;
						parent1._setobjectvalue("LJ003", s2,
								s3, true, false);
						break;
					}

					case 7: {
						state = 10;
						break;
					}

					case 9: {
						state = 10;
						catchState = 0;
						erppublic erppublic1 = this.parent._erppublic;
						Common common = this.parent.__c;
						erppublic._logerror2(ba, Common.LastException(ba));
						break;
					}

					case 10: {
						state = -1;
						catchState = 0;
						break;
					}

					case 11: {
						state = 4;
						this._result = (String) os[0];
						break;
					}
					}
				} catch (Exception e) {
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

        /**
         * Rebuilds the screen in order: toolbar and menu, rights and log flags, field definitions
         * if not yet loaded, the page, the bottom bar, then the default task, sort captions,
         * snapshot and edit rules. Completes true, or false when a step throws.
         */
        public static class ResumableSub_Repaint extends BA.ResumableSub {
        public ResumableSub_Repaint(com.pelrador.sfc.sfct03 parent) {
            this.parent = parent;
        
        }
        com.pelrador.sfc.sfct03 parent;
        int limit;
        int step;
        String _a = "";
        int _l1 = 0;
        byte[] _pageindex = null;
        MenuItemWrapper _mmenuitem = null;
        boolean _u = false;
        erprun _run = null;
        String _resustr = "";
        int _i = 0;
        boolean _resuboolean = false;
        ButtonWrapper _but = null;
        CanvasWrapper _canv = null;
        StringBuilderWrapper _sb = null;

        @Override
public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this,null);
                return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 35;
this.catchState = 34;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 34;
_a = "";
if (true) break;

case 4:
this.state = 7;
if (parent._mbase.IsInitialized()) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
// Existing views are removed so a repaint does not stack a second layout on the first.
parent._mbase.RemoveAllViews();
if (true) break;

case 7:
this.state = 8;
_l1 = (int) (0);
parent._toolbar1._initialize(ba,parent,"ToolBar1");
_pageindex = new byte[(int) (1)];
_pageindex[(int) (0)] = (byte) (0);
parent._mloadtop = (int) (0);
// Toolbar 50 dip high across _freeeditwidth; Back, More and CodeBar become the keys handled by
// ToolBar1_click.
parent._mbase.AddView((android.view.View)(parent._toolbar1._getbase().getObject()),(int) (0),parent._mloadtop,parent._erppublic._freeeditwidth,parent.__c.DipToCurrent((int) (50)));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.False,"Back","返回",(byte) (0x0),"ic_arrow_back_white_24dp");
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.True,"More","菜单",(byte) (0x0),"menu1");
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.True,"CodeBar","扫工牌",(byte) (0x0),"ic_scanning_black_24dp");
_mmenuitem = new MenuItemWrapper();
// The popup menu is anchored to the More item and raises cmdMenu events.
parent._toolmenu1.Initialize(ba,"cmdMenu",parent._toolbar1._item("More").getObject());
_u = anywheresoftware.b4a.keywords.Common.False;
// Export is enabled only when character 0 of the rights string is Y; the icon is drawn with the
// same flag.
_u = (parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y"));
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (0),BA.ObjectToCharSequence("导出报表"),parent._erppublic._getdrawfromxml2(ba,"excel48",_u,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(_u);
parent._mloadtop = (int) (parent._mloadtop+parent.__c.DipToCurrent((int) (50)));
_run = new erprun();
_run._initialize(ba);
// Rights string of this program from SYSTR.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0","\t"+parent._m_programid));
this.state = 36;
return;

case 36:
this.state = 8;
_resustr = (String) result[0];
if (true) break;

case 8:
this.state = 19;
if (_resustr.length()>0) { 
this.state = 10;
}
if (true) break;

case 10:
this.state = 11;
// Padding with N keeps the substring calls in range: "YNY" becomes "YNYNNNNNNNNNNN", so flag 2 is
// true and flags 1 and 3 to 9 are false. Flags are read only when the first character is Y.
_a = _resustr+"NNNNNNNNNNN";
if (true) break;

case 11:
this.state = 18;
if (_a.substring((int) (0),(int) (1)).equals("Y")) { 
this.state = 13;
}
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
// one log flag per character of the rights string, starting at index 1
this.state = 17;
step = 1;
limit = (int) (parent._m_arylog.length-1);
_i = (int) (1) ;
this.state = 37;
if (true) break;

case 37:
this.state = 17;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) {
this.state = 16;
}
if (true) break;

case 16:
this.state = 38;
parent._m_arylog[_i] = (_a.substring(_i,(int) (_i+1)).equals("Y"));
if (true) break;

case 38:
this.state = 37;
_i = _i + step;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
// Definitions load once; later repaints reuse _m_objary.
if (parent._m_objary.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 21;
}
if (true) break;

case 21:
this.state = 22;
parent.__c.WaitFor("complete", ba, this, parent._fungetobjary());
this.state = 39;
return;

case 39:
this.state = 22;
_resuboolean = (Boolean) result[0];
if (true) break;

case 22:
this.state = 23;
// The scroll view fills the space between toolbar and bottom bar; the same height positions the
// bottom bar.
parent._sv = parent._createpage((int) (0),(int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.True);
// _svp and _svp2 are re-read after every build, since the old views were removed.
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
_i = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50)));
parent._mbase.AddView((android.view.View)(parent._sv.getObject()),(int) (0),parent._mloadtop,(int) (parent._mwidth),_i);
// bottom bar with the Cancel and Search buttons
parent._buttombar1.Initialize(ba,"");
_but = new ButtonWrapper();
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (parent._erppublic._fontzoom*19));
// Each bottom button takes half the width; Resize keeps this split.
_l1 = (int) (parent._mwidth*0.5);
parent._buttombar1.AddView((android.view.View)(_but.getObject()),(int) (0),(int) (1),_l1,(int) (parent.__c.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (0),"Cancel",anywheresoftware.b4a.keywords.Common.True);
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (parent._erppublic._fontzoom*19));
parent._erppublic._setbuttontintlist(ba,_but,Colors.RGB((int) (10),(int) (126),(int) (123)),Colors.RGB((int) (13),(int) (178),(int) (172)),(int) (0),(int) (0),(int) (0),(int) (-1),Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._buttombar1.AddView((android.view.View)(_but.getObject()),_l1,(int) (1),_l1,(int) (parent.__c.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (1),"Search",anywheresoftware.b4a.keywords.Common.True);
// Bottom bar directly below the scroll view, in the last 50 dip.
parent._mbase.AddView((android.view.View)(parent._buttombar1.getObject()),(int) (0),(int) (parent._mloadtop+_i),(int) (parent._mwidth),parent.__c.DipToCurrent((int) (50)));
_canv = new CanvasWrapper();
_canv.Initialize((android.view.View)(parent._buttombar1.getObject()));
// One-pixel light line across the top of the bar.
_canv.DrawLine((float) (0),(float) (0),(float) (parent._mwidth),(float) (0),Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
_run = new erprun();
_sb = new StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append("0");
// Default task name: LC002 of the SFCLC row whose LC004 is "0"; left unchanged when none exists.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT LC002 FROM SFCLC WHERE LC004=@0",_sb.ToString()));
this.state = 40;
return;

case 40:
this.state = 23;
_resustr = (String) result[0];
if (true) break;

case 23:
this.state = 26;
if (_resustr.length()>0) { 
this.state = 25;
}
if (true) break;

case 25:
this.state = 26;
parent._defataskname = _resustr;
if (true) break;

case 26:
this.state = 27;
_sb.Initialize();
if (true) break;

case 27:
this.state = 32;
// Name and caption pairs for GetFieldsCaption; the two lists differ only in the F7 caption.
if (parent._erppublic._applicatype==1) { 
this.state = 29;
}else {
this.state = 31;
}
if (true) break;

case 29:
this.state = 32;
_sb.Append("\t").Append("F1,工号,F2,姓名,F3,客户,F4,性质,F5,场所,F6,日期,F17,单别,F18,单号,F7,品名,F8,作业名称,F9,计针数量,F10,计针产能,F11,计分数量,F12,计分产能,F13,其它数量,F14,其它产能,F15,报废数量,F16,扣款金额,F19,吊牌,F20,产能备注,F21,款式号,F22,部位");
if (true) break;

case 31:
this.state = 32;
_sb.Append("\t").Append("F1,工号,F2,姓名,F3,客户,F4,性质,F5,场所,F6,日期,F17,单别,F18,单号,F7,品号,F8,作业名称,F9,计针数量,F10,计针产能,F11,计分数量,F12,计分产能,F13,其它数量,F14,其它产能,F15,报废数量,F16,扣款金额,F19,吊牌,F20,产能备注,F21,款式号,F22,部位");
if (true) break;

case 32:
this.state = 35;
// A final "," parameter follows the pair list.
_sb.Append("\t").Append(",");
// GetFieldsCaption's reply becomes _m_orderstr, the source of the sort choices.
parent.__c.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetFieldsCaption",_sb.ToString()));
this.state = 41;
return;

case 41:
this.state = 35;
_resustr = (String) result[0];
parent._m_orderstr = _resustr;
// Private data slot 13 holds the sort choice ToScan saves.
parent.__c.WaitFor("complete", ba, this, _run._readprivatedata(anywheresoftware.b4a.keywords.Common.False,parent._m_programid,"13","\t",""));
this.state = 42;
return;

case 42:
this.state = 35;
_resustr = (String) result[0];
// Sort choices are filled before the snapshot restores field values, and _cmdedit runs last so the
// forced CHK2 and LI008 values of users without the right replace any restored ones.
parent._setsortfieldscaption(parent._m_orderstr,_resustr);
parent.__c.WaitFor("complete", ba, this, parent._subreadsnapshot());
this.state = 43;
return;

case 43:
this.state = 35;
_resuboolean = (Boolean) result[0];
parent._cmdedit();
Common.ReturnFromResumableSub(this,true);
return;

case 34:
this.state = 35;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 35:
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

    /**
     * Re-lays out the views _createpage made for a new size, without rebuilding; it finds them by
     * child index, so it has to follow the same field order and wrap rule.
     */
    public static class ResumableSub_Resize extends BA.ResumableSub {
        public ResumableSub_Resize(com.pelrador.sfc.sfct03 parent,int _width,int _heigth) {
            this.parent = parent;
            this._width = _width;
            this._heigth = _heigth;
        }
        com.pelrador.sfc.sfct03 parent;
        int _width;
        int _heigth;
        int _i = 0;
        int _h = 0;
        int _l = 0;
        int _w = 0;
        int _w1 = 0;
        int _w2 = 0;
        int _w3 = 0;
        int _t = 0;
        int _x = 0;
        int _z = 0;
        anywheresoftware.b4a.objects.ButtonWrapper _but = null;
        erp80.library.erpgrid _mgrid = null;
        anywheresoftware.b4a.objects.LabelWrapper _lab = null;
        anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
        erp80.library.erpcombobox _cob = null;
        anywheresoftware.b4a.objects.PanelWrapper _p = null;
        double _mscale = 0;
        int _mtabindex = 0;
        anywheresoftware.b4a.objects.PanelWrapper _tsvp = null;
        anywheresoftware.b4a.objects.PanelWrapper _tsvp2 = null;
        String[] _c = null;
        int _theight = 0;
        int step51;
        int limit51;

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
                this.state = 19;
                this.catchState = 18;
                this.state = 3;
                if (true) continue;

              case 3:
                this.state = 4;
                this.catchState = 18;
              parent._mwidth = _width;
              parent._mheight = _heigth;
              parent._toolbar1._resize((int) (parent._mwidth));
              parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),(int) (parent._mwidth),(int) (parent._mheight));
              // Sleep(0) yields once so the new layout of _mbase is applied before the views are
              // measured.
              anywheresoftware.b4a.keywords.Common.Sleep(ba,this,0);
              this.state = 20;
              return;
              case 20:
              this.state = 4;
              _i = 0;
              _h = 0;
              _l = 0;
              _w = 0;
              _w1 = 0;
              _w2 = 0;
              _w3 = 0;
              _t = 0;
              _x = 0;
              _z = 0;
              _but = new anywheresoftware.b4a.objects.ButtonWrapper();
              _mgrid = new erp80.library.erpgrid();
              _lab = new anywheresoftware.b4a.objects.LabelWrapper();
              _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
              _cob = new erp80.library.erpcombobox();
              _p = new anywheresoftware.b4a.objects.PanelWrapper();
              _mscale = parent.__c.GetDeviceLayoutValues(ba).Scale;
              _mtabindex = 0;
              _tsvp = new anywheresoftware.b4a.objects.PanelWrapper();
              _tsvp2 = new anywheresoftware.b4a.objects.PanelWrapper();
              _c = new String[(int) (0)];
              Arrays.fill(_c,"");
              // height left for the grid panel below the header area
              _theight = (int) (parent._mheight-parent.__c.DipToCurrent(100)-parent.__c.DipToCurrent(45));
              // Index of the last field definition.
              _x = parent._m_objary.getSize()-1;
              parent._mloadtop = parent.__c.DipToCurrent(50);
              _h = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent(50));
              parent._sv.setWidth((int) (parent._mwidth));
              parent._sv.setHeight(_h);
              _tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
              _tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
              // The grid panel keeps its top; the title bar is put just above it.
              _t = _tsvp2.getTop();
              _tsvp.setWidth((int) (parent._mwidth));
              _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion"))))).getObject()));
              _p.setWidth((int) (parent._mwidth));
              _l = parent.__c.DipToCurrent(5);
              // Same title-width formula as _createpage.
              _w = (int) ((parent._mwidth-parent.__c.DipToCurrent(120)-parent.__c.DipToCurrent(25))/(double)1.2);
              _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (0)).getObject()));
              _lab.SetLayout(_l,parent.__c.DipToCurrent(5),_w,parent.__c.DipToCurrent(35));
              _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (1)).getObject()));
              _lab.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent(120)-_l));
              _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p.GetView((int) (2)).getObject()));
              _img.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent(30)-_l));
              _p.setTop(_t-parent.__c.DipToCurrent(45));
              parent._sv.SetLayout((int) (0),parent._mloadtop,(int) (parent._mwidth),_h);
              // the two bottom bar buttons share the width equally
              _l = (int) (0.5*parent._mwidth);
              _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent._buttombar1.GetView((int) (0)).getObject()));
              _but.SetLayout((int) (0),(int) (1),_l,(int) (parent.__c.DipToCurrent(50)-1));
              _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent._buttombar1.GetView((int) (1)).getObject()));
              _but.SetLayout(_l,(int) (1),_l,(int) (parent.__c.DipToCurrent(50)-1));
              // Bottom bar in the last 50 dip of the control.
              parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-parent.__c.DipToCurrent(50)),(int) (parent._mwidth),parent.__c.DipToCurrent(50));
              _tsvp2.SetLayout((int) (0),_t,(int) (parent._mwidth),_theight);
              _mgrid = (erpgrid) _tsvp2.GetView((int) (0)).getTag();
              // Grid resized to the recomputed height, and the inner panel ends at its bottom.
              _mgrid._resize((int) (parent._mwidth),_theight);
              parent._sv.getPanel().setHeight(_t+_theight);
              // Starts at -1 so the first increment gives 0, matching the child order _createpage
              // produced: a label only when its width is positive, then a combobox, per
              // definition.
              _mtabindex = (int) (-1);
              // Field rows restart at _mtopspace[0] dip, as in _createpage.
              _t = (int) (Double.parseDouble(parent._mtopspace[(int) (0)])*_mscale);
              _l = (int) (0);
              if (true) break;

              case 4:
                //for
                this.state = 16;
                this.step51 = 1;
                this.limit51 = _x;
                _i = (int) (0) ;
                this.state = 21;
                if (true) break;

              case 21:
                this.state = 16;
                if ((step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51)) this.state = 6;
                if (true) break;

              case 22:
                this.state = 21;
                _i = ((int)(0 + _i + step51)) ;
                if (true) break;

              case 6:
                this.state = 7;
              // each entry is a tab-separated field definition; sizes are factors of the page width and scale
              _c = parent.__c.Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
              _h = (int) (Double.parseDouble(_c[(int) (4)])*_mscale);
              _z = (int) (parent._mwidth*Double.parseDouble(_c[(int) (31)]));
              _w = (int) (parent._mwidth*Double.parseDouble(_c[(int) (2)]));
              _w2 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (33)]));
              _w1 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (3)]));
              _w3 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (34)]));
              if (true) break;

              case 7:
                //if
                this.state = 12;
                // Same fit test as _createpage: everything the item needs from the current left
                // edge has to fit in _mwidth.
                if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
                this.state = 9;
                }else {
                this.state = 11;
                }if (true) break;

              case 9:
                this.state = 12;
              // the row is full: continue on the next line
              _t = (int) (_t+_h+(_mscale*Double.parseDouble(_c[(int) (35)])));
              _l = _z;
              if (true) break;

              case 11:
                this.state = 12;
              _l = _l+_z;
              if (true) break;

              case 12:
                //if
                this.state = 15;
                if (_w>0) { 
                this.state = 14;
                }if (true) break;

              case 14:
                this.state = 15;
              // Labels exist only for positive widths, so the index advances here only then, as in
              // _createpage.
              _mtabindex = _mtabindex+1;
              _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_tsvp.GetView(_mtabindex).getObject()));
              _lab.SetLayout(_l,_t,_w,_h);
              _l = _l+_w+_w2;
              if (true) break;

              case 15:
                this.state = 22;
              _mtabindex = _mtabindex+1;
              _cob = (erpcombobox) _tsvp.GetView(_mtabindex).getTag();
              _cob._setlayout(_l,_t,_w1,_h);
              _l = _l+_w1+_w3;
              if (true) break;

              case 16:
                this.state = 19;
                if (true) break;

              case 18:
                this.state = 19;
                this.catchState = 0;
              // Failures are written to the log only.
              parent.__c.LogImpl("983177",BA.ObjectToString(parent.__c.LastException(ba)),0);
              if (true) break;

              case 19:
                this.state = -1;
                this.catchState = 0;
              if (true) break;

              }
            }
            catch (Exception e) {
              if (this.catchState == 0)
                throw e;
              else {
                this.state = this.catchState;
                ba.setLastException(e);
              }
            }
          }
        }
    }
/**
 * Stores the program id and rights, takes the size from _mbase when none was set, waits for the
 * repaint, then runs a search unless the parameters say otherwise.
 */
public static class ResumableSub_show extends BA.ResumableSub {
public ResumableSub_show(com.pelrador.sfc.sfct03 parent,String[] _marylimit,com.zenbelio.lib.erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._marylimit = _marylimit;
this._mpara = _mpara;
}
com.pelrador.sfc.sfct03 parent;
String[] _marylimit;
com.zenbelio.lib.erppublic._ftypeparameter _mpara;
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
//try
this.state = 26;
this.catchState = 25;
this.state = 3;
if (true) continue;

case 3:
this.state = 4;
this.catchState = 25;
// Para0 replaces the program id set in _class_globals; it is then used for rights, private data
// and the grid.
parent._m_programid = _mpara.Para0;
parent._m_arylimit = _marylimit;
if (true) break;

case 4:
//if
this.state = 7;
// A zero width means neither the designer nor a resize has set the size yet.
if (parent._mwidth==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._mleft = parent._mbase.getLeft();
parent._mtop = parent._mbase.getTop();
parent._mwidth = parent._mbase.getWidth();
parent._mheight = parent._mbase.getHeight();
if (true) break;

case 7:
this.state = 8;
// The page has to exist before the optional search, so the repaint is awaited.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._repaint());
this.state = 27;
return;
case 27:
this.state = 8;
_resuboolean = (Boolean) result[0];
if (true) break;

case 8:
//if
this.state = 23;
// With initialized parameters and a non-empty Para1, "9" and "1" only show the page and any other
// value refreshes the field colors and searches at once; uninitialized parameters or an empty
// Para1 only show the page.
if (_mpara.IsInitialized) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
//if
this.state = 22;
if (_mpara.Para1.length()>0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
//Select
this.state = 21;
if (_mpara.Para1.equals("9")) {
this.state = 16;
} else if (_mpara.Para1.equals("1")) {
this.state = 18;
} else {
this.state = 20;
}
if (true) break;

case 16:
this.state = 21;
 if (true) break;

case 18:
this.state = 21;
 if (true) break;

case 20:
this.state = 21;
// Colors are refreshed first so they match the restored values.
parent._subrefreshbuuton();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._toscan());
this.state = 28;
return;
case 28:
this.state = 21;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			else {
				this.state = this.catchState;
				ba.setLastException(e);
            }
		}
    }
}
}
/**
 * Loads the CB038 value for the clicked row: reads its LI001 and LI002 cells, queries SFCLJ joined
 * with INVCB and shows the result in the INVCB.CB038 field.
 */
public static class ResumableSub_ShowImg extends BA.ResumableSub {
public ResumableSub_ShowImg(com.pelrador.sfc.sfct03 parent,erp80.library.erpgrid _mgrid,int _row) {
this.parent = parent;
this._mgrid = _mgrid;
this._row = _row;
}
com.pelrador.sfc.sfct03 parent;
erp80.library.erpgrid _mgrid;
int _row;
String _mtype = "";
String _mno = "";
int[] _d = null;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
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
if (true) continue;

case 3:
this.state = 6;
this.catchState = 5;
// The row is recorded before the query, so a second click on it is ignored even if the query
// fails.
parent._m_lastrow = _row;
_d[(int) (0)] = _mgrid._getfieldsindex("LI001");
_d[(int) (1)] = _mgrid._getfieldsindex("LI002");
_mtype = _mgrid._text(_row,_d[(int) (0)]);
_mno = _mgrid._text(_row,_d[(int) (1)]);
// tab-separated query parameters @0 and @1
_sb.Initialize();
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_run._initialize(ba);
// @0 and @1 take the row's LI001 and LI002 in that order.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT CB038 FROM SFCLJ LEFT JOIN INVCB ON CB001=LJ014 WHERE LJ001=@0 AND LJ002=@1",_sb.ToString()));
this.state = 7;
return;
case 7:
this.state = 6;
_resustr = (String) result[0];
// Neither the default nor the back flag is set.
parent._setobjectvalue("INVCB.CB038",_resustr,"",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			else {
				this.state = this.catchState;
				ba.setLastException(e);
            }
		}
    }
}
}

    /**
     * Drill-down for a grid cell, like subOpenSFC3 but with database selector "2" for the first
     * queries, no empty-cell check and no default-task redirection; builds a parameter record and
     * calls the host's _Click with MOCG02 or SFCG07.
     */
    public static class ResumableSub_subOpenSFC extends BA.ResumableSub {
        int limit60;
        int step60;
        String _a = "";
        String _b = "";
        String _d = "";
        String _e = "";
        String _f = "";
        int _i = 0;
        String _mfieldsname = "";
        double _mfieldsvalue = 0.0;
        String _mscandate = "";
        erppublic._ftypeparameter _mpara = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        Map _temprs = null;
        sfct03 parent;
        int _mrow;
        int _mcol;
        erpgrid _g_sfcli;

        public ResumableSub_subOpenSFC(sfct03 parent, int row, int col, erpgrid grid) {
            this.parent = parent;
            _mrow = row;
            _mcol = col;
            _g_sfcli = grid;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _a = "";
                        _b = "";
                        _d = "";
                        _e = "";
                        _f = "";
                        _i = 0;
                        _mfieldsname = "";
                        _mfieldsvalue = 0.0;
                        _mscandate = "";
                        // The row's LI003 cell gives the scan date.
                        _mscandate = _g_sfcli._text(_mrow, _g_sfcli._getfieldsindex("LI003"));
                        continue;
                    case 1:
                        state = 6;
                        if (_mscandate.length() > 0) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        _mscandate = erppublic._getobjdati(ba, _mscandate, "yy-MM-dd HH:mm:ss", 0);
                        continue;
                    case 5:
                        state = 6;
                        // No date in the row yields a string of twelve zeros, which becomes the
                        // range base below.
                        _mscandate = "000000000000";
                        continue;
                    case 6:
                        state = 17;
                        // Only columns below 23 get special handling; others go straight to the
                        // common lookup.
                        if (_mcol < parent._leftcolmax) {
                            state = 8;
                        }
                        continue;
                    case 8:
                        state = 9;
                        _mfieldsname = _g_sfcli._getfieldsname(_mcol);
                        continue;
                    case 9:
                        state = 16;
                        // QueryNumber columns add their numeric value as an LI010 filter;
                        // QueryTotal columns clear the name so no such filter applies.
                        if (erppublic._left(ba, _mfieldsname, 11).equals("QueryNumber")) {
                            state = 11;
                            continue;
                        }
                        if (erppublic._left(ba, _mfieldsname, 10).equals("QueryTotal")) {
                            state = 13;
                            continue;
                        }
                        state = 15;
                        continue;
                    case 11:
                        state = 16;
                        _mfieldsvalue = Double.parseDouble(erppublic._val(ba, _g_sfcli._text(_mrow, _mcol)));
                        continue;
                    case 13:
                        state = 16;
                        _mfieldsname = "";
                        continue;
                    case 15:
                        state = 16;
                        _a = _g_sfcli._getgridtext(_mrow, "LI001");
                        _b = _g_sfcli._getgridtext(_mrow, "LI002");
                        (_mpara = new erppublic._ftypeparameter()).Initialize();
                        _mpara.Para0 = "";
                        _mpara.Para1 = "0";
                        _mpara.Para2 = "0";
                        _mpara.Para3 = _a;
                        _mpara.Para4 = _b;
                        // Other columns open MOCG02 with the row's LI001 and LI002 and stop there.
                        Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "MOCG02", _mpara);
                        return;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 18;
                        _a = _g_sfcli._getgridtext(_mrow, "LI001");
                        _b = _g_sfcli._getgridtext(_mrow, "LI002");
                        continue;
                    case 18:
                        state = 23;
                        // Both LI001 and LI002 have to be present; otherwise nothing opens.
                        if (_a.length() != 0 && _b.length() != 0) {
                            continue;
                        }
                        state = 20;
                        continue;
                    case 20:
                        state = 23;
                        return;
                    case 23:
                        state = 24;
                        _d = _g_sfcli._getgridtext(_mrow, "SFCLJ.LJ012");
                        _run = new erprun();
                        _sb = new StringBuilderWrapper();
                        _run._initialize(ba);
                        _sb.Initialize();
                        _sb.Append("\t").Append(_a);
                        _sb.Append("\t").Append(_b);
                        _sb.Append("\t").Append(_d);
                        // Range bounds are the scan value with "000" and "999" appended, so the
                        // LI003 comparison covers every value that starts with it.
                        _sb.Append("\t").Append(_mscandate + "000");
                        _sb.Append("\t").Append(_mscandate + "999");
                        continue;
                    case 24:
                        state = 29;
                        if (_mfieldsname.length() > 0) {
                            state = 26;
                            continue;
                        }
                        state = 28;
                        continue;
                    case 26:
                        state = 29;
                        _sb.Append("\t").Append(BA.NumberToString(_mfieldsvalue));
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(2),
                                "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI003>=@3 AND LI003<=@4 AND LI010=@5 ORDER BY SFCLI.CreateDate DESC",
                                _sb.ToString()));
                        state = 48;
                        return;
                    case 28:
                        state = 29;
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(2),
                                "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI003>=@3 AND LI003<=@4 ORDER BY SFCLI.CreateDate DESC",
                                _sb.ToString()));
                        state = 49;
                        return;
                    case 29:
                        state = 32;
                        // Fewer than two entries means no data row; the query is repeated without
                        // the LJ012 condition.
                        if (_listrs.getSize() < 2) {
                            state = 31;
                        }
                        continue;
                    case 31:
                        // Too few rows: query again without the LJ012 filter
                        state = 32;
                        _sb.Initialize();
                        _sb.Append("\t").Append(_a);
                        _sb.Append("\t").Append(_b);
                        _sb.Append("\t").Append(_mscandate + "000");
                        _sb.Append("\t").Append(_mscandate + "999");
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(2),
                                "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI003>=@2 AND LI003<=@3 ORDER BY SFCLI.CreateDate DESC",
                                _sb.ToString()));
                        state = 50;
                        return;
                    case 32:
                        state = 41;
                        if (_listrs.getSize() > 1) {
                            state = 34;
                            continue;
                        }
                        state = 40;
                        continue;
                    case 34:
                        state = 35;
                        _f = "";
                        _temprs = new Map();
                        continue;
                    case 35:
                        state = 38;
                        this.step60 = 1;
                        limit60 = _listrs.getSize() - 1;
                        _i = 1;
                        state = 51;
                        continue;
                    case 37:
                        // Collect the create dates, separated by Chr(8)
                        state = 52;
                        // Each data row's date is appended after Chr(8), and _e ends holding the
                        // last row's date, the oldest under the descending order.
                        _e = BA.ObjectToString((_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) _listrs.Get(_i))).Get("0"));
                        _f = _f + BA.ObjectToString(Common.Chr(8)) + _e;
                        continue;
                    case 38:
                        state = 41;
                        continue;
                    case 40:
                        state = 41;
                        _e = "";
                        continue;
                    case 41:
                        state = 42;
                        (_mpara = new erppublic._ftypeparameter()).Initialize();
                        _mpara.Para0 = "";
                        _mpara.Para2 = "0";
                        continue;
                    case 42:
                        state = 47;
                        if (_e.length() > 0) {
                            state = 44;
                            continue;
                        }
                        state = 46;
                        continue;
                    case 44:
                        state = 47;
                        _mpara.Para1 = "9";
                        _mpara.Para3 = _e;
                        _mpara.Para4 = _f;
                        continue;
                    case 46:
                        state = 47;
                        _mpara.Para1 = "0";
                        _mpara.Para3 = _a;
                        _mpara.Para4 = _b;
                        continue;
                    case 47:
                        state = -1;
                        // With dates found Para1 is "9" and Para3 and Para4 carry the oldest date
                        // and the list; otherwise Para1 is "0" with LI001 and LI002.
                        Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "SFCG07", _mpara);
                        continue;
                    case 48:
                        state = 29;
                        _listrs = (List) os[0];
                        continue;
                    case 49:
                        state = 29;
                        _listrs = (List) os[0];
                        continue;
                    case 50:
                        state = 32;
                        _listrs = (List) os[0];
                        continue;
                    case 51:
                        {
                            state = 38;
                            int step60 = this.step60;
                            if (step60 > 0 && _i <= limit60 || step60 < 0 && _i >= limit60) {
                                state = 37;
                            }
                            continue;
                        }
                    case 52:
                        state = 51;
                        _i += this.step60;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Opens the detail screen for a double-clicked cell. QueryNumber cells add their value as an
     * LI010 filter, QueryNumberA cells of the default task read the QueryTotalA column without
     * that filter, QueryTotal cells add none, and other non-empty cells below column 23 open
     * MOCG02 instead. Then it looks up the matching SFCLI creation dates and calls the host's
     * _Click with SFCG07 and the result.
     */
    public static class ResumableSub_subOpenSFC3 extends BA.ResumableSub {
        int limit71;
        int step71;
        String _a = "";
        String _b = "";
        String _d = "";
        String _e = "";
        String _f = "";
        int _i = 0;
        String _mfieldsname = "";
        double _mfieldsvalue = 0.0;
        String _mscandate = "";
        erppublic._ftypeparameter _mpara = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        Map _temprs = null;
        String _vbback = "";
        sfct03 parent;
        int _mrow;
        int _mcol;
        erpgrid _g_sfcli;

        public ResumableSub_subOpenSFC3(sfct03 parent, int row, int col, erpgrid grid) {
            this.parent = parent;
            _mrow = row;
            _mcol = col;
            _g_sfcli = grid;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _a = "";
                        _b = "";
                        _d = "";
                        _e = "";
                        _f = "";
                        _i = 0;
                        _mfieldsname = "";
                        _mfieldsvalue = 0.0;
                        _mscandate = "";
                        _mscandate = _g_sfcli._text(_mrow, _g_sfcli._getfieldsindex("LI003"));
                        continue;
                    case 1:
                        state = 6;
                        if (_mscandate.length() > 0) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        _mscandate = erppublic._getobjdati(ba, _mscandate, "yy-MM-dd HH:mm:ss", 0);
                        continue;
                    case 5:
                        state = 6;
                        _mscandate = "000000000000";
                        continue;
                    case 6:
                        state = 7;
                        // Logs the clicked column index.
                        Common.LogImpl("2752523", BA.NumberToString(_mcol), 0);
                        continue;
                    case 7:
                        state = 28;
                        if (_mcol < parent._leftcolmax) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        _a = _g_sfcli._text(_mrow, _mcol);
                        continue;
                    case 10:
                        state = 27;
                        // Empty cells skip the special handling and go straight to the lookup.
                        if (_a.length() > 0) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        _mfieldsname = _g_sfcli._getfieldsname(_mcol);
                        continue;
                    case 13:
                        state = 26;
                        if (erppublic._left(ba, _mfieldsname, 11).equals("QueryNumber")) {
                            state = 15;
                            continue;
                        }
                        if (erppublic._left(ba, _mfieldsname, 10).equals("QueryTotal")) {
                            state = 23;
                            continue;
                        }
                        state = 25;
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = 21;
                        // For QueryNumberA the row's SFCLC.LC002 is compared with the default task
                        // name read in Repaint.
                        if (_mfieldsname.equals("QueryNumberA")) {
                            if (_g_sfcli._text(_mrow, _g_sfcli._getfieldsindex("SFCLC.LC002"))
                                    .equals(parent._defataskname)) {
                                state = 18;
                                continue;
                            }
                        }
                        state = 20;
                        continue;
                    case 18:
                        {
                            // Default task: use the QueryTotalA column instead
                            state = 21;
                            // The column switches to QueryTotalA and its text is read; clearing
                            // the name drops the LI010 filter.
                            int totalCol = _mcol = _g_sfcli._getfieldsindex("QueryTotalA");
                            _a = _g_sfcli._text(_mrow, totalCol);
                            _mfieldsname = "";
                            continue;
                        }
                    case 20:
                        state = 21;
                        // The cell text, parsed through _val, becomes the LI010 value.
                        _mfieldsvalue = Double.parseDouble(erppublic._val(ba, _a));
                        continue;
                    case 21:
                        state = 26;
                        continue;
                    case 23:
                        state = 26;
                        _mfieldsname = "";
                        continue;
                    case 25:
                        state = 26;
                        _a = _g_sfcli._getgridtext(_mrow, "LI001");
                        _b = _g_sfcli._getgridtext(_mrow, "LI002");
                        (_mpara = new erppublic._ftypeparameter()).Initialize();
                        _mpara.Para0 = "";
                        _mpara.Para1 = "0";
                        _mpara.Para2 = "0";
                        _mpara.Para3 = _a;
                        _mpara.Para4 = _b;
                        // Non-count columns open MOCG02 with LI001 and LI002 and end without the
                        // date lookup.
                        Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "MOCG02", _mpara);
                        return;
                    case 26:
                        state = 27;
                        continue;
                    case 27:
                        state = 28;
                        continue;
                    case 28:
                        state = 29;
                        _a = _g_sfcli._getgridtext(_mrow, "LI001");
                        _b = _g_sfcli._getgridtext(_mrow, "LI002");
                        continue;
                    case 29:
                        state = 34;
                        if (_a.length() != 0 && _b.length() != 0) {
                            continue;
                        }
                        state = 31;
                        continue;
                    case 31:
                        state = 34;
                        return;
                    case 34:
                        state = 35;
                        _d = _g_sfcli._getgridtext(_mrow, "SFCLJ.LJ012");
                        _run = new erprun();
                        _sb = new StringBuilderWrapper();
                        _run._initialize(ba);
                        _sb.Initialize();
                        _sb.Append("\t").Append(_a);
                        _sb.Append("\t").Append(_b);
                        _sb.Append("\t").Append(_d);
                        // Bounds as in subOpenSFC: the scan value with "000" and "999" appended,
                        // so LI003 values starting with it fall inside.
                        _sb.Append("\t").Append(_mscandate + "000");
                        _sb.Append("\t").Append(_mscandate + "999");
                        continue;
                    case 35:
                        state = 40;
                        // With a field name the query adds LI010 = @5, the value appended here
                        // after the five other parameters.
                        if (_mfieldsname.length() > 0) {
                            state = 37;
                            continue;
                        }
                        state = 39;
                        continue;
                    case 37:
                        state = 40;
                        _sb.Append("\t").Append(BA.NumberToString(_mfieldsvalue));
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI003>=@3 AND LI003<=@4 AND LI010=@5 ORDER BY SFCLI.CreateDate DESC",
                                _sb.ToString()));
                        state = 59;
                        return;
                    case 39:
                        state = 40;
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI003>=@3 AND LI003<=@4 ORDER BY SFCLI.CreateDate DESC",
                                _sb.ToString()));
                        state = 60;
                        return;
                    case 40:
                        state = 43;
                        // Fewer than two entries means no data row, so the lookup repeats without
                        // the LJ012 condition.
                        if (_listrs.getSize() < 2) {
                            state = 42;
                        }
                        continue;
                    case 42:
                        // Too few rows: query again without the LJ012 filter
                        state = 43;
                        _sb.Initialize();
                        _sb.Append("\t").Append(_a);
                        _sb.Append("\t").Append(_b);
                        _sb.Append("\t").Append(_mscandate + "000");
                        _sb.Append("\t").Append(_mscandate + "999");
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(2),
                                "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI003>=@2 AND LI003<=@3 ORDER BY SFCLI.CreateDate DESC",
                                _sb.ToString()));
                        state = 61;
                        return;
                    case 43:
                        state = 52;
                        if (_listrs.getSize() > 1) {
                            state = 45;
                            continue;
                        }
                        state = 51;
                        continue;
                    case 45:
                        state = 46;
                        _f = "";
                        _temprs = new Map();
                        // Chr(8) separator for the date list.
                        _vbback = BA.ObjectToString(Common.Chr(8));
                        continue;
                    case 46:
                        state = 49;
                        this.step71 = 1;
                        limit71 = _listrs.getSize() - 1;
                        _i = 1;
                        state = 62;
                        continue;
                    case 48:
                        // Collect the create dates, separated by Chr(8)
                        state = 63;
                        // Every data row's date is appended after Chr(8) and _e keeps the last,
                        // the oldest under the descending order; rows with dates D1 and D2 give _f
                        // = Chr(8)+D1+Chr(8)+D2 and _e = D2.
                        _e = BA.ObjectToString((_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) _listrs.Get(_i))).Get("0"));
                        _f = _f + _vbback + _e;
                        continue;
                    case 49:
                        state = 52;
                        continue;
                    case 51:
                        state = 52;
                        _e = "";
                        continue;
                    case 52:
                        state = 53;
                        (_mpara = new erppublic._ftypeparameter()).Initialize();
                        _mpara.Para0 = "";
                        _mpara.Para2 = "0";
                        continue;
                    case 53:
                        state = 58;
                        if (_e.length() > 0) {
                            state = 55;
                            continue;
                        }
                        state = 57;
                        continue;
                    case 55:
                        state = 58;
                        // Para1 "9" marks Para3 and Para4 as the oldest date and the date list;
                        // "0" passes LI001 and LI002 instead.
                        _mpara.Para1 = "9";
                        _mpara.Para3 = _e;
                        _mpara.Para4 = _f;
                        continue;
                    case 57:
                        state = 58;
                        _mpara.Para1 = "0";
                        _mpara.Para3 = _a;
                        _mpara.Para4 = _b;
                        continue;
                    case 58:
                        state = -1;
                        Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "SFCG07", _mpara);
                        continue;
                    case 59:
                        state = 40;
                        _listrs = (List) os[0];
                        continue;
                    case 60:
                        state = 40;
                        _listrs = (List) os[0];
                        continue;
                    case 61:
                        state = 43;
                        _listrs = (List) os[0];
                        continue;
                    case 62:
                        {
                            state = 49;
                            int step71 = this.step71;
                            if (step71 > 0 && _i <= limit71 || step71 < 0 && _i >= limit71) {
                                state = 48;
                            }
                            continue;
                        }
                    case 63:
                        state = 62;
                        _i += this.step71;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

	/**
	 * Restores field values saved by subSaveSnapshot: reads the JSON list from private data slot
	 * 2, then for each field in _svp finds its name among the stored triples and sets the text
	 * and, when present, the title. Completes true after refreshing the colors, false when nothing
	 * usable is stored or on error.
	 */
	public static class ResumableSub_subReadSnapshot extends BA.ResumableSub {
		BA.IterableList _views;
		int _viewcount;
		int _viewindex;
		int _copylimit;
		int _matchlimit;
		int _copystep;
		int _matchstep;
		erprun _run = null;
		List _mlist = null;
		erpcombobox _cob = null;
		JSONParser _mjson = null;
		int _i = 0;
		int _lastindex = 0;
		String _name = "";
		String _resustr = "";
		String[] _part = null;
		ConcreteViewWrapper _view = null;
		sfct03 parent;

		public ResumableSub_subReadSnapshot(sfct03 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
						case -1: {
							Common common = parent.__c;
							Common.ReturnFromResumableSub(this, null);
							return;
						}
						case 0:
							state = 1;
							_run = new erprun();
							_mlist = new List();
							_cob = new erpcombobox();
							_mjson = new JSONParser();
							_i = 0;
							_lastindex = 0;
							_name = "";
							continue;
						case 1:
							//try
							state = 34;
							catchState = 33;
							state = 3;
							continue;
						case 3: {
							state = 4;
							catchState = 33;
							_run._initialize(ba);
							Common common = parent.__c;
							erprun runner = _run;
							Common common1 = parent.__c;
							String programId = parent._m_programid;
							Common common2 = parent.__c;
							Common.WaitFor("complete", ba, this,
									runner._readprivatedata(false, programId, "2", "\t", "_"));
							state = 35;
							return;
						}
						case 4:
							state = 7;
							// Fewer than 20 characters counts as no snapshot; the fields keep
							// their values.
							if (_resustr.length() < 20) {
								state = 6;
							}
							continue;
						case 6: {
							state = 7;
							Common common = parent.__c;
							Common common1 = parent.__c;
							Common.ReturnFromResumableSub(this, false);
							return;
						}
						case 7: {
							state = 8;
							_mjson.Initialize(_resustr);
							// The JSON array is copied into _part so entries can be indexed as
							// strings.
							int size = (_mlist = _mjson.NextArray()).getSize();
							_lastindex = size - 1;
							Arrays.fill(_part = new String[size], "");
							continue;
						}
						case 8:
							//copy the saved values into the array
							state = 11;
							_copystep = 1;
							_copylimit = _lastindex;
							_i = 0;
							state = 36;
							continue;
						case 10: {
							state = 37;
							String[] parts = _part;
							int i = _i;
							parts[i] = BA.ObjectToString(_mlist.Get(i));
							continue;
						}
						case 11:
							state = 12;
							_mlist.Initialize();
							continue;
						case 12: {
							state = 31;
							_view = new ConcreteViewWrapper();
							BA.IterableList list = _views = parent._svp.GetAllViewsRecursive();
							_viewindex = 0;
							_viewcount = list.getSize();
							state = 38;
							continue;
						}
						case 14:
							state = 15;
							continue;
						case 15:
							state = 30;
							if (_view.getTag() instanceof erpcombobox) {
								state = 17;
							}
							continue;
						case 17:
							state = 18;
							_name = (_cob = (erpcombobox) _view.getTag())._getname();
							continue;
						case 18:
							//entries are stored as name, text, title triples
							state = 29;
							_matchstep = 3;
							_matchlimit = _lastindex;
							_i = 0;
							state = 40;
							continue;
						case 20:
							state = 21;
							continue;
						case 21:
							state = 28;
							// A name match sets the text from the next entry and the title from
							// the one after; the list has to hold complete triples, since i+2 is
							// read for a match near the end. For
							// ["CHK2","Y","","LI008","A01","N1"], CHK2 gets Y and LI008 gets A01
							// titled N1.
							if (_part[_i].equals(_name)) {
								state = 23;
							}
							continue;
						case 23:
							state = 24;
							_cob._settext(_part[_i + 1]);
							continue;
						case 24:
							state = 27;
							// An empty stored title leaves the field's title as it is.
							if (_part[_i + 2].length() > 0) {
								state = 26;
							}
							continue;
						case 26: {
							state = 27;
							_cob._settitle(_part[_i + 2]);
							continue;
						}
						case 27:
							state = 28;
							// The first match ends the search for this field.
							state = 29;
							continue;
						case 28:
							state = 41;
							continue;
						case 29:
							state = 30;
							continue;
						case 30:
							state = 39;
							continue;
						case 31: {
							state = 34;
							// Colors follow the restored checkbox values.
							parent._subrefreshbuuton();
							Common common = parent.__c;
							Common common1 = parent.__c;
							Common.ReturnFromResumableSub(this, true);
							return;
						}
						case 33: {
							//catch
							state = 34;
							catchState = 0;
							erppublic erppublic1 = parent._erppublic;
							Common common = parent.__c;
							erppublic._logerror2(ba, Common.LastException(ba));
							Common common1 = parent.__c;
							Common common2 = parent.__c;
							Common.ReturnFromResumableSub(this, false);
							return;
						}
						case 34:
							state = -1;
							catchState = 0;
							continue;
						case 35:
							state = 4;
							_resustr = (String) result[0];
							continue;
						case 36: {
							state = 11;
							int step = _copystep;
							if (step > 0 && _i <= _copylimit || step < 0 && _i >= _copylimit) {
								state = 10;
							}
							continue;
						}
						case 37:
							state = 36;
							_i += _copystep;
							continue;
						case 38:
							state = 31;
							if (_viewindex < _viewcount) {
								state = 14;
								_view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
										(View) _views.Get(_viewindex));
							}
							continue;
						case 39:
							state = 38;
							_viewindex++;
							continue;
						case 40: {
							state = 29;
							int step = _matchstep;
							if (step > 0 && _i <= _matchlimit || step < 0 && _i >= _matchlimit) {
								state = 20;
							}
							continue;
						}
						case 41:
							state = 40;
							_i += _matchstep;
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
	 * Collects the name, text and title of every field in _svp into a JSON list and returns a
	 * tab-led SavePrivateData command for slot 2 of this program; it saves nothing itself, the
	 * Back handlers hand the string to the host. Completes with an empty string on error.
	 */
	public static class ResumableSub_subSaveSnapshot extends BA.ResumableSub {
		BA.IterableList _views;
		int _viewcount;
		int _viewindex;
		List _mlist = null;
		erpcombobox _cob = null;
		JSONParser.JSONGenerator _mjson = null;
		StringBuilderWrapper _sb = null;
		ConcreteViewWrapper _view = null;
		sfct03 parent;

		public ResumableSub_subSaveSnapshot(sfct03 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
						case -1: {
							Common common = parent.__c;
							Common.ReturnFromResumableSub(this, null);
							return;
						}
						case 0:
							state = 1;
							_mlist = new List();
							_cob = new erpcombobox();
							_mjson = new JSONParser.JSONGenerator();
							_sb = new StringBuilderWrapper();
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
							_mlist.Initialize();
							continue;
						case 4: {
							state = 11;
							_view = new ConcreteViewWrapper();
							BA.IterableList list = _views = parent._svp.GetAllViewsRecursive();
							_viewindex = 0;
							_viewcount = list.getSize();
							state = 15;
							continue;
						}
						case 6:
							state = 7;
							continue;
						case 7:
							state = 10;
							if (_view.getTag() instanceof erpcombobox) {
								state = 9;
							}
							continue;
						case 9: {
							state = 10;
							erpcombobox combo = _cob = (erpcombobox) _view.getTag();
							// Entries are appended as name, text, title, the triple layout
							// subReadSnapshot reads.
							_mlist.Add(combo._getname());
							_mlist.Add(_cob._gettext());
							_mlist.Add(_cob._gettitle());
							continue;
						}
						case 10:
							state = 16;
							continue;
						case 11: {
							state = 14;
							_mjson.Initialize2(_mlist);
							_sb.Initialize();
							// Parameters: the command name, "0", the program id, slot "2", the
							// JSON text and "_", matching the slot and last argument
							// subReadSnapshot reads with.
							_sb.Append("\t").Append("SavePrivateData");
							_sb.Append("\t").Append(BA.NumberToString(0));
							_sb.Append("\t").Append(parent._m_programid);
							_sb.Append("\t").Append("2");
							_sb.Append("\t").Append(_mjson.ToString());
							_sb.Append("\t").Append("_");
							Common common = parent.__c;
							Common.ReturnFromResumableSub(this, _sb.ToString());
							return;
						}
						case 13: {
							//catch
							state = 14;
							catchState = 0;
							erppublic erppublic1 = parent._erppublic;
							Common common = parent.__c;
							erppublic._logerror2(ba, Common.LastException(ba));
							Common common1 = parent.__c;
							Common.ReturnFromResumableSub(this, "");
							return;
						}
						case 14:
							state = -1;
							catchState = 0;
							continue;
						case 15:
							state = 11;
							if (_viewindex < _viewcount) {
								state = 6;
								_view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
										(View) _views.Get(_viewindex));
							}
							continue;
						case 16:
							state = 15;
							_viewindex++;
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
	 * Toolbar keys: New does nothing, More opens the menu, CodeBar requests camera permission and
	 * scans, Back saves the snapshot and sends it to the host; unknown keys do nothing.
	 */
	public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
		public ResumableSub_ToolBar1_click(sfct03 parent, String _key, boolean _islong) {
			this.parent = parent;
			this._key = _key;
			this._islong = _islong;
		}

		sfct03 parent;
		String _key;
		boolean _islong;
		RuntimePermissions _rp = null;
		boolean _result = false;
		erpcodebar _mscancodebar = null;
		String _resustr = "";
		erpcodebar3 _mscancodebar3 = null;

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
							state = 33;
							catchState = 32;
							state = 3;
							continue;
						case 3:
							state = 4;
							catchState = 32;
							continue;
						case 4:
							//select
							state = 30;
							switch (BA.switchObjectToInt(_key, "New", "More", "CodeBar", "Back")) {
							case 0:
								state = 6;
								break;
							case 1:
								state = 8;
								break;
							case 2:
								state = 10;
								break;
							case 3:
								state = 25;
								break;
							}
							continue;
						case 6:
							state = 30;
							continue;
						case 8:
							state = 30;
							// More opens the same popup menu for short and long presses.
							parent._openmenu(_islong);
							continue;
						case 10: {
							state = 11;
							_rp = new RuntimePermissions();
							Common common = parent.__c;
							Common common1 = parent.__c;
							// Permission is requested through the host's _GetValue sub, whose
							// result is read as a boolean.
							Common.WaitFor("complete", ba, this,
									Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue",
											"Permissions", "android.permission.CAMERA"));
							state = 34;
							return;
						}
						case 11:
							state = 23;
							// Without permission nothing is scanned.
							if (_result) {
								state = 13;
							}
							continue;
						case 13:
							state = 14;
							continue;
						case 14:
							state = 19;
							// The global _defascancodebar setting picks erpcodebar or erpcodebar3;
							// either one returns the scanned text.
							if (parent._erppublic._defascancodebar) {
								state = 16;
							} else {
								state = 18;
							}
							continue;
						case 16: {
							state = 19;
							_mscancodebar = new erpcodebar();
							_mscancodebar._initialize(ba, parent, "");
							Common common2 = parent.__c;
							Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
							state = 35;
							return;
						}
						case 18: {
							state = 19;
							_mscancodebar3 = new erpcodebar3();
							_mscancodebar3._initialize(ba, parent, "");
							Common common3 = parent.__c;
							Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
							state = 36;
							return;
						}
						case 19:
							state = 22;
							// An empty scan result ends the handler.
							if (_resustr.length() > 0) {
								state = 21;
							}
							continue;
						case 21:
							state = 22;
							// Code handling runs without being awaited.
							parent._checkcodetype(_resustr);
							continue;
						case 22:
							state = 23;
							continue;
						case 23:
							state = 30;
							continue;
						case 25: {
							state = 26;
							Common common4 = parent.__c;
							// Same Back sequence as the hardware Back key.
							Common.WaitFor("complete", ba, this, parent._subsavesnapshot());
							state = 37;
							return;
						}
						case 26:
							state = 29;
							if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
									parent._meventname + "_Click", 2)) {
								state = 28;
							}
							continue;
						case 28: {
							state = 29;
							Common common5 = parent.__c;
							Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Back",
									_resustr);
							continue;
						}
						case 29:
							state = 30;
							continue;
						case 30:
							state = 33;
							continue;
						case 32: {
							//catch
							state = 33;
							catchState = 0;
							erppublic erppublic1 = parent._erppublic;
							Common common6 = parent.__c;
							erppublic._logerror2(ba, Common.LastException(ba));
							continue;
						}
						case 33:
							state = -1;
							catchState = 0;
							continue;
						case 34:
							state = 11;
							_result = (Boolean) result[0];
							continue;
						case 35:
							state = 19;
							_resustr = (String) result[0];
							continue;
						case 36:
							state = 19;
							_resustr = (String) result[0];
							continue;
						case 37:
							state = 26;
							_resustr = (String) result[0];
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
     * Runs the search: resolves the date range from the DATE keyword or the LI003 and LJ003
     * fields, checks it, asks about an empty work number, builds the WHERE conditions and
     * parameter string, saves the sort choice, calls the server's T03/SFC Scan action and fills
     * the grid. Completes true when rows were loaded, false on any rejection, empty result or
     * error.
     */
    public static class ResumableSub_ToScan extends BA.ResumableSub
    {
        String _msdate = "";
        String _medate = "";
        StringBuilderWrapper _sb = null;
        StringBuilderWrapper _sbwhere = null;
        StringBuilderWrapper _sbvalue = null;
        erprun _run = null;
        int _z = 0;
        int _j = 0;
        int _w = 0;
        erpgrid _mgrid = null;
        String _a = "";
        String _vbback = "";
        String _theno = "";
        byte _mchecknull = 0;
        int _mmonth = 0;
        int _myear = 0;
        int _answer = 0;
        String _msorted = "";
        boolean _resuboolean = false;
        String _resustr = "";
        String[] _c = null;
        String[] _e = null;
        sfct03 parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this,null);return;
						case 0:
					this.state = 1;
					_msdate = "";
					_medate = "";
					_sb = new StringBuilderWrapper();
					_sbwhere = new StringBuilderWrapper();
					_sbvalue = new StringBuilderWrapper();
					_run = new erprun();
					_z = 0;
					_j = 0;
					_w = 0;
					_mgrid = new erpgrid();
					_a = "";
					// Chr(8) separates the parameters sent to the server
					_vbback = BA.ObjectToString(Common.Chr((int) (8)));
					_theno = "";
					_mchecknull = (byte) (0);
					if (true) break;
					
				case 1:
					this.state = 123;
					this.catchState = 122;
					this.state = 3;
					if (true) break;
					
				case 3:
					this.state = 4;
					this.catchState = 122;
					// Month and year of the current time drive the keyword ranges.
					_mmonth = (int) (DateTime.GetMonth(DateTime.getNow()));
					_myear = (int) (DateTime.GetYear(DateTime.getNow()));
					// Sets B4A's shared date format so DateParse reads the "year-month-01" strings
					// built below and DateTime.Date returns yyyy-MM-dd.
					DateTime.setDateFormat("yyyy-MM-dd");
					_a = parent._getobjectvalue("DATE",(byte) (0));
					if (true) break;
					
				case 4:
					// date range chosen by keyword
					this.state = 55;
					// Keywords in order: today, yesterday, the day before yesterday, this week,
					// this month, last month, this quarter, two spellings of this year, last year,
					// the year before, and no limit; any other value goes to state 50.
					switch (BA.switchObjectToInt(_a,"今天","昨天","前天","本周","本月","上月","本季","本年","今年","去年","前年","不限")) {
					case 0: {
						this.state = 6;
						break;
					}
					case 1: {
						this.state = 8;
						break;
					}
					case 2: {
						this.state = 10;
						break;
					}
					case 3: {
						this.state = 12;
						break;
					}
					case 4: {
						this.state = 20;
						break;
					}
					case 5: {
						this.state = 28;
						break;
					}
					case 6: {
						this.state = 30;
						break;
					}
					case 7:
					case 8: {
						this.state = 42;
						break;
					}
					case 9: {
						this.state = 44;
						break;
					}
					case 10: {
						this.state = 46;
						break;
					}
					case 11: {
						this.state = 48;
						break;
					}
					default: {
						this.state = 50;
						break;
					}
					}if (true) break;
					
				case 6:
					this.state = 55;
					// Single-day ranges start and end on the same date.
					_medate = _msdate = DateTime.Date(DateTime.getNow());
					if (true) break;
					
				case 8:
					this.state = 55;
					_medate = _msdate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (-1)));
					if (true) break;
					
				case 10:
					this.state = 55;
					_medate = _msdate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (-2)));
					if (true) break;
					
				case 12:
					this.state = 13;
					// GetDayOfWeek counts Sunday as 1.
					_z = (int) (DateTime.GetDayOfWeek(DateTime.getNow()));
					if (true) break;
					
				case 13:
					// day of week counted from Monday (Sunday becomes 7)
					this.state = 18;
					if (_z==1) { 
					this.state = 15;
					}
					else {
					this.state = 17;
					}if (true) break;
					
				case 15:
					this.state = 18;
					_z = (int) (7);
					if (true) break;
					
				case 17:
					this.state = 18;
					_z = (int) (_z-1);
					if (true) break;
					
				case 18:
					this.state = 55;
					_w = (int) (_z-1);
					// The week runs Monday to Sunday: on a Wednesday GetDayOfWeek gives 4 and _z
					// becomes 3, so the start is 2 days back and the end 4 days ahead; on a Sunday
					// _z is 7, so the start is 6 days back and the end is today.
					_msdate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (-_w)));
					_w = (int) (7-_z);
					_medate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),_w));
					if (true) break;
					
				case 20:
					this.state = 21;
					// The start is the first of the current month.
					_msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"));
					if (true) break;
					
				case 21:
					this.state = 26;
					if (_mmonth==12) { 
					this.state = 23;
					}
					else {
					this.state = 25;
					}if (true) break;
					
				case 23:
					this.state = 26;
					_medate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear)+"-12-31"));
					if (true) break;
					
				case 25:
					this.state = 26;
					// The end is the day before the first of next month; in month 2 that is the
					// last day of February, leap years included. December uses its own fixed end
					// date.
					_medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth+1)+"-01"),(int) (0),(int) (0),(int) (-1)));
					if (true) break;
					
				case 26:
					this.state = 55;
					if (true) break;
					
				case 28:
					this.state = 55;
					// Last month runs from one month before the first of this month to the day
					// before it; in month 1 that is December 1 to December 31 of the previous
					// year.
					_msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"),(int) (0),(int) (-1),(int) (0)));
					_medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"),(int) (0),(int) (0),(int) (-1)));
					if (true) break;
					
				case 30:
					this.state = 31;
					if (true) break;
					
				case 31:
					// quarter of the current month
					this.state = 40;
					// Quarter by month: months 1-3, 4-6, 7-9 and 10-12; each end is the day before
					// the next quarter's start, and the last quarter ends on December 31.
					if (_mmonth < 4) {
					this.state = 33;
					}
					else if (_mmonth < 7) {
					this.state = 35;
					}
					else if (_mmonth < 10) {
					this.state = 37;
					}
					else {
					this.state = 39;
					}
					if (true) break;
					
				case 33:
					this.state = 40;
					_msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-01-01"),(int) (0),(int) (0),(int) (0)));
					_medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-04-01"),(int) (0),(int) (0),(int) (-1)));
					if (true) break;
					
				case 35:
					this.state = 40;
					_msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-04-01"),(int) (0),(int) (0),(int) (0)));
					_medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-07-01"),(int) (0),(int) (0),(int) (-1)));
					if (true) break;
					
				case 37:
					this.state = 40;
					_msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-07-01"),(int) (0),(int) (0),(int) (0)));
					_medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-10-01"),(int) (0),(int) (0),(int) (-1)));
					if (true) break;
					
				case 39:
					this.state = 40;
					_msdate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-10-01"),(int) (0),(int) (0),(int) (0)));
					_medate = DateTime.Date(DateTime.Add(DateTime.DateParse(BA.NumberToString(_myear)+"-12-31"),(int) (0),(int) (0),(int) (0)));
					if (true) break;

				case 40:
					this.state = 55;
					if (true) break;
					
				case 42:
					this.state = 55;
					// This year runs from January 1 to today, not to year end.
					_msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear)+"-01-01"));
					_medate = DateTime.Date(DateTime.getNow());
					if (true) break;
					
				case 44:
					this.state = 55;
					_msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-1)+"-01-01"));
					_medate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-1)+"-12-31"));
					if (true) break;
					
				case 46:
					this.state = 55;
					_msdate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-2)+"-01-01"));
					_medate = DateTime.Date(DateTime.DateParse(BA.NumberToString(_myear-2)+"-12-31"));
					if (true) break;
					
				case 48:
					this.state = 55;
					// No limit uses a fixed wide range.
					_msdate = "1900-01-01";
					_medate = "2099-12-31";
					if (true) break;
					
				case 50:
					this.state = 51;
					if (true) break;
					
				case 51:
					this.state = 54;
					// A non-empty value that is not a keyword is rejected with a toast naming it;
					// only an empty DATE falls through to the explicit range.
					if (_a.length()>0) { 
					this.state = 53;
					}if (true) break;
					
				case 53:
					this.state = 54;
					parent._merp._toastmessageshow2(parent._erppublic._strformat(ba,"无法识别的[{0}]日期信息",_a),true);
					Common.ReturnFromResumableSub(this,false);
					return;
					
				case 54:
					// no keyword: take the dates entered by the user
					this.state = 55;
					// With an empty DATE the range comes from LI003 and LJ003.
					_msdate = parent._getobjectvalue("LI003",(byte) (0));
					_medate = parent._getobjectvalue("LJ003",(byte) (0));
					if (true) break;

				case 55:
					this.state = 58;
					// Either end empty stops the search with a message.
					if (_msdate.length()==0 || _medate.length()==0) { 
					this.state = 57;
					}if (true) break;
					
				case 57:
					this.state = 58;
					parent._merp._msgboxasync2("请先选择或设置查询日期范围！","提示");
					Common.ReturnFromResumableSub(this,false);
					return;

				case 58:
					this.state = 59;
					// Day count from start to end; a negative count means the ends are reversed,
					// and above 1100 (about three years) the user is asked to confirm.
					_z = (int) (parent._erppublic._datediff(ba,"d",_msdate,_medate));
					if (true) break;
					
				case 59:
					this.state = 68;
					if (_z<0) { 
					this.state = 61;
					}
					else if(_z>1100) { 
					this.state = 63;
					}if (true) break;
					
				case 61:
					this.state = 68;
					parent._merp._msgboxasync2("查询起始日期必须小于终止日期","提示");
					Common.ReturnFromResumableSub(this,false);
					return;
					
				case 63:
					this.state = 64;
					// The confirmation shows the day count in its text.
					Common.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"查询{0}天已超过三年,是否继续?",(Object)(_z)),"提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true)));
					this.state = 124;
					return;
				case 124:
					this.state = 64;
					_answer = (Integer) result[0];
					if (true) break;
					
				case 64:
					this.state = 67;
					// Any answer other than positive cancels the search.
					if (_answer!=parent._merp._positive) { 
					this.state = 66;
					}if (true) break;
					
				case 66:
					this.state = 67;
					Common.ReturnFromResumableSub(this,false);
					return;

				case 67:
					this.state = 68;
					if (true) break;
					
				case 68:
					this.state = 69;
					_sbwhere.Initialize();
					_sbvalue.Initialize();
					if (true) break;
					
				case 69:
					this.state = 80;
					// CHK2 checked searches by the LI008 work number; otherwise the work number is
					// empty and the user is asked whether to search with it empty.
					if ((parent._getobjectvalue("CHK2",(byte) (0))).equals("Y")) { 
					this.state = 71;
					}
					else {
					this.state = 73;
					}if (true) break;
					
				case 71:
					this.state = 80;
					_theno = parent._getobjectvalue("LI008",(byte) (0));
					if (true) break;
					
				case 73:
					this.state = 74;
					_theno = "";
					Common.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否按空工号来查询(若要查询外发产能建议用空工号来查询)?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true)));
					this.state = 125;
					return;
				case 125:
					this.state = 74;
					_answer = (Integer) result[0];
					if (true) break;
					
				case 74:
					this.state = 79;
					if (_answer==parent._merp._positive) { 
					this.state = 76;
					}
					else {
					this.state = 78;
					}if (true) break;
					
				case 76:
					this.state = 79;
					// _mchecknull is 1 when confirmed and is sent among the parameters; declining
					// still searches, with 0.
					_mchecknull = (byte) (1);
					if (true) break;
					
				case 78:
					this.state = 79;
					_mchecknull = (byte) (0);
					if (true) break;

				case 79:
					this.state = 80;
					if (true) break;
					
				case 80:
					this.state = 83;
					if ((parent._getobjectvalue("CHK3",(byte) (0))).equals("Y")) { 
					this.state = 82;
					}if (true) break;
					
				case 82:
					this.state = 83;
					// Each optional filter adds a "?" condition to the WHERE text and its value,
					// led by Chr(8), to _sbvalue; the values appended at the end keep the same
					// order as the "?" marks.
					_sbwhere.Append(" AND SFCLI.LI007=?");
					_sbvalue.Append(_vbback).Append(parent._getobjectvalue("LI007",(byte) (0)));
					if (true) break;

				case 83:
					this.state = 86;
					if ((parent._getobjectvalue("CHK4",(byte) (0))).equals("Y")) { 
					this.state = 85;
					}if (true) break;
					
				case 85:
					this.state = 86;
					_sbwhere.Append(" AND CMSAL.AL004=?");
					_sbvalue.Append(_vbback).Append(parent._getobjectvalue("AL004",(byte) (0)));
					if (true) break;

				case 86:
					this.state = 89;
					if ((parent._getobjectvalue("CHK5",(byte) (0))).equals("Y")) { 
					this.state = 88;
					}if (true) break;
					
				case 88:
					this.state = 89;
					_sbwhere.Append(" AND MOCKA.KA040=?");
					_sbvalue.Append(_vbback).Append(parent._getobjectvalue("KA040",(byte) (0)));
					if (true) break;

				case 89:
					this.state = 92;
					if ((parent._getobjectvalue("CHK6",(byte) (0))).equals("Y")) { 
					this.state = 91;
					}if (true) break;
					
				case 91:
					this.state = 92;
					_sbwhere.Append(" AND COPGJ.GJ004=?");
					_sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ004",(byte) (0)));
					if (true) break;

				case 92:
					this.state = 95;
					if ((parent._getobjectvalue("CHK7",(byte) (0))).equals("Y")) { 
					this.state = 94;
					}if (true) break;
					
				case 94:
					this.state = 95;
					_sbwhere.Append(" AND SFCLJ.LJ014=?");
					_sbvalue.Append(_vbback).Append(parent._getobjectvalue("LJ014",(byte) (0)));
					if (true) break;

				case 95:
					this.state = 98;
					if ((parent._getobjectvalue("CHK8",(byte) (0))).equals("Y")) { 
					this.state = 97;
					}if (true) break;
					
				case 97:
					this.state = 98;
					_sbwhere.Append(" AND ADMMA.MA001=?");
					_sbvalue.Append(_vbback).Append(parent._getobjectvalue("MA001",(byte) (0)));
					if (true) break;

				case 98:
					this.state = 99;
					// Both ends are converted to yyyyMMdd for the server.
					_msdate = parent._erppublic._formatdate(ba,_msdate,"yyyyMMdd","","");
					_medate = parent._erppublic._formatdate(ba,_medate,"yyyyMMdd","","");
					_run._initialize(ba);
					_msorted = "";
					if (true) break;
					
				case 99:
					this.state = 102;
					if (parent._mobject.ContainsKey((Object)("s_Sorted"))) { 
					this.state = 101;
					}if (true) break;
					
				case 101:
					// remember the sort order chosen in the list
					this.state = 102;
					// The chosen sort is saved to slot 13 so the next repaint shows it again.
					_msorted = parent._getobjectvalue("s_Sorted",(byte) (0));
					Common.WaitFor("complete", ba, this, (Object)(_run._saveprivatedata(false,parent._m_programid,"13",_msorted,"")));
					this.state = 126;
					return;
				case 126:
					this.state = 102;
					_resuboolean = (Boolean) result[0];
					if (true) break;
					
				case 102:
					this.state = 103;
					_sb.Initialize();
					// Fixed parameter order, each led by Chr(8): work number, start, end, WHERE
					// text, machine heads, quantity flag, empty-number flag, "0", _mgridary[3],
					// sort, _mgridary[9], three empty values, then the filter values.
					_sb.Append(_vbback).Append(_theno);
					_sb.Append(_vbback).Append(_msdate);
					_sb.Append(_vbback).Append(_medate);
					_sb.Append(_vbback).Append(_sbwhere.ToString());
					_sb.Append(_vbback).Append(BA.NumberToString(parent._defamachinehead));
					if (true) break;
					
				case 103:
					this.state = 108;
					if (parent._quantitynoaverage) { 
					this.state = 105;
					}
					else {
					this.state = 107;
					}if (true) break;
					
				case 105:
					this.state = 108;
					_sb.Append(_vbback).Append("1");
					if (true) break;
					
				case 107:
					this.state = 108;
					_sb.Append(_vbback).Append("0");
					if (true) break;

				case 108:
					this.state = 109;
					_sb.Append(_vbback).Append(BA.NumberToString(_mchecknull));
					_sb.Append(_vbback).Append("0");
					_sb.Append(_vbback).Append(parent._mgridary[3]);
					_sb.Append(_vbback).Append(_msorted);
					_sb.Append(_vbback).Append(parent._mgridary[9]);
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append("");
					_sb.Append(_sbvalue.ToString());
					_sbvalue.Initialize();
					// The progress dialog stays up until the reply arrives.
					Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在查询(请稍候)..."),false);
					// The server action receives the Chr(8) string; its reply is read as one
					// tab-separated string.
					Common.WaitFor("complete", ba, this, (Object)(_run._asp5("T03","SFC","Scan",_sb.ToString())));
					this.state = 127;
					return;
				case 127:
					this.state = 109;
					_resustr = (String) result[0];
					Common.ProgressDialogHide();
					// Forces the next cell click to reload its image.
					parent._m_lastrow = (int) (-1);
					_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
					_mgrid._setredraw(false);
					if (true) break;
					
				case 109:
					this.state = 120;
					// Fewer than 20 characters is a message, not data: the grid keeps only its
					// three header rows and the text is shown, or a no-data toast when the reply
					// is empty.
					if (_resustr.length()<20) { 
					this.state = 111;
					}
					else {
					this.state = 119;
					}if (true) break;
					
				case 111:
					this.state = 112;
					_mgrid._setrows((int) (3));
					_mgrid._setredraw(true);
					if (true) break;
					
				case 112:
					this.state = 117;
					if (_resustr.length()>0) { 
					this.state = 114;
					}
					else {
					this.state = 116;
					}if (true) break;
					
				case 114:
					this.state = 117;
					parent._merp._toastmessageshow2(_resustr,true);
					if (true) break;
					
				case 116:
					this.state = 117;
					parent._merp._toastmessageshow2("没有找到信息",true);
					if (true) break;

				case 117:
					this.state = 120;
					Common.ReturnFromResumableSub(this,false);
					return;
					
				case 119:
					this.state = 120;
					_mgrid._clearalltext((int) (1));
					if (true) break;

				case 120:
					this.state = 123;
					// rows are tab separated, the first field of the first row holds the column count
					_c = Regex.Split("\t",_resustr+" ");
					_e = new String[(int) (0)];
					Arrays.fill(_e,"");
					// The first tab field holds the column count before its first Chr(8); it is
					// parsed through _val.
					_e = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_c[(int) (0)]);
					_z = (int)(Double.parseDouble(parent._erppublic._val(ba,_e[(int) (0)])));
					_mgrid._setrows((int) (0));
					_mgrid._setcols(_z);
					_j = _c.length-1;
					// The count cell is replaced with the "No" caption and the whole tab-split
					// reply goes to _addrow in one call.
					_c[(int) (0)] = "No";
					_w = (int) (_c.length/(double)_z);
					_mgrid._addrow(_c);
					// The first row after the fixed rows is tinted yellow; from the next row on,
					// rows alternate with a light green.
					_mgrid._rowcolor(_mgrid._getfixedrows(),Colors.RGB((int) (255),(int) (255),(int) (150)));
					_mgrid._alternatecolor((int) (_mgrid._getfixedrows()+1),Colors.RGB((int) (205),(int) (255),(int) (231)),(int) (0),false);
					_mgrid._setmergecells((short) (0));
					_mgrid._mergecol((int) (0),new boolean[]{true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true});
					_mgrid._mergerow((int) (0),new boolean[]{true,true});
					_mgrid._rowheight((int) (0),new double[]{Common.DipToCurrent((int) (18)),Common.DipToCurrent((int) (18)),Common.DipToCurrent((int) (18))});
					// Column widths are fitted once the rows are in.
					_mgrid._autofixedwidth((int) (-2),false);
					_mgrid._setredraw(true);
					Common.ReturnFromResumableSub(this,true);
					return;
					
				case 122:
					this.state = 123;
					this.catchState = 0;
					parent._erppublic._logerror2(ba,Common.LastException(ba));
					// Errors are logged and complete false.
					Common.ReturnFromResumableSub(this,false);
					return;
					
				case 123:
					this.state = -1;
					this.catchState = 0;
					if (true) break;

					}
				} catch (Exception e) {
					if (this.catchState == 0)
						throw e;
					else {
						this.state = this.catchState;
						ba.setLastException(e);
					}
				}
			}
		}
		public ResumableSub_ToScan(sfct03 parent) {
			this.parent = parent;
		}
	}

	/**
	 * Menu 导出报表: the shown query grid goes to ErpExcel.aspx Excel (report "Grid", every cell led by
	 * Chr(8), row by row), the .xls is written into the shared folder and handed to the host with
	 * "SharedFile". Completes with true when the file was made.
	 */
	public static class ResumableSub_cmdExcel extends BA.ResumableSub {
		public ResumableSub_cmdExcel(sfct03 parent) {
			this.parent = parent;
		}
		sfct03 parent;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		erpgrid _mgrid = null;
		String _lfilepath = "";
		String _lfilename = "";
		String _resustr = "";
		int _i = 0;
		int _j = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this, null);
							return;
						case 0:
							this.state = 1;
							// Any failure from here on jumps to state 9.
							this.catchState = 9;
							_run = new erprun();
							_sb = new StringBuilderWrapper();
							// The grid is the tag of _svp2's first child.
							_mgrid = (erpgrid) (parent._svp2.GetView(0).getTag());
							_lfilepath = erppublic._sharedfolder;
							_lfilename = "导出Excel档.xls";
							_sb.Initialize();
							_sb.Append("\t").Append("Grid");
							_sb.Append("\t").Append(parent._m_programid);
							_sb.Append("\t").Append("SFCLI");
							_sb.Append("\t").Append(BA.NumberToString(_mgrid._getcols()));
							_sb.Append("\t").Append(BA.NumberToString(_mgrid._getrows()));
							_sb.Append("\t").Append(parent._thewincaption);
							// Every cell of every row, fixed header rows included, goes into the
							// request led by Chr(8); a grid of 4 columns and 3 rows adds 12 cells
							// after the header fields.
							for (_i = 0; _i < _mgrid._getrows(); _i++) {
								for (_j = 0; _j < _mgrid._getcols(); _j++) {
									_sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mgrid._text(_i, _j));
								}
							}
							// Any earlier export is removed so the existence check after the call
							// reflects this export only.
							if (anywheresoftware.b4a.objects.streams.File.Exists(_lfilepath, _lfilename)) {
								anywheresoftware.b4a.objects.streams.File.Delete(_lfilepath, _lfilename);
							}
							Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("正在生成报表(请稍候)..."), false);
							_run._initialize(ba);
							// The server call gets the target folder and file name; success is
							// judged afterwards by whether the file exists.
							Common.WaitFor("complete", ba, this, _run._asp4(_lfilepath, _lfilename, "ErpExcel", "Excel", _sb.ToString(), 1));
							return;
						case 1:
							this.state = -1;
							this.catchState = 0;
							_resustr = (String) result[0];
							Common.ProgressDialogHide();
							// Success depends on the file, not on _resustr.
							if (anywheresoftware.b4a.objects.streams.File.Exists(_lfilepath, _lfilename)) {
								// Sharing goes through the host's _Click with SharedFile and a
								// tab-led record of label, name, folder and file; without that sub
								// only a toast appears.
								if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
									_sb.Initialize();
									_sb.Append("\t").Append("");
									_sb.Append("\t").Append("文件名");
									_sb.Append("\t").Append("导出Excel档");
									_sb.Append("\t").Append(_lfilepath);
									_sb.Append("\t").Append(_lfilename);
									Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "SharedFile", _sb.ToString());
									parent._merp._toastmessageshow2("文档已分享！", false);
								} else {
									parent._merp._toastmessageshow2("缺少分享功能！", false);
								}
								Common.ReturnFromResumableSub(this, true);
								return;
							}
							// Replies longer than 5 characters are shown as the error text;
							// shorter ones give a generic failure message.
							if (_resustr.length() > 5) {
								parent._merp._msgboxasync2(_resustr, "提示");
							} else {
								parent._merp._msgboxasync2("生成报表失败!", "提示");
							}
							Common.ReturnFromResumableSub(this, false);
							return;
						case 9:
							this.state = -1;
							this.catchState = 0;
							// The progress dialog is closed on errors as well.
							Common.ProgressDialogHide();
							erppublic._logerror2(ba, Common.LastException(ba));
							Common.ReturnFromResumableSub(this, false);
							return;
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
