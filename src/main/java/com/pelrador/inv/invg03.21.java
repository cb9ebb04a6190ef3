package com.pelrador.inv;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;
import java.util.Arrays;

/*
 * Resumable routines for the cell run-code of the detail grid and for the double-click on a
 * document row, which either opens the stored document or deletes it.
 */
public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public erptoolbar _toolbar1 = null;
	public PanelWrapper _svp2 = null;
	/**
	 * Nonzero means edit mode, where a double-click on a document row does nothing.
	 */
	public byte _m_isedit = 0;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	/**
	 * Cell run-code for the detail grid. It returns True normally, and False when an exception was
	 * logged.
	 */
	public static class ResumableSub_INVCD_CellRunCode extends BA.ResumableSub {
		public ResumableSub_INVCD_CellRunCode(invg03 parent,
				erppublic._ftypecells _cell, erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cell = _cell;
			this._cancel = _cancel;
		}

		invg03 parent;
		erppublic._ftypecells _cell;
		erppublic._ftypecancel _cancel;
		erpgrid _mgrid = null;
		boolean _resuboolean = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			// Each WaitFor or Sleep saves the next state and returns, and resume is called again
			// with the result in result[0].
			while (true) {
				try {
					switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;

					case 0:
						state = 1;
						_mgrid = new erpgrid();
						break;

					case 1:
						state = 10;
						// From here on any exception goes to state 9, which logs it and returns
						// False.
						this.catchState = 9;
						state = 3;
						break;

					case 3:
						state = 4;
						this.catchState = 9;
						_mgrid = (erpgrid) (parent._svp2.GetView((int) (0)).getTag());
						break;

					case 4:
						state = 7;
						// only the document column opens the item picker
						if (_mgrid._getfieldsname(_cell.Col).equals("CD002")) {
							state = 6;
						}
						break;

					case 6:
						state = 7;
						// The cancel flag is set before the picker opens.
						_cancel.IsCancel = Common.True;
						Common.WaitFor("complete", ba, this, parent._mselectitem(_cell.Row, ""));
						this.state = 11;
						return;
					case 7:
						state = 10;
						Common.ReturnFromResumableSub(this, Common.True);
						return;
					case 9:
						state = 10;
						this.catchState = 0;
						erppublic._logerror2(ba, Common.LastException(ba));
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 10:
						state = -1;
						this.catchState = 0;
						break;
					case 11:
						// Whatever the picker returns, the routine goes on to return True.
						state = 7;
						_resuboolean = (Boolean) (result[0]);
						break;
					}
				} catch (Exception e) {
					// catchState 0 means no handler is active, so the exception propagates.
					// Otherwise control moves to the handler state, and the exception is kept for
					// LastException.
					if (catchState == 0)
						throw e;
					else
						state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Handles a double-click on a document row. Outside edit mode it offers to view or delete.
	 * Viewing loads the stored data, decodes and decompresses it, picks a MIME type from the
	 * extension and passes everything to the callback.
	 */
	public static class ResumableSub_INVCG_CellDoubleClick extends BA.ResumableSub {
		public ResumableSub_INVCG_CellDoubleClick(invg03 parent,
				erppublic._ftypecells _cell, erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cell = _cell;
			this._cancel = _cancel;
		}

		invg03 parent;
		erppublic._ftypecells _cell;
		erppublic._ftypecancel _cancel;
		erprun _run = null;
		erpgrid _mgrid = null;
		String[] _c = null;
		String _a = "";
		String _mname = "";
		int _answer = 0;
		String _resustr = "";
		boolean _resuboolean = false;
		anywheresoftware.b4a.objects.collections.List _listrs = null;
		int _j = 0;
		anywheresoftware.b4a.objects.collections.Map _temprs = null;
		anywheresoftware.b4a.objects.StringUtils _su = null;
		byte[] _buffer = null;
		anywheresoftware.b4a.agraham.byteconverter.ByteConverter _byteconv = null;
		anywheresoftware.b4a.randomaccessfile.CompressedStreams _compress = null;
		byte[] _d = null;
		anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
		String _filetype = "";
		String _mopentype = "";
		int _mindex = 0;
		Object[] _sendary = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						break;
					case 1:
						// nothing happens while the screen is in edit mode
						state = 6;
						if (parent._m_isedit != 0) {
							state = 3;
						}
						break;
					case 3:
						// Leaves without signalling completion.
						state = 6;
						return;

					case 6:
						state = 7;
						break;
					case 7:
						state = 103;
						this.catchState = 102;
						state = 9;
						break;
					case 9:
						state = 10;
						this.catchState = 102;
						_run = new erprun();
						// The document grid is the tag of child view 2. The cell run-code uses
						// view 0.
						_mgrid = (erpgrid) (parent._svp2.GetView((int) (2)).getTag());
						_c = new String[4];
						Arrays.fill(_c, "");
						_a = "";
						_mname = "";
						break;
					case 10:
						state = 100;
						// Row 0 and negative rows do nothing.
						if (_cell.Row > 0) {
							state = 12;
						}
						break;
					case 12:
						state = 13;
						_c[(int) (0)] = "INVCG";
						_c[(int) (1)] = "CG002";
						// This key is bound to CG001 in both the delete and the select.
						_c[(int) (2)] = parent._getobjectvalue("CB001", (byte) 0);
						_mname = _mgrid._text(_cell.Row, _mgrid._getfieldsindex("CG002"));
						_c[(int) (3)] = _mname;
						break;
					case 13:
						state = 16;
						// Without a document name there is nothing to open or delete, so a toast
						// asks for an upload first.
						if (_mname.length() == 0) {
							state = 15;
						}
						break;
					case 15:
						state = 16;
						parent._merp._toastmessageshow2("请先上传文档信息", Common.False);
						return;
					case 16:
						state = 17;
						// The positive answer, view only, is the default.
						_answer = parent._merp._positive;
						break;
					case 17:
						state = 36;
						if (parent._m_isedit == 0) {
							state = 19;
						}
						break;
					case 19:
						// ask whether to only view the document or to delete it
						state = 20;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("请按需选择相应操作:",
								"是否只是查看文档信息?", "只看文档", "放弃", "要删除文档",
								erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
						this.state = 104;
						return;
					case 20:
						state = 25;
						// The cancel button leaves without any action.
						if (_answer == parent._merp._cancel) {
							state = 22;
						}
						break;
					case 22:
						state = 25;
						return;
					case 25:
						state = 26;
						break;
					case 26:
						state = 35;
						// The negative button is "要删除文档"; it leads to a second confirmation before
						// anything is deleted.
						if (_answer == parent._merp._negative) {
							state = 28;
						}
						break;
					case 28:
						state = 29;
						Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(
								erppublic._strformat(ba, "确定要删除 {0} 文档吗!", _c[(int) (3)]),
								"是否删除以下所选文档?", "点错了(不要删除)", "", "确定要删除",
								erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
						this.state = 105;
						return;
					case 29:
						state = 34;
						// the positive button means "do not delete"
						if (_answer == parent._merp._positive) {
							state = 31;
						}
						break;
					case 31:
						state = 34;
						return;
					case 34:
						state = 35;
						_run._initialize(ba);
						// Parameters are tab-prefixed in the order @0, @1. Example: key K and name
						// a.pdf give "\tK\ta.pdf".
						Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (2),
								"DELETE FROM INVCG WHERE CG001=@0 AND CG002=@1", "\t" + _c[(int) (2)] + "\t" + _c[(int) (3)]));
						this.state = 106;
						return;
					case 35:
						state = 36;
						break;
					case 36:
						// wait until the toolbar no longer shows the loading title
						state = 39;
						// This polls every 100 ms with no limit until the title drops the loading
						// text.
						if (parent._toolbar1._gettitel().indexOf("正在加载") > -1) {
							state = 38;
						}
						break;
					case 38:
						state = 36;
						Common.Sleep(ba, this, (int) (100));
						// Resuming at 108 goes back to state 36 to check the title again.
						this.state = 108;
						return;
					case 39:
						state = 40;
						_run._initialize(ba);
						Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
								"SELECT CG007 FROM INVCG WHERE CG001=@0 AND CG002=@1", "\t" + _c[(int) (2)] + "\t" + _c[(int) (3)]));
						this.state = 109;
						return;
					case 40:
						// the first row of the result holds no data
						state = 43;
						// With fewer than two rows there is no stored record, and the routine ends
						// with no message. From here on _j is reused for the byte count.
						if (_j < 2) {
							state = 42;
						}
						break;
					case 42:
						state = 43;
						return;
					case 43:
						state = 44;
						_temprs = new anywheresoftware.b4a.objects.collections.Map();
						_temprs = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper
								.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
										(java.util.Map) (_listrs.Get(1))));
						_a = BA.ObjectToString(_temprs.Get((Object) ("0")));
						break;
					case 44:
						state = 47;
						// An empty value or the literal text "Null" means no content is stored,
						// and nothing is opened.
						if (_a.length() == 0 || _a.equals("Null")) {
							state = 46;
						}
						break;
					case 46:
						state = 47;
						return;
					case 47:
						state = 48;
						_su = new anywheresoftware.b4a.objects.StringUtils();
						_buffer = _su.DecodeBase64(_a);
						_byteconv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
						_compress = new anywheresoftware.b4a.randomaccessfile.CompressedStreams();
						// the stored data starts with an 8-byte header before the zlib stream
						_j = _buffer.length - 8;
						_d = new byte[(int) (_j)];
						_byteconv.ArrayCopy(_buffer, (int) (8), _d, (int) (0), _d.length);
						_d = _compress.DecompressBytes(_d, "zlib");
						_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
						_in.InitializeFromBytesArray(_d, (int) (0), _d.length);
						_filetype = "";
						_mopentype = "";
						// The last dot is used, so "a.b.pdf" gives the type "PDF".
						_mindex = _mname.lastIndexOf(".");
						break;
					case 48:
						state = 53;
						if (_mindex > -1) {
							state = 50;
						} else {
							state = 52;
						}
						break;
					case 50:
						state = 53;
						_filetype = _mname.substring(_mindex + 1).toUpperCase();
						break;
					case 52:
						state = 53;
						// With no dot, the whole name is taken as the type.
						_filetype = _mname.toUpperCase();
						break;
					case 53:
						state = 54;
						// All ten slots start as plain objects, so no slot is null. Slot 0 stays a
						// plain object unless the type is in the first two groups.
						_sendary = new Object[(int) (10)];
						{
							int count = _sendary.length;
							for (int i = 0; i < count; i++) {
								_sendary[i] = new Object();
							}
						}
						break;
					case 54:
						state = 99;
						if ("_DST_DSB_DSZ_EXP_DAT_MST_SAS_TBF_PAT_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 56;
						} else if ("_JPG_JPEG_BMP_GIF_PNG_PCX_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 58;
						} else if ("_TAG_TIF_WMF_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 60;
						} else if ("_XLS_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 62;
						} else if ("_XLSX_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 64;
						} else if ("_DOC_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 66;
						} else if ("_DOCX_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 68;
						} else if ("_PPT_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 70;
						} else if ("_PPTX_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 72;
						} else if ("_TXT_INI_INF_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 74;
						} else if ("_XML_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 76;
						} else if ("_TXT_CFG_CSV_XONF_RC_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 78;
						} else if ("_HTM_HTML_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 80;
						} else if ("_PDF_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 82;
						} else if ("_MP3_WAV_AMR_MPEG_AAC_OGG_MIDI_WMV_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 84;
						} else if ("_MP4_AVI_MKV_RMVB_VOB_FLV_3GP_FLV_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 86;
						} else if ("_APK_HAP_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 88;
						} else if ("_EXE_COM_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 90;
						} else if ("_RAR_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 92;
						} else if ("_ZIP_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 94;
						} else if ("_Z_".indexOf("_" + _filetype.toUpperCase() + "_") > -1) {
							state = 96;
						} else
							state = 98;
						break;
					case 56:
						state = 99;
						// The first two groups set only slot 0 and leave the MIME type empty.
						_sendary[0] = Common.True;
						break;
					case 58:
						state = 99;
						_sendary[0] = Common.False;
						break;
					case 60:
						state = 99;
						_mopentype = "image/*";
						break;
					case 62:
						state = 99;
						_mopentype = "application/vnd.ms-excel application/x-excel";
						break;
					case 64:
						state = 99;
						_mopentype = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
						break;
					case 66:
						state = 99;
						_mopentype = "application/msword";
						break;
					case 68:
						state = 99;
						_mopentype = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
						break;
					case 70:
						state = 99;
						_mopentype = "application/vnd.ms-powerpoint";
						break;
					case 72:
						state = 99;
						_mopentype = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
						break;
					case 74:
						state = 99;
						_mopentype = "text/*";
						break;
					case 76:
						state = 99;
						_mopentype = "text/xml";
						break;
					case 78:
						state = 99;
						_mopentype = "text/plain";
						break;
					case 80:
						state = 99;
						_mopentype = "text/html";
						break;
					case 82:
						state = 99;
						_mopentype = "application/pdf";
						break;
					case 84:
						state = 99;
						_mopentype = "audio/*";
						break;
					case 86:
						state = 99;
						_mopentype = "video/*";
						break;
					case 88:
						state = 99;
						_mopentype = "application/vnd.android.package-archive";
						break;
					case 90:
						state = 99;
						_mopentype = "application/octet-stream";
						break;
					case 92:
						state = 99;
						_mopentype = "application/x-rar-compressed";
						break;
					case 94:
						state = 99;
						_mopentype = "application/zip";
						break;
					case 96:
						state = 99;
						_mopentype = "application/x-compress";
						break;
					case 98:
						state = 99;
						_mopentype = "*/*";
						break;
					case 99:
						state = 100;
						_sendary[1] = _mname;
						_sendary[2] = _filetype;
						_sendary[3] = _mopentype;
						_sendary[4] = Common.True;
						{
							Object[] x = _sendary;
							x[(int) (5)] = 4;
							_sendary = x;

						}
						{
							Object[] x = _sendary;
							x[(int) (6)] = _d;
							_sendary = x;
						}
						{
							Object[] x = _sendary;
							x[(int) (7)] = "";
							_sendary = x;
						}
						{
							Object[] x = _sendary;
							x[(int) (8)] = "";
							_sendary = x;
						}
						_sendary[9] = "";
						// hand the document to the caller so it can be opened
						anywheresoftware.b4a.keywords.Common.CallSubNew3(ba, parent._mcallback,
								parent._meventname + "_Click", "OpenFile", _sendary);
						break;
					case 100:
						state = 103;
						break;
					case 102:
						state = 103;
						this.catchState = 0;
						// Errors in the double-click are only logged. The user sees no message.
						Common.LogImpl("2162838", BA.ObjectToString(Common.LastException(ba)), 0);
						break;
					case 103:
						state = -1;
						this.catchState = 0;
						break;
					case 104:
						state = 20;
						_answer = (Integer) (result[0]);
						break;
					case 105:
						state = 29;
						_answer = (Integer) (result[0]);
						break;
					case 106:
						state = 35;
						_resustr = (String) (result[0]);
						parent._merp._toastmessageshow2(erppublic._strformat(ba, "共删除{0}条记录！", _resustr),
								Common.False);
						Common.WaitFor("complete", ba, this, parent._cmdrefresh());
						this.state = 107;
						return;
					case 107:
						state = 35;
						_resuboolean = (Boolean) (result[0]);
						// After a delete the routine ends here, so the deleted document is never
						// opened.
						return;
					case 108:
						state = 36;
						break;
					case 109:
						state = 40;
						_listrs = (anywheresoftware.b4a.objects.collections.List) (result[0]);
						_j = _listrs.getSize();
						break;
					}
				} catch (Exception e) {
					if (this.catchState == 0)
						throw e;
					else
						state = this.catchState;
					ba.setLastException(e);
				}
			}
		}
	}

}
