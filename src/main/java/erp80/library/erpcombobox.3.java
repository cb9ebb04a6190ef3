package erp80.library;

import android.graphics.Bitmap;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4j.object.JavaObject;

import com.zenbelio.lib.erppublic;

public class erpcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _pbase = null;
    public boolean _tag3 = false;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public String _mname = "";
    public byte _mstyle = 0;
    public boolean _mlocked = false;
    public boolean _menabled = false;
    public boolean _mvisible = false;
    public int _mtextcolor = 0;
    public int _mtextcolor2 = 0;
    public int _mbackcolor = 0;
    public float _mtextsize = 0f;
    public int _mselectedindex = 0;
    public String _mtext = "";
    public String _mcaption = "";
    public boolean _mfontbold = false;
    public int _mmaxlength = 0;
    public String _mfieldtype = "";
    public String _mattrib = "";
    public int _minputtype = 0;
    public String _mformat = "";
    public String _mprogramid = "";
    public String _mgrid = "";
    public String _mimgfield = "";
    public String _mdefault = "";
    public float _mradius = 0f;
    public String _mopen = "";
    public String _mcheck = "";
    public String _mlink = "";
    public EditTextWrapper _medt = null;
    public SpinnerWrapper _mspi = null;
    public CompoundButtonWrapper.CheckBoxWrapper _mchk = null;
    public int _moptcount = 0;
    public ButtonWrapper _mbut = null;
    public LabelWrapper _mlab = null;
    public ImageViewWrapper _mimg = null;
    public boolean _mrunnow = false;
    public String _mlasttext = "";
    public boolean _mshowpower = false;

    public void _mimg_click() throws Exception {
        new ResumableSub_mImg_Click(this).resume(ba, null);
    }

    public String _mimg_longclick() throws Exception {
        try {
            // Long click is handled only for the image style 9.
            if (_mstyle != 9) {
                return "";
            }
            // The handler must take exactly one parameter. It receives a fresh cancel object.
            if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_LongClick", 1)) {
                erppublic._ftypecancel cancel = new erppublic._ftypecancel();
                cancel.Initialize();
                Common.CallSubNew2(ba, _mcallback, _meventname + "_LongClick", cancel);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _mopenlink(String link) throws Exception {
        new ResumableSub_mOpenLink(this, link).resume(ba, null);
    }

    public String _mopt_checkedchange(boolean checked) throws Exception {
        try {
            // The sender is passed as the second argument so the handler can tell which option
            // changed.
            if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_ItemClick", 2)) {
                Common.CallSubNew3(ba, _mcallback, _meventname + "_ItemClick", checked, Common.Sender(ba));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _mspi_itemclick(int position, Object value) throws Exception {
        try {
            // This guards against re-entry: setSelectedIndex below can raise ItemClick again, and
            // that nested call must return at once instead of overwriting _mtext.
            if (_mrunnow) {
                return "";
            }
            SpinnerWrapper sender = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
                    (SpinnerWrapper.B4ASpinner) Common.Sender(ba));
            if (!sender.IsInitialized()) {
                return "";
            }
            _mrunnow = true;
            if (_mlocked) {
                // locked: restore the selection that matches the current text
                int index = _fungetindex(_mtext);
                _mselectedindex = index;
                if (index > -1) {
                    _mspi.setSelectedIndex(index);
                }
                _mrunnow = false;
                return "";
            }
            // For style 8 this fixed item value is treated as no selection, so the field is
            // cleared and the callback receives an empty value and position -1.
            if (_mstyle == 8 && value.equals("\u957f\u6309\u6dfb\u52a0\u9884\u8bbe")) {
                value = "";
                position = -1;
            }
            // _mtext is updated before the edit box and the callback, so the handler already sees
            // the new text.
            String text = _mtext = BA.ObjectToString(value);
            _medt.setText(BA.ObjectToCharSequence(text));
            _mselectedindex = position;
            if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_ItemClick", 2)) {
                Common.CallSubNew3(ba, _mcallback, _meventname + "_ItemClick", value, position);
            }
            _mrunnow = false;
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        // The flag is also cleared here so that an exception part-way through does not leave the
        // spinner ignoring every later click.
        _mrunnow = false;
        return "";
    }

    public Common.ResumableSubWrapper _openinput(boolean option) throws Exception {
        ResumableSub_OpenInput input = new ResumableSub_OpenInput(this, option);
        input.resume(ba, null);
        // The wrapper is returned so the caller can wait for the input to finish.
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), input);
    }

    public void _openloadspi() throws Exception {
        new ResumableSub_OpenLoadSpi(this).resume(ba, null);
    }

    public String _openspinner() throws Exception {
        try {
            ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mspi.getObject()))
                    .RunMethodJO("performClick", (Object[]) Common.Null);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _removeview() throws Exception {
        // An uninitialized base panel is left alone, and _mvisible keeps its value.
        if (_pbase.IsInitialized()) {
            _pbase.RemoveView();
            _mvisible = false;
        }
        return "";
    }

    public void _repaint() throws Exception {
        new ResumableSub_Repaint(this).resume(ba, null);
    }

    public String _requestfocus() throws Exception {
        try {
            // Styles that never created the edit box make this a no-op.
            if (!_medt.IsInitialized()) {
                return "";
            }
            _medt.RequestFocus();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _selectall() throws Exception {
        try {
            if (_medt.IsInitialized()) {
                _medt.SelectAll();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setall(String programId, float textSize, String[] fields, String powers) throws Exception {
        try {
            // fields needs at least 30 entries, up to index 29. With fewer, the exception is
            // logged and the members assigned before it keep their new values.
            _mname = fields[0];
            _mprogramid = programId;
            _mattrib = fields[10];
            _mfieldtype = fields[7];
            _mlink = fields[11];
            _mgrid = fields[15];
            _mcaption = fields[29];
            // The style is parsed as a double and truncated, so "8.0" gives 8. Values above 127
            // wrap when cast to byte.
            _mstyle = (byte) (int) Double.parseDouble(fields[28]);
            // This tests the raw text, so only the exact string "9" takes the image branch, even
            // when the parsed style is 9.
            if (fields[28].equals("9")) {
                // name may be "grid.field"
                int dotIndex = fields[0].indexOf(".");
                // For "orders.photo" the grid is "orders" and the image field is "photo". With a
                // leading dot (index 0) the whole name becomes the image field.
                if (dotIndex > 0) {
                    _mgrid = fields[0].substring(0, dotIndex);
                    _mimgfield = fields[0].substring(dotIndex + 1);
                } else {
                    _mimgfield = fields[0];
                }
                _mmaxlength = (int) Double.parseDouble(erppublic._val(ba, fields[6]));
            } else {
                _mtextsize = textSize;
                // Color text of one character or less is ignored, and the previous color is kept.
                if (fields[5].length() > 1) {
                    _mtextcolor = erppublic._rgb2(ba, (int) Double.parseDouble(fields[5]));
                }
                if (fields[18].length() > 1) {
                    _mbackcolor = erppublic._rgb2(ba, (int) Double.parseDouble(fields[18]));
                }
                if (fields[25].length() > 0) {
                    _mformat = fields[25];
                    _formattolist();
                }
                _mopen = fields[26];
                _mcheck = fields[27];
                // indexOf matches any substring, so an empty field type also matches, because
                // indexOf("") is 0.
                if ("_C_F_H_R_S_U_V_E_D_".indexOf(_mfieldtype) > -1) {
                    _mmaxlength = (int) Double.parseDouble(erppublic._val(ba, fields[6]));
                }
                if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieldtype) > -1) {
                    // number, signed, decimal
                    _minputtype = 12290;
                } else if ("_R_W_V_N_".indexOf(_mattrib) > -1) {
                    _minputtype = 0;
                }
            }
            if (fields[9].length() > 0) {
                if (_mstyle == 5) {
                    _setdefault(fields[9]);
                } else {
                    _mdefault = fields[9];
                }
            }
            // An empty attribute matches this list first and always sets _tag3.
            if ("_R_W_O_K_U_A_".indexOf(fields[10]) > -1) {
                _tag3 = true;
            } else if ("_1_2_3_4_5_6_7_8_9_".indexOf(fields[10]) > -1) {
                // the attribute digit selects a position in the permission string
                if (erppublic._mid(ba, powers, (int) Double.parseDouble(fields[10]), 1).equals("Y")) {
                    _tag3 = false;
                } else {
                    _mshowpower = false;
                    _tag3 = true;
                }
            } else {
                _tag3 = false;
            }
            // The base panel geometry is stored so later sizing in _setbackcolor and _setcaption
            // uses the panel's current size.
            _mleft = _pbase.getLeft();
            _mtop = _pbase.getTop();
            _mwidth = _pbase.getWidth();
            _mheight = _pbase.getHeight();
            _repaint();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setattrib(String attrib) throws Exception {
        _mattrib = attrib;
        return "";
    }

    public String _setback(String text) throws Exception {
        // Only date fields of style 5 that have a format are reformatted. Everything else is
        // stored unchanged.
        if (_mfieldtype.equals("D") && _mstyle == 5 && _mformat.length() > 0) {
            _mlasttext = erppublic._formatdate(ba, text, _mformat, "", "");
            return "";
        }
        _mlasttext = text;
        return "";
    }

    public String _setbackcolor(int color) throws Exception {
        try {
            _mbackcolor = color;
            // Styles 9 and 99 only store the color and set no drawable.
            if (_mstyle == 9 || _mstyle == 99) {
                return "";
            }
            ColorDrawable drawable = new ColorDrawable();
            // The radius is 15% of the height, capped at 5dip. A height of 20px gives 3. A height
            // of 100px at density 2 gives min(15, 10) = 10.
            float radius = (float) Common.Min(_mheight * 0.15, Common.DipToCurrent(5));
            _mradius = radius;
            // Other styles get a bordered edit box. Styles 1, 6, 8 and 11 get a plain edit box
            // inside a bordered base panel.
            if (_mstyle != 1 && _mstyle != 6 && _mstyle != 8 && _mstyle != 9 && _mstyle != 11) {
                // rounded background with a light gray border
                drawable.Initialize2(_mbackcolor, (int) radius, 1, -3355444);
                _medt.setBackground(drawable.getObject());
                return "";
            }
            drawable.Initialize(_mbackcolor, (int) radius);
            _medt.setBackground(drawable.getObject());
            drawable.Initialize2(_mbackcolor, (int) _mradius, 1, -3355444);
            _pbase.setBackground(drawable.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setbitmap(CanvasWrapper.BitmapWrapper bitmap) throws Exception {
        try {
            if (_mstyle == 9) {
                // An uninitialized bitmap clears the image. Styles other than 9 ignore the call.
                if (bitmap.IsInitialized()) {
                    _mimg.setBitmap(bitmap.getObject());
                } else {
                    _mimg.setBitmap((Bitmap) Common.Null);
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setcaption(String caption) throws Exception {
        try {
            _mcaption = caption;
            if (_mstyle == 6) {
                _mchk.setText(BA.ObjectToCharSequence(caption));
                // The text size is fitted to the width minus 35dip, which leaves room for the
                // check box.
                _mchk.setTextSize(erppublic._getmaxfontsize(ba, _mwidth - Common.DipToCurrent(35), _mheight, _mcaption,
                        _mtextsize, 0, (byte) 0, _mtextsize));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setcheck(String check) throws Exception {
        _mcheck = check;
        return "";
    }

    public String _setdefault(String value) throws Exception {
        try {
            if (_mstyle == 5) {
                if (Common.IsNumber(value)) {
                    // a number is an offset in days from now
                    long ticks = DateTime.Add(DateTime.getNow(), 0, 0, (int) Double.parseDouble(value));
                    // These formats are global to DateTime and stay in effect for later Date and
                    // Time calls elsewhere.
                    DateTime.setDateFormat("yyyy-MM-dd");
                    DateTime.setTimeFormat("HH:mm:ss");
                    String date = DateTime.Date(ticks);
                    // This produces "yyyy-MM-dd HH:mm:ss" text, which is then reformatted if a
                    // format is set.
                    _mdefault = date + " " + DateTime.Time(ticks);
                    if (_mformat.length() > 0) {
                        _mdefault = erppublic._formatdate(ba, _mdefault, _mformat, "", "");
                    }
                } else {
                    _mdefault = value;
                }
            } else {
                _mdefault = value;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setenabled(boolean enabled) throws Exception {
        try {
            _menabled = enabled;
            int index = 0;
            // The case number is the position of the style in this list: 1→0, 2→1, 5→4, 6→5, 8→6,
            // 9→7, 11→8. Styles such as 7, 10 and 99 fall to default.
            switch (BA.switchObjectToInt(_mstyle, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 6,
                    (byte) 8, (byte) 9, (byte) 11)) {
                case 0:
                    _mspi.setEnabled(_menabled);
                    break;
                case 1:
                    _medt.setEnabled(_menabled);
                    if (_menabled) {
                        _mbut.setEnabled(true);
                        _mbut.setTextColor(_mtextcolor);
                    } else {
                        _mbut.setEnabled(false);
                        _mbut.setTextColor(_mtextcolor2);
                    }
                    _mlab.setEnabled(_menabled);
                    break;
                case 2:
                    _medt.setEnabled(_menabled);
                    if (_menabled) {
                        _mbut.setEnabled(true);
                        _mbut.setTextColor(_mtextcolor);
                        break;
                    }
                    _mbut.setEnabled(false);
                    _mbut.setTextColor(_mtextcolor2);
                    break;
                case 3:
                    _mlab.setEnabled(_menabled);
                    _medt.setEnabled(_menabled);
                    break;
                case 4:
                    _mimg.setEnabled(_menabled);
                    _medt.setEnabled(_menabled);
                    break;
                case 5:
                    _mchk.setEnabled(_menabled);
                    break;
                case 6:
                    _mimg.setEnabled(_menabled);
                    break;
                case 7:
                    _mimg.setEnabled(_menabled);
                    break;
                case 8:
                    {
                        // option buttons are the first child views of the base panel
                        int lastIndex = _moptcount - 1;
                        for (; index <= lastIndex; index++) {
                            CompoundButtonWrapper.RadioButtonWrapper option = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),
                                    (RadioButton) _pbase.GetView(index).getObject());
                            if (option.IsInitialized()) {
                                option.setEnabled(_menabled);
                            }
                        }
                        break;
                    }
                default:
                    if (_medt.IsInitialized()) {
                        _medt.setEnabled(_menabled);
                    }
                    break;
            }
            // This is reached only if the style branch did not throw.
            _pbase.setEnabled(_menabled);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _setfieldtype(String fieldType) throws Exception {
        _mfieldtype = fieldType;
        return "";
    }

    public String _setfontbold(boolean bold) throws Exception {
        _mfontbold = bold;
        try {
            TypefaceWrapper typeface;
            if (_mfontbold) {
                typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD);
            } else {
                typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
            }
            // The cases map 1→0, 2→1, 3→2, 4→3 and 9→4. The image style has no text, so it returns
            // without changes.
            switch (BA.switchObjectToInt(_mstyle, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 9)) {
                case 0:
                    _medt.setTypeface(typeface.getObject());
                    // re-add the last item so the spinner redraws
                    int lastIndex = _mspi.getSize() - 1;
                    // This needs at least two items, so a spinner with a single item is not
                    // refreshed.
                    if (lastIndex > 0) {
                        String item = _mspi.GetItem(lastIndex);
                        _mspi.RemoveAt(lastIndex);
                        _mspi.Add(item);
                    }
                    break;
                case 1:
                    _medt.setTypeface(typeface.getObject());
                    _mlab.setTypeface(typeface.getObject());
                    break;
                case 2:
                    _medt.setTypeface(typeface.getObject());
                    break;
                case 3:
                    _medt.setTypeface(typeface.getObject());
                    _mlab.setTypeface(typeface.getObject());
                    break;
                case 4:
                    return "";
                default:
                    _medt.setTypeface(typeface.getObject());
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }
}
