// Part of the ERP web service stand-in: the void (作废) of program AMSG05, attendance punch records
// (AMSUF). amsg05 sends it as `SFC.aspx Invalid` with program id "G11" (copied from sfcg11), so the call
// reaches erpservice.SFCG11, which hands it here when the program id of its parameters is AMSG05.
// Parameters (TAB-led): program id, key fields joined by "+", key values joined by Chr(8), approval field.
// Reply "1" when voided, else the message the module shows.
package erpservice;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AMSG05 {
    public String Invalid(ErpCall c) throws SQLException {
        String[] a = c.args();
        Connection db = c.user();
        String[] fields = a[1].split("\\+");
        List<Object> keys = new ArrayList<>(Arrays.asList((Object[]) a[2].split("\b", -1)));
        String where = String.join("=? AND ", fields) + "=?";
        List<String[]> r = ErpCall.rows(db, "SELECT " + a[3] + " FROM AMSUF WHERE " + where, keys.toArray());
        if (r.isEmpty()) {
            return "没有找到相关资料！";
        }
        if (r.get(0)[0].equals("V")) {
            return "单据已作废！";
        }
        keys.add(0, "V");
        ErpCall.exec(db, "UPDATE AMSUF SET " + a[3] + "=? WHERE " + where, keys.toArray());
        return "1";
    }
}
