package com.pelrador;

import static com.pelrador.Views.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;

import com.pelrador.mps.mpsg02;
import com.zenbelio.lib.erppublic;

import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erpiconmenu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The library controls in a screen of the app (MPSG02, machine assignment, opened from the home menu)
 * against the ERP web service stand-in: the grid loads its fields and the record's rows and saves a
 * cell edited in its editor; the open-grid picker lists a table, filters it and returns the chosen
 * row; the combobox lookup that opens it shows the code and its name. Then the grid takes pasted lines past its
 * last row, loses and gains rows, keeps its header row when scrolled far down, saves its field layout, colours every
 * other row and shows and saves a column through its format list. A grid with one saved column sorts, saves and
 * checks its rows around an empty one, and fills a selection with one pasted line.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    /** The sizes of the form's fields (see Host.field). */
    static final String SIZES = "0.3,0.65,40,20,0,0,0";

    @Test
    public void gridPickerAndComboboxWorkInAForm() throws Exception {
        Host host = new Host(0);
        host.user("ERP80", "Y");
        host.menuItem("MPSG02", 1, "车台调整", "调整车台");
        // the form: record MPSJM with an employee lookup (JM006: style 2, picker CMSG03 on CMSAL), grid MPSJN
        host.form("MPSG02", "", ",MPSJM.JM001,MPSJM.JM002,MPSJM.JM006,MPSJM.JM005", ",JM001,0,0,JM002,0,0,JM006,0,0,JM005,0,0",
                String.join("\n", Host.field(SIZES, "JM001", "单号", "K", "MPSJM", "4", "", ""),
                        Host.field(SIZES, "JM002", "日期", "E", "MPSJM", "4", "", ""),
                        Host.field(SIZES, "JM006", "员工", "F", "MPSJM", "2", "", "0:CMSG03:CMSAL"),
                        Host.field(SIZES, "JM005", "审核", "W", "MPSJM", "4", "", "")),
                null, "5,200", "0.7,5,80,80");
        table(host, "MPSJM", "MPSG02", "1", "", "JM001", "JM001", "", "", "");
        column(host, "MPSJM", "MPSG02", "JM001", "单号", 1);
        table(host, "MPSJN", "MPSG02", "", "LEFT JOIN CMSAH ON AH002=JN003", "JN002", "JN001+JN002+JN003", "MPSJM", "JN001", "");
        column(host, "MPSJN", "MPSG02", "JN002", "工号", 1);
        column(host, "MPSJN", "MPSG02", "JN003", "车台", 2);
        column(host, "MPSJN", "MPSG02", "CMSAH.AH003", "车台名", 3);
        table(host, "CMSAL", "CMSG03", "1", "", "AL001", "AL001", "", "", "SELECT AL001,AL002 FROM CMSAL WHERE CreateDate=?");
        column(host, "CMSAL", "CMSG03", "AL001", "工号", 1);
        column(host, "CMSAL", "CMSG03", "AL002", "姓名", 2);
        String[][] people = {{"E01", "张三"}, {"E02", "李四"}, {"E03", "王五"}};
        for (String[] p : people) {
            host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002) VALUES(?,?)", p[0], p[1]);
        }
        host.sql("ERP80", "INSERT INTO CMSAH(AH001,AH002,AH003) VALUES(?,?,?)", "W1", "M01", "一号车");
        host.sql("ERP80", "INSERT INTO CMSAH(AH001,AH002,AH003) VALUES(?,?,?)", "W1", "M02", "二号车");
        host.sql("ERP80", "INSERT INTO MPSJM(JM001,JM002,JM005,JM006) VALUES(?,?,?,?)", "J001", "20240101", "N", "");
        host.sql("ERP80", "INSERT INTO MPSJN(JN001,JN002,JN003) VALUES(?,?,?)", "J001", "E01", "M01");
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        host.open("车台调整", "单号");
        mpsg02 m = (mpsg02) host.mold();

        // grid: the record opens (打开, all records) with its row; the machine cell is edited in the grid's editor
        host.click("打开");
        Dialog records = dialog(host, "J001");
        find(records, "全选").performClick();
        find(records, "确定").performClick();
        erpgrid g = (erpgrid) m._svp2.GetView(0).getTag();
        int machine = g._getfieldsindex("JN003");
        host.idleUntil(() -> call(() -> g._getrows()) > 1 && text(g, 1, machine).equals("M01"), 20000);
        assertEquals("一号车", text(g, 1, g._getfieldsindex("CMSAH.AH003")));
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("保存"), 20000);
        doubleTap(g._getcell(1, machine).getObject());
        host.idleUntil(when(() -> g._mcell._getvisible()), 20000);
        g._mcell._medt.setText("M02");
        tap(g._getcell(1, g._getfieldsindex("JN002")).getObject());
        host.idleUntil(() -> text(g, 1, machine).equals("M02"), 20000);

        // combobox lookup (...): the picker lists CMSAL, 查找 filters it, the chosen row gives code and name
        erpcombobox employee = (erpcombobox) m._svp.GetView((int) BA.ObjectToNumber(m._mobject.Get("JM006"))).getTag();
        tap(employee._mbut.getObject());
        Dialog picker = dialog(host, "姓名: 李四");
        assertTrue(texts(picker).toString(), texts(picker).contains("姓名: 张三") && texts(picker).contains("工号: E03"));
        find(picker, "查找").performClick();
        host.idleUntil(() -> find(picker, "开始过滤") != null, 20000);
        ((EditText) edits(picker).get(0)).setText("李");
        find(picker, "开始过滤").performClick();
        host.idleUntil(() -> !texts(picker).contains("姓名: 张三"), 20000);
        assertFalse(texts(picker).contains("姓名: 王五"));
        settle(host);
        tap((View) find(picker, "姓名: 李四").getParent());
        host.idleUntil(when(() -> !picker.isShowing() && employee._gettext().equals("E02")), 20000);
        assertEquals("李四", employee._mlab.getText());

        host.click("保存");
        host.idleUntil(() -> host.texts().contains("修改"), 20000);
        assertEquals("M02", host.value("ERP80", "SELECT JN003 FROM MPSJN WHERE JN001='J001' AND JN002='E01'"));
        assertEquals("E02", host.value("ERP80", "SELECT JM006 FROM MPSJM WHERE JM001='J001'"));

        // grid rows: three lines pasted on the last row add two rows and redraw again; deleting them and adding
        // one row gives the new row the default height; scrolled far down, the header row stays on screen
        host.idleUntil(() -> call(() -> g._getrows()) > 1 && text(g, 1, machine).equals("M02"), 20000);
        int rows = g._getrows();
        g._pastecell("A\r\nB\r\nC", machine, rows - 1, machine, rows - 1);
        assertEquals(rows + 2, g._getrows());
        assertTrue(g._m_redraw);
        g._deleterow(0, rows, 0, rows + 1);
        g._addrow(new String[] {""});
        assertEquals(g._crowheight, g._getrowheight2(rows), 0);
        g._setrows(100);
        View header = g._getcell(0, machine).getObject();
        ViewParent headerRow = header.getParent();
        g._sv_scrollchanged(0, 60 * (g._crowheight + g._clinesize));
        assertSame(headerRow, header.getParent());

        // field layout (mold type 0, SYSTH): the saved field JN003 is updated, the unhidden CompanyNo is added
        host.sql("ERPSYS", "INSERT INTO SYSTH(TH001,TH002,TH008,TH012,TH014,TH015,TH017) VALUES(?,'JN003',?,'','9',?,'0')",
                g._m_gridname, g._m_moldno, erppublic._landinguserno);
        erpiconmenu fields = new erpiconmenu();
        fields._initialize(g.ba, g, "IconMenu");
        fields._initiconmenu();
        fields._additem("车台", -1, "", "", "JN003", "1200", (byte) 3, (byte) 0, false, true, "", "", "");
        fields._additem("公司编号", -1, "", "", "CompanyNo", "1200", (byte) 3, (byte) 0, false, true, "S", "H", "20");
        g._setloadmoldtype((byte) 0);
        g._subsavefields(fields);
        host.idleUntil(() -> call(() -> host.value("ERPSYS", "SELECT TH005 FROM SYSTH WHERE TH002='CompanyNo'")) != null, 20000);
        assertEquals("H", host.value("ERPSYS", "SELECT TH004 FROM SYSTH WHERE TH002='CompanyNo'"));
        assertEquals("20", host.value("ERPSYS", "SELECT TH005 FROM SYSTH WHERE TH002='CompanyNo'"));
        assertEquals(0, Double.parseDouble(host.value("ERPSYS", "SELECT TH014 FROM SYSTH WHERE TH002='JN003'")), 0);

        // colours and formats: every other row is coloured from row 5 on; a "|"-led format list shows the name of
        // a machine code and gives the code back for saving
        g._alternatecolor(5, Colors.Red, 0, false);
        assertEquals(Colors.Red, g._getbackcolor(5, machine));
        assertEquals(0, g._getbackcolor(6, machine));
        g._m_gridfieldformatary[machine] = "|一号车|M01|二号车|M02";
        g._sv_scrollchanged(0, 0);
        g._textmatrixbycheck(1, machine, "M01");
        assertEquals("一号车", g._getcell(1, machine).getText());
        g._textmatrix(2, machine, "M02");
        g._refreshformat();
        assertEquals("二号车", text(g, 2, machine));
        assertEquals("M02", g._textbycheck(2, machine));

        // a grid of columns B (no attribute) and key A, saved alone: sorted and saved around an empty row it keeps
        // the row after it, B's empty cells do not stop the save, and one line pasted into rows 5 to 8 fills just those
        erpgrid t = new erpgrid();
        t._initialize(g.ba, m, "T", false, null);
        t._setredraw(false);
        t._readgrid("MPSG02", "T", "", "", "", "\tB\tA", "0\t60\t60", "\tB\tA", "\tC\tC", "\t20\t20", "\t\t", "\t\t", "\t\tK",
                "\t\t", "0\t0\t0", "\t\t", "0\t0\t0", "\t\t", "\t\t", "1,1,2", "0\t0\t0");
        t._setrows(12);
        t._textmatrix(1, 2, "M1");
        t._textmatrix(3, 2, "M2");
        t._sortbyfields(false, "A");
        assertEquals("M2,M1", text(t, 1, 2) + "," + text(t, 2, 2));
        assertEquals("1\tM2\tM1", t._getsavestr(""));
        assertEquals("", host.await(t.ba, t._checkgridofsave()));
        t._pastecell2("X", 2, 5, 2, 8);
        assertEquals("X,", text(t, 8, 2) + "," + text(t, 9, 2));
        host.server.stop();
    }

    /** A table of a program (SYSTS): main ('1'), join, order, key fields, parent table and the fields linking to
     *  it, the SQL that returns a chosen row; the other columns the app reads are '' (set in the ERP). */
    static void table(Host host, String table, String program, String main, String join, String order, String keys,
            String parent, String link, String returns) throws Exception {
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS006,TS008,TS009,TS010,TS011,TS013,TS014,TS015,TS016,TS019,TS024,TS029,"
                + "TS031,TS033,TS034) VALUES(?,?,?,'N',?,'',?,?,?,?,?,?,'','','','','','')", table, main, program, join, order, returns,
                keys, parent, link, table);
    }

    /** A column of a table on a program (SYSTU), shown in grids and pickers; the columns the app reads are ''. */
    static void column(Host host, String table, String program, String field, String caption, int order) throws Exception {
        host.sql("ERPSYS", "INSERT INTO SYSTU(TU001,TU002,TU004,TU003,TU005,TU006,TU007,TU008,TU009,TU010,TU012,TU013,TU015,TU016,TU017,"
                + "TU018,TU019,TU020,TU021,TU022,TU025) VALUES(?,?,?,?,'C','20','','','','','Y','','','',?,1200,'','','','','')", table,
                program, field, caption, order);
    }

    static String text(erpgrid g, int row, int col) {
        return call(() -> g._text(row, col));
    }

    /** A condition over the app's subs (which declare Exception). */
    static BooleanSupplier when(Callable<Boolean> c) {
        return () -> call(c);
    }

    /** Waits for the dialog in front to show text. */
    static Dialog dialog(Host host, String text) throws Exception {
        try {
            host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && find(ShadowDialog.getLatestDialog(), text) != null, 20000);
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in the dialog: " + (ShadowDialog.getLatestDialog() == null ? "none" : texts(ShadowDialog.getLatestDialog())));
        }
        return ShadowDialog.getLatestDialog();
    }

    /** Half a second of the app's time: a list that has just loaded ends its scroll animation, which a touch would stop. */
    static void settle(Host host) throws Exception {
        int[] steps = {0};
        host.idleUntil(() -> ++steps[0] > 50, 20000);
    }

    /** A finger's tap on the middle of v: down, then up 50 ms later, through its window. */
    static void tap(View v) {
        touch(v, 0);
    }

    /** Two taps 150 ms apart. */
    static void doubleTap(View v) {
        touch(v, 0);
        touch(v, 150);
    }

    static void touch(View v, long later) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        float x = xy[0] + v.getWidth() / 2f;
        float y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis() + later;
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static List<String> texts(Dialog d) {
        List<String> out = new ArrayList<>();
        walk(d.getWindow().getDecorView(), v -> {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
        });
        return out;
    }

    static List<View> edits(Dialog d) {
        List<View> out = new ArrayList<>();
        walk(d.getWindow().getDecorView(), v -> {
            if (v instanceof EditText && v.isShown()) {
                out.add(v);
            }
        });
        return out;
    }

    static View find(Dialog d, String text) {
        View[] hit = new View[1];
        walk(d.getWindow().getDecorView(), v -> {
            if (hit[0] == null && v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
                hit[0] = v;
            }
        });
        return hit[0];
    }

    static void walk(View v, Consumer<View> f) {
        f.accept(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            walk(((ViewGroup) v).getChildAt(i), f);
        }
    }
}
