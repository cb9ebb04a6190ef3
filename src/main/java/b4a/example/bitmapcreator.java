/*
 * Keeps a mWidth x mHeight image as packed ARGB ints, one per pixel in row order, which the pixel
 * methods read and write directly. The draw methods work in three steps: copy the buffer into a
 * new ARGB_8888 bitmap, draw on it with an Android Canvas, then read the pixels back. Initialize
 * sizes the buffer, so it must run before any other call.
 */
package b4a.example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Pixel buffer for bitmap effects (B4A BitmapCreator class): mWidth x mHeight ARGB pixels read and
 * written one by one, bitmaps and rounded rectangles drawn into it, and the result as a bitmap.
 */
public class bitmapcreator extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
/**
 * Creates the BA only once per instance. The sub table is static, so it is loaded once per class
 * and shared by all instances. In shell mode, class_globals is invoked by reflection instead of
 * being raised as an event.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "b4a.example.bitmapcreator");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", b4a.example.bitmapcreator.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public static class _argbcolor{
public boolean IsInitialized;
public int a;
public int r;
public int g;
public int b;

public void Initialize() {
IsInitialized = true;
a = 0;
r = 0;
g = 0;
b = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);}
}
public Common __c = null;
public int _mwidth = 0;
public int _mheight = 0;
public int[] _buffer = null;
public String _class_globals() throws Exception{
_mwidth = 0;
_mheight = 0;
_buffer = new int[0];
return "";
}
public String _initialize(BA _ba,int _width,int _height) throws Exception{
innerInitialize(_ba);
_mwidth = _width;
_mheight = _height;
// One int per pixel, for example 100 x 50 gives 5000 entries.
_buffer = new int[_mwidth*_mheight];
return "";
}
/**
 * Copies the bitmap's pixels, scaled to mWidth x mHeight.
 */
public String _copypixelsfrombitmap(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
Bitmap _b = (Bitmap) _bmp.getObject();
// Scales only when the size differs, and the true flag smooths the result. The passed bitmap is
// left unchanged.
if (_b.getWidth()!=_mwidth || _b.getHeight()!=_mheight) {
_b = Bitmap.createScaledBitmap(_b,_mwidth,_mheight,true);};
_b.getPixels(_buffer,0,_mwidth,0,0,_mwidth,_mheight);
return "";
}
public String _colortoargb(int _color,_argbcolor _result) throws Exception{
// The unsigned shift keeps alpha in 0..255: for 0x80FF0000, a is 128 and r is 255, where a signed
// shift would give -128.
_result.a = (_color >>> 24);
_result.r = (_color >> 16) & 0xff;
_result.g = (_color >> 8) & 0xff;
_result.b = _color & 0xff;
return "";
}
public String _getargb(int _x,int _y,_argbcolor _result) throws Exception{
// The buffer is indexed row-major: x=3, y=2 with mWidth 10 reads entry 23.
_colortoargb(_buffer[_y*_mwidth+_x],_result);
return "";
}
/**
 * Components outside 0..255 are clamped.
 */
public String _setargb(int _x,int _y,_argbcolor _color) throws Exception{
// Each channel is clamped before packing, so r=300 is stored as 255 and a=-5 as 0.
_buffer[_y*_mwidth+_x] = (_clamp(_color.a) << 24) | (_clamp(_color.r) << 16) | (_clamp(_color.g) << 8) | _clamp(_color.b);
return "";
}
public int _clamp(int _v) throws Exception{
return Math.max(0,Math.min(255,_v));
}
public Bitmap _tobitmap() throws Exception{
// A new bitmap is made on every call, and the buffer's pixels are copied into it.
Bitmap _b = Bitmap.createBitmap(_mwidth,_mheight,Bitmap.Config.ARGB_8888);
_b.setPixels(_buffer,0,_mwidth,0,0,_mwidth,_mheight);
return _b;
}
public B4XViewWrapper.B4XBitmapWrapper _getbitmap() throws Exception{
B4XViewWrapper.B4XBitmapWrapper _bmp = new B4XViewWrapper.B4XBitmapWrapper();
_bmp.setObject(_tobitmap());
return _bmp;
}
/**
 * Draws the bitmap scaled into the rectangle; with SkipBlending its pixels replace the ones below.
 */
public String _drawbitmap(B4XViewWrapper.B4XBitmapWrapper _bmp,B4XCanvas.B4XRect _targetrect,boolean _skipblending) throws Exception{
Bitmap _b = _tobitmap();
// The filter flag smooths the scaling. SRC mode overwrites the destination pixels, alpha included,
// instead of drawing over them. A null source rect takes the whole bitmap.
Paint _paint = new Paint(Paint.FILTER_BITMAP_FLAG);
if (_skipblending) {
_paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));};
new Canvas(_b).drawBitmap((Bitmap) _bmp.getObject(),null,(RectF) _targetrect.getObject(),_paint);
// Reading the pixels back is what stores the drawing in the buffer.
_b.getPixels(_buffer,0,_mwidth,0,0,_mwidth,_mheight);
return "";
}
public String _drawrectrounded(B4XCanvas.B4XRect _rect,int _color,boolean _filled,int _strokewidth,int _cornersradius) throws Exception{
Bitmap _b = _tobitmap();
// Anti-aliasing blends the colour into the edge pixels. The stroke width applies only to the
// outline style.
Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
_paint.setColor(_color);
if (_filled) {
_paint.setStyle(Paint.Style.FILL);
 }else {
_paint.setStyle(Paint.Style.STROKE);
_paint.setStrokeWidth(_strokewidth);
 };
new Canvas(_b).drawRoundRect((RectF) _rect.getObject(),_cornersradius,_cornersradius,_paint);
_b.getPixels(_buffer,0,_mwidth,0,0,_mwidth,_mheight);
return "";
}
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Stores the sender and always reports that no sub was found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
