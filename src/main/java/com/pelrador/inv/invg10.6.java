package com.pelrador.inv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpdatepicker;
import erp80.library.erpopengrid;
import erp80.library.erprun;

public class invg10
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {
    public Common __c = null;
    public AHViewPager _mviewpager = null;
    public List _pagelimit = null;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Approval coroutine for the record keyed by CW001/CW002. It completes with true only after a
     * successful approval. It completes with false on missing permission, an empty picked date, a
     * blocked date, a missing INVCX setup row, a rejected approval, or any exception after state
     * 1.
     */
    public static class ResumableSub_cmdApproved
            extends BA.ResumableSub {
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mcw001 = "";
        String _mcw002 = "";
        erpdatepicker _mdatesel = null;
        String _result = "";
        String _resustr = "";
        int _answer = 0;
        List _listrs = null;
        String _result1 = "";
        invg10 parent;
        String _mdate;
        boolean _mnoshow;

        public ResumableSub_cmdApproved(invg10 paramInvg10, String paramString, boolean paramBoolean) {
            this.parent = paramInvg10;
            this._mdate = paramString;
            this._mnoshow = paramBoolean;
        }

        @Override
        public void resume(BA paramBA, Object[] paramArrayOfObject)
                throws Exception {
            // Runs states until one returns. Each WaitFor returns out of resume, and the framework
            // calls resume again later with the awaited result in paramArrayOfObject.
            for (; ; ) {
                try {
                    switch (this.state) {
                        default:
                            break;
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            break;
                        case 1:
                            this.state = 51;
                            // From here on, any exception goes to state 50, which completes with
                            // false instead of propagating.
                            this.catchState = 50;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 50;
                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            this._temprs = new Map();
                            this._mcw001 = this.parent._getobjectvalue("CW001", (byte) 0);
                            this._mcw002 = this.parent._getobjectvalue("CW002", (byte) 0);
                            break;
                        case 4:
                            // The current page is mapped through _pagelimit to an index into
                            // _m_arylimit. An unmapped page or a flag string shorter than five
                            // characters throws, and the handler then returns false.
                            this.state = 7;
                            // the fifth flag of the page's permission string grants approval
                            if (this.parent._m_arylimit[(int) BA.ObjectToNumber(this.parent._pagelimit.Get(this.parent._mviewpager.getCurrentPage()))].substring(4, 4 + 1).equals("Y")) {
                                break;
                            }
                            this.state = 6;
                            break;
                        case 6:
                            this.state = 7;
                            // This toast ignores _mnoshow, so a permission failure is always
                            // shown.
                            this.parent._merp._toastmessageshow2("尚未开通权限", false);
                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 7:
                            this.state = 16;
                            // A caller that passes a date skips the picker entirely.
                            if (this._mdate.length() == 0) {
                                this.state = 9;
                            }
                            break;
                        case 9:
                            this.state = 10;
                            this._mdatesel = new erpdatepicker();
                            this._mdatesel._initialize(paramBA, this.parent, "");
                            // This value only seeds the picker. The picked value arrives
                            // separately in _result.
                            this._mdate = erppublic._getdati(paramBA, false, "", 4, "");
                            Common.WaitFor("complete", paramBA, this, this._mdatesel._getdate(this._mdate));
                            this.state = 52;
                            return;
                        case 10:
                            this.state = 15;
                            // An empty picker result ends the approval with false.
                            if (this._result.length() == 0) {
                                this.state = 12;
                            }
                            break;
                        case 12:
                            this.state = 15;
                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 15:
                            this.state = 16;
                            break;
                        case 16:
                            this.state = 17;
                            // From here on, _mdate must be an eight-character yyyyMMdd string,
                            // because the next lines slice it.
                            this._mdate = erppublic._formatdate(paramBA, this._mdate, "yyyyMMdd", "", "");
                            this._sb.Initialize();
                            // Parameters go in one string, each preceded by a tab, and bind in
                            // order. A yyyyMMdd date binds @0 to its first six characters (yyyyMM)
                            // and @1 to all eight.
                            this._sb.Append("\t").Append(this._mdate.substring(0, 6));
                            this._sb.Append("\t").Append(this._mdate);
                            this._run._initialize(paramBA);
                            Common.WaitFor("complete", paramBA, this, this._run._asp1(BA.NumberToString(0), (byte) 1,
                                    "SELECT COUNT(-1) FROM CMSAA WHERE AA011>@0 OR AA013>@1", this._sb.ToString()));
                            this.state = 53;
                            return;
                        case 17:
                            this.state = 24;
                            // Any nonzero count means the date falls before the inventory current
                            // year-month (AA011) or the financial freeze date (AA013), so approval
                            // is refused.
                            if (!erppublic._val(paramBA, this._resustr).equals(BA.NumberToString(0))) {
                                this.state = 19;
                            }
                            break;
                        case 19:
                            this.state = 20;
                            break;
                        case 20:
                            this.state = 23;
                            // With _mnoshow set, the refusal is silent but still returns false.
                            if (!this._mnoshow) {
                                this.state = 22;
                            }
                            break;
                        case 22: {
                            this.state = 23;
                            erpsystem localErpsystem = this.parent._merp;
                            CanvasWrapper.BitmapWrapper localBitmap = erppublic._getbmpfromxml(paramBA, "erp_msgbox16");
                            Common.WaitFor("complete", paramBA, this, localErpsystem._msgbox2async2("审核日期不可小于库存现行年月或财务冻结日期", "提示", "确定", "", "", localBitmap, true));
                            this.state = 54;
                            return;
                        }
                        case 23:
                            this.state = 24;
                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 24:
                            this.state = 25;
                            this._sb.Initialize();
                            this._sb.Append("\t").Append("INVCX");
                            // Reads the two values for setup key INVCX that the approval call
                            // needs as its second and third parameters.
                            Common.WaitFor("complete", paramBA, this, this._run._asp0(BA.NumberToString(1),
                                    "SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0", this._sb.ToString()));
                            this.state = 55;
                            return;
                        case 25:
                            this.state = 48;
                            // Row index 1 is read below, so at least two entries are required. A
                            // shorter list is reported as no data found.
                            if (this._listrs.getSize() > 1) {
                                this.state = 27;
                            } else {
                                this.state = 43;
                            }
                            break;
                        case 27:
                            this.state = 28;
                            this._temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) this._listrs.Get(1));
                            this._sb.Initialize();
                            this._sb.Append("\t").Append(this.parent._m_programid);
                            // Map keys "0" and "1" are column positions, matching b.TS013 and
                            // a.TS015 in the select order.
                            this._sb.Append("\t").Append(BA.ObjectToString(this._temprs.Get("0")));
                            this._sb.Append("\t").Append(BA.ObjectToString(this._temprs.Get("1")));
                            this._sb.Append("\t").Append(this._mcw001);
                            // Chr(8), not a tab, joins the two record keys, so they travel as a
                            // single parameter.
                            this._sb.Append(BA.ObjectToString(Common.Chr(8))).Append(this._mcw002);
                            this._sb.Append("\t").Append(this._mdate);
                            // The reply "1" means success. Any other text is treated as the
                            // failure reason and shown as the dialog message.
                            Common.WaitFor("complete", paramBA, this, this._run._asp5("G10", "INV", "Approved", this._sb.ToString()));
                            this.state = 56;
                            return;
                        case 28:
                            this.state = 41;
                            if (this._result1.equals("1")) {
                                this.state = 30;
                            } else {
                                this.state = 36;
                            }
                            break;
                        case 30:
                            this.state = 31;
                            break;
                        case 31:
                            this.state = 34;
                            if (!this._mnoshow) {
                                this.state = 33;
                            }
                            break;
                        case 33:
                            this.state = 34;
                            this.parent._merp._toastmessageshow2("审核成功！", false);
                            // The refresh runs only when messages are shown, so a silent caller
                            // must refresh its own view.
                            this.parent._cmdrefresh();
                            break;
                        case 34:
                            this.state = 41;
                            // The log entry is written for every successful approval, even with
                            // _mnoshow set, and never for a failed one.
                            this._run._cmdsavelog("2", "7", this.parent._m_programid, erppublic._landinguserno, this._mcw001 + "-" + this._mcw002, "");
                            Common.ReturnFromResumableSub(this, Boolean.valueOf(true));
                            return;
                        case 36:
                            this.state = 37;
                            break;
                        case 37:
                            this.state = 40;
                            if (!this._mnoshow) {
                                this.state = 39;
                            }
                            break;
                        case 39: {
                            this.state = 40;
                            erpsystem localErpsystem = this.parent._merp;
                            String localMessage = this._result1;
                            CanvasWrapper.BitmapWrapper localBitmap = erppublic._getbmpfromxml(paramBA, "erp_msgbox16");
                            Common.WaitFor("complete", paramBA, this, localErpsystem._msgbox2async2(localMessage, "审核失败", "确定", "", "", localBitmap, true));
                            this.state = 57;
                            return;
                        }
                        case 40:
                            this.state = 41;
                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 41:
                            this.state = 48;
                            break;
                        case 43:
                            this.state = 44;
                            break;
                        case 44:
                            this.state = 47;
                            if (!this._mnoshow) {
                                this.state = 46;
                            }
                            break;
                        case 46: {
                            this.state = 47;
                            erpsystem localErpsystem = this.parent._merp;
                            CanvasWrapper.BitmapWrapper localBitmap = erppublic._getbmpfromxml(paramBA, "erp_msgbox16");
                            Common.WaitFor("complete", paramBA, this, localErpsystem._msgbox2async2("没有找到相关资料！", "审核失败", "确定", "", "", localBitmap, true));
                            this.state = 58;
                            return;
                        }
                        case 47:
                            this.state = 48;
                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 48:
                            this.state = 51;
                            break;
                        case 50:
                            this.state = 51;
                            // Clearing catchState before returning keeps later exceptions from
                            // re-entering this handler.
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 51:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        // States 52 to 58 are resume points. Each copies the awaited result, then
                        // continues at the state following its WaitFor.
                        case 52:
                            this.state = 10;
                            this._result = ((String) paramArrayOfObject[0]);
                            break;
                        case 53:
                            this.state = 17;
                            this._resustr = ((String) paramArrayOfObject[0]);
                            break;
                        case 54:
                            this.state = 23;
                            this._answer = ((Integer) paramArrayOfObject[0]).intValue();
                            break;
                        case 55:
                            this.state = 25;
                            this._listrs = ((List) paramArrayOfObject[0]);
                            break;
                        case 56:
                            this.state = 28;
                            this._result1 = ((String) paramArrayOfObject[0]);
                            break;
                        case 57:
                            this.state = 40;
                            this._answer = ((Integer) paramArrayOfObject[0]).intValue();
                            break;
                        case 58:
                            this.state = 47;
                            this._answer = ((Integer) paramArrayOfObject[0]).intValue();
                            break;
                    }
                } catch (Exception e) {
                    // With no handler registered, the exception propagates to the caller of
                    // resume.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    // Otherwise control jumps to the registered handler state, and the exception
                    // is kept on the BA.
                    this.state = this.catchState;
                    paramBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Coroutine state for cmdBrow. The parent, the creation date string, the code number and the
     * long flag are captured at construction and kept across waits.
     */
    public static class ResumableSub_cmdBrow
            extends BA.ResumableSub {
        int loopLimit1, loopLimit2, loopLimit3, loopLimit4, loopLimit5,
                loopStep1, loopStep2, loopStep3, loopStep4, loopStep5;
        String[] _c = null;
        erprun _run = null;
        String _resustr = "";
        erppublic._ftypereturn _mreturnvalue = null;
        erpopengrid _mopen = null;
        int _showtype = 0;
        String _a = "";
        int _i = 0;
        int _j = 0;
        int _z = 0;
        int _w = 0;
        int _location = 0;
        int _h = 0;
        int _mpage = 0;
        int[] _d = null;
        erppublic._ftypereturn _resu = null;
        invg10 parent;
        String _mcreatedatestr, _m_codeno;
        boolean _mislong;

        public ResumableSub_cmdBrow(invg10 parent, String _mcreatedatestr,
                String _m_codeno, boolean _mislong) {
            this.parent = parent;
            this._mcreatedatestr = _mcreatedatestr;
            this._m_codeno = _m_codeno;
            this._mislong = _mislong;
        }
    }
}
