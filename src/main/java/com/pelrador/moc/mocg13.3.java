package com.pelrador.moc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcodebar2;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public PanelWrapper _mbase = null;
	public int _mleft = 0;
	public int _mtop = 0;
	public int _mwidth = 0;
	public int _mheight = 0;
	public PanelWrapper _buttombar1 = null;
	public PanelWrapper _svp = null;
	public LabelWrapper _pannewlab = null;
	public erpcodebar2 _zxslv = null;
	public boolean _atscancard = false;
	public AHViewPager _mviewpager = null;
	public List _pagelimit = null;
	public Map _mobject = null;
	public String _m_programid = "";
	public String[] _m_arylimit;
	public boolean _mrunnow = false;
	public erppublic _erppublic = null;
	
	public static class ResumableSub_butButtomBar extends BA.ResumableSub {
		
		public ResumableSub_butButtomBar(mocg13 parent,ButtonWrapper v,boolean mislong) {
			this.parent = parent;
			this._v = v;
			this._mislong = mislong;
		}
		
		mocg13 parent;
		ButtonWrapper _v;
		boolean _mislong;

		boolean _resuboolean = false;
		
		@Override
		public void resume(final BA ba, Object[] result) throws Exception{
			while (true) {
				try {
					switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this, null);
							return;
						case 0:
							state = 1;
							break;
						case 1:
							state = 30;
							catchState = 29;
							state = 3;
							break;
						case 3:
							state = 4;
							catchState = 29;
							break;
						case 4:
							state = 9;
							// ignore the click while a save, stop or unapprove is still running
							if (parent._mrunnow == parent.__c.True) { 
								state = 6;
							}
							break;
						case 6:
							state = 9;
							Common.ReturnFromResumableSub(this, parent.__c.False);
							return;
						case 9:
							state = 10;
							break;
						case 10:
							state = 27;
							// Dispatch goes by tag text, not position. "Over" and "Stop" sit in
							// the opposite order from the list in _setbuttonbar. "UnApproved" only
							// arrives because _setbuttonbar retags the Edit button on an approved
							// record.
							switch (BA.switchObjectToInt(_v.getTag(),"New","Brow","Edit","Save","Cancel","Over","Stop","UnApproved")) {
							case 0:
								state = 12;
								break;
							case 1:
								state = 14;
								break;
							case 2:
								state = 16;
								break;
							case 3:
								state = 18;
								break;
							case 4:
								state = 20;
								break;
							case 5:
								state = 22;
								break;
							case 6:
								state = 24;
								break;
							case 7:
								state = 26;
								break;
							}
							if (true) break;
						case 12:
							state = 27;
							parent._cmdnew(parent.__c.False);
							if (true) break;
						case 14:
							state = 27;
							parent._cmdbrow("","",_mislong);
							if (true) break;
						case 16:
							state = 27;
							parent._cmdedit(parent.__c.False);
							if (true) break;
						case 18:
							state = 27;
							_v.setText(BA.ObjectToCharSequence("正在保存"));
							// Save, Over and UnApproved raise _mrunnow before awaiting and clear
							// it only after the awaited sub returns, so clicks in between return
							// False at the busy check.
							parent._mrunnow = parent.__c.True;
							parent.__c.WaitFor("complete", ba, this, parent._cmdsave(parent.__c.False));
							state = 31;
							return;
						case 31:
							state = 27;
							_resuboolean = (Boolean) result[0];
							parent._mrunnow = parent.__c.False;
							if (true) break;
						case 20:
							state = 27;
							parent._cmdcancel(parent.__c.False);
							if (true) break;
						case 22:
							state = 27;
							_v.setText(BA.ObjectToCharSequence("正在停止"));
							parent._mrunnow = parent.__c.True;
							// The CodeBar toolbar action is started but not awaited. The sum is
							// then awaited, and the adjustment step runs only after the sum
							// completes.
							parent._toolbar1_click("CodeBar",parent.__c.False);
							parent.__c.WaitFor("complete", ba, this, parent._cmdcreatesum(parent.__c.False,parent.__c.False));
							state = 32;
							return;
						case 32:
							state = 27;
							_resuboolean = (Boolean) result[0];
							parent.__c.WaitFor("complete", ba, this, parent._cmdreadyadjust());
							state = 33;
							return;
						case 33:
							state = 27;
							_resuboolean = (Boolean) result[0];
							parent._mrunnow = parent.__c.False;
							if (true) break;
						case 24:
							state = 27;
							parent._toolbar1_click("CodeBar",parent.__c.False);
							if (true) break;
						case 26:
							state = 27;
							_v.setText(BA.ObjectToCharSequence("正在撤审"));
							parent._mrunnow = parent.__c.True;
							parent.__c.WaitFor("complete", ba, this, parent._cmdunapproved(parent.__c.False));
							state = 34;
							return;
						case 34:
							state = 27;
							_resuboolean = (Boolean) result[0];
							parent._mrunnow = parent.__c.False;
							if (true) break;
						case 27:
							state = 30;
							break;
						case 29:
							state = 30;
							catchState = 0;
							parent._erppublic._logerror2(ba,Common.LastException(ba));
							if (true) break;
						case 30:
							state = -1;
							catchState = 0;
							// Every handled path reports True, including a logged exception. Only
							// the busy case reports False.
							Common.ReturnFromResumableSub(this, parent.__c.True);
							return;
						default:
							break;
					}
				} 
				catch (Exception e) {
					// A catchState of 0 means the failure happened outside the guarded states, so
					// it goes to the caller instead of being logged.
					if (catchState == 0) throw e;
					else {
						state = catchState;
						ba.setLastException(e);
					}
				}
			}
		}
		
	}
	public String  _setbuttonbar(int i,String butType,boolean benabled) throws Exception{
ButtonWrapper but = null;
String as = "";
int _rgbcolor3 = 0;
int _rgbcolor2 = 0;
try {
		as = "N";
		// Without an Approved field the record counts as unapproved. With one, any tag on that
		// view other than "N" counts as approved.
		if (_mobject.ContainsKey((Object)("Approved"))) { 
			as = BA.ObjectToString(_svp.GetView((int) (BA.ObjectToNumber(_mobject.Get((Object)("Approved"))))).getTag());
			};
		but = new ButtonWrapper();
		// The view at index i must be a Button; anything else throws and is logged.
		but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (android.widget.Button)(_buttombar1.GetView(i).getObject()));
		switch (BA.switchObjectToInt(butType,"New","Brow","Edit","Save","Cancel","Stop","Over","AutoSave")) {
		case 0: {
			but.setText(BA.ObjectToCharSequence("新建"));
			// Each _m_arylimit entry is a row of Y/N rights read by character position: 0 new, 1
			// open, 2 edit, 5 unapprove. New always reads row 0; the others read the row that
			// _pagelimit gives for the current page. A row too short for the checked position
			// throws and is logged, leaving the button with its new text but old tag and enabled
			// state.
			if ((_m_arylimit[(int) (0)]).substring((int) (0),(int) (1)).equals("Y")) { 
				but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
			}else {
				but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
			};
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.White;
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		case 1: {
			but.setText(BA.ObjectToCharSequence("打开"));
			if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (1),(int) (2)).equals("Y")) { 
				but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
			}else {
				but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
			};
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (13),(int) (178),(int) (172));
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		case 2: {
			// an approved record offers unapprove instead of edit
			if (anywheresoftware.b4a.keywords.Common.Not((as.equals("N")))) { 
				but.setText(BA.ObjectToCharSequence("撤审"));
				if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (5),(int) (6)).equals("Y")) { 
					but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
				}else {
					but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
				};
				// The new tag sends the next click to the unapprove branch of the click handler.
				butType = "UnApproved";
			}else {
				but.setText(BA.ObjectToCharSequence("修改"));
				if ((_m_arylimit[(int) (BA.ObjectToNumber(_pagelimit.Get(_mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y")) { 
					but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
				}else {
					but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
				};
			};
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.White;
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		case 3: {
			but.setText(BA.ObjectToCharSequence("保存"));
			but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (197),(int) (30),(int) (20));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (46),(int) (36));
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		case 4: {
			but.setText(BA.ObjectToCharSequence("放弃"));
			but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.White;
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		case 5: {
			but.setText(BA.ObjectToCharSequence("停止扫描"));
			but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.White;
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		case 6: {
			but.setText(BA.ObjectToCharSequence("停扫并生成调整单"));
			but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.White;
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		case 7: {
			but.setText(BA.ObjectToCharSequence("自动保存"));
			but.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
			_rgbcolor3 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (197),(int) (30),(int) (20));
			_rgbcolor2 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (46),(int) (36));
			erppublic._setbuttontintlist(ba,but,_rgbcolor3,_rgbcolor2,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (130),(int) (246)));
			break; }
		// An unknown type returns before the tag and enabled state are set, so the button keeps
		// its previous ones.
		default:
			return "";
		}
;
		but.setTag((Object)(butType));
		// Enabling does not depend on the rights check. A grey button whose right is missing still
		// gets whatever benabled says.
		but.setEnabled(benabled);
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
/**
 * Width and height changes repaint with an empty parameter; left and top changes move the panel
 * without repainting.
 */
public String  _setheight(int v) throws Exception{
erppublic._ftypeparameter stp = null;
		_mheight = v;
		_mbase.setHeight(v);
		stp = new erppublic._ftypeparameter();
		_repaint(stp);
		return "";
}
public String  _setleft(int v) throws Exception{
		_mleft = v;
		_mbase.setLeft(v);
		return "";
}
public String  _setobjecttodefault(String mlabel) throws Exception{
erpcombobox cb = null;
int i = 0;
ConcreteViewWrapper iv = null;
BA.IterableList l = null;
int m = 0;
try {
		cb = new erpcombobox();
		// A label not in _mobject, or mapped to -1, is ignored.
		if (mlabel.length()>0) { 
			if (_mobject.ContainsKey((Object)(mlabel))) { 
				i = (int) (BA.ObjectToNumber(_mobject.Get((Object)(mlabel))));
				if (i>-1) { 
					cb = (erpcombobox)(_svp.GetView(i).getTag());
					cb._settext(cb._getdefault());
				};
			};
			
		}else {
			// no label given: reset every combo box on the panel
			iv = new ConcreteViewWrapper();
			m = 0;
			l = _svp.GetAllViewsRecursive();
			{
				final int step75 = 1;
				final int limit75 = (int) (l.getSize()-1);
				for (m = (int) (0) ; (step75 > 0 && m <= limit75) || (step75 < 0 && m >= limit75); m = ((int)(0 + m + step75)) ) {
					iv = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(l.Get(m)));
					if (iv.getTag() instanceof erpcombobox) { 
						cb = (erpcombobox)(iv.getTag());
						cb._settext(cb._getdefault());
					};
				}
			};
		};
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
public String  _setobjectvalue(String mlabel,String astext,String adisplay,boolean aisselected,boolean mtoback) throws Exception{
int i = 0;
erpcombobox cb = null;
try {
		i = 0;
		// The label must already be registered in _mobject, and its view must carry an erpcombobox
		// tag. Any failure is logged.
		i = (int) (BA.ObjectToNumber(_mobject.Get((Object)(mlabel))));
		cb = (erpcombobox)(_svp.GetView(i).getTag());
		cb._additem(astext,adisplay,aisselected);
		// With mtoback set, the same item text is also passed to _setback.
		if (mtoback==anywheresoftware.b4a.keywords.Common.True) { 
			cb._setback(astext);
			};
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
public String  _settop(int v) throws Exception{
		_mtop = v;
		_mbase.setTop(v);
		return "";
}
public String  _setwidth(int v) throws Exception{
erppublic._ftypeparameter stp = null;
		_mwidth = v;
		_mbase.setWidth(v);
		stp = new erppublic._ftypeparameter();
		_repaint(stp);
		return "";
}
public String  _show(String[] limit,erppublic._ftypeparameter stp) throws Exception{
try {
		_m_programid = stp.Para0;
		_m_arylimit = limit;
		// take the layout size from the base panel on first show
		if (_mwidth==0) { 
			_mleft = _mbase.getLeft();
			_mtop = _mbase.getTop();
			_mwidth = _mbase.getWidth();
			_mheight = _mbase.getHeight();
		};
		_repaint(stp);
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
public void  _showimg(erpgrid lv,int index) throws Exception{
ResumableSub_ShowImg rsub = new ResumableSub_ShowImg(this,lv,index);
rsub.resume(ba, null);
}
public String  _subshowlabel(String mstr,int acolor) throws Exception{
try {
		_pannewlab.setTextSize(_erppublic._getmaxfontsize(ba,_mwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),mstr,(float) (20),(int) (0),(byte)(0),(float) (50)));
		_pannewlab.setText(BA.ObjectToCharSequence(mstr));
		_pannewlab.setTextColor(acolor);
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
public void  _timer_refresh_tick() throws Exception{
ResumableSub_timer_refresh_Tick rsub = new ResumableSub_timer_refresh_Tick(this);
rsub.resume(ba, null);
}
/**
 * Returns the wrapper so callers can Wait For the grid load to finish.
 */
public Common.ResumableSubWrapper  _toloadgrid(final String stablename,String forign) throws Exception{
ResumableSub_ToLoadGrid rsub = new ResumableSub_ToLoadGrid(this,stablename,forign);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _toolbar1_click(String action,boolean benabled) throws Exception{
ResumableSub_ToolBar1_click rsub = new ResumableSub_ToolBar1_click(this,action,benabled);
rsub.resume(ba, null);
}
public String  _zxslv_ondrag(float x,float y) throws Exception{
try {
		// keep the scanner view inside the panel while dragging
		_zxslv._setleft((int) (anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(_zxslv._getleft()+x,_mwidth-_zxslv._getwidth()))));
		_zxslv._settop((int) (anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(_zxslv._gettop()+y,_mheight-_zxslv._getheight()))));
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
public String  _zxslv_scanner_started() throws Exception{
try {
		// Outside card scanning, a visible scanner that starts is stopped and hidden at once.
		if (_atscancard==anywheresoftware.b4a.keywords.Common.False && _zxslv._getvisible()==anywheresoftware.b4a.keywords.Common.True) { 
			_zxslv._stopscanner();
			_zxslv._setvisible(anywheresoftware.b4a.keywords.Common.False);
		};
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
public String  _zxslv_scanner_stopped() throws Exception{
try {
		// In card-scanning mode a visible scanner restarts whenever it stops. Scanning keeps going
		// until _atscancard is cleared or the scanner is hidden.
		if (_atscancard==anywheresoftware.b4a.keywords.Common.True && _zxslv._getvisible()==anywheresoftware.b4a.keywords.Common.True) { 
			_zxslv._startscanner(anywheresoftware.b4a.keywords.Common.False);
		};
		return "";
	}catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
			return "";
		}
}
public void  _zxslv_scanresult(String format,String contenttxt) throws Exception{
ResumableSub_zxslv_ScanResult rsub = new ResumableSub_zxslv_ScanResult(this,format,contenttxt);
rsub.resume(ba, null);
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
// Only SCROLL2POS is dispatched by name; any other method yields SubNotFound.
if (BA.fastSubCompare(method, "SCROLL2POS")) {
	return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
}
return BA.SubDelegator.SubNotFound;
}
public void  _complete(boolean result) throws Exception{
}
}
