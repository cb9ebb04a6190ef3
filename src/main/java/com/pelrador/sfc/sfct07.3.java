package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * This class reports actions to _mcallback through the sub named _meventname + "_Click", always
 * with two arguments: an action name and its payload. The back key sends "Back" and the package
 * command sends "SFCG11".
 */
public class sfct07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Handles a key press. Back saves a snapshot and forwards it, menu opens the menu, and any
     * other code ends the sub without action. Errors are logged, not rethrown.
     */
    public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
        String _resustr = "";
        sfct07 parent;
        int _keycode;

        public ResumableSub_Class_KeyCode(sfct07 parent2, int _keycode2) {
            this.parent = parent2;
            this._keycode = _keycode2;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            // States 3 to 13 form the guarded region, and an exception raised in
                            // any of them jumps to state 15.
                            state = 16;
                            this.catchState = 15;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            this.catchState = 15;
                            break;
                        case 4:
                            state = 13;
                            int i = this._keycode;
                            Common common = this.parent.__c;
                            Common common2 = this.parent.__c;
                            // 4 is the back key, 82 the menu key
                            if (i != 4) {
                                if (this._keycode == 82) {
                                    state = 12;
                                    break;
                                }
                            } else {
                                state = 6;
                                break;
                            }
                            // Any other key code reaches state 13 here and ends the sub without
                            // calling anything.
                            break;
                        case 6:
                            state = 7;
                            Common common3 = this.parent.__c;
                            sfct07 owner = this.parent;
                            Common common4 = this.parent.__c;
                            // State 17 is set after WaitFor but before returning, so the
                            // completion resumes in the branch that stores result[0] and then goes
                            // on to state 7.
                            Common.WaitFor("complete", ba, this, owner._subsavesnapshot());
                            state = 17;
                            return;
                        case 7:
                            state = 10;
                            // The callback is only raised when the target has the sub with two
                            // arguments. Otherwise the snapshot is still saved, but nothing is
                            // reported.
                            if (this.parent._xui.SubExists(ba, this.parent._mcallback, this.parent._meventname + "_Click", 2)) {
                                state = 9;
                                break;
                            }
                            break;
                        case 9:
                            state = 10;
                            Common common5 = this.parent.__c;
                            Common common6 = this.parent.__c;
                            // The payload is the string that _subsavesnapshot completed with,
                            // passed on unchanged.
                            Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click", "Back", this._resustr);
                            break;
                        case 10:
                            state = 13;
                            break;
                        case 12:
                            state = 13;
                            sfct07 owner2 = this.parent;
                            Common common7 = this.parent.__c;
                            owner2._openmenu(false);
                            break;
                        case 13:
                            state = 16;
                            break;
                        case 15:
                            state = 16;
                            // catchState is cleared before logging, so a failure inside _logerror2
                            // propagates instead of re-entering this state over and over.
                            this.catchState = 0;
                            erppublic erppublic1 = this.parent._erppublic;
                            Common common8 = this.parent.__c;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 16:
                            state = -1;
                            this.catchState = 0;
                            break;
                        case 17:
                            state = 7;
                            // The snapshot sub must complete with a String, or this cast throws
                            // and the error is logged through state 15.
                            this._resustr = (String) result[0];
                            break;
                    }
                } catch (Exception e) {
                    // With catchState 0 there is no enclosing handler, so the exception
                    // propagates. Otherwise the loop jumps to the handler state and LastException
                    // holds the error.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Checks that a row exists in SFCLP for the current LO001/LO002 values, and for LP003 as well
     * when LJ012 is "Y". It then raises the "SFCG11" action with those keys. When no row matches,
     * a prompt is shown and the callback is skipped.
     */
    public static class ResumableSub_cmdPackage extends BA.ResumableSub {
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _mno = "";
        String _mpackno = "";
        erppublic._ftypeparameter _mpara = null;
        String _mtype = "";
        String _resustr = "";
        sfct07 parent;

        public ResumableSub_cmdPackage(sfct07 parent2) {
            this.parent = parent2;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            this._mtype = "";
                            this._mno = "";
                            this._mpackno = "";
                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            break;
                        case 1:
                            this.state = 24;
                            this.catchState = 23;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 23;
                            this._mtype = this.parent._getobjectvalue("LO001", (byte) 0);
                            this._mno = this.parent._getobjectvalue("LO002", (byte) 0);
                            this._mpackno = this.parent._getobjectvalue("LJ012", (byte) 0);
                            break;
                        case 4:
                            this.state = 9;
                            // Only an exact "Y" turns on the package filter. Any other value,
                            // including an empty one, clears the package number, so both the query
                            // and the payload leave it out.
                            if (this._mpackno.equals("Y")) {
                                this.state = 6;
                                break;
                            } else {
                                this.state = 8;
                                break;
                            }
                        case 6:
                            this.state = 9;
                            this._mpackno = this.parent._getobjectvalue("LP003", (byte) 0);
                            break;
                        case 8:
                            this.state = 9;
                            this._mpackno = "";
                            break;
                        case 9:
                            this.state = 10;
                            // _run must be initialized before _asp1 is called. Values are appended
                            // in the order of the placeholders @0, @1, @2, each with a tab in
                            // front. For example, type "A", number "100" and package "P1" give
                            // "\tA\t100\tP1".
                            this._run._initialize(ba);
                            this._sb.Initialize();
                            StringBuilderWrapper stringBuilderWrapper = this._sb;
                            Common common = this.parent.__c;
                            stringBuilderWrapper.Append("\t").Append(this._mtype);
                            StringBuilderWrapper stringBuilderWrapper2 = this._sb;
                            Common common2 = this.parent.__c;
                            stringBuilderWrapper2.Append("\t").Append(this._mno);
                            break;
                        case 10:
                            this.state = 15;
                            // An empty package number selects the two-key query. This happens
                            // either when the flag is not "Y" or when LP003 itself is empty.
                            if (this._mpackno.length() <= 0) {
                                this.state = 14;
                                break;
                            } else {
                                this.state = 12;
                                break;
                            }
                        case 12:
                            this.state = 15;
                            StringBuilderWrapper stringBuilderWrapper3 = this._sb;
                            Common common3 = this.parent.__c;
                            stringBuilderWrapper3.Append("\t").Append(this._mpackno);
                            Common common4 = this.parent.__c;
                            // The completion resumes at state 25, which stores the count text and
                            // continues at state 15.
                            Common.WaitFor("complete", ba, this, this._run._asp1(BA.NumberToString(0), (byte) 1, "SELECT COUNT(-1) FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP003=@2", this._sb.ToString()));
                            this.state = 25;
                            return;
                        case 14:
                            this.state = 15;
                            Common common5 = this.parent.__c;
                            Common.WaitFor("complete", ba, this, this._run._asp1(BA.NumberToString(0), (byte) 1, "SELECT COUNT(-1) FROM SFCLP WHERE LP001=@0 AND LP002=@1", this._sb.ToString()));
                            this.state = 26;
                            return;
                        case 15:
                            this.state = 18;
                            erppublic erppublic1 = this.parent._erppublic;
                            // A count below 1 means no matching row. A value that fails to parse
                            // throws and is logged by state 23, so the callback is skipped in that
                            // case too.
                            if (Double.parseDouble(erppublic._val(ba, this._resustr)) < 1.0d) {
                                this.state = 17;
                                break;
                            } else {
                                this.state = 18;
                                break;
                            }
                        case 17:
                            this.state = 18;
                            // Returning here with no pending WaitFor ends the sub, so the callback
                            // is never called when no row exists.
                            this.parent._merp._msgboxasync2("吊牌尚未新建", "提示");
                            return;
                        case 18:
                            this.state = 21;
                            if (this.parent._xui.SubExists(ba, this.parent._mcallback, this.parent._meventname + "_Click", 2)) {
                                this.state = 20;
                                break;
                            }
                            break;
                        case 20:
                            this.state = 21;
                            // Para0 to Para2 are fixed values. Para3 to Para5 carry the keys read
                            // above, and Para5 is empty when the package filter is off.
                            this._mpara = new erppublic._ftypeparameter();
                            this._mpara.Initialize();
                            this._mpara.Para0 = "";
                            this._mpara.Para1 = "2";
                            this._mpara.Para2 = "0";
                            this._mpara.Para3 = this._mtype;
                            this._mpara.Para4 = this._mno;
                            this._mpara.Para5 = this._mpackno;
                            Common common6 = this.parent.__c;
                            Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click", "SFCG11", this._mpara);
                            break;
                        case 21:
                            this.state = 24;
                            break;
                        case 23:
                            this.state = 24;
                            this.catchState = 0;
                            erppublic erppublic2 = this.parent._erppublic;
                            Common common7 = this.parent.__c;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 24:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        case 25:
                            this.state = 15;
                            this._resustr = (String) result[0];
                            break;
                        case 26:
                            this.state = 15;
                            this._resustr = (String) result[0];
                            break;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Loads the object list and top spacing from SYSSB. It then requests the definitions of two
     * grids, SFCLP and SFCLQ, in a single call and stores the split reply in _mgridary. It
     * completes with true on success, and with false after logging when any step throws.
     */
    public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
        String _mlastwidth = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        Map _temprs = null;
        String _resustr = "";
        String[] _c = null;
        sfct07 parent;

        public ResumableSub_funGetObjAry(sfct07 parent2) {
            this.parent = parent2;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            Common common = this.parent.__c;
                            // Completes with null. The success and error paths return true or
                            // false themselves.
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            break;
                        case 1:
                            this.state = 10;
                            this.catchState = 9;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 9;
                            this._run._initialize(ba);
                            // Cleared first so that, when SYSSB returns no usable row, _m_objary
                            // ends up empty instead of keeping earlier entries.
                            this.parent._m_objary.Initialize();
                            this._sb.Initialize();
                            StringBuilderWrapper stringBuilderWrapper = this._sb;
                            Common common2 = this.parent.__c;
                            stringBuilderWrapper.Append("\t").Append("SFCT07");
                            StringBuilderWrapper stringBuilderWrapper2 = this._sb;
                            Common common3 = this.parent.__c;
                            stringBuilderWrapper2.Append("\t").Append("0");
                            Common common4 = this.parent.__c;
                            Common.WaitFor("complete", ba, this, this._run._asp0(BA.NumberToString(1), "SELECT SB010,SB016 FROM SYSSB WHERE SB001=@0 AND SB002=@1", this._sb.ToString()));
                            this.state = 11;
                            return;
                        case 4:
                            this.state = 7;
                            // Only the element at index 1 is read, so the size must be at least 2.
                            // Otherwise _m_objary stays empty and _mtopspace keeps its previous
                            // value.
                            if (this._listrs.getSize() > 1) {
                                this.state = 6;
                                break;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            this._temprs = new Map();
                            this._temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) this._listrs.Get(1));
                            this.parent._m_objary.Initialize();
                            List list = this.parent._m_objary;
                            Common common5 = this.parent.__c;
                            Common common6 = this.parent.__c;
                            // The text under key "0" becomes one entry per line, so "a\nb" gives
                            // two entries. The text under key "1" is split on commas into
                            // _mtopspace.
                            list.AddAll(Common.ArrayToList(Common.Regex.Split("\n", BA.ObjectToString(this._temprs.Get("0")))));
                            sfct07 owner = this.parent;
                            Common common7 = this.parent.__c;
                            owner._mtopspace = Common.Regex.Split(",", BA.ObjectToString(this._temprs.Get("1")));
                            break;
                        case 7:
                            this.state = 10;
                            Common common8 = this.parent.__c;
                            // This saved value becomes the width list of the SFCLP grid. It is
                            // appended before the next read overwrites _mlastwidth.
                            Common.WaitFor("complete", ba, this, this._run._readprivatedata(false, this.parent._m_programid, "2", "\t", ""));
                            this.state = 12;
                            return;
                        case 9:
                            this.state = 10;
                            this.catchState = 0;
                            erppublic erppublic1 = this.parent._erppublic;
                            Common common9 = this.parent.__c;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common common10 = this.parent.__c;
                            Common common11 = this.parent.__c;
                            // The failure is signalled by the false result rather than by an
                            // exception, so callers must check the value they receive.
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 10:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        case 11:
                            this.state = 4;
                            this._listrs = (List) result[0];
                            break;
                        case 12:
                            this.state = 10;
                            this._mlastwidth = (String) result[0];
                            this._c = new String[12];
                            Arrays.fill(this._c, "");
                            // The field names and captions split on "|" into twelve pieces each,
                            // so piece n of one matches piece n of the other. The second piece
                            // pairs an empty field with "No", and the third pairs LP003 with the
                            // first caption. Keep both strings the same length when editing.
                            this._c[0] = "||LP003|LP010|LP005|LP006|LP007|LP008|LP009|LP012|LP029|LI003";
                            this._c[6] = "|No|吊牌|数量|颜色|尺码|部位|客户包号|缸号|备注|仓位|扫描日期";
                            this._c[8] = this._mlastwidth;
                            // The builder is reset only here. The leading value is the
                            // twips-to-dip factor, sent once. Each grid then adds "11", the
                            // program id, its table name and the twelve slots of _c, every value
                            // with a tab in front.
                            this._sb.Initialize();
                            StringBuilderWrapper stringBuilderWrapper3 = this._sb;
                            Common common12 = this.parent.__c;
                            StringBuilderWrapper Append = stringBuilderWrapper3.Append("\t");
                            erppublic erppublic2 = this.parent._erppublic;
                            Append.Append(BA.NumberToString(erppublic._twipstodip));
                            StringBuilderWrapper stringBuilderWrapper4 = this._sb;
                            Common common13 = this.parent.__c;
                            stringBuilderWrapper4.Append("\t").Append("11");
                            StringBuilderWrapper stringBuilderWrapper5 = this._sb;
                            Common common14 = this.parent.__c;
                            stringBuilderWrapper5.Append("\t").Append(this.parent._m_programid);
                            StringBuilderWrapper stringBuilderWrapper6 = this._sb;
                            Common common15 = this.parent.__c;
                            stringBuilderWrapper6.Append("\t").Append("SFCLP");
                            StringBuilderWrapper stringBuilderWrapper7 = this._sb;
                            Common common16 = this.parent.__c;
                            stringBuilderWrapper7.Append("\t").Append(this._c[0]);
                            StringBuilderWrapper stringBuilderWrapper8 = this._sb;
                            Common common17 = this.parent.__c;
                            stringBuilderWrapper8.Append("\t").Append(this._c[1]);
                            StringBuilderWrapper stringBuilderWrapper9 = this._sb;
                            Common common18 = this.parent.__c;
                            stringBuilderWrapper9.Append("\t").Append(this._c[2]);
                            StringBuilderWrapper stringBuilderWrapper10 = this._sb;
                            Common common19 = this.parent.__c;
                            stringBuilderWrapper10.Append("\t").Append(this._c[3]);
                            StringBuilderWrapper stringBuilderWrapper11 = this._sb;
                            Common common20 = this.parent.__c;
                            stringBuilderWrapper11.Append("\t").Append(this._c[4]);
                            StringBuilderWrapper stringBuilderWrapper12 = this._sb;
                            Common common21 = this.parent.__c;
                            stringBuilderWrapper12.Append("\t").Append(this._c[5]);
                            StringBuilderWrapper stringBuilderWrapper13 = this._sb;
                            Common common22 = this.parent.__c;
                            stringBuilderWrapper13.Append("\t").Append(this._c[6]);
                            StringBuilderWrapper stringBuilderWrapper14 = this._sb;
                            Common common23 = this.parent.__c;
                            stringBuilderWrapper14.Append("\t").Append(this._c[7]);
                            StringBuilderWrapper stringBuilderWrapper15 = this._sb;
                            Common common24 = this.parent.__c;
                            stringBuilderWrapper15.Append("\t").Append(this._c[8]);
                            StringBuilderWrapper stringBuilderWrapper16 = this._sb;
                            Common common25 = this.parent.__c;
                            stringBuilderWrapper16.Append("\t").Append(this._c[9]);
                            StringBuilderWrapper stringBuilderWrapper17 = this._sb;
                            Common common26 = this.parent.__c;
                            stringBuilderWrapper17.Append("\t").Append(this._c[10]);
                            StringBuilderWrapper stringBuilderWrapper18 = this._sb;
                            Common common27 = this.parent.__c;
                            stringBuilderWrapper18.Append("\t").Append(this._c[11]);
                            Common common28 = this.parent.__c;
                            Common.WaitFor("complete", ba, this, this._run._readprivatedata(false, this.parent._m_programid, "4", "\t", ""));
                            this.state = 13;
                            return;
                        case 13:
                            this.state = 10;
                            this._mlastwidth = (String) result[0];
                            this._c = new String[12];
                            Arrays.fill(this._c, "");
                            // The same alignment rule applies here: five separators in each string
                            // give six field names and six captions.
                            this._c[0] = "||LP005|LP006|LP007|LP010";
                            this._c[6] = "|No|\u989c\u8272|\u5c3a\u7801|\u90e8\u4f4d |\u603b\u6570";
                            this._c[8] = this._mlastwidth;
                            // Appended to the same builder without a reset, so one request carries
                            // both grids. Re-initializing here would drop the SFCLP block and the
                            // leading factor.
                            StringBuilderWrapper stringBuilderWrapper19 = this._sb;
                            Common common29 = this.parent.__c;
                            stringBuilderWrapper19.Append("\t").Append("11");
                            StringBuilderWrapper stringBuilderWrapper20 = this._sb;
                            Common common30 = this.parent.__c;
                            stringBuilderWrapper20.Append("\t").Append(this.parent._m_programid);
                            StringBuilderWrapper stringBuilderWrapper21 = this._sb;
                            Common common31 = this.parent.__c;
                            stringBuilderWrapper21.Append("\t").Append("SFCLQ");
                            StringBuilderWrapper stringBuilderWrapper22 = this._sb;
                            Common common32 = this.parent.__c;
                            stringBuilderWrapper22.Append("\t").Append(this._c[0]);
                            StringBuilderWrapper stringBuilderWrapper23 = this._sb;
                            Common common33 = this.parent.__c;
                            stringBuilderWrapper23.Append("\t").Append(this._c[1]);
                            StringBuilderWrapper stringBuilderWrapper24 = this._sb;
                            Common common34 = this.parent.__c;
                            stringBuilderWrapper24.Append("\t").Append(this._c[2]);
                            StringBuilderWrapper stringBuilderWrapper25 = this._sb;
                            Common common35 = this.parent.__c;
                            stringBuilderWrapper25.Append("\t").Append(this._c[3]);
                            StringBuilderWrapper stringBuilderWrapper26 = this._sb;
                            Common common36 = this.parent.__c;
                            stringBuilderWrapper26.Append("\t").Append(this._c[4]);
                            StringBuilderWrapper stringBuilderWrapper27 = this._sb;
                            Common common37 = this.parent.__c;
                            stringBuilderWrapper27.Append("\t").Append(this._c[5]);
                            StringBuilderWrapper stringBuilderWrapper28 = this._sb;
                            Common common38 = this.parent.__c;
                            stringBuilderWrapper28.Append("\t").Append(this._c[6]);
                            StringBuilderWrapper stringBuilderWrapper29 = this._sb;
                            Common common39 = this.parent.__c;
                            stringBuilderWrapper29.Append("\t").Append(this._c[7]);
                            StringBuilderWrapper stringBuilderWrapper30 = this._sb;
                            Common common40 = this.parent.__c;
                            stringBuilderWrapper30.Append("\t").Append(this._c[8]);
                            StringBuilderWrapper stringBuilderWrapper31 = this._sb;
                            Common common41 = this.parent.__c;
                            stringBuilderWrapper31.Append("\t").Append(this._c[9]);
                            StringBuilderWrapper stringBuilderWrapper32 = this._sb;
                            Common common42 = this.parent.__c;
                            stringBuilderWrapper32.Append("\t").Append(this._c[10]);
                            StringBuilderWrapper stringBuilderWrapper33 = this._sb;
                            Common common43 = this.parent.__c;
                            stringBuilderWrapper33.Append("\t").Append(this._c[11]);
                            Common common44 = this.parent.__c;
                            Common.WaitFor("complete", ba, this, this._run._asp3(BA.NumberToString(2), "ErpPublic", "GetGridFieldsNew", this._sb.ToString()));
                            this.state = 14;
                            return;
                        case 14:
                            this.state = 10;
                            this._resustr = (String) result[0];
                            sfct07 owner2 = this.parent;
                            Common common45 = this.parent.__c;
                            Regex regex = Common.Regex;
                            Common common46 = this.parent.__c;
                            // Chr(8) separates the returned parts. Regex.Split drops trailing
                            // empty pieces, so the appended space keeps a final part as " ". For
                            // example, "a\bb\b" gives two pieces, while "a\bb\b " gives three.
                            owner2._mgridary = regex.Split(BA.ObjectToString(Common.Chr(8)), this._resustr + " ");
                            Common common47 = this.parent.__c;
                            Common common48 = this.parent.__c;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception propagates. Otherwise the loop jumps to
                    // state 9, which logs the error and completes with false.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public B4XViewWrapper.XUI _xui = null;
    public String _meventname = "";
    public Object _mcallback = null;
    /**
     * Entries from the SYSSB text under key "0", one per line, in their original order.
     */
    public List _m_objary = null;
    /**
     * Parts of the grid definition reply, split on Chr(8), with the last part carrying a trailing
     * space.
     */
    public String[] _mgridary = null;
    /**
     * Comma-separated values from the SYSSB text under key "1". The value is left unchanged when
     * no row is returned.
     */
    public String[] _mtopspace = null;
    public erpsystem _merp = null;
    public String _m_programid = "";
    public Common __c = null;
    public erppublic _erppublic = null;
}
