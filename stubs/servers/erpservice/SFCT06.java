// Stand-in for the ERP web service page SFC.aspx, function Scan of program SFCT06 (daily production
// report): the output records SFCLI of a date range summed per day (LI012), work order and machine
// (SFCLJ.LJ007); DaySum is the day's output LI010 of that work order on that machine. The module sends
// the conditions as SQL with ? and their values; a workshop (LI007) may narrow it further. Two header
// rows, a total row and the data rows (see SFCT03).
package erpservice;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SFCT06 {
    static final String FIELDS = "LI003|KA001|KA002|COPGJ.GJ004|COPGJ.GJ006|SFCLJ.LJ007|COPGJ.GJ014|COPGK.GK048|COPGK.GK029|KA006|INVCB.CB002|INVCB.CB003|CH002|KA019|KA045|DaySum|MOCKD.KD005|CMSAB.AB022|COPGK.GK018|COPGK.GK051|COPGK.GK001|COPGK.GK002|COPGA.GA027|COPGJ.GJ018|COPGA.GA026";
    static final String CAPTIONS = "日期|单别|单号|客人|业务|车台|订单备注|机台工厂产值|机台员工产值|品号|品名|规格|针数|订单数量|生产数量|机台当日产量||工单名称";

    /** Chr(8)-led: to Excel (0/1), workshop, workshop name, where (SQL with ?), from, to (yyyyMMdd), field names
     *  (TAB list, column 0 first), sort, sort captions, six empty fields, then the values of the ?s. */
    public String Scan(ErpCall c) throws SQLException {
        String[] a = SFCT03.args(c);
        Map<String, String> calc = new HashMap<>();
        calc.put("DaySum", "SFCLI.LI010");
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
        List<String[]> rows = SFCT03.table(c.user(), fields, calc, where, vals, true, "SFCLI.LI012");
        if (rows.isEmpty()) {
            return "";
        }
        String[] cap = SFCT03.captions(fields, FIELDS.replace("LI003", "LI012"), CAPTIONS);
        return SFCT03.reply(List.of(cap, cap), rows, fields);
    }
}
