// Stand-in for the SQL Server functions of the ERP databases (dbo.GetUnitPrice, dbo.InventoryQuantity,
// dbo.GetSalesExg, dbo.ConversionUnit, dbo.GetUnitQuantity, dbo.FormatDate) and for DATALENGTH, as H2
// Java functions (CREATE ALIAS) in each database schema, computing their values from its tables.
// NEWCREATEDATE() is the default of every CreateDate column: a unique 15-character "yyMMddHHmmssSSS" text
// (erppopuptreeselect reads a 15-character CreateDate),
// since the app uses CreateDate as the row id.
package erpservice;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SqlFunctions {
    static long lastCreate;

    static void create(Statement st) throws SQLException {
        for (String f : new String[] {"NEWCREATEDATE", "DATALENGTH", "FormatDate", "GetUnitPrice", "InventoryQuantity",
                "GetSalesExg", "ConversionUnit", "GetUnitQuantity"}) {
            st.execute("CREATE ALIAS " + f + " FOR 'erpservice.SqlFunctions." + f + "'");
        }
    }

    public static synchronized String NEWCREATEDATE() {
        lastCreate = Math.max(new Date().getTime(), lastCreate + 1);
        return new SimpleDateFormat("yyMMddHHmmssSSS").format(new Date(lastCreate));
    }

    public static Integer DATALENGTH(byte[] v) {
        return v == null ? null : v.length;
    }

    /** A 'yyyyMMdd[HHmmss]' text: style 1 gives yyyy-MM-dd, style 8 yyyy-MM-dd HH:mm. */
    public static String FormatDate(String d, int style) {
        if (d == null || d.length() < 8) {
            return d;
        }
        String s = d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
        if (style == 8 && d.length() >= 12) {
            s += " " + d.substring(8, 10) + ":" + d.substring(10, 12);
        }
        return s;
    }

    /** Price of item/spec: the latest price counted for it in INVCX (CX011), else 0. */
    public static BigDecimal GetUnitPrice(Connection c, String item, String spec, String unit, String kind) throws SQLException {
        return first(c, "SELECT TOP 1 CX011 FROM INVCX WHERE CX004=? AND ISNULL(CX005,'')=? ORDER BY CreateDate DESC", item, spec == null ? "" : spec);
    }

    /** Stock of item (and spec, and warehouse when given): the sum of INVCF.CF005. */
    public static BigDecimal InventoryQuantity(Connection c, String item, String spec, String warehouse) throws SQLException {
        return first(c, "SELECT ISNULL(SUM(CF005),0) FROM INVCF WHERE CF001=? AND (?='' OR CF002=?) AND (?='' OR CF003=?)",
                item, nz(spec), nz(spec), nz(warehouse), nz(warehouse));
    }

    /** Exchange rate of a currency to the local one: no rate is kept in CMSAQ, so 1. */
    public static BigDecimal GetSalesExg(String currency, String date) {
        return BigDecimal.ONE;
    }

    /** A quantity in the item's unit `unit` in its base unit: times the INVCC factor (CC008), 1 when none. */
    public static BigDecimal ConversionUnit(Connection c, String item, String unit, BigDecimal q) throws SQLException {
        return q.multiply(factor(c, item, unit));
    }

    /** A base-unit quantity in the item's unit `unit`: divided by the INVCC factor. */
    public static BigDecimal GetUnitQuantity(Connection c, String item, String unit, BigDecimal q) throws SQLException {
        return q.divide(factor(c, item, unit), 6, java.math.RoundingMode.HALF_UP);
    }

    static BigDecimal factor(Connection c, String item, String unit) throws SQLException {
        BigDecimal f = first(c, "SELECT CC008 FROM INVCC WHERE CC001=? AND CC002=? AND CC008<>0", item, unit);
        return f.signum() == 0 ? BigDecimal.ONE : f;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static BigDecimal first(Connection c, String sql, String... args) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setString(i + 1, args[i]);
            }
            ResultSet rs = ps.executeQuery();
            BigDecimal v = rs.next() ? rs.getBigDecimal(1) : null;
            return v == null ? BigDecimal.ZERO : v;
        }
    }
}
