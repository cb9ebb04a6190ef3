/*
 * Runs SQL through erprun's asp0, asp1 and asp3 calls against the test host's web service, then
 * checks the replies. The host seeds two CMSAL rows before erprun is initialised on the starter's
 * process. The same asp0 query is repeated once for each read type, and then once for a missing
 * table. After that come a one-value read, an update verified directly in the database, and a
 * named server function. Each call's result is awaited through host.await.
 */
package com.pelrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;

import erp80.library.erprun;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The protocol round trip through erprun against the ERP web service stand-in: asp0 rows (through
 * each reply form of test1/2/3.aspx) and an error row, asp1 type 1 (GET) and type 2 (POST, forced
 * compression), asp3 with a named function.
 */
@RunWith(RobolectricTestRunner.class)
public class ErprunTest {
    private Host host;
    private erprun run;

    @Test
    public void aspCallsRoundTrip() throws Exception {
        host = new Host(0);
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002,AL004,FLag) VALUES(?,?,?,?)", "E01", "张三", null, 2);
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002,AL004,FLag) VALUES(?,?,?,?)", "E02", "李四", "A", 0);
        host.saveConnection("ERP80");
        run = new erprun();
        run._initialize(starter.processBA);

        // Parameters follow as tab-separated values after a leading tab: "\tE01" binds @0 to E01.
        String sql = "SELECT AL001,AL002 AS Name,AL004,FLag FROM CMSAL WHERE AL001>=@0 ORDER BY AL001";
        for (byte type = 0; type <= 2; type++) {
            erppublic._aspreadtype = type;
            // The read type must be set before this call so the post address follows it.
            main._setaspserverpost();
            List rows = (List) host.await(starter.processBA, run._asp0("0", sql, "\tE01"));
            // Row 0 carries the column names (the alias Name under key "1"), then E01 and E02;
            // keys are column positions as strings.
            assertEquals(3, rows.getSize());
            assertEquals("Name", row(rows, 0).get("1"));
            assertEquals("E01", row(rows, 1).get("0"));
            assertEquals("张三", row(rows, 1).get("1"));
            // E01's null AL004 comes back as the text "Null".
            assertEquals("Null", row(rows, 1).get("2"));
            assertEquals("2", String.valueOf(row(rows, 1).get("3")));
            assertEquals("A", row(rows, 2).get("2"));
        }
        List err = (List) host.await(starter.processBA, run._asp0("0", "SELECT XX001 FROM NOSUCH", ""));
        assertEquals(1, err.getSize());
        assertTrue(row(err, 0).toString(), String.valueOf(row(err, 0).get("Error")).contains("NOSUCH"));

        assertEquals("李四", host.await(starter.processBA, run._asp1("0", (byte) 1, "SELECT AL002 FROM CMSAL WHERE AL001=@0", "\tE02")));
        // A query matching no row yields an empty string.
        assertEquals("", host.await(starter.processBA, run._asp1("0", (byte) 1, "SELECT AL002 FROM CMSAL WHERE AL001=@0", "\tE09")));
        // Type 2 returns the affected-row count, confirmed below by reading the table directly.
        assertEquals("1", host.await(starter.processBA, run._asp1("2", (byte) 2, "UPDATE CMSAL SET AL002=@1 WHERE AL001=@0", "\tE01\t王五")));
        assertEquals("王五", host.value("ERP80", "SELECT AL002 FROM CMSAL WHERE AL001='E01'"));

        assertEquals("2", host.await(starter.processBA, run._asp3("2", "ErpPublic", "GetRecn", "\t0\tSELECT COUNT(-1) FROM CMSAL")));
        host.server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> row(List rows, int i) {
        return (Map<String, Object>) rows.Get(i);
    }
}
