package com.pelrador.sfc;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.pelrador.httputils2service;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;

import java.util.Arrays;

/**
 * Subs are found by method name through htSubs, so renaming an underscore method changes which
 * event or CallSub reaches it.
 */
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public erptoolbar _toolbar1 = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    public int _mloadtop = 0;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public String _mshowbackstr = "";
    public int _mwaitrefresh = 0;
    public int _mposition = 0;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public PanelWrapper _pn_refresh = null;
    public ImageViewWrapper _iv_refresh = null;
    public Timer _timer_refresh = null;
    public int _mrefreshtop = 0;
    public float _starty = 0.0F;
    public float _endy = 0.0F;
    public float _movey = 0.0F;
    public boolean _mdropdown = false;
    public int _mmaxwait = 0;
    public AHPageContainer _mpagecontainer = null;
    public AHViewPager _mviewpager = null;
    public List _pagelist = null;
    public List _pagetitle = null;
    public List _pagelimit = null;
    public List _pageflag = null;
    public byte[] _pageindex = null;
    public byte _m_isedit = 0;
    public String _showbackstr = "";
    public List _m_objary = null;
    public Map _mobject = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    public boolean[] _m_arylog = null;
    public boolean _m_isselectopen = false;
    public int _m_isexpansion = 0;
    public byte _m_selectgrid = 0;
    public int _packagenolen = 0;
    public erpcombobox _mtagposition = null;
    public erpcombobox _mtagcolor = null;
    public erpcombobox _mtagsize = null;
    public ImageViewWrapper _mtagimg = null;
    public PanelWrapper _mtagappend = null;
    public erpcombobox _mbedno = null;
    public erpcombobox _mpackageno = null;
    public erpcombobox _mtagnote = null;
    public erpcombobox _mtagnumber = null;
    public erpcombobox _mtagpatch = null;
    public erpcombobox _mtagpackadd = null;
    public erpcombobox _mtagnumbersum = null;
    public erpcombobox _mtagmoldno = null;
    public erpcombobox _mtagmiss = null;
    public ButtonWrapper _mtagbut1 = null;
    public ButtonWrapper _mtagbut2 = null;
    public ButtonWrapper _mtagbut3 = null;
    public ButtonWrapper _mtagbut4 = null;
    public ButtonWrapper _mtagbut5 = null;
    public ButtonWrapper _mtagbut6 = null;
    public ButtonWrapper _mtagbut7 = null;
    public ButtonWrapper _mtagbut8 = null;
    public Timer _mtagtimer = null;
    public erpgrid _mtaggrid = null;
    public boolean _mjustprint = false;
    public double _pspilloverrate = 0.0;
    public double _psurplus = 0.0;
    public String[] _pka023ary = null;
    public double _paa076 = 0.0;
    public boolean _mrunnow = false;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;
    public httputils2service _httputils2service = null;
    public dateutils _dateutils = null;

    /**
     * The BA is built once per instance. The sub table is static: the first instance fills it and
     * every later instance reuses it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.pelrador.sfc.sfcg11");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals are set by calling _class_globals through reflection, and the
        // event is not raised. Otherwise raising class_globals runs the same initializer, so field
        // defaults come from _class_globals either way.
        if (BA.isShellModeRuntimeCheck(ba)) {
            getClass().getMethod("_class_globals", sfcg11.class).invoke(this, new Object[]{null});
            return;
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Every ResumableSubWrapper method follows this shape. resume runs the sub up to its first
     * wait, and the wrapper is then returned so callers can wait for it to finish.
     */
    public Common.ResumableSubWrapper _butbuttombar(ButtonWrapper _but, boolean _iswidth) throws Exception {
        ResumableSub_butButtomBar rsub = new ResumableSub_butButtomBar(this, _but, _iswidth);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * The void starters run the same kind of resumable sub but return nothing, so callers cannot
     * wait for them to finish.
     */
    public void _butbuttombar1_click() throws Exception {
        new ResumableSub_butButtomBar1_Click(this).resume(ba, null);
    }

    public void _butbuttombar1_longclick() throws Exception {
        new ResumableSub_butButtomBar1_LongClick(this).resume(ba, null);
    }

    public Common.ResumableSubWrapper _checkcodetype(String code) throws Exception {
        ResumableSub_CheckCodeType rsub = new ResumableSub_CheckCodeType(this, code);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _checklp015(String code, String value, erpgrid grid) throws Exception {
        ResumableSub_CheckLP015 rsub = new ResumableSub_CheckLP015(this, code, value, grid);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * "SetPrintBut" passes data as text to _tagbutupdatestate, and "PrintOK" passes it unchanged
     * to _tagprintok. Any other key is ignored, and the result is always "".
     */
    public String _class_data(String key, Object data) throws Exception {
        int index = BA.switchObjectToInt(key, "SetPrintBut", "PrintOK");
        if (index != 0) {
            if (index == 1) {
                _tagprintok(data);
            }
        } else {
            _tagbutupdatestate(BA.ObjectToString(data));
        }
        return "";
    }

    public String _class_dismiss() throws Exception {
        return "";
    }

    /**
     * Returns a combo box's text by name. A name registered in _mobject maps to a view index in
     * _svp, and that view's tag must be an erpcombobox. A bad index or tag throws, which is
     * logged, and "" is returned.
     */
    public String _class_getobjvalue(String name) throws Exception {
        new erpcombobox();
        try {
            if (_mobject.ContainsKey(name)) {
                int viewIndex = (int) BA.ObjectToNumber(_mobject.Get(name));
                return ((erpcombobox) _svp.GetView(viewIndex).getTag())._gettext();
            }
            // match on the name suffix after the dot
            if (name.indexOf(".") == -1) {
                // For example "LO001" becomes ".LO001", while "A.LO001" is left as it is.
                name = "." + name;
            }
            new ConcreteViewWrapper();
            BA.IterableList views = _svp.GetAllViewsRecursive();
            int size = views.getSize();
            // This is a substring match, and the first combo box in recursive view order wins. So
            // ".LO001" also matches a name such as "X.LO0010" if that box comes first.
            for (int i = 0; i < size; i++) {
                ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) views.Get(i));
                if (view.getTag() instanceof erpcombobox) {
                    erpcombobox combo = (erpcombobox) view.getTag();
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

    /**
     * Sets every field to its starting value. It is reached from innerInitialize, so it runs
     * before any other sub of a new instance.
     */
    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new PanelWrapper();
        Colors colors = Common.Colors;
        _defaultcolorconstant = -1;
        _mleft = 0;
        _mtop = 0;
        _mwidth = 0;
        _mheight = 0;
        _toolbar1 = new erptoolbar();
        _toolmenu1 = new PopupMenuWrapper();
        _buttombar1 = new PanelWrapper();
        _mloadtop = 0;
        _mgridjoina = "";
        _mopenfields = "";
        // The String and byte arrays start with length zero. They must be replaced with sized
        // arrays before any element is read or written.
        Arrays.fill(_mopennameary = new String[0], "");
        _mopennamelen = 0;
        _mshowbackstr = "";
        _mwaitrefresh = 0;
        _mposition = 0;
        _thewincaption = "\u540a\u724c";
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
        _mpagecontainer = new AHPageContainer();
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
        Arrays.fill(_mtopspace = new String[0], "");
        Arrays.fill(_mapprovedxy = new String[0], "");
        _m_programid = "SFCG11";
        _m_bootgrid = "SFCLO";
        _allrecnid = new List();
        Arrays.fill(_m_arylimit = new String[0], "");
        // _m_arylog is the only array with a fixed length: ten flags, all false.
        _m_arylog = new boolean[10];
        _m_isselectopen = false;
        _m_isexpansion = 0;
        _m_selectgrid = 0;
        _packagenolen = 0;
        _mtagposition = new erpcombobox();
        _mtagcolor = new erpcombobox();
        _mtagsize = new erpcombobox();
        _mtagimg = new ImageViewWrapper();
        _mtagappend = new PanelWrapper();
        _mbedno = new erpcombobox();
        _mpackageno = new erpcombobox();
        _mtagnote = new erpcombobox();
        _mtagnumber = new erpcombobox();
        _mtagpatch = new erpcombobox();
        _mtagpackadd = new erpcombobox();
        _mtagnumbersum = new erpcombobox();
        _mtagmoldno = new erpcombobox();
        _mtagmiss = new erpcombobox();
        _mtagbut1 = new ButtonWrapper();
        _mtagbut2 = new ButtonWrapper();
        _mtagbut3 = new ButtonWrapper();
        _mtagbut4 = new ButtonWrapper();
        _mtagbut5 = new ButtonWrapper();
        _mtagbut6 = new ButtonWrapper();
        _mtagbut7 = new ButtonWrapper();
        _mtagbut8 = new ButtonWrapper();
        _mtagtimer = new Timer();
        _mtaggrid = new erpgrid();
        _mjustprint = false;
        _pspilloverrate = 0.0;
        _psurplus = 0.0;
        Arrays.fill(_pka023ary = new String[0], "");
        _paa076 = 0.0;
        _mrunnow = false;
        _merp = new erpsystem();
        _xui = new B4XViewWrapper.XUI();
        return "";
    }

    public String _class_keyboardstatechanged(float height) throws Exception {
        return "";
    }

    public void _class_keycode(int keyCode) throws Exception {
        new ResumableSub_Class_KeyCode(this, keyCode).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdapproved(String key, boolean confirm) throws Exception {
        ResumableSub_cmdApproved rsub = new ResumableSub_cmdApproved(this, key, confirm);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _cmdbrow(String key, String filter, boolean refresh) throws Exception {
        ResumableSub_cmdBrow rsub = new ResumableSub_cmdBrow(this, key, filter, refresh);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _cmdcancel(boolean confirm) throws Exception {
        ResumableSub_cmdCancel rsub = new ResumableSub_cmdCancel(this, confirm);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _cmdchangetag(String code, String tag, String note) throws Exception {
        ResumableSub_cmdChangeTag rsub = new ResumableSub_cmdChangeTag(this, code, tag, note);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public void _cmdcheck() throws Exception {
        new ResumableSub_cmdCheck(this).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdcreatetag() throws Exception {
        ResumableSub_cmdCreateTag rsub = new ResumableSub_cmdCreateTag(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _cmddelete(boolean confirm) throws Exception {
        ResumableSub_cmdDelete rsub = new ResumableSub_cmdDelete(this, confirm);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public void _cmddeletelot() throws Exception {
        new ResumableSub_cmdDeleteLot(this).resume(ba, null);
    }

    public void _cmdedit(boolean confirm) throws Exception {
        new ResumableSub_cmdEdit(this, confirm).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdinvalid(boolean confirm) throws Exception {
        ResumableSub_cmdInvalid rsub = new ResumableSub_cmdInvalid(this, confirm);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public void _cmdmenu_itemclicked(MenuItemWrapper item) throws Exception {
        new ResumableSub_cmdMenu_ItemClicked(this, item).resume(ba, null);
    }

    // 0 moves to the first record, 3 to the last; element 0 of allrecnid holds the current index
    public String _cmdmove(byte direction) throws Exception {
        // Elements 1 to size-1 of _allrecnid are record ids, and element 0 is only the cursor.
        try {
            Byte boxedDirection = direction;
            Byte moveFirst = (byte) 0;
            Byte moveLast = (byte) 3;
            Object[] options = new Object[2];
            options[0] = moveFirst;
            // i starts at 1 here and is reused by the loop below, so the cursor in element 0 is
            // never appended to the key.
            int i = 1;
            options[1] = moveLast;
            // Only 0 and 3 are handled. Any other direction, such as 1 or 2, returns at once,
            // leaving the cursor unchanged and starting no browse.
            int index = BA.switchObjectToInt(boxedDirection, options);
            if (index != 0) {
                if (index != 1) {
                    return "";
                }
                List list = _allrecnid;
                // The last record sits at size-1 because element 0 is taken by the cursor.
                list.Set(0, list.getSize() - 1);
            } else {
                // Index 1 is the first record.
                _allrecnid.Set(0, 1);
            }
            List list = _allrecnid;
            // Needs at least one record after the cursor. With only the cursor present, direction
            // 3 sets it to 0, and the cursor value itself is read as the current id. An empty list
            // throws in Set, and the exception is logged.
            String current = BA.ObjectToString(list.Get((int) BA.ObjectToNumber(list.Get(0))));
            // Chr(8) goes in front of each record id in the key given to _cmdbrow.
            String separator = BA.ObjectToString(Common.Chr(8));
            StringBuilderWrapper builder = new StringBuilderWrapper();
            builder.Initialize();
            int last = _allrecnid.getSize() - 1;
            for (; i <= last; i++) {
                builder.Append(separator).Append(BA.ObjectToString(_allrecnid.Get(i)));
            }
            // Example: for the list [2,"A","B","C"] with direction 3, the cursor becomes 3 and
            // current is "C". The key is "C", a tab, then Chr(8) before each of "A", "B" and "C".
            // The browse is started with refresh false and is not waited on.
            _cmdbrow(current + "\t" + builder.ToString(), "", false);
        } catch (Exception e) {
            // Any failure, including an empty list or a cursor that is not a number, is logged and
            // the method still returns "".
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _cmdnew(boolean confirm) throws Exception {
        ResumableSub_cmdNew rsub = new ResumableSub_cmdNew(this, confirm);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _cmdopen(String key) throws Exception {
        ResumableSub_cmdOpen rsub = new ResumableSub_cmdOpen(this, key);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _cmdprint(boolean showDialog, boolean justPrint, String option) throws Exception {
        ResumableSub_cmdPrint rsub = new ResumableSub_cmdPrint(this, showDialog, justPrint, option);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public void _cmdproduction() throws Exception {
        new ResumableSub_cmdProduction(this).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdrefresh() throws Exception {
        ResumableSub_cmdRefresh rsub = new ResumableSub_cmdRefresh(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _cmdsave(boolean confirm) throws Exception {
        ResumableSub_cmdSave rsub = new ResumableSub_cmdSave(this, confirm);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Opens "SFCT07" through the callback's <eventname>_Click sub, passing the current LO001 and
     * LO002 values. Nothing is called unless the callback has that sub with exactly two
     * parameters.
     */
    public String _cmdtagview() throws Exception {
        try {
            String lotNo = _getobjectvalue("LO001", (byte) 0);
            String lotSeq = _getobjectvalue("LO002", (byte) 0);
            if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_Click", 2)) {
                erppublic._ftypeparameter parameter = new erppublic._ftypeparameter();
                parameter.Initialize();
                // Para0 to Para2 are fixed, and only Para3 and Para4 vary with the record shown.
                // Both are read before the sub check, so an empty field reaches the callback as
                // "".
                parameter.Para0 = "";
                parameter.Para1 = "0";
                parameter.Para2 = "0";
                parameter.Para3 = lotNo;
                parameter.Para4 = lotSeq;
                Common.CallSubNew3(ba, _mcallback, _meventname + "_Click", "SFCT07", parameter);
            }
        } catch (Exception e) {
            // Failures while reading the fields or calling the callback are logged rather than
            // thrown, so the caller always gets "".
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _cmdunapproved(boolean confirm) throws Exception {
        ResumableSub_cmdUnApproved rsub = new ResumableSub_cmdUnApproved(this, confirm);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
}
