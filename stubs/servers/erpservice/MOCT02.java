// Stand-in for the ERP web service page MOC.aspx, the function program T02 calls (com.pelrador.moc.moct02,
// production-progress query): the work orders (MOCKA with its detail MOCKD, design INVCH by KD003, document
// type CMSAB, sales order COPGJ/COPGK by KA034/KA035/KA036, schedule MPSJL by JL006/JL007) that the app's
// conditions select, as the rows of its grid, whose columns are the fields the app names (KA001+KA002,
// KD003, COPGJ.GJ004 ... LastHour = the hours not yet worked). The sort comes as a caption of the report
// fields F1..F23 (GetFieldsCaption), which stand for the same columns.
package erpservice;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MOCT02 {
    static final String B = "\b";
    static final String T = "\t";
    static final String LAST_HOUR = "CASE WHEN ISNULL(KA045,0)=0 THEN 0 ELSE ISNULL(KD016,0)*(ISNULL(KA045,0)-ISNULL(KA022,0))/KA045 END";
    /** The report fields F1..F23 (sort keys) as columns. */
    static final Map<String, String> FIELDS = new HashMap<>();
    /** Grid fields that are no column of the joined tables. */
    static final Map<String, String> EXPR = new HashMap<>();

    static {
        String[] f = {"F1", "GJ004", "F2", "GJ011", "F3", "KA045", "F4", "KA019", "F5", "KA010", "F6", "MPSJL.JL004", "F7", "KD016",
            "F8", "LastHour", "F9", "KA022", "F10", "KA001", "F11", "KA002", "F12", "KD003", "F13", "KA007", "F14", "MPSJL.JL024",
            "F15", "KA035", "F16", "GK006", "F17", "KA003", "F18", "CH002", "F19", "KD022", "F20", "KD023", "F21", "KD008",
            "F22", "KA040", "F23", "KA053"};
        for (int i = 0; i < f.length; i += 2) {
            FIELDS.put(f[i], f[i + 1]);
        }
        EXPR.put("LastHour", LAST_HOUR);
        EXPR.put("MPSJL.JL004", "(SELECT MAX(JL004) FROM MPSJL WHERE JL006=KA001 AND JL007=KA002)");
        EXPR.put("MPSJL.JL024", "(SELECT MAX(JL024) FROM MPSJL WHERE JL006=KA001 AND JL007=KA002)");
    }

    static String bare(String f) {
        return f.substring(f.indexOf('.') + 1);
    }

    static String column(String f) {
        return EXPR.containsKey(f) ? EXPR.get(f) : f;
    }

    /** The field a sort caption stands for: its key in the "F1,caption,F2,caption..." list, then the field fields
     *  gives that key; null when none. */
    static String sorted(String sort, String list, Map<String, String> fields) {
        String[] o = list.split(",", -1);
        for (int i = 0; i + 1 < o.length; i += 2) {
            if (!sort.isEmpty() && o[i + 1].trim().equals(sort) && fields.containsKey(o[i].trim())) {
                return fields.get(o[i].trim());
            }
        }
        return null;
    }

    /** The F key each field of a |-list stands for, in the list's order ("" for none), as the map sorted reads. */
    static Map<String, String> keys(String fields, String... k) {
        String[] f = fields.split("\\|", -1);
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < k.length; i++) {
            if (!k[i].isEmpty()) {
                m.put(k[i], f[i]);
            }
        }
        return m;
    }

    /** Chr(8)-led: only machines, date kind (twice), type kind, 1, from, to (yyyy-MM-dd), WHERE with ?, 0, the
     *  grid's fields (TAB list, column 0 first), the sort caption, "F10,caption,F11,caption..." captions,
     *  formats, "", "", "", then the values of the ?s: the cells TAB-joined, the first holding the column
     *  count, then two rows of the captions, then a row per work order (column 0 empty). */
    public String Scan(ErpCall c) throws SQLException {
        String[] a = c.para.split(B, -1);
        String[] fields = a[10].split(T, -1);
        Map<String, String> caption = new HashMap<>();
        String[] o = a[12].split(",", -1);
        for (int i = 0; i + 1 < o.length; i += 2) {
            caption.put(o[i].trim(), o[i + 1].trim());
        }
        StringBuilder sql = new StringBuilder("SELECT ''");
        List<String> head = new ArrayList<>(Arrays.asList(String.valueOf(fields.length)));
        for (int i = 1; i < fields.length; i++) {
            String f = fields[i].trim();
            sql.append(",").append(f.isEmpty() ? "''" : column(f));
            StringBuilder cap = new StringBuilder();
            for (String part : f.split("\\+")) {
                for (Map.Entry<String, String> e : FIELDS.entrySet()) {
                    if (bare(e.getValue()).equals(bare(part)) && caption.containsKey(e.getKey())) {
                        String s = caption.get(e.getKey());
                        cap.append(s.substring(s.indexOf(':') + 1));
                    }
                }
            }
            head.add(cap.length() > 0 ? cap.toString() : f);
        }
        sql.append(" FROM MOCKA LEFT JOIN MOCKD ON KD001=KA001 AND KD002=KA002 LEFT JOIN INVCH ON CH001=KD003"
                + " LEFT JOIN CMSAB ON AB001=KA001 LEFT JOIN INVCB ON INVCB.CB001=KA006"
                + " LEFT JOIN COPGJ ON GJ001=KA034 AND GJ002=KA035 LEFT JOIN COPGK ON GK001=KA034 AND GK002=KA035 AND GK003=KA036 ")
                .append(a[8]);
        String sort = sorted(a[11], a[12], FIELDS);
        sql.append(" ORDER BY ").append(sort == null ? "" : column(sort) + ",").append("KA001,KA002");
        Object[] values = a.length > 17 ? Arrays.copyOfRange(a, 17, a.length) : new Object[0];
        Connection db = c.user();
        List<String> cells = new ArrayList<>(head);
        cells.add("");
        cells.addAll(head.subList(1, head.size()));
        for (String[] r : ErpCall.rows(db, sql.toString(), values)) {
            cells.addAll(Arrays.asList(r));
        }
        return String.join(T, cells);
    }
}
