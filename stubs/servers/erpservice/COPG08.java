// Stand-in for the ERP web service page COP.aspx, the functions program G08 calls (com.pelrador.cop.copg08,
// sales delivery: header COPGP, approval field GP021; lines COPGQ, each from a sales order line COPGK by
// GQ013/GQ014/GQ015 = GK001/GK002/GK003, quantity GQ008). Approving a delivery posts each line's quantity into
// the delivered quantity GK009 of its order line (the line is closed, GK023 'Y', once GK009 reaches the ordered
// GK008); un-approving takes it back. The helpers of INVG05 do the approval-state checks.
package erpservice;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class COPG08 {
    static final String B = "\b";

    /** \t table \t type \t type field \t number field \t "": the type's next number, yyyyMMdd + 3 digits. */
    public String GetNewTypeNumber(ErpCall c) throws SQLException {
        String[] a = c.args();
        return ErpPublic.typeNumber(c.user(), a[0], a[1], a[2], a[3]);
    }

    /** \t program \t header key fields (GP001+GP002) \t line link fields (GQ001,GQ002) \t type Chr(8) number \t date:
     *  "1" or the reason. */
    public String Approved(ErpCall c) throws SQLException {
        String[] a = c.args();
        return INVG05.approve(c.user(), "COPGP", "GP021", a[1], a[3], "COPGQ", a[2], true, COPG08::post);
    }

    /** As Approved, without the date: "1" or the reason. */
    public String UnApproved(ErpCall c) throws SQLException {
        String[] a = c.args();
        return INVG05.approve(c.user(), "COPGP", "GP021", a[1], a[3], "COPGQ", a[2], false, COPG08::post);
    }

    /** \t program \t key fields \t key values (Chr(8)) \t approval field: "1" or the reason. */
    public String Invalid(ErpCall c) throws SQLException {
        String[] a = c.args();
        return INVG05.invalid(c.user(), "COPGP", a[1], a[2], a[3]);
    }

    /** The delivery's lines into (sign +1) or out of (-1) the delivered quantities of their order lines. */
    static void post(Connection db, INVG05.Line l) throws SQLException {
        for (String[] r : ErpCall.rows(db, "SELECT GQ013,GQ014,GQ015,GQ008 FROM COPGQ WHERE " + l.where, l.keys)) {
            BigDecimal q = INVG05.num(r[3]).multiply(BigDecimal.valueOf(l.sign));
            ErpCall.exec(db, "UPDATE COPGK SET GK009=ISNULL(GK009,0)+? WHERE GK001=? AND GK002=? AND GK003=?", q, r[0], r[1], r[2]);
            ErpCall.exec(db, "UPDATE COPGK SET GK023=CASE WHEN ISNULL(GK009,0)>=ISNULL(GK008,0) THEN 'Y' ELSE 'N' END"
                    + " WHERE GK001=? AND GK002=? AND GK003=?", r[0], r[1], r[2]);
        }
    }

    /** \t program \t type \t number \t the grid's order lines (each led by Chr(8): line,GK001,GK002,GK003,quantity): ""
     *  when every order line exists and still has the quantities to deliver, else the problems, one a line. */
    public String subCheckChange(ErpCall c) throws SQLException {
        String[] a = c.args();
        Map<String, BigDecimal> qty = new LinkedHashMap<>();
        for (String row : a[3].split(B)) {
            String[] f = row.split(",", -1);
            if (f.length == 5) {
                qty.merge(f[1] + "-" + f[2] + "-" + f[3], INVG05.num(f[4]), BigDecimal::add);
            }
        }
        Connection db = c.user();
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : qty.entrySet()) {
            String[] k = e.getKey().split("-", -1);
            List<String[]> r = ErpCall.rows(db, "SELECT ISNULL(GK008,0)-ISNULL(GK009,0) FROM COPGK WHERE GK001=? AND GK002=? AND GK003=?",
                    k[0], k[1], k[2]);
            if (r.isEmpty()) {
                out.add("订单记录" + e.getKey() + "不存在！");
            } else if (e.getValue().compareTo(INVG05.num(r.get(0)[0])) > 0) {
                out.add("订单" + e.getKey() + "未交数量" + ErpSql.text(INVG05.num(r.get(0)[0])) + ",本次出货" + ErpSql.text(e.getValue()) + "！");
            }
        }
        return String.join("\r\n", out);
    }

    /** \t program \t type \t number \t "": removes the lines (COPGQ) of a delivery that is not approved before the
     *  app deletes its header: "" on success, else the reason. */
    public String subRemoveRelated2(ErpCall c) throws SQLException {
        String[] a = c.args();
        Connection db = c.user();
        if (ErpCall.value(db, "SELECT GP021 FROM COPGP WHERE GP001=? AND GP002=?", a[1], a[2]).equals("Y")) {
            return "单据已审核,不可删除！";
        }
        ErpCall.exec(db, "DELETE FROM COPGQ WHERE GQ001=? AND GQ002=?", a[1], a[2]);
        return "";
    }
}
