package com.pelrador.mps;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;
import erp80.library.erpminlistview;
import erp80.library.erpopengrid;
import erp80.library.erprun;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public Map _mobject = null;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Long-click handler that runs as a resumable state machine. It checks the permission and
     * approval status, asks for confirmation, lets the user pick a work order from a grid, then
     * adds it to the row of the tapped image.
     */
    public static class ResumableSub_AddImg_LongClick extends BA.ResumableSub {
        public ResumableSub_AddImg_LongClick(mpsg06 parent) {
            this.parent = parent;
        }

        mpsg06 parent;
        ImageViewWrapper _v = null;
        String _approvedcode = "";
        int _answer = 0;
        erpopengrid _mopen = null;
        String _resustr = "";
        String[] _c = null;
        String _mno = "";
        String _mmachine = "";
        PanelWrapper _p = null;
        erpminlistview _mlistview1 = null;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                // The inner loop keeps stepping until a state returns. The outer loop restarts it
                // after an exception has been redirected to catchState.
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                // try
                                state = 26;
                                catchState = 25;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 25;
                                _v = new ImageViewWrapper();
                                _v = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                        (ImageView) Common.Sender(ba));
                                continue;
                            case 4:
                                state = 7;
                                // The first character of the first limit entry must be "Y". An
                                // empty entry throws here, and because catchState is already set,
                                // that ends in the logging state.
                                if (!parent._m_arylimit[0].substring(0, 1).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                parent._merp._toastmessageshow2("缺少操作权限", false);
                                // Returning without a WaitFor ends the sub, because nothing
                                // resumes it afterwards.
                                return;
                            case 7:
                                state = 8;
                                // The approval status is the tag of the view whose index is stored
                                // under "Approved" in _mobject. Only "N" (not yet approved) lets
                                // the handler continue.
                                _approvedcode = BA.ObjectToString(parent._svp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved")))
                                        .getTag());
                                continue;
                            case 8:
                                state = 11;
                                if (!_approvedcode.equals("N")) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                state = 11;
                                return;
                            case 11: {
                                state = 12;
                                CanvasWrapper.BitmapWrapper noIcon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                        new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                                // The dialog's button code comes back in result[0] as an Integer
                                // (state 27). Any answer other than _positive stops here.
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2("是否手动添加工单?", "提示", "是", "否", "", noIcon, true));
                                state = 27;
                                return;
                            }
                            case 12:
                                state = 17;
                                if (_answer != parent._merp._positive) {
                                    state = 14;
                                }
                                continue;
                            case 14:
                                state = 17;
                                return;
                            case 17:
                                state = 18;
                                _mopen = new erpopengrid();
                                _mopen._initialize(ba, parent, "");
                                // The grid returns its selection as a tab-separated string (state
                                // 28). A result shorter than two characters is treated as no
                                // selection.
                                Common.WaitFor("complete", ba, this,
                                        _mopen._openshow("MOCG02", "MOCKA", "", "", "", "", "",
                                                "SELECT KA001,KA002 FROM MOCKA WHERE CreateDate=@0", parent._m_programid + "_cmdBrow", 0, false,
                                                "工单", "", false, false, "", (erppublic._ftypereturn) Common.Null));
                                state = 28;
                                return;
                            case 18:
                                state = 23;
                                if (_resustr.length() < 2) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 23;
                                return;
                            case 23:
                                state = 26;
                                // The appended "\t " keeps the split from dropping trailing empty
                                // fields, so the second field always exists. For example, "A01\tB"
                                // becomes ["A01", "B", " "] and "A01" becomes ["A01", " "].
                                _c = Regex.Split("\t", _resustr + "\t ");
                                _mno = "";
                                _mmachine = "";
                                _p = new PanelWrapper();
                                _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) _v.getParent());
                                _mlistview1 = (erpminlistview) parent._svp2.GetView(0).getTag();
                                _mmachine = BA.ObjectToString(_mlistview1._getitemvalue((int) BA.ObjectToNumber(_p.getTag())));
                                // The JK001, JK002 and JK003 values are read from the form's
                                // object fields and passed to _additem together with the row panel
                                // and the split selection.
                                _mno = parent._getobjectvalue("JK001", (byte) 0);
                                Common.WaitFor("complete", ba, this,
                                        parent._additem(_p, _mno, parent._getobjectvalue("JK002", (byte) 0),
                                                parent._getobjectvalue("JK003", (byte) 0), _mmachine, _c));
                                state = 29;
                                return;
                            case 25:
                                // catch: log the error
                                state = 26;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 26:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 27:
                                state = 12;
                                _answer = (Integer) result[0];
                                continue;
                            case 28:
                                state = 18;
                                _resustr = (String) result[0];
                                continue;
                            case 29:
                                state = 26;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A non-zero catchState sends the exception to the logging state instead of
                    // propagating. Outside the try region (catchState 0) it is rethrown to the
                    // caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Click handler with the same checks as the long-click. The work order comes from a barcode
     * scan instead of a grid. It is verified against MOCKA before being added to the tapped row.
     */
    public static class ResumableSub_AddImg_click extends BA.ResumableSub {
        public ResumableSub_AddImg_click(mpsg06 parent) {
            this.parent = parent;
        }

        mpsg06 parent;
        String _approvedcode = "";
        String _mno = "";
        String _mmachine = "";
        ImageViewWrapper _v = null;
        PanelWrapper _p = null;
        erpminlistview _mlistview1 = null;
        boolean _result = false;
        erpcodebar _mscancodebar = null;
        String _resustr = "";
        erpcodebar3 _mscancodebar3 = null;
        String[] _c = null;
        erprun _run = null;
        String _result2 = "";
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                // try
                                state = 45;
                                catchState = 44;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 44;
                                continue;
                            case 4:
                                state = 7;
                                // Same permission rule as the long-click, but a missing permission
                                // is reported with a message box rather than a toast.
                                if (!parent._m_arylimit[0].substring(0, 1).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                parent._merp._msgboxasync2("尚未开通此权限!", "提示");
                                return;
                            case 7:
                                state = 8;
                                _approvedcode = BA.ObjectToString(parent._svp.GetView((int) BA.ObjectToNumber(parent._mobject.Get("Approved")))
                                        .getTag());
                                continue;
                            case 8:
                                state = 17;
                                // Any status other than "N" blocks the action. "V" shows the
                                // voided-schedule message, and every other value shows the
                                // approved-schedule message.
                                if (!_approvedcode.equals("N")) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 16;
                                if (_approvedcode.equals("V")) {
                                    state = 13;
                                } else {
                                    state = 15;
                                }
                                continue;
                            case 13:
                                state = 16;
                                parent._merp._msgboxasync2("排单已作废无法进行此操作!", "提示");
                                continue;
                            case 15:
                                state = 16;
                                parent._merp._msgboxasync2("排单已审核无法进行此操作!", "提示");
                                continue;
                            case 16:
                                state = 17;
                                return;
                            case 17:
                                state = 18;
                                _mno = "";
                                _mmachine = "";
                                _v = new ImageViewWrapper();
                                _v = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                        (ImageView) Common.Sender(ba));
                                _p = new PanelWrapper();
                                _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) _v.getParent());
                                _mlistview1 = new erpminlistview();
                                _mlistview1 = (erpminlistview) parent._svp2.GetView(0).getTag();
                                _mmachine = BA.ObjectToString(_mlistview1._getitemvalue((int) BA.ObjectToNumber(_p.getTag())));
                                _mno = parent._getobjectvalue("JK001", (byte) 0);
                                _result = true;
                                continue;
                            case 18:
                                state = 42;
                                if (_result) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 26;
                                // Picks one of two scanner implementations from a global flag.
                                // Both report the scanned text through result[0] (states 46 and
                                // 47).
                                if (erppublic._defascancodebar) {
                                    state = 23;
                                } else {
                                    state = 25;
                                }
                                continue;
                            case 23:
                                state = 26;
                                _mscancodebar = new erpcodebar();
                                _mscancodebar._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                                state = 46;
                                return;
                            case 25:
                                state = 26;
                                _mscancodebar3 = new erpcodebar3();
                                _mscancodebar3._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
                                state = 47;
                                return;
                            case 26:
                                state = 41;
                                // An empty scan, such as a cancelled one, skips the rest silently
                                // with no message.
                                if (_resustr.length() > 0) {
                                    state = 28;
                                }
                                continue;
                            case 28:
                                state = 29;
                                // The scanned text is parsed into fields asynchronously, and the
                                // array arrives in state 48. An empty array means the text was not
                                // a work-order code.
                                Common.WaitFor("complete", ba, this, parent._checkcodetype(_resustr));
                                state = 48;
                                return;
                            case 29:
                                state = 40;
                                if (_c.length > 0) {
                                    state = 31;
                                } else {
                                    state = 39;
                                }
                                continue;
                            case 31:
                                state = 32;
                                _run = new erprun();
                                _run._initialize(ba);
                                // Parameters are passed as one string with a tab before each
                                // value. The code reads _c[0] and _c[1], so the parsed array needs
                                // at least two elements, and a one-element array throws into the
                                // logging state.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                                "SELECT COUNT(-1) FROM MOCKA WHERE KA001=@0 AND KA002=@1",
                                                "\t" + _c[0] + "\t" + _c[1]));
                                state = 49;
                                return;
                            case 32:
                                state = 37;
                                // The count query's text result goes through _val before parsing.
                                // A count of 0 means the work order does not exist, and the user
                                // is told it was not found or was deleted.
                                if (Double.parseDouble(erppublic._val(ba, _result2)) > 0.0) {
                                    state = 34;
                                } else {
                                    state = 36;
                                }
                                continue;
                            case 34:
                                state = 37;
                                Common.WaitFor("complete", ba, this,
                                        parent._additem(_p, _mno, parent._getobjectvalue("JK002", (byte) 0),
                                                parent._getobjectvalue("JK003", (byte) 0), _mmachine, _c));
                                state = 50;
                                return;
                            case 36:
                                state = 37;
                                parent._merp._msgboxasync2("工单不存在或已被删除！", "提示");
                                continue;
                            case 37:
                                state = 40;
                                continue;
                            case 39:
                                state = 40;
                                parent._merp._msgboxasync2("请扫描工单条码", "提示");
                                continue;
                            case 40:
                                state = 41;
                                continue;
                            case 41:
                                state = 42;
                                continue;
                            case 42:
                                state = 45;
                                continue;
                            // Catch state. It resets catchState first, so an error thrown while
                            // logging propagates instead of looping back here.
                            case 44:
                                // catch: log the error
                                state = 45;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 45:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 46:
                                state = 26;
                                _resustr = (String) result[0];
                                continue;
                            case 47:
                                state = 26;
                                _resustr = (String) result[0];
                                continue;
                            case 48:
                                state = 29;
                                _c = (String[]) result[0];
                                continue;
                            case 49:
                                state = 32;
                                _result2 = (String) result[0];
                                continue;
                            case 50:
                                state = 37;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public void _complete(String _mresustr) throws Exception {
    }
}
