// Stand-in for the ERP web service page RTF.aspx: RtfToImage draws the text of an RTF document on a
// white picture of the asked size and returns it in the service's blob form: Base64 of an 8-byte header
// (the PNG length, little endian, and 4 zero bytes) followed by the zlib-compressed PNG.
package erpservice;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.Base64;
import java.util.zip.DeflaterOutputStream;
import javax.imageio.ImageIO;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.rtf.RTFEditorKit;

public class RTF {
    /** \t width \t height \t rtf text. */
    public String RtfToImage(ErpCall c) throws Exception {
        String[] a = c.args();
        int w = Math.max(1, (int) Double.parseDouble(a[0]));
        int h = Math.max(1, (int) Double.parseDouble(a[1]));
        String rtf = String.join("\t", java.util.Arrays.copyOfRange(a, 2, a.length));
        DefaultStyledDocument doc = new DefaultStyledDocument();
        new RTFEditorKit().read(new StringReader(rtf), doc, 0);
        String text = doc.getText(0, doc.getLength());
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.BLACK);
        int y = g.getFontMetrics().getAscent();
        for (String line : text.split("\n")) {
            g.drawString(line, 2, y);
            y += g.getFontMetrics().getHeight();
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int n = png.size();
        out.write(new byte[] {(byte) n, (byte) (n >> 8), (byte) (n >> 16), (byte) (n >> 24), 0, 0, 0, 0});
        try (DeflaterOutputStream z = new DeflaterOutputStream(out)) {
            png.writeTo(z);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
