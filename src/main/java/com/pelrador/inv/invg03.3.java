package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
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

/**
 * A designer view holding pages of scroll views. Each page's header has an expandable section with
 * four display states and three tabs that switch among the INVCD, INVCC and INVCG grids on every
 * page at once.
 */
public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public PanelWrapper _svp=null;
    public AHPageContainer _mpagecontainer=null;
    public List _pagelist=null;//存放scrollview
    public List _pagetitle=null;//每页标签名
    /**
     * Gives the order in which _expansion visits pages; each entry is an index into _pagelist.
     */
    public byte[] _pageindex=null;//每页在PageList中的索引
    public Map _mobject=null;
    public String[] _mtopspace=null;
    /**
     * Takes the values 0 to 3, stepped in _expansion, which sets what each value shows.
     */
    public byte _m_isexpansion=0;//展开状态
    /**
     * 0, 1 and 2 stand for INVCD, INVCC and INVCG and are set when a tab is picked.
     */
    public byte _m_selectgrid=0;//当前选中的表格
    public erpsystem _merp=null;
    public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
        _mbase = _base;
        // Position and size are copied before _repaint, which runs with a default parameter set.
        _mleft = _base.getLeft();
        _mtop = _mbase.getTop();
        _mwidth = _mbase.getWidth();
        _mheight = _mbase.getHeight();
        _repaint(new erppublic._ftypeparameter());
        return "";
    }
    public String  _expansion(boolean _longclick) throws Exception{
PanelWrapper _panel1=null;
PanelWrapper _panel2=null;
PanelWrapper _panel3=null;
ScrollViewWrapper _sv = new ScrollViewWrapper();
LabelWrapper _l = new LabelWrapper();
ImageViewWrapper _img = new ImageViewWrapper();
int _max=0;
int _current=0;
int _i=0;
int _tag=0;
_panel1 = new PanelWrapper();
_panel2 = new PanelWrapper();
_panel3 = new PanelWrapper();
_sv = new ScrollViewWrapper();
_l = new LabelWrapper();
_img = new ImageViewWrapper();
try {
_max = (int) ((_pageindex.length)-1);
// A click moves the state 0→1→2→3→0, and any other value acts as 3. A long click jumps 0→3, 1→0,
// 2→0 and 3→1. The state changes before any view is touched, so an exception in the loop leaves
// the new state with only some pages updated.
if (_m_isexpansion==0) { 
if (_longclick==Common.True) { 
_m_isexpansion = (byte) (3);
 }else {
_m_isexpansion = (byte) (1);
 };
 }else if(_m_isexpansion==1) { 
if (_longclick==Common.True) { 
_m_isexpansion = (byte) (0);
 }else {
_m_isexpansion = (byte) (2);
 };
 }else if(_m_isexpansion==2) { 
if (_longclick==Common.True) { 
_m_isexpansion = (byte) (0);
 }else {
_m_isexpansion = (byte) (3);
 };
 }else {
if (_longclick==Common.True) { 
_m_isexpansion = (byte) (1);
 }else {
_m_isexpansion = (byte) (0);
 };
 };
_current = (int)(BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
{
final int step62 = 1;
final int limit62 = _max;
_i = (int) (0) ;
for (;(step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62) ;_i = ((int)(0 + _i + step62))  ) {
// Pages are reached through _pageindex into _pagelist. An empty _pageindex gives _max = -1, and
// then no page is touched. Child 0 of each scroll panel is the header panel and child 1 the grid
// panel.
_sv.setObject((android.widget.ScrollView)(_pagelist.Get((int)(_pageindex[_i]))));
_panel1.setObject((android.view.ViewGroup)(_sv.getPanel().GetView((int)(0)).getObject()));
_panel2.setObject((android.view.ViewGroup)(_sv.getPanel().GetView((int)(1)).getObject()));
// "Expansion" in _mobject is the child index of the expandable section inside the header. In that
// section, child 3 is the caption label and child 4 the arrow image.
_panel3.setObject((android.view.ViewGroup)(_panel1.GetView(_current).getObject()));
_l.setObject((android.widget.TextView)(_panel3.GetView((int)(3)).getObject()));
_img.setObject((android.widget.ImageView)(_panel3.GetView((int)(4)).getObject()));
_tag = (int)(BA.ObjectToNumber(_panel3.getTag()));
// State 1 puts the section at the second top offset, and state 2 opens it to the full height kept
// in its tag. State 3 moves it to the top, and state 0 uses the first offset. The arrow turns 90,
// 180, 270 or 360 degrees to match.
if (_m_isexpansion==1) { 
_l.setText(BA.ObjectToCharSequence("显示全部信息"));
erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img.getObject())),"image_down_arrow_tiny",90);
// Offsets are dip values kept as text and scaled to pixels. For example, "60" at scale 2 gives 120
// px, and adding the 45 dip (90 px) button row makes panel1 210 px high.
_panel3.setTop((int)(Double.parseDouble(_mtopspace[(int)(2)])*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale));
_panel1.setHeight((int)(_panel3.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(45))));
 }else if(_m_isexpansion==2) { 
_l.setText(BA.ObjectToCharSequence("隐藏所有信息"));
erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img.getObject())),"image_down_arrow_tiny",180);
// The tag holds the full pixel height of the opened section, and the 45 dip button row sits at its
// bottom.
_panel3.setTop((int)(_tag-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(45))));
_panel1.setHeight((int)(_tag));
 }else if(_m_isexpansion!=0) { 
_l.setText(BA.ObjectToCharSequence("显示基本信息"));
erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img.getObject())),"image_down_arrow_tiny",270);
_panel3.setTop((int)(0));
_panel1.setHeight((int)(_panel3.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(45))));
 }else {
_l.setText(BA.ObjectToCharSequence("显示更多信息"));
erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img.getObject())),"image_down_arrow_tiny",360);
_panel3.setTop((int)(Double.parseDouble(_mtopspace[(int)(1)])*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale));
_panel1.setHeight((int)(_panel3.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(45))));
 };
// The second panel is stacked under the first and the scroll content ends at its bottom, so the
// scroll range follows every height change.
_panel2.setTop((int)(_panel1.getHeight()));
_sv.getPanel().setHeight((int)(_panel2.getTop()+_panel2.getHeight()));
_panel1.getHeight();
anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(45));
anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(100));
 }
};
 } 
       catch (Exception e124) {
			ba.setLastException(e124);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
/**
 * A click steps the expansion state forward, while a long click takes the other transitions.
 */
public String  _expansion_click() throws Exception{
_expansion(Common.False);
return "";
}
public String  _expansion_longclick() throws Exception{
_expansion(Common.True);
return "";
}
public Common.ResumableSubWrapper  _fungetobjary() throws Exception{
// The resumable sub starts at once, and the returned wrapper lets the caller wait for it to
// finish.
ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _getapplicatype(String _m_type,String _m_format,erppublic._ftypereturn _resultdata) throws Exception{
ResumableSub_GetApplicaType rsub = new ResumableSub_GetApplicaType(this,_m_type,_m_format,_resultdata);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public PanelWrapper  _getbase() throws Exception{
// If no base has been initialized yet, a plain panel is created with the default color.
if (_mbase.IsInitialized()==Common.False) { 
_mbase.Initialize(ba,"");
_mbase.setColor(_defaultcolorconstant);
 };
return _mbase;
}
public String  _getobjectvalue(String _fname,byte _mcode) throws Exception{
erpcombobox _combox = null;
int _current = 0;
try { 
// _mobject maps a field name to the child index of its control in _svp, and that control's tag
// carries the erpcombobox.
_current = (int)(BA.ObjectToNumber(_mobject.Get((Object)(_fname))));
_combox = (erpcombobox)(_svp.GetView(_current).getTag());
// Code 0 returns the text, 1 the title and any other code the tag2 value.
if (_mcode==0) { 
if (true) return _combox._gettext();
 }else if(_mcode==1) { 
if (true) return _combox._gettitle();
 }else {
if (true) return BA.ObjectToString(_combox._tag2);
 };
 } 
       catch (Exception e19) {
			// A failure is logged with the field name and yields "", the same result as an empty
			// value.
			ba.setLastException(e19);
Common.LogImpl("5505039",_fname+":"+BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _grid_click() throws Exception{
LabelWrapper _b1 = null;
anywheresoftware.b4a.objects.CSBuilder _x = new anywheresoftware.b4a.objects.CSBuilder();
ScrollViewWrapper _sv = new ScrollViewWrapper();
PanelWrapper _scrollviewpanel = null;
PanelWrapper _sv1 = null;
int _expansionpanelindex = 0;
int _max = 0;
PanelWrapper _panel1 = null;
PanelWrapper _panel2 = null;
erpgrid _mygrid = null;
String _mtag = "";
int _i = 0;
try { 
_b1 = new LabelWrapper();
_b1.setObject((android.widget.TextView)(Common.Sender(ba)));
_mtag = BA.ObjectToString(_b1.getTag());
// 已选中的标签不再处理
if (_mtag.substring((int) (0),(int) (1)).equals("1")) { 
if (true) return "";};
_sv1 = new PanelWrapper();
_panel1 = new PanelWrapper();
_panel2 = new PanelWrapper();
_x = new anywheresoftware.b4a.objects.CSBuilder();
_sv1 = new PanelWrapper();
_expansionpanelindex = (int) (BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
_max = (int) ((_pagetitle.getSize())-1);
_mygrid = new erpgrid();
{
final int step34 = 1;
final int limit34 = _max;
_i = (int) (0) ;
// Every page is updated, so all pages show the same selected grid. Header labels 0, 1 and 2 and
// grid panel children 0, 1 and 2 belong to INVCD, INVCC and INVCG in that order.
for (;(step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34) ;_i = ((int)(0 + _i + step34))  ) {
_sv.setObject((android.widget.ScrollView)(_mpagecontainer.GetPageObject(_i)));
_scrollviewpanel = new PanelWrapper();
_scrollviewpanel.setObject((android.view.ViewGroup)(_sv.getPanel().GetView((int)(0)).getObject()));
_panel2 = new PanelWrapper();
_panel2.setObject((android.view.ViewGroup)(_sv.getPanel().GetView((int)(1)).getObject()));
_panel1 = new PanelWrapper();
_panel1.setObject((android.view.ViewGroup)(_scrollviewpanel.GetView(_expansionpanelindex).getObject()));
// The flag is stripped before matching, and a name other than these three changes no page.
switch (BA.switchObjectToInt(_mtag.substring((int) (1)),"INVCD","INVCC","INVCG")) {
case 0: {
_m_selectgrid = (byte) (0);
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(0)).getObject()));
// The selected tab gets a red marker and black text; the others get a light gray marker and dark
// gray text.
_x.Initialize().Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr((int) (61842)))).Color(Colors.Black).Append(BA.ObjectToCharSequence("换算单位")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
// The tag flag and grid visibility change only when the flag differs, so a grid already in the
// wanted state is not shown or hidden again.
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("0")) { 
_b1.setTag((Object)("1"+"INVCD"));
((erpgrid)(_panel2.GetView((int)(0)).getTag()))._setvisible(Common.True);
 };
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(1)).getObject()));
_x.Initialize().Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (61915)))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("仓库表")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
_b1.setTag((Object)("0"+"INVCC"));
((erpgrid)(_panel2.GetView((int)(1)).getTag()))._setvisible(Common.False);
 };
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(2)).getObject()));
_x.Initialize().Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (61915)))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("文档")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
_b1.setTag((Object)("0"+"INVCG"));
((erpgrid)(_panel2.GetView((int)(2)).getTag()))._setvisible(Common.False);
 };
 break; }
case 1: {
_m_selectgrid = (byte) (1);
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(0)).getObject()));
_x.Initialize().Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (61915)))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("换算单位")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
_b1.setTag((Object)("0"+"INVCD"));
((erpgrid)(_panel2.GetView((int)(0)).getTag()))._setvisible(Common.False);
 };
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(1)).getObject()));
_x.Initialize().Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr((int) (61842)))).Color(Colors.Black).Append(BA.ObjectToCharSequence("仓库表")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("0")) { 
_b1.setTag((Object)("1"+"INVCC"));
((erpgrid)(_panel2.GetView((int)(1)).getTag()))._setvisible(Common.True);
 };
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(2)).getObject()));
_x.Initialize().Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (61915)))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("文档")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
_b1.setTag((Object)("0"+"INVCG"));
((erpgrid)(_panel2.GetView((int)(2)).getTag()))._setvisible(Common.False);
 };
 break; }
case 2: {
_m_selectgrid = (byte) (2);
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(0)).getObject()));
_x.Initialize().Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (61915)))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("换算单位")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
_b1.setTag((Object)("0"+"INVCD"));
((erpgrid)(_panel2.GetView((int)(0)).getTag()))._setvisible(Common.False);
 };
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(1)).getObject()));
_x.Initialize().Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr((int) (61915)))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("仓库表")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("1")) { 
_b1.setTag((Object)("0"+"INVCC"));
((erpgrid)(_panel2.GetView((int)(1)).getTag()))._setvisible(Common.False);
 };
_b1.setObject((android.widget.TextView)(_panel1.GetView((int)(2)).getObject()));
_x.Initialize().Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr((int) (61842)))).Color(Colors.Black).Append(BA.ObjectToCharSequence("文档")).PopAll();
_b1.setText(BA.ObjectToCharSequence(_x.getObject()));
if (BA.ObjectToString(_b1.getTag()).substring((int) (0),(int) (1)).equals("0")) { 
_b1.setTag((Object)("1"+"INVCG"));
((erpgrid)(_panel2.GetView((int)(2)).getTag()))._setvisible(Common.True);
 };
 break; }
}
;
 }
};
 } 
       catch (Exception e73) {
			ba.setLastException(e73);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
// innerInitialize runs first so that ba is set before the code below uses it.
innerInitialize(_ba);
try {
_meventname = _eventname;
_mcallback = _callback;
_merp._initialize(ba,this,"");
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public Common.ResumableSubWrapper  _invcd_cellruncode(erppublic._ftypecells _cells,erppublic._ftypecancel _cancel) throws Exception{
ResumableSub_INVCD_CellRunCode rsub = new ResumableSub_INVCD_CellRunCode(this,_cells,_cancel);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public void  _invcg_celldoubleclick(erppublic._ftypecells _cells,erppublic._ftypecancel _cancel) throws Exception{
ResumableSub_INVCG_CellDoubleClick rsub = new ResumableSub_INVCG_CellDoubleClick(this,_cells,_cancel);
rsub.resume(ba, null);
}
public void  _labtoolbar1_click() throws Exception{
ResumableSub_labToolBar1_click rsub = new ResumableSub_labToolBar1_click(this);
rsub.resume(ba, null);
}
}
