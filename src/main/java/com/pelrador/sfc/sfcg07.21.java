package com.pelrador.sfc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.soltevio.Vibrate.Vibrate;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erprun;

/**
 * Shop-floor entry page. The cmdSave coroutine below validates one record and writes it to SFCLI
 * and SFCLJ, using the settings held in these fields.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public Vibrate _pvibrate = null;
    public ScrollViewWrapper _sv = null;
    public AHViewPager _mviewpager = null;
    /**
     * Flag value for each ViewPager page, read by the current page index. Save compares it with
     * SFCLI.Flag to detect a record changed by another save.
     */
    public List _pageflag = null;
    /**
     * Edit mode. Save tests it against 1 (the repeat check for flaw entries) and 2 (an extra
     * SFCLH2 refresh), and resets it to 0 at the end.
     */
    public byte _m_isedit = 0;
    public String _m_programid = "";
    public String _defaworkno = "";
    public String _defasubsidyno = "";
    public String _defascrapno = "";
    public String _defaflawno = "";
    public String _defadefectiveno = "";
    /**
     * Workroom codes wrapped in underscores, e.g. "_A1_B2_". Save searches it for "_" + workroom +
     * "_" to detect machine workrooms.
     */
    public String _defaatmachine = "";
    public boolean _m_strictcontrols = false;
    public boolean _m_noautoassign = false;
    public double _m_limitquantity = 0.0;
    public boolean _atscancard = false;
    public boolean _m_nolimitquantity = false;
    /**
     * Re-entry guard for cmdSave. It is set when a save starts, and a second call while it is true
     * returns False at once.
     */
    public boolean _m_atrunsave = false;
    public boolean _m_allnocheck = false;
    /**
     * Element 0 holds the "type-no" key of the last loaded unit table, so the table is reloaded
     * only when the order changes.
     */
    public String[] _mconvertary = null;
    /**
     * Element 0 is the last usable index, stored as a number. From index 1, entries come in groups
     * of six: the craft code first, then a flag string two slots later.
     */
    public String[] _m_craftsary = null;
    /**
     * Compared by string order during save, not by equality.
     */
    public String _l_li002_tag = "";
    public String _l_li003_tag = "";
    public double _s_mocka_ka019 = 0.0;
    /**
     * Permission text searched for "_TYPE:" and "_TYPE:USER_" pieces. A type with no "_TYPE:"
     * piece is open to every user.
     */
    public String _mlimituser = "";
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Saves the current record: validates the form, updates SFCLI/SFCLJ, logs the change and refreshes the derived data.
    public static class ResumableSub_cmdSave extends BA.ResumableSub {
        sfcg07 parent;
        String _a = "";
        String _m_no = "";
        String _m_type = "";
        String _mdate = "";
        String _mpackno = "";
        double _morderno = 0;
        String _mcraft = "";
        String _mentrust = "";
        String _mworkroom = "";
        String _mnameno = "";
        String _mdefasubsidyno = "";
        String _mresponsibility = "";
        String _mlj016 = "";
        String _mvalue = "";
        String _munit = "";
        double _mfirstadd = 0;
        String _mlogstr = "";
        erp80.library.erprun _run = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        String _mitem = "";
        String[] _c = null;
        int _i = 0;
        int _j = 0;
        String _resustr = "";
        boolean _resuboolean = false;
        com.zenbelio.lib.erppublic._ftypereturn _mreturn = null;
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        int _answer = 0;
        String _vbback = "";
        int limit247;
        int step247;
        int limit257;
        int step257;
        int limit260;
        int step260;
        int limit263;
        int step263;
        int limit288;
        int step288;
        int limit291;
        int step291;
        int limit294;
        int step294;
        int limit302;
        int step302;

        /**
         * Each case is one step. A WaitFor stores the next state and returns, and the awaited
         * value arrives in result[0] when resume is called again.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            parent.__c.ReturnFromResumableSub(this,null);
                            return;
                        case 0:
                            state = 1;
                            _a = "";
                            _m_no = "";
                            _m_type = "";
                            _mdate = "";
                            _morderno = 0;
                            _mcraft = "";
                            _mentrust = "";
                            _mworkroom = "";
                            _mnameno = "";
                            _mdefasubsidyno = "";
                            _mresponsibility = "";
                            _mlj016 = "";
                            _mvalue = "";
                            _munit = "";
                            _mpackno = "";
                            _mfirstadd = 0;
                            _mlogstr = "";
                            _run = new erp80.library.erprun();
                            _sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                            _temprs = new anywheresoftware.b4a.objects.collections.Map();
                            _mitem = "";
                            // The slots are bound by position to the SFCLI and SFCLJ parameters.
                            // Filling with "" means a slot not set on this path (e.g. 25 when
                            // LJ016 is empty) is sent as empty text, not null.
                            _c = new String[35];
                            java.util.Arrays.fill(_c,"");
                            _i = 0;
                            _j = 0;
                            if (true) break;

                        case 1:
                            this.state = 4;
                            // A save already in progress makes this call return False without
                            // touching the form or the guard.
                            if (parent._m_atrunsave==parent.__c.True) { 
                            this.state = 3;}
                            if (true) break;

                        case 3:
                            this.state = 4;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 4:
                            this.state = 5;
                            // Set before the first await, so a second tap during a pending query
                            // is rejected. Every path through state 235 clears it again.
                            parent._m_atrunsave = parent.__c.True;
                            if (true) break;

                        case 5:
                            this.state = 235;
                            // From here on, any exception jumps to state 234, is logged, and the
                            // save still ends through state 235 with True.
                            this.catchState = 234;
                            this.state = 7;
                            if (true) break;

                        case 7:
                            this.state = 8;
                            this.catchState = 234;
                            _run._initialize(ba);
                            _m_type = parent._getobjectvalue("LI001",(byte) (0));
                            // Builds "_TYPE:", the section marker searched for in _mlimituser.
                            _a = "_"+_m_type+":";
                            if (true) break;

                        case 8:
                            this.state = 15;
                            // Only types that appear in _mlimituser are restricted; other types
                            // skip the user check.
                            if (parent._mlimituser.indexOf(_a)>-1) { 
                            this.state = 10;}
                            if (true) break;

                        case 10:
                            this.state = 11;
                            if (true) break;

                        case 11:
                            this.state = 14;
                            // The user passes only when "_TYPE:USER_" appears as one contiguous
                            // piece, e.g. type A01 and user U7 need "_A01:U7_".
                            if (parent._mlimituser.indexOf(_a+parent._erppublic._landinguserno+"_")<0) { 
                            this.state = 13;}
                            if (true) break;

                        case 13:
                            this.state = 14;
                            parent._subshowlabel(parent._erppublic._strformat(ba,"缺少扫[{0}]单别的权限！",(Object)(_m_type)),parent.__c .Colors.Red);
                            parent._m_atrunsave = parent.__c.False;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 14:
                            this.state = 15;
                            if (true) break;

                        case 15:
                            this.state = 16;
                            _m_no = parent._getobjectvalue("LI002",(byte) (0));
                            if (true) break;

                        case 16:
                            this.state = 19;
                            // Both key parts are required. The order number is checked separately
                            // below.
                            if (_m_type.length()==0 || _m_no.length()==0) { 
                            this.state = 18;}
                            if (true) break;

                        case 18:
                            this.state = 19;
                            parent._merp._msgboxasync2("请先扫描或选择工单信息！","提示");
                            parent._m_atrunsave = parent.__c.False;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 19:
                            this.state = 20;
                            // Third key part. LI003 is rendered as yyMMdd followed by HHmmssSSS,
                            // and this same string is used in every lookup and update below.
                            _mdate = parent._erppublic._formatdate(ba,parent._getobjectvalue("LI003",(byte) (0)),"yyMMdd","","HHmmssSSS");
                            // An empty or non-numeric LI004 throws here. The exception goes to the
                            // logging step, and the save then ends with True.
                            _morderno = (double)(Double.parseDouble(parent._getobjectvalue("LI004",(byte) (0))));
                            if (true) break;

                        case 20:
                            this.state = 23;
                            // An order number of 0 is treated as missing.
                            if (_morderno==0) { 
                            this.state = 22;}
                            if (true) break;

                        case 22:
                            this.state = 23;
                            parent._merp._msgboxasync2("序号不可为空!","提示");
                            parent._m_atrunsave = parent.__c.False;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 23:
                            this.state = 24;
                            _a = parent._getobjectvalue("LI012",(byte) (0));
                            _sb.Initialize();
                            // LI012 needs at least six characters. The first six are bound to @0
                            // (AA011) and the whole value to @1 (AA013); a shorter value throws
                            // into the logging step.
                            _sb.Append("\t").Append(_a.substring((int) (0),(int) (6)));
                            _sb.Append("\t").Append(_a);
                            // Any CMSAA row whose AA011 or AA013 is later than the entered values
                            // makes the count non-zero, which blocks the save as a date inside a
                            // closed period.
                            parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString((int) (0)),(byte) (1),"SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1",_sb.ToString()));
                            this.state = 236;
                            return;
                        case 236:
                            this.state = 24;
                            _resustr = (String) result[0];
                            ;
                            if (true) break;

                        case 24:
                            this.state = 27;
                            if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0)) == false) { 
                            this.state = 26;}
                            if (true) break;

                        case 26:
                            this.state = 27;
                            parent._merp._msgboxasync2("单据日期不可小于库存现行年月或财务冻结日期","提醒");
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 27:
                            this.state = 28;
                            _mcraft = parent._getobjectvalue("LI005",(byte) (0));
                            _mentrust = parent._getobjectvalue("LI006",(byte) (0));
                            _mworkroom = parent._getobjectvalue("LI007",(byte) (0));
                            _mnameno = parent._getobjectvalue("LI008",(byte) (0));
                            _mdefasubsidyno = parent._getobjectvalue("LI009",(byte) (0));
                            _mvalue = parent._getobjectvalue("LI010",(byte) (0));
                            if (true) break;

                        case 28:
                            this.state = 31;
                            // An empty quantity is rejected here. Later steps call
                            // Double.parseDouble on it, so from here on it is never empty.
                            if (_mvalue.length()==0) { 
                            this.state = 30;}
                            if (true) break;

                        case 30:
                            this.state = 31;
                            parent._merp._msgboxasync2("数量不可为空值！","提示");
                            parent._m_atrunsave = parent.__c.False;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 31:
                            this.state = 32;
                            _sb.Initialize();
                            _sb.Append("\t").Append(_m_type);
                            _sb.Append("\t").Append(_m_no);
                            _sb.Append("\t").Append(BA.NumberToString(_morderno));
                            _sb.Append("\t").Append(_mcraft);
                            _sb.Append("\t").Append(_mentrust);
                            _sb.Append("\t").Append(_mworkroom);
                            // The routing must exist in SFCLH with the same type, number, order
                            // number, craft, entrust and workroom. A count below 1 aborts the
                            // save.
                            parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString((int) (0)),(byte) (1),"SELECT COUNT(-1) FROM SFCLH WHERE LH001=@0 AND LH002=@1 AND LH003=@2 AND LH004=@3 AND LH005=@4 AND LH006=@5",_sb.ToString()));
                            this.state = 237;
                            return;
                        case 237:
                            this.state = 32;
                            _resustr = (String) result[0];
                            ;
                            if (true) break;

                        case 32:
                            this.state = 35;
                            if (Double.parseDouble(parent._erppublic._val(ba,_resustr)) < 1) { 
                            this.state = 34;}
                            if (true) break;

                        case 34:
                            this.state = 35;
                            parent._merp._msgboxasync2("请检查生产工艺路线中是否有相符的信息!","找不到此工艺路线信息");
                            parent._m_atrunsave = parent.__c.False;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 35:
                            this.state = 36;
                            _munit = parent._getobjectvalue("LI011",(byte) (0));
                            _mpackno = parent._getobjectvalue("LJ012",(byte) (0));
                            _mresponsibility = parent._getobjectvalue("LJ006",(byte) (0));
                            _mlj016 = parent._getobjectvalue("LJ016",(byte) (0));
                            if (true) break;

                        case 36:
                            this.state = 51;
                            // This compares string order. A tag sorting after "X" (e.g. "Y") means
                            // the order has ended. A tag after "T" up to and including "X" (e.g.
                            // "V") needs an open package. "T" or anything earlier skips both
                            // checks.
                            if (parent._l_li002_tag.compareTo("X")>0) { 
                            this.state = 38;}
                            else if (parent._l_li002_tag.compareTo("T")>0) { 
                            this.state = 40;}
                            if (true) break;

                        case 38:
                            this.state = 51;
                            parent._merp._msgboxasync2("工单已结束！","提示");
                            parent._m_atrunsave = parent.__c.False;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 40:
                            this.state = 41;
                            if (true) break;

                        case 41:
                            this.state = 50;
                            // With a package number, the order counts as finished when no SFCLP
                            // row for it has LP022 = 'Y' (null is counted as 'N'). Without a
                            // package number, this tag range always counts as finished.
                            if (_mpackno.length()>0) { 
                            this.state = 43;}
                            else {
                            this.state = 49;}
                            if (true) break;

                        case 43:
                            this.state = 44;
                            _sb.Initialize();
                            _sb.Append("\t").Append(_m_type);
                            _sb.Append("\t").Append(_m_no);
                            _sb.Append("\t").Append(_mpackno);
                            _sb.Append("\t").Append("Y");
                            parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString((int) (0)),(byte) (1),"SELECT COUNT(-1) FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP003=@2 AND ISNULL(LP022,'N')=@3",_sb.ToString()));
                            this.state = 238;
                            return;
                        case 238:
                            this.state = 44;
                            _resustr = (String) result[0];
                            ;
                            if (true) break;

                        case 44:
                            this.state = 47;
                            if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(0)) == true) { 
                            this.state = 46;}
                            if (true) break;

                        case 46:
                            this.state = 47;
                            parent._merp._msgboxasync2("工单已完工！","提示");
                            parent._m_atrunsave = parent.__c.False;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 47:
                            this.state = 50;
                            if (true) break;

                        case 49:
                            this.state = 50;
                            parent._merp._msgboxasync2("工单已完工！","提示");
                            parent._m_atrunsave = parent.__c.False;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 50:
                            this.state = 51;
                            if (true) break;

                        case 51:
                            this.state = 52;
                            // Receives the quantity as typed. The limit-quantity override further
                            // down runs after this check, so the check never sees the forced
                            // value.
                            parent.__c.WaitFor("complete", ba, this, parent._checkli009(_m_type,_m_no,_mdefasubsidyno,Double.parseDouble(_mvalue),_mresponsibility,_mlj016,_mcraft));
                            this.state = 239;
                            return;
                        case 239:
                            this.state = 52;
                            _resuboolean = (Boolean) result[0];
                            ;
                            if (true) break;

                        case 52:
                            this.state = 55;
                            if (_resuboolean==parent.__c.False) { 
                            this.state = 54;}
                            if (true) break;

                        case 54:
                            this.state = 55;
                            parent._merp._msgboxasync2("检查担当是否漏填或填错了","请指定担当信息");
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 55:
                            this.state = 56;
                            // Slot layout: 0 edit time, 1 user, 2-10 LI004-LI012, 11-13 keys
                            // LI001-LI003, 14-24 LJ004-LJ015 without LJ013, 25 LJ016, 26-29
                            // LJ017-LJ020, 30-32 LJ022-LJ024. The update parameter lists below
                            // rely on this order.
                            _c[0] = parent._erppublic._getdati(ba,parent.__c .False,"",(int) (0),"");
                            _c[1] = parent._erppublic._landinguserno;
                            _c[2] = BA.NumberToString(_morderno);
                            _c[3] = _mcraft;
                            _c[4] = _mentrust;
                            _c[5] = _mworkroom;
                            _c[6] = _mnameno;
                            _c[7] = _mdefasubsidyno;
                            // Slot 8 receives the quantity passed through _val, not the raw form
                            // text.
                            _c[8] = parent._erppublic._val(ba,_mvalue);
                            _c[9] = _munit;
                            _c[10] = parent._erppublic._formatdate(ba,parent._getobjectvalue("LI012",(byte) (0)),"yyyyMMdd","","");
                            _c[11] = _m_type;
                            _c[12] = _m_no;
                            _c[13] = _mdate;
                            _c[14] = parent._getobjectvalue("LJ004",(byte) (0));
                            _c[15] = parent._getobjectvalue("LJ005",(byte) (0));
                            _c[16] = _mresponsibility;
                            _c[17] = parent._getobjectvalue("LJ007",(byte) (0));
                            _c[18] = parent._getobjectvalue("LJ008",(byte) (0));
                            _c[19] = parent._getobjectvalue("LJ009",(byte) (0));
                            _c[20] = parent._getobjectvalue("LJ010",(byte) (0));
                            _c[21] = parent._getobjectvalue("LJ011",(byte) (0));
                            _c[22] = _mpackno;
                            // _mitem keeps LJ014 for the unit lookup and for both SFCLH refresh
                            // commands.
                            _c[23] = _mitem = parent._getobjectvalue("LJ014",(byte) (0));
                            _c[24] = parent._getobjectvalue("LJ015",(byte) (0));
                            if (true) break;

                        case 56:
                            this.state = 59;
                            // Slot 25 stays "" when LJ016 is empty.
                            if (_mlj016.length()>0) { 
                            this.state = 58;}
                            if (true) break;

                        case 58:
                            this.state = 59;
                            _c[25] = parent._erppublic._formatdate(ba,_mlj016,"yyyyMMdd","","");
                            if (true) break;

                        case 59:
                            this.state = 60;
                            _c[26] = parent._getobjectvalue("LJ017",(byte) (0));
                            _c[27] = parent._getobjectvalue("LJ018",(byte) (0));
                            _c[28] = parent._getobjectvalue("LJ019",(byte) (0));
                            _c[29] = parent._getobjectvalue("LJ020",(byte) (0));
                            _c[30] = parent._getobjectvalue("LJ022",(byte) (0));
                            _c[31] = parent._getobjectvalue("LJ023",(byte) (0));
                            _c[32] = parent._getobjectvalue("LJ024",(byte) (0));
                            if (true) break;

                        case 60:
                            this.state = 63;
                            // Reloads the unit table only when the cached "type-no" key differs
                            // from the current order.
                            if (parent._mconvertary[(int) (0)].equals(_m_type+"-"+_m_no)==false) { 
                            this.state = 62;}
                            if (true) break;

                        case 62:
                            this.state = 63;
                            parent._subgetunitary(_m_type,_m_no,_c[(int) (23)]);
                            if (true) break;

                        case 63:
                            this.state = 78;
                            // The enter-package check runs only without a package number, only for
                            // a subsidy code other than the default, and only while checks are on.
                            if (_mpackno.length()==0) { 
                            this.state = 65;}
                            if (true) break;

                        case 65:
                            this.state = 66;
                            if (true) break;

                        case 66:
                            this.state = 77;
                            if (_mdefasubsidyno.equals(parent._defasubsidyno) == false) { 
                            this.state = 68;}
                            if (true) break;

                        case 68:
                            this.state = 69;
                            if (true) break;

                        case 69:
                            this.state = 76;
                            if (parent._m_allnocheck==parent.__c.False) { 
                            this.state = 71;}
                            if (true) break;

                        case 71:
                            this.state = 72;
                            parent.__c.WaitFor("complete", ba, this, parent._funcheckenterpack(_m_type,_m_no,_mcraft));
                            this.state = 240;
                            return;
                        case 240:
                            this.state = 72;
                            _resuboolean = (Boolean) result[0];
                            ;
                            if (true) break;

                        case 72:
                            this.state = 75;
                            if (_resuboolean==parent.__c.False) { 
                            this.state = 74;}
                            if (true) break;

                        case 74:
                            this.state = 75;
                            parent._m_atrunsave = parent.__c.False;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 75:
                            this.state = 76;
                            if (true) break;

                        case 76:
                            this.state = 77;
                            if (true) break;

                        case 77:
                            this.state = 78;
                            if (true) break;

                        case 78:
                            this.state = 85;
                            if (parent._m_allnocheck==parent.__c.False) { 
                            this.state = 80;}
                            if (true) break;

                        case 80:
                            this.state = 81;
                            if (true) break;

                        case 81:
                            this.state = 84;
                            // When a nonzero limit is set and not disabled, the saved quantity is
                            // forced to it and written back to the form. For example, a limit of
                            // 50 turns a typed 30 into 50.
                            if (parent._m_limitquantity!=0 && parent._m_nolimitquantity==parent.__c.False) { 
                            this.state = 83;}
                            if (true) break;

                        case 83:
                            this.state = 84;
                            _mvalue = BA.NumberToString((double) parent._m_limitquantity);
                            parent._setobjectvalue("LI010",_mvalue,"",parent.__c.True,parent.__c.False);
                            if (true) break;

                        case 84:
                            this.state = 85;
                            if (true) break;

                        case 85:
                            this.state = 100;
                            // Work entries carry no responsibility and no LJ016. Both the
                            // variables and slots 16 and 25 are cleared, so the SFCLJ update and
                            // the deduct condition both see empty values.
                            if (_mdefasubsidyno.equals(parent._defaworkno)) { 
                            this.state = 87;}
                            else if (_mdefasubsidyno.equals(parent._defaflawno) && _mlj016.length()>0 && parent._m_isedit==1) { 
                            this.state = 89;}
                            if (true) break;

                        case 87:
                            this.state = 100;
                            _c[16] = "";
                            _mresponsibility = "";
                            _mlj016 = "";
                            _c[25] = "";
                            if (true) break;

                        case 89:
                            this.state = 90;
                            parent.__c.WaitFor("complete", ba, this, parent._funcheckrepeat(_m_type,_m_no,_morderno,_mcraft,_mpackno,_mresponsibility,_mlj016));
                            this.state = 241;
                            return;
                        case 241:
                            this.state = 90;
                            _resustr = (String) result[0];
                            ;
                            if (true) break;

                        case 90:
                            this.state = 99;
                            if (_resustr.length()>0) { 
                            this.state = 92;}
                            if (true) break;

                        case 92:
                            this.state = 93;
                            if (true) break;

                        case 93:
                            this.state = 98;
                            // During card scanning the message goes to the status label; otherwise
                            // it is shown as a toast.
                            if (parent._atscancard==parent.__c.True) { 
                            this.state = 95;}
                            else {
                            this.state = 97;}
                            if (true) break;

                        case 95:
                            this.state = 98;
                            parent._subshowlabel(_resustr,parent.__c .Colors.Red);
                            if (true) break;

                        case 97:
                            this.state = 98;
                            parent._merp._toastmessageshow2(_resustr,parent.__c .False);
                            if (true) break;

                        case 98:
                            this.state = 99;
                            parent._m_atrunsave = parent.__c.False;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 99:
                            this.state = 100;
                            if (true) break;

                        case 100:
                            this.state = 101;
                            // _funcheckpack fills this. Its ReturnStr, together with the
                            // responsibility, later decides whether the deduct command is sent.
                            _mreturn = new erppublic._ftypereturn();
                            _mreturn.Initialize();
                            if (true) break;

                        case 101:
                            this.state = 112;
                            if (_mpackno.length()>0) { 
                            this.state = 103;}
                            if (true) break;

                        case 103:
                            this.state = 104;
                            if (true) break;

                        case 104:
                            this.state = 111;
                            if (parent._m_allnocheck==parent.__c.False) { 
                            this.state = 106;}
                            if (true) break;

                        case 106:
                            this.state = 107;
                            // Reads LI003 through _getobjectbackvalue, not the form value used for
                            // _mdate, but formats it the same way (yyMMdd + HHmmssSSS).
                            _a = parent._erppublic._formatdate(ba,parent._getobjectbackvalue("LI003"),"yyMMdd","","HHmmssSSS");
                            _mreturn.ReturnStr = "";
                            parent.__c.WaitFor("complete", ba, this, parent._funcheckpack(_m_type,_m_no,_morderno,_mpackno,Double.parseDouble(_mvalue),_munit,_mcraft,_a,_mworkroom,_mdefasubsidyno,_mreturn));
                            this.state = 242;
                            return;
                        case 242:
                            this.state = 107;
                            _resuboolean = (Boolean) result[0];
                            ;
                            if (true) break;

                        case 107:
                            this.state = 110;
                            if (_resuboolean==parent.__c.False) { 
                            this.state = 109;}
                            if (true) break;

                        case 109:
                            this.state = 110;
                            parent._m_atrunsave = parent.__c.False;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 110:
                            this.state = 111;
                            if (true) break;

                        case 111:
                            this.state = 112;
                            if (true) break;

                        case 112:
                            this.state = 119;
                            // _funcheckstrictcontrols returns -2 to abort. A positive result is
                            // later written to SFCLG.LG014. A result of 0, which is also the value
                            // when this check is skipped, writes nothing.
                            if (parent._m_allnocheck==parent.__c.False && parent._m_strictcontrols==parent.__c.True) { 
                            this.state = 114;}
                            if (true) break;

                        case 114:
                            this.state = 115;
                            parent.__c.WaitFor("complete", ba, this, parent._funcheckstrictcontrols(_m_type,_m_no,_mdate,_morderno,_mpackno));
                            this.state = 243;
                            return;
                        case 243:
                            this.state = 115;
                            _mfirstadd = (Double) result[0];
                            ;
                            if (true) break;

                        case 115:
                            this.state = 118;
                            if (_mfirstadd==-2.0) { 
                            this.state = 117;}
                            if (true) break;

                        case 117:
                            this.state = 118;
                            parent._m_atrunsave = parent.__c.False;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 118:
                            this.state = 119;
                            if (true) break;

                        case 119:
                            this.state = 126;
                            // For the default subsidy code at a machine workroom, the machine
                            // count LJ017 is forced to 1 in both the form and slot 26, so the two
                            // stay equal.
                            if (_mdefasubsidyno.equals(parent._defasubsidyno) && parent._m_allnocheck==parent.__c.False) { 
                            this.state = 121;}
                            if (true) break;

                        case 121:
                            this.state = 122;
                            if (true) break;

                        case 122:
                            this.state = 125;
                            if (parent._defaatmachine.indexOf("_"+_mworkroom+"_")>0) { 
                            this.state = 124;}
                            if (true) break;

                        case 124:
                            this.state = 125;
                            parent._setobjectvalue("LJ017","1","",parent.__c.True,parent.__c.False);
                            _c[(int) (26)] = BA.NumberToString(1);
                            if (true) break;

                        case 125:
                            this.state = 126;
                            if (true) break;

                        case 126:
                            this.state = 137;
                            // At a machine workroom, any other subsidy code requires a machine
                            // number in slot 17 (LJ007).
                            if (parent._defaatmachine.indexOf("_"+_mworkroom+"_")>0) { 
                            this.state = 128;}
                            if (true) break;

                        case 128:
                            this.state = 129;
                            if (true) break;

                        case 129:
                            this.state = 136;
                            if (parent._defasubsidyno.equals(_mdefasubsidyno)==parent.__c.False) { 
                            this.state = 131;}
                            if (true) break;

                        case 131:
                            this.state = 132;
                            if (true) break;

                        case 132:
                            this.state = 135;
                            if (_c[(int) (17)].length()==0) { 
                            this.state = 134;}
                            if (true) break;

                        case 134:
                            this.state = 135;
                            parent._merp._msgboxasync2("机台编号不可为空!","提示");
                            parent._m_atrunsave = parent.__c.False;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 135:
                            this.state = 136;
                            if (true) break;

                        case 136:
                            this.state = 137;
                            if (true) break;

                        case 137:
                            this.state = 138;
                            _sb.Initialize();
                            _sb.Append("\t").Append(_m_type);
                            _sb.Append("\t").Append(_m_no);
                            _sb.Append("\t").Append(_mdate);
                            // Reads the stored Flag to detect an edit made by someone else since
                            // this page recorded its value.
                            parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString((int) (0)),"SELECT Flag,CreateDate FROM SFCLI WHERE LI001=@0 AND LI002=@1 AND LI003=@2",_sb.ToString()));
                            this.state = 244;
                            return;
                        case 244:
                            this.state = 138;
                            _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                            ;
                            if (true) break;

                        case 138:
                            this.state = 153;
                            // The record is read from index 1. A list of size 1 or less is treated
                            // as a deleted record, and the save stops.
                            if (_listrs.getSize()>1) { 
                            this.state = 140;}
                            else {
                            this.state = 152;}
                            if (true) break;

                        case 140:
                            this.state = 141;
                            _temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
                            if (true) break;

                        case 141:
                            this.state = 150;
                            // Key "0" is the first selected column, Flag. Each save increments
                            // Flag, so a value that differs from the one kept for the current page
                            // means another save happened in between.
                            if (parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))).equals(BA.ObjectToString(parent._pageflag.Get(parent._mviewpager.getCurrentPage())))==false) { 
                            this.state = 143;}
                            if (true) break;

                        case 143:
                            this.state = 144;
                            parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("当前数据可能已被修改过！是否立即打开查看？","提示","是","放弃","覆盖保存",parent._erppublic._getbmpfromxml(ba,"erp_msgbox48"),parent.__c .True));
                            this.state = 245;
                            return;
                        case 245:
                            this.state = 144;
                            _answer = (Integer) result[0];
                            ;
                            if (true) break;

                        case 144:
                            this.state = 149;
                            // "Yes" reloads and aborts, and "give up" aborts. The third button
                            // (overwrite save) falls through and saves over the newer data.
                            if (_answer==parent._merp._positive) { 
                            this.state = 146;}
                            else if (_answer==parent._merp._cancel) { 
                            this.state = 148;}
                            if (true) break;

                        case 146:
                            this.state = 149;
                            parent._m_atrunsave = parent.__c.False;
                            parent._cmdrefresh();
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 148:
                            this.state = 149;
                            parent._m_atrunsave = parent.__c.False;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 149:
                            this.state = 150;
                            if (true) break;

                        case 150:
                            this.state = 153;
                            if (true) break;

                        case 152:
                            this.state = 153;
                            parent._merp._msgboxasync2("当前记录可能已被删除!","提示");
                            parent.__c.ReturnFromResumableSub(this,parent.__c .False);
                            if (true) return;
                        case 153:
                            this.state = 154;
                            _sb.Initialize();
                            if (true) break;

                        case 154:
                            this.state = 157;
                            this.step247 = 1;
                            // Binds slots 0 through 13 inclusive to @0..@13: edit time, user,
                            // LI004-LI012, then the three key parts.
                            this.limit247 = (int) (13);
                            _i = (int) (0) ;
                            this.state = 246;
                            if (true) break;
                        case 246:
                            this.state = 157;
                            if ((step247 > 0 && _i <= limit247) || (step247 < 0 && _i >= limit247)) this.state = 156;
                            if (true) break;
                        case 247:
                            this.state = 246;
                            _i = ((int)(0 + _i + step247)) ;
                            if (true) break;

                        case 156:
                            this.state = 247;
                            _sb.Append("\t").Append(_c[_i]);
                            if (true) break;
                        case 157:
                            this.state = 158;
                            // Flag is incremented on every save. The version check above depends
                            // on this.
                            parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString((int) (0)),(byte) (2),"UPDATE SFCLI SET EditDate=@0,FLag=ISNULL(FLag,0)+1,Modifier=@1,LI004=@2,LI005=@3,LI006=@4,LI007=@5,LI008=@6,LI009=@7,LI010=@8,LI011=@9,LI012=@10 WHERE LI001=@11 AND LI002=@12 AND LI003=@13",_sb.ToString()));
                            this.state = 248;
                            return;
                        case 248:
                            this.state = 158;
                            _resustr = (String) result[0];
                            ;
                            if (true) break;

                        case 158:
                            this.state = 163;
                            // _a is reused as the error title. Non-empty means the header update
                            // touched no row.
                            if (Double.parseDouble(parent._erppublic._val(ba,_resustr)) < 1) { 
                            this.state = 160;}
                            else {
                            this.state = 162;}
                            if (true) break;

                        case 160:
                            this.state = 163;
                            _a = "主档保存失败!";
                            if (true) break;

                        case 162:
                            this.state = 163;
                            _a = "";
                            if (true) break;

                        case 163:
                            this.state = 164;
                            _sb.Initialize();
                            if (true) break;

                        case 164:
                            this.state = 167;
                            this.step257 = 1;
                            // The SFCLJ parameters are slots 0-1, then 14-32, then the keys 11-13:
                            // 2 + 19 + 3 = 24 values for @0..@23.
                            this.limit257 = (int) (1);
                            _i = (int) (0) ;
                            this.state = 249;
                            if (true) break;
                        case 249:
                            this.state = 167;
                            if ((step257 > 0 && _i <= limit257) || (step257 < 0 && _i >= limit257)) this.state = 166;
                            if (true) break;
                        case 250:
                            this.state = 249;
                            _i = ((int)(0 + _i + step257)) ;
                            if (true) break;

                        case 166:
                            this.state = 250;
                            _sb.Append("\t").Append(_c[_i]);
                            if (true) break;
                        case 167:
                            this.state = 170;
                            this.step260 = 1;
                            this.limit260 = (int) (32);
                            _i = (int) (14) ;
                            this.state = 251;
                            if (true) break;
                        case 251:
                            this.state = 170;
                            if ((step260 > 0 && _i <= limit260) || (step260 < 0 && _i >= limit260)) this.state = 169;
                            if (true) break;
                        case 252:
                            this.state = 251;
                            _i = ((int)(0 + _i + step260)) ;
                            if (true) break;

                        case 169:
                            this.state = 252;
                            _sb.Append("\t").Append(_c[_i]);
                            if (true) break;
                        case 170:
                            this.state = 173;
                            this.step263 = 1;
                            this.limit263 = (int) (13);
                            _i = (int) (11) ;
                            this.state = 253;
                            if (true) break;
                        case 253:
                            this.state = 173;
                            if ((step263 > 0 && _i <= limit263) || (step263 < 0 && _i >= limit263)) this.state = 172;
                            if (true) break;
                        case 254:
                            this.state = 253;
                            _i = ((int)(0 + _i + step263)) ;
                            if (true) break;

                        case 172:
                            this.state = 254;
                            _sb.Append("\t").Append(_c[_i]);
                            if (true) break;
                        case 173:
                            this.state = 174;
                            parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString((int) (0)),(byte) (2),"UPDATE SFCLJ SET EditDate=@0,FLag=ISNULL(FLag,0)+1,Modifier=@1,LJ004=@2,LJ005=@3,LJ006=@4,LJ007=@5,LJ008=@6,LJ009=@7,LJ010=@8,LJ011=@9,LJ012=@10,LJ014=@11,LJ015=@12,LJ016=@13,LJ017=@14,LJ018=@15,LJ019=@16,LJ020=@17,LJ022=@18,LJ023=@19,LJ024=@20 WHERE LJ001=@21 AND LJ002=@22 AND LJ003=@23",_sb.ToString()));
                            this.state = 255;
                            return;
                        case 255:
                            this.state = 174;
                            _resustr = (String) result[0];
                            ;
                            if (true) break;

                        case 174:
                            this.state = 183;
                            if (Double.parseDouble(parent._erppublic._val(ba,_resustr)) < 1) { 
                            this.state = 176;}
                            if (true) break;

                        case 176:
                            this.state = 177;
                            if (true) break;

                        case 177:
                            this.state = 182;
                            // When both updates touched no row, the title names both tables.
                            if (_a.length()>0) { 
                            this.state = 179;}
                            else {
                            this.state = 181;}
                            if (true) break;

                        case 179:
                            this.state = 182;
                            _a = "主存和副档保存失败!";
                            if (true) break;

                        case 181:
                            this.state = 182;
                            _a = "副档保存失败!";
                            if (true) break;

                        case 182:
                            this.state = 183;
                            if (true) break;

                        case 183:
                            this.state = 188;
                            if (_a.length()>0) { 
                            this.state = 185;}
                            else {
                            this.state = 187;}
                            if (true) break;

                        case 185:
                            this.state = 188;
                            // The pattern 0,100,100,100 with repeat index 2 keeps pulsing until it
                            // is cancelled after the 500 ms sleep.
                            parent._pvibrate.vibratePattern(ba,new long[]{(long) (0),(long) (100),(long) (100),(long) (100)},(int) (2));
                            parent.__c.Sleep(ba,this,(int) (500));
                            this.state = 256;
                            return;
                        case 256:
                            this.state = 188;
                            ;
                            parent._pvibrate.vibrateCancel(ba);
                            // The body is the raw result of the last update and the title is the
                            // failure text. The save continues afterwards and still refreshes.
                            parent._merp._msgboxasync2(_resustr,_a);
                            if (true) break;

                        case 187:
                            this.state = 188;
                            parent._pvibrate.vibrateOnce(ba,(long) (100));
                            if (true) break;

                        case 188:
                            this.state = 189;
                            _sb.Initialize();
                            // The change log lists the three key columns first, then the edited
                            // values, with each line starting with CR and LF.
                            _sb.Append("KEY:");
                            _sb.Append(BA.ObjectToString(parent.__c.Chr(((int) 13)))).Append("\n").Append("LI001=["+_c[(int) (11)]+"]");
                            _sb.Append(BA.ObjectToString(parent.__c.Chr(((int) 13)))).Append("\n").Append("LI002=["+_c[(int) (12)]+"]");
                            _sb.Append(BA.ObjectToString(parent.__c.Chr(((int) 13)))).Append("\n").Append("LI003=["+_c[(int) (13)]+"]");
                            _sb.Append(BA.ObjectToString(parent.__c.Chr(((int) 13)))).Append("\n").Append("EDIT:");
                            if (true) break;

                        case 189:
                            this.state = 192;
                            this.step288 = 1;
                            this.limit288 = (int) (10);
                            // Slots 2-10 hold LI004-LI012.
                            _i = (int) (2) ;
                            this.state = 257;
                            if (true) break;
                        case 257:
                            this.state = 192;
                            if ((step288 > 0 && _i <= limit288) || (step288 < 0 && _i >= limit288)) this.state = 191;
                            if (true) break;
                        case 258:
                            this.state = 257;
                            _i = ((int)(0 + _i + step288)) ;
                            if (true) break;

                        case 191:
                            this.state = 258;
                            _sb.Append(BA.ObjectToString(parent.__c.Chr(((int) 13)))).Append("\n").Append("LI0"+parent.__c.NumberFormat((int) (_i),_i+2,(int) (0))+"=["+_c[_i]+"]");
                            if (true) break;
                        case 192:
                            this.state = 195;
                            this.step291 = 1;
                            this.limit291 = (int) (22);
                            // Slots 14-22 map to LJ004-LJ012 (index minus 10), and slots 23-29 map
                            // to LJ014-LJ020 (index minus 9), because LJ013 has no slot.
                            _i = (int) (14) ;
                            this.state = 259;
                            if (true) break;
                        case 259:
                            this.state = 195;
                            if ((step291 > 0 && _i <= limit291) || (step291 < 0 && _i >= limit291)) this.state = 194;
                            if (true) break;
                        case 260:
                            this.state = 259;
                            _i = ((int)(0 + _i + step291)) ;
                            if (true) break;

                        case 194:
                            this.state = 260;
                            _sb.Append(BA.ObjectToString(parent.__c.Chr(((int) 13)))).Append("\n").Append("LJ0"+parent.__c.NumberFormat((int) (_i),_i-10,(int) (0))+"=["+_c[_i]+"]");
                            if (true) break;
                        case 195:
                            this.state = 198;
                            this.step294 = 1;
                            this.limit294 = (int) (29);
                            _i = (int) (23) ;
                            this.state = 261;
                            if (true) break;
                        case 261:
                            this.state = 198;
                            if ((step294 > 0 && _i <= limit294) || (step294 < 0 && _i >= limit294)) this.state = 197;
                            if (true) break;
                        case 262:
                            this.state = 261;
                            _i = ((int)(0 + _i + step294)) ;
                            if (true) break;

                        case 197:
                            this.state = 262;
                            _sb.Append(BA.ObjectToString(parent.__c.Chr(((int) 13)))).Append("\n").Append("LJ0"+parent.__c.NumberFormat((int) (_i),_i-9,(int) (0))+"=["+_c[_i]+"]");
                            if (true) break;
                        case 198:
                            this.state = 199;
                            _mlogstr = _sb.ToString();
                            // The log key is "type-no-date", taken from slots 11-13.
                            _run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,parent._erppublic._landinguserno,_c[(int) (11)]+"-"+_c[(int) (12)]+"-"+_c[(int) (13)],_mlogstr);
                            // Slots 8 and 9 are no longer needed by the updates and are reused as
                            // the two craft flags sent with the SFCLH refresh. They keep "" and
                            // "0" when the craft is not found.
                            _c[(int) (8)] = "";
                            _c[(int) (9)] = "0";
                            // Upper bound of the craft scan, read from element 0 of the craft
                            // table.
                            _j = (int) (Double.parseDouble(parent._m_craftsary[(int) (0)]));
                            if (true) break;

                        case 199:
                            this.state = 206;
                            // Visits indices 1, 7, 13, ... up to _j inclusive, and the first
                            // matching craft ends the loop. Entry i+2 must exist and have at least
                            // three characters; its characters 0 and 2 become the flags, e.g.
                            // "1,0" gives "1" and "0".
                            this.step302 = 6;
                            this.limit302 = (int) (_j);
                            _i = (int) (1) ;
                            this.state = 263;
                            if (true) break;
                        case 263:
                            this.state = 206;
                            if ((step302 > 0 && _i <= limit302) || (step302 < 0 && _i >= limit302)) this.state = 201;
                            if (true) break;
                        case 264:
                            this.state = 263;
                            _i = ((int)(0 + _i + step302)) ;
                            if (true) break;

                        case 201:
                            this.state = 202;
                            if (true) break;

                        case 202:
                            this.state = 205;
                            if (parent._m_craftsary[_i].equals(_mcraft)) { 
                            this.state = 204;}
                            if (true) break;

                        case 204:
                            this.state = 205;
                            _c[(int) (8)] = parent._m_craftsary[_i+2].substring((int) (0),(int) (1));
                            _c[(int) (9)] = parent._m_craftsary[_i+2].substring((int) (2),(int) (3));
                            this.state = 206;
                            if (true) break;
                        case 205:
                            this.state = 264;
                            if (true) break;

                        case 206:
                            this.state = 207;
                            _sb.Initialize();
                            // The fields are positional, each preceded by a tab. The current page
                            // settings (default codes, program id, KA019, LI003 tag) travel along
                            // with the record values.
                            _sb.Append("\t").Append("subRefreshSFCLH");
                            _sb.Append("\t").Append(_m_type);
                            _sb.Append("\t").Append(_m_no);
                            _sb.Append("\t").Append(_mdate);
                            _sb.Append("\t").Append(_c[(int) (2)]);
                            _sb.Append("\t").Append(_c[(int) (3)]);
                            _sb.Append("\t").Append(_c[(int) (4)]);
                            _sb.Append("\t").Append(_c[(int) (5)]);
                            _sb.Append("\t").Append(_c[(int) (7)]);
                            _sb.Append("\t").Append(parent._defaworkno);
                            _sb.Append("\t").Append(parent._defascrapno);
                            _sb.Append("\t").Append(parent._m_programid);
                            _sb.Append("\t").Append(_c[(int) (8)]);
                            _sb.Append("\t").Append(_c[(int) (9)]);
                            _sb.Append("\t").Append(BA.NumberToString(parent._s_mocka_ka019));
                            _sb.Append("\t").Append(parent._l_li003_tag);
                            _sb.Append("\t").Append(_mitem);
                            _sb.Append("\t").Append(parent._defadefectiveno);
                            parent.__c.WaitFor("complete", ba, this, _run._asp5("G07","SFC","RunCommand",_sb.ToString()));
                            this.state = 265;
                            return;
                        case 265:
                            this.state = 207;
                            _resustr = (String) result[0];
                            ;
                            if (true) break;

                        case 207:
                            this.state = 210;
                            // Only a positive strict-control result is stored in LG014.
                            if (_mfirstadd>0) { 
                            this.state = 209;}
                            if (true) break;

                        case 209:
                            this.state = 210;
                            _sb.Initialize();
                            _sb.Append("\t").Append(BA.NumberToString(_mfirstadd));
                            _sb.Append("\t").Append(_m_type);
                            _sb.Append("\t").Append(_m_no);
                            parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString((int) (0)),(byte) (2),"UPDATE SFCLG SET LG014=@0 WHERE LG001=@1 AND LG002=@2",_sb.ToString()));
                            this.state = 266;
                            return;
                        case 266:
                            this.state = 210;
                            _resustr = (String) result[0];
                            ;
                            if (true) break;

                        case 210:
                            this.state = 213;
                            // Runs for machine workrooms, using the LI012 date in slot 10.
                            if (parent._defaatmachine.indexOf("_"+_mworkroom+"_")>-1 ) { 
                            this.state = 212;}
                            if (true) break;

                        case 212:
                            this.state = 213;
                            parent._subcheckwdd(_m_type,_m_no,_mpackno,_mnameno,_c[(int) (10)],_mcraft);
                            if (true) break;

                        case 213:
                            this.state = 224;
                            // Real-debit assignment runs only for flaw entries with LJ016, and
                            // only while checks and auto-assign are both enabled.
                            if (_mdefasubsidyno.equals(parent._defaflawno)) { 
                            this.state = 215;}
                            if (true) break;

                        case 215:
                            this.state = 216;
                            if (true) break;

                        case 216:
                            this.state = 223;
                            if (_mlj016.length()>0) { 
                            this.state = 218;}
                            if (true) break;

                        case 218:
                            this.state = 219;
                            if (true) break;

                        case 219:
                            this.state = 222;
                            if (parent._m_allnocheck==parent.__c.False && parent._m_noautoassign==parent.__c.False ) { 
                            this.state = 221;}
                            if (true) break;

                        case 221:
                            this.state = 222;
                            parent._getrealdebit(_m_type,_m_no,_mpackno,_mcraft);
                            if (true) break;

                        case 222:
                            this.state = 223;
                            if (true) break;

                        case 223:
                            this.state = 224;
                            if (true) break;

                        case 224:
                            this.state = 225;
                            _sb.Initialize();
                            _sb.Append("\t").Append(_m_type);
                            _sb.Append("\t").Append(_m_no);
                            // LG004 is incremented by one on every save that reaches this point,
                            // including saves whose updates touched no row.
                            parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString((int) (0)),(byte) (2),"UPDATE SFCLG SET LG004=ISNULL(LG004,0)+1 WHERE LG001=@0 AND LG002=@1",_sb.ToString()));
                            this.state = 267;
                            return;
                        case 267:
                            this.state = 225;
                            _resustr = (String) result[0];
                            ;
                            if (true) break;

                        case 225:
                            this.state = 228;
                            // The deduct command is sent only when the package check returned text
                            // or a responsibility is set.
                            if (_mreturn.ReturnStr.length()>0 || _mresponsibility.length()>0) { 
                            this.state = 227;}
                            if (true) break;

                        case 227:
                            this.state = 228;
                            // subDeduct fields are separated by Chr(8), not the tab used by the
                            // other commands. The fourth field is the deduct value for the subsidy
                            // code, and the empty field before _mdate keeps later fields in place.
                            _vbback = BA.ObjectToString(parent.__c.Chr(((int) 8)));
                            _sb.Initialize();
                            _sb.Append(_vbback).Append("subDeduct");
                            _sb.Append(_vbback).Append(BA.NumberToString(parent._m_isedit));
                            _sb.Append(_vbback).Append(parent._defaworkno);
                            _sb.Append(_vbback).Append(BA.NumberToString(parent._fungetdeduct(_mdefasubsidyno)));
                            _sb.Append(_vbback).Append(_m_type);
                            _sb.Append(_vbback).Append(_m_no);
                            _sb.Append(_vbback).Append(_mpackno);
                            _sb.Append(_vbback).Append(_mreturn.ReturnStr);
                            _sb.Append(_vbback).Append(BA.NumberToString(_morderno));
                            _sb.Append(_vbback).Append(_mresponsibility);
                            _sb.Append(_vbback).Append(_mlj016);
                            _sb.Append(_vbback).Append(_mvalue);
                            _sb.Append(_vbback).Append("");
                            _sb.Append(_vbback).Append(_mdate);
                            _sb.Append(_vbback).Append(_mnameno);
                            parent.__c.WaitFor("complete", ba, this, _run._asp5("G07","SFC","RunCommand",_sb.ToString()));
                            this.state = 268;
                            return;
                        case 268:
                            this.state = 228;
                            _resustr = (String) result[0];
                            ;
                            if (true) break;

                        case 228:
                            this.state = 229;
                            // Drops cached grid values whose key starts with "type-no-", then
                            // leaves edit mode and reloads before the buttons are re-enabled.
                            parent._removetempgridvalue(_m_type+"-"+_m_no+"-");
                            parent.__c.WaitFor("complete", ba, this, parent._cmdcancel(parent.__c.True,parent.__c.True));
                            this.state = 269;
                            return;
                        case 269:
                            this.state = 229;
                            _resuboolean = (Boolean) result[0];
                            ;
                            parent.__c.WaitFor("complete", ba, this, parent._cmdrefresh());
                            this.state = 270;
                            return;
                        case 270:
                            this.state = 229;
                            _resuboolean = (Boolean) result[0];
                            ;
                            parent._setbuttonbar((int) (0),"Edit",parent.__c.True);
                            parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
                            if (true) break;

                        case 229:
                            this.state = 232;
                            // Edit mode 2 also sends the SFCLH2 refresh for this order and item.
                            if (parent._m_isedit==2) { 
                            this.state = 231;}
                            if (true) break;

                        case 231:
                            this.state = 232;
                            _sb.Initialize();
                            _sb.Append("\t").Append("subRefreshSFCLH2");
                            _sb.Append("\t").Append(_m_type);
                            _sb.Append("\t").Append(_m_no);
                            _sb.Append("\t").Append(_mitem);
                            _sb.Append("\t").Append(parent._defaworkno);
                            parent.__c.WaitFor("complete", ba, this, _run._asp5("G07","SFC","RunCommand",_sb.ToString()));
                            this.state = 271;
                            return;
                        case 271:
                            this.state = 232;
                            _resustr = (String) result[0];
                            ;
                            if (true) break;

                        case 232:
                            this.state = 235;
                            // Returns the page to browse mode: unlocks the panel's controls and
                            // lets the pager swipe again.
                            parent._m_isedit = (byte) (0);
                            parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),parent.__c.False);
                            parent._mviewpager.setPagingEnabled(parent.__c.True);
                            if (true) break;

                        case 234:
                            this.state = 235;
                            this.catchState = 0;
                            // Logs the exception, then falls into the common exit.
                            parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                            if (true) break;

                        case 235:
                            this.state = -1;
                            this.catchState = 0;
                            // Common exit for successful saves, failed updates and logged
                            // exceptions: it clears the guard and returns True. The early aborts
                            // above return False instead.
                            parent._m_atrunsave = parent.__c.False;
                            parent.__c.ReturnFromResumableSub(this,parent.__c .True);
                            if (true) return;
                    }
                } catch (Exception e) {
                    // Outside the protected block an exception propagates; inside it, control
                    // moves to the logging step.
                    if (this.catchState == 0)
                        throw e;
                    else {
                        this.state = this.catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }

    public static class ResumableSub_cmdSaveAuto extends BA.ResumableSub {
        String _a = "";
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        boolean _resuboolean = false;
        String _resustr = "";
        String[] _c = null;
        int _answer = 0;
        sfcg07 parent;
        String _mtype;
        String _mno;
        String _mpackageno;
        String _mpackagekey;

        /**
         * Stores the order type, number, package number and package key the automatic save is
         * started with.
         */
        public ResumableSub_cmdSaveAuto(sfcg07 parent, String _mtype, String _mno, String _mpackageno, String _mpackagekey) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mpackageno = _mpackageno;
            this._mpackagekey = _mpackagekey;
        }
    }
}
