// Stand-in for the ERP web service page SFC.aspx, function Scan of program SFCT06 (daily production
// report): the output records SFCLI of a date range summed per day (LI012), work order and machine
// (SFCLJ.LJ007); DaySum is the day's output LI010 of that work order on that machine. Looked up per record:
// Surplus (已产/剩余) = all the work order's output SUM(LI010) / KA045 less it (as MPSG06 sums a work order's
// output); AI002 (车间) = the CMSAI name of the employee's AL004 (as the client joins CMSAI everywhere; LI007 is a
// CMSAG work place, whose code the scanned badge's AL071 gives); the invoice columns ACRNB as COPT01 reads them
// through the work order's order line (KA034..KA036). Surplus, AI002, KD018, KD031 and AH021 are in the grid of
// applicatype 3 only, which the app never sets. ACRNJ.NJ019/NJ018 (receipts) are left "": nothing in the client
// links them to an order. The module sends the conditions as SQL with ? and their values;
// a workshop (LI007) may narrow it further. sfct06 sends no F-list (its _m_orderstr is never set), so the sort
// caption is matched with the grid's captions, else rows come by day. Two header rows, a total row and the data
// rows (see SFCT03).
package erpservice;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SFCT06 {
    static final String FIELDS = "LI003|KA001|KA002|COPGJ.GJ004|COPGJ.GJ006|SFCLJ.LJ007|COPGJ.GJ014|COPGK.GK048|COPGK.GK029|KA006|INVCB.CB002|INVCB.CB003|CH002|KA019|KA045|DaySum|MOCKD.KD005|CMSAB.AB022|COPGK.GK018|COPGK.GK051|COPGK.GK001|COPGK.GK002|COPGA.GA027|COPGJ.GJ018|COPGA.GA026"
            + "|ACRNB.NB013|ACRNB.NB019|ACRNB.NB017|ACRNJ.NJ019|ACRNJ.NJ018|KA057|KA058|KA059|CMSAH.AH021|KD018|KD031|Surplus|AI002";
    static final String CAPTIONS = "日期|单别|单号|客人|业务|车台|订单备注|机台工厂产值|机台员工产值|品号|品名|规格|针数|订单数量|生产数量|机台当日产量||工单名称"
            + "||||||||销货数量|销货金额|开票金额|已收金额|应收余额|日交货数|交货方式|交货时间|机台备注|条数|长度|已产/剩余|车间";

    /** Chr(8)-led: to Excel (0/1), workshop, workshop name, where (SQL with ?), from, to (yyyyMMdd), field names
     *  (TAB list, column 0 first), sort, sort captions, six empty fields, then the values of the ?s. */
    public String Scan(ErpCall c) throws SQLException {
        String[] a = SFCT03.args(c);
        Map<String, String> calc = new HashMap<>();
        calc.put("DaySum", "SFCLI.LI010");
        String made = "(SELECT SUM(L.LI010) FROM SFCLI L WHERE L.LI001=SFCLI.LI001 AND L.LI002=SFCLI.LI002)";
        calc.put("Surplus", "(SELECT " + text(made) + "||'/'||" + text("MOCKA.KA045-" + made) + ")");
        calc.put("AI002", "(SELECT AI002 FROM CMSAI WHERE AI001=CMSAL.AL004)");
        for (String f : new String[] {"NB013", "NB019", "NB017"}) {
            calc.put("ACRNB." + f, String.format(COPT01.INVOICED, f, "MOCKA.KA034", "MOCKA.KA035", "MOCKA.KA036"));
        }
        String[] fields = SFCT03.fields(a[6]);
        for (int i = 1; i < fields.length; i++) {
            // one row per day: the day (LI012) stands in the date column
            fields[i] = fields[i].equals("LI003") ? "LI012" : fields[i];
        }
        List<Object> vals = new ArrayList<>();
        for (int i = 15; i < a.length; i++) {
            vals.add(a[i]);
        }
        String where = " WHERE 1=1" + a[3];
        String[] cap = SFCT03.captions(fields, FIELDS.replace("LI003", "LI012"), CAPTIONS);
        String sort = "SFCLI.LI012";
        for (int i = 1; i < fields.length; i++) {
            sort = cap[i].equals(a[7]) ? fields[i] : sort;
        }
        List<String[]> rows = SFCT03.table(c.user(), fields, calc, where, vals, true, sort);
        if (rows.isEmpty()) {
            return "";
        }
        return SFCT03.reply(List.of(cap, cap), rows, fields);
    }

    /** A number as text without trailing zeros. */
    static String text(String number) {
        return "REGEXP_REPLACE(CAST(CAST(" + number + " AS DECIMAL(18,4)) AS VARCHAR),'\\.?0+$','')";
    }
}
