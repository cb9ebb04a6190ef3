package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import java.util.Arrays;

public class sfct07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public long _mwidth = 0L;
	public long _mheight = 0L;
	public List _m_objary = null;
	public Map _mobject = null;
	public String[] _mgridary = null;
	public String[] _mtopspace = null;
	public String _m_programid = "";
	public String[] _m_arylimit = null;
	public byte _m_isexpansion = 0;
	public byte _m_selectgrid = 0;

	// Builds the scrollable page: one caption and combo box per entry of _m_objary,
	// then a header bar with three tab labels and an expansion toggle, then the three grids.
	public ScrollViewWrapper _createpage(int inTag, int inBGColor, boolean blnInitlialize) throws Exception {
		// An empty _m_objary leaves this empty array in place, so the parse of fields[35] after
		// the loop throws and the catch returns a partly built scroll view.
		String[] fields = new String[0];
		Arrays.fill(fields, "");
		LabelWrapper label = new LabelWrapper();
		ScrollViewWrapper scrollView = new ScrollViewWrapper();
		double scale = Common.GetDeviceLayoutValues(this.ba).Scale;
		try {
			if (blnInitlialize) {
				// When false, the map from an earlier build is kept, so the views must be added in
				// the same order for its stored indices to stay valid.
				_mobject.Initialize();
			}
			scrollView.Initialize2(this.ba, inBGColor, "ScrollView1");
			scrollView.setColor(Colors.White);
			PanelWrapper page = new PanelWrapper();
			page.Initialize(this.ba, "");
			page.setTag(inTag);
			scrollView.getPanel().AddView(page.getObject(), 0, 0, (int) _mwidth, (int) _mheight);
			int top = (int) (Double.parseDouble(_mtopspace[0]) * scale);
			int fontSize = (int) (erppublic._fontzoom * 15.0F);
			int lastIndex = _m_objary.getSize() - 1;
			int rowHeight = 0;
			int nextLeft = 0;
			// Counts children of page in insertion order, so each value put in _mobject is that
			// view's position among page's children.
			int viewIndex = -1;
			for (int index = 0; index <= lastIndex; index++) {
				// Tab-separated field definition: widths and gaps are ratios of _mwidth
				fields = Regex.Split("\t", BA.ObjectToString(_m_objary.Get(index)));
				rowHeight = (int) (Double.parseDouble(fields[4]) * scale);
				int left = (int) (_mwidth * Double.parseDouble(fields[31]));
				int captionWidth = (int) (_mwidth * Double.parseDouble(fields[2]));
				int captionGap = (int) (_mwidth * Double.parseDouble(fields[33]));
				int comboWidth = (int) (_mwidth * Double.parseDouble(fields[3]));
				int comboGap = (int) (_mwidth * Double.parseDouble(fields[34]));
				// A field continues the current line only if its offset, caption, combo and both
				// gaps fit after nextLeft. With _mwidth 1000, offset 0.02, caption 0.2, gap 0.01,
				// combo 0.3 and gap 0.02, the first field gives 550 and starts at 20. Its combo
				// sits at 230. A second such field would give 1100, so it wraps and starts at 20
				// again.
				long rowRight = nextLeft + captionWidth + comboWidth + left + captionGap + comboGap;
				if (rowRight <= _mwidth) {
					left = nextLeft + left;
				} else {
					// Does not fit on the current line: wrap to the next one
					top = (int) (top + rowHeight + Double.parseDouble(fields[35]) * scale);
				}
				if (captionWidth > 0) {
					label.Initialize(this.ba, "");
					page.AddView(label.getObject(), left, top, captionWidth, rowHeight);
					label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
					erppublic._getmaxfontsize2(this.ba, label, captionWidth, Common.DipToCurrent(40), fields[29],
							(float) fontSize, 0, (byte) (int) Double.parseDouble(fields[16]), (float) fontSize);
					label.setTextColor(Colors.Black);
					label.setText(BA.ObjectToCharSequence(fields[29]));
					viewIndex++;
					left = left + captionWidth + captionGap;
				}
				erpcombobox combo = new erpcombobox();
				// Dots become underscores in the combo's name, but _mobject is keyed by the
				// unchanged fields[0].
				combo._initialize(this.ba, this, fields[0].replace(".", "_"), true, scrollView.getObject());
				page.AddView(combo._getbase().getObject(), left, top, comboWidth, rowHeight);
				viewIndex++;
				nextLeft = left + comboWidth + comboGap;
				combo._setall(_m_programid, fontSize, fields, _m_arylimit[2]);
				if (blnInitlialize) {
					_mobject.Put(fields[0], viewIndex);
				}
			}
			// Uses the last field's height and gap, so the header sits just under the last line of
			// fields.
			int headerTop = (int) (top + rowHeight + Double.parseDouble(fields[35]) * scale);
			ImageViewWrapper image = new ImageViewWrapper();
			image.Initialize(this.ba, "");
			image.setGravity(Gravity.FILL);
			image.setTag("N");
			page.AddView(image.getObject(), (int) (_mwidth * 0.46), Common.DipToCurrent(245), Common.DipToCurrent(50),
					Common.DipToCurrent(50));
			// The image was added to page right after the last combo, so its index is one past
			// viewIndex.
			int approvedIndex = viewIndex + 1;
			if (blnInitlialize) {
				_mobject.Put("Approved", approvedIndex);
			}
			PanelWrapper header = new PanelWrapper();
			header.Initialize(this.ba, "");
			header.setColor(Colors.RGB(255, 249, 233));
			// Keeps the header's bottom at its natural position. It must be taken before headerTop
			// is overridden below, because the page height is set from this tag.
			header.setTag(Common.DipToCurrent(45) + headerTop);
			CSBuilder builder = new CSBuilder();
			int tabLeft = Common.DipToCurrent(5);
			// Leaves 120dip for the expansion toggle and 25dip of margin. Dividing by 3.1 leaves
			// room for the 5dip gaps, so 1000px at scale 1 gives tabs 275px wide.
			int tabWidth = (int) ((_mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 3.1);

			label.Initialize(this.ba, "Card");
			label.setTextColor(Colors.RGB(102, 102, 102));
			label.setTag("1SFCLP");
			builder.Initialize();
			erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0,
					Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
			label.setGravity(Gravity.CENTER);
			label.setTypeface(TypefaceWrapper.getFONTAWESOME());
			// The tab matching _m_selectgrid gets the red glyph and black text. The other tabs get
			// a gray glyph and dark gray text.
			if (_m_selectgrid == 0) {
				label.setText(BA.ObjectToCharSequence(builder.Color(Colors.Red)
						.Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black)
						.Append(BA.ObjectToCharSequence("\u660e\u7ec6\u8868")).PopAll().getObject()));
			} else {
				label.setText(BA.ObjectToCharSequence(builder.Color(Colors.LightGray)
						.Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray)
						.Append(BA.ObjectToCharSequence("\u660e\u7ec6\u8868")).PopAll().getObject()));
			}
			// The font size is computed from the text just set, so it fits the tab less 10dip of
			// padding.
			label.setTextSize(erppublic._getmaxfontsize(this.ba, tabWidth - Common.DipToCurrent(10),
					Common.DipToCurrent(35), label.getText(), erppublic._fontzoom * 15.0F, 0, (byte) 0,
					erppublic._fontzoom * 17.0F));
			header.AddView(label.getObject(), tabLeft, Common.DipToCurrent(5), tabWidth, Common.DipToCurrent(35));
			tabLeft = tabLeft + tabWidth + Common.DipToCurrent(5);

			label.Initialize(this.ba, "Card");
			label.setTextColor(Colors.RGB(102, 102, 102));
			label.setTag("0SFCLQ");
			builder.Initialize();
			erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0,
					Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
			label.setGravity(Gravity.CENTER);
			label.setTypeface(TypefaceWrapper.getFONTAWESOME());
			if (_m_selectgrid == 1) {
				label.setText(BA.ObjectToCharSequence(builder.Color(Colors.Red)
						.Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black)
						.Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
			} else {
				label.setText(BA.ObjectToCharSequence(builder.Color(Colors.LightGray)
						.Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray)
						.Append(BA.ObjectToCharSequence("\u7edf\u8ba1\u8868")).PopAll().getObject()));
			}
			label.setTextSize(erppublic._getmaxfontsize(this.ba, tabWidth - Common.DipToCurrent(10),
					Common.DipToCurrent(35), label.getText(), erppublic._fontzoom * 15.0F, 0, (byte) 0,
					erppublic._fontzoom * 17.0F));
			header.AddView(label.getObject(), tabLeft, Common.DipToCurrent(5), tabWidth, Common.DipToCurrent(35));
			tabLeft = tabLeft + tabWidth + Common.DipToCurrent(5);

			label.Initialize(this.ba, "Card");
			label.setTextColor(Colors.RGB(102, 102, 102));
			label.setTag("0SFCLR");
			builder.Initialize();
			erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0,
					Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
			label.setGravity(Gravity.CENTER);
			label.setTypeface(TypefaceWrapper.getFONTAWESOME());
			if (_m_selectgrid == 2) {
				label.setText(BA.ObjectToCharSequence(builder.Color(Colors.Red)
						.Append(BA.ObjectToCharSequence(Common.Chr(61842))).Color(Colors.Black)
						.Append(BA.ObjectToCharSequence("\u6765\u6599\u8868")).PopAll().getObject()));
			} else {
				label.setText(BA.ObjectToCharSequence(builder.Color(Colors.LightGray)
						.Append(BA.ObjectToCharSequence(Common.Chr(61915))).Color(Colors.DarkGray)
						.Append(BA.ObjectToCharSequence("\u6765\u6599\u8868")).PopAll().getObject()));
			}
			label.setTextSize(erppublic._getmaxfontsize(this.ba, tabWidth - Common.DipToCurrent(10),
					Common.DipToCurrent(35), label.getText(), erppublic._fontzoom * 15.0F, 0, (byte) 0,
					erppublic._fontzoom * 17.0F));
			header.AddView(label.getObject(), tabLeft, Common.DipToCurrent(5), tabWidth, Common.DipToCurrent(35));
			tabLeft = tabLeft + tabWidth + Common.DipToCurrent(5);

			int expandLeft = (int) (_mwidth - Common.DipToCurrent(120));
			int expandWidth = Common.DipToCurrent(90);
			label.Initialize(this.ba, "Expansion");
			label.setTextColor(Colors.RGB(102, 102, 102));
			label.setText(BA.ObjectToCharSequence("\u5c55\u5f00\u66f4\u591a\u4fe1\u606f"));
			erppublic._setlabeltintlist(this.ba, label, Colors.DarkGray, 0, Common.DipToCurrent(5), 0, 0,
					Colors.LightGray, Colors.ARGB(100, 50, 130, 246));
			label.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
			label.setTextSize(erppublic._getmaxfontsize(this.ba, expandWidth, Common.DipToCurrent(45),
					label.getText(), 15.0F, 0, (byte) 0, 17.0F));
			header.AddView(label.getObject(), expandLeft, 0, expandWidth, Common.DipToCurrent(45));
			image.Initialize(this.ba, "");
			image.setGravity(Gravity.FILL);
			image.setBitmap(erppublic._getbmpfromxml(this.ba, "image_down_arrow_tiny").getObject());
			header.AddView(image.getObject(), expandLeft + expandWidth, Common.DipToCurrent(10),
					Common.DipToCurrent(30), Common.DipToCurrent(30));

			// A value of 0 pins the header at _mtopspace[1] and 2 pins it to the top. Any other
			// value keeps it under the fields.
			if (_m_isexpansion == 0) {
				headerTop = (int) (Double.parseDouble(_mtopspace[1]) * scale);
			} else if (_m_isexpansion == 2) {
				headerTop = 0;
			}
			page.AddView(header.getObject(), 0, headerTop, (int) _mwidth, Common.DipToCurrent(45));
			CanvasWrapper canvas = new CanvasWrapper();
			canvas.Initialize(header.getObject());
			// Draws a 1dip gray rule along the header's top edge.
			canvas.DrawLine(0.0F, 0.0F, (float) _mwidth, 0.0F, Colors.RGB(221, 221, 221), Common.DipToCurrent(1));
			// Counts the image and the header, so "Expansion" maps to the header's index in page.
			viewIndex += 2;
			if (blnInitlialize) {
				_mobject.Put("Expansion", viewIndex);
			}
			int gridTop = headerTop + Common.DipToCurrent(45);
			// The page is cut at the header's natural bottom, whatever headerTop became.
			page.setHeight((int) BA.ObjectToNumber(header.getTag()));

			PanelWrapper gridPanel = new PanelWrapper();
			gridPanel.Initialize(this.ba, "GridPan");
			// The grid area is the view height less 145dip and is shared by all three grids.
			int gridHeight = (int) (_mheight - Common.DipToCurrent(100) - Common.DipToCurrent(45));

			erpgrid detailGrid = new erpgrid();
			// All three grids occupy the same rectangle. Only the one matching _m_selectgrid stays
			// visible.
			detailGrid._initialize(this.ba, this, "SFCLP", true, scrollView.getObject());
			gridPanel.AddView(detailGrid._getbase().getObject(), 0, 0, (int) _mwidth, gridHeight);
			if (_m_selectgrid != 0) {
				detailGrid._setvisible(false);
			}
			detailGrid._setloadmoldtype((byte) 11);
			// Redraw stays off while the grid is set up and is turned back on once setup is done.
			detailGrid._setredraw(false);
			// Detail columns come from _mgridary 1 to 18 and 22. The summary grid uses 31 to 48
			// and 52, so _mgridary needs at least 53 entries.
			detailGrid._readgrid(_m_programid, "SFCLP", _mgridary[1], _mgridary[2], _mgridary[3], _mgridary[4],
					_mgridary[5], _mgridary[6], _mgridary[7], _mgridary[8], _mgridary[9], _mgridary[10],
					_mgridary[11], _mgridary[12], _mgridary[13], _mgridary[14], _mgridary[15], _mgridary[16],
					_mgridary[17], _mgridary[18], _mgridary[22]);
			detailGrid._ccolwidth = Common.DipToCurrent(65);
			detailGrid._setrows(2);
			detailGrid._tag3 = true;
			detailGrid._setredraw(true);

			erpgrid summaryGrid = new erpgrid();
			summaryGrid._initialize(this.ba, this, "SFCLQ", true, scrollView.getObject());
			gridPanel.AddView(summaryGrid._getbase().getObject(), 0, 0, (int) _mwidth, gridHeight);
			if (_m_selectgrid != 1) {
				summaryGrid._setvisible(false);
			}
			summaryGrid._setloadmoldtype((byte) 11);
			summaryGrid._setredraw(false);
			summaryGrid._readgrid(_m_programid, "SFCLQ", _mgridary[31], _mgridary[32], _mgridary[33], _mgridary[34],
					_mgridary[35], _mgridary[36], _mgridary[37], _mgridary[38], _mgridary[39], _mgridary[40],
					_mgridary[41], _mgridary[42], _mgridary[43], _mgridary[44], _mgridary[45], _mgridary[46],
					_mgridary[47], _mgridary[48], _mgridary[52]);
			summaryGrid._ccolwidth = Common.DipToCurrent(65);
			summaryGrid._setrows(2);
			summaryGrid._tag3 = true;
			summaryGrid._setredraw(true);

			erpgrid materialGrid = new erpgrid();
			materialGrid._initialize(this.ba, this, "SFCLR", true, scrollView.getObject());
			gridPanel.AddView(materialGrid._getbase().getObject(), 0, 0, (int) _mwidth, gridHeight);
			if (_m_selectgrid != 2) {
				materialGrid._setvisible(false);
			}
			materialGrid._setloadmoldtype((byte) 11);
			materialGrid._setredraw(false);
			materialGrid._setcols(5);
			// The material grid is built locally with five columns and one header row.
			materialGrid._addrow(new String[]{"No", "\u989c\u8272", "\u5c3a\u7801", "\u90e8\u4f4d",
					"\u5df2\u540a\u603b\u6570"});
			materialGrid._colwidth(0, new double[]{Common.DipToCurrent(30), Common.DipToCurrent(60),
					Common.DipToCurrent(60), Common.DipToCurrent(65)});
			materialGrid._setfixedrows(1);
			materialGrid._setfixedcols(5);
			// With one row and one fixed row, the grid holds only its header until rows are added.
			materialGrid._setrows(1);
			materialGrid._ccolwidth = Common.DipToCurrent(65);
			materialGrid._setmoldno("SFCT07");
			materialGrid._setgridname("SFCLR");
			materialGrid._tag3 = true;
			materialGrid._setredraw(true);

			scrollView.getPanel().AddView(gridPanel.getObject(), 0, gridTop, (int) _mwidth, gridHeight);
			// The scroll content ends at the grids' bottom, so the whole grid area can be scrolled
			// into view.
			scrollView.getPanel().setHeight(gridTop + gridHeight);
			return scrollView;
		} catch (Exception e) {
			// Any failure is logged and the scroll view is still returned, possibly with only some
			// of its views added.
			this.ba.setLastException(e);
			erppublic._logerror2(this.ba, Common.LastException(this.ba));
			return scrollView;
		}
	}
}
