// Stand-in for what the ERP database does when a document's header row is deleted: its lines go with it
// (amsg07, invg03, invg05, invg10, mocg04, mocg13, mpsg02, mpsg06 and sfcg11 delete only the header row).
// An H2 trigger AFTER DELETE ON <header> FOR EACH ROW (src/main/sql/erp.sql) named
// "<line table>: <link field>=<header field>[ AND ...]", the links that SYSTS TS014/TS015 name: it deletes
// the rows of the line table whose link fields hold the deleted header row's values.
package erpservice;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.tools.TriggerAdapter;

public class DeleteLines extends TriggerAdapter {
    String delete;
    String[] headerFields;

    @Override
    public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before, int type)
            throws SQLException {
        super.init(conn, schemaName, triggerName, tableName, before, type);
        String[] p = triggerName.split(": ");
        String[] links = p[1].split(" AND ");
        headerFields = new String[links.length];
        for (int i = 0; i < links.length; i++) {
            headerFields[i] = links[i].substring(links[i].indexOf('=') + 1);
            links[i] = links[i].substring(0, links[i].indexOf('=')) + "=?";
        }
        delete = "DELETE FROM \"" + schemaName + "\"." + p[0] + " WHERE " + String.join(" AND ", links);
    }

    @Override
    public void fire(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {
        Object[] v = new Object[headerFields.length];
        for (int i = 0; i < v.length; i++) {
            v[i] = oldRow.getObject(headerFields[i]);
        }
        ErpCall.exec(conn, delete, v);
    }
}
