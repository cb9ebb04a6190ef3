package erp80.library;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.zenbelio.lib.erppublic;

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
public int _mwidth = 0;
public int _mheight = 0;
public erpminlistview _mlistview = null;
public anywheresoftware.b4a.objects.LabelWrapper _mtitel = null;
public int _mdefaultcolor = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _mbutton = null;
public String _thewincaption = "";
public String _thegroupby = "";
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
public String[] _showtext = null;
public int _showstartid = 0;
public int _showlastid = 0;
public long _showlastlocate = 0L;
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
}
