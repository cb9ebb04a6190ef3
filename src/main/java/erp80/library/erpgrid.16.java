package erp80.library;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;

/**
 * Grid view that keeps all cell texts in one flat array, indexed as row times column count plus
 * column.
 */
public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	//Event name
	public String _meventname = "";
	//Bind obj
	public Object _mcallback = null;
	public float _m_zoom = 0.0F;
	/**
	 * Row length of the flat arrays: with 5 columns, row 2 col 3 is index 13.
	 */
	public int _m_cols = 0;
	//Fixed row and col number
	public int _m_fixedrows = 0;
	public int _m_fixedcols = 0;
	//Back color for fixed row and col
	public int _m_backcolorfixed = 0;
	//Back color
	public int _m_backcolor = 0;
	//Text color for fixed row and col
	public int _m_fixetextcolor = 0;
	//Text color
	public int _m_textcolor = 0;
	//Width for all cols
	public double[] _m_colwidth = null;
	//Grid Data
	public String[] _mdata = null;
	//Back color per cell, 0 means the default back color
	public int[] _mbackcolor = null;
	//Used in find method; its first view is the find button
	public PanelWrapper _mfindpan = null;
	//Store find row
	public int _mfintrow = 0;
	//Store find col
	public int _mfintcol = 0;
	//Store find lab
	public LabelWrapper _mfintlab = null;
	//Field name
	public String[] _m_gridfieldnameary = null;
	//Grid name
	public String _m_gridname = "";
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

     /**
      * Asks the user for a new width for one column, applies it, notifies the owner and stores it.
      * Completes with false on cancel or error and true otherwise, even when the store reports
      * failure.
      */
     public static class ResumableSub_EditColWidth extends BA.ResumableSub {
         public ResumableSub_EditColWidth(erpgrid parent,int _col) {
             this.parent = parent;
             this._col = _col;
         }
         erpgrid parent;
         int _col;
         erpinput _minput = null;
         erppublic._ftypereturn _resu = null;
         boolean _resuboolean = false;

         @Override
         public void resume(BA ba, Object[] result) throws Exception{

                 while (true) {
                     try {
                         switch (state) {
                             case -1:
                                 Common.ReturnFromResumableSub(this, null);
                                 return;
                             case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 31;
// Any exception from here on goes to state 30, which logs it and completes with false.
this.catchState = 30;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 30;
_minput = new erpinput();
_minput._initialize(ba,parent,"");
// The current width is shown rounded in the prompt but passed unrounded as the default input
// value.
parent.__c.WaitFor("complete", ba, this, _minput._show(parent._erppublic._strformat /*String*/ (ba,"设置栏宽(当前宽值:{0})",parent.__c.Round(parent._m_colwidth[_col])),(byte)0,2,"","","",0,BA.NumberToString(parent._m_colwidth[_col]),"","",true,"","","","","",parent.__c.Null));
this.state = 32;
return;
case 32:
this.state = 4;
_resu = (erppublic._ftypereturn) result[0];
if (true) break;

case 4:
this.state = 7;
// A cancelled dialog ends here without changing the width or notifying anyone.
if (!_resu.Sure) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.ReturnFromResumableSub(this, false);
return;

case 7:
this.state = 8;
// Input that does not parse as a number throws and ends in the error path, leaving the width
// unchanged.
parent._colwidth(_col, parent.__c.Round(Double.parseDouble(parent._erppublic._val(ba,_resu.ReturnStr))));
if (true) break;

case 8:
this.state = 11;
// The event is raised only if the callback has a sub of that name taking two parameters.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_ResizeRowCol",2)) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Delayed, so the owner's handler runs after this sub continues rather than inside it.
parent.__c.CallSubDelayed3(ba,parent._mcallback,parent._meventname+"_ResizeRowCol",-2,_col);
 if (true) break;

case 11:
this.state = 28;
// Fixed columns and data columns are stored under different keys; nothing is stored without a grid
// name.
if (_col<parent._m_fixedcols) { 
this.state = 13;
}else {
this.state = 19;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
if (parent._m_gridname.length()>0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// Fixed columns are saved under the "|" field name
parent.__c.WaitFor("complete", ba, this, parent._msavefieldswidth(parent._erppublic._landinguserno,parent._m_gridname,"|",(int)(parent._m_colwidth[_col]/(double)parent._m_zoom)));
this.state = 33;
return;
case 33:
this.state = 17;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 17:
this.state = 28;
 if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 27;
// A data column with an empty field name has no key, so its width is not stored.
if (parent._m_gridfieldnameary[_col].length()>0) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 26;
if (parent._m_gridname.length()>0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
// The width is stored unzoomed and truncated: width 150 at zoom 1.5 stores 100.
parent.__c.WaitFor("complete", ba, this, parent._msavefieldswidth(parent._erppublic._landinguserno,parent._m_gridname,parent._m_gridfieldnameary[_col],(int)(parent._m_colwidth[_col]/(double)parent._m_zoom)));
this.state = 34;
return;
case 34:
this.state = 26;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 26:
this.state = 27;
 if (true) break;

case 27:
this.state = 28;
 if (true) break;

case 28:
this.state = 31;
parent.__c.ReturnFromResumableSub(this, true);
return;

// Error path: the exception is logged, not rethrown.
case 30:
this.state = 31;
this.catchState = 0;
parent._erppublic._logerror2 /*String*/ (ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this, false);
return;

case 31:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
        }
        catch (Exception e) {
            // With no handler state set the exception propagates to the caller; otherwise control
            // jumps to the handler state.
            if (catchState == 0)
                throw e;
            else
                state = catchState;
			ba.setLastException(e);
        }
    }
}
}
/**
 * Searches cell texts for a substring, scrolling to and highlighting each match. A first search
 * starts at cell 0; a continued search starts one cell after the last match.
 */
public static class ResumableSub_Find extends BA.ResumableSub {
    public ResumableSub_Find(erpgrid parent,String _mstr,boolean _isfirst) {
        this.parent = parent;
        this._mstr = _mstr;
        this._isfirst = _isfirst;
    }
    int limit33;
    int step33;
    erpgrid parent;
    String _mstr;
    boolean _isfirst;
    int _x = 0;
    int _y = 0;
    int _w = 0;
    int _i = 0;
    LabelWrapper _mfintdown = null;
    erppublic._ftypecells _rc = null;
    LabelWrapper _mlab = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        if (true) break;

                    case 1:
                        this.state = 51;
                        this.catchState = 50;
                        this.state = 3;
                        if (true) break;

                    case 3:
                        this.state = 4;
                        this.catchState = 50;
                        _x=0;
                        _y=0;
                        _w=0;
                        _i=0;
                        _mfintdown = new LabelWrapper();
                        // The first view of the find panel is the button, cast to a label so its
                        // text and state can be changed.
                        _mfintdown = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) parent._mfindpan.GetView(0).getObject());
                        _mfintdown.setText(BA.ObjectToCharSequence("正在找"));
                        _mfintdown.setEnabled(parent.__c.False);
                        _mfintdown.setTextColor(parent.__c.Colors.RGB(121,121,121));
                        _mfintdown.setTag((Object)(""));
                        // Yields once so the disabled button is drawn before the search loop runs.
                        parent.__c.Sleep(ba,this,0);
                        this.state = 52;
                        return;
                    case 52:
                        this.state = 4;
                        if (true) break;

                    case 4:
                        this.state = 9;
                        if (_isfirst) { 
                            this.state = 6;
                        }
                        else {
                            this.state = 8;
                        }
                        if (true) break;

                    case 6:
                        this.state = 9;
                        //Remember the searched text
                        parent._mfindpan.setTag((Object)(_mstr));
                        parent._mfintrow = 0;
                        parent._mfintcol = 0;
                        if (true) break;

                    case 8:
                        this.state = 9;
                        //Start iterating from the next cell
                        parent._mfintcol++;
                        if (true) break;

                    case 9:
                        this.state = 24;
                        // The previous match keeps its highlight until the next search, which
                        // restores its normal colors here.
                        if (parent._mfintlab.IsInitialized()) { 
                            this.state = 11;
                        }
                        if (true) break;

                    case 11:
                        this.state = 12;
                        //Restore the colors of the last found label
                        _rc = (erppublic._ftypecells)(parent._mfintlab.getTag());
                        if (true) break;

                    case 12:
                        this.state = 23;
                        // Fixed rows and columns use the fixed colors, not the per-cell back
                        // colors.
                        if (_rc.Row>=parent._m_fixedrows && _rc.Col>=parent._m_fixedcols) { 
                            this.state = 16;
                        }
                        else {
                            this.state = 14;
                        }
                        if (true) break;

                    case 14:
                        this.state = 23;
                        parent._mfintlab.setColor(parent._m_backcolorfixed);
                        parent._mfintlab.setTextColor(parent._m_fixetextcolor);
                        if (true) break;

                    case 16:
                        this.state = 17;
                        // A stored back color of 0 means the cell uses the grid's default back
                        // color.
                        _i = parent._mbackcolor[_rc.Row*parent._m_cols+_rc.Col];
                        if (true) break;

                    case 17:
                        this.state = 22;
                        if (_i==0) { 
                            this.state = 19;
                        }
                        else {
                            this.state = 21;
                        }
                        if (true) break;

                    case 19:
                        this.state = 22;
                        parent._mfintlab.setColor(parent._m_backcolor);
                        if (true) break;

                    case 21:
                        this.state = 22;
                        parent._mfintlab.setColor(_i);
                        if (true) break;

                    case 22:
                        this.state = 23;
                        parent._mfintlab.setTextColor(parent._m_textcolor);
                        if (true) break;

                    case 23:
                        this.state = 24;
                        if (true) break;

                    case 24:
                        this.state = 25;
                        _w = parent._mdata.length-1;
                        if (true) break;

                    case 25:
                        this.state = 48;
                        //Search from the last found cell up to the last cell
                        this.step33 = 1;
                        limit33 = _w;
                        // Linear scan up to the last index inclusive. The step is always 1, so
                        // only the upward bound in the loop test applies.
                        _i = parent._mfintrow*parent._m_cols+parent._mfintcol;
                        this.state = 53;
                        if (true) break;

                    case 27:
                        this.state = 28;
                        if (true) break;

                    case 28:
                        this.state = 47;
                        // Case-sensitive substring test; an empty search text matches every cell.
                        if (parent._mdata[_i].indexOf(_mstr)>-1) { 
                            this.state = 30;
                        }
                        if (true) break;

                    case 30:
                        this.state = 31;
                        // Turns the flat index back into row and column: index 13 with 5 columns
                        // is row 2, col 3.
                        _y = (int) parent.__c.Floor(_i/(double)parent._m_cols);
                        _x = _i%parent._m_cols;
                        if (true) break;

                    case 31:
                        this.state = 34;
                        if (!parent._rowisvisible(_y)) { 
                            this.state = 33;
                        }
                        if (true) break;

                    case 33:
                        this.state = 34;
                        parent._settoprow(_y);
                        if (true) break;

                    case 34:
                        this.state = 37;
                        if (!parent._colisvisible(_x)) { 
                            this.state = 36;
                        }
                        if (true) break;

                    case 36:
                        this.state = 37;
                        parent._setleftcol(_x);
                        if (true) break;

                    case 37:
                        this.state = 38;
                        // Yields so the scroll has taken effect before the cell's label is looked
                        // up.
                        parent.__c.Sleep(ba,this,0);
                        this.state = 55;
                        return;
                    case 55:
                        this.state = 38;
                        _mlab = new LabelWrapper();
                        _mlab = parent._getcell(_y,_x);
                        if (true) break;

                    case 38:
                        this.state = 43;
                        // A label that cannot be found after scrolling is reported but does not
                        // stop the search.
                        if (_mlab.IsInitialized()) { 
                            this.state = 40;
                        }
                        else {
                            this.state = 42;
                        }
                        if (true) break;

                    case 40:
                        this.state = 43;
                        //Highlight the found label
                        parent._mfintlab = _mlab;
                        parent._mfintlab.setColor(parent.__c.Colors.Red);
                        parent._mfintlab.setTextColor(parent.__c.Colors.Yellow);
                        if (true) break;

                    case 42:
                        this.state = 43;
                        parent.__c.ToastMessageShow(BA.ObjectToCharSequence("定位错误"),false);
                        if (true) break;

                    case 43:
                        this.state = 46;
                        // Only a match accepted here ends the search; otherwise scanning continues
                        // at the next index.
                        if (parent._funcheckiscell(_y,_x,_i)) { 
                            this.state = 45;
                        }
                        if (true) break;

                    case 45:
                        this.state = 46;
                        // Saved so a continued search resumes one cell after this one.
                        parent._mfintrow = _y;
                        parent._mfintcol = _x;
                        _mfintdown.setText(BA.ObjectToCharSequence("继续找"));
                        _mfintdown.setEnabled(parent.__c.True);
                        _mfintdown.setTextColor(parent.__c.Colors.Black);
                        _mfintdown.setTag((Object)("Continue"));
                        parent.__c.ReturnFromResumableSub(this, true);
                        return;

                    case 46:
                        this.state = 47;
                        if (true) break;

                    case 47:
                        this.state = 54;
                        if (true) break;

                    case 48:
                        this.state = 51;
                        // End of data without an accepted match: the button returns to
                        // first-search mode and the position resets to the first cell.
                        parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._erppublic._strformat /*String*/ (ba,"没有找到包含{0}的信息",_mstr)),false);
                        _mfintdown.setText(BA.ObjectToCharSequence("重新找"));
                        _mfintdown.setEnabled(parent.__c.True);
                        _mfintdown.setTextColor(parent.__c.Colors.Black);
                        _mfintdown.setTag((Object)("First"));
                        parent._mfintrow = 0;
                        parent._mfintcol = 0;
                        if (true) break;

                    case 50:
                        this.state = 51;
                        this.catchState = 0;
                        parent._erppublic._logerror2 /*String*/ (ba,parent.__c.LastException(ba));
                        if (true) break;

                    case 51:
                        this.state = -1;
                        this.catchState = 0;
                        // Both the not-found path and the error path complete with false.
                        parent.__c.ReturnFromResumableSub(this, false);
                        return;

                    case 53:
                        this.state = 48;
                        if ((this.step33 > 0 && _i <= limit33) || (this.step33 < 0 && _i >= limit33)) {
                            this.state = 27;
                        }
                        if (true) break;

                    case 54:
                        this.state = 53;
                        _i = _i + this.step33;
                        if (true) break;
                }
            }
            catch (Exception e) {
                if (catchState == 0)
                    throw e;
                else
                    state = catchState;
				ba.setLastException(e);
            }
        }
    }
}
}
