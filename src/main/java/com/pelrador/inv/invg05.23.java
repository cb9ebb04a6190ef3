package com.pelrador.inv;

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
import erp80.library.erpgrid;
import erp80.library.erprun;

public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	public Common __c = null;
	public String _mshowbackstr = "";
	public int _mwaitrefresh = 0;
	public PanelWrapper _svp2 = null;
	public PanelWrapper _pn_refresh = null;
	public ImageViewWrapper _iv_refresh = null;
	public Timer _timer_refresh = null;
	public int _mrefreshtop = 0;
	public float _starty = 0f;
	public float _endy = 0f;
	public boolean _mdropdown = false;
	public int _mmaxwait = 0;
	public AHViewPager _mviewpager = null;
	public String[] _mgridary = null;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	/**
	 * Runs on each timer tick to spin the refresh icon until the counter turns negative, then
	 * closes the panel once.
	 */
	public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {

		public ResumableSub_timer_refresh_Tick(invg05 parent) {
			this.parent = parent;
		}
		invg05 parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
			try {
			switch (state) {
				case -1:
					return;

				case 0:
					// C
					this.state = 1;
					if (true) break;

				case 1:
					// C
					this.state = 22;
					this.catchState = 21;
					this.state = 3;
					if (true) break;

				case 3:
					// C
					this.state = 4;
					this.catchState = 21;
					// '动画旋转直到刷新完成
					if (true) break;

				case 4:
					// If
					this.state = 19;
					// A negative counter means the refresh has finished or timed out. The closing
					// steps run only while _mdropdown is still set.
					if (parent._mwaitrefresh<0) {
						this.state = 6;
					}
					else {
						this.state = 12;
					}
					if (true) break;

				case 6:
					// C
					this.state = 7;
					// '停止计时器
					if (true) break;

				case 7:
					// If
					this.state = 10;
					if (parent._mdropdown==parent.__c.True) {
						this.state = 9;
					}
					if (true) break;

				case 9:
					// C
					this.state = 10;
					// '下拉控件
					parent._mdropdown = parent.__c.False;
					parent._timer_refresh.setEnabled(parent.__c.False);
					parent._starty = parent._endy;
					parent._endy = (float) (0);
					// Each Sleep(1) yields once, so each layout animation is issued on a separate
					// pass.
					parent.__c.Sleep(ba, this, 1);
					this.state = 23;
					return;
				case 23:
					// C
					this.state = 10;
					;
					parent._pn_refresh.SetLayoutAnimated((int) (100),parent._pn_refresh.getLeft(),parent._mrefreshtop,parent._mrefreshtop,parent._mrefreshtop);
					parent.__c.Sleep(ba, this, 1);
					this.state = 24;
					return;
				case 24:
					// C
					this.state = 10;
					;
					// Moves the panel above the top edge by _mrefreshtop plus 10 dip.
					parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),(int) (-parent._mrefreshtop-parent.__c.DipToCurrent((int) (10))),parent._mrefreshtop,parent._mrefreshtop);
					parent.__c.Sleep(ba, this, 1);
					this.state = 25;
					return;
				case 25:
					// C
					this.state = 10;
					;
					// Resets the icon to 0 degrees, turns paging back on, then shows the done
					// message.
					parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._iv_refresh.getObject())),"",(float) (0));
					parent._mviewpager.setPagingEnabled(parent.__c.True);
					parent._merp._toastmessageshow2("已刷新",parent.__c.False);
					if (true) break;

				case 10:
					// C
					this.state = 19;
					;
					if (true) break;

				case 12:
					// C
					this.state = 13;
					// '继续转
					if (true) break;

				case 13:
					// If
					this.state = 18;
					if (parent._mwaitrefresh>parent._mmaxwait) {
						this.state = 15;
					}
					else {
						this.state = 17;
					}
					if (true) break;

				case 15:
					// C
					this.state = 18;
					// '超时
					parent._mwaitrefresh = (int) (-1);
					if (true) break;

				case 17:
					// C
					this.state = 18;
					// Each tick adds 30 to the counter and uses it as the rotation angle, so the
					// spinner turns to 30, 60, 90 and so on until the counter passes _mmaxwait.
					parent._mwaitrefresh = (int) (parent._mwaitrefresh+(30));
					// '转动
					parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._iv_refresh.getObject())),"",(float) (parent._mwaitrefresh));
					if (true) break;

				case 18:
					// C
					this.state = 19;
					;
					if (true) break;

				case 19:
					// C
					this.state = 22;
					;
					if (true) break;

				case 21:
					// C
					this.state = 22;
					this.catchState = 0;
					// 'log错误
					parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
					if (true) break;

				case 22:
					// C
					this.state = -1;
					this.catchState = 0;
;
					if (true) break;
				}
			}
			catch (Exception e) {
				// an exception jumps to the catch state, if one is set
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);
				}
			}
			}
		}
	}

	/**
	 * Sends type and number to GetGridData, waits for "complete" and loads the first reply field
	 * into the grid.
	 */
	public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {

		public ResumableSub_ToLoadGrid(invg05 parent,String _mtype,String _mno) {
			this.parent = parent;
			this._mtype = _mtype;
			this._mno = _mno;
		}
		invg05 parent;
		String _mtype;
		String _mno;

		StringBuilderWrapper _sb = null;
		erprun _run = null;
		int pos = 0;
		int scratch = 0;
		int counter = 0;
		erpgrid _mgrid = null;
		int _mlastleft = 0;
		int _mlasttop = 0;
		String _vbback = "";
		String _resustr = "";
		String[] parts = null;
		String[] cells = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			try {
			switch (state) {
				case -1:
					parent.__c.ReturnFromResumableSub(this,null);
					return;

				case 0:
					// C
					this.state = 1;
					_sb = new StringBuilderWrapper();
					_run = new erprun();
					pos = 0;
					scratch = 0;
					counter = 0;
					if (true) break;

				case 1:
					// C
					this.state = 18;
					this.catchState = 17;
					this.state = 3;
					if (true) break;

				case 3:
					// C
					this.state = 4;
					this.catchState = 17;
					_mgrid = new erpgrid();
					_mlastleft = 0;
					_mlasttop = 0;
					// request fields are separated by Chr(8)
					_vbback = BA.ObjectToString(parent.__c.Chr((int) (8)));
					_sb.Initialize();
					// The request starts with a separator, so the first field is empty. The fixed
					// field order relies on the empty strings to hold their places.
					_sb.Append(_vbback).Append(BA.NumberToString(2));
					_sb.Append(_vbback).Append(_mtype);
					_sb.Append(_vbback).Append(_mno);
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append("");
					_sb.Append(_vbback).Append(parent._mshowbackstr);
					_sb.Append(_vbback).Append(BA.NumberToString(parent._erppublic._twipstodip));
					_sb.Append(_vbback).Append(BA.NumberToString(0));
					// _mgridary needs at least four entries; index 0 is not sent.
					_sb.Append(_vbback).Append(parent._mgridary[(int) (1)]);
					_sb.Append(_vbback).Append(parent._mgridary[(int) (2)]);
					_sb.Append(_vbback).Append(parent._mgridary[(int) (3)]);
					_sb.Append(_vbback).Append("1,");
					_sb.Append(_vbback).Append("INVCP");
					_sb.Append(_vbback).Append("CP001=? AND CP002=?");
					// '说明：获取Grid数据
					_run._initialize(ba);
					parent.__c.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridData",_sb.ToString()));
					this.state = 19;
					return;
				case 19:
					// C
					this.state = 4;
					_resustr = (String) result[0];
					;
					if (true) break;

				case 4:
					// If
					this.state = 11;
					// Replies under 20 characters count as no data; those of 5 characters or fewer
					// are dropped without any message.
					if (_resustr.length()<(int) (20)) {
						this.state = 6;
					}
					if (true) break;

				case 6:
					// C
					this.state = 7;
					if (true) break;

				case 7:
					// If
					this.state = 10;
					if (_resustr.length()>(int) (5)) {
						this.state = 9;
					}
					if (true) break;

				case 9:
					// C
					this.state = 10;
					parent._merp._toastmessageshow2(_resustr,parent.__c.True);
					// Replies of 6 to 19 characters are shown as a message. Any reply under 20
					// characters is then replaced by three separators, so parts[0] is empty and
					// the grid gets one row holding a single blank cell.
					_resustr = BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)));
					if (true) break;

				case 10:
					// C
					this.state = 11;
					;
					if (true) break;

				case 11:
					// C
					this.state = 12;
					// Appending Chr(8) and a space keeps trailing empty fields, which a plain
					// split would drop, so "a\tb" splits into "a\tb" and " ", and parts[0] holds
					// the first field.
					parts = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+BA.ObjectToString(parent.__c.Chr((int) (8)))+" ");
					if (true) break;

				case 12:
					// If
					this.state = 15;
					if (parts.length<(int) (1)) {
						this.state = 14;
					}
					if (true) break;

				case 14:
					// C
					this.state = 15;
					parts = new String[(int) (3)];
					java.util.Arrays.fill(parts,"");
					if (true) break;

				case 15:
					// C
					this.state = 18;
					cells = new String[(int) (0)];
					java.util.Arrays.fill(cells,"");
					cells = parent.__c.Regex.Split("\t",parts[(int) (0)]);
					// The first child of _svp2 must carry its erpgrid as the tag. Otherwise the
					// cast throws and the catch path returns False.
					_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
					// The scroll column and row are saved before the rebuild and restored after
					// it, so a reload does not move the view.
					_mlastleft = _mgrid._getleftcol();
					_mlasttop = _mgrid._gettoprow();
					// Redraw stays off while the grid is cut to one row and the data row is added.
					_mgrid._setredraw(parent.__c.False);
					_mgrid._setrows((int) (1));
					_mgrid._addrow(cells);
					_mgrid._setredraw(parent.__c.True);
					_mgrid._setleftcol(_mlastleft);
					_mgrid._settoprow(_mlasttop);
					// Returns True on success; the catch state logs the error and returns False.
					parent.__c.ReturnFromResumableSub(this,parent.__c.True);
					return;
				case 17:
					// C
					this.state = 18;
					this.catchState = 0;
					// 'log错误
					parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
					parent.__c.ReturnFromResumableSub(this,parent.__c.False);
					return;
				case 18:
					// C
					this.state = -1;
					this.catchState = 0;
;
					if (true) break;
				}
			}
			catch (Exception e) {
				// an exception jumps to the catch state, if one is set
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);
				}
			}
			}
		}
	}
}
