// Stand-in for the ERP web service page SFC.aspx, the functions program G11 calls (com.pelrador.sfc.sfcg11,
// hang tags: header SFCLO per work order, tags SFCLP, colour/size/part plan SFCLQ, SFCLR), doing their work
// on the company database. A tag SFCLP: LP001/LP002 work order, LP003 tag number, LP004 date, LP005 colour,
// LP006 size, LP007 part, LP008 pack, LP009 bed, LP010 quantity, LP011 print state (W waiting, Y printed,
// N to reprint; EditDate holds the creation batch key yyMMddHHmmssSSS that the print confirmation
// matches), LP012 note, LP015 size text, LP020 unit, LP022 patch Y/N. The header keeps the tagged
// total LO003 and the patch total LO010; SFCLQ keeps per part/colour/size the plan LQ007 and the tagged
// quantity LQ010. amsg05 voids through Invalid with this program id, so Approved/UnApproved/Invalid
// work on any header table (module of the program id + prefix of the key fields, e.g. SFC + LO).
package erpservice;

import static erpservice.INVG05.num;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SFCG11 {
    static final String B = "\b";
    static final String T = "\t";
    /** The tag fields of an Append row, in the order of its column index list. */
    static final String[] APPEND = {"LP004", "LP005", "LP006", "LP007", "LP008", "LP009", "LP010", "LP012", "LP015", "LP020", "LP022", "LP030"};

    /** \t program \t type \t number \t tag number length \t "Y" \t rows \t cols \t ",i0..,i11" \t cells (Chr(8)-led, row 0
     *  blank): a new tag per row (numbers after the order's last one, print state W, EditDate = the batch key),
     *  added to the header and plan totals: "key\tfirst\tlast", else the reason. */
    public String Append(ErpCall c) throws SQLException {
        String[] a = c.args();
        String type = a[1];
        String no = a[2];
        int rows = Integer.parseInt(a[5]);
        int cols = Integer.parseInt(a[6]);
        String[] idx = MOCG04.indexes(a[7]);
        String[] cells = a[8].substring(1).split(B, -1);
        Connection db = c.user();
        if (ErpCall.value(db, "SELECT COUNT(-1) FROM MOCKA WHERE KA001=? AND KA002=?", type, no).equals("0")) {
            return "工单不存在！";
        }
        String key = new SimpleDateFormat("yyMMddHHmmssSSS").format(new Date());
        return ErpCall.transaction(db, () -> {
            BigDecimal last = num(ErpCall.value(db, "SELECT MAX(LP003) FROM SFCLP WHERE LP001=? AND LP002=?", type, no));
            BigDecimal first = last.add(BigDecimal.ONE);
            for (int r = 1; r < rows; r++) {
                List<Object> v = new ArrayList<>(Arrays.asList(type, no, last = last.add(BigDecimal.ONE)));
                for (int k = 0; k < APPEND.length; k++) {
                    String s = cells[r * cols + Integer.parseInt(idx[k].trim())];
                    v.add(APPEND[k].equals("LP010") ? num(s) : s);
                }
                v.addAll(Arrays.asList("W", c.field(11), c.userNo(), key));
                ErpCall.exec(db, "INSERT INTO SFCLP(LP001,LP002,LP003," + String.join(",", APPEND) + ",LP011,GroupNo,Creator,EditDate) VALUES ("
                        + "?,".repeat(APPEND.length + 6) + "?)", v.toArray());
                BigDecimal q = num(v.get(9).toString());
                totals(db, type, no, v.get(6).toString(), v.get(4).toString(), v.get(5).toString(), "Y".equals(v.get(13)), q);
            }
            return key + T + ErpSql.text(first) + T + ErpSql.text(last);
        });
    }

    /** Adds q to the header total LO003 (and LO010 for a patch tag) and to LQ010 of the tag's part/colour/size. */
    static void totals(Connection db, String type, String no, String part, String colour, String size, boolean patch, BigDecimal q)
            throws SQLException {
        ErpCall.exec(db, "UPDATE SFCLO SET LO003=CAST(ISNULL(LO003,'0') AS DECIMAL(18,4))+?" + (patch ? ",LO010=CAST(ISNULL(LO010,'0') AS DECIMAL(18,4))+?" : "")
                + " WHERE LO001=? AND LO002=?", patch ? new Object[] {q, q, type, no} : new Object[] {q, type, no});
        ErpCall.exec(db, "UPDATE SFCLQ SET LQ010=CAST(ISNULL(LQ010,'0') AS DECIMAL(18,4))+? WHERE LQ001=? AND LQ002=? AND ISNULL(LQ004,'')=? AND ISNULL(LQ005,'')=?"
                + " AND ISNULL(LQ006,'')=?", q, type, no, part, colour, size);
    }

    /** \t program \t type \t number \t tag: deletes a tag that has no output yet, taking it off the totals: "1" or the reason. */
    public String DeleteTag(ErpCall c) throws SQLException {
        String[] a = c.args();
        Connection db = c.user();
        List<String[]> t = tag(db, a[1], a[2], a[3]);
        if (t.isEmpty()) {
            return "没有找到吊牌信息！";
        }
        if (!ErpCall.value(db, "SELECT COUNT(-1) FROM SFCLJ WHERE LJ001=? AND LJ002=? AND LJ012=?", a[1], a[2], a[3]).equals("0")) {
            return "吊牌已有产量,不能删除！";
        }
        String[] r = t.get(0);
        ErpCall.exec(db, "DELETE FROM SFCLP WHERE LP001=? AND LP002=? AND LP003=?", a[1], a[2], num(a[3]));
        totals(db, a[1], a[2], r[0], r[1], r[2], r[3].equals("Y"), num(r[4]).negate());
        return "1";
    }

    /** Part, colour, size, patch flag and quantity of a tag. */
    static List<String[]> tag(Connection db, String type, String no, String tag) throws SQLException {
        return ErpCall.rows(db, "SELECT ISNULL(LP007,''),ISNULL(LP005,''),ISNULL(LP006,''),ISNULL(LP022,'N'),LP010 FROM SFCLP WHERE LP001=? AND LP002=? AND LP003=?",
                type, no, num(tag));
    }

    /** \t program \t type \t number \t tag \t old \t new \t tagged total \t patch total \t order quantity \t CMSAA AA062 count:
     *  the tag's quantity becomes new, the totals move by the difference: "1" or the reason. */
    public String ChangeTag(ErpCall c) throws SQLException {
        String[] a = c.args();
        Connection db = c.user();
        List<String[]> t = tag(db, a[1], a[2], a[3]);
        if (t.isEmpty()) {
            return "没有找到吊牌信息！";
        }
        String[] r = t.get(0);
        BigDecimal now = num(a[5]);
        ErpCall.exec(db, "UPDATE SFCLP SET LP010=?,Modifier=? WHERE LP001=? AND LP002=? AND LP003=?", now, c.userNo(), a[1], a[2], num(a[3]));
        totals(db, a[1], a[2], r[0], r[1], r[2], r[3].equals("Y"), now.subtract(num(r[4])));
        return "1";
    }

    /** \t program \t type \t number: recounts the header totals and the plan's tagged quantities from the tags: "1". */
    public String CheckTag(ErpCall c) throws SQLException {
        String[] a = c.args();
        recount(c.user(), a[1], a[2]);
        return "1";
    }

    /** The header totals LO003/LO010 and the plan's tagged quantities LQ010 counted from the order's tags. */
    static void recount(Connection db, String type, String no) throws SQLException {
        ErpCall.exec(db, "UPDATE SFCLO SET LO003=(SELECT ISNULL(SUM(LP010),0) FROM SFCLP WHERE LP001=LO001 AND LP002=LO002),"
                + "LO010=(SELECT ISNULL(SUM(LP010),0) FROM SFCLP WHERE LP001=LO001 AND LP002=LO002 AND LP022='Y') WHERE LO001=? AND LO002=?", type, no);
        ErpCall.exec(db, "UPDATE SFCLQ SET LQ010=(SELECT ISNULL(SUM(LP010),0) FROM SFCLP WHERE LP001=LQ001 AND LP002=LQ002 AND ISNULL(LP007,'')=ISNULL(LQ004,'')"
                + " AND ISNULL(LP005,'')=ISNULL(LQ005,'') AND ISNULL(LP006,'')=ISNULL(LQ006,'')) WHERE LQ001=? AND LQ002=?", type, no);
    }

    /** Chr(8)-led: type, number, back db, twips, then per grid (SFCLP, SFCLQ, SFCLR) join, order, fields (TAB list,
     *  column 0 first), "1,": the three grids' rows, TAB-joined cells, Chr(8) between the grids. */
    public String GetSfcGrid(ErpCall c) throws SQLException {
        String[] a = Arrays.copyOf(c.para.split(B, -1), 17);
        Connection db = c.user();
        String[] g = {"SFCLP", "SFCLQ", "SFCLR"};
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            out.add(MOCG04.rows(db, g[i], a[5 + 4 * i], a[6 + 4 * i], a[7 + 4 * i], a[1], a[2]));
        }
        return String.join(B, out);
    }

    /** \t mode (2, 3, 5, 6) \t type \t number \t item \t application parameter [\t pieces per bag]: the order's
     *  part/colour/size breakdown as the module shows it and its save (SaveGrid) writes it: the plan lines (the
     *  order's SFCLQ lines, else one line with the order quantity KA045), "\t" + per line LQ004..LQ008, LQ012 and
     *  for modes 3 and 5 also LQ011, LQ014; Chr(8); the tags that cut the plan (one per line, in mode 6 one per
     *  bag of the pieces per bag), "\t" + per tag LP007, LP005, LP015, LP010, LP020, LP006, LP004 (today). */
    public String SetSFCLQ(ErpCall c) throws SQLException {
        String[] a = c.args();
        Connection db = c.user();
        String mode = a[0];
        String type = a[1];
        String no = a[2];
        List<String[]> plan = ErpCall.rows(db, "SELECT LQ004,LQ005,LQ006,LQ007,LQ008,LQ012,LQ011,LQ014 FROM SFCLQ WHERE LQ001=? AND LQ002=? ORDER BY LQ003",
                type, no);
        if (plan.isEmpty()) {
            String q = ErpCall.value(db, "SELECT KA045 FROM MOCKA WHERE KA001=? AND KA002=?", type, no);
            if (q.isEmpty()) {
                return "工单不存在！";
            }
            plan.add(new String[] {"", "", "", q, a.length > 5 ? a[5] : "", "", "", ""});
        }
        boolean wide = mode.equals("3") || mode.equals("5");
        BigDecimal bag = mode.equals("6") && a.length > 5 ? num(a[5]) : BigDecimal.ZERO;
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        StringBuilder out = new StringBuilder();
        StringBuilder tags = new StringBuilder();
        for (String[] r : plan) {
            out.append(T).append(String.join(T, Arrays.copyOf(r, wide ? 8 : 6)));
            BigDecimal rest = num(r[3]);
            do {
                BigDecimal q = bag.signum() > 0 ? rest.min(bag) : rest;
                tags.append(T).append(String.join(T, r[0], r[1], r[2], ErpSql.text(q), "", r[2], today));
                rest = rest.subtract(q);
            } while (rest.signum() > 0);
        }
        return out.append(B).append(tags).toString();
    }

    /** Chr(8)-led: "0,"+program, then per grid 5 parts: key fields, table, saved fields, link fields, save text
     *  (as ErpPublic.SaveGrid; the tags SFCLP as tags(), never deleted here, then the totals counted again):
     *  "1", else the error. */
    public String SaveGrid(ErpCall c) throws SQLException {
        String[] a = c.para.split(B, -1);
        Connection db = c.user();
        return ErpCall.transaction(db, () -> {
            String[] order = null;
            for (int s = 2; s + 4 < a.length; s += 5) {
                if (a[s + 1].equals("SFCLP")) {
                    order = a[s + 4].split(T, -1);
                    tags(c, db, ErpPublic.list(a[s + 2]), ErpPublic.list(a[s + 3]), order);
                } else if (!a[s + 1].isEmpty()) {
                    new ErpPublic().saveGrid(c, db, a[s + 1], ErpPublic.list(a[s]), ErpPublic.list(a[s + 2]), ErpPublic.list(a[s + 3]),
                            a[s + 4].split(T, -1));
                }
            }
            if (order != null) {
                recount(db, order[1], order[2]);
            }
            return "1";
        });
    }

    /** The tag lines of a save (link values, then per line the saved fields): a line with a tag number LP003
     *  updates that tag, a line without one becomes a new tag numbered after the order's last (print state N,
     *  to print). */
    static void tags(ErpCall c, Connection db, List<String> saved, List<String> links, String[] tok) throws SQLException {
        List<String> fields = new ArrayList<>(links);
        fields.addAll(saved);
        int g = fields.size();
        String type = tok[1];
        String no = tok[2];
        int n = fields.indexOf("LP003");
        java.util.Set<String> numeric = ErpPublic.numericColumns(db, "SFCLP");
        for (int p = 1; p + g <= tok.length && !saved.isEmpty(); p += g) {
            List<Object> v = new ArrayList<>();
            for (int i = 0; i < g; i++) {
                v.add(tok[p + i].isEmpty() && numeric.contains(fields.get(i).toUpperCase()) ? null : tok[p + i]);
            }
            if (n < 0 || v.get(n) == null) {
                BigDecimal next = num(ErpCall.value(db, "SELECT MAX(LP003) FROM SFCLP WHERE LP001=? AND LP002=?", type, no)).add(BigDecimal.ONE);
                List<String> f = new ArrayList<>(fields);
                for (Object[] d : new Object[][] {{"LP003", next}, {"LP011", "N"}}) {
                    int i = f.indexOf(d[0]);
                    if (i < 0) {
                        f.add((String) d[0]);
                        v.add(d[1]);
                    } else if (v.get(i) == null || v.get(i).toString().isEmpty()) {
                        v.set(i, d[1]);
                    }
                }
                v.addAll(Arrays.asList(c.field(11), c.userNo()));
                ErpCall.exec(db, "INSERT INTO SFCLP(" + String.join(",", f) + ",GroupNo,Creator) VALUES (" + "?,".repeat(f.size() + 1) + "?)",
                        v.toArray());
            } else {
                List<Object> args = new ArrayList<>(v.subList(links.size(), g));
                args.addAll(Arrays.asList(c.userNo(), type, no, v.get(n)));
                ErpCall.exec(db, "UPDATE SFCLP SET " + String.join("=?,", saved) + "=?,Modifier=? WHERE LP001=? AND LP002=? AND LP003=?", args.toArray());
            }
        }
    }

    /** \t program \t header key fields (LO001+LO002) \t tag link fields \t key values (Chr(8)) \t date: "1" or the reason. */
    public String Approved(ErpCall c) throws SQLException {
        return approve(c, true);
    }

    /** \t program \t header key fields \t tag link fields \t key values: "1" or the reason. */
    public String UnApproved(ErpCall c) throws SQLException {
        return approve(c, false);
    }

    /** Approves (on) or un-approves the header row of the call's table by its approval field (SYSTS TS034). */
    static String approve(ErpCall c, boolean on) throws SQLException {
        String[] a = c.args();
        String table = table(a[0], a[1]);
        String field = field(c, table);
        return field.isEmpty() ? "没有设定审核栏位！" : INVG05.approve(c.user(), table, field, a[1], a[3], "", a[2], on, (db, l) -> { });
    }

    /** \t program \t key fields \t key values (Chr(8)) \t approval field: "1" or the reason. */
    public String Invalid(ErpCall c) throws SQLException {
        if (c.args()[0].equals("AMSG05")) {
            return new AMSG05().Invalid(c);
        }
        String[] a = c.args();
        return INVG05.invalid(c.user(), table(a[0], a[1]), a[1], a[2], a[3]);
    }

    /** The header table: module of the program id + prefix of the first key field ("SFCG11", "LO001+LO002" -> SFCLO). */
    static String table(String program, String keys) {
        return program.substring(0, 3) + keys.substring(0, 2);
    }

    /** The approval field of a table (ERPSYS SYSTS TS034). */
    static String field(ErpCall c, String table) throws SQLException {
        return ErpCall.value(c.sys(), "SELECT TS034 FROM SYSTS WHERE TS001=? AND ISNULL(TS034,'')<>''", table);
    }
}
