package com.pelrador.cop;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;

/**
 * Panel component that holds a view pager, a bottom button bar and a popup toolbar menu, whose
 * states follow per-page permission strings.
 */
public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

//        ###########Start Global Variables########
	public PanelWrapper _mbase = null;
	public int _mleft = 0;
	public int _mtop = 0;
	public int _mwidth = 0;
	public int _mheight = 0;
	public PopupMenuWrapper _toolmenu1 = null;
	public PanelWrapper _buttombar1 = null;
	public PanelWrapper _svp = null;
	public AHViewPager _mviewpager = null;
	/**
	 * For each pager page, the row of _m_arylimit that holds that page's permissions.
	 */
	public List _pagelimit = null;
	public byte _m_isedit = 0;
	/**
	 * Maps field names to view indices in _svp.
	 */
	public Map _mobject = null;
	public List _allrecnid = null;
	public String[] _m_arylimit = null;

	// Each character of a limit string is a "Y"/"N" permission flag for one command.
	public String _setbuttonandmenuenabled(String _menuit,byte _m_typeforupdaten) throws Exception{
boolean _isok = false;
MenuItemWrapper _menuitem = new MenuItemWrapper();
try {
switch (BA.switchObjectToInt(_menuit,"cmdNew","cmdBrow","cmdEdit","cmdDelete","cmdApproved","cmdUnApproved","cmdInvalid","cmdPrint","cmdPreview","cmdTop","cmdLast","cmdRefresh","cmdSave","cmdCancel")) {
case 0: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (0)));
// New reads row 0 of the limit array, not the current page's row, as the "New" button in
// _setbuttonbar does.
if (_m_typeforupdaten>=4) { 
_isok = _m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
// The item is touched only when its state changes, so the icon is reloaded just on a transition.
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_new",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 1: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (1)));
if (_m_typeforupdaten>=4) { 
_isok = _m_arylimit[(int) (0)].substring((int) (1),(int) (2)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_open",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 2: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (2)));
if (_m_typeforupdaten>=4) { 
// The current page picks its row through _pagelimit. For example, if page 2 has a _pagelimit entry
// of 1, the flag is read from _m_arylimit[1].
_isok = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (2),(int) (3)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_edit",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 3: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (3)));
if (_m_typeforupdaten>=4) { 
_isok = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_delete",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 4: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (4)));
if (_m_typeforupdaten>=4) { 
_isok = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (4),(int) (5)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_approved",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 5: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (5)));
if (_m_typeforupdaten>=4) { 
_isok = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_unapproved",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 6: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (6)));
if (_m_typeforupdaten>=4) { 
_isok = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (6),(int) (7)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_invalid",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 7: 
case 8: {
 // "cmdPreview" has no menu item of its own
 if ((_menuit).equals("cmdPrint")) { 
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (7)));
if (_m_typeforupdaten>=4) { 
_isok = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (7),(int) (8)).equals("Y");
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_print",_isok,(int) (48),(int) (48)).getObject());
 };
 };
 break; }
case 9: {
// From here on, menu indices are one less than the switch case because cmdPreview has no item.
// cmdTop is item 8 and cmdCancel is item 12.
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (8)));
if (_m_typeforupdaten>=4) { 
// Element 0 of _allrecnid is compared as a position, and Top is enabled only when it is greater
// than 1.
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))>1) { 
_isok = true;
 };
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_top",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 10: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (9)));
if (_m_typeforupdaten>=4) { 
// Enabled while element 0 is below the last index. With size 5, an element 0 of 3 gives 3 < 4 and
// enables the item, while 4 disables it. cmdRefresh uses the same test.
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1) { 
_isok = true;
 };
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_last",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 11: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (10)));
if (_m_typeforupdaten>=4) { 
if (BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1) { 
_isok = true;
 };
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_refresh",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 12: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (11)));
if (_m_typeforupdaten>=4) { 
// Save and Cancel are enabled only in edit states 1 and 2.
if (_m_isedit==1 || _m_isedit==2) { 
_isok = true;};
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_save",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
case 13: {
_menuitem = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),_toolmenu1.GetItem((int) (12)));
if (_m_typeforupdaten>=4) { 
if (_m_isedit==1 || _m_isedit==2) { 
_isok = true;};
 }else if((_m_typeforupdaten-2)==1) { 
_isok = true;
 }else if(_m_typeforupdaten==1) { 
_isok = true;
 };
if (_menuitem.getEnabled()!=_isok) { 
_menuitem.setEnabled(_isok);
_menuitem.setIcon(erppublic._getdrawfromxml2(ba,"icon_cancel",_isok,(int) (48),(int) (48)).getObject());
 };
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
/**
 * Styles button _i of the bottom bar for command _btname. A permission flag only greys the text;
 * whether the button can be pressed comes from _isok alone.
 */
public String  _setbuttonbar(int _i,String _btname,boolean _isok) throws Exception{
ButtonWrapper _mbc = null;
String _tagtext = "";
String _mstatus = "";
try {
// approval status of the record, "N" when there is no "Approved" field
_mstatus = "N";
if (_mobject.ContainsKey((Object)("Approved"))) { 
// The view that "Approved" points to in _svp carries the approval status in its tag.
_mstatus = BA.ObjectToString(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object)("Approved"))))).getTag());
 };
_mbc = new ButtonWrapper();
_mbc = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button)(_buttombar1.GetView(_i).getObject()));
// The tag defaults to the command name and is overwritten only for the unapprove case.
_tagtext = _btname;
switch (BA.switchObjectToInt(_btname,"New","Brow","Edit","Save","Cancel","Stop","AutoSave")) {
case 0: {
_mbc.setText(BA.ObjectToCharSequence("新建"));
if (!(_m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y"))) { 
_mbc.setTextColor(Colors.LightGray);
 }else {
_mbc.setTextColor(Colors.Black);
 };
erppublic._setbuttontintlist(ba,_mbc,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,Colors.Transparent,Colors.Transparent,Colors.Transparent,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 1: {
_mbc.setText(BA.ObjectToCharSequence("打开"));
if (!(_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (1),(int) (2)).equals("Y"))) { 
_mbc.setTextColor(Colors.LightGray);
 }else {
_mbc.setTextColor(Colors.White);
 };
erppublic._setbuttontintlist(ba,_mbc,Colors.RGB((int) (220),(int) (220),(int) (220)),Colors.RGB((int) (13),(int) (178),(int) (172)),Colors.Transparent,Colors.Transparent,Colors.Transparent,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 2: {
// an approved record offers "unapprove" instead of "edit"
if ((_mstatus).equals("N") == false) { 
_mbc.setText(BA.ObjectToCharSequence("撤审"));
// Unapprove checks flag 5, the same position the cmdUnApproved menu item reads.
if (!(_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y"))) { 
_mbc.setTextColor(Colors.LightGray);
 }else {
_mbc.setTextColor(Colors.Black);
 };
_tagtext = "UnApproved";
 }else {
_mbc.setText(BA.ObjectToCharSequence("修改"));
if (!(_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (2),(int) (3)).equals("Y"))) { 
_mbc.setTextColor(Colors.LightGray);
 }else {
_mbc.setTextColor(Colors.Black);
 };
 };
erppublic._setbuttontintlist(ba,_mbc,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,Colors.Transparent,Colors.Transparent,Colors.Transparent,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 3: {
_mbc.setText(BA.ObjectToCharSequence("保存"));
_mbc.setTextColor(Colors.White);
erppublic._setbuttontintlist(ba,_mbc,Colors.RGB((int) (197),(int) (30),(int) (20)),Colors.RGB((int) (224),(int) (46),(int) (36)),Colors.Transparent,Colors.Transparent,Colors.Transparent,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 4: {
_mbc.setText(BA.ObjectToCharSequence("放弃"));
_mbc.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba,_mbc,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,Colors.Transparent,Colors.Transparent,Colors.Transparent,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 5: {
_mbc.setText(BA.ObjectToCharSequence("停止扫描"));
_mbc.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba,_mbc,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,Colors.Transparent,Colors.Transparent,Colors.Transparent,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 6: {
_mbc.setText(BA.ObjectToCharSequence("自动保存"));
_mbc.setTextColor(Colors.LightGray);
erppublic._setbuttontintlist(ba,_mbc,Colors.RGB((int) (197),(int) (30),(int) (20)),Colors.RGB((int) (224),(int) (46),(int) (36)),Colors.Transparent,Colors.Transparent,Colors.Transparent,Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
default: {
// Unknown names return here, so the button keeps its previous text, tag and enabled state.
return ""; }
}
;
_mbc.setTag((Object)(_tagtext));
_mbc.setEnabled(_isok);
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _setheight(int _h) throws Exception{
_mheight = _h;
_mbase.setHeight(_h);
// Only size changes trigger a repaint, using default parameters. _setleft and _settop just move
// the panel.
_repaint(new erppublic._ftypeparameter());
return "";
}
public String  _setleft(int _l) throws Exception{
_mleft = _l;
_mbase.setLeft(_l);
return "";
}
// Resets the named combo box, or every combo box when the name is empty, to its default text.
public String  _setobjecttodefault(String _mobjname) throws Exception{
erpcombobox _mcb = null;
int _n = 0;
ConcreteViewWrapper _mviews = null;
BA.IterableList views;
int index;
int count;
try {
_mcb = new erpcombobox();
if (_mobjname.length()>0) { 
if (_mobject.ContainsKey((Object)(_mobjname))==true) { 
_n = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_mobjname))));
// A negative index in _mobject means the name has no view, so it is skipped. Names missing from
// the map are ignored as well.
if (_n>-1) { 
_mcb = (erpcombobox) (_svp.GetView(_n).getTag());
_mcb._settext(_mcb._getdefault());
 };
 };
 }else {
_mviews = new ConcreteViewWrapper();
views = _svp.GetAllViewsRecursive();
index = 0;
count = views.getSize();
for (; index < count;index++){
_mviews = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) views.Get(index));
// Every nested view is visited, and only views tagged with an erpcombobox are reset.
if (_mviews.getTag() instanceof erpcombobox) { 
_mcb = (erpcombobox) (_mviews.getTag());
_mcb._settext(_mcb._getdefault());
 };
 }
;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _setobjectvalue(String _mobjname,String _itemvalue,String _mdefault,boolean _add,boolean _is_current_date) throws Exception{
int _n = 0;
erpcombobox _mcb = null;
try {
// Unlike _setobjecttodefault, the name is not checked against _mobject first. Any failure is
// logged rather than thrown.
_n = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_mobjname))));
_mcb = (erpcombobox) (_svp.GetView(_n).getTag());
_mcb._additem(_itemvalue,_mdefault,_add);
// When _is_current_date is set, the value is also passed to _setback.
if (_is_current_date==true) { 
_mcb._setback(_itemvalue);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _settop(int _t) throws Exception{
_mtop = _t;
_mbase.setTop(_t);
return "";
}
public String  _setwidth(int _w) throws Exception{
_mwidth = _w;
_mbase.setWidth(_w);
_repaint(new erppublic._ftypeparameter());
return "";
}
}
