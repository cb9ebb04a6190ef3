package com.pelrador.mps;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpminlistview;
import erp80.library.erprun;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public PanelWrapper _svp2 = null;
	public List _allrecnid = null;  //工单的当前排序
	public String _m_programid = "";
	public erpsystem _merp = null;
	public erppublic _erppublic = null;
	/**
	 * Resumable sub that schedules a job on a machine. It returns false on a duplicate or when the
	 * server does not answer "1", and true otherwise, even after a logged exception.
	 */
	public static class ResumableSub_AddItem extends BA.ResumableSub {
		public ResumableSub_AddItem(mpsg06 parent,PanelWrapper p, String mno, String mwork, String mclass, 
				String mmachine, String[] mitem) {
			this.parent = parent;
			this._p = p;
			this._mno = mno;
			this._mwork = mwork;
			this._mclass = mclass;
			this._mmachine = mmachine;
			this._mitem = mitem;
			
		}
		mpsg06 parent;
		PanelWrapper _p;
		String _mno;
		String _mwork;
		String _mclass;
		String _mmachine;
		String[] _mitem;
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		String _result = "";
		String _mdate = "";
		String _result1 = "";
		erpminlistview _listview1 = null;
		LabelWrapper _lab = null;
		int _mindex = 0;
		erppublic._ftypereturn _resu = null;
		
		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								Common.ReturnFromResumableSub(this, null);
								return;
							case 0:
								this.state = 1;
								_sb = new StringBuilderWrapper();
								_run = new erprun();
								_run._initialize(ba);
								continue;
							case 1:
								this.state = 22;
								// From here on, any exception jumps to state 21, which logs it and
								// still ends with true.
								this.catchState = 21;
								this.state = 3;
								continue;
							case 3:
								this.state = 4;
								this.catchState = 21;
								_sb.Initialize();
								// Fields are tab-joined with a leading tab. Their order maps to
								// @0..@5 in the query (JL001, JL002, JL003, JL004, JL006, JL007),
								// and _mitem needs at least two entries.
								_sb.Append("\t").Append(_mno);
								_sb.Append("\t").Append(_mwork);
								_sb.Append("\t").Append(_mclass);
								_sb.Append("\t").Append(_mmachine);
								_sb.Append("\t").Append(_mitem[0]);
								_sb.Append("\t").Append(_mitem[1]);
								// check whether this job is already scheduled
								Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
										"SELECT COUNT(-1) FROM MPSJL WHERE JL001=@0 AND JL002=@1 AND JL003=@2 AND JL004=@3 AND JL006=@4 AND JL007=@5",
										_sb.ToString()));
								this.state = 23;
								return;
							case 23:
								this.state = 4;
								_result = (String) result[0];
								continue;
							case 4:
								this.state = 7;
								// Any count above zero means the same job is already scheduled, so
								// nothing is added.
								if (Double.parseDouble(erppublic._val(ba, _result)) > 0.0) { 
									this.state = 6;
								}
								continue;
							case 6:
								this.state = 7;
								parent._merp._msgboxasync2(erppublic._strformat(ba,"此工单已排在{0}#机上，请不要重复排单！",_mmachine), "提示");
								Common.ReturnFromResumableSub(this, false);
								return;
							case 7:
								this.state = 8;
								_mdate = parent._getobjectvalue("JK010", (byte) 0);
								// The date and program ID go after the six key fields, so AddItem
								// receives eight fields.
								_sb.Append("\t").Append(_mdate);
								_sb.Append("\t").Append(parent._m_programid);
								Common.WaitFor("complete", ba, this, _run._asp5("G06", "MPS", "AddItem", _sb.ToString()));
								this.state = 24;
								return;
							case 24:
								this.state = 8;
								_result1 = (String) result[0];
								continue;
							case 8:
								this.state = 13;
								// Only the exact reply "1" counts as success.
								if (!_result1.equals("1")) { 
									this.state = 10;
								}
								continue;
							case 10:
								this.state = 13;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 13:
								this.state = 14;
								_listview1 = (erpminlistview) parent._svp2.GetView(0).getTag();
								_lab = new LabelWrapper();
								_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(3).getObject());
								// The index is read from the clicked panel's tag before _p is
								// reused for the new row.
								_mindex = (int) BA.ObjectToNumber(_p.getTag());
								_p = _listview1._createpanel(0);
								_p.setColor(Common.Colors.White);
								_p.setTag(0);
								// The new row goes directly below the clicked row and copies its
								// item value.
								_listview1._insertat(_mindex + 1, _p, _listview1._getitemvalue(_mindex));
								continue;
							case 14:
								// A light gray label selects a height of 0 instead of 100dip.
								if (_lab.getTextColor() == Common.Colors.LightGray) { 
									this.state = 16;
								} else {
									this.state = 18;
								}
								continue;
							case 16:
								this.state = 19;
								parent._toexplosion(0, _mindex);
								continue;
							case 18:
								this.state = 19;
								parent._toexplosion(Common.DipToCurrent(100), _mindex);
								continue;
							case 19:
								this.state = 22;
								// Entry 0 of _allrecnid holds an index into the same list, and the
								// ID at that index is opened.
								Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))), true));
								this.state = 25;
								return;
							case 25:
								this.state = 22;
								_resu = (erppublic._ftypereturn) result[0];
								continue;
							case 21:
								this.state = 22;
								this.catchState = 0;
								erppublic._logerror2(ba, Common.LastException(ba));
								continue;
							case 22:
								this.state = -1;
								this.catchState = 0;
								Common.ReturnFromResumableSub(this, true);
								return;
							default:
								continue;
						}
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
