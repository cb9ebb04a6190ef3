package com.pelrador.inv;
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
 * Keeps the base panel, the bottom button bar, the popup tool menu and the field panel _svp, whose
 * views are found by the indexes stored in _mobject.
 */
public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public PanelWrapper _mbase = null;
public int _mleft = 0;
public int _mtop = 0;
public int _mheight = 0;
public PopupMenuWrapper _toolmenu1 = null;
public PanelWrapper _buttombar1 = null;
public PanelWrapper _svp = null;
public AHViewPager _mviewpager = null;
/**
 * Maps a view pager page to a row of _m_arylimit, so per-record permissions follow the current
 * page.
 */
public List _pagelimit = null;
public byte _m_isedit = 0;
public Map _mobject = null;
public List _allrecnid = null;
/**
 * Each row is a string of Y/N flags read by position: 0 new, 1 open, 2 edit, 3 delete, 4 approve,
 * 5 unapprove, 6 invalid, 7 print.
 */
public String[] _m_arylimit = null;

// State < 2: enabled only when State = 1; State 2..3: enabled only when State = 3;
// State >= 4: enabled by the "Y"/"N" permission flags in _m_arylimit (or the record position / edit mode).
public String  _setbuttonandmenuenabled(String _btnname,byte _state) throws Exception{
MenuItemWrapper _mi1 = null;
boolean _b = false;
_mi1 = new MenuItemWrapper();
try {
_b = false;
// Menu items follow the case index up to print; preview has no item, so top to cancel sit one
// lower, e.g. cmdTop is case 9 but item 8.
switch (BA.switchObjectToInt(_btnname,"cmdNew","cmdBrow","cmdEdit","cmdDelete","cmdApproved","cmdUnApproved","cmdInvalid","cmdPrint","cmdPreview","cmdTop","cmdLast","cmdRefresh","cmdSave","cmdCancel")) {
case 0: {
_mi1.setObject(_toolmenu1.GetItem((int) (0)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
// New and open always read row 0; the others read the row picked by _pagelimit for the current
// page, e.g. page 1 mapped to 2 makes edit read flag 2 of _m_arylimit[2].
_b = ((_m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
// The icon is rebuilt only when the enabled state actually changes.
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_new",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 1: {
_mi1.setObject(_toolmenu1.GetItem((int) (1)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (0)]).substring((int) (1),(int) (2)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_open",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 2: {
_mi1.setObject(_toolmenu1.GetItem((int) (2)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_edit",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 3: {
_mi1.setObject(_toolmenu1.GetItem((int) (3)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (3),(int) (4)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_delete",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 4: {
_mi1.setObject(_toolmenu1.GetItem((int) (4)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (4),(int) (5)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_approved",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 5: {
_mi1.setObject(_toolmenu1.GetItem((int) (5)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (5),(int) (6)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_unapproved",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 6: {
_mi1.setObject(_toolmenu1.GetItem((int) (6)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (6),(int) (7)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_invalid",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 7: 
case 8: {
// Only the print item is handled; preview has no menu item here
if ((_btnname).equals("cmdPrint")) { 
_mi1.setObject(_toolmenu1.GetItem((int) (7)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state>=4) { 
_b = ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (7),(int) (8)).equals("Y"));
 }else if((_state-2)==1) { 
_b = true;};
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_print",_b,(int) (48),(int) (48)).getObject());
 };
 }else {
return "";
 };
break; }
case 9: {
_mi1.setObject(_toolmenu1.GetItem((int) (8)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
// Element 0 of _allrecnid holds the current position and records sit at 1 to size-1, so top is
// enabled away from record 1.
_b = BA.ObjectToNumber(_allrecnid.Get((int) (0)))>1;
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_top",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 10: {
_mi1.setObject(_toolmenu1.GetItem((int) (9)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
// With 6 entries the last record is 5, so this stays enabled while the position is below 5.
_b = BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1;
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_last",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 11: {
_mi1.setObject(_toolmenu1.GetItem((int) (10)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
_b = BA.ObjectToNumber(_allrecnid.Get((int) (0)))<_allrecnid.getSize()-1;
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_refresh",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 12: {
_mi1.setObject(_toolmenu1.GetItem((int) (11)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
// Save is enabled while inserting or editing
if (_m_isedit==1 || _m_isedit==2) { 
_b = true;};
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_save",_b,(int) (48),(int) (48)).getObject());
 };
break; }
case 13: {
_mi1.setObject(_toolmenu1.GetItem((int) (12)));
if (_state<2) { 
if (_state==1) { 
_b = true;};
 }else if(_state<4) { 
if ((_state-2)==1) { 
_b = true;};
 }else {
// Cancel is enabled while inserting or editing
if (_m_isedit==1 || _m_isedit==2) { 
_b = true;};
 };
if (_mi1.getEnabled()!=_b) { 
_mi1.setEnabled(_b);
_mi1.setIcon(erppublic._getdrawfromxml2(ba,"icon_cancel",_b,(int) (48),(int) (48)).getObject());
 };
 break; }
default: {
// Unknown names change nothing.
return "";
 }
}
;
 } 
       catch (Exception e826) {
			// A short flag string or a bad page mapping ends here and is only logged; the menu
			// item keeps its previous state.
			ba.setLastException(e826);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}

// Sets caption, colours, tag and enabled state of the button at the given index of the bottom bar.
public String  _setbuttonbar(int _index,String _cmdname,boolean _enable) throws Exception{
ButtonWrapper _b = null;
String _bname = "";
String _ap = "";
_b = new ButtonWrapper();
_bname = "";
_ap = "N";
try {
// Without a registered "Approved" field the record counts as not approved.
if (_mobject.ContainsKey((Object)("Approved"))) { 
// The approval flag is the tag of the view at the registered index; any value other than "N"
// counts as approved.
_ap = BA.ObjectToString(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object)("Approved"))))).getTag());
 };
// The view at _index must be a Button, otherwise the cast fails, the error is logged and the
// button is left unchanged.
_b.setObject((Button)(_buttombar1.GetView(_index).getObject()));
switch (BA.switchObjectToInt(_cmdname,"New","Brow","Edit","Save","Cancel","Stop","Over","AutoSave")) {
case 0: {
_b.setText(BA.ObjectToCharSequence("新建"));
// Grey text only reflects the permission flag; whether the button can be pressed comes from
// _enable.
if (((_m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y"))==false) { 
_b.setTextColor(Colors.LightGray);}else {
_b.setTextColor(Colors.Black);};
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 1: {
_b.setText(BA.ObjectToCharSequence("打开"));
if (((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (1),(int) (2)).equals("Y"))==false) { 
_b.setTextColor(Colors.LightGray);}else {
_b.setTextColor(Colors.White);};
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (220),(int) (220),(int) (220)),Colors.RGB((int) (13),(int) (178),(int) (172)),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 2: {
// An approved record turns the edit button into an unapprove button
if ((_ap).equals("N") == false) { 
_b.setText(BA.ObjectToCharSequence("撤审"));
if (((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (5),(int) (6)).equals("Y"))==false) { 
_b.setTextColor(Colors.LightGray);}else {
_b.setTextColor(Colors.Black);};
// The tag written below then carries "UnApproved" instead of "Edit".
_cmdname = "UnApproved";
 }else {
_b.setText(BA.ObjectToCharSequence("修改"));
if (((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y"))==false) { 
_b.setTextColor(Colors.LightGray);}else {
_b.setTextColor(Colors.Black);};
 };
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 3: {
_b.setText(BA.ObjectToCharSequence("保存"));
_b.setTextColor(Colors.White);
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (197),(int) (30),(int) (20)),Colors.RGB((int) (224),(int) (46),(int) (36)),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 4: {
_b.setText(BA.ObjectToCharSequence("放弃"));
_b.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break;
 }
case 5: {
_b.setText(BA.ObjectToCharSequence("停止扫描"));
_b.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break;
 }
case 6: {
_b.setText(BA.ObjectToCharSequence("停扫并生成调整单"));
_b.setTextColor(Colors.Black);
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (240),(int) (240),(int) (240)),Colors.White,(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break;
 }
case 7: {
_b.setText(BA.ObjectToCharSequence("自动保存"));
// Auto save always shows grey text, whatever its permission.
_b.setTextColor(Colors.LightGray);
erppublic._setbuttontintlist(ba,_b,Colors.RGB((int) (197),(int) (30),(int) (20)),Colors.RGB((int) (224),(int) (46),(int) (36)),(int) (0),(int) (0),(int) (0),Colors.White,Colors.RGB((int) (50),(int) (130),(int) (246)));
 break;
 }
default: {
// An unknown command returns before tag and enabled state are touched, so the button keeps its old
// ones.
return "";
 }
}
;
_bname = _cmdname;
// The tag is written after the switch so that the rewritten unapprove name is the one stored.
_b.setTag((Object)(_bname));
_b.setEnabled(_enable);
 } 
       catch (Exception e465) {
			ba.setLastException(e465);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _setheight(int _i) throws Exception{
_mheight = _i;
_mbase.setHeight(_i);
// Only a height change calls _repaint; _setleft and _settop just move the base panel.
_repaint(new com.zenbelio.lib.erppublic._ftypeparameter());
return "";
}
public String  _setleft(int _i) throws Exception{
_mleft = _i;
_mbase.setLeft(_i);
return "";
}
// An empty name resets every combo box in the panel to its default value;
// otherwise only the combo box registered under that name is reset.
public String  _setobjecttodefault(String _objectname) throws Exception{
erpcombobox _combobox1 = null;
View _v1 = null;
ConcreteViewWrapper _apview = null;
try {
_combobox1 = new erpcombobox();

// A name not registered in _mobject does nothing.
if (_objectname.length()>0) { 
if (_mobject.ContainsKey((Object)(_objectname))) { 
final int _index = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_objectname))));
// A negative index is skipped.
if (_index>-1) { 
_combobox1 = (erpcombobox)(_svp.GetView(_index).getTag());
_combobox1._settext(_combobox1._getdefault());
 };
 };
 }else {
{
final BA.IterableList group7 = _svp.GetAllViewsRecursive();
final int groupLen7 = group7.getSize()
;int index7 = 0;
;
for (; index7 < groupLen7;index7++){
_v1 = (View)(group7.Get(index7));
_apview = new ConcreteViewWrapper();
_apview = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_apview, _v1));
// Only views whose tag is an erpcombobox are reset; every other view in the panel is ignored.
if (_apview.getTag() instanceof erpcombobox) { 
_combobox1 = (erpcombobox)(_apview.getTag());
_combobox1._settext(_combobox1._getdefault());
 };
 }
};
 };
 } 
       catch (Exception e1016) {
			ba.setLastException(e1016);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _setobjectvalue(String _objectname,String _value,String _desc,boolean _onlyadd,boolean _assignback) throws Exception{
int _index = 0;
erpcombobox _combobox1 = null;
try {
// The name must be registered in _mobject and its view must carry an erpcombobox tag; otherwise
// the error is only logged.
_index = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_objectname))));
_combobox1 = (erpcombobox)(_svp.GetView(_index).getTag());
_combobox1._additem(_value,_desc,_onlyadd);
// When _assignback is set, the added value is also written back through _setback.
if (_assignback) { 
_combobox1._setback(_value);};
 } 
       catch (Exception e1072) {
			ba.setLastException(e1072);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _settop(int _i) throws Exception{
_mtop = _i;
_mbase.setTop(_i);
return "";
}
}
