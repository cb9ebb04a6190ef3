package com.pelrador.cop;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erprun;
import erp80.library.erptoolbar;

/**
 * Window class holding the views, page lists and permission arrays that Repaint builds and fills.
 */
public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * 窗口基础变量定义
     */
    public Common __c = null;
    public PanelWrapper _mbase = null;  //窗口底基板
    public int _mwidth = 0;  //窗口宽度
    public int _mheight = 0;  //窗口高度
    public erptoolbar _toolbar1 = null;  //工具栏
    public PopupMenuWrapper _toolmenu1 = null;  //工具栏Menu1
    public PanelWrapper _buttombar1 = null;  //命令按钮条
    public int _mloadtop = 0;  //窗口内容顶点在base面板上的位置

    /**
     * 程序用到的变量
     */
    public String[] _mopennameary = null;  //保存打开数字的字面量名称
    public int _mopennamelen = 0;  //数字打开控件长度
    public String _thewincaption = "";  //窗口标题文字
    public ScrollViewWrapper _sv = null;  //新建的窗口滚动页
    public PanelWrapper _svp = null;  //滚动页上面的面板
    public PanelWrapper _svp2 = null;  //滚动页上面的面板-2
    public PanelWrapper _pn_refresh = null;  //刷新动作页
    public ImageViewWrapper _iv_refresh = null;  //刷新图标
    public Timer _timer_refresh = null;  //刷新定时器
    public int _mrefreshtop = 0;  //下拉刷新图标尺寸
    public AHPageContainer _mpagecontainer = null;  //作为PagerAdapter提供分页的数据
    public AHViewPager _mviewpager = null;  //管理分页
	// 每个分页view的数据
    public List _pagelist = null;  //分页list
    public List _pagetitle = null;  //分页标题
    public List _pagelimit = null;  //分页模式
    public List _pageflag = null;  //分页标识
    public byte[] _pageindex = null;  //分页序号
    public byte _m_isedit = 0;  //界面是否可用编辑
    public List _m_objary = null;
    public Map _mobject = null;  //物件字面量名对应类对象
    public String _m_programid = "";  //程序编号

    /**
     * 控件辅助变量
     */
    public List _allrecnid = null;  //保存本窗口打开窗口的序号
    public String[] _m_arylimit = null;  //程序权限
    public boolean[] _m_arylog = null;  //日志记录权限
    public erppublic _erppublic = null;


    /**
     * This is a resumable sub that rebuilds the window as a state machine. Each case is one step,
     * and each WaitFor returns out of resume; the sub is re-entered at the saved state with the
     * awaited result in result(0).
     */
    public static class ResumableSub_Repaint extends BA.ResumableSub {
        int limitOpenName;
        int limitLog;
        int stepOpenName;
        int stepLog;
        String perms = "";
        int _l1 = 0;
        MenuItemWrapper _mmenuitem = null;
        boolean _u = false;
        int _t = 0;
        Map _temprs = null;
        erprun _run = null;
        String _resustr = "";
        int _i = 0;
        boolean _resuboolean = false;
        ButtonWrapper _but = null;
        CanvasWrapper _canv = null;
        ColorDrawable _codr = null;
        List _listrs = null;
        boolean _resu = false;
        copg08 parent;
        erppublic._ftypeparameter _mpara;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // The loop runs step after step until state -1. Only the waits return early.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            // 出错时转到状态49记录异常
                            state = 50;
                            // From here on, any exception inside resume moves to state 49 instead
                            // of leaving the method, so the error gets logged and the sub still
                            // ends through state 50.
                            catchState = 49;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 49;
                            perms = "";
                            break;
                        case 4:
                            state = 7;
                            // A repaint rebuilds every view. Removing the old ones first keeps
                            // toolbars and pages from being stacked twice.
                            if (parent._mbase.IsInitialized()) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            parent._mbase.RemoveAllViews();
                            break;
                        case 7:
                            /* 创建窗口 */
                            state = 8;
                            _l1 = 0;
                            parent._toolbar1._initialize(ba, parent, "ToolBar1");
                            parent._pageindex = new byte[1];
                            parent._pageindex[(int) (0)] = (byte) (0);
                            parent._mloadtop = 0;
                            parent._mbase.AddView((android.view.View) (parent._toolbar1._getbase().getObject()), (int) (0), parent._mloadtop, parent._erppublic._freeeditwidth, parent.__c.DipToCurrent(50));
                            parent._toolbar1._settitel(parent._thewincaption);
                            parent._toolbar1._add(parent.__c.False, "Back", "返回", (byte) (0), "ic_arrow_back_white_24dp");
                            parent._toolbar1._add(parent.__c.True, "More", "菜单", (byte) (0), "menu1");
                            parent._toolbar1._add(parent.__c.True, "CodeBar", "扫码", (byte) (0), "ic_scanning_black_24dp");
                            parent._toolbar1._add(parent.__c.True, "New", "新增", (byte) (0), "ic_add_greend_96dp");
                            _mmenuitem = new MenuItemWrapper();
                            // The popup is anchored to the "More" item, so it has to be created
                            // after that item has been added to the toolbar.
                            parent._toolmenu1.Initialize(ba, "cmdMenu", (android.view.View) (parent._toolbar1._item("More").getObject()));
                            _u = false;
                            // Each menu right is one character of _m_arylimit(0): the first gates
                            // "新建", the second gates "打开". A value shorter than two characters
                            // makes substring throw, which jumps to state 49, logs the error and
                            // ends the repaint with the window only partly built.
                            _u = parent._m_arylimit[(int) (0)].substring((int) (0), (int) (1)).equals("Y");
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (0), BA.ObjectToCharSequence("新建"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_new", _u, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(_u);
                            _u = parent._m_arylimit[(int) (0)].substring((int) (1), (int) (2)).equals("Y");
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (1), BA.ObjectToCharSequence("打开"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_open", _u, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(_u);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (2), BA.ObjectToCharSequence("修改"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_edit", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (3), BA.ObjectToCharSequence("删除"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_delete", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (4), BA.ObjectToCharSequence("审核"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_approved", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (5), BA.ObjectToCharSequence("撤审"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_unapproved", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (6), BA.ObjectToCharSequence("作废"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_invalid", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (7), BA.ObjectToCharSequence("打印"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_print", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (8), BA.ObjectToCharSequence("首页"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_top", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (9), BA.ObjectToCharSequence("尾页"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_last", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (10), BA.ObjectToCharSequence("刷新"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_refresh", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (11), BA.ObjectToCharSequence("保存"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_save", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            _mmenuitem = parent._toolmenu1.AddMenuItem((int) (12), BA.ObjectToCharSequence("放弃"), (android.graphics.drawable.Drawable) (parent._erppublic._getdrawfromxml2(ba, "icon_cancel", parent.__c.False, (int) (48), (int) (48)).getObject()));
                            _mmenuitem.setEnabled(parent.__c.False);
                            // Content starts below the 50dip toolbar.
                            parent._mloadtop = (int) (parent._mloadtop+parent.__c.DipToCurrent(50));
                            /* 窗口初始化属性值 */
                            parent._m_isedit = (byte) (127);
                            parent._allrecnid.Initialize();
                            parent._allrecnid.Add((Object) (0));
                            _t = (int) (0);
                            _temprs = new Map();
                            /* 获取权限设定 */
                            _run = new erprun();
                            _run._initialize(ba);
                            // The awaited permission string is read back in state 51.
                            parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (1), "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0", "\t"+parent._m_programid));
                            this.state = 51;
                            return;
                        case 51:
                            this.state = 8;
                            _resustr = (String) result[0];
                            break;
                        case 8:
                            state = 19;
                            // An empty result leaves perms empty and skips the log flags entirely.
                            if (_resustr.length()>0) {
                                state = 10;
                            }
                            break;
                        case 10:
                            state = 11;
                            // The 11 padding 'N's keep the substring calls below from running past
                            // the end when the stored TR008 value is short, so missing flags read
                            // as "N". Example: "YY" becomes "YYNNNNNNNNNNN" (13 chars). Since the
                            // result has at least one char, indexes up to 11 are always readable,
                            // which covers _m_arylog arrays of up to 12 elements.
                            perms = _resustr+"NNNNNNNNNNN";
                            break;
                        case 11:
                            state = 18;
                            // The first flag switches logging on. When it is not "Y", _m_arylog
                            // keeps whatever values it already had.
                            if (perms.substring((int) (0),(int) (1)).equals("Y")) {
                                state = 13;
                            }
                            break;
                        case 13:
                            state = 14;
                            break;
                        case 14:
                            state = 17;
                            stepLog = 1;
                            limitLog = (int) (parent._m_arylog.length-1);
                            _i = (int) (1) ;
                            this.state = 52;
                            break;
                        case 52:
                            this.state = 17;
                            if ((stepLog > 0 && _i <= limitLog) || (stepLog < 0 && _i >= limitLog)) this.state = 16;
                            break;
                        case 53:
                            this.state = 52;
                            _i = ((int)(0 + _i + stepLog)) ;
                            break;
                        case 16:
                            this.state = 53;
                            // The flag at position i of the permission string sets _m_arylog(i).
                            // The loop starts at 1, so element 0 is never written here.
                            parent._m_arylog[_i] = perms.substring(_i,(int) (_i+1)).equals("Y");
                            break;
                        case 17:
                            state = 18;
                            break;
                        case 18:
                            state = 19;
                            break;
                        case 19:
                            /* 加载对象 */
                            state = 22;
                            // The object list is fetched only while uninitialized, so later
                            // repaints reuse it. The boolean result is stored but never checked.
                            if (parent._m_objary.IsInitialized()==parent.__c.False) {
                                state = 21;
                            }
                            break;
                        case 21:
                            state = 22;
                            parent.__c.WaitFor("complete", ba, this, parent._fungetobjary());
                            this.state = 54;
                            return;
                        case 54:
                            this.state = 22;
                            _resuboolean = (Boolean) result[0];
                            break;
                        case 22:
                            /* 列表页面建立 */
                            state = 23;
                            parent._pagelist.Initialize();
                            // The page height is the window height minus the toolbar and the 50dip
                            // bottom bar. Example: at a scale where 50dip is 100px, with _mheight
                            // 1000 and _mloadtop 100, the page is 800px high.
                            parent._sv = parent._createpage((int) (0),(int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent(50)),parent.__c.True);
                            // This relies on the scroll panel returned by _createpage holding at
                            // least two child views. GetView(1) fails otherwise.
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
                            // _pagelist, _pagetitle, _pagelimit and _pageflag are parallel lists
                            // with one entry per page at the same index.
                            parent._pagelist.Add(parent._sv.getObject());
                            parent._pagetitle.Initialize();
                            parent._pagetitle.Add((Object) ("0"));
                            parent._pagelimit.Initialize();
                            parent._pagelimit.Add((Object) (0));
                            parent._pageflag.Initialize();
                            parent._pageflag.Add((Object) (0));
                            _i = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent(50));
                            parent._mpagecontainer.Initialize(ba);
                            parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
                            parent._mviewpager.Initialize2(ba,parent._mpagecontainer,"mViewPager");
                            // Swiping between pages is off, so pages change only from code.
                            parent._mviewpager.setPagingEnabled(parent.__c.False);
                            parent._mbase.AddView((View)(parent._mviewpager.getObject()),(int) (0),parent._mloadtop,parent._mwidth,_i);
                            /* 创建底部按钮条 */
                            parent._buttombar1.Initialize(ba,"");
                            _but = new ButtonWrapper();
                            _but.Initialize(ba,"butButtomBar1");
                            _but.setTextSize((float) (19*parent._erppublic._fontzoom));
                            // The two bottom buttons each take half the width; the second starts
                            // at x = _l1. Example: a width of 1080 gives two 540px buttons. The
                            // top offset of 1 and the height of 50dip-1 leave the first pixel row
                            // free for the divider line drawn at y = 0.
                            _l1 = (int) ((parent._mwidth*0.5));
                            parent._buttombar1.AddView((View)(_but.getObject()),(int) (0),(int) (1),_l1,(int) (parent.__c.DipToCurrent(50)-1));
                            parent._setbuttonbar((int) (0),"New",parent.__c.True);
                            // The same wrapper is reinitialized to make the second button. The
                            // first one is already in the bar, so it stays there.
                            _but.Initialize(ba,"butButtomBar1");
                            _but.setTextSize((float) (19*parent._erppublic._fontzoom));
                            parent._erppublic._setbuttontintlist(ba,_but,parent.__c.Colors.RGB((int) (220),(int) (220),(int) (220)),parent.__c.Colors.RGB((int) (13),(int) (178),(int) (172)),0,0,0,-1,parent.__c.Colors.RGB((int) (50),(int) (130),(int) (246)));
                            parent._buttombar1.AddView((View)(_but.getObject()),_l1,(int) (1),_l1,(int) (parent.__c.DipToCurrent(50)-1));
                            parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
                            // _i must still hold the page height set before the pager was added.
                            // The bottom bar sits directly under the pager at _mloadtop + _i, so
                            // reusing _i in between would move the bar.
                            parent._mbase.AddView((View)(parent._buttombar1.getObject()),(int) (0),(int) (parent._mloadtop+_i),parent._mwidth,parent.__c.DipToCurrent(50));
                            _canv = new CanvasWrapper();
                            _canv.Initialize((View)(parent._buttombar1.getObject()));
                            _canv.DrawLine((float) (0),(float) (0),(float) (parent._mwidth),(float) (0),parent.__c.Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
                            /* 初始化下拉刷新 */
                            parent._pn_refresh.Initialize(ba,"");
                            parent._iv_refresh.Initialize(ba,"");
                            // Together with the next line the size always ends up at 40dip,
                            // whatever the screen height.
                            parent._mrefreshtop = (int) (parent.__c.Min(parent.__c.PerYToCurrent((float) (5),ba),parent.__c.DipToCurrent(40)));
                            parent._mrefreshtop = (int) (parent.__c.Max(parent._mrefreshtop,parent.__c.DipToCurrent(40)));
                            parent._pn_refresh.setElevation((float) (parent.__c.DipToCurrent(10)));
                            _codr = new ColorDrawable();
                            // A corner radius equal to the full size, which is more than half of
                            // it, rounds the white background into a circle.
                            _codr.Initialize(parent.__c.Colors.White,parent._mrefreshtop);
                            parent._pn_refresh.setBackground(_codr.getObject());
                            parent._pn_refresh.AddView((View)(parent._iv_refresh.getObject()),(int) (0),(int) (0),parent._mrefreshtop,parent._mrefreshtop);
                            // The refresh panel is centred horizontally and placed two
                            // icon-heights above the top edge, out of sight. Example: a 40px icon
                            // starts at y = -80.
                            parent._mbase.AddView((View)(parent._pn_refresh.getObject()),(int) ((parent._mbase.getWidth()-parent._mrefreshtop)/2.0),-parent._mrefreshtop*2,parent._mrefreshtop,parent._mrefreshtop);
                            // The timer is only initialized here, ticking every 100 ms once it is
                            // enabled.
                            parent._timer_refresh.Initialize(ba,"timer_refresh",(long) (100));
                            break;
                        case 23:
                            // 按名称从mobject取回打开控件的值
                            state = 26;
                            // Every third entry from index 3 up to _mopennamelen inclusive is a
                            // name and is replaced by its value in _mobject. Example: a length of
                            // 9 visits 3, 6 and 9, so the array needs at least _mopennamelen + 1
                            // elements.
                            stepOpenName = 3;
                            limitOpenName = parent._mopennamelen;
                            _i = (int) (3) ;
                            this.state = 55;
                            break;
                        case 55:
                            this.state = 26;
                            if ((stepOpenName > 0 && _i <= limitOpenName) || (stepOpenName < 0 && _i >= limitOpenName)) this.state = 25;
                            break;
                        case 56:
                            this.state = 55;
                            _i = ((int)(0 + _i + stepOpenName)) ;
                            break;
                        case 25:
                            this.state = 56;
                            parent._mopennameary[_i] = BA.ObjectToString(parent._mobject.Get((Object)(parent._mopennameary[_i])));
                            break;
                        case 26:
                            /* 加载默认rs */
                            state = 27;
                            parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 TP013,TP017,TP019,TP025,TP034 FROM SYSTP",""));
                            this.state = 57;
                            return;
                        case 57:
                            this.state = 27;
                            _listrs = (List) result[0];
                            break;
                        case 27:
                            state = 30;
                            // _temprs is filled only when the list has more than one entry, and
                            // then from index 1. Otherwise it stays the empty Map created earlier.
                            if (_listrs.getSize()>1) {
                                state = 29;
                            }
                            break;
                        case 29:
                            state = 30;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
                            break;
                        case 30:
                            state = 47;
                            // Para1 picks the first browse: "9" passes Para3 and Para4 joined by a
                            // tab as one argument, "1" and "2" do nothing, and any other non-empty
                            // value passes them separately. With no parameter or an empty Para1,
                            // nothing is loaded.
                            if (_mpara.IsInitialized) {
                                state = 32;
                            }
                            break;
                        case 32:
                            state = 33;
                            break;
                        case 33:
                            state = 46;
                            if (_mpara.Para1.length()>0) {
                                state = 35;
                            }
                            break;
                        case 35:
                            state = 36;
                            break;
                        case 36:
                            state = 45;
                            if (_mpara.Para1.equals("9")) {
                                state = 38;
                            } else if (_mpara.Para1.equals("1")) {
                                state = 40;
                            } else if (_mpara.Para1.equals("2")) {
                                state = 42;
                            } else {
                                state = 44;
                            }
                            break;
                        case 38:
                            this.state = 45;
                            parent.__c.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3+"\t"+_mpara.Para4,"",parent.__c.False));
                            this.state = 58;
                            return;
                        case 40:
                            this.state = 45;
                            break;
                        case 42:
                            this.state = 45;
                            break;
                        case 44:
                            this.state = 45;
                            parent.__c.WaitFor("complete", ba, this, parent._cmdbrow(_mpara.Para3,_mpara.Para4,parent.__c.False));
                            this.state = 59;
                            return;
                        case 58:
                            this.state = 45;
                            _resu = (Boolean) result[0];
                            break;
                        case 59:
                            this.state = 45;
                            _resu = (Boolean) result[0];
                            break;
                        case 45:
                            this.state = 46;
                            break;
                        case 46:
                            this.state = 47;
                            break;
                        case 47:
                            this.state = 50;
                            break;
                        // catchState is cleared before logging, so an exception thrown while
                        // logging propagates instead of looping back into this state.
                        case 49:
                            this.state = 50;
                            this.catchState = 0;
                            parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                            break;
                        case 50:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception leaves
                    // resume.
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }

}
