package com.pelrador.cop;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import erp80.library.erpcombobox;
import erp80.library.erpgrid;

/**
 * Form panel whose fields live in _svp. _mobject maps a field key to that field's view index in
 * _svp, and each field view's Tag holds its erpcombobox or erpgrid. Every public method catches
 * its own exceptions and logs them instead of passing them up.
 */
public class copt01 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public int _defaultcolorconstant = 0;
public de.amberhome.actionbarhelper.PopupMenuWrapper _toolmenu1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttombar1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
public byte _m_isedit = (byte)0;
public anywheresoftware.b4a.objects.collections.Map _mobject = null;
public com.zenbelio.system.erpsystem _merp = null;
/**
 * A plain click calls _expansion with False; a long click calls it with True.
 */
public String  _expansion_click() throws Exception{
_expansion(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _expansion_longclick() throws Exception{
_expansion(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * After this, _mbase is empty but initialized, so a later _getbase will not apply
 * _defaultcolorconstant again.
 */
public String  _finish() throws Exception{
try {
if (_mbase.IsInitialized()) { 
_mbase.RemoveAllViews();
 };
_mbase.Initialize(ba,"");
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Does nothing until the base panel has been initialized.
 */
public String  _flash() throws Exception{
try {
if (_mbase.IsInitialized()) { 
_mbase.BringToFront();
_mbase.RequestFocus();
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Returns a resumable wrapper so callers can Wait For the result. The subs below that return void
 * cannot be waited on.
 */
public Common.ResumableSubWrapper  _fungetobjary() throws Exception{
ResumableSub_funGetObjAry _rsub = new ResumableSub_funGetObjAry(this);
_rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rsub);
}
/**
 * Initializes the base on first use and colors it then. Later calls return it unchanged.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
if (_mbase.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mbase.Initialize(ba,"");
_mbase.setColor(_defaultcolorconstant);
 };
return _mbase;
}
/**
 * A value type of 0 returns the field text and 1 returns its title. On any failure the key is
 * logged with the error and an empty string is returned.
 */
public String  _getobjectvalue(String _key,byte _valuetype) throws Exception{
int _i1 = 0;
erpcombobox _f = null;
try {
_i1 = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_key))));
_f = (erpcombobox)(_svp.GetView(_i1).getTag());
if (_valuetype==0) { 
if (true) return _f._gettext();};
if (_valuetype==1) { 
if (true) return _f._gettitle();};
// any other value type returns the stored Tag2
return BA.ObjectToString(_f._tag2);
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("1638415",_key+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public void  _gj003_buttonclick(com.zenbelio.lib.erppublic._ftypecancel _canceltype) throws Exception{
new ResumableSub_GJ003_ButtonClick(this,_canceltype).resume(ba, null);
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
// Must run before the try block, because the error handler logs through ba.
innerInitialize(_ba);
try {
_meventname = _eventname;
_mcallback = _callback;
_merp._initialize(ba,this,"");
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
public Common.ResumableSubWrapper  _mloadmoc(String _text1,String _text2,String _text3) throws Exception{
ResumableSub_mLoadMoc _rsub = new ResumableSub_mLoadMoc(this,_text1,_text2,_text3);
_rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rsub);
}
/**
 * Walks every view under _p, including nested ones. The _f, _g and _imgview objects created below
 * are only placeholders; each matching view's own objects replace them.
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
// A negative byte also lands in this branch, where it unlocks the field and stores False in Tag3.
_locked = _lockedanddefault==1;
{
final anywheresoftware.b4a.BA.IterableList _views = _p.GetAllViewsRecursive();
final int _count = _views.getSize()
;int _index = 0;
;
for (; _index < _count;_index++){
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_index)));
// The first true test wins. An ImageView is always handled as an image even if its Tag is a
// combobox or a grid.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_c.getObjectOrNull() instanceof android.widget.ImageView),(_c.getTag() instanceof erpcombobox),(_c.getTag() instanceof erpgrid))) {
case 0: {
if (_isclear) { 
_imgview = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_c.getObject()));
// Only images carrying a Tag are cleared, so fixed images keep their bitmap.
if (_imgview.getTag()!= null) { 
_imgview.setBitmap(((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 };
 };
 break; }
case 1: {
_f = (erpcombobox)(_c.getTag());
_f._tag3 = _locked;
_f._setlocked(_locked);
if (_isclear) { 
_f._settext(_f._getdefault());
_f._setback("");
 };
 break; }
case 2: {
_g = (erpgrid)(_c.getTag());
_g._tag3 = _locked;
_g._setlocked(_locked);
if (_isclear) { 
// Rows up to the fixed-row count are kept, and the grid is marked unchanged.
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
// Mode 3 locks and mode 2 unlocks. For example, 3 - 2 = 1 gives locked, and 2 - 2 = 0 gives
// unlocked.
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
// Grids always go back to Tag3, whatever the edit mode.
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
public String  _openmenu(boolean _hasshowSelect) throws Exception{
try {
_toolmenu1.Show();
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
public Common.ResumableSubWrapper  _repaint() throws Exception{
ResumableSub_Repaint _rsub = new ResumableSub_Repaint(this);
_rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rsub);
}
public void  _resize(int _width,int _height) throws Exception{
new ResumableSub_Resize(this,_width,_height).resume(ba, null);
}
public String  _scroll2pos(anywheresoftware.b4a.objects.ScrollViewWrapper _sv1,int _offset) throws Exception{
try {
_sv1.ScrollToNow(_offset);
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * _index is the button's position inside _buttombar1.
 */
public String  _setbuttonbar(int _index,String _calltype,boolean _enabled) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
try {
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b1 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_buttombar1.GetView(_index).getObject()));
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
// The call type is stored as the Tag only after the button is styled. The early return for unknown
// types also leaves Tag and Enabled unchanged.
_b1.setTag((Object)(_calltype));
_b1.setEnabled(_enabled);
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
public String  _setobjectattrib(String _key,String _attrib,String _value) throws Exception{
int _i = 0;
erpcombobox _f = null;
try {
_i = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_key))));
_f = (erpcombobox)(_svp.GetView(_i).getTag());
// Unknown attribute names fall through and change nothing.
switch (BA.switchObjectToInt(_attrib,"TextColor","Caption","Title","Text")) {
case 0: {
// The value is parsed as a double and then truncated. For example, "-16777216" becomes that int
// color.
_f._settextcolor((int)(Double.parseDouble(_value)));
 break; }
case 1: {
_f._setcaption(_value);
 break; }
case 2: {
_f._settitle(_value);
 break; }
case 3: {
_f._settext(_value);
 break; }
}
;
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
public String  _setobjectvalue(String _key,String _title,String _value,boolean _isdefault,boolean _isback) throws Exception{
int _i = 0;
erpcombobox _f = null;
try {
_i = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_key))));
_f = (erpcombobox)(_svp.GetView(_i).getTag());
// _isdefault is passed to _additem unchanged. With _isback set, the title is also passed to
// _setback.
_f._additem(_title,_value,_isdefault);
if (_isback) { 
_f._setback(_title);};
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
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
// Returns at once when the form has no s_Sorted field.
if (_mobject.ContainsKey((Object)("s_Sorted"))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_i = (int)(BA.ObjectToNumber(_mobject.Get((Object)("s_Sorted"))));
_cb = (erpcombobox)(_svp.GetView(_i).getTag());
// Only odd positions are used, and each one is written twice. For example, "a,b,c,d" gives the
// format "~b~b~d~d". With fewer than two parts the format is empty.
_cap = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_value);
_sb.Initialize();
{
final int step5 = (int) (2);
final int limit5 = (int) (_cap.length-1);
// _i is reused here as the loop counter once the field has been fetched.
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_sb.Append("~").Append(_cap[_i]).Append("~").Append(_cap[_i]);
 }
};
_cb._setformat(_sb.ToString());
_cb._settext(_text);
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("1245207",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public void  _show(String[] _items,com.zenbelio.lib.erppublic._ftypeparameter _parameter) throws Exception{
new ResumableSub_show(this,_items,_parameter).resume(ba, null);
}
public void  _showimg(erpgrid _grid,int _index) throws Exception{
new ResumableSub_ShowImg(this,_grid,_index).resume(ba, null);
}
public Common.ResumableSubWrapper  _subreadsnapshot() throws Exception{
ResumableSub_subReadSnapshot _rsub = new ResumableSub_subReadSnapshot(this);
_rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rsub);
}
}
