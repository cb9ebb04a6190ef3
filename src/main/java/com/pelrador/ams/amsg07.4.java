package com.pelrador.ams;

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
 * Pull-to-refresh state is shared between the handlers below: _starty and _endy are touch
 * positions, _movey is the drag distance, and _mposition is the last scroll offset.
 */
public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PanelWrapper _svp = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public int _mheight = 0;
    public int _mposition = 0;
    public PanelWrapper _pn_refresh = null;
    public Timer _timer_refresh = null;
    public int _mrefreshtop = 0;
    public float _starty = 0.0F;
    public float _endy = 0.0F;
    public float _movey = 0.0F;
    public boolean _mdropdown = false;
    public byte _m_isedit = 0;
    public Map _mobject = null;
    public String[] _mapprovedxy = null;
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    public boolean _m_isselectopen = false;

    /*
     * mode 0/1: unlock/lock all combos and grids and remember the state in their tag3;
     * mode 2/3: unlock/lock without remembering;
     * other modes: restore the remembered state (editable combos stay unlocked while editing).
     * When clear is set, the values of the views are reset as well.
     */
    public String _msetobjlockedandenabled(PanelWrapper panel, String name, byte mode, boolean clear) throws Exception {
        new erpcombobox();
        new erpgrid();
        new ImageViewWrapper();
        try {
            if (mode < 2) {
                boolean locked = mode == 1;
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    // switchObjectToInt returns the index of the first test that is true: 0 for an
                    // ImageView, 1 for a combo tag, 2 for a grid tag, and -1 for anything else. An
                    // ImageView whose tag is a combo is therefore handled as an image.
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                // Only modes 0 and 1 write tag3. Modes 2 and 3 leave it alone, so
                                // a later restore goes back to the state set by the last mode 0 or
                                // 1 call.
                                grid._tag3 = locked;
                                grid._setlocked(locked);
                                if (clear) {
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
                        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        // Only images with a tag are cleared. Untagged images keep their bitmap
                        // even when clear is set.
                        if (image.getTag() != null) {
                            image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else if (mode < 4) {
                boolean locked = mode - 2 == 1;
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
                            erpcombobox combo = (erpcombobox) view.getTag();
                            combo._setlocked(locked);
                            if (clear) {
                                combo._settext(combo._getdefault());
                                combo._setback("");
                            }
                        }
                    } else if (clear) {
                        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (image.getTag() != null) {
                            image.setBitmap((Bitmap) Common.Null);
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
                                // attributes K, U and A stay editable while a record is edited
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
                        ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                (ImageView) view.getObject());
                        if (image.getTag() != null) {
                            image.setBitmap((Bitmap) Common.Null);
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

    public void _mviewpager_pagechanged(int position) throws Exception {
        // This returns when the resumable sub first waits, not when the page change is fully
        // handled.
        new ResumableSub_mViewPager_PageChanged(this, position).resume(ba, null);
    }

    public String _openmenu(boolean batch) throws Exception {
        new MenuItemWrapper();
        try {
            // While a record is being edited, titles and enablement are left as they are, but the
            // menu is still shown.
            if (_m_isedit < 1) {
                // Items 3 to 6 get the batch titles only when batch is requested and a selection
                // is open. Otherwise they get the single-record titles.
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
                // entry 0 holds the current record index, the rest are the record ids
                int recordCount = _allrecnid.getSize() - 1;
                if (recordCount > 0) {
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
                // The index in entry 0 is 1-based. For example, with 5 ids (size 6), index 1 turns
                // cmdTop off and cmdLast on, and index 5 turns cmdLast off.
                if (BA.ObjectToNumber(_allrecnid.Get(0)) > 1.0) {
                    _setbuttonandmenuenabled("cmdTop", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdTop", (byte) 0);
                }
                if (BA.ObjectToNumber(_allrecnid.Get(0)) < recordCount) {
                    _setbuttonandmenuenabled("cmdLast", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdLast", (byte) 0);
                }
                String approved;
                // With 3 or fewer entries in _mapprovedxy, there is no approval view to read, and
                // the record is treated as not approved.
                if (_mapprovedxy.length > 3) {
                    // The tag holds the state last written by _setapproved.
                    approved = BA.ObjectToString(_svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getTag());
                } else {
                    approved = "N";
                }
                // These calls run after the record-count block and override its cmdEdit and
                // cmdDelete settings.
                if (approved.equals("Y")) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 0);
                    // Index 7 of the first limit string controls printing. A string shorter than 8
                    // characters throws, and the catch below then skips _toolmenu1.Show().
                    if (_m_arylimit[0].substring(7, 8).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 1);
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                    }
                } else if (approved.equals("V")) {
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
            // Any exception above is caught before this line, so the menu is not shown at all in
            // that case.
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
            // the refresh panel follows the finger at a third of the drag distance
            int offset = (int) (_movey / 3.0);
            // For example, a 90 px drag gives an offset of 30, so the panel top becomes
            // -_mrefreshtop - 10dip + 30.
            _pn_refresh.setTop(-_mrefreshtop - Common.DipToCurrent(10) + offset);
            // The arrow is only redrawn while no dropdown is active.
            if (!_mdropdown) {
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
            // ScrollToNow jumps to the position without animating.
            scrollView.ScrollToNow(position);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _scrollview1_scrollchanged(int position) throws Exception {
        try {
            // This offset is kept so the touch handler can start a pull-to-refresh only at the
            // very top.
            _mposition = position;
            new ScrollViewWrapper();
            ScrollViewWrapper scrollView = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                    (ScrollView) Common.Sender(ba));
            new PanelWrapper();
            int maxTop = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) scrollView.getPanel().GetView(1).getObject())).getTop() - Common.DipToCurrent(45);
            PanelWrapper content = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) scrollView.getPanel().GetView(0).getObject());
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            PanelWrapper expansion = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) content.GetView(expansionIndex).getObject());
            // For example, with _mheight 1000 and 100dip = 200 px, the visible height is 800. At
            // position 150 this gives a new top of 950, which is used if it is below maxTop.
            int visibleHeight = _mheight - Common.DipToCurrent(100);
            int newTop = position + visibleHeight;
            // keep the expansion panel at the bottom of the visible area, but not below its limit
            if (maxTop > visibleHeight) {
                if (newTop < maxTop) {
                    expansion.setTop(newTop);
                } else {
                    expansion.setTop(maxTop);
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
            // Returning false during a dropdown or while editing leaves the event to the scroll
            // view, so no refresh can start.
            if (_mdropdown) {
                return false;
            }
            if (_m_isedit != 0) {
                return false;
            }
            // action 0: down, 1: up, 2: move
            if (action == 0) {
                // A touch down sets a fresh baseline and stops any pending refresh timer.
                _endy = y;
                _starty = y;
                _timer_refresh.setEnabled(false);
                return false;
            }
            if (action != 1) {
                if (action == 2) {
                    // An _endy of 0 is taken to mean no baseline yet, so this move only sets the
                    // start and reports no drag.
                    if (_endy == 0.0F) {
                        _starty = _endy = y + _pn_refresh.getTop();
                        _movey = 0.0F;
                    } else {
                        _movey = (_endy = y + _pn_refresh.getTop()) - _starty;
                    }
                    // Only a downward drag at scroll offset 0 is consumed. Any other move is left
                    // to the scroll view.
                    if (_mposition == 0 && _movey > 0.0F) {
                        _refrshpnshow();
                        return true;
                    }
                }
            } else {
                // On release the position is offset by the top of _svp, not of the refresh panel
                // as in the move case.
                float moved = _movey = (_endy = y + _svp.getTop()) - _starty;
                // Returning true here keeps the scroll view from also handling the release that
                // ends a refresh pull.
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

    public String _setapproved(String state) throws Exception {
        try {
            new ImageViewWrapper();
            ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) _svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getObject());
            // "Y" shows the approved image, "V" shows the invalid image, and any other state
            // clears the image.
            if (state.equals("Y")) {
                image.setBitmap(erppublic._getbmpfromxml(ba, "erp_approved_ok").getObject());
            } else if (state.equals("V")) {
                image.setBitmap(erppublic._getbmpfromxml(ba, "erp_invalid_no").getObject());
            } else {
                image.setBitmap((Bitmap) Common.Null);
            }
            // The state is kept in the tag because _openmenu reads it back from there to decide
            // which commands are enabled.
            image.setTag(state);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }
}
