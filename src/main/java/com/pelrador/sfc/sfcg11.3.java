package com.pelrador.sfc;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import java.util.Arrays;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _mbase = null;
	public int _defaultcolorconstant = 0;
	public int _mleft = 0;
	public int _mtop = 0;
	public int _mwidth = 0;
	public int _mheight = 0;
	public PanelWrapper _svp = null;
	public AHPageContainer _mpagecontainer = null;
	public List _pagelist = null;
	public List _pagetitle = null;
	public byte[] _pageindex = null;
	public Map _mobject = null;
	public String[] _mtopspace = null;
	public int _m_isexpansion = 0;
	public byte _m_selectgrid = 0;
	public erpsystem _merp = null;

	public String _designercreateview(PanelWrapper _base, LabelWrapper _lbl, Map _props) throws Exception {
		this._mbase = _base;
		// Geometry is captured before repainting, because the repaint may read these values.
		_mleft = _mbase.getLeft();
		_mtop = _mbase.getTop();
		_mwidth = _mbase.getWidth();
		_mheight = _mbase.getHeight();
		_repaint(new erppublic._ftypeparameter());
		return "";
	}

	public boolean _edt_keypress(Object EventSender, int KeyCode, Object Event) throws Exception {
		try {

			switch (KeyCode) {
			// The back key is consumed on both down and up, so the panel hides once per press.
			// Returning true keeps the system from handling back as well.
			case KeyCodes.KEYCODE_BACK: {
				// act only on the key-up action (1)
				if ((int) BA.ObjectToNumber(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Event))
						.RunMethod("getAction", (Object[]) Common.Null)) == 1) {
					_tagpanhide();
				}
				return true;
			}
			// Other keys return false so they reach their normal handlers.
			default:
				return false;
			}

		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			// After a failure the key is reported as not handled.
			return false;
		}

	}

	public String _expansion_click() throws Exception {

		PanelWrapper _plbase = new PanelWrapper();
		PanelWrapper _panel = new PanelWrapper();
		PanelWrapper _plselected = new PanelWrapper();

		ScrollViewWrapper _sv = new ScrollViewWrapper();

		LabelWrapper _label7 = new LabelWrapper();
		ImageViewWrapper _iview1 = new ImageViewWrapper();
		int _layoutheight = 0;
		int _i = 0;

		try {
			// With an empty _pageindex the loop body never runs, but the expansion state still
			// advances.
			int _limit = this._pageindex.length - 1;
			// cycle the expansion state: 0 -> 1 -> 2 -> 0
			if (this._m_isexpansion == 0) {
				this._m_isexpansion = 1;
			} else if (this._m_isexpansion == 1) {
				this._m_isexpansion = 2;
			} else {
				this._m_isexpansion = 0;
			}
			int _expansion = 0;
			_expansion = (int) BA.ObjectToNumber(_mobject.Get("Expansion"));

			_i = 0;
			for (_i = 0; _i <= _limit; _i++) {
				// _pageindex gives the order in which _pagelist entries are visited. Each entry
				// must be a ScrollView whose inner panel has the base panel at child 0 and the
				// selected panel at child 1.
				_sv = (ScrollViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) (this._pagelist.Get(this._pageindex[_i]))));
				_plbase = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_sv.getPanel().GetView((int) (0)).getObject())));
				_plselected = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_sv.getPanel().GetView((int) (1)).getObject())));
				// The "Expansion" entry of _mobject is the child index of the header panel inside
				// each base panel. Children 3 and 4 of that panel are the caption label and the
				// arrow icon.
				_panel = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_plbase.GetView((int) (_expansion)).getObject())));

				_label7 = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (3)).getObject())));
				_iview1 = (ImageViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) (_panel.GetView((int) (4)).getObject())));
				// The header panel's tag holds its full expanded height in pixels. State 1 uses it
				// to show the whole header.
				_layoutheight = (int) (BA.ObjectToNumber(_panel.getTag()));

				if (this._m_isexpansion == 1) {
					_label7.setText(BA.ObjectToCharSequence("隐藏所有信息"));
					erppublic._rotation(ba, (ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_iview1.getObject()))), "image_down_arrow_tiny",180);
					_panel.setTop(_layoutheight - Common.DipToCurrent(45));
					_plbase.setHeight(_layoutheight);
				} else if (this._m_isexpansion != 0) {
					_label7.setText(BA.ObjectToCharSequence("显示基本信息"));
					erppublic._rotation(ba, (ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_iview1.getObject()))), "image_down_arrow_tiny",90);
					_panel.setTop(0);
					_plbase.setHeight(_panel.getTop() + Common.DipToCurrent(45));
				} else {
					_label7.setText(BA.ObjectToCharSequence("显示更多信息"));
					erppublic._rotation(ba, (ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_iview1.getObject()))), "image_down_arrow_tiny",360);
					// _mtopspace[1] holds a dip value as text, scaled to pixels here. For example,
					// "120" at scale 2 gives 240 px. A non-numeric entry throws, and the exception
					// is logged.
					_panel.setTop((int)(Double.parseDouble(this._mtopspace[1]) * Common.GetDeviceLayoutValues(ba).Scale));
					_plbase.setHeight(_panel.getTop() + Common.DipToCurrent(45));
				}
				// The selected panel is stacked directly under the base panel. The inner height is
				// then set to cover both, so the scroll range follows the new header size.
				_plselected.setTop(_plbase.getHeight());
				_sv.getPanel().setHeight(_plselected.getTop() + _plselected.getHeight());
				// The scroll target keeps the expanded header's bottom edge in view. For example,
				// at scale 2 with a header of 900 px, 45 dip = 90 px and a view height of 1000 px
				// with 100 dip = 200 px, the result is 900 - 90 - 800 = 10. Negative results are
				// clamped to 0.
				int _scrollpos = _plbase.getHeight() - Common.DipToCurrent(45) - (this._mheight - Common.DipToCurrent(100));
				_scrollpos = (int) (_scrollpos < 0 ? 0 : _scrollpos);
				// The scroll is posted rather than called directly, so it runs after the new top
				// and height values above have been applied.
				Common.CallSubDelayed3(ba, this, ("Scroll2Pos"),(Object)_sv, (Object)_scrollpos);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}

		return "";
	}

	public String _finish() throws Exception {
		try {
			if (this._mbase.IsInitialized()) {
				// After clearing, the wrapper is initialized again, so later IsInitialized checks
				// on _mbase succeed.
				this._mbase.RemoveAllViews();
			}
			this._mbase.Initialize(this.ba, "");
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _flash() throws Exception {
		try {
			if (this._mbase.IsInitialized()) {
				this._mbase.BringToFront();
				this._mbase.RequestFocus();
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public Common.ResumableSubWrapper _fungetobjary() throws Exception {
		// resume runs the sub until its first wait. The wrapper returned lets callers wait for it
		// to finish.
		ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _getapplicatype(String _code, String _fid, erppublic._ftypereturn _tt)
			throws Exception {
		ResumableSub_GetApplicaType rsub = new ResumableSub_GetApplicaType(this, _code, _fid, _tt);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Lazily creates the base panel with the default color when none was assigned from the
	 * designer.
	 */
	public PanelWrapper _getbase() throws Exception {
		if (!(this._mbase.IsInitialized())) {
			this._mbase.Initialize(this.ba, "");
			this._mbase.setColor(this._defaultcolorconstant);
		}
		return this._mbase;
	}

	public String _getobjectvalue(String _key, byte _type) throws Exception {
		try {
			// _mobject maps a key to a child index in _svp, and that child's tag must be an
			// erpcombobox. Type 0 returns the text, 1 the title, and any other value returns _tag2
			// as a string.
			int _idx = (int)(BA.ObjectToNumber(this._mobject.Get((Object)(_key))));
			erpcombobox _ou = (erpcombobox)(this._svp.GetView(_idx).getTag());
			if (_type == 0) {
				return _ou._gettext();
			} else if (_type == 1) {
				return _ou._gettitle();
			} else {
				return BA.ObjectToString(_ou._tag2);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("7208975", _key + ":" + BA.ObjectToString(Common.LastException(ba)), 0);
			// A failure logs the key and returns "", so callers see the same result as an empty
			// value.
			return "";
		}
	}

	public String _grid_click() throws Exception {
		LabelWrapper _label = new LabelWrapper();
		String _gridname = "";
		PanelWrapper _panel = new PanelWrapper();
		ScrollViewWrapper _sv = new ScrollViewWrapper();
		PanelWrapper _panel1 = new PanelWrapper();
		PanelWrapper _panel2 = new PanelWrapper();
		CSBuilder _cs = new CSBuilder();
		erpgrid _mgrid = new erpgrid();
		int _psize = 0;
		int _i = 0;
		int _expansion = 0;
		try {
			_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (Common.Sender(this.ba))));
			_gridname = BA.ObjectToString(_label.getTag());
			// a tag starting with "1" marks the grid that is already shown
			if (_gridname.substring(0, 1).equals("1")) {
				return "";
			}
			_expansion = (int) BA.ObjectToNumber(this._mobject.Get("Expansion"));
			_psize = (int) (this._pagetitle.getSize() - 1);
			_mgrid = new erpgrid();
			_i = 0;
			int _limit = _psize;
			// Every page is updated, so the tab captions and grid visibility stay the same
			// whichever page is showing.
			for (_i = 0; _i <= _limit; _i++) {
				_sv = (ScrollViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) (this._mpagecontainer.GetPageObject((int) (_i)))));
				_panel1 = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_sv.getPanel().GetView((int) (0)).getObject())));
				_panel2 = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_sv.getPanel().GetView((int) (1)).getObject())));
				_panel = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_panel1.GetView((int) (_expansion)).getObject())));
				// Header labels 0, 1 and 2 pair with grids 0, 1 and 2 in the second panel. An
				// unknown name matches no case, so that page is left as it was.
				switch (BA.switchObjectToInt(_gridname.substring(1), "SFCLQ", "SFCLP", "SFCLR")) {
				case 0: {
					this._m_selectgrid = 0;
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (0)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.Red).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf192))))
									.Color(Common.Colors.Black).Append(BA.ObjectToCharSequence("颜色尺码")).PopAll().getObject()));
					// A tag is rewritten and its grid's visibility changed only when the flag
					// actually flips. Grids already in the right state are left untouched.
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("0")) {
						_label.setTag("1SFCLQ");
						_mgrid = (erpgrid) (_panel2.GetView((int) (0)).getTag());
						_mgrid._setvisible(true);
					}
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (1)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.LightGray).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf1db))))
									.Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("分包吊牌")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("1")) {
						_label.setTag("0SFCLP");
						_mgrid = (erpgrid) (_panel2.GetView((int) (1)).getTag());
						_mgrid._setvisible(false);
					}
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (2)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.LightGray).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf1db))))
									.Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("出货信息")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("1")) {
						_label.setTag("0SFCLR");
						_mgrid = (erpgrid) (_panel2.GetView((int) (2)).getTag());
						_mgrid._setvisible(false);
					}
					break;
				}
				case 1: {
					this._m_selectgrid = 1;
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (0)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.LightGray).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf1db))))
									.Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("颜色尺码")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("1")) {
						_label.setTag("0SFCLQ");
						_mgrid = (erpgrid) (_panel2.GetView((int) (0)).getTag());
						_mgrid._setvisible(false);
					}
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (1)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.Red).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf192))))
									.Color(Common.Colors.Black).Append(BA.ObjectToCharSequence("分包吊牌")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("0")) {
						_label.setTag("1SFCLP");
						_mgrid = (erpgrid) (_panel2.GetView((int) (1)).getTag());
						_mgrid._setvisible(true);
					}
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (2)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.LightGray).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf1db))))
									.Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("出货信息")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("1")) {
						_label.setTag("0SFCLR");
						_mgrid = (erpgrid) (_panel2.GetView((int) (2)).getTag());
						_mgrid._setvisible(false);
					}
					break;
				}
				case 2: {
					this._m_selectgrid = 2;
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (0)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.LightGray).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf1db))))
									.Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("颜色尺码")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("1")) {
						_label.setTag("0SFCLQ");
						_mgrid = (erpgrid) (_panel2.GetView((int) (0)).getTag());
						_mgrid._setvisible(false);
					}
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (1)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.LightGray).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf1db))))
									.Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("分包吊牌")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("1")) {
						_label.setTag("0SFCLP");
						_mgrid = (erpgrid) (_panel2.GetView((int) (1)).getTag());
						_mgrid._setvisible(false);
					}
					_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_panel.GetView((int) (2)).getObject())));
					_cs.Initialize();
					_label.setText(BA.ObjectToCharSequence(
							_cs.Color(Common.Colors.Red).Append((CharSequence) (BA.ObjectToCharSequence(Common.Chr(0xf192))))
									.Color(Common.Colors.Black).Append(BA.ObjectToCharSequence("出货信息")).PopAll().getObject()));
					if (BA.ObjectToString(_label.getTag()).substring(0, 1).equals("0")) {
						_label.setTag("1SFCLR");
						_mgrid = (erpgrid) (_panel2.GetView((int) (2)).getTag());
						_mgrid._setvisible(true);
					}
					break;
				}
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _initialize(BA ba, Object _eventname, String _composenode) throws Exception {
		innerInitialize(ba);
		try {
			// The second argument is stored as the callback target and the third as the event-name
			// prefix.
			_meventname = _composenode;
			_mcallback = _eventname;
			_merp._initialize(this.ba, this, "");
		} catch (Exception e) {
			this.ba.setLastException(e);
			erppublic._logerror2(this.ba, Common.LastException(this.ba));
		}
		return "";
	}

	public String _invcb_cb038_click() throws Exception {
		String[] _param = null;
		erpcombobox _cb = null;
		PanelWrapper _plt = new PanelWrapper();
		try {
			// The callback is raised only when the target has a two-parameter "<event>_Click" sub.
			if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_Click", 2)) {
				_param = new String[3];
				Arrays.fill(_param, "");
				_param[0] = "KA001+KA002";
				_cb = (erpcombobox) (Common.Sender(this.ba));
				_plt = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_cb._getbase().getParent())));

				// The LO001 and LO002 entries of _mobject are child indexes of sibling comboboxes
				// in the same parent panel as the sender.
				_param[1] = ((erpcombobox) (_plt.GetView(
						(int) (BA.ObjectToNumber(this._mobject.Get("LO001")))).getTag()))._gettext();
				_param[2] = ((erpcombobox) (_plt.GetView(
						(int) (BA.ObjectToNumber(this._mobject.Get("LO002")))).getTag()))._gettext();
				// Nothing is raised until both combobox texts are non-empty. The three parts are
				// joined with tab separators.
				if (_param[1].length() > 0 && _param[2].length() > 0) {
					Common.CallSubNew3(ba, _mcallback, _meventname + "_Click", (Object)( "ShowImg"),
							(Object)(erppublic._join(ba, _param, (int) (0), (int) (-1), "\t", false)));
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	/**
	 * No wrapper is returned, so callers cannot wait for this sub to finish.
	 */
	public void _labtoolbar1_click() throws Exception{
ResumableSub_labToolBar1_click rsub = new ResumableSub_labToolBar1_click(this);
rsub.resume(ba, null);
}

public void _lo001_buttonclick(erppublic._ftypecancel _ttcancel) throws Exception{
ResumableSub_LO001_ButtonClick rsub = new ResumableSub_LO001_ButtonClick(this,_ttcancel);
rsub.resume(ba, null);
}
}
