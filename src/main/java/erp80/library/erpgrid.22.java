package erp80.library;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	
	public Common __c = null;
	public PanelWrapper _mbase = null;
	public int _mwidth = 0;
	public int _mheight = 0;
	public String _m_text = "";
	public float _m_fixew = 0f;
	public float _m_fixeh = 0f;
	public PanelWrapper _mfindpan = null;
	public erppublic _erppublic = null;
	
/**
 * Coroutine behind ShowFind: each case is one step, and `state` picks the next one, so the sub can
 * pause at WaitFor and continue later.
 */
public static class ResumableSub_ShowFind extends BA.ResumableSub {
public ResumableSub_ShowFind(erp80.library.erpgrid parent,int _left,int _top) {
this.parent = parent;
this._left = _left;
this._top = _top;
}
erp80.library.erpgrid parent;
int _left;
int _top;
anywheresoftware.b4a.objects.drawable.ColorDrawable _db = null;
anywheresoftware.b4a.objects.LabelWrapper _mfintdown = null;
flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
erp80.library.erpinput _minput = null;
erppublic._ftypereturn _typeresu = null;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//try
this.state = 1;
this.state = 26;
// Any exception thrown from here on jumps to case 25, where it is logged instead of being
// rethrown.
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
if (true) break;

case 4:
//if
this.state = 9;
// The find panel is built only once and then reused on later calls.
if (parent._mfindpan.IsInitialized()==parent.__c.False) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// build the find panel: a rounded dark background, a label for the search text and a close button
parent._mfindpan.Initialize(ba,"");
_db = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_db.Initialize(parent.__c.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)),parent.__c.DipToCurrent((int) (5)));
parent._mfindpan.setBackground((android.graphics.drawable.Drawable)(_db.getObject()));
// The tag holds the starting text, which is later passed to the input dialog as its default value.
parent._mfindpan.setTag((Object)(parent._m_text));
_mfintdown = new anywheresoftware.b4a.objects.LabelWrapper();
_mfintdown.Initialize(ba,"");
_db.Initialize2(parent.__c.Colors.ARGB((int) (150),(int) (255),(int) (255),(int) (255)),parent.__c.DipToCurrent((int) (5)),parent.__c.DipToCurrent((int) (1)),parent.__c.Colors.Black);
_mfintdown.setBackground((android.graphics.drawable.Drawable)(_db.getObject()));
_mfintdown.setGravity(parent.__c.Gravity.CENTER);
_mfintdown.setTextSize((float) (18*parent._erppublic._fontzoom));
_mfintdown.setTextColor(parent.__c.Colors.Black);
_gd = new flm.b4a.gesturedetector.GestureDetectorForB4A();
_gd.SetOnGestureListener(ba,(android.view.View)(_mfintdown.getObject()),"FindPan");
// Label width 105 plus button width 45 gives the 150dip panel width used below.
parent._mfindpan.AddView((android.view.View)(_mfintdown.getObject()),(int) (0),(int) (0),parent.__c.DipToCurrent((int) (105)),parent.__c.DipToCurrent((int) (45)));
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(ba,"FindClose");
_but.SetBackgroundImageNew(parent._erppublic._getbmpfromxml(ba,"image_close").getObject());
parent._mfindpan.AddView((android.view.View)(_but.getObject()),parent.__c.DipToCurrent((int) (105)),(int) (0),parent.__c.DipToCurrent((int) (45)),parent.__c.DipToCurrent((int) (45)));
parent._mfindpan.setVisible(parent.__c.False);
 if (true) break;

case 8:
this.state = 9;
// Detach the reused panel from its parent, because Android refuses to add a view that already has
// a parent in case 23.
parent._mfindpan.RemoveView();
if (true) break;

case 9:
this.state = 10;
_minput = new erp80.library.erpinput();
_minput._initialize(ba,parent,"");
// wait for the input dialog to complete
parent.__c.WaitFor("complete", ba, this, _minput._show("请输入查找信息",(byte) (0),(int) (1),"","","",(int) (0),BA.ObjectToString(parent._mfindpan.getTag()),"","",parent.__c.True,"","","","","",parent.__c.Null));
// Resume at case 27 when "complete" fires; result[0] then holds the dialog result.
this.state = 27;
return;
case 27:
this.state = 10;
_typeresu = (erppublic._ftypereturn) result[0];
if (true) break;

case 10:
//if
this.state = 13;
// If the dialog is cancelled or the text is empty, return without showing the panel; a reused
// panel stays detached.
if (_typeresu.Sure==parent.__c.False || _typeresu.ReturnStr.length()==0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) return ;
 if (true) break;

case 13:
//if
this.state = 18;
// keep the panel inside the grid horizontally
if (_left+parent.__c.DipToCurrent((int) (150))>parent._mwidth) { 
this.state = 15;
}else if(_left<parent._m_fixew) { 
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_left = (int) (parent._mwidth-parent.__c.DipToCurrent((int) (150)));
if (true) break;

case 17:
this.state = 18;
_left = (int) (parent._m_fixew);
if (true) break;

case 18:
//if
this.state = 23;
// keep the panel inside the grid vertically
if (_top+parent.__c.DipToCurrent((int) (50))>parent._mheight) { 
this.state = 20;
}else if(_top<parent._m_fixeh) { 
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_top = (int) (parent._mheight-parent.__c.DipToCurrent((int) (50)));
if (true) break;

case 22:
this.state = 23;
_top = (int) (parent._m_fixeh);
if (true) break;

case 23:
this.state = 26;
parent._mbase.AddView((android.view.View)(parent._mfindpan.getObject()),_left,_top,parent.__c.DipToCurrent((int) (150)),parent.__c.DipToCurrent((int) (45)));
parent._mfindpan.BringToFront();
parent._mfindpan.setVisible(parent.__c.True);
parent._find(_typeresu.ReturnStr,parent.__c.True);
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
        }
        catch (Exception e) {
            // catchState 0 means no try block is active, so the exception propagates.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
    }
}
}
