package com.pelrador;

import static com.pelrador.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The quick-menu editor (erpsetquick) opened from the home screen: it shows the default programs
 * when the user has none, adds one through the open-grid picker (ADMG16 over SYSSB), reorders and
 * removes by dragging, saves to SYSSD, and the home screen reloads the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ErpsetquickTest {
    @Test
    public void addReorderRemoveAndSave() throws Exception {
        Host host = new Host(0);
        host.user("ERP80", "N");
        // the right to browse the program list
        host.rights("ADMG16", "Y", "N", "YYNNNNNN", "NNNNNNNN", "NNNNNNNN");
        host.sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB012,SB013,SB015) VALUES(?,?,?,?,?)", "INVG05", "0", "材料交易", "材料进出", "icon_open");
        host.sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB012,SB013,SB015) VALUES(?,?,?,?,?)", "MOCG04", "0", "领料", "生产领料", "erp80_mocg04");
        // the picker's grid: SYSSB in ERPSYS, columns SB001 and SB012
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS006,TS008,TS009,TS010,TS011,TS016,TS019,TS024,TS029,TS031,TS033,TS034)"
                + " VALUES('SYSSB','1','ADMG16','Y','','','','','','','','','','','')");
        for (String[] f : new String[][] {{"程序", "SB001", "1"}, {"名称", "SB012", "2"}}) {
            host.sql("ERPSYS", "INSERT INTO SYSTU(TU001,TU002,TU003,TU004,TU005,TU006,TU012,TU017,TU007,TU013,TU015,TU016,TU020,TU021,TU025)"
                    + " VALUES('SYSSB','ADMG16',?,?,'C','100','Y',?,'','','','','','','')", f[0], f[1], f[2]);
        }
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        host.click("快捷菜单");
        host.idleUntil(() -> host.texts().contains("员工产值查询"), 20000);
        // nothing stored: the three default programs
        assertTrue(host.texts().containsAll(Arrays.asList("产量", "吊牌查询", "产值", "尚未变动按此返回")));

        // add INVG05 through the picker
        View home = host.top().getWindow().getDecorView();
        host.click("添加");
        host.idleUntil(() -> host.dialogTexts().contains("选择模块(进度:1-2/2)"), 20000);
        host.clickDialog("程序: INVG05");
        host.idleUntil(() -> host.texts().contains("材料交易"), 20000);
        assertTrue(host.texts().contains("保存设置"));

        // drag it to the top, swipe 产值 away, save
        int row = ((View) find(home, "产量").getParent()).getHeight();
        host.dragRow("材料交易", 0, -3 * row);
        host.dragRow("产值", -home.getWidth() * 0.8f, 0);
        host.click("保存设置");
        host.idleUntil(() -> host.top() instanceof erpboot && host.texts().contains("材料交易"), 20000);
        assertEquals("INVG05:0,SFCG07:1,SFCT07:2", host.value("ERPSYS",
                "SELECT GROUP_CONCAT(SD004 || ':' || CAST(SD005 AS INT) ORDER BY SD005) FROM SYSSD WHERE SD001='U01' AND SD002='E01' AND SD003='0'"));
        assertEquals("材料进出", host.value("ERPSYS", "SELECT SD007 FROM SYSSD WHERE SD004='INVG05'"));
        List<String> t = host.texts();
        assertTrue(t.toString(), t.indexOf("材料交易") < t.indexOf("产量") && t.indexOf("产量") < t.indexOf("吊牌查询") && !t.contains("产值"));
        host.server.stop();
    }
}
