package com.pelrador;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;

import devices.LabelPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The module host: a program opens from the home menu with the user's rights (ADMMC), a link opens
 * another one in front of it, and the back key closes the one in front or, when the program asked
 * for it, reaches the program. The print preview shows what a program sends it and prints it on the
 * label printer.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleHostTest {
    @Test
    public void opensProgramsLinksGoesBackAndPrints() throws Exception {
        Host host = new Host(0);
        host.user("ERP80", "N");
        host.rights("SFCT07", "Y", "Y", "YYYYNNNY", "NYNNNNNN", "NNNNNNNN");
        host.menuItem("SFCT07", 1, "吊牌查询", "查询吊牌");
        host.saveConnection("ERP80");
        host.login("U01", "pw1");

        host.open("吊牌查询", () -> host.mold() != null);
        Object t07 = host.mold();
        assertTrue(host.top() instanceof erploadmold);
        assertEquals("com.pelrador.sfc.sfct07", t07.getClass().getName());
        assertEquals("SFCT07", field(t07, "_m_programid"));
        assertArrayEquals(new String[]{"YYYYNNNY", "YYYYNNNY", "YYYYNNNY", "NYNNNNNN", "NNNNNNNN"},
                (String[]) field(t07, "_m_arylimit"));

        // a link of the program (its <event>_Click(programId, para)) opens SFCT03 in front of it
        erppublic._ftypeparameter para = new erppublic._ftypeparameter();
        para.Initialize();
        para.Para1 = "0";
        Common.CallSubNew3(((B4AClass.ImplB4AClass) t07).ba, field(t07, "_mcallback"), field(t07, "_meventname") + "_Click",
                "SFCT03", para);
        host.idleUntil(() -> host.mold() != t07, 20000);
        Object t03 = host.mold();
        assertEquals("com.pelrador.sfc.sfct03", t03.getClass().getName());
        assertEquals("SFCT03", field(t03, "_m_programid"));
        assertEquals("NNNNNNNNNN", ((String[]) field(t03, "_m_arylimit"))[0]);

        // back closes SFCT03; SFCT07 is in front again
        host.key(KeyEvent.KEYCODE_BACK);
        host.idleUntil(() -> host.mold() == t07, 20000);
        assertTrue(erploadmold._molds.getSize() == 1);

        // SFCT07 takes the back key (as its edit mode does): Back reaches its Class_KeyCode, which
        // sends Back with its snapshot, and the host closes with its last program
        Common.CallSubNew3(((B4AClass.ImplB4AClass) t07).ba, field(t07, "_mcallback"), field(t07, "_meventname") + "_SetValue",
                "SetKeyEvent", KeyEvent.KEYCODE_BACK);
        host.key(KeyEvent.KEYCODE_BACK);
        host.idleUntil(() -> host.top() instanceof erpboot, 20000);
        assertEquals(0, erploadmold._molds.getSize());
        assertFalse(erppublic._moldcallback instanceof Class);

        // the print preview shows what a module sends with ToPreview and prints it on the label printer
        Common.CallSubDelayed2(erpboot.processBA, erploadmold.getObject(), "LoadMold", "SFCT07");
        host.idleUntil(() -> host.mold() != null, 20000);
        erppublic._writeini(erploadmold.processBA, "PrintMac", "00:11:22:33:44:55", File.getDirInternal(), erppublic._appset);
        // format F01 of table SFCLP with fields LP001+LP002+LP003, and two records (values joined by Chr(8))
        Object m = host.mold();
        Common.CallSubNew3(((B4AClass.ImplB4AClass) m).ba, field(m, "_mcallback"), field(m, "_meventname") + "_Click",
                "ToPreview", "\tF01\t3\t\tSFCLP\tLP001+LP002+LP003\tA\bB001\bT1\t0\t0\t0\t\t0\t\t0\t0\t\tA\bB001\bT1\tA\bB001\bT2");
        host.idleUntil(() -> host.top() instanceof erppreview && host.texts().toString().contains("LP003: T2"), 20000);
        LabelPrinter printer = host.printer;
        host.click("打印");
        host.idleUntil(() -> printer.commands().split("PRINT 1,1").length == 3, 20000);
        assertTrue(printer.commands(), printer.commands().contains("TEXT 20,56,\"TSS24.BF2\",0,1,1,\"LP002: B001\""));
        assertTrue(printer.commands().contains("\"LP003: T2\""));

        // a preview longer than the screens: the text keeps its full height, so every record scrolls into view
        host.click("返回");
        host.idleUntil(() -> host.top() instanceof erploadmold, 20000);
        StringBuilder many = new StringBuilder("\tF01\t3\t\tSFCLP\tLP001+LP002+LP003\tA\bB001\bT1\t0\t0\t0\t\t0\t\t0\t0\t");
        for (int i = 1; i <= 60; i++) {
            many.append("\tA\bB001\bT").append(i);
        }
        Common.CallSubNew3(((B4AClass.ImplB4AClass) m).ba, field(m, "_mcallback"), field(m, "_meventname") + "_Click", "ToPreview", many.toString());
        host.idleUntil(() -> host.texts().toString().contains("LP003: T60"), 20000);
        TextView label = (TextView) erppreview.mostCurrent._label1.getObject();
        assertTrue(label.getLayout().getHeight() <= label.getHeight() && label.getBottom() <= ((View) label.getParent()).getHeight());
        host.server.stop();
    }

    private static Object field(Object o, String name) throws Exception {
        return o.getClass().getField(name).get(o);
    }
}
