package com.pelrador.mps;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erpminlistview;
import java.util.Arrays;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static class ResumableSub_JK013_TextChanged extends BA.ResumableSub {
        public ResumableSub_JK013_TextChanged(mpsg06 parent,String _old,String _new) {
            this.parent = parent;
            this._old = _old;
            this._new = _new;
        }
        mpsg06 parent;
        String _old;
        String _new;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        // State 0 starts the lookup and returns at once. The framework calls
                        // resume again in state 1 with the result, which then ends the loop
                        // through state -1.
                        Common.WaitFor("complete", ba, this, parent._subgetams(_new,(short) (1)));
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _resuboolean = (Boolean) result[0];
                        break;
                }
            }
        }
    }public static class ResumableSub_JK014_TextChanged extends BA.ResumableSub {
        public ResumableSub_JK014_TextChanged(mpsg06 parent,String _old,String _new) {
            this.parent = parent;
            this._old = _old;
            this._new = _new;
        }
        mpsg06 parent;
        String _old;
        String _new;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        // Same as JK013, but with lookup code 2.
                        Common.WaitFor("complete", ba, this, parent._subgetams(_new,(short) (2)));
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _resuboolean = (Boolean) result[0];
                        break;
                }
            }
        }
    }public static class ResumableSub_JK015_TextChanged extends BA.ResumableSub {
        public ResumableSub_JK015_TextChanged(mpsg06 parent,String _old,String _new) {
            this.parent = parent;
            this._old = _old;
            this._new = _new;
        }
        mpsg06 parent;
        String _old;
        String _new;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        // Same as JK013, but with lookup code 3.
                        Common.WaitFor("complete", ba, this, parent._subgetams(_new,(short) (3)));
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _resuboolean = (Boolean) result[0];
                        break;
                }
            }
        }
    }public static class ResumableSub_ListView1_Refresh extends BA.ResumableSub {
        public ResumableSub_ListView1_Refresh(mpsg06 parent) {
            this.parent = parent;
        }
        mpsg06 parent;
        erpminlistview _listview1 = null;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        _listview1 = new erpminlistview();
                        // The list is the tag of page 0 of _svp2. It is cleared before the refresh
                        // so that old rows do not stay visible while waiting.
                        _listview1 = (erpminlistview)(parent._svp2.GetView(0).getTag());
                        _listview1._clear();
                        Common.WaitFor("complete", ba, this, parent._cmdrefresh());
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _resuboolean = (Boolean) result[0];
                        // The waiting flag is reset whatever the refresh returned.
                        _listview1._setwaitrefresh(-1);
                        break;
                }
            }
        }
    }
public String _meventname = "";
public Object _mcallback = null;
public PanelWrapper _svp = null;
public Map _mobject = null;
public short _m_isedit = 0;
public PanelWrapper _mmakehour = null;
public ButtonWrapper _mmakehouropen = null;
public ButtonWrapper _mmakehournew = null;
public ButtonWrapper _mmakehouredit = null;
public ButtonWrapper _mmakehoursave = null;
public ButtonWrapper _mmakehourcancel = null;
public erpcombobox _jt004 = null;
public erpcombobox _jt005 = null;
public ButtonWrapper _mmakehourget = null;
public erpcombobox _mmakehourcheck1 = null;
public erpcombobox _mmakehourcheck2 = null;
public erpgrid _mpsjt = null;
public String[] _m_arylimit = null;
public boolean _m_iscustom = false;
public int _m_rowheight = 0;
public erpsystem _merp = null;
public String  _getobjectvalue(String _subkey,byte _idx) throws Exception{
try {
// _mobject maps a field key to a child index of _svp, and that child's tag holds the combobox. A
// missing key or a wrong view is logged with the key, and "" is returned.
erpcombobox _div = (erpcombobox)(_svp.GetView((int)(BA.ObjectToNumber(_mobject.Get(_subkey)))).getTag());
// idx 0 gives the text, 1 the title, and any other value gives Tag2 as a string.
if (_idx==0) {
return _div._gettext();}
if (_idx==1) {
return _div._gettitle();}
return BA.ObjectToString(_div._tag2);
 }
catch (Exception e16) {
			ba.setLastException(e16);
Common.LogImpl("13762575",_subkey+":"+BA.ObjectToString(Common.LastException(ba)),0);
return "";
 }
}
public String  _hidemakehour() throws Exception{
try {
_jt004._setenabled(Common.False);
_jt005._setlocked(Common.True);
_mmakehoursave.setEnabled(Common.False);
_mmakehourget.setEnabled(Common.False);
_mmakehouropen.setEnabled(Common.True);
_mmakehouredit.setEnabled(Common.False);
// The third character of the first limit entry gates New; e.g. "xxY..." enables it. An entry
// shorter than 3 characters throws, and the catch then skips the grid lock, the saved check
// values, hiding the panel, the callback and the reset of the edit mode.
if ((_m_arylimit[(int) (0)]).substring((int) (2),(int) (3)).equals("Y")) { 
_mmakehournew.setEnabled(Common.True);}
else {
_mmakehournew.setEnabled(Common.False);};
_mpsjt._setlocked(Common.True);
// remember both check values, tab separated
String[] _sv = new String[2];
Arrays.fill(_sv, "");
// Check1 goes first and check2 second, so whoever reads MPSG11HOUR back must split in the same
// order.
_sv[0] = _mmakehourcheck1._gettext();
_sv[1] = _mmakehourcheck2._gettext();
String _joined = erppublic._join(ba,_sv,0,-1,"\t",false);
erppublic._writeini(ba,"MPSG11HOUR",_joined,File.getDirInternal(),erppublic._appset);
_mmakehour.setVisible(Common.False);
// The host is told to restore its key handling only after the panel is hidden. The edit mode is
// cleared last.
Common.CallSubNew3(ba,_mcallback,_meventname+"_SetValue","SetKeyEvent","");
_m_isedit = (short) (0);
 } 
catch (Exception e19) {
			ba.setLastException(e19);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
// This must come after innerInitialize, because it needs the ba set there.
_merp._initialize(ba,this,"");
return "";
}
public void  _jk013_textchanged(String _old,String _new) throws Exception{
ResumableSub_JK013_TextChanged rsub = new ResumableSub_JK013_TextChanged(this,_old,_new);
rsub.resume(ba, null);
}
public void  _jk014_textchanged(String _old,String _new) throws Exception{
ResumableSub_JK014_TextChanged rsub = new ResumableSub_JK014_TextChanged(this,_old,_new);
rsub.resume(ba, null);
}
public void  _jk015_textchanged(String _old,String _new) throws Exception{
ResumableSub_JK015_TextChanged rsub = new ResumableSub_JK015_TextChanged(this,_old,_new);
rsub.resume(ba, null);
}
public void  _jt005_buttonclick(erppublic._ftypecancel _cancel) throws Exception{
ResumableSub_JT005_ButtonClick rsub = new ResumableSub_JT005_ButtonClick(this,_cancel);
rsub.resume(ba, null);
}
public void  _labtoolbar1_click() throws Exception{
ResumableSub_labToolBar1_click rsub = new ResumableSub_labToolBar1_click(this);
rsub.resume(ba, null);
}
public String  _listview1_itemclick(int _position,Object _value) throws Exception{
erppublic._ftypeparameter _p = null;
try {
// Items are tab separated and need at least 3 fields; shorter ones are ignored. For "a\tb\tc",
// Para3 is "b" and Para4 is "c"; field 0 is not passed on.
final String[] _vary = Regex.Split("\t",BA.ObjectToString(_value));
if (_vary.length<3) { 
return "";};
_p = new erppublic._ftypeparameter();
_p.Initialize();
_p.Para0 = "";
_p.Para1 = "0";
_p.Para2 = "0";
_p.Para3 = _vary[(int) (1)];
_p.Para4 = _vary[(int) (2)];
Common.CallSubNew3(ba,_mcallback,_meventname+"_Click","MOCG02",_p);
 } 
catch (Exception e9) {
			ba.setLastException(e9);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _listview1_itemlongclick(int _position,erpminlistview._touchdown _item) throws Exception{
ResumableSub_ListView1_ItemLongClick rsub = new ResumableSub_ListView1_ItemLongClick(this,_position,_item);
rsub.resume(ba, null);
}
public void  _listview1_refresh() throws Exception{
ResumableSub_ListView1_Refresh rsub = new ResumableSub_ListView1_Refresh(this);
rsub.resume(ba, null);
}
public String  _mexplosion_click() throws Exception{
LabelWrapper _lab = null;
ImageViewWrapper _iv = null;
ConcreteViewWrapper _con = null;
PanelWrapper _pv = null;
int _viewheight = 0;
try {
_lab = new LabelWrapper();
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(ba)));
_iv = new ImageViewWrapper();
_iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_lab.getTag()));
// The label colour doubles as the expand state: LightGray means collapsed, so this branch expands,
// turns the arrow 90 degrees and opens the row.
if (_lab.getTextColor()==Colors.LightGray) { 
_lab.setTextColor(Colors.White);
_con = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_iv.getObject()));
erppublic._rotation(ba,_con,"erp_arrow_right_gray_24dp",(float) (90));
// A custom row height replaces the default 100dip.
_viewheight = (int) ((_m_iscustom ? _m_rowheight : Common.DipToCurrent((int) (100))));
 }else {
_lab.setTextColor(Colors.LightGray);
_con = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_iv.getObject()));
erppublic._rotation(ba,_con,"erp_arrow_right_gray_24dp",(float) (0));
_viewheight = (int) (0);
 };
_pv = new PanelWrapper();
// The parent panel's tag holds the row number that is passed to _toexplosion together with the new
// height.
_pv = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_lab.getParent()));
_toexplosion(_viewheight,(int)(BA.ObjectToNumber(_pv.getTag())));
 } 
catch (Exception e28) {
			ba.setLastException(e28);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _mmakehourcancel_click() throws Exception{
ResumableSub_mMakeHourCancel_Click rsub = new ResumableSub_mMakeHourCancel_Click(this);
rsub.resume(ba, null);
}
public void  _mmakehourclose_click() throws Exception{
ResumableSub_mMakeHourClose_Click rsub = new ResumableSub_mMakeHourClose_Click(this);
rsub.resume(ba, null);
}
public String  _mmakehouredit_click() throws Exception{
try {
_mmakehoursave.setEnabled(Common.True);
_mmakehourcancel.setEnabled(Common.True);
_mmakehournew.setEnabled(Common.False);
_mmakehouropen.setEnabled(Common.False);
_mmakehouredit.setEnabled(Common.False);
_mmakehourget.setEnabled(Common.True);
_mpsjt._setlocked(Common.False);
// Mode 22 unlocks the grid for editing; the save, cancel and get buttons depend on it.
_m_isedit = (short) (22);
 } 
catch (Exception e12) {
			ba.setLastException(e12);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _mmakehourget_click() throws Exception{
ResumableSub_mMakeHourGet_Click rsub = new ResumableSub_mMakeHourGet_Click(this);
rsub.resume(ba, null);
}
public void  _mmakehournew_click() throws Exception{
ResumableSub_mMakeHourNew_Click rsub = new ResumableSub_mMakeHourNew_Click(this);
rsub.resume(ba, null);
}
public void  _mmakehouropen_click() throws Exception{
ResumableSub_mMakeHourOpen_Click rsub = new ResumableSub_mMakeHourOpen_Click(this);
rsub.resume(ba, null);
}
public void  _mmakehoursave_click() throws Exception{
ResumableSub_mMakeHourSave_Click rsub = new ResumableSub_mMakeHourSave_Click(this);
rsub.resume(ba, null);
}
public void  _mpsjt_celldoubleclick(erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) throws Exception{
ResumableSub_MPSJT_CellDoubleClick rsub = new ResumableSub_MPSJT_CellDoubleClick(this,_cell,_cancel);
rsub.resume(ba, null);
}
public Common.ResumableSubWrapper  _mpsjt_cellruncode(erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) throws Exception{
ResumableSub_MPSJT_CellRunCode rsub = new ResumableSub_MPSJT_CellRunCode(this,_cell,_cancel);
rsub.resume(ba, null);
// The wrapper is returned after the first resume, so a caller can wait on it while the grid cell
// code is still running.
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// idx 0/1: lock (1) or unlock (0) and remember it in Tag3; idx 2/3: lock (3) or unlock (2) without
// remembering; otherwise restore the remembered lock state. IsReset also clears the contents.
public String  _msetobjlockedandenabled(PanelWrapper _pv,String _panelname,byte _idx,boolean _isreset) throws Exception{
BA.IterableList _list = null;
int _j = 0;
ConcreteViewWrapper _con = null;
erpcombobox _mcb = new erpcombobox();
erpgrid _grid = new erpgrid();
ImageViewWrapper _imgview = new ImageViewWrapper();
boolean _lv = false;
// One failing view aborts the whole loop, so views after it keep their old lock state and
// contents.
try {
if (_idx<2) { 
// Only 1 locks; 0 and any negative idx unlock. The value is written to Tag3 so that a later
// restore call (idx 4 or more) can bring it back.
_lv = _idx==1?Common.True:Common.False;
_con = new ConcreteViewWrapper();
_list = _pv.GetAllViewsRecursive();
final int limit6 = _list.getSize();
for (_j = 0; _j < limit6; _j++) {
_con = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_list.Get(_j)));
// Select-true dispatch takes the first test that holds, so an ImageView is always handled as an
// image even if its tag is a combobox or grid. A view matching none of the three tests is left as
// it is.
switch (BA.switchObjectToInt(Common.True,(_con.getObjectOrNull() instanceof ImageView),(_con.getTag() instanceof erpcombobox),(_con.getTag() instanceof erpgrid))) {
case 0: {
if (_isreset) { 
_imgview = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_con.getObject()));
// Only images that carry a tag lose their bitmap on reset.
if (_imgview.getTag()!= null) { 
_imgview.setBitmap((Bitmap)(Common.Null));};
 };
 break; }
case 1: {
_mcb = (erpcombobox)(_con.getTag());
_mcb._tag3 = _lv;
_mcb._setlocked(_lv);
if (_isreset) { 
_mcb._settext("");
_mcb._settitle("");
_mcb._setback("");};
 break; }
case 2: {
_grid = (erpgrid)(_con.getTag());
_grid._tag3 = _lv;
_grid._setlocked(_lv);
if (_isreset) { 
// Clearing starts at the first non-fixed row, so header rows keep their text. The change flag and
// Tag2 are reset so that the cleared grid does not count as edited.
_grid._clearalltext(_grid._getfixedrows());
_grid._setischange(Common.False);
_grid._tag2 = "";
 };
 break; }
}
 }
 }else if(_idx<4) { 
// 3 locks and 2 unlocks. Tag3 is not touched, so a later restore undoes this temporary state.
_lv = _idx-2==1?Common.True:Common.False;
_con = new ConcreteViewWrapper();
_list = _pv.GetAllViewsRecursive();
final int limit28 = _list.getSize();
for (_j = 0; _j < limit28; _j++) {
_con = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_list.Get(_j)));
switch (BA.switchObjectToInt(Common.True,(_con.getObjectOrNull() instanceof ImageView),(_con.getTag() instanceof erpcombobox),(_con.getTag() instanceof erpgrid))) {
case 0: {
if (_isreset) { 
_imgview = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_con.getObject()));
if (_imgview.getTag()!= null) { 
_imgview.setBitmap((Bitmap)(Common.Null));};
 };
 break; }
case 1: {
_mcb = (erpcombobox)(_con.getTag());
_mcb._setlocked(_lv);
if (_isreset) { 
_mcb._settext("");
_mcb._settitle("");
_mcb._setback("");};
 break; }
case 2: {
_grid = (erpgrid)(_con.getTag());
_grid._setlocked(_lv);
if (_isreset) { 
_grid._clearalltext(_grid._getfixedrows());
_grid._setischange(Common.False);
_grid._tag2 = "";
 };
 break; }
}
 }
 }else {
// Restore mode: each box and grid goes back to the lock state stored in Tag3 by the last idx 0/1
// call.
_con = new ConcreteViewWrapper();
_list = _pv.GetAllViewsRecursive();
final int limit42 = _list.getSize();
for (_j = 0; _j < limit42; _j++) {
_con = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_list.Get(_j)));
switch (BA.switchObjectToInt(Common.True,(_con.getObjectOrNull() instanceof ImageView),(_con.getTag() instanceof erpcombobox),(_con.getTag() instanceof erpgrid))) {
case 0: {
if (_isreset) { 
_imgview = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_con.getObject()));
if (_imgview.getTag()!= null) { 
_imgview.setBitmap((Bitmap)(Common.Null));};
 };
 break; }
case 1: {
_mcb = (erpcombobox)(_con.getTag());
// Only edit mode 1 applies the attribute override; the mode 22 set by the edit button and the 0
// set on hide both restore Tag3 as it is.
if (_m_isedit==1) { 
// Match position 0 is excluded, so "K", "U" or "A" unlock the box, but an attribute that sits at
// the very start of the string (such as "_K") falls back to the lock state in Tag3.
if (("_K_U_A_").indexOf(_mcb._getattrib())>0) { 
_mcb._setlocked(Common.False);}
else {
_mcb._setlocked(_mcb._tag3);};
 }else {
_mcb._setlocked(_mcb._tag3);
 };
if (_isreset) { 
_mcb._settext("");
_mcb._settitle("");
_mcb._setback("");};
 break; }
case 2: {
_grid = (erpgrid)(_con.getTag());
_grid._setlocked(_grid._tag3);
if (_isreset) { 
_grid._clearalltext(_grid._getfixedrows());
_grid._setischange(Common.False);
_grid._tag2 = "";
 };
 break; }
}
 }
 };
 } 
catch (Exception e74) {
			ba.setLastException(e74);
erppublic._logerror2(ba,Common.LastException(ba));
 };
return "";
}
public void  _mviewpager_pagechanged(int _position) throws Exception{
ResumableSub_mViewPager_PageChanged rsub = new ResumableSub_mViewPager_PageChanged(this,_position);
rsub.resume(ba, null);
}
}
