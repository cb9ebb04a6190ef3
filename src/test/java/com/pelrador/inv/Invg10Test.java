package com.pelrador.inv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import com.pelrador.Host;
import com.zenbelio.lib.erppublic;

import erp80.library.erpgrid;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Stocktaking (INVG10): materials scanned and counted, the scans checked and merged, the count sheet made
 * from them with the book stock, saved and approved, which sets the stock to the count (INV.aspx Approved), and
 * un-approved, which puts the book stock back (UnApproved).
 */
@RunWith(RobolectricTestRunner.class)
public class Invg10Test {
    @Test
    public void countsScansMergesMakesTheSheetApprovesIntoTheStockAndUnapproves() throws Exception {
        Host host = new Host(0);
        host.sql("ERP80", "INSERT INTO ADMMA(MA001,MA002,MA003,MA004,MA005,MA006) VALUES(?,?,?,?,?,?)", "U01", "张三", "G01", "pw1", "N", "E01");
        host.sql("ERP80", "INSERT INTO ADMMC(MC001,MC003,MC004,MC005,MC007,MC010,MC011) VALUES(?,?,?,?,?,?,?)", "U01", "INVG10", "Y", "N",
                "YYYYYYYY", "", "");
        host.sql("ERPSYS", "INSERT INTO SYSSD(SD001,SD002,SD003,SD004,SD005,SD006,SD007) VALUES(?,?,?,?,?,?,?)", "U01", "E01", "0", "INVG10", 1,
                "盘点", "库存盘点");
        StringBuilder lines = new StringBuilder(field("INVCB.CB038", "R", "9", "INVCB"));
        for (String f : new String[] {"CW001", "CW002", "CW003", "CW004", "CW006", "CW007", "CW008"}) {
            lines.append("\n").append(field(f, f.equals("CW001") || f.equals("CW002") ? "K" : "F", "0", "INVCW"));
        }
        host.sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB004,SB005,SB006,SB010,SB015,SB016,SB017) VALUES(?,?,?,?,?,?,?,?,?)", "INVG10", "0",
                "", ",INVCW.CW001,INVCW.CW002,INVCW.CW003,INVCW.CW006", ",CW001,0,0,CW002,0,0,CW003,0,0,CW006,0,0", lines.toString(),
                "icon_open", "10,120,600", "0.7,10,80,40");
        String[] cols = {"CX004", "CX005", "CX006", "CX007", "CX008", "CX011", "CX012", "CX014", "CX009", "CX015", "CX016", "CX018", "CX019",
                "CX003", "CX026", "INVCB.CB002", "INVCB.CB003", "INVCE.CE003", "INVCB.CB007", "CMSAF.AF002"};
        for (int i = 0; i < cols.length; i++) {
            host.sql("ERPSYS", "INSERT INTO SYSTU(TU001,TU002,TU003,TU004,TU005,TU006,TU013,TU017,TU018) VALUES(?,?,?,?,?,?,?,?,?)", "INVCX",
                    "INVG10", cols[i], cols[i], "C", "20", i < 2 ? "K" : "F", i, 1200);
        }
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034) VALUES(?,?,?,?,?)", "INVCW", "1", "INVG10", "CW001+CW002", "CW006");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS008,TS014,TS015) VALUES(?,?,?,?,?,?)", "INVCX", "0", "INVG10",
                "LEFT JOIN INVCB ON CB001=CX004", "INVCW", "CX001,CX002");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003,AB058) VALUES(?,?,?,?)", "P17", "盘点单", "17", "N");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003,CB007,CB034) VALUES(?,?,?,?,?)", "M001", "棉线", "白", "KG", "W01");
        host.sql("ERP80", "INSERT INTO INVCE(CE001,CE002,CE003,CE026) VALUES(?,?,?,?)", "M001", "L01", "批一", "0");
        host.sql("ERP80", "INSERT INTO CMSAF(AF001,AF002) VALUES(?,?)", "W01", "原料仓");
        host.sql("ERP80", "INSERT INTO INVCF(CF001,CF002,CF003,CF005) VALUES(?,?,?,?)", "M001", "L01", "W01", 8);
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        codeRule("88", 13);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");

        host.click("盘点");
        host.idleUntil(() -> host.mold() instanceof invg10 && host.texts().contains("新建"), 20000);
        invg10 m = (invg10) host.mold();
        host.click("新建");
        host.idleUntil(() -> value(m, "CW002").length() > 0 && q(() -> m._zxslv._getvisible()), 20000);
        assertEquals("P17", value(m, "CW001"));
        assertEquals(8 + 3, value(m, "CW002").length());

        // two labels read by the scanner (erpcodebar2 raises zxslv_ScanResult on the module; no camera is
        // registered under Robolectric, see requests/runtime-devices.md): M001 lot L01 counted 6, M001 with
        // no lot counted 4
        count(host, m, "8804M001L01", "6");
        count(host, m, "8804M001", "4");
        erpgrid scans = (erpgrid) m._svp2.GetView(0).getTag();
        assertEquals("KG", q(() -> scans._getgridtext(2, "CX014")));
        // the second one is lot L01 too: typed into the grid, it is a duplicate that the refresh merges
        scans._textmatrix(2, scans._getfieldsindex("CX005"), "L01");
        Common.CallSubNew(m.ba, m, "cmdRefresh");
        host.idleUntil(() -> texts(dialog()).contains("确定") && String.join("", texts(dialog())).contains("条盘点信息重复"), 20000);
        tap(dialog(), "确定");
        host.idleUntil(() -> q(() -> scans._getgridtext(1, "CX012")).equals("10"), 20000);
        assertEquals("", q(() -> scans._getgridtext(2, "CX004")));

        host.click("生成盘点表");
        erpgrid sheet = (erpgrid) m._svp2.GetView(1).getTag();
        host.idleUntil(() -> q(() -> sheet._getgridtext(1, "CX004")).equals("M001"), 20000);
        assertEquals("10 8 W01", q(() -> sheet._getgridtext(1, "CX012") + " " + sheet._getgridtext(1, "CX015") + " " + sheet._getgridtext(1, "CX009")));

        host.click("保存");
        host.idleUntil(() -> dialog() != null && texts(dialog()).contains("立即审核"), 20000);
        tap(dialog(), "立即审核");
        host.idleUntil(() -> "Y".equals(value(host, "SELECT CW006 FROM INVCW WHERE CW001='P17'")), 20000);
        assertEquals("10", value(host, "SELECT CW004 FROM INVCW WHERE CW001='P17'"));
        assertEquals("M001 L01 10 8", value(host, "SELECT CX004||' '||CX005||' '||CX012||' '||CAST(CX015 AS INT) FROM INVCX WHERE CX001='P17' AND CX002=?",
                value(m, "CW002")));
        assertEquals("10", value(host, "SELECT CAST(CF005 AS INT) FROM INVCF WHERE CF001='M001' AND CF002='L01' AND CF003='W01'"));

        // un-approving puts the book stock back
        host.idleUntil(() -> approved(m).equals("Y") && !host.texts().contains("正在加载..."), 20000);
        host.key(KeyEvent.KEYCODE_MENU);
        menu("撤审");
        host.idleUntil(() -> "N".equals(value(host, "SELECT CW006 FROM INVCW WHERE CW001='P17'")), 20000);
        assertEquals("8", value(host, "SELECT CAST(CF005 AS INT) FROM INVCF WHERE CF001='M001' AND CF002='L01' AND CF003='W01'"));
        host.server.stop();
    }

    /** A label read by the scanner, then its count typed into the quantity box. */
    static void count(Host host, invg10 m, String code, String qty) throws Exception {
        Common.CallSubNew3(m.ba, m, "zxslv_ScanResult", code, "CODE_128");
        host.idleUntil(() -> texts(dialog()).contains("请输入盘点数量(可算式)"), 20000);
        type(dialog(), qty);
        tap(dialog(), "确定");
        host.idleUntil(() -> dialog() == null, 20000);
    }

    /** Picks the item titled title in the popup menu that is showing. */
    static void menu(String title) {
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

    /** One field of a form layout (a SYSSB.SB010 line): name, attribute, style, table (a text field, no default). */
    static String field(String name, String attrib, String style, String table) {
        String[] f = new String[36];
        java.util.Arrays.fill(f, "");
        f[0] = name;
        f[2] = "0.3";
        f[3] = "0.65";
        f[4] = "40";
        f[6] = "30";
        f[7] = "C";
        f[10] = attrib;
        f[15] = table;
        f[16] = "0";
        f[28] = style;
        f[29] = name;
        f[31] = "0";
        f[33] = "0";
        f[34] = "0";
        f[35] = "5";
        return String.join("\t", f);
    }

    /** A barcode rule as the login would load it: codes starting with prefix are of type type. */
    static void codeRule(String prefix, int type) throws Exception {
        List rules = new List();
        rules.Initialize();
        rules.Add(new HashMap<String, Object>());
        HashMap<String, Object> r = new HashMap<>();
        r.put("0", prefix);
        r.put("1", String.valueOf(prefix.length()));
        r.put("2", "0");
        r.put("3", "0");
        r.put("4", String.valueOf(type));
        rules.Add(r);
        erppublic._updatecode(com.pelrador.starter.processBA, rules, 3);
    }

    static <T> T q(java.util.concurrent.Callable<T> c) {
        try {
            return c.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The approval state the record shown has on the screen (the tag of its approval image). */
    static String approved(invg10 m) {
        return String.valueOf(m._svp.GetView((int) BA.ObjectToNumber(m._mobject.Get("Approved"))).getTag());
    }

    static String value(invg10 m, String field) {
        try {
            return m._getobjectvalue(field, (byte) 0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String value(Host host, String sql, Object... args) {
        try {
            return host.value("ERP80", sql, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static View find(View v, java.util.function.Predicate<View> p) {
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

    static void type(View d, String text) {
        ((EditText) find(d, v -> v instanceof EditText)).setText(text);
    }

    static void tap(View d, String text) {
        find(d, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)).performClick();
    }
}
