// Stand-in for the ERP web service page SFC.aspx, the functions program G07 calls (com.pelrador.sfc.sfcg07,
// shop-floor output scanning), doing their work on the company database. An output record is SFCLI (LI001/LI002
// work order, LI003 key yyMMddHHmmssSSS, LI004 routing step LH003, LI005 craft LH004, LI006 in/external LH005,
// LI007 workplace LH006, LI008 employee, LI009 job type SFCLC, LI010 quantity, LI011 unit, LI012 work date
// yyyyMMdd) with its details SFCLJ (LJ001..LJ003 = the record, LJ004..LJ024; LJ012 the tag SFCLP.LP003, LJ014
// the item). The routing step's output LH011 is the sum of its records of the default job type.
// CheckSave/CheckSave2 reply one Chr(8)-separated record of 100 fields, as the module reads it: 0 "1" saved
// (else not), 1 message, 2 type name, 3 LI003, 4..12 LI004..LI012, 24..44 LJ004..LJ024 (20 + the LJ number),
// 57..59 the tag's LP005/LP006/LP007, 61..64 names of LI008/LI007/LI005/LJ007, 65 edit mode, 74 name of
// LI009, 98/99 the two grids of the output query (see GetTotal); a refusal is a short message.
// A scan's job type field (42) holds LI009 alone, or with a responsible employee LI009 and LJ006 run together, Chr(8)
// LJ016, Chr(8) LJ011 (LJ011 again in 43); LI009 is the SFCLC code that with an employee (or "Null", none) makes up
// its first part. A record of the default job type keeps no LJ006/LJ016, as the client's own save clears them; LJ016
// is kept as yyyyMMdd, the form of LI012 the client looks it up against. The flag checks: see check.
// subDeduct books the over-scanned quantities (LJ010) at the deduct value of the job type (LJ009) on the records the
// client names, charged to the responsible employee and date (LJ006, LJ016), as SFCT09 reads them.
// Left unused, nothing in the client states what they do here: subDeduct's edit mode (1), default job type (2),
// creation date (12) and employee (14).
package erpservice;

import static erpservice.INVG05.num;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SFCG07 {
    static final String B = "\b";
    static final String T = "\t";

    /** The scan: \t type \t number \t tag \t tag key \t employee \t workplace \t craft \t default job type ... \t
     *  "quantity:unit:heads" (29) ... \t machine (39) ... \t job type (42) ...: a record for the tag's work order at
     *  the tag quantity (or the typed one), refused when that tag already has output of this craft and job type or a
     *  check the client asks for fails (see check). */
    public String CheckSave(ErpCall c) throws SQLException {
        return save(c, c.args(), null);
    }

    /** The typed record (fields 0..75 in the reply layout: 1 type, 2 number, 4..12 LI004..LI012, 24..44 LJ004..LJ024)
     *  followed by the fields of CheckSave. */
    public String CheckSave2(ErpCall c) throws SQLException {
        String[] a = c.args();
        return save(c, Arrays.copyOfRange(a, 76, a.length), Arrays.copyOf(a, 76));
    }

    String save(ErpCall c, String[] s, String[] rec) throws SQLException {
        Connection db = c.user();
        String type = s[0];
        String no = s[1];
        String pack = s[2];
        String[] r = new String[100];
        Arrays.fill(r, "");
        if (rec != null) {
            for (int i = 3; i < rec.length; i++) {
                r[i] = rec[i] == null ? "" : rec[i];
            }
        }
        List<String[]> o = ErpCall.rows(db, "SELECT ISNULL(AB002,''),ISNULL(KA006,''),ISNULL(KA016,'') FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 WHERE KA001=? AND KA002=?",
                type, no);
        if (o.isEmpty()) {
            return "工单不存在！";
        }
        if (o.get(0)[2].equals("V")) {
            return "工单已作废！";
        }
        r[2] = o.get(0)[0];
        r[34] = r[34].isEmpty() ? o.get(0)[1] : r[34];
        String tagQty = "";
        String tagUnit = "";
        if (!pack.isEmpty()) {
            List<String[]> t = ErpCall.rows(db, "SELECT LP010,ISNULL(LP020,''),ISNULL(LP005,''),ISNULL(LP006,''),ISNULL(LP007,'') FROM SFCLP WHERE LP001=? AND LP002=? AND LP003=?",
                    type, no, num(pack));
            if (t.isEmpty()) {
                return "吊牌不存在！";
            }
            tagQty = t.get(0)[0];
            tagUnit = t.get(0)[1];
            r[57] = t.get(0)[2];
            r[58] = t.get(0)[3];
            r[59] = t.get(0)[4];
            r[32] = pack;
            r[40] = s[3];
        }
        String emp = rec != null ? rec[8] : s[4];
        String empName = emp.isEmpty() ? "" : ErpCall.value(db, "SELECT ISNULL(AL002,'') FROM CMSAL WHERE AL001=?", emp);
        if (emp.isEmpty() || empName.isEmpty() && ErpCall.value(db, "SELECT COUNT(-1) FROM CMSAL WHERE AL001=?", emp).equals("0")) {
            return "请先扫描工号！";
        }
        r[8] = emp;
        r[61] = empName;
        String craft = rec != null ? rec[5] : s[6];
        String work = rec != null ? rec[7] : s[5];
        List<Object> w = new ArrayList<>(Arrays.asList(type, no));
        StringBuilder where = new StringBuilder();
        if (!craft.isEmpty()) {
            where.append(" AND LH004=?");
            w.add(craft);
        }
        if (!work.isEmpty()) {
            where.append(" AND LH006=?");
            w.add(work);
        }
        List<String[]> step = ErpCall.rows(db, "SELECT LH003,LH004,ISNULL(LH005,''),ISNULL(LH006,''),ISNULL(LH018,''),ISNULL(AT002,''),ISNULL(AG002,ISNULL(EA002,''))"
                + " FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 LEFT JOIN CMSAG ON AG001=LH006 LEFT JOIN PUREA ON EA001=LH006"
                + " WHERE LH001=? AND LH002=?" + where + " ORDER BY LH003", w.toArray());
        if (step.isEmpty()) {
            return "工单没有此工艺！";
        }
        String[] h = step.get(0);
        r[4] = h[0];
        r[5] = h[1];
        r[6] = h[2];
        r[7] = h[3];
        r[63] = h[5];
        r[62] = h[6];
        String[] sent = s[42].split(B, -1);
        String job = rec != null ? rec[9] : sent[0];
        if (rec == null && sent.length > 2) {
            String lc = ErpCall.value(db, "SELECT LC001 FROM SFCLC LEFT JOIN CMSAL ON LC001||AL001=? WHERE LC001||ISNULL(AL001,'Null')=?", sent[0], sent[0]);
            job = lc.isEmpty() ? sent[0] : lc;
            r[26] = sent[0].substring(job.length());
            r[36] = sent[1];
        }
        r[31] = rec != null ? r[31] : s[43];
        job = job.isEmpty() ? s[7] : job;
        r[9] = job;
        if (job.equals(s[7])) {
            r[26] = "";
            r[36] = "";
        }
        r[36] = r[36].replace("-", "");
        r[74] = ErpCall.value(db, "SELECT ISNULL(LC002,'') FROM SFCLC WHERE LC001=?", job);
        String qty = rec != null ? rec[10] : s[29].split(":", -1)[0];
        qty = num(qty).signum() == 0 ? tagQty : qty;
        if (num(qty).signum() == 0) {
            return "请输入数量！";
        }
        r[10] = qty;
        r[11] = !r[11].isEmpty() ? r[11] : !h[4].isEmpty() ? h[4] : tagUnit;
        r[12] = r[12].replace("-", "").isEmpty() ? new SimpleDateFormat("yyyyMMdd").format(new Date()) : r[12].replace("-", "");
        if (rec == null) {
            String[] tmp = s[29].split(":", -1);
            r[27] = s[39];
            r[28] = tmp.length > 2 ? tmp[2] : "";
        }
        if (!pack.isEmpty() && !ErpCall.value(db, "SELECT COUNT(-1) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003"
                + " WHERE LI001=? AND LI002=? AND LJ012=? AND LI005=? AND LI009=?", type, no, pack, r[5], job).equals("0")) {
            return "吊牌[" + pack + "]已扫描过" + r[63] + "！";
        }
        String refused = s[32].equals("1") ? "" : check(db, s, type, no, r[4], job, num(qty));
        if (!refused.isEmpty()) {
            return refused;
        }
        String key = key(db, type, no);
        r[3] = key;
        ErpCall.exec(db, "INSERT INTO SFCLI(LI001,LI002,LI003,LI004,LI005,LI006,LI007,LI008,LI009,LI010,LI011,LI012,GroupNo,Creator) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                type, no, key, r[4], r[5], r[6], r[7], r[8], r[9], num(r[10]), r[11], r[12], c.field(11), c.userNo());
        List<Object> lj = new ArrayList<>(Arrays.asList(type, no, key));
        List<String> cols = new ArrayList<>();
        for (int n : new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 22, 23, 24}) {
            cols.add(String.format("LJ%03d", n));
            lj.add(n == 13 || n == 17 ? (Object) num(r[20 + n]) : r[20 + n]);
        }
        lj.addAll(Arrays.asList(c.field(11), c.userNo()));
        ErpCall.exec(db, "INSERT INTO SFCLJ(LJ001,LJ002,LJ003," + String.join(",", cols) + ",GroupNo,Creator) VALUES (" + "?,".repeat(cols.size() + 4) + "?)",
                lj.toArray());
        refresh(db, type, no, r[4], r[5], r[6], r[7], s[7]);
        r[0] = "1";
        r[65] = "1";
        String[] g = total(db, type, no, s[38].equalsIgnoreCase("true"), s[7], 60, 0);
        r[98] = g[0];
        r[99] = g[1].isEmpty() ? " " : g[1];
        return String.join(B, r);
    }

    /** The checks the client asks for by flag, unless it turned them all off (32), refused with the client's own
     *  message. Only planned (18) or only in the schedule's order (19): the work order needs a plan line MPSJL
     *  (JL006/JL007; on the scanned machine JL004 when there is one, 39). Only in order (19): the orders planned before
     *  it on that schedule and machine (JL005 lower) must be finished as the client counts it (a step of an AT017 '1'
     *  craft with LH022 or KD043 'Y'). Strict control (17), for the default job type: the step's output LH011 with this
     *  quantity may exceed the previous step's output (the first step: its input LH009) by the over-scan ratio (25). */
    static String check(Connection db, String[] s, String type, String no, String seq, String job, BigDecimal qty) throws SQLException {
        if (s[18].equals("true") || s[19].equals("true")) {
            String on = s[39].isEmpty() ? "" : " AND P.JL004=?";
            Object[] keys = s[39].isEmpty() ? new Object[] {type, no} : new Object[] {type, no, s[39]};
            if (ErpCall.value(db, "SELECT COUNT(-1) FROM MPSJL P WHERE P.JL006=? AND P.JL007=?" + on, keys).equals("0")) {
                return s[39].isEmpty() ? "找不到排单信息" : "当前工单未被排在" + s[39] + "号机台上";
            }
            List<String[]> before = !s[19].equals("true") ? List.of() : ErpCall.rows(db, "SELECT E.JL004,E.JL005,E.JL006,E.JL007 FROM MPSJL P"
                    + " JOIN MPSJL E ON E.JL001=P.JL001 AND E.JL002=P.JL002 AND E.JL003=P.JL003 AND E.JL004=P.JL004 AND E.JL005<P.JL005"
                    + " WHERE P.JL006=? AND P.JL007=?" + on + " AND NOT EXISTS(SELECT 1 FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 LEFT JOIN MOCKD"
                    + " ON KD001=LH001 AND KD002=LH002 WHERE LH001=E.JL006 AND LH002=E.JL007 AND AT017='1' AND (LH022='Y' OR KD043='Y')) ORDER BY E.JL005", keys);
            if (!before.isEmpty()) {
                String[] e = before.get(0);
                return "排在" + e[0] + "号车台第" + e[1] + "张单号为" + e[2] + "-" + e[3] + "未完工，请按排单顺序扫描!";
            }
        }
        if (s[17].equals("true") && job.equals(s[7])) {
            List<String[]> h = ErpCall.rows(db, "SELECT LH003,ISNULL(SUM(LH009),0),ISNULL(SUM(LH011),0),ISNULL(MAX(LH018),'') FROM SFCLH"
                    + " WHERE LH001=? AND LH002=? AND LH003<=? GROUP BY LH003 ORDER BY LH003 DESC", type, no, seq);
            BigDecimal made = num(h.get(0)[2]).add(qty);
            BigDecimal limit = num(h.size() > 1 ? h.get(1)[2] : h.get(0)[1]).multiply(BigDecimal.ONE.add(num(s[25])));
            String most = ErpSql.text(limit.subtract(num(h.get(0)[2])));
            if (made.compareTo(limit) > 0) {
                return h.size() > 1 ? "第" + seq + "步骤数超过上个步骤" + ErpSql.text(made.subtract(limit)) + h.get(0)[3] + ",最多:" + most
                        : "第" + seq + "步骤合计" + ErpSql.text(made) + "大于投产数" + h.get(0)[1] + ",最多:" + most;
            }
        }
        return "";
    }

    /** A new record key yyMMddHHmmssSSS, unique within the work order. */
    static String key(Connection db, String type, String no) throws SQLException {
        long t = System.currentTimeMillis();
        SimpleDateFormat f = new SimpleDateFormat("yyMMddHHmmssSSS");
        while (!ErpCall.value(db, "SELECT COUNT(-1) FROM SFCLI WHERE LI001=? AND LI002=? AND LI003=?", type, no, f.format(new Date(t))).equals("0")) {
            t++;
        }
        return f.format(new Date(t));
    }

    /** The output LH011 of one routing step: the sum of its records of the default job type. */
    static void refresh(Connection db, String type, String no, String seq, String craft, String inout, String work, String job) throws SQLException {
        ErpCall.exec(db, "UPDATE SFCLH SET LH011=(SELECT ISNULL(SUM(LI010),0) FROM SFCLI WHERE LI001=LH001 AND LI002=LH002 AND LI004=LH003 AND LI005=LH004"
                + " AND ISNULL(LI006,'')=ISNULL(LH005,'') AND ISNULL(LI007,'')=ISNULL(LH006,'') AND LI009=?) WHERE LH001=? AND LH002=? AND LH003=? AND LH004=?"
                + " AND ISNULL(LH005,'')=? AND ISNULL(LH006,'')=?", job, type, no, seq, craft, inout, work);
    }

    /** \t type \t number \t by employee (1/0) \t default job type \t scrap \t defective \t subsidy \t exceed \t machine
     *  workplaces \t item \t rows \t distribution (1/0): the output query, "" when the order has no output, else grid 1
     *  Chr(8) grid 2, cells TAB-joined, row 0 the captions. Grid 1 (output detail): "11:records" then per record (the
     *  first rows only) number, step, scan time, craft, in/external, workplace, employee, job type, quantity, tag,
     *  responsible/machine. Grid 2 (distribution, when asked): "10" then per routing step (and employee) -1 (row
     *  colour), step, craft, workplace, its name, employee, name, job type, made/to make/left of the step, unit. */
    public String GetTotal(ErpCall c) throws SQLException {
        String[] a = c.args();
        String[] g = total(c.user(), a[0], a[1], a[2].equals("1"), a[3], (int) num(a[10]).doubleValue(), (int) num(a[11]).doubleValue());
        return g[0].isEmpty() ? "" : g[0] + B + g[1];
    }

    /** As GetTotal, only grid 2: Chr(8) + grid 2. */
    public String GetTotal3(ErpCall c) throws SQLException {
        String[] a = c.args();
        String[] g = total(c.user(), a[0], a[1], a[2].equals("1"), a[3], 0, 1);
        return g[1].isEmpty() ? "" : B + g[1];
    }

    /** \t type \t number \t first row \t rows \t last row: the cells of grid 1's rows first..last (the first cell is the
     *  first row number). */
    public String GetTotal2(ErpCall c) throws SQLException {
        String[] a = c.args();
        List<String[]> rows = detail(c.user(), a[0], a[1]);
        List<String> cells = new ArrayList<>();
        for (int i = Integer.parseInt(a[2]); i <= Math.min(Integer.parseInt(a[4]), rows.size()); i++) {
            cells.add(String.valueOf(i));
            cells.addAll(Arrays.asList(rows.get(i - 1)));
        }
        return String.join(T, cells);
    }

    /** The output records of a work order, the latest first, as the 10 cells after the row number of grid 1. */
    static List<String[]> detail(Connection db, String type, String no) throws SQLException {
        return ErpCall.rows(db, "SELECT LI004,LI003,ISNULL(AT002,LI005),ISNULL(LI006,''),ISNULL(AG002,ISNULL(LI007,'')),ISNULL(AL002,LI008),"
                + "ISNULL(LC002,LI009),LI010,ISNULL(LJ012,''),ISNULL(LJ006,'')||'/'||ISNULL(LJ007,'') FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002"
                + " AND LJ003=LI003 LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN CMSAG ON AG001=LI007 LEFT JOIN CMSAL ON AL001=LI008 LEFT JOIN SFCLC ON LC001=LI009"
                + " WHERE LI001=? AND LI002=? ORDER BY LI003 DESC", type, no);
    }

    static String[] total(Connection db, String type, String no, boolean byEmployee, String job, int max, int distribution) throws SQLException {
        List<String[]> rows = detail(db, type, no);
        if (rows.isEmpty()) {
            return new String[] {"", ""};
        }
        List<String> g1 = new ArrayList<>(Arrays.asList("11:" + rows.size(), "工序", "扫描日期", "工艺", "性质", "场所", "姓名", "作业", "数量", "吊牌",
                "担当:日期(备注)/车台"));
        for (int i = 0; i < rows.size() && (max <= 0 || i < max); i++) {
            g1.add(String.valueOf(i + 1));
            g1.addAll(Arrays.asList(rows.get(i)));
        }
        String g2 = "";
        if (distribution != 0) {
            List<String> cells = new ArrayList<>(Arrays.asList("10", "序号", "工艺名称", "场所", "场所名称", "工号", "姓名", "作业名", "已产/待产/剩余", "单位"));
            String emp = byEmployee ? "LI008" : "''";
            String prev = "";
            for (String[] r : ErpCall.rows(db, "SELECT LH003,ISNULL(AT002,LH004),ISNULL(LH006,''),ISNULL(AG002,ISNULL(LH006,'')),ISNULL(" + emp + ",''),"
                    + "ISNULL(MAX(AL002),''),ISNULL(MAX(LC002),''),ISNULL(SUM(LI010),0),ISNULL(MAX(LH009),0),ISNULL(LH018,'') FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004"
                    + " LEFT JOIN CMSAG ON AG001=LH006 LEFT JOIN SFCLI ON LI001=LH001 AND LI002=LH002 AND LI004=LH003 AND LI005=LH004 AND LI009=?"
                    + " LEFT JOIN CMSAL ON AL001=LI008 LEFT JOIN SFCLC ON LC001=LI009 WHERE LH001=? AND LH002=?"
                    + " GROUP BY LH003,AT002,LH004,LH006,AG002," + emp + ",LH018 ORDER BY LH003", job, type, no)) {
                BigDecimal made = num(r[7]);
                BigDecimal plan = num(r[8]);
                BigDecimal ready = prev.isEmpty() ? plan : num(prev);
                cells.addAll(Arrays.asList("-1", r[0], r[1], r[2], r[3], r[4], r[5], r[6],
                        ErpSql.text(made) + "/" + ErpSql.text(ready.subtract(made)) + "/" + ErpSql.text(plan.subtract(made)), r[9]));
                prev = r[7];
            }
            g2 = cells.size() > 10 ? String.join(T, cells) : "";
        }
        return new String[] {String.join(T, g1), g2};
    }

    /** A named command: \t name \t fields (subDeduct: Chr(8)-separated). subRemoveRelated (type, number, step,
     *  record key): the record's details SFCLJ go; subRefreshSFCLH (type, number, key, step, craft, in/external,
     *  workplace, job type, default job type, ...): that step's output LH011 is counted again; subRefreshSFCLH2
     *  (type, number, item, default job type): every step of the order; subQueryCapacity (machine flag, employee,
     *  days back 0..3, default job type, ...): the employee's output of that day as a text; subDeduct (edit mode,
     *  default job type, deduct value, type, number, tag, rows, step, responsible employee, its date, quantity, created,
     *  record key, employee): each row (CR LF-led: step \t over-scanned quantity \t record key; without rows the
     *  record itself at its quantity) sets that record's LJ010 to the quantity over (none below 0), LJ009 to the deduct
     *  value, LJ006/LJ016 to the responsible employee and date: "1". */
    public String RunCommand(ErpCall c) throws SQLException {
        String[] a = c.para.startsWith(B) ? c.para.substring(1).split(B, -1) : c.args();
        Connection db = c.user();
        switch (a[0]) {
            case "subRemoveRelated":
                ErpCall.exec(db, "DELETE FROM SFCLJ WHERE LJ001=? AND LJ002=? AND LJ003=?", a[1], a[2], a[4]);
                return "1";
            case "subRefreshSFCLH":
                refresh(db, a[1], a[2], a[4], a[5], a[6], a[7], a[9]);
                return "1";
            case "subRefreshSFCLH2":
                for (String[] h : ErpCall.rows(db, "SELECT LH003,LH004,ISNULL(LH005,''),ISNULL(LH006,'') FROM SFCLH WHERE LH001=? AND LH002=?", a[1], a[2])) {
                    refresh(db, a[1], a[2], h[0], h[1], h[2], h[3], a[4]);
                }
                return "1";
            case "subQueryCapacity": {
                Calendar d = Calendar.getInstance();
                d.add(Calendar.DATE, -Integer.parseInt(a[3]));
                String day = new SimpleDateFormat("yyyyMMdd").format(d.getTime());
                List<String[]> q = ErpCall.rows(db, "SELECT ISNULL(MAX(AL002),''),SUM(LI010),COUNT(-1) FROM SFCLI LEFT JOIN CMSAL ON AL001=LI008"
                        + " WHERE LI008=? AND LI012=? AND LI009=?", a[2], day, a[4]);
                if (q.get(0)[2].equals("0")) {
                    return "";
                }
                return a[2] + q.get(0)[0] + " " + day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6) + " 产量:" + q.get(0)[1]
                        + " (" + q.get(0)[2] + "笔)";
            }
            case "subDeduct": {
                List<String[]> rows = new ArrayList<>();
                for (String l : a[7].split("\r\n")) {
                    if (!l.isEmpty()) {
                        rows.add(l.split(T, -1));
                    }
                }
                if (rows.isEmpty()) {
                    rows.add(new String[] {a[8], a[11], a[13]});
                }
                for (String[] w : rows) {
                    ErpCall.exec(db, "UPDATE SFCLJ SET LJ006=?,LJ016=?,LJ009=?,LJ010=? WHERE LJ001=? AND LJ002=? AND LJ003=?", a[9],
                            a[10].replace("-", ""), a[3], ErpSql.text(num(w[1]).max(BigDecimal.ZERO)), a[4], a[5], w[2]);
                }
                return "1";
            }
            default:
                return "没有此命令:" + a[0];
        }
    }

    /** ErpExcel.aspx Excel, kind 18 (sfcg07's export): \t 18 \t report (CMSBB BB001) \t type \t number \t from \t to
     *  (yyyy-MM-dd HH:mm:ss) \t employee \t craft: the output records of the period (of the order, employee and craft
     *  when given) as an Excel 2003 XML workbook named after the report (BB002). */
    static byte[] report(ErpCall c) throws SQLException {
        String[] a = c.args();
        Connection db = c.user();
        StringBuilder where = new StringBuilder(" WHERE LI003>=? AND LI003<=?");
        List<Object> v = new ArrayList<>(Arrays.asList(stamp(a[4]), stamp(a[5]) + "999"));
        String[][] opt = {{"LI001", a[2]}, {"LI002", a[3]}, {"LI008", a[6]}, {"LI005", a[7]}};
        for (String[] o : opt) {
            if (!o[1].isEmpty()) {
                where.append(" AND ").append(o[0]).append("=?");
                v.add(o[1]);
            }
        }
        List<List<String>> rows = new ArrayList<>();
        rows.add(Arrays.asList("工号", "姓名", "单别", "单号", "吊牌", "工序", "工艺", "作业", "数量", "单位", "日期"));
        for (String[] r : ErpCall.rows(db, "SELECT LI008,ISNULL(AL002,''),LI001,LI002,ISNULL(LJ012,''),LI004,ISNULL(AT002,LI005),ISNULL(LC002,LI009),LI010,"
                + "ISNULL(LI011,''),LI012 FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 LEFT JOIN CMSAL ON AL001=LI008"
                + " LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009" + where + " ORDER BY LI003", v.toArray())) {
            rows.add(Arrays.asList(r));
        }
        String title = ErpCall.value(db, "SELECT BB002 FROM CMSBB WHERE BB001=?", a[1]);
        return SFCT09.xls(title.isEmpty() ? a[1] : title, rows);
    }

    /** "yyyy-MM-dd HH:mm:ss" as the record key form yyMMddHHmmss. */
    static String stamp(String s) {
        String d = s.replaceAll("[^0-9]", "");
        return d.length() > 2 ? d.substring(2) : d;
    }
}
