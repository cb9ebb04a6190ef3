package com.pelrador.mps;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

/**
 * Handles the toolbar and the work numbers for one screen. Events go back to mcallback under the
 * name in meventname.
 */
public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	/**
	 * Values 1 to 126 count as unsaved edits. 0, negatives and 127 let Back pass without asking.
	 */
	public short _m_isedit = 0;
	/**
	 * Entry 0 needs at least three characters. The work-number handlers test the character at
	 * index 2 for "Y", and a shorter entry throws into the logging handler.
	 */
	public String[] _m_arylimit = null;
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

	/**
	 * Handles toolbar keys; islong is passed on to browse and to the menu.
	 */
	public static class  ResumableSub_ToolBar1_click extends BA.ResumableSub {
		public ResumableSub_ToolBar1_click(com.pelrador.mps.mpsg06 parent,String _key,boolean _islong) {
			this.parent = parent;
			this._key = _key;
			this._islong = _islong;
		}
		com.pelrador.mps.mpsg06 parent;
		String _key;
		boolean _islong;
		int _answer = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
							return;

						case 0:
							state = 1;
							break;

						case 1:
							// From here on any exception jumps to state 26, which logs it and ends
							// the sub.
							state = 27;
							this.catchState = 26;
							state = 3;
							break;

						case 3:
							state = 4;
							this.catchState = 26;
							break;

						case 4:
							state = 24;
							// Keys other than these four, matched by exact text, fall to state 24
							// and do nothing.
							switch (BA.switchObjectToInt(_key,"MakeHour","Brow","More","Back")) {
								case 0:
									state = 6;
									break;
								case 1:
									state = 8;
									break;
								case 2:
									state = 10;
									break;
								case 3:
									state = 12;
									break;
							}
							break;

						case 6:
							state = 24;
							parent._cmdmakehour();
							break;

						case 8:
							state = 24;
							parent._cmdbrow("","","",_islong);
							break;

						case 10:
							state = 24;
							parent._openmenu(_islong);
							break;

						case 12:
							state = 13;
							break;

						case 13:
							state = 20;
							// unsaved edits: ask before leaving
							if (parent._m_isedit>0 && parent._m_isedit<127) {
								state = 15;
							}
							break;

						case 15:
							state = 16;
							// waits for the message box answer, resumes in state 28
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?","\u63d0\u793a","\u786e\u5b9a","\u53d6\u6d88","",erppublic._getbmpfromxml(ba, "erp_msgbox16"),parent.__c.True));
							// resume is called again with the answer in result[0].
							this.state = 28;
							return;

						case 28:
							this.state = 16;
							_answer = (Integer) result[0];
							break;

						case 16:
							state = 19;
							// Only the cancel answer keeps the screen. Any other answer falls
							// through and raises the Back event.
							if (_answer==parent._merp._cancel) {
								state = 18;
							}
							break;

						case 18:
							state = 19;
							return;

						case 19:
							state = 20;
							break;

						case 20:
							state = 23;
							// The host hears Back only if it defines <eventname>_Click taking two
							// arguments. It is called with "ToolBar" and "Back".
							if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) {
								state = 22;
							}
							break;

						case 22:
							state = 23;
							parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
							break;

						case 23:
							state = 24;
							break;

						case 24:
							state = 27;
							break;

						case 26:
							state = 27;
							this.catchState = 0;
							parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
							break;

						case 27:
							state = -1;
							this.catchState = 0;
							break;

						default:
							break;
					}
				} catch (Exception e) {
					// A catchState of 0 means no handler is active, so the exception propagates to
					// the caller.
					if (this.catchState == 0) {
						throw e;
					}
					state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Fills the nine child views of p from the fields of c starting at startid, then loads a
	 * picture looked up by the value at startid+6.
	 */
	public static class  ResumableSub_UpdateItemFromMachine extends BA.ResumableSub {
		public ResumableSub_UpdateItemFromMachine(com.pelrador.mps.mpsg06 parent,PanelWrapper _p,String[] _c,int _startid) {
			this.parent = parent;
			this._p = _p;
			this._c = _c;
			this._startid = _startid;
		}
		com.pelrador.mps.mpsg06 parent;
		PanelWrapper _p;
		String[] _c;
		int _startid;
		LabelWrapper _lab = null;
		ImageViewWrapper _img = null;
		String _a = "";
		byte[] _buffer = null;
		CanvasWrapper.BitmapWrapper _bmp = null;
		erprun _run = null;
		List _listrs = null;
		Map _temprs = null;
		File.InputStreamWrapper _in = null;
		StringUtils _su = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this, null);
							return;

						case 0:
							state = 1;
							_lab = new LabelWrapper();
							_img = new ImageViewWrapper();
							_a = "";
							_buffer = new byte[0];
							break;

						case 1:
							state = 24;
							this.catchState = 23;
							state = 3;
							break;

						case 3:
							state = 4;
							this.catchState = 23;
							break;

						case 4:
							state = 7;
							// Returns False, with no view touched, when c holds fewer than
							// startid+6 entries. Every later read indexes c from startid upward,
							// as far as startid+14.
							if (_startid+6>_c.length) {
								state = 6;
							}
							break;

						case 6:
							state = 7;
							Common.ReturnFromResumableSub(this, parent.__c.False);
							return;

						case 7:
							state = 8;
							_run = new erprun();
							_run._initialize(ba);
							// waits for the query result, resumes in state 25
							Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MF004 FROM INVCB LEFT JOIN ADMMF ON MF001='INVCB' AND MF002=INVCB.CreateDate WHERE CB001=@0","\t"+_c[_startid+6]));
							this.state = 25;
							return;

						case 25:
							this.state = 8;
							_listrs = (List) result[0];
							break;

						case 8:
							state = 15;
							if (_listrs.IsInitialized()) {
								state = 10;
							}
							break;

						case 10:
							state = 11;
							break;

						case 11:
							state = 14;
							// Entry 0 of the result is skipped. The picture comes only from the
							// entry at index 1, and the image view keeps its old bitmap when there
							// is none.
							if (_listrs.getSize()>1) {
								state = 13;
							}
							break;

						case 13:
							state = 14;
							_temprs = new Map();
							// Columns are keyed by their index as text, so "0" is the first
							// selected column.
							_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(1)));
							// the first column holds the picture as Base64
							_su = new StringUtils();
							_buffer = _su.DecodeBase64(BA.ObjectToString(_temprs.Get("0")));
							_in = new File.InputStreamWrapper();
							_in.InitializeFromBytesArray(_buffer,0,_buffer.length);
							_bmp = new CanvasWrapper.BitmapWrapper();
							_bmp.Initialize2(_in.getObject());
							// View 0 of p must be an ImageView and views 1 to 8 must be TextViews.
							// Any other view type throws and is logged.
							_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p.GetView(0).getObject()));
							_img.setBitmap(_bmp.getObject());
							break;

						case 14:
							state = 15;
							break;

						case 15:
							state = 16;
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(1).getObject()));
							// View 1 gets c[startid] and c[startid+1] joined by "-". Views 2 to 7
							// get offsets 2, 5, 8, 14, 9 and 10, and view 8 gets a slice of offset
							// 12.
							_lab.setText(BA.ObjectToCharSequence(_c[_startid]+"-"+_c[_startid+1]));
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(2).getObject()));
							_lab.setText(BA.ObjectToCharSequence("\u4ea4\u671f:"+_c[_startid+2]));
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(3).getObject()));
							_lab.setText(BA.ObjectToCharSequence("\u7ea2\u53f7:"+_c[_startid+5]));
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(4).getObject()));
							_lab.setText(BA.ObjectToCharSequence("\u54c1\u540d:"+_c[_startid+8]));
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(5).getObject()));
							_lab.setText(BA.ObjectToCharSequence("\u6392\u5355\u65e5\u671f:"+_c[_startid+14]));
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(6).getObject()));
							_lab.setText(BA.ObjectToCharSequence("\u5f85\u4ea7:"+_c[_startid+9]));
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(7).getObject()));
							_lab.setText(BA.ObjectToCharSequence("\u5de5\u65f6:"+_c[_startid+10]));
							_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(8).getObject()));
							_a = _c[_startid+12];
							break;

						case 16:
							state = 21;
							if (_a.length()>5) {
								state = 18;
							}else {
								state = 20;
							}
							break;

						case 18:
							state = 21;
							// Characters 5 to 15 are shown (11 characters), so any value longer
							// than 5 characters must be at least 16 long.
							_lab.setText(BA.ObjectToCharSequence("\u4e0b\u673a:"+_a.substring(5,16)));
							break;

						case 20:
							state = 21;
							_lab.setText(BA.ObjectToCharSequence("\u4e0b\u673a:"));
							break;

						case 21:
							state = 24;
							break;

						case 23:
							state = 24;
							this.catchState = 0;
							parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
							break;

						case 24:
							state = -1;
							this.catchState = 0;
							// The sub also ends here after a logged exception, so callers get True
							// in that case too. Only the length check above yields False.
							Common.ReturnFromResumableSub(this, parent.__c.True);
							return;

						default:
							break;
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Handles a tap on a work-number label; Sender supplies the label.
	 */
	public static class  ResumableSub_WorkNo_Click extends BA.ResumableSub {
		public ResumableSub_WorkNo_Click(com.pelrador.mps.mpsg06 parent) {
			this.parent = parent;
		}
		com.pelrador.mps.mpsg06 parent;
		LabelWrapper _mlab = null;
		int _answer = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
							return;

						case 0:
							state = 1;
							break;

						case 1:
							state = 24;
							this.catchState = 23;
							state = 3;
							break;

						case 3:
							state = 4;
							this.catchState = 23;
							break;

						case 4:
							state = 7;
							// the third flag of the first limit entry grants the operation
							if (parent._m_arylimit[0].substring(2,3).equals("Y")==parent.__c.False) {
								state = 6;
							}
							break;

						case 6:
							state = 7;
							parent._merp._toastmessageshow2("\u7f3a\u5c11\u64cd\u4f5c\u6743\u9650",parent.__c.False);
							// When permission is denied, the sub ends here with only a toast.
							return;

						case 7:
							state = 8;
							_mlab = new LabelWrapper();
							_mlab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(parent.__c.Sender(ba)));
							break;

						case 8:
							state = 21;
							// An empty label gets a work number straight away, without the prompt.
							if (_mlab.getText().length()==0) {
								state = 10;
							}else {
								state = 12;
							}
							break;

						case 10:
							state = 21;
							parent._addworkno(_mlab,parent.__c.False);
							return;

						case 12:
							state = 13;
							// waits for the message box answer, resumes in state 25
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u8bf7\u6309\u63d0\u793a\u9009\u62e9\u64cd\u4f5c:","\u662f\u5426\u7eed\u7ee7\u6dfb\u52a0\u5458\u5de5?","\u7ee7\u7eed\u6dfb\u52a0","\u79fb\u9664\u5458\u5de5","\u70b9\u9519\u4e86",erppublic._getbmpfromxml(ba, "erp_msgbox32"),parent.__c.True));
							this.state = 25;
							return;

						case 25:
							this.state = 13;
							_answer = (Integer) result[0];
							break;

						case 13:
							state = 20;
							// The negative answer does nothing. The cancel answer removes the work
							// number, and any other answer adds one with the limit applied.
							if (_answer==parent._merp._negative) {
								state = 15;
							}else if(_answer==parent._merp._cancel) {
								state = 17;
							}else {
								state = 19;
							}
							break;

						case 15:
							state = 20;
							return;

						case 17:
							state = 20;
							parent._funremoveworkno(_mlab);
							break;

						case 19:
							state = 20;
							parent._addworkno(_mlab,parent.__c.False);
							break;

						case 20:
							state = 21;
							break;

						case 21:
							state = 24;
							break;

						case 23:
							state = 24;
							this.catchState = 0;
							parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
							break;

						case 24:
							state = -1;
							this.catchState = 0;
							break;

						default:
							break;
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Handles a long press on a work-number label. It follows the same flow as a tap but adds in
	 * unlimited mode.
	 */
	public static class  ResumableSub_WorkNo_LongClick extends BA.ResumableSub {
		public ResumableSub_WorkNo_LongClick(com.pelrador.mps.mpsg06 parent) {
			this.parent = parent;
		}
		com.pelrador.mps.mpsg06 parent;
		LabelWrapper _mlab = null;
		int _answer = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
							return;

						case 0:
							state = 1;
							break;

						case 1:
							state = 24;
							this.catchState = 23;
							state = 3;
							break;

						case 3:
							state = 4;
							this.catchState = 23;
							break;

						case 4:
							state = 7;
							// the third flag of the first limit entry grants the operation
							if (parent._m_arylimit[0].substring(2,3).equals("Y")==parent.__c.False) {
								state = 6;
							}
							break;

						case 6:
							state = 7;
							parent._merp._toastmessageshow2("\u7f3a\u5c11\u64cd\u4f5c\u6743\u9650",parent.__c.False);
							return;

						case 7:
							state = 8;
							_mlab = new LabelWrapper();
							_mlab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(parent.__c.Sender(ba)));
							break;

						case 8:
							state = 21;
							if (_mlab.getText().length()==0) {
								state = 10;
							}else {
								state = 12;
							}
							break;

						case 10:
							state = 21;
							// A long press adds in unlimited mode, unlike a tap, which passes
							// False.
							parent._addworkno(_mlab,parent.__c.True);
							break;

						case 12:
							state = 13;
							// waits for the message box answer, resumes in state 25
							Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u8bf7\u6309\u63d0\u793a\u9009\u62e9\u64cd\u4f5c:","\u662f\u5426\u7eed\u7ee7\u6dfb\u52a0\u5458\u5de5?","\u7ee7\u7eed\u6dfb\u52a0(\u4e0d\u9650)","\u79fb\u9664\u5458\u5de5","\u70b9\u9519\u4e86",erppublic._getbmpfromxml(ba, "erp_msgbox32"),parent.__c.True));
							this.state = 25;
							return;

						case 25:
							this.state = 13;
							_answer = (Integer) result[0];
							break;

						case 13:
							state = 20;
							// The answers map as in the tap handler; only the add flag differs.
							if (_answer==parent._merp._negative) {
								state = 15;
							}else if(_answer==parent._merp._cancel) {
								state = 17;
							}else {
								state = 19;
							}
							break;

						case 15:
							state = 20;
							return;

						case 17:
							state = 20;
							parent._funremoveworkno(_mlab);
							break;

						case 19:
							state = 20;
							// confirming adds in unlimited mode
							parent._addworkno(_mlab,parent.__c.True);
							break;

						case 20:
							state = 21;
							break;

						case 21:
							state = 24;
							break;

						case 23:
							state = 24;
							this.catchState = 0;
							parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
							break;

						case 24:
							state = -1;
							this.catchState = 0;
							break;

						default:
							break;
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
