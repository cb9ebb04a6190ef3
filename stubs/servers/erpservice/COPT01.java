// Stand-in for the ERP web service page COP.aspx, function Scan of program T01 (com.pelrador.cop.copt01, order
// progress): one row per sales order line (COPGK with its order COPGJ, customer COPGA, salesperson CMSAL, order
// type CMSAB, item INVCB/INVCH, work order MOCKA by KA034/KA035/KA036 with its detail MOCKD as MOCT02 joins it and
// its subcontract SFCLO as copt01's own join names it) that the app's conditions select; the columns are the fields
// the grid names with the client's captions (columns of the joined tables; "" for tables not joined), the delivery
// columns COPGQ.GQ008/GQ012 sum the approved deliveries (COPGQ of a COPGP with GP021 'Y') of the line, SFCLI.LI003
// (最后出货日) is the work order's last output scan, SFCLH.LH011 (出货扫描数) the sum over its routing SFCLH (as
// the client sums LH011), and the invoice columns ACRNB sum the invoice rows of the line's deliveries (NB005/NB006 =
// COPGP GP001/GP002, as copg08 reads them). Rows come in the order of the sort caption, mapped as MOCT02 maps it
// through the client's F-list (copt01 sends only F33's caption, so ORDER holds its list; KEYS the field of the same
// caption, F5 单号 the order number GK002, F9 合同 GK006 as moct02's "GK006:合同" names it, F51 生产数量 KA045 as
// sfct06 captions it), then by order date and line.
// Left as they were, nothing in the client linking them to an order line: CMSAH.AH003, MOCKP.KP011, MOCKU.KU012
// (tables with no key columns), ACRNJ and ACRNI (receipts), ACRNB.NB028 (a remark, no rule to join several);
// and the sorts 订单类型, 款式号, 部位, 备注, 客户评级, 客户分类, 品名, 规格, 下单说明, 销售类别 (no grid column has those captions).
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
            + " LEFT JOIN INVCH ON CH001=GK004 LEFT JOIN MOCKA ON KA034=GK001 AND KA035=GK002 AND KA036=GK003"
            + " LEFT JOIN MOCKD ON KD001=KA001 AND KD002=KA002 LEFT JOIN SFCLO ON LO001=KA001 AND LO002=KA002";
    static final List<String> JOINED = Arrays.asList("COPGK", "COPGJ", "COPGA", "CMSAL", "CMSAB", "INVCB", "INVCH", "MOCKA", "MOCKD", "SFCLO");
    static final String DELIVERED = "(SELECT SUM(CAST(%s AS DECIMAL(18,4))) FROM COPGQ JOIN COPGP ON GP001=GQ001 AND GP002=GQ002"
            + " WHERE GQ013=GK001 AND GQ014=GK002 AND GQ015=GK003 AND GP021='Y')";
    /** A column of the invoice rows (ACRNB) of the deliveries of an order line (type, number, line), summed. */
    static final String INVOICED = "(SELECT SUM(CAST(ACRNB.%s AS DECIMAL(18,4))) FROM ACRNB WHERE EXISTS(SELECT 1 FROM COPGQ JOIN COPGP"
            + " ON GP001=GQ001 AND GP002=GQ002 WHERE NB005=GP001 AND NB006=GP002 AND GQ013=%s AND GQ014=%s AND GQ015=%s))";
    /** The grid's fields and their captions, as the app lists them (copt01 funGetObjAry). */
    static final String FIELDS = "COPGJ.GJ003|COPGA.GA002|COPGA.GA026|COPGA.GA027|COPGJ.GJ018|CMSAL.AL002|GK001|CMSAB.AB002|GK002|GK003"
            + "|GK018|GK051|COPGJ.GJ016|GK004|INVCB.CB002|INVCB.CB003|GK031|GK032|GK006|GK022|GK015|INVCH.CH002|INVCH.CH015|INVCH.CH016"
            + "|GK008|GK013|GK014|MOCKD.KD005|CMSAH.AH003|GK040|SFCLO.LO003|SFCLO.LO004|MOCKA.KA022|MOCKP.KP011|MOCKU.KU012|SFCLI.LI003"
            + "|SFCLH.LH011|COPGQ.GQ008|COPGQ.GQ012|ACRNB.NB014|ACRNB.NB019|ACRNB.NB036|ACRNB.NB028|ACRNB.NB017|ACRNJ.NJ019|ACRNI.NI036"
            + "|ACRNJ.NJ018|ACRNI.NI003|MOCKA.KA001|MOCKA.KA002|GK012|MOCKA.KA045|COPGA.GA042|MOCKA.KA019|ACRNI.NI009|ACRNI.NI010";
    static final String CAPTIONS = "订单日期|客户简称||||业务跟单|单别|单别名称|订单号|序号||||品号|||||||交货日期|针数|颜色数|贴布数"
            + "|订单数量|单价|金额|绣种|机台类型|工单码|分包数量|分包金额|下机数量|厂内入库数量|委外入库数量|最后出货日|出货扫描数|送货打印数|出货金额"
            + "|销货数量|销货金额|其它费|费用备注|开票金额|已收金额|汇兑损失金额|应收余额|最近收款日|工单别|工单号|单位|工单生产数|逾期天数|工单订单数"
            + "|收款方式|收款银行";
    /** The client's sort captions (copt01 GetFieldsCaption; F33 is GJ018's caption, sent) and the F key each field
     *  of FIELDS stands for ("" for none). */
    static final String ORDER = "F1,订单日期,F2,客户简称,F3,业务跟单,F4,单别,F5,单号,F6,订单类型,F7,款式号,F8,部位,F9,合同,F10,备注,F11,交货日期,"
            + "F12,针数,F13,颜色数,F14,贴布数,F15,订单数量,F16,单价,F17,金额,F18,绣种,F19,机台类型,F20,下机数量,F21,厂内入库数量,F22,委外入库数量,"
            + "F23,送货打印数,F24,销货数量,F25,销货金额,F26,开票金额,F27,已收金额,F28,应收余额,F29,客户评级,F30,分包数量,F31,分包金额,F32,客户分类,"
            + "F33,%s,F34,品号,F35,品名,F36,规格,F37,单别名称,F38,下单说明,F39,最后出货日,F40,销售类别,F41,出货金额,F42,工单码,F43,出货扫描数,"
            + "F44,最近收款日,F45,工单别,F46,工单号,F47,单位,F48,其它费,F49,费用备注,F50,汇兑损失金额,F51,生产数量,F52,逾期天数,F53,工单订单数,"
            + "F54,收款方式,F55,收款银行";
    static final Map<String, String> CAPTION = new HashMap<>();
    static final Map<String, String> KEYS = MOCT02.keys(FIELDS, "F1", "F2", "", "", "F33", "F3", "F4", "F37", "F5", "", "", "",
            "", "F34", "", "", "", "", "F9", "", "F11", "F12", "F13", "F14", "F15", "F16", "F17", "F18", "F19", "F42", "F30",
            "F31", "F20", "F21", "F22", "F39", "F43", "F23", "F41", "F24", "F25", "F48", "F49", "F26", "F27", "F50", "F28",
            "F44", "F45", "F46", "F47", "F51", "F52", "F53", "F54", "F55");
    static final Map<String, String> EXPR = new HashMap<>();

    static {
        String[] f = FIELDS.split("\\|", -1);
        String[] t = CAPTIONS.split("\\|", -1);
        for (int i = 0; i < f.length; i++) {
            CAPTION.put(f[i], i < t.length && !t[i].isEmpty() ? t[i] : f[i]);
        }
        for (String n : new String[] {"GQ008", "GQ012"}) {
            EXPR.put("COPGQ." + n, String.format(DELIVERED, n));
        }
        for (String n : new String[] {"NB014", "NB019", "NB036", "NB017"}) {
            EXPR.put("ACRNB." + n, String.format(INVOICED, n, "GK001", "GK002", "GK003"));
        }
        EXPR.put("SFCLI.LI003", "(SELECT MAX(LI003) FROM SFCLI WHERE LI001=KA001 AND LI002=KA002)");
        EXPR.put("SFCLH.LH011", "(SELECT SUM(LH011) FROM SFCLH WHERE LH001=KA001 AND LH002=KA002)");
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
        for (int i = 1; i < fields.length; i++) {
            String f = fields[i].trim();
            sql.append(",").append(expr(f));
            head[i] = CAPTION.getOrDefault(f, f);
        }
        String sort = MOCT02.sorted(a[5], String.format(ORDER, a[6]), KEYS);
        List<Object> vals = new ArrayList<>(Arrays.asList(a).subList(11, a.length));
        String where = a[2];
        if (!a[0].equals("0")) {
            where += " AND COPGJ.GJ046=?";
            vals.add(a[0]);
        }
        sql.append(FROM).append(where).append(" ORDER BY ").append(sort == null ? "" : expr(sort) + ",").append("GJ003,GK001,GK002,GK003");
        List<String> cells = new ArrayList<>(Arrays.asList(head));
        for (String[] r : ErpCall.rows(db, sql.toString(), vals.toArray())) {
            for (int i = 0; i < r.length; i++) {
                cells.add(SFCT03.show(fields[i].trim(), r[i]));
            }
        }
        return String.join(T, cells);
    }

    /** The SQL of a grid field: a delivery, invoice or work-order value, a column of a joined table (no table: COPGK),
     *  else an empty text. */
    static String expr(String f) {
        if (EXPR.containsKey(f)) {
            return EXPR.get(f);
        }
        String table = f.contains(".") ? f.substring(0, f.indexOf('.')) : "COPGK";
        return f.matches("[\\w.]+") && JOINED.contains(table) ? (f.contains(".") ? f : "COPGK." + f) : "''";
    }
}
