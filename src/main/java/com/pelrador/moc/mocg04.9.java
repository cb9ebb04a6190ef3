package com.pelrador.moc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcodebar2;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;
import java.util.Arrays;

/**
 * Window class whose routines run as resumable state machines. Each awaited call stores the next
 * state, returns, and is re-entered through resume with the result.
 */
public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;

	public String _meventname = "";

	public Object _mcallback = null;
	public int _mwidth = 0;

	public int _mheight = 0;

	public erptoolbar _toolbar1 = null;
	public int _mloadtop = 0;

	public String _thewincaption = "";

	public ScrollViewWrapper _sv = null;
	public PanelWrapper _svp2 = null;
	public LabelWrapper _pannewlab = null;
	public erpcodebar2 _zxslv = null;
	public boolean _atscancard = false;
	public AHViewPager _mviewpager = null;

	/**
	 * Edit mode flag. 1 makes cmdCancel take down the scanner and restore the pager. cmdCancel
	 * sets 0 when records remain and 127 when none are left.
	 */
	public byte _m_isedit = 0;

	/**
	 * Element 0 holds the index of the current record and elements 1 to Size-1 hold record keys,
	 * so Size-1 is the record count.
	 */
	public List _allrecnid = null;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	/**
	 * Leaves the current entry. It completes with False if the user declines or an exception is
	 * logged, and True otherwise. noShow skips the confirmation.
	 */
	public static class ResumableSub_cmdCancel extends BA.ResumableSub {
		public ResumableSub_cmdCancel(mocg04 parent, boolean _noshow) {
			this.parent = parent;
			this._noshow = _noshow;
		}

		mocg04 parent;
		boolean _noshow;
		int _answer = 0;
		int _z = 0;

		erppublic._ftypereturn _resu = null;
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {

					switch (state) {
						case -1:
							// State -1 is reached only after the routine has finished, so it
							// completes with null.
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
							return;
						case 0:
							this.state = 1;
							if (true)
								break;
						case 1:
							this.state = 34;
							// Every exception from here on lands in state 33, which logs it and
							// completes with False instead of propagating.
							this.catchState = 33;
							this.state = 3;
							if (true)
								break;
						case 3:
							this.state = 4;
							this.catchState = 33;
							// If Not(noShow) Then
						case 4:
							this.state = 11;
							// With noShow the confirmation is skipped and the answer stays 0.
							if (!_noshow) {
								this.state = 6;
							}
							if (true)
								break;
						case 6:
							this.state = 7;
							// Ask for confirmation and wait for the answer
							anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?", "提示", "确定", "取消", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), anywheresoftware.b4a.keywords.Common.True));
							this.state = 35;
							return;
						case 35:
							this.state = 7;
							_answer = (Integer) result[0];
							// If Answer = merp.CANCEL Then Return False
						case 7:
							this.state = 10;
							// Declining leaves the toolbar, scanner and buttons exactly as they
							// were.
							if (_answer == parent._merp._cancel) {
								this.state = 9;
							}
							if (true)
								break;
						case 9:
							this.state = 10;
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
							return;
						case 10:
							this.state = 11;
						case 11:
							this.state = 12;
							// ToolBar1.Enabled("New") = True
							parent._toolbar1._enabled("New", anywheresoftware.b4a.keywords.Common.True);
							// ToolBar1.Enabled("CodeBar") = True
							parent._toolbar1._enabled("CodeBar", anywheresoftware.b4a.keywords.Common.True);
							// If m_isEdit=1 Then
						case 12:
							this.state = 19;
							// Only edit mode had the scanner and the new-entry label on screen, so
							// only then are they torn down.
							if (parent._m_isedit == 1) {
								this.state = 14;
							}
							if (true)
								break;
						case 14:
							this.state = 15;
							// atScanCard=False
							parent._atscancard = anywheresoftware.b4a.keywords.Common.False;
							// If  zxslv.GetVisible Then
							if (true)
								break;
						case 15:
							this.state = 18;
							if (parent._zxslv._getvisible()) {
								this.state = 17;
							}
							if (true)
								break;
						case 17:
							this.state = 18;
							// zxslv.StopScanner
							parent._zxslv._stopscanner();
							// zxslv.SetVisible(False)
							parent._zxslv._setvisible(anywheresoftware.b4a.keywords.Common.False);
						case 18:
							this.state = 19;
							// zxslv.RemoveView
							parent._zxslv._removeview();
							// pannewlab.Visible=False
							parent._pannewlab.setVisible(anywheresoftware.b4a.keywords.Common.False);
							// z=mloadtop
							_z = parent._mloadtop;
							// mviewpager.SetLayout( 0 ,z,mwidth,mheight  -DipToCurrent(50) -z)
							parent._mviewpager.SetLayout((int) 0, (int) (_z), parent._mwidth, (int) (parent._mheight - anywheresoftware.b4a.keywords.Common.DipToCurrent(50) - _z));
							// ToolBar1.Setcaption("CodeBar","扫描")
							parent._toolbar1._setcaption("CodeBar", "扫描");
						case 19:
							this.state = 20;
							// msetobjlockedandenabled(sv.Panel,"",3,True)
							parent._msetobjlockedandenabled(parent._sv.getPanel(), "", (byte) 3, anywheresoftware.b4a.keywords.Common.True);
							// mviewpager.setPagingEnabled(True)
							parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.True);
							// CallSub3(mCallBack,meventName & "_Click","StopService","ErpSound")
							anywheresoftware.b4a.keywords.Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", (Object) ("StopService"), (Object) ("ErpSound"));
							// setButtonAndMenuEnabled("cmdNew",4)
							parent._setbuttonandmenuenabled("cmdNew", (byte) 4);
							// setButtonAndMenuEnabled("cmdBrow",4)
							parent._setbuttonandmenuenabled("cmdBrow", (byte) 4);
							// setButtonAndMenuEnabled("cmdSave",2)
							parent._setbuttonandmenuenabled("cmdSave", (byte) 2);
							// setButtonAndMenuEnabled("cmdCancel",2)
							parent._setbuttonandmenuenabled("cmdCancel", (byte) 2);
							// setButtonAndMenuEnabled("cmdCreateSum",2)
							parent._setbuttonandmenuenabled("cmdCreateSum", (byte) 2);
							// setButtonAndMenuEnabled("cmdReadyAdjust",2)
							parent._setbuttonandmenuenabled("cmdReadyAdjust", (byte) 2);
							// If m_isEdit=1 Or allrecnid.Size=0 Then
						case 20:
							this.state = 25;
							// Edit is offered only when not in edit mode and records exist.
							// Otherwise the first button becomes New.
							if (parent._m_isedit != 1 && parent._allrecnid.getSize() != 0) {
								this.state = 24;
							} else {
							this.state = 22;
							}
							if (true)
								break;
						case 22:
							this.state = 25;
							// setButtonbar(0,"New",True)
							parent._setbuttonbar((int) (0), "New", anywheresoftware.b4a.keywords.Common.True);
							if (true)
								break;
						case 24:
							this.state = 25;
							// setButtonbar(0,"Edit",True)
							parent._setbuttonbar((int) (0), "Edit", anywheresoftware.b4a.keywords.Common.True);
						case 25:
							this.state = 26;
							// setButtonbar(1,"Brow",True)
							parent._setbuttonbar((int) (1), "Brow", anywheresoftware.b4a.keywords.Common.True);
							// If allrecnid.Size>1 Then
						case 26:
							this.state = 31;
							// A list of Size 1 holds only the index slot and no keys, so it counts
							// as empty.
							if (parent._allrecnid.getSize() > 1) {
								this.state = 28;
							} else {
							this.state = 30;
							}
							if (true)
								break;
						case 28:
							this.state = 31;
							// ToolBar1.SetTitel(thewincaption &"(" & allrecnid.get(0)&"/"&(allrecnid.Size-1)      &")" )
							parent._toolbar1._settitel(parent._thewincaption + "(" + BA.ObjectToString(parent._allrecnid.Get((int) (0))) + "/" + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
							// m_isEdit=0
							parent._m_isedit = (byte) (0);
							// Reopen the record at the index stored in allrecnid.Get(0)
							anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))))));
							this.state = 36;
							return;
						case 36:
							this.state = 31;
							_resu = (erppublic._ftypereturn) result[0];
							// setButtonAndMenuEnabled("cmdTop",4)
							parent._setbuttonandmenuenabled("cmdTop", (byte) 4);
							// setButtonAndMenuEnabled("cmdLast",4)
							parent._setbuttonandmenuenabled("cmdLast", (byte) 4);
							// setButtonAndMenuEnabled("cmdRefresh",4)
							parent._setbuttonandmenuenabled("cmdRefresh", (byte) 4);
							if (true)
								break;
						case 30:
							this.state = 31;
							// ToolBar1.SetTitel(thewincaption )
							parent._toolbar1._settitel(parent._thewincaption);
							// m_isEdit=127
							parent._m_isedit = (byte) (127);
						case 31:
							this.state = 34;
							// CallSub3(mCallBack,meventName & "_Click","SetOrientation","-2")
							anywheresoftware.b4a.keywords.Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", (Object) ("SetOrientation"), (Object) ("-2"));
							// CallSub3(mCallBack,meventName & "_SetValue","SetKeyEvent","")
							anywheresoftware.b4a.keywords.Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue", (Object) ("SetKeyEvent"), (Object) (""));
							// Return True
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
							return;
						case 33:
							this.state = 34;
							this.catchState = 0;
							// LogError2(LastException)
							erppublic._logerror2(ba, anywheresoftware.b4a.keywords.Common.LastException(ba));
							// Return False
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
							return;
						case 34:
							this.state = -1;
							this.catchState = 0;
						default:
							break;
					}
				} catch (Exception e) {
					// catchState 0 means no handler is active, so the exception goes to the
					// caller. Otherwise the loop resumes at the handler state.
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
	 * Sends the filled rows of the first grid to the server routine CreateSum. The tab-separated
	 * reply becomes the single data row of the second grid, coloured per the first reply field.
	 * onlyLoad and mNoShow are not read here.
	 */
	public static class ResumableSub_cmdCreateSum extends BA.ResumableSub {
		public ResumableSub_cmdCreateSum(mocg04 parent, boolean _onlyload, boolean _mnoshow) {
			this.parent = parent;
			this._onlyload = _onlyload;
			this._mnoshow = _mnoshow;
		}

		/**
		 * Loop bounds and steps are fields because each loop spans several states.
		 */
		int rowLimit;
		int colorLimit;
		int rowStep;
		int colorStep;
		String _a = "";
		String _b = "";
		int _i = 0;
		int _j = 0;
		int _r = 0;
		int _w = 0;
		String[] _c = null;
		erpgrid _mgrid = null;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		String _resustr = "";
		int[] _d = null;
		mocg04 parent;
		boolean _onlyload;
		boolean _mnoshow;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {

					switch (state) {
						case -1:
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
							return;
						case 0:
							this.state = 1;
							_a = "";
							_b = "";
							_i = 0;
							_j = 0;
							_r = 0;
							_w = 0;
							// Empty placeholder. The array is replaced by the 18 column indexes
							// before use.
							_c = new String[(int) (0)];
							Arrays.fill(_c, "");
							_mgrid = new erpgrid();
							_run = new erprun();
							_sb = new StringBuilderWrapper();
							if (true)
								break;
						case 1:
							this.state = 22;
							this.catchState = 21;
							this.state = 3;
							if (true)
								break;
						case 3:
							this.state = 4;
							this.catchState = 21;
							// Column indexes of the first grid
							_mgrid = (erpgrid) parent._svp2.GetView((int) (0)).getTag();
							_r = _mgrid._getfieldsindex("KJ003");
							_w = _mgrid._getfieldsindex("KJ004");
							// The loop runs over rows 1 to j, so row 0 is never read. A grid with
							// fewer than two rows sends an empty list.
							_j = (int) (_mgrid._getrows() - 1);
							if (true)
								break;
						case 4:
							this.state = 11;
							this.rowStep = 1;
							this.rowLimit = _j;
							_i = (int) (1);
							this.state = 23;
							if (true)
								break;
						case 6:
							this.state = 7;
							_a = _mgrid._text(_i, _r);
							if (true)
								break;
						case 7:
							this.state = 10;
							// Rows with an empty KJ003 are left out together with their KJ004.
							if (_a.length() > 0) {
								this.state = 9;
							}
							if (true)
								break;
						case 9:
							this.state = 10;
							// Collect the non-empty KJ003 values with their KJ004 values
							_b = _b + "," + _a + "," + _mgrid._text(_i, _w);
							if (true)
								break;
						case 10:
							this.state = 24;
							if (true)
								break;
						case 11:
							this.state = 12;
							// Column indexes of the second grid sent with the request
							_mgrid = (erpgrid) parent._svp2.GetView((int) (1)).getTag();
							// The server reads these indexes by position, so the order of the 18
							// entries must not change.
							_c = new String[(int) (18)];
							Arrays.fill(_c, "");
							_c[(int) (0)] = BA.NumberToString(_mgrid._getfieldsindex("KB003"));
							_c[(int) (1)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB002"));
							_c[(int) (2)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB003"));
							_c[(int) (3)] = BA.NumberToString(_mgrid._getfieldsindex("KB004"));
							_c[(int) (4)] = BA.NumberToString(_mgrid._getfieldsindex("INVCE.CE003"));
							_c[(int) (5)] = BA.NumberToString(_mgrid._getfieldsindex("MOCKK.KK006"));
							_c[(int) (6)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB014"));
							_c[(int) (7)] = BA.NumberToString(_mgrid._getfieldsindex("KB008"));
							_c[(int) (8)] = BA.NumberToString(_mgrid._getfieldsindex("KB010"));
							_c[(int) (9)] = BA.NumberToString(_mgrid._getfieldsindex("CMSAF.AF002"));
							_c[(int) (10)] = BA.NumberToString(_mgrid._getfieldsindex("KB011"));
							_c[(int) (11)] = BA.NumberToString(_mgrid._getfieldsindex("OtherStock"));
							_c[(int) (12)] = BA.NumberToString(_mgrid._getfieldsindex("NoOtherStock"));
							_c[(int) (13)] = BA.NumberToString(_mgrid._getfieldsindex("KA001"));
							_c[(int) (14)] = BA.NumberToString(_mgrid._getfieldsindex("KB005"));
							_c[(int) (15)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB026"));
							_c[(int) (16)] = BA.NumberToString(_mgrid._getfieldsindex("KB020"));
							_c[(int) (17)] = BA.NumberToString(_mgrid._getfieldsindex("KB021"));
							_run._initialize(ba);
							_sb.Initialize();
							// Request layout: tab, pair list, tab, column count, tab, comma-joined
							// indexes. The leading tab makes the first field empty.
							_sb.Append("\t").Append(_b);
							_sb.Append("\t").Append(BA.NumberToString(_mgrid._getcols()));
							_sb.Append("\t").Append(erppublic._join(ba, _c, (int) (0), (int) (-1), ",", anywheresoftware.b4a.keywords.Common.True));
							anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp5("G04", "MOC", "CreateSum", _sb.ToString()));
							this.state = 25;
							return;
						case 12:
							this.state = 19;
							// A reply of 10 characters or fewer is treated as no result. The grid
							// is left as it was and the routine still completes with True.
							if (_resustr.length() > 10) {
								this.state = 14;
							}
							if (true)
								break;
						case 14:
							this.state = 15;
							_c = Regex.Split("\t", _resustr);
							// Redraw is off while the rows are rebuilt. setrows(1) keeps one row,
							// so the reply becomes row 1.
							_mgrid._setredraw(anywheresoftware.b4a.keywords.Common.False);
							_mgrid._setrows((int) (1));
							_mgrid._addrow(_c);
							// The first field holds the row colors, one per line
							_c = Regex.Split("\n", _c[(int) (0)]);
							// The loop runs from 0 to w inclusive, so every line gets a colour.
							_w = (int) (_c.length - 1);
							_d = new int[_c.length];
							if (true)
								break;
						case 15:
							this.state = 18;
							this.colorStep = 1;
							this.colorLimit = _w;
							_i = (int) (0);
							this.state = 26;
							if (true)
								break;
						case 17:
							this.state = 27;
							// Colours arrive as decimal text and are truncated to int. Text that
							// is not a number throws and is routed to the logging handler.
							_d[_i] = (int) (Double.parseDouble(_c[_i]));
							if (true)
								break;
						case 18:
							this.state = 19;
							_mgrid._rowcolor((int) (1), _d);
							_mgrid._setredraw(anywheresoftware.b4a.keywords.Common.True);
							if (true)
								break;
						case 19:
							this.state = 22;
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
							return;
						case 21:
							this.state = 22;
							this.catchState = 0;
							erppublic._logerror2(ba, anywheresoftware.b4a.keywords.Common.LastException(ba));
							anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
							return;
						case 22:
							this.state = -1;
							this.catchState = 0;
							if (true)
								break;
						case 23:
							this.state = 11;
							// This generic step test stands for a plain for loop from 1 to j. With
							// a positive step it stops once i exceeds the limit.
							if ((this.rowStep > 0 && _i <= this.rowLimit) || (this.rowStep < 0 && _i >= this.rowLimit)) {
								this.state = 6;
							}
							if (true)
								break;
						case 24:
							this.state = 23;
							_i = (int) (_i + this.rowStep);
							if (true)
								break;
						case 25:
							this.state = 12;
							_resustr = (String) result[0];
							if (true)
								break;
						case 26:
							this.state = 18;
							if ((this.colorStep > 0 && _i <= this.colorLimit) || (this.colorStep < 0 && _i >= this.colorLimit)) {
								this.state = 17;
							}
							if (true)
								break;
						case 27:
							this.state = 26;
							_i = (int) (_i + this.colorStep);
							if (true)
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
	 * Locals of the delete routine, kept as fields so they survive every suspension of the state
	 * machine.
	 */
	public static class ResumableSub_cmdDelete extends BA.ResumableSub {
		public ResumableSub_cmdDelete(mocg04 parent, boolean _mnoshow) {
			this.parent = parent;
			this._mnoshow = _mnoshow;
		}

		BA.IterableList forEachGroup;
		int forEachLength;
		int forEachIndex;
		int loopLimit;
		int loopStep;
		int _i = 0;
		int _j = 0;
		String _a = "";
		String _b = "";
		String _mtype = "";
		String _mno = "";
		String _fkey = "";
		erprun _run = null;
		Map _temprs = null;
		StringBuilderWrapper _sb = null;
		String _resustr = "";
		int _answer = 0;
		erppublic._ftypeparameter _mpara = null;
		erpcombobox _cob = null;
		ConcreteViewWrapper _v = null;
		mocg04 parent;
		boolean _mnoshow;
	}
}
