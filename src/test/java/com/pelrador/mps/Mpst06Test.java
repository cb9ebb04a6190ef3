package com.pelrador.mps;

import static com.pelrador.Views.find;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import anywheresoftware.b4a.objects.streams.File;

import com.pelrador.Host;
import com.pelrador.erpboot;
import com.zenbelio.lib.erppublic;

import erp80.library.erpgrid;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Production boards (MPST06): board definitions, the machine board and its refresh, opening it at once, a step board. */
@RunWith(RobolectricTestRunner.class)
public class Mpst06Test {
    @Test
    public void definesShowsRefreshesAndAutoOpensABoard() throws Exception {
        Host host = open();
        mpst06 m = (mpst06) host.mold();
        erpgrid g = m._g_mpsjk;

        // a new definition: a machine board of workplace W1, saved as the program's private data 11
        m._cmdnew(false);
        host.idleUntil(() -> host.texts().contains("保存"), 20000);
        String[][] v = {{"Board", "0"}, {"JK002", "W1"}, {"LEFT", "0"}, {"TOP", "0"}, {"WIDTH", "[:Width]"},
                {"HEIGHT", "[:Height]*0.5"}, {"TIME", "3"}, {"ZOOM", "1"}, {"SELECT", "Y"}, {"TITLE", "一车间"},
                {"TILHEIGHT", "40"}, {"ROWHEIGHT", "30"}, {"COLWIDTH", "0,10,20,20,20,20,20"}, {"SHOWALL", "Y"},
                {"STANDARD", "50"}, {"PARAMETER1", "255/65280"}};
        for (String[] x : v) {
            g._textmatrix(1, g._getfieldsindex(x[0]), x[1]);
        }
        host.click("保存");
        host.idleUntil(() -> definitions(host).contains("\b一车间\b"), 20000);
        assertTrue(definitions(host).startsWith("\b30\b0\bW1\b"));

        // edit: the title changes (once the saved definitions are read back into the grid)
        settle(host);
        m._cmdedit(false);
        g._textmatrix(1, g._getfieldsindex("TITLE"), "一车间看板");
        host.click("保存");
        host.idleUntil(() -> definitions(host).contains("\b一车间看板\b"), 20000);
        settle(host);

        // the board: planned and made today per machine of W1; it reloads when new output is booked
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        host.sql("ERP80", "INSERT INTO MPSJL(JL001,JL002,JL003,JL004,JL005,JL006,JL007,JL010) VALUES(?,?,?,?,?,?,?,?)",
                day + "080000", "W1", "D1", "M01", "1", "5101", "001", "100");
        output(host, "k1", 30, day);
        host.click("打开看板");
        host.idleUntil(() -> host.texts().contains("一车间看板") && shows(host, "30%"), 20000);
        assertTrue(host.texts().contains("M01"));
        output(host, "k2", 20, day);
        host.idleUntil(() -> shows(host, "50%"), 60000);

        // open it at once: 设置打开方式 -> 自动开启看板 writes AutoLoad=2, and the next start of MPST06 shows the board
        m._cmdautomatic();
        host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog(), "自动开启看板") != null, 20000);
        find(ShadowDialog.getLatestDialog(), "自动开启看板").performClick();
        host.idleUntil(() -> "2".equals(ini()), 20000);
        while (!(host.top() instanceof erpboot)) {
            host.key(KeyEvent.KEYCODE_BACK);
        }
        host.click("看板");
        host.idleUntil(() -> host.mold() != null && shows(host, "50%"), 20000);

        // a step board (检品完成率) of workplace Q1 whose day begins 24 hours late: the routing steps at Q1 of the
        // orders scheduled yesterday, to make LH009 against made LH011
        mpst06 again = (mpst06) host.mold();
        String yesterday = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 86400000L));
        host.sql("ERP80", "INSERT INTO MPSJL(JL001,JL002,JL003,JL004,JL005,JL006,JL007,JL010) VALUES(?,?,?,?,?,?,?,?)",
                yesterday + "080000", "W1", "D1", "M01", "1", "5102", "001", "80");
        host.sql("ERP80", "INSERT INTO CMSAT(AT001,AT002) VALUES(?,?)", "Q", "检品");
        String[][] steps = {{"5102", "0020", "Q", "Q1", "80", "20"}, {"5102", "0010", "E", "W1", "80", "56"}, {"5101", "0020", "Q", "Q1", "100", "10"}};
        for (String[] h : steps) {
            host.sql("ERP80", "INSERT INTO SFCLH(LH001,LH002,LH003,LH004,LH006,LH009,LH011) VALUES(?,'001',?,?,?,?,?)", (Object[]) h);
        }
        host.key(KeyEvent.KEYCODE_BACK);
        host.idleUntil(() -> !shows(host, "50%"), 20000);
        again._cmdedit(false);
        for (String[] x : new String[][] {{"Board", "1"}, {"JK002", "Q1"}, {"BACKHOUR", "24"}}) {
            again._g_mpsjk._textmatrix(1, again._g_mpsjk._getfieldsindex(x[0]), x[1]);
        }
        host.click("保存");
        host.idleUntil(() -> definitions(host).startsWith("\b30\b1\bQ1\b"), 20000);
        settle(host);
        host.click("打开看板");
        host.idleUntil(() -> shows(host, "25%"), 20000);
        assertTrue(host.texts().contains("检品") && host.texts().contains("5102-001"));
        assertTrue(!shows(host, "70%") && !shows(host, "10%"));

        // delete: the stored definitions are cleared
        again._cmddelete(false);
        host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog(), "是否删除当前看板参数信息？") != null, 20000);
        find(ShadowDialog.getLatestDialog(), "确定").performClick();
        host.idleUntil(() -> definitions(host).isEmpty(), 20000);
        host.server.stop();
    }

    static Host open() throws Exception {
        Host host = new Host(0);
        host.user("ERP80", "Y");
        host.menuItem("MPST06", 1, "看板", "生产看板");
        host.sql("ERP80", "INSERT INTO CMSAH(AH001,AH002,AH003) VALUES(?,?,?)", "W1", "M01", "一号车");
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        host.open("看板", "打开看板");
        return host;
    }

    /** Whether a text on screen is t (the last cell of a board row keeps a trailing space). */
    static boolean shows(Host host, String t) {
        return host.texts().stream().anyMatch(x -> x.trim().equals(t));
    }

    /** Lets the module finish what it is doing (its reloads from the stand-in) for 2 s. */
    static void settle(Host host) throws Exception {
        long end = System.currentTimeMillis() + 2000;
        host.idleUntil(() -> System.currentTimeMillis() > end, 20000);
    }

    /** Output booked on machine M01 today (SFCLI with its SFCLJ detail). */
    static void output(Host host, String key, int qty, String day) throws Exception {
        host.sql("ERP80", "INSERT INTO SFCLI(LI001,LI002,LI003,LI008,LI010,LI012) VALUES(?,?,?,?,?,?)", "5101", "001", key, "E01", qty, day);
        host.sql("ERP80", "INSERT INTO SFCLJ(LJ001,LJ002,LJ003,LJ007) VALUES(?,?,?,?)", "5101", "001", key, "M01");
    }

    /** The board definitions as stored (private data 11 of the user). */
    static String definitions(Host host) {
        return host.privateData("MPST06", "Private:11");
    }

    static String ini() {
        try {
            return erppublic._readini(null, "AutoLoad", "0", File.getDirInternal(), "ErpSet.ini");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
