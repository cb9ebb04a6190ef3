package erp80.library;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Embroidery design decoder and renderer (used by com.pelrador.erpimage). Every parser turns a machine
 * file into one stitch array: consecutive triples x, y, flag, where x and y are absolute positions in
 * 0.1 mm with y growing upwards (the machines' convention) and flag is one of STITCH, JUMP (a move or
 * trim, drawn as nothing), COLOR (colour change: the next thread colour starts here), SEQUIN (a sequin
 * dropped here) and END. The parsers of the short[] forms read one unsigned byte per entry
 * (_bytearytoshortary). _drwaemb draws such an array scaled to fit and centred, on the cloth colour, in
 * the thread colours set by _color / _sequincolor (colour values are Windows BGR numbers, as in the
 * ERP's colour lists).
 */
public class erpclsimge extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "erp80.library.erpclsimge");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", erp80.library.erpclsimge.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public static final int STITCH = 0;
public static final int JUMP = 1;
public static final int COLOR = 2;
public static final int SEQUIN = 3;
public static final int END = 4;
// Thread colours used where no colour list entry is given, in order of the colour blocks.
private static final int[] DEFAULTCOLORS = {0xFF000000, 0xFFD32F2F, 0xFF1976D2, 0xFF388E3C, 0xFFFBC02D,
        0xFF7B1FA2, 0xFFF57C00, 0xFF0097A7, 0xFF5D4037, 0xFF9E9E9E};
public Common __c = null;
/** True when the DST file addresses its sequin device through Dahao-style jump codes (A, B, C, D). */
public boolean _m_isembabc = false;
/**
 * The sequin code setting that goes with _m_isembabc. Kept for the caller: the slot mapping it selects
 * is not publicly documented, so it does not change the decoding.
 */
public short _m_chinkembabc = (short) 0;
// Android colours; 0 = not given (the default is used).
public int[] _mcolors = new int[0];
public int[] _msequincolors = new int[0];
public int _mclothcolor = 0xFFFFFFFF;
// The array being built by a parser: position and length.
private int[] mdata;
private int mcount;
private int mx;
private int my;
public String _class_globals() throws Exception{
_m_isembabc = false;
_m_chinkembabc = (short) 0;
_mcolors = new int[0];
_msequincolors = new int[0];
_mclothcolor = 0xFFFFFFFF;
return "";
}
public String _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/** One unsigned byte (0..255) per entry. */
public short[] _bytearytoshortary(byte[] _b) throws Exception{
short[] _s = new short[_b.length];
for (int _i = 0; _i < _b.length; _i++) {
_s[_i] = (short) (_b[_i] & 0xFF);
}
return _s;
}
private void begin() {
mdata = new int[3 * 256];
mcount = 0;
mx = 0;
my = 0;
}
/** Moves by dx, dy and records the new position with the flag. */
private void add(int _dx, int _dy, int _flag) {
mx += _dx;
my += _dy;
if (mcount + 3 > mdata.length) {
mdata = java.util.Arrays.copyOf(mdata, mdata.length * 2);
}
mdata[mcount++] = mx;
mdata[mcount++] = my;
mdata[mcount++] = _flag;
}
private int[] finish() {
add(0, 0, END);
return java.util.Arrays.copyOf(mdata, mcount);
}
private static int signed(int _v) {
return (byte) _v;
}
/**
 * DHE/DHA (Dahao). No public description of this layout was found; it is decoded as its nearest
 * documented relative, the Tajima DST layout that Dahao controllers read.
 */
public int[] _getdataofdhp_(byte[] _d) throws Exception{
return _getdataofdst_(_bytearytoshortary(_d));
}
/**
 * Tajima DST: a 512-byte text header, then 3-byte records. The movement is balanced ternary spread over
 * the three bytes (byte 1: y+1 y-1 y+9 y-9 x-9 x+9 x-1 x+1 from bit 7 to bit 0; byte 2 the same with 3
 * and 27; byte 3: jump, colour change, y+81, y-81, x-81, x+81, then two set bits). Jump plus colour
 * change is a colour change; colour change alone toggles sequin mode, in which jumps drop sequins; the
 * bits 0xF3 all set end the design.
 */
public int[] _getdataofdst_(short[] _d) throws Exception{
begin();
boolean _sequinmode = false;
for (int _i = 512; _i + 2 < _d.length; _i += 3) {
int _b0 = _d[_i];
int _b1 = _d[_i + 1];
int _b2 = _d[_i + 2];
if ((_b2 & 0xF3) == 0xF3) {
break;
}
int _dx = ((_b0 & 0x01) != 0 ? 1 : 0) - ((_b0 & 0x02) != 0 ? 1 : 0)
        + ((_b0 & 0x04) != 0 ? 9 : 0) - ((_b0 & 0x08) != 0 ? 9 : 0)
        + ((_b1 & 0x01) != 0 ? 3 : 0) - ((_b1 & 0x02) != 0 ? 3 : 0)
        + ((_b1 & 0x04) != 0 ? 27 : 0) - ((_b1 & 0x08) != 0 ? 27 : 0)
        + ((_b2 & 0x04) != 0 ? 81 : 0) - ((_b2 & 0x08) != 0 ? 81 : 0);
int _dy = ((_b0 & 0x80) != 0 ? 1 : 0) - ((_b0 & 0x40) != 0 ? 1 : 0)
        + ((_b0 & 0x20) != 0 ? 9 : 0) - ((_b0 & 0x10) != 0 ? 9 : 0)
        + ((_b1 & 0x80) != 0 ? 3 : 0) - ((_b1 & 0x40) != 0 ? 3 : 0)
        + ((_b1 & 0x20) != 0 ? 27 : 0) - ((_b1 & 0x10) != 0 ? 27 : 0)
        + ((_b2 & 0x20) != 0 ? 81 : 0) - ((_b2 & 0x10) != 0 ? 81 : 0);
if ((_b2 & 0xC0) == 0xC0) {
add(_dx, _dy, COLOR);
} else if ((_b2 & 0x80) != 0) {
// Dahao-style files write a sequin drop as a jump that does not move.
if (_sequinmode || (_m_isembabc && _dx == 0 && _dy == 0)) {
add(_dx, _dy, SEQUIN);
} else {
add(_dx, _dy, JUMP);
}
} else if ((_b2 & 0x40) != 0) {
_sequinmode = !_sequinmode;
add(_dx, _dy, JUMP);
} else {
add(_dx, _dy, STITCH);
}
}
return finish();
}
/**
 * Barudan 3-byte records (control, y, x) from offset _start: control bit 0x40 makes y negative, 0x20
 * makes x negative; the low five bits are the command: 0, 2, 4 stitch (normal, fast, slow), 1, 3, 5
 * jump, 6, 7 trim, 8 stop and 9..0x17 needle change (both a new colour), 0x18 end. Documented commands
 * all have bit 0x80 set; a record without it ends the data.
 */
private int[] barudan(short[] _d, int _start) {
begin();
for (int _i = _start; _i + 2 < _d.length; _i += 3) {
int _c = _d[_i];
int _dy = (_c & 0x40) != 0 ? -_d[_i + 1] : _d[_i + 1];
int _dx = (_c & 0x20) != 0 ? -_d[_i + 2] : _d[_i + 2];
int _cmd = _c & 0x1F;
if ((_c & 0x80) == 0 || _cmd >= 0x18) {
break;
}
if (_cmd == 0 || _cmd == 2 || _cmd == 4) {
add(_dx, _dy, STITCH);
} else if (_cmd < 8) {
add(_dx, _dy, JUMP);
} else {
add(_dx, _dy, COLOR);
}
}
return finish();
}
/** Barudan DSB: a 512-byte DST-style header, then Barudan records (0xF8 ends, 0xE7 trims, 0xE8 stops, 0xE9..0xF7 change needles). */
public int[] _getdataofdsb_(short[] _d) throws Exception{
return barudan(_d, 512);
}
/**
 * ZSK DSZ: a 512-byte DST-style header, then 3-byte records y, x, control: control bit 0x40 makes x
 * negative, 0x20 makes y negative; low five bits 0 stitch, 1 jump; 0x82 stop and 0x83..0x9A needle
 * change start a new colour, 0x9B trims. Documented controls all have bit 0x80 set; a record without it
 * ends the data.
 */
public int[] _getdataofdsz_(short[] _d) throws Exception{
begin();
for (int _i = 512; _i + 2 < _d.length; _i += 3) {
int _c = _d[_i + 2];
if ((_c & 0x80) == 0) {
break;
}
int _dy = (_c & 0x20) != 0 ? -_d[_i] : _d[_i];
int _dx = (_c & 0x40) != 0 ? -_d[_i + 1] : _d[_i + 1];
if ((_c & 0x1F) == 0) {
add(_dx, _dy, STITCH);
} else if (_c >= 0x82 && _c <= 0x9A) {
add(_dx, _dy, COLOR);
} else {
add(_dx, _dy, JUMP);
}
}
return finish();
}
/**
 * Melco EXP: no header; 2-byte records of signed dx, dy. 0x80 in the first byte escapes: 0x80 0x80
 * ends; otherwise a signed dx, dy pair follows, which is a colour change when the code is odd (0x01)
 * and a jump otherwise (0x02, 0x04).
 */
public int[] _getdataofexp_(short[] _d) throws Exception{
begin();
for (int _i = 0; _i + 1 < _d.length; _i += 2) {
if (_d[_i] != 0x80) {
add(signed(_d[_i]), signed(_d[_i + 1]), STITCH);
continue;
}
int _code = _d[_i + 1];
if (_code == 0x80 || _i + 3 >= _d.length) {
break;
}
_i += 2;
add(signed(_d[_i]), signed(_d[_i + 1]), (_code & 1) != 0 ? COLOR : JUMP);
}
return finish();
}
/**
 * DAT. Two dialects are documented (Barudan FDR and Sunstar); this reads the Barudan one: a 256-byte
 * header, then Barudan records as in DSB.
 */
public int[] _getdataofdat_(short[] _d) throws Exception{
return barudan(_d, 256);
}
/** MST. No public description of this layout was found; it is decoded as the Tajima DST layout. */
public int[] _getdataofmst_(short[] _d) throws Exception{
return _getdataofdst_(_d);
}
/** SAS. No public description of this layout was found; it is decoded as the Tajima DST layout. */
public int[] _getdataofsas_(short[] _d) throws Exception{
return _getdataofdst_(_d);
}
/**
 * Tajima TBF: stitch records start at offset 0x600 as 3 bytes signed dx, signed dy, control: 0x80
 * stitch, 0x81 needle change (a new colour), 0x90 jump, 0x86 trim, 0x40 stop, 0x8F end.
 */
public int[] _getdataoftbf_(short[] _d) throws Exception{
begin();
for (int _i = 0x600; _i + 2 < _d.length; _i += 3) {
int _c = _d[_i + 2];
if (_c == 0x8F) {
break;
}
int _dx = signed(_d[_i]);
int _dy = signed(_d[_i + 1]);
if (_c == 0x80) {
add(_dx, _dy, STITCH);
} else if (_c == 0x81) {
add(_dx, _dy, COLOR);
} else {
add(_dx, _dy, JUMP);
}
}
return finish();
}
/** PAT. No public description of this layout was found; it is decoded as the Tajima DST layout. */
public int[] _getdataofpat_(short[] _d) throws Exception{
return _getdataofdst_(_d);
}
/** Reads a list like ",20,10" (BGR numbers, optionally "number:name") into slots _start, _start+1, ... */
private int[] colors(int[] _old, int _start, String _list) throws Exception{
String[] _items = _list.split(",", -1);
int _first = _items.length > 0 && _items[0].length() == 0 ? 1 : 0;
int[] _c = java.util.Arrays.copyOf(_old, Math.max(_old.length, _start + _items.length - _first));
for (int _i = _first; _i < _items.length; _i++) {
String _v = _items[_i].trim();
_c[_start + _i - _first] = _v.length() == 0 ? 0
        : erppublic._rgb2(ba, (int) Double.parseDouble(erppublic._val(ba, _v)));
}
return _c;
}
/** Thread colours of the colour blocks from block _start on. */
public String _color(int _start, String _list) throws Exception{
_mcolors = colors(_mcolors, _start, _list);
return "";
}
/** Sequin colours of the colour blocks from block _start on (a block without one uses its thread colour). */
public String _sequincolor(int _start, String _list) throws Exception{
_msequincolors = colors(_msequincolors, _start, _list);
return "";
}
/** The cloth (background) colour as a BGR number. */
public String _setclothcolor(int _bgr) throws Exception{
_mclothcolor = erppublic._rgb2(ba, _bgr);
return "";
}
private int threadcolor(int _block) {
if (_block < _mcolors.length && _mcolors[_block] != 0) {
return _mcolors[_block];
}
return DEFAULTCOLORS[_block % DEFAULTCOLORS.length];
}
/**
 * Makes _bmp a new _width x _height bitmap and draws the stitch array on the cloth colour: scaled to fit
 * a _viewwidth x _viewheight area (or by _zoom pixels per 0.1 mm when _zoom > 0), centred, moved by
 * _left, _top. Stitches are lines from a stitched point, in the colour of their block; jumps and colour
 * changes lift the pen; sequins are small discs in the sequin colour.
 */
public String _drwaemb(CanvasWrapper.BitmapWrapper _bmp, int[] _data, int _width, int _height, int _left, int _top,
        double _zoom, int _viewwidth, int _viewheight) throws Exception{
_bmp.InitializeMutable(_width, _height);
CanvasWrapper _cv = new CanvasWrapper();
_cv.Initialize2(_bmp.getObject());
CanvasWrapper.RectWrapper _r = new CanvasWrapper.RectWrapper();
_r.Initialize(0, 0, _width, _height);
_cv.DrawRect(_r.getObject(), _mclothcolor, true, 0);
// bounds of the stitched points, or of every point when nothing is stitched
int _minx = Integer.MAX_VALUE, _maxx = Integer.MIN_VALUE, _miny = Integer.MAX_VALUE, _maxy = Integer.MIN_VALUE;
for (int _pass = 0; _pass < 2 && _minx > _maxx; _pass++) {
for (int _i = 0; _i + 2 < _data.length; _i += 3) {
int _f = _data[_i + 2];
if (_f == END || (_pass == 0 && _f != STITCH && _f != SEQUIN)) {
continue;
}
_minx = Math.min(_minx, _data[_i]);
_maxx = Math.max(_maxx, _data[_i]);
_miny = Math.min(_miny, _data[_i + 1]);
_maxy = Math.max(_maxy, _data[_i + 1]);
}
}
if (_minx > _maxx) {
return "";
}
double _scale = _zoom > 0 ? _zoom
        : Math.min(_viewwidth * 0.9 / Math.max(1, _maxx - _minx), _viewheight * 0.9 / Math.max(1, _maxy - _miny));
double _ox = _left + _viewwidth / 2.0 - (_minx + _maxx) / 2.0 * _scale;
double _oy = _top + _viewheight / 2.0 + (_miny + _maxy) / 2.0 * _scale;
float _stroke = (float) Math.max(1.0, 3 * _scale);
float _radius = (float) Math.max(1.5, 20 * _scale);
int _block = 0;
int _last = JUMP;
float _px = 0, _py = 0;
for (int _i = 0; _i + 2 < _data.length; _i += 3) {
int _f = _data[_i + 2];
float _sx = (float) (_ox + _data[_i] * _scale);
float _sy = (float) (_oy - _data[_i + 1] * _scale);
if (_f == STITCH && (_last == STITCH || _last == SEQUIN)) {
_cv.DrawLine(_px, _py, _sx, _sy, threadcolor(_block), _stroke);
} else if (_f == SEQUIN) {
int _sc = _block < _msequincolors.length && _msequincolors[_block] != 0 ? _msequincolors[_block] : threadcolor(_block);
_cv.DrawCircle(_sx, _sy, _radius, _sc, true, 0);
} else if (_f == COLOR) {
_block++;
}
_last = _f;
_px = _sx;
_py = _sy;
}
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
