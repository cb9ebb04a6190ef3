// Stand-in for the ERP web service page INV.aspx, functions of program INVG03 (item master INVCB).
// CheckItemDelete refuses to delete an item that material transactions (INVCP), stocktaking (INVCX)
// or a stock (INVCF) still name.
package erpservice;

import java.sql.Connection;
import java.sql.SQLException;

public class INVG03 {
    /** \t item: "1" when it may be deleted, else the reason (TAB-separated, the first part is shown). */
    public String CheckItemDelete(ErpCall c) throws SQLException {
        String item = c.args()[0];
        Connection db = c.user();
        if (!ErpCall.value(db, "SELECT COUNT(*) FROM INVCP WHERE CP004=?", item).equals("0")) {
            return "\u54c1\u53f7\u5df2\u6709\u6750\u6599\u4ea4\u6613\u8d44\u6599,\u4e0d\u80fd\u5220\u9664\uff01\tINVCP";
        }
        if (!ErpCall.value(db, "SELECT COUNT(*) FROM INVCX WHERE CX004=?", item).equals("0")) {
            return "\u54c1\u53f7\u5df2\u6709\u76d8\u70b9\u8d44\u6599,\u4e0d\u80fd\u5220\u9664\uff01\tINVCX";
        }
        if (!ErpCall.value(db, "SELECT COUNT(*) FROM INVCF WHERE CF001=? AND CF005<>0", item).equals("0")) {
            return "\u54c1\u53f7\u5c1a\u6709\u5e93\u5b58,\u4e0d\u80fd\u5220\u9664\uff01\tINVCF";
        }
        return "1";
    }
}
