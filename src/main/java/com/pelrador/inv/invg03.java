package com.pelrador.inv;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.pelrador.httputils2service;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erptoolbar;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Each public underscore-prefixed method is a sub looked up by name through htSubs. Methods
 * returning a ResumableSubWrapper can be waited on by the caller. Void ones run until their first
 * wait and then return.
 */
public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * This map is shared by all instances. It is filled from the first instance's class and reused
     * by later ones.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public int _defaultcolorconstant = 0;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public erptoolbar _toolbar1 = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    public int _mloadtop = 0;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public String _mshowbackstr = "";
    public int _mwaitrefresh = 0;
    public int _mposition = 0;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public PanelWrapper _pn_refresh = null;
    public ImageViewWrapper _iv_refresh = null;
    public Timer _timer_refresh = null;
    public int _mrefreshtop = 0;
    public float _starty = 0.0F;
    public float _endy = 0.0F;
    public float _movey = 0.0F;
    public boolean _mdropdown = false;
    public int _mmaxwait = 0;
    public AHPageContainer _mpagecontainer = null;
    public AHViewPager _mviewpager = null;
    public List _pagelist = null;
    public List _pagetitle = null;
    public List _pagelimit = null;
    public List _pageflag = null;
    public byte[] _pageindex = null;
    public byte _m_isedit = 0;
    public String _showbackstr = "";
    public List _m_objary = null;
    public Map _mobject = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    public boolean[] _m_arylog = null;
    public boolean _m_isselectopen = false;
    public byte _m_isexpansion = 0;
    public byte _m_selectgrid = 0;
    public boolean _mrunnow = false;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;
    public httputils2service _httputils2service = null;
    public dateutils _dateutils = null;

    private void innerInitialize(BA ba) throws Exception {
        // The BA is created once per instance, so calling this again keeps the existing one.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.pelrador.inv.invg03");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // When the shell-mode runtime check holds, _class_globals is called through reflection and
        // the event is not raised. Either way the globals are set only after the BA exists.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", invg03.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common.ResumableSubWrapper _butbuttombar(ButtonWrapper button, boolean flag) throws Exception {
        // Resuming runs the sub up to its first wait; the wrapper lets the caller wait for the
        // rest.
        ResumableSub_butButtomBar bar = new ResumableSub_butButtomBar(this, button, flag);
        bar.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), bar);
    }

    public void _butbuttombar1_click() throws Exception {
        new ResumableSub_butButtomBar1_Click(this).resume(ba, null);
    }

    public void _butbuttombar1_longclick() throws Exception {
        new ResumableSub_butButtomBar1_LongClick(this).resume(ba, null);
    }

    public void _cb001_buttonclick(erppublic._ftypecancel cancelType) throws Exception {
        new ResumableSub_CB001_ButtonClick(this, cancelType).resume(ba, null);
    }

    public void _cb038_click() throws Exception {
        new ResumableSub_CB038_Click(this).resume(ba, null);
    }

    public void _cb038_longclick(erppublic._ftypecancel cancelType) throws Exception {
        new ResumableSub_CB038_LongClick(this, cancelType).resume(ba, null);
    }

    public Common.ResumableSubWrapper _checkcodetype(String code) throws Exception {
        ResumableSub_CheckCodeType type = new ResumableSub_CheckCodeType(this, code);
        type.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), type);
    }

    /**
     * Shrinks the image to at most maxPixels pixels, saving it to the internal directory.
     * Returns the directory that holds the image to use.
     */
    public String _checkimgsize(String dir, String fileName, boolean showToast, int maxPixels) throws Exception {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        try {
            bitmap.Initialize(dir, fileName);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            double pixels = width * height;
            double limit = maxPixels;
            // An image already under the limit, or with no pixels, is left where it is and the
            // original directory is returned. An image of exactly maxPixels is not under the
            // limit, so it is still rewritten, at scale 1.
            if (pixels < limit || pixels < 1.0) {
                return dir;
            }
            // Scaling both sides by the square root of the ratio keeps the aspect ratio and brings
            // the area down to about the limit. For example, 4000x3000 is 12,000,000 pixels; with
            // a limit of 3,000,000 the scale is 0.5, giving 2000x1500. Truncating to int keeps the
            // result at or just under the limit.
            double scale = Common.Sqrt(limit / pixels);
            int newWidth = (int) (width * scale);
            int newHeight = (int) (height * scale);
            // The bitmap is already loaded into memory at this point. A source file that itself
            // sits in the internal directory under this name can therefore be deleted and
            // replaced.
            if (File.Exists(File.getDirInternal(), fileName)) {
                File.Delete(File.getDirInternal(), fileName);
            }
            new File.OutputStreamWrapper();
            File.OutputStreamWrapper output = File.OpenOutput(File.getDirInternal(), fileName, false);
            // The output is always JPEG at quality 100, whatever the file's extension. The file
            // keeps the same name, so the caller must read it from the returned directory.
            bitmap.Resize(newWidth, newHeight, true)
                    .WriteToStream(output.getObject(), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
            output.Close();
            if (showToast) {
                _merp._toastmessageshow2(erppublic._strformat(ba, "\u56fe\u7247\u7f29\u5c0f\u4e3a{0}*{1}\u5c3a\u5bf8",
                        new String[]{BA.NumberToString(newWidth), BA.NumberToString(newHeight)}), false);
            }
            return File.getDirInternal();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return dir;
    }

    public void _class_data(String key, Object data) throws Exception {
        new ResumableSub_Class_Data(this, key, data).resume(ba, null);
    }

    public String _class_dismiss() throws Exception {
        return "";
    }

    public String _class_getobjvalue(String name) throws Exception {
        new erpcombobox();
        try {
            // Fast path: _mobject maps a field name to a child index in _svp, and that child's tag
            // must be an erpcombobox.
            if (_mobject.ContainsKey(name)) {
                int index = (int) BA.ObjectToNumber(_mobject.Get(name));
                return ((erpcombobox) _svp.GetView(index).getTag())._gettext();
            }
            // A bare name gets a leading dot so it matches the part after a dot in a qualified
            // name. For example, "qty" becomes ".qty" and matches "a.qty".
            if (name.indexOf(".") == -1) {
                name = "." + name;
            }
            new ConcreteViewWrapper();
            BA.IterableList views = _svp.GetAllViewsRecursive();
            int size = views.getSize();
            for (int i = 0; i < size; i++) {
                ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) views.Get(i));
                if (view.getTag() instanceof erpcombobox) {
                    erpcombobox tag = (erpcombobox) view.getTag();
                    // This is a substring match, and the first combobox found in recursive view
                    // order wins.
                    if (tag._getname().indexOf(name) > -1) {
                        return tag._gettext();
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        // Returns "" when no combobox matches or when an error was logged.
        return "";
    }

    /**
     * Resets every field to its starting value and must run before any other sub uses them. The
     * lists, maps and arrays are replaced with new empty ones.
     */
    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new PanelWrapper();
        // Colors.White
        _defaultcolorconstant = -1;
        _mleft = 0;
        _mtop = 0;
        _mwidth = 0;
        _mheight = 0;
        _toolbar1 = new erptoolbar();
        _toolmenu1 = new PopupMenuWrapper();
        _buttombar1 = new PanelWrapper();
        _mloadtop = 0;
        _mgridjoina = "";
        _mopenfields = "";
        // The empty arrays are placeholders that later code replaces with sized arrays.
        Arrays.fill(_mopennameary = new String[0], "");
        _mopennamelen = 0;
        _mshowbackstr = "";
        _mwaitrefresh = 0;
        _mposition = 0;
        _thewincaption = "\u54c1\u53f7";
        _sv = new ScrollViewWrapper();
        _svp = new PanelWrapper();
        _svp2 = new PanelWrapper();
        _pn_refresh = new PanelWrapper();
        _iv_refresh = new ImageViewWrapper();
        _timer_refresh = new Timer();
        _mrefreshtop = 0;
        _starty = 0.0F;
        _endy = 0.0F;
        _movey = 0.0F;
        _mdropdown = false;
        _mmaxwait = 0;
        _mpagecontainer = new AHPageContainer();
        _mviewpager = new AHViewPager();
        _pagelist = new List();
        _pagetitle = new List();
        _pagelimit = new List();
        _pageflag = new List();
        _pageindex = new byte[0];
        _m_isedit = 0;
        _showbackstr = "";
        _m_objary = new List();
        _mobject = new Map();
        Arrays.fill(_mgridary = new String[0], "");
        Arrays.fill(_mtopspace = new String[0], "");
        Arrays.fill(_mapprovedxy = new String[0], "");
        _m_programid = "INVG03";
        _m_bootgrid = "INVCB";
        _allrecnid = new List();
        Arrays.fill(_m_arylimit = new String[0], "");
        // Ten flags, all false until set.
        _m_arylog = new boolean[10];
        _m_isselectopen = false;
        _m_isexpansion = 0;
        _m_selectgrid = 0;
        _mrunnow = false;
        _merp = new erpsystem();
        _xui = new B4XViewWrapper.XUI();
        return "";
    }

    public String _class_keyboardstatechanged(float height) throws Exception {
        return "";
    }

    public void _class_keycode(int keyCode) throws Exception {
        new ResumableSub_Class_KeyCode(this, keyCode).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdapproved(String text, boolean flag) throws Exception {
        ResumableSub_cmdApproved approved = new ResumableSub_cmdApproved(this, text, flag);
        approved.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                approved);
    }

    public Common.ResumableSubWrapper _cmdbrow(String recordIds, String text, boolean flag) throws Exception {
        ResumableSub_cmdBrow brow = new ResumableSub_cmdBrow(this, recordIds, text, flag);
        brow.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), brow);
    }

    public Common.ResumableSubWrapper _cmdcancel(boolean flag) throws Exception {
        ResumableSub_cmdCancel cancel = new ResumableSub_cmdCancel(this, flag);
        cancel.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), cancel);
    }

    public Common.ResumableSubWrapper _cmddelete(boolean flag) throws Exception {
        ResumableSub_cmdDelete delete = new ResumableSub_cmdDelete(this, flag);
        delete.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), delete);
    }

    public void _cmddeletelot() throws Exception {
        new ResumableSub_cmdDeleteLot(this).resume(ba, null);
    }

    public void _cmdedit(boolean flag) throws Exception {
        new ResumableSub_cmdEdit(this, flag).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdinvalid(boolean flag) throws Exception {
        ResumableSub_cmdInvalid invalid = new ResumableSub_cmdInvalid(this, flag);
        invalid.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), invalid);
    }

    public void _cmdmenu_itemclicked(MenuItemWrapper item) throws Exception {
        new ResumableSub_cmdMenu_ItemClicked(this, item).resume(ba, null);
    }

    /**
     * Moves to the first (0) or last (3) record. Index 0 of _allrecnid holds the current position,
     * the rest hold the record ids.
     */
    public String _cmdmove(byte moveType) throws Exception {
        try {
            switch (BA.switchObjectToInt(moveType, (byte) 0, (byte) 3)) {
                case 0:
                    // Position 1 is the first record, because slot 0 holds the position itself.
                    // With no ids in the list the read below fails and the error is only logged.
                    _allrecnid.Set(0, 1);
                    break;
                case 1:
                    // The last slot is size - 1.
                    _allrecnid.Set(0, _allrecnid.getSize() - 1);
                    break;
                default:
                    // Any other move type does nothing.
                    return "";
            }
            // Index 0 holds the position, so this reads the id at the position just set.
            String current = BA.ObjectToString(_allrecnid.Get((int) BA.ObjectToNumber(_allrecnid.Get(0))));
            String separator = BA.ObjectToString(Common.Chr(8));
            StringBuilderWrapper ids = new StringBuilderWrapper();
            ids.Initialize();
            int last = _allrecnid.getSize() - 1;
            for (int i = 1; i <= last; i++) {
                ids.Append(separator).Append(BA.ObjectToString(_allrecnid.Get(i)));
            }
            // The argument is the current id, a tab, then every id each preceded by Chr(8). For
            // example, [1, "A", "B"] gives "A\tChr(8)AChr(8)B". The browse is started but not
            // waited for; it runs until its first wait before this method returns.
            _cmdbrow(current + "\t" + ids.ToString(), "", false);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public void _cmdnew(boolean flag) throws Exception {
        new ResumableSub_cmdNew(this, flag).resume(ba, null);
    }

    public Common.ResumableSubWrapper _cmdopen(String text) throws Exception {
        ResumableSub_cmdOpen open = new ResumableSub_cmdOpen(this, text);
        open.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), open);
    }

    public Common.ResumableSubWrapper _cmdprint(boolean flag, boolean secondFlag, String text) throws Exception {
        ResumableSub_cmdPrint print = new ResumableSub_cmdPrint(this, flag, secondFlag, text);
        print.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), print);
    }

    public Common.ResumableSubWrapper _cmdrefresh() throws Exception {
        ResumableSub_cmdRefresh refresh = new ResumableSub_cmdRefresh(this);
        refresh.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), refresh);
    }

    public Common.ResumableSubWrapper _cmdsave(boolean flag) throws Exception {
        ResumableSub_cmdSave save = new ResumableSub_cmdSave(this, flag);
        save.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), save);
    }

    public Common.ResumableSubWrapper _cmdunapproved(boolean flag) throws Exception {
        ResumableSub_cmdUnApproved approved = new ResumableSub_cmdUnApproved(this, flag);
        approved.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                approved);
    }

    public Common.ResumableSubWrapper _cmdupimage() throws Exception {
        ResumableSub_cmdUpImage image = new ResumableSub_cmdUpImage(this);
        image.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), image);
    }

    public Common.ResumableSubWrapper _cmdupvideo() throws Exception {
        ResumableSub_cmdUpVideo video = new ResumableSub_cmdUpVideo(this);
        video.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), video);
    }

    public Common.ResumableSubWrapper _cmsalimg(erpcombobox comboBox, String text, boolean flag) throws Exception {
        ResumableSub_CmsalImg img = new ResumableSub_CmsalImg(this, comboBox, text, flag);
        img.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), img);
    }

    public void _cmsalmenu_itemclicked(MenuItemWrapper item) throws Exception {
        new ResumableSub_CmsalMenu_ItemClicked(this, item).resume(ba, null);
    }
}
