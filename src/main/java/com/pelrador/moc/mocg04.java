package com.pelrador.moc;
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
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.pelrador.httputils2service;
import com.soltevio.Vibrate.Vibrate;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcodebar2;
import erp80.library.erpcombobox;
import erp80.library.erptoolbar;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * B4A class module: the runtime finds its subs by name through htSubs and reads its public fields
 * directly. Fields get their values in _class_globals, not here, so they stay null until
 * innerInitialize has run.
 */
public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance. The first innerInitialize fills it and later instances reuse it
     * rather than scanning the class again.
     */
    private static HashMap<String, Method> htSubs;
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
    public Vibrate _pvibrate = null;
    public AHPageContainer _mpagecontainer = null;
    public LabelWrapper _pannewlab = null;
    public Timer _pantime = null;
    public erpcodebar2 _zxslv = null;
    public boolean _atscancard = false;
    public boolean _m_stopscancode = false;
    public byte _nofractionation = 0;
    public boolean _mnocheckready = false;
    public boolean _m_matchorders = false;
    public String _m_exceed = "";
    public String _m_depotno = "";
    public String _m_depotcaption = "";
    public AHViewPager _mviewpager = null;
    public List _pagelist = null;
    public List _pagetitle = null;
    public List _pagelimit = null;
    public List _pageflag = null;
    public byte[] _pageindex = null;
    public byte _m_isedit = 0;
    public String _showbackstr = "";
    public List _m_objary = null;
    /**
     * Maps a field name to the child index of its view inside _svp. _class_getobjvalue expects the
     * view at that index to carry an erpcombobox tag.
     */
    public Map _mobject = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    /**
     * Slot 0 holds the current position and slots 1 onward hold the record ids, so a list with n
     * records has n + 1 elements.
     */
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    public boolean[] _m_arylog = null;
    public boolean _m_isselectopen = false;
    public int _m_isexpansion = 0;
    public byte _m_selectgrid = 0;
    public String _mmockbtag = "";
    public int _m_lastrow = 0;
    public boolean _mrunnow = false;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public httputils2service _httputils2service = null;
    public erppublic _erppublic = null;
    public dateutils _dateutils = null;

    private void innerInitialize(BA parentBA) throws Exception {
        // A BA is created only once per instance, so calling this again does not reset the event
        // context.
        if (this.ba == null) {
            this.ba = new BA(parentBA, this, htSubs, "com.pelrador.moc.mocg04");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell (debug) mode the globals sub is invoked through reflection.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            // The return stops the raiseEvent2 below from running class_globals a second time.
            getClass().getMethod("_class_globals", mocg04.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * resume runs the sub until its first wait. The wrapper returned lets the caller wait for it
     * to finish. Other wrapper-returning commands below follow the same pattern.
     */
    public Common.ResumableSubWrapper _butbuttombar(ButtonWrapper button, boolean flag) throws Exception {
        ResumableSub_butButtomBar bar = new ResumableSub_butButtomBar(this, button, flag);
        bar.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), bar);
    }

    /**
     * Nothing is returned, so the caller cannot wait for this sub to finish.
     */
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

    /**
     * Returns "" when no combo box matches and also when any lookup fails. The exception is logged
     * rather than thrown.
     */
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

    /**
     * Resets every field to its starting state. Arrays start with length 0, so the Arrays.fill
     * calls have nothing to fill.
     */
    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new PanelWrapper();
        Colors colors = Common.Colors;
        // -1 is the ARGB value of opaque white (0xFFFFFFFF).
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
        Arrays.fill(_mopennameary = new String[0], "");
        _mopennamelen = 0;
        _mshowbackstr = "";
        _mwaitrefresh = 0;
        _mposition = 0;
        _thewincaption = "\u9886\u6599";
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
        _nofractionation = 0;
        _mnocheckready = false;
        _m_matchorders = false;
        _m_exceed = "";
        _m_depotno = "";
        _m_depotcaption = "";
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
        _m_programid = "MOCG04";
        _m_bootgrid = "MOCKI";
        _allrecnid = new List();
        Arrays.fill(_m_arylimit = new String[0], "");
        // Fixed at ten flags, unlike the other arrays, which start empty.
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

    /**
     * Only 0 (first) and 3 (last) are handled. Any other value returns "" and leaves the position
     * and the shown record unchanged.
     */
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

    public Common.ResumableSubWrapper _createmockk() throws Exception {
        ResumableSub_CreateMOCKK mockk = new ResumableSub_CreateMOCKK(this);
        mockk.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), mockk);
    }

    public void _createmockk_click() throws Exception {
        new ResumableSub_CreateMOCKK_Click(this).resume(ba, null);
    }
}
