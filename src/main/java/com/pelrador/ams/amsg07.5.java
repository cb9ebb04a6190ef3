package com.pelrador.ams;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import erp80.library.erpcombobox;

/**
 * Form component built on a base panel: a popup tool menu, a bottom button bar and a view pager.
 * _mobject maps field keys to view indices in _svp; the views at those indices carry their value
 * holder (for example an erpcombobox) in the tag. Every public sub returns "", and most log any
 * exception instead of rethrowing it.
 */
public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
	public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
	public de.amberhome.actionbarhelper.PopupMenuWrapper _toolmenu1 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _buttombar1 = null;
	public int _mleft = 0;
	public int _mtop = 0;
	public int _mwidth = 0;
	public int _mheight = 0;
	public de.amberhome.viewpager.AHViewPager _mviewpager = null;
	public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
	public byte _m_isedit = (byte)0;
	public anywheresoftware.b4a.objects.collections.Map _mobject = null;
	public String _m_programid = "";
	public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
	public String[] _m_arylimit = null;

    // Modes 0..3 force a menu item off or on (1 and 3 enable it);
    // mode 4 and up reads the Y/N permission flags of the current page.
    public String _setbuttonandmenuenabled(String command, byte mode) throws Exception {
        new MenuItemWrapper();
        try {
            Object[] commands = new Object[14];
            boolean enabled = false;
            commands[0] = "cmdNew";
            commands[1] = "cmdBrow";
            commands[2] = "cmdEdit";
            commands[3] = "cmdDelete";
            commands[4] = "cmdApproved";
            commands[5] = "cmdUnApproved";
            commands[6] = "cmdInvalid";
            commands[7] = "cmdPrint";
            commands[8] = "cmdPreview";
            commands[9] = "cmdTop";
            commands[10] = "cmdLast";
            commands[11] = "cmdRefresh";
            commands[12] = "cmdSave";
            commands[13] = "cmdCancel";
            switch (BA.switchObjectToInt(command, commands)) {
                case 0:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(0));
                        // A negative mode also lands here and disables the item.
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            // New and Brow always read row 0, whatever page is showing.
                            enabled = _m_arylimit[0].substring(0, 1).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        // The drawable is rebuilt only when the state really changes, so calling
                        // this again with the same result leaves the item untouched.
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_new", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 1:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(1));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            enabled = _m_arylimit[0].substring(1, 2).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_open", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 2:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(2));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            // In mode 4 and up, each entry of _m_arylimit is a Y/N string read by
                            // position: 0 New, 1 Brow, 2 Edit, 3 Delete, 4 Approved, 5 UnApproved,
                            // 6 Invalid, 7 Print. Edit and later use the row picked by _pagelimit
                            // for the current page, so _pagelimit needs an entry for every page
                            // and each row needs at least 8 characters. A shorter row throws here,
                            // and the catch below logs it, leaving the item unchanged.
                            enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(2, 3).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_edit", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 3:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(3));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(3, 4).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_delete", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 4:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(4));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(4, 5).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_approved", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 5:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(5));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(5, 6).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_unapproved", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 6:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(6));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(6, 7).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_invalid", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 7:
                case 8:
                    // Preview has no menu item of its own
                    if (command.equals("cmdPrint")) {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(7));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode >= 4) {
                            enabled = _m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(7, 8).equals("Y");
                        } else if (mode - 2 == 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_print", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                    return "";
                case 9:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(8));
                        // In mode 4 and up, Top is enabled only when element 0 of _allrecnid is
                        // above 1.
                        if (mode < 2 ? mode == 1 : mode < 4 ? mode - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) > 1.0) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_top", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 10:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(9));
                        // In mode 4 and up, Last is enabled while element 0 of _allrecnid is below
                        // size - 1. For example, with 5 entries, a value of 3 enables it (3 < 4)
                        // and 4 disables it.
                        if (mode < 2 ? mode == 1
                                : mode < 4 ? mode - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) < _allrecnid.getSize() - 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_last", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 11:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(10));
                        // Refresh uses the same rule as Last.
                        if (mode < 2 ? mode == 1
                                : mode < 4 ? mode - 2 == 1 : BA.ObjectToNumber(_allrecnid.Get(0)) < _allrecnid.getSize() - 1) {
                            enabled = true;
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_refresh", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 12:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(11));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode < 4) {
                            if (mode - 2 == 1) {
                                enabled = true;
                            }
                        } else {
                            // In mode 4 and up, Save is enabled only while _m_isedit is 1 or 2.
                            byte editState = _m_isedit;
                            if (editState == 1 || editState == 2) {
                                enabled = true;
                            }
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_save", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                case 13:
                    {
                        MenuItemWrapper item = (MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(),
                                _toolmenu1.GetItem(12));
                        if (mode < 2) {
                            if (mode == 1) {
                                enabled = true;
                            }
                        } else if (mode < 4) {
                            if (mode - 2 == 1) {
                                enabled = true;
                            }
                        } else {
                            // Cancel follows the same edit-state rule as Save.
                            byte editState = _m_isedit;
                            if (editState == 1 || editState == 2) {
                                enabled = true;
                            }
                        }
                        if (item.getEnabled() != enabled) {
                            item.setEnabled(enabled);
                            item.setIcon(erppublic._getdrawfromxml2(ba, "icon_cancel", enabled, 48, 48).getObject());
                        }
                        break;
                    }
                default:
                    return "";
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Fills the button at position index in the bottom bar. Its text and colour are chosen by
     * name, and its tag becomes the command name. The enabled argument is applied as given;
     * permissions only change the text colour.
     */
    public String _setbuttonbar(int index, String name, boolean enabled) throws Exception {
        try {
            // When the form has no "Approved" field, the record counts as not approved.
            String approved = _mobject.ContainsKey("Approved")
                    ? BA.ObjectToString(_svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getTag()) : "N";
            new ButtonWrapper();
            ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                    (Button) _buttombar1.GetView(index).getObject());
            Object[] names = {"New", "Brow", "Edit", "Save", "Cancel", "Stop", "AutoSave"};
            String tag = name;
            switch (BA.switchObjectToInt(name, names)) {
                case 0:
                    {
                        button.setText(BA.ObjectToCharSequence("\u65b0\u5efa"));
                        // -3355444 is 0xFFCCCCCC (light grey), used for a denied permission.
                        // -16777216 is 0xFF000000 (black), used for an allowed one.
                        if (!_m_arylimit[0].substring(0, 1).equals("Y")) {
                            button.setTextColor(-3355444);
                        } else {
                            button.setTextColor(-16777216);
                        }
                        int normalColor = Colors.RGB(240, 240, 240);
                        erppublic._setbuttontintlist(ba, button, normalColor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        break;
                    }
                case 1:
                    {
                        button.setText(BA.ObjectToCharSequence("\u6253\u5f00"));
                        // Brow reads the current page's row here, while the menu reads row 0 for
                        // it.
                        if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                .substring(1, 2).equals("Y")) {
                            button.setTextColor(-3355444);
                        } else {
                            // -1 is 0xFFFFFFFF (white).
                            button.setTextColor(-1);
                        }
                        int normalColor = Colors.RGB(220, 220, 220);
                        int pressedColor = Colors.RGB(13, 178, 172);
                        erppublic._setbuttontintlist(ba, button, normalColor, pressedColor, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        break;
                    }
                case 2:
                    {
                        // An approved record turns the edit button into "unapprove"
                        if (!approved.equals("N")) {
                            button.setText(BA.ObjectToCharSequence("\u64a4\u5ba1"));
                            // Position 5 is the UnApproved flag; the normal edit path below checks
                            // position 2.
                            if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(5, 6).equals("Y")) {
                                button.setTextColor(-3355444);
                            } else {
                                button.setTextColor(-16777216);
                            }
                            // The tag is what distinguishes the two meanings of this button, so
                            // handlers must read the tag rather than the text.
                            tag = "UnApproved";
                        } else {
                            button.setText(BA.ObjectToCharSequence("\u4fee\u6539"));
                            if (!_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
                                    .substring(2, 3).equals("Y")) {
                                button.setTextColor(-3355444);
                            } else {
                                button.setTextColor(-16777216);
                            }
                        }
                        int normalColor = Colors.RGB(240, 240, 240);
                        erppublic._setbuttontintlist(ba, button, normalColor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        break;
                    }
                case 3:
                    {
                        button.setText(BA.ObjectToCharSequence("\u4fdd\u5b58"));
                        button.setTextColor(-1);
                        int normalColor = Colors.RGB(197, 30, 20);
                        int pressedColor = Colors.RGB(224, 46, 36);
                        erppublic._setbuttontintlist(ba, button, normalColor, pressedColor, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        break;
                    }
                case 4:
                    {
                        button.setText(BA.ObjectToCharSequence("\u653e\u5f03"));
                        button.setTextColor(-16777216);
                        int normalColor = Colors.RGB(240, 240, 240);
                        erppublic._setbuttontintlist(ba, button, normalColor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        break;
                    }
                case 5:
                    {
                        button.setText(BA.ObjectToCharSequence("\u505c\u6b62\u626b\u63cf"));
                        button.setTextColor(-16777216);
                        int normalColor = Colors.RGB(240, 240, 240);
                        erppublic._setbuttontintlist(ba, button, normalColor, -1, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        break;
                    }
                case 6:
                    {
                        button.setText(BA.ObjectToCharSequence("\u81ea\u52a8\u4fdd\u5b58"));
                        // The button starts with grey text even when it is enabled.
                        button.setTextColor(-3355444);
                        int normalColor = Colors.RGB(197, 30, 20);
                        int pressedColor = Colors.RGB(224, 46, 36);
                        erppublic._setbuttontintlist(ba, button, normalColor, pressedColor, 0, 0, 0, -1, Colors.RGB(50, 130, 246));
                        break;
                    }
                default:
                    // Unknown names leave the button as it is: tag and enabled are not set.
                    return "";
            }
            // Tag and enabled are set only after a known name has been handled.
            button.setTag(tag);
            button.setEnabled(enabled);
        } catch (Exception e) {
            this.ba.setLastException(e);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
        }
        return "";
    }

    /**
     * A size change triggers a repaint with a fresh parameter, so values passed to _show earlier
     * are not carried over.
     */
    public String _setheight(int height) throws Exception {
        _mheight = height;
        _mbase.setHeight(height);
        _repaint(new erppublic._ftypeparameter());
        return "";
    }

    /**
     * Position changes only move the panel; no repaint is done.
     */
    public String _setleft(int left) throws Exception {
        _mleft = left;
        _mbase.setLeft(left);
        return "";
    }

    // An empty key resets every combo box in the form to its default.
    public String _setobjecttodefault(String key) throws Exception {
        try {
            new erpcombobox();
            // When a key is given but is unknown or maps to -1, nothing happens.
            if (key.length() > 0) {
                if (_mobject.ContainsKey(key)) {
                    int viewIndex = (int) BA.ObjectToNumber(_mobject.Get(key));
                    if (viewIndex > -1) {
                        // The view at this index must carry an erpcombobox tag, or the cast fails
                        // and the error is logged.
                        erpcombobox combo = (erpcombobox) _svp.GetView(viewIndex).getTag();
                        combo._settext(combo._getdefault());
                    }
                }
            } else {
                new ConcreteViewWrapper();
                // The walk covers nested views too. Views whose tag is not an erpcombobox are
                // skipped.
                BA.IterableList views = _svp.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    if (view.getTag() instanceof erpcombobox) {
                        erpcombobox combo = (erpcombobox) view.getTag();
                        combo._settext(combo._getdefault());
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Adds one item to the combo box bound to key. When setBack is true, that value is also
     * selected. There is no key check: an unknown key or a view without an erpcombobox tag ends in
     * a logged exception.
     */
    public String _setobjectvalue(String key, String itemValue, String itemText, boolean itemFlag, boolean setBack) throws Exception {
        try {
            int viewIndex = (int) BA.ObjectToNumber(_mobject.Get(key));
            erpcombobox combo = (erpcombobox) _svp.GetView(viewIndex).getTag();
            combo._additem(itemValue, itemText, itemFlag);
            if (setBack) {
                combo._setback(itemValue);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Like _setleft, this only moves the panel.
     */
    public String _settop(int top) throws Exception {
        _mtop = top;
        _mbase.setTop(top);
        return "";
    }

    public String _setwidth(int width) throws Exception {
        _mwidth = width;
        _mbase.setWidth(width);
        _repaint(new erppublic._ftypeparameter());
        return "";
    }

    /**
     * limits is kept by reference and read again on every enable or colour update, so it must stay
     * in step with the pages listed in _pagelimit.
     */
    public String _show(String[] limits, erppublic._ftypeparameter parameter) throws Exception {
        try {
            _m_programid = parameter.Para0;
            // The permissions are stored before the repaint so the repaint sees the new ones.
            _m_arylimit = limits;
            // Take the layout from the base panel on first show
            if (_mwidth == 0) {
                _mleft = _mbase.getLeft();
                _mtop = _mbase.getTop();
                _mwidth = _mbase.getWidth();
                _mheight = _mbase.getHeight();
            }
            _repaint(parameter);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _timer_refresh_tick() throws Exception {
        // Fire and forget: the sub runs until its first wait, and the rest runs later on resume.
        new ResumableSub_timer_refresh_Tick(this).resume(ba, null);
    }

    /**
     * The sub starts at once. The returned wrapper lets the caller wait for the grid to finish
     * loading.
     */
    public Common.ResumableSubWrapper _toloadgrid(String tableName) throws Exception {
        ResumableSub_ToLoadGrid loader = new ResumableSub_ToLoadGrid(this, tableName);
        loader.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), loader);
    }

    public void _toolbar1_click(String action, boolean isCheckable) throws Exception {
        // The click is handled as a resumable sub, so this returns before any waits inside the
        // handler finish.
        new ResumableSub_ToolBar1_click(this, action, isCheckable).resume(ba, null);
    }
}
