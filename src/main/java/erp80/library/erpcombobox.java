package erp80.library;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.pelrador.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;
import android.widget.EditText;
import android.widget.RadioButton;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.StringUtils;
import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import android.graphics.Bitmap;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4j.object.JavaObject;
import java.util.Arrays;
import anywheresoftware.b4a.keywords.constants.Gravity;

/**
 * Extends the B4A class base so each instance owns a BA context, and implements SubDelegator so
 * sub calls by name reach callSub below.
 */
public class erpcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Method table shared by every instance: the first innerInitialize fills it through loadHtSubs
     * and later instances pass the same map to their BA, so the reflection scan of this class runs
     * once per process.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Prefix for every callback sub; handlers add suffixes such as _Click, _ItemClick,
     * _TextChanged, _FocusChanged, _LongClick, _EnterPressed and _ButtonClick to it, and a
     * callback is only made when SubExists finds a sub with that name and argument count on
     * _mcallback.
     */
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    /**
     * Base panel that owns every child view; _initbase or _designercreateview create it, and its
     * tag is set to this instance so _fungetvaluebyobjname can find sibling controls by walking
     * the views of the parent.
     */
    public PanelWrapper _pbase = null;
    public int _defaultcolorconstant = 0;
    public Object _tag2 = null;
    /**
     * Set by _setall: true for the fixed attributes R, W, O, K, U and A, or when a digit attribute
     * points at a permission that is not Y; callers read it through _gettag3 and may overwrite it
     * with _settag3.
     */
    public boolean _tag3 = false;
    public String _tag4 = "";
    /**
     * True when _initialize received a drop target; ResumableSub_Repaint then attaches the touch
     * listener for style 7, so _medt_touch can stop the drop target from taking over scrolling.
     */
    public boolean _ischeckdrop = false;
    /**
     * Reflection object whose Target is the drop target given to _initialize; _medt_touch calls
     * requestDisallowInterceptTouchEvent on that target through it.
     */
    public Reflection _preflector = null;
    /**
     * Cached position and size of _pbase in pixels; ResumableSub_Repaint and
     * ResumableSub_SetLayout size every child from _mwidth and _mheight, so these must hold the
     * real panel size before a repaint, which is why _show and _setall copy them from the panel
     * first.
     */
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public String _mname = "";
    /**
     * Style code read by nearly every method: 0 plain edit, 1 spinner under a read-only edit, 2
     * edit with lookup button and label, 3 edit with button, 4 edit with label, 5 date edit with
     * picker icon, 6 checkbox, 7 multi-line edit, 8 spinner with an edit that can take input, 9
     * image, 10 password edit, 11 radio buttons, 12 edit showing a rendered RTF image.
     * _class_globals starts it at 99, meaning no style yet, and _designercreateview, _show,
     * _setwidth and _setheight turn 99 into 0.
     */
    public byte _mstyle = 0;
    /**
     * Read-only state: a locked edit gets input type 0, lookup buttons are disabled and greyed,
     * _medt_textchanged puts the old text back, and _mspi_itemclick returns the spinner to the
     * item that matches _mtext.
     */
    public boolean _mlocked = false;
    public boolean _menabled = false;
    public boolean _mvisible = false;
    /**
     * Normal text colour; _mtextcolor2 replaces it on the lookup button while the button is
     * disabled, and _setenabled and _setlocked switch between the two.
     */
    public int _mtextcolor = 0;
    public int    _mtextcolor2 = 0; // button text color while locked
    public int _mbackcolor = 0;
    public float _mtextsize = 0.0F;
    /**
     * Position in _mlist and _mliststr of the current item, or -1 when the text is not one of the
     * items, as after free input in ResumableSub_OpenInput or after _setformat.
     */
    public int _mselectedindex = 0;
    /**
     * Stored value of the control. For most styles it follows the edit text; for the spinner
     * styles it holds the caption chosen, while _gettext for style 1 returns the value at
     * _mselectedindex instead.
     */
    public String _mtext = "";
    /**
     * Caption text for the label of styles 2 and 4; _settitle stores it and ResumableSub_Repaint
     * writes it into the label.
     */
    public String _mtitle = "";
    /**
     * Field caption: shown by the checkbox of style 6, used in the input dialog titles and in the
     * details box of the long-click menu.
     */
    public String _mcaption = "";
    public boolean _mfontbold = false;
    /**
     * Length limit used by _medt_textchanged, which lets text run three characters past it before
     * cutting; _setall reads it from field item 6 for the listed field types and for style 9.
     */
    public int _mmaxlength = 0;
    /**
     * Field type letter from _setall; D makes date-style formatting go through _formatdate, other
     * letters through _showdati or _getobjdati, and some letters select the numeric input type.
     */
    public String _mfieldtype = "";
    public String _mattrib = "";
    /**
     * Input type applied to unlocked edits; _initialize sets 1, _setall may set 12290 or 0, and
     * locking temporarily replaces it with 0 on the view without changing this field.
     */
    public int _minputtype = 0;
    /**
     * Either a list definition parsed by _formattolist or, for style 5, a date display format.
     * ResumableSub_OpenLoadSpi stores a single space here after loading templates, which makes
     * later clicks on a locked style 8 open the spinner instead of reloading.
     */
    public String _mformat = "";
    /**
     * Program id sent with server lookups and used to build the default item 9 of the lookup
     * definition as programid_name.
     */
    public String _mprogramid = "";
    /**
     * Grid name; with _mname it keys the stored templates in ResumableSub_OpenInput and
     * ResumableSub_OpenLoadSpi, and for style 9 it is sent with the image request.
     */
    public String _mgrid = "";
    /**
     * Image field sent with _mgrid to the server when loading a style 9 image; _setall takes it
     * from the part of the name after the first dot.
     */
    public String _mimgfield = "";
    /**
     * Default value returned by _getdefault; for style 5, _setdefault turns a numeric default into
     * a date offset from now.
     */
    public String _mdefault = "";
    /**
     * Corner radius last computed from the height; _flash, _setbackcolor and ResumableSub_Repaint
     * refresh it, and ResumableSub_GetImgFromRTF uses it to round the rendered image.
     */
    public float _mradius = 0.0F;
    /**
     * Captions shown by the spinner and radio buttons; _mlist below holds the value for the
     * caption at the same position. Every add path appends to both, so one index selects caption
     * and value together.
     */
    public List _mliststr = null;
public List _mlist = null;
    /**
     * Colon separated lookup definition used by the button of styles 2 and 3; _mopenary caches its
     * parsed items and ResumableSub_mBut_Click parses it only while the cache is empty, which
     * _setopen forces.
     */
    public String _mopen = "";
    public String[] _mopenary = null;
    /**
     * Colon separated validation rule; _mcheckary caches it after ResumableSub_subCheckInput
     * parses it, item 1 being the query and items from 2 on the sources of its parameters.
     */
    public String _mcheck = "";
    public String[] _mcheckary = null;
    // child views
    public String _mlink = "";
    /**
     * Child view wrappers; ResumableSub_Repaint initialises only those the current style needs, so
     * code that touches one for another style either checks IsInitialized or relies on the
     * surrounding catch.
     */
    public EditTextWrapper _medt = null;
    public SpinnerWrapper _mspi = null;
    public CompoundButtonWrapper.CheckBoxWrapper _mchk = null;
    public int _moptcount = 0; // number of radio buttons for style 11
    public ButtonWrapper _mbut = null;
    public LabelWrapper _mlab = null;
    public ImageViewWrapper _mimg = null;
    /**
     * Reentrancy guard. Code that writes the edit text or spinner selection raises it first, so
     * _medt_textchanged, _mspi_itemclick and _mcob_itemclicked return at once instead of treating
     * the write as user input; every path that raises it lowers it again, error paths included.
     */
    public boolean _mrunnow = false;
    /**
     * Value stored by _setback and returned by _getback; a formatted date field keeps it in
     * display format.
     */
    public String _mlasttext = "";
    /**
     * Permission to show the value. _setall clears it when the permission digit is not granted;
     * then setters store values without showing them, copy and details in the menu are refused
     * with a toast, and _gettext returns _mtext rather than the edit text.
     */
    public boolean _mshowpower = false;
    /**
     * Helper used for message boxes and toasts; _initialize must set it up before the menu
     * handlers or ResumableSub_OpenInput use it.
     */
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public httputils2service _httputils2service = null;
    public erppublic _erppublic = null;
    public dateutils _dateutils = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Builds this instance's BA once and, for the first instance only, loads the static method
     * table. In shell mode the defaults are set by calling _class_globals through reflection,
     * otherwise through the class_globals event, so every field holds its default before
     * _initialize assigns the real values.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "erp80.library.erpcombobox");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // Both branches end with _class_globals having run, so fields such as _mlist and _medt are
        // non-null wrapper objects by the time _initialize continues.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", erpcombobox.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Appends one value and caption pair, only for style 1: listName goes to _mlist and textLine
     * to _mliststr, then the spinner is cleared and refilled from _mliststr so its rows match the
     * lists. Other styles return without change.
     */
    public String _add(String listName, String textLine) throws Exception {
        try {
            // only the spinner style keeps a list of items
            if (_mstyle != 1) {
                return "";
            }
            _mlist.Add(listName);
            _mliststr.Add(textLine);
            // Clearing before AddAll avoids doubling the existing rows; the spinner selection is
            // not restored here.
            _mspi.Clear();
            _mspi.AddAll(_mliststr);
        } catch (Exception e) {
            // Same error pattern as most methods here: the exception is recorded as the last
            // exception and logged through erppublic, and the method still returns normally, so
            // callers do not see the failure.
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Starts ResumableSub_AddItem and returns as soon as it first waits or finishes; cName is the
     * value, cText the caption, and true as the third argument skips the validation query.
     */
    public void _additem(String cName, String cText, boolean img) throws Exception {
        new ResumableSub_AddItem(this, cName, cText, img).resume(ba, null);
    }

    /**
     * Keeps only digits and the characters minus, colon, dot and space, in their original order,
     * so input typed into a date edit cannot hold letters. Example: 12a-3:4 becomes 12-3:4, and an
     * empty input gives an empty result. On an exception the input is returned unchanged.
     */
    public String _checkdatestr(String inputStr) throws Exception {
        StringBuilderWrapper sb = new StringBuilderWrapper();
        try {
            int last = inputStr.length() - 1;
            sb.Initialize();
            // keep only digits and date/time separators
            for (int i = 0; i <= last; i++) {
                String ch = inputStr.substring(i, i + 1);
                // Each character is tested on its own by indexOf against the allowed set; a
                // one-character string is never empty, so the test cannot match an empty
                // substring.
                if ("0123456789-:. ".indexOf(ch) > -1) {
                    sb.Append(ch);
                }
            }
            return sb.ToString();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return inputStr;
        }
    }

    /**
     * Resets every field to its starting value. It runs from innerInitialize before _initialize,
     * so values set here, such as style 99 and locked true, hold only until the caller configures
     * the control.
     */
    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new PanelWrapper();
        _pbase = new PanelWrapper();
        _defaultcolorconstant = -984833;
        _tag2 = new Object();
        _tag3 = false;
        _tag4 = "";
        _ischeckdrop = false;
        _preflector = new Reflection();
        _mleft = 0;
        _mtop = 0;
        _mwidth = 0;
        _mheight = 0;
        _mname = "";
        _mstyle = 99;
        _mlocked = true;
        _menabled = true;
        _mvisible = false;
        _mtextcolor = 0;
        _mtextcolor2 = 0;
        _mbackcolor = 0;
        _mtextsize = 0.0F;
        _mselectedindex = 0;
        _mtext = "";
        _mtitle = "";
        _mcaption = "";
        _mfontbold = false;
        _mmaxlength = 0;
        _mfieldtype = "";
        _mattrib = "";
        _minputtype = 0;
        _mformat = "";
        _mprogramid = "";
        _mgrid = "";
        _mimgfield = "";
        _mdefault = "";
        _mradius = 0.0F;
        _mliststr = new List();
        _mlist = new List();
        _mopen = "";
        _mopenary = new String[0];
        _mcheck = "";
        _mcheckary = new String[0];
        _mlink = "";
        _medt = new EditTextWrapper();
        _mspi = new SpinnerWrapper();
        _mchk = new CompoundButtonWrapper.CheckBoxWrapper();
        _moptcount = 0;
        _mbut = new ButtonWrapper();
        _mlab = new LabelWrapper();
        _mimg = new ImageViewWrapper();
        _mrunnow = false;
        _mlasttext = "";
        _mshowpower = false;
        _merp = new erpsystem();
        _xui = new B4XViewWrapper.XUI();
        return "";
    }

    /**
     * Empties both item lists by initialising them again and clears the spinner; _mselectedindex
     * and _mtext keep their old values, so a caller that needs a clean state should also reset
     * those.
     */
    public String _clear() throws Exception {
        try {
            _mlist.Initialize();
            _mliststr.Initialize();
            _mspi.Clear();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Returns a copy of the bitmap with rounded corners and a thin light gray frame. The whole
     * rounded area is first filled gray, then a rectangle inset by one dip is clipped with a
     * slightly smaller radius and the bitmap is drawn into it, leaving a gray ring. With radius 6
     * and a 2 pixel border the inner radius is 6 - 2 * 0.7 = 4.6. The canvas is released after
     * CreateBitmap.
     */
    public B4XViewWrapper.B4XBitmapWrapper _createroundrectbitmap(B4XViewWrapper.B4XBitmapWrapper bitmap, float radius)
            throws Exception {
        int borderWidth = Common.DipToCurrent(1);
        B4XCanvas canvas = new B4XCanvas();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // The target panel has the bitmap's size, so getTargetRect covers exactly the image and
        // the frame follows its outline.
        panel.SetLayoutAnimated(0, 0, 0, (int) bitmap.getWidth(), (int) bitmap.getHeight());
        canvas.Initialize(panel);
        B4XCanvas.B4XPath path = new B4XCanvas.B4XPath();
        path.InitializeRoundedRect(canvas.getTargetRect(), radius);
        canvas.ClipPath(path);
        float border = borderWidth;
        // light gray rounded frame behind the bitmap
        canvas.DrawRect(canvas.getTargetRect(), -3355444, true, border);
        canvas.RemoveClip();
        B4XCanvas.B4XRect rect = new B4XCanvas.B4XRect();
        // The inset rectangle starts border pixels in from each edge: for a 100 by 60 bitmap and a
        // 2 pixel border it spans 2,2 to 98,58.
        rect.Initialize(border, border, canvas.getTargetRect().getWidth() - border,
                canvas.getTargetRect().getHeight() - border);
        // The smaller radius keeps the inner corners inside the outer curve so the gray ring keeps
        // an even width around them.
        path.InitializeRoundedRect(rect, (float) ((double) radius - (double) borderWidth * 0.7));
        canvas.ClipPath(path);
        canvas.DrawBitmap(bitmap.getObject(), rect);
        canvas.RemoveClip();
        canvas.Invalidate();
        // CreateBitmap is taken before Release, which frees the canvas resources.
        B4XViewWrapper.B4XBitmapWrapper result = canvas.CreateBitmap();
        canvas.Release();
        return result;
    }

    /**
     * Adopts a panel made by the layout designer as _pbase, copies its position and size, tags it
     * with this instance so sibling lookups find it, and repaints. A style still at 99 becomes 0
     * first so the repaint builds a plain edit.
     */
    public String _designercreateview(PanelWrapper base, LabelWrapper label, Map props) throws Exception {
        try {
            _pbase = base;
            _mleft = base.getLeft();
            _mtop = _pbase.getTop();
            _mwidth = _pbase.getWidth();
            _mheight = _pbase.getHeight();
            // The tag is what _fungetvaluebyobjname checks, so a designer panel without it would
            // be invisible to other controls' lookups.
            _pbase.setTag(this);
            if (_mstyle == 99) {
                _mstyle = 0;
            }
            _repaint();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Draws the focus frame: red when highlight is true and light gray otherwise. The target view
     * depends on the style: list, multi-line, image, password, option and RTF styles frame the
     * base panel, styles 2 to 5 frame the edit, and the remaining styles only get a frame while
     * highlighted.
     */
    public String _flash(boolean highlight) throws Exception {
        try {
            ColorDrawable drawable = new ColorDrawable();
            // corner radius: 15% of the height, at most 5dip
            float radius = (float) Common.Min(_mheight * 0.15, Common.DipToCurrent(5));
            _mradius = radius;
            // The style is copied once so every branch below tests the same value.
            byte style = _mstyle;
            // border colors: red (-65536) when highlighted, light gray (-3355444) otherwise
            if (style == 1 || style == 7 || style == 8 || style == 9 || style == 10 || style == 11 || style == 12) {
                if (highlight) {
                    drawable.Initialize2(_mbackcolor, (int) radius, 1, -65536);
                } else {
                    drawable.Initialize2(_mbackcolor, (int) radius, 1, -3355444);
                }
                _pbase.setBackground(drawable.getObject());
                return "";
            }
            if (style == 2 || style == 3 || style == 4 || style == 5) {
                if (highlight) {
                    drawable.Initialize2(_mbackcolor, (int) radius, 1, -65536);
                } else {
                    drawable.Initialize2(_mbackcolor, (int) radius, 1, -3355444);
                }
                _medt.setBackground(drawable.getObject());
                return "";
            }
            // Remaining styles, for example 0 and 6, have no resting frame: a highlight puts a
            // transparent fill with a red frame on the base panel, and losing focus removes the
            // base background altogether.
            if (highlight) {
                drawable.Initialize2(0, (int) _mradius, 1, -65536);
                _pbase.setBackground(drawable.getObject());
                return "";
            }
            _pbase.setBackground((Drawable) Common.Null);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Parses _mformat into the two item lists, appending to what they already hold, so callers
     * that need a fresh list clear them first as _setformat does. The first character chooses the
     * layout: a tilde list of pairs, a comma list whose first two entries share a key, or a plain
     * comma list.
     */
    public String _formattolist() throws Exception {
        try {
            // "~text~value~text~value..." pairs
            if (_mformat.substring(0, 1).equals("~")) {
                // Example: ~Red~R~Blue~B splits into an empty item followed by Red, R, Blue, B;
                // pairs start at index 1, so the captions are Red and Blue and the values R and B.
                String[] parts = Regex.Split("~", _mformat);
                int last = parts.length - 1;
                // Style 8 stores the value in both lists, so its spinner shows R and B for the
                // example above.
                if (_mstyle == 8) {
                    for (int i = 1; i <= last; i += 2) {
                        _mliststr.Add(parts[i + 1]);
                        _mlist.Add(parts[i + 1]);
                    }
                } else {
                    for (int i = 1; i <= last; i += 2) {
                        _mliststr.Add(parts[i]);
                        _mlist.Add(parts[i + 1]);
                    }
                }
                return "";
            }
            // ",text,value,..." pairs, detected when the first two entries share their key
            if (_mformat.substring(0, 1).equals(",")) {
                String[] parts;
                // A leading double comma drops one comma before splitting, so ,,A:x,A:y and
                // ,A:x,A:y give the same items.
                if (_mformat.substring(0, 2).equals(",,")) {
                    parts = Regex.Split(",", _mformat.substring(1));
                } else {
                    parts = Regex.Split(",", _mformat);
                }
                int last = parts.length - 1;
                // Index 0 is the empty item before the leading comma, so last above 2 means at
                // least three entries; with fewer the text falls through to the plain parser.
                if (last > 2) {
                    int colon1 = parts[1].indexOf(":");
                    String key1 = colon1 > -1 ? parts[1].substring(0, colon1) : parts[1];
                    int colon2 = parts[2].indexOf(":");
                    String key2 = colon2 > -1 ? parts[2].substring(0, colon2) : parts[2];
                    // Example: ,A:x,A:y,B:z,B:w has key A at both index 1 and 2, so the items pair
                    // up as caption A:x with value A:y and caption B:z with value B:w. Different
                    // keys send the text to the plain parser below.
                    if (parts[1].equals(parts[2]) || key1.equals(key2)) {
                        for (int i = 1; i <= last; i += 2) {
                            _mliststr.Add(parts[i]);
                            _mlist.Add(parts[i + 1]);
                        }
                        return "";
                    }
                }
            }
            // plain "value:text,value:text" list
            String[] parts = Regex.Split(",", _mformat);
            // Plain list example: 1:Yes,2:No shows 1:Yes and 2:No and stores 1 and 2 as values; an
            // item without a colon is used as both caption and value.
            int last = parts.length - 1;
            for (int i = 0; i <= last; i++) {
                String item = parts[i];
                _mliststr.Add(item);
                int colon = item.indexOf(":");
                if (colon > -1) {
                    item = item.substring(0, colon);
                }
                _mlist.Add(item);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Searches the captions first and then the values, returning the first position found or -1.
     * Since both lists share positions, either match selects the same spinner row: with captions
     * Yes, No and values 1, 2, both No and 2 give 1.
     */
    public int _fungetindex(String value) throws Exception {
        try {
            int index = _mliststr.IndexOf(value);
            if (index > -1) {
                return index;
            }
            return _mlist.IndexOf(value);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return -1;
        }
    }

    /**
     * Starts the server lookup of a mold number for a grid and returns its resumable wrapper, so a
     * caller can Wait For it and receive the string it completes with, which is empty after an
     * error.
     */
    public Common.ResumableSubWrapper _fungetmoleno(String openStr) throws Exception {
        ResumableSub_funGetMoleNo sub = new ResumableSub_funGetMoleNo(this, openStr);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    /**
     * Resolves another field's value by its name. The owner's Class_GetObjValue sub wins when it
     * exists; otherwise every view under the parent of _pbase is searched, recursively, for an
     * erpcombobox whose name matches, and that control's _gettext is returned. Returns an empty
     * string when nothing matches or on error.
     */
    public String _fungetvaluebyobjname(String objName) throws Exception {
        try {
            // The owner hook takes one argument, the name, and its answer is converted to a
            // string.
            if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, "Class_GetObjValue", 1)) {
                return BA.ObjectToString(Common.CallSubNew2(ba, _mcallback, "Class_GetObjValue", objName));
            }
            // otherwise search the sibling combo boxes for one with this name
            PanelWrapper parent = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) _pbase.getParent());
            // The search covers the whole parent tree, including this control itself, so a rule
            // may name its own field.
            BA.IterableList views = parent.GetAllViewsRecursive();
            int size = views.getSize();
            for (int i = 0; i < size; i++) {
                ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) views.Get(i));
                // Only views whose tag is an erpcombobox count; _initbase and _designercreateview
                // set that tag on each base panel.
                if (view.getTag() instanceof erpcombobox) {
                    erpcombobox combo = (erpcombobox) view.getTag();
                    if (combo._getname().equals(objName)) {
                        return combo._gettext();
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _getattrib() throws Exception {
        return _mattrib;
    }

    public String _getback() throws Exception {
        return _mlasttext;
    }

    /**
     * Creates the base panel on first use, so callers can add it to a layout before any style has
     * been painted.
     */
    public PanelWrapper _getbase() throws Exception {
        if (!_pbase.IsInitialized()) {
            _initbase();
        }
        return _pbase;
    }

    /**
     * Returns the native EditText when one was ever created, otherwise Null; ResumableSub_Repaint
     * does not create one for styles 6, 9 and 11.
     */
    public Object _getbase2() throws Exception {
        if (_medt.IsInitialized()) {
            return _medt.getObject();
        }
        return Common.Null;
    }

    /**
     * Returns the image view's bitmap, or an uninitialised bitmap when the image view was never
     * created, holds no bitmap or holds one with zero width or height, so callers only need to
     * test IsInitialized.
     */
    public CanvasWrapper.BitmapWrapper _getbitmap() throws Exception {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        try {
            // _mimg is created only by the spinner, date and image styles, so other styles go
            // straight to the empty result.
            if (_mimg.IsInitialized()) {
                bitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        _mimg.getBitmap());
                // an empty bitmap counts as none
                if (bitmap.IsInitialized() && (bitmap.getWidth() == 0 || bitmap.getHeight() == 0)) {
                    return new CanvasWrapper.BitmapWrapper();
                }
                return bitmap;
            }
            return bitmap;
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
            return bitmap;
        }
    }

    public String _getdefault() throws Exception {
        return _mdefault;
    }

    public boolean _getenabled() throws Exception {
        return _menabled;
    }

    public String _getfieldtype() throws Exception {
        return _mfieldtype;
    }

    public boolean _getfontbold() throws Exception {
        return _mfontbold;
    }

    public String _getgrid() throws Exception {
        return _mgrid;
    }

    public int _getheight() throws Exception {
        return _mheight;
    }

    public String _getimgfield() throws Exception {
        return _mimgfield;
    }

    /**
     * Starts loading the server image into _mimg and returns its resumable wrapper. The three
     * arguments reach ResumableSub_GetImgFromFileName as file name, grid and field list in that
     * order; it completes with true on success or an empty name and false on error.
     */
    public Common.ResumableSubWrapper _getimgfromfilename(String dir, String fileName, String isAvailable) throws Exception {
        ResumableSub_GetImgFromFileName sub = new ResumableSub_GetImgFromFileName(this, dir, fileName, isAvailable);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    /**
     * Starts rendering RTF text into the edit background; the first two arguments reach
     * ResumableSub_GetImgFromRTF as width and height in pixels, and callers pass _mwidth and
     * _mheight.
     */
    public Common.ResumableSubWrapper _getimgfromrtf(int positionMove, int viewWidth, String text) throws Exception {
        ResumableSub_GetImgFromRTF sub = new ResumableSub_GetImgFromRTF(this, positionMove, viewWidth, text);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

	/**
	 * Reads the type from the live edit rather than _minputtype, so a locked control reports 0;
	 * without an edit the result is also 0.
	 */
	public int _getinputtype() throws Exception {
		int inputType = 0;
		try {
			return _medt.IsInitialized() ? _medt.getInputType() : inputType;
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			return 0;
		}
	}

	public int _getleft() throws Exception {
		return _mleft;
	}

	public String _getlink() throws Exception {
		return _mlink;
	}

	public boolean _getlocked() throws Exception {
		return _mlocked;
	}

	public int _getmaxlength() throws Exception {
		return _mmaxlength;
	}

	public String _getname() throws Exception {
		return _mname;
	}

	public String _getprogramid() throws Exception {
		return _mprogramid;
	}

	public int _getselectedindex() throws Exception {
		return _mselectedindex;
	}

	/**
	 * Returns -1 when there is no edit or reading fails, which cannot be mistaken for a real
	 * selection length.
	 */
	public int _getselectionlength() throws Exception {
		try {
			if (_medt.IsInitialized()) {
				return _medt.getSelectionLength();
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return -1;
	}

	/**
	 * Returns -1 when there is no edit or reading fails, which cannot be mistaken for a real
	 * cursor position.
	 */
	public int _getselectionstart() throws Exception {
		try {
			if (_medt.IsInitialized()) {
				return _medt.getSelectionStart();
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return -1;
	}

	public boolean _getshowpower() throws Exception {
		return _mshowpower;
	}

	public byte _getstyle() throws Exception {
		return _mstyle;
	}

	public Object _gettag2() throws Exception {
		return _tag2;
	}

	public boolean _gettag3() throws Exception {
		return _tag3;
	}

	/**
	 * Returns the value according to the style: style 1 gives the _mlist entry at the selected
	 * position, the value rather than the caption; style 5 reformats the edit text; style 6 gives
	 * Y or N; style 11 the caption of the checked option; styles 9 and 12 the stored text; other
	 * styles the live edit text when showing is allowed. Several branches also update _mtext as
	 * they go.
	 */
	public String _gettext() throws Exception {
		try {
			byte style = _mstyle;
			if (style == 1) {
				if (_mshowpower) {
					int selectedIndex = _mselectedindex;
					// The stored index wins over the spinner's own position; after free input it
					// is -1, and then the spinner's current index is used.
					if (selectedIndex > -1) {
						return BA.ObjectToString(_mlist.Get(selectedIndex));
					}
					return BA.ObjectToString(_mlist.Get(_mspi.getSelectedIndex()));
				}
			} else if (style == 5) {
				// The assignment inside the condition refreshes _mtext from the edit only when
				// showing is allowed; formatting then happens only when both the text and the
				// format are non-empty.
				if (_mshowpower && (_mtext = _medt.getText()).length() > 0 && _mformat.length() > 0) {
					if (_mfieldtype.equals("D")) {
						_mtext = erppublic._formatdate(ba, _mtext, _mformat, "", "");
					} else {
						_mtext = erppublic._getobjdati(ba, _mtext, _mformat, _mmaxlength);
					}
				}
			} else if (style == 6) {
				// The checkbox state is turned into Y or N and stored in _mtext, so later reads of
				// _mtext see the same letter.
				if (_mchk.getChecked()) {
					_mtext = "Y";
				} else {
					_mtext = "N";
				}
			} else {
				if (style == 9) {
					return _mtext;
				}
				if (style == 11) {
					// option buttons: return the caption of the checked one
					int lastIndex = _moptcount - 1;
					// The option buttons are the first _moptcount children of _pbase in the order
					// ResumableSub_Repaint added them; if none is checked the result is empty.
					for (int index = 0; index <= lastIndex; index++) {
						CompoundButtonWrapper.RadioButtonWrapper wrapper = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),
								(RadioButton) _pbase.GetView(index).getObject());
						if (wrapper.getChecked()) {
							return wrapper.getText();
						}
					}
					return "";
				}
				if (style == 12) {
					return _mtext;
				}
				// Without permission the edit is not read, so the stored value stays authoritative
				// even if the edit shows something else.
				if (_mshowpower && _medt.IsInitialized()) {
					_mtext = _medt.getText();
				}
			}
			return _mtext;
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			return "";
		}
	}

	/**
	 * Returns the displayed caption rather than the value: the edit text for styles 1 and 8, the
	 * label for 2 and 4, the edit text converted by _switchdate and _showdati for 5, and the index
	 * of the checked option as a string for 11. Other styles, and style 11 with nothing checked,
	 * give an empty string.
	 */
	public String _gettitle() throws Exception {
		try {
			byte style = _mstyle;
			if (style == 1 || style == 8) {
				return _medt.getText();
			}
			if (style == 2) {
				return _mlab.getText();
			}
			if (style == 4) {
				return _mlab.getText();
			}
			if (style == 5) {
				return erppublic._showdati(ba, erppublic._switchdate(ba, _medt.getText()), _mformat);
			}
			if (style != 11) {
				return "";
			}
			// option buttons: return the index of the checked one
			int lastIndex = _moptcount - 1;
			// Options are scanned in child order and the first checked one wins; its position, not
			// its caption, is returned.
			for (int index = 0; index <= lastIndex; index++) {
				CompoundButtonWrapper.RadioButtonWrapper wrapper = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),
						(RadioButton) _pbase.GetView(index).getObject());
				if (wrapper.IsInitialized() && wrapper.getChecked()) {
					return BA.NumberToString(index);
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public int _gettop() throws Exception {
		return _mtop;
	}

	public boolean _getvisible() throws Exception {
		return _mvisible;
	}

	public int _getwidth() throws Exception {
		return _mwidth;
	}

	/**
	 * Creates a fresh base panel with colour -1 and tags it with this instance. The size setters,
	 * _getbase and _show call it lazily when the panel does not exist yet.
	 */
	public String _initbase() throws Exception {
		try {
			_pbase.Initialize(ba, "");
			PanelWrapper wrapper = _pbase;
			// The colour is applied through a local reference to the same wrapper, so _pbase
			// itself is changed.
			wrapper.setColor(-1);
			_pbase.setTag(this);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Must run before any other member: it builds the BA context, records the owner and event
	 * prefix used by every callback, sets the default colours, a text size scaled by the app font
	 * zoom, input type 1 and showpower true, prepares the helper and initialises the item lists. A
	 * non-null dropTarget becomes the target of _preflector for the scroll handling in
	 * _medt_touch.
	 */
	public String _initialize(BA ba, Object callback, String eventName, boolean locked, Object dropTarget) throws Exception {
		innerInitialize(ba);
		try {
			_meventname = eventName;
			_mcallback = callback;
			_mtextcolor = -16777216;
			_mtextcolor2 = -3355444;
			_mbackcolor = Colors.RGB(237, 237, 237);
			// Example: with a font zoom of 1.2 the default text size is 1.2 * 15 = 18.
			_mtextsize = erppublic._fontzoom * 15.0F;
			_minputtype = 1;
			_mlocked = locked;
			_mshowpower = true;
			_merp._initialize(this.ba, this, "");
			_mlist.Initialize();
			_mliststr.Initialize();
			// Any non-null object turns on the drop handling; ResumableSub_Repaint reads
			// _ischeckdrop to decide on the touch listener.
			if (dropTarget == null) {
				_ischeckdrop = false;
			} else {
				_ischeckdrop = true;
				_preflector.Target = dropTarget;
			}
		} catch (Exception e) {
			this.ba.setLastException(e);
			erppublic._logerror2(this.ba, Common.LastException(this.ba));
		}
		return "";
	}

	/**
	 * Runs the lookup flow in ResumableSub_mBut_Click; the call returns as soon as that sub first
	 * waits.
	 */
	public void _mbut_click() throws Exception {
		new ResumableSub_mBut_Click(this).resume(ba, null);
	}

	/**
	 * Forwards checkbox changes to <event>_ItemClick with the current checked state and Null as
	 * the second argument, so the owner sees a two-argument call like the other item events.
	 */
	public String _mchk_checkedchange(boolean checked) throws Exception {
		try {
			if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_ItemClick", 2)) {
				Common.CallSubNew3(ba, _mcallback, _meventname + "_ItemClick", _mchk.getChecked(), Common.Null);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Handles a menu choice: ignored while another update holds the guard or the control is
	 * locked; otherwise the item title becomes the text, the item id becomes the selected index
	 * and <event>_ItemClick receives both. The guard is lowered at the end even after an error.
	 */
	public String _mcob_itemclicked(MenuItemWrapper wrapper) throws Exception {
		try {
			if (_mrunnow) {
				return "";
			}
			_mrunnow = true;
			// The guard is lowered here because this early return skips the reset at the end of
			// the method.
			if (_mlocked) {
				_mrunnow = false;
				return "";
			}
			// The title is stored in _mtext and written to the edit while the guard is up, so the
			// edit handler does not raise TextChanged for it.
			String title = _mtext = wrapper.getTitle();
			_medt.setText(BA.ObjectToCharSequence(title));
			_mselectedindex = wrapper.getId();
			if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_ItemClick", 2)) {
				Common.CallSubNew3(ba, _mcallback, _meventname + "_ItemClick", _mtext, _mselectedindex);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		// Reached after the try block on every path except the two early returns, error path
		// included.
		_mrunnow = false;
		return "";
	}

	/**
	 * Raises <event>_Click, then opens the drop-down for the spinner styles. An unlocked style 8
	 * opens the input dialog instead, guarded by the global input-box flag so two dialogs cannot
	 * open at once.
	 */
	public String _medt_click(Object sender) throws Exception {
		try {
			if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_Click", 0)) {
				Common.CallSubNew(ba, _mcallback, _meventname + "_Click");
			}
			byte style = _mstyle;
			if (style == 1) {
				_openspinner();
				return "";
			}
			// A locked style 8 with no format loads its stored templates first;
			// ResumableSub_OpenLoadSpi then leaves _mformat non-empty, so later clicks go straight
			// to _openspinner.
			if (style == 8) {
				if (_mlocked) {
					if (_mformat.length() == 0) {
						_openloadspi();
					} else {
						_openspinner();
					}
				} else if (!erppublic._isoninputbox) {
					erppublic._isoninputbox = true;
					// The flag is cleared by the input routine when it completes.
					_openinput(false);
				}
				return "";
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Forwards the editor's Done or Enter action to <event>_EnterPressed when the owner has that
	 * sub; nothing else happens here.
	 */
	public String _medt_enterpressed() throws Exception {
		try {
			if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_EnterPressed", 0)) {
				Common.CallSubNew(ba, _mcallback, _meventname + "_EnterPressed");
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Updates the focus frame through _flash and raises <event>_FocusChanged. Losing focus on an
	 * unlocked control runs the validation rule when it is longer than three characters, or
	 * otherwise normalises a formatted date edit; gaining focus raises <event>_Click and opens the
	 * list for styles 1 and 8 like a click does.
	 */
	public String _medt_focuschanged(boolean hasFocus) throws Exception {
		try {
			// The sender is the edit that raised the event; this is the view validated below.
			EditTextWrapper wrapper = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
					(EditText) Common.Sender(ba));
			_flash(hasFocus);
			if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_FocusChanged", 1)) {
				Common.CallSubNew2(ba, _mcallback, _meventname + "_FocusChanged", hasFocus);
			}
			if (!hasFocus) {
				// Locked controls skip validation because _medt_textchanged already keeps their
				// text from changing.
				if (_mlocked) {
					return "";
				}
				// A rule of three characters or fewer counts as absent, and then a formatted style
				// 5 edit has its text passed through _switchdate instead.
				if (_mcheck.length() > 3) {
					_subcheckinput(wrapper, wrapper.getText());
				} else if (_mformat.length() > 0 && _mstyle == 5) {
					_medt.setText(BA.ObjectToCharSequence(erppublic._switchdate(ba, _medt.getText())));
				}
			} else {
				// Focus gain raises the same Click event as a tap, so the owner sees one event for
				// both ways of entering the field.
				if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_Click", 0)) {
					Common.CallSubNew(ba, _mcallback, _meventname + "_Click");
				}
				byte style = _mstyle;
				if (style == 1) {
					_openspinner();
					return "";
				}
				// Unlike the click handler, focus on an unlocked style 8 does not open the input
				// dialog; it only returns.
				if (style == 8) {
					if (_mlocked) {
						if (_mformat.length() == 0) {
							_openloadspi();
						} else {
							_openspinner();
						}
					}
					return "";
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Handles a long press: the owner may cancel it through <event>_LongClick, a locked style 8
	 * with name and grid opens template entry, and everything else shows a popup menu. Returning
	 * true marks the press as consumed; false lets other handling continue.
	 */
	public boolean _medt_longclick(Object sender) throws Exception {
		try {
			if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_LongClick", 1)) {
				erppublic._ftypecancel cancel = new erppublic._ftypecancel();
				cancel.Initialize();
				Common.CallSubNew2(ba, _mcallback, _meventname + "_LongClick", cancel);
				// The owner sets IsCancel on the passed object to stop the default action; the
				// handler then returns false without showing anything.
				if (cancel.IsCancel) {
					return false;
				}
			}
			// Template entry needs both _mname and _mgrid because they key the stored templates in
			// ResumableSub_OpenInput, and the global flag again keeps a second dialog from
			// opening.
			if (_mstyle == 8 && _mlocked) {
				if (_mname.length() > 0 && _mgrid.length() > 0 && !erppublic._isoninputbox) {
					erppublic._isoninputbox = true;
					_openinput(true);
				}
				return false;
			}
			// context menu: 0 = open link, 1 = copy, 2 = details
			PopupMenuWrapper wrapper = new PopupMenuWrapper();
			wrapper.Initialize(ba, "menu", _medt.getObject());
			// The open item appears only when a link exists and the type name of the global mold
			// callback has no Object after its first character; a callback of type
			// java.lang.Object, for example, hides it.
			if (_mlink.length() > 0 && Common.GetType(erppublic._moldcallback).indexOf("Object") <= 0) {
				wrapper.AddMenuItem(0, BA.ObjectToCharSequence("\u6253\u5f00"), (Drawable) Common.Null);
			}
			// Copy is offered only when the edit holds something other than spaces.
			if (_medt.getText().trim().length() > 0) {
				wrapper.AddMenuItem(1, BA.ObjectToCharSequence("\u590d\u5236"), (Drawable) Common.Null);
			}
			// Details is always offered; _menu_itemclicked decides afterwards whether permission
			// allows it.
			wrapper.AddMenuItem(2, BA.ObjectToCharSequence("\u8be6\u60c5"), (Drawable) Common.Null);
			wrapper.Show();
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return true;
	}

	/**
	 * Keeps _mtext in step with typing and enforces the edit rules: style 5 strips characters that
	 * cannot belong to a date, other unlocked styles cap the length, and locked controls or style
	 * 1 put the old text back. Nested setText calls return at once through the guard, which is
	 * lowered before <event>_TextChanged is raised for unlocked controls only.
	 */
	public String _medt_textchanged(String oldText, String newText) throws Exception {
		try {
			// Programmatic writes raise the guard before setting the text, so they end here and
			// leave _mtext as their caller set it.
			if (_mrunnow) {
				return "";
			}
			_mrunnow = true;
			byte style;
			// The style is read inside the condition, so for locked controls it is never evaluated
			// and they always reach the restoring branch.
			if (!_mlocked && (style = _mstyle) != 1) {
				if (style == 5) {
					// The filtered text is written back only when it differs, which avoids
					// resetting the cursor on every keystroke.
					_mtext = _checkdatestr(_medt.getText());
					// The cursor is saved before the text is replaced and restored afterwards,
					// clamped to the new length, so typing continues where it was.
					int selectionStart = _medt.getSelectionStart();
					int selectionLength = _medt.getSelectionLength();
					if (!_medt.getText().equals(_mtext)) {
						_medt.setText(BA.ObjectToCharSequence(_mtext));
					}
					int length = _mtext.length();
					if (selectionStart > length) {
						selectionStart = length;
						selectionLength = 0;
					}
					_medt.SetSelection(selectionStart, selectionLength);
				} else if (_mmaxlength > 0) {
					int length = newText.length();
					int maxLength = _mmaxlength;
					// Example: with _mmaxlength 10 text of up to 13 characters is accepted, and a
					// 15 character paste is cut to its first 13.
					if (length > maxLength + 3) {
						maxLength += 3;
						_mtext = newText.substring(0, maxLength);
						int selectionStart = _medt.getSelectionStart();
						int selectionLength = _medt.getSelectionLength();
						_medt.setText(BA.ObjectToCharSequence(_mtext));
						int textLength = _mtext.length();
						int start = selectionStart > textLength ? textLength : selectionStart;
						_medt.SetSelection(start, selectionLength);
					} else {
						_mtext = newText;
					}
				} else {
					_mtext = newText;
				}
			} else {
				// read-only: restore the previous text
				_mtext = oldText;
				// Style 1 also takes this branch when unlocked, so anything typed into its edit is
				// undone and only spinner choices change it.
				int selectionStart = _medt.getSelectionStart();
				int selectionLength = _medt.getSelectionLength();
				_medt.setText(BA.ObjectToCharSequence(_mtext));
				int length = _mtext.length();
				int start = selectionStart > length ? length : selectionStart;
				_medt.SetSelection(start, selectionLength);
			}
			// Lowered before the event so the owner's TextChanged sub can itself set the text and
			// have that write handled normally.
			_mrunnow = false;
			// oldText and the final _mtext are passed, so after a cut the owner sees the shortened
			// text, not what was typed.
			if (!_mlocked && B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_TextChanged", 2)) {
				Common.CallSubNew3(ba, _mcallback, _meventname + "_TextChanged", oldText, _mtext);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			_mrunnow = false;
		}
		return "";
	}

	/**
	 * Lets long multi-line text scroll inside a scrolling parent: when the measured text is taller
	 * than the control, a down action (0) asks the drop target to stop intercepting touches and an
	 * up action (1) allows it again. Always returns false so the edit still handles the touch
	 * itself.
	 */
	public boolean _medt_touch(Object view, int action, float x, float y, Object motionEvent) throws Exception {
		try {
			// Empty text can never be taller than the control, so no measuring is needed.
			if (_mtext.length() == 0) {
				return false;
			}
			// let the edit scroll its own text when it is taller than the control
			if (new StringUtils().MeasureMultilineTextHeight(_medt.getObject(), BA.ObjectToCharSequence(_mtext))
					> _mheight) {
				// Other actions, such as moves, leave the last request in place until the finger
				// lifts.
				if (action == 0) {
					_preflector.RunMethod2("requestDisallowInterceptTouchEvent", BA.ObjectToString(true),
							"java.lang.boolean");
				} else if (action == 1) {
					_preflector.RunMethod2("requestDisallowInterceptTouchEvent", BA.ObjectToString(false),
							"java.lang.boolean");
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return false;
	}

	/**
	 * Carries out the popup menu choice: switchObjectToInt maps ids 0, 1 and 2 to positions 0, 1
	 * and 2 and anything else to -1, which does nothing. Copy and details require _mshowpower;
	 * without it a toast is shown instead.
	 */
	public String _menu_itemclicked(MenuItemWrapper wrapper) throws Exception {
		try {
			// Position 0 opens the link with the current edit text, 1 copies and 2 shows details,
			// matching the ids given to AddMenuItem.
			int itemIndex = BA.switchObjectToInt(wrapper.getId(), 0, 1, 2);
			if (itemIndex != 0) {
				if (itemIndex != 1) {
					if (itemIndex == 2) {
						if (_mshowpower) {
							// When the user is a super user, the details title also shows the link
							// definition, formatted as caption(link).
							if (_mlink.length() > 0 && erppublic._landingsuperuser) {
								_merp._msgboxasync2(_mtext,
										erppublic._strformat(ba, "{0}({1})", new String[]{_mcaption, _mlink}));
							} else {
								_merp._msgboxasync2(_mtext, _mcaption);
							}
						} else {
							_merp._toastmessageshow2("\u7f3a\u5c11\u6743\u9650", false);
						}
					}
				} else if (_mshowpower) {
					// Without an edit there is nothing to copy, so the method returns silently.
					if (!_medt.IsInitialized()) {
						return "";
					}
					erppublic._copytoclipboard(ba, _medt.getText(), (byte) 0);
					_merp._toastmessageshow2("\u5df2\u590d\u5236\u81f3\u526a\u5207\u677f", false);
				} else {
					_merp._toastmessageshow2("\u7f3a\u5c11\u6743\u9650", false);
				}
			} else {
				// The link is opened with the edit text, which ResumableSub_mOpenLink uses for
				// items marked [M].
				_mopenlink(_medt.getText());
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

    /**
     * Runs ResumableSub_mImg_Click for the icon or image view; the click returns as soon as that
     * sub first waits.
     */
    public void _mimg_click() throws Exception {
        new ResumableSub_mImg_Click(this).resume(ba, null);
    }

    /**
     * Only style 9 forwards a long press, calling <event>_LongClick with a fresh cancel object;
     * other styles ignore it.
     */
    public String _mimg_longclick() throws Exception {
        try {
            if (_mstyle != 9) {
                return "";
            }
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

    /**
     * Starts ResumableSub_mOpenLink with the given text, returning before its server queries
     * finish.
     */
    public void _mopenlink(String link) throws Exception {
        new ResumableSub_mOpenLink(this, link).resume(ba, null);
    }

    /**
     * Forwards a radio button change to <event>_ItemClick with the new state and the RadioButton
     * that raised it, so the owner can tell the options apart.
     */
    public String _mopt_checkedchange(boolean checked) throws Exception {
        try {
            if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_ItemClick", 2)) {
                Common.CallSubNew3(ba, _mcallback, _meventname + "_ItemClick", checked, Common.Sender(ba));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Handles a spinner choice. A locked control snaps the spinner back to the item matching
     * _mtext; an unlocked one copies the item into _mtext and the edit and raises
     * <event>_ItemClick with the value and its position. The guard also keeps the edit handler
     * from reacting to the copied text.
     */
    public String _mspi_itemclick(int position, Object value) throws Exception {
        try {
            if (_mrunnow) {
                return "";
            }
            SpinnerWrapper sender = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
                    (SpinnerWrapper.B4ASpinner) Common.Sender(ba));
            // Only a real spinner event passes; a sender that is not an initialised spinner ends
            // the call before the guard is raised.
            if (!sender.IsInitialized()) {
                return "";
            }
            _mrunnow = true;
            if (_mlocked) {
                // locked: restore the selection that matches the current text
                int index = _fungetindex(_mtext);
                // The stored index follows the lookup, so an unknown text leaves -1 and the
                // spinner keeps whatever row it moved to.
                _mselectedindex = index;
                if (index > -1) {
                    _mspi.setSelectedIndex(index);
                }
                _mrunnow = false;
                return "";
            }
            // For style 8 this fixed item text means no choice: it becomes an empty value at
            // position -1 before being stored and reported.
            if (_mstyle == 8 && value.equals("\u957f\u6309\u6dfb\u52a0\u9884\u8bbe")) {
                value = "";
                position = -1;
            }
            // The spinner item is both stored and shown; for style 1 this is the caption, and
            // _gettext maps it back to a value through the index.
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
        _mrunnow = false;
        return "";
    }

    /**
     * Starts the input dialog flow and returns its wrapper; true selects the long-press template
     * path. Callers set erppublic._isoninputbox before calling, and the resumable clears it on
     * every exit.
     */
    public Common.ResumableSubWrapper _openinput(boolean option) throws Exception {
        ResumableSub_OpenInput input = new ResumableSub_OpenInput(this, option);
        input.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), input);
    }

    /**
     * Starts ResumableSub_OpenLoadSpi, which loads stored templates into the list and then opens
     * the spinner.
     */
    public void _openloadspi() throws Exception {
        new ResumableSub_OpenLoadSpi(this).resume(ba, null);
    }

    /**
     * Opens the spinner's drop-down by calling performClick through JavaObject; the edit is added
     * on top of the spinner in ResumableSub_Repaint, so taps land on the edit and are passed on
     * this way.
     */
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

    /**
     * Detaches the base panel from its parent and marks the control hidden; the views inside stay
     * built, so _show can bring the same panel back after it is added again.
     */
    public String _removeview() throws Exception {
        if (_pbase.IsInitialized()) {
            _pbase.RemoveView();
            _mvisible = false;
        }
        return "";
    }

    /**
     * Rebuilds all children from the current fields through ResumableSub_Repaint; style 12 may
     * finish later because it waits for its RTF image.
     */
    public void _repaint() throws Exception {
        new ResumableSub_Repaint(this).resume(ba, null);
    }

    /**
     * Moves focus to the edit when one exists; styles without an edit are left unchanged.
     */
    public String _requestfocus() throws Exception {
        try {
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

    /**
     * Selects the whole edit text when an edit exists, so the next keystroke replaces it.
     */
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

    /**
     * Configures the control from one field-definition row. The array is read by fixed position: 0
     * name, 5 text colour, 6 length, 7 field type, 9 default, 10 attribute, 11 link, 15 grid, 18
     * back colour, 25 format, 26 open, 27 check, 28 style and 29 caption. It ends by reading the
     * base panel geometry and repainting, so _pbase must already exist and be sized.
     */
    public String _setall(String programId, float textSize, String[] fields, String powers) throws Exception {
        try {
            _mname = fields[0];
            _mprogramid = programId;
            _mattrib = fields[10];
            _mfieldtype = fields[7];
            _mlink = fields[11];
            _mgrid = fields[15];
            _mcaption = fields[29];
            // The style item is parsed as a number and cast, so a text such as 2.0 gives style 2.
            _mstyle = (byte) (int) Double.parseDouble(fields[28]);
            // Image fields take the grid from the name: for Orders.Photo the grid becomes Orders
            // and the image field Photo; a name without a dot, or one starting with a dot, is the
            // image field alone.
            if (fields[28].equals("9")) {
                // name may be "grid.field"
                int dotIndex = fields[0].indexOf(".");
                if (dotIndex > 0) {
                    _mgrid = fields[0].substring(0, dotIndex);
                    _mimgfield = fields[0].substring(dotIndex + 1);
                } else {
                    _mimgfield = fields[0];
                }
                // For images the length item is still read, through _val, which makes a numeric
                // text of it.
                _mmaxlength = (int) Double.parseDouble(erppublic._val(ba, fields[6]));
            } else {
                _mtextsize = textSize;
                // Colour items of one character or less keep the defaults from _initialize; longer
                // ones are converted by _rgb2.
                if (fields[5].length() > 1) {
                    _mtextcolor = erppublic._rgb2(ba, (int) Double.parseDouble(fields[5]));
                }
                if (fields[18].length() > 1) {
                    _mbackcolor = erppublic._rgb2(ba, (int) Double.parseDouble(fields[18]));
                }
                if (fields[25].length() > 0) {
                    // Setting a format also fills the item lists, appending to whatever they hold.
                    _mformat = fields[25];
                    _formattolist();
                }
                // The open and check definitions are stored as given; their cached parsed forms
                // are built later on first use.
                _mopen = fields[26];
                _mcheck = fields[27];
                // The field-type letter is looked up in an underscore-delimited list; for these
                // types the length limit is read from item 6.
                if ("_C_F_H_R_S_U_V_E_D_".indexOf(_mfieldtype) > -1) {
                    _mmaxlength = (int) Double.parseDouble(erppublic._val(ba, fields[6]));
                }
                // Number-like field types take input type 12290, which the existing note explains;
                // this wins over the attribute test below.
                if ("_B_G_J_L_N_S_T_U_".indexOf(_mfieldtype) > -1) {
                    // number, signed, decimal
                    _minputtype = 12290;
                } else if ("_R_W_V_N_".indexOf(_mattrib) > -1) {
                    // Attributes R, W, V and N turn off the keyboard by using input type 0.
                    _minputtype = 0;
                }
            }
            // Style 5 sends the default through _setdefault so a number becomes a day offset; the
            // style was already set above, which that method depends on.
            if (fields[9].length() > 0) {
                if (_mstyle == 5) {
                    _setdefault(fields[9]);
                } else {
                    _mdefault = fields[9];
                }
            }
            // The attribute decides protection: the fixed letters R, W, O, K, U and A always set
            // _tag3, a digit sets it only when that position of powers is not Y and then also
            // hides the value by clearing _mshowpower, and any other attribute clears it.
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
            // The geometry is read from the panel after all fields are set, so the repaint below
            // uses both the new definition and the current panel size.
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

    /**
     * Stores the attribute only; nothing is re-evaluated, so protection and input type set by
     * _setall stay as they were.
     */
    public String _setattrib(String attrib) throws Exception {
        _mattrib = attrib;
        return "";
    }

    /**
     * Stores a value for _getback; a formatted style 5 date field stores it already converted to
     * its display format.
     */
    public String _setback(String text) throws Exception {
        if (_mfieldtype.equals("D") && _mstyle == 5 && _mformat.length() > 0) {
            _mlasttext = erppublic._formatdate(ba, text, _mformat, "", "");
            return "";
        }
        _mlasttext = text;
        return "";
    }

    /**
     * Stores the colour and redraws the background. Styles 9 and 99 only store it; edit-based
     * styles get a framed drawable on the edit; styles 1, 6, 8 and 11 get a plain fill on the edit
     * and a light gray frame on the base panel.
     */
    public String _setbackcolor(int color) throws Exception {
        try {
            _mbackcolor = color;
            if (_mstyle == 9 || _mstyle == 99) {
                return "";
            }
            ColorDrawable drawable = new ColorDrawable();
            float radius = (float) Common.Min(_mheight * 0.15, Common.DipToCurrent(5));
            _mradius = radius;
            // Style 9 can never reach this test because it returned above, so its entry in the
            // list has no effect on the outcome.
            if (_mstyle != 1 && _mstyle != 6 && _mstyle != 8 && _mstyle != 9 && _mstyle != 11) {
                // rounded background with a light gray border
                drawable.Initialize2(_mbackcolor, (int) radius, 1, -3355444);
                _medt.setBackground(drawable.getObject());
                return "";
            }
            // The same drawable object is initialised twice; the edit receives its value before
            // the second initialisation reshapes it for the panel.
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

    /**
     * Only style 9 shows bitmaps; an uninitialised bitmap clears the image, other styles ignore
     * the call.
     */
    public String _setbitmap(CanvasWrapper.BitmapWrapper bitmap) throws Exception {
        try {
            if (_mstyle == 9) {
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

    /**
     * Stores the caption; for the checkbox it is also shown and its text size fitted to the width
     * less 35dip and the height, starting from _mtextsize.
     */
    public String _setcaption(String caption) throws Exception {
        try {
            _mcaption = caption;
            if (_mstyle == 6) {
                _mchk.setText(BA.ObjectToCharSequence(caption));
                // Other styles only store the caption, which the input dialogs and the details box
                // read later.
                _mchk.setTextSize(erppublic._getmaxfontsize(ba, _mwidth - Common.DipToCurrent(35), _mheight, _mcaption,
                        _mtextsize, 0, (byte) 0, _mtextsize));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Stores the rule only; _mcheckary keeps any earlier parsed form, so a new rule takes effect
     * only while that cache is still empty.
     */
    public String _setcheck(String check) throws Exception {
        _mcheck = check;
        return "";
    }

    /**
     * For style 5 a numeric value is a day offset from now, so 0 gives the current date and time
     * and -1 the same time a day earlier; the result is built as yyyy-MM-dd HH:mm:ss and then
     * passed through _mformat when one is set. Other values and other styles store the value
     * unchanged.
     */
    public String _setdefault(String value) throws Exception {
        try {
            if (_mstyle == 5) {
                if (Common.IsNumber(value)) {
                    // a number is an offset in days from now
                    long ticks = DateTime.Add(DateTime.getNow(), 0, 0, (int) Double.parseDouble(value));
                    // These calls set the app-wide DateTime formats, which stay in effect after
                    // this method returns.
                    DateTime.setDateFormat("yyyy-MM-dd");
                    DateTime.setTimeFormat("HH:mm:ss");
                    String date = DateTime.Date(ticks);
                    _mdefault = date + " " + DateTime.Time(ticks);
                    // Without a format the default keeps the yyyy-MM-dd HH:mm:ss form built above.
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

    /**
     * Stores the flag and enables or disables each child of the current style, then the base
     * panel.
     */
    public String _setenabled(boolean enabled) throws Exception {
        try {
            _menabled = enabled;
            int index = 0;
            // switchObjectToInt returns the position of _mstyle in the list that follows: case 0
            // is style 1, case 1 style 2, case 2 style 3, case 3 style 4, case 4 style 5, case 5
            // style 6, case 6 style 8, case 7 style 9 and case 8 style 11; styles 0, 7, 10 and 12
            // take the default.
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
            // The base panel follows the same flag for every style, after the children.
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

    /**
     * Stores the flag and applies the bold or normal default typeface to the text views of the
     * current style; the image style has nothing to change.
     */
    public String _setfontbold(boolean bold) throws Exception {
        _mfontbold = bold;
        try {
            TypefaceWrapper typeface;
            if (_mfontbold) {
                typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD);
            } else {
                typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
            }
            // Cases follow the order of the listed styles: 0 is style 1, 1 style 2, 2 style 3, 3
            // style 4 and 4 style 9.
            switch (BA.switchObjectToInt(_mstyle, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 9)) {
                case 0:
                    _medt.setTypeface(typeface.getObject());
                    // re-add the last item so the spinner redraws
                    int lastIndex = _mspi.getSize() - 1;
                    // With one row or none the spinner is left as is; removing and adding the last
                    // row forces its drop-down to be rebuilt.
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
/**
 * Replaces the items. A String array, whose type name starts with [, supplies entries used as both
 * caption and value and clears _mformat; any other object is taken as a format string for
 * _formattolist. An empty string leaves both lists empty and returns before the spinner is
 * refreshed.
 */
public String  _setformat(Object _fmt) throws Exception{
String _t1 = "";
String[] _myfmt = null;
String[] _ary = null;
int _n = 0;
int _i = 0;
_myfmt = new String[(int) (0)];
Arrays.fill(_myfmt,"");
try {
// The type name decides the branch; for a String array GetType gives a name starting with [.
_t1 = Common.GetType(_fmt);
_mlist.Clear();
_mliststr.Clear();
// an array holds the items themselves, anything else is a format string
if (_t1.startsWith("[")) { 
// Each array entry is added to both lists, so captions and values are identical for array input.
_ary = (String[]) _fmt;
_n = (int) (_ary.length-1);
{
final int step66 = 1;
final int limit66 = _n;
_i = (int) (0) ;
for (;_i <= limit66 ;_i = _i + step66 ) {
_mliststr.Add(_ary[_i]);
_mlist.Add(_ary[_i]);
 }
};
// The format is cleared so later code does not treat the old string as a list or date format.
_mformat = "";
 }else {
_mformat = BA.ObjectToString(_fmt);
// Both lists have already been cleared, so an empty format leaves the control without items.
if (_mformat.length()==0) { 
return "";};
_formattolist();
 };
// Only the spinner styles refresh their rows here; option buttons pick up the new list at the next
// repaint.
if (_mstyle==1 || _mstyle==8) { 
_mspi.Clear();
_mspi.AddAll(_mliststr);
// The selection is reset because positions in the old list no longer mean anything.
_mselectedindex = (int) (-1);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
/**
 * Applies a text alignment to the views of the current style.
 */
public String  _setgravity(int _igravity) throws Exception{
try {
// Cases follow the listed styles: 0 is style 1, 1 style 2, 2 style 3, 3 style 4 and 4 style 9,
// whose image view receives the gravity.
switch (BA.switchObjectToInt(_mstyle,(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (9))) {
case 0: {
_medt.setGravity(_igravity);
 break; 
 }
case 1: {
_medt.setGravity(_igravity);
_mlab.setGravity(_igravity);
 break; 
 }
case 2: {
_medt.setGravity(_igravity);
 break; 
 }
case 3: {
_medt.setGravity(_igravity);
_mlab.setGravity(_igravity);
 break; 
 }
case 4: {
_mimg.setGravity(_igravity);
 break; 
 }
default: {
if (_medt.IsInitialized()) { 
_medt.setGravity(_igravity);};
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public String  _setgrid(String _value) throws Exception{
_mgrid = _value;
return "";
}
/**
 * Stores and applies the height, creating the panel if needed, then rebuilds the children so their
 * sizes follow the new height.
 */
public String  _setheight(int _value) throws Exception{
_mheight = _value;
if (Common.Not(_pbase.IsInitialized())) { 
_initbase();};
_pbase.setHeight(_value);
// A control that never had a style gets the plain edit here, so a size setter alone is enough to
// make it usable.
if (_mstyle==99) { 
_mstyle = (byte) (0);};
_repaint();
return "";
}
public String  _setimgfield(String _value) throws Exception{
_mimgfield = _value;
return "";
}
/**
 * Stores the type and, for edit-based styles, applies it to the edit; the spinner, checkbox, image
 * and option styles only store it.
 */
public String  _setinputtype(int _inputtype) throws Exception{
try {
_minputtype = _inputtype;
// Styles 1 and 8 use a read-only edit over the spinner and styles 6, 9 and 11 have no edit, so
// they return before touching it.
if (_mstyle==1 || _mstyle==6 || _mstyle==8 || _mstyle==9 || _mstyle==11) { 
return "";
 }else if(_medt.IsInitialized()) { 
// Every case applies the same number it matched, and the default applies the value as well, so any
// requested type reaches the edit unchanged.
switch (BA.switchObjectToInt(_inputtype,(int) (0),(int) (1),(int) (2),(int) (3),(int) (12290))) {
case 0: {
_medt.setInputType((int) (0));
 break; }
case 1: {
_medt.setInputType((int) (1));
 break; }
case 2: {
_medt.setInputType((int) (2));
 break; }
case 3: {
_medt.setInputType((int) (3));
 break; }
case 4: {
_medt.setInputType((int) (12290));
 break; }
default: {
if (_medt.IsInitialized()) { 
_medt.setInputType(_inputtype);};
 break; }
}
;
 };
// Style 7 is made multi-line and style 10 masked again after the type change, so those settings
// hold with the new input type.
if (_mstyle==7) { 
_medt.setSingleLine(Common.False);
 }else if(_mstyle==10) { 
_medt.setPasswordMode(Common.True);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
/**
 * Moves and resizes the control without rebuilding its children; ResumableSub_SetLayout
 * repositions the existing views and may reload a style 9 image.
 */
public void  _setlayout(int _left,int _top,int _width,int _height) throws Exception{
new ResumableSub_SetLayout(this,_left,_top,_width,_height).resume(ba, null);
}
/**
 * Moves the base panel only; children are positioned relative to it, so no repaint is needed. The
 * top and width setters follow the same pattern.
 */
public String  _setleft(int _lft) throws Exception{
_mleft = _lft;
if (Common.Not(_pbase.IsInitialized())) { 
_initbase();};
_pbase.setLeft(_lft);
return "";
}
public String  _setlink(String _value) throws Exception{
_mlink = _value;
return "";
}
/**
 * Applies the read-only state to the children: styles 1, 8, 9 and 99 only store the flag, styles 2
 * and 3 disable and grey the lookup button, style 5 disables its date icon, styles 6 and 11
 * disable their check views, and edit styles switch the input type to 0 or back to _minputtype.
 */
public String  _setlocked(boolean _value) throws Exception{
CompoundButtonWrapper.RadioButtonWrapper _rtemp = null;
int _i = 0;
try {
_mlocked = _value;
// These styles only store the flag; their views read _mlocked in the event handlers and at the
// next repaint.
if (_mstyle==1 || _mstyle==8 || _mstyle==9 || _mstyle==99) { 
return "";
 }else if(_mstyle==2) { 
if (_value) { 
_mbut.setEnabled(Common.False);
_mbut.setTextColor(_mtextcolor2);
 }else {
_mbut.setEnabled(Common.True);
_mbut.setTextColor(_mtextcolor);
 };
 }else if(_mstyle==3) { 
if (_value) { 
_mbut.setEnabled(Common.False);
_mbut.setTextColor(_mtextcolor2);
 }else {
_mbut.setEnabled(Common.True);
_mbut.setTextColor(_mtextcolor);
 };
 }else if(_mstyle==5) { 
// Style 5 does not return here, so its edit also gets the input type change below.
_mimg.setEnabled(Common.Not(_value));
 }else if(_mstyle==6) { 
// The checkbox has no edit, so it returns after switching its own enabled state.
_mchk.setEnabled(Common.Not(_value));
return "";
 }else if(_mstyle==11) { 
// Option buttons are the first _moptcount children of _pbase; each one is disabled while locked.
_rtemp = new CompoundButtonWrapper.RadioButtonWrapper();
{
final int step33 = 1;
final int limit33 = (int) (_moptcount-1);
_i = (int) (0) ;
for (;_i <= limit33 ;_i = _i + step33 ) {
_rtemp = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton)(_pbase.GetView(_i).getObject()));
if (_value==Common.True) { 
_rtemp.setEnabled(Common.False);
 }else {
_rtemp.setEnabled(Common.True);
 };
 }
};
return "";
 };
// Input type 0 removes the keyboard, while _minputtype stays unchanged so unlocking restores it.
if (_value) { 
_medt.setInputType((int) (0));
 }else {
switch (BA.switchObjectToInt(_minputtype,(int) (0),(int) (1),(int) (2),(int) (3),(int) (12290))) {
case 0: {
_medt.setInputType((int) (0));
 break; }
case 1: {
_medt.setInputType((int) (1));
 break; }
case 2: {
_medt.setInputType((int) (2));
 break; }
case 3: {
_medt.setInputType((int) (3));
 break; }
case 4: {
_medt.setInputType((int) (12290));
 break; }
default: {
if (_medt.IsInitialized()) { 
_medt.setInputType(_minputtype);};
 break; }
}
;
 };
// Style 7 is set multi-line without wrapping again after the input type change.
if (_mstyle==7) { 
_medt.setSingleLine(Common.False);
_medt.setWrap(Common.False);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public String  _setmaxlength(int _value) throws Exception{
_mmaxlength = _value;
return "";
}
public String  _setname(String _value) throws Exception{
_mname = _value;
return "";
}
/**
 * Stores a new lookup definition and empties the parsed cache, so the next button click parses the
 * new text.
 */
public String  _setopen(String _value) throws Exception{
try {
_mopen = _value;
// An empty array is what ResumableSub_mBut_Click tests to decide whether to parse again.
_mopenary = new String[(int) (0)];
Arrays.fill(_mopenary,"");
} 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public String  _setprogramid(String _value) throws Exception{
_mprogramid = _value;
return "";
}
/**
 * Selects a spinner row for styles 1 and 8, shows it in the edit under the guard and raises
 * <event>_ItemClick with the item and its index. On an error the index becomes -1 and the error is
 * recorded but not logged.
 */
public String  _setselectedindex(int _index) throws Exception{
try {
if (_mstyle==1 || _mstyle==8) { 
_mspi.setSelectedIndex(_index);
_mselectedindex = _index;
// The guard keeps the edit handler quiet while the item text is written.
_mrunnow = Common.True;
_medt.setText(BA.ObjectToCharSequence(_mspi.getSelectedItem()));
_mrunnow = Common.False;
if (B4XViewWrapper.XUI.SubExists(ba,_mcallback,_meventname+"_ItemClick",(int) (2))) { 
Common.CallSubNew3(ba,_mcallback,_meventname+"_ItemClick",_mspi.getSelectedItem(),_mspi.getSelectedIndex());};
 };
} 
       catch (Exception e) {
			// This catch sets -1, so an index outside the list leaves the control with no
			// selection.
			ba.setLastException(e);_mselectedindex = (int) (-1);};
return "";
}
public String  _setselectionstart(int _start) throws Exception{
try {
if (_medt.IsInitialized()) { 
_medt.setSelectionStart(_start);
 };
} 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public String  _setshowpower(boolean _value) throws Exception{
_mshowpower = _value;
return "";
}
/**
 * Changes the style and rebuilds the children; a control without width yet goes through _show,
 * which first reads the size from the base panel and makes it visible. Setting the same style
 * again does nothing.
 */
public String  _setstyle(byte _st) throws Exception{
try {
if (_mstyle!=_st) { 
_mstyle = _st;
// A zero width means the geometry was never read, so _show takes it from the panel before
// painting.
if (_mwidth==0) { 
_show();}
else {
_repaint();};
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
public String  _settag2(Object _tag) throws Exception{
_tag2 = _tag;
return "";
}
public String  _settag3(boolean _tag) throws Exception{
_tag3 = _tag;
return "";
}
/**
 * Starts ResumableSub_setText, which writes the value according to the style; styles 9 and 12 may
 * finish after a server load.
 */
public void  _settext(String _value) throws Exception{
new ResumableSub_setText(this,_value).resume(ba, null);
}
/**
 * Stores the colour and applies it to the text views of the current style; the spinner styles
 * rebuild their last row so the drop-down shows the new colour.
 */
public String  _settextcolor(int _vtextcolor) throws Exception{
int _lastitem = 0;
String _index2 = "";
int _i = 0;
CompoundButtonWrapper.RadioButtonWrapper _rb1 = null;
_mtextcolor = _vtextcolor;
try {
// Cases follow the listed styles: 0 is style 1, 1 style 2, 2 style 3, 3 style 4, 4 style 6, 5
// style 7, 6 style 12, 7 style 9 and 8 style 11.
switch (BA.switchObjectToInt(_mstyle,(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (6),(byte) (7),(byte) (12),(byte) (9),(byte) (11))) {
case 0: {
_mspi.setTextColor(_mtextcolor);
_medt.setTextColor(_mtextcolor);
// re-adding the last item makes the spinner pick up the new color
_lastitem = 0;
_lastitem = (int) (_mspi.getSize()-1);
if (_lastitem>0) { 
_index2 = "";
_index2 = _mspi.GetItem(_lastitem);
_mspi.RemoveAt(_lastitem);
_mspi.Add(_index2);
 };
 break; }
case 1: {
_medt.setTextColor(_mtextcolor);
_mbut.setTextColor(_mtextcolor);
_mlab.setTextColor(_mtextcolor);
 break; }
case 2: {
_medt.setTextColor(_mtextcolor);
_mbut.setTextColor(_mtextcolor);
 break; }
case 3: {
_medt.setTextColor(_mtextcolor);
_mlab.setTextColor(_mtextcolor);
 break; }
case 4: {
_mchk.setTextColor(_mtextcolor);
 break; }
case 5: 
case 6: {
_medt.setTextColor(_mtextcolor);
 break; }
// The image style has no text, so it only keeps the stored colour.
case 7: {
return "";
 }
case 8: {
{
final int step48 = 1;
final int limit48 = (int) (_moptcount-1);
_i = (int) (0) ;
for (;_i <= limit48 ;_i = _i + step48 ) {
_rb1 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb1 = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton)(_pbase.GetView(_i).getObject()));
if (_rb1.IsInitialized()==Common.True) { 
_rb1.setTextColor(_mtextcolor);
 };
 }
};
 break; }
default: {
_medt.setTextColor(_mtextcolor);
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
/**
 * Stores the size and applies it to every text view of the style; style 9 has no text and style 12
 * is left as it is.
 */
public String  _settextsize(float _vtextsize) throws Exception{
int _lastitem = 0;
String _index1 = "";
int _i = 0;
CompoundButtonWrapper.RadioButtonWrapper _rb2 = null;
_mtextsize = _vtextsize;
try {
// Only the spinner styles need the last row rebuilt to show the new size in the drop-down.
if (_mstyle==1 || _mstyle==8) { 
_mspi.setTextSize(_vtextsize);
_medt.setTextSize(_mtextsize);
// re-adding the last item makes the spinner pick up the new size
_lastitem = 0;
_lastitem = (int) (_mspi.getSize()-1);
if (_lastitem>0) { 
_index1 = "";
_index1 = _mspi.GetItem(_lastitem);
_mspi.RemoveAt(_lastitem);
_mspi.Add(_index1);
 };
 }else if(_mstyle==2) { 
_medt.setTextSize(_vtextsize);
_mlab.setTextSize(_mtextsize);
 }else if(_mstyle==3) { 
_medt.setTextSize(_vtextsize);
 }else if(_mstyle==4) { 
_medt.setTextSize(_vtextsize);
_mlab.setTextSize(_mtextsize);
 }else if(_mstyle==6) { 
_mchk.setTextSize(_vtextsize);
 }else if(_mstyle==9) { 
return "";
 }else if(_mstyle==11) { 
{
final int step35 = 1;
final int limit35 = (int) (_moptcount-1);
_i = (int) (0) ;
for (;_i <= limit35 ;_i = _i + step35 ) {
_rb2 = new CompoundButtonWrapper.RadioButtonWrapper();
_rb2 = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton)(_pbase.GetView(_i).getObject()));
_rb2.setTextSize(_mtextsize);
 }
};
 }else if(_mstyle==12) { 
 // style 12 keeps its text size
 }else {
if (_medt.IsInitialized()) { 
_medt.setTextSize(_mtextsize);};
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
/**
 * Stores the title and shows it in the label for styles 2 and 4; other styles only store it.
 */
public String  _settitle(String _value) throws Exception{
try {
_mtitle = _value;
if (_mstyle==2) { 
_mlab.setText(BA.ObjectToCharSequence(_value));
 }else if(_mstyle==4) { 
_mlab.setText(BA.ObjectToCharSequence(_value));
 };
 } 
       catch (Exception e) {
			// Errors here are recorded but not logged.
			ba.setLastException(e);};
return "";
}
/**
 * Moves the base panel vertically, creating it if needed; children keep their places inside it.
 */
public String  _settop(int _tp) throws Exception{
_mtop = _tp;
if (Common.Not(_pbase.IsInitialized())) { 
_initbase();};
_pbase.setTop(_tp);
return "";
}
/**
 * Unlike the size setters this does not create the panel, so _pbase must already exist.
 */
public String  _setvisible(boolean _value) throws Exception{
_mvisible = _value;
_pbase.setVisible(_value);
return "";
}
/**
 * Stores and applies the width, creating the panel if needed; the repaint recalculates child
 * widths from the new value.
 */
public String  _setwidth(int _value) throws Exception{
_mwidth = _value;
if (Common.Not(_pbase.IsInitialized())) { 
_initbase();};
_pbase.setWidth(_value);
if (_mstyle==99) { 
_mstyle = (byte) (0);};
_repaint();
return "";
}
/**
 * Makes the control visible: without a width yet the geometry is read from the base panel, created
 * if needed; a style of 99 becomes 0, the children are rebuilt and the panel is brought in front
 * of its siblings.
 */
public String  _show() throws Exception{
try {
// A non-zero width means geometry was set by a setter or _setall, and the panel's own values are
// not read again.
if (_mwidth==0) { 
if (Common.Not(_pbase.IsInitialized())) { 
_initbase();};
_mleft = _pbase.getLeft();
_mtop = _pbase.getTop();
_mwidth = _pbase.getWidth();
_mheight = _pbase.getHeight();
 };
if (_mstyle==99) { 
_mstyle = (byte) (0);};
_repaint();
// The panel may have been hidden by _setvisible; it is shown again so the rebuilt children appear.
if (_pbase.getVisible()==Common.False) { 
_pbase.setVisible(Common.True);};
_mvisible = Common.True;
// Bringing the panel to the front keeps it above views added after it.
_pbase.BringToFront();
 } 
       catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));};
return "";
}
/**
 * Starts ResumableSub_subCheckInput with the edit and its text; the caller continues before the
 * server query finishes.
 */
public void  _subcheckinput(EditTextWrapper _ett,String _ch) throws Exception{
new ResumableSub_subCheckInput(this,_ett,_ch).resume(ba, null);
}
/**
 * Dispatches subs called by name: only SHOW is handled here, and any other name returns
 * SubNotFound so the runtime uses the method table loaded in innerInitialize.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
// The sender is stored first so Sender inside the called sub sees the object that made the call.
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "SHOW")) {
return _show();
}
return BA.SubDelegator.SubNotFound;
}
public void  _complete(boolean _value) throws Exception{
}
/**
 * Returns this instance, the same object _initbase and _designercreateview store as the panel tag.
 */
public Object  _gettag() throws Exception{
return this;
}
    /**
     * Resumable body of _additem: one branch per style writes the value into the matching child
     * views, some branches check the value or load an image from the server, and state 179 always
     * lowers _mrunnow, so a failed add leaves the guard down. catchState 178 logs any error.
     */
    public static class ResumableSub_AddItem extends BA.ResumableSub {
        erpcombobox parent;
        String _mvalue;
        String _ttitle;
        boolean _mnocheck;
        JavaObject _paint = null;
        boolean _resu = false;
        CompoundButtonWrapper.RadioButtonWrapper _topt = null;
        int step118;
        int limit118;
        int _i = 0;

        /**
         * Each pass of the inner loop runs the case for the current state; a case sets the next
         * state and breaks to run it. A case that starts a WaitFor records its resume state and
         * returns, and the runtime calls resume again with the waited result in result[0].
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
            try {

                    while (true) {
                        switch (state) {
                            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// any exception from here on is handled in state 178
this.state = 179;
// catchState is set before any work, so an exception in any later case jumps to state 178 rather
// than leaving resume.
this.catchState = 178;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 178;
if (true) break;

case 4:
// branch on the control style
this.state = 176;
// Styles 3 and 8 share the edit-and-check branch at 74, styles 2 and 4 the one with the label at
// 48; styles 0, 7 and any unlisted value take the generic edit branch at 159.
if (parent._mstyle==(int) (1)) { 
this.state = 6;
}else if(parent._mstyle==(int) (5)) { 
this.state = 24;
}else if(parent._mstyle==(int) (2) || parent._mstyle==(int) (4)) { 
this.state = 48;
}else if(parent._mstyle==(int) (3) || parent._mstyle==(int) (8)) { 
this.state = 74;
}else if(parent._mstyle==(int) (6)) { 
this.state = 99;
}else if(parent._mstyle==(int) (9)) { 
this.state = 119;
}else if(parent._mstyle==(int) (10)) { 
this.state = 125;
}else if(parent._mstyle==(int) (11)) { 
this.state = 131;
}else if(parent._mstyle==(int) (12)) { 
this.state = 153;
}else {
this.state = 159;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 22;
if (parent._mshowpower) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
// Style 1 with permission: a known value only selects its row, while an unknown one is appended to
// both lists with its title, which defaults to the value, and becomes the selection.
parent._mselectedindex = parent._fungetindex(_mvalue);
 if (true) break;

case 10:
this.state = 19;
if (parent._mselectedindex<0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// The value goes to _mlist before the caption is settled, and the caption to _mliststr in state
// 18, so the two lists keep the same length.
parent._mlist.Add((Object)(_mvalue));
 if (true) break;

case 13:
this.state = 18;
if (_ttitle.length()==0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
_ttitle = _mvalue;
 if (true) break;

case 18:
this.state = 19;
parent._mliststr.Add((Object)(_ttitle));
// The new item is last, so its index is the list size minus one: with two items before, it becomes
// 2.
parent._mselectedindex = (int) (parent._mlist.getSize()-1);
parent._mspi.Clear();
parent._mspi.AddAll(parent._mliststr);
 if (true) break;

case 19:
this.state = 22;
parent._mspi.setSelectedIndex(parent._mselectedindex);
// The guard is raised before the edit is written so the text handler ignores it; state 22 lowers
// it again.
parent._mrunnow = true;
parent._mtext = parent._mspi.getSelectedItem();
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 21:
this.state = 22;
parent._mtext = _mvalue;
 if (true) break;

case 22:
this.state = 176;
parent._mrunnow = false;
 if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 28;
// The guard is raised only when there is no check rule or the control is locked; with a rule on an
// unlocked control the write below reaches _medt_textchanged and its TextChanged event. The other
// edit branches use the same test.
if (parent._mcheck.length()==0 || parent._mlocked) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
parent._mrunnow = true;
 if (true) break;

case 28:
this.state = 29;
parent._mtext = _mvalue;
if (true) break;

case 29:
this.state = 46;
if (parent._mshowpower) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
this.state = 41;
if (parent._mformat.length()>0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
// "D" fields are formatted as dates
this.state = 40;
// Field type D is formatted by _formatdate, anything else by _showdati with the same format.
if (parent._mfieldtype.equals("D")) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
parent._mtext = erppublic._formatdate(ba,parent._mtext,parent._mformat,"","");
 if (true) break;

case 39:
this.state = 40;
parent._mtext = erppublic._showdati(ba,parent._mtext,parent._mformat);
 if (true) break;

case 40:
this.state = 41;
 if (true) break;

case 41:
this.state = 42;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
if (true) break;

case 42:
this.state = 45;
// Text longer than one character is shrunk to fit the edit width and control height, starting from
// _mtextsize.
if (parent._mtext.length()>1) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
parent._medt.setTextSize(erppublic._getmaxfontsize(ba,parent._medt.getWidth(),parent._mheight,parent._mtext,parent._mtextsize,(int) (0),(byte) (0),parent._mtextsize));
 if (true) break;

case 45:
this.state = 46;
 if (true) break;

case 46:
this.state = 176;
parent._mrunnow = false;
 if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 52;
if (parent._mcheck.length()==0 || parent._mlocked) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
parent._mrunnow = true;
 if (true) break;

case 52:
this.state = 53;
parent._mtext = _mvalue;
// Styles 2 and 4 store the title as well; it is shown in the label in state 63.
parent._mtitle = _ttitle;
if (true) break;

case 53:
this.state = 72;
if (parent._mshowpower) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
if (true) break;

case 56:
this.state = 63;
if (parent._mtext.length()>0) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
if (true) break;

case 59:
this.state = 62;
// A linked field is drawn underlined when it shows a value, using the same paint flags as the
// repaint.
if (parent._mlink.length()>0) { 
this.state = 61;
}if (true) break;

case 61:
// set paint flags 9 on the edit text's Paint
this.state = 62;
_paint = new JavaObject();
_paint = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this.parent._medt.getObject()));
_paint = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _paint.RunMethod("getPaint",(Object[]) Common.Null)));
_paint.RunMethod("setFlags",new Object[]{9});
 if (true) break;

case 62:
this.state = 63;
 if (true) break;

case 63:
this.state = 64;
this.parent._mlab.setText(BA.ObjectToCharSequence(_ttitle));
if (true) break;

case 64:
this.state = 71;
// _mnocheck true skips validation, which ResumableSub_OpenInput uses for templates; otherwise a
// rule longer than three characters runs and may replace the value and title.
if (!_mnocheck) { 
this.state = 66;
}if (true) break;

case 66:
this.state = 67;
if (true) break;

case 67:
this.state = 70;
// The rule runs on the text the edit now holds, not on the original argument.
if (parent._mcheck.length()>3) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 70;
parent._subcheckinput(parent._medt,parent._medt.getText());
 if (true) break;

case 70:
this.state = 71;
 if (true) break;

case 71:
this.state = 72;
 if (true) break;

case 72:
this.state = 176;
parent._mrunnow = false;
 if (true) break;

case 74:
this.state = 75;
if (true) break;

case 75:
this.state = 78;
if (parent._mcheck.length()==0 || parent._mlocked) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 78;
parent._mrunnow = true;
 if (true) break;

case 78:
this.state = 79;
parent._mtext = _mvalue;
if (true) break;

case 79:
this.state = 97;
if (parent._mshowpower) { 
this.state = 81;
}if (true) break;

case 81:
this.state = 82;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
if (true) break;

case 82:
this.state = 89;
if (parent._mtext.length()>0) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
if (true) break;

case 85:
this.state = 88;
if (parent._mlink.length()>0) { 
this.state = 87;
}if (true) break;

case 87:
// set paint flags 9 on the edit text's Paint
this.state = 88;
_paint = new JavaObject();
_paint = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this.parent._medt.getObject()));
_paint = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _paint.RunMethod("getPaint",(Object[]) Common.Null)));
_paint.RunMethod("setFlags",new Object[]{9});
 if (true) break;

case 88:
this.state = 89;
 if (true) break;

case 89:
this.state = 96;
if (!_mnocheck) { 
this.state = 91;
}if (true) break;

case 91:
this.state = 92;
if (true) break;

case 92:
this.state = 95;
if (parent._mcheck.length()>3) { 
this.state = 94;
}if (true) break;

case 94:
this.state = 95;
parent._subcheckinput(parent._medt,parent._medt.getText());
 if (true) break;

case 95:
this.state = 96;
 if (true) break;

case 96:
this.state = 97;
 if (true) break;

case 97:
this.state = 176;
parent._mrunnow = false;
 if (true) break;

case 99:
this.state = 100;
parent._mtext = _mvalue;
if (true) break;

case 100:
this.state = 117;
if (Common.IsNumber(parent._mtext)) { 
this.state = 102;
}else {
this.state = 110;
}if (true) break;

case 102:
this.state = 103;
if (true) break;

case 103:
this.state = 108;
// A number counts as checked unless _val turns it into 0, so 1 and 2 check the box while 0 clears
// it.
if (!erppublic._val(ba,parent._mtext).equals(BA.NumberToString(0))) { 
this.state = 105;
}else {
this.state = 107;
}if (true) break;

case 105:
this.state = 108;
parent._mchk.setChecked(true);
 if (true) break;

case 107:
this.state = 108;
parent._mchk.setChecked(false);
 if (true) break;

case 108:
this.state = 117;
 if (true) break;

case 110:
this.state = 111;
if (true) break;

case 111:
this.state = 116;
// Non-numeric text checks the box only for Y or y; any other text clears it.
if (parent._mtext.toUpperCase().equals("Y")) { 
this.state = 113;
}else {
this.state = 115;
}if (true) break;

case 113:
this.state = 116;
parent._mchk.setChecked(true);
 if (true) break;

case 115:
this.state = 116;
parent._mchk.setChecked(false);
 if (true) break;

case 116:
this.state = 117;
 if (true) break;

case 117:
this.state = 176;
 if (true) break;

case 119:
this.state = 120;
parent._mtext = _mvalue;
if (true) break;

case 120:
this.state = 123;
// Images load only when the control is locked and may show its value; an unlocked style 9 only
// stores the file name.
if (parent._mlocked && parent._mshowpower) { 
this.state = 122;
}if (true) break;

case 122:
// resumes in state 180 when the image has been loaded
this.state = 123;
Common.WaitFor("complete", ba, this, parent._getimgfromfilename(parent._mtext,parent._mgrid,parent._mimgfield));
this.state = 180;
return;

case 123:
this.state = 176;
 if (true) break;

case 125:
this.state = 126;
parent._mtext = _mvalue;
if (true) break;

case 126:
this.state = 129;
if (parent._mshowpower) { 
this.state = 128;
}if (true) break;

case 128:
this.state = 129;
// Password style: the value is shown only when permission allows, otherwise just stored.
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 129:
this.state = 176;
 if (true) break;

case 131:
this.state = 132;
parent._mtext = _mvalue;
if (true) break;

case 132:
this.state = 151;
if (Common.IsNumber(parent._mtext)) { 
this.state = 134;
}else {
this.state = 140;
}if (true) break;

case 134:
// a numeric value is the index of the option view
this.state = 135;
_topt = new CompoundButtonWrapper.RadioButtonWrapper();
// A numeric value is used directly as the child index of an option in _pbase.
_topt = (CompoundButtonWrapper.RadioButtonWrapper) (AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) parent._pbase.GetView((int) Double.parseDouble(parent._mtext)).getObject()));
if (true) break;

case 135:
this.state = 138;
if (_topt.IsInitialized()) { 
this.state = 137;
}if (true) break;

case 137:
this.state = 138;
_topt.setChecked(true);
 if (true) break;

case 138:
this.state = 151;
 if (true) break;

case 140:
this.state = 141;
if (true) break;

case 141:
// otherwise check the option whose text matches
this.state = 150;
step118 = 1;
limit118 = (int) (parent._moptcount-1);
_i = (int) (0) ;
this.state = 181;
if (true) break;

case 143:
this.state = 144;
_topt = new CompoundButtonWrapper.RadioButtonWrapper();
_topt = (CompoundButtonWrapper.RadioButtonWrapper) (AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) parent._pbase.GetView(_i).getObject()));
if (true) break;

case 144:
this.state = 149;
// Options before the match are unchecked as the loop passes them; options after the match are left
// as they were.
if ((_topt.getText().equals(parent._mtext))) { 
this.state = 146;
}else {
this.state = 148;
}if (true) break;

case 146:
// stop at the first match
this.state = 149;
_topt.setChecked(true);
this.state = 150;
if (true) break;

case 148:
this.state = 149;
// An option whose caption differs is cleared, so at most one option before the match stays
// checked.
_topt.setChecked(false);
 if (true) break;

case 149:
this.state = 182;
 if (true) break;

case 150:
this.state = 151;
 if (true) break;

case 151:
this.state = 176;
 if (true) break;

case 153:
this.state = 154;
parent._mtext = _mvalue;
if (true) break;

case 154:
this.state = 157;
// Style 12 renders the stored text as an image only when permission allows; otherwise the text is
// kept without being shown.
if (parent._mshowpower) { 
this.state = 156;
}if (true) break;

case 156:
// resumes in state 183 when the image has been loaded
this.state = 157;
Common.WaitFor("complete", ba, this, parent._getimgfromrtf(parent._mwidth,parent._mheight,parent._mtext));
this.state = 183;
return;

case 157:
this.state = 176;
 if (true) break;

case 159:
this.state = 160;
if (true) break;

case 160:
this.state = 163;
if (parent._mcheck.length()==0 || parent._mlocked) { 
this.state = 162;
}if (true) break;

case 162:
this.state = 163;
parent._mrunnow = true;
 if (true) break;

case 163:
this.state = 164;
parent._mtext = _mvalue;
if (true) break;

case 164:
this.state = 175;
if (parent._mshowpower) { 
this.state = 166;
}if (true) break;

case 166:
this.state = 167;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
if (true) break;

case 167:
this.state = 174;
if (!_mnocheck) { 
this.state = 169;
}if (true) break;

case 169:
this.state = 170;
if (true) break;

case 170:
this.state = 173;
if (parent._mcheck.length()>3) { 
this.state = 172;
}if (true) break;

case 172:
this.state = 173;
parent._subcheckinput(parent._medt,parent._medt.getText());
 if (true) break;

case 173:
this.state = 174;
 if (true) break;

case 174:
this.state = 175;
 if (true) break;

case 175:
this.state = 176;
parent._mrunnow = false;
 if (true) break;

case 176:
this.state = 179;
 if (true) break;

case 178:
// error handler: log the exception
this.state = 179;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 179:
this.state = -1;
this.catchState = 0;
// Reached after success and after a logged error, so the guard never stays raised once the sub
// ends.
parent._mrunnow = false;
if (true) break;

case 180:
this.state = 123;
_resu = (Boolean) result[0];
 if (true) break;

case 181:
// loop condition
this.state = 150;
// Loop over options 0 to _moptcount - 1; with no options the limit is -1 and the loop ends at
// once.
if ((step118 > 0 && _i <= limit118) || (step118 < 0 && _i >= limit118)) this.state = 143;
if (true) break;

case 182:
// loop increment
this.state = 181;
_i += step118;
if (true) break;

case 183:
this.state = 157;
_resu = (Boolean) result[0];
 if (true) break;

                        }
                    }
            } catch (Exception e) {
                // Errors jump to catchState when one is set and are recorded as the last
                // exception; with catchState 0 the exception leaves resume.
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                ba.setLastException(e);
            }
            }
        }
/**
 * Keeps the owning control and the call arguments; state starts at 0 when resume first runs.
 */
public ResumableSub_AddItem(erpcombobox parent,String _mvalue,String _ttitle,boolean _mnocheck) {
this.parent = parent;
this._mvalue = _mvalue;
this._ttitle = _ttitle;
this._mnocheck = _mnocheck;
}
    }

	// Asks the server for the mold number of a grid; completes with "" on error.
	public static class ResumableSub_funGetMoleNo extends BA.ResumableSub {
		/**
		 * Keeps the owning control and the grid name; _fungetmoleno starts this sub at once.
		 */
		public ResumableSub_funGetMoleNo(erp80.library.erpcombobox parent,String _gridname) {
			this.parent = parent;
			this._gridname = _gridname;
		}
		erp80.library.erpcombobox parent;
		String _gridname;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		String _mmoldno = "";
		erp80.library.erprun _run = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {

		switch (state) {
			case -1:
				Common.ReturnFromResumableSub(this, null);
				return;
			case 0:
				this.state = 1;
				_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
				// A fresh erprun is created per lookup, so concurrent lookups do not share a
				// request object.
				_run = new erp80.library.erprun();
				break;
				
			case 1:
				this.state = 6;
				this.catchState = 5;
				this.state = 3;
				break;
			case 3:
				this.state = 6;
				this.catchState = 5;
				_run._initialize(ba);
				_sb.Initialize();
				// Parameters go to the server as one string with each value preceded by a tab:
				// grid name, application type and program id.
				_sb.Append("\t").Append(_gridname);
				_sb.Append("\t").Append(BA.NumberToString(erppublic._applicatype));
				_sb.Append("\t").Append(parent._mprogramid);
				// The wait resumes in state 7 with the server's answer, which becomes the result
				// of the resumable unchanged.
				anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetMoldNoByGrid",_sb.ToString()));
				this.state = 7;
				return;
			case 7:
				this.state = 6;
				// The answer is passed on as it comes, including an empty string when nothing was
				// found.
				_mmoldno = (String) result[0];
				Common.ReturnFromResumableSub(this, _mmoldno);
				return;
				
			case 5:
				// catch: log the error and complete with an empty result
				this.state = 6;
				this.catchState = 0;
				erppublic._logerror2(ba, Common.LastException(ba));
				// After an error the caller still receives a completion, with an empty string, so
				// a Wait For on it does not hang.
				Common.ReturnFromResumableSub(this, "");
				return;
			case 6:
				this.state = -1;
				this.catchState = 0;
				break;
				
			}
				} catch (Exception e) {
					if (this.catchState == 0)
						throw e;
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}
	// Loads the image for a file name from the server into mImg; completes with False on error.
public static class ResumableSub_GetImgFromFileName extends BA.ResumableSub {
		/**
		 * Keeps the owning control, file name, grid and field list for the image request.
		 */
		public ResumableSub_GetImgFromFileName(erp80.library.erpcombobox parent,String _filename,String _grid,String _fields) {
			this.parent = parent;
			this._filename = _filename;
			this._grid = _grid;
			this._fields = _fields;
		}
		erp80.library.erpcombobox parent;
		String _filename;
		String _grid;
		String _fields;
		byte[] _buffer = null;
		anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
		anywheresoftware.b4a.objects.StringUtils _su = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		int _tpx = 0;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
		erp80.library.erprun _run = null;
		String _resustr = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {

		switch (state) {
			case -1:
				Common.ReturnFromResumableSub(this, null);
				return;
			case 0:
				this.state = 1;
				_buffer = new byte[(int) (0)];
				_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
				_su = new anywheresoftware.b4a.objects.StringUtils();
				_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
				break;
				
			case 1:
				this.state = 16;
				this.catchState = 15;
				this.state = 3;
				break;
			case 3:
				this.state = 4;
				this.catchState = 15;
				break;
				
			case 4:
				this.state = 7;
				// An empty file name clears the image and completes with true without contacting
				// the server.
				if ((_filename).equals("")) { 
					this.state = 6;
				}
				break;
			case 6:
				this.state = 7;
				parent._mimg.setBitmap((android.graphics.Bitmap)(Common.Null));
				Common.ReturnFromResumableSub(this, true);
				return;
				
			case 7:
				this.state = 8;
				_sb.Initialize();
				_sb.Append("\t").Append(_filename);
				_sb.Append("\t").Append(_grid);
				_sb.Append("\t").Append(_fields);
				_sb.Append("\t").Append("N");
				// Sizes are sent in dip: pixel size divided by the scale truncated to an integer,
				// so a 300 pixel view at scale 2 is sent as 150, and at scale 1.5 the pixel size
				// is sent unchanged.
				_tpx = (int) (Common.GetDeviceLayoutValues(ba).Scale);
				_sb.Append("\t").Append(BA.NumberToString(parent._mimg.getWidth()/(double)_tpx));
				_sb.Append("\t").Append(BA.NumberToString(parent._mimg.getHeight()/(double)_tpx));
				_sb.Append("\t").Append(BA.NumberToString(0));
				_sb.Append("\t").Append(BA.NumberToString(0));
				_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
				_run = new erp80.library.erprun();
				_run._initialize(ba);
				anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetImage",_sb.ToString()));
				this.state = 17;
				return;
			case 17:
				this.state = 8;
				_resustr = (String) result[0];
				break;
				
			case 8:
				this.state = 13;
				// An empty answer clears the image but still completes with true; only an
				// exception gives false.
				if ((_resustr.length()>0)) { 
					this.state = 10;
				}else {
					this.state = 12;
				}
				break;
			case 10:
				// the server answers with the image as Base64
				this.state = 13;
				_buffer = _su.DecodeBase64(_resustr);
				_in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
				_bmp.Initialize2((java.io.InputStream)(_in.getObject()));
				// FILL gravity stretches the decoded image over the whole image view.
				parent._mimg.setGravity(Gravity.FILL);
				parent._mimg.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
				break;
				
			case 12:
				this.state = 13;
				parent._mimg.setBitmap((android.graphics.Bitmap)(Common.Null));
				break;
				
			case 13:
				this.state = 16;
				Common.ReturnFromResumableSub(this, true);
				return;
				
			case 15:
				// catch
				this.state = 16;
				this.catchState = 0;
				// After an error the image is cleared so an old picture does not stay next to a
				// new value.
				parent._mimg.setBitmap((android.graphics.Bitmap)(Common.Null));
				Common.ReturnFromResumableSub(this, false);
				return;
			case 16:
				this.state = -1;
				this.catchState = 0;
				break;
				
			}
				} catch (Exception e) {
					if (this.catchState == 0)
						throw e;
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}
	// Has the server render RTF text as an image and shows it as the background of medt.
public static class ResumableSub_GetImgFromRTF extends BA.ResumableSub {
		/**
		 * Keeps the owning control, the target size in pixels and the RTF text to render.
		 */
		public ResumableSub_GetImgFromRTF(erp80.library.erpcombobox parent,int _width,int _height,String _rtf) {
			this.parent = parent;
			this._width = _width;
			this._height = _height;
			this._mrtf = _rtf;
		}
		erp80.library.erpcombobox parent;
		int _width;
		int _height;
		String _mrtf;
		byte[] _buffer = null;
		anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
		anywheresoftware.b4a.objects.StringUtils _su = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		int _j = 0;
		int _tpx = 0;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
		erp80.library.erprun _run = null;
		String _resustr = "";
		anywheresoftware.b4a.randomaccessfile.CompressedStreams _compress = null;
		anywheresoftware.b4a.agraham.byteconverter.ByteConverter _byteconv = null;
		byte[] _buffer2 = null;
		anywheresoftware.b4a.objects.drawable.BitmapDrawable _br = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {

		switch (state) {
			case -1:
				Common.ReturnFromResumableSub(this, null);
				return;
			case 0:
				this.state = 1;
				_buffer = new byte[(int) (0)];
				_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
				_su = new anywheresoftware.b4a.objects.StringUtils();
				_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
				_j = 0;
				break;
				
			case 1:
				this.state = 16;
				this.catchState = 15;
				this.state = 3;
				break;
			case 3:
				this.state = 4;
				this.catchState = 15;
				break;
				
			case 4:
				this.state = 7;
				// Empty RTF clears the background and the text under the guard, so the text
				// handler stays quiet, and completes with true.
				if ((_mrtf).equals("")) { 
					this.state = 6;
				}
				break;
			case 6:
				this.state = 7;
				parent._mrunnow = true;
				parent._medt.setBackground((android.graphics.drawable.Drawable)(Common.Null));
				parent._medt.setText(BA.ObjectToCharSequence(""));
				parent._mrunnow = false;
				Common.ReturnFromResumableSub(this, true);
				return;
				
			case 7:
				this.state = 8;
				_sb.Initialize();
				_tpx = (int) (Common.GetDeviceLayoutValues(ba).Scale);
				// Width and height are sent in dip using the scale truncated to an integer,
				// followed by the RTF text, each preceded by a tab.
				_sb.Append("\t").Append(BA.NumberToString(_width/(double)_tpx));
				_sb.Append("\t").Append(BA.NumberToString(_height/(double)_tpx));
				_sb.Append("\t").Append(_mrtf);
				_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
				_run = new erp80.library.erprun();
				_run._initialize(ba);
				anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"RTF","RtfToImage",_sb.ToString()));
				this.state = 17;
				return;
			case 17:
				this.state = 8;
				_resustr = (String) result[0];
				break;
				
			case 8:
				this.state = 13;
				if ((_resustr.length()>0)) { 
					this.state = 10;
				}else {
					this.state = 12;
				}
				break;
			case 10:
				// Base64 answer: an 8 byte header followed by zlib-compressed image data
				this.state = 13;
				_compress = new anywheresoftware.b4a.randomaccessfile.CompressedStreams();
				_byteconv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
				_su = new anywheresoftware.b4a.objects.StringUtils();
				_buffer = _su.DecodeBase64(_resustr);
				// Example: a 108 byte decoded answer leaves 100 bytes after the header to be
				// inflated.
				_j = _buffer.length-8;
				_buffer2 = new byte[_j];
				_byteconv.ArrayCopy(_buffer,(int) (8),_buffer2,(int) (0),_j);
				// The copied bytes are inflated as zlib and then read as an image.
				_buffer2 = _compress.DecompressBytes(_buffer2,"zlib");
				_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
				_in.InitializeFromBytesArray(_buffer2,(int) (0),_buffer2.length);
				_bmp.Initialize2((java.io.InputStream)(_in.getObject()));
				_br = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
				// The decoded image is scaled to the control size, given rounded corners with the
				// current radius and frame, and set as the edit background, stretched to fill it.
				_br.Initialize((android.graphics.Bitmap)(parent._createroundrectbitmap((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_bmp.Resize((float) (_width),(float) (_height),true).getObject())),parent._mradius).getObject()));
				_br.setGravity(Gravity.FILL);
				parent._medt.setBackground((android.graphics.drawable.Drawable)(_br.getObject()));
				break;
				
			case 12:
				this.state = 13;
				parent._mrunnow = true;
				parent._medt.setBackground((android.graphics.drawable.Drawable)(Common.Null));
				// When the server returns nothing, the RTF source itself is shown as plain text
				// under the guard.
				parent._medt.setText(BA.ObjectToCharSequence(_mrtf));
				parent._mrunnow = false;
				break;
				
			case 13:
				this.state = 16;
				Common.ReturnFromResumableSub(this, true);
				return;
				
			case 15:
				// catch
				this.state = 16;
				this.catchState = 0;
				// An exception completes with false and leaves the edit as it was.
				Common.ReturnFromResumableSub(this, false);
				return;
			case 16:
				this.state = -1;
				this.catchState = 0;
				break;
				
			}
				} catch (Exception e) {
					if (this.catchState == 0)
						throw e;
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

    // Button click: asks the owner whether to go on, builds the lookup definition from _mopen,
    // shows the lookup grid and writes the chosen code and name back.
    public static class ResumableSub_mBut_Click extends BA.ResumableSub {
        /**
         * Loop bounds for the three counted loops below; each is set just before its loop starts.
         */
        int limit23;
        int limit36;
        int limit43;
        int step23;
        int step36;
        int step43;
        erppublic._ftypecancel _mcancel = null;
        boolean _resuboolean = false;
        String[] _d = null;
        int _i = 0;
        int _j = 0;
        String _b = "";
        String _resustr = "";
        erpopengrid _mopengrid = null;
        erpcombobox parent;

        /**
         * Keeps only the owning control; all other values come from its fields when the sub runs.
         */
        public ResumableSub_mBut_Click(erpcombobox parent) {
            this.parent = parent;
        }

        /**
         * States follow the same pattern as the other resumable subs here; waits resume in states
         * 82, 89 and 90.
         */
        @Override
        public void resume(BA ba, Object[] os) throws Exception {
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
                                state = 81;
                                catchState = 80;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 80;
                                continue;
                            case 4:
                                state = 11;
                                // An owner sub <event>_ButtonClick, when present, is awaited
                                // before anything else; setting IsCancel on the passed object
                                // stops the lookup.
                                if (B4XViewWrapper.XUI.SubExists(ba, this.parent._mcallback,
                                        this.parent._meventname + "_ButtonClick", 1)) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                (_mcancel = new erppublic._ftypecancel()).Initialize();
                                // IsCancel starts false, so an owner that ignores the object lets
                                // the lookup continue.
                                _mcancel.IsCancel = false;
                                Common.WaitFor("complete", ba, this,
                                        Common.CallSubNew2(ba, this.parent._mcallback,
                                        this.parent._meventname + "_ButtonClick", _mcancel));
                                state = 82;
                                return;
                            case 7:
                                state = 10;
                                // Cancellation returns without reaching the final states, so
                                // nothing else happens for this click.
                                if (_mcancel.IsCancel) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                return;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 14;
                                // A definition shorter than three characters means the button has
                                // nothing to open.
                                if (this.parent._mopen.length() < 3) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                return;
                            case 14:
                                state = 15;
                                Arrays.fill(_d = new String[0], "");
                                _i = 0;
                                _j = 0;
                                continue;
                            case 15:
                                state = 57;
                                catchState = 56;
                                state = 17;
                                continue;
                            case 17:
                                state = 18;
                                catchState = 56;
                                continue;
                            case 18:
                                state = 54;
                                // The definition is parsed only while the cache is empty; _setopen
                                // empties it.
                                if (this.parent._mopenary.length == 0) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                // _j holds the last index of the split, so a definition of 17
                                // items gives 16.
                                _j = (_d = Regex.Split(":", this.parent._mopen)).length - 1;
                                continue;
                            case 21:
                                state = 36;
                                // More than 17 items means values follow the 17 fixed ones and
                                // must be substituted into {n} placeholders first.
                                if (_j > 16) {
                                    state = 23;
                                    continue;
                                }
                                state = 35;
                                continue;
                            case 23:
                                state = 24;
                                // The cache is sized to all items so the copy loop below stays
                                // within it.
                                this.parent._mopenary = new String[_j + 1];
                                Arrays.fill(this.parent._mopenary, "");
                                _b = "";
                                continue;
                            case 24:
                                // items after index 16 fill the {n} placeholders
                                state = 33;
                                this.step23 = 1;
                                limit23 = _j;
                                // Substitution starts at item 17, which fills {0}; item 18 fills
                                // {1}, and so on.
                                _i = 17;
                                state = 83;
                                continue;
                            case 26:
                                state = 27;
                                _b = _d[_i];
                                continue;
                            case 27:
                                state = 32;
                                // A [T] item is literal text; anything else names another field
                                // whose value is fetched. Example: item 17 [T]A and item 18 Qty
                                // replace {0} with A and {1} with the current text of the Qty
                                // field.
                                if (_b.substring(0, 3).equals("[T]")) {
                                    state = 29;
                                    continue;
                                }
                                state = 31;
                                continue;
                            case 29:
                                state = 32;
                                _b = _b.substring(3);
                                continue;
                            case 31:
                                state = 32;
                                _b = this.parent._fungetvaluebyobjname(_b);
                                continue;
                            case 32:
                                state = 84;
                                // Every occurrence of the placeholder in the whole definition is
                                // replaced, fixed items included.
                                this.parent._mopen = this.parent._mopen.replace("{" + BA.NumberToString(_i - 17) + "}", _b);
                                continue;
                            case 33:
                                state = 36;
                                // The definition is split again after substitution so the fixed
                                // items carry the replaced text.
                                _d = Regex.Split(":", this.parent._mopen);
                                continue;
                            case 35:
                                state = 36;
                                // Short definitions still get 17 slots, so indexes up to 16 used
                                // below exist even when fewer items were given; missing ones stay
                                // empty.
                                this.parent._mopenary = new String[17];
                                Arrays.fill(this.parent._mopenary, "");
                                continue;
                            case 36:
                                state = 39;
                                this.step36 = 1;
                                limit36 = _j;
                                _i = 0;
                                state = 85;
                                continue;
                            case 38:
                                state = 86;
                                this.parent._mopenary[_i] = _d[_i];
                                continue;
                            case 39:
                                state = 46;
                                // A ? after the first character of item 8 marks query parameters
                                // to be numbered.
                                if (this.parent._mopenary[8].indexOf("?") > 0) {
                                    state = 41;
                                }
                                continue;
                            case 41:
                                // "?" parameters in item 8 become @0, @1, ...
                                state = 42;
                                // Example: a=? and b=? plus the appended ? and space splits into
                                // a=, and b=, an empty item and a space, so _j is 2; the loop then
                                // builds a=@0 and b=@1. The appended text keeps a trailing item so
                                // the last ? produces one.
                                _j = (_d = Regex.Split("\\?", this.parent._mopenary[8] + "? ")).length - 2;
                                this.parent._mopenary[8] = _d[0];
                                continue;
                            case 42:
                                state = 45;
                                this.step43 = 1;
                                limit43 = _j;
                                _i = 1;
                                state = 87;
                                continue;
                            case 44:
                                state = 88;
                                this.parent._mopenary[8] = this.parent._mopenary[8] + "@" + BA.NumberToString(_i - 1)
                                        + _d[_i];
                                continue;
                            case 45:
                                state = 46;
                                continue;
                            case 46:
                                state = 47;
                                // Item 10 is made numeric because it is parsed as an integer when
                                // the grid is opened.
                                this.parent._mopenary[10] = erppublic._val(ba, this.parent._mopenary[10]);
                                continue;
                            case 47:
                                state = 50;
                                // A missing item 1 is looked up as the mold number for the grid
                                // named in item 2, and the answer is stored in the cache in state
                                // 89.
                                if (this.parent._mopenary[1].length() == 0) {
                                    state = 49;
                                }
                                continue;
                            case 49:
                                state = 50;
                                // The wait resumes in state 89 with the mold number string.
                                Common.WaitFor("complete", ba, this, this.parent._fungetmoleno(this.parent._mopenary[2]));
                                state = 89;
                                return;
                            case 50:
                                state = 53;
                                // Item 9 defaults to the program id and field name joined by an
                                // underscore, for example P01_Customer.
                                if (this.parent._mopenary[9].length() == 0) {
                                    state = 52;
                                }
                                continue;
                            case 52:
                                state = 53;
                                this.parent._mopenary[9] = this.parent._mprogramid + "_" + this.parent._mname;
                                continue;
                            case 53:
                                state = 54;
                                continue;
                            case 54:
                                state = 57;
                                continue;
                            case 56:
                                state = 57;
                                // A parse failure ends the click here without opening the grid.
                                catchState = 80;
                                return;
                            case 57:
                                state = 58;
                                // From here errors go to state 80, which only logs them.
                                catchState = 80;
                                (_mopengrid = new erpopengrid())._initialize(ba, this.parent, "");
                                // The grid opens with items 1 to 10, 12, 13 and 16 of the cached
                                // definition; the wait resumes in state 90 with the chosen row as
                                // text.
                                Common.WaitFor("complete", ba, this,
                                        _mopengrid._openshow(this.parent._mopenary[1], this.parent._mopenary[2],
                                        this.parent._mopenary[3], this.parent._mopenary[4], this.parent._mopenary[5],
                                        this.parent._mopenary[6], this.parent._mopenary[7], this.parent._mopenary[8],
                                        this.parent._mopenary[9], (int) Double.parseDouble(this.parent._mopenary[10]),
                                        false, this.parent._mopenary[12], this.parent._mopenary[13], false, false,
                                        this.parent._mopenary[16], (erppublic._ftypereturn) Common.Null));
                                state = 90;
                                return;
                            case 58:
                                state = 78;
                                // An empty answer means nothing was chosen, and the control keeps
                                // its value.
                                if (_resustr.length() > 0) {
                                    state = 60;
                                }
                                continue;
                            case 60:
                                state = 61;
                                continue;
                            case 61:
                                state = 77;
                                catchState = 72;
                                state = 63;
                                continue;
                            case 63:
                                // result is "code<TAB>name"
                                state = 64;
                                catchState = 72;
                                // Appending a tab and a space guarantees a second item, so a
                                // result without a name still gives _d[1].
                                _d = Regex.Split("\t", _resustr + "\t ");
                                this.parent._medt.setText(BA.ObjectToCharSequence(_d[0]));
                                continue;
                            case 64:
                                state = 67;
                                // Only style 2 has the name label; style 3 shows just the code.
                                if (this.parent._mstyle == 2) {
                                    state = 66;
                                }
                                continue;
                            case 66:
                                state = 67;
                                // The label's text size is fitted to the label before the name is
                                // shown, starting from 15.
                                this.parent._mlab.setTextSize(erppublic._getmaxfontsize(ba, this.parent._mlab.getWidth(),
                                        this.parent._mlab.getHeight(), _d[1], 15.0F, 0, (byte) 1,
                                        this.parent._mtextsize));
                                this.parent._mlab.setText(BA.ObjectToCharSequence(_d[1]));
                                continue;
                            case 67:
                                state = 70;
                                if (B4XViewWrapper.XUI.SubExists(ba, this.parent._mcallback,
                                        this.parent._meventname + "_ItemClick", 2)) {
                                    state = 69;
                                }
                                continue;
                            case 69:
                                state = 70;
                                // ItemClick receives the code and the name here, not an index.
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_ItemClick",
                                        _d[0], _d[1]);
                                continue;
                            case 70:
                                state = 77;
                                continue;
                            case 72:
                                state = 73;
                                catchState = 80;
                                continue;
                            case 73:
                                state = 76;
                                // If writing the result failed, the style 2 label is cleared so it
                                // does not show a stale name.
                                if (this.parent._mstyle == 2) {
                                    state = 75;
                                }
                                continue;
                            case 75:
                                state = 76;
                                this.parent._mlab.setText(BA.ObjectToCharSequence(""));
                                continue;
                            case 76:
                                state = 77;
                                continue;
                            case 77:
                                state = 78;
                                catchState = 80;
                                continue;
                            case 78:
                                state = 81;
                                continue;
                            case 80:
                                state = 81;
                                catchState = 0;
                                // Errors are logged and the click ends without changing the
                                // control further.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 81:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 82:
                                state = 7;
                                // The owner's completion value is read but the flow continues
                                // through IsCancel in state 7.
                                _resuboolean = (Boolean) os[0];
                                continue;
                            case 83:
                                state = 33;
                                if (this.step23 > 0 && _i <= limit23 || this.step23 < 0 && _i >= limit23) {
                                    state = 26;
                                }
                                continue;
                            case 84:
                                state = 83;
                                _i += this.step23;
                                continue;
                            case 85:
                                state = 39;
                                if (this.step36 > 0 && _i <= limit36 || this.step36 < 0 && _i >= limit36) {
                                    state = 38;
                                }
                                continue;
                            case 86:
                                state = 85;
                                _i += this.step36;
                                continue;
                            case 87:
                                state = 45;
                                if (this.step43 > 0 && _i <= limit43 || this.step43 < 0 && _i >= limit43) {
                                    state = 44;
                                }
                                continue;
                            case 88:
                                state = 87;
                                _i += this.step43;
                                continue;
                            case 89:
                                state = 50;
                                _resustr = (String) os[0];
                                this.parent._mopenary[1] = _resustr;
                                continue;
                            case 90:
                                state = 58;
                                _resustr = (String) os[0];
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

    /**
     * Resumable body of _mimg_click: the spinner styles open or load their list, style 5 opens a
     * date picker seeded from the edit text and writes the picked date back, and styles 9 and 12
     * raise <event>_Click; errors are logged.
     */
    public static class ResumableSub_mImg_Click extends BA.ResumableSub {
        public ResumableSub_mImg_Click(erp80.library.erpcombobox parent) {
            this.parent = parent;
        }
        erp80.library.erpcombobox parent;
        String _a = "";
        erp80.library.erpdatepicker _mseldate = null;
        String _resudate = "";
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        return;

                    case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 47;
this.catchState = 46;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 46;
if (true) break;

case 4:
// branch on the combo box style
this.state = 44;
// Styles without an image view, such as 0 or 2, match no branch and the sub ends at once.
if (parent._mstyle==1) { 
this.state = 6;
}else 
{if (parent._mstyle==8) { 
this.state = 8;
}else {
if (parent._mstyle==5) { 
this.state = 16;
}else if (
parent._mstyle==9 || parent._mstyle==12) { 
this.state = 39;
}}}
if (true) break;

case 6:
this.state = 44;
// Style 1 opens the spinner just as a tap on the edit does.
parent._openspinner();
if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 14;
// A locked or unlocked style 8 loads templates when no format is set and opens the spinner
// otherwise.
if (parent._mformat.length()==0) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
parent._openloadspi();
if (true) break;

case 13:
this.state = 14;
parent._openspinner();
if (true) break;

case 14:
this.state = 44;
if (true) break;

case 16:
this.state = 17;
_a = "";
// The picker starts from the trimmed edit text.
_a = parent._medt.getText().trim();
if (true) break;

case 17:
this.state = 26;
// An empty edit starts from the current date when a format is set; otherwise the picker receives
// the empty text.
if (_a.length()==0) { 
this.state = 19;
}else {
this.state = 25;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if (parent._mformat.length()>0) { 
this.state = 22;
}if (true) break;

case 22:
// empty text: start from the current date
this.state = 23;
_a = parent._erppublic._formatdate(ba,parent._erppublic._getdati(ba,false,"",6,""),parent._mformat,"","");
if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
this.state = 26;
// Existing text is reformatted so the picker receives it in the control's format.
_a = parent._erppublic._formatdate(ba,_a,parent._mformat,"","");
if (true) break;

case 26:
this.state = 27;
_mseldate = new erp80.library.erpdatepicker();
_mseldate._initialize(ba,parent,"");
// The wait resumes in state 48 with the picked date as text.
parent.__c.WaitFor("complete", ba, this, _mseldate._getdate(_a));
this.state = 48;
return;
case 27:
this.state = 37;
// An empty answer leaves the control unchanged.
if (_resudate.length()>0) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 33;
if (parent._mformat.length()>0) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
// The picked date is converted to the control's format before it is stored and shown.
_resudate = parent._erppublic._formatdate(ba,_resudate,parent._mformat,"","");
if (true) break;

case 33:
this.state = 36;
// TextChanged is raised before _mtext is replaced, so it receives the old value and the new date.
if (parent._xui.SubExists(ba,parent._mcallback,"" +parent._meventname+ "_TextChanged",2)) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
parent.__c.CallSubNew3(ba,parent._mcallback,"" +parent._meventname+ "_TextChanged",(Object)(parent._mtext),(Object)(_resudate));
if (true) break;

case 36:
this.state = 37;
// The date is written without raising the guard, so the edit handler also sees the change and may
// filter it.
parent._mtext = _resudate;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
if (true) break;

case 37:
this.state = 44;
if (true) break;

case 39:
this.state = 40;
if (true) break;

case 40:
this.state = 43;
// Styles 9 and 12 only report the tap to the owner.
if (parent._xui.SubExists(ba,parent._mcallback,"" +parent._meventname+ "_Click",0)) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
parent.__c.CallSubNew(ba,parent._mcallback,"" +parent._meventname+ "_Click");
if (true) break;

case 43:
this.state = 44;
// This return leaves the sub without passing the final states, which only reset the state fields.
if (true) return;

case 44:
this.state = 47;
if (true) break;

case 46:
this.state = 47;
this.catchState = 0;
parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
if (true) break;

case 47:
this.state = -1;
this.catchState = 0;
if (true) break;

case 48:
this.state = 27;
_resudate = (String) result[0];
if (true) break;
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
 * Resumable body of _mopenlink: resolves the link parameters, finds the mold for this application
 * type, follows its chain of redirects and passes the result to Mold_Click on the global mold
 * callback.
 */
public static class ResumableSub_mOpenLink extends BA.ResumableSub {
public ResumableSub_mOpenLink(erp80.library.erpcombobox parent,String _ttext) {
this.parent = parent;
this._ttext = _ttext;
}
erp80.library.erpcombobox parent;
String _ttext;
String[] _c = null;
int _i = 0;
int _j = 0;
erp80.library.erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
String _mmoldno = "";
List _listrs = null;
String _a = "";
int _v = 0;
erppublic._ftypeparameter _mpara = null;
/**
 * Loop bounds for the parameter loop; set in state 10.
 */
int limit;
int step;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
_i = 0;
_j = 0;
_run = new erp80.library.erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
this.state = 51;
this.catchState = 50;
this.state = 3;
if (true) break;

case 3:
// the link holds colon separated fields: mold number followed by its parameters
this.state = 4;
this.catchState = 50;
// A fresh erprun serves all queries of this sub.
_run._initialize(ba);
_c = parent.__c.Regex.Split(":",parent._mlink+": ");
// The appended colon and space guarantee a final item; a link needs at least six real fields,
// since A:B:C:D:E:F becomes seven items and gives _j 6, or the sub returns.
_j = (int) (_c.length-1);
if (true) break;

case 4:
this.state = 9;
// Too short a link ends the sub at once without any query.
if (_j<6) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
if (true) return;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 21;
step = 1;
limit = (int) (_j-1);
// Items 1 to _j - 1 are resolved in place; item 0, the mold number, and the appended item stay as
// written.
_i = (int) (1) ;
this.state = 52;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
// [T] marks a literal value, [M] the current text, anything else names an object
this.state = 20;
if (_c[_i].startsWith("[T]")) { 
this.state = 15;
}else if (_c[_i].startsWith("[M]")) { 
this.state = 17;
}else {
if (_c[_i].trim().length()>0) { 
this.state = 19;
}}if (true) break;

case 15:
this.state = 20;
_c[_i] = _c[_i].substring((int) (3));
if (true) break;

case 17:
this.state = 20;
// [M] takes the text passed to _mopenlink, which is the current edit text.
_c[_i] = _ttext;
if (true) break;

case 19:
this.state = 20;
// Other non-blank items are names of fields whose current value is fetched; blank items stay as
// they are.
_c[_i] = parent._fungetvaluebyobjname(_c[_i]);
if (true) break;

case 20:
this.state = 53;
if (true) break;

case 21:
this.state = 22;
// Item 0 is the starting mold number for the queries below.
_mmoldno = _c[(int) (0)];
_sb.Initialize();
_sb.Append("\t").Append(BA.NumberToString(parent._erppublic._applicatype)).Append("\t").Append(_mmoldno);
// The first query resumes in state 54; rows are read from index 1, so a size below 2 means no
// usable row.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TR001,TR017 FROM SYSTR WHERE TR018=@0 AND TR019=@1",_sb.ToString()));
this.state = 54;
return;
case 22:
this.state = 25;
// No match for this application type triggers a second query with type 0.
if (_listrs.getSize()<2) { 
this.state = 24;
}if (true) break;

case 24:
// nothing for this application type, fall back to type 0
this.state = 25;
_sb.Initialize();
_sb.Append("\t").Append("0").Append("\t").Append(_mmoldno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TR001,TR017 FROM SYSTR WHERE TR018=@0 AND TR019=@1",_sb.ToString()));
this.state = 55;
return;
case 25:
this.state = 28;
if (_listrs.getSize()>1) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
// Column 0 of the first usable row replaces the mold number.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_mmoldno = BA.ObjectToString(_temprs.Get("0"));
if (true) break;

case 28:
this.state = 29;
// The query column name is built with the app's language grid setting, so a different language
// reads another column.
_a = "SELECT TR015,TR"+parent._erppublic._languagegrid+"12,TR017 FROM SYSTR WHERE TR001=@0";
_v = 0;
if (true) break;

case 29:
// follow the chain of redirected molds
this.state = 48;
this.state = 31;
if (true) break;

case 31:
this.state = 32;
// Each pass looks up the current mold and resumes in state 56.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),_a,"\t"+_mmoldno));
this.state = 56;
return;
case 32:
this.state = 47;
// A non-empty first column names the next mold and the loop continues; an empty column or no row
// ends the chain. Example: A redirects to B and B has an empty redirect, so the final mold is B
// after two queries.
if (_listrs.getSize()>1) { 
this.state = 34;
}else {
this.state = 46;
}if (true) break;

case 34:
this.state = 35;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_a = BA.ObjectToString(_temprs.Get("0"));
if (true) break;

case 35:
this.state = 44;
// The counter grows once per redirect followed.
if (_a.length()>0) { 
this.state = 37;
}else {
this.state = 43;
}if (true) break;

case 37:
this.state = 38;
_mmoldno = _a;
_v++;
if (true) break;

case 38:
this.state = 41;
// More than 255 redirects shows a toast and stops with the last mold reached.
if (_v>255) { 
this.state = 40;
}if (true) break;

case 40:
// stop following the chain after too many steps
this.state = 41;
parent._merp._toastmessageshow2("可能进入死循环！",parent.__c.False);
this.state = 48;
if (true) continue;

case 41:
this.state = 44;
if (true) break;

case 43:
this.state = 44;
this.state = 48;
if (true) continue;

case 44:
this.state = 47;
if (true) break;

case 46:
this.state = 47;
this.state = 48;
if (true) continue;

case 47:
this.state = 29;
if (true) continue;

case 48:
this.state = 51;
_mpara = new erppublic._ftypeparameter();
_mpara.Initialize();
// Para0 receives the resolved mold, while the first argument to Mold_Click is item 0 as written;
// items 2 to 6 become Para1 to Para5.
_mpara.Para0 = _mmoldno;
_mpara.Para1 = _c[(int) (2)];
_mpara.Para2 = _c[(int) (3)];
_mpara.Para3 = _c[(int) (4)];
_mpara.Para4 = _c[(int) (5)];
_mpara.Para5 = _c[(int) (6)];
// The callback is called directly, without checking that it has a Mold_Click sub.
parent.__c.CallSubNew3(ba,parent._erppublic._moldcallback,"Mold_Click",(Object)(_c[(int) (0)]),(Object)(_mpara));
if (true) break;

case 50:
this.state = 51;
this.catchState = 0;
parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
if (true) break;

case 51:
this.state = -1;
this.catchState = 0;
if (true) break;

case 52:
this.state = 21;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 12;
if (true) break;

case 53:
this.state = 52;
_i = ((int)(0 + _i + step)) ;
if (true) break;

case 54:
this.state = 22;
_listrs = (List) result[0];
if (true) break;

case 55:
this.state = 25;
_listrs = (List) result[0];
if (true) break;

case 56:
this.state = 32;
_listrs = (List) result[0];
if (true) break;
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
     * Resumable body of _openinput. The normal path shows an input dialog and writes the confirmed
     * text into the control; the long-press path asks for confirmation, reads a template text,
     * stores it as a new numbered template row and adds it to the list. Every exit clears
     * erppublic._isoninputbox.
     */
    public static class ResumableSub_OpenInput extends BA.ResumableSub {
      public ResumableSub_OpenInput(erpcombobox parent,
          boolean islong) {
        this.parent = parent;
        this._mislong = islong;
      }

      erpcombobox parent;
      boolean _mislong;
      int _answer = 0;
      erpinput _minput = null;

      erppublic._ftypereturn _typeresu = null;

      StringBuilderWrapper _sb = null;
      erprun _run = null;
      String _resuid = "";

      @Override
      public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
          try {
            while (true) {
              switch (this.state) {
                case -1:
                  anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
                  return;

                case 0:
                  this.state = 1;
                  continue;

                case 1:
                  //try
                  this.state = 32;
                  this.catchState = 31;
                  this.state = 3;
                  continue;

                case 3:
                  this.state = 4;
                  this.catchState = 31;
                  continue;

                case 4:
                  this.state = 11;
                  // Only the template path asks for confirmation first.
                  if (this._mislong) {
                      this.state = 6;
                  }
                  continue;

                case 6:
                  // on a long press, ask before adding a template entry
                  this.state = 7;
                  anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (parent._merp._msgbox2async2("是否添加信息模板以供下拉选择?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True)));
                  this.state = 33;
                  return;

                case 33:
                  this.state = 7;
                  this._answer = (Integer) result[0];
                  continue;

                case 7:
                  this.state = 10;
                  // Any answer other than the positive one clears the flag and completes with
                  // false.
                  if (this._answer!=parent._merp._positive) { 
                      this.state = 9;
                  }
                  continue;

                case 9:
                  this.state = 10;
                  // The flag is cleared here because this exit skips state 29.
                  erppublic._isoninputbox = false;
                  anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
                  return;

                case 10:
                  this.state = 11;
                  continue;

                case 11:
                  this.state = 12;
                  // One input helper serves both paths; it is given the control as owner.
                  this._minput = new erpinput();
                  this._minput._initialize(ba,parent,"");
                  continue;

                case 12:
                  this.state = 29;
                  if (this._mislong) {
                      this.state = 14;
                      continue;
                  }
                  this.state = 20;
                  continue;

                case 14:
                  this.state = 15;
                  // The template dialog gets no check rule and length 0, unlike the normal dialog
                  // below, and starts from the current edit text.
                  anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (this._minput._show(parent._erppublic._strformat(ba,"请输入{0}模板信息",parent._mcaption),(byte)(0),parent._minputtype,"","",parent._mformat,(int) (0),parent._medt.getText(),parent._mtitle,parent._mcaption,anywheresoftware.b4a.keywords.Common.True,"","","","","",anywheresoftware.b4a.keywords.Common.Null)));
                  this.state = 34;
                  return;

                case 34:
                  this.state = 15;
                  this._typeresu = (erppublic._ftypereturn) result[0];
                  continue;

                case 15:
                  this.state = 18;
                  // Only a confirmed, non-empty template is stored.
                  if (this._typeresu.Sure==anywheresoftware.b4a.keywords.Common.True && this._typeresu.ReturnStr.length()>0) { 
                      this.state = 17;
                  }
                  continue;

                case 17:
                  // look up the highest template number stored for this field
                  this.state = 18;
                  this._sb = new StringBuilderWrapper();
                  this._run = new erprun();
                  this._sb.Initialize();
                  this._sb.Append("\t").Append(parent._mgrid);
                  this._sb.Append("\t").Append(parent._mname);
                  this._run._initialize(ba);
                  // The highest template number stored for this grid and field is read first; the
                  // wait resumes in state 35.
                  anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (this._run._asp1(BA.NumberToString(0),(byte)(1),"SELECT MAX(MI004) FROM ADMMI WHERE MI001=@0 AND MI002=@1",this._sb.ToString())));
                  this.state = 35;
                  return;

                case 35:
                  // store the new template with the next number and add it to the list
                  this.state = 18;
                  this._resuid = (String) result[0];
                  this._sb.Initialize();
                  this._sb.Append("\t").Append(parent._erppublic._landinggroup);
                  this._sb.Append("\t").Append(parent._erppublic._landinguserno);
                  this._sb.Append("\t").Append(parent._erppublic._getdati(ba,anywheresoftware.b4a.keywords.Common.False,"",(int) (0),""));
                  // The next number is the stored maximum plus one: a maximum of 4 gives 5.
                  this._sb.Append("\t").Append(BA.NumberToString(Double.parseDouble(parent._erppublic._val(ba,this._resuid))+1.0));
                  this._sb.Append("\t").Append(this._typeresu.ReturnStr);
                  this._sb.Append("\t").Append("");
                  this._sb.Append("\t").Append(parent._mgrid);
                  this._sb.Append("\t").Append(parent._mname);
                  this._sb.Append("\t").Append(parent._mprogramid);
                  // The insert is started without waiting for it, and the text is added to the
                  // list at once.
                  this._run._asp1(BA.NumberToString(0),(byte)(2),"INSERT INTO ADMMI (GroupNo,Creator,EditDate,MI004,MI005,MI006,MI001,MI002,MI003) VALUES (@0,@1,@2,@3,@4,@5,@6,@7,@8)",this._sb.ToString());
                  // The template is added as value and caption, with true so no validation runs.
                  parent._additem(this._typeresu.ReturnStr,this._typeresu.ReturnStr,anywheresoftware.b4a.keywords.Common.True);
                  continue;

                case 18:
                  this.state = 29;
                  continue;

                case 20:
                  this.state = 21;
                  // The normal dialog passes the check rule, format and length limit so the input
                  // box can apply them.
                  anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (this._minput._show(parent._erppublic._strformat(ba,"请输入{0}信息",parent._mcaption),(byte)(0),parent._minputtype,"",parent._mcheck,parent._mformat,parent._mmaxlength,parent._medt.getText(),parent._mtitle,parent._mcaption,anywheresoftware.b4a.keywords.Common.True,"","","","","",anywheresoftware.b4a.keywords.Common.Null)));
                  this.state = 36;
                  return;

                case 36:
                  this.state = 21;
                  this._typeresu = (erppublic._ftypereturn) result[0];
                  continue;

                case 21:
                  this.state = 28;
                  // A dialog that was not confirmed leaves the control unchanged.
                  if (this._typeresu.Sure==anywheresoftware.b4a.keywords.Common.True) { 
                      this.state = 23;
                  }
                  continue;

                case 23:
                  this.state = 24;
                  // The guard keeps the edit handler from treating the new text as typing.
                  parent._mrunnow = anywheresoftware.b4a.keywords.Common.True;
                  parent._mtext = this._typeresu.ReturnStr;
                  parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
                  parent._mrunnow = anywheresoftware.b4a.keywords.Common.False;
                  // Free input is not a list position, so the index becomes -1.
                  parent._mselectedindex = (int) (-1);
                  continue;

                case 24:
                  this.state = 27;
                  if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_ItemClick",(int) (2))==anywheresoftware.b4a.keywords.Common.True) { 
                      this.state = 26;
                  }
                  continue;

                case 26:
                  this.state = 27;
                  // ItemClick receives the text and -1.
                  anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_ItemClick",parent._mtext,-1);
                  continue;

                case 27:
                  this.state = 28;
                  continue;

                case 28:
                  this.state = 29;
                  continue;

                case 29:
                  this.state = 32;
                  // Successful completion clears the flag and returns true.
                  erppublic._isoninputbox = false;
                  anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
                  return;

                case 31:
                  this.state = 32;
                  this.catchState = 0;
                  parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
                  // After an error the flag is also cleared, so later taps can open a dialog
                  // again.
                  erppublic._isoninputbox = false;
                  anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
                  return;

                case 32:
                  this.state = -1;
                  this.catchState = 0;
                  continue;

                default:
                  continue;
              }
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
     * Resumable body of _openloadspi: reads the stored templates for this grid and field into both
     * lists, or shows a single placeholder row when there are none, then opens the spinner.
     */
    public static class ResumableSub_OpenLoadSpi extends BA.ResumableSub {
      public ResumableSub_OpenLoadSpi(erpcombobox parent) {
        this.parent = parent;
      }

      erpcombobox parent;
      int limit12;
      int step12;
      erprun _run = null;

      List _listrs = null;

      int _j = 0;
      String _a = "";
      Map _temprs = null;

      int _i = 0;

      @Override
      public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
          try {
            while (true) {
              switch (this.state) {
                case -1:
                  return;

                case 0:
                  this.state = 1;
                  _run = new erprun();
                  continue;

                case 1:
                  //try
                  this.state = 16;
                  this.catchState = 15;
                  this.state = 3;
                  continue;

                case 3:
                  this.state = 4;
                  this.catchState = 15;
                  _run._initialize(ba);
                  // Templates are ordered by number and text; the wait resumes in state 17 with
                  // the rows.
                  anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (_run._asp0(BA.NumberToString(0),"SELECT MI005 FROM ADMMI WHERE MI001=@0 AND MI002=@1 ORDER BY MI004,MI005","\t"+parent._mgrid+"\t"+parent._mname)));
                  this.state = 17;
                  return;

                case 17:
                  this.state = 4;
                  this._listrs = (List) result[0];
                  _j = (int) (_listrs.getSize()-1);
                  // The spinner is emptied before either branch adds rows.
                  parent._mspi.Clear();
                  continue;

                case 4:
                  this.state = 13;
                  // _j is the last row index and row 0 is skipped, so _j above 0 means at least
                  // one template.
                  if (_j>0) { 
                    this.state = 6;
                    continue;
                  }
                  this.state = 12;
                  continue;

                case 6:
                  this.state = 7;
                  _a = "";
                  _temprs = new Map();
                  // The lists are replaced, not appended to, so repeated loads do not duplicate
                  // templates.
                  parent._mliststr.Clear();
                  parent._mlist.Clear();
                  continue;

                case 7:
                  // rows are read from index 1 up to the last one
                  this.state = 10;
                  this.step12 = 1;
                  this.limit12 = _j;
                  _i = (int) (1);
                  this.state = 18;
                  continue;

                case 18:
                  this.state = 10;
                  if ((this.step12 > 0 && _i <= this.limit12) || (this.step12 < 0 && _i >= this.limit12)) {
                    this.state = 9;
                  }
                  continue;

                case 19:
                  this.state = 18;
                  _i = ((int)(0 + _i + this.step12));
                  continue;

                case 9:
                  this.state = 19;
                  _temprs = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(_i))));
                  // Column 0 holds the template text, used as both value and caption.
                  _a = BA.ObjectToString(_temprs.Get((Object)("0")));
                  parent._mliststr.Add((Object)(_a));
                  parent._mlist.Add((Object)(_a));
                  continue;

                case 10:
                  this.state = 13;
                  // The spinner receives all captions at once after the loop.
                  parent._mspi.AddAll(parent._mliststr);
                  continue;

                case 12:
                  this.state = 13;
                  // The placeholder row goes to the spinner only, not to the lists.
                  parent._mspi.Add("长按添加预设");
                  continue;

                case 13:
                  this.state = 16;
                  continue;

                case 15:
                  this.state = 16;
                  this.catchState = 0;
                  parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
                  continue;

                case 16:
                  this.state = -1;
                  this.catchState = 0;
                  // This final state runs after success and after a logged error; the single-space
                  // format makes later taps open the spinner without reloading.
                  parent._mformat = " ";
                  parent._openspinner();
                  continue;

                default:
                  continue;
              }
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
	 * Resumable body of _repaint: removes all children of _pbase, creates the views for the
	 * current style with the stored colours, size, font, lock state and text, sets the base
	 * background and finally hooks click and long-click listeners on the edit. Styles 6, 9 and 11
	 * return before that last step, and style 12 may pause while its RTF image loads.
	 */
	public static class ResumableSub_Repaint extends BA.ResumableSub {
		int limit351;
		int step351;
		int _l = 0;
		int _w = 0;
		anywheresoftware.b4a.objects.drawable.ColorDrawable _codr = null;
		anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mtypeface = null;
		anywheresoftware.b4j.object.JavaObject _paint = null;
		anywheresoftware.b4j.object.JavaObject _jo = null;
		anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _topt = null;
		String _a = "";
		int _i = 0;
		boolean _resu = false;
		anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
		erp80.library.erpcombobox parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {

            switch (state) {
                case -1:
					return;

                case 0:
state = 1;
_l = 0;
_w = 0;
_codr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_mtypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
if (true) break;

case 1:
this.state = 276;
this.catchState = 275;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 275;
// All children are removed first, so each wrapper below is initialised again and old views are
// dropped.
parent._pbase.RemoveAllViews();
if (true) break;

case 4:
this.state = 9;
// The typeface follows _mfontbold and is applied to every text view created below.
if (parent._mfontbold) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_mtypeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD));
 if (true) break;

case 8:
this.state = 9;
_mtypeface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT));
 if (true) break;

case 9:
this.state = 10;
// The radius is recalculated from the current height, so later frame drawing uses the new size.
parent._mradius = (float) (parent.__c.Min(parent._mheight*0.15,parent.__c.DipToCurrent((int) (5))));
if (true) break;

case 10:
// one layout branch per style
this.state = 265;
// Style values outside 0 to 12, including 99, take the generic edit branch at 249.
if (parent._mstyle == 0) {
this.state = 12;
}else if (parent._mstyle == 1) {
this.state = 29;
}else if (parent._mstyle == 2) {
this.state = 51;
}else if (parent._mstyle == 3) {
this.state = 80;
}else if (parent._mstyle == 4) {
this.state = 109;
}else if (parent._mstyle == 5) {
this.state = 126;
}else if (parent._mstyle == 6) {
this.state = 148;
}else if (parent._mstyle == 7) {
this.state = 172;
}else if (parent._mstyle == 8) {
this.state = 186;
}else if (parent._mstyle == 9) {
this.state = 206;
}else if (parent._mstyle == 10) {
this.state = 208;
}else if (parent._mstyle == 11) {
this.state = 222;
}else if (parent._mstyle == 12) {
this.state = 237;
}else {
this.state = 249;
}if (true) break;

case 12:
this.state = 13;
// The event name mEdt routes the edit's events to the _medt_ handlers of this class.
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 13:
this.state = 18;
// Locked edits get input type 0 so no keyboard appears; unlocked ones use the stored type.
if (parent._mlocked) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
parent._medt.setInputType((int) (0));
if (true) break;

case 17:
this.state = 18;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 18:
this.state = 19;
parent._medt.setSingleLine(parent.__c.True);
// Force Done shows a Done key, whose press reaches _medt_enterpressed.
parent._medt.setForceDoneButton(parent.__c.True);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
if (true) break;

case 19:
this.state = 22;
if (parent._mlink.length()>0) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_paint = new anywheresoftware.b4j.object.JavaObject();
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(parent._medt.getObject())));
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _paint.RunMethod("getPaint",(java.lang.Object[])(parent.__c.Null))));
// underline (8) plus anti-alias (1)
_paint.RunMethod("setFlags",new Object[]{(Object)(9)});
 if (true) break;

case 22:
this.state = 27;
// The edit is filled only when there is text, so an empty value leaves the new edit blank.
if (parent._mtext.length()>0) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 27:
this.state = 265;
// Children are inset 1dip from each edge: for a 200 by 40 pixel control at scale 1 the edit is 198
// by 38 at 1,1.
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-parent.__c.DipToCurrent((int) (2)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
// The plain edit draws its own frame, so the panel background is removed.
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 35;
// The icon column is 24dip on controls at least 62dip wide, otherwise 40% of the inner width: a 50
// pixel control at scale 1 gets (50 - 2) * 0.4 = 19.
if (parent._mwidth<parent.__c.DipToCurrent((int) (62))) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (2)))*0.4);
 if (true) break;

case 34:
this.state = 35;
_w = parent.__c.DipToCurrent((int) (24));
 if (true) break;

case 35:
this.state = 36;
parent._mspi.Initialize(ba,"mSpi");
parent._mspi.setTextColor(parent._mtextcolor);
parent._mspi.setTextSize(parent._mtextsize);
// The spinner shows the captions from _mliststr.
parent._mspi.AddAll(parent._mliststr);
if (true) break;

case 36:
this.state = 43;
if (parent._mtext.length()>0) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
// A stored text selects its row; an unknown text leaves the spinner on its first row and the index
// at -1.
parent._mselectedindex = parent._fungetindex(parent._mtext);
 if (true) break;

case 39:
this.state = 42;
if (parent._mselectedindex>-1) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
parent._mspi.setSelectedIndex(parent._mselectedindex);
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 44;
// Spinner and edit share one rectangle and the edit is added after it, so the edit is drawn on top
// and shows the selection.
parent._pbase.AddView((android.view.View)(parent._mspi.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-_w-parent.__c.DipToCurrent((int) (1)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
// Style 1 never takes typing, whatever the lock state.
parent._medt.setInputType((int) (0));
parent._medt.setSingleLine(parent.__c.True);
_codr.Initialize(parent._mbackcolor,(int) (parent._mradius));
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
if (true) break;

case 44:
this.state = 49;
if (parent._mtext.length()>0) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 49;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 49:
this.state = 265;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-_w-parent.__c.DipToCurrent((int) (1)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._mimg.Initialize(ba,"mImg");
parent._mimg.setGravity(parent.__c.Gravity.FILL);
parent._mimg.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"icon_down2").getObject()));
// square icon, vertically centred at the right edge
parent._pbase.AddView((android.view.View)(parent._mimg.getObject()),(int) (parent._mwidth-_w),(int) ((parent._mheight-_w)/2.0),_w,_w);
// The frame is drawn on the panel because the spinner's edit has a borderless fill.
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._pbase.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 51:
this.state = 52;
_l = parent.__c.DipToCurrent((int) (1));
// Style 2 layout from left to right: edit at 30% of the inner width, lookup button, then the
// label. For a 304 pixel control at scale 1 the edit is 90 wide, the button starts at 93 and is 35
// wide, and the label starts at 130 and is 174 wide.
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (4)))*0.3);
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 52:
this.state = 57;
if (parent._mlocked) { 
this.state = 54;
}else {
this.state = 56;
}if (true) break;

case 54:
this.state = 57;
parent._medt.setInputType((int) (0));
 if (true) break;

case 56:
this.state = 57;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 57:
this.state = 58;
parent._medt.setSingleLine(parent.__c.True);
parent._medt.setForceDoneButton(parent.__c.True);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
if (true) break;

case 58:
this.state = 61;
if (parent._mlink.length()>0) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
_paint = new anywheresoftware.b4j.object.JavaObject();
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(parent._medt.getObject())));
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _paint.RunMethod("getPaint",(java.lang.Object[])(parent.__c.Null))));
// underline (8) plus anti-alias (1)
_paint.RunMethod("setFlags",new Object[]{(Object)(9)});
 if (true) break;

case 61:
this.state = 66;
if (parent._mtext.length()>0) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 66;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 66:
this.state = 67;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),_w,parent._mheight-parent.__c.DipToCurrent((int) (2)));
_l = (int) (_l+_w+parent.__c.DipToCurrent((int) (2)));
if (true) break;

case 67:
this.state = 72;
// The button is 35dip on controls wider than 80dip and half the inner width on narrower ones.
if (parent._mwidth>parent.__c.DipToCurrent((int) (80))) { 
this.state = 69;
}else {
this.state = 71;
}if (true) break;

case 69:
this.state = 72;
_w = parent.__c.DipToCurrent((int) (35));
 if (true) break;

case 71:
this.state = 72;
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 72:
this.state = 73;
parent._mbut.Initialize(ba,"mBut");
if (true) break;

case 73:
this.state = 78;
// A locked control gets a disabled button in the second text colour.
if (parent._mlocked) { 
this.state = 75;
}else {
this.state = 77;
}if (true) break;

case 75:
this.state = 78;
parent._mbut.setTextColor(parent._mtextcolor2);
parent._mbut.setEnabled(parent.__c.False);
 if (true) break;

case 77:
this.state = 78;
parent._mbut.setTextColor(parent._mtextcolor);
parent._mbut.setEnabled(parent.__c.True);
 if (true) break;

case 78:
this.state = 265;
parent._mbut.setPadding(new int[]{parent.__c.DipToCurrent((int) (2)),parent.__c.DipToCurrent((int) (2)),parent.__c.DipToCurrent((int) (2)),parent.__c.DipToCurrent((int) (2))});
// The button text is fitted to the button size, starting from 16.
parent._mbut.setTextSize(parent._erppublic._getmaxfontsize(ba,_w,parent._mheight,"...",(float) (16),(int) (0),(byte) (0),parent._mtextsize));
parent._mbut.setText(BA.ObjectToCharSequence("..."));
parent._mbut.setSingleLine(parent.__c.True);
// The button gets its tint colours, corner and frame from the shared helper.
parent._erppublic._setbuttontintlist(ba,parent._mbut,parent.__c.Colors.RGB((int) (235),(int) (235),(int) (235)),parent.__c.Colors.White,parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (1)),parent.__c.Colors.LightGray,parent.__c.Colors.White,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._pbase.AddView((android.view.View)(parent._mbut.getObject()),_l,parent.__c.DipToCurrent((int) (1)),_w,parent._mheight-parent.__c.DipToCurrent((int) (2)));
_l = (int) (_l+_w+parent.__c.DipToCurrent((int) (2)));
parent._mlab.Initialize(ba,"");
parent._mlab.setTextColor(parent._mtextcolor);
parent._mlab.setTextSize(parent._mtextsize);
parent._mlab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._mlab.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
parent._mlab.setText(BA.ObjectToCharSequence(parent._mtitle));
parent._pbase.AddView((android.view.View)(parent._mlab.getObject()),_l,parent.__c.DipToCurrent((int) (1)),(int) (parent._mwidth-_l),parent._mheight-parent.__c.DipToCurrent((int) (2)));
// The panel background is removed because edit and button draw their own.
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 80:
this.state = 81;
if (true) break;

case 81:
this.state = 86;
if (parent._mwidth<parent.__c.DipToCurrent((int) (60))) { 
this.state = 83;
}else {
this.state = 85;
}if (true) break;

case 83:
this.state = 86;
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 85:
this.state = 86;
_w = parent.__c.DipToCurrent((int) (35));
 if (true) break;

case 86:
this.state = 87;
// Style 3: the edit fills the width left of the button. At 200 pixels and scale 1 the button is 35
// wide, the edit 161 and the button starts at 163.
_l = (int) (parent._mwidth-parent.__c.DipToCurrent((int) (4))-_w);
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 87:
this.state = 92;
if (parent._mlocked) { 
this.state = 89;
}else {
this.state = 91;
}if (true) break;

case 89:
this.state = 92;
parent._medt.setInputType((int) (0));
 if (true) break;

case 91:
this.state = 92;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 92:
this.state = 93;
parent._medt.setSingleLine(parent.__c.True);
parent._medt.setForceDoneButton(parent.__c.True);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
if (true) break;

case 93:
this.state = 96;
if (parent._mlink.length()>0) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 96;
_paint = new anywheresoftware.b4j.object.JavaObject();
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(parent._medt.getObject())));
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _paint.RunMethod("getPaint",(java.lang.Object[])(parent.__c.Null))));
// underline (8) plus anti-alias (1)
_paint.RunMethod("setFlags",new Object[]{(Object)(9)});
 if (true) break;

case 96:
this.state = 101;
if (parent._mtext.length()>0) { 
this.state = 98;
}if (true) break;

case 98:
this.state = 101;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 101:
this.state = 102;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),_l,parent._mheight-parent.__c.DipToCurrent((int) (2)));
_l = (int) (_l+parent.__c.DipToCurrent((int) (2)));
parent._mbut.Initialize(ba,"mBut");
if (true) break;

case 102:
this.state = 107;
if (parent._mlocked) { 
this.state = 104;
}else {
this.state = 106;
}if (true) break;

case 104:
this.state = 107;
parent._mbut.setTextColor(parent._mtextcolor2);
parent._mbut.setEnabled(parent.__c.False);
 if (true) break;

case 106:
this.state = 107;
parent._mbut.setTextColor(parent._mtextcolor);
parent._mbut.setEnabled(parent.__c.True);
 if (true) break;

case 107:
this.state = 265;
parent._mbut.setPadding(new int[]{parent.__c.DipToCurrent((int) (2)),parent.__c.DipToCurrent((int) (2)),parent.__c.DipToCurrent((int) (2)),parent.__c.DipToCurrent((int) (2))});
parent._mbut.setTextSize(parent._erppublic._getmaxfontsize(ba,_w,parent._mheight,"...",(float) (16),(int) (0),(byte) (0),parent._mtextsize));
parent._mbut.setText(BA.ObjectToCharSequence("..."));
parent._mbut.setSingleLine(parent.__c.True);
parent._erppublic._setbuttontintlist(ba,parent._mbut,parent.__c.Colors.RGB((int) (235),(int) (235),(int) (235)),parent.__c.Colors.White,parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (1)),parent.__c.Colors.LightGray,parent.__c.Colors.White,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._pbase.AddView((android.view.View)(parent._mbut.getObject()),_l,parent.__c.DipToCurrent((int) (1)),_w,parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 109:
this.state = 110;
// Style 4: the label takes 60% of the inner width on the right; for 202 pixels the edit is 80 wide
// and the label 120 wide, starting at 82.
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (2)))*0.6);
_l = (int) (parent._mwidth-parent.__c.DipToCurrent((int) (2))-_w);
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 110:
this.state = 115;
if (parent._mlocked) { 
this.state = 112;
}else {
this.state = 114;
}if (true) break;

case 112:
this.state = 115;
parent._medt.setInputType((int) (0));
 if (true) break;

case 114:
this.state = 115;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 115:
this.state = 116;
parent._medt.setSingleLine(parent.__c.True);
parent._medt.setForceDoneButton(parent.__c.True);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
if (true) break;

case 116:
this.state = 119;
if (parent._mlink.length()>0) { 
this.state = 118;
}if (true) break;

case 118:
this.state = 119;
_paint = new anywheresoftware.b4j.object.JavaObject();
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(parent._medt.getObject())));
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _paint.RunMethod("getPaint",(java.lang.Object[])(parent.__c.Null))));
// underline (8) plus anti-alias (1)
_paint.RunMethod("setFlags",new Object[]{(Object)(9)});
 if (true) break;

case 119:
this.state = 124;
if (parent._mtext.length()>0) { 
this.state = 121;
}if (true) break;

case 121:
this.state = 124;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 124:
this.state = 265;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),_l,parent._mheight-parent.__c.DipToCurrent((int) (2)));
_l = (int) (_l+parent.__c.DipToCurrent((int) (2)));
parent._mlab.Initialize(ba,"");
parent._mlab.setTextColor(parent._mtextcolor);
parent._mlab.setTextSize(parent._mtextsize);
parent._mlab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._mlab.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
parent._mlab.setText(BA.ObjectToCharSequence(parent._mtitle));
// The label shows the stored title next to the edit.
parent._pbase.AddView((android.view.View)(parent._mlab.getObject()),_l,parent.__c.DipToCurrent((int) (1)),_w,parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 126:
this.state = 127;
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
if (true) break;

case 127:
this.state = 132;
if (parent._mlocked) { 
this.state = 129;
}else {
this.state = 131;
}if (true) break;

case 129:
this.state = 132;
parent._medt.setInputType((int) (0));
 if (true) break;

case 131:
this.state = 132;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 132:
this.state = 133;
parent._medt.setSingleLine(parent.__c.True);
// The typeface is set after the input type here, so the input type change cannot replace it.
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
parent._medt.setForceDoneButton(parent.__c.True);
 if (true) break;

case 133:
this.state = 138;
if (parent._mtext.length()>0) { 
this.state = 135;
}if (true) break;

case 135:
this.state = 138;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 138:
this.state = 139;
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
if (true) break;

case 139:
this.state = 146;
// The date icon is half the inner width on narrow controls, the height less 4dip on low ones and
// 30dip otherwise; it is square and centred vertically.
if (parent._mwidth<parent.__c.DipToCurrent((int) (60))) { 
this.state = 141;
}else if (parent._mheight<parent.__c.DipToCurrent((int) (34))) {
this.state = 143;
}else {
this.state = 145;
}if (true) break;

case 141:
this.state = 146;
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 143:
this.state = 146;
_w = (int) (parent._mheight-parent.__c.DipToCurrent((int) (4)));
 if (true) break;

case 145:
this.state = 146;
_w = parent.__c.DipToCurrent((int) (30));
 if (true) break;

case 146:
this.state = 265;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),(int) (parent._mwidth-_w),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._mimg.Initialize(ba,"mImg");
parent._mimg.setGravity(parent.__c.Gravity.FILL);
parent._mimg.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"icon_setdate").getObject()));
// The icon is disabled while locked, so no picker opens.
parent._mimg.setEnabled(parent.__c.Not(parent._mlocked));
parent._pbase.AddView((android.view.View)(parent._mimg.getObject()),(int) (parent._mwidth-_w),(int) ((parent._mheight-_w)/2.0),_w,_w);
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 148:
this.state = 149;
parent._mchk.Initialize(ba,"mChk");
parent._mchk.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._mchk.setTextColor(parent._mtextcolor);
parent._mchk.setSingleLine(parent.__c.True);
parent._mchk.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
parent._mchk.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
// A locked checkbox is disabled, so its state cannot be toggled.
parent._mchk.setEnabled(parent.__c.Not(parent._mlocked));
if (true) break;

case 149:
this.state = 166;
// The checkbox follows the same numeric and Y rules as _additem and _settext.
if (parent.__c.IsNumber(parent._mtext)) { 
this.state = 151;
}else {
this.state = 159;
}if (true) break;

case 151:
this.state = 152;
if (true) break;

case 152:
this.state = 157;
if (!parent._erppublic._val(ba,parent._mtext).equals(BA.NumberToString(0))) { 
this.state = 154;
}else {
this.state = 156;
}if (true) break;

case 154:
this.state = 157;
parent._mchk.setChecked(parent.__c.True);
 if (true) break;

case 156:
this.state = 157;
parent._mchk.setChecked(parent.__c.False);
 if (true) break;

case 157:
this.state = 166;
 if (true) break;

case 159:
this.state = 160;
if (true) break;

case 160:
this.state = 165;
if ((parent._mtext.toUpperCase().equals("Y"))) { 
this.state = 162;
}else {
this.state = 164;
}if (true) break;

case 162:
this.state = 165;
parent._mchk.setChecked(parent.__c.True);
 if (true) break;

case 164:
this.state = 165;
parent._mchk.setChecked(parent.__c.False);
 if (true) break;

case 165:
this.state = 166;
 if (true) break;

case 166:
this.state = 167;
parent._pbase.AddView((android.view.View)(parent._mchk.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-parent.__c.DipToCurrent((int) (2)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
 if (true) break;

case 167:
this.state = 170;
if (parent._mcaption.length()>0) { 
this.state = 169;
}if (true) break;

case 169:
this.state = 170;
parent._mchk.setText(BA.ObjectToCharSequence(parent._mcaption));
// The caption is fitted to the width less 35dip and the height.
parent._mchk.setTextSize(parent._erppublic._getmaxfontsize(ba,parent._mwidth-parent.__c.DipToCurrent((int) (35)),parent._mheight,parent._mcaption,parent._mtextsize,(int) (0),(byte) (0),parent._mtextsize));
 if (true) break;

case 170:
this.state = 265;
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
// The checkbox style returns here, so no edit listeners are attached.
return;

case 172:
this.state = 173;
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
// The multi-line edit starts its text at the top.
parent._medt.setGravity(parent.__c.Gravity.TOP);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 173:
this.state = 178;
if (parent._mlocked) { 
this.state = 175;
}else {
this.state = 177;
}if (true) break;

case 175:
this.state = 178;
parent._medt.setInputType((int) (0));
 if (true) break;

case 177:
this.state = 178;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 178:
this.state = 179;
// Style 7 allows several lines without wrapping, so long lines scroll sideways.
parent._medt.setSingleLine(parent.__c.False);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (android.view.View)(parent._medt.getObject())));
// 0x02000000: no full-screen editor in landscape
_jo.RunMethod("setImeOptions",new Object[]{(Object)(33554432)});
// No wrapping means long lines scroll sideways rather than breaking.
parent._medt.setWrap(parent.__c.False);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
if (true) break;

case 179:
this.state = 184;
if (parent._mtext.length()>0) { 
this.state = 181;
}if (true) break;

case 181:
this.state = 184;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 184:
this.state = 265;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-parent.__c.DipToCurrent((int) (2)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 186:
this.state = 187;
if (true) break;

case 187:
this.state = 192;
if (parent._mwidth<parent.__c.DipToCurrent((int) (60))) { 
this.state = 189;
}else {
this.state = 191;
}if (true) break;

case 189:
this.state = 192;
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 191:
this.state = 192;
_w = parent.__c.DipToCurrent((int) (30));
 if (true) break;

case 192:
this.state = 193;
parent._mspi.Initialize(ba,"mSpi");
parent._mspi.setTextColor(parent._mtextcolor);
parent._mspi.setTextSize(parent._mtextsize);
parent._mspi.AddAll(parent._mliststr);
// Style 8 stacks spinner and edit like style 1, but its edit may take typing when unlocked.
parent._pbase.AddView((android.view.View)(parent._mspi.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-_w-parent.__c.DipToCurrent((int) (1)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 193:
this.state = 198;
if (parent._mlocked) { 
this.state = 195;
}else {
this.state = 197;
}if (true) break;

case 195:
this.state = 198;
parent._medt.setInputType((int) (0));
 if (true) break;

case 197:
this.state = 198;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 198:
this.state = 199;
parent._medt.setSingleLine(parent.__c.True);
// A borderless fill on the edit; the panel draws the frame below.
_codr.Initialize(parent._mbackcolor,(int) (parent._mradius));
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 199:
this.state = 204;
if (parent._mtext.length()>0) { 
this.state = 201;
}if (true) break;

case 201:
this.state = 204;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 204:
this.state = 265;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-_w-parent.__c.DipToCurrent((int) (1)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._mimg.Initialize(ba,"mImg");
parent._mimg.setGravity(parent.__c.Gravity.FILL);
parent._mimg.setBitmap((android.graphics.Bitmap)(parent._erppublic._getbmpfromxml(ba,"icon_down2").getObject()));
parent._pbase.AddView((android.view.View)(parent._mimg.getObject()),(int) (parent._mwidth-_w),(int) ((parent._mheight-_w)/2.0),_w,_w);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._pbase.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 206:
this.state = 265;
parent._mimg.Initialize(ba,"mImg");
parent._mimg.setGravity(parent.__c.Gravity.FILL);
parent._pbase.AddView((android.view.View)(parent._mimg.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-parent.__c.DipToCurrent((int) (2)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
// The image style uses a corner radius of 1 pixel and a frame 1dip wide.
_codr.Initialize2(parent._mbackcolor,(int) (1),parent.__c.DipToCurrent((int) (1)),parent.__c.Colors.LightGray);
parent._pbase.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
// The image style returns here, so no edit listeners are attached.
return;

case 208:
this.state = 209;
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
// The edit hides its characters.
parent._medt.setPasswordMode(parent.__c.True);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 209:
this.state = 214;
if (parent._mlocked) { 
this.state = 211;
}else {
this.state = 213;
}if (true) break;

case 211:
this.state = 214;
parent._medt.setInputType((int) (0));
 if (true) break;

case 213:
this.state = 214;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 214:
this.state = 215;
parent._medt.setSingleLine(parent.__c.True);
parent._medt.setForceDoneButton(parent.__c.True);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 215:
this.state = 220;
if (parent._mtext.length()>0) { 
this.state = 217;
}if (true) break;

case 217:
this.state = 220;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 220:
this.state = 265;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-parent.__c.DipToCurrent((int) (2)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 222:
this.state = 223;
// Style 11 builds one radio button per caption, each an equal share of the inner width: four
// options in 202 pixels get 50 each, starting at 1, 51, 101 and 151.
parent._moptcount = parent._mliststr.getSize();
_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (2)))/(double)parent._moptcount);
_l = parent.__c.DipToCurrent((int) (1));
_topt = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_a = "";
if (true) break;

case 223:
this.state = 230;
step351 = 1;
limit351 = parent._moptcount-1;
_i = (int) (0) ;
this.state = 277;
if (true) break;

case 225:
this.state = 226;
_topt.Initialize(ba,"mOpt");
_topt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
_topt.setTextColor(parent._mtextcolor);
_topt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
_topt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
// Locked options are disabled.
_topt.setEnabled(parent.__c.Not(parent._mlocked));
_a = BA.ObjectToString(parent._mliststr.Get(_i));
_topt.setText(BA.ObjectToCharSequence(_a));
_topt.setTextSize(parent._erppublic._getmaxfontsize(ba,parent._mwidth-parent.__c.DipToCurrent((int) (35)),parent._mheight,_a,parent._mtextsize,(int) (0),(byte) (0),parent._mtextsize));
parent._pbase.AddView((android.view.View)(_topt.getObject()),_l,parent.__c.DipToCurrent((int) (1)),_w,parent._mheight-parent.__c.DipToCurrent((int) (2)));
if (true) break;

case 226:
this.state = 229;
// An option is checked when its caption equals _mtext.
if (parent._mtext.equals(_a)) { 
this.state = 228;
}if (true) break;

case 228:
this.state = 229;
_topt.setChecked(parent.__c.True);
 if (true) break;

case 229:
this.state = 278;
_l = _l+_w;
 if (true) break;

case 230:
this.state = 235;
// A custom background colour gets a framed drawable; the default colour set in _initialize leaves
// the panel without background.
if (parent._mbackcolor!=parent.__c.Colors.RGB((int) (237),(int) (237),(int) (237))) { 
this.state = 232;
}else {
this.state = 234;
}if (true) break;

case 232:
this.state = 235;
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._pbase.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 234:
this.state = 235;
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 235:
this.state = 265;
// The option style returns here, so no edit listeners are attached.
return;

case 237:
this.state = 238;
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
// The RTF edit starts its text at the top.
parent._medt.setGravity(parent.__c.Gravity.TOP);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 238:
this.state = 243;
if (parent._mlocked) { 
this.state = 240;
}else {
this.state = 242;
}if (true) break;

case 240:
this.state = 243;
parent._medt.setInputType((int) (0));
 if (true) break;

case 242:
this.state = 243;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 243:
this.state = 244;
parent._medt.setSingleLine(parent.__c.False);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (android.view.View)(parent._medt.getObject())));
// 0x02000000: no full-screen editor in landscape
_jo.RunMethod("setImeOptions",new Object[]{(Object)(33554432)});
parent._medt.setWrap(parent.__c.False);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 244:
this.state = 247;
if (parent._mtext.length()>0) { 
this.state = 246;
}if (true) break;

case 246:
this.state = 247;
// With text, style 12 waits for the rendered image before adding the edit; state 279 resumes at
// 247.
parent.__c.WaitFor("complete", ba, this, parent._getimgfromrtf(parent._mwidth,parent._mheight,parent._mtext));
this.state = 279;
return;

case 247:
this.state = 265;
// The edit is added after the image wait, so it appears with its background already set.
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-parent.__c.DipToCurrent((int) (2)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._pbase.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 249:
this.state = 250;
parent._medt.Initialize(ba,"mEdt");
parent._medt.setPadding(new int[]{parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1))});
parent._medt.setTextColor(parent._mtextcolor);
parent._medt.setTextSize(parent._mtextsize);
parent._medt.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
parent._medt.setTypeface((android.graphics.Typeface)(_mtypeface.getObject()));
if (true) break;

case 250:
this.state = 255;
if (parent._mlocked) { 
this.state = 252;
}else {
this.state = 254;
}if (true) break;

case 252:
this.state = 255;
parent._medt.setInputType((int) (0));
 if (true) break;

case 254:
this.state = 255;
parent._medt.setInputType(parent._minputtype);
 if (true) break;

case 255:
this.state = 256;
parent._medt.setSingleLine(parent.__c.True);
parent._medt.setForceDoneButton(parent.__c.True);
_codr.Initialize2(parent._mbackcolor,(int) (parent._mradius),(int) (1),parent.__c.Colors.LightGray);
parent._medt.setBackground((android.graphics.drawable.Drawable)(_codr.getObject()));
 if (true) break;

case 256:
this.state = 259;
if (parent._mlink.length()>0) { 
this.state = 258;
}if (true) break;

case 258:
this.state = 259;
_paint = new anywheresoftware.b4j.object.JavaObject();
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(parent._medt.getObject())));
_paint = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _paint.RunMethod("getPaint",(java.lang.Object[])(parent.__c.Null))));
// underline (8) plus anti-alias (1)
_paint.RunMethod("setFlags",new Object[]{(Object)(9)});
 if (true) break;

case 259:
this.state = 264;
if (parent._mtext.length()>0) { 
this.state = 261;
}if (true) break;

case 261:
this.state = 264;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 264:
this.state = 265;
parent._pbase.AddView((android.view.View)(parent._medt.getObject()),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent._mwidth-parent.__c.DipToCurrent((int) (2)),parent._mheight-parent.__c.DipToCurrent((int) (2)));
parent._pbase.setBackground((android.graphics.drawable.Drawable)(parent.__c.Null));
 if (true) break;

case 265:
this.state = 266;
// Listeners are attached through Reflection on the native edit and call _medt_click and
// _medt_longclick of this class.
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = (Object)(parent._medt.getObject());
_reflector.SetOnClickListener(ba,"mEdt_Click");
_reflector.SetOnLongClickListener(ba,"mEdt_LongClick");
if (true) break;

case 266:
this.state = 273;
// The touch handler is attached only with a drop target and only for the multi-line style 7.
if (parent._ischeckdrop) { 
this.state = 268;
}if (true) break;

case 268:
this.state = 269;
if (true) break;

case 269:
this.state = 272;
if (parent._mstyle==7) { 
this.state = 271;
}if (true) break;

case 271:
this.state = 272;
_reflector.SetOnTouchListener(ba,"mEdt_Touch");
 if (true) break;

case 272:
this.state = 273;
 if (true) break;

case 273:
this.state = 276;
 if (true) break;

case 275:
this.state = 276;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 276:
this.state = -1;
this.catchState = 0;
if (true) break;

case 277:
this.state = 230;
// Continues while _i is within the limit; with no captions the limit is -1 and no option is
// created.
if ((step351 > 0 && _i <= limit351) || (step351 < 0 && _i >= limit351)) {
this.state = 225;
}if (true) break;

case 278:
this.state = 277;
_i = _i + step351;
 if (true) break;

case 279:
this.state = 247;
// The image result is read but the repaint continues the same way either way.
_resu = (Boolean) result[0];
 if (true) break;
            }
            } catch (Exception e) {
                // With catchState 0 the exception leaves resume; otherwise it is recorded and the
                // error state runs.
                if (catchState == 0)
                    throw e;
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
        public ResumableSub_Repaint(erpcombobox parent) {
          this.parent = parent;
        }
	}

/**
 * Resumable body of _setlayout: stores the new geometry, moves _pbase and repositions the existing
 * children according to the style; styles 10 and 12 and unlisted styles only move the panel.
 */
public static class ResumableSub_SetLayout extends BA.ResumableSub {
int limit78;
int step78;
erp80.library.erpcombobox parent;
int _left;
int _top;
int _width;
int _height;
int _w = 0;
int _l = 0;
boolean _resu = false;

int _i = 0;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _topt = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    
    while (true) {
      try {
        switch (state) {
            case -1:
                return;

            case 0:
//C
this.state = 1;
// The geometry fields are updated before the try block, so they hold the new values even if
// positioning fails.
parent._mleft = _left;
parent._mtop = _top;
parent._mwidth = _width;
parent._mheight = _height;
 if (true) break;

case 1:
//try
this.state = 76;
this.catchState = 75;
this.state = 3;
 if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 75;
// The children made by the last repaint are moved, not recreated.
parent._pbase.SetLayout(parent._mleft,parent._mtop,parent._mwidth,parent._mheight);
_w = (int) (0);
_l = (int) (0);
if (true) break;

case 4:
//select
this.state = 73;
// the child views are arranged according to the style code
switch (parent._mstyle) {
// Style 0 only resizes its edit to the inset rectangle.
case 0:
 this.state = 6;
 break;
case 1:
 this.state = 8;
 break;
case 2:
 this.state = 16;
 break;
case 3:
 this.state = 24;
 break;
case 4:
 this.state = 32;
 break;
case 5:
 this.state = 34;
 break;
case 6:
 this.state = 42;
 break;
case 7:
 this.state = 44;
 break;
case 8:
 this.state = 46;
 break;
case 9:
 this.state = 54;
 break;
case 11:
 this.state = 60;
 break;
}
if (true) break;

case 6:
//C
this.state = 73;
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 8:
//C
this.state = 9;
if (true) break;

case 9:
//if
this.state = 14;
// The icon column follows the control width: 30dip, or half the inner width when narrower than
// 60dip.
if (parent._mwidth<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
//C
this.state = 14;
// Example: a 50 pixel control at scale 1 gets an icon column of (50 - 4) * 0.5 = 23.
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 13:
//C
this.state = 14;
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 if (true) break;

case 14:
//C
this.state = 73;
parent._mspi.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// square image at the right edge, centred vertically
parent._mimg.SetLayout(parent._mwidth-_w,(int) ((parent._mheight-_w)/(double)2),_w,_w);
 if (true) break;

case 16:
//C
this.state = 17;
_l = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
// Style 2 uses the same proportions as the repaint: 30% of the inner width for the edit.
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*0.3);
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_w,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_l = (int) (_l+_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 17:
//if
this.state = 22;
if (parent._mwidth>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
//C
this.state = 22;
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
 if (true) break;

case 21:
//C
this.state = 22;
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 22:
//C
this.state = 73;
parent._mbut.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_w,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_l = (int) (_l+_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
parent._mlab.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-_l,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 24:
//C
this.state = 25;
if (true) break;

case 25:
//if
this.state = 30;
// Style 3 sizes the button like the repaint does and gives the edit the rest.
if (parent._mwidth<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
//C
this.state = 30;
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 29:
//C
this.state = 30;
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
 if (true) break;

case 30:
//C
this.state = 73;
// The edit ends 2dip before the button, and the button starts right after that gap.
_l = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))-_w);
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_l,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_l = (int) (_l+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
parent._mbut.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_w,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 32:
//C
this.state = 73;
// Style 4 gives 60% of the inner width to the label on the right.
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))*0.6);
_l = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))-_w);
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_l,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_l = (int) (_l+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
parent._mlab.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_w,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 34:
//C
this.state = 35;
if (true) break;

case 35:
//if
this.state = 40;
// Style 5 places the date icon square at the right edge, centred vertically.
if (parent._mwidth<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
//C
this.state = 40;
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 39:
//C
this.state = 40;
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 if (true) break;

case 40:
//C
this.state = 73;
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-_w,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
parent._mimg.SetLayout(parent._mwidth-_w,(int) ((parent._mheight-_w)/(double)2),_w,_w);
 if (true) break;

case 42:
//C
this.state = 73;
parent._mchk.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 44:
//C
this.state = 73;
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 46:
//C
this.state = 47;
if (true) break;

case 47:
//if
this.state = 52;
if (parent._mwidth<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))) { 
this.state = 49;
}else {
this.state = 51;
}if (true) break;

case 49:
//C
this.state = 52;
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 51:
//C
this.state = 52;
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 if (true) break;

case 52:
//C
this.state = 73;
parent._mspi.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
parent._mimg.SetLayout(parent._mwidth-_w,(int) ((parent._mheight-_w)/(double)2),_w,_w);
 if (true) break;

case 54:
//C
this.state = 55;
// The image view is resized to the inset rectangle before any reload.
parent._mimg.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
if (true) break;

case 55:
//if
this.state = 58;
// With a file name the image is requested again from the server, after the image view was resized,
// so the request carries the new size.
if (parent._mtext.length()>0) { 
this.state = 57;
}if (true) break;

case 57:
//C
this.state = 58;
// resumes in state 77 once the image has been loaded
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._getimgfromfilename(parent._mtext,parent._mgrid,parent._mimgfield));
this.state = 77;
return;
case 77:
//C
this.state = 58;
_resu = (Boolean) result[0];
;
 if (true) break;

case 58:
//C
this.state = 73;
;
 if (true) break;

case 60:
//C
this.state = 61;
 if (true) break;

case 61:
//if
this.state = 72;
// Options are resized only when some exist; each gets an equal share of the inner width.
if (parent._moptcount>0) { 
this.state = 63;
}if (true) break;

case 63:
//C
this.state = 64;
// The share is computed in floating point and truncated: 203 pixels and three options give 67
// each.
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))/(double)parent._moptcount);
_l = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
 if (true) break;

case 64:
//for
this.state = 71;
this.step78 = 1;
this.limit78 = (int) (parent._moptcount-1);
_i = (int) (0) ;
this.state = 78;
if (true) break;

case 66:
//C
this.state = 67;
_topt = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_topt = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(parent._pbase.GetView(_i)).getObject());
 if (true) break;

case 67:
//if
this.state = 70;
// Children that are not radio buttons would fail the cast; an uninitialised wrapper is skipped.
if (_topt.IsInitialized()) { 
this.state = 69;
}if (true) break;

case 69:
//C
this.state = 70;
_topt.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_w,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 70:
//C
this.state = 79;
_l = (int) (_l+_w);
 if (true) break;

case 71:
//C
this.state = 72;
;
 if (true) break;

case 72:
//C
this.state = 73;
;
 if (true) break;

case 73:
//C
this.state = 76;
;
 if (true) break;

case 75:
//C
this.state = 76;
this.catchState = 0;
// Layout errors are logged and the geometry fields keep the new values.
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 76:
//C
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 78:
//C
this.state = 71;
// Continues while _i is within the limit; with no options the loop does not run.
if (step78 > 0 && _i <= limit78 || step78 < 0 && _i >= limit78) this.state = 66;
if (true) break;

case 79:
//C
this.state = 78;
_i = ((int)(0 + _i + step78)) ;
if (true) break;
        }
      } catch (Exception e) {
        if (catchState == 0)
            throw e;
        state = catchState;
        ba.setLastException(e);
      }
    }
    }
		/**
		 * Keeps the owning control and the requested position and size.
		 */
		public ResumableSub_SetLayout(erpcombobox parent, int left, int top, int width, int height) {
			this.parent = parent;
			_left = left;
			_top = top;
			_width = width;
			_height = height;
		}
}

    // State machine of the resumable "setText" sub: applies a value according to the control style.
    public static class ResumableSub_setText extends BA.ResumableSub {
        /**
         * Loop bounds for the option search; set in state 114.
         */
        int limit90;
        int step90;
        boolean _resu = false;
        CompoundButtonWrapper.RadioButtonWrapper _topt = null;
        int _i = 0;
        erpcombobox parent;
        String _mvalue;

        /**
         * Keeps the owning control and the value to apply.
         */
        public ResumableSub_setText(erpcombobox parent, String _mvalue) {
            this.parent = parent;
            this._mvalue = _mvalue;
        }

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
                                state = 134;
                                catchState = 133;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 133;
                                // The guard stays up for the whole update and is lowered in state
                                // 134, reached after success and after errors, so none of the
                                // writes below triggers the edit handlers.
                                parent._mrunnow = true;
                                continue;
                            case 4:
                                // select on the control style
                                state = 131;
                                // Styles 0 and 3 share the plain branch and styles 2 and 4 the
                                // branch that also clears the label; style 10 and unlisted styles
                                // reach the end without changing anything.
                                if (parent._mstyle != 0 && parent._mstyle != 3) {
                                    if (parent._mstyle == 7) {
                                        state = 14;
                                        continue;
                                    }
                                    if (parent._mstyle == 1) {
                                        state = 20;
                                        continue;
                                    }
                                    if (parent._mstyle != 2 && parent._mstyle != 4) {
                                        if (parent._mstyle == 5) {
                                            state = 38;
                                            continue;
                                        }
                                        if (parent._mstyle == 6) {
                                            state = 62;
                                            continue;
                                        }
                                        if (parent._mstyle == 8) {
                                            state = 82;
                                            continue;
                                        }
                                        if (parent._mstyle == 9) {
                                            state = 94;
                                            continue;
                                        }
                                        if (parent._mstyle == 11) {
                                            state = 100;
                                            continue;
                                        }
                                        if (parent._mstyle == 12) {
                                            state = 126;
                                        }
                                        continue;
                                    }
                                    state = 32;
                                    continue;
                                }
                                state = 6;
                                continue;
                            case 6:
                                state = 7;
                                // The value is stored even without permission; only the edit write
                                // depends on it.
                                parent._mtext = _mvalue;
                                continue;
                            case 7:
                                state = 12;
                                if (parent._mshowpower) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 12;
                                parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
                                continue;
                            case 12:
                                state = 131;
                                continue;
                            case 14:
                                state = 15;
                                parent._mtext = _mvalue;
                                continue;
                            case 15:
                                state = 18;
                                if (parent._mshowpower) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
                                continue;
                            case 18:
                                state = 131;
                                continue;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 30;
                                // Without permission the value is stored as given and no row is
                                // selected.
                                if (parent._mshowpower) {
                                    state = 23;
                                    continue;
                                }
                                state = 29;
                                continue;
                            case 23:
                                state = 24;
                                // Style 1 selects the matching row only when the value is known;
                                // an unknown value leaves _mtext and the edit unchanged.
                                parent._mselectedindex = parent._fungetindex(_mvalue);
                                continue;
                            case 24:
                                state = 27;
                                if (parent._mselectedindex > -1) {
                                    state = 26;
                                }
                                continue;
                            case 26:
                                state = 27;
                                parent._mspi.setSelectedIndex(parent._mselectedindex);
                                // _mtext takes the spinner caption, so a value given as 2 is
                                // stored as its caption No in the earlier example.
                                parent._mtext = parent._mspi.getSelectedItem();
                                parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
                                continue;
                            case 27:
                                state = 30;
                                continue;
                            case 29:
                                state = 30;
                                parent._mtext = _mvalue;
                                continue;
                            case 30:
                                state = 131;
                                continue;
                            case 32:
                                state = 33;
                                parent._mtext = _mvalue;
                                continue;
                            case 33:
                                state = 36;
                                if (parent._mshowpower) {
                                    state = 35;
                                }
                                continue;
                            case 35:
                                state = 36;
                                parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
                                // Writing the code clears the label, so an old name is not shown
                                // next to a new code.
                                parent._mlab.setText(BA.ObjectToCharSequence(""));
                                continue;
                            case 36:
                                state = 131;
                                continue;
                            case 38:
                                state = 39;
                                parent._mtext = _mvalue;
                                continue;
                            case 39:
                                state = 60;
                                // Without permission the date text is stored but not shown or
                                // formatted.
                                if (parent._mshowpower) {
                                    state = 41;
                                }
                                continue;
                            case 41:
                                state = 42;
                                continue;
                            case 42:
                                state = 55;
                                if (parent._mformat.length() > 0) {
                                    state = 44;
                                }
                                continue;
                            case 44:
                                state = 45;
                                continue;
                            case 45:
                                state = 54;
                                // Only values longer than two characters are formatted; shorter
                                // ones are shown as given.
                                if (parent._mtext.length() > 2) {
                                    state = 47;
                                }
                                continue;
                            case 47:
                                state = 48;
                                continue;
                            case 48:
                                state = 53;
                                // Field type D uses _formatdate and other types _showdati with the
                                // same format.
                                if (parent._mfieldtype.equals("D")) {
                                    state = 50;
                                    continue;
                                }
                                state = 52;
                                continue;
                            case 50:
                                state = 53;
                                parent._mtext = erppublic._formatdate(ba, parent._mtext, parent._mformat, "", "");
                                continue;
                            case 52:
                                state = 53;
                                parent._mtext = erppublic._showdati(ba, parent._mtext, parent._mformat);
                                continue;
                            case 53:
                                state = 54;
                                continue;
                            case 54:
                                state = 55;
                                continue;
                            case 55:
                                state = 56;
                                // The edit shows the formatted text for every value length.
                                parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
                                continue;
                            case 56:
                                state = 59;
                                if (parent._mtext.length() > 1) {
                                    state = 58;
                                }
                                continue;
                            case 58:
                                state = 59;
                                continue;
                            case 59:
                                state = 60;
                                continue;
                            case 60:
                                state = 131;
                                continue;
                            case 62:
                                state = 63;
                                parent._mtext = _mvalue;
                                continue;
                            case 63:
                                state = 80;
                                // The checkbox follows the same rules as in _additem: numbers
                                // other than 0 and the letter Y check it.
                                if (Common.IsNumber(parent._mtext)) {
                                    state = 65;
                                    continue;
                                }
                                state = 73;
                                continue;
                            case 65:
                                state = 66;
                                continue;
                            case 66:
                                state = 71;
                                if (!erppublic._val(ba, parent._mtext).equals(BA.NumberToString(0))) {
                                    state = 68;
                                    continue;
                                }
                                state = 70;
                                continue;
                            case 68:
                                state = 71;
                                parent._mchk.setChecked(true);
                                continue;
                            case 70:
                                state = 71;
                                parent._mchk.setChecked(false);
                                continue;
                            case 71:
                                state = 80;
                                continue;
                            case 73:
                                state = 74;
                                continue;
                            case 74:
                                state = 79;
                                if (parent._mtext.toUpperCase().equals("Y")) {
                                    state = 76;
                                    continue;
                                }
                                state = 78;
                                continue;
                            case 76:
                                state = 79;
                                parent._mchk.setChecked(true);
                                continue;
                            case 78:
                                state = 79;
                                parent._mchk.setChecked(false);
                                continue;
                            case 79:
                                state = 80;
                                continue;
                            case 80:
                                state = 131;
                                continue;
                            case 82:
                                state = 83;
                                continue;
                            case 83:
                                state = 92;
                                // Without permission the value is stored and the spinner is left
                                // as is.
                                if (parent._mshowpower) {
                                    state = 85;
                                    continue;
                                }
                                state = 91;
                                continue;
                            case 85:
                                state = 86;
                                parent._mselectedindex = parent._fungetindex(_mvalue);
                                continue;
                            case 86:
                                state = 89;
                                if (parent._mselectedindex < 0) {
                                    state = 88;
                                }
                                continue;
                            case 88:
                                // value not in the list yet: append it and select it
                                state = 89;
                                // An unknown value is added as both value and caption and then
                                // selected; unlike _additem there is no separate title.
                                parent._mlist.Add(_mvalue);
                                parent._mliststr.Add(_mvalue);
                                parent._mselectedindex = parent._mlist.getSize() - 1;
                                continue;
                            case 89:
                                state = 92;
                                parent._mspi.Clear();
                                // The spinner is refilled from the lists before selecting, so a
                                // newly added value has its row.
                                parent._mspi.AddAll(parent._mliststr);
                                parent._mspi.setSelectedIndex(parent._mselectedindex);
                                parent._mtext = parent._mspi.getSelectedItem();
                                parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
                                continue;
                            case 91:
                                state = 92;
                                parent._mtext = _mvalue;
                                continue;
                            case 92:
                                state = 131;
                                continue;
                            case 94:
                                state = 95;
                                parent._mtext = _mvalue;
                                continue;
                            case 95:
                                state = 98;
                                // As in _additem, the image loads only when the control is locked
                                // and may show its value; the wait resumes in state 135.
                                if (parent._mlocked) {
                                    if (parent._mshowpower) {
                                        state = 97;
                                    }
                                }
                                continue;
                            case 97:
                                state = 98;
                                Common.WaitFor("complete", ba, this,
                                        parent._getimgfromfilename(parent._mtext, parent._mgrid,
                                        parent._mimgfield));
                                state = 135;
                                return;
                            case 98:
                                state = 131;
                                continue;
                            case 100:
                                state = 101;
                                continue;
                            case 101:
                                state = 124;
                                // A numeric value is an option index; any other value is matched
                                // against captions.
                                if (Common.IsNumber(_mvalue)) {
                                    state = 103;
                                    continue;
                                }
                                state = 113;
                                continue;
                            case 103:
                                state = 104;
                                continue;
                            case 104:
                                state = 111;
                                // A number below the option count selects that option; a larger
                                // number checks nothing.
                                if (Double.parseDouble(_mvalue) < parent._moptcount) {
                                    state = 106;
                                }
                                continue;
                            case 106:
                                state = 107;
                                _topt = new CompoundButtonWrapper.RadioButtonWrapper();
                                _topt = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),
                                        (RadioButton) parent._pbase.GetView((int) Double.parseDouble(_mvalue))
                                        .getObject());
                                continue;
                            case 107:
                                state = 110;
                                if (_topt.IsInitialized()) {
                                    state = 109;
                                }
                                continue;
                            case 109:
                                state = 110;
                                _topt.setChecked(true);
                                continue;
                            case 110:
                                state = 111;
                                continue;
                            case 111:
                                state = 124;
                                continue;
                            case 113:
                                state = 114;
                                continue;
                            case 114:
                                // for i = 0 to mOptCount - 1
                                state = 123;
                                this.step90 = 1;
                                limit90 = parent._moptcount - 1;
                                _i = 0;
                                state = 136;
                                continue;
                            case 116:
                                state = 117;
                                _topt = new CompoundButtonWrapper.RadioButtonWrapper();
                                _topt = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),
                                        (RadioButton) parent._pbase.GetView(_i).getObject());
                                continue;
                            case 117:
                                state = 122;
                                // Options before the match are unchecked; the loop stops at the
                                // first match.
                                if (_topt.getText().equals(_mvalue)) {
                                    state = 119;
                                    continue;
                                }
                                state = 121;
                                continue;
                            case 119:
                                // matching option found: check it and leave the loop
                                state = 122;
                                _topt.setChecked(true);
                                state = 123;
                                continue;
                            case 121:
                                state = 122;
                                _topt.setChecked(false);
                                continue;
                            case 122:
                                state = 137;
                                continue;
                            case 123:
                                state = 124;
                                continue;
                            case 124:
                                state = 131;
                                continue;
                            case 126:
                                state = 127;
                                parent._mtext = _mvalue;
                                continue;
                            case 127:
                                state = 130;
                                // Without permission the RTF text is stored but not rendered.
                                if (parent._mshowpower) {
                                    state = 129;
                                }
                                continue;
                            case 129:
                                state = 130;
                                Common.WaitFor("complete", ba, this,
                                        parent._getimgfromrtf(parent._mwidth, parent._mheight,
                                        parent._mtext));
                                state = 138;
                                return;
                            case 130:
                                state = 131;
                                continue;
                            case 131:
                                state = 134;
                                continue;
                            case 133:
                                // catch
                                state = 134;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 134:
                                state = -1;
                                catchState = 0;
                                // The guard is lowered on every path that ends the sub, error path
                                // included.
                                parent._mrunnow = false;
                                continue;
                            case 135:
                                state = 98;
                                _resu = (Boolean) result[0];
                                continue;
                            case 136:
                                {
                                    state = 123;
                                    int step90 = this.step90;
                                    // The step is copied to a local but compared the same way as
                                    // the other loops.
                                    if (step90 > 0 && _i <= limit90 || step90 < 0 && _i >= limit90) {
                                        state = 116;
                                    }
                                    continue;
                                }
                            case 137:
                                state = 136;
                                _i += this.step90;
                                continue;
                            case 138:
                                state = 130;
                                _resu = (Boolean) result[0];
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

    /**
     * Resumable body of _subcheckinput: parses _mcheck once into _mcheckary, builds the query
     * parameters from literal texts, this value or other fields, runs the query in item 1 and
     * writes column 0 of the first row into the edit and column 1 into the label. A parse error
     * clears _mcheck so the rule is not tried again.
     */
    public static class ResumableSub_subCheckInput extends BA.ResumableSub {
        public ResumableSub_subCheckInput(erp80.library.erpcombobox parent, anywheresoftware.b4a.objects.EditTextWrapper _medtx, String _mvalue) {
            this.parent = parent;
            this._medtx = _medtx;
            this._mvalue = _mvalue;
        }
        erp80.library.erpcombobox parent;
        anywheresoftware.b4a.objects.EditTextWrapper _medtx;
        String _mvalue;
        int _i = 0;
        int _j = 0;
        String _a = "";
        String _a2 = "";
        String[] _d = null;
        String _ttitel = "";
        erprun _run = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        int limit1;
        int limit2;
        int step1;
        int step2;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        return;

                    case 0:
this.state = 1;
this._i = 0;
this._j = 0;
this._a = "";
this._a2 = "";
if (true) break;

case 1:
//try: on failure the check rules are dropped
this.state = 22;
this.catchState = 21;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 21;
if (true) break;

case 4:
//parse the rules only once
this.state = 19;
if (parent._mcheckary.length==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Example: K:Q:[T]A:Code splits into four real items plus the appended one, so _j is 4 and items 0
// to 3 are copied; Q is the query, item 2 the literal A and item 3 the value of the Code field.
this._d = anywheresoftware.b4a.keywords.Common.Regex.Split(":",parent._mcheck+": ");
this._j = _d.length-1;
if (true) break;

case 7:
this.state = 12;
// Rules with fewer than three real items get a three-slot array whose item 2 is this field's name,
// so the field's own value becomes the single parameter.
if (_j<3) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// Item 2 keeps the name because the copy loop fills only items 0 to _j - 1, which stops before it.
parent._mcheckary = new String[]{"","",parent._mname};
java.util.Arrays.fill(parent._mcheckary,"");
parent._mcheckary[(int) (2)] = parent._mname;
if (true) break;

case 11:
this.state = 12;
// Longer rules get one slot per real item; the appended item is left out.
parent._mcheckary = new String[_j];
java.util.Arrays.fill(parent._mcheckary,"");
if (true) break;

case 12:
//for i = 0 to j-1
this.state = 15;
this.step1 = 1;
this.limit1 = _j-1;
_i = (int) (0) ;
this.state = 73;
if (true) break;

case 73:
this.state = 15;
if ((step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1)) this.state = 14;
if (true) break;

case 74:
this.state = 73;
_i = ((int)(0 + _i + step1)) ;
if (true) break;

case 14:
this.state = 74;
//second string holds the rules
parent._mcheckary[_i] = _d[_i];
if (true) break;

case 15:
this.state = 18;
// A query written with ? markers is rewritten by _replace3 before use.
if (parent._mcheckary[1].indexOf("?")>0) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
parent._mcheckary[1] = erppublic._replace3(ba, parent._mcheckary[1]);
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
if (true) break;

case 21:
this.state = 22;
this.catchState = 0;
// Clearing the rule makes _medt_focuschanged and the add paths treat the field as having no check
// from now on.
parent._mcheck = "";
if (true) return ;

case 22:
this.state = 23;
this.catchState = 0;
this._ttitel = "";
// Each run creates its own request object and parameter buffer.
_run = new erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

case 23:
//try
this.state = 72;
this.catchState = 71;
this.state = 25;
if (true) break;

case 25:
this.state = 26;
this.catchState = 71;
_sb.Initialize();
if (true) break;

case 26:
//for i = 2 to mcheckary.Length-1
this.state = 50;
this.step2 = 1;
// Parameters start at item 2, after the key and the query.
this.limit2 = parent._mcheckary.length-1;
_i = (int) (2) ;
this.state = 75;
if (true) break;

case 75:
this.state = 50;
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) this.state = 28;
if (true) break;

case 76:
this.state = 75;
_i = ((int)(0 + _i + step2)) ;
if (true) break;

case 28:
this.state = 29;
// _j is reused here for the position of the last dot in the item.
_a = parent._mcheckary[_i];
//get just the field name
_j = _a.lastIndexOf(".");
if (true) break;

case 29:
this.state = 34;
if (_j>-1) { 
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 31:
this.state = 34;
// The text after the last dot lets a name like Grid.Code match a field named Code.
_a2 = _a.substring((int) (_j+1));
if (true) break;

case 33:
this.state = 34;
_a2 = "";
if (true) break;

case 34:
this.state = 49;
if (_a.length()>0) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
//entries prefixed with [T] are title texts
this.state = 48;
// A [T] item adds its literal text without the marker.
if (_a.startsWith("[T]")) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 48;
_sb.Append("\t").Append(_a.substring((int) (3)));
if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 47;
// An item naming this field uses the value passed in, which may differ from the stored _mtext.
if ((_a.equals(parent._mname)) || (_a2.equals(parent._mname))) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
this.state = 47;
_a = _mvalue;
if (true) break;

case 46:
this.state = 47;
//value taken from another input object
_a = parent._fungetvaluebyobjname(_a);
if (true) break;

case 47:
this.state = 48;
_sb.Append("\t").Append(_a);
if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 76;
if (true) break;

case 50:
this.state = 55;
// With no parameters there is nothing to send, so the value is left as typed.
if (_sb.getLength()==0) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 55;
if (true) return ;

case 55:
this.state = 56;
_run._initialize(ba);
// The query resumes in state 77 with the rows; parameters are the tab-prefixed string built above.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),parent._mcheckary[(int) (1)],_sb.ToString()));
this.state = 77;
return;
case 77:
this.state = 56;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 56:
//no result entry leaves the value empty
this.state = 65;
// Fewer than two rows means no match and the value is cleared; otherwise column 0 of row 1 becomes
// the value.
if (_listrs.getSize()<2) { 
this.state = 58;
}else {
this.state = 60;
}if (true) break;

case 58:
this.state = 65;
_mvalue = "";
if (true) break;

case 60:
this.state = 61;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
// The first usable row's column 0 replaces the typed value, so the check can also complete or
// correct it.
_mvalue = BA.ObjectToString(_temprs.Get((Object)("0")));
if (true) break;

case 61:
this.state = 64;
// A second column, when present, becomes the title shown in the label.
if (_temprs.getSize()>1) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
_ttitel = BA.ObjectToString(_temprs.Get((Object)("1")));
if (true) break;

case 64:
this.state = 65;
if (true) break;

case 65:
this.state = 66;
//suppress the change event while setting the text
parent._mrunnow = parent.__c.True;
_medtx.setText(BA.ObjectToCharSequence(_mvalue));
parent._mrunnow = parent.__c.False;
if (true) break;

case 66:
this.state = 69;
// Only styles with a label show the title; others keep just the corrected value.
if (parent._mlab.IsInitialized()) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
parent._mlab.setText(BA.ObjectToCharSequence(_ttitel));
if (true) break;

case 69:
this.state = 72;
if (true) break;

case 71:
this.state = 72;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 72:
this.state = -1;
this.catchState = 0;
// The final state resets the state fields and returns, after success or a logged error.
if (true) return ;
}
                } catch (Exception e) {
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
}
