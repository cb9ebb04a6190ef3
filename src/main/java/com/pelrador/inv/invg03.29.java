package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.zenbelio.lib.erppublic;
import com.pelrador.httpjob;
import erp80.library.erpinput;
import erp80.library.erprun;

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
   
	public Common __c = null;
	 public String _m_programid = "";

	public erppublic _erppublic = null;
    public static class ResumableSub_UpFile3 extends BA.ResumableSub {
        public ResumableSub_UpFile3(com.pelrador.inv.invg03 parent,String _gridname,String _fieldsname,String _mpath,String _mfilename,int _width,
                int _height,String _mloadfieldskey,String _mprogramid) {
            this.parent = parent;
        this._gridname = _gridname;
        this._fieldsname = _fieldsname;
        this._mpath = _mpath;
        this._mfilename = _mfilename;
        this._width = _width;
        this._height = _height;
        this._mloadfieldskey = _mloadfieldskey;
        this._mprogramid = _mprogramid;
        }
        com.pelrador.inv.invg03 parent;
        String _gridname;
        String _fieldsname;
        String _mpath;
        String _mfilename;
        int _width;
        int _height;
        String _mloadfieldskey;
        String _mprogramid;
        String _mkey = "";
        byte[] _b = null;
        anywheresoftware.b4a.objects.StringUtils _su = null;
        String _mfiledatetime = "";
        long _timedate = 0L;
        anywheresoftware.b4a.objects.collections.Map _aspdata = null;
        anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
        String _result = "";
        String _msql = "";
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sqla = null;
        String _thekey = "";
        String _mcreatedate = "";
        String _mremarks = "";
        anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
        int _metadata_key_video_height = 0;
        int _metadata_key_video_width = 0;
        Object _o = null;
        erprun _run = null;
        String _message = "";
        erpinput _minput = null;
        erppublic._ftypereturn _resu = null;
        httpjob _aspjob = null;
        httpjob _j = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        state = 1;
                        _mkey = "";
                        _b = new byte[(int) (0)];
                        _su = new anywheresoftware.b4a.objects.StringUtils();
                        _mfiledatetime = "";
                        _timedate = 0L;
                        _aspdata = new anywheresoftware.b4a.objects.collections.Map();
                        _json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
                        _result = "";
                        _msql = "";
                        _sqla = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                        _thekey = "";
                        _mcreatedate = "";
                        _mremarks = "";
                        _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
                        // MediaMetadataRetriever keys for the video height and width
                        _metadata_key_video_height = (int) (19);
                        _metadata_key_video_width = (int) (18);
                        _r.Target = _o = _r.CreateObject("android.media.MediaMetadataRetriever");
                        if (true) break;
                    case 1:
                        this.state = 6;
                        this.catchState = 5;
                        this.state = 3;
                        if (true) break;
                    case 3:
                        this.state = 6;
                        this.catchState = 5;
                        _r.RunMethod2("setDataSource",anywheresoftware.b4a.keywords.Common.File.Combine(_mpath,_mfilename),"java.lang.String");
                        _width = (int)(BA.ObjectToNumber(_r.RunMethod2("extractMetadata",BA.NumberToString(_metadata_key_video_width),"java.lang.int")));
                        _height = (int)(BA.ObjectToNumber(_r.RunMethod2("extractMetadata",BA.NumberToString(_metadata_key_video_height),"java.lang.int")));
                        if (true) break;

                case 5:
                // the size could not be read
                this.state = 6;
                this.catchState = 0;
                _width = (int) (0);
                _height = (int) (0);
                 if (true) break;

                case 6:
                this.state = 47;
                this.catchState = 0;
                this.catchState = 46;
                this.state = 8;
                if (true) break;

                case 8:
                this.state = 9;
                this.catchState = 46;
                _thekey = parent._getobjectvalue("CB001",(byte) 0);
                _run = new erprun();
                _run._initialize(ba);
                _message = "";
                anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._readprivatedata(anywheresoftware.b4a.keywords.Common.False,parent._m_programid,BA.NumberToString(23),"",""));
                this.state = 51;
                return;
                case 51:
                this.state = 9;
                _message = (String) result[0];
                _minput = new erpinput();
                _minput._initialize(ba,parent,"");
                // ask for the remarks, prefilled with the last saved ones
                anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _minput._show("请输入图档备注信息",(byte) 0,(int) (1),"","","",(int) (0),_message,"","",anywheresoftware.b4a.keywords.Common.False,"","","","","",anywheresoftware.b4a.keywords.Common.Null));
                this.state = 52;
                return;
                case 52:
                this.state = 9;
                _resu = (erppublic._ftypereturn) result[0];
                if (true) break;

                case 9:
                this.state = 16;
                if (_resu.Sure==anywheresoftware.b4a.keywords.Common.True) { 
                this.state = 11;
                }if (true) break;

                case 11:
                this.state = 12;
                _mremarks = _resu.ReturnStr;
                if (true) break;

                case 12:
                this.state = 15;
                if (_mremarks.length()>0) { 
                this.state = 14;
                }if (true) break;

                case 14:
                this.state = 15;
                _run._saveprivatedata(anywheresoftware.b4a.keywords.Common.False,parent._m_programid,BA.NumberToString(23),_mremarks,"");
                 if (true) break;

                case 15:
                this.state = 16;
                 if (true) break;

                case 16:
                this.state = 17;
                anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT CreateDate FROM INVCB WHERE CB001=@0","\t"+_thekey));
                this.state = 53;
                return;
                case 53:
                this.state = 17;
                _mcreatedate = (String) result[0];
                if (true) break;

                case 17:
                this.state = 22;
                if (_mcreatedate.length()==0) { 
                this.state = 19;
                }if (true) break;

                case 19:
                this.state = 22;
                anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_result);
                return;

                case 22:
                this.state = 23;
                // connection settings, tab separated and encrypted with the current year as key
                _mkey = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
                _sqla.Initialize();
                _sqla.Append("\t"+parent._erppublic._aspnetmssql);
                _sqla.Append("\t"+parent._erppublic._openservermdb);
                _sqla.Append("\t"+parent._erppublic._openservername);
                _sqla.Append("\t"+parent._erppublic._openserverpwd);
                _sqla.Append("\t"+parent._erppublic._aspnetmssql);
                _sqla.Append("\t"+parent._erppublic._openusermdb);
                _sqla.Append("\t"+parent._erppublic._openusername);
                _sqla.Append("\t"+parent._erppublic._openuserpwd);
                _sqla.Append("\t"+BA.NumberToString(parent._erppublic._applicatype));
                _sqla.Append("\t"+parent._erppublic._landinguserno);
                _sqla.Append("\t"+parent._erppublic._landinggroup);
                _sqla.Append("\t"+parent._erppublic._languagegrid);
                _sqla.Append("\t"+BA.NumberToString(parent._erppublic._languagesql));
                _sqla.Append("\t"+parent._erppublic._enterpriseno);
                _sqla.Append("\t"+parent._erppublic._landingusername);
                _sqla.Append("\t"+BA.ObjectToString(parent._erppublic._landingsuperuser));
                _sqla.Append("\t"+BA.NumberToString(parent._erppublic._biggbid));
                _sqla.Append("\t"+BA.NumberToString(parent._erppublic._maximumcount));
                _sqla.Append("\t"+parent._erppublic._landingworkno);
                _msql = _sqla.ToString();
                _sqla.Initialize();
                _msql = parent._erppublic._textaddpwd(ba,_msql,_mkey,"UTF8");
                if (true) break;

                case 23:
                this.state = 26;
                if (_mfilename.length()>0) { 
                this.state = 25;
                }if (true) break;

                case 25:
                this.state = 26;
                _b = anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes(anywheresoftware.b4a.keywords.Common.File.OpenInput(_mpath,_mfilename).getObject());
                anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
                anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
                _timedate = anywheresoftware.b4a.keywords.Common.File.LastModified(_mpath,_mfilename);
                _mfiledatetime = anywheresoftware.b4a.keywords.Common.DateTime.Date(_timedate)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_timedate);
                anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(parent._erppublic._strformat(ba,"正在上传{0}文档...",_mfilename)),anywheresoftware.b4a.keywords.Common.False);
                 if (true) break;

                case 26:
                this.state = 27;
                _aspdata.Initialize();
                _aspdata.Put((Object)("Sql"),(Object)(_msql));
                _aspdata.Put((Object)("Grid"),(Object)(_gridname));
                _aspdata.Put((Object)("Fields"),(Object)(_mremarks));
                _aspdata.Put((Object)("File"),(Object)(_mfilename));
                _aspdata.Put((Object)("Width"),(Object)(_width));
                _aspdata.Put((Object)("Height"),(Object)(_height));
                _aspdata.Put((Object)("FieldsKey"),(Object)(_mloadfieldskey));
                _aspdata.Put((Object)("Key"),(Object)(_thekey));
                _aspdata.Put((Object)("CreateDate"),(Object)(_mcreatedate));
                _aspdata.Put((Object)("FileDate"),(Object)(_mfiledatetime));
                _aspdata.Put((Object)("ProgramID"),(Object)(_mprogramid));
                _aspdata.Put((Object)("BackColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
                if (true) break;

                case 27:
                this.state = 32;
                if (_b.length>1) { 
                this.state = 29;
                }else {
                this.state = 31;
                }if (true) break;

                case 29:
                this.state = 32;
                _aspdata.Put((Object)("Data"),(Object)(_su.EncodeBase64(_b)));
                 if (true) break;

                case 31:
                this.state = 32;
                _aspdata.Put((Object)("Data"),(Object)(""));
                 if (true) break;

                case 32:
                this.state = 33;
                _json.Initialize(_aspdata);
                _aspjob = new httpjob();
                _aspjob._initialize(ba,"",parent);
                _aspjob._postbytes(parent._erppublic._aspnetserver+"/UpFile.aspx",_json.ToString().getBytes("UTF8"));
                _aspjob._getrequest().SetContentType("application/json");
                _aspjob._getrequest().setTimeout((int) (300*1000*10));
                anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _aspjob);
                this.state = 54;
                return;
                case 54:
                this.state = 33;
                _j = (httpjob) result[0];
                if (true) break;

                case 33:
                this.state = 44;
                if (_j._success==anywheresoftware.b4a.keywords.Common.True) { 
                this.state = 35;
                }else {
                this.state = 43;
                }if (true) break;

                case 35:
                this.state = 36;
                _result = _aspjob._getstring();
                if (true) break;

                case 36:
                // an empty reply counts as success
                this.state = 41;
                if (_result.length()==0) { 
                this.state = 38;
                }if (true) break;

                case 38:
                this.state = 41;
                _result = "1";
                 if (true) break;

                case 41:
                this.state = 44;
                 if (true) break;

                case 43:
                this.state = 44;
                _result = _aspjob._errormessage;
                 if (true) break;

                case 44:
                this.state = 47;
                _aspjob._release();
                if (true) break;

                case 46:
                this.state = 47;
                this.catchState = 0;
                anywheresoftware.b4a.keywords.Common.LogImpl("5111936",parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
                 if (true) break;

                case 47:
                this.state = 50;
                this.catchState = 0;
                if (_mfilename.length()>0) { 
                this.state = 49;
                }if (true) break;

                case 49:
                this.state = 50;
                anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
                if (true) break;

                case 50:
                this.state = -1;
                anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_result);
                return;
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
