package com.pelrador.moc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public String _mshowbackstr = "";
	public int _mwaitrefresh = 0;
	public PanelWrapper _svp2 = null;
	public PanelWrapper _pn_refresh = null;
	public ImageViewWrapper _iv_refresh = null;
	public Timer _timer_refresh = null;
	public int _mrefreshtop = 0;
	public float _starty = 0.0F;
	public float _endy = 0.0F;
	public boolean _mdropdown = false;
	public int _mmaxwait = 0;
	public AHViewPager _mviewpager = null;
	public String[] _mgridary = null;
	public String _mmockbtag = "";
	public int _m_lastrow = 0;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	// Resumable sub: reads CB038 for the item of the given grid row and stores it in the form.
	public static class ResumableSub_ShowImg extends BA.ResumableSub {
		public ResumableSub_ShowImg(com.pelrador.moc.mocg13 parent,erp80.library.erpgrid _mgrid,int _row) {
			this.parent = parent;
			this._mgrid = _mgrid;
			this._row = _row;
		}
		com.pelrador.moc.mocg13 parent;
		erp80.library.erpgrid _mgrid;
		int _row;
		String _mtype = "";
		String _mno = "";
		int[] _d = null;
		erp80.library.erprun _run = null;
		StringBuilderWrapper _sb = null;
		String _resustr = "";

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
		try {
			switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					_mtype = "";
					_mno = "";
					_d = new int[(int) (3)];
					_run = new erp80.library.erprun();
					_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
					if (true) break;

				case 1:
					//try
					this.state = 6;
					this.catchState = 5;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 6;
					this.catchState = 5;
					// The row is recorded before the query, so it is set even if the query fails.
					parent._m_lastrow = _row;
					_d[(int) (0)] = _mgrid._getfieldsindex("KY003");
					_d[(int) (1)] = _mgrid._getfieldsindex("KY004");
					_mtype = _mgrid._text(_row,_d[(int) (0)]);
					_mno = _mgrid._text(_row,_d[(int) (1)]);
					_sb.Initialize();
					// The fields are tab-separated with a leading tab, in the order of @0 (KY003)
					// and @1 (KY004).
					_sb.Append("\t").Append(_mtype);
					_sb.Append("\t").Append(_mno);
					_run._initialize(ba);
					parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),("SELECT CB038 FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1"),_sb.ToString()));
					this.state = 7;
					return;
				case 7:
					this.state = 6;
					// The "complete" event delivers the query result as a string in result[0].
					_resustr = (String) result[0];
					parent._setobjectvalue("INVCB.CB038",_resustr,"",parent.__c.False,parent.__c.False);
					if (true) break;

				case 5:
					this.state = 6;
					this.catchState = 0;
					parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
					if (true) break;

				case 6:
					this.state = -1;
					this.catchState = 0;
					if (true) break;

            }
		} catch (Exception e) {
			// Outside a try block the exception is rethrown. Inside one, control jumps to the
			// logging state.
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
		}
        }
		}
	}
	// Resumable sub: animates the pull-to-refresh indicator and resets it when the drop-down ends.
public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {
		public ResumableSub_timer_refresh_Tick(com.pelrador.moc.mocg13 parent) {
			this.parent = parent;
		}
		com.pelrador.moc.mocg13 parent;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
		try {
			switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					if (true) break;

				case 1:
					//try
					this.state = 22;
					this.catchState = 21;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 4;
					this.catchState = 21;
					if (true) break;

				case 4:
					//if
					this.state = 19;
					// A negative counter means the wait has ended. Otherwise the icon turns 30
					// degrees per tick until the counter passes _mmaxwait. For example, with
					// _mmaxwait 90 the counter runs 30, 60, 90, 120 and then -1, and the reset
					// happens on the next tick.
					if (parent._mwaitrefresh<0) { 
						this.state = 6;
					}
					else {
						this.state = 12;
					}if (true) break;

				case 6:
					this.state = 7;
					if (true) break;

				case 7:
					//if
					this.state = 10;
					// The reset runs only once per drop-down, because _mdropdown is cleared here.
					if (parent._mdropdown) { 
						this.state = 9;
					}if (true) break;

				case 9:
					this.state = 10;
					// The flag is cleared and the timer disabled before the first Sleep, so no
					// further tick can start a second reset while this one is suspended.
					parent._mdropdown = parent.__c.False;
					parent._timer_refresh.setEnabled(parent.__c.False);
					parent._starty = parent._endy;
					parent._endy = (float) (0);
					// Each Sleep(1) yields so that every layout change is processed before the
					// next step.
					parent.__c.Sleep(ba,this,1);
					this.state = 23;
					return;
				case 23:
					this.state = 10;
					// The panel is first settled at _mrefreshtop as a square of that size.
					parent._pn_refresh.SetLayoutAnimated((int) (100),parent._pn_refresh.getLeft(),parent._mrefreshtop,parent._mrefreshtop,parent._mrefreshtop);
					parent.__c.Sleep(ba,this,1);
					this.state = 24;
					return;
				case 24:
					this.state = 10;
					// The panel then moves above the view by its own size plus 10dip, which hides
					// it.
					parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),(int) (-parent._mrefreshtop-parent.__c.DipToCurrent((int) (10))),parent._mrefreshtop,parent._mrefreshtop);
					parent.__c.Sleep(ba,this,1);
					this.state = 25;
					return;
				case 25:
					this.state = 10;
					parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (java.lang.Object)(parent._iv_refresh.getObject()))),"",(float) (0));
					// Paging and the icon's zero rotation are restored only after the panel has
					// been hidden.
					parent._mviewpager.setPagingEnabled(parent.__c.True);
					parent._merp._toastmessageshow2("已刷新",parent.__c.False);
					if (true) break;

				case 12:
					this.state = 13;
					if (true) break;

				case 13:
					//if
					this.state = 18;
					if (parent._mwaitrefresh>parent._mmaxwait) { 
						this.state = 15;
					}
					else {
						this.state = 17;
					}if (true) break;

				case 15:
					this.state = 18;
					parent._mwaitrefresh = (int) (-1);
					if (true) break;

				case 17:
					this.state = 18;
					parent._mwaitrefresh = (int) (parent._mwaitrefresh+30);
					parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (java.lang.Object)(parent._iv_refresh.getObject()))),"",(float) (parent._mwaitrefresh));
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
		} catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
		}
        }
		}
	}
	// Resumable sub: loads the three grids of the order from the server and applies row colours.
public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {
		public ResumableSub_ToLoadGrid(com.pelrador.moc.mocg13 parent,String _mtype,String _mno) {
			this.parent = parent;
			this._mtype = _mtype;
			this._mno = _mno;
		}
		com.pelrador.moc.mocg13 parent;
		String _mtype;
		String _mno;
		int limit68;
		int step68;
		StringBuilderWrapper _sb = null;
		erp80.library.erprun _run = null;
		int _z = 0;
		int _j = 0;
		int _w = 0;
		erp80.library.erpgrid _mgrid = null;
		int _mlastleft = 0;
		int _mlasttop = 0;
		String _vbback = "";
		String _resustr = "";
		String[] _e = null;
		String[] _c = null;
		int[] _d = null;
		int _i = 0;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
		try {
			switch (state) {
				case -1:
					anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
					return;

				case 0:
					this.state = 1;
					_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
					_run = new erp80.library.erprun();
					_z = 0;
					_j = 0;
					_w = 0;
					if (true) break;

				case 1:
					//try
					this.state = 26;
					this.catchState = 25;
					this.state = 3;
					if (true) break;

				case 3:
					this.state = 4;
					this.catchState = 25;
					_mgrid = new erp80.library.erpgrid();
					_mlastleft = 0;
					_mlasttop = 0;
					// Chr(8) separates the request fields here and splits the sections of the
					// reply.
					_vbback = BA.ObjectToString(parent.__c.Chr((int) (8)));
					_sb.Initialize();
					_sb.Append(_vbback).Append(_mtype);
					_sb.Append(_vbback).Append(_mno);
					_sb.Append(_vbback).Append(parent._mshowbackstr);
					_sb.Append(_vbback).Append(BA.NumberToString(parent._erppublic._twipstodip));
					// _mgridary needs at least 34 entries. A shorter array throws, and the sub
					// then logs and returns False.
					_sb.Append(_vbback).Append(parent._mgridary[(int) (1)]);
					_sb.Append(_vbback).Append(parent._mgridary[(int) (2)]);
					_sb.Append(_vbback).Append(parent._mgridary[(int) (3)]);
					_sb.Append(_vbback).Append("1,");
					_sb.Append(_vbback).Append(parent._mgridary[(int) (31)]);
					_sb.Append(_vbback).Append(parent._mgridary[(int) (32)]);
					_sb.Append(_vbback).Append(parent._mgridary[(int) (33)]);
					_sb.Append(_vbback).Append("1,");
					_sb.Append(_vbback).Append("19");
					_sb.Append(_vbback).Append(parent._mmockbtag);
					_run._initialize(ba);
					parent.__c.WaitFor("complete", ba, this, _run._asp5("G13","MOC","GetGrid",_sb.ToString()));
					this.state = 27;
					return;
				case 27:
					this.state = 4;
					_resustr = (String) result[0];
					if (true) break;

				case 4:
					//if
					this.state = 11;
					// A reply shorter than 20 characters is treated as a message rather than grid
					// data. Messages over 5 characters are shown to the user. The grids are then
					// cleared with three empty sections.
					if (_resustr.length()<20) { 
						this.state = 6;
					}if (true) break;

				case 6:
					this.state = 7;
					if (true) break;

				case 7:
					//if
					this.state = 10;
					if (_resustr.length()>5) { 
						this.state = 9;
					}if (true) break;

				case 9:
					this.state = 10;
					parent._merp._toastmessageshow2(_resustr,parent.__c.True);
					_resustr = BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)));
					if (true) break;

				case 10:
					this.state = 11;
					if (true) break;

				case 11:
					this.state = 12;
					// The extra separator and trailing space keep trailing empty fields, which
					// Regex.Split would otherwise drop. For example, three separators become
					// "\b\b\b\b " and split into four parts, so e[0] to e[2] all exist as empty
					// strings.
					_e = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+BA.ObjectToString(parent.__c.Chr((int) (8)))+" ");
					if (true) break;

				case 12:
					this.state = 15;
					// This guarantees that e[0], e[1] and e[2] exist for the three grids below.
					// Any reply with fewer parts clears all three grids.
					if (_e.length<3) { 
						this.state = 14;
					}if (true) break;

				case 14:
					this.state = 15;
					_e = new String[(int) (3)];
					java.util.Arrays.fill(_e,"");
					if (true) break;

				case 15:
					this.state = 16;
					_c = new String[(int) (0)];
					java.util.Arrays.fill(_c,"");
					_c = parent.__c.Regex.Split("	",_e[(int) (0)]);
					// The sections map to pages out of order: e[0] fills view 0, e[1] fills view 2
					// and e[2] fills view 1. Changing the server order means changing these
					// indexes.
					_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (0)).getTag());
					_mlastleft = _mgrid._getleftcol();
					_mlasttop = _mgrid._gettoprow();
					// Redraw stays off while the grid is refilled. The saved left column and top
					// row are restored afterwards so the user's scroll position survives the
					// reload.
					_mgrid._setredraw(parent.__c.False);
					_mgrid._setrows((int) (1));
					_mgrid._addrow(_c);
					_mgrid._setredraw(parent.__c.True);
					_mgrid._setleftcol(_mlastleft);
					_mgrid._settoprow(_mlasttop);
					_c = parent.__c.Regex.Split("	",_e[(int) (1)]);
					_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (2)).getTag());
					_mlastleft = _mgrid._getleftcol();
					_mlasttop = _mgrid._gettoprow();
					_mgrid._setredraw(parent.__c.False);
					_mgrid._setrows((int) (1));
					_mgrid._addrow(_c);
					_mgrid._setredraw(parent.__c.True);
					_mgrid._setleftcol(_mlastleft);
					_mgrid._settoprow(_mlasttop);
					_c = parent.__c.Regex.Split("	",_e[(int) (2)]);
					_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (1)).getTag());
					_mlastleft = _mgrid._getleftcol();
					_mlasttop = _mgrid._gettoprow();
					_mgrid._setredraw(parent.__c.False);
					_mgrid._setrows((int) (1));
					_mgrid._addrow(_c);
					// The first cell holds the row colours, one per line.
					_c = parent.__c.Regex.Split("\n",_c[(int) (0)]);
					// _w is the last colour index, so _d holds _w+1 values. For example, a cell of
					// "1\n2\n3" gives _w=2 and _d={1,2,3}. A single-line cell gives _w=0, so no
					// row colours are applied.
					_w = (int) (_c.length-1);
					if (true) break;

				case 16:
					//if
					this.state = 23;
					if (_w>0) { 
						this.state = 18;
					}if (true) break;

				case 18:
					this.state = 19;
					_d = new int[_w+1];
					if (true) break;

				case 19:
					//for
					this.state = 22;
					this.step68 = 1;
					this.limit68 = _w;
					_i = (int) (0) ;
					this.state = 28;
					if (true) break;

				case 21:
					this.state = 29;
					// The value is parsed as a double and truncated toward zero. A non-numeric
					// line throws, which is logged and makes the sub return False.
					_d[_i] = (int)(Double.parseDouble(_c[_i]));
					if (true) break;

				case 22:
					this.state = 23;
					_mgrid._rowcolor((int) (1),_d);
					if (true) break;

				case 23:
					this.state = 26;
					// Both paths reach this point, with or without row colours, so redraw is
					// always restored on success.
					_mgrid._setredraw(parent.__c.True);
					_mgrid._setleftcol(_mlastleft);
					_mgrid._settoprow(_mlasttop);
					parent.__c.ReturnFromResumableSub(this,parent.__c.True);
					return;

				case 25:
					this.state = 26;
					this.catchState = 0;
					parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
					parent.__c.ReturnFromResumableSub(this,parent.__c.False);
					return;

				case 26:
					this.state = -1;
					this.catchState = 0;
					if (true) break;
				case 28:
					//for
					this.state = 22;
					// The bound is inclusive, so the loop visits indexes 0 to _w.
					if ((this.step68 > 0 && _i <= this.limit68) || (this.step68 < 0 && _i >= this.limit68)) this.state = 21;
					if (true) break;
				case 29:
					this.state = 28;
					_i = (int) (_i + this.step68);
					if (true) break;

            }
		} catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);
		}
        }
		}
	}
}
