// Stand-in for the ERP web service page INV.aspx, functions of program INVG10 (stocktaking: header
// INVCW, count lines INVCX). Approving sets the stock INVCF of each counted item/lot/warehouse
// (CX004/CX005/CX009) to the count: it books the count CX012, in the base unit of its unit CX014,
// less the book quantity CX015 that the sheet was made with; un-approving takes that back. The
// approval state is CW006. GetNewTypeNumber gives the next document number of a type.
package erpservice;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

public class INVG10 {
    /** \t program \t header key fields (A+B) \t line link fields (a,b) \t key values (Chr(8)) \t date: "1" or the reason. */
    public String Approved(ErpCall c) throws SQLException {
        String[] a = c.args();
        return INVG05.approve(c.user(), "INVCW", "CW006", a[1], a[3], "INVCX", a[2], true, INVG10::book);
    }

    /** \t program \t header key fields \t line link fields \t key values: "1" or the reason. */
    public String UnApproved(ErpCall c) throws SQLException {
        String[] a = c.args();
        return INVG05.approve(c.user(), "INVCW", "CW006", a[1], a[3], "INVCX", a[2], false, INVG10::book);
    }

    /** \t program \t key fields \t key values \t approval field: "1" or the reason. */
    public String Invalid(ErpCall c) throws SQLException {
        String[] a = c.args();
        return INVG05.invalid(c.user(), "INVCW", a[1], a[2], a[3]);
    }

    /** \t table \t type \t type field \t number field \t: yyyyMMdd + 3 digits, counted per type; "" when it fails. */
    public String GetNewTypeNumber(ErpCall c) throws SQLException {
        String[] a = c.args();
        if (!(a[0] + a[2] + a[3]).matches("\\w+")) {
            return "";
        }
        return ErpPublic.typeNumber(c.user(), a[0], a[1], a[2], a[3]);
    }

    static void book(Connection db, INVG05.Line l) throws SQLException {
        for (String[] r : ErpCall.rows(db, "SELECT CX004,CX005,CX009,CX014,CX012,CX015 FROM INVCX WHERE " + l.where, l.keys)) {
            BigDecimal counted = SqlFunctions.ConversionUnit(db, r[0], r[3], INVG05.num(r[4]));
            INVG05.stock(db, r[0], r[1], r[2], counted.subtract(INVG05.num(r[5])).multiply(BigDecimal.valueOf(l.sign)));
        }
    }
}
