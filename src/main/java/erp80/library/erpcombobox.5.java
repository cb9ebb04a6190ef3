package erp80.library;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import com.zenbelio.lib.erppublic;

/**
 * Field control whose behaviour depends on _mstyle: a spinner, an edit text, a checkbox, radio
 * options in _pbase, or an image.
 */
public class erpcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sets the control's value to _mvalue with display title _ttitle; _mnocheck skips input
     * checking. Runs as a resumable sub because styles 9 and 12 wait for an image load.
     */
    public static class ResumableSub_AddItem extends BA.ResumableSub {
        erpcombobox parent;
        String _mvalue;
        String _ttitle;
        boolean _mnocheck;
        JavaObject _paint = null;
        boolean _resu = false;
        CompoundButtonWrapper.RadioButtonWrapper _topt = null;
        int step118;
        int limit118;
        int _i = 0;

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
// any exception from here on is handled in state 178
this.state = 179;
this.catchState = 178;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 178;
if (true) break;

case 4:
// branch on the control style
this.state = 176;
// Styles 0, 7 and any unlisted value fall to the generic edit text branch at 159.
if (parent._mstyle==(int) (1)) { 
this.state = 6;
}else if(parent._mstyle==(int) (5)) { 
this.state = 24;
}else if(parent._mstyle==(int) (2) || parent._mstyle==(int) (4)) { 
this.state = 48;
}else if(parent._mstyle==(int) (3) || parent._mstyle==(int) (8)) { 
this.state = 74;
}else if(parent._mstyle==(int) (6)) { 
this.state = 99;
}else if(parent._mstyle==(int) (9)) { 
this.state = 119;
}else if(parent._mstyle==(int) (10)) { 
this.state = 125;
}else if(parent._mstyle==(int) (11)) { 
this.state = 131;
}else if(parent._mstyle==(int) (12)) { 
this.state = 153;
}else {
this.state = 159;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 22;
// When the control is not shown only _mtext changes; the spinner and lists are left alone.
if (parent._mshowpower) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
// A negative index means the value is not yet in _mlist.
parent._mselectedindex = parent._fungetindex(_mvalue);
 if (true) break;

case 10:
this.state = 19;
if (parent._mselectedindex<0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// _mlist holds values and _mliststr holds titles at the same index, so both must grow together;
// fungetindex results index both lists.
parent._mlist.Add((Object)(_mvalue));
 if (true) break;

case 13:
this.state = 18;
// An empty title falls back to the value itself, e.g. AddItem("A12", "") shows "A12".
if (_ttitle.length()==0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
_ttitle = _mvalue;
 if (true) break;

case 18:
this.state = 19;
parent._mliststr.Add((Object)(_ttitle));
// The new entry is always last, so its index is size - 1, e.g. 4 entries give index 3.
parent._mselectedindex = (int) (parent._mlist.getSize()-1);
parent._mspi.Clear();
// The spinner is refilled from the titles, so its positions match _mlist indices.
parent._mspi.AddAll(parent._mliststr);
 if (true) break;

case 19:
this.state = 22;
parent._mspi.setSelectedIndex(parent._mselectedindex);
parent._mrunnow = true;
parent._mtext = parent._mspi.getSelectedItem();
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 21:
this.state = 22;
parent._mtext = _mvalue;
 if (true) break;

case 22:
this.state = 176;
parent._mrunnow = false;
 if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 28;
// _mrunnow is raised only when there is no check rule or the control is locked; otherwise it stays
// false while the text is set.
if (parent._mcheck.length()==0 || parent._mlocked) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
parent._mrunnow = true;
 if (true) break;

case 28:
this.state = 29;
parent._mtext = _mvalue;
if (true) break;

case 29:
this.state = 46;
if (parent._mshowpower) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
this.state = 41;
// Resumes the style 9 branch after the image load.
if (parent._mformat.length()>0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
// "D" fields are formatted as dates
this.state = 40;
if (parent._mfieldtype.equals("D")) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
parent._mtext = erppublic._formatdate(ba,parent._mtext,parent._mformat,"","");
 if (true) break;

case 39:
this.state = 40;
parent._mtext = erppublic._showdati(ba,parent._mtext,parent._mformat);
 if (true) break;

case 40:
this.state = 41;
 if (true) break;

case 41:
this.state = 42;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
if (true) break;

case 42:
this.state = 45;
// Font fitting is skipped for empty or one-character text.
if (parent._mtext.length()>1) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
parent._medt.setTextSize(erppublic._getmaxfontsize(ba,parent._medt.getWidth(),parent._mheight,parent._mtext,parent._mtextsize,(int) (0),(byte) (0),parent._mtextsize));
 if (true) break;

case 45:
this.state = 46;
 if (true) break;

case 46:
this.state = 176;
parent._mrunnow = false;
 if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 52;
if (parent._mcheck.length()==0 || parent._mlocked) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
parent._mrunnow = true;
 if (true) break;

case 52:
this.state = 53;
parent._mtext = _mvalue;
// Only styles 2 and 4 store the title; styles 3 and 8 otherwise follow the same steps.
parent._mtitle = _ttitle;
if (true) break;

case 53:
this.state = 72;
if (parent._mshowpower) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
if (true) break;

case 56:
this.state = 63;
if (parent._mtext.length()>0) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
if (true) break;

case 59:
this.state = 62;
// The paint flags change only when both the text and _mlink are non-empty.
if (parent._mlink.length()>0) { 
this.state = 61;
}if (true) break;

case 61:
// set paint flags 9 on the edit text's Paint
this.state = 62;
_paint = new JavaObject();
_paint = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this.parent._medt.getObject()));
_paint = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _paint.RunMethod("getPaint",(Object[]) Common.Null)));
_paint.RunMethod("setFlags",new Object[]{9});
 if (true) break;

case 62:
this.state = 63;
 if (true) break;

case 63:
this.state = 64;
this.parent._mlab.setText(BA.ObjectToCharSequence(_ttitle));
if (true) break;

case 64:
this.state = 71;
// Input checks run only when the caller allows it and the rule is longer than 3 characters, e.g. a
// 3-character rule is never applied here.
if (!_mnocheck) { 
this.state = 66;
}if (true) break;

case 66:
this.state = 67;
if (true) break;

case 67:
this.state = 70;
if (parent._mcheck.length()>3) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 70;
parent._subcheckinput(parent._medt,parent._medt.getText());
 if (true) break;

case 70:
this.state = 71;
 if (true) break;

case 71:
this.state = 72;
 if (true) break;

case 72:
this.state = 176;
parent._mrunnow = false;
 if (true) break;

case 74:
this.state = 75;
if (true) break;

case 75:
this.state = 78;
if (parent._mcheck.length()==0 || parent._mlocked) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 78;
parent._mrunnow = true;
 if (true) break;

case 78:
this.state = 79;
parent._mtext = _mvalue;
if (true) break;

case 79:
this.state = 97;
if (parent._mshowpower) { 
this.state = 81;
}if (true) break;

case 81:
this.state = 82;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
if (true) break;

case 82:
this.state = 89;
if (parent._mtext.length()>0) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
if (true) break;

case 85:
this.state = 88;
if (parent._mlink.length()>0) { 
this.state = 87;
}if (true) break;

case 87:
// set paint flags 9 on the edit text's Paint
this.state = 88;
_paint = new JavaObject();
_paint = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this.parent._medt.getObject()));
_paint = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _paint.RunMethod("getPaint",(Object[]) Common.Null)));
_paint.RunMethod("setFlags",new Object[]{9});
 if (true) break;

case 88:
this.state = 89;
 if (true) break;

case 89:
this.state = 96;
if (!_mnocheck) { 
this.state = 91;
}if (true) break;

case 91:
this.state = 92;
if (true) break;

case 92:
this.state = 95;
if (parent._mcheck.length()>3) { 
this.state = 94;
}if (true) break;

case 94:
this.state = 95;
parent._subcheckinput(parent._medt,parent._medt.getText());
 if (true) break;

case 95:
this.state = 96;
 if (true) break;

case 96:
this.state = 97;
 if (true) break;

case 97:
this.state = 176;
parent._mrunnow = false;
 if (true) break;

case 99:
this.state = 100;
parent._mtext = _mvalue;
if (true) break;

case 100:
this.state = 117;
if (Common.IsNumber(parent._mtext)) { 
this.state = 102;
}else {
this.state = 110;
}if (true) break;

case 102:
this.state = 103;
if (true) break;

case 103:
this.state = 108;
// A numeric value checks the box unless it evaluates to zero, e.g. "2" checks and "0" unchecks.
if (!erppublic._val(ba,parent._mtext).equals(BA.NumberToString(0))) { 
this.state = 105;
}else {
this.state = 107;
}if (true) break;

case 105:
this.state = 108;
parent._mchk.setChecked(true);
 if (true) break;

case 107:
this.state = 108;
parent._mchk.setChecked(false);
 if (true) break;

case 108:
this.state = 117;
 if (true) break;

case 110:
this.state = 111;
if (true) break;

case 111:
this.state = 116;
// Non-numeric values check the box only for "Y" in either case; "N", "yes" and "" all uncheck it.
if (parent._mtext.toUpperCase().equals("Y")) { 
this.state = 113;
}else {
this.state = 115;
}if (true) break;

case 113:
this.state = 116;
parent._mchk.setChecked(true);
 if (true) break;

case 115:
this.state = 116;
parent._mchk.setChecked(false);
 if (true) break;

case 116:
this.state = 117;
 if (true) break;

case 117:
this.state = 176;
 if (true) break;

case 119:
this.state = 120;
parent._mtext = _mvalue;
if (true) break;

case 120:
this.state = 123;
// The image is loaded only when the control is both locked and shown.
if (parent._mlocked && parent._mshowpower) { 
this.state = 122;
}if (true) break;

case 122:
// resumes in state 180 when the image has been loaded
this.state = 123;
Common.WaitFor("complete", ba, this, parent._getimgfromfilename(parent._mtext,parent._mgrid,parent._mimgfield));
this.state = 180;
return;

case 123:
this.state = 176;
 if (true) break;

case 125:
this.state = 126;
parent._mtext = _mvalue;
if (true) break;

case 126:
this.state = 129;
if (parent._mshowpower) { 
this.state = 128;
}if (true) break;

case 128:
this.state = 129;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
 if (true) break;

case 129:
this.state = 176;
 if (true) break;

case 131:
this.state = 132;
parent._mtext = _mvalue;
if (true) break;

case 132:
this.state = 151;
if (Common.IsNumber(parent._mtext)) { 
this.state = 134;
}else {
this.state = 140;
}if (true) break;

case 134:
// a numeric value is the index of the option view
this.state = 135;
_topt = new CompoundButtonWrapper.RadioButtonWrapper();
// The number is parsed as a double and truncated, so "1.7" selects view 1; other options keep
// their state in this path.
_topt = (CompoundButtonWrapper.RadioButtonWrapper) (AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) parent._pbase.GetView((int) Double.parseDouble(parent._mtext)).getObject()));
if (true) break;

case 135:
this.state = 138;
// Nothing is checked when the view at that index is not initialized.
if (_topt.IsInitialized()) { 
this.state = 137;
}if (true) break;

case 137:
this.state = 138;
_topt.setChecked(true);
 if (true) break;

case 138:
this.state = 151;
 if (true) break;

case 140:
this.state = 141;
if (true) break;

case 141:
// otherwise check the option whose text matches
this.state = 150;
step118 = 1;
// Bounds are fixed here, so a change to _moptcount during the loop has no effect; with 0 options
// the limit is -1 and the loop body never runs.
limit118 = (int) (parent._moptcount-1);
_i = (int) (0) ;
this.state = 181;
if (true) break;

case 143:
this.state = 144;
_topt = new CompoundButtonWrapper.RadioButtonWrapper();
_topt = (CompoundButtonWrapper.RadioButtonWrapper) (AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) parent._pbase.GetView(_i).getObject()));
if (true) break;

case 144:
this.state = 149;
if ((_topt.getText().equals(parent._mtext))) { 
this.state = 146;
}else {
this.state = 148;
}if (true) break;

case 146:
// stop at the first match
this.state = 149;
_topt.setChecked(true);
this.state = 150;
if (true) break;

case 148:
this.state = 149;
// Options before the match are unchecked; those after it are left as they were because the loop
// stops at the match.
_topt.setChecked(false);
 if (true) break;

case 149:
this.state = 182;
 if (true) break;

case 150:
this.state = 151;
 if (true) break;

case 151:
this.state = 176;
 if (true) break;

case 153:
this.state = 154;
parent._mtext = _mvalue;
if (true) break;

case 154:
this.state = 157;
if (parent._mshowpower) { 
this.state = 156;
}if (true) break;

case 156:
// resumes in state 183 when the image has been loaded
this.state = 157;
Common.WaitFor("complete", ba, this, parent._getimgfromrtf(parent._mwidth,parent._mheight,parent._mtext));
this.state = 183;
return;

case 157:
this.state = 176;
 if (true) break;

case 159:
this.state = 160;
if (true) break;

case 160:
this.state = 163;
if (parent._mcheck.length()==0 || parent._mlocked) { 
this.state = 162;
}if (true) break;

case 162:
this.state = 163;
parent._mrunnow = true;
 if (true) break;

case 163:
this.state = 164;
parent._mtext = _mvalue;
if (true) break;

case 164:
this.state = 175;
// Unlike styles 2, 3, 4 and 8, this branch sets no paint flags.
if (parent._mshowpower) { 
this.state = 166;
}if (true) break;

case 166:
this.state = 167;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
if (true) break;

case 167:
this.state = 174;
if (!_mnocheck) { 
this.state = 169;
}if (true) break;

case 169:
this.state = 170;
if (true) break;

case 170:
this.state = 173;
if (parent._mcheck.length()>3) { 
this.state = 172;
}if (true) break;

case 172:
this.state = 173;
parent._subcheckinput(parent._medt,parent._medt.getText());
 if (true) break;

case 173:
this.state = 174;
 if (true) break;

case 174:
this.state = 175;
 if (true) break;

case 175:
this.state = 176;
parent._mrunnow = false;
 if (true) break;

case 176:
this.state = 179;
 if (true) break;

case 178:
// error handler: log the exception
this.state = 179;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 179:
this.state = -1;
this.catchState = 0;
// Every exit path, normal or after a logged error, ends here, so _mrunnow never stays true after
// AddItem finishes.
parent._mrunnow = false;
if (true) break;

case 180:
this.state = 123;
// The Boolean passed back by the "complete" event is stored in _resu.
_resu = (Boolean) result[0];
 if (true) break;

case 181:
// loop condition
this.state = 150;
if ((step118 > 0 && _i <= limit118) || (step118 < 0 && _i >= limit118)) this.state = 143;
if (true) break;

case 182:
// loop increment
this.state = 181;
_i += step118;
if (true) break;

case 183:
this.state = 157;
_resu = (Boolean) result[0];
 if (true) break;

                        }
                    }
            } catch (Exception e) {
                // With catchState at 0 the exception propagates to the caller; otherwise the loop
                // resumes at the handler state and the exception is kept for LastException.
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                ba.setLastException(e);
            }
            }
        }
    }
public Common __c = null;
public PanelWrapper _pbase = null;
public int _mwidth = 0;
public int _mheight = 0;
public byte _mstyle = 0;
public boolean _mlocked = false;
public float _mtextsize = 0f;
public int _mselectedindex = 0;
public String _mtext = "";
public String _mtitle = "";
public String _mfieldtype = "";
public String _mformat = "";
public String _mgrid = "";
public String _mimgfield = "";
/**
 * Titles shown in the spinner, index-aligned with _mlist.
 */
public List _mliststr = null;
/**
 * Item values, index-aligned with _mliststr.
 */
public List _mlist = null;
public String _mcheck = "";
public String _mlink = "";
public EditTextWrapper _medt = null;
public SpinnerWrapper _mspi = null;
public CompoundButtonWrapper.CheckBoxWrapper _mchk = null;
public int _moptcount = 0;
public LabelWrapper _mlab = null;
public boolean _mrunnow = false;
public boolean _mshowpower = false;
public erppublic _erppublic = null;
}
