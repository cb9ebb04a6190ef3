// Stand-in for the ERP web service page ErpPublic.aspx: the named functions (asp3) that the library
// controls, the login and the module forms call, doing their work on the system tables (ERPSYS) and
// the company database. Replies are the texts the callers parse (Chr(8)/TAB separated).
//
// Grid definitions (GetGridFields): the user's layout SYSTM (TM001 grid table, TM002 program, TM030
// user) or else the template SYSTU (TU001 grid, TU002 program), one row per column ordered by 017:
// 004 field ("CP003", or "INVCB.CB002" from a joined table), <L>03 caption (L = grid language digit),
// 005 type (E = date), 006 length, <L>07 format, 008 check, 009 default, 010 check box ("1"),
// 013 attribute, 015 open, <L>16 big5/gb, 018 width (twips), 019 link, 021 like colour, 022 style.
// Table data SYSTS (TS001 table, TS004 program): TS008 join, TS010 order, TS013 key fields,
// TS015 fields linking a grid row to its header (filled from the record id when saving), TS002 '1'
// marks a program's main table. A grid's own fields (no "." and not linking/system fields) are saved.
package erpservice;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ErpPublic {
    static final String B = "\b";
    static final String T = "\t";
    static final Set<String> SYSTEM_FIELDS = new HashSet<>(Arrays.asList("CompanyNo", "GroupNo", "Creator", "CreateDate",
            "Modifier", "EditDate", "FLag"));

    /** \t twips (\t program \t grid \t 1)...: per grid 30 Chr(8) parts, see grid(). */
    public String GetGridFields(ErpCall c) throws SQLException {
        String[] a = c.args();
        double twips = twips(a[0]);
        String L = lang(c);
        List<String> out = new ArrayList<>();
        for (int i = 1; i + 1 < a.length; i += 3) {
            String mold = a[i];
            String grid = a[i + 1];
            String cols = "004,%03,018,005,006,%07,008,013,009,010,015,%16,019,021,022".replace("%", L);
            List<String[]> f = ErpCall.rows(c.sys(), "SELECT " + cols.replaceAll("(\\d+)", "TM$1") + " FROM SYSTM WHERE TM001=? AND TM002=? AND TM030=? ORDER BY TM017",
                    grid, mold, c.userNo());
            if (f.isEmpty()) {
                f = ErpCall.rows(c.sys(), "SELECT " + cols.replaceAll("(\\d+)", "TU$1") + " FROM SYSTU WHERE TU001=? AND TU002=(SELECT MIN(TU002) FROM SYSTU WHERE TU001=? AND (TU002=? OR NOT EXISTS (SELECT 1 FROM SYSTU WHERE TU001=? AND TU002=?))) ORDER BY TU017",
                        grid, grid, mold, grid, mold);
            }
            out.addAll(Arrays.asList(grid(c, mold, grid, twips, f)));
        }
        return String.join(B, out);
    }

    /** \t twips \t 11 \t program \t grid \t 12 "|"-led lists (c0 fields, c1 length+type "20F", c2 attributes,
     *  c3 formats, c4 checks, c5 defaults, c6 captions, c7 check boxes, c8 widths in twips, c9 opens,
     *  c10 styles, c11 links): the 30 Chr(8) parts of one grid. */
    public String GetGridFieldsNew(ErpCall c) throws SQLException {
        String[] all = c.args();
        List<String> out = new ArrayList<>();
        // Several grids in one request: twips, then 15 fields (11, program, grid, 12 lists) per grid.
        for (int s = 1; s < all.length; s += 15) {
            String[] a = new String[16];
            a[0] = all[0];
            for (int k = 0; k < 15; k++) {
                a[1 + k] = s + k < all.length ? all[s + k] : "";
            }
            out.add(grid1(c, a));
        }
        return String.join(B, out);
    }

    String grid1(ErpCall c, String[] a) throws SQLException {
        String[] names = bars(a[4]);
        List<String[]> f = new ArrayList<>();
        for (int i = 1; i < names.length; i++) {
            String lt = at(bars(a[5]), i).trim();
            String len = lt.replaceAll("[^0-9.]+$", "");
            f.add(new String[] {names[i], at(bars(a[10]), i), at(bars(a[12]), i).trim(), lt.substring(len.length()), len,
                    at(bars(a[7]), i), at(bars(a[8]), i), at(bars(a[6]), i).trim(), at(bars(a[9]), i), at(bars(a[11]), i),
                    at(bars(a[13]), i), "", at(bars(a[15]), i), "", at(bars(a[14]), i)});
        }
        String[] g = grid(c, a[2], a[3], twips(a[0]), f);
        String w0 = at(bars(a[12]), 0).trim();
        if (!w0.isEmpty()) {
            g[5] = dip(w0, twips(a[0])) + g[5];
        }
        return String.join(B, g);
    }

    /** The 30 parts of a grid: 0 grid, 1 join, 2 order, 3 field names, 4 captions, 5 widths (dip), 6 names,
     *  7 types, 8 lengths, 9 formats, 10 checks, 11 attributes, 12 defaults, 13 check boxes, 14 opens,
     *  15 big5/gb, 16 links, 17 like colours, 18 "zoom,saved count,saved columns...", 19 saved fields,
     *  20 link fields, 21 key fields, 22 styles (lists TAB-separated, column 0 = row number). */
    String[] grid(ErpCall c, String mold, String grid, double twips, List<String[]> f) throws SQLException {
        List<String[]> ts = ErpCall.rows(c.sys(), "SELECT TS008,TS010,TS013,TS015 FROM SYSTS WHERE TS001=? ORDER BY CASE WHEN TS004=? THEN 0 ELSE 1 END",
                grid, mold);
        String[] t = ts.isEmpty() ? new String[] {"", "", "", ""} : ts.get(0);
        Set<String> links = new HashSet<>(Arrays.asList(t[3].split(",")));
        String[] defaults = {"", "", "", "S", "0", "", "", "F", "", "", "", "0", "", "", "0"};
        StringBuilder[] lists = new StringBuilder[15];
        for (int k = 0; k < 15; k++) {
            lists[k] = new StringBuilder(k == 1 ? "No" : "");
        }
        List<String> save = new ArrayList<>();
        StringBuilder saveCols = new StringBuilder();
        for (int i = 0; i < f.size(); i++) {
            String[] r = f.get(i);
            for (int k = 0; k < 15; k++) {
                String v = r[k].isEmpty() ? defaults[k] : r[k];
                if (k == 1 && v.isEmpty()) {
                    v = r[0];
                }
                if (k == 2) {
                    v = dip(r[2].isEmpty() ? "1200" : r[2], twips);
                }
                lists[k].append(T).append(v);
            }
            if (!r[0].contains(".") && !links.contains(r[0]) && !SYSTEM_FIELDS.contains(r[0])) {
                save.add(r[0]);
                saveCols.append(",").append(i + 1);
            }
        }
        String[] g = new String[30];
        Arrays.fill(g, "");
        g[0] = grid;
        g[1] = t[0];
        g[2] = t[1];
        g[3] = lists[0].toString();
        g[4] = lists[1].toString();
        g[5] = lists[2].toString();
        g[6] = lists[0].toString();
        for (int k = 3; k <= 13; k++) {
            g[k + 4] = lists[k].toString();
        }
        g[18] = "1," + save.size() + saveCols;
        g[19] = String.join(",", save);
        g[20] = t[3];
        g[21] = t[2];
        g[22] = lists[14].toString();
        return g;
    }

    /** Chr(8)-led: mode (count of key values), 6 key values, show-back, twips, 0, join, order, field names
     *  (TAB list, column 0 first), "1,", table, where with ?: the cells of all rows TAB-joined (column 0
     *  empty), then Chr(8) row count, Chr(8) field names; "" when there is no row. */
    public String GetGridData(ErpCall c) throws SQLException {
        String[] a = c.para.split(B, -1);
        if (a.length >= 23) {
            // Several grids in one request: the 11 head parts, then 6 parts per grid; cells of each joined by Chr(8).
            List<String> out = new ArrayList<>();
            for (int s = 11; s + 5 < a.length; s += 6) {
                String[] one = Arrays.copyOf(a, 17);
                System.arraycopy(a, s, one, 11, 6);
                ErpCall part = new ErpCall(c.server, c.head, c.type, c.fun, String.join(B, one));
                part.open.addAll(c.open);
                String r = GetGridData(part);
                out.add(r.isEmpty() ? "" : r.substring(0, r.indexOf(B)));
            }
            return String.join(B, out);
        }
        int n = Integer.parseInt(a[1]);
        String table = a[15];
        StringBuilder sql = new StringBuilder("SELECT ''");
        String[] fields = a[13].split(T, -1);
        for (int i = 1; i < fields.length; i++) {
            sql.append(",").append(fields[i].matches("\\w+") ? table + "." + fields[i] : fields[i]);
        }
        sql.append(" FROM ").append(table).append(" ").append(a[11]);
        if (!a[16].isEmpty()) {
            sql.append(" WHERE ").append(a[16]);
        }
        if (!a[12].isEmpty()) {
            sql.append(" ORDER BY ").append(a[12]);
        }
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < n; i++) {
            keys.append(T).append(a[2 + i]);
        }
        List<String[]> rows = ErpSql.rows(c.server, c.user(), sql.toString(), keys.toString());
        if (rows.size() < 2) {
            return "";
        }
        List<String> cells = new ArrayList<>();
        for (int r = 1; r < rows.size(); r++) {
            for (String v : rows.get(r)) {
                cells.add(v.equals("Null") ? "" : v);
            }
        }
        return String.join(T, cells) + B + (rows.size() - 1) + B + a[13];
    }

    /** Chr(8)-led sections of 6: "0,"+program, key fields, table, saved fields, link fields, save text
     *  ("count" then per row the record id values and the saved values, TAB-separated). The grid rows
     *  of the record are updated by key, added, and the rows no longer sent are deleted: "1", else the error. */
    public String SaveGrid(ErpCall c) throws SQLException {
        String[] a = c.para.split(B, -1);
        Connection db = c.user();
        return ErpCall.transaction(db, () -> {
            for (int s = 1; s + 5 < a.length; s += 6) {
                if (!a[s + 2].isEmpty()) {
                    saveGrid(c, db, a[s + 2], list(a[s + 1]), list(a[s + 3]), list(a[s + 4]), a[s + 5].split(T, -1));
                }
            }
            return "1";
        });
    }

    void saveGrid(ErpCall c, Connection db, String table, List<String> keys, List<String> saved, List<String> links, String[] tok)
            throws SQLException {
        List<String> fields = new ArrayList<>(links);
        fields.addAll(saved);
        Set<String> numeric = numericColumns(db, table);
        int g = fields.size();
        Object[] recid = Arrays.copyOfRange(tok, 1, 1 + links.size());
        String linkWhere = links.isEmpty() ? "1=1" : String.join("=? AND ", links) + "=?";
        String keyWhere = String.join("=? AND ", keys) + "=?";
        boolean byKey = !keys.isEmpty() && fields.containsAll(keys);
        if (!byKey) {
            ErpCall.exec(db, "DELETE FROM " + table + " WHERE " + linkWhere, recid);
        }
        String now = new SimpleDateFormat("yyMMddHHmmssSSS").format(new Date());
        List<String> kept = new ArrayList<>();
        for (int p = 1; p + g <= tok.length && !saved.isEmpty(); p += g) {
            Object[] v = new Object[g];
            for (int i = 0; i < g; i++) {
                v[i] = tok[p + i].isEmpty() && numeric.contains(fields.get(i).toUpperCase()) ? null : tok[p + i];
            }
            Object[] kv = new Object[keys.size()];
            for (int i = 0; byKey && i < kv.length; i++) {
                kv[i] = v[fields.indexOf(keys.get(i))];
            }
            String row = byKey ? ErpCall.value(db, "SELECT CreateDate FROM " + table + " WHERE " + keyWhere, kv) : "";
            if (!row.isEmpty()) {
                List<Object> args = new ArrayList<>(Arrays.asList(v).subList(links.size(), g));
                args.addAll(Arrays.asList(c.userNo(), now, row));
                ErpCall.exec(db, "UPDATE " + table + " SET " + String.join("=?,", saved) + "=?,Modifier=?,EditDate=? WHERE CreateDate=?", args.toArray());
            } else {
                List<Object> args = new ArrayList<>(Arrays.asList(v));
                args.addAll(Arrays.asList(c.field(11), c.userNo(), now));
                ErpCall.exec(db, "INSERT INTO " + table + "(" + String.join(",", fields) + ",GroupNo,Creator,EditDate) VALUES ("
                        + "?,".repeat(g) + "?,?,?)", args.toArray());
                row = byKey ? ErpCall.value(db, "SELECT CreateDate FROM " + table + " WHERE " + keyWhere, kv) : "";
            }
            kept.add(row);
        }
        for (String[] r : byKey ? ErpCall.rows(db, "SELECT CreateDate FROM " + table + " WHERE " + linkWhere, recid) : new ArrayList<String[]>()) {
            if (!kept.contains(r[0])) {
                ErpCall.exec(db, "DELETE FROM " + table + " WHERE CreateDate=?", r[0]);
            }
        }
    }

    static Set<String> numericColumns(Connection db, String table) throws SQLException {
        Set<String> s = new HashSet<>();
        try (PreparedStatement ps = db.prepareStatement("SELECT * FROM " + table + " WHERE 1=0")) {
            ResultSetMetaData md = ps.executeQuery().getMetaData();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                int t = md.getColumnType(i);
                if (t == Types.DECIMAL || t == Types.NUMERIC || t == Types.INTEGER) {
                    s.add(md.getColumnName(i).toUpperCase());
                }
            }
        }
        return s;
    }

    /** The open-grid settings of a user (ADMML): fields 1-4 = ML001, ML015, ML011, ML002 (the key),
     *  field N (5..28) = ML0(N-1); "Null" leaves a column as it is. */
    public String SaveOpenGrid(ErpCall c) throws SQLException {
        String[] a = c.args();
        Object[] key = {a[0], a[1], a[2], a[3]};
        List<String> cols = new ArrayList<>();
        List<Object> vals = new ArrayList<>();
        for (int i = 4; i < a.length && i <= 27; i++) {
            String col = String.format("ML%03d", i);
            if (!a[i].equals("Null") && i != 11 && i != 15) {
                cols.add(col);
                vals.add(a[i]);
            }
        }
        Connection db = c.user();
        List<Object> args = new ArrayList<>(vals);
        args.addAll(Arrays.asList(key));
        if (cols.isEmpty() || ErpCall.exec(db, "UPDATE ADMML SET " + String.join("=?,", cols) + "=? WHERE ML001=? AND ML015=? AND ML011=? AND ML002=?", args.toArray()) == 0) {
            args = new ArrayList<>(Arrays.asList(key));
            args.addAll(vals);
            ErpCall.exec(db, "INSERT INTO ADMML(ML001,ML015,ML011,ML002" + (cols.isEmpty() ? "" : "," + String.join(",", cols)) + ") VALUES (?,?,?,?"
                    + ",?".repeat(cols.size()) + ")", args.toArray());
        }
        return "1";
    }

    /** \t values... \t database selector \t SQL with ?: the affected-row count; "0 <error>" on failure. */
    public String ExecuteSql(ErpCall c) throws SQLException {
        String[] a = c.args();
        StringBuilder p = new StringBuilder();
        for (int i = 0; i < a.length - 2; i++) {
            p.append(T).append(a[i]);
        }
        try (PreparedStatement ps = ErpSql.prepare(c.server, c.db(a[a.length - 2]), a[a.length - 1], p.toString())) {
            return String.valueOf(ps.executeUpdate());
        } catch (SQLException e) {
            return "0 " + ErpSql.message(e);
        }
    }

    /** A new document number: mode 0 (table, type, type field, number field): yyyyMMdd + 3 digits per type;
     *  mode 1 (table, field, category parts): the category code (part 2) + 4 digits; mode 2 (table, length,
     *  field): yyyyMMdd + digits up to the length (a plain number when the length is 8 or less). */
    public String GetNewTypeNumber(ErpCall c) throws SQLException {
        String[] a = c.args();
        Connection db = c.user();
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        switch (a[0]) {
            case "0":
                return typeNumber(db, a[1], a[2], a[3], a[4]);
            case "1":
                return next(db, a[1], a[2], a[4], 4, "");
            default:
                int len = (int) Double.parseDouble(a[2]);
                return len > 8 ? next(db, a[1], a[3], day, Math.min(len - 8, 4), "") : next(db, a[1], a[3], "", len, "");
        }
    }

    /** The next number of a document type in table (typeField = type): yyyyMMdd + 3 digits. */
    static String typeNumber(Connection db, String table, String type, String typeField, String numberField) throws SQLException {
        return next(db, table, numberField, new SimpleDateFormat("yyyyMMdd").format(new Date()), 3, " AND " + typeField + "=?", type);
    }

    static String next(Connection db, String table, String field, String prefix, int digits, String where, Object... args)
            throws SQLException {
        List<Object> p = new ArrayList<>(Arrays.asList(prefix + "%", prefix.length() + digits));
        p.addAll(Arrays.asList(args));
        String max = ErpCall.value(db, "SELECT MAX(" + field + ") FROM " + table + " WHERE " + field + " LIKE ? AND LEN(" + field + ")=?" + where,
                p.toArray());
        long n = max.isEmpty() || !max.substring(prefix.length()).matches("\\d+") ? 1 : Long.parseLong(max.substring(prefix.length())) + 1;
        return prefix + String.format("%0" + digits + "d", n);
    }

    /** \t code,caption,code,caption... \t separator: the list with the captions of the user's language. */
    public String GetFieldsCaption(ErpCall c) {
        return c.args()[0];
    }

    /** \t program \t connection \t fields (comma list) \t grid \t alias \t join: the count, then per field
     *  name, caption, width (twips) and type (from SYSTU, else SYSTC, else the name). */
    public String GetFieldsName(ErpCall c) throws SQLException {
        String[] a = c.args();
        String L = lang(c);
        List<String> out = new ArrayList<>();
        for (String f : a[2].split(",")) {
            String name = f.trim().split("[\\s\\[]")[0];
            if (name.isEmpty()) {
                continue;
            }
            int dot = name.lastIndexOf('.');
            String table = dot < 0 || name.substring(0, dot).equals(a[4]) ? a[3] : name.substring(0, dot);
            String col = name.substring(dot + 1);
            List<String[]> r = ErpCall.rows(c.sys(), "SELECT TU" + L + "03,TU018,TU005 FROM SYSTU WHERE (TU001=? AND TU004=?) OR (TU001=? AND TU004=?) ORDER BY CASE WHEN TU002=? THEN 0 ELSE 1 END",
                    table, col, a[3], name, a[0]);
            if (r.isEmpty()) {
                r = ErpCall.rows(c.sys(), "SELECT TC" + L + "03,TC017,'' FROM SYSTC WHERE TC001=? AND TC002=?", table, col);
            }
            String[] d = r.isEmpty() ? new String[] {col, "1200", "S"} : r.get(0);
            out.add(name + T + (d[0].isEmpty() ? col : d[0]) + T + d[1] + T + d[2]);
        }
        return out.size() + (out.isEmpty() ? "" : T + String.join(T, out));
    }

    /** \t file \t grid \t field ...: the stored file as Base64, "" when there is none. */
    public String GetImage(ErpCall c) throws java.io.IOException {
        Path p = c.server.files.resolve(c.args()[0]);
        return c.args()[0].isEmpty() || !Files.isRegularFile(p) ? "" : Base64.getEncoder().encodeToString(Files.readAllBytes(p));
    }

    /** \t grid \t application type \t program: the program whose main table (SYSTS TS002 '1') is the grid. */
    public String GetMoldNoByGrid(ErpCall c) throws SQLException {
        String[] a = c.args();
        return ErpCall.value(c.sys(), "SELECT TS004 FROM SYSTS WHERE TS001=? AND TS002='1' ORDER BY CASE WHEN TS004=? THEN 0 ELSE 1 END", a[0], a[2]);
    }

    /** \t database selector \t SELECT COUNT: the count; "-1:<error>" on failure. */
    public String GetRecn(ErpCall c) throws SQLException {
        String[] a = c.args();
        String sql = String.join(T, Arrays.copyOfRange(a, 1, a.length));
        try (PreparedStatement ps = ErpSql.prepare(c.server, c.db(a[0]), sql, "")) {
            java.sql.ResultSet rs = ps.executeQuery();
            return rs.next() ? ErpSql.text(rs.getObject(1)) : "0";
        } catch (SQLException e) {
            return "-1:" + ErpSql.message(e);
        }
    }

    /** \t yyyy-MM-dd HH:mm:ss: the seconds from 1970-01-01 00:00:00 to that server time. */
    public String TimeStampFromDate(ErpCall c) {
        LocalDateTime t = LocalDateTime.parse(c.args()[0].trim(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        return String.valueOf(t.toEpochSecond(ZoneOffset.UTC));
    }

    /** \t arithmetic formula (+ - * / parentheses): its value. */
    public String Eval(ErpCall c) {
        String f = c.para.startsWith(T) ? c.para.substring(1) : c.para;
        return ErpSql.text(new Formula(f.replace(" ", "")).sum());
    }

    /** \t record CreateDate \t grid table: who created and changed the record, and when. */
    public String ShowAbout(ErpCall c) throws SQLException {
        String[] a = c.args();
        int dot = a[1].indexOf('.');
        Connection db = dot < 0 ? c.user() : c.conn(a[1].substring(0, dot));
        List<String[]> r = ErpCall.rows(db, "SELECT Creator,CreateDate,Modifier,EditDate,FLag FROM " + a[1].substring(dot + 1) + " WHERE CreateDate=?", a[0]);
        if (r.isEmpty()) {
            return "";
        }
        String[] v = r.get(0);
        return "创建人:" + v[0] + "\r\n创建日期:" + v[1] + "\r\n修改人:" + v[2] + "\r\n修改日期:" + v[3] + "\r\n修改次数:" + v[4];
    }

    /** erprun._cmdsavelog: \t kind \t action \t program \t user \t record key \t detail, kept in ADMLG: "1". */
    public String SaveLog(ErpCall c) throws SQLException {
        String[] a = c.args();
        ErpCall.exec(c.user(), "INSERT INTO ADMLG(LG001,LG002,LG003,LG004,LG005,LG006,GroupNo,Creator) VALUES (?,?,?,?,?,?,?,?)",
                a[0], a[1], a[2], a[3], a[4], String.join(T, Arrays.copyOfRange(a, 5, a.length)), c.field(11), c.userNo());
        return "1";
    }

    /** erprun._readprivatedata: \t shared \t program \t slot \t sub key: "1" + the stored text ("1" when none).
     *  Private data is kept in ADMMJ: MJ001 user ("" when shared), MJ002 program, MJ003 "Private:"+slot+subkey. */
    public String ReadPrivateData(ErpCall c) throws SQLException {
        String[] a = c.args();
        return "1" + ErpCall.value(c.user(), "SELECT MJ004 FROM ADMMJ WHERE MJ001=? AND MJ002=? AND MJ003=?",
                a[0].equals("1") ? "" : c.userNo(), a[1], "Private:" + a[2] + a[3]);
    }

    /** erprun._saveprivatedata: \t shared \t program \t slot \t sub key \t text: "1". */
    public String SavePrivateData(ErpCall c) throws SQLException {
        String[] a = c.args();
        Object[] key = {a[0].equals("1") ? "" : c.userNo(), a[1], "Private:" + a[2] + a[3]};
        String data = String.join(T, Arrays.copyOfRange(a, 4, a.length));
        if (ErpCall.exec(c.user(), "UPDATE ADMMJ SET MJ004=? WHERE MJ001=? AND MJ002=? AND MJ003=?", data, key[0], key[1], key[2]) == 0) {
            ErpCall.exec(c.user(), "INSERT INTO ADMMJ(MJ004,MJ001,MJ002,MJ003) VALUES (?,?,?,?)", data, key[0], key[1], key[2]);
        }
        return "1";
    }

    static class Formula {
        final String s;
        int i;

        Formula(String s) {
            this.s = s;
        }

        BigDecimal sum() {
            BigDecimal v = product();
            while (i < s.length() && (s.charAt(i) == '+' || s.charAt(i) == '-')) {
                v = s.charAt(i++) == '+' ? v.add(product()) : v.subtract(product());
            }
            return v;
        }

        BigDecimal product() {
            BigDecimal v = factor();
            while (i < s.length() && (s.charAt(i) == '*' || s.charAt(i) == '/')) {
                v = s.charAt(i++) == '*' ? v.multiply(factor()) : v.divide(factor(), 10, java.math.RoundingMode.HALF_UP);
            }
            return v;
        }

        BigDecimal factor() {
            if (s.charAt(i) == '-') {
                i++;
                return factor().negate();
            }
            if (s.charAt(i) == '(') {
                i++;
                BigDecimal v = sum();
                i++;
                return v;
            }
            int j = i;
            while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) {
                i++;
            }
            return new BigDecimal(s.substring(j, i));
        }
    }

    static String lang(ErpCall c) {
        return c.lang().matches("[034]") ? c.lang() : "0";
    }

    static double twips(String s) {
        double t = s.isEmpty() ? 0 : Double.parseDouble(s);
        return t > 0 ? t : 15;
    }

    static String dip(String twipsWidth, double twips) {
        return String.valueOf(Math.round(Double.parseDouble(twipsWidth.trim()) / twips));
    }

    /** A "|"-led list: its entries, column 0 first. */
    static String[] bars(String s) {
        return s == null || s.isEmpty() ? new String[0] : s.substring(1).split("\\|", -1);
    }

    static String at(String[] a, int i) {
        return i < a.length ? a[i] : "";
    }

    static List<String> list(String s) {
        List<String> l = new ArrayList<>();
        for (String x : s.split(",")) {
            if (!x.trim().isEmpty()) {
                l.add(x.trim());
            }
        }
        return l;
    }
}
