package com.pelrador.ams;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public int _mwaitrefresh = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pn_refresh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _iv_refresh = null;
public anywheresoftware.b4a.objects.Timer _timer_refresh = null;
public int _mrefreshtop = 0;
public float _starty = 0f;
public float _endy = 0f;
public boolean _mdropdown = false;
public int _mmaxwait = 0;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
public long _m_utcdifference = 0L;
public com.zenbelio.system.erpsystem _merp = null;
public com.zenbelio.lib.erppublic _erppublic = null;

/**
 * Looks up the face device of the record and shows the face image it captured.
 */
public static class ResumableSub_ShowCloseup extends BA.ResumableSub {
public ResumableSub_ShowCloseup(com.pelrador.ams.amsg05 parent,String _mworkno,String _mtype,String _mworkdate) {
this.parent = parent;
this._mworkno = _mworkno;
this._mtype = _mtype;
this._mworkdate = _mworkdate;
}
com.pelrador.ams.amsg05 parent;
String _mworkno;
String _mtype;
String _mworkdate;
String _mjson = "";
erp80.library.erpcombobox _mimg = null;
long _s = 0L;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _mdate = "";
anywheresoftware.b4a.objects.collections.List _listrs = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
String _mfaceip = "";
int _mfaceprot = 0;
String _mbasicpwd = "";
anywheresoftware.b4a.objects.collections.List _mlist = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
byte[] _buffer = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

		while (true) {
try {

			while (true) {
				switch (state) {
					case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_mjson = "";
_s = 0L;
_mfaceip = "";
_mfaceprot = 0;
_mbasicpwd = "";
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mdate = "";
_mimg = new erp80.library.erpcombobox();
if (true) break;

case 1:
this.state = 42;
this.catchState = 41;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 41;
_mimg = (erp80.library.erpcombobox)(parent._svp2.GetView((int) (0)).getTag());
_mimg._setbitmap((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))));
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append(_mworkno);
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mworkdate);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT CASE WHEN ISNULL(AI010,'')<>'' THEN AI010 ELSE AE009 END [AE009],CASE WHEN ISNULL(AI011,'')<>'' THEN AI011 ELSE AE010 END [AE010],CASE WHEN ISNULL(AI014,'')<>'' THEN AI014 ELSE AE013 END [AE013],UF002,UF014 FROM AMSUF LEFT JOIN CMSAL ON AL001=UF001 LEFT JOIN CMSAE ON AE001=AL069 LEFT JOIN CMSAI ON AI001=AL004 WHERE UF001=@0 AND UF006=@1 AND UF007=@2",_sb.ToString())));
this.state = 43;
return;
case 43:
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
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 8:
this.state = 9;
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
 if (true) break;

case 9:
this.state = 10;
_mdate = BA.ObjectToString(_temprs.Get((Object)("4")));
if (true) break;

case 10:
this.state = 13;
if (_mdate.length()>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_mimg._settext(_mdate);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 13:
this.state = 14;
_mfaceip = BA.ObjectToString(_temprs.Get((Object)("0")));
_mfaceprot = (int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("1"))))));
_mbasicpwd = BA.ObjectToString(_temprs.Get((Object)("2")));
if (true) break;

case 14:
this.state = 17;
if (_mbasicpwd.length()>0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_mbasicpwd = parent._erppublic._textdelpwd(ba,_mbasicpwd,"TEXT_PWD_KEY_PLACEHOLDER","UTF8");
 if (true) break;

case 17:
this.state = 18;
_mdate = BA.ObjectToString(_temprs.Get((Object)("3")));
if (true) break;

case 18:
this.state = 21;
if (_mfaceip.length()==0 || _mfaceprot==0) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 21:
this.state = 28;
if (parent._erppublic._keyserverip.length()>0) { 
this.state = 23;
}
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 27;
if (_mfaceip.toUpperCase().indexOf(parent._erppublic._keyserverweb.toUpperCase())>-1) { 
this.state = 26;
}
if (true) break;

case 26:
this.state = 27;
_mfaceip = _mfaceip.toUpperCase().replace(parent._erppublic._keyserverweb.toUpperCase(),parent._erppublic._keyserverip);
 if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
double n=anywheresoftware.b4a.keywords.Common.DateTime.DateParse(parent._erppublic._format2(ba,_mdate,"@@@@-@@-@@ @@:@@:@@"));
// the device works in seconds, shifted by the UTC difference
n=n/(double)1000;
_s = (long) (n+parent._m_utcdifference);
_mjson = "{"+"\"cmd\": \"request records\","+"\"page_no\":1,\"page_size\": 10,\"face_image_flag\":1,\"reg_image_flag\":0,"+"\"id\":\""+_mworkno+"\",\"time_start\":"+BA.NumberToString(_s)+","+"\"time_end\":"+BA.NumberToString(_s)+"}";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._post("http://"+_mfaceip+":"+BA.NumberToString(_mfaceprot)+"/",_mjson,_mbasicpwd)));
this.state = 44;
return;
case 44:
this.state = 29;
_mjson = (String) result[0];
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_mjson);
_temprs = _json.NextObject();
if (true) break;

case 29:
this.state = 32;
if ((_temprs.Get((Object)("code"))).equals((Object)(0))==false) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 32:
this.state = 35;
if (BA.ObjectToNumber(_temprs.Get((Object)("count")))<1) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 35:
this.state = 36;
_mlist = new anywheresoftware.b4a.objects.collections.List();
_mlist = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_temprs.Get((Object)("records"))));
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_mlist.Get((int) (0))));
_mjson = BA.ObjectToString(_temprs.Get((Object)("face_image")));
if (true) break;

case 36:
this.state = 39;
if (_mjson.length()==0) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 39:
this.state = 42;
_su = new anywheresoftware.b4a.objects.StringUtils();
_buffer = _su.DecodeBase64(_mjson);
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2((java.io.InputStream)(_in.getObject()));
_mimg._setbitmap(_bmp);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 41:
this.state = 42;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 42:
this.state = -1;
this.catchState = 0;
if (true) break;

                    }
                }

            }
            catch (Exception e) {
            	if (this.catchState == 0) {
            		throw e;
            	}
            	this.state = this.catchState;
            	ba.setLastException(e);}
        }
}
}
public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {
public ResumableSub_timer_refresh_Tick(com.pelrador.ams.amsg05 parent) {
this.parent = parent;
}
com.pelrador.ams.amsg05 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

		while (true) {
try {

			while (true) {
				switch (state) {
					case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 22;
this.catchState = 21;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 21;
if (true) break;

case 4:
this.state = 19;
if (parent._mwaitrefresh<0) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (parent._mdropdown==parent.__c.True) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._mdropdown = parent.__c.False;
parent._timer_refresh.setEnabled(parent.__c.False);
parent._starty = parent._endy;
parent._endy = (float) (0);
parent.__c.Sleep(ba,this,(int) (1));
this.state = 23;
return;
case 23:
this.state = 10;
parent._pn_refresh.SetLayoutAnimated((int) (100),parent._pn_refresh.getLeft(),parent._mrefreshtop,parent._mrefreshtop,parent._mrefreshtop);
parent.__c.Sleep(ba,this,(int) (1));
this.state = 24;
return;
case 24:
this.state = 10;
parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),(int) (-parent._mrefreshtop-parent.__c.DipToCurrent((int) (10))),parent._mrefreshtop,parent._mrefreshtop);
parent.__c.Sleep(ba,this,(int) (1));
this.state = 25;
return;
case 25:
this.state = 10;
parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._iv_refresh.getObject()))),"",(float) (0));
parent._mviewpager.setPagingEnabled(parent.__c.True);
parent._merp._toastmessageshow2("已刷新",parent.__c.False);
 if (true) break;

case 10:
this.state = 19;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (parent._mwaitrefresh>parent._mmaxwait) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
parent._mwaitrefresh = (int) (-1);
 if (true) break;

case 17:
this.state = 18;
parent._mwaitrefresh = (int) (parent._mwaitrefresh+30);
parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._iv_refresh.getObject()))),"",(float) (parent._mwaitrefresh));
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 22;
 if (true) break;

case 21:
this.state = 22;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 22:
this.state = -1;
this.catchState = 0;
if (true) break;

                    }
                }

            }
            catch (Exception e) {
            	if (this.catchState == 0) {
            		throw e;
            	}
            	this.state = this.catchState;
            	ba.setLastException(e);}
        }
}
}
}
