package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    // Builds the label and image views for one machine item from a query result
    // and places each view on a panel.
    public static class ResumableSub_AddItemFromMachine2 extends BA.ResumableSub {
        public ResumableSub_AddItemFromMachine2(com.pelrador.mps.mpsg06 parent,PanelWrapper _p,String[] _c,int _startid) {
            this.parent = parent;
            this._p = _p;
            this._c = _c;
            this._startid = _startid;
        }
        com.pelrador.mps.mpsg06 parent;
        PanelWrapper _p;
        String[] _c;
        int _startid;
        LabelWrapper _lab = null;
        ImageViewWrapper _img = null;
        String _b = "";
        int _j = 0;
        StringUtils _su = null;
        anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
        byte[] _buffer = null;
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpnull = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        List _listrs = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_lab = new LabelWrapper();
_img = new ImageViewWrapper();
_b = "";
_su = new StringUtils();
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_buffer = new byte[(int) (0)];
_bmpnull = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpnull = parent._erppublic._getbmpfromxml(ba,"icon_harvest_all");
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_run._initialize(ba);
break;

case 1:
this.state = 32;
this.catchState = 31;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 31;
_sb.Initialize();
// Query parameters are tab-separated
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (_startid+15)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (_startid+16)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (_startid+17)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (_startid+18)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_c[(int) (_startid+13)]);
// Values bind to @0..@4 in the order appended (+15, +16, +17, +18, then +13), so reordering the
// appends changes which JL column each value filters.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT "+parent._m_customfields+" FROM MPSJL "+parent._m_customjoin+" WHERE JL001=@0 AND JL002=@1 AND JL003=@2 AND JL004=@3 AND JL005=@4",_sb.ToString())));
this.state = 33;
return;
// Resumes here once the query completes; result[0] is the List of rows.
case 33:
this.state = 4;
_listrs = (List) result[0];
break;

case 4:
//if
this.state = 7;
// Only index 1 is read, so fewer than two entries means there is no row to show; the sub returns
// False and adds no views.
if (_listrs.getSize()<2) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 7:
this.state = 8;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
break;

case 8:
//for
this.state = 29;
// Steps through items 15 entries at a time; a 45-entry array gives j = 0, 15 and 30.
step25 = (int) (15);
limit25 = (int) (parent._showtext.length-1);
_j = (int) (0) ;
this.state = 34;
break;

case 34:
this.state = 29;
if ((step25 > 0 && _j <= limit25) || (step25 < 0 && _j >= limit25)) this.state = 10;
break;

case 35:
this.state = 34;
_j = ((int)(0 + _j + step25)) ;
break;

case 10:
this.state = 11;
_b = parent._showtext[_j];
break;

case 11:
//if
this.state = 28;
if ((_b).equals("9")) { 
this.state = 13;
}else {
this.state = 21;
}
break;

case 13:
this.state = 14;
// Initialize creates a new view on every pass, so views added earlier stay on the panel.
_img.Initialize(ba,"");
_b = BA.ObjectToString(_temprs.Get((Object)(parent._showtext[(int) (_j+9)])));
break;

case 14:
//if
this.state = 19;
// Values of four characters or fewer get the fallback icon instead of Base64 decoding.
if (_b.length()>4) { 
this.state = 16;
}else {
this.state = 18;
}
break;

case 16:
this.state = 19;
_buffer = _su.DecodeBase64(_b);
_in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
_bmp.Initialize2(_in.getObject());
// True keeps the aspect ratio within the item's width and height.
_img.setBitmap((android.graphics.Bitmap)(_bmp.Resize((float) (Double.parseDouble(parent._showtext[(int) (_j+13)])),(float) (Double.parseDouble(parent._showtext[(int) (_j+14)])),parent.__c.True).getObject()));
break;

case 18:
this.state = 19;
_img.setBitmap((android.graphics.Bitmap)(_bmpnull.getObject()));
break;

case 19:
this.state = 28;
_p.AddView((android.view.View)(_img.getObject()),(int)(Double.parseDouble(parent._showtext[(int) (_j+11)])),(int)(Double.parseDouble(parent._showtext[(int) (_j+12)])),(int)(Double.parseDouble(parent._showtext[(int) (_j+13)])),(int)(Double.parseDouble(parent._showtext[(int) (_j+14)])));
break;

case 21:
this.state = 22;
_lab.Initialize(ba,"");
_lab.setTextColor((int) (Double.parseDouble(parent._showtext[(int) (_j+2)])));
_lab.setGravity(parent.__c.Gravity.CENTER_VERTICAL);
_b = parent._showtext[(int) (_j+10)]+BA.ObjectToString(_temprs.Get((Object)(parent._showtext[(int) (_j+9)])));
break;

case 22:
//if
this.state = 27;
// Length is counted in GBK bytes, where a CJK character takes 2 and ASCII takes 1. For example,
// two CJK characters plus ":25" is 7 bytes, so a limit of 6 switches to a fitted font size.
if (_b.getBytes("GBK").length>Double.parseDouble(parent._showtext[(int) (_j+3)])) { 
this.state = 24;
}else {
this.state = 26;
}
break;

case 24:
this.state = 27;
// Fits the text into the item's width and height, using the +1 size as the limit.
_lab.setTextSize((float) (parent._erppublic._getmaxfontsize(ba,(float)(Double.parseDouble(parent._showtext[(int) (_j+13)])),(float)(Double.parseDouble(parent._showtext[(int) (_j+14)])),_b,(float)(Double.parseDouble(parent._showtext[(int) (_j+1)])),(int) (0),(byte) (0),(float)(Double.parseDouble(parent._showtext[(int) (_j+1)])))));
break;

case 26:
this.state = 27;
_lab.setTextSize((float) (Double.parseDouble(parent._showtext[(int) (_j+1)])));
break;

case 27:
this.state = 28;
_lab.setText(BA.ObjectToCharSequence(_b));
_p.AddView((android.view.View)(_lab.getObject()),(int)(Double.parseDouble(parent._showtext[(int) (_j+11)])),(int)(Double.parseDouble(parent._showtext[(int) (_j+12)])),(int)(Double.parseDouble(parent._showtext[(int) (_j+13)])),(int)(Double.parseDouble(parent._showtext[(int) (_j+14)])));
break;

case 28:
this.state = 35;
break;

case 29:
this.state = 32;
break;

// A failure in any step is logged, and the sub still completes with True. Only the missing-row
// case returns False.
case 31:
this.state = 32;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
break;

case 32:
this.state = -1;
this.catchState = 0;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means the failure is outside the guarded steps, so it is
                    // rethrown.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
int step25;
int limit25;

}
public Common __c = null;
/**
 * Each screen item takes 15 consecutive entries: +0 kind ("9" for an image), +1 font size, +2 text
 * colour, +3 GBK byte limit, +9 column name, +10 text prefix, +11..+14 left, top, width and
 * height, all held as numeric strings.
 */
public String[] _showtext = null;
public String _m_customfields = "";
public String _m_customjoin = "";

public erppublic _erppublic = null;
}
