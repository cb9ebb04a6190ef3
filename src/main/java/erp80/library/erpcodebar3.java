/*
 * Shows a full-screen barcode scanning dialog that uses the B4A Camera2 wrapper for the camera and
 * ZXing for decoding. _stardscan opens the dialog, lays a square scan frame with dimmed panels and
 * three buttons over it, and calls _startscanner, which chains _opencamera, _autosize,
 * _preparesurface (which runs _createsurface) and _startpreview before enabling a 30 ms timer.
 * Each _mtime_tick grabs the preview into an _imgwidth by _imgheight bitmap, crops it to the
 * rectangle from _createsurface, and decodes it on a separate instance held in _nativeme; an
 * accepted code goes into _mcodebar and closes the dialog, and _stardscan then returns it. Camera
 * settings live in two maps reached together through _bothmaps, and _startpreview applies the
 * preview map to the repeating request. _taskindex is raised on every stop and every camera
 * opening, so a preparation step that is still waiting can tell it has been replaced.
 */
package erp80.library;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.TextureView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.Camera2;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.pelrador.httputils2service;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.lang.reflect.Method;
import java.util.HashMap;

public class erpcodebar3 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Barcode format name from the last successful decodeQRImage call; a failed decode leaves the
	 * earlier value, so it only matches the text right after a non-empty result.
	 */
	String codestyle = "";
	/**
	 * Bitmap given to the last decodeQRImage call, replaced by the annotated version when a code
	 * is found; read back through getMyBitmap.
	 */
	Bitmap mybitmap;
	/**
	 * Full ZXing result of the last successful multi-format decode.
	 */
	public Result result;

	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _mbase = null;
	public int _defaultcolorconstant = 0;
	public long _mwidth = 0L;
	public long _mheight = 0L;
	/**
	 * Generation counter for camera work: _stopscanner and each camera opening raise it, and
	 * surface preparations that are still pending compare their captured value with it.
	 */
	public int _taskindex = 0;
	public Camera2 _camera = null;
	public Camera2.CameraSizeWrapper _previewsize = null;
	public Camera2.CameraSizeWrapper _capturesize = null;
	/**
	 * Settings keyed by CaptureRequest field names with integer values; only this map is copied
	 * into the request that _startpreview builds.
	 */
	public Map _previewsettingsmap = null;
	public Map _capturesettingmap = null;
	/**
	 * Holds the underlying Java maps of both settings maps, so a wrapper made around either entry
	 * writes straight into that settings map.
	 */
	public List _bothmaps = null;
	public JavaObject _staticcameracharacteristics = null;
	/**
	 * Size of the bitmap each timer tick grabs from the preview, set by _autosize as the preview
	 * size times the ratio, with the sides ordered for the screen.
	 */
	public int _imgwidth = 0;
	public int _imgheight = 0;
	public float _imgratio = 0f;
	public List _af_mode = null;
	public List _flash_mode = null;
	public List _scene_mode = null;
	public JavaObject _jcamera = null;
	public JavaObject _previewrequest = null;
	public JavaObject _staticcapturerequest = null;
	public ConcreteViewWrapper _tv = null;
	public String _id = "";
	public boolean _mfront = false;
	public JavaObject _nativeme = null;
	/**
	 * Comma-separated accepted BarcodeFormat names; a decoded style is accepted when it occurs
	 * anywhere in this string as a substring.
	 */
	public String _monleycodebar = "";
	public String _mcodebar = "";
	public String _mcodestyle = "";
	/**
	 * Display rotation read by _autosize; 0 selects the unrotated branch of the size and crop
	 * calculations.
	 */
	public int _morientation = 0;
	/**
	 * Screen width divided by screen height; a value above 1 means a landscape layout.
	 */
	public double _mscale = 0;
	/**
	 * Crop rectangle inside the grabbed preview bitmap, in bitmap pixels, computed by
	 * _createsurface from the scan frame size and _imgratio.
	 */
	public int _mcropl = 0;
	public int _mcropt = 0;
	public int _mcropw = 0;
	public int _mcroph = 0;
	public Timer _mtime = null;
	public ButtonWrapper _b1 = null;
	public ButtonWrapper _b2 = null;
	public ButtonWrapper _b3 = null;
	public PanelWrapper _pan_con = null;
	public PanelWrapper _p_t = null;
	public PanelWrapper _p_l = null;
	public PanelWrapper _p_r = null;
	public PanelWrapper _p_b = null;
	public InputDialog.CustomLayoutDialog _detailsdialog = null;
	public httputils2service _httputils2service = null;
	public erppublic _erppublic = null;
	public dateutils _dateutils = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Sub lookup table shared by every instance; the first initialization fills it and later ones
	 * reuse it.
	 */
	private static HashMap<String, Method> htSubs;

	/**
	 * Creates the BA only once per instance but always runs class_globals afterwards, so each call
	 * to _initialize resets every field to its default before its own setup runs.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "erp80.library.erpcodebar3");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		// In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
		// through the BA.
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", erp80.library.erpcodebar3.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Sets a camera control that has a list of allowed modes, such as autofocus: _settingitem
	 * names the CameraCharacteristics field with the available modes and _captureitem the
	 * CaptureRequest field to set. The current value comes from the last preview request. A
	 * supported new mode is written to both settings maps and the preview restarts if one exists;
	 * the result is SET_ plus a label. A mode that is already current is written anyway and gives
	 * DFA_ plus the label, and an unsupported one leaves the maps untouched.
	 */
	public String _autofontstyle(String _settingitem, String _captureitem, int _newmode) throws Exception {
		try {
			if (_camera == null) {
				return "请先打开摄像头";
			}
			Object _available = ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
					_camera.GetCameraCharacteristics(_id)))
					.RunMethod("get", new Object[]{(Object) (_staticcameracharacteristics.GetField(_settingitem))});
			if (_available == null) {
				return "";
			}
			int[] _maf_mode = (int[]) _available;
			Object _current;
			if (_previewrequest.IsInitialized()) {
				_current = _previewrequest.RunMethod("get", new Object[]{(Object) (_staticcapturerequest.GetField(_captureitem))});
				if (_current == null) {
					return "";
				}
			} else {
				// -1 means there is no preview yet; the settings are applied when it starts
				_current = "-1";
			}
			int _old_af_mode = (int) (BA.ObjectToNumber(_current));
			// Example from _startscanner: before any preview the current value is -1 and _newmode
			// is 4; if 4 is in the array, both maps get CONTROL_AF_MODE = 4, nothing restarts, and
			// the result is SET_CONTINUOUS_PICTURE, the label at index 4.
			if (_old_af_mode != _newmode) {
				int _length = _maf_mode.length;
				for (int _i = 0; _i <= _length - 1; _i++) {
					if (_maf_mode[_i] == _newmode) {
						if (_old_af_mode != _newmode) {
							for (int _index = 0; _index < _bothmaps.getSize(); _index++) {
								Map _mcc = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _bothmaps.Get(_index));
								_mcc.Put((Object) (_captureitem), (Object) (_newmode));
							}
						}
						if (_old_af_mode != -1) {
							_startpreview(__c.False);
						}
						// The label always comes from the autofocus label list, indexed by the new
						// mode value, whichever setting is changed.
						return "SET_" + BA.ObjectToString(_af_mode.Get(_newmode));
					}
				}
				// For an unsupported new mode, report the label of the mode in use when it lies
				// between 0 and _length; otherwise return a fixed text.
				if (_old_af_mode <= _length && _old_af_mode > -1) {
					return BA.ObjectToString(_af_mode.Get(_old_af_mode));
				}
				return "未知格式";
			}
			// The requested mode is already current; both maps are still written so they hold it
			// explicitly.
			for (int _index = 0; _index < _bothmaps.getSize(); _index++) {
				Map _mcc = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _bothmaps.Get(_index));
				_mcc.Put((Object) (_captureitem), (Object) (_newmode));
			}
			if (_old_af_mode != -1) {
				_startpreview(__c.False);
			}
			return "DFA_" + BA.ObjectToString(_af_mode.Get(_newmode));
		} catch (Exception e) {
			ba.setLastException(e);
			return BA.ObjectToString(__c.LastException(ba));
		}
	}

	/**
	 * Chooses the preview and capture size and the size of the grab bitmap. A size saved in the
	 * settings file under ScanCameraSize is used if it is longer than seven characters; otherwise
	 * the first supported preview size of at most 2073600 pixels is taken. _mscale and
	 * _morientation then select one of four branches that order the sides, and _imgwidth and
	 * _imgheight become those sides scaled by _ratio.
	 */
	public String _autosize(float _ratio) throws Exception {
		try {
			Reflection _reflection = new Reflection();
			_reflection.Target = _reflection.GetContext(ba);
			_reflection.Target = _reflection.RunMethod2("getSystemService", "window", "java.lang.String");
			_reflection.Target = _reflection.RunMethod("getDefaultDisplay");
			// Reflection goes from the context to the window service to the default display and
			// reads its rotation.
			_morientation = (int) BA.ObjectToNumber(_reflection.RunMethod("getOrientation"));
			double _screenwidth = Common.GetDeviceLayoutValues(ba).Width;
			int _screenheight = Common.GetDeviceLayoutValues(ba).Height;
			_mscale = _screenwidth / (double) _screenheight;
			String _savedsize = erppublic._readini(ba, "ScanCameraSize", "", File.getDirInternal(), erppublic._appset);
			int _width;
			int _height;
			// A saved value of seven characters or fewer, whether empty or short like 640x480,
			// falls back to the camera's list.
			if (_savedsize.length() <= 7) {
				// Take the first supported preview size of at most 2073600 pixels
				List _sizes = _camera.GetSupportedPreviewSizes(_id);
				int _last = _sizes.getSize() - 1;
				_height = 0;
				_width = 0;
				// If no size fits the limit, the loop ends holding the last listed size; entries
				// without an x keep the values parsed before them.
				for (int _i = 0; _i <= _last; _i++) {
					String _size = BA.ObjectToString(_sizes.Get(_i));
					int _separator = _size.indexOf("x");
					if (_separator > -1) {
						// Each entry is read as width before the x and height after it; for
						// 1920x1080 the product equals the 2073600 limit, so it is accepted.
						_height = (int) Double.parseDouble(_size.substring(_separator + 1));
						_width = (int) Double.parseDouble(_size.substring(0, _separator));
						if (_width * _height <= 2073600) {
							break;
						}
					}
				}
			} else {
				// The saved value is read with the number after the x as width and the one before
				// it as height.
				int _separator = _savedsize.indexOf("x");
				_width = (int) Double.parseDouble(_savedsize.substring(_separator + 1));
				_height = (int) Double.parseDouble(_savedsize.substring(0, _separator));
			}
			if (_mscale > 1.0) {
				if (_morientation == 0) {
					_capturesize.Initialize(_height, _width);
					_previewsize.Initialize(_height, _width);
					_imgwidth = (int) (_width * _ratio);
					_imgheight = (int) (_height * _ratio);
					return "";
				}
				_capturesize.Initialize(_height, _width);
				_previewsize.Initialize(_height, _width);
				_imgwidth = (int) (_height * _ratio);
				_imgheight = (int) (_width * _ratio);
				return "";
			}
			// Example for a portrait layout, rotation 0, size 1920x1080 and ratio 0.75: both sizes
			// become 1920 by 1080, _imgwidth is 1080 × 0.75 = 810 and _imgheight is 1920 × 0.75 =
			// 1440, so the grabbed bitmap stands upright.
			if (_morientation == 0) {
				_capturesize.Initialize(_width, _height);
				_previewsize.Initialize(_width, _height);
				_imgwidth = (int) (_height * _ratio);
				_imgheight = (int) (_width * _ratio);
				return "";
			}
			_capturesize.Initialize(_width, _height);
			_previewsize.Initialize(_width, _height);
			_imgwidth = (int) (_width * _ratio);
			_imgheight = (int) (_height * _ratio);
			return "";
		} catch (Exception e) {
			// On failure both sizes fall back to 1920 by 1080 and the bitmap size takes the same
			// values unscaled, so the scanner can still try to start.
			ba.setLastException(e);
			_imgwidth = 1920;
			_imgheight = 1080;
			_previewsize.Initialize(1920, 1080);
			_capturesize.Initialize(_imgwidth, _imgheight);
			_erppublic._logerror2(ba, __c.LastException(ba));
			return "";
		}
	}

	/**
	 * Runs the picture path of the first button as a resumable sub.
	 */
	public void _b1_click() throws Exception {
		ResumableSub_b1_Click rsub = new ResumableSub_b1_Click(this);
		rsub.resume(ba, null);
	}

	/**
	 * Resumable sub: resume runs states until a WaitFor, saves the next state and returns; the
	 * awaited event later calls resume again with its arguments in result. An exception jumps to
	 * catchState when that is non-zero and otherwise propagates. This sub stops the live scanner,
	 * lets the user pick an image, copies it to the internal folder, decodes it as a QR code, and
	 * closes the dialog as POSITIVE when text was found or as CANCEL otherwise.
	 */
	public static class ResumableSub_b1_Click extends BA.ResumableSub {
		public ResumableSub_b1_Click(erp80.library.erpcodebar3 parent) {
			this.parent = parent;
		}
		erp80.library.erpcodebar3 parent;
		Phone.ContentChooser _cc = null;
		String _mpath = "";
		String _mfilename = "";
		boolean _success = false;
		String _dir = "";
		String _filename = "";
		int _z = 0;
		File.InputStreamWrapper _in = null;
		File.OutputStreamWrapper _ou = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								return;

							case 0:
								this.state = 1;
								_cc = new Phone.ContentChooser();
								_mpath = "";
								_mfilename = "";
								break;

							case 1:
								this.state = 20;
								this.catchState = 19;
								this.state = 3;
								break;

							case 3:
								this.state = 4;
								this.catchState = 19;
								// The overlay is hidden and the camera stopped before the chooser
								// opens.
								parent._mtime.setEnabled(parent.__c.False);
								parent._mbase.setVisible(parent.__c.False);
								parent._stopscanner();
								parent._p_t.setVisible(parent.__c.False);
								parent._p_b.setVisible(parent.__c.False);
								parent._p_l.setVisible(parent.__c.False);
								parent._p_r.setVisible(parent.__c.False);
								parent._pan_con.setVisible(parent.__c.False);
								_mpath = parent.__c.File.getDirInternal();
								_cc.Initialize("CC");
								_cc.Show(ba, "image/*", "选择条码图片");
								// Suspends until cc_result; the chooser's success flag, folder and
								// file name come back in result.
								parent.__c.WaitFor("cc_result", ba, this, null);
								this.state = 26;
								return;

							case 26:
								// The content chooser returned
								this.state = 4;
								_success = (Boolean) result[0];
								_dir = (String) result[1];
								_filename = (String) result[2];
								// Cleared here so that a cancelled choice ends in the CANCEL
								// branch below.
								parent._mcodebar = "";
								break;

							case 4:
								this.state = 17;
								if (_success) {
									this.state = 6;
								}
								break;

							case 6:
								this.state = 7;
								_z = 0;
								// The copy keeps the last path segment of the chosen name; a name
								// with no slash after its first character becomes CodeBar.jpg.
								_z = _filename.lastIndexOf("/");
								break;

							case 7:
								this.state = 12;
								if (_z > 0) {
									this.state = 9;
								} else {
									this.state = 11;
								}
								break;

							case 9:
								this.state = 12;
								_mfilename = _filename.substring((int) (_z + 1));
								break;

							case 11:
								this.state = 12;
								_mfilename = "CodeBar.jpg";
								break;

							case 12:
								this.state = 13;
								_in = new File.InputStreamWrapper();
								_in = parent.__c.File.OpenInput(_dir, _filename);
								break;

							case 13:
								this.state = 16;
								// An earlier copy with the same name is removed before writing.
								if (parent.__c.File.Exists(_mpath, _mfilename)) {
									this.state = 15;
								}
								break;

							case 15:
								this.state = 16;
								parent.__c.File.Delete(_mpath, _mfilename);
								break;

							case 16:
								this.state = 17;
								_ou = new File.OutputStreamWrapper();
								// Both streams are closed even when the copy fails; the output
								// stream only if it was opened.
								try {
									_ou = parent.__c.File.OpenOutput(_mpath, _mfilename, parent.__c.False);
									parent.__c.File.Copy2((java.io.InputStream) (_in.getObject()), (java.io.OutputStream) (_ou.getObject()));
								} finally {
									_in.Close();
									if (_ou.IsInitialized()) {
										_ou.Close();
									}
								}
								// decodeQRImage2 uses only the QR reader, so any other format in
								// the picture gives an empty string.
								parent._mcodebar = BA.ObjectToString(parent._nativeme.RunMethod("decodeQRImage2", new Object[]{(Object) (parent.__c.LoadBitmap(_mpath, _mfilename).getObject())}));
								break;

							case 17:
								this.state = 20;
								break;

							// Any exception in the steps above lands here: a toast with the error
							// text, then the check below still runs on whatever _mcodebar holds.
							case 19:
								this.state = 20;
								this.catchState = 0;
								parent.__c.ToastMessageShow(BA.ObjectToCharSequence("识别错误:" + BA.ObjectToString(parent.__c.LastException(ba))), parent.__c.False);
								break;

							case 20:
								this.state = 25;
								this.catchState = 0;
								// A non-empty code closes the dialog as POSITIVE, which _stardscan
								// turns into its return value.
								if (parent._mcodebar.length() > 0) {
									this.state = 22;
								} else {
									this.state = 24;
								}
								break;

							case 22:
								this.state = 25;
								parent._detailsdialog.CloseDialog(ba, parent.__c.DialogResponse.POSITIVE);
								break;

							case 24:
								this.state = 25;
								parent.__c.ToastMessageShow(BA.ObjectToCharSequence("无法获取条码信息"), parent.__c.False);
								parent._detailsdialog.CloseDialog(ba, parent.__c.DialogResponse.CANCEL);
								break;

							case 25:
								this.state = -1;
								break;
						}
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Stops the camera, hides the overlay and closes the dialog as CANCEL, so _stardscan returns
	 * an empty string.
	 */
	public String _b2_click() throws Exception {
		try {
			_stopscanner();
			_p_t.setVisible(__c.False);
			_p_b.setVisible(__c.False);
			_p_l.setVisible(__c.False);
			_p_r.setVisible(__c.False);
			_pan_con.setVisible(__c.False);
			_detailsdialog.CloseDialog(ba, __c.DialogResponse.CANCEL);
		} catch (Exception e) {
			ba.setLastException(e);
			__c.LogImpl("7471118", BA.ObjectToString(__c.LastException(ba)), 0);
		}
		return "";
	}

	/**
	 * Toggles the torch by restarting the whole scanner. FLASH_MODE holds an index into
	 * _flash_mode that equals the CaptureRequest constant: 0 (OFF) becomes 2 (TORCH), and any
	 * other value becomes 0. The scanner stops first so the new value is part of the fresh preview
	 * request that _startscanner builds.
	 */
	public String _b3_click() throws Exception {
		try {
			_stopscanner();
			if ((int) (BA.ObjectToNumber(_previewsettingsmap.Get((Object) ("FLASH_MODE")))) == 0) {
				_previewsettingsmap.Put((Object) ("FLASH_MODE"), (Object) (_flash_mode.IndexOf((Object) ("TORCH"))));
			} else {
				_previewsettingsmap.Put((Object) ("FLASH_MODE"), (Object) (_flash_mode.IndexOf((Object) ("OFF"))));
			}
			_startscanner(_mfront);
		} catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba, __c.LastException(ba));
		}
		return "";
	}

	/**
	 * Same flash toggle as _b3_click, but it only rebuilds the repeating preview request on the
	 * open session instead of reopening the camera.
	 */
	public String _base_click() throws Exception {
		try {
			if ((int) (BA.ObjectToNumber(_previewsettingsmap.Get((Object) ("FLASH_MODE")))) == 0) {
				_previewsettingsmap.Put((Object) ("FLASH_MODE"), (Object) (_flash_mode.IndexOf((Object) ("TORCH"))));
			} else {
				_previewsettingsmap.Put((Object) ("FLASH_MODE"), (Object) (_flash_mode.IndexOf((Object) ("OFF"))));
			}
			_startpreview(__c.False);
		} catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba, __c.LastException(ba));
		}
		return "";
	}

	/**
	 * Cycles the scene mode on a long press. The available modes come from the camera
	 * characteristics and the current one from the last preview request, or -1 before any preview.
	 * Example: available [0, 5, 16] and current 5 gives 16; current 16 wraps to 0, which removes
	 * CONTROL_SCENE_MODE from both maps and restores the default. A current value missing from the
	 * list, including -1, is written back unchanged.
	 */
	public String _base_longclick() throws Exception {
		try {
			if (_camera == null) {
				return "";
			}
			Object _available = ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
					_camera.GetCameraCharacteristics(_id)))
					.RunMethod("get", new Object[]{(Object) (_staticcameracharacteristics.GetField("CONTROL_AVAILABLE_SCENE_MODES"))});
			if (_available == null) {
				return "";
			}
			int[] _scene_m = (int[]) _available;
			if (_scene_m.length == 1) {
				__c.ToastMessageShow(BA.ObjectToCharSequence("不支持多场景,长按可打开或关闭闪光灯"), __c.False);
				// Only one scene mode: toggle the flash instead
				_base_click();
				return "";
			}
			Object _current;
			if (_previewrequest.IsInitialized()) {
				_current = _previewrequest.RunMethod("get", new Object[]{(Object) (_staticcapturerequest.GetField("CONTROL_SCENE_MODE"))});
				if (_current == null) {
					return "";
				}
			} else {
				_current = "-1";
			}
			int _cur_scene_mode = (int) (BA.ObjectToNumber(_current));
			// Chooses between the two toast texts below: the longer one appears when the earlier
			// value was 1 or less, including -1.
			boolean _night = _cur_scene_mode <= 1;
			// Switch to the scene mode that follows the current one, wrapping around
			int _new_scene_mode = _cur_scene_mode;
			for (int _i = 0; _i <= _scene_m.length - 1; _i++) {
				if (_scene_m[_i] == _cur_scene_mode) {
					if (_i == _scene_m.length - 1) {
						_new_scene_mode = _scene_m[0];
					} else {
						_new_scene_mode = _scene_m[_i + 1];
					}
					break;
				}
			}
			if (_new_scene_mode == 0) {
				for (int _index = 0; _index < _bothmaps.getSize(); _index++) {
					Map _mcc = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _bothmaps.Get(_index));
					_mcc.Remove((Object) ("CONTROL_SCENE_MODE"));
				}
				_startpreview(__c.False);
				__c.ToastMessageShow(BA.ObjectToCharSequence("恢复默认"), __c.False);
				return "";
			}
			for (int _index = 0; _index < _bothmaps.getSize(); _index++) {
				Map _mcc = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _bothmaps.Get(_index));
				_mcc.Put((Object) ("CONTROL_SCENE_MODE"), (Object) (_new_scene_mode));
			}
			_startpreview(__c.False);
			if (_night) {
				// The toast label is looked up in _scene_mode by the numeric mode value.
				__c.ToastMessageShow(BA.ObjectToCharSequence(erppublic._strformat(ba, "切换至{0}场景,长按可打开或关闭闪光灯", _scene_mode.Get(_new_scene_mode))), __c.False);
				return "";
			}
			__c.ToastMessageShow(BA.ObjectToCharSequence(erppublic._strformat(ba, "切换至{0}场景", _scene_mode.Get(_new_scene_mode))), __c.False);
			return "";
		} catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba, __c.LastException(ba));
		}
		return "";
	}

	/**
	 * Turns encoded image bytes into a bitmap by reading them through an in-memory input stream.
	 */
	public CanvasWrapper.BitmapWrapper _bytestoimage(byte[] _buffer) throws Exception {
		File.InputStreamWrapper _in = null;
		CanvasWrapper.BitmapWrapper _bitmap = null;
		_in = new File.InputStreamWrapper();
		_in.InitializeFromBytesArray(_buffer, (int) (0), _buffer.length);
		_bitmap = new CanvasWrapper.BitmapWrapper();
		_bitmap.Initialize2(_in.getObject());
		return _bitmap;
	}

	/**
	 * Field defaults, run from innerInitialize on every initialization.
	 */
	public String _class_globals() throws Exception {
		_meventname = "";
		_mcallback = new Object();
		_mbase = new PanelWrapper();
		_defaultcolorconstant = -984833;
		_mwidth = 0L;
		_mheight = 0L;
		_taskindex = (int) (0);
		_camera = new Camera2();
		_previewsize = new Camera2.CameraSizeWrapper();
		_capturesize = new Camera2.CameraSizeWrapper();
		_previewsettingsmap = new Map();
		_capturesettingmap = new Map();
		_bothmaps = new List();
		_staticcameracharacteristics = new JavaObject();
		_imgwidth = 0;
		_imgheight = 0;
		_imgratio = (float) (0.75f);
		_af_mode = new List();
		// The autofocus and flash lists are ordered so each index equals the CaptureRequest
		// constant of that mode, so list indexes can be stored as request values; _scene_mode is
		// looked up the same way by CONTROL_SCENE_MODE value.
		_af_mode = Common.ArrayToList(new Object[]{(Object) ("OFF"), (Object) ("AUTO"), (Object) ("MACRO"), (Object) ("CONTINUOUS_VIDEO"), (Object) ("CONTINUOUS_PICTURE"), (Object) ("EDOF")});
		_flash_mode = new List();
		_flash_mode = Common.ArrayToList(new Object[]{(Object) ("OFF"), (Object) ("SINGLE"), (Object) ("TORCH")});
		_scene_mode = new List();
		_scene_mode = Common.ArrayToList(new Object[]{(Object) ("关闭"), (Object) ("人像"), (Object) ("运动"), (Object) ("PORTRAIT"), (Object) ("景观"), (Object) ("夜景"), (Object) ("PORTRAIT"), (Object) ("剧院"), (Object) ("海滩"), (Object) ("雪"), (Object) ("日落"), (Object) ("稳定"), (Object) ("烟火"), (Object) ("体育"), (Object) ("聚会"), (Object) ("烛光"), (Object) ("条形码"), (Object) ("高速"), (Object) ("MODE_HDR"), (Object) ("面部优先")});
		_jcamera = new JavaObject();
		_previewrequest = new JavaObject();
		_staticcapturerequest = new JavaObject();
		_tv = new ConcreteViewWrapper();
		_id = "";
		_mfront = false;
		_nativeme = new JavaObject();
		// Default accepted formats; a style is checked with indexOf against this whole string.
		_monleycodebar = "UPC_A,UPC_E,UPC_E,EAN_8,EAN_13,CODE_39,CODE_93,CODE_128,ITF,CODABAR,MSI,RSS_14,QR_CODE,DATA_MATRIX,AZTEC,PDF_417";
		_mcodebar = "";
		_mcodestyle = "";
		_morientation = 0;
		_mscale = 0;
		_mcropl = 0;
		_mcropt = 0;
		_mcropw = 0;
		_mcroph = 0;
		_mtime = new Timer();
		_b1 = new ButtonWrapper();
		_b2 = new ButtonWrapper();
		_b3 = new ButtonWrapper();
		_pan_con = new PanelWrapper();
		_p_t = new PanelWrapper();
		_p_l = new PanelWrapper();
		_p_r = new PanelWrapper();
		_p_b = new PanelWrapper();
		_detailsdialog = new InputDialog.CustomLayoutDialog();
		return "";
	}

	/**
	 * Stops and aborts the current capture session of the Camera2 wrapper, reached through its
	 * captureSession field by reflection, and then clears that field. If no session is open the
	 * field is not initialized and nothing happens; errors are only logged.
	 */
	public String _closesession() throws Exception {
		JavaObject _session = null;
		try {
			_session = new JavaObject();
			_session = (JavaObject) (_jcamera.GetFieldJO("captureSession"));
			if (_session.IsInitialized()) {
				_session.RunMethod("stopRepeating", (Object[]) (__c.Null));
				_session.RunMethod("abortCaptures", (Object[]) (__c.Null));
				_jcamera.SetField("captureSession", __c.Null);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba, __c.LastException(ba));
		}
		return "";
	}

	/**
	 * Starts the surface sub and returns its wrapper for Wait For; the sub ends with True on
	 * success or False after a logged error.
	 */
	public Common.ResumableSubWrapper _createsurface() throws Exception {
		ResumableSub_CreateSurface rsub = new ResumableSub_CreateSurface(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Replaces the preview surface inside _mbase and computes the crop rectangle each timer tick
	 * uses. The surface is scaled by the larger of the two fit ratios, so it covers the whole base
	 * panel and stays centred, spilling past it on one axis.
	 */
	public static class ResumableSub_CreateSurface extends BA.ResumableSub {
		public ResumableSub_CreateSurface(erp80.library.erpcodebar3 parent) {
			this.parent = parent;
		}
		erp80.library.erpcodebar3 parent;
		int _pw = 0;
		int _ph = 0;
		float _r = 0f;
		int _w = 0;
		int _h = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								Common.ReturnFromResumableSub(this, null);
								return;

							case 0:
								this.state = 1;
								break;

							case 1:
								this.state = 30;
								this.catchState = 29;
								this.state = 3;
								break;

							case 3:
								this.state = 4;
								this.catchState = 29;
								// Width and height are swapped on purpose
								_pw = parent._previewsize.getHeight();
								_ph = parent._previewsize.getWidth();
								// Example: preview 1920x1080 gives _pw 1080 and _ph 1920; on a
								// 1080 by 2000 base, _r = max(1.0, 1.0417) = 1.0417, so the
								// surface is 1125 by 2000 and starts about 22 px left of the
								// base's edge.
								_r = (float) (parent.__c.Max(parent._mbase.getWidth() / (double) _pw, parent._mbase.getHeight() / (double) _ph));
								_w = (int) (_pw * _r);
								_h = (int) (_ph * _r);
								break;

							case 4:
								this.state = 9;
								// A surface left from an earlier start is removed before the new
								// one is added.
								if (parent._tv.IsInitialized()) {
									this.state = 6;
								}
								break;

							case 6:
								this.state = 9;
								parent._tv.RemoveView();
								break;

							case 9:
								this.state = 10;
								parent._tv = parent._camera.CreateSurface(ba);
								parent._mbase.AddView(parent._tv.getObject(),
										(int) (parent.__c.Round(parent._mbase.getWidth() / 2.0 - _w / 2.0)),
										(int) (parent.__c.Round(parent._mbase.getHeight() / 2.0 - _h / 2.0)),
										(int) (parent.__c.Round(_w)), (int) (parent.__c.Round(_h)));
								// SendToBack keeps the surface behind any other child of the base
								// panel.
								parent._tv.SendToBack();
								// Waits for the surface to be ready before computing the crop
								// values, and before _preparesurface goes on to start the session.
								parent.__c.WaitFor("camera_surfaceready", ba, this, null);
								this.state = 31;
								return;

							case 31:
								this.state = 10;
								break;

							case 10:
								this.state = 27;
								// The crop is centred in the grabbed bitmap and its size is the
								// scan frame size times _imgratio. Example, portrait with rotation
								// 0: a 540 px frame, ratio 0.75 and an 810 by 1440 bitmap give a
								// 405 px square at left (810 - 405) / 2 = 202 and top (1440 - 405)
								// / 2 = 517. The rotated branches pair the crop width with the top
								// offset and the height with the left offset.
								if (parent._mscale > 1) {
									this.state = 12;
								} else {
									this.state = 20;
								}
								break;

							case 12:
								this.state = 13;
								break;

							case 13:
								this.state = 18;
								if (parent._morientation == 0) {
									this.state = 15;
								} else {
									this.state = 17;
								}
								break;

							case 15:
								this.state = 18;
								parent._mcropw = (int) (parent._pan_con.getWidth() * parent._imgratio);
								parent._mcroph = (int) (parent._pan_con.getHeight() * parent._imgratio);
								parent._mcropl = (int) ((parent._imgwidth - parent._mcropw) * 0.5);
								parent._mcropt = (int) ((parent._imgheight - parent._mcroph) * 0.5);
								break;

							case 17:
								this.state = 18;
								parent._mcropw = (int) (parent._pan_con.getWidth() * parent._imgratio);
								parent._mcroph = (int) (parent._pan_con.getHeight() * parent._imgratio);
								parent._mcropt = (int) ((parent._imgheight - parent._mcropw) * 0.5);
								parent._mcropl = (int) ((parent._imgwidth - parent._mcroph) * 0.5);
								break;

							case 18:
								this.state = 27;
								break;

							case 20:
								this.state = 21;
								break;

							case 21:
								this.state = 26;
								if (parent._morientation == 0) {
									this.state = 23;
								} else {
									this.state = 25;
								}
								break;

							case 23:
								this.state = 26;
								parent._mcropw = (int) (parent._pan_con.getWidth() * parent._imgratio);
								parent._mcroph = (int) (parent._pan_con.getHeight() * parent._imgratio);
								parent._mcropl = (int) ((parent._imgwidth - parent._mcropw) * 0.5);
								parent._mcropt = (int) ((parent._imgheight - parent._mcroph) * 0.5);
								break;

							case 25:
								this.state = 26;
								parent._mcropw = (int) (parent._pan_con.getWidth() * parent._imgratio);
								parent._mcroph = (int) (parent._pan_con.getHeight() * parent._imgratio);
								parent._mcropt = (int) ((parent._imgheight - parent._mcropw) * 0.5);
								parent._mcropl = (int) ((parent._imgwidth - parent._mcroph) * 0.5);
								break;

							case 26:
								this.state = 27;
								break;

							case 27:
								this.state = 30;
								Common.ReturnFromResumableSub(this, parent.__c.True);
								return;

							case 29:
								this.state = 30;
								this.catchState = 0;
								parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
								Common.ReturnFromResumableSub(this, parent.__c.False);
								return;

							case 30:
								this.state = -1;
								this.catchState = 0;
								break;
						}
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Designer hook that only keeps the panel the designer created as the base view.
	 */
	public String _designercreateview(PanelWrapper _base, LabelWrapper _lbl, Map _props) throws Exception {
		try {
			_mbase = _base;
		} catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba, __c.LastException(ba));
		}
		return "";
	}

	/**
	 * Tells whether the aspect ratio of _pw by _ph lies within 0.33 of _r; for _r above 1 the
	 * larger of the two ratios is compared, otherwise the smaller one. Example: 1920 by 1080
	 * against 1.78 gives about 1.778 and returns True; against 0.5 the smaller ratio 0.5625
	 * differs by 0.0625, which also returns True.
	 */
	public boolean _equalrate(int _pw, int _ph, double _r) throws Exception {
		double _a = 0;
		try {
			if (_r > 1) {
				_a = __c.Max(_pw / (double) _ph, _ph / (double) _pw);
			} else {
				_a = __c.Min(_pw / (double) _ph, _ph / (double) _pw);
			}
			return (Common.Abs(_a - _r) <= 0.33);
		} catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba, __c.LastException(ba));
		}
		return __c.False;
	}

	public Common.ResumableSubWrapper _getfile() throws Exception {
		ResumableSub_GetFile rsub = new ResumableSub_GetFile(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Lets the user pick an image, decodes it with the multi-format reader, and stores the text in
	 * _mcodebar when it is new and its format is accepted. The sub returns True whenever no
	 * exception occurred, whether or not a code was found, so callers read _mcodebar to learn the
	 * outcome.
	 */
	public static class ResumableSub_GetFile extends BA.ResumableSub {
		public ResumableSub_GetFile(erp80.library.erpcodebar3 parent) {
			this.parent = parent;
		}
		erp80.library.erpcodebar3 parent;
		Phone.ContentChooser _cc = null;
		String _mpath = "";
		String _mfilename = "";
		boolean _success = false;
		String _dir = "";
		String _filename = "";
		File.InputStreamWrapper _in = null;
		File.OutputStreamWrapper _ou = null;
		CanvasWrapper.BitmapWrapper _mbmp = null;
		String _s = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								Common.ReturnFromResumableSub(this, null);
								return;

							case 0:
								this.state = 1;
								_cc = new Phone.ContentChooser();
								_mpath = "";
								_mfilename = "";
								break;

							case 1:
								this.state = 26;
								this.catchState = 25;
								this.state = 3;
								break;

							case 3:
								this.state = 4;
								this.catchState = 25;
								_mpath = parent.__c.File.getDirInternal();
								// Every picked image is copied under the same fixed name,
								// replacing the previous copy.
								_mfilename = "CodeBar.jpg";
								_cc.Initialize("CC");
								_cc.Show(ba, "image/*", "选择条码图片");
								parent.__c.WaitFor("cc_result", ba, this, null);
								this.state = 27;
								return;

							case 27:
								this.state = 4;
								_success = (Boolean) result[0];
								_dir = (String) result[1];
								_filename = (String) result[2];
								break;

							case 4:
								this.state = 23;
								if (_success) {
									this.state = 6;
								}
								break;

							case 6:
								this.state = 7;
								_in = new File.InputStreamWrapper();
								_in = parent.__c.File.OpenInput(_dir, _filename);
								break;

							case 7:
								this.state = 10;
								if (parent.__c.File.Exists(_mpath, _mfilename)) {
									this.state = 9;
								}
								break;

							case 9:
								this.state = 10;
								parent.__c.File.Delete(_mpath, _mfilename);
								break;

							case 10:
								this.state = 11;
								_ou = new File.OutputStreamWrapper();
								try {
									_ou = parent.__c.File.OpenOutput(_mpath, _mfilename, parent.__c.False);
									parent.__c.File.Copy2((java.io.InputStream) (_in.getObject()), (java.io.OutputStream) (_ou.getObject()));
								} finally {
									_in.Close();
									if (_ou.IsInitialized()) {
										_ou.Close();
									}
								}
								_mbmp = new CanvasWrapper.BitmapWrapper();
								_mbmp = parent.__c.LoadBitmap(_mpath, _mfilename);
								_s = BA.ObjectToString(parent._nativeme.RunMethod("decodeQRImage", new Object[]{(Object) (_mbmp.getObject())}));
								break;

							case 11:
								this.state = 22;
								if (_s.length() > 0) {
									this.state = 13;
								}
								break;

							case 13:
								this.state = 14;
								break;

							case 14:
								this.state = 21;
								// A code equal to the stored one is ignored, as in the timer path.
								if (_s.equals(parent._mcodebar) == false) {
									this.state = 16;
								}
								break;

							case 16:
								this.state = 17;
								parent._mcodestyle = BA.ObjectToString(parent._nativeme.RunMethod("getCodeStyle", (Object[]) (parent.__c.Null)));
								break;

							case 17:
								this.state = 20;
								// The format is read back from the _nativeme instance, which ran
								// the decode.
								if (parent._monleycodebar.indexOf(parent._mcodestyle) > -1) {
									this.state = 19;
								}
								break;

							case 19:
								this.state = 20;
								parent._mcodebar = _s;
								break;

							case 20:
								this.state = 21;
								break;

							case 21:
								this.state = 22;
								break;

							case 22:
								this.state = 23;
								break;

							case 23:
								this.state = 26;
								Common.ReturnFromResumableSub(this, parent.__c.True);
								return;

							case 25:
								this.state = 26;
								this.catchState = 0;
								// Errors are logged and the sub ends with False.
								parent.__c.LogImpl("7209010", BA.ObjectToString(parent.__c.LastException(ba)), 0);
								Common.ReturnFromResumableSub(this, parent.__c.False);
								return;

							case 26:
								this.state = -1;
								this.catchState = 0;
								break;
						}
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Reads a bundled asset fully into a byte array; a missing asset throws.
	 */
	public byte[] _getimagebytes() throws Exception {
		return Bit.InputStreamToBytes(File.OpenInput(File.getDirAssets(), "jhs.png").getObject());
	}

	public String _getonleycodebar() throws Exception {
		return _monleycodebar;
	}

	/**
	 * Copies the current TextureView frame into a new mutable bitmap of the given size;
	 * TextureView.getBitmap scales the frame to fit that bitmap, so the result is _w by _h
	 * whatever the size of the surface on screen. On failure it logs and returns a wrapper around
	 * null.
	 */
	public CanvasWrapper.BitmapWrapper _getpreviewbitmap(int _w, int _h) throws Exception {
		CanvasWrapper.BitmapWrapper _out = null;
		JavaObject _jtv = null;
		_out = new CanvasWrapper.BitmapWrapper();
		try {
			_out.InitializeMutable(_w, _h);
			_jtv = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _tv.getObject());
			return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
					(Bitmap) _jtv.RunMethod("getBitmap", new Object[]{(Object) (_out.getObject())}));
		} catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba, __c.LastException(ba));
			return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
					(Bitmap) __c.Null);
		}
	}

	/**
	 * Asks the Camera2 wrapper for the stream configuration of the current camera id and returns
	 * the image formats it can output.
	 */
	public int[] _getsupportedoutputformats() throws Exception {
		JavaObject _configurationmjo = null;
		_configurationmjo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
				_jcamera.RunMethod("GetScalerStreamConfiguration", new Object[]{(Object) (_id)}));
		return (int[]) (_configurationmjo.RunMethod("getOutputFormats", (Object[]) (__c.Null)));
	}

	/**
	 * Sets up the scanner and must run before any other method. innerInitialize comes first
	 * because it creates ba, which every Initialize call below needs, and it resets all fields
	 * through class_globals. Flash starts off, and both settings maps are initialized before
	 * _bothmaps captures their underlying objects. Failures are logged, and the object then stays
	 * only partly set up.
	 */
	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		innerInitialize(_ba);
		_meventname = _eventname;
		_mcallback = _callback;
		try {
			_camera.Initialize(ba, "Camera");
			_jcamera = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _camera);
			// Once enabled, the timer fires every 30 ms and drives _mtime_tick.
			_mtime.Initialize(ba, "mTime", (long) (30));
			_mbase.Initialize(ba, "Base");
			_previewsettingsmap.Initialize();
			_previewsettingsmap.Put((Object) ("FLASH_MODE"), (Object) (_flash_mode.IndexOf((Object) ("OFF"))));
			_capturesettingmap.Initialize();
			_staticcapturerequest.InitializeStatic("android.hardware.camera2.CaptureRequest");
			_staticcameracharacteristics.InitializeStatic("android.hardware.camera2.CameraCharacteristics");
			_bothmaps = Common.ArrayToList(new Object[]{(Object) (_previewsettingsmap.getObject()), (Object) (_capturesettingmap.getObject())});
			// The decoder methods of this class are called through JavaObject
			_nativeme = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
			// InitializeNewInstance replaces the wrapped object with a new instance, so
			// decodeQRImage and getCodeStyle both run on that instance, and getCodeStyle reports
			// that instance's last decode.
			_nativeme.InitializeNewInstance("erp80.library.erpcodebar3", (Object[]) (__c.Null));
		} catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba, __c.LastException(ba));
		}
		return "";
	}

	/**
	 * One scan attempt per timer tick. The timer is off while the frame is decoded and is turned
	 * back on at the end, also after an error. A code is accepted only if it is non-empty, differs
	 * from _mcodebar and has a format listed in _monleycodebar; acceptance stops the camera, hides
	 * the overlay and closes the dialog as POSITIVE.
	 */
	public String _mtime_tick() throws Exception {
		try {
			_mtime.setEnabled(__c.False);
			// Grab the preview frame, crop it to the scan frame and try to decode it
			CanvasWrapper.BitmapWrapper _mbitmap = _getpreviewbitmap(_imgwidth, _imgheight).Crop(_mcropl, _mcropt, _mcropw, _mcroph);
			String _s = BA.ObjectToString(_nativeme.RunMethod("decodeQRImage", new Object[]{(Object) (_mbitmap.getObject())}));
			// Text equal to the last accepted code is skipped, so the same barcode left in view is
			// not reported twice.
			if (_s.length() > 0 && _s.equals(_mcodebar) == __c.False) {
				_mcodestyle = BA.ObjectToString(_nativeme.RunMethod("getCodeStyle", (Object[]) (__c.Null)));
				if (_monleycodebar.indexOf(_mcodestyle) > -1) {
					_mcodebar = _s;
					_mbase.setVisible(__c.False);
					_stopscanner();
					_p_t.setVisible(__c.False);
					_p_b.setVisible(__c.False);
					_p_l.setVisible(__c.False);
					_p_r.setVisible(__c.False);
					_pan_con.setVisible(__c.False);
					_detailsdialog.CloseDialog(ba, __c.DialogResponse.POSITIVE);
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba, __c.LastException(ba));
		}
		_mtime.setEnabled(__c.True);
		return "";
	}

	/**
	 * Returns a wrapper for Wait For; the sub ends with the new _taskindex when the camera opened,
	 * or with 0 when it did not or an error occurred.
	 */
	public Common.ResumableSubWrapper _opencamera(boolean _front) throws Exception {
		ResumableSub_OpenCamera rsub = new ResumableSub_OpenCamera(this, _front);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public static class ResumableSub_OpenCamera extends BA.ResumableSub {
		public ResumableSub_OpenCamera(erp80.library.erpcodebar3 parent, boolean _front) {
			this.parent = parent;
			this._front = _front;
		}
		erp80.library.erpcodebar3 parent;
		boolean _front;
		boolean _open = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								Common.ReturnFromResumableSub(this, null);
								return;

							case 0:
								this.state = 1;
								break;

							case 1:
								this.state = 18;
								this.catchState = 17;
								this.state = 3;
								break;

							case 3:
								this.state = 4;
								this.catchState = 17;
								break;

							case 4:
								this.state = 7;
								// A camera that is already open, or a task still counted, is
								// stopped first. That raises the index as well, so after the
								// increment below it differs from any earlier value.
								if (parent._camera.getIsCameraOpen() || parent._taskindex > 0) {
									this.state = 6;
								}
								break;

							case 6:
								this.state = 7;
								parent._stopscanner();
								break;

							case 7:
								this.state = 8;
								parent._taskindex = (int) (parent._taskindex + 1);
								parent._mfront = _front;
								parent._id = parent._camera.FindCameraId(parent._mfront);
								break;

							case 8:
								this.state = 11;
								// An empty id from FindCameraId falls back to the first camera id.
								if ((parent._id).equals("")) {
									this.state = 10;
								}
								break;

							case 10:
								this.state = 11;
								parent._id = parent._camera.getCameraIDs()[(int) (0)];
								break;

							case 11:
								this.state = 12;
								parent._camera.OpenCamera(parent._id);
								// Suspends until camera_camerastate reports whether the camera
								// opened.
								parent.__c.WaitFor("camera_camerastate", ba, this, null);
								this.state = 19;
								return;

							case 19:
								this.state = 12;
								_open = (Boolean) result[0];
								break;

							case 12:
								this.state = 15;
								if (_open == parent.__c.False) {
									this.state = 14;
								}
								break;

							case 14:
								this.state = 15;
								Common.ReturnFromResumableSub(this, (int) (0));
								return;

							case 15:
								this.state = 18;
								break;

							case 17:
								this.state = 18;
								this.catchState = 0;
								parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
								Common.ReturnFromResumableSub(this, (int) (0));
								return;

							case 18:
								this.state = -1;
								this.catchState = 0;
								// The task index tells callers whether this opening is still current
								Common.ReturnFromResumableSub(this, parent._taskindex);
								return;
						}
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Returns a wrapper for Wait For; the sub ends with True when the session was configured,
	 * False when configuration failed or a newer task took over, and Null after an error.
	 */
	public Common.ResumableSubWrapper _preparesurface(int _mtaskindex) throws Exception {
		ResumableSub_PrepareSurface rsub = new ResumableSub_PrepareSurface(this, _mtaskindex);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Rebuilds the preview surface and capture session for one task generation. _taskindex is
	 * checked before starting and again after each wait, because _stopscanner or a new _opencamera
	 * may run while this sub is suspended; a stale run stops at the next check and returns False.
	 */
	public static class ResumableSub_PrepareSurface extends BA.ResumableSub {
		public ResumableSub_PrepareSurface(erp80.library.erpcodebar3 parent, int _mtaskindex) {
			this.parent = parent;
			this._mtaskindex = _mtaskindex;
		}
		erp80.library.erpcodebar3 parent;
		int _mtaskindex;
		boolean _result = false;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								Common.ReturnFromResumableSub(this, null);
								return;

							case 0:
								this.state = 1;
								break;

							case 1:
								this.state = 24;
								this.catchState = 23;
								this.state = 3;
								break;

							case 3:
								this.state = 4;
								this.catchState = 23;
								break;

							case 4:
								// A newer task has replaced this one
								this.state = 9;
								if (parent._taskindex != _mtaskindex) {
									this.state = 6;
								}
								break;

							case 6:
								this.state = 9;
								Common.ReturnFromResumableSub(this, parent.__c.False);
								return;

							case 9:
								this.state = 10;
								// Any old session is closed before a new surface is created for
								// the next one.
								parent._closesession();
								parent.__c.WaitFor("complete", ba, this, parent._createsurface());
								this.state = 25;
								return;

							case 25:
								this.state = 10;
								_result = (Boolean) result[0];
								break;

							case 10:
								this.state = 15;
								if (_mtaskindex != parent._taskindex) {
									this.state = 12;
								}
								break;

							case 12:
								this.state = 15;
								Common.ReturnFromResumableSub(this, parent.__c.False);
								return;

							case 15:
								this.state = 16;
								// 256 is the JPEG image format
								parent._camera.StartSession((TextureView) parent._tv.getObject(), parent._previewsize, parent._capturesize, 256, 0, parent.__c.False);
								parent.__c.WaitFor("camera_sessionconfigured", ba, this, null);
								this.state = 26;
								return;

							case 26:
								this.state = 16;
								// The configured flag from camera_sessionconfigured becomes the
								// result, unless the task was replaced in the meantime.
								_success = (Boolean) result[0];
								break;

							case 16:
								this.state = 21;
								if (_mtaskindex != parent._taskindex) {
									this.state = 18;
								}
								break;

							case 18:
								this.state = 21;
								Common.ReturnFromResumableSub(this, parent.__c.False);
								return;

							case 21:
								this.state = 24;
								Common.ReturnFromResumableSub(this, _success);
								return;

							case 23:
								this.state = 24;
								this.catchState = 0;
								parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
								break;

							case 24:
								this.state = -1;
								this.catchState = 0;
								Common.ReturnFromResumableSub(this, parent.__c.Null);
								return;
						}
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Replaces the list of accepted formats; pass comma-separated BarcodeFormat names.
	 */
	public String _setonleycodebar(String _s) throws Exception {
		_monleycodebar = _s;
		return "";
	}

	/**
	 * Copies each map entry onto a request builder: the key names a static CaptureRequest field,
	 * which is resolved to its Key object, and the value is set unchanged. The first key that
	 * fails ends the loop and leaves the remaining keys unset; the error is only logged.
	 */
	public String _setsettingsfrommap(JavaObject _request, Map _settingsmap) throws Exception {
		BA.IterableList _keys = null;
		int _index = 0;
		int _count = 0;
		String _key = "";
		try {
			_keys = _settingsmap.Keys();
			_index = 0;
			_count = _keys.getSize();
			for (; _index < _count; _index++) {
				_key = BA.ObjectToString(_keys.Get(_index));
				_request.RunMethod("set", new Object[]{(Object) (_staticcapturerequest.GetField(_key)), _settingsmap.Get((Object) (_key))});
			}
		} catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba, __c.LastException(ba));
		}
		return "";
	}

	/**
	 * Main entry point: returns a wrapper whose result is the scanned text, or an empty string
	 * when the dialog closes any other way.
	 */
	public Common.ResumableSubWrapper _stardscan() throws Exception {
		ResumableSub_StardScan rsub = new ResumableSub_StardScan(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Shows a full-screen dialog, builds the scan overlay inside it, starts the scanner and waits
	 * for the dialog to close. If building the overlay fails, the error is logged and the sub
	 * still waits for the dialog result.
	 */
	public static class ResumableSub_StardScan extends BA.ResumableSub {
		public ResumableSub_StardScan(erp80.library.erpcodebar3 parent) {
			this.parent = parent;
		}
		erp80.library.erpcodebar3 parent;
		int _h = 0;
		int _w = 0;
		int _w1 = 0;
		int _l = 0;
		int _l1 = 0;
		int _t = 0;
		int _t1 = 0;
		Object _mnewdialog = null;
		PanelWrapper _dialogbackground = null;
		ColorDrawable _cd = null;
		ColorDrawable _dr = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								Common.ReturnFromResumableSub(this, null);
								return;

							case 0:
								this.state = 1;
								_h = 0;
								_w = 0;
								_w1 = 0;
								_l = 0;
								_l1 = 0;
								_t = 0;
								_t1 = 0;
								break;

							case 1:
								this.state = 12;
								this.catchState = 11;
								this.state = 3;
								break;

							case 3:
								this.state = 4;
								this.catchState = 11;
								// ShowAsync returns a dialog handle that acts as the sender for
								// both awaited events; a size of 100 percent of the screen makes
								// the background panel fill the screen.
								_mnewdialog = parent._detailsdialog.ShowAsync((Object) (""), (Object) (""), (Object) (""), (Object) (""), ba, (Bitmap) parent.__c.Null, parent.__c.True);
								parent._detailsdialog.SetSize(parent.__c.PerXToCurrent((float) (100), ba), parent.__c.PerYToCurrent((float) (100), ba));
								parent.__c.WaitFor("dialog_ready", ba, this, _mnewdialog);
								this.state = 19;
								return;

							case 19:
								this.state = 4;
								_dialogbackground = (PanelWrapper) result[0];
								_w = _dialogbackground.getWidth();
								_h = _dialogbackground.getHeight();
								parent._pan_con.Initialize(ba, "");
								parent._p_t.Initialize(ba, "");
								// Each of the four side panels is black at alpha 100 of 255, which
								// dims everything outside the frame.
								parent._p_t.setColor(parent.__c.Colors.ARGB(100, (int) (0), (int) (0), (int) (0)));
								parent._p_b.Initialize(ba, "");
								parent._p_b.setColor(parent.__c.Colors.ARGB(100, (int) (0), (int) (0), (int) (0)));
								parent._p_l.Initialize(ba, "");
								parent._p_l.setColor(parent.__c.Colors.ARGB(100, (int) (0), (int) (0), (int) (0)));
								parent._p_r.Initialize(ba, "");
								parent._p_r.setColor(parent.__c.Colors.ARGB(100, (int) (0), (int) (0), (int) (0)));
								break;

							case 4:
								this.state = 9;
								// The frame side is half of the shorter screen dimension: half the
								// width in portrait, half the height in landscape.
								if (_h > _w) {
									this.state = 6;
								} else {
									this.state = 8;
								}
								break;

							case 6:
								this.state = 9;
								_w1 = parent.__c.PerXToCurrent((float) (50), ba);
								break;

							case 8:
								this.state = 9;
								_w1 = parent.__c.PerYToCurrent((float) (50), ba);
								break;

							case 9:
								this.state = 12;
								// Square scan frame in the middle, dimmed panels around it
								_l = (int) ((_w - _w1) * 0.5);
								_t = (int) ((_h - _w1) * 0.5);
								// _mbase is moved from its current parent into the dialog and
								// fills it.
								parent._mbase.RemoveView();
								_dialogbackground.AddView(parent._mbase.getObject(), 0, 0, _w, _h);
								// _startscanner runs only until its first wait, while the camera
								// opens, and then returns, so the frame panel added next is in
								// place when _createsurface later reads its size.
								parent._startscanner(parent.__c.False);
								_cd = new ColorDrawable();
								// A 1 dip red border (-65536) around a transparent fill marks the
								// scan frame.
								_cd.Initialize2(0, 0, parent.__c.DipToCurrent(1), -65536);
								parent._pan_con.setBackground(_cd.getObject());
								_dialogbackground.AddView(parent._pan_con.getObject(), _l, _t, _w1, _w1);
								// Example on a 1080 by 2000 dialog: _w1 = 540, _l = 270 and _t =
								// 730; the top and bottom panels are 1080 by 730, and the side
								// panels are 270 by 540 at x 0 and 810, which leaves the frame
								// clear.
								_dialogbackground.AddView(parent._p_t.getObject(), 0, 0, _w, _t);
								_dialogbackground.AddView(parent._p_b.getObject(), 0, _t + _w1, _w, _t);
								_dialogbackground.AddView(parent._p_l.getObject(), 0, _t, _l, _w1);
								_dialogbackground.AddView(parent._p_r.getObject(), _l + _w1, _t, _l, _w1);
								parent._b1.Initialize(ba, "b1");
								parent._b2.Initialize(ba, "b2");
								parent._b3.Initialize(ba, "b3");
								parent._b1.setText(BA.ObjectToCharSequence("图片识别"));
								parent._b2.setText(BA.ObjectToCharSequence("停止"));
								parent._b3.setText(BA.ObjectToCharSequence("闪光灯"));
								_dr = new ColorDrawable();
								// The buttons share one translucent white drawable with 10 dip
								// corners, and their text is light gray (-3355444).
								_dr.Initialize(parent.__c.Colors.ARGB(100, 255, 255, 255), parent.__c.DipToCurrent(10));
								parent._b1.setBackground(_dr.getObject());
								parent._b2.setBackground(_dr.getObject());
								parent._b3.setBackground(_dr.getObject());
								parent._b1.setTextColor(-3355444);
								parent._b2.setTextColor(-3355444);
								parent._b3.setTextColor(-3355444);
								// Three buttons in a row below the scan frame
								_h = (int) parent.__c.Min(parent.__c.DipToCurrent(50), _t);
								_t = (int) (_w1 + _t + (_t - _h) / 3.0);
								_w1 = (int) (_w * 0.27);
								_l = (int) ((_w - _w1 - _w1 - _w1) / 4.0);
								_dialogbackground.AddView(parent._b1.getObject(), _l, _t, _w1, _h);
								_dialogbackground.AddView(parent._b2.getObject(), _l + _w1 + _l, _t, _w1, _h);
								_dialogbackground.AddView(parent._b3.getObject(), _l + _w1 + _l + _w1 + _l, _t, _w1, _h);
								break;

							case 11:
								this.state = 12;
								this.catchState = 0;
								parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
								break;

							case 12:
								this.state = 13;
								this.catchState = 0;
								// Waits on the same dialog handle for the result set by the
								// CloseDialog calls in the button, timer and picture paths.
								parent.__c.WaitFor("dialog_result", ba, this, _mnewdialog);
								this.state = 20;
								return;

							case 20:
								this.state = 13;
								_result = (Integer) result[0];
								// The timer is stopped once the dialog is gone, however it closed.
								parent._mtime.setEnabled(parent.__c.False);
								break;

							case 13:
								this.state = 18;
								if (_result == parent.__c.DialogResponse.POSITIVE) {
									this.state = 15;
								} else {
									this.state = 17;
								}
								break;

							case 15:
								this.state = 18;
								// POSITIVE returns the code that the timer or picture path stored
								// in _mcodebar.
								Common.ReturnFromResumableSub(this, parent._mcodebar);
								return;

							case 17:
								this.state = 18;
								Common.ReturnFromResumableSub(this, "");
								return;

							case 18:
								this.state = -1;
								break;
						}
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Disables the timer before stopping the camera so no later tick grabs a frame from it; errors
	 * are logged, not thrown.
	 */
	public String _stopscanner() throws Exception {
		try {
			_mtime.setEnabled(__c.False);
			_camera.Stop();
			// Each stop and each OpenCamera raises _taskindex. A PrepareSurface that is
			// still waiting then sees a different index and abandons its work.
			_taskindex = (int) (_taskindex + 1);
		} catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba, __c.LastException(ba));
		}
		return "";
	}

	/**
	 * Builds a preview or video request, applies every entry of _previewsettingsmap and makes it
	 * the repeating request of the open session. The returned request is kept in _previewrequest,
	 * where _autofontstyle and _base_longclick read the current mode values.
	 */
	public String _startpreview(boolean _isvideo) throws Exception {
		JavaObject _jb = null;
		try {
			_jb = new JavaObject();
			if (_isvideo) {
				_jb = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _camera.CreateVideoRequestBuilder());
			} else {
				_jb = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _camera.CreatePreviewBuilder());
			}
			_setsettingsfrommap(_jb, _previewsettingsmap);
			_previewrequest = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _camera.SetRepeatingRequest(_jb.getObject()));
		} catch (Exception e) {
			ba.setLastException(e);
			_erppublic._logerror2(ba, __c.LastException(ba));
		}
		return "";
	}

	/**
	 * Starts the camera path without returning a wrapper, so callers cannot wait for it to finish.
	 */
	public void _startscanner(boolean _front) throws Exception {
		ResumableSub_StartScanner rsub = new ResumableSub_StartScanner(this, _front);
		rsub.resume(ba, null);
	}

	/**
	 * Opens the camera, sizes everything, prepares the surface and session, then sets continuous
	 * autofocus (mode 4), starts the preview and enables the timer. A zero from _opencamera skips
	 * preparation and leaves _success false, so the failure toast is shown. Both code fields are
	 * cleared at the end of every path that did not throw, so a code from an earlier scan can be
	 * accepted again.
	 */
	public static class ResumableSub_StartScanner extends BA.ResumableSub {
		public ResumableSub_StartScanner(erp80.library.erpcodebar3 parent, boolean _front) {
			this.parent = parent;
			this._front = _front;
		}
		erp80.library.erpcodebar3 parent;
		boolean _front;
		int _mtask = 0;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								return;

							case 0:
								this.state = 1;
								break;

							case 1:
								this.state = 19;
								this.catchState = 18;
								this.state = 3;
								break;

							case 3:
								this.state = 4;
								this.catchState = 18;
								break;

							case 4:
								this.state = 7;
								// The base size is recorded only on the first start.
								if (parent._mwidth == 0) {
									this.state = 6;
								}
								break;

							case 6:
								this.state = 7;
								parent._mwidth = parent._mbase.getWidth();
								parent._mheight = parent._mbase.getHeight();
								break;

							case 7:
								this.state = 8;
								parent.__c.WaitFor("complete", ba, this, parent._opencamera(_front));
								this.state = 20;
								return;

							case 20:
								this.state = 8;
								_mtask = (Integer) result[0];
								break;

							case 8:
								this.state = 11;
								if (_mtask > 0) {
									this.state = 10;
								}
								break;

							case 10:
								this.state = 11;
								parent._autosize(parent._imgratio);
								// The current _taskindex, just raised by _opencamera, identifies
								// this start to _preparesurface.
								parent.__c.WaitFor("complete", ba, this, parent._preparesurface(parent._taskindex));
								this.state = 21;
								return;

							case 21:
								this.state = 11;
								_success = (Boolean) result[0];
								break;

							case 11:
								this.state = 16;
								if (_success) {
									this.state = 13;
								} else {
									this.state = 15;
								}
								break;

							case 13:
								this.state = 16;
								parent._autofontstyle("CONTROL_AF_AVAILABLE_MODES", "CONTROL_AF_MODE", (int) (4));
								parent._startpreview(parent.__c.False);
								parent._mtime.setEnabled(parent.__c.True);
								break;

							case 15:
								this.state = 16;
								parent.__c.ToastMessageShow(BA.ObjectToCharSequence("摄像头打开失败"), parent.__c.True);
								break;

							case 16:
								this.state = 19;
								parent._mcodebar = "";
								parent._mcodestyle = "";
								break;

							case 18:
								this.state = 19;
								this.catchState = 0;
								parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
								break;

							case 19:
								this.state = -1;
								this.catchState = 0;
								break;
						}
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Stores the sender and returns SubNotFound for every name; no sub is handled in this method.
	 */
	@Override
	public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
		BA.senderHolder.set(_sender);
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * Decodes any format that ZXing's MultiFormatReader supports: the pixels are copied into an
	 * int array, wrapped as a luminance source and binarized with HybridBinarizer. On success it
	 * returns the text, keeps the result, stores the format name in codestyle and replaces the
	 * stored bitmap with the annotated one; a mutable input is drawn on in place. If nothing is
	 * found it returns an empty string, and codestyle keeps its earlier value.
	 */
	public String decodeQRImage(Bitmap mybitmap) {
		String text = "";
		this.mybitmap = mybitmap;
		int[] intArray = new int[mybitmap.getWidth() * mybitmap.getHeight()];
		//copy pixel data from the Bitmap into the 'intArray' array
		mybitmap.getPixels(intArray, 0, mybitmap.getWidth(), 0, 0, mybitmap.getWidth(), mybitmap.getHeight());
		RGBLuminanceSource source = new RGBLuminanceSource(mybitmap.getWidth(), mybitmap.getHeight(), intArray);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		Reader reader = new MultiFormatReader();
		try {
			result = reader.decode(bitmap);
			text = result.getText();
			// drawResultPoints draws into the bitmap it is given, so a read-only bitmap is first
			// copied to a mutable one. Only the three ZXing exceptions are caught here.
			this.mybitmap = drawResultPoints(this.mybitmap.isMutable() ? this.mybitmap : this.mybitmap.copy(Bitmap.Config.ARGB_8888, true), result);
			codestyle = result.getBarcodeFormat().toString();
		} catch (NotFoundException | ChecksumException | FormatException e) {
			// No readable barcode in the image
		}
		return text;
	}

	/**
	 * Static decode that reads only QR codes, used for picked images: the same pixel pipeline as
	 * decodeQRImage but with QRCodeReader and no stored state; a failed decode prints the stack
	 * trace and returns an empty string.
	 */
	public static String decodeQRImage2(Bitmap bitmap2) {
		int[] intArray = new int[bitmap2.getWidth() * bitmap2.getHeight()];
		//copy pixel data from the Bitmap into the 'intArray' array
		bitmap2.getPixels(intArray, 0, bitmap2.getWidth(), 0, 0, bitmap2.getWidth(),
				bitmap2.getHeight());

		RGBLuminanceSource source = new RGBLuminanceSource(bitmap2.getWidth(), bitmap2.getHeight(), intArray);
		BinaryBitmap bitmapx = new BinaryBitmap(new HybridBinarizer(source));

		Reader reader = new QRCodeReader();
		try {
			return reader.decode(bitmapx).getText();
		} catch (NotFoundException e) {
			e.printStackTrace();
		} catch (ChecksumException e) {
			e.printStackTrace();
		} catch (FormatException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Marks the decode on the bitmap: a green (-16711936) 10 px frame along the edge, then in
	 * yellow (-256) one line for two points, two lines for a four-point UPC_A or EAN_13 result, or
	 * 20 px dots for any other set of points. Returns the same bitmap it was given.
	 */
	private Bitmap drawResultPoints(Bitmap bitmap, Result result) {
		ResultPoint[] resultPoints = result.getResultPoints();
		if (resultPoints != null && resultPoints.length > 0) {
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			paint.setColor(-16711936);
			paint.setStrokeWidth(10.0F);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawRect(new Rect(2, 2, bitmap.getWidth() - 2, bitmap.getHeight() - 2), paint);
			paint.setColor(-256);
			if (resultPoints.length == 2) {
				paint.setStrokeWidth(10.0F);
				drawLine(canvas, paint, resultPoints[0], resultPoints[1]);
				return bitmap;
			}
			if (resultPoints.length == 4 && (result.getBarcodeFormat() == BarcodeFormat.UPC_A
					|| result.getBarcodeFormat() == BarcodeFormat.EAN_13)) {
				drawLine(canvas, paint, resultPoints[0], resultPoints[1]);
				drawLine(canvas, paint, resultPoints[2], resultPoints[3]);
				return bitmap;
			}
			paint.setStrokeWidth(20.0F);
			for (ResultPoint point : resultPoints) {
				canvas.drawPoint(point.getX(), point.getY(), paint);
			}
		}
		return bitmap;
	}

	private static void drawLine(Canvas canvas, Paint paint, ResultPoint start, ResultPoint end) {
		canvas.drawLine(start.getX(), start.getY(), end.getX(), end.getY(), paint);
	}

	/**
	 * Bitmap from the last decodeQRImage call, annotated if a code was found.
	 */
	public Bitmap getMyBitmap() {
		return mybitmap;
	}

	public String getCodeStyle() {
		return codestyle;
	}

	// Event targets for the Wait For calls of the resumable subs
	public void _camera_camerastate(boolean _open) throws Exception {}

	public void _camera_sessionconfigured(boolean _success) throws Exception {}

	public void _camera_surfaceready() throws Exception {}

	/**
	 * Its parameters arrive as result[0], result[1] and result[2] in the subs that wait on
	 * cc_result.
	 */
	public void _cc_result(boolean _success, String _dir, String _filename) throws Exception {}

	public void _complete(boolean _result) throws Exception {}

	public void _dialog_ready(PanelWrapper _dialogbackground) throws Exception {}

	public void _dialog_result(int _result) throws Exception {}
}
