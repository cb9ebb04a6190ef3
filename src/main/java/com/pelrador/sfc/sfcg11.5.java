package com.pelrador.sfc;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;

/**
 * Custom view built on _mbase: a button bar (_buttombar1), a paged area (_mviewpager), and field
 * views in _svp whose tags are erpcombobox instances, found by name through _mobject.
 */
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _mbase = null;
	public int _mleft = 0;
	public int _mtop = 0;
	public int _mwidth = 0;
	public int _mheight = 0;
	public PanelWrapper _buttombar1 = null;
	public PanelWrapper _svp = null;
	public AHViewPager _mviewpager = null;
	public List _pagelimit = null;
	public Map _mobject = null;
	public String _m_programid = "";
	public String[] _m_arylimit = null;
	public PanelWrapper _mtagappend = null;
	// 机台卷号等小键盘
	public erpcombobox _mbedno = null;
	public erpcombobox _mpackageno = null;
	public erpcombobox _mtagnumber = null;
	public erpcombobox _mtagpatch = null;
	public erpcombobox _mtagmoldno = null;

	public ButtonWrapper _mtagbut1 = null;
	public ButtonWrapper _mtagbut2 = null;
	public ButtonWrapper _mtagbut3 = null;
	public ButtonWrapper _mtagbut4 = null;
	public ButtonWrapper _mtagbut5 = null;
	public ButtonWrapper _mtagbut6 = null;
	public Timer _mtagtimer = null;
	
	/**
	 * Sets the text, text colour, tint, tag and enabled state of the bar button at index id. A
	 * missing permission flag only greys the text; whether the button is enabled comes from
	 * isenabled alone. An unknown strButton returns before the tag or enabled state is touched.
	 * Errors are logged, not rethrown.
	 */
	public String _setbuttonbar(int id, String strButton, boolean isenabled) throws Exception
	{
		try {
			// 只允许当前页显示按钮及当前页权限设置
			String approved = "N";
			// "Approved" maps to a view index in _svp, and that view's tag holds the approval
			// state. With no such key, approved stays "N", so the Edit slot shows edit rather than
			// unapprove.
			if (_mobject.ContainsKey("Approved"))
				approved = BA.ObjectToString(_svp
						.GetView((int) BA.ObjectToNumber(_mobject.Get("Approved")))
						.getTag());
			ButtonWrapper bA;
			bA = (ButtonWrapper) (Object) new ButtonWrapper();
			bA.setObject((Button) _buttombar1.GetView(id).getObject());
			switch (BA.switchObjectToInt(strButton, new Object[] {(Object) "New", (Object) "Brow",
					(Object) "Edit", (Object) "Save", (Object) "Cancel", (Object) "Stop", (Object) "AutoSave" })) {
			case 0:
				bA.setText(BA.ObjectToCharSequence(("新建")));
				// New always reads flag 0 of entry 0, whichever page is showing.
				if (_m_arylimit[0].substring(0, 1).equals("Y"))
					bA.setTextColor(Common.Colors.Black);
				else
					bA.setTextColor(Common.Colors.LightGray);
				erppublic._setbuttontintlist(ba,bA,Common.Colors.RGB(240,240,240),-1,0,0,0,-1,Common.Colors.RGB(50,130,246));
				break;
			case 1:
				bA.setText(BA.ObjectToCharSequence(("打开")));
				// _pagelimit maps the current page to an entry of _m_arylimit, and each entry is a
				// string of Y flags. For example, page 1 with _pagelimit[1] = 2 reads
				// _m_arylimit[2], character 1.
				if (_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
						.substring(1, 2).equals("Y"))
					bA.setTextColor(Common.Colors.White);
				else
					bA.setTextColor(Common.Colors.LightGray);
				erppublic._setbuttontintlist(ba, bA,Common.Colors.RGB(220,220,220),Common.Colors.RGB(13,178,172),0,0,0,-1,Common.Colors.RGB(50,130,246));
				break;
			case 2:
				if (!approved.equals("N")) {
					bA.setText(BA.ObjectToCharSequence(("撤审")));
					// Unapprove is gated by character 5 of the page entry, edit by character 2.
					if (_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
							.substring(5, 6).equals("Y"))
						bA.setTextColor(Common.Colors.Black);
					else
						bA.setTextColor(Common.Colors.LightGray);
					// The tag becomes "UnApproved" instead of "Edit", so anything reading the tag
					// sees the other action.
					strButton = "UnApproved";
				} else {
					bA.setText(BA.ObjectToCharSequence(("修改")));
					if (_m_arylimit[(int) BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage()))]
							.substring(2, 3).equals("Y"))
						bA.setTextColor(Common.Colors.Black);
					else
						bA.setTextColor(Common.Colors.LightGray);
				}
				erppublic._setbuttontintlist(ba,bA,Common.Colors.RGB(240,240,240),-1,0,0,0,-1,Common.Colors.RGB(50,130,246));
				break;
			case 3:
				bA.setText(BA.ObjectToCharSequence(("保存")));
				bA.setTextColor(Common.Colors.White);
				erppublic._setbuttontintlist(ba, bA,Common.Colors.RGB(197,30,20),Common.Colors.RGB(224,46,36),0,0,0,-1,Common.Colors.RGB(50,130,246));
				break;
			case 4:
				bA.setText(BA.ObjectToCharSequence(("放弃")));
				bA.setTextColor(Common.Colors.Black);
				erppublic._setbuttontintlist(ba, bA,Common.Colors.RGB(240,240,240),-1,0,0,0,-1,Common.Colors.RGB(50,130,246));
				break;
			case 5:
				bA.setText(BA.ObjectToCharSequence(("停止扫描")));
				bA.setTextColor(Common.Colors.Black);
				erppublic._setbuttontintlist(ba, bA,Common.Colors.RGB(240,240,240),-1,0,0,0,-1,Common.Colors.RGB(50,130,246));
				break;
			case 6:
				bA.setText(BA.ObjectToCharSequence(("自动保存")));
				bA.setTextColor(Common.Colors.LightGray);
				erppublic._setbuttontintlist(ba, bA,Common.Colors.RGB(197,30,20),Common.Colors.RGB(224,46,36),0,0,0,-1,Common.Colors.RGB(50,130,246));
				break;
			default:
				return "";
			}
			// Setting the tag after the switch keeps the name adjusted in case 2.
			bA.setTag(strButton);
			bA.setEnabled(isenabled);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}


	/**
	 * Height and width changes repaint with a fresh default parameter. Left and top only move
	 * _mbase.
	 */
	public String _setheight(int height) throws Exception {
		_mheight = height;
		_mbase.setHeight(height);
		_repaint(new erppublic._ftypeparameter());
		return "";
	}

	public String _setleft(int left) throws Exception {
		_mleft = left;
		_mbase.setLeft(left);
		return "";
	}

	/**
	 * An empty objname resets every erpcombobox in the _svp tree to its default. A non-empty
	 * objname resets only its mapped view, and an unknown name or index -1 does nothing.
	 */
	public String _setobjecttodefault(String objname) throws Exception {
		try {
			erpcombobox comm;

			if (objname.length() > 0) {
				if (_mobject.ContainsKey(objname)) {
					int iret = (int) BA.ObjectToNumber(_mobject.Get(objname));
					if (iret > -1) {
						comm = (erpcombobox) _svp.GetView(
								iret).getTag();
						comm._settext(comm._getdefault());
					}
				}
			} else {
				ConcreteViewWrapper ConcreteViewWrapper;
				BA.IterableList groupLoop0 = _svp.GetAllViewsRecursive();
				int groupLen0 = groupLoop0.getSize();
				for (int index0 = 0; index0 < groupLen0; index0++) {
					ConcreteViewWrapper = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
							(ConcreteViewWrapper) (Object) new ConcreteViewWrapper(),
							(View) groupLoop0.Get(index0));
					if (ConcreteViewWrapper.getTag() instanceof erpcombobox) {
						// 所有设置为新建标准值
						comm = (erpcombobox) ConcreteViewWrapper
								.getTag();
						comm._settext(comm._getdefault());
					}
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _setobjectvalue(String objname, String value, String value2,
			boolean bFlagItem, boolean bFlagBack) throws Exception {
		try {
			// There is no ContainsKey check here, so an unknown objname ends in the logged
			// exception.
			int iret = (int) BA.ObjectToNumber(_mobject.Get(objname));
			erpcombobox comm = (erpcombobox) _svp.GetView(
					iret).getTag();
			comm._additem(value, value2, bFlagItem);
			if (bFlagBack)
				comm._setback(value);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _settop(int top) throws Exception {
		_mtop = top;
		_mbase.setTop(top);
		return "";
	}

	public String _setwidth(int width) throws Exception {
		_mwidth = width;
		_mbase.setWidth(width);
		_repaint(new erppublic._ftypeparameter());
		return "";
	}


	public void _sfclp_celldoubleclick(erppublic._ftypecells Cells,
			erppublic._ftypecancel Cancel) throws Exception {
		new ResumableSub_SFCLP_CellDoubleClick(this, Cells, Cancel)
				.resume(ba, null);
	}

	public void _sfclq_celldoubleclick(erppublic._ftypecells Cells,
			erppublic._ftypecancel Cancel) throws Exception {
		new ResumableSub_SFCLQ_CellDoubleClick(this, Cells, Cancel)
				.resume(ba, null);
	}

	public String _show(String[] ARYLIMIT, erppublic._ftypeparameter para)
			throws Exception {
		try {

			_m_programid = para.Para0;
			_m_arylimit = ARYLIMIT;
			// _mwidth of 0 means the geometry has not been captured yet. The first call copies it
			// from _mbase, and later calls keep what the setters stored.
			if (_mwidth == 0) {
				_mleft = _mbase.getLeft();
				_mtop = _mbase.getTop();
				_mwidth = _mbase.getWidth();
				_mheight = _mbase.getHeight();
			}
			_repaint(para);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public Common.ResumableSubWrapper _subrefreshsum(String botmsb,
			String isyy) throws Exception {
		ResumableSub_subRefreshSum rsub = new ResumableSub_subRefreshSum(this,
				botmsb, isyy);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}
	
	public Common.ResumableSubWrapper _subsetsfclq2(String baseid,
			String baseidnumber, String conmold, String conspec2)
			throws Exception {
		ResumableSub_subSetSFCLQ2 rsub = new ResumableSub_subSetSFCLQ2(this,
				baseid, baseidnumber, conmold, conspec2);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _subsetsfclq3(String baseid,
			String baseidnumber, String inmc, String outmc) throws Exception {
		ResumableSub_subSetSFCLQ3 rsub = new ResumableSub_subSetSFCLQ3(this,
				baseid, baseidnumber, inmc, outmc);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _subsetsfclq5(String baseid,
			String baseidnumber, String conmold, String conbase)
			throws Exception {
		ResumableSub_subSetSFCLQ5 rsub = new ResumableSub_subSetSFCLQ5(this,
				baseid, baseidnumber, conmold, conbase);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}

	public Common.ResumableSubWrapper _subsetsfclq6(String baseid,
			String baseidnumber, String conspec2, String conconver, double yxdw)
			throws Exception {
		ResumableSub_subSetSFCLQ6 rsub = new ResumableSub_subSetSFCLQ6(this,
				baseid, baseidnumber, conspec2, conconver, yxdw);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}

	/********************************************************************************
	 * 机台卷号选择
	 ********************************************************************************/

	public String _tagbut_click() throws Exception {
		try {
			ButtonWrapper but = (ButtonWrapper) (Object) new ButtonWrapper();
			erpcombobox comm;

			but.setObject((Button) Common.Sender(ba));
			String butvalue = but.getText();
			// Buttons whose tag is not one of these three are ignored.
			switch (BA.switchObjectToInt(but.getTag(), new Object[] {
			// 必须与按钮设置TAG一致
					(Object) "BedNo", (Object) "PackageNo",
					(Object) "TagNumber" })) {
			case 0:
				comm = _mbedno;
				break;
			case 1:
				comm = _mpackageno;
				break;
			case 2:
				comm = _mtagnumber;
				break;
			default:
				return "";
			}
			String _note = comm._gettext();
			// The button text decides the action: the delete label drops the last character
			// (nothing happens on empty text), the clear label empties the text, and any other
			// text is appended.
			if (butvalue.equals("删除")) {
				int len = _note.length();
				if (len > 0) {
					_note = _note.substring(0, len - 1);
				}
			} else if (butvalue.equals("清空"))
				_note = "";
			else
				_note = _note + butvalue;
			comm._settext(_note);
			// Moves the caret to the end of the edited text.
			comm._setselectionstart(_note.length());
			_subrefreshsum(_note, _mtagpatch._gettext());
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public void _tagbut1_click() throws Exception {
		new ResumableSub_TagBut1_Click(this).resume(ba, null);
	}

	public String _tagbut2_click() throws Exception {
		try {
			// Raises <mEventName>_Click on the callback with "ClosePrint" and this instance.
			Common.CallSubNew3(ba, _mcallback, _meventname + "_Click",
					"ClosePrint", this);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public void _tagbut3_click() throws Exception {
		new ResumableSub_TagBut3_Click(this).resume(ba, null);
	}

	public void _tagbut4_click() throws Exception {
		new ResumableSub_TagBut4_Click(this).resume(ba, null);
	}

	public void _tagbut5_click() throws Exception {
		new ResumableSub_TagBut5_Click(this).resume(ba, null);
	}

	public void _tagbut6_click() throws Exception {
		new ResumableSub_TagBut6_Click(this).resume(ba, null);
	}

	public void _tagbut7_click() throws Exception {
		new ResumableSub_TagBut7_Click(this).resume(ba, null);
	}

	public void _tagbut8_click() throws Exception {
		new ResumableSub_TagBut8_Click(this).resume(ba, null);
	}

	/**
	 * Printer states: "0" means Bluetooth is off and everything is disabled, "1" means the printer
	 * is not connected and only buttons 1 and 3 are enabled, "2" means connected. Any other value
	 * changes nothing, and nothing happens before the tag panel is initialized.
	 */
	public String _tagbutupdatestate(String strState) throws Exception {
		try {
			if (!_mtagappend.IsInitialized())
				return "";

			if (strState.equals("2")) {
				_mtagbut1.setEnabled(false);
				_mtagbut3.setEnabled(false);
				_mtagbut4.setTextColor(Common.Colors.Blue);
				// 根据当前模式设置打印按钮文字
				if (_mtagbut5.getTag().equals("cmdPrint"))
					_mtagbut4.setText(BA.ObjectToCharSequence(("打印吊牌")));
				else
					_mtagbut4.setText(BA.ObjectToCharSequence(("创建打印吊牌")));
				_mtagbut4.setEnabled(true);
				_mtagbut6.setEnabled(true);
				// The timer starts only when button 2 goes from disabled to enabled, so repeated
				// "2" calls do not reinitialise it. It ticks every 100 ms and raises mTagTimer
				// events.
				if (!_mtagbut2.getEnabled()) {
					_mtagbut2.setEnabled(true);
					_mtagtimer.Initialize(ba, "mTagTimer", 100L);
					_mtagtimer.setEnabled(true);
				}
			} else if (strState.equals("0")) {
				_mtagbut1.setEnabled(false);
				_mtagbut2.setEnabled(false);
				_mtagbut3.setEnabled(false);
				_mtagbut4.setTextColor(Common.Colors.Yellow);
				_mtagbut4.setText(BA.ObjectToCharSequence(("蓝牙尚未开启")));
				_mtagbut4.setEnabled(false);
				_mtagbut6.setEnabled(false);
			} else if (strState.equals("1")) {
				_mtagbut1.setEnabled(true);
				_mtagbut2.setEnabled(false);
				_mtagbut3.setEnabled(true);
				_mtagbut4.setTextColor(Common.Colors.Red);
				_mtagbut4.setText(BA.ObjectToCharSequence(("打印机未连接")));
				_mtagbut4.setEnabled(false);
				_mtagbut6.setEnabled(false);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}

		return "";
	}

	public Common.ResumableSubWrapper _tagcheckprintisok() throws Exception {
		ResumableSub_TagCheckPrintIsOK rsub = new ResumableSub_TagCheckPrintIsOK(
				this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}

	public String _tagclose_click() throws Exception {
		_tagpanhide();
		return "";
	}

	public String _tagcolor_itemclick(Object mylist, Object position)
			throws Exception {
		_subrefreshsum(_mtagnumber._gettext(), _mtagpatch._gettext());
		return "";
	}

	public void _tagcreateandprint(String botmsb, String atubhsb)
			throws Exception {
		new ResumableSub_TagCreateAndPrint(this, botmsb, atubhsb).resume(ba,
				null);
	}

	public void _taglab_longclick() throws Exception {
		new ResumableSub_TagLab_LongClick(this).resume(ba, null);
	}

	public String _tagmoldno_itemclick(Object mylist, Object position)
			throws Exception {
		try {
			String _value = erppublic._getprintmoldno(ba,
					BA.ObjectToString(mylist));
			if (_value.length() == 0)
				return "";
			// _tag2 holds tab-separated records of six fields, the first being the mold number. A
			// match copies the first five fields into _tag4. For example, "A1\tb\tc\td\te\tf" with
			// value "A1" gives "A1\tb\tc\td\te". With no match, _tag4 keeps its old value.
			String _moldlist = BA.ObjectToString(_mtagmoldno._tag2);
			if (_moldlist.length() == 0)
				return "";
			int imaxi;
			// 每个模号占 6 个字段
			String[] _ary = Regex.Split("\t", _moldlist);
			imaxi = _ary.length - 1;
			for (int i = 0; i <= imaxi; i += 6) {
				if (_ary[i].equals(_value)) {
					_mtagmoldno._tag4 = _ary[i] + "\t" + _ary[i + 1] + "\t"
							+ _ary[i + 2] + "\t" + _ary[i + 3] + "\t"
							+ _ary[i + 4];
					break;
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _tagnumber_textchanged(String txtOld, String txtNew)
			throws Exception {
		// Before the patch box exists, "N" is passed in its place.
		if (_mtagpatch.IsInitialized())
			_subrefreshsum(txtNew, _mtagpatch._gettext());
		else
			_subrefreshsum(txtNew, "N");
		return "";
	}

	public void _tagpanhide() throws Exception {
		new ResumableSub_TagPanHide(this).resume(ba, null);
	}

	public String _tagposition_itemclick(Object mylist, Object position)
			throws Exception {
		_subrefreshsum(_mtagnumber._gettext(), _mtagpatch._gettext());
		return "";
	}

	public void _tagprint(int mData) throws Exception {
		new ResumableSub_TagPrint(this, mData).resume(ba, null);
	}

	public Common.ResumableSubWrapper _tagprint2(String billno)
			throws Exception {
		ResumableSub_TagPrint2 rsub = new ResumableSub_TagPrint2(this, billno);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(
				new Common.ResumableSubWrapper(), rsub);
	}

	public void _tagprintok(Object billno) throws Exception {
		new ResumableSub_TagPrintOK(this, billno).resume(ba, null);
	}
}
