// Part of the ERP web service stand-in: one call of a page function (asp3/asp4/asp5). It carries the
// connection header (19 TAB-led fields: [2] system db, [6] company db, [9] application type, [10] user
// no, [11] group, [12] grid language, [13] sql language, [14] enterprise, [15] user name, [16] super
// user, [17] big5/gb, [18] max count, [19] work no), the 3-char type (parameter type, or the program
// id for asp5), the function name and its parameter text. Connections it opens close with the call.
package erpservice;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ErpCall implements AutoCloseable {
    public final ErpServer server;
    public final String[] head;
    public final String type;
    public final String fun;
    public final String para;
    final List<Connection> open = new ArrayList<>();

    ErpCall(ErpServer server, String[] head, String type, String fun, String para) {
        this.server = server;
        this.head = head;
        this.type = type;
        this.fun = fun;
        this.para = para;
    }

    /** The parameters of a TAB-led parameter text. */
    public String[] args() {
        return para.isEmpty() ? new String[0] : para.substring(1).split("\t", -1);
    }

    public String field(int i) {
        return i < head.length ? head[i] : "";
    }

    public String userNo() {
        return field(10);
    }

    public String lang() {
        return field(12).isEmpty() ? "0" : field(12);
    }

    public Connection sys() throws SQLException {
        return conn(field(2));
    }

    public Connection user() throws SQLException {
        return conn(field(6));
    }

    /** A database by the app's selector: "0"/"2" company, "1" system, else a database name. */
    public Connection db(String selector) throws SQLException {
        return selector.equals("1") ? sys() : selector.length() <= 1 ? user() : conn(selector);
    }

    public Connection conn(String name) throws SQLException {
        Connection c = server.db(name);
        open.add(c);
        return c;
    }

    /** Rows of a query with ? parameters; NULL as "". */
    public static List<String[]> rows(Connection c, String sql, Object... args) throws SQLException {
        List<String[]> rows = new ArrayList<>();
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            ResultSet rs = ps.executeQuery();
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                String[] r = new String[n];
                for (int i = 0; i < n; i++) {
                    String v = ErpSql.text(rs.getObject(i + 1));
                    r[i] = v == null ? "" : v;
                }
                rows.add(r);
            }
        }
        return rows;
    }

    /** The first value of a query, "" when there is no row. */
    public static String value(Connection c, String sql, Object... args) throws SQLException {
        List<String[]> r = rows(c, sql, args);
        return r.isEmpty() ? "" : r.get(0)[0];
    }

    public static int exec(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            return ps.executeUpdate();
        }
    }

    /** The work done on a database (it may return early with a reason). */
    interface Work {
        String run() throws SQLException;
    }

    /** Runs work as one transaction: committed when it returns (its reply), rolled back on an SQL error (the
     *  error's message). */
    static String transaction(Connection db, Work work) throws SQLException {
        db.setAutoCommit(false);
        try {
            String reply = work.run();
            db.commit();
            return reply;
        } catch (SQLException e) {
            db.rollback();
            return ErpSql.message(e);
        } finally {
            db.setAutoCommit(true);
        }
    }

    @Override
    public void close() throws SQLException {
        for (Connection c : open) {
            c.close();
        }
    }
}
