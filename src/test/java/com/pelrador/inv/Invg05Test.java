package com.pelrador.inv;

import static com.pelrador.Views.approved;
import static com.pelrador.Views.call;
import static com.pelrador.Views.menu;
import static com.pelrador.Views.press;
import static com.pelrador.Views.texts;
import static com.pelrador.Views.type;
import static com.pelrador.Views.value;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import anywheresoftware.b4a.keywords.Common;

import com.pelrador.Host;

import erp80.library.erpgrid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        host.user("ERP80", "N");
        host.rights("INVG05", "Y", "N", "YYYYYYYY", "", "");
        host.menuItem("INVG05", 1, "材料交易", "材料进出");
        String[] fields = {"CO001", "CO002", "CO003", "CO007", "CO009", "CO011", "CO024", "CO013"};
        // the picture field first: the scan card opens over the form from its top down to the picture's bottom
        StringBuilder lines = new StringBuilder(Host.field(Invg03Test.SIZES, "INVCB.CB038", "INVCB.CB038", "R", "INVCB", "9", "", ""));
        for (String f : fields) {
            lines.append("\n").append(Host.field(Invg03Test.SIZES, f, f, f.equals("CO001") || f.equals("CO002") ? "K" : "F", "INVCO", "0", "", ""));
        }
        host.form("INVG05", "", ",INVCO.CO001,INVCO.CO002,INVCO.CO003,INVCO.CO013", ",CO001,0,0,CO002,0,0,CO003,0,0,CO013,0,0", lines.toString(),
                "icon_open", "10,300,600", "0.7,10,80,40");
        host.columns("INVCP", "INVG05", "F", 0, "CP004*", "CP005*", "CP006", "CP007", "CP010", "CP011", "CP012", "CP009", "CP022", "INVCB.CB002",
                "INVCB.CB003", "INVCE.CE003", "INVCB.CB007", "CMSAF.AF002");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034) VALUES(?,?,?,?,?)", "INVCO", "1", "INVG05", "CO001+CO002", "CO013");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS008,TS014,TS015) VALUES(?,?,?,?,?,?)", "INVCP", "0", "INVG05",
                "LEFT JOIN INVCB ON CB001=CP004", "INVCO", "CP001,CP002");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003,AB010,AB054,AB058) VALUES(?,?,?,?,?,?)", "A11", "材料入库", "11", "1", "0", "N");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003,CB007,CB034) VALUES(?,?,?,?,?)", "M001", "棉线", "白", "KG", "W01");
        host.sql("ERP80", "INSERT INTO INVCE(CE001,CE002,CE003) VALUES(?,?,?)", "M001", "L01", "批一");
        host.sql("ERP80", "INSERT INTO INVCX(CX004,CX005,CX011) VALUES(?,?,?)", "M001", "L01", 2.5);
        // material labels: prefix 88 (type 13), then the item's length, the item and the lot
        host.codeRule("88", "13");
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");

        host.open("材料交易", () -> host.mold() instanceof invg05 && host.texts().contains("新建"));
        invg05 m = (invg05) host.mold();
        host.click("新建");
        host.idleUntil(() -> value(m, "CO002").length() > 0 && call(() -> m._zxslv._getvisible()), 20000);
        assertEquals("A11", value(m, "CO001"));

        // the scanner reads a material label: item M001, lot L01 (erpcodebar2 raises zxslv_ScanResult on the
        // module; no camera is registered under Robolectric, see requests/runtime-devices.md)
        Common.CallSubNew3(m.ba, m, "zxslv_ScanResult", "8804M001L01", "CODE_128");
        host.idleUntil(() -> texts(host.dialog()).contains("请输入收入数量(可算式)"), 20000);
        type(host.dialog(), "5");
        press(host.dialog(), "确定");
        erpgrid g = (erpgrid) m._svp2.GetView(0).getTag();
        host.idleUntil(() -> call(() -> g._getgridtext(1, "CP006")).equals("5"), 20000);
        assertEquals("M001", g._getgridtext(1, "CP004"));
        assertEquals("12.5", g._getgridtext(1, "CP011"));

        host.click("保存");
        host.idleUntil(() -> host.dialog() != null && texts(host.dialog()).contains("立即审核"), 20000);
        press(host.dialog(), "立即审核");
        host.idleUntil(() -> "Y".equals(host.db("SELECT CO013 FROM INVCO WHERE CO001='A11'")), 20000);
        assertEquals("M001 L01 5", host.db("SELECT CP004||' '||CP005||' '||CP006 FROM INVCP WHERE CP001='A11' AND CP002=?",
                value(m, "CO002")));
        assertEquals("5", host.db("SELECT CAST(CF005 AS INT) FROM INVCF WHERE CF001='M001' AND CF002='L01' AND CF003='W01'"));

        // un-approving takes the lines out of the stock again; then the document is voided
        host.idleUntil(() -> approved(m).equals("Y") && host.texts().contains("材料交易表(1/1)"), 20000);
        host.key(KeyEvent.KEYCODE_MENU);
        menu("撤审");
        host.idleUntil(() -> "N".equals(host.db("SELECT CO013 FROM INVCO WHERE CO001='A11'")), 20000);
        assertEquals("0", host.db("SELECT CAST(CF005 AS INT) FROM INVCF WHERE CF001='M001' AND CF002='L01' AND CF003='W01'"));
        host.idleUntil(() -> approved(m).equals("N") && host.texts().contains("材料交易表(1/1)"), 20000);
        host.key(KeyEvent.KEYCODE_MENU);
        menu("作废");
        host.idleUntil(() -> texts(host.dialog()).contains("确实"), 20000);
        press(host.dialog(), "确实");
        host.idleUntil(() -> "V".equals(host.db("SELECT CO013 FROM INVCO WHERE CO001='A11'")), 20000);
        host.server.stop();
    }
}
