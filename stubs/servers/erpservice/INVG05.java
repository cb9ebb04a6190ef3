// Stand-in for the ERP web service page INV.aspx, functions of program INVG05 (material transactions:
// header INVCO, lines INVCP). Approving books every line into the stock INVCF (item CP004, lot CP005,
// warehouse CP012, quantity CP006): received for a document type whose CMSAB.AB010 is above 0, issued
// otherwise; un-approving books it back. The approval state is CO013 (N, Y approved, V void).
// The static helpers (approve, invalid, stock, num) are shared with the other pages.
package erpservice;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class INVG05 {
    /** \t program \t header key fields (A+B) \t line link fields (a,b) \t key values (Chr(8)) \t date: "1" or the reason. */
    public String Approved(ErpCall c) throws SQLException {
        String[] a = c.args();
        return approve(c.user(), "INVCO", "CO013", a[1], a[3], "INVCP", a[2], true, (db, l) -> book(db, l));
    }

    /** \t program \t header key fields \t line link fields \t key values: "1" or the reason. */
    public String UnApproved(ErpCall c) throws SQLException {
        String[] a = c.args();
        return approve(c.user(), "INVCO", "CO013", a[1], a[3], "INVCP", a[2], false, (db, l) -> book(db, l));
    }

    /** \t program \t key fields \t key values \t approval field: "1" or the reason. */
    public String Invalid(ErpCall c) throws SQLException {
        String[] a = c.args();
        return invalid(c.user(), "INVCO", a[1], a[2], a[3]);
    }

    /** Books one INVCP line; sign +1 books it, -1 takes it back. */
    static void book(Connection db, Line l) throws SQLException {
        List<String[]> lines = ErpCall.rows(db, "SELECT CP004,CP005,CP012,CP006 FROM INVCP WHERE " + l.where, l.keys);
        BigDecimal in = num(ErpCall.value(db, "SELECT AB010 FROM CMSAB WHERE AB001=?", l.keys[0])).signum() > 0 ? BigDecimal.ONE
                : BigDecimal.ONE.negate();
        for (String[] r : lines) {
            stock(db, r[0], r[1], r[2], num(r[3]).multiply(in).multiply(BigDecimal.valueOf(l.sign)));
        }
    }

    interface Booking {
        void run(Connection db, Line l) throws SQLException;
    }

    /** The lines of a document: WHERE text over the line link fields, the key values, +1/-1. */
    static class Line {
        String where;
        Object[] keys;
        int sign;
    }

    /** Approves (or un-approves) the header row found by its key fields and values, booking its lines. */
    static String approve(Connection db, String table, String field, String keyFields, String keyValues, String lineTable,
            String linkFields, boolean on, Booking booking) throws SQLException {
        Object[] keys = keyValues.split("\b", -1);
        String where = where(Arrays.asList(keyFields.split("\\+")));
        List<String[]> r = ErpCall.rows(db, "SELECT " + field + " FROM " + table + " WHERE " + where, keys);
        if (r.isEmpty()) {
            return "\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01";
        }
        String state = r.get(0)[0];
        if (on && state.equals("Y")) {
            return "\u5355\u636e\u5df2\u5ba1\u6838\uff01";
        }
        if (on && state.equals("V")) {
            return "\u5355\u636e\u5df2\u4f5c\u5e9f\uff01";
        }
        if (!on && !state.equals("Y") && !state.equals("V")) {
            return "\u5355\u636e\u5c1a\u672a\u5ba1\u6838\uff01";
        }
        return ErpCall.transaction(db, () -> {
            if (!state.equals("V")) {
                Line l = new Line();
                l.where = where(Arrays.asList(linkFields.split(",")));
                l.keys = keys;
                l.sign = on ? 1 : -1;
                booking.run(db, l);
            }
            List<Object> args = new ArrayList<>();
            args.add(on ? "Y" : "N");
            args.addAll(Arrays.asList(keys));
            ErpCall.exec(db, "UPDATE " + table + " SET " + field + "=? WHERE " + where, args.toArray());
            return "1";
        });
    }

    /** Voids a header row that is not approved: its approval field becomes V. */
    static String invalid(Connection db, String table, String keyFields, String keyValues, String field) throws SQLException {
        Object[] keys = keyValues.split("\b", -1);
        String where = where(Arrays.asList(keyFields.split("\\+")));
        List<String[]> r = ErpCall.rows(db, "SELECT " + field + " FROM " + table + " WHERE " + where, keys);
        if (r.isEmpty()) {
            return "\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01";
        }
        if (r.get(0)[0].equals("Y")) {
            return "\u5355\u636e\u5df2\u5ba1\u6838,\u4e0d\u80fd\u4f5c\u5e9f\uff01";
        }
        if (r.get(0)[0].equals("V")) {
            return "\u5355\u636e\u5df2\u4f5c\u5e9f\uff01";
        }
        List<Object> args = new ArrayList<>();
        args.add("V");
        args.addAll(Arrays.asList(keys));
        ErpCall.exec(db, "UPDATE " + table + " SET " + field + "=? WHERE " + where, args.toArray());
        return "1";
    }

    /** Adds q to the stock of item/lot/warehouse in INVCF. */
    static void stock(Connection db, String item, String lot, String warehouse, BigDecimal q) throws SQLException {
        if (ErpCall.exec(db, "UPDATE INVCF SET CF005=ISNULL(CF005,0)+? WHERE CF001=? AND ISNULL(CF002,'')=? AND ISNULL(CF003,'')=?", q,
                item, lot, warehouse) == 0) {
            ErpCall.exec(db, "INSERT INTO INVCF(CF001,CF002,CF003,CF005) VALUES (?,?,?,?)", item, lot, warehouse, q);
        }
    }

    /** "A=? AND B=?" over field names (letters, digits and _ only). */
    static String where(List<String> fields) {
        List<String> w = new ArrayList<>();
        for (String f : fields) {
            if (!f.trim().matches("\\w+")) {
                throw new IllegalArgumentException("field " + f);
            }
            w.add(f.trim() + "=?");
        }
        return String.join(" AND ", w);
    }

    static BigDecimal num(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
