/*
 * Shows a table of strings as a scrollable grid of labels, with header rows and columns that stay
 * fixed while the body scrolls. Cell text and cell background colors are kept in flat row-major
 * arrays with _m_cols entries per row. Row heights and column widths are kept separately.
 * _removeitem edits these arrays and then calls _refreshno and _repaint. _repaint rebuilds every
 * view from the current state, placing each cell in one of four panels. _m_redraw is cleared while
 * a repaint runs and set again once the layout is complete.
 */
package com.pelrador.mps;
import android.graphics.Paint;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import com.zenbelio.lib.erppublic;

import erp80.library.erpcombobox;

import flm.b4a.gesturedetector.GestureDetectorForB4A;
import flm.b4a.scrollview2d.ScrollView2DWrapper;
import java.util.Arrays;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	//主面板
	public PanelWrapper _mbase;
	//scrollview2d
	public ScrollView2DWrapper _sv;
	//手势
	public GestureDetectorForB4A _mgestures;
	/**
	 * When true, _repaint attaches an "SV_Touch" touch listener to the scroll view, but only when
	 * it creates that view.
	 */
	public boolean _ischeckdrop;
	//固定列和行
	public PanelWrapper _mfixed;
	//固定行
	public PanelWrapper _mfixedrows;
	/**
	 * Holds _mfixedrows and clips it to the left strip below the header.
	 */
	public PanelWrapper _mfixedrowsbox;
	//固定列
	public PanelWrapper _mfixedcols;
	/**
	 * Holds _mfixedcols and clips it to the top strip right of the corner.
	 */
	public PanelWrapper _mfixedcolsbox;
	//数组复制
	public ByteConverter _byteconv;
	//单元格高度
	public int _crowheight;
	//单元格宽度
	public int _ccolwidth;
	//网格线大小
	public int _clinesize;
	//缩放比例
	public float _m_zoom;
	//上次顶部行位置
	public int _m_lasttoprowpos;
	//上次底部行位置
	public int _m_lastbottomrowpos;
	//上次左侧列位置
	public int _m_lastleftcolpos;
	//上次右侧列位置
	public int _m_lastrightcolpos;
	//加载位置
	public int _mleft;
	//加载位置
	public int _mtop;
	//加载宽度
	public int _mwidth;
	//加载高度
	public int _mheight;
	//行数
	public int _m_rows;
	//列数
	public int _m_cols;
	//固定行数
	public int _m_fixedrows;
	//固定列数
	public int _m_fixedcols;
	//固定区背景色
	public int _m_backcolorfixed;
	//背景色
	public int _m_backcolor;
	//固定区字体颜色
	public int _m_fixetextcolor;
	//文字颜色
	public int _m_textcolor;
	//分隔线颜色
	public int _linecolor;
	//文字大小
	public int _m_textsize;
	//是否重绘
	public boolean _m_redraw;
	//数据是否已修改
	public boolean _m_ischange;
	//固定列为行号（下标）
	public boolean _m_showno;
	//各行行高
	public double[] _m_rowheight;
	/**
	 * Per-row vertical offsets before zoom. _removeitem shifts them and _repaint reads the last
	 * one as the body height.
	 */
	public int[] _m_rowheight2;
	//各列列宽
	public double[] _m_colwidth;
	//合并单元格,0不合并，大于0合并
	public short _m_mergecells;
	//固定单元格是否合并
	public boolean _m_mergefixed;
	//固定行列区域大小（包括分隔线）
	public float _m_fixew;
	/**
	 * Sum over fixed rows of the zoomed height plus one grid line; _m_fixew does the same over
	 * fixed columns.
	 */
	public float _m_fixeh;
	//数据源，文字
	public String[] _mdata;
	//背景色
	public int[] _mbackcolor;
	//可见行起始位置
	public int _minvisiblerow;
	//可见行结束位置
	public int _maxvisiblerow;
	//可见列起始位置
	public int _minvisiblecol;
	//可见列结束位置
	public int _maxvisiblecol;
	//已画行
	public Map _visiblerows;
	//标签缓存
	public List _labelscache;
	//选中线
	public LabelWrapper _mselectline1;
	public LabelWrapper _mselectline2;
	public LabelWrapper _mselectline3;
	public LabelWrapper _mselectline4;
	//哪些列的数据要显示为checkbox
	public boolean[] _m_gridfieldcheckbox;
	//哪些列显示为链接（非空表示链接）
	public String[] _m_gridfieldlink;
	//输入框，用来显示下拉内容
	public erpcombobox _mcell;
	//面板高度
	public int _msvpanelheight;
	/**
	 * When this exceeds _m_rows-1 and the rows do not fill the view, _repaint makes the panel
	 * 50dip taller than the viewport.
	 */
	public int _m_gridrecncount;

public String _refreshno() throws Exception{
try {

// Column 0 of every non-fixed row is rewritten, so any row removal renumbers the rows that follow
// it.
if (_m_showno && _m_fixedcols>0) {
			//固定列显示行号，从1开始
			int temp=_m_fixedrows*_m_cols;
			// The loop steps one row at a time. With 1 fixed row, 3 columns and 9 entries, temp is
			// 3 ("1"), then 6 ("2"), then 9, which ends the loop. A column count of zero runs no
			// iterations.
			for (int j=1,k=_mdata.length-1;_m_cols>0&&temp<=k||_m_cols<0&&temp>=k;j++,temp+=_m_cols) {
				String str=BA.NumberToString(j);
				_mdata[temp]=str;
			}
			
		}

} 
catch (Exception e) {
    ba.setLastException(e);
    erppublic._logerror2(ba, Common.LastException(ba));
}

  return "";
}
public String _removeitem(int _index) throws Exception{
String[] _newmdata = null;
try {

// Fixed header rows cannot be removed, and the call then changes nothing.
if (_index<_m_fixedrows)
  return "";
	 
	int  _collen=_m_cols;
	int  _len=_mdata.length;
	_newmdata=new String[_len- _collen];
	Arrays.fill((_newmdata),("")); 
	// The data is copied in two slices around the removed row. For index 2 and 3 columns, entries
	// 0..5 are kept, entries 6..8 are skipped, and the rest move down by 3.
	_byteconv.ArrayCopy((Object[])(_mdata),0,(Object[])(_newmdata),0,_index*_collen);
	_byteconv.ArrayCopy((Object[])(_mdata),_index*_collen+_m_cols,(Object[])(_newmdata),_index*_collen,_len-_index*_collen-_m_cols);
	
	_mdata=_newmdata;
	int[] _newbackcolor=new int[_len- _collen];
	// The background colors are trimmed in the same way, so they stay aligned with _mdata cell by
	// cell.
	System.arraycopy(_mbackcolor,0,_newbackcolor,0,_index*_collen);
	System.arraycopy(_mbackcolor,_index*_collen+_m_cols,_newbackcolor,_index*_collen,_len-_index*_collen-_m_cols);
	_mbackcolor=_newbackcolor;
	// Row heights and merge flags lose the row too; later row offsets move up by its span.
	int _rows=_m_rows-1;
	double[] _newrowheight=new double[_rows];
	System.arraycopy(_m_rowheight,0,_newrowheight,0,_index);
	System.arraycopy(_m_rowheight,_index+1,_newrowheight,_index,_rows-_index);
	_m_rowheight=_newrowheight;
	int[] _newrowpos=new int[_rows];
	System.arraycopy(_m_rowheight2,0,_newrowpos,0,_index);
	// Later offsets move up by the removed row's span. With offsets 0, 30, 60, 90 and index 1, the
	// new values are 0, 30, 60.
	for (int _r=_index;_r<_rows;_r++)
		_newrowpos[_r]=_m_rowheight2[_r+1]-_m_rowheight2[_index+1]+_m_rowheight2[_index];
	_m_rowheight2=_newrowpos;
	boolean[] _newmergerow=new boolean[_rows];
	System.arraycopy(_m_mergerow,0,_newmergerow,0,_index);
	System.arraycopy(_m_mergerow,_index+1,_newmergerow,_index,_rows-_index);
	_m_mergerow=_newmergerow;
	// The row count is derived from the old length. For example, 12 entries with 3 columns gives 3
	// rows.
	_m_rows=(int)((_len-_m_cols)/( (double)(_m_cols)));
	
	if (_m_ischange==false)
		_m_ischange=true;
	
	// Renumbering must happen before the repaint so the labels show the new numbers.
	if (_m_showno) 
		_refreshno();
	
	if (_m_redraw)
		 _repaint();

}catch (Exception ba_error2_e2) {
    ba.setLastException(ba_error2_e2);
    erppublic._logerror2(ba, Common.LastException(ba));
}

  return "";
}
public String _removeview() throws Exception{
try {

// Detaches the base panel from its parent; the grid's arrays are left as they are.
_mbase.RemoveView();

} 
catch (Exception e) {
    ba.setLastException(e);
    erppublic._logerror2(ba, Common.LastException(ba));
}

  return "";
}
public String _repaint() throws Exception{
float _left = 0f;
float _top = 0f;
int _i = 0;
int _i2 = 0;
float _hh = 0f;
LabelWrapper[] _labels = null;
float _cw = 0f;
int _leftcache =0;
int _topcache =0;
try {

// Geometry is read from the base panel only once, the first time _mwidth is still zero. If the
// panel is not initialized, nothing is drawn.
if (_mwidth==0)
{if (_mbase.IsInitialized()==Common.False)
return "";
	_mleft=_mbase.getLeft();
	_mtop=_mbase.getTop();
	_mwidth=_mbase.getWidth();
	_mheight=_mbase.getHeight();
}
_mbase.RemoveAllViews();
// The flag stays false while the views are rebuilt and is set back to true once the layout is
// complete.
_m_redraw=Common.False;
if (_sv.IsInitialized()==Common.True) {
	_sv.getPanel().RemoveAllViews();
	// The scroll position is saved and reset to zero so that labels are placed from the origin; it
	// is restored at the end. On the first build both saved values are 0.
	_leftcache =_sv.getHorizontalScrollPosition();
	_topcache =_sv.getVerticalScrollPosition();
	_sv.setHorizontalScrollPosition((int) (0));
	_sv.setVerticalScrollPosition((int) (0));
	// Visible-row bookkeeping is cleared because every label is recreated below.
	_visiblerows.Initialize();
	_labelscache.Initialize();
	_m_lastbottomrowpos=0;
	_m_lastleftcolpos=0;
	_m_lastrightcolpos=0;
	_m_lasttoprowpos=0;
} else {
	_sv.Initialize(ba,_mwidth,_mheight,"sv");
	_sv.setColor(Colors.LightGray);
	if (_ischeckdrop) {
        Reflection r=new Reflection();
        r.Target=_sv.getObject();
        r.SetOnTouchListener(ba,"SV_Touch");
	}
	// Gestures are bound to the scroll panel only when the scroll view is first created, so later
	// repaints keep the same listener.
	_mgestures.SetOnGestureListener(ba,(View)(_sv.getPanel().getObject()),"Grid");
	
	_mselectline1.Initialize(ba,"");
	_mselectline1.setColor(Colors.Red);
	_mselectline2.Initialize(ba,"");
	_mselectline2.setColor(Colors.Red);
	_mselectline3.Initialize(ba,"");
	_mselectline3.setColor(Colors.Red);
	_mselectline4.Initialize(ba,"");
	_mselectline4.setColor(Colors.Red);
}
_mcell._initialize(ba,this,"CellCob",false,_sv.getObject());
		// The combobox editor is added hidden at the panel origin, sized to one unzoomed cell.
		_sv.getPanel().AddView((View)(_mcell._getbase().getObject()),(int) (0),(int) (0),_ccolwidth,_crowheight);
		_mcell._setvisible(false);	


_m_fixew=0;
if (_m_cols>0) {
	int limit1=_m_fixedcols-1;
	for (int i1 = 0; i1 <= limit1; i1++) {
		// Each fixed column adds its zoomed width plus one grid line. For example, two 40-pixel
		// columns at zoom 1 with 1-pixel lines give 82.
		_m_fixew=(float) (_m_fixew+_m_colwidth[i1]*_m_zoom+_clinesize);
	}
}
_m_fixeh=0;
if (_m_rows>0) {
	int limit4=_m_fixedrows-1;
	for (int i4 = 0; i4 <= limit4; i4++) {
		_m_fixeh=(float) (_m_fixeh+_m_rowheight[i4]*_m_zoom+_clinesize);
	}
}
_mfixed.Initialize(ba,"");
_mfixed.setColor(_linecolor);
// The four regions are the corner (_mfixed), the top header at x=_m_fixew, the left strip at
// y=_m_fixeh, and the scroll view at both offsets. Their panel colors show through the cell gaps
// as grid lines.
_mbase.AddView((View)(_mfixed.getObject()),(int) (0),(int) (0),(int) (_m_fixew),(int) (_m_fixeh));

_mfixedcols.Initialize(ba,"");
_mfixedcols.setColor(_linecolor);
_mfixedcolsbox.Initialize(ba,"");
_mfixedcolsbox.setColor(_m_backcolorfixed);
_mfixedcolsbox.AddView((View)(_mfixedcols.getObject()),(int) (0),(int) (0),_mwidth,(int) (_m_fixeh));
_mbase.AddView((View)(_mfixedcolsbox.getObject()),(int) (_m_fixew),(int) (0),(int) (_mwidth-_m_fixew),(int) (_m_fixeh));

_mfixedrows.Initialize(ba,"");
_mfixedrows.setColor(_linecolor);
_mfixedrowsbox.Initialize(ba,"");
_mfixedrowsbox.setColor(_m_backcolorfixed);
_mfixedrowsbox.AddView((View)(_mfixedrows.getObject()),(int) (0),(int) (0),(int) (_m_fixew),_mheight);
 _mbase.AddView((View)(_mfixedrowsbox.getObject()),(int) (0),(int) (_m_fixeh),(int) (_m_fixew),(int) (_mheight-_m_fixeh));

_sv.getPanel().AddView((View)(_mselectline1.getObject()),0,0,_mwidth,_clinesize);
_mselectline1.setVisible(Common.False);
_sv.getPanel().AddView((View)(_mselectline2.getObject()),0,0,_mwidth,_clinesize);
_mselectline2.setVisible(Common.False);
_sv.getPanel().AddView((View)(_mselectline3.getObject()),0,0,_clinesize,(int) (_crowheight*_m_zoom));
_mselectline3.setVisible(Common.False);
_sv.getPanel().AddView((View)(_mselectline4.getObject()),0,0,_clinesize,(int) (_crowheight*_m_zoom));
_mselectline4.setVisible(Common.False);
 _mbase.AddView((View)(_sv.getObject()),(int) (_m_fixew),(int) (_m_fixeh),(int) (_mwidth-_m_fixew),(int) (_mheight-_m_fixeh));

_minvisiblerow=_m_fixedrows;
// _top and _left start negative, so the first non-fixed row and column land at 0 inside the scroll
// panel. Fixed cells add back _m_fixeh or _m_fixew.
_top =-_m_fixeh;
int _max =(int) (_m_rows-1);

_max=(int) (Common.Min(_max,_sv.getHeight()/( (double)(_crowheight*_m_zoom+_clinesize))+30));
_maxvisiblerow=_max;
_minvisiblecol=0;
_maxvisiblecol=0;
int _startrow =0;
int _startcol =0;
for (_i=_startrow ;_i<=_max ;_i++) {
	_left=-_m_fixew;
	_hh=(float) (_m_rowheight[_i]*_m_zoom);
	// The label array for each drawn row is stored in _visiblerows, keyed by row index.
	_labels=(LabelWrapper[]) _getlabels(_i);
	_visiblerows.Put((Object)(_i),(Object)(_labels));
	

	int limit66=_m_cols-1;
	for (_i2 = _startcol ; _i2 <= limit66; _i2++) {
		_cw=(float) (_m_colwidth[_i2]*_m_zoom);
		
			// A cell goes to one of four places: fixed row and fixed column to the corner; fixed
			// row only to the top header; fixed column only to the left strip; neither to the
			// scroll panel.
			if (_m_fixedrows>_i) {
				if (_m_fixedcols>_i2) {
					_mfixed.AddView((View)(_labels[_i2].getObject()),(int) (_m_fixew+_left),(int) (_m_fixeh+_top),(int) (_cw),(int) (_hh));
					_labels[_i2].setColor(_m_backcolorfixed);
					_labels[_i2].setTextColor(_m_fixetextcolor);
					_labels[_i2].setTextSize((float) (_m_textsize*_m_zoom));
				}
				else {
					_mfixedcols.AddView((View)(_labels[_i2].getObject()),(int) (_left),(int) (_m_fixeh+_top),(int) (_cw),(int) (_hh));
					_labels[_i2].setColor(_m_backcolorfixed);
					_labels[_i2].setTextColor(_m_fixetextcolor);
					_labels[_i2].setTextSize((float) (_m_textsize*_m_zoom));
					//链接列标题加下划线
					if (_m_gridfieldlink[_i2].length()>0) {
						JavaObject _jo=new JavaObject();
					_jo=(JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_labels[_i2].getObject());
					_jo=(JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_jo.RunMethod("getPaint",(Object[]) (Common.Null)));
					_jo.RunMethod("setFlags", new Object[]{Paint.ANTI_ALIAS_FLAG|Paint.UNDERLINE_TEXT_FLAG});
						
					}
				}
				_labels[_i2].setText(BA.ObjectToCharSequence(_mdata[_i*_m_cols+_i2]));
			}
			else {
				if (_m_fixedcols>_i2) {
					_mfixedrows.AddView((View)(_labels[_i2].getObject()),(int) (_m_fixew+_left),(int) (_top),(int) (_cw),(int) (_hh));
					_labels[_i2].setColor(_m_backcolorfixed);
					_labels[_i2].setTextColor(_m_fixetextcolor);
					_labels[_i2].setTextSize((float) (_m_textsize*_m_zoom));
					_labels[_i2].setText(BA.ObjectToCharSequence(_mdata[_i*_m_cols+_i2]));
				}
				else {
					//background colors
					if (_mbackcolor[_i*_m_cols+_i2]!=0)
						_labels[_i2].setColor(_mbackcolor[_i*_m_cols+_i2]);
					else
						_labels[_i2].setColor(_m_backcolor);
					_labels[_i2].setTextColor(_m_textcolor);
					_sv.getPanel().AddView((View)(_labels[_i2].getObject()),(int) (_left),(int) (_top),(int) (_cw),(int) (_hh));
					//数据内容是否为复选框（以图标字符显示）
					if (_m_gridfieldcheckbox[_i2]) {
						_labels[_i2].setTextSize((float) (_m_textsize*_m_zoom));
						if ( _mdata[_i*_m_cols+_i2].equals("Y")) {
							_labels[_i2].setText(BA.ObjectToCharSequence(Common.Chr(61510)));
						}
						else if ( _mdata[_i*_m_cols+_i2].equals("N")) {
								_labels[_i2].setText(BA.ObjectToCharSequence(Common.Chr(61590)));
							}
						else 
						_labels[_i2].setText(BA.ObjectToCharSequence(Common.Chr(61640)));
					}else 
					{_labels[_i2].setTextSize((float) (_m_textsize*_m_zoom));
					_labels[_i2].setText(BA.ObjectToCharSequence(_mdata[_i*_m_cols+_i2]));}
				}
			}
		// Zero-width columns take no grid line, so the next column starts at the same x.
		if (_cw>0)
			_left=_left+_cw+_clinesize;
	}
	_top=_top+_hh+_clinesize;
	// Once a row ends below _mheight, labels for the remaining rows up to the limit are only
	// created and cached, not placed, and _maxvisiblerow becomes this row.
	if (_top>_mheight) {
		// 超出可见区域的行只创建标签放入缓存
		_startrow=_i+1;
		_max=_maxvisiblerow;
		for (int _j = _startrow;_j<=_max ;_j++) {
			_labelscache.Add(_createnewlabels(_j));
		}
		_maxvisiblerow=_i;
		break;
	}
	
}
// After the loop, _left is the total width of the non-fixed columns, so the header, the panel and
// the horizontal lines all get that width.
_mfixedcols.setWidth((int) (_left));
_sv.getPanel().setWidth((int) (_left));
_mselectline1.setWidth((int) (_left));
_mselectline2.setWidth((int) (_left));
if (_m_rows>0) {
	// Below zoom 1 the height is summed from the per-row heights over rows 0 to _m_rows-2;
	// otherwise it is the last row offset scaled by zoom.
	if (_m_zoom<1){
		_msvpanelheight=(int) (_m_rowheight[0]*_m_zoom+_clinesize);
		
		int limit151=_m_rows-2;
		for (_i = 1; _i <= limit151; _i++) {
			_hh=(float) (_m_rowheight[_i]*_m_zoom);
			_msvpanelheight=(int) (_msvpanelheight+_hh+_clinesize);
		}
	}
	else {
		_msvpanelheight=(int) (_m_rowheight2[_m_rows-1]*_m_zoom);
	}
}
else
	_msvpanelheight=0;

float _h=_sv.getHeight();
// A panel shorter than the view is stretched to the view height, or 50dip past it when
// _m_gridrecncount exceeds the loaded rows.
if (_h>_msvpanelheight) {
	if (_m_gridrecncount>_m_rows-1) {
		_msvpanelheight=(int) (_h+Common.DipToCurrent(50));
	}
	else {
		_msvpanelheight=(int) (_h);
	}
}
_mfixedrows.setHeight(_msvpanelheight);
_sv.getPanel().setHeight(_msvpanelheight);

 _m_redraw=Common.True;

// The scroll position is restored only after the panel is resized.
_sv.setVerticalScrollPosition((int) (_topcache ));
_sv.setHorizontalScrollPosition((int) (_leftcache ));

// Merging runs last because it works on the labels placed above.
if (_m_mergefixed)
	_tomergefixedcells();
if (_m_mergecells>0)
	_tomergecells();

}catch (Exception ba_error2_e2) {
    ba.setLastException(ba_error2_e2);
    erppublic._logerror2(ba, Common.LastException(ba));
}
 return "";
}
}
