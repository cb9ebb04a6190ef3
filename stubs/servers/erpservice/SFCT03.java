// Stand-in for the ERP web service page SFC.aspx, function Scan of program SFCT03 (output query): the
// output records SFCLI (with their details SFCLJ) of a date range (LI012, yyyyMMdd), one row per record,
// the quantity LI010 and capacity LI010 x LJ017 (stitches) counted in four pairs of columns by the kind
// of the job type (SFCLC.LC004): A stitch output (kind 0 or none, unit LI011 N'针'), B piece output (kind 0 or none,
// other units), C other kinds, D scrap (kind 2). Rows come in the order of the sort caption, mapped as MOCT02 maps
// it through the client's F-list (sfct03 sends none, so ORDER holds its list, KEYS its F keys' fields), else in
// scan time order. The F-list of applicatype 1 (F7 品名) is not held: the app never sets that type.
// The machine heads and the no-average flag are taken but not applied: nothing in sfct03 says what they change.
// The static helpers build the report tables that SFCT06 and SFCT09 share: the joins of an output record
// to its employee, job type, craft, machine, work order, order and item, the columns a field list names (a computed
// value that is a sub-select looks one value up per record, grouped like a column; the others are summed),
// and the reply the T-form modules read (cells TAB-separated row by row; the first cell is the column
// count and, after Chr(8), the number of data rows; then the header rows, a total row, the data rows).
package erpservice;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SFCT03 {
    static final String B = "\b";
    static final String T = "\t";

    /** An output record with everything its report columns name. */
    static final String FROM = " FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003"
            + " LEFT JOIN CMSAL ON AL001=LI008 LEFT JOIN CMSAG ON AG001=LI007 LEFT JOIN ADMMA ON ADMMA.MA001=SFCLI.Creator"
            + " LEFT JOIN SFCLC ON LC001=LI009 LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN CMSAH ON AH002=LJ007"
            + " LEFT JOIN MOCKA ON KA001=LI001 AND KA002=LI002 LEFT JOIN MOCKD ON KD001=KA001 AND KD002=KA002 AND KD003=KA006"
            + " LEFT JOIN COPGK ON GK001=KA034 AND GK002=KA035 AND GK003=KA036 LEFT JOIN COPGJ ON GJ001=GK001 AND GJ002=GK002"
            + " LEFT JOIN COPGA ON GA001=GJ004 LEFT JOIN INVCB ON CB001=KA006 LEFT JOIN INVCH ON CH001=KA006"
            + " LEFT JOIN CMSAB ON AB001=LI001 LEFT JOIN SFCLP ON LP001=LJ001 AND LP002=LJ002 AND LP003=LJ012"
            + " LEFT JOIN SFCLH ON LH001=LI001 AND LH002=LI002 AND LH003=LI004";
    static final String[][] PREFIX = {{"LI", "SFCLI"}, {"LJ", "SFCLJ"}, {"AL", "CMSAL"}, {"AG", "CMSAG"}, {"MA", "ADMMA"},
            {"LC", "SFCLC"}, {"AT", "CMSAT"}, {"AH", "CMSAH"}, {"KA", "MOCKA"}, {"KD", "MOCKD"}, {"GK", "COPGK"},
            {"GJ", "COPGJ"}, {"GA", "COPGA"}, {"CB", "INVCB"}, {"CH", "INVCH"}, {"AB", "CMSAB"}, {"LP", "SFCLP"}, {"LH", "SFCLH"}};
    static final String KIND = "ISNULL(SFCLC.LC004,'0')";
    static final String AMOUNT = "SFCLI.LI010*ISNULL(SFCLJ.LJ017,0)";

    static final String FIELDS = "LI008|CMSAL.AL002|COPGJ.GJ004|LI006|LI007|LI003|LI001|LI002|SFCLJ.LJ012|SFCLJ.LJ011|INVCB.CB002|MOCKA.KA040|MOCKA.KA053|SFCLC.LC002|QueryNumberA|QueryTotalA|QueryNumberB|QueryTotalB|QueryNumberC|QueryTotalC|QueryNumberD|QueryTotalD";
    static final String CAPTIONS = "工号|姓名|客户|性质|场所|日期|单别|单号|吊牌|产能备注|品号|款式号|部位|作业名称|机绣产量|机绣产能|计件数量|计件产能|其它数量|其它非产能|报废数量|报废金额";
    /** The client's sort captions (sfct03 GetFieldsCaption) and the field each F key stands for: the same caption,
     *  the quantity/amount pairs A..D in the order of the grid's (applicatype 1: 计针, 计分, 其它, 报废). */
    static final String ORDER = "F1,工号,F2,姓名,F3,客户,F4,性质,F5,场所,F6,日期,F17,单别,F18,单号,F7,品号,F8,作业名称,F9,计针数量,"
            + "F10,计针产能,F11,计分数量,F12,计分产能,F13,其它数量,F14,其它产能,F15,报废数量,F16,扣款金额,F19,吊牌,F20,产能备注,F21,款式号,F22,部位";
    static final Map<String, String> KEYS = MOCT02.keys(FIELDS, "F1", "F2", "F3", "F4", "F5", "F6", "F17", "F18", "F19", "F20", "F7",
            "F21", "F22", "F8", "F9", "F10", "F11", "F12", "F13", "F14", "F15", "F16");

    /** Chr(8)-led: work no, from, to (yyyyMMdd), where (with ?), machine heads, no average, empty work no only,
     *  "0", field names (TAB list, column 0 first), sort, formats, "", "", "", then the values of the ?s. */
    public String Scan(ErpCall c) throws SQLException {
        String[] a = args(c);
        Connection db = c.user();
        Map<String, String> calc = new HashMap<>();
        String stitch = "(" + KIND + "='0' AND SFCLI.LI011=N'针')";
        String piece = "(" + KIND + "='0' AND ISNULL(SFCLI.LI011,'')<>N'针')";
        String other = "(" + KIND + " NOT IN ('0','2'))";
        String scrap = "(" + KIND + "='2')";
        String[] when = {stitch, piece, other, scrap};
        for (int i = 0; i < 4; i++) {
            calc.put("QueryNumber" + "ABCD".charAt(i), "CASE WHEN " + when[i] + " THEN SFCLI.LI010 END");
            calc.put("QueryTotal" + "ABCD".charAt(i), "CASE WHEN " + when[i] + " THEN " + AMOUNT + " END");
        }
        StringBuilder where = new StringBuilder(" WHERE SFCLI.LI012>=? AND SFCLI.LI012<=?");
        List<Object> vals = new ArrayList<>(List.of(a[1], a[2]));
        if (!a[0].isEmpty()) {
            where.append(" AND SFCLI.LI008=?");
            vals.add(a[0]);
        } else if (a[6].equals("1")) {
            where.append(" AND ISNULL(SFCLI.LI008,'')=''");
        }
        where.append(a[3]);
        for (int i = 14; i < a.length; i++) {
            vals.add(a[i]);
        }
        String[] fields = fields(a[8]);
        String sort = MOCT02.sorted(a[9], ORDER, KEYS);
        List<String[]> rows = table(db, fields, calc, where.toString(), vals, false, sort == null ? "SFCLI.LI003" : sort);
        if (rows.isEmpty()) {
            return "";
        }
        String[] cap = captions(fields, FIELDS, CAPTIONS);
        String[] group = new String[fields.length];
        for (int i = 1; i < fields.length; i++) {
            String f = fields[i];
            group[i] = f.startsWith("Query") ? cap[i].substring(0, 2) : cap[i];
            cap[i] = f.startsWith("QueryNumber") ? "数量" : f.startsWith("QueryTotal") ? "金额" : cap[i];
        }
        List<String[]> head = List.of(group, cap, cap);
        return reply(head, rows, fields);
    }

    /** The parameters of a Chr(8)-led parameter text. */
    static String[] args(ErpCall c) {
        return c.para.isEmpty() ? new String[0] : c.para.substring(1).split(B, -1);
    }

    /** A TAB list of field names (column 0 first), each without padding. */
    static String[] fields(String list) {
        String[] f = list.split(T, -1);
        for (int i = 0; i < f.length; i++) {
            f[i] = f[i].trim();
        }
        return f;
    }

    /** The caption of each field from a program's own field|caption lists, else the field name. */
    static String[] captions(String[] fields, String names, String captions) {
        String[] n = names.split("\\|");
        String[] t = captions.split("\\|");
        String[] out = new String[fields.length];
        out[0] = "No";
        for (int i = 1; i < fields.length; i++) {
            out[i] = fields[i];
            for (int k = 0; k < n.length; k++) {
                if (n[k].trim().equals(fields[i]) && k < t.length && !t[k].trim().isEmpty()) {
                    out[i] = t[k].trim();
                }
            }
        }
        return out;
    }

    /** Table.column of every column of the company database. */
    static Set<String> columns(Connection db) throws SQLException {
        Set<String> s = new HashSet<>();
        for (String[] r : ErpCall.rows(db, "SELECT TABLE_NAME,COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA=SCHEMA()")) {
            s.add((r[0] + "." + r[1]).toUpperCase());
        }
        return s;
    }

    /** The SQL of a report field: a computed one, a column of the joined tables, else an empty text. */
    static String expr(String f, Set<String> cols, Map<String, String> calc) {
        if (calc.containsKey(f)) {
            return calc.get(f);
        }
        String table = null;
        String col = f;
        int dot = f.indexOf('.');
        if (dot > 0) {
            table = f.substring(0, dot);
            col = f.substring(dot + 1);
        } else {
            for (String[] p : PREFIX) {
                if (f.startsWith(p[0])) {
                    table = p[1];
                }
            }
        }
        boolean joined = false;
        for (String[] p : PREFIX) {
            joined |= p[1].equalsIgnoreCase(table);
        }
        return joined && cols.contains((table + "." + col).toUpperCase()) ? table + "." + col : "''";
    }

    /** The data rows of a report: column 0 empty, then each field's value, ordered by the field order.
     *  With group, the plain fields are grouped and the computed ones summed. */
    static List<String[]> table(Connection db, String[] fields, Map<String, String> calc, String where, List<Object> vals,
            boolean group, String order) throws SQLException {
        Set<String> cols = columns(db);
        StringBuilder sql = new StringBuilder("SELECT ''");
        StringBuilder by = new StringBuilder();
        for (int i = 1; i < fields.length; i++) {
            String e = expr(fields[i], cols, calc);
            boolean sum = calc.containsKey(fields[i]) && !e.startsWith("(SELECT");
            sql.append(",").append(group && sum ? "SUM(" + e + ")" : e);
            if (group && !sum && !e.equals("''")) {
                by.append(by.length() == 0 ? " GROUP BY " : ",").append(e);
            }
        }
        String sort = expr(order, cols, calc);
        for (int i = 1; i < fields.length; i++) {
            // a field of the report sorts by its column, summed or looked up as the column is
            sort = fields[i].equals(order) ? String.valueOf(i + 1) : sort;
        }
        sql.append(FROM).append(where).append(by).append(sort.equals("''") ? "" : " ORDER BY " + sort);
        List<String[]> rows = new ArrayList<>();
        try (PreparedStatement ps = db.prepareStatement(sql.toString())) {
            for (int i = 0; i < vals.size(); i++) {
                ps.setObject(i + 1, vals.get(i));
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                String[] r = new String[fields.length];
                r[0] = "";
                for (int i = 1; i < fields.length; i++) {
                    Object v = rs.getObject(i + 1);
                    if (v instanceof BigDecimal) {
                        v = ((BigDecimal) v).setScale(2, java.math.RoundingMode.HALF_UP);
                    }
                    r[i] = show(fields[i], ErpSql.text(v));
                }
                rows.add(r);
            }
        }
        return rows;
    }

    /** A value as a cell: scan times (LI003 yyMMddHHmmss...) and days (LI012 yyyyMMdd) as dates. */
    static String show(String field, String v) {
        if (v == null) {
            return "";
        }
        if (field.endsWith("LI003") && v.matches("\\d{12}.*")) {
            return "20" + v.substring(0, 2) + "-" + v.substring(2, 4) + "-" + v.substring(4, 6) + " " + v.substring(6, 8)
                    + ":" + v.substring(8, 10) + ":" + v.substring(10, 12);
        }
        if (field.endsWith("LI012") && v.matches("\\d{8}")) {
            return v.substring(0, 4) + "-" + v.substring(4, 6) + "-" + v.substring(6, 8);
        }
        return v.replace('\t', ' ').replace('\b', ' ').replace('\n', ' ');
    }

    /** The reply: header rows, a total row (the sums of the computed columns), the data rows. */
    static String reply(List<String[]> head, List<String[]> rows, String[] fields) {
        int n = fields.length;
        List<String> cells = new ArrayList<>();
        for (String[] h : head) {
            for (int i = 0; i < n; i++) {
                cells.add(i == 0 ? "No" : h[i]);
            }
        }
        String[] total = new String[n];
        total[0] = "";
        for (int i = 1; i < n; i++) {
            total[i] = i == 1 ? "合计" : "";
            if (fields[i].matches("Query.*|DaySum|BACK|LI010|Wages|Total|Scrap|Repair|BadCloth|Restore")) {
                BigDecimal s = BigDecimal.ZERO;
                for (String[] r : rows) {
                    s = r[i].isEmpty() ? s : s.add(new BigDecimal(r[i]));
                }
                total[i] = ErpSql.text(s);
            }
        }
        List<String[]> all = new ArrayList<>();
        all.add(total);
        all.addAll(rows);
        for (String[] r : all) {
            for (int i = 0; i < n; i++) {
                cells.add(r[i]);
            }
        }
        cells.set(0, n + B + rows.size());
        return String.join(T, cells);
    }
}
