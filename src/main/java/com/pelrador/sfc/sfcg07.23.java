package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.soltevio.Vibrate.Vibrate;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * This class holds the scan settings, defaults and cached values that the save request copies
 * field by field.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public Vibrate _pvibrate = null;
    public String _m_programid = "";
    public String _defaworkno = "";
    public String _defasubsidyno = "";
    public String _defascrapno = "";
    public String _defaflawno = "";
    public String _defadefectiveno = "";
    public String _defarepairno = "";
    public String _defaatmachine = "";
    public String _defaatscrap = "";
    public String _defaatflaw = "";
    public boolean _ifscrap = false;
    public boolean _m_strictcontrols = false;
    public boolean _onlyscanplan = false;
    public boolean _onlyscanorder = false;
    public boolean _mscanlastmps = false;
    public boolean _mnoscansamplemps = false;
    public boolean _checkmocisback = false;
    public boolean _checkmociscollar = false;
    public boolean _ispackagecode = false;
    public byte _defamachinehead = 0;
    public double _m_exceedratio = 0.0;
    public boolean _m_nocheckinvestment = false;
    public boolean _m_machinedisign = false;
    public boolean _m_noautoassign = false;
    public double _m_limitquantity = 0.0;
    public String _defascanlastname = "";
    public String _defascanlastwork = "";
    public String _defascanlastcraft = "";
    public String _defascanlastmachineno = "";
    public int _defascanlastmachead = 0;
    public boolean _atscancard = false;
    public boolean _m_nolimitquantity = false;
    public boolean _m_isinferior = false;
    public boolean _m_responsiblenull = false;
    public int _mscanflawcount = 0;
    public String _m_limittasknature = "";
    public boolean _m_getlastmaxvalue = false;
    public double _m_superinto = 0.0;
    public boolean _m_ispatch = false;
    public String _temporaryvalue = "";
    public String _temporaryli009 = "";
    public String _temporaryli011 = "";
    public String _temporarylj011 = "";
    public boolean _m_allnocheck = false;
    public boolean _m_isworktotal = false;
    public String _s_sfclp_lp005 = "";
    public String _s_sfclp_lp006 = "";
    public String _s_sfclp_lp007 = "";
    public String _s_sfclp_lp015 = "";
    public String _l_li002_tag = "";
    public String _l_li009_tag = "";
    public String _l_sfclj_lj006_tag = "";
    public String _l_sfclj_lj016_tag = "";
    public String _s_mocka_ka010 = "";
    public double _s_mocka_ka045 = 0.0;
    public double _s_mocka_ka019 = 0.0;
    public String _mat036 = "";
    public String _mlimituser = "";
    public erpsystem _merp = null;
    public erppublic _erppublic = null;
    
    /**
     * This is the fast-save flow. It runs the type permission check, the responsibility check and
     * the order/package state check. It then builds the CheckSave2 request, applies the reply to
     * the screen fields, gives sound and vibration feedback, shows the reply message and
     * refreshes. The sub completes with True only after a reply has been parsed; otherwise it
     * completes with False.
     */
    public static class ResumableSub_cmdSaveFast extends BA.ResumableSub {
        sfcg07 parent;
        String permissionKey = "";
        String _mtype = "";
        String _mno = "";
        String _mpackageno = "";
        String _mpackagekey = "";
        String _mworkroom = "";
        String _mdefaflawno = "";
        String[] results = null;
        StringBuilderWrapper builder = null;
        erprun _run = null;
        String _mvalue = "";
        String _mresponsibility = "";
        String _mlj016 = "";
        String _mcraft = "";
        boolean resumedBoolean = false;
        String resumedString = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        //C
                        this.state = 1;
                        permissionKey = "";
                        _mtype = "";
                        _mno = "";
                        _mpackageno = "";
                        _mpackagekey = "";
                        _mworkroom = "";
                        _mdefaflawno = "";
                        // This starts empty and is replaced by the split reply at state 77.
                        results = new String[0];
                        Arrays.fill(results, "");
                        builder = new StringBuilderWrapper();
                        _run = new erprun();
                        _mvalue = "";
                        _mresponsibility = "";
                        _mlj016 = "";
                        _mcraft = "";
                        _run._initialize(ba);
                        if (true) break;
                    case 1:
                        //C
                        this.state = 117;
                        // From here until state 116, any exception jumps to state 116. That state
                        // logs the exception, and the sub then returns False through state 117.
                        this.catchState = 116;
                        this.state = 3;
                        if (true) break;
                    case 3:
                        //C
                        this.state = 4;
                        this.catchState = 116;
                        _mtype = parent._getobjectvalue("LI001",(byte) (0));
                        // permissionKey holds "_<type>:" here. Later in the flow it is reused for
                        // LJ011 and for the sample-MPS flag.
                        permissionKey = "_" + _mtype + ":";
                        if (true) break;
                    case 4:
                        //if
                        this.state = 11;
                        // A type is restricted only when "_<type>:" appears somewhere in
                        // _mlimituser. Types that are not listed can be scanned by every user.
                        if (parent._mlimituser.indexOf(permissionKey) > -1) { 
                            this.state = 6;
                        } 
                       if (true) break;
                    case 6:
                        //C
                        this.state = 7;
                        break;
                    case 7:
                        //if
                        this.state = 10;
                        // For a restricted type the exact substring "_<type>:<userno>_" must be
                        // present. For example, user U01 may scan type A1 only if the list
                        // contains "_A1:U01_".
                        if (parent._mlimituser.indexOf(permissionKey + parent._erppublic._landinguserno + "_") < 0) { 
                            this.state = 9;
                        } 
                       if (true) break;
                    case 9:
                        //C
                        this.state = 10;
                        parent._subshowlabel(parent._erppublic._strformat(ba, "缺少扫[{0}]单别的权限！", _mtype), Colors.Red);
                        parent.__c.ReturnFromResumableSub(this, false);
                        return;
                       
                    case 10:
                        //C
                        this.state = 11;
                       if (true) break;
                    case 11:
                        //C
                        this.state = 12;
                        _mno = parent._getobjectvalue("LI002",(byte) (0));
                        _mpackageno = parent._getobjectvalue("LJ012",(byte) (0));
                        _mpackagekey = parent._getobjectvalue("LJ020",(byte) (0));
                        _mdefaflawno = parent._getobjectvalue("LI009",(byte) (0));
                        _mvalue = parent._getobjectvalue("LI010",(byte) (0));
                        _mresponsibility = parent._getobjectvalue("LJ006",(byte) (0));
                        _mlj016 = parent._getobjectvalue("LJ016",(byte) (0));
                        _mcraft = parent._getobjectvalue("LI005",(byte) (0));
                        // An empty or non-numeric LI010 makes parseDouble throw before checkli009
                        // runs. Catch state 116 then logs the exception and the sub returns False.
                        // If checkli009 completes, execution resumes at state 118 with its Boolean
                        // in result[0].
                        parent.__c.WaitFor("complete", ba, this, (parent._checkli009(_mtype, _mno, _mdefaflawno, (double)(Double.parseDouble(_mvalue)), _mresponsibility, _mlj016, _mcraft)));
                        this.state = 118;
                        return;
                    case 118:
                        //C
                        this.state = 12;
                        resumedBoolean = (Boolean) result[0];
                       if (true) break;
                    case 12:
                        //if
                        this.state = 15;
                        // If checkli009 rejects the entries, the operator is asked to fill in or
                        // correct the responsibility before anything is saved.
                        if (parent.__c.Not(resumedBoolean)) { 
                            this.state = 14;
                        } 
                       if (true) break;
                    case 14:
                        //C
                        this.state = 15;
                        parent._merp._msgboxasync2("检查担当是否漏填或填错了", "请指定担当信息");
                        parent.__c.ReturnFromResumableSub(this, false);
                        return;
                       
                    case 15:
                        //if
                        this.state = 30;
                        // Tags are compared as strings. A tag sorting after "X" (such as "Y" or
                        // "XA") ends the save here. A tag after "T" up to and including "X" goes
                        // through the package check. An empty tag, or one at or before "T", skips
                        // both branches and goes straight to building the request.
                        if ((parent._l_li002_tag.compareTo("X") > 0)) { 
                            this.state = 17;
                        }else if((parent._l_li002_tag.compareTo("T") > 0)) { 
                            this.state = 19;
                        } 
                       if (true) break;
                    case 17:
                        //C
                        this.state = 30;
                        parent._subshowlabel("工单已结束", Colors.Red);
                        parent.__c.ReturnFromResumableSub(this, false);
                        return;
                       
                    case 19:
                        //C
                        this.state = 20;
                        if (true) break;

                    case 20:
                        //if
                        this.state = 29;
                        // Inside the "T".."X" band a save needs a package number. Without one, the
                        // order is reported as finished and nothing is sent.
                        if (_mpackageno.length() > 0) { 
                            this.state = 22;
                        }else {
                            this.state = 28;
                        } 
                       if (true) break;
                    case 22:
                        //C
                        this.state = 23;
                        builder.Initialize();
                        builder.Append("\t").Append(_mtype);
                        builder.Append("\t").Append(_mno);
                        builder.Append("\t").Append(_mpackageno);
                        builder.Append("\t").Append("Y");
                        // Counts SFCLP rows for this type, number and package whose LP022 is 'Y'.
                        // A NULL LP022 is counted as 'N'. The parameters @0..@3 come from the
                        // tab-separated string, in the order they are appended, after its leading
                        // tab.
                        parent.__c.WaitFor("complete", ba, this, (_run._asp1(BA.NumberToString(0), (byte) (1), "SELECT COUNT(-1) FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP003=@2 AND ISNULL(LP022,'N')=@3", builder.ToString())));
                        this.state = 119;
                        return;
                    case 119:
                        //C
                        this.state = 23;
                        resumedString = (String) result[0];
                       if (true) break;
                    case 23:
                        //if
                        this.state = 26;
                        // No matching 'Y' row means the package is already closed, so the save
                        // stops with the same "finished" message as the no-package case.
                        if (parent._erppublic._val(ba, resumedString).equals(BA.NumberToString(0))) { 
                            this.state = 25;
                        } 
                       if (true) break;
                    case 25:
                        //C
                        this.state = 26;
                        parent._subshowlabel("工单已完工", Colors.Red);
                        parent.__c.ReturnFromResumableSub(this, false);
                        return;
                       
                    case 26:
                        //C
                        this.state = 29;
                       if (true) break;
                    case 28:
                        //C
                        this.state = 29;
                        parent._subshowlabel("工单已完工", Colors.Red);
                        parent.__c.ReturnFromResumableSub(this, false);
                        return;
                       
                    case 29:
                        //C
                        this.state = 30;
                       if (true) break;
                    case 30:
                        //C
                        this.state = 31;
                        // The request is one tab-separated record. Every field is prefixed by
                        // "\t", so the string starts with a tab and the first field is "0".
                        // CheckSave2 reads the fields by position. Adding, removing or reordering
                        // any Append shifts every field after it.
                        builder.Initialize();
                        builder.Append("\t").Append("0");
                        builder.Append("\t").Append(_mtype);
                        builder.Append("\t").Append(_mno);
                        // Empty Appends are placeholders that keep later fields at their expected
                        // positions.
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append(parent._getobjectvalue("LI004",(byte) (0)));
                        builder.Append("\t").Append(_mcraft);
                        builder.Append("\t").Append(parent._getobjectvalue("LI006",(byte) (0)));
                        // The workroom is captured here, before the reply overwrites LI007. The
                        // check at state 105 therefore uses the workroom that was submitted.
                        _mworkroom = parent._getobjectvalue("LI007",(byte) (0));
                        builder.Append("\t").Append(_mworkroom);
                        builder.Append("\t").Append(parent._getobjectvalue("LI008",(byte) (0)));
                        builder.Append("\t").Append(_mdefaflawno);
                        builder.Append("\t").Append(_mvalue);
                        if (true) break;
                    case 31:
                        //if
                        this.state = 34;
                        if (_mvalue.length() == 0) { 
                            this.state = 33;
                        } 
                       if (true) break;
                    case 33:
                        //C
                        this.state = 34;
                        parent._subshowlabel("请输入数量", Colors.Red);
                        parent.__c.ReturnFromResumableSub(this, false);
                        return;
                       
                    case 34:
                        //C
                        this.state = 35;
                        builder.Append("\t").Append(parent._getobjectvalue("LI011",(byte) (0)));
                        builder.Append("\t").Append(parent._getobjectvalue("LI012",(byte) (0)));
                        // These eleven empty fields are positional placeholders and must stay in
                        // place.
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append(parent._getobjectvalue("LJ004",(byte) (0)));
                        builder.Append("\t").Append(parent._getobjectvalue("LJ005",(byte) (0)));
                        builder.Append("\t").Append(_mresponsibility);
                        builder.Append("\t").Append(parent._getobjectvalue("LJ007",(byte) (0)));
                        builder.Append("\t").Append(parent._getobjectvalue("LJ008",(byte) (0)));
                        builder.Append("\t").Append(parent._getobjectvalue("LJ009",(byte) (0)));
                        builder.Append("\t").Append(parent._getobjectvalue("LJ010",(byte) (0)));
                        permissionKey = parent._getobjectvalue("LJ011",(byte) (0));
                        if (true) break;
                    case 35:
                        //if
                        this.state = 38;
                        if (permissionKey.length() > 0) { 
                            this.state = 37;
                        } 
                       if (true) break;
                    case 37:
                        //C
                        this.state = 38;
                        // Tabs are removed because a tab inside this value would split it into
                        // extra fields and shift every later position.
                        permissionKey = permissionKey.replace("\t", "");
                        if (true) break;
                    case 38:
                        //C
                        this.state = 39;
                        builder.Append("\t").Append(permissionKey);
                        builder.Append("\t").Append(_mpackageno);
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append(parent._getobjectvalue("LJ014",(byte) (0)));
                        builder.Append("\t").Append(parent._getobjectvalue("LJ015",(byte) (0)));
                        builder.Append("\t").Append(_mlj016);
                        builder.Append("\t").Append(parent._getobjectvalue("LJ017",(byte) (0)));
                        builder.Append("\t").Append(parent._getobjectvalue("LJ018",(byte) (0)));
                        builder.Append("\t").Append(parent._getobjectvalue("LJ019",(byte) (0)));
                        builder.Append("\t").Append(_mpackagekey);
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append(parent._getobjectvalue("LJ022",(byte) (0)));
                        builder.Append("\t").Append(parent._getobjectvalue("LJ023",(byte) (0)));
                        builder.Append("\t").Append(parent._getobjectvalue("LJ024",(byte) (0)));
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append(parent._s_mocka_ka010);
                        builder.Append("\t").Append(BA.NumberToString(parent._s_mocka_ka019));
                        builder.Append("\t").Append(BA.NumberToString(parent._s_mocka_ka045));
                        builder.Append("\t").Append(parent._getobjectvalue("INVCB.CB002",(byte) (0)));
                        builder.Append("\t").Append(parent._getobjectvalue("INVCB.CB003",(byte) (0)));
                        builder.Append("\t").Append(parent._getobjectvalue("INVCB.CB038",(byte) (0)));
                        builder.Append("\t").Append(parent._s_sfclp_lp005);
                        builder.Append("\t").Append(parent._s_sfclp_lp006);
                        builder.Append("\t").Append(parent._s_sfclp_lp007);
                        builder.Append("\t").Append(parent._s_sfclp_lp015);
                        // These are mode-1 reads of fields that were already sent with mode 0
                        // earlier in the record.
                        builder.Append("\t").Append(parent._getobjectvalue("LI008",(byte) (1)));
                        builder.Append("\t").Append(parent._getobjectvalue("LI007",(byte) (1)));
                        builder.Append("\t").Append(parent._getobjectvalue("LI005",(byte) (1)));
                        builder.Append("\t").Append(parent._getobjectvalue("LJ007",(byte) (1)));
                        builder.Append("\t").Append(BA.NumberToString((int)(0)));
                        builder.Append("\t").Append(BA.NumberToString(parent._m_limitquantity));
                        builder.Append("\t").Append(BA.ObjectToString(parent._m_nolimitquantity));
                        if (true) break;
                    case 39:
                        //if
                        this.state = 44;
                        // Some flags are sent as 1/0, while others use ObjectToString, which gives
                        // true/false. Each field must keep its own encoding.
                        if (parent._m_responsiblenull) { 
                            this.state = 41;
                        }else {
                            this.state = 43;
                        } 
                       if (true) break;
                    case 41:
                        //C
                        this.state = 44;
                        builder.Append("\t").Append(BA.NumberToString((int)(1)));
                        if (true) break;
                    case 43:
                        //C
                        this.state = 44;
                        builder.Append("\t").Append(BA.NumberToString((int)(0)));
                        if (true) break;
                    case 44:
                        //C
                        this.state = 45;
                        builder.Append("\t").Append(parent._l_sfclj_lj006_tag);
                        builder.Append("\t").Append(parent._l_sfclj_lj016_tag);
                        builder.Append("\t").Append(BA.ObjectToString(parent._m_ispatch));
                        builder.Append("\t").Append(parent._m_limittasknature);
                        builder.Append("\t").Append(BA.ObjectToString(parent._m_getlastmaxvalue));
                        builder.Append("\t").Append(parent._getobjectvalue("LI009",(byte) (1)));
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append(_mtype);
                        builder.Append("\t").Append(_mno);
                        builder.Append("\t").Append(_mpackageno);
                        builder.Append("\t").Append(_mpackagekey);
                        builder.Append("\t").Append(parent._defascanlastname);
                        builder.Append("\t").Append(parent._defascanlastwork);
                        builder.Append("\t").Append(parent._defascanlastcraft);
                        builder.Append("\t").Append(parent._defaworkno);
                        builder.Append("\t").Append(parent._defasubsidyno);
                        builder.Append("\t").Append(parent._defascrapno);
                        builder.Append("\t").Append(parent._defaflawno);
                        builder.Append("\t").Append(parent._defadefectiveno);
                        builder.Append("\t").Append(parent._defarepairno);
                        builder.Append("\t").Append(parent._defaatmachine);
                        builder.Append("\t").Append(parent._defaatscrap);
                        builder.Append("\t").Append(parent._defaatflaw);
                        builder.Append("\t").Append(BA.ObjectToString(parent._ifscrap));
                        builder.Append("\t").Append(BA.ObjectToString(parent._m_strictcontrols));
                        builder.Append("\t").Append(BA.ObjectToString(parent._onlyscanplan));
                        builder.Append("\t").Append(BA.ObjectToString(parent._onlyscanorder));
                        if (true) break;
                    case 45:
                        //if
                        this.state = 50;
                        if (parent._mscanlastmps) { 
                            this.state = 47;
                        }else {
                            this.state = 49;
                        } 
                       if (true) break;
                    case 47:
                        //C
                        this.state = 50;
                        builder.Append("\t").Append(BA.NumberToString((int)(1)));
                        if (true) break;
                    case 49:
                        //C
                        this.state = 50;
                        builder.Append("\t").Append(BA.NumberToString((int)(0)));
                        if (true) break;
                    case 50:
                        //C
                        this.state = 51;
                        builder.Append("\t").Append(BA.ObjectToString(parent._checkmocisback));
                        builder.Append("\t").Append(BA.ObjectToString(parent._checkmociscollar));
                        builder.Append("\t").Append(BA.ObjectToString(parent._ispackagecode));
                        builder.Append("\t").Append(BA.NumberToString(parent._defamachinehead));
                        builder.Append("\t").Append(BA.NumberToString(parent._m_exceedratio));
                        if (true) break;
                    case 51:
                        //if
                        this.state = 56;
                        if (parent._m_nocheckinvestment) { 
                            this.state = 53;
                        }else {
                            this.state = 55;
                        } 
                       if (true) break;
                    case 53:
                        //C
                        this.state = 56;
                        builder.Append("\t").Append(BA.NumberToString((int)(1)));
                        if (true) break;
                    case 55:
                        //C
                        this.state = 56;
                        builder.Append("\t").Append(BA.NumberToString((int)(0)));
                        if (true) break;
                    case 56:
                        //C
                        this.state = 57;
                        builder.Append("\t").Append(BA.ObjectToString(parent._m_machinedisign));
                        builder.Append("\t").Append(BA.ObjectToString(parent._m_noautoassign));
                        // This is one field made of three colon-joined parts, such as "A:B:2" for
                        // values A, B and machine head 2.
                        builder.Append("\t").Append(parent._temporaryvalue).Append(":").Append(parent._temporaryli011).Append(":").Append(BA.NumberToString(parent._defascanlastmachead));
                        builder.Append("\t").Append(BA.NumberToString(parent._mscanflawcount));
                        builder.Append("\t").Append(BA.NumberToString(parent._m_superinto));
                        if (true) break;
                    case 57:
                        //if
                        this.state = 62;
                        if (parent._m_allnocheck) { 
                            this.state = 59;
                        }else {
                            this.state = 61;
                        } 
                       if (true) break;
                    case 59:
                        //C
                        this.state = 62;
                        builder.Append("\t").Append(BA.NumberToString((int)(1)));
                        if (true) break;
                    case 61:
                        //C
                        this.state = 62;
                        builder.Append("\t").Append(BA.NumberToString((int)(0)));
                        if (true) break;
                    case 62:
                        //C
                        this.state = 63;
                        builder.Append("\t").Append(parent._l_sfclj_lj006_tag);
                        builder.Append("\t").Append(parent._l_sfclj_lj016_tag);
                        // The deduction is computed from the submitted flaw number, not from the
                        // value in the reply.
                        builder.Append("\t").Append(BA.NumberToString(parent._fungetdeduct(_mdefaflawno)));
                        builder.Append("\t").Append(parent._m_programid);
                        builder.Append("\t").Append(parent._l_li009_tag);
                        builder.Append("\t").Append(BA.ObjectToString(parent._m_isworktotal));
                        builder.Append("\t").Append(parent._defascanlastmachineno);
                        if (true) break;
                    case 63:
                        //if
                        this.state = 68;
                        if (parent._m_isinferior) { 
                            this.state = 65;
                        }else {
                            this.state = 67;
                        } 
                       if (true) break;
                    case 65:
                        //C
                        this.state = 68;
                        builder.Append("\t").Append(BA.NumberToString((int)(1)));
                        if (true) break;
                    case 67:
                        //C
                        this.state = 68;
                        builder.Append("\t").Append(BA.NumberToString((int)(0)));
                        if (true) break;
                    case 68:
                        //C
                        this.state = 69;
                        builder.Append("\t").Append(parent._mat036);
                        builder.Append("\t").Append(parent._temporaryli009);
                        builder.Append("\t").Append("");
                        // permissionKey is reused here as a scratch value. The field sent is ",1"
                        // when sample MPS scanning is disabled and ",0" otherwise.
                        permissionKey = "";
                        if (true) break;
                    case 69:
                        //if
                        this.state = 74;
                        if (parent._mnoscansamplemps) { 
                            this.state = 71;
                        }else {
                            this.state = 73;
                        } 
                       if (true) break;
                    case 71:
                        //C
                        this.state = 74;
                        permissionKey = permissionKey + ",1";
                        if (true) break;
                    case 73:
                        //C
                        this.state = 74;
                        permissionKey = permissionKey + ",0";
                        if (true) break;
                    case 74:
                        //C
                        this.state = 75;
                        builder.Append("\t").Append(permissionKey);
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        builder.Append("\t").Append("");
                        // The last field is non-empty. The five empty fields before it are
                        // therefore not trailing, so a splitter that drops trailing empties still
                        // counts them.
                        builder.Append("\t").Append("_");
                        // This sends the record to the G07/SFC CheckSave2 procedure. The reply
                        // string arrives at state 120.
                        parent.__c.WaitFor("complete", ba, this, (_run._asp5("G07", "SFC", "CheckSave2", builder.ToString())));
                        this.state = 120;
                        return;
                    case 120:
                        //C
                        this.state = 75;
                        resumedString = (String) result[0];
                       if (true) break;
                    case 75:
                        //if
                        this.state = 114;
                        // Replies of 74 characters or fewer are treated as error text and shown in
                        // red. Only longer replies are parsed as a record.
                        if (resumedString.length() > 74) { 
                            this.state = 77;
                        }else {
                            this.state = 113;
                        } 
                       if (true) break;
                    case 77:
                        //C
                        this.state = 78;
                        // The reply fields are separated by character 8, not by tabs. Character 8
                        // has no special meaning in a regex, so it splits literally.
                        results = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int)(8))), resumedString);
                        if (true) break;
                    case 78:
                        //if
                        this.state = 111;
                        // If the split yields 74 or fewer fields, the sub falls through to state
                        // 117 and returns False without showing any message.
                        if (results.length > 74) { 
                            this.state = 80;
                        } 
                       if (true) break;
                    case 80:
                        //C
                        this.state = 81;
                        // The reply is read by fixed index. LI002 keeps the submitted order number
                        // rather than taking a value from the reply.
                        parent._setobjectvalue("LI001",_mtype,results[(int)(2)],parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LI002",_mno,"",parent.__c.True,parent.__c.False);
                        // results[3] carries a timestamp with a two-digit year. Prefixing "20"
                        // after formatting turns it into a four-digit year.
                        parent._setobjectvalue("LI003","20" + parent._erppublic._format2(ba, results[(int)(3)],"@@-@@-@@ @@:@@:@@.@@@"),"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LI004",results[(int)(4)],"",parent.__c.True,parent.__c.False);
                        // Reply fields 61, 62, 63, 64 and 74 fill the second value of LI008,
                        // LI007, LI005, LJ007 and LI009. These are the fields whose mode-1 values
                        // are sent near the end of the request.
                        parent._setobjectvalue("LI005",results[(int)(5)],results[(int)(63)],parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LI006",results[(int)(6)],"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LI007",results[(int)(7)],results[(int)(62)],parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LI008",results[(int)(8)],results[(int)(61)],parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LI009",results[(int)(9)],results[(int)(74)],parent.__c.True,parent.__c.False);
                        if (true) break;
                    case 81:
                        //if
                        this.state = 84;
                        // The quantity (LI010) and LJ011 are taken from the reply only when the
                        // submitted flaw number equals the default work number. Otherwise the
                        // operator's entries stay as they are.
                        if (_mdefaflawno.equals(parent._defaworkno)) { 
                            this.state = 83;
                        } 
                       if (true) break;
                    case 83:
                        //C
                        this.state = 84;
                        parent._setobjectvalue("LI010",results[(int)(10)],"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ011",results[(int)(31)],"",parent.__c.True,parent.__c.False);
                        if (true) break;
                    case 84:
                        //C
                        this.state = 85;
                        parent._setobjectvalue("LI011",results[(int)(11)],"",parent.__c.True,parent.__c.False);
                        // results[12] and results[36] are formatted with the @@@@-@@-@@ pattern
                        // before being shown.
                        parent._setobjectvalue("LI012",parent._erppublic._format2(ba, results[(int)(12)],"@@@@-@@-@@"),"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ004",results[(int)(24)],"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ005",results[(int)(25)],"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ006",results[(int)(26)],"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ007",results[(int)(27)],results[(int)(64)],parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ008",results[(int)(28)],"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ009",results[(int)(29)],"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ010",results[(int)(30)],"",parent.__c.True,parent.__c.False);
                        // The second value of LJ012 joins reply fields 57, 58 and 59 with slashes,
                        // for example "a/b/c".
                        parent._setobjectvalue("LJ012",results[(int)(32)],results[(int)(57)] + "/" + results[(int)(58)] + "/" + results[(int)(59)],parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ014",results[(int)(34)],"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ016",parent._erppublic._format2(ba, results[(int)(36)],"@@@@-@@-@@"),"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ017",results[(int)(37)],"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ019",results[(int)(39)],"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ020",results[(int)(40)],"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ022",results[(int)(42)],"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ023",results[(int)(43)],"",parent.__c.True,parent.__c.False);
                        parent._setobjectvalue("LJ024",results[(int)(44)],"",parent.__c.True,parent.__c.False);
                        if (true) break;
                    case 85:
                        //if
                        this.state = 88;
                        // The image is shown only when reply field 75 is non-empty. Its Boolean
                        // result is stored but not used.
                        if (results[(int)(75)].length() > 0) { 
                            this.state = 87;
                        } 
                       if (true) break;
                    case 87:
                        //C
                        this.state = 88;
                        parent.__c.WaitFor("complete", ba, this, (parent._subshowsizeimg(results[(int)(75)], results[(int)(76)])));
                        this.state = 121;
                        return;
                    case 121:
                        //C
                        this.state = 88;
                        resumedBoolean = (Boolean) result[0];
                       if (true) break;
                    case 88:
                        //if
                        this.state = 93;
                        // results[0] equal to "1" marks success. Success gives a single vibration,
                        // a beep with "200,3000" and clears the quantity for the next entry.
                        if (results[(int)(0)].equals("1")) { 
                            this.state = 90;
                        }else {
                            this.state = 92;
                        } 
                       if (true) break;
                    case 90:
                        //C
                        this.state = 93;
                        parent._pvibrate.vibrateOnce(ba, (long) (100));
                        parent.__c.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Beep", "200,3000");
                        parent._setobjectvalue("LI010","","",parent.__c.True,parent.__c.False);
                        if (true) break;
                    case 92:
                        //C
                        this.state = 93;
                        parent.__c.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Beep", "200,500");
                        // Failure plays a vibration pattern and stops it with vibrateCancel after
                        // a 500 ms Sleep.
                        parent._pvibrate.vibratePattern(ba, new long[] {(long) (0), (long) (100), (long) (100), (long) (100)}, (int) (2));
                        parent.__c.Sleep(ba, this, (int) (500));
                        this.state = 122;
                        return;
                    case 122:
                        //C
                        this.state = 93;
                        parent._pvibrate.vibrateCancel(ba);
                        if (true) break;
                    case 93:
                        //if
                        this.state = 104;
                        // When scanning cards, the reply message goes to the status label, blue
                        // for success and red otherwise. In other modes it is shown in a message
                        // box.
                        if (parent._atscancard) { 
                            this.state = 95;
                        }else {
                            this.state = 103;
                        } 
                       if (true) break;
                    case 95:
                        //C
                        this.state = 96;
                        if (true) break;
                    case 96:
                        //if
                        this.state = 101;
                        if (results[(int)(0)].equals("1")) { 
                            this.state = 98;
                        }else {
                            this.state = 100;
                        } 
                       if (true) break;
                    case 98:
                        //C
                        this.state = 101;
                        parent._subshowlabel(results[(int)(1)],Colors.Blue);
                        if (true) break;
                    case 100:
                        //C
                        this.state = 101;
                        parent._subshowlabel(results[(int)(1)],Colors.Red);
                        if (true) break;
                    case 101:
                        //C
                        this.state = 104;
                       if (true) break;
                    case 103:
                        //C
                        this.state = 104;
                        parent._merp._msgboxasync2(results[(int)(1)], "提示");
                        if (true) break;
                    case 104:
                        //C
                        this.state = 105;
                        // results[65] is parsed as a double and then cast to int, which truncates.
                        // For example, "2.7" becomes 2.
                        parent.__c.WaitFor("complete", ba, this, (parent._torefresh(_mtype, _mno, results[(int)(34)], (int) (Double.parseDouble(results[(int)(65)])), results[(int)(98)], results[(int)(99)])));
                        this.state = 123;
                        return;
                    case 123:
                        //C
                        this.state = 105;
                        resumedBoolean = (Boolean) result[0];
                       if (true) break;
                    case 105:
                        //if
                        this.state = 110;
                        // The workroom must appear wrapped in underscores inside _defaatmachine,
                        // so "_W1_" matches W1 but not W10. On a match the job type code is
                        // reloaded for the default work number. Otherwise LJ011 and its temporary
                        // copy are cleared.
                        if (parent._defaatmachine.indexOf("_" + _mworkroom + "_") > -1) { 
                            this.state = 107;
                        }else {
                            this.state = 109;
                        } 
                       if (true) break;
                    case 107:
                        //C
                        this.state = 110;
                        parent.__c.WaitFor("complete", ba, this, (parent._funloadjobtypecode(parent._defaworkno, parent.__c.False, parent.__c.False, "")));
                        this.state = 124;
                        return;
                    case 124:
                        //C
                        this.state = 110;
                        resumedBoolean = (Boolean) result[0];
                       if (true) break;
                    case 109:
                        //C
                        this.state = 110;
                        parent._setobjectvalue("LJ011","","",parent.__c.True,parent.__c.False);
                        parent._temporarylj011 = "";
                        if (true) break;
                    case 110:
                        //C
                        this.state = 111;
                        // This is the only path that returns True. Every early exit and every
                        // error path returns False.
                        parent.__c.ReturnFromResumableSub(this, true);
                        return;
                    case 111:
                        //C
                        this.state = 114;
                       if (true) break;
                    case 113:
                        //C
                        this.state = 114;
                        parent._subshowlabel(resumedString,Colors.Red);
                        if (true) break;
                    case 114:
                        //C
                        this.state = 117;
                       if (true) break;
                    case 116:
                        //C
                        this.state = 117;
                        // catchState is reset to 0 so that an exception raised after this point is
                        // rethrown to the caller instead of looping back here.
                        this.catchState = 0;
                        erppublic erppublic1 = parent._erppublic;
                        erppublic1._logerror2(ba, parent.__c.LastException(ba));
                        if (true) break;
                    case 117:
                        //C
                        this.state = -1;
                        this.catchState = 0;
                        parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                        return;
                }
                } catch (Exception e) {
                    // A catchState of 0 means no try region is active, so the exception propagates
                    // out of resume.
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
