package com.pelrador.sfc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.zenbelio.lib.erppublic;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _m_programid = "";
	public erppublic _erppublic = null;

	/**
	 * Coroutine for a B4X Wait For sub. resume() is called again after each wait with the event
	 * result, and state and catchState choose where it continues.
	 */
	public static class ResumableSub_TagPrintOK extends BA.ResumableSub {
		public ResumableSub_TagPrintOK(com.pelrador.sfc.sfcg11 parent,Object value) {
			this.parent = parent;
			this._value = value;
		}
		com.pelrador.sfc.sfcg11 parent;
		Object _value;
		String[] _c = null;
		String[] _e = null;
		erp80.library.erprun _run = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		String _mtype = "";
		String _mno = "";
		String _meditdate = "";
		String _resustr = "";
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		int _j = 0;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		int _i = 0;
		int limit31;
		int step31;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {

        switch (state) {
        case -1:
        return;

        case 0:
        this.state = 1;
        //Dim c(0) As String
        _c = new String[0];
        java.util.Arrays.fill(_c,"");
        //Dim e(0) As String
        _e = new String[0];
        java.util.Arrays.fill(_e,"");
        //Dim run As erprun
        _run = new erp80.library.erprun();
        //Dim sb As StringBuilder
        _sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
        //Dim mtype,mno,meditdate As String
        _mtype = "";
        _mno = "";
        _meditdate = "";
        if (true) break;

        case 1:
        //try
        this.state = 10;
        // From here on, any exception jumps to state 9, which logs it and ends the sub.
        this.catchState = 9;
        this.state = 3;
        if (true) break;

        case 3:
        this.state = 4;
        // e(0) is split on Chr(8) into type, number and edit date. With fewer than three parts the
        // indexing throws, and state 9 handles it.
        this.catchState = 9;
        //e = Value
        _e = (String[])(_value);
        //c = Regex.Split(Chr(8),e(0))
        _c = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_e[(int) (0)]);
        //mtype=c(0)
        _mtype = _c[(int) (0)];
        //mno=c(1)
        _mno = _c[(int) (1)];
        //meditdate=c(2)
        _meditdate = _c[(int) (2)];
        //parameters of the update, separated by tabs
        _sb.Initialize();
        // Every value is preceded by a tab, so the string starts with one. The order must match @0
        // to @4: LP011 becomes "Y" only on rows still marked "W" with the same edit date.
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("Y");
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("W");
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_meditdate);
        //run.Initialize
        _run._initialize(ba);
        //Wait For run.ASP1(...) Complete
        parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP011=@3 AND EditDate=@4",_sb.ToString())));
        // Returning suspends the sub. The "complete" event resumes it in state 11 with its result
        // in result[0].
        this.state = 11;
        return;
        case 11:
        this.state = 4;
        _resustr = (String) result[0];
        //parameters of the query, separated by tabs
        _sb.Initialize();
        // The placeholders run @0 to @3 here, so the order is type, number, "Y", edit date. This
        // selects the rows just switched to "Y".
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mtype);
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mno);
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("Y");
        _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_meditdate);
        //Wait For run.ASP0(...) Complete
        parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT LP003,LP010 FROM SFCLP WHERE LP001=@0 AND LP002=@1 AND LP011=@2 AND EditDate=@3",_sb.ToString())));
        this.state = 12;
        return;
        case 12:
        this.state = 4;
        _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
        //Dim j As Int =listrs.Size-1
        _j = (int) (_listrs.getSize()-1);
        _temprs = new anywheresoftware.b4a.objects.collections.Map();
        //sb.Initialize
        _sb.Initialize();
        //For i=1 To j
        if (true) break;

        case 4:
        //for
        this.state = 7;
        step31 = 1;
        limit31 = _j;
        _i = (int) (1) ;
        this.state = 13;
        if (true) break;

        case 13:
        this.state = 7;
        // The general For test. With step 1 the body runs while i <= limit.
        if ((step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31)) this.state = 6;
        if (true) break;

        case 14:
        this.state = 13;
        _i = ((int)(0 + _i + step31)) ;
        if (true) break;

        case 6:
        // Each row is a map keyed "0" and "1", which are LP003 and LP010 in select order. It is
        // appended as ",key=value".
        this.state = 14;
        //temprs = listrs.Get(i)
        _temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_i))));
        //sb.Append(",").Append(temprs.Get("0")).Append("=").Append(temprs.Get("1"))
        _sb.Append(",").Append(BA.ObjectToString(_temprs.Get((Object)("0")))).Append("=").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
        if (true) break;

        case 7:
        // substring(1) drops the comma before the first pair, so ",A=3,B=5" is saved as "A=3,B=5".
        // The key is "type-no-editdate".
        this.state = 10;
        //run.cmdSaveLog(1,4,m_programid,erppublic.LandingUserNo,...)
        _run._cmdsavelog("1","4",parent._m_programid,parent._erppublic._landinguserno,_mtype+"-"+_mno+"-"+_meditdate,_sb.ToString().substring((int) (1)));
        if (true) break;

        case 9:
        this.state = 10;
        // This resets catchState so an exception raised while logging propagates instead of
        // re-entering state 9.
        this.catchState = 0;
        //erppublic.LogError2(LastException)
        parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
        if (true) break;

        case 10:
        this.state = -1;
        this.catchState = 0;
        //End Sub
        if (true) break;

            }
        }
        catch (Exception e) {
            // With a catch state set, the exception is stored for LastException and the loop
            // continues at that state.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
        }
		}
	}
/**
 * The fields keep the sub's locals across waits. Each limit/step pair holds the bounds of one For
 * loop.
 */
public static class ResumableSub_TagShow extends BA.ResumableSub {
	public ResumableSub_TagShow(com.pelrador.sfc.sfcg11 parent,String _tposition,String _ttagcolor,String _tsize,String _munit,String _mprinttype) {
		this.parent = parent;
		this._tposition = _tposition;
		this._ttagcolor = _ttagcolor;
		this._tsize = _tsize;
		this._munit = _munit;
		this._mprinttype = _mprinttype;
	}
	com.pelrador.sfc.sfcg11 parent;
	String _tposition;
	String _ttagcolor;
	String _tsize;
	String _munit;
	String _mprinttype;
	erp80.library.erprun _run = null;
	anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
	anywheresoftware.b4a.objects.collections.Map _temprs = null;
	int _w = 0;
	int _t = 0;
	anywheresoftware.b4a.objects.drawable.ColorDrawable _db = null;
	anywheresoftware.b4a.objects.ScrollViewWrapper _tagsv = null;
	flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
	String _a = "";
	String[] _e = null;
	int _w1 = 0;
	int _w2 = 0;
	anywheresoftware.b4a.objects.LabelWrapper _lab = null;
	float _z = 0.0F;
	anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
	boolean _resuboolean = false;
	int _l = 0;
	String[] _c = null;
	float[] _d = null;
	int[] _d2 = null;
	int _s = 0;
	anywheresoftware.b4a.objects.ButtonWrapper _mbut = null;
	int _i = 0;
	int _j = 0;
	String _resustr = "";
	erp80.library.erpcombobox _cob = null;
	anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mbmp = null;
	String _mtype = "";
	String _mno = "";
	anywheresoftware.b4a.objects.collections.List _listrs = null;
	int limit230;
	int limit232;
	int limit251;
	int limit319;
	int limit327;
	int limit335;
	int limit352;
	int limit360;
	int limit363;
	int step230;
	int step232;
	int step251;
	int step319;
	int step327;
	int step335;
	int step352;
	int step360;
	int step363;
	}
}
