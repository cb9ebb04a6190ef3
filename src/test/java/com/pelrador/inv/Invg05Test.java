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
 * Material transactions (INVG05): a new document, materials scanned into lines with quantity and unit price,
 * saved and approved into the stock (INV.aspx Approved), un-approved out of it again (UnApproved) and voided
 * (Invalid).
 */
@RunWith(RobolectricTestRunner.class)
public class Invg05Test {
    @Test
    public void scansMaterialsIntoLinesApprovesIntoTheStockUnapprovesAndVoids() throws Exception {
        Host host = new Host(0);
        host.sql("ERP80", "INSERT INTO ADMMA(MA001,MA002,MA003,MA004,MA005,MA006) VALUES(?,?,?,?,?,?)", "U01", "张三", "G01", "pw1", "N", "E01");
        host.sql("ERP80", "INSERT INTO ADMMC(MC001,MC003,MC004,MC005,MC007,MC010,MC011) VALUES(?,?,?,?,?,?,?)", "U01", "INVG05", "Y", "N",
                "YYYYYYYY", "", "");
        host.sql("ERPSYS", "INSERT INTO SYSSD(SD001,SD002,SD003,SD004,SD005,SD006,SD007) VALUES(?,?,?,?,?,?,?)", "U01", "E01", "0", "INVG05", 1,
                "材料交易", "材料进出");
        String[] fields = {"CO001", "CO002", "CO003", "CO007", "CO009", "CO011", "CO024", "CO013"};
        // the picture field first: the scan card opens over the form from its top down to the picture's bottom
        StringBuilder lines = new StringBuilder(field("INVCB.CB038", "R", "9", "INVCB"));
        for (String f : fields) {
            lines.append("\n").append(field(f, f.equals("CO001") || f.equals("CO002") ? "K" : "F", "0", "INVCO"));
        }
        host.sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB004,SB005,SB006,SB010,SB015,SB016,SB017) VALUES(?,?,?,?,?,?,?,?,?)", "INVG05", "0",
                "", ",INVCO.CO001,INVCO.CO002,INVCO.CO003,INVCO.CO013", ",CO001,0,0,CO002,0,0,CO003,0,0,CO013,0,0", lines.toString(),
                "icon_open", "10,300,600", "0.7,10,80,40");
        String[] cols = {"CP004", "CP005", "CP006", "CP007", "CP010", "CP011", "CP012", "CP009", "CP022", "INVCB.CB002", "INVCB.CB003",
                "INVCE.CE003", "INVCB.CB007", "CMSAF.AF002"};
        for (int i = 0; i < cols.length; i++) {
            host.sql("ERPSYS", "INSERT INTO SYSTU(TU001,TU002,TU003,TU004,TU005,TU006,TU013,TU017,TU018) VALUES(?,?,?,?,?,?,?,?,?)", "INVCP",
                    "INVG05", cols[i], cols[i], "C", "20", i < 2 ? "K" : "F", i, 1200);
        }
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034) VALUES(?,?,?,?,?)", "INVCO", "1", "INVG05", "CO001+CO002", "CO013");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS008,TS014,TS015) VALUES(?,?,?,?,?,?)", "INVCP", "0", "INVG05",
                "LEFT JOIN INVCB ON CB001=CP004", "INVCO", "CP001,CP002");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003,AB010,AB054,AB058) VALUES(?,?,?,?,?,?)", "A11", "材料入库", "11", "1", "0", "N");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003,CB007,CB034) VALUES(?,?,?,?,?)", "M001", "棉线", "白", "KG", "W01");
        host.sql("ERP80", "INSERT INTO INVCE(CE001,CE002,CE003) VALUES(?,?,?)", "M001", "L01", "批一");
        host.sql("ERP80", "INSERT INTO INVCX(CX004,CX005,CX011) VALUES(?,?,?)", "M001", "L01", 2.5);
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        codeRule("88", 13);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");

        host.click("材料交易");
        host.idleUntil(() -> host.mold() instanceof invg05 && host.texts().contains("新建"), 20000);
        invg05 m = (invg05) host.mold();
        host.click("新建");
        host.idleUntil(() -> value(m, "CO002").length() > 0 && q(() -> m._zxslv._getvisible()), 20000);
        assertEquals("A11", value(m, "CO001"));

        // the scanner reads a material label: item M001, lot L01 (erpcodebar2 raises zxslv_ScanResult on the
        // module; no camera is registered under Robolectric, see requests/runtime-devices.md)
        Common.CallSubNew3(m.ba, m, "zxslv_ScanResult", "8804M001L01", "CODE_128");
        host.idleUntil(() -> texts(dialog()).contains("请输入收入数量(可算式)"), 20000);
        type(dialog(), "5");
        tap(dialog(), "确定");
        erpgrid g = (erpgrid) m._svp2.GetView(0).getTag();
        host.idleUntil(() -> q(() -> g._getgridtext(1, "CP006")).equals("5"), 20000);
        assertEquals("M001", g._getgridtext(1, "CP004"));
        assertEquals("12.5", g._getgridtext(1, "CP011"));

        host.click("保存");
        host.idleUntil(() -> dialog() != null && texts(dialog()).contains("立即审核"), 20000);
        tap(dialog(), "立即审核");
        host.idleUntil(() -> "Y".equals(value(host, "SELECT CO013 FROM INVCO WHERE CO001='A11'")), 20000);
        assertEquals("M001 L01 5", value(host, "SELECT CP004||' '||CP005||' '||CP006 FROM INVCP WHERE CP001='A11' AND CP002=?",
                value(m, "CO002")));
        assertEquals("5", value(host, "SELECT CAST(CF005 AS INT) FROM INVCF WHERE CF001='M001' AND CF002='L01' AND CF003='W01'"));

        // un-approving takes the lines out of the stock again; then the document is voided
        host.idleUntil(() -> approved(m).equals("Y") && host.texts().contains("材料交易表(1/1)"), 20000);
        host.key(KeyEvent.KEYCODE_MENU);
        menu("撤审");
        host.idleUntil(() -> "N".equals(value(host, "SELECT CO013 FROM INVCO WHERE CO001='A11'")), 20000);
        assertEquals("0", value(host, "SELECT CAST(CF005 AS INT) FROM INVCF WHERE CF001='M001' AND CF002='L01' AND CF003='W01'"));
        host.idleUntil(() -> approved(m).equals("N") && host.texts().contains("材料交易表(1/1)"), 20000);
        host.key(KeyEvent.KEYCODE_MENU);
        menu("作废");
        host.idleUntil(() -> texts(dialog()).contains("确实"), 20000);
        tap(dialog(), "确实");
        host.idleUntil(() -> "V".equals(value(host, "SELECT CO013 FROM INVCO WHERE CO001='A11'")), 20000);
        host.server.stop();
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
    static String approved(invg05 m) {
        return String.valueOf(m._svp.GetView((int) BA.ObjectToNumber(m._mobject.Get("Approved"))).getTag());
    }

    static String value(invg05 m, String field) {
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
