// Stand-in for the ERP web service page COP.aspx, function Scan of program T01 (com.pelrador.cop.copt01, order
// progress): one row per sales order line (COPGK with its order COPGJ, customer COPGA, salesperson CMSAL, order
// type CMSAB, item INVCB/INVCH and work order MOCKA by KA034/KA035/KA036) that the app's conditions select;
// the columns are the fields the grid names (columns of the joined tables; "" for tables not joined), and the
// delivery columns COPGQ.GQ008/GQ012 sum the approved deliveries (COPGQ of a COPGP with GP021 'Y') of the line.
// The reply is the grid: cells TAB-joined row by row, the first cell the column count, the first row the
// captions, then the data rows (column 0 empty).
package erpservice;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class COPT01 {
    static final String B = "\b";
    static final String T = "\t";
    static final String FROM = " FROM COPGK LEFT JOIN COPGJ ON GJ001=GK001 AND GJ002=GK002 LEFT JOIN COPGA ON GA001=GJ004"
            + " LEFT JOIN CMSAL ON AL001=GJ006 LEFT JOIN CMSAB ON AB001=GK001 LEFT JOIN INVCB ON CB001=GK004"
            + " LEFT JOIN INVCH ON CH001=GK004 LEFT JOIN MOCKA ON KA034=GK001 AND KA035=GK002 AND KA036=GK003";
    static final List<String> JOINED = Arrays.asList("COPGK", "COPGJ", "COPGA", "CMSAL", "CMSAB", "INVCB", "INVCH", "MOCKA");
    static final String DELIVERED = "(SELECT SUM(CAST(%s AS DECIMAL(18,4))) FROM COPGQ JOIN COPGP ON GP001=GQ001 AND GP002=GQ002"
            + " WHERE GQ013=GK001 AND GQ014=GK002 AND GQ015=GK003 AND GP021='Y')";
    /** The grid's fields and their captions, as the app lists them (copt01 funGetObjAry). */
    static final String FIELDS = "COPGJ.GJ003|COPGA.GA002|COPGA.GA026|COPGA.GA027|COPGJ.GJ018|CMSAL.AL002|GK001|CMSAB.AB002|GK002|GK003"
            + "|GK018|GK051|COPGJ.GJ016|GK004|INVCB.CB002|INVCB.CB003|GK031|GK032|GK006|GK022|GK015|INVCH.CH002|INVCH.CH015|INVCH.CH016"
            + "|GK008|GK013|GK014|MOCKD.KD005|CMSAH.AH003|GK040|SFCLO.LO003|SFCLO.LO004|MOCKA.KA022|MOCKP.KP011|MOCKU.KU012|SFCLI.LI003"
            + "|SFCLH.LH011|COPGQ.GQ008|COPGQ.GQ012";
    static final String CAPTIONS = "订单日期|客户简称||||业务跟单|单别|单别名称|订单号|序号||||品号|||||||交货日期|针数|颜色数|贴布数"
            + "|订单数量|单价|金额|绣种|机台类型|工单码|分包数量|分包金额|下机数量|厂内入库数量|委外入库数量|最后出货日|出货扫描数|销货数量|销货金额";
    static final Map<String, String> CAPTION = new HashMap<>();

    static {
        String[] f = FIELDS.split("\\|", -1);
        String[] t = CAPTIONS.split("\\|", -1);
        for (int i = 0; i < f.length; i++) {
            CAPTION.put(f[i], i < t.length && !t[i].isEmpty() ? t[i] : f[i]);
        }
    }

    /** Chr(8)-led: GJ046 ("0" = any), 1/0, WHERE with ?, "0", the grid's fields (TAB list, column 0 first), the sort
     *  (a caption), the order-status caption, formats, "", "", "", then the values of the ?s. */
    public String Scan(ErpCall c) throws SQLException {
        String[] a = c.para.substring(1).split(B, -1);
        String[] fields = a[4].split(T, -1);
        Connection db = c.user();
        StringBuilder sql = new StringBuilder("SELECT ''");
        String[] head = new String[fields.length];
        head[0] = String.valueOf(fields.length);
        String sort = "GJ003,GK001,GK002,GK003";
        for (int i = 1; i < fields.length; i++) {
            String f = fields[i].trim();
            String e = expr(f);
            sql.append(",").append(e);
            head[i] = CAPTION.getOrDefault(f, f);
            if (!a[5].isEmpty() && head[i].equals(a[5]) && !e.equals("''")) {
                sort = e + "," + sort;
            }
        }
        List<Object> vals = new ArrayList<>(Arrays.asList(a).subList(11, a.length));
        String where = a[2];
        if (!a[0].equals("0")) {
            where += " AND COPGJ.GJ046=?";
            vals.add(a[0]);
        }
        sql.append(FROM).append(where).append(" ORDER BY ").append(sort);
        List<String> cells = new ArrayList<>(Arrays.asList(head));
        for (String[] r : ErpCall.rows(db, sql.toString(), vals.toArray())) {
            for (String v : r) {
                cells.add(v.replace('\t', ' ').replace('\b', ' '));
            }
        }
        return String.join(T, cells);
    }

    /** The SQL of a grid field: a delivery sum, a column of a joined table (no table: COPGK), else an empty text. */
    static String expr(String f) {
        if (f.equals("COPGQ.GQ008") || f.equals("COPGQ.GQ012")) {
            return String.format(DELIVERED, f.substring(6));
        }
        String table = f.contains(".") ? f.substring(0, f.indexOf('.')) : "COPGK";
        return f.matches("[\\w.]+") && JOINED.contains(table) ? (f.contains(".") ? f : "COPGK." + f) : "''";
    }
}
