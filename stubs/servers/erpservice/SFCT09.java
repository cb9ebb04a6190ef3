// Stand-in for the ERP web service page SFC.aspx, function Scan of program SFCT09 (employee output
// value): the output records SFCLI of the module's conditions (SQL text with the values in it) summed per
// employee, day and record details: the day's output (BACK = LI010), stitches (LI010 x stitches LJ017),
// wages LI010 x unit wage SFCLJ.LJ004 x the wage factor MPSJL.JL033 (scrap, job type kind SFCLC.LC004 '2', earns
// none), Total = wages less the flaw deduction LJ009 x LJ010, and the repair / defect / flaw / scrap quantities
// (kinds 3, 4, 6, 2). Looked up per record: the hour sheet MPSJT of the order (JT008/JT009), employee (JT007) and
// work date (JT004 yyyy-MM-dd) with its shift AMSUA.UA002 (UA001 = JT005, as mpsg06 joins it); the schedule line
// MPSJL of the order on the record's machine, the first on or after the work date, and its worker MPSJX (JX006), as
// sfcg07 looks them up to price output (a JL033 of 0 or none counts 1, as there). Machine = the machines (LJ007)
// of the employee's output that day with the same heads (LJ008); AVG = stitches / Machine, stitches with no-average.
// Rows come in the order of the sort caption, mapped as MOCT02 maps it through the F-list sfct09 sends (KEYS:
// the field of the same caption, or the column a "KA035:" names; F8/F9 are KA040/KA053 as in moct02), else by day.
// Left as they were, nothing in sfct09 saying what they change: the default work / subsidy job types, the machine
// heads and machine-on-needle flags sent, Reward and Relevant (""), and the sorts 品号, 线色数, 珠片数, 品名, 规格,
// 吊牌尺码, 瑕疵 and 机台工号 (no grid column has those captions).
// One header row, a total row and the data rows (see SFCT03).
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
    /** The field each F key of sfct09's sort captions stands for (k: the key of each field of FIELDS, "" for none). */
    static final Map<String, String> KEYS = MOCT02.keys(FIELDS, "F1", "F27", "F2", "F25", "F3", "F4", "F5", "F6", "F26", "F34", "F7", "",
            "F29", "", "", "F24", "F23", "F8", "F9", "", "", "", "F11", "F12", "F13", "F14", "F15", "F16", "F17", "F18", "F19", "F20",
            "F21", "F22", "F35", "F36", "F37", "F38", "F39", "F40", "F41", "F42", "F43", "F44", "F45", "F46", "F47", "F48", "F49");

    /** Chr(8)-led: "0", where (SQL text), default work / subsidy job types, machine heads, machine on needle,
     *  no average, from, to (yyyyMMdd), report number ("" = the grid), field names (TAB list, column 0
     *  first), sort, sort captions, "", "", "". */
    public String Scan(ErpCall c) throws SQLException {
        String[] a = SFCT03.args(c);
        String kind = SFCT03.KIND;
        String wage = "SFCLI.LI010*" + num("SFCLJ.LJ004");
        String sheet = " FROM MPSJT WHERE JT008=SFCLI.LI001 AND JT009=SFCLI.LI002 AND JT007=SFCLI.LI008 AND REPLACE(JT004,'-','')=SFCLI.LI012)";
        String line = " WHERE JL004=SFCLJ.LJ007 AND JL006=SFCLI.LI001 AND JL007=SFCLI.LI002 AND JL029>=SFCLI.LI012 ORDER BY JL029)";
        String machine = "(SELECT COUNT(DISTINCT J.LJ007) FROM SFCLJ J JOIN SFCLI I ON I.LI001=J.LJ001 AND I.LI002=J.LJ002 AND I.LI003=J.LJ003"
                + " WHERE I.LI008=SFCLI.LI008 AND I.LI012=SFCLI.LI012 AND J.LJ008=SFCLJ.LJ008)";
        Map<String, String> calc = new HashMap<>();
        calc.put("AMSUA.UA002", "(SELECT TOP 1 UA002 FROM AMSUA WHERE UA001=(SELECT TOP 1 JT005" + sheet + ")");
        for (String f : new String[] {"JT011", "JT012", "JT013", "JT026"}) {
            calc.put("MPSJT." + f, "(SELECT TOP 1 " + f + sheet);
        }
        calc.put("MPSJL.JL033", "(SELECT TOP 1 JL033 FROM MPSJL" + line);
        calc.put("MPSJX.JX010", "(SELECT TOP 1 JX010 FROM MPSJL JOIN MPSJX ON JX001=JL001 AND JX002=JL002 AND JX003=JL003 AND JX004=JL004"
                + " AND JX006=SFCLI.LI008" + line);
        calc.put("Machine", machine);
        calc.put("AVG", SFCT03.AMOUNT + (a[6].equals("1") ? "" : "/NULLIF(" + machine + ",0)"));
        wage += "*ISNULL(NULLIF(" + calc.get("MPSJL.JL033") + ",0),1)";
        calc.put("BACK", "SFCLI.LI010");
        calc.put("LI010", SFCT03.AMOUNT);
        calc.put("Wages", "CASE WHEN " + kind + "<>'2' THEN " + wage + " END");
        calc.put("Total", "CASE WHEN " + kind + "<>'2' THEN " + wage + "-" + num("SFCLJ.LJ009") + "*" + num("SFCLJ.LJ010") + " END");
        calc.put("Scrap", "CASE WHEN " + kind + "='2' THEN SFCLI.LI010 END");
        calc.put("Repair", "CASE WHEN " + kind + "='3' THEN SFCLI.LI010 END");
        calc.put("BadCloth", "CASE WHEN " + kind + "='4' THEN SFCLI.LI010 END");
        calc.put("Restore", "CASE WHEN " + kind + "='6' THEN SFCLI.LI010 END");
        String[] fields = SFCT03.fields(a[10]);
        String sort = MOCT02.sorted(a[11], a[12], KEYS);
        List<String[]> rows = SFCT03.table(c.user(), fields, calc, " WHERE 1=1" + a[1], new ArrayList<>(), true, sort == null ? "SFCLI.LI012" : sort);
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

    /** A number of a text column, 0 when it holds none. */
    static String num(String column) {
        return "CASE WHEN REGEXP_LIKE(" + column + ",'^-?[0-9]+(\\.[0-9]+)?$') THEN CAST(" + column + " AS DECIMAL(18,4)) ELSE 0 END";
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
