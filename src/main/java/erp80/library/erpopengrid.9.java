package erp80.library;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;

public class erpopengrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public LabelWrapper _mtitel = null;
    public String _thewincaption = "";
    public String _showgridname = "";
    public String _showgridasname = "";
    public String _showmoldsysmdb = "";
    public String _shownolock = "";
    public int _showgridrecncount = 0;
    public String _thetopcommand = "";
    public String _thegridfields = "";
    public String _justgridjoin = "";
    public String _justgridorder = "";
    public String _justgridwhere = "";
    public String _justgridunion = "";
    public String _justgroupby = "";
    public int _showstartid = 0;
    public int _showlastid = 0;
    public boolean _miscustom = false;
    public String _createdatename = "";
    public erppublic _erppublic = null;

	public static class ResumableSub_mLoadDate extends BA.ResumableSub {
		public ResumableSub_mLoadDate(erp80.library.erpopengrid parent,int _theall,boolean _monlyload) {
            this.parent = parent;
			 this._theall = _theall;
 this._monlyload = _monlyload;
		}
		erp80.library.erpopengrid parent;
		int _theall;
 boolean _monlyload;
		String _msql = "";
		erp80.library.erprun _run = null;
		List _listrs = null;
		Map _temprs = null;
		String errorText="";
		int _result = 0;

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
_msql = "";
 if (true) break;

case 1:
this.state = 66;
this.catchState = 65;
this.state = 3;
 if (true) break;

case 3:
this.state = 4;
this.catchState = 65;
parent._mtitel.setText(BA.ObjectToCharSequence("正在加载..."));
 if (true) break;

case 4:
this.state = 27;
if (_theall>=parent._showgridrecncount) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 12;
if (!_monlyload) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent._showstartid = 1;
 if (true) break;

case 12:
this.state = 27;
_msql = parent._thetopcommand+" Top "+BA.NumberToString(_theall)+" "+parent._thegridfields+" FROM "+parent._showgridname+" "+parent._showgridasname+parent._shownolock+parent._justgridjoin+parent._justgridwhere+parent._justgridunion+parent._justgroupby+parent._justgridorder;
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 20;
if (!_monlyload) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 20;
parent._showstartid = parent._showlastid+1;
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 26;
if (parent._justgridorder.length()>0) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
_msql = ";WITH [m_TempGrid_] AS ("+parent._thetopcommand+" "+parent._thegridfields+", ROW_NUMBER() OVER ("+parent._justgridorder+") AS [m_RowID_] FROM "+parent._showgridname+" "+parent._showgridasname+parent._justgridjoin+parent._justgridwhere+parent._justgridunion+") SELECT * FROM [m_TempGrid_] "+parent._shownolock+"WHERE [m_RowID_] BETWEEN "+BA.NumberToString(parent._showlastid+1)+" AND "+BA.NumberToString(parent._showlastid+_theall);
 if (true) break;

case 25:
this.state = 26;
_msql = ";WITH [m_TempGrid_] AS ("+parent._thetopcommand+" "+parent._thegridfields+",ROW_NUMBER() OVER(ORDER BY "+parent._showgridname+parent._createdatename+" DESC) AS [m_RowID_] FROM "+parent._showgridname+" "+parent._showgridasname+parent._justgridjoin+parent._justgridwhere+parent._justgridunion+") SELECT * FROM [m_TempGrid_] "+parent._shownolock+"WHERE [m_RowID_] BETWEEN "+BA.NumberToString(parent._showlastid+1)+" AND "+BA.NumberToString(parent._showlastid+_theall);
 if (true) break;

case 26:
this.state = 27;
 if (true) break;

case 27:
this.state = 28;
_msql = "SET LOCK_TIMEOUT 3000"+BA.ObjectToString(Common.Chr(13))+BA.ObjectToString(Common.Chr(10))+_msql;
_run = new erp80.library.erprun();
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp0(parent._showmoldsysmdb,_msql,""));
this.state = 67;
return;

case 28:
this.state = 63;
if (_listrs.getSize()<2) { 
this.state = 30;
}else {
this.state = 56;
}if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 36;
if (parent._showstartid>parent._showlastid) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 36;
parent._showstartid = parent._showlastid;
 if (true) break;

case 36:
this.state = 37;
 if (true) break;

case 37:
this.state = 42;
if (parent._showgridrecncount>0) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 42;
parent._mtitel.setText(BA.ObjectToCharSequence(erppublic._strformat(ba,"{0}(进度:{1}-{2}/{3})",new String[]{parent._thewincaption,BA.NumberToString(parent._showstartid),BA.NumberToString(parent._showlastid),BA.NumberToString(parent._showgridrecncount)})));
 if (true) break;

case 41:
this.state = 42;
parent._mtitel.setText(BA.ObjectToCharSequence(erppublic._strformat(ba,"{0}(无)",parent._thewincaption)));
 if (true) break;

case 42:
this.state = 43;
parent._showlastid = parent._showgridrecncount;
 if (true) break;

case 43:
this.state = 54;
if (erppublic._landingsuperuser) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 46;
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(0)));
errorText = BA.ObjectToString(_temprs.Get("Error"));
 if (true) break;

case 46:
this.state = 53;
if (errorText.length()>4) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
Common.ToastMessageShow(BA.ObjectToCharSequence(errorText),true);
Common.Msgbox2Async(BA.ObjectToCharSequence("是否复制错误信息?"),BA.ObjectToCharSequence("提示"),"是","","否",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 68;
return;

case 49:
this.state = 52;
if (_result==DialogResponse.POSITIVE) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
erppublic._copytoclipboard(ba,errorText+BA.ObjectToString(Common.Chr(13))+"\n"+_msql,(byte)(0));
 if (true) break;

case 52:
this.state = 53;
 if (true) break;

case 53:
this.state = 54;
 if (true) break;

case 54:
this.state = 63;
 if (true) break;

case 56:
this.state = 57;
 if (true) break;

case 57:
this.state = 62;
if (parent._miscustom) { 
this.state = 59;
}else {
this.state = 61;
}if (true) break;

case 59:
this.state = 62;
parent._subloadtoview2(_listrs,_theall);
 if (true) break;

case 61:
this.state = 62;
parent._subloadtoview(_listrs,_theall);
 if (true) break;

case 62:
this.state = 63;
 if (true) break;

case 63:
this.state = 66;
Common.ReturnFromResumableSub(this, true);
return;

case 65:
this.state = 66;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 66:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 67:
this.state = 28;
_listrs = (List) result[0];
 if (true) break;

case 68:
this.state = 49;
_result = (Integer) result[0];
 if (true) break;

default:
 if (true) break;
					}
				} catch (Exception e) {
					// with a catch state set, resume in the handler state instead of rethrowing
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
