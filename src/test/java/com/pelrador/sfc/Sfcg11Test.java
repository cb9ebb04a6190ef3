package com.pelrador.sfc;

import static com.pelrador.Views.box;
import static com.pelrador.Views.dialogView;
import static com.pelrador.Views.find;
import static com.pelrador.Views.grid;
import static com.pelrador.Views.pick;
import static com.pelrador.Views.qr;
import static com.pelrador.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import anywheresoftware.b4a.objects.streams.File;

import com.pelrador.Host;
import com.pelrador.erploadmold;
import com.pelrador.erppreview;
import com.zenbelio.lib.erppublic;

import devices.CameraFrameSource;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * sfcg11 (hang tags) opened from the home menu: a header for a work order with its colour/size breakdown,
 * tags created (typed or automatically) and printed on the Bluetooth label printer stand-in (host.printer),
 * reprinted, deleted, changed and counted again, and the header edited, approved, unapproved and voided,
 * on the stand-in's tables.
 */
@RunWith(RobolectricTestRunner.class)
public class Sfcg11Test {
    static final String ORDER = "24010001";
    Host host;
    sfcg11 m;

    void open() throws Exception {
        host = new Host(0);
        host.user("ERP80", "Y");
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002,AL018) VALUES(?,?,?)", "E01", "张三", "1");
        host.menuItem("SFCG11", 1, "吊牌", "工单吊牌");
        String fields = "LO001,LO002,LO003,LO004,LO005,LO006,LO010,MOCKA.KA003,MOCKA.KA006,MOCKA.KA019,MOCKA.KA045,MOCKA.KA046,INVCB.CB002,INVCB.CB003,INVCB.CB038";
        // the header's fields and the open query that fills them
        StringBuilder lines = new StringBuilder();
        StringBuilder views = new StringBuilder();
        for (String f : fields.split(",")) {
            views.append(",").append(f).append(",0,0");
            lines.append(lines.length() > 0 ? "\n" : "").append(Host.field(Sfcg07Test.SIZES, f, f, f.equals("LO004") ? "F" : "",
                    f.startsWith("LO") ? "SFCLO" : "", "0", "", ""));
        }
        host.form("SFCG11", " LEFT JOIN MOCKA ON KA001=LO001 AND KA002=LO002 LEFT JOIN INVCB ON CB001=KA006", "," + fields, views.toString(),
                lines.toString(), null, "10,100", "0.7,5,60,60");
        // the three grids of the page: tags, colour/size plan, remarks
        String[][] grids = {{"SFCLP", "LP003,LP007,LP005,LP006,LP015,LP010,LP020,LP004,LP011"},
                {"SFCLQ", "LQ004,LQ005,LQ006,LQ007,LQ008,LQ010,LQ011,LQ012,LQ014"}, {"SFCLR", "LR003"}};
        for (String[] g : grids) {
            host.columns(g[0], "SFCG11", "F", 0, g[1].split(","));
        }
        // the plan's quantity is checked when saving (TU008): an order must hold at least that much
        host.sql("ERPSYS", "UPDATE SYSTU SET TU008=? WHERE TU001=? AND TU004=?", "Q:SELECT KA002 FROM MOCKA WHERE KA045>=@0:LQ007",
                "SFCLQ", "LQ007");
        // (TS006..TS033: what the picker of 打开 reads)
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034,TS006,TS008,TS009,TS010,TS011,TS016,TS019,TS024,TS029,TS031,TS033)"
                + " VALUES(?,?,?,?,?,'N','','','','','','','','','','')", "SFCLO", "1", "SFCG11", "LO001+LO002", "LO006");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS004,TS013,TS014,TS015) VALUES(?,?,?,?,?)", "SFCLP", "SFCG11", "LP001+LP002+LP003", "SFCLO", "LP001,LP002");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS004,TS014,TS015) VALUES(?,?,?,?)", "SFCLQ", "SFCG11", "SFCLO", "LQ001,LQ002");
        // the tag's print format F01 (table SFCLP, its fields), which the user may use
        host.sql("ERPSYS", "INSERT INTO SYSTE(TE001,TE002,TE003,TE005,TE023) VALUES(?,?,?,?,?)", "F01", "吊牌", "3", "SFCLP", "N");
        host.sql("ERPSYS", "INSERT INTO SYSTR(TR001,TR016,TR021) VALUES(?,?,?)", "F01", "LP011", "1");
        host.sql("ERPSYS", "INSERT INTO SYSTF(TF001,TF016) VALUES(?,?)", "SFCLP", "LP002+LP003+LP010");
        host.rights("F01", "Y");
        // the header's print format F02 (table SFCLO)
        host.sql("ERPSYS", "INSERT INTO SYSTE(TE001,TE002,TE003,TE005,TE008,TE023) VALUES(?,?,?,?,?,?)", "F02", "工单吊牌", "3", "SFCLO", "", "N");
        host.sql("ERPSYS", "INSERT INTO SYSTF(TF001,TF016) VALUES(?,?)", "SFCLO", "LO001+LO002+LO004");
        host.rights("F02", "Y");
        // the barcode rule of the tags (type 15)
        host.codeRule("15", "15");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003) VALUES(?,?,?)", "5101", "生产工单", "51");
        // order of 100 with 50% allowed over the plan (KA049)
        host.sql("ERP80", "INSERT INTO MOCKA(KA001,KA002,KA006,KA016,KA045,KA049) VALUES(?,?,?,?,?,?)", "5101", ORDER, "ITEM1", "N", 100, 0.5);
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION");
        host.open("吊牌", () -> host.mold() instanceof sfcg11 && host.texts().contains("新建"));
        m = (sfcg11) host.mold();
    }


    /** The text of a cell of the page's grid (0 plan SFCLQ, 1 tags SFCLP, 2 SFCLR), "" when there is none. */
    String cell(int grid, int row, String field) {
        try {
            erp80.library.erpgrid g = grid(m, grid);
            return row < g._getrows() ? g._getgridtext(row, field) : "";
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** New header: the work order code (as the scanner hands it over) loads the order and its colour/size breakdown. */
    void newHeaderWithBreakdown() throws Exception {
        host.click("新增");
        host.idleUntil(() -> m._m_isedit == 1, 20000);
        m._checkcodetype("15510108" + ORDER);
        host.idleUntil(() -> cell(0, 1, "LQ007").equals("100"), 20000);
    }

    /** Save (保存): the header SFCLO, its plan SFCLQ and the tag that cuts it (SFCLP, to print) are written. */
    void saveHeader() throws Exception {
        host.click("保存");
        host.idleUntil(() -> "1".equals(host.db("SELECT COUNT(*) FROM SFCLO WHERE LO002=?", ORDER)) && m._m_isedit == 0
                && host.texts().contains("吊牌(1/1)"), 20000);
        assertEquals("100", host.db("SELECT LQ007 FROM SFCLQ WHERE LQ002=?", ORDER));
        assertEquals("100.0000", host.db("SELECT LP010 FROM SFCLP WHERE LP002=? AND LP003=1", ORDER));
        assertEquals("100", host.db("SELECT LO003 FROM SFCLO WHERE LO002=?", ORDER));
    }

    /** Create and print (创建并打印吊牌): a tag of 20 is created (Append) and printed on the label printer. */
    void createAndPrintTag() throws Exception {
        erppublic._writeini(erploadmold.processBA, "PrintMac", host.printer.mac, File.getDirInternal(), erppublic._appset);
        // the panel reconnects the printer last used (PrintMac) and picks the only print format
        host.toolbarMenu("创建并打印吊牌");
        host.idleUntil(() -> host.texts().contains("创建打印吊牌") && m._mtagmoldno._tag4.length() > 0, 20000);
        keypad("20");
        assertEquals("20", m._mtagnumber._gettext());
        tap("创建打印吊牌");
        host.idleUntil(() -> host.printer.commands().contains("PRINT"), 20000);
        assertEquals("20.0000", host.db("SELECT LP010 FROM SFCLP WHERE LP002=? AND LP003=2", ORDER));
        assertTrue(host.printer.commands(), host.printer.commands().contains(ORDER));
        host.idleUntil(() -> "Y".equals(host.db("SELECT LP011 FROM SFCLP WHERE LP002=? AND LP003=2", ORDER)), 20000);
    }

    /** Delete the last tag (删最后1张吊牌, DeleteTag): the tag goes, the header total drops to total. */
    void deleteLastTag(int tag, String total) throws Exception {
        tap("删最后1张吊牌");
        host.answer(null, "确定删除");
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM SFCLP WHERE LP002=? AND LP003=?", ORDER, tag)), 20000);
        host.answer(null, "OK");
        assertEquals(total, host.db("SELECT CAST(LO003 AS DECIMAL(18,0)) FROM SFCLO WHERE LO002=?", ORDER));
    }

    /** Create tags automatically (自动生成吊牌, the order has none): one tag per colour/size line at its plan, printed. */
    void autoCreateTags() throws Exception {
        closeTagPanel();
        int printed = host.printer.commands().split("PRINT 1").length;
        host.toolbarMenu("创建并打印吊牌");
        tap("自动生成吊牌");
        host.answer(null, "是的");
        host.idleUntil(() -> host.printer.commands().split("PRINT 1").length > printed, 20000);
        assertEquals("100.0000", host.db("SELECT LP010 FROM SFCLP WHERE LP002=? AND LP003=1", ORDER));
        host.idleUntil(() -> "Y".equals(host.db("SELECT LP011 FROM SFCLP WHERE LP002=? AND LP003=1", ORDER)), 20000);
    }

    /** Reprint a range (补打吊牌 1-1): tag 1 is marked for printing (LP011) and printed again. */
    void reprintRange() throws Exception {
        int printed = host.printer.commands().split("PRINT 1").length;
        tap("补打吊牌");
        host.answer("1-1", "确定");
        host.answer(null, "立即打印 ");
        host.idleUntil(() -> host.printer.commands().split("PRINT 1").length > printed, 20000);
        host.idleUntil(() -> "Y".equals(host.db("SELECT LP011 FROM SFCLP WHERE LP002=? AND LP003=1", ORDER)), 20000);
    }

    /** Change a tag's quantity: its code scanned (扫码, the camera) outside editing, 是的, the new quantity 90 (ChangeTag). */
    void changeTagQuantity() throws Exception {
        closeTagPanel();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        CameraFrameSource.show(qr("15510108" + ORDER + "1"));
        host.click("扫码");
        host.answer(null, "是的");
        host.answer("90", "确定");
        host.idleUntil(() -> "90.0000".equals(host.db("SELECT LP010 FROM SFCLP WHERE LP002=? AND LP003=1", ORDER)), 20000);
        host.answer(null, "确定");
        assertEquals("90", host.db("SELECT CAST(LO003 AS DECIMAL(18,0)) FROM SFCLO WHERE LO002=?", ORDER));
    }

    /** Update info (更新信息, CheckTag): the header total is counted again from the tags. */
    void updateInfo() throws Exception {
        host.sql("ERP80", "UPDATE SFCLO SET LO003='0' WHERE LO002=?", ORDER);
        host.toolbarMenu("更新信息");
        host.idleUntil(() -> "90".equals(host.db("SELECT CAST(LO003 AS DECIMAL(18,0)) FROM SFCLO WHERE LO002=?", ORDER)), 20000);
    }

    /** Edit (修改) the header: a field (LO004) typed, saved (保存) on SFCLO. */
    void editHeader() throws Exception {
        host.toolbarMenu("修改");
        host.idleUntil(() -> m._m_isedit == 2, 20000);
        box(m, "LO004")._settext("加急");
        host.toolbarMenu("保存");
        host.idleUntil(() -> m._m_isedit == 0 && "加急".equals(host.db("SELECT LO004 FROM SFCLO WHERE LO002=?", ORDER)), 20000);
        host.idleUntil(() -> !m._mrunnow && m._mviewpager.getPagingEnabled(), 20000);
    }

    /** Approve (审核), unapprove (撤审) and void (作废) the header: its approval field LO006. */
    void approveUnapproveVoid() throws Exception {
        host.toolbarMenu("审核");
        host.answer(null, "确定");
        host.idleUntil(() -> "Y".equals(host.db("SELECT LO006 FROM SFCLO WHERE LO002=?", ORDER)), 20000);
        host.idleUntil(() -> text(m, "LO006").equals("Y") && m._mviewpager.getPagingEnabled(), 20000);
        host.toolbarMenu("撤审");
        host.idleUntil(() -> "N".equals(host.db("SELECT LO006 FROM SFCLO WHERE LO002=?", ORDER)), 20000);
        host.idleUntil(() -> text(m, "LO006").equals("N") && m._mviewpager.getPagingEnabled(), 20000);
        host.toolbarMenu("作废");
        host.answer(null, "确实");
        host.idleUntil(() -> "V".equals(host.db("SELECT LO006 FROM SFCLO WHERE LO002=?", ORDER)), 20000);
    }

    /**
     * Two more headers without tags: open (打开, the picker, all three), first/last (首页/尾页), refresh (刷新) after an
     * UPDATE, print to preview (打印 → 打印其它报表 → the header format), cancel (放弃) an edit, delete (删除) one, then
     * batch delete (批量删除) the ones the picker opened: the header with tags stays.
     */
    void browseAndDelete() throws Exception {
        for (String no : new String[] {"24010002", "24010003"}) {
            host.sql("ERP80", "INSERT INTO SFCLO(LO001,LO002,LO003,LO006,CreateDate) VALUES(?,?,?,?,?)", "5101", no, "0", "N", "2024-01-0" + no.charAt(7) + " 08:00:00.001");
        }
        // open: the picker lists the three headers, all are picked
        host.idleUntil(() -> text(m, "LO006").equals("V") && m._mviewpager.getPagingEnabled() && !m._mrunnow, 20000);
        host.click("打开");
        host.idleUntil(() -> dialogView("吊牌(进度:1-3/3)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> host.texts().toString().matches(".*吊牌\\(\\d/3\\).*"), 20000);
        // first / last
        host.toolbarMenu("首页");
        host.idleUntil(() -> host.texts().contains("吊牌(1/3)"), 20000);
        String first = text(m, "LO002");
        host.toolbarMenu("尾页");
        host.idleUntil(() -> host.texts().contains("吊牌(3/3)") && !text(m, "LO002").equals(first), 20000);
        String no = text(m, "LO002");
        assertTrue(no, no.equals("24010002") || no.equals("24010003"));
        // refresh shows what the database holds now
        host.sql("ERP80", "UPDATE SFCLO SET LO004=? WHERE LO002=?", "改过", no);
        host.toolbarMenu("刷新");
        host.idleUntil(() -> text(m, "LO004").equals("改过"), 20000);
        // print to preview: the header's format
        host.toolbarMenu("打印");
        host.answer(null, "打印其它报表");
        host.idleUntil(() -> dialogView("工单吊牌") != null, 20000);
        dialogView("工单吊牌").performClick();
        host.idleUntil(() -> host.top() instanceof erppreview, 20000);
        assertEquals("[5101, " + no + ", 改过]", Arrays.toString((String[]) erppreview._rows.Get(0)));
        host.click("返回");
        host.idleUntil(() -> host.top() instanceof erploadmold, 20000);
        // cancel: the typed change is dropped
        host.toolbarMenu("修改");
        host.idleUntil(() -> m._m_isedit == 2, 20000);
        box(m, "LO004")._settext("不要");
        host.click("放弃");
        host.answer(null, "确定");
        host.idleUntil(() -> m._m_isedit == 0 && text(m, "LO004").equals("改过"), 20000);
        assertEquals("改过", host.db("SELECT LO004 FROM SFCLO WHERE LO002=?", no));
        // delete the header shown
        host.toolbarMenu("删除");
        host.answer(null, "确定");
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM SFCLO WHERE LO002=?", no)), 20000);
        // batch delete of the headers the picker opened: the one with tags is refused
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("打开"), 20000);
        host.click("打开");
        host.idleUntil(() -> dialogView("吊牌(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().matches(".*吊牌\\(\\d/2\\).*"), 20000);
        // (let the pager's page change, which loads the neighbour page, finish first: batch delete reads the keys of
        // the page the module points at)
        long t = System.currentTimeMillis();
        host.idleUntil(() -> System.currentTimeMillis() - t > 1500 && m._mviewpager.getPagingEnabled(), 20000);
        host.longPress("菜单");
        pick("批量删除");
        host.answer(null, "确定");
        host.idleUntil(() -> "1".equals(host.db("SELECT COUNT(*) FROM SFCLO")), 20000);
        assertEquals(ORDER, host.db("SELECT LO002 FROM SFCLO"));
    }

    /** An order of item type 6 (ADMMP): a new header's tag grid is filled from SetSFCLQ's tags, seven fields each, and redrawn. */
    void typeSixTags() throws Exception {
        String no = "24010005";
        host.sql("ERP80", "INSERT INTO ADMMP(MP001,MP002,MP003,MP004,MP005,MP007) VALUES(?,?,?,?,?,?)", "SFCG11", "subSetSFCLQ", "6", "", "Y", "1");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB024) VALUES(?,?)", "ITEM1", "0");
        host.sql("ERP80", "INSERT INTO MOCKA(KA001,KA002,KA006,KA016,KA045) VALUES(?,?,?,?,?)", "5101", no, "ITEM1", "N", 100);
        // (the batch delete's result box first)
        host.answer(null, "OK");
        host.idleUntil(() -> !m._mrunnow && m._mviewpager.getPagingEnabled(), 20000);
        host.click("新增");
        host.answer(null, "清空");
        host.idleUntil(() -> m._m_isedit == 1, 20000);
        m._checkcodetype("15510108" + no);
        host.idleUntil(() -> cell(0, 1, "LQ007").equals("100") && cell(1, 1, "LP010").equals("100"), 20000);
        assertTrue("the tag grid is left without redraw", grid(m, 1)._getredraw());
    }

    /** Back closes the tag panel (once the panel has taken the back key from the host). */
    void closeTagPanel() throws Exception {
        host.idleUntil(() -> "4".equals(((erploadmold._moldentry) erploadmold._molds.Get(erploadmold._molds.getSize() - 1)).KeyEvent), 20000);
        host.key(android.view.KeyEvent.KEYCODE_BACK);
        host.idleUntil(() -> !m._mtagappend.getVisible(), 20000);
    }

    /** Taps the button of the (scrolling) tag panel that shows text. */
    void tap(String text) throws Exception {
        host.idleUntil(() -> find(host.top().getWindow().getDecorView(), text) != null, 20000);
        View v = find(host.top().getWindow().getDecorView(), text);
        assertTrue(text + " is disabled", v.isEnabled());
        v.performClick();
        host.idleUntil(() -> true, 100);
    }

    /** Taps the keys of the tag panel's number pad. */
    void keypad(String keys) throws Exception {
        for (char k : keys.toCharArray()) {
            keyOf(host.top().getWindow().getDecorView(), String.valueOf(k)).performClick();
            host.idleUntil(() -> true, 100);
        }
    }

    static View keyOf(View v, String key) {
        return find(v, x -> x instanceof TextView && "TagNumber".equals(x.getTag()) && ((TextView) x).getText().toString().equals(key));
    }

    @Test
    public void hangTagJobs() throws Exception {
        open();
        newHeaderWithBreakdown();
        saveHeader();
        createAndPrintTag();
        reprintRange();
        deleteLastTag(2, "100");
        deleteLastTag(1, "0");
        autoCreateTags();
        changeTagQuantity();
        updateInfo();
        editHeader();
        approveUnapproveVoid();
        browseAndDelete();
        typeSixTags();
        host.server.stop();
    }
}
