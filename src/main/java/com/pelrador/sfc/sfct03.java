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

public class sfct03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static, so every instance shares one name-to-method table. Only the first instance to
     * initialize loads it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public long _mleft = 0L;
    public long _mtop = 0L;
    public long _mwidth = 0L;
    public long _mheight = 0L;
    public erptoolbar _toolbar1 = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    public int _mloadtop = 0;
    public String _mshowbackstr = "";
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public byte _m_isedit = 0;
    public List _m_objary = null;
    public Map _mobject = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public String[] _m_arylimit = null;
    public boolean[] _m_arylog = null;
    public boolean _m_isselectopen = false;
    public byte _m_isexpansion = 0;

    public byte _m_selectgrid = 0;
    public int _m_lastrow = 0;
    public int _defamachinehead = 0;
    public boolean _quantitynoaverage = false;

    public boolean _machineonneedle = false;
    public String _m_orderstr = "";
    public int _leftcolmax = 0;
    public String _defataskname = "";
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;
    public httputils2service _httputils2service = null;
    public dateutils _dateutils = null;

    private void innerInitialize(BA _ba) throws Exception {
        // ba is built only once per instance, so calling this again only reruns the globals step.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.pelrador.sfc.sfct03");
            if (htSubs == null) {
                ba.loadHtSubs(getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode the globals are reached by reflection. Otherwise they are raised as the
        // "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", sfct03.class).invoke(this, new Object[]{null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Dispatches on the tag of the pressed button. "Cancel" reuses the toolbar's "Back" handling,
     * and any other tag does nothing. Errors are logged and never reach the caller.
     */
    public String _butbuttombar1_click() throws Exception {
        try {
            ButtonWrapper _b1 = new ButtonWrapper();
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
     * Steps the resumable sub right away, up to its first wait. The caller gets a wrapper it can
     * wait on until the sub finishes.
     */
    public Common.ResumableSubWrapper _checkcodetype(String _textdata) throws Exception {
        ResumableSub_CheckCodeType rsub = new ResumableSub_CheckCodeType(this, _textdata);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Checked is compared with Boolean true, so any other value, such as the string "true", counts
     * as unchecked. A null Checked throws, and that is caught and logged.
     */
    public String _chk1_itemclick(Object Checked,
                                  Object objtag) throws Exception {
        try {
            if (Checked.equals(true)) {

                // Only checking the box clears DATE. Unchecking just greys the labels and keeps
                // the value.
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

    public String _chk2_itemclick(Object Checked,
                                  Object objtag) throws Exception {
        try {
            // This needs _m_arylimit[0] to exist and hold at least three characters.
            // _class_globals leaves the array empty, so until it is filled this throws, the error
            // is logged, and LI008 keeps its color.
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

    public String _class_getobjvalue(String _name) throws Exception {
        erpcombobox m = new erpcombobox();
        try {
            ConcreteViewWrapper o = new ConcreteViewWrapper();
            // Walks every view below _mbase, however deep, and returns the text of the first
            // erpcombobox whose name matches. An empty result can mean no match, an error, or a
            // box whose text is empty.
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
     * Runs from innerInitialize and resets every field. The three string arrays start with length
     * zero, so each Arrays.fill writes nothing. Whatever reads them must replace them first, or
     * any index into them throws.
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
        _thewincaption = "产能查询";
        _sv = new ScrollViewWrapper();
        _svp = new PanelWrapper();
        _svp2 = new PanelWrapper();
        _m_isedit = 0;

        _m_objary = new List();
        _mobject = new Map();
        Arrays.fill(_mgridary = new String[0], "");
        Arrays.fill(_mtopspace = new String[0], "");

        _m_programid = "SFCT03";
        _m_bootgrid = "SFCLI";
        Arrays.fill(_m_arylimit = new String[0], "");

        // Ten flags, all false until set.
        _m_arylog = new boolean[10];
        _m_isselectopen = false;

        _m_isexpansion = 0;
        _m_selectgrid = 0;

        _m_lastrow = 0;
        _defamachinehead = 0;
        _quantitynoaverage = false;
        _machineonneedle = false;

        _m_orderstr = "";
        // The starting value for _leftcolmax.
        _leftcolmax = 23;
        _defataskname = "";
        _merp = new erpsystem();
        _xui = new B4XViewWrapper.XUI();

        return "";
    }

    public String _class_keyboardstatechanged(float Height) throws Exception {
        return "";
    }

    public void _class_keycode(int KeyCode) throws Exception {
        // The key is handled as a resumable sub, so this can return before the handling is done.
        new ResumableSub_Class_KeyCode(this, KeyCode).resume(ba, null);
    }

    public String _cmdedit() throws Exception {
        try {
            // Edit mode 2. Objects are locked and enabled for it before the back key is hooked.
            _m_isedit = (byte) (2);
            _msetobjlockedandenabled(_sv.getPanel(), "", (byte) (4), false);
            // Asks the owner, through its "_SetValue" sub, to intercept the back key while
            // editing.
            Common.CallSubNew3(ba, _mcallback, _meventname + "_SetValue", "SetKeyEvent", KeyCodes.KEYCODE_BACK);
            // Without "Y" as the third character of _m_arylimit[0], CHK2 is forced on and LI008 is
            // set to the landing work and both are disabled, so the user cannot pick another one.
            // If _m_arylimit is empty, this throws after edit mode and the back key are already
            // set. The error is logged and that forcing is skipped.
            if (!_m_arylimit[0].substring(2, 3).equals("Y")) {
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

    public String _cmdmenu_itemclicked(MenuItemWrapper item) throws Exception {
        try {
            switch (BA.switchObjectToInt(item.getId(),
                    0)) {
                case 0:
                    break;

            }
        } catch (Exception e5) {
            ba.setLastException(e5);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

}
