package erp80.library;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import com.zenbelio.lib.erppublic;
import java.util.Arrays;

public class erpopengrid extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public boolean _mshowcheckbox = false;
    public int _mwidth = 0;
    public erpminlistview _mlistview = null;
    public LabelWrapper _mtitel = null;
    public String _thewincaption = "";
    public boolean _showboldfields = false;
    public String _mshowboldfields = "";
    public boolean _showcolorfields = false;
    public String _mshowcolorfields = "";
    public int _showgridrecncount = 0;
    public String[] _showtext = null;
    public int _showstartid = 0;
    public int _showlastid = 0;
    public long _showlastlocate = 0L;
    public boolean _noloadlistviewhook = false;
    public Timer _mtime = null;
    public float _m_rowheight = 0.0F;

    public String _subloadtoview2(List rows, int pageSize) throws Exception {
        new Map();
        try {
            int lastIndex = rows.getSize() - 1;
            int totalCount;
            // A short page means the data is exhausted, but only when the total is known (not -1).
            // The last id then jumps to the total and no further loads are requested.
            if (lastIndex < pageSize && (totalCount = _showgridrecncount) > -1) {
                _showlastid = totalCount;
                _noloadlistviewhook = true;
            } else {
                int newLastId = _showlastid += pageSize;
                int recCount = _showgridrecncount;
                // A total of -1 means unknown, so loading continues until a short page arrives.
                if (newLastId >= recCount && recCount != -1) {
                    _noloadlistviewhook = true;
                } else {
                    _noloadlistviewhook = false;
                }
            }
            int startId = _showstartid;
            int lastId = _showlastid;
            // Keeps the start no greater than the last id, so the progress title never shows a
            // reversed range.
            if (startId > lastId) {
                _showstartid = lastId;
            }
            if (_showgridrecncount > 0) {
                _mtitel.setText(BA.ObjectToCharSequence(erppublic._strformat(this.ba, "{0}(\u8fdb\u5ea6:{1}-{2}/{3})",
                        new String[]{_thewincaption, BA.NumberToString(_showstartid), BA.NumberToString(_showlastid),
                        BA.NumberToString(_showgridrecncount)})));
            } else {
                _mtitel.setText(BA.ObjectToCharSequence(erppublic._strformat(this.ba, "{0}", _thewincaption)));
            }
            new PanelWrapper();
            // These wrappers are reused. Each Initialize creates a new view, so settings made
            // after AddView still apply to the view just added.
            LabelWrapper label = new LabelWrapper();
            ImageViewWrapper imageView = new ImageViewWrapper();
            StringUtils stringUtils = new StringUtils();
            File.InputStreamWrapper imageStream = new File.InputStreamWrapper();
            CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
            new CanvasWrapper.BitmapWrapper();
            CanvasWrapper.BitmapWrapper defaultIcon = erppublic._getbmpfromxml(this.ba, "icon_harvest_all");
            new JavaObject();
            TypefaceWrapper typeface = new TypefaceWrapper();
            int checkBoxTag = 0;
            int boldFlag = 0;
            // Index 0 of rows is skipped. Data rows are 1..lastIndex, and each row's id is under
            // key "0".
            for (int rowIndex = 1; rowIndex <= lastIndex; rowIndex++) {
                Map rowMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) rows.Get(rowIndex));
                String rowId = BA.ObjectToString(rowMap.Get("0"));
                PanelWrapper rowPanel = _mlistview._createpanel((int) _m_rowheight);
                // white background
                rowPanel.setColor(-1);
                String boldValue = "Y";
                if (_showboldfields) {
                    boldValue = BA.ObjectToString(rowMap.Get(_mshowboldfields));
                    // Only "Y" and "N" set the typeface. Any other value, such as "V", keeps the
                    // typeface and boldFlag left by the previous row.
                    if (!boldValue.equals("Y")) {
                        if (boldValue.equals("N")) {
                            typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                                    TypefaceWrapper.DEFAULT_BOLD);
                            boldFlag = 1;
                        }
                    } else {
                        typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                                TypefaceWrapper.DEFAULT);
                        boldFlag = 0;
                    }
                } else {
                    typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                            TypefaceWrapper.DEFAULT);
                    boldFlag = 0;
                }
                int colorValue;
                int rowTextColor;
                // A color value of 0 means no row override, and each field keeps its own color
                // from index 2.
                if (_showcolorfields && (colorValue = (int) BA.ObjectToNumber(rowMap.Get(_mshowcolorfields))) != 0) {
                    rowTextColor = erppublic._rgb2(this.ba, colorValue);
                } else {
                    rowTextColor = 0;
                }
                // _showtext holds 15 entries per field: type, font size, color, max bytes, ..., field name,
                // caption, left, top, width, height
                int lastField = _showtext.length - 1;
                for (int field = 0; field <= lastField; field += 15) {
                    String fieldType = _showtext[field];
                    if (fieldType.equals("A")) {
                        CompoundButtonWrapper.CheckBoxWrapper checkBox = new CompoundButtonWrapper.CheckBoxWrapper();
                        checkBox.Initialize(this.ba, "chk");
                        // Tags restart at 0 on every call and count checkboxes across all rows of
                        // this page.
                        checkBox.setTag(checkBoxTag);
                        checkBoxTag++;
                        rowPanel.AddView(checkBox.getObject(), (int) Double.parseDouble(_showtext[field + 11]),
                                (int) Double.parseDouble(_showtext[field + 12]),
                                (int) Double.parseDouble(_showtext[field + 13]),
                                (int) Double.parseDouble(_showtext[field + 14]));
                    } else if (fieldType.equals("9")) {
                        imageView.Initialize(this.ba, "");
                        String imageData = BA.ObjectToString(rowMap.Get(_showtext[field + 9]));
                        // Values of 4 characters or fewer show the default icon instead of being
                        // decoded.
                        if (imageData.length() > 4) {
                            byte[] imageBytes = stringUtils.DecodeBase64(imageData);
                            imageStream.InitializeFromBytesArray(imageBytes, 0, imageBytes.length);
                            bitmap.Initialize2(imageStream.getObject());
                            imageView.setBitmap(bitmap.Resize((float) Double.parseDouble(_showtext[field + 13]),
                                    (float) Double.parseDouble(_showtext[field + 14]), true).getObject());
                        } else {
                            imageView.setBitmap(defaultIcon.getObject());
                        }
                        rowPanel.AddView(imageView.getObject(), (int) Double.parseDouble(_showtext[field + 11]),
                                (int) Double.parseDouble(_showtext[field + 12]),
                                (int) Double.parseDouble(_showtext[field + 13]),
                                (int) Double.parseDouble(_showtext[field + 14]));
                    } else {
                        label.Initialize(this.ba, "");
                        if (rowTextColor == 0) {
                            label.setTextColor((int) Double.parseDouble(_showtext[field + 2]));
                        } else {
                            label.setTextColor(rowTextColor);
                        }
                        // center vertically
                        label.setGravity(16);
                        if (boldValue.equals("V")) {
                            // strike-through and anti-alias paint flags
                            JavaObject labelObject = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    label.getObject());
                            ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    labelObject.RunMethod("getPaint", (Object[]) Common.Null)))
                                    .RunMethod("setFlags", new Object[]{17});
                        } else {
                            label.setTypeface(typeface.getObject());
                        }
                        View labelView = label.getObject();
                        int left = (int) Double.parseDouble(_showtext[field + 11]);
                        int top = (int) Double.parseDouble(_showtext[field + 12]);
                        int widthIndex = field + 13;
                        int width = (int) Double.parseDouble(_showtext[widthIndex]);
                        int heightIndex = field + 14;
                        rowPanel.AddView(labelView, left, top, width, (int) Double.parseDouble(_showtext[heightIndex]));
                        // Index 9 is the key into the row map. _subswithary writes the running
                        // column number there as text, so values are looked up by column, like the
                        // id under "0". Index 10 is the "caption:" prefix, or "" when there is no
                        // caption.
                        String text = _showtext[field + 10] + BA.ObjectToString(rowMap.Get(_showtext[field + 9]));
                        label.setText(BA.ObjectToCharSequence(text));
                        // GBK counts a CJK character as 2 bytes and ASCII as 1. A four-character
                        // Chinese value therefore counts 8 against the limit. If it exceeds the
                        // limit, the font is shrunk to fit the label box.
                        if (text.getBytes("GBK").length > Double.parseDouble(_showtext[field + 3])) {
                            float labelWidth = (float) Double.parseDouble(_showtext[widthIndex]);
                            float labelHeight = (float) Double.parseDouble(_showtext[heightIndex]);
                            int fontSizeIndex = field + 1;
                            label.setTextSize(erppublic._getmaxfontsize(this.ba, labelWidth, labelHeight, text,
                                    (float) Double.parseDouble(_showtext[fontSizeIndex]), boldFlag, (byte) 0,
                                    (float) Double.parseDouble(_showtext[fontSizeIndex])));
                        } else {
                            label.setTextSize((float) Double.parseDouble(_showtext[field + 1]));
                        }
                    }
                }
                _mlistview._add(rowPanel, rowId);
            }
            if (_showlastlocate > 0L) {
                for (int rowIndex = 1; rowIndex <= lastIndex; rowIndex++) {
                    Map rowMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) rows.Get(rowIndex));
                    if (_showlastlocate == BA.ObjectToNumber(rowMap.Get("0"))) {
                        _mtime.Initialize(this.ba, "mTime", 1L);
                        _mtime.setEnabled(true);
                        // After a match the field no longer holds a row id. It holds the
                        // zero-based position among the rows just added, because data rows start
                        // at index 1. With no match it keeps the id.
                        _showlastlocate = rowIndex - 1;
                        return "";
                    }
                }
                return "";
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            erppublic._logerror2(this.ba, Common.LastException(this.ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _subparatoary(String para, String fields, boolean option1, boolean option2) throws Exception {
        ResumableSub_subParaToAry resumable = new ResumableSub_subParaToAry(this, para, fields, option1, option2);
        // Runs the resumable sub at once until its first wait. The caller gets a wrapper it can
        // wait on.
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    public String _subswithary(String[] fieldDefs, String[] lineFlags, String[] heightValues) throws Exception {
        StringBuilderWrapper builder = new StringBuilderWrapper();
        int lastDef = fieldDefs.length - 1;
        double scale = Common.GetDeviceLayoutValues(ba).Scale;
        String[] defParts = new String[0];
        Arrays.fill(defParts, "");
        int fontSize = (int) (erppublic._fontzoom * 15.0F);
        CanvasWrapper.BitmapWrapper measureBitmap = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper measureCanvas = new CanvasWrapper();
        measureBitmap.InitializeMutable(1, 1);
        measureCanvas.Initialize2(measureBitmap.getObject());
        float charWidth = measureCanvas.MeasureStringWidth("A", TypefaceWrapper.DEFAULT_BOLD, fontSize) + 1.0F;
        builder.Initialize();
        int checkBoxWidth;
        // The checkbox entry follows the same 15-item layout. Its height is set after the loop,
        // once the row height is final.
        if (_mshowcheckbox) {
            checkBoxWidth = Common.DipToCurrent(40);
            builder.Append("\t").Append("A");
            builder.Append("\t").Append(BA.NumberToString(10));
            builder.Append("\t").Append(BA.NumberToString(0));
            builder.Append("\t").Append(BA.NumberToString(1));
            builder.Append("\t").Append(BA.NumberToString(1));
            builder.Append("\t").Append(BA.NumberToString(1));
            builder.Append("\t").Append(BA.NumberToString(1));
            builder.Append("\t").Append(BA.NumberToString(1));
            builder.Append("\t").Append(BA.NumberToString(1));
            builder.Append("\t").Append("");
            builder.Append("\t").Append("");
            builder.Append("\t").Append(BA.NumberToString(0));
            builder.Append("\t").Append(BA.NumberToString(0));
            builder.Append("\t").Append(BA.NumberToString(checkBoxWidth));
            builder.Append("\t").Append(BA.NumberToString(0));
        } else {
            checkBoxWidth = 0;
        }
        int availWidth = _mwidth - checkBoxWidth;
        // The running row height is also the top of each entry on the current line. It starts at
        // the first height value scaled to pixels.
        _m_rowheight = (float) (Double.parseDouble(heightValues[0]) * scale);
        int defIndex = 0;
        int fieldHeight = 0;
        int flagIndex = 0;
        int lineNo = 0;
        int usedWidth = 0;
        while (defIndex <= lastDef) {
            // Each definition needs at least 36 tab-separated items. Indexes 2, 3, 31, 33 and 34
            // are fractions of the available width, 4 is height, 5 is color, 28 is type and 29 is
            // caption.
            defParts = Regex.Split("\t", fieldDefs[defIndex]);
            fieldHeight = (int) (Double.parseDouble(defParts[4]) * scale);
            double widthBase = availWidth;
            // Fractions scale the width left after the checkbox. For example, 1000 px * 0.3 gives
            // 300 px.
            int left = (int) (widthBase * Double.parseDouble(defParts[31]));
            int captionWidth = (int) (widthBase * Double.parseDouble(defParts[2]));
            int gapWidth = (int) (Double.parseDouble(defParts[33]) * widthBase);
            int valueWidth = (int) (widthBase * Double.parseDouble(defParts[3]));
            int spacingWidth = (int) (widthBase * Double.parseDouble(defParts[34]));
            // On a new line the field's own left offset is used unchanged. The line is moved down
            // by this field's height plus its line spacing from index 35.
            if (usedWidth + captionWidth + valueWidth + left + gapWidth + spacingWidth > availWidth) {
                // field does not fit: start a new line
                double currentHeight = _m_rowheight + fieldHeight;
                _m_rowheight = (float) (currentHeight + Double.parseDouble(defParts[35]) * scale);
            } else {
                left = usedWidth + left;
            }
            // Each field reads lineFlags at 4 + 3 * defIndex: field 0 reads index 4, field 1 reads
            // 7, field 2 reads 10. lineFlags therefore needs at least 3 * lastDef + 5 entries.
            int nextFlagIndex = flagIndex + 3;
            flagIndex += 4;
            if (lineFlags[flagIndex].equals("1")) {
                // A flag of "1" skips one column number, so that column is never displayed.
                lineNo += 2;
            } else {
                lineNo++;
            }
            if (captionWidth > 0) {
                builder.Append("\t").Append(defParts[28]);
                builder.Append("\t").Append(BA.NumberToString(fontSize));
                if (defParts[5].length() > 1) {
                    builder.Append("\t")
                            .Append(BA.NumberToString(erppublic._rgb2(ba, (int) Double.parseDouble(defParts[5]))));
                } else {
                    // black
                    builder.Append("\t").Append(BA.NumberToString(-16777216));
                }
                StringBuilderWrapper maxBytesBuilder = builder.Append("\t");
                int totalWidth = captionWidth + valueWidth;
                double totalWidthValue = totalWidth;
                double charWidthValue = charWidth;
                // Max bytes is the number of bold "A" glyphs that fit the width. For example, 300
                // px / 14 px per glyph gives 21.
                maxBytesBuilder.Append(BA.NumberToString(Common.Floor(totalWidthValue / charWidthValue)));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(lineNo));
                builder.Append("\t").Append(defParts[29]).Append(":");
                builder.Append("\t").Append(BA.NumberToString(checkBoxWidth + left));
                builder.Append("\t").Append(BA.NumberToString(_m_rowheight));
                builder.Append("\t").Append(BA.NumberToString(totalWidth));
                builder.Append("\t").Append(BA.NumberToString(fieldHeight));
                // The gap counts toward the space used on the line but not toward the entry's
                // width.
                usedWidth = left + captionWidth + gapWidth + valueWidth + spacingWidth;
            } else {
                builder.Append("\t").Append(defParts[28]);
                builder.Append("\t").Append(BA.NumberToString(fontSize));
                if (defParts[5].length() > 1) {
                    builder.Append("\t")
                            .Append(BA.NumberToString(erppublic._rgb2(ba, (int) Double.parseDouble(defParts[5]))));
                } else {
                    // black
                    builder.Append("\t").Append(BA.NumberToString(-16777216));
                }
                StringBuilderWrapper maxBytesBuilder = builder.Append("\t");
                double valueWidthValue = valueWidth;
                double charWidthValue = charWidth;
                maxBytesBuilder.Append(BA.NumberToString(Common.Floor(valueWidthValue / charWidthValue)));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(1));
                builder.Append("\t").Append(BA.NumberToString(lineNo));
                builder.Append("\t").Append("");
                builder.Append("\t").Append(BA.NumberToString(checkBoxWidth + left));
                builder.Append("\t").Append(BA.NumberToString(_m_rowheight));
                builder.Append("\t").Append(BA.NumberToString(valueWidth));
                builder.Append("\t").Append(BA.NumberToString(fieldHeight));
                usedWidth = left + valueWidth + spacingWidth;
            }
            defIndex++;
            flagIndex = nextFlagIndex;
        }
        // Adds the last line's height and spacing to give the full panel height. fieldDefs must
        // not be empty, or defParts here is the empty array and index 35 throws.
        double currentHeight = _m_rowheight + fieldHeight;
        _m_rowheight = (float) (currentHeight + Double.parseDouble(defParts[35]) * scale);
        // Every entry starts with a tab, so substring(1) drops the empty leading item. The array
        // length stays a multiple of 15, as _subloadtoview2 requires.
        String[] layout = _showtext = Regex.Split("\t", builder.ToString().substring(1));
        // The checkbox entry is always the first one, so index 14 is its height.
        if (_mshowcheckbox) {
            // checkbox height follows the final row height
            layout[14] = BA.NumberToString(_m_rowheight);
        }
        return "";
    }

    public Common.ResumableSubWrapper _tosavelistview(int index, int mode, Object data) throws Exception {
        ResumableSub_ToSaveListView resumable = new ResumableSub_ToSaveListView(this, index, mode, data);
        resumable.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumable);
    }

    @Override
    public Object callSub(String subName, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Only this sub is dispatched by name. All others report SubNotFound.
        if (BA.fastSubCompare(subName, "CLASS_GETOBJVALUE")) {
            return _class_getobjvalue((String) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(List list) throws Exception {}

    public void _dialog_ready(PanelWrapper panel) throws Exception {}

    public void _dialog_result(int result) throws Exception {}

    public void _msgbox_result(int result) throws Exception {}
}
