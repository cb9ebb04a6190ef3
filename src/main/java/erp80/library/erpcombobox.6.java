package erp80.library;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import com.zenbelio.lib.erppublic;

public class erpcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

	public Common __c = null;
	public String _mprogramid = "";
	public float _mradius = 0f;
	public EditTextWrapper _medt = null;
	public ImageViewWrapper _mimg = null;
	public boolean _mrunnow = false;
	public erppublic _erppublic = null;

	// Asks the server for the mold number of a grid; completes with "" on error.
	public static class ResumableSub_funGetMoleNo extends BA.ResumableSub {
		public ResumableSub_funGetMoleNo(erp80.library.erpcombobox parent,String _gridname) {
			this.parent = parent;
			this._gridname = _gridname;
		}
		erp80.library.erpcombobox parent;
		String _gridname;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		String _mmoldno = "";
		erp80.library.erprun _run = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {

		switch (state) {
			case -1:
				// Reaching state -1 completes the sub with Null.
				Common.ReturnFromResumableSub(this, null);
				return;
			case 0:
				this.state = 1;
				_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
				_run = new erp80.library.erprun();
				break;
				
			case 1:
				this.state = 6;
				// Any exception from here to the call's result goes to case 5.
				this.catchState = 5;
				this.state = 3;
				break;
			case 3:
				this.state = 6;
				this.catchState = 5;
				_run._initialize(ba);
				_sb.Initialize();
				_sb.Append("\t").Append(_gridname);
				_sb.Append("\t").Append(BA.NumberToString(erppublic._applicatype));
				_sb.Append("\t").Append(parent._mprogramid);
				// Every field is preceded by a tab, so the request starts with one. For grid "G1",
				// type 3 and program "P" it is "\tG1\t3\tP".
				anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetMoldNoByGrid",_sb.ToString()));
				// Set after WaitFor so that the resume carrying the "complete" result runs case 7.
				this.state = 7;
				return;
			case 7:
				this.state = 6;
				_mmoldno = (String) result[0];
				Common.ReturnFromResumableSub(this, _mmoldno);
				return;
				
			case 5:
				// catch: log the error and complete with an empty result
				this.state = 6;
				this.catchState = 0;
				// The error is logged, and callers get "" just as for a grid with no mold number.
				erppublic._logerror2(ba, Common.LastException(ba));
				Common.ReturnFromResumableSub(this, "");
				return;
			case 6:
				this.state = -1;
				this.catchState = 0;
				break;
				
			}
				} catch (Exception e) {
					// catchState 0 means no try block is active, so the exception leaves the sub;
					// otherwise it jumps to the catch state.
					if (this.catchState == 0)
						throw e;
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}
	// Loads the image for a file name from the server into mImg; completes with False on error.
public static class ResumableSub_GetImgFromFileName extends BA.ResumableSub {
		public ResumableSub_GetImgFromFileName(erp80.library.erpcombobox parent,String _filename,String _grid,String _fields) {
			this.parent = parent;
			this._filename = _filename;
			this._grid = _grid;
			this._fields = _fields;
		}
		erp80.library.erpcombobox parent;
		String _filename;
		String _grid;
		String _fields;
		byte[] _buffer = null;
		anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
		anywheresoftware.b4a.objects.StringUtils _su = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		int _tpx = 0;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
		erp80.library.erprun _run = null;
		String _resustr = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {

		switch (state) {
			case -1:
				Common.ReturnFromResumableSub(this, null);
				return;
			case 0:
				this.state = 1;
				_buffer = new byte[(int) (0)];
				_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
				_su = new anywheresoftware.b4a.objects.StringUtils();
				_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
				break;
				
			case 1:
				this.state = 16;
				// Exceptions while fetching or decoding go to case 15.
				this.catchState = 15;
				this.state = 3;
				break;
			case 3:
				this.state = 4;
				this.catchState = 15;
				break;
				
			case 4:
				this.state = 7;
				// An empty file name clears the image and completes True without a server call.
				if ((_filename).equals("")) { 
					this.state = 6;
				}
				break;
			case 6:
				this.state = 7;
				parent._mimg.setBitmap((android.graphics.Bitmap)(Common.Null));
				Common.ReturnFromResumableSub(this, true);
				return;
				
			case 7:
				this.state = 8;
				_sb.Initialize();
				_sb.Append("\t").Append(_filename);
				_sb.Append("\t").Append(_grid);
				_sb.Append("\t").Append(_fields);
				// The "N" and the two zeros that follow are fixed fields of the GetImage request.
				_sb.Append("\t").Append("N");
				// Scale is cast to an int before dividing, so sizes are sent divided by the whole
				// part of the scale.
				_tpx = (int) (Common.GetDeviceLayoutValues(ba).Scale);
				// Pixel width divided by that scale. A 300 px view at scale 2 is sent as "150".
				_sb.Append("\t").Append(BA.NumberToString(parent._mimg.getWidth()/(double)_tpx));
				_sb.Append("\t").Append(BA.NumberToString(parent._mimg.getHeight()/(double)_tpx));
				_sb.Append("\t").Append(BA.NumberToString(0));
				_sb.Append("\t").Append(BA.NumberToString(0));
				_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
				_run = new erp80.library.erprun();
				_run._initialize(ba);
				anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetImage",_sb.ToString()));
				this.state = 17;
				return;
			case 17:
				this.state = 8;
				_resustr = (String) result[0];
				break;
				
			case 8:
				this.state = 13;
				// An empty reply clears the image but still completes True. Only an exception
				// gives False.
				if ((_resustr.length()>0)) { 
					this.state = 10;
				}else {
					this.state = 12;
				}
				break;
			case 10:
				// the server answers with the image as Base64
				this.state = 13;
				_buffer = _su.DecodeBase64(_resustr);
				_in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
				_bmp.Initialize2((java.io.InputStream)(_in.getObject()));
				parent._mimg.setGravity(Gravity.FILL);
				parent._mimg.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
				break;
				
			case 12:
				this.state = 13;
				parent._mimg.setBitmap((android.graphics.Bitmap)(Common.Null));
				break;
				
			case 13:
				this.state = 16;
				Common.ReturnFromResumableSub(this, true);
				return;
				
			case 15:
				// catch
				this.state = 16;
				this.catchState = 0;
				// On any failure the image is cleared, so a previous picture never stays shown.
				parent._mimg.setBitmap((android.graphics.Bitmap)(Common.Null));
				Common.ReturnFromResumableSub(this, false);
				return;
			case 16:
				this.state = -1;
				this.catchState = 0;
				break;
				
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
	// Has the server render RTF text as an image and shows it as the background of medt.
public static class ResumableSub_GetImgFromRTF extends BA.ResumableSub {
		public ResumableSub_GetImgFromRTF(erp80.library.erpcombobox parent,int _width,int _height,String _rtf) {
			this.parent = parent;
			this._width = _width;
			this._height = _height;
			this._mrtf = _rtf;
		}
		erp80.library.erpcombobox parent;
		int _width;
		int _height;
		String _mrtf;
		byte[] _buffer = null;
		anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
		anywheresoftware.b4a.objects.StringUtils _su = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		int _j = 0;
		int _tpx = 0;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
		erp80.library.erprun _run = null;
		String _resustr = "";
		anywheresoftware.b4a.randomaccessfile.CompressedStreams _compress = null;
		anywheresoftware.b4a.agraham.byteconverter.ByteConverter _byteconv = null;
		byte[] _buffer2 = null;
		anywheresoftware.b4a.objects.drawable.BitmapDrawable _br = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {

		switch (state) {
			case -1:
				Common.ReturnFromResumableSub(this, null);
				return;
			case 0:
				this.state = 1;
				_buffer = new byte[(int) (0)];
				_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
				_su = new anywheresoftware.b4a.objects.StringUtils();
				_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
				_j = 0;
				break;
				
			case 1:
				this.state = 16;
				// Exceptions while fetching, decompressing or drawing go to case 15.
				this.catchState = 15;
				this.state = 3;
				break;
			case 3:
				this.state = 4;
				this.catchState = 15;
				break;
				
			case 4:
				this.state = 7;
				// Empty RTF clears the background and text and completes True without a server
				// call.
				if ((_mrtf).equals("")) { 
					this.state = 6;
				}
				break;
			case 6:
				this.state = 7;
				// mRunNow is True only while this sub clears the background and sets the text, and
				// is reset right after.
				parent._mrunnow = true;
				parent._medt.setBackground((android.graphics.drawable.Drawable)(Common.Null));
				parent._medt.setText(BA.ObjectToCharSequence(""));
				parent._mrunnow = false;
				Common.ReturnFromResumableSub(this, true);
				return;
				
			case 7:
				this.state = 8;
				_sb.Initialize();
				_tpx = (int) (Common.GetDeviceLayoutValues(ba).Scale);
				// Width and height are sent divided by the integer scale. 400 x 200 px at scale 2
				// become "200" and "100".
				_sb.Append("\t").Append(BA.NumberToString(_width/(double)_tpx));
				_sb.Append("\t").Append(BA.NumberToString(_height/(double)_tpx));
				_sb.Append("\t").Append(_mrtf);
				_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
				_run = new erp80.library.erprun();
				_run._initialize(ba);
				anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"RTF","RtfToImage",_sb.ToString()));
				this.state = 17;
				return;
			case 17:
				this.state = 8;
				_resustr = (String) result[0];
				break;
				
			case 8:
				this.state = 13;
				if ((_resustr.length()>0)) { 
					this.state = 10;
				}else {
					this.state = 12;
				}
				break;
			case 10:
				// Base64 answer: an 8 byte header followed by zlib-compressed image data
				this.state = 13;
				_compress = new anywheresoftware.b4a.randomaccessfile.CompressedStreams();
				_byteconv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
				_su = new anywheresoftware.b4a.objects.StringUtils();
				_buffer = _su.DecodeBase64(_resustr);
				// A reply shorter than 8 bytes gives a negative size, which throws and ends in
				// case 15 with False.
				_j = _buffer.length-8;
				_buffer2 = new byte[_j];
				// Skips the 8 byte header and copies only the compressed data.
				_byteconv.ArrayCopy(_buffer,(int) (8),_buffer2,(int) (0),_j);
				_buffer2 = _compress.DecompressBytes(_buffer2,"zlib");
				_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
				_in.InitializeFromBytesArray(_buffer2,(int) (0),_buffer2.length);
				_bmp.Initialize2((java.io.InputStream)(_in.getObject()));
				_br = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
				// The bitmap is resized to the requested pixel size with the aspect ratio kept,
				// then its corners are rounded with mRadius.
				_br.Initialize((android.graphics.Bitmap)(parent._createroundrectbitmap((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_bmp.Resize((float) (_width),(float) (_height),true).getObject())),parent._mradius).getObject()));
				_br.setGravity(Gravity.FILL);
				parent._medt.setBackground((android.graphics.drawable.Drawable)(_br.getObject()));
				break;
				
			case 12:
				this.state = 13;
				parent._mrunnow = true;
				parent._medt.setBackground((android.graphics.drawable.Drawable)(Common.Null));
				// With an empty reply the RTF source is shown as plain text in place of an image.
				parent._medt.setText(BA.ObjectToCharSequence(_mrtf));
				parent._mrunnow = false;
				break;
				
			case 13:
				this.state = 16;
				Common.ReturnFromResumableSub(this, true);
				return;
				
			case 15:
				// catch
				this.state = 16;
				this.catchState = 0;
				// Unlike the other failure paths, this leaves medt's background and text
				// unchanged.
				Common.ReturnFromResumableSub(this, false);
				return;
			case 16:
				this.state = -1;
				this.catchState = 0;
				break;
				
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
