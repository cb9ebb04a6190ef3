package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erppopupselect;
import erp80.library.erprun;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public String _m_programid = "";
    public erpcombobox _mtagposition = null;
    public erpcombobox _mtagcolor = null;
    public erpcombobox _mtagsize = null;
    public ButtonWrapper _mtagbut4 = null;
    public ButtonWrapper _mtagbut5 = null;
    /**
     * The grid, buttons and combo boxes are read and updated by the resumable subs through their
     * parent reference.
     */
    public erpgrid _mtaggrid = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Either offers to generate tags automatically or deletes the newest tag of the current order.
    public static class ResumableSub_TagBut5_Click extends BA.ResumableSub {
        public ResumableSub_TagBut5_Click(sfcg11 parent) {
            this.parent = parent;
        }

        sfcg11 parent;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _mtype = "";
        String _mno = "";
        String _mkey = "";
        int _answer = 0;
        String _resustr = "";
        List _listrs = null;
        Map _temprs = null;
        String _a = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _mtype = "";
                            _mno = "";
                            _mkey = "";
                            break;

                        case 1:
                            // From here on any exception jumps to state 48, which logs it and ends
                            // the sub instead of propagating.
                            this.state = 49;
                            this.catchState = 48;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 48;
                            _mtype = parent._getobjectvalue("LO001", (byte) 0);
                            _mno = parent._getobjectvalue("LO002", (byte) 0);
                            break;

                        case 4:
                            this.state = 11;
                            // The caption on this button selects the mode: with the auto-generate
                            // caption it offers generation, with any other caption it deletes the
                            // newest tag.
                            if (parent._mtagbut5.getText().equals("自动生成吊牌")) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("将所有默认的部位、颜色和尺码按计划数生成吊牌", "是否自动生成吊牌信息", "是的", "放弃", "", erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
                            // Each WaitFor sets the state of the case that reads result[0] and
                            // returns; the sub continues there when "complete" fires.
                            this.state = 50;
                            return;
                        case 50:
                            this.state = 7;
                            _answer = (Integer) result[0];
                            break;

                        case 7:
                            this.state = 10;
                            if (_answer == parent._merp._positive) {
                                this.state = 9;
                            }
                            break;

                        case 9:
                            this.state = 10;
                            parent._tagcreateandprint(_mtype, _mno);
                            break;

                        // Returning here ends the generate path, so a click never both generates
                        // and deletes.
                        case 10:
                            this.state = 11;
                            return;

                        case 11:
                            this.state = 12;
                            _run._initialize(ba);
                            _sb.Initialize();
                            // Every query parameter is preceded by a TAB, in the order of the @
                            // placeholders: type "A" and number "7" give "\tA\t7".
                            _sb.Append(Common.TAB).Append(_mtype);
                            _sb.Append(Common.TAB).Append(_mno);
                            // The highest LP003 for this order is taken as the newest tag, the
                            // only one this button can delete.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1, "SELECT MAX(LP003) FROM SFCLP WHERE LP001=@0 AND LP002=@1", _sb.ToString()));
                            this.state = 51;
                            return;
                        case 51:
                            this.state = 12;
                            _resustr = (String) result[0];
                            break;

                        case 12:
                            this.state = 17;
                            // An empty result means no tag exists for the current type and number.
                            if (_resustr.length() == 0) {
                                this.state = 14;
                            } else {
                                this.state = 16;
                            }
                            break;

                        case 14:
                            this.state = 17;
                            parent._merp._toastmessageshow2("没有找到符合当前信息的吊牌", false);
                            // no tag found
                            return;

                        case 16:
                            this.state = 17;
                            _mkey = _resustr;
                            break;

                        case 17:
                            this.state = 18;
                            _sb.Initialize();
                            _sb.Append(Common.TAB).Append(_mtype);
                            _sb.Append(Common.TAB).Append(_mno);
                            _sb.Append(Common.TAB).Append(_mkey);
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), "SELECT Creator,CreateDate,LP007,LP005,LP006 FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP003=@2", _sb.ToString()));
                            this.state = 52;
                            return;
                        case 52:
                            this.state = 18;
                            _listrs = (List) result[0];
                            break;

                        case 18:
                            this.state = 21;
                            // Entry 1 holds the row read below, so fewer than two entries means
                            // the tag row is gone.
                            if (_listrs.getSize() < 2) {
                                this.state = 20;
                            }
                            break;

                        case 20:
                            this.state = 21;
                            parent._merp._toastmessageshow2("吊牌信息丢失", false);
                            // tag key exists but its details could not be read
                            return;

                        case 21:
                            this.state = 22;
                            _temprs = new Map();
                            // Columns are keyed "0" to "4" in SELECT order: Creator, CreateDate,
                            // LP007, LP005, LP006.
                            _a = BA.ObjectToString((_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1))).Get("0"));
                            break;

                        case 22:
                            this.state = 25;
                            // Only the account that created the tag may delete it.
                            if (!_a.equals(erppublic._landinguserno)) {
                                this.state = 24;
                            }
                            break;

                        case 24:
                            this.state = 25;
                            parent._merp._msgboxasync2(erppublic._strformat(ba, "无法删除非本人创建的吊牌(创建账号:{0})", _a), "删除失败");
                            return;

                        case 25:
                            this.state = 26;
                            // creation date without century, turned into hours since creation
                            _a = "20" + BA.ObjectToString(_temprs.Get("1"));
                            // The first 14 characters fill the 14 @ slots of the mask; a stored
                            // value shorter than 12 characters throws here and ends in the error
                            // log.
                            _a = erppublic._format2(ba, _a.substring(0, 14), "@@@@-@@-@@ @@:@@:@@");
                            // The age in hours is computed against the current time; the result is
                            // kept as text and parsed again below.
                            _a = BA.NumberToString(erppublic._datediff(ba, "h", _a, erppublic._getdati(ba, false, "", 6, "")));
                            break;

                        case 26:
                            this.state = 29;
                            // Exactly 3 hours is still allowed; anything above is refused.
                            if (Double.parseDouble(_a) > 3.0) {
                                this.state = 28;
                            }
                            break;

                        case 28:
                            this.state = 29;
                            parent._merp._msgboxasync2(erppublic._strformat(ba, "无法删除超过{0}小时的吊牌", _a), "只可删除3小时以内创建的吊牌");
                            return;

                        case 29:
                            this.state = 32;
                            // Deletion also requires that position, colour and size (LP007, LP005,
                            // LP006) all match the current combo box selections.
                            if (_temprs.Get("2").equals(parent._mtagposition._gettext())
                                    && _temprs.Get("3").equals(parent._mtagcolor._gettext())
                                    && _temprs.Get("4").equals(parent._mtagsize._gettext())) {
                                break;
                            }
                            this.state = 31;
                            break;

                        case 31:
                            this.state = 32;
                            parent._merp._msgboxasync2(erppublic._strformat(ba, "无法删除部位:{0},颜色:{1},尺寸:{2}的吊牌信息！",
                                    new String[]{BA.ObjectToString(_temprs.Get("2")), BA.ObjectToString(_temprs.Get("3")), BA.ObjectToString(_temprs.Get("4"))}),
                                    "只能删除当前部位、颜色和尺码的吊牌");
                            return;

                        case 32:
                            this.state = 33;
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba, "是否删除编号为{0}的吊牌信息?", _mkey), "警示", "确定删除", "取消", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
                            this.state = 53;
                            return;
                        case 53:
                            this.state = 33;
                            _answer = (Integer) result[0];
                            break;

                        case 33:
                            this.state = 36;
                            // Only an explicit cancel aborts; any other answer goes on to delete.
                            if (_answer == parent._merp._cancel) {
                                this.state = 35;
                            }
                            break;

                        case 35:
                            this.state = 36;
                            return;

                        case 36:
                            this.state = 37;
                            _sb.Initialize();
                            // The delete call takes the program id ahead of the same type, number
                            // and key used by the queries.
                            _sb.Append(Common.TAB).Append(parent._m_programid);
                            _sb.Append(Common.TAB).Append(_mtype);
                            _sb.Append(Common.TAB).Append(_mno);
                            _sb.Append(Common.TAB).Append(_mkey);
                            Common.WaitFor("complete", ba, this, _run._asp5("G11", "SFC", "DeleteTag", _sb.ToString()));
                            this.state = 54;
                            return;
                        case 54:
                            this.state = 37;
                            _resustr = (String) result[0];
                            break;

                        case 37:
                            this.state = 46;
                            // A reply whose numeric value is 1 counts as success; any other reply
                            // is shown to the user as the error text.
                            if (erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) {
                                this.state = 39;
                            } else {
                                this.state = 45;
                            }
                            break;

                        case 39:
                            this.state = 40;
                            parent._merp._msgboxasync2(erppublic._strformat(ba, "成功删除编号为[{0}]的吊牌信息！", _mkey), "提示");
                            break;

                        case 40:
                            this.state = 43;
                            // The grid always keeps at least one row.
                            if (parent._mtaggrid._getrows() > 1) {
                                this.state = 42;
                            }
                            break;

                        case 42:
                            this.state = 43;
                            parent._mtaggrid._setrows(parent._mtaggrid._getrows() - 1);
                            break;

                        case 43:
                            this.state = 46;
                            // The tag of button 4 holds a tag count as text; each successful
                            // delete lowers it by one, so "5" becomes 4.0, even when the grid row
                            // count is left unchanged.
                            parent._mtagbut4.setTag(Double.parseDouble(erppublic._val(ba, BA.ObjectToString(parent._mtagbut4.getTag()))) - 1.0);
                            break;

                        case 45:
                            this.state = 46;
                            // The error box is shown without waiting, so the sub ends right after
                            // it.
                            parent._merp._msgboxasync2(_resustr, "删除错误");
                            break;

                        case 46:
                            this.state = 49;
                            break;

                        case 48:
                            this.state = 49;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;

                        case 49:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                } catch (Exception e) {
                    // A zero catch state means no handler is active, so the exception propagates;
                    // otherwise resume at the handler state with the exception recorded for
                    // LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    this.state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Prints the tags and waits for the print to finish.
    public static class ResumableSub_TagBut6_Click extends BA.ResumableSub {
        public ResumableSub_TagBut6_Click(sfcg11 parent) {
            this.parent = parent;
        }

        sfcg11 parent;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            break;

                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            // Waits for the print to finish before the sub ends; errors are logged
                            // instead of thrown.
                            Common.WaitFor("complete", ba, this, parent._tagprint2(""));
                            this.state = 7;
                            return;
                        case 7:
                            this.state = 6;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;

                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    this.state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Lets the user pick the print speed and stores it in the app settings.
    public static class ResumableSub_TagBut7_Click extends BA.ResumableSub {
        public ResumableSub_TagBut7_Click(sfcg11 parent) {
            this.parent = parent;
        }

        sfcg11 parent;
        String _a = "";
        erppopupselect _mpopupselect = null;
        String _result = "";
        String[] _c = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            _a = "";
                            _mpopupselect = new erppopupselect();
                            break;

                        case 1:
                            this.state = 10;
                            this.catchState = 9;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 9;
                            _mpopupselect._initialize(ba, parent, "");
                            // The stored speed is passed to the popup as its current value; an
                            // empty default is used when none has been saved.
                            _a = erppublic._readini(ba, "PrintSpeed", "", File.getDirInternal(), erppublic._appset);
                            // Options are comma-separated "value:label" pairs, so the stored speed
                            // is one of 1.5, 2, 3, 4, 5 or 6.
                            Common.WaitFor("complete", ba, this, _mpopupselect._popupshow("选择打印速度", "1.5:超慢,2:很慢,3:慢,4:一般,5:很快,6:最快", _a, false));
                            this.state = 11;
                            return;
                        case 11:
                            this.state = 4;
                            _result = (String) result[0];
                            break;

                        case 4:
                            this.state = 7;
                            // An empty result leaves the stored speed unchanged.
                            if (_result.length() > 0) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            // The appended TAB and space make the split always return at least two
                            // parts: "4" becomes "4\t " and splits to "4" and " ", so _c[0] is the
                            // text before the first TAB.
                            _c = Regex.Split("\t", _result + "\t ");
                            erppublic._writeini(ba, "PrintSpeed", _c[0], File.getDirInternal(), erppublic._appset);
                            break;

                        case 7:
                            this.state = 10;
                            break;

                        case 9:
                            this.state = 10;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;

                        case 10:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    this.state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
