package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public PanelWrapper _mbase = null;
public int _mwidth = 0;
public int _mheight = 0;
public erptoolbar _toolbar1 = null;
public PanelWrapper _buttombar1 = null;
public int _mloadtop = 0;
public PanelWrapper _pn_refresh = null;
public AHViewPager _mviewpager = null;
public List _pagelist = null;
public byte[] _pageindex = null;
public List _m_objary = null;
public Map _mobject = null;
public String[] _mapprovedxy = null;
/**
 * Resize runs as a resumable sub. Its locals are fields so they survive each Sleep, and resume
 * switches on state to continue where it returned.
 */
public static class ResumableSub_Resize extends BA.ResumableSub {
	public ResumableSub_Resize(com.pelrador.sfc.sfcg11 parent,int _width,int _heigth) {
		this.parent = parent;
		this._width = _width;
		this._heigth = _heigth;
	}
	com.pelrador.sfc.sfcg11 parent;
	int _width;
	int _heigth;
	int limit26;
	int limit33;
	int limit73;
	int step26;
	int step33;
	int step73;
	int _i = 0;
	int _j = 0;
	int _h = 0;
	int _l = 0;
	int _w = 0;
	int _w1 = 0;
	int _w2 = 0;
	int _w3 = 0;
	int _t = 0;
	int _x = 0;
	int _y = 0;
	int _z = 0;
	anywheresoftware.b4a.objects.ButtonWrapper _but = null;
	erpgrid _mgrid = null;
	anywheresoftware.b4a.objects.LabelWrapper _lab = null;
	anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
	erpcombobox _cob = null;
	anywheresoftware.b4a.objects.PanelWrapper _p = null;
	double _mscale = 0;
	int _mtabindex = 0;
	anywheresoftware.b4a.objects.ScrollViewWrapper _tsv = null;
	anywheresoftware.b4a.objects.PanelWrapper _tsvp = null;
	anywheresoftware.b4a.objects.PanelWrapper _tsvp2 = null;
	String[] _c = null;
	int _theight = 0;
	int _h2 = 0;
	int[] _d = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
        try {
            switch (state) {
                case -1:
                return;

                case 0:
                this.state = 1;

                case 1:
                //try
                this.state = 37;
                // From here on, any exception jumps to state 36, which logs it and ends the sub.
                this.catchState = 36;
                this.state = 3;
                if (true) break;

                case 3:
                this.state = 4;
                this.catchState = 36;
                parent._mwidth = _width;
                parent._mheight = _heigth;
                parent._toolbar1._resize(parent._mwidth);
                parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),parent._mwidth,parent._mheight);
                // Centers the refresh panel horizontally; the half is truncated to whole pixels.
                parent._pn_refresh.setLeft((int) ((parent._mwidth-parent._pn_refresh.getWidth())/2d));
                // Yields once to the message loop; execution continues at state 38, where the
                // locals are set up.
                anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
                this.state = 38;
                return;

            case 4:
            //for
            this.state = 11;
            this.step26 = 1;
            this.limit26 = _y;
            _j = (int) (0) ;
            this.state = 39;
            if (true) break;

            case 6:
            this.state = 7;
            if (true) break;

            case 7:
            this.state = 10;
            // Skips the current page, which is already in _d[0]. The current page must lie in
            // 0.._y, or one write too many lands past the end of _d. Example: with 3 pages and
            // current page 1, _d becomes {1, 0, 2}.
            if (_j!=_x) { 
            this.state = 9;
            }if (true) break;

            case 9:
            this.state = 10;
            // the current page comes first in _d, the other pages follow
            _d[(int) (_l=_l+1)] = _j;
            if (true) break;

            case 10:
            this.state = 40;
            if (true) break;

            case 11:
            this.state = 12;
            // _x now holds the last record index and bounds the field loop; the current page stays
            // in _d[0].
            _x = (int) (parent._m_objary.getSize()-1);
            if (true) break;

            case 12:
            //for
            this.state = 34;
            this.step33 = 1;
            this.limit33 = _y;
            _j = (int) (0) ;
            this.state = 41;
            if (true) break;

            case 14:
            this.state = 15;
            _tsv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
            // _pageindex maps a page position to its index in _pagelist. Each page is a ScrollView
            // whose panel holds the form panel as child 0 and the grid panel as child 1.
            _tsv = (anywheresoftware.b4a.objects.ScrollViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_tsv, (android.widget.ScrollView)(parent._pagelist.Get((int)(parent._pageindex[(int) (_d[_j])])))));
            _tsv.setWidth(parent._mwidth);
            _tsv.setHeight(_h2);
            _tsvp = new anywheresoftware.b4a.objects.PanelWrapper();
            _tsvp = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_tsvp, (android.view.ViewGroup)(_tsv.getPanel().GetView((int) (0)).getObject())));
            _tsvp2 = new anywheresoftware.b4a.objects.PanelWrapper();
            _tsvp2 = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_tsvp2, (android.view.ViewGroup)(_tsv.getPanel().GetView((int) (1)).getObject())));
            _t = (int) (_tsvp2.getTop());
            _tsvp.setWidth(parent._mwidth);
            _p = new anywheresoftware.b4a.objects.PanelWrapper();
            _p = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_p, (android.view.ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion")))))).getObject()));
            _p.setWidth(parent._mwidth);
            _l = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
            // Example at scale 1 and width 360: (360-120-25)/3.1 truncates to 69, so the three
            // labels sit at 5, 79 and 153.
            _w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)) - anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)))/(double)3.1);
            // three labels side by side, then a label and an image aligned to the right
            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
            _lab = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lab, (android.widget.TextView)(_p.GetView((int) (0)).getObject())));
            _lab.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
            _lab = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lab, (android.widget.TextView)(_p.GetView((int) (1)).getObject())));
            _lab.SetLayout((int) (_w+_l+_l),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
            _lab = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lab, (android.widget.TextView)(_p.GetView((int) (2)).getObject())));
            _lab.SetLayout((int) (_l+_w+_l+_w+_l),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
            _lab = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lab, (android.widget.TextView)(_p.GetView((int) (3)).getObject())));
            // Label 3 and the image are anchored to the right edge, 120dip and 30dip from it, plus
            // the 5dip margin.
            _lab.setLeft((int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))-_l));
            _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
            _img = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_img, (android.widget.ImageView)(_p.GetView((int) (4)).getObject())));
            _img.setLeft((int) (parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))-_l));
            // The expansion panel sits 45dip above the grid panel.
            _p.setTop((int) (_t-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))));
            // two buttons sharing the bottom bar
            _l = (int) (parent._mwidth*0.5);
            _but = new anywheresoftware.b4a.objects.ButtonWrapper();
            _but = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_but, (android.widget.Button)(parent._buttombar1.GetView((int) (0)).getObject())));
            // Each button takes half the width, from 1px below the top of the bar to its bottom.
            _but.SetLayout((int) (0),(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
            _but = new anywheresoftware.b4a.objects.ButtonWrapper();
            _but = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_but, (android.widget.Button)(parent._buttombar1.GetView((int) (1)).getObject())));
            _but.SetLayout(_l,(int) (1),_l,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
            parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),parent._mwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
            _tsvp2.SetLayout((int) (0),_t,parent._mwidth,_theight);
            // The three grids are the tags of the first three children of the grid panel, and all
            // get the same size.
            _mgrid = (erpgrid)(_tsvp2.GetView((int) (0)).getTag());
            _mgrid._resize(parent._mwidth,_theight);
            _mgrid = (erpgrid)(_tsvp2.GetView((int) (1)).getTag());
            _mgrid._resize(parent._mwidth,_theight);
            _mgrid = (erpgrid)(_tsvp2.GetView((int) (2)).getTag());
            _mgrid._resize(parent._mwidth,_theight);
            // The scroll content must reach the bottom of the grid so the whole grid can be
            // scrolled into view.
            _tsv.getPanel().setHeight((int) (_tsvp2.getTop()+_theight));
            // Starts at -1 because every use pre-increments, so the first field takes child 0.
            _mtabindex = (int) (-1);
            _t = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
            _l = (int) (0);
            if (true) break;

            case 15:
            //for
            this.state = 27;
            this.step73 = 1;
            this.limit73 = _x;
            _i = (int) (0) ;
            this.state = 43;
            if (true) break;

            case 17:
            this.state = 18;
            // one tab-separated record per field: sizes are fractions of the width
            _c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
            // Columns 2, 3, 31, 33 and 34 are fractions of the width; columns 4 and 35 are scaled
            // by the device scale. A record with fewer than 36 columns or a non-numeric value
            // throws; state 36 logs it and stops, and later pages are not resized.
            _h = (int) (Double.parseDouble(_c[(int) (4)])*_mscale);
            _z = (int) (parent._mwidth*Double.parseDouble(_c[(int) (31)]));
            _w = (int) (parent._mwidth*Double.parseDouble(_c[(int) (2)]));
            _w2 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (33)]));
            _w1 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (3)]));
            _w3 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (34)]));
            if (true) break;

            case 18:
            this.state = 23;
            // Wraps when this record's left gap, label, label gap, combo and combo gap would pass
            // the right edge. Example: width 1000, _l 600 and parts 20+300+10+200+10 make 1140, so
            // a new row starts.
            if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
            this.state = 20;
            }else {
            this.state = 22;
            }if (true) break;

            case 20:
            this.state = 23;
            // start a new row
            _t = (int) (_t+_h+Double.parseDouble(_c[(int) (35)])*_mscale);
            // The new row begins with this record's left gap. The row step uses this record's
            // height plus its column 35 gap.
            _l = (int) (_z);
            if (true) break;

            case 22:
            this.state = 23;
            _l = (int) (_l+_z);
            if (true) break;

            case 23:
            this.state = 26;
            if (_w>0) { 
            this.state = 25;
            }if (true) break;

            case 25:
            this.state = 26;
            _mtabindex = (int) (_mtabindex+1);
            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
            // Labels and combo boxes take consecutive child indexes of the form panel, starting at
            // 0. A label takes an index only when its width is above zero, so the child order must
            // match the records in _m_objary.
            _lab = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lab, (android.widget.TextView)(_tsvp.GetView(_mtabindex).getObject())));
            _lab.SetLayout(_l,_t,_w,_h);
            _l = (int) (_l+_w+_w2);
            if (true) break;

            case 26:
            this.state = 44;
            _mtabindex = (int) (_mtabindex+1);
            _cob = (erpcombobox)(_tsvp.GetView(_mtabindex).getTag());
            _cob._setlayout(_l,_t,_w1,_h);
            _l = (int) (_l+_w1+_w3);
            if (true) break;

            case 27:
            this.state = 30;
            // Only the length of _mapprovedxy decides whether the approved image is placed. It
            // goes at 42% of the width in a 50dip square.
            if (parent._mapprovedxy.length>3) { 
            this.state = 29;
            }if (true) break;

            case 29:
            this.state = 30;
            _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
            _img = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_img, (android.widget.ImageView)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Approved")))))).getObject()));
            _img.SetLayout((int) (parent._mwidth*0.42),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
            if (true) break;

            case 30:
            this.state = 33;
            // _j is 0 only for the current page. The pager is sized and the sub yields once before
            // the other pages are laid out.
            if (_j==0) { 
            this.state = 32;
            }if (true) break;

            case 32:
            this.state = 33;
            parent._mviewpager.SetLayout((int) (0),parent._mloadtop,parent._mwidth,_h2);
            anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
            this.state = 45;
            return;

            case 33:
            this.state = 42;
            if (true) break;

            case 34:
            this.state = 37;
            if (true) break;

            case 36:
            this.state = 37;
            // catchState is reset so that a failure while logging is thrown to the caller instead
            // of coming back here.
            this.catchState = 0;
            anywheresoftware.b4a.keywords.Common.LogImpl("1245351",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
            if (true) break;

            case 37:
            this.state = -1;
            this.catchState = 0;
            if (true) break;

            case 38:
            this.state = 4;
            // local variables of the sub
            _i = 0;
            _j = 0;
            _h = 0;
            _l = 0;
            _w = 0;
            _w1 = 0;
            _w2 = 0;
            _w3 = 0;
            _t = 0;
            _x = 0;
            _y = 0;
            _z = 0;
            _but = new anywheresoftware.b4a.objects.ButtonWrapper();
            _mgrid = new erpgrid();
            _lab = new anywheresoftware.b4a.objects.LabelWrapper();
            _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
            _cob = new erpcombobox();
            _p = new anywheresoftware.b4a.objects.PanelWrapper();
            _mscale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale;
            _mtabindex = 0;
            _tsv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
            _tsvp = new anywheresoftware.b4a.objects.PanelWrapper();
            _tsvp2 = new anywheresoftware.b4a.objects.PanelWrapper();
            _c = new String[0];
            Arrays.fill(_c, "");
            // Example: height 800 at scale 1 gives a grid height of 800-100-45 = 655.
            _theight = (int) (parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
            parent._mloadtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
            // The pager fills the space between the 50dip top offset and the 50dip bottom bar.
            // Example: height 800 at scale 1 gives 700.
            _h2 = (int) (parent._mheight-parent._mloadtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
            _y = (int) (parent._pageindex.length-1);
            _d = new int[parent._pageindex.length];
            _x = parent._mviewpager.getCurrentPage();
            _d[0] = _x;
            _l = (int) (0);
            if (true) break;

            case 39:
            //for
            this.state = 11;
            if ((step26 > 0 && _j <= limit26) || (step26 < 0 && _j >= limit26)) this.state = 6;
            if (true) break;

            case 40:
            this.state = 39;
            _j = _j + step26 ;
            if (true) break;

            case 41:
            this.state = 34;
            if ((step33 > 0 && _j <= limit33) || (step33 < 0 && _j >= limit33)) this.state = 14;
            if (true) break;

            case 42:
            this.state = 41;
            _j = _j + step33 ;
            if (true) break;

            case 43:
            this.state = 27;
            if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) this.state = 17;
            if (true) break;

            case 44:
            this.state = 43;
            _i = _i + step73 ;
            if (true) break;

            case 45:
            this.state = 33;
            if (true) break;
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
