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
import erp80.library.erprun;
import java.util.Arrays;

public class mpst06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public long _mwidth = 0L;
    public long _mheight = 0L;
    public List _m_objary = null;
    public String[] _mgridary = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public erppublic _erppublic = null;

// Evaluates a formula on the server and returns it as a number.
public static class ResumableSub_Eval extends BA.ResumableSub {
public ResumableSub_Eval(mpst06 parent,String _formula) {
this.parent = parent;
this._formula = _formula;
}
mpst06 parent;
String _formula;
String _mvalue = "";
erprun _run = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

            case 0:
this.state = 1;
_mvalue = "";
break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
_run = new erprun();
_run._initialize(ba);
// Suspends until the server call raises "complete".
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(1),"ErpPublic","Eval","\t"+_formula));
this.state = 7;
return;

case 7:
this.state = 6;
_mvalue = (String) result[0];
break;

case 5:
this.state = 6;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
break;

case 6:
this.state = -1;
this.catchState = 0;
// On failure the value is still "" and is passed through _val like any server result.
Common.ReturnFromResumableSub(this,erppublic._val(ba,_mvalue));
return;

            }
        } catch (Exception e) {
            // With catchState 0 there is no handler for the current state, so the exception
            // propagates to the caller.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            // Stored so the catch state can read it through LastException.
            ba.setLastException(e);
        }
    }
}
}

// Loads the object list and the grid field definitions; returns True on success.
public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
public ResumableSub_funGetObjAry(mpst06 parent) {
this.parent = parent;
}
mpst06 parent;
StringBuilderWrapper _sb = null;
erprun _run = null;
Map _temprs = null;
List _listrs = null;
String _mlastwidth = "";
String[] _c = null;
String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

            case 0:
this.state = 1;
_sb = new StringBuilderWrapper();
_run = new erprun();
_temprs = new Map();
break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 9;
_run._initialize(ba);
// Cleared before the query, so a failure anywhere below leaves the object list empty rather than
// stale.
parent._m_objary.Initialize();
_sb.Initialize();
_sb.Append("\t").Append("MPST06");
_sb.Append("\t").Append("0");
// The two tab-separated values bind to @0 and @1 in order.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB010,SB016 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
this.state = 11;
return;

case 11:
this.state = 4;
_listrs = (List) result[0];
break;

case 4:
this.state = 7;
// Only row 1 is read, so the list needs more than one row. Otherwise the object list stays empty
// from the Initialize above.
if (_listrs.getSize()>1) {
this.state = 6;
}
break;

case 6:
this.state = 7;
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
parent._m_objary.Initialize();
// Column "0" of that row holds one object per line.
parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",BA.ObjectToString(_temprs.Get("0")))));
break;

case 7:
this.state = 10;
Common.WaitFor("complete", ba, this, _run._readprivatedata(false,parent._m_programid,"2","\t",""));
this.state = 12;
return;

case 12:
this.state = 10;
_mlastwidth = (String) result[0];
// All twelve slots are sent in index order, and the unset ones go as empty fields. Their positions
// must not shift.
_c = new String[12];
Arrays.fill(_c,"");
_c[0] = "|  |Board|JK002|CMSAG.AG002|JK003|CMSAI.AI002|CMSAL.AH002|LEFT|TOP|WIDTH|HEIGHT|TIME|ZOOM|SELECT|TITLE|TILHEIGHT|TILTEXTCOLOR|TILBACKCOLOR|BACKHOUR|ROWHEIGHT|COLWIDTH|WHERE|SHOWALL|STANDARD|PARAMETER1|PARAMETER2|PARAMETER3";
_c[6] = "|No|\u770b\u677f\u7c7b\u578b|  |           |     |           |\u6307\u5b9a\u5de5\u4f4d\u53f7 |\u5de6  |\u9876 |\u5bbd   |\u9ad8    |\u5237\u65b0\u95f4\u9694|\u7f29\u653e\u7387|\u542f\u7528|\u663e\u793a\u6807\u9898|\u6807\u9898\u9ad8|\u6807\u9898\u989c\u8272|\u6807\u9898\u80cc\u666f\u8272|\u4ea4\u63a5\u65f6\u6570 |\u884c\u9ad8     |\u5217\u5bbd\u6bd4\u7387 |\u6761\u4ef6\u503c|\u8ba1\u5212\u5916\u663e\u793a|\u8fbe\u6807\u503c|\u8fbe\u6807\u989c\u8272|\u53c2\u65702|\u53c2\u65703";
_c[9] = "|  |       |  |           |     |           |0:CMSG05:CMSAH|||    |     |      |       |      |      |        |      |        |          |         |         |        |      |          |      |     |     | ";
_c[4] = "| |,0:机台完成率,1:检品完成率,2:后道完成率,4:出货完成率,5:订单完成率||||||,,0,[:Width]*0.499,[:Width]*0.502|,,0,[:Height]*0.5|,,[:Width],[:Width]*0.499|,,[:Height],[:Height]*0.9|,,3:三秒,5:5秒,10:十秒|1|,Y,N||,,[:Height]*0.1,[:Height]*0.15|,,16777215:白,2588671:橙|,,16777215:白,2588671:橙,15111776:蓝||,,[:Height]*0.1||,,AH001<>'32'|,Y,N|,,86,90,100|,,4342513/5363350:红/绿,16777215/5363350:白/绿,0/5363350:无/绿||";
_c[5] = "|  |     |     |           |     |           |         |    |   |     |      |60|1|Y| | | | |2|60|0,10,20,20,20,20,20| |Y|100|||";
// Slot 8 carries the widths saved under private-data key "2" for this program.
_c[8] = _mlastwidth;
_sb.Initialize();
// Every argument string starts with a tab, and its fields follow in the fixed order the server
// call reads them.
_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip));
_sb.Append("\t").Append("11");
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append(_c[0]);
_sb.Append("\t").Append(_c[1]);
_sb.Append("\t").Append(_c[2]);
_sb.Append("\t").Append(_c[3]);
_sb.Append("\t").Append(_c[4]);
_sb.Append("\t").Append(_c[5]);
_sb.Append("\t").Append(_c[6]);
_sb.Append("\t").Append(_c[7]);
_sb.Append("\t").Append(_c[8]);
_sb.Append("\t").Append(_c[9]);
_sb.Append("\t").Append(_c[10]);
_sb.Append("\t").Append(_c[11]);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFieldsNew",_sb.ToString()));
this.state = 13;
return;

case 13:
this.state = 10;
_resustr = (String) result[0];
// Java's split drops trailing empty fields, so a space is appended to keep them. For example, "a"
// Chr(8) "b" Chr(8) plus " " gives "a", "b", " ".
parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr(8)),_resustr+" ");
Common.ReturnFromResumableSub(this,true);
return;

case 9:
this.state = 10;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
// On any exception the grid array keeps its previous value and the caller gets False.
Common.ReturnFromResumableSub(this,false);
return;

case 10:
this.state = -1;
this.catchState = 0;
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

// Replaces the size placeholders in the text and evaluates it on the server.
public static class ResumableSub_funTextToValue extends BA.ResumableSub {
public ResumableSub_funTextToValue(mpst06 parent,String _text) {
this.parent = parent;
this._text = _text;
}
mpst06 parent;
String _text;
erprun _run = null;
String _resuvalue = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

            case 0:
this.state = 1;
_run = new erprun();
_resuvalue = "";
break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
// Only the upper-case token "[:WIDTH]" is matched, so the text must carry the placeholder in upper
// case to be replaced by the current width.
_text = _text.replace("[:Width]".toUpperCase(),BA.NumberToString(parent._mwidth));
_text = _text.replace("[:Height]".toUpperCase(),BA.NumberToString(parent._mheight));
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(1),"ErpPublic","Eval",_text));
this.state = 7;
return;

case 7:
this.state = 6;
_resuvalue = (String) result[0];
break;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("13565961",BA.ObjectToString(Common.LastException(ba)),0);
break;

case 6:
this.state = -1;
this.catchState = 0;
// On failure this returns the raw "" string, and the result is never converted to a number here.
Common.ReturnFromResumableSub(this,_resuvalue);
return;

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
