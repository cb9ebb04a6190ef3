package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erprun;

public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
	public String _mgridjoina = "";
    public String _mopenfields = "";
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public AHViewPager _mviewpager = null;
    public List _pagelimit = null;
    public List _m_objary = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String[] _mapprovedxy = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Un-approves the current record. It checks the page right, reads the key field list and
     * updates the record. Every path ends with true only on success and false otherwise. When
     * _mnoshow is true, all messages and the refresh are skipped.
     */
    public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		Map _temprs = null;
		String _mjm001 = "";
		String _mjm002 = "";
		List _listrs = null;
		String _mbootfieldskey = "";
		String _mmyfieldskey = "";
		String _msqlcmd = "";
		String _result1 = "";
		int _answer = 0;
		mpsg02 parent;
		boolean _mnoshow;

		public ResumableSub_cmdUnApproved(mpsg02 parent, boolean _mnoshow) {
			this.parent = parent;
			this._mnoshow = _mnoshow;
		}
		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			try {

					switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this,null);return;
						case 0:
							state = 1;
							break;

						case 1:
							//try
							this.state = 34;
							this.catchState = 33;
							this.state = 3;
							break;

						case 3:
							this.state = 4;
							this.catchState = 33;
							_run = new erprun();
							_sb = new StringBuilderWrapper();
							_temprs = new Map();
							_mjm001 = parent._getobjectvalue("JM001", (byte) 0);
							_mjm002 = parent._getobjectvalue("JM002", (byte) 0);
							break;

						case 4:
							//character 6 of the current page's limit string is the un-approve right
							this.state = 7;
							// The entry of _pagelimit at the current page index must be a number
							// indexing _m_arylimit. A limit string shorter than 6 characters
							// throws here, and the catch state then returns false.
							if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(5, 6).equals("Y")) { 
								this.state = 6;
							}
							break;

						case 6:
							this.state = 7;
							parent._merp._toastmessageshow2("尚未开通权限", false);
							Common.ReturnFromResumableSub(this, false);return;

						case 7:
							this.state = 8;
							_run._initialize(ba);
							_sb.Initialize();
							// Parameters are sent as one string, each value preceded by a tab. The
							// first value binds to @0.
							_sb.Append("\t").Append("MPSJN");
							Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString()));
							this.state = 35;
							return;

						case 8:
							//if
							this.state = 31;
							// Only the entry at index 1 is read, so a list of size 0 or 1 means no
							// record was found.
							if (_listrs.getSize()>1) { 
								this.state = 10;
							}else {
								this.state = 26;
							}
							break;

						case 10:
							this.state = 11;
							_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
							_mbootfieldskey = BA.ObjectToString(_temprs.Get("0"));
							_mmyfieldskey = BA.ObjectToString(_temprs.Get("1"));
							_sb.Initialize();
							_sb.Append("\t").Append("N");
							// The order of these appends must match the "?" order in the UPDATE:
							// the three SET values first, then the key values.
							_sb.Append("\t").Append(erppublic._landinguserno);
							_sb.Append("\t").Append(erppublic._getdati(ba, false, "", 1, ""));
							_sb.Append("\t").Append(parent._getobjectvalue("JM001", (byte) 0));
							_sb.Append("\t").Append(parent._getobjectvalue("JM002", (byte) 0));
							//key fields are joined by "+", each one becomes a "=?" condition
							_msqlcmd = "UPDATE "+parent._m_bootgrid+" SET JM005=?,JM006=?,JM007=? WHERE "+_mbootfieldskey.replace("+","=? AND ")+"=?";
							Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 2,erppublic._replace3(ba,_msqlcmd),_sb.ToString()));
							this.state = 36;
							return;

						case 11:
							this.state = 24;
							// Any result that parses above zero counts as success. Otherwise
							// _result1 itself is shown as the failure text.
							if (Double.parseDouble(erppublic._val(ba, _result1)) > 0.0) {
								this.state = 13;
							}else {
								this.state = 19;
							}
							break;

						case 13:
							this.state = 14;
							break;

						case 14:
							//if
							this.state = 17;
							if (!_mnoshow) { 
								this.state = 16;
							}
							break;

						case 16:
							this.state = 17;
							parent._merp._toastmessageshow2("撤审成功！", false);
							parent._cmdrefresh();
							break;

						case 17:
							this.state = 24;
							// The log is written on every success, even when _mnoshow suppresses
							// the message and refresh.
							_run._cmdsavelog("2","9",parent._m_programid,erppublic._landinguserno,_mjm001+"-"+_mjm002,"");
							Common.ReturnFromResumableSub(this, true);return;

						case 19:
							this.state = 20;
							break;

						case 20:
							//if
							this.state = 23;
							if (!_mnoshow) { 
								this.state = 22;
							}
							break;

						case 22:
							this.state = 23;
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(_result1,"撤审失败","确定","","",erppublic._getbmpfromxml(ba, "erp_msgbox16"),true));
							this.state = 37;
							return;

						case 23:
							this.state = 24;
							Common.ReturnFromResumableSub(this, false);return;

						case 24:
							this.state = 31;
							break;

						case 26:
							this.state = 27;
							break;

						case 27:
							//if
							this.state = 30;
							if (!_mnoshow) { 
								this.state = 29;
							}
							break;

						case 29:
							this.state = 30;
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("没有找到相关资料！","撤审失败","确定","","",erppublic._getbmpfromxml(ba, "erp_msgbox16"),true));
							this.state = 38;
							return;

						case 30:
							this.state = 31;
							Common.ReturnFromResumableSub(this, false);return;

						case 31:
							this.state = 34;
							break;

						// Any exception in the try block ends the sub with false, and nothing is
						// logged here.
						case 33:
							//catch
							this.state = 34;
							this.catchState = 0;
							Common.ReturnFromResumableSub(this, false);return;

						case 34:
							this.state = -1;
							this.catchState = 0;
							break;

						case 35:
							this.state = 8;
							_listrs = (List) result[0];
							break;

						case 36:
							this.state = 11;
							_result1 = (String) result[0];
							break;

						case 37:
							this.state = 23;
							_answer = (Integer) result[0];
							break;

						case 38:
							this.state = 30;
							_answer = (Integer) result[0];
							break;
					}
				} catch (Exception e) {
					// With catchState 0 the exception leaves the sub. Otherwise execution resumes
					// at the catch state with the exception recorded.
					if (catchState == 0)
						throw e;
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
    /**
     * Loads the grid layout for this program. It returns true when the grid fields arrive and
     * false after logging an exception.
     */
    public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
		public ResumableSub_funGetObjAry(mpsg02 parent) {
			this.parent = parent;
		}
		mpsg02 parent;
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
							state = 1;
							_sb = new StringBuilderWrapper();
							_run = new erprun();
							_temprs = new Map();
							break;

						case 1:
							//try
							this.state = 10;
							this.catchState = 9;
							this.state = 3;
							break;

						case 3:
							this.state = 4;
							this.catchState = 9;
							_run._initialize(ba);
							// If no record is found, _m_objary stays empty and the other layout
							// fields keep their previous values.
							parent._m_objary.Initialize();
							_sb.Initialize();
							_sb.Append("\t").Append("MPSG02");
							_sb.Append("\t").Append("0");
							Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
							this.state = 11;
							return;

						case 4:
							//if
							this.state = 7;
							if (_listrs.getSize()>1) { 
								this.state = 6;
							}
							break;

						case 6:
							//the second entry (index 1) of the result list is the record
							this.state = 7;
							_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
							parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get("0"));
							_sb.Initialize();
							_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
							_sb.Append(parent._m_bootgrid).Append(".Creator,");
							// No comma is added before the field-1 value. A value "3" gives
							// "<grid>.FLag3".
							_sb.Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get("1")));
							parent._mopenfields = _sb.ToString();
							// The ",," prefix puts two empty entries first. "A,B" gives ["", "",
							// "A", "B"], so _mopennamelen is 3, the last index.
							parent._mopennameary = Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get("2")));
							parent._mopennamelen = parent._mopennameary.length-1;
							parent._m_objary.Initialize();
							parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",BA.ObjectToString(_temprs.Get("3")))));
							parent._mtopspace = Regex.Split(",",BA.ObjectToString(_temprs.Get("4")));
							parent._mapprovedxy = Regex.Split(",",BA.ObjectToString(_temprs.Get("5")));
							break;

						case 7:
							this.state = 10;
							_sb.Initialize();
							_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
							_sb.Append("\t").Append(parent._m_programid);
							_sb.Append("\t").Append("MPSJN");
							_sb.Append("\t").Append("1");
							Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString()));
							this.state = 12;
							return;

						case 9:
							//catch
							this.state = 10;
							this.catchState = 0;
							erppublic._logerror2(ba,Common.LastException(ba));
							Common.ReturnFromResumableSub(this, false);return;

						case 10:
							this.state = -1;
							this.catchState = 0;
							break;

						case 11:
							this.state = 4;
							_listrs = (List) result[0];
							break;

						case 12:
							this.state = 10;
							_resustr = (String) result[0];
							//grid fields are separated by Chr(8)
							parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)), _resustr + " ");
							Common.ReturnFromResumableSub(this, true);return;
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
	
    /**
     * Reads the type and return string for a program and module. It has no catch state, so
     * exceptions reach the caller.
     */
    public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
        public ResumableSub_GetApplicaType(mpsg02 parent, String _mprogramid, String _mmodulename, erppublic._ftypereturn _mprog_ary) {
            this.parent = parent;
            this._mprogramid = _mprogramid;
            this._mmodulename = _mmodulename;
            this._mpara = _mprog_ary;
        }
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        mpsg02 parent;
        String _mprogramid;
        String _mmodulename;
        erppublic._ftypereturn _mpara;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);return;
                    case 0:
                        state = 1;
                        _run = new erprun();
                        _temprs = new Map();
                        _sb = new StringBuilderWrapper();
                        _run._initialize(ba);
                        _sb.Initialize();
                        _sb.Append("\t").Append(_mprogramid);
                        _sb.Append("\t").Append(_mmodulename);
                        _sb.Append("\t").Append("Y");
                        // Rows are sorted by MP007 descending, and only the first row is read.
                        Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
                        this.state = 7;
                        return;
                    case 1:
                        //if
                        this.state = 6;
                        // With no row, ReturnStr is cleared and the default erppublic._applicatype
                        // is returned.
                        if (_listrs.getSize()< 2) { 
                            this.state = 3;
                        }else {
                            this.state = 5;
                        }
                        break;

                    case 3:
                        this.state = 6;
                        _mpara.ReturnStr = "";
                        Common.ReturnFromResumableSub(this,erppublic._applicatype);return;

                    case 5:
                        this.state = 6;
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                        _mpara.ReturnStr = BA.ObjectToString(_temprs.Get("1"));
                        // Field 1 goes back through _mpara, and field 0 is the returned value.
                        Common.ReturnFromResumableSub(this,erppublic._val(ba,BA.ObjectToString(_temprs.Get("0"))));return;

                    case 6:
                        this.state = -1;
                        break;

                    case 7:
                        this.state = 1;
                        _listrs = (List) result[0];
                        break;
                }
            }
        }
    }
}
