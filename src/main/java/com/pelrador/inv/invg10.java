package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import java.util.Arrays;

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public int _mwidth = 0;
public int _mheight = 0;
public List _m_objary = null;
public Map _mobject = null;
public String[] _mgridary = null;
public String[] _mgridary2 = null;
public String[] _mtopspace = null;
public String[] _mapprovedxy = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public int _m_isexpansion = 0;
public byte _m_selectgrid = 0;

public ScrollViewWrapper _createpage(int _pagetagno,int _heightnew,boolean _countobj) throws Exception{
String[] _temparray = new String[0];
Arrays.fill(_temparray,"");
// One wrapper is reused. Each Initialize creates a new view, and views already added stay on their
// parent.
LabelWrapper _lblxml = new LabelWrapper();
ScrollViewWrapper _scrollview1 = new ScrollViewWrapper();
double _ddsx = Common.GetDeviceLayoutValues(ba).Scale;
try {
if (_countobj) {
// When countobj is false, mobject is left as it was and nothing is written to it.
_mobject.Initialize();
}
_scrollview1.Initialize2(ba,_heightnew,"ScrollView1");
_scrollview1.setColor(Colors.White);
PanelWrapper _pagepanel = new PanelWrapper();
_pagepanel.Initialize(ba,"");
_pagepanel.setTag(_pagetagno);
_scrollview1.getPanel().AddView(_pagepanel.getObject(),0,0,_mwidth,_mheight);

int _yval = (int) (Double.parseDouble(_mtopspace[0])*_ddsx);
int _fs = (int) (erppublic._fontzoom*15.0F);
int _lastindex = _m_objary.getSize()-1;
// right edge of the previous field on the current row
int _nextx = 0;
// running index of the views counted in mobject
int _objindex = -1;
int _rowheight = 0;

// each entry is a tab-separated field definition: a caption label followed by a combo box
for (int _i = 0; _i <= _lastindex; _i++) {
_temparray = Regex.Split("\t",BA.ObjectToString(_m_objary.Get(_i)));
_rowheight = (int) (Double.parseDouble(_temparray[4])*_ddsx);
int _xval = (int) (_mwidth*Double.parseDouble(_temparray[31]));
int _lblwidth = (int) (_mwidth*Double.parseDouble(_temparray[2]));
int _lblgap = (int) (_mwidth*Double.parseDouble(_temparray[33]));
int _combowidth = (int) (_mwidth*Double.parseDouble(_temparray[3]));
int _combogap = (int) (_mwidth*Double.parseDouble(_temparray[34]));
// A field stays on the current row only if its offset, label, combo and both gaps fit after the
// previous field's right edge. For example, with width 1000, nextx 600, label 200, combo 200 and
// offset 50, the total is 1050, so the field wraps and keeps only its own offset.
if (_nextx+_lblwidth+_combowidth+_xval+_lblgap+_combogap <= _mwidth) {
_xval += _nextx;
}else {
// the field does not fit: move to the next row
_yval = (int) (_yval+_rowheight+Double.parseDouble(_temparray[35])*_ddsx);
}
if (_lblwidth>0) {
_lblxml.Initialize(ba,"");
_pagepanel.AddView(_lblxml.getObject(),_xval,_yval,_lblwidth,_rowheight);
_lblxml.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
float _maxheight = Common.DipToCurrent(40);
float _fontsize = _fs;
erppublic._getmaxfontsize2(ba,_lblxml,_lblwidth,_maxheight,_temparray[29],_fontsize,0,(byte) (int) Double.parseDouble(_temparray[16]),_fontsize);
_lblxml.setTextColor(Colors.Black);
_lblxml.setText(BA.ObjectToCharSequence(_temparray[29]));
// objindex must advance once per view added to pagepanel, in the same order, so that the values
// stored in mobject match child positions.
_objindex++;
_xval = _xval+_lblwidth+_lblgap;
}
erpcombobox _combo = new erpcombobox();
// The combo gets the field id with dots replaced by underscores, while mobject keys keep the raw
// id.
_combo._initialize(ba,this,_temparray[0].replace(".","_"),true,_scrollview1.getObject());
_pagepanel.AddView(_combo._getbase().getObject(),_xval,_yval,_combowidth,_rowheight);
_objindex++;
_nextx = _xval+_combowidth+_combogap;
_combo._setall(_m_programid,_fs,_temparray,_m_arylimit[2]);
if (_countobj) {
_mobject.Put(_temparray[0],_objindex);
}
}

// This uses temparray from the last field. With an empty field list, temparray is still the empty
// array, so this throws and the catch returns the partly built view.
int _paneltop = (int) (_yval+_rowheight+Double.parseDouble(_temparray[35])*_ddsx);

ImageViewWrapper _imgv = new ImageViewWrapper();
// The image needs at least four values. x is a fraction of the width, and y, width and height are
// scaled by density.
if (_mapprovedxy.length>3) {
_imgv.Initialize(ba,"");
_imgv.setGravity(Gravity.FILL);
// not approved yet
_imgv.setTag("N");
_pagepanel.AddView(_imgv.getObject(),(int) (_mwidth*Double.parseDouble(_mapprovedxy[0])),(int) (Double.parseDouble(_mapprovedxy[1])*_ddsx),(int) (Double.parseDouble(_mapprovedxy[2])*_ddsx),(int) (Double.parseDouble(_mapprovedxy[3])*_ddsx));
_objindex++;
if (_countobj) {
_mobject.Put("Approved",_objindex);
}
}

PanelWrapper _panel = new PanelWrapper();
_panel.Initialize(ba,"");
_panel.setColor(Colors.RGB(255,249,233));
// The tag is taken before paneltop is changed for the collapsed states, so the page height set
// from it always covers the fields plus 100dip.
_panel.setTag(Common.DipToCurrent(100)+_paneltop);
CSBuilder _sb = new CSBuilder();
int _tableft = Common.DipToCurrent(5);
int _tabarea = _mwidth-Common.DipToCurrent(120);
int _tabmargin = Common.DipToCurrent(25);
// For example, a width of 1080 at scale 1 gives (1080 - 120 - 25) / 2.2 = 425 for each tab.
int _tabwidth = (int) ((double) (_tabarea-_tabmargin)/2.2);

// tab selecting the INVCE grid
_lblxml.Initialize(ba,"GRID");
_lblxml.setTextColor(Colors.RGB(102,102,102));
_sb.Initialize();
erppublic._setlabeltintlist(ba,_lblxml,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lblxml.setGravity(Gravity.CENTER);
_lblxml.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lblxml.setTextSize(erppublic._getmaxfontsize(ba,_tabwidth-Common.DipToCurrent(10),Common.DipToCurrent(35),_lblxml.getText(),erppublic._fontzoom*15.0F,0,(byte) 0,erppublic._fontzoom*17.0F));
if (_m_selectgrid==0) {
_lblxml.setText(BA.ObjectToCharSequence(_sb.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xF192))).Color(Colors.Black).Append(BA.ObjectToCharSequence("盘点单")).PopAll().getObject()));
}else {
_lblxml.setText(BA.ObjectToCharSequence(_sb.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(0xF1DB))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("盘点单")).PopAll().getObject()));
}
// Both tabs raise the GRID event, and the tag is the only value that differs between them.
_lblxml.setTag("1INVCE");
_panel.AddView(_lblxml.getObject(),_tableft,Common.DipToCurrent(5),_tabwidth,Common.DipToCurrent(35));
int _secondtableft = _tableft+_tabwidth+Common.DipToCurrent(5);

// tab selecting the INVCX grid
_lblxml.Initialize(ba,"GRID");
_lblxml.setTextColor(Colors.RGB(102,102,102));
_sb.Initialize();
erppublic._setlabeltintlist(ba,_lblxml,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lblxml.setGravity(Gravity.CENTER);
_lblxml.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lblxml.setTextSize(erppublic._getmaxfontsize(ba,_tabwidth-Common.DipToCurrent(10),Common.DipToCurrent(35),_lblxml.getText(),erppublic._fontzoom*15.0F,0,(byte) 0,erppublic._fontzoom*17.0F));
if (_m_selectgrid==1) {
_lblxml.setText(BA.ObjectToCharSequence(_sb.Color(Colors.Red).Append(BA.ObjectToCharSequence(Common.Chr(0xF192))).Color(Colors.Black).Append(BA.ObjectToCharSequence("盘点表")).PopAll().getObject()));
}else {
_lblxml.setText(BA.ObjectToCharSequence(_sb.Color(Colors.LightGray).Append(BA.ObjectToCharSequence(Common.Chr(0xF1DB))).Color(Colors.DarkGray).Append(BA.ObjectToCharSequence("盘点表")).PopAll().getObject()));
}
_lblxml.setTag("0INVCX");
_panel.AddView(_lblxml.getObject(),_secondtableft,Common.DipToCurrent(5),_tabwidth,Common.DipToCurrent(35));
Common.DipToCurrent(5);

int _expandleft = _mwidth-Common.DipToCurrent(120);
int _expandwidth = Common.DipToCurrent(90);
_lblxml.Initialize(ba,"Expansion");
_lblxml.setTextColor(Colors.RGB(102,102,102));
_lblxml.setText(BA.ObjectToCharSequence("展开更多信息"));
erppublic._setlabeltintlist(ba,_lblxml,Colors.DarkGray,0,Common.DipToCurrent(5),0,0,Colors.LightGray,Colors.ARGB(100,50,130,246));
_lblxml.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_lblxml.setTextSize(erppublic._getmaxfontsize(ba,_expandwidth,Common.DipToCurrent(45),_lblxml.getText(),15.0F,0,(byte) 0,17.0F));
_panel.AddView(_lblxml.getObject(),_expandleft,0,_expandwidth,Common.DipToCurrent(45));
_imgv.Initialize(ba,"");
_imgv.setGravity(Gravity.FILL);
_imgv.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
_panel.AddView(_imgv.getObject(),_expandleft+_expandwidth,Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(30));
// 0 moves the panel to the scaled topspace[1], 2 moves it to the top, and any other value keeps it
// below the fields.
if (_m_isexpansion==0) {
_paneltop = (int) (Double.parseDouble(_mtopspace[1])*_ddsx);
}else if (_m_isexpansion==2) {
_paneltop = 0;
}

_pagepanel.AddView(_panel.getObject(),0,_paneltop,_mwidth,Common.DipToCurrent(180));
LabelWrapper _line = new LabelWrapper();
_line.Initialize(ba,"");
_line.setColor(Colors.RGB(221,221,221));
_panel.AddView(_line.getObject(),0,0,_mwidth,Common.DipToCurrent(1));

int _buttonleft = (int) (_mwidth*0.25);
int _buttonwidth = (int) (_mwidth*0.5);
int _buttontop = Common.DipToCurrent(45);
ButtonWrapper _button1 = new ButtonWrapper();
_button1.Initialize(ba,"CreateINVCX");
_button1.setTextSize(erppublic._fontzoom*18.0F);
_button1.setText(BA.ObjectToCharSequence("生成盘点表"));
_panel.AddView(_button1.getObject(),_buttonleft,_buttontop,_buttonwidth,_rowheight+Common.DipToCurrent(10));
// This increment stands for _panel, which is added to pagepanel after the image, so "Expansion"
// maps to _panel's position, not to the button's.
_objindex++;
if (_countobj) {
_mobject.Put("Expansion",_objindex);
}
int _gridtop = _paneltop+Common.DipToCurrent(100);
_pagepanel.setHeight((int) BA.ObjectToNumber(_panel.getTag()));

PanelWrapper _gridpan = new PanelWrapper();
_gridpan.Initialize(ba,"GridPan");
// Each grid is the page height less 200dip.
int _gridheight = _mheight-Common.DipToCurrent(100)-Common.DipToCurrent(100);

erpgrid _ginvc = new erpgrid();
_ginvc._initialize(ba,this,"INVCE",true,_scrollview1.getObject());
_gridpan.AddView(_ginvc._getbase().getObject(),0,0,_mwidth,_gridheight);
// Only the grid matching m_selectgrid stays visible. Any value other than 0 or 1 hides both.
if (_m_selectgrid!=0) {
_ginvc._setvisible(false);
}
_ginvc._setloadmoldtype((byte) 11);
_ginvc._setredraw(false);
_ginvc._setshowno(true);
// Indices 1 to 18 and 22 are read, so each grid array needs at least 23 entries.
_ginvc._readgrid(_m_programid,"INVCE",_mgridary2[1],_mgridary2[2],_mgridary2[3],_mgridary2[4],_mgridary2[5],_mgridary2[6],_mgridary2[7],_mgridary2[8],_mgridary2[9],_mgridary2[10],_mgridary2[11],_mgridary2[12],_mgridary2[13],_mgridary2[14],_mgridary2[15],_mgridary2[16],_mgridary2[17],_mgridary2[18],_mgridary2[22]);
// Only the INVCE grid gets a primary key.
_ginvc._setprimarykey(",CX004,CX005");
_ginvc._setredraw(true);

erpgrid _ginvcx = new erpgrid();
_ginvcx._initialize(ba,this,"INVCX",true,_scrollview1.getObject());
_gridpan.AddView(_ginvcx._getbase().getObject(),0,0,_mwidth,_gridheight);
if (_m_selectgrid!=1) {
_ginvcx._setvisible(false);
}
_ginvcx._setloadmoldtype((byte) 10);
_ginvcx._setredraw(false);
_ginvcx._setshowno(true);
_ginvcx._readgrid(_m_programid,"INVCX",_mgridary[1],_mgridary[2],_mgridary[3],_mgridary[4],_mgridary[5],_mgridary[6],_mgridary[7],_mgridary[8],_mgridary[9],_mgridary[10],_mgridary[11],_mgridary[12],_mgridary[13],_mgridary[14],_mgridary[15],_mgridary[16],_mgridary[17],_mgridary[18],_mgridary[22]);
_ginvcx._setredraw(true);

_scrollview1.getPanel().AddView(_gridpan.getObject(),0,_gridtop,_mwidth,_gridheight);
// The grids sit on the scroll panel below gridtop, not on pagepanel, so the scroll height has to
// reach past them.
_scrollview1.getPanel().setHeight(_gridtop+_gridheight);

Reflection _rf = new Reflection();
_rf.Target = _scrollview1.getObject();
_rf.SetOnTouchListener(ba,"ScrollView1_Touch");
return _scrollview1;
} catch (Exception e) {
ba.setLastException(e);
erppublic._logerror2(ba,Common.LastException(ba));
return _scrollview1;
}
}
}
