package com.pelrador.moc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Screen class whose summary action reads one grid in the svp2 panel and writes a single result
 * row into another grid there.
 */
public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public PanelWrapper _svp2 = null;
	public erppublic _erppublic = null;

	/**
	 * Resumable state for cmdCreateSum: it builds a request from grid 0, waits for the server
	 * reply, and fills grid 1 with it. It completes with true, or with false after logging any
	 * exception.
	 */
	public static class ResumableSub_cmdCreateSum extends BA.ResumableSub {

		public ResumableSub_cmdCreateSum(mocg13 parent,boolean _onlyload,boolean _mnoshow) {
			this.parent = parent;
			this._onlyload = _onlyload;
			this._mnoshow = _mnoshow;
		}
		mocg13 parent;
		boolean _onlyload;
		boolean _mnoshow;
		String _a = "";
		String _b = "";
		int _i = 0;
		int _j = 0;
		int _r = 0;
		int _w = 0;
		String[] _c = null;
		erpgrid _mgrid = null;
		erprun _run = null;
		StringBuilderWrapper _sb = null;
		String _resustr = "";
		int _d[] = null;
		int step12;
		int limit12;
		int step52;
		int limit52;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    
    while (true) {
      try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
//C
this.state = 1;
_a = "";
_b = "";
_i = 0;
_j = 0;
_r = 0;
_w = 0;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
_mgrid = new erpgrid();
_run = new erprun();
_sb = new StringBuilderWrapper();
 if (true) break;

case 1:
//C
this.state = 22;
// From here on, any exception jumps to state 21, which logs it and completes with false instead of
// propagating.
this.catchState = 21;
this.state = 3;
 if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 21;
 //BA.debugLine="Dim mGrid As erpGrid = svp2.GetView(0).Tag";
_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
 //BA.debugLine="Dim r As Int = mGrid._GetFieldsIndex(\"KY003\")";
_r = _mgrid._getfieldsindex("KY003");
 //BA.debugLine="Dim w As Int = mGrid._GetFieldsIndex(\"KY004\")";
_w = _mgrid._getfieldsindex("KY004");
 //BA.debugLine="Dim j As Int = mGrid._GetRows-1";
_j = (int) (_mgrid._getrows()-1);
 if (true) break;

case 4:
//for
this.state = 11;
this.step12 = 1;
this.limit12 = _j;
// Row 0 is skipped. With fewer than two rows the loop never runs and b stays empty.
_i = (int) (1) ;
this.state = 23;
if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="a = mGrid._Text(i,r)";
_a = _mgrid._text(_i,_r);
 if (true) break;

case 7:
//C
this.state = 10;
// Rows with an empty KY003 cell add nothing to b.
if (_a.length()>0) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLine="b = b & \",\" & a & \",\" & mGrid._Text(i,w)";
_b = _b+","+_a+","+_mgrid._text(_i,_w);
 if (true) break;

case 10:
//C
this.state = 24;
;
 if (true) break;

case 11:
//C
this.state = 12;
// The grid variable now refers to the grid in view 1. It supplies the column count and the 18
// field indexes sent with b, and it also receives the reply.
_mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
 //BA.debugLine="Dim c(18) As String";
_c = new String[(int) (18)];
// The indexes are stored as strings so that _join can send them as one comma-separated list.
Arrays.fill(_c,"");
 //BA.debugLine="c(0) = mGrid._GetFieldsIndex(\"KB003\")";
_c[(int) (0)] = BA.NumberToString(_mgrid._getfieldsindex("KB003"));
 //BA.debugLine="c(1) = mGrid._GetFieldsIndex(\"INVCB.CB002\")";
_c[(int) (1)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB002"));
 //BA.debugLine="c(2) = mGrid._GetFieldsIndex(\"INVCB.CB003\")";
_c[(int) (2)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB003"));
 //BA.debugLine="c(3) = mGrid._GetFieldsIndex(\"KB004\")";
_c[(int) (3)] = BA.NumberToString(_mgrid._getfieldsindex("KB004"));
 //BA.debugLine="c(4) = mGrid._GetFieldsIndex(\"INVCE.CE003\")";
_c[(int) (4)] = BA.NumberToString(_mgrid._getfieldsindex("INVCE.CE003"));
 //BA.debugLine="c(5) = mGrid._GetFieldsIndex(\"MOCKK.KK006\")";
_c[(int) (5)] = BA.NumberToString(_mgrid._getfieldsindex("MOCKK.KK006"));
 //BA.debugLine="c(6) = mGrid._GetFieldsIndex(\"INVCB.CB014\")";
_c[(int) (6)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB014"));
 //BA.debugLine="c(7) = mGrid._GetFieldsIndex(\"KB008\")";
_c[(int) (7)] = BA.NumberToString(_mgrid._getfieldsindex("KB008"));
 //BA.debugLine="c(8) = mGrid._GetFieldsIndex(\"KB010\")";
_c[(int) (8)] = BA.NumberToString(_mgrid._getfieldsindex("KB010"));
 //BA.debugLine="c(9) = mGrid._GetFieldsIndex(\"CMSAF.AF002\")";
_c[(int) (9)] = BA.NumberToString(_mgrid._getfieldsindex("CMSAF.AF002"));
 //BA.debugLine="c(10) = mGrid._GetFieldsIndex(\"KB011\")";
_c[(int) (10)] = BA.NumberToString(_mgrid._getfieldsindex("KB011"));
 //BA.debugLine="c(11) = mGrid._GetFieldsIndex(\"OtherStock\")";
_c[(int) (11)] = BA.NumberToString(_mgrid._getfieldsindex("OtherStock"));
 //BA.debugLine="c(12) = mGrid._GetFieldsIndex(\"NoOtherStock\")";
_c[(int) (12)] = BA.NumberToString(_mgrid._getfieldsindex("NoOtherStock"));
 //BA.debugLine="c(13) = mGrid._GetFieldsIndex(\"KA001\")";
_c[(int) (13)] = BA.NumberToString(_mgrid._getfieldsindex("KA001"));
 //BA.debugLine="c(14) = mGrid._GetFieldsIndex(\"KB005\")";
_c[(int) (14)] = BA.NumberToString(_mgrid._getfieldsindex("KB005"));
 //BA.debugLine="c(15) = mGrid._GetFieldsIndex(\"INVCB.CB026\")";
_c[(int) (15)] = BA.NumberToString(_mgrid._getfieldsindex("INVCB.CB026"));
 //BA.debugLine="c(16) = mGrid._GetFieldsIndex(\"KB020\")";
_c[(int) (16)] = BA.NumberToString(_mgrid._getfieldsindex("KB020"));
 //BA.debugLine="c(17) = mGrid._GetFieldsIndex(\"KB021\")";
_c[(int) (17)] = BA.NumberToString(_mgrid._getfieldsindex("KB021"));
 //BA.debugLine="run.Initialize";
_run._initialize(ba);
 //BA.debugLine="sb.Initialize";
_sb.Initialize();
 //BA.debugLine="sb.Append(TAB).Append(b)";
_sb.Append("\t").Append(_b);
 //BA.debugLine="sb.Append(TAB).Append(mGrid._GetCols)";
_sb.Append("\t").Append(BA.NumberToString(_mgrid._getcols()));
 //BA.debugLine="sb.Append(TAB).Append(erpPublic._join(c,0,-1,\",\",t";
_sb.Append("\t").Append(parent._erppublic._join(ba,_c,(int) (0),(int) (-1),",",parent.__c.True));
 //BA.debugLine="Wait For (run._ASP5(\"G13\",\"MOC\",\"CreateSum\",sb.To";
parent.__c.WaitFor("complete", ba, this, _run._asp5("G13","MOC","CreateSum",_sb.ToString()));
// The sub suspends here. When "complete" fires it resumes in state 25 with the reply in result[0].
this.state = 25;
return;
case 25:
//C
this.state = 12;
_resustr = (String) result[0];
;
 if (true) break;

case 12:
//C
this.state = 19;
// A reply of 10 characters or fewer leaves the grid untouched, and the sub still completes with
// true.
if (_resustr.length()>10) { 
this.state = 14;
}if (true) break;

case 14:
//C
this.state = 15;
 //BA.debugLine="c = Regex.Split(TAB, resustr)";
_c = parent.__c.Regex.Split("\t",_resustr);
 //BA.debugLine="mGrid._SetRedraw(False)";
_mgrid._setredraw(parent.__c.False);
 //BA.debugLine="mGrid._SetRows(1)";
_mgrid._setrows((int) (1));
 //BA.debugLine="mGrid._AddRow(c)";
_mgrid._addrow(_c);
 //BA.debugLine="c = Regex.Split(Chr(10),c(0))";
_c = parent.__c.Regex.Split("\n",_c[(int) (0)]);
 //BA.debugLine="w = c.Length-1";
_w = (int) (_c.length-1);
 //BA.debugLine="Dim d(w+1) As Int";
_d = new int[(int) (_w+1)];
// d holds one entry for each newline-separated part of the reply's first field.
;
 //BA.debugLine="For i = 0 To w";
if (true) break;

case 15:
//for
this.state = 18;
this.step52 = 1;
this.limit52 = _w;
_i = (int) (0) ;
this.state = 26;
if (true) break;

case 17:
//C
this.state = 27;
 //BA.debugLine="d(i) = c(i)";
_d[_i] = (int) (Double.parseDouble(_c[_i]));
 if (true) break;

case 18:
//C
this.state = 19;
 //BA.debugLine="mGrid._RowColor(1,d)";
_mgrid._rowcolor((int) (1),_d);
 //BA.debugLine="mGrid._SetRedraw(True)";
_mgrid._setredraw(parent.__c.True);
 if (true) break;

case 19:
//C
this.state = 22;
;
 //BA.debugLine="Return True";
parent.__c.ReturnFromResumableSub(this, true);
return;

case 21:
//C
this.state = 22;
// The handler's catchState is cleared, so a failure while logging propagates to the caller.
this.catchState = 0;
 //BA.debugLine="erpPublic._LogError2(LastException)";
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 //BA.debugLine="Return False";
parent.__c.ReturnFromResumableSub(this, false);
return;

case 22:
//C
this.state = -1;
this.catchState = 0;
;
 if (true) break;

case 23:
//for
this.state = 11;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 6;
if (true) break;

case 24:
//C
this.state = 23;
_i = _i + step12 ;
if (true) break;

case 26:
//for
this.state = 18;
if ((step52 > 0 && _i <= limit52) || (step52 < 0 && _i >= limit52)) this.state = 17;
if (true) break;

case 27:
//C
this.state = 26;
_i = _i + step52 ;
if (true) break;
}
      } catch (Exception e) {
        // A catchState of 0 means no handler is active, so the exception is rethrown.
        if (this.catchState == 0) {
          throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
      }
    }
    }

}
public static class ResumableSub_cmdDelete extends BA.ResumableSub {

		public ResumableSub_cmdDelete(mocg13 parent,boolean _mnoshow) {
			this.parent = parent;
			this._mnoshow = _mnoshow;
		}
		mocg13 parent;
		boolean _mnoshow;
		int _i = 0;
		int _j = 0;
		String _a = "";
		String _b = "";
		String _mtype = "";
		String _mno = "";
		String _fkey = "";
		erprun _run = null;
		Map _temprs = null;
		StringBuilderWrapper _sb = null;
		String _resustr = "";
		int _answer = 0;
		erppublic._ftypeparameter _mpara = null;
		erpcombobox _cob = null;
		ConcreteViewWrapper _v = null;
		int step100;
		int limit100;
		int groupLen74,index74;
		BA.IterableList group74;

}
}
