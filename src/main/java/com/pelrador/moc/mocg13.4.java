package com.pelrador.moc;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

public class mocg13
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {
    /**
     * Resumable handler for a short click on a bottom-bar button. It forwards the pressed button
     * to _butbuttombar with false as the second argument, which is the only difference from the
     * long-click handler below.
     */
    public static class ResumableSub_butButtomBar1_Click
            extends BA.ResumableSub {
        boolean _resuboolean = false;
        mocg13 parent;

        public ResumableSub_butButtomBar1_Click(mocg13 parent2) {
            parent = parent2;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Two passes only. State 0 is the first call and falls out of the loop to start the
            // wait. State 1 is the resume after _butbuttombar completes: it stores the result and
            // ends at -1.
            while (true) {
                int i = state;
                if (i == -1) {
                    return;
                } else if (i == 0) {
                    break;
                } else if (i == 1) {
                    state = -1;
                    _resuboolean = ((Boolean) result[0]).booleanValue();
                }
            }
            state = -1;
            Common common = parent.__c;
            mocg13 mocg13 = parent;
            ButtonWrapper buttonWrapper = new ButtonWrapper();
            Common common2 = parent.__c;
            Common common3 = parent.__c;
            // Common.Sender is read here, during the first synchronous pass, because it refers to
            // the event source only while the event is being raised. The cast fails if the sender
            // is not a Button.
            Common.WaitFor("complete", ba, this, mocg13._butbuttombar((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(buttonWrapper, (Button) Common.Sender(ba)), false));
            // Set after WaitFor has registered, so the next resume call takes the state 1 branch
            // and reads result[0].
            state = 1;
        }
    }

    /**
     * Same flow as the short-click handler, except _butbuttombar gets true as the second argument.
     */
    public static class ResumableSub_butButtomBar1_LongClick
            extends BA.ResumableSub {
        boolean _resuboolean = false;
        mocg13 parent;

        public ResumableSub_butButtomBar1_LongClick(mocg13 parent2) {
            parent = parent2;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                int i = state;
                if (i == -1) {
                    return;
                } else if (i == 0) {
                    break;
                } else if (i == 1) {
                    state = -1;
                    _resuboolean = ((Boolean) result[0]).booleanValue();
                }
            }
            state = -1;
            Common common = parent.__c;
            mocg13 mocg13 = parent;
            ButtonWrapper buttonWrapper = new ButtonWrapper();
            Common common2 = parent.__c;
            Common common3 = parent.__c;
            Common.WaitFor("complete", ba, this, mocg13._butbuttombar((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(buttonWrapper, (Button) Common.Sender(ba)), true));
            state = 1;
        }
    }

    /**
     * Resumable sub that classifies a scanned code and acts on it. It completes with false when
     * the code is unknown, has no prepared material, or throws. It completes with _mselectitem's
     * own result in edit modes 1 and 2, and with true otherwise. Callers must wait for "complete"
     * rather than use the return value directly.
     */
    public static class ResumableSub_CheckCodeType
            extends BA.ResumableSub {
        String _m_codestr = "";
        int _m_codetype = 0;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        boolean _resuboolean = false;
        mocg13 parent;
        List _listrs = null;
        Map _temprs = null;
        String _thecode;
        String codeBody = "";
        String codeHead = "";
        String codeMid = "";
        String codeTail = "";
        int splitLen = 0;

        public ResumableSub_CheckCodeType(mocg13 parent2, String _thecode2) {
            parent = parent2;
            _thecode = _thecode2;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common common = parent.__c;
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _m_codetype = 0;
                            _m_codestr = "";
                            codeBody = "";
                            continue;
                        case 1:
                            // Everything from state 3 until the handler at 104 is inside the try.
                            // Any exception, including bad substring bounds or a non-numeric
                            // prefix, is logged and completes the sub with false instead of
                            // propagating.
                            state = 105;
                            catchState = 104;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 104;
                            erppublic erppublic1 = parent._erppublic;
                            codeBody = erppublic._getcodetype(ba, _thecode);
                            continue;
                        case 4:
                            state = 7;
                            // An empty classification means _getcodetype did not recognise the
                            // code. The sub stops with false before any parsing happens.
                            if (codeBody.length() == 0) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            state = 7;
                            Common common2 = parent.__c;
                            Common common3 = parent.__c;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 7:
                            state = 8;
                            // The first three characters are the numeric code type, and the
                            // remainder is the payload. For example, "015ABCD03XYZ123" gives type
                            // 15 and payload "ABCD03XYZ123". A body shorter than three characters
                            // or with a non-numeric prefix throws and lands in state 104.
                            _m_codetype = (int) Double.parseDouble(codeBody.substring(0, 3));
                            _m_codestr = codeBody.substring(3);
                            splitLen = 0;
                            codeHead = "";
                            codeMid = "";
                            codeTail = "";
                            continue;
                        case 8:
                            state = 102;
                            int i = _m_codetype;
                            // Only types 10 to 20 are handled in this branch. Every other type
                            // takes the switch at state 52, and each of its cases only falls
                            // through to the final true.
                            if (i >= 10 && i <= 20) {
                                state = 10;
                            } else {
                                state = 51;
                            }
                            continue;
                        case 10:
                            state = 11;
                            continue;
                        case 11:
                            state = 16;
                            // Types 10 to 12 use the type number itself as the head, so type 10
                            // gives "10". Types 13 to 20 take the first four payload characters as
                            // the head instead.
                            if (_m_codetype < 13) {
                                state = 13;
                            } else {
                                state = 15;
                            }
                            continue;
                        case 13:
                            state = 16;
                            codeHead = BA.NumberToString(_m_codetype);
                            continue;
                        case 15:
                            state = 16;
                            codeHead = _m_codestr.substring(0, 4);
                            continue;
                        case 16:
                            state = 17;
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _run._initialize(ba);
                            _sb.Initialize();
                            StringBuilderWrapper stringBuilderWrapper = _sb;
                            Common common4 = parent.__c;
                            // Query parameters are passed as one string with a tab before each
                            // value. Here there is a single value, so the string is a leading tab
                            // plus codeHead.
                            stringBuilderWrapper.Append("\t").Append(codeHead);
                            Common common5 = parent.__c;
                            erprun erprun1 = _run;
                            Common.WaitFor("complete", ba, this, erprun1._asp1(BA.NumberToString(0), (byte) 1, "SELECT AB003 FROM CMSAB WHERE AB001=@0", _sb.ToString()));
                            // The query result arrives in state 106 and replaces codeBody before
                            // state 17 tests it.
                            state = 106;
                            return;
                        case 17:
                            state = 49;
                            // This continues only when codeBody, which now holds the query result,
                            // occurs inside "_51_52_". Anything else completes with false at state
                            // 48.
                            if ("_51_52_".indexOf(codeBody) > -1) {
                                state = 19;
                            } else {
                                state = 48;
                            }
                            continue;
                        case 19:
                            state = 20;
                            continue;
                        case 20:
                            state = 29;
                            int i2 = _m_codetype;
                            // The payload layout depends on the type. Type 20 is the head followed
                            // by the body. Types 15 and 16 carry embedded split lengths. All
                            // remaining types use the whole payload as the body.
                            if (i2 == 20) {
                                state = 22;
                            } else if (i2 == 15) {
                                state = 24;
                            } else if (i2 == 16) {
                                state = 26;
                            } else {
                                state = 28;
                            }
                            continue;
                        case 22:
                            state = 29;
                            codeBody = _m_codestr.substring(4);
                            codeMid = "";
                            codeTail = "";
                            continue;
                        case 24:
                            state = 29;
                            erppublic erppublic2 = parent._erppublic;
                            // Type 15 payload: a 4-character head, a 2-digit length, then the body
                            // plus the mid part. For example, "ABCD03XYZ123" gives splitLen 3,
                            // body "XYZ" and mid "123". A length greater than the remaining text
                            // throws.
                            splitLen = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 6)));
                            codeBody = _m_codestr.substring(6);
                            // codeMid must be taken before codeBody is cut down, because the cut
                            // overwrites the string it is sliced from.
                            codeMid = codeBody.substring(splitLen);
                            codeBody = codeBody.substring(0, splitLen);
                            continue;
                        case 26:
                            state = 29;
                            erppublic erppublic3 = parent._erppublic;
                            // Type 16 payload: a 4-character head, a 1-digit body length, the
                            // body, a 1-digit mid length, the mid, then the tail. For example,
                            // "ABCD3XYZ2PQRST" gives body "XYZ", mid "PQ" and tail "RST".
                            splitLen = (int) Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 5)));
                            codeBody = _m_codestr.substring(5);
                            codeMid = codeBody.substring(splitLen);
                            codeBody = codeBody.substring(0, splitLen);
                            erppublic erppublic4 = parent._erppublic;
                            // The second length is read from the first character of the remainder.
                            // That digit is then skipped, which is why the mid is sliced from
                            // index 1 and the tail from splitLen + 1.
                            splitLen = (int) Double.parseDouble(erppublic._val(ba, codeMid.substring(0, 1)));
                            codeTail = codeMid.substring(splitLen + 1);
                            codeMid = codeMid.substring(1, splitLen + 1);
                            continue;
                        case 28:
                            state = 29;
                            // For these types codeTail keeps its earlier empty value and the whole
                            // payload becomes the body.
                            codeBody = _m_codestr;
                            codeMid = "";
                            continue;
                        case 29:
                            state = 46;
                            // In edit modes 1 and 2 the item is selected directly, and the sub
                            // completes with whatever _mselectitem returns (see state 107). In
                            // every other mode, the work order's material rows are looked up
                            // first.
                            if (parent._m_isedit == 1 || parent._m_isedit == 2) {
                                state = 31;
                            } else {
                                state = 33;
                            }
                            continue;
                        case 31:
                            state = 46;
                            Common common6 = parent.__c;
                            mocg13 mocg13 = parent;
                            String str = codeHead;
                            String str2 = codeBody;
                            Common common7 = parent.__c;
                            Common common8 = parent.__c;
                            Common.WaitFor("complete", ba, this, mocg13._mselectitem(-1, str, str2, false, false));
                            state = 107;
                            return;
                        case 33:
                            state = 34;
                            // The builder is reused from the first query, so it is re-initialised
                            // to drop the earlier parameter string. Two tab-prefixed values
                            // follow, for the @0 and @1 placeholders.
                            _sb.Initialize();
                            StringBuilderWrapper stringBuilderWrapper2 = _sb;
                            Common common9 = parent.__c;
                            stringBuilderWrapper2.Append("\t").Append(codeHead);
                            StringBuilderWrapper stringBuilderWrapper3 = _sb;
                            Common common10 = parent.__c;
                            stringBuilderWrapper3.Append("\t").Append(codeBody);
                            Common common11 = parent.__c;
                            erprun erprun2 = _run;
                            Common.WaitFor("complete", ba, this, erprun2._asp0(BA.NumberToString(0), "SELECT KY001,KY002 FROM MOCKY WHERE KY003=@0 AND KY004=@1", _sb.ToString()));
                            state = 108;
                            return;
                        case 34:
                            state = 45;
                            // Row index 1 is read below, so at least two rows are required. One
                            // row or none is treated as "no material prepared".
                            if (_listrs.getSize() > 1) {
                                state = 36;
                            } else {
                                state = 38;
                            }
                            continue;
                        case 36:
                            state = 45;
                            _temprs = new Map();
                            Map map = _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                            mocg13 mocg132 = parent;
                            // Column keys are the strings "0" and "1" in select order, that is
                            // KY001 and KY002.
                            String str3 = BA.ObjectToString(map.Get("0"));
                            String str4 = BA.ObjectToString(_temprs.Get("1"));
                            Common common12 = parent.__c;
                            mocg132._cmdbrow(str3, str4, false);
                            continue;
                        case 38:
                            state = 39;
                            continue;
                        case 39:
                            state = 44;
                            // The same message goes to the on-screen label when the card scan view
                            // is active, and to a toast otherwise. Either way, the sub then
                            // completes with false.
                            boolean z = parent._atscancard;
                            Common common13 = parent.__c;
                            if (z) {
                                state = 41;
                            } else {
                                state = 43;
                            }
                            continue;
                        case 41:
                            state = 44;
                            mocg13 mocg133 = parent;
                            Common common14 = mocg133.__c;
                            Common common15 = parent.__c;
                            // -16777216 is the ARGB integer 0xFF000000, which is opaque black.
                            mocg133._subshowlabel("此工单尚未备料", -16777216);
                            continue;
                        case 43:
                            state = 44;
                            erpsystem erpsystem = parent._merp;
                            Common common16 = parent.__c;
                            erpsystem._toastmessageshow2("此工单尚未备料", false);
                            continue;
                        case 44:
                            state = 45;
                            Common common17 = parent.__c;
                            Common common18 = parent.__c;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 45:
                            state = 46;
                            continue;
                        case 46:
                            state = 49;
                            continue;
                        case 48:
                            state = 49;
                            Common common19 = parent.__c;
                            Common common20 = parent.__c;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 49:
                            state = 102;
                            continue;
                        case 51:
                            state = 52;
                            continue;
                        case 52:
                            state = 101;
                            int i3 = _m_codetype;
                            if (i3 != 13) {
                                if (i3 != 40) {
                                    if (i3 != 110) {
                                        if (i3 != 130) {
                                            if (i3 != 135) {
                                                if (i3 != 30) {
                                                    if (i3 != 31) {
                                                        switch (i3) {
                                                            case 60:
                                                                state = 60;
                                                                continue;
                                                            case 61:
                                                                state = 62;
                                                                continue;
                                                            case 62:
                                                                state = 64;
                                                                continue;
                                                            case 63:
                                                                state = 66;
                                                                continue;
                                                            case 64:
                                                                state = 68;
                                                                continue;
                                                            default:
                                                                switch (i3) {
                                                                    case 80:
                                                                        state = 74;
                                                                        continue;
                                                                    case 81:
                                                                        state = 72;
                                                                        continue;
                                                                    case 82:
                                                                        state = 76;
                                                                        continue;
                                                                    default:
                                                                        switch (i3) {
                                                                            case 91:
                                                                                state = 78;
                                                                                continue;
                                                                            case 92:
                                                                                state = 80;
                                                                                continue;
                                                                            case 93:
                                                                                state = 82;
                                                                                continue;
                                                                            case 94:
                                                                                state = 84;
                                                                                continue;
                                                                            case 95:
                                                                                state = 86;
                                                                                continue;
                                                                            default:
                                                                                switch (i3) {
                                                                                    case 103:
                                                                                        state = 88;
                                                                                        continue;
                                                                                    case 104:
                                                                                        state = 90;
                                                                                        continue;
                                                                                    case 105:
                                                                                        state = 92;
                                                                                        continue;
                                                                                    default:
                                                                                        state = 100;
                                                                                        continue;
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                    }
                                                    state = 58;
                                                    continue;
                                                }
                                                state = 56;
                                                continue;
                                            }
                                            state = 98;
                                            continue;
                                        }
                                        state = 96;
                                        continue;
                                    }
                                    state = 94;
                                    continue;
                                }
                                state = 70;
                                continue;
                            }
                            state = 54;
                            continue;
                        case 54:
                            state = 101;
                            continue;
                        case 56:
                            state = 101;
                            continue;
                        case 58:
                            state = 101;
                            continue;
                        case 60:
                            state = 101;
                            continue;
                        case 62:
                            state = 101;
                            continue;
                        case 64:
                            state = 101;
                            continue;
                        case 66:
                            state = 101;
                            continue;
                        case 68:
                            state = 101;
                            continue;
                        case 70:
                            state = 101;
                            continue;
                        case 72:
                            state = 101;
                            continue;
                        case 74:
                            state = 101;
                            continue;
                        case 76:
                            state = 101;
                            continue;
                        case 78:
                            state = 101;
                            continue;
                        case 80:
                            state = 101;
                            continue;
                        case 82:
                            state = 101;
                            continue;
                        case 84:
                            state = 101;
                            continue;
                        case 86:
                            state = 101;
                            continue;
                        case 88:
                            state = 101;
                            continue;
                        case 90:
                            state = 101;
                            continue;
                        case 92:
                            state = 101;
                            continue;
                        case 94:
                            state = 101;
                            continue;
                        case 96:
                            state = 101;
                            continue;
                        case 98:
                            state = 101;
                            continue;
                        case 100:
                            state = 101;
                            continue;
                        case 101:
                            state = 102;
                            continue;
                        case 102:
                            state = 105;
                            Common common21 = parent.__c;
                            Common common22 = parent.__c;
                            // Normal end for every successful path that does not complete earlier,
                            // including all code types outside 10 to 20.
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 104:
                            state = 105;
                            catchState = 0;
                            erppublic erppublic5 = parent._erppublic;
                            Common common23 = parent.__c;
                            // The exception is logged, not rethrown, so a failing scan never
                            // reaches the caller as an error, only as false.
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common common24 = parent.__c;
                            Common common25 = parent.__c;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 105:
                            state = -1;
                            catchState = 0;
                            continue;
                        case 106:
                            state = 17;
                            // The CMSAB lookup result replaces codeBody. Codes of types 15, 16, 20
                            // and the rest reassign codeBody from the payload later, in state 20's
                            // branches.
                            codeBody = (String) result[0];
                            continue;
                        case 107:
                            state = 46;
                            _resuboolean = ((Boolean) result[0]).booleanValue();
                            Common common26 = parent.__c;
                            Common.ReturnFromResumableSub(this, _resuboolean);
                            return;
                        case 108:
                            state = 34;
                            // This holds the MOCKY rows that state 34 inspects.
                            _listrs = (List) result[0];
                            continue;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    } else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }

    /**
     * Resumable key handler. BACK leaves or cancels editing. MENU opens the menu. Other keys do
     * nothing. Exceptions are logged and swallowed, and the sub never completes with a value.
     */
    public static class ResumableSub_Class_KeyCode
            extends BA.ResumableSub {
        int _answer = 0;
        mocg13 parent;
        int _keycode;

        public ResumableSub_Class_KeyCode(mocg13 parent2, int i) {
            parent = parent2;
            _keycode = i;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    int i = state;
                    if (i != -1) {
                        if (i == 0) {
                            state = 1;
                        } else if (i == 1) {
                            state = 31;
                            catchState = 30;
                            state = 3;
                        } else if (i == 3) {
                            state = 4;
                            catchState = 30;
                        } else if (i == 4) {
                            state = 28;
                            int i2 = _keycode;
                            Common common = parent.__c;
                            if (i2 == KeyCodes.KEYCODE_BACK) {
                                state = 6;
                            } else {
                                int i3 = _keycode;
                                Common common2 = parent.__c;
                                if (i3 == KeyCodes.KEYCODE_MENU) {
                                    state = 27;
                                }
                            }
                        } else if (i == 6) {
                            state = 7;
                        } else if (i == 7) {
                            state = 25;
                            // With no edit in progress (mode 0), BACK is ignored here.
                            if (parent._m_isedit > 0) {
                                state = 9;
                            } else {
                                state = 24;
                            }
                        } else if (i == 9) {
                            state = 10;
                        } else if (i == 10) {
                            state = 22;
                            // Edit mode 1 is cancelled at once, without a prompt and without
                            // raising the callback event. Other non-zero modes ask for
                            // confirmation first.
                            if (parent._m_isedit == 1) {
                                state = 12;
                            } else {
                                state = 14;
                            }
                        } else if (i == 12) {
                            state = 22;
                            mocg13 mocg13 = parent;
                            Common common3 = mocg13.__c;
                            mocg13._cmdcancel(false);
                        } else if (i == 14) {
                            state = 15;
                            Common common4 = parent.__c;
                            erpsystem erpsystem = parent._merp;
                            erppublic erppublic = parent._erppublic;
                            CanvasWrapper.BitmapWrapper _getbmpfromxml = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                            Common common5 = parent.__c;
                            erpsystem erpsystem2 = erpsystem;
                            // This asks the user whether to discard unsaved changes. The answer
                            // comes back as an Integer in state 32 and is compared with
                            // _merp._cancel.
                            Common.WaitFor("complete", ba, this, erpsystem2._msgbox2async2("是否放弃保存?", "提示", "确定", "取消", "", _getbmpfromxml, true));
                            state = 32;
                            return;
                        } else if (i == 15) {
                            state = 18;
                            if (_answer == parent._merp._cancel) {
                                // Choosing cancel keeps the edit open and ends the sub without
                                // notifying the callback.
                                state = 17;
                            }
                        } else if (i == 17) {
                            state = 18;
                            return;
                        } else if (i == 18) {
                            state = 21;
                            B4XViewWrapper.XUI xui = parent._xui;
                            // The callback event is raised only when the target defines
                            // <eventname>_Click with exactly two parameters. This avoids a call to
                            // a missing sub.
                            if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
                                state = 20;
                            }
                        } else if (i == 20) {
                            state = 21;
                            Common common6 = parent.__c;
                            mocg13 mocg132 = parent;
                            // The arguments identify the source as the toolbar's Back action.
                            Common.CallSubNew3(ba, mocg132._mcallback, mocg132._meventname + "_Click", "ToolBar", "Back");
                        } else if (i == 21) {
                            state = 22;
                        } else if (i == 22) {
                            state = 25;
                        } else if (i == 24) {
                            state = 25;
                        } else if (i == 25) {
                            state = 28;
                        } else if (i == 27) {
                            state = 28;
                            mocg13 mocg133 = parent;
                            Common common7 = mocg133.__c;
                            mocg133._openmenu(false);
                        } else if (i == 28) {
                            state = 31;
                        } else if (i == 30) {
                            // Reached on any exception after state 1. Logging it here stops the
                            // key event from failing.
                            state = 31;
                            catchState = 0;
                            erppublic erppublic2 = parent._erppublic;
                            Common common8 = parent.__c;
                            erppublic._logerror2(ba, Common.LastException(ba));
                        } else if (i == 31) {
                            state = -1;
                            catchState = 0;
                        } else if (i == 32) {
                            state = 15;
                            _answer = ((Integer) result[0]).intValue();
                        }
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    } else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }

    /**
     * Callback target and event prefix used when raising <eventname>_Click from the key handler.
     */
    public B4XViewWrapper.XUI _xui = null;
    public Common __c = null;
    public erpsystem _merp = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erppublic _erppublic = null;
    /**
     * Selects where the "not prepared" message appears: true uses the on-screen label, false uses
     * a toast.
     */
    public boolean _atscancard = false;
    /**
     * Edit mode. 0 means no edit in progress, and any positive value makes BACK act on the edit.
     * Code scans select items directly only when this is 1 or 2, and only 1 is cancelled without
     * confirmation.
     */
    public byte _m_isedit = 0;
}
