/*
 * Runs a camera2 preview inside a panel and decodes barcodes from it with ZXing. StartScanner
 * drives the chain: OpenCamera opens a camera, AutoSize picks the sizes, PrepareSurface and
 * CreateSurface rebuild the TextureView and the scan frame, and then autofocus is set and a
 * repeating preview starts. A 30 ms timer copies the preview into a bitmap, crops it to the
 * centred frame and passes it to decodeQRImage, raising the caller's <eventname>_ScanResult for
 * each new code whose format is in the allowed list. _taskindex links these asynchronous steps:
 * each open or stop raises it, and a surface preparation gives up when its own index no longer
 * matches. Tapping the panel toggles the torch by restarting the scanner.
 */
package erp80.library;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

public class erpcodebar2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; it is filled from this class's methods by the
     * first instance to initialize and reused by later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA context only once per instance, but runs class_globals on every call. That
     * resets every field below to its default, so _initialize must call this before it sets any
     * field.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "erp80.library.erpcodebar2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", erp80.library.erpcodebar2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Prefix of the callback subs, e.g. eventname "Scan1" makes the callback subs Scan1_ScanResult and
 * Scan1_OnDrag.
 */
public String _meventname = "";
public Object _mcallback = null;
/**
 * Container panel; the preview surface, the red frame panel and the result image view are all
 * added to it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public int _defaultcolorconstant = 0;
public int _mleft = 0;
public int _mtop = 0;
public int _mwidth = 0;
public int _mheight = 0;
/**
 * Task token. OpenCamera and StopScanner each raise it by one, and PrepareSurface compares its own
 * copy after every wait so that a stopped or superseded start does not go on to configure a
 * session.
 */
public int _taskindex = 0;
public anywheresoftware.b4a.objects.Camera2 _camera = null;
public anywheresoftware.b4a.objects.Camera2.CameraSizeWrapper _previewsize = null;
public anywheresoftware.b4a.objects.Camera2.CameraSizeWrapper _capturesize = null;
/**
 * Keys are CaptureRequest field names such as "FLASH_MODE", and values are the constants to set;
 * SetSettingsFromMap applies this map each time StartPreview builds a request.
 */
public anywheresoftware.b4a.objects.collections.Map _previewsettingsmap = null;
public anywheresoftware.b4a.objects.collections.Map _capturesettingmap = null;
/**
 * Holds the underlying objects of both settings maps, so AutoFontStyle can write one key into both
 * with a single loop.
 */
public anywheresoftware.b4a.objects.collections.List _bothmaps = null;
public anywheresoftware.b4j.object.JavaObject _staticcameracharacteristics = null;
/**
 * Size of the bitmap taken from the preview on each tick: the chosen camera size, possibly swapped
 * for rotation, times _imgratio (0.5 by default).
 */
public int _imgwidth = 0;
public int _imgheight = 0;
public float _imgratio = 0f;
/**
 * List index equals the camera2 constant value, e.g. index 4 "CONTINUOUS_PICTURE", so IndexOf
 * turns a name into the value to put in a settings map.
 */
public anywheresoftware.b4a.objects.collections.List _af_mode = null;
public anywheresoftware.b4a.objects.collections.List _flash_mode = null;
public anywheresoftware.b4a.objects.collections.List _scene_mode = null;
public anywheresoftware.b4j.object.JavaObject _jcamera = null;
public anywheresoftware.b4j.object.JavaObject _previewrequest = null;
/**
 * Static CaptureRequest class, used to look up CaptureRequest.Key objects by field name.
 */
public anywheresoftware.b4j.object.JavaObject _staticcapturerequest = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _tv = null;
public String _id = "";
public boolean _mfront = false;
/**
 * Wrapper used to call decodeQRImage and getCodeStyle; see _initialize for which object it holds.
 */
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
public boolean _isscanresult = false;
/**
 * Comma list of ZXing format names accepted by the tick; a decoded format is accepted when its
 * name occurs anywhere in this string.
 */
public String _monleycodebar = "";
/**
 * Last accepted code. A new read that equals it is not reported again until the clear timer or a
 * restart empties it.
 */
public String _mcodebar = "";
public String _mcodestyle = "";
/**
 * While true, the tick still grabs frames but skips decoding.
 */
public boolean _mpause = false;
/**
 * True when an OnDrag callback exists and a drag target was given; the target is kept in
 * _preflector for the touch-down handler.
 */
public boolean _ischeckdrop = false;
public anywheresoftware.b4a.agraham.reflection.Reflection _preflector = null;
public boolean _isondrag = false;
/**
 * Display rotation from AutoSize, 0 being the natural orientation.
 */
public int _morientation = 0;
/**
 * Layout width divided by height; above 1 means a landscape layout.
 */
public double _mscale = 0;
/**
 * Crop rectangle inside the _imgwidth x _imgheight preview bitmap, set by CreateSurface from the
 * frame panel's size.
 */
public int _mcropl = 0;
public int _mcropt = 0;
public int _mcropw = 0;
public int _mcroph = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pan_con = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
/**
 * Scan timer (30 ms). _mtimeclear runs for _minterval ms after an accepted code; while it is
 * enabled decoding is skipped, and when it fires _mcodebar is cleared.
 */
public anywheresoftware.b4a.objects.Timer _mtime = null;
public int _minterval = 0;
public anywheresoftware.b4a.objects.Timer _mtimeclear = null;
public com.pelrador.httputils2service _httputils2service = null;
public com.zenbelio.lib.erppublic _erppublic = null;
public b4a.example.dateutils _dateutils = null;
public erp80.library.xuiviewsutils _xuiviewsutils = null;
/**
 * Reads a camera control's supported values (characteristic key named by _requestables) and its
 * current value (request key named by _captures), and asks for _value. It returns "SET_" plus a
 * name when the value is newly set, "DFA_" plus a name when it already matched, the current name
 * when the value is unsupported, "" when a key yields null, and the exception text on failure.
 * Names always come from _af_mode.
 */
public String  _autofontstyle(String _requestables,String _captures,int _value) throws Exception{
try {
anywheresoftware.b4j.object.JavaObject _temp = null;
Object _get = null;
int[] _supported = null;
int _current_value = 0;
int _x = 0;
int _l = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
if (_camera== null) { 
return "请先打开摄像头";
}
_temp = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _camera.GetCameraCharacteristics(_id)));
// Looks up the CameraCharacteristics key by field name and reads it; null means the device does
// not report that characteristic, and "" is returned.
_get = _temp.RunMethod("get",new Object[]{(Object)(_staticcameracharacteristics.GetField(_requestables))});
if (_get== null) { 
return "";
}
// The cast requires an int[] characteristic, such as CONTROL_AF_AVAILABLE_MODES.
_supported = (int[])(_get);
// Before the first StartPreview the request wrapper is uninitialized, so the current value is
// taken as -1. That counts as "not equal" and skips the preview restart below.
if (_previewrequest.IsInitialized()) { 
_get = _previewrequest.RunMethod("get",new Object[]{(Object)(_staticcapturerequest.GetField(_captures))});
if (_get== null) { 
return "";
}
}else { 
_get = (Object)("-1");
}
_current_value = (int)(BA.ObjectToNumber(_get));
if (_current_value!=_value) { 
for (_x = 0; _x <= _supported.length-1; _x++) {
if (_supported[_x]==_value) { 
if (_current_value!=_value) { 
// Each Put goes through a wrapper around an underlying map in _bothmaps, so it changes both
// _previewsettingsmap and _capturesettingmap.
for (_l = 0; _l < _bothmaps.getSize(); _l++) {
_m = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_bothmaps.Get(_l))));
_m.Put((Object)(_captures),(Object)(_value));
}
}
// A current value of -1 means no preview is running yet; otherwise the preview is rebuilt so the
// new map value reaches the camera.
if (_current_value!=-1) { 
_startpreview(anywheresoftware.b4a.keywords.Common.False);
}
// Example: StartScanner passes 4 before any preview exists; if 4 is supported, both maps get
// CONTROL_AF_MODE=4 and "SET_CONTINUOUS_PICTURE" is returned.
return "SET_"+BA.ObjectToString(_af_mode.Get(_value));
}
}
// The requested value is not supported, so nothing is changed; the current value's name is
// reported when it passes this range check, otherwise a fixed text.
if (_current_value<=_supported.length && _current_value>-1) { 
return BA.ObjectToString(_af_mode.Get(_current_value));
}
return "未知格式";
}
// The current value already equals _value, but it is written to both maps again and the preview is
// restarted, so the setting is kept for later requests.
for (_l = 0; _l < _bothmaps.getSize(); _l++) {
_m = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_bothmaps.Get(_l))));
_m.Put((Object)(_captures),(Object)(_value));
}
if (_current_value!=-1) { 
_startpreview(anywheresoftware.b4a.keywords.Common.False);
}
return "DFA_"+BA.ObjectToString(_af_mode.Get(_value));
} 
catch (Exception e) {
			ba.setLastException(e);
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba));
}
}
/**
 * Picks the preview and capture size and derives the grab-bitmap size from it. An "ScanCameraSize"
 * ini entry of more than 7 characters overrides the camera's list. If anything throws, 1920x1080
 * is used for all sizes and the error is logged.
 */
public String  _autosize(float _imgratio) throws Exception{
String _value = "";
String _size = "";
int _p = 0;
int _i = 0;
int _width = 0;
int _height = 0;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try {
// Walks Context, then the "window" service, then the default Display by reflection, to read the
// current rotation.
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(ba);
_r.Target = _r.RunMethod2("getSystemService","window","java.lang.String");
_r.Target = _r.RunMethod("getDefaultDisplay");
_morientation = (int)(BA.ObjectToNumber(_r.RunMethod("getOrientation")));
_mscale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Width/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Height;
// Read each time a scan starts, so a changed ini value takes effect on the next StartScanner.
_value = erppublic._readini(ba,"ScanCameraSize","",anywheresoftware.b4a.objects.streams.File.getDirInternal(),erppublic._appset);
// Short or empty entries, e.g. "" or "640x480" (7 characters), fall back to the camera's own size
// list.
if (_value.length()<=7) { 
_l = _camera.GetSupportedPreviewSizes(_id);
for (_i = 0; _i <= _l.getSize()-1; _i++) {
_size = BA.ObjectToString(_l.Get(_i));
// Each entry is "WxH"; entries without an "x" are skipped. If no entry is within the pixel limit
// below, the values of the last parsed entry are kept.
_p = _size.indexOf("x");
if (_p>-1) { 
_height = (int) (Double.parseDouble(_size.substring((int) (_p+1))));
_width = (int) (Double.parseDouble(_size.substring((int) (0),_p)));
// first supported size with at most 1920x1080 pixels
if (_width*_height<=2073600) { 
break;
}
}
}
}else { 
// Here the part after "x" becomes _width and the part before becomes _height, so "1280x720" gives
// width 720 and height 1280.
_p = _value.indexOf("x");
_width = (int) (Double.parseDouble(_value.substring((int) (_p+1))));
_height = (int) (Double.parseDouble(_value.substring((int) (0),_p)));
}
// Example for a portrait layout (_mscale below 1) with rotation 0 and 1920x1080: both sizes are
// initialized as 1920,1080, and the bitmap is 540 wide and 960 high with ratio 0.5.
if (_mscale>1) { 
if (_morientation==0) { 
_capturesize.Initialize(_height,_width);
_previewsize.Initialize(_height,_width);
_imgwidth = (int) (_width*_imgratio);
_imgheight = (int) (_height*_imgratio);
}else { 
_capturesize.Initialize(_height,_width);
_previewsize.Initialize(_height,_width);
_imgwidth = (int) (_height*_imgratio);
_imgheight = (int) (_width*_imgratio);
}
}else { 
if (_morientation==0) { 
_capturesize.Initialize(_width,_height);
_previewsize.Initialize(_width,_height);
_imgwidth = (int) (_height*_imgratio);
_imgheight = (int) (_width*_imgratio);
}else { 
_capturesize.Initialize(_width,_height);
_previewsize.Initialize(_width,_height);
_imgwidth = (int) (_width*_imgratio);
_imgheight = (int) (_height*_imgratio);
}
}
} 
catch (Exception e) {
			ba.setLastException(e);
// Fallback sizes; the exception is logged after them, and "" is still returned.
_imgwidth = (int) (1920);
_imgheight = (int) (1080);
_previewsize.Initialize((int) (1920),(int) (1080));
_capturesize.Initialize(_imgwidth,_imgheight);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
}
return "";
}
public String  _bringtofront() throws Exception{
try {
_mbase.BringToFront();
} 
       catch (Exception e3) {
			ba.setLastException(e3);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Sets the default value of each field; innerInitialize runs this on every initialize.
 */
public String  _class_globals() throws Exception{
_meventname = "";
// Placeholder only; _initialize replaces it with the real callback object.
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_defaultcolorconstant = (int) (0xfff0f8ff);
_mleft = (int) (0);
_mtop = (int) (0);
_mwidth = (int) (0);
_mheight = (int) (0);
_taskindex = (int) (0);
_camera = new anywheresoftware.b4a.objects.Camera2();
_previewsize = new anywheresoftware.b4a.objects.Camera2.CameraSizeWrapper();
_capturesize = new anywheresoftware.b4a.objects.Camera2.CameraSizeWrapper();
_previewsettingsmap = new anywheresoftware.b4a.objects.collections.Map();
_capturesettingmap = new anywheresoftware.b4a.objects.collections.Map();
_bothmaps = new anywheresoftware.b4a.objects.collections.List();
_staticcameracharacteristics = new anywheresoftware.b4j.object.JavaObject();
_imgwidth = (int) (0);
_imgheight = (int) (0);
_imgratio = (float) (0.5);
// Orders match the camera2 constants, so list position equals constant value, e.g. FLASH_MODE
// TORCH is 2.
_af_mode = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("OFF"),(Object)("AUTO"),(Object)("MACRO"),(Object)("CONTINUOUS_VIDEO"),(Object)("CONTINUOUS_PICTURE"),(Object)("EDOF")});
_flash_mode = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("OFF"),(Object)("SINGLE"),(Object)("TORCH")});
_scene_mode = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("关闭"),(Object)("人像"),(Object)("运动"),(Object)("PORTRAIT"),(Object)("景观"),(Object)("夜景"),(Object)("PORTRAIT"),(Object)("剧院"),(Object)("海滩"),(Object)("雪"),(Object)("日落"),(Object)("稳定"),(Object)("烟火"),(Object)("体育"),(Object)("聚会"),(Object)("烛光"),(Object)("条形码"),(Object)("高速"),(Object)("MODE_HDR"),(Object)("面部优先")});
_jcamera = new anywheresoftware.b4j.object.JavaObject();
_previewrequest = new anywheresoftware.b4j.object.JavaObject();
_staticcapturerequest = new anywheresoftware.b4j.object.JavaObject();
_tv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_id = "";
_mfront = anywheresoftware.b4a.keywords.Common.False;
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_isscanresult = anywheresoftware.b4a.keywords.Common.False;
// Default allowed formats; SetOnleyCodebar replaces the whole list.
_monleycodebar = "UPC_A,UPC_E,UPC_E,EAN_8,EAN_13,CODE_39,CODE_93,CODE_128,ITF,CODABAR,MSI,RSS_14,QR_CODE,DATA_MATRIX,AZTEC,PDF_417";
_mcodebar = "";
_mcodestyle = "";
_mpause = anywheresoftware.b4a.keywords.Common.False;
_ischeckdrop = anywheresoftware.b4a.keywords.Common.False;
_preflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_isondrag = anywheresoftware.b4a.keywords.Common.False;
_morientation = (int) (0);
_mscale = 0;
_mcropl = (int) (0);
_mcropt = (int) (0);
_mcropw = (int) (0);
_mcroph = (int) (0);
_pan_con = new anywheresoftware.b4a.objects.PanelWrapper();
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_mtime = new anywheresoftware.b4a.objects.Timer();
_minterval = (int) (0);
_mtimeclear = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Stops the running capture session, if any, before a new surface and session are built; errors
 * are only logged.
 */
public String  _closesession() throws Exception{
anywheresoftware.b4j.object.JavaObject _cs = null;
try {
// Reads the Camera2 object's captureSession field through JavaObject; an uninitialized wrapper
// means there is no session.
_cs = (anywheresoftware.b4j.object.JavaObject) (_jcamera.GetFieldJO("captureSession"));
if (_cs.IsInitialized()) { 
_cs.RunMethod("stopRepeating",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_cs.RunMethod("abortCaptures",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// Clearing the field makes a second call find no session and do nothing.
_jcamera.SetField("captureSession",anywheresoftware.b4a.keywords.Common.Null);
 };
} 
       catch (Exception e10) {
			ba.setLastException(e10);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Starts the resumable sub at once and returns its wrapper; callers wait on "complete", which
 * yields True when the surface and overlays are built and False after a logged exception.
 */
public Common.ResumableSubWrapper  _createsurface() throws Exception{
ResumableSub_CreateSurface rsub = new ResumableSub_CreateSurface(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * A resumable sub as a state machine. state picks the next step, catchState is the step an
 * exception jumps to (0 means rethrow), and each WaitFor returns from resume, which is called
 * again later with the event values in result.
 */
public static class ResumableSub_CreateSurface extends BA.ResumableSub {
public ResumableSub_CreateSurface(erp80.library.erpcodebar2 parent) {
this.parent = parent;
}
erp80.library.erpcodebar2 parent;
int _previewwidth = 0;
int _previewheight = 0;
float _ratio = 0f;
int _scaledwidth = 0;
int _scaledheight = 0;
int _iconsize = 0;
int _left = 0;
int _top = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _colordrawable = null;
flm.b4a.gesturedetector.GestureDetectorForB4A _gesturedetector = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
//try
this.state = 40;
this.catchState = 39;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 39;
// Width and height of the preview size are swapped here, so the surface has the same orientation
// as the portrait-style view.
_previewwidth = parent._previewsize.getHeight();
_previewheight = parent._previewsize.getWidth();
// The larger of the two ratios makes the surface cover the whole base panel. Example: base
// 1080x1920 and preview 1080x1920 give ratio 1; base 1080x1080 with the same preview gives ratio
// 1, so the surface is 1080x1920 and overflows vertically.
_ratio = (float) (anywheresoftware.b4a.keywords.Common.Max(parent._mbase.getWidth()/(double)_previewwidth,parent._mbase.getHeight()/(double)_previewheight));
_scaledwidth = (int) (_previewwidth*_ratio);
_scaledheight = (int) (_previewheight*_ratio);
break;

case 4:
this.state = 9;
// An old surface from an earlier start is removed before a new one is created, so only one
// TextureView stays in the panel.
if (parent._tv.IsInitialized()) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
parent._tv.RemoveView();
break;

case 9:
this.state = 10;
parent._tv = parent._camera.CreateSurface(ba);
// Centred in the base panel; when the scaled surface is larger than the panel, the left or top
// offset is negative.
parent._mbase.AddView((android.view.View)(parent._tv.getObject()),(int) (anywheresoftware.b4a.keywords.Common.Round(parent._mbase.getWidth()/(double)2-_scaledwidth/(double)2)),(int) (anywheresoftware.b4a.keywords.Common.Round(parent._mbase.getHeight()/(double)2-_scaledheight/(double)2)),(int) (anywheresoftware.b4a.keywords.Common.Round(_scaledwidth)),(int) (anywheresoftware.b4a.keywords.Common.Round(_scaledheight)));
// Keeps the surface behind the frame panel and image view added afterwards.
parent._tv.SendToBack();
// Suspends until the Camera2 surface is ready; the session cannot be started on the TextureView
// before that.
anywheresoftware.b4a.keywords.Common.WaitFor("camera_surfaceready", ba, this, null);
this.state = 41;
return;

case 41:
this.state = 10;
_iconsize = (int) (0);
_left = (int) (0);
_top = (int) (0);
break;

case 10:
//if
this.state = 15;
// The frame is square, with sides half of the surface's shorter side, e.g. 1080x1920 gives 540.
if (_scaledheight>_scaledwidth) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_iconsize = (int) (_scaledwidth*0.5);
break;

case 14:
this.state = 15;
_iconsize = (int) (_scaledheight*0.5);
break;

case 15:
this.state = 16;
// red-bordered frame marking the scan area
_left = (int) ((_scaledwidth-_iconsize)/(double)2+parent._tv.getLeft());
_top = (int) ((_scaledheight-_iconsize)/(double)2+parent._tv.getTop());
_colordrawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Transparent fill, 5 dip corner radius, 1 dip red border.
_colordrawable.Initialize2(anywheresoftware.b4a.keywords.constants.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.constants.Colors.Red);
// The frame is rebuilt on every start, so the old panel is removed first.
if (parent._pan_con.IsInitialized()) { 
parent._pan_con.RemoveView();
}
parent._pan_con.Initialize(ba,"");
parent._pan_con.setBackground(_colordrawable.getObject());
parent._mbase.AddView((android.view.View)(parent._pan_con.getObject()),_left,_top,_iconsize,_iconsize);
break;

case 16:
//if
this.state = 19;
// The result image view is created only once and reused by later starts; it sits exactly over the
// frame.
if (anywheresoftware.b4a.keywords.Common.Not(parent._imageview1.IsInitialized())) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
parent._imageview1.Initialize(ba,"");
parent._imageview1.setGravity(anywheresoftware.b4a.keywords.constants.Gravity.CENTER);
parent._mbase.AddView((android.view.View)(parent._imageview1.getObject()),_left,_top,_iconsize,_iconsize);
break;

case 19:
this.state = 20;
parent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Gestures on the base panel raise events with prefix "mBase", which reach mbase_ondown,
// mbase_ondrag and mbase_onsingletapup.
_gesturedetector = new flm.b4a.gesturedetector.GestureDetectorForB4A();
_gesturedetector.SetOnGestureListener(ba,(android.view.View)(parent._mbase.getObject()),"mBase");
break;

case 20:
//if
this.state = 37;
// The crop takes the frame panel's size and centres it on the _imgwidth x _imgheight bitmap; the
// branches differ in which offset uses which frame side.
if (parent._mscale>1) { 
this.state = 22;
}else {
this.state = 30;
}
break;

case 22:
this.state = 23;
break;

case 23:
//if
this.state = 28;
if (parent._morientation==0) { 
this.state = 25;
}else {
this.state = 27;
}
break;

case 25:
this.state = 28;
parent._mcropw = parent._pan_con.getWidth();
parent._mcroph = parent._pan_con.getHeight();
// Example: bitmap 540x960 with a 400x400 frame gives a crop at 70,280 of size 400x400.
parent._mcropl = (int) ((parent._imgwidth-parent._mcropw)*0.5);
parent._mcropt = (int) ((parent._imgheight-parent._mcroph)*0.5);
break;

case 27:
this.state = 28;
parent._mcropw = parent._pan_con.getWidth();
parent._mcroph = parent._pan_con.getHeight();
// In this branch the top offset uses the frame width and the left offset uses the frame height.
parent._mcropt = (int) ((parent._imgheight-parent._mcropw)*0.5);
parent._mcropl = (int) ((parent._imgwidth-parent._mcroph)*0.5);
break;

case 28:
this.state = 37;
break;

case 30:
this.state = 31;
break;

case 31:
//if
this.state = 36;
if (parent._morientation==0) { 
this.state = 33;
}else {
this.state = 35;
}
break;

case 33:
this.state = 36;
parent._mcropw = parent._pan_con.getWidth();
parent._mcroph = parent._pan_con.getHeight();
parent._mcropl = (int) ((parent._imgwidth-parent._mcropw)*0.5);
parent._mcropt = (int) ((parent._imgheight-parent._mcroph)*0.5);
break;

case 35:
this.state = 36;
parent._mcropw = parent._pan_con.getWidth();
parent._mcroph = parent._pan_con.getHeight();
parent._mcropt = (int) ((parent._imgheight-parent._mcropw)*0.5);
parent._mcropl = (int) ((parent._imgwidth-parent._mcroph)*0.5);
break;

case 36:
this.state = 37;
break;

case 37:
this.state = 40;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 39:
this.state = 40;
this.catchState = 0;
// Any exception in the steps above is logged and the sub completes with False.
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 40:
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        }
        catch (Exception e) {
            // With no catch state set, the exception leaves resume; otherwise control moves to the
            // catch step and the loop goes on.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Only keeps the designer panel as the base; the label and the property map are not read.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
try {
_mbase = _base;
} 
       catch (Exception e4) {
			ba.setLastException(e4);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
public int  _getheight() throws Exception{
return _mheight;
}
public int  _getinterval() throws Exception{
return _minterval;
}
public int  _getleft() throws Exception{
return _mleft;
}
public String  _getonleycodebar() throws Exception{
return _monleycodebar;
}
/**
 * Copies the current preview frame into a new mutable bitmap of the given size; on failure the
 * error is logged and a wrapper around null is returned.
 */
public CanvasWrapper.BitmapWrapper  _getpreviewbitmap(int _width,int _height) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
try {
_bw.InitializeMutable(_width,_height);
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _tv.getObject()));
// TextureView.getBitmap(Bitmap) draws the current frame scaled into the supplied bitmap, so the
// requested size sets the decode resolution.
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_jo.RunMethod("getBitmap",new Object[]{(Object)(_bw.getObject())}))));
} 
       catch (Exception e7) {
			ba.setLastException(e7); 
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
}
public int  _gettop() throws Exception{
return _mtop;
}
public boolean  _getvisible() throws Exception{
return _mbase.getVisible();
}
public int  _getwidth() throws Exception{
return _mwidth;
}
/**
 * Must be called first: innerInitialize resets every field. The callback and event name are stored
 * afterwards, and then the camera, timers, settings maps and helper objects are prepared.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,Object _dragtarget) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
try {
// Event prefix "Camera" is what the WaitFor calls listen for: camera_camerastate,
// camera_surfaceready and camera_sessionconfigured.
_camera.Initialize(ba,"Camera");
_jcamera = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _camera));
// Scan tick every 30 ms; it stays disabled until StartScanner has a preview running.
_mtime.Initialize(ba,"mTime",(long) (30));
// _minterval is still 0 here, since class_globals has just run; SetInterval initializes this timer
// again with the real period.
_mtimeclear.Initialize(ba,"mTimeClear",(long) (_minterval));
_previewsettingsmap.Initialize();
// The flash starts OFF (index 0); a tap toggles it.
_previewsettingsmap.Put((Object)("FLASH_MODE"),(Object)(_flash_mode.IndexOf((Object)("OFF"))));
_capturesettingmap.Initialize();
_staticcapturerequest.InitializeStatic("android.hardware.camera2.CaptureRequest");
_staticcameracharacteristics.InitializeStatic("android.hardware.camera2.CameraCharacteristics");
_bothmaps = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_previewsettingsmap.getObject()),(Object)(_capturesettingmap.getObject())});
_nativeme = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this));
// After this, _nativeme holds a separate instance of this class made by its no-argument
// constructor. decodeQRImage and getCodeStyle run on that instance, so their result, mybitmap and
// codestyle fields live there.
_nativeme.InitializeNewInstance("erp80.library.erpcodebar2",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_mbase.Initialize(ba,"");
// Drag events are forwarded only when the callback defines <eventname>_OnDrag; a drag target is
// used only in that case.
_isondrag = anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_OnDrag");
if (_isondrag) { 
if (_dragtarget== null) { 
_ischeckdrop = anywheresoftware.b4a.keywords.Common.False;
 }else {
_ischeckdrop = anywheresoftware.b4a.keywords.Common.True;
_preflector.Target = _dragtarget;
 };
 };
} 
       catch (Exception e21) {
			ba.setLastException(e21);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * On touch-down, when a drag target was given, asks that view not to intercept the touch, so the
 * drag gesture reaches this panel.
 */
public String  _mbase_ondown(float _x,float _y,Object _motionevent) throws Exception{
try {
if (_ischeckdrop) { 
_preflector.RunMethod2("requestDisallowInterceptTouchEvent",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");};
} 
       catch (Exception e4) {
			ba.setLastException(e4);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Forwards drag coordinates to <eventname>_onDrag when that sub was found at initialize.
 */
public String  _mbase_ondrag(float _x,float _y,Object _motionevent) throws Exception{
if (_isondrag) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_onDrag",(Object)(_x),(Object)(_y));
 };
return "";
}
/**
 * Toggles the torch: stops the scanner, flips FLASH_MODE between 0 (OFF) and 2 (TORCH), and starts
 * the scanner again with the same camera facing. The new preview request applies the map.
 */
public String  _mbase_onsingletapup(float _x,float _y,Object _motionevent) throws Exception{
try {
_stopscanner();
if ((int)(BA.ObjectToNumber(_previewsettingsmap.Get((Object)("FLASH_MODE"))))==0) { 
_previewsettingsmap.Put((Object)("FLASH_MODE"),(Object)(_flash_mode.IndexOf((Object)("TORCH"))));
 }else {
_previewsettingsmap.Put((Object)("FLASH_MODE"),(Object)(_flash_mode.IndexOf((Object)("OFF"))));
 };
_startscanner(_mfront);
} 
       catch (Exception e8) {
			ba.setLastException(e8); 
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Runs every 30 ms while scanning. It grabs and crops a frame, decodes it unless paused or locked
 * by the clear timer, and accepts a result only if it is new and its format is allowed.
 */
public String  _mtime_tick() throws Exception{
CanvasWrapper.BitmapWrapper _bw = null;
String _s = "";
try {
// The bitmap from the previous accepted code is shown for one tick only.
if (_imageview1.getVisible()) { 
_imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);};
// The frame is grabbed and cropped before the pause check, so this work happens even while paused.
_bw = _getpreviewbitmap(_imgwidth,_imgheight).Crop(_mcropl,_mcropt,_mcropw,_mcroph);
if (_mpause) { 
return "";};
// With an interval set, no decoding happens until mTimeClear fires and clears the last code.
if (_minterval>0 && _mtimeclear.getEnabled()) { 
return "";};
_s = BA.ObjectToString(_nativeme.RunMethod("decodeQRImage",new Object[]{(Object)(_bw.getObject())}));
// An empty string means nothing was decoded; the same code as the last accepted one is ignored.
if (_s.length()>0 && _s.equals(_mcodebar) == false) { 
_mcodestyle = BA.ObjectToString(_nativeme.RunMethod("getCodeStyle",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// Substring check on the comma list, e.g. "CODE_128" passes the default list while "MAXICODE" is
// ignored.
if (_monleycodebar.indexOf(_mcodestyle)>-1) { 
_imageview1.setBitmap((android.graphics.Bitmap)(_bw.getObject()));
_imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_mcodebar = _s;
if (_isscanresult) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_ScanResult",(Object)(_mcodebar),(Object)(_mcodestyle));
 };
// Example: an interval of 2000 locks decoding for 2 s after each accepted code, and then lets even
// the same code through again.
if (_minterval>0) { 
_mtimeclear.Initialize(ba,"mTimeClear",(long) (_minterval));
_mtimeclear.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
} 
       catch (Exception e14) {
			ba.setLastException(e14); 
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Ends the lock and forgets the last code, so the next read of the same code is reported again.
 */
public String  _mtimeclear_tick() throws Exception{
try {
_mtimeclear.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mcodebar = "";
_mcodestyle = "";
} 
       catch (Exception e6) {
			ba.setLastException(e6); 
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Completes with the new _taskindex when the camera opened, or 0 when opening failed or threw.
 */
public Common.ResumableSubWrapper  _opencamera(boolean _front) throws Exception{
ResumableSub_OpenCamera rsub = new ResumableSub_OpenCamera(this,_front);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_OpenCamera extends BA.ResumableSub {
public ResumableSub_OpenCamera(erp80.library.erpcodebar2 parent,boolean _front) {
this.parent = parent;
this._front = _front;
}
erp80.library.erpcodebar2 parent;
boolean _front;
boolean _open = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
//try
this.state = 18;
this.catchState = 17;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 17;
break;

case 4:
//if
this.state = 7;
// A running camera is stopped first. StopScanner also raises _taskindex by one before it is raised
// again below.
if (parent._camera.getIsCameraOpen() || parent._taskindex>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._stopscanner();
break;

case 7:
this.state = 8;
// The index is raised after the optional stop, so this start owns the newest value.
parent._taskindex = (int) (parent._taskindex+1);
parent._mfront = _front;
parent._id = parent._camera.FindCameraId(parent._mfront);
break;

case 8:
//if
this.state = 11;
// When no camera matches the facing, the first camera ID is used instead.
if ((parent._id).equals("")) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("6094859","没有找到摄像头",0);
parent._id = parent._camera.getCameraIDs()[0];
break;

case 11:
this.state = 12;
// Checked on every open, so a ScanResult sub added later to the callback is picked up.
parent._isscanresult = anywheresoftware.b4a.keywords.Common.SubExists(ba,parent._mcallback,parent._meventname+"_ScanResult");
parent._camera.OpenCamera(parent._id);
// Suspends until the camera reports its state; the first event value says whether it opened.
anywheresoftware.b4a.keywords.Common.WaitFor("camera_camerastate", ba, this, null);
this.state = 19;
return;

case 19:
this.state = 12;
_open = (Boolean) result[0];
break;

case 12:
//if
this.state = 15;
if (anywheresoftware.b4a.keywords.Common.Not(_open)) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.LogImpl("6094868","摄像头打开失败",0);
// Failure returns 0, which StartScanner treats as "do not prepare a surface".
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(int) (0));
return;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(int) (0));
return;

case 18:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._taskindex);
return;

default:
break;
            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Completes with the session result. It completes with False when _taskindex no longer equals the
 * given index before or after a wait, and with Null after a logged exception.
 */
public Common.ResumableSubWrapper  _preparesurface(int _mtaskindex) throws Exception{
ResumableSub_PrepareSurface rsub = new ResumableSub_PrepareSurface(this,_mtaskindex);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_PrepareSurface extends BA.ResumableSub {
public ResumableSub_PrepareSurface(erp80.library.erpcodebar2 parent,int _mtaskindex) {
this.parent = parent;
this._mtaskindex = _mtaskindex;
}
erp80.library.erpcodebar2 parent;
int _mtaskindex;
boolean _result = false;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
//try
this.state = 24;
this.catchState = 23;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 23;
break;

case 4:
//if
this.state = 9;
// A stop or a newer start has raised _taskindex, so this older start ends without touching the
// camera.
if (parent._taskindex!=_mtaskindex) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 9:
this.state = 10;
// The old session is closed before the surface it draws into is replaced.
parent._closesession();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._createsurface());
this.state = 25;
return;

case 25:
this.state = 10;
_result = (Boolean) result[0];
break;

case 10:
//if
this.state = 15;
// Rechecked after the wait, since StopScanner may have run while the surface was being built.
if (_mtaskindex!=parent._taskindex) { 
this.state = 12;
}
break;

case 12:
this.state = 15;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 15:
this.state = 16;
// image format 0x100 is JPEG
parent._camera.StartSession((android.view.TextureView)(parent._tv.getObject()),parent._previewsize,parent._capturesize,(int) (0x00000100),(int) (0),anywheresoftware.b4a.keywords.Common.False);
// Suspends until the session is configured; the event value is the result handed back.
anywheresoftware.b4a.keywords.Common.WaitFor("camera_sessionconfigured", ba, this, null);
this.state = 26;
return;

case 26:
this.state = 16;
_success = (Boolean) result[0];
break;

case 16:
//if
this.state = 21;
// Third check, so a stop during session setup does not let StartScanner start a preview.
if (_mtaskindex!=parent._taskindex) { 
this.state = 18;
}
break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 21:
this.state = 24;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_success);
return;

case 23:
this.state = 24;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
break;

case 24:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);
return;

default:
break;
            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public String  _removeview() throws Exception{
try {
_mbase.RemoveView();
} 
       catch (Exception e3) {
			ba.setLastException(e3);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
public String  _sendtoback() throws Exception{
try {
_mbase.SendToBack();
} 
       catch (Exception e3) {
			ba.setLastException(e3);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Stores the lock period in ms and initializes the clear timer again with it; 0 means no lock and
 * no automatic clearing.
 */
public String  _setinterval(int _minterval1) throws Exception{
try {
_minterval = _minterval1;
_mtimeclear.Initialize(ba,"mTimeClear",(long) (_minterval));
} 
       catch (Exception e4) {
			ba.setLastException(e4);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Stores and applies the panel geometry. While scanning it also fits the result image view inside
 * the panel at the bitmap's aspect ratio.
 */
public String  _setlayout(int _left,int _top,int _width,int _height) throws Exception{
double _jx = 0;
double _jy = 0;
float _scale = 0f;
int _adjustedwidth = 0;
int _adjustedheight = 0;
int _left1 = 0;
int _top1 = 0;
try {
_mleft = _left;
_mtop = _top;
_mwidth = _width;
_mheight = _height;
_mbase.SetLayout(_left,_top,_width,_height);
// When the scan timer is off, only the geometry is stored; _imgwidth and _imgheight are not known
// before AutoSize.
if (_mtime.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
// Example: bitmap 540x960 in a 1080x1080 panel gives 0.5 and 0.889, so the height decides. The
// scale is 1.125, giving 607x1080 at left 236, top 0.
_jx = _imgwidth/(double)_mwidth;
_jy = _imgheight/(double)_mheight;
// fit the image inside the view
if (_jx>_jy) { 
_scale = (float) (_mwidth/(double)_imgwidth);
}else {
_scale = (float) (_mheight/(double)_imgheight);
}
_adjustedwidth = (int) (_imgwidth*_scale);
_adjustedheight = (int) (_imgheight*_scale);
_left1 = (int) ((_mwidth-_imgwidth*_scale)/(double)2);
_top1 = (int) ((_mheight-_imgheight*_scale)/(double)2);
_imageview1.SetLayout(_left1,_top1,_adjustedwidth,_adjustedheight);
} 
       catch (Exception e19) {
			ba.setLastException(e19); 
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Moves the panel and updates the stored left, which StartScanner keeps once _mwidth is non-zero.
 */
public String  _setleft(int _left) throws Exception{
_mleft = _left;
_mbase.setLeft(_left);
return "";
}
/**
 * Replaces the whole accepted-format list; matching is by substring, so an empty string accepts
 * every decoded format.
 */
public String  _setonleycodebar(String _onleycodebar) throws Exception{
_monleycodebar = _onleycodebar;
return "";
}
/**
 * Pauses or resumes decoding without stopping the camera; StartScanner always clears the pause.
 */
public String  _setpause(boolean _pause) throws Exception{
_mpause = _pause;
return "";
}
/**
 * For each map key, looks up the CaptureRequest key of that name and sets the map value on the
 * builder. A name with no such field throws, and the remaining keys are then skipped.
 */
public String  _setsettingsfrommap(anywheresoftware.b4j.object.JavaObject _jo,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
BA.IterableList _jl = null;
int _x = 0;
String _value = "";
try {
_jl = _m.Keys();
{
final int limit2 = _jl.getSize();
_x = (int) (0) ;
for (;_x < limit2 ;_x = _x + 1 ) {
_value = BA.ObjectToString(_jl.Get(_x));
_jo.RunMethod("set",new Object[]{_staticcapturerequest.GetField(_value),_m.Get((Object)(_value))});
 }
};
} 
       catch (Exception e11) {
			ba.setLastException(e11); 
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
public String  _settop(int _top) throws Exception{
_mtop = _top;
_mbase.setTop(_top);
return "";
}
public String  _setvisible(boolean _visible) throws Exception{
try {
_mbase.setVisible(_visible);
} 
       catch (Exception e4) {
			ba.setLastException(e4);
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Builds a preview (or video) request from _previewsettingsmap and makes it repeating; the
 * returned request is kept so AutoFontStyle can read its current values.
 */
public String  _startpreview(boolean _isvideo) throws Exception{
anywheresoftware.b4j.object.JavaObject _builder = null;
try {
if (_isvideo) { 
_builder = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _camera.CreateVideoRequestBuilder()));
 }else {
_builder = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _camera.CreatePreviewBuilder()));
 };
_setsettingsfrommap(_builder,_previewsettingsmap);
_previewrequest = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _camera.SetRepeatingRequest((java.lang.Object)(_builder.getObject()))));
} 
       catch (Exception e7) {
			ba.setLastException(e7); 
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}
/**
 * Starts the scanning sequence without returning a waitable result. Geometry, camera, sizes,
 * surface, autofocus, preview and timer are set in that order.
 */
public void  _startscanner(boolean _isfront) throws Exception{
ResumableSub_StartScanner rsub = new ResumableSub_StartScanner(this,_isfront);
rsub.resume(ba, null);
}
public static class ResumableSub_StartScanner extends BA.ResumableSub {
public ResumableSub_StartScanner(erp80.library.erpcodebar2 parent,boolean _isfront) {
this.parent = parent;
this._isfront = _isfront;
}
erp80.library.erpcodebar2 parent;
boolean _isfront;
int _mtask = 0;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
//try
this.state = 19;
this.catchState = 18;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 18;
break;

case 4:
//if
this.state = 7;
// A width of 0 means SetLayout was never called, so the geometry is taken from the panel itself.
if (parent._mwidth==0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._mleft = parent._mbase.getLeft();
parent._mtop = parent._mbase.getTop();
parent._mwidth = parent._mbase.getWidth();
parent._mheight = parent._mbase.getHeight();
break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._opencamera(_isfront));
this.state = 20;
return;

case 20:
this.state = 8;
_mtask = (Integer) result[0];
break;

case 8:
//if
this.state = 11;
// A task index of 0 means the camera did not open; _success stays False and the failure toast is
// shown.
if (_mtask>0) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
// The sizes must be known before PrepareSurface, since the surface, the session and the crop are
// all built from them.
parent._autosize(parent._imgratio);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._preparesurface(parent._taskindex));
this.state = 21;
return;

case 21:
this.state = 11;
_success = (Boolean) result[0];
break;

case 11:
//if
this.state = 16;
if (_success) { 
this.state = 13;
}else {
this.state = 15;
}
break;

case 13:
this.state = 16;
// Puts continuous-picture autofocus (value 4) into the settings maps before StartPreview builds
// the request from them.
parent._autofontstyle("CONTROL_AF_AVAILABLE_MODES","CONTROL_AF_MODE",(int) (4));
parent._startpreview(anywheresoftware.b4a.keywords.Common.False);
// The scan timer starts only after the preview is running, so the first grab finds frames.
parent._mtime.setEnabled(anywheresoftware.b4a.keywords.Common.True);
break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("摄像头打开失败"),anywheresoftware.b4a.keywords.Common.True);
break;

case 16:
this.state = 19;
// Every completed start, successful or not, forgets the last code and clears the pause.
parent._mcodebar = "";
parent._mcodestyle = "";
parent._mpause = anywheresoftware.b4a.keywords.Common.False;
break;

case 18:
this.state = 19;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
break;

case 19:
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Stops scanning and the camera and hides the result image. Raising the index makes any
 * PrepareSurface still in progress return False.
 */
public String  _stopscanner() throws Exception{
try {
_mtime.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_camera.Stop();
if (_imageview1.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (_imageview1.getVisible()) { 
_imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Moves the index on, so a PrepareSurface still waiting finds that its index differs from
// _taskindex after each wait and gives up with False.
_taskindex = (int) (_taskindex+1);
} 
       catch (Exception e9) {
			ba.setLastException(e9); 
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
return "";
}

/**
 * Records the sender and reports that no sub was handled here.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
        
        /**
         * Decodes one bitmap with ZXing and returns the text, or "" when no code is found or the
         * checksum or format check fails. On success it also stores the result and format name and
         * marks the result points on the same bitmap.
         */
        public String decodeQRImage(Bitmap bmp) {
	         String decoded = "";
			 mybitmap = bmp;
	         int[] intArray = new int[mybitmap.getWidth()*mybitmap.getHeight()];
			 //copy pixel data from the Bitmap into the 'intArray' array
			 mybitmap.getPixels(intArray, 0, mybitmap.getWidth(), 0, 0, mybitmap.getWidth(), mybitmap.getHeight());

			// Builds a luminance source from the ARGB pixel array, which must hold width times
			// height values.
			RGBLuminanceSource source = new RGBLuminanceSource(mybitmap.getWidth(), mybitmap.getHeight(), intArray);

			// HybridBinarizer turns luminance into black and white using local thresholds.
			BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

			// A MultiFormatReader with no hints tries each format it supports.
			Reader reader = new MultiFormatReader();
			try
			{
				result = reader.decode(bitmap);

				decoded = result.getText();
				// The markings are drawn on the bitmap that was passed in, so the caller's cropped
				// bitmap shows them.
				mybitmap = drawResultPoints(mybitmap,result);
				// The format name, e.g. "QR_CODE" or "EAN_13", is what the tick compares with the
				// allowed list.
				codestyle = result.getBarcodeFormat().toString();

			}
			catch (NotFoundException e) {} 
			catch (ChecksumException e) {} 
			catch (FormatException e) {}

	        // On failure the result and codestyle fields keep their values from the last success,
	        // so read getCodeStyle only after a non-empty return.
	        return decoded;
		}

	public Result result;
	Bitmap mybitmap;
	
	/**
	 * Draws onto the bitmap passed in: a green border inset by 2 pixels, then the result points in
	 * yellow.
	 */
	private Bitmap drawResultPoints(Bitmap barcode, Result rawResult) {
	    ResultPoint[] points = rawResult.getResultPoints();
	    if (points != null && points.length > 0) {
	      Canvas canvas = new Canvas(barcode);
	      Paint paint = new Paint();
	      paint.setColor(Color.GREEN);
	      paint.setStrokeWidth(10.0f);
		  paint.setStyle(Style.STROKE);
		  Rect border = new Rect(2, 2, barcode.getWidth() - 2, barcode.getHeight() - 2);
		  canvas.drawRect(border, paint);
		  paint.setColor(Color.YELLOW);
	      // Two points are joined by a line; four points from UPC-A or EAN-13 give two lines, and
	      // any other count is drawn as 20-pixel dots.
	      if (points.length == 2) {
	        paint.setStrokeWidth(10.0f);
	        drawLine(canvas, paint, points[0], points[1]);
	      } else if (points.length == 4 &&
	                 (rawResult.getBarcodeFormat() == BarcodeFormat.UPC_A ||
	                  rawResult.getBarcodeFormat() == BarcodeFormat.EAN_13)) {
	        // Special case -- draw two lines
	        drawLine(canvas, paint, points[0], points[1]);
	        drawLine(canvas, paint, points[2], points[3]);
	      } else {
	    	  paint.setStrokeWidth(20.0f);
	        for (ResultPoint point : points) {
	          canvas.drawPoint(point.getX(), point.getY(), paint);
	        }
	      }
	    }
			return barcode;
	  }

	 private static void drawLine(Canvas canvas, Paint paint, ResultPoint a, ResultPoint b) {
	    canvas.drawLine(a.getX(), a.getY(), b.getX(), b.getY(), paint);
	  }
			 
	String codestyle = "";
	
/**
 * Returns the bitmap last passed to decodeQRImage on this object.
 */
public Bitmap getMyBitmap() {
	return mybitmap;
	}
	
	public String getCodeStyle() {
		return codestyle;
	}
/**
 * Empty handler; the event's value is taken by the WaitFor in the resumable sub that waits on it.
 */
public void  _camera_camerastate(boolean _open) throws Exception{
}
public void  _camera_sessionconfigured(boolean _success) throws Exception{
}
public void  _camera_surfaceready() throws Exception{
}
public void  _complete(boolean _success) throws Exception{
}
}
