package com.pelrador.inv;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.zenbelio.lib.erppublic;

/**
 * Screen class for a scroll view with a pull-down refresh panel, an expansion pane, an approval
 * image and a popup toolbar menu. Every handler logs its exceptions and returns normally.
 */
public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public int _mheight = 0;
public de.amberhome.actionbarhelper.PopupMenuWrapper _toolmenu1 = null;
public int _mposition = 0;
public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn_refresh = null;
public anywheresoftware.b4a.objects.Timer _timer_refresh = null;
public float _starty = 0f;
public float _endy = 0f;
public float _movey = 0f;
public boolean _mdropdown = false;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
public byte _m_isedit = (byte)0;
public anywheresoftware.b4a.objects.collections.Map _mobject = null;
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
public String[] _m_arylimit = null;
public String _scrollview1_scrollchanged(int _position) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _top = 0;
anywheresoftware.b4a.objects.PanelWrapper _viewgroup = null;
int _xpane = 0;
anywheresoftware.b4a.objects.PanelWrapper _mpane = null;
int _stace = 0;
int _ntop = 0;
try {
// Kept for the touch handler, which allows the pull-down only while this is 0.
_mposition = _position;
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_sv.getPanel().GetView((int) (1)).getObject()));
// Child 1 of the scroll panel sets the lower bound, 45 dip above its top.
_top = (int) (_p.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_viewgroup = new anywheresoftware.b4a.objects.PanelWrapper();
_viewgroup = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_sv.getPanel().GetView((int) (0)).getObject()));
// The "Expansion" entry is the index of the pane within child 0 of the scroll panel.
_xpane = (int) (BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
_mpane = new anywheresoftware.b4a.objects.PanelWrapper();
_mpane = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_viewgroup.GetView(_xpane).getObject()));
// Example: with _mheight 800 and a density of 1, _stace is 700. Position 50 gives _ntop 750. If
// _top is 900, the pane moves to 750. Position 300 gives 1000, so the pane stops at 900.
_stace = (int) (_mheight-Common.DipToCurrent((int) (100)));
_ntop = (int) (_position+_stace);
// the expansion panel follows the scroll position, but never below the second view's top
if (_top>_stace) { 
if (_ntop<_top) { 
_mpane.setTop(_ntop);
 }else {
_mpane.setTop(_top);
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public boolean _scrollview1_touch(Object _sender,int _action,float _x,float _y,Object _motionevent) throws Exception{
try {
// In dropdown or edit mode the touch is left entirely to the scroll view.
if (_mdropdown) { 
return false;};
if (_m_isedit!=0) { 
return false;};
// pull-down refresh handling while the list is scrolled to the top
switch (_action) {
case 0: {
_endy = _y;
_starty = _y;
// A new touch stops any pending refresh timer.
_timer_refresh.setEnabled(false);
return false;
 }
case 1: {
_movey = (float) ((_y+_svp.getTop())-_starty);
_endy = (float) (_y+_svp.getTop());
// Returning true consumes the release, so the scroll view does not act on it.
if (_mposition==0 && _movey>0) { 
_refrshpnend();
return true;
 };
 break; }
case 2: {
// A zero _endy is read as no baseline yet. Start and end are set equal, so _movey starts at 0.
if (_endy==0) { 
_starty = (float) (_y+_pn_refresh.getTop());
_endy = (float) (_y+_pn_refresh.getTop());
_movey = 0f;
 }else {
_endy = (float) (_y+_pn_refresh.getTop());
_movey = (float) (_endy-_starty);
 };
// Only a downward drag at scroll position 0 shows the refresh panel. Any other move falls through
// to the scroll view.
if (_mposition==0 && _movey>0) { 
_refrshpnshow();
return true;
 };
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return false;
}
public String _setapproved(String _approval) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iminage = null;
try {
_iminage = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The "Approved" entry is the index of the image view within _svp.
_iminage.setObject((android.widget.ImageView)(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object)("Approved")))))).getObject());
// A null approval throws here. The error is logged and the image is left unchanged.
if (_approval.equals("Y")) { 
_iminage.setBitmap(erppublic._getbmpfromxml(ba,"erp_approved_ok").getObject());
 }else if(_approval.equals("V")) { 
_iminage.setBitmap(erppublic._getbmpfromxml(ba,"erp_invalid_no").getObject());
 }else {
// Any code other than "Y" or "V", including an empty one, clears the image.
_iminage.setBitmap((android.graphics.Bitmap)(Common.Null));
 };
// The tag keeps the code exactly as given, also when the image was cleared.
_iminage.setTag((Object)(_approval));
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
// bState 1 and 3 enable the item, 0 and 2 disable it; from 4 on the current rights decide
public String _setbuttonandmenuenabled(String _strsender,byte _bstate) throws Exception{
de.amberhome.actionbarhelper.MenuItemWrapper _mi = null;
boolean _benabled = false;
_mi = new de.amberhome.actionbarhelper.MenuItemWrapper();
try {
// A sender name outside this list matches no case, so nothing changes.
switch (BA.switchObjectToInt(_strsender,"cmdNew","cmdBrow","cmdEdit","cmdDelete","cmdApproved","cmdUnApproved","cmdInvalid","cmdPrint","cmdPreview","cmdTop","cmdLast","cmdRefresh","cmdSave","cmdCancel","cmdUpImage","cmdUpVideo")) {
case 0: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (0))));
// Negative states also land here and disable the item.
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
// Character 0 of the first rights entry drives new and character 1 drives browse; only an exact
// "Y" enables.
_benabled = _m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
// The icon is rebuilt only when the state changes, so repeated calls with the same state cost no
// drawable work.
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_new",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 1: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (1))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = _m_arylimit[(int) (0)].substring((int) (1),(int) (2)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_open",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 2: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (2))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
// Edit and the later rights read the _m_arylimit entry that _pagelimit gives for the current view
// pager page. Each entry needs at least 8 characters, or substring throws, the error is logged and
// the item stays as it was.
_benabled = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (2),(int) (3)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_edit",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 3: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (3))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_delete",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 4: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (4))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (4),(int) (5)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_approved",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 5: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (5))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_unapproved",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 6: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (6))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (6),(int) (7)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_invalid",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
// cmdPreview shares this case but changes nothing; only cmdPrint maps to item 7.
case 7: 
case 8: {
if ((_strsender).equals("cmdPrint")) { 
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (7))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = _m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))].substring((int) (7),(int) (8)).equals("Y");
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_print",_benabled,(int) (48),(int) (48)).getObject());
 };
 };
 break; }
// From cmdTop on, the menu item index is one lower than the case number, because cmdPreview has no
// menu item of its own.
case 9: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (8))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
// Enabled only while the first element of _allrecnid is above 1.
_benabled = BA.ObjectToNumber(_allrecnid.Get((int) (0)))>1;
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_top",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 10: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (9))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
// Enabled while the first element of _allrecnid is below the last index. With 10 entries and a
// first element of 5 this gives 5 < 9, so enabled; a first element of 9 disables it. An empty list
// throws here and the error is logged.
_benabled = BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1;
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_last",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 11: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (10))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
// Uses the same test as cmdLast.
_benabled = BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1;
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_refresh",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 12: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (11))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
// Save, cancel and both upload items are enabled only in edit modes 1 and 2.
_benabled = (_m_isedit==1 || _m_isedit==2);
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_save",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 13: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (12))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = (_m_isedit==1 || _m_isedit==2);
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_cancel",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 14: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (13))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = (_m_isedit==1 || _m_isedit==2);
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_camera",_benabled,(int) (48),(int) (48)).getObject());
 };
 break; }
case 15: {
_mi = (de.amberhome.actionbarhelper.MenuItemWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.actionbarhelper.MenuItemWrapper(), (java.lang.Object)(_toolmenu1.GetItem((int) (14))));
if (_bstate<2) { 
_benabled = _bstate==1;
 }else if (_bstate>=4) { 
_benabled = (_m_isedit==1 || _m_isedit==2);
 }else {
_benabled = _bstate==3;
 };
if (_mi.getEnabled()!=_benabled) { 
_mi.setEnabled(_benabled);
_mi.setIcon(erppublic._getdrawfromxml2(ba,"icon_video",_benabled,(int) (48),(int) (48)).getObject());
 };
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
}
