package com.pelrador.sfc;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import java.util.Arrays;

public class sfct03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public anywheresoftware.b4a.objects.PanelWrapper _mbase;
    public long _mleft;
    public long _mtop;
    public long _mwidth;
    public long _mheight;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _sv;
    /**
     * Each entry is one field as tab-separated columns; _createpage reads up to index 35.
     */
    public anywheresoftware.b4a.objects.collections.List _m_objary;
    /**
     * Maps each field id, plus "Expansion", to a child index in the field panel.
     */
    public anywheresoftware.b4a.objects.collections.Map _mobject;
    public String[] _mgridary;
    /**
     * Index 0 is the first row's top and index 1 the title bar's top in state 0, both in dip.
     */
    public String[] _mtopspace;
	public String _m_programid = "";
	public String[] _m_arylimit;
	/**
	 * Expansion state: 0 shows the basic fields, 1 all fields, 2 the title bar only. _expansion
	 * cycles it.
	 */
	public byte _m_isexpansion;
	public byte _m_selectgrid;
	
	/**
	 * Builds a new scroll view holding the field panel, with the title bar inside it, and the grid
	 * panel below. ptag becomes the field panel's tag. pparent is only the initial inner height
	 * and is replaced by the computed height at the end.
	 */
	public anywheresoftware.b4a.objects.ScrollViewWrapper _createpage(int ptag,int pparent,boolean pfirstcall) throws Exception{
		 String[] cols = new String[0];
            Arrays.fill(cols, "");

            anywheresoftware.b4a.objects.LabelWrapper lbl = new anywheresoftware.b4a.objects.LabelWrapper();
            anywheresoftware.b4a.objects.ScrollViewWrapper sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();

            double scale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues( this.ba).Scale;

            // Any exception is logged, and the scroll view is returned as far as it was built.
            try {
                if (pfirstcall) {
                    // Only the first call clears and refills _mobject with view indexes.
                    _mobject.Initialize();
                }

                 sv.Initialize2(this.ba,
                        pparent,
                        "ScrollView1");

                sv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);

                anywheresoftware.b4a.objects.PanelWrapper p1 = new anywheresoftware.b4a.objects.PanelWrapper();
                p1.Initialize(this.ba, "");
                p1.setTag(ptag);
                sv.getPanel().AddView((android.view.View) (p1.getObject()),
                        0,
                        0,
                        (int) (_mwidth),
                        (int) (_mheight));

                // The first row starts at _mtopspace[0] dip.
                int t1 = (int) (scale * Double.parseDouble(_mtopspace[0]));

                int fz = (int)(com.zenbelio.lib.erppublic._fontzoom*15);

                // t2: 当前行高；l2: 当前行中下一个字段的左边距；i: p1 中最后加入的视图序号
                int t2 = 0;
                int l2 = 0;
                int i = -1;
                for (int i2 = 0; i2 <= _m_objary.getSize() -1; i2++){
                    cols = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",
                            BA.ObjectToString(_m_objary.Get(i2)));

                    t2 = (int) (scale * Double.parseDouble(cols[4]));
                    int w2 = (int) (_mwidth * Double.parseDouble(cols[31]));

                    int w3 = (int) (_mwidth * Double.parseDouble(cols[2]));
                    int w4 = (int) (_mwidth * Double.parseDouble(cols[33]));
                    int w5 = (int) (_mwidth * Double.parseDouble(cols[3]));

                    int w6 = (int) (_mwidth * Double.parseDouble(cols[34]));

                    long svwidthcal = l2 + w3 + w5 +
                            w2 + w4 + w6;

                    // Example with _mwidth 1000 and fractions 0.02, 0.2, 0.01, 0.3, 0.02 in
                    // cols[31], cols[2], cols[33], cols[3], cols[34]. The field needs
                    // 20+200+10+300+20 = 550, so from l2 = 0 it fits. The caption goes at 20, the
                    // combobox at 230, and l2 ends at 550. The next such field would need 1100 and
                    // wraps.
                    if (svwidthcal <= _mwidth) {
                        l2 = (int) (l2 + w2);
                    } else {
                        // 当前行放不下，换到下一行
                        l2 = w2;
                        // A wrapped row advances by this field's own height t2 plus its gap
                        // cols[35], both in dip times scale.
                        t1 = (int) (t1 + t2 + (scale * Double.parseDouble(cols[35])));
                    }

                    // 字段标题，宽度为 0 时不显示
                    if (w3 > 0) {
                        lbl.Initialize(this.ba, "");

                        p1.AddView(lbl.getObject(), l2, t1,
                                w3, t2);
                        lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,
                                anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
                        com.zenbelio.lib.erppublic._getmaxfontsize2(this.ba,
                                lbl,
                                w3,
                                anywheresoftware.b4a.keywords.Common.DipToCurrent(40),

                                cols[29],
                                (float) (fz),
                                0,
                                (byte) (Double.parseDouble(cols[16])), (float) (fz));
                        lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);

                        lbl.setText(BA.ObjectToCharSequence(cols[29]));
                        i++;

                        l2 = l2 + w3 + w4;
                    }

                    erpcombobox cb = new erpcombobox();
                    // Dots in the field id become underscores for the combobox name; the _mobject
                    // key keeps the raw id.
                    cb._initialize(this.ba, this, cols[0].replace(".", "_"), true,
                            sv.getObject());

                    p1.AddView(cb._getbase().getObject(), l2,
                            t1,
                            w5,
                            (int) t2);

                    i++;

                    l2 = l2 + w5 + w6;

                    cb._setall(_m_programid,fz,cols,_m_arylimit[2]);

                    if (pfirstcall) {
                        // Maps the raw field id to the combobox's index among p1's children. i
                        // counts a caption only when w3 > 0, so indexes shift if p1 gets views in
                        // any other order. The map is filled only on the first call, so later
                        // calls must add the same views in the same order.
                        _mobject.Put(cols[0], (int) (i));
                    }
                }

                // 标题栏：产能明细表按钮、展开按钮和箭头
                t1 = (int) (t1 + t2 + (scale * Double.parseDouble(cols[35])));

                anywheresoftware.b4a.objects.ImageViewWrapper imgx = new anywheresoftware.b4a.objects.ImageViewWrapper();
                anywheresoftware.b4a.objects.PanelWrapper pn = new anywheresoftware.b4a.objects.PanelWrapper();
                pn.Initialize(this.ba, "");
                pn.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255, 249, 233));
                // The tag holds the title bar's bottom when it sits below every field. _expansion
                // reads it back as the fully expanded height of the field panel.
                pn.setTag(anywheresoftware.b4a.keywords.Common.DipToCurrent(45) + t1);

                CSBuilder cs = new CSBuilder();
                int startcol = Common.DipToCurrent(5);
                // With _mwidth 1080 and scale 3, (1080 - 360 - 75) / 1.2 gives 537 px for the
                // title label.
                int titlew = (int) ((double) (_mwidth - Common.DipToCurrent(120) - Common.DipToCurrent(25)) / 1.2);

                // Initialize gives lbl a new label each time, so earlier labels stay where they
                // were added. The title bar's children must keep this order: this label, the
                // expansion label, then the arrow, because _expansion reads them by index.
                lbl.Initialize(this.ba, "Card");
                lbl.setTextColor(Colors.RGB(102, 102, 102));
                cs.Initialize();
                erppublic._setlabeltintlist(this.ba,
                        lbl,
                        Colors.DarkGray,
                        0,
                        Common.DipToCurrent(5),
                        0,
                        0,
                        Colors.LightGray,
                        Colors.ARGB(100, 50, 130, 246));
                lbl.setGravity(Gravity.CENTER);
                lbl.setTypeface(TypefaceWrapper.getFONTAWESOME());
                lbl.setTextSize(erppublic._getmaxfontsize(this.ba,
                        titlew - Common.DipToCurrent(10),
                        Common.DipToCurrent(35),
                        lbl.getText(),
                        (float) (erppublic._fontzoom * 15),
                        0,
                        (byte) (0),
                        (float) (erppublic._fontzoom * 17)));
                if (_m_selectgrid == 0) {
                    lbl.setText(BA.ObjectToCharSequence(cs.Color(Colors.Red)
                            .Append(BA.ObjectToCharSequence(Common.Chr(61842)))
                            .Color(Colors.Black)
                            .Append(BA.ObjectToCharSequence("产能明细表")).PopAll().getObject()));
                } else {
                    lbl.setText(BA.ObjectToCharSequence(cs.Color(Colors.LightGray)
                            .Append(BA.ObjectToCharSequence(Common.Chr(61915)))
                            .Color(Colors.DarkGray)
                            .Append(BA.ObjectToCharSequence("产能明细表")).PopAll().getObject()));
                }
                lbl.setTag("1SFCLI");
                pn.AddView(lbl.getObject(), startcol, Common.DipToCurrent(5), titlew, Common.DipToCurrent(35));

                // The 90dip expansion label plus the 30dip arrow fill the 120dip kept at the right
                // edge exactly.
                int endcol=(int) (_mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent(120));
                int expw = Common.DipToCurrent(90);

                lbl.Initialize(this.ba, "Expansion");
                lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(102, 102, 102));
                lbl.setText(BA.ObjectToCharSequence("展开更多信息"));
                erppublic._setlabeltintlist(this.ba,
                        lbl,
                        Colors.DarkGray,
                        0,
                        Common.DipToCurrent(5),
                        0,
                        0,
                        Colors.LightGray,
                        Colors.ARGB(100, 50, 130, 246));
                lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT));
                lbl.setTextSize(erppublic._getmaxfontsize(this.ba,
                        expw,
                        Common.DipToCurrent(45),
                        lbl.getText(),
                        15.0F,
                        0,
                        (byte) (0),
                        17.0F));
                pn.AddView(lbl.getObject(), endcol, 0, expw, Common.DipToCurrent(45));

                imgx.Initialize(this.ba, "");
                imgx.setGravity(Gravity.FILL);
                imgx.setBitmap(erppublic._getbmpfromxml(this.ba, "image_down_arrow_tiny").getObject());
                pn.AddView((android.view.View)imgx.getObject(), endcol + expw,
                        anywheresoftware.b4a.keywords.Common.DipToCurrent(10),
                        anywheresoftware.b4a.keywords.Common.DipToCurrent(30), anywheresoftware.b4a.keywords.Common.DipToCurrent(30));

                // In state 1, t1 stays below the last row. State 0 places the title bar at
                // _mtopspace[1] dip, and state 2 places it at the top.
                if (_m_isexpansion == 0) {
                    t1 = (int) (scale*Double.parseDouble(_mtopspace[1]));
                }
                else if (_m_isexpansion == 2) {
                    t1 = 0;
                }

                p1.AddView((android.view.View)(pn.getObject()), 0, t1, (int) (_mwidth),
                        anywheresoftware.b4a.keywords.Common.DipToCurrent(45));

                anywheresoftware.b4a.objects.drawable.CanvasWrapper cz = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
                cz.Initialize((android.view.View) (pn.getObject()));
                cz.DrawLine((float) (0),
                        (float) (0),
                        (float) (_mwidth),
                        (float) (0),
                        anywheresoftware.b4a.keywords.Common.Colors.RGB(221, 221, 221),
                        (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(1)));

                // This counts the title bar, so "Expansion" maps to its index in p1.
                i++;

                if (pfirstcall) {
                    _mobject.Put("Expansion",i);
                }

                t2=t1+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);

                p1.setHeight((int) BA.ObjectToNumber(pn.getTag()));

                anywheresoftware.b4a.objects.PanelWrapper p2 = new anywheresoftware.b4a.objects.PanelWrapper();
                p2.Initialize(this.ba, "GridPan");

                // The grid height is the view height less 100dip and the 45dip title bar.
                int gridp2=(int) (_mheight - anywheresoftware.b4a.keywords.Common.DipToCurrent(100)-
                        anywheresoftware.b4a.keywords.Common.DipToCurrent(45));

                erpgrid egrd = new erpgrid();
                egrd._initialize(this.ba,this,"SFCLI", true,sv.getObject());
                p2.AddView((android.view.View)(egrd._getbase().getObject()), 0, 0,(int) (_mwidth),gridp2 );
                // A nonzero _m_selectgrid hides the grid, and the title label above switches to
                // grey colors.
                if (_m_selectgrid != 0) {
                    egrd._setvisible(false);
                }
                egrd._setloadmoldtype((byte)(11));
                egrd._setredraw(false);

                // _mgridary must hold at least 23 entries. Index 0 and 19 to 21 are not read here.
                egrd._readgrid(_m_programid ,
                        "SFCLI",
                        _mgridary[1],
                        _mgridary[2],
                        _mgridary[3],
                        _mgridary[4],
                        _mgridary[5],
                        _mgridary[6],
                        _mgridary[7],
                        _mgridary[8],
                        _mgridary[9],
                        _mgridary[10],
                        _mgridary[11],
                        _mgridary[12],
                        _mgridary[13],
                        _mgridary[14],
                        _mgridary[15],
                        _mgridary[16],
                        _mgridary[17],
                        _mgridary[18],
                        _mgridary[22]
                );

                // Four rows with three fixed leaves one data row.
                egrd._setfixedrows(3);
                egrd._setfixedcols(1);

                egrd._setrows(4);
                egrd._setmergecells((short)(0));

                egrd._mergecol((int)(0),new boolean[]{true,true,true,true,true,
                        true,true,true,true,true,
                        true,true,true,true,true,
                        true,true,true,true,true,
                        true});
                egrd._mergerow((int)(0),new boolean[]{true,true});

                egrd._rowheight(0,new double[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(18),
                        anywheresoftware.b4a.keywords.Common.DipToCurrent(18),
                        anywheresoftware.b4a.keywords.Common.DipToCurrent(18)});
                egrd._crowheight=anywheresoftware.b4a.keywords.Common.DipToCurrent(35);
                egrd._ccolwidth=anywheresoftware.b4a.keywords.Common.DipToCurrent(70);
                // Copies each column's header from row 0 into fixed rows 1 and 2, so the three
                // fixed rows carry the same titles.
                int a=egrd._getcols()-1;
                for (int a1=0;a1<=+a;a1++){
                    egrd._textmatrix(1,a1,egrd._text(0,a1));
                    egrd._textmatrix(2,a1,egrd._text(0,a1));
                }
                egrd._tag3=true;
                egrd._setredraw(true);
                // p2 is added after p1, so it is view 1 of the scroll panel, directly below the
                // title bar at t2.
                sv.getPanel().AddView((android.view.View)p2.getObject(),0,t2,(int) (_mwidth),gridp2);
                t2=t2+gridp2;
                sv.getPanel().setHeight(t2);
            } catch ( Exception e1) {
                this.ba.setLastException(e1);
                com.zenbelio.lib.erppublic._logerror2(this.ba, anywheresoftware.b4a.keywords.Common.LastException(this.ba));
            }
		 return sv;
	}
public String  _date_itemclick(Object obj,Object obj2 )throws Exception{
	try{
		_setobjectvalue("CHK1","","",true,false);
		_setobjectattrib("LI003","TextColor",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));
		_setobjectattrib("LJ003","TextColor",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray));

	}
	catch(Exception e1){
		this.ba.setLastException(e1);
		com.zenbelio.lib.erppublic._logerror2(this.ba, anywheresoftware.b4a.keywords.Common.LastException(this.ba));
	}
	return "";
}
/**
 * public API for designer component support
 */
public String _designercreateview(anywheresoftware.b4a.objects.PanelWrapper base, anywheresoftware.b4a.objects.LabelWrapper lbl, anywheresoftware.b4a.objects.collections.Map props) throws Exception{
    // The bounds are stored before _repaint because the layout sizes everything from _mwidth and
    // _mheight.
    _mbase = base;
   _mleft = _mbase.getLeft();
   _mtop = _mbase.getTop();
   _mwidth = _mbase.getWidth();
   _mheight = _mbase.getHeight();
   _repaint();
return "";
}

/**
 * Cycles the field area through its states: 0 shows the upper fields, 1 shows all fields,
 * 2 hides the fields and leaves only the title bar.
 */
public String _expansion(boolean isLongClick) throws java.lang.Exception {
	anywheresoftware.b4a.objects.PanelWrapper pn = new anywheresoftware.b4a.objects.PanelWrapper();
	anywheresoftware.b4a.objects.PanelWrapper ps = new anywheresoftware.b4a.objects.PanelWrapper();
	anywheresoftware.b4a.objects.PanelWrapper pt = new anywheresoftware.b4a.objects.PanelWrapper();
	anywheresoftware.b4a.objects.LabelWrapper la = new anywheresoftware.b4a.objects.LabelWrapper();
	anywheresoftware.b4a.objects.ImageViewWrapper iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
	int t1 = 0;
	try {
		if (_m_isexpansion == 0) {
			_m_isexpansion = (byte)(1);
		}
		else if (_m_isexpansion == 1) 
		{
			_m_isexpansion = (byte)(2);
		}
		else _m_isexpansion = (byte)(0);
		int w = (int)(BA.ObjectToNumber(_mobject.Get((Object)("Expansion"))));
		// Views 0 and 1 of the scroll panel are the field panel and the grid panel, in the order
		// _createpage adds them. w is the title bar's index inside the field panel. Inside the
		// title bar, view 1 is the expansion label and view 2 the arrow.
		pt = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(0).getObject());
		pn = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sv.getPanel().GetView(1).getObject());
		ps = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) pt.GetView(w).getObject());
		la = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) ps.GetView(1).getObject());
		iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) ps.GetView(2).getObject());
		int h = (int)(BA.ObjectToNumber(ps.getTag()));
		
		if (_m_isexpansion == 1) {
			la.setText(BA.ObjectToCharSequence(("隐藏所有信息")));
			com.zenbelio.lib.erppublic._rotation(this.ba,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) iv.getObject()),
					"image_down_arrow_tiny", 180);
			// Fully expanded: the title bar goes back below all fields (the tag minus 45dip), and
			// the field panel takes the tag height.
			ps.setTop((int)(h-anywheresoftware.b4a.keywords.Common.DipToCurrent(45)));
			pt.setHeight((int)(h));
		}
		else if (_m_isexpansion != 0) {
			la.setText(BA.ObjectToCharSequence(("显示基本信息")));
			com.zenbelio.lib.erppublic._rotation(this.ba,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) iv.getObject()),
					"image_down_arrow_tiny", 90);
			// Only the title bar shows, so the field panel shrinks to its 45dip height.
			ps.setTop((int)(0));
			pt.setHeight((int)(ps.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent(45)));
		}
		else {
			la.setText(BA.ObjectToCharSequence(("显示更多信息")));
			com.zenbelio.lib.erppublic._rotation(this.ba,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) iv.getObject()),
					"image_down_arrow_tiny", 360);
			// Basic view: the title bar moves to _mtopspace[1] dip, and the field panel ends at
			// its bottom.
			ps.setTop((int)(Double.parseDouble(_mtopspace[1])*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(this.ba).Scale));
			pt.setHeight((int)(ps.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent(45)));
		}
		// The grid panel moves directly under the field panel, and the scroll content ends at the
		// grid's bottom.
		pn.setTop((int)(pt.getHeight()));
		_sv.getPanel().setHeight((int)(pn.getTop()+pn.getHeight()));
		// Scroll target example with scale 3, _mheight 2000 and a field panel 2500 high: 2500 -
		// 135 - 1700 = 665. A shorter panel gives a negative value, which is clamped to 0.
		t1 = pt.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(45)-(int)(_mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent(100));
		if (t1 < 0) {
			t1 = 0;
		}
		// Delayed so the scroll runs after this click handler returns.
		anywheresoftware.b4a.keywords.Common.CallSubDelayed3(this.ba, this, "Scroll2Pos", _sv, t1);
	} catch (Exception e23) {
		this.ba.setLastException(e23);
		com.zenbelio.lib.erppublic._logerror2(this.ba, anywheresoftware.b4a.keywords.Common.LastException(this.ba));
	}
	return "";
}
public String _expansion_click() throws Exception{
	_expansion(false);
return "";
}
public String _expansion_longclick() throws Exception{
	_expansion(true);
return "";
}	
public String _finish() throws Exception{
	try{
		if (_mbase.IsInitialized())
		{
			_mbase.RemoveAllViews();
		}
		// Initialize wraps a new panel, so afterwards _mbase no longer refers to the emptied one.
		_mbase.Initialize(this.ba, "");
	}
	catch (Exception e9){
		this.ba.setLastException(e9);
		com.zenbelio.lib.erppublic._logerror2(this.ba, anywheresoftware.b4a.keywords.Common.LastException(this.ba));
	}
	return "";
}
}
