package com.pelrador.ams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erpopengrid;
import erp80.library.erprun;
import java.util.Arrays;

public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public String _mgridjoina = "";
public String _mopenfields = "";
public String[] _mopennameary = null;
public int _mopennamelen = 0;
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public anywheresoftware.b4a.objects.collections.List _m_objary = null;
public String[] _mtopspace = null;
public String[] _mapprovedxy = null;
public String _m_programid = "";
public String _m_bootgrid = "";
public com.zenbelio.system.erpsystem _merp = null;
public com.zenbelio.lib.erppublic _erppublic = null;

public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
    public ResumableSub_cmdUnApproved(com.pelrador.ams.amsg05 parent,boolean _mnoshow) {
        this.parent = parent;
        this._mnoshow = _mnoshow;
    }
    com.pelrador.ams.amsg05 parent;
    boolean _mnoshow;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        break;

                    case 1:
                        // State 6 is the exit after the try body and state 5 is the catch. The
                        // state assigned last decides where the loop continues.
                        this.state = 6;
                        this.catchState = 5;
                        this.state = 3;
                        break;

                    case 3:
                        this.state = 6;
                        this.catchState = 5;
                        break;

                    case 5:
                        //Catch
                        this.state = 6;
                        this.catchState = 0;
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    // The normal path passes through state -1 and completes with null. Only the
                    // catch state completes with false.
                    case 6:
                        this.state = -1;
                        this.catchState = 0;
                        break;
                }
            } catch (Exception e) {
                // A nonzero catchState sends the exception to the catch state. It is stored so
                // Common.LastException can read it there. Outside a try, catchState is 0 and the
                // exception propagates to the caller.
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
    public ResumableSub_funGetObjAry(com.pelrador.ams.amsg05 parent) {
        this.parent = parent;
    }
    com.pelrador.ams.amsg05 parent;
    StringBuilderWrapper _sb = null;
    erprun _run = null;
    anywheresoftware.b4a.objects.collections.Map _temprs = null;
    anywheresoftware.b4a.objects.collections.List _listrs = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        _sb = new StringBuilderWrapper();
                        _run = new erprun();
                        _temprs = new anywheresoftware.b4a.objects.collections.Map();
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
                        // Cleared before the query. When no row comes back, or the query throws,
                        // the list is left empty rather than holding the previous values.
                        parent._m_objary.Initialize();
                        _sb.Initialize();
                        _sb.Append("\t").Append("AMSG05");
                        _sb.Append("\t").Append("0");
                        Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
                        this.state = 11;
                        return;

                    case 11:
                        this.state = 4;
                        _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                        break;

                    case 4:
                        this.state = 7;
                        // Fields are read only from the entry at index 1. With one entry or none,
                        // the method still completes with true and leaves every other field
                        // unchanged.
                        if (_listrs.getSize()>1) { 
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        _temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (_listrs.Get((int) (1))));
                        //第一个字符是ASCII 32(空格)
                        parent._mgridjoina = " "+ BA.ObjectToString(_temprs.Get((Object)("0")));
                        _sb.Initialize();
                        _sb.Append(parent._m_bootgrid).Append(".GroupNo");
                        _sb.Append(",").Append(parent._m_bootgrid).Append(".Creator");
                        // The value of field 1 is appended straight after "FLag". Example: "2"
                        // gives "<grid>.FLag2" as the third field.
                        _sb.Append(",").Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
                        parent._mopenfields = _sb.ToString();
                        // The two leading commas put empty entries at indexes 0 and 1, so names
                        // start at index 2 and _mopennamelen is the last index. Example: "A,B"
                        // splits to ["","","A","B"], and the length is 3. The split drops trailing
                        // empty entries, so an empty field 2 gives an empty array and a length of
                        // -1.
                        parent._mopennameary = Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get((Object)("2"))));
                        parent._mopennamelen = parent._mopennameary.length-1;
                        parent._m_objary.Initialize();
                        parent._m_objary.AddAll(Common.ArrayToList(Regex.Split(BA.ObjectToString(Common.Chr((int) (10))),BA.ObjectToString(_temprs.Get((Object)("3"))))));
                        parent._mtopspace = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("4"))));
                        parent._mapprovedxy = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("5"))));
                        break;

                    case 7:
                        this.state = 10;
                        Common.ReturnFromResumableSub(this, true);
                        return;

                    case 9:
                        //Catch
                        this.state = 10;
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba,Common.LastException(ba));
                        Common.ReturnFromResumableSub(this, false);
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
public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
    public ResumableSub_GetApplicaType(com.pelrador.ams.amsg05 parent,String _mprogramid,String _mmodulename,com.zenbelio.lib.erppublic._ftypereturn _mpara) {
        this.parent = parent;
        this._mprogramid = _mprogramid;
        this._mmodulename = _mmodulename;
        this._mpara = _mpara;
    }
    com.pelrador.ams.amsg05 parent;
    String _mprogramid;
    String _mmodulename;
    com.zenbelio.lib.erppublic._ftypereturn _mpara;
    erprun _run = null;
    anywheresoftware.b4a.objects.collections.Map _temprs = null;
    anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
    anywheresoftware.b4a.objects.collections.List _listrs = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this, null);
                    return;

                case 0:
                    this.state = 1;
                    _run = new erprun();
                    _temprs = new anywheresoftware.b4a.objects.collections.Map();
                    _sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                    _run._initialize(ba);
                    _sb.Initialize();
                    _sb.Append("\t").Append(_mprogramid);
                    _sb.Append("\t").Append(_mmodulename);
                    _sb.Append("\t").Append("Y");
                    // Only the entry at index 1 is read, so the descending MP007 order decides
                    // which matching row supplies the result.
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
                    this.state = 7;
                    return;

                case 7:
                    this.state = 1;
                    _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                    break;

                case 1:
                    this.state = 6;
                    // With fewer than two entries, ReturnStr is cleared and the value in
                    // _erppublic._applicatype is returned unchanged.
                    if (_listrs.getSize()<2) { 
                        this.state = 3;
                    }else {
                        this.state = 5;
                    }
                    break;

                case 3:
                    this.state = 6;
                    _mpara.ReturnStr = "";
                    Common.ReturnFromResumableSub(this, parent._erppublic._applicatype);
                    return;

                case 5:
                    this.state = 6;
                    _temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (_listrs.Get((int) (1))));
                    // Field 1 (MP004) goes back through _mpara. Field 0 (MP003) is converted with
                    // _val and becomes the completion value. Nothing here catches exceptions, so a
                    // failed query reaches the caller.
                    _mpara.ReturnStr = BA.ObjectToString(_temprs.Get((Object)("1")));
                    Common.ReturnFromResumableSub(this, parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
                    return;

                case 6:
                    this.state = -1;
                    break;
            }
        }
    }
}
public static class ResumableSub_mSelectItem extends BA.ResumableSub {
    public ResumableSub_mSelectItem(com.pelrador.ams.amsg05 parent,long _mrow,String _mworkno) {
        this.parent = parent;
        this._mrow = _mrow;
        this._mworkno = _mworkno;
    }
    com.pelrador.ams.amsg05 parent;
    long _mrow;
    String _mworkno;
    long limitScan;
    long limitLines;
    long limitExisting;
    long stepScan;
    long stepLines;
    long stepExisting;
    String _a = "";
    String[] _c = null;
    String[] _d = null;
    anywheresoftware.b4a.objects.collections.List _e = null;
    int[] _f = null;
    long _i = 0L;
    long _j = 0L;
    long _x = 0L;
    long _y = 0L;
    long _w = 0L;
    String _vbcrlf = "";
    erpgrid _mgrid = null;
    erpopengrid _mopen = null;
    com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;
    anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
    erprun _run = null;
    anywheresoftware.b4a.objects.collections.List _listrs = null;
    anywheresoftware.b4a.objects.collections.Map _temprs = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
                    _a = "";
                    _c = new String[0];
                    Arrays.fill(_c, "");
                    _d = new String[0];
                    Arrays.fill(_d, "");
                    _e = new anywheresoftware.b4a.objects.collections.List();
                    _f = new int[6];
                    _i = 0L;
                    _j = 0L;
                    _x = 0L;
                    _y = 0L;
                    _w = 0L;
                    _vbcrlf = BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)));
                    _mgrid = new erpgrid();
                    _mopen = new erpopengrid();
                    _mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
                    _sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                    _mopen._initialize(ba,parent,"");
                    _mreturnvalue.Initialize();
                    break;

                case 1:
                    this.state = 10;
                    if (_mworkno.length()>0) { 
                        this.state = 3;
                    }else {
                        this.state = 9;
                    }
                    break;

                case 3:
                    this.state = 4;
                    _run = new erprun();
                    _run._initialize(ba);
                    _sb.Initialize();
                    _sb.Append("\t").Append(_mworkno);
                    Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AL001 [UI002],AL002 [CMSAL.AL002],AL006 [UI004],AJ002 [CMSAJ.AJ002],AL034 [UI006],AI002 FROM CMSAL LEFT JOIN CMSAJ ON AJ001=AL006 LEFT JOIN CMSAI ON AI001=AL004 WHERE CMSAL.AL001=@0",_sb.ToString()));
                    this.state = 49;
                    return;

                case 49:
                    this.state = 4;
                    _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                    break;

                case 4:
                    this.state = 7;
                    if (_listrs.getSize()<2) { 
                        this.state = 6;
                    }
                    break;

                case 6:
                    this.state = 7;
                    parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"没有找到{0}工号信息",_mworkno),"提示");
                    // Returning without WaitFor ends the sub here. State 7 never runs, so a list
                    // with fewer than two entries is never read at index 1.
                    return;

                case 7:
                    this.state = 10;
                    _temprs = new anywheresoftware.b4a.objects.collections.Map();
                    _temprs = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (_listrs.Get((int) (1))));
                    _sb.Initialize();
                    _sb.Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
                    _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
                    _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("2"))));
                    _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("3"))));
                    _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("4"))));
                    _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("5"))));
                    // Builds one tab-separated line in the same six-field layout the picker
                    // returns. That lets the loop below handle both sources alike.
                    _a = _sb.ToString();
                    _sb.Initialize();
                    break;

                case 9:
                    this.state = 10;
                    // The picker lists only CMSAL rows with AL018 below '3'. Its result is split
                    // below, first on CR LF into lines and then each line on tab.
                    Common.WaitFor("complete", ba, this, _mopen._openshow("CMSG08","CMSAL","","","","CMSAL.AL018<'3'","","SELECT AL001 [UI002],AL002 [CMSAL.AL002],AL006 [UI004],AJ002 [CMSAJ.AJ002],AL034 [UI006],AI002 FROM CMSAL LEFT JOIN CMSAJ ON AJ001=AL006 LEFT JOIN CMSAI ON AI001=AL004 WHERE CMSAL.CreateDate=@0",parent._m_programid+"_Grid",(int) (0),true,"","",false,false,"",_mreturnvalue));
                    this.state = 50;
                    return;

                case 50:
                    this.state = 10;
                    _a = (String) result[0];
                    break;

                case 10:
                    this.state = 15;
                    // Nothing was chosen, so the sub ends without touching the grid and without
                    // the final autoset and change flag.
                    if (_a.length()==0) { 
                        this.state = 12;
                    }
                    break;

                case 12:
                    this.state = 15;
                    return;

                case 15:
                    this.state = 16;
                    // The first child view of _svp2 must carry an erpgrid as its tag. Any other
                    // tag fails the cast.
                    _mgrid = (erpgrid) parent._svp2.GetView((int) (0)).getTag();
                    _d = Regex.Split(_vbcrlf,_a);
                    //扣除锁定行
                    _j = (long) (_mgrid._getrows()-1);
                    _e.Initialize();
                    _w = (long) (-1);
                    // All six column indexes are looked up once, before the loops. Slot 5 uses the
                    // name "CMSAI.AI002" in the grid, even though the query returns the column as
                    // AI002.
                    _f[(int) (0)] = _mgrid._getfieldsindex("UI002");
                    _f[(int) (1)] = _mgrid._getfieldsindex("CMSAL.AL002");
                    _f[(int) (2)] = _mgrid._getfieldsindex("UI004");
                    _f[(int) (3)] = _mgrid._getfieldsindex("CMSAJ.AJ002");
                    _f[(int) (4)] = _mgrid._getfieldsindex("UI006");
                    _f[(int) (5)] = _mgrid._getfieldsindex("CMSAI.AI002");
                    break;

                case 16:
                    //collect the keys already present in the grid
                    this.state = 23;
                    this.stepScan = 1L;
                    this.limitScan = _j;
                    // Scans rows 1 to _j and skips row 0. The bound is captured once, so growing
                    // the grid later does not widen this scan.
                    this._i = (long) (1) ;
                    this.state = 51;
                    break;

                case 51:
                    this.state = 23;
                    if ((stepScan > 0 && _i <= limitScan) || (stepScan < 0 && _i >= limitScan)) this.state = 18;
                    break;

                case 52:
                    this.state = 51;
                    _i = _i + stepScan;
                    break;

                case 18:
                    this.state = 19;
                    // Empty cells are not collected, so a row without a key never blocks an
                    // incoming line.
                    _a = _mgrid._textbycheck((int) (_i),_f[(int) (0)]);
                    break;

                case 19:
                    this.state = 22;
                    if (_a.length()>0) { 
                        this.state = 21;
                    }
                    break;

                case 21:
                    this.state = 22;
                    // _e holds only keys that were in the grid before this call. A key repeated
                    // within the selection is therefore written once for each time it appears.
                    _e.Add((Object)(_a));
                    // _w tracks the last valid index in _e and stays -1 while _e is empty.
                    _w = (long) (_w+1);
                    break;

                case 22:
                    this.state = 52;
                    break;

                case 23:
                    this.state = 26;
                    // A negative row means the caller gave no start row, so the grid supplies a
                    // free row.
                    if (_mrow<0) { 
                        this.state = 25;
                    }
                    break;

                case 25:
                    this.state = 26;
                    _mrow = _mgrid._getfreerowindex(true,false,false);
                    break;

                case 26:
                    this.state = 27;
                    //需要加入的行数
                    _y = (long) (_d.length-1);
                    break;

                case 27:
                    this.state = 30;
                    // Grows the grid when the block of new lines would reach the last existing
                    // row. Example: _mrow 5, _y 2 and _j 7 give 5+2+1 = 8 >= 7, so rows become 9.
                    // That covers rows 5 to 7 for the lines, with row 8 still spare.
                    if (_mrow+_y+1>=_j) { 
                        this.state = 29;
                    }
                    break;

                case 29:
                    this.state = 30;
                    _mgrid._setrows((int) (_mrow+_y+2));
                    break;

                case 30:
                    //add each selected line whose key is not yet in the grid
                    this.state = 48;
                    this.stepLines = 1L;
                    // The selection holds _y + 1 lines, indexes 0 to _y. Empty lines are skipped.
                    // Each non-empty line must split into at least six tab-separated fields,
                    // because indexes 0 to 5 are written, and an empty trailing field is dropped
                    // by the split.
                    this.limitLines = _y;
                    this._x = (long) (0) ;
                    this.state = 53;
                    break;

                case 53:
                    this.state = 48;
                    if ((stepLines > 0 && _x <= limitLines) || (stepLines < 0 && _x >= limitLines)) this.state = 32;
                    break;

                case 54:
                    this.state = 53;
                    _x = _x + stepLines;
                    break;

                case 32:
                    this.state = 33;
                    break;

                case 33:
                    this.state = 47;
                    if (_d[(int) (_x)].length()>0) { 
                        this.state = 35;
                    }
                    break;

                case 35:
                    this.state = 36;
                    _c = Regex.Split(BA.ObjectToString(Common.Chr((int) (9))),_d[(int) (_x)]);
                    //关键字段
                    _a = _c[(int) (0)].trim();
                    break;

                case 36:
                    this.state = 43;
                    this.stepExisting = 1L;
                    // The bound is taken from _w when this loop starts, so it covers only the keys
                    // collected from the grid.
                    this.limitExisting = _w;
                    this._i = (long) (0) ;
                    this.state = 55;
                    break;

                case 55:
                    this.state = 43;
                    if ((stepExisting > 0 && _i <= limitExisting) || (stepExisting < 0 && _i >= limitExisting)) this.state = 38;
                    break;

                case 56:
                    this.state = 55;
                    _i = _i + stepExisting;
                    break;

                case 38:
                    this.state = 39;
                    break;

                case 39:
                    this.state = 42;
                    if (_e.Get((int) (_i)).equals((Object)(_a))) { 
                        this.state = 41;
                    }
                    break;

                case 41:
                    //key already present: leave the search loop
                    this.state = 42;
                    this.state = 43;
                    break;

                case 42:
                    this.state = 56;
                    break;

                case 43:
                    this.state = 46;
                    // The search loop leaves _i at _w + 1 when nothing matched and at the match
                    // index otherwise, so _i > _w means the key is new. When the grid had no keys,
                    // _w is -1, the loop never runs and _i stays 0, so every line is added.
                    if (_i>_w) { 
                        this.state = 45;
                    }
                    break;

                case 45:
                    this.state = 46;
                    _mgrid._textmatrix((int) (_mrow),_f[(int) (0)],_c[(int) (0)]);
                    _mgrid._textmatrix((int) (_mrow),_f[(int) (1)],_c[(int) (1)]);
                    _mgrid._textmatrix((int) (_mrow),_f[(int) (2)],_c[(int) (2)]);
                    _mgrid._textmatrix((int) (_mrow),_f[(int) (3)],_c[(int) (3)]);
                    _mgrid._textmatrix((int) (_mrow),_f[(int) (4)],_c[(int) (4)]);
                    _mgrid._textmatrix((int) (_mrow),_f[(int) (5)],_c[(int) (5)]);
                    // The target row advances only when a line is written, so skipped duplicates
                    // leave no gaps.
                    _mrow = (long) (_mrow+1);
                    break;

                case 46:
                    this.state = 47;
                    break;

                case 47:
                    this.state = 54;
                    break;

                case 48:
                    this.state = -1;
                    // Runs only after a non-empty selection, whether or not any line was actually
                    // added.
                    _mgrid._checkautoset((int) (-1));
                    _mgrid._setischange(true);
                    break;
            }
        }
    }
}
}
