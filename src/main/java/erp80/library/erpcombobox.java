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

public class erpcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public PanelWrapper _pbase = null;
    public int _defaultcolorconstant = 0;
    public Object _tag2 = null;
    public boolean _tag3 = false;
    public String _tag4 = "";
    public boolean _ischeckdrop = false;
    public Reflection _preflector = null;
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
    public float _mtextsize = 0.0F;
    public int _mselectedindex = 0;
    public String _mtext = "";
    public String _mtitle = "";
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
    public float _mradius = 0.0F;
    public List _mliststr = null;
    public List _mlist = null;
    public String _mopen = "";
    public String[] _mopenary = null;
    public String _mcheck = "";
    public String[] _mcheckary = null;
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
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public httputils2service _httputils2service = null;
    public erppublic _erppublic = null;
    public dateutils _dateutils = null;
    public xuiviewsutils _xuiviewsutils = null;

    private void innerInitialize(BA ba) throws Exception {
        // The sub table is static. It is loaded from the first instance's class and shared by
        // every later one.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "erp80.library.erpcombobox");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode, _class_globals is called directly by reflection instead of being raised
        // as an event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", erpcombobox.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _add(String listName, String textLine) throws Exception {
        try {
            // only the spinner style keeps a list of items
            if (_mstyle != 1) {
                return "";
            }
            // _mlist and _mliststr stay index-aligned. The spinner is rebuilt from the display
            // list every time.
            _mlist.Add(listName);
            _mliststr.Add(textLine);
            _mspi.Clear();
            _mspi.AddAll(_mliststr);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _additem(String cName, String cText, boolean img) throws Exception {
        // Runs until its first wait and returns nothing, so callers cannot wait for it to finish.
        new ResumableSub_AddItem(this, cName, cText, img).resume(ba, null);
    }

    public String _checkdatestr(String inputStr) throws Exception {
        StringBuilderWrapper sb = new StringBuilderWrapper();
        try {
            // Empty input gives last = -1 and returns "". Null input is logged and returned
            // unchanged.
            int last = inputStr.length() - 1;
            sb.Initialize();
            // keep only digits and date/time separators
            for (int i = 0; i <= last; i++) {
                String ch = inputStr.substring(i, i + 1);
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
        // 99 marks "no style chosen yet". The designer turns it into 0 unless a style was set
        // before the view was created.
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

    public String _clear() throws Exception {
        try {
            // Both lists are reset together so they stay index-aligned.
            _mlist.Initialize();
            _mliststr.Initialize();
            _mspi.Clear();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public B4XViewWrapper.B4XBitmapWrapper _createroundrectbitmap(B4XViewWrapper.B4XBitmapWrapper bitmap, float radius)
            throws Exception {
        int borderWidth = Common.DipToCurrent(1);
        B4XCanvas canvas = new B4XCanvas();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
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
        rect.Initialize(border, border, canvas.getTargetRect().getWidth() - border,
                canvas.getTargetRect().getHeight() - border);
        // The inner corner is reduced by 0.7 of the border so it follows the outer curve. For
        // example, radius 10 with a 3px border gives 7.9.
        path.InitializeRoundedRect(rect, (float) ((double) radius - (double) borderWidth * 0.7));
        canvas.ClipPath(path);
        canvas.DrawBitmap(bitmap.getObject(), rect);
        canvas.RemoveClip();
        canvas.Invalidate();
        // The bitmap must be taken before Release frees the canvas.
        B4XViewWrapper.B4XBitmapWrapper result = canvas.CreateBitmap();
        canvas.Release();
        return result;
    }

    public String _designercreateview(PanelWrapper base, LabelWrapper label, Map props) throws Exception {
        try {
            _pbase = base;
            _mleft = base.getLeft();
            _mtop = _pbase.getTop();
            _mwidth = _pbase.getWidth();
            _mheight = _pbase.getHeight();
            // The tag lets sibling combo boxes find this instance by name in
            // _fungetvaluebyobjname.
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

    public String _flash(boolean highlight) throws Exception {
        try {
            ColorDrawable drawable = new ColorDrawable();
            // corner radius: 15% of the height, at most 5dip
            float radius = (float) Common.Min(_mheight * 0.15, Common.DipToCurrent(5));
            _mradius = radius;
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
                // Input styles put the border on the edit text rather than the panel.
                _medt.setBackground(drawable.getObject());
                return "";
            }
            // All other styles show a border only while highlighted, with a transparent fill.
            // Otherwise the background is removed.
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
     * Appends to both lists without clearing them first, so clear beforehand to avoid duplicates.
     * An empty format throws on the first substring; the error is logged and nothing is added.
     */
    public String _formattolist() throws Exception {
        try {
            // "~text~value~text~value..." pairs
            if (_mformat.substring(0, 1).equals("~")) {
                // The leading "~" yields an empty parts[0], so pairs start at 1. For example,
                // "~Yes~Y~No~N" gives display [Yes, No] and keys [Y, N]. An odd number of entries
                // runs past the array end, leaving the lists partly filled.
                String[] parts = Regex.Split("~", _mformat);
                int last = parts.length - 1;
                // Style 8 shows the second entry of each pair and also uses it as the key.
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
                // Dropping one comma makes ",,a,b" split like ",a,b", so the first text lands at
                // index 1 as in the "~" form.
                if (_mformat.substring(0, 2).equals(",,")) {
                    parts = Regex.Split(",", _mformat.substring(1));
                } else {
                    parts = Regex.Split(",", _mformat);
                }
                int last = parts.length - 1;
                // At least parts[1..3] must exist before the first two entries are compared.
                if (last > 2) {
                    int colon1 = parts[1].indexOf(":");
                    String key1 = colon1 > -1 ? parts[1].substring(0, colon1) : parts[1];
                    int colon2 = parts[2].indexOf(":");
                    String key2 = colon2 > -1 ? parts[2].substring(0, colon2) : parts[2];
                    // When neither the entries nor their parts before ":" match, the whole string,
                    // leading comma included, falls through to the plain parser below. There the
                    // first item is empty.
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
            int last = parts.length - 1;
            // For example, "A:Apple,B:Banana" gives display [A:Apple, B:Banana] and keys [A, B].
            // An item without ":" is its own key.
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

    public int _fungetindex(String value) throws Exception {
        try {
            // Display text is matched before the key, so text equal to another item's key finds
            // the text entry first. Returns -1 when neither matches.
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

    public Common.ResumableSubWrapper _fungetmoleno(String openStr) throws Exception {
        ResumableSub_funGetMoleNo sub = new ResumableSub_funGetMoleNo(this, openStr);
        sub.resume(ba, null);
        // Callers must Wait For the returned wrapper to get the result once the sub completes.
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public String _fungetvaluebyobjname(String objName) throws Exception {
        try {
            // A Class_GetObjValue sub on the callback takes precedence over the view search.
            if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, "Class_GetObjValue", 1)) {
                return BA.ObjectToString(Common.CallSubNew2(ba, _mcallback, "Class_GetObjValue", objName));
            }
            // otherwise search the sibling combo boxes for one with this name
            PanelWrapper parent = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) _pbase.getParent());
            // The recursive search also covers this instance, and the first name match wins. No
            // match, or a base with no parent (the exception is logged), gives "".
            BA.IterableList views = parent.GetAllViewsRecursive();
            int size = views.getSize();
            for (int i = 0; i < size; i++) {
                ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) views.Get(i));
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

    public PanelWrapper _getbase() throws Exception {
        // The base is built lazily on first access.
        if (!_pbase.IsInitialized()) {
            _initbase();
        }
        return _pbase;
    }

    public Object _getbase2() throws Exception {
        // Only the edit-text styles expose a view here. Otherwise Null is returned.
        if (_medt.IsInitialized()) {
            return _medt.getObject();
        }
        return Common.Null;
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() throws Exception {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        try {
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

    public Common.ResumableSubWrapper _getimgfromfilename(String dir, String fileName, String isAvailable) throws Exception {
        // The sub is started at once. Its result arrives through the returned wrapper.
        ResumableSub_GetImgFromFileName sub = new ResumableSub_GetImgFromFileName(this, dir, fileName, isAvailable);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }

    public Common.ResumableSubWrapper _getimgfromrtf(int positionMove, int viewWidth, String text) throws Exception {
        // The sub is started at once. Its result arrives through the returned wrapper.
        ResumableSub_GetImgFromRTF sub = new ResumableSub_GetImgFromRTF(this, positionMove, viewWidth, text);
        sub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
    }
}
