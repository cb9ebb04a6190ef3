// Stand-in for the ERP web service page ErpExcel.aspx: function Excel (asp4) makes a report file whose
// bytes erprun._asp4 writes as the .xls. The first parameter names the report: "Grid" (moct02's export
// of its query grid) gives the grid as an Excel 2003 XML workbook (SpreadsheetML, which Excel opens as
// .xls); other kinds are added by their modules (sfcg07: "18").
package erpservice;

import java.nio.charset.StandardCharsets;

public class ErpExcel {
    public byte[] Excel(ErpCall c) throws Exception {
        String[] a = c.args();
        switch (a[0]) {
            case "Grid":
                return grid(c);
            case "18":
                return SFCG07.report(c);
            default:
                return ("No report " + a[0]).getBytes(StandardCharsets.UTF_8);
        }
    }

    /** \t Grid \t program \t grid \t columns \t rows \t title, then every cell (row-major, row 0 = captions)
     *  led by Chr(8): one worksheet with the grid's rows as texts (codes keep their form), column 0 (the row
     *  numbers) left out. */
    byte[] grid(ErpCall c) {
        String[] a = c.args();
        int cols = Integer.parseInt(a[3]);
        int rows = Integer.parseInt(a[4]);
        String[] cell = a[5].split("\b", -1);
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<?mso-application progid=\"Excel.Sheet\"?>\n"
                + "<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n"
                + "<Worksheet ss:Name=\"" + xml(cell[0].isEmpty() ? a[1] : cell[0]) + "\"><Table>\n");
        for (int r = 0; r < rows; r++) {
            x.append("<Row>");
            for (int k = 1; k < cols; k++) {
                String v = 1 + r * cols + k < cell.length ? cell[1 + r * cols + k] : "";
                x.append("<Cell><Data ss:Type=\"String\">").append(xml(v)).append("</Data></Cell>");
            }
            x.append("</Row>\n");
        }
        x.append("</Table></Worksheet>\n</Workbook>\n");
        return x.toString().getBytes(StandardCharsets.UTF_8);
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
