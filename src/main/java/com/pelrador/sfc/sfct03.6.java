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

/**
 * The screen has a toolbar, a scroll view holding a field panel and a grid panel, and a bottom bar
 * with two buttons. Layout is driven by the tab-separated field definitions in _m_objary.
 */
public class sfct03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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
    public int _m_lastrow = 0;
    public erppublic _erppublic = null;

    /**
     * Lays out every view for a new size. The sizes are stored on the parent first, because all
     * later calculations read them from there.
     */
    public static class ResumableSub_Resize extends BA.ResumableSub {
        public ResumableSub_Resize(com.pelrador.sfc.sfct03 parent,int _width,int _heigth) {
            this.parent = parent;
            this._width = _width;
            this._heigth = _heigth;
        }
        com.pelrador.sfc.sfct03 parent;
        int _width;
        int _heigth;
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
        int step51;
        int limit51;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
          while (true) {
            try {
              switch (state) {
              case -1:
                return;

              case 0:
                this.state = 1;
                if (true) break;

              case 1:
                //try
                this.state = 19;
                this.catchState = 18;
                this.state = 3;
                if (true) continue;

              case 3:
                this.state = 4;
                this.catchState = 18;
              parent._mwidth = _width;
              parent._mheight = _heigth;
              parent._toolbar1._resize((int) (parent._mwidth));
              parent._mbase.SetLayout(parent._mbase.getLeft(),parent._mbase.getTop(),(int) (parent._mwidth),(int) (parent._mheight));
              // Sleep(0) hands control back to the message queue so the new base and toolbar sizes
              // are applied before the child views are measured and placed.
              anywheresoftware.b4a.keywords.Common.Sleep(ba,this,0);
              this.state = 20;
              return;
              case 20:
              this.state = 4;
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
              _but = new anywheresoftware.b4a.objects.ButtonWrapper();
              _mgrid = new erp80.library.erpgrid();
              _lab = new anywheresoftware.b4a.objects.LabelWrapper();
              _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
              _cob = new erp80.library.erpcombobox();
              _p = new anywheresoftware.b4a.objects.PanelWrapper();
              _mscale = parent.__c.GetDeviceLayoutValues(ba).Scale;
              _mtabindex = 0;
              _tsvp = new anywheresoftware.b4a.objects.PanelWrapper();
              _tsvp2 = new anywheresoftware.b4a.objects.PanelWrapper();
              _c = new String[(int) (0)];
              Arrays.fill(_c,"");
              // height left for the grid panel below the header area
              _theight = (int) (parent._mheight-parent.__c.DipToCurrent(100)-parent.__c.DipToCurrent(45));
              // Last index for the inclusive loop. An empty list gives -1, so no field is placed.
              _x = parent._m_objary.getSize()-1;
              parent._mloadtop = parent.__c.DipToCurrent(50);
              // The scroll view fills the space between the 50dip top area and the 50dip bottom
              // bar. Example: a height of 800 at scale 1 gives 700 here and 655 for the grid.
              _h = (int) (parent._mheight-parent._mloadtop-parent.__c.DipToCurrent(50));
              parent._sv.setWidth((int) (parent._mwidth));
              parent._sv.setHeight(_h);
              // Child 0 of the scroll panel holds the fields and child 1 holds the grid. _t keeps
              // the grid panel's current top, which is reused below.
              _tsvp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
              _tsvp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
              _t = _tsvp2.getTop();
              _tsvp.setWidth((int) (parent._mwidth));
              _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_tsvp.GetView((int) (BA.ObjectToNumber(parent._mobject.Get((Object)("Expansion"))))).getObject()));
              _p.setWidth((int) (parent._mwidth));
              _l = parent.__c.DipToCurrent(5);
              // Example at scale 1 with a width of 1000: (1000 - 120 - 25) / 1.2 = 712 pixels for
              // the first label.
              _w = (int) ((parent._mwidth-parent.__c.DipToCurrent(120)-parent.__c.DipToCurrent(25))/(double)1.2);
              _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (0)).getObject()));
              _lab.SetLayout(_l,parent.__c.DipToCurrent(5),_w,parent.__c.DipToCurrent(35));
              _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (1)).getObject()));
              _lab.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent(120)-_l));
              _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p.GetView((int) (2)).getObject()));
              _img.setLeft((int) (parent._mwidth-parent.__c.DipToCurrent(30)-_l));
              // The expansion panel sits 45dip above the grid panel.
              _p.setTop(_t-parent.__c.DipToCurrent(45));
              parent._sv.SetLayout((int) (0),parent._mloadtop,(int) (parent._mwidth),_h);
              // the two bottom bar buttons share the width equally
              _l = (int) (0.5*parent._mwidth);
              _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent._buttombar1.GetView((int) (0)).getObject()));
              // The top of 1 and the height of 50dip minus 1 leave a one-pixel strip above the
              // buttons.
              _but.SetLayout((int) (0),(int) (1),_l,(int) (parent.__c.DipToCurrent(50)-1));
              _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent._buttombar1.GetView((int) (1)).getObject()));
              _but.SetLayout(_l,(int) (1),_l,(int) (parent.__c.DipToCurrent(50)-1));
              parent._buttombar1.SetLayout((int) (0),(int) (parent._mheight-parent.__c.DipToCurrent(50)),(int) (parent._mwidth),parent.__c.DipToCurrent(50));
              _tsvp2.SetLayout((int) (0),_t,(int) (parent._mwidth),_theight);
              _mgrid = (erpgrid) _tsvp2.GetView((int) (0)).getTag();
              _mgrid._resize((int) (parent._mwidth),_theight);
              // The scrollable height ends at the bottom of the grid panel.
              parent._sv.getPanel().setHeight(_t+_theight);
              // Starts at -1 so the first increment reaches child 0. The children of the field
              // panel must be in the same order as the entries of _m_objary: for each entry a
              // label when its width is positive, then a combobox. Any other order shifts every
              // later field onto the wrong view.
              _mtabindex = (int) (-1);
              _t = parent.__c.DipToCurrent(5);
              _l = (int) (0);
              if (true) break;

              case 4:
                //for
                this.state = 16;
                this.step51 = 1;
                this.limit51 = _x;
                _i = (int) (0) ;
                this.state = 21;
                if (true) break;

              case 21:
                this.state = 16;
                if ((step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51)) this.state = 6;
                if (true) break;

              case 22:
                this.state = 21;
                _i = ((int)(0 + _i + step51)) ;
                if (true) break;

              case 6:
                this.state = 7;
              // each entry is a tab-separated field definition; sizes are factors of the page width and scale
              _c = parent.__c.Regex.Split("\t",BA.ObjectToString(parent._m_objary.Get(_i)));
              // Columns used: 4 height, 31 left offset, 2 label width, 33 gap after the label, 3
              // combobox width, 34 gap after the combobox, and 35 the extra line spacing. An entry
              // with fewer than 36 columns or a non-numeric value throws, and handler state 18
              // ends the resize.
              _h = (int) (Double.parseDouble(_c[(int) (4)])*_mscale);
              _z = (int) (parent._mwidth*Double.parseDouble(_c[(int) (31)]));
              _w = (int) (parent._mwidth*Double.parseDouble(_c[(int) (2)]));
              _w2 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (33)]));
              _w1 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (3)]));
              _w3 = (int) (parent._mwidth*Double.parseDouble(_c[(int) (34)]));
              if (true) break;

              case 7:
                //if
                this.state = 12;
                // Example: page width 1000, current left 600, offset 0, label 200 and combobox 200
                // give exactly 1000, which still fits. One more pixel moves the field to the next
                // line.
                if (_l+_w+_w1+_z+_w2+_w3>parent._mwidth) { 
                this.state = 9;
                }else {
                this.state = 11;
                }if (true) break;

              case 9:
                this.state = 12;
              // the row is full: continue on the next line
              _t = (int) (_t+_h+(_mscale*Double.parseDouble(_c[(int) (35)])));
              // A new line starts at the field's own offset, not at zero.
              _l = _z;
              if (true) break;

              case 11:
                this.state = 12;
              _l = _l+_z;
              if (true) break;

              case 12:
                //if
                this.state = 15;
                // A field with zero width has no label view. Its combobox is always laid out, so
                // state 15 runs for every entry.
                if (_w>0) { 
                this.state = 14;
                }if (true) break;

              case 14:
                this.state = 15;
              _mtabindex = _mtabindex+1;
              _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_tsvp.GetView(_mtabindex).getObject()));
              _lab.SetLayout(_l,_t,_w,_h);
              _l = _l+_w+_w2;
              if (true) break;

              case 15:
                this.state = 22;
              _mtabindex = _mtabindex+1;
              _cob = (erpcombobox) _tsvp.GetView(_mtabindex).getTag();
              _cob._setlayout(_l,_t,_w1,_h);
              _l = _l+_w1+_w3;
              if (true) break;

              case 16:
                this.state = 19;
                if (true) break;

              case 18:
                this.state = 19;
                this.catchState = 0;
              // A failure leaves the layout partly applied. It is only logged.
              parent.__c.LogImpl("983177",BA.ObjectToString(parent.__c.LastException(ba)),0);
              if (true) break;

              case 19:
                this.state = -1;
                this.catchState = 0;
              if (true) break;

              }
            }
            catch (Exception e) {
              // With no handler state, the exception propagates. Otherwise it is stored for
              // LastException and execution jumps to the handler.
              if (this.catchState == 0)
                throw e;
              else {
                this.state = this.catchState;
                ba.setLastException(e);
              }
            }
          }
        }
    }
/**
 * Stores the caller's program id and limits, waits for the repaint, then acts on the parameter.
 */
public static class ResumableSub_show extends BA.ResumableSub {
public ResumableSub_show(com.pelrador.sfc.sfct03 parent,String[] _marylimit,com.zenbelio.lib.erppublic._ftypeparameter _mpara) {
this.parent = parent;
this._marylimit = _marylimit;
this._mpara = _mpara;
}
com.pelrador.sfc.sfct03 parent;
String[] _marylimit;
com.zenbelio.lib.erppublic._ftypeparameter _mpara;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 26;
this.catchState = 25;
this.state = 3;
if (true) continue;

case 3:
this.state = 4;
this.catchState = 25;
parent._m_programid = _mpara.Para0;
parent._m_arylimit = _marylimit;
if (true) break;

case 4:
//if
this.state = 7;
// A width of 0 means no size has been set yet, so the base panel's current bounds are used.
if (parent._mwidth==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._mleft = parent._mbase.getLeft();
parent._mtop = parent._mbase.getTop();
parent._mwidth = parent._mbase.getWidth();
parent._mheight = parent._mbase.getHeight();
if (true) break;

case 7:
this.state = 8;
// Parameter handling waits until the repaint has completed.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._repaint());
this.state = 27;
return;
case 27:
this.state = 8;
_resuboolean = (Boolean) result[0];
if (true) break;

case 8:
//if
this.state = 23;
if (_mpara.IsInitialized) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
//if
this.state = 22;
if (_mpara.Para1.length()>0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
//Select
this.state = 21;
// The values "9" and "1" do nothing here. Any other non-empty value refreshes the buttons and
// waits for the scan. An empty or uninitialized parameter skips all of this.
if (_mpara.Para1.equals("9")) {
this.state = 16;
} else if (_mpara.Para1.equals("1")) {
this.state = 18;
} else {
this.state = 20;
}
if (true) break;

case 16:
this.state = 21;
 if (true) break;

case 18:
this.state = 21;
 if (true) break;

case 20:
this.state = 21;
parent._subrefreshbuuton();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._toscan());
this.state = 28;
return;
case 28:
this.state = 21;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
// Failures are reported through the shared error logger, and the sub ends normally.
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			else {
				this.state = this.catchState;
				ba.setLastException(e);
            }
		}
    }
}
}
/**
 * Loads CB038 for the item of one grid row into the INVCB.CB038 field.
 */
public static class ResumableSub_ShowImg extends BA.ResumableSub {
public ResumableSub_ShowImg(com.pelrador.sfc.sfct03 parent,erp80.library.erpgrid _mgrid,int _row) {
this.parent = parent;
this._mgrid = _mgrid;
this._row = _row;
}
com.pelrador.sfc.sfct03 parent;
erp80.library.erpgrid _mgrid;
int _row;
String _mtype = "";
String _mno = "";
int[] _d = null;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mtype = "";
_mno = "";
_d = new int[(int) (3)];
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) continue;

case 3:
this.state = 6;
this.catchState = 5;
// The row is recorded before the query, so it is kept even if the query fails.
parent._m_lastrow = _row;
_d[(int) (0)] = _mgrid._getfieldsindex("LI001");
_d[(int) (1)] = _mgrid._getfieldsindex("LI002");
_mtype = _mgrid._text(_row,_d[(int) (0)]);
_mno = _mgrid._text(_row,_d[(int) (1)]);
// tab-separated query parameters @0 and @1
_sb.Initialize();
// Each value is preceded by a tab. The order must match @0 and then @1 in the statement.
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_run._initialize(ba);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT CB038 FROM SFCLJ LEFT JOIN INVCB ON CB001=LJ014 WHERE LJ001=@0 AND LJ002=@1",_sb.ToString()));
this.state = 7;
return;
case 7:
this.state = 6;
_resustr = (String) result[0];
// The query result is written into the field whether or not it is empty.
parent._setobjectvalue("INVCB.CB038",_resustr,"",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			else {
				this.state = this.catchState;
				ba.setLastException(e);
            }
		}
    }
}
}
}
