package com.pelrador.inv;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public ImageViewWrapper _iv_refresh = null;
    public int _mrefreshtop = 0;
    public byte _m_isedit = 0;
    public Map _mobject = null;
    public String[] _mapprovedxy = null;
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    public boolean _m_isselectopen = false;

    // Draws the pull-to-refresh indicator: an arc that grows with the pull distance,
    // followed by an arrow head unless only the arc is requested.
    public String _mdrawarrow(int offset, boolean arcOnly) throws Exception {
        // Degree-to-radian factor for the Sin and Cos calls below.
        float radPerDegree = (float) (3.1415913F / 180.0);
        CanvasWrapper canvas = new CanvasWrapper();
        CanvasWrapper.PathWrapper arc = new CanvasWrapper.PathWrapper();
        CanvasWrapper.PathWrapper head = new CanvasWrapper.PathWrapper();
        // The centre and radius are half of _mrefreshtop, so the white disc fills a _mrefreshtop
        // square from the view's top-left corner.
        float radius = (float) (_mrefreshtop / 2.0);
        try {
            canvas.Initialize(_iv_refresh.getObject());
            canvas.setAntiAlias(true);
            canvas.DrawCircle(radius, radius, radius, Colors.White, true, 1.0F);

            float position = offset;
            // The white disc is already painted, so a pull shorter than the radius leaves the
            // indicator blank.
            if (position < radius) {
                return "";
            }
            int pull = (int) (position - radius);
            int startAngle;
            int endAngle;
            float progress;
            // Below 76 the arc spans 10 + 4 * pull degrees, and 0.01 * pull stays under 1, so
            // startAngle is 240. From 76 on the span is capped at 310 degrees and progress at 1.
            if (pull < 76) {
                startAngle = (int) (240.0 + 0.01 * pull);
                endAngle = pull * 4 + 250;
                progress = (float) (pull / 76.0);
            } else {
                startAngle = (int) (240.0 + pull * 0.01);
                endAngle = startAngle + 310;
                progress = 1.0F;
            }
            // Adding pull to both ends turns the whole arc one degree per pixel while it grows. At
            // pull 50, start is 290 and end is 500, so the arc covers 210 degrees.
            endAngle = endAngle + pull;
            startAngle = startAngle + pull;

            boolean first = true;
            // Points are placed every 15 degrees on a 10 dip circle around the centre, with angle
            // 0 straight below it. The last point can fall up to 14 degrees short of endAngle.
            for (int angle = startAngle; angle <= endAngle; angle += 15) {
                double a = angle * radPerDegree;
                float x = (float) (Common.DipToCurrent(10) * -Common.Sin(a) + radius);
                float y = (float) (radius + Common.Cos(a) * Common.DipToCurrent(10));
                if (first) {
                    arc.Initialize(x, y);
                    first = false;
                } else {
                    arc.LineTo(x, y);
                }
            }

            if (!arcOnly) {
                // The tip lies 5 degrees past the arc end and 1 dip outside the arc radius.
                double tip = (endAngle + 5) * radPerDegree;
                float tipX = (float) (-Common.Sin(tip) * Common.DipToCurrent(11) + radius);
                float tipY = (float) (Common.Cos(tip) * Common.DipToCurrent(11) + radius);
                head.Initialize(tipX, tipY);

                // The head base sits 20 degrees behind the arc end. It widens from a single point
                // at progress 0 to 10 dip across at progress 1, which is 5 dip either side of the
                // 10 dip arc radius.
                float inner = Common.DipToCurrent(10) - Common.DipToCurrent(5) * progress;
                double base = (endAngle - 20) * radPerDegree;
                float innerX = (float) (-Common.Sin(base) * inner + radius);
                float innerY = (float) (Common.Cos(base) * inner + radius);
                head.LineTo(innerX, innerY);

                float outer = Common.DipToCurrent(10) + Common.DipToCurrent(5) * progress;
                float outerX = (float) (-Common.Sin(base) * outer + radius);
                float outerY = (float) (radius + Common.Cos(base) * outer);
                head.LineTo(outerX, outerY);

                // Alpha runs from 100 at no pull to 250 at pull 75. From 76 on the colours are
                // fully opaque.
                if (pull < 76) {
                    // fade in while the pull is still short
                    int alpha = pull * 2 + 100;
                    canvas.DrawPath(arc.getObject(), Colors.ARGB(alpha, 255, 95, 0), false, Common.DipToCurrent(3));
                    canvas.DrawPath(head.getObject(), Colors.ARGB(alpha, 255, 95, 0), true, Common.DipToCurrent(3));
                    return "";
                }
                canvas.DrawPath(arc.getObject(), Colors.RGB(255, 95, 0), false, Common.DipToCurrent(3));
                canvas.DrawPath(head.getObject(), Colors.RGB(255, 95, 0), true, Common.DipToCurrent(3));
                return "";
            }
            // With arcOnly set, the arc is drawn opaque at any pull length.
            canvas.DrawPath(arc.getObject(), Colors.RGB(255, 95, 0), false, Common.DipToCurrent(3));
            return "";
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return "";
        }
    }

    /**
     * Runs the resumable sub up to its first pause and returns a wrapper that the caller can Wait
     * For.
     */
    public Common.ResumableSubWrapper _mgetnewnumbers(String docType) throws Exception {
        ResumableSub_mGetNewNumbers resumable = new ResumableSub_mGetNewNumbers(this, docType);
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    /**
     * Runs the resumable sub up to its first pause and returns a wrapper that the caller can Wait
     * For.
     */
    public Common.ResumableSubWrapper _mrefreshitem(int viewIndex, boolean fullRefresh) throws Exception {
        ResumableSub_mRefreshItem resumable = new ResumableSub_mRefreshItem(this, viewIndex, fullRefresh);
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    /**
     * Sums column CX012 from row 1 up to the row before the first free one, or up to the row
     * before the last when none is free, then writes the total to CW004. For example, a first free
     * row of 4 gives rows 1 to 3.
     */
    public String _mrefreshsum(String key, int row) throws Exception {
        new erpgrid();
        try {
            erpgrid grid = (erpgrid) _svp2.GetView(1).getTag();
            short column = (short) grid._getfieldsindex("CX012");
            int freeRow = grid._getfreerowindex(false, false, false);
            int lastRow = (freeRow < 1 ? grid._getrows() : freeRow) - 1;
            // validate the amounts before summing them
            if (row > 0) {
                Double.parseDouble(erppublic._val(ba, grid._text(row, column)));
            } else {
                for (int r = 1; r <= lastRow; r++) {
                    Double.parseDouble(erppublic._val(ba, grid._text(r, column)));
                }
            }
            double total = 0;
            for (int r = 1; r <= lastRow; r++) {
                total += Double.parseDouble(erppublic._val(ba, grid._text(r, column)));
            }
            _setobjectvalue("CW004", BA.NumberToString(total), "", true, false);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    // mode 0/1: set locked state and remember it; 2/3: set locked state only;
    // otherwise restore the remembered state. clear resets the values as well.
    public String _msetobjlockedandenabled(PanelWrapper panel, String name, byte mode, boolean clear) throws Exception {
        new erpcombobox();
        new erpgrid();
        new ImageViewWrapper();
        try {
            if (mode < 2) {
                // Any mode below 2, negative ones included, unlocks unless it is exactly 1. The
                // state is stored in _tag3 for a later restore.
                boolean locked = mode == 1;
                new ConcreteViewWrapper();
                BA.IterableList views = panel.GetAllViewsRecursive();
                int size = views.getSize();
                for (int i = 0; i < size; i++) {
                    ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) views.Get(i));
                    // This gives the index of the first true test: 0 for ImageView, 1 for a combo
                    // tag, 2 for a grid tag, -1 for none. An ImageView is never locked, and with
                    // clear set it loses its bitmap only when it has a tag.
                    int kind = BA.switchObjectToInt(true, view.getObjectOrNull() instanceof ImageView,
                            view.getTag() instanceof erpcombobox, view.getTag() instanceof erpgrid);
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                erpgrid grid = (erpgrid) view.getTag();
                                grid._tag3 = locked;
                                grid._setlocked(locked);
                                if (clear) {
                                    grid._clearalltext(grid._getfixedrows());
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
                        if (image.getTag() != null) {
                            image.setBitmap((Bitmap) Common.Null);
                        }
                    }
                }
            } else if (mode < 4) {
                // Modes 2 and 3 leave _tag3 untouched, so a restore returns to the state last set
                // by mode 0 or 1.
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
                                    grid._tag2 = "";
                                }
                            }
                        } else {
                            erpcombobox combo = (erpcombobox) view.getTag();
                            if (_m_isedit == 1) {
                                // fields with these attributes stay editable in edit mode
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

    /**
     * The resumable sub is started and not awaited, so the handler returns at its first pause.
     */
    public void _mviewpager_pagechanged(int position) throws Exception {
        new ResumableSub_mViewPager_PageChanged(this, position).resume(ba, null);
    }

    public String _openmenu(boolean batch) throws Exception {
        new MenuItemWrapper();
        try {
            // Button states are updated only outside edit mode, but the menu is shown either way.
            if (_m_isedit < 1) {
                // Items 3 to 6 take the first title set only when batch is set and the selection
                // is open.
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
                // Element 0 is the position, so the record count is size - 1. An empty list makes
                // Get(0) throw, which skips Show.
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
                // element 0 holds the current record position
                if (BA.ObjectToNumber(_allrecnid.Get(0)) > 1.0) {
                    _setbuttonandmenuenabled("cmdTop", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdTop", (byte) 0);
                }
                // With one record (position 1, count 1) both cmdTop and cmdLast stay off.
                if (BA.ObjectToNumber(_allrecnid.Get(0)) < lastIndex) {
                    _setbuttonandmenuenabled("cmdLast", (byte) 1);
                } else {
                    _setbuttonandmenuenabled("cmdLast", (byte) 0);
                }
                String approved;
                // With 3 or fewer entries in _mapprovedxy the record counts as not approved.
                // Otherwise the status is the tag of the _svp view whose index _mobject holds
                // under Approved.
                if (_mapprovedxy.length > 3) {
                    approved = BA.ObjectToString(_svp.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved"))).getTag());
                } else {
                    approved = "N";
                }
                // This runs after the record-count block, so the approval status overrides the
                // cmdEdit and cmdDelete states set there. Y and V allow only cmdUnApproved, while
                // any other status allows editing and cmdCreatePUR.
                if (approved.equals("Y")) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 0);
                    // Printing follows the 8th character of _m_arylimit[0]. A shorter string
                    // throws, and then the menu is not shown.
                    if (_m_arylimit[0].substring(7, 8).equals("Y")) {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 1);
                    } else {
                        _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                    }
                    _setbuttonandmenuenabled("cmdCreatePUR", (byte) 0);
                } else if (approved.equals("V")) {
                    _setbuttonandmenuenabled("cmdEdit", (byte) 0);
                    _setbuttonandmenuenabled("cmdDelete", (byte) 0);
                    _setbuttonandmenuenabled("cmdApproved", (byte) 0);
                    _setbuttonandmenuenabled("cmdUnApproved", (byte) 4);
                    _setbuttonandmenuenabled("cmdInvalid", (byte) 0);
                    _setbuttonandmenuenabled("cmdPrint", (byte) 0);
                    _setbuttonandmenuenabled("cmdCreatePUR", (byte) 0);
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
                    _setbuttonandmenuenabled("cmdCreatePUR", (byte) 1);
                }
            }
            _toolmenu1.Show();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }
}
