// Stand-in for the ERP web service page UpFile.aspx: invg03 posts one JSON object (Sql = the encrypted
// connection header, Grid, Fields, File, Width, Height, FieldsKey, Key, CreateDate, FileDate, ProgramID,
// BackColor, Data = Base64 of the file or "") and reads "1" (or "") as stored, any other text as the
// reason. A picture field (e.g. Grid INVCB, Fields CB038 of the row FieldsKey=Key with that CreateDate)
// gets the file name and the file is kept in the service's file folder, where ErpPublic.GetImage
// reads it. A document (Grid INVCG) is the row CG001=Key, CG002=File: CG007 holds the file
// zlib-compressed behind an 8-byte header (its length), CG006 a picture's thumbnail of Width x Height
// as Base64, Remarks the remarks (sent in Fields).
package erpservice;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

import javax.imageio.ImageIO;

public class UpFile {
    /** The body of a POST to UpFile.aspx: the reply text. */
    public String post(ErpServer server, String json) throws Exception {
        Map<String, String> m = parse(json);
        String grid = m.get("Grid");
        String file = m.get("File");
        if (!(grid + m.get("FieldsKey")).matches("\\w+") || file.contains("/") || file.contains("\\")) {
            return "\u53c2\u6570\u9519\u8bef";
        }
        byte[] data = Base64.getMimeDecoder().decode(m.get("Data"));
        try (ErpCall c = new ErpCall(server, ErpServer.header(m.get("Sql")), "000", "UpFile", "")) {
            Connection db = c.user();
            if (grid.equals("INVCG")) {
                ErpCall.exec(db, "DELETE FROM INVCG WHERE " + m.get("FieldsKey") + "=? AND CG002=?", m.get("Key"), file);
                ErpCall.exec(db, "INSERT INTO INVCG(" + m.get("FieldsKey") + ",CG002,CG006,CG007,Remarks,GroupNo,Creator) VALUES (?,?,?,?,?,?,?)",
                        m.get("Key"), file, thumbnail(data, (int) Double.parseDouble(m.get("Width")), (int) Double.parseDouble(m.get("Height"))),
                        packed(data), m.get("Fields"), c.field(11), c.userNo());
                return "1";
            }
            if (!m.get("Fields").matches("\\w+")) {
                return "\u53c2\u6570\u9519\u8bef";
            }
            if (ErpCall.exec(db, "UPDATE " + grid + " SET " + m.get("Fields") + "=? WHERE " + m.get("FieldsKey") + "=? AND CreateDate=?", file,
                    m.get("Key"), m.get("CreateDate")) == 0) {
                return "\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01";
            }
            if (data.length > 0) {
                Files.write(server.files.resolve(file), data);
            }
            return "1";
        }
    }

    /** A picture scaled to fit w x h, as Base64 of a JPEG; null for anything that is not a picture. */
    static String thumbnail(byte[] data, int w, int h) throws java.io.IOException {
        BufferedImage img = data.length == 0 || w <= 0 || h <= 0 ? null : ImageIO.read(new ByteArrayInputStream(data));
        if (img == null) {
            return null;
        }
        double s = Math.min(1.0, Math.min((double) w / img.getWidth(), (double) h / img.getHeight()));
        BufferedImage t = new BufferedImage(Math.max(1, (int) (img.getWidth() * s)), Math.max(1, (int) (img.getHeight() * s)), BufferedImage.TYPE_INT_RGB);
        t.createGraphics().drawImage(img, 0, 0, t.getWidth(), t.getHeight(), null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(t, "jpg", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** 8-byte header (the length) + zlib stream, as the app unpacks stored documents. */
    static byte[] packed(byte[] data) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ByteBuffer.allocate(8).putLong(data.length).array());
        try (DeflaterOutputStream z = new DeflaterOutputStream(out)) {
            z.write(data);
        }
        return out.toByteArray();
    }

    /** A flat JSON object: its values as text. */
    static Map<String, String> parse(String s) {
        Map<String, String> m = new HashMap<>();
        int[] i = {s.indexOf('{') + 1};
        while (true) {
            skip(s, i);
            if (s.charAt(i[0]) == '}') {
                return m;
            }
            String key = string(s, i);
            skip(s, i);
            i[0]++;
            skip(s, i);
            String value;
            if (s.charAt(i[0]) == '"') {
                value = string(s, i);
            } else {
                int j = i[0];
                while ("},".indexOf(s.charAt(i[0])) < 0 && !Character.isWhitespace(s.charAt(i[0]))) {
                    i[0]++;
                }
                value = s.substring(j, i[0]);
            }
            m.put(key, value);
            skip(s, i);
            if (s.charAt(i[0]) == ',') {
                i[0]++;
            }
        }
    }

    static void skip(String s, int[] i) {
        while (Character.isWhitespace(s.charAt(i[0]))) {
            i[0]++;
        }
    }

    static String string(String s, int[] i) {
        StringBuilder b = new StringBuilder();
        i[0]++;
        while (s.charAt(i[0]) != '"') {
            char ch = s.charAt(i[0]++);
            if (ch == '\\') {
                ch = s.charAt(i[0]++);
                if (ch == 'u') {
                    ch = (char) Integer.parseInt(s.substring(i[0], i[0] + 4), 16);
                    i[0] += 4;
                } else if ("nrtbf".indexOf(ch) >= 0) {
                    ch = "\n\r\t\b\f".charAt("nrtbf".indexOf(ch));
                }
            }
            b.append(ch);
        }
        i[0]++;
        return b.toString();
    }
}
