package erp80.library;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public int _m_rows = 0;
	public int _m_fixedrows = 0;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

	// Toggles a column between hidden and visible when its menu icon is clicked.
	public static class ResumableSub_IconMenu_IconClick extends BA.ResumableSub {
		erpgrid parent;
		public ResumableSub_IconMenu_IconClick(erpgrid parent,erppublic._erpmenuitem _item,PanelWrapper _pan) {
			this.parent = parent;
			this._item = _item;
			this._pan = _pan;
		}
		erppublic._erpmenuitem _item;
		PanelWrapper _pan;
		Object _obj = null;
		ImageViewWrapper _img = null;
		LabelWrapper _lab = null;
		double _s = 0;
		Object _sf = null;
		int _answer = 0;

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
//try
this.state = 26;
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
// Views 1 and 2 of the row panel must be an ImageView and a TextView. Any other layout makes the
// cast throw, which state 25 catches and logs.
_obj = _pan.GetView(1).getObject();
_img = new ImageViewWrapper();
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _obj);
_obj = _pan.GetView(2).getObject();
_lab = new LabelWrapper();
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _obj);
_s = 0;
// A width above 0 means the column is shown. "0" means it is hidden.
_s = (double)(Double.parseDouble(parent._erppublic._val(ba,_item.Value)));
if (true) break;

case 4:
//if
this.state = 23;
if (_s>0) { 
this.state = 6;
}else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 23;
// The current width is kept in MoldNo while the column is hidden, so it can be restored when shown
// again.
_item.MoldNo = _item.Value;
_item.Value = BA.NumberToString(0);
_item.RightStr = "隐藏";
_lab.setText(BA.ObjectToCharSequence("隐藏"));
_item.Img = "sort_icon_add";
_img.setBitmap(parent._erppublic._getbmpfromxml(ba,"sort_icon_add").getObject());
if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
//if
this.state = 22;
// An empty MoldNo means there is no saved width, so one is computed rather than restored.
if (_item.MoldNo.length()==0) { 
this.state = 11;
}else {
this.state = 13;
}
if (true) break;

case 11:
this.state = 22;
_item.MoldNo = BA.NumberToString(parent._getautowidth((int) (_item.id+1)));
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//if
this.state = 21;
// The autofit question is asked only when _m_rows is more than _m_fixedrows + 2. Otherwise the
// saved width is reused as is.
if (parent._m_rows>parent._m_fixedrows+2) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_sf = B4XViewWrapper.XUI.Msgbox2Async(ba,BA.ObjectToCharSequence("是否自适应栏宽?"),BA.ObjectToCharSequence("询问"),"自动栏宽","不需要","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"));
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
// Execution resumes at state 27 when the message box closes, with the button code in result[0].
this.state = 27;
return;
case 27:
this.state = 17;
_answer = (int) result[0];
if (true) break;

case 17:
//if: -1 is the positive dialog response
this.state = 20;
if (_answer==-1) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_item.MoldNo = BA.NumberToString(parent._getautowidth((int) (_item.id+1)));
if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 23;
// This is the shared path for showing the column. Value takes the saved or computed width, and
// MoldNo is cleared, so it is non-empty only while hidden.
_s = (double)(Double.parseDouble(parent._erppublic._val(ba,_item.MoldNo)));
_item.Value = _item.MoldNo;
_item.RightStr = parent.__c.NumberFormat(_s,(int) (0),(int) (0));
_lab.setText(BA.ObjectToCharSequence(_item.RightStr));
_item.MoldNo = "";
_item.Img = "sort_icon_delete";
_img.setBitmap(parent._erppublic._getbmpfromxml(ba,"sort_icon_delete").getObject());
if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
//catch
this.state = 26;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
            } catch (Exception e) {
                // A catchState of 0 means no try block is active, so the exception escapes the
                // sub. Otherwise control jumps to the catch state.
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
// Lets the user enter a column width; 0 hides the column.
public static class ResumableSub_IconMenu_LongClick extends BA.ResumableSub {
public ResumableSub_IconMenu_LongClick(erpgrid parent,erppublic._erpmenuitem _item,PanelWrapper _pan) {
this.parent = parent;
this._item = _item;
this._pan = _pan;
}
erpgrid parent;
erppublic._erpmenuitem _item;
PanelWrapper _pan;
Object _obj = null;
ImageViewWrapper _img = null;
LabelWrapper _lab = null;
double _s = 0;
erpinput _minput = null;
erppublic._ftypereturn _resu = null;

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
//try
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
_obj = _pan.GetView(1).getObject();
_img = new ImageViewWrapper();
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _obj);
_obj = _pan.GetView(2).getObject();
_lab = new LabelWrapper();
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _obj);
_s = 0;
_minput = new erpinput();
_minput._initialize(ba,parent,"");
// Execution resumes at state 17 when the input dialog completes, with an _ftypereturn in
// result[0].
parent.__c.WaitFor("complete", ba, this, _minput._show("设置栏宽(0表示隐藏)",(byte) 0,2,"","","",0,_item.Value,"","",true,"","","","","",Common.Null));
this.state = 17;
return;
case 17:
this.state = 4;
_resu = (erppublic._ftypereturn) result[0];
if (true) break;

case 4:
//if
this.state = 7;
if (parent.__c.Not(_resu.Sure)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// When the dialog is cancelled, the sub ends here and the item and views stay unchanged.
return;

case 7:
this.state = 8;
// If ReturnStr is not numeric, parsing can throw. State 15 catches that and logs it.
_s = (double)(Double.parseDouble(parent._erppublic._val(ba,_resu.ReturnStr)));
if (true) break;

case 8:
//if
this.state = 13;
if (_s==0) { 
this.state = 10;
}else {
this.state = 12;
}
if (true) break;

case 10:
this.state = 13;
// This hides the column the same way as a click does, saving the old width in MoldNo.
_item.MoldNo = _item.Value;
_item.Value = BA.NumberToString(0);
_item.RightStr = "隐藏";
_lab.setText(BA.ObjectToCharSequence("隐藏"));
_item.Img = "sort_icon_add";
_img.setBitmap(parent._erppublic._getbmpfromxml(ba,"sort_icon_add").getObject());
if (true) break;

case 12:
this.state = 13;
// Any non-zero entry becomes the new width, and MoldNo is cleared because nothing is saved.
_item.Value = BA.NumberToString(_s);
_item.RightStr = parent.__c.NumberFormat(_s,(int) (0),(int) (0));
_lab.setText(BA.ObjectToCharSequence(_item.RightStr));
_item.MoldNo = "";
_item.Img = "sort_icon_delete";
_img.setBitmap(parent._erppublic._getbmpfromxml(ba,"sort_icon_delete").getObject());
if (true) break;

case 13:
this.state = 16;
if (true) break;

case 15:
//catch
this.state = 16;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
        }
    }
}
}
