package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;
import com.pelrador.httpjob;

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public erppublic _erppublic = null;

	// Uploads a file (Base64 encoded) together with its grid/field metadata and the
	// encrypted connection settings to the server; returns the server's reply or error message.
	public static class ResumableSub_UpFile extends BA.ResumableSub {
		String _mkey = "";
		byte[] _d = null;
		StringUtils _su = null;
		String _mfiledatetime = "";
		long _t = 0L;
		Map _mmap = null;
		JSONParser.JSONGenerator _json = null;
		String _result = "";
		String _msql = "";
		StringBuilderWrapper _sb = null;
		httpjob _aspjob = null;
		httpjob _hjop = null;
		invg03 parent;
		String _gridname;
		String _fieldsname;
		String _mpath;
		String _mfilename;
		int _width;
		int _height;
		String _mloadfieldskey;
		String _thekey;
		String _mcreatedate;
		String _mprogramid;

		public ResumableSub_UpFile(invg03 parent, String gridname, String fieldsname, String mpath, String mfilename,
				int width, int height, String mloadfieldskey, String thekey, String mcreatedate, String mprogramid) {
			this.parent = parent;
			_gridname = gridname;
			_fieldsname = fieldsname;
			_mpath = mpath;
			_mfilename = mfilename;
			_width = width;
			_height = height;
			_mloadfieldskey = mloadfieldskey;
			_thekey = thekey;
			_mcreatedate = mcreatedate;
			_mprogramid = mprogramid;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								Common.ReturnFromResumableSub(this, null);
								return;
							case 0:
								state = 1;
								_mkey = "";
								_d = new byte[0];
								_su = new StringUtils();
								_mfiledatetime = "";
								_t = 0L;
								_mmap = new Map();
								_json = new JSONParser.JSONGenerator();
								_result = "";
								_msql = "";
								_sb = new StringBuilderWrapper();
								continue;
							case 1:
								// try
								state = 22;
								catchState = 21;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 21;
								// the current year is the key for the connection settings
								_mkey = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
								_sb.Initialize();
								_sb.Append("\t").Append(erppublic._aspnetmssql);
								_sb.Append("\t").Append(erppublic._openservermdb);
								_sb.Append("\t").Append(erppublic._openservername);
								_sb.Append("\t").Append(erppublic._openserverpwd);
								_sb.Append("\t").Append(erppublic._aspnetmssql);
								_sb.Append("\t").Append(erppublic._openusermdb);
								_sb.Append("\t").Append(erppublic._openusername);
								_sb.Append("\t").Append(erppublic._openuserpwd);
								_sb.Append("\t").Append(BA.NumberToString(erppublic._applicatype));
								_sb.Append("\t").Append(erppublic._landinguserno);
								_sb.Append("\t").Append(erppublic._landinggroup);
								_sb.Append("\t").Append(erppublic._languagegrid);
								_sb.Append("\t").Append(BA.NumberToString(erppublic._languagesql));
								_sb.Append("\t").Append(erppublic._enterpriseno);
								_sb.Append("\t").Append(erppublic._landingusername);
								_sb.Append("\t").Append(BA.ObjectToString(erppublic._landingsuperuser));
								_sb.Append("\t").Append(BA.NumberToString(erppublic._biggbid));
								_sb.Append("\t").Append(BA.NumberToString(erppublic._maximumcount));
								_sb.Append("\t").Append(erppublic._landingworkno);
								_msql = _sb.ToString();
								_sb.Initialize();
								_msql = erppublic._textaddpwd(ba, _msql, _mkey, "UTF8");
								continue;
							case 4:
								state = 7;
								if (_mfilename.length() > 0) {
									state = 6;
								}
								continue;
							case 6:
								state = 7;
								_d = Bit.InputStreamToBytes(File.OpenInput(_mpath, _mfilename).getObject());
								DateTime.setDateFormat("yyyy-MM-dd");
								DateTime.setTimeFormat("HH:mm:ss");
								_t = File.LastModified(_mpath, _mfilename);
								_mfiledatetime = DateTime.Date(_t) + " " + DateTime.Time(_t);
								Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence(erppublic._strformat(ba,
										"\u6b63\u5728\u4e0a\u4f20{0}\u6587\u6863...", _mfilename)), false);
								continue;
							case 7:
								state = 8;
								_mmap.Initialize();
								_mmap.Put("Sql", _msql);
								_mmap.Put("Grid", _gridname);
								_mmap.Put("Fields", _fieldsname);
								_mmap.Put("File", _mfilename);
								_mmap.Put("Width", _width);
								_mmap.Put("Height", _height);
								_mmap.Put("FieldsKey", _mloadfieldskey);
								_mmap.Put("Key", _thekey);
								_mmap.Put("CreateDate", _mcreatedate);
								_mmap.Put("FileDate", _mfiledatetime);
								_mmap.Put("ProgramID", _mprogramid);
								_mmap.Put("BackColor", -1);
								continue;
							case 8:
								state = 13;
								if (_d.length > 1) {
									state = 10;
									continue;
								}
								state = 12;
								continue;
							case 10:
								state = 13;
								_mmap.Put("Data", _su.EncodeBase64(_d));
								continue;
							case 12:
								state = 13;
								_mmap.Put("Data", "");
								continue;
							case 13:
								state = 14;
								_json.Initialize(_mmap);
								_aspjob = new httpjob();
								_aspjob._initialize(ba, "", parent);
								_aspjob._postbytes(erppublic._aspnetserver + "/UpFile.aspx",
										_json.ToString().getBytes("UTF8"));
								_aspjob._getrequest().SetContentType("application/json");
								_aspjob._getrequest().setTimeout(300000);
								Common.WaitFor("jobdone", ba, this, _aspjob);
								state = 26;
								return;
							case 14:
								state = 19;
								if (_hjop._success) {
									state = 16;
									continue;
								}
								state = 18;
								continue;
							case 16:
								state = 19;
								_result = _aspjob._getstring();
								continue;
							case 18:
								state = 19;
								_result = _aspjob._errormessage;
								continue;
							case 19:
								state = 22;
								_aspjob._release();
								continue;
							case 21:
								// catch
								state = 22;
								catchState = 0;
								Common.LogImpl("5242965", erppublic._logerror2(ba, Common.LastException(ba)), 0);
								continue;
							case 22:
								state = 25;
								catchState = 0;
								if (_mfilename.length() > 0) {
									state = 24;
								}
								continue;
							case 24:
								state = 25;
								Common.ProgressDialogHide();
								continue;
							case 25:
								state = -1;
								Common.ReturnFromResumableSub(this, _result);
								return;
							case 26:
								// resumed after JobDone
								state = 14;
								_hjop = (httpjob) result[0];
								continue;
							default:
								continue;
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
