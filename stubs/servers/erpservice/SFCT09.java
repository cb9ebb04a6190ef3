// Stand-in for the ERP web service page SFC.aspx, function Scan of program SFCT09 (employee output
// value): the output records SFCLI of the module's conditions (SQL text with the values in it) summed per
// employee, day and record details: the day's output (BACK = LI010), stitches (LI010 x stitches LJ017),
// wages LI010 x unit wage SFCLJ.LJ004 (scrap, job type kind SFCLC.LC004 '2', earns none; Total = Wages)
// and the repair / defect / flaw / scrap quantities (kinds 3, 4, 6, 2). One header row, a total row and the data rows (see SFCT03).
// With a report number (CMSBB BB001) the same table is the reply as an Excel file: Base64 of an
// Excel 2003 XML workbook named after the report (BB002).
package erpservice;

import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SFCT09 {
    static final String FIELDS = "LI012|AMSUA.UA002|LJ007|CMSAH.AH021|SFCLI.LI008|CMSAL.AL002|LJ001|LJ002|MOCKA.KA035|COPGA.GA002|LJ017|MOCKD.KD022|MOCKD.KD023|INVCH.CH017|SFCLP.LP015|LJ004|MOCKD.KD018|MOCKA.KA040|MOCKA.KA053|LJ014|INVCB.CB002|INVCB.CB003|LJ008|LJ019|BACK|LI010|LJ010|SFCLH.LH045|SFCLJ.LJ009|Reward|Wages|Total|Machine|AVG|LJ011|COPGK.GK013|COPGK.GK014|MPSJT.JT011|MPSJT.JT012|MPSJT.JT013|MPSJT.JT026|MPSJX.JX010|CMSAH.AH002|MPSJL.JL033|CMSAT.AT002|BadCloth|Repair|Restore|Scrap|Relevant|INVCB.CB004|INVCB.CB005";
    static final String CAPTIONS = "日期|班别|机台|机台备注|工号|姓名|单别|单号||客户|针数|||||工价|每幅条数||||||机头数|四线边针数|当天生产数|当天针数|当天瑕疵数|标准瑕疵数|瑕疵扣价|品质奖金|产能工资|金额小计|同头机数|平均针数|备注|单价|工厂产值|用时|品质分|态度分|班产数|完成率|机台数|工价系数|工艺|布次|返修|修交|报废|相关金额||";

    /** Chr(8)-led: "0", where (SQL text), default work / subsidy job types, machine heads, machine on needle,
     *  no average, from, to (yyyyMMdd), report number ("" = the grid), field names (TAB list, column 0
     *  first), sort, sort captions, "", "", "". */
    public String Scan(ErpCall c) throws SQLException {
        String[] a = SFCT03.args(c);
        String kind = SFCT03.KIND;
        String wage = "CASE WHEN REGEXP_LIKE(SFCLJ.LJ004,'^-?[0-9]+(\\.[0-9]+)?$') THEN CAST(SFCLJ.LJ004 AS DECIMAL(18,4)) ELSE 0 END";
        Map<String, String> calc = new HashMap<>();
        calc.put("BACK", "SFCLI.LI010");
        calc.put("LI010", SFCT03.AMOUNT);
        calc.put("Wages", "CASE WHEN " + kind + "<>'2' THEN SFCLI.LI010*" + wage + " END");
        calc.put("Total", "CASE WHEN " + kind + "<>'2' THEN SFCLI.LI010*" + wage + " END");
        calc.put("Scrap", "CASE WHEN " + kind + "='2' THEN SFCLI.LI010 END");
        calc.put("Repair", "CASE WHEN " + kind + "='3' THEN SFCLI.LI010 END");
        calc.put("BadCloth", "CASE WHEN " + kind + "='4' THEN SFCLI.LI010 END");
        calc.put("Restore", "CASE WHEN " + kind + "='6' THEN SFCLI.LI010 END");
        String[] fields = SFCT03.fields(a[10]);
        List<String[]> rows = SFCT03.table(c.user(), fields, calc, " WHERE 1=1" + a[1], new ArrayList<>(), true, "SFCLI.LI012");
        if (rows.isEmpty()) {
            return "";
        }
        String[] cap = SFCT03.captions(fields, FIELDS, CAPTIONS);
        String reply = SFCT03.reply(List.<String[]>of(cap), rows, fields);
        if (a[9].isEmpty()) {
            return reply;
        }
        String title = ErpCall.value(c.user(), "SELECT BB002 FROM CMSBB WHERE BB001=?", a[9]);
        String[] cells = reply.split(SFCT03.T, -1);
        cells[0] = "No";
        List<List<String>> table = new ArrayList<>();
        for (int i = 0; i < cells.length; i += fields.length) {
            table.add(List.of(cells).subList(i, Math.min(i + fields.length, cells.length)));
        }
        return Base64.getEncoder().encodeToString(xls(title.isEmpty() ? a[9] : title, table));
    }

    /** An Excel 2003 XML workbook of one sheet holding the rows (numbers as numbers). */
    static byte[] xls(String title, List<List<String>> rows) {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<?mso-application progid=\"Excel.Sheet\"?>\n")
                .append("<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n")
                .append("<Worksheet ss:Name=\"").append(esc(title)).append("\"><Table>\n");
        for (List<String> r : rows) {
            x.append("<Row>");
            for (String v : r) {
                boolean num = v.matches("-?\\d+(\\.\\d+)?");
                x.append("<Cell><Data ss:Type=\"").append(num ? "Number" : "String").append("\">").append(esc(v)).append("</Data></Cell>");
            }
            x.append("</Row>\n");
        }
        return x.append("</Table></Worksheet></Workbook>\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
