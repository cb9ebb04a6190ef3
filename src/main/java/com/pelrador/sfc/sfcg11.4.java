package com.pelrador.sfc;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHViewPager;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public int _mheight = 0;
	public PopupMenuWrapper _toolmenu1 = null;
	public int _mposition = 0;
	public PanelWrapper _svp = null;
	public PanelWrapper _pn_refresh = null;
	public Timer _timer_refresh = null;
	public float _starty = 0.0F;
	public float _endy = 0.0F;
	public float _movey = 0.0F;
	public boolean _mdropdown = false;
	public AHViewPager _mviewpager = null;
	public List _pagelimit = null;
	public byte _m_isedit = 0;
	public Map _mobject = null;
	public List _allrecnid = null;
	public String[] _m_arylimit = null;

public String  _scrollview1_scrollchanged(int position) throws Exception{
ScrollViewWrapper _svp2 = null;
PanelWrapper _pn = null;
int _groupnum = 0;
int _r = 0;
int _temp = 0;
int _mch = 0;
try {
// Stored so the touch handler can tell whether the list is at the top.
_mposition = position;
_svp2 = new ScrollViewWrapper();
_svp2 = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(Common.Sender(ba)));
_pn = new PanelWrapper();
// The top of the second child minus 45dip is the highest top the expanded panel may take.
_groupnum = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_svp2.getPanel().GetView(1).getObject()))).getTop()-Common.DipToCurrent(45);
_pn = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_svp2.getPanel().GetView(0).getObject()));
// "Expansion" holds the child index of the expanded panel inside the first child.
_r = (int) (BA.ObjectToNumber(_mobject.Get("Expansion")));
_pn = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pn.GetView(_r).getObject()));
_mch = _mheight-Common.DipToCurrent(100);
// With _mheight 800 and a density of 1, _mch is 700. If _groupnum is 1000, position 100 puts the
// panel at 800, and position 400 caps it at 1000.
_temp = position+_mch;
// Keep the expanded group panel pinned within the visible area while scrolling
if (_groupnum>_mch) { 
if (_temp<_groupnum) { 
_pn.setTop(_temp);}
else {
_pn.setTop(_groupnum);};
 };
 } 
       catch (Exception e13) {
			// Errors are logged and swallowed; the caller always gets "".
			ba.setLastException(e13);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public boolean  _scrollview1_touch(Object action,int value,float x,float y,Object motionevent) throws Exception{
try {
// While the dropdown is open, every touch passes straight to the scroll view.
if (_mdropdown) { 
return false;};
// Ignore touches while editing
if (_m_isedit!=0) { 
return false;};
switch (value) {
case 0: {
// Finger pressed
_endy = y;
_starty = y;
_timer_refresh.setEnabled(false);
// Returning false lets the scroll view handle the press and scroll normally.
return false; }
case 1: {
// Finger lifted: finish the pull-to-refresh if pulled down at the top
_endy = y+_svp.getTop();
_movey = _endy-_starty;
if (_mposition==0 && _movey>0) { 
_refrshpnend();
// Returning true consumes the release so the scroll view does not act on it.
return true;
 };
break; }
case 2: {
// Finger moving: show the refresh panel when pulling down at the top
if (_endy==0) { 
_endy = y+_pn_refresh.getTop();
_starty = _endy;
_movey = 0.0F;
 }else {
_endy = y+_pn_refresh.getTop();
_movey = _endy-_starty;
 };
if (_mposition==0 && _movey>0) { 
_refrshpnshow();
return true;
 };
break; }
}
;
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return false;
}
public String  _setapproved(String sapp) throws Exception{
ImageViewWrapper _imgb = null;
try {
_imgb = new ImageViewWrapper();
// "Approved" holds the child index of the status image inside _svp.
_imgb = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get("Approved")))).getObject()));
if ((sapp).equals("Y")) { 
_imgb.setBitmap(erppublic._getbmpfromxml(ba,"erp_approved_ok").getObject());
 }else if((sapp).equals("V")) { 
_imgb.setBitmap(erppublic._getbmpfromxml(ba,"erp_invalid_no").getObject());
 }else {
_imgb.setBitmap((Bitmap)(Common.Null));
 };
// The raw code stays in the tag so the status can be read back from the view. Any code other than
// Y or V clears the image. A null code throws on equals and is only logged, leaving the image
// untouched.
_imgb.setTag(sapp);
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
// mpage below 2: enabled only when 1; 2 and 3: enabled only when 3;
// 4 and above: decided by the rights string, the record position or the edit state.
public String  _setbuttonandmenuenabled(String scallsub,byte mpage) throws Exception{
MenuItemWrapper _m = null;
boolean _b1 = false;
_m = new MenuItemWrapper();
try {
switch (BA.switchObjectToInt(scallsub,"cmdNew","cmdBrow","cmdEdit","cmdDelete","cmdApproved","cmdUnApproved","cmdInvalid","cmdPrint","cmdPreview","cmdTop","cmdLast","cmdRefresh","cmdSave","cmdCancel","cmdTagAppend","cmdCheck","cmdTagView","cmdProduction")) {
case 0:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(0));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
// New and browse always read row 0 of the rights array, characters 0 and 1, whatever page is
// shown.
_b1 = _m_arylimit[0].substring(0,1).equals("Y");
 }else {
// This is false for mpage 2 and true for mpage 3.
_b1 = mpage-2==1;
 };
// Enabled state and icon are rewritten only on a change, so repeated calls do not reload the 48x48
// icon.
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_new",_b1,48,48).getObject());
 };
 break;
case 1:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(1));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
_b1 = _m_arylimit[0].substring(1,2).equals("Y");
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_open",_b1,48,48).getObject());
 };
 break;
case 2:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(2));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
// For edit through print, the rights row is picked by the current pager page through _pagelimit.
// The character checked matches the menu item index, so edit at index 2 reads substring(2,3). A
// row shorter than eight characters makes substring throw; the exception is logged and the item
// keeps its previous state.
_b1 = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring(2,3).equals("Y");
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_edit",_b1,48,48).getObject());
 };
break;
case 3:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
_b1 = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring(3,4).equals("Y");
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_delete",_b1,48,48).getObject());
 };
break;
case 4:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
_b1 = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring(4,5).equals("Y");
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_approved",_b1,48,48).getObject());
 };
break;
case 5:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
_b1 = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring(5,6).equals("Y");
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_unapproved",_b1,48,48).getObject());
 };
break;
case 6:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
_b1 = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring(6,7).equals("Y");
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_invalid",_b1,48,48).getObject());
 };
break;
case 7: 
case 8: 
// Preview shares the print rights; only the print item is updated
if ((scallsub).equals("cmdPrint")) { 
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(7));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
_b1 = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring(7,8).equals("Y");
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_print",_b1,48,48).getObject());
 };
break;
 };
// cmdPreview falls through to here and returns without touching any item.
return "";
case 9:
// From here on, the menu index is one less than the case number because print and preview share
// item 7.
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(8));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
// Top is enabled only when the first element of _allrecnid is above 1.
_b1 = BA.ObjectToNumber(_allrecnid.Get(0))>1.0;
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_top",_b1,48,48).getObject());
 };
 break;
case 10:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(9));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
// Last is enabled while the first element of _allrecnid is below size minus 1. With 5 entries, a
// value of 4 or more disables it.
_b1 = BA.ObjectToNumber(_allrecnid.Get(0))<_allrecnid.getSize()-1;
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_last",_b1,48,48).getObject());
 };
 break;
case 11:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(10));
if (mpage<2) { 
_b1 = mpage==1;
 }else if(mpage>=4) { 
// Refresh follows the same rule as Last.
_b1 = BA.ObjectToNumber(_allrecnid.Get(0))<_allrecnid.getSize()-1;
 }else {
_b1 = mpage-2==1;
 };
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_refresh",_b1,48,48).getObject());
 };
 break;
case 12:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(11));
if (mpage<2) { 
_b1 = mpage==1;}
else {
if (mpage<4) { 
_b1 = mpage-2==1;}
else {
// Save is enabled only when _m_isedit is 1 or 2. The same rule holds for every item down to
// cmdProduction.
_b1 = (_m_isedit==1) || (_m_isedit==2);};};
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_save",_b1,48,48).getObject());
 };
 break;
case 13:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(12));
if (mpage<2) { 
_b1 = mpage==1;}
else {
if (mpage<4) { 
_b1 = mpage-2==1;}
else {
_b1 = (_m_isedit==1) || (_m_isedit==2);};};
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_cancel",_b1,48,48).getObject());
 };
 break;
case 14:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(13));
if (mpage<2) { 
_b1 = mpage==1;}
else {
if (mpage<4) { 
_b1 = mpage-2==1;}
else {
_b1 = (_m_isedit==1) || (_m_isedit==2);};};
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"icon_printer",_b1,48,48).getObject());
 };
 break;
case 15:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(14));
if (mpage<2) { 
_b1 = mpage==1;}
else {
if (mpage<4) { 
_b1 = mpage-2==1;}
else {
_b1 = (_m_isedit==1) || (_m_isedit==2);};};
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"erp80_mocg04",_b1,48,48).getObject());
 };
 break;
case 16:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(15));
if (mpage<2) { 
_b1 = mpage==1;}
else {
if (mpage<4) { 
_b1 = mpage-2==1;}
else {
_b1 = (_m_isedit==1) || (_m_isedit==2);};};
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"erp80_sfct07",_b1,48,48).getObject());
 };
 break;
case 17:
_m = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(16));
if (mpage<2) { 
_b1 = mpage==1;}
else {
if (mpage<4) { 
_b1 = mpage-2==1;}
else {
_b1 = (_m_isedit==1) || (_m_isedit==2);};};
if (_m.getEnabled()!=_b1) {
_m.setEnabled(_b1);
_m.setIcon(erppublic._getdrawfromxml2(ba,"erp80_sfcg07",_b1,48,48).getObject());
 };
 break;
// An unrecognised command name changes no item.
default:
return "";}
;
 } 
       catch (Exception e95) {
			ba.setLastException(e95);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
}
