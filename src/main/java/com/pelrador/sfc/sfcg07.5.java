package com.pelrador.sfc;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcodebar2;
import erp80.library.erpgrid;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public int _mwidth = 0;
    public int _mheight = 0;
    public LabelWrapper _pannewlab = null;
    public erpcodebar2 _zxslv = null;
    public ScrollViewWrapper _sv = null;
    public Map _mobject = null;
    public byte _defascanrow = 0;
    public byte _defascancol = 0;
    public boolean _defaselectall = false;
    public boolean _atscancard = false;
    public boolean _m_autosave = false;
    public String _temporaryvalue = "";

    // Applies a key from the on-screen numeric pad to the quantity field LI010.
    public String _subloadnumeralcode(String key, boolean clear) throws Exception {
        try {
            if (_m_autosave) {
                String value;
                // In autosave mode the key extends the existing value only when column 3 is
                // already current and select-all is off. Otherwise typing starts from an empty
                // value and select-all is consumed.
                if (_defascancol == 3 && !_defaselectall) {
                    value = _getobjectvalue("LI010", (byte) 0);
                } else {
                    _defaselectall = false;
                    value = "";
                }
                if (key.equals("<")) {
                    if (value.length() > 0) {
                        value = value.substring(0, value.length() - 1);
                    }
                } else if (key.equals("-")) {
                    if (value.startsWith("-")) {
                        value = value.substring(1);
                    } else {
                        value = "-" + value;
                    }
                } else if (key.equals("_")) {
                    value = value + "-";
                } else if (key.toUpperCase().equals("CLS")) {
                    value = "";
                } else {
                    value = value + key;
                }
                _setobjectvalue("LI010", value, "", true, false);
                // Only the autosave path records the typed value in _temporaryvalue.
                _temporaryvalue = value;
                _defascancol = 3;
                _subclearredfont(3);
                // The caption puts the value in brackets before LI011, so value 5 with LI011 "PCS"
                // shows "(5)PCS". The caption is drawn in opaque black (0xFF000000).
                String caption = erppublic._strformat(ba, "({0}){1}", new String[]{value, _getobjectvalue("LI011", (byte) 0)});
                _subshowlabel(caption, -16777216);
                return "";
            }
            if (_defascanrow == 0) {
                String value;
                if (_defaselectall) {
                    _defaselectall = false;
                    value = "";
                } else {
                    value = _getobjectvalue("LI010", (byte) 0);
                }
                if (key.equals("<")) {
                    if (value.length() > 0) {
                        value = value.substring(0, value.length() - 1);
                    }
                } else if (key.equals("-")) {
                    if (value.startsWith("-")) {
                        value = value.substring(1);
                    } else {
                        value = "-" + value;
                    }
                } else if (key.equals("_")) {
                    value = value + "-";
                } else if (key.toUpperCase().equals("CLS")) {
                    value = "";
                } else {
                    value = value + key;
                }
                _defascancol = 3;
                _setobjectvalue("LI010", value, "", true, false);
                String caption = erppublic._strformat(ba, "({0}){1}", new String[]{value, _getobjectvalue("LI011", (byte) 0)});
                _subshowlabel(caption, -16777216);
                _subclearredfont(_defascancol);
                return "";
            }
            String value;
            // Here select-all clears the stored field at once, before the key is applied.
            if (_defaselectall) {
                _defaselectall = false;
                _setobjectvalue("LI010", "", "", true, false);
                value = "";
            } else {
                value = _getobjectvalue("LI010", (byte) 0);
            }
            // The upper-cased key maps to an index: 0 for "-", 1 for "<", 2 for "_", 3 for "CLS",
            // and -1 for anything else, which is appended.
            int keyIndex = BA.switchObjectToInt(key.toUpperCase(), "-", "<", "_", "CLS");
            if (keyIndex != 0) {
                if (keyIndex != 1) {
                    if (keyIndex != 2) {
                        if (keyIndex != 3) {
                            value = value + key;
                        } else {
                            value = "";
                        }
                    } else {
                        value = value + "-";
                    }
                } else if (value.length() > 0) {
                    value = value.substring(0, value.length() - 1);
                }
            } else if (value.startsWith("-")) {
                value = value.substring(1);
            } else {
                value = "-" + value;
            }
            _setobjectvalue("LI010", value, "", true, false);
            if (_defascancol != 3) {
                _defascancol = 3;
            }
            // In this path the caption is refreshed only while the scan card is active.
            if (_atscancard) {
                String caption = erppublic._strformat(ba, "({0}){1}", new String[]{value, _getobjectvalue("LI011", (byte) 0)});
                _subshowlabel(caption, -16777216);
            }
            _subclearredfont(_defascancol);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * A resumable sub runs synchronously up to its first wait. The returned wrapper lets callers
     * wait for it to finish.
     */
    public Common.ResumableSubWrapper _subloadworkplace(String workplace, boolean enabled) throws Exception {
        ResumableSub_subLoadWorkplace sub = new ResumableSub_subLoadWorkplace(this, workplace, enabled);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                sub);
    }

    public Common.ResumableSubWrapper _subopenmoc(String orderNo, String itemNo) throws Exception {
        ResumableSub_subOpenMoc moc = new ResumableSub_subOpenMoc(this, orderNo, itemNo);
        moc.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), moc);
    }

    /**
     * No wrapper is returned here, so callers cannot wait for the query to finish.
     */
    public void _subquerycapacity() throws Exception {
        new ResumableSub_subQueryCapacity(this).resume(ba, null);
    }

    public Common.ResumableSubWrapper _subrecoveryquantity(String orderNo, String itemNo, String processNo,
            String stationNo, String lineNo, String workerNo, String workDate, String unit, double quantity,
            String note, String mode) throws Exception {
        ResumableSub_subRecoveryQuantity recovery = new ResumableSub_subRecoveryQuantity(this, orderNo, itemNo,
                processNo, stationNo, lineNo, workerNo, workDate, unit, quantity, note, mode);
        recovery.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                recovery);
    }

    // Switches between the capacity detail grid and the distribution grid; returns the visible grid's index.
    public int _subsetgrid(LabelWrapper tabLabel) throws Exception {
        try {
            String tag = BA.ObjectToString(tabLabel.getTag());
            // Clicking the tab that is already active returns its index without restyling
            // anything.
            if (tag.substring(0, 1).equals("1")) {
                if (tag.substring(1).equals("SFCLI")) {
                    return 0;
                }
                return 1;
            }
            new PanelWrapper();
            CSBuilder builder = new CSBuilder();
            new PanelWrapper();
            new PanelWrapper();
            // The layout is fixed: child 0 of the scroll panel is the header, and child 1 holds
            // the grids. The header child at index "Expansion" holds the two tab labels. Each grid
            // view's tag is its erpgrid.
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            new erpgrid();
            PanelWrapper headerPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) _sv.getPanel().GetView(0).getObject());
            PanelWrapper gridPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) _sv.getPanel().GetView(1).getObject());
            PanelWrapper tabPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) headerPanel.GetView(expansionIndex).getObject());
            int gridIndex = BA.switchObjectToInt(tag.substring(1), "SFCLI", "SFCLJ");
            if (gridIndex != 0) {
                if (gridIndex != 1) {
                    // An unknown grid key returns 0 and changes nothing.
                    return 0;
                }
                LabelWrapper detailLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) tabPanel.GetView(0).getObject());
                builder.Initialize();
                // The inactive tab gets a light-gray icon and dark-gray text. The active tab gets
                // a red icon and black text.
                CSBuilder detailText = builder.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915)));
                detailLabel.setText(BA.ObjectToCharSequence(detailText.Color(-12303292)
                        .Append(BA.ObjectToCharSequence("\u4ea7\u80fd\u660e\u7ec6")).PopAll().getObject()));
                // Tags and grid visibility are flipped only when the flag disagrees, so each grid
                // is shown or hidden once per switch.
                if (BA.ObjectToString(detailLabel.getTag()).substring(0, 1).equals("1")) {
                    detailLabel.setTag("0SFCLI");
                    ((erpgrid) gridPanel.GetView(0).getTag())._setvisible(false);
                }
                LabelWrapper distributionLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) tabPanel.GetView(1).getObject());
                builder.Initialize();
                CSBuilder distributionText = builder.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842)));
                distributionLabel.setText(BA.ObjectToCharSequence(distributionText.Color(-16777216)
                        .Append(BA.ObjectToCharSequence("\u5206\u5e03\u7edf\u8ba1")).PopAll().getObject()));
                if (BA.ObjectToString(distributionLabel.getTag()).substring(0, 1).equals("0")) {
                    distributionLabel.setTag("1SFCLJ");
                    ((erpgrid) gridPanel.GetView(1).getTag())._setvisible(true);
                }
                return 1;
            }
            LabelWrapper detailLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) tabPanel.GetView(0).getObject());
            builder.Initialize();
            CSBuilder detailText = builder.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842)));
            detailLabel.setText(BA.ObjectToCharSequence(detailText.Color(-16777216)
                    .Append(BA.ObjectToCharSequence("\u4ea7\u80fd\u660e\u7ec6")).PopAll().getObject()));
            if (BA.ObjectToString(detailLabel.getTag()).substring(0, 1).equals("0")) {
                detailLabel.setTag("1SFCLI");
                ((erpgrid) gridPanel.GetView(0).getTag())._setvisible(true);
            }
            LabelWrapper distributionLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) tabPanel.GetView(1).getObject());
            builder.Initialize();
            CSBuilder distributionText = builder.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915)));
            distributionLabel.setText(BA.ObjectToCharSequence(distributionText.Color(-12303292)
                    .Append(BA.ObjectToCharSequence("\u5206\u5e03\u7edf\u8ba1")).PopAll().getObject()));
            if (BA.ObjectToString(distributionLabel.getTag()).substring(0, 1).equals("1")) {
                distributionLabel.setTag("0SFCLJ");
                ((erpgrid) gridPanel.GetView(1).getTag())._setvisible(false);
            }
            return 0;
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return 0;
        }
    }

    public String _subsetgridindex(boolean showSecondTab) throws Exception {
        new PanelWrapper();
        new PanelWrapper();
        new LabelWrapper();
        try {
            int expansionIndex = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
            PanelWrapper headerPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) _sv.getPanel().GetView(0).getObject());
            PanelWrapper tabPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) headerPanel.GetView(expansionIndex).getObject());
            LabelWrapper firstTab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) tabPanel.GetView(0).getObject());
            // The first tab is forced active, and that hides the second grid, before the second
            // tab label is shown or hidden.
            if (erppublic._left(ba, BA.ObjectToString(firstTab.getTag()), 1).equals("0")) {
                _subsetgrid(firstTab);
            }
            ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) tabPanel.GetView(1).getObject())).setVisible(showSecondTab);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _subshowlabel(String text, int color) throws Exception {
        try {
            // The font size is recomputed for every text, against the form width and a 70dip
            // height, before the text is set.
            _pannewlab.setTextSize(erppublic._getmaxfontsize(ba, _mwidth, Common.DipToCurrent(70), text, 20.0F, 0,
                    (byte) 0, 50.0F));
            _pannewlab.setText(BA.ObjectToCharSequence(text));
            _pannewlab.setTextColor(color);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _subshowsfclj() throws Exception {
        ResumableSub_subShowSFCLJ sfclj = new ResumableSub_subShowSFCLJ(this);
        sfclj.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sfclj);
    }

    public Common.ResumableSubWrapper _subshowsizeimg(String itemNo, String sizeNo) throws Exception {
        ResumableSub_subShowSizeImg img = new ResumableSub_subShowSizeImg(this, itemNo, sizeNo);
        img.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), img);
    }

    public void _subupdatelj018(String docNo, String lineNo, String itemNo, String processNo, String quantity,
            String remark) throws Exception {
        new ResumableSub_subUpdateLJ018(this, docNo, lineNo, itemNo, processNo, quantity, remark).resume(ba, null);
    }

    public void _timer_refresh_tick() throws Exception {
        new ResumableSub_timer_refresh_Tick(this).resume(ba, null);
    }

    public void _toolbar1_click(String action, boolean longClick) throws Exception {
        new ResumableSub_ToolBar1_click(this, action, longClick).resume(ba, null);
    }

    public Common.ResumableSubWrapper _torefresh(String docNo, String itemNo, String processNo, int rowIndex,
            String workplace, String mode) throws Exception {
        ResumableSub_ToRefresh refresh = new ResumableSub_ToRefresh(this, docNo, itemNo, processNo, rowIndex,
                workplace, mode);
        refresh.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), refresh);
    }

    // Moves the scanner view by the drag offset, keeping it inside the form.
    public String _zxslv_ondrag(float dx, float dy) throws Exception {
        try {
            erpcodebar2 scannerX = _zxslv;
            // Position is clamped to [0, form size minus scanner size]. For example, with width
            // 300, _mwidth 1080, left 900 and dx 100, the result is min(1000, 780) = 780. If the
            // scanner is wider than the form, Max pins it at 0.
            scannerX._setleft((int) Common.Max(0.0,
                    Common.Min(scannerX._getleft() + dx, _mwidth - _zxslv._getwidth())));
            erpcodebar2 scannerY = _zxslv;
            scannerY._settop((int) Common.Max(0.0,
                    Common.Min(scannerY._gettop() + dy, _mheight - _zxslv._getheight())));
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _zxslv_scanner_started() throws Exception {
        try {
            // The scanner may run only while the scan card is active. A start at any other time is
            // stopped and hidden immediately.
            if (!_atscancard && _zxslv._getvisible()) {
                _zxslv._stopscanner();
                _zxslv._setvisible(false);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _zxslv_scanner_stopped() throws Exception {
        try {
            // While the scan card is active and the scanner is visible, any stop is followed by a
            // restart, which keeps scanning continuous.
            if (_atscancard && _zxslv._getvisible()) {
                _zxslv._startscanner(false);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _zxslv_scanresult(String result, String format) throws Exception {
        new ResumableSub_zxslv_ScanResult(this, result, format).resume(ba, null);
    }

    @Override
    public Object callSub(String subName, Object sender, Object[] args) throws Exception {
        // The sender is recorded, but no sub is ever dispatched by name. The result is always
        // SubNotFound.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(boolean success) throws Exception {}

    public void _inputlist_result(int index) throws Exception {}
}
