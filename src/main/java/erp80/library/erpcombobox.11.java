package erp80.library;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

import com.zenbelio.lib.erppublic;

public class erpcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public PanelWrapper _pbase = null;
	public int _mleft = 0;
	public int _mtop = 0;
	public int _mwidth = 0;
	public int _mheight = 0;
	public byte _mstyle = 0;
	public String _mtext = "";
	public String _mgrid = "";
	public String _mimgfield = "";
	public EditTextWrapper _medt = null;
	public SpinnerWrapper _mspi = null;
	public CompoundButtonWrapper.CheckBoxWrapper _mchk = null;
	public int _moptcount = 0;
	public ButtonWrapper _mbut = null;
	public LabelWrapper _mlab = null;
	public ImageViewWrapper _mimg = null;
	public erppublic _erppublic = null;

/**
 * Layout routine written as a resumable state machine. Locals are fields so they keep their values
 * while the routine waits for an image to load and is later resumed.
 */
public static class ResumableSub_SetLayout extends BA.ResumableSub {
int limit78;
int step78;
erp80.library.erpcombobox parent;
int _left;
int _top;
int _width;
int _height;
int _w = 0;
int _l = 0;
boolean _resu = false;

int _i = 0;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _topt = null;

/**
 * Each call runs states until one returns. The routine either finishes at state -1 or suspends in
 * state 57 and is called again with result holding the loaded value.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    
    while (true) {
      try {
        switch (state) {
            case -1:
                return;

            case 0:
//C
this.state = 1;
// The bounds are stored before anything else, so the style branches and later calls read the new
// size.
parent._mleft = _left;
parent._mtop = _top;
parent._mwidth = _width;
parent._mheight = _height;
 if (true) break;

case 1:
//try
this.state = 76;
// Any exception from here until state 76 sends the routine to state 75. There it is logged, not
// thrown.
this.catchState = 75;
this.state = 3;
 if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 75;
parent._pbase.SetLayout(parent._mleft,parent._mtop,parent._mwidth,parent._mheight);
_w = (int) (0);
_l = (int) (0);
if (true) break;

case 4:
//select
this.state = 73;
// the child views are arranged according to the style code
switch (parent._mstyle) {
// Style 10 and unknown codes match no case and fall through to state 73. Only the base panel is
// then resized.
case 0:
 this.state = 6;
 break;
case 1:
 this.state = 8;
 break;
case 2:
 this.state = 16;
 break;
case 3:
 this.state = 24;
 break;
case 4:
 this.state = 32;
 break;
case 5:
 this.state = 34;
 break;
case 6:
 this.state = 42;
 break;
case 7:
 this.state = 44;
 break;
case 8:
 this.state = 46;
 break;
case 9:
 this.state = 54;
 break;
case 11:
 this.state = 60;
 break;
}
if (true) break;

case 6:
//C
this.state = 73;
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 8:
//C
this.state = 9;
if (true) break;

case 9:
//if
this.state = 14;
// Narrow controls split the space instead of using a fixed icon size. At 50dip wide, w = (50 - 4)
// * 0.5 = 23dip.
if (parent._mwidth<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
//C
this.state = 14;
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 13:
//C
this.state = 14;
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 if (true) break;

case 14:
//C
this.state = 73;
parent._mspi.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// square image at the right edge, centred vertically
parent._mimg.SetLayout(parent._mwidth-_w,(int) ((parent._mheight-_w)/(double)2),_w,_w);
 if (true) break;

case 16:
//C
this.state = 17;
_l = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
// The edit field takes 30% of the inner width. At 100dip wide it gets (100 - 4) * 0.3 = 28dip, and
// _l becomes 1 + 28 + 2 = 31dip.
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*0.3);
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_w,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_l = (int) (_l+_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 17:
//if
this.state = 22;
// The button gets 35dip only when the control is wider than 80dip. The label then takes what is
// left: at 100dip that is 100 - 68 = 32dip.
if (parent._mwidth>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
//C
this.state = 22;
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
 if (true) break;

case 21:
//C
this.state = 22;
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 22:
//C
this.state = 73;
parent._mbut.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_w,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_l = (int) (_l+_w+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
parent._mlab.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-_l,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 24:
//C
this.state = 25;
if (true) break;

case 25:
//if
this.state = 30;
if (parent._mwidth<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
//C
this.state = 30;
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 29:
//C
this.state = 30;
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
 if (true) break;

case 30:
//C
this.state = 73;
// The button sits at the right and the edit field fills the rest. At 100dip wide the edit field is
// 100 - 4 - 35 = 61dip, and the button starts at 63dip.
_l = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))-_w);
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_l,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_l = (int) (_l+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
parent._mbut.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_w,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 32:
//C
this.state = 73;
// The label gets 60% of the inner width and the edit field gets the other 40%, placed first. At
// 102dip wide the edit field is 40dip and the label is 60dip, starting at 42dip.
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))*0.6);
_l = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))-_w);
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_l,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_l = (int) (_l+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
parent._mlab.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_w,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 34:
//C
this.state = 35;
if (true) break;

case 35:
//if
this.state = 40;
if (parent._mwidth<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
//C
this.state = 40;
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 39:
//C
this.state = 40;
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 if (true) break;

case 40:
//C
this.state = 73;
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-_w,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// The image is square and centred vertically. A height of 40 with w = 30 gives a top of (40 - 30)
// / 2 = 5.
parent._mimg.SetLayout(parent._mwidth-_w,(int) ((parent._mheight-_w)/(double)2),_w,_w);
 if (true) break;

case 42:
//C
this.state = 73;
parent._mchk.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 44:
//C
this.state = 73;
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 46:
//C
this.state = 47;
if (true) break;

case 47:
//if
this.state = 52;
if (parent._mwidth<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))) { 
this.state = 49;
}else {
this.state = 51;
}if (true) break;

case 49:
//C
this.state = 52;
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))*0.5);
 if (true) break;

case 51:
//C
this.state = 52;
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
 if (true) break;

case 52:
//C
this.state = 73;
parent._mspi.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
parent._medt.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
parent._mimg.SetLayout(parent._mwidth-_w,(int) ((parent._mheight-_w)/(double)2),_w,_w);
 if (true) break;

case 54:
//C
this.state = 55;
parent._mimg.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
if (true) break;

case 55:
//if
this.state = 58;
// With empty text the image view is only resized and nothing is loaded.
if (parent._mtext.length()>0) { 
this.state = 57;
}if (true) break;

case 57:
//C
this.state = 58;
// resumes in state 77 once the image has been loaded
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._getimgfromfilename(parent._mtext,parent._mgrid,parent._mimgfield));
this.state = 77;
return;
case 77:
//C
this.state = 58;
// Read only after the wait completes; result[0] is the value passed with the "complete" event.
_resu = (Boolean) result[0];
;
 if (true) break;

case 58:
//C
this.state = 73;
;
 if (true) break;

case 60:
//C
this.state = 61;
 if (true) break;

case 61:
//if
this.state = 72;
// This guard keeps a zero option count out of the width division. With no options, no child is
// moved.
if (parent._moptcount>0) { 
this.state = 63;
}if (true) break;

case 63:
//C
this.state = 64;
// The options share the inner width equally. With a panel 302 wide and 3 options, each is 100
// wide, at lefts 1, 101 and 201.
_w = (int) ((parent._mwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))/(double)parent._moptcount);
_l = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
 if (true) break;

case 64:
//for
this.state = 71;
this.step78 = 1;
this.limit78 = (int) (parent._moptcount-1);
_i = (int) (0) ;
this.state = 78;
if (true) break;

case 66:
//C
this.state = 67;
_topt = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
// The first _moptcount children of the panel are taken to be radio buttons. A child of another
// type makes the cast throw, which ends in the logging state.
_topt = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(parent._pbase.GetView(_i)).getObject());
 if (true) break;

case 67:
//if
this.state = 70;
if (_topt.IsInitialized()) { 
this.state = 69;
}if (true) break;

case 69:
//C
this.state = 70;
_topt.SetLayout(_l,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_w,parent._mheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 if (true) break;

case 70:
//C
this.state = 79;
// _l advances even when a child is skipped, so the remaining options keep their slots.
_l = (int) (_l+_w);
 if (true) break;

case 71:
//C
this.state = 72;
;
 if (true) break;

case 72:
//C
this.state = 73;
;
 if (true) break;

case 73:
//C
this.state = 76;
;
 if (true) break;

case 75:
//C
this.state = 76;
// catchState is cleared before logging, so an exception raised while logging is rethrown instead
// of looping back here.
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 76:
//C
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 78:
//C
this.state = 71;
// This is the loop test for i running from 0 to _moptcount - 1. The step is always 1 here.
if (step78 > 0 && _i <= limit78 || step78 < 0 && _i >= limit78) this.state = 66;
if (true) break;

case 79:
//C
this.state = 78;
_i = ((int)(0 + _i + step78)) ;
if (true) break;
        }
      } catch (Exception e) {
        // Outside the protected region catchState is 0, and the exception reaches the caller
        // unchanged.
        if (catchState == 0)
            throw e;
        state = catchState;
        ba.setLastException(e);
      }
    }
    }
}
}
