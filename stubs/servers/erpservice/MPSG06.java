// Stand-in for the ERP web service page MPS.aspx, the functions that mpsg06 (scheduling: header MPSJK,
// schedule lines MPSJL, staff MPSJX, working hours MPSJT) and mpst06 (production boards) call; both
// send program id "G06". A schedule is MPSJK (JK001 schedule number yyyyMMddHHmmss, JK002 workplace,
// JK003 department, JK007 approval N/Y/V); its lines MPSJL put work orders (JL006/JL007 = MOCKA
// KA001/KA002) on machines (JL004) in order JL005 (1, 2, ...), JL008 item, JL010 still to make,
// JL024 schedule date. Output is SFCLI (LI001/LI002 work order, LI008 employee, LI010 quantity,
// LI012 work date yyyyMMdd) with SFCLJ.LJ007 the machine. A routing step is SFCLH (LH001/LH002 work order, LH003
// step, LH004 craft CMSAT, LH006 workplace, as sfcg07 reads the craft of a workplace's step).
// A board's step kind (types 1, 2, 4: 检品/后道/出货完成率) is the workplace it names (JK002, the CMSAG code of a
// routing step's LH006); its day ("today" below) begins 交接时数 (17) hours after midnight.
// Left as they are, because nothing in the client states them:
// - GetBoard settings 参数2 (24), 参数3 (25): sent with no caption, default or choice that tells their use; not read.
// - GetMPSJT hours (JT011): nothing splits a shift's hours among a worker's orders; each row keeps the hours sent.
package erpservice;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MPSG06 {
    static final String B = "\b";
    static final String T = "\t";
    static final String ORDER_JOIN = " LEFT JOIN MOCKA ON KA001=JL006 AND KA002=JL007"
            + " LEFT JOIN COPGK ON GK001=KA034 AND GK002=KA035 AND GK003=KA036 LEFT JOIN COPGJ ON GJ001=GK001 AND GJ002=GK002"
            + " LEFT JOIN COPGA ON GA001=GJ004";

    /** \t program \t header key fields (JK001+JK002+JK003) \t line link fields \t JK001 Chr(8) JK002 Chr(8) JK003
     *  \t date: "1" or the reason; approving sets JK007 to Y. */
    public String Approved(ErpCall c) throws SQLException {
        String[] a = c.args();
        return INVG05.approve(c.user(), "MPSJK", "JK007", a[1], a[3], "MPSJL", a[2], true, (db, l) -> {
        });
    }

    /** As Approved without the date: JK007 back to N. */
    public String UnApproved(ErpCall c) throws SQLException {
        String[] a = c.args();
        return INVG05.approve(c.user(), "MPSJK", "JK007", a[1], a[3], "MPSJL", a[2], false, (db, l) -> {
        });
    }

    /** \t program \t key fields \t key values (Chr(8)) \t approval field: "1" or the reason. */
    public String Invalid(ErpCall c) throws SQLException {
        String[] a = c.args();
        return INVG05.invalid(c.user(), "MPSJK", a[1], a[2], a[3]);
    }

    /** \t JL001 \t JL002 \t JL003 \t machine \t KA001 \t KA002 \t schedule date \t program: the work order
     *  becomes the machine's next line, item KA006, still to make KA045 less the output booked; "1". */
    public String AddItem(ErpCall c) throws SQLException {
        String[] a = c.args();
        Connection db = c.user();
        List<String[]> o = ErpCall.rows(db, "SELECT KA006,ISNULL(KA045,0)-ISNULL((SELECT SUM(LI010) FROM SFCLI WHERE LI001=KA001 AND LI002=KA002),0)"
                + " FROM MOCKA WHERE KA001=? AND KA002=?", a[4], a[5]);
        if (o.isEmpty()) {
            return "\u6ca1\u6709\u627e\u5230\u5de5\u5355\u8d44\u6599\uff01";
        }
        String seq = ErpCall.value(db, "SELECT COUNT(-1)+1 FROM MPSJL WHERE JL001=? AND JL002=? AND JL003=? AND JL004=?", a[0], a[1], a[2], a[3]);
        ErpCall.exec(db, "INSERT INTO MPSJL(JL001,JL002,JL003,JL004,JL005,JL006,JL007,JL008,JL010,JL024,GroupNo,Creator,EditDate)"
                + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)", a[0], a[1], a[2], a[3], seq, a[4], a[5], o.get(0)[0], o.get(0)[1], a[6],
                c.field(11), c.userNo(), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        return "1";
    }

    /** \t JL001 \t JL002 \t JL003 \t machine \t line JL005 \t KA001 \t KA002 \t date \t program: the line goes and
     *  the machine's later lines move up one; "1", else the reason. */
    public String DeleteItem(ErpCall c) throws SQLException {
        String[] a = c.args();
        Connection db = c.user();
        if (ErpCall.exec(db, "DELETE FROM MPSJL WHERE JL001=? AND JL002=? AND JL003=? AND JL004=? AND JL006=? AND JL007=?",
                a[0], a[1], a[2], a[3], a[5], a[6]) == 0) {
            return "\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01";
        }
        ErpCall.exec(db, "UPDATE MPSJL SET JL005=CAST(CAST(JL005 AS INT)-1 AS VARCHAR) WHERE JL001=? AND JL002=? AND JL003=? AND JL004=?"
                + " AND CAST(JL005 AS INT)>?", a[0], a[1], a[2], a[3], Integer.parseInt(a[4].trim()));
        return "1";
    }

    /** Chr(8)-led: JT001..JT005, show-back, twips, join, order, field names (TAB list, column 0 first), "1,":
     *  the cells of the sheet's MPSJT rows, TAB-joined (column 0 empty); "" when there is none. */
    public String GetMpsGrid(ErpCall c) throws SQLException {
        String[] a = c.para.split(B, -1);
        StringBuilder sql = new StringBuilder("SELECT ''");
        String[] fields = a[10].split(T, -1);
        for (int i = 1; i < fields.length; i++) {
            sql.append(",").append(fields[i].matches("\\w+") ? "MPSJT." + fields[i] : fields[i]);
        }
        sql.append(" FROM MPSJT ").append(a[8]).append(" WHERE JT001=? AND JT002=? AND JT003=? AND JT004=? AND JT005=?");
        if (!a[9].isEmpty()) {
            sql.append(" ORDER BY ").append(a[9]);
        }
        List<String> cells = new ArrayList<>();
        for (String[] r : ErpCall.rows(c.user(), sql.toString(), (Object[]) Arrays.copyOfRange(a, 1, 6))) {
            cells.addAll(Arrays.asList(r));
        }
        return String.join(T, cells);
    }

    /** \t program \t JK001 \t JK002 \t JK003 \t date (yyyy-MM-dd) \t shift (AMSUA) \t start time \t hours \t by machine (Y):
     *  per worker of the shift (MPSJX) and work order on the worker's machine (MPSJL), 16 fields: "", machine,
     *  machine name, worker, name, KA001, KA002, customer, KA040, KA053, KA006, output of the day (by the
     *  worker on the order, on that machine with "Y"), hours, start time (JT016), craft of the order's routing step at
     *  the machine's workplace (CMSAT.AT002), ""; the first field of all is the 16. */
    public String GetMPSJT(ErpCall c) throws SQLException {
        String[] a = c.args();
        Connection db = c.user();
        String day = a[4].replace("-", "");
        String out = "SELECT ISNULL(SUM(LI010),0) FROM SFCLI" + (a[8].equals("Y") ? " JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003" : "")
                + " WHERE LI001=? AND LI002=? AND LI008=? AND LI012=?" + (a[8].equals("Y") ? " AND LJ007=?" : "");
        List<String> cells = new ArrayList<>();
        for (String[] r : ErpCall.rows(db, "SELECT JL004,ISNULL(AH003,''),JX006,ISNULL(AL002,''),JL006,JL007,ISNULL(GA002,''),ISNULL(KA040,''),"
                + "ISNULL(KA053,''),ISNULL(KA006,'') FROM MPSJX JOIN MPSJL ON JL001=JX001 AND JL002=JX002 AND JL003=JX003 AND JL004=JX004"
                + " LEFT JOIN CMSAH ON AH002=JL004 LEFT JOIN CMSAL ON AL001=JX006" + ORDER_JOIN
                + " WHERE JX001=? AND JX002=? AND JX003=? AND JX007=? ORDER BY JL004,JX006,JL005", a[1], a[2], a[3], a[5])) {
            Object[] k = a[8].equals("Y") ? new Object[] {r[4], r[5], r[2], day, r[0]} : new Object[] {r[4], r[5], r[2], day};
            cells.add("");
            cells.addAll(Arrays.asList(r));
            cells.addAll(Arrays.asList(ErpCall.value(db, out, k), a[7], a[6], ErpCall.value(db, "SELECT TOP 1 ISNULL(AT002,'') FROM SFCLH"
                    + " JOIN CMSAH ON AH001=LH006 LEFT JOIN CMSAT ON AT001=LH004 WHERE LH001=? AND LH002=? AND AH002=? ORDER BY LH003", r[4], r[5], r[0]), ""));
        }
        if (cells.isEmpty()) {
            return "";
        }
        cells.set(0, "16");
        return String.join(T, cells);
    }

    /** The working-hours sheet (MPSJT) grid save, in ErpPublic.SaveGrid's form. */
    public String SaveGrid(ErpCall c) throws SQLException {
        return new ErpPublic().SaveGrid(c);
    }

    /** Chr(8)-led: "30:"+program, then the boards' settings, 30 each after an empty slot, the last one cut short
     *  (0 type, 1 workplace,
     *  5 machine, 12 flag, 17 hand-over hours, 19 column widths, 20 condition on CMSAH, 21 show all "Y", 22 standard %,
     *  23 colours below/at standard "bgr/bgr"): "1" then one Chr(8)-separated grid per board, cells TAB-separated, the
     *  first "007" + caption, then (a line each) the colour of every later cell. Type 0 = machines of the workplace
     *  (planned today, made today on the machine), 1, 2, 4 = the routing steps at the workplace of the work orders
     *  scheduled today (to make LH009, made LH011, as sfcg07 reads a step), 5 = work orders scheduled today (planned
     *  KA045, made in all); other types give the captions only. */
    public String GetBoard(ErpCall c) throws SQLException {
        String[] a = c.para.split(B, -1);
        Connection db = c.user();
        List<String> boards = new ArrayList<>();
        for (int b = 3; b + 23 < a.length; b += 30) {
            String[] s = Arrays.copyOfRange(a, b, b + 24);
            String day = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()
                    - INVG05.num(s[17]).multiply(BigDecimal.valueOf(3600000)).longValue()));
            List<String[]> rows = new ArrayList<>();
            String[] head;
            if (s[0].trim().equals("0")) {
                head = new String[] {"No", "\u673a\u53f0", "\u540d\u79f0", "\u5de5\u5355", "\u8ba1\u5212", "\u5b8c\u6210", "\u5b8c\u6210\u7387"};
                StringBuilder w = new StringBuilder("1=1");
                List<Object> p = new ArrayList<>();
                if (!s[1].trim().isEmpty()) {
                    w.append(" AND AH001=?");
                    p.add(s[1].trim());
                }
                if (!s[5].trim().isEmpty()) {
                    w.append(" AND AH002=?");
                    p.add(s[5].trim());
                }
                if (!s[20].trim().isEmpty()) {
                    w.append(" AND (").append(s[20]).append(")");
                }
                for (String[] m : ErpCall.rows(db, "SELECT AH002,ISNULL(AH003,'') FROM CMSAH WHERE " + w + " ORDER BY AH001,AH002", p.toArray())) {
                    String[] plan = ErpCall.rows(db, "SELECT ISNULL(SUM(CAST(JL010 AS DECIMAL(18,4))),0),ISNULL(MIN(JL006||'-'||JL007),'') FROM MPSJL"
                            + " WHERE JL004=? AND JL001 LIKE ?", m[0], day + "%").get(0);
                    String done = ErpCall.value(db, "SELECT ISNULL(SUM(LI010),0) FROM SFCLI JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003"
                            + " WHERE LJ007=? AND LI012=?", m[0], day);
                    rows.add(new String[] {m[0], m[1], plan[1], plan[0], done});
                }
            } else if (s[0].trim().matches("[124]")) {
                head = new String[] {"No", "\u5de5\u5355", "\u54c1\u53f7", "\u5de5\u5e8f", "\u8ba1\u5212", "\u5b8c\u6210", "\u5b8c\u6210\u7387"};
                rows.addAll(ErpCall.rows(db, "SELECT LH001||'-'||LH002,ISNULL(MIN(KA006),''),ISNULL(MIN(AT002),''),ISNULL(SUM(LH009),0),ISNULL(SUM(LH011),0)"
                        + " FROM SFCLH LEFT JOIN MOCKA ON KA001=LH001 AND KA002=LH002 LEFT JOIN CMSAT ON AT001=LH004 WHERE (?='' OR LH006=?)"
                        + " AND EXISTS(SELECT 1 FROM MPSJL WHERE JL006=LH001 AND JL007=LH002 AND JL001 LIKE ?) GROUP BY LH001,LH002,LH003"
                        + " ORDER BY LH001,LH002,LH003", s[1].trim(), s[1].trim(), day + "%"));
            } else if (s[0].trim().equals("5")) {
                head = new String[] {"No", "\u5de5\u5355", "\u54c1\u53f7", "\u673a\u53f0", "\u8ba1\u5212", "\u5b8c\u6210", "\u5b8c\u6210\u7387"};
                for (String[] o : ErpCall.rows(db, "SELECT JL006||'-'||JL007,ISNULL(MIN(KA006),''),MIN(JL004),ISNULL(MIN(KA045),0),"
                        + "(SELECT ISNULL(SUM(LI010),0) FROM SFCLI WHERE LI001=JL006 AND LI002=JL007) FROM MPSJL LEFT JOIN MOCKA ON KA001=JL006 AND KA002=JL007"
                        + " WHERE JL001 LIKE ? AND (?='' OR JL002=?) GROUP BY JL006,JL007 ORDER BY JL006,JL007", day + "%", s[1].trim(), s[1].trim())) {
                    rows.add(o);
                }
            } else {
                head = new String[] {"No", "", "", "", "", "", ""};
            }
            List<String> cells = new ArrayList<>(Arrays.asList(head));
            List<String> colours = new ArrayList<>();
            String[] pair = s[23].split("/");
            BigDecimal standard = INVG05.num(s[22]);
            int n = 0;
            for (String[] r : rows) {
                BigDecimal plan = INVG05.num(r[3]);
                BigDecimal done = INVG05.num(r[4]);
                if (plan.signum() == 0 && !s[21].trim().equals("Y")) {
                    continue;
                }
                BigDecimal rate = plan.signum() == 0 ? BigDecimal.ZERO : done.multiply(BigDecimal.valueOf(100)).divide(plan, 1, RoundingMode.HALF_UP);
                cells.addAll(Arrays.asList(String.valueOf(++n), r[0], r[1], r[2], ErpSql.text(plan), ErpSql.text(done), ErpSql.text(rate) + "%"));
                if (pair.length == 2) {
                    String colour = String.valueOf(android(rate.compareTo(standard) >= 0 ? pair[1] : pair[0]));
                    colours.addAll(java.util.Collections.nCopies(7, colour));
                }
            }
            cells.set(0, "007" + cells.get(0) + (colours.isEmpty() ? "" : "\n" + String.join("\n", colours)));
            boards.add(String.join(T, cells));
        }
        return "1" + String.join(B, boards);
    }

    /** A VB colour (0xBBGGRR) as an opaque Android colour. */
    static int android(String bgr) {
        int v = INVG05.num(bgr).intValue();
        return 0xff000000 | (v & 0xff) << 16 | (v & 0xff00) | (v >> 16 & 0xff);
    }
}
