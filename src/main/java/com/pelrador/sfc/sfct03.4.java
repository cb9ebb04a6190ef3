package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;
import erp80.library.erpselectdate;
import java.util.Arrays;

/**
 * The two nested classes are resumable state machines: each resume call runs cases until a
 * WaitFor, then returns and is re-entered with the awaited result in os.
 */
public class sfct03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public List _m_objary = null;
	public String[] _mgridary = null;
	public String[] _mtopspace = null;
	public String _m_programid = "";
	public int _defamachinehead = 0;
	public boolean _quantitynoaverage = false;
	public boolean _machineonneedle = false;

	public erppublic _erppublic = null;

	// Loads the object list, the grid fields and the machine settings.
	public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		Map _temprs = null;
		List _listrs = null;
		String _mlastwidth = "";
		String[] _fields = null;
		String _resustr = "";
		sfct03 parent;

		public ResumableSub_funGetObjAry(sfct03 parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			// Each pass runs one case and moves state on. A thrown exception goes to catchState;
			// when catchState is 0 it is rethrown to the caller.
			while (true) {
				try {
					switch (state) {
					case -1: {
						Common common = parent.__c;
						Common.ReturnFromResumableSub(this, null);
						return;
					}

					case 0: {
						state = 1;
						this._sb = new StringBuilderWrapper();
						this._run = new erprun();
						this._temprs = new Map();
						break;
					}

					case 1: {
						state = 39;
						// From here until case 38, any exception jumps to case 38, which logs it
						// and returns false instead of propagating.
						catchState = 38;
						state = 3;
						break;
					}

					case 3: {
						state = 4;
						catchState = 38;
						this._run._initialize(ba);
						this.parent._m_objary.Initialize();
						this._sb.Initialize();
						StringBuilderWrapper wrapper = this._sb;
						Common common = this.parent.__c;
						// Every parameter is tab-led, so "\tSFCT03\t0" supplies @0 and @1.
						wrapper.Append("\t").Append("SFCT03");
						StringBuilderWrapper wrapper2 = this._sb;
						Common common1 = this.parent.__c;
						wrapper2.Append("\t").Append("0");
						Common common2 = this.parent.__c;
						Common.WaitFor("complete", ba, this, this._run._asp0(
								BA.NumberToString(1),
								"SELECT SB010,SB016 FROM SYSSB WHERE SB001=@0 AND SB002=@1",
								this._sb.ToString()));
						state = 40;
						return;
					}

					case 4: {
						state = 7;
						// Row index 1 is read, so at least two entries are needed. Otherwise
						// _m_objary stays empty and _mtopspace keeps whatever it held before.
						if (this._listrs.getSize() > 1) {
							state = 6;
						}
						break;
					}

					case 6: {
						state = 7;
						this._temprs = new Map();
						this._temprs = (Map) AbsObjectWrapper
								.ConvertToWrapper(new Map(), (java.util.Map) this._listrs.Get((int) (1)));
						this.parent._m_objary.Initialize();
						List list = this.parent._m_objary;
						Common common = this.parent.__c;
						Regex regex = Common.Regex;
						Common common1 = this.parent.__c;
						// Column 0 holds one object per line. Column 1 is a comma-separated list.
						list.AddAll(Common.ArrayToList(regex.Split("\n", BA.ObjectToString(this._temprs.Get((Object) ("0"))))));
						sfct03 parent = this.parent;
						Common common2 = this.parent.__c;
						Regex regex1 = Common.Regex;
						parent._mtopspace = regex1.Split(",",
								BA.ObjectToString(this._temprs.Get((Object) ("1"))));
						break;
					}

					case 7: {
						state = 8;
						Common common = this.parent.__c;
						erprun erprun1 = this._run;
						Common common1 = this.parent.__c;
						String s = this.parent._m_programid;
						Common common2 = this.parent.__c;
						Common.WaitFor("complete", ba, this, erprun1._readprivatedata(false, s, "2", "\t", ""));
						state = 41;
						return;
					}

					case 8: {
						state = 13;
						erppublic erppublic1 = this.parent._erppublic;
						// An _applicatype of 1 selects the first header set and any other value
						// selects the second. Both split on "|" into 24 entries, matching the 24
						// entries of _fields[0].
						if (erppublic._applicatype == 1) {
							state = 10;
						} else {
							state = 12;
						}
						break;
					}

					case 10: {
						state = 13;
						this._fields[(int) (6)] = "|No|工号|姓名|客户|性质|场所|日期|单别|单号|吊牌|产能备注|品名|款式号|部位|作业名称|计针产量|计针产能|计分数量|计分产能|其它数量|其它非产能|报废数量|报废金额";
						break;
					}

					case 12: {
						state = 13;
						this._fields[(int) (6)] = "|No|工号|姓名|客户|性质|场所|日期|单别|单号|吊牌|产能备注|品号|款式号|部位|作业名称|机绣产量|机绣产能|计件数量|计件产能|其它数量|其它非产能|报废数量|报废金额";
						break;
					}

					case 13: {
						state = 14;
						// _mlastwidth is the text returned by _readprivatedata for this program
						// id.
						this._fields[(int) (8)] = this._mlastwidth;
						this._sb.Initialize();
						StringBuilderWrapper wrapper = this._sb;
						Common common = this.parent.__c;
						StringBuilderWrapper wrapper1 = wrapper.Append("\t");
						erppublic erppublic1 = this.parent._erppublic;
						// The parameter string is 16 tab-led values: the twips factor, "11", the
						// program id, "SFCLI", then all 12 _fields slots in order.
						wrapper1.Append(
								BA.NumberToString(erppublic._twipstodip));
						StringBuilderWrapper wrapper3 = this._sb;
						Common common1 = this.parent.__c;
						wrapper3.Append("\t").Append("11");
						StringBuilderWrapper wrapper5 = this._sb;
						Common common2 = this.parent.__c;
						wrapper5.Append("\t").Append(this.parent._m_programid);
						StringBuilderWrapper wrapper7 = this._sb;
						Common common3 = this.parent.__c;
						wrapper7.Append("\t").Append("SFCLI");
						StringBuilderWrapper wrapper9 = this._sb;
						Common common4 = this.parent.__c;
						wrapper9.Append("\t").Append(this._fields[(int) (0)]);
						StringBuilderWrapper wrapper11 = this._sb;
						Common common5 = this.parent.__c;
						wrapper11.Append("\t").Append(this._fields[(int) (1)]);
						StringBuilderWrapper wrapper13 = this._sb;
						Common common6 = this.parent.__c;
						wrapper13.Append("\t").Append(this._fields[(int) (2)]);
						StringBuilderWrapper wrapper15 = this._sb;
						Common common7 = this.parent.__c;
						wrapper15.Append("\t").Append(this._fields[(int) (3)]);
						StringBuilderWrapper wrapper17 = this._sb;
						Common common8 = this.parent.__c;
						wrapper17.Append("\t").Append(this._fields[(int) (4)]);
						StringBuilderWrapper wrapper19 = this._sb;
						Common common9 = this.parent.__c;
						wrapper19.Append("\t").Append(this._fields[(int) (5)]);
						StringBuilderWrapper wrapper21 = this._sb;
						Common common10 = this.parent.__c;
						wrapper21.Append("\t").Append(this._fields[(int) (6)]);
						StringBuilderWrapper wrapper23 = this._sb;
						Common common11 = this.parent.__c;
						wrapper23.Append("\t").Append(this._fields[(int) (7)]);
						StringBuilderWrapper wrapper25 = this._sb;
						Common common12 = this.parent.__c;
						wrapper25.Append("\t").Append(this._fields[(int) (8)]);
						StringBuilderWrapper wrapper27 = this._sb;
						Common common13 = this.parent.__c;
						wrapper27.Append("\t").Append(this._fields[(int) (9)]);
						StringBuilderWrapper wrapper29 = this._sb;
						Common common14 = this.parent.__c;
						wrapper29.Append("\t").Append(this._fields[(int) (10)]);
						StringBuilderWrapper wrapper31 = this._sb;
						Common common15 = this.parent.__c;
						wrapper31.Append("\t").Append(this._fields[(int) (11)]);
						Common common16 = this.parent.__c;
						Common.WaitFor("complete", ba, this,
								this._run._asp3(BA.NumberToString(2),
										"ErpPublic", "GetGridFieldsNew",
										this._sb.ToString()));
						state = 42;
						return;
					}

					case 14: {
						state = 36;
						// _listrs now holds the CMSAA result. Without a data row, case 35 applies
						// defaults.
						if (this._listrs.getSize() > 1) {
							state = 16;
						} else {
							state = 35;
						}
						break;
					}

					case 16: {
						state = 17;
						this._temprs = (Map) AbsObjectWrapper
								.ConvertToWrapper(new Map(), (java.util.Map) this._listrs.Get((int) (1)));
						break;
					}

					case 17: {
						state = 22;
						// A missing key makes Get return null, so equals throws. That goes to case
						// 38 and the sub returns false.
						if (this._temprs.Get((Object) ("0")).equals("Y")) {
							state = 19;
						} else {
							state = 21;
						}
						break;
					}

					case 19: {
						state = 22;
						sfct03 parent = this.parent;
						Common common = this.parent.__c;
						parent._quantitynoaverage = true;
						break;
					}

					case 21: {
						state = 22;
						sfct03 parent = this.parent;
						Common common = this.parent.__c;
						parent._quantitynoaverage = false;
						break;
					}

					case 22: {
						state = 27;
						if (this._temprs.Get((Object) ("1")).equals("Y")) {
							state = 24;
						} else {
							state = 26;
						}
						break;
					}

					case 24: {
						state = 27;
						sfct03 parent = this.parent;
						Common common = this.parent.__c;
						parent._machineonneedle = true;
						break;
					}

					case 26: {
						state = 27;
						sfct03 parent = this.parent;
						Common common = this.parent.__c;
						parent._machineonneedle = false;
						break;
					}

					case 27: {
						state = 28;
						sfct03 parent = this.parent;
						erppublic erppublic1 = this.parent._erppublic;
						// The double is truncated toward zero by the cast. "12.7" becomes 12, and
						// "0.5" becomes 0, which case 28 then replaces with 20.
						parent._defamachinehead = (int) (Double.parseDouble(erppublic._val(ba,
								BA.ObjectToString(this._temprs.Get((Object) ("2"))))));
						break;
					}

					case 28: {
						state = 33;
						// Only exactly 0 is replaced. Negative values are kept.
						if (this.parent._defamachinehead == 0) {
							state = 30;
						}
						break;
					}

					case 30: {
						state = 33;
						this.parent._defamachinehead = 20;
						break;
					}

					case 33: {
						state = 36;
						break;
					}

					case 35: {
						state = 36;
						// These defaults differ from the row path: without a row _machineonneedle
						// is true, but with a row anything other than "Y" makes it false.
						this.parent._defamachinehead = 20;
						sfct03 parent = this.parent;
						Common common = this.parent.__c;
						parent._quantitynoaverage = false;
						sfct03 parent1 = this.parent;
						Common common1 = this.parent.__c;
						parent1._machineonneedle = true;
						break;
					}

					case 36: {
						state = 39;
						Common common = this.parent.__c;
						Common common1 = this.parent.__c;
						// True means every setting was loaded, false means an exception was
						// logged, and null is returned only when resumed after finishing.
						Common.ReturnFromResumableSub(this, true);
						return;
					}

					case 38: {
						state = 39;
						catchState = 0;
						erppublic erppublic1 = this.parent._erppublic;
						Common common = this.parent.__c;
						erppublic._logerror2(ba, Common.LastException(ba));
						Common common1 = this.parent.__c;
						Common common2 = this.parent.__c;
						Common.ReturnFromResumableSub(this, false);
						return;
					}

					case 39: {
						state = -1;
						catchState = 0;
						break;
					}

					case 40: {
						state = 4;
						this._listrs = (List) os[0];
						break;
					}

					case 41: {
						state = 8;
						this._mlastwidth = (String) os[0];
						this._fields = new String[12];
						// Filling with "" makes unused slots 1-5, 7 and 9-11 append as empty
						// values in the parameter string.
						Arrays.fill(this._fields, "");
						this._fields[(int) (0)] = "||LI008|CMSAL.AL002|COPGJ.GJ004|LI006|LI007|LI003|LI001|LI002|SFCLJ.LJ012|SFCLJ.LJ011|INVCB.CB002|MOCKA.KA040|MOCKA.KA053|SFCLC.LC002|QueryNumberA|QueryTotalA|QueryNumberB|QueryTotalB|QueryNumberC|QueryTotalC|QueryNumberD|QueryTotalD";
						break;
					}

					case 42: {
						state = 14;
						this._resustr = (String) os[0];
						sfct03 parent = this.parent;
						Common common = this.parent.__c;
						Regex regex = Common.Regex;
						Common common1 = this.parent.__c;
						// Fields are separated by Chr(8). The appended space stops a trailing
						// empty field from being dropped by the split, so the last element ends
						// with an extra space.
						parent._mgridary = regex.Split(
								BA.ObjectToString(Common.Chr((int) (8))),
								this._resustr + " ");
						Common common2 = this.parent.__c;
						Common.WaitFor("complete", ba, this, this._run._asp0(
								BA.NumberToString(0),
								"SELECT TOP 1 AA114,AA119,AA110 FROM CMSAA", ""));
						state = 43;
						return;
					}

					case 43: {
						state = 14;
						this._listrs = (List) os[0];
						break;
					}
					}
				} catch (Exception e) {
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	// Opens the date selection and writes the chosen dates back to LI003 and LJ003.
	public static class ResumableSub_LJ003_ButtonClick extends BA.ResumableSub {
		erpselectdate _mseldate = null;
		String _fromValue = "";
		String _toValue = "";
		String _result = "";
		String[] _parts = null;
		sfct03 parent;
		erppublic._ftypecancel _cancel;

		public ResumableSub_LJ003_ButtonClick(sfct03 parent, erppublic._ftypecancel cancel) {
			this.parent = parent;
			this._cancel = cancel;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				try {
					switch (state) {
					case -1:
						return;

					case 0: {
						state = 1;
						break;
					}

					case 1: {
						state = 10;
						catchState = 9;
						state = 3;
						break;
					}

					case 3: {
						state = 4;
						catchState = 9;
						erppublic._ftypecancel _ftypecancel1 = this._cancel;
						Common common = this.parent.__c;
						// This is set before the first wait, so it is already true when control
						// returns to the click handler.
						_ftypecancel1.IsCancel = true;
						this._mseldate = new erpselectdate();
						this._mseldate._initialize(ba, this.parent, "");
						this._fromValue = "";
						this._toValue = "";
						this._fromValue = this.parent._getobjectvalue("LI003", (byte) 0);
						this._toValue = this.parent._getobjectvalue("LJ003", (byte) 0);
						Common common1 = this.parent.__c;
						Common.WaitFor("complete", ba,
								this, this._mseldate._getselectdate(this._fromValue, this._toValue));
						state = 11;
						return;
					}

					case 4: {
						state = 7;
						// An empty result leaves LI003 and LJ003 unchanged.
						if (this._result.length() > 0) {
							state = 6;
						}
						break;
					}

					case 6: {
						state = 7;
						this._parts = new String[0];
						Arrays.fill(this._parts, "");
						Common common = this.parent.__c;
						Regex regex = Common.Regex;
						Common common1 = this.parent.__c;
						// At least three tab-separated parts are required. A shorter result
						// throws, and case 9 logs it without changing LJ003.
						this._parts = regex.Split("\t", this._result);
						sfct03 parent = this.parent;
						String s = this._parts[(int) (1)];
						Common common2 = parent.__c;
						Common common3 = this.parent.__c;
						// Part 1 goes to LI003, part 2 goes to LJ003, and part 0 is passed as
						// LJ003's third argument.
						parent._setobjectvalue("LI003", s, "",
								true, false);
						sfct03 parent1 = this.parent;
						String[] ss = this._parts;
						String s2 = ss[(int) (2)];
						String s3 = ss[(int) (0)];
						Common common4 = parent1.__c;
						Common common5 = this.parent.__c;
						parent1._setobjectvalue("LJ003", s2,
								s3, true, false);
						break;
					}

					case 7: {
						state = 10;
						break;
					}

					case 9: {
						state = 10;
						catchState = 0;
						erppublic erppublic1 = this.parent._erppublic;
						Common common = this.parent.__c;
						erppublic._logerror2(ba, Common.LastException(ba));
						break;
					}

					case 10: {
						state = -1;
						catchState = 0;
						break;
					}

					case 11: {
						state = 4;
						this._result = (String) os[0];
						break;
					}
					}
				} catch (Exception e) {
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
