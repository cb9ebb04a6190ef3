// Stand-in for the ERP web service page MOC.aspx, the functions program G13 calls (com.pelrador.moc.mocg13,
// material preparation: header MOCKX, its work orders MOCKY (KY003/KY004), its adjustment lines MOCKZ).
// GetNewTypeNumber, GetGrid, SaveGrid, CreateSum and Invalid work as for G04 (MOCG04) on these tables.
// Approving a preparation marks its work orders prepared (MOCKA.KA013 '1' -> '2', which material issue
// checks); a purchase requisition is PUREA (EA001 type, EA002 number, EA003 date, EA004 source) with
// lines PURED (ED001/ED002, ED003 line, ED004 item, ED005 spec, ED006 quantity, ED007 unit, ED008
// warehouse), its type the first CMSAB type of category 31, and the preparation keeps it in KX006/KX007.
package erpservice;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MOCG13 extends MOCG04 {
    @Override
    String header() {
        return "MOCKX";
    }

    @Override
    String approvedField() {
        return "KX011";
    }

    @Override
    String[] grids() {
        return new String[] {"MOCKY", "MOCKZ"};
    }

    /** The preparation's work orders become prepared (KA013 '2') on approval, and not prepared ('1') again. */
    @Override
    void lines(ErpCall c, Connection db, String[] link, String[] val, boolean approve) throws SQLException {
        for (String[] o : ErpCall.rows(db, "SELECT KY003,KY004 FROM MOCKY WHERE KY001=? AND KY002=?", val[0], val[1])) {
            ErpCall.exec(db, "UPDATE MOCKA SET KA013=? WHERE KA001=? AND KA002=? AND ISNULL(KA013,'')" + (approve ? "<'2'" : "='2'"),
                    approve ? "2" : "1", o[0], o[1]);
        }
    }

    /** \t KX016 \t adjustment grid's column count \t KX005 \t ",i0..i14" columns of the summary grid (item, name,
     *  spec text, spec, spec name, unit, required, CB014, warehouse, its name, KB011, other stock, stock, orders,
     *  CB026) \t ",j0..j11" columns of the adjustment grid (KZ004 item, name, spec text, KZ005 spec, spec name,
     *  KZ009 unit, KZ006 quantity, warehouse name, KZ007 warehouse, KZ008 stock, KZ010 required, KZ013 orders)
     *  \t summary columns \t rows \t its cells (Chr(8)-led, row-major, row 0 = captions): a message, then the
     *  adjustment rows' cells (TAB-joined, the message in place of the first row's column 0): one row for each
     *  material whose stock in its warehouse is short of what is required, for the missing quantity. */
    public String ReadyAdjust(ErpCall c) {
        String[] a = c.args();
        int cols = Integer.parseInt(a[1]);
        String[] from = indexes(a[3]);
        String[] to = indexes(a[4]);
        int scols = Integer.parseInt(a[5]);
        int srows = Integer.parseInt(a[6]);
        String[] cell = a[7].substring(1).split(B, -1);
        List<String> out = new ArrayList<>();
        for (int r = 1; r < srows; r++) {
            String[] v = new String[from.length];
            for (int k = 0; k < from.length; k++) {
                int col = Integer.parseInt(from[k]);
                v[k] = col < 0 || r * scols + col >= cell.length ? "" : cell[r * scols + col];
            }
            BigDecimal need = num(v[6]).subtract(num(v[12]));
            if (v[0].isEmpty() || need.signum() <= 0) {
                continue;
            }
            String[] z = {v[0], v[1], v[2], v[3], v[4], v[5], ErpSql.text(need), v[9], v[8], v[12], v[6], v[13]};
            for (String s : place(z, cols, to)) {
                out.add(s);
            }
        }
        if (out.isEmpty()) {
            return "无需调整";
        }
        out.set(0, "生成" + out.size() / cols + "笔备料调整");
        return String.join(T, out);
    }

    /** \t KX001 \t KX002 \t KX007 \t 1 = count the stock \t KX003 \t KX004 \t KX010 date \t KX014 \t columns \t rows
     *  \t ",i0..i13" columns of item, name, spec text, spec, spec name, unit, required, CB014, warehouse, its name,
     *  KB011, other stock, stock, CB026 \t the cells (Chr(8)-led, row-major, row 0 = captions): the purchase
     *  requisition of the preparation (the one in KX006/KX007, renewed, or a new one): a line for each material
     *  with what is required (less all its stock when counted): "1", else the reason. */
    public String CreatePUR(ErpCall c) throws SQLException {
        String[] a = c.args();
        boolean stock = a[3].equals("1");
        int cols = Integer.parseInt(a[8]);
        int rows = Integer.parseInt(a[9]);
        String[] idx = indexes(a[10]);
        String[] cell = a[11].substring(1).split(B, -1);
        Connection db = c.user();
        List<String[]> h = ErpCall.rows(db, "SELECT KX006,KX007 FROM MOCKX WHERE KX001=? AND KX002=?", a[0], a[1]);
        if (h.isEmpty()) {
            return "没有找到相关资料！";
        }
        List<Object[]> lines = new ArrayList<>();
        for (int r = 1; r < rows; r++) {
            String[] v = new String[idx.length];
            for (int k = 0; k < idx.length; k++) {
                int col = Integer.parseInt(idx[k]);
                v[k] = col < 0 || r * cols + col >= cell.length ? "" : cell[r * cols + col];
            }
            BigDecimal q = num(v[6]);
            if (stock) {
                q = q.subtract(num(v[11])).subtract(num(v[12]));
            }
            if (!v[0].isEmpty() && q.signum() > 0) {
                lines.add(new Object[] {String.format("%04d", lines.size() + 1), v[0], v[3], q, v[5], v[8]});
            }
        }
        if (lines.isEmpty()) {
            return "没有需要请购的物料！";
        }
        return ErpCall.transaction(db, () -> {
            String type = h.get(0)[0];
            String no = h.get(0)[1];
            if (type.isEmpty() || no.isEmpty()) {
                type = ErpCall.value(db, "SELECT MIN(AB001) FROM CMSAB WHERE AB003='31'");
                if (type.isEmpty()) {
                    return "没有请购单别(CMSAB 31)！";
                }
                no = ErpPublic.next(db, "PUREA", "EA002", new SimpleDateFormat("yyyyMMdd").format(new Date()), 3, " AND EA001=?", type);
                ErpCall.exec(db, "INSERT INTO PUREA(EA001,EA002,EA003,EA004,GroupNo,Creator) VALUES (?,?,?,?,?,?)", type, no, a[6],
                        a[0] + "-" + a[1], c.field(11), c.userNo());
                ErpCall.exec(db, "UPDATE MOCKX SET KX006=?,KX007=? WHERE KX001=? AND KX002=?", type, no, a[0], a[1]);
            }
            ErpCall.exec(db, "DELETE FROM PURED WHERE ED001=? AND ED002=?", type, no);
            for (Object[] l : lines) {
                ErpCall.exec(db, "INSERT INTO PURED(ED001,ED002,ED003,ED004,ED005,ED006,ED007,ED008,GroupNo,Creator) VALUES (?,?,?,?,?,?,?,?,?,?)",
                        type, no, l[0], l[1], l[2], l[3], l[4], l[5], c.field(11), c.userNo());
            }
            return "1";
        });
    }

    static BigDecimal num(String s) {
        String t = s == null ? "" : s.trim();
        return t.matches("-?\\d+(\\.\\d+)?") ? new BigDecimal(t) : BigDecimal.ZERO;
    }
}
