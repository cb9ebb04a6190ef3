package com.pelrador;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.sun.net.httpserver.HttpServer;
import com.zenbelio.lib.erppublic;

import erp80.library.erprun;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the jobs rest on, each branch once, with values worked out from the code: the connection
 * header encryption, the saved connection (ErpSet.ini), the barcode rules, the number, text and date
 * rules of erppublic, and erprun's answers when the service fails. One method: the B4A state is static
 * and bound to the first application of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private Host host;

    @Test
    public void rulesTheJobsRestOn() throws Exception {
        host = new Host(0);
        host.saveConnection("ERP80");
        BA ba = starter.processBA;

        // connection header encryption: "****", base64 length (hex 4), byte sum (hex 4), base64 of each
        // byte plus key[1..] (key "0123456789", seed = sum 65 + its bytes 525 = 590: key[1] = 32+(590-2*49)%94 = 54, 65+54 = w)
        assertEquals("****00040041dw==", erppublic._textaddpwd(ba, "A", "0123456789", "UTF8"));
        assertEquals("O", erppublic._textdelpwd(ba, "****00040041dw==", "9876543210", "UTF8")); // wrong key: 119-40
        String head = "\t(local)\tERP80\terp\t密码\t0\tU01\t张三\t" + "x".repeat(40); // key wraps, bytes wrap past 255
        assertEquals(head, erppublic._textdelpwd(ba, erppublic._textaddpwd(ba, head, "2024", "UTF8"), "2024", "UTF8"));
        assertEquals("****00000000", erppublic._textaddpwd(ba, "", "2024", "UTF8"));
        assertEquals("", erppublic._textdelpwd(ba, "****00000000", "2024", "UTF8"));
        assertEquals("[{\"0\":\"AL001\"}]", erppublic._textdelpwd(ba, "[{\"0\":\"AL001\"}]", "", "UTF8")); // plain reply

        // the saved connection: ConfigStr in ErpSet.ini, encrypted; read back field by field; none saved
        String[] conn = {"10.0.0.1", "ERPSYS", "sa", "系统密码", "10.0.0.2", "ERP80", "erp", "公司密码", "http://10.0.0.3:81", "(local)"};
        setConnection(conn);
        assertTrue(erppublic._writeconfig(ba));
        String saved = erppublic._readini(ba, "ConfigStr", "", erppublic._rootdir, erppublic._appset);
        assertTrue(saved, saved.startsWith("****") && !saved.contains("公司密码"));
        setConnection(new String[10]);
        assertTrue(erppublic._readconfig(ba));
        assertArrayEquals(conn, new String[] {erppublic._openserverip, erppublic._openservermdb, erppublic._openservername,
                erppublic._openserverpwd, erppublic._openuserip, erppublic._openusermdb, erppublic._openusername,
                erppublic._openuserpwd, erppublic._aspnetserver, erppublic._aspnetmssql});
        erppublic._removeini(ba, "ConfigStr", erppublic._rootdir, erppublic._appset);
        assertFalse(erppublic._readconfig(ba));

        // barcode rules (SYSCR rows: prefix, three length parts, type id): the first rule whose prefix
        // starts the code gives the type id padded to 3 digits and the rest of the code
        List rules = rows(new Object[] {"CR001", "CR002", "CR003", "CR004", "CR005"},
                new Object[] {"80", 2, 0, 0, "80"}, new Object[] {"12", 1, 1, 0, "5"});
        assertTrue(erppublic._updatecode(ba, rules, 6));
        assertEquals("080E01", erppublic._getcodetype(ba, "80E01"));
        assertEquals("005ABC", erppublic._getcodetype(ba, "12ABC"));
        assertEquals("", erppublic._getcodetype(ba, "77ABC"));
        assertEquals("", erppublic._getcodetype(ba, "8")); // shorter than the first prefix

        // _val: a number as is, else its leading number (sign first, one point), else 0
        assertEquals("12.5", erppublic._val(ba, "12.50"));
        assertEquals("12.5", erppublic._val(ba, "+12.5.3kg"));
        assertEquals("-7", erppublic._val(ba, " -7-2"));
        assertEquals("3", erppublic._val(ba, "3+4"));
        assertEquals("0", erppublic._val(ba, "kg"));
        assertEquals("0", erppublic._val(ba, "-"));

        // SQL parameters: ? -> @0, @1 ...; joined with a leading separator each (true) or between (false)
        assertEquals("UPDATE T SET A=@0 WHERE B=@1", erppublic._replace3(ba, "UPDATE T SET A=? WHERE B=?"));
        assertEquals("SELECT 1", erppublic._replace3(ba, "SELECT 1"));
        assertEquals("\ta\tb", erppublic._join(ba, new String[] {"a", "b", "c"}, 0, 1, "\t", true));
        assertEquals("a,b,c", erppublic._join(ba, new String[] {"a", "b", "c"}, 0, -1, ",", false));
        assertEquals("未知条码:80X", erppublic._strformat(ba, "未知条码:{0}", "80X"));
        assertEquals("b-a", erppublic._strformat(ba, "{1}-{0}", new String[] {"a", "b"}));

        // rows of asp0 (row 0: field names) flattened n per row; one row to an array, Null -> ""
        List groups = rows(new Object[] {"JL004", "1", "2"}, new Object[] {"M1", 2, 7.5}, new Object[] {"M2", 1, 0});
        assertArrayEquals(new String[] {"M1", "2", "7.5", "M2", "1", "0"}, erppublic._asplisttoary(ba, groups, (byte) 3));
        assertEquals(0, erppublic._asplisttoary(ba, rows(new Object[] {"JL004", "1", "2"}), (byte) 3).length);
        Map one = new Map();
        one.Initialize();
        one.Put("0", " A1 ");
        one.Put("1", "Null");
        one.Put("2", 5);
        assertArrayEquals(new String[] {"A1", "", "5"}, erppublic._asprstoary(ba, one));

        // dates: digits into @ slots; formats; parts; differences and sums by interval and text length
        assertEquals("2024-03-05", erppublic._format2(ba, "2024/03/05", "@@@@-@@-@@"));
        assertEquals("20240305", erppublic._format2(ba, "20240305", "yyyyMMdd"));
        assertEquals("20240305", erppublic._formatdate(ba, "2024/03/05", "yyyyMMdd", "", ""));
        assertEquals("2024-03-05 20:30", erppublic._formatdate(ba, "2024-03-05 20:30:15", "yyyy-MM-dd HH:mm", "", ""));
        assertEquals("202403052030", erppublic._formatdate(ba, "2024-03-05", "yyyyMMdd", "20:30:15", "HHmm"));
        assertEquals("abc", erppublic._formatdate(ba, "abc", "yyyyMMdd", "", ""));
        assertEquals("2024-03-05 20:30:15", erppublic._switchdate(ba, "20240305203015")); // 14 digits, no separators
        assertEquals("20240305", erppublic._getdati(ba, true, "2024-03-05", 1, ""));
        assertEquals("2024-03-05 20:30:15", erppublic._getdati(ba, true, "2024-03-05", 6, "20:30:15"));
        assertEquals("20:30:15", erppublic._getdati(ba, true, "", 5, "20:30:15"));
        assertEquals("240305203015000", erppublic._getdati(ba, true, "2024-03-05", 0, "20:30:15"));
        assertEquals("", erppublic._getdati(ba, true, "", 4, ""));
        assertTrue(erppublic._isdate(ba, "2024-03-05"));
        assertFalse(erppublic._isdate(ba, "2024/03/05"));
        assertEquals(31, erppublic._datediff(ba, "d", "2024-01-30", "2024-03-01"));
        assertEquals(10, erppublic._datediff(ba, "h", "2024-01-31 22:30:00", "2024-02-01 09:15:00"));
        assertEquals(570, erppublic._datediff(ba, "n", "08:00:00", "17:30:00"));
        assertEquals("2024-03-01", erppublic._dateadd(ba, "d", 3, "2024-02-27"));
        assertEquals("2024-02-01 01:30:00", erppublic._dateadd(ba, "h", 3, "2024-01-31 22:30:00"));
        assertEquals("00:15:00", erppublic._dateadd(ba, "n", 45, "23:30:00"));

        // erprun when the service fails (status 500, body "down"): asp0 4 tries then the error row,
        // asp1 4 tries then "", asp5 5 tries then a toast and the message, a log record not stored;
        // a reply asp0 can't read (200, "oops"): the error row at once
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger tries = new AtomicInteger();
        int[] status = {500};
        down.createContext("/", ex -> {
            tries.incrementAndGet();
            ex.getRequestBody().readAllBytes();
            ex.sendResponseHeaders(status[0], 4);
            ex.getResponseBody().write((status[0] == 500 ? "down" : "oops").getBytes());
            ex.close();
        });
        down.start();
        erppublic._aspnetserver = "http://127.0.0.1:" + down.getAddress().getPort();
        main._setaspserverpost();
        erprun run = new erprun();
        run._initialize(ba);
        List err = (List) host.await(starter.processBA, run._asp0("0", "SELECT AL001 FROM CMSAL", ""));
        assertEquals(4, tries.getAndSet(0));
        assertEquals(1, err.getSize());
        assertEquals(0, ((java.util.Map<?, ?>) err.Get(0)).get("Rcnt"));
        assertEquals("down", ((java.util.Map<?, ?>) err.Get(0)).get("Error"));
        assertEquals("", host.await(starter.processBA, run._asp1("0", (byte) 1, "SELECT AL002 FROM CMSAL", "")));
        assertEquals(4, tries.getAndSet(0));
        assertEquals("down", host.await(starter.processBA, run._asp5("SFCG07", "SFC", "GetList", "")));
        assertEquals(5, tries.getAndSet(0));
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
        assertEquals(false, host.await(starter.processBA, run._cmdsavelog("1", "Add", "SFCG07", "U01", "K1", "")));
        assertEquals(1, tries.getAndSet(0));
        status[0] = 200;
        err = (List) host.await(starter.processBA, run._asp0("0", "SELECT AL001 FROM CMSAL", ""));
        assertEquals(1, tries.get());
        assertEquals(1, err.getSize());
        assertEquals(0, ((java.util.Map<?, ?>) err.Get(0)).get("Rcnt"));
        assertTrue(((java.util.Map<?, ?>) err.Get(0)).containsKey("Error"));
        down.stop(0);
        host.server.stop();
    }

    private static void setConnection(String[] v) {
        erppublic._openserverip = v[0];
        erppublic._openservermdb = v[1];
        erppublic._openservername = v[2];
        erppublic._openserverpwd = v[3];
        erppublic._openuserip = v[4];
        erppublic._openusermdb = v[5];
        erppublic._openusername = v[6];
        erppublic._openuserpwd = v[7];
        erppublic._aspnetserver = v[8];
        erppublic._aspnetmssql = v[9];
    }

    /** An asp0 result: row 0 the field names, then the rows, each a map keyed "0".."n". */
    private static List rows(Object[]... r) {
        List list = new List();
        list.Initialize();
        for (Object[] values : r) {
            HashMap<String, Object> row = new HashMap<>();
            for (int i = 0; i < values.length; i++) {
                row.put(String.valueOf(i), values[i]);
            }
            list.Add(row);
        }
        return list;
    }
}
