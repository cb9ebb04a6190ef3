package com.pelrador.cop;

import static com.pelrador.Views.box;
import static com.pelrador.Views.cell;
import static com.pelrador.Views.dialogView;
import static com.pelrador.Views.enabled;
import static com.pelrador.Views.gridCell;
import static com.pelrador.Views.text;
import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.BA;

import com.pelrador.Host;
import com.pelrador.Views;
import com.pelrador.erploadmold;
import com.pelrador.erppreview;
import com.zenbelio.lib.erppublic;

import erp80.library.erpgrid;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sales delivery (COPG08) opened from the home menu: a new delivery note picks an order to ship into its
 * lines, is saved (header COPGP, lines COPGQ), approved into the order's delivered quantity and
 * un-approved; a tap on a line shows the item's picture; delete is refused while a sales invoice refers
 * to the note, and otherwise removes the note with its lines. A second note gets its line from a scanned
 * work order, warns on saving more than the order still has, and is voided. Then both notes are opened from the
 * picker, browsed, edited, an edit cancelled, refreshed, printed to preview and batch deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class Copg08Test {
    /** The sizes of the form's fields (see Host.field). */
    static final String SIZES = "0.3,0.65,40,30,0,0,0";

    Host host;
    copg08 m;

    @Test
    public void deliversOrdersSavesApprovesAndDeletes() throws Exception {
        host = new Host(0);
        seed();
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        host.open("销货", "新建");
        m = (copg08) host.mold();

        // new: the only delivery type and its next number
        host.click("新建");
        host.idleUntil(() -> text(m, "GP002").length() > 0, 20000);
        assertEquals("2301", text(m, "GP001"));

        // pick the order to ship: the order-line picker of the first line's GQ015 cell (COPGQ_CellRunCode)
        erpgrid g = (erpgrid) m._svp2.GetView(0).getTag();
        pick(g);
        assertEquals("100", cell(g, 1, "GQ008"));
        assertEquals("2201 O001 0001", cell(g, 1, "GQ013") + " " + cell(g, 1, "GQ014") + " " + cell(g, 1, "GQ015"));
        assertEquals("C01", text(m, "GP004"));

        // ship 60 of the 100 and save: the header and its line
        g._textmatrix(1, g._getfieldsindex("GQ008"), "60");
        host.click("保存");
        String no = text(m, "GP002");
        host.idleUntil(() -> host.db("SELECT GQ004||' '||GQ008||' '||GQ013||'-'||GQ014||'-'||GQ015 FROM COPGQ WHERE GQ001='2301' AND GQ002='" + no + "'")
                .equals("ITEM1 60 2201-O001-0001"), 20000);
        host.idleUntil(() -> host.db("SELECT GP004||GP021 FROM COPGP WHERE GP001='2301' AND GP002='" + no + "'").equals("C01N"), 20000);

        // approve (the date picker offers today): the order line has 60 delivered, still open
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);
        host.toolbarMenu("审核");
        host.idleUntil(() -> dialogView("今天") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> host.db("SELECT GP021 FROM COPGP WHERE GP002='" + no + "'").equals("Y"), 20000);
        assertEquals("60 N", host.db("SELECT CAST(GK009 AS INT)||' '||GK023 FROM COPGK WHERE GK002='O001'"));

        // un-approve: the quantity goes back
        host.idleUntil(() -> host.texts().contains("撤审"), 20000);
        host.click("撤审");
        host.idleUntil(() -> host.db("SELECT GP021 FROM COPGP WHERE GP002='" + no + "'").equals("N"), 20000);
        assertEquals("0", host.db("SELECT CAST(GK009 AS INT) FROM COPGK WHERE GK002='O001'"));

        // a tap on the line shows the item's picture
        BA.senderHolder.set(g);
        m._copgq_cellclick(gridCell(1, 1), new erppublic._ftypecancel());
        host.idleUntil(() -> text(m, "INVCB.CB038").equals("item1.png"), 20000);

        // delete: refused while a sales invoice refers to the note, then done with its lines
        host.sql("ERP80", "INSERT INTO ACRNB(NB005,NB006) VALUES('2301',?)", no);
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);
        host.toolbarMenu("删除");
        host.idleUntil(() -> dialogView("此销货单已在销售发票中引用1次,不可删除!") != null, 20000);
        dialogView("知道了").performClick();
        assertEquals("1", host.db("SELECT COUNT(*) FROM COPGQ WHERE GQ002='" + no + "'"));
        host.sql("ERP80", "DELETE FROM ACRNB");
        host.toolbarMenu("删除");
        host.idleUntil(() -> dialogView("是否删除2301+" + no + "单据资料？") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> host.db("SELECT COUNT(*) FROM COPGP").equals("0") && host.db("SELECT COUNT(*) FROM COPGQ").equals("0"), 20000);

        // a second note shipping more than the order still has: the save warns and goes on; then void it
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("新建"), 20000);
        host.click("新建");
        host.idleUntil(() -> text(m, "GP002").length() > 0 && cell(g, 1, "GQ004").isEmpty(), 20000);
        String no2 = text(m, "GP002");
        // scan: the scanner reads work order 11-M001 (code rule: prefix 11, type 11; CMSAB 11 is a work-order type):
        // its sales order line becomes the note's line. The app disables 扫码 while a note is added or edited
        // (cmdNew/cmdEdit), so the code goes to CheckCodeType as the scanner hands it over.
        m._checkcodetype("11M001");
        host.idleUntil(() -> cell(g, 1, "GQ004").equals("ITEM1"), 20000);
        assertEquals("2201 O001 0001", cell(g, 1, "GQ013") + " " + cell(g, 1, "GQ014") + " " + cell(g, 1, "GQ015"));
        g._textmatrix(1, g._getfieldsindex("GQ008"), "160");
        host.click("保存");
        host.idleUntil(() -> dialogView("订单2201-O001-0001未交数量100,本次出货160！") != null, 20000);
        dialogView("知道了").performClick();
        host.idleUntil(() -> host.db("SELECT GQ008 FROM COPGQ WHERE GQ002='" + no2 + "'").equals("160"), 20000);
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);
        host.toolbarMenu("作废");
        host.idleUntil(() -> dialogView("确实") != null, 20000);
        dialogView("确实").performClick();
        host.idleUntil(() -> host.db("SELECT GP021 FROM COPGP WHERE GP002='" + no2 + "'").equals("V"), 20000);

        // open (打开): the voided note and a note 9001 written meanwhile, both from the picker; 首页/尾页 browse them
        host.sql("ERP80", "INSERT INTO COPGP(GP001,GP002,GP003,GP004,GP006,GP021,CreateDate,FLag)"
                + " VALUES('2301','9001','20240601','C01','A','N','2024-06-01 08:00:00.001',1)");
        host.sql("ERP80", "INSERT INTO COPGQ(GQ001,GQ002,GQ003,GQ004,GQ008) VALUES('2301','9001','0001','ITEM1',5)");
        host.idleUntil(() -> !m._mrunnow && m._mviewpager.getPagingEnabled(), 20000);
        host.toolbarMenu("打开");
        host.idleUntil(() -> dialogView("销货(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().matches(".*销货\\(\\d/2\\).*"), 20000);
        host.toolbarMenu("首页");
        host.idleUntil(() -> host.texts().contains("销货(1/2)") && text(m, "GP002").equals(no2), 20000);
        host.toolbarMenu("尾页");
        host.idleUntil(() -> host.texts().contains("销货(2/2)") && text(m, "GP002").equals("9001") && cell(Views.grid(m, 0), 1, "GQ008").equals("5"), 20000);

        // edit (修改) and save: the header's GP006 is written
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("保存"), 20000);
        box(m, "GP006")._settext("B");
        host.click("保存");
        host.idleUntil(() -> host.db("SELECT GP006 FROM COPGP WHERE GP002='9001'").equals("B"), 20000);

        // cancel (放弃): the change is dropped after the confirmation
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("放弃"), 20000);
        box(m, "GP006")._settext("C");
        host.click("放弃");
        host.idleUntil(() -> dialogView("是否放弃保存?") != null, 20000);
        dialogView("确定").performClick();
        // (the cancel ends by reopening the note and setting the menu's browse items)
        host.idleUntil(() -> host.texts().contains("修改") && text(m, "GP006").equals("B") && enabled(m._toolmenu1, "首页"), 20000);
        assertEquals("B", host.db("SELECT GP006 FROM COPGP WHERE GP002='9001'"));

        // refresh (刷新) shows what the database holds now
        host.sql("ERP80", "UPDATE COPGP SET GP006='D' WHERE GP002='9001'");
        host.idleUntil(() -> !m._mrunnow && m._mviewpager.getPagingEnabled(), 20000);
        host.toolbarMenu("刷新");
        host.idleUntil(() -> text(m, "GP006").equals("D") && m._mviewpager.getPagingEnabled(), 20000);

        // print (打印) to preview: the format 销货单 shows the note's row, 返回 goes back
        host.toolbarMenu("打印");
        host.idleUntil(() -> dialogView("销货单格式") != null, 20000);
        dialogView("销货单格式").performClick();
        host.idleUntil(() -> host.top() instanceof erppreview, 20000);
        assertEquals("[2301, 9001, C01]", Arrays.toString((String[]) erppreview._rows.Get(0)));
        host.click("返回");
        host.idleUntil(() -> host.top() instanceof erploadmold, 20000);

        // batch delete (批量删除) of both notes the picker opened, with their lines (browsing and saving dropped the
        // picker's selection, so the picker opens both again)
        host.idleUntil(() -> !m._mrunnow && m._mviewpager.getPagingEnabled(), 20000);
        host.toolbarMenu("打开");
        host.idleUntil(() -> dialogView("销货(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().matches(".*销货\\(\\d/2\\).*"), 20000);
        // (a long press on 菜单 shows the batch titles)
        host.longPress("菜单");
        Views.pick("批量删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> host.db("SELECT COUNT(*) FROM COPGP").equals("0") && host.db("SELECT COUNT(*) FROM COPGQ").equals("0"), 20000);

        // a new note picks both open lines of the order (a second one, 0002, added) from the first line's GQ015
        // picker: each line fills its own row
        host.sql("ERP80", "INSERT INTO COPGK(GK001,GK002,GK003,GK004,GK005,GK007,GK008,GK009,GK012,GK013,GK016,GK022,GK023,GK024,GK031,GK032)"
                + " VALUES('2201','O001','0002','ITEM1','','',50,0,'PCS',10,'','','N','Y','','')");
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("新建"), 20000);
        host.click("新建");
        host.idleUntil(() -> text(m, "GP002").length() > 0 && cell(Views.grid(m, 0), 1, "GQ004").isEmpty(), 20000);
        erpgrid g2 = Views.grid(m, 0);
        m._copgq_cellruncode(gridCell(1, g2._getfieldsindex("GQ015")), new erppublic._ftypecancel());
        host.idleUntil(() -> dialogView("请选择要出货的订单(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> cell(g2, 2, "GQ004").equals("ITEM1"), 20000);
        assertEquals("[0001 100, 0002 50]", new TreeSet<>(Arrays.asList(cell(g2, 1, "GQ015") + " " + cell(g2, 1, "GQ008"),
                cell(g2, 2, "GQ015") + " " + cell(g2, 2, "GQ008"))).toString());
        host.server.stop();
    }

    /** Picks the open order line into the grid's first line: the picker of its GQ015 cell (COPGQ_CellRunCode). */
    void pick(erpgrid g) throws Exception {
        m._copgq_cellruncode(gridCell(1, g._getfieldsindex("GQ015")), new erppublic._ftypecancel());
        host.idleUntil(() -> dialogView("请选择要出货的订单(进度:1-1/1)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> cell(g, 1, "GQ004").equals("ITEM1"), 20000);
    }

    void seed() throws Exception {
        host.user("ERP80", "N");
        // rights on the delivery and on the orders (COPG06, whose order lines the picker lists)
        host.rights("COPG08", "Y", "N", "YYYYYYYYYY");
        host.rights("COPG06", "Y", "N", "YYYYYYYYYY");
        host.menuItem("COPG08", 1, "销货", "销货单");
        // the form: the picture, then the header fields; the approval field GP021 defaults to N
        StringBuilder form = new StringBuilder(Host.field(SIZES, "INVCB.CB038", "INVCB.CB038", "R", "INVCB", "9", "", ""));
        for (String f : new String[] {"GP001", "GP002", "GP003", "GP004", "GP006", "GP010", "GP009", "GP012", "GP017", "GP024", "GP021"}) {
            form.append("\n").append(Host.field(SIZES, f, f, f.equals("GP001") || f.equals("GP002") ? "K" : "F", "COPGP", "0",
                    f.equals("GP021") ? "N" : "", ""));
        }
        host.form("COPG08", "", ",COPGP.GP001,COPGP.GP002,COPGP.GP003,COPGP.GP004,COPGP.GP006,COPGP.GP021",
                ",GP001,0,0,GP002,0,0,GP003,0,0,GP004,0,0,GP006,0,0,GP021,0,0",
                form.toString(), null, "10,300,600", "0.7,10,80,40");
        String[] cols = {"GQ003", "GQ004", "INVCB.CB002", "INVCB.CB003", "GQ005", "INVCE.CE003", "GQ006", "CMSAF.AF002", "GQ008", "GQ009",
            "GQ011", "GQ012", "GQ013", "GQ014", "GQ015", "GQ016", "GQ017", "GQ018", "GQ019"};
        for (int i = 0; i < cols.length; i++) {
            host.sql("ERPSYS", "INSERT INTO SYSTU(TU001,TU002,TU003,TU004,TU005,TU006,TU013,TU017,TU018) VALUES('COPGQ','COPG08',?,?,'C',?,?,?,1200)",
                    cols[i], cols[i], i == 0 ? "4" : "20", i == 0 ? "A" : cols[i].contains(".") ? "R" : "F", i);
        }
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034,TS006,TS008,TS009,TS010,TS011,TS016,TS019,TS024,TS029,TS031,TS033)"
                + " VALUES('COPGP','1','COPG08','GP001+GP002','GP021','N','','','','','','','','','','')");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS008,TS013,TS014,TS015) VALUES('COPGQ','0','COPG08',?,'GQ001+GQ002+GQ003','COPGP','GQ001,GQ002')",
                "LEFT JOIN INVCB ON CB001=GQ004 LEFT JOIN INVCE ON CE001=GQ004 AND CE002=GQ005 LEFT JOIN CMSAF ON AF001=GQ006");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS006,TS008,TS009,TS010,TS011,TS016,TS019,TS024,TS029,TS031,TS033,TS034)"
                + " VALUES('COPGK','1','COPG06','GK001+GK002+GK003','N','','','','','','','','','','','')");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003) VALUES('2301','销货单','23'),('2201','销售订单','22'),('11','工单','51')");
        host.sql("ERP80", "INSERT INTO MOCKA(KA001,KA002,KA006,KA034,KA035,KA036) VALUES('11','M001','ITEM1','2201','O001','0001')");
        host.sql("ERP80", "INSERT INTO COPGA(GA001,GA002) VALUES('C01','一号客户')");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003,CB038) VALUES('ITEM1','绣花片','10x10','item1.png')");
        host.sql("ERP80", "INSERT INTO COPGJ(GJ001,GJ002,GJ003,GJ004,GJ026) VALUES('2201','O001','20240510','C01','Y')");
        // order line 2201-O001-0001: 100 pieces of ITEM1 at 10, none delivered, open (GK023 N) and approved (GK024 Y)
        host.sql("ERP80", "INSERT INTO COPGK(GK001,GK002,GK003,GK004,GK005,GK007,GK008,GK009,GK012,GK013,GK016,GK022,GK023,GK024,GK031,GK032)"
                + " VALUES('2201','O001','0001','ITEM1','','',100,0,'PCS',10,'','','N','Y','','')");
        // the barcode rule of work orders (the login loads it; prefixes are numbers): prefix 11, type 11
        host.codeRule("11", "11");
        // the print format of the delivery notes, which U01 may use
        host.rights("P08", "Y");
        host.sql("ERPSYS", "INSERT INTO SYSTE(TE001,TE002,TE003,TE005,TE008,TE023) VALUES(?,?,?,?,?,?)", "P08", "销货单格式", "3", "COPGP", "", "N");
        host.sql("ERPSYS", "INSERT INTO SYSTF(TF001,TF016) VALUES(?,?)", "COPGP", "GP001+GP002+GP004");
    }
}
