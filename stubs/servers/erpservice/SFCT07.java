// Stand-in for the ERP web service page SFC.aspx, function TagView of program SFCT07 (tag query): for
// a work order (or one of its tags, SFCLP LP003) three tables separated by Chr(8):
//  - detail: one row per tag, the asked tag fields, its last scan time, then one column per step of the
//    routing that has output (header row 0 the craft CMSAT.AT002, row 1 the job type SFCLC.LC002) with
//    the tag's output LI010 of that step;
//  - statistics: the same per colour/size/part (LP005..LP007) with the tagged quantity LP010;
//  - material: colour/size/part and the tagged quantity, after a header row and a total row.
// Cells are TAB-separated row by row; the first cell of a table is its column count.
package erpservice;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SFCT07 {
    static final String B = "\b";
    static final String T = "\t";
    static final String OUTPUT = " FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003"
            + " LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009";

    /** Chr(8)-led: "0", work order type, number, tag ("" all), detail captions and fields (comma lists,
     *  captions with column 0 first), statistics captions and fields. */
    public String TagView(ErpCall c) throws SQLException {
        String[] a = SFCT03.args(c);
        Connection db = c.user();
        String type = a[1];
        String no = a[2];
        String tag = a[3];
        String tagWhere = tag.isEmpty() ? "" : " AND LP003=?";
        Object[] keys = tag.isEmpty() ? new Object[] {type, no} : new Object[] {type, no, tag};
        List<String[]> steps = ErpCall.rows(db, "SELECT ISNULL(AT002,''),ISNULL(LC002,''),MIN(LI004)" + OUTPUT
                + " WHERE LI001=? AND LI002=?" + tagWhere.replace("LP003", "LJ012") + " GROUP BY AT002,LC002 ORDER BY MIN(LI004),LC002", keys);

        // detail: the tags
        String[] fields = a[5].split(",");
        String[] caps = a[4].split(",", -1);
        List<String[]> tags = ErpCall.rows(db, "SELECT " + String.join(",", fields) + " FROM SFCLP WHERE LP001=? AND LP002=?"
                + tagWhere + " ORDER BY LP003", keys);
        if (tags.isEmpty()) {
            return "没有找到吊牌信息";
        }
        int fixed = fields.length + 2;
        List<String> detail = captions(fields, caps, "扫描日期", steps);
        for (String[] t : tags) {
            detail.add("");
            for (String v : t) {
                detail.add(cell(v));
            }
            String last = ErpCall.value(db, "SELECT MAX(LI003)" + OUTPUT + " WHERE LI001=? AND LI002=? AND LJ012=?", type, no, t[0]);
            detail.add(SFCT03.show("LI003", last));
            for (String[] s : steps) {
                detail.add(sum(db, " WHERE LI001=? AND LI002=? AND ISNULL(AT002,'')=? AND ISNULL(LC002,'')=? AND LJ012=?",
                        type, no, s[0], s[1], t[0]));
            }
        }
        detail.set(0, String.valueOf(fixed + steps.size()));

        // statistics: per colour/size/part
        String[] sf = a[7].split(",");
        String[] sc = a[6].split(",", -1);
        String by = String.join(",", sf);
        List<String[]> groups = ErpCall.rows(db, "SELECT " + by + ",SUM(LP010) FROM SFCLP WHERE LP001=? AND LP002=?" + tagWhere
                + " GROUP BY " + by + " ORDER BY " + by, keys);
        List<String> stat = captions(sf, sc, "数量", steps);
        for (String[] g : groups) {
            stat.add("");
            for (String v : g) {
                stat.add(cell(v));
            }
            StringBuilder w = new StringBuilder(" WHERE LI001=? AND LI002=? AND ISNULL(AT002,'')=? AND ISNULL(LC002,'')=?"
                    + " AND LJ012 IN (SELECT LP003 FROM SFCLP WHERE LP001=LI001 AND LP002=LI002");
            for (String f : sf) {
                w.append(" AND ISNULL(").append(f).append(",'')=?");
            }
            w.append(")");
            for (String[] s : steps) {
                List<Object> v = new ArrayList<>(Arrays.asList(type, no, s[0], s[1]));
                for (int i = 0; i < sf.length; i++) {
                    v.add(g[i]);
                }
                stat.add(sum(db, w.toString(), v.toArray()));
            }
        }
        stat.set(0, String.valueOf(sf.length + 2 + steps.size()));

        // material: the tagged quantity per colour/size/part
        List<String> material = new ArrayList<>(Arrays.asList("5", "颜色", "尺码", "部位", "已吊总数"));
        BigDecimal total = BigDecimal.ZERO;
        List<String> rows = new ArrayList<>();
        for (String[] g : ErpCall.rows(db, "SELECT LP005,LP006,LP007,SUM(LP010) FROM SFCLP WHERE LP001=? AND LP002=?"
                + " GROUP BY LP005,LP006,LP007 ORDER BY LP005,LP006,LP007", type, no)) {
            rows.addAll(Arrays.asList("", cell(g[0]), cell(g[1]), cell(g[2]), cell(g[3])));
            total = g[3].isEmpty() ? total : total.add(new BigDecimal(g[3]));
        }
        material.addAll(Arrays.asList("", "合计", "", "", ErpSql.text(total)));
        material.addAll(rows);
        return String.join(T, detail) + B + String.join(T, stat) + B + String.join(T, material);
    }

    /** The two caption rows of a table: "No", the caption of each field (its name when it has none), label, then per
     *  routing step its craft (row 0) and its job type (row 1). */
    static List<String> captions(String[] fields, String[] caps, String label, List<String[]> steps) {
        List<String> out = new ArrayList<>();
        for (int h = 0; h < 2; h++) {
            out.add("No");
            for (int i = 1; i <= fields.length; i++) {
                out.add(i < caps.length ? caps[i] : fields[i - 1]);
            }
            out.add(label);
            for (String[] s : steps) {
                out.add(s[h]);
            }
        }
        return out;
    }

    /** The output LI010 of the records a condition selects, "" when there is none. */
    static String sum(Connection db, String where, Object... vals) throws SQLException {
        return ErpCall.value(db, "SELECT SUM(LI010)" + OUTPUT + where, vals);
    }

    static String cell(String v) {
        return SFCT03.show("", v);
    }
}
