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

public class sfct07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _mbase = null;
	public int _defaultcolorconstant = 0;
	public long _mleft = 0L;
	public long _mtop = 0L;
	public long _mwidth = 0L;
	public long _mheight = 0L;
	public erptoolbar _toolbar1 = null;
	public PopupMenuWrapper _toolmenu1 = null;
	public PanelWrapper _buttombar1 = null;
	public int _mloadtop = 0;
	public String _mshowbackstr = "";
	public String _thewincaption = ""; //窗口标题
	public ScrollViewWrapper _sv = null;
	public PanelWrapper _svp = null;
	public PanelWrapper _svp2 = null;
	public byte _m_isedit = 0;
	public List _m_objary = null;
	public Map _mobject = null;
	public String[] _mgridary = null;
	public String[] _mtopspace = null;
	public String _m_programid = "";
	public String _m_bootgrid = "";
	public String[] _m_arylimit = null;
	public boolean[] _m_arylog = null;
	public boolean _m_isselectopen = false;
	public byte _m_isexpansion = 0; //0,未展开;1,展开,默认0
	public byte _m_selectgrid = 0; //0明细表,1统计表,2来料表
	public int _leftmax = 0;
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;
	public httputils2service _httputils2service = null;
	public dateutils _dateutils = null;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			// htSubs is static and is filled once, by the first instance, so later instances reuse
			// the same sub lookup table.
			this.ba = new BA(ba, this, htSubs, "com.pelrador.sfc.sfct07");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode the globals are set by reflection. Otherwise they are set by raising the
		// class_globals event. Either way all fields are reset before use.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", sfct07.class).invoke(this, new Object[]{null});
			return;
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _butbuttombar1_click() throws Exception {
		try {
			ButtonWrapper btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
					(Button) Common.Sender(ba));
			// Dispatch is on the button tag. Search and SearchNo share the narrow scan, only
			// SearchAll passes true, and an unknown tag does nothing.
			switch (BA.switchObjectToInt(btn.getTag(), "Cancel", "SearchAll", "Search", "SearchNo")) {
				case 0: {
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
			// Every event handler logs its exception and still returns "", so a failure never
			// reaches the caller.
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _card_click() throws Exception {
		try {
			LabelWrapper btn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
					(TextView) Common.Sender(ba));
			String st = BA.ObjectToString(btn.getTag());
			// 已选中的标签不再处理
			if (st.substring(0, 1).equals("1")) {
				return "";
			}
			CSBuilder cbz = new CSBuilder();
			int expansion = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));
			// Child 0 of the scroll panel holds the card rows and child 1 holds the grids. The
			// "Expansion" entry picks which row holds the cards, and a missing entry fails the
			// cast.
			PanelWrapper row = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
					(ViewGroup) _sv.getPanel().GetView(0).getObject());
			PanelWrapper cell1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
					(ViewGroup) _sv.getPanel().GetView(1).getObject());
			PanelWrapper cell0 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
					(ViewGroup) row.GetView(expansion).getObject());
			LabelWrapper card;
			LabelWrapper lbl;
			// The tag's first character is the selection flag ("1" selected, "0" not) and the rest
			// is the grid code. Card i in cell0 controls the erpgrid held in the tag of view i in
			// cell1, so the order of cards and grids must match.
			switch (BA.switchObjectToInt(st.substring(1), "SFCLP", "SFCLQ", "SFCLR")) {
				case 0: {
					_m_selectgrid = 0;
					card = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
							(TextView) cell0.GetView(0).getObject());
					cbz.Initialize();
					// The selected card gets colors -65536/-16777216 and icon 61842. Unselected
					// cards get -3355444/-12303292 and icon 61915. All three branches follow this
					// pattern.
					card.setText(BA.ObjectToCharSequence(cbz.Color(-65536).Append(BA.ObjectToCharSequence(Common.Chr(61842)))
							.Color(-16777216).Append(BA.ObjectToCharSequence("\u660e\u7ec6\u8868")).PopAll().getObject()));
					// Tag and grid visibility change only when the flag flips, so a grid that is
					// already in the right state is not toggled again. The text is always redrawn.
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

	public Common.ResumableSubWrapper _checkcodetype(String scode) throws Exception {
		// The resumable sub runs right away up to its first wait. The returned wrapper lets the
		// caller wait for it to finish.
		ResumableSub_CheckCodeType rsub = new ResumableSub_CheckCodeType(this, scode);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public String _class_data(String datastorename, Object data) throws Exception {
		try {
			// No data store names are handled, so every call is a no-op.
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

	public String _class_getobjvalue(String cellid) throws Exception {
		try {
			if (_mobject.ContainsKey(cellid)) {
				// A known cell id maps to a view index in _svp whose tag must be an erpcombobox.
				// Otherwise a ClassCastException is thrown, logged, and "" is returned.
				int cid = (int) BA.ObjectToNumber(_mobject.Get(cellid));
				return ((erpcombobox) _svp.GetView(cid).getTag())._gettext();
			}
			// A bare id such as "QTY" becomes ".QTY", so it matches the part of a combobox name
			// after a dot. The match is a substring test, so ".QTY" also matches ".QTY2", and the
			// first match in recursive view order wins.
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
		// Returned when no combobox matches or when an error was logged.
		return "";
	}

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
		// These arrays start empty and must be replaced before they are indexed. _m_arylog alone
		// starts with ten false entries.
		Arrays.fill(_mgridary = new String[0], "");
		Arrays.fill(_mtopspace = new String[0], "");
		_m_programid = "SFCT07";
		// Default grid code, in the same code family as the card tags.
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

	public void _class_keycode(int keycode) throws Exception {
		// Runs in the background, so the key handler returns before the sub completes.
		ResumableSub_Class_KeyCode rsub = new ResumableSub_Class_KeyCode(this, keycode);
		rsub.resume(ba, null);
	}

	public String _cmdedit() throws Exception {
		try {
			// Edit state 2 is set before the objects are unlocked and the back key is taken over.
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

	public String _cmdmenu_itemclicked(MenuItemWrapper item) throws Exception {
		try {
			// Id 0 maps to case 0, which has no branch. Only id 1 runs the package command.
			switch (BA.switchObjectToInt(Integer.valueOf(item.getId()), Integer.valueOf(0), Integer.valueOf(1))) {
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

	public void _cmdpackage() throws Exception {
		// Started without waiting. Any result is handled inside the resumable sub.
		ResumableSub_cmdPackage rsub = new ResumableSub_cmdPackage(this);
		rsub.resume(ba, null);
	}
}
