package com.pelrador.inv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.pelrador.httpjob;
import de.amberhome.viewpager.AHViewPager;

/**
 * Custom view that drives a paged form through a bottom button bar. Each entry of _m_arylimit is a
 * permission string read one character at a time, and _pagelimit maps each page of _mviewpager to
 * an index into that array.
 */
public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public PanelWrapper _mbase = null;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public PanelWrapper _buttombar1 = null;
    public PanelWrapper _svp = null;
    public AHViewPager _mviewpager = null;
    public List _pagelimit = null;
    public Map _mobject = null;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public boolean _mrunnow = false;
    public com.zenbelio.lib.erppublic _erppublic = null;

    /**
     * Sets text, text color, tint and tag of one bottom-bar button. The tag written here is what
     * butButtomBar switches on, so the status strings must match its case list exactly. Permission
     * only greys the text; whether the button reacts comes solely from _visble. Any exception is
     * logged and the method still returns "".
     */
    public String  _setbuttonbar(int _theview, String _buttonname,
            boolean _visble) throws Exception{
        String _status = "";
        anywheresoftware.b4a.objects.ButtonWrapper _abutton = null;
        String _isapproved = "";
        try {
            int _colorlight = 0;
            int _colordark = 0;
            int _colorbar = 0;
            int _colorbargrey = 0;
            int _colorred = 0;
            int _colorredpress = 0;
            int _colorblue = 0;
            _isapproved = "N";
            // Approval state comes from the tag of the view that _mobject maps to "Approved";
            // without that key the form counts as not approved.
            if (_mobject.ContainsKey((Object)("Approved"))) {
                _isapproved = BA.ObjectToString(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object)("Approved"))))).getTag());
                };
            _abutton = new anywheresoftware.b4a.objects.ButtonWrapper();
            // _theview is an index into the bar's child views, so the bar's layout order fixes
            // which button is addressed.
            _abutton = (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_buttombar1.GetView(_theview).getObject())));
            switch (BA.switchObjectToInt(_buttonname,"New","Brow","Edit","Save","Cancel","Stop","AutoSave")) {
                case 0: {
                    _status = "New";
                    _abutton.setText(BA.ObjectToCharSequence("新建"));
                    // New always checks character 0 of entry 0, whatever page is showing. An empty
                    // first entry makes substring throw, which lands in the catch below.
                    if ((_m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y")) { 
                        _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
                    }else {
                        _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
                    };
                    _colorlight = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
                    _colordark = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorbar = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorbargrey = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorred = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorredpress = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246));
                    erppublic._setbuttontintlist(ba,_abutton,_colorlight,_colordark,_colorbar,_colorbargrey,_colorred,_colorredpress,_colorblue);
                    break; }
                case 1: {
                    _status = "Brow";
                    _abutton.setText(BA.ObjectToCharSequence("打开"));
                    // Brow, Edit and UnApproved read the entry for the current page. Example: if
                    // _pagelimit holds 3 for the current page and _m_arylimit[3] is "YYNNNY", Brow
                    // (char 1) is Y, Edit (char 2) is N and UnApproved (char 5) is Y.
                    if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (1),(int) (2)).equals("Y")) { 
                        _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
                    }else {
                        _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
                    };
                    _colorlight = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220));
                    _colordark = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (13),(int) (178),(int) (172));
                    _colorbar = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorbargrey = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorred = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorredpress = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246));
                    erppublic._setbuttontintlist(ba,_abutton,_colorlight,_colordark,_colorbar,_colorbargrey,_colorred,_colorredpress,_colorblue);
                    break; }
                case 2: {
                    // Any value other than "N" in the Approved tag turns the Edit slot into an
                    // UnApproved button, checked against character 5 instead of 2.
                    if ((_isapproved).equals(("N"))) { 
                        _status = "Edit";
                        _abutton.setText(BA.ObjectToCharSequence("修改"));
                        if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y")) { 
                            _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
                        }else {
                            _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
                        };
                    }else {
                        _status = "UnApproved";
                        _abutton.setText(BA.ObjectToCharSequence("撤审"));
                        if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (5),(int) (6)).equals("Y")) { 
                            _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
                        }else {
                            _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
                        };
                    };
                    _colorlight = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
                    _colordark = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorbar = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorbargrey = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorred = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorredpress = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246));
                    erppublic._setbuttontintlist(ba,_abutton,_colorlight,_colordark,_colorbar,_colorbargrey,_colorred,_colorredpress,_colorblue);
                    break; }
                case 3: {
                    _status = "Save";
                    _abutton.setText(BA.ObjectToCharSequence("保存"));
                    _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
                    _colorlight = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (197),(int) (30),(int) (20));
                    _colordark = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (46),(int) (36));
                    _colorbar = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorbargrey = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorred = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorredpress = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246));
                    erppublic._setbuttontintlist(ba,_abutton,_colorlight,_colordark,_colorbar,_colorbargrey,_colorred,_colorredpress,_colorblue);
                    break; }
                case 4: {
                    _status = "Cancel";
                    _abutton.setText(BA.ObjectToCharSequence("放弃"));
                    _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
                    _colorlight = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
                    _colordark = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorbar = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorbargrey = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorred = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorredpress = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246));
                    erppublic._setbuttontintlist(ba,_abutton,_colorlight,_colordark,_colorbar,_colorbargrey,_colorred,_colorredpress,_colorblue);
                    break; }
                case 5: {
                    _status = "Stop";
                    _abutton.setText(BA.ObjectToCharSequence("停止扫描"));
                    _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
                    _colorlight = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
                    _colordark = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorbar = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorbargrey = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorred = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorredpress = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246));
                    erppublic._setbuttontintlist(ba,_abutton,_colorlight,_colordark,_colorbar,_colorbargrey,_colorred,_colorredpress,_colorblue);
                    break; }
                case 6: {
                    // butButtomBar has no case for "AutoSave", so clicking a button with this tag
                    // ends without running any command.
                    _status = "AutoSave";
                    _abutton.setText(BA.ObjectToCharSequence("自动保存"));
                    _abutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
                    _colorlight = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (197),(int) (30),(int) (20));
                    _colordark = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (46),(int) (36));
                    _colorbar = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorbargrey = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorred = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
                    _colorredpress = anywheresoftware.b4a.keywords.Common.Colors.White;
                    _colorblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246));
                    erppublic._setbuttontintlist(ba,_abutton,_colorlight,_colordark,_colorbar,_colorbargrey,_colorred,_colorredpress,_colorblue);
                    break; }
                default: {
                    // unknown button names leave the button untouched
                    return ""; }
            }
;
            // Runs only for a known button name; the default branch leaves the old tag and enabled
            // state in place.
            _abutton.setTag((Object)(_status));
            _abutton.setEnabled(_visble);
        } 
       catch (Exception e52) {
			ba.setLastException(e52);
            erppublic._logerror2(ba,__c.LastException(ba));
        };
        return "";
    }
    /**
     * Height and width changes repaint with a fresh default parameter. Left and top only move the
     * panel.
     */
    public String  _setheight(int _aheight) throws Exception{
        _mheight = _aheight;
        _mbase.setHeight(_aheight);
        _repaint(new com.zenbelio.lib.erppublic._ftypeparameter());
        return "";
    }
    public String  _setleft(int _aleft) throws Exception{
        _mleft = _aleft;
        _mbase.setLeft(_aleft);
        return "";
    }
    /**
     * Resets comboboxes to their defaults. A name that is absent from _mobject or maps to a
     * negative row changes nothing.
     */
    public String  _setobjecttodefault(String _objectname) throws Exception{
        BA.IterableList _alist = null;
        int _arow = 0;
        int _i = 0;
        erp80.library.erpcombobox _acombobox = null;
        anywheresoftware.b4a.objects.ConcreteViewWrapper _aview = null;
        try {
            erp80.library.erpcombobox _usecombobox = null;
            _usecombobox = new erp80.library.erpcombobox();
            if (_objectname.length()>0) { 
                if (_mobject.ContainsKey((Object)(_objectname))) { 
                    _arow = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_objectname))));
                    if (_arow>-1) { 
                        _acombobox = (erp80.library.erpcombobox)(_svp.GetView(_arow).getTag());
                        _acombobox._settext(_acombobox._getdefault());
                        };
                    };
            }else {
                // an empty name resets every combobox on the panel
                _aview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
                // Walks every descendant view, and only those whose tag is an erpcombobox are
                // reset.
                _alist = _svp.GetAllViewsRecursive();
                {
					int target3 = _alist.getSize();

					for (_i = 0;(_i <target3) ;_i++ ) {
                        _aview = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_alist.Get(_i))));
                        if (_aview.getTag() instanceof erp80.library.erpcombobox) { 
                            _acombobox = (erp80.library.erpcombobox)(_aview.getTag());
                            _acombobox._settext(_acombobox._getdefault());
                            };
                    }
                };
            };
        } 
       catch (Exception e31) {
			ba.setLastException(e31);
            erppublic._logerror2(ba,__c.LastException(ba));
        };
        return "";
    }
    /**
     * Adds an item to the combobox that _mobject maps to _objectname. Unlike _setobjecttodefault
     * there is no key check, so an unknown name ends in the catch and is only logged.
     */
    public String  _setobjectvalue(String _objectname, String _acode,
            String _amemo, boolean _isvalid, boolean _displayuser) throws Exception{
        int _arow = 0;
        erp80.library.erpcombobox _acombobox = null;
        try {
            _arow = (int) (BA.ObjectToNumber(_mobject.Get((Object)(_objectname))));
            _acombobox = (erp80.library.erpcombobox)(_svp.GetView(_arow).getTag());
            _acombobox._additem(_acode,_amemo,_isvalid);
            if (_displayuser) { 
                _acombobox._setback(_acode);
                };
        } 
       catch (Exception e8) {
			ba.setLastException(e8);
            erppublic._logerror2(ba,__c.LastException(ba));
        };
        return "";
    }
    public String  _settop(int _atop) throws Exception{
        _mtop = _atop;
        _mbase.setTop(_atop);
        return "";
    }
    public String  _setwidth(int _awidth) throws Exception{
        _mwidth = _awidth;
        _mbase.setWidth(_awidth);
        _repaint(new com.zenbelio.lib.erppublic._ftypeparameter());
        return "";
    }
    public String  _show(String[] _aryview, com.zenbelio.lib.erppublic._ftypeparameter _aviewpara) throws Exception{
        try {
            // The permission array passed in replaces the previous one outright. Permission checks
            // in _setbuttonbar read this array, so it must be set before buttons are styled.
            _m_programid = _aviewpara.Para0;
            _m_arylimit = _aryview;
            // first show: remember the designer layout of the base panel
            if (_mwidth==0) { 
                _mleft = _mbase.getLeft();
                _mtop = _mbase.getTop();
                _mwidth = _mbase.getWidth();
                _mheight = _mbase.getHeight();
                };
            _repaint(_aviewpara);
        } 
       catch (Exception e6) {
			ba.setLastException(e6);
            erppublic._logerror2(ba,__c.LastException(ba));
        };
        return "";
    }
    public void  _timer_refresh_tick() throws Exception{
        // Returns nothing, so callers cannot wait for this tick to finish.
        ResumableSub_timer_refresh_Tick rsub = new ResumableSub_timer_refresh_Tick(this);
        rsub.resume(ba, null);
    }
    /**
     * Starts the sub and returns its wrapper right away, so the caller must Wait For the wrapper
     * to get the result.
     */
    public Common.ResumableSubWrapper  _toloadgrid(String _access_token) throws Exception{
        ResumableSub_ToLoadGrid rsub = new ResumableSub_ToLoadGrid(this,_access_token);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    public void  _toolbar1_click(String _buttonid, boolean _visble) throws Exception{
        ResumableSub_ToolBar1_click rsub = new ResumableSub_ToolBar1_click(this,_buttonid,_visble);
        rsub.resume(ba, null);
    }
    /**
     * The three upload variants differ in parameters: only this one takes store-in and store-out
     * values.
     */
    public Common.ResumableSubWrapper  _upfile(String _uploadurl, String _filename, String _uuid, String _sessionid,
            int _scanmode, int _pageio, String _onsein, String _ontheway, String _storein, String _storeout) throws Exception{
        ResumableSub_UpFile rsub = new ResumableSub_UpFile(this,_uploadurl,_filename,_uuid,_sessionid,_scanmode,_pageio,_onsein,_ontheway,_storein,_storeout);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    public Common.ResumableSubWrapper  _upfile2(String _uploadurl, String _filename, String _uuid, String _sessionid,
            int _scanmode, int _pageio, String _onsein, String _ontheway) throws Exception{
        ResumableSub_UpFile2 rsub = new ResumableSub_UpFile2(this,_uploadurl,_filename,_uuid,_sessionid,_scanmode,_pageio,_onsein,_ontheway);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    public Common.ResumableSubWrapper  _upfile3(String _uploadurl, String _filename, String _uuid, String _sessionid,
            int _scanmode, int _pageio, String _onsein, String _ontheway) throws Exception{
        ResumableSub_UpFile3 rsub = new ResumableSub_UpFile3(this,_uploadurl,_filename,_uuid,_sessionid,_scanmode,_pageio,_onsein,_ontheway);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender but never dispatches by name: every call returns SubNotFound.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
    public void  _complet(boolean _result) throws Exception{
    }
    public void  _complete(boolean _result) throws Exception{
    }
    public void  _jobdone(httpjob _job) throws Exception{
    }
/**
 * State machine for a bottom-bar click. Returns False when it was refused because another save or
 * unapprove is running, and True otherwise, even when a logged exception ended it early.
 */
public static class ResumableSub_butButtomBar extends BA.ResumableSub {
public ResumableSub_butButtomBar(com.pelrador.inv.invg03 parent,anywheresoftware.b4a.objects.ButtonWrapper _v,boolean _misloog) {
this.parent = parent;
this._v = _v;
this._misloog = _misloog;
}
com.pelrador.inv.invg03 parent;
anywheresoftware.b4a.objects.ButtonWrapper _v;
boolean _misloog;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
state = 1;
if (true) break;

case 1:
//try
state = 28;
// From here on, an exception jumps to state 27 instead of propagating.
this.catchState = 27;
state = 3;
if (true) break;

case 3:
state = 4;
this.catchState = 27;
if (true) break;

case 4:
// a running save or unapprove blocks further clicks
state = 9;
if (parent._mrunnow) { 
this.state = 6;
}if (true) break;

case 6:
state = 9;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 9:
state = 10;
;
if (true) break;

case 10:
//select
state = 25;
// The button's own tag, set by _setbuttonbar, picks the command. A tag matching no case goes
// straight to state 25.
switch (BA.switchObjectToInt(_v.getTag(),"New","Brow","Edit","Save","Cancel","Stop","UnApproved")) {
case 0: {
state = 12;
;
break; }
case 1: {
state = 14;
;
break; }
case 2: {
state = 16;
;
break; }
case 3: {
state = 18;
;
break; }
case 4: {
state = 20;
;
break; }
case 5: {
state = 22;
;
break; }
case 6: {
state = 24;
;
break; }
}
if (true) break;

case 12:
state = 25;
;
parent._cmdnew(parent.__c.False);
if (true) break;

case 14:
state = 25;
;
// _misloog is true only for a long click and is used only by the Brow command.
parent._cmdbrow("","",_misloog);
if (true) break;

case 16:
state = 25;
;
parent._cmdedit(parent.__c.False);
if (true) break;

case 18:
state = 25;
;
// The flag is set before waiting so a second click during the save is refused by the check in
// state 4. It is cleared only once "complete" arrives in state 29.
_v.setText(BA.ObjectToCharSequence("正在保存"));
parent._mrunnow = parent.__c.True;
parent.__c.WaitFor("complete", ba, this, parent._cmdsave(parent.__c.False));
// Resumes in state 29 with the save result in result[0].
this.state = 29;
return;
case 29:
this.state = 25;
_resuboolean = (Boolean) result[0];
;
parent._mrunnow = parent.__c.False;
if (true) break;

case 20:
state = 25;
;
parent._cmdcancel(parent.__c.False);
if (true) break;

case 22:
state = 25;
;
// Stop reuses the cancel command with true, Cancel with false.
parent._cmdcancel(parent.__c.True);
if (true) break;

case 24:
state = 25;
;
_v.setText(BA.ObjectToCharSequence("正在撤审"));
parent._mrunnow = parent.__c.True;
// Same guard pattern as Save, waiting on the unapprove command and resuming in state 30.
parent.__c.WaitFor("complete", ba, this, parent._cmdunapproved(parent.__c.False));
this.state = 30;
return;
case 30:
this.state = 25;
_resuboolean = (Boolean) result[0];
;
parent._mrunnow = parent.__c.False;
if (true) break;

case 25:
this.state = 28;
;
if (true) break;

case 27:
//catch
this.state = 28;
this.catchState = 0;
// Logs the error and falls through to the normal exit, so the caller still receives True.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 28:
this.state = -1;
this.catchState = 0;
;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;
}
        }
        catch (Exception e0) {
            // With catchState 0 no handler is active and the exception goes up to the caller.
            // Otherwise execution resumes at the handler state with LastException set.
            if (this.catchState == 0)
                throw e0;
            else {
                this.state = this.catchState;
                ba.setLastException(e0);}
        }
    }
}
}

/**
 * Click handler: takes the event sender as the button and runs butButtomBar as a normal click.
 */
public static class ResumableSub_butButtomBar1_Click extends BA.ResumableSub {
public ResumableSub_butButtomBar1_Click(com.pelrador.inv.invg03 parent) {
this.parent = parent;
}
com.pelrador.inv.invg03 parent;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:

return;

case 0:
this.state = -1;
parent.__c.WaitFor("complete", ba, this, parent._butbuttombar((anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent.__c.Sender(ba)))),parent.__c.False));
this.state = 1;
return;
case 1:
this.state = -1;
// The bar result is stored but nothing here acts on it.
_resuboolean = (Boolean) result[0];
;
return;
}
}
}
}

/**
 * Identical to the click handler except it passes true, which reaches only the Brow command.
 */
public static class ResumableSub_butButtomBar1_LongClick extends BA.ResumableSub {
public ResumableSub_butButtomBar1_LongClick(com.pelrador.inv.invg03 parent) {
this.parent = parent;
}
com.pelrador.inv.invg03 parent;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:

return;

case 0:
this.state = -1;
parent.__c.WaitFor("complete", ba, this, parent._butbuttombar((anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent.__c.Sender(ba)))),parent.__c.True));
this.state = 1;
return;
case 1:
this.state = -1;
_resuboolean = (Boolean) result[0];
;
return;
}
}
}
}
}
