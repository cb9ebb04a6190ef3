package com.pelrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.KeyEvent;

import anywheresoftware.b4a.keywords.Common;

import com.zenbelio.lib.erppublic;

import java.io.ByteArrayOutputStream;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.zip.Deflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The picture viewer (erpimage) as the app opens it (GetParameter): a picture passed in or read from
 * INVCG / ADMME; an embroidery design from ADMMG drawn with the work order's cloth and thread colours
 * (MOC.aspx GetClothColor) and re-coloured by a cloth cell; every embroidery format its callers name;
 * the menu (share as PNG, graphic info, centre), the design info, the orientation setting and a turn
 * of the device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ErpimageTest {
    @Test
    public void picturesDesignsFormatsAndMenu() throws Exception {
        Host host = new Host(0);
        host.user("ERP80", "N");
        // a work order of item F01 whose design has two colour blocks (letters A, B) and two cloths
        host.sql("ERP80", "INSERT INTO MOCKA(KA001,KA002,KA006) VALUES('W01','0001','F01')");
        host.sql("ERP80", "INSERT INTO INVCH(CH001,CH002,CH003,CH019,CH021,CH028) VALUES('F01','20','1','AB',?,?)",
                "16777215:白布,255,65280\t0:黑布,16711680,65535", "0,255,65280\t0,16711680,65535");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003) VALUES('F01','玫瑰花','大号')");
        host.sql("ERP80", "INSERT INTO ADMMG(MG001,MG002,MG003,MG029) VALUES('INVG03','F01','rose.dst',?)", stored(dst(true)));
        host.sql("ERP80", "INSERT INTO INVCG(CG001,CG002,CG007) VALUES('F01','photo.png',?)", stored(png(Color.BLUE)));
        host.sql("ERP80", "INSERT INTO ADMME(ME001,ME002,ME003,ME011) VALUES('INVG03','F01','logo.png',?)", stored(png(Color.GREEN)));
        host.saveConnection("ERP80");
        host.login("U01", "pw1");

        // a picture passed in: shown at its size, the screen locked to the user's orientation
        show(host, false, "photo.png", "PNG", "F01", png(Color.RED), "", "", "");
        host.idleUntil(() -> host.texts().contains("图片(40*30)"), 20000);
        assertEquals(Color.RED, erpimage.mostCurrent._mbmp.getObject().getPixel(20, 15));
        assertEquals(2, host.top().getRequestedOrientation()); // SCREEN_ORIENTATION_USER

        // the menu: graphic info, share as PNG, centre
        host.click("更多");
        host.clickDialog("图形信息");
        host.idleUntil(() -> host.dialogTexts().contains("photo.png\n宽度:40\n高度:30"), 20000);
        host.clickDialog("OK");
        host.click("更多");
        host.clickDialog("图分享");
        host.idleUntil(() -> !host.external.isEmpty(), 20000);
        Intent send = host.external.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://com.pelrador.provider/shared/photo.png", String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        Bitmap shared = BitmapFactory.decodeFile(Paths.get(starter._provider._sharedfolder, "photo.png").toString());
        assertEquals(Color.RED, shared.getPixel(20, 15));
        float fitted = erpimage.mostCurrent._erpimageview1.getScaleX();
        host.tap(erpimage.mostCurrent._erpimageview1.getObject());
        host.idleUntil(() -> erpimage.mostCurrent._erpimageview1.getScaleX() > fitted * 1.05, 20000);
        host.click("更多");
        host.clickDialog("居中");
        host.idleUntil(() -> Math.abs(erpimage.mostCurrent._erpimageview1.getScaleX() - fitted) < 0.001, 20000);

        // pictures kept in the database: INVCG (item documents) and ADMME
        show(host, false, "photo.png", "PNG", "F01", "INVCG", "x", "", "");
        host.idleUntil(() -> erpimage.mostCurrent._mbmp.getObject().getPixel(20, 15) == Color.BLUE, 20000);
        show(host, false, "logo.png", "PNG", "F01", "INVG03", "F01", "", "");
        host.idleUntil(() -> erpimage.mostCurrent._mbmp.getObject().getPixel(20, 15) == Color.GREEN, 20000);

        // a design from ADMMG in the work order's colours: block A red, block B green on white cloth
        // (with AutoOrientation on, as the settings switch sets it, the sensor turns the screen)
        host.key(KeyEvent.KEYCODE_BACK);
        host.idleUntil(() -> host.top() instanceof erpboot, 20000);
        erppublic._autoorientation = true;
        show(host, true, "rose.dst", "DST", "F01", "INVG03", "F01", "W01", "0001");
        host.idleUntil(() -> host.texts().contains("黑布"), 20000);
        assertEquals(4, host.top().getRequestedOrientation()); // SCREEN_ORIENTATION_SENSOR
        Bitmap b = erpimage.mostCurrent._mbmp.getObject();
        int w = b.getWidth();
        int h = b.getHeight();
        assertEquals(Color.WHITE, b.getPixel(2, 2));
        assertEquals(Color.RED, b.getPixel(w / 4, h / 2));
        assertEquals(Color.GREEN, b.getPixel(w * 3 / 4, h / 2));
        // the black cloth: its own thread colours (blue, yellow)
        host.click("黑布");
        host.idleUntil(() -> erpimage.mostCurrent._mbmp.getObject().getPixel(2, 2) == Color.BLACK, 20000);
        b = erpimage.mostCurrent._mbmp.getObject();
        assertEquals(Color.BLUE, b.getPixel(w / 4, h / 2));
        assertEquals(Color.YELLOW, b.getPixel(w * 3 / 4, h / 2));

        // turned to landscape: the picture and the cloth strip follow the new size
        host.rotate("+land");
        host.idleUntil(() -> erpimage._mwidth > erpimage._mheight, 20000);
        host.idleUntil(() -> erpimage.mostCurrent._erpimageview1.getWidth() == erpimage._mwidth && starter._m_width == erpimage._mwidth
                && host.texts().contains("黑布"), 20000);

        // the design info (INVCH and INVCB of the item)
        Common.CallSubDelayed(erpboot.processBA, erpimage.getObject(), "Information");
        host.idleUntil(() -> host.dialogTexts().contains("玫瑰花/大号(F01)"), 20000);
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().stream().anyMatch(t -> t.startsWith("文档名称:rose.dst\n花型针数:20\n停止次数:1")));
        host.clickDialog("OK");

        // every embroidery format: a 2 cm line across the middle, in the default thread colour
        for (String type : new String[] {"DST", "DSB", "DSZ", "EXP", "DAT", "MST", "SAS", "TBF", "PAT", "DHE", "DHA"}) {
            Bitmap before = erpimage.mostCurrent._mbmp.getObject();
            show(host, true, "line." + type.toLowerCase(), type, "", format(type), "", "", "");
            host.idleUntil(() -> erpimage.mostCurrent._mbmp.getObject() != before, 20000);
            Bitmap f = erpimage.mostCurrent._mbmp.getObject();
            assertEquals(type, Color.BLACK, f.getPixel(f.getWidth() / 8, f.getHeight() / 2));
            assertEquals(type, Color.BLACK, f.getPixel(f.getWidth() * 7 / 8, f.getHeight() / 2));
            assertEquals(type, Color.WHITE, f.getPixel(f.getWidth() / 2, f.getHeight() / 4));
        }
        host.server.stop();
    }

    /** Opens the viewer as the module host does: GetParameter with the ten values. */
    static void show(Host host, boolean design, String name, String type, String item, Object data, String key2,
            String workOrder, String workOrderNo) throws Exception {
        Common.CallSubDelayed2(erpboot.processBA, erpimage.getObject(), "GetParameter",
                new Object[] {design, name, type, item, false, 4, data, key2, workOrder, workOrderNo});
        host.idleUntil(() -> host.top() instanceof erpimage, 20000);
    }

    static byte[] png(int color) {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** As the ERP keeps files: an 8-byte header, then the zlib data. */
    static byte[] stored(byte[] data) {
        Deflater d = new Deflater();
        d.setInput(data);
        d.finish();
        byte[] buf = new byte[data.length + 64];
        int n = d.deflate(buf);
        return concat(new byte[8], Arrays.copyOf(buf, n));
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /** Tajima DST: 20 stitches of +1 mm in x, a colour change after the first ten when twoColours. */
    static byte[] dst(boolean twoColours) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(new byte[512], 0, 512);
        for (int i = 0; i < 20; i++) {
            if (twoColours && i == 10) {
                o.write(new byte[] {0, 0, (byte) 0xC3}, 0, 3);
            }
            o.write(new byte[] {0x05, 0, 0x03}, 0, 3); // x +9 +1
        }
        o.write(new byte[] {0, 0, (byte) 0xF3}, 0, 3);
        return o.toByteArray();
    }

    /** The same 20-stitch line in each format's own records. */
    static byte[] format(String type) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        switch (type) {
            case "DSB":
            case "DAT":
                o.write(new byte[type.equals("DSB") ? 512 : 256], 0, type.equals("DSB") ? 512 : 256);
                for (int i = 0; i < 20; i++) {
                    o.write(new byte[] {(byte) 0x80, 0, 10}, 0, 3); // control, y, x
                }
                o.write(new byte[] {(byte) 0xF8, 0, 0}, 0, 3);
                return o.toByteArray();
            case "DSZ":
                o.write(new byte[512], 0, 512);
                for (int i = 0; i < 20; i++) {
                    o.write(new byte[] {0, 10, (byte) 0x80}, 0, 3); // y, x, control
                }
                return o.toByteArray();
            case "EXP":
                for (int i = 0; i < 20; i++) {
                    o.write(new byte[] {10, 0}, 0, 2);
                }
                o.write(new byte[] {(byte) 0x80, (byte) 0x80}, 0, 2);
                return o.toByteArray();
            case "TBF":
                o.write(new byte[0x600], 0, 0x600);
                for (int i = 0; i < 20; i++) {
                    o.write(new byte[] {10, 0, (byte) 0x80}, 0, 3);
                }
                o.write(new byte[] {0, 0, (byte) 0x8F}, 0, 3);
                return o.toByteArray();
            default:
                return dst(false);
        }
    }
}
