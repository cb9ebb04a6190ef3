package com.pelrador.inv;

import static com.pelrador.Views.approved;
import static com.pelrador.Views.box;
import static com.pelrador.Views.call;
import static com.pelrador.Views.dialogView;
import static com.pelrador.Views.menu;
import static com.pelrador.Views.press;
import static com.pelrador.Views.qr;
import static com.pelrador.Views.pick;
import static com.pelrador.Views.rows;
import static com.pelrador.Views.text;
import static com.pelrador.Views.texts;
import static com.pelrador.Views.type;
import static com.pelrador.Views.value;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import com.pelrador.Host;
import com.pelrador.erploadmold;
import com.pelrador.erppreview;
import com.pelrador.starter;

import devices.CameraFrameSource;

import erp80.library.erpgrid;
import erp80.library.erppopuptreeselect;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Item master (INVG03): a new item from the category picked, photo and video from the camera uploaded as its
 * documents (UpFile.aspx), a document viewed and one deleted, and the delete of the item checked by
 * INV.aspx CheckItemDelete.
 */
@RunWith(RobolectricTestRunner.class)
public class Invg03Test {
    /** The sizes of the form's fields (see Host.field). */
    static final String SIZES = "0.3,0.65,40,30,0,0,0";

    @Test
    public void newItemWithDocumentsFromTheCameraThatAreViewedAndDeletedAndTheItemDeleteCheck() throws Exception {
        Host host = new Host(0);
        host.user("ERP80", "N");
        host.rights("INVG03", "Y", "N", "YYYYYYYY", "", "");
        host.menuItem("INVG03", 1, "品号", "品号资料");
        // the item's form: its picture, then the fields; CB025 is the approval state, N for a new item
        StringBuilder lines = new StringBuilder(Host.field(SIZES, "CB038", "CB038", "F", "INVCB", "9", "", ""));
        for (String f : new String[] {"CB001", "CB002", "CB003", "CB005", "CB007", "CB021", "CB024", "CB025", "CB026", "CB032", "CB034", "CB049",
                "CB075"}) {
            lines.append("\n").append(Host.field(SIZES, f, f, f.equals("CB001") ? "K" : "F", "INVCB", "0", f.equals("CB025") ? "N" : "", ""));
        }
        host.form("INVG03", "", ",INVCB.CB001,INVCB.CB002,INVCB.CB007,INVCB.CB025,INVCB.CB038", ",CB001,0,0,CB002,0,0,CB007,0,0,CB025,0,0,CB038,0,0",
                lines.toString(), "icon_open", "10,120,600", "0.7,10,80,40");
        // its grids: conversion units, warehouses, documents
        host.columns("INVCD", "INVG03", "F", 1, "CD002*", "CD003", "CD004", "CD005", "CD006", "INVCB.CB007");
        host.columns("INVCC", "INVG03", "F", 1, "CC002*", "CC003", "CC008");
        host.columns("INVCG", "INVG03", "F", 1, "CG002*", "Remarks");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034,TS006,TS008,TS009,TS010,TS011,TS016,TS019,TS024,TS029,TS031,TS033)"
                + " VALUES(?,?,?,?,?,'N','','','','','','','','','','')", "INVCB", "1", "INVG03", "CB001", "CB025");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS008,TS014,TS015) VALUES(?,?,?,?,?,?)", "INVCD", "0", "INVG03",
                "LEFT JOIN INVCB ON CB001=CD001", "INVCB", "CD001");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS014,TS015) VALUES(?,?,?,?,?)", "INVCC", "0", "INVG03", "INVCB", "CC001");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS014,TS015) VALUES(?,?,?,?,?)", "INVCG", "0", "INVG03", "INVCB", "CG001");
        // a print format of the item
        host.rights("P03", "Y");
        host.sql("ERPSYS", "INSERT INTO SYSTE(TE001,TE002,TE003,TE005,TE008,TE023) VALUES(?,?,?,?,?,?)", "P03", "品号卡", "3", "INVCB", "", "N");
        host.sql("ERPSYS", "INSERT INTO SYSTF(TF001,TF016) VALUES(?,?)", "INVCB", "CB001+CB002+CB007");
        // item labels: prefix 88 (type 13), then the item's length and the item
        host.codeRule("88", "13");
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        host.open("品号", () -> host.mold() instanceof invg03 && host.texts().contains("新建"));

        // item categories (CMSAD type 1): thread (1) with cotton thread (11, code T01) below it, and lace (2)
        category(host, "240101000000001", "T", "线类", "1", "");
        category(host, "240101000000002", "T01", "棉线", "11", "KG");
        category(host, "240101000000003", "L", "花边", "2", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        invg03 m = (invg03) host.mold();

        // the category tree embedded in a screen (Show) lists the categories once they have loaded
        erppopuptreeselect tree = new erppopuptreeselect();
        tree._initialize(m.ba, m, "tree");
        tree._getbase();
        tree._setwidth(600);
        tree._setheight(900);
        tree._show("", "1", "tree");
        host.idleUntil(() -> texts(tree._sv.getPanel().getObject()).contains("T01:棉线"), 20000);

        // a new item: its number and fields come from the category picked
        host.click("新建");
        host.idleUntil(() -> texts(host.dialog()).contains("T01:棉线"), 20000);
        press(host.dialog(), "T01:棉线");
        host.idleUntil(() -> value(m, "CB001").equals("T010001") && value(m, "CB007").equals("KG"), 20000);
        host.click("保存");
        host.idleUntil(() -> host.texts().contains("修改") && host.texts().contains("品号(1/1)"), 20000);
        assertEquals("KG N", host.db("SELECT CB007||' '||CB025 FROM INVCB WHERE CB001='T010001'"));

        // a photo from the camera, with remarks, becomes a document of the item (UpFile.aspx)
        host.key(KeyEvent.KEYCODE_MENU);
        menu("上传照片");
        host.idleUntil(() -> texts(host.dialog()).contains("立即拍照"), 20000);
        press(host.dialog(), "立即拍照");
        host.idleUntil(() -> texts(host.dialog()).contains("请输入图档备注信息"), 20000);
        type(host.dialog(), "正面");
        press(host.dialog(), "确定");
        host.idleUntil(() -> "1".equals(host.db("SELECT COUNT(*) FROM INVCG WHERE CG001='T010001'")), 20000);
        assertEquals("T010001.jpg 正面", host.db("SELECT CG002||' '||Remarks FROM INVCG WHERE CG006 IS NOT NULL AND LENGTH(CG007)>8"));

        // a video from the camera
        host.key(KeyEvent.KEYCODE_MENU);
        menu("上传视频");
        host.idleUntil(() -> texts(host.dialog()).contains("立即录视频"), 20000);
        press(host.dialog(), "立即录视频");
        host.idleUntil(() -> texts(host.dialog()).contains("请输入图档备注信息"), 20000);
        type(host.dialog(), "车缝");
        press(host.dialog(), "确定");
        host.idleUntil(() -> "2".equals(host.db("SELECT COUNT(*) FROM INVCG WHERE CG001='T010001'")), 20000);
        assertEquals("车缝", host.db("SELECT Remarks FROM INVCG WHERE CG002='T010001.mp4' AND CG006 IS NULL"));

        // the documents tab lists both; a double tap on the video hands it to the viewer app, a double tap on
        // the photo deletes it
        erpgrid docs = (erpgrid) m._svp2.GetView(2).getTag();
        host.idleUntil(() -> row(docs, "T010001.jpg") > 0 && row(docs, "T010001.mp4") > 0, 20000);
        doubleTap(docs, row(docs, "T010001.mp4"));
        host.idleUntil(() -> texts(host.dialog()).contains("只看文档"), 20000);
        press(host.dialog(), "只看文档");
        host.idleUntil(() -> !host.external.isEmpty(), 20000);
        assertEquals("video/*", host.external.get(0).getType());
        assertArrayEquals(Files.readAllBytes(Paths.get(File.getDirInternal(), "T010001.mp4")),
                Files.readAllBytes(Paths.get(starter._provider._sharedfolder, "T010001.mp4")));
        // the second confirmation dismissed with the back key keeps the photo
        doubleTap(docs, row(docs, "T010001.jpg"));
        host.idleUntil(() -> texts(host.dialog()).contains("要删除文档"), 20000);
        press(host.dialog(), "要删除文档");
        host.idleUntil(() -> texts(host.dialog()).contains("确定要删除"), 20000);
        ShadowDialog.getLatestDialog().onBackPressed();
        long later = System.currentTimeMillis() + 1000;
        host.idleUntil(() -> System.currentTimeMillis() > later, 5000);
        assertEquals("2", host.db("SELECT COUNT(*) FROM INVCG WHERE CG001='T010001'"));
        doubleTap(docs, row(docs, "T010001.jpg"));
        host.idleUntil(() -> texts(host.dialog()).contains("要删除文档"), 20000);
        press(host.dialog(), "要删除文档");
        host.idleUntil(() -> texts(host.dialog()).contains("确定要删除"), 20000);
        press(host.dialog(), "确定要删除");
        host.idleUntil(() -> "T010001.mp4".equals(host.db("SELECT LISTAGG(CG002) FROM INVCG WHERE CG001='T010001'")), 20000);

        // refresh shows what the database holds now
        host.idleUntil(() -> !host.texts().toString().contains("正在加载"), 20000);
        host.sql("ERP80", "UPDATE INVCB SET CB002=? WHERE CB001='T010001'", "棉线A");
        host.toolbarMenu("刷新");
        host.idleUntil(() -> text(m, "CB002").equals("棉线A"), 20000);

        // print to preview
        host.toolbarMenu("打印");
        host.idleUntil(() -> dialogView("品号卡") != null, 20000);
        dialogView("品号卡").performClick();
        host.idleUntil(() -> host.top() instanceof erppreview, 20000);
        assertEquals("[T010001, 棉线A, KG]", Arrays.toString((String[]) erppreview._rows.Get(0)));
        host.click("返回");
        host.idleUntil(() -> host.top() instanceof erploadmold, 20000);

        // edit and save
        host.idleUntil(() -> !host.texts().toString().contains("正在加载") && host.texts().contains("修改"), 20000);
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("保存"), 20000);
        box(m, "CB002")._settext("棉线B");
        host.click("保存");
        host.idleUntil(() -> "棉线B".equals(host.db("SELECT CB002 FROM INVCB WHERE CB001='T010001'")), 20000);

        // cancel drops the change
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("放弃"), 20000);
        box(m, "CB002")._settext("棉线C");
        host.click("放弃");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> host.texts().contains("修改") && text(m, "CB002").equals("棉线B"), 20000);
        assertEquals("棉线B", host.db("SELECT CB002 FROM INVCB WHERE CB001='T010001'"));

        // approve (on today's date), then unapprove
        host.idleUntil(() -> !host.texts().toString().contains("正在加载"), 20000);
        host.toolbarMenu("审核");
        host.idleUntil(() -> dialogView("今天") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> "Y".equals(host.db("SELECT CB025 FROM INVCB WHERE CB001='T010001'")), 20000);
        host.idleUntil(() -> approved(m).equals("Y") && !host.texts().toString().contains("正在加载"), 20000);
        // without the unapprove right (character 5) the bottom bar's 撤审 leaves the approval as it is
        String[] limits = m._m_arylimit.clone();
        for (int i = 0; i < m._m_arylimit.length; i++) {
            m._m_arylimit[i] = limits[i].length() > 5 ? limits[i].substring(0, 5) + "N" + limits[i].substring(6) : limits[i];
        }
        host.idleUntil(() -> host.texts().contains("撤审"), 20000);
        host.click("撤审");
        host.idleUntil(() -> ShadowToast.showedToast("尚未开通权限") || "N".equals(host.db("SELECT CB025 FROM INVCB WHERE CB001='T010001'")), 20000);
        host.idleUntil(() -> !m._mrunnow, 20000);
        assertEquals("Y", host.db("SELECT CB025 FROM INVCB WHERE CB001='T010001'"));
        m._m_arylimit = limits;
        host.toolbarMenu("撤审");
        host.idleUntil(() -> "N".equals(host.db("SELECT CB025 FROM INVCB WHERE CB001='T010001'")), 20000);
        host.idleUntil(() -> approved(m).equals("N") && !host.texts().toString().contains("正在加载"), 20000);

        // a material transaction names the item: deleting it is refused (INV.aspx CheckItemDelete)
        host.sql("ERP80", "INSERT INTO INVCP(CP001,CP002,CP004,CP006) VALUES(?,?,?,?)", "A11", "001", "T010001", "5");
        host.key(KeyEvent.KEYCODE_MENU);
        menu("删除");
        host.idleUntil(() -> texts(host.dialog()).contains("无法删除"), 20000);
        assertEquals("品号已有材料交易资料,不能删除！", texts(host.dialog()).get(1));
        press(host.dialog(), "知道了");
        // no longer named: deleted after the confirmation
        host.sql("ERP80", "DELETE FROM INVCP");
        host.key(KeyEvent.KEYCODE_MENU);
        menu("删除");
        host.idleUntil(() -> texts(host.dialog()).contains("是否删除T010001单据资料？"), 20000);
        press(host.dialog(), "确定");
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM INVCB WHERE CB001='T010001'")), 20000);

        // two items opened from the picker, then the first (the newest) and the last
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB025,CreateDate) VALUES(?,?,?,?)", "I001", "甲", "N", "2024-01-01 08:00:00.001");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB025,CreateDate) VALUES(?,?,?,?)", "I002", "乙", "N", "2024-02-01 08:00:00.001");
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("打开"), 20000);
        host.click("打开");
        host.idleUntil(() -> dialogView("品号(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> host.texts().toString().matches(".*品号\\(\\d/2\\).*"), 20000);
        host.toolbarMenu("首页");
        host.idleUntil(() -> host.texts().contains("品号(1/2)") && value(m, "CB001").equals("I002"), 20000);
        host.toolbarMenu("尾页");
        host.idleUntil(() -> host.texts().contains("品号(2/2)") && value(m, "CB001").equals("I001"), 20000);

        // void the last
        host.idleUntil(() -> !m._mrunnow && !host.texts().toString().contains("正在加载"), 20000);
        host.toolbarMenu("作废");
        host.idleUntil(() -> dialogView("确实") != null, 20000);
        dialogView("确实").performClick();
        host.idleUntil(() -> "V".equals(host.db("SELECT CB025 FROM INVCB WHERE CB001='I001'")), 20000);
        host.idleUntil(() -> !m._mrunnow && approved(m).equals("V") && host.texts().contains("打开"), 20000);

        // the menu follows the item the picker shows first, and a voided one can't be deleted: set back to N here
        host.sql("ERP80", "UPDATE INVCB SET CB025='N' WHERE CB001='I001'");

        // scan: an item label held up to the camera shows that item
        CameraFrameSource.show(qr("8804I002"));
        host.click("扫码");
        host.idleUntil(() -> value(m, "CB001").equals("I002") && !m._mrunnow, 20000);

        // batch delete of the items the picker opened
        host.click("打开");
        host.idleUntil(() -> dialogView("品号(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().matches(".*品号\\(\\d/2\\).*"), 20000);
        host.longPress("菜单");
        pick("批量删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM INVCB")), 20000);

        // a batch delete that leaves one: the middle of three items is named by a transaction, and the form shows it
        host.idleUntil(() -> dialogView("成功删除2笔单据!") != null, 20000);
        dialogView("OK").performClick();
        for (int i = 3; i <= 5; i++) {
            host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB025,CreateDate) VALUES(?,?,?,?)", "I00" + i, "丙", "N", "2024-0" + i + "-01 08:00:00.001");
        }
        host.sql("ERP80", "INSERT INTO INVCP(CP001,CP002,CP004,CP006) VALUES(?,?,?,?)", "A11", "001", "I004", "5");
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("打开"), 20000);
        host.click("打开");
        host.idleUntil(() -> dialogView("品号(进度:1-3/3)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().matches(".*品号\\(\\d/3\\).*") && !m._mrunnow, 20000);
        host.longPress("菜单");
        pick("批量删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> dialogView("成功删除2笔单据,删除失败1笔!") != null, 20000);
        host.idleUntil(() -> host.texts().contains("品号(1/1)") && value(m, "CB001").equals("I004") && !m._mrunnow, 20000);
        assertEquals("I004", host.db("SELECT LISTAGG(CB001) FROM INVCB"));
        host.server.stop();
    }

    /** The grid row whose document name is name, -1 when there is none. */
    static int row(erpgrid g, String name) {
        for (int r = 1; r < rows(g); r++) {
            final int row = r;
            if (call(() -> g._getgridtext(row, "CG002")).equals(name)) {
                return r;
            }
        }
        return -1;
    }

    /** A double tap on a row of the grid (its gestures raise Grid_OnDoubleTap on it). */
    static void doubleTap(erpgrid g, int row) throws Exception {
        g._setrow(row);
        Common.CallSubNew3(g.ba, g, "Grid_OnDoubleTap", 0f, 0f);
    }

    /** An item category; the picker reads its fields past a 15-character CreateDate, as the ERP database keeps it. */
    static void category(Host host, String createDate, String code, String name, String level, String unit) throws Exception {
        host.sql("ERP80", "INSERT INTO CMSAD(CreateDate,AD001,AD002,AD003,AD004,AD008,AD011) VALUES(?,?,?,?,?,?,?)", createDate, "1",
                code.substring(0, 1), code, name, level, unit);
    }
}
