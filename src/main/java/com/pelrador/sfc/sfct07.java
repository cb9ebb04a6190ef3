package com.pelrador.sfc;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.pelrador.httputils2service;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import erp80.library.erprun;
import erp80.library.erpopengrid;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.JSONParser;
import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;

/**
 * Event subs such as _card_click, _expansion_click and _butbuttombar1_click follow the B4A naming
 * rule of event name plus event, matching the names _createpage and Repaint give their views
 * ("Card", "Expansion", "butButtomBar1", "cmdMenu", "ToolBar1").
 */
public class sfct07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Method table shared by every instance: the first innerInitialize fills it from this class
	 * and later instances reuse it when they build their BA.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	/**
	 * Prefix for every host sub this page calls on _mcallback, such as "<name>_Click",
	 * "<name>_SetValue" and "<name>_GetValue"; only _initialize sets it and the callback.
	 */
	public String _meventname = "";
	public Object _mcallback = null;
	/**
	 * Root panel that all views are added to; _designercreateview may supply it, _getbase creates
	 * it on demand, and Repaint clears and refills it.
	 */
	public PanelWrapper _mbase = null;
	/**
	 * Background used when _getbase creates the base panel; -1 is opaque white as an ARGB int.
	 */
	public int _defaultcolorconstant = 0;
	/**
	 * Page bounds in pixels. _designercreateview and _show (while _mwidth is still 0) copy them
	 * from _mbase, _resize overwrites width and height, and every layout width is a fraction of
	 * _mwidth.
	 */
	public long _mleft = 0L;
	public long _mtop = 0L;
	public long _mwidth = 0L;
	public long _mheight = 0L;
	/**
	 * Toolbar and its popup menu; Repaint adds the Back, More and CodeBar items and anchors the
	 * menu to More.
	 */
	public erptoolbar _toolbar1 = null;
	public PopupMenuWrapper _toolmenu1 = null;
	/**
	 * Bottom bar with two half-width buttons: Repaint sets child 0 up as Cancel and child 1 as
	 * Search, and the tag each one carries selects what _butbuttombar1_click does.
	 */
	public PanelWrapper _buttombar1 = null;
	/**
	 * Pixels taken by the toolbar above the scroll view: 0 while Repaint starts, then 50dip; the
	 * scroll view and bottom bar are placed from it.
	 */
	public int _mloadtop = 0;
	public String _mshowbackstr = "";
	public String _thewincaption = ""; //窗口标题
	/**
	 * Scroll view returned by _createpage. Its panel holds two children in this order, 0 the field
	 * page and 1 the grid panel, and _expansion, _resize and card_click index them directly.
	 */
	public ScrollViewWrapper _sv = null;
	/**
	 * Child 0 of the scroll panel; the indexes stored in _mobject point into its children.
	 */
	public PanelWrapper _svp = null;
	/**
	 * Child 1 of the scroll panel; its children 0, 1 and 2 are the bases of the SFCLP, SFCLQ and
	 * SFCLR grids, each carrying its erpgrid in the tag.
	 */
	public PanelWrapper _svp2 = null;
	/**
	 * Edit mode read by _msetobjlockedandenabled in restore mode, where only the value 1 unlocks
	 * fields whose attribute is K, U or A; _cmdedit sets it to 2.
	 */
	public byte _m_isedit = 0;
    /**
     * Field definitions, one tab-separated string per field. _class_globals leaves the list
     * uninitialized, which Repaint takes as the signal to load it through funGetObjAry.
     */
    public List _m_objary = null;
	/**
	 * Maps each field name to its combo box's child index in _svp, plus the keys "Approved" (the
	 * tagged image view) and "Expansion" (the header holding the cards); _createpage fills it only
	 * when asked to initialize.
	 */
	public Map _mobject = null;
    /**
     * Chr(8)-separated grid definitions from the server; _createpage passes entries 1 to 18 and 22
     * to SFCLP and entries 31 to 48 and 52 to SFCLQ, so the array must be that long before a page
     * is built.
     */
    public String[] _mgridary = null;
    /**
     * Comma-separated vertical offsets in dip: element 0 is the top of the first field row,
     * element 1 the header's top while the field area is collapsed (_m_isexpansion 0).
     */
    public String[] _mtopspace = null;
	/**
	 * Program key for grid definitions, private data slots and the SYSTR lookup; it starts as
	 * "SFCT07" and _show replaces it with the caller's Para0.
	 */
	public String _m_programid = "";
	public String _m_bootgrid = "";
	/**
	 * Limits handed in by _show; _createpage passes element 2 to every combo box, so the array
	 * needs at least three entries before a page is built.
	 */
	public String[] _m_arylimit = null;
	/**
	 * Ten flags; Repaint sets entries 1 to 9 from the TR008 string when its first character is Y.
	 */
	public boolean[] _m_arylog = null;
	public boolean _m_isselectopen = false;
	public byte _m_isexpansion = 0; //0,未展开;1,展开,默认0
	/**
	 * cmdExcel exports the grid at this index, and card_click and _createpage keep it in step with
	 * the selected card.
	 */
	public byte _m_selectgrid = 0; //0明细表,1统计表,2来料表
	/**
	 * Column boundary in the SFCLP grid: a double-click at this column or to its right looks up
	 * scan dates, one to its left opens MOCG02, and GetNumber walks left no further than it.
	 */
	public int _leftmax = 0;
	/**
	 * Shows message boxes and toasts for this page; _initialize sets it up.
	 */
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;
	public httputils2service _httputils2service = null;
	public dateutils _dateutils = null;

	/**
	 * Creates the BA for this instance once, building the shared htSubs table on first use, then
	 * runs the class globals; a repeated call keeps the existing BA but still resets every global.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.pelrador.sfc.sfct07");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode the globals run through reflection instead of the raised event; both paths
		// end in _class_globals.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", sfct07.class).invoke(this, new Object[]{null});
			return;
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Handles both bottom-bar buttons; the sender's tag, set by _setbuttonbar, picks the action,
	 * and a tag with no case, such as Filter, does nothing.
	 */
	public String _butbuttombar1_click() throws Exception {
		try {
			ButtonWrapper btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
					(Button) Common.Sender(ba));
			// Cancel acts like the toolbar Back item; SearchAll queries without a tag number,
			// while Search and SearchNo use the LP003 tag when LJ012 is Y.
			switch (BA.switchObjectToInt(btn.getTag(), "Cancel", "SearchAll", "Search", "SearchNo")) {
				case 0: {
					// Back as a short press saves the snapshot and hands it to the host.
					_toolbar1_click("Back", false);
					break;
				}
				case 1: {
					_toscan(true);
					break;
				}
				case 2:
				case 3: {
					_toscan(false);
					break;
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Switches the visible grid when a header card is tapped. Every card is restyled so only the
	 * tapped one shows the selected look, and each grid's visibility follows its card's flag.
	 */
	public String _card_click() throws Exception {
		try {
			LabelWrapper btn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
					(TextView) Common.Sender(ba));
			// Tag form: "1SFCLP" means the SFCLP card is selected and "0SFCLQ" that the SFCLQ card
			// is not; a tap on the card that is already selected returns at once.
			String st = BA.ObjectToString(btn.getTag());
			// 已选中的标签不再处理
			if (st.substring(0, 1).equals("1")) {
				return "";
			}
			CSBuilder cbz = new CSBuilder();
			// Child index of the header inside the field page, stored by _createpage under
			// "Expansion".
			int expansion = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
			// row is the field page (scroll child 0) and cell1 the grid panel (scroll child 1);
			// cell0 is the header inside the field page, whose children 0 to 2 are the three
			// cards.
			PanelWrapper row = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
					(ViewGroup) _sv.getPanel().GetView(0).getObject());
			PanelWrapper cell1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
					(ViewGroup) _sv.getPanel().GetView(1).getObject());
			PanelWrapper cell0 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
					(ViewGroup) row.GetView(expansion).getObject());
			LabelWrapper card;
			LabelWrapper lbl;
			// Each case records the choice in _m_selectgrid, then repaints all three cards: the
			// chosen one gets Chr(61842) in red with black text, the others Chr(61915) in light
			// gray with dark gray text, the styling _createpage also uses.
			switch (BA.switchObjectToInt(st.substring(1), "SFCLP", "SFCLQ", "SFCLR")) {
				case 0: {
					_m_selectgrid = 0;
					card = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
							(TextView) cell0.GetView(0).getObject());
					cbz.Initialize();
					// -65536 and -16777216 are the ARGB ints of red and black; -3355444 and
					// -12303292 are light gray and dark gray.
					card.setText(BA.ObjectToCharSequence(cbz.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842)))
							.Color(-16777216).Append(BA.ObjectToCharSequence("\u660e\u7ec6\u8868")).PopAll().getObject()));
					// A grid's visibility changes only together with its card's flag, so a card
					// already in the wanted state leaves its grid as it is.
					if (BA.ObjectToString(card.getTag()).substring(0, 1).equals("0")) {
						card.setTag("1SFCLP");
						((erpgrid) cell1.GetView(0).getTag())._setvisible(true);
					}
					lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
							(TextView) cell0.GetView(1).getObject());
					cbz.Initialize();
					lbl.setText(BA.ObjectToCharSequence(cbz.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915)))
							.Color(-12303292).Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
					if (BA.ObjectToString(lbl.getTag()).substring(0, 1).equals("1")) {
						lbl.setTag("0SFCLQ");
						((erpgrid) cell1.GetView(1).getTag())._setvisible(false);
					}
					lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
							(TextView) cell0.GetView(2).getObject());
					cbz.Initialize();
					lbl.setText(BA.ObjectToCharSequence(cbz.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915)))
							.Color(-12303292).Append(BA.ObjectToCharSequence("\u6765\u6599\u8868")).PopAll().getObject()));
					if (BA.ObjectToString(lbl.getTag()).substring(0, 1).equals("1")) {
						lbl.setTag("0SFCLR");
						((erpgrid) cell1.GetView(2).getTag())._setvisible(false);
					}
					break;
				}
				case 1: {
					// Selecting SFCLQ shows grid 1 and hides grids 0 and 2 if their flags were
					// set.
					_m_selectgrid = 1;
					card = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
							(TextView) cell0.GetView(0).getObject());
					cbz.Initialize();
					card.setText(BA.ObjectToCharSequence(cbz.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915)))
							.Color(-12303292).Append(BA.ObjectToCharSequence("\u660e\u7ec6\u8868")).PopAll().getObject()));
					if (BA.ObjectToString(card.getTag()).substring(0, 1).equals("1")) {
						card.setTag("0SFCLP");
						((erpgrid) cell1.GetView(0).getTag())._setvisible(false);
					}
					lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
							(TextView) cell0.GetView(1).getObject());
					cbz.Initialize();
					lbl.setText(BA.ObjectToCharSequence(cbz.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842)))
							.Color(-16777216).Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
					if (BA.ObjectToString(lbl.getTag()).substring(0, 1).equals("0")) {
						lbl.setTag("1SFCLQ");
						((erpgrid) cell1.GetView(1).getTag())._setvisible(true);
					}
					lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
							(TextView) cell0.GetView(2).getObject());
					cbz.Initialize();
					lbl.setText(BA.ObjectToCharSequence(cbz.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915)))
							.Color(-12303292).Append(BA.ObjectToCharSequence("\u6765\u6599\u8868")).PopAll().getObject()));
					if (BA.ObjectToString(lbl.getTag()).substring(0, 1).equals("1")) {
						lbl.setTag("0SFCLR");
						((erpgrid) cell1.GetView(2).getTag())._setvisible(false);
					}
					break;
				}
				case 2: {
					// Selecting SFCLR shows grid 2; cmdExcel later exports whichever grid
					// _m_selectgrid names.
					_m_selectgrid = 2;
					card = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
							(TextView) cell0.GetView(0).getObject());
					cbz.Initialize();
					card.setText(BA.ObjectToCharSequence(cbz.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915)))
							.Color(-12303292).Append(BA.ObjectToCharSequence("\u660e\u7ec6\u8868")).PopAll().getObject()));
					if (BA.ObjectToString(card.getTag()).substring(0, 1).equals("1")) {
						card.setTag("0SFCLP");
						((erpgrid) cell1.GetView(0).getTag())._setvisible(false);
					}
					lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
							(TextView) cell0.GetView(1).getObject());
					cbz.Initialize();
					lbl.setText(BA.ObjectToCharSequence(cbz.Color(-3355444).Append(BA.ObjectToCharSequence(Common.Chr(61915)))
							.Color(-12303292).Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
					if (BA.ObjectToString(lbl.getTag()).substring(0, 1).equals("1")) {
						lbl.setTag("0SFCLQ");
						((erpgrid) cell1.GetView(1).getTag())._setvisible(false);
					}
					lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
							(TextView) cell0.GetView(2).getObject());
					cbz.Initialize();
					lbl.setText(BA.ObjectToCharSequence(cbz.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842)))
							.Color(-16777216).Append(BA.ObjectToCharSequence("\u6765\u6599\u8868")).PopAll().getObject()));
					if (BA.ObjectToString(lbl.getTag()).substring(0, 1).equals("0")) {
						lbl.setTag("1SFCLR");
						((erpgrid) cell1.GetView(2).getTag())._setvisible(true);
					}
					break;
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Starts CheckCodeType with the scanned text and returns at its first Wait For; a caller that
	 * needs the outcome waits on the returned wrapper for its boolean.
	 */
	public Common.ResumableSubWrapper _checkcodetype(String scode) throws Exception {
		ResumableSub_CheckCodeType rsub = new ResumableSub_CheckCodeType(this, scode);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Receives data-store notifications from the host; no store name has a case, so nothing is
	 * done with the data.
	 */
	public String _class_data(String datastorename, Object data) throws Exception {
		try {
			BA.switchObjectToInt(datastorename, "");
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _class_dismiss() throws Exception {
		return "";
	}

	/**
	 * Returns a field's current text. A key found in _mobject is read from its combo box directly;
	 * otherwise every combo box under _svp is searched and the first whose name contains the
	 * pattern wins, and no match yields an empty string.
	 */
	public String _class_getobjvalue(String cellid) throws Exception {
		try {
			if (_mobject.ContainsKey(cellid)) {
				int cid = (int) BA.ObjectToNumber(_mobject.Get(cellid));
				return ((erpcombobox) _svp.GetView(cid).getTag())._gettext();
			}
			// A key without a dot gets one in front, so "LO001" matches a box named "A.LO001" but
			// not one named "ALO001".
			if (cellid.indexOf(".") == -1) {
				cellid = "." + cellid;
			}
			BA.IterableList group = _svp.GetAllViewsRecursive();
			int groupLen = group.getSize();
			for (int index = 0; index < groupLen; index++) {
				ConcreteViewWrapper xview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
						(View) group.Get(index));
				if (xview.getTag() instanceof erpcombobox) {
					erpcombobox cmp = (erpcombobox) xview.getTag();
					if (cmp._getname().indexOf(cellid) > -1) {
						return cmp._gettext();
					}
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Resets every member to its starting value; innerInitialize runs it before _initialize
	 * records the callback.
	 */
	public String _class_globals() throws Exception {
		_meventname = "";
		_mcallback = new Object();
		_mbase = new PanelWrapper();
		_defaultcolorconstant = -1;
		_mleft = 0L;
		_mtop = 0L;
		_mwidth = 0L;
		_mheight = 0L;
		_toolbar1 = new erptoolbar();
		_toolmenu1 = new PopupMenuWrapper();
		_buttombar1 = new PanelWrapper();
		_mloadtop = 0;
		_mshowbackstr = "";
		_thewincaption = "\u540a\u724c\u67e5\u8be2";
		_sv = new ScrollViewWrapper();
		_svp = new PanelWrapper();
		_svp2 = new PanelWrapper();
		_m_isedit = 0;
		_m_objary = new List();
		_mobject = new Map();
		// These arrays stay empty until funGetObjAry and _show fill them, so _createpage cannot
		// succeed before those steps.
		Arrays.fill(_mgridary = new String[0], "");
		Arrays.fill(_mtopspace = new String[0], "");
		_m_programid = "SFCT07";
		_m_bootgrid = "SFCLO";
		Arrays.fill(_m_arylimit = new String[0], "");
		_m_arylog = new boolean[10];
		_m_isselectopen = false;
		_m_isexpansion = 0;
		_m_selectgrid = 0;
		_leftmax = 11;
		_merp = new erpsystem();
		_xui = new B4XViewWrapper.XUI();
		return "";
	}

	public String _class_keyboardstatechanged(float top) throws Exception {
		return "";
	}

	/**
	 * Key events from the host start Class_KeyCode without waiting, so the back key's snapshot and
	 * host call finish after this returns.
	 */
	public void _class_keycode(int keycode) throws Exception {
		ResumableSub_Class_KeyCode rsub = new ResumableSub_Class_KeyCode(this, keycode);
		rsub.resume(ba, null);
	}

	public String _cmdedit() throws Exception {
		try {
			// Edit mode 2 is recorded, then mode 4 restores each field's and grid's lock from its
			// Tag3, and the host's _SetValue is sent SetKeyEvent with the back key code.
			_m_isedit = 2;
			_msetobjlockedandenabled(_sv.getPanel(), "", (byte) 4, false);
			// 4 = KeyCodes.KEYCODE_BACK
			Common.CallSubNew3(this.ba, _mcallback, _meventname + "_SetValue", "SetKeyEvent", 4);
		} catch (Exception e) {
			this.ba.setLastException(e);
			erppublic._logerror2(this.ba, Common.LastException(this.ba));
		}
		return "";
	}

	/**
	 * Menu ids are those Repaint assigns: 0 starts the export of the shown grid and 1 starts
	 * cmdPackage; neither is awaited.
	 */
	public String _cmdmenu_itemclicked(MenuItemWrapper item) throws Exception {
		try {
			switch (BA.switchObjectToInt(Integer.valueOf(item.getId()), Integer.valueOf(0), Integer.valueOf(1))) {
				case 0: {
					_cmdexcel();
					break;
				}
				case 1: {
					_cmdpackage();
					break;
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Starts cmdPackage, which checks that the chosen tag exists before passing it to the host's
	 * SFCG11 page.
	 */
	public void _cmdpackage() throws Exception {
		ResumableSub_cmdPackage rsub = new ResumableSub_cmdPackage(this);
		rsub.resume(ba, null);
	}

	/**
	 * Must be called first: it builds the BA and globals, then stores the host callback and event
	 * name that every host call uses.
	 */
	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		innerInitialize(_ba);
		try {
			_meventname = _eventname;
			_mcallback = _callback;
			// _merp is initialized against this page with an empty event name.
			_merp._initialize(ba, this, "");
		} catch (Exception e4) {
			ba.setLastException(e4);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Creates the base panel on the first call, filled with _defaultcolorconstant, and returns the
	 * same panel after that.
	 */
	public PanelWrapper _getbase() throws Exception {
		if (_mbase.IsInitialized() == false) {
			_mbase.Initialize(ba, "");
			_mbase.setColor(_defaultcolorconstant);
		}
		return _mbase;
	}

	/**
	 * Entry point after _initialize: stores program id and limits, builds the page and optionally
	 * loads the work order passed in _mpara; it runs without being awaited.
	 */
	public void _show(String[] _marylimit, erppublic._ftypeparameter _mpara) throws Exception {
		new ResumableSub_show(this, _marylimit, _mpara).resume(ba, null);
	}

	/**
	 * Rebuilds every view; the wrapper completes with true once the page is built, restored and
	 * locked, or false after a logged error.
	 */
	public Common.ResumableSubWrapper _repaint() throws Exception {
		ResumableSub_Repaint rsub = new ResumableSub_Repaint(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Lays the existing views out for a new size without rebuilding them, and is not awaited.
	 */
	public void _resize(int _width, int _heigth) throws Exception {
		new ResumableSub_Resize(this, _width, _heigth).resume(ba, null);
	}

	/**
	 * Loads field definitions, top offsets and grid definitions from the server; completes with
	 * true, or false after a logged error.
	 */
	public Common.ResumableSubWrapper _fungetobjary() throws Exception {
		ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Restores field values saved for this program; completes with false when nothing usable was
	 * saved.
	 */
	public Common.ResumableSubWrapper _subreadsnapshot() throws Exception {
		ResumableSub_subReadSnapshot rsub = new ResumableSub_subReadSnapshot(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Target of the delayed SCROLL2POS call made by _expansion, which reaches it through callSub;
	 * the scroll happens without animation.
	 */
	public String _scroll2pos(ScrollViewWrapper _sv1, int _offset) throws Exception {
		try {
			_sv1.ScrollToNow(_offset);
		} catch (Exception e3) {
			ba.setLastException(e3);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Shows the popup menu Repaint built, for the More item and the menu key.
	 */
	public String _openmenu(boolean _hasshowselect) throws Exception {
		try {
			_toolmenu1.Show();
		} catch (Exception e3) {
			ba.setLastException(e3);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * A value type of 0 returns the field text, 1 its title, anything else its Tag2.
	 */
	public String _getobjectvalue(String _key, byte _valuetype) throws Exception {
		try {
			// The combo box sits in _svp at the index stored for the key; any exception is logged
			// together with the key and an empty string is returned.
			int _i1 = (int) (BA.ObjectToNumber(_mobject.Get((Object) (_key))));
			erpcombobox _f = (erpcombobox) (_svp.GetView(_i1).getTag());
			if (_valuetype == 0) {
				return _f._gettext();
			}
			if (_valuetype == 1) {
				return _f._gettitle();
			}
			return BA.ObjectToString(_f._tag2);
		} catch (Exception e9) {
			ba.setLastException(e9);
			Common.LogImpl("1638415", _key + ":" + BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}

	/**
	 * Adds the value and title as an item of the field's combo box, passing _isdefault through,
	 * and with _isback also stores the value as its back value; errors are logged and the call
	 * returns normally.
	 */
	public String _setobjectvalue(String _key, String _value, String _title, boolean _isdefault, boolean _isback) throws Exception {
		try {
			int _i = (int) (BA.ObjectToNumber(_mobject.Get((Object) (_key))));
			erpcombobox _f = (erpcombobox) (_svp.GetView(_i).getTag());
			_f._additem(_value, _title, _isdefault);
			if (_isback) {
				_f._setback(_value);
			}
		} catch (Exception e9) {
			ba.setLastException(e9);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Sets one display attribute of a field by name; names other than TextColor, Caption, Title
	 * and Text are ignored.
	 */
	public String _setobjectattrib(String _key, String _attrib, String _value) throws Exception {
		try {
			int _i = (int) (BA.ObjectToNumber(_mobject.Get((Object) (_key))));
			erpcombobox _f = (erpcombobox) (_svp.GetView(_i).getTag());
			switch (BA.switchObjectToInt(_attrib, "TextColor", "Caption", "Title", "Text")) {
				case 0:
					// The colour arrives as decimal text of an ARGB int, e.g. "-16777216" from
					// _subrefreshbuuton parses to black.
					_f._settextcolor((int) (Double.parseDouble(_value)));
					break;
				case 1:
					_f._setcaption(_value);
					break;
				case 2:
					_f._settitle(_value);
					break;
				case 3:
					_f._settext(_value);
					break;
			}
		} catch (Exception e9) {
			ba.setLastException(e9);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}
/**
 * Styles bottom-bar button _index for one role and stores the role in its tag for
 * _butbuttombar1_click. The known roles are Cancel, Filter and Search; Search gets white text and
 * its own tint colours, the other two black text.
 */
public String  _setbuttonbar(int _index,String _calltype,boolean _enabled) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
try {
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b1 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_buttombar1.GetView(_index).getObject()));
switch (BA.switchObjectToInt(_calltype,"Cancel","Filter","Search")) {
case 0: {
_b1.setText(BA.ObjectToCharSequence("返回"));
_b1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_b1,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 1: {
_b1.setText(BA.ObjectToCharSequence("自定条件"));
_b1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_b1,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
case 2: {
_b1.setText(BA.ObjectToCharSequence("开始查询"));
_b1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
com.zenbelio.lib.erppublic._setbuttontintlist(ba,_b1,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (10),(int) (126),(int) (123)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (13),(int) (178),(int) (172)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
 break; }
default: {
// unknown call types leave the button untouched
return ""; }
}
;
// Tag and enabled state are set only for a known role, after its styling.
_b1.setTag((Object)(_calltype));
_b1.setEnabled(_enabled);
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Walks every view under _p, sets locks and, when _isclear is true, resets values. Mode 0 or 1
 * unlocks or locks and records the state in each field's and grid's Tag3; 2 or 3 do the same
 * without recording; 4 and above restore the recorded state.
 */
public String  _msetobjlockedandenabled(anywheresoftware.b4a.objects.PanelWrapper _p,String _name,byte _lockedanddefault,boolean _isclear) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
erpcombobox _f = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgview = null;
erpgrid _g = null;
boolean _locked = false;
_f = new erpcombobox();
_g = new erpgrid();
_imgview = new anywheresoftware.b4a.objects.ImageViewWrapper();
try {
// 0/1: unlock/lock and remember the state in Tag3
if (_lockedanddefault<=1) { 
// Mode 1 locks, mode 0 unlocks.
_locked = _lockedanddefault==1;
{
// GetAllViewsRecursive also reaches combo boxes and grids nested inside their base panels, so one
// loop covers the whole tree.
final anywheresoftware.b4a.BA.IterableList _views = _p.GetAllViewsRecursive();
final int _count = _views.getSize()
;int _index = 0;
;
for (; _index < _count;_index++){
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_index)));
// Matching True against the three tests picks the first that holds: image views, then views whose
// tag is an erpcombobox, then an erpgrid; any other view is skipped.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_c.getObjectOrNull() instanceof android.widget.ImageView),(_c.getTag() instanceof erpcombobox),(_c.getTag() instanceof erpgrid))) {
case 0: {
if (_isclear) { 
_imgview = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_c.getObject()));
// Only image views carrying a tag lose their bitmap; untagged ones, such as the header's arrow
// image, keep it.
if (_imgview.getTag()!= null) { 
_imgview.setBitmap(((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 };
 };
 break; }
case 1: {
_f = (erpcombobox)(_c.getTag());
// Tag3 holds the recorded lock state that mode 4 later restores.
_f._tag3 = _locked;
_f._setlocked(_locked);
if (_isclear) { 
// Clearing puts back the box's default text and blanks its back value.
_f._settext(_f._getdefault());
_f._setback("");
 };
 break; }
case 2: {
_g = (erpgrid)(_c.getTag());
_g._tag3 = _locked;
_g._setlocked(_locked);
if (_isclear) { 
// Clearing keeps the fixed rows and resets the change flag and Tag2.
_g._clearalltext(_g._getfixedrows());
_g._setischange(anywheresoftware.b4a.keywords.Common.False);
_g._tag2 = "";
 };
 break; }
}
;
 }
};
 }else 
{ // 2/3: unlock/lock without touching the remembered state
if (_lockedanddefault<4) { 
// Mode 3 gives 3 - 2 = 1 and locks; mode 2 gives 0 and unlocks.
_locked = _lockedanddefault-2==1;
{
final anywheresoftware.b4a.BA.IterableList _views = _p.GetAllViewsRecursive();
final int _count = _views.getSize()
;int _index = 0;
;
for (; _index < _count;_index++){
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_index)));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_c.getObjectOrNull() instanceof android.widget.ImageView),(_c.getTag() instanceof erpcombobox),(_c.getTag() instanceof erpgrid))) {
case 0: {
if (_isclear) { 
_imgview = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_c.getObject()));
if (_imgview.getTag()!= null) { 
_imgview.setBitmap(((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 };
 };
 break; }
case 1: {
_f = (erpcombobox)(_c.getTag());
// Tag3 is left alone here, so a later mode-4 call returns to the state recorded before.
_f._setlocked(_locked);
if (_isclear) { 
_f._settext(_f._getdefault());
_f._setback("");
 };
 break; }
case 2: {
_g = (erpgrid)(_c.getTag());
_g._setlocked(_locked);
if (_isclear) { 
_g._clearalltext(_g._getfixedrows());
_g._setischange(anywheresoftware.b4a.keywords.Common.False);
_g._tag2 = "";
 };
 break; }
}
;
 }
};
 }else 
{ // otherwise restore the state remembered in Tag3
{
final anywheresoftware.b4a.BA.IterableList _views = _p.GetAllViewsRecursive();
final int _count = _views.getSize()
;int _index = 0;
;
for (; _index < _count;_index++){
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_index)));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,(_c.getObjectOrNull() instanceof android.widget.ImageView),(_c.getTag() instanceof erpcombobox),(_c.getTag() instanceof erpgrid))) {
case 0: {
if (_isclear) { 
_imgview = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_c.getObject()));
if (_imgview.getTag()!= null) { 
_imgview.setBitmap(((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 };
 };
 break; }
case 1: {
_f = (erpcombobox)(_c.getTag());
// With _m_isedit 1 a field is unlocked when its attribute is found after the first character of
// "_K_U_A_": "U" is found at 3 and unlocks, while an empty attribute or "_K" is found at 0 and
// keeps Tag3.
if (_m_isedit==1) { 
// in edit mode, fields with an editable attribute are unlocked
if ("_K_U_A_".indexOf(_f._getattrib())>0) { 
_f._setlocked(anywheresoftware.b4a.keywords.Common.False);
 }else {
_f._setlocked(_f._tag3);
 };
 }else {
_f._setlocked(_f._tag3);
 };
if (_isclear) { 
_f._settext(_f._getdefault());
_f._setback("");
 };
 break; }
case 2: {
_g = (erpgrid)(_c.getTag());
// Grids take their recorded Tag3 state in this mode regardless of edit mode.
_g._setlocked(_g._tag3);
if (_isclear) { 
_g._clearalltext(_g._getfixedrows());
_g._setischange(anywheresoftware.b4a.keywords.Common.False);
_g._tag2 = "";
 };
 break; }
}
;
 }
};
 };
 };
 } 
       catch (Exception e70) {
			ba.setLastException(e70);
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}

	/**
	 * Direct dispatch used by the runtime: only SCROLL2POS is answered here, with its two
	 * arguments unboxed, and any other name returns SubNotFound. The sender is stored first so
	 * Sender works inside the sub.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "SCROLL2POS")) {
			return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
		}
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * Adopts the designer's panel as the base, so _getbase returns it instead of creating one.
	 */
	public String _designercreateview(PanelWrapper _base, LabelWrapper _lbl, Map _props) throws Exception {
		// The bounds are stored before _repaint because the layout sizes everything from them.
		_mbase = _base;
		_mleft = _mbase.getLeft();
		_mtop = _mbase.getTop();
		_mwidth = _mbase.getWidth();
		_mheight = _mbase.getHeight();
		_repaint();
		return "";
	}

	// LP003 (the tag) is black when LJ012 asks for one tag, light gray otherwise.
	public String _subrefreshbuuton() throws Exception {
		try {
			// An error while reading LJ012 yields an empty string, which takes the light gray
			// branch.
			if (_getobjectvalue("LJ012", (byte) 0).equals("Y")) {
				_setobjectattrib("LP003", "TextColor", BA.NumberToString(-16777216));
			} else {
				_setobjectattrib("LP003", "TextColor", BA.NumberToString(-3355444));
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * Completes with a tab-separated SavePrivateData request holding every field's name, text and
	 * title as JSON; the callers pass it on to the host rather than saving it here.
	 */
	public Common.ResumableSubWrapper _subsavesnapshot() throws Exception {
		ResumableSub_subSaveSnapshot rsub = new ResumableSub_subSaveSnapshot(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Toolbar item handler; Back and CodeBar wait on snapshot, permission and scanner steps, so it
	 * is started without being awaited.
	 */
	public void _toolbar1_click(String _key, boolean _islong) throws Exception {
		new ResumableSub_ToolBar1_click(this, _key, _islong).resume(ba, null);
	}

	/**
	 * Fills all three grids from one server query for the work order in LO001 and LO002; with
	 * _misall true the tag number is left out, otherwise LP003 is used when LJ012 is Y.
	 */
	public Common.ResumableSubWrapper _toscan(boolean _misall) throws Exception {
		ResumableSub_ToScan rsub = new ResumableSub_ToScan(this, _misall);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Exports the grid that _m_selectgrid names.
	 */
	public Common.ResumableSubWrapper _cmdexcel() throws Exception {
		ResumableSub_cmdExcel rsub = new ResumableSub_cmdExcel(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Fills the work-order fields for type _mtype and number _mno, plus LP003 when _mpackno is not
	 * empty; completes with false when nothing is found.
	 */
	public Common.ResumableSubWrapper _mloadmoc(String _mtype, String _mno, String _mpackno) throws Exception {
		ResumableSub_mLoadMoc rsub = new ResumableSub_mLoadMoc(this, _mtype, _mno, _mpackno);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Finds a number that narrows the date lookup in SFCLP_CellDoubleClick; completes with 0 when
	 * none is found.
	 */
	public Common.ResumableSubWrapper _getnumber(erpgrid _grid, String _mtype, String _mno, String _mname, int _mcol) throws Exception {
		ResumableSub_GetNumber rsub = new ResumableSub_GetNumber(this, _grid, _mtype, _mno, _mname, _mcol);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Button of the LP003 field: opens a picker of tags for the current work order.
	 */
	public void _lp003_buttonclick(erppublic._ftypecancel _cancel) throws Exception {
		new ResumableSub_LP003_ButtonClick(this, _cancel).resume(ba, null);
	}

	/**
	 * Double-click on an SFCLP cell; opens a host page chosen by the cell's column.
	 */
	public void _sfclp_celldoubleclick(erppublic._ftypecells _cells, erppublic._ftypecancel _cancel) throws Exception {
		new ResumableSub_SFCLP_CellDoubleClick(this, _cells, _cancel).resume(ba, null);
	}
/**
 * Cycles the field area through its states: 0 shows the upper fields, 1 shows all fields,
 * 2 hides the fields and leaves only the title bar.
 */
public String _expansion(boolean isLongClick) throws java.lang.Exception {
	anywheresoftware.b4a.objects.PanelWrapper pn = new anywheresoftware.b4a.objects.PanelWrapper();
	anywheresoftware.b4a.objects.PanelWrapper ps = new anywheresoftware.b4a.objects.PanelWrapper();
	anywheresoftware.b4a.objects.PanelWrapper pt = new anywheresoftware.b4a.objects.PanelWrapper();
	anywheresoftware.b4a.objects.LabelWrapper la = new anywheresoftware.b4a.objects.LabelWrapper();
	anywheresoftware.b4a.objects.ImageViewWrapper iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
	int t1 = 0;
	try {
		// The state advances 0 to 1 to 2 and back to 0 on each tap, and a long press cycles the
		// same way.
		if (_m_isexpansion == 0) {
			_m_isexpansion = (byte)(1);
		}
		else if (_m_isexpansion == 1) 
		{
			_m_isexpansion = (byte)(2);
		}
		else _m_isexpansion = (byte)(0);
		int w = (int)(BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
		// Views 0 and 1 of the scroll panel are the field panel and the grid panel, in the order
		// _createpage adds them. w is the title bar's index inside the field panel. Inside the
		// title bar, views 0 to 2 are the cards, view 3 the expansion label and view 4 the arrow.
		pt = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(0).getObject());
		pn = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(1).getObject());
		ps = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) pt.GetView(w).getObject());
		la = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) ps.GetView(3).getObject());
		iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (android.widget.ImageView) ps.GetView(4).getObject());
		// The header's tag is its height plus its top in the fully expanded layout, as _createpage
		// stored it.
		int h = (int)(BA.ObjectToNumber(ps.getTag()));
		
		if (_m_isexpansion == 1) {
			la.setText(BA.ObjectToCharSequence(("隐藏所有信息")));
			com.zenbelio.lib.erppublic._rotation(this.ba,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) iv.getObject()),
					"image_down_arrow_tiny", 180);
			// Expanded: the header returns to its full-layout top and the field page grows to
			// cover all fields.
			ps.setTop((int)(h-anywheresoftware.b4a.keywords.Common.DipToCurrent(45)));
			pt.setHeight((int)(h));
		}
		else if (_m_isexpansion != 0) {
			la.setText(BA.ObjectToCharSequence(("显示基本信息")));
			com.zenbelio.lib.erppublic._rotation(this.ba,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) iv.getObject()),
					"image_down_arrow_tiny", 90);
			// Hidden: the header moves to the top of the field page, which shrinks to the header's
			// 45dip.
			ps.setTop((int)(0));
			pt.setHeight((int)(ps.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent(45)));
		}
		else {
			la.setText(BA.ObjectToCharSequence(("显示更多信息")));
			com.zenbelio.lib.erppublic._rotation(this.ba,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) iv.getObject()),
					"image_down_arrow_tiny", 360);
			// Collapsed: the header sits at the second top offset, scaled from dip to pixels, so
			// only the rows above it stay visible.
			ps.setTop((int)(Double.parseDouble(_mtopspace[1])*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(this.ba).Scale));
			pt.setHeight((int)(ps.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent(45)));
		}
		// The grid panel follows directly below the field page, and the scroll content height
		// follows the grid panel's bottom.
		pn.setTop((int)(pt.getHeight()));
		_sv.getPanel().setHeight((int)(pn.getTop()+pn.getHeight()));
		// Scroll target that brings the header near the top: e.g. a 1500px field page, 45dip =
		// 135px, _mheight 2000px and 100dip = 300px give t1 = 1500 - 135 - 1700 = -335, clamped to
		// 0, so no scroll is made.
		t1 = pt.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(45)-(int)(_mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent(100));
		if (t1 < 0) {
			t1 = 0;
		}
		// Delayed so the scroll runs after this event returns, once the height changes above have
		// been made; callSub routes it to _scroll2pos.
		anywheresoftware.b4a.keywords.Common.CallSubDelayed3(this.ba, this, "Scroll2Pos", _sv, t1);
	} catch (Exception e23) {
		this.ba.setLastException(e23);
		com.zenbelio.lib.erppublic._logerror2(this.ba, anywheresoftware.b4a.keywords.Common.LastException(this.ba));
	}
	return "";
}
/**
 * Click and long click of the header's Expansion label both cycle the field area.
 */
public String _expansion_click() throws Exception{
	_expansion(false);
return "";
}
public String _expansion_longclick() throws Exception{
	_expansion(true);
return "";
}	

	/**
	 * Saves the SFCLP column widths when a column is resized.
	 */
	public String _sfclp_resizerowcol(long _newwidth, long _newheight) throws Exception {
		erpgrid _gtemp = (erpgrid) (_svp2.GetView(0).getTag());
		erprun _fram = new erprun();
		_fram._initialize(ba);
		// Only width changes are saved, as "|"-separated widths in private data slot 2.
		if (_newwidth != 0) {
			// Width factor for _getcolwidth: the _twipstodip constant divided by the current zoom,
			// e.g. a constant of 15 at zoom 1.5 gives 10.
			double _mywidth = erppublic._twipstodip / (double) _gtemp._getzoom();
			// The widths are stored with a leading "|"; funGetObjAry reads slot 2 back into the
			// SFCLP grid request.
			String _strdata = "|" + _gtemp._getcolwidth(_mywidth, "|");
			_fram._saveprivatedata(false, _m_programid, BA.NumberToString(2), _strdata, "");
		}
		return "";
	}

	/**
	 * Same as the SFCLP handler but for the SFCLQ grid, child 1 of the grid panel, saved in slot
	 * 4, the slot funGetObjAry reads for SFCLQ.
	 */
	public String _sfclq_resizerowcol(long _newwidth, long _newheight) throws Exception {
		erpgrid _gtemp = (erpgrid) (_svp2.GetView(1).getTag());
		erprun _fram = new erprun();
		_fram._initialize(ba);
		// Only width changes are saved, as "|"-separated widths in private data slot 4.
		if (_newwidth != 0) {
			double _mywidth = erppublic._twipstodip / (double) _gtemp._getzoom();
			String _strdata = "|" + _gtemp._getcolwidth(_mywidth, "|");
			_fram._saveprivatedata(false, _m_programid, BA.NumberToString(4), _strdata, "");
		}
		return "";
	}

	// Builds the scrollable page: one caption and combo box per entry of _m_objary,
	// then a header bar with three tab labels and an expansion toggle, then the three grids.
	public ScrollViewWrapper _createpage(int inTag, int inBGColor, boolean blnInitlialize) throws Exception {
		String[] fields = new String[0];
		Arrays.fill(fields, "");
		LabelWrapper label = new LabelWrapper();
		ScrollViewWrapper scrollView = new ScrollViewWrapper();
		double scale = Common.GetDeviceLayoutValues(this.ba).Scale;
		try {
			// With blnInitlialize true the name-to-index map is rebuilt; false lays out views
			// without touching _mobject, so its indexes must still match the new children.
			if (blnInitlialize) {
				_mobject.Initialize();
			}
			// Initialize2 takes the inner panel's height, so inBGColor carries a height here; the
			// view's colour is then set to white.
			scrollView.Initialize2(this.ba, inBGColor, "ScrollView1");
			scrollView.setColor(Colors.White);
			PanelWrapper page = new PanelWrapper();
			page.Initialize(this.ba, "");
			page.setTag(inTag);
			scrollView.getPanel().AddView(page.getObject(), 0, 0, (int) _mwidth, (int) _mheight);
			// First row top: _mtopspace[0] dip times the device scale, e.g. 10 at scale 3 gives
			// 30px.
			int top = (int) (Double.parseDouble(_mtopspace[0]) * scale);
			int fontSize = (int) (erppublic._fontzoom * 15.0F);
			int lastIndex = _m_objary.getSize() - 1;
			int rowHeight = 0;
			int nextLeft = 0;
			int viewIndex = -1;
			// Each field adds a caption label when its caption width is positive and a combo box
			// in every case; viewIndex tracks the child index of the last view added.
			for (int index = 0; index <= lastIndex; index++) {
				// Tab-separated field definition: widths and gaps are ratios of _mwidth
				fields = Regex.Split("\t", BA.ObjectToString(_m_objary.Get(index)));
				// Definition columns used: 0 name, 2 caption width, 3 combo width, 4 row height in
				// dip, 16 a byte for caption font sizing, 29 caption text, 31 left gap, 33 gap
				// after caption, 34 gap after combo, 35 row spacing in dip; widths and gaps are
				// fractions of _mwidth.
				rowHeight = (int) (Double.parseDouble(fields[4]) * scale);
				int left = (int) (_mwidth * Double.parseDouble(fields[31]));
				int captionWidth = (int) (_mwidth * Double.parseDouble(fields[2]));
				int captionGap = (int) (_mwidth * Double.parseDouble(fields[33]));
				int comboWidth = (int) (_mwidth * Double.parseDouble(fields[3]));
				int comboGap = (int) (_mwidth * Double.parseDouble(fields[34]));
				// Example: _mwidth 1000, nextLeft 600, gap 20, caption 150, caption gap 10, combo
				// 300, combo gap 20 gives 1100 > 1000, so the field starts a new line at left 20
				// and top moves down by this row's height plus its spacing.
				long rowRight = nextLeft + captionWidth + comboWidth + left + captionGap + comboGap;
				if (rowRight <= _mwidth) {
					// It fits: the field continues on the same line after the previous field's
					// trailing gap.
					left = nextLeft + left;
				} else {
					// Does not fit on the current line: wrap to the next one
					top = (int) (top + rowHeight + Double.parseDouble(fields[35]) * scale);
				}
				if (captionWidth > 0) {
					label.Initialize(this.ba, "");
					page.AddView(label.getObject(), left, top, captionWidth, rowHeight);
					label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
					// Caption font is fitted to the label's width and a 40dip height, starting
					// from the base size.
					erppublic._getmaxfontsize2(this.ba, label, captionWidth, Common.DipToCurrent(40), fields[29],
							(float) fontSize, 0, (byte) (int) Double.parseDouble(fields[16]), (float) fontSize);
					label.setTextColor(Colors.Black);
					label.setText(BA.ObjectToCharSequence(fields[29]));
					viewIndex++;
					left = left + captionWidth + captionGap;
				}
				erpcombobox combo = new erpcombobox();
				// Dots in the field name become underscores for the combo's event name.
				combo._initialize(this.ba, this, fields[0].replace(".", "_"), true, scrollView.getObject());
				page.AddView(combo._getbase().getObject(), left, top, comboWidth, rowHeight);
				viewIndex++;
				nextLeft = left + comboWidth + comboGap;
				// Each combo gets the program key, base font size, its whole definition and the
				// third limit entry.
				combo._setall(_m_programid, fontSize, fields, _m_arylimit[2]);
				if (blnInitlialize) {
					// The map keeps the field name as written; e.g. a first field with a caption
					// puts the label at 0 and its combo at 1, so the name maps to 1.
					_mobject.Put(fields[0], viewIndex);
				}
			}
			// Header top in the full layout, below the last field row plus its spacing; it reads
			// the last definition, so at least one field is needed.
			int headerTop = (int) (top + rowHeight + Double.parseDouble(fields[35]) * scale);
			ImageViewWrapper image = new ImageViewWrapper();
			image.Initialize(this.ba, "");
			image.setGravity(Gravity.FILL);
			image.setTag("N");
			// Tagged image placed at fixed coordinates over the field page; because it has a tag,
			// clearing in _msetobjlockedandenabled empties it.
			page.AddView(image.getObject(), (int) (_mwidth * 0.46), Common.DipToCurrent(245), Common.DipToCurrent(50),
					Common.DipToCurrent(50));
			// "Approved" maps to this image's child index, one past the last combo.
			int approvedIndex = viewIndex + 1;
			if (blnInitlialize) {
				_mobject.Put("Approved", approvedIndex);
			}
			PanelWrapper header = new PanelWrapper();
			header.Initialize(this.ba, "");
			header.setColor(Colors.RGB(255, 249, 233));
			// The tag keeps header height plus full-layout top; _expansion reads it back and the
			// page height is set from it.
			header.setTag(Common.DipToCurrent(45) + headerTop);
			CSBuilder builder = new CSBuilder();
			int tabLeft = Common.DipToCurrent(5);
			// Card width leaves 120dip for the expansion label and arrow and 25dip for gaps, split
			// by 3.1; e.g. _mwidth 1080 at scale 3 gives (1080 - 360 - 75) / 3.1 = 208px, with
			// cards at 15, 238 and 461.
			int tabWidth = (int) ((_mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 3.1);

			label.Initialize(this.ba, "Card");
			label.setTextColor(Colors.RGB(102, 102, 102));
			// The tag holds the selected flag and the grid name that card_click reads.
			label.setTag("1SFCLP");
			builder.Initialize();
			erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0,
					Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
			label.setGravity(Gravity.CENTER);
			label.setTypeface(TypefaceWrapper.getFONTAWESOME());
			// Styled as card_click styles a selected card, so a rebuilt page shows the grid chosen
			// earlier.
			if (_m_selectgrid == 0) {
				label.setText(BA.ObjectToCharSequence(builder.Color(Colors.Red)
						.Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black)
						.Append(BA.ObjectToCharSequence("\u660e\u7ec6\u8868")).PopAll().getObject()));
			} else {
				label.setText(BA.ObjectToCharSequence(builder.Color(Colors.LightGray)
						.Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray)
						.Append(BA.ObjectToCharSequence("\u660e\u7ec6\u8868")).PopAll().getObject()));
			}
			label.setTextSize(erppublic._getmaxfontsize(this.ba, tabWidth - Common.DipToCurrent(10),
					Common.DipToCurrent(35), label.getText(), erppublic._fontzoom * 15.0F, 0, (byte) 0,
					erppublic._fontzoom * 17.0F));
			header.AddView(label.getObject(), tabLeft, Common.DipToCurrent(5), tabWidth, Common.DipToCurrent(35));
			tabLeft = tabLeft + tabWidth + Common.DipToCurrent(5);

			label.Initialize(this.ba, "Card");
			label.setTextColor(Colors.RGB(102, 102, 102));
			label.setTag("0SFCLQ");
			builder.Initialize();
			erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0,
					Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
			label.setGravity(Gravity.CENTER);
			label.setTypeface(TypefaceWrapper.getFONTAWESOME());
			if (_m_selectgrid == 1) {
				label.setText(BA.ObjectToCharSequence(builder.Color(Colors.Red)
						.Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black)
						.Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
			} else {
				label.setText(BA.ObjectToCharSequence(builder.Color(Colors.LightGray)
						.Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray)
						.Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
			}
			label.setTextSize(erppublic._getmaxfontsize(this.ba, tabWidth - Common.DipToCurrent(10),
					Common.DipToCurrent(35), label.getText(), erppublic._fontzoom * 15.0F, 0, (byte) 0,
					erppublic._fontzoom * 17.0F));
			header.AddView(label.getObject(), tabLeft, Common.DipToCurrent(5), tabWidth, Common.DipToCurrent(35));
			tabLeft = tabLeft + tabWidth + Common.DipToCurrent(5);

			label.Initialize(this.ba, "Card");
			label.setTextColor(Colors.RGB(102, 102, 102));
			label.setTag("0SFCLR");
			builder.Initialize();
			erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0,
					Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
			label.setGravity(Gravity.CENTER);
			label.setTypeface(TypefaceWrapper.getFONTAWESOME());
			if (_m_selectgrid == 2) {
				label.setText(BA.ObjectToCharSequence(builder.Color(Colors.Red)
						.Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black)
						.Append(BA.ObjectToCharSequence("\u6765\u6599\u8868")).PopAll().getObject()));
			} else {
				label.setText(BA.ObjectToCharSequence(builder.Color(Colors.LightGray)
						.Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray)
						.Append(BA.ObjectToCharSequence("\u6765\u6599\u8868")).PopAll().getObject()));
			}
			label.setTextSize(erppublic._getmaxfontsize(this.ba, tabWidth - Common.DipToCurrent(10),
					Common.DipToCurrent(35), label.getText(), erppublic._fontzoom * 15.0F, 0, (byte) 0,
					erppublic._fontzoom * 17.0F));
			header.AddView(label.getObject(), tabLeft, Common.DipToCurrent(5), tabWidth, Common.DipToCurrent(35));
			tabLeft = tabLeft + tabWidth + Common.DipToCurrent(5);

			// The Expansion label takes 90dip starting 120dip from the right edge, with the 30dip
			// arrow image right after it.
			int expandLeft = (int) (_mwidth - Common.DipToCurrent(120));
			int expandWidth = Common.DipToCurrent(90);
			label.Initialize(this.ba, "Expansion");
			label.setTextColor(Colors.RGB(102, 102, 102));
			label.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
			erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0,
					Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
			label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
			label.setTextSize(erppublic._getmaxfontsize(this.ba, expandWidth, Common.DipToCurrent(45),
					label.getText(), 15.0F, 0, (byte) 0, 17.0F));
			header.AddView(label.getObject(), expandLeft, 0, expandWidth, Common.DipToCurrent(45));
			image.Initialize(this.ba, "");
			image.setGravity(Gravity.FILL);
			image.setBitmap(erppublic._getbmpfromxml(this.ba, "image_down_arrow_tiny").getObject());
			header.AddView(image.getObject(), expandLeft + expandWidth, Common.DipToCurrent(10),
					Common.DipToCurrent(30), Common.DipToCurrent(30));

			// Header top follows the current state: collapsed uses the second top offset, hidden
			// puts it at 0, expanded keeps the full-layout top computed above.
			if (_m_isexpansion == 0) {
				headerTop = (int) (Double.parseDouble(_mtopspace[1]) * scale);
			} else if (_m_isexpansion == 2) {
				headerTop = 0;
			}
			page.AddView(header.getObject(), 0, headerTop, (int) _mwidth, Common.DipToCurrent(45));
			CanvasWrapper canvas = new CanvasWrapper();
			canvas.Initialize(header.getObject());
			// A 1dip light line across the header's top edge.
			canvas.DrawLine(0.0F, 0.0F, (float) _mwidth, 0.0F, Colors.RGB(221, 221, 221), Common.DipToCurrent(1));
			// Skips the image view to land on the header's child index.
			viewIndex += 2;
			if (blnInitlialize) {
				_mobject.Put("Expansion", viewIndex);
			}
			// Grids start right below the header in whatever state it is drawn.
			int gridTop = headerTop + Common.DipToCurrent(45);
			// Page height is header height plus its full-layout top, whatever state the header is
			// drawn in; _expansion resizes it on the next toggle.
			page.setHeight((int) BA.ObjectToNumber(header.getTag()));

			PanelWrapper gridPanel = new PanelWrapper();
			gridPanel.Initialize(this.ba, "GridPan");
			// Grid height leaves 100dip for toolbar and bottom bar and 45dip for the header; the
			// three grids share one spot in the panel and only the selected one is visible.
			int gridHeight = (int) (_mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45));

			erpgrid detailGrid = new erpgrid();
			detailGrid._initialize(this.ba, this, "SFCLP", true, scrollView.getObject());
			gridPanel.AddView(detailGrid._getbase().getObject(), 0, 0, (int) _mwidth, gridHeight);
			if (_m_selectgrid != 0) {
				detailGrid._setvisible(false);
			}
			detailGrid._setloadmoldtype((byte) 11);
			detailGrid._setredraw(false);
			// SFCLP is defined by entries 1 to 18 and 22 of _mgridary.
			detailGrid._readgrid(_m_programid, "SFCLP", _mgridary[1], _mgridary[2], _mgridary[3], _mgridary[4],
					_mgridary[5], _mgridary[6], _mgridary[7], _mgridary[8], _mgridary[9], _mgridary[10],
					_mgridary[11], _mgridary[12], _mgridary[13], _mgridary[14], _mgridary[15], _mgridary[16],
					_mgridary[17], _mgridary[18], _mgridary[22]);
			detailGrid._ccolwidth = Common.DipToCurrent(65);
			detailGrid._setrows(2);
			detailGrid._tag3 = true;
			detailGrid._setredraw(true);

			erpgrid summaryGrid = new erpgrid();
			summaryGrid._initialize(this.ba, this, "SFCLQ", true, scrollView.getObject());
			gridPanel.AddView(summaryGrid._getbase().getObject(), 0, 0, (int) _mwidth, gridHeight);
			if (_m_selectgrid != 1) {
				summaryGrid._setvisible(false);
			}
			summaryGrid._setloadmoldtype((byte) 11);
			summaryGrid._setredraw(false);
			// SFCLQ uses the same layout 30 entries further on: 31 to 48 and 52.
			summaryGrid._readgrid(_m_programid, "SFCLQ", _mgridary[31], _mgridary[32], _mgridary[33], _mgridary[34],
					_mgridary[35], _mgridary[36], _mgridary[37], _mgridary[38], _mgridary[39], _mgridary[40],
					_mgridary[41], _mgridary[42], _mgridary[43], _mgridary[44], _mgridary[45], _mgridary[46],
					_mgridary[47], _mgridary[48], _mgridary[52]);
			summaryGrid._ccolwidth = Common.DipToCurrent(65);
			summaryGrid._setrows(2);
			summaryGrid._tag3 = true;
			summaryGrid._setredraw(true);

			erpgrid materialGrid = new erpgrid();
			materialGrid._initialize(this.ba, this, "SFCLR", true, scrollView.getObject());
			gridPanel.AddView(materialGrid._getbase().getObject(), 0, 0, (int) _mwidth, gridHeight);
			if (_m_selectgrid != 2) {
				materialGrid._setvisible(false);
			}
			materialGrid._setloadmoldtype((byte) 11);
			materialGrid._setredraw(false);
			// SFCLR is defined here: 5 columns, one fixed header row and widths given from column
			// 0 as 30, 60, 60 and 65 dip.
			materialGrid._setcols(5);
			materialGrid._addrow(new String[]{"No", "\u989c\u8272", "\u5c3a\u7801", "\u90e8\u4f4d",
					"\u5df2\u540a\u603b\u6570"});
			materialGrid._colwidth(0, new double[]{Common.DipToCurrent(30), Common.DipToCurrent(60),
					Common.DipToCurrent(60), Common.DipToCurrent(65)});
			materialGrid._setfixedrows(1);
			materialGrid._setfixedcols(5);
			materialGrid._setrows(1);
			materialGrid._ccolwidth = Common.DipToCurrent(65);
			materialGrid._setmoldno("SFCT07");
			materialGrid._setgridname("SFCLR");
			materialGrid._tag3 = true;
			materialGrid._setredraw(true);

			// The grid panel goes below the header, and the scroll content ends at the grid
			// panel's bottom.
			scrollView.getPanel().AddView(gridPanel.getObject(), 0, gridTop, (int) _mwidth, gridHeight);
			scrollView.getPanel().setHeight(gridTop + gridHeight);
			return scrollView;
		} catch (Exception e) {
			// On error the partly built scroll view is returned after logging.
			this.ba.setLastException(e);
			erppublic._logerror2(this.ba, Common.LastException(this.ba));
			return scrollView;
		}
	}
    /**
     * Back key (4) awaits the snapshot, then calls the host's two-argument _Click with Back and
     * the snapshot text; menu key (82) opens the popup menu; other keys do nothing and errors are
     * logged.
     */
    public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
        String _resustr = "";
        sfct07 parent;
        int _keycode;

        public ResumableSub_Class_KeyCode(sfct07 parent2, int _keycode2) {
            this.parent = parent2;
            this._keycode = _keycode2;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 16;
                            this.catchState = 15;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            this.catchState = 15;
                            break;
                        case 4:
                            state = 13;
                            int i = this._keycode;
                            Common common = this.parent.__c;
                            Common common2 = this.parent.__c;
                            // 4 is the back key, 82 the menu key
                            if (i != 4) {
                                if (this._keycode == 82) {
                                    state = 12;
                                    break;
                                }
                            } else {
                                state = 6;
                                break;
                            }
                            break;
                        case 6:
                            state = 7;
                            Common common3 = this.parent.__c;
                            sfct07 owner = this.parent;
                            Common common4 = this.parent.__c;
                            // State 17 keeps the snapshot text before the host check.
                            Common.WaitFor("complete", ba, this, owner._subsavesnapshot());
                            state = 17;
                            return;
                        case 7:
                            state = 10;
                            // The host call is skipped when its _Click sub is missing or does not
                            // take two arguments.
                            if (this.parent._xui.SubExists(ba, this.parent._mcallback, this.parent._meventname + "_Click", 2)) {
                                state = 9;
                                break;
                            }
                            break;
                        case 9:
                            state = 10;
                            Common common5 = this.parent.__c;
                            Common common6 = this.parent.__c;
                            Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click", "Back", this._resustr);
                            break;
                        case 10:
                            state = 13;
                            break;
                        case 12:
                            state = 13;
                            sfct07 owner2 = this.parent;
                            Common common7 = this.parent.__c;
                            owner2._openmenu(false);
                            break;
                        case 13:
                            state = 16;
                            break;
                        case 15:
                            state = 16;
                            this.catchState = 0;
                            erppublic erppublic1 = this.parent._erppublic;
                            Common common8 = this.parent.__c;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 16:
                            state = -1;
                            this.catchState = 0;
                            break;
                        case 17:
                            state = 7;
                            this._resustr = (String) result[0];
                            break;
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
     * Reprint flow: reads type LO001, number LO002 and, when LJ012 is Y, tag LP003; counts
     * matching SFCLP rows and, if any exist, opens the host's SFCG11 page with them.
     */
    public static class ResumableSub_cmdPackage extends BA.ResumableSub {
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _mno = "";
        String _mpackno = "";
        erppublic._ftypeparameter _mpara = null;
        String _mtype = "";
        String _resustr = "";
        sfct07 parent;

        public ResumableSub_cmdPackage(sfct07 parent2) {
            this.parent = parent2;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            this._mtype = "";
                            this._mno = "";
                            this._mpackno = "";
                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            break;
                        case 1:
                            this.state = 24;
                            this.catchState = 23;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 23;
                            this._mtype = this.parent._getobjectvalue("LO001", (byte) 0);
                            this._mno = this.parent._getobjectvalue("LO002", (byte) 0);
                            this._mpackno = this.parent._getobjectvalue("LJ012", (byte) 0);
                            break;
                        case 4:
                            this.state = 9;
                            // LJ012 Y means a specific tag is chosen; otherwise the tag is left
                            // empty and the count covers the whole work order.
                            if (this._mpackno.equals("Y")) {
                                this.state = 6;
                                break;
                            } else {
                                this.state = 8;
                                break;
                            }
                        case 6:
                            this.state = 9;
                            this._mpackno = this.parent._getobjectvalue("LP003", (byte) 0);
                            break;
                        case 8:
                            this.state = 9;
                            this._mpackno = "";
                            break;
                        case 9:
                            this.state = 10;
                            this._run._initialize(ba);
                            this._sb.Initialize();
                            StringBuilderWrapper stringBuilderWrapper = this._sb;
                            Common common = this.parent.__c;
                            // SQL parameters are tab-separated with a tab before each one, so @0
                            // is the first value after the leading tab.
                            stringBuilderWrapper.Append("\t").Append(this._mtype);
                            StringBuilderWrapper stringBuilderWrapper2 = this._sb;
                            Common common2 = this.parent.__c;
                            stringBuilderWrapper2.Append("\t").Append(this._mno);
                            break;
                        case 10:
                            this.state = 15;
                            if (this._mpackno.length() <= 0) {
                                this.state = 14;
                                break;
                            } else {
                                this.state = 12;
                                break;
                            }
                        case 12:
                            this.state = 15;
                            StringBuilderWrapper stringBuilderWrapper3 = this._sb;
                            Common common3 = this.parent.__c;
                            stringBuilderWrapper3.Append("\t").Append(this._mpackno);
                            Common common4 = this.parent.__c;
                            Common.WaitFor("complete", ba, this, this._run._asp1(BA.NumberToString(0), (byte) 1, "SELECT COUNT(-1) FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP003=@2", this._sb.ToString()));
                            this.state = 25;
                            return;
                        case 14:
                            this.state = 15;
                            Common common5 = this.parent.__c;
                            Common.WaitFor("complete", ba, this, this._run._asp1(BA.NumberToString(0), (byte) 1, "SELECT COUNT(-1) FROM SFCLP WHERE LP001=@0 AND LP002=@1", this._sb.ToString()));
                            this.state = 26;
                            return;
                        case 15:
                            this.state = 18;
                            erppublic erppublic1 = this.parent._erppublic;
                            // A count below 1 shows a message box and ends the sub, since that
                            // return is not a Wait For and nothing resumes it.
                            if (Double.parseDouble(erppublic._val(ba, this._resustr)) < 1.0d) {
                                this.state = 17;
                                break;
                            } else {
                                this.state = 18;
                                break;
                            }
                        case 17:
                            this.state = 18;
                            this.parent._merp._msgboxasync2("吊牌尚未新建", "提示");
                            return;
                        case 18:
                            this.state = 21;
                            if (this.parent._xui.SubExists(ba, this.parent._mcallback, this.parent._meventname + "_Click", 2)) {
                                this.state = 20;
                                break;
                            }
                            break;
                        case 20:
                            this.state = 21;
                            this._mpara = new erppublic._ftypeparameter();
                            this._mpara.Initialize();
                            this._mpara.Para0 = "";
                            // The host's _Click gets the page name SFCG11 and this record; Para5
                            // is empty when no tag was chosen.
                            this._mpara.Para1 = "2";
                            this._mpara.Para2 = "0";
                            this._mpara.Para3 = this._mtype;
                            this._mpara.Para4 = this._mno;
                            this._mpara.Para5 = this._mpackno;
                            Common common6 = this.parent.__c;
                            Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_Click", "SFCG11", this._mpara);
                            break;
                        case 21:
                            this.state = 24;
                            break;
                        case 23:
                            this.state = 24;
                            this.catchState = 0;
                            erppublic erppublic2 = this.parent._erppublic;
                            Common common7 = this.parent.__c;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 24:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        case 25:
                            this.state = 15;
                            this._resustr = (String) result[0];
                            break;
                        case 26:
                            this.state = 15;
                            this._resustr = (String) result[0];
                            break;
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
     * Loads the page definition in server steps: field definitions and top offsets from SYSSB,
     * saved SFCLP and SFCLQ column widths, then grid definitions built from both. Completes with
     * true after the last step; an exception is logged and completes with false.
     */
    public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
        String _mlastwidth = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        Map _temprs = null;
        String _resustr = "";
        String[] _c = null;
        sfct07 parent;

        public ResumableSub_funGetObjAry(sfct07 parent2) {
            this.parent = parent2;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            Common common = this.parent.__c;
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            break;
                        case 1:
                            this.state = 10;
                            this.catchState = 9;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 9;
                            this._run._initialize(ba);
                            this.parent._m_objary.Initialize();
                            this._sb.Initialize();
                            StringBuilderWrapper stringBuilderWrapper = this._sb;
                            Common common2 = this.parent.__c;
                            stringBuilderWrapper.Append("\t").Append("SFCT07");
                            StringBuilderWrapper stringBuilderWrapper2 = this._sb;
                            Common common3 = this.parent.__c;
                            stringBuilderWrapper2.Append("\t").Append("0");
                            Common common4 = this.parent.__c;
                            // Asks for the row with SB001 "SFCT07" and SB002 "0"; this key is
                            // fixed even when _show changed _m_programid.
                            Common.WaitFor("complete", ba, this, this._run._asp0(BA.NumberToString(1), "SELECT SB010,SB016 FROM SYSSB WHERE SB001=@0 AND SB002=@1", this._sb.ToString()));
                            this.state = 11;
                            return;
                        case 4:
                            this.state = 7;
                            // Row 0 of the result list is the column header, so a definition
                            // exists only with a second row; without one _m_objary stays an empty
                            // initialized list and _mtopspace keeps its value.
                            if (this._listrs.getSize() > 1) {
                                this.state = 6;
                                break;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            this._temprs = new Map();
                            this._temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) this._listrs.Get(1));
                            this.parent._m_objary.Initialize();
                            List list = this.parent._m_objary;
                            Common common5 = this.parent.__c;
                            Common common6 = this.parent.__c;
                            // SB010 holds one field definition per line and SB016 the top offsets;
                            // result columns are keyed by position, "0" and "1".
                            list.AddAll(Common.ArrayToList(Common.Regex.Split("\n", BA.ObjectToString(this._temprs.Get("0")))));
                            sfct07 owner = this.parent;
                            Common common7 = this.parent.__c;
                            owner._mtopspace = Common.Regex.Split(",", BA.ObjectToString(this._temprs.Get("1")));
                            break;
                        case 7:
                            this.state = 10;
                            Common common8 = this.parent.__c;
                            // Saved SFCLP widths (slot 2, written by _sfclp_resizerowcol) become
                            // entry 8 of the SFCLP request.
                            Common.WaitFor("complete", ba, this, this._run._readprivatedata(false, this.parent._m_programid, "2", "\t", ""));
                            this.state = 12;
                            return;
                        case 9:
                            this.state = 10;
                            this.catchState = 0;
                            erppublic erppublic1 = this.parent._erppublic;
                            Common common9 = this.parent.__c;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common common10 = this.parent.__c;
                            Common common11 = this.parent.__c;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 10:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        case 11:
                            this.state = 4;
                            this._listrs = (List) result[0];
                            break;
                        case 12:
                            this.state = 10;
                            this._mlastwidth = (String) result[0];
                            this._c = new String[12];
                            Arrays.fill(this._c, "");
                            // Twelve entries per grid: 0 the field list, 6 the captions, 8 saved
                            // widths, the rest empty. Both lists start with separators, so column
                            // 0 is blank and column 1 has the caption No with no field.
                            this._c[0] = "||LP003|LP010|LP005|LP006|LP007|LP008|LP009|LP012|LP029|LI003";
                            this._c[6] = "|No|吊牌|数量|颜色|尺码|部位|客户包号|缸号|备注|仓位|扫描日期";
                            this._c[8] = this._mlastwidth;
                            this._sb.Initialize();
                            StringBuilderWrapper stringBuilderWrapper3 = this._sb;
                            Common common12 = this.parent.__c;
                            StringBuilderWrapper Append = stringBuilderWrapper3.Append("\t");
                            erppublic erppublic2 = this.parent._erppublic;
                            // The request opens with _twipstodip and 11, then program key, grid
                            // name and the twelve entries.
                            Append.Append(BA.NumberToString(erppublic._twipstodip));
                            StringBuilderWrapper stringBuilderWrapper4 = this._sb;
                            Common common13 = this.parent.__c;
                            stringBuilderWrapper4.Append("\t").Append("11");
                            StringBuilderWrapper stringBuilderWrapper5 = this._sb;
                            Common common14 = this.parent.__c;
                            stringBuilderWrapper5.Append("\t").Append(this.parent._m_programid);
                            StringBuilderWrapper stringBuilderWrapper6 = this._sb;
                            Common common15 = this.parent.__c;
                            stringBuilderWrapper6.Append("\t").Append("SFCLP");
                            StringBuilderWrapper stringBuilderWrapper7 = this._sb;
                            Common common16 = this.parent.__c;
                            stringBuilderWrapper7.Append("\t").Append(this._c[0]);
                            StringBuilderWrapper stringBuilderWrapper8 = this._sb;
                            Common common17 = this.parent.__c;
                            stringBuilderWrapper8.Append("\t").Append(this._c[1]);
                            StringBuilderWrapper stringBuilderWrapper9 = this._sb;
                            Common common18 = this.parent.__c;
                            stringBuilderWrapper9.Append("\t").Append(this._c[2]);
                            StringBuilderWrapper stringBuilderWrapper10 = this._sb;
                            Common common19 = this.parent.__c;
                            stringBuilderWrapper10.Append("\t").Append(this._c[3]);
                            StringBuilderWrapper stringBuilderWrapper11 = this._sb;
                            Common common20 = this.parent.__c;
                            stringBuilderWrapper11.Append("\t").Append(this._c[4]);
                            StringBuilderWrapper stringBuilderWrapper12 = this._sb;
                            Common common21 = this.parent.__c;
                            stringBuilderWrapper12.Append("\t").Append(this._c[5]);
                            StringBuilderWrapper stringBuilderWrapper13 = this._sb;
                            Common common22 = this.parent.__c;
                            stringBuilderWrapper13.Append("\t").Append(this._c[6]);
                            StringBuilderWrapper stringBuilderWrapper14 = this._sb;
                            Common common23 = this.parent.__c;
                            stringBuilderWrapper14.Append("\t").Append(this._c[7]);
                            StringBuilderWrapper stringBuilderWrapper15 = this._sb;
                            Common common24 = this.parent.__c;
                            stringBuilderWrapper15.Append("\t").Append(this._c[8]);
                            StringBuilderWrapper stringBuilderWrapper16 = this._sb;
                            Common common25 = this.parent.__c;
                            stringBuilderWrapper16.Append("\t").Append(this._c[9]);
                            StringBuilderWrapper stringBuilderWrapper17 = this._sb;
                            Common common26 = this.parent.__c;
                            stringBuilderWrapper17.Append("\t").Append(this._c[10]);
                            StringBuilderWrapper stringBuilderWrapper18 = this._sb;
                            Common common27 = this.parent.__c;
                            stringBuilderWrapper18.Append("\t").Append(this._c[11]);
                            Common common28 = this.parent.__c;
                            Common.WaitFor("complete", ba, this, this._run._readprivatedata(false, this.parent._m_programid, "4", "\t", ""));
                            this.state = 13;
                            return;
                        case 13:
                            this.state = 10;
                            this._mlastwidth = (String) result[0];
                            this._c = new String[12];
                            Arrays.fill(this._c, "");
                            this._c[0] = "||LP005|LP006|LP007|LP010";
                            this._c[6] = "|No|\u989c\u8272|\u5c3a\u7801|\u90e8\u4f4d |\u603b\u6570";
                            this._c[8] = this._mlastwidth;
                            // _sb is not reset, so the SFCLQ block follows the SFCLP one and the
                            // server gets both grids in one request.
                            StringBuilderWrapper stringBuilderWrapper19 = this._sb;
                            Common common29 = this.parent.__c;
                            stringBuilderWrapper19.Append("\t").Append("11");
                            StringBuilderWrapper stringBuilderWrapper20 = this._sb;
                            Common common30 = this.parent.__c;
                            stringBuilderWrapper20.Append("\t").Append(this.parent._m_programid);
                            StringBuilderWrapper stringBuilderWrapper21 = this._sb;
                            Common common31 = this.parent.__c;
                            stringBuilderWrapper21.Append("\t").Append("SFCLQ");
                            StringBuilderWrapper stringBuilderWrapper22 = this._sb;
                            Common common32 = this.parent.__c;
                            stringBuilderWrapper22.Append("\t").Append(this._c[0]);
                            StringBuilderWrapper stringBuilderWrapper23 = this._sb;
                            Common common33 = this.parent.__c;
                            stringBuilderWrapper23.Append("\t").Append(this._c[1]);
                            StringBuilderWrapper stringBuilderWrapper24 = this._sb;
                            Common common34 = this.parent.__c;
                            stringBuilderWrapper24.Append("\t").Append(this._c[2]);
                            StringBuilderWrapper stringBuilderWrapper25 = this._sb;
                            Common common35 = this.parent.__c;
                            stringBuilderWrapper25.Append("\t").Append(this._c[3]);
                            StringBuilderWrapper stringBuilderWrapper26 = this._sb;
                            Common common36 = this.parent.__c;
                            stringBuilderWrapper26.Append("\t").Append(this._c[4]);
                            StringBuilderWrapper stringBuilderWrapper27 = this._sb;
                            Common common37 = this.parent.__c;
                            stringBuilderWrapper27.Append("\t").Append(this._c[5]);
                            StringBuilderWrapper stringBuilderWrapper28 = this._sb;
                            Common common38 = this.parent.__c;
                            stringBuilderWrapper28.Append("\t").Append(this._c[6]);
                            StringBuilderWrapper stringBuilderWrapper29 = this._sb;
                            Common common39 = this.parent.__c;
                            stringBuilderWrapper29.Append("\t").Append(this._c[7]);
                            StringBuilderWrapper stringBuilderWrapper30 = this._sb;
                            Common common40 = this.parent.__c;
                            stringBuilderWrapper30.Append("\t").Append(this._c[8]);
                            StringBuilderWrapper stringBuilderWrapper31 = this._sb;
                            Common common41 = this.parent.__c;
                            stringBuilderWrapper31.Append("\t").Append(this._c[9]);
                            StringBuilderWrapper stringBuilderWrapper32 = this._sb;
                            Common common42 = this.parent.__c;
                            stringBuilderWrapper32.Append("\t").Append(this._c[10]);
                            StringBuilderWrapper stringBuilderWrapper33 = this._sb;
                            Common common43 = this.parent.__c;
                            stringBuilderWrapper33.Append("\t").Append(this._c[11]);
                            Common common44 = this.parent.__c;
                            // GetGridFieldsNew returns both grids' definitions in one
                            // Chr(8)-separated string.
                            Common.WaitFor("complete", ba, this, this._run._asp3(BA.NumberToString(2), "ErpPublic", "GetGridFieldsNew", this._sb.ToString()));
                            this.state = 14;
                            return;
                        case 14:
                            this.state = 10;
                            this._resustr = (String) result[0];
                            sfct07 owner2 = this.parent;
                            Common common45 = this.parent.__c;
                            Regex regex = Common.Regex;
                            Common common46 = this.parent.__c;
                            // A space is appended before splitting so a trailing empty field is
                            // kept rather than dropped by the split.
                            owner2._mgridary = regex.Split(BA.ObjectToString(Common.Chr(8)), this._resustr + " ");
                            Common common47 = this.parent.__c;
                            Common common48 = this.parent.__c;
                            Common.ReturnFromResumableSub(this, true);
                            return;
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
     * Walks SFCLP header columns leftward from _mcol to _leftmax, skipping those headed _mname; at
     * the first column with another header it reads that column's LH003 value for the work order,
     * then the next LH003 above it for _mname. Completes with that number, or 0 when there is no
     * such column or value.
     */
    public static class ResumableSub_GetNumber
            extends BA.ResumableSub
    {
        String _text = "";
        long _index = 0L;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        double _mvalue = 0.0D;
        String _resustr = "";
        sfct07 parent;
        erpgrid _grid;
        String _mtype;
        String _mno;
        String _mname;
        int _mcol;

        public ResumableSub_GetNumber(sfct07 parent, erpgrid _grid, String _mtype, String _mno, String _mname, int _mcol)
        {
            this.parent = parent;
            this._grid = _grid;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mname = _mname;
            this._mcol = _mcol;
        }

        long step;
        long limit;

        @Override
        public void resume(BA ba, Object[] result)
                throws Exception
        {
            for (; ; )
            {
                try
                {
                    switch (this.state)
                    {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;

                            this._text = "";
                            this._index = 0L;
                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            this._mvalue = 0.0D;

                            this._run._initialize(ba);
                            continue;
                        case 1:
                            this.state = 22;
                            this.catchState = 21;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 21;
                            continue;
                        case 4:
                            this.state = 19;
                            // Counts down from _mcol to _leftmax inclusive; e.g. _mcol 14 with
                            // _leftmax 11 visits 14, 13, 12 and 11.
                            this.step = (-1L);
                            this.limit = this.parent._leftmax;
                            this._index = this._mcol;
                            this.state = 23;
                            continue;

                        case 6:
                            this.state = 7;

                            this._text = this._grid._text(0, (int) this._index);
                            continue;
                        case 7:
                            this.state = 18;
                            // A column with the same header is skipped; the first differing one
                            // ends the loop after its lookups, whether or not they return
                            // anything.
                            if (!this._text.equals(this._mname)) {
                                this.state = 9;
                            }
                            continue;
                        case 9:
                            this.state = 10;

                            this._sb.Initialize();

                            this._sb.Append("\t").Append(this._mtype);
                            this._sb.Append("\t").Append(this._mno);
                            this._sb.Append("\t").Append(this._text);

                            Common.WaitFor("complete", ba, this, this._run._asp1(BA.NumberToString(0), (byte) 1, "SELECT LH003 FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 WHERE LH001=@0 AND LH002=@1 AND AT002=@2 ORDER BY LH003", this._sb
                                    .ToString()));
                            this.state = 25;
                            return;
                        case 10:
                            this.state = 17;
                            if (this._resustr.length() > 0) {
                                this.state = 12;
                            }
                            continue;
                        case 12:
                            this.state = 13;

                            // That column's value, passed through _val, becomes the lower bound
                            // @3.
                            this._text = this.parent._erppublic._val(ba, this._resustr);

                            this._sb.Initialize();

                            this._sb.Append("\t").Append(this._mtype);
                            this._sb.Append("\t").Append(this._mno);
                            this._sb.Append("\t").Append(this._mname);
                            this._sb.Append("\t").Append(this._text);

                            Common.WaitFor("complete", ba, this, this._run._asp1(BA.NumberToString(0), (byte) 1, "SELECT LH003 FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 WHERE LH001=@0 AND LH002=@1 AND AT002=@2 AND LH003>@3 ORDER BY LH003", this._sb
                                    .ToString()));
                            this.state = 26;
                            return;
                        case 13:
                            this.state = 16;
                            if (this._resustr.length() > 0) {
                                this.state = 15;
                            }
                            continue;
                        case 15:
                            this.state = 16;

                            this._mvalue = Double.parseDouble(this.parent._erppublic._val(ba, this._resustr));
                            continue;
                        case 16:
                            this.state = 17;
                            continue;
                        case 17:
                            this.state = 18;

                            this.state = 19;
                            continue;
                        case 18:
                            this.state = 24;
                            continue;
                        case 19:
                            this.state = 22;
                            continue;
                        case 21:
                            this.state = 22;
                            this.catchState = 0;

                            this.parent._erppublic._logerror2(ba, Common.LastException(ba));
                            continue;
                        case 22:
                            this.state = -1;
                            this.catchState = 0;

                            // Completes with _mvalue as a Double; after a logged exception it
                            // still completes with the value found so far.
                            Common.ReturnFromResumableSub(this, Double.valueOf(this._mvalue));
                            return;
                        case 23:
                            this.state = 19;
                            if (((this.step > 0L) && (this._index <= this.limit)) || ((this.step < 0L) && (this._index >= this.limit))) {
                                this.state = 6;
                            }
                            continue;
                        case 24:
                            this.state = 23;
                            this._index += this.step;
                            continue;
                        case 25:
                            this.state = 10;
                            this._resustr = ((String) result[0]);
                            continue;
                        case 26:
                            this.state = 13;
                            this._resustr = ((String) result[0]);
                            continue;
                        default:
                            continue;
                    }
                }
                catch (Exception e)
                {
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
     * Picker for the LP003 field: limits SFCLP rows to the current type and number when they are
     * set, shows the SFCG11 picking grid and loads the picked row through mLoadMoc without
     * waiting.
     */
    public static class ResumableSub_LP003_ButtonClick
            extends BA.ResumableSub
    {
        StringBuilderWrapper _sb = null;
        erpopengrid _mopengrid = null;
        erppublic._ftypecancel _cancel = null;
        String _mtype = "";
        String _mno = "";
        String _mwhere = "";
        String _resustr = "";
        String[] _parts = null;
        sfct07 parent;

        public ResumableSub_LP003_ButtonClick(sfct07 parent, erppublic._ftypecancel _cancel)
        {
            this.parent = parent;
            this._cancel = _cancel;
        }

        @Override
        public void resume(BA ba, Object[] result)
                throws Exception
        {
            for (; ; )
            {
                try
                {
                    switch (this.state)
                    {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;

                            break;
                        case 1:
                            this.state = 22;
                            this.catchState = 21;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 21;

                            // The caller's cancel object is marked before any other step.
                            this._cancel.IsCancel = true;

                            this._sb = new StringBuilderWrapper();

                            this._mopengrid = new erpopengrid();
                            this._mtype = "";
                            this._mno = "";
                            this._mwhere = "";

                            this._mopengrid._initialize(ba, this.parent, "");

                            this._sb.Initialize();

                            this._mtype = this.parent._getobjectvalue("LO001", (byte) 0);
                            continue;
                        case 4:
                            this.state = 7;
                            if (this._mtype.length() > 0) {
                                this.state = 6;
                            }
                            continue;
                        case 6:
                            this.state = 7;

                            // quotes are doubled so the value stays inside the SQL literal
                            this._sb.Append(" AND LP001='").Append(this._mtype.replace("'", "''")).Append("'");
                            continue;
                        case 7:
                            this.state = 8;

                            this._mno = this.parent._getobjectvalue("LO002", (byte) 0);
                            continue;
                        case 8:
                            this.state = 11;
                            if (this._mno.length() > 0) {
                                this.state = 10;
                            }
                            continue;
                        case 10:
                            this.state = 11;

                            this._sb.Append(" AND LP002='").Append(this._mno.replace("'", "''")).Append("'");
                            continue;
                        case 11:
                            this.state = 12;

                            // e.g. type A and number 12 build " AND LP001='A' AND LP002='12'", and
                            // removing the first five characters leaves "LP001='A' AND
                            // LP002='12'".
                            this._mwhere = this._sb.ToString();
                            continue;
                        case 12:
                            this.state = 15;
                            if (this._mwhere.length() > 0) {
                                this.state = 14;
                            }
                            continue;
                        case 14:
                            this.state = 15;

                            // drop the leading " AND "
                            this._mwhere = this._mwhere.substring(5);
                            continue;
                        case 15:
                            this.state = 16;

                            // The picker answers with a tab-separated row; an empty answer skips
                            // the load.
                            Common.WaitFor("complete", ba, this, this._mopengrid
                                    ._openshow("SFCG11", "SFCLP", "", "", "", this._mwhere, "", "SELECT LP001,LP002,LP003 FROM SFCLP WHERE CreateDate=@0", this.parent._m_programid + "_LP003", 9, false, "", "", false, false, "", (erppublic._ftypereturn) Common.Null));
                            this.state = 23;
                            return;
                        case 16:
                            this.state = 19;
                            if (this._resustr.length() > 0) {
                                this.state = 18;
                            }
                            continue;
                        case 18:
                            this.state = 19;

                            // Parts 0 to 2 are LP001, LP002 and LP003, the columns the picker's
                            // query selects.
                            this._parts = Regex.Split("\t", this._resustr);

                            this.parent._mloadmoc(this._parts[0], this._parts[1], this._parts[2]);
                            continue;
                        case 19:
                            this.state = 22;
                            continue;
                        case 21:
                            this.state = 22;
                            this.catchState = 0;

                            this.parent._erppublic._logerror2(ba, Common.LastException(ba));
                            continue;
                        case 22:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        case 23:
                            this.state = 16;
                            this._resustr = ((String) result[0]);
                            continue;
                        default:
                            continue;
                    }
                }
                catch (Exception e)
                {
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
     * Looks up the work order and optional tag and writes the results into the form. With a tag it
     * reads SFCLP joined to MOCKA and INVCB, without one MOCKA and INVCB only; both select ten
     * columns in the same order so one mapping fills the fields.
     */
    public static class ResumableSub_mLoadMoc
            extends BA.ResumableSub
    {
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        List _listrs = null;
        sfct07 parent;
        String _mtype;
        String _mno;
        String _mpackno;

        public ResumableSub_mLoadMoc(sfct07 parent, String _mtype, String _mno, String _mpackno)
        {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mpackno = _mpackno;
        }

        @Override
        public void resume(BA ba, Object[] result)
                throws Exception
        {
            for (; ; )
            {
                try
                {
                    switch (this.state)
                    {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;

                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            this._temprs = new Map();
                            continue;
                        case 1:
                            this.state = 19;
                            this.catchState = 18;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 18;

                            this._run._initialize(ba);

                            this._sb.Initialize();

                            this._sb.Append("\t").Append(this._mtype);
                            this._sb.Append("\t").Append(this._mno);
                            continue;
                        case 4:
                            this.state = 9;
                            if (this._mpackno.length() > 0)
                            {
                                this.state = 6;
                                continue;
                            }
                            this.state = 8;
                            continue;

                        case 6:
                            this.state = 9;

                            this._sb.Append("\t").Append(this._mpackno);

                            // Parameters @0 to @2 are type, number and tag.
                            Common.WaitFor("complete", ba, this, this._run
                                    ._asp0(BA.NumberToString(0), "SELECT CB038,KA040,KA053,CB002,CB003,KA006,CB004,CB005,LP003,RTRIM(LP005)+'/'+RTRIM(LP006)+'/'+RTRIM(LP007)+'/'+RTRIM(LP008) FROM SFCLP LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 LEFT JOIN INVCB ON CB001=KA006 WHERE LP001=@0 AND LP002=@1 AND LP003=@2", this._sb.ToString()));
                            this.state = 20;
                            return;
                        case 8:
                            this.state = 9;

                            Common.WaitFor("complete", ba, this, this._run
                                    ._asp0(BA.NumberToString(0), "SELECT CB038,KA040,KA053,CB002,CB003,KA006,CB004,CB005,'','' FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1", this._sb.ToString()));
                            this.state = 21;
                            return;
                        case 9:
                            this.state = 12;
                            // Fewer than two rows means only the header row came back: a toast is
                            // shown and the sub completes with false.
                            if (this._listrs.getSize() < 2) {
                                this.state = 11;
                            }
                            continue;
                        case 11:
                            this.state = 12;

                            this.parent._merp._toastmessageshow2("\u5de5\u5355\u4e0d\u5b58\u5728", false);

                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 12:
                            this.state = 13;

                            // row 0 holds the column names, row 1 the first data row
                            this._temprs = ((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) this._listrs.Get(1)));

                            // Each value goes in as the field's default item; results are read by
                            // column position "0" to "7".
                            this.parent._setobjectvalue("LO001", this._mtype, "", true, false);
                            this.parent._setobjectvalue("LO002", this._mno, "", true, false);
                            this.parent._setobjectvalue("INVCB.CB038", BA.ObjectToString(this._temprs.Get("0")), "", true, false);
                            this.parent._setobjectvalue("MOCKA.KA040", BA.ObjectToString(this._temprs.Get("1")), "", true, false);
                            this.parent._setobjectvalue("MOCKA.KA053", BA.ObjectToString(this._temprs.Get("2")), "", true, false);
                            this.parent._setobjectvalue("INVCB.CB002", BA.ObjectToString(this._temprs.Get("3")), "", true, false);
                            this.parent._setobjectvalue("INVCB.CB003", BA.ObjectToString(this._temprs.Get("4")), "", true, false);
                            this.parent._setobjectvalue("MOCKA.KA006", BA.ObjectToString(this._temprs.Get("5")), "", true, false);
                            this.parent._setobjectvalue("INVCB.CB004", BA.ObjectToString(this._temprs.Get("6")), "", true, false);
                            this.parent._setobjectvalue("INVCB.CB005", BA.ObjectToString(this._temprs.Get("7")), "", true, false);
                            continue;
                        case 13:
                            this.state = 16;
                            if (this._mpackno.length() > 0) {
                                this.state = 15;
                            }
                            continue;
                        case 15:
                            this.state = 16;

                            // Column 8 is the tag and column 9 the slash-joined LP005 to LP008
                            // text, used as the tag's title.
                            Object _vobj = this._temprs.Get("8");
                            Object _vobjname = this._temprs.Get("9");
                            this.parent._setobjectvalue("LP003", BA.ObjectToString(_vobj), BA.ObjectToString(_vobjname), true, false);
                            continue;
                        case 16:
                            this.state = 19;

                            Common.ReturnFromResumableSub(this, Boolean.valueOf(true));
                            return;
                        case 18:
                            this.state = 19;
                            this.catchState = 0;

                            this.parent._erppublic._logerror2(ba, Common.LastException(ba));

                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 19:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        case 20:
                            this.state = 9;
                            this._listrs = ((List) result[0]);
                            continue;
                        case 21:
                            this.state = 9;
                            this._listrs = ((List) result[0]);
                            continue;
                        default:
                            continue;
                    }
                }
                catch (Exception e)
                {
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
 * Builds the whole page in order: toolbar and menu, the TR008 flags, field definitions (loaded
 * once), _createpage, bottom bar, snapshot restore and finally _cmdedit for the locks. Completes
 * with true, or false after a logged error.
 */
public static class ResumableSub_Repaint extends BA.ResumableSub {
public ResumableSub_Repaint(com.pelrador.sfc.sfct07 parent) {
this.parent = parent;
}
com.pelrador.sfc.sfct07 parent;
String _flags = "";
int _half = 0;
byte[] _pageindex = null;
de.amberhome.actionbarhelper.MenuItemWrapper _mmenuitem = null;
boolean _flag = false;
erp80.library.erprun _run = null;
String _resustr = "";
int loopStep;
int loopLimit;
int _index = 0;
boolean _resuboolean = false;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canv = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Runs the sub as a state machine so it can resume after each Wait For.
    while (true) {
    try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
this.state = 25;
this.catchState = 24;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 24;
_flags = "";
 if (true) break;

case 4:
this.state = 7;
// Existing views are dropped first, so a repaint can run again to rebuild the page.
if (parent._mbase.IsInitialized()==parent.__c.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._mbase.RemoveAllViews();
 if (true) break;

case 7:
this.state = 8;
_half = (int) (0);
// The toolbar's clicks reach _toolbar1_click through its ToolBar1 event name; Back, More and
// CodeBar are keys that sub switches on.
parent._toolbar1._initialize(ba,parent,"ToolBar1");
_pageindex = new byte[]{(byte)(0)};
parent._mloadtop = (int) (0);
parent._mbase.AddView((android.view.View)(parent._toolbar1._getbase().getObject()),(int) (0),parent._mloadtop,parent._erppublic._freeeditwidth,parent.__c.DipToCurrent((int) (50)));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(parent.__c.False,"Back","返回",(byte) (0),"ic_arrow_back_white_24dp");
parent._toolbar1._add(parent.__c.True,"More","菜单",(byte) (0),"menu1");
parent._toolbar1._add(parent.__c.True,"CodeBar","扫吊牌",(byte) (0),"ic_scanning_black_24dp");
_mmenuitem = new de.amberhome.actionbarhelper.MenuItemWrapper();
// The popup menu is anchored to the More item and its clicks reach _cmdmenu_itemclicked.
parent._toolmenu1.Initialize(ba,"cmdMenu",parent._toolbar1._item("More").getObject());
_flag = parent.__c.False;
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (0),BA.ObjectToCharSequence("导出报表"),parent._erppublic._getdrawfromxml2(ba,"excel48",_flag,(int) (48),(int) (48)).getObject());
_flag = parent.__c.True;
// _flag goes to the icon helper for both items and also enables item 1.
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (1),BA.ObjectToCharSequence("补打吊牌"),parent._erppublic._getdrawfromxml2(ba,"icon_print",_flag,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(_flag);
parent._mloadtop = (int) (parent._mloadtop+parent.__c.DipToCurrent((int) (50)));
_run = new erp80.library.erprun();
_run._initialize(ba);
// TR008 for this program key is read from the ERPSYS database's SYSTR table.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0","\t"+parent._m_programid)));
this.state = 26;
return;
case 26:
this.state = 8;
_resustr = (String) result[0];
if (true) break;

case 8:
this.state = 19;
if (_resustr.length()>0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Eleven N characters pad the result so positions up to 9 exist even for one character; e.g. "YY"
// becomes "YYNNNNNNNNNNN" and sets only _m_arylog[1].
_flags = _resustr+"NNNNNNNNNNN";
if (true) break;

case 11:
this.state = 18;
if ((_flags.substring((int) (0),(int) (1))).equals("Y")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
loopStep = 1;
// Indexes 1 to 9 (array length 10 minus 1) each take the matching character of _flags.
loopLimit = (int) (parent._m_arylog.length-1);
_index = (int) (1) ;
this.state = 27;
if (true) break;

case 16:
this.state = 28;
parent._m_arylog[_index] = (_flags.substring(_index,(int) (_index+1))).equals("Y");
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 22;
// Definitions load only on the first repaint; later repaints reuse _m_objary.
if (parent._m_objary.IsInitialized()==parent.__c.False) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._fungetobjary()));
this.state = 29;
return;
case 29:
this.state = 22;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 22:
this.state = 25;
// _createpage rebuilds _mobject; its second argument sets the inner panel height to the space
// between toolbar and bottom bar.
parent._sv = parent._createpage((int) (0),(int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50))),parent.__c.True);
parent._svp = (PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
parent._svp2 = (PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
// _index is reused as the scroll view height.
_index = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent((int) (50)));
parent._mbase.AddView((android.view.View)(parent._sv.getObject()),(int) (0),parent._mloadtop,(int) (parent._mwidth),_index);
parent._buttombar1.Initialize(ba,"");
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
_half = (int) ((parent._mwidth*0.5));
// Each button is 50dip less 1px high and starts 1px down, below the divider line drawn across the
// bar's top.
parent._buttombar1.AddView((android.view.View)(_but.getObject()),(int) (0),(int) (1),_half,(int) (parent.__c.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
// Initializing the same wrapper again creates the second button; the first stays in the bar.
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (19*parent._erppublic._fontzoom));
parent._erppublic._setbuttontintlist(ba,_but,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (13),(int) (178),(int) (172)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._buttombar1.AddView((android.view.View)(_but.getObject()),_half,(int) (1),_half,(int) (parent.__c.DipToCurrent((int) (50))-1));
// The second button gets its own tint first, then _setbuttonbar applies the Search styling after
// it.
parent._setbuttonbar((int) (1),"Search",parent.__c.True);
parent._mbase.AddView((android.view.View)(parent._buttombar1.getObject()),(int) (0),(int) (parent._mloadtop+_index),(int) (parent._mwidth),parent.__c.DipToCurrent((int) (50)));
_canv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canv.Initialize((android.view.View)(parent._buttombar1.getObject()));
_canv.DrawLine((float) (0),(float) (0),(float) (parent._mwidth),(float) (0),parent.__c.Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
// Saved values are restored only after all views exist, since the restore looks up combo boxes
// under _svp.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._subreadsnapshot()));
this.state = 30;
return;
case 30:
this.state = 25;
_resuboolean = (Boolean) result[0];
// Locks are applied last so they cover the restored values.
parent._cmdedit();
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 24:
this.state = 25;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 25:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 27:
this.state = 17;
if ((loopStep > 0 && _index <= loopLimit) || (loopStep < 0 && _index >= loopLimit)) this.state = 16;
if (true) break;

case 28:
this.state = 27;
_index = _index + loopStep ;
if (true) break;
        }
    }
    catch (Exception e) {
        if (this.catchState == 0)
            throw e;
        this.state = this.catchState;
        ba.setLastException(e);
    }
    }
}
}

/**
 * Applies a new size to the views _createpage and Repaint built, without recreating them. Fields
 * are re-laid with the same wrapping rule as _createpage by walking _svp's children in creation
 * order, so _m_objary must hold the definitions the page was built from; errors are logged.
 */
public static class ResumableSub_Resize extends BA.ResumableSub {
    int step;
           int limit;
 	public ResumableSub_Resize(com.pelrador.sfc.sfct07 parent,int _width,int _heigth) {
 
 		this.parent = parent;
 		this._width = _width;
 		this._heigth = _heigth;
 	}
 	sfct07 parent;
 	int _width;
 	int _heigth;
 	int _i = 0;
 	int _h = 0;
 	int _l = 0;
 	int _w = 0;
 	int _w1 = 0;
 	int _w2 = 0;
 	int _w3 = 0;
 	int _t = 0;
 	int _x = 0;
 	int _z = 0;
 	ButtonWrapper _but = null;
 	erpgrid _mgrid = null;
 	LabelWrapper _lab = null;
 	ImageViewWrapper _img = null;
 	erpcombobox _cob = null;
 	PanelWrapper _p = null;
 	double _mscale = 0;
 	int _mtabindex = 0;
 	PanelWrapper _tsvp = null;
 	PanelWrapper _tsvp2 = null;
 	String _a = "";
 	String[] _c = null;
 	int _theight = 0;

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
// enter the try block; errors continue at state 18
this.state = 19;
this.catchState = 18;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 18;
// The new size becomes the page bounds used by everything below.
parent._mwidth = _width;
parent._mheight = _heigth;
parent._toolbar1._resize((int) (parent._mwidth));
parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),(int) (parent._mwidth),(int) (parent._mheight));
// Sleep(0) returns to the message loop once before the children are laid out.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 20;
return;

case 20:
this.state = 4;
_i = 0;
_h = 0;
_l = 0;
_w = 0;
_w1 = 0;
_w2 = 0;
_w3 = 0;
_t = 0;
_x = 0;
_z = 0;
_but = new ButtonWrapper();
_mgrid = new erpgrid();
_lab = new LabelWrapper();
_img = new ImageViewWrapper();
_cob = new erpcombobox();
_p = new PanelWrapper();
_mscale = Common.GetDeviceLayoutValues(ba).Scale;
_mtabindex = 0;
_tsvp = new PanelWrapper();
_tsvp2 = new PanelWrapper();
_a = "";
_c = new String[(int) (0)];
Arrays.fill(_c,"");
// Grid height, 145dip less than the page, as in _createpage.
_theight = (int) (parent._mheight-Common.DipToCurrent((int) (100))-Common.DipToCurrent((int) (45)));
_x = (int) (parent._m_objary.getSize()-1);
parent._mloadtop = Common.DipToCurrent((int) (50));
_h = (int) (parent._mheight-parent._mloadtop-Common.DipToCurrent((int) (50)));
parent._sv.setWidth((int) (parent._mwidth));
parent._sv.setHeight(_h);
_tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0))).getObject());
_tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1))).getObject());
// Current top of the grid panel; the header moves to just above it and the grids keep their
// vertical place.
_t = _tsvp2.getTop();
_tsvp.setWidth((int) (parent._mwidth));
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion")))))).getObject());
_p.setWidth((int) (parent._mwidth));
_l = Common.DipToCurrent((int) (5));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0))).getObject());
// Cards use the same width rule as _createpage and _w keeps it for cards 1 and 2; e.g. width 208
// with _l 15 puts card 1 at 238 and card 2 at 461.
_lab.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)))/(double)3.1))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (1))).getObject());
_lab.SetLayout((int) (_w+_l+_l),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)))/(double)3.1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (2))).getObject());
_lab.SetLayout((int) (_w+_l+_w+_l+_l),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)))/(double)3.1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (3))).getObject());
// The Expansion label and the arrow are anchored to the right edge.
_lab.setLeft((int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))-_l));
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p.GetView((int) (4))).getObject());
_img.setLeft((int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))-_l));
_p.setTop((int) (_t-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))));
parent._sv.SetLayout((int) (0),parent._mloadtop,(int) (parent._mwidth),_h);
_l = (int) (0.5*parent._mwidth);
_but = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (0))).getObject());
_but.SetLayout((int) (0),(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
_but = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._buttombar1.GetView((int) (1))).getObject());
_but.SetLayout(_l,(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
// The bottom bar sits on the page's last 50dip.
parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (parent._mwidth),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_tsvp2.SetLayout((int) (0),_t,(int) (parent._mwidth),_theight);
_mgrid = (erpgrid) ((_tsvp2.GetView((int) (0))).getTag());
_mgrid._resize((int) (parent._mwidth),_theight);
_mgrid = (erpgrid) ((_tsvp2.GetView((int) (1))).getTag());
_mgrid._resize((int) (parent._mwidth),_theight);
_mgrid = (erpgrid) ((_tsvp2.GetView((int) (2))).getTag());
_mgrid._resize((int) (parent._mwidth),_theight);
parent._sv.getPanel().setHeight((int) (_t+_theight));
_mtabindex = (int) (-1);
// The field loop restarts at the first row's top and left 0, with _mtabindex counting _svp's
// children from the first.
_t = (int) (Double.parseDouble(parent._mtopspace[(int) (0)])*_mscale);
_l = (int) (0);
if (true) break;

case 4:
this.state = 16;
this.step = 1;
this.limit = _x;
_i = (int) (0) ;
this.state = 21;
if (true) break;

case 21:
this.state = 16;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 6;
if (true) break;

case 22:
this.state = 21;
_i = ((int)(0 + _i + step)) ;
if (true) break;

case 6:
this.state = 7;
_c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
_h = (int) (Double.parseDouble(_c[(int) (4)])*_mscale);
_z = (int) (parent._mwidth*Double.parseDouble(_c[(int) (31)]));
_w = (int) (parent._mwidth*Double.parseDouble(_c[(int) (2)]));
_w2 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (33)]));
_w1 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (3)]));
_w3 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (34)]));
if (true) break;

case 7:
this.state = 12;
// Same wrap test as _createpage, with _l as the running left edge.
if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_t = (int) (_t+_h+Double.parseDouble(_c[(int) (35)])*_mscale);
// New line: the left edge restarts at this field's gap.
_l = _z;
 if (true) break;

case 11:
this.state = 12;
_l = (int) (_l+_z);
 if (true) break;

case 12:
this.state = 15;
// A caption label exists only when its width is positive, as in _createpage; otherwise the next
// child is the combo box.
if (_w>0) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_mtabindex = (int) (_mtabindex+1);
_lab = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_tsvp.GetView(_mtabindex)).getObject());
_lab.SetLayout(_l,_t,_w,_h);
_l = (int) (_l+_w+_w2);
if (true) break;

case 15:
this.state = 22;
// Combo boxes are reached through the tag of their base view and placed by _setlayout.
_mtabindex = (int) (_mtabindex+1);
_cob = (erpcombobox) ((_tsvp.GetView(_mtabindex)).getTag());
_cob._setlayout(_l,_t,_w1,_h);
_l = (int) (_l+_w1+_w3);
 if (true) break;

case 16:
this.state = 19;
if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
// Errors go to the log rather than through _logerror2.
anywheresoftware.b4a.keywords.Common.LogImpl("983184",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 19:
this.state = -1;
this.catchState = 0;
if (true) break;
}
        } catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}

    /**
     * Double-click on an SFCLP cell. Needs type LO001 and number LO002; columns at or right of
     * _leftmax run up to three date queries, each only when the previous found no rows, and open
     * SFCG07; columns left of it open MOCG02. An empty clicked cell is then marked with "?".
     */
    public static class ResumableSub_SFCLP_CellDoubleClick extends BA.ResumableSub {
        int limit66;
        int step66;
        String _first = "";
        String _second = "";
        int _mrow = 0;
        int _mcol = 0;
        String _clist = "";
        String _ffield = "";
        String _celllist = "";
        String _mstr = "";
        double _d01 = 0.0;
        int _index = 0;
        erpgrid _mgrid = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _vbback = "";
        erppublic._ftypeparameter _mpara = null;
        List _listrs = null;
        sfct07 parent;
        erppublic._ftypecells _mf01;
        erppublic._ftypecancel _cancel;

        public ResumableSub_SFCLP_CellDoubleClick(sfct07 parent, erppublic._ftypecells mf01,
                erppublic._ftypecancel cancel) {
            this.parent = parent;
            this._mf01 = mf01;
            this._cancel = cancel;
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
                                // try block
                                state = 63;
                                catchState = 62;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 62;
                                _first = "";
                                _second = "";
                                _mrow = 0;
                                _mcol = 0;
                                _clist = "";
                                _ffield = "";
                                _celllist = "";
                                _mstr = "";
                                _d01 = 0.0;
                                _index = 0;
                                // The sender is the grid that raised the event.
                                _mgrid = (erpgrid) Common.Sender(ba);
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                _temprs = new Map();
                                // backspace character separates the collected dates
                                _vbback = BA.ObjectToString(Common.Chr(8));
                                _mpara = new erppublic._ftypeparameter();
                                _run._initialize(ba);
                                _mrow = _mf01.Row;
                                _mcol = _mf01.Col;
                                _first = parent._getobjectvalue("LO001", (byte) 0);
                                _second = parent._getobjectvalue("LO002", (byte) 0);
                                continue;
                            case 4:
                                state = 9;
                                // Without both type and number the sub ends here and _cancel is
                                // left unset.
                                if (_first.length() != 0 && _second.length() != 0) {
                                    continue;
                                }
                                state = 6;
                                continue;
                            case 6:
                                state = 9;
                                return;
                            case 9:
                                state = 10;
                                _cancel.IsCancel = true;
                                continue;
                            case 10:
                                state = 57;
                                if (_mcol >= parent._leftmax) {
                                    state = 12;
                                    continue;
                                }
                                state = 56;
                                continue;
                            case 12:
                                state = 13;
                                // Column 1 of the clicked row, row 1 of the column and the header
                                // in row 0 become @2, @3 and @4 after type and number.
                                _clist = _mgrid._text(_mrow, 1);
                                _ffield = _mgrid._text(0, _mcol);
                                _mstr = _mgrid._text(1, _mcol);
                                _sb.Initialize();
                                _sb.Append("\t").Append(_first);
                                _sb.Append("\t").Append(_second);
                                _sb.Append("\t").Append(_clist);
                                _sb.Append("\t").Append(_mstr);
                                _sb.Append("\t").Append(_ffield);
                                // GetNumber is awaited, and a positive result is added as @5
                                // against LI004.
                                Common.WaitFor("complete", ba, this,
                                        parent._getnumber(_mgrid, _first, _second, _ffield, _mcol));
                                state = 64;
                                return;
                            case 13:
                                state = 18;
                                if (_d01 > 0.0) {
                                    state = 15;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 15:
                                state = 18;
                                _sb.Append("\t").Append(BA.NumberToString(_d01));
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LC002=@3 AND AT002=@4 AND LI004=@5 ORDER BY SFCLI.CreateDate DESC",
                                        _sb.ToString()));
                                state = 65;
                                return;
                            case 17:
                                state = 18;
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LC002=@3 AND AT002=@4 ORDER BY SFCLI.CreateDate DESC",
                                        _sb.ToString()));
                                state = 66;
                                return;
                            case 18:
                                state = 31;
                                // No rows beyond the header: a superuser gets the row's column-1
                                // text on the clipboard, then the query is retried without the
                                // LJ012 filter and limited to 50 rows.
                                if (_listrs.getSize() < 2) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 24;
                                if (erppublic._landingsuperuser) {
                                    state = 23;
                                }
                                continue;
                            case 23:
                                state = 24;
                                erppublic._copytoclipboard(ba, _clist, (byte) 0);
                                continue;
                            case 24:
                                state = 25;
                                // Retry parameters drop the row text, so @2 is the row-1 text and
                                // @3 the header.
                                _sb.Initialize();
                                _sb.Append("\t").Append(_first);
                                _sb.Append("\t").Append(_second);
                                _sb.Append("\t").Append(_mstr);
                                _sb.Append("\t").Append(_ffield);
                                continue;
                            case 25:
                                state = 30;
                                if (_d01 > 0.0) {
                                    state = 27;
                                    continue;
                                }
                                state = 29;
                                continue;
                            case 27:
                                state = 30;
                                _sb.Append("\t").Append(BA.NumberToString(_d01));
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT TOP 50 SFCLI.CreateDate FROM SFCLI LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LC002=@2 AND AT002=@3 AND LI004=@4 ORDER BY SFCLI.CreateDate DESC",
                                        _sb.ToString()));
                                state = 67;
                                return;
                            case 29:
                                state = 30;
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT TOP 50 SFCLI.CreateDate FROM SFCLI LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LC002=@2 AND AT002=@3 ORDER BY SFCLI.CreateDate DESC",
                                        _sb.ToString()));
                                state = 68;
                                return;
                            case 30:
                                state = 31;
                                continue;
                            case 31:
                                state = 40;
                                // Still no rows: the third try matches the header against AT003
                                // instead of AT002.
                                if (_listrs.getSize() < 2) {
                                    state = 33;
                                }
                                continue;
                            case 33:
                                state = 34;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_first);
                                _sb.Append("\t").Append(_second);
                                _sb.Append("\t").Append(_mstr);
                                _sb.Append("\t").Append(_ffield);
                                continue;
                            case 34:
                                state = 39;
                                if (_d01 > 0.0) {
                                    state = 36;
                                    continue;
                                }
                                state = 38;
                                continue;
                            case 36:
                                state = 39;
                                _sb.Append("\t").Append(BA.NumberToString(_d01));
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT TOP 50 SFCLI.CreateDate FROM SFCLI LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LC002=@2 AND AT003=@3 AND LI004=@4 ORDER BY SFCLI.CreateDate DESC",
                                        _sb.ToString()));
                                state = 69;
                                return;
                            case 38:
                                state = 39;
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT TOP 50 SFCLI.CreateDate FROM SFCLI LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LC002=@2 AND AT003=@3 ORDER BY SFCLI.CreateDate DESC",
                                        _sb.ToString()));
                                state = 70;
                                return;
                            case 39:
                                state = 40;
                                continue;
                            case 40:
                                state = 49;
                                // Rows found: every CreateDate is joined into _celllist, each
                                // after Chr(8), and _ffield ends as the last row's date; e.g.
                                // dates D1 then D2 give Chr(8)+D1+Chr(8)+D2 and _ffield D2. No
                                // rows leave _ffield empty.
                                if (_listrs.getSize() > 1) {
                                    state = 42;
                                    continue;
                                }
                                state = 48;
                                continue;
                            case 42:
                                state = 43;
                                _celllist = "";
                                _sb.Initialize();
                                continue;
                            case 43:
                                // for index = 1 to listrs.Size - 1
                                state = 46;
                                this.step66 = 1;
                                limit66 = _listrs.getSize() - 1;
                                _index = 1;
                                state = 71;
                                continue;
                            case 45:
                                state = 72;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_index));
                                _ffield = BA.ObjectToString(_temprs.Get("0"));
                                _sb.Append(_vbback).Append(_ffield);
                                continue;
                            case 46:
                                state = 49;
                                _celllist = _sb.ToString();
                                continue;
                            case 48:
                                state = 49;
                                _ffield = "";
                                continue;
                            case 49:
                                state = 54;
                                if (_ffield.length() > 0) {
                                    state = 51;
                                    continue;
                                }
                                state = 53;
                                continue;
                            case 51:
                                state = 54;
                                _mpara.Initialize();
                                _mpara.Para0 = "";
                                // With dates, SFCG07 gets Para1 9, the last date in Para3 and all
                                // dates in Para4.
                                _mpara.Para1 = "9";
                                _mpara.Para2 = "0";
                                _mpara.Para3 = _ffield;
                                _mpara.Para4 = _celllist;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "SFCG07",
                                        _mpara);
                                continue;
                            case 53:
                                state = 54;
                                _mpara.Initialize();
                                _mpara.Para0 = "";
                                // Without dates, SFCG07 gets Para1 0 with type and number.
                                _mpara.Para1 = "0";
                                _mpara.Para2 = "0";
                                _mpara.Para3 = _first;
                                _mpara.Para4 = _second;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "SFCG07",
                                        _mpara);
                                continue;
                            case 54:
                                state = 57;
                                continue;
                            case 56:
                                state = 57;
                                // Columns left of _leftmax open MOCG02 for the work order.
                                _mpara.Initialize();
                                _mpara.Para0 = "";
                                _mpara.Para1 = "0";
                                _mpara.Para2 = "0";
                                _mpara.Para3 = _first;
                                _mpara.Para4 = _second;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "MOCG02",
                                        _mpara);
                                continue;
                            case 57:
                                state = 60;
                                // The cell is checked after the host call, and an empty one gets
                                // "?".
                                if (_mgrid._text(_mrow, _mcol).length() == 0) {
                                    state = 59;
                                }
                                continue;
                            case 59:
                                state = 60;
                                _mgrid._textmatrix(_mrow, _mcol, "?");
                                continue;
                            case 60:
                                state = 63;
                                continue;
                            case 62:
                                // catch block
                                state = 63;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 63:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 64:
                                state = 13;
                                _d01 = (Double) result[0];
                                continue;
                            case 65:
                                state = 18;
                                _listrs = (List) result[0];
                                continue;
                            case 66:
                                state = 18;
                                _listrs = (List) result[0];
                                continue;
                            case 67:
                                state = 30;
                                _listrs = (List) result[0];
                                continue;
                            case 68:
                                state = 30;
                                _listrs = (List) result[0];
                                continue;
                            case 69:
                                state = 39;
                                _listrs = (List) result[0];
                                continue;
                            case 70:
                                state = 39;
                                _listrs = (List) result[0];
                                continue;
                            case 71:
                                state = 46;
                                if (this.step66 > 0 && _index <= limit66 || this.step66 < 0 && _index >= limit66) {
                                    state = 45;
                                }
                                continue;
                            case 72:
                                state = 71;
                                _index += this.step66;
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
     * Body of _show: records program key and limits, takes the base bounds when none are set,
     * awaits _repaint, then acts on _mpara. An uninitialized record, empty Para1, or Para1 9 or 1
     * stop after the repaint; any other value loads Para3 to Para5 as type, number and tag and
     * then queries.
     */
    public static class ResumableSub_show extends BA.ResumableSub {
        boolean _resuboolean = false;
        sfct07 parent;
        String[] _mlimit;
        erppublic._ftypeparameter _mpara;

        public ResumableSub_show(sfct07 parent, String[] mlimit, erppublic._ftypeparameter mpara) {
            this.parent = parent;
            this._mlimit = mlimit;
            this._mpara = mpara;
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
                                // try block
                                state = 32;
                                catchState = 31;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 31;
                                parent._m_programid = _mpara.Para0;
                                parent._m_arylimit = _mlimit;
                                continue;
                            case 4:
                                state = 7;
                                // A width of 0 means neither the designer nor _resize has set the
                                // bounds yet.
                                if (parent._mwidth == 0L) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                parent._mleft = parent._mbase.getLeft();
                                parent._mtop = parent._mbase.getTop();
                                parent._mwidth = parent._mbase.getWidth();
                                parent._mheight = parent._mbase.getHeight();
                                continue;
                            case 7:
                                state = 8;
                                Common.WaitFor("complete", ba, this, parent._repaint());
                                state = 33;
                                return;
                            case 8:
                                state = 29;
                                if (_mpara.IsInitialized) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 28;
                                if (_mpara.Para1.length() > 0) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 27;
                                if (_mpara.Para1.equals("9")) {
                                    state = 16;
                                    continue;
                                }
                                if (_mpara.Para1.equals("1")) {
                                    state = 18;
                                    continue;
                                }
                                state = 20;
                                continue;
                            case 16:
                                state = 27;
                                continue;
                            case 18:
                                state = 27;
                                continue;
                            case 20:
                                state = 21;
                                Common.WaitFor("complete", ba, this,
                                        parent._mloadmoc(_mpara.Para3, _mpara.Para4, _mpara.Para5));
                                state = 34;
                                return;
                            case 21:
                                state = 26;
                                // LJ012 follows whether a tag was passed, even when mLoadMoc found
                                // nothing; e.g. an empty Para5 gives N.
                                if (_mpara.Para5.length() > 0) {
                                    state = 23;
                                    continue;
                                }
                                state = 25;
                                continue;
                            case 23:
                                state = 26;
                                parent._setobjectvalue("LJ012", "Y", "", true, false);
                                continue;
                            case 25:
                                state = 26;
                                parent._setobjectvalue("LJ012", "N", "", true, false);
                                continue;
                            case 26:
                                state = 27;
                                // LP003's colour is refreshed before the grids are filled for the
                                // loaded work order.
                                parent._subrefreshbuuton();
                                Common.WaitFor("complete", ba, this, parent._toscan(false));
                                state = 35;
                                return;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                state = 29;
                                continue;
                            case 29:
                                state = 32;
                                continue;
                            case 31:
                                // catch block
                                state = 32;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 32:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 33:
                                state = 8;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 34:
                                state = 21;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 35:
                                state = 27;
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

	/**
	 * Collects name, text and title of every combo box under _svp, in view order, into one JSON
	 * array and completes with a SavePrivateData request string for slot 2; errors are logged and
	 * complete with an empty string.
	 */
	public static class ResumableSub_subSaveSnapshot extends BA.ResumableSub {
		public ResumableSub_subSaveSnapshot(sfct07 parent) {
			this.parent = parent;
		}
		sfct07 parent;
		List _mlist = null;
		erpcombobox _cob = null;
		JSONParser.JSONGenerator _mjson = null;
		StringBuilderWrapper _sb = null;
		ConcreteViewWrapper _view = null;
		BA.IterableList _views;
		int _viewIndex;
		int _viewCount;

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
						_mlist = new List();
						_cob = new erpcombobox();
						_mjson = new JSONParser.JSONGenerator();
						_sb = new StringBuilderWrapper();
						break;

					case 1:
						this.state = 14;
						this.catchState = 13;
						this.state = 3;
						break;

					case 3:
						this.state = 4;
						this.catchState = 13;
						_mlist.Initialize();
						break;

					case 4:
						this.state = 11;
						_view = new ConcreteViewWrapper();
						// The recursive walk finds combo boxes nested in any panel of the field
						// page.
						_views = parent._svp.GetAllViewsRecursive();
						_viewIndex = 0;
						_viewCount = _views.getSize();
						this.state = 15;
						break;

					case 6:
						this.state = 7;
						break;

					case 7:
						this.state = 10;
						if (_view.getTag() instanceof erpcombobox) {
							this.state = 9;
						}
						break;

					case 9:
						// each combobox is stored as a name, text, title triple
						this.state = 10;
						_cob = (erpcombobox) (_view.getTag());
						_mlist.Add((Object) (_cob._getname()));
						_mlist.Add((Object) (_cob._gettext()));
						_mlist.Add((Object) (_cob._gettitle()));
						break;

					case 10:
						this.state = 16;
						break;

					case 11:
						this.state = 14;
						_mjson.Initialize2(_mlist);
						_sb.Initialize();
						// Request parts, each after a tab: command, 0, program key, slot 2, the
						// JSON text and "_"; subReadSnapshot reads slot 2 with "_" as its last
						// argument.
						_sb.Append("\t").Append("SavePrivateData");
						_sb.Append("\t").Append(BA.NumberToString(0));
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append("2");
						_sb.Append("\t").Append(_mjson.ToString());
						_sb.Append("\t").Append("_");
						Common.ReturnFromResumableSub(this, _sb.ToString());
						return;

					case 13:
						this.state = 14;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						Common.ReturnFromResumableSub(this, "");
						return;

					case 14:
						this.state = -1;
						this.catchState = 0;
						break;

					case 15:
						this.state = 11;
						if (_viewIndex < _viewCount) {
							this.state = 6;
							_view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(_viewIndex));
						}
						break;

					case 16:
						this.state = 15;
						_viewIndex++;
						break;

					default:
						break;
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
	 * Reads slot 2 for this program and, for each combo box under _svp, copies back the text and
	 * non-empty title of the first saved triple with its name. Completes with false when the saved
	 * text is under 20 characters or on error, else true after refreshing LP003's colour.
	 */
	public static class ResumableSub_subReadSnapshot extends BA.ResumableSub {
		public ResumableSub_subReadSnapshot(sfct07 parent) {
			this.parent = parent;
		}
		sfct07 parent;
		erprun _run = null;
		List _mlist = null;
		erpcombobox _cob = null;
		JSONParser _mjson = null;
		int _index = 0;
		int _lastIndex = 0;
		String _name = "";
		String _resustr = "";
		String[] _values = null;
		ConcreteViewWrapper _view = null;
		int _copyStep;
		int _copyLimit;
		int _matchStep;
		int _matchLimit;
		BA.IterableList _views;
		int _viewIndex;
		int _viewCount;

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
						_run = new erprun();
						_mlist = new List();
						_cob = new erpcombobox();
						_mjson = new JSONParser();
						_index = 0;
						_lastIndex = 0;
						_name = "";
						break;

					case 1:
						this.state = 34;
						this.catchState = 33;
						this.state = 3;
						break;

					case 3:
						this.state = 4;
						this.catchState = 33;
						_run._initialize(ba);
						Common.WaitFor("complete", ba, this, (Object) (_run._readprivatedata(false, parent._m_programid, "2", "\t", "_")));
						this.state = 35;
						return;

					case 35:
						this.state = 4;
						_resustr = (String) result[0];
						break;

					case 4:
						this.state = 7;
						// Anything shorter than 20 characters counts as no snapshot.
						if (_resustr.length() < 20) {
							this.state = 6;
						}
						break;

					case 6:
						this.state = 7;
						Common.ReturnFromResumableSub(this, false);
						return;

					case 7:
						this.state = 8;
						// The saved JSON is one flat array, copied into _values as strings before
						// _mlist is reused.
						_mjson.Initialize(_resustr);
						_mlist = _mjson.NextArray();
						_lastIndex = _mlist.getSize() - 1;
						_values = new String[_mlist.getSize()];
						Arrays.fill(_values, "");
						break;

					case 8:
						this.state = 11;
						_copyStep = 1;
						_copyLimit = _lastIndex;
						_index = 0;
						this.state = 36;
						break;

					case 10:
						this.state = 37;
						_values[_index] = BA.ObjectToString(_mlist.Get(_index));
						break;

					case 11:
						this.state = 12;
						_mlist.Initialize();
						break;

					case 12:
						this.state = 31;
						_view = new ConcreteViewWrapper();
						_views = parent._svp.GetAllViewsRecursive();
						_viewIndex = 0;
						_viewCount = _views.getSize();
						this.state = 38;
						break;

					case 14:
						this.state = 15;
						break;

					case 15:
						this.state = 30;
						if (_view.getTag() instanceof erpcombobox) {
							this.state = 17;
						}
						break;

					case 17:
						this.state = 18;
						_cob = (erpcombobox) (_view.getTag());
						_name = _cob._getname();
						break;

					case 18:
						// the saved values are name, text, title triples
						this.state = 29;
						// Names sit at indexes 0, 3, 6 and so on; e.g. saved
						// ["A.LO001","X","","A.LO002","7","T"] sets the box named A.LO002 to text
						// 7 and title T.
						_matchStep = 3;
						_matchLimit = _lastIndex;
						_index = 0;
						this.state = 40;
						break;

					case 20:
						this.state = 21;
						break;

					case 21:
						this.state = 28;
						// A later triple with the same name is not used because the inner loop
						// ends at the first match.
						if (_values[_index].equals(_name)) {
							this.state = 23;
						}
						break;

					case 23:
						this.state = 24;
						_cob._settext(_values[_index + 1]);
						break;

					case 24:
						this.state = 27;
						// An empty saved title leaves the box's current title.
						if (_values[_index + 2].length() > 0) {
							this.state = 26;
						}
						break;

					case 26:
						this.state = 27;
						_cob._settitle(_values[_index + 2]);
						break;

					case 27:
						// match found: leave the inner loop
						this.state = 28;
						this.state = 29;
						break;

					case 28:
						this.state = 41;
						break;

					case 29:
						this.state = 30;
						break;

					case 30:
						this.state = 39;
						break;

					case 31:
						this.state = 34;
						parent._subrefreshbuuton();
						Common.ReturnFromResumableSub(this, true);
						return;

					case 33:
						this.state = 34;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						Common.ReturnFromResumableSub(this, false);
						return;

					case 34:
						this.state = -1;
						this.catchState = 0;
						break;

					case 36:
						this.state = 11;
						if ((_copyStep > 0 && _index <= _copyLimit) || (_copyStep < 0 && _index >= _copyLimit)) {
							this.state = 10;
						}
						break;

					case 37:
						this.state = 36;
						_index = _index + _copyStep;
						break;

					case 38:
						this.state = 31;
						if (_viewIndex < _viewCount) {
							this.state = 14;
							_view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_views.Get(_viewIndex)));
						}
						break;

					case 39:
						this.state = 38;
						_viewIndex++;
						break;

					case 40:
						this.state = 29;
						if ((_matchStep > 0 && _index <= _matchLimit) || (_matchStep < 0 && _index >= _matchLimit)) {
							this.state = 20;
						}
						break;

					case 41:
						this.state = 40;
						_index = _index + _matchStep;
						break;

					default:
						break;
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
	 * Toolbar actions by key: New does nothing, More opens the menu, CodeBar asks the host for
	 * camera permission and scans, Back hands the snapshot to the host; other keys do nothing and
	 * errors are logged.
	 */
	public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
		public ResumableSub_ToolBar1_click(sfct07 parent, String _key, boolean _islong) {
			this.parent = parent;
			this._key = _key;
			this._islong = _islong;
		}
		sfct07 parent;
		String _key;
		boolean _islong;
		RuntimePermissions _rp = null;
		boolean _result = false;
		erpcodebar _mscancodebar = null;
		String _resustr = "";
		erpcodebar3 _mscancodebar3 = null;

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
						this.state = 33;
						this.catchState = 32;
						this.state = 3;
						break;

					case 3:
						this.state = 4;
						this.catchState = 32;
						break;

					case 4:
						this.state = 30;
						switch (BA.switchObjectToInt(_key, "New", "More", "CodeBar", "Back")) {
						case 0: {
							this.state = 6;
							break;
						}
						case 1: {
							this.state = 8;
							break;
						}
						case 2: {
							this.state = 10;
							break;
						}
						case 3: {
							this.state = 25;
							break;
						}
						}
						break;

					case 6:
						this.state = 30;
						break;

					case 8:
						this.state = 30;
						parent._openmenu(_islong);
						break;

					case 10:
						// the camera permission is requested through the callback's _GetValue sub
						this.state = 11;
						_rp = new RuntimePermissions();
						// The host's _GetValue is awaited, and its first result is read as the
						// permission answer.
						Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", (Object) ("Permissions"), (Object) ("android.permission.CAMERA")));
						this.state = 34;
						return;

					case 34:
						this.state = 11;
						_result = (Boolean) result[0];
						break;

					case 11:
						this.state = 23;
						if (_result) {
							this.state = 13;
						}
						break;

					case 13:
						this.state = 14;
						break;

					case 14:
						this.state = 19;
						// The shared _defascancodebar setting picks erpcodebar over erpcodebar3;
						// both complete with the scanned text.
						if (erppublic._defascancodebar) {
							this.state = 16;
						} else {
							this.state = 18;
						}
						break;

					case 16:
						this.state = 19;
						_mscancodebar = new erpcodebar();
						_mscancodebar._initialize(ba, parent, "");
						Common.WaitFor("complete", ba, this, (Object) (_mscancodebar._stardscan()));
						this.state = 35;
						return;

					case 35:
						this.state = 19;
						_resustr = (String) result[0];
						break;

					case 18:
						this.state = 19;
						_mscancodebar3 = new erpcodebar3();
						_mscancodebar3._initialize(ba, parent, "");
						Common.WaitFor("complete", ba, this, (Object) (_mscancodebar3._stardscan()));
						this.state = 36;
						return;

					case 36:
						this.state = 19;
						_resustr = (String) result[0];
						break;

					case 19:
						this.state = 22;
						// Empty scan text does nothing; otherwise CheckCodeType starts without
						// being awaited.
						if (_resustr.length() > 0) {
							this.state = 21;
						}
						break;

					case 21:
						this.state = 22;
						parent._checkcodetype(_resustr);
						break;

					case 22:
						this.state = 23;
						break;

					case 23:
						this.state = 30;
						break;

					case 25:
						this.state = 26;
						Common.WaitFor("complete", ba, this, (Object) (parent._subsavesnapshot()));
						this.state = 37;
						return;

					case 37:
						this.state = 26;
						_resustr = (String) result[0];
						break;

					case 26:
						this.state = 29;
						// Same host check as the back key in Class_KeyCode; the snapshot string is
						// the second argument.
						if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", (int) (2))) {
							this.state = 28;
						}
						break;

					case 28:
						this.state = 29;
						Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", (Object) ("Back"), (Object) (_resustr));
						break;

					case 29:
						this.state = 30;
						break;

					case 30:
						this.state = 33;
						break;

					case 32:
						this.state = 33;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						break;

					case 33:
						this.state = -1;
						this.catchState = 0;
						break;

					default:
						break;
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
	 * Queries the three grids' data for the current work order in one _asp5 call and rebuilds each
	 * grid from its Chr(8)-separated section of the answer. Completes with false when type or
	 * number is missing or on error, true after filling.
	 */
	public static class ResumableSub_ToScan extends BA.ResumableSub {
		public ResumableSub_ToScan(sfct07 parent, boolean _misall) {
			this.parent = parent;
			this._misall = _misall;
		}

		sfct07 parent;
		boolean _misall;
		String _mtype = "";
		String _mno = "";
		String _mpackno = "";
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		int _z = 0;
		int _j = 0;
		int _w = 0;
		erpgrid _mgrid = null;
		int _mlastleft = 0;
		int _mlasttop = 0;
		String _vbback = "";
		String _resustr = "";
		String[] _f = null;
		String[] _c = null;
		String[] _e = null;
		int[] _d = null;
		int _i = 0;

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
						_mtype = "";
						_mno = "";
						_mpackno = "";
						_sb = new StringBuilderWrapper();
						_run = new erprun();
						_z = 0;
						_j = 0;
						_w = 0;
						_mgrid = new erpgrid();
						_mlastleft = 0;
						_mlasttop = 0;
						_vbback = BA.ObjectToString(Common.Chr((int) (8)));
						if (true)
							break;
					case 1:
						// try
						this.state = 43;
						this.catchState = 42;

						this.state = 3;
						if (true)
							break;
					case 3:
						this.state = 4;
						this.catchState = 42;
						_mtype = parent._getobjectvalue("LO001", (byte) (0));
						_mno = parent._getobjectvalue("LO002", (byte) (0));
						if (true)
							break;
					case 4:
						// if
						this.state = 13;
						// With _misall false the tag is added to the query when LJ012 is Y.
						if (_misall == Common.False) {
							this.state = 6;
						}
						if (true)
							break;
					case 6:
						this.state = 7;
						if (true)
							break;
					case 7:
						// if
						this.state = 12;
						if ((parent._getobjectvalue("LJ012", (byte) (0))).equals("Y")) {
							this.state = 9;
						} else {
							this.state = 11;
						}
						if (true)
							break;
					case 9:
						this.state = 12;
						_mpackno = parent._getobjectvalue("LP003", (byte) (0));
						if (true)
							break;
					case 11:
						this.state = 12;
						_mpackno = "";
						if (true)
							break;
					case 12:
						this.state = 13;
						if (true)
							break;
					case 13:
						// if
						this.state = 16;
						// Type and number are required; without them a message box appears and the
						// sub completes with false.
						if (_mtype.length() == 0 || _mno.length() == 0) {
							this.state = 15;
						}
						if (true)
							break;
					case 15:
						this.state = 16;
						parent._merp._msgboxasync2("请先选择或扫描工单或吊牌条码！", "提示");
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 16:
						this.state = 17;
						// request parameters, each preceded by Chr(8)
						_sb.Initialize();
						// Request parts, each after Chr(8): 0, type, number, tag, SFCLP captions
						// and fields, SFCLQ captions and fields; the caption lists start with a
						// comma so their first column is blank.
						_sb.Append(_vbback).Append("0");
						_sb.Append(_vbback).Append(_mtype);
						_sb.Append(_vbback).Append(_mno);
						_sb.Append(_vbback).Append(_mpackno);
						_sb.Append(_vbback)
								.Append(",吊牌,数量,颜色,尺码,部位,客户包号,床号,备注,仓位");
						_sb.Append(_vbback)
								.Append("LP003,LP010,LP005,LP006,LP007,LP008,LP009,LP012,LP029");

						_sb.Append(_vbback).Append(",颜色,尺码,部位");
						_sb.Append(_vbback).Append("LP005,LP006,LP007");

						_run._initialize(ba);
						if (true)
							break;
					case 17:
						// if
						this.state = 20;
						// The progress dialog shows only for a query without a tag, and is hidden
						// when the answer arrives in both cases.
						if (_mpackno.length() == 0) {
							this.state = 19;
						}
						if (true)
							break;
					case 19:
						this.state = 20;
						Common.ProgressDialogShow2(ba,
								BA.ObjectToCharSequence("正在查询(请稍候)..."), Common.False);
						if (true)
							break;
					case 20:
						this.state = 21;
						Common.WaitFor("complete", ba, this, _run._asp5("T07",
								"SFC", "TagView", _sb.ToString()));
						this.state = 44;
						return;
					case 21:
						this.state = 28;
						// An answer under 20 characters holds no grid data; one over 5 characters
						// is shown as a toast, then replaced by three Chr(8) so every section is
						// empty.
						if (_resustr.length() < 20) {
							this.state = 23;
						}
						if (true)
							break;
					case 23:
						this.state = 24;
						if (true)
							break;
					case 24:
						// if
						this.state = 27;
						if (_resustr.length() > 5) {
							this.state = 26;
						}
						if (true)
							break;
					case 26:
						this.state = 27;
						parent._merp._toastmessageshow2(_resustr, Common.True);
						_resustr = BA.ObjectToString(Common.Chr((int) (8)))
								+ BA.ObjectToString(Common.Chr((int) (8)))
								+ BA.ObjectToString(Common.Chr((int) (8)));
						if (true)
							break;
					case 27:
						this.state = 28;
						if (true)
							break;
					case 28:
						this.state = 29;
						// Chr(8) and a space are appended so the split keeps the last section;
						// e.g. three Chr(8) become four separators plus " ", giving empty sections
						// 0 to 2.
						_f = Regex.Split(BA.ObjectToString(Common
								.Chr((int) (8))), _resustr
								+ BA.ObjectToString(Common.Chr((int) (8)))
								+ " ");
						if (true)
							break;
					case 29:
						// if
						this.state = 32;
						// Fewer than two sections are replaced by three empty ones so _f[0] to
						// _f[2] exist.
						if (_f.length < 2) {
							this.state = 31;
						}
						if (true)
							break;
					case 31:
						this.state = 32;
						_f = new String[3];
						Arrays.fill(_f, "");
						if (true)
							break;
					case 32:
						this.state = 33;
						_c = new String[0];
						Arrays.fill(_c, "");
						_mgrid = (erpgrid) parent._svp2.GetView(
								0).getTag();
						_mgrid._setredraw(Common.False);
						_mgrid._clearalltext(1);
						// Section layout: tab-separated cells, where cell 0 is a newline list of
						// the column count followed by integers for _backcolor; cell 0 is then
						// replaced by No and all cells go to _addrow.
						_c = Regex.Split("\t", _f[0]);
						_e = new String[0];
						Arrays.fill(_e, "");
						_e = Regex.Split("\n", _c[0]);
						_z = (int) (Double.parseDouble(erppublic._val(
								ba, _e[0])));
						_mgrid._setrows(0);
						_mgrid._setcols(_z);
						_j = _c.length - 1;
						_c[0] = "No";
						_w = (int) (_c.length / (double) _z);
						_mgrid._addrow(_c);
						_j = _e.length;
						// e.g. cell 0 "12\n3\n5" gives 12 columns, _d = [0, 3, 5] and
						// _backcolor(23, _d); _d[0] stays 0 because the loop starts at 1.
						_d = new int[_j];
						if (true)
							break;
					case 33:
						// for
						this.state = 36;
						step66 = 1;
						limit66 = _j - 1;
						_i = 1;
						this.state = 45;
						if (true)
							break;
					case 35:
						this.state = 46;
						_d[_i] = (int) (Double.parseDouble(_e[_i]));
						if (true)
							break;
					case 36:
						this.state = 37;
						_mgrid._backcolor((int) (_z * 2 - 1), _d);
						_mgrid._setfixedrows(2);
						// SFCLP keeps two fixed rows and three fixed columns, with merging on for
						// its first ten columns and row 0.
						_mgrid._setfixedcols(3);
						_mgrid._mergecol(
								0,
								new boolean[] { Common.True, Common.True,
										Common.True, Common.True, Common.True,
										Common.True, Common.True, Common.True,
										Common.True, Common.True });
						_mgrid._mergerow(0, new boolean[] { Common.True });
						_mgrid._autofixedwidth(-2, Common.False);
						_mgrid._setredraw(Common.True);

						_mgrid = (erpgrid) parent._svp2.GetView(
								1).getTag();
						_mgrid._setredraw(Common.False);
						_mgrid._clearalltext(1);
						_c = Regex.Split("\t", _f[1]);
						_e = Regex.Split("\n", _c[0]);
						_z = (int) (Double.parseDouble(erppublic._val(
								ba, _e[0])));
						_mgrid._setrows(0);
						_mgrid._setcols(_z);
						_j = _c.length - 1;
						_c[0] = "No";
						_w = (int) (_c.length / (double) _z);
						_mgrid._addrow(_c);
						_j = _e.length;
						_d = new int[_j];
						if (true)
							break;
					case 37:
						// for
						this.state = 40;
						step90 = 1;
						limit90 = _j - 1;
						_i = 1;
						this.state = 47;
						if (true)
							break;
					case 39:
						this.state = 48;
						_d[_i] = (int) (Double.parseDouble(_e[_i]));
						if (true)
							break;
					case 40:
						this.state = 43;
						_mgrid._backcolor((int) (_z * 2 - 1), _d);
						_mgrid._setfixedrows(2);
						// SFCLQ keeps two fixed rows and five fixed columns, with its first five
						// columns merged.
						_mgrid._setfixedcols(5);
						_mgrid._mergecol(0, new boolean[] { Common.True,
								Common.True, Common.True, Common.True,
								Common.True });
						_mgrid._mergerow(0, new boolean[] { Common.True });
						_mgrid._autofixedwidth(-2, Common.False);
						_mgrid._setredraw(Common.True);

						_mgrid = (erpgrid) parent._svp2.GetView(
								2).getTag();
						_mgrid._setredraw(Common.False);
						_mgrid._clearalltext(1);
						_c = Regex.Split("\t", _f[2]);
						// In SFCLR's section cell 0 is the column count alone, with no colour
						// list.
						_z = (int) (Double.parseDouble(erppublic._val(
								ba, _c[0])));
						_mgrid._setrows(0);
						_mgrid._setcols(_z);
						_j = _c.length - 1;
						_c[0] = "No";
						_mgrid._addrow(_c);
						_mgrid._setfixedcols(5);
						// Row 1 is yellow, and alternating row colour starts two rows below the
						// fixed rows.
						_mgrid._rowcolor(1, Colors.Yellow);
						_mgrid._alternatecolor(
								_mgrid._getfixedrows() + 2,
								Colors.RGB(205, 255, 231),
								0, Common.False);
						_mgrid._autofixedwidth(-2, Common.False);
						_mgrid._setredraw(Common.True);
						Common.ReturnFromResumableSub(this, Common.True);
						return;
					case 42:
						this.state = 43;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 43:
						this.state = -1;
						this.catchState = 0;
						if (true)
							break;
					case 44:
						this.state = 21;
						_resustr = (String) result[0];
						Common.ProgressDialogHide();
						if (true)
							break;
					case 45:
						// for
						this.state = 36;
						if (step66 > 0 && _i <= limit66 || step66 < 0 && _i >= limit66) {
							this.state = 35;
						}
						if (true)
							break;
					case 46:
						this.state = 45;
						_i += step66;
						if (true)
							break;
					case 47:
						// for
						this.state = 40;
						if (step90 > 0 && _i <= limit90 || step90 < 0 && _i >= limit90) {
							this.state = 39;
						}
						if (true)
							break;
					case 48:
						this.state = 47;
						_i += step90;
						if (true)
							break;
					default:
						break;
					}
				} catch (Exception e) {
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}

		int limit66;
		int limit90;
		int step66;
		int step90;
	}

	/**
	 * A scanned tag or work-order code (types 10 to 20, laid out as SFCG11 prints them) loads the
	 * work order and its tag, then queries it. Completes with false when the code has no known
	 * type, else true.
	 */
	public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
		public ResumableSub_CheckCodeType(sfct07 parent, String _thecode) {
			this.parent = parent;
			this._thecode = _thecode;
		}
		sfct07 parent;
		String _thecode;
		int _m_codetype = 0;
		String _m_codestr = "";
		String _codeinfo = "";
		String _tagcode = "";
		String _codetext = "";
		String _tagpatch = "";
		int _tagsize = 0;
		boolean _resuboolean = false;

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
							_m_codetype = 0;
							_m_codestr = "";
							_codeinfo = "";
							break;
						case 1:
							this.state = 42;
							this.catchState = 41;
							this.state = 3;
							break;
						case 3:
							this.state = 4;
							this.catchState = 41;
							// _getcodetype returns an empty string for an unrecognised code, else
							// a three-digit type followed by the code.
							_codeinfo = erppublic._getcodetype(ba, _thecode);
							break;
						case 4:
							this.state = 7;
							if (_codeinfo.length() == 0) {
								this.state = 6;
							}
							break;
						case 6:
							this.state = 7;
							Common.ReturnFromResumableSub(this, false);
							return;
						case 7:
							this.state = 8;
							// the first three characters hold the code type, the rest the code itself
							_m_codetype = (int) (Double.parseDouble(_codeinfo.substring(0, 3)));
							_m_codestr = _codeinfo.substring(3);
							_tagcode = "";
							_codetext = "";
							_tagpatch = "";
							break;
						case 8:
							this.state = 39;
							// types 10 to 20 are tags
							if (_m_codetype >= 10 && _m_codetype <= 20) {
								this.state = 10;
							} else {
								this.state = 38;
							}
							break;
						case 10:
							this.state = 11;
							// The host is asked to beep for every tag-type code before parsing.
							Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Beep", "200,1500");
							// Types 10 to 12: the tag code is the type number; 13 to 20: the first four characters.
							if (_m_codetype < 13) {
								_tagcode = BA.NumberToString(_m_codetype);
							} else {
								_tagcode = _m_codestr.substring(0, 4);
							}
							break;
						case 11:
							this.state = 20;
							// Types 20, 15 and 16 carry extra parts; every other tag type passes
							// the whole code as the number.
							if (_m_codetype == 20) {
								this.state = 13;
							} else if (_m_codetype == 15) {
								this.state = 15;
							} else if (_m_codetype == 16) {
								this.state = 17;
							} else {
								this.state = 19;
							}
							break;
						case 13:
							this.state = 20;
							// type 20: tag code (4) and work-order number, no tag
							_codetext = _m_codestr.substring(4);
							break;
						case 15:
							this.state = 20;
							// type 15: tag code (4), number length (2 digits), number, then the tag
							_tagsize = (int) (Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 6))));
							_codetext = _m_codestr.substring(6);
							// Example: code text "ABCD05123459876" gives size 5, number "12345"
							// and tag "9876".
							_tagpatch = _codetext.substring(_tagsize);
							_codetext = _codetext.substring(0, _tagsize);
							break;
						case 17:
							this.state = 20;
							// type 16: tag code (4), number length (1 digit), number, tag length (1 digit), tag
							_tagsize = (int) (Double.parseDouble(erppublic._val(ba, _m_codestr.substring(4, 5))));
							_codetext = _m_codestr.substring(5);
							_tagpatch = _codetext.substring(_tagsize);
							_codetext = _codetext.substring(0, _tagsize);
							// Example: "ABCD3123299" gives number "123", then tag length 2 from
							// "2" and tag "99".
							_tagsize = (int) (Double.parseDouble(erppublic._val(ba, _tagpatch.substring(0, 1))));
							_tagpatch = _tagpatch.substring(1, _tagsize + 1);
							break;
						case 19:
							this.state = 20;
							_codetext = _m_codestr;
							break;
						case 20:
							this.state = 21;
							// mLoadMoc gets the tag code as type, the number and the tag, and is
							// awaited for its found flag.
							Common.WaitFor("complete", ba, this, parent._mloadmoc(_tagcode, _codetext, _tagpatch));
							this.state = 43;
							return;
						case 43:
							this.state = 21;
							_resuboolean = (Boolean) result[0];
							break;
						case 21:
							this.state = 39;
							// Only a found work order sets LJ012 from whether a tag was decoded,
							// refreshes LP003's colour and starts the query without waiting.
							if (_resuboolean) {
								this.state = 23;
							}
							break;
						case 23:
							this.state = 39;
							if (_tagpatch.length() > 0) {
								parent._setobjectvalue("LJ012", "Y", "", true, false);
							} else {
								parent._setobjectvalue("LJ012", "N", "", true, false);
							}
							parent._subrefreshbuuton();
							parent._toscan(false);
							break;
						case 38:
							this.state = 39;
							// A code outside types 10 to 20 shows a toast and the sub still
							// completes with true.
							parent._merp._toastmessageshow2("请扫描吊牌条码", false);
							break;
						case 39:
							this.state = 42;
							break;
						case 41:
							this.state = 42;
							this.catchState = 0;
							erppublic._logerror2(ba, Common.LastException(ba));
							break;
						case 42:
							this.state = -1;
							this.catchState = 0;
							Common.ReturnFromResumableSub(this, true);
							return;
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
	 * Menu 导出报表: the shown query grid goes to ErpExcel.aspx Excel (report "Grid", every cell led by
	 * Chr(8), row by row), the .xls is written into the shared folder and handed to the host with
	 * "SharedFile". Completes with true when the file was made.
	 */
	public static class ResumableSub_cmdExcel extends BA.ResumableSub {
		public ResumableSub_cmdExcel(sfct07 parent) {
			this.parent = parent;
		}
		sfct07 parent;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		erpgrid _mgrid = null;
		String _lfilepath = "";
		String _lfilename = "";
		String _resustr = "";
		int _i = 0;
		int _j = 0;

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
							// Any error goes to state 9, which hides the progress dialog, logs and
							// completes with false.
							this.catchState = 9;
							_run = new erprun();
							_sb = new StringBuilderWrapper();
							// The exported grid is the one card_click last selected, and its name
							// is taken from the same index.
							_mgrid = (erpgrid) (parent._svp2.GetView(parent._m_selectgrid).getTag());
							_lfilepath = erppublic._sharedfolder;
							_lfilename = "导出Excel档.xls";
							_sb.Initialize();
							// Header parts, each after a tab: Grid, program key, grid name, column
							// count, row count and page caption, followed by the cells.
							_sb.Append("\t").Append("Grid");
							_sb.Append("\t").Append(parent._m_programid);
							_sb.Append("\t").Append((new String[] {"SFCLP", "SFCLQ", "SFCLR"})[parent._m_selectgrid]);
							_sb.Append("\t").Append(BA.NumberToString(_mgrid._getcols()));
							_sb.Append("\t").Append(BA.NumberToString(_mgrid._getrows()));
							_sb.Append("\t").Append(parent._thewincaption);
							for (_i = 0; _i < _mgrid._getrows(); _i++) {
								for (_j = 0; _j < _mgrid._getcols(); _j++) {
									_sb.Append(BA.ObjectToString(Common.Chr(8))).Append(_mgrid._text(_i, _j));
								}
							}
							// An old file is removed first so the Exists check after the call
							// reflects only this export.
							if (anywheresoftware.b4a.objects.streams.File.Exists(_lfilepath, _lfilename)) {
								anywheresoftware.b4a.objects.streams.File.Delete(_lfilepath, _lfilename);
							}
							Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("正在生成报表(请稍候)..."), false);
							_run._initialize(ba);
							// The sub resumes in state 1 with the server's text.
							Common.WaitFor("complete", ba, this, _run._asp4(_lfilepath, _lfilename, "ErpExcel", "Excel", _sb.ToString(), 1));
							return;
						case 1:
							this.state = -1;
							this.catchState = 0;
							_resustr = (String) result[0];
							Common.ProgressDialogHide();
							if (anywheresoftware.b4a.objects.streams.File.Exists(_lfilepath, _lfilename)) {
								// The host needs a two-argument _Click sub to receive the file;
								// without it only a toast is shown, yet the sub still completes
								// with true.
								if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
									_sb.Initialize();
									_sb.Append("\t").Append("");
									_sb.Append("\t").Append("文件名");
									_sb.Append("\t").Append("导出Excel档");
									_sb.Append("\t").Append(_lfilepath);
									_sb.Append("\t").Append(_lfilename);
									Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "SharedFile", _sb.ToString());
									parent._merp._toastmessageshow2("文档已分享！", false);
								} else {
									parent._merp._toastmessageshow2("缺少分享功能！", false);
								}
								Common.ReturnFromResumableSub(this, true);
								return;
							}
							// No file: a server message longer than 5 characters is shown,
							// otherwise a generic failure box.
							if (_resustr.length() > 5) {
								parent._merp._msgboxasync2(_resustr, "提示");
							} else {
								parent._merp._msgboxasync2("生成报表失败!", "提示");
							}
							Common.ReturnFromResumableSub(this, false);
							return;
						case 9:
							this.state = -1;
							this.catchState = 0;
							Common.ProgressDialogHide();
							erppublic._logerror2(ba, Common.LastException(ba));
							Common.ReturnFromResumableSub(this, false);
							return;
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
}
