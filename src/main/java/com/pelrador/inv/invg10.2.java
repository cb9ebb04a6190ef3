package com.pelrador.inv;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public String  _meventname = "";
public Object  _mcallback = null;
public PanelWrapper  _mbase = null;
public int  _defaultcolorconstant = 0;
public int  _mleft = 0;
public int  _mtop = 0;
public int  _mwidth = 0;
public int  _mheight = 0;
public PanelWrapper  _svp = null;
public PanelWrapper  _svp2 = null;
public AHPageContainer  _mpagecontainer = null;
public List  _pagelist = null;
public List  _pagetitle = null;
public byte[]  _pageindex = null;
public anywheresoftware.b4a.objects.collections.Map  _mobject = null;
public String[]  _mtopspace = null;
public int  _m_isexpansion = 0;
public byte  _m_selectgrid = (byte)0;
public int  _m_lastrow = 0;
public int  _m_lastrow2 = 0;
public erpsystem  _merp = null;
public void  _cw001_itemclick(Object _position,Object _value) throws Exception{
ResumableSub_CW001_ItemClick rsub = new ResumableSub_CW001_ItemClick(this,_position,_value);
rsub.resume(ba, null);
}
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _pp) throws Exception{
_mbase = _base;
_mleft = _base.getLeft();
_mtop = _mbase.getTop();
_mwidth = _mbase.getWidth();
_mheight = _mbase.getHeight();
_repaint(new erppublic._ftypeparameter());
return "";
}
public String  _expansion_click() throws Exception{
try {
// An exception on any page aborts the rest of the loop, so later pages keep their old layout while
// the state has already advanced.
int _lastindex = _pageindex.length - 1;
// cycles the expansion state 0 -> 1 -> 2 -> 0
if (_m_isexpansion == 0) {
_m_isexpansion = 1;
} else if (_m_isexpansion == 1) {
_m_isexpansion = 2;
} else {
_m_isexpansion = 0;
}
// "Expansion" in _mobject holds the child index, inside each page's header panel, of the bar
// holding the toggle label (child 2) and arrow image (child 3).
int _expansion = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
for (int _i = 0; _i <= _lastindex; _i++) {
ScrollViewWrapper _psv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
        (ScrollView) _pagelist.Get(_pageindex[_i]));
PanelWrapper _p1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _psv.getPanel().GetView(0).getObject());
PanelWrapper _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _psv.getPanel().GetView(1).getObject());
PanelWrapper _p2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _p1.GetView(_expansion).getObject());
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _p2.GetView(2).getObject());
ImageViewWrapper _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
        (ImageView) _p2.GetView(3).getObject());
// The bar's tag must hold the header's full height in pixels, or this conversion throws.
int _fullheight = (int) BA.ObjectToNumber(_p2.getTag());
if (_m_isexpansion == 1) {
_lbl.setText(BA.ObjectToCharSequence("\u9690\u85cf\u6240\u6709\u4fe1\u606f"));
erppublic._rotation(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _img.getObject()), "image_down_arrow_tiny", 180.0F);
// Fully expanded: the bar sits on the last 100dip of the full-height header.
_p2.setTop(_fullheight - Common.DipToCurrent(100));
_p1.setHeight(_fullheight);
} else if (_m_isexpansion != 0) {
_lbl.setText(BA.ObjectToCharSequence("\u663e\u793a\u57fa\u672c\u4fe1\u606f"));
erppublic._rotation(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _img.getObject()), "image_down_arrow_tiny", 90.0F);
// The header shrinks to just the bar's 100dip.
_p2.setTop(0);
_p1.setHeight(_p2.getTop() + Common.DipToCurrent(100));
} else {
_lbl.setText(BA.ObjectToCharSequence("\u663e\u793a\u66f4\u591a\u4fe1\u606f"));
erppublic._rotation(ba,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) _img.getObject()), "image_down_arrow_tiny", 360.0F);
// _mtopspace[1] is a dip value given as text; a non-numeric entry throws here and is logged by the
// catch below.
_p2.setTop((int) (Double.parseDouble(_mtopspace[1]) * (double) Common.GetDeviceLayoutValues(ba).Scale));
_p1.setHeight(_p2.getTop() + Common.DipToCurrent(100));
}
// The grid panel always follows the header, and the scroll content is resized to end at the grid's
// bottom.
_p.setTop(_p1.getHeight());
_psv.getPanel().setHeight(_p.getTop() + _p.getHeight());
// This reduces to header height minus the view height, clamped to 0, e.g. 900 - 600 = 300 px;
// headers shorter than the view scroll to the top.
int _h = _p1.getHeight() - Common.DipToCurrent(100) - (_mheight - Common.DipToCurrent(100));
if (_h < 0) {
_h = 0;
}
// The scroll runs delayed so the new heights are applied before the position is set.
Common.CallSubDelayed3(ba, this, "Scroll2Pos", _psv, _h);
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}
public String  _finish() throws Exception{
try {
if (_mbase.IsInitialized()) {
_mbase.RemoveAllViews();
}
// A fresh panel is left behind so later calls on _mbase find it initialized.
_mbase.Initialize(ba, "");
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}
public String  _flash() throws Exception{
try {
if (_mbase.IsInitialized()) {
_mbase.BringToFront();
_mbase.RequestFocus();
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}
public Common.ResumableSubWrapper  _fungetobjary() throws Exception{
ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
// Runs the resumable sub until its first wait, then hands the caller a wrapper to wait on.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _getapplicatype(String _key,String _text,erppublic._ftypereturn _ret) throws Exception{
ResumableSub_GetApplicaType rsub = new ResumableSub_GetApplicaType(this,_key,_text,_ret);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public PanelWrapper  _getbase() throws Exception{
if (!_mbase.IsInitialized()) {
_mbase.Initialize(ba, "");
_mbase.setColor(_defaultcolorconstant);
}
return _mbase;
}
/**
 * _mobject maps the key to a child index in _svp whose tag must be an erpcombobox; any failure is
 * logged with the key and yields "".
 */
public String  _getobjectvalue(String _key,byte _mode) throws Exception{
try {
int _index = (int) BA.ObjectToNumber(_mobject.Get(_key));
erpcombobox _combo = (erpcombobox) _svp.GetView(_index).getTag();
// 0 = text, 1 = title, otherwise the second tag
if (_mode == 0) {
return _combo._gettext();
}
if (_mode == 1) {
return _combo._gettitle();
}
return BA.ObjectToString(_combo._tag2);
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("6029327", _key + ":" + BA.ObjectToString(Common.LastException(ba)), 0);
return "";
}
}
public String  _grid_click() throws Exception{
try {
// Grid label tags are a one-character selection flag ("0" or "1") followed by the grid name, INVCE
// or INVCX; an empty tag throws and is logged.
String _tag = BA.ObjectToString(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) Common.Sender(ba))).getTag());
// a tag starting with "1" marks the grid that is already selected
if (_tag.substring(0, 1).equals("1")) {
return "";
}
CSBuilder _b = new CSBuilder();
int _expansion = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
int _lasti = _pagetitle.getSize() - 1;
// Every page in the container is switched, so all pages show the same grid.
for (int _i = 0; _i <= _lasti; _i++) {
ScrollViewWrapper _psv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
        (ScrollView) _mpagecontainer.GetPageObject(_i));
PanelWrapper _p1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _psv.getPanel().GetView(0).getObject());
PanelWrapper _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _psv.getPanel().GetView(1).getObject());
PanelWrapper _p2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) _p1.GetView(_expansion).getObject());
// 0 selects the first grid (INVCE), 1 the second (INVCX); any other name changes nothing.
int _choice = BA.switchObjectToInt(_tag.substring(1), "INVCE", "INVCX");
if (_choice == 0) {
_m_selectgrid = 0;
LabelWrapper _b1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _p2.GetView(0).getObject());
_b.Initialize();
_b1.setText(BA.ObjectToCharSequence(_b.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842)))
        .Color(-16777216).Append(BA.ObjectToCharSequence("\u76d8\u70b9\u5355")).PopAll().getObject()));
// The flag and the grid's visibility change only when the state actually flips, keeping tag and
// visibility in step.
if (BA.ObjectToString(_b1.getTag()).substring(0, 1).equals("0")) {
_b1.setTag("1INVCE");
((erpgrid) _p.GetView(0).getTag())._setvisible(true);
}
LabelWrapper _b2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _p2.GetView(1).getObject());
_b.Initialize();
// The unselected label gets a different color pair and character than the selected one.
_b2.setText(BA.ObjectToCharSequence(_b.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915)))
        .Color(-12303292).Append(BA.ObjectToCharSequence("\u76d8\u70b9\u8868")).PopAll().getObject()));
if (BA.ObjectToString(_b2.getTag()).substring(0, 1).equals("1")) {
_b2.setTag("0INVCX");
((erpgrid) _p.GetView(1).getTag())._setvisible(false);
}
} else if (_choice == 1) {
_m_selectgrid = 1;
LabelWrapper _b1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _p2.GetView(0).getObject());
_b.Initialize();
_b1.setText(BA.ObjectToCharSequence(_b.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915)))
        .Color(-12303292).Append(BA.ObjectToCharSequence("\u76d8\u70b9\u5355")).PopAll().getObject()));
if (BA.ObjectToString(_b1.getTag()).substring(0, 1).equals("1")) {
_b1.setTag("0INVCE");
((erpgrid) _p.GetView(0).getTag())._setvisible(false);
}
LabelWrapper _b2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) _p2.GetView(1).getObject());
_b.Initialize();
_b2.setText(BA.ObjectToCharSequence(_b.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842)))
        .Color(-16777216).Append(BA.ObjectToCharSequence("\u76d8\u70b9\u8868")).PopAll().getObject()));
if (BA.ObjectToString(_b2.getTag()).substring(0, 1).equals("0")) {
_b2.setTag("1INVCX");
((erpgrid) _p.GetView(1).getTag())._setvisible(true);
}
}
}
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}
public String  _initialize(BA ba,Object _callback,String _eventname) throws Exception{
// Must run first so ba is set before the catch block or _merp use it.
innerInitialize(ba);
try {
_meventname = _eventname;
_mcallback = _callback;
_merp._initialize(this.ba, this, "");
} catch (Exception e) {
this.ba.setLastException(e);
erppublic._logerror2(this.ba, Common.LastException(this.ba));
}
return "";
}
public void  _invcb_cb038_click() throws Exception{
ResumableSub_INVCB_CB038_Click rsub = new ResumableSub_INVCB_CB038_Click(this);
rsub.resume(ba, null);
}
public String  _invce_cellclick(erppublic._ftypecells _cells,erppublic._ftypecancel _cancel) throws Exception{
try {
// Clicks on the row already shown are ignored; INVCE and INVCX keep separate last rows.
if (_cells.Row == _m_lastrow) {
return "";
}
_m_lastrow = _cells.Row;
// Child 0 of _svp2 carries the INVCE grid in its tag, child 1 the INVCX grid.
_showimg((erpgrid) _svp2.GetView(0).getTag(), _m_lastrow);
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}
public Common.ResumableSubWrapper  _invce_cellruncode(erppublic._ftypecells _cells,erppublic._ftypecancel _cancel) throws Exception{
ResumableSub_INVCE_CellRunCode rsub = new ResumableSub_INVCE_CellRunCode(this,_cells,_cancel);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _invcx_cellclick(erppublic._ftypecells _cells,erppublic._ftypecancel _cancel) throws Exception{
try {
if (_cells.Row == _m_lastrow2) {
return "";
}
_m_lastrow2 = _cells.Row;
_showimg((erpgrid) _svp2.GetView(1).getTag(), _m_lastrow2);
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba, Common.LastException(ba));
}
return "";
}
public void  _labtoolbar1_click() throws Exception{
ResumableSub_labToolBar1_click rsub = new ResumableSub_labToolBar1_click(this);
rsub.resume(ba, null);
}
}
