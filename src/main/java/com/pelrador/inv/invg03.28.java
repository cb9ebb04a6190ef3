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
import erp80.library.erpinput;
import erp80.library.erprun;

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _m_programid = "";
    public erppublic _erppublic = null;

    public static class ResumableSub_UpFile2 extends BA.ResumableSub {
        invg03 parent;

        String key = "";
        byte[] fileBytes = null;
        StringUtils stringUtils = null;
        String fileDateTime = "";
        long fileTime = 0L;
        Map params = null;
        JSONParser.JSONGenerator jsonGenerator = null;
        String result = "";
        String sql = "";
        StringBuilderWrapper connectionBuilder = null;
        String recordKey = "";
        String createDate = "";
        String remarks = "";
        erprun run = null;
        String defaultRemark = "";
        erpinput input = null;
        erppublic._ftypereturn dialogResult = null;
        httpjob aspJob = null;
        httpjob completedJob = null;

        public ResumableSub_UpFile2(invg03 parent, String gridName0, String fieldsName0, String path0, String fileName0, int width0, int height0, String loadFieldsKey0, String programId0) {
            this.parent = parent;
            this.gridName = gridName0;
            this.fieldsName = fieldsName0;
            this.path = path0;
            this.fileName = fileName0;
            this.width = width0;
            this.height = height0;
            this.loadFieldsKey = loadFieldsKey0;
            this.programId = programId0;
        }

        String gridName;
        String fieldsName;
        String path;
        String fileName;
        int width;
        int height;
        String loadFieldsKey;
        String programId;

        @Override
        public void resume(BA ba, Object[] args) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            state = 1;
                            this.key = "";
                            this.fileBytes = new byte[0];
                            this.stringUtils = new StringUtils();
                            this.fileDateTime = "";
                            this.fileTime = 0L;
                            this.params = new Map();
                            this.jsonGenerator = new JSONParser.JSONGenerator();
                            this.result = "";
                            this.sql = "";
                            this.connectionBuilder = new StringBuilderWrapper();
                            this.recordKey = "";
                            this.createDate = "";
                            this.remarks = "";
                            continue;
                        case 1:
                            // try
                            this.state = 36;
                            this.catchState = 35;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 35;
                            this.recordKey = parent._getobjectvalue("CB001", (byte) (0));
                            this.run = new erprun();
                            this.run._initialize(ba);
                            this.defaultRemark = "";
                            Common.WaitFor("complete", ba, this, run._readprivatedata(false, parent._m_programid, BA.NumberToString(23), "", ""));
                            this.state = 40;
                            return;
                        case 40:
                            this.state = 4;
                            this.defaultRemark = (String) args[0];
                            this.input = new erpinput();
                            this.input._initialize(ba, parent, "");
                            Common.WaitFor("complete", ba, this, input._show("请输入图档备注信息", (byte) (0), 1, "", "", "", 0, defaultRemark, "", "", false, "", "", "", "", "", Common.Null));
                            this.state = 41;
                            return;
                        case 41:
                            this.state = 4;
                            this.dialogResult = (erppublic._ftypereturn) args[0];
                            continue;
                        case 4:
                            // if
                            this.state = 11;
                            if (dialogResult.Sure) {
                                this.state = 6;
                            }
                            continue;
                        case 6:
                            this.state = 7;
                            this.remarks = dialogResult.ReturnStr;
                            continue;
                        case 7:
                            // if
                            this.state = 10;
                            if (remarks.length() > 0) {
                                this.state = 9;
                            }
                            continue;
                        case 9:
                            this.state = 10;
                            run._saveprivatedata(false, parent._m_programid, BA.NumberToString(23), remarks, "");
                            continue;
                        case 10:
                            this.state = 11;
                            continue;
                        case 11:
                            this.state = 12;
                            Common.WaitFor("complete", ba, this, run._asp1(BA.NumberToString(0), (byte) 1, "SELECT CreateDate FROM INVCB WHERE CB001=@0", "\t" + recordKey));
                            this.state = 42;
                            return;
                        case 42:
                            this.state = 12;
                            this.createDate = (String) args[0];
                            continue;
                        case 12:
                            // if
                            this.state = 17;
                            if (createDate.length() == 0) {
                                this.state = 14;
                            }
                            continue;
                        case 14:
                            // return
                            this.state = 17;
                            Common.ReturnFromResumableSub(this, this.result);
                            return;
                        case 17:
                            this.state = 18;
                            this.key = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
                            // tab-separated connection settings, encrypted with the current year as key
                            this.connectionBuilder.Initialize();
                            this.connectionBuilder.Append(("\t")).Append(erppublic._aspnetmssql).Append(("\t")).Append(erppublic._openservermdb).Append(("\t")).Append(erppublic._openservername).Append(("\t")).Append(erppublic._openserverpwd).Append(("\t")).Append(erppublic._aspnetmssql).Append(("\t")).Append(erppublic._openusermdb).Append(("\t")).Append(erppublic._openusername).Append(("\t")).Append(erppublic._openuserpwd).Append(("\t")).Append(BA.NumberToString(erppublic._applicatype)).Append(("\t")).Append(erppublic._landinguserno).Append(("\t")).Append(erppublic._landinggroup).Append(("\t")).Append(erppublic._languagegrid).Append(("\t")).Append(BA.NumberToString(erppublic._languagesql)).Append(("\t")).Append(erppublic._enterpriseno).Append(("\t")).Append(erppublic._landingusername).Append(("\t")).Append(BA.ObjectToString(erppublic._landingsuperuser)).Append(("\t")).Append(BA.NumberToString(erppublic._biggbid)).Append(("\t")).Append(BA.NumberToString(erppublic._maximumcount)).Append(("\t")).Append(erppublic._landingworkno);
                            sql = connectionBuilder.ToString();
                            connectionBuilder.Initialize();
                            sql = erppublic._textaddpwd(ba, sql, key, "UTF8");
                            continue;
                        case 18:
                            // if
                            this.state = 21;
                            if (fileName.length() > 0) {
                                this.state = 20;
                            }
                            continue;
                        case 20:
                            this.state = 21;
                            fileBytes = Bit.InputStreamToBytes(File.OpenInput(path, fileName).getObject());
                            DateTime.setDateFormat("yyyy-MM-dd");
                            DateTime.setTimeFormat("HH:mm:ss");
                            fileTime = File.LastModified(path, fileName);
                            fileDateTime = DateTime.Date(fileTime) + " " + DateTime.Time(fileTime);
                            Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence(erppublic._strformat(ba, "正在上传{0}文档...", fileName)), false);
                            continue;
                        case 21:
                            this.state = 22;
                            params.Initialize();
                            params.Put("Sql", sql);
                            params.Put("Grid", gridName);
                            params.Put("Fields", remarks);
                            params.Put("File", fileName);
                            params.Put("Width", width);
                            params.Put("Height", height);
                            params.Put("FieldsKey", loadFieldsKey);
                            params.Put("Key", recordKey);
                            params.Put("CreateDate", createDate);
                            params.Put("FileDate", fileDateTime);
                            params.Put("ProgramID", programId);
                            params.Put("BackColor", -1);
                            continue;
                        case 22:
                            // if
                            this.state = 27;
                            if (fileBytes.length > 1) {
                                this.state = 24;
                            } else {
                                this.state = 26;
                            }
                            continue;
                        case 24:
                            this.state = 27;
                            params.Put("Data", stringUtils.EncodeBase64(fileBytes));
                            continue;
                        case 26:
                            this.state = 27;
                            params.Put("Data", "");
                            continue;
                        case 27:
                            this.state = 28;
                            jsonGenerator.Initialize(params);
                            aspJob = new httpjob();
                            aspJob._initialize(ba, "", parent);
                            aspJob._postbytes(erppublic._aspnetserver + "/UpFile.aspx", jsonGenerator.ToString().getBytes("UTF8"));
                            aspJob._getrequest().SetContentType("application/json");
                            aspJob._getrequest().setTimeout((int) (5 * 60 * 1000));
                            Common.WaitFor("jobdone", ba, this, aspJob);
                            this.state = 43;
                            return;
                        case 43:
                            this.state = 28;
                            this.completedJob = (httpjob) args[0];
                            continue;
                        case 28:
                            // if
                            this.state = 33;
                            if (completedJob._success) {
                                this.state = 30;
                            } else {
                                this.state = 32;
                            }
                            continue;
                        case 30:
                            this.state = 33;
                            result = aspJob._getstring();
                            continue;
                        case 32:
                            this.state = 33;
                            result = aspJob._errormessage;
                            continue;
                        case 33:
                            this.state = 36;
                            aspJob._release();
                            continue;
                        case 35:
                            // catch
                            this.state = 36;
                            this.catchState = 0;
                            Common.LogImpl("5177452", erppublic._logerror2(ba, Common.LastException(ba)), 0);
                            continue;
                        case 36:
                            this.state = 39;
                            this.catchState = 0;
                            if (fileName.length() > 0) {
                                this.state = 38;
                            }
                            continue;
                        case 38:
                            this.state = 39;
                            Common.ProgressDialogHide();
                            continue;
                        case 39:
                            // return
                            this.state = -1;
                            Common.ReturnFromResumableSub(this, this.result);
                            return;
                        default:
                            continue;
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
