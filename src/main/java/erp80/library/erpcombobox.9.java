package erp80.library;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4j.object.JavaObject;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

/**
 * Combo box that pairs an edit text with a spinner. Spinner entries are template rows from ADMMI,
 * keyed by _mgrid and _mname, and free text typed by the user sets _mselectedindex to -1.
 */
public class erpcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public String _mname = "";
    public int _mselectedindex = 0;
    public String _mtext = "";
    public String _mtitle = "";
    public String _mcaption = "";
    public int _mmaxlength = 0;
    public int _minputtype = 0;
    public String _mformat = "";
    public String _mprogramid = "";
    public String _mgrid = "";
    public List _mliststr = null;
    public List _mlist = null;
    public String _mcheck = "";
    public EditTextWrapper _medt = null;
    public SpinnerWrapper _mspi = null;
    public boolean _mrunnow = false;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    /**
     * Stateful form of an async sub. Locals live in fields so they survive each WaitFor, and
     * resume re-enters at this.state. It completes with True on the normal path, and with False on
     * a declined prompt or a caught error.
     */
    public static class ResumableSub_OpenInput extends BA.ResumableSub {
      public ResumableSub_OpenInput(erpcombobox parent,
          boolean islong) {
        this.parent = parent;
        this._mislong = islong;
      }

      erpcombobox parent;
      boolean _mislong;
      int _answer = 0;
      erpinput _minput = null;

      erppublic._ftypereturn _typeresu = null;

      StringBuilderWrapper _sb = null;
      erprun _run = null;
      String _resuid = "";

      @Override
      public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
          try {
            while (true) {
              switch (this.state) {
                case -1:
                  anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
                  return;

                case 0:
                  this.state = 1;
                  continue;

                case 1:
                  //try
                  this.state = 32;
                  // Any exception from here on lands in state 31. A catchState of 0 makes the
                  // outer catch rethrow instead.
                  this.catchState = 31;
                  this.state = 3;
                  continue;

                case 3:
                  this.state = 4;
                  this.catchState = 31;
                  continue;

                case 4:
                  this.state = 11;
                  if (this._mislong) {
                      this.state = 6;
                  }
                  continue;

                case 6:
                  // on a long press, ask before adding a template entry
                  this.state = 7;
                  // Suspends until the message box returns. The answer arrives in result[0] when
                  // resume runs again in state 33.
                  anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (parent._merp._msgbox2async2("是否添加信息模板以供下拉选择?","提示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),anywheresoftware.b4a.keywords.Common.True)));
                  this.state = 33;
                  return;

                case 33:
                  this.state = 7;
                  this._answer = (Integer) result[0];
                  continue;

                case 7:
                  this.state = 10;
                  // Any answer other than the positive button ends the sub with False, and no
                  // input dialog is shown.
                  if (this._answer!=parent._merp._positive) { 
                      this.state = 9;
                  }
                  continue;

                case 9:
                  this.state = 10;
                  anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
                  return;

                case 10:
                  this.state = 11;
                  continue;

                case 11:
                  this.state = 12;
                  this._minput = new erpinput();
                  this._minput._initialize(ba,parent,"");
                  continue;

                case 12:
                  this.state = 29;
                  if (this._mislong) {
                      this.state = 14;
                      continue;
                  }
                  this.state = 20;
                  continue;

                case 14:
                  this.state = 15;
                  anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (this._minput._show(parent._erppublic._strformat(ba,"请输入{0}模板信息",parent._mcaption),(byte)(0),parent._minputtype,"","",parent._mformat,(int) (0),parent._medt.getText(),parent._mtitle,parent._mcaption,anywheresoftware.b4a.keywords.Common.True,"","","","","",anywheresoftware.b4a.keywords.Common.Null)));
                  this.state = 34;
                  return;

                case 34:
                  this.state = 15;
                  this._typeresu = (erppublic._ftypereturn) result[0];
                  continue;

                case 15:
                  this.state = 18;
                  // An empty confirmed entry is ignored as well as a cancel. Either way the sub
                  // still completes with True in state 29.
                  if (this._typeresu.Sure==anywheresoftware.b4a.keywords.Common.True && this._typeresu.ReturnStr.length()>0) { 
                      this.state = 17;
                  }
                  continue;

                case 17:
                  // look up the highest template number stored for this field
                  this.state = 18;
                  this._sb = new StringBuilderWrapper();
                  this._run = new erprun();
                  this._sb.Initialize();
                  // Query parameters are sent as one string with each value preceded by a tab.
                  // With grid G and name N this is "\tG\tN", filling @0 and @1 in order.
                  this._sb.Append("\t").Append(parent._mgrid);
                  this._sb.Append("\t").Append(parent._mname);
                  this._run._initialize(ba);
                  anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (this._run._asp1(BA.NumberToString(0),(byte)(1),"SELECT MAX(MI004) FROM ADMMI WHERE MI001=@0 AND MI002=@1",this._sb.ToString())));
                  this.state = 35;
                  return;

                case 35:
                  // store the new template with the next number and add it to the list
                  this.state = 18;
                  this._resuid = (String) result[0];
                  this._sb.Initialize();
                  this._sb.Append("\t").Append(parent._erppublic._landinggroup);
                  this._sb.Append("\t").Append(parent._erppublic._landinguserno);
                  this._sb.Append("\t").Append(parent._erppublic._getdati(ba,anywheresoftware.b4a.keywords.Common.False,"",(int) (0),""));
                  // Next template number is the stored maximum plus one, so a maximum of "5" gives
                  // 6. Its text takes the place of @3 in the insert below.
                  this._sb.Append("\t").Append(BA.NumberToString(Double.parseDouble(parent._erppublic._val(ba,this._resuid))+1.0));
                  this._sb.Append("\t").Append(this._typeresu.ReturnStr);
                  this._sb.Append("\t").Append("");
                  this._sb.Append("\t").Append(parent._mgrid);
                  this._sb.Append("\t").Append(parent._mname);
                  this._sb.Append("\t").Append(parent._mprogramid);
                  // The insert is not awaited. The entry is added to the list straight away,
                  // whatever the insert's outcome.
                  this._run._asp1(BA.NumberToString(0),(byte)(2),"INSERT INTO ADMMI (GroupNo,Creator,EditDate,MI004,MI005,MI006,MI001,MI002,MI003) VALUES (@0,@1,@2,@3,@4,@5,@6,@7,@8)",this._sb.ToString());
                  parent._additem(this._typeresu.ReturnStr,this._typeresu.ReturnStr,anywheresoftware.b4a.keywords.Common.True);
                  continue;

                case 18:
                  this.state = 29;
                  continue;

                case 20:
                  this.state = 21;
                  anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (this._minput._show(parent._erppublic._strformat(ba,"请输入{0}信息",parent._mcaption),(byte)(0),parent._minputtype,"",parent._mcheck,parent._mformat,parent._mmaxlength,parent._medt.getText(),parent._mtitle,parent._mcaption,anywheresoftware.b4a.keywords.Common.True,"","","","","",anywheresoftware.b4a.keywords.Common.Null)));
                  this.state = 36;
                  return;

                case 36:
                  this.state = 21;
                  this._typeresu = (erppublic._ftypereturn) result[0];
                  continue;

                case 21:
                  this.state = 28;
                  if (this._typeresu.Sure==anywheresoftware.b4a.keywords.Common.True) { 
                      this.state = 23;
                  }
                  continue;

                case 23:
                  this.state = 24;
                  // _mrunnow is true only while setText runs, so code that reads it can tell this
                  // text change came from the dialog.
                  parent._mrunnow = anywheresoftware.b4a.keywords.Common.True;
                  parent._mtext = this._typeresu.ReturnStr;
                  parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
                  parent._mrunnow = anywheresoftware.b4a.keywords.Common.False;
                  // Typed text is not tied to a list position, so the index is reset to -1.
                  parent._mselectedindex = (int) (-1);
                  continue;

                case 24:
                  this.state = 27;
                  // The callback is raised only if the target has an _ItemClick sub taking two
                  // arguments. It receives the text and -1.
                  if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_ItemClick",(int) (2))==anywheresoftware.b4a.keywords.Common.True) { 
                      this.state = 26;
                  }
                  continue;

                case 26:
                  this.state = 27;
                  anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_ItemClick",parent._mtext,-1);
                  continue;

                case 27:
                  this.state = 28;
                  continue;

                case 28:
                  this.state = 29;
                  continue;

                case 29:
                  this.state = 32;
                  anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
                  return;

                case 31:
                  this.state = 32;
                  this.catchState = 0;
                  // Errors are logged rather than rethrown, and the caller gets False.
                  parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
                  anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
                  return;

                case 32:
                  this.state = -1;
                  this.catchState = 0;
                  continue;

                default:
                  continue;
              }
            }
          } catch (Exception e) {
            if (this.catchState == 0) {
              throw e;
            }
            // Sends control to the state chosen by catchState and keeps the exception for
            // LastException.
            this.state = this.catchState;
            ba.setLastException(e);
          }
        }
      }
    }

    /**
     * Reloads the spinner from the ADMMI template rows for this grid and name, then opens it. It
     * opens even if loading failed.
     */
    public static class ResumableSub_OpenLoadSpi extends BA.ResumableSub {
      public ResumableSub_OpenLoadSpi(erpcombobox parent) {
        this.parent = parent;
      }

      erpcombobox parent;
      int limit12;
      int step12;
      erprun _run = null;

      List _listrs = null;

      int _j = 0;
      String _a = "";
      Map _temprs = null;

      int _i = 0;

      @Override
      public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
          try {
            while (true) {
              switch (this.state) {
                case -1:
                  return;

                case 0:
                  this.state = 1;
                  _run = new erprun();
                  continue;

                case 1:
                  //try
                  this.state = 16;
                  this.catchState = 15;
                  this.state = 3;
                  continue;

                case 3:
                  this.state = 4;
                  this.catchState = 15;
                  _run._initialize(ba);
                  anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (_run._asp0(BA.NumberToString(0),"SELECT MI005 FROM ADMMI WHERE MI001=@0 AND MI002=@1 ORDER BY MI004,MI005","\t"+parent._mgrid+"\t"+parent._mname)));
                  this.state = 17;
                  return;

                case 17:
                  this.state = 4;
                  this._listrs = (List) result[0];
                  // With an empty result this is -1. The loop below runs only when _j is above 0,
                  // so at least two rows are needed for any entry to be listed.
                  _j = (int) (_listrs.getSize()-1);
                  parent._mspi.Clear();
                  continue;

                case 4:
                  this.state = 13;
                  if (_j>0) { 
                    this.state = 6;
                    continue;
                  }
                  this.state = 12;
                  continue;

                case 6:
                  this.state = 7;
                  _a = "";
                  _temprs = new Map();
                  // Both lists are cleared only when rows will be added. With no rows, their old
                  // contents stay while the spinner shows just the placeholder.
                  parent._mliststr.Clear();
                  parent._mlist.Clear();
                  continue;

                case 7:
                  // rows are read from index 1 up to the last one
                  this.state = 10;
                  // Row 0 is never added. With 3 rows, _j is 2 and rows 1 and 2 are read.
                  this.step12 = 1;
                  this.limit12 = _j;
                  _i = (int) (1);
                  this.state = 18;
                  continue;

                case 18:
                  this.state = 10;
                  // Loop condition handles either sign of step, although the step here is always
                  // 1.
                  if ((this.step12 > 0 && _i <= this.limit12) || (this.step12 < 0 && _i >= this.limit12)) {
                    this.state = 9;
                  }
                  continue;

                case 19:
                  this.state = 18;
                  _i = ((int)(0 + _i + this.step12));
                  continue;

                case 9:
                  this.state = 19;
                  _temprs = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(_i))));
                  // Each row is a map, and the single selected column is read under key "0".
                  _a = BA.ObjectToString(_temprs.Get((Object)("0")));
                  parent._mliststr.Add((Object)(_a));
                  parent._mlist.Add((Object)(_a));
                  continue;

                case 10:
                  this.state = 13;
                  parent._mspi.AddAll(parent._mliststr);
                  continue;

                case 12:
                  this.state = 13;
                  // Shown when fewer than two rows came back, so the spinner is never left empty.
                  parent._mspi.Add("长按添加预设");
                  continue;

                case 13:
                  this.state = 16;
                  continue;

                case 15:
                  this.state = 16;
                  this.catchState = 0;
                  parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
                  // Falls through to state 16, so a load error still reaches _openspinner.
                  continue;

                case 16:
                  this.state = -1;
                  this.catchState = 0;
                  // This runs on both the success path and the error path, before the spinner is
                  // opened.
                  parent._mformat = " ";
                  parent._openspinner();
                  continue;

                default:
                  continue;
              }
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

    /**
     * State holder for the async repaint. Its fields keep the sub's locals across waits.
     */
    public static class ResumableSub_Repaint extends BA.ResumableSub {
        public ResumableSub_Repaint(erpcombobox parent) {
          this.parent = parent;
        }
        erpcombobox parent;
        int limit351;
        int step351;
        int _l = 0;
        int _w = 0;
        ColorDrawable _codr = null;
        TypefaceWrapper _mtypeface = null;
        JavaObject _paint = null;
        JavaObject _jo = null;
        CompoundButtonWrapper.RadioButtonWrapper _topt = null;
        String _a = "";
        int _i = 0;
        boolean _resu = false;
        Reflection _reflector = null;
    }

}
