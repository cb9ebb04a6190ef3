// Stand-in for the SQL side of the ERP web service: runs the T-SQL the app sends on H2 (MSSQLServer
// mode), rewriting only what H2 can't read (db..table, dbo., SET LOCK_TIMEOUT, UPDATE t SET .. FROM t,
// sysindexes row counts), with the @0..@n (or ?) parameters taken from the TAB-led parameter string,
// and gives rows in the form the app reads (row 0 = column names, rows keyed "0".."n", NULL as "Null").
package erpservice;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ErpSql {
    static final Pattern UPDATE_FROM = Pattern.compile("(?is)^(\\s*UPDATE\\s+(\\w+)\\s+SET\\s.*?)\\sFROM\\s+\\2\\s+(WHERE\\s.*)$");
    static final Pattern ROWCNT = Pattern.compile("(?is)^\\s*SELECT\\s+rowcnt\\s+FROM\\s+sysindexes\\s+WHERE\\s+id\\s*=\\s*object_id\\('([^']*)'\\).*$");
    static final Pattern DB_DBO = Pattern.compile("(?i)\\[?(\\w+)\\]?\\.(?:\\[?dbo\\]?)?\\.");
    static final Pattern DBO = Pattern.compile("(?i)(?<![\\w.\\]])\\[?dbo\\]?\\.");
    static final Pattern PARAM = Pattern.compile("@(\\d+)|\\?");

    /** A statement ready to run: H2 text with ? and the parameter values in order. */
    static PreparedStatement prepare(ErpServer s, Connection c, String sql, String params) throws SQLException {
        String[] vals = params.isEmpty() ? new String[0] : params.substring(1).split(params.startsWith("\b") ? "\b" : "\t", -1);
        sql = sql.replaceFirst("(?is)^\\s*SET\\s+LOCK_TIMEOUT\\s+\\d+\\s*;?", "");
        Matcher m = ROWCNT.matcher(sql);
        if (m.matches()) {
            sql = "SELECT COUNT(*) FROM " + m.group(1);
        }
        m = UPDATE_FROM.matcher(sql);
        if (m.matches()) {
            sql = m.group(1) + " " + m.group(3);
        }
        // Outside the '...' literals: db..table and db.dbo.table -> schema.table, dbo. dropped, @n and ? -> ?
        List<Integer> order = new ArrayList<>();
        StringBuilder out = new StringBuilder();
        String[] parts = sql.split("'", -1);
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i];
            if (i % 2 == 0) {
                Matcher d = DB_DBO.matcher(p);
                StringBuffer b = new StringBuffer();
                while (d.find()) {
                    s.open(d.group(1).toUpperCase());
                    d.appendReplacement(b, d.group(1) + ".");
                }
                d.appendTail(b);
                Matcher q = PARAM.matcher(DBO.matcher(b).replaceAll(""));
                b = new StringBuffer();
                while (q.find()) {
                    order.add(q.group(1) != null ? Integer.parseInt(q.group(1)) : order.size());
                    q.appendReplacement(b, "?");
                }
                q.appendTail(b);
                p = b.toString();
            }
            out.append(i > 0 ? "'" : "").append(p);
        }
        PreparedStatement ps = c.prepareStatement(out.toString());
        for (int i = 0; i < order.size(); i++) {
            int k = order.get(i);
            if (k >= vals.length) {
                throw new SQLException("Must declare the scalar variable \"@" + k + "\".");
            }
            ps.setString(i + 1, vals[k]);
        }
        return ps;
    }

    /** asp0: row 0 = column names, then the data rows. */
    static List<String[]> rows(ErpServer s, Connection c, String sql, String params) throws SQLException {
        List<String[]> rows = new ArrayList<>();
        try (PreparedStatement ps = prepare(s, c, sql, params)) {
            ResultSet rs = ps.executeQuery();
            ResultSetMetaData md = rs.getMetaData();
            int n = md.getColumnCount();
            String[] names = new String[n];
            for (int i = 0; i < n; i++) {
                names[i] = md.getColumnLabel(i + 1);
            }
            rows.add(names);
            while (rs.next()) {
                String[] r = new String[n];
                for (int i = 0; i < n; i++) {
                    String v = text(rs.getObject(i + 1));
                    r[i] = v == null ? "Null" : v;
                }
                rows.add(r);
            }
        }
        return rows;
    }

    /** asp1: type 1 the first value of the first row ("" when none), type 2 (dml) the affected-row count. */
    static String scalar(ErpServer s, Connection c, boolean dml, String sql, String params) {
        try (PreparedStatement ps = prepare(s, c, sql, params)) {
            if (dml) {
                return String.valueOf(ps.executeUpdate());
            }
            ResultSet rs = ps.executeQuery();
            String v = rs.next() ? text(rs.getObject(1)) : null;
            return v == null ? "" : v;
        } catch (SQLException e) {
            return message(e);
        }
    }

    static String message(SQLException e) {
        String m = e.getMessage();
        int i = m.indexOf("; SQL statement:");
        return i > 0 ? m.substring(0, i) : m;
    }

    /** A value as the service's text: numbers without trailing zeros, binary as Base64. */
    static String text(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof BigDecimal) {
            BigDecimal d = ((BigDecimal) o).stripTrailingZeros();
            return d.signum() == 0 ? "0" : d.toPlainString();
        }
        if (o instanceof Double || o instanceof Float) {
            return text(BigDecimal.valueOf(((Number) o).doubleValue()));
        }
        if (o instanceof byte[]) {
            return Base64.getEncoder().encodeToString((byte[]) o);
        }
        if (o instanceof Boolean) {
            return (Boolean) o ? "True" : "False";
        }
        if (o instanceof java.sql.Timestamp || o instanceof java.time.LocalDateTime) {
            return o.toString().replace('T', ' ').replaceFirst("\\.0+$", "");
        }
        return o.toString();
    }

    /** The JSON array of the rows: objects keyed "0".."n". */
    static String json(List<String[]> rows) {
        StringBuilder b = new StringBuilder("[");
        for (int r = 0; r < rows.size(); r++) {
            b.append(r > 0 ? "," : "").append('{');
            String[] row = rows.get(r);
            for (int i = 0; i < row.length; i++) {
                b.append(i > 0 ? "," : "").append('"').append(i).append("\":").append(quote(row[i]));
            }
            b.append('}');
        }
        return b.append(']').toString();
    }

    static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (ch < 0x20) {
                        b.append(String.format("\\u%04x", (int) ch));
                    } else {
                        b.append(ch);
                    }
            }
        }
        return b.append('"').toString();
    }
}
