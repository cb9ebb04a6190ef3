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
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public PanelWrapper _mbase=null;
    public List _pagelist = null;
    public byte[] _pageindex = null;
    public int _m_isexpansion = 0;
	public Map _mobject = null;
	public String _defaworkno = "";
	// groups of four starting at index 1: unit name, base value, rate value, ...
	public String[] _mconvertary = null;
	public int _mconvertcount = 0;
	public String[] _mtopspace = null;
	// groups of three: work number, deduct name, deduct value
	public String[] _m_taskary = null;
	public String _finish() throws Exception{
		try {
			// RemoveAllViews runs only on an initialized panel. _mbase is then re-initialized in
			// either case, which leaves it as a new empty panel.
			if (_mbase.IsInitialized()) {
				_mbase.RemoveAllViews();				
			}
			_mbase.Initialize(ba,"");
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba,Common.LastException(ba));
		}
		return "";
	}
	public String _flash() throws Exception{
		try {
			// Nothing happens when the base panel was never initialized.
			if (_mbase.IsInitialized()) {
				_mbase.BringToFront();
				_mbase.RequestFocus();
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba,Common.LastException(ba));
		}
		return "";
	}
	/**
	 * Each Resumable Sub wrapper starts running at once through resume and returns control at its
	 * first wait. The returned wrapper is what callers wait on.
	 */
	public Common.ResumableSubWrapper _entertag(boolean _bok) throws Exception{
		ResumableSub_EnterTag rsub = new ResumableSub_EnterTag(this,_bok);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
    public String _expansion_click()throws Exception{
		anywheresoftware.b4a.objects.PanelWrapper _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
		anywheresoftware.b4a.objects.PanelWrapper _mpnl = new anywheresoftware.b4a.objects.PanelWrapper();
		anywheresoftware.b4a.objects.PanelWrapper _bpnl = new anywheresoftware.b4a.objects.PanelWrapper();
		anywheresoftware.b4a.objects.ScrollViewWrapper _sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
		anywheresoftware.b4a.objects.LabelWrapper _lbl = new anywheresoftware.b4a.objects.LabelWrapper();
		anywheresoftware.b4a.objects.ImageViewWrapper _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
		int _i = 0;
		int _tsz = 0;
		int _expsz = 0;
		try {
			// _pageindex maps page positions to indexes in _pagelist. An empty _pageindex gives -1
			// here, so no page is touched but the mode still advances.
			_i = (int) (_pageindex.length-1);
			// cycles 0 -> 1 -> 2 -> 0
			if (_m_isexpansion==0) {
				_m_isexpansion = 1;
			}
			else if (_m_isexpansion==1) {
				_m_isexpansion = 2;
			}
			else {
				_m_isexpansion = 0;
			}
			// Index of the child view in each main panel that holds the toggle bar, which has its
			// label at child 2 and its arrow image at child 3.
			_expsz = (int)(BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
			for (int _page = 0;(_page <= _i) ; _page++) {
				_sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
						(ScrollView) _pagelist.Get(_pageindex[_page]));
				_mpnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
						(ViewGroup) _sv.getPanel().GetView(0).getObject());
				_bpnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
						(ViewGroup) _sv.getPanel().GetView(1).getObject());
				_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
						(ViewGroup) _mpnl.GetView(_expsz).getObject());
				_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
						(TextView) _pnl.GetView(2).getObject());
				_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
						(ImageView) _pnl.GetView(3).getObject());
				// The bar's tag holds the full expanded height of the main panel. In mode 1 the
				// bar sits 45 dip above that height, so it ends flush with the bottom.
				_tsz = (int)(BA.ObjectToNumber(_pnl.getTag()));
				if (_m_isexpansion==1) {
					_lbl.setText(BA.ObjectToCharSequence("隐藏所有信息"));
					erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
							(View) _img.getObject()),"image_down_arrow_tiny",(float) (180));
					_pnl.setTop((int) (_tsz-Common.DipToCurrent(45)));
					_mpnl.setHeight(_tsz);
				}
				else if (_m_isexpansion==0) {
					_lbl.setText(BA.ObjectToCharSequence("显示更多信息"));
					erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
							(View) _img.getObject()),"image_down_arrow_tiny",(float) (360));
					// _mtopspace[1] is read in dip and scaled to pixels, so a value of "120" at
					// Scale 2 puts the bar at 240 px. It must parse as a number, or the exception
					// is logged and the remaining pages keep their old layout.
					double gap = Double.parseDouble(_mtopspace[(int) (1)])*(double) Common.GetDeviceLayoutValues(ba).Scale;
					_pnl.setTop((int) (gap));
					_mpnl.setHeight((int) (_pnl.getTop()+Common.DipToCurrent(45)));
				}
				else {
					_lbl.setText(BA.ObjectToCharSequence("显示基本信息"));
					erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
							(View) _img.getObject()),"image_down_arrow_tiny",(float) (90));
					// Mode 2 puts the bar at the very top, so the main panel shrinks to just the
					// bar's 45 dip.
					_pnl.setTop((int) (0));
					_mpnl.setHeight((int) (_pnl.getTop()+Common.DipToCurrent(45)));
				}
				// The bottom panel is moved only after the main panel's height is set for the new
				// mode, because its top is taken from that height. The scroll content height is
				// then recomputed from the moved bottom panel, so these two lines must stay last
				// and in this order.
				_bpnl.setTop(_mpnl.getHeight()); 
				_sv.getPanel().setHeight(_bpnl.getTop()+_bpnl.getHeight());
			}
		} catch (Exception e) {
			ba.setLastException(e);erppublic._logerror2(ba,Common.LastException(ba));
		}
		return "";
	}
	public Common.ResumableSubWrapper _funcheckat017(String _sworkno,String _sitem,String _mocno,String _amtno,String[] _result) throws Exception{
		ResumableSub_funCheckAT017 rsub = new ResumableSub_funCheckAT017(this,_sworkno,_sitem,_mocno,_amtno,_result);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _funcheckenterpack(String _packno,String _sitem,String _amtno) throws Exception{
		ResumableSub_funCheckEnterPack rsub = new ResumableSub_funCheckEnterPack(this,_packno,_sitem,_amtno);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _funcheckifdelete(String _sworkno,String _sitem,double _nquantity,double _okqty,String _amtno) throws Exception{
		ResumableSub_funCheckIfDelete rsub = new ResumableSub_funCheckIfDelete(this,_sworkno,_sitem,_nquantity,_okqty,_amtno);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _funcheckisabmoc(String _mocno,String _amtno) throws Exception{
		ResumableSub_funCheckIsAbMOC rsub = new ResumableSub_funCheckIsAbMOC(this,_mocno,_amtno);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _funcheckmachineno(String _machineno,String _sworkno,String _sitem,String _mocno,String _amtno,int _index,String _operator,String _sdate,boolean _bshow) throws Exception{
		ResumableSub_funCheckMachineNo rsub = new ResumableSub_funCheckMachineNo(this,_machineno,_sworkno,_sitem,_mocno,_amtno,_index,_operator,_sdate,_bshow);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _funcheckmakeworkno(String _sworkno,String _sitem,String _mocno,String _operationno,String _itemno,String _workdate,String _amtno,String _errmsg) throws Exception{
		ResumableSub_funCheckMakeWorkNo rsub = new ResumableSub_funCheckMakeWorkNo(this,_sworkno,_sitem,_mocno,_operationno,_itemno,_workdate,_amtno,_errmsg);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _funcheckmaterial(String _sworkno,String _sitem) throws Exception{
		ResumableSub_funCheckMaterial rsub = new ResumableSub_funCheckMaterial(this,_sworkno,_sitem);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _funcheckpack(String _sitem,String _smocno,double _nquantity,String _itemno,double _okqty,String _amtno2,String _sobjno1,String _sobjno2,String _errmsg,String _smovno,erppublic._ftypereturn _mfmanager) throws Exception{
		ResumableSub_funCheckPack rsub = new ResumableSub_funCheckPack(this,_sitem,_smocno,_nquantity,_itemno,_okqty,_amtno2,_sobjno1,_sobjno2,_errmsg,_smovno,_mfmanager);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _funcheckrepeat(String _workno,String _itemno,double _outqty,String _sn205,String _bhno,String _itheid,String _crdate) throws Exception{
		ResumableSub_funCheckRepeat rsub = new ResumableSub_funCheckRepeat(this,_workno,_itemno,_outqty,_sn205,_bhno,_itheid,_crdate);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _funcheckstrictcontrols(String _sworkno,String _sitem,String _mocno,double _nquantity,String _amtno) throws Exception{
		ResumableSub_funCheckStrictControls rsub = new ResumableSub_funCheckStrictControls(this,_sworkno,_sitem,_mocno,_nquantity,_amtno);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _funchecksubsidy(String _sworkno,String _sitem,String _mocno,double _nquantity,String _amtno,String _operator,String _sdate) throws Exception{
		ResumableSub_funCheckSubsidy rsub = new ResumableSub_funCheckSubsidy(this,_sworkno,_sitem,_mocno,_nquantity,_amtno,_operator,_sdate);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	// Difference of the two quantities in the first unit, rounded to 4 decimals; 0 if not positive.
	public double _funcomparea(double _qty1,String _unit1,double _qty2,String _unit2) throws Exception{
		double _base1 = 1.0;
		double _rate1 = 1.0;
		double _base2 = 1.0;
		double _rate2 = 1.0;
		// The table is scanned in steps of four up to _mconvertcount inclusive, so _mconvertary
		// must hold at least _mconvertcount+3 entries. Only the first matching unit is used, and
		// an unknown unit keeps base 1, rate 1.
		for (int _i = 1; _i <= _mconvertcount; _i += 4) {
			if (_mconvertary[_i].equals(_unit1)) {
				_base1 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+1]));
				_rate1 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+2]));
				break;
			}
		}
		for (int _i = 1; _i <= _mconvertcount; _i += 4) {
			if (_mconvertary[_i].equals(_unit2)) {
				_base2 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+1]));
				_rate2 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+2]));
				break;
			}
		}
		// If unit1 is at base 1, rate 12 with qty 2, value1 is 24. If unit2 is at base 1, rate 1
		// with qty 10, value2 is 10, so the result is 14.
		double _value1 = _rate1/_base1*_qty1;
		double _value2 = _rate2/_base2*_qty2;
		if (_value1 > _value2) {
			return erppublic._funround(ba,_value1-_value2,(byte) 4);
		}
		return 0.0;
	}
	// Like _funcomparea, but the difference is converted back by the first unit's base/rate.
	public double _funcompareb(double _qty1,String _unit1,double _qty2,String _unit2) throws Exception{
		double _base1 = 1.0;
		double _rate1 = 1.0;
		double _base2 = 1.0;
		double _rate2 = 1.0;
		for (int _i = 1; _i <= _mconvertcount; _i += 4) {
			if (_mconvertary[_i].equals(_unit1)) {
				_base1 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+1]));
				_rate1 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+2]));
				break;
			}
		}
		for (int _i = 1; _i <= _mconvertcount; _i += 4) {
			if (_mconvertary[_i].equals(_unit2)) {
				_base2 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+1]));
				_rate2 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+2]));
				break;
			}
		}
		double _value1 = _rate1/_base1*_qty1;
		double _value2 = _rate2/_base2*_qty2;
		if (_value1 > _value2) {
			// With the numbers above, 14 is scaled by 1/12 and returned as 1.1667 in the first
			// unit.
			return erppublic._funround(ba,_base1/_rate1*(_value1-_value2),(byte) 4);
		}
		return 0.0;
	}
	// Converts a quantity from one unit to another.
	public double _funcomparec(double _qty,String _unit1,String _unit2) throws Exception{
		// Equal units, or an empty unit on either side, return the quantity unchanged without a
		// table lookup.
		if (!_unit1.equals(_unit2) && _unit1.length() != 0 && _unit2.length() != 0) {
			double _rate1 = 1.0;
			double _base1 = 1.0;
			double _rate2 = 1.0;
			double _base2 = 1.0;
			for (int _i = 1; _i <= _mconvertcount; _i += 4) {
				String _unit = _mconvertary[_i];
				if (_unit.equals(_unit1)) {
					_base1 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+1]));
					_rate1 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+2]));
				} else if (_unit.equals(_unit2)) {
					_base2 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+1]));
					_rate2 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+2]));
				}
			}
			// With unit1 at base 1, rate 12 and unit2 at base 1, rate 1, a qty of 2 gives
			// 2*12/1/1*1 = 24. Units missing from the table count as base 1, rate 1. If a unit
			// occurs twice, the last match wins, since this loop has no break.
			return _rate1/_base1*_qty/_rate2*_base2;
		}
		return _qty;
	}
	// Difference of the two quantities expressed in the second unit, formatted to 4 decimals.
	public double _funcompared(double _qty1,String _unit1,double _qty2,String _unit2) throws Exception{
		double _base1 = 1.0;
		double _rate1 = 1.0;
		double _base2 = 1.0;
		double _rate2 = 1.0;
		for (int _i = 1; _i <= _mconvertcount; _i += 4) {
			if (_mconvertary[_i].equals(_unit1)) {
				_base1 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+1]));
				_rate1 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+2]));
				break;
			}
		}
		for (int _i = 1; _i <= _mconvertcount; _i += 4) {
			if (_mconvertary[_i].equals(_unit2)) {
				_base2 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+1]));
				_rate2 = Double.parseDouble(erppublic._val(ba,_mconvertary[_i+2]));
				break;
			}
		}
		double _value1 = _rate1/_base1*_qty1;
		double _factor2 = _rate2/_base2;
		double _value2 = _factor2*_qty2;
		if (_value1 > _value2) {
			// The difference is divided by unit2's rate/base, so the earlier example yields 14 in
			// the second unit. The text round trip keeps at most 4 decimals and drops grouping.
			return Double.parseDouble(Common.NumberFormat2((_value1-_value2)/_factor2,0,4,0,false));
		}
		return 0.0;
	}
	// Builds the barcode text; the leading digits tell which parts follow.
	public String _fungetcodebarstr(String _prefix,String _code,String _suffix,String _serial) throws Exception{
		StringBuilderWrapper _sb = new StringBuilderWrapper();
		_sb.Initialize();
		if (_serial.length() > 0) {
			// Serial form: "16", then the prefix, the code length, the code, the serial length and
			// the serial. Lengths are not padded, so a 2-character code adds "2" before the code.
			_sb.Append("16").Append(_prefix);
			_sb.Append(BA.NumberToString(_code.length())).Append(_code);
			_sb.Append(BA.NumberToString(_serial.length())).Append(_serial);
		} else if (_suffix.length() > 0) {
			_sb.Append("15").Append(_prefix);
			// The length gets a leading zero before _right takes two characters, so a code of 5
			// characters adds "05" and one of 12 adds "12".
			String _len = "0" + BA.NumberToString(_code.length());
			_sb.Append(erppublic._right(ba,_len,2)).Append(_code).Append(_suffix);
		} else {
			// Plain form carries no lengths, only "2", the prefix and the code.
			_sb.Append("2").Append(_prefix).Append(_code);
		}
		return _sb.ToString();
	}
	public byte _fungetdeduct(String _workno) throws Exception{
		try {
			// The default work number always yields 0 without a lookup. _fungetdeductname below
			// has no such check.
			if (!_workno.equals(_defaworkno)) {
				// Triples are read only while their value slot i+2 exists. An empty or short array
				// skips the loop and returns 0.
				int _last = _m_taskary.length - 2;
				for (int _i = 0; _i <= _last; _i += 3) {
					if (_m_taskary[_i].equals(_workno)) {
						// The value is parsed as a double and truncated to int, and the byte cast
						// then wraps anything outside -128..127. A non-numeric value is logged and
						// 0 is returned.
						return (byte) (int) Double.parseDouble(_m_taskary[_i+2]);
					}
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba,Common.LastException(ba));
		}
		return 0;
	}
	public String _fungetdeductname(String _workno) throws Exception{
		try {
			int _last = _m_taskary.length - 2;
			for (int _i = 0; _i <= _last; _i += 3) {
				// The first matching work number wins. An unmatched, or a null, array gives "".
				if (_m_taskary[_i].equals(_workno)) {
					return _m_taskary[_i+1];
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba,Common.LastException(ba));
		}
		return "";
	}
	public Common.ResumableSubWrapper _fungetismpsjx(erprun _runobject) throws Exception{
		ResumableSub_funGetIsMPSJX rsub = new ResumableSub_funGetIsMPSJX(this,_runobject);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _fungetmaxvalue(String _tablename,String _fieldname,String _condition,String _sitem,String _amtno,String _defaultvalue) throws Exception{
		ResumableSub_funGetMaxValue rsub = new ResumableSub_funGetMaxValue(this,_tablename,_fieldname,_condition,_sitem,_amtno,_defaultvalue);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _fungetmaxvaluebylast(String _tablename,String _fieldname,String _condition,String _sitem,String _amtno,String _defaultvalue,String _lastno) throws Exception{
		ResumableSub_funGetMaxValueByLast rsub = new ResumableSub_funGetMaxValueByLast(this,_tablename,_fieldname,_condition,_sitem,_amtno,_defaultvalue,_lastno);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _fungetmaxvaluebypackkey(String _tablename,String _fieldname,String _condition,String _packkey,String _sitem,String _amtno,String _defaultvalue,String _lastno) throws Exception{
		ResumableSub_funGetMaxValueByPackKey rsub = new ResumableSub_funGetMaxValueByPackKey(this,_tablename,_fieldname,_condition,_packkey,_sitem,_amtno,_defaultvalue,_lastno);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _fungetmaxvaluebytesktype(String _tablename,String _fieldname,String _condition,String _tasktype,String _amtno,String _defaultvalue) throws Exception{
		ResumableSub_funGetMaxValueByTeskType rsub = new ResumableSub_funGetMaxValueByTeskType(this,_tablename,_fieldname,_condition,_tasktype,_amtno,_defaultvalue);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _fungetobjary() throws Exception{
		ResumableSub_funGetObjAry rsub = new ResumableSub_funGetObjAry(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public Common.ResumableSubWrapper _fungetworkdate(String _sworkno,String _sitem,boolean _bnow,String _amtno) throws Exception{
		ResumableSub_funGetWorkDate rsub = new ResumableSub_funGetWorkDate(this,_sworkno,_sitem,_bnow,_amtno);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
}
