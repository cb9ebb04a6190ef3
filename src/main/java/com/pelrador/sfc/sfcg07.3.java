package com.pelrador.sfc;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;

/**
 * Screen logic for this page. Every event handler here catches its own exceptions, logs them
 * through erppublic._logerror2 and returns a default value, so no error reaches the caller.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Layout height in pixels. The scroll handler subtracts 100dip from it to get the visible
     * band.
     */
    public int _mheight = 0;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _pn_refresh = null;
    public Timer _timer_refresh = null;
    public int _mrefreshtop = 0;
    public float _starty = 0.0F;
    public float _endy = 0.0F;
    public float _movey = 0.0F;
    public boolean _mdropdown = false;
    public int _mposition = 0;
    public Timer _pantime = null;
    public PanelWrapper _svp = null;
    /**
     * Edit state. 0 means browsing and is the only state that allows pull-to-refresh; 1 and 2 are
     * treated alike by the menu; higher values disable cmdProhibit.
     */
    public byte _m_isedit = 0;
    public Map _mobject = null;
    /**
     * Entry 0 holds the current record position; the remaining entries are records, so getSize() -
     * 1 is the record count.
     */
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    public Map _mtempgridvalue = null;
    public boolean _m_isselectopen = false;

    /**
     * Locks or unlocks all combo boxes and grids in the panel and optionally clears their contents.
     * Mode 0/1: set the lock state and remember it; mode 2/3: set the lock state only;
     * mode 4 and above: restore the remembered lock state.
     */
    public String _msetobjlockedandenabled(PanelWrapper panel, String name, byte mode, boolean clear) throws Exception {
        new erpcombobox();
        new erpgrid();
        new ImageViewWrapper();
        try {
            // Mode is a signed byte, so negative values also take this branch and unlock.
            if (mode < 2) {
                boolean locked;
                if (mode == 1) {
                    locked = true;
                } else {
                    locked = false;
                }
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    // The result is the index of the first true condition, so ImageView is tested
                    // before the tag type. An ImageView tagged with a combo box or grid is handled
                    // only as an image. Views matching none of the conditions are skipped.
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                // _tag3 remembers the lock state so that mode 4 and above can
                                // restore it later. Modes 2/3 deliberately leave it alone.
                                grid._tag3 = locked;
                                grid._setlocked(locked);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox comboBox = (erpcombobox) view.getTag();
                            comboBox._tag3 = locked;
                            comboBox._setlocked(locked);
                            if (clear) {
                                comboBox._settext("");
                                comboBox._settitle("");
                                comboBox._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper imageView = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (imageView.getTag() != null) {
                            imageView.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else if (mode < 4) {
                boolean locked;
                // Mode 3 locks and mode 2 unlocks, as a temporary override of the remembered
                // state.
                if (mode - 2 == 1) {
                    locked = true;
                } else {
                    locked = false;
                }
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                grid._setlocked(locked);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox comboBox = (erpcombobox) view.getTag();
                            comboBox._setlocked(locked);
                            if (clear) {
                                comboBox._settext("");
                                comboBox._settitle("");
                                comboBox._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper imageView = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (imageView.getTag() != null) {
                            imageView.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else {
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                // If mode 0/1 has never run on this grid, _tag3 holds whatever the
                                // grid started with.
                                grid._setlocked(grid._tag3);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox comboBox = (erpcombobox) view.getTag();
                            if (_m_isedit == 1) {
                                // In edit mode, fields with attribute K, U or A stay editable
                                if ("_K_U_A_".indexOf(comboBox._getattrib()) > 0) {
                                    comboBox._setlocked(false);
                                } else {
                                    comboBox._setlocked(comboBox._tag3);
                                }
                            } else {
                                comboBox._setlocked(comboBox._tag3);
                            }
                            if (clear) {
                                comboBox._settext("");
                                comboBox._settitle("");
                                comboBox._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper imageView = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (imageView.getTag() != null) {
                            imageView.setBitmap((Bitmap) Common.Null);
                        }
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
     * The work runs in a resumable sub, so it may continue after this method returns.
     */
    public void _mviewpager_pagechanged(int position) throws Exception {
        new ResumableSub_mViewPager_PageChanged(this, position).resume(ba, null);
    }

    /** Updates the tool menu titles and item states for the current edit mode, then shows it. */
    public String _openmenu(boolean batch) throws Exception {
        new MenuItemWrapper();
        try {
            byte editMode = _m_isedit;
            if (editMode < 1) {
                // Batch titles appear only when the caller asks for batch and a selection is open.
                // Otherwise the single-record titles are restored, so titles never stay in batch
                // form.
                if (batch && _m_isselectopen) {
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3)))
                            .setTitle("\u6279\u91cf\u5220\u9664");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4)))
                            .setTitle("\u6279\u91cf\u5ba1\u6838");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5)))
                            .setTitle("\u6279\u91cf\u64a4\u5ba1");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6)))
                            .setTitle("\u6279\u91cf\u4f5c\u5e9f");
                } else {
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(3)))
                            .setTitle("\u5220\u9664");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(4)))
                            .setTitle("\u5ba1\u6838");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(5)))
                            .setTitle("\u64a4\u5ba1");
                    ((MenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), _toolmenu1.GetItem(6)))
                            .setTitle("\u4f5c\u5e9f");
                }
                // With 6 entries, lastIndex is 5, meaning 5 records. If the list is empty, Get(0)
                // below throws, the error is logged and the menu is not shown.
                int lastIndex = _allrecnid.getSize() - 1;
                if (lastIndex > 0) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 4);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 4);
                    _setbuttonandmenuenabled("cmdRefresh", (byte) 1);
                    _setbuttonandmenuenabled("cmdTagView", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdRefresh", (byte) 0);
                    _setbuttonandmenuenabled("cmdTagView", (byte) 0);
                }
                _setbuttonandmenuenabled("cmdSave", (byte) 2);
                _setbuttonandmenuenabled("cmdCancel", (byte) 2);
                // The first entry holds the current record position
                if (BA.ObjectToNumber(_allrecnid.Get(0)) > 1.0) {
                    // For example, with lastIndex 5: position 1 disables Top, position 5 disables
                    // Last, and position 3 enables both.
                    _setbuttonandmenuenabled("cmdTop", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdTop", (byte) 0);
                }
                if (BA.ObjectToNumber(_allrecnid.Get(0)) < lastIndex) {
                    _setbuttonandmenuenabled("cmdLast", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdLast", (byte) 0);
                }
                // Needs a string of at least 8 characters. The 8th character being "Y" enables
                // printing; a shorter string throws and the menu is not shown.
                if (_m_arylimit[0].substring(7, 8).equals("Y")) {
                    _setbuttonandmenuenabled("cmdPrint", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                }
                _setbuttonandmenuenabled("cmdProhibit", (byte) 0);
            } else if (editMode == 1) {
                if (erppublic._mid(ba, _m_arylimit[2], 4, 1).equals("Y")) {
                    _setbuttonandmenuenabled("cmdProhibit", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdProhibit", (byte) 0);
                }
            } else {
                // States above 2 always disable cmdProhibit and show the menu straight away.
                if (editMode != 2) {
                    _setbuttonandmenuenabled("cmdProhibit", (byte) 0);
                    _toolmenu1.Show();
                    return "";
                }
                if (erppublic._mid(ba, _m_arylimit[2], 4, 1).equals("Y")) {
                    _setbuttonandmenuenabled("cmdProhibit", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdProhibit", (byte) 0);
                }
            }
            _toolmenu1.Show();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _pantime_tick() throws Exception {
        try {
            // Disabling the timer first makes it fire once per enable.
            _pantime.setEnabled(false);
            _toolbar1_click("CodeBar", false);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _refrshpnend() throws Exception {
        new ResumableSub_RefrshPnEnd(this).resume(ba, null);
    }

    /** Moves the pull-to-refresh panel down by a third of the drag distance. */
    public String _refrshpnshow() throws Exception {
        try {
            double moved = _movey;
            // The panel follows the finger at a third of the speed. For example, a 90 px drag
            // gives an offset of 30, so the top is 30 px below its hidden position of
            // -_mrefreshtop - 10dip.
            int offset = (int) (moved / 3.0);
            _pn_refresh.setTop(-_mrefreshtop - Common.DipToCurrent(10) + offset);
            // The arrow is redrawn only until the panel has switched to its dropped-down state.
            if (!_mdropdown) {
                _mdrawarrow(offset, false);
            }
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /** Removes the first cached grid value whose key is longer than and starts with the prefix. */
    public String _removetempgridvalue(String prefix) throws Exception {
        try {
            int prefixLength = prefix.length();
            BA.IterableList keys = _mtempgridvalue.Keys();
            int size = keys.getSize();
            for (int i = 0; i < size; i++) {
                String key = BA.ObjectToString(keys.Get(i));
                // A key equal to the prefix is kept; the key must be strictly longer than the
                // prefix.
                if (key.length() > prefixLength && key.substring(0, prefixLength).equals(prefix)) {
                    _mtempgridvalue.Remove(key);
                    // Returning right after Remove means at most one key goes per call, and the
                    // loop never continues over the key list after the map changes.
                    return "";
                }
            }
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _repaint(erppublic._ftypeparameter parameter) throws Exception {
        new ResumableSub_Repaint(this, parameter).resume(ba, null);
    }

    public void _resize(int width, int height) throws Exception {
        new ResumableSub_Resize(this, width, height).resume(ba, null);
    }

    /** Keeps the expansion panel within the visible area while scrolling. */
    public String _scrollview1_scrollchanged(int position) throws Exception {
        try {
            _mposition = position;
            new ScrollViewWrapper();
            ScrollViewWrapper scrollView = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                    (ScrollView) Common.Sender(ba));
            new PanelWrapper();
            // Assumes the scroll panel holds the content panel at index 0 and a second panel at
            // index 1. The expansion panel may not go lower than 45dip above that second panel.
            int maxTop = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) scrollView.getPanel().GetView(1).getObject())).getTop() - Common.DipToCurrent(45);
            PanelWrapper contentPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) scrollView.getPanel().GetView(0).getObject());
            // The "Expansion" entry of _mobject holds the child index of the expansion panel
            // within the content panel.
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            PanelWrapper expansionPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) contentPanel.GetView(expansionIndex).getObject());
            int visibleHeight = _mheight - Common.DipToCurrent(100);
            int targetTop = position + visibleHeight;
            // Nothing moves unless the limit lies below the first visible band. For example, with
            // _mheight 800 at density 1 the band is 700; scroll position 200 gives a target of
            // 900, which is clamped to 850 if that is the limit.
            if (maxTop > visibleHeight) {
                if (targetTop < maxTop) {
                    expansionPanel.setTop(targetTop);
                } else {
                    expansionPanel.setTop(maxTop);
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /** Tracks a downward drag at the top of the list to drive pull-to-refresh. */
    public boolean _scrollview1_touch(Object viewTag, int action, float x, float y, Object motionEvent) throws Exception {
        try {
            // Touches are ignored while a refresh is dropped down or a record is being edited, and
            // the ScrollView handles them.
            if (_mdropdown) {
                return false;
            }
            if (_m_isedit != 0) {
                return false;
            }
            // Action 0 is a press: it records the starting point and stops any pending refresh
            // timer.
            if (action == 0) {
                _endy = y;
                _starty = y;
                _timer_refresh.setEnabled(false);
                return false;
            }
            if (action != 1) {
                if (action == 2) {
                    // An _endy of 0 is treated as having no baseline, so this move becomes the
                    // starting point with no distance.
                    if (_endy == 0.0F) {
                        _starty = _endy = y + _pn_refresh.getTop();
                        _movey = 0.0F;
                    } else {
                        _movey = (_endy = y + _pn_refresh.getTop()) - _starty;
                    }
                    // Pull-to-refresh applies only when the list is at its top and the drag is
                    // downward. Returning true consumes the move so the ScrollView does not
                    // scroll.
                    if (_mposition == 0 && _movey > 0.0F) {
                        _refrshpnshow();
                        return true;
                    }
                }
            } else {
                // Action 1 is a release. A downward drag that started at the top finishes the
                // refresh through the resumable sub.
                float moved = _movey = (_endy = y + _svp.getTop()) - _starty;
                if (_mposition == 0 && moved > 0.0F) {
                    _refrshpnend();
                    return true;
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return false;
    }
}
