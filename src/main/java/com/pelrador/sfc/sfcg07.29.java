package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

/**
 * ResumableSub_funCheckPack reads these fields and writes back only _temporaryvalue and
 * _defaselectall.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;

    public String _defaworkno = "";      //生产
    public String _defasubsidyno = "";
    public String _defascrapno = "";     //报废
    public String _defadefectiveno = ""; // 次品
    public String _defaatmachine = "";   // 设备-车间
    /**
     * When false, a scan passes once its pack and craft are found.
     */
    public boolean _m_strictcontrols = false;
    /**
     * Together with a listed machine workroom, this gates dividing subsidy quantities by the
     * design value.
     */
    public boolean _m_machinedisign = false;
    public boolean _defaselectall = false;   //当前界面全选
    /**
     * When true, messages go to a red label; otherwise they go to an async message box.
     */
    public boolean _atscancard = false;
    /**
     * Holds the quantity text written to LI010 after a rejected scan. It is emptied when its value
     * is 0.
     */
    public String _temporaryvalue = "";   //临时数量
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Checks a scanned quantity for one pack against its count and earlier records. It returns
     * false when the pack or craft is missing or a limit is broken. It returns true when strict
     * controls are off, the craft's check type is not "Y", or the quantity fits. Over-scan lines
     * are appended to _mreturn.ReturnStr.
     */
    public static class ResumableSub_funCheckPack extends BA.ResumableSub {
        public ResumableSub_funCheckPack(sfcg07 parent,String _mtype,String _mno,double _morder,String _mpackno,double _mquantity,String _munit,String _mcrafts,String _mdate,String _mworkroom,String _mstyle,erppublic._ftypereturn _mreturn) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
            this._morder = _morder;
            this._mpackno = _mpackno;
            this._mquantity = _mquantity;
            this._munit = _munit;
            this._mcrafts = _mcrafts;
            this._mdate = _mdate;
            this._mworkroom = _mworkroom;
            this._mstyle = _mstyle;
            this._mreturn = _mreturn;
        }
        sfcg07 parent;
        String _mtype;
        String _mno;
        double _morder;
        String _mpackno;
        double _mquantity;
        String _munit;
        String _mcrafts;
        String _mdate;
        String _mworkroom;
        String _mstyle;
        erppublic._ftypereturn _mreturn;
        int limit140;
        int step140;
        String _values = "";
        String _b = "";
        double _remain = 0.0;
        double _m = 0.0;
        double _mwork = 0.0;
        int _i = 0;
        double _packcount = 0.0;
        String _packunit = "";
        double _makecount = 0.0;
        String _newunit = "";
        String _mchecktype = "";
        boolean _mcheckorder = false;
        int _mdesign = 0;
        double _mchanglong = 0.0;
        double _mhypercross = 0.0;
        Map _temprs = null;
        erprun _run = null;
        StringBuilderWrapper _builder = null;
        boolean _resucheckpack = false;
        String _vbcrlf = "";
        List _listrs = null;
        String _resustr = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this,null);
                            return;

                        case 0:
                            this.state = 1;
                            _values = "";
                            _b = "";
                            _remain = 0.0;
                            _m = 0.0;
                            _mwork = 0.0;
                            _i = 0;
                            _packcount = 0.0;
                            _packunit = "";
                            _makecount = 0.0;
                            _newunit = "";
                            _mchecktype = "";
                            _mcheckorder = false;
                            _mdesign = 0;
                            _mchanglong = 0.0;
                            _mhypercross = 0.0;
                            _temprs = new Map();
                            _run = new erprun();
                            _builder = new StringBuilderWrapper();
                            _resucheckpack = false;
                            // CR LF separates the lines appended to _mreturn.ReturnStr.
                            _vbcrlf = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
                            if (true) break;

                        case 1:
                            //try
                            this.state = 242;
                            // From here on, any exception jumps to state 241, is logged, and the
                            // sub returns _resucheckpack as it stood. That is false unless the
                            // scan had already passed.
                            this.catchState = 241;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 241;
                            _run._initialize(ba);
                            _builder.Initialize();
                            // Each tab-prefixed value fills the next placeholder in the query, @0
                            // first, so the appends must follow the placeholder order.
                            _builder.Append("\t").Append(_mtype);
                            _builder.Append("\t").Append(_mno);
                            _builder.Append("\t").Append(_mpackno);
                            // Each WaitFor sets the resume state below and returns. The matching
                            // case stores result[0] and jumps back: _asp0 results as a List of
                            // rows, _asp1 results as a single String.
                            Common.WaitFor("complete",ba,this,_run._asp0(BA.NumberToString(0),"SELECT LP010,LP020,CB068 FROM SFCLP LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 LEFT JOIN INVCB ON CB001=KA006 WHERE LP001=@0 AND LP002=@1 AND LP003=@2",_builder.ToString()));
                            this.state = 243;
                            return;

                        case 4:
                            //if
                            this.state = 13;
                            // A list with fewer than two entries holds no data row. Data rows are
                            // read from index 1 throughout.
                            if (_listrs.getSize()<2){
                                this.state = 6;
                            }
                            if (true) break;

                        case 6:
                            this.state = 7;
                            if (true) break;

                        case 7:
                            //if
                            this.state = 12;
                            if (parent._atscancard) {
                                this.state = 9;
                            }
                            else {
                                this.state = 11;
                            }
                            if (true) break;

                        case 9:
                            this.state = 12;
                            parent._subshowlabel(erppublic._strformat(ba,"吊牌编号{0}不存在！",_mpackno),Colors.Red);
                            if (true) break;

                        case 11:
                            this.state = 12;
                            parent._merp._msgboxasync2(erppublic._strformat(ba,"吊牌编号 {0} 不存在！",_mpackno),"提示");
                            if (true) break;

                        case 12:
                            this.state = 13;
                            Common.ReturnFromResumableSub(this,false);
                            return;

                        case 13:
                            this.state = 14;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map)(_listrs.Get(1)));
                            _packcount = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("0"))));
                            _packunit = BA.ObjectToString(_temprs.Get("1"));
                            _mhypercross = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("2"))));
                            _newunit = _munit;
                            if (true) break;

                        case 14:
                            //if
                            this.state = 41;
                            if (_mstyle.equals(parent._defaworkno) == false) {
                                this.state = 16;
                            }
                            if (true) break;

                        case 16:
                            this.state = 17;
                            if (true) break;

                        case 17:
                            //if
                            this.state = 40;
                            if (_mstyle.equals(parent._defasubsidyno)) {
                                this.state = 19;
                            }
                            else {
                                this.state = 39;
                            }
                            if (true) break;

                        case 19:
                            this.state = 20;
                            if (true) break;

                        case 20:
                            //if
                            this.state = 37;
                            // _defaatmachine is searched for "_" + workroom + "_", so its entries
                            // must be wrapped in underscores. For example, "_W1_W2_" matches W2.
                            if (parent._defaatmachine.indexOf("_"+_mworkroom+"_")>-1 && parent._m_machinedisign) {
                                this.state = 22;
                            }
                            else {
                                this.state = 36;
                            }
                            if (true) break;

                        case 22:
                            this.state = 23;
                            // The (int) cast drops any fraction, so 2.7 becomes 2.
                            _mdesign = (int)(Double.parseDouble(erppublic._val(ba,parent._getobjectvalue("LJ017",(byte) 0))));
                            if (true) break;

                        case 23:
                            //if
                            this.state = 34;
                            // A value of 1 is replaced by KD034 from the order line, or by CH002
                            // when KD034 is 0. With no row, it stays 1.
                            if (_mdesign==1) {
                                this.state = 25;
                            }
                            if (true) break;

                        case 25:
                            this.state = 26;
                            _builder.Initialize();
                            _builder.Append("\t").Append(_mtype);
                            _builder.Append("\t").Append(_mno);
                            Common.WaitFor("complete",ba,this,_run._asp0(BA.NumberToString(0),"SELECT KD034,CH002 FROM MOCKD LEFT JOIN INVCH ON CH001=KD003 LEFT JOIN INVCG ON CG001=KD003 AND CG002=KD045 WHERE KD001=@0 AND KD002=@1",_builder.ToString()));
                            this.state = 244;
                            return;

                        case 26:
                            //if
                            this.state = 33;
                            if (_listrs.getSize()>1) {
                                this.state = 28;
                            }
                            if (true) break;

                        case 28:
                            this.state = 29;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map)(_listrs.Get(1)));
                            _mdesign = (int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("0")))));
                            if (true) break;

                        case 29:
                            //if
                            this.state = 32;
                            if (_mdesign==0) {
                                this.state = 31;
                            }
                            if (true) break;

                        case 31:
                            this.state = 32;
                            _mdesign = (int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("1")))));
                            if (true) break;

                        case 32:
                            this.state = 33;
                            if (true) break;

                        case 33:
                            this.state = 34;
                            if (true) break;

                        case 34:
                            this.state = 37;
                            // Any LJ017 value other than 1 is used as the divisor directly. For
                            // example, 12 with _mdesign 3 becomes 4, and the quantity is then
                            // treated as being in _packunit.
                            _mquantity = _mquantity/(double)_mdesign;
                            _newunit = _packunit;
                            if (true) break;

                        case 36:
                            this.state = 37;
                            if (true) break;

                        case 37:
                            this.state = 40;
                            if (true) break;

                        case 39:
                            this.state = 40;
                            if (true) break;

                        case 40:
                            this.state = 41;
                            if (true) break;

                        case 41:
                            this.state = 42;
                            _mwork = _mquantity;
                            Common.WaitFor("complete",ba,this,_run._asp0(BA.NumberToString(0),"SELECT AT025,AT029,AT033,AT034 FROM CMSAT WHERE AT001=@0","\t"+_mcrafts));
                            this.state = 245;
                            return;

                        case 42:
                            //if
                            this.state = 45;
                            if (_listrs.getSize()<2){
                                this.state = 44;
                            }
                            if (true) break;

                        case 44:
                            this.state = 45;
                            parent._merp._msgboxasync2(erppublic._strformat(ba,"找不到工艺编号:{0}",_mcrafts),"提示");
                            Common.ReturnFromResumableSub(this,false);
                            return;

                        case 45:
                            //if
                            this.state = 48;
                            // With strict controls off, any existing pack and craft pass without
                            // quantity checks.
                            if (parent._m_strictcontrols == false) {
                                this.state = 47;
                            }
                            if (true) break;

                        case 47:
                            this.state = 48;
                            Common.ReturnFromResumableSub(this,true);
                            return;

                        case 48:
                            this.state = 49;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map)(_listrs.Get(1)));
                            _mchecktype = BA.ObjectToString(_temprs.Get("0"));
                            if (true) break;

                        case 49:
                            //if
                            this.state = 54;
                            // Only the exact text "N" in AT029 turns on the previous-process
                            // check.
                            if ((_temprs.Get("1")).equals("N")) {
                                this.state = 51;
                            }
                            else {
                                this.state = 53;
                            }
                            if (true) break;

                        case 51:
                            this.state = 54;
                            _mcheckorder = true;
                            if (true) break;

                        case 53:
                            this.state = 54;
                            _mcheckorder = false;
                            if (true) break;

                        case 54:
                            //if
                            this.state = 67;
                            // AT034 "Y" takes precedence over AT033. The tolerance is then 0, 0.25
                            // for AT033 "Y", 0 for a listed machine workroom, or otherwise CB068
                            // from the pack lookup.
                            if ((_temprs.Get("3")).equals("Y")) {
                                this.state = 56;
                            }
                            else {
                                this.state = 58;
                            }
                            if (true) break;

                        case 56:
                            this.state = 67;
                            _mchanglong = 0.0;
                            if (true) break;

                        case 58:
                            this.state = 59;
                            if (true) break;

                        case 59:
                            //if
                            this.state = 66;
                            if ((_temprs.Get("2")).equals("Y")) {
                                this.state = 61;
                            }
                            else if (parent._defaatmachine.indexOf("_"+_mworkroom+"_")>-1) {
                                this.state = 63;
                            }
                            else {
                                this.state = 65;
                            }
                            if (true) break;

                        case 61:
                            this.state = 66;
                            _mchanglong = 0.25;
                            if (true) break;

                        case 63:
                            this.state = 66;
                            _mchanglong = 0.0;
                            if (true) break;

                        case 65:
                            this.state = 66;
                            _mchanglong = _mhypercross;
                            if (true) break;

                        case 66:
                            this.state = 67;
                            if (true) break;

                        case 67:
                            //if
                            this.state = 215;
                            // When AT025 is not "Y", the sub returns true at state 214 without
                            // comparing quantities.
                            if (_mchecktype.equals("Y")) {
                                this.state = 69;
                            }
                            else {
                                this.state = 214;
                            }
                            if (true) break;

                        case 69:
                            this.state = 70;
                            // This builds "_scrap_defective_" so the membership test below matches
                            // whole codes only.
                            _values = "_"+parent._defascrapno+"_"+parent._defadefectiveno+"_";
                            if (true) break;

                        case 70:
                            //if
                            this.state = 129;
                            // Scrap and defective scans always leave through state 128, so none of
                            // the checks after state 129 run for them.
                            if (_values.indexOf("_"+_mstyle+"_")>-1) {
                                this.state = 72;
                            }
                            if (true) break;

                        case 72:
                            this.state = 73;
                            _builder.Initialize();
                            _builder.Append("\t").Append(_mtype);
                            _builder.Append("\t").Append(_mno);
                            _builder.Append("\t").Append(_mpackno);
                            _builder.Append("\t").Append(parent._defadefectiveno);
                            if (true) break;

                        case 73:
                            //if
                            this.state = 78;
                            // The date and its LI003 condition are always added together. Adding
                            // only one would shift every later placeholder.
                            if (_mdate.length()>0) {
                                this.state = 75;
                            }
                            else {
                                this.state = 77;
                            }
                            if (true) break;

                        case 75:
                            this.state = 78;
                            _builder.Append("\t").Append(_mdate);
                            Common.WaitFor("complete",ba,this,_run._asp1(BA.NumberToString(0),(byte) 1,"SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI009=@3 AND LI003<@4",_builder.ToString()));
                            this.state = 246;
                            return;

                        case 77:
                            this.state = 78;
                            Common.WaitFor("complete",ba,this,_run._asp1(BA.NumberToString(0),(byte) 1,"SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI009=@3",_builder.ToString()));
                            this.state = 247;
                            return;

                        case 78:
                            //if
                            this.state = 83;
                            // The current scan counts toward the defective total only when it is
                            // itself defective.
                            if (_mstyle.equals(parent._defadefectiveno)) {
                                this.state = 80;
                            }
                            else {
                                this.state = 82;
                            }
                            if (true) break;

                        case 80:
                            this.state = 83;
                            _m = _mquantity;
                            if (true) break;

                        case 82:
                            this.state = 83;
                            _m = 0.0;
                            if (true) break;

                        case 83:
                            this.state = 84;
                            _m = _m+Double.parseDouble(erppublic._val(ba,_resustr));
                            _builder.Initialize();
                            _builder.Append("\t").Append(_mtype);
                            _builder.Append("\t").Append(_mno);
                            _builder.Append("\t").Append(_mpackno);
                            _builder.Append("\t").Append(parent._defascrapno);
                            if (true) break;

                        case 84:
                            //if
                            this.state = 89;
                            if (_mdate.length()>0) {
                                this.state = 86;
                            }
                            else {
                                this.state = 88;
                            }
                            if (true) break;

                        case 86:
                            this.state = 89;
                            _builder.Append("\t").Append(_mdate);
                            Common.WaitFor("complete",ba,this,_run._asp1(BA.NumberToString(0),(byte) 1,"SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI009=@3 AND LI003<@4",_builder.ToString()));
                            this.state = 248;
                            return;

                        case 88:
                            this.state = 89;
                            Common.WaitFor("complete",ba,this,_run._asp1(BA.NumberToString(0),(byte) 1,"SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI009=@3",_builder.ToString()));
                            this.state = 249;
                            return;

                        case 89:
                            //if
                            this.state = 94;
                            if (_mstyle.equals(parent._defascrapno)) {
                                this.state = 91;
                            }
                            else {
                                this.state = 93;
                            }
                            if (true) break;

                        case 91:
                            this.state = 94;
                            _mwork = _mquantity;
                            if (true) break;

                        case 93:
                            this.state = 94;
                            _mwork = 0.0;
                            if (true) break;

                        case 94:
                            this.state = 95;
                            // This scan's quantity counts toward the scrap total only when the
                            // scan is itself scrap. With pack 100, scrap 5 and defective 3, the
                            // remainder below is 92.
                            _mwork = _mwork+Double.parseDouble(erppublic._val(ba,_resustr));
                            // pack quantity left after scrap and defective
                            _remain = _packcount-_mwork-_m;
                            _builder.Initialize();
                            _builder.Append("\t").Append(_mtype);
                            _builder.Append("\t").Append(_mno);
                            _builder.Append("\t").Append(_mpackno);
                            _builder.Append("\t").Append(parent._defaworkno);
                            _builder.Append("\t").Append(BA.NumberToString(_morder));
                            if (true) break;

                        case 95:
                            //if
                            this.state = 100;
                            if (_mdate.length()>0) {
                                this.state = 97;
                            }
                            else {
                                this.state = 99;
                            }
                            if (true) break;

                        case 97:
                            this.state = 100;
                            _builder.Append("\t").Append(_mdate);
                            Common.WaitFor("complete",ba,this,_run._asp0(BA.NumberToString(0),"SELECT SUM(ISNULL(LI010,0)+ISNULL(LJ013,0)),LI004,MAX(LI003) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI009=@3 AND LI004<=@4 AND LI003<@5 GROUP BY LI001,LI002,LI004 ORDER BY LI004 DESC",_builder.ToString()));
                            this.state = 250;
                            return;

                        case 99:
                            this.state = 100;
                            Common.WaitFor("complete",ba,this,_run._asp0(BA.NumberToString(0),"SELECT SUM(ISNULL(LI010,0)+ISNULL(LJ013,0)),LI004,MAX(LI003) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LI009=@3 AND LI004<=@4 GROUP BY LI001,LI002,LI004 ORDER BY LI004 DESC",_builder.ToString()));
                            this.state = 251;
                            return;

                        case 100:
                            this.state = 101;
                            // This is set true before the loop, so a pack with no matching process
                            // row passes.
                            _resucheckpack = true;
                            _mwork = 0.0;
                            if (true) break;

                        case 101:
                            //for: checks every process up to the current one for over-scanning
                            this.state = 128;
                            this.step140 = 1;
                            // The loop starts at index 1. With no data rows it does not run, and
                            // the result stays true from state 100.
                            this.limit140 = _listrs.getSize()-1;
                            _i = 1;
                            this.state = 252;
                            if (true) break;

                        case 103:
                            this.state = 104;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map)(_listrs.Get(_i)));
                            _m = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("1"))));
                            _mwork = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("0"))));
                            if (true) break;

                        case 104:
                            //if
                            this.state = 109;
                            // Sums above the pack count are capped first, so a total of 120 on a
                            // pack of 100 is compared as 100.
                            if (_mwork>_packcount) {
                                this.state = 106;
                            }
                            if (true) break;

                        case 106:
                            this.state = 109;
                            _mwork = _packcount;
                            if (true) break;

                        case 109:
                            this.state = 110;
                            if (true) break;

                        case 110:
                            //if
                            this.state = 127;
                            // Rows come ordered by LI004 descending, and only the row whose LI004
                            // equals _morder is tested. Reaching it always ends the loop at state
                            // 128, whether it passes or not.
                            if (_m==_morder) {
                                this.state = 112;
                            }
                            if (true) break;

                        case 112:
                            this.state = 113;
                            if (true) break;

                        case 113:
                            //if
                            this.state = 126;
                            // An exact match appends a line with difference 0 to ReturnStr and
                            // shows no message. Only a larger total shows the message and makes
                            // the result false.
                            if (_mwork>=_remain) {
                                this.state = 115;
                            }
                            if (true) break;

                        case 115:
                            this.state = 116;
                            if (true) break;

                        case 116:
                            //if
                            this.state = 125;
                            if (_mwork>_remain) {
                                this.state = 118;
                            }
                            if (true) break;

                        case 118:
                            this.state = 119;
                            if (true) break;

                        case 119:
                            //if
                            this.state = 124;
                            if (parent._atscancard) {
                                this.state = 121;
                            }
                            else {
                                this.state = 123;
                            }
                            if (true) break;

                        case 121:
                            this.state = 124;
                            parent._subshowlabel(erppublic._strformat(ba,"包号{0}第{1}工序数量多扫{2}",new String[]{_mpackno,BA.NumberToString(_m),BA.NumberToString(_mwork-_remain)}),Colors.Red);
                            if (true) break;

                        case 123:
                            this.state = 124;
                            parent._merp._msgboxasync2(erppublic._strformat(ba,"包号{0}第{1}工序数量多扫{2}",new String[]{_mpackno,BA.NumberToString(_m),BA.NumberToString(_mwork-_remain)}),"提示");
                            if (true) break;

                        case 124:
                            this.state = 125;
                            _resucheckpack = false;
                            if (true) break;

                        case 125:
                            this.state = 126;
                            // Each line is CR LF, then the process order (LI004), the excess over
                            // _remain and MAX(LI003), separated by tabs.
                            _mreturn.ReturnStr = _mreturn.ReturnStr+_vbcrlf+BA.ObjectToString(_temprs.Get("1"))+"\t"+BA.NumberToString(_mwork-_remain)+"\t"+BA.ObjectToString(_temprs.Get("2"));
                            if (true) break;

                        case 126:
                            this.state = 127;
                            this.state = 128;
                            if (true) break;

                        case 127:
                            this.state = 253;
                            if (true) break;

                        case 128:
                            this.state = 129;
                            Common.ReturnFromResumableSub(this,_resucheckpack);
                            return;

                        case 129:
                            this.state = 130;
                            _builder.Initialize();
                            _builder.Append("\t").Append(_mtype);
                            _builder.Append("\t").Append(_mno);
                            _builder.Append("\t").Append(_mpackno);
                            _builder.Append("\t").Append("4");
                            _builder.Append("\t").Append(BA.NumberToString(_morder));
                            // This sums LI010 for records whose LC004 is "4", up to this process
                            // order. A non-empty sum is taken off _packcount.
                            Common.WaitFor("complete",ba,this,_run._asp0(BA.NumberToString(0),"SELECT SUM(LI010),MAX(LI011) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LC004=@3 AND LI004<=@4",_builder.ToString()));
                            this.state = 254;
                            return;

                        case 130:
                            //if
                            this.state = 133;
                            if (_values.length()>0) {
                                this.state = 132;
                            }
                            if (true) break;

                        case 132:
                            this.state = 133;
                            _packcount = _packcount-parent._funcomparec(Double.parseDouble(erppublic._val(ba,_values)),BA.ObjectToString(_temprs.Get("1")),_packunit);
                            if (true) break;

                        case 133:
                            this.state = 134;
                            _builder.Initialize();
                            _builder.Append("\t").Append(_mtype);
                            _builder.Append("\t").Append(_mno);
                            _builder.Append("\t").Append(_mpackno);
                            _builder.Append("\t").Append("2");
                            _builder.Append("\t").Append(BA.NumberToString(_morder));
                            Common.WaitFor("complete",ba,this,_run._asp0(BA.NumberToString(0),"SELECT SUM(LI010),MAX(LI011) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LC004=@3 AND LI004<=@4",_builder.ToString()));
                            this.state = 255;
                            return;

                        case 134:
                            //if
                            this.state = 137;
                            if (_values.length()>0) {
                                this.state = 136;
                            }
                            if (true) break;

                        case 136:
                            this.state = 137;
                            _packcount = _packcount-parent._funcomparec(Double.parseDouble(erppublic._val(ba,_values)),BA.ObjectToString(_temprs.Get("1")),_packunit);
                            if (true) break;

                        case 137:
                            this.state = 138;
                            _builder.Initialize();
                            _builder.Append("\t").Append(_mtype);
                            _builder.Append("\t").Append(_mno);
                            // LI004 is @2 in the queries below, so the order number is appended
                            // third here, unlike the lookups above.
                            _builder.Append("\t").Append(BA.NumberToString(_morder));
                            _builder.Append("\t").Append(_mpackno);
                            _builder.Append("\t").Append(parent._defaworkno);
                            if (true) break;

                        case 138:
                            //if
                            this.state = 143;
                            if (_mdate.length()>0) {
                                this.state = 140;
                            }
                            else {
                                this.state = 142;
                            }
                            if (true) break;

                        case 140:
                            this.state = 143;
                            _builder.Append("\t").Append(_mdate);
                            Common.WaitFor("complete",ba,this,_run._asp0(BA.NumberToString(0),"SELECT SUM(LI010),MAX(LI011) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND LJ012=@3 AND LI009=@4 AND LI003<>@5",_builder.ToString()));
                            this.state = 256;
                            return;

                        case 142:
                            this.state = 143;
                            Common.WaitFor("complete",ba,this,_run._asp0(BA.NumberToString(0),"SELECT SUM(LI010),MAX(LI011) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND LJ012=@3 AND LI009=@4",_builder.ToString()));
                            this.state = 257;
                            return;

                        case 143:
                            this.state = 144;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map)(_listrs.Get(1)));
                            _values = BA.ObjectToString(_temprs.Get("0"));
                            if (true) break;

                        case 144:
                            //if
                            this.state = 149;
                            if (_values.length()>0) {
                                this.state = 146;
                            }
                            else {
                                this.state = 148;
                            }
                            if (true) break;

                        case 146:
                            this.state = 149;
                            // _makecount is what this process has already recorded for the pack,
                            // in _packunit. When a date is given, the record with that LI003 is
                            // excluded.
                            _makecount = parent._funcomparec(Double.parseDouble(erppublic._val(ba,_values)),BA.ObjectToString(_temprs.Get("1")),_packunit);
                            if (true) break;

                        case 148:
                            this.state = 149;
                            _makecount = 0.0;
                            if (true) break;

                        case 149:
                            //if
                            this.state = 158;
                            // _mdesign stays 0 unless the subsidy branch set it, so this only runs
                            // after that division. For example, 6 from subsidy records with design
                            // 3 adds 2.
                            if (_mdesign!=0 && parent._m_machinedisign) {
                                this.state = 151;
                            }
                            if (true) break;

                        case 151:
                            this.state = 152;
                            _builder.Initialize();
                            _builder.Append("\t").Append(_mtype);
                            _builder.Append("\t").Append(_mno);
                            _builder.Append("\t").Append(BA.NumberToString(_morder));
                            _builder.Append("\t").Append(_mpackno);
                            _builder.Append("\t").Append(parent._defasubsidyno);
                            if (true) break;

                        case 152:
                            //if
                            this.state = 157;
                            if (_mdate.length()>0) {
                                this.state = 154;
                            }
                            else {
                                this.state = 156;
                            }
                            if (true) break;

                        case 154:
                            this.state = 157;
                            _builder.Append("\t").Append(_mdate);
                            Common.WaitFor("complete",ba,this,_run._asp1(BA.NumberToString(0),(byte) 1,"SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND LJ012=@3 AND LI009=@4 AND LI003<>@5",_builder.ToString()));
                            this.state = 258;
                            return;

                        case 156:
                            this.state = 157;
                            Common.WaitFor("complete",ba,this,_run._asp1(BA.NumberToString(0),(byte) 1,"SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND LJ012=@3 AND LI009=@4",_builder.ToString()));
                            this.state = 259;
                            return;

                        case 157:
                            this.state = 158;
                            _makecount = _makecount+Double.parseDouble(erppublic._val(ba,_resustr))/(double)_mdesign;
                            if (true) break;

                        case 158:
                            //if
                            this.state = 177;
                            // Entries of zero or less skip the full-pack test and go straight to
                            // the totals.
                            if (_mquantity>0.0) {
                                this.state = 160;
                            }
                            if (true) break;

                        case 160:
                            this.state = 161;
                            if (true) break;

                        case 161:
                            //if
                            this.state = 176;
                            // A made quantity at or above the pack count means the pack is already
                            // full.
                            if (_makecount>=_packcount) {
                                this.state = 163;
                            }
                            if (true) break;

                        case 163:
                            this.state = 164;
                            if (true) break;

                        case 164:
                            //if
                            this.state = 169;
                            if (parent._atscancard) {
                                this.state = 166;
                            }
                            else {
                                this.state = 168;
                            }
                            if (true) break;

                        case 166:
                            this.state = 169;
                            parent._subshowlabel(erppublic._strformat(ba,"吊牌{0}总数{1}已扫满",new String[]{_mpackno,BA.NumberToString(_packcount)}),Colors.Red);
                            if (true) break;

                        case 168:
                            this.state = 169;
                            parent._merp._msgboxasync2(erppublic._strformat(ba,"吊牌{0}总量{1}已扫满",new String[]{_mpackno,BA.NumberToString(_packcount)}),"提示");
                            if (true) break;

                        case 169:
                            this.state = 170;
                            // q - (q - p) equals _packcount. For example, q 10 and p 100 gives
                            // "100", which is written to LI010 below.
                            parent._temporaryvalue = BA.NumberToString(_mquantity-(_mquantity-_packcount));
                            if (true) break;

                        case 170:
                            //if
                            this.state = 175;
                            // A value that _val returns as "0" empties the field instead of
                            // writing 0 into LI010.
                            if ((erppublic._val(ba,parent._temporaryvalue)).equals(BA.NumberToString(0)) == false) {
                                this.state = 172;
                            }
                            else {
                                this.state = 174;
                            }
                            if (true) break;

                        case 172:
                            this.state = 175;
                            parent._setobjectvalue("LI010",parent._temporaryvalue,"",true,false);
                            if (true) break;

                        case 174:
                            this.state = 175;
                            parent._temporaryvalue = "";
                            if (true) break;

                        case 175:
                            this.state = 176;
                            // _resucheckpack is still false here, so a full pack rejects the scan
                            // while the field is set to the pack count.
                            Common.ReturnFromResumableSub(this,_resucheckpack);
                            return;

                        case 176:
                            this.state = 177;
                            if (true) break;

                        case 177:
                            this.state = 178;
                            // From here on, _mquantity is the running total: this scan in
                            // _packunit plus _makecount. For example, 20 plus 70 already made
                            // gives 90.
                            _mquantity = parent._funcomparec(_mquantity,_newunit,_packunit)+_makecount;
                            _m = 0.0;
                            if (true) break;

                        case 178:
                            //if
                            this.state = 212;
                            // AT029 "N" turns this step on. The query takes the nearest earlier
                            // process (LH003 below the current order, highest first) whose AT025
                            // is not "N" and whose AT028 is not "Y". Its scanned quantity is
                            // compared only when that AT025 is "Y".
                            if (_mcheckorder) {
                                this.state = 180;
                            }
                            if (true) break;

                        case 180:
                            this.state = 181;
                            _builder.Initialize();
                            _builder.Append("\t").Append(_mtype);
                            _builder.Append("\t").Append(_mno);
                            _builder.Append("\t").Append(BA.NumberToString(_morder));
                            _builder.Append("\t").Append("N");
                            _builder.Append("\t").Append("Y");
                            Common.WaitFor("complete",ba,this,_run._asp0(BA.NumberToString(0),"SELECT TOP 1 AT025,LH003 FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 WHERE LH001=@0 AND LH002=@1 AND LH003<@2 AND AT025<>@3 AND AT028<>@4 ORDER BY LH003 DESC",_builder.ToString()));
                            this.state = 260;
                            return;

                        case 181:
                            //if
                            this.state = 186;
                            if (_listrs.getSize()>1) {
                                this.state = 183;
                            }
                            else {
                                this.state = 185;
                            }
                            if (true) break;

                        case 183:
                            this.state = 186;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map)(_listrs.Get(1)));
                            _values = BA.ObjectToString(_temprs.Get("0"));
                            // With no earlier process row, _values is emptied so the comparison is
                            // skipped, and _m goes back to 0.
                            _m = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("1"))));
                            if (true) break;

                        case 185:
                            this.state = 186;
                            _values = "";
                            _m = 0.0;
                            if (true) break;

                        case 186:
                            //if
                            this.state = 211;
                            if (_values.equals("Y")) {
                                this.state = 188;
                            }
                            if (true) break;

                        case 188:
                            this.state = 189;
                            _builder.Initialize();
                            _builder.Append("\t").Append(_mtype);
                            _builder.Append("\t").Append(_mno);
                            _builder.Append("\t").Append(BA.NumberToString(_m));
                            _builder.Append("\t").Append(_mpackno);
                            _builder.Append("\t").Append(parent._defaworkno);
                            Common.WaitFor("complete",ba,this,_run._asp0(BA.NumberToString(0),"SELECT SUM(LI010),MAX(LI011) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI004=@2 AND LJ012=@3 AND LI009=@4",_builder.ToString()));
                            this.state = 261;
                            return;

                        case 189:
                            //if
                            this.state = 194;
                            // _b is always reassigned from the MAX(LI011) column before this test.
                            // An empty unit is taken to be _packunit, so no conversion is done.
                            if (_b.length()==0) {
                                this.state = 191;
                            }
                            if (true) break;

                        case 191:
                            this.state = 194;
                            _b = _packunit;
                            if (true) break;

                        case 194:
                            this.state = 195;
                            if (true) break;

                        case 195:
                            //if
                            this.state = 198;
                            if (_b.equals(_packunit) == false) {
                                this.state = 197;
                            }
                            if (true) break;

                        case 197:
                            this.state = 198;
                            _m = parent._funcomparec(_m,_b,_packunit);
                            if (true) break;

                        case 198:
                            //if
                            this.state = 210;
                            // _mchanglong lowers the amount the previous process must have. A
                            // total of 90 at tolerance 0.25 needs only 67.5 there, so 60 fails and
                            // 70 passes.
                            if (_mquantity*(1.0-_mchanglong)>_m) {
                                this.state = 200;
                            }
                            if (true) break;

                        case 200:
                            this.state = 201;
                            // The shortfall is worked out in _packunit and converted to the entry
                            // unit for the message. For example, 90 - 60 = 30.
                            _remain = _mquantity-_m;
                            if (true) break;

                        case 201:
                            //if
                            this.state = 204;
                            if (_munit.equals(_packunit) == false) {
                                this.state = 203;
                            }
                            if (true) break;

                        case 203:
                            this.state = 204;
                            _remain = parent._funcomparec(_remain,_packunit,_munit);
                            if (true) break;

                        case 204:
                            //if
                            this.state = 209;
                            if (parent._atscancard) {
                                this.state = 206;
                            }
                            else {
                                this.state = 208;
                            }
                            if (true) break;

                        case 206:
                            this.state = 209;
                            parent._subshowlabel(erppublic._strformat(ba,"吊牌{0}上道工序缺扫{1}{2}",new String[]{_mpackno,Common.NumberFormat2(_remain,1,6,0,false),_munit}),Colors.Red);
                            if (true) break;

                        case 208:
                            this.state = 209;
                            parent._merp._msgboxasync2(erppublic._strformat(ba,"吊牌{0}上道工序缺扫{1}{2}",new String[]{_mpackno,Common.NumberFormat2(_remain,1,6,0,false),_munit}),"提示");
                            if (true) break;

                        case 209:
                            this.state = 210;
                            parent._defaselectall = true;
                            // _resucheckpack is still false here, so a shortfall at the previous
                            // process rejects the scan.
                            Common.ReturnFromResumableSub(this,_resucheckpack);
                            return;

                        case 210:
                            this.state = 211;
                            if (true) break;

                        case 211:
                            this.state = 212;
                            if (true) break;

                        case 212:
                            this.state = 215;
                            if (true) break;

                        case 214:
                            this.state = 215;
                            Common.ReturnFromResumableSub(this,true);
                            return;

                        case 215:
                            //if
                            this.state = 239;
                            // Only the check-type "Y" path reaches this test. _mquantity now holds
                            // this scan plus what is already made, so the pack total is compared
                            // with the tolerance applied. For example, entering 40 with 90 made on
                            // a pack of 100 at tolerance 0 gives 130 > 100.
                            if (_mquantity*(1.0-_mchanglong)>_packcount && _mchecktype.equals("Y")) {
                                this.state = 217;
                            }
                            else {
                                this.state = 238;
                            }
                            if (true) break;

                        case 217:
                            this.state = 218;
                            if (true) break;

                        case 218:
                            //if
                            this.state = 223;
                            if (_munit.equals(_packunit) == false) {
                                this.state = 220;
                            }
                            else {
                                this.state = 222;
                            }
                            if (true) break;

                        case 220:
                            this.state = 223;
                            // Formatting to at most two decimals and parsing back rounds the
                            // converted values. Grouping must stay off, or parseDouble fails on
                            // the separator.
                            _mwork = Double.parseDouble(Common.NumberFormat2(parent._funcomparec(_mwork,_newunit,_munit),1,2,0,false));
                            _m = Double.parseDouble(Common.NumberFormat2(parent._funcomparec(_m,_packunit,_munit),1,2,0,false));
                            if (true) break;

                        case 222:
                            this.state = 223;
                            // With matching units, _m becomes the excess, 130 - 100 = 30. The
                            // message then shows a maximum of _mwork - _m = 40 - 30 = 10, and that
                            // 10 is what gets written to LI010.
                            _m = Double.parseDouble(Common.NumberFormat2(_mquantity-_packcount,1,6,0,false));
                            if (true) break;

                        case 223:
                            //if
                            this.state = 228;
                            if (parent._atscancard) {
                                this.state = 225;
                            }
                            else {
                                this.state = 227;
                            }
                            if (true) break;

                        case 225:
                            this.state = 228;
                            parent._subshowlabel(erppublic._strformat(ba,"吊牌{0}输入{1}超出{2},最多{3}{4}",new String[]{_mpackno,BA.NumberToString(_mwork),BA.NumberToString(_m),Common.NumberFormat2(_mwork-_m,1,6,0,false),_munit}),Colors.Red);
                            if (true) break;

                        case 227:
                            this.state = 228;
                            parent._merp._msgboxasync2(erppublic._strformat(ba,"吊牌{0}输入{1}超出{2}最多{3}{4}",new String[]{_mpackno,BA.NumberToString(_mwork),BA.NumberToString(_m),Common.NumberFormat2(_mwork-_m,1,6,0,false),_munit}),"提示");
                            if (true) break;

                        case 228:
                            //if
                            this.state = 231;
                            // A maximum of zero or less leaves _temporaryvalue as it was, so the
                            // test below acts on its earlier content.
                            if (_mwork-_m>0.0) {
                                this.state = 230;
                            }
                            if (true) break;

                        case 230:
                            this.state = 231;
                            parent._temporaryvalue = BA.NumberToString(_mwork-_m);
                            if (true) break;

                        case 231:
                            //if
                            this.state = 236;
                            if ((erppublic._val(ba,parent._temporaryvalue)).equals(BA.NumberToString(0)) == false) {
                                this.state = 233;
                            }
                            else {
                                this.state = 235;
                            }
                            if (true) break;

                        case 233:
                            this.state = 236;
                            parent._setobjectvalue("LI010",parent._temporaryvalue,"",true,false);
                            parent._defaselectall = true;
                            if (true) break;

                        case 235:
                            this.state = 236;
                            parent._temporaryvalue = "";
                            if (true) break;

                        case 236:
                            this.state = 239;
                            if (true) break;

                        case 238:
                            this.state = 239;
                            // For scans that are neither scrap nor defective, this is the only way
                            // a check-type "Y" craft ends in true.
                            _resucheckpack = true;
                            if (true) break;

                        case 239:
                            this.state = 242;
                            if (true) break;

                        case 241:
                            //catch
                            this.state = 242;
                            this.catchState = 0;
                            erppublic._logerror2(ba,Common.LastException(ba));
                            if (true) break;

                        case 242:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this,_resucheckpack);
                            return;

                        case 243:
                            this.state = 4;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 244:
                            this.state = 26;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 245:
                            this.state = 42;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 246:
                            this.state = 78;
                            _resustr = (String) result[0];
                            if (true) break;

                        case 247:
                            this.state = 78;
                            _resustr = (String) result[0];
                            if (true) break;

                        case 248:
                            this.state = 89;
                            _resustr = (String) result[0];
                            if (true) break;

                        case 249:
                            this.state = 89;
                            _resustr = (String) result[0];
                            if (true) break;

                        case 250:
                            this.state = 100;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 251:
                            this.state = 100;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 252:
                            this.state = 128;
                            if ((this.step140 > 0 && _i <= this.limit140) || (this.step140 < 0 && _i >= this.limit140)) this.state = 103;
                            if (true) break;

                        case 253:
                            this.state = 252;
                            _i = _i + this.step140;
                            if (true) break;

                        case 254:
                            this.state = 130;
                            _listrs = (List) result[0];
                            // SUM without GROUP BY always yields one data row, so index 1 is read
                            // without a size check. An empty value skips the deduction.
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map)(_listrs.Get(1)));
                            _values = BA.ObjectToString(_temprs.Get("0"));
                            if (true) break;

                        case 255:
                            this.state = 134;
                            _listrs = (List) result[0];
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map)(_listrs.Get(1)));
                            _values = BA.ObjectToString(_temprs.Get("0"));
                            if (true) break;

                        case 256:
                            this.state = 143;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 257:
                            this.state = 143;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 258:
                            this.state = 157;
                            _resustr = (String) result[0];
                            if (true) break;

                        case 259:
                            this.state = 157;
                            _resustr = (String) result[0];
                            if (true) break;

                        case 260:
                            this.state = 181;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 261:
                            this.state = 189;
                            _listrs = (List) result[0];
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map)(_listrs.Get(1)));
                            _m = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("0"))));
                            _b = BA.ObjectToString(_temprs.Get("1"));
                            if (true) break;

                        default:
                            if (true) break;
                    }
                }
                catch (Exception e) {
                    // catchState 0 means no handler is active. State 241 resets it to 0, so an
                    // exception inside the handler itself propagates.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
