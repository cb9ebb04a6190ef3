package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class sfct06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    // Builds the scan filter from the screen's check boxes and date range,
    // runs the scan and fills the grid with the result.
    public static class ResumableSub_ToScan extends BA.ResumableSub {
        /**
         * _outexcel, _mworkcenter and _mworkname are passed through unchanged as the first request
         * fields. An empty work center widens the status filter in case 8.
         */
        public ResumableSub_ToScan(com.pelrador.sfc.sfct06 parent,boolean _outexcel,String _mworkcenter,String _mworkname) {
            this.parent = parent;
            this._outexcel = _outexcel;
            this._mworkcenter = _mworkcenter;
            this._mworkname = _mworkname;
        }
        com.pelrador.sfc.sfct06 parent;
        boolean _outexcel;
        String _mworkcenter;
        String _mworkname;
        String _msdate = "";
        String _medate = "";
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sbwhere = null;
        erp80.library.erprun _run = null;
        long days = 0L;
        int lastColumn = 0;
        int offset = 0;
        erp80.library.erpgrid _mgrid = null;
        String filterValue = "";
        int _mlastleft = 0;
        int _mlasttop = 0;
        String _vbback = "";
        String _theno = "";
        String[] sqlArgs = null;
        int argCount = 0;
        int _mmonth = 0;
        int _myear = 0;
        int _answer = 0;
        String _msorted = "";
        boolean _resuboolean = false;
        String _resustr = "";
        String[] cells = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try{
      switch (state) {
        case -1: {
            ;
            parent.__c.ReturnFromResumableSub(this,null);return;
        }

        case 0:
            state = 1;
            ;
    _msdate= "";
    _medate= "";
    _sb= new anywheresoftware.b4a.keywords.StringBuilderWrapper();
    _sbwhere= new anywheresoftware.b4a.keywords.StringBuilderWrapper();
    _run= new erp80.library.erprun();
    days= 0L;
    lastColumn= 0;
    offset= 0;
    _mgrid= new erp80.library.erpgrid();
    filterValue= "";
    _mlastleft= 0;
    _mlasttop= 0;
    _vbback= BA.ObjectToString(parent.__c.Chr((int) (8)));
    _theno= "";
    sqlArgs = new String[(int) (0)];
     java.util.Arrays.fill(sqlArgs,"");
    argCount= 0;
        case 1:
            //try
            state = 155;
            // Any exception from here on jumps to state 154, which logs it and returns False
            // instead of propagating.
            this.catchState = 154;
    this.state = 3;
    if (true) break;
        case 3:
            this.state = 4;
            this.catchState = 154;
            _sbwhere.Initialize();
    if (true) break;
        case 4:
            //if
            this.state = 9;
            if (_mworkcenter.length()>0) { 
                this.state = 6;
            }
            else {
                this.state = 8;
            }
    if (true) break;

        case 6:
            this.state = 9;
            argCount = (int) (0);
            sqlArgs = new String[(int) (0+1)];
            java.util.Arrays.fill(sqlArgs,"");
            sqlArgs[(int) (0)] = "";
            sqlArgs[(int) (0)] = "";
            // Without a work center, two status values are accepted instead of one. The work
            // center itself is added as a separate LI007 argument in case 11.
            _sbwhere.Append(" AND MOCKA.KA016<>'V' AND LI010>0 AND LC004=?");
            sqlArgs[(int) (0)] = "0";
    if (true) break;

        case 8:
            this.state = 9;
            argCount = (int) (1);
            sqlArgs = new String[(int) (1+1)];
            java.util.Arrays.fill(sqlArgs,"");
            sqlArgs[(int) (0)] = "";
            sqlArgs[(int) (1)] = "";
            sqlArgs[(int) (0)] = "0";
            sqlArgs[(int) (1)] = "2";
            _sbwhere.Append(" AND MOCKA.KA016<>'V' AND LI010>0 AND (LC004=? OR LC004=?)");
    if (true) break;
        case 9:
            this.state = 12;
            ;
            if (_mworkcenter.length()>0) { 
                this.state = 11;
                ;}
    if (true) break;

        case 11:
            this.state = 12;
            _sbwhere.Append(" AND LI007=?");
            argCount = (int) (argCount+1);
            // argCount is the index of the last filled slot, so the array is always argCount+1
            // long. Each optional filter appends its clause and its value together, keeping the ?
            // placeholders and sqlArgs in the same order.
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = _mworkcenter;
            ;
    if (true) break;

        case 12:
            this.state = 15;
            ;
            // CHK2 adds a GJ004 filter even when the field is empty, unlike the later check boxes,
            // which skip empty values.
            if (parent._getobjectvalue("CHK2",(byte) 0).equals("Y")) { 
                this.state = 14;
                ;}
    if (true) break;

        case 14:
            this.state = 15;
            _sbwhere.Append(" AND COPGJ.GJ004=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = parent._getobjectvalue("COPGJ.GJ004",(byte) 0);
            ;
    if (true) break;

        // Reached only through the catch below. catchState is cleared first, so an error while
        // logging is rethrown rather than looping.
        case 15:
            this.state = 16;
            ;
            _mmonth = parent.__c.DateTime.GetMonth(parent.__c.DateTime.getNow());
            _myear = parent.__c.DateTime.GetYear(parent.__c.DateTime.getNow());
            // DateParse and Date below read and write in this format. The range strings built from
            // year and month depend on it.
            parent.__c.DateTime.setDateFormat("yyyy-MM-dd");
            filterValue = parent._getobjectvalue("DATE",(byte) 0);
    case 16:
        //select
        this.state = 67;
        // The date choice is matched against fixed preset labels. Anything else, including an
        // empty value, goes to the default branch.
        switch (BA.switchObjectToInt(filterValue,"今天","昨天","前天","本周","本月","上月","本季","本年","今年","去年","前年","不限")) {
            case 0: {
                this.state = 18;
                ;
                break; }
            case 1: {
                this.state = 20;
                ;
                break; }
            case 2: {
                this.state = 22;
                ;
                break; }
            case 3: {
                this.state = 24;
                ;
                break; }
            case 4: {
                this.state = 32;
                ;
                break; }
            case 5: {
                this.state = 40;
                ;
                break; }
            case 6: {
                this.state = 42;
                ;
                break; }
            // Two labels share the year-to-date range, which runs from January 1 of this year to
            // today.
            case 7: 
            case 8: {
                this.state = 54;
                ;
                break; }
            case 9: {
                this.state = 56;
                ;
                break; }
            case 10: {
                this.state = 58;
                ;
                break; }
            case 11: {
                this.state = 60;
                ;
                break; }
            default: {
                this.state = 62;
                ;
                break; }
        }
        break;
        case 18:
            this.state = 67;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.getNow());
            _medate = _msdate;
    if (true) break;

        case 20:
            this.state = 67;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.getNow(),(int) (0),(int) (0),(int) (0-1)));
            _medate = _msdate;
    if (true) break;

        case 22:
            this.state = 67;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.getNow(),(int) (0),(int) (0),(int) (0-2)));
            _medate = _msdate;
    if (true) break;

        case 24:
            this.state = 25;
            days = parent.__c.DateTime.GetDayOfWeek(parent.__c.DateTime.getNow());
    if (true) break;

        case 25:
            //if
            // turn Sunday-first day of week into Monday = 1 ... Sunday = 7
            this.state = 30;
            if (days==1) { 
                this.state = 27;
            }
            else {
                this.state = 29;
            }
    if (true) break;

        case 27:
            this.state = 30;
            days = (long) (7);
    if (true) break;

        case 29:
            this.state = 30;
            days = (long) (days-1);
    if (true) break;

        case 30:
            this.state = 67;
            offset = (int) (days-1);
            // With Monday = 1 the week runs Monday to Sunday: on a Wednesday days is 3, so the
            // start is today minus 2 and the end today plus 4. On a Sunday days is 7, giving today
            // minus 6 through today.
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.getNow(),(int) (0),(int) (0),(int) (0-offset)));
            offset = (int) (7-days);
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.getNow(),(int) (0),(int) (0),offset));
    if (true) break;

        case 32:
            this.state = 33;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"));
    if (true) break;

        case 33:
            //if
            this.state = 38;
            // December cannot use "first of month+1 minus one day" because month 13 does not
            // parse, so the year end is used directly. For February 2024 the other branch gives
            // 2024-03-01 minus one day, which is 2024-02-29.
            if (_mmonth==12) { 
                this.state = 35;
            }
            else {
                this.state = 37;
            }
    if (true) break;

        case 35:
            this.state = 38;
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-12-31"));
    if (true) break;

        case 37:
            this.state = 38;
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString((_mmonth+1))+"-01"),(int) (0),(int) (0),(int) (0-1)));
    if (true) break;

        case 38:
            this.state = 67;
            ;
    if (true) break;

        case 40:
            this.state = 67;
            // Stepping back one month from the first of this month also crosses the year. In
            // January this gives December 1 through December 31 of the previous year.
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"),(int) (0),(int) (0-1),(int) (0)));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-"+BA.NumberToString(_mmonth)+"-01"),(int) (0),(int) (0),(int) (0-1)));
    if (true) break;

        case 42:
            this.state = 43;
    if (true) break;

        case 43:
            //if
            this.state = 52;
            // Quarters are fixed calendar blocks: months 1-3, 4-6, 7-9 and 10-12. Each ends the
            // day before the next quarter starts, and the last ends on December 31.
            if (_mmonth<4) { 
                this.state = 45;
            }
            else if(_mmonth<7) { 
                this.state = 47;
            }
            else if(_mmonth<10) { 
                this.state = 49;
            }
            else {
                this.state = 51;
            }
    if (true) break;

        case 45:
            this.state = 52;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-01-01"),(int) (0),(int) (0),(int) (0)));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-04-01"),(int) (0),(int) (0),(int) (0-1)));
    if (true) break;

        case 47:
            this.state = 52;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-04-01"),(int) (0),(int) (0),(int) (0)));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-07-01"),(int) (0),(int) (0),(int) (0-1)));
    if (true) break;

        case 49:
            this.state = 52;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-07-01"),(int) (0),(int) (0),(int) (0)));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-10-01"),(int) (0),(int) (0),(int) (0-1)));
    if (true) break;

        case 51:
            this.state = 52;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-10-01"),(int) (0),(int) (0),(int) (0)));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.Add(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-12-31"),(int) (0),(int) (0),(int) (0)));
    if (true) break;

        case 52:
            this.state = 67;
    if (true) break;

        case 54:
            this.state = 67;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.DateParse(BA.NumberToString(_myear)+"-01-01"));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.getNow());
    if (true) break;

        case 56:
            this.state = 67;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.DateParse(BA.NumberToString((_myear-1))+"-01-01"));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.DateParse(BA.NumberToString((_myear-1))+"-12-31"));
    if (true) break;

        case 58:
            this.state = 67;
            _msdate = parent.__c.DateTime.Date(parent.__c.DateTime.DateParse(BA.NumberToString((_myear-2))+"-01-01"));
            _medate = parent.__c.DateTime.Date(parent.__c.DateTime.DateParse(BA.NumberToString((_myear-2))+"-12-31"));
    if (true) break;

        case 60:
            this.state = 67;
            // The "no limit" choice still sends a bounded range, so the LI012 clauses are always
            // present.
            _msdate = "1900-01-01";
            _medate = "2099-12-31";
    if (true) break;

        case 62:
            this.state = 63;
    if (true) break;

        case 63:
            //if
            this.state = 66;
            // An unrecognised non-empty label aborts with a toast. An empty label falls through to
            // the explicit start and end fields LI003 and LJ003.
            if (filterValue.length()>0) { 
                this.state = 65;
            }
    if (true) break;

        case 65:
            this.state = 66;
            parent._merp._toastmessageshow2(parent._erppublic._strformat(ba,"无法识别的[{0}]日期信息",filterValue),parent.__c.True);
            if (true) {
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;};
    if (true) break;

        case 66:
            this.state = 67;
            _msdate = parent._getobjectvalue("LI003",(byte) 0);
            _medate = parent._getobjectvalue("LJ003",(byte) 0);
    if (true) break;

        case 67:
            this.state = 70;
            ;
            // Either bound empty, from a preset or from the manual fields, stops the scan before
            // any date arithmetic.
            if (_msdate.length()==0 || _medate.length()==0) { 
                this.state = 69;
            }
    if (true) break;

        case 69:
            this.state = 70;
            parent._merp._msgboxasync2("请先选择或设置查询日期范围！","提示");
            if (true) {
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;};
    if (true) break;

        case 70:
            this.state = 71;
            days = parent._erppublic._datediff(ba,"d",_msdate,_medate);
    if (true) break;

        case 71:
            //if
            this.state = 80;
            // A negative span means the start is after the end. Above 1100 days, roughly three
            // years, the user must confirm, and any answer other than positive abandons the scan.
            if (days<0) { 
                this.state = 73;
            }
            else if (days>1100) { 
                this.state = 75;
            }
    if (true) break;

        case 73:
            this.state = 80;
            parent._merp._msgboxasync2("查询起始日期必须小于终止日期","提示");
            if (true) {
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;};
    if (true) break;

        case 75:
            this.state = 76;
            parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"查询{0}天已超过三年,是否继续?",days),"提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),parent.__c.True));
            this.state = 156;
            return;
        // Resumes here with the dialog result. result[0] is the button code compared in case 76.
        case 156:
            this.state = 76;
            _answer = (Integer) result[0];
    if (true) break;

        case 76:
            //if
            this.state = 79;
            if (_answer!=parent._merp._positive) { 
                this.state = 78;
            }
    if (true) break;

        case 78:
            this.state = 79;
            if (true) {
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;};
    if (true) break;

        case 79:
            this.state = 80;
            ;
    if (true) break;

        case 80:
            this.state = 81;
            _sbwhere.Append(" AND LI012>=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            // LI012 is compared as a digit-only date, e.g. "2024-03-01" becomes "20240301". Both
            // bounds are inclusive.
            sqlArgs[(int) (argCount)] = _msdate.replace("-","");
            _sbwhere.Append(" AND LI012<=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = _medate.replace("-","");
    if (true) break;

        case 81:
            this.state = 88;
            if (parent._getobjectvalue("CHK3",(byte) 0).equals("Y")) { 
                this.state = 83;
                ;}
    if (true) break;

        case 83:
            this.state = 84;
            filterValue = parent._getobjectvalue("LI007",(byte) 0);
    if (true) break;

        case 84:
            //if
            this.state = 87;
            if (filterValue.length()>0) { 
                this.state = 86;
            }
    if (true) break;

        case 86:
            this.state = 87;
            _sbwhere.Append(" AND SFCLI.LI007=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = filterValue;
    if (true) break;

        case 87:
            this.state = 88;
            ;
    if (true) break;

        case 88:
            this.state = 95;
            if (parent._getobjectvalue("CHK4",(byte) 0).equals("Y")) { 
                this.state = 90;
                ;}
    if (true) break;

        case 90:
            this.state = 91;
            filterValue = parent._getobjectvalue("COPGJ.GJ006",(byte) 0);
    if (true) break;

        case 91:
            //if
            this.state = 94;
            if (filterValue.length()>0) { 
                this.state = 93;
            }
    if (true) break;

        case 93:
            this.state = 94;
            _sbwhere.Append(" AND COPGJ.GJ006=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = filterValue;
    if (true) break;

        case 94:
            this.state = 95;
            ;
    if (true) break;

        case 95:
            this.state = 102;
            if (parent._getobjectvalue("CHK5",(byte) 0).equals("Y")) { 
                this.state = 97;
                ;}
    if (true) break;

        case 97:
            this.state = 98;
            filterValue = parent._getobjectvalue("LI005",(byte) 0);
    if (true) break;

        case 98:
            //if
            this.state = 101;
            if (filterValue.length()>0) { 
                this.state = 100;
            }
    if (true) break;

        case 100:
            this.state = 101;
            _sbwhere.Append(" AND LI005=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = filterValue;
    if (true) break;

        case 101:
            this.state = 102;
            ;
    if (true) break;

        case 102:
            this.state = 109;
            if (parent._getobjectvalue("CHK6",(byte) 0).equals("Y")) { 
                this.state = 104;
                ;}
    if (true) break;

        case 104:
            this.state = 105;
            filterValue = parent._getobjectvalue("CMSAL.AL004",(byte) 0);
    if (true) break;

        case 105:
            //if
            this.state = 108;
            if (filterValue.length()>0) { 
                this.state = 107;
            }
    if (true) break;

        case 107:
            this.state = 108;
            _sbwhere.Append(" AND CMSAL.AL004=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = filterValue;
    if (true) break;

        case 108:
            this.state = 109;
            ;
    if (true) break;

        case 109:
            this.state = 122;
            if (parent._getobjectvalue("CHK7",(byte) 0).equals("Y")) { 
                this.state = 111;
                ;}
    if (true) break;

        case 111:
            this.state = 112;
            filterValue = parent._getobjectvalue("MOCKA.KA001",(byte) 0);
    if (true) break;

        case 112:
            //if
            this.state = 121;
            if (filterValue.length()>0) { 
                this.state = 114;
            }
    if (true) break;

        case 114:
            this.state = 115;
            ;
    if (true) break;

        case 115:
            //if
            this.state = 120;
            // Only the first character of the KA001 value decides the operator. Both branches bind
            // the same "0" argument in case 120, so the placeholder count is unchanged.
            if (filterValue.substring((int) (0),(int) (1)).equals("1")) { 
                this.state = 117;
            }
            else {
                this.state = 119;
            }
    if (true) break;

        case 117:
            this.state = 120;
            _sbwhere.Append(" AND AB037=?");
    if (true) break;

        case 119:
            this.state = 120;
            _sbwhere.Append(" AND AB037<>?");
    if (true) break;

        case 120:
            this.state = 121;
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = BA.NumberToString(0);
    if (true) break;

        case 121:
            this.state = 122;
            ;
    if (true) break;

        case 122:
            this.state = 129;
            if (parent._getobjectvalue("CHK8",(byte) 0).equals("Y")) { 
                this.state = 124;
                ;}
    if (true) break;

        case 124:
            this.state = 125;
            filterValue = parent._getobjectvalue("MOCKA.KA006",(byte) 0);
    if (true) break;

        case 125:
            //if
            this.state = 128;
            if (filterValue.length()>0) { 
                this.state = 127;
            }
    if (true) break;

        case 127:
            this.state = 128;
            _sbwhere.Append(" AND MOCKA.KA006=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            sqlArgs[(int) (argCount)] = filterValue;
    if (true) break;

        case 128:
            this.state = 129;
            ;
    if (true) break;

        case 129:
            this.state = 136;
            if (parent._getobjectvalue("CHK9",(byte) 0).equals("Y")) { 
                this.state = 131;
                ;}
    if (true) break;

        case 131:
            this.state = 132;
            filterValue = parent._getobjectvalue("LI006",(byte) 0);
    if (true) break;

        case 132:
            //if
            this.state = 135;
            if (filterValue.length()>0) { 
                this.state = 134;
            }
    if (true) break;

        case 134:
            this.state = 135;
            _sbwhere.Append(" AND LI006=?");
            argCount = (int) (argCount+1);
            sqlArgs = parent._erppublic._redimstring(ba,sqlArgs,(int) (argCount+1));
            // Only the first character of the LI006 value is bound.
            sqlArgs[(int) (argCount)] = filterValue.substring((int) (0),(int) (1));
    if (true) break;

        case 135:
            this.state = 136;
            ;
    if (true) break;

        case 136:
            this.state = 137;
            // The dates are reformatted to yyyyMMdd for the request fields, after the range checks
            // that needed the dashed form.
            _msdate = parent._erppublic._formatdate(ba,_msdate,"yyyyMMdd","","");
            _medate = parent._erppublic._formatdate(ba,_medate,"yyyyMMdd","","");
            _run._initialize(ba);
            _msorted = "";
    if (true) break;

        case 137:
            //if
            this.state = 140;
            if (parent._mobject.ContainsKey("s_Sorted")==parent.__c.True) { 
                this.state = 139;
            }
    if (true) break;

        case 139:
            this.state = 140;
            _msorted = parent._getobjectvalue("s_Sorted",(byte) 0);
            // A stored sort order is saved before the query. Its boolean result is not checked, so
            // a failed save does not stop the scan.
            parent.__c.WaitFor("complete", ba, this, _run._saveprivatedata(parent.__c.False,parent._m_programid,"10",_msorted,""));
            this.state = 157;
            return;
        case 157:
            this.state = 140;
            _resuboolean = (Boolean) result[0];
    if (true) break;

        case 140:
            this.state = 141;
            // backspace-separated request fields, the SQL arguments last
            _sb.Initialize();
            // The fields carry no names, so their order, including the six empty ones, is the
            // request layout. _outexcel travels as 1 or 0.
            _sb.Append(_vbback).Append(BA.ObjectToString((_outexcel ? 1 : 0)));
            _sb.Append(_vbback).Append(_mworkcenter);
            _sb.Append(_vbback).Append(_mworkname);
            _sb.Append(_vbback).Append(_sbwhere.ToString());
            _sb.Append(_vbback).Append(_msdate);
            _sb.Append(_vbback).Append(_medate);
            _sb.Append(_vbback).Append(parent._mgridary[(int) (3)]);
            _sb.Append(_vbback).Append(_msorted);
            _sb.Append(_vbback).Append(parent._m_orderstr);
            _sb.Append(_vbback).Append("");
            _sb.Append(_vbback).Append("");
            _sb.Append(_vbback).Append("");
            _sb.Append(_vbback).Append("");
            _sb.Append(_vbback).Append("");
            _sb.Append(_vbback).Append("");
            _sb.Append(parent._erppublic._join(ba,sqlArgs,(int) (0),(int) (-1),_vbback,parent.__c.True));
            parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在查询(请稍候)..."),parent.__c.False);
            parent.__c.WaitFor("complete", ba, this, _run._asp5("T06","SFC","Scan",_sb.ToString()));
            this.state = 158;
            return;
        case 158:
            this.state = 141;
            _resustr = (String) result[0];
            // The dialog is hidden as soon as the reply arrives, before any parsing that could
            // throw.
            parent.__c.ProgressDialogHide();
            // The last-row marker is reset because the grid is about to be refilled.
            parent._m_lastrow = (int) (-1);
            _mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (0)).getTag());
            // Redraw stays off while rows are rebuilt. Every path below turns it back on before
            // returning, except an exception.
            _mgrid._setredraw(parent.__c.False);
    if (true) break;

        case 141:
            //if
            this.state = 152;
            // A reply shorter than 20 characters is treated as a message rather than data.
            // Non-empty text is shown as is, an empty reply as "not found", and both return False
            // with the grid cut to 2 rows.
            if (_resustr.length()<20) { 
                this.state = 143;
            }
            else {
                this.state = 151;
            }
    if (true) break;

        case 143:
            this.state = 144;
            _mgrid._setrows((int) (2));
            _mgrid._setredraw(parent.__c.True);
    if (true) break;

        case 144:
            //if
            this.state = 149;
            if (_resustr.length()>0) { 
                this.state = 146;
            }
            else {
                this.state = 148;
            }
    if (true) break;

        case 146:
            this.state = 149;
            parent._merp._toastmessageshow2(_resustr,parent.__c.True);
    if (true) break;

        case 148:
            this.state = 149;
            parent._merp._toastmessageshow2("没有找到信息",parent.__c.True);
    if (true) break;

        case 149:
            this.state = 152;
            if (true) {
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;};
    if (true) break;

        case 151:
            this.state = 152;
            _mgrid._clearalltext((int) (1));
    if (true) break;

        case 152:
            this.state = 155;
            // the first cell holds the column count
            sqlArgs = parent.__c.Regex.Split("\t",_resustr+" ");
            cells = new String[(int) (0)];
            java.util.Arrays.fill(cells,"");
            cells = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),sqlArgs[(int) (0)]);
            // days is reused here as the column count parsed from the first cell, and it sets the
            // grid width.
            days = (long) Double.parseDouble(parent._erppublic._val(ba,cells[(int) (0)]));
            _mgrid._setrows((int) (0));
            _mgrid._setcols((int) (days));
            lastColumn = sqlArgs.length-1;
            // Cell 0 held the column-count header, so it is overwritten with the row-number
            // caption before the row is added.
            sqlArgs[(int) (0)] = "No";
            offset = (int) (sqlArgs.length/(double)days);
            _mgrid._addrow(sqlArgs);
            // The header row after the fixed rows is tinted, and the alternate shading starts from
            // the row after it.
            _mgrid._rowcolor(_mgrid._getfixedrows(),parent.__c.Colors.RGB((int) (255),(int) (255),(int) (150)));
            _mgrid._alternatecolor((int) (_mgrid._getfixedrows()+1),parent.__c.Colors.RGB((int) (205),(int) (255),(int) (231)),(int) (0),parent.__c.False);
            _mgrid._autofixedwidth((int) (-2),parent.__c.False);
            _mgrid._setredraw(parent.__c.True);
            if (true) {
            parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;};
    if (true) break;

        case 154:
            this.state = 155;
            this.catchState = 0;
            parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
            if (true) {
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;};
    if (true) break;

        case 155:
            this.state = -1;
            this.catchState = 0;
    if (true) break;

            }
        } 
       catch (Exception e) {
            // With catchState 0, outside the guarded region, the exception is rethrown to the
            // caller of resume.
            if (catchState == 0) { throw (e); }
            state = catchState;
			ba.setLastException(e);
      }
    }
    }
}

}
