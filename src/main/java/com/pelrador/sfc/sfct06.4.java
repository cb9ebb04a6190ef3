package com.pelrador.sfc;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;
import java.util.Arrays;

// Lays out the panel's controls when it is resized, and runs the show sequence.
// Members used here, declared elsewhere in the class:
//   public Common.ResumableSubWrapper _repaint() throws Exception
//   public void _resize(int i, int i1) throws Exception
//   public String _subrefreshbuuton() throws Exception
//   public Common.ResumableSubWrapper _toscan(boolean z, String s, String s1) throws Exception
public class sfct06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper _mbase = null;
    public long _mleft = 0L;
    public long _mtop = 0L;
    public long _mwidth = 0L;
    public long _mheight = 0L;
    public erptoolbar _toolbar1 = null;
    public PanelWrapper _buttombar1 = null;
    public int _mloadtop = 0;
    public ScrollViewWrapper _sv = null;
    public List _m_objary = null;
    public Map _mobject = null;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public erppublic _erppublic = null;

    /**
     * Lays out the toolbar, base panel, scroll view, header, bottom bar, grid and one label/combo
     * pair per entry of _m_objary, flowing pairs left to right and wrapping rows.
     */
    public static class ResumableSub_Resize extends BA.ResumableSub {
        public ResumableSub_Resize(com.pelrador.sfc.sfct06 parent,int _width,int _heigth) {
            this.parent = parent;
            this._width = _width;
            this._heigth = _heigth;
        }
        com.pelrador.sfc.sfct06 parent;
        int _width;
        int _heigth;
        int limit51;
        int step51;
        int _i = 0;
        int _h = 0;
        int _l = 0;
        int _w = 0;
        int _w1 = 0;
        int _w2 = 0;
        int _w3 = 0;
        int _t = 0;
        int _x = 0;
        int _z = 0;
        anywheresoftware.b4a.objects.ButtonWrapper _but = null;
        erp80.library.erpgrid _mgrid = null;
        anywheresoftware.b4a.objects.LabelWrapper _lab = null;
        anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
        erp80.library.erpcombobox _cob = null;
        anywheresoftware.b4a.objects.PanelWrapper _p = null;
        double _mscale = 0;
        int _mtabindex = 0;
        anywheresoftware.b4a.objects.PanelWrapper _tsvp = null;
        anywheresoftware.b4a.objects.PanelWrapper _tsvp2 = null;
        String[] _c = null;
        int _theight = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {

                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            state = 1;
                            if (true) break;

                        case 1:
                            state = 19;
                            // Any exception from here on goes to state 18, which logs it and
                            // finishes without rethrowing.
                            catchState = 18;
                            state = 3;
                            if (true) break;

                        case 3:
                            state = 4;
                            catchState = 18;
                            parent._mwidth = _width;
                            parent._mheight = _heigth;
                            parent._toolbar1._resize((int) (parent._mwidth));
                            parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),(int) (parent._mwidth),(int) (parent._mheight));
                            // A zero-length sleep hands control back to the message loop.
                            // Everything after it runs later, in state 20, once the new base size
                            // has been applied.
                            parent.__c.Sleep(ba,this,(int) (0));
                            this.state = 20;
                            return;
                        case 20:
                            state = 4;
                            _i = 0;
                            _h = 0;
                            _l = 0;
                            _w = 0;
                            _w1 = 0;
                            _w2 = 0;
                            _w3 = 0;
                            _t = 0;
                            _x = 0;
                            _z = 0;
                            _but = new ButtonWrapper();
                            _mgrid = new erpgrid();
                            _lab = new LabelWrapper();
                            _img = new ImageViewWrapper();
                            _cob = new erpcombobox();
                            _p = new PanelWrapper();
                            _mscale = parent.__c.GetDeviceLayoutValues(ba).Scale;
                            _mtabindex = 0;
                            _tsvp = new PanelWrapper();
                            _tsvp2 = new PanelWrapper();
                            _c = new String[0];
                            Arrays.fill(_c,"");
                            // Grid height is the panel height minus 100dip and 45dip. At scale 1,
                            // an 800px panel gives 800-100-45 = 655px.
                            _theight = (int) (parent._mheight-parent.__c.DipToCurrent(100)-parent.__c.DipToCurrent(45));
                            // The loop runs from 0 to _x inclusive. An empty list gives -1, so no
                            // entry is laid out.
                            _x = parent._m_objary.getSize()-1;
                            parent._mloadtop = parent.__c.DipToCurrent(50);
                            // The scroll view sits between the 50dip top offset and the 50dip
                            // bottom bar. An 800px panel at scale 1 leaves 700px.
                            _h = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent(50));
                            parent._sv.setWidth((int) (parent._mwidth));
                            parent._sv.setHeight(_h);
                            // Child 0 of the scroll view's inner panel holds the header and field
                            // controls. Child 1 holds the grid, which is stored as the tag of its
                            // own child 0.
                            _tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            _tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            _t = _tsvp2.getTop();
                            _tsvp.setWidth((int) (parent._mwidth));
                            // Header panel, located by the index stored under "Expansion"
                            _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get("Expansion")))).getObject());
                            _p.setWidth((int) (parent._mwidth));
                            _l = parent.__c.DipToCurrent(5);
                            // Header title width. At scale 1 with width 480, (480-120-25)/1.2
                            // gives 279px. The second label and the image are pinned to the right
                            // edge instead.
                            _w = (int) ((parent._mwidth-parent.__c.DipToCurrent(120)-parent.__c.DipToCurrent(25))/1.2);
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(0).getObject());
                            _lab.SetLayout(_l,parent.__c.DipToCurrent(5),_w,parent.__c.DipToCurrent(35));
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(1).getObject());
                            _lab.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent(120)-_l));
                            _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _p.GetView(2).getObject());
                            _img.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent(30)-_l));
                            // The header sits 45dip above the grid panel.
                            _p.setTop(_t-parent.__c.DipToCurrent(45));
                            parent._sv.SetLayout(0,parent._mloadtop,(int) (parent._mwidth),_h);
                            // Bottom bar: two buttons sharing the width equally
                            _l = (int) (parent._mwidth*0.5);
                            _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) parent._buttombar1.GetView(0).getObject());
                            _but.SetLayout(0,1,_l,parent.__c.DipToCurrent(50)-1);
                            _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) parent._buttombar1.GetView(1).getObject());
                            _but.SetLayout(_l,1,_l,parent.__c.DipToCurrent(50)-1);
                            parent._buttombar1.SetLayout(0,(int) (parent._mheight-parent.__c.DipToCurrent(50)),(int) (parent._mwidth),parent.__c.DipToCurrent(50));
                            _tsvp2.SetLayout(0,_t,(int) (parent._mwidth),_theight);
                            _mgrid = (erpgrid) _tsvp2.GetView(0).getTag();
                            _mgrid._resize((int) (parent._mwidth),_theight);
                            // The inner panel must reach the bottom of the grid, or the scroll
                            // view cannot scroll to it.
                            parent._sv.getPanel().setHeight(_t+_theight);
                            // Starts at -1 so the first pre-increment addresses child 0. Each list
                            // entry uses one child of _tsvp for the combo box, plus one before it
                            // for the label when the entry has a label width. The child order must
                            // therefore match the order of _m_objary.
                            _mtabindex = -1;
                            // Field layout restarts at the top-left of child 0, 5dip down.
                            _t = parent.__c.DipToCurrent(5);
                            _l = 0;
                            if (true) break;

                        case 4:
                            state = 16;
                            this.step51 = 1;
                            this.limit51 = _x;
                            _i = 0 ;
                            state = 21;
                            if (true) break;

                        case 6:
                            state = 7;
                            // Each entry is a tab-separated record that needs at least 36 fields.
                            // A short record or a non-numeric field throws, the handler in state
                            // 18 logs it, and the remaining entries keep their old layout.
                            _c = parent.__c.Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
                            // Field 4 is a height in dip, scaled to pixels. Fields 2, 3, 31, 33
                            // and 34 are fractions of the panel width. At width 480, 0.25 gives
                            // 120px.
                            _h = (int) (Double.parseDouble(_c[4])*_mscale);
                            _z = (int) (parent._mwidth*Double.parseDouble(_c[31]));
                            _w = (int) (parent._mwidth*Double.parseDouble(_c[2]));
                            _w2 = (int) (parent._mwidth*Double.parseDouble(_c[33]));
                            _w1 = (int) (parent._mwidth*Double.parseDouble(_c[3]));
                            _w3 = (int) (parent._mwidth*Double.parseDouble(_c[34]));
                            if (true) break;

                        case 7:
                            // Wrap to a new line when the row would overflow the width
                            state = 12;
                            // The row wraps when the current left edge plus this entry's margin,
                            // widths and gaps would exceed the panel width. Example: at width 480
                            // with _l = 300, a 0.1+0.3 entry needs 192 and wraps.
                            if ((_l+_w+_w1+_z+_w2+_w3)>parent._mwidth) { 
                            state = 9;
                            }else {
                            state = 11;
                            }if (true) break;

                        case 9:
                            state = 12;
                            // The next row drops by this entry's height plus field 35 scaled as a
                            // gap. The left edge restarts at this entry's own margin.
                            _t = (int) (_t+_h+(_mscale*Double.parseDouble(_c[35])));
                            _l = _z;
                            if (true) break;

                        case 11:
                            state = 12;
                            _l = _l + _z;
                            if (true) break;

                        case 12:
                            state = 15;
                            // A label width of 0 means the entry has no label, and no child is
                            // consumed for one.
                            if (_w>0) { 
                            state = 14;
                            }if (true) break;

                        case 14:
                            state = 15;
                            _mtabindex = _mtabindex+1;
                            _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _tsvp.GetView(_mtabindex).getObject());
                            _lab.SetLayout(_l,_t,_w,_h);
                            // Moves past the label and the gap after it, so the combo box starts
                            // right of the label.
                            _l = _l+_w+_w2;
                            if (true) break;

                        case 15:
                            state = 22;
                            _mtabindex = _mtabindex+1;
                            // Combo boxes are found through the tag of their view, not the view
                            // itself.
                            _cob = (erpcombobox) _tsvp.GetView(_mtabindex).getTag();
                            _cob._setlayout(_l,_t,_w1,_h);
                            _l = _l+_w1+_w3;
                            if (true) break;
                        case 22:
                            state = 21;
                            _i = (int) (_i+this.step51);
                            if (true) break;
                        case 16:
                            state = 19;
                            if (true) break;

                        case 18:
                            state = 19;
                            catchState = 0;
                             parent.__c.LogImpl("983177",BA.ObjectToString(parent.__c.LastException(ba)),0);
                            if (true) break;

                        case 19:
                            state = -1;
                            catchState = 0;
                            if (true) break;
                        case 21:
                            state = 16;
                            // With step 1 this continues while _i <= limit51.
                            if ((this.step51 > 0 && _i <= this.limit51) || (this.step51 < 0 && _i >= this.limit51)) this.state = 6;
                            if (true) break;
                    }
                }
                catch (Exception e) {
                    // catchState 0 means no handler is active, so the error propagates. Otherwise
                    // the state jumps to the handler, which logs the error and ends the sub.
                    if (catchState == 0) 
                        throw e;
                    else {
					    state = catchState;
					    ba.setLastException(e); 
		                }
                }
            }
        }
    }public static class ResumableSub_show extends BA.ResumableSub {
        public ResumableSub_show(com.pelrador.sfc.sfct06 parent,String[] _marylimit,erppublic._ftypeparameter _mpara) {
            this.parent = parent;
            this._marylimit = _marylimit;
            this._mpara = _mpara;
        }
        com.pelrador.sfc.sfct06 parent;
        String[] _marylimit;
        erppublic._ftypeparameter _mpara;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {

                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            state = 1;
                            if (true) break;

                        case 1:
                            state = 26;
                            catchState = 25;
                            state = 3;
                            if (true) break;

                        case 3:
                            state = 4;
                            catchState = 25;
                            parent._m_programid = _mpara.Para0;
                            parent._m_arylimit = _marylimit;
                            if (true) break;

                        case 4:
                            state = 7;
                            // A width of 0 means no resize has happened yet, so the size is taken
                            // from the base panel itself.
                            if (parent._mwidth==0) { 
                            state = 6;
                            }if (true) break;

                        case 6:
                            state = 7;
                            parent._mleft = parent._mbase.getLeft();
                            parent._mtop = parent._mbase.getTop();
                            parent._mwidth = parent._mbase.getWidth();
                            parent._mheight = parent._mbase.getHeight();
                            if (true) break;

                        case 7:
                            state = 8;
                            // The show sequence continues only after _repaint has completed.
                            parent.__c.WaitFor("complete", ba, this, parent._repaint());
                            this.state = 27;
                            return;
                        case 27:
                            state = 8;
                            _resuboolean = (Boolean) result[0];;
                            if (true) break;

                        case 8:
                            state = 23;
                            // An uninitialized parameter skips the whole mode handling below.
                            if (_mpara.IsInitialized==true) { 
                            state = 10;
                            }if (true) break;

                        case 10:
                            state = 11;
                            if (true) break;

                        case 11:
                            state = 22;
                            // An empty Para1 skips the refresh and the scan.
                            if (_mpara.Para1.length()>0) { 
                            state = 13;
                            }if (true) break;

                        case 13:
                            state = 14;
                            if (true) break;

                        case 14:
                            state = 21;
                            // "9" and "1" do nothing here. Any other non-empty value refreshes the
                            // buttons and waits for _toscan.
                            if (_mpara.Para1.equals("9")) { 
                            state = 16;
                            }else 
                            if (_mpara.Para1.equals("1")) { 
                            state = 18;
                            }else {
                            state = 20;
                            }if (true) break;

                        case 16:
                            state = 21;
                            if (true) break;

                        case 18:
                            state = 21;
                            if (true) break;

                        case 20:
                            state = 21;
                            parent._subrefreshbuuton();
                            parent.__c.WaitFor("complete", ba, this, parent._toscan(false,"",""));
                            this.state = 28;
                            return;
                        case 28:
                            state = 21;
                            _resuboolean = (Boolean) result[0];;
                            if (true) break;

                        case 21:
                            state = 22;
                            if (true) break;

                        case 22:
                            state = 23;
                            if (true) break;

                        case 23:
                            state = 26;
                            if (true) break;

                        case 25:
                            state = 26;
                            catchState = 0;
                             // Errors are logged through _logerror2, and the sequence ends without
                             // rethrowing.
                             parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
                            if (true) break;

                        case 26:
                            state = -1;
                            catchState = 0;
                            if (true) break;
                    }
                }
                catch (Exception e) {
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
}
