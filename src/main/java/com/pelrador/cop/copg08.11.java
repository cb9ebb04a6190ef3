package com.pelrador.cop;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;

/**
 * Form controller whose menu commands run as resumable subs. Each sub is a state machine: the
 * field state picks the next step, and a WaitFor stores a resume state and returns until the
 * awaited result arrives.
 */
public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public AHPageContainer _mpagecontainer = null;
    public AHViewPager _mviewpager = null;
    public byte _m_isedit = 0;
    public Map _mobject = null;
    public String[] _mapprovedxy = null;
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    /**
     * Read by the delete command to choose between batch delete and single delete.
     */
    public boolean _m_isselectopen = false;
    /**
     * True while a save started from the menu is in progress. It is cleared only when that save
     * reports completion.
     */
    public boolean _mrunnow = false;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Dispatches a menu item click to the matching command.
    public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
        boolean _resuboolean = false;
        copg08 parent;
        MenuItemWrapper _item;

        public ResumableSub_cmdMenu_ItemClicked(copg08 parent, MenuItemWrapper _item) {
            this.parent = parent;
            this._item = _item;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // An exception raised in a step is caught below. Control then jumps to catchState,
            // which logs the error and ends the sub, so a failing command never reaches the
            // caller.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                this.state = 1;
                                continue;
                            case 1:
                                this.state = 44;
                                this.catchState = 43;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 43;
                                continue;
                            case 4:
                                // Set before the switch so that an unmatched id reaches the end
                                // state and the click does nothing.
                                this.state = 41;
                                // Menu ids 0 to 12 map to the cases in order. Any other id falls
                                // to the default branch.
                                switch (BA.switchObjectToInt(_item.getId(), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)) {
                                    case 0:
                                        this.state = 6;
                                        continue;
                                    case 1:
                                        this.state = 8;
                                        continue;
                                    case 2:
                                        this.state = 10;
                                        continue;
                                    case 3:
                                        this.state = 12;
                                        continue;
                                    case 4:
                                        this.state = 20;
                                        continue;
                                    case 5:
                                        this.state = 22;
                                        continue;
                                    case 6:
                                        this.state = 24;
                                        continue;
                                    case 7:
                                        this.state = 26;
                                        continue;
                                    case 8:
                                        this.state = 28;
                                        continue;
                                    case 9:
                                        this.state = 30;
                                        continue;
                                    case 10:
                                        this.state = 32;
                                        continue;
                                    case 11:
                                        this.state = 34;
                                        continue;
                                    case 12:
                                        this.state = 40;
                                        continue;
                                    default:
                                        continue;
                                }
                            case 6:
                                this.state = 41;
                                parent._cmdnew(false);
                                continue;
                            case 8:
                                this.state = 41;
                                parent._cmdbrow("", "", false);
                                continue;
                            case 10:
                                this.state = 41;
                                parent._cmdedit(false);
                                continue;
                            case 12:
                                this.state = 13;
                                continue;
                            case 13:
                                // batch delete only when the title says so and selection mode is open
                                this.state = 18;
                                // Both conditions must hold. The same menu id runs a single delete
                                // when the title lacks the substring or selection mode is closed.
                                if (_item.getTitle().contains("\u6279\u91cf") && parent._m_isselectopen) {
                                    this.state = 15;
                                } else {
                                    this.state = 17;
                                }
                                continue;
                            case 15:
                                this.state = 18;
                                parent._cmddeletelot();
                                continue;
                            case 17:
                                this.state = 18;
                                parent._cmddelete(false);
                                continue;
                            case 18:
                                this.state = 41;
                                continue;
                            case 20:
                                this.state = 41;
                                parent._cmdapproved("", false);
                                continue;
                            case 22:
                                this.state = 41;
                                parent._cmdunapproved(false);
                                continue;
                            case 24:
                                this.state = 41;
                                parent._cmdinvalid(false);
                                continue;
                            case 26:
                                this.state = 41;
                                parent._cmdprint(false, false, "");
                                continue;
                            case 28:
                                this.state = 41;
                                // Ids 8 and 9 both call _cmdmove, with different codes.
                                parent._cmdmove((byte) 0);
                                continue;
                            case 30:
                                this.state = 41;
                                parent._cmdmove((byte) 3);
                                continue;
                            case 32:
                                this.state = 41;
                                parent._cmdrefresh();
                                continue;
                            case 34:
                                this.state = 35;
                                continue;
                            case 35:
                                // guard against a second save while one is running
                                this.state = 38;
                                // When a save is already running, the click is ignored with no
                                // message.
                                if (!parent._mrunnow) {
                                    this.state = 37;
                                }
                                continue;
                            case 37:
                                this.state = 38;
                                parent._mrunnow = true;
                                // The sub suspends here. State 45 receives the Boolean result and
                                // releases the guard, so a second save can only start after this
                                // one reports back.
                                Common.WaitFor("complete", ba, this, parent._cmdsave(false));
                                this.state = 45;
                                return;
                            case 38:
                                this.state = 41;
                                continue;
                            case 40:
                                this.state = 41;
                                parent._cmdcancel(false);
                                continue;
                            case 41:
                                this.state = 44;
                                continue;
                            case 43:
                                this.state = 44;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 44:
                                this.state = -1;
                                this.catchState = 0;
                                continue;
                            case 45:
                                this.state = 38;
                                _resuboolean = (Boolean) result[0];
                                parent._mrunnow = false;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception propagates.
                    // Otherwise execution jumps to the logging state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Puts the form into "new record" mode.
    public static class ResumableSub_cmdNew extends BA.ResumableSub {
        boolean _m_isclear = false;
        int _answer = 0;
        erpcombobox _cob = null;
        ImageViewWrapper _img = null;
        erpgrid _mgrid = null;
        String _mtype = "";
        erprun _run = null;
        Map _temprs = null;
        List _listrs = null;
        boolean _resuboolean = false;
        copg08 parent;
        boolean _noshow;

        public ResumableSub_cmdNew(copg08 parent, boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                this.state = 1;
                                continue;
                            case 1:
                                this.state = 40;
                                this.catchState = 39;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 39;
                                continue;
                            case 4:
                                // no permission to create records
                                this.state = 11;
                                // Only the first character of the first limit entry is checked,
                                // and it must be "Y". An empty entry makes substring throw, and
                                // the error is logged through the catch path.
                                if (!parent._m_arylimit[0].substring(0, 1).equals("Y")) {
                                    this.state = 6;
                                }
                                continue;
                            case 6:
                                this.state = 7;
                                continue;
                            case 7:
                                this.state = 10;
                                // The refusal message is suppressed when _noshow is true. In that
                                // case the command simply ends.
                                if (!_noshow) {
                                    this.state = 9;
                                }
                                continue;
                            case 9:
                                this.state = 10;
                                parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!", "\u63d0\u793a");
                                continue;
                            case 10:
                                this.state = 11;
                                // Returning with no pending WaitFor ends the sub. Nothing on the
                                // form has changed yet.
                                return;
                            case 11:
                                this.state = 12;
                                _m_isclear = true;
                                // New and CodeBar are disabled and paging is turned off, so the
                                // user cannot switch page or start another command while the new
                                // record is open.
                                parent._toolbar1._enabled("New", false);
                                parent._toolbar1._enabled("CodeBar", false);
                                parent._mviewpager.setPagingEnabled(false);
                                parent._setbuttonandmenuenabled("cmdNew", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdBrow", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdEdit", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
                                // Save and Cancel use a different mode value from every other
                                // command, so only they stay usable.
                                parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
                                parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
                                continue;
                            case 12:
                                this.state = 23;
                                // The prompt appears only when more than one record id is held and
                                // messages are allowed. Otherwise _m_isclear stays true and the
                                // form is cleared without asking.
                                if (parent._allrecnid.getSize() > 1) {
                                    this.state = 14;
                                }
                                continue;
                            case 14:
                                this.state = 15;
                                continue;
                            case 15:
                                this.state = 22;
                                if (!_noshow) {
                                    this.state = 17;
                                }
                                continue;
                            case 17:
                                // ask whether the current contents should be cleared
                                this.state = 18;
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("\u662f\u5426\u6e05\u7a7a\u680f\u5185\u8d44\u6599?",
                                                "\u63d0\u793a", "\u6e05\u7a7a", "\u4fdd\u7559", "",
                                                erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
                                this.state = 41;
                                return;
                            case 18:
                                this.state = 21;
                                // Only the cancel answer keeps the current contents. Any other
                                // answer clears them.
                                if (_answer == parent._merp._cancel) {
                                    this.state = 20;
                                }
                                continue;
                            case 20:
                                this.state = 21;
                                _m_isclear = false;
                                continue;
                            case 21:
                                this.state = 22;
                                continue;
                            case 22:
                                this.state = 23;
                                continue;
                            case 23:
                                this.state = 24;
                                _cob = new erpcombobox();
                                // The views are re-read from the page currently shown, so the
                                // steps below act on the visible page. Child 0 of its panel holds
                                // the fields and child 1 holds the grid.
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) parent._mpagecontainer.GetPageObject(parent._mviewpager.getCurrentPage()));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                                _img = new ImageViewWrapper();
                                continue;
                            case 24:
                                this.state = 27;
                                // The approval image is only reset when _mapprovedxy has more than
                                // three entries. _mobject maps "Approved" to that image's child
                                // index in _svp.
                                if (parent._mapprovedxy.length > 3) {
                                    this.state = 26;
                                }
                                continue;
                            case 26:
                                // clear the approval mark
                                this.state = 27;
                                _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                        (ImageView) parent._svp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved"))).getObject());
                                _img.setBitmap((Bitmap) Common.Null);
                                continue;
                            case 27:
                                this.state = 28;
                                // Marks the form as being in new-record mode before the fields are
                                // unlocked.
                                parent._m_isedit = 1;
                                parent._msetobjlockedandenabled(parent._sv.getPanel(), "", (byte) 4, _m_isclear);
                                _mgrid = new erpgrid();
                                // The grid object is kept in the tag of the first child of the
                                // grid panel, not in the view itself.
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                _mgrid._setischange(true);
                                continue;
                            case 28:
                                this.state = 33;
                                if (_m_isclear) {
                                    this.state = 30;
                                    continue;
                                }
                                this.state = 32;
                                continue;
                            case 30:
                                this.state = 33;
                                // Redraw is switched off while all cells are cleared, then
                                // switched back on once at the end.
                                _mgrid._setrows(1);
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                _mgrid._setischange(true);
                                _mgrid._setredraw(false);
                                _mgrid._clearalltext(1);
                                _mgrid._setredraw(true);
                                // When clearing, every field is reset. When keeping contents, only
                                // the four listed fields below are reset.
                                parent._setobjecttodefault("");
                                continue;
                            case 32:
                                this.state = 33;
                                parent._setobjecttodefault("GP001");
                                parent._setobjecttodefault("GP002");
                                parent._setobjecttodefault("GP003");
                                parent._setobjecttodefault("GP021");
                                continue;
                            case 33:
                                this.state = 34;
                                // The grid gets five appended rows in both branches, before the
                                // type lookup runs.
                                _mgrid._appendmsflexgrid(5);
                                _mtype = "";
                                _run = new erprun();
                                _temprs = new Map();
                                _run._initialize(ba);
                                // The parameter value is passed with a leading tab, in the form
                                // _asp0 receives.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0),
                                                "SELECT AB001,AB002,AB017 FROM CMSAB WHERE CMSAB.AB003=@0",
                                                "\t" + "23"));
                                // Resumes in state 42, which stores the returned list in _listrs.
                                this.state = 42;
                                return;
                            case 34:
                                this.state = 37;
                                // Element 1 is read only when exactly two entries come back. For
                                // any other count _mtype stays empty, and _mgetnewnumbers still
                                // runs with an empty string.
                                if (_listrs.getSize() == 2) {
                                    this.state = 36;
                                }
                                continue;
                            case 36:
                                this.state = 37;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                // Reads key "0" from the returned map.
                                _mtype = BA.ObjectToString(_temprs.Get("0"));
                                continue;
                            case 37:
                                this.state = 40;
                                // The number lookup must finish before the date field and buttons
                                // are set. State 43 continues after it.
                                Common.WaitFor("complete", ba, this, parent._mgetnewnumbers(_mtype));
                                this.state = 43;
                                return;
                            case 39:
                                this.state = 40;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 40:
                                this.state = -1;
                                this.catchState = 0;
                                continue;
                            case 41:
                                this.state = 18;
                                _answer = (Integer) result[0];
                                continue;
                            case 42:
                                this.state = 34;
                                _listrs = (List) result[0];
                                continue;
                            case 43:
                                this.state = 40;
                                _resuboolean = (Boolean) result[0];
                                // GP003 is filled only after numbering completes, so it is not
                                // overwritten by the defaults set above.
                                parent._setobjectvalue("GP003", erppublic._getdati(ba, false, "", 4, BA.NumberToString(0)), "", true, false);
                                parent._setbuttonbar(0, "Cancel", true);
                                parent._setbuttonbar(1, "Save", true);
                                parent._toolbar1._settitel(parent._thewincaption + "(\u65b0\u5efa)");
                                // Passes the back key code to the owner through the SetKeyEvent
                                // value, so the owner handles the back key while the record is
                                // being created.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue", "SetKeyEvent", KeyCodes.KEYCODE_BACK);
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
