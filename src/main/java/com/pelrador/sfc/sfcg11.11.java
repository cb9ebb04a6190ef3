package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpinput;
import erp80.library.erprun;

/**
 * Holds the caller's callback target and event name, the program id, the permission flags and two
 * rates that gate the tag quantity change.
 */
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public String _m_programid = "";
	/**
	 * Only index 2 is read here; it must have at least three elements or the change ends in the
	 * catch state.
	 */
	public String[] _m_arylimit = null;
	/**
	 * Overwritten on every call from KA049 of the pack row. A negative value turns on the order
	 * lock prompt and the maximum quantity check.
	 */
	public double _pspilloverrate = 0;
	/**
	 * Multiplier on KA045 for the patch allowance; zero or below skips the patch check.
	 */
	public double _paa076 = 0;
	public com.zenbelio.system.erpsystem _merp = null;
	public com.zenbelio.lib.erppublic _erppublic = null;

	/**
	 * Resolves to false when the pack is missing, the user declines or cancels, permission or
	 * verification fails, a limit is exceeded, or an exception occurs. Resolves to true once the
	 * ChangeTag request has run, whatever it replied.
	 */
	public static class ResumableSub_cmdChangeTag extends BA.ResumableSub {
		public ResumableSub_cmdChangeTag(com.pelrador.sfc.sfcg11 parent,String _mtype,String _mno,String _mpackno) {
			this.parent = parent;
			this._mtype = _mtype;
			this._mno = _mno;
			this._mpackno = _mpackno;
		}
		com.pelrador.sfc.sfcg11 parent;
		String _mtype;
		String _mno;
		String _mpackno;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		double _w = 0;
		erp80.library.erprun _run = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		double _mold = 0;
		double _msum = 0;
		double _mmakesum = 0;
		double _mka023 = 0;
		double _mnew = 0;
		double _mlo010 = 0;
		String _mlp022 = "";
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		int _answer = 0;
		boolean _tonext = false;
		anywheresoftware.b4a.objects.collections.Map _temprsa = null;
		com.zenbelio.lib.erppublic._ftypeparameter _mpara = null;
		com.zenbelio.lib.erppublic._ftypereturn _typeresu = null;
		erp80.library.erpinput _minput = null;
		com.zenbelio.lib.erppublic._ftypereturn _resu = null;
		String _resustr = "";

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
								state = 1;
								_sb = new StringBuilderWrapper();
								_w = 0;
								_run = new erprun();
								_temprs = new Map();
								_mold = 0;
								_msum = 0;
								_mmakesum = 0;
								_mka023 = 0;
								_mnew = 0;
								_mlo010 = 0;
								_mlp022 = "";
								continue;
							case 1:
								state = 81;
								// From here any exception resumes at state 80, which returns
								// false.
								catchState = 80;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 80;
								_run._initialize(ba);
								_sb.Initialize();
								// Each value is tab-prefixed, in the order of @0, @1 and @2.
								_sb.Append("\t").Append(_mtype);
								_sb.Append("\t").Append(_mno);
								_sb.Append("\t").Append(_mpackno);
								Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT KA040,LP007,LP005,LP006,LP008,LP009,LP010,LO003,KA045,KA049,KA023,LO010,LP022 FROM SFCLP LEFT JOIN SFCLO ON LO001=LP001 AND LO002=LP002 LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 WHERE LP001=@0 AND LP002=@1 AND LP003=@2",_sb.ToString()));
								state = 82;
								return;
							case 4:
								state = 7;
								// Index 0 is not a data row; the first record is at index 1, so
								// fewer than two entries means no pack.
								if (_listrs.getSize()<2) {
									state = 6;
								}
								continue;
							case 6:
								state = 7;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("吊牌信息不存在！","提示","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),true));
								state = 83;
								return;
							case 7:
								state = 8;
								// Keys are column positions as text, in SELECT order: "6" is
								// LP010, "8" KA045, "9" KA049, "10" KA023, "11" LO010, "12" LP022.
								_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
								parent._pspilloverrate = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("9"))));
								continue;
							case 8:
								state = 30;
								if (parent._pspilloverrate<0) {
									state = 10;
								}
								continue;
							case 10:
								state = 11;
								_tonext = false;
								_sb.Initialize();
								_sb.Append("\t").Append(_mtype);
								_sb.Append("\t").Append(_mno);
								Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MAX(LP003),SUM(LP010),KA045+ISNULL(KA023,0) FROM SFCLP LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 WHERE LP001=@0 AND LP002=@1 GROUP BY KA045,KA019",_sb.ToString()));
								state = 84;
								return;
							case 11:
								state = 22;
								if (_listrs.getSize()>1) {
									state = 13;
								}
								continue;
							case 13:
								state = 14;
								_temprsa = new Map();
								_temprsa = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
								continue;
							case 14:
								state = 21;
								// Passes only when this pack is the highest LP003 of the order;
								// any other pack goes to the force prompt.
								if (_temprsa.Get("0").equals(_mpackno)) {
									state = 16;
								}
								continue;
							case 16:
								state = 17;
								// Temporary use of _mmakesum for the aggregate limit; state 45
								// overwrites it with KA045.
								_mmakesum = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprsa.Get("2"))));
								continue;
							case 17:
								state = 20;
								// Example: limit 1000 and packs summing to 1000 pass without a
								// prompt; 990 triggers the prompt.
								if (Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprsa.Get("1"))))>=_mmakesum) {
									state = 19;
								}
								continue;
							case 19:
								state = 20;
								_tonext = true;
								continue;
							case 20:
								state = 21;
								continue;
							case 21:
								state = 22;
								continue;
							case 22:
								state = 29;
								if (_tonext==false) {
									state = 24;
								}
								continue;
							case 24:
								state = 25;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否强制变更吊牌数量?","本工单已设为禁止变更吊牌数量","继续变更","放弃","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
								state = 85;
								return;
							case 25:
								state = 28;
								// Any answer other than the positive button aborts with false.
								if (_answer!=parent._merp._positive) {
									state = 27;
								}
								continue;
							case 27:
								state = 28;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 28:
								state = 29;
								continue;
							case 29:
								state = 30;
								continue;
							case 30:
								state = 45;
								// The permission is the character _mid takes at position 1 of the
								// third limit entry; only "Y" allows the change.
								if (erppublic._mid(ba,parent._m_arylimit[2],1,1).equals("Y")==false) {
									state = 32;
									continue;
								}
								state = 34;
								continue;
							case 32:
								state = 45;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("缺少变更吊牌数量权限！","提示","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox48"),true));
								state = 86;
								return;
							case 34:
								state = 35;
								_mpara = new com.zenbelio.lib.erppublic._ftypeparameter();
								_mpara.Initialize();
								_mpara.Para0 = "请按指纹确认变更吊牌数量";
								_mpara.Para1 = "是否确认变更吊牌数量?";
								// The caller must handle <event>_GetValue with "Biometric" and
								// answer with an _ftypereturn; Sure false aborts.
								Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Biometric",_mpara));
								state = 87;
								return;
							case 35:
								state = 44;
								if (_typeresu.Sure==false) {
									state = 37;
								}
								continue;
							case 37:
								state = 38;
								continue;
							case 38:
								state = 43;
								if (_typeresu.ReturnStr.length()>0) {
									state = 40;
									continue;
								}
								state = 42;
								continue;
							case 40:
								state = 43;
								parent._merp._toastmessageshow2(_typeresu.ReturnStr,false);
								continue;
							case 42:
								state = 43;
								parent._merp._toastmessageshow2("验证错误",false);
								continue;
							case 43:
								state = 44;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 44:
								state = 45;
								continue;
							case 45:
								state = 46;
								_mold = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("6"))));
								_msum = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("7"))));
								_mmakesum = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("8"))));
								_mka023 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("10"))));
								_mlo010 = Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("11"))));
								_mlp022 = BA.ObjectToString(_temprs.Get("12"));
								_sb.Initialize();
								_sb.Append("请输入新吊牌数量:").Append(Common.CRLF);
								_sb.Append("款号部位:").Append(BA.ObjectToString(_temprs.Get("0"))).Append("/").Append(BA.ObjectToString(_temprs.Get("1")));
								_sb.Append(Common.CRLF).Append("颜色尺码:").Append(BA.ObjectToString(_temprs.Get("2"))).Append("/");
								_sb.Append(BA.ObjectToString(_temprs.Get("3"))).Append("/").Append(BA.ObjectToString(_temprs.Get("4"))).Append("/").Append(BA.ObjectToString(_temprs.Get("5")));
								_minput = new erpinput();
								_minput._initialize(ba,parent,"");
								// The input is prefilled with the current pack quantity (LP010).
								Common.WaitFor("complete", ba, this, _minput._show(_sb.ToString(),(byte) 0,12290,"","","",0,BA.NumberToString(_mold),"","",true,"","","","","",Common.Null));
								state = 88;
								return;
							case 46:
								state = 49;
								if (_resu.Sure==false) {
									state = 48;
								}
								continue;
							case 48:
								state = 49;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 49:
								state = 50;
								// Text that _val cannot turn into a number makes parseDouble
								// throw, which ends in state 80.
								_mnew = Double.parseDouble(erppublic._val(ba,_resu.ReturnStr));
								continue;
							case 50:
								state = 61;
								// The patch check runs only when LP022 is "Y" and _paa076 is
								// positive.
								if (_mlp022.equals("Y")) {
									state = 52;
								}
								continue;
							case 52:
								state = 53;
								continue;
							case 53:
								state = 60;
								if (parent._paa076>0) {
									state = 55;
								}
								continue;
							case 55:
								state = 56;
								// remaining patch allowance after the change
								_w = _mmakesum*parent._paa076-(_mlo010+_mnew-_mold);
								continue;
							case 56:
								state = 59;
								// Example: KA045 1000, _paa076 0.05, LO010 30, old 20, new 45
								// gives 50 - (30 + 25) = -5, so the change fails showing 5.
								if (_w<0) {
									state = 58;
								}
								continue;
							case 58:
								state = 59;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"补片总数超出{0}",Common.Abs(_w)),"变更失败","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox8"),true));
								state = 89;
								return;
							case 59:
								state = 60;
								continue;
							case 60:
								state = 61;
								continue;
							case 61:
								state = 72;
								// The maximum check needs a negative rate and an increase;
								// lowering the quantity is never checked.
								if (parent._pspilloverrate<0) {
									state = 63;
								}
								continue;
							case 63:
								state = 64;
								continue;
							case 64:
								state = 71;
								if (_mnew>_mold) {
									state = 66;
								}
								continue;
							case 66:
								state = 67;
								continue;
							case 67:
								state = 70;
								// Example: LO003 1000, old 50, new 60, KA045 1000, KA023 5 gives
								// 1010 > 1005, so it fails. Scrap (KA023) raises the ceiling.
								if (_msum+(_mnew-_mold)>_mmakesum+_mka023) {
									state = 69;
								}
								continue;
							case 69:
								state = 70;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"变更后总数{0}超过允许的{1}(含报废数{2})最大数量！",new String[]{BA.NumberToString(_msum+(_mnew-_mold)),BA.NumberToString(_mmakesum+_mka023),BA.NumberToString(_mka023)}),"变更失败","知道了","","",erppublic._getbmpfromxml(ba,"erp_msgbox8"),true));
								state = 90;
								return;
							case 70:
								state = 71;
								continue;
							case 71:
								state = 72;
								continue;
							case 72:
								state = 73;
								Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT COUNT(-1) FROM CMSAA WHERE AA062='Y'",""));
								state = 91;
								return;
							case 73:
								state = 78;
								// "1" is the only success reply; any other reply is shown as the
								// message text. Both branches reach state 78 and return true.
								if (_resustr.equals("1")) {
									state = 75;
									continue;
								}
								state = 77;
								continue;
							case 75:
								state = 78;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("已成功变更包号数量","信息","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox64"),true));
								state = 93;
								return;
							case 77:
								state = 78;
								Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_resustr,"提示","确定","","",erppublic._getbmpfromxml(ba,"erp_msgbox8"),true));
								state = 94;
								return;
							case 78:
								state = 81;
								Common.ReturnFromResumableSub(this, true);
								return;
							case 80:
								state = 81;
								catchState = 0;
								Common.ReturnFromResumableSub(this, false);
								return;
							case 81:
								state = -1;
								catchState = 0;
								continue;
							case 82:
								state = 4;
								_listrs = (List) result[0];
								continue;
							case 83:
								state = 7;
								// The missing pack box only informs; the answer is ignored and the
								// result is false.
								_answer = (Integer) result[0];
								Common.ReturnFromResumableSub(this, false);
								return;
							case 84:
								state = 11;
								_listrs = (List) result[0];
								continue;
							case 85:
								state = 25;
								_answer = (Integer) result[0];
								continue;
							case 86:
								state = 45;
								_answer = (Integer) result[0];
								Common.ReturnFromResumableSub(this, false);
								return;
							case 87:
								state = 35;
								_typeresu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
								continue;
							case 88:
								state = 46;
								_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
								continue;
							case 89:
								state = 59;
								_answer = (Integer) result[0];
								Common.ReturnFromResumableSub(this, false);
								return;
							case 90:
								state = 70;
								_answer = (Integer) result[0];
								Common.ReturnFromResumableSub(this, false);
								return;
							case 91:
								state = 73;
								_resustr = (String) result[0];
								_sb.Initialize();
								// The fields are tab-prefixed in this order; the last is the CMSAA
								// count from the previous step after _val.
								_sb.Append("\t").Append(parent._m_programid);
								_sb.Append("\t").Append(_mtype);
								_sb.Append("\t").Append(_mno);
								_sb.Append("\t").Append(_mpackno);
								_sb.Append("\t").Append(BA.NumberToString(_mold));
								_sb.Append("\t").Append(BA.NumberToString(_mnew));
								_sb.Append("\t").Append(BA.NumberToString(_msum));
								_sb.Append("\t").Append(BA.NumberToString(_mlo010));
								_sb.Append("\t").Append(BA.NumberToString(_mmakesum));
								_sb.Append("\t").Append(erppublic._val(ba,_resustr));
								_resustr = "";
								Common.WaitFor("complete", ba, this, _run._asp5("G11","SFC","ChangeTag",_sb.ToString()));
								state = 92;
								return;
							case 92:
								state = 73;
								_resustr = (String) result[0];
								continue;
							case 93:
								state = 78;
								_answer = (Integer) result[0];
								continue;
							case 94:
								state = 78;
								_answer = (Integer) result[0];
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					// outside the guarded block the exception propagates; inside it jumps to the catch state
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

}
