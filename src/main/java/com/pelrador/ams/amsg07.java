package com.pelrador.ams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import com.zenbelio.lib.erppublic;

import java.lang.reflect.Method;
import java.util.HashMap;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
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
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import java.util.Arrays;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import android.graphics.Bitmap;
import anywheresoftware.b4a.objects.Timer;
import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import android.widget.Button;
import anywheresoftware.b4a.objects.ButtonWrapper;
import erp80.library.erprun;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import erp80.library.erptoolbar;
import erp80.library.erppopupselect;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;
import anywheresoftware.b4a.objects.RuntimePermissions;

/**
 * Form class for program AMSG07 with boot grid AMSUH. Subs are looked up by name through htSubs,
 * and every field stays null until _class_globals runs.
 */
/**
 * Pull-to-refresh state is shared between the handlers below: _starty and _endy are touch
 * positions, _movey is the drag distance, and _mposition is the last scroll offset.
 */
/**
 * Form component built on a base panel: a popup tool menu, a bottom button bar and a view pager.
 * _mobject maps field keys to view indices in _svp; the views at those indices carry their value
 * holder (for example an erpcombobox) in the tag. Every public sub returns "", and most log any
 * exception instead of rethrowing it.
 */
/**
 * Screen class whose resumable subs are state machines: each case sets the next state and breaks
 * to run it, and returns at a wait so resume() is called again with the awaited result.
 */
/**
 * Record browser form: records are shown in the pages of a view pager, and each page is a scroll
 * view whose panel holds two panels, kept in _svp and _svp2.
 */
/**
 * Form logic for the AMSUH header, with an AMSUI grid on a second panel. _m_isedit is 0 when idle,
 * 1 when inserting and 2 when editing.
 */
/**
 * Screen state for program AMSG07. The resumable subs below run their database calls through
 * erprun and WaitFor, then resume at the next case with the call's value in result[0].
 */
/**
 * Record viewer that pages through the ids in _allrecnid with a three-page view pager, reloading
 * the page that scrolls out of view.
 */
/**
 * B4A class that builds its screen inside _mbase: a toolbar with popup menu, one page in a view
 * pager, and a two-button bottom bar.
 */
public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances. The first instance to initialize fills it, and later instances
     * reuse the same method table.
     */
    private static HashMap<String, Method> htSubs;
    public String _meventname = "";
    public Object _mcallback = null;
    public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
    public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
    public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
    public erp80.library.erptoolbar _toolbar1 = null;
    public de.amberhome.actionbarhelper.PopupMenuWrapper _toolmenu1 = null;
    public anywheresoftware.b4a.objects.PanelWrapper _buttombar1 = null;
    public int _defaultcolorconstant = 0;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public int _mloadtop = 0;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    /**
     * Read in triples from index 3 by cmdOpen; see _mopennamelen for the loop bound.
     */
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public String _mshowbackstr = "";
    public int _mwaitrefresh = 0;
    public int _mposition = 0;
    public String _thewincaption = "";
    public anywheresoftware.b4a.objects.PanelWrapper _pn_refresh = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _iv_refresh = null;
    public anywheresoftware.b4a.objects.Timer _timer_refresh = null;
    public int _mrefreshtop = 0;
    public float _starty = 0f;
    public float _endy = 0f;
    public float _movey = 0f;
    public boolean _mdropdown = false;
    public int _mmaxwait = 0;
    public de.amberhome.viewpager.AHPageContainer _mpagecontainer = null;
    public de.amberhome.viewpager.AHViewPager _mviewpager = null;
/**
 * Kept parallel to _pagetitle, _pagelimit and _pageflag; every shift below is applied to all four
 * in the same order.
 */
public List _pagelist = null;
    public anywheresoftware.b4a.objects.collections.List _pagetitle = null;
    public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
    public anywheresoftware.b4a.objects.collections.List _pageflag = null;
/**
 * Page order with the current page first; for three pages and current page 1 this is {1,0,2}.
 */
public byte[] _pageindex = null;

	/**
	 * 0 means not editing. 1 and other non-zero values differ only in whether Back asks before
	 * leaving.
	 */
    /**
     * CheckCodeType reads this: 1 and 2 skip browsing, and only values 1 to 126 allow selecting by
     * a code of type 80.
     */
    public byte _m_isedit = 0;
    public String _showbackstr = "";
    public anywheresoftware.b4a.objects.collections.List _m_objary = null;
    /**
     * The key "Approved" holds the view index of the approved stamp image in _svp.
     */
    public Map _mobject = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    /**
     * The size of this list decides whether cmdNew asks before clearing the fields.
     */
/**
 * Slot 0 holds the position of the record being shown, so records are read only from index 1 up to
 * size-1.
 */
public List _allrecnid = null;
    /**
     * Element 0 gates the new command through its first character.
     */
    /**
     * Element 0 holds positional flags. Character 0 enables the "新建" menu item and character 1
     * enables "打开".
     */
    public String[] _m_arylimit = null;
    /**
     * Repaint fills this from index 1 onward; index 0 is not set there.
     */
    public boolean[] _m_arylog = null;
    public boolean _m_isselectopen = false;
    public int _m_isexpansion = 0;
    public byte _m_selectgrid = 0;
    /**
     * Set while a save or unapprove is awaited; butButtomBar refuses any button press until the
     * result comes back.
     */
    public boolean _mrunnow = false;
    public com.zenbelio.system.erpsystem _merp = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public com.zenbelio.lib.erppublic _erppublic = null;
    public com.pelrador.httputils2service _httputils2service = null;
    public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.keywords.Common __c = null;

    private void innerInitialize(BA ba) throws Exception {
        // The BA context is created only once per instance, so a repeated initialize keeps the
        // existing context and its state.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.pelrador.ams.amsg07");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals are set by calling _class_globals through reflection.
        // Otherwise the class_globals event does it. Either way the fields hold their defaults
        // before this method returns.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", amsg07.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
/**
 * Resets every field to its default. Arrays start with zero length except _m_arylog, and the
 * collection wrappers are created but not initialized here.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_svp = new anywheresoftware.b4a.objects.PanelWrapper();
_svp2 = new anywheresoftware.b4a.objects.PanelWrapper();
_toolbar1 = new erp80.library.erptoolbar();
_toolmenu1 = new de.amberhome.actionbarhelper.PopupMenuWrapper();
_buttombar1 = new anywheresoftware.b4a.objects.PanelWrapper();
_defaultcolorconstant = __c.Colors.White;
_mleft = 0;
_mtop = 0;
_mwidth = 0;
_mheight = 0;
_mloadtop = 0;
_mgridjoina = "";
_mopenfields = "";
_mopennameary = new String[(int) (0)];
java.util.Arrays.fill(_mopennameary,"");
_mopennamelen = 0;
_mshowbackstr = "";
_mwaitrefresh = 0;
_mposition = 0;
_thewincaption = "排班";
_pn_refresh = new anywheresoftware.b4a.objects.PanelWrapper();
_iv_refresh = new anywheresoftware.b4a.objects.ImageViewWrapper();
_timer_refresh = new anywheresoftware.b4a.objects.Timer();
_mrefreshtop = 0;
_starty = 0f;
_endy = 0f;
_movey = 0f;
_mdropdown = false;
_mmaxwait = 0;
_mpagecontainer = new de.amberhome.viewpager.AHPageContainer();
_mviewpager = new de.amberhome.viewpager.AHViewPager();
_pagelist = new anywheresoftware.b4a.objects.collections.List();
_pagetitle = new anywheresoftware.b4a.objects.collections.List();
_pagelimit = new anywheresoftware.b4a.objects.collections.List();
_pageflag = new anywheresoftware.b4a.objects.collections.List();
_pageindex = new byte[(int) (0)];
_m_isedit = (byte) (0);
_showbackstr = "";
_m_objary = new anywheresoftware.b4a.objects.collections.List();
_mobject = new anywheresoftware.b4a.objects.collections.Map();
_mgridary = new String[(int) (0)];
java.util.Arrays.fill(_mgridary,"");
_mtopspace = new String[(int) (0)];
java.util.Arrays.fill(_mtopspace,"");
_mapprovedxy = new String[(int) (0)];
java.util.Arrays.fill(_mapprovedxy,"");
_m_programid = "AMSG07";
_m_bootgrid = "AMSUH";
_allrecnid = new anywheresoftware.b4a.objects.collections.List();
_m_arylimit = new String[(int) (0)];
java.util.Arrays.fill(_m_arylimit,"");
// Unlike the other arrays this one is not empty: it holds ten flags, all false.
_m_arylog = new boolean[10];

_m_isselectopen = false;
_m_isexpansion = 0;
_m_selectgrid = (byte) (0);
_mrunnow = false;
_merp = new com.zenbelio.system.erpsystem();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public String  _class_data(String _field,Object _value) throws Exception{
return "";
}
public String  _class_dismiss() throws Exception{
return "";
}
/**
 * Returns the text of the combo box matching a group code. It returns "" when nothing matches or
 * when the lookup throws; errors are logged, not rethrown.
 */
public String  _class_getobjvalue(String _groupcode) throws Exception{
erp80.library.erpcombobox _cb = null;
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
_cb = new erp80.library.erpcombobox();
try {
// A group code registered in mObject points straight at the view index
if (_mobject.ContainsKey((Object)(_groupcode))) { 
_i = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_groupcode))));
// A registered index addresses a direct child of svp, not a nested view. If that child's tag is
// not an erpcombobox the cast throws, and the result is "".
_cb = (erp80.library.erpcombobox)(_svp.GetView(_i).getTag());
if (true) return _cb._gettext();
 }else {
// A bare code gets a leading dot, so "A1" is searched as ".A1". The match is a substring test, so
// ".A1" also matches a name containing ".A12", and the first match in traversal order wins.
if (_groupcode.indexOf(".")==-1) { 
_groupcode = "."+_groupcode;
 };
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group1 = _svp.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (;index1 < groupLen1 ;index1++){
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group1.Get(index1)));
// Views whose tag is not a combo box are skipped.
if (_v.getTag() instanceof erp80.library.erpcombobox) { 
_cb = (erp80.library.erpcombobox)(_v.getTag());
if (_cb._getname().indexOf(_groupcode)>-1) { 
if (true) return _cb._gettext();
 }else {
 };
 };
 }
};
} 
       catch (Exception e54) {
			ba.setLastException(e54);erppublic._logerror2(ba,__c.LastException(ba));}
return "";
}
public String  _class_keyboardstatechanged(float _oldheight) throws Exception{
return "";
}
/**
 * Starts the resumable sub at once; it runs until its first wait. The returned wrapper lets a
 * caller Wait For completion.
 */
public Common.ResumableSubWrapper  _amsui_cellruncode(com.zenbelio.lib.erppublic._ftypecells _gridcell,com.zenbelio.lib.erppublic._ftypecancel _typecancel) throws Exception{
ResumableSub_AMSUI_CellRunCode rsub = new ResumableSub_AMSUI_CellRunCode(this,_gridcell,_typecancel);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _butbuttombar(anywheresoftware.b4a.objects.ButtonWrapper _but,boolean _enabled) throws Exception{
ResumableSub_butButtomBar rsub = new ResumableSub_butButtomBar(this,_but,_enabled);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Event handlers return nothing, so callers cannot wait for them to finish.
 */
public void  _butbuttombar1_click() throws Exception{
ResumableSub_butButtomBar1_Click rsub = new ResumableSub_butButtomBar1_Click(this);
rsub.resume(ba, null);
}
public void  _butbuttombar1_longclick() throws Exception{
ResumableSub_butButtomBar1_LongClick rsub = new ResumableSub_butButtomBar1_LongClick(this);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _checkcodetype(String _thecode) throws Exception{
ResumableSub_CheckCodeType rsub = new ResumableSub_CheckCodeType(this,_thecode);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _class_keycode(int _keycode) throws Exception{
ResumableSub_Class_KeyCode rsub = new ResumableSub_Class_KeyCode(this,_keycode);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _cmdapproved(String _action,boolean _waits) throws Exception{
ResumableSub_cmdApproved rsub = new ResumableSub_cmdApproved(this,_action,_waits);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdbrow(String _recid,String _action,boolean _waits) throws Exception{
ResumableSub_cmdBrow rsub = new ResumableSub_cmdBrow(this,_recid,_action,_waits);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdcancel(boolean _waits) throws Exception{
ResumableSub_cmdCancel rsub = new ResumableSub_cmdCancel(this,_waits);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmddelete(boolean _waits) throws Exception{
ResumableSub_cmdDelete rsub = new ResumableSub_cmdDelete(this,_waits);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _cmddeletelot() throws Exception{
ResumableSub_cmdDeleteLot rsub = new ResumableSub_cmdDeleteLot(this);
rsub.resume(ba, null);
}
public void  _cmdedit(boolean _waits) throws Exception{
ResumableSub_cmdEdit rsub = new ResumableSub_cmdEdit(this,_waits);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _cmdinvalid(boolean _waits) throws Exception{
ResumableSub_cmdInvalid rsub = new ResumableSub_cmdInvalid(this,_waits);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _cmdmenu_itemclicked(de.amberhome.actionbarhelper.MenuItemWrapper _item) throws Exception{
ResumableSub_cmdMenu_ItemClicked rsub = new ResumableSub_cmdMenu_ItemClicked(this,_item);
rsub.resume(ba, null);
}
/**
 * Moves to the first or last record in allRecnid and browses it. Index 0 is the cursor and indexes
 * 1..size-1 hold the record ids. Always returns "".
 */
public String  _cmdmove(byte _md) throws Exception{
String _id = "";
String _s = "";
StringBuilderWrapper _sb = null;
int _i = 0;
try {
// Element 0 of allRecnid holds the current position; 0 moves to the first record, 3 to the last
switch (BA.switchObjectToInt(_md,(byte) (0),(byte) (3))) {
case 0: {
// The first record sits at index 1 because index 0 holds the cursor.
_allrecnid.Set((int) (0),(Object)(1));
 break; }
case 1: {
// Maps to _md = 3: the last record sits at size-1.
_allrecnid.Set((int) (0),(Object)(_allrecnid.getSize()-1));
 break; }
// Any other code leaves the cursor unchanged and browses nothing.
default: {
return ""; }
}
;
_id = BA.ObjectToString(_allrecnid.Get((int)(BA.ObjectToNumber(_allrecnid.Get((int) (0))))));
// Chr(8) separates the ids in the list; Chr(9) separates the current id from that list.
_s = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)));
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
// Example: allRecnid = [1, "A", "B", "C"] with _md = 3 sets the cursor to 3. The call becomes
// cmdBrow("C" + Chr(9) + Chr(8)+"A" + Chr(8)+"B" + Chr(8)+"C", "", False).
final int step13 = 1;
final int limit13 = (int) (_allrecnid.getSize()-1);
for (_i = (int) (1) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13))) {
_sb.Append(_s).Append(BA.ObjectToString(_allrecnid.Get(_i)));
 }
};
// Not awaited: cmdBrow starts, and this method returns once it reaches its first wait.
_cmdbrow(_id+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))+_sb.ToString(),"",__c.False);
} 
       catch (Exception e111) {
			// Errors, such as setting the cursor on an empty list, are logged and the method still
			// returns "".
			ba.setLastException(e111);erppublic._logerror2(ba,__c.LastException(ba));};
return "";
}
public void  _cmdnew(boolean _waits) throws Exception{
ResumableSub_cmdNew rsub = new ResumableSub_cmdNew(this,_waits);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _cmdopen(String _openid) throws Exception{
ResumableSub_cmdOpen rsub = new ResumableSub_cmdOpen(this,_openid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdprint(boolean _waits,boolean _isview,String _bootgrid) throws Exception{
ResumableSub_cmdPrint rsub = new ResumableSub_cmdPrint(this,_waits,_isview,_bootgrid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdrefresh() throws Exception{
ResumableSub_cmdRefresh rsub = new ResumableSub_cmdRefresh(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdsave(boolean _waits) throws Exception{
ResumableSub_cmdSave rsub = new ResumableSub_cmdSave(this,_waits);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _cmdunapproved(boolean _waits) throws Exception{
ResumableSub_cmdUnApproved rsub = new ResumableSub_cmdUnApproved(this,_waits);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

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
                    Common.DipToCurrent(35), Common.Chr(61842) + "\u8c03\u6574\u8868", erppublic._fontzoom * 15.0F, 0, (byte) 0,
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

public String  _expansion_click() throws Exception{
int _max = 0;
int _mexpansion = 0;
try {
_max = (int) (_pageindex.length-1);
// cycles the display mode 0 -> 1 -> 2 -> 0
if (_m_isexpansion==0) { 
_m_isexpansion = (int) (1);
 }else if(_m_isexpansion==1) { 
_m_isexpansion = (int) (2);
 }else {
_m_isexpansion = (int) (0);
 };
// "Expansion" maps to the header panel's child index within the content panel.
_mexpansion = (int)(BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
for (int _loop = 0; _loop <= _max; _loop++) {
// Pages are visited in _pageindex order, and its byte entries index _pagelist.
ScrollViewWrapper _sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) _pagelist.Get(_pageindex[_loop]));
// Each page's scroll panel must keep the content panel at child 0 and the grid panel at child 1.
// The header needs the label at child 1 and the arrow at child 2.
PanelWrapper _cvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(0).getObject());
PanelWrapper _b = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(1).getObject());
PanelWrapper _vp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _cvp.GetView(_mexpansion).getObject());
LabelWrapper _span = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _vp.GetView(1).getObject());
ImageViewWrapper _iv_right = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _vp.GetView(2).getObject());
// The header panel's tag holds the fully expanded content height in pixels.
int _height = (int)(BA.ObjectToNumber(_vp.getTag()));
// Mode 1 shows everything by moving the header to the bottom of the full height. Mode 2 collapses
// to the 45dip header alone. Mode 0 places the header at _mtopspace[1] dip.
if (_m_isexpansion==1) { 
_span.setText(BA.ObjectToCharSequence("隐藏所有信息"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _iv_right.getObject()),"image_down_arrow_tiny",180.0F);
_vp.setTop(_height-Common.DipToCurrent(45));
_cvp.setHeight(_height);
 }else if(_m_isexpansion!=0) { 
_span.setText(BA.ObjectToCharSequence("显示基本信息"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _iv_right.getObject()),"image_down_arrow_tiny",90.0F);
_vp.setTop((int)(0));
_cvp.setHeight(_vp.getTop()+Common.DipToCurrent(45));
 }else {
_span.setText(BA.ObjectToCharSequence("显示更多信息"));
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _iv_right.getObject()),"image_down_arrow_tiny",360.0F);
_vp.setTop((int) ((Double.parseDouble(_mtopspace[1]))*Common.GetDeviceLayoutValues(ba).Scale));
_cvp.setHeight(_vp.getTop()+Common.DipToCurrent(45));
 };
// _b stays directly below the content panel, and the scroll panel is resized to hold both.
_b.setTop(_cvp.getHeight());
_sv.getPanel().setHeight(_b.getTop()+_b.getHeight());
// Scrolls so the top of the 45dip header bar sits 100dip above the bottom of the visible height
// _mheight. For example, with a content height of 900px, scale 1 and _mheight 600, the result is
// 900-45-500 = 355. Negative results clamp to 0.
int _scrollpos = _cvp.getHeight()-Common.DipToCurrent(45)-(_mheight-Common.DipToCurrent(100));
if (_scrollpos<0) { 
_scrollpos = (int) (0);};
// The call is delayed so the scroll runs after this event returns, when the heights set above are
// in place.
Common.CallSubDelayed3(ba,this,"Scroll2Pos",_sv,_scrollpos);
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
/**
 * Starts the resumable sub at once and returns its wrapper so callers can wait for it.
 */
public Common.ResumableSubWrapper _fungetobjary() throws Exception{
ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _getapplicatype(String _f,String _c,erppublic._ftypereturn _callback) throws Exception{
ResumableSub_GetApplicaType rsub = new ResumableSub_GetApplicaType(this,_f,_c,_callback);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public PanelWrapper  _getbase() throws Exception{
// The panel is created on first request with the default colour.
if (_mbase.IsInitialized()==false) { 
_mbase.Initialize(ba,"");
_mbase.setColor(_defaultcolorconstant);};
return _mbase;
}
public String  _getobjectvalue(String _id,byte _type) throws Exception{
try {
int _index = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_id))));
// _mobject maps an id to a child index in _svp, and that view's tag is an erpcombobox.
erpcombobox _cc = (erpcombobox) (_svp.GetView(_index).getTag());
// Type 0 gives the text, 1 the title, and anything else _tag2. Any failure is logged and yields
// "".
if (_type==0) { 
return _cc._gettext();
 }
if (_type==1) { 
return _cc._gettitle();
 }
return BA.ObjectToString(_cc._tag2);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("4587535",_id+":"+BA.ObjectToString(Common.LastException(ba)),0);
return "";
 }
}
public String  _grid_click() throws Exception{
try {
LabelWrapper _lab = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(ba))));
String _itag = BA.ObjectToString(_lab.getTag());
// A tag starting with "1" marks a grid already shown. The rest of the tag names the grid, and only
// "AMSUI" is handled.
if (_itag.substring((int) (0),(int) (1)).equals("1")) { 
return "";};
CSBuilder _csb = new CSBuilder();
int _mexpansion = (int)(BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
int _max = (int) (_pagetitle.getSize()-1);
for (int _cnt = 0; _cnt <= _max; _cnt++) {
ScrollViewWrapper _sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) _mpagecontainer.GetPageObject(_cnt));
PanelWrapper _cvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(0).getObject());
PanelWrapper _b = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(1).getObject());
PanelWrapper _vp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _cvp.GetView(_mexpansion).getObject());
if (BA.switchObjectToInt(_itag.substring((int) (1)),"AMSUI")==0) { 
_m_selectgrid = (byte) (0);
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _vp.GetView(0).getObject());
_csb.Initialize();
_lab.setText(BA.ObjectToCharSequence(_csb.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black).Append(BA.ObjectToCharSequence("调整表")).PopAll().getObject()));
// The first activation sets the page's tag to "1AMSUI" and shows its grid, so later clicks return
// early.
if (BA.ObjectToString(_lab.getTag()).substring((int) (0),(int) (1)).equals("0")) { 
_lab.setTag((Object)("1AMSUI"));
((erpgrid) _b.GetView(0).getTag())._setvisible(true);
 };
 };
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
// This runs before the try so ba is set when the handler logs.
innerInitialize(_ba);
try {
_meventname = _eventname;
_mcallback = _callback;
_merp._initialize(ba,this,"");
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public void  _labtoolbar1_click() throws Exception{
new ResumableSub_labToolBar1_click(this).resume(ba, null);
}
// Draws the pull-to-refresh indicator: a circle, an arc that grows with the pull distance
// and, unless _noarrowhead is set, an arrowhead at the end of the arc.
public String  _mdrawarrow(int _pos,boolean _noarrowhead) throws Exception{
// degrees to radians
float _degtorad = (float) (3.1415913F/180.0);
CanvasWrapper _cvs = new CanvasWrapper();
CanvasWrapper.PathWrapper _arc = new CanvasWrapper.PathWrapper();
CanvasWrapper.PathWrapper _head = new CanvasWrapper.PathWrapper();
float _center = (float) (_mrefreshtop/2.0);
try {
_cvs.Initialize(_iv_refresh.getObject());
_cvs.setAntiAlias(true);
_cvs.DrawCircle(_center,_center,_center,Colors.White,true,1.0F);
float _posf = _pos;
// A pull shorter than half of _mrefreshtop draws only the white circle.
if (_posf<_center) { 
return "";};
int _distance = (int) (_posf-_center);
int _startangle;
int _sweep;
float _progress;
// Below 76 the sweep grows 4 degrees per unit of pull and _progress runs from 0 to 1. For example,
// distance 38 gives start 240, sweep 402, progress 0.5 and points from 278 to 440 degrees. From 76
// on the arrow is fully grown.
if (_distance<76) { 
_startangle = (int) (240+0.01*_distance);
_sweep = _distance*4+250;
_progress = (float) (_distance/76.0);
 }else {
_startangle = (int) (240+_distance*0.01);
_sweep = _startangle+310;
_progress = 1.0F;
 };
int _endangle = _sweep+_distance;
boolean _first = true;
// Points step 15 degrees on a 10dip radius, with angle 0 straight below the centre.
for (int _angle = _startangle+_distance; _angle <= _endangle; _angle += 15) {
double _rad = _angle*_degtorad;
float _x = (float) (-Common.Sin(_rad)*Common.DipToCurrent(10)+_center);
float _y = (float) (_center+Common.Cos(_rad)*Common.DipToCurrent(10));
if (_first) { 
_arc.Initialize(_x,_y);
_first = false;
 }else {
_arc.LineTo(_x,_y);
 };
 }
if (!_noarrowhead) { 
// The tip lies 5 degrees past the arc end at 11dip. The base sits 20 degrees back and widens to
// 5dip either side of the arc as _progress rises.
double _tiprad = (_endangle+5)*_degtorad;
_head.Initialize((float) (-Common.Sin(_tiprad)*Common.DipToCurrent(11)+_center),(float) (Common.Cos(_tiprad)*Common.DipToCurrent(11)+_center));
float _inner = Common.DipToCurrent(10)-Common.DipToCurrent(5)*_progress;
double _baserad = (_endangle-20)*_degtorad;
_head.LineTo((float) (-Common.Sin(_baserad)*_inner+_center),(float) (Common.Cos(_baserad)*_inner+_center));
float _outer = Common.DipToCurrent(10)+Common.DipToCurrent(5)*_progress;
_head.LineTo((float) (-Common.Sin(_baserad)*_outer+_center),(float) (_center+Common.Cos(_baserad)*_outer));
if (_distance<76) { 
// Alpha runs from 100 to 250 while the pull is below 76, so the arrow fades in.
int _alpha = _distance*2+100;
_cvs.DrawPath(_arc.getObject(),Colors.ARGB(_alpha,255,95,0),false,Common.DipToCurrent(3));
_cvs.DrawPath(_head.getObject(),Colors.ARGB(_alpha,255,95,0),true,Common.DipToCurrent(3));
return "";
 };
_cvs.DrawPath(_arc.getObject(),Colors.RGB(255,95,0),false,Common.DipToCurrent(3));
_cvs.DrawPath(_head.getObject(),Colors.RGB(255,95,0),true,Common.DipToCurrent(3));
return "";
 };
_cvs.DrawPath(_arc.getObject(),Colors.RGB(255,95,0),false,Common.DipToCurrent(3));
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public Common.ResumableSubWrapper _mselectitem(long _item,String _titleitem) throws Exception{
ResumableSub_mSelectItem rsub = new ResumableSub_mSelectItem(this,_item,_titleitem);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

    /*
     * mode 0/1: unlock/lock all combos and grids and remember the state in their tag3;
     * mode 2/3: unlock/lock without remembering;
     * other modes: restore the remembered state (editable combos stay unlocked while editing).
     * When clear is set, the values of the views are reset as well.
     */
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
        // This returns when the resumable sub first waits, not when the page change is fully
        // handled.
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
                } else if (approved.equals("V")) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 0);
                    _setbuttonandmenuenabled("cmdPrint", (byte) 0);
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

    public String _scrollview1_scrollchanged(int position) throws Exception {
        try {
            // This offset is kept so the touch handler can start a pull-to-refresh only at the
            // very top.
            _mposition = position;
            new ScrollViewWrapper();
            ScrollViewWrapper scrollView = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                    (ScrollView) Common.Sender(ba));
            new PanelWrapper();
            int maxTop = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) scrollView.getPanel().GetView(1).getObject())).getTop() - Common.DipToCurrent(45);
            PanelWrapper content = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) scrollView.getPanel().GetView(0).getObject());
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            PanelWrapper expansion = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) content.GetView(expansionIndex).getObject());
            // For example, with _mheight 1000 and 100dip = 200 px, the visible height is 800. At
            // position 150 this gives a new top of 950, which is used if it is below maxTop.
            int visibleHeight = _mheight - Common.DipToCurrent(100);
            int newTop = position + visibleHeight;
            // keep the expansion panel at the bottom of the visible area, but not below its limit
            if (maxTop > visibleHeight) {
                if (newTop < maxTop) {
                    expansion.setTop(newTop);
                } else {
                    expansion.setTop(maxTop);
                }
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

    // Modes 0..3 force a menu item off or on (1 and 3 enable it);
    // mode 4 and up reads the Y/N permission flags of the current page.
    public String _setbuttonandmenuenabled(String command, byte mode) throws Exception {
        new MenuItemWrapper();
        try {
            Object[] commands = new Object[14];
            boolean enabled = false;
            commands[0] = "cmdNew";
            commands[1] = "cmdBrow";
            commands[2] = "cmdEdit";
            commands[3] = "cmdDelete";
            commands[4] = "cmdApproved";
            commands[5] = "cmdUnApproved";
            commands[6] = "cmdInvalid";
            commands[7] = "cmdPrint";
            commands[8] = "cmdPreview";
            commands[9] = "cmdTop";
            commands[10] = "cmdLast";
            commands[11] = "cmdRefresh";
            commands[12] = "cmdSave";
            commands[13] = "cmdCancel";
            switch (BA.switchObjectToInt(command, commands)) {
                case 0:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(0));
                        // A negative mode also lands here and disables the item.
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            // New and Brow always read row 0, whatever page is showing.
                            enabled = _m_arylimit[0].substring(0, 1).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        // The drawable is rebuilt only when the state really changes, so calling
                        // this again with the same result leaves the item untouched.
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_new", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 1:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(1));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            enabled = _m_arylimit[0].substring(1, 2).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_open", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 2:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(2));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            // In mode 4 and up, each entry of _m_arylimit is a Y/N string read by
                            // position: 0 New, 1 Brow, 2 Edit, 3 Delete, 4 Approved, 5 UnApproved,
                            // 6 Invalid, 7 Print. Edit and later use the row picked by _pagelimit
                            // for the current page, so _pagelimit needs an entry for every page
                            // and each row needs at least 8 characters. A shorter row throws here,
                            // and the catch below logs it, leaving the item unchanged.
                            enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(2, 3).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_edit", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 3:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(3));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(3, 4).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_delete", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 4:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(4));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(4, 5).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_approved", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 5:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(5));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(5, 6).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_unapproved", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 6:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(6));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(6, 7).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_invalid", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 7:
                case 8:
                    // Preview has no menu item of its own
                    if (command.equals("cmdPrint")) {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(7));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(7, 8).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_print", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                    return "";
                case 9:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(8));
                        // In mode 4 and up, Top is enabled only when element 0 of _allrecnid is
                        // above 1.
                        if (mode < 2 ? mode == 1 : mode < 4 ? mode - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) > 1.0) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_top", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 10:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(9));
                        // In mode 4 and up, Last is enabled while element 0 of _allrecnid is below
                        // size - 1. For example, with 5 entries, a value of 3 enables it (3 < 4)
                        // and 4 disables it.
                        if (mode < 2 ? mode == 1
                                : mode < 4 ? mode - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) < _allrecnid.getSize() - 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_last", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 11:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(10));
                        // Refresh uses the same rule as Last.
                        if (mode < 2 ? mode == 1
                                : mode < 4 ? mode - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) < _allrecnid.getSize() - 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_refresh", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 12:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(11));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode < 4) {
                            if (mode - 2 == 1) {
                                enabled = true;
                            }
                        } else {
                            // In mode 4 and up, Save is enabled only while _m_isedit is 1 or 2.
                            byte editState = _m_isedit;
                            if (editState == 1 || editState == 2) {
                                enabled = true;
                            }
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_save", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 13:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(12));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode < 4) {
                            if (mode - 2 == 1) {
                                enabled = true;
                            }
                        } else {
                            // Cancel follows the same edit-state rule as Save.
                            byte editState = _m_isedit;
                            if (editState == 1 || editState == 2) {
                                enabled = true;
                            }
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_cancel", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                default:
                    return "";
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Fills the button at position index in the bottom bar. Its text and colour are chosen by
     * name, and its tag becomes the command name. The enabled argument is applied as given;
     * permissions only change the text colour.
     */
    public String _setbuttonbar(int index, String name, boolean enabled) throws Exception {
        try {
            // When the form has no "Approved" field, the record counts as not approved.
            String approved = _mobject.ContainsKey("Approved")
                    ? BA.ObjectToString(_svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getTag()) : "N";
            new ButtonWrapper();
            ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                    (Button) _buttombar1.GetView(index).getObject());
            Object[] names = {"New", "Brow", "Edit", "Save", "Cancel", "Stop", "AutoSave"};
            String tag = name;
            switch (BA.switchObjectToInt(name, names)) {
                case 0:
                    {
                        button.setText(BA.ObjectToCharSequence("\u65b0\u5efa"));
                        // -3355444 is 0xFFCCCCCC (light grey), used for a denied permission.
                        // -16777216 is 0xFF000000 (black), used for an allowed one.
                        if (!_m_arylimit[0].substring(0, 1).equals("Y")) {
                            button.setTextColor(-3355444);
                        } else {
                            button.setTextColor(-16777216);
                        }
                        int normalColor = Colors.RGB(240, 240, 240);
                        erppublic._setbuttontintlist(ba, button, normalColor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        break;
                    }
                case 1:
                    {
                        button.setText(BA.ObjectToCharSequence("\u6253\u5f00"));
                        // Brow reads the current page's row here, while the menu reads row 0 for
                        // it.
                        if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                .substring(1, 2).equals("Y")) {
                            button.setTextColor(-3355444);
                        } else {
                            // -1 is 0xFFFFFFFF (white).
                            button.setTextColor(-1);
                        }
                        int normalColor = Colors.RGB(220, 220, 220);
                        int pressedColor = Colors.RGB(13, 178, 172);
                        erppublic._setbuttontintlist(ba, button, normalColor, pressedColor, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        break;
                    }
                case 2:
                    {
                        // An approved record turns the edit button into "unapprove"
                        if (!approved.equals("N")) {
                            button.setText(BA.ObjectToCharSequence("\u64a4\u5ba1"));
                            // Position 5 is the UnApproved flag; the normal edit path below checks
                            // position 2.
                            if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(5, 6).equals("Y")) {
                                button.setTextColor(-3355444);
                            } else {
                                button.setTextColor(-16777216);
                            }
                            // The tag is what distinguishes the two meanings of this button, so
                            // handlers must read the tag rather than the text.
                            tag = "UnApproved";
                        } else {
                            button.setText(BA.ObjectToCharSequence("\u4fee\u6539"));
                            if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(2, 3).equals("Y")) {
                                button.setTextColor(-3355444);
                            } else {
                                button.setTextColor(-16777216);
                            }
                        }
                        int normalColor = Colors.RGB(240, 240, 240);
                        erppublic._setbuttontintlist(ba, button, normalColor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        break;
                    }
                case 3:
                    {
                        button.setText(BA.ObjectToCharSequence("\u4fdd\u5b58"));
                        button.setTextColor(-1);
                        int normalColor = Colors.RGB(197, 30, 20);
                        int pressedColor = Colors.RGB(224, 46, 36);
                        erppublic._setbuttontintlist(ba, button, normalColor, pressedColor, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        break;
                    }
                case 4:
                    {
                        button.setText(BA.ObjectToCharSequence("\u653e\u5f03"));
                        button.setTextColor(-16777216);
                        int normalColor = Colors.RGB(240, 240, 240);
                        erppublic._setbuttontintlist(ba, button, normalColor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        break;
                    }
                case 5:
                    {
                        button.setText(BA.ObjectToCharSequence("\u505c\u6b62\u626b\u63cf"));
                        button.setTextColor(-16777216);
                        int normalColor = Colors.RGB(240, 240, 240);
                        erppublic._setbuttontintlist(ba, button, normalColor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        break;
                    }
                case 6:
                    {
                        button.setText(BA.ObjectToCharSequence("\u81ea\u52a8\u4fdd\u5b58"));
                        // The button starts with grey text even when it is enabled.
                        button.setTextColor(-3355444);
                        int normalColor = Colors.RGB(197, 30, 20);
                        int pressedColor = Colors.RGB(224, 46, 36);
                        erppublic._setbuttontintlist(ba, button, normalColor, pressedColor, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        break;
                    }
                default:
                    // Unknown names leave the button as it is: tag and enabled are not set.
                    return "";
            }
            // Tag and enabled are set only after a known name has been handled.
            button.setTag(tag);
            button.setEnabled(enabled);
        } catch (Exception e) {
            this.ba.setLastException(e);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
        }
        return "";
    }

    /**
     * A size change triggers a repaint with a fresh parameter, so values passed to _show earlier
     * are not carried over.
     */
    public String _setheight(int height) throws Exception {
        _mheight = height;
        _mbase.setHeight(height);
        _repaint(new erppublic._ftypeparameter());
        return "";
    }

    /**
     * Position changes only move the panel; no repaint is done.
     */
    public String _setleft(int left) throws Exception {
        _mleft = left;
        _mbase.setLeft(left);
        return "";
    }

    // An empty key resets every combo box in the form to its default.
    public String _setobjecttodefault(String key) throws Exception {
        try {
            new erpcombobox();
            // When a key is given but is unknown or maps to -1, nothing happens.
            if (key.length() > 0) {
                if (_mobject.ContainsKey(key)) {
                    int viewIndex = (int) BA.ObjectToNumber(_mobject.Get(key));
                    if (viewIndex > -1) {
                        // The view at this index must carry an erpcombobox tag, or the cast fails
                        // and the error is logged.
                        erpcombobox combo = (erpcombobox) _svp.GetView(viewIndex).getTag();
                        combo._settext(combo._getdefault());
                    }
                }
            } else {
                new ConcreteViewWrapper();
                // The walk covers nested views too. Views whose tag is not an erpcombobox are
                // skipped.
                BA.IterableList views = _svp.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    if (view.getTag() instanceof erpcombobox) {
                        erpcombobox combo = (erpcombobox) view.getTag();
                        combo._settext(combo._getdefault());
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
     * Adds one item to the combo box bound to key. When setBack is true, that value is also
     * selected. There is no key check: an unknown key or a view without an erpcombobox tag ends in
     * a logged exception.
     */
    public String _setobjectvalue(String key, String itemValue, String itemText, boolean itemFlag, boolean setBack) throws Exception {
        try {
            int viewIndex = (int) BA.ObjectToNumber(_mobject.Get(key));
            erpcombobox combo = (erpcombobox) _svp.GetView(viewIndex).getTag();
            combo._additem(itemValue, itemText, itemFlag);
            if (setBack) {
                combo._setback(itemValue);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Like _setleft, this only moves the panel.
     */
    public String _settop(int top) throws Exception {
        _mtop = top;
        _mbase.setTop(top);
        return "";
    }

    public String _setwidth(int width) throws Exception {
        _mwidth = width;
        _mbase.setWidth(width);
        _repaint(new erppublic._ftypeparameter());
        return "";
    }

    /**
     * limits is kept by reference and read again on every enable or colour update, so it must stay
     * in step with the pages listed in _pagelimit.
     */
    public String _show(String[] limits, erppublic._ftypeparameter parameter) throws Exception {
        try {
            _m_programid = parameter.Para0;
            // The permissions are stored before the repaint so the repaint sees the new ones.
            _m_arylimit = limits;
            // Take the layout from the base panel on first show
            if (_mwidth == 0) {
                _mleft = _mbase.getLeft();
                _mtop = _mbase.getTop();
                _mwidth = _mbase.getWidth();
                _mheight = _mbase.getHeight();
            }
            _repaint(parameter);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _timer_refresh_tick() throws Exception {
        // Fire and forget: the sub runs until its first wait, and the rest runs later on resume.
        new ResumableSub_timer_refresh_Tick(this).resume(ba, null);
    }

    /**
     * The sub starts at once. The returned wrapper lets the caller wait for the grid to finish
     * loading.
     */
    public Common.ResumableSubWrapper _toloadgrid(String tableName) throws Exception {
        ResumableSub_ToLoadGrid loader = new ResumableSub_ToLoadGrid(this, tableName);
        loader.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), loader);
    }

    public void _toolbar1_click(String action, boolean isCheckable) throws Exception {
        // The click is handled as a resumable sub, so this returns before any waits inside the
        // handler finish.
        new ResumableSub_ToolBar1_click(this, action, isCheckable).resume(ba, null);
    }

    /**
     * resume with a null result starts the sub, which runs until its first wait; nothing is
     * returned to the caller.
     */
    public void _uh001_buttonclick(erppublic._ftypecancel _pcancel) throws Exception {
        ResumableSub_UH001_ButtonClick rsub = new ResumableSub_UH001_ButtonClick(this, _pcancel);
        rsub.resume(ba, null);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so Common.Sender inside the called sub sees it.
        BA.senderHolder.set(sender);
        // SCROLL2POS is the only sub dispatched by name here; any other name returns SubNotFound.
        if (BA.fastSubCompare(sub, "SCROLL2POS")) {
            return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
        }
        return BA.SubDelegator.SubNotFound;
    }

    // Target of "Wait For ... Complete"; the waiting resumable subs receive the value directly.
    public void _complete(String _subwin) throws Exception {
    }

    /**
     * Handles a cell action. It returns true when done, including for columns other than "UI002",
     * and false only after an exception, which is logged.
     */
    public static class ResumableSub_AMSUI_CellRunCode extends BA.ResumableSub {
        public ResumableSub_AMSUI_CellRunCode(amsg07 parent, erppublic._ftypecells _cell,
                erppublic._ftypecancel _cancel) {
            this.parent = parent;
            this._cell = _cell;
            this._cancel = _cancel;
        }

        amsg07 parent;
        erppublic._ftypecells _cell;
        erppublic._ftypecancel _cancel;
        erpgrid _mgrid = null;
        String _resustring = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            // The local grid is created first so the field is never null before
                            // the try block assigns the real one.
                            this.state = 1;
                            _mgrid = new erpgrid();
                            break;
                        case 1:
                            // try
                            this.state = 14;
                            this.catchState = 13;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 13;
                            // The grid is the tag of the first view in _svp2. A missing view or a
                            // tag of another type throws, which goes to catch state 13.
                            _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                            break;
                        case 4:
                            this.state = 11;
                            if (_mgrid._getfieldsname(_cell.Col).equals("UI002")) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            // Cancel is set before the wait, so it is already set when control
                            // first returns to the caller.
                            _cancel.IsCancel = true;
                            Common.WaitFor("complete", ba, this, parent._mselectitem(_cell.Row, ""));
                            // This overrides the state 7 set above. The resume lands in state 15,
                            // which stores the result and then moves on to state 7.
                            this.state = 15;
                            return;
                        case 7:
                            this.state = 10;
                            // A non-empty result lists entries that already exist; an empty result
                            // shows nothing.
                            if (_resustring.length() > 0) {
                                this.state = 9;
                            }
                            break;
                        case 9:
                            this.state = 10;
                            parent._merp._msgboxasync2(_resustring, "以下工号和姓名已存在");
                            break;
                        case 10:
                            this.state = 11;
                            break;
                        case 11:
                            this.state = 14;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 13:
                            // catch
                            this.state = 14;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 14:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        case 15:
                            this.state = 7;
                            _resustring = (String) result[0];
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means the code is outside the try block, so the exception
                    // propagates. Otherwise the catch state runs with the exception recorded for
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
     * Runs the bottom-bar action named by the button's tag. It returns false only while another
     * action is running; otherwise it returns true, even after a logged exception.
     */
    public static class ResumableSub_butButtomBar extends BA.ResumableSub {
        public ResumableSub_butButtomBar(amsg07 parent, ButtonWrapper _v, boolean _misloog) {
            this.parent = parent;
            this._v = _v;
            this._misloog = _misloog;
        }

        amsg07 parent;
        ButtonWrapper _v;
        boolean _misloog;
        boolean _resuboolean = false;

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
                            break;
                        case 1:
                            // try
                            this.state = 28;
                            this.catchState = 27;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 27;
                            break;
                        case 4:
                            // an action is still running
                            this.state = 9;
                            // Presses during an awaited save or unapprove are ignored, so those
                            // commands never run twice at once.
                            if (parent._mrunnow) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 9;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 9:
                            this.state = 10;
                            break;
                        case 10:
                            this.state = 25;
                            // The index follows the order of these strings. A tag matching none of
                            // them leaves state 25, so the sub ends with true and runs no command.
                            switch (BA.switchObjectToInt(_v.getTag(), "New", "Brow", "Edit", "Save", "Cancel",
                                    "Stop", "UnApproved")) {
                                case 0:
                                    this.state = 12;
                                    break;
                                case 1:
                                    this.state = 14;
                                    break;
                                case 2:
                                    this.state = 16;
                                    break;
                                case 3:
                                    this.state = 18;
                                    break;
                                case 4:
                                    this.state = 20;
                                    break;
                                case 5:
                                    this.state = 22;
                                    break;
                                case 6:
                                    this.state = 24;
                                    break;
                            }
                            break;
                        case 12:
                            this.state = 25;
                            // The false argument is passed for New, Edit, Save, Cancel and
                            // UnApproved; Stop is the only tag that passes true, and it does so to
                            // the cancel command.
                            parent._cmdnew(false);
                            break;
                        case 14:
                            this.state = 25;
                            parent._cmdbrow("", "", _misloog);
                            break;
                        case 16:
                            this.state = 25;
                            parent._cmdedit(false);
                            break;
                        case 18:
                            this.state = 25;
                            // The label and flag are set before waiting so the user sees progress
                            // and further presses are blocked until state 29 clears the flag.
                            _v.setText(BA.ObjectToCharSequence("正在保存"));
                            parent._mrunnow = true;
                            Common.WaitFor("complete", ba, this, parent._cmdsave(false));
                            // This overrides state 25: the resume enters state 29, which takes the
                            // result and clears _mrunnow.
                            this.state = 29;
                            return;
                        case 20:
                            this.state = 25;
                            parent._cmdcancel(false);
                            break;
                        case 22:
                            this.state = 25;
                            parent._cmdcancel(true);
                            break;
                        case 24:
                            this.state = 25;
                            _v.setText(BA.ObjectToCharSequence("正在撤审"));
                            // This mirrors Save: the flag stays set until state 30 receives the
                            // result.
                            parent._mrunnow = true;
                            Common.WaitFor("complete", ba, this, parent._cmdunapproved(false));
                            this.state = 30;
                            return;
                        case 25:
                            this.state = 28;
                            break;
                        case 27:
                            // catch
                            this.state = 28;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            // Unlike the cell handler, the catch falls through to state 28, so the
                            // caller still gets true.
                            break;
                        case 28:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 29:
                            this.state = 25;
                            _resuboolean = (Boolean) result[0];
                            parent._mrunnow = false;
                            break;
                        case 30:
                            this.state = 25;
                            _resuboolean = (Boolean) result[0];
                            parent._mrunnow = false;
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

    public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
        public ResumableSub_butButtomBar1_Click(amsg07 parent) {
            this.parent = parent;
        }

        amsg07 parent;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        // The sender is read in the first state, before any wait, while it is
                        // still the clicked button.
                        ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) Common.Sender(ba));
                        // false marks a normal click; the long-click handler passes true, which
                        // only reaches the Brow command.
                        Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, false));
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _resuboolean = (Boolean) result[0];
                        break;
                }
            }
        }
    }

    public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
        public ResumableSub_butButtomBar1_LongClick(amsg07 parent) {
            this.parent = parent;
        }

        amsg07 parent;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        ButtonWrapper sender = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) Common.Sender(ba));
                        Common.WaitFor("complete", ba, this, parent._butbuttombar(sender, true));
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _resuboolean = (Boolean) result[0];
                        break;
                }
            }
        }
    }

    /**
     * Parses a scanned code and browses or selects by it. It returns false only when _getcodetype
     * gives an empty value and true otherwise, including after a logged exception.
     */
    public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
        public ResumableSub_CheckCodeType(amsg07 parent, String _thecode) {
            this.parent = parent;
            this._thecode = _thecode;
        }

        amsg07 parent;
        String _thecode;
        int _m_codetype = 0;
        String _m_codestr = "";
        String _resuboolean = "";
        String codeValue = "";
        int splitIndex = 0;
        String codePrefix = "";
        String suffixPart = "";
        String tailPart = "";
        erprun _run = null;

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
                            _m_codetype = 0;
                            _m_codestr = "";
                            codeValue = "";
                            break;
                        case 1:
                            // try
                            this.state = 103;
                            this.catchState = 102;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 102;
                            // This value holds the type and the body together; it is parsed below.
                            codeValue = erppublic._getcodetype(ba, _thecode);
                            break;
                        case 4:
                            this.state = 7;
                            // An empty value means the code is not recognised, and the sub ends
                            // with false before any parsing.
                            if (codeValue.length() == 0) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 7:
                            // the first three characters hold the code type, the rest the code body
                            this.state = 8;
                            // The type is parsed as a number, so "015" gives 15. A non-numeric
                            // prefix or a value shorter than three characters throws and goes to
                            // the catch state.
                            _m_codetype = (int) Double.parseDouble(codeValue.substring(0, 3));
                            _m_codestr = codeValue.substring(3);
                            splitIndex = 0;
                            codePrefix = "";
                            suffixPart = "";
                            tailPart = "";
                            break;
                        case 8:
                            this.state = 100;
                            // Types 10 to 20 take a prefix lookup. All other types go to the
                            // switch at state 46.
                            if (_m_codetype >= 10 && _m_codetype <= 20) {
                                this.state = 10;
                            } else {
                                this.state = 45;
                            }
                            break;
                        case 10:
                            this.state = 11;
                            break;
                        case 11:
                            this.state = 16;
                            // Types 10 to 12 use the type number itself as the prefix, for example
                            // 11 gives "11". Types 13 to 20 use the first four characters of the
                            // body.
                            if (_m_codetype < 13) {
                                this.state = 13;
                            } else {
                                this.state = 15;
                            }
                            break;
                        case 13:
                            this.state = 16;
                            codePrefix = BA.NumberToString(_m_codetype);
                            break;
                        case 15:
                            this.state = 16;
                            codePrefix = _m_codestr.substring(0, 4);
                            break;
                        case 16:
                            this.state = 17;
                            _run = new erprun();
                            _run._initialize(ba);
                            // The prefix is sent with a leading tab as the value for @0. The
                            // result replaces codeValue, so the original type and body survive
                            // only in _m_codetype and _m_codestr.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                    "SELECT AB003 FROM CMSAB WHERE AB001=@0", "\t" + codePrefix));
                            this.state = 104;
                            return;
                        case 17:
                            this.state = 43;
                            // The code is split only when the looked-up value occurs within
                            // "_51_52_"; any other result ends the lookup with no action.
                            if ("_51_52_".indexOf(codeValue) > -1) {
                                this.state = 19;
                            } else {
                                this.state = 42;
                            }
                            break;
                        case 19:
                            this.state = 20;
                            break;
                        case 20:
                            this.state = 29;
                            if (_m_codetype == 20) {
                                this.state = 22;
                            } else if (_m_codetype == 15) {
                                this.state = 24;
                            } else if (_m_codetype == 16) {
                                this.state = 26;
                            } else {
                                this.state = 28;
                            }
                            break;
                        case 22:
                            this.state = 29;
                            // Type 20: everything after the four-character prefix is the code,
                            // with no suffix or tail.
                            codeValue = _m_codestr.substring(4);
                            suffixPart = "";
                            tailPart = "";
                            break;
                        case 24:
                            // two digits give the length of the code, the rest follows it
                            this.state = 29;
                            // Example: the body "ABCD03XYZ987" gives a length of 3, the code "XYZ"
                            // and the suffix "987". A length larger than the rest of the body
                            // throws.
                            splitIndex = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 6)));
                            codeValue = _m_codestr.substring(6);
                            suffixPart = codeValue.substring(splitIndex);
                            codeValue = codeValue.substring(0, splitIndex);
                            break;
                        case 26:
                            // one digit gives the length of the code; the remainder again starts with a length digit
                            this.state = 29;
                            // Example: the body "ABCD2XY3PQRrest" gives the code "XY", then the
                            // length 3 gives the suffix "PQR" and the tail "rest".
                            splitIndex = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 5)));
                            codeValue = _m_codestr.substring(5);
                            suffixPart = codeValue.substring(splitIndex);
                            codeValue = codeValue.substring(0, splitIndex);
                            splitIndex = (int) Double.parseDouble(erppublic._val(ba, suffixPart.substring(0, 1)));
                            tailPart = suffixPart.substring(splitIndex + 1);
                            suffixPart = suffixPart.substring(1, splitIndex + 1);
                            break;
                        case 28:
                            this.state = 29;
                            // Other types in 10 to 20 use the whole body as the code. tailPart
                            // keeps the empty value set in state 7.
                            codeValue = _m_codestr;
                            suffixPart = "";
                            break;
                        case 29:
                            this.state = 40;
                            // The values 1 and 2 both end without browsing. Any other value
                            // browses, but only when there is no suffix.
                            if (parent._m_isedit == 1) {
                                this.state = 31;
                            } else if (parent._m_isedit != 2) {
                                this.state = 33;
                            }
                            break;
                        case 31:
                            this.state = 40;
                            break;
                        case 33:
                            this.state = 34;
                            break;
                        case 34:
                            this.state = 39;
                            if (suffixPart.length() > 0) {
                                this.state = 36;
                            } else {
                                this.state = 38;
                            }
                            break;
                        case 36:
                            this.state = 39;
                            break;
                        case 38:
                            this.state = 39;
                            // The lookup prefix and the split code are passed, with false in the
                            // same place as a normal click.
                            parent._cmdbrow(codePrefix, codeValue, false);
                            break;
                        case 39:
                            this.state = 40;
                            break;
                        case 40:
                            this.state = 43;
                            break;
                        case 42:
                            this.state = 43;
                            break;
                        case 43:
                            this.state = 100;
                            break;
                        case 45:
                            this.state = 46;
                            break;
                        case 46:
                            this.state = 99;
                            switch (_m_codetype) {
                                case 13:
                                    this.state = 48;
                                    break;
                                case 30:
                                    this.state = 50;
                                    break;
                                case 31:
                                    this.state = 52;
                                    break;
                                case 60:
                                    this.state = 54;
                                    break;
                                case 61:
                                    this.state = 56;
                                    break;
                                case 62:
                                    this.state = 58;
                                    break;
                                case 63:
                                    this.state = 60;
                                    break;
                                case 64:
                                    this.state = 62;
                                    break;
                                case 40:
                                    this.state = 64;
                                    break;
                                case 81:
                                    this.state = 66;
                                    break;
                                case 80:
                                    this.state = 68;
                                    break;
                                case 82:
                                    this.state = 74;
                                    break;
                                case 91:
                                    this.state = 76;
                                    break;
                                case 92:
                                    this.state = 78;
                                    break;
                                case 93:
                                    this.state = 80;
                                    break;
                                case 94:
                                    this.state = 82;
                                    break;
                                case 95:
                                    this.state = 84;
                                    break;
                                case 103:
                                    this.state = 86;
                                    break;
                                case 104:
                                    this.state = 88;
                                    break;
                                case 105:
                                    this.state = 90;
                                    break;
                                case 110:
                                    this.state = 92;
                                    break;
                                case 130:
                                    this.state = 94;
                                    break;
                                case 135:
                                    this.state = 96;
                                    break;
                                default:
                                    this.state = 98;
                                    break;
                            }
                            break;
                        case 48:
                            this.state = 99;
                            break;
                        case 50:
                            this.state = 99;
                            break;
                        case 52:
                            this.state = 99;
                            break;
                        case 54:
                            this.state = 99;
                            break;
                        case 56:
                            this.state = 99;
                            break;
                        case 58:
                            this.state = 99;
                            break;
                        case 60:
                            this.state = 99;
                            break;
                        case 62:
                            this.state = 99;
                            break;
                        case 64:
                            this.state = 99;
                            break;
                        case 66:
                            this.state = 99;
                            break;
                        case 68:
                            this.state = 69;
                            break;
                        case 69:
                            this.state = 72;
                            // _m_isedit is a byte, so this accepts 1 to 126 and excludes 0,
                            // negative values and 127.
                            if (parent._m_isedit > 0 && parent._m_isedit < 127) {
                                this.state = 71;
                            }
                            break;
                        case 71:
                            this.state = 72;
                            // -1 is passed as the row with the body as text, unlike the cell
                            // handler, which passes a real row and an empty string.
                            Common.WaitFor("complete", ba, this, parent._mselectitem(-1L, _m_codestr));
                            this.state = 105;
                            return;
                        case 72:
                            this.state = 99;
                            break;
                        case 74:
                            this.state = 99;
                            break;
                        case 76:
                            this.state = 99;
                            break;
                        case 78:
                            this.state = 99;
                            break;
                        case 80:
                            this.state = 99;
                            break;
                        case 82:
                            this.state = 99;
                            break;
                        case 84:
                            this.state = 99;
                            break;
                        case 86:
                            this.state = 99;
                            break;
                        case 88:
                            this.state = 99;
                            break;
                        case 90:
                            this.state = 99;
                            break;
                        case 92:
                            this.state = 99;
                            break;
                        case 94:
                            this.state = 99;
                            break;
                        case 96:
                            this.state = 99;
                            break;
                        case 98:
                            this.state = 99;
                            break;
                        case 99:
                            this.state = 100;
                            break;
                        case 100:
                            this.state = 103;
                            break;
                        case 102:
                            // catch
                            this.state = 103;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 103:
                            this.state = -1;
                            this.catchState = 0;
                            // Reached from every branch and after the catch, so once parsing has
                            // started the sub ends with true.
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 104:
                            this.state = 17;
                            // The lookup result goes into codeValue, which state 17 then tests.
                            codeValue = (String) result[0];
                            break;
                        case 105:
                            this.state = 72;
                            // The selection result is stored but not used afterwards.
                            _resuboolean = (String) result[0];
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
	// Handles the Back and Menu keys: asks before leaving an unsaved edit, then raises <event>_Click.
	public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
		public ResumableSub_Class_KeyCode(com.pelrador.ams.amsg07 parent,int _keycode) {
			this.parent = parent;
			this._keycode = _keycode;
		}
		com.pelrador.ams.amsg07 parent;
		int _keycode;
		int _answer = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

		while (true) {
		try {
			switch (state) {
				case -1:
					return;

				case 0:
					// Each case sets the next state and breaks back into the loop. Returning is
					// the only way to leave between waits.
					state = 1;
					if (true) break;

				case 1:
					state = 29;
					this.catchState = 28;
					state = 3;
					if (true) break;

				case 3:
					state = 4;
					this.catchState = 28;
					if (true) break;

				case 4:
					state = 26;
					if (_keycode==KeyCodes.KEYCODE_BACK) { 
						state = 6;
						if (true) break;
					}
					else if (_keycode==KeyCodes.KEYCODE_MENU) { 
						state = 25;
					}
					if (true) break;

				case 6:
					state = 7;
					if (true) break;

				case 7:
					state = 23;
					// Back does nothing while not editing. If _m_isedit is 1, the edit is
					// cancelled with no prompt and no _Click is raised. Any other non-zero value
					// asks first.
					if (parent._m_isedit>(byte)(0)) { 
						state = 9;
					}
					if (true) break;

				case 9:
					state = 10;
					if (true) break;

				case 10:
					state = 22;
					if (parent._m_isedit==(byte)(1)) { 
						state = 12;
					}
					else {
						state = 14;
					}
					if (true) break;

				case 12:
					state = 22;
					parent._cmdcancel(false);
					if (true) break;

				case 14:
					state = 15;
					Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
					// WaitFor suspends the sub here. When "complete" fires, resume is called again
					// at state 30 with the dialog result.
					this.state = 30;
					return;
				case 30:
					this.state = 15;
					_answer = (Integer) result[0];
					if (true) break;

				case 15:
					state = 18;
					// Choosing cancel keeps the edit and stops here. Confirming raises
					// <event>_Click with "ToolBar" and "Back".
					if (_answer==parent._merp._cancel) { 
						state = 17;
					}
					if (true) break;

				case 17:
					state = 18;
					return;

				case 18:
					state = 21;
					// The handler must exist with two parameters. If it is missing, the call is
					// skipped rather than failing.
					if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) { 
						state = 20;
					}
					if (true) break;

				case 20:
					state = 21;
					Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
					if (true) break;

				case 21:
					state = 22;
					if (true) break;

				case 22:
					state = 23;
					if (true) break;

				case 23:
					state = 26;
					if (true) break;

				case 25:
					state = 26;
					parent._openmenu(false);
					if (true) break;

				case 26:
					state = 29;
					if (true) break;

				// Errors from any step are logged, and the sub then ends normally instead of
				// rethrowing.
				case 28:
					state = 29;
					this.catchState = 0;
					parent._erppublic._logerror2	(ba,Common.LastException(ba));
					if (true) break;

				case 29:
					state = -1;
					this.catchState = 0;
					if (true) break;
			}
		} catch (Exception e) {
			// catchState 0 means no handler is active, so the exception propagates to the caller.
			if (this.catchState == 0)
				throw e;
			state = this.catchState;
			ba.setLastException(e);
		}
		}

		}
	}
    // Approves the current record after checking permission and the stock/finance freeze dates.
    public static class ResumableSub_cmdApproved extends BA.ResumableSub {
		public ResumableSub_cmdApproved(com.pelrador.ams.amsg07 parent,String _mdate,boolean _mnoshow) {
			this.parent = parent;
			this._mdate = _mdate;
			this._mnoshow = _mnoshow;
		}
		com.pelrador.ams.amsg07 parent;
		String _mdate;
		boolean _mnoshow;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		Map _temprs = null;
		String _muh001 = "";
		erpdatepicker _mdatesel = null;
		String _result = "";
		String _resustr = "";
		int _answer = 0;
		List _listrs = null;
		String _mbootfieldskey = "";
		String _mmyfieldskey = "";
		String _msqlcmd = "";
		String _result1 = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
			try {
				switch (state) {
					case -1:
                        // Reaching the end without an explicit return completes with a null
                        // result.
                        Common.ReturnFromResumableSub(this,null);
		                return;

					case 0:
						state = 1;
						if (true) break;

					case 1:
						state = 51;
						this.catchState = 50;
						state = 3;
						if (true) break;

					case 3:
						state = 4;
						this.catchState = 50;
						_run = new erprun();
						_sb = new StringBuilderWrapper();
						_temprs = new Map();
						_muh001 = "";
						if (true) break;

					case 4:
						state = 7;
						// The permission string for the current page is found through _pagelimit,
						// and its fifth character must be "Y". A string shorter than five
						// characters throws, which ends up in the catch state and returns false.
						if (parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (4),(int) (5)).equals("Y")==false) { 
							state = 6;
						}
						if (true) break;

					case 6:
						state = 7;
						parent._merp._toastmessageshow2("尚未开通权限",false);
                        Common.ReturnFromResumableSub(this,false);
		                return;

					case 7:
						state = 16;
						// With no date passed in, a picker opens with a default date. An empty
						// pick cancels, and the sub returns false.
						if (_mdate.length()==0) { 
							state = 9;
						}
						if (true) break;

					case 9:
						state = 10;
						_mdatesel = new erpdatepicker();
						_mdatesel._initialize(ba,parent,"");
						_mdate = parent._erppublic._getdati(ba,false,"",4,"");
						Common.WaitFor("complete", ba, this, _mdatesel._getdate(_mdate));
						this.state = 52;
						return;
					case 52:
						this.state = 10;
						_result = (String) result[0];
						_mdate = _result;
						if (true) break;

					case 10:
						state = 15;
						if (_result.length()==0) { 
							state = 12;
						}
						if (true) break;

					case 12:
						state = 15;
                        Common.ReturnFromResumableSub(this,false);
		                return;

					case 15:
						state = 16;
						if (true) break;

					case 16:
						state = 17;
						_mdate = parent._erppublic._formatdate(ba,_mdate,"yyyyMMdd","","");
						_sb.Initialize();
						// Each parameter is preceded by a tab. @0 gets the first six characters of
						// the yyyyMMdd date, the year and month, and @1 gets the whole date.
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
						state = 24;
						// A non-zero count means the approval date falls before the stock month
						// (AA011) or the freeze date (AA013), so approval is refused.
						if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))==Common.False) { 
							state = 19;
						}
						if (true) break;

					case 19:
						state = 20;
						if (true) break;

					case 20:
						state = 23;
						if (_mnoshow==Common.False) { 
							state = 22;
						}
						if (true) break;

					case 22:
						state = 23;
                        Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("审核日期不可小于库存现行年月或财务冻结日期","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
						this.state = 54;
						return;
					case 54:
						this.state = 23;
						_answer = (Integer) result[0];
					// Falls through on purpose: once the dialog closes, the sub returns false
					// without waiting for another step.
					case 23:
						state = 24;
                        Common.ReturnFromResumableSub(this,false);
		                return;

					case 24:
						state = 25;
						_sb.Initialize();
						_sb.Append("\t").Append("AMSUI");
						Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
						this.state = 55;
						return;
					case 55:
						this.state = 25;
						_listrs = (List) result[0];
						if (true) break;

					case 25:
						state = 48;
						// Row data is read from index 1, so the list needs at least two entries.
						// Anything shorter is reported as no data found and returns false.
						if (_listrs.getSize()>1) { 
							state = 27;
						}
						else {
							state = 43;
						}
						if (true) break;

					case 27:
						state = 28;
						_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
						_mbootfieldskey = BA.ObjectToString(_temprs.Get(BA.ObjectToString(0)));
						_mmyfieldskey = BA.ObjectToString(_temprs.Get(BA.ObjectToString(1)));
						_sb.Initialize();
						// Values bind to the placeholders in order: UH005, UH006 and UH007, then
						// the key values. Only UH001 and UH002 are appended, so the key list read
						// from SYSTS must name exactly two fields.
						_sb.Append("\t").Append("Y");
						_sb.Append("\t").Append(parent._erppublic._landinguserno);
						_sb.Append("\t").Append(parent._erppublic._getdati(ba,false,"",1,""));
						_muh001 = parent._getobjectvalue("UH001",(byte)(0));
						_sb.Append("\t").Append(_muh001);
						_sb.Append("\t").Append(parent._getobjectvalue("UH002",(byte)(0)));
						// Key fields are joined with "+" and become "field=? AND field=?"
						_msqlcmd = "UPDATE "+parent._m_bootgrid+" SET UH005=?,UH006=?,UH007=? WHERE "+_mbootfieldskey.replace("+","=? AND ")+"=?";
						Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),parent._erppublic._replace3(ba,_msqlcmd),_sb.ToString()));
						this.state = 56;
						return;
					case 56:
						this.state = 28;
						_result1 = (String) result[0];
						if (true) break;

					case 28:
						state = 41;
						// A result above zero counts as success. Anything else, including text, is
						// shown to the user as the failure message.
						if (Double.parseDouble(parent._erppublic._val(ba,_result1))>0.0) { 
							state = 30;
						}
						else {
							state = 36;
						}
						if (true) break;

					case 30:
						state = 31;
						if (true) break;

					case 31:
						state = 34;
						if (_mnoshow==Common.False) { 
							state = 33;
						}
						if (true) break;

					case 33:
						state = 34;
						parent._merp._toastmessageshow2("审核成功！",false);
						// The refresh runs only when messages are shown, but the save log at 407
						// is written either way.
						parent._cmdrefresh();
						if (true) break;

					case 34:
						state = 41;
						_run._cmdsavelog("2","7",parent._m_programid,parent._erppublic._landinguserno,_muh001,"");
                        Common.ReturnFromResumableSub(this,true);
		                return;

					case 36:
						state = 37;
						if (true) break;

					case 37:
						state = 40;
						if (_mnoshow==Common.False) { 
							state = 39;
						}
						if (true) break;

					case 39:
						state = 40;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
						this.state = 57;
						return;
					case 57:
						this.state = 40;
						_answer = (Integer) result[0];
					case 40:
						state = 41;
                        Common.ReturnFromResumableSub(this,false);
		                return;

					case 41:
						state = 48;
						if (true) break;

					case 43:
						state = 44;
						if (true) break;

					case 44:
						state = 47;
						if (_mnoshow==Common.False) { 
							state = 46;
						}
						if (true) break;

					case 46:
						state = 47;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","审核失败","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
						this.state = 58;
						return;
					case 58:
						this.state = 47;
						_answer = (Integer) result[0];
					case 47:
						state = 48;
                        Common.ReturnFromResumableSub(this,false);
		                return;

					case 48:
						state = 51;
						if (true) break;

					// Any exception in the steps above lands here and the sub returns false.
					// Nothing is logged.
					case 50:
						state = 51;
						this.catchState = 0;
                        Common.ReturnFromResumableSub(this,false);
		                return;

					case 51:
						state = -1;
						this.catchState = 0;
					if (true) break;
				}
			} catch (Exception e) {
				if (this.catchState == 0)
					throw e;
				state = this.catchState;
				ba.setLastException(e);
			}
			}

		}
	}

    /**
     * State machine behind cmdBrow. resume runs one state after another until it suspends on a
     * WaitFor or completes. It completes with True once the pages are loaded. It completes with
     * False when browsing is not permitted, no record is found, nothing is selected, or an
     * exception occurs.
     */
    public static class ResumableSub_cmdBrow extends BA.ResumableSub {
        amsg07 parent;
        String _mcreatedatestr;
        String _m_codeno;
        boolean _mislong;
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
        int step43;
        int limit43;
        int step65;
        int limit65;
        int step73;
        int limit73;
        int step103;
        int limit103;
        int step128;
        int limit128;

        /**
         * result holds the values passed with the awaited "complete" event.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Each pass runs one state. Leaving the loop only happens through a return, either a
            // WaitFor suspension or a completion.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            this.state = 1;
                            break;

                        case 1:
                            this.state = 102;
                            // From here on any exception is routed to state 101, which logs it and
                            // completes with False. A permission string shorter than two
                            // characters ends up there as well.
                            this.catchState = 101;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 101;
                            break;

                        case 4:
                            // the second character of the permission string enables browsing
                            this.state = 7;
                            if (!parent._m_arylimit[0].substring(1, 2).equals("Y")) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            parent._merp._msgboxasync2("尚未开通此权限!", "提示");
                            // The message box is not awaited; the sub completes with False right
                            // away.
                            Common.ReturnFromResumableSub(this, Common.False);
                            return;

                        case 7:
                            this.state = 8;
                            // Starts empty; every path that reaches state 33 replaces it.
                            _c = new String[(int) (0)];
                            Arrays.fill(_c, "");
                            break;

                        case 8:
                            this.state = 33;
                            if (_mcreatedatestr.length() > 0) {
                                this.state = 10;
                            } else {
                                this.state = 22;
                            }
                            break;

                        case 10:
                            this.state = 11;
                            break;

                        case 11:
                            this.state = 20;
                            if (_m_codeno.length() > 0) {
                                this.state = 13;
                            } else {
                                this.state = 19;
                            }
                            break;

                        case 13:
                            this.state = 14;
                            _run = new erprun();
                            _run._initialize(ba);
                            // Suspends here; the query result comes back in state 103.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (1),
                                    "SELECT CreateDate FROM " + parent._m_bootgrid + " WHERE UH001=@0", "\t" + _m_codeno));
                            this.state = 103;
                            return;

                        case 103:
                            this.state = 14;
                            _resustr = (String) result[0];
                            break;

                        case 14:
                            this.state = 17;
                            // An empty result means no row matched the code, so there is nothing
                            // to browse.
                            if (_resustr.length() == 0) {
                                this.state = 16;
                            }
                            break;

                        case 16:
                            this.state = 17;
                            Common.ReturnFromResumableSub(this, Common.False);
                            return;

                        case 17:
                            // a single record: current id, then the list of ids holding only that record
                            this.state = 20;
                            // The Chr(8) in front of the id makes the split in state 33 yield an
                            // empty element 0, which then receives the position. For example, id X
                            // gives c = ["X", Chr(8) & "X", " "], and the list becomes ["", "X"].
                            _c = Regex.Split("\t", _resustr + "\t" + BA.ObjectToString(Common.Chr((int) (8))) + _resustr + "\t" + " ");
                            break;

                        case 19:
                            this.state = 20;
                            // The caller's string must already be "current id TAB Chr(8)-separated
                            // ids". The appended "\t " keeps a non-empty last field, so trailing
                            // empty fields survive the split.
                            _c = Regex.Split("\t", _mcreatedatestr + "\t" + " ");
                            break;

                        case 20:
                            this.state = 33;
                            // Only the grid path can set this flag; the two direct paths clear it.
                            parent._m_isselectopen = Common.False;
                            break;

                        case 22:
                            this.state = 23;
                            _mreturnvalue = new erppublic._ftypereturn();
                            _mopen = new erpopengrid();
                            _mopen._initialize(ba, parent, "");
                            _mreturnvalue.Initialize();
                            _showtype = 1;
                            break;

                        case 23:
                            this.state = 26;
                            if (_mislong) {
                                this.state = 25;
                            }
                            break;

                        case 25:
                            this.state = 26;
                            _showtype = Bit.Or(_showtype, (int) (32));
                            break;

                        case 26:
                            this.state = 27;
                            Common.WaitFor("complete", ba, this, _mopen._openshow("!" + parent._m_programid, parent._m_bootgrid,
                                    "", "", "", "", "", "", parent._m_programid + "_cmdBrow", _showtype, Common.True,
                                    parent._thewincaption, "", Common.False, Common.True, "", _mreturnvalue));
                            this.state = 104;
                            return;

                        case 104:
                            this.state = 27;
                            _resustr = (String) result[0];
                            break;

                        case 27:
                            this.state = 32;
                            // A result shorter than two characters is treated as no selection.
                            if (_resustr.length() < 2) {
                                this.state = 29;
                            }
                            break;

                        case 29:
                            this.state = 32;
                            Common.ReturnFromResumableSub(this, Common.False);
                            return;

                        case 32:
                            this.state = 33;
                            _c = Regex.Split("\t", _resustr + "\t" + " ");
                            parent._m_isselectopen = (_mreturnvalue.ReturnStr).equals("1");
                            break;

                        case 33:
                            // c(0) is the current record id, c(1) all record ids separated by Chr(8)
                            this.state = 34;
                            _a = _c[(int) (0)];
                            // Index 0 is never a record id. It is overwritten with the current
                            // position below, so ids occupy 1..j.
                            _c = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))), _c[(int) (1)]);
                            _i = (int) (0);
                            _j = (int) (0);
                            _z = (int) (0);
                            _w = (int) (0);
                            _location = (int) (0);
                            // j is the number of records; index 0 is excluded.
                            _j = _c.length - 1;
                            parent._allrecnid.Initialize();
                            parent._allrecnid.AddAll(Common.ArrayToList(_c));
                            // If the current id is not found, the position stays 1 and the first
                            // record is shown.
                            parent._allrecnid.Set((int) (0), (Object) (1));
                            _location = (int) (1);
                            break;

                        case 34:
                            this.state = 41;
                            this.step43 = 1;
                            this.limit43 = _j;
                            _i = (int) (1);
                            this.state = 105;
                            break;

                        case 105:
                            this.state = 41;
                            if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) {
                                this.state = 36;
                            }
                            break;

                        case 106:
                            this.state = 105;
                            _i += this.step43;
                            break;

                        case 36:
                            this.state = 37;
                            break;

                        case 37:
                            this.state = 40;
                            // Only indexes 1..j are searched, so the placeholder at index 0 can
                            // never match.
                            if ((_c[_i]).equals(_a)) {
                                this.state = 39;
                            }
                            break;

                        case 39:
                            // position of the selected record; leave the loop
                            this.state = 40;
                            _location = _i;
                            parent._allrecnid.Set((int) (0), (Object) (_location));
                            this.state = 41;
                            break;

                        case 40:
                            this.state = 106;
                            break;

                        case 41:
                            this.state = 42;
                            // Paging stays off while pages are added, removed and loaded. It is
                            // turned back on at the end of the successful path.
                            parent._mviewpager.setPagingEnabled(Common.False);
                            _z = parent._pagelist.getSize();
                            break;

                        case 42:
                            this.state = 65;
                            // When the record count equals the page count, the pages are kept as
                            // they are.
                            if (_j > _z) {
                                this.state = 44;
                            } else if (_z > _j) {
                                this.state = 60;
                            }
                            break;

                        case 44:
                            this.state = 45;
                            break;

                        case 45:
                            // at most three pages are kept
                            this.state = 50;
                            // Both branches cap j at 3, so j becomes min(records, 3). For example,
                            // 10 records with 1 page gives j = 3, and 2 more pages are created.
                            if (_j - _z > 3) {
                                this.state = 47;
                            } else if (_j > 3) {
                                this.state = 49;
                            }
                            break;

                        case 47:
                            this.state = 50;
                            _j = (int) (3);
                            break;

                        case 49:
                            this.state = 50;
                            _j = (int) (3);
                            break;

                        case 50:
                            // the first page serves as template
                            this.state = 51;
                            _h = 0;
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get((int) (0)));
                            break;

                        case 51:
                            this.state = 54;
                            // The panels are taken from the template page only if they have not
                            // been set yet.
                            if (!parent._svp.IsInitialized()) {
                                this.state = 53;
                            }
                            break;

                        case 53:
                            this.state = 54;
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (0)).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (1)).getObject());
                            break;

                        case 54:
                            this.state = 55;
                            // New pages get the template's height.
                            _h = parent._sv.getHeight();
                            break;

                        case 55:
                            this.state = 58;
                            this.step65 = 1;
                            this.limit65 = _j - 1;
                            _i = _z;
                            this.state = 107;
                            break;

                        case 107:
                            this.state = 58;
                            if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) {
                                this.state = 57;
                            }
                            break;

                        case 108:
                            this.state = 107;
                            _i += this.step65;
                            break;

                        case 57:
                            this.state = 108;
                            // Title, limit and flag start as the page index. They are
                            // placeholders, replaced when the page's record is loaded.
                            parent._pagelist.Add(parent._createpage(_i, _h, Common.False).getObject());
                            parent._pagetitle.Add((Object) (_i));
                            parent._pagelimit.Add((Object) (_i));
                            parent._pageflag.Add((Object) (_i));
                            break;

                        case 58:
                            this.state = 65;
                            // The container must be given the changed lists, or it keeps showing
                            // the old pages.
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            break;

                        case 60:
                            this.state = 61;
                            break;

                        case 61:
                            this.state = 64;
                            this.step73 = 1;
                            this.limit73 = _z - 1;
                            _i = _j;
                            this.state = 109;
                            break;

                        case 109:
                            this.state = 64;
                            if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) {
                                this.state = 63;
                            }
                            break;

                        case 110:
                            this.state = 109;
                            _i += this.step73;
                            break;

                        case 63:
                            // remove the surplus pages one by one
                            this.state = 110;
                            // Always removes at index j: each removal shifts the next surplus page
                            // down to j. This runs z - j times.
                            parent._pagelist.RemoveAt(_j);
                            parent._pagetitle.RemoveAt(_j);
                            parent._pagelimit.RemoveAt(_j);
                            parent._pageflag.RemoveAt(_j);
                            break;

                        case 64:
                            this.state = 65;
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            break;

                        case 65:
                            this.state = 88;
                            // z becomes the offset between page and record position, so page k
                            // shows record k + z. With position 1, pages show records 1, 2, 3 and
                            // page 0 is current.
                            if (_location == 1) {
                                this.state = 67;
                            } else {
                                this.state = 73;
                            }
                            break;

                        case 67:
                            this.state = 68;
                            _z = (int) (1);
                            break;

                        case 68:
                            this.state = 71;
                            if (parent._mviewpager.getCurrentPage() != 0) {
                                this.state = 70;
                            }
                            break;

                        case 70:
                            this.state = 71;
                            parent._mviewpager.GotoPage((int) (0), Common.False);
                            break;

                        case 71:
                            this.state = 88;
                            break;

                        case 73:
                            this.state = 74;
                            break;

                        case 74:
                            this.state = 87;
                            // getSize() - 1 is the record count, because index 0 holds the
                            // position. The last record (past the third) goes on page 2.
                            if (_location > 2 && _location == parent._allrecnid.getSize() - 1) {
                                this.state = 76;
                            } else {
                                this.state = 82;
                            }
                            break;

                        case 76:
                            this.state = 77;
                            // For example, record 10 of 10 gives z = 8: pages show 8, 9, 10 and
                            // page 2 is current.
                            _z = (int) (_location - 2);
                            break;

                        case 77:
                            this.state = 80;
                            if (parent._mviewpager.getCurrentPage() != 2) {
                                this.state = 79;
                            }
                            break;

                        case 79:
                            this.state = 80;
                            parent._mviewpager.GotoPage((int) (2), Common.False);
                            break;

                        case 80:
                            this.state = 87;
                            break;

                        case 82:
                            this.state = 83;
                            // The record is centred on page 1. For example, record 5 of 10 gives z
                            // = 4: pages show 4, 5, 6. Record 3 of 3 is caught above with z = 1
                            // and page 2.
                            _z = (int) (_location - 1);
                            break;

                        case 83:
                            this.state = 86;
                            if (parent._mviewpager.getCurrentPage() != 1) {
                                this.state = 85;
                            }
                            break;

                        case 85:
                            this.state = 86;
                            parent._mviewpager.GotoPage((int) (1), Common.False);
                            break;

                        case 86:
                            this.state = 87;
                            break;

                        case 87:
                            this.state = 88;
                            break;

                        case 88:
                            this.state = 89;
                            parent._toolbar1._settitel("正在加载.");
                            _mpage = parent._mviewpager.getCurrentPage();
                            // pageindex lists the pages in loading order. It is a byte array,
                            // which is enough for at most three pages.
                            parent._pageindex = new byte[_j];
                            _d = new int[_j];
                            break;

                        case 89:
                            this.state = 92;
                            this.step103 = 1;
                            this.limit103 = _j - 1;
                            _i = (int) (0);
                            this.state = 111;
                            break;

                        case 111:
                            this.state = 92;
                            if ((step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit103)) {
                                this.state = 91;
                            }
                            break;

                        case 112:
                            this.state = 111;
                            _i += this.step103;
                            break;

                        case 91:
                            this.state = 112;
                            // d holds the record position loaded into each page in the same order.
                            // For example, z = 4 and j = 3 give d = [4, 5, 6].
                            parent._pageindex[_i] = (byte) _i;
                            _d[_i] = (int) (_i + _z);
                            break;

                        case 92:
                            this.state = 95;
                            if (_mpage != 0) {
                                this.state = 94;
                            }
                            break;

                        case 94:
                            // load the visible page first: swap it with the first entry
                            this.state = 95;
                            // For example, page 1 current with z = 4 gives pageindex = [1, 0, 2]
                            // and d = [5, 4, 6].
                            _i = parent._pageindex[(int) (0)];
                            parent._pageindex[(int) (0)] = (byte) _mpage;
                            parent._pageindex[_mpage] = (byte) _i;
                            _i = _d[(int) (0)];
                            _d[(int) (0)] = _d[_mpage];
                            _d[_mpage] = _i;
                            break;

                        case 95:
                            this.state = 96;
                            // The progress dialog covers only the visible page. It is hidden once
                            // that page is loaded, and the others load behind it.
                            Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("正在加载..."), Common.True);
                            _w = parent._pageindex[(int) (0)];
                            _z = _d[(int) (0)];
                            // _sv, _svp and _svp2 are pointed at the target page before each
                            // _cmdopen call.
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(_w));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (0)).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (1)).getObject());
                            // The panel's tag keeps the record position shown on that page.
                            parent._svp.setTag((Object) (_z));
                            Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
                            this.state = 113;
                            return;

                        case 113:
                            this.state = 96;
                            if (!(result[0] instanceof erppublic._ftypereturn)) {
                                Common.ProgressDialogHide();
                                parent._mviewpager.setPagingEnabled(true);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            }
                            _resu = (erppublic._ftypereturn) result[0];
                            // Page titles hold record positions. Limit and flag come from the
                            // loaded record.
                            parent._pagetitle.Set(_w, (Object) (_z));
                            parent._pagelimit.Set(_w, (Object) (_resu.Limit));
                            parent._pageflag.Set(_w, (Object) (_resu.FLag));
                            Common.ProgressDialogHide();
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._mpagecontainer.GetPageObject(_mpage));
                            break;

                        case 96:
                            this.state = 99;
                            this.step128 = 1;
                            this.limit128 = _j - 1;
                            _i = (int) (1);
                            this.state = 114;
                            break;

                        case 114:
                            this.state = 99;
                            if ((step128 > 0 && _i <= limit128) || (step128 < 0 && _i >= limit128)) {
                                this.state = 98;
                            }
                            break;

                        case 115:
                            this.state = 114;
                            _i += this.step128;
                            break;

                        case 98:
                            this.state = 115;
                            // Adds one dot per remaining page as a loading indicator.
                            parent._toolbar1._settitel(parent._toolbar1._gettitel() + ".");
                            _w = parent._pageindex[_i];
                            _z = _d[_i];
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(_w));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (0)).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (1)).getObject());
                            parent._svp.setTag((Object) (_z));
                            Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
                            this.state = 116;
                            return;

                        case 116:
                            this.state = 115;
                            if (!(result[0] instanceof erppublic._ftypereturn)) {
                                parent._mviewpager.setPagingEnabled(true);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            }
                            _resu = (erppublic._ftypereturn) result[0];
                            parent._pagetitle.Set(_w, (Object) (_z));
                            parent._pagelimit.Set(_w, (Object) (_resu.Limit));
                            parent._pageflag.Set(_w, (Object) (_resu.FLag));
                            break;

                        case 99:
                            this.state = 102;
                            // For example, record 5 of 10 reads "caption(5/10)".
                            parent._toolbar1._settitel(parent._thewincaption + "(" + BA.NumberToString(_location) + "/"
                                    + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(parent._pageindex[(int) (0)]));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (0)).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (1)).getObject());
                            parent._mviewpager.setPagingEnabled(Common.True);
                            // Browsing leaves edit mode.
                            parent._m_isedit = (byte) (0);
                            parent._setbuttonandmenuenabled("cmdTop", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdLast", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdRefresh", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdSave", (byte) (2));
                            parent._setbuttonandmenuenabled("cmdCancel", (byte) (2));
                            parent._setbuttonbar((int) (0), "Edit", Common.True);
                            parent._setbuttonbar((int) (1), "Brow", Common.True);
                            Common.ReturnFromResumableSub(this, Common.True);
                            return;

                        case 101:
                            this.state = 102;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, Common.False);
                            return;

                        case 102:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With no handler active, the exception propagates to the caller.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    // Resume at the handler state; LastException reads the stored exception there.
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
		public ResumableSub_cmdBrow(com.pelrador.ams.amsg07 parent,String _mcreatedatestr,String _m_codeno,boolean _mislong) {
			this.parent = parent;
			this._mcreatedatestr = _mcreatedatestr;
			this._m_codeno = _m_codeno;
			this._mislong = _mislong;
		}
    }

// Asks before discarding unsaved edits, then puts the form back into browse mode.
public static class ResumableSub_cmdCancel extends BA.ResumableSub {
public ResumableSub_cmdCancel(amsg07 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
amsg07 parent;
boolean _noshow;
int _answer = 0;
erppublic._ftypereturn _resu = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 26;
this.catchState = 25;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 25;
if (true) break;

case 4:
this.state = 11;
// The prompt is skipped when _noshow is true, so the edits are discarded without asking.
if (_noshow==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 27;
return;
case 27:
this.state = 7;
_answer = (Integer) result[0];
if (true) break;

case 7:
this.state = 10;
// Choosing cancel ends the sub with false and leaves the form and toolbar in edit mode.
if (_answer==parent._merp._cancel) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 12;
parent._toolbar1._enabled("New",parent.__c.True);
parent._toolbar1._enabled("CodeBar",parent.__c.True);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte)(3),parent.__c.True);
parent._mviewpager.setPagingEnabled(parent.__c.True);
parent._setbuttonandmenuenabled("cmdNew",(byte)(4));
parent._setbuttonandmenuenabled("cmdBrow",(byte)(4));
parent._setbuttonandmenuenabled("cmdSave",(byte)(2));
parent._setbuttonandmenuenabled("cmdCancel",(byte)(2));
if (true) break;

case 12:
this.state = 17;
// Button 0 offers "New" after editing with flag 1 or when no record ids are held, and "Edit"
// otherwise.
if (parent._m_isedit==(byte)(1) || parent._allrecnid.getSize()==0) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent._setbuttonbar((int)(0),"New",parent.__c.True);
 if (true) break;

case 16:
this.state = 17;
parent._setbuttonbar((int)(0),"Edit",parent.__c.True);
 if (true) break;

case 17:
this.state = 18;
parent._setbuttonbar((int)(1),"Brow",parent.__c.True);
if (true) break;

case 18:
this.state = 23;
// Element 0 of _allrecnid holds the current position, and the ids follow it, so a size above 1
// means at least one record. For example, [2, a, b, c] gives the title "Caption(2/3)" and reopens
// b.
if (parent._allrecnid.getSize()>1) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
parent._toolbar1._settitel(parent._thewincaption+"("+BA.ObjectToString(parent._allrecnid.Get((int)(0)))+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
parent._m_isedit = (byte)(0);
// The record is reopened only after the edit flag is reset, so _cmdopen sees browse mode.
parent.__c.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int)(0))))))));
this.state = 28;
return;
case 28:
this.state = 23;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonandmenuenabled("cmdTop",(byte)(4));
parent._setbuttonandmenuenabled("cmdLast",(byte)(4));
parent._setbuttonandmenuenabled("cmdRefresh",(byte)(4));
 if (true) break;

case 22:
this.state = 23;
parent._toolbar1._settitel(parent._thewincaption);
// With no records left, the flag is set to 127 and the bare caption is shown.
parent._m_isedit = (byte)(127);
 if (true) break;

case 23:
this.state = 26;
// The owner's <eventname>_SetValue sub is told to reset key handling before true is returned.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent","");
Common.ReturnFromResumableSub(this, true);
return;

// Any exception after state 1 is logged and ends the sub with false.
case 25:
this.state = 26;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;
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

/**
 * Deletes the current record. Completes with True once the record is deleted and the form updated,
 * or False when permission is missing, the data is read-only, the user cancels, or an exception is
 * caught. When _mnoshow is true, no messages or confirmation are shown.
 */
public static class ResumableSub_cmdDelete extends BA.ResumableSub {
public ResumableSub_cmdDelete(com.pelrador.ams.amsg07 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
com.pelrador.ams.amsg07 parent;
boolean _mnoshow;
int _i = 0;
int _j = 0;
String _a = "";
String _b = "";
String _mno = "";
String _fkey = "";
erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
int _answer = 0;
String _resustr = "";
erpcombobox _cob = null;
ConcreteViewWrapper _v = null;
BA.IterableList viewGroup;
int viewIndex;
int viewCount;
int loopStep;
int loopLimit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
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
_mno = "";
_fkey = "";
_run = new erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
break;

case 1:
//try
this.state = 79;
this.catchState = 78;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 78;
break;

case 4:
//if
this.state = 11;
// Delete permission is the fourth character of the current page's limit string. _pagelimit maps
// the page index to an index into _m_arylimit.
if (Common.Not(parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y"))) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
//if
this.state = 10;
if (_mnoshow==Common.False) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
break;

case 10:
this.state = 11;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 11:
//if
this.state = 18;
// Any non-empty _showbackstr marks the data as read-only background data, so the delete is
// refused.
if (parent._showbackstr.length()>0) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
break;

case 14:
//if
this.state = 17;
if (_mnoshow==Common.False) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
break;

case 17:
this.state = 18;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 18:
this.state = 19;
_mno = parent._getobjectvalue("UH001",(byte) (0));
_run._initialize(ba);
break;

case 19:
//if
this.state = 26;
if (_mnoshow==Common.False) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否删除{0}单据资料？",_mno),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True));
this.state = 80;
return;
case 80:
this.state = 22;
_answer = (Integer) result[0];
break;

case 22:
//if
this.state = 25;
// Anything other than the positive button, including the dialog's cancel, aborts without deleting.
if (_answer!=parent._merp._positive) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 25:
this.state = 26;
break;

case 26:
this.state = 27;
// Edit mode 3 marks a delete. It also selects the _m_arylog flag below and is passed to the log as
// the action code, so _m_arylog needs at least four entries.
parent._m_isedit = (byte) (3);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
this.state = 81;
return;
case 81:
this.state = 27;
_resustr = (String) result[0];
break;

case 27:
//if
this.state = 32;
// When no key definition is found for the table, the key falls back to UH001, the one value sent.
if (_resustr.length()==0) { 
this.state = 29;
}else {
this.state = 31;
}
break;

case 29:
this.state = 32;
_fkey = "UH001";
break;

case 31:
this.state = 32;
_fkey = _resustr;
break;

case 32:
this.state = 33;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
// The key list becomes a parameterised condition. For example, "UH001+UH002" becomes "UH001=? AND
// UH002=?".
_fkey = _fkey.replace("+","=? AND ")+"=?";
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM "+parent._m_bootgrid+" WHERE "+erppublic._replace3(ba,_fkey),_sb.ToString()));
this.state = 82;
return;
case 82:
this.state = 33;
_resustr = (String) result[0];
break;

case 33:
//if
this.state = 36;
if (Double.parseDouble(erppublic._val(ba,_resustr)) <= 0.0) {
    parent._m_isedit = (byte) (0);
    if (!_mnoshow) {
        parent._merp._msgboxasync2(_resustr,"\u5220\u9664\u5931\u8d25");
    }
    Common.ReturnFromResumableSub(this,false);
    return;
}
if (_mnoshow==Common.False) { 
this.state = 35;
}
break;

case 35:
this.state = 36;
// _resustr now holds the row count returned by the delete.
parent._merp._toastmessageshow2(erppublic._strformat(ba,"共删除{0}条记录！",_resustr),Common.False);
break;

case 36:
//if
this.state = 55;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 38;
}
break;

case 38:
this.state = 39;
_sb.Initialize();
_sb.Append("KEY:");
_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("UH001=["+_mno+"]");
_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
_cob = new erpcombobox();
break;

case 39:
//for
this.state = 54;
_v = new ConcreteViewWrapper();
viewGroup = parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewCount = viewGroup.getSize();
this.state = 83;
break;

case 83:
this.state = 54;
if (viewIndex < viewCount) {
this.state = 41;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(viewGroup.Get(viewIndex)));}
break;

case 84:
this.state = 83;
viewIndex++;
break;

case 41:
this.state = 42;
break;

case 42:
//if
this.state = 53;
if (_v.getTag()!= null) { 
this.state = 44;
}
break;

case 44:
this.state = 45;
break;

case 45:
//if
this.state = 52;
if (_v.getTag() instanceof erpcombobox) { 
this.state = 47;
}
break;

case 47:
this.state = 48;
_cob = (erpcombobox)(_v.getTag());
break;

case 48:
//if
this.state = 51;
// Only combo boxes whose grid name appears inside "_AMSUH_" are added to the log.
if ("_AMSUH_".indexOf(_cob._getgrid())>-1) { 
this.state = 50;
}
break;

case 50:
this.state = 51;
_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 53;
break;

case 53:
this.state = 84;
break;

case 54:
this.state = 55;
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mno,_sb.ToString());
break;

case 55:
this.state = 56;
// element 0 of allrecnid holds the index of the current record
_i = (int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))));
// Record ids start at index 1, because element 0 is the pointer. The entry is removed whatever
// count the delete returned.
parent._allrecnid.RemoveAt(_i);
// _j is the last valid record index after the removal. A value of 0 means no records remain.
_j = parent._allrecnid.getSize()-1;
break;

case 56:
//if
this.state = 63;
// If the last record was deleted, the pointer moves back to the new last record.
if (_i>_j) { 
this.state = 58;
}
break;

case 58:
this.state = 59;
break;

case 59:
//if
this.state = 62;
if (_j>=1) { 
this.state = 61;
}
break;

case 61:
this.state = 62;
parent._allrecnid.Set(0, _j);
break;

case 62:
this.state = 63;
break;

case 63:
//if
this.state = 76;
if (_j>=1) { 
this.state = 65;
}else {
this.state = 75;
}
break;

case 65:
this.state = 66;
// Records remain, so the form leaves delete mode. It is re-browsed only when messages are shown.
parent._m_isedit = (byte) (0);
break;

case 66:
//if
this.state = 73;
if (_mnoshow==Common.False) { 
this.state = 68;
}
break;

case 68:
this.state = 69;
// This builds the current id, a tab, then every id each prefixed by Chr(8). For example,
// [2,"A","B","C"] gives "B\t\bA\bB\bC".
_a = BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
_b = BA.ObjectToString(Common.Chr((int) (8)));
_sb.Initialize();
break;

case 69:
//for
this.state = 72;
this.loopStep = 1;
this.loopLimit = (int) (parent._allrecnid.getSize()-1);
_i = 1 ;
this.state = 85;
break;

case 85:
this.state = 72;
if (this.loopStep > 0 && _i <= this.loopLimit || this.loopStep < 0 && _i >= this.loopLimit) {
this.state = 71;
}
break;

case 71:
this.state = 86;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
break;

case 86:
this.state = 85;
_i = ((int)(0 + _i + this.loopStep));
break;

case 72:
this.state = 73;
parent._cmdbrow(_a+"\t"+_sb.ToString(),"",Common.False);
break;

case 73:
this.state = 76;
break;

case 75:
this.state = 76;
// No records remain, so the form switches to state 127. Record actions are disabled, and only New
// is offered.
parent._m_isedit = (byte) (127);
parent._setbuttonandmenuenabled("cmdEdit",(byte) (0));
parent._setbuttonandmenuenabled("cmdDelete",(byte) (0));
parent._setbuttonandmenuenabled("cmdApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdUnApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdInvalid",(byte) (2));
parent._setbuttonandmenuenabled("cmdPrint",(byte) (2));
parent._setbuttonandmenuenabled("cmdTop",(byte) (2));
parent._setbuttonandmenuenabled("cmdLast",(byte) (2));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (2));
parent._toolbar1._settitel(parent._thewincaption);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),Common.True);
parent._setbuttonbar((int) (0),"New",Common.True);
break;

case 76:
this.state = 79;
Common.ReturnFromResumableSub(this, Common.True);
return;

case 78:
//catch
this.state = 79;
this.catchState = 0;
// Every exception from the try section is logged here and ends the sub with False.
erppublic._logerror2(ba, Common.LastException(ba));
Common.ReturnFromResumableSub(this, Common.False);
return;

case 79:
this.state = -1;
this.catchState = 0;
break;

default:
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

	public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
		public ResumableSub_cmdDeleteLot(amsg07 parent) {
			this.parent = parent;
		}
		amsg07 parent;
		int limit14;
		int limit34;
		int limit5;
		int step14;
		int step34;
		int step5;
		int _index = 0;
		int _lastindex = 0;
		int _okcount = 0;
		int _failcount = 0;
		String[] _codes = null;
		int _answer = 0;
		erppublic._ftypereturn _resureturn = null;
		boolean _resuboolean = false;
		String _prefix = "";
		String _separator = "";
		StringBuilderWrapper _sb = null;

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
_index = 0;
_lastindex = 0;
_okcount = 0;
_failcount = 0;
if (true) break;

case 1:
this.state = 43;
this.catchState = 42;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 42;
_lastindex = parent._allrecnid.getSize()-1;
// The ids are copied into codes before anything is deleted, so the delete loop works from this
// snapshot however allrecnid changes meanwhile. The fill leaves codes[0] as "" rather than null.
_codes = new String[(int) (_lastindex+1)];
Arrays.fill(_codes,"");
if (true) break;

case 4:
// entry 0 of allrecnid is not a record id, so the loop starts at 1
this.state = 7;
step5 = 1;
limit5 = _lastindex;
_index = 1 ;
this.state = 44;
if (true) break;

case 6:
this.state = 45;
_codes[_index] = BA.ObjectToString(parent._allrecnid.Get(_index));
 if (true) break;

case 7:
this.state = 8;
// The count shown is lastindex, the number of ids excluding entry 0. For example, allrecnid = [2,
// "A", "B", "C"] gives 3.
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"是否将当前打开的{0}笔单据直接批量删除?",(Object)(_lastindex)),"警示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 46;
return;
case 46:
this.state = 8;
_answer = (Integer) result[0];
if (true) break;

case 8:
this.state = 11;
if (_answer!=parent._merp._positive) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Declining the prompt ends the sub before any record is opened or deleted, so both counters stay
// 0 and no message is shown.
if (true) return ;
 if (true) break;

case 11:
this.state = 12;
_okcount = (int) (0);
_failcount = (int) (0);
if (true) break;

case 12:
this.state = 27;
step14 = 1;
limit14 = _lastindex;
_index = 1 ;
this.state = 47;
if (true) break;

case 14:
this.state = 15;
parent.__c.WaitFor("complete", ba, this, parent._cmdopen(_codes[_index]));
this.state = 49;
return;
case 49:
this.state = 15;
if (!(result[0] instanceof erppublic._ftypereturn)) {
this.state = 25;
break;
}
_resureturn = (erppublic._ftypereturn) result[0];
if (true) break;

case 15:
this.state = 26;
// A record that fails to open is counted as a failure and no delete is attempted for it.
if (_resureturn.Sure) { 
this.state = 17;
}else {
this.state = 25;
}if (true) break;

case 17:
this.state = 18;
parent._toolbar1._settitel(parent._erppublic._strformat(ba,"正在删除({0}/{1})...",new String[]{BA.NumberToString(_index),BA.NumberToString(_lastindex)}));
// _cmdopen leaves slot 0 as it was, and _cmddelete removes the id that
// slot 0 points to, so it is set to the id just opened.
parent._allrecnid.Set(0, parent._allrecnid.IndexOf(_codes[_index]));
parent.__c.WaitFor("complete", ba, this, parent._cmddelete(parent.__c.True));
this.state = 50;
return;
case 50:
this.state = 18;
_resuboolean = (Boolean) result[0];
if (true) break;

case 18:
this.state = 23;
if (_resuboolean) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_okcount = (int) (_okcount+1);
 if (true) break;

case 22:
this.state = 23;
_failcount = (int) (_failcount+1);
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
_failcount = (int) (_failcount+1);
 if (true) break;

case 26:
this.state = 48;
 if (true) break;

case 27:
this.state = 28;
// The size is read again because the value from before the loop counted ids that existed before
// the deletions.
_lastindex = parent._allrecnid.getSize()-1;
if (true) break;

case 28:
this.state = 35;
// The browse list is reloaded when at least one id follows entry 0. Otherwise it is left as is.
if (_lastindex>=1) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
// Entry 0 holds an index into allrecnid, and the id at that index becomes the prefix. For example,
// with [2, "A", "B", "C"] the prefix is "B".
_prefix = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get(0)))));
_separator = BA.ObjectToString(parent.__c.Chr((int) (8)));
(_sb = new StringBuilderWrapper()).Initialize();
if (true) break;

case 31:
this.state = 34;
step34 = 1;
limit34 = _lastindex;
_index = 1 ;
this.state = 51;
if (true) break;

case 33:
this.state = 52;
// Each id is preceded by Chr(8), so the ids "A" and "C" give "\bA\bC" and the call receives prefix
// + "\t" + "\bA\bC".
_sb.Append(_separator).Append(BA.ObjectToString(parent._allrecnid.Get(_index)));
 if (true) break;

case 34:
// reload the browse list with the remaining record ids
this.state = 35;
parent._cmdbrow(_prefix+"\t"+_sb.ToString(),"",parent.__c.False);
 if (true) break;

case 35:
this.state = 40;
if (_failcount>0) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"成功删除{0}笔单据,删除失败{1}笔!",new String[]{BA.NumberToString(_okcount),BA.NumberToString(_failcount)}),"提示");
 if (true) break;

case 39:
this.state = 40;
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"成功删除{0}笔单据!",(Object)(_okcount)),"提示");
 if (true) break;

case 40:
this.state = 43;
// The caption is restored here and also in the error handler, so it never keeps the progress text.
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

case 42:
this.state = 43;
this.catchState = 0;
// Any exception from state 3 onward lands here, is logged and ends the sub. The remaining records
// are then neither deleted nor counted.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

case 43:
this.state = -1;
this.catchState = 0;
if (true) return ;

case 44:
this.state = 7;
if ((step5 > 0 && _index <= limit5) || (step5 < 0 && _index >= limit5)) this.state = 6;
if (true) break;

case 45:
this.state = 44;
_index = ((int)(0 + _index + step5)) ;
if (true) break;

case 47:
this.state = 27;
if ((step14 > 0 && _index <= limit14) || (step14 < 0 && _index >= limit14)) this.state = 14;
if (true) break;

case 48:
this.state = 47;
_index = ((int)(0 + _index + step14)) ;
if (true) break;

case 51:
this.state = 34;
if ((step34 > 0 && _index <= limit34) || (step34 < 0 && _index >= limit34)) this.state = 33;
if (true) break;

case 52:
this.state = 51;
_index = ((int)(0 + _index + step34)) ;
 if (true) break;
            }
        }
     } catch (Exception e) {
      // With catchState 0, outside the guarded steps, an exception is rethrown instead of being
      // routed to a handler state.
      if (this.catchState == 0) {
       throw e;
      }
      this.state = this.catchState;
      ba.setLastException(e);
     }
    }
    }
}
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
public ResumableSub_cmdEdit(amsg07 parent,boolean Noshow) {
this.parent = parent;
this._noshow = Noshow;
}
amsg07 parent;
boolean _noshow;
erppublic._ftypereturn _resu = null;
erpgrid _mgrid = null;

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
if (true) break;

case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
if (true) break;

case 4:
// the third character of the page's permission string grants editing
this.state = 11;
// If the permission string is shorter than three characters, substring throws, and the handler in
// state 13 logs the error.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// When Noshow is true, a missing permission ends the sub silently.
if (_noshow==parent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

case 10:
this.state = 11;
if (true) return ;

case 11:
this.state = 14;
// The record opened for editing is the one at the index stored in entry 0 of allrecnid.
parent.__c.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))))));
this.state = 15;
return;
case 15:
this.state = 14;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
parent._setbuttonbar((int) (1),"Save",parent.__c.True);
parent._toolbar1._enabled("New",parent.__c.False);
parent._toolbar1._enabled("CodeBar",parent.__c.False);
// From here on the form is in edit mode. m_isedit becomes 2 and the view pager's paging is
// switched off. Browse and approval commands get mode 2, while Save and Cancel get mode 3.
parent._m_isedit = (byte) (2);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),parent.__c.False);
parent._mviewpager.setPagingEnabled(parent.__c.False);
parent._setbuttonandmenuenabled("cmdNew",(byte) (2));
parent._setbuttonandmenuenabled("cmdBrow",(byte) (2));
parent._setbuttonandmenuenabled("cmdEdit",(byte) (2));
parent._setbuttonandmenuenabled("cmdDelete",(byte) (2));
parent._setbuttonandmenuenabled("cmdApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdUnApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdInvalid",(byte) (2));
parent._setbuttonandmenuenabled("cmdPrint",(byte) (2));
parent._setbuttonandmenuenabled("cmdTop",(byte) (2));
parent._setbuttonandmenuenabled("cmdLast",(byte) (2));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (2));
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_mgrid._appendmsflexgrid((int) (5));
parent._toolbar1._settitel(parent._thewincaption+"(修改)");
// The back key is handed to the callback's _SetValue sub while editing.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",KeyCodes.KEYCODE_BACK);
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) return ;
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
    /**
     * Voids the current record by setting UH005 to "V", UH006 to the logged-in user and UH007 to
     * the date and time. It returns True only after a successful update. Every refusal, cancel,
     * failure or exception returns False. When _mnoshow is true, dialogs and the success toast are
     * suppressed, but the missing-permission toast still shows.
     */
    public static class ResumableSub_cmdInvalid extends BA.ResumableSub {
        public ResumableSub_cmdInvalid(com.pelrador.ams.amsg07 parent, boolean _mnoshow) {
            this.parent = parent;
            this._mnoshow = _mnoshow;
        }
        com.pelrador.ams.amsg07 parent;
        boolean _mnoshow;
        String _mkey = "";
        String _mapproved = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _muh001 = "";
        String _muh002 = "";
        int _answer = 0;
        List _listrs = null;
        String _mbootfieldskey = "";
        String _mmyfieldskey = "";
        String _msqlcmd = "";
        String _result1 = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            parent.__c.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            state = 1;
                            break;

                        case 1:
                            state = 48;
                            // From here on, catchState 47 routes any exception in the body to
                            // state 47, which returns False without showing or logging anything.
                            catchState = 47;
                            state = 3;
                            break;

                        case 3:
                            state = 4;
                            catchState = 47;
                            _mkey = "";
                            _mapproved = "";
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _temprs = new Map();
                            // UH001 and UH002 are read before any wait, so the key that gets
                            // voided is the one shown when the sub started.
                            _muh001 = parent._getobjectvalue("UH001", (byte) (0));
                            _muh002 = parent._getobjectvalue("UH002", (byte) (0));
                            _run._initialize(ba);
                            break;

                        case 4:
                            // Background data is read-only
                            state = 11;
                            if (parent._showbackstr.length() > 0) {
                                state = 6;
                            }
                            break;

                        case 6:
                            state = 7;
                            break;

                        case 7:
                            state = 10;
                            if (_mnoshow == parent.__c.False) {
                                state = 9;
                            }
                            break;

                        case 9:
                            state = 10;
                            parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！", "提示");
                            break;

                        case 10:
                            state = 11;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 11:
                            // Character 7 of the current page's limit string must be "Y"
                            state = 14;
                            // Example: if the current page's _pagelimit entry is 2, _m_arylimit(2)
                            // must have "Y" as its seventh character (index 6). A string shorter
                            // than seven characters throws, and the catch returns False.
                            if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (6), (int) (7)).equals("Y") == parent.__c.False) {
                                state = 13;
                            }
                            break;

                        case 13:
                            state = 14;
                            parent._merp._toastmessageshow2("尚未开通权限", parent.__c.False);
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 14:
                            state = 21;
                            if (_mnoshow == parent.__c.False) {
                                state = 16;
                            }
                            break;

                        case 16:
                            state = 17;
                            // Only the positive button lets the void continue. Cancel and abandon
                            // both end with False at state 19.
                            parent.__c.WaitFor("complete", ba, this, (Object) (parent._merp._msgbox2async2("为确保数据一至性,数据一旦作废后即无法还原,是否继续?", "提示", "确实", "取消", "放弃", parent._erppublic._getbmpfromxml(ba, "erp_msgbox48"), parent.__c.True)));
                            // State 49 stores the button answer and resumes at 17.
                            state = 49;
                            return;

                        case 17:
                            state = 20;
                            if (_answer != parent._merp._positive) {
                                state = 19;
                            }
                            break;

                        case 19:
                            state = 20;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 20:
                            state = 21;
                            break;

                        case 21:
                            state = 22;
                            _sb.Initialize();
                            // Parameters go as one string with each value preceded by a tab. Here
                            // the single value "AMSUI" binds to @0.
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("AMSUI");
                            parent.__c.WaitFor("complete", ba, this, (Object) (_run._asp0(BA.NumberToString(1), "SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0", _sb.ToString())));
                            state = 50;
                            return;

                        case 22:
                            state = 45;
                            // The row is read at index 1, so a list of size 1 or less is treated
                            // as "nothing found".
                            if (_listrs.getSize() > 1) {
                                state = 24;
                            } else {
                                state = 40;
                            }
                            break;

                        case 24:
                            state = 25;
                            _temprs = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_listrs.Get((int) (1)))));
                            // Column "0" holds the key fields of the main grid joined by "+".
                            // Column "1" is read but not used below.
                            _mbootfieldskey = BA.ObjectToString(_temprs.Get((Object) ("0")));
                            _mmyfieldskey = BA.ObjectToString(_temprs.Get((Object) ("1")));
                            _sb.Initialize();
                            // The five tab-prefixed values fill the five placeholders in order:
                            // UH005, UH006, UH007, then the two key fields. The key expression
                            // must therefore name exactly two fields for the counts to match.
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("V").Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._getdati(ba, parent.__c.False, "", (int) (1), ""));
                            _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_muh001).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_muh002);
                            // Example: with grid "AMSUH" and key "UH001+UH002", this builds UPDATE
                            // AMSUH SET UH005=?,UH006=?,UH007=? WHERE UH001=? AND UH002=?
                            _msqlcmd = "UPDATE " + parent._m_bootgrid + " SET UH005=?,UH006=?,UH007=? WHERE " + _mbootfieldskey.replace("+", "=? AND ") + "=?";
                            parent.__c.WaitFor("complete", ba, this, (Object) (_run._asp1(BA.NumberToString(0), (byte) (2), parent._erppublic._replace3(ba, _msqlcmd), _sb.ToString())));
                            // State 51 stores the text result and resumes at 25.
                            state = 51;
                            return;

                        case 25:
                            state = 38;
                            // A result whose value is positive counts as success. Any other text
                            // is treated as the failure message and shown in the failure dialog.
                            if (Double.parseDouble(parent._erppublic._val(ba, _result1)) > 0.0) {
                                state = 27;
                            } else {
                                state = 33;
                            }
                            break;

                        case 27:
                            state = 28;
                            break;

                        case 28:
                            state = 31;
                            if (_mnoshow == parent.__c.False) {
                                state = 30;
                            }
                            break;

                        case 30:
                            state = 31;
                            parent._merp._toastmessageshow2("作废成功！", parent.__c.False);
                            // The refresh happens only when messages are shown. A silent caller
                            // has to refresh on its own.
                            parent._cmdrefresh();
                            break;

                        case 31:
                            state = 38;
                            // The log entry is written on every success, including silent ones,
                            // before True is returned.
                            _run._cmdsavelog("2", "8", parent._m_programid, parent._erppublic._landinguserno, _muh001, "");
                            parent.__c.ReturnFromResumableSub(this, parent.__c.True);
                            return;

                        case 33:
                            state = 34;
                            break;

                        case 34:
                            state = 37;
                            if (_mnoshow == parent.__c.False) {
                                state = 36;
                            }
                            break;

                        case 36:
                            state = 37;
                            // The dialog only reports the failure. Its answer is stored but does
                            // not change the False result.
                            parent.__c.WaitFor("complete", ba, this, (Object) (parent._merp._msgbox2async2(_result1, "作废失败", "确定", "", "", parent._erppublic._getbmpfromxml(ba, "erp_msgbox16"), parent.__c.True)));
                            state = 52;
                            return;

                        case 37:
                            state = 38;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 38:
                            state = 45;
                            break;

                        case 40:
                            state = 41;
                            break;

                        case 41:
                            state = 44;
                            if (_mnoshow == parent.__c.False) {
                                state = 43;
                            }
                            break;

                        case 43:
                            state = 44;
                            parent.__c.WaitFor("complete", ba, this, (Object) (parent._merp._msgbox2async2("没有找到相关资料！", "作废失败", "确定", "", "", parent._erppublic._getbmpfromxml(ba, "erp_msgbox16"), parent.__c.True)));
                            state = 53;
                            return;

                        case 44:
                            state = 45;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 45:
                            state = 48;
                            break;

                        case 47:
                            state = 48;
                            catchState = 0;
                            parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                            return;

                        case 48:
                            state = -1;
                            catchState = 0;
                            break;

                        case 49:
                            state = 17;
                            _answer = (Integer) result[0];
                            break;

                        case 50:
                            state = 22;
                            _listrs = (List) result[0];
                            break;

                        case 51:
                            state = 25;
                            _result1 = (String) result[0];
                            break;

                        case 52:
                            state = 37;
                            _answer = (Integer) result[0];
                            break;

                        case 53:
                            state = 44;
                            _answer = (Integer) result[0];
                            break;
                    }
                } catch (Exception e) {
                    // A nonzero catchState turns an exception into a jump to that state, with the
                    // exception kept as the last exception. Once the handler state has reset
                    // catchState to 0, exceptions propagate to the caller.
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
     * Dispatches action-bar menu items by id. Only save is awaited. The other commands are started
     * and this sub finishes without waiting for them.
     */
    public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
        public ResumableSub_cmdMenu_ItemClicked(com.pelrador.ams.amsg07 parent, MenuItemWrapper _item) {
            this.parent = parent;
            this._item = _item;
        }
        com.pelrador.ams.amsg07 parent;
        MenuItemWrapper _item;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            state = 1;
                            break;

                        case 1:
                            state = 40;
                            catchState = 39;
                            state = 3;
                            break;

                        case 3:
                            state = 4;
                            catchState = 39;
                            break;

                        case 4:
                            state = 37;
                            // An id outside 0 to 12 maps to no branch and falls through to state
                            // 37, doing nothing.
                            switch (BA.switchObjectToInt(_item.getId(), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)) {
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
                                    state = 12;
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
                                case 8:
                                    state = 28;
                                    break;
                                case 9:
                                    state = 30;
                                    break;
                                case 10:
                                    state = 32;
                                    break;
                                case 11:
                                    state = 34;
                                    break;
                                case 12:
                                    state = 36;
                                    break;
                            }
                            break;

                        case 6:
                            state = 37;
                            parent._cmdnew(parent.__c.False);
                            break;

                        case 8:
                            state = 37;
                            parent._cmdbrow("", "", parent.__c.False);
                            break;

                        case 10:
                            state = 37;
                            parent._cmdedit(parent.__c.False);
                            break;

                        case 12:
                            state = 13;
                            break;

                        case 13:
                            // Batch delete when the title mentions it and multi-select is open
                            state = 18;
                            // Batch delete runs only when both conditions hold: the item title
                            // contains "批量" and multi-select is open. Any other delete item, or a
                            // batch item outside multi-select, deletes the single record.
                            if (_item.getTitle().indexOf("批量") > -1 && parent._m_isselectopen == parent.__c.True) {
                                state = 15;
                            } else {
                                state = 17;
                            }
                            break;

                        case 15:
                            state = 18;
                            parent._cmddeletelot();
                            break;

                        case 17:
                            state = 18;
                            parent._cmddelete(parent.__c.False);
                            break;

                        case 18:
                            state = 37;
                            break;

                        case 20:
                            state = 37;
                            parent._cmdapproved("", parent.__c.False);
                            break;

                        case 22:
                            state = 37;
                            parent._cmdunapproved(parent.__c.False);
                            break;

                        case 24:
                            state = 37;
                            // Passing False means the void shows its confirmation and result
                            // messages.
                            parent._cmdinvalid(parent.__c.False);
                            break;

                        case 26:
                            state = 37;
                            parent._cmdprint(parent.__c.False, parent.__c.False, "");
                            break;

                        case 28:
                            state = 37;
                            parent._cmdmove((byte) (0));
                            break;

                        case 30:
                            state = 37;
                            parent._cmdmove((byte) (3));
                            break;

                        case 32:
                            state = 37;
                            parent._cmdrefresh();
                            break;

                        case 34:
                            state = 37;
                            // _mrunnow stays true for the whole save and is cleared at state 41
                            // once the save's result arrives.
                            parent._mrunnow = parent.__c.True;
                            // State 41 receives the save's Boolean result.
                            parent.__c.WaitFor("complete", ba, this, (Object) (parent._cmdsave(parent.__c.False)));
                            state = 41;
                            return;

                        case 36:
                            state = 37;
                            parent._cmdcancel(parent.__c.False);
                            break;

                        case 37:
                            state = 40;
                            break;

                        case 39:
                            state = 40;
                            catchState = 0;
                            // Errors from any menu command that surface here are logged and
                            // swallowed, so the click handler never throws to its caller.
                            parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
                            break;

                        case 40:
                            state = -1;
                            catchState = 0;
                            break;

                        case 41:
                            state = 37;
                            _resuboolean = (Boolean) result[0];
                            parent._mrunnow = parent.__c.False;
                            break;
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

    // Switches the current page into "new record" mode, optionally asking whether to clear the fields.
    public static class ResumableSub_cmdNew extends BA.ResumableSub {
        /**
         * Defaults to false but is set to true once permission passes; only a cancel answer sets
         * it back.
         */
        boolean _m_isclear = false;
        int _answer = 0;
        erpcombobox _cob = null;
        ImageViewWrapper _img = null;
        erpgrid _mgrid = null;
        erppublic._ftypecancel _mpara = null;
        amsg07 parent;
        boolean _noshow;

        public ResumableSub_cmdNew(amsg07 parent, boolean _noshow) {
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
                                this.state = 1;
                                continue;
                            case 1:
                                // Setting state 36 is overwritten at once; what matters is
                                // catchState 35. Any exception from here on is logged at state 35
                                // and the sub then finishes at 36 without rethrowing.
                                this.state = 36;
                                this.catchState = 35;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 35;
                                continue;
                            case 4:
                                this.state = 11;
                                // Only a first character of "Y" in _m_arylimit[0] allows a new
                                // record. An empty string throws StringIndexOutOfBoundsException,
                                // which the catch state 35 logs before ending the sub.
                                if (!parent._m_arylimit[0].substring(0, 1).equals("Y")) {
                                    this.state = 6;
                                }
                                continue;
                            case 6:
                                this.state = 7;
                                continue;
                            case 7:
                                this.state = 10;
                                // _noshow only suppresses the message; the sub still stops without
                                // entering new mode.
                                if (Common.Not(_noshow)) {
                                    this.state = 9;
                                }
                                continue;
                            case 9:
                                this.state = 10;
                                parent._merp._msgboxasync2("尚未开通此权限!", "提示");
                                continue;
                            case 10:
                                // no permission to create records
                                this.state = 11;
                                // Returning here ends the sub. Nothing resumes it, so none of the
                                // edit-mode setup below runs.
                                return;
                            case 11:
                                this.state = 12;
                                _m_isclear = Common.True;
                                // New and paging are switched off before the optional prompt. The
                                // page read at state 23 is therefore still the one shown when New
                                // was pressed.
                                parent._toolbar1._enabled("New", Common.False);
                                parent._mviewpager.setPagingEnabled(Common.False);
                                parent._setbuttonandmenuenabled("cmdNew", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdBrow", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdEdit", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
                                // Save and Cancel are the only commands given mode 3; the browse
                                // and edit commands above all get mode 2.
                                parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
                                parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
                                continue;
                            case 12:
                                this.state = 23;
                                // The clear-or-keep question is asked only when _allrecnid holds
                                // more than one entry and _noshow is false. Otherwise the fields
                                // are cleared without asking.
                                if (parent._allrecnid.getSize() > 1) {
                                    this.state = 14;
                                }
                                continue;
                            case 14:
                                this.state = 15;
                                continue;
                            case 15:
                                this.state = 22;
                                if (Common.Not(_noshow)) {
                                    this.state = 17;
                                }
                                continue;
                            case 17:
                                this.state = 18;
                                // The sub suspends until the dialog completes and then resumes at
                                // state 37, where result[0] holds the chosen answer as an Integer.
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("是否清空栏内资料?", "提示", "清空", "保留", "",
                                                erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
                                this.state = 37;
                                return;
                            case 37:
                                this.state = 18;
                                _answer = (Integer) result[0];
                                continue;
                            case 18:
                                this.state = 21;
                                // Only an answer equal to _merp._cancel keeps the current field
                                // values. Any other answer leaves _m_isclear true.
                                if (_answer == parent._merp._cancel) {
                                    this.state = 20;
                                }
                                continue;
                            case 20:
                                this.state = 21;
                                _m_isclear = Common.False;
                                continue;
                            case 21:
                                this.state = 22;
                                continue;
                            case 22:
                                this.state = 23;
                                continue;
                            case 23:
                                this.state = 24;
                                _cob = new erpcombobox();
                                // This assumes the current page is a ScrollView whose panel holds
                                // the form panel at index 0 and the grid panel at index 1. Any
                                // other layout throws a ClassCastException, which is logged.
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage()));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                                _img = new ImageViewWrapper();
                                continue;
                            case 24:
                                this.state = 27;
                                // The stamp image exists only when _mapprovedxy has more than
                                // three entries. _mobject "Approved" holds its view index within
                                // _svp.
                                if (parent._mapprovedxy.length > 3) {
                                    this.state = 26;
                                }
                                continue;
                            case 26:
                                // clear the "approved" stamp image
                                this.state = 27;
                                _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                        (ImageView) parent._svp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved"))).getObject());
                                _img.setBitmap((Bitmap) Common.Null);
                                continue;
                            case 27:
                                this.state = 28;
                                parent._m_isedit = 1;
                                parent._msetobjlockedandenabled(parent._sv.getPanel(), "", (byte) 4, _m_isclear);
                                _mgrid = new erpgrid();
                                // The grid is stored as the tag of the first view in the grid
                                // panel. The erpgrid created on the previous line is replaced
                                // immediately.
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                _mgrid._setischange(Common.True);
                                continue;
                            case 28:
                                this.state = 33;
                                // Clearing empties the grid rows and resets every field. Keeping
                                // resets only UH001 and UH005.
                                if (_m_isclear) {
                                    this.state = 30;
                                } else {
                                    this.state = 32;
                                }
                                continue;
                            case 30:
                                this.state = 33;
                                _mgrid._clearalltext(2);
                                parent._setobjecttodefault("");
                                continue;
                            case 32:
                                this.state = 33;
                                parent._setobjecttodefault("UH001");
                                parent._setobjecttodefault("UH005");
                                continue;
                            case 33:
                                this.state = 36;
                                parent._setbuttonbar(0, "Cancel", Common.True);
                                parent._setbuttonbar(1, "Save", Common.True);
                                parent._toolbar1._settitel(parent._thewincaption + "(新建)");
                                _mpara = new erppublic._ftypecancel();
                                _mpara.Initialize();
                                parent._uh001_buttonclick(_mpara);
                                // The callback must have a sub named _meventname + "_SetValue"
                                // that accepts two arguments, here "SetKeyEvent" and KEYCODE_BACK.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue", "SetKeyEvent",
                                        KeyCodes.KEYCODE_BACK);
                                continue;
                            case 35:
                                this.state = 36;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 36:
                                this.state = -1;
                                this.catchState = 0;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no protected region is active, so the exception
                    // propagates to the caller. Otherwise execution continues at the catch state
                    // with the exception recorded for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Loads the record with the given number into the current page and returns an _ftypereturn.
    public static class ResumableSub_cmdOpen extends BA.ResumableSub {
        int limit28;
        int limit46;
        int step28;
        int step46;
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
        amsg07 parent;
        String _m_no;

        public ResumableSub_cmdOpen(amsg07 parent, String _m_no) {
            this.parent = parent;
            this._m_no = _m_no;
        }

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
                                _approvedcode = "";
                                _mreturn = new erppublic._ftypereturn();
                                _sb = new StringBuilderWrapper();
                                _run = new erprun();
                                _a = "";
                                _i = 0;
                                _x = 0;
                                _cob = new erpcombobox();
                                continue;
                            case 1:
                                this.state = 56;
                                this.catchState = 55;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 55;
                                _mreturn.Initialize();
                                _run._initialize(ba);
                                _sb.Initialize();
                                _sb.Append("SELECT ").Append(parent._mopenfields);
                                _sb.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
                                // With _showbackstr "P" and _m_bootgrid "T", this gives "FROM PT
                                // T<join> WHERE T.CreateDate=@0". The table name is the prefix
                                // joined directly to _m_bootgrid, which is also the alias. The
                                // record is matched on CreateDate.
                                _sb.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), _sb.ToString(), "\t" + _m_no));
                                this.state = 57;
                                return;
                            case 57:
                                this.state = 4;
                                _listrs = (List) result[0];
                                continue;
                            case 4:
                                this.state = 53;
                                // Row 0 of the result list is never read as data; only row 1 is
                                // loaded and further rows are ignored. With one row or none, no
                                // field is filled, but the sub still goes to state 53 and returns
                                // Sure as true.
                                if (_listrs.getSize() > 1) {
                                    this.state = 6;
                                }
                                continue;
                            case 6:
                                this.state = 7;
                                _temprs = new Map();
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                                // Column "2" goes through _val and parseDouble, and the int cast
                                // truncates toward zero, so "3.7" gives FLag 3.
                                _mreturn.FLag = (int) Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("2"))));
                                continue;
                            case 7:
                                this.state = 14;
                                // A user match wins over a group match. Limit is 0 for the owning
                                // user, 3 for the owning group and 4 otherwise. A null in column
                                // "1" throws here and ends in the failure path.
                                if (_temprs.Get("1").equals(erppublic._landinguserno)) {
                                    this.state = 9;
                                } else if (_temprs.Get("0").equals(erppublic._landinggroup)) {
                                    this.state = 11;
                                } else {
                                    this.state = 13;
                                }
                                continue;
                            case 9:
                                this.state = 14;
                                _mreturn.Limit = 0;
                                continue;
                            case 11:
                                this.state = 14;
                                _mreturn.Limit = 3;
                                continue;
                            case 13:
                                this.state = 14;
                                _mreturn.Limit = 4;
                                continue;
                            case 14:
                                this.state = 15;
                                // Columns 0 to 2 hold the owner user, the owner group and the
                                // flag, so field values start at column 3. _x is advanced before
                                // each read, so a one-column field reads column 3 first.
                                _x = 2;
                                continue;
                            case 15:
                                // newer SDKs read the record by position, older ones by column key
                                this.state = 52;
                                // Both branches fill the same fields from the same columns and
                                // differ only in how the row map is read.
                                if (erppublic._sdkversion > 19) {
                                    this.state = 17;
                                } else {
                                    this.state = 35;
                                }
                                continue;
                            case 17:
                                this.state = 18;
                                continue;
                            case 18:
                                this.state = 33;
                                this.step28 = 3;
                                // _mopennameary is read in triples from index 3: [i] is a view
                                // index in _svp, [i+1] equal to "1" marks a field that takes two
                                // result columns, and [i+2] equal to "1" passes the value through
                                // _val. The loop runs while i <= _mopennamelen, so with
                                // _mopennamelen = 9 it visits 3, 6 and 9 and reads up to index 11;
                                // the array must reach _mopennamelen + 2.
                                this.limit28 = parent._mopennamelen;
                                _i = 3;
                                this.state = 58;
                                continue;
                            case 58:
                                this.state = 33;
                                // This is the general for-loop test; step is always 3 here, so
                                // only the first half can hold.
                                if ((this.step28 > 0 && _i <= this.limit28) || (this.step28 < 0 && _i >= this.limit28)) {
                                    this.state = 20;
                                }
                                continue;
                            case 59:
                                this.state = 58;
                                _i += this.step28;
                                continue;
                            case 20:
                                this.state = 21;
                                _cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag();
                                continue;
                            case 21:
                                this.state = 32;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    this.state = 23;
                                } else {
                                    this.state = 25;
                                }
                                continue;
                            case 23:
                                this.state = 32;
                                // A two-column field reads column _x+1 as the first _additem
                                // argument and column _x+2 as the second, then moves _x past both.
                                // It then goes straight to _setback with the first value and skips
                                // _settext.
                                _a = BA.ObjectToString(_temprs.GetValueAt(_x + 1));
                                _x = _x + 2;
                                _cob._additem(_a, BA.ObjectToString(_temprs.GetValueAt(_x)), Common.True);
                                continue;
                            case 25:
                                this.state = 26;
                                _x = _x + 1;
                                continue;
                            case 26:
                                this.state = 31;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    this.state = 28;
                                } else {
                                    this.state = 30;
                                }
                                continue;
                            case 28:
                                this.state = 31;
                                _a = erppublic._val(ba, BA.ObjectToString(_temprs.GetValueAt(_x)));
                                continue;
                            case 30:
                                this.state = 31;
                                _a = BA.ObjectToString(_temprs.GetValueAt(_x));
                                continue;
                            case 31:
                                this.state = 32;
                                _cob._settext(_a);
                                continue;
                            case 32:
                                this.state = 59;
                                _cob._setback(_a);
                                continue;
                            case 33:
                                this.state = 52;
                                continue;
                            case 35:
                                this.state = 36;
                                continue;
                            case 36:
                                this.state = 51;
                                this.step46 = 3;
                                this.limit46 = parent._mopennamelen;
                                _i = 3;
                                this.state = 60;
                                continue;
                            case 60:
                                this.state = 51;
                                if ((this.step46 > 0 && _i <= this.limit46) || (this.step46 < 0 && _i >= this.limit46)) {
                                    this.state = 38;
                                }
                                continue;
                            case 61:
                                this.state = 60;
                                _i += this.step46;
                                continue;
                            case 38:
                                this.state = 39;
                                _cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag();
                                continue;
                            case 39:
                                this.state = 50;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    this.state = 41;
                                } else {
                                    this.state = 43;
                                }
                                continue;
                            case 41:
                                this.state = 50;
                                _x = _x + 2;
                                // Same columns as the positional branch: with _x = 2 this becomes
                                // 4 and reads keys "3" and "4". It relies on the result keys being
                                // the column positions as strings.
                                _a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x - 1)));
                                _cob._additem(_a, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))), Common.True);
                                continue;
                            case 43:
                                this.state = 44;
                                _x = _x + 1;
                                continue;
                            case 44:
                                this.state = 49;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    this.state = 46;
                                } else {
                                    this.state = 48;
                                }
                                continue;
                            case 46:
                                this.state = 49;
                                _a = erppublic._val(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))));
                                continue;
                            case 48:
                                this.state = 49;
                                _a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x)));
                                continue;
                            case 49:
                                this.state = 50;
                                _cob._settext(_a);
                                continue;
                            case 50:
                                this.state = 61;
                                _cob._setback(_a);
                                continue;
                            case 51:
                                this.state = 52;
                                continue;
                            case 52:
                                this.state = 53;
                                // The approved stamp is set from the loaded UH005 value before the
                                // grid is loaded with the UH001 value. The sub waits for the grid
                                // load before returning.
                                _approvedcode = parent._getobjectvalue("UH005", (byte) 0);
                                parent._setapproved(_approvedcode);
                                Common.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("UH001", (byte) 0)));
                                this.state = 62;
                                return;
                            case 62:
                                this.state = 53;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 53:
                                this.state = 56;
                                _mreturn.Sure = Common.True;
                                Common.ReturnFromResumableSub(this, _mreturn);
                                return;
                            case 55:
                                this.state = 56;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                // On any exception the awaiter receives the _ftypereturn with
                                // Sure still False.
                                Common.ReturnFromResumableSub(this, _mreturn);
                                return;
                            case 56:
                                this.state = -1;
                                this.catchState = 0;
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

    /*
     * Resumable sub behind the print command: reads the available print modules, lets the user
     * pick one, saves the chosen mold, and then builds and sends the print request.
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        int limit32;
        int limit56;
        int limit77;
        int limit88;
        int step32;
        int step56;
        int step77;
        int step88;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        long _moption = 0L;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mmoldno = "";
        int _i = 0;
        int _j = 0;
        String _mlastselectno = "";
        String lastValue = "";
        String[] cells = null;
        String _mlastselectindex = "";
        List _listrs = null;
        erppopupselect _mpopupselect = null;
        String _resustr = "";
        String[] _mprintary = null;
        amsg07 parent;
        boolean _justprint;
        String _mpara;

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
                                _moption = 0L;
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                _temprs = new Map();
                                _mmoldno = "";
                                _i = 0;
                                _j = 0;
                                _mlastselectno = "";
                                lastValue = "";
                                cells = new String[0];
                                Arrays.fill(cells, "");
                                if (true) break;

                            case 1:
                                this.state = 71;
                                this.catchState = 70;
                                this.state = 3;
                                if (true) break;

                            case 3:
                                this.state = 4;
                                this.catchState = 70;
                                _run._initialize(ba);
                                _sb.Initialize();
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2", _sb.ToString()));
                                this.state = 72;
                                return;
                            case 72:
                                this.state = 4;
                                _mlastselectindex = (String) result[0];
                                _sb.Initialize();
                                _sb.Append("\t").Append(parent._m_bootgrid);
                                _sb.Append("\t").Append("AMSUI");
                                _sb.Append("\t").Append(parent._m_programid);
                                if (true) break;

                            case 4:
                                this.state = 9;
                                if (erppublic._landinguserno.equals("Admin")) {
                                    this.state = 6;
                                } else {
                                    this.state = 8;
                                }
                                if (true) break;

                            case 6:
                                this.state = 9;
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE" + erppublic._languagegrid + "02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001", _sb.ToString()));
                                this.state = 73;
                                return;
                            case 73:
                                this.state = 9;
                                _listrs = (List) result[0];
                                if (true) break;
                            case 8:
                                this.state = 9;
                                // the user number goes in as parameter @3
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE" + erppublic._languagegrid + "02 FROM SYSTE LEFT JOIN " + erppublic._openusermdb + "..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001", _sb.ToString()));
                                this.state = 74;
                                return;
                            case 74:
                                this.state = 9;
                                _listrs = (List) result[0];
                                if (true) break;

                            case 9:
                                this.state = 10;
                                _j = _listrs.getSize() - 1;
                                if (true) break;

                            case 10:
                                this.state = 13;
                                if (_j < 1) {
                                    this.state = 12;
                                }
                                if (true) break;

                            case 12:
                                this.state = 13;
                                parent._merp._toastmessageshow2("\u6ca1\u6709\u627e\u5230\u53ef\u7528\u7684\u6253\u5370\u6a21\u5757", false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 13:
                                this.state = 14;
                                cells = new String[_j];
                                Arrays.fill(cells, "");
                                _sb.Initialize();
                                if (true) break;

                            case 14:
                                this.state = 29;
                                this.step32 = 1;
                                this.limit32 = _j - 1;
                                _i = 0;
                                this.state = 75;
                                if (true) break;

                            case 75:
                                this.state = 29;
                                if ((step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32)) this.state = 16;
                                if (true) break;

                            case 76:
                                this.state = 75;
                                _i = _i + step32;
                                if (true) break;

                            case 16:
                                this.state = 17;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i + 1));
                                lastValue = BA.ObjectToString(_temprs.Get("0"));
                                cells[_i] = lastValue;
                                _sb.Append(",").Append(lastValue).Append(":").Append(BA.ObjectToString(_temprs.Get("1")));
                                if (true) break;

                            case 17:
                                this.state = 28;
                                if (_mlastselectindex.length() > 0) {
                                    this.state = 19;
                                }
                                if (true) break;

                            case 19:
                                this.state = 20;
                                if (true) break;

                            case 20:
                                this.state = 27;
                                if (_mlastselectindex.equals(BA.NumberToString(_i))) {
                                    this.state = 22;
                                }
                                if (true) break;

                            case 22:
                                this.state = 23;
                                if (true) break;

                            case 23:
                                this.state = 26;
                                if (_mlastselectno.length() == 0) {
                                    this.state = 25;
                                }
                                if (true) break;

                            case 25:
                                this.state = 26;
                                _mlastselectno = lastValue;
                                if (true) break;

                            case 26:
                                this.state = 27;
                                if (true) break;

                            case 27:
                                this.state = 28;
                                if (true) break;

                            case 28:
                                this.state = 76;
                                if (true) break;
                            case 29:
                                this.state = 30;
                                _mpopupselect = new erppopupselect();
                                _mpopupselect._initialize(ba, parent, "");
                                _mpopupselect._setshowno(false);
                                Common.WaitFor("complete", ba, this, _mpopupselect._popupshow("\u8bf7\u9009\u62e9\u6253\u5370\u683c\u5f0f", _sb.ToString().substring(1), _mlastselectno, false));
                                this.state = 77;
                                return;
                            case 77:
                                this.state = 30;
                                _mmoldno = (String) result[0];
                                if (true) break;

                            case 30:
                                this.state = 50;
                                if (_mmoldno.length() == 0) {
                                    this.state = 32;
                                } else {
                                    this.state = 34;
                                }
                                if (true) break;

                            case 32:
                                this.state = 50;
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 34:
                                this.state = 35;
                                _i = _mmoldno.indexOf("\t");
                                if (true) break;

                            case 35:
                                this.state = 38;
                                if (_i > -1) {
                                    this.state = 37;
                                }
                                if (true) break;

                            case 37:
                                this.state = 38;
                                _mmoldno = _mmoldno.substring(0, _i);
                                if (true) break;

                            case 38:
                                this.state = 49;
                                this.step56 = 1;
                                this.limit56 = _j - 1;
                                _i = 0;
                                this.state = 78;
                                if (true) break;

                            case 78:
                                this.state = 49;
                                if ((step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56)) this.state = 40;
                                if (true) break;

                            case 79:
                                this.state = 78;
                                _i = _i + step56;
                                if (true) break;

                            case 40:
                                this.state = 41;
                                if (true) break;

                            case 41:
                                this.state = 48;
                                if (_mmoldno.equals(cells[_i])) {
                                    this.state = 43;
                                }
                                if (true) break;

                            case 43:
                                this.state = 44;
                                _sb.Initialize();
                                _sb.Append("\t").Append(BA.NumberToString(_i));
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("boxSelectMold");
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, "UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3", _sb.ToString()));
                                this.state = 80;
                                return;
                            case 80:
                                this.state = 44;
                                _resustr = (String) result[0];
                                if (true) break;

                            case 44:
                                this.state = 47;
                                if (_resustr.equals("0")) {
                                    this.state = 46;
                                }
                                if (true) break;

                            case 46:
                                this.state = 47;
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, "INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)", _sb.ToString()));
                                this.state = 81;
                                return;
                            case 81:
                                this.state = 47;
                                _resustr = (String) result[0];
                                if (true) break;

                            case 47:
                                this.state = 48;
                                // leave the loop once the selection is saved
                                this.state = 49;
                                if (true) break;

                            case 48:
                                this.state = 79;
                                if (true) break;
                            case 49:
                                this.state = 50;
                                if (true) break;

                            case 50:
                                this.state = 51;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mmoldno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0", _sb.ToString()));
                                this.state = 82;
                                return;
                            case 82:
                                this.state = 51;
                                _listrs = (List) result[0];
                                if (true) break;

                            case 51:
                                this.state = 56;
                                if (_listrs.getSize() < 2) {
                                    this.state = 53;
                                }
                                if (true) break;

                            case 53:
                                this.state = 56;
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 56:
                                this.state = 57;
                                cells = new String[6];
                                Arrays.fill(cells, "");
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                                if (true) break;

                            case 57:
                                this.state = 60;
                                this.step77 = 1;
                                this.limit77 = 3;
                                _i = 0;
                                this.state = 83;
                                if (true) break;

                            case 83:
                                this.state = 60;
                                if ((step77 > 0 && _i <= limit77) || (step77 < 0 && _i >= limit77)) this.state = 59;
                                if (true) break;

                            case 84:
                                this.state = 83;
                                _i = _i + step77;
                                if (true) break;

                            case 59:
                                this.state = 84;
                                cells[_i] = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                                if (true) break;
                            case 60:
                                this.state = 61;
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1, "SELECT TF016 FROM SYSTF WHERE TF001=@0", "\t" + cells[3]));
                                this.state = 85;
                                return;
                            case 85:
                                this.state = 61;
                                _resustr = (String) result[0];
                                cells[4] = _resustr;
                                _sb.Initialize();
                                _sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))));
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT " + cells[4].replace("+", ",") + " FROM " + parent._showbackstr + cells[3] + " WHERE CreateDate=@0", _sb.ToString()));
                                this.state = 86;
                                return;
                            case 86:
                                this.state = 61;
                                _listrs = (List) result[0];
                                _mprintary = new String[1];
                                Arrays.fill(_mprintary, "");
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                                cells[5] = "";
                                if (true) break;

                            case 61:
                                this.state = 64;
                                this.step88 = 1;
                                this.limit88 = _temprs.getSize() - 1;
                                _i = 0;
                                this.state = 87;
                                if (true) break;

                            case 87:
                                this.state = 64;
                                if ((step88 > 0 && _i <= limit88) || (step88 < 0 && _i >= limit88)) this.state = 63;
                                if (true) break;

                            case 88:
                                this.state = 87;
                                _i = _i + step88;
                                if (true) break;

                            case 63:
                                this.state = 88;
                                cells[5] = cells[5] + erppublic._vbback + BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                                if (true) break;
                            case 64:
                                this.state = 65;
                                _mprintary[0] = cells[5].substring(1);
                                _sb.Initialize();
                                _sb.Append("\t").Append(cells[0]);
                                _sb.Append("\t").Append(cells[1]);
                                _sb.Append("\t").Append(cells[2]);
                                _sb.Append("\t").Append(cells[3]);
                                _sb.Append("\t").Append(cells[4]);
                                _sb.Append("\t").Append(_mprintary[0]);
                                _sb.Append("\t").Append(BA.ObjectToString(parent._m_arylog[4] ? Integer.valueOf(1) : Integer.valueOf(0)));
                                _sb.Append("\t").Append(BA.ObjectToString(_justprint ? Integer.valueOf(1) : Integer.valueOf(0)));
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(parent._showbackstr);
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(_mpara);
                                _sb.Append("\t").Append(_mhandtop);
                                _sb.Append("\t").Append(_mhandleft);
                                _sb.Append("\t").Append(_motherpara);
                                _sb.Append("\t").Append(erppublic._join(ba, _mprintary, 0, -1, "\t", false));
                                Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToPreview", _sb.ToString()));
                                this.state = 89;
                                return;
                            case 89:
                                this.state = 65;
                                _resustr = (String) result[0];
                                if (true) break;

                            case 65:
                                this.state = 68;
                                if (_resustr.length() > 0) {
                                    this.state = 67;
                                }
                                if (true) break;

                            case 67:
                                this.state = 68;
                                parent._merp._toastmessageshow2(_resustr, false);
                                if (true) break;
                            case 68:
                                this.state = 71;
                                if (true) break;

                            case 70:
                                this.state = 71;
                                this.catchState = 0;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 71:
                                this.state = -1;
                                this.catchState = 0;
                                if (true) break;

                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
        String _a = "";
        String[] _c = null;
        boolean _mlotprint;
        /**
         * The call arguments are stored here because resume receives only the BA and the result
         * array.
         */
        public ResumableSub_cmdPrint(amsg07 parent, boolean _justprint, boolean _mlotprint, String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mlotprint = _mlotprint;
            this._mpara = _mpara;
        }
    }
/**
 * Saves the current header and grid. Completes with True on success and False on any validation,
 * lookup or save failure.
 */
    public static class ResumableSub_cmdRefresh extends BA.ResumableSub {
        int limit7;
        int step7;
        String _a = "";
        String _b = "";
        StringBuilderWrapper _c = null;
        int _i = 0;
        boolean _resuboolean = false;
        amsg07 parent;

        public ResumableSub_cmdRefresh(amsg07 amsg07) {
            this.parent = amsg07;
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
public static class ResumableSub_cmdSave extends BA.ResumableSub {

amsg07 parent;
boolean _mnoshow;
public ResumableSub_cmdSave(com.pelrador.ams.amsg07 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
BA.IterableList group41;
int index41;
int groupLen41;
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
erpgrid _mamsui = null;
String _vbback = "";
boolean _mfinderr = false;
boolean _resuboolean = false;

/**
 * State machine driven by WaitFor results. result[0] carries the value of the awaited call.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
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
Arrays.fill(_c = new String[0], "");
_run = new erprun();
if (true) break;

case 1:
// errors from here on are handled in case 173
this.state = 174;
this.catchState = 173;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 173;
_run._initialize(ba);
_mno = parent._getobjectvalue("UH001",(byte) (0));
if (true) break;

case 4:
this.state = 7;
if (_mno.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("编号不能为空","提示");
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 7:
this.state = 10;
if (_mno.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("单号不能为空","提示");
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 10:
this.state = 11;
_sb2.Initialize();
_sb3.Initialize();
// _madd counts queued header fields starting from -1, so 0 means one field.
_madd = (int) (-1);
_mgridname = "AMSUH";
_mnew = "";
_mold = "";
_mname = "";
_mattrib = "";
_mfieltype = "";
_cob = new erpcombobox();
_mgrid = "";
if (true) break;

case 11:
this.state = 20;
// _m_arylog is indexed by the edit mode, so it needs at least _m_isedit+1 entries. Entry for the
// mode decides whether changes are logged.
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_sblog.Initialize();
// Chr(13) followed by "\n" separates log lines as CRLF.
_sblog.Append("KEY:").Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("UH001=["+_mno+"]");
if (true) break;

case 14:
this.state = 19;
if (parent._m_isedit==1) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("INSERT:");
 if (true) break;

case 18:
this.state = 19;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append("EDIT:");
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 71;
_obj = new ConcreteViewWrapper();
// Every view under _svp is visited. Only combobox tags belonging to grid AMSUH with a listed
// attribute are saved.
group41 = parent._svp.GetAllViewsRecursive();
index41 = 0;
groupLen41 = group41.getSize();
this.state = 175;
if (true) break;

case 175:
this.state = 71;
if (index41 < groupLen41) {
this.state = 22;
_obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group41.Get(index41)));}
if (true) break;

case 176:
this.state = 175;
index41++;
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 70;
if (_obj.getTag() instanceof erpcombobox) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_cob = (erpcombobox)(_obj.getTag());
_mname = _cob._getname();
_mgrid = _cob._getgrid();
 if (true) break;

case 26:
this.state = 69;
if (_mgrid.equals(_mgridname)) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_mattrib = _cob._getattrib();
if (true) break;

case 29:
this.state = 68;
// The marker lists start with "_", so a match is always at index 1 or later; ">0" also rejects an
// empty attribute, for which indexOf returns 0.
if ("_F_W_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_mnew = _cob._gettext();
if (true) break;

case 32:
this.state = 43;
if (_mnew.length()==0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 42;
if ("_H_K_O_M_E_".indexOf(_mattrib)>0) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
// looks up the field caption for the empty required field
_sb.Initialize();
_sb.Append("\t").Append(_cob._getgrid());
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(_mname);
// The caption column name is built from the current language suffix.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),("SELECT TT"+parent._erppublic._languagegrid+"04 FROM SYSTT WHERE TT001=@0 AND TT002=@1 AND TT003=@2"),_sb.ToString()));
this.state = 177;
return;
case 177:
this.state = 38;
_resustr = (String) result[0];
if (true) break;

case 38:
this.state = 41;
// With _mnoshow true the empty field is neither focused nor reported, but the save still returns
// False.
if (_mnoshow==parent.__c.False) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
_cob._requestfocus();
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"请确保[{0}]({1})不能为空！",new String[]{_resustr,_mname}),"提示");
 if (true) break;

case 41:
this.state = 42;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 44;
_mfieltype = _cob._getfieldtype();
 if (true) break;

case 44:
this.state = 49;
// Values of these field types are run through _val, and those of the second list are cut to the
// combo's max length before comparing with the stored value.
if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieltype)>0) { 
this.state = 46;
}else if("_C_E_F_H_R_V_".indexOf(_mfieltype)>0) { 
this.state = 48;
}if (true) break;

case 46:
this.state = 49;
_mnew = parent._erppublic._val(ba,_mnew);
 if (true) break;

case 48:
this.state = 49;
_mnew = parent._erppublic._left(ba,_mnew,_cob._getmaxlength());
 if (true) break;

case 49:
this.state = 50;
_mold = _cob._getback();
 if (true) break;

case 50:
this.state = 67;
// On insert (mode 1) every listed field is written, even when it matches its stored value.
if (_mnew.equals(_mold)==parent.__c.False || parent._m_isedit==1) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
_madd = (int) (_madd+1);
_sb2.Append(",").Append(_mname).Append("=?");
if (true) break;

case 53:
this.state = 56;
if (_mnew.indexOf(parent.__c.Chr((int) (9)))>-1) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
// _sb3 is tab-separated, so a tab inside a value would shift every later parameter.
_mnew = _mnew.replace(BA.ObjectToString(parent.__c.Chr((int) (9))),"");
 if (true) break;

case 56:
this.state = 57;
_sb3.Append("\t").Append(_mnew);
if (true) break;

case 57:
this.state = 66;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
if (true) break;

case 60:
this.state = 65;
if (parent._m_isedit==2) { 
this.state = 62;
}else {
this.state = 64;
}if (true) break;

case 62:
this.state = 65;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append(_mname).Append("= From [").Append(_mold).Append("] To [").Append(_mnew).Append("]");
 if (true) break;

case 64:
this.state = 65;
_sblog.Append(BA.ObjectToString(parent.__c.Chr((int) (13)))).Append("\n").Append(_mname).Append("=[").Append(_mnew).Append("]");
 if (true) break;

case 65:
this.state = 66;
 if (true) break;

case 66:
this.state = 67;
 if (true) break;

case 67:
this.state = 68;
 if (true) break;

case 68:
this.state = 69;
 if (true) break;

case 69:
this.state = 70;
 if (true) break;

case 70:
this.state = 176;
 if (true) break;

case 71:
this.state = 72;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
// Looks the number up by UH001 to decide between insert and update.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT AMSUH.CreateDate FROM AMSUH WHERE UH001=@0",_sb.ToString()));
this.state = 178;
return;
case 178:
this.state = 72;
_resustr = (String) result[0];
if (true) break;

case 72:
this.state = 103;
// A CreateDate that evaluates above zero means the document number is already stored.
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0) { 
this.state = 74;
}else {
this.state = 86;
}if (true) break;

case 74:
this.state = 75;
if (true) break;

case 75:
this.state = 84;
// Inserting a number that already exists offers to open it and always ends the save with False.
// Editing keeps its CreateDate as the update key.
if (parent._m_isedit==1) { 
this.state = 77;
}else {
this.state = 83;
}if (true) break;

case 77:
this.state = 78;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("单据已存在,是否立即打开?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
this.state = 179;
return;
case 179:
this.state = 78;
_answer = (Integer) result[0];
if (true) break;

case 78:
this.state = 81;
if (_answer==parent._merp._positive) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 81;
parent._cmdbrow("*",_mno,parent.__c.False);
 if (true) break;

case 81:
this.state = 84;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 83:
this.state = 84;
_mcreatedate = _resustr;
 if (true) break;

case 84:
this.state = 103;
 if (true) break;

case 86:
this.state = 87;
if (true) break;

case 87:
this.state = 90;
// Editing a number with no stored row is refused. Inserting creates the row first.
if (parent._m_isedit==2) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
parent._merp._msgboxasync2("单据信息不存在!","提示");
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 90:
this.state = 91;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(parent._erppublic._landinggroup);
_sb.Append("\t").Append(parent._erppublic._landinguserno);
_sb.Append("\t").Append(parent._erppublic._getdati(ba,parent.__c.False,"",0,""));
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO AMSUH(UH001,GroupNo,Creator,EditDate) VALUES (@0,@1,@2,@3)",_sb.ToString()));
this.state = 180;
return;
case 180:
this.state = 91;
_resustr = (String) result[0];
if (true) break;

case 91:
this.state = 102;
if (Double.parseDouble(parent._erppublic._val(ba,_resustr))>0) { 
this.state = 93;
}else {
this.state = 101;
}if (true) break;

case 93:
this.state = 94;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CreateDate FROM AMSUH WHERE UH001=@0",_sb.ToString()));
this.state = 181;
return;
case 181:
this.state = 94;
_resustr = (String) result[0];
if (true) break;

case 94:
this.state = 99;
// The insert reported success but CreateDate cannot be read back, so there is no update key and
// the save stops.
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 96;
}else {
this.state = 98;
}if (true) break;

case 96:
this.state = 99;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("单据信息丢失!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 182;
return;
case 182:
this.state = 99;
_answer = (Integer) result[0];
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 98:
this.state = 99;
_mcreatedate = _resustr;
 if (true) break;

case 99:
this.state = 102;
 if (true) break;

case 101:
this.state = 102;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("单据信息创建失败,请稍后重试!","提示","确定","","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 183;
return;
case 183:
this.state = 102;
_answer = (Integer) result[0];
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 102:
this.state = 103;
 if (true) break;

case 103:
this.state = 112;
if (parent._m_isedit==1) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 106;
if (true) break;

case 106:
this.state = 111;
if (parent._allrecnid.getSize()>1) { 
this.state = 108;
}else {
this.state = 110;
}if (true) break;

case 108:
this.state = 111;
// Index 0 holds a position, and the new CreateDate is inserted at that position. With one or no
// entries the list is rebuilt as [1, CreateDate], so the record sits at index 1.
parent._allrecnid.InsertAt((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))),_mcreatedate);
 if (true) break;

case 110:
this.state = 111;
parent._allrecnid.Initialize();
parent._allrecnid.Add((Object)(1));
parent._allrecnid.Add((Object)(_mcreatedate));
 if (true) break;

case 111:
this.state = 112;
 if (true) break;

case 112:
this.state = 113;
_mamsui = new erpgrid();
_a = _mno;
// Chr(8) separates the sections of the grid save request
_vbback = BA.ObjectToString(parent.__c.Chr((int) (8)));
_sb.Initialize();
// The first child of _svp2 must carry an erpgrid as its tag.
_mamsui = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
 if (true) break;

case 113:
this.state = 118;
if (_mamsui._getischange()) { 
this.state = 115;
}else {
this.state = 117;
}if (true) break;

case 115:
this.state = 118;
// UI002 is taken out of the grid's save data before the save string is built.
_mamsui._removenosave("UI002");
_sb.Append(_vbback).Append("0,").Append(parent._m_programid);
// _mgridary must have at least 22 entries, because indexes 19 to 21 are read.
_sb.Append(_vbback).Append(parent._mgridary[(int) (21)]);
_sb.Append(_vbback).Append("AMSUI");
_sb.Append(_vbback).Append(parent._mgridary[(int) (19)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (20)]);
_sb.Append(_vbback).Append(_mamsui._getsavestr(_a));
 if (true) break;

case 117:
this.state = 118;
// The header section is still sent with its five empty sections, so the request keeps the same
// section count.
_sb.Append(_vbback).Append("0,").Append(parent._m_programid).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback).Append(_vbback);
 if (true) break;

case 118:
this.state = 164;
// _madd stays -1 until a header field is queued. The unchanged-grid request from case 117 is
// 1+2+len(programid)+5 characters, e.g. 14 for a six-character program id, so 14 or less means no
// grid save is sent.
if (_madd<=-1 && _sb.getLength()<=14) { 
this.state = 157;
}else {
this.state = 120;
}if (true) break;

case 120:
this.state = 121;
if (true) break;

case 121:
this.state = 128;
if (_sb.getLength()>14) { 
this.state = 123;
}if (true) break;

case 123:
this.state = 124;
parent.__c.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","SaveGrid",_sb.ToString()));
this.state = 184;
return;
case 184:
this.state = 124;
_resustr = (String) result[0];
if (true) break;

case 124:
this.state = 127;
// A grid save result other than "1" is only shown as a toast. The header update still runs
// afterwards.
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(1))==parent.__c.False) { 
this.state = 126;
}if (true) break;

case 126:
this.state = 127;
parent._merp._toastmessageshow2(_resustr,parent.__c.True);
 if (true) break;

case 127:
this.state = 128;
 if (true) break;

case 128:
this.state = 129;
_mfinderr = parent.__c.False;
_sb.Initialize();
 if (true) break;

case 129:
this.state = 144;
if (_madd>-1) { 
this.state = 131;
}if (true) break;

case 131:
this.state = 132;
_sb2.Append(",EditDate=?").Append(",FLag=ISNULL(FLag,0)+1");
_sb3.Append("\t").Append(parent._erppublic._getdati(ba,parent.__c.False,"",0,""));
_sb2.Append(",Modifier=?");
_sb3.Append("\t").Append(parent._erppublic._landinguserno);
// _sb2 always begins with ",", so substring(1) drops it. FLag is incremented in SQL and takes no
// parameter.
_mname = "UPDATE "+_mgridname+" SET "+_sb2.ToString().substring((int) (1))+" WHERE CreateDate=?";
// Parameters in _sb3 must follow the order of the "?" marks: changed fields, EditDate, Modifier,
// then CreateDate for the WHERE clause. The trailing "0" and the SQL text come after them.
_sb3.Append("\t").Append(_mcreatedate);
_sb3.Append("\t").Append("0");
_sb3.Append("\t").Append(_mname);
parent.__c.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","ExecuteSql",_sb3.ToString()));
this.state = 185;
return;
case 185:
this.state = 132;
_resustr = (String) result[0];
if (true) break;

case 132:
this.state = 143;
if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0))) { 
this.state = 134;
}else {
this.state = 136;
}if (true) break;

case 134:
this.state = 143;
// Messages are collected with a CRLF in front of each one.
_sb.Append(parent.__c.CRLF).Append(parent._erppublic._strformat(ba,"保存{0}档出现错误!",_mgridname));
_mfinderr = parent.__c.True;
 if (true) break;

case 136:
this.state = 137;
if (true) break;

case 137:
this.state = 142;
if (parent._m_isedit==2) { 
this.state = 139;
}else {
this.state = 141;
}if (true) break;

case 139:
this.state = 142;
_sb.Append(parent.__c.CRLF).Append(parent._erppublic._strformat(ba,"已成功保存{0}档!",_mgridname));
 if (true) break;

case 141:
this.state = 142;
_sb.Append(parent.__c.CRLF).Append(parent._erppublic._strformat(ba,"成功创建并保存{0}档!",_mgridname));
 if (true) break;

case 142:
this.state = 143;
 if (true) break;

case 143:
this.state = 144;
_sb2.Initialize();
_sb3.Initialize();
 if (true) break;

case 144:
this.state = 155;
if (_mfinderr) { 
this.state = 146;
}else {
this.state = 148;
}if (true) break;

case 146:
this.state = 155;
parent._merp._toastmessageshow2(_sb.ToString().substring((int) (1)),parent.__c.True);
 if (true) break;

case 148:
this.state = 149;
if (true) break;

case 149:
this.state = 154;
if (parent._m_isedit==1) { 
this.state = 151;
}else {
this.state = 153;
}if (true) break;

case 151:
this.state = 154;
parent._merp._toastmessageshow2("成功创建并保存!",parent.__c.True);
 if (true) break;

case 153:
this.state = 154;
parent._merp._toastmessageshow2("成功保存信息!",parent.__c.True);
 if (true) break;

case 154:
this.state = 155;
 if (true) break;

case 155:
this.state = 164;
 if (true) break;

case 157:
this.state = 158;
if (true) break;

case 158:
this.state = 163;
if (parent._m_isedit==1) { 
this.state = 160;
}else {
this.state = 162;
}if (true) break;

case 160:
this.state = 163;
parent._merp._toastmessageshow2("成功创建并保存!",parent.__c.True);
 if (true) break;

case 162:
this.state = 163;
parent._merp._toastmessageshow2("尚无修改无需保存!",parent.__c.True);
 if (true) break;

case 163:
this.state = 164;
 if (true) break;

case 164:
this.state = 171;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 166;
}if (true) break;

case 166:
this.state = 167;
if (true) break;

case 167:
this.state = 170;
if (_sblog.getLength()>0) { 
this.state = 169;
}if (true) break;

case 169:
this.state = 170;
// The log is written only when logging is on for this mode and text was collected, then the buffer
// is cleared.
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,parent._erppublic._landinguserno,_mno,_sblog.ToString());
_sblog.Initialize();
 if (true) break;

case 170:
this.state = 171;
 if (true) break;

case 171:
this.state = 174;
// Cancel and refresh are awaited before the mode is reset to 0. Buttons, locks and paging are
// restored only afterwards.
parent.__c.WaitFor("complete", ba, this, parent._cmdcancel(parent.__c.True));
this.state = 186;
return;
case 186:
this.state = 174;
_resuboolean = (Boolean) result[0];
parent.__c.WaitFor("complete", ba, this, parent._cmdrefresh());
this.state = 187;
return;

case 187:
this.state = 174;
_resuboolean = (Boolean) result[0];
parent._setbuttonbar((int) (0),"Edit",parent.__c.True);
parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
parent._m_isedit = (byte) (0);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),parent.__c.False);
parent._mviewpager.setPagingEnabled(parent.__c.True);
// The caller is told through its "<eventname>_SetValue" sub with the argument "SetKeyEvent".
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue",(Object)("SetKeyEvent"),(Object)(""));
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;

case 173:
this.state = 174;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 174:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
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

/**
 * Reverses approval of the record shown on the current page. Returns True on success. Returns
 * False when the permission flag is off, no key row is found, the update fails, or any exception
 * reaches catch state 33.
 */
public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
     public ResumableSub_cmdUnApproved(amsg07 parent,boolean _mnoshow) {
         this.parent = parent;
		 this._mnoshow = _mnoshow;
    }
    amsg07 parent;
    boolean _mnoshow;
    erprun _run = null;
    StringBuilderWrapper _sb = null;
    Map _temprs = null;
    String _muh001 = "";
    List _listrs = null;
    String _mbootfieldskey = "";
    String _mmyfieldskey = "";
    String _msqlcmd = "";
    String _result1 = "";
    int _answer = 0;
    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
          try {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 34;
this.catchState = 33;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 33;
_run = new erprun();
this._sb = new StringBuilderWrapper();
this._temprs = new Map();
_muh001 = "";
 if (true) break;

case 4:
// the sixth flag of the current page's limit string grants this action
this.state = 7;
// A limit string shorter than six characters throws here. The catch state then returns False
// without the toast.
if (parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y")==false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("尚未开通权限",parent.__c.False);
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 7:
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("AMSUI");
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
this.state = 35;
return;
case 35:
this.state = 8;
_listrs = (List) result[0];
if (true) break;

case 8:
this.state = 31;
// The data row is read from index 1, so at least two entries are needed. A result holding only
// index 0 is treated as not found.
if (_listrs.getSize()>1) { 
this.state = 10;
}else {
this.state = 26;
}if (true) break;

case 10:
this.state = 11;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_mbootfieldskey = BA.ObjectToString(_temprs.Get((Object)("0")));
_mmyfieldskey = BA.ObjectToString(_temprs.Get((Object)("1")));
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("N").Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._getdati(ba,parent.__c.False,"",(int) (1),""));
_muh001 = parent._getobjectvalue("UH001",(byte) (0));
// The parameters must stay in placeholder order: the three SET values first, then UH001 and UH002.
// Only two key values are sent, so the boot key must name exactly two fields.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_muh001).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._getobjectvalue("UH002",(byte) (0)));
// key fields are joined with "+", each one becomes a parameter in the WHERE clause
_msqlcmd = "UPDATE "+parent._m_bootgrid+" SET UH005=?,UH006=?,UH007=? WHERE "+_mbootfieldskey.replace("+","=? AND ")+"=?";
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),parent._erppublic._replace3(ba,_msqlcmd),_sb.ToString()));
this.state = 36;
return;
case 36:
this.state = 11;
_result1 = (String) result[0];
if (true) break;

case 11:
this.state = 24;
// Only a positive numeric result counts as success. Any other result, such as a message text, is
// shown as the failure reason.
if (Double.parseDouble(parent._erppublic._val(ba,_result1))>0) { 
this.state = 13;
}else {
this.state = 19;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
// _mnoshow suppresses the toast and the refresh, but the log below is still written.
if (_mnoshow==parent.__c.False) { 
this.state = 16;
};
if (true) break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("撤审成功！",parent.__c.False);
parent._cmdrefresh();
 if (true) break;

case 17:
this.state = 24;
_run._cmdsavelog("2","9",parent._m_programid,parent._erppublic._landinguserno,_muh001,"");
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if (_mnoshow==parent.__c.False) { 
this.state = 22;
};
if (true) break;

case 22:
this.state = 23;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"撤审失败","确定","","",(CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox16")),parent.__c.True));
this.state = 37;
return;
case 37:
this.state = 23;
_answer = (Integer) result[0];
 if (true) break;

case 23:
this.state = 24;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 24:
this.state = 31;
 if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
if (_mnoshow==parent.__c.False) { 
this.state = 29;
};
if (true) break;

case 29:
this.state = 30;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","撤审失败","确定","","",(CanvasWrapper.BitmapWrapper)(parent._erppublic._getbmpfromxml(ba,"erp_msgbox16")),parent.__c.True));
this.state = 38;
return;
case 38:
this.state = 30;
_answer = (Integer) result[0];
 if (true) break;

case 30:
this.state = 31;
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 31:
this.state = 34;
if (true) break;

case 33:
this.state = 34;
this.catchState = 0;
// Any exception inside the try ends here silently with False. No message box is shown.
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 34:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
          } catch (Exception e) {
            // Catch state 0 means no handler is active, so the exception propagates to the caller.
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
 * Loads the SYSSB layout for AMSG07 and the grid field definitions. Returns True, or False after
 * logging the exception.
 */
public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
     public ResumableSub_funGetObjAry(amsg07 parent) {
         this.parent = parent;
    }
    amsg07 parent;
    StringBuilderWrapper _sb = null;
    erprun _run = null;
    Map _temprs = null;
    List _listrs = null;
    String _resustr = "";
    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
          try {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_sb = new StringBuilderWrapper();
_run = new erprun();
_temprs = new Map();
if (true) break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_run._initialize(ba);
parent._m_objary.Initialize();
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("AMSG07").Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("0");
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
this.state = 11;
return;
case 11:
this.state = 4;
_listrs = (List) result[0];
if (true) break;

case 4:
this.state = 7;
// If there is no layout row, the earlier field values are kept and only the object list is left
// empty. The grid fields are still loaded.
if (_listrs.getSize()>1) { 
this.state = 6;
};
if (true) break;

case 6:
this.state = 7;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
// The leading space lets this text be appended directly to SQL.
parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get((Object)("0")));
_sb.Initialize();
// Column 1 is appended after ".FLag" with no separator, so any further columns need their own
// leading comma.
_sb.Append(parent._m_bootgrid).Append(".GroupNo,").Append(parent._m_bootgrid).Append(".Creator,").Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
parent._mopenfields = _sb.ToString();
// The ",," prefix puts names from index 2 on, and _mopennamelen is the last index. For example,
// "A,B" becomes ["", "", "A", "B"], giving 3.
parent._mopennameary = parent.__c.Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get((Object)("2"))));
parent._mopennamelen = parent._mopennameary.length-1;
parent._m_objary.Initialize();
parent._m_objary.AddAll(parent.__c.ArrayToList(parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (10))),BA.ObjectToString(_temprs.Get((Object)("3"))))));
parent._mtopspace = parent.__c.Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("4"))));
parent._mapprovedxy = parent.__c.Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("5"))));
 if (true) break;

case 7:
this.state = 10;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(parent._erppublic._twipstodip)).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("AMSUI").Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("1");
parent.__c.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString()));
this.state = 12;
return;
case 12:
this.state = 10;
_resustr = (String) result[0];
// grid definitions are separated by Chr(8)
parent._mgridary = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+" ");
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;

case 9:
this.state = 10;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this, parent.__c.False);
return;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;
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
/**
 * Looks up the application type for a program and module. The type is returned, and MP004 is
 * passed back through _mpara.ReturnStr. There is no try block, so errors reach the caller.
 */
public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
     public ResumableSub_GetApplicaType(amsg07 parent,String _mprogramid,String _mmodulename,erppublic._ftypereturn _mpara) {
         this.parent = parent;
		 this._mprogramid = _mprogramid;
		 this._mmodulename = _mmodulename;
		 this._mpara = _mpara;
    }
    amsg07 parent;
    erprun _run = null;
    Map _temprs = null;
    StringBuilderWrapper _sb = null;
    String _mprogramid;
    String _mmodulename;
    erppublic._ftypereturn _mpara;
    List _listrs = null;
    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_run = new erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mprogramid).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mmodulename).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("Y");
// Results are sorted by MP007 descending and only the first data row is used, so the highest MP007
// wins.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
this.state = 7;
return;
case 7:
this.state = 1;
_listrs = (List) result[0];
if (true) break;

case 1:
this.state = 6;
// Fewer than two entries means there is no data row at index 1.
if (_listrs.getSize()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
// no matching row: fall back to the default application type
this.state = 6;
_mpara.ReturnStr = "";
parent.__c.ReturnFromResumableSub(this, parent._erppublic._applicatype);
return;

case 5:
this.state = 6;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_mpara.ReturnStr = BA.ObjectToString(_temprs.Get((Object)("1")));
// MP003 is returned as a number, converted through _val.
parent.__c.ReturnFromResumableSub(this, parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
return;

case 6:
this.state = -1;
if (true) break;
            }
        }
    }
}
// Handles the tool bar labels: find, scan a bar code and back.
public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
public ResumableSub_labToolBar1_click(com.pelrador.ams.amsg07 parent) {
this.parent = parent;
}
com.pelrador.ams.amsg07 parent;
LabelWrapper _v = null;
RuntimePermissions _rp = null;
boolean _result = false;
erpcodebar _mscancodebar = null;
String _result1 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_v = new LabelWrapper();
_v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) anywheresoftware.b4a.keywords.Common.Sender(ba));
if (true) break;

case 1:
//select
this.state = 20;
// Any tag other than these three goes straight to the end state and does nothing.
switch (BA.switchObjectToInt(_v.getTag(),"ScanFind","ScanCodeBar","Back")) {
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
// Find fades from light grey to -1, which is opaque white as an Android colour int; scan and back
// fade the other way, to a darker grey.
erppublic._tocoloranimated(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()), Colors.RGB(246,246,246), -1);
if (true) break;

case 5:
this.state = 6;
erppublic._tocoloranimated(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()), -1, Colors.RGB(213,213,213));
_rp = new RuntimePermissions();
// the callback owner grants the camera permission
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.keywords.Common.CallSubNew3(ba, parent._mcallback, parent._meventname+"_GetValue", (Object)("Permissions"), (Object)("android.permission.CAMERA")));
this.state = 21;
return;
case 21:
this.state = 6;
_result = (Boolean) result[0];
if (true) break;

case 6:
//if
this.state = 13;
// Without the camera permission no scan is started.
if (_result) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba, parent, "");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 22;
return;
case 22:
this.state = 9;
_result1 = (String) result[0];
if (true) break;

case 9:
//if
this.state = 12;
// A cancelled or empty scan shows no message.
if (_result1.length()>0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._merp._msgboxasync2(_result1, "\u6761\u7801");
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 20;
if (true) break;

case 15:
this.state = 16;
erppublic._tocoloranimated(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _v.getObject()), -1, Colors.RGB(213,213,213));
if (true) break;

case 16:
//if
this.state = 19;
// Back is forwarded only if the callback has a matching _Click sub taking two arguments; otherwise
// it is ignored.
if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname+"_Click", 2)) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba, parent._mcallback, parent._meventname+"_Click", (Object)("ToolBar"), (Object)("Back"));
if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = -1;
if (true) break;

            }
    }
}
}
public static class ResumableSub_mSelectItem extends BA.ResumableSub {
    public ResumableSub_mSelectItem(com.pelrador.ams.amsg07 parent,long _mrow,String _mworkno) {
        this.parent = parent;
        this._mrow = _mrow;
        this._mworkno = _mworkno;
    }
    com.pelrador.ams.amsg07 parent;
    long _mrow;
    String _mworkno;
    long limitScan;
    long limitLines;
    long limitExisting;
    long stepScan;
    long stepLines;
    long stepExisting;
    String _a = "";
    String[] _c = null;
    String[] _d = null;
    anywheresoftware.b4a.objects.collections.List _e = null;
    int[] _f = null;
    long _i = 0L;
    long _j = 0L;
    long _x = 0L;
    long _y = 0L;
    long _w = 0L;
    String _vbcrlf = "";
    erpgrid _mgrid = null;
    erpopengrid _mopen = null;
    com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;
    anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
    erprun _run = null;
    anywheresoftware.b4a.objects.collections.List _listrs = null;
    anywheresoftware.b4a.objects.collections.Map _temprs = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
                    _a = "";
                    _c = new String[0];
                    Arrays.fill(_c, "");
                    _d = new String[0];
                    Arrays.fill(_d, "");
                    _e = new anywheresoftware.b4a.objects.collections.List();
                    _f = new int[6];
                    _i = 0L;
                    _j = 0L;
                    _x = 0L;
                    _y = 0L;
                    _w = 0L;
                    _vbcrlf = BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)));
                    _mgrid = new erpgrid();
                    _mopen = new erpopengrid();
                    _mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
                    _sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                    _mopen._initialize(ba,parent,"");
                    _mreturnvalue.Initialize();
                    break;

                case 1:
                    this.state = 10;
                    if (_mworkno.length()>0) { 
                        this.state = 3;
                    }else {
                        this.state = 9;
                    }
                    break;

                case 3:
                    this.state = 4;
                    _run = new erprun();
                    _run._initialize(ba);
                    _sb.Initialize();
                    _sb.Append("\t").Append(_mworkno);
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AL001 [UI002],AL002 [CMSAL.AL002],AL006 [UI004],AJ002 [CMSAJ.AJ002],AL034 [UI006],AI002 FROM CMSAL LEFT JOIN CMSAJ ON AJ001=AL006 LEFT JOIN CMSAI ON AI001=AL004 WHERE CMSAL.AL001=@0",_sb.ToString()));
                    this.state = 49;
                    return;

                case 49:
                    this.state = 4;
                    _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                    break;

                case 4:
                    this.state = 7;
                    if (_listrs.getSize()<2) { 
                        this.state = 6;
                    }
                    break;

                case 6:
                    this.state = 7;
                    parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"没有找到{0}工号信息",_mworkno),"提示");
                    // Ends the sub here with no work number reported. State 7 never runs, so a list
                    // with fewer than two entries is never read at index 1.
                    Common.ReturnFromResumableSub(this, "");
                    return;

                case 7:
                    this.state = 10;
                    _temprs = new anywheresoftware.b4a.objects.collections.Map();
                    _temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (_listrs.Get((int) (1))));
                    _sb.Initialize();
                    _sb.Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
                    _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
                    _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("2"))));
                    _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("3"))));
                    _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("4"))));
                    _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("5"))));
                    // Builds one tab-separated line in the same six-field layout the picker
                    // returns. That lets the loop below handle both sources alike.
                    _a = _sb.ToString();
                    _sb.Initialize();
                    break;

                case 9:
                    this.state = 10;
                    // The picker lists only CMSAL rows with AL018 below '3'. Its result is split
                    // below, first on CR LF into lines and then each line on tab.
                    Common.WaitFor("complete", ba, this, _mopen._openshow("CMSG08","CMSAL","","","","CMSAL.AL018<'3'","","SELECT AL001 [UI002],AL002 [CMSAL.AL002],AL006 [UI004],AJ002 [CMSAJ.AJ002],AL034 [UI006],AI002 FROM CMSAL LEFT JOIN CMSAJ ON AJ001=AL006 LEFT JOIN CMSAI ON AI001=AL004 WHERE CMSAL.CreateDate=@0",parent._m_programid+"_Grid",(int) (0),true,"","",false,false,"",_mreturnvalue));
                    this.state = 50;
                    return;

                case 50:
                    this.state = 10;
                    _a = (String) result[0];
                    break;

                case 10:
                    this.state = 15;
                    // Nothing was chosen, so the sub ends without touching the grid and without
                    // the final autoset and change flag.
                    if (_a.length()==0) { 
                        this.state = 12;
                    }
                    break;

                case 12:
                    this.state = 15;
                    Common.ReturnFromResumableSub(this, "");
                    return;

                case 15:
                    this.state = 16;
                    // The first child view of _svp2 must carry an erpgrid as its tag. Any other
                    // tag fails the cast.
                    _mgrid = (erpgrid) parent._svp2.GetView((int) (0)).getTag();
                    // collects the work numbers already in the grid (both paths get here)
                    _sb.Initialize();
                    _d = Regex.Split(_vbcrlf,_a);
                    //扣除锁定行
                    _j = (long) (_mgrid._getrows()-1);
                    _e.Initialize();
                    _w = (long) (-1);
                    // All six column indexes are looked up once, before the loops. Slot 5 uses the
                    // name "CMSAI.AI002" in the grid, even though the query returns the column as
                    // AI002.
                    _f[(int) (0)] = _mgrid._getfieldsindex("UI002");
                    _f[(int) (1)] = _mgrid._getfieldsindex("CMSAL.AL002");
                    _f[(int) (2)] = _mgrid._getfieldsindex("UI004");
                    _f[(int) (3)] = _mgrid._getfieldsindex("CMSAJ.AJ002");
                    _f[(int) (4)] = _mgrid._getfieldsindex("UI006");
                    _f[(int) (5)] = _mgrid._getfieldsindex("CMSAI.AI002");
                    break;

                case 16:
                    //collect the keys already present in the grid
                    this.state = 23;
                    this.stepScan = 1L;
                    this.limitScan = _j;
                    // Scans rows 1 to _j and skips row 0. The bound is captured once, so growing
                    // the grid later does not widen this scan.
                    this._i = (long) (1) ;
                    this.state = 51;
                    break;

                case 51:
                    this.state = 23;
                    if ((stepScan > 0 && _i <= limitScan) || (stepScan < 0 && _i >= limitScan)) this.state = 18;
                    break;

                case 52:
                    this.state = 51;
                    _i = _i + stepScan;
                    break;

                case 18:
                    this.state = 19;
                    // Empty cells are not collected, so a row without a key never blocks an
                    // incoming line.
                    _a = _mgrid._textbycheck((int) (_i),_f[(int) (0)]);
                    break;

                case 19:
                    this.state = 22;
                    if (_a.length()>0) { 
                        this.state = 21;
                    }
                    break;

                case 21:
                    this.state = 22;
                    // _e holds only keys that were in the grid before this call. A key repeated
                    // within the selection is therefore written once for each time it appears.
                    _e.Add((Object)(_a));
                    // _w tracks the last valid index in _e and stays -1 while _e is empty.
                    _w = (long) (_w+1);
                    break;

                case 22:
                    this.state = 52;
                    break;

                case 23:
                    this.state = 26;
                    // A negative row means the caller gave no start row, so the grid supplies a
                    // free row.
                    if (_mrow<0) { 
                        this.state = 25;
                    }
                    break;

                case 25:
                    this.state = 26;
                    _mrow = _mgrid._getfreerowindex(true,false,false);
                    break;

                case 26:
                    this.state = 27;
                    //需要加入的行数
                    _y = (long) (_d.length-1);
                    break;

                case 27:
                    this.state = 30;
                    // Grows the grid when the block of new lines would reach the last existing
                    // row. Example: _mrow 5, _y 2 and _j 7 give 5+2+1 = 8 >= 7, so rows become 9.
                    // That covers rows 5 to 7 for the lines, with row 8 still spare.
                    if (_mrow+_y+1>=_j) { 
                        this.state = 29;
                    }
                    break;

                case 29:
                    this.state = 30;
                    _mgrid._setrows((int) (_mrow+_y+2));
                    break;

                case 30:
                    //add each selected line whose key is not yet in the grid
                    this.state = 48;
                    this.stepLines = 1L;
                    // The selection holds _y + 1 lines, indexes 0 to _y. Empty lines are skipped.
                    // Each non-empty line must split into at least six tab-separated fields,
                    // because indexes 0 to 5 are written, and an empty trailing field is dropped
                    // by the split.
                    this.limitLines = _y;
                    this._x = (long) (0) ;
                    this.state = 53;
                    break;

                case 53:
                    this.state = 48;
                    if ((stepLines > 0 && _x <= limitLines) || (stepLines < 0 && _x >= limitLines)) this.state = 32;
                    break;

                case 54:
                    this.state = 53;
                    _x = _x + stepLines;
                    break;

                case 32:
                    this.state = 33;
                    break;

                case 33:
                    this.state = 47;
                    if (_d[(int) (_x)].length()>0) { 
                        this.state = 35;
                    }
                    break;

                case 35:
                    this.state = 36;
                    _c = Regex.Split(BA.ObjectToString(Common.Chr((int) (9))),_d[(int) (_x)]);
                    //关键字段
                    _a = _c[(int) (0)].trim();
                    break;

                case 36:
                    this.state = 43;
                    this.stepExisting = 1L;
                    // The bound is taken from _w when this loop starts, so it covers only the keys
                    // collected from the grid.
                    this.limitExisting = _w;
                    this._i = (long) (0) ;
                    this.state = 55;
                    break;

                case 55:
                    this.state = 43;
                    if ((stepExisting > 0 && _i <= limitExisting) || (stepExisting < 0 && _i >= limitExisting)) this.state = 38;
                    break;

                case 56:
                    this.state = 55;
                    _i = _i + stepExisting;
                    break;

                case 38:
                    this.state = 39;
                    break;

                case 39:
                    this.state = 42;
                    if (_e.Get((int) (_i)).equals((Object)(_a))) { 
                        this.state = 41;
                    }
                    break;

                case 41:
                    //key already present: report it and leave the search loop
                    this.state = 42;
                    _sb.Append(_c[(int) (0)].trim()).Append(" ").Append(_c[(int) (1)]).Append(_vbcrlf);
                    this.state = 43;
                    break;

                case 42:
                    this.state = 56;
                    break;

                case 43:
                    this.state = 46;
                    // The search loop leaves _i at _w + 1 when nothing matched and at the match
                    // index otherwise, so _i > _w means the key is new. When the grid had no keys,
                    // _w is -1, the loop never runs and _i stays 0, so every line is added.
                    if (_i>_w) { 
                        this.state = 45;
                    }
                    break;

                case 45:
                    this.state = 46;
                    _mgrid._textmatrix((int) (_mrow),_f[(int) (0)],_c[(int) (0)]);
                    _mgrid._textmatrix((int) (_mrow),_f[(int) (1)],_c[(int) (1)]);
                    _mgrid._textmatrix((int) (_mrow),_f[(int) (2)],_c[(int) (2)]);
                    _mgrid._textmatrix((int) (_mrow),_f[(int) (3)],_c[(int) (3)]);
                    _mgrid._textmatrix((int) (_mrow),_f[(int) (4)],_c[(int) (4)]);
                    _mgrid._textmatrix((int) (_mrow),_f[(int) (5)],_c[(int) (5)]);
                    // The target row advances only when a line is written, so skipped duplicates
                    // leave no gaps.
                    _mrow = (long) (_mrow+1);
                    break;

                case 46:
                    this.state = 47;
                    break;

                case 47:
                    this.state = 54;
                    break;

                case 48:
                    this.state = -1;
                    // Runs only after a non-empty selection, whether or not any line was actually
                    // added.
                    _mgrid._checkautoset((int) (-1));
                    _mgrid._setischange(true);
                    // The work numbers and names that were already in the grid, one per line; the
                    // callers show them.
                    Common.ReturnFromResumableSub(this, _sb.ToString());
                    break;
            }
        }
    }
}

    /**
     * Handles a page change. The middle page shows the current record and the outer pages are
     * recycled so the user can keep swiping.
     */
    public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
	public ResumableSub_mViewPager_PageChanged(amsg07 parent,int _position) {
		this.parent = parent;
		this._position = _position;
	}
	amsg07 parent;
	int _position;

	int limit53;
	int step53;
	int _location = 0;
	erppublic._ftypereturn _resu = null;
    int _mpage=0,_i = 0,_j=0;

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
this.state = 38;
// Any exception from here on goes to state 37 to be logged instead of being thrown.
this.catchState = 37;
this.state = 3;
if (true) break;

case 3:
// try
this.state = 4;
this.catchState = 37;
if (true) break;

case 4:
//if
this.state = 7;
if (parent._mviewpager.getPagingEnabled()==Common.False) { 
this.state = 6;
}if (true) break;

case 6:
// page changes are ignored while paging is disabled
this.state = 7;
return;

case 7:
this.state = 8;
_location = (int) (0);
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._mpagecontainer.GetPageObject(_position)));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
if (true) break;

case 8:
this.state = 21;
switch (_position) {
case 2: {
this.state = 10;
break; }
case 0: {
this.state = 16;
break; }
}
if (true) break;

case 10:
this.state = 11;
// The panel's tag holds the record index that page shows.
_location = (int) (BA.ObjectToNumber(parent._svp.getTag())+1);
if (true) break;

case 11:
//if
this.state = 14;
// Stops at the last record, so swiping past the end loads nothing.
if (_location<parent._allrecnid.getSize()) { 
this.state = 13;
}if (true) break;

case 13:
// swiped forward: reuse the first page for the next record
this.state = 14;
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (0))));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._svp.setTag((Object)(_location));
// Waits for the "complete" event from _cmdopen; result[0] then carries the Limit and FLag kept for
// that page.
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
this.state = 39;
return;
case 39:
this.state = 14;
_resu = (erppublic._ftypereturn) result[0];
parent._pagelist.Add((Object)(parent._sv.getObject()));
parent._pagelist.RemoveAt((int) (0));
parent._pagetitle.Add((Object)(_location));
parent._pagetitle.RemoveAt((int) (0));
parent._pagelimit.Add((Object)(_resu.Limit));
parent._pagelimit.RemoveAt((int) (0));
parent._pageflag.Add((Object)(_resu.FLag));
parent._pageflag.RemoveAt((int) (0));
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
// Jumping back to page 1 without animation hides the recycling.
parent._mviewpager.GotoPage((int) (1),Common.False);
if (true) break;

case 14:
this.state = 21;
if (true) break;

case 16:
this.state = 17;
_location = (int) (BA.ObjectToNumber(parent._svp.getTag())-1);
if (true) break;

case 17:
//if
this.state = 20;
// Index 0 is the position slot, so swiping back never loads it as a record.
if (_location>0) { 
this.state = 19;
}if (true) break;

case 19:
// swiped back: reuse the last page for the previous record
this.state = 20;
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (2))));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._svp.setTag((Object)(_location));
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
this.state = 40;
return;
case 40:
this.state = 20;
_resu = (erppublic._ftypereturn) result[0];
// Inserting before removing matters: RemoveAt(3) only exists once the list has grown to four
// entries, and it drops the old last page.
parent._pagelist.InsertAt((int) (0),(Object)(parent._sv.getObject()));
parent._pagelist.RemoveAt((int) (3));
parent._pagetitle.InsertAt((int) (0),(Object)(_location));
parent._pagetitle.RemoveAt((int) (3));
parent._pagelimit.InsertAt((int) (0),(Object)(_resu.Limit));
parent._pagelimit.RemoveAt((int) (3));
parent._pageflag.InsertAt((int) (0),(Object)(_resu.FLag));
parent._pageflag.RemoveAt((int) (3));
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
parent._mviewpager.GotoPage((int) (1),Common.False);
if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 22;
// After a reload, _svp is still the reused page that went off screen; the working views
// are pointed back at the page on screen, whose tag is the entry now shown.
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage())));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
_location = (int) (BA.ObjectToNumber(parent._svp.getTag()));
_mpage = parent._mviewpager.getCurrentPage();
if (true) break;

case 22:
//if
this.state = 32;
if (parent._pageindex[(int) (0)]!=_mpage) { 
this.state = 24;
}if (true) break;

case 24:
// rebuild the page order with the current page first
this.state = 25;
_i = (int) (0);
_j = parent._pagelist.getSize();
parent._pageindex = new byte[_j];
if (true) break;

case 25:
//for
this.state = 28;
this.step53 = 1;
this.limit53 = (int) (_j-1);
_i = (int) (0);
this.state = 41;
if (true) break;

case 41:
this.state = 28;
if (this.step53 > 0 && _i <= this.limit53 || this.step53 < 0 && _i >= this.limit53) {
this.state = 27;
}
if (true) break;

case 27:
this.state = 42;
parent._pageindex[_i] = (byte) (_i);
if (true) break;

case 42:
this.state = 41;
_i = (int) (_i + this.step53);
if (true) break;

case 28:
//if
this.state = 31;
if (_mpage!=0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
_i = parent._pageindex[(int) (0)];
// Swaps the current page into slot 0; for example, _mpage 2 turns {0,1,2} into {2,1,0}.
parent._pageindex[(int) (0)] = (byte) (_mpage);
parent._pageindex[_mpage] = (byte) (_i);
if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
//if
this.state = 35;
if (parent._m_isedit==0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
parent._setbuttonbar((int) (0),"Edit",Common.True);
if (true) break;

case 35:
this.state = 38;
// For caption "Orders", record 3 and six ids, this shows "Orders(3/5)", because slot 0 is not
// counted.
parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString((parent._allrecnid.getSize()-1))+")");
parent._allrecnid.Set((int) (0),(Object)(_location));
if (true) break;

case 37:
// catch
this.state = 38;
// Cleared so that an exception while logging is rethrown and not caught again.
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 38:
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
 * Finishes a pull-down gesture: it either starts a refresh or hides the refresh panel.
 */
public static class ResumableSub_RefrshPnEnd extends BA.ResumableSub {
	public ResumableSub_RefrshPnEnd(amsg07 parent) {
		this.parent = parent;
	}
	amsg07 parent;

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
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
// try
this.state = 4;
this.catchState = 11;
// Damps the drag distance to a third; for example, a 450 px drag counts as 150 px against a
// threshold of 10% of the screen height.
parent._movey = (float) (parent._movey/(double)3);
if (true) break;

case 4:
// pulled far enough: start the refresh, otherwise slide the refresh panel back
this.state = 9;
if (parent._movey>Common.PerYToCurrent((float) (10),ba)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._mwaitrefresh = (int) (0);
parent._mmaxwait = (int) (1200);
// Yields once so the UI can process pending work before the panel animates in.
Common.Sleep(ba,this,(int) (1));
this.state = 13;
return;
case 13:
this.state = 9;
parent._pn_refresh.SetLayoutAnimated((int) (300),parent._pn_refresh.getLeft(),Common.DipToCurrent((int) (10)),parent._mrefreshtop,parent._mrefreshtop);
// Disabling paging makes mViewPager_PageChanged ignore swipes while the refresh runs.
parent._mviewpager.setPagingEnabled(Common.False);
parent._mdropdown = Common.True;
parent._timer_refresh.setEnabled(Common.True);
Common.Sleep(ba,this,(int) (1));
this.state = 14;
return;
case 14:
this.state = 9;
parent._cmdrefresh();
if (true) break;

case 8:
this.state = 9;
parent._mdropdown = Common.False;
parent._starty = parent._endy;
parent._endy = (int) (0);
// Moves the panel above the top edge by its own height plus 10dip, so it is fully hidden.
parent._pn_refresh.SetLayoutAnimated((int) (300),parent._pn_refresh.getLeft(),-parent._mrefreshtop-Common.DipToCurrent((int) (10)),parent._mrefreshtop,parent._mrefreshtop);
if (true) break;

case 9:
this.state = 12;
if (true) break;

case 11:
// catch
this.state = 12;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 12:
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
     * Resumable state machine for Repaint. Each WaitFor stores the next state and returns, and
     * resume is called again with the awaited result. All steps after state 1 run inside one try
     * block whose catch is state 49.
     */
    public static class ResumableSub_Repaint extends BA.ResumableSub {
        int limit112;
        int limit60;
        int step112;
        int step60;
        String _a = "";
        int _l1 = 0;
        MenuItemWrapper _mmenuitem = null;
        boolean _u = false;
        int _t = 0;
        Map _temprs = null;
        erprun _run = null;
        String _resustr = "";
        int _i = 0;
        boolean _resuboolean = false;
        ButtonWrapper _but = null;
        CanvasWrapper _canv = null;
        ColorDrawable _codr = null;
        List _listrs = null;
        boolean _resu = false;
        amsg07 parent;
        erppublic._ftypeparameter _mpara;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            //C
                            this.state = 1;
                            break;

                        case 1:
                            //try
                            this.state = 50;
                            this.catchState = 49;
                            this.state = 3;
                            break;

                        case 3:
                            //C
                            this.state = 4;
                            this.catchState = 49;
                            _a = "";
                            break;

                        case 4:
                            //if
                            this.state = 7;
                            if (parent._mbase.IsInitialized()) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            //C
                            this.state = 7;
                            parent._mbase.RemoveAllViews();
                            break;

                        case 7:
                            //C
                            this.state = 8;
                            _l1 = 0;
                            // The layout is rebuilt from scratch on every call: toolbar, page
                            // index, load offset and record ids are all reset.
                            parent._toolbar1._initialize(ba, parent, "ToolBar1");
                            parent._pageindex = new byte[1];
                            parent._pageindex[0] = (byte) 0;
                            parent._mloadtop = 0;
                            parent._mbase.AddView(parent._toolbar1._getbase().getObject(), 0, parent._mloadtop,
                                    erppublic._freeeditwidth, Common.DipToCurrent(50));
                            parent._toolbar1._settitel(parent._thewincaption);
                            parent._toolbar1._add(false, "Back", "返回", (byte) 0, "ic_arrow_back_white_24dp");
                            parent._toolbar1._add(true, "More", "菜单", (byte) 0, "menu1");
                            parent._toolbar1._add(true, "CodeBar", "扫工号", (byte) 0, "ic_scanning_black_24dp");
                            parent._toolbar1._add(true, "New", "新增", (byte) 0, "ic_add_greend_96dp");
                            _mmenuitem = new MenuItemWrapper();
                            // The popup menu is anchored to the "More" toolbar item, so that item
                            // must be added before this line.
                            parent._toolmenu1.Initialize(ba, "cmdMenu", parent._toolbar1._item("More").getObject());
                            // Only "new" and "open" depend on the user's rights; the rest start disabled
                            _u = false;
                            // _m_arylimit[0] needs at least two characters. A shorter string
                            // throws here, which jumps to the catch state, logs the error and ends
                            // Repaint with only the toolbar added.
                            _u = parent._m_arylimit[0].substring(0, 1).equals("Y");
                            _mmenuitem = parent._toolmenu1.AddMenuItem(0, BA.ObjectToCharSequence("新建"),
                                    erppublic._getdrawfromxml2(ba, "icon_new", _u, 48, 48).getObject());
                            _mmenuitem.setEnabled(_u);
                            _u = parent._m_arylimit[0].substring(1, 2).equals("Y");
                            _mmenuitem = parent._toolmenu1.AddMenuItem(1, BA.ObjectToCharSequence("打开"),
                                    erppublic._getdrawfromxml2(ba, "icon_open", _u, 48, 48).getObject());
                            _mmenuitem.setEnabled(_u);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(2, BA.ObjectToCharSequence("修改"),
                                    erppublic._getdrawfromxml2(ba, "icon_edit", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(3, BA.ObjectToCharSequence("删除"),
                                    erppublic._getdrawfromxml2(ba, "icon_delete", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(4, BA.ObjectToCharSequence("审核"),
                                    erppublic._getdrawfromxml2(ba, "icon_approved", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(5, BA.ObjectToCharSequence("撤审"),
                                    erppublic._getdrawfromxml2(ba, "icon_unapproved", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(6, BA.ObjectToCharSequence("作废"),
                                    erppublic._getdrawfromxml2(ba, "icon_invalid", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(7, BA.ObjectToCharSequence("打印"),
                                    erppublic._getdrawfromxml2(ba, "icon_print", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(8, BA.ObjectToCharSequence("首页"),
                                    erppublic._getdrawfromxml2(ba, "icon_top", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(9, BA.ObjectToCharSequence("尾页"),
                                    erppublic._getdrawfromxml2(ba, "icon_last", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(10, BA.ObjectToCharSequence("刷新"),
                                    erppublic._getdrawfromxml2(ba, "icon_refresh", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(11, BA.ObjectToCharSequence("保存"),
                                    erppublic._getdrawfromxml2(ba, "icon_save", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            _mmenuitem = parent._toolmenu1.AddMenuItem(12, BA.ObjectToCharSequence("放弃"),
                                    erppublic._getdrawfromxml2(ba, "icon_cancel", false, 48, 48).getObject());
                            _mmenuitem.setEnabled(false);
                            // Everything added after the toolbar is positioned below its 50dip
                            // height.
                            parent._mloadtop = parent._mloadtop + Common.DipToCurrent(50);
                            parent._m_isedit = (byte) (127);
                            // _allrecnid restarts with a single entry 0.
                            parent._allrecnid.Initialize();
                            parent._allrecnid.Add(0);
                            _t = 0;
                            _temprs = new Map();
                            _run = new erprun();
                            _run._initialize(ba);
                            // Load the log flags configured for this program
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
                                    "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0", "\t" + parent._m_programid));
                            this.state = 51;
                            return;

                        case 51:
                            //C
                            this.state = 8;
                            _resustr = (String) result[0];
                            break;

                        case 8:
                            //if
                            this.state = 19;
                            // An empty result leaves _m_arylog unchanged.
                            if (_resustr.length() > 0) {
                                this.state = 10;
                            }
                            break;

                        case 10:
                            //C
                            this.state = 11;
                            // Padding with 11 "N" lets the loop below read past the end of a short
                            // stored flag string. For example, "Y" becomes "YNNNNNNNNNNN" (12
                            // characters), so flags 1 to 11 read as not set. This only holds while
                            // _m_arylog has no more than _resustr.length() + 11 entries.
                            _a = _resustr + "NNNNNNNNNNN";
                            break;

                        case 11:
                            //if
                            this.state = 18;
                            // The first flag gates all the others. Unless it is "Y", _m_arylog
                            // keeps whatever values it already had. Index 0 is never written here.
                            if (_a.substring(0, 1).equals("Y")) {
                                this.state = 13;
                            }
                            break;

                        case 13:
                            //C
                            this.state = 14;
                            break;

                        case 14:
                            //for
                            this.state = 17;
                            step60 = 1;
                            limit60 = parent._m_arylog.length - 1;
                            _i = 1;
                            this.state = 52;
                            break;

                        case 52:
                            //C
                            this.state = 17;
                            if ((step60 > 0 && _i <= limit60) || (step60 < 0 && _i >= limit60)) {
                                this.state = 16;
                            }
                            break;

                        case 53:
                            //C
                            this.state = 52;
                            _i = _i + step60;
                            break;

                        case 16:
                            //C
                            this.state = 53;
                            parent._m_arylog[_i] = _a.substring(_i, _i + 1).equals("Y");
                            break;

                        case 17:
                            //C
                            this.state = 18;
                            break;

                        case 18:
                            //C
                            this.state = 19;
                            break;

                        case 19:
                            //if
                            this.state = 22;
                            // The object array is fetched only while _m_objary is uninitialized;
                            // later calls reuse it.
                            if (!parent._m_objary.IsInitialized()) {
                                this.state = 21;
                            }
                            break;

                        case 21:
                            //C
                            this.state = 22;
                            Common.WaitFor("complete", ba, this, parent._fungetobjary());
                            this.state = 54;
                            return;

                        case 54:
                            //C
                            this.state = 22;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 22:
                            //C
                            this.state = 23;
                            parent._pagelist.Initialize();
                            // Page height is the space left under the toolbar minus the 50dip
                            // bottom bar. For example, at 2x density with _mheight 1600, 1600 -
                            // 100 - 100 = 1400 pixels.
                            parent._sv = parent._createpage(0,
                                    parent._mheight - parent._mloadtop - Common.DipToCurrent(50), true);
                            // Takes the first two child views of the page's inner panel as _svp
                            // and _svp2. _createpage must therefore have added at least two
                            // panels, in that order.
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            parent._pagelist.Add(parent._sv.getObject());
                            parent._pagetitle.Initialize();
                            parent._pagetitle.Add("0");
                            parent._pagelimit.Initialize();
                            parent._pagelimit.Add(0);
                            parent._pageflag.Initialize();
                            parent._pageflag.Add(0);
                            // Height of the page area between the toolbar and the bottom bar
                            _i = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
                            parent._mpagecontainer.Initialize(ba);
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            parent._mviewpager.Initialize2(ba, parent._mpagecontainer, "mViewPager");
                            // Paging is disabled so the user cannot swipe between pages; page
                            // changes have to come from code.
                            parent._mviewpager.setPagingEnabled(false);
                            parent._mbase.AddView(parent._mviewpager.getObject(), 0, parent._mloadtop, parent._mwidth, _i);
                            // Bottom bar with two buttons
                            parent._buttombar1.Initialize(ba, "");
                            _but = new ButtonWrapper();
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            // Each button takes half the width. Top 1 and height 50dip - 1 leave
                            // the first pixel row free for the border line drawn below.
                            _l1 = (int) (parent._mwidth * 0.5);
                            parent._buttombar1.AddView(_but.getObject(), 0, 1, _l1, Common.DipToCurrent(50) - 1);
                            // The index passed to _setbuttonbar matches the order in which the
                            // buttons were added to _buttombar1.
                            parent._setbuttonbar(0, "New", true);
                            // Initialize creates a new native button, so the first one stays in
                            // the bar while _but now refers to the second.
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            erppublic._setbuttontintlist(ba, _but, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172),
                                    0, 0, 0, -1, Colors.RGB(50, 130, 246));
                            parent._buttombar1.AddView(_but.getObject(), _l1, 1, _l1, Common.DipToCurrent(50) - 1);
                            parent._setbuttonbar(1, "Brow", true);
                            // The top is _mloadtop plus the page height, which equals _mheight -
                            // 50dip, so the bar sits at the bottom edge.
                            parent._mbase.AddView(parent._buttombar1.getObject(), 0, parent._mloadtop + _i,
                                    parent._mwidth, Common.DipToCurrent(50));
                            // Top border line of the bottom bar
                            _canv = new CanvasWrapper();
                            _canv.Initialize(parent._buttombar1.getObject());
                            _canv.DrawLine(0.0F, 0.0F, (float) parent._mwidth, 0.0F, Colors.RGB(237, 237, 237), 1.0F);
                            // Pull-to-refresh indicator, placed above the visible area
                            parent._pn_refresh.Initialize(ba, "");
                            parent._iv_refresh.Initialize(ba, "");
                            // Min and then Max against the same 40dip always yield exactly 40dip,
                            // whatever 5% of the screen height is.
                            parent._mrefreshtop = (int) Common.Min(Common.PerYToCurrent(5.0F, ba), Common.DipToCurrent(40));
                            parent._mrefreshtop = (int) Common.Max(parent._mrefreshtop, Common.DipToCurrent(40));
                            parent._pn_refresh.setElevation(Common.DipToCurrent(10));
                            _codr = new ColorDrawable();
                            // -1 is opaque white in ARGB. The corner radius equals the side
                            // length, giving a rounded indicator.
                            _codr.Initialize(-1, parent._mrefreshtop);
                            parent._pn_refresh.setBackground(_codr.getObject());
                            parent._pn_refresh.AddView(parent._iv_refresh.getObject(), 0, 0,
                                    parent._mrefreshtop, parent._mrefreshtop);
                            // Centred horizontally on the actual width of _mbase and placed two
                            // sizes above the top edge, so it stays off screen until moved.
                            parent._mbase.AddView(parent._pn_refresh.getObject(),
                                    (int) ((parent._mbase.getWidth() - parent._mrefreshtop) / 2.0),
                                    -parent._mrefreshtop * 2, parent._mrefreshtop, parent._mrefreshtop);
                            // 100 ms interval. The timer is only initialized here, not enabled.
                            parent._timer_refresh.Initialize(ba, "timer_refresh", 100L);
                            break;

                        case 23:
                            //for
                            this.state = 26;
                            // Visits indices 3, 6, 9 and so on, up to and including _mopennamelen.
                            // Each name is replaced with the value _mobject holds under that name;
                            // for example, _mopennamelen 10 touches 3, 6 and 9. _mopennamelen must
                            // be below the array length.
                            step112 = 3;
                            limit112 = parent._mopennamelen;
                            _i = 3;
                            this.state = 55;
                            break;

                        case 55:
                            //C
                            this.state = 26;
                            if ((step112 > 0 && _i <= limit112) || (step112 < 0 && _i >= limit112)) {
                                this.state = 25;
                            }
                            break;

                        case 56:
                            //C
                            this.state = 55;
                            _i = _i + step112;
                            break;

                        case 25:
                            //C
                            this.state = 56;
                            // Entries already replaced by an earlier repaint are not names; they are kept.
                            if (parent._mobject.ContainsKey(parent._mopennameary[_i])) {
                                parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get(parent._mopennameary[_i]));
                            }
                            break;

                        case 26:
                            //C
                            this.state = 27;
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                                    "SELECT TOP 1 TP013,TP017,TP019,TP025,TP034 FROM SYSTP", ""));
                            this.state = 57;
                            return;

                        case 57:
                            //C
                            this.state = 27;
                            _listrs = (List) result[0];
                            break;

                        case 27:
                            //if
                            this.state = 30;
                            // Only the entry at index 1 is read, so a list with one entry or none
                            // leaves _temprs as an empty Map.
                            if (_listrs.getSize() > 1) {
                                this.state = 29;
                            }
                            break;

                        case 29:
                            //C
                            this.state = 30;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            break;

                        case 30:
                            //if
                            this.state = 47;
                            // Optional start parameters. Para1 "9" browses with Para3 and Para4
                            // joined by a tab as the first argument. "1" and "2" do nothing. Any
                            // other non-empty value passes Para3 and Para4 separately. An empty
                            // Para1 skips browsing.
                            if (_mpara.IsInitialized) {
                                this.state = 32;
                            }
                            break;

                        case 32:
                            //C
                            this.state = 33;
                            break;

                        case 33:
                            //if
                            this.state = 46;
                            if (_mpara.Para1.length() > 0) {
                                this.state = 35;
                            }
                            break;

                        case 35:
                            //C
                            this.state = 36;
                            break;

                        case 36:
                            //select
                            this.state = 45;
                            switch (BA.switchObjectToInt(_mpara.Para1, "9", "1", "2")) {
                                case 0: {
                                    this.state = 38;
                                    break;
                                }
                                case 1: {
                                    this.state = 40;
                                    break;
                                }
                                case 2: {
                                    this.state = 42;
                                    break;
                                }
                                default: {
                                    this.state = 44;
                                    break;
                                }
                            }
                            break;

                        case 38:
                            //C
                            this.state = 45;
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdbrow(_mpara.Para3 + "\t" + _mpara.Para4, "", false));
                            this.state = 58;
                            return;

                        case 58:
                            //C
                            this.state = 45;
                            _resu = (Boolean) result[0];
                            break;

                        case 40:
                            //C
                            this.state = 45;
                            break;

                        case 42:
                            //C
                            this.state = 45;
                            break;

                        case 44:
                            //C
                            this.state = 45;
                            Common.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3, _mpara.Para4, false));
                            this.state = 59;
                            return;

                        case 59:
                            //C
                            this.state = 45;
                            _resu = (Boolean) result[0];
                            break;

                        case 45:
                            //C
                            this.state = 46;
                            break;

                        case 46:
                            //C
                            this.state = 47;
                            break;

                        case 47:
                            //C
                            this.state = 50;
                            break;

                        // Catch target for every step from state 3 to 47. The exception is logged
                        // and the sub ends without running the remaining layout steps; it is not
                        // rethrown to the caller.
                        case 49:
                            //C
                            this.state = 50;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;

                        case 50:
                            //C
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        default:
                            break;
                    }
                } catch (Exception e0) {
                    // catchState 0 means execution is outside the try block, so the exception
                    // propagates. Otherwise the next pass of the loop runs the catch state.
                    if (this.catchState == 0) {
                        throw e0;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e0);
                }
            }
        }
	public ResumableSub_Repaint(amsg07 parent,erppublic._ftypeparameter _mpara) {
		this.parent = parent;
		this._mpara = _mpara;
	}
    }

	// State machine of the Resize sub: lays out toolbar, pages, their fields and the bottom bar
	public static class ResumableSub_Resize extends BA.ResumableSub {
		int limitCollect;
		int limitPages;
		int limitObjects;
		int stepCollect;
		int stepPages;
		int stepObjects;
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
		amsg07 parent;
		int _width;
		int _heigth;

		public ResumableSub_Resize(amsg07 parent, int width, int height) {
			this.parent = parent;
			_width = width;
			_heigth = height;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						break;
					case 1:
						state = 37;
						// Any exception from state 3 on jumps to state 36, where it is logged and
						// the sub ends instead of propagating.
						catchState = 36;
						state = 3;
						break;
					case 3:
						state = 4;
						catchState = 36;
						parent._mwidth = _width;
						parent._mheight = _heigth;
						parent._toolbar1._resize(parent._mwidth);
						parent._mbase.SetLayout(parent._mbase.getLeft(), parent._mbase.getTop(), parent._mwidth, parent._mheight);
						parent._pn_refresh.setLeft((int) ((parent._mwidth - parent._pn_refresh.getWidth()) / 2.0));
						// Sleep(0) yields once so the new base size is applied before the pages
						// are measured; execution resumes in state 38.
						Common.Sleep(ba, this, 0);
						state = 38;
						return;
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
						// Grid height leaves 145dip for the top bar, the bottom bar and the header
						// strip above the grid.
						_theight = parent._mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);
						parent._mloadtop = Common.DipToCurrent(50);
						// Pager height is the height between the 50dip top offset and the 50dip
						// bottom bar.
						_h2 = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
						_y = parent._pageindex.length - 1;
						_d = new int[parent._pageindex.length];
						_x = parent._mviewpager.getCurrentPage();
						// The current page goes first so it is laid out and shown before the rest;
						// an empty _pageindex makes this throw, which is logged.
						_d[0] = _x;
						_l = 0;
						break;
					case 4:
						// collect the page order: current page first, then the others
						state = 11;
						stepCollect = 1;
						limitCollect = _y;
						_j = 0;
						state = 39;
						break;
					case 39:
						state = 11;
						if (stepCollect > 0 && _j <= limitCollect || stepCollect < 0 && _j >= limitCollect) {
							state = 6;
						}
						break;
					case 40:
						state = 39;
						_j += stepCollect;
						break;
					case 6:
						state = 7;
						break;
					case 7:
						state = 10;
						// Appends every other page in order, e.g. 3 pages with current page 1
						// gives _d = {1, 0, 2}.
						if (_j != _x) {
							state = 9;
						}
						break;
					case 9:
						state = 10;
						_l++;
						_d[_l] = _j;
						break;
					case 10:
						state = 40;
						break;
					case 11:
						state = 12;
						// _x now holds the last field index, no longer the current page.
						_x = parent._m_objary.getSize() - 1;
						break;
					case 12:
						state = 34;
						stepPages = 1;
						limitPages = _y;
						_j = 0;
						state = 41;
						break;
					case 41:
						state = 34;
						if (stepPages > 0 && _j <= limitPages || stepPages < 0 && _j >= limitPages) {
							state = 14;
						}
						break;
					case 42:
						state = 41;
						_j += stepPages;
						break;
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
						_t = _tsvp2.getTop();
						_tsvp.setWidth(parent._mwidth);
						_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
								(ViewGroup) _tsvp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Expansion"))).getObject());
						_p.setWidth(parent._mwidth);
						_l = Common.DipToCurrent(5);
						// Example at scale 1 with width 1080: (1080 - 120 - 25) / 1.2 = 779 px.
						_w = (int) ((parent._mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);
						_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
								(TextView) _p.GetView(0).getObject());
						_lab.SetLayout(_l, Common.DipToCurrent(5), _w, Common.DipToCurrent(35));
						_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
								(TextView) _p.GetView(1).getObject());
						_lab.setLeft(parent._mwidth - Common.DipToCurrent(120) - _l);
						_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
								(ImageView) _p.GetView(2).getObject());
						_img.setLeft(parent._mwidth - Common.DipToCurrent(30) - _l);
						// The header strip sits 45dip above the grid panel.
						_p.setTop(_t - Common.DipToCurrent(45));
						_l = (int) (parent._mwidth * 0.5);
						_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
								(Button) parent._buttombar1.GetView(0).getObject());
						// Each button takes half the width; top 1 and height 50dip-1 leave a 1 px
						// line above them.
						_but.SetLayout(0, 1, _l, Common.DipToCurrent(50) - 1);
						_but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
								(Button) parent._buttombar1.GetView(1).getObject());
						_but.SetLayout(_l, 1, _l, Common.DipToCurrent(50) - 1);
						parent._buttombar1.SetLayout(0, parent._mheight - Common.DipToCurrent(50), parent._mwidth, Common.DipToCurrent(50));
						_tsvp2.SetLayout(0, _t, parent._mwidth, _theight);
						_mgrid = (erpgrid) _tsvp2.GetView(0).getTag();
						_mgrid._resize(parent._mwidth, _theight);
						// The scroll content ends at the bottom of the grid.
						_tsv.getPanel().setHeight(_t + _theight);
						// Starts at -1 so the first pre-increment picks child 0; the children of
						// _tsvp must follow the field order, label before combo box.
						_mtabindex = -1;
						_t = (int) (Double.parseDouble(parent._mtopspace[0]) * _mscale);
						_l = 0;
						break;
					case 15:
						state = 27;
						stepObjects = 1;
						limitObjects = _x;
						_i = 0;
						state = 43;
						break;
					case 43:
						state = 27;
						if (stepObjects > 0 && _i <= limitObjects || stepObjects < 0 && _i >= limitObjects) {
							state = 17;
						}
						break;
					case 44:
						state = 43;
						_i += stepObjects;
						break;
					case 17:
						// field definition: tab-separated sizes relative to the width
						state = 18;
						// Needs at least 36 tab-separated columns, or the index below throws and
						// the rest of the resize is skipped.
						_c = Regex.Split("\t", BA.ObjectToString(parent._m_objary.Get(_i)));
						_h = (int) (Double.parseDouble(_c[4]) * _mscale);
						// Columns 31, 2, 33, 3 and 34 are the left gap, label width, gap, combo
						// box width and trailing gap, each as a fraction of the width.
						_z = (int) (parent._mwidth * Double.parseDouble(_c[31]));
						_w = (int) (parent._mwidth * Double.parseDouble(_c[2]));
						_w2 = (int) (parent._mwidth * Double.parseDouble(_c[33]));
						_w1 = (int) (parent._mwidth * Double.parseDouble(_c[3]));
						_w3 = (int) (parent._mwidth * Double.parseDouble(_c[34]));
						break;
					case 18:
						state = 23;
						// If the whole field does not fit on the current row, it starts a new row.
						if (_l + _w + _w1 + _z + _w2 + _w3 > parent._mwidth) {
							state = 20;
						} else {
							state = 22;
						}
						break;
					case 20:
						// wrap to the next row
						state = 23;
						// The row advances by this field's own height plus the spacing in column
						// 35, scaled to pixels.
						_t = (int) (_t + _h + Double.parseDouble(_c[35]) * _mscale);
						_l = _z;
						break;
					case 22:
						state = 23;
						_l += _z;
						break;
					case 23:
						state = 26;
						// A field with zero label width has no label view and takes only one child
						// index.
						if (_w > 0) {
							state = 25;
						}
						break;
					case 25:
						state = 26;
						_mtabindex++;
						_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
								(TextView) _tsvp.GetView(_mtabindex).getObject());
						_lab.SetLayout(_l, _t, _w, _h);
						_l = _l + _w + _w2;
						break;
					case 26:
						state = 44;
						_mtabindex++;
						_cob = (erpcombobox) _tsvp.GetView(_mtabindex).getTag();
						_cob._setlayout(_l, _t, _w1, _h);
						_l = _l + _w1 + _w3;
						break;
					case 27:
						state = 30;
						// The approval image is only placed when more than three approval values
						// are present.
						if (parent._mapprovedxy.length > 3) {
							state = 29;
						}
						break;
					case 29:
						state = 30;
						_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
								(ImageView) _tsvp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved"))).getObject());
						_img.SetLayout((int) (parent._mwidth * 0.42), Common.DipToCurrent(1), Common.DipToCurrent(50), Common.DipToCurrent(50));
						break;
					case 30:
						state = 33;
						// The pager is sized only once, after the current page is laid out, then
						// yields so it is redrawn before the remaining pages.
						if (_j == 0) {
							state = 32;
						}
						break;
					case 32:
						state = 33;
						parent._mviewpager.SetLayout(0, parent._mloadtop, parent._mwidth, _h2);
						Common.Sleep(ba, this, 0);
						state = 45;
						return;
					case 45:
						state = 33;
						break;
					case 33:
						state = 42;
						break;
					case 34:
						state = 37;
						break;
					case 36:
						state = 37;
						catchState = 0;
						Common.LogImpl("1245344", BA.ObjectToString(Common.LastException(ba)), 0);
						break;
					case 37:
						state = -1;
						catchState = 0;
						break;
					default:
						break;
					}
				} catch (Exception e) {
					// With catchState 0 no handler is active, so the exception goes to the caller.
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
 * Pull-to-refresh tick. While _mwaitrefresh is 0 or more, each tick adds 30 and uses the count as
 * the icon's rotation angle. Once the count passes _mmaxwait it becomes -1, and the next tick
 * collapses the panel. With _mmaxwait 90 and a start of 0, ticks give 30, 60, 90, 120, then -1.
 */
public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {
public ResumableSub_timer_refresh_Tick(amsg07 parent) {
this.parent = parent;
}
amsg07 parent;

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
this.state = 22;
this.catchState = 21;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 21;
if (true) break;

case 4:
//a negative wait count means the refresh has finished
this.state = 19;
if (parent._mwaitrefresh<0) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (parent._mdropdown) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._mdropdown = false;
// The flag is cleared and the timer stopped before the sleeps, so this teardown runs only once per
// drag.
parent._timer_refresh.setEnabled(false);
parent._starty = parent._endy;
parent._endy = 0f;
// Each Sleep(1) gives the message loop a turn before the next layout change is started.
Common.Sleep(ba,this,(int) (1));
this.state = 23;
return;

case 23:
this.state = 10;
parent._pn_refresh.SetLayoutAnimated((int) (100),parent._pn_refresh.getLeft(),parent._mrefreshtop,parent._mrefreshtop,parent._mrefreshtop);
Common.Sleep(ba,this,(int) (1));
this.state = 24;
return;

case 24:
//slide the refresh panel back out of sight
this.state = 10;
// This moves the panel fully above the top edge. With _mrefreshtop 60, its top goes to -60 minus
// 10dip.
parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),(int) (-parent._mrefreshtop-Common.DipToCurrent((int) (10))),parent._mrefreshtop,parent._mrefreshtop);
Common.Sleep(ba,this,(int) (1));
this.state = 25;
return;

case 25:
this.state = 10;
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._iv_refresh.getObject())),"",0f);
parent._mviewpager.setPagingEnabled(true);
parent._merp._toastmessageshow2("\u5df2\u5237\u65b0",false);
if (true) break;

case 10:
this.state = 19;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (parent._mwaitrefresh>parent._mmaxwait) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
// Setting -1 sends the next tick into the finishing branch.
parent._mwaitrefresh = (int) (-1);
if (true) break;

case 17:
//keep spinning the refresh icon
this.state = 18;
parent._mwaitrefresh = (int) (parent._mwaitrefresh+30);
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._iv_refresh.getObject())),"",parent._mwaitrefresh);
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
// Errors are logged only, and the tick simply ends.
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 22:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            // With catchState 0 the exception leaves the sub. Otherwise control jumps to the
            // handler state, and the exception is kept for LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

/**
 * Asks for grid data for _mno and loads the reply into the grid stored as the tag of _svp2's first
 * view. Returns true when loaded and false when an exception was logged.
 */
public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {
public ResumableSub_ToLoadGrid(amsg07 parent,String _mno) {
this.parent = parent;
this._mno = _mno;
}
amsg07 parent;
String _mno;
StringBuilderWrapper _sb = null;
erprun _run = null;
erpgrid _mgrid = null;
int _mlastleft = 0;
int _mlasttop = 0;
String _vbback = "";
String _resustr = "";
String[] _e = null;
String[] _c = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_sb = new StringBuilderWrapper();
_run = new erprun();
if (true) break;

case 1:
//try
this.state = 18;
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
_mgrid = new erpgrid();
_mlastleft = 0;
_mlasttop = 0;
//Chr(8) separates the request fields
_vbback = BA.ObjectToString(Common.Chr((int) (8)));
_sb.Initialize();
// Positions in this request are fixed and it starts with a separator, so the empty fields must
// stay even when unused.
_sb.Append(_vbback).Append(BA.NumberToString(1));
_sb.Append(_vbback).Append(_mno);
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append(parent._mshowbackstr);
_sb.Append(_vbback).Append(BA.NumberToString(erppublic._twipstodip));
_sb.Append(_vbback).Append(BA.NumberToString(0));
// _mgridary needs at least four entries; index 0 is not sent.
_sb.Append(_vbback).Append(parent._mgridary[1]);
_sb.Append(_vbback).Append(parent._mgridary[2]);
_sb.Append(_vbback).Append(parent._mgridary[3]);
_sb.Append(_vbback).Append("1,");
_sb.Append(_vbback).Append("AMSUI");
_sb.Append(_vbback).Append("UI001=?");
_run._initialize(ba);
// The sub resumes when "complete" fires, with the reply string in result[0].
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridData",_sb.ToString()));
this.state = 19;
return;
case 19:
this.state = 4;
_resustr = (String) result[0];
if (true) break;

case 4:
//a short reply is an error message or an empty result
this.state = 11;
if (_resustr.length()<20) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// Replies of 6 to 19 characters are shown as a message and replaced by three separators, so the
// grid gets an empty record. Replies of 5 or fewer are split unchanged.
if (_resustr.length()>5) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._toastmessageshow2(_resustr,true);
_resustr = BA.ObjectToString(Common.Chr((int) (8)))+BA.ObjectToString(Common.Chr((int) (8)))+BA.ObjectToString(Common.Chr((int) (8)));
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 12;
// The trailing Chr(8) and space stop the split from dropping empty trailing fields, and the last
// element carries that extra space.
_e = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_resustr+BA.ObjectToString(Common.Chr((int) (8)))+" ");
if (true) break;

case 12:
this.state = 15;
if (_e.length<1) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_e = new String[(int) (3)];
Arrays.fill(_e,"");
if (true) break;

case 15:
this.state = 18;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
// Only the first record is loaded, split into columns on tabs.
_c = Regex.Split("\t",_e[(int) (0)]);
_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
// The scroll position is saved before the rows are reset and restored afterwards, so a reload
// keeps the user's place.
_mlastleft = _mgrid._getleftcol();
_mlasttop = _mgrid._gettoprow();
_mgrid._setredraw(false);
_mgrid._setrows((int) (1));
_mgrid._addrow(_c);
_mgrid._setredraw(true);
_mgrid._setleftcol(_mlastleft);
_mgrid._settoprow(_mlasttop);
Common.ReturnFromResumableSub(this,true);
return;

case 17:
this.state = 18;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 18:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

/**
 * Handles toolbar keys; keys not listed do nothing.
 */
public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
public ResumableSub_ToolBar1_click(amsg07 parent,String _key,boolean _islong) {
this.parent = parent;
this._key = _key;
this._islong = _islong;
}
amsg07 parent;
String _key;
boolean _islong;
erpcodebar _mscancodebar = null;
String _resustr = "";
erpcodebar3 _mscancodebar3 = null;
int _answer = 0;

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
this.state = 38;
this.catchState = 37;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 37;
if (true) break;

case 4:
//select
this.state = 35;
switch (BA.switchObjectToInt(_key,"New","Brow","More","CodeBar","Back")) {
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
this.state = 23;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 35;
parent._cmdnew(false);
if (true) break;

case 8:
this.state = 35;
parent._cmdbrow("","",_islong);
if (true) break;

case 10:
this.state = 35;
parent._openmenu(_islong);
if (true) break;

case 12:
this.state = 13;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
if (true) break;

case 13:
//if
this.state = 18;
// _defascancodebar chooses which scanner is used. An empty result means nothing was scanned, so
// _checkcodetype is skipped.
if (erppublic._defascancodebar) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 39;
return;
case 39:
this.state = 18;
_resustr = (String) result[0];
if (true) break;

case 17:
this.state = 18;
_mscancodebar3 = new erpcodebar3();
_mscancodebar3._initialize(ba,parent,"");
Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
this.state = 40;
return;
case 40:
this.state = 18;
_resustr = (String) result[0];
if (true) break;

case 18:
this.state = 21;
if (_resustr.length()>0) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
parent._checkcodetype(_resustr);
if (true) break;

case 21:
this.state = 35;
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
//if
this.state = 31;
// _m_isedit is a byte, so only 1 to 126 ask for confirmation before leaving; 0, 127 and negative
// values go straight to cancel.
if (parent._m_isedit>0 && parent._m_isedit<127) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
CanvasWrapper.BitmapWrapper _icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?","\u63d0\u793a","\u786e\u5b9a","\u53d6\u6d88","",_icon,true));
this.state = 41;
return;
case 41:
this.state = 27;
_answer = (Integer) result[0];
if (true) break;

case 27:
//if
this.state = 30;
// Choosing cancel ends the Back action entirely, so neither _cmdcancel nor the callback runs.
if (_answer==parent._merp._cancel) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
if (true) return ;
if (true) break;

case 30:
this.state = 31;
// Reached on confirmation or when no edit is pending, always before the callback.
parent._cmdcancel(true);
if (true) break;

case 31:
//if
this.state = 34;
// The callback runs only if a two-argument sub named after _meventname exists.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",(Object)("ToolBar"),(Object)("Back"));
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 38;
if (true) break;

case 37:
this.state = 38;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 38:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

/**
 * Asks the server for a new number for field UH001 and writes it into the field.
 */
public static class ResumableSub_UH001_ButtonClick extends BA.ResumableSub {
public ResumableSub_UH001_ButtonClick(amsg07 parent,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cancel = _cancel;
}
amsg07 parent;
erppublic._ftypecancel _cancel;
erprun _run = null;
StringBuilderWrapper _sb = null;
erpcombobox _cob = null;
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
_run = new erprun();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// IsCancel must be set before the first WaitFor, because the caller gets control back at that wait
// and reads the flag then.
_cancel.IsCancel = true;
_cob = (erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("UH001"))))).getTag());
_sb.Initialize();
// Fields are tab-separated with a leading tab, in fixed order.
_sb.Append("\t").Append("2");
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append(BA.NumberToString(_cob._getmaxlength()));
_sb.Append("\t").Append("UH001");
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetNewTypeNumber",_sb.ToString()));
this.state = 11;
return;
case 11:
this.state = 4;
_resustr = (String) result[0];
if (true) break;

case 4:
this.state = 7;
// An empty reply leaves the field unchanged.
if (_resustr.length()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._setobjectvalue("UH001",_resustr,"",true,false);
if (true) break;

case 7:
this.state = 10;
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
