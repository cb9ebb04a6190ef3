package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import de.amberhome.viewpager.AHViewPager;

// Shared fields and three resumable subs: the unapprove command, loading the grid settings
// and reading the applicable type.
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public com.zenbelio.lib.erppublic _erppublic = null;
    public anywheresoftware.b4a.keywords.Common __c = null;

    public String _mgridjoina = "";
    public String _mopenfields = "";
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public AHViewPager _mviewpager = null;
    public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
    public anywheresoftware.b4a.objects.collections.List _m_objary = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public String[] _m_arylimit = null;
    public com.zenbelio.system.erpsystem _merp = null;

    // Withdraws the approval of the current record; completes with true on success.
    public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
		public ResumableSub_cmdUnApproved(com.pelrador.sfc.sfcg11 parent,boolean _mnoshow) {
			this.parent = parent;
			this._mnoshow = _mnoshow;
		}
		com.pelrador.sfc.sfcg11 parent;
		boolean _mnoshow;
		erp80.library.erprun _run = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		String _mlo001 = "";
		String _mlo002 = "";
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		String _result1 = "";
		int _answer = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
				while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
						state = 1;
						if (true) break;

					case 1:
						state = 34;
						// Any exception from states 3 to 31 resumes at state 33, which completes
						// with false without a message or an error log.
						catchState = 33;
						this.state = 3;
						if (true) break;

					case 3:
						this.state = 4;
						this.catchState = 33;
						_run = new erp80.library.erprun();
						this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
						_temprs = new anywheresoftware.b4a.objects.collections.Map();
						_mlo001 = parent._getobjectvalue("LO001",(byte) (0));
						_mlo002 = parent._getobjectvalue("LO002",(byte) (0));
						if (true) break;

					case 4:
						// position 5 of the page's limit string flags the unapprove permission
						this.state = 7;
						// The current page is mapped through _pagelimit to an index into
						// _m_arylimit. That entry must be at least six characters long; a shorter
						// one throws here, the catch handler takes over and the sub completes with
						// false.
						if ((parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]).substring((int) (5),(int) (6)).equals("Y") == false) { 
							this.state = 6;
						}if (true) break;

					case 6:
						this.state = 7;
						parent._merp._toastmessageshow2("尚未开通权限",anywheresoftware.b4a.keywords.Common.False);
						Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
						return;

					case 7:
						this.state = 8;
						_run._initialize(ba);
						_sb.Initialize();
						_sb.Append("\t").Append("SFCLP");
						// Each parameter is prefixed with a tab; here the single value SFCLP binds
						// to @0.
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
						this.state = 35;
						return;
					case 35:
						this.state = 8;
						_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
						if (true) break;

					case 8:
						this.state = 31;
						// Entry 0 of the result list is not read as data; the first record is
						// taken from index 1, so at least two entries are needed.
						if (_listrs.getSize()>1) { 
							this.state = 10;
						}else {
							this.state = 26;
						}if (true) break;

					case 10:
						this.state = 11;
						_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
						_sb.Initialize();
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
						_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
						_sb.Append("\t").Append(_mlo001);
						// The two key values are joined by Chr(8), not a tab, so they travel as
						// one tab-separated parameter.
						_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)))).Append(_mlo002);
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp5("G11","SFC","UnApproved",_sb.ToString()));
						this.state = 36;
						return;
					case 36:
						this.state = 11;
						_result1 = (String) result[0];
						if (true) break;

					case 11:
						this.state = 24;
						// Only "1" counts as success; any other text is the server's failure
						// message and is shown as such.
						if ((_result1.equals("1"))) { 
							this.state = 13;
						}else {
							this.state = 19;
						}if (true) break;

					case 13:
						this.state = 14;
						if (true) break;

					case 14:
						this.state = 17;
						// With _mnoshow true, the toast and the refresh are skipped, but the log
						// below is still written and true is still returned.
						if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) { 
							this.state = 16;
						}if (true) break;

					case 16:
						this.state = 17;
						parent._merp._toastmessageshow2("撤审成功！",anywheresoftware.b4a.keywords.Common.False);
						parent._cmdrefresh();
						if (true) break;

					case 17:
						this.state = 24;
						// The record is logged as LO001-LO002 under the current user only after a
						// successful unapprove.
						_run._cmdsavelog("2","9",parent._m_programid,parent._erppublic._landinguserno,_mlo001+"-"+_mlo002,"");
						Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
						return;
					case 19:
						this.state = 20;
						if (true) break;

					case 20:
						this.state = 23;
						// With _mnoshow true, failures complete with false and show no dialog.
						if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) { 
							this.state = 22;
						}if (true) break;

					case 22:
						this.state = 23;
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"撤审失败","确定","","",com.zenbelio.lib.erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
						this.state = 37;
						return;
					case 37:
						this.state = 23;
						_answer = (Integer) result[0];
						if (true) break;

					case 23:
						this.state = 24;
						Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
						return;
					case 24:
						this.state = 31;
						if (true) break;

					case 26:
						this.state = 27;
						if (true) break;

					case 27:
						this.state = 30;
						if (_mnoshow == anywheresoftware.b4a.keywords.Common.False) { 
							this.state = 29;
						}if (true) break;

					case 29:
						this.state = 30;
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","撤审失败","确定","","",com.zenbelio.lib.erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
						this.state = 38;
						return;
					case 38:
						this.state = 30;
						_answer = (Integer) result[0];
						if (true) break;

					case 30:
						this.state = 31;
						Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
						return;
					case 31:
						this.state = 34;
						if (true) break;

					case 33:
						this.state = 34;
						this.catchState = 0;
						Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
						return;

					case 34:
						this.state = -1;
						this.catchState = 0;
						if (true) break;
					}
				}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
    }

    // Loads the grid layout settings of this program; completes with true on success.
    public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
		public ResumableSub_funGetObjAry(com.pelrador.sfc.sfcg11 parent) {
			this.parent = parent;
		}
		com.pelrador.sfc.sfcg11 parent;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		erp80.library.erprun _run = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		String _resustr = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
				while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
						state = 1;
						this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
						_run = new erp80.library.erprun();
						_temprs = new anywheresoftware.b4a.objects.collections.Map();
						if (true) break;

					case 1:
						state = 10;
						catchState = 9;
						this.state = 3;
						if (true) break;

					case 3:
						this.state = 4;
						this.catchState = 9;
						_run._initialize(ba);
						// The list is emptied before the query, so it stays empty when no settings
						// row is found.
						parent._m_objary.Initialize();
						_sb.Initialize();
						_sb.Append("\t").Append("SFCG11");
						_sb.Append("\t").Append("0");
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
						this.state = 11;
						return;
					case 11:
						this.state = 4;
						_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
						if (true) break;

					case 4:
						this.state = 7;
						// Without a settings row, the join, field and name values keep their
						// previous contents, but the grid fields below are still requested.
						if (_listrs.getSize()>1) { 
							this.state = 6;
						}if (true) break;

					case 6:
						this.state = 7;
						_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
						parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get("0"));
						_sb.Initialize();
						// Builds "<grid>.GroupNo,<grid>.Creator,<grid>.FLag<col1>", using
						// _m_bootgrid as the prefix.
						_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
						_sb.Append(parent._m_bootgrid).Append(".Creator,");
						_sb.Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get("1")));
						parent._mopenfields = _sb.ToString();
						// Two leading commas add two empty entries in front. For example "A,B"
						// becomes ["", "", "A", "B"], and _mopennamelen is 3, the last index.
						parent._mopennameary = anywheresoftware.b4a.keywords.Common.Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get("2")));
						parent._mopennamelen = (int) (parent._mopennameary.length-1);
						parent._m_objary.Initialize();
						// Column 3 holds one object entry per line.
						parent._m_objary.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\n",BA.ObjectToString(_temprs.Get("3")))));
						parent._mtopspace = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_temprs.Get("4")));
						parent._mapprovedxy = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_temprs.Get("5")));
						if (true) break;

					case 7:
						this.state = 10;
						_sb.Initialize();
						// The first value is the twips-to-dip factor. It is followed by three
						// groups of program id, grid name and "1", for SFCLP, SFCLQ and SFCLR in
						// that order.
						_sb.Append("\t").Append(BA.NumberToString(parent._erppublic._twipstodip));
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append("SFCLP");
						_sb.Append("\t").Append("1");
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append("SFCLQ");
						_sb.Append("\t").Append("1");
						_sb.Append("\t").Append(parent._m_programid);
						_sb.Append("\t").Append("SFCLR");
						_sb.Append("\t").Append("1");
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString()));
						this.state = 12;
						return;
					case 12:
						this.state = 10;
						_resustr = (String) result[0];
						// The appended space keeps an empty last field from being dropped, because
						// split discards trailing empty entries. The fields are separated by
						// Chr(8).
						parent._mgridary = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),_resustr+" ");
						Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
						return;
					case 9:
						this.state = 10;
						this.catchState = 0;
						// A failure anywhere in the load is logged and reported as false; fields
						// already assigned keep their new values.
						parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
						Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
						return;

					case 10:
						this.state = -1;
						this.catchState = 0;
						if (true) break;
					}
				}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
    }

    // Reads the applicable type of a program and module; completes with it as a string.
    public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
		public ResumableSub_GetApplicaType(com.pelrador.sfc.sfcg11 parent,String _mprogramid,String _mmodulename,com.zenbelio.lib.erppublic._ftypereturn _mpara) {
			this.parent = parent;
			this._mprogramid = _mprogramid;
			this._mmodulename = _mmodulename;
			this._mpara = _mpara;
		}
		com.pelrador.sfc.sfcg11 parent;
		String _mprogramid;
		String _mmodulename;
		com.zenbelio.lib.erppublic._ftypereturn _mpara;
		String _mapptype = "";
		erp80.library.erprun _run = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
				while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
						state = 1;
						_run = new erp80.library.erprun();
						_temprs = new anywheresoftware.b4a.objects.collections.Map();
						_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
						// The global applicable type is the default, returned when no row matches
						// or the query fails.
						_mapptype = BA.NumberToString(parent._erppublic._applicatype);
						if (true) break;

					case 1:
						state = 12;
						catchState = 11;
						this.state = 3;
						if (true) break;

					case 3:
						this.state = 4;
						this.catchState = 11;
						_run._initialize(ba);
						_sb.Initialize();
						_sb.Append("\t").Append(_mprogramid);
						_sb.Append("\t").Append(_mmodulename);
						_sb.Append("\t").Append("Y");
						// Rows are sorted by MP007 descending, so index 1 is the match with the
						// highest MP007; only rows with MP005 = "Y" count.
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
						this.state = 13;
						return;
					case 13:
						this.state = 4;
						_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
						if (true) break;

					case 4:
						this.state = 9;
						if (_listrs.getSize()<2) { 
							this.state = 6;
						}else {
							this.state = 8;
						}if (true) break;

					case 6:
						this.state = 9;
						// No matching row clears ReturnStr, while the type keeps its default.
						_mpara.ReturnStr = "";
						if (true) break;

					case 8:
						this.state = 9;
						_temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
						// Column 1 goes back through _mpara and column 0 becomes the returned
						// type.
						_mpara.ReturnStr = BA.ObjectToString(_temprs.Get("1"));
						_mapptype = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get("0")));
						if (true) break;

					case 9:
						this.state = 12;
						if (true) break;

					case 11:
						this.state = 12;
						this.catchState = 0;
						// An exception is logged and not rethrown; the sub still completes
						// normally through state 12 with the current type.
						parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
						if (true) break;

					case 12:
						this.state = -1;
						this.catchState = 0;
						// Every path, including the error path, ends here, so the sub always
						// completes with a string.
						Common.ReturnFromResumableSub(this,_mapptype);
						return;
					}
				}
				} catch (Exception e) {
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
