/*
 * Drives a column-width prompt for a long-clicked menu item as a resumable state machine. On the
 * first call, resume reads the item's image and label from views 1 and 2 of the panel and opens an
 * input dialog. It is called again after the dialog's complete event, with the dialog's result in
 * result[0]. A confirmed 0 hides the column and keeps the old width in MoldNo; any other number
 * becomes the new width.
 */
package com.pelrador.mps;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import com.zenbelio.lib.erppublic;

public class erpgrid2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public erppublic _erppublic = null;

public static class ResumableSub_IconMenu_LongClick extends BA.ResumableSub {
    public ResumableSub_IconMenu_LongClick(com.pelrador.mps.erpgrid2 parent,erppublic._erpmenuitem _item,anywheresoftware.b4a.objects.PanelWrapper _pan) {
        this.parent = parent;
        this._item = _item;
        this._pan = _pan;
    }
    com.pelrador.mps.erpgrid2 parent;
    erppublic._erpmenuitem _item;
    anywheresoftware.b4a.objects.PanelWrapper _pan;
    /**
     * These locals are fields so that they keep their values across the return at the wait and the
     * later call back into resume.
     */
    Object _obj = null;
    anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
    anywheresoftware.b4a.objects.LabelWrapper _lab = null;
    double _s = 0;
    erp80.library.erpinput _minput = null;
    erppublic._ftypereturn _resu = null;

    // Asks for a new column width; 0 hides the column, any other value shows it with that width.
    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 16;
// From here until state 16, any exception jumps to case 15, where it is logged instead of thrown.
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
_obj = _pan.GetView((int) (1)).getObject();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _obj);
_obj = _pan.GetView((int) (2)).getObject();
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _obj);
_s = 0;
_minput = new erp80.library.erpinput();
_minput._initialize(ba,parent,"");
// The method returns here. The framework calls resume again at state 17 once the dialog raises
// complete, passing the item's current Value into the dialog.
Common.WaitFor("complete", ba, this, _minput._show("设置栏宽(0表示隐藏)",(byte) (0),(int) (2),"","","",(int) (0),_item.Value,"","",anywheresoftware.b4a.keywords.Common.True,"","","","","",anywheresoftware.b4a.keywords.Common.Null));
this.state = 17;
return;
case 17:
this.state = 4;
_resu = (erppublic._ftypereturn) result[0];
;
if (true) break;

case 4:
this.state = 7;
// A cancelled dialog ends in case 6 without changing the item or its views.
if (_resu.Sure==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) return ;

case 7:
this.state = 8;
// The string returned by _val is parsed as a double.
_s = Double.parseDouble(erppublic._val(ba,_resu.ReturnStr));
if (true) break;

case 8:
this.state = 13;
if (_s==0) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
// MoldNo keeps the width the column had before it was hidden.
_item.MoldNo = _item.Value;
_item.Value = "0";
_item.RightStr = "隐藏";
_lab.setText(BA.ObjectToCharSequence(_item.RightStr));
_item.Img = "sort_icon_add";
_img.setBitmap(parent._erppublic._getbmpfromxml(ba,"sort_icon_add").getObject());
if (true) break;

case 12:
this.state = 13;
// For an input of 120, Value becomes "120" and the label shows 120 with no decimals.
_item.Value = BA.NumberToString(_s);
_item.RightStr = anywheresoftware.b4a.keywords.Common.NumberFormat(_s,(int) (0),(int) (0));
_lab.setText(BA.ObjectToCharSequence(_item.RightStr));
_item.MoldNo = "";
_item.Img = "sort_icon_delete";
_img.setBitmap(parent._erppublic._getbmpfromxml(ba,"sort_icon_delete").getObject());
if (true) break;

case 13:
this.state = 16;
;
if (true) break;

case 15:
this.state = 16;
// Clearing catchState means a failure while logging is rethrown instead of looping back to this
// case.
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
            }
            } catch (Exception e) {
                // With no catch state set, the exception propagates. Otherwise the loop restarts
                // at the catch case, and the exception is recorded for LastException.
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
