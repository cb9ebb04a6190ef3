package com.pelrador.cop;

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
 * Screen logic for one record form: it locks and clears the form's inputs, sets the tool menu from
 * the record list and approval state, and handles pull-to-refresh on the scroll view.
 */
public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public int _mheight = 0;
    public PopupMenuWrapper _toolmenu1 = null;
    /**
     * This is the last offset from the scroll-changed event. The pull gesture only starts while it
     * is 0, that is, at the top.
     */
    public int _mposition = 0;
    public PanelWrapper _svp = null;
    public PanelWrapper _pn_refresh = null;
    public Timer _timer_refresh = null;
    public int _mrefreshtop = 0;
    public float _starty = 0.0F;
    /**
     * An _endy of 0 is read as "no touch-down seen yet", so the next move seeds the start point
     * instead of computing a distance.
     */
    public float _endy = 0.0F;
    public float _movey = 0.0F;
    public boolean _mdropdown = false;
    /**
     * A value of 1 means edit mode. Any non-zero value blocks the pull gesture, and the menu is
     * only rebuilt while it is below 1.
     */
    public byte _m_isedit = 0;
    public Map _mobject = null;
    public String[] _mapprovedxy = null;
    /**
     * Item 0 is compared with 1 and with size minus one, so the list must hold at least one item
     * or _openmenu fails before the menu is shown.
     */
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    public boolean _m_isselectopen = false;

    // mode 0/1: set the lock and remember it in tag3; mode 2/3: set the lock only;
    // any other mode: restore the remembered lock (edit mode unlocks K/U/A fields).
    public String _msetobjlockedandenabled(PanelWrapper panel, String name, byte mode, boolean clear) throws Exception {
        new erpcombobox();
        new erpgrid();
        new ImageViewWrapper();
        try {
            // A negative mode also lands in this branch, unlocks the views, and records that in
            // tag3.
            if (mode < 2) {
                boolean locked;
                if (mode == 1) {
                    locked = true;
                } else {
                    locked = false;
                }
                new ConcreteViewWrapper();
                BA.IterableList list = panel.GetAllViewsRecursive();
                int size = list.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) list.Get(i));
                    // The result is the index of the first true test, or -1 if none is true. An
                    // ImageView counts as an image even when its tag is a combo box or grid, and
                    // views matching nothing are skipped.
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                grid._tag3 = locked;
                                grid._setlocked(locked);
                                if (clear) {
                                    // Text is cleared from the fixed-row count onward. The change
                                    // flag is reset afterwards so the clear itself does not leave
                                    // the grid marked as changed.
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox combo = (erpcombobox) view.getTag();
                            combo._tag3 = locked;
                            combo._setlocked(locked);
                            if (clear) {
                                combo._settext(combo._getdefault());
                                combo._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper imageView = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        // Only image views with a tag are cleared. Untagged images on the panel
                        // keep their bitmap.
                        if (imageView.getTag() != null) {
                            imageView.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else if (mode < 4) {
                boolean locked;
                if (mode - 2 == 1) {
                    locked = true;
                } else {
                    locked = false;
                }
                new ConcreteViewWrapper();
                BA.IterableList list = panel.GetAllViewsRecursive();
                int size = list.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) list.Get(i));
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
                            erpcombobox combo = (erpcombobox) view.getTag();
                            combo._setlocked(locked);
                            if (clear) {
                                combo._settext(combo._getdefault());
                                combo._setback("");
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
                BA.IterableList list = panel.GetAllViewsRecursive();
                int size = list.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) list.Get(i));
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                // Grids go back to their remembered lock even in edit mode. Only
                                // combo boxes get the edit-mode unlock.
                                grid._setlocked(grid._tag3);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
                                    grid._setischange(false);
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox combo = (erpcombobox) view.getTag();
                            if (_m_isedit == 1) {
                                // The check is greater than 0, not greater than or equal to 0. A
                                // single K, U or A matches, while an empty attribute matches at
                                // index 0 and so keeps the remembered lock.
                                if ("_K_U_A_".indexOf(combo._getattrib()) > 0) {
                                    combo._setlocked(false);
                                } else {
                                    combo._setlocked(combo._tag3);
                                }
                            } else {
                                combo._setlocked(combo._tag3);
                            }
                            if (clear) {
                                combo._settext(combo._getdefault());
                                combo._setback("");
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
            // Errors are only logged and "" is still returned, so views handled before the failure
            // keep their new state.
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _mviewpager_pagechanged(int position) throws Exception {
        // This runs as a resumable sub, so the call can return before the page-change work
        // finishes. The same applies to the other resumable calls below.
        new ResumableSub_mViewPager_PageChanged(this, position).resume(ba, null);
    }

    public String _openmenu(boolean batch) throws Exception {
        new MenuItemWrapper();
        try {
            // In edit mode the titles and button states are left as they are, and the menu is only
            // shown.
            if (_m_isedit < 1) {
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
                // For example, a size of 5 gives a lastIndex of 4. Then an item 0 of 1 disables
                // cmdTop and enables cmdLast, while an item 0 of 4 does the reverse. With a size
                // of 1, edit, delete and refresh are disabled. With an empty list, Get(0) throws,
                // the error is logged, and the menu is not shown.
                int lastIndex = _allrecnid.getSize() - 1;
                if (lastIndex > 0) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 4);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 4);
                    _setbuttonandmenuenabled("cmdRefresh", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdRefresh", (byte) 0);
                }
                _setbuttonandmenuenabled("cmdSave", (byte) 2);
                _setbuttonandmenuenabled("cmdCancel", (byte) 2);
                if (BA.ObjectToNumber(_allrecnid.Get(0)) > 1.0) {
                    _setbuttonandmenuenabled("cmdTop", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdTop", (byte) 0);
                }
                if (BA.ObjectToNumber(_allrecnid.Get(0)) < lastIndex) {
                    _setbuttonandmenuenabled("cmdLast", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdLast", (byte) 0);
                }
                // The approval state decides cmdEdit and cmdDelete last, so its values replace the
                // record-count ones set above.
                String approvedState;
                // Without more than three entries, the record is treated as neither Y nor V and
                // gets the else-branch buttons.
                if (_mapprovedxy.length > 3) {
                    // This reads back the tag that _setapproved stores on the approval image.
                    approvedState = BA.ObjectToString(_svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getTag());
                } else {
                    approvedState = "N";
                }
                if (approvedState.equals("Y")) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 0);
                    // Character 8 of the first limit entry gates printing. A string shorter than 8
                    // throws here, so the menu is not shown.
                    if (_m_arylimit[0].substring(7, 8).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 1);
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                    }
                } else if (approvedState.equals("V")) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 0);
                    _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                } else {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 4);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 4);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 4);
                    if (_m_arylimit[0].substring(7, 8).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 1);
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                    }
                }
            }
            // Show runs after the state updates, so the menu opens with the current titles and
            // enabled states.
            _toolmenu1.Show();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _refrshpnend() throws Exception {
        new ResumableSub_RefrshPnEnd(this).resume(ba, null);
    }

    public String _refrshpnshow() throws Exception {
        try {
            // the refresh panel follows a third of the drag distance
            int offset = (int) (_movey / 3.0);
            // For example, with _mrefreshtop at 60 and _movey at 90, the offset is 30 and the top
            // becomes -40 minus 10dip. At zero drag, the panel sits fully above the view.
            _pn_refresh.setTop(-_mrefreshtop - Common.DipToCurrent(10) + offset);
            if (!_mdropdown) {
                // The arrow is only redrawn while no refresh is running.
                _mdrawarrow(offset, false);
            }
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

    public String _scroll2pos(ScrollViewWrapper scrollView, int position) throws Exception {
        try {
            // This jumps straight to the position without a smooth scroll.
            scrollView.ScrollToNow(position);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _scrollview1_scrollchanged(int position) throws Exception {
        try {
            // This offset is stored for the touch handler's top-of-list check.
            _mposition = position;
            new ScrollViewWrapper();
            ScrollViewWrapper scrollView = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                    (ScrollView) Common.Sender(ba));
            new PanelWrapper();
            // Child 1 of the scroll panel is the detail section and child 0 holds the main views.
            // The 45dip offset keeps the expansion panel clear of the detail top.
            int detailTop = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) scrollView.getPanel().GetView(1).getObject())).getTop() - Common.DipToCurrent(45);
            PanelWrapper mainPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) scrollView.getPanel().GetView(0).getObject());
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            PanelWrapper expansionPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) mainPanel.GetView(expansionIndex).getObject());
            // For example, with _mheight at 1000 px at density 1, visibleLimit is 900. With a
            // detailTop of 1455, a position of 300 gives a top of 1200, and a position of 700
            // gives 1600, which is clamped to 1455.
            int visibleLimit = _mheight - Common.DipToCurrent(100);
            int targetTop = position + visibleLimit;
            // keep the expansion panel pinned near the bottom, but not below the detail section
            if (detailTop > visibleLimit) {
                if (targetTop < detailTop) {
                    expansionPanel.setTop(targetTop);
                } else {
                    expansionPanel.setTop(detailTop);
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public boolean _scrollview1_touch(Object viewTag, int action, float x, float y, Object motionEvent) throws Exception {
        try {
            // The touch is left to the scroll view while a refresh is running or the form is being
            // edited.
            if (_mdropdown) {
                return false;
            }
            if (_m_isedit != 0) {
                return false;
            }
            // Action values follow MotionEvent: 0 is down, 1 is up and 2 is move. On down, the
            // refresh timer is stopped and the start point is reset.
            if (action == 0) {
                _endy = y;
                _starty = y;
                _timer_refresh.setEnabled(false);
                return false;
            }
            if (action != 1) {
                if (action == 2) {
                    if (_endy == 0.0F) {
                        _starty = _endy = y + _pn_refresh.getTop();
                        _movey = 0.0F;
                    } else {
                        _movey = (_endy = y + _pn_refresh.getTop()) - _starty;
                    }
                    if (_mposition == 0 && _movey > 0.0F) {
                        _refrshpnshow();
                        // Returning true consumes the move, so the scroll view does not scroll
                        // while the panel is pulled.
                        return true;
                    }
                }
            } else {
                float move = _movey = (_endy = y + _svp.getTop()) - _starty;
                // On release, the refresh only fires if the finger ended below where it started
                // while the view was at the top.
                if (_mposition == 0 && move > 0.0F) {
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

    public String _setapproved(String state) throws Exception {
        try {
            new ImageViewWrapper();
            ImageViewWrapper imageView = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) _svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getObject());
            if (state.equals("Y")) {
                imageView.setBitmap(erppublic._getbmpfromxml(ba, "erp_approved_ok").getObject());
            } else if (state.equals("V")) {
                imageView.setBitmap(erppublic._getbmpfromxml(ba, "erp_invalid_no").getObject());
            } else {
                // Any state other than Y or V clears the image, but that state is still stored as
                // the tag.
                imageView.setBitmap((Bitmap) Common.Null);
            }
            // _openmenu reads this tag to decide which buttons to enable.
            imageView.setTag(state);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }
}
