package com.pelrador.mps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Gravity;

/**
 * Builds machine-row views inside a panel; the width and font size fields are shared by every row
 * it lays out.
 */
public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Fills panel p with one machine row read from c, starting at startid and using offsets 0, 1,
	 * 2, 5, 6, 7, 8, 9, 10 and 12.
	 */
	public static class ResumableSub_AddItemFromMachine extends BA.ResumableSub {
		public ResumableSub_AddItemFromMachine(com.pelrador.mps.mpsg06 parent,anywheresoftware.b4a.objects.PanelWrapper _p,String[] _c,int _startid) {
			this.parent = parent;
			this._p = _p;
			this._c = _c;
			this._startid = _startid;
		}
		com.pelrador.mps.mpsg06 parent;
		 int _startid;anywheresoftware.b4a.objects.PanelWrapper _p;
		 String[] _c;
		anywheresoftware.b4a.objects.LabelWrapper _lab = null;
		anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
		String _a = "";
		byte[] _buffer = null;
		erp80.library.erprun _run = null;
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		anywheresoftware.b4a.objects.StringUtils _su = null;
		anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
		int _w2 = 0;
		int _w = 0;

		// Each state is one step of the sub; exceptions are routed to catchState when it is set.
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
				switch (state) {
					case -1:
						parent.__c.ReturnFromResumableSub(this, null);
						return;

					case 0:
						state = 1;
						_lab = new anywheresoftware.b4a.objects.LabelWrapper();
						_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
						_a = "";
						_buffer = new byte[(int) (0)];
						_run = new erp80.library.erprun();
						_run._initialize(ba);
						if (true) break;

					case 1:
						//try
						state = 24;
						// Everything from the query to the last label runs under catch state 23,
						// which logs the error and still returns True.
						catchState = 23;
						state = 3;
						if (true) break;

					case 3:
						state = 4;
						catchState = 23;
						// Execution suspends here and continues in state 25 with the query result
						// in result[0]; c[startid+6] is passed with a tab in front of it.
						parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MF004 FROM INVCB LEFT JOIN ADMMF ON MF001='INVCB' AND MF002=INVCB.CreateDate WHERE CB001=@0","\t"+_c[(int) (_startid+6)]));
						this.state = 25;
						return;
					case 25:
						this.state = 4;
						_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
						// The image view is initialised even when no row comes back, so it is
						// always added, possibly without a bitmap.
						_img.Initialize(ba,"");
						;
						if (true) break;

					case 4:
						state = 11;
						// Only element 1 is read, so a list with fewer than two elements leaves
						// the image without a bitmap.
						if (_listrs.getSize()>1) { 
							state = 6;
						};
						if (true) break;

					case 6:
						state = 7;
						_temprs = new anywheresoftware.b4a.objects.collections.Map();
						_temprs = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listrs.Get((int) (1))));
						_su = new anywheresoftware.b4a.objects.StringUtils();
						_buffer = _su.DecodeBase64(BA.ObjectToString(_temprs.Get((Object)("0"))));
						if (true) break;

					case 7:
						state = 10;
						// An empty decoded buffer skips bitmap loading instead of failing on zero
						// bytes.
						if (_buffer.length>0) { 
							state = 9;
						};
						if (true) break;

					case 9:
						state = 10;
						_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
						_in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
						_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
						_bmp.Initialize2((java.io.InputStream)(_in.getObject()));
						_img.setBitmap(_bmp.getObject());
						if (true) break;

					case 10:
						state = 11;
						;
						if (true) break;

					case 11:
						state = 12;
						_img.setGravity(Gravity.FILL);
						// The 90 dip image sits 5 dip in, so the text columns start at 100 dip.
						_p.AddView((android.view.View)(_img.getObject()),parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (90)),parent.__c.DipToCurrent((int) (90)));
						// For example, mwidth 1000 px at density 1 gives w = 900/3 = 300 and w2 =
						// 900/2 = 450; the casts truncate.
						_w = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (100)))/(double)3);
						_w2 = (int) ((parent._mwidth-parent.__c.DipToCurrent((int) (100)))/(double)2);
						if (true) break;

					case 12:
						state = 15;
						// Font size is measured once against width w and a 30 dip height, then
						// reused for every later row.
						if (parent._mfontsize==0) { 
							state = 14;
						};
						if (true) break;

					case 14:
						state = 15;
						parent._mfontsize = parent._erppublic._getmaxfontsize(ba,(float) (_w),parent.__c.DipToCurrent((int) (30)),"下机:20-12-31/23:59",(float) (14),(int) (0),(byte) (0),(float) (16));
						if (true) break;

					case 15:
						state = 16;
						_lab.Initialize(ba,"");
						_lab.setText(BA.ObjectToCharSequence(_c[_startid]+"-"+_c[(int) (_startid+1)]));
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (100)),parent.__c.DipToCurrent((int) (5)),_w,parent.__c.DipToCurrent((int) (30)));
						// Initialize creates a new label each time, so labels already added to the
						// panel stay in place.
						_lab.Initialize(ba,"");
						_lab.setText(BA.ObjectToCharSequence("交期:"+_c[(int) (_startid+2)]));
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (100))+_w,parent.__c.DipToCurrent((int) (5)),_w,parent.__c.DipToCurrent((int) (30)));
						_lab.Initialize(ba,"");
						_lab.setText(BA.ObjectToCharSequence("红号:"+_c[(int) (_startid+5)]));
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (90))+_w+_w,parent.__c.DipToCurrent((int) (5)),_w,parent.__c.DipToCurrent((int) (30)));
						_lab.Initialize(ba,"");
						_lab.setText(BA.ObjectToCharSequence("品名:"+_c[(int) (_startid+8)]));
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (100)),parent.__c.DipToCurrent((int) (35)),_w2,parent.__c.DipToCurrent((int) (30)));
						_lab.Initialize(ba,"");
						_lab.setText(BA.ObjectToCharSequence("排单日期:"+_c[(int) (_startid+7)]));
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (100))+_w2,parent.__c.DipToCurrent((int) (35)),_w2,parent.__c.DipToCurrent((int) (30)));
						_lab.Initialize(ba,"");
						_lab.setText(BA.ObjectToCharSequence("待产:"+_c[(int) (_startid+9)]));
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (100)),parent.__c.DipToCurrent((int) (65)),_w,parent.__c.DipToCurrent((int) (30)));
						_lab.Initialize(ba,"");
						_lab.setText(BA.ObjectToCharSequence("工时:"+_c[(int) (_startid+10)]));
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (100))+_w,parent.__c.DipToCurrent((int) (65)),_w,parent.__c.DipToCurrent((int) (30)));
						// This last label gets its text only after the length check in state 16.
						_lab.Initialize(ba,"");
						_a = _c[(int) (_startid+12)];
						if (true) break;

					case 16:
						//if
						state = 21;
						// Characters 5 through 15 are shown. A value longer than 5 but shorter
						// than 16 characters makes substring throw, which goes to state 23, and
						// this label is not added.
						if (_a.length()>5) { 
							state = 18;
						}
						else {
							state = 20;
						}if (true) break;

					case 18:
						state = 21;
						_lab.setText(BA.ObjectToCharSequence("下机:"+_a.substring((int) (5),(int) (16))));
						if (true) break;

					case 20:
						state = 21;
						_lab.setText(BA.ObjectToCharSequence("下机:"));
						if (true) break;

					case 21:
						state = 24;
						_lab.setTextColor(parent.__c.Colors.Black);
						_lab.setTextSize(parent._mfontsize);
						_lab.setGravity(Gravity.CENTER_VERTICAL);
						_p.AddView((android.view.View)(_lab.getObject()),parent.__c.DipToCurrent((int) (100))+_w+_w,parent.__c.DipToCurrent((int) (65)),_w,parent.__c.DipToCurrent((int) (30)));
						if (true) break;

					case 23:
						state = 24;
						this.catchState = 0;
						parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
						if (true) break;

					case 24:
						state = -1;
						this.catchState = 0;
						;
						parent.__c.ReturnFromResumableSub(this, parent.__c.True);
						return;
					}
				} catch (Exception e) {
					// With no catch state set, the exception passes to the caller.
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


public anywheresoftware.b4a.keywords.Common __c = null;
public int _mwidth = 0;
public float _mfontsize = 0f;
public com.zenbelio.lib.erppublic _erppublic = null;
}
