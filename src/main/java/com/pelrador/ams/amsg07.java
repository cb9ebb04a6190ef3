package com.pelrador.ams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import com.zenbelio.lib.erppublic;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Form class for program AMSG07 with boot grid AMSUH. Subs are looked up by name through htSubs,
 * and every field stays null until _class_globals runs.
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
    public anywheresoftware.b4a.objects.collections.List _pagelist = null;
    public anywheresoftware.b4a.objects.collections.List _pagetitle = null;
    public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
    public anywheresoftware.b4a.objects.collections.List _pageflag = null;
    public byte[] _pageindex = null;
    public byte _m_isedit = 0;
    public String _showbackstr = "";
    public anywheresoftware.b4a.objects.collections.List _m_objary = null;
    public anywheresoftware.b4a.objects.collections.Map _mobject = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
    public String[] _m_arylimit = null;
    public boolean _m_arylog[] = null;
    public boolean _m_isselectopen = false;
    public int _m_isexpansion = 0;
    public byte _m_selectgrid = 0;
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
}
