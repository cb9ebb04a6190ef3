package com.pelrador.moc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;

import com.zenbelio.lib.erppublic;

/**
 * Drives the toolbar menu and bottom button bar of a paged form. mobject maps field names to view
 * indexes inside svp, whose tags hold comboboxes. Every public method here returns an empty
 * string.
 */
public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public anywheresoftware.b4a.objects.PanelWrapper _mbase=null;
	public int _mleft=0;
	public int _mheight=0;
	public de.amberhome.actionbarhelper.PopupMenuWrapper _toolmenu1=null;
	public anywheresoftware.b4a.objects.PanelWrapper _buttombar1=null;
	public anywheresoftware.b4a.objects.PanelWrapper _svp=null;
	public de.amberhome.viewpager.AHViewPager _mviewpager=null;
	/**
	 * Maps a view pager page index to the m_arylimit entry whose flags apply on that page.
	 */
	public anywheresoftware.b4a.objects.collections.List _pagelimit=null;
	public byte _m_isedit=0;
	public anywheresoftware.b4a.objects.collections.Map _mobject=null;
	public anywheresoftware.b4a.objects.collections.List _allrecnid=null;
	/**
	 * Each entry is a string of Y/N flags, one character per command position in the order New,
	 * Brow, Edit, Delete, Approved, UnApproved, Invalid, Print.
	 */
	public String[] _m_arylimit=null;
	/**
	 * mode 0 and 2 disable the item, 1 and 3 enable it, and above 3 the permission flags or record
	 * state decide. Menu item indexes follow the command order up to Print, then drop by one
	 * because cmdPreview has no item of its own, so cmdTop uses item 8.
	 */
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
_mymenuitem = new de.amberhome.actionbarhelper.MenuItemWrapper();
try {
 // Each m_arylimit entry holds one Y/N permission flag per command position
switch (BA.switchObjectToInt(_cmd,"cmdNew","cmdBrow","cmdEdit","cmdDelete","cmdApproved","cmdUnApproved","cmdInvalid","cmdPrint","cmdPreview","cmdTop","cmdLast","cmdRefresh","cmdSave","cmdCancel","cmdCreateSum")) {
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
}
;
 } 
       catch (Exception e) {
			// Errors are logged and swallowed, so callers cannot tell that the update failed.
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
/**
 * Sets the caption, text colour and tint of button id for action avalue. Only em sets the enabled
 * state. A missing permission only greys the text, so the button stays clickable whenever em is
 * true.
 */
public String _setbuttonbar(int _id,String _avalue,boolean _em) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _mybutton = null;
String _issum = "";
try { _issum = "N";
// issum is the tag of the view registered as "Approved". It stays "N" when the form has no such
// field.
if (_mobject.ContainsKey((Object)("Approved"))) { 
_issum = BA.ObjectToString(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object)("Approved"))))).getTag());};
_mybutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_mybutton = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.objects.ButtonWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_buttombar1.GetView(_id).getObject())));
switch (BA.switchObjectToInt(_avalue,"New","Brow","Edit","Save","Cancel","Stop","Over","AutoSave")) {
case 0: {
_mybutton.setText(BA.ObjectToCharSequence("新建"));
if ((_m_arylimit[(int) (0)].substring((int) (0),(int) (1))).equals("Y") == false) { 
_mybutton.setTextColor(Colors.LightGray);
 }else {
_mybutton.setTextColor(Colors.Black);
 };
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(240,240,240),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
case 1: {
_mybutton.setText(BA.ObjectToCharSequence("打开"));
if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (1),(int) (2))).equals("Y") == false) { 
_mybutton.setTextColor(Colors.LightGray);
 }else {
// Allowed Open text is white on its teal tint, while the other allowed captions are black on light
// grey.
_mybutton.setTextColor(Colors.White);
 };
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(220,220,220),Colors.RGB(13,178,172),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
case 2: {
// Any tag other than "N" turns the Edit slot into an undo-approval button. That button checks flag
// 5 instead of flag 2, and it is tagged "UnApproved".
if ((_issum).equals("N") == false) { 
_mybutton.setText(BA.ObjectToCharSequence("撤审"));
if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (5),(int) (6))).equals("Y") == false) { 
_mybutton.setTextColor(Colors.LightGray);
 }else {
_mybutton.setTextColor(Colors.Black);
 };
_avalue = "UnApproved";
 }else {
_mybutton.setText(BA.ObjectToCharSequence("修改"));
if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (2),(int) (3))).equals("Y") == false) { 
_mybutton.setTextColor(Colors.LightGray);
 }else {
_mybutton.setTextColor(Colors.Black);
 };
 };
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(240,240,240),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
case 3: {
_mybutton.setText(BA.ObjectToCharSequence("保存"));
_mybutton.setTextColor(Colors.White);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(197,30,20),Colors.RGB(224,46,36),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
case 4: {
_mybutton.setText(BA.ObjectToCharSequence("放弃"));
_mybutton.setTextColor(Colors.Black);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(240,240,240),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
case 5: {
_mybutton.setText(BA.ObjectToCharSequence("停止扫描"));
_mybutton.setTextColor(Colors.Black);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(240,240,240),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
case 6: {
_mybutton.setText(BA.ObjectToCharSequence("停扫并生成领料单"));
_mybutton.setTextColor(Colors.Black);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(240,240,240),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
case 7: {
_mybutton.setText(BA.ObjectToCharSequence("自动保存"));
// AutoSave text is always light grey, whatever em says.
_mybutton.setTextColor(Colors.LightGray);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_mybutton,Colors.RGB(197,30,20),Colors.RGB(224,46,36),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB(50,130,246));
 break; }
default:
 // Unknown button values leave the tag and enabled state untouched
return "";
}
;
// The tag is written after the switch so the rewritten "UnApproved" action is stored. Click
// handling presumably reads this tag.
_mybutton.setTag((Object)(_avalue));
_mybutton.setEnabled(_em);
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
/**
 * Changing height triggers a repaint with default parameters.
 */
public String _setheight(int _h) throws Exception{
_mheight = _h;
_mbase.setHeight(_h);
_repaint(new com.zenbelio.lib.erppublic._ftypeparameter());
return "";
}
/**
 * Unlike the height setter, this only moves the base panel and does not repaint.
 */
public String _setleft(int _lf) throws Exception{
_mleft = _lf;
_mbase.setLeft(_lf);
return "";
}
/**
 * mpre names a key in mobject. An unknown name, or one mapped to -1, changes nothing.
 */
public String _setobjecttodefault(String _mpre) throws Exception{
int _id = 0;
erp80.library.erpcombobox _mycbo = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _mypnl = null;
anywheresoftware.b4a.BA.IterableList _views = null;
int _count = 0;
int _i = 0;
try { _mycbo = new erp80.library.erpcombobox();
if (_mpre.length()>0) { 
if (_mobject.ContainsKey((Object)(_mpre))) { 
_id = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_mpre))));
// -1 marks a registered name that has no view.
if (_id>-1) { 
_mycbo = (erp80.library.erpcombobox)(_svp.GetView(_id).getTag());
_mycbo._settext(_mycbo._getdefault());
 };
 };
 }else {
 // An empty name resets every combobox in the panel
_mypnl = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// A recursive walk reaches comboboxes in nested panels. Views whose tag is not a combobox are
// skipped.
_views = _svp.GetAllViewsRecursive();
_count = _views.getSize();
for (_i = 0;_i < _count ;_i++){
_mypnl = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_i))));
if (_mypnl.getTag() instanceof erp80.library.erpcombobox) { 
_mycbo = (erp80.library.erpcombobox)(_mypnl.getTag());
_mycbo._settext(_mycbo._getdefault());
 };
 }
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
/**
 * id is looked up in mobject to find the view index. That view's tag must be a combobox, otherwise
 * the cast throws and the error is only logged. v, t and push are passed to the combobox as given.
 */
public String _setobjectvalue(String _id,String _v,String _t,boolean _push,boolean _back) throws Exception{
int _m = 0;
erp80.library.erpcombobox _c = null;
try { _m = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_id))));
_c = (erp80.library.erpcombobox)(_svp.GetView(_m).getTag());
_c._additem(_v,_t,_push);
// When back is true, v is also passed to setback after it has been added.
if (_back==anywheresoftware.b4a.keywords.Common.True) { 
_c._setback(_v);};
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
}
