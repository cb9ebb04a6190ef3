/*
 * Seeds a minimal MPSG02 form in the database: two MPSJM fields, MPSJM as the header table keyed
 * by JM001, and MPSJN as a detail table under it. It then adds three records, logs in and opens
 * the program. The test drives the 查找 panel of the 打开 picker through the widgets of its first
 * condition row. It passes once the list shows J001 and J003 but not J002.
 */
package com.pelrador;

import static com.pelrador.ControlsTest.SIZES;
import static com.pelrador.ControlsTest.column;
import static com.pelrador.ControlsTest.dialog;
import static com.pelrador.ControlsTest.find;
import static com.pelrador.ControlsTest.table;
import static com.pelrador.ControlsTest.texts;
import static com.pelrador.ControlsTest.walk;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import erp80.library.erpcombobox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The open-grid picker of a form's records (打开 in MPSG02) filtered by a condition row: field 单号, operator
 * 存在于 (IN) and a comma list of numbers; only those records stay listed.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenGridFilterTest {
    @Test
    public void pickerFiltersOnAListOfValues() throws Exception {
        Host host = new Host(0);
        host.user("ERP80", "Y");
        host.menuItem("MPSG02", 1, "车台调整", "调整车台");
        // Both fields come from MPSJM. 单号 is the caption that the condition row's field box is set
        // to below.
        host.form("MPSG02", "", ",MPSJM.JM001,MPSJM.JM002", ",JM001,0,0,JM002,0,0",
                String.join("\n", Host.field(SIZES, "JM001", "单号", "K", "MPSJM", "4", "", ""),
                        Host.field(SIZES, "JM002", "日期", "E", "MPSJM", "4", "", "")),
                null, "5,200", "0.7,5,80,80");
        table(host, "MPSJM", "MPSG02", "1", "", "JM001", "JM001", "", "", "");
        column(host, "MPSJM", "MPSG02", "JM001", "单号", 1);
        // MPSJN links to MPSJM through JN001, which gives the form a detail table besides the
        // header.
        table(host, "MPSJN", "MPSG02", "", "", "JN002", "JN001+JN002", "MPSJM", "JN001", "");
        column(host, "MPSJN", "MPSG02", "JN002", "工号", 1);
        // There are three records so that the filter has one to drop. J002 is the one left out of
        // the value list J001,J003.
        for (String no : new String[] {"J001", "J002", "J003"}) {
            host.sql("ERP80", "INSERT INTO MPSJM(JM001,JM002,JM005) VALUES(?,?,?)", no, "20240101", "N");
        }
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        host.open("车台调整", "单号");

        host.click("打开");
        // The picker dialog, taken as the one showing J003, which shows the unfiltered list has
        // loaded.
        Dialog records = dialog(host, "J003");
        find(records, "查找").performClick();
        host.idleUntil(() -> find(records, "开始过滤") != null, 20000);
        // A one-element array, because the lambda can only write through an effectively final
        // holder. The view tagged chk1 is the first condition row's check box.
        View[] chk = new View[1];
        walk(records.getWindow().getDecorView(), v -> {
            if ("chk1".equals(v.getTag())) {
                chk[0] = v;
            }
        });
        // the first condition row: check box, field, operator and value
        ViewGroup row = (ViewGroup) chk[0].getParent();
        // The row's children 1 to 3 carry their erpcombobox in the view tag, in the order field,
        // operator, value.
        erpcombobox field = (erpcombobox) row.getChildAt(1).getTag();
        field._setselectedindex(field._fungetindex("单号"));
        ((erpcombobox) row.getChildAt(2).getTag())._setselectedindex(9);
        ((erpcombobox) row.getChildAt(3).getTag())._medt.setText("J001,J003");
        ((CheckBox) chk[0]).setChecked(true);
        find(records, "开始过滤").performClick();
        // The missing J002 is what shows the filter ran. Only seeing J001 and J003 would also
        // match the unfiltered list.
        host.idleUntil(() -> texts(records).contains("J001") && texts(records).contains("J003")
                && !texts(records).contains("J002"), 20000);
        host.server.stop();
    }
}
