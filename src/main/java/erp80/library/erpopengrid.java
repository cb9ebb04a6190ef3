package erp80.library;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.zenbelio.lib.erppublic;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import java.util.Arrays;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import android.graphics.Bitmap;
import anywheresoftware.b4a.agraham.reflection.Reflection;

/**
 * Fills an erpminlistview with record rows, one page per call, with an optional checkbox, icon,
 * bold and strike-through styling.
 */
// Resumable subs of the open grid: one builds the select, order and join clauses,
// the other hides the filter panel and saves its settings.
// Resumable handlers for the grid's list view: item click, item long click and
// reaching the end of the list.
/**
 * Drop-down grid helper. _vbformfeed and _vbverticaltab split the saved filter strings, and
 * _mfilterary is the operator list for each condition row.
 */
public class erpopengrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "erp80.library.erpopengrid");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", erp80.library.erpopengrid.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public int _defaultcolorconstant = 0;
public boolean _mshowcheckbox = false;
public boolean[] _mcheckary = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _mcheckall = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _mfilterimg = null;
public Object _mnewdialog = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbottompan = null;
public String _runtype = "";
public int _mleft = 0;
public int _mtop = 0;
/**
 * Width available to a row, in pixels. Dip margins are converted with DipToCurrent before being
 * subtracted from it.
 */
public int _mwidth = 0;
public int _mheight = 0;
public erpminlistview _mlistview = null;
public anywheresoftware.b4a.objects.LabelWrapper _mtitel = null;
public int _mdefaultcolor = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _mbutton = null;
public String _thewincaption = "";
public String _thegroupby = "";
/**
 * 0 means not yet measured. Once set it is reused for every row and every later call.
 */
public float _mfontsize = 0f;
public anywheresoftware.b4a.objects.PanelWrapper _mfilter = null;
public anywheresoftware.b4a.objects.PanelWrapper _mfilterbox = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _mfilterck = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _mfiltersv = null;
public anywheresoftware.b4a.objects.EditTextWrapper _mfilteredt = null;
public anywheresoftware.b4a.objects.LabelWrapper _mselectlab = null;
public anywheresoftware.b4a.objects.PanelWrapper _mfilter5 = null;
public int _mloadtop = 0;
public String[] _mfilterary = null;
public String _showmoldno = "";
public String _showgridname = "";
public String _showgridjoin = "";
public String _showgridwhere = "";
public String _showgridorder = "";
public boolean _showiconlv = false;
public String _showicongrid = "";
public String _showiconfields = "";
public String _showgridunion = "";
public String _showgridasname = "";
public String _showiconjoin = "";
public String _showmoldsysmdb = "";
public String _shownolock = "";
public String _theobjname = "";
public String _theconnstr = "";
public int _theshowtype = 0;
public boolean _showboldfields = false;
public String _mshowboldfields = "";
public boolean _showcolorfields = false;
public String _mshowcolorfields = "";
public boolean _misatinvce = false;
public String _selectgridwhere = "";
public String _selectgridorder = "";
public String _selectgridjoin = "";
public String _scangridwhere = "";
public String _scangridorder = "";
public String _scangridjoin = "";
public String _mustgridjoin = "";
public String _mustgridwhere = "";
public String _mustgridorder = "";
/**
 * Total number of records. -1 means unknown, and 0 or less hides the progress in the title.
 */
public int _showgridrecncount = 0;
public String _thetopcommand = "";
public String _thegridfields = "";
public String _thesqlreturn = "";
public boolean _thereturnall = false;
public String _justgridjoin = "";
public String _justgridorder = "";
public String _justgridwhere = "";
public String _justgridunion = "";
public String _justgroupby = "";
public int _thefieldstotal = 0;
/**
 * Selects the row layout in the switch of _subloadtoview.
 */
public int _showfiedlscount = 0;
public String[] _showfieldstext = null;
public String[] _showfieldsname = null;
public String[] _showfieldstype = null;
public int[] _showfieldswidth = null;
public String[] _showfieldsformat = null;
public String[] _showfieldsdateformat = null;
public String[] _showfieldsopen = null;
public String[] _showfieldscheck = null;
public String[] _showfieldsattrib = null;
/**
 * Field captions in field order, starting at index 0.
 */
public String[] _showtext = null;
/**
 * First and last record numbers shown in the title. _showlastid moves by the page size on each
 * load.
 */
public int _showstartid = 0;
public int _showlastid = 0;
/**
 * Record id to locate, where 0 means none. After a match it holds a row position instead.
 */
public long _showlastlocate = 0L;
/**
 * Set true once the last page has been loaded.
 */
public boolean _noloadlistviewhook = false;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _detailsdialog = null;
public String _mselectvalue = "";
public anywheresoftware.b4a.objects.Timer _mtime = null;
public String _vbformfeed = "";
public String _vbverticaltab = "";
public boolean _firstnowhere = false;
public com.zenbelio.lib.erppublic._ftypereturn _mreturvalue = null;
public boolean _miscustom = false;
public float _m_rowheight = 0f;
public String _m_fieldsgridname = "";
public String _createdatename = "";
public com.pelrador.httputils2service _httputils2service = null;
public com.zenbelio.lib.erppublic _erppublic = null;
public b4a.example.dateutils _dateutils = null;
public xuiviewsutils _xuiviewsutils = null;

public String  _but1_click() throws Exception{
try {

_scangridwhere = "";
_justgridwhere = "";
if (_showgridwhere.length()>0) { 
_justgridwhere = _justgridwhere+" AND "+_showgridwhere;};
if (_selectgridwhere.length()>0) { 
_justgridwhere = _justgridwhere+" AND "+_selectgridwhere;};
if (_justgridwhere.length()>0) { 
if (_mustgridwhere.length()>0) { 
_justgridwhere = _justgridwhere+" AND "+_mustgridwhere;};
// drop the leading " AND "
_justgridwhere = " WHERE "+_justgridwhere.substring((int) (5));
_mfilterimg.setBitmap((android.graphics.Bitmap)(erppublic._getbmpfromxml(ba,"image_filter_aov").getObject()));
 }else {
if (_mustgridwhere.length()>0) { 
_justgridwhere = " WHERE "+_mustgridwhere;};
_mfilterimg.setBitmap((android.graphics.Bitmap)(erppublic._getbmpfromxml(ba,"image_filter_screen").getObject()));
 };
_showlastid = (int) (0);
_repaint(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e16) {
			ba.setLastException(e16);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public void  _but2_click() throws Exception{
ResumableSub_but2_click rsub = new ResumableSub_but2_click(this);
rsub.resume(ba, null);
}
public String  _chk_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
int _setnum = 0;
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk.setObject((android.widget.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
try { 
_setnum = 0;
// the label's tag holds the number of checked rows
_setnum = (int)(BA.ObjectToNumber(_mselectlab.getTag()));
if (_checked) { 
_setnum = (int) (_setnum+1);
 }else {
_setnum = (int) (_setnum-1);
 };
_mselectlab.setTag((Object)(_setnum));
_mselectlab.setText(BA.ObjectToCharSequence(erppublic._strformat(ba,"已选{0}条",new String[]{BA.NumberToString(_setnum)})));
_mcheckary[(int)(BA.ObjectToNumber(_chk.getTag()))] = _checked;
 } 
       catch (Exception e14) {
			ba.setLastException(e14);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _chkall_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
try { 
{
final int step3 = 1;
final int limit3 = (int) (_mlistview._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// the first view of each row panel is its check box
_pan = _mlistview._getitempanel(_i);
_chk.setObject((android.widget.CheckBox)(_pan.GetView((int) (0)).getObject()));
if (_chk.getChecked()!=_checked) { 
_chk.setChecked(_checked);};
 }
};
 } 
       catch (Exception e11) {
			ba.setLastException(e11);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _class_getobjvalue(String _objname) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
erpcombobox _gb = null;
_gb = new erpcombobox();
try { 
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group1 = _mbase.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_cv.setObject((android.view.View)(group1.Get(index1)));
if (_cv.getTag() instanceof erpcombobox) { 
_gb = (erpcombobox)(_cv.getTag());
if ((_gb._getname()).equals(_objname)) { 
if (true) return _gb._gettext();};
 };
 }
;
 } 
       catch (Exception e9) {
			ba.setLastException(e9);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_defaultcolorconstant = (int) (0xfff0f8ff);
_mshowcheckbox = anywheresoftware.b4a.keywords.Common.False;
_mcheckary = new boolean[(int) (0)];
_mcheckall = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_mfilterimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_mnewdialog = new Object();
_mbottompan = new anywheresoftware.b4a.objects.PanelWrapper();
_runtype = "9";
_mleft = 0;
_mtop = 0;
_mwidth = 0;
_mheight = 0;
_mlistview = new erpminlistview();
_mtitel = new anywheresoftware.b4a.objects.LabelWrapper();
_mdefaultcolor = 0;
_mbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_thewincaption = "";
_thegroupby = "";
_mfontsize = 0f;
_mfilter = new anywheresoftware.b4a.objects.PanelWrapper();
_mfilterbox = new anywheresoftware.b4a.objects.PanelWrapper();
_mfilterck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_mfiltersv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_mfilteredt = new anywheresoftware.b4a.objects.EditTextWrapper();
_mselectlab = new anywheresoftware.b4a.objects.LabelWrapper();
_mfilter5 = new anywheresoftware.b4a.objects.PanelWrapper();
_mloadtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_mfilterary = new String[]{"包含","等于","不等于","大于","大或等","小于","小或等","起始于","终止于","存在于","不含","之间于"};
_showmoldno = "";
_showgridname = "";
_showgridjoin = "";
_showgridwhere = "";
_showgridorder = "";
_showiconlv = false;
_showicongrid = "";
_showiconfields = "";
_showgridunion = "";
_showgridasname = "";
_showiconjoin = "";
_showmoldsysmdb = "";
_shownolock = "";
_theobjname = "";
_theconnstr = "";
_theshowtype = 0;
_showboldfields = false;
_mshowboldfields = "";
_showcolorfields = false;
_mshowcolorfields = "";
_misatinvce = false;
_selectgridwhere = "";
_selectgridorder = "";
_selectgridjoin = "";
_scangridwhere = "";
_scangridorder = "";
_scangridjoin = "";
_mustgridjoin = "";
_mustgridwhere = "";
_mustgridorder = "";
_showgridrecncount = 0;
_thetopcommand = "";
_thegridfields = "";
_thesqlreturn = "";
_thereturnall = false;
_justgridjoin = "";
_justgridorder = "";
_justgridwhere = "";
_justgridunion = "";
_justgroupby = "";
_thefieldstotal = 0;
_showfiedlscount = 0;
_showfieldstext = new String[(int) (0)];
java.util.Arrays.fill(_showfieldstext,"");
_showfieldsname = new String[(int) (0)];
java.util.Arrays.fill(_showfieldsname,"");
_showfieldstype = new String[(int) (0)];
java.util.Arrays.fill(_showfieldstype,"");
_showfieldswidth = new int[(int) (0)];
_showfieldsformat = new String[(int) (0)];
java.util.Arrays.fill(_showfieldsformat,"");
_showfieldsdateformat = new String[(int) (0)];
java.util.Arrays.fill(_showfieldsdateformat,"");
_showfieldsopen = new String[(int) (0)];
java.util.Arrays.fill(_showfieldsopen,"");
_showfieldscheck = new String[(int) (0)];
java.util.Arrays.fill(_showfieldscheck,"");
_showfieldsattrib = new String[(int) (0)];
java.util.Arrays.fill(_showfieldsattrib,"");
_showtext = new String[(int) (0)];
java.util.Arrays.fill(_showtext,"");
_showstartid = 0;
_showlastid = 0;
_showlastlocate = 0L;
_noloadlistviewhook = false;
_detailsdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
_mselectvalue = "";
_mtime = new anywheresoftware.b4a.objects.Timer();
_vbformfeed = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x0c)));
_vbverticaltab = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x0b)));
_firstnowhere = anywheresoftware.b4a.keywords.Common.False;
_mreturvalue = new com.zenbelio.lib.erppublic._ftypereturn();
_miscustom = anywheresoftware.b4a.keywords.Common.False;
_m_rowheight = (float) (0f);
_m_fieldsgridname = "";
_createdatename = ".CreateDate";
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
try { 
_mbase = _base;
_mleft = _base.getLeft();
_mtop = _base.getTop();
_mwidth = _base.getWidth();
_mheight = _base.getHeight();
_mdefaultcolor = (int)(BA.ObjectToNumber(_props.Get((Object)("DefaultColor"))));
_initpopup();
 } 
       catch (Exception e9) {
			ba.setLastException(e9);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public boolean  _edt_keypress(Object _tag,int _keycode,Object _event) throws Exception{
anywheresoftware.b4a.keywords.constants.KeyCodes _kc = null;
try { 
_kc = anywheresoftware.b4a.keywords.Common.KeyCodes;
if (_keycode==_kc.KEYCODE_BACK) { 
// close the filter only on key release (ACTION_UP)
if ((int)(BA.ObjectToNumber(((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _event))).RunMethod("getAction",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))==1) {
_hidefilter();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e6) {
			ba.setLastException(e6);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return false;
}
public String  _fastquery() throws Exception{
try { 
_scangridwhere = _getquerywhere();
_justgridwhere = "";
if (_showgridwhere.length()>0) { 
_justgridwhere = _justgridwhere+" AND "+_showgridwhere;};
if (_selectgridwhere.length()>0) { 
_justgridwhere = _justgridwhere+" AND "+_selectgridwhere;};
if (_scangridwhere.length()>0) { 
_justgridwhere = _justgridwhere+" AND "+_scangridwhere;};
if (_justgridwhere.length()>0) { 
if (_mustgridwhere.length()>0) { 
_justgridwhere = _justgridwhere+" AND "+_mustgridwhere;};
_justgridwhere = " WHERE "+_justgridwhere.substring((int) (5));
_mfilterimg.setBitmap((android.graphics.Bitmap)(erppublic._getbmpfromxml(ba,"image_filter_aov").getObject()));
 }else {
if (_mustgridwhere.length()>0) { 
_justgridwhere = " WHERE "+_mustgridwhere;};
_mfilterimg.setBitmap((android.graphics.Bitmap)(erppublic._getbmpfromxml(ba,"image_filter_screen").getObject()));
 };
_showlastid = (int) (0);
_showgridrecncount = (int) (0);
_repaint(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e16) {
			ba.setLastException(e16);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _filterbut_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
try { 
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
if ((_b.getTag()).equals((Object)("OK"))) { 
_mfilteredt.RequestFocus();
_fastquery();
 }else if((_b.getTag()).equals((Object)("Reset"))) { 
_scangridwhere = "";
_justgridwhere = "";
if (_showgridwhere.length()>0) { 
_justgridwhere = _justgridwhere+" AND "+_showgridwhere;};
if (_selectgridwhere.length()>0) { 
_justgridwhere = _justgridwhere+" AND "+_selectgridwhere;};
if (_justgridwhere.length()>0) { 
if (_mustgridwhere.length()>0) { 
_justgridwhere = _justgridwhere+" AND "+_mustgridwhere;};
_justgridwhere = " WHERE "+_justgridwhere.substring((int) (5));
_mfilterimg.setBitmap((android.graphics.Bitmap)(erppublic._getbmpfromxml(ba,"image_filter_aov").getObject()));
 }else {
if (_mustgridwhere.length()>0) { 
_justgridwhere = " WHERE "+_mustgridwhere;};
_mfilterimg.setBitmap((android.graphics.Bitmap)(erppublic._getbmpfromxml(ba,"image_filter_screen").getObject()));
 };
_showlastid = (int) (0);
_repaint(anywheresoftware.b4a.keywords.Common.False);
 };
_hidefilter();
 } 
       catch (Exception e22) {
			ba.setLastException(e22);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public String  _filterchk_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _mchk = null;
erpcombobox _gb = null;
int _c = 0;
try { 
_mchk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_mchk.setObject((android.widget.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_gb = new erpcombobox();
_c = 0;
if (_checked) { 
_c = anywheresoftware.b4a.keywords.Common.Colors.Black;}
else {
_c = anywheresoftware.b4a.keywords.Common.Colors.LightGray;};
// each filter row in mfilter5 takes four views: check box, two enabled combo boxes and a value combo box
switch (BA.switchObjectToInt(_mchk.getTag(),(Object)("ALL"),(Object)("chk1"),(Object)("chk2"),(Object)("chk3"),(Object)("chk4"),(Object)("chk5"))) {
case 0: {
_mchk.setTextColor(_c);
_mfilteredt.setTextColor(_c);
 break; }
case 1: {
_gb = (erpcombobox)(_mfilter5.GetView((int) (1)).getTag());
_gb._setenabled(_checked);
_gb._settextcolor(_c);
_gb = (erpcombobox)(_mfilter5.GetView((int) (2)).getTag());
_gb._setenabled(_checked);
_gb._settextcolor(_c);
_gb = (erpcombobox)(_mfilter5.GetView((int) (3)).getTag());
_gb._settextcolor(_c);
 break; }
case 2: {
_gb = (erpcombobox)(_mfilter5.GetView((int) (5)).getTag());
_gb._setenabled(_checked);
_gb._settextcolor(_c);
_gb = (erpcombobox)(_mfilter5.GetView((int) (6)).getTag());
_gb._setenabled(_checked);
_gb._settextcolor(_c);
_gb = (erpcombobox)(_mfilter5.GetView((int) (7)).getTag());
_gb._settextcolor(_c);
 break; }
case 3: {
_gb = (erpcombobox)(_mfilter5.GetView((int) (9)).getTag());
_gb._setenabled(_checked);
_gb._settextcolor(_c);
_gb = (erpcombobox)(_mfilter5.GetView((int) (10)).getTag());
_gb._setenabled(_checked);
_gb._settextcolor(_c);
_gb = (erpcombobox)(_mfilter5.GetView((int) (11)).getTag());
_gb._settextcolor(_c);
 break; }
case 4: {
_gb = (erpcombobox)(_mfilter5.GetView((int) (13)).getTag());
_gb._setenabled(_checked);
_gb._settextcolor(_c);
_gb = (erpcombobox)(_mfilter5.GetView((int) (14)).getTag());
_gb._setenabled(_checked);
_gb._settextcolor(_c);
_gb = (erpcombobox)(_mfilter5.GetView((int) (15)).getTag());
_gb._settextcolor(_c);
 break; }
case 5: {
_gb = (erpcombobox)(_mfilter5.GetView((int) (17)).getTag());
_gb._setenabled(_checked);
_gb._settextcolor(_c);
_gb = (erpcombobox)(_mfilter5.GetView((int) (18)).getTag());
_gb._setenabled(_checked);
_gb._settextcolor(_c);
_gb = (erpcombobox)(_mfilter5.GetView((int) (19)).getTag());
_gb._settextcolor(_c);
 break; }
}
;
 } 
       catch (Exception e27) {
			ba.setLastException(e27);erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));};
return "";
}
public void  _filtercustom_click() throws Exception{
new ResumableSub_FilterCustom_Click(this).resume(ba, null);
}
public void  _filtercustom_longclick() throws Exception{
new ResumableSub_FilterCustom_LongClick(this).resume(ba, null);
}

	// Returns "N" (the SQL unicode literal prefix) when a character of the text has a code above 127, otherwise "".
	public String _funcheckisunicode(String text) throws Exception {
		try {
			int last = text.length() - 1;
			int next;
			for (int pos = 0; pos <= last; pos = next) {
				next = pos + 1;
				if (Common.Asc(BA.ObjectToChar(text.substring(pos, next))) > 127) {
					return "N";
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _fungetobjfistname(String prefix, String objectName) throws Exception {
		try {
			// Names of the known modules are matched by their first six characters
			if ("_ACP_ACR_ADM_AMS_BOM_CMS_COP_CST_EPS_INV_LRP_MOC_MPS_PAL_PUR_SFC_"
					.indexOf("_" + erppublic._left(ba, objectName.toUpperCase(), 3) + "_") > -1) {
				return prefix + "_" + objectName.substring(0, 6) + "%";
			}
			String[] parts = Regex.Split("_", objectName);
			if (parts[0].length() > 3) {
				return prefix + "_" + parts[0] + "%";
			}
			return prefix + "_" + objectName;
		} catch (Exception e) {
			ba.setLastException(e);
			return prefix + "_" + objectName;
		}
	}

	public PanelWrapper _getbase() throws Exception {
		try {
			if (!_mbase.IsInitialized()) {
				_mbase.Initialize(ba, "");
				_mbase.setColor(_mdefaultcolor);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return _mbase;
	}

	// Strips date/time separators and cuts the result to the given length.
	public String _getdatie(String value, int maxLength) throws Exception {
		try {
			value = value.replace("-", "");
			value = value.replace(":", "");
			value = value.replace(".", "");
			value = value.replace(" ", "");
			int length = value.length();
			return value.substring(0, length <= maxLength ? length : maxLength);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			return value;
		}
	}

	public String _getquerywhere() throws Exception {
		try {
			String searchText;
			if (_mfilterck.getChecked()) {
				searchText = _mfilteredt.getText();
			} else {
				searchText = "";
			}
			String quickWhere;
			if (searchText.length() > 0) {
				String escapedText = searchText.replace("'", "''");
				String[] words = Regex.Split(" ", escapedText);
				int lastWord = words.length - 1;
				quickWhere = "";
				for (int wordIndex = 0; wordIndex <= lastWord; wordIndex++) {
					if (words[wordIndex].length() > 0) {
						String unicodePrefix = _funcheckisunicode(words[wordIndex]);
						int lastField = _thefieldstotal;
						String wordWhere = "";
						for (int field = 0; field <= lastField; field++) {
							int bracketPos = _showfieldsname[field].indexOf(" [");
							String fieldName;
							if (bracketPos > -1) {
								fieldName = _showfieldsname[field].substring(0, bracketPos);
							} else {
								fieldName = _showfieldsname[field].indexOf(".") > -1 ? _showfieldsname[field]
										: _m_fieldsgridname + "." + _showfieldsname[field];
							}
							// Only text fields take part in the quick search
							if ("_C_H_R_V_".indexOf(_showfieldstype[field]) > -1) {
								wordWhere = wordWhere + " OR " + fieldName + " Like " + unicodePrefix + "'%" + words[wordIndex] + "%'";
							}
						}
						if (wordWhere.length() > 0) {
							wordWhere = "(" + wordWhere.substring(4);
						}
						if (wordWhere.length() > 0) {
							if (quickWhere.length() == 0) {
								quickWhere = wordWhere + ")";
							} else {
								quickWhere = quickWhere + " AND " + wordWhere + ")";
							}
						}
					}
				}
			} else {
				quickWhere = "";
			}
			String[] operators = {"%*%", "=", "<>", ">", ">=", "<", "<=", "*%", "%*", "IN", "!", "-"};
			String filterWhere = "";
			// Each filter row holds four views: check box, field combo, operator combo and value combo
			for (int row = 0; row <= 19; row += 4) {
				if (((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(),
						(CheckBox) _mfilter5.GetView(row).getObject())).getChecked()) {
					int field = ((erpcombobox) _mfilter5.GetView(row + 1).getTag())._getselectedindex();
					if (field > -1) {
						int bracketPos = _showfieldsname[field].indexOf(" [");
						String fieldName;
						if (bracketPos > -1) {
							fieldName = _showfieldsname[field].substring(0, bracketPos);
						} else if (_showfieldsname[field].indexOf(".") > -1) {
							fieldName = _showfieldsname[field];
						} else {
							fieldName = _m_fieldsgridname + "." + _showfieldsname[field];
						}
						String quote;
						if ("_B_J_L_N_S_T_U_G_".indexOf(_showfieldstype[field]) > 0) {
							quote = "";
						} else {
							quote = "'";
						}
						String value = ((erpcombobox) _mfilter5.GetView(row + 3).getTag())._gettext();
						if (value != null) {
							value = value.replace("'", "''");
						}
						int operator = ((erpcombobox) _mfilter5.GetView(row + 2).getTag())._getselectedindex();
						if (operator == -1) {
							operator = 0;
						}
						// Date fields are compared on their leading digits only
						if ("_D_E_".indexOf(_showfieldstype[field]) > -1) {
							if (operator == 11) {
								String[] range = Regex.Split("-", value + "- ");
								range[0] = _getdatie(erppublic._formatdate(ba, erppublic._switchdate(ba, range[0]),
										_showfieldsdateformat[field], "", ""), _showfieldswidth[field]);
								range[1] = _getdatie(erppublic._formatdate(ba, erppublic._switchdate(ba, range[1]),
										_showfieldsdateformat[field], "", ""), _showfieldswidth[field]);
								value = range[0] + "-" + range[1];
								fieldName = "LEFT(" + fieldName + "," + BA.NumberToString(range[0].length()) + ")";
							} else {
								if (_showfieldsdateformat[field].length() > 0) {
									value = _getdatie(erppublic._formatdate(ba, erppublic._switchdate(ba, value),
											_showfieldsdateformat[field], "", ""), _showfieldswidth[field]);
								} else {
									value = _getdatie(value, _showfieldswidth[field]);
								}
								fieldName = "LEFT(" + fieldName + "," + BA.NumberToString(value.length()) + ")";
							}
						}
						if (operator != 0) {
							switch (operator) {
								case 7:
									filterWhere = filterWhere + " AND " + fieldName + " Like N'" + value + "%'";
									break;
								case 8:
									filterWhere = filterWhere + " AND " + fieldName + " Like N'%" + value + "'";
									break;
								case 9:
									filterWhere = filterWhere + " AND " + fieldName + " IN("
											+ (quote.length() > 0 ? quote + value.replace(",", quote + "," + quote) + quote : _sqlliterallist(value, quote)) + ")";
									break;
								case 10:
									filterWhere = filterWhere + " AND " + fieldName + " Not Like N'%" + value + "%'";
									break;
								case 11:
									{
										String[] range = Regex.Split("-", value + "- ");
										filterWhere = filterWhere + " AND " + fieldName + " BETWEEN " + _sqlliteral(range[0], quote) + " AND "
												+ _sqlliteral(range[1], quote);
										break;
									}
								default:
									filterWhere = filterWhere + " AND " + fieldName + operators[operator] + _sqlliteral(value, quote);
									break;
							}
						} else {
							filterWhere = filterWhere + " AND " + fieldName + " Like N'%" + value + "%'";
						}
					}
				}
			}
			if (quickWhere.length() > 0) {
				if (filterWhere.length() > 0) {
					return "(" + quickWhere + ")" + filterWhere;
				}
				return "(" + quickWhere + ")";
			}
			if (filterWhere.length() > 0) {
				return filterWhere.substring(5);
			}
			return "";
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			return "";
		}
	}

	// Writes a filter value as it stands when the field takes it unquoted and it is a plain number, otherwise as a quoted string.
	private String _sqlliteral(String value, String quote) {
		if (quote.length() == 0 && (value == null || !value.matches("\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)\\s*"))) {
			return "'" + (value == null ? "" : value) + "'";
		}
		return quote + value + quote;
	}

	private String _sqlliterallist(String value, String quote) {
		String[] items = value.split(",", -1);
		StringBuilder list = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (i > 0) {
				list.append(",");
			}
			list.append(_sqlliteral(items[i], quote));
		}
		return list.toString();
	}

	public Common.ResumableSubWrapper _getselectwhere(boolean flag) throws Exception {
		ResumableSub_GetSelectWhere where = new ResumableSub_GetSelectWhere(this, flag);
		where.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), where);
	}

	public void _hidefilter() throws Exception {
		new ResumableSub_HideFilter(this).resume(ba, null);
	}

	public String _initialize(BA ba, Object callback, String eventName) throws Exception {
		innerInitialize(ba);
		_meventname = eventName;
		_mcallback = callback;
		// White
		_mdefaultcolor = -1;
		return "";
	}

	public String _initpopup() throws Exception {
		try {
			if (!_mbase.IsInitialized()) {
				_mbase.Initialize(ba, "");
			}
			if (_mwidth == 0) {
				_mleft = 0;
				_mtop = 0;
				_mwidth = _mbase.getWidth();
				_mheight = _mbase.getHeight();
			}
			if (_mbottompan.IsInitialized()) {
				return "";
			}
			_mlistview._initialize(ba, this, "mListView", Common.Null);
			_mtitel.Initialize(ba, "");
			_mtitel.setText(BA.ObjectToCharSequence(_thewincaption));
			_mtitel.setGravity(16);
			_mtitel.setTextSize(erppublic._fontzoom * 20.0F);
			_mtitel.setTextColor(-16777216);
			int titleWidth = _mwidth - _mloadtop - Common.DipToCurrent(55);
			_mbase.AddView(_mtitel.getObject(), Common.DipToCurrent(60), 0, titleWidth, _mloadtop);
			ImageViewWrapper backImage = new ImageViewWrapper();
			backImage.Initialize(ba, "labToolBar2");
			backImage.Initialize(ba, "");
			backImage.setGravity(119);
			backImage.setBitmap(erppublic._getbmpfromxml(ba, "ic_arrow_back_white_24dp").getObject());
			_mbase.AddView(backImage.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(3),
					Common.DipToCurrent(30), Common.DipToCurrent(30));
			LabelWrapper closeLabel = new LabelWrapper();
			closeLabel.Initialize(ba, "labToolBar1");
			closeLabel.setGravity(Bit.Or(80, 17));
			closeLabel.setTextSize(erppublic._fontzoom * 12.0F);
			closeLabel.setTextColor(-16777216);
			closeLabel.setText(BA.ObjectToCharSequence("\u8fd4\u56de"));
			closeLabel.setTag("Close");
			_mbase.AddView(closeLabel.getObject(), 0, 0, Common.DipToCurrent(50), Common.DipToCurrent(47));
			int filterLeft = _mwidth - _mloadtop - Common.DipToCurrent(5);
			LabelWrapper filterLabel = new LabelWrapper();
			filterLabel.Initialize(ba, "labToolBar1");
			filterLabel.setGravity(Bit.Or(80, 17));
			filterLabel.setTextSize(erppublic._fontzoom * 12.0F);
			filterLabel.setTextColor(-16777216);
			filterLabel.setText(BA.ObjectToCharSequence("\u67e5\u627e"));
			filterLabel.setTag("Filter");
			_mbase.AddView(filterLabel.getObject(), filterLeft, 0, Common.DipToCurrent(50), Common.DipToCurrent(47));
			_mfilterimg.Initialize(ba, "");
			_mfilterimg.setGravity(119);
			_mbase.AddView(_mfilterimg.getObject(), filterLeft + Common.DipToCurrent(10), Common.DipToCurrent(3),
					Common.DipToCurrent(30), Common.DipToCurrent(30));
			int listTop = _mloadtop;
			_mbase.AddView(_mlistview._getbase().getObject(), 0, listTop, _mwidth, _mheight - listTop - _mloadtop);
			_mlistview._show();
			int listBottom = listTop + _mlistview._getheight();
			// Separator lines above and below the list
			CanvasWrapper canvas = new CanvasWrapper();
			canvas.Initialize(_mbase.getObject());
			float headerLineY = _mloadtop - 1;
			canvas.DrawLine(0.0F, headerLineY, _mwidth, headerLineY, Colors.RGB(230, 230, 230), 1.0F);
			float listLineY = listBottom;
			canvas.DrawLine(0.0F, listLineY, _mwidth, listLineY, Colors.RGB(230, 230, 230), 1.0F);
			int bottomTop = listBottom + 1;
			_mbottompan.Initialize(ba, "");
			_mbutton.Initialize(ba, "but2");
			_mbutton.setTextSize(20.0F);
			_mbutton.setTextColor(Colors.RGB(13, 178, 172));
			erppublic._setbuttontintlist(ba, _mbutton, Colors.RGB(220, 220, 220), Colors.RGB(228, 255, 253), 0, 0, 0, -1,
					Colors.RGB(50, 130, 246));
			if (!_mshowcheckbox) {
				_mbutton.setText(BA.ObjectToCharSequence("\u53d6\u6d88"));
				_mbottompan.AddView(_mbutton.getObject(), 0, 0, _mwidth, _mloadtop);
			} else {
				int halfWidth = (int) (_mwidth / 2.0);
				_mcheckall.Initialize(ba, "chkAll");
				_mbottompan.AddView(_mcheckall.getObject(), 0, 0, Common.DipToCurrent(100), _mloadtop);
				_mcheckall.setGravity(16);
				_mcheckall.setTextSize(erppublic._fontzoom * 15.0F);
				_mcheckall.setText(BA.ObjectToCharSequence("\u5168\u9009"));
				_mcheckall.setTextColor(-16777216);
				_mselectlab.Initialize(ba, "");
				_mselectlab.setTextColor(-12303292);
				_mselectlab.setTextSize(erppublic._fontzoom * 15.0F);
				_mselectlab.setGravity(16);
				_mselectlab.setTag(0);
				_mbottompan.AddView(_mselectlab.getObject(), Common.DipToCurrent(100), 0, halfWidth - Common.DipToCurrent(100),
						_mloadtop);
				_mbutton.setText(BA.ObjectToCharSequence("\u786e\u5b9a"));
				_mbottompan.AddView(_mbutton.getObject(), halfWidth, 0, halfWidth, _mloadtop);
			}
			_mbase.AddView(_mbottompan.getObject(), 0, bottomTop, _mwidth, _mloadtop);
			return "";
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			return "";
		}
	}

	public String _labtoolbar1_click() throws Exception {
		try {
			LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
					(TextView) Common.Sender(ba));
			switch (BA.switchObjectToInt(label.getTag(), "Filter", "Back", "OK", "Close")) {
				case 0:
					{
						ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
								(View) label.getObject());
						erppublic._tocoloranimated(ba, view, -1, Colors.RGB(237, 237, 237));
						_showfilter();
						break;
					}
				case 1:
					_mfilter.setVisible(false);
					break;
				case 2:
					_mfilter.setVisible(false);
					_fastquery();
					break;
				case 3:
					_detailsdialog.CloseDialog(ba, -3);
					break;
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _menu_closed() throws Exception {
		try {
			PanelWrapper itemPanel = _mlistview._getitempanel(_mlistview._getselecteditem());
			// The menu is the last view added to the selected item panel
			((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
					(ViewGroup) itemPanel.GetView(itemPanel.getNumberOfViews() - 1).getObject())).RemoveView();
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		Common.LogImpl("39452686", "menu_colose", 0);
		return "";
	}

/**
 * Appends one page of rows from _mlist to _mlistview, updates the paging counters and the title,
 * and arms the locate timer when the requested record is among the new rows. _mstep is the page
 * size used to advance _showlastid. Always returns "".
 */
public String  _subloadtoview(List _mlist,int _mstep) throws Exception{
Map _mdata = null;
PanelWrapper _mpan = null;
LabelWrapper _slab = null;
int _i = 0;
int _mi = 0;
int _iss = 0;
int _startid = 0;
String _id = "";
String _sicon = "";
String _state = "";
ImageViewWrapper _miv = null;
StringUtils _mstr = null;
File.InputStreamWrapper _ins = null;
CanvasWrapper.BitmapWrapper _mbmp1 = null;
CanvasWrapper.BitmapWrapper _sbmp2 = null;
CompoundButtonWrapper.CheckBoxWrapper _mcb = null;
JavaObject _mjo = null;
TypefaceWrapper _mfont = null;
double _tmp = 0;
int _wline1 = 0;
int _wline2 = 0;
try {

_mdata = new Map();
// _mlist carries an extra entry at index 0 that is never drawn, so getSize()-1 is the number of
// data rows. Fewer data rows than _mstep marks the last page: the end of the range snaps to the
// total and the hook flag is set. Otherwise the end advances by one full step. With a total of -1
// the flag always ends false. Example: total 45, step 20 gives 20, then 40, then a final batch of
// 5 rows sets 45.
if (_mlist.getSize()-1<_mstep && _showgridrecncount>-1) { 
_showlastid = _showgridrecncount;
_noloadlistviewhook = true;
}else {
_showlastid = _showlastid+_mstep;
if (_showlastid>=_showgridrecncount && _showgridrecncount!=-1) { 
_noloadlistviewhook = true;
}else {
_noloadlistviewhook = false;
};
};
// Keeps the start of the range no greater than its end, so the title never shows a reversed range.
if (_showstartid>_showlastid) { 
_showstartid = _showlastid;};
// Progress is shown only for a positive total. A total of 0 or -1 shows the caption alone.
// Example: start 1, end 20, total 45 puts 1-20/45 after the caption.
if (_showgridrecncount>0) { 
_mtitel.setText(BA.ObjectToCharSequence(erppublic._strformat(ba,"{0}(进度:{1}-{2}/{3})",new String[]{_thewincaption,BA.NumberToString(_showstartid),BA.NumberToString(_showlastid),BA.NumberToString(_showgridrecncount)})));
}else {
_mtitel.setText(BA.ObjectToCharSequence(erppublic._strformat(ba,"{0}",_thewincaption)));
};
// Each Initialize call below gives a wrapper a fresh view or bitmap, so these wrappers are reused
// for every row. Each view must be added to its panel before the wrapper is initialized again.
_mpan = new PanelWrapper();
_slab = new LabelWrapper();
_miv = new ImageViewWrapper();
_mstr = new StringUtils();
_ins = new File.InputStreamWrapper();
_mbmp1 = new CanvasWrapper.BitmapWrapper();
_sbmp2 = new CanvasWrapper.BitmapWrapper();
// fallback icon for rows without image data
_sbmp2 = erppublic._getbmpfromxml(ba,"icon_harvest_all");
_mjo = new JavaObject();
_mcb = new CompoundButtonWrapper.CheckBoxWrapper();
_mfont = new TypefaceWrapper();
_tmp = 0;
_wline1 = 0;
_wline2 = 0;
// This is the width left for text, in pixels, halved into one column. With an icon the reserved
// dips equal the text offsets used below: 41 + 82 = 123 with a checkbox and 1 + 82 = 83 without.
// Example at density 2 with _mwidth 720 and both checkbox and icon: (720 - 246) / 2 = 237 px per
// column.
if (_mshowcheckbox) { 
if (_showiconlv) { 
_tmp = _mwidth-Common.DipToCurrent((int) (123));
}else {
_tmp = _mwidth-Common.DipToCurrent((int) (46));
};
}else {
if (_showiconlv) { 
_tmp = _mwidth-Common.DipToCurrent((int) (83));
}else {
_tmp = _mwidth-Common.DipToCurrent((int) (10));
};
};
_tmp = _tmp/(double)2;
// The cast truncates, so an odd pixel count loses its half pixel.
_wline1 = (int) (_tmp);
// checkbox tags continue after the rows already in the list
_startid = _mlistview._getsize();
// _showfiedlscount picks the row layout. Cases 1 to 5 read _showtext[0] through
// _showtext[_showfiedlscount], paired with row keys "3" onward, so _showtext needs count+1
// entries. Any other count (0, negative or above 5) uses the default one-field layout, which reads
// only _showtext[0]. The other keys are "0" for the id, "1" for a base64 icon and "2" for the
// state.
switch (_showfiedlscount) {
case 5: {
// The font size is measured once, against 80% of one column width (_wline1) and a 25 dip line,
// using a fixed sample string and the fontzoom-scaled values 12 and 16. The result stays in
// _mfontsize for every later call and every layout. Set it back to 0 to force a new measurement
// after the width changes.
if (_mfontsize==0) { 
_tmp = _wline1*0.8;
_mfontsize = (float) (erppublic._getmaxfontsize(ba,(float) (_tmp),Common.DipToCurrent((int) (25)),"开单日期:2020-12-31",erppublic._fontzoom*12,0,(byte) (0),erppublic._fontzoom*16));
};
{
final int step59 = 1;
final int limit59 = (int) (_mlist.getSize()-1);
// Starts at 1 because entry 0 of _mlist is skipped. A list of size 0 or 1 adds no rows, but the
// paging above has already moved.
_mi = 1 ;
for (;(step59 > 0 && _mi <= limit59) || (step59 < 0 && _mi >= limit59) ;_mi = ((int)(0 + _mi + step59))) {
// The same Map wrapper is pointed at each row's map in turn. Nothing from an earlier row is kept
// in it.
_mdata.setObject((java.util.Map)(_mlist.Get(_mi)));
_id = BA.ObjectToString(_mdata.Get((Object)("0")));
// Every row panel is 81 dip high. Each layout below ends its labels by 78 dip so they fit inside
// it.
_mpan = _mlistview._createpanel(Common.DipToCurrent((int) (81)));
_mpan.setColor(Colors.White);
if (_mshowcheckbox) { 
_mcb.Initialize(ba,"chk");
// The tag is the row's absolute position in the list view, counting on from the rows already
// there, so the chk event handler can map a checkbox back to its row.
_mcb.setTag((Object)(_startid));
_startid = (int) (_startid+1);
_mpan.AddView((View)(_mcb.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (81)));
_iss = Common.DipToCurrent((int) (41));
if (_showiconlv) { 
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
// An empty string uses the shared fallback bitmap, and that one bitmap object is set on every such
// row. Otherwise the base64 text is decoded and scaled to 79 x 79 dip with filtering. Bad base64
// or image bytes throw, which ends the whole load at the catch at the end.
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
// Text starts after the icon: at 123 dip with a checkbox and at 83 dip without one. Without an
// icon it starts at 41 or 5 dip.
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
}else {
if (!_showiconlv) { 
_iss = Common.DipToCurrent((int) (5));
}else {
_iss = Common.DipToCurrent((int) (1));
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
};
_mfont = new TypefaceWrapper();
// Styling is driven by key "2": "N" gives bold and anything else the default face. When bold
// marking is off the state is forced to "Y", so the strike-through style for "V" is only ever used
// when _showboldfields is true.
if (_showboldfields) { 
_state = BA.ObjectToString(_mdata.Get((Object)("2")));
if (_state.equals("N")) { 
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));}
else {
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));};
}else {
_state = "Y";
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));
};
// rows marked "V" are drawn with paint flags 17 (anti-alias + strike-through)
if (_state.equals("V")) { 
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
// setFlags replaces the paint's whole flag set rather than adding to it, so any other flags the
// label's paint carried are cleared.
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
// Five-field grid: three lines at 3, 28 and 53 dip, each 25 high, in two columns at _iss and _iss
// + _wline1. Fields fill left to right, then top to bottom.
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (3)]+": "+BA.ObjectToString(_mdata.Get((Object)("6")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (4)]+": "+BA.ObjectToString(_mdata.Get((Object)("7")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (53)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (5)]+": "+BA.ObjectToString(_mdata.Get((Object)("8")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (53)),_wline1,Common.DipToCurrent((int) (25)));
}else {
// Same grid as the "V" branch, using the row's typeface instead of strike-through.
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (3)]+": "+BA.ObjectToString(_mdata.Get((Object)("6")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (4)]+": "+BA.ObjectToString(_mdata.Get((Object)("7")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (53)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (5)]+": "+BA.ObjectToString(_mdata.Get((Object)("8")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (53)),_wline1,Common.DipToCurrent((int) (25)));
};
// The record id from key "0" is stored with the panel as its value in the list view.
_mlistview._add(_mpan,_id);
}
};
break; }
case 4: {
if (_mfontsize==0) { 
_tmp = _wline1*0.8;
_mfontsize = (float) (erppublic._getmaxfontsize(ba,(float) (_tmp),Common.DipToCurrent((int) (25)),"开单日期:2020-12-31",erppublic._fontzoom*12,0,(byte) (0),erppublic._fontzoom*16));
};
{
final int step113 = 1;
final int limit113 = (int) (_mlist.getSize()-1);
_mi = 1 ;
for (;(step113 > 0 && _mi <= limit113) || (step113 < 0 && _mi >= limit113) ;_mi = ((int)(0 + _mi + step113))) {
_mdata.setObject((java.util.Map)(_mlist.Get(_mi)));
_id = BA.ObjectToString(_mdata.Get((Object)("0")));
_mpan = _mlistview._createpanel(Common.DipToCurrent((int) (81)));
_mpan.setColor(Colors.White);
if (_mshowcheckbox) { 
_mcb.Initialize(ba,"chk");
_mcb.setTag((Object)(_startid));
_startid = (int) (_startid+1);
_mpan.AddView((View)(_mcb.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (81)));
_iss = Common.DipToCurrent((int) (41));
if (_showiconlv) { 
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
}else {
if (!_showiconlv) { 
_iss = Common.DipToCurrent((int) (5));
}else {
_iss = Common.DipToCurrent((int) (1));
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
};
_mfont = new TypefaceWrapper();
if (_showboldfields) { 
_state = BA.ObjectToString(_mdata.Get((Object)("2")));
if (_state.equals("N")) { 
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));}
else {
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));};
}else {
_state = "Y";
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));
};
if (_state.equals("V")) { 
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (3)]+": "+BA.ObjectToString(_mdata.Get((Object)("6")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (4)]+": "+BA.ObjectToString(_mdata.Get((Object)("7")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
// In the four-field layout the fifth label spans both columns of the last line (2 × _wline1).
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (53)),_wline1+_wline1,Common.DipToCurrent((int) (25)));
}else {
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (3)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (3)]+": "+BA.ObjectToString(_mdata.Get((Object)("6")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss+_wline1,Common.DipToCurrent((int) (28)),_wline1,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (4)]+": "+BA.ObjectToString(_mdata.Get((Object)("7")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (53)),_wline1+_wline1,Common.DipToCurrent((int) (25)));
};
_mlistview._add(_mpan,_id);
}
};
break; }
case 3: {
if (_mfontsize==0) { 
_tmp = _wline1*0.8;
_mfontsize = (float) (erppublic._getmaxfontsize(ba,(float) (_tmp),Common.DipToCurrent((int) (25)),"开单日期:2020-12-31",erppublic._fontzoom*12,0,(byte) (0),erppublic._fontzoom*16));
};
// Three lines here are full width, twice one column.
_wline2 = _wline1+_wline1;
{
final int step177 = 1;
final int limit177 = (int) (_mlist.getSize()-1);
_mi = 1 ;
for (;(step177 > 0 && _mi <= limit177) || (step177 < 0 && _mi >= limit177) ;_mi = ((int)(0 + _mi + step177))) {
_mdata.setObject((java.util.Map)(_mlist.Get(_mi)));
_id = BA.ObjectToString(_mdata.Get((Object)("0")));
_mpan = _mlistview._createpanel(Common.DipToCurrent((int) (81)));
_mpan.setColor(Colors.White);
if (_mshowcheckbox) { 
_mcb.Initialize(ba,"chk");
_mcb.setTag((Object)(_startid));
_startid = (int) (_startid+1);
_mpan.AddView((View)(_mcb.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (81)));
_iss = Common.DipToCurrent((int) (41));
if (_showiconlv) { 
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
}else {
if (!_showiconlv) { 
_iss = Common.DipToCurrent((int) (5));
}else {
_iss = Common.DipToCurrent((int) (1));
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
};
_mfont = new TypefaceWrapper();
if (_showboldfields) { 
_state = BA.ObjectToString(_mdata.Get((Object)("2")));
if (_state.equals("N")) { 
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));}
else {
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));};
}else {
_state = "Y";
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));
};
if (_state.equals("V")) { 
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
// Four lines at 2, 21, 40 and 59 dip, each 19 high. The first three span two columns and the last
// spans only one.
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (2)),_wline2,Common.DipToCurrent((int) (19)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (21)),_wline2,Common.DipToCurrent((int) (19)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (40)),_wline2,Common.DipToCurrent((int) (19)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (3)]+": "+BA.ObjectToString(_mdata.Get((Object)("6")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (59)),_wline1,Common.DipToCurrent((int) (19)));
}else {
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (2)),_wline2,Common.DipToCurrent((int) (19)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (21)),_wline2,Common.DipToCurrent((int) (19)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (40)),_wline2,Common.DipToCurrent((int) (19)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (3)]+": "+BA.ObjectToString(_mdata.Get((Object)("6")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (59)),_wline1,Common.DipToCurrent((int) (19)));
};
_mlistview._add(_mpan,_id);
}
};
break; }
case 2: {
if (_mfontsize==0) { 
_tmp = _wline1*0.8;
_mfontsize = (float) (erppublic._getmaxfontsize(ba,(float) (_tmp),Common.DipToCurrent((int) (25)),"开单日期:2020-12-31",erppublic._fontzoom*12,0,(byte) (0),erppublic._fontzoom*16));
};
// All three lines here are full width.
_wline2 = _wline1+_wline1;
{
final int step241 = 1;
final int limit241 = (int) (_mlist.getSize()-1);
_mi = 1 ;
for (;(step241 > 0 && _mi <= limit241) || (step241 < 0 && _mi >= limit241) ;_mi = ((int)(0 + _mi + step241))) {
_mdata.setObject((java.util.Map)(_mlist.Get(_mi)));
_id = BA.ObjectToString(_mdata.Get((Object)("0")));
_mpan = _mlistview._createpanel(Common.DipToCurrent((int) (81)));
_mpan.setColor(Colors.White);
if (_mshowcheckbox) { 
_mcb.Initialize(ba,"chk");
_mcb.setTag((Object)(_startid));
_startid = (int) (_startid+1);
_mpan.AddView((View)(_mcb.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (81)));
_iss = Common.DipToCurrent((int) (41));
if (_showiconlv) { 
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
}else {
if (!_showiconlv) { 
_iss = Common.DipToCurrent((int) (5));
}else {
_iss = Common.DipToCurrent((int) (1));
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (82)));
};
};
_mfont = new TypefaceWrapper();
if (_showboldfields) { 
_state = BA.ObjectToString(_mdata.Get((Object)("2")));
if (_state.equals("N")) { 
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));}
else {
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));};
}else {
_state = "Y";
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));
};
if (_state.equals("V")) { 
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
// Three full-width lines at 3, 28 and 53 dip, each 25 high.
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (3)),_wline2,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (28)),_wline2,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (53)),_wline2,Common.DipToCurrent((int) (25)));
}else {
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (3)),_wline2,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (28)),_wline2,Common.DipToCurrent((int) (25)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (2)]+": "+BA.ObjectToString(_mdata.Get((Object)("5")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (53)),_wline2,Common.DipToCurrent((int) (25)));
};
_mlistview._add(_mpan,_id);
}
};
break; }
case 1: {
if (_mfontsize==0) { 
_tmp = _wline1*0.8;
_mfontsize = (float) (erppublic._getmaxfontsize(ba,(float) (_tmp),Common.DipToCurrent((int) (25)),"开单日期:2020-12-31",erppublic._fontzoom*12,0,(byte) (0),erppublic._fontzoom*16));
};
// Layouts 1 and default place text 92 dip after the icon instead of 82, and this width is 10 dip
// less than two columns. With an icon, the right edge therefore lands where the two-column layouts
// end. Example: _wline1 of 237 px at density 2 gives 474 - 20 = 454 px.
_wline2 = _wline1+_wline1-Common.DipToCurrent((int) (10));
{
final int step305 = 1;
final int limit305 = (int) (_mlist.getSize()-1);
_mi = 1 ;
for (;(step305 > 0 && _mi <= limit305) || (step305 < 0 && _mi >= limit305) ;_mi = ((int)(0 + _mi + step305))) {
_mdata.setObject((java.util.Map)(_mlist.Get(_mi)));
_id = BA.ObjectToString(_mdata.Get((Object)("0")));
_mpan = _mlistview._createpanel(Common.DipToCurrent((int) (81)));
_mpan.setColor(Colors.White);
if (_mshowcheckbox) { 
_mcb.Initialize(ba,"chk");
_mcb.setTag((Object)(_startid));
_startid = (int) (_startid+1);
_mpan.AddView((View)(_mcb.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (81)));
_iss = Common.DipToCurrent((int) (41));
if (_showiconlv) { 
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
// 92 here rather than 82, matching the narrower _wline2 set above.
_iss = (int) (_iss+Common.DipToCurrent((int) (92)));
};
}else {
if (!_showiconlv) { 
_iss = Common.DipToCurrent((int) (5));
}else {
_iss = Common.DipToCurrent((int) (1));
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (92)));
};
};
_mfont = new TypefaceWrapper();
if (_showboldfields) { 
_state = BA.ObjectToString(_mdata.Get((Object)("2")));
if (_state.equals("N")) { 
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));}
else {
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));};
}else {
_state = "Y";
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));
};
if (_state.equals("V")) { 
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
// Two lines at 6 and 41 dip, each 34 high.
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (6)),_wline2,Common.DipToCurrent((int) (34)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (41)),_wline2,Common.DipToCurrent((int) (34)));
}else {
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+": "+BA.ObjectToString(_mdata.Get((Object)("3")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (6)),_wline2,Common.DipToCurrent((int) (34)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (1)]+": "+BA.ObjectToString(_mdata.Get((Object)("4")))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (41)),_wline2,Common.DipToCurrent((int) (34)));
};
_mlistview._add(_mpan,_id);
}
};
break; }
default: {
if (_mfontsize==0) { 
_tmp = _wline1*0.8;
_mfontsize = (float) (erppublic._getmaxfontsize(ba,(float) (_tmp),Common.DipToCurrent((int) (25)),"开单日期:2020-12-31",erppublic._fontzoom*12,0,(byte) (0),erppublic._fontzoom*16));
};
// Same width rule as layout 1: two columns less 10 dip.
_wline2 = _wline1+_wline1-Common.DipToCurrent((int) (10));
{
final int step369 = 1;
final int limit369 = (int) (_mlist.getSize()-1);
_mi = 1 ;
for (;(step369 > 0 && _mi <= limit369) || (step369 < 0 && _mi >= limit369) ;_mi = ((int)(0 + _mi + step369))) {
_mdata.setObject((java.util.Map)(_mlist.Get(_mi)));
_id = BA.ObjectToString(_mdata.Get((Object)("0")));
_mpan = _mlistview._createpanel(Common.DipToCurrent((int) (81)));
_mpan.setColor(Colors.White);
if (_mshowcheckbox) { 
_mcb.Initialize(ba,"chk");
_mcb.setTag((Object)(_startid));
_startid = (int) (_startid+1);
_mpan.AddView((View)(_mcb.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (81)));
_iss = Common.DipToCurrent((int) (41));
if (_showiconlv) { 
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (92)));
};
}else {
if (!_showiconlv) { 
_iss = Common.DipToCurrent((int) (5));
}else {
_iss = Common.DipToCurrent((int) (1));
_sicon = BA.ObjectToString(_mdata.Get((Object)("1")));
_miv.Initialize(ba,"");
if (_sicon.length()>0) { 
final byte[] _b = _mstr.DecodeBase64(_sicon);
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mbmp1.Initialize2((java.io.InputStream)(_ins.getObject()));
_miv.setBitmap((android.graphics.Bitmap)(_mbmp1.Resize(Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)),true).getObject()));
}else {
_miv.setBitmap((android.graphics.Bitmap)(_sbmp2.getObject()));
};
_mpan.AddView((View)(_miv.getObject()),_iss,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (79)),Common.DipToCurrent((int) (79)));
_iss = (int) (_iss+Common.DipToCurrent((int) (92)));
};
};
_mfont = new TypefaceWrapper();
if (_showboldfields) { 
_state = BA.ObjectToString(_mdata.Get((Object)("2")));
if (_state.equals("N")) { 
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));}
else {
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));};
}else {
_state = "Y";
_mfont = (TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));
};
// caption on the first line, value on the second
if (_state.equals("V")) { 
_slab.Initialize(ba,"");
// The caption line shows only _showtext[0] and a colon. The value of key "3" goes on its own line,
// converted from the raw object without a caption.
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+":"));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (6)),_wline2,Common.DipToCurrent((int) (34)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_mdata.Get((Object)("3"))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_mjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _slab.getObject()));
((JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mjo.RunMethod("getPaint",(Object[])(Common.Null))))).RunMethod("setFlags",new Object[]{(Object)(17)});
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (41)),_wline2,Common.DipToCurrent((int) (34)));
}else {
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_showtext[(int) (0)]+":"));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (6)),_wline2,Common.DipToCurrent((int) (34)));
_slab.Initialize(ba,"");
_slab.setText(BA.ObjectToCharSequence(_mdata.Get((Object)("3"))));
_slab.setTextColor(Colors.Black);
_slab.setTextSize(_mfontsize);
_slab.setGravity(Gravity.CENTER_VERTICAL);
_slab.setTypeface((android.graphics.Typeface)(_mfont.getObject()));
_mpan.AddView((View)(_slab.getObject()),_iss,Common.DipToCurrent((int) (41)),_wline2,Common.DipToCurrent((int) (34)));
};
_mlistview._add(_mpan,_id);
}
};
break; }
}
;
// _showlastlocate holds a record id to bring back into view. Only the rows passed in this call are
// searched, comparing key "0" as a number. If the id is not among them the value is kept, so the
// next page load searches again.
if (_showlastlocate>0) { 
{
final int step500 = 1;
final int limit500 = (int) (_mlist.getSize()-1);
_i = 1 ;
for (;(step500 > 0 && _i <= limit500) || (step500 < 0 && _i >= limit500) ;_i = ((int)(0 + _i + step500))) {
_mdata.setObject((java.util.Map)(_mlist.Get(_i)));
if (_showlastlocate==BA.ObjectToNumber(_mdata.Get((Object)("0")))) { 
// The timer can only fire from the main message loop after this method returns, so its mTime tick
// handler runs once every row of this batch is in the list. The interval is 1 ms.
_mtime.Initialize(ba,"mTime",(long) (1));
_mtime.setEnabled(true);
// After a match the field no longer holds an id. It holds the zero-based position of the row
// within this call's rows (index i minus the skipped entry 0), not counting rows already in the
// list before this call. A match on the first row stores 0, which turns the search off for every
// later call.
_showlastlocate = (long) (_i-1);
if (true) break;
};
}
};
};
} 
       catch (Exception e) {
			// Any exception ends the load here. It is recorded as the last exception and logged,
			// and the method still returns "". The paging counters and title were updated before
			// any row was built, so they have already advanced. Rows added before the failure stay
			// in the list.
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}

    public String _subloadtoview2(List rows, int pageSize) throws Exception {
        new Map();
        try {
            int lastIndex = rows.getSize() - 1;
            int totalCount;
            // A short page means the data is exhausted, but only when the total is known (not -1).
            // The last id then jumps to the total and no further loads are requested.
            if (lastIndex < pageSize && (totalCount = _showgridrecncount) > -1) {
                _showlastid = totalCount;
                _noloadlistviewhook = true;
            } else {
                int newLastId = _showlastid += pageSize;
                int recCount = _showgridrecncount;
                // A total of -1 means unknown, so loading continues until a short page arrives.
                if (newLastId >= recCount && recCount != -1) {
                    _noloadlistviewhook = true;
                } else {
                    _noloadlistviewhook = false;
                }
            }
            int startId = _showstartid;
            int lastId = _showlastid;
            // Keeps the start no greater than the last id, so the progress title never shows a
            // reversed range.
            if (startId > lastId) {
                _showstartid = lastId;
            }
            if (_showgridrecncount > 0) {
                _mtitel.setText(BA.ObjectToCharSequence(erppublic._strformat(this.ba, "{0}(\u8fdb\u5ea6:{1}-{2}/{3})",
                        new String[]{_thewincaption, BA.NumberToString(_showstartid), BA.NumberToString(_showlastid),
                        BA.NumberToString(_showgridrecncount)})));
            } else {
                _mtitel.setText(BA.ObjectToCharSequence(erppublic._strformat(this.ba, "{0}", _thewincaption)));
            }
            new PanelWrapper();
            // These wrappers are reused. Each Initialize creates a new view, so settings made
            // after AddView still apply to the view just added.
            LabelWrapper label = new LabelWrapper();
            ImageViewWrapper imageView = new ImageViewWrapper();
            StringUtils stringUtils = new StringUtils();
            File.InputStreamWrapper imageStream = new File.InputStreamWrapper();
            CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
            new CanvasWrapper.BitmapWrapper();
            CanvasWrapper.BitmapWrapper defaultIcon = erppublic._getbmpfromxml(this.ba, "icon_harvest_all");
            new JavaObject();
            TypefaceWrapper typeface = new TypefaceWrapper();
            int checkBoxTag = _mlistview._getsize();
            int boldFlag = 0;
            // Index 0 of rows is skipped. Data rows are 1..lastIndex, and each row's id is under
            // key "0".
            for (int rowIndex = 1; rowIndex <= lastIndex; rowIndex++) {
                Map rowMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) rows.Get(rowIndex));
                String rowId = BA.ObjectToString(rowMap.Get("0"));
                PanelWrapper rowPanel = _mlistview._createpanel((int) _m_rowheight);
                // white background
                rowPanel.setColor(-1);
                String boldValue = "Y";
                if (_showboldfields) {
                    boldValue = BA.ObjectToString(rowMap.Get(_mshowboldfields));
                    // Only "Y" and "N" set the typeface. Any other value, such as "V", keeps the
                    // typeface and boldFlag left by the previous row.
                    if (!boldValue.equals("Y")) {
                        if (boldValue.equals("N")) {
                            typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                                    TypefaceWrapper.DEFAULT_BOLD);
                            boldFlag = 1;
                        }
                    } else {
                        typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                                TypefaceWrapper.DEFAULT);
                        boldFlag = 0;
                    }
                } else {
                    typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                            TypefaceWrapper.DEFAULT);
                    boldFlag = 0;
                }
                int colorValue;
                int rowTextColor;
                // A color value of 0 means no row override, and each field keeps its own color
                // from index 2.
                if (_showcolorfields && (colorValue = (int) BA.ObjectToNumber(rowMap.Get(_mshowcolorfields))) != 0) {
                    rowTextColor = erppublic._rgb2(this.ba, colorValue);
                } else {
                    rowTextColor = 0;
                }
                // _showtext holds 15 entries per field: type, font size, color, max bytes, ..., field name,
                // caption, left, top, width, height
                int lastField = _showtext.length - 1;
                for (int field = 0; field <= lastField; field += 15) {
                    String fieldType = _showtext[field];
                    if (fieldType.equals("A")) {
                        CompoundButtonWrapper.CheckBoxWrapper checkBox = new CompoundButtonWrapper.CheckBoxWrapper();
                        checkBox.Initialize(this.ba, "chk");
                        // Tags continue after the rows already in the list and count checkboxes
                        // across all rows of this page.
                        checkBox.setTag(checkBoxTag);
                        checkBoxTag++;
                        rowPanel.AddView(checkBox.getObject(), (int) Double.parseDouble(_showtext[field + 11]),
                                (int) Double.parseDouble(_showtext[field + 12]),
                                (int) Double.parseDouble(_showtext[field + 13]),
                                (int) Double.parseDouble(_showtext[field + 14]));
                    } else if (fieldType.equals("9")) {
                        imageView.Initialize(this.ba, "");
                        String imageData = BA.ObjectToString(rowMap.Get(_showtext[field + 9]));
                        // Values of 4 characters or fewer show the default icon instead of being
                        // decoded.
                        if (imageData.length() > 4) {
                            byte[] imageBytes = stringUtils.DecodeBase64(imageData);
                            imageStream.InitializeFromBytesArray(imageBytes, 0, imageBytes.length);
                            bitmap.Initialize2(imageStream.getObject());
                            imageView.setBitmap(bitmap.Resize((float) Double.parseDouble(_showtext[field + 13]),
                                    (float) Double.parseDouble(_showtext[field + 14]), true).getObject());
                        } else {
                            imageView.setBitmap(defaultIcon.getObject());
                        }
                        rowPanel.AddView(imageView.getObject(), (int) Double.parseDouble(_showtext[field + 11]),
                                (int) Double.parseDouble(_showtext[field + 12]),
                                (int) Double.parseDouble(_showtext[field + 13]),
                                (int) Double.parseDouble(_showtext[field + 14]));
                    } else {
                        label.Initialize(this.ba, "");
                        if (rowTextColor == 0) {
                            label.setTextColor((int) Double.parseDouble(_showtext[field + 2]));
                        } else {
                            label.setTextColor(rowTextColor);
                        }
                        // center vertically
                        label.setGravity(16);
                        if (boldValue.equals("V")) {
                            // strike-through and anti-alias paint flags
                            JavaObject labelObject = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    label.getObject());
                            ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    labelObject.RunMethod("getPaint", (Object[]) Common.Null)))
                                    .RunMethod("setFlags", new Object[]{17});
                        } else {
                            label.setTypeface(typeface.getObject());
                        }
                        View labelView = label.getObject();
                        int left = (int) Double.parseDouble(_showtext[field + 11]);
                        int top = (int) Double.parseDouble(_showtext[field + 12]);
                        int widthIndex = field + 13;
                        int width = (int) Double.parseDouble(_showtext[widthIndex]);
                        int heightIndex = field + 14;
                        rowPanel.AddView(labelView, left, top, width, (int) Double.parseDouble(_showtext[heightIndex]));
                        // Index 9 is the key into the row map. _subswithary writes the running
                        // column number there as text, so values are looked up by column, like the
                        // id under "0". Index 10 is the "caption:" prefix, or "" when there is no
                        // caption.
                        String text = _showtext[field + 10] + BA.ObjectToString(rowMap.Get(_showtext[field + 9]));
                        label.setText(BA.ObjectToCharSequence(text));
                        // GBK counts a CJK character as 2 bytes and ASCII as 1. A four-character
                        // Chinese value therefore counts 8 against the limit. If it exceeds the
                        // limit, the font is shrunk to fit the label box.
                        if (text.getBytes("GBK").length > Double.parseDouble(_showtext[field + 3])) {
                            float labelWidth = (float) Double.parseDouble(_showtext[widthIndex]);
                            float labelHeight = (float) Double.parseDouble(_showtext[heightIndex]);
                            int fontSizeIndex = field + 1;
                            label.setTextSize(erppublic._getmaxfontsize(this.ba, labelWidth, labelHeight, text,
                                    (float) Double.parseDouble(_showtext[fontSizeIndex]), boldFlag, (byte) 0,
                                    (float) Double.parseDouble(_showtext[fontSizeIndex])));
                        } else {
                            label.setTextSize((float) Double.parseDouble(_showtext[field + 1]));
                        }
                    }
                }
                _mlistview._add(rowPanel, rowId);
            }
            if (_showlastlocate > 0L) {
                for (int rowIndex = 1; rowIndex <= lastIndex; rowIndex++) {
                    Map rowMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) rows.Get(rowIndex));
                    if (_showlastlocate == BA.ObjectToNumber(rowMap.Get("0"))) {
                        _mtime.Initialize(this.ba, "mTime", 1L);
                        _mtime.setEnabled(true);
                        // After a match the field no longer holds a row id. It holds the
                        // zero-based position among the rows just added, because data rows start
                        // at index 1. With no match it keeps the id.
                        _showlastlocate = rowIndex - 1;
                        return "";
                    }
                }
                return "";
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _subparatoary(String para, String fields, boolean option1, boolean option2) throws Exception {
        ResumableSub_subParaToAry resumable = new ResumableSub_subParaToAry(this, para, fields, option1, option2);
        // Runs the resumable sub at once until its first wait. The caller gets a wrapper it can
        // wait on.
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    public String _subswithary(String[] fieldDefs, String[] lineFlags, String[] heightValues) throws Exception {
        StringBuilderWrapper builder = new StringBuilderWrapper();
        int lastDef = fieldDefs.length - 1;
        double scale = Common.GetDeviceLayoutValues(ba).Scale;
        String[] defParts = new String[0];
        Arrays.fill(defParts, "");
        int fontSize = (int) (erppublic._fontzoom * 15.0F);
        CanvasWrapper.BitmapWrapper measureBitmap = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper measureCanvas = new CanvasWrapper();
        measureBitmap.InitializeMutable(1, 1);
        measureCanvas.Initialize2(measureBitmap.getObject());
        float charWidth = measureCanvas.MeasureStringWidth("A", TypefaceWrapper.DEFAULT_BOLD, fontSize) + 1.0F;
        builder.Initialize();
        int checkBoxWidth;
        // The checkbox entry follows the same 15-item layout. Its height is set after the loop,
        // once the row height is final.
        if (_mshowcheckbox) {
            checkBoxWidth = Common.DipToCurrent(40);
            builder.Append("\t").Append("A");
            builder.Append("\t").Append(BA.NumberToString(10));
            builder.Append("\t").Append(BA.NumberToString(0));
            builder.Append("\t").Append(BA.NumberToString(1));
            builder.Append("\t").Append(BA.NumberToString(1));
            builder.Append("\t").Append(BA.NumberToString(1));
            builder.Append("\t").Append(BA.NumberToString(1));
            builder.Append("\t").Append(BA.NumberToString(1));
            builder.Append("\t").Append(BA.NumberToString(1));
            builder.Append("\t").Append("");
            builder.Append("\t").Append("");
            builder.Append("\t").Append(BA.NumberToString(0));
            builder.Append("\t").Append(BA.NumberToString(0));
            builder.Append("\t").Append(BA.NumberToString(checkBoxWidth));
            builder.Append("\t").Append(BA.NumberToString(0));
        } else {
            checkBoxWidth = 0;
        }
        int availWidth = _mwidth - checkBoxWidth;
        // The running row height is also the top of each entry on the current line. It starts at
        // the first height value scaled to pixels.
        _m_rowheight = (float) (Double.parseDouble(heightValues[0]) * scale);
        int defIndex = 0;
        int fieldHeight = 0;
        int flagIndex = 0;
        int lineNo = 0;
        int usedWidth = 0;
        while (defIndex <= lastDef) {
            // Each definition needs at least 36 tab-separated items. Indexes 2, 3, 31, 33 and 34
            // are fractions of the available width, 4 is height, 5 is color, 28 is type and 29 is
            // caption.
            defParts = Regex.Split("\t", fieldDefs[defIndex]);
            fieldHeight = (int) (Double.parseDouble(defParts[4]) * scale);
            double widthBase = availWidth;
            // Fractions scale the width left after the checkbox. For example, 1000 px * 0.3 gives
            // 300 px.
            int left = (int) (widthBase * Double.parseDouble(defParts[31]));
            int captionWidth = (int) (widthBase * Double.parseDouble(defParts[2]));
            int gapWidth = (int) (Double.parseDouble(defParts[33]) * widthBase);
            int valueWidth = (int) (widthBase * Double.parseDouble(defParts[3]));
            int spacingWidth = (int) (widthBase * Double.parseDouble(defParts[34]));
            // On a new line the field's own left offset is used unchanged. The line is moved down
            // by this field's height plus its line spacing from index 35.
            if (usedWidth + captionWidth + valueWidth + left + gapWidth + spacingWidth > availWidth) {
                // field does not fit: start a new line
                double currentHeight = _m_rowheight + fieldHeight;
                _m_rowheight = (float) (currentHeight + Double.parseDouble(defParts[35]) * scale);
            } else {
                left = usedWidth + left;
            }
            // Each field reads lineFlags at 4 + 3 * defIndex: field 0 reads index 4, field 1 reads
            // 7, field 2 reads 10. lineFlags therefore needs at least 3 * lastDef + 5 entries.
            int nextFlagIndex = flagIndex + 3;
            flagIndex += 4;
            if (lineFlags[flagIndex].equals("1")) {
                // A flag of "1" skips one column number, so that column is never displayed.
                lineNo += 2;
            } else {
                lineNo++;
            }
            if (captionWidth > 0) {
                builder.Append("\t").Append(defParts[28]);
                builder.Append("\t").Append(BA.NumberToString(fontSize));
                if (defParts[5].length() > 1) {
                    builder.Append("\t")
                            .Append(BA.NumberToString(erppublic._rgb2(ba, (int) Double.parseDouble(defParts[5]))));
                } else {
                    // black
                    builder.Append("\t").Append(BA.NumberToString(-16777216));
                }
                StringBuilderWrapper maxBytesBuilder = builder.Append("\t");
                int totalWidth = captionWidth + valueWidth;
                double totalWidthValue = totalWidth;
                double charWidthValue = charWidth;
                // Max bytes is the number of bold "A" glyphs that fit the width. For example, 300
                // px / 14 px per glyph gives 21.
                maxBytesBuilder.Append(BA.NumberToString(Common.Floor(totalWidthValue / charWidthValue)));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(lineNo));
                builder.Append("\t").Append(defParts[29]).Append(":");
                builder.Append("\t").Append(BA.NumberToString(checkBoxWidth + left));
                builder.Append("\t").Append(BA.NumberToString(_m_rowheight));
                builder.Append("\t").Append(BA.NumberToString(totalWidth));
                builder.Append("\t").Append(BA.NumberToString(fieldHeight));
                // The gap counts toward the space used on the line but not toward the entry's
                // width.
                usedWidth = left + captionWidth + gapWidth + valueWidth + spacingWidth;
            } else {
                builder.Append("\t").Append(defParts[28]);
                builder.Append("\t").Append(BA.NumberToString(fontSize));
                if (defParts[5].length() > 1) {
                    builder.Append("\t")
                            .Append(BA.NumberToString(erppublic._rgb2(ba, (int) Double.parseDouble(defParts[5]))));
                } else {
                    // black
                    builder.Append("\t").Append(BA.NumberToString(-16777216));
                }
                StringBuilderWrapper maxBytesBuilder = builder.Append("\t");
                double valueWidthValue = valueWidth;
                double charWidthValue = charWidth;
                maxBytesBuilder.Append(BA.NumberToString(Common.Floor(valueWidthValue / charWidthValue)));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(lineNo));
                builder.Append("\t").Append("");
                builder.Append("\t").Append(BA.NumberToString(checkBoxWidth + left));
                builder.Append("\t").Append(BA.NumberToString(_m_rowheight));
                builder.Append("\t").Append(BA.NumberToString(valueWidth));
                builder.Append("\t").Append(BA.NumberToString(fieldHeight));
                usedWidth = left + valueWidth + spacingWidth;
            }
            defIndex++;
            flagIndex = nextFlagIndex;
        }
        // Adds the last line's height and spacing to give the full panel height. fieldDefs must
        // not be empty, or defParts here is the empty array and index 35 throws.
        double currentHeight = _m_rowheight + fieldHeight;
        _m_rowheight = (float) (currentHeight + Double.parseDouble(defParts[35]) * scale);
        // Every entry starts with a tab, so substring(1) drops the empty leading item. The array
        // length stays a multiple of 15, as _subloadtoview2 requires.
        String[] layout = _showtext = Regex.Split("\t", builder.ToString().substring(1));
        // The checkbox entry is always the first one, so index 14 is its height.
        if (_mshowcheckbox) {
            // checkbox height follows the final row height
            layout[14] = BA.NumberToString(_m_rowheight);
        }
        return "";
    }

    public Common.ResumableSubWrapper _tosavelistview(int index, int mode, Object data) throws Exception {
        ResumableSub_ToSaveListView resumable = new ResumableSub_ToSaveListView(this, index, mode, data);
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    @Override
    public Object callSub(String subName, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Only this sub is dispatched by name. All others report SubNotFound.
        if (BA.fastSubCompare(subName, "CLASS_GETOBJVALUE")) {
            return _class_getobjvalue((String) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(List list) throws Exception {}

    public void _dialog_ready(PanelWrapper panel) throws Exception {}

    public void _dialog_result(int result) throws Exception {}

    public void _msgbox_result(int result) throws Exception {}

    /**
     * Coroutine for the confirm button. Each case of resume is one step, and state holds the next
     * one to run. A WaitFor followed by return suspends the sub, and resume is called again with
     * the awaited values in result.
     */
    public static class ResumableSub_but2_click extends BA.ResumableSub {
        public ResumableSub_but2_click(erp80.library.erpopengrid parent) {
            this.parent = parent;
        }
        erp80.library.erpopengrid parent;
        anywheresoftware.b4a.keywords.Common __c = null; // static members only, read as in the subs of the class
        String _item = "";
        String _separator = "";
        int _index = 0;
        int _lastindex = 0;
        int _mseleteitem = 0;
        Object _mvalue = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        erp80.library.erprun _run = null;
        int _x = 0;
        int _y = 0;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb2 = null;
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        boolean _returnboolean = false;
        int step1;
        int limit1;
        int step2;
        int limit2;
        int step4;
        int limit4;
        int step5;
        int limit5;
        int step3;
        int limit3;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        return;

case 0:
this.state = 1;
_item = "";
_separator = "";
_index = 0;
_lastindex = 0;
_mseleteitem = 0;
_mvalue = new Object();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 103;
// An exception from any state between 3 and 100 jumps to state 102, where it is logged and the sub
// ends instead of propagating.
this.catchState = 102;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 102;
// A value of -1 means no row is selected, and every later branch on the selection tests for that.
_mseleteitem = parent._mlistview._getselecteditem();
if (true) break;

case 4:
//if
this.state = 9;
if (_mseleteitem>-1) {
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_mvalue = parent._mlistview._getitemvalue(_mseleteitem);
if (true) break;

case 8:
this.state = 9;
// With no selection the saved value is 0, and it is still passed to _tosavelistview in state 100.
_mvalue = (Object)(0);
if (true) break;

case 9:
//if
this.state = 100;
if (parent._thereturnall) {
this.state = 11;
}else {
this.state = 34;
}if (true) break;

case 11:
this.state = 12;
// Chr(8) goes before every row value, keeping it apart from the tab after the selected value. For
// example, selected "A" with rows "B" and "C" gives "A\t\bB\bC".
_separator = BA.ObjectToString(__c.Chr((int) (8)));
_sb.Initialize();
// An empty list gives -1, so neither loop below runs.
_lastindex = (int) (parent._mlistview._getsize()-1);
if (true) break;

case 12:
//if
this.state = 29;
// Checked rows are used only when checkboxes are shown and the label tag, which must be numeric,
// is above 0. Otherwise every row is taken.
if (parent._mshowcheckbox && BA.ObjectToNumber(parent._mselectlab.getTag())>0) {
this.state = 14;
}else {
this.state = 24;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
//for
this.state = 22;
this.step1 = 1;
this.limit1 = _lastindex;
_index = 0 ;
this.state = 104;
if (true) break;

case 104:
this.state = 22;
if ((step1 > 0 && _index <= limit1) || (step1 < 0 && _index >= limit1)) this.state = 17;
if (true) break;

case 105:
this.state = 104;
_index = _index + step1 ;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
//if
this.state = 21;
// _mcheckary needs at least one entry per list row, or this index goes out of range.
if (parent._mcheckary[_index]==__c.True) {
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_item = BA.ObjectToString(parent._mlistview._getitemvalue(_index));
_sb.Append(_separator).Append(_item);
if (true) break;

case 21:
this.state = 105;
if (true) break;

case 22:
this.state = 29;
parent._mreturvalue.ReturnStr = "1";
if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
//for
this.state = 28;
this.step2 = 1;
this.limit2 = _lastindex;
_index = 0 ;
this.state = 106;
if (true) break;

case 106:
this.state = 28;
if ((step2 > 0 && _index <= limit2) || (step2 < 0 && _index >= limit2)) this.state = 27;
if (true) break;

case 107:
this.state = 106;
_index = _index + step2 ;
if (true) break;

case 27:
this.state = 107;
_item = BA.ObjectToString(parent._mlistview._getitemvalue(_index));
_sb.Append(_separator).Append(_item);
if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
//if
this.state = 32;
if (_mseleteitem>-1) {
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
// Without a selection _item stays empty, so the result then starts with the tab.
_item = BA.ObjectToString(_mvalue);
if (true) break;

case 32:
this.state = 100;
parent._mselectvalue = _item+"\t"+_sb.ToString();
_sb.Initialize();
parent._detailsdialog.CloseDialog(ba, (int) (-1));
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
//if
this.state = 94;
if (parent._mshowcheckbox && BA.ObjectToNumber(parent._mselectlab.getTag())>0) {
this.state = 37;
}else {
this.state = 69;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
//if
this.state = 67;
if (parent._thesqlreturn.length()>0) {
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run = new erp80.library.erprun();
_x = 0;
_y = (int) (parent._mlistview._getsize()-1);
_sb2 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
// rows are separated by CR LF
_separator = BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)));
_run._initialize(ba);
_sb2.Initialize();
if (true) break;

case 41:
//for
this.state = 62;
this.step3 = 1;
this.limit3 = _y;
_x = 0 ;
this.state = 108;
if (true) break;

case 108:
this.state = 62;
if ((step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3)) this.state = 43;
if (true) break;

case 109:
this.state = 108;
_x = _x + step3 ;
if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
//if
this.state = 61;
if (parent._mcheckary[_x]==__c.True) {
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
_item = BA.ObjectToString(parent._mlistview._getitemvalue(_x));
// The query runs once per checked row, with a tab before the row value as its parameter. The loop
// continues only after that row's result arrives.
__c.WaitFor("complete", ba, this, _run._asp0(parent._showmoldsysmdb,parent._thesqlreturn,"\t"+_item));
this.state = 110;
return;

case 110:
this.state = 47;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 47:
//if
this.state = 60;
// A row whose query gave no data row adds nothing to the result.
if (_listrs.getSize()>1) {
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
// row 0 holds the column headers, row 1 the data
_temprs = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
// Columns are keyed "0" to "n" as strings. With keys "0", "1" and "2", lastindex is 2, the loop
// appends column 1, and column 2 is handled after the loop.
_lastindex = (int) (_temprs.getSize()-1);
_sb.Initialize();
_sb.Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
if (true) break;

case 50:
//for
this.state = 53;
this.step4 = 1;
this.limit4 = (int) (_lastindex-1);
_index = (int) (1) ;
this.state = 111;
if (true) break;

case 111:
this.state = 53;
if ((step4 > 0 && _index <= limit4) || (step4 < 0 && _index >= limit4)) this.state = 52;
if (true) break;

case 112:
this.state = 111;
_index = _index + step4 ;
if (true) break;

case 52:
this.state = 112;
_item = BA.NumberToString(_index);
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)(_item))));
if (true) break;

case 53:
this.state = 54;
_item = BA.NumberToString(_lastindex);
_item = BA.ObjectToString(_temprs.Get((Object)(_item)));
if (true) break;

case 54:
//if
this.state = 59;
// An empty last column becomes a single space, so the row does not end in a bare tab.
if (_item.length()==0) {
this.state = 56;
}else {
this.state = 58;
}if (true) break;

case 56:
this.state = 59;
_sb.Append("\t").Append(" ");
if (true) break;

case 58:
this.state = 59;
_sb.Append("\t").Append(_item);
if (true) break;

case 59:
this.state = 60;
_sb2.Append(_separator).Append(_sb.ToString());
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 109;
if (true) break;

case 62:
this.state = 63;
parent._mselectvalue = _sb2.ToString();
if (true) break;

case 63:
//if
this.state = 66;
// Each row was added with CR LF in front, so the first two characters are always that separator.
if (parent._mselectvalue.length()>2) {
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
// drop the leading CR LF
parent._mselectvalue = parent._mselectvalue.substring((int) (2));
parent._mreturvalue.ReturnStr = "1";
if (true) break;

case 66:
this.state = 67;
if (true) break;

case 67:
this.state = 94;
if (true) break;

case 69:
this.state = 70;
if (true) break;

case 70:
//if
this.state = 93;
if (parent._thesqlreturn.length()>0) {
this.state = 72;
}else {
this.state = 92;
}if (true) break;

case 72:
this.state = 73;
if (true) break;

case 73:
//if
this.state = 90;
if (_mseleteitem>-1) {
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run = new erp80.library.erprun();
_sb2 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_separator = BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)));
_run._initialize(ba);
_sb2.Initialize();
_item = BA.ObjectToString(parent._mlistview._getitemvalue(_mseleteitem));
__c.WaitFor("complete", ba, this, _run._asp0(parent._showmoldsysmdb,parent._thesqlreturn,"\t"+_item));
this.state = 113;
return;

case 113:
this.state = 76;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 76:
//if
this.state = 89;
if (_listrs.getSize()>1) {
this.state = 78;
}else {
this.state = 88;
}if (true) break;

case 78:
this.state = 79;
_temprs = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_lastindex = (int) (_temprs.getSize()-1);
_sb.Initialize();
_sb.Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
if (true) break;

case 79:
//for
this.state = 82;
this.step5 = 1;
// Unlike the checked-row case, this loop runs through the last column and appends it as it is,
// even if it is empty.
this.limit5 = _lastindex;
_index = (int) (1) ;
this.state = 114;
if (true) break;

case 114:
this.state = 82;
if ((step5 > 0 && _index <= limit5) || (step5 < 0 && _index >= limit5)) this.state = 81;
if (true) break;

case 115:
this.state = 114;
_index = _index + step5 ;
if (true) break;

case 81:
this.state = 115;
_item = BA.NumberToString(_index);
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)(_item))));
if (true) break;

case 82:
this.state = 83;
_sb2.Append(_separator).Append(_sb.ToString());
parent._mselectvalue = _sb2.ToString();
if (true) break;

case 83:
//if
this.state = 86;
if (parent._mselectvalue.length()>2) {
this.state = 85;
}if (true) break;

case 85:
this.state = 86;
parent._mselectvalue = parent._mselectvalue.substring((int) (2));
if (true) break;

case 86:
this.state = 89;
if (true) break;

case 88:
this.state = 89;
// When the selected row's query gives no data row, there is nothing to return.
parent._mselectvalue = "";
if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
this.state = 93;
if (true) break;

case 92:
this.state = 93;
parent._mselectvalue = "";
if (true) break;

case 93:
this.state = 94;
if (true) break;

case 94:
//if
this.state = 99;
// A non-empty result closes the dialog with -1, and an empty one closes it with -3.
if (parent._mselectvalue.length()>0) {
this.state = 96;
}else {
this.state = 98;
}if (true) break;

case 96:
this.state = 99;
parent._detailsdialog.CloseDialog(ba, (int) (-1));
if (true) break;

case 98:
this.state = 99;
parent._detailsdialog.CloseDialog(ba, (int) (-3));
if (true) break;

case 99:
this.state = 100;
if (true) break;

case 100:
this.state = 103;
// Every path that reaches state 100 runs this, after the dialog has been closed.
__c.WaitFor("complete", ba, this, parent._tosavelistview(_mseleteitem,parent._mlistview._getsize(),_mvalue));
this.state = 116;
return;

case 116:
this.state = 103;
_returnboolean = (Boolean) result[0];
if (true) break;

case 102:
this.state = 103;
this.catchState = 0;
parent._erppublic._logerror2(ba,__c.LastException(ba));
if (true) break;

case 103:
this.state = -1;
this.catchState = 0;
if (true) break;

    }
                } catch (Exception e) {
                    // A catchState of 0 means the step was outside the try block, so the exception
                    // goes to the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
}
}
}

public static class ResumableSub_FilterCustom_Click extends BA.ResumableSub {
public ResumableSub_FilterCustom_Click(erpopengrid parent) {
this.parent = parent;
}
erpopengrid parent;
int limit;
int step;
LabelWrapper _lab = null;
erprun _run = null;
int _i = 0;
int _j = 0;
int _s = 0;
String _mtype = "";
String _mtext = "";
String _mname = "";
String _msql = "";
String[] _c = null;
String[] _d = null;
Object _mobj = null;
ColorDrawable _bd = null;
ColorDrawable _bd2 = null;
String _resustr = "";
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_lab = new LabelWrapper();
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
_run = new erprun();
_i = 0;
_j = 0;
_s = 0;
_mtype = "";
_mtext = "";
_mname = "";
_msql = "";
_c = new String[0];
Arrays.fill(_c,"");
if (true) break;

case 1:
state = 54;
this.catchState = 53;
state = 3;
if (true) break;

case 3:
state = 4;
this.catchState = 53;
// Appending "\t " keeps an empty trailing field from being dropped by the split, so the tag's
// three fields (start index, type, name) stay at c[0], c[1] and c[2].
_c = Regex.Split("\t", BA.ObjectToString(_lab.getTag()) + "\t ");
// The first field is the index of the first view of this label's group inside the scroll panel,
// where the loop below starts.
_s = (int) Double.parseDouble(erppublic._val(ba, _c[0]));
_mtype = _c[1];
_mname = _c[2];
if (true) break;

case 4:
state = 9;
// -12303292 is the dark gray of an unselected label
if (_lab.getTextColor() == -12303292) { 
state = 6;
}else {
state = 8;
}if (true) break;

case 6:
state = 9;
_lab.setTextColor(Colors.RGB(226, 44, 23));
 if (true) break;

case 8:
state = 9;
_lab.setTextColor(-12303292);
 if (true) break;

case 9:
state = 14;
if (parent._showmoldno.length()>0) { 
state = 11;
}else {
state = 13;
}if (true) break;

case 11:
state = 14;
_d = new String[5];
Arrays.fill(_d,"");
// Parameters @0..@4 are filled from d[0..4] in order: flag, label text, user, name and, only here,
// the mold number.
_msql = "UPDATE ADMML SET ML016=@0 WHERE ML001=@1 AND ML015=@2 AND ML011=@3 AND ML002=@4";
_d[4] = parent._showmoldno;
 if (true) break;

case 13:
state = 14;
_d = new String[4];
Arrays.fill(_d,"");
_msql = "UPDATE ADMML SET ML016=@0 WHERE ML001=@1 AND ML015=@2 AND ML011=@3";
 if (true) break;

case 14:
state = 15;
_d[2] = erppublic._landinguserno;
_d[3] = _mname;
// Index of the last child view, the upper bound of the group loop.
_j = parent._mfiltersv.getPanel().getNumberOfViews() - 1;
_mobj = new Object();
_bd = new ColorDrawable();
_bd.Initialize(Colors.RGB(244, 244, 244), Common.DipToCurrent(5));
_bd2 = new ColorDrawable();
// red border for selected labels
_bd2.Initialize2(Colors.RGB(253, 244, 244), Common.DipToCurrent(5), Common.DipToCurrent(1), -65536);
_run._initialize(ba);
if (true) break;

case 15:
state = 48;
// Labels of this type toggle independently. Every other type acts as a single choice within its
// group.
if ((_mtype).equals("\u81ea\u5b9a\u590d\u9009\u9879")) { 
state = 17;
}else {
state = 25;
}if (true) break;

case 17:
state = 18;
_d[1] = _lab.getText();
if (true) break;

case 18:
state = 23;
if (_lab.getTextColor() != -12303292) { 
state = 20;
}else {
state = 22;
}if (true) break;

case 20:
state = 23;
_d[0] = "1";
_lab.setBackground(_bd2.getObject());
 if (true) break;

case 22:
state = 23;
_d[0] = "0";
_lab.setTextColor(-12303292);
_lab.setBackground(_bd.getObject());
 if (true) break;

case 23:
state = 48;
// The values are joined with tabs to fill the statement parameters. The returned string is stored
// but not checked.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, _msql, erppublic._join(ba, _d, 0, -1, "\t", true)));
this.state = 55;
return;

case 25:
state = 26;
_mtext = _lab.getText();
if (true) break;

case 26:
state = 47;
this.step = 1;
this.limit = _j;
// The loop runs from s to j inclusive in steps of 1, e.g. s=4, j=10 visits views 4..10 unless the
// group ends first.
_i = _s;
state = 56;
if (true) break;

case 28:
state = 29;
_mobj = parent._mfiltersv.getPanel().GetView(_i).getObject();
 if (true) break;

case 29:
state = 46;
// Views that are not TextViews are skipped but still advance the index.
if (_mobj instanceof TextView) { 
state = 31;
}if (true) break;

case 31:
state = 32;
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _mobj);
 if (true) break;

case 32:
state = 45;
if (_lab.getTag() != null) { 
state = 34;
}if (true) break;

case 34:
state = 35;
_c = Regex.Split("\t", BA.ObjectToString(_lab.getTag()) + "\t ");
 if (true) break;

case 35:
state = 38;
if ((_c[1]).equals(_mtype) == false) { 
state = 37;
}if (true) break;

case 37:
// leaving the group of the clicked type ends the loop
state = 47;
 if (true) break;

case 38:
state = 39;
_d[1] = _lab.getText();
_d[3] = _c[2];
if (true) break;

case 39:
state = 44;
// Only the clicked label can stay selected. Clicking an already selected label turned it gray
// above, so the whole group ends unselected.
if (_lab.getTextColor() != -12303292 && (_mtext).equals(_d[1])) { 
state = 41;
}else {
state = 43;
}if (true) break;

case 41:
state = 44;
_d[0] = "1";
_lab.setBackground(_bd2.getObject());
 if (true) break;

case 43:
state = 44;
_d[0] = "0";
_lab.setTextColor(-12303292);
_lab.setBackground(_bd.getObject());
 if (true) break;

case 44:
state = 45;
// One update per label is awaited before the next label is handled, so the updates run in order.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, _msql, erppublic._join(ba, _d, 0, -1, "\t", true)));
this.state = 58;
return;

case 45:
state = 46;
 if (true) break;

case 46:
state = 57;
 if (true) break;

case 47:
state = 48;
 if (true) break;

case 48:
state = 51;
if (parent._showmoldno.length()>0) { 
state = 50;
}if (true) break;

case 50:
state = 51;
// With a mold number set, the where clause is rebuilt and awaited before the query runs.
Common.WaitFor("complete", ba, this, parent._getselectwhere(true));
this.state = 59;
return;

case 51:
state = 54;
parent._fastquery();
 if (true) break;

case 53:
state = 54;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
 if (true) break;

case 54:
state = -1;
this.catchState = 0;
if (true) break;

case 55:
state = 48;
_resustr = (String) result[0];
 if (true) break;

case 56:
state = 47;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 28;
if (true) break;

case 57:
state = 56;
_i = _i + step;
if (true) break;

case 58:
state = 45;
_resustr = (String) result[0];
 if (true) break;

case 59:
state = 51;
_resuboolean = (Boolean) result[0];
 if (true) break;

            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active and the exception propagates. Otherwise
            // control jumps to the state that logs it.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
public static class ResumableSub_FilterCustom_LongClick extends BA.ResumableSub {
public ResumableSub_FilterCustom_LongClick(erpopengrid parent) {
this.parent = parent;
}
erpopengrid parent;
LabelWrapper _lab = null;
erprun _run = null;
StringBuilderWrapper _sb = null;
String _mcaption = "";
String _mname = "";
String[] _c = null;
int _result = 0;
String _resustr = "";
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_lab = new LabelWrapper();
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
_run = new erprun();
_sb = new StringBuilderWrapper();
_mcaption = "";
_mname = "";
_c = new String[0];
Arrays.fill(_c,"");
if (true) break;

case 1:
state = 25;
this.catchState = 24;
state = 3;
if (true) break;

case 3:
state = 4;
this.catchState = 24;
_mcaption = _lab.getText();
_c = Regex.Split("\t", BA.ObjectToString(_lab.getTag()) + "\t ");
_mname = _c[2];
// Deletion needs confirmation. Only the positive button continues.
Common.Msgbox2Async(BA.ObjectToCharSequence(erppublic._strformat(ba, "是否删除[{0}]查询方案?", _mcaption)), BA.ObjectToCharSequence("提示"), "是", "", "否", erppublic._getbmpfromxml(ba, "erp_msgbox32"), ba, true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 26;
return;

case 4:
state = 7;
// Any other answer, including dismissing the dialog, ends without deleting.
if (_result != DialogResponse.POSITIVE) { 
state = 6;
}if (true) break;

case 6:
state = 7;
if (true) return ;
if (true) break;

case 7:
state = 8;
_run._initialize(ba);
_sb.Initialize();
// The parameter string is tab separated. The mold number is appended below only when one is set.
_sb.Append("\t").Append(_mcaption).Append("\t").Append(erppublic._landinguserno).Append("\t").Append(_mname);
if (true) break;

case 8:
state = 13;
if (parent._showmoldno.length()>0) { 
state = 10;
}else {
state = 12;
}if (true) break;

case 10:
state = 13;
_sb.Append("\t").Append(parent._showmoldno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, "DELETE FROM ADMML WHERE ML001=@0 AND ML015=@1 AND ML011=@2 AND ML002=@3", _sb.ToString()));
this.state = 27;
return;

case 12:
state = 13;
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, "DELETE FROM ADMML WHERE ML001=@0 AND ML015=@1 AND ML011=@2", _sb.ToString()));
this.state = 28;
return;

case 13:
state = 18;
// The delete counts as successful only when the result's value equals 1.
if (erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) { 
state = 15;
}else {
state = 17;
}if (true) break;

case 15:
state = 18;
Common.ToastMessageShow(BA.ObjectToCharSequence("已成功删除"), true);
 if (true) break;

case 17:
state = 18;
Common.ToastMessageShow(BA.ObjectToCharSequence("删除失败:" + _resustr), true);
// On failure the filter panel is left as it is and no query runs.
if (true) return ;
 if (true) break;

case 18:
state = 19;
// The panel is removed and recreated so the filter is redrawn without the deleted scheme.
parent._mfilter.RemoveAllViews();
parent._mfilter.RemoveView();
parent._mfilter = new PanelWrapper();
parent._showfilter();
if (true) break;

case 19:
state = 22;
if (parent._showmoldno.length()>0) { 
state = 21;
}if (true) break;

case 21:
state = 22;
Common.WaitFor("complete", ba, this, parent._getselectwhere(true));
this.state = 29;
return;

case 22:
state = 25;
parent._fastquery();
 if (true) break;

case 24:
state = 25;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
 if (true) break;

case 25:
state = -1;
this.catchState = 0;
if (true) break;

case 26:
state = 4;
_result = (Integer) result[0];
 if (true) break;

case 27:
state = 13;
_resustr = (String) result[0];
 if (true) break;

case 28:
state = 13;
_resustr = (String) result[0];
 if (true) break;

case 29:
state = 22;
_resuboolean = (Boolean) result[0];
 if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}

public static class ResumableSub_GetSelectWhere extends BA.ResumableSub {
    public ResumableSub_GetSelectWhere(erpopengrid parent,boolean _mnolast) {
        this.parent = parent;
		this._mnolast = _mnolast;
    }
    erpopengrid parent;
    boolean _mnolast;
    String _a = "";
    String _e = "";
    boolean _t = false;
    int _i = 0;
    int _j = 0;
    erprun _run = null;
    StringBuilderWrapper _sb = null;
    Map _temprs = null;
    List _listrs = null;
    int step24;
    int limit24;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		try {
			switch (state) {
				case -1:
				Common.ReturnFromResumableSub(this, null);
				return;

case 0:
state = 1;
_a = "";
_e = "";
_t = false;
_i = 0;
_j = 0;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
parent._selectgridjoin = "";
parent._selectgridorder = "";
parent._selectgridwhere = "";
_run._initialize(ba);
if (true) break;

case 1:
state = 62;
this.catchState = 61;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 61;
// tab-separated query parameters @0..@4
_sb.Initialize();
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append("1");
_sb.Append("\t").Append("_Last_");
_sb.Append("\t").Append(parent._showmoldno);
_sb.Append("\t").Append(parent._fungetobjfistname("1",parent._theobjname));
if (true) break;

case 4:
this.state = 9;
if (_mnolast) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT ML012,ML014,ML013,ML001,ML011 FROM ADMML WHERE ML015=@0 AND ML016=@1 AND ML001<>@2 AND ML002=@3 AND ML011 LIKE @4",_sb.ToString()));
this.state = 63;
return;
case 63:
this.state = 9;
_listrs = (List) result[0];
 if (true) break;

case 8:
this.state = 9;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT ML012,ML014,ML013,ML001,ML011 FROM ADMML WHERE ML015=@0 AND ML016=@1 AND ML001=@2 AND ML002=@3 AND ML011 LIKE @4",_sb.ToString()));
this.state = 64;
return;
case 64:
this.state = 9;
_listrs = (List) result[0];
 if (true) break;

case 9:
this.state = 10;
_e = parent._runtype+"_"+parent._theobjname;
_j = _listrs.getSize()-1;
if (true) break;

case 10:
// rows 1 .. size-1
this.state = 42;
step24 = 1;
limit24 = _j;
_i = 1;
this.state = 65;
if (true) break;

case 12:
this.state = 13;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
 if (true) break;

case 13:
this.state = 24;
if (_temprs.Get("3").equals("_Last_")) { 
this.state = 15;
}else {
this.state = 23;
}if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 21;
if (!_temprs.Get("4").equals(_e)) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
_t = false;
 if (true) break;

case 20:
this.state = 21;
_t = true;
 if (true) break;

case 21:
this.state = 24;
 if (true) break;

case 23:
this.state = 24;
_t = true;
 if (true) break;

case 24:
this.state = 41;
if (_t) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
_a = BA.ObjectToString(_temprs.Get("0"));
if (true) break;

case 27:
this.state = 32;
if (_a.length()>0) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
parent._selectgridwhere = parent._selectgridwhere+" AND ("+_a+")";
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 33;
_a = BA.ObjectToString(_temprs.Get("1"));
if (true) break;

case 33:
this.state = 36;
if (_a.length()>0) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
parent._selectgridorder = parent._selectgridorder+","+_a;
 if (true) break;

case 36:
this.state = 37;
_a = BA.ObjectToString(_temprs.Get("2"));
if (true) break;

case 37:
this.state = 40;
if (_a.length()>0) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
parent._selectgridjoin = parent._selectgridjoin+" "+_a;
 if (true) break;

case 40:
this.state = 41;
 if (true) break;

case 41:
this.state = 66;
if (true) break;

case 42:
// strip the leading " AND ", "," and " "
this.state = 47;
if (parent._selectgridwhere.length()>5) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 47;
parent._selectgridwhere = parent._selectgridwhere.substring(5);
 if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = 53;
if (parent._selectgridorder.length()>1) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 53;
parent._selectgridorder = parent._selectgridorder.substring(1);
 if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
this.state = 59;
if (parent._selectgridjoin.length()>1) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 59;
parent._selectgridjoin = parent._selectgridjoin.substring(1);
 if (true) break;

case 59:
this.state = 62;
Common.ReturnFromResumableSub(this, true);
return;

case 61:
this.state = 62;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 62:
this.state = -1;
this.catchState = 0;
if (true) break;

case 65:
this.state = 42;
if ((step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24)) this.state = 12;
if (true) break;

case 66:
this.state = 65;
_i = _i + step24 ;
if (true) break;
            }
        }
        catch (Exception e) {
			if (catchState == 0)
				throw e;
			else {
                state = catchState;
				ba.setLastException(e);
            }
		}
    }

}
}
public static class ResumableSub_HideFilter extends BA.ResumableSub {
    public ResumableSub_HideFilter(erpopengrid parent) {
        this.parent = parent;
    }
    erpopengrid parent;
    int _h = 0;
    StringBuilderWrapper _sb = null;
    StringBuilderWrapper _a = null;
    CompoundButtonWrapper.CheckBoxWrapper _chk = null;
    erpcombobox _cob = null;
    StringBuilderWrapper _b = null;
    int _i = 0;
    erprun _run = null;
    String _resutel = "";
    int step24;
    int limit24;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		try {
			switch (state) {
				case -1:
				return;

case 0:
state = 1;
_h = 0;
if (true) break;

case 1:
state = 21;
this.catchState = 20;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 20;
_h = parent._mfilterbox.getHeight();
parent._mfilterbox.SetLayoutAnimated(300,0,-_h,parent._mwidth,_h);
parent._mfilter.SetVisibleAnimated(200,false);
_sb = new StringBuilderWrapper();
_a = new StringBuilderWrapper();
_sb.Initialize();
_sb.Append("\t").Append("_Last_");
_sb.Append("\t").Append(parent._showmoldno);
_sb.Append("\t").Append(parent._runtype).Append("_").Append(parent._theobjname);
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_chk = new CompoundButtonWrapper.CheckBoxWrapper();
_cob = new erpcombobox();
_b = new StringBuilderWrapper();
_a.Initialize();
if (true) break;

case 4:
this.state = 9;
if (parent._mfilterck.getChecked()) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_a.Append("1").Append(parent._vbverticaltab).Append(parent._mfilteredt.getText());
if (true) break;

case 8:
this.state = 9;
_a.Append("0").Append(parent._vbverticaltab).Append(parent._mfilteredt.getText());
if (true) break;

case 9:
// filter rows of four views: check box and three combo boxes
this.state = 18;
step24 = 4;
limit24 = 19;
_i = 0;
this.state = 22;
if (true) break;

case 11:
this.state = 12;
_b.Initialize();
_chk = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) parent._mfilter5.GetView(_i).getObject());
 if (true) break;

case 12:
this.state = 17;
if (_chk.getChecked()) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
_b.Append("1");
 if (true) break;

case 16:
this.state = 17;
_b.Append("0");
 if (true) break;

case 17:
this.state = 23;
_cob = (erpcombobox)(parent._mfilter5.GetView(_i+1).getTag());
_b.Append(parent._vbverticaltab).Append(_cob._gettext());
_cob = (erpcombobox)(parent._mfilter5.GetView(_i+2).getTag());
_b.Append(parent._vbverticaltab).Append(_cob._gettext());
_cob = (erpcombobox)(parent._mfilter5.GetView(_i+3).getTag());
_b.Append(parent._vbverticaltab).Append(_cob._gettext()).Append(parent._vbverticaltab).Append(_cob._gettitle());
_a.Append(parent._vbformfeed).Append(_b.ToString());
 if (true) break;

case 18:
this.state = 21;
_sb.Append("\t").Append(_a.ToString());
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append(parent._scangridwhere);
_sb.Append("\t").Append(parent._scangridjoin);
_sb.Append("\t").Append(parent._scangridorder);
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
(_run = new erprun())._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","SaveOpenGrid",_sb.ToString()));
this.state = 24;
return;
case 24:
this.state = 21;
_resutel = (String) result[0];
_sb.Initialize();
 if (true) break;

case 20:
this.state = 21;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 21:
this.state = -1;
this.catchState = 0;
if (true) break;

case 22:
this.state = 18;
if ((step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24)) this.state = 11;
if (true) break;

case 23:
this.state = 22;
_i = _i + step24 ;
if (true) break;
            }
        }
        catch (Exception e) {
			if (catchState == 0)
				throw e;
			else {
                state = catchState;
				ba.setLastException(e);
            }
		}
    }

}
}

/**
 * Handler for an item click. It fills _mselectvalue, saves the list view, then closes the details
 * dialog. Any exception is logged and ends the handler.
 */
public static class ResumableSub_mListView_ItemClick extends BA.ResumableSub {

public ResumableSub_mListView_ItemClick(erp80.library.erpopengrid parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
erp80.library.erpopengrid parent;
int _index;
Object _value;
int limit10;
int limit16;
int limit32;
int step10;
int step16;
int step32;
int _i = 0;
int _j = 0;
String _a = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _b = "";
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
boolean _retuboolean = false;

    @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = 0;
_j = 0;
_a = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 42;
this.catchState = 41;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 41;
if (true) break;

case 4:
//if
this.state = 39;
// With _thereturnall, the clicked value is returned with every row value, or with the checked rows
// only. Otherwise a row is read from the _thesqlreturn query.
if (parent._thereturnall) { 
this.state = 6;
}else {
this.state = 26;
}if (true) break;

case 6:
this.state = 7;
// Chr(8) goes before each row value and Chr(9) follows the clicked value. With value "A" and rows
// "x", "y" the result is "A", Chr(9), Chr(8), "x", Chr(8), "y".
_b = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)));
_sb.Initialize();
// For an empty list _j is -1, so neither loop runs and the result is the value followed by Chr(9).
_j = (int) (parent._mlistview._getsize()-1);
 if (true) break;

case 7:
//if
this.state = 24;
// Only checked rows are used when checkboxes are shown and the label tag is above zero. _mcheckary
// must then have at least as many entries as the list has items.
if (parent._mshowcheckbox && BA.ObjectToNumber(parent._mselectlab.getTag())>0) { 
this.state = 9;
}else {
this.state = 19;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//for
this.state = 17;
this.step10 = 1;
this.limit10 = _j;
_i = 0 ;
this.state = 43;
if (true) break;

case 43:
this.state = 17;
if ((this.step10 > 0 && _i <= this.limit10) || (this.step10 < 0 && _i >= this.limit10)) this.state = 12;
if (true) break;

case 44:
this.state = 43;
_i = ((int)(0 + _i + this.step10)) ;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
//if
this.state = 16;
if (parent._mcheckary[_i]) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_sb.Append(_b).Append(BA.ObjectToString(parent._mlistview._getitemvalue(_i)));
 if (true) break;

case 16:
this.state = 44;
if (true) break;

case 17:
this.state = 24;
 if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
//for
this.state = 23;
this.step16 = 1;
this.limit16 = _j;
_i = 0 ;
this.state = 45;
if (true) break;

case 45:
this.state = 23;
if ((this.step16 > 0 && _i <= this.limit16) || (this.step16 < 0 && _i >= this.limit16)) this.state = 22;
if (true) break;

case 46:
this.state = 45;
_i = ((int)(0 + _i + this.step16)) ;
if (true) break;

case 22:
this.state = 46;
_sb.Append(_b).Append(BA.ObjectToString(parent._mlistview._getitemvalue(_i)));
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = 39;
parent._mselectvalue = BA.ObjectToString(_value)+anywheresoftware.b4a.keywords.Common.Chr((int) (9))+_sb.ToString();
_sb.Initialize();
 if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
//if
this.state = 38;
// With an empty _thesqlreturn no query runs, and _mselectvalue keeps its earlier value.
if (parent._thesqlreturn.length()>0) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_run = new erp80.library.erprun();
_run._initialize(ba);
// The clicked value is passed with Chr(9) in front of it.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(parent._showmoldsysmdb,parent._thesqlreturn,anywheresoftware.b4a.keywords.Common.Chr((int) (9))+BA.ObjectToString(_value))));
this.state = 47;
return;
case 47:
this.state = 30;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 30:
//if
this.state = 37;
// Only the row at index 1 is read, so a result of one row or none leaves _mselectvalue unchanged.
if (_listrs.getSize()>1) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_j = (int) (_temprs.getSize()-1);
_sb.Initialize();
// The map's columns are keyed by the strings "0", "1" and so on, and are joined with tabs. For
// {"0":"a","1":"b"} the result is "a", tab, "b".
_sb.Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
if (true) break;

case 33:
//for
this.state = 36;
this.step32 = 1;
this.limit32 = _j;
_i = (int) (1) ;
this.state = 48;
if (true) break;

case 48:
this.state = 36;
if ((this.step32 > 0 && _i <= this.limit32) || (this.step32 < 0 && _i >= this.limit32)) this.state = 35;
if (true) break;

case 49:
this.state = 48;
_i = ((int)(0 + _i + this.step32)) ;
if (true) break;

case 35:
this.state = 49;
_a = BA.NumberToString(_i);
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)(_a))));
 if (true) break;

case 36:
this.state = 37;
parent._mselectvalue = _sb.ToString();
_sb.Initialize();
 if (true) break;

case 37:
this.state = 38;
 if (true) break;

case 38:
this.state = 39;
 if (true) break;

case 39:
this.state = 42;
// This runs on every path without an exception, including when no query was run.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._tosavelistview(_index,parent._mlistview._getsize(),_value)));
this.state = 50;
return;
case 50:
this.state = 42;
_retuboolean = (Boolean) result[0];
// -1 is the positive dialog response
parent._detailsdialog.CloseDialog(ba,-1);
 if (true) break;

case 41:
this.state = 42;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 42:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // An exception goes to the state in catchState. Outside the try region catchState is
            // 0, so the exception is rethrown.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}

/**
 * Long click shows a popup menu at the touch point. It only does so while checkboxes are shown.
 */
public static class ResumableSub_mListView_ItemLongClick extends BA.ResumableSub {

public ResumableSub_mListView_ItemLongClick(erp80.library.erpopengrid parent,int _index,erp80.library.erpminlistview._touchdown _touchvalue) {
this.parent = parent;
this._index = _index;
this._touchvalue = _touchvalue;
}
erp80.library.erpopengrid parent;
int _index;
erp80.library.erpminlistview._touchdown _touchvalue;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
de.amberhome.actionbarhelper.PopupMenuWrapper _mmenu = null;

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
//if
this.state = 6;
if (parent._mshowcheckbox==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
if (true) return ;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//try
this.state = 16;
this.catchState = 15;
this.state = 9;
if (true) break;
case 9:
this.state = 10;
this.catchState = 15;
parent._mlistview._setselecteditem(_index);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = parent._mlistview._getitempanel(_index);
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1.Initialize(ba,"");
_p1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
// a zero-sized panel at the touch point anchors the popup menu
_p.AddView((android.view.View)(_p1.getObject()),(int) (_touchvalue.X),(int) (_touchvalue.Y),(int) (0),(int) (0));
// Sleep(0) lets pending messages run before the menu is attached to the new anchor panel.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 17;
return;
case 17:
this.state = 10;
_mmenu = new de.amberhome.actionbarhelper.PopupMenuWrapper();
// Menu events are raised with the "menu" prefix. Item ids 0 to 3 are the ones those handlers see.
_mmenu.Initialize(ba,"menu",(android.view.View)(_p1.getObject()));
_mmenu.AddMenuItem((int) (0),BA.ObjectToCharSequence("查找过滤(F)"),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
if (true) break;

case 10:
//if
this.state = 13;
// The item with id 1 is offered only while a filter string is set, so the ids seen are not always
// consecutive.
if (parent._scangridwhere.length()>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_mmenu.AddMenuItem((int) (1),BA.ObjectToCharSequence("取消过滤(C)"),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
 if (true) break;

case 13:
this.state = 16;
_mmenu.AddMenuItem((int) (2),BA.ObjectToCharSequence("关于信息(A)"),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_mmenu.AddMenuItem((int) (3),BA.ObjectToCharSequence("刷新(R)"),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_mmenu.Show();
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * End of list handler. It loads the next page of _pagelistcount rows unless _noloadlistviewhook is
 * set. It returns True when that finishes and False when an exception was logged.
 */
public static class ResumableSub_mListView_ReachEnd extends BA.ResumableSub {

public ResumableSub_mListView_ReachEnd(erp80.library.erpopengrid parent) {
this.parent = parent;
}
erp80.library.erpopengrid parent;
boolean _resuboolean = false;

    @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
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
if (true) break;

case 4:
//if
this.state = 7;
if (parent._noloadlistviewhook==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._mloaddate(erppublic._pagelistcount,anywheresoftware.b4a.keywords.Common.True)));
this.state = 11;
return;
case 11:
this.state = 7;
_resuboolean = (Boolean) result[0];
if (true) break;

case 7:
this.state = 10;
// True is returned even when loading was skipped.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
if (true) return;
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
if (true) return;
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}

	public static class ResumableSub_mLoadDate extends BA.ResumableSub {
		public ResumableSub_mLoadDate(erp80.library.erpopengrid parent,int _theall,boolean _monlyload) {
            this.parent = parent;
			 this._theall = _theall;
 this._monlyload = _monlyload;
		}
		erp80.library.erpopengrid parent;
		int _theall;
 boolean _monlyload;
		String _msql = "";
		erp80.library.erprun _run = null;
		List _listrs = null;
		Map _temprs = null;
		String errorText="";
		int _result = 0;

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
_msql = "";
 if (true) break;

case 1:
this.state = 66;
this.catchState = 65;
this.state = 3;
 if (true) break;

case 3:
this.state = 4;
this.catchState = 65;
parent._mtitel.setText(BA.ObjectToCharSequence("正在加载..."));
 if (true) break;

case 4:
this.state = 27;
if (_theall>=parent._showgridrecncount) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 12;
if (!_monlyload) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent._showstartid = 1;
 if (true) break;

case 12:
this.state = 27;
_msql = parent._thetopcommand+" Top "+BA.NumberToString(_theall)+" "+parent._thegridfields+" FROM "+parent._showgridname+" "+parent._showgridasname+parent._shownolock+parent._justgridjoin+parent._justgridwhere+parent._justgridunion+parent._justgroupby+parent._justgridorder;
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 20;
if (!_monlyload) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 20;
parent._showstartid = parent._showlastid+1;
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 26;
if (parent._justgridorder.length()>0) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
_msql = ";WITH [m_TempGrid_] AS ("+parent._thetopcommand+" "+parent._thegridfields+", ROW_NUMBER() OVER ("+parent._justgridorder+") AS [m_RowID_] FROM "+parent._showgridname+" "+parent._showgridasname+parent._justgridjoin+parent._justgridwhere+parent._justgridunion+") SELECT * FROM [m_TempGrid_] "+parent._shownolock+"WHERE [m_RowID_] BETWEEN "+BA.NumberToString(parent._showlastid+1)+" AND "+BA.NumberToString(parent._showlastid+_theall);
 if (true) break;

case 25:
this.state = 26;
_msql = ";WITH [m_TempGrid_] AS ("+parent._thetopcommand+" "+parent._thegridfields+",ROW_NUMBER() OVER(ORDER BY "+parent._showgridname+parent._createdatename+" DESC) AS [m_RowID_] FROM "+parent._showgridname+" "+parent._showgridasname+parent._justgridjoin+parent._justgridwhere+parent._justgridunion+") SELECT * FROM [m_TempGrid_] "+parent._shownolock+"WHERE [m_RowID_] BETWEEN "+BA.NumberToString(parent._showlastid+1)+" AND "+BA.NumberToString(parent._showlastid+_theall);
 if (true) break;

case 26:
this.state = 27;
 if (true) break;

case 27:
this.state = 28;
_msql = "SET LOCK_TIMEOUT 3000"+BA.ObjectToString(Common.Chr(13))+BA.ObjectToString(Common.Chr(10))+_msql;
_run = new erp80.library.erprun();
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp0(parent._showmoldsysmdb,_msql,""));
this.state = 67;
return;

case 28:
this.state = 63;
if (_listrs.getSize()<2) { 
this.state = 30;
}else {
this.state = 56;
}if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 36;
if (parent._showstartid>parent._showlastid) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 36;
parent._showstartid = parent._showlastid;
 if (true) break;

case 36:
this.state = 37;
 if (true) break;

case 37:
this.state = 42;
if (parent._showgridrecncount>0) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 42;
parent._mtitel.setText(BA.ObjectToCharSequence(erppublic._strformat(ba,"{0}(进度:{1}-{2}/{3})",new String[]{parent._thewincaption,BA.NumberToString(parent._showstartid),BA.NumberToString(parent._showlastid),BA.NumberToString(parent._showgridrecncount)})));
 if (true) break;

case 41:
this.state = 42;
parent._mtitel.setText(BA.ObjectToCharSequence(erppublic._strformat(ba,"{0}(无)",parent._thewincaption)));
 if (true) break;

case 42:
this.state = 43;
parent._showlastid = parent._showgridrecncount;
 if (true) break;

case 43:
this.state = 54;
if (erppublic._landingsuperuser) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 46;
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(0)));
errorText = BA.ObjectToString(_temprs.Get("Error"));
 if (true) break;

case 46:
this.state = 53;
if (errorText.length()>4) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
Common.ToastMessageShow(BA.ObjectToCharSequence(errorText),true);
Common.Msgbox2Async(BA.ObjectToCharSequence("是否复制错误信息?"),BA.ObjectToCharSequence("提示"),"是","","否",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 68;
return;

case 49:
this.state = 52;
if (_result==DialogResponse.POSITIVE) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
erppublic._copytoclipboard(ba,errorText+BA.ObjectToString(Common.Chr(13))+"\n"+_msql,(byte)(0));
 if (true) break;

case 52:
this.state = 53;
 if (true) break;

case 53:
this.state = 54;
 if (true) break;

case 54:
this.state = 63;
 if (true) break;

case 56:
this.state = 57;
 if (true) break;

case 57:
this.state = 62;
if (parent._miscustom) { 
this.state = 59;
}else {
this.state = 61;
}if (true) break;

case 59:
this.state = 62;
parent._subloadtoview2(_listrs,_theall);
 if (true) break;

case 61:
this.state = 62;
parent._subloadtoview(_listrs,_theall);
 if (true) break;

case 62:
this.state = 63;
 if (true) break;

case 63:
this.state = 66;
Common.ReturnFromResumableSub(this, true);
return;

case 65:
this.state = 66;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 66:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 67:
this.state = 28;
_listrs = (List) result[0];
 if (true) break;

case 68:
this.state = 49;
_result = (Integer) result[0];
 if (true) break;

default:
 if (true) break;
					}
				} catch (Exception e) {
					// with a catch state set, resume in the handler state instead of rethrowing
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
            }
        }
    }

    public static class ResumableSub_OpenShow extends BA.ResumableSub {
        public ResumableSub_OpenShow(erp80.library.erpopengrid parent,String _moldno,String _gridname,
                                     String _sqltopcommand,String _sqllistfiels,String _sqljoin,String _sqlwhere,String _sqlorder,
                                     String _sqlreturn, String _objname, int _showtype, boolean _showcheckbox,
                                     String _title, String _connstr, boolean _inquiresscheme, boolean _allreture,
                                     String _sqlunion, erppublic._ftypereturn _returvalue) {
            this.parent = parent;
            this._moldno = _moldno;
            this._gridname = _gridname;
            this._sqltopcommand = _sqltopcommand;
            this._sqllistfiels = _sqllistfiels;
            this._sqljoin = _sqljoin;
            this._sqlwhere = _sqlwhere;
            this._sqlorder = _sqlorder;
            this._sqlreturn = _sqlreturn;
            this._objname = _objname;
            this._showtype = _showtype;
            this._showcheckbox = _showcheckbox;
            this._title = _title;
            this._connstr = _connstr;
            this._inquiresscheme = _inquiresscheme;
            this._allreture = _allreture;
            this._sqlunion = _sqlunion;
            this._returvalue = _returvalue;
        }
        erp80.library.erpopengrid parent;
        String _moldno;
        String _gridname;
        String _sqltopcommand;
        String _sqllistfiels;
        String _sqljoin;
        String _sqlwhere;
        String _sqlorder;
        String _sqlreturn;
        String _objname;
        int _showtype;
        boolean _showcheckbox;
        String _title;
        String _connstr;
        boolean _inquiresscheme;
        boolean _allreture;
        String _sqlunion;
        erppublic._ftypereturn _returvalue;
        JavaObject _jo = null;
        JavaObject _window = null;
        ColorDrawable _cdr = null;
        PanelWrapper _dialogbackground = null;
        ColorDrawable _cd = null;
        boolean _mnomustgridwhere = false;
        int _result = 0;
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 50;
                        this.catchState = 49;
                        state = 3;
                        continue;
                    case 3:
                        state = 4;
                        this.catchState = 49;
                        continue;
                    case 4:
                        state = 13;
                        if (_returvalue==null) {
                            state = 6;
                        }
                        else {
                            state = 8;
                        }
                        continue;
                    case 6:
                        state = 13;
                        parent._mreturvalue.Initialize();
                        continue;
                    case 8:
                        state = 9;
                        continue;
                    case 9:
                        state = 12;
                        if (!_returvalue.IsInitialized) {
                            state = 11;
                        }
                        continue;
                    case 11:
                        state = 12;
                        _returvalue.Initialize();
                        continue;
                    case 12:
                        state = 13;
                        parent._mreturvalue = _returvalue;
                        continue;
                    case 13:
                        state = 14;
                        parent._mnewdialog = parent._detailsdialog.ShowAsync("","","","",ba,(Bitmap) (Common.Null),true);
                        parent._mheight = erppublic._freeeditheight;
                        parent._mwidth = erppublic._freeeditwidth;
                        parent._detailsdialog.SetSize(parent._mwidth,parent._mheight);
                        _jo = new JavaObject();
                        _jo = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent._mnewdialog));
                        _window = new JavaObject();
                        _window = (JavaObject) (_jo.RunMethodJO("getWindow",(Object[]) (Common.Null)));
                        _cdr = new ColorDrawable();
                        _cdr.Initialize(Colors.Transparent,Common.DipToCurrent((int) (8)));
                        _window.RunMethod("setBackgroundDrawable",new Object[]{_cdr.getObject()});
                        Common.WaitFor("dialog_ready", ba, this, parent._mnewdialog);
                        state = 51;
                        return;
                    case 14:
                        state = 25;
                        if (_moldno.length()>0) {
                            state = 16;
                        }
                        else {
                            state = 24;
                        }
                        continue;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 22;
                        if (_moldno.substring((int) (0),(int) (1)).equals("!")) {
                            state = 19;
                        }
                        else {
                            state = 21;
                        }
                        continue;
                    case 19:
                        state = 22;
                        parent._showmoldno = _moldno.substring((int) (1));
                        _mnomustgridwhere = true;
                        continue;
                    case 21:
                        state = 22;
                        parent._showmoldno = _moldno;
                        continue;
                    case 22:
                        state = 25;
                        continue;
                    case 24:
                        state = 25;
                        parent._showmoldno = "";
                        continue;
                    case 25:
                        state = 26;
                        parent._showgridname = _gridname;
                        parent._showgridjoin = _sqljoin;
                        parent._showgridwhere = _sqlwhere;
                        parent._showgridorder = _sqlorder;
                        parent._showgridunion = _sqlunion;
                        parent._theobjname = _objname;
                        parent._thesqlreturn = _sqlreturn;
                        parent._thereturnall = _allreture;
                        parent._theconnstr = _connstr;
                        parent._theshowtype = _showtype;
                        continue;
                    case 26:
                        state = 29;
                        if (Bit.And(_showtype,(int) (32))==32) {
                            state = 28;
                        }
                        continue;
                    case 28:
                        state = 29;
                        parent._firstnowhere = true;
                        continue;
                    case 29:
                        state = 32;
                        if (Bit.And(_showtype,(int) (16))==16) {
                            state = 31;
                        }
                        continue;
                    case 31:
                        state = 32;
                        continue;
                    case 32:
                        state = 35;
                        if (Bit.And(_showtype,(int) (8))==8) {
                            state = 34;
                        }
                        continue;
                    case 34:
                        state = 35;
                        continue;
                    case 35:
                        state = 38;
                        if (Bit.And(_showtype,(int) (4))==4) {
                            state = 37;
                        }
                        continue;
                    case 37:
                        state = 38;
                        continue;
                    case 38:
                        state = 41;
                        if (Bit.And(_showtype,(int) (2))==2) {
                            state = 40;
                        }
                        continue;
                    case 40:
                        state = 41;
                        continue;
                    case 41:
                        state = 42;
                        _showtype = Bit.And(_showtype,(int) (1));
                        parent._mshowcheckbox = _showcheckbox;
                        parent._initpopup();
                        Common.WaitFor("complete", ba, this, parent._subparatoary(_sqltopcommand,_sqllistfiels,_inquiresscheme,_mnomustgridwhere));
                        state = 52;
                        return;
                    case 42:
                        state = 47;
                        if (_result==-1) {
                            state = 44;
                        }
                        else {
                            state = 46;
                        }
                        continue;
                    case 44:
                        state = 47;
                        Common.ReturnFromResumableSub(this,parent._mselectvalue);
                        return;
                    case 46:
                        state = 47;
                        Common.ReturnFromResumableSub(this,"");
                        return;
                    case 47:
                        state = 50;
                        continue;
                    case 49:
                        state = 50;
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba,Common.LastException(ba));
                        Common.ReturnFromResumableSub(this,"");
                        return;
                    case 50:
                        state = -1;
                        this.catchState = 0;
                        continue;
                    case 51:
                        state = 14;
                        _dialogbackground = (PanelWrapper) result[0];
                        parent._mwidth = _dialogbackground.getWidth();
                        parent._mheight = _dialogbackground.getHeight();
                        _cd = new ColorDrawable();
                        _cd.Initialize(Colors.White,Common.DipToCurrent((int) (8)));
                        _dialogbackground.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
                        parent._mbase.Initialize(ba,"");
                        parent._mbase.setWidth(parent._mwidth);
                        parent._mbase.setHeight(parent._mheight);
                        parent._mbase.setVisible(true);
                        _mnomustgridwhere = false;
                        parent._thewincaption = _title;
                        continue;
                    case 52:
                        state = 42;
                        _result = (Integer) result[0];
                        parent._repaint(true);
                        _dialogbackground.AddView((android.view.View)(parent._mbase.getObject()),(int) (0),(int) (0),parent._mbase.getWidth(),parent._mbase.getHeight());
                        Common.WaitFor("dialog_result", ba, this, parent._mnewdialog);
                        state = 53;
                        return;
                    case 53:
                        state = 42;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            state = this.catchState;
            ba.setLastException(e);
        }
    }
    }
        }
    public static class ResumableSub_Repaint extends BA.ResumableSub {
        public ResumableSub_Repaint(erp80.library.erpopengrid parent,boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }
        erp80.library.erpopengrid parent;
        boolean _firsttime;
        erprun _run = null;
        String _result = "";
        boolean _resuboolean = false;
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 22;
                        this.catchState = 21;
                        state = 3;
                        continue;
                    case 3:
                        state = 4;
                        this.catchState = 21;
                        continue;
                    case 4:
                        state = 16;
                        if (!_firsttime) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _run = new erprun();
                        _run._initialize(ba);
                        continue;
                    case 7:
                        state = 12;
                        if (parent._justgridwhere.length()>0) {
                            state = 9;
                        }
                        else {
                            state = 11;
                        }
                        continue;
                    case 9:
                        state = 12;
                        Common.WaitFor("complete", ba, this, _run._asp1(parent._showmoldsysmdb,(byte) 1,"SELECT COUNT(-1) FROM "+parent._showgridname+" "+parent._showgridasname+" WITH(NOLOCK) "+parent._justgridjoin+parent._justgridwhere,""));
                        state = 23;
                        return;
                    case 11:
                        state = 12;
                        Common.WaitFor("complete", ba, this, _run._asp1(parent._showmoldsysmdb,(byte) 1,"SELECT COUNT(-1) FROM "+parent._showgridname,""));
                        state = 24;
                        return;
                    case 12:
                        state = 15;
                        if (_result.length()>0) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 15;
                        parent._showgridrecncount = (int) Double.parseDouble(erppublic._val(ba,_result));
                        continue;
                    case 15:
                        state = 16;
                        parent._showlastlocate = 0L;
                        continue;
                    case 16:
                        state = 19;
                        if (parent._mshowcheckbox) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        parent._mcheckary = new boolean[parent._showgridrecncount];
                        parent._mcheckall.setChecked(false);
                        parent._mselectlab.setTag((Object)(0));
                        parent._mselectlab.setText(BA.ObjectToCharSequence("已选"+BA.NumberToString(0)+"条"));
                        continue;
                    case 19:
                        state = 22;
                        parent._mlistview._clear();
                        parent._mlistview._setgridrecncount(parent._showgridrecncount);
                        Common.WaitFor("complete", ba, this, parent._mloaddate(erppublic._pagelistcount,false));
                        state = 25;
                        return;
                    case 21:
                        state = 22;
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba,Common.LastException(ba));
                        continue;
                    case 22:
                        state = -1;
                        this.catchState = 0;
                        continue;
                    case 23:
                        state = 12;
                        _result = (String) result[0];
                        continue;
                    case 24:
                        state = 12;
                        _result = (String) result[0];
                        continue;
                    case 25:
                        state = 22;
                        _resuboolean = (Boolean) result[0];
                        parent._mlistview._setwaitrefresh((int) (-1));
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            state = this.catchState;
            ba.setLastException(e);
        }
    }
    }
        }
    public static class ResumableSub_ShowAbout extends BA.ResumableSub {
        public ResumableSub_ShowAbout(erp80.library.erpopengrid parent) {
            this.parent = parent;
        }
        erp80.library.erpopengrid parent;
        String _value = "";
        erprun _run = null;
        String _resustr = "";
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 14;
                        this.catchState = 13;
                        state = 3;
                        continue;
                    case 3:
                        state = 4;
                        this.catchState = 13;
                        _value = BA.ObjectToString(parent._mlistview._getitemvalue(parent._mlistview._getselecteditem()));
                        continue;
                    case 4:
                        state = 11;
                        if (_value.length()>0) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _run = new erprun();
                        _run._initialize(ba);
                        Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","ShowAbout","\t"+_value+"\t"+parent._showgridname));
                        state = 15;
                        return;
                    case 7:
                        state = 10;
                        if (_resustr.length()>0) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_resustr),BA.ObjectToCharSequence("关于信息"),ba);
                        continue;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 14;
                        continue;
                    case 13:
                        state = 14;
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba,Common.LastException(ba));
                        continue;
                    case 14:
                        state = -1;
                        this.catchState = 0;
                        continue;
                    case 15:
                        state = 7;
                        _resustr = (String) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            state = this.catchState;
            ba.setLastException(e);
        }
    }
    }
        }

/**
 * ShowFilter runs as a state machine. The first call builds the filter panel and then shows it;
 * later calls only toggle it. Results of each query come back in states 119 and 120.
 */
public static class ResumableSub_ShowFilter extends BA.ResumableSub {
int limit100;
int limit150;
int limit45;
int step100;
int step150;
int step45;
int _t = 0;
int _t2 = 0;
int _h = 0;
int _l = 0;
int _w1 = 0;
int _w2 = 0;
int _w3 = 0;
int _z = 0;
StringBuilderWrapper _sb = null;
erprun _run = null;
PanelWrapper _p = null;
String[] _c = null;
String[] _ml005 = null;
String _a = "";
String _b = "";
Map _temprs = null;
List _listrs = null;
int _i = 0;
ButtonWrapper _but = null;
ColorDrawable _bd = null;
LabelWrapper _lab = null;
ColorDrawable _bd2 = null;
String _mtag = "";
CompoundButtonWrapper.CheckBoxWrapper _chk = null;
erpcombobox _spi1 = null;
erpcombobox _spi2 = null;
erpcombobox _cob = null;
CanvasWrapper _can = null;
Reflection _reflector = null;
erpopengrid parent;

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
state = 118;
// From here on, any exception goes to state 117. It is logged there and the sub ends without
// rethrowing.
catchState = 117;
state = 3;
break;
case 3:
state = 4;
catchState = 117;
break;
case 4:
//the filter panel is built only on the first call
state = 110;
if (!parent._mfilter.IsInitialized()) {
state = 6;
}
break;
case 6:
state = 7;
_t = 0;
_t2 = 0;
_h = 0;
_l = 0;
_w1 = 0;
_w2 = 0;
_w3 = 0;
_z = 0;
_sb = new StringBuilderWrapper();
_run = new erprun();
_run._initialize(ba);
parent._mfilter.Initialize(ba, "mFilter");
parent._mfilter.setVisible(false);
parent._mfilterbox.Initialize(ba, "");
_p = new PanelWrapper();
_p.Initialize(ba, "");
_p.setColor(Colors.ARGB(127, 0, 0, 0));
// This half-transparent overlay covers everything below _mloadtop.
parent._mfilter.AddView(_p.getObject(), 0, 0, parent._mwidth, parent._mheight - parent._mloadtop);
parent._mfiltersv.Initialize(ba, Common.PerYToCurrent(50.0F, ba));
parent._mfiltersv.setColor(-1);
_c = new String[0];
Arrays.fill(_c, "");
// Six empty parts are the default when no saved setting is found. Part 0 holds the keyword row and
// parts 1 to 5 hold the five condition rows.
_ml005 = new String[6];
Arrays.fill(_ml005, "");
_a = "";
_b = "";
_temprs = new Map();
_sb.Initialize();
break;
case 7:
state = 18;
// With an empty _theobjname no saved settings are read, and _ml005 keeps its empty defaults.
if (parent._theobjname.length() > 0) {
state = 9;
}
break;
case 9:
//load the last saved filter settings of this user
state = 10;
// The parameters are joined in the order of @0 to @4 in the query below.
_sb.Append("\t").Append("_Last_");
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(parent._runtype).Append("_").Append(parent._theobjname);
_sb.Append("\t").Append(parent._showmoldno);
_sb.Append("\t").Append("");
// The sub resumes at state 119, which stores result[0] in _listrs.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT ML005,ML011 FROM ADMML WHERE ML001=@0 AND ML015=@1 AND ML011=@2 AND ML002=@3 AND ML025=@4", _sb.ToString()));
state = 119;
return;
case 10:
state = 17;
// Records are read from index 1 on, so a list of size 1 or less means nothing is saved.
if (_listrs.getSize() > 1) {
state = 12;
}
break;
case 12:
state = 13;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_a = BA.ObjectToString(_temprs.Get("1"));
break;
case 13:
state = 16;
// Saved settings apply only when the first character of ML011 equals the run type.
if (_a.substring(0, 1).equals(parent._runtype)) {
state = 15;
}
break;
case 15:
state = 16;
//padding keeps at least six parts after the split
_ml005 = Regex.Split(parent._vbformfeed, BA.ObjectToString(_temprs.Get("0")) + parent._vbformfeed + parent._vbformfeed + parent._vbformfeed + parent._vbformfeed + parent._vbformfeed + parent._vbformfeed + " ");
break;
case 16:
state = 17;
break;
case 17:
state = 18;
break;
case 18:
state = 19;
_sb.Initialize();
break;
case 19:
state = 32;
if (parent._showmoldno.length() > 0) {
state = 21;
}
break;
case 21:
//load the custom options of this form
state = 22;
_sb.Append("\t").Append("_Last_");
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(parent._showmoldno);
_sb.Append("\t").Append(parent._fungetobjfistname("1", parent._theobjname));
// This query skips the "_Last_" rows. Ordering by ML025 first keeps each group together, so every
// group header is drawn once.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT ML001,ML011,ML016,ML025 FROM ADMML WHERE ML001<>@0 AND ML015=@1 AND ML002=@2 AND ML011 LIKE @3 ORDER BY ML025,ML027,ML001", _sb.ToString()));
state = 120;
return;
case 22:
state = 31;
step45 = 1;
limit45 = _listrs.getSize() - 1;
_i = 1;
state = 121;
break;
case 24:
state = 25;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
// _sb starts empty, so after splitting, part 0 is empty and each record gives four parts: ML001,
// ML016, group, ML011.
_sb.Append(parent._vbformfeed).Append(BA.ObjectToString(_temprs.Get("0")));
_sb.Append(parent._vbformfeed).Append(BA.ObjectToString(_temprs.Get("2")));
_a = BA.ObjectToString(_temprs.Get("3"));
break;
case 25:
state = 30;
if (_a.length() == 0) {
state = 27;
}
break;
case 27:
state = 30;
// An empty group name is replaced by a fixed label.
_a = "\u81ea\u5b9a\u590d\u9009\u9879";
break;
case 30:
state = 122;
_sb.Append(parent._vbformfeed).Append(_a);
_sb.Append(parent._vbformfeed).Append(BA.ObjectToString(_temprs.Get("1")));
break;
case 31:
state = 32;
break;
case 32:
state = 33;
_but = new ButtonWrapper();
_bd = new ColorDrawable();
_p.Initialize(ba, "");
_p.setColor(-1);
_t = Common.DipToCurrent(5);
// Four separators plus a trailing space keep at least five parts after a split. This way _c[1] to
// _c[4] always exist, even for an empty saved entry, because a trailing space stops empty trailing
// parts from being dropped.
_a = parent._vbverticaltab + parent._vbverticaltab + parent._vbverticaltab + parent._vbverticaltab + " ";
parent._mfilterck.Initialize(ba, "FilterChk");
_p.AddView(parent._mfilterck.getObject(), 0, _t, Common.DipToCurrent(70), Common.DipToCurrent(40));
parent._mfilterck.setGravity(16);
parent._mfilterck.setTextSize(erppublic._fontzoom * 15.0F);
parent._mfilterck.setText(BA.ObjectToCharSequence("\u67e5\u8be2"));
parent._mfilterck.setTextColor(-16777216);
parent._mfilterck.setTag("ALL");
// Part 0 is the check flag and part 1 is the saved keyword text.
_c = Regex.Split(parent._vbverticaltab, _ml005[0] + _a);
parent._mfilteredt.Initialize(ba, "mFilterEdt");
parent._mfilteredt.setTextColor(-16777216);
parent._mfilteredt.setTextSize(erppublic._fontzoom * 15.0F);
parent._mfilteredt.setHint("\u8bf7\u8f93\u5165\u8fc7\u6ee4\u5173\u952e\u5b57\u7528\u7a7a\u683c\u9694\u5f00");
parent._mfilteredt.setHintColor(-3355444);
parent._mfilteredt.setGravity(16);
parent._mfilteredt.setWrap(false);
parent._mfilteredt.setSingleLine(true);
_bd.Initialize(Colors.RGB(237, 237, 237), Common.DipToCurrent(10));
parent._mfilteredt.setBackground(_bd.getObject());
parent._setreflector((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._mfilteredt.getObject()));
parent._mfilteredt.setText(BA.ObjectToCharSequence(_c[1]));
parent._mfilteredt.setTag("0");
_p.AddView(parent._mfilteredt.getObject(), Common.DipToCurrent(80), _t, parent._mwidth - Common.DipToCurrent(85), Common.DipToCurrent(40));
break;
case 33:
state = 36;
if (parent._mfilterck.getText().equals("Y")) {
state = 35;
}
break;
case 35:
state = 36;
parent._mfilteredt.RequestFocus();
break;
case 36:
state = 37;
// The main check box is checked unless the saved flag is exactly "0".
parent._mfilterck.setChecked(true);
break;
case 37:
state = 40;
if (_c[0].equals("0")) {
state = 39;
}
break;
case 39:
state = 40;
parent._mfilterck.setChecked(false);
break;
case 40:
state = 41;
// With no options, _sb is empty and the split gives one empty part, so the loop below does not
// run.
_c = Regex.Split(parent._vbformfeed, _sb.ToString());
_w2 = parent._mwidth - Common.DipToCurrent(60);
// Four options fit in a row. For example, if _w2 is 400, each option is 100 wide.
_w1 = (int) (_w2 / 4.0);
_b = "";
_lab = new LabelWrapper();
_bd.Initialize(Colors.RGB(244, 244, 244), Common.DipToCurrent(5));
_bd2 = new ColorDrawable();
_bd2.Initialize2(Colors.RGB(253, 244, 244), Common.DipToCurrent(5), Common.DipToCurrent(1), -65536);
_mtag = "";
_l = 0;
break;
case 41:
//each custom option takes four parts: text, selected flag, group, value
state = 68;
step100 = 4;
// The length is always 1 plus 4 per record, so _c[_i + 3] stays in range.
limit100 = _c.length - 1;
_i = 1;
state = 123;
break;
case 43:
state = 44;
break;
case 44:
state = 57;
if (!_b.equals(_c[_i + 2])) {
state = 46;
}
break;
case 46:
state = 47;
_b = _c[_i + 2];
break;
case 47:
state = 50;
if (_i != 1) {
state = 49;
}
break;
case 49:
state = 50;
// Each later group moves down 85dp: a 30dp header, a 40dp option row and a 15dp gap.
_t = _t + Common.DipToCurrent(85);
break;
case 50:
state = 51;
_lab.Initialize(ba, "");
break;
case 51:
// Group names shorter than two characters get a fixed prefix.
if (_b.length() < 2) {
state = 53;
} else {
state = 55;
}
break;
case 53:
state = 56;
_lab.setText(BA.ObjectToCharSequence("\u81ea\u5b9a\u5355\u9009\u9879" + _b));
break;
case 55:
state = 56;
_lab.setText(BA.ObjectToCharSequence(_b));
break;
case 56:
state = 57;
_lab.setTextColor(-7829368);
_lab.setGravity(16);
_lab.setTextSize(erppublic._fontzoom * 15.0F);
parent._mfiltersv.getPanel().AddView(_lab.getObject(), Common.DipToCurrent(15), _t, _w2, Common.DipToCurrent(30));
// The view count is taken after the header is added. Option tags become count, tab, group, tab,
// value, so all options of one group share a prefix.
_mtag = BA.NumberToString(parent._mfiltersv.getPanel().getNumberOfViews()) + "\t" + _b + "\t";
// The first step below adds _w1 plus 10dp, which puts the first option at 15dp.
_l = Common.DipToCurrent(5) - _w1;
break;
case 57:
state = 58;
_lab.Initialize(ba, "FilterCustom");
_lab.setText(BA.ObjectToCharSequence(_c[_i]));
_lab.setTextSize(erppublic._fontzoom * 15.0F);
_lab.setGravity(17);
_lab.setTag(_mtag + _c[_i + 3]);
break;
case 58:
if (_c[_i + 1].equals("1")) {
state = 60;
} else {
state = 62;
}
break;
case 60:
state = 63;
_lab.setTextColor(Colors.RGB(226, 44, 23));
_lab.setBackground(_bd2.getObject());
break;
case 62:
state = 63;
_lab.setTextColor(-12303292);
_lab.setBackground(_bd.getObject());
break;
case 63:
state = 64;
_l = _l + _w1 + Common.DipToCurrent(10);
break;
case 64:
state = 67;
// The row wraps when the next option's right edge would reach _mwidth.
if (_l + _w1 >= parent._mwidth) {
state = 66;
}
break;
case 66:
//wrap to the next row
state = 67;
_t = _t + Common.DipToCurrent(50);
_l = Common.DipToCurrent(15);
break;
case 67:
state = 124;
parent._mfiltersv.getPanel().AddView(_lab.getObject(), _l, _t + Common.DipToCurrent(30), _w1, Common.DipToCurrent(40));
break;
case 68:
state = 71;
// _l stays 0 only when no option was placed, so the extra space is added only after options.
if (_l > 0) {
state = 70;
}
break;
case 70:
state = 71;
_t = _t + Common.DipToCurrent(85);
break;
case 71:
state = 72;
// The 44dp covers the 40dp check box and two 2dp gaps. For example, with _l at 1000, the widths
// are 300, 240 and 460.
_l = parent._mwidth - Common.DipToCurrent(44);
_w1 = (int) (_l * 0.3);
_w2 = (int) (_l * 0.24);
_w3 = _l - _w1 - _w2;
parent._mfilter5.Initialize(ba, "");
parent._mfiltersv.getPanel().AddView(parent._mfilter5.getObject(), 0, _t, parent._mwidth, Common.DipToCurrent(250));
// Five rows of 50dp fill the 250dp of _mfilter5, plus a 10dp margin.
parent._mfiltersv.getPanel().setHeight(_t + Common.DipToCurrent(260));
_t2 = 0;
_z = 0;
break;
case 72:
state = 103;
step150 = 1;
limit150 = 5;
_i = 1;
state = 125;
break;
case 74:
//one row: check box, field, operator and value
state = 75;
_chk = new CompoundButtonWrapper.CheckBoxWrapper();
// _z gives each row four numbers, with the first one unused. Row i gets _tag2 values 4i-3, 4i-2
// and 4i-1 on spi1, spi2 and _cob.
_z++;
_l = 0;
_chk.Initialize(ba, "FilterChk");
parent._mfilter5.AddView(_chk.getObject(), _l, _t2, Common.DipToCurrent(40), Common.DipToCurrent(40));
_chk.setGravity(16);
_chk.setTextColor(-16777216);
_chk.setTag("chk" + BA.NumberToString(_i));
_l = _l + Common.DipToCurrent(40);
_spi1 = new erpcombobox();
_spi1._initialize(ba, parent, "spi1", false, Common.Null);
parent._mfilter5.AddView(_spi1._getbase().getObject(), _l, _t2, _w1, Common.DipToCurrent(40));
_spi1._tag2 = _z;
_z++;
_spi1._setformat(parent._showfieldstext);
_spi1._setstyle((byte) 1);
_spi1._settextsize(erppublic._fontzoom * 15.0F);
_l = _l + _w1 + Common.DipToCurrent(2);
_spi2 = new erpcombobox();
_spi2._initialize(ba, parent, "", false, Common.Null);
parent._mfilter5.AddView(_spi2._getbase().getObject(), _l, _t2, _w2, Common.DipToCurrent(40));
_spi2._tag2 = _z;
_z++;
_spi2._setformat(parent._mfilterary);
_spi2._setstyle((byte) 1);
_spi2._settextsize(erppublic._fontzoom * 15.0F);
_spi2._setselectedindex(0);
_l = _l + _w2 + Common.DipToCurrent(2);
_cob = new erpcombobox();
_cob._initialize(ba, parent, "mFilterBox", false, Common.Null);
parent._mfilter5.AddView(_cob._getbase().getObject(), _l, _t2, _w3, Common.DipToCurrent(40));
_cob._tag2 = _z;
_z++;
// Parts: 0 is the check flag, 1 the field text, 2 the operator, and 3 and 4 go to _additem.
_c = Regex.Split(parent._vbverticaltab, _ml005[_i] + _a);
// _l is reused here as the field index. It is -1 when the saved field is not in _showfieldstext,
// and then only a plain style is set.
_l = _spi1._fungetindex(_c[1]);
break;
case 75:
if (_l > -1) {
state = 77;
} else {
state = 97;
}
break;
case 77:
state = 78;
_spi1._settext(_c[1]);
_spi2._settext(_c[2]);
break;
case 78:
// Types "D" and "E" match. An empty type also matches, because indexOf("") is 0.
if ("_D_E_".indexOf(parent._showfieldstype[_l]) > -1) {
state = 80;
} else {
state = 82;
}
break;
case 80:
state = 95;
_cob._setstyle((byte) 5);
break;
case 82:
state = 83;
break;
case 83:
if (parent._showfieldsformat[_l].length() > 1) {
state = 85;
} else {
state = 87;
}
break;
case 85:
state = 94;
_cob._setstyle((byte) 1);
_cob._setformat(parent._showfieldsformat[_l]);
break;
case 87:
state = 88;
break;
case 88:
if (parent._showfieldsopen[_l].length() > 5) {
state = 90;
} else {
state = 92;
}
break;
case 90:
state = 93;
_cob._setstyle((byte) 3);
_cob._setopen(parent._showfieldsopen[_l]);
break;
case 92:
state = 93;
_cob._setstyle((byte) 0);
break;
case 93:
state = 94;
break;
case 94:
state = 95;
break;
case 95:
state = 98;
_cob._additem(_c[3], _c[4], true);
break;
case 97:
state = 98;
_cob._setstyle((byte) 0);
break;
case 98:
state = 99;
// Condition rows stay checked only when the saved flag is "1". The main check box uses the
// opposite rule.
_chk.setChecked(true);
break;
case 99:
state = 102;
if (!_c[0].equals("1")) {
state = 101;
}
break;
case 101:
state = 102;
_chk.setChecked(false);
break;
case 102:
state = 126;
parent._setreflector(_cob._getbase().GetView(0));
_t2 = _t2 + Common.DipToCurrent(50);
break;
case 103:
state = 104;
// _t now includes the five condition rows.
_t = _t + _t2;
break;
case 104:
// The panel height is capped to the space left below _mloadtop. When it is not capped, the scroll
// view height below works out to exactly _t.
if (_t > parent._mheight - parent._mloadtop - Common.DipToCurrent(50)) {
state = 106;
} else {
state = 108;
}
break;
case 106:
state = 109;
_h = parent._mheight - parent._mloadtop - Common.DipToCurrent(50);
break;
case 108:
state = 109;
_h = _t + parent._mloadtop + Common.DipToCurrent(50);
break;
case 109:
state = 110;
_p.AddView(parent._mfiltersv.getObject(), 0, Common.DipToCurrent(50), parent._mwidth, _h - parent._mloadtop - Common.DipToCurrent(50));
//reset and start buttons share the bottom row
_w1 = (int) (parent._mwidth / 2.0);
_but.Initialize(ba, "FilterBut");
_but.setTextColor(-16777216);
_but.setTextSize(erppublic._fontzoom * 18.0F);
_but.setText(BA.ObjectToCharSequence("\u91cd\u7f6e"));
_but.setTag("Reset");
_p.AddView(_but.getObject(), 0, _h - parent._mloadtop + 1, _w1, Common.DipToCurrent(50) - 1);
erppublic._setbuttontintlist(ba, _but, Colors.RGB(235, 235, 235), -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
// Initialize creates a new button. The reset button already added stays in _p.
_but.Initialize(ba, "FilterBut");
_but.setTextColor(-1);
_but.setTextSize(erppublic._fontzoom * 18.0F);
_but.setText(BA.ObjectToCharSequence("\u5f00\u59cb\u8fc7\u6ee4"));
_p.AddView(_but.getObject(), _w1, _h - parent._mloadtop + 1, _w1, Common.DipToCurrent(50));
erppublic._setbuttontintlist(ba, _but, Colors.RGB(197, 30, 20), Colors.RGB(224, 46, 36), 0, 0, 0, -1, Colors.RGB(50, 130, 246));
_but.setTag("OK");
// Views nest as _p, then _mfilterbox, then _mfilter, then _mbase, which is placed at _mloadtop.
parent._mfilterbox.AddView(_p.getObject(), 0, 0, parent._mwidth, _h - parent._mloadtop + Common.DipToCurrent(50));
parent._mfilter.AddView(parent._mfilterbox.getObject(), 0, 0, parent._mwidth, _h);
parent._mbase.AddView(parent._mfilter.getObject(), 0, parent._mloadtop, parent._mwidth, parent._mheight);
_can = new CanvasWrapper();
// Divider lines are drawn under the top row and above the button row.
_can.Initialize(_p.getObject());
_t = Common.DipToCurrent(50) - 1;
_can.DrawLine(0.0F, _t, parent._mwidth, _t, Colors.RGB(230, 230, 230), 1.0F);
_t = _h - Common.DipToCurrent(50);
_can.DrawLine(0.0F, _t, parent._mwidth, _t, Colors.RGB(230, 230, 230), 1.0F);
_reflector = new Reflection();
_reflector.Target = parent._mfilter.getObject();
// Touches on the overlay go to mFilter_Touch.
_reflector.SetOnTouchListener(ba, "mFilter_Touch");
break;
case 110:
// Every call after the build toggles the panel.
if (parent._mfilter.getVisible()) {
state = 112;
} else {
state = 114;
}
break;
case 112:
state = 115;
parent._hidefilter();
break;
case 114:
//slide the filter box in from the top
state = 115;
_h = parent._mfilterbox.getHeight();
// The box starts above by its own height and then slides to top 0.
parent._mfilterbox.setTop(-_h);
parent._mfilter.SetVisibleAnimated(200, true);
parent._mfilterbox.SetLayoutAnimated(300, 0, 0, parent._mwidth, _h);
break;
case 115:
state = 118;
break;
case 117:
state = 118;
catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;
case 118:
state = -1;
catchState = 0;
break;
case 119:
state = 10;
_listrs = (List) result[0];
break;
case 120:
state = 22;
_listrs = (List) result[0];
_sb.Initialize();
break;
case 121:
state = 31;
if (step45 > 0 && _i <= limit45 || step45 < 0 && _i >= limit45) {
state = 24;
}
break;
case 122:
state = 121;
_i += step45;
break;
case 123:
state = 68;
if (step100 > 0 && _i <= limit100 || step100 < 0 && _i >= limit100) {
state = 43;
}
break;
case 124:
state = 123;
_i += step100;
break;
case 125:
state = 103;
if (step150 > 0 && _i <= limit150 || step150 < 0 && _i >= limit150) {
state = 74;
}
break;
case 126:
state = 125;
_i += step150;
break;
}
} catch (Exception e) {
// A catchState of 0 means no handler is active, so the exception is rethrown.
if (catchState == 0) {
throw e;
}
state = catchState;
ba.setLastException(e);
}
}
}
        public ResumableSub_ShowFilter(erp80.library.erpopengrid parent) {
            this.parent = parent;
        }
}

    public static class ResumableSub_subParaToAry extends BA.ResumableSub {
        public ResumableSub_subParaToAry(erpopengrid parent, String _sqltopcommand, String _sqllistfiels,
                boolean _mnomustgridwhere) {
            this.parent = parent;
            this._sqltopcommand = _sqltopcommand;
            this._sqllistfiels = _sqllistfiels;
            this._mnomustgridwhere = _mnomustgridwhere;
        }

        int limitFieldsLoop;
        int limitBoldLoop;
        int limitColorLoop;
        int limitGridFieldsLoop;
        int limitShowTextLoop;
        int stepFieldsLoop;
        int stepBoldLoop;
        int stepColorLoop;
        int stepGridFieldsLoop;
        int stepShowTextLoop;
        String _a = "";
        String _b = "";
        int _i = 0;
        int _j = 0;
        int _w = 0;
        String[] _c = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        erprun _run = null;
        String _gridname = "";
        List _listrs = null;
        boolean _resuboolean = false;
        boolean[] _showfieldsshow = null;
        String[] _mopennameary = null;
        int _mopennamelen = 0;
        String _mnoatfields = "";
        String _resustr = "";
        String _result = "";
        erpopengrid parent;
        String _sqltopcommand;
        String _sqllistfiels;
        boolean _mnomustgridwhere;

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
                            _a = "";
                            _b = "";
                            _i = 0;
                            _j = 0;
                            _w = 0;
                            _c = new String[0];
                            Arrays.fill(_c, "");
                            _sb = new StringBuilderWrapper();
                            _temprs = new Map();
                            _run = new erprun();
                            _run._initialize(ba);
                            break;
                        case 1:
                            this.state = 460;
                            this.catchState = 459;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 459;
                            break;
                        case 4:
                            // Resolve the grid (table) name from the mold number or the given name
                            this.state = 19;
                            if (parent._showgridname.length() == 0) {
                                this.state = 6;
                            } else {
                                this.state = 12;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            break;
                        case 7:
                            this.state = 10;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 9;
                            }
                            break;
                        case 9:
                            this.state = 10;
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
                                    "SELECT TS001 FROM SYSTS WHERE TS004=@0 AND TS002='1'",
                                    "\t" + parent._showmoldno));
                            this.state = 461;
                            return;
                        case 461:
                            this.state = 10;
                            _gridname = (String) result[0];
                            parent._showgridname = _gridname;
                            break;
                        case 10:
                            this.state = 19;
                            break;
                        case 12:
                            this.state = 13;
                            _sb.Initialize();
                            _sb.Append("\t").Append(parent._showgridname);
                            _sb.Append("\t").Append(parent._showgridname);
                            break;
                        case 13:
                            this.state = 18;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 15;
                            } else {
                                this.state = 17;
                            }
                            break;
                        case 15:
                            this.state = 18;
                            _sb.Append("\t").Append(parent._showmoldno);
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
                                    "SELECT TS001 FROM SYSTS WHERE (TS001=@0 OR TS016=@1) AND TS004=@2",
                                    _sb.ToString()));
                            this.state = 462;
                            return;
                        case 462:
                            this.state = 18;
                            _gridname = (String) result[0];
                            break;
                        case 17:
                            this.state = 18;
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1), (byte) 1,
                                    "SELECT TS001 FROM SYSTS WHERE (TS001=@0 OR TS016=@1)", _sb.ToString()));
                            this.state = 463;
                            return;
                        case 463:
                            this.state = 18;
                            _gridname = (String) result[0];
                            break;
                        case 18:
                            this.state = 19;
                            parent._showgridname = _gridname;
                            break;
                        case 19:
                            this.state = 24;
                            if (_sqltopcommand.length() > 0) {
                                this.state = 21;
                            } else {
                                this.state = 23;
                            }
                            break;
                        case 21:
                            this.state = 24;
                            parent._thetopcommand = _sqltopcommand;
                            break;
                        case 23:
                            this.state = 24;
                            parent._thetopcommand = "SELECT";
                            break;
                        case 24:
                            // Load the last scan settings saved for this user and object
                            this.state = 25;
                            _sb.Initialize();
                            _sb.Append("\t").Append("_Last_");
                            _sb.Append("\t").Append(parent._erppublic._landinguserno);
                            _sb.Append("\t").Append(parent._runtype).Append("_").Append(parent._theobjname);
                            _sb.Append("\t").Append(parent._showmoldno);
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                    "SELECT ML012,ML013,ML014,ML018,ML019 FROM ADMML WHERE ML001=@0 AND ML015=@1 AND ML011=@2 AND ML002=@3",
                                    _sb.ToString()));
                            this.state = 464;
                            return;
                        case 464:
                            this.state = 25;
                            _listrs = (List) result[0];
                            break;
                        case 25:
                            this.state = 30;
                            if (_listrs.getSize() > 1) {
                                this.state = 27;
                            } else {
                                this.state = 29;
                            }
                            break;
                        case 27:
                            this.state = 30;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            parent._scangridwhere = BA.ObjectToString(_temprs.Get("0"));
                            parent._scangridjoin = BA.ObjectToString(_temprs.Get("1"));
                            parent._scangridorder = BA.ObjectToString(_temprs.Get("2"));
                            parent._showlastid = (int) (Double.parseDouble(
                                    parent._erppublic._val(ba, BA.ObjectToString(_temprs.Get("3")))));
                            parent._showlastlocate = (long) (Double.parseDouble(
                                    parent._erppublic._val(ba, BA.ObjectToString(_temprs.Get("4")))));
                            break;
                        case 29:
                            this.state = 30;
                            parent._scangridwhere = "";
                            parent._scangridjoin = "";
                            parent._scangridorder = "";
                            parent._showlastid = 0;
                            break;
                        case 30:
                            this.state = 33;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 32;
                            }
                            break;
                        case 32:
                            this.state = 33;
                            Common.WaitFor("complete", ba, this, parent._getselectwhere(true));
                            this.state = 465;
                            return;
                        case 465:
                            this.state = 33;
                            _resuboolean = (Boolean) result[0];
                            break;
                        case 33:
                            // Read the grid definition
                            this.state = 34;
                            _sb.Initialize();
                            _sb.Append("\t").Append(parent._showgridname);
                            _sb.Append("\t").Append(parent._showmoldno);
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                                    "SELECT TS008,TS009,TS010,TS016,TS019,TS024,TS006,TS011,TS034,TS031,TS033,TS029 FROM SYSTS WHERE TS001=@0 AND TS004=@1",
                                    _sb.ToString()));
                            this.state = 466;
                            return;
                        case 466:
                            this.state = 34;
                            _listrs = (List) result[0];
                            break;
                        case 34:
                            this.state = 37;
                            if (_listrs.getSize() < 2) {
                                this.state = 36;
                            }
                            break;
                        case 36:
                            this.state = 37;
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                                    "SELECT TS008,TS009,TS010,TS016,TS019,TS024,TS006,TS011,TS034,TS031,TS033,TS029 FROM SYSTS WHERE TS001=@0",
                                    "\t" + parent._showgridname));
                            this.state = 467;
                            return;
                        case 467:
                            this.state = 37;
                            _listrs = (List) result[0];
                            break;
                        case 37:
                            this.state = 144;
                            if (_listrs.getSize() > 1) {
                                this.state = 39;
                            } else {
                                this.state = 143;
                            }
                            break;
                        case 39:
                            this.state = 40;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            break;
                        case 40:
                            this.state = 47;
                            if (_temprs.Get("10").equals("Y")) {
                                this.state = 42;
                            }
                            break;
                        case 42:
                            this.state = 43;
                            _a = BA.ObjectToString(_temprs.Get("11"));
                            break;
                        case 43:
                            this.state = 46;
                            if (_a.length() > 1) {
                                this.state = 45;
                            }
                            break;
                        case 45:
                            this.state = 46;
                            parent._createdatename = "." + _a;
                            break;
                        case 46:
                            this.state = 47;
                            break;
                        case 47:
                            this.state = 48;
                            parent._mustgridjoin = BA.ObjectToString(_temprs.Get("0"));
                            break;
                        case 48:
                            this.state = 53;
                            if (_mnomustgridwhere) {
                                this.state = 50;
                            } else {
                                this.state = 52;
                            }
                            break;
                        case 50:
                            this.state = 53;
                            parent._mustgridwhere = "";
                            break;
                        case 52:
                            this.state = 53;
                            parent._mustgridwhere = BA.ObjectToString(_temprs.Get("1"));
                            break;
                        case 53:
                            this.state = 54;
                            parent._mustgridorder = BA.ObjectToString(_temprs.Get("2"));
                            parent._showgridasname = BA.ObjectToString(_temprs.Get("3"));
                            break;
                        case 54:
                            this.state = 57;
                            if (parent._showgridasname.length() > 0) {
                                this.state = 56;
                            }
                            break;
                        case 56:
                            this.state = 57;
                            parent._showgridasname = parent._showgridasname + " ";
                            break;
                        case 57:
                            this.state = 62;
                            if (parent._showgridasname.length() > 0) {
                                this.state = 59;
                            } else {
                                this.state = 61;
                            }
                            break;
                        case 59:
                            this.state = 62;
                            parent._m_fieldsgridname = parent._showgridasname.trim();
                            break;
                        case 61:
                            this.state = 62;
                            parent._m_fieldsgridname = parent._showgridname;
                            break;
                        case 62:
                            this.state = 63;
                            parent._showiconfields = BA.ObjectToString(_temprs.Get("4"));
                            _i = parent._showiconfields.indexOf(".");
                            break;
                        case 63:
                            this.state = 68;
                            if (_i > 0) {
                                this.state = 65;
                            } else if (parent._showiconfields.length() > 0) {
                                this.state = 67;
                            }
                            break;
                        case 65:
                            this.state = 68;
                            parent._showicongrid = parent._showiconfields.substring(0, _i);
                            break;
                        case 67:
                            this.state = 68;
                            parent._showicongrid = parent._showgridname;
                            break;
                        case 68:
                            this.state = 69;
                            parent._showiconjoin = BA.ObjectToString(_temprs.Get("5"));
                            _i = parent._showgridname.indexOf(".");
                            break;
                        case 69:
                            this.state = 80;
                            if (_i > -1) {
                                this.state = 71;
                            } else {
                                this.state = 73;
                            }
                            break;
                        case 71:
                            this.state = 80;
                            parent._showmoldsysmdb = parent._showgridname.substring(0, _i);
                            break;
                        case 73:
                            this.state = 74;
                            parent._showmoldsysmdb = BA.ObjectToString(_temprs.Get("6"));
                            break;
                        case 74:
                            this.state = 79;
                            if (parent._showmoldsysmdb.equals("Y")) {
                                this.state = 76;
                            } else if (parent._showmoldsysmdb.equals("N")) {
                                this.state = 78;
                            }
                            break;
                        case 76:
                            this.state = 79;
                            parent._showmoldsysmdb = BA.NumberToString(1);
                            break;
                        case 78:
                            this.state = 79;
                            parent._showmoldsysmdb = BA.NumberToString(0);
                            break;
                        case 79:
                            this.state = 80;
                            break;
                        case 80:
                            this.state = 83;
                            if (parent._thesqlreturn.length() == 0) {
                                this.state = 82;
                            }
                            break;
                        case 82:
                            this.state = 83;
                            parent._thesqlreturn = BA.ObjectToString(_temprs.Get("7"));
                            parent._thesqlreturn = parent._thesqlreturn.replace("?", "@0");
                            break;
                        case 83:
                            // Build the ORDER BY clause
                            this.state = 84;
                            parent._mshowboldfields = BA.ObjectToString(_temprs.Get("8"));
                            parent._mshowcolorfields = BA.ObjectToString(_temprs.Get("9"));
                            parent._justgridorder = "";
                            break;
                        case 84:
                            this.state = 87;
                            if (parent._mustgridorder.length() > 0) {
                                this.state = 86;
                            }
                            break;
                        case 86:
                            this.state = 87;
                            parent._justgridorder = parent._justgridorder + "," + parent._mustgridorder;
                            break;
                        case 87:
                            this.state = 90;
                            if (parent._showgridorder.length() > 0) {
                                this.state = 89;
                            }
                            break;
                        case 89:
                            this.state = 90;
                            parent._justgridorder = parent._justgridorder + "," + parent._showgridorder;
                            break;
                        case 90:
                            this.state = 93;
                            if (parent._selectgridorder.length() > 0) {
                                this.state = 92;
                            }
                            break;
                        case 92:
                            this.state = 93;
                            parent._justgridorder = parent._justgridorder + "," + parent._selectgridorder;
                            break;
                        case 93:
                            this.state = 96;
                            if (parent._scangridorder.length() > 0) {
                                this.state = 95;
                            }
                            break;
                        case 95:
                            this.state = 96;
                            parent._justgridorder = parent._justgridorder + "," + parent._scangridorder;
                            break;
                        case 96:
                            this.state = 99;
                            if (parent._justgridorder.length() > 0) {
                                this.state = 98;
                            }
                            break;
                        case 98:
                            this.state = 99;
                            parent._justgridorder = " ORDER BY " + parent._justgridorder.substring(1);
                            break;
                        case 99:
                            this.state = 108;
                            if (parent._justgridorder.length() > 0) {
                                this.state = 101;
                            } else {
                                this.state = 107;
                            }
                            break;
                        case 101:
                            this.state = 102;
                            _a = parent._m_fieldsgridname + parent._createdatename;
                            break;
                        case 102:
                            this.state = 105;
                            if (parent._justgridorder.toUpperCase().indexOf(_a.toUpperCase()) == -1) {
                                this.state = 104;
                            }
                            break;
                        case 104:
                            this.state = 105;
                            parent._justgridorder = parent._justgridorder + "," + _a + " DESC";
                            break;
                        case 105:
                            this.state = 108;
                            break;
                        case 107:
                            this.state = 108;
                            parent._justgridorder = " ORDER BY " + parent._m_fieldsgridname + parent._createdatename
                                    + " DESC";
                            break;
                        case 108:
                            this.state = 113;
                            if (parent._thegroupby.length() > 0) {
                                this.state = 110;
                            } else {
                                this.state = 112;
                            }
                            break;
                        case 110:
                            this.state = 113;
                            parent._justgroupby = " GROUP BY " + parent._thegroupby + " ";
                            break;
                        case 112:
                            this.state = 113;
                            parent._justgroupby = "";
                            break;
                        case 113:
                            // Build the JOIN clause
                            this.state = 114;
                            parent._justgridjoin = "";
                            break;
                        case 114:
                            this.state = 117;
                            if (parent._mustgridjoin.length() > 0) {
                                this.state = 116;
                            }
                            break;
                        case 116:
                            this.state = 117;
                            parent._justgridjoin = parent._justgridjoin + " " + parent._mustgridjoin;
                            break;
                        case 117:
                            this.state = 120;
                            if (parent._showgridjoin.length() > 0) {
                                this.state = 119;
                            }
                            break;
                        case 119:
                            this.state = 120;
                            parent._justgridjoin = parent._justgridjoin + " " + parent._showgridjoin;
                            break;
                        case 120:
                            this.state = 123;
                            if (parent._selectgridjoin.length() > 0) {
                                this.state = 122;
                            }
                            break;
                        case 122:
                            this.state = 123;
                            parent._justgridjoin = parent._justgridjoin + " " + parent._selectgridjoin;
                            break;
                        case 123:
                            this.state = 126;
                            if (parent._scangridjoin.length() > 0) {
                                this.state = 125;
                            }
                            break;
                        case 125:
                            this.state = 126;
                            parent._justgridjoin = parent._justgridjoin + " " + parent._scangridjoin;
                            break;
                        case 126:
                            this.state = 129;
                            if (parent._showiconjoin.length() > 0) {
                                this.state = 128;
                            }
                            break;
                        case 128:
                            this.state = 129;
                            parent._justgridjoin = parent._justgridjoin + " " + parent._showiconjoin;
                            break;
                        case 129:
                            this.state = 130;
                            parent._misatinvce = false;
                            parent._justgridjoin = parent._scanjoinrepeat(parent._justgridjoin, (byte) 0);
                            break;
                        case 130:
                            this.state = 141;
                            if ("_INVCB_INVCE_".indexOf(parent._showicongrid) > 0) {
                                this.state = 132;
                            } else if (parent._showicongrid.length() > 0) {
                                this.state = 140;
                            }
                            break;
                        case 132:
                            this.state = 133;
                            break;
                        case 133:
                            this.state = 138;
                            if (parent._misatinvce) {
                                this.state = 135;
                            } else {
                                this.state = 137;
                            }
                            break;
                        case 135:
                            this.state = 138;
                            parent._justgridjoin = parent._justgridjoin
                                    + " LEFT JOIN dbo.ADMMF AS ADMMF ON ADMMF.MF001='INVCE' AND ADMMF.MF002=INVCE"
                                    + parent._createdatename;
                            parent._justgridjoin = parent._justgridjoin
                                    + " LEFT JOIN dbo.ADMMF AS ADMMF1 ON ADMMF1.MF001='INVCB' AND ADMMF1.MF002=INVCB"
                                    + parent._createdatename;
                            break;
                        case 137:
                            this.state = 138;
                            parent._justgridjoin = parent._justgridjoin + " LEFT JOIN dbo.ADMMF ON ADMMF.MF001='"
                                    + parent._showicongrid + "' AND ADMMF.MF002=" + parent._showicongrid
                                    + parent._createdatename;
                            break;
                        case 138:
                            this.state = 141;
                            break;
                        case 140:
                            this.state = 141;
                            parent._justgridjoin = parent._justgridjoin + " LEFT JOIN dbo.ADMMF ON ADMMF.MF001='"
                                    + parent._showicongrid + "' AND ADMMF.MF002=" + parent._showicongrid
                                    + parent._createdatename;
                            break;
                        case 141:
                            this.state = 144;
                            _sqltopcommand = "";
                            break;
                        case 143:
                            this.state = 144;
                            parent._mustgridjoin = "";
                            parent._mustgridwhere = "";
                            parent._mustgridorder = "";
                            parent._showgridasname = "";
                            parent._showiconfields = "";
                            parent._showiconjoin = "";
                            parent._showmoldsysmdb = BA.NumberToString(0);
                            parent._m_fieldsgridname = parent._showgridname;
                            break;
                        case 144:
                            // Users other than the super user get a permission filter
                            this.state = 218;
                            if (!parent._erppublic._landingsuperuser) {
                                this.state = 146;
                            }
                            break;
                        case 146:
                            this.state = 147;
                            break;
                        case 147:
                            this.state = 217;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 149;
                            }
                            break;
                        case 149:
                            this.state = 150;
                            _sb.Initialize();
                            _sb.Append("\t").Append(parent._erppublic._landinguserno);
                            break;
                        case 150:
                            this.state = 155;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 152;
                            } else {
                                this.state = 154;
                            }
                            break;
                        case 152:
                            this.state = 155;
                            _sb.Append("\t").Append(parent._showmoldno);
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                    "SELECT MC005,MC007,MC010,MC011 FROM ADMMC WHERE MC001=@0 AND MC003=@1",
                                    _sb.ToString()));
                            this.state = 468;
                            return;
                        case 468:
                            this.state = 155;
                            _listrs = (List) result[0];
                            break;
                        case 154:
                            this.state = 155;
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                    "SELECT MC005,MC007,MC010,MC011 FROM ADMMC WHERE MC001=@0", _sb.ToString()));
                            this.state = 469;
                            return;
                        case 469:
                            this.state = 155;
                            _listrs = (List) result[0];
                            break;
                        case 155:
                            this.state = 207;
                            if (_listrs.getSize() > 1) {
                                this.state = 157;
                            } else {
                                this.state = 206;
                            }
                            break;
                        case 157:
                            this.state = 158;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            break;
                        case 158:
                            this.state = 204;
                            if (_temprs.Get("0").equals("Y")) {
                                this.state = 160;
                            } else {
                                this.state = 197;
                            }
                            break;
                        case 160:
                            this.state = 161;
                            _a = BA.ObjectToString(_temprs.Get("1"));
                            break;
                        case 161:
                            this.state = 166;
                            if (!_a.substring(1, 2).equals("Y")) {
                                this.state = 163;
                            } else {
                                this.state = 165;
                            }
                            break;
                        case 163:
                            this.state = 166;
                            _b = "N";
                            break;
                        case 165:
                            this.state = 166;
                            _b = "Y";
                            break;
                        case 166:
                            this.state = 167;
                            _a = BA.ObjectToString(_temprs.Get("2"));
                            break;
                        case 167:
                            this.state = 172;
                            if (!_a.substring(1, 2).equals("Y")) {
                                this.state = 169;
                            } else {
                                this.state = 171;
                            }
                            break;
                        case 169:
                            this.state = 172;
                            _b = _b + "N";
                            break;
                        case 171:
                            this.state = 172;
                            _b = _b + "Y";
                            break;
                        case 172:
                            this.state = 173;
                            _a = BA.ObjectToString(_temprs.Get("3"));
                            break;
                        case 173:
                            this.state = 178;
                            if (!_a.substring(1, 2).equals("Y")) {
                                this.state = 175;
                            } else {
                                this.state = 177;
                            }
                            break;
                        case 175:
                            this.state = 178;
                            _b = _b + "N";
                            break;
                        case 177:
                            this.state = 178;
                            _b = _b + "Y";
                            break;
                        case 178:
                            this.state = 195;
                            switch (BA.switchObjectToInt(_b, "YNN", "YYN", "YNY", "YYY", "NYN", "NYY", "NNY")) {
                                case 0:
                                    this.state = 180;
                                    break;
                                case 1:
                                    this.state = 182;
                                    break;
                                case 2:
                                    this.state = 184;
                                    break;
                                case 3:
                                    this.state = 186;
                                    break;
                                case 4:
                                    this.state = 188;
                                    break;
                                case 5:
                                    this.state = 190;
                                    break;
                                case 6:
                                    this.state = 192;
                                    break;
                                default:
                                    this.state = 194;
                                    break;
                            }
                            break;
                        case 180:
                            this.state = 195;
                            _a = parent._m_fieldsgridname + ".Creator='"
                                    + parent._erppublic._landinguserno.replace("'", "''") + "'";
                            break;
                        case 182:
                            this.state = 195;
                            _a = parent._m_fieldsgridname + ".GroupNo='"
                                    + parent._erppublic._landinggroup.replace("'", "''") + "'";
                            break;
                        case 184:
                            this.state = 195;
                            _a = parent._m_fieldsgridname + ".GroupNo<>'"
                                    + parent._erppublic._landinggroup.replace("'", "''") + "'";
                            break;
                        case 186:
                            this.state = 195;
                            _a = "";
                            break;
                        case 188:
                            this.state = 195;
                            _a = parent._m_fieldsgridname + ".GroupNo='"
                                    + parent._erppublic._landinggroup.replace("'", "''") + "' AND "
                                    + parent._m_fieldsgridname + ".Creator<>'"
                                    + parent._erppublic._landinguserno.replace("'", "''") + "'";
                            break;
                        case 190:
                            this.state = 195;
                            _a = parent._m_fieldsgridname + ".Creator<>'"
                                    + parent._erppublic._landinguserno.replace("'", "''") + "'";
                            break;
                        case 192:
                            this.state = 195;
                            _a = parent._m_fieldsgridname + ".GroupNo<>'"
                                    + parent._erppublic._landinggroup.replace("'", "''") + "'";
                            break;
                        case 194:
                            this.state = 195;
                            _a = "2=1";
                            break;
                        case 195:
                            this.state = 204;
                            break;
                        case 197:
                            this.state = 198;
                            _a = BA.ObjectToString(_temprs.Get("1"));
                            break;
                        case 198:
                            this.state = 203;
                            if (_a.substring(1, 2).equals("Y")) {
                                this.state = 200;
                            } else {
                                this.state = 202;
                            }
                            break;
                        case 200:
                            this.state = 203;
                            _a = "";
                            break;
                        case 202:
                            this.state = 203;
                            _a = "2=1";
                            break;
                        case 203:
                            this.state = 204;
                            break;
                        case 204:
                            this.state = 207;
                            break;
                        case 206:
                            this.state = 207;
                            Common.MsgboxAsync(BA.ObjectToCharSequence("\u7f3a\u5c11\u6743\u9650\uff01"),
                                    BA.ObjectToCharSequence("\u63d0\u793a"), ba);
                            _a = "2=1";
                            break;
                        case 207:
                            this.state = 216;
                            if (_a.length() > 0) {
                                this.state = 209;
                            }
                            break;
                        case 209:
                            this.state = 210;
                            break;
                        case 210:
                            this.state = 215;
                            if (parent._mustgridwhere.length() > 0) {
                                this.state = 212;
                            } else {
                                this.state = 214;
                            }
                            break;
                        case 212:
                            this.state = 215;
                            parent._mustgridwhere = parent._mustgridwhere + " AND " + _a;
                            break;
                        case 214:
                            this.state = 215;
                            parent._mustgridwhere = _a;
                            break;
                        case 215:
                            this.state = 216;
                            break;
                        case 216:
                            this.state = 217;
                            break;
                        case 217:
                            this.state = 218;
                            break;
                        case 218:
                            // Build the WHERE clause
                            this.state = 219;
                            parent._justgridwhere = "";
                            break;
                        case 219:
                            this.state = 234;
                            if (parent._firstnowhere) {
                                this.state = 221;
                            } else {
                                this.state = 223;
                            }
                            break;
                        case 221:
                            this.state = 234;
                            parent._firstnowhere = false;
                            break;
                        case 223:
                            this.state = 224;
                            break;
                        case 224:
                            this.state = 227;
                            if (parent._showgridwhere.length() > 0) {
                                this.state = 226;
                            }
                            break;
                        case 226:
                            this.state = 227;
                            parent._justgridwhere = parent._justgridwhere + " AND " + parent._showgridwhere;
                            break;
                        case 227:
                            this.state = 230;
                            if (parent._selectgridwhere.length() > 0) {
                                this.state = 229;
                            }
                            break;
                        case 229:
                            this.state = 230;
                            parent._justgridwhere = parent._justgridwhere + " AND " + parent._selectgridwhere;
                            break;
                        case 230:
                            this.state = 233;
                            if (parent._scangridwhere.length() > 0) {
                                this.state = 232;
                            }
                            break;
                        case 232:
                            this.state = 233;
                            parent._justgridwhere = parent._justgridwhere + " AND " + parent._scangridwhere;
                            break;
                        case 233:
                            this.state = 234;
                            break;
                        case 234:
                            this.state = 247;
                            if (parent._justgridwhere.length() > 0) {
                                this.state = 236;
                            } else {
                                this.state = 242;
                            }
                            break;
                        case 236:
                            this.state = 237;
                            break;
                        case 237:
                            this.state = 240;
                            if (parent._mustgridwhere.length() > 0) {
                                this.state = 239;
                            }
                            break;
                        case 239:
                            this.state = 240;
                            parent._justgridwhere = parent._justgridwhere + " AND " + parent._mustgridwhere;
                            break;
                        case 240:
                            this.state = 247;
                            parent._justgridwhere = " WHERE " + parent._justgridwhere.substring(5);
                            parent._mfilterimg.setBitmap(
                                    parent._erppublic._getbmpfromxml(ba, "image_filter_aov").getObject());
                            break;
                        case 242:
                            this.state = 243;
                            break;
                        case 243:
                            this.state = 246;
                            if (parent._mustgridwhere.length() > 0) {
                                this.state = 245;
                            }
                            break;
                        case 245:
                            this.state = 246;
                            parent._justgridwhere = " WHERE " + parent._mustgridwhere;
                            break;
                        case 246:
                            this.state = 247;
                            parent._mfilterimg.setBitmap(
                                    parent._erppublic._getbmpfromxml(ba, "image_filter_screen").getObject());
                            break;
                        case 247:
                            // Load the field definitions of the grid
                            this.state = 252;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 249;
                            } else {
                                this.state = 251;
                            }
                            break;
                        case 249:
                            this.state = 252;
                            _a = "SELECT TM" + parent._erppublic._languagegrid + "03,TM004,TM021,TM"
                                    + parent._erppublic._languagegrid + "16,TM005,TM006,TM"
                                    + parent._erppublic._languagegrid
                                    + "07,TM020,TM015,TT008,TM013,TM025 FROM SYSTM LEFT JOIN SYSTT ON TT001=TM001 AND TT002=TM002 AND TT003=TM004 WHERE TM001=@0 AND TM012='Y' AND TM030=@1 AND TM002='"
                                    + parent._showmoldno.replace("'", "''") + "' ORDER BY TM017";
                            break;
                        case 251:
                            this.state = 252;
                            _a = "SELECT TM" + parent._erppublic._languagegrid + "03,TM004,TM021,TM"
                                    + parent._erppublic._languagegrid + "16,TM005,TM006,TM"
                                    + parent._erppublic._languagegrid
                                    + "07,TM020,TM015,TT008,TM013,TM025 FROM SYSTM LEFT JOIN SYSTT ON TT001=TM001 AND TT002=TM002 AND TT003=TM004 WHERE TM001=@0 AND TM012='Y' AND TM030=@1 ORDER BY TM017";
                            break;
                        case 252:
                            this.state = 253;
                            _run = new erprun();
                            _run._initialize(ba);
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), _a,
                                    "\t" + parent._showgridname + "\t" + parent._erppublic._landinguserno));
                            this.state = 470;
                            return;
                        case 470:
                            this.state = 253;
                            _listrs = (List) result[0];
                            break;
                        case 253:
                            this.state = 262;
                            if (_listrs.getSize() < 2) {
                                this.state = 255;
                            }
                            break;
                        case 255:
                            this.state = 256;
                            break;
                        case 256:
                            this.state = 261;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 258;
                            } else {
                                this.state = 260;
                            }
                            break;
                        case 258:
                            this.state = 261;
                            _a = "SELECT TU" + parent._erppublic._languagegrid + "03,TU004,TU021,TU"
                                    + parent._erppublic._languagegrid + "16,TU005,TU006,TU"
                                    + parent._erppublic._languagegrid
                                    + "07,TU020,TU015,TT008,TU013,TU025 FROM SYSTU LEFT JOIN SYSTT ON TT001=TU001 AND TT002=TU002 AND TT003=TU004 WHERE TU001=@0 AND TU012='Y' AND TU002='"
                                    + parent._showmoldno.replace("'", "''") + "' ORDER BY TU017";
                            break;
                        case 260:
                            this.state = 261;
                            _a = "SELECT TU" + parent._erppublic._languagegrid + "03,TU004,TU021,TU"
                                    + parent._erppublic._languagegrid + "16,TU005,TU006,TU"
                                    + parent._erppublic._languagegrid
                                    + "07,TU020,TU015,TT008,TU013,TU025 FROM SYSTU LEFT JOIN SYSTT ON TT001=TU001 AND TT002=TU002 AND TT003=TU004 WHERE TU001=@0 AND TU012='Y' ORDER BY TU017";
                            break;
                        case 261:
                            this.state = 262;
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(1), _a, "\t" + parent._showgridname));
                            this.state = 471;
                            return;
                        case 471:
                            this.state = 262;
                            _listrs = (List) result[0];
                            break;
                        case 262:
                            this.state = 263;
                            parent._thefieldstotal = _listrs.getSize() - 2;
                            _w = parent._thefieldstotal;
                            break;
                        case 263:
                            this.state = 268;
                            if (parent._createdatename.equals(".CreateDate")) {
                                this.state = 265;
                            } else {
                                this.state = 267;
                            }
                            break;
                        case 265:
                            // Room for the six standard record columns after the grid's own fields
                            this.state = 268;
                            _w = _w + 7;
                            parent._showfieldsname = new String[_w];
                            Arrays.fill(parent._showfieldsname, "");
                            parent._showfieldstext = new String[_w];
                            Arrays.fill(parent._showfieldstext, "");
                            parent._showtext = new String[_w];
                            Arrays.fill(parent._showtext, "");
                            parent._showfieldstype = new String[_w];
                            Arrays.fill(parent._showfieldstype, "");
                            parent._showfieldswidth = new int[_w];
                            parent._showfieldsformat = new String[_w];
                            Arrays.fill(parent._showfieldsformat, "");
                            parent._showfieldsopen = new String[_w];
                            Arrays.fill(parent._showfieldsopen, "");
                            parent._showfieldscheck = new String[_w];
                            Arrays.fill(parent._showfieldscheck, "");
                            parent._showfieldsdateformat = new String[_w];
                            Arrays.fill(parent._showfieldsdateformat, "");
                            parent._showfieldsattrib = new String[_w];
                            Arrays.fill(parent._showfieldsattrib, "");
                            _showfieldsshow = new boolean[_w];
                            _c = new String[_w];
                            Arrays.fill(_c, "");
                            _w = _w - 7;
                            parent._showfieldsname[_w + 1] = "CompanyNo";
                            parent._showfieldsname[_w + 2] = "GroupNo";
                            parent._showfieldsname[_w + 3] = "Creator";
                            parent._showfieldsname[_w + 4] = "CreateDate";
                            parent._showfieldsname[_w + 5] = "Modifier";
                            parent._showfieldsname[_w + 6] = "EditDate";
                            parent._showfieldstext[_w + 1] = "\u516c\u53f8\u7f16\u53f7";
                            parent._showfieldstext[_w + 2] = "\u7fa4\u7f16\u53f7";
                            parent._showfieldstext[_w + 3] = "\u521b\u5efa\u4eba";
                            parent._showfieldstext[_w + 4] = "\u521b\u5efa\u65e5\u671f";
                            parent._showfieldstext[_w + 5] = "\u4fee\u6539\u4eba";
                            parent._showfieldstext[_w + 6] = "\u4fee\u6539\u65e5\u671f";
                            parent._showfieldsdateformat[_w + 4] = "yy-MM-dd";
                            parent._showfieldsdateformat[_w + 6] = "yy-MM-dd";
                            parent._showfieldstype[_w + 1] = "H";
                            parent._showfieldstype[_w + 2] = "H";
                            parent._showfieldstype[_w + 3] = "H";
                            parent._showfieldstype[_w + 4] = "E";
                            parent._showfieldstype[_w + 5] = "H";
                            parent._showfieldstype[_w + 6] = "E";
                            parent._showfieldswidth[_w + 1] = 20;
                            parent._showfieldswidth[_w + 2] = 20;
                            parent._showfieldswidth[_w + 3] = 20;
                            parent._showfieldswidth[_w + 4] = 15;
                            parent._showfieldswidth[_w + 5] = 20;
                            parent._showfieldswidth[_w + 6] = 15;
                            parent._showfieldsopen[_w + 1] = "0:ADMG07:SYSTB::::::SELECT TB003 FROM SYSTB WHERE CreateDate=?";
                            parent._showfieldsopen[_w + 2] = "0:ADMG01:ADMMA";
                            parent._showfieldsopen[_w + 3] = "0:ADMG02:SYSTA";
                            parent._showfieldsopen[_w + 5] = "0:ADMG02:SYSTA";
                            parent._showfieldsattrib[_w + 1] = "R";
                            parent._showfieldsattrib[_w + 2] = "R";
                            parent._showfieldsattrib[_w + 3] = "R";
                            parent._showfieldsattrib[_w + 4] = "R";
                            parent._showfieldsattrib[_w + 5] = "R";
                            parent._showfieldsattrib[_w + 6] = "R";
                            break;
                        case 267:
                            this.state = 268;
                            _w = _w + 1;
                            parent._showfieldsname = new String[_w];
                            Arrays.fill(parent._showfieldsname, "");
                            parent._showfieldstext = new String[_w];
                            Arrays.fill(parent._showfieldstext, "");
                            parent._showtext = new String[_w];
                            Arrays.fill(parent._showtext, "");
                            parent._showfieldstype = new String[_w];
                            Arrays.fill(parent._showfieldstype, "");
                            parent._showfieldswidth = new int[_w];
                            parent._showfieldsformat = new String[_w];
                            Arrays.fill(parent._showfieldsformat, "");
                            parent._showfieldsopen = new String[_w];
                            Arrays.fill(parent._showfieldsopen, "");
                            parent._showfieldscheck = new String[_w];
                            Arrays.fill(parent._showfieldscheck, "");
                            parent._showfieldsdateformat = new String[_w];
                            Arrays.fill(parent._showfieldsdateformat, "");
                            parent._showfieldsattrib = new String[_w];
                            Arrays.fill(parent._showfieldsattrib, "");
                            _showfieldsshow = new boolean[_w];
                            _c = new String[_w];
                            Arrays.fill(_c, "");
                            _w = _w - 1;
                            break;
                        case 268:
                            this.state = 281;
                            this.stepFieldsLoop = 1;
                            this.limitFieldsLoop = _w;
                            _i = 0;
                            this.state = 472;
                            break;
                        case 472:
                            this.state = 281;
                            if ((this.stepFieldsLoop > 0 && _i <= this.limitFieldsLoop)
                                    || (this.stepFieldsLoop < 0 && _i >= this.limitFieldsLoop)) {
                                this.state = 270;
                            }
                            break;
                        case 473:
                            this.state = 472;
                            _i = _i + this.stepFieldsLoop;
                            break;
                        case 270:
                            this.state = 271;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(_i + 1));
                            parent._showfieldstext[_i] = BA.ObjectToString(_temprs.Get("0"));
                            parent._showfieldsname[_i] = BA.ObjectToString(_temprs.Get("1"));
                            _c[_i] = BA.ObjectToString(_temprs.Get("3"));
                            parent._showfieldstype[_i] = BA.ObjectToString(_temprs.Get("4"));
                            parent._showfieldswidth[_i] = (int) (Double.parseDouble(
                                    parent._erppublic._val(ba, BA.ObjectToString(_temprs.Get("5")))));
                            parent._showfieldsformat[_i] = BA.ObjectToString(_temprs.Get("6"));
                            parent._showfieldsopen[_i] = BA.ObjectToString(_temprs.Get("7"));
                            parent._showfieldscheck[_i] = BA.ObjectToString(_temprs.Get("8"));
                            parent._showfieldsdateformat[_i] = BA.ObjectToString(_temprs.Get("9"));
                            parent._showfieldsattrib[_i] = BA.ObjectToString(_temprs.Get("10"));
                            _a = BA.ObjectToString(_temprs.Get("11"));
                            break;
                        case 271:
                            this.state = 280;
                            if (_a.length() > 0) {
                                this.state = 273;
                            } else {
                                this.state = 279;
                            }
                            break;
                        case 273:
                            this.state = 274;
                            break;
                        case 274:
                            this.state = 277;
                            if (Double.parseDouble(parent._erppublic._val(ba, _a)) > 1.0) {
                                this.state = 276;
                            }
                            break;
                        case 276:
                            this.state = 277;
                            _showfieldsshow[_i] = true;
                            break;
                        case 277:
                            this.state = 280;
                            break;
                        case 279:
                            this.state = 280;
                            _showfieldsshow[_i] = true;
                            break;
                        case 280:
                            this.state = 473;
                            break;
                        case 281:
                            this.state = 282;
                            parent._thegridfields = _sqllistfiels;
                            break;
                        case 282:
                            this.state = 424;
                            if (parent._thegridfields.length() == 0) {
                                this.state = 284;
                            } else {
                                this.state = 372;
                            }
                            break;
                        case 284:
                            this.state = 285;
                            _sb.Initialize();
                            _sb.Append("\t").Append(parent._showmoldno);
                            _sb.Append("\t").Append(parent._showmoldno);
                            _sb.Append("\t").Append("1");
                            _sb.Append("\t").Append("Y");
                            _sb.Append("\t").Append(parent._showgridname);
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),
                                    "SELECT SB005,SB006,SB010,SB016 FROM SYSSB WHERE (SB001=@0 OR SB003=@1) AND SB002=@2 AND SB020=@3 AND SB008=@4",
                                    _sb.ToString()));
                            this.state = 474;
                            return;
                        case 474:
                            this.state = 285;
                            _listrs = (List) result[0];
                            break;
                        case 285:
                            this.state = 370;
                            if (_listrs.getSize() > 1) {
                                this.state = 287;
                            } else {
                                this.state = 324;
                            }
                            break;
                        case 287:
                            // A custom field list is defined for this grid
                            this.state = 288;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            _sb.Initialize();
                            parent._thegridfields = parent._m_fieldsgridname + parent._createdatename
                                    + BA.ObjectToString(_temprs.Get("0"));
                            _mopennameary = Regex.Split(",", ",," + BA.ObjectToString(_temprs.Get("1")));
                            _mopennamelen = _mopennameary.length - 1;
                            parent._showfiedlscount = (int) (_mopennameary.length / 3.0);
                            break;
                        case 288:
                            this.state = 305;
                            if (parent._mshowboldfields.length() > 0) {
                                this.state = 290;
                            }
                            break;
                        case 290:
                            this.state = 291;
                            break;
                        case 291:
                            this.state = 304;
                            if (parent._thegridfields.contains(parent._mshowboldfields)) {
                                this.state = 293;
                            } else {
                                this.state = 303;
                            }
                            break;
                        case 293:
                            this.state = 294;
                            break;
                        case 294:
                            this.state = 301;
                            this.stepBoldLoop = 3;
                            this.limitBoldLoop = _mopennamelen;
                            _i = 3;
                            this.state = 475;
                            break;
                        case 475:
                            this.state = 301;
                            if ((this.stepBoldLoop > 0 && _i <= this.limitBoldLoop)
                                    || (this.stepBoldLoop < 0 && _i >= this.limitBoldLoop)) {
                                this.state = 296;
                            }
                            break;
                        case 476:
                            this.state = 475;
                            _i = _i + this.stepBoldLoop;
                            break;
                        case 296:
                            this.state = 297;
                            break;
                        case 297:
                            this.state = 300;
                            if (_mopennameary[_i].indexOf(parent._mshowboldfields) > -1) {
                                this.state = 299;
                            }
                            break;
                        case 299:
                            this.state = 300;
                            parent._mshowboldfields = BA.NumberToString(_i / 3.0);
                            this.state = 301;
                            break;
                        case 300:
                            this.state = 476;
                            break;
                        case 301:
                            this.state = 304;
                            break;
                        case 303:
                            this.state = 304;
                            parent._thegridfields = parent._thegridfields + "," + parent._m_fieldsgridname + "."
                                    + parent._mshowboldfields;
                            parent._mshowboldfields = BA.NumberToString(parent._showfiedlscount);
                            parent._showfiedlscount = parent._showfiedlscount + 1;
                            break;
                        case 304:
                            this.state = 305;
                            parent._showboldfields = true;
                            break;
                        case 305:
                            this.state = 322;
                            if (parent._mshowcolorfields.length() > 0) {
                                this.state = 307;
                            }
                            break;
                        case 307:
                            this.state = 308;
                            break;
                        case 308:
                            this.state = 321;
                            if (parent._thegridfields.contains(parent._mshowcolorfields)) {
                                this.state = 310;
                            } else {
                                this.state = 320;
                            }
                            break;
                        case 310:
                            this.state = 311;
                            break;
                        case 311:
                            this.state = 318;
                            this.stepColorLoop = 3;
                            this.limitColorLoop = _mopennamelen;
                            _i = 3;
                            this.state = 477;
                            break;
                        case 477:
                            this.state = 318;
                            if ((this.stepColorLoop > 0 && _i <= this.limitColorLoop)
                                    || (this.stepColorLoop < 0 && _i >= this.limitColorLoop)) {
                                this.state = 313;
                            }
                            break;
                        case 478:
                            this.state = 477;
                            _i = _i + this.stepColorLoop;
                            break;
                        case 313:
                            this.state = 314;
                            break;
                        case 314:
                            this.state = 317;
                            if (_mopennameary[_i].indexOf(parent._mshowcolorfields) > -1) {
                                this.state = 316;
                            }
                            break;
                        case 316:
                            this.state = 317;
                            parent._mshowcolorfields = BA.NumberToString(_i / 3.0);
                            this.state = 318;
                            break;
                        case 317:
                            this.state = 478;
                            break;
                        case 318:
                            this.state = 321;
                            break;
                        case 320:
                            this.state = 321;
                            parent._thegridfields = parent._thegridfields + "," + parent._m_fieldsgridname + "."
                                    + parent._mshowcolorfields;
                            parent._mshowcolorfields = BA.NumberToString(parent._showfiedlscount);
                            parent._showfiedlscount = parent._showfiedlscount + 1;
                            break;
                        case 321:
                            this.state = 322;
                            parent._showcolorfields = true;
                            break;
                        case 322:
                            this.state = 370;
                            parent._subswithary(Regex.Split("\n", BA.ObjectToString(_temprs.Get("2"))),
                                    _mopennameary, Regex.Split(",", BA.ObjectToString(_temprs.Get("3"))));
                            parent._miscustom = true;
                            break;
                        case 324:
                            // No custom field list: build it from the field definitions
                            this.state = 325;
                            _a = parent._m_fieldsgridname + ".";
                            break;
                        case 325:
                            this.state = 330;
                            if (parent._mshowboldfields.length() > 0) {
                                this.state = 327;
                            } else {
                                this.state = 329;
                            }
                            break;
                        case 327:
                            this.state = 330;
                            _b = "," + _a + parent._mshowboldfields;
                            parent._showboldfields = true;
                            break;
                        case 329:
                            this.state = 330;
                            _b = ",'' [SH]";
                            parent._showboldfields = false;
                            break;
                        case 330:
                            this.state = 341;
                            if (parent._showiconfields.length() > 0) {
                                this.state = 332;
                            } else {
                                this.state = 340;
                            }
                            break;
                        case 332:
                            this.state = 333;
                            break;
                        case 333:
                            this.state = 338;
                            if (parent._misatinvce) {
                                this.state = 335;
                            } else {
                                this.state = 337;
                            }
                            break;
                        case 335:
                            this.state = 338;
                            parent._thegridfields = _a
                                    + "CreateDate,CASE WHEN ADMMF.MF004 IS NULL THEN ADMMF1.MF004 ELSE ADMMF.MF004 END AS [ADMMF.MF004]"
                                    + _b;
                            break;
                        case 337:
                            this.state = 338;
                            parent._thegridfields = _a + "CreateDate,MF004" + _b;
                            break;
                        case 338:
                            this.state = 341;
                            parent._showiconlv = true;
                            break;
                        case 340:
                            this.state = 341;
                            parent._thegridfields = _a + parent._createdatename.substring(1)
                                    + " [CreateDate],'' [MF004]" + _b;
                            parent._showiconlv = false;
                            break;
                        case 341:
                            this.state = 342;
                            parent._showfiedlscount = -1;
                            _mnoatfields = "_" + parent._mshowboldfields + "_";
                            break;
                        case 342:
                            this.state = 369;
                            this.stepGridFieldsLoop = 1;
                            this.limitGridFieldsLoop = _w;
                            _i = 0;
                            this.state = 479;
                            break;
                        case 479:
                            this.state = 369;
                            if ((this.stepGridFieldsLoop > 0 && _i <= this.limitGridFieldsLoop)
                                    || (this.stepGridFieldsLoop < 0 && _i >= this.limitGridFieldsLoop)) {
                                this.state = 344;
                            }
                            break;
                        case 480:
                            this.state = 479;
                            _i = _i + this.stepGridFieldsLoop;
                            break;
                        case 344:
                            this.state = 345;
                            break;
                        case 345:
                            this.state = 368;
                            if ("_F_I_M_Q_X_".indexOf(parent._showfieldstype[_i]) == -1 && _showfieldsshow[_i]) {
                                this.state = 347;
                            }
                            break;
                        case 347:
                            this.state = 348;
                            break;
                        case 348:
                            this.state = 367;
                            if (!parent._showfieldsattrib[_i].equals("H")
                                    && _mnoatfields.indexOf(parent._showfieldsname[_i]) == -1) {
                                this.state = 350;
                            }
                            break;
                        case 350:
                            this.state = 351;
                            _b = _c[_i];
                            break;
                        case 351:
                            this.state = 362;
                            if (_b.length() > 0) {
                                this.state = 353;
                            } else {
                                this.state = 361;
                            }
                            break;
                        case 353:
                            this.state = 354;
                            break;
                        case 354:
                            this.state = 359;
                            if ("_CreateDate_Creator_MoldData_CompanyNo_FLag_Modifier_EditDate_".indexOf(_b) == -1) {
                                this.state = 356;
                            } else {
                                this.state = 358;
                            }
                            break;
                        case 356:
                            this.state = 359;
                            parent._thegridfields = parent._thegridfields + "," + _b;
                            break;
                        case 358:
                            this.state = 359;
                            parent._thegridfields = parent._thegridfields + "," + _a + _b + "[" + _b + "_]";
                            break;
                        case 359:
                            this.state = 362;
                            break;
                        case 361:
                            this.state = 362;
                            parent._thegridfields = parent._thegridfields + "," + _a + parent._showfieldsname[_i];
                            break;
                        case 362:
                            this.state = 363;
                            parent._showfiedlscount = parent._showfiedlscount + 1;
                            parent._showtext[parent._showfiedlscount] = parent._showfieldstext[_i];
                            break;
                        case 363:
                            this.state = 366;
                            if (parent._showfiedlscount > 4) {
                                this.state = 365;
                            }
                            break;
                        case 365:
                            this.state = 366;
                            this.state = 369;
                            break;
                        case 366:
                            this.state = 367;
                            break;
                        case 367:
                            this.state = 368;
                            break;
                        case 368:
                            this.state = 480;
                            break;
                        case 369:
                            this.state = 370;
                            break;
                        case 370:
                            this.state = 424;
                            break;
                        case 372:
                            // A field list was given: ask the server for the column captions
                            this.state = 373;
                            _sb.Initialize();
                            _sb.Append("\t").Append(parent._showmoldno);
                            _sb.Append("\t").Append(parent._theconnstr);
                            _sb.Append("\t").Append(parent._thegridfields);
                            _sb.Append("\t").Append(parent._showgridname);
                            _sb.Append("\t").Append(parent._showgridasname);
                            _sb.Append("\t").Append(parent._justgridjoin);
                            Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2), "ErpPublic",
                                    "GetFieldsName", _sb.ToString()));
                            this.state = 481;
                            return;
                        case 481:
                            this.state = 373;
                            _resustr = (String) result[0];
                            _c = Regex.Split("\t", _resustr + "\t ");
                            _j = _c.length - 2;
                            break;
                        case 373:
                            this.state = 400;
                            if (_j > 1) {
                                this.state = 375;
                            } else {
                                this.state = 393;
                            }
                            break;
                        case 375:
                            this.state = 376;
                            _w = (int) (Double.parseDouble(parent._erppublic._val(ba, _c[0])));
                            break;
                        case 376:
                            this.state = 381;
                            if (_w < 1) {
                                this.state = 378;
                            }
                            break;
                        case 378:
                            this.state = 381;
                            _w = 1;
                            break;
                        case 381:
                            this.state = 382;
                            parent._showtext = new String[_w];
                            Arrays.fill(parent._showtext, "");
                            parent._showfiedlscount = -1;
                            break;
                        case 382:
                            this.state = 391;
                            this.stepShowTextLoop = 4;
                            this.limitShowTextLoop = _j;
                            _i = 1;
                            this.state = 482;
                            break;
                        case 482:
                            this.state = 391;
                            if ((this.stepShowTextLoop > 0 && _i <= this.limitShowTextLoop)
                                    || (this.stepShowTextLoop < 0 && _i >= this.limitShowTextLoop)) {
                                this.state = 384;
                            }
                            break;
                        case 483:
                            this.state = 482;
                            _i = _i + this.stepShowTextLoop;
                            break;
                        case 384:
                            this.state = 385;
                            parent._showfiedlscount = parent._showfiedlscount + 1;
                            parent._showtext[parent._showfiedlscount] = _c[_i + 1];
                            break;
                        case 385:
                            this.state = 390;
                            if (parent._showfiedlscount > 4) {
                                this.state = 387;
                            }
                            break;
                        case 387:
                            this.state = 390;
                            this.state = 391;
                            break;
                        case 390:
                            this.state = 483;
                            break;
                        case 391:
                            this.state = 400;
                            break;
                        case 393:
                            this.state = 394;
                            parent._showtext = Regex.Split(",", parent._thegridfields);
                            parent._showfiedlscount = parent._showtext.length - 1;
                            break;
                        case 394:
                            this.state = 399;
                            if (parent._showfiedlscount > 5) {
                                this.state = 396;
                            }
                            break;
                        case 396:
                            this.state = 399;
                            parent._showfiedlscount = 5;
                            break;
                        case 399:
                            this.state = 400;
                            break;
                        case 400:
                            this.state = 401;
                            _a = parent._m_fieldsgridname + ".";
                            break;
                        case 401:
                            this.state = 423;
                            if (parent._showiconfields.length() > 0) {
                                this.state = 403;
                            } else {
                                this.state = 416;
                            }
                            break;
                        case 403:
                            this.state = 404;
                            break;
                        case 404:
                            this.state = 409;
                            if (parent._mshowboldfields.length() > 0) {
                                this.state = 406;
                            } else {
                                this.state = 408;
                            }
                            break;
                        case 406:
                            this.state = 409;
                            _b = _a + parent._mshowboldfields + ",";
                            parent._showboldfields = true;
                            break;
                        case 408:
                            this.state = 409;
                            _b = "'' [SH],";
                            parent._showboldfields = false;
                            break;
                        case 409:
                            this.state = 414;
                            if (parent._misatinvce) {
                                this.state = 411;
                            } else {
                                this.state = 413;
                            }
                            break;
                        case 411:
                            this.state = 414;
                            parent._thegridfields = _a
                                    + "CreateDate,CASE WHEN ADMMF.MF004 IS NULL THEN ADMMF1.MF004 ELSE ADMMF.MF004 END AS [ADMMF.MF004],"
                                    + _b + parent._thegridfields;
                            break;
                        case 413:
                            this.state = 414;
                            parent._thegridfields = _a + "CreateDate,MF004," + _b + parent._thegridfields;
                            break;
                        case 414:
                            this.state = 423;
                            parent._showiconlv = true;
                            break;
                        case 416:
                            this.state = 417;
                            break;
                        case 417:
                            this.state = 422;
                            if (parent._mshowboldfields.length() > 0) {
                                this.state = 419;
                            } else {
                                this.state = 421;
                            }
                            break;
                        case 419:
                            this.state = 422;
                            _b = _a + parent._mshowboldfields + ",";
                            parent._showboldfields = true;
                            break;
                        case 421:
                            this.state = 422;
                            _b = "'' [SH],";
                            parent._showboldfields = false;
                            break;
                        case 422:
                            this.state = 423;
                            parent._thegridfields = _a + parent._createdatename.substring(1)
                                    + " [CreateDate],'' [MF004]," + _b + parent._thegridfields;
                            parent._showiconlv = false;
                            break;
                        case 423:
                            this.state = 424;
                            break;
                        case 424:
                            // Count the records
                            this.state = 425;
                            _run = new erprun();
                            _run._initialize(ba);
                            break;
                        case 425:
                            this.state = 457;
                            if (parent._justgridwhere.length() > 0) {
                                this.state = 427;
                            } else {
                                this.state = 445;
                            }
                            break;
                        case 427:
                            this.state = 428;
                            Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2), "ErpPublic",
                                    "GetRecn",
                                    "\t" + parent._showmoldsysmdb + "\tSELECT COUNT(-1) FROM "
                                            + parent._showgridname + " " + parent._showgridasname
                                            + " WITH(NOLOCK) " + parent._justgridjoin + parent._justgridwhere));
                            this.state = 484;
                            return;
                        case 484:
                            this.state = 428;
                            _result = (String) result[0];
                            parent._showgridrecncount = (int) (Double.parseDouble(parent._erppublic._val(ba, _result)));
                            break;
                        case 428:
                            this.state = 443;
                            if (parent._showgridrecncount < 0) {
                                this.state = 430;
                            }
                            break;
                        case 430:
                            // The filter failed: report it and drop the saved scan settings
                            this.state = 431;
                            Common.MsgboxAsync(BA.ObjectToCharSequence("\u6761\u4ef6\u9519\u8bef:" + _result.substring(3)),
                                    BA.ObjectToCharSequence("\u8bf7\u9000\u51fa\u91cd\u8bd5"), ba);
                            _sb.Initialize();
                            _sb.Append("\t").Append("_Last_");
                            _sb.Append("\t").Append(parent._erppublic._landinguserno);
                            _sb.Append("\t").Append(parent._runtype).Append("_").Append(parent._theobjname);
                            break;
                        case 431:
                            this.state = 436;
                            if (parent._showmoldno.length() > 0) {
                                this.state = 433;
                            } else {
                                this.state = 435;
                            }
                            break;
                        case 433:
                            this.state = 436;
                            _sb.Append("\t").Append(parent._showmoldno);
                            _run._asp1(BA.NumberToString(0), (byte) 2,
                                    "DELETE FROM ADMML WHERE ML001=@0 AND ML015=@1 AND ML011=@2 AND ML002=@3",
                                    _sb.ToString());
                            break;
                        case 435:
                            this.state = 436;
                            _run._asp1(BA.NumberToString(0), (byte) 2,
                                    "DELETE FROM ADMML WHERE ML001=@0 AND ML015=@1 AND ML011=@2", _sb.ToString());
                            break;
                        case 436:
                            this.state = 437;
                            Common.WaitFor("complete", ba, this, _run._asp1(parent._showmoldsysmdb, (byte) 1,
                                    "SELECT COUNT(-1) FROM " + parent._showgridname, ""));
                            this.state = 485;
                            return;
                        case 485:
                            this.state = 437;
                            _result = (String) result[0];
                            break;
                        case 437:
                            this.state = 442;
                            if (_result.length() > 0) {
                                this.state = 439;
                            } else {
                                this.state = 441;
                            }
                            break;
                        case 439:
                            this.state = 442;
                            parent._showgridrecncount = (int) (Double.parseDouble(parent._erppublic._val(ba, _result)));
                            break;
                        case 441:
                            this.state = 442;
                            parent._showgridrecncount = 0;
                            break;
                        case 442:
                            this.state = 443;
                            break;
                        case 443:
                            this.state = 457;
                            break;
                        case 445:
                            // Without a filter, read the row count from the index statistics
                            this.state = 446;
                            _i = parent._showgridname.indexOf(".");
                            break;
                        case 446:
                            this.state = 451;
                            if (_i > 0) {
                                this.state = 448;
                            } else {
                                this.state = 450;
                            }
                            break;
                        case 448:
                            this.state = 451;
                            Common.WaitFor("complete", ba, this, _run._asp1(parent._showgridname.substring(0, _i),
                                    (byte) 1, "SELECT rowcnt FROM sysindexes WHERE id = object_id('"
                                            + parent._showgridname + "') and indid<2", ""));
                            this.state = 486;
                            return;
                        case 486:
                            this.state = 451;
                            _result = (String) result[0];
                            break;
                        case 450:
                            this.state = 451;
                            Common.WaitFor("complete", ba, this, _run._asp1(parent._showmoldsysmdb, (byte) 1,
                                    "SELECT rowcnt FROM sysindexes WHERE id = object_id('" + parent._showgridname
                                            + "') and indid<2", ""));
                            this.state = 487;
                            return;
                        case 487:
                            this.state = 451;
                            _result = (String) result[0];
                            break;
                        case 451:
                            this.state = 456;
                            if (_result.length() > 0) {
                                this.state = 453;
                            } else {
                                this.state = 455;
                            }
                            break;
                        case 453:
                            this.state = 456;
                            parent._showgridrecncount = (int) (Double.parseDouble(parent._erppublic._val(ba, _result)));
                            break;
                        case 455:
                            this.state = 456;
                            parent._showgridrecncount = 0;
                            break;
                        case 456:
                            this.state = 457;
                            break;
                        case 457:
                            this.state = 460;
                            Common.ReturnFromResumableSub(this, 1);
                            return;
                        case 459:
                            this.state = 460;
                            this.catchState = 0;
                            parent._erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, 0);
                            return;
                        case 460:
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
int limit357;
int limit396;
int limit411;
int limit448;
int limit486;
int step357;
int step396;
int step411;
int step448;
int step486;
boolean _inquiresscheme;
public ResumableSub_subParaToAry(erpopengrid parent, String sqlTopCommand, String sqlListFields, boolean inquiresScheme, boolean noMustGridWhere) {
this.parent = parent;
_sqltopcommand = sqlTopCommand;
_sqllistfiels = sqlListFields;
_inquiresscheme = inquiresScheme;
_mnomustgridwhere = noMustGridWhere;
}
    }

/**
 * Saves the grid position as a resumable sub: it returns true once the server call completes, or
 * false after logging any exception raised while building or sending the record.
 */
public static class ResumableSub_ToSaveListView extends BA.ResumableSub {
public ResumableSub_ToSaveListView(erp80.library.erpopengrid parent,int _selectedrow,int _listcount,Object _value) {
this.parent = parent;
this._selectedrow = _selectedrow;
this._listcount = _listcount;
this._value = _value;
}
erp80.library.erpopengrid parent;
int _selectedrow;
int _listcount;
Object _value;
int _t = 0;
StringBuilderWrapper _sb = null;
erp80.library.erprun _run = null;
String _resutel = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
try {

            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
                case 0:
//C
this.state = 1;
_t = 0;
_sb = new StringBuilderWrapper();
_run = new erp80.library.erprun();
_run._initialize(ba);
continue;
case 1:
//try
this.state = 12;
this.catchState = 11;
this.state = 3;
continue;
case 3:
//C
this.state = 4;
this.catchState = 11;
continue;

case 4:
//if
this.state = 9;
// A selected row below 1 counts as row 1. Otherwise the offset is the selected row plus one.
if (_selectedrow < 1) { 
this.state = 6;
}else {
this.state = 8;
}
continue;

case 6:
//C
this.state = 9;
_t = 1;
continue;

case 8:
//C
this.state = 9;
_t = _selectedrow + 1;
continue;

case 9:
//C
this.state = 12;
// Round down to the first row of the page that holds the selected row
_t = (int) (Common.Floor(((double) (parent._showlastid - _listcount + _t - 1)) / (double) erppublic._pagelistcount) * (double) erppublic._pagelistcount);
// Tab separated record for SaveOpenGrid
_sb.Initialize();
// The fields are positional. Keep the number of Null placeholders so the page start stays field 18
// and _value stays field 19, counting _Last_ as field 1.
_sb.Append("\t").Append("_Last_");
_sb.Append("\t").Append(parent._showmoldno);
_sb.Append("\t").Append(parent._runtype).Append("_").Append(parent._theobjname);
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append(BA.NumberToString(_t));
_sb.Append("\t").Append(BA.ObjectToString(_value));
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
// Execution pauses here and resumes in state 13 with the server reply in result.
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","SaveOpenGrid",_sb.ToString()));
this.state = 13;
return;

case 11:
//C
this.state = 12;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 12:
//C
this.state = -1;
this.catchState = 0;
continue;
case 13:
//C
this.state = 12;
_resutel = (String) result[0];
_sb.Initialize();
Common.ReturnFromResumableSub(this,true);
return;
default:
continue;
            }
        }
    catch (Exception e) {
			// With no catch state set, the exception propagates to the caller. Otherwise execution
			// jumps to the logging state.
			if (catchState == 0)
				throw e;
			state = catchState;
			ba.setLastException(e);}
        }
}
}
public Common.ResumableSubWrapper  _openshow(String _moldno,String _gridname,String _sqltopcommand,String _sqllistfiels,String _sqljoin,String _sqlwhere,String _sqlorder,String _sqlreturn,String _objname,int _showtype,boolean _showcheckbox,String _title,String _connstr,boolean _inquiresscheme,boolean _allreture,String _sqlunion,erppublic._ftypereturn _returvalue) throws Exception{
ResumableSub_OpenShow rsub = new ResumableSub_OpenShow(this,_moldno,_gridname,_sqltopcommand,_sqllistfiels,_sqljoin,_sqlwhere,_sqlorder,_sqlreturn,_objname,_showtype,_showcheckbox,_title,_connstr,_inquiresscheme,_allreture,_sqlunion,_returvalue);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _repaint(boolean _firsttime) throws Exception{
ResumableSub_Repaint rsub = new ResumableSub_Repaint(this,_firsttime);
rsub.resume(ba, null);
}
public void  _showfilter() throws Exception{
ResumableSub_ShowFilter rsub = new ResumableSub_ShowFilter(this);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _mloaddate(int _theall,boolean _monlyload) throws Exception{
ResumableSub_mLoadDate rsub = new ResumableSub_mLoadDate(this,_theall,_monlyload);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Touches on a filter field ask the filter scroll view not to take the gesture (Reflector_Touch).
 */
public String  _setreflector(ConcreteViewWrapper _view) throws Exception{
try {
Reflection _r = new Reflection();
_r.Target = _view.getObject();
_r.SetOnTouchListener(ba,"Reflector_Touch");
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public boolean  _reflector_touch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
Reflection _r = new Reflection();
_r.Target = _mfiltersv.getObject();
_r.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(_action==0),"java.lang.boolean");
return false;
}
/**
 * Drops the JOIN clauses that join a table (and alias) already joined earlier in _join, since the
 * parts come from several settings (must, show, select, scan, icon joins). Sets _misatinvce when the
 * joins reach INVCE, so the icon columns read both INVCE and INVCB.
 */
public String  _scanjoinrepeat(String _join,byte _type) throws Exception{
java.util.regex.Matcher _m = java.util.regex.Pattern.compile("(?is)(?:(?:LEFT|RIGHT|FULL|INNER|CROSS)\\s+(?:OUTER\\s+)?)?JOIN\\s.*?(?=\\s(?:(?:LEFT|RIGHT|FULL|INNER|CROSS)\\s+(?:OUTER\\s+)?)?JOIN\\s|$)").matcher(_join);
StringBuilderWrapper _sb = new StringBuilderWrapper();
_sb.Initialize();
java.util.HashSet<String> _seen = new java.util.HashSet<String>();
int _found = 0;
while (_m.find()) {
if (_found==0) { 
_sb.Append(_join.substring(0,_m.start()));};
_found = _found+1;
String _clause = _m.group().trim();
String _key = _clause.toUpperCase().replaceAll("\\s+"," ");
_key = _key.substring(_key.indexOf("JOIN ")+5);
if (_key.indexOf(" ON ")>-1) { 
_key = _key.substring(0,_key.indexOf(" ON "));};
if (_seen.add(_key)) { 
_sb.Append(" ").Append(_clause);
if (_key.matches("(DBO\\.)?INVCE( .*)?")) { 
_misatinvce = true;};
 };
 }
if (_found==0) { 
return _join;};
return _sb.ToString();
}
public void  _mlistview_itemclick(int _index,Object _value) throws Exception{
ResumableSub_mListView_ItemClick rsub = new ResumableSub_mListView_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
public void  _mlistview_itemlongclick(int _index,erp80.library.erpminlistview._touchdown _touchvalue) throws Exception{
ResumableSub_mListView_ItemLongClick rsub = new ResumableSub_mListView_ItemLongClick(this,_index,_touchvalue);
rsub.resume(ba, null);
}
public void  _mlistview_reachend() throws Exception{
ResumableSub_mListView_ReachEnd rsub = new ResumableSub_mListView_ReachEnd(this);
rsub.resume(ba, null);
}
public void  _showabout() throws Exception{
ResumableSub_ShowAbout rsub = new ResumableSub_ShowAbout(this);
rsub.resume(ba, null);
}
/**
 * Item of the list's long-click menu: 0 filter, 1 cancel the filter, 2 about, 3 refresh.
 */
public String  _menu_itemclicked(de.amberhome.actionbarhelper.MenuItemWrapper _item) throws Exception{
try {
switch (_item.getId()) {
case 0:
_showfilter();
break;
case 1:
_but1_click();
break;
case 2:
_showabout();
break;
case 3:
_showlastid = (int) (0);
_repaint(Common.False);
break;
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
/**
 * Locate timer armed by _subloadtoview: selects (and scrolls to) the row found for _showlastlocate,
 * which then holds its position, and stops.
 */
public String  _mtime_tick() throws Exception{
try {
_mtime.setEnabled(Common.False);
_mlistview._setselecteditem((int) (_showlastlocate));
 } 
       catch (Exception e) {
			ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
}
