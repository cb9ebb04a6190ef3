package com.pelrador.inv;
import android.view.View;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import java.util.Arrays;

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	//变量定义
	public int _mwidth = 0;
	public int _mheight = 0;
	public List _m_objary = null;
	public Map _mobject = null;		//对象控制列表
	public String[] _mgridary = null;			//GRID配置数据
	public String[] _mtopspace = null;		//GRID配置数据
	public String[] _mapprovedxy = null;		//已审批图标位置
	public String _m_programid = "";		//程序ID
	public String[] _m_arylimit = null;		//界面限制
	public byte _m_isexpansion = 0;		//折叠展开
	public byte _m_selectgrid = 0;			//显示的GRID
    
	/**********************************************************************************
	 * 创建界面
	 **********************************************************************************/
	public anywheresoftware.b4a.objects.ScrollViewWrapper _createpage(int _pindex,int _height,boolean _isscroll) throws Exception{
		// Builds fields, tab bar and grids inside one scroll view. On any exception the error is
		// logged and the view is returned with whatever was added so far.
		String[] _mdata = new String[0];
		Arrays.fill(_mdata, "");
		anywheresoftware.b4a.objects.LabelWrapper _mlabel = new anywheresoftware.b4a.objects.LabelWrapper();
		ScrollViewWrapper _mbase = new ScrollViewWrapper();
		double _scale = Common.GetDeviceLayoutValues(ba).Scale;
		anywheresoftware.b4a.objects.PanelWrapper _mp1 = null;
		int _lt = 0;
		int _ls = 0;
		int _rs = 0;
		int _p1 = -1;
		CSBuilder _cs = null;
		anywheresoftware.b4a.objects.ImageViewWrapper _img1 = null;
			
		//异常捕捉
		try {
			// The object map is rebuilt only for a scroll page; otherwise it is left untouched and
			// no indices are stored.
			if (_isscroll) _mobject.Initialize();
			
			//主页面
			_mbase.Initialize2(ba,_height,"ScrollView1");
			_mbase.setColor(Colors.White);
			
			_mp1 = new PanelWrapper();
			_mp1.Initialize(ba, "");
			_mp1.setTag(_pindex);
			_mbase.getPanel().AddView((View)(_mp1.getObject()),0,0,_mwidth,_mheight);
			
			//填充类别及物件位置变量
			int _t=(int)(Double.parseDouble(_mtopspace[0])*_scale);

			//标签
			int _tsizeint = (int)(erppublic._fontzoom*15f);
			int _last = _m_objary.getSize()-1;
			int _ot = 0;		//右边位置占掉的空间
			
			for (int _till_ubound=_last,_i = 0;_i<=_till_ubound;_i++) {
				
				_mdata = Regex.Split("\t",BA.ObjectToString(_m_objary.Get(_i)));
				
				_lt = (int)(Double.parseDouble(_mdata[4])*_scale);
				
				//右侧所占空间移位
				_rs = (int)(_mwidth*Double.parseDouble(_mdata[31]));
				
				//左侧所占空间
				_ls = (int)(_mwidth*Double.parseDouble(_mdata[2]));
				
				// space after the label, width of the combobox and space after it
				int _lspace = (int)(_mwidth*Double.parseDouble(_mdata[33]));
				int _cwidth = (int)(_mwidth*Double.parseDouble(_mdata[3]));
				int _cspace = (int)(_mwidth*Double.parseDouble(_mdata[34]));
				
				//左侧空间判断
				if (_ot+_ls+_cwidth+_rs+_lspace+_cspace<=_mwidth) {
					// On the same row the offset counts from the end of the previous field.
					_rs = _ot+_rs;
				} else {
					// start a new row
					_t=(int)(_t+_lt + Double.parseDouble(_mdata[35])*_scale);
				}
				
				// The label is added only when its width is positive; otherwise the combo starts
				// at the offset itself.
				if (_ls > 0) {
					_mlabel.Initialize(ba,"");
					_mp1.AddView((View)(_mlabel.getObject()),_rs,_t,_ls,_lt);
					_mlabel.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
					erppublic._getmaxfontsize2(ba,_mlabel,_ls,Common.DipToCurrent(40),_mdata[29],_tsizeint,0,(byte)(int)Double.parseDouble(_mdata[16]),_tsizeint);
					_mlabel.setTextColor(Colors.Black);
					_mlabel.setText(BA.ObjectToCharSequence(_mdata[29]));
					// _p1 starts at -1 and rises once per view added to _mp1, so it always equals
					// the child index of the last added view. Every AddView on _mp1 needs its own
					// increment, or the indices stored in _mobject shift.
					_p1++;
					_rs = _rs+_ls+_lspace;
				}
				
				erpcombobox _combo = new erpcombobox();
				// The combo name has dots replaced by underscores, while _mobject is keyed by the
				// field name as it stands.
				_combo._initialize(ba,this,_mdata[0].replace(".", "_"),true,_mbase.getObject());
				_mp1.AddView((View)(_combo._getbase().getObject()),_rs,_t,_cwidth,_lt);
				_p1++;
				_ot = _rs+_cwidth+_cspace;
				_combo._setall(_m_programid,_tsizeint,_mdata,_m_arylimit[2]);
				if (_isscroll) {
					_mobject.Put(_mdata[0],_p1);
				}
			}
			
			// With an empty object list _mdata is still zero-length here, so reading index 35
			// throws. The catch then returns the base holding only the empty field panel.
			int _top = (int)(_t+_lt + Double.parseDouble(_mdata[35])*_scale);
				
			//已审批图标位置
			_img1 = new ImageViewWrapper();
			// The icon needs four values: x as a fraction of the width, then top, width and height
			// in dip.
			if (_mapprovedxy.length > 3) {
				_img1.Initialize(ba,"");
				_img1.setGravity(Gravity.FILL);
				_img1.setTag("N");
				_mp1.AddView((android.view.View)(_img1.getObject()),(int)(_mwidth*Double.parseDouble(_mapprovedxy[0])),(int)(Double.parseDouble(_mapprovedxy[1])*Common.GetDeviceLayoutValues(ba).Scale),(int)(Double.parseDouble(_mapprovedxy[2])*Common.GetDeviceLayoutValues(ba).Scale),(int)(Double.parseDouble(_mapprovedxy[3])*Common.GetDeviceLayoutValues(ba).Scale));
				_p1++;
				if (_isscroll) {
					_mobject.Put("Approved",_p1);		
				}
			}
				
			//折叠展开
			{
				PanelWrapper _panexpansion = new PanelWrapper();
				_panexpansion.Initialize(ba, "");
				_panexpansion.setColor(Colors.RGB(255,249,233));
				// The tag records the panel's bottom as _top plus 45 dip before the switch below
				// changes _top. The field panel height set from it later therefore always ends
				// under the fields, whatever the expansion state.
				_panexpansion.setTag(Common.DipToCurrent(45) + _top);
				
				_cs = new CSBuilder();
				
				int _lt2 = Common.DipToCurrent(5);
				int _tsizeint2 = _mwidth-Common.DipToCurrent(120);
				int _lwidth = Common.DipToCurrent(25);
				
				int _tsizestall = _tsizeint2 - _lwidth;
				// Tab width splits what remains after the 120 dip right area and 25 dip into 3.1
				// parts. At scale 3 with _mwidth 1080: (1080 - 360 - 75) / 3.1 = 208 px per tab,
				// leaving room for the 5 dip gaps.
				_tsizeint2 = (int) (_tsizestall / 3.1);
	
				// Initialize again creates a new label view; the one added before stays in its
				// parent, so one wrapper serves every tab.
				_mlabel.Initialize(ba,"GRID");
				_mlabel.setTextColor(Colors.RGB(102,102,102));
				
				//居中, 插入fa图标
				_cs.Initialize();

				//设置控件文字颜色选择用
				erppublic._setlabeltintlist(ba, _mlabel, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
				_mlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
				_mlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
				_mlabel.setTextSize(erppublic._getmaxfontsize(ba,_tsizeint2-Common.DipToCurrent(10),Common.DipToCurrent(35),_mlabel.getText(),erppublic._fontzoom * 15f,0,(byte)(0),erppublic._fontzoom * 17f));

				if (_m_selectgrid == 0) {
					_cs.Color(Colors.Red);
					_cs.Append(BA.ObjectToCharSequence(Common.Chr(61842)));
					_cs.Color(Colors.Black);
					_cs.Append(BA.ObjectToCharSequence("换算单位"));
					_cs.PopAll();
					_mlabel.setText(BA.ObjectToCharSequence(_cs.getObject()));
				} else {
					_cs.Color(Colors.LightGray);
					_cs.Append(BA.ObjectToCharSequence(Common.Chr(61915)));
					_cs.Color(Colors.DarkGray);
					_cs.Append(BA.ObjectToCharSequence("换算单位"));
					_cs.PopAll();
					_mlabel.setText(BA.ObjectToCharSequence(_cs.getObject()));
				}
				_mlabel.setTag("1INVCD");
				_panexpansion.AddView((View)(_mlabel.getObject()),_lt2,Common.DipToCurrent(5),_tsizeint2, Common.DipToCurrent(35));
				_lt2 = _lt2+_tsizeint2+Common.DipToCurrent(5);
	
				_mlabel.Initialize(ba,"GRID");
				_mlabel.setTextColor(Colors.RGB(102,102,102));
				
				//居中, 插入fa图标
				_cs.Initialize();

				//设置控件文字颜色选择用
				erppublic._setlabeltintlist(ba, _mlabel, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
				_mlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
				_mlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
				_mlabel.setTextSize(erppublic._getmaxfontsize(ba,_tsizeint2-Common.DipToCurrent(10),Common.DipToCurrent(35),_mlabel.getText(),erppublic._fontzoom * 15f,0,(byte)(0),erppublic._fontzoom * 17f));

				if (_m_selectgrid == 1) {
					_cs.Color(Colors.Red);
					_cs.Append(BA.ObjectToCharSequence(Common.Chr(61842)));
					_cs.Color(Colors.Black);
					_cs.Append(BA.ObjectToCharSequence("仓库表"));
					_cs.PopAll();
					_mlabel.setText(BA.ObjectToCharSequence(_cs.getObject()));
				} else {
					_cs.Color(Colors.LightGray);
					_cs.Append(BA.ObjectToCharSequence(Common.Chr(61915)));
					_cs.Color(Colors.DarkGray);
					_cs.Append(BA.ObjectToCharSequence("仓库表"));
					_cs.PopAll();
					_mlabel.setText(BA.ObjectToCharSequence(_cs.getObject()));
				}
				_mlabel.setTag("0INVCC");
				_panexpansion.AddView((View)(_mlabel.getObject()),_lt2,Common.DipToCurrent(5),_tsizeint2, Common.DipToCurrent(35));
				_lt2 = _lt2+_tsizeint2+Common.DipToCurrent(5);

				_mlabel.Initialize(ba,"GRID");
				_mlabel.setTextColor(Colors.RGB(102,102,102));
				
				//居中, 插入fa图标
				_cs.Initialize();

				//设置控件文字颜色选择用
				erppublic._setlabeltintlist(ba, _mlabel, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
				_mlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
				_mlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
				_mlabel.setTextSize(erppublic._getmaxfontsize(ba,_tsizeint2-Common.DipToCurrent(10),Common.DipToCurrent(35),_mlabel.getText(),erppublic._fontzoom * 15f,0,(byte)(0),erppublic._fontzoom * 17f));

				if (_m_selectgrid == 2) {
					_cs.Color(Colors.Red);
					_cs.Append(BA.ObjectToCharSequence(Common.Chr(61842)));
					_cs.Color(Colors.Black);
					_cs.Append(BA.ObjectToCharSequence("文档"));
					_cs.PopAll();
					_mlabel.setText(BA.ObjectToCharSequence(_cs.getObject()));
				} else {
					_cs.Color(Colors.LightGray);
					_cs.Append(BA.ObjectToCharSequence(Common.Chr(61915)));
					_cs.Color(Colors.DarkGray);
					_cs.Append(BA.ObjectToCharSequence("文档"));
					_cs.PopAll();
					_mlabel.setText(BA.ObjectToCharSequence(_cs.getObject()));
				}
				_mlabel.setTag("0INVCG");
				_panexpansion.AddView((View)(_mlabel.getObject()),_lt2,Common.DipToCurrent(5),_tsizeint2, Common.DipToCurrent(35));

				_lt2 = Common.DipToCurrent(5); 
				// The right area holds the 90 dip label and the 30 dip arrow, exactly the 120 dip
				// kept free for it.
				_tsizeint2 = _mwidth-Common.DipToCurrent(120);
				_lwidth = Common.DipToCurrent(90);
		
				_mlabel.Initialize(ba,"Expansion");
				_mlabel.setTextColor(Colors.RGB(102,102,102));
				_mlabel.setText(BA.ObjectToCharSequence("展开更多信息"));
				
				erppublic._setlabeltintlist(ba, _mlabel, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0, Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
				
				_mlabel.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
				_mlabel.setTextSize(erppublic._getmaxfontsize(ba,_lwidth,Common.DipToCurrent(45),_mlabel.getText(),15f,0,(byte)(0),17f));
				_panexpansion.AddView((View)(_mlabel.getObject()),_tsizeint2,0,_lwidth,Common.DipToCurrent(45));
				
				_img1.Initialize(ba,"");
				_img1.setGravity(Gravity.FILL);
				_img1.setBitmap(erppublic._getbmpfromxml(ba,"image_down_arrow_tiny").getObject());
				_panexpansion.AddView((View)(_img1.getObject()),_tsizeint2+_lwidth,Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(30));
				
				// other states keep the position below the fields
				switch (_m_isexpansion) {
				case 0:
					_top = (int)(Double.parseDouble(_mtopspace[1])*_scale);
					break;
				case 1:
					_top = (int)(Double.parseDouble(_mtopspace[2])*_scale);
					break;
				case 3:
					_top = 0;
					break;
				}

				_mp1.AddView((View)(_panexpansion.getObject()),0, _top, _mwidth, Common.DipToCurrent(45));
				
				CanvasWrapper canvas = new CanvasWrapper();
	 		    canvas.Initialize(_panexpansion.getObject());
	 		    canvas.DrawLine(0, 0, _mwidth, 0, Colors.RGB(221, 221, 221), Common.DipToCurrent(1));

				_p1++;
				if (_isscroll) {
					_mobject.Put("Expansion",_p1);
				}
				
				// The grids start directly under the 45 dip bar, wherever the switch placed it.
				_t = _top + Common.DipToCurrent(45);
				_mp1.setHeight((int)BA.ObjectToNumber(_panexpansion.getTag()));
				
			}
			
			PanelWrapper _p2 = new PanelWrapper();
			_p2.Initialize(ba, "GridPan");
			// Grid height is _mheight less 100 dip and the 45 dip bar.
			int _h = _mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45);
			
			//表格--------------------------------------------------------
			{
				erpgrid _grid_INVCD = new erpgrid();
				_grid_INVCD._initialize(ba,this, "INVCD", true, _mbase.getObject());
				// All three grids share the same spot in _p2; only the one matching _m_selectgrid
				// stays visible.
				_p2.AddView(_grid_INVCD._getbase().getObject(), 0, 0, _mwidth, _h);
				
				if (_m_selectgrid != 0) {
					_grid_INVCD._setvisible(false);
				}
				
				_grid_INVCD._setloadmoldtype((byte)(10));
				// Redraw stays off while the grid layout is read and is turned back on afterwards.
				_grid_INVCD._setredraw(false);
				_grid_INVCD._setshowno(true);
				// Each grid reads a block of 30 entries from _mgridary: 1-18 and 22 here, 31-48
				// and 52 for INVCC, 61-78 and 82 for INVCG. The array needs at least 83 entries.
				_grid_INVCD._readgrid(_m_programid,"INVCD",_mgridary[1],_mgridary[2],_mgridary[3],_mgridary[4],_mgridary[5],_mgridary[6],_mgridary[7],_mgridary[8],_mgridary[9],_mgridary[10],_mgridary[11],_mgridary[12],_mgridary[13],_mgridary[14],_mgridary[15],_mgridary[16],_mgridary[17],_mgridary[18],_mgridary[22]);
				_grid_INVCD._setredraw(true);
			}
			
			{
				erpgrid _grid_INVCC = new erpgrid();
				_grid_INVCC._initialize(ba,this, "INVCC", true, _mbase.getObject());
				_p2.AddView(_grid_INVCC._getbase().getObject(), 0, 0, _mwidth, _h);
				
				if (_m_selectgrid != 1) {
					_grid_INVCC._setvisible(false);
				}

				_grid_INVCC._setloadmoldtype((byte)(10));
				_grid_INVCC._setredraw(false);
				_grid_INVCC._setshowno(true);
				_grid_INVCC._readgrid(_m_programid,"INVCC",_mgridary[31],_mgridary[32],_mgridary[33],_mgridary[34],_mgridary[35],_mgridary[36],_mgridary[37],_mgridary[38],_mgridary[39],_mgridary[40],_mgridary[41],_mgridary[42],_mgridary[43],_mgridary[44],_mgridary[45],_mgridary[46],_mgridary[47],_mgridary[48],_mgridary[52]);
				_grid_INVCC._setredraw(true);
			}
			
			{
				erpgrid _grid_INVCG = new erpgrid();
				_grid_INVCG._initialize(ba,this, "INVCG", true, _mbase.getObject());
				_p2.AddView(_grid_INVCG._getbase().getObject(), 0, 0, _mwidth, _h);
				
				if (_m_selectgrid != 2) {
					_grid_INVCG._setvisible(false);
				}
				
				_grid_INVCG._setloadmoldtype((byte)(10));
				_grid_INVCG._setredraw(false);
				_grid_INVCG._setshowno(true);
				_grid_INVCG._readgrid(_m_programid,"INVCG",_mgridary[61],_mgridary[62],_mgridary[63],_mgridary[64],_mgridary[65],_mgridary[66],_mgridary[67],_mgridary[68],_mgridary[69],_mgridary[70],_mgridary[71],_mgridary[72],_mgridary[73],_mgridary[74],_mgridary[75],_mgridary[76],_mgridary[77],_mgridary[78],_mgridary[82]);
				_grid_INVCG._setredraw(true);
			}
			
			_mbase.getPanel().AddView((View)(_p2.getObject()),0, _t, _mwidth, _h);
			// The scroll content ends at the bottom of the grid panel.
			_mbase.getPanel().setHeight(_t + _h);
			
			Reflection ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
			ref.Target = _mbase.getObject();
			// The touch listener is attached through reflection and raises the ScrollView1_Touch
			// event.
			ref.SetOnTouchListener(ba, "ScrollView1_Touch");
			return _mbase;
		}		
		catch (Exception e) {
			ba.setLastException(e);
		erppublic._logerror2(ba,Common.LastException(ba));	}
		return _mbase;
	}
}
