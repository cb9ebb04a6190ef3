package erp80.library;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

import com.zenbelio.lib.erppublic;

// Resumable handlers for the grid's list view: item click, item long click and
// reaching the end of the list.
public class erpopengrid extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public boolean _mshowcheckbox = false;
	public boolean[] _mcheckary = null;
	public erpminlistview _mlistview = null;
	public LabelWrapper _mselectlab = null;
	public String _showmoldsysmdb = "";
	public String _scangridwhere = "";
	public String _thesqlreturn = "";
	public boolean _thereturnall = false;
	public boolean _noloadlistviewhook = false;
	public InputDialog.CustomLayoutDialog _detailsdialog = null;
	public String _mselectvalue = "";
	public erppublic _erppublic = null;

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
}
