package com.pelrador.moc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public erptoolbar _toolbar1 = null;
	public String _mgridjoina = "";
	public String _mopenfields = "";
	public String[] _mopennameary = null;
	public int _mopennamelen = 0;
	public PanelWrapper _svp2 = null;
	public List _m_objary = null;
	public String[] _mgridary = null;
	public String[] _mtopspace = null;
	public String[] _mapprovedxy = null;
	public String _m_programid = "";
	public String _m_bootgrid = "";
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

	/**
	 * Click handler written as a resumable state machine: each WaitFor stores the next state and
	 * returns, and resume() continues from that state when the dialog or call completes.
	 */
	public static class ResumableSub_CreateMOCKK_Click extends BA.ResumableSub {
		public ResumableSub_CreateMOCKK_Click(com.pelrador.moc.mocg04 parent) {
			this.parent = parent;
		}
		com.pelrador.moc.mocg04 parent;
		erpgrid _mgrid = null;
		int _answer = 0;
		boolean _resuboolean = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
this.state = 1;
_mgrid = new erpgrid();
// The material grid is taken from the tag of the second view in _svp2.
_mgrid = (erpgrid)(Object)(parent._svp2.GetView((int) (1)).getTag());
if (true) break;

case 1:
// the grid already holds material lines: ask before creating them again
this.state = 17;
if ((_mgrid._getgridtext((int) (1),"KK004").equals("") == false)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The answer comes back in result[0] when execution resumes at state 18.
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否清空?","领料表已有领料信息存在","清空重建","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
this.state = 18;
return;
case 18:
this.state = 4;
_answer = (Integer) result[0];
if (true) break;

case 4:
this.state = 7;
// switchObjectToInt gives the index of the matching value, so case 0 means the answer equals
// _cancel, and the handler ends without creating anything.
switch (BA.switchObjectToInt(_answer,parent._merp._cancel)) {
case 0: {
this.state = 6;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 7;
return;

case 7:
this.state = 16;
switch (BA.switchObjectToInt(_answer,parent._merp._positive,parent._merp._cancel)) {
case 0: {
this.state = 9;
if (true) break;
}
case 1: {
this.state = 11;
if (true) break;
}
}
if (true) break;

case 9:
// clear the existing lines
this.state = 16;
_mgrid._clearalltext((int) (1));
if (true) break;

case 11:
// ask whether to append the new lines after the existing ones
this.state = 12;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否在已有的领料信息后添加当前新领料信息?","提示","继续添加","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
this.state = 19;
return;
case 19:
this.state = 12;
_answer = (Integer) result[0];
if (true) break;

case 12:
this.state = 15;
switch (BA.switchObjectToInt(_answer,parent._merp._cancel)) {
case 0: {
this.state = 14;
if (true) break;
}
}
if (true) break;

case 14:
this.state = 15;
return;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = -1;
// Whenever the handler gets this far, _createmockk runs, whether the grid was empty, cleared or
// kept for appending.
Common.WaitFor("complete", ba, this, parent._createmockk());
this.state = 20;
return;
case 20:
this.state = -1;
_resuboolean = (Boolean) result[0];
if (true) break;

					}
				}
			}
		}

	/**
	 * Loads this screen's settings and grid field definitions. It returns True on success; any
	 * exception while catchState is 9 is logged and it returns False.
	 */
	public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
		public ResumableSub_funGetObjAry(com.pelrador.moc.mocg04 parent) {
			this.parent = parent;
		}
		com.pelrador.moc.mocg04 parent;
		StringBuilderWrapper _sb = null;
		erprun _run = null;
		Map _temprs = null;
		List _listrs = null;
		String _resustr = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this,null);return;
						case 0:
this.state = 1;
_sb = new StringBuilderWrapper();
_run = new erprun();
_temprs = new Map();
if (true) break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_run._initialize(ba);
// Reset here so a failed or empty settings query leaves an empty list rather than stale entries.
parent._m_objary.Initialize();
_sb.Initialize();
_sb.Append("\t").Append("MOCG04");
_sb.Append("\t").Append("0");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
this.state = 11;
return;
case 11:
this.state = 4;
_listrs = (List) result[0];
if (true) break;

case 4:
this.state = 7;
// A size of 1 or less means only the header row came back, so the screen settings keep their
// previous values, but the grid fields are still loaded.
if (_listrs.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
// row 0 holds the column names, row 1 the screen settings
this.state = 7;
_temprs = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
// The stored text is prefixed with a space.
parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get((Object)("0")));
_sb.Initialize();
_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
_sb.Append(parent._m_bootgrid).Append(".Creator,");
// Column 1 is appended directly after ".FLag", with no separator added.
_sb.Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
parent._mopenfields = _sb.ToString();
// The two leading commas give two empty entries ahead of the names. For example, "A,B" becomes
// ",,A,B", which splits into four entries, and _mopennamelen is 3, the index of the last name.
parent._mopennameary = Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get((Object)("2"))));
parent._mopennamelen = parent._mopennameary.length-1;
parent._m_objary.Initialize();
// Column 3 holds one object entry per line.
parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",BA.ObjectToString(_temprs.Get((Object)("3"))))));
parent._mtopspace = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("4"))));
parent._mapprovedxy = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("5"))));
if (true) break;

case 7:
// load the field definitions of the MOCKJ and MOCKK grids
this.state = 10;
_sb.Initialize();
// The twips-to-dip factor goes first, then a program id, grid name and flag for each of the two
// grids.
_sb.Append("\t").Append(BA.NumberToString(parent._erppublic._twipstodip));
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append("MOCKJ");
_sb.Append("\t").Append("1");
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append("MOCKK");
_sb.Append("\t").Append("1");
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString()));
this.state = 12;
return;
case 12:
this.state = 10;
_resustr = (String) result[0];
// The appended space keeps a final empty segment from being dropped by the split, so an empty
// reply still yields one element.
parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_resustr+" ");
Common.ReturnFromResumableSub(this,Common.True);
return;

case 9:
this.state = 10;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,Common.False);
return;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

						}
					} 
					catch (Exception e) {
						if (catchState == 0) throw e;
						this.state = catchState;
						ba.setLastException(e);
					}
				}
			
		}
	}
/**
 * Looks up the application type for a program and module. The second column is passed back through
 * _mpara.ReturnStr.
 */
public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
		public ResumableSub_GetApplicaType(com.pelrador.moc.mocg04 parent,String _mprogramid,String _mmodulename,erppublic._ftypereturn _mpara) {
			this.parent = parent;
		this._mprogramid = _mprogramid;
		this._mmodulename = _mmodulename;
		this._mpara = _mpara;
		}
		com.pelrador.moc.mocg04 parent;
		String _mprogramid;
		String _mmodulename;
		erppublic._ftypereturn _mpara;
		erprun _run = null;
		Map _temprs = null;
		StringBuilderWrapper _sb = null;
		List _listrs = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
this.state = 1;
_run = new erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append(_mprogramid);
_sb.Append("\t").Append(_mmodulename);
_sb.Append("\t").Append("Y");
// Rows are sorted by MP007 in descending order, so row 1 is the match with the highest MP007.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
this.state = 7;
return;
case 7:
this.state = 1;
_listrs = (List) result[0];
if (true) break;

case 1:
this.state = 6;
// Fewer than two rows means only the header row came back, with no match.
if (_listrs.getSize()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
// no matching row: fall back to the default type
this.state = 6;
_mpara.ReturnStr = "";
Common.ReturnFromResumableSub(this,parent._erppublic._applicatype);
return;

case 5:
this.state = 6;
_temprs = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_mpara.ReturnStr = BA.ObjectToString(_temprs.Get((Object)("1")));
// Column 0 goes through _val before being returned as the type.
Common.ReturnFromResumableSub(this,parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
return;

case 6:
this.state = -1;
if (true) break;

					}
				}
			}
		}

	public static class ResumableSub_INVCB_CB038_Click extends BA.ResumableSub {
		public ResumableSub_INVCB_CB038_Click(com.pelrador.moc.mocg04 parent) {
			this.parent = parent;
		}
		com.pelrador.moc.mocg04 parent;
		erpcombobox _mcob = null;
		String _cbtext = "";
		erprun _run = null;
		String _resustr = "";
		String[] _rowvalues = null;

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
this.state = 24;
this.catchState = 23;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 23;
if (true) break;

case 4:
this.state = 21;
// Nothing happens unless the callback has a two-parameter <eventname>_Click sub.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_mcob = (erpcombobox)(Common.Sender(ba));
_cbtext = _mcob._gettext();
if (true) break;

case 7:
this.state = 10;
// An empty selection ends the handler without raising the event.
if (_cbtext.length()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
return;

case 10:
// look up CB001 by the selected CB038 value
this.state = 11;
_run = new erprun();
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CB001 FROM INVCB WHERE CB038=@0","\t"+_cbtext));
this.state = 25;
return;
case 25:
this.state = 11;
_resustr = (String) result[0];
if (true) break;

case 11:
this.state = 16;
// If no INVCB row matches, the event is not raised.
if (_resustr.length()==0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 16;
return;

case 16:
this.state = 17;
// Joined with tabs, this gives "CB001", a tab, the found value, and a trailing tab.
_rowvalues = new String[3];
Arrays.fill(_rowvalues, "");
_rowvalues[0] = "CB001";
_rowvalues[1] = _resustr;
_rowvalues[2] = "";
if (true) break;

case 17:
// wait while the toolbar still shows the loading title
this.state = 20;
// The loop checks the title every 100 ms and stops as soon as the text is gone.
while (parent._toolbar1._gettitel().indexOf("正在加载")>-1) {
this.state = 19;
if (true) break;
}
if (true) break;

case 19:
this.state = 17;
Common.Sleep(ba,this,(int) (100));
this.state = 26;
return;
case 26:
this.state = 17;
if (true) break;

case 20:
this.state = 21;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ShowImg",parent._erppublic._join(ba,_rowvalues,(int) (0),(int) (-1),"\t",Common.False));
if (true) break;

case 21:
this.state = 24;
if (true) break;

// Errors are logged and not rethrown, so a failed lookup never reaches the callback.
case 23:
this.state = 24;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 24:
this.state = -1;
this.catchState = 0;
if (true) break;

					}
				} 
				catch (Exception e) {
					if (catchState == 0) throw e;
					this.state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
