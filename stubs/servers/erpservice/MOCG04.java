// Stand-in for the ERP web service page MOC.aspx, the functions program G04 calls (com.pelrador.moc.mocg04,
// material issue: header MOCKI, its work orders MOCKJ, its issue lines MOCKK), doing their work on the
// company database. MOCG13 (material preparation) shares GetNewTypeNumber, GetGrid, SaveGrid, CreateSum
// and Invalid with its own tables. A grid's rows belong to their header by the grid's first two columns
// (MOCKJ KJ001/KJ002 = KI001/KI002). Work-order materials are MOCKB: KB001/KB002 order, KB003 item, KB004
// spec, KB005 required, KB006 issued, KB008 unit, KB010 warehouse; stock is INVCF (CF001 item, CF002 spec,
// CF003 warehouse, CF005 quantity). Issue lines MOCKK: KK004 item, KK005 spec, KK006 quantity, KK008
// warehouse, KK011/KK012 work order.
package erpservice;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MOCG04 {
    static final String B = "\b";
    static final String T = "\t";
    /** Row colours of the material summary: enough stock in the warehouse / not enough. */
    static final int WHITE = -1;
    static final int SHORT = 0xFFFFC8C8;

    /** The header table, its approval field, and the two grids (first = the work orders). */
    String header() {
        return "MOCKI";
    }

    String approvedField() {
        return "KI012";
    }

    String[] grids() {
        return new String[] {"MOCKJ", "MOCKK"};
    }

    /** \t table \t type \t type field \t number field \t "": the type's next number, yyyyMMdd + 3 digits. */
    public String GetNewTypeNumber(ErpCall c) throws SQLException {
        String[] a = c.args();
        return ErpPublic.typeNumber(c.user(), a[0], a[1], a[2], a[3]);
    }

    /** Chr(8)-led: type, number, back db, twips, per grid join, order, fields (TAB list, column 0 first), "1,"
     *  (twice), the summary's column count and field indexes (",i0,...,i17"; "" for none): the cells of the
     *  first grid's rows TAB-joined (column 0 empty), Chr(8), the second grid's, and, when indexes are given,
     *  Chr(8) and the material summary (CreateSum) of the work orders of the first grid. */
    public String GetGrid(ErpCall c) throws SQLException {
        String[] a = Arrays.copyOf(c.para.split(B, -1), 15);
        Connection db = c.user();
        String[] g = grids();
        String out = rows(db, g[0], a[5], a[6], a[7], a[1], a[2]) + B + rows(db, g[1], a[9], a[10], a[11], a[1], a[2]);
        if (a[14] != null && a[14].replace(",", "").length() > 0) {
            String p = g[0].substring(3);
            List<String[]> orders = ErpCall.rows(db, "SELECT " + p + "003," + p + "004 FROM " + g[0] + " WHERE " + p + "001=? AND "
                    + p + "002=? AND " + p + "003<>''", a[1], a[2]);
            out += B + summary(db, orders, Integer.parseInt(a[13]), indexes(a[14]));
        }
        return out;
    }

    /** The rows of a grid table that belong to header type/number. */
    static String rows(Connection db, String table, String join, String order, String fields, String type, String no) throws SQLException {
        String p = table.substring(3);
        StringBuilder sql = new StringBuilder("SELECT ''");
        String[] f = fields == null ? new String[0] : fields.split(T, -1);
        for (int i = 1; i < f.length; i++) {
            sql.append(",").append(f[i].matches("\\w+") ? table + "." + f[i] : f[i]);
        }
        sql.append(" FROM ").append(table).append(" ").append(join == null ? "" : join)
                .append(" WHERE ").append(table).append(".").append(p).append("001=? AND ").append(table).append(".").append(p).append("002=?");
        if (order != null && !order.isEmpty()) {
            sql.append(" ORDER BY ").append(order);
        }
        List<String> cells = new ArrayList<>();
        for (String[] r : ErpCall.rows(db, sql.toString(), type, no)) {
            cells.addAll(Arrays.asList(r));
        }
        return String.join(T, cells);
    }

    /** Chr(8)-led: "0,"+program, then per grid 5 parts: key fields, table, saved fields, link fields, save text
     *  (as ErpPublic.SaveGrid): the rows of the record are updated by key, added, and those no longer sent
     *  deleted: "1", else the error. */
    public String SaveGrid(ErpCall c) throws SQLException {
        String[] a = c.para.split(B, -1);
        Connection db = c.user();
        return ErpCall.transaction(db, () -> {
            for (int s = 2; s + 4 < a.length; s += 5) {
                if (!a[s + 1].isEmpty()) {
                    List<String> saved = ErpPublic.list(a[s + 2]);
                    List<String> links = ErpPublic.list(a[s + 3]);
                    String[] tok = a[s + 4].split(T, -1);
                    // a computed column of the grid (e.g. MOCKK's "KB005-KB006") is shown, not saved
                    List<String> tok2 = new ArrayList<>(Arrays.asList(tok[0]));
                    int g = links.size() + saved.size();
                    for (int p = 1; p + g <= tok.length; p += g) {
                        for (int i = 0; i < g; i++) {
                            if (i < links.size() || saved.get(i - links.size()).matches("\\w+")) {
                                tok2.add(tok[p + i]);
                            }
                        }
                    }
                    saved.removeIf(f -> !f.matches("\\w+"));
                    new ErpPublic().saveGrid(c, db, a[s + 1], ErpPublic.list(a[s]), saved, links, tok2.toArray(new String[0]));
                }
            }
            return "1";
        });
    }

    /** \t ",type,number,type,number..." work orders \t column count \t ",i0,...,i17" column of each value: the
     *  material summary (see summary), "" when the orders have no materials. */
    public String CreateSum(ErpCall c) throws SQLException {
        String[] a = c.args();
        String[] o = a[0].split(",", -1);
        List<String[]> orders = new ArrayList<>();
        for (int i = 1; i + 1 < o.length; i += 2) {
            orders.add(new String[] {o[i], o[i + 1]});
        }
        return summary(c.user(), orders, Integer.parseInt(a[1]), indexes(a[2]));
    }

    /** The materials (MOCKB) of the work orders summed per item, spec, unit and warehouse, as grid rows of cols
     *  cells TAB-joined, each value at the column its index names (-1: not shown): item, name, spec text, spec,
     *  spec name, issued, CB014, unit, warehouse, its name, KB011, stock in the other warehouses, stock in this
     *  one, the orders, required, CB026, substitute item and spec. The first cell holds the row colours, one a
     *  line: SHORT where this warehouse's stock does not cover what is still to issue. */
    static String summary(Connection db, List<String[]> orders, int cols, String[] idx) throws SQLException {
        if (orders.isEmpty()) {
            return "";
        }
        StringBuilder where = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (String[] o : orders) {
            where.append(where.length() > 0 ? " OR " : "").append("(KB001=? AND KB002=?)");
            args.add(o[0]);
            args.add(o[1]);
        }
        List<String[]> sum = ErpCall.rows(db, "SELECT KB003,INVCB.CB002,INVCB.CB003,KB004,CE003,SUM(ISNULL(KB006,0)),INVCB.CB014,KB008,KB010,AF002,"
                + "MAX(KB011),'','',LISTAGG(DISTINCT KB001||'-'||KB002, ','),SUM(ISNULL(KB005,0)),INVCB.CB026,MAX(KB020),MAX(KB021)"
                + " FROM MOCKB LEFT JOIN INVCB ON INVCB.CB001=KB003 LEFT JOIN INVCE ON CE001=KB003 AND CE002=KB004 LEFT JOIN CMSAF ON AF001=KB010"
                + " WHERE " + where + " GROUP BY KB003,INVCB.CB002,INVCB.CB003,KB004,CE003,INVCB.CB014,KB008,KB010,AF002,INVCB.CB026"
                + " ORDER BY KB003,KB004", args.toArray());
        List<String> cells = new ArrayList<>();
        List<String> colours = new ArrayList<>();
        for (String[] r : sum) {
            BigDecimal here = SqlFunctions.InventoryQuantity(db, r[0], r[3], r[8]);
            BigDecimal all = SqlFunctions.InventoryQuantity(db, r[0], r[3], "");
            r[11] = ErpSql.text(all.subtract(here));
            r[12] = ErpSql.text(here);
            BigDecimal open = new BigDecimal(r[14]).subtract(new BigDecimal(r[5]));
            colours.add(String.valueOf(here.compareTo(open) < 0 ? SHORT : WHITE));
            cells.addAll(Arrays.asList(place(r, cols, idx)));
        }
        cells.set(0, String.join("\n", colours));
        return String.join(T, cells);
    }

    /** A ","-led list of column indexes. */
    static String[] indexes(String s) {
        return (s.startsWith(",") ? s.substring(1) : s).split(",");
    }

    /** One grid row of cols cells with values[k] at column idx[k] (idx[k] < 1: left out). */
    static String[] place(String[] values, int cols, String[] idx) {
        String[] row = new String[cols];
        Arrays.fill(row, "");
        for (int k = 0; k < idx.length && k < values.length; k++) {
            int col = Integer.parseInt(idx[k].trim());
            if (col > 0 && col < cols) {
                row[col] = values[k];
            }
        }
        return row;
    }

    /** \t program \t header key fields ("KI001+KI002") \t line link fields ("KK001,KK002") \t type Chr(8) number
     *  \t date: posts the issue slip: each line's quantity KK006 is added to the issued quantity KB006 of its
     *  work-order material and taken from its warehouse's stock, then KI012 = 'Y': "1", else the reason. */
    public String Approved(ErpCall c) throws SQLException {
        return post(c, true);
    }

    /** As Approved, undoing it: the quantities go back, KI012 = 'N'. */
    public String UnApproved(ErpCall c) throws SQLException {
        return post(c, false);
    }

    String post(ErpCall c, boolean approve) throws SQLException {
        String[] a = c.args();
        String[] key = a[1].split("\\+");
        String[] link = a[2].split(",");
        String[] val = a[3].split(B, -1);
        Connection db = c.user();
        List<String[]> h = ErpCall.rows(db, "SELECT " + approvedField() + " FROM " + header() + " WHERE " + key[0] + "=? AND " + key[1] + "=?",
                val[0], val[1]);
        if (h.isEmpty()) {
            return "没有找到相关资料！";
        }
        String state = h.get(0)[0];
        if (approve ? state.equals("Y") || state.equals("V") : !state.equals("Y")) {
            return approve ? "单据已审核或已作废！" : "单据尚未审核！";
        }
        return ErpCall.transaction(db, () -> {
            lines(c, db, link, val, approve);
            ErpCall.exec(db, "UPDATE " + header() + " SET " + approvedField() + "=?,Modifier=?,EditDate=? WHERE " + key[0] + "=? AND " + key[1] + "=?",
                    approve ? "Y" : "N", c.userNo(), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), val[0], val[1]);
            return "1";
        });
    }

    /** The issue lines' quantities into MOCKB.KB006 and out of INVCF (approve), or back (unapprove). */
    void lines(ErpCall c, Connection db, String[] link, String[] val, boolean approve) throws SQLException {
        for (String[] l : ErpCall.rows(db, "SELECT KK011,KK012,KK004,KK005,KK008,KK006 FROM MOCKK WHERE " + link[0] + "=? AND " + link[1] + "=?",
                val[0], val[1])) {
            BigDecimal q = l[5].isEmpty() ? BigDecimal.ZERO : new BigDecimal(l[5].trim());
            if (!approve) {
                q = q.negate();
            }
            ErpCall.exec(db, "UPDATE MOCKB SET KB006=ISNULL(KB006,0)+? WHERE KB001=? AND KB002=? AND KB003=? AND ISNULL(KB004,'')=?",
                    q, l[0], l[1], l[2], l[3]);
            INVG05.stock(db, l[2], l[3], l[4], q.negate());
        }
    }

    /** \t program \t key fields ("KI001+KI002") \t key values joined by Chr(8) \t approval field: the record is
     *  void (approval field 'V'): "1"; an approved record is refused. */
    public String Invalid(ErpCall c) throws SQLException {
        String[] a = c.args();
        String[] key = a[1].split("\\+");
        String[] val = a[2].split(B, -1);
        StringBuilder where = new StringBuilder();
        for (String k : key) {
            where.append(where.length() > 0 ? " AND " : "").append(k).append("=?");
        }
        Connection db = c.user();
        if (ErpCall.value(db, "SELECT " + a[3] + " FROM " + header() + " WHERE " + where, (Object[]) val).equals("Y")) {
            return "已审核的单据不能作废！";
        }
        List<Object> args = new ArrayList<>(Arrays.asList("V", c.userNo()));
        args.addAll(Arrays.asList(val));
        return ErpCall.exec(db, "UPDATE " + header() + " SET " + a[3] + "=?,Modifier=? WHERE " + where, args.toArray()) > 0 ? "1" : "没有找到相关资料！";
    }
}
