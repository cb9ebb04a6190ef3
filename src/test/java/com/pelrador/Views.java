// Helpers the tests share over what the app shows: a view found by its text, the texts under a view, the
// dialogs and popup menus on screen, the form fields and grids of a program in the module host (read through
// its public fields _svp, _svp2 and _mobject), and a code as a picture for the camera.
package com.pelrador;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.PopupMenuWrapper;

import erp80.library.erpcombobox;
import erp80.library.erpgrid;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

public final class Views {
    private Views() {
    }

    /** The result of c (app subs declare Exception), any exception rethrown unchecked. */
    public static <T> T call(Callable<T> c) {
        try {
            return c.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The first view under v (v first, then its children in order, depth first) that p accepts; null for none. */
    public static View find(View v, Predicate<View> p) {
        if (v == null || p.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The first view under v that shows text, or null. */
    public static View find(View v, String text) {
        return find(v, x -> x instanceof TextView && ((TextView) x).getText().toString().equals(text));
    }

    /** The first view of the dialog's window that shows text, or null. */
    public static View find(Dialog d, String text) {
        return find(d.getWindow().getDecorView(), text);
    }

    /** The view under v that shows text, reached through visible views only, or null. */
    public static View visible(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = visible(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The texts of every text view under v (v first), in view-tree order; none when v is null. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The first edit box under v. */
    public static EditText edit(View v) {
        return (EditText) find(v, x -> x instanceof EditText);
    }

    /** Types text into the first edit box under v. */
    public static void type(View v, String text) {
        edit(v).setText(text);
    }

    /** Clicks (performClick) the view under v that shows text. */
    public static void press(View v, String text) {
        find(v, text).performClick();
    }

    /** Touches v at its middle (down, then up 50 ms later), dispatched to v itself, as a finger does. */
    public static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    /** The view showing text (see visible) in the newest dialog on screen that has one, or null. */
    public static View dialogView(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? visible(shown.get(i).getWindow().getDecorView(), text) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Picks the first enabled item titled title of the popup menu showing, as its click listener hears it. */
    public static void menu(String title) {
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < p.getMenu().size(); i++) {
            MenuItem item = p.getMenu().getItem(i);
            if (item.getTitle().toString().equals(title) && item.isEnabled()) {
                shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(item);
                return;
            }
        }
        throw new AssertionError("no enabled menu item " + title);
    }

    /** Whether the item titled title of a program's toolbar menu is enabled now. */
    public static boolean enabled(PopupMenuWrapper menu, String title) {
        for (int i = 0; i < menu.getObject().getMenu().size(); i++) {
            MenuItem it = menu.getObject().getMenu().getItem(i);
            if (it.getTitle().toString().equals(title)) {
                return it.isEnabled();
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Picks the item titled title of the popup menu showing through the menu itself (which closes it); it must be enabled. */
    public static void pick(String title) {
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < p.getMenu().size(); i++) {
            MenuItem it = p.getMenu().getItem(i);
            if (it.getTitle().toString().equals(title)) {
                assertTrue(title + " is disabled", it.isEnabled());
                p.getMenu().performIdentifierAction(it.getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** The tag of the view of a program's form field name (its panel _svp holds it at the index its _mobject keeps). */
    public static Object tag(Object mold, String name) {
        return call(() -> ((PanelWrapper) mold.getClass().getField("_svp").get(mold))
                .GetView((int) BA.ObjectToNumber(((Map) mold.getClass().getField("_mobject").get(mold)).Get(name))).getTag());
    }

    /** The box of a program's form field name. */
    public static erpcombobox box(Object mold, String name) {
        return (erpcombobox) tag(mold, name);
    }

    /** The text the box of a program's form field name shows. */
    public static String text(Object mold, String name) {
        return call(() -> box(mold, name)._gettext());
    }

    /** The approval state the record a program shows has on the screen (the tag of its approval image). */
    public static String approved(Object mold) {
        return String.valueOf(tag(mold, "Approved"));
    }

    /** Grid i of a program's page (its panel _svp2). */
    public static erpgrid grid(Object mold, int i) {
        return call(() -> (erpgrid) ((PanelWrapper) mold.getClass().getField("_svp2").get(mold)).GetView(i).getTag());
    }

    /** A field of a program's record as the program reads it (its _getobjectvalue). */
    public static String value(Object mold, String field) {
        return call(() -> (String) mold.getClass().getMethod("_getobjectvalue", String.class, byte.class).invoke(mold, field, (byte) 0));
    }

    /** The text of the cell of field (its _getfieldsindex) in a row of the grid. */
    public static String cell(erpgrid g, int row, String field) {
        return call(() -> g._text(row, g._getfieldsindex(field)));
    }

    /** The text of the cell in a row of the grid whose column's field name, trimmed, is field. */
    public static String cellNamed(erpgrid g, int row, String field) {
        return call(() -> {
            for (int i = 0; i < g._getcols(); i++) {
                if (g._getfieldsname(i).trim().equals(field)) {
                    return g._text(row, i);
                }
            }
            throw new AssertionError("no column " + field);
        });
    }

    /** The rows of the grid, its caption row included. */
    public static int rows(erpgrid g) {
        return call(() -> g._getrows());
    }

    /** The cells of the column of field in the grid, rows 1 on. */
    public static List<String> cells(erpgrid g, String field) {
        return call(() -> {
            List<String> out = new ArrayList<>();
            int c = g._getfieldsindex(field);
            for (int r = 1; r < g._getrows(); r++) {
                out.add(g._text(r, c));
            }
            return out;
        });
    }

    /** A grid position as the grid's cell events carry it. */
    public static erppublic._ftypecells gridCell(int row, int col) {
        erppublic._ftypecells c = new erppublic._ftypecells();
        c.Initialize();
        c.Row = row;
        c.Col = col;
        return c;
    }

    /** A portrait 9:16 picture (the preview of the upright phone) with text as a 200 px QR code in its middle. */
    public static Bitmap qr(String text) throws Exception {
        return qr(text, 200);
    }

    /** A portrait 360x640 picture with text as a size px QR code in its middle. */
    public static Bitmap qr(String text, int size) throws Exception {
        BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int[] px = new int[360 * 640];
        for (int i = 0; i < px.length; i++) {
            int x = i % 360 - (360 - size) / 2;
            int y = i / 360 - (640 - size) / 2;
            px[i] = x >= 0 && x < size && y >= 0 && y < size && bits.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
        return Bitmap.createBitmap(px, 360, 640, Bitmap.Config.ARGB_8888);
    }
}
