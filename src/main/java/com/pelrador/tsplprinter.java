/*
 * Drives a TSPL label printer over a classic Bluetooth serial link. It finds and connects to
 * devices through BluetoothAdmin and Serial, then turns each drawing or setup call into one CR
 * LF-terminated command line written to an AsyncStreams connection. Replies from the printer
 * arrive in _astream_newdata, which fills _mstate or _mfont according to the request that is
 * pending. The GetFont, State and State2 resumable subs arm that request, send the query and poll
 * the shared fields until an answer or a timeout. Connection, discovery and error outcomes are
 * reported by calling subs on the activity object chosen in _setactivity. _initialize must run
 * first, and command methods need a successful connect, because _astream is only initialized in
 * _serial1_connected.
 */
package com.pelrador;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.bitmapcreator;
import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Instances are B4A class objects whose subs are reached by name through the BA created in
 * innerInitialize.
 */
public class tsplprinter extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Name-to-method table shared by all instances; it is filled from reflection by the first
     * instance and reused by later ones.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once, loads the shared sub table if no instance has yet, and
     * then runs _class_globals so every field gets its start value.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.pelrador.tsplprinter");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called directly through reflection; otherwise it is
        // raised as an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", tsplprinter.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4a.objects.Serial _serial1 = null;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _astream = null;
public boolean _connected = false;
public String _connectederror = "";
/**
 * CR LF, set in _class_globals; every command line ends with it, and it stays empty until
 * _class_globals has run.
 */
public String _vbcrlf = "";
public anywheresoftware.b4a.objects.Serial.BluetoothAdmin _admin = null;
/**
 * True only after the adapter reports STATE_ON, or when _initialize finds Bluetooth already
 * enabled.
 */
public boolean _bluetoothstate = false;
/**
 * Holds _nameandmac entries added by _admin_devicefound; it is reinitialized at the start of each
 * discovery.
 */
public anywheresoftware.b4a.objects.collections.List _founddevices = null;
/**
 * Reply state shared with _astream_newdata and the resumable subs: -99 and -98 mean a reply is
 * awaited, and any other value is the last status byte or -1 after a font list.
 */
public int _mstate = 0;
/**
 * Font list text taken from the last font reply; GetFont clears it before sending its query.
 */
public String _mfont = "";
public Object _guestactivity = null;
/**
 * Activity object that receives the callbacks UpdateState, DiscoverFinished, AfterConnect,
 * <eventname>_Error and <eventname>_Connected.
 */
public Object _p_printactivity = null;
public httputils2service _httputils2service = null;
public com.zenbelio.lib.erppublic _erppublic = null;
public dateutils _dateutils = null;
public main _main = null;
public erpboot _erpboot = null;
public erpgdximage _erpgdximage = null;
public erpimage _erpimage = null;
public erploadmold _erploadmold = null;
public erppreview _erppreview = null;
public erpprinter _erpprinter = null;
public erpset _erpset = null;
public erpsetquick _erpsetquick = null;
public erpsound _erpsound = null;
public erpwebview _erpwebview = null;
public starter _starter = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Discovery handler: devices with an empty name are ignored, and the rest are stored once, with a
 * device-type label appended to the name.
 */
public String  _admin_devicefound(String _name,String _address) throws Exception{
if (_name.length()>0) { 
JavaObject _bto = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _admin);
// Reads the adapter wrapper's LastDiscoveredDevice field through JavaObject to get at the Android
// BluetoothDevice, which the event itself does not pass.
JavaObject _b = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _bto.GetField("LastDiscoveredDevice"));
JavaObject _type1 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _b.RunMethod("getBluetoothClass",(Object[])(Common.Null)));
// For example, "P1" on an imaging-class device becomes "P1(" + the printer label + ")".
_name = _name+"("+_getbletype2((int) (BA.ObjectToNumber(_type1.RunMethod("getMajorDeviceClass",(Object[])(Common.Null)))))+")";
{
final int step8 = 1;
final int limit8 = (int) (_founddevices.getSize()-1);
// The match is on the composed name, type suffix included, and the MAC is not compared, so two
// devices with the same name and class are listed only once.
for (int _i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_nameandmac _l = (_nameandmac) (_founddevices.Get(_i));
// a device with this name is already listed
if ((_l.Name).equals(_name)) { 
if (true) return "";};
 }
};
// A new entry is added only when no existing name matched.
_nameandmac _l = new _nameandmac();
_l.Name = _name;
_l.Mac = _address;
_founddevices.Add((Object) (_l));
 };
return "";
}
/**
 * Discovery end is only forwarded to the print activity; the collected list stays in
 * _founddevices.
 */
public String  _admin_discoveryfinished() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_p_printactivity,"DiscoverFinished");
return "";
}
public String  _admin_statechanged(int _newstate,int _oldstate) throws Exception{
// Any state other than STATE_ON, including turning on, counts as off.
_bluetoothstate = (_newstate==_admin.STATE_ON);
_notifyofstatechanged();
return "";
}
/**
 * AsyncStreams error: the <eventname>_Error sub on the print activity is called, and any exception
 * from that call is only recorded.
 */
public String  _astream_error() throws Exception{
try { anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_p_printactivity,_eventname+"_Error");
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
 };
return "";
}
/**
 * Only the first chunk of data seen in a waiting state is used: a later chunk is ignored once
 * _mstate has left -99 or -98.
 */
public String  _astream_newdata(byte[] _buffer) throws Exception{
try { // -99: waiting for a status byte, -98: waiting for the font list
if (_mstate==-99) { 
// Java bytes are signed, so a status byte above 127 is stored as a negative number.
_mstate = _buffer[(int) (0)];
 }else if(_mstate==-98) { 
_mfont = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
// Keeps the text before the last 0x1A; if no 0x1A is present, substring throws, the catch logs it,
// and _mstate stays -98.
_mfont = _mfont.substring((int) (0),_mfont.lastIndexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x1a)))));
// Puts an LF after each CR so the list splits into lines.
_mfont = _mfont.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x0d))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x0d)))+"\n");
// Leaving -98 is what ends the polling loop in GetFont.
_mstate = (int) (-1);
 };
 } 
       catch (Exception e20) {
			// A parse failure is only logged, and the pending state is left as it was.
			ba.setLastException(e20);anywheresoftware.b4a.keywords.Common.LogImpl("26607635",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}
public String  _astream_terminated() throws Exception{
// The link is marked down before the print activity is told, so an UpdateState handler that checks
// _isconnected sees false.
_connected = anywheresoftware.b4a.keywords.Common.False;
try { anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_p_printactivity,"UpdateState",_guestactivity);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
 };
return "";
}
/**
 * For example, _backup(3) writes "BACKUP 3" followed by CR LF.
 */
public String  _backup(int _number) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("BACKUP ").Append(BA.NumberToString(_number)).Append(_vbcrlf);
// With the ASCII encoding, any non-ASCII character in the line is sent as '?'.
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * For example, _bar(10,20,100,3) writes "BAR 10,20,100,3".
 */
public String  _bar(int _x,int _y,int _width,int _height) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("BAR ");
_sb.Append(BA.NumberToString(_x)).Append(",");
_sb.Append(BA.NumberToString(_y)).Append(",");
_sb.Append(BA.NumberToString(_width)).Append(",");
_sb.Append(BA.NumberToString(_height)).Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * Builds a BARCODE line from the arguments in the order they are given; _code and _encoder are
 * quoted.
 */
public String  _barcode(int _x,int _y,String _code,int _height,boolean _readable,int _rotation,int _narrow,int _wide,int _ratio,String _encoder) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("BARCODE ");
_sb.Append(BA.NumberToString(_x)).Append(",");
_sb.Append(BA.NumberToString(_y)).Append(",");
_sb.Append("\"").Append(_code).Append("\"").Append(",");
_sb.Append(BA.NumberToString(_height)).Append(",");
// The readable flag is sent as 2 when true and 0 when false.
if (_readable) { 
_sb.Append("2").Append(",");}
else {
_sb.Append("0").Append(",");};
_sb.Append(BA.NumberToString(_rotation)).Append(",");
_sb.Append(BA.NumberToString(_narrow)).Append(",");
_sb.Append(BA.NumberToString(_wide)).Append(",");
// A ratio of -1 or below leaves the field out entirely.
if (_ratio>-1) { 
_sb.Append(BA.NumberToString(_ratio)).Append(",");};
// For example, _barcode(10,20,"128",50,True,0,2,4,-1,"ABC") writes BARCODE
// 10,20,"128",50,2,0,2,4,"ABC".
_sb.Append("\"").Append(_encoder).Append("\"").Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * Sends the bitmap as a BITMAP command with raw 1-bit rows: the width field is counted in bytes
 * and the height in pixels.
 */
public String  _bitmap(int _x,int _y,int _mode,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _width = 0;
double _cnt = 0D;
int _cnt2 = 0;
String _image = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_width = 0;
_cnt = 0;
_cnt2 = 0;
_image = "";
_width = _bmp.getWidth();
// bytes per row
if ((_width%8)==0) { 
_cnt = _width/(double)8;
 }else {
_cnt = (_width/(double)8)+1;
 };
// For example, width 10 gives 10/8+1 = 2.25, which truncates to 2 bytes, and width 16 gives
// exactly 2; this matches the bytes per row that _imagetostr produces.
_cnt2 = (int) (_cnt);
_image = _imagetostr(_bmp);
_sb.Initialize();
_sb.Append("BITMAP ");
_sb.Append(BA.NumberToString(_x)).Append(",");
_sb.Append(BA.NumberToString(_y)).Append(",");
_sb.Append(BA.NumberToString(_cnt2)).Append(",");
_sb.Append(BA.NumberToString(_bmp.getHeight())).Append(",");
_sb.Append(BA.NumberToString(_mode)).Append(",");
_sb.Append(_image).Append(_vbcrlf);
// ISO-8859-1 maps each character 0 to 255 from _imagetostr to exactly one byte, so the pixel data
// reaches the printer unchanged.
_astream.Write(_sb.ToString().getBytes("iso-8859-1"));
return "";
}
/**
 * Both values are sent in millimetres, as "BLINE <position> mm,<width> mm".
 */
public String  _bline(double _position,double _width) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("BLINE ").Append(BA.NumberToString(_position)).Append(" mm,").Append(BA.NumberToString(_width)).Append(" mm").Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * Text block: all eleven fields are always sent, and the start character and the content are
 * quoted.
 */
public String  _block2(int _x,int _y,int _width,int _height,String _startchar,int _rotation,double _xmul,double _ymul,int _space,int _alignment,String _content) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("BLOCK ");
_sb.Append(BA.NumberToString(_x)).Append(",");
_sb.Append(BA.NumberToString(_y)).Append(",");
_sb.Append(BA.NumberToString(_width)).Append(",");
_sb.Append(BA.NumberToString(_height)).Append(",");
_sb.Append("\"").Append(_startchar).Append("\"").Append(",");
_sb.Append(BA.NumberToString(_rotation)).Append(",");
_sb.Append(BA.NumberToString(_xmul)).Append(",");
_sb.Append(BA.NumberToString(_ymul)).Append(",");
_sb.Append(BA.NumberToString(_space)).Append(",");
_sb.Append(BA.NumberToString(_alignment)).Append(",");
_sb.Append("\"").Append(_content).Append("\"").Append(_vbcrlf);
// GBK encoding lets Chinese content be sent, unlike the ASCII commands.
_astream.Write(_sb.ToString().getBytes("gbk"));
return "";
}
/**
 * The radius field is added after the thickness only when it is positive; otherwise the line ends
 * at the thickness.
 */
public String  _box(int _x,int _y,int _width,int _height,int _thickness,int _radius) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("BOX ").Append(BA.NumberToString(_x)).Append(",").Append(BA.NumberToString(_y)).Append(",").Append(BA.NumberToString(_width)).Append(",").Append(BA.NumberToString(_height)).Append(",");
// For example, _box(0,0,100,50,2,0) writes BOX 0,0,100,50,2, and radius 5 adds ",5".
if (_radius>0) { 
_sb.Append(BA.NumberToString(_thickness)).Append(",");
_sb.Append(BA.NumberToString(_radius)).Append(_vbcrlf);}
else {
_sb.Append(BA.NumberToString(_thickness)).Append(_vbcrlf);};
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * Draws the rounded frame on the phone instead of the printer: it renders an image of the box area
 * and sends it with _bitmap at (_x,_y).
 */
public String  _box2(int _x,int _y,int _endx,int _endy,int _thickness,int _radius) throws Exception{
int _tx = 0;
int _ty = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rec = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_tx = 0;
_ty = 0;
// The image size is the box extent; for example (10,10)-(110,60) gives a 100×50 bitmap.
_tx = (int) (_endx-_x);
_ty = (int) (_endy-_y);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rec = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_bmp.InitializeMutable(_tx,_ty);
_cv.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_rec.Initialize((int) (0),(int) (0),_tx,_ty);
// The white background turns into clear bits in _imagetostr, so only the black border prints.
_cv.DrawRect((android.graphics.Rect)(_rec.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,(float) (1));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// transparent fill with a black border of the given thickness and corner radius
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,_radius,(int) (_thickness),anywheresoftware.b4a.keywords.Common.Colors.Black);
_cv.DrawDrawable(_cd.getObject(),(android.graphics.Rect)(_rec.getObject()));
// Mode 0 is passed through unchanged to the BITMAP command.
_bitmap(_x,_y,(int) (0),_cv.getBitmap());
return "";
}
/**
 * Writes "CIRCLE x,y,diameter,thickness" in that order.
 */
public String  _circle(int _x,int _y,int _diameter,int _linethickness) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("CIRCLE ").Append(BA.NumberToString(_x)).Append(",").Append(BA.NumberToString(_y)).Append(",").Append(BA.NumberToString(_diameter)).Append(",").Append(BA.NumberToString(_linethickness)).Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * Start values for every field; this runs from innerInitialize before the body of _initialize.
 */
public String  _class_globals() throws Exception{
_eventname = "";
_callback = new Object();
_serial1 = new anywheresoftware.b4a.objects.Serial();
_astream = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_connected = false;
_connectederror = "";
// Built from code points 13 and 10, giving CR LF.
_vbcrlf = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x0d)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x0a)));
_admin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_bluetoothstate = false;
_founddevices = new anywheresoftware.b4a.objects.collections.List();
_mstate = 0;
_mfont = "";
_guestactivity = new Object();
_p_printactivity = new Object();
return "";
}
/**
 * CLS is sent with nothing else on the line.
 */
public String  _cls() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("CLS").Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * Holds the exception message from the last failed connect, or an empty string after a successful
 * one.
 */
public String  _connectederrormsg() throws Exception{
if (true) return _connectederror;
return "";
}
/**
 * Connecting is asynchronous: the outcome arrives in _serial1_connected, and the Mac of a
 * _nameandmac entry from discovery is used.
 */
public String  _connectto(_nameandmac _n) throws Exception{
_serial1.Connect(ba,_n.Mac);
return "";
}
/**
 * Same as _connectto, for a MAC address already known as a string.
 */
public String  _connectto2(String _mac) throws Exception{
_serial1.Connect(ba,_mac);
return "";
}
/**
 * For example, _density2(8) writes "DENSITY 8".
 */
public String  _density2(short _densitylevel) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("DENSITY ").Append(BA.NumberToString(_densitylevel)).Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * Writes "DIRECTION n"; the value is sent as given.
 */
public String  _direction(int _direction) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("DIRECTION ").Append(BA.NumberToString(_direction)).Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * Closes the serial link and clears the connected flag here, without waiting for the AsyncStreams
 * terminated event.
 */
public String  _disconnect() throws Exception{
_serial1.Disconnect();
_connected = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Writes the five values in argument order after "ELLIPSE".
 */
public String  _ellipse(int _x,int _y,int _widthofxaxis,int _widthofyaxis,int _linethickness) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("ELLIPSE ");
_sb.Append(BA.NumberToString(_x)).Append(",");
_sb.Append(BA.NumberToString(_y)).Append(",");
_sb.Append(BA.NumberToString(_widthofxaxis)).Append(",");
_sb.Append(BA.NumberToString(_widthofyaxis)).Append(",");
_sb.Append(BA.NumberToString(_linethickness)).Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * EOP is sent with nothing else on the line.
 */
public String  _eop() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("EOP").Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * Writes "ERASE x,y,width,height".
 */
public String  _erase(int _x,int _y,int _width,int _height) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("ERASE ");
_sb.Append(BA.NumberToString(_x)).Append(",");
_sb.Append(BA.NumberToString(_y)).Append(",");
_sb.Append(BA.NumberToString(_width)).Append(",");
_sb.Append(BA.NumberToString(_height)).Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * Lets AsyncStreams send everything still queued and then close the streams.
 */
public String  _flushclose() throws Exception{
_astream.SendAllAndClose();
return "";
}
/**
 * FORMFEED is sent with nothing else on the line.
 */
public String  _formfeed() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("FORMFEED").Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * Gap height and offset are both sent in millimetres.
 */
public String  _gap(double _mheight,double _moffset) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("GAP ").Append(BA.NumberToString(_mheight)).Append(" mm,").Append(BA.NumberToString(_moffset)).Append(" mm").Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * Maps an Android major device class to a label, using one hex digit of the class value.
 */
public String  _getbletype2(int _deviceclass) throws Exception{
ByteConverter _b = new ByteConverter();
String _s = "";
// Padding with eight zeros and keeping the last eight characters gives a fixed 8-digit hex string
// whatever the converter's length.
try { _s = "00000000"+_b.HexFromBytes(_b.IntsToBytes(new int[]{_deviceclass})).toUpperCase();
// For example, the imaging major class 0x0600 gives "00000600"; digit index 5 is '6', which
// selects the printer label, and 0x1F00 gives 'F'.
_s = _s.substring((int) (_s.length()-8));
// the sixth hex digit holds the major device class
switch (BA.switchObjectToInt(_s.substring((int) (5),(int) (6)),"1","2","3","4","5","6","7","8","F")) {
case 0: {
 return "计算机"; }
case 1: {
 return "手机"; }
case 2: {
 return "网络接入点"; }
case 3: {
 return "音视频设备"; }
case 4: {
 return "人机交互"; }
case 5: {
 return "打印机"; }
case 6: {
 return "穿戴设备"; }
case 7: {
 return "玩具游戏"; }
case 8: {
 return "BLE类"; }
// Any other digit, including '0' and '9', gives the unknown-device label.
default: {
 return "未知设备"; }
}
 } 
       catch (Exception e30) {
			ba.setLastException(e30);
 // A fallback label is returned instead of an exception.
 return "测试错误";
 }
}
/**
 * Asks the printer for its font list and completes with _mfont after the reply, a retry or a
 * timeout; callers wait for it with Wait For.
 */
public Common.ResumableSubWrapper  _getfont(int _waittime) throws Exception{
ResumableSub_GetFont rsub = new ResumableSub_GetFont(this,_waittime);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for GetFont: each Sleep returns from resume, and the next resume continues at the
 * stored state.
 */
public static class ResumableSub_GetFont extends BA.ResumableSub {
public ResumableSub_GetFont(tsplprinter parent,int _waittime) {
this.parent = parent;
this._waittime = _waittime;
}
tsplprinter parent;
int _waittime;
/**
 * Font-list query bytes, kept so they can be sent again after the retry.
 */
byte[] _d = null;
long _t = 0L;
/**
 * Set once the single retry has been used, so a second timeout ends the wait.
 */
boolean _mistry = false;
byte[] _d2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            // Only reached through the framework and completes with no value; normal ends go
            // through state 24.
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
// ~!F<CR><LF>: ask the printer for its font list
_d = new byte[]{(byte)(126),(byte)(33),(byte)(70),(byte)(13),(byte)(10)};
// The pending state is armed before the query is written, so the reply is read as a font list and
// not as a status byte.
parent._mstate = (int) (-98);
break;

case 1:
this.state = 24;
this.catchState = 23;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 23;
parent._astream.Write(_d);
// Clearing here means a timeout with no reply completes with an empty string.
parent._mfont = "";
_t = parent.__c.DateTime.getNow();
_mistry = parent.__c.False;
break;

case 4:
this.state = 6;
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 20;
// While under _waittime ms since the last send, polling continues every 50 ms; with _waittime 0 or
// less the loop never polls and goes straight to the retry, then returns.
if (parent.__c.DateTime.getNow()-_t<_waittime) { 
this.state = 9;
}else {
this.state = 15;
}
break;

case 9:
this.state = 10;
// Sleep gives way to the message loop, so _astream_newdata can run between polls.
parent.__c.Sleep(parent.getActivityBA(),this,(int) (50));
this.state = 25;
return;
case 25:
this.state = 10;
break;

case 10:
this.state = 13;
// Any value other than -98 means _astream_newdata finished a font reply.
if (parent._mstate!=-98) { 
this.state = 12;
}
break;

case 12:
this.state = 21;
break;

case 13:
this.state = 20;
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 19;
// Second timeout: the loop stops without a reply.
if (_mistry) { 
this.state = 18;
}
break;

case 18:
this.state = 21;
break;

case 19:
this.state = 20;
// one retry: send ~!E<CR><LF>, then ask for the font list again
_mistry = parent.__c.True;
_d2 = new byte[]{(byte)(126),(byte)(33),(byte)(69),(byte)(13),(byte)(10)};
parent._astream.Write(_d2);
parent.__c.Sleep(parent.getActivityBA(),this,(int) (50));
this.state = 26;
return;
case 26:
this.state = 20;
// The query is sent again and the timer restarts, so the retry gets a full _waittime.
parent._astream.Write(_d);
_t = parent.__c.DateTime.getNow();
break;

case 20:
this.state = 4;
break;

case 21:
this.state = 24;
break;

case 23:
this.state = 24;
this.catchState = 0;
// Exceptions from the writes go here and are logged, after which the sub still completes with
// _mfont.
erppublic._logerror2(parent.getActivityBA(),parent.__c.LastException(parent.getActivityBA()));
break;

case 24:
this.state = -1;
this.catchState = 0;
// The result is the text of _mfont, which is empty if no usable reply came.
parent.__c.ReturnFromResumableSub(this,parent._mfont);
return;
        }
        }
        catch (Exception e0) {
            // A catchState of 0 means no handler is armed, so the exception goes to the caller;
            // otherwise execution moves to the handler state.
            if (catchState == 0)
                throw e0;
            state = catchState;
            ba.setLastException(e0);
        }
    }

}
}
/**
 * HOME is sent with nothing else on the line.
 */
public String  _home() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("HOME").Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * Converts a bitmap into a row-major black/white array, where true means a dark pixel.
 */
public boolean[]  _imagetobwimage(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
bitmapcreator _b = null;
int _i = 0;
int _j = 0;
int _cr = 0;
bitmapcreator._argbcolor _cl = null;
boolean[] _img;
_b = new bitmapcreator();
_i = 0;
_j = 0;
_cr = 0;
// The array has one element beyond width × height; only the first width × height are written.
_img = new boolean[(int) (_bmp.getWidth()*_bmp.getHeight()+1)];
try { {
final int step6 = 1;
final int limit6 = (int) (_bmp.getHeight()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
{
final int step7 = 1;
final int limit7 = (int) (_bmp.getWidth()-1);
for (_j = (int) (0) ; (step7 > 0 && _j <= limit7) || (step7 < 0 && _j >= limit7); _j = ((int)(0 + _j + step7)) ) {
_cl = new bitmapcreator._argbcolor();
_b._colortoargb(_bmp.GetPixel(_j,_i),_cl);
// grey level; darker than 127 becomes a black dot
_cr = (int) (_cl.r*0.3+_cl.g*0.59+_cl.b*0.11);
if (_cr>255) { 
_cr = (int) (255);};
// Row i and column j map to index i*width+j; for example, in a 10-pixel-wide image, pixel (3,2) is
// at 23.
_img[(int) (_i*_bmp.getWidth()+_j)] = (_cr<127);
 }
};
 }
};
 } 
       catch (Exception e19) {
			// On failure the error is logged and the partly filled array is still returned.
			ba.setLastException(e19);anywheresoftware.b4a.keywords.Common.LogImpl("26411036",erppublic._logerror2(getActivityBA(),anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
if (true) return _img;
return null;
}
/**
 * Packs the black/white pixels into one character per 8 pixels, row by row, in the format _bitmap
 * sends.
 */
public String  _imagetostr(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
int _xx = 0;
int _w = 0;
int _yy = 0;
int _h = 0;
short _c = 0;
int _i = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
boolean[] _d;
short[] _s;
_xx = 0;
_w = 0;
_yy = 0;
_h = 0;
_c = 0;
_i = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_d = new boolean[(int) (0)];
// Bit masks from the leftmost pixel to the rightmost: pixel 0 uses 128 and pixel 7 uses 1.
_s = new short[]{(short)(128),(short)(64),(short)(32),(short)(16),(short)(8),(short)(4),(short)(2),(short)(1)};
try { _d = _imagetobwimage(_bmp);
_w = _bmp.getWidth();
_h = _bmp.getHeight();
_sb.Initialize();
{
final int step10 = 1;
final int limit10 = (int) (_h-1);
for (_yy = (int) (0) ; (step10 > 0 && _yy <= limit10) || (step10 < 0 && _yy >= limit10); _yy = ((int)(0 + _yy + step10)) ) {
{
final int step11 = 8;
final int limit11 = (int) (_w-1);
for (_xx = (int) (0) ; (step11 > 0 && _xx <= limit11) || (step11 < 0 && _xx >= limit11); _xx = ((int)(0 + _xx + step11)) ) {
// fewer than 8 pixels left in this row
if (_xx+7>=_w) { 
// Every byte starts as 255 (all bits set), and each dark pixel clears its bit, so a set bit means
// white; in the last chunk, bits past the image edge stay set.
_c = (short) (255);
{
final int step15 = 1;
final int limit15 = (int) (_w-_xx-1);
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
// For example, with width 10 the chunk at xx=8 checks only pixels 8 and 9, and the other six bits
// stay 1.
if (_d[(int) (_yy*_w+_xx+_i)]==anywheresoftware.b4a.keywords.Common.True) { 
_c = (short) (_c-_s[_i]);};
 }
};
 }else {
// For example, if only pixels 0 and 2 of a chunk are dark, the byte is 255-128-32 = 95.
_c = (short) (255);
{
final int step22 = 1;
final int limit22 = (int) (7);
for (_i = (int) (0) ; (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22); _i = ((int)(0 + _i + step22)) ) {
if (_d[(int) (_yy*_w+_xx+_i)]==anywheresoftware.b4a.keywords.Common.True) { 
_c = (short) (_c-_s[_i]);};
 }
};
 };
// One character per byte, so a row of width w adds the same number of characters as the byte count
// _bitmap computes.
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_c)));
 }
};
 }
};
 } 
       catch (Exception e43) {
			ba.setLastException(e43);anywheresoftware.b4a.keywords.Common.LogImpl("26476586",erppublic._logerror2(getActivityBA(),anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
if (true) return _sb.ToString();
return "";
}
/**
 * Must be called before anything else: it sets up the BA and field values, event prefixes, the
 * callback activity and the Bluetooth adapter state.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback0,String _eventname0) throws Exception{
innerInitialize(_ba);
_eventname = _eventname0;
_callback = _callback0;
// The "admin" prefix routes adapter events to _admin_devicefound, _admin_discoveryfinished and
// _admin_statechanged.
_admin.Initialize(ba,"admin");
// The "Serial1" prefix routes the connect result to _serial1_connected.
_serial1.Initialize("Serial1");
_connected = anywheresoftware.b4a.keywords.Common.False;
_connectederror = "";
// The print activity depends on the page name held in starter._p_printname.
_setactivity(starter._p_printname);
// If Bluetooth is off, enabling is only requested; _bluetoothstate becomes true later, when
// _admin_statechanged sees STATE_ON.
if (_admin.IsEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
if (_admin.Enable()) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("正在打开蓝牙..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("蓝牙打开错误!"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_bluetoothstate = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public boolean  _isbluetoothon() throws Exception{
// Reports the adapter through the Serial object, independent of _bluetoothstate.
if (true) return _serial1.IsEnabled();
return false;
}
public boolean  _isconnected() throws Exception{
// True only between a successful connect and a disconnect or stream termination.
if (true) return _connected;
return false;
}
/**
 * Sent as a DIAGONAL command with start and end points, then the thickness.
 */
public String  _line(int _sx,int _sy,int _ex,int _ey,int _linethickness) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("DIAGONAL ").Append(BA.NumberToString(_sx)).Append(",").Append(BA.NumberToString(_sy)).Append(",").Append(BA.NumberToString(_ex)).Append(",").Append(BA.NumberToString(_ey)).Append(",").Append(BA.NumberToString(_linethickness)).Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
public String  _notifyofstatechanged() throws Exception{
// Passes _guestactivity as the single argument of UpdateState.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_p_printactivity,"UpdateState",_guestactivity);
return "";
}
/**
 * A copy count of 0 or less sends only the set count, as in "PRINT 1".
 */
public String  _print(int _sets,int _copys) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("PRINT ");
if (_copys>0) { 
_sb.Append(BA.NumberToString(_sets)).Append(",").Append(BA.NumberToString(_copys)).Append(_vbcrlf);}
else {
_sb.Append(BA.NumberToString(_sets)).Append(_vbcrlf);};
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
public String  _printinit() throws Exception{
return "";
}
/**
 * Uploads a BMP file to the printer under one fixed name and then prints it at (_x,_k), both in a
 * single write.
 */
public String  _putbmp(int _x,int _k,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
byte[] _b = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_b = new byte[(int) (0)];
;
// The whole file is read into memory before anything is sent.
_b = anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filename).getObject());
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_sb.Initialize();
_sb.Append("DOWNLOAD ");
_sb.Append("\"PrintImg.BMP\"").Append(",").Append(BA.NumberToString(_b.length));
// Converting with ISO-8859-1 both here and in the final getBytes keeps every file byte unchanged,
// so the length sent matches the data.
_sb.Append(",").Append(_bc.StringFromBytes(_b,"ISO-8859-1")).Append(_vbcrlf);
// PUTBMP refers to the same name the DOWNLOAD just stored.
_sb.Append("PUTBMP ").Append(BA.NumberToString(_x)).Append(",").Append(BA.NumberToString(_k)).Append(",").Append("\"PrintImg.BMP\"").Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ISO-8859-1"));
return "";
}
/**
 * _m and _ecclevel are appended unquoted, and only the content is quoted.
 */
public String  _qrcode(int _x,int _k,String _m,int _u,String _ecclevel,int _rotation,String _model,String _mask,String _content) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("QRCODE ").Append(BA.NumberToString(_x)).Append(",").Append(BA.NumberToString(_k)).Append(",").Append(_m).Append(",").Append(BA.NumberToString(_u)).Append(",").Append(_ecclevel).Append(",").Append(BA.NumberToString(_rotation)).Append(",").Append("\"").Append(_content).Append("\"").Append(_vbcrlf);
// UTF-8, so non-ASCII content reaches the printer as multi-byte sequences.
_astream.Write(_sb.ToString().getBytes("utf8"));
return "";
}
/**
 * Writes "REFERENCE x,y".
 */
public String  _reference(int _x,int _y) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("REFERENCE ");
_sb.Append(BA.NumberToString(_x)).Append(",").Append(BA.NumberToString(_y)).Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
public boolean  _searchfordevices() throws Exception{
// The list is emptied before discovery so results from earlier searches do not remain.
_founddevices.Initialize();
// Returns whether discovery started; results arrive later through _admin_devicefound.
if (true) return _admin.StartDiscovery();
return false;
}
public String  _serial1_connected(boolean _success) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
// The "astream" prefix routes stream events to _astream_newdata, _astream_error and
// _astream_terminated; every command method depends on this.
_astream.Initialize(ba,_serial1.getInputStream(),_serial1.getOutputStream(),"astream");
_connected = anywheresoftware.b4a.keywords.Common.True;
_connectederror = "";
// Listen puts the Serial object back into accepting incoming connections.
_serial1.Listen(ba);
 }else {
_connected = anywheresoftware.b4a.keywords.Common.False;
// The reason comes from the last exception, which the failed connect sets.
_connectederror = anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage();
 };
// The print activity is called twice: AfterConnect with the result, then <eventname>_Connected
// with the result and _guestactivity.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_p_printactivity,"AfterConnect",(Object)(_success));
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_p_printactivity,_eventname+"_Connected",(Object)(_success),_guestactivity);
return "";
}
public String  _setactivity(String _pa) throws Exception{
// "ErpPreview" selects the preview activity, and any other name selects erploadmold.
try { if (_pa.equals("ErpPreview")) { 
_p_printactivity = erppreview.getObject();
 }else {
_p_printactivity = erploadmold.getObject();
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);anywheresoftware.b4a.keywords.Common.LogImpl("23592969",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}
/**
 * Writes "SIZE <height> mm,<width> mm", the label height being the first argument.
 */
public String  _size(double _gheight,double _gwidth) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("SIZE ").Append(BA.NumberToString(_gheight)).Append(" mm,").Append(BA.NumberToString(_gwidth)).Append(" mm").Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * The float speed is written with BA.NumberToString.
 */
public String  _speed(float _m_speed) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("SPEED ").Append(BA.NumberToString(_m_speed)).Append(_vbcrlf);
_astream.Write(_sb.ToString().getBytes("ASCII"));
return "";
}
/**
 * Sends a status query and completes with _mstate; with _isreturn true it keeps waiting while the
 * status is non-zero and allows one retry.
 */
public Common.ResumableSubWrapper  _state(int _wait,boolean _isreturn) throws Exception{
ResumableSub_State rsub = new ResumableSub_State(this,_wait,_isreturn);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for State: Sleep calls return from resume, and later resumes continue at the
 * stored state.
 */
public static class ResumableSub_State extends BA.ResumableSub {
public ResumableSub_State(tsplprinter parent,int _wait,boolean _isreturn) {
this.parent = parent;
this._wait = _wait;
this._isreturn = _isreturn;
}
tsplprinter parent;
int _wait;
boolean _isreturn;
/**
 * Status query bytes, kept so the retry can send them again.
 */
byte[] _d = null;
long _t = 0L;
byte[] _d2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
// ESC!?<CR><LF>: status query
_d = new byte[]{(byte)(27),(byte)(33),(byte)(63),(byte)(13),(byte)(10)};
// -99 tells _astream_newdata that the next data is a status byte.
parent._mstate = (int) (-99);
break;

case 1:
this.state = 28;
this.catchState = 27;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 27;
parent._astream.Write(_d);
_t = parent.__c.DateTime.getNow();
break;

case 4:
this.state = 6;
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 24;
// Polls every 50 ms while under _wait ms since the last send.
if (parent.__c.DateTime.getNow()-_t<_wait) { 
this.state = 9;
}else {
this.state = 19;
}
break;

case 9:
this.state = 10;
parent.__c.Sleep(parent.getActivityBA(),this,(int) (50));
this.state = 29;
return;
case 29:
this.state = 10;
break;

case 10:
this.state = 17;
// Any value other than -99 means a status byte has arrived.
if (parent._mstate!=-99) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 16;
// a non-zero status keeps waiting while checking is still on
if (parent._mstate!=0 && _isreturn) { 
break;
}
this.state = 15;
break;

case 15:
this.state = 25;
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 24;
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 23;
// When the retry is used up or was never wanted, the wait ends here and -99 is returned if no byte
// came.
if (!_isreturn) { 
this.state = 22;
}
break;

case 22:
this.state = 25;
break;

case 23:
this.state = 24;
// one retry: send ~!E<CR><LF>, then query the status again
_isreturn = parent.__c.False;
_d2 = new byte[]{(byte)(126),(byte)(33),(byte)(69),(byte)(13),(byte)(10)};
parent._astream.Write(_d2);
parent.__c.Sleep(parent.getActivityBA(),this,(int) (100));
this.state = 30;
return;
case 30:
this.state = 24;
// _mstate is not reset before the new query, so a status that already arrived is returned at the
// next poll.
parent._astream.Write(_d);
_t = parent.__c.DateTime.getNow();
break;

case 24:
this.state = 4;
break;

case 25:
this.state = 28;
break;

case 27:
this.state = 28;
this.catchState = 0;
erppublic._logerror2(parent.getActivityBA(),parent.__c.LastException(parent.getActivityBA()));
break;

case 28:
this.state = -1;
this.catchState = 0;
// Completes with the status byte, -99 for no reply, or whatever _mstate held when an exception was
// logged.
parent.__c.ReturnFromResumableSub(this,parent._mstate);
return;
        }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            state = catchState;
            ba.setLastException(e0);
        }
    }

}
}
/**
 * A simpler status query with no retry: it completes with _mstate as soon as a byte arrives or the
 * wait ends.
 */
public Common.ResumableSubWrapper  _state2(int _wait) throws Exception{
ResumableSub_State2 rsub = new ResumableSub_State2(this,_wait);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_State2 extends BA.ResumableSub {
public ResumableSub_State2(tsplprinter parent,int _wait) {
this.parent = parent;
this._wait = _wait;
}
tsplprinter parent;
int _wait;
/**
 * The same ESC ! ? query as in State, built as a string here.
 */
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
long _t = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
// Code points 0x1B, 0x21 and 0x3F, then CR LF.
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x1b)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x21)))).Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)0x3f)))).Append(parent._vbcrlf);
parent._astream.Write(_sb.ToString().getBytes("ASCII"));
parent._mstate = (int) (-99);
break;

case 1:
this.state = 6;
// Waits are raised to at least 300 ms; for example, _state2(100) waits up to 300 ms.
if (_wait<300) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
_wait = (int) (300);
break;

case 6:
this.state = 7;
_t = parent.__c.DateTime.getNow();
break;

case 7:
this.state = 14;
// After the wait runs out, control goes to state 14 and returns whatever _mstate holds, which is
// -99 if nothing came.
if (parent.__c.DateTime.getNow()-_t<_wait) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
parent.__c.Sleep(parent.getActivityBA(),this,(int) (50));
this.state = 15;
return;
case 15:
this.state = 10;
break;

case 10:
this.state = 13;
// A reply ends the wait early.
if (parent._mstate!=-99) { 
this.state = 12;
}
break;

case 12:
this.state = 14;
break;

case 13:
this.state = 7;
break;

case 14:
this.state = -1;
// There is no try block here, so write errors go back to the caller.
parent.__c.ReturnFromResumableSub(this,parent._mstate);
return;
        }
    }

}
}
/**
 * TEXT command; the font and the content are quoted.
 */
public String  _text(int _x,int _y,String _font,int _rotation,double _xmul,double _ymul,int _space,String _content) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("TEXT ");
_sb.Append(BA.NumberToString(_x)).Append(",").Append(BA.NumberToString(_y)).Append(",");
_sb.Append("\"").Append(_font).Append("\"").Append(",");
_sb.Append(BA.NumberToString(_rotation)).Append(",");
_sb.Append(BA.NumberToString(_xmul)).Append(",");
_sb.Append(BA.NumberToString(_ymul)).Append(",");
// A space value of -1 or below leaves the spacing field out.
if (_space>-1) { 
_sb.Append(BA.NumberToString(_space)).Append(",");};
_sb.Append("\"").Append(_content).Append("\"").Append(_vbcrlf);
// GBK so Chinese text can be printed.
_astream.Write(_sb.ToString().getBytes("gbk"));
return "";
}
/**
 * Records the sender and returns SubNotFound, so the framework falls back to its own lookup of
 * subs.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/**
 * One discovered device: the display name with its type suffix, and the address passed to
 * Serial.Connect.
 */
public static class _nameandmac{
public boolean IsInitialized;
/**
 * Includes the "(type)" suffix added in _admin_devicefound, so it is not the raw device name.
 */
public String Name;
/**
 * The address from discovery, used by _connectto.
 */
public String Mac;
public void Initialize() {
IsInitialized = true;
Name = "";
Mac = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
