package com.pelrador;

import static com.pelrador.ControlsTest.SIZES;
import static com.pelrador.ControlsTest.column;
import static com.pelrador.ControlsTest.dialog;
import static com.pelrador.ControlsTest.edits;
import static com.pelrador.ControlsTest.find;
import static com.pelrador.ControlsTest.settle;
import static com.pelrador.ControlsTest.table;
import static com.pelrador.ControlsTest.when;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

import com.pelrador.mps.mpsg02;

import erp80.library.erpcombobox;

import java.time.Year;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dialogs of a form's fields in a new record of MPSG02: a remark typed in an input box (style 8) opens one
 * box however quickly it is tapped twice, and again once that box is closed; a date picked in the date picker
 * (style 5) opens its year list from the year again after the year already shown is picked.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldDialogsTest {
    @Test
    public void inputBoxAndYearListOpenOnceAndAgain() throws Exception {
        Host host = new Host(0);
        host.user("ERP80", "Y");
        host.menuItem("MPSG02", 1, "车台调整", "调整车台");
        host.form("MPSG02", "", ",MPSJM.JM001,MPSJM.JM002,MPSJM.JM006", ",JM001,0,0,JM002,0,0,JM006,0,0",
                String.join("\n", Host.field(SIZES, "JM001", "单号", "K", "MPSJM", "4", "", ""),
                        Host.field(SIZES, "JM002", "日期", "E", "MPSJM", "5", "", ""),
                        Host.field(SIZES, "JM006", "备注", "F", "MPSJM", "8", "", "")),
                null, "5,200", "0.7,5,80,80");
        table(host, "MPSJM", "MPSG02", "1", "", "JM001", "JM001", "", "", "");
        column(host, "MPSJM", "MPSG02", "JM001", "单号", 1);
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        host.open("车台调整", "单号");
        mpsg02 m = (mpsg02) host.mold();
        host.click("新建");
        host.idleUntil(() -> host.texts().contains("保存"), 20000);

        // two quick taps on the remark: one input box; typed and confirmed, the next tap opens it again
        erpcombobox remark = (erpcombobox) m._svp.GetView((int) BA.ObjectToNumber(m._mobject.Get("JM006"))).getTag();
        remark._medt.getObject().performClick();
        remark._medt.getObject().performClick();
        Dialog box = dialog(host, "请输入备注信息");
        settle(host);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && find(d, "请输入备注信息") != null).count());
        ((EditText) edits(box).get(0)).setText("加急");
        find(box, "确定").performClick();
        host.idleUntil(when(() -> !box.isShowing() && remark._gettext().equals("加急")), 20000);
        remark._medt.getObject().performClick();
        host.idleUntil(() -> ShadowDialog.getLatestDialog() != box && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog(), "请输入备注信息") != null, 20000);
        find(ShadowDialog.getLatestDialog(), "取消").performClick();

        // the date picker on today: the year opens the year list, the same year is picked, the year opens it again
        erpcombobox date = (erpcombobox) m._svp.GetView((int) BA.ObjectToNumber(m._mobject.Get("JM002"))).getTag();
        date._mimg.getObject().performClick();
        Dialog picker = dialog(host, "今天");
        String year = String.valueOf(Year.now().getValue());
        ListView years = (ListView) Views.find(picker.getWindow().getDecorView(), v -> v instanceof ListView);
        find(picker, year).performClick();
        host.idleUntil(() -> years.isShown(), 20000);
        years.performItemClick(null, Integer.parseInt(year) - 1900, 0);
        find(picker, year).performClick();
        settle(host);
        assertTrue(years.isShown());
        host.server.stop();
    }
}
