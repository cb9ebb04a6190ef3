package com.pelrador.inv;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import erp80.library.erpcombobox;
import erp80.library.erptoolbar;
import java.util.Arrays;

/**
 * B4A class whose long-running actions are resumable subs: each resume() call advances 'state'
 * until the next WaitFor or Sleep, then returns.
 */
public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;

	/**
	 * Prefix for callback subs: requests go to <eventname>_GetValue and image display to
	 * <eventname>_Click on _mcallback.
	 */
	public String _meventname = "";

	public Object _mcallback = null;

	public erptoolbar _toolbar1 = null;
	/**
	 * Edit mode flag. Being a byte it ranges from -128 to 127, which limits the checks in
	 * CmsalImg.
	 */
	public byte _m_isedit = (byte) 0;

	public String _m_programid = "";

	public erpsystem _merp = null;

	public B4XViewWrapper.XUI _xui = null;

	public com.zenbelio.lib.erppublic _erppublic = null;

	/**
	 * Asks whether to record a video or pick one from the album. Completes with false on cancel,
	 * denied permission, failed upload or exception, otherwise true.
	 */
	public static class ResumableSub_cmdUpVideo extends BA.ResumableSub {
		public ResumableSub_cmdUpVideo(invg03 parent) {
			this.parent = parent;
		}

		invg03 parent;
		Object[] _permissiongroup;
		int _permissioncount;
		int _permissionindex;
		String _fieldcode = "";
		String _filename = "";
		String _mfields = "";
		int _answer = 0;
		RuntimePermissions _rp = null;
		boolean _resuboolean = false;
		StringBuilderWrapper _argbuilder = null;
		erppublic._ftypeparameter _result = null;
		String _resustr = "";
		String _permission = "";
		erppublic._ftypeparameter _mpara = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					switch (state) {
					case -1:
						parent.__c.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = 1;
						_fieldcode = "";
						_filename = "";
						_mfields = "";
						if (true)
							break;
					case 1:
						state = 40;
						catchState = 39;
						state = 3;
						if (true)
							break;
					case 3:
						state = 4;
						catchState = 39;
						_mfields = "CG002";
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
								"否则将从相册中选择!", "是否录制视频上传", "立即录视频", "放弃", "从相册选择",
								parent._erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
						this.state = 41;
						return;
					case 41:
						this.state = 4;
						_answer = (Integer) result[0];
						;
						if (true)
							break;
					case 4:
						state = 9;
						// The cancel button ("放弃") ends the sub with false before any permission
						// is asked.
						if (_answer == parent._merp._cancel) {
							state = 6;
						}
						if (true)
							break;
					case 6:
						state = 9;
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 9:
						state = 10;
						if (true)
							break;
					case 10:
						state = 37;
						// The negative button is the album choice; any other answer takes the
						// recording path.
						if (_answer == parent._merp._negative) {
							state = 12;
						} else {
							state = 28;
						}
						if (true)
							break;
					case 12:
						state = 13;
						_rp = new RuntimePermissions();
						Common.WaitFor(
								"complete",
								ba,
								this,
								parent.__c.CallSubNew3(ba, parent._mcallback, parent._meventname
										+ "_GetValue", "Permissions",
										"android.permission.WRITE_EXTERNAL_STORAGE"));
						this.state = 42;
						return;
					case 42:
						this.state = 13;
						_resuboolean = (Boolean) result[0];
						if (true)
							break;
					case 13:
						state = 16;
						if (_resuboolean == false) {
							state = 15;
						}
						if (true)
							break;
					case 15:
						state = 16;
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 16:
						state = 17;
						_fieldcode = _mfields;
						_filename = parent._getobjectvalue("CB001", (byte) 0) + ".mp4";
						_argbuilder = new StringBuilderWrapper();
						_argbuilder.Initialize();
						_argbuilder.Append("\t").Append(parent.__c.File.getDirInternal());
						_argbuilder.Append("\t").Append("video/*");
						_argbuilder.Append("\t").Append(_fieldcode);
						_argbuilder.Append("\t").Append(_filename);
						Common.WaitFor(
								"complete",
								ba,
								this,
								parent.__c.CallSubNew3(ba, parent._mcallback, parent._meventname
										+ "_GetValue", "GetFile", _argbuilder.ToString()));
						this.state = 43;
						return;
					case 43:
						this.state = 17;
						_result = (erppublic._ftypeparameter) result[0];
						;
						if (true)
							break;
					case 17:
						state = 26;
						// An empty Para0 means no file was chosen: the upload is skipped and the
						// sub still completes with true.
						if (_result.Para0.length() > 0) {
							state = 19;
						}
						if (true)
							break;
					case 19:
						state = 20;
						Common.WaitFor("complete", ba, this, parent._upfile3("INVCG", "CG002",
								_result.Para2, _result.Para3, 0, 0, "CG001", parent._m_programid));
						this.state = 44;
						return;
					case 44:
						this.state = 20;
						_resustr = (String) result[0];
						if (true)
							break;
					case 20:
						state = 25;
						// Only a result whose value is 1 counts as success; anything else shows
						// the failure toast and completes with false.
						if (parent._erppublic._val(ba, _resustr).equals(
								BA.NumberToString(1))) {
							state = 24;
						} else {
							state = 22;
						}
						if (true)
							break;
					case 22:
						state = 25;
						parent._merp._toastmessageshow2("上传失败!", false);
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 24:
						state = 25;
						// The list is refreshed only after a successful upload.
						Common.WaitFor("complete", ba, this, parent._cmdrefresh());
						this.state = 45;
						return;
					case 45:
						this.state = 25;
						_resuboolean = (Boolean) result[0];
						if (true)
							break;
					case 25:
						state = 26;
						;
						if (true)
							break;
					case 26:
						state = 37;
						;
						if (true)
							break;
					case 28:
						state = 29;
						_rp = new RuntimePermissions();
						if (true)
							break;
					case 29:
						// Ask the callback for each required permission in turn
						state = 36;
						_permissiongroup = new Object[] { "android.permission.CAMERA",
								"android.permission.RECORD_AUDIO",
								"android.permission.WRITE_EXTERNAL_STORAGE" };
						_permissionindex = 0;
						_permissioncount = _permissiongroup.length;
						state = 46;
						if (true)
							break;
					case 46:
						this.state = 36;
						// The first denied permission ends the sub with false, so later
						// permissions are not requested.
						if (_permissionindex < _permissioncount) {
							this.state = 31;
							_permission = BA.ObjectToString(_permissiongroup[_permissionindex]);
						}
						if (true)
							break;

					case 31:
						state = 32;
						Common.WaitFor(
								"complete",
								ba,
								this,
								parent.__c.CallSubNew3(ba, parent._mcallback, parent._meventname
										+ "_GetValue", "Permissions", _permission));
						this.state = 48;
						return;
					case 48:
						this.state = 32;
						_resuboolean = (Boolean) result[0];
						if (true)
							break;
					case 32:
						state = 35;
						if (_resuboolean == false) {
							state = 34;
						}
						if (true)
							break;
					case 34:
						state = 35;
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 35:
						this.state = 47;
						if (true)
							break;
					case 47:
						this.state = 46;
						_permissionindex++;
						if (true)
							break;
					case 36:
						state = 37;
						_mpara = new erppublic._ftypeparameter();
						_mpara.Initialize();
						_mpara.Para0 = _mfields;
						_mpara.Para1 = parent._erppublic._checkfilenmae(ba,
								parent._getobjectvalue("CB001", (byte) 0));
						Common.WaitFor(
								"complet",
								ba,
								this,
								parent.__c.CallSubNew3(ba, parent._mcallback, parent._meventname
										+ "_GetValue", "GetCameraMpg", _mpara));
						this.state = 49;
						return;
					case 49:
						this.state = 37;
						_resuboolean = (Boolean) result[0];
						if (true)
							break;
					case 37:
						state = 40;
						// Reached by both paths. The recording path's callback result is kept in
						// _resuboolean but never changes this true.
						parent.__c.ReturnFromResumableSub(this, true);
						return;
					case 39:
						this.state = 40;
						this.catchState = 0;
						;
						// Logs the stored exception before completing with false.
						parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 40:
						this.state = -1;
						this.catchState = 0;
						;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					} else {
						state = catchState;
						ba.setLastException(e);
					}
					;
				}
			}
		}
	}

	/**
	 * Handles a tap on an image field: shows the stored image, opens a select/delete menu, or
	 * takes a new photo, depending on edit mode and _mislog.
	 */
	public static class ResumableSub_CmsalImg extends BA.ResumableSub {
		public ResumableSub_CmsalImg(invg03 parent, erpcombobox _cob, String _mfields,
				boolean _mislog) {
			this.parent = parent;
			this._cob = _cob;
			this._mfields = _mfields;
			this._mislog = _mislog;
		}

		invg03 parent;
		erpcombobox _cob;
		String _mfields;
		boolean _mislog;
		Object[] _permissiongroup;
		int _permissioncount;
		int _permissionindex;
		String[] _args = null;
		PopupMenuWrapper _mmenu = null;
		MenuItemWrapper _mitem = null;
		String _selectlabel = "";
		String _deletelabel = "";
		RuntimePermissions _rp = null;
		String _permission = "";
		boolean _result = false;
		erppublic._ftypeparameter _mpara = null;
		boolean _resuboolean = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					switch (state) {
					case -1:
						parent.__c.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = 1;
						if (true)
							break;

					case 1:
						state = 51;
						catchState = 50;
						state = 3;
						if (true)
							break;
					case 3:
						state = 4;
						catchState = 50;
						;
						if (true)
							break;
					case 4:
						state = 9;
						// A byte exceeds 126 only at 127, so only that edit value refuses the
						// action.
						if (parent._m_isedit > Float.valueOf(126.0f)) {
							state = 6;
						}
						if (true)
							break;
					case 6:
						state = 9;
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 9:
						state = 10;
						;
						if (true)
							break;
					case 10:
						state = 25;
						// Outside edit mode, field CB038 only displays its image and never reaches
						// the menu or camera.
						if (parent._m_isedit == (float) 0 && _mfields.equals("CB038")) {
							state = 12;
						}
						if (true)
							break;
					case 12:
						state = 13;
						if (true)
							break;
					case 13:
						state = 24;
						// The image is shown only when the callback defines <eventname>_Click with
						// two parameters. Either way the sub completes with true.
						if (parent._xui.SubExists(ba, parent._mcallback, parent._meventname
								+ "_Click", 2)) {
							state = 15;
						}
						if (true)
							break;
					case 15:
						state = 16;
						_args = new String[3];
						Arrays.fill(_args, "");
						_args[0] = _mfields;
						// Joined with tabs, e.g. "CB038\t<CB001>\t". With an empty CB001 value
						// nothing is raised.
						_args[1] = parent._getobjectvalue("CB001", (byte) 0);
						_args[2] = "";
						if (true)
							break;
					case 16:
						state = 23;
						if (_args[1].length() > 0) {
							state = 18;
						}
						if (true)
							break;
					case 18:
						state = 19;
						if (true)
							break;
					case 19:
						// Wait while the toolbar title still shows the loading text
						state = 22;
						// Polls every 100 ms until the title no longer contains the loading text,
						// so the image request is raised only after loading finishes.
						if (parent._toolbar1._gettitel().indexOf("正在加载") > Float.valueOf(-1.0f)) {
							state = 21;
						}
						if (true)
							break;
					case 21:
						state = 19;
						Common.Sleep(ba, this, 100);
						this.state = 52;
						return;
					case 52:
						this.state = 19;
						if (true)
							break;
					case 22:
						state = 23;
						// Not awaited: the sub completes right after raising the event.
						parent.__c.CallSubNew3(
								ba,
								parent._mcallback,
								(Object) (parent._meventname + "_Click"),
								(Object) ("ShowImg"),
								(Object) (parent._erppublic._join(ba,
										(String[]) _args,
										(int) (0),
										(int) (-1),
										(String) ("\t"),
										(boolean) (false))));
						if (true)
							break;
					case 23:
						state = 24;
						;
						if (true)
							break;
					case 24:
						state = 25;
						parent.__c.ReturnFromResumableSub(this, true);
						return;
					case 25:
						state = 34;
						if (_mislog == true) {
							state = 27;
						}
						if (true)
							break;
					case 27:
						state = 28;
						_mmenu = new PopupMenuWrapper();
						_mitem = new MenuItemWrapper();
						// Menu clicks are raised as CmsalMenu events anchored on the combo box
						// view.
						_mmenu.Initialize(ba, "CmsalMenu", _cob._getbase().getObject());
						_selectlabel = "";
						_deletelabel = "";
						if (true)
							break;
					case 28:
						state = 33;
						// CB038 gets graphic labels; every other field gets photo labels.
						if (_mfields.equals("CB038")) {
							state = 30;
						} else {
							state = 32;
						}
						if (true)
							break;
					case 30:
						state = 33;
						_selectlabel = "选择图形";
						_deletelabel = "删除图形";
						if (true)
							break;
					case 32:
						state = 33;
						_selectlabel = "选择照片";
						_deletelabel = "删除照片";
						if (true)
							break;
					case 33:
						state = 34;
						// Item ids 0 and 1 tell the menu handler select from delete.
						_mitem = _mmenu.AddMenuItem(
								(int) (0),
								(CharSequence) (BA.ObjectToCharSequence(_selectlabel)),
								(Drawable) (parent.__c.Null));
						_mitem = _mmenu.AddMenuItem(
								(int) (1),
								(CharSequence) (BA.ObjectToCharSequence(_deletelabel)),
								(Drawable) (parent.__c.Null));
						// Completes with true as soon as the menu is shown, before the user picks
						// an item.
						_mmenu.Show();
						parent.__c.ReturnFromResumableSub(this, true);
						return;
					case 34:
						state = 35;
						_rp = new RuntimePermissions();
						if (true)
							break;
					case 35:
						// Ask the callback for each required permission in turn
						state = 42;
						// The camera path needs camera and storage; a denial completes with false
						// and stops further requests.
						_permissiongroup = new Object[] { "android.permission.CAMERA",
								"android.permission.WRITE_EXTERNAL_STORAGE" };
						_permissionindex = 0;
						_permissioncount = _permissiongroup.length;
						state = 53;
						if (true)
							break;
					case 53:
						this.state = 42;
						if (_permissionindex < _permissioncount) {
							this.state = 37;
							_permission = BA.ObjectToString(_permissiongroup[_permissionindex]);
						}
						if (true)
							break;

					case 37:
						state = 38;
						Common.WaitFor(
								"complete",
								ba,
								this,
								parent.__c.CallSubNew3(ba, parent._mcallback,
										parent._meventname + "_GetValue", "Permissions", _permission));
						this.state = 55;
						return;
					case 55:
						this.state = 38;
						_result = (Boolean) result[0];
						if (true)
							break;
					case 38:
						state = 41;
						if (_result == false) {
							state = 40;
						}
						if (true)
							break;
					case 40:
						state = 41;
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 41:
						this.state = 54;
						if (true)
							break;
					case 54:
						this.state = 53;
						_permissionindex++;
						if (true)
							break;
					case 42:
						state = 43;
						_mpara = new erppublic._ftypeparameter();
						_mpara.Initialize();
						_mpara.Para0 = _mfields;
						if (true)
							break;
					case 43:
						state = 48;
						if (_mfields.equals("CG002")) {
							state = 45;
						} else {
							state = 47;
						}
						if (true)
							break;
					case 45:
						state = 48;
						// Para1 is the file name derived from the CB001 value.
						_mpara.Para1 = parent._erppublic._checkfilenmae(ba,
								parent._getobjectvalue("CB001", (byte) 0));
						if (true)
							break;
					case 47:
						state = 48;
						_mpara.Para1 = parent._erppublic._checkfilenmae(ba,
								parent._getobjectvalue("CB001", (byte) 0));
						if (true)
							break;
					case 48:
						state = 51;
						Common.WaitFor(
								"complet",
								ba,
								this,
								parent.__c.CallSubNew3(ba, parent._mcallback, parent._meventname
										+ "_GetValue", "GetCameraImg", _mpara));
						this.state = 56;
						return;
					case 56:
						this.state = 51;
						_resuboolean = (Boolean) result[0];
						// Completes with true whatever the camera callback returned.
						parent.__c.ReturnFromResumableSub(this, true);
						return;
					case 50:
						this.state = 51;
						this.catchState = 0;
						;
						// Unlike cmdUpVideo, the exception here is not logged; the sub just
						// completes with false.
						parent.__c.ReturnFromResumableSub(this, false);
						return;
					case 51:
						this.state = -1;
						this.catchState = 0;
						;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					} else {
						state = catchState;
						ba.setLastException(e);
					}
					;
				}
			}
		}
	}
}
