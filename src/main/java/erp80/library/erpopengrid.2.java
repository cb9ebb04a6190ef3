package erp80.library;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;

public class erpopengrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _mbase = null;
	public boolean _mshowcheckbox = false;
	public CompoundButtonWrapper.CheckBoxWrapper _mcheckall = null;
	public ImageViewWrapper _mfilterimg = null;
	public PanelWrapper _mbottompan = null;
	public int _mleft = 0;
	public int _mtop = 0;
	public int _mwidth = 0;
	public int _mheight = 0;
	public erpminlistview _mlistview = null;
	public LabelWrapper _mtitel = null;
	public int _mdefaultcolor = 0;
	public ButtonWrapper _mbutton = null;
	public String _thewincaption = "";
	public PanelWrapper _mfilter = null;
	public CompoundButtonWrapper.CheckBoxWrapper _mfilterck = null;
	public EditTextWrapper _mfilteredt = null;
	public LabelWrapper _mselectlab = null;
	public PanelWrapper _mfilter5 = null;
	public int _mloadtop = 0;
	public int _thefieldstotal = 0;
	public String[] _showfieldsname = null;
	public String[] _showfieldstype = null;
	public int[] _showfieldswidth = null;
	public String[] _showfieldsdateformat = null;
	public InputDialog.CustomLayoutDialog _detailsdialog = null;
	public String _m_fieldsgridname = "";

	// Returns "N" (the SQL unicode literal prefix) when a character of the text has a negative code, otherwise "".
	public String _funcheckisunicode(String text) throws Exception {
		try {
			int last = text.length() - 1;
			int next;
			for (int pos = 0; pos <= last; pos = next) {
				next = pos + 1;
				if (Common.Asc(BA.ObjectToChar(text.substring(pos, next))) < 0) {
					return "N";
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _fungetobjfistname(String prefix, String objectName) throws Exception {
		try {
			// Names of the known modules are matched by their first six characters
			if ("_ACP_ACR_ADM_AMS_BOM_CMS_COP_CST_EPS_INV_LRP_MOC_MPS_PAL_PUR_SFC_"
					.indexOf("_" + erppublic._left(ba, objectName.toUpperCase(), 3) + "_") > -1) {
				return prefix + "_" + objectName.substring(0, 6) + "%";
			}
			String[] parts = Regex.Split("_", objectName);
			if (parts[0].length() > 3) {
				return prefix + "_" + parts[0] + "%";
			}
			return prefix + "_" + objectName;
		} catch (Exception e) {
			ba.setLastException(e);
			return prefix + "_" + objectName;
		}
	}

	public PanelWrapper _getbase() throws Exception {
		try {
			if (!_mbase.IsInitialized()) {
				_mbase.Initialize(ba, "");
				_mbase.setColor(_mdefaultcolor);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return _mbase;
	}

	// Strips date/time separators and cuts the result to the given length.
	public String _getdatie(String value, int maxLength) throws Exception {
		try {
			value = value.replace("-", "");
			value = value.replace(":", "");
			value = value.replace(".", "");
			value = value.replace(" ", "");
			int length = value.length();
			return value.substring(0, length <= maxLength ? length : maxLength);
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			return value;
		}
	}

	public String _getquerywhere() throws Exception {
		try {
			String searchText;
			if (_mfilterck.getChecked()) {
				searchText = _mfilteredt.getText();
			} else {
				searchText = "";
			}
			String quickWhere;
			if (searchText.length() > 0) {
				String escapedText = searchText.replace("'", "''");
				String[] words = Regex.Split(" ", escapedText);
				int lastWord = words.length - 1;
				quickWhere = "";
				for (int wordIndex = 0; wordIndex <= lastWord; wordIndex++) {
					if (words[wordIndex].length() > 0) {
						String unicodePrefix = _funcheckisunicode(words[wordIndex]);
						int lastField = _thefieldstotal;
						String wordWhere = "";
						for (int field = 0; field <= lastField; field++) {
							int bracketPos = _showfieldsname[field].indexOf(" [");
							String fieldName;
							if (bracketPos > -1) {
								fieldName = _showfieldsname[field].substring(0, bracketPos);
							} else {
								fieldName = _showfieldsname[field].indexOf(".") > -1 ? _showfieldsname[field]
										: _m_fieldsgridname + "." + _showfieldsname[field];
							}
							// Only text fields take part in the quick search
							if ("_C_H_R_V_".indexOf(_showfieldstype[field]) > -1) {
								wordWhere = wordWhere + " OR " + fieldName + " Like " + unicodePrefix + "'%" + words[wordIndex] + "%'";
							}
						}
						if (wordWhere.length() > 0) {
							wordWhere = "(" + wordWhere.substring(4);
						}
						if (wordWhere.length() > 0) {
							if (quickWhere.length() == 0) {
								quickWhere = wordWhere + ")";
							} else {
								quickWhere = quickWhere + " AND " + wordWhere + ")";
							}
						}
					}
				}
			} else {
				quickWhere = "";
			}
			String[] operators = {"%*%", "=", "<>", ">", ">=", "<", "<=", "*%", "%*", "IN", "!", "-"};
			String filterWhere = "";
			// Each filter row holds four views: check box, field combo, operator combo and value combo
			for (int row = 0; row <= 19; row += 4) {
				if (((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(),
						(CheckBox) _mfilter5.GetView(row).getObject())).getChecked()) {
					int field = ((erpcombobox) _mfilter5.GetView(row + 1).getTag())._getselectedindex();
					if (field > -1) {
						int bracketPos = _showfieldsname[field].indexOf(" [");
						String fieldName;
						if (bracketPos > -1) {
							fieldName = _showfieldsname[field].substring(0, bracketPos);
						} else if (_showfieldsname[field].indexOf(".") > -1) {
							fieldName = _showfieldsname[field];
						} else {
							fieldName = _m_fieldsgridname + "." + _showfieldsname[field];
						}
						String quote;
						if ("_B_J_L_N_S_T_U_G_".indexOf(_showfieldstype[field]) > 0) {
							quote = "";
						} else {
							quote = "'";
						}
						String value = ((erpcombobox) _mfilter5.GetView(row + 3).getTag())._gettext();
						if (value != null) {
							value = value.replace("'", "''");
						}
						int operator = ((erpcombobox) _mfilter5.GetView(row + 2).getTag())._getselectedindex();
						if (operator == -1) {
							operator = 0;
						}
						// Date fields are compared on their leading digits only
						if ("_D_E_".indexOf(_showfieldstype[field]) > -1) {
							if (operator == 11) {
								String[] range = Regex.Split("-", value + "- ");
								range[0] = _getdatie(erppublic._formatdate(ba, erppublic._switchdate(ba, range[0]),
										_showfieldsdateformat[field], "", ""), _showfieldswidth[field]);
								range[1] = _getdatie(erppublic._formatdate(ba, erppublic._switchdate(ba, range[1]),
										_showfieldsdateformat[field], "", ""), _showfieldswidth[field]);
								value = range[0] + "-" + range[1];
								fieldName = "LEFT(" + fieldName + "," + BA.NumberToString(range[0].length()) + ")";
							} else {
								if (_showfieldsdateformat[field].length() > 0) {
									value = _getdatie(erppublic._formatdate(ba, erppublic._switchdate(ba, value),
											_showfieldsdateformat[field], "", ""), _showfieldswidth[field]);
								} else {
									value = _getdatie(value, _showfieldswidth[field]);
								}
								fieldName = "LEFT(" + fieldName + "," + BA.NumberToString(value.length()) + ")";
							}
						}
						if (operator != 0) {
							switch (operator) {
								case 7:
									filterWhere = filterWhere + " AND " + fieldName + " Like N'" + value + "%'";
									break;
								case 8:
									filterWhere = filterWhere + " AND " + fieldName + " Like N'%" + value + "'";
									break;
								case 9:
									filterWhere = filterWhere + " AND " + fieldName + " IN("
											+ (quote.length() > 0 ? quote + value.replace(",", quote + "," + quote) : _sqlliterallist(value, quote)) + ")";
									break;
								case 10:
									filterWhere = filterWhere + " AND " + fieldName + " Not Like N'%" + value + "%'";
									break;
								case 11:
									{
										String[] range = Regex.Split("-", value + "- ");
										filterWhere = filterWhere + " AND " + fieldName + " BETWEEN " + _sqlliteral(range[0], quote) + " AND "
												+ _sqlliteral(range[1], quote);
										break;
									}
								default:
									filterWhere = filterWhere + " AND " + fieldName + operators[operator] + _sqlliteral(value, quote);
									break;
							}
						} else {
							filterWhere = filterWhere + " AND " + fieldName + " Like N'%" + value + "%'";
						}
					}
				}
			}
			if (quickWhere.length() > 0) {
				if (filterWhere.length() > 0) {
					return "(" + quickWhere + ")" + filterWhere;
				}
				return "(" + quickWhere + ")";
			}
			if (filterWhere.length() > 0) {
				return filterWhere.substring(5);
			}
			return "";
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			return "";
		}
	}

	// Writes a filter value as it stands when the field takes it unquoted and it is a plain number, otherwise as a quoted string.
	private String _sqlliteral(String value, String quote) {
		if (quote.length() == 0 && (value == null || !value.matches("\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)\\s*"))) {
			return "'" + (value == null ? "" : value) + "'";
		}
		return quote + value + quote;
	}

	private String _sqlliterallist(String value, String quote) {
		String[] items = value.split(",", -1);
		StringBuilder list = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (i > 0) {
				list.append(",");
			}
			list.append(_sqlliteral(items[i], quote));
		}
		return list.toString();
	}

	public Common.ResumableSubWrapper _getselectwhere(boolean flag) throws Exception {
		ResumableSub_GetSelectWhere where = new ResumableSub_GetSelectWhere(this, flag);
		where.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), where);
	}

	public void _hidefilter() throws Exception {
		new ResumableSub_HideFilter(this).resume(ba, null);
	}

	public String _initialize(BA ba, Object callback, String eventName) throws Exception {
		innerInitialize(ba);
		_meventname = eventName;
		_mcallback = callback;
		// White
		_mdefaultcolor = -1;
		return "";
	}

	public String _initpopup() throws Exception {
		try {
			if (!_mbase.IsInitialized()) {
				_mbase.Initialize(ba, "");
			}
			if (_mwidth == 0) {
				_mleft = 0;
				_mtop = 0;
				_mwidth = _mbase.getWidth();
				_mheight = _mbase.getHeight();
			}
			if (_mbottompan.IsInitialized()) {
				return "";
			}
			_mlistview._initialize(ba, this, "mListView", Common.Null);
			_mtitel.Initialize(ba, "");
			_mtitel.setText(BA.ObjectToCharSequence(_thewincaption));
			_mtitel.setGravity(16);
			_mtitel.setTextSize(erppublic._fontzoom * 20.0F);
			_mtitel.setTextColor(-16777216);
			int titleWidth = _mwidth - _mloadtop - Common.DipToCurrent(55);
			_mbase.AddView(_mtitel.getObject(), Common.DipToCurrent(60), 0, titleWidth, _mloadtop);
			ImageViewWrapper backImage = new ImageViewWrapper();
			backImage.Initialize(ba, "labToolBar2");
			backImage.Initialize(ba, "");
			backImage.setGravity(119);
			backImage.setBitmap(erppublic._getbmpfromxml(ba, "ic_arrow_back_white_24dp").getObject());
			_mbase.AddView(backImage.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(3),
					Common.DipToCurrent(30), Common.DipToCurrent(30));
			LabelWrapper closeLabel = new LabelWrapper();
			closeLabel.Initialize(ba, "labToolBar1");
			closeLabel.setGravity(Bit.Or(80, 17));
			closeLabel.setTextSize(erppublic._fontzoom * 12.0F);
			closeLabel.setTextColor(-16777216);
			closeLabel.setText(BA.ObjectToCharSequence("\u8fd4\u56de"));
			closeLabel.setTag("Close");
			_mbase.AddView(closeLabel.getObject(), 0, 0, Common.DipToCurrent(50), Common.DipToCurrent(47));
			int filterLeft = _mwidth - _mloadtop - Common.DipToCurrent(5);
			LabelWrapper filterLabel = new LabelWrapper();
			filterLabel.Initialize(ba, "labToolBar1");
			filterLabel.setGravity(Bit.Or(80, 17));
			filterLabel.setTextSize(erppublic._fontzoom * 12.0F);
			filterLabel.setTextColor(-16777216);
			filterLabel.setText(BA.ObjectToCharSequence("\u67e5\u627e"));
			filterLabel.setTag("Filter");
			_mbase.AddView(filterLabel.getObject(), filterLeft, 0, Common.DipToCurrent(50), Common.DipToCurrent(47));
			_mfilterimg.Initialize(ba, "");
			_mfilterimg.setGravity(119);
			_mbase.AddView(_mfilterimg.getObject(), filterLeft + Common.DipToCurrent(10), Common.DipToCurrent(3),
					Common.DipToCurrent(30), Common.DipToCurrent(30));
			int listTop = _mloadtop;
			_mbase.AddView(_mlistview._getbase().getObject(), 0, listTop, _mwidth, _mheight - listTop - _mloadtop);
			_mlistview._show();
			int listBottom = listTop + _mlistview._getheight();
			// Separator lines above and below the list
			CanvasWrapper canvas = new CanvasWrapper();
			canvas.Initialize(_mbase.getObject());
			float headerLineY = _mloadtop - 1;
			canvas.DrawLine(0.0F, headerLineY, _mwidth, headerLineY, Colors.RGB(230, 230, 230), 1.0F);
			float listLineY = listBottom;
			canvas.DrawLine(0.0F, listLineY, _mwidth, listLineY, Colors.RGB(230, 230, 230), 1.0F);
			int bottomTop = listBottom + 1;
			_mbottompan.Initialize(ba, "");
			_mbutton.Initialize(ba, "but2");
			_mbutton.setTextSize(20.0F);
			_mbutton.setTextColor(Colors.RGB(13, 178, 172));
			erppublic._setbuttontintlist(ba, _mbutton, Colors.RGB(220, 220, 220), Colors.RGB(228, 255, 253), 0, 0, 0, -1,
					Colors.RGB(50, 130, 246));
			if (!_mshowcheckbox) {
				_mbutton.setText(BA.ObjectToCharSequence("\u53d6\u6d88"));
				_mbottompan.AddView(_mbutton.getObject(), 0, 0, _mwidth, _mloadtop);
			} else {
				int halfWidth = (int) (_mwidth / 2.0);
				_mcheckall.Initialize(ba, "chkAll");
				_mbottompan.AddView(_mcheckall.getObject(), 0, 0, Common.DipToCurrent(100), _mloadtop);
				_mcheckall.setGravity(16);
				_mcheckall.setTextSize(erppublic._fontzoom * 15.0F);
				_mcheckall.setText(BA.ObjectToCharSequence("\u5168\u9009"));
				_mcheckall.setTextColor(-16777216);
				_mselectlab.Initialize(ba, "");
				_mselectlab.setTextColor(-12303292);
				_mselectlab.setTextSize(erppublic._fontzoom * 15.0F);
				_mselectlab.setGravity(16);
				_mselectlab.setTag(0);
				_mbottompan.AddView(_mselectlab.getObject(), Common.DipToCurrent(100), 0, halfWidth - Common.DipToCurrent(100),
						_mloadtop);
				_mbutton.setText(BA.ObjectToCharSequence("\u786e\u5b9a"));
				_mbottompan.AddView(_mbutton.getObject(), halfWidth, 0, halfWidth, _mloadtop);
			}
			_mbase.AddView(_mbottompan.getObject(), 0, bottomTop, _mwidth, _mloadtop);
			return "";
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
			return "";
		}
	}

	public String _labtoolbar1_click() throws Exception {
		try {
			LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
					(TextView) Common.Sender(ba));
			switch (BA.switchObjectToInt(label.getTag(), "Filter", "Back", "OK", "Close")) {
				case 0:
					{
						ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
								(View) label.getObject());
						erppublic._tocoloranimated(ba, view, -1, Colors.RGB(237, 237, 237));
						_showfilter();
						break;
					}
				case 1:
					_mfilter.setVisible(false);
					break;
				case 2:
					_mfilter.setVisible(false);
					_fastquery();
					break;
				case 3:
					_detailsdialog.CloseDialog(ba, -3);
					break;
			}
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		return "";
	}

	public String _menu_closed() throws Exception {
		try {
			PanelWrapper itemPanel = _mlistview._getitempanel(_mlistview._getselecteditem());
			// The menu is the last view added to the selected item panel
			((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
					(ViewGroup) itemPanel.GetView(itemPanel.getNumberOfViews() - 1).getObject())).RemoveView();
		} catch (Exception e) {
			ba.setLastException(e);
			erppublic._logerror2(ba, Common.LastException(ba));
		}
		Common.LogImpl("39452686", "menu_colose", 0);
		return "";
	}
}
