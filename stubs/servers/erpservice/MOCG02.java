// Stand-in for the ERP web service page MOC.aspx, the function erpimage calls with program id G02:
// the embroidery colours of a work order's design (its item MOCKA.KA006 in INVCH: CH019 colour-change
// letters, CH021 design colours, CH028 sequin colours).
package erpservice;

import java.sql.SQLException;
import java.util.List;

public class MOCG02 {
    /** \t KA001 \t KA002 \t "": letters Chr(8) design colours Chr(8) sequin colours; "" when unknown. */
    public String GetClothColor(ErpCall c) throws SQLException {
        String[] a = c.args();
        List<String[]> r = ErpCall.rows(c.user(), "SELECT CH019,CH021,CH028 FROM MOCKA JOIN INVCH ON CH001=KA006 WHERE KA001=? AND KA002=?", a[0], a[1]);
        return r.isEmpty() ? "" : String.join("\b", r.get(0));
    }
}
