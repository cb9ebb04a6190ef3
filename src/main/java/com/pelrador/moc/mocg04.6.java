package com.pelrador.moc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	/**
	 * Chooses where the "not yet issued" notice appears: the label when true, a toast otherwise.
	 */
	public boolean _atscancard = false;
	/**
	 * Zero means not editing. 1 and 2 both send scanned codes to item selection. On Back, 1
	 * cancels at once and any other positive value asks for confirmation first.
	 */
	public byte _m_isedit = 0;
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

	/**
	 * Parses a scanned code and acts on it. It returns False only when _getcodetype gives an empty
	 * value. In edit modes it returns _mselectitem's result, and otherwise True, even after a
	 * logged exception.
	 */
	public static class ResumableSub_CheckCodeType extends BA.ResumableSub {
		public ResumableSub_CheckCodeType(com.pelrador.moc.mocg04 parent,
			String TheCode) {
			this.parent = parent;
			this.TheCode = TheCode;
		}
		com.pelrador.moc.mocg04 parent;
		String TheCode;
		int codeType =0 ;
		String CodeStr ="";
		String CodeValue ="";
		int k =0 ;
		String cprefix ="";
		String cpost ="";
		String cmiddle ="";
		erprun arun ;
		StringBuilderWrapper mf ;
		boolean Result;
		List ls;
		Map hs;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			try {
			switch (state) {
				case -1:
					parent.__c.ReturnFromResumableSub(this, null);
					return;
				case 0:
					this.state = 1;
					codeType = (int) (0);
					CodeStr = "";
					CodeValue = "";
					 if (true) break;
				case 1:
					//try
					this.state = 105;
					// Any exception from here on jumps to state 104, is logged, and the sub still
					// returns True.
					this.catchState = 104;
					this.state = 3;
					if (true) break;
				case 3:
					this.state = 4;
					this.catchState = 104;
					CodeValue = erppublic._getcodetype(ba,TheCode);
					 if (true) break;
				case 4:
					//if
					this.state = 7;
					if (CodeValue.length()==0) { 
						this.state = 6;
					}if (true) break;
				case 6:
					this.state = 7;
					parent.__c.ReturnFromResumableSub(this, parent.__c.False);
					return;
				case 7:
					this.state = 8;
					// the first three characters give the code type, the rest is the code itself
					codeType = (int)(Double.parseDouble(CodeValue.substring((int) (0),(int) (3))));
					CodeStr = CodeValue.substring((int) (3));
					k = (int) (0);
					cprefix = "";
					cpost = "";
					cmiddle = "";
					 if (true) break;
				case 8:
					//if
					this.state = 102;
					// The range 10 to 20 is inclusive. Every other type goes to the select at
					// state 52.
					if (codeType>=10 && codeType<=20) { 
						this.state = 10;
					}else {
						this.state = 51;
					}if (true) break;
				case 10:
					this.state = 11;
					if (true) break;
				case 11:
					//if
					this.state = 16;
					// Types below 13 use the number itself as the prefix (12 gives "12"). Other
					// types take the first four characters of CodeStr, which must be at least that
					// long.
					if (codeType<13) { 
						this.state = 13;
					}else {
						this.state = 15;
					}if (true) break;
				case 13:
					this.state = 16;
					cprefix = BA.NumberToString(codeType);
					 if (true) break;
				case 15:
					this.state = 16;
					cprefix = CodeStr.substring((int) (0),(int) (4));
					 if (true) break;
				case 16:
					this.state = 17;
					arun = new erprun();
					mf = new StringBuilderWrapper();
					arun._initialize(ba);
					mf.Initialize();
					// Parameters are passed tab-separated with a leading tab, and the first one
					// fills @0.
					mf.Append("\t").Append(cprefix);
					parent.__c.WaitFor("complete", ba, this, (Object)(arun._asp1(BA.NumberToString(0),(byte) (1),"SELECT AB003 FROM CMSAB WHERE AB001=@0",mf.ToString())));
					this.state = 106;
					return;
				case 106:
					this.state = 17;
					CodeValue = (String) result[0];
					;
					 if (true) break;
				case 17:
					//if
					this.state = 49;
					// AB003 values "51" and "52" pass. Any other value skips all handling and the
					// sub returns True.
					if (("_51_52_").indexOf(CodeValue)>-1) { 
						this.state = 19;
					}else {
						this.state = 48;
					}if (true) break;
				case 19:
					this.state = 20;
					if (true) break;
				case 20:
					//select
					this.state = 29;
					// Only 20, 15 and 16 have their own layouts. Types 10 to 14 and 17 to 19 take
					// the whole CodeStr.
					switch (BA.switchObjectToInt(codeType,(int) (20),(int) (15),(int) (16))) {
						case 0: {
							this.state = 22;
							break;
						}
						case 1: {
							this.state = 24;
							break;
						}
						case 2: {
							this.state = 26;
							break;
						}
						default: {
							this.state = 28;
							break;
						}
					}
					if (true) break;
				case 22:
					this.state = 29;
					CodeValue = CodeStr.substring((int) (4));
					cpost = "";
					cmiddle = "";
					 if (true) break;
				case 24:
					this.state = 29;
					// Two digits after the prefix give the code length k. For example,
					// "ABCD05XXXXXYYY" gives k 5, CodeValue "XXXXX" and cpost "YYY". If k exceeds
					// the remaining length, substring throws.
					k = (int)(Double.parseDouble(erppublic._val(ba,CodeStr.substring((int) (4),(int) (6)))));
					CodeValue = CodeStr.substring((int) (6));
					cpost = CodeValue.substring(k);
					CodeValue = CodeValue.substring((int) (0),k);
					 if (true) break;
				case 26:
					this.state = 29;
					// One digit gives the code length, and the next digit gives cpost's length.
					// For example, "ABCD3XYZ2PQRS" gives CodeValue "XYZ", cpost "PQ" and cmiddle
					// "RS".
					k = (int)(Double.parseDouble(erppublic._val(ba,CodeStr.substring((int) (4),(int) (5)))));
					CodeValue = CodeStr.substring((int) (5));
					cpost = CodeValue.substring(k);
					CodeValue = CodeValue.substring((int) (0),k);
					k = (int)(Double.parseDouble(erppublic._val(ba,cpost.substring((int) (0),(int) (1)))));
					cmiddle = cpost.substring((int) (k+1));
					cpost = cpost.substring((int) (1),(int) (k+1));
					 if (true) break;
				case 28:
					this.state = 29;
					CodeValue = CodeStr;
					cpost = "";
					 if (true) break;
				case 29:
					this.state = 46;
					// while adding or editing the code selects the item, otherwise the order is looked up
					if (parent._m_isedit==1 || parent._m_isedit==2) { 
						this.state = 31;
					}else {
						this.state = 33;
					}if (true) break;
				case 31:
					this.state = 46;
					// The item key is the prefix and the code joined by a tab. Its Boolean result
					// is passed straight back to the caller.
					parent.__c.WaitFor("complete", ba, this, (Object)(parent._mselectitem((int) (-1),cprefix+"\t"+CodeValue,parent.__c.False,parent.__c.False)));
					this.state = 107;
					return;
				case 107:
					this.state = 46;
					Result = (Boolean) result[0];
					parent.__c.ReturnFromResumableSub(this, Result);
					return;
				case 33:
					this.state = 34;
					// Re-initialising clears the parameter left over from the CMSAB query before
					// @0 and @1 are appended.
					mf.Initialize();
					mf.Append("\t").Append(cprefix);
					mf.Append("\t").Append(CodeValue);
					parent.__c.WaitFor("complete", ba, this, (Object)(arun._asp0(BA.NumberToString(0),"SELECT KJ001,KJ002 FROM MOCKJ WHERE KJ003=@0 AND KJ004=@1",mf.ToString())));
					this.state = 108;
					return;
				case 108:
					this.state = 34;
					ls = (List) result[0];
					;
					if (true) break;
				case 34:
					//if
					this.state = 45;
					// Entry 1 is read, so at least two entries are required. A list of size one or
					// less is treated as no match and shows the notice.
					if (ls.getSize()>1) { 
						this.state = 36;
					}else {
						this.state = 38;
					}if (true) break;
				case 36:
					this.state = 45;
					hs = new Map();
					hs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) ls.Get((int) (1)));
					parent._cmdbrow(BA.ObjectToString(hs.Get((Object)("0"))),BA.ObjectToString(hs.Get((Object)("1"))),parent.__c.False);
					 if (true) break;
				case 38:
					this.state = 39;
					if (true) break;
				case 39:
					//if
					this.state = 44;
					if (parent._atscancard) { 
						this.state = 41;
					}else {
						this.state = 43;
					}if (true) break;
				case 41:
					this.state = 44;
					parent._subshowlabel("此工单尚未领料",parent.__c.Colors.Black);
					 if (true) break;
				case 43:
					this.state = 44;
					parent._merp._toastmessageshow2("此工单尚未领料",parent.__c.False);
					 if (true) break;
				case 44:
					this.state = 45;
					 if (true) break;
				case 45:
					this.state = 46;
					 if (true) break;
				case 46:
					this.state = 49;
					 if (true) break;
				case 48:
					this.state = 49;
					 break;
				case 49:
					this.state = 102;
					 break;
				case 51:
					this.state = 52;
					 break;
				case 52:
					//select
					this.state = 101;
					// Each branch of this select goes straight to state 101, so for these types
					// the sub just returns True.
					switch (BA.switchObjectToInt(codeType,(int) (13),(int) (40),(int) (110),(int) (130),(int) (135),(int) (30),(int) (31),(int) (60),(int) (61),(int) (62),(int) (63),(int) (64),(int) (80),(int) (81),(int) (82),(int) (91),(int) (92),(int) (93),(int) (94),(int) (95),(int) (103),(int) (104),(int) (105))) {
						case 0: {
							this.state = 54;
							break;
						}
						case 1: {
							this.state = 70;
							break;
						}
						case 2: {
							this.state = 94;
							break;
						}
						case 3: {
							this.state = 96;
							break;
						}
						case 4: {
							this.state = 98;
							break;
						}
						case 5: {
							this.state = 56;
							break;
						}
						case 6: {
							this.state = 58;
							break;
						}
						case 7: {
							this.state = 60;
							break;
						}
						case 8: {
							this.state = 62;
							break;
						}
						case 9: {
							this.state = 64;
							break;
						}
						case 10: {
							this.state = 66;
							break;
						}
						case 11: {
							this.state = 68;
							break;
						}
						case 12: {
							this.state = 74;
							break;
						}
						case 13: {
							this.state = 72;
							break;
						}
						case 14: {
							this.state = 76;
							break;
						}
						case 15: {
							this.state = 78;
							break;
						}
						case 16: {
							this.state = 80;
							break;
						}
						case 17: {
							this.state = 82;
							break;
						}
						case 18: {
							this.state = 84;
							break;
						}
						case 19: {
							this.state = 86;
							break;
						}
						case 20: {
							this.state = 88;
							break;
						}
						case 21: {
							this.state = 90;
							break;
						}
						case 22: {
							this.state = 92;
							break;
						}
						default: {
							this.state = 100;
							break;
						}
					}
					if (true) break;
				case 54:
					this.state = 101;
					 break;
				case 56:
					this.state = 101;
					break;
				case 58:
					this.state = 101;
					break;
				case 60:
					this.state = 101;
					break;
				case 62:
					this.state = 101;
					break;
				case 64:
					this.state = 101;
					break;
				case 66:
					this.state = 101;
					break;
				case 68:
					this.state = 101;
					break;
				case 70:
					this.state = 101;
					break;
				case 72:
					this.state = 101;
					break;
				case 74:
					this.state = 101;
					break;
				case 76:
					this.state = 101;
					break;
				case 78:
					this.state = 101;
					break;
				case 80:
					this.state = 101;
					break;
				case 82:
					this.state = 101;
					break;
				case 84:
					this.state = 101;
					break;
				case 86:
					this.state = 101;
					break;
				case 88:
					this.state = 101;
					break;
				case 90:
					this.state = 101;
					break;
				case 92:
					this.state = 101;
					break;
				case 94:
					this.state = 101;
					 break;
				case 96:
					this.state = 101;
					 break;
				case 98:
					this.state = 101;
					 break;
				case 100:
					this.state = 101;
					 break;
				case 101:
					this.state = 102;
					 break;
				case 102:
					this.state = 105;
					;
					 if (true) break;
				case 104:
					this.state = 105;
					this.catchState = 0;
					erppublic._logerror2(ba,parent.__c.LastException(ba));
					 if (true) break;
				case 105:
					this.state = -1;
					this.catchState = 0;
					parent.__c.ReturnFromResumableSub(this, parent.__c.True);
					return;
				default:
					break;
				}
			} catch (Exception e) {
				// A zero catchState means the failure happened outside the try region, so it
				// propagates to the caller.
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
	 * Handles hardware keys. Back only acts while editing, and Menu opens the menu. Other keys do
	 * nothing and no value is returned.
	 */
	public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
		public ResumableSub_Class_KeyCode(com.pelrador.moc.mocg04 parent,
			int keyCode) {
			this.parent = parent;
			this.keyCode = keyCode;
		}
		com.pelrador.moc.mocg04 parent;
		int keyCode;
		int answer = 0;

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
					//try
					this.state = 31;
					this.catchState = 30;
					this.state = 3;
					if (true) break;
				case 3:
					this.state = 4;
					this.catchState = 30;
					if (true) break;
				case 4:
					//select
					this.state = 28;
					switch (BA.switchObjectToInt(keyCode,parent.__c.KeyCodes.KEYCODE_BACK,parent.__c.KeyCodes.KEYCODE_MENU)) {
						case 0: {
							this.state = 6;
							break;
						}
						case 1: {
							this.state = 27;
							break;
						}
					}
					if (true) break;
				case 6:
					this.state = 7;
					if (true) break;
				case 7:
					//if
					this.state = 25;
					// With _m_isedit at 0, Back is ignored here.
					if (parent._m_isedit>0) { 
						this.state = 9;
					}else {
						this.state = 24;
					}if (true) break;
				case 9:
					this.state = 10;
					if (true) break;
				case 10:
					//if
					this.state = 22;
					if (parent._m_isedit==1) { 
						this.state = 12;
					}else {
						this.state = 14;
					}if (true) break;
				case 12:
					this.state = 22;
					parent._cmdcancel(parent.__c.False);
					 if (true) break;
				case 14:
					this.state = 15;
					// ask before discarding unsaved changes
					parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True)));
					this.state = 32;
					return;
				case 32:
					this.state = 15;
					answer = (Integer) result[0];
					;
					 if (true) break;
				case 15:
					//if
					this.state = 18;
					// Choosing cancel leaves edit mode untouched and raises no event.
					if (answer==parent._merp._cancel) { 
						this.state = 17;
					}if (true) break;
				case 17:
					this.state = 18;
					return;
				case 18:
					//if
					this.state = 21;
					// The check requires two parameters, matching the two values passed below, so
					// a handler with another signature is never called.
					if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) { 
						this.state = 20;
					}if (true) break;
				case 20:
					this.state = 21;
					parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
					 if (true) break;
				case 21:
					this.state = 22;
					 if (true) break;
				case 22:
					this.state = 25;
					;
					 if (true) break;
				case 24:
					this.state = 25;
					 if (true) break;
				case 25:
					this.state = 28;
					;
					 if (true) break;
				case 27:
					this.state = 28;
					// False is passed through to _openmenu as is.
					parent._openmenu(parent.__c.False);
					 if (true) break;
				case 28:
					this.state = 31;
					;
					 if (true) break;
				case 30:
					this.state = 31;
					this.catchState = 0;
					// The error is logged and the sub ends normally without rethrowing.
					erppublic._logerror2(ba,parent.__c.LastException(ba));
					 if (true) break;
				case 31:
					this.state = -1;
					this.catchState = 0;
					;
					 if (true) break;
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
}
