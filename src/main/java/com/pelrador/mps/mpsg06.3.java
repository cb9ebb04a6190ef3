package com.pelrador.mps;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpminlistview;

/**
 * Drives the tool menu for this screen. Each method catches its own exceptions, records them as
 * the last exception, logs them and returns "" instead of rethrowing.
 */
public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PopupMenuWrapper _toolmenu1 = null;
    public AHViewPager _mviewpager = null;
    public PanelWrapper _svp = null;
    /**
     * Maps a pager page index to the index in _m_arylimit of the permission string used for that
     * page.
     */
    public List _pagelimit = null;
    // 存放当前需处理的表体记录
    public List _allrecnid = null;
    // 画面对象名称
    public Map _mobject = null;
    /**
     * Only its length is used here; with more than three entries, the approval flag is read from
     * the screen.
     */
    public String[] _mapprovedxy = null;
    // 当前输入状态:0:查看;1:新增;2:修改
    public short _m_isedit = 0;
    // 当前是否以批量方式打开选择界面
    public boolean _m_isselectopen = false;
    // 操作员权限字符串
    public String[] _m_arylimit = null;

    /**
     * Sets batch titles and enabled states on the tool menu, then shows it. While adding or
     * editing, the states are left untouched and the menu is shown as is. Any exception is logged
     * and the menu is not shown.
     */
    public String _openmenu(boolean _isshowbatch) throws Exception {
        new MenuItemWrapper();
        try {
            // 未处于新增或修改状态
            if (_m_isedit < 1) {
                // Batch titles appear only when the caller asks for them and the selection screen
                // is open in batch mode. Otherwise the single-record titles are restored, so old
                // batch titles never remain.
                if (_isshowbatch && _m_isselectopen) {
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (3)))).setTitle("批量删除");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (4)))).setTitle("批量审核");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (5)))).setTitle("批量撤审");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (6)))).setTitle("批量作废");
                } else {
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (3)))).setTitle("删除");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (4)))).setTitle("审核");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (5)))).setTitle("撤审");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (6)))).setTitle("作废");
                }
                // Element 0 of _allrecnid holds the current position and the remaining entries are
                // records, so size minus one is the record count. Refresh and make-hour need at
                // least one record. With an empty list, Get(0) below throws and Show is skipped.
                if (_allrecnid.getSize() - 1 > 0) {
                    _setbuttonandmenuenabled("cmdRefresh", (byte) (1));
                    _setbuttonandmenuenabled("cmdMakeHour", (byte) (1));
                } else {
                    _setbuttonandmenuenabled("cmdRefresh", (byte) (0));
                    _setbuttonandmenuenabled("cmdMakeHour", (byte) (0));
                }
                // Mode 2 means off, so save and cancel are disabled outside edit mode.
                _setbuttonandmenuenabled("cmdSave", (byte) (2));
                _setbuttonandmenuenabled("cmdCancel", (byte) (2));
                if (BA.ObjectToNumber(_allrecnid.Get((int) (0))) > 1) {
                    _setbuttonandmenuenabled("cmdTop", (byte) (1));
                } else {
                    _setbuttonandmenuenabled("cmdTop", (byte) (0));
                }
                if (BA.ObjectToNumber(_allrecnid.Get((int) (0))) < _allrecnid.getSize() - 1) {
                    _setbuttonandmenuenabled("cmdLast", (byte) (1));
                } else {
                    _setbuttonandmenuenabled("cmdLast", (byte) (0));
                }
                // With three or fewer entries in _mapprovedxy, the record is treated as
                // unapproved, so the editing actions follow permissions.
                String _recnidapproved = "N";
                if (_mapprovedxy.length > 3) {
                    // Reads the flag that _setapproved stores in the tag of the view indexed by
                    // _mobject "Approved"; both methods must address the same view.
                    _recnidapproved = BA.ObjectToString(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object) ("Approved"))))).getTag());
                }
                if (_recnidapproved.equals("Y")) { // 已审核
                    _setbuttonandmenuenabled("cmdEdit", (byte) (0));
                    _setbuttonandmenuenabled("cmdDelete", (byte) (0));
                    _setbuttonandmenuenabled("cmdApproved", (byte) (0));
                    // An approved or voided record can only be unapproved, subject to the page's
                    // unapprove permission.
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) (4));
                    _setbuttonandmenuenabled("cmdInvalid", (byte) (0));
                    // Print here checks only the first permission string, not the string for the
                    // current page that mode 4 would use.
                    if ((_m_arylimit[(int) (0)]).substring((int) (7), (int) (8)).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) (1));
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) (0));
                    }
                } else if (_recnidapproved.equals("V")) { // 已作废
                    _setbuttonandmenuenabled("cmdEdit", (byte) (0));
                    _setbuttonandmenuenabled("cmdDelete", (byte) (0));
                    _setbuttonandmenuenabled("cmdApproved", (byte) (0));
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) (4));
                    _setbuttonandmenuenabled("cmdInvalid", (byte) (0));
                    _setbuttonandmenuenabled("cmdPrint", (byte) (0));
                } else {
                    // Any other flag, including "N", allows edit, delete, approve and invalid
                    // subject to page permissions, and turns unapprove off.
                    _setbuttonandmenuenabled("cmdEdit", (byte) (4));
                    _setbuttonandmenuenabled("cmdDelete", (byte) (4));
                    _setbuttonandmenuenabled("cmdApproved", (byte) (4));
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) (0));
                    _setbuttonandmenuenabled("cmdInvalid", (byte) (4));
                    if ((_m_arylimit[(int) (0)]).substring((int) (7), (int) (8)).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) (1));
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) (0));
                    }
                }
            }
            _toolmenu1.Show();
        } catch (Exception e96) {
            ba.setLastException(e96);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Searches list items from _k - 1 down to 0 for a value equal to _amachine and passes that
     * index to _toexplosion with 100 dip. Items at _k and above are never checked, and a _k of 0
     * or less searches nothing.
     */
    public String _refreshmachine(erpminlistview _list1, int _k, String _amachine) throws Exception {
        int _i = 0;
        try {
            {
                final int step2 = -1;
                final int limit2 = (int) (0);
                _i = (int) (_k - 1);
                for (; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int) (0 + _i + step2))) {
                    if (_list1._getitemvalue(_i).equals(_amachine)) {
                        _toexplosion(Common.DipToCurrent((int) (100)), _i);
                        // Stops at the highest matching index, so _toexplosion runs at most once.
                        if (true) break;
                    }
                }
            }
        } catch (Exception e8) {
            ba.setLastException(e8);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * The resumable sub runs until its first wait, so this method can return before the repaint is
     * done.
     */
    public void _repaint(final erppublic._ftypeparameter _par1) throws Exception {
        ResumableSub_Repaint rsub = new ResumableSub_Repaint(this, _par1);
        rsub.resume(ba, null);
    }

    /**
     * The resize may likewise still be pending when this returns.
     */
    public void _resize(final int _width, final int _height) throws Exception {
        ResumableSub_Resize rsub = new ResumableSub_Resize(this, _width, _height);
        rsub.resume(ba, null);
    }

    public String _scroll2pos(ScrollViewWrapper _aviewscroll, int _pos) throws Exception {
        try {
            // Jumps to _pos without animation; errors are logged, not thrown.
            _aviewscroll.ScrollToNow(_pos);
        } catch (Exception e4) {
            ba.setLastException(e4);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setapproved(String _isapproved) throws Exception {
        ImageViewWrapper _iv = null;
        try {
            _iv = new ImageViewWrapper();
            _iv = (ImageViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object) ("Approved"))))).getObject())));
            // "Y" shows the approved image, "V" the voided image, and any other value clears the
            // image.
            if (_isapproved.equals("Y")) {
                _iv.setBitmap((Bitmap) (erppublic._getbmpfromxml(ba, "erp_approved_ok").getObject()));
            } else if (_isapproved.equals("V")) { // 已作废
                _iv.setBitmap((Bitmap) (erppublic._getbmpfromxml(ba, "erp_invalid_no").getObject()));
            } else {
                _iv.setBitmap((Bitmap) Common.Null);
            }
            // The raw flag is kept in the tag so _openmenu can read the state back. A null flag
            // throws on equals, which leaves both the image and the tag unchanged.
            _iv.setTag((Object) (_isapproved));
        } catch (Exception e15) {
            ba.setLastException(e15);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    // kentMode: 小于2时为1才启用; 2、3时为3才启用; 4及以上按权限或当前记录位置决定
    public String _setbuttonandmenuenabled(String _buttonname, byte _kentmode) throws Exception {
        MenuItemWrapper _mi = null;
        boolean _benabled = false;
        try {
            _mi = new MenuItemWrapper();
            _benabled = false;
            // Names map to menu items 0 to 13 in list order. cmdPrint and cmdPreview share item 7,
            // so cmdTop through cmdMakeHour use the item one below their case number. A name not
            // in the list falls to default and changes nothing.
            switch (BA.switchObjectToInt(_buttonname, "cmdNew", "cmdBrow", "cmdEdit", "cmdDelete", "cmdApproved", "cmdUnApproved", "cmdInvalid", "cmdPrint", "cmdPreview", "cmdTop", "cmdLast", "cmdRefresh", "cmdSave", "cmdCancel", "cmdMakeHour")) {
                case 0: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (0)));
                    if (_kentmode < 2) { // 正常进入模块时状态
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        // New and browse always use the first permission string, whatever page is
                        // shown; its characters 0 and 1 must be "Y".
                        _benabled = (_m_arylimit[(int) (0)]).substring((int) (0), (int) (1)).equals("Y");
                    }
                    // The icon is reloaded only when the enabled state actually changes, so
                    // repeating a call with the same result does no drawable work. The icon name
                    // must match the item, and the flag is passed so the icon can reflect it.
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_new", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 1: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (1)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        _benabled = (_m_arylimit[(int) (0)]).substring((int) (1), (int) (2)).equals("Y");
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_open", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 2: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (2)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        // From edit onward, the permission string is picked by the current pager
                        // page through _pagelimit. Characters 2 to 7 of it stand for edit, delete,
                        // approve, unapprove, invalid and print. Every such string needs at least
                        // 8 characters, or substring throws and the item is left as it was.
                        _benabled = (_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (2), (int) (3)).equals("Y");
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_edit", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 3: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (3)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        _benabled = (_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (3), (int) (4)).equals("Y");
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_delete", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 4: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (4)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        _benabled = (_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (4), (int) (5)).equals("Y");
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_approved", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 5: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (5)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        _benabled = (_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (5), (int) (6)).equals("Y");
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_unapproved", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 6: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (6)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        _benabled = (_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (6), (int) (7)).equals("Y");
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_invalid", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 7:
                case 8: {
                    // 打印与预览共用一个菜单项,只处理打印
                    if (_buttonname.equals("cmdPrint")) {
                        _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (7)));
                        if (_kentmode < 2) {
                            _benabled = _kentmode == 1;
                        } else if (_kentmode < 4) {
                            _benabled = _kentmode - 2 == 1;
                        } else {
                            _benabled = (_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (7), (int) (8)).equals("Y");
                        }
                        if (_mi.getEnabled() != _benabled) {
                            _mi.setEnabled(_benabled);
                            _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_print", _benabled, (int) (48), (int) (48)).getObject());
                        }
                    }
                    break;
                }
                case 9: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (8)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        // In mode 4, top is on while the position in element 0 is past the first
                        // record, which is position 1.
                        _benabled = BA.ObjectToNumber(_allrecnid.Get((int) (0))) > 1;
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_top", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 10: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (9)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        // Last is on while the position is below the final record index. For
                        // example, with size 4 (three records) it turns off at position 3.
                        _benabled = BA.ObjectToNumber(_allrecnid.Get((int) (0))) < _allrecnid.getSize() - 1;
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_last", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 11: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (10)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        // In mode 4, refresh uses the same position test as last. _openmenu
                        // instead passes an explicit 1 or 0 based on the record count.
                        _benabled = BA.ObjectToNumber(_allrecnid.Get((int) (0))) < _allrecnid.getSize() - 1;
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_refresh", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 12: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (11)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        // In mode 4, save, cancel and make-hour are on only while adding (1) or
                        // editing (2).
                        _benabled = _m_isedit == 1 || _m_isedit == 2;
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_save", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 13: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (12)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        _benabled = _m_isedit == 1 || _m_isedit == 2;
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "icon_cancel", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                case 14: {
                    _mi = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem((int) (13)));
                    if (_kentmode < 2) {
                        _benabled = _kentmode == 1;
                    } else if (_kentmode < 4) {
                        _benabled = _kentmode - 2 == 1;
                    } else {
                        _benabled = _m_isedit == 1 || _m_isedit == 2;
                    }
                    if (_mi.getEnabled() != _benabled) {
                        _mi.setEnabled(_benabled);
                        _mi.setIcon(erppublic._getdrawfromxml2(ba, "ic_time", _benabled, (int) (48), (int) (48)).getObject());
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception e129) {
            ba.setLastException(e129);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }
}
