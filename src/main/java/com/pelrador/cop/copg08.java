package com.pelrador.cop;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.pelrador.httputils2service;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
	public int _lastflag = 0;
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
	public int _m_lastrow = 0;
	public int _m_isexpansion = 0;
	public byte _m_selectgrid = 0;
	public boolean _mrunnow = false;
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;
	public httputils2service _httputils2service = null;
	public dateutils _dateutils = null;

	private void innerInitialize(BA ba) throws Exception {
		// ba is created once per instance. The sub table htSubs is static, loaded by the first
		// instance only, then shared by all.
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.pelrador.cop.copg08");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode _class_globals is run through reflection, and the class_globals event is
		// not raised.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", copg08.class).invoke(this, new Object[]{null});
			return;
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Each resumable wrapper starts its sub at once. The sub runs until its first wait, then the
	 * wrapper is returned so callers can Wait For completion.
	 */
	public Common.ResumableSubWrapper _butbuttombar(ButtonWrapper button, boolean flag) throws Exception {
		ResumableSub_butButtomBar bar = new ResumableSub_butButtomBar(this, button, flag);
		bar.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), bar);
	}

	/**
	 * Click and long-click handlers return nothing, so their work cannot be awaited.
	 */
	public void _butbuttombar1_click() throws Exception {
		new ResumableSub_butButtomBar1_Click(this).resume(ba, null);
	}

	public void _butbuttombar1_longclick() throws Exception {
		new ResumableSub_butButtomBar1_LongClick(this).resume(ba, null);
	}

	public Common.ResumableSubWrapper _checkcodetype(String code) throws Exception {
		ResumableSub_CheckCodeType type = new ResumableSub_CheckCodeType(this, code);
		type.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), type);
	}

	public String _class_data(String name, Object data) throws Exception {
		return "";
	}

	/*
	 * 窗体关闭前触发事件
	 */
	public String _class_dismiss() throws Exception {
		return "";
	}

	//按名称取下拉框的文本，先查已登记的对象，再按名称查找所有子控件
	public String _class_getobjvalue(String name) throws Exception {
		new erpcombobox();
		try {
			// A registered name maps to a child index in _svp. The view at that index must carry
			// an erpcombobox tag, or the cast fails, is logged, and "" is returned without trying
			// the search below.
			if (_mobject.ContainsKey(name)) {
				int index = (int) BA.ObjectToNumber(_mobject.Get(name));
				return ((erpcombobox) _svp.GetView(index).getTag())._gettext();
			}
			// A bare name gets a "." prefix and is then matched as a substring. So "qty" matches
			// any combobox whose name contains ".qty", such as "grid.qty" or "grid.qty2". The
			// first hit in recursive view order wins.
			if (name.indexOf(".") == -1) {
				name = "." + name;
			}
			new ConcreteViewWrapper();
			BA.IterableList list = _svp.GetAllViewsRecursive();
			int size = list.getSize();
			for (int i = 0; i < size; i++) {
				ConcreteViewWrapper wrapper = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
						(View) list.Get(i));
				if (wrapper.getTag() instanceof erpcombobox) {
					erpcombobox tag = (erpcombobox) wrapper.getTag();
					if (tag._getname().indexOf(name) > -1) {
						return tag._gettext();
					}
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		// "" means either no match or a logged failure, and callers cannot tell which.
		return "";
	}

	public String _class_globals() throws Exception {
		_meventname = "";
		_mcallback = new Object();
		_mbase = new PanelWrapper();
		Colors colors = Common.Colors;
		// -1 is the ARGB int of opaque white.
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
		// These arrays have zero length, so the fill does nothing. They must be reassigned before
		// any element is read.
		Arrays.fill(_mopennameary = new String[0], "");
		_mopennamelen = 0;
		_mshowbackstr = "";
		_lastflag = 0;
		_mwaitrefresh = 0;
		_mposition = 0;
		_thewincaption = "\u9500\u8d27";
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
		_m_programid = "COPG08";
		_m_bootgrid = "COPGP";
		_allrecnid = new List();
		Arrays.fill(_m_arylimit = new String[0], "");
		// There are ten log flags, all false at start. An index above 9 throws.
		_m_arylog = new boolean[10];
		_m_isselectopen = false;
		_m_lastrow = 0;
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

	public Common.ResumableSubWrapper _cmdapproved(String value, boolean flag) throws Exception {
		ResumableSub_cmdApproved approved = new ResumableSub_cmdApproved(this, value, flag);
		approved.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
				approved);
	}

	public Common.ResumableSubWrapper _cmdbrow(String recnids, String extra, boolean flag) throws Exception {
		ResumableSub_cmdBrow brow = new ResumableSub_cmdBrow(this, recnids, extra, flag);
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

	/*
	 * 移到第一条(0)或最后一条(3)记录，_allrecnid的第0项存放当前位置
	 */
	public String _cmdmove(byte direction) throws Exception {
		// Only directions 0 and 3 move. Any other value returns "" without browsing. An empty
		// _allrecnid makes Set(0) throw, which is logged here, and "" is returned.
		try {
			Byte boxed = direction;
			Object[] cases = new Object[2];
			cases[0] = (byte) 0;
			cases[1] = (byte) 3;
			int caseIndex = BA.switchObjectToInt(boxed, cases);
			if (caseIndex != 0) {
				if (caseIndex != 1) {
					return "";
				}
				List list = _allrecnid;
				// Slot 0 holds the position as a number, so the last record sits at size-1. For
				// example, size 4 gives position 3.
				list.Set(0, list.getSize() - 1);
			} else {
				// The first record id is at index 1 because slot 0 is taken by the position.
				_allrecnid.Set(0, 1);
			}
			List list = _allrecnid;
			// The current id is read through the stored position, so slot 0 must already hold a
			// valid index.
			String current = BA.ObjectToString(list.Get((int) BA.ObjectToNumber(list.Get(0))));
			String separator = BA.ObjectToString(Common.Chr(8));
			StringBuilderWrapper wrapper = new StringBuilderWrapper();
			wrapper.Initialize();
			int last = _allrecnid.getSize() - 1;
			// Every id, including the first, is preceded by Chr(8). With ids A, B, C and direction
			// 3, the call receives "C", a tab, then Chr(8)A Chr(8)B Chr(8)C.
			for (int i = 1; i <= last; i++) {
				wrapper.Append(separator).Append(BA.ObjectToString(_allrecnid.Get(i)));
			}
			// The browse is started without waiting, so this method returns before it finishes.
			_cmdbrow(current + "\t" + wrapper.ToString(), "", false);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public void _cmdnew(boolean flag) throws Exception {
		new ResumableSub_cmdNew(this, flag).resume(ba, null);
	}

	public Common.ResumableSubWrapper _cmdopen(String value) throws Exception {
		ResumableSub_cmdOpen open = new ResumableSub_cmdOpen(this, value);
		open.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), open);
	}

	public Common.ResumableSubWrapper _cmdprint(boolean flag, boolean extraFlag, String value) throws Exception {
		ResumableSub_cmdPrint print = new ResumableSub_cmdPrint(this, flag, extraFlag, value);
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

	public Common.ResumableSubWrapper _cmdsavegrid(erpgrid grid, String value, String extra, int index) throws Exception {
		ResumableSub_cmdSaveGrid saveGrid = new ResumableSub_cmdSaveGrid(this, grid, value, extra, index);
		saveGrid.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), saveGrid);
	}

	public Common.ResumableSubWrapper _cmdunapproved(boolean flag) throws Exception {
		ResumableSub_cmdUnApproved approved = new ResumableSub_cmdUnApproved(this, flag);
		approved.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
				approved);
	}

	//点击其它行时显示该行的图片
	public String _copgq_cellclick(erppublic._ftypecells mcells, erppublic._ftypecancel mcancel)
			throws Exception {
		try {
			// Clicking the row already shown skips reloading its image. _m_lastrow is not changed
			// here.
			if (mcells.Row == _m_lastrow) {
				return "";
			}
			// The sender must be the erpgrid that raised the event. Any other sender fails the
			// cast, which is logged.
			_showimg((erpgrid) Common.Sender(ba), mcells.Row);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public Common.ResumableSubWrapper _copgq_cellruncode(erppublic._ftypecells mcells,
			erppublic._ftypecancel mcancel) throws Exception {
		ResumableSub_COPGQ_CellRunCode code = new ResumableSub_COPGQ_CellRunCode(this, mcells, mcancel);
		code.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), code);
	}
}
