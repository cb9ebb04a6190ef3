package erp80.library;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import com.zenbelio.lib.erppublic;

/**
 * Grid whose column settings live in parallel arrays indexed by column. The attribute, style,
 * width, type, open, check and format arrays must hold at least _m_cols entries whenever they are
 * read.
 */
public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    //EVENT NAME - CUSTOM
    public String _meventname = "";
    //CALL-BACK DA ASSEGNARE
    public Object _mcallback = null;
    //SCALA DI ZOOM
    public float _m_zoom = 0.0f;

    //VARIABILE PER CONTENERE OGGETTI VARI
    public Object _tag2 = null;
    public String _tag4 = "";

    //stringa matrix
    public String _m_text = "";
    //nr righe e colonne
    public int _m_rows = 0;
    public int _m_row = 0;
    public int _m_cols = 0;
    public int _m_col = 0;
    //colonne fisse
    public int _m_fixedcols = 0;
    public int _m_textsize = 0;

    //HA CAMBIATO QUALCOSA
    public boolean _m_ischange = false;
    //MEMORIA E COLONNE
    public double[] _m_colwidth = null;
    //STRINGA CHE CONTIENE I CAMPI DA LEGGERE
    public String[] _m_gridfieldnameary = null;
    //tipo dei campi di ogni colonna
    public String[] _m_gridfieldtypeary = null;
    //stringa contenente il FORMATO dei dati
    public String[] _m_gridfieldformatary = null;
    //STRINGA CONTENENTE LA CHECK DEI DATI
    public String[] _m_gridfieldcheckary = null;
    //STRINGA CONTENENTE INFORMAZIONE AGGIUNTIVE SULLA READONLY COLORATURE
    public String[] _m_gridfieldattribary = null;
    //STRINGA CONTENENTE LA TOPICA ZOOM NOME LOGICO
    public String[] _m_gridfieldopenary = null;
    //STRINGA CONTENENTE LO STILE dellA CELLA
    public String[] _m_gridfieldstyleary = null;
    //combo di editing della cella
    public erpcombobox _mcell = null;

    //variabile  per gestire il salto di cursore verso il basso 
    public boolean _m_skipdown = false;
    
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    //Conferma della cella in editing e spostamento sulla cella successiva modificabile
    public static class ResumableSub_CellCob_EnterPressed extends BA.ResumableSub {
        public ResumableSub_CellCob_EnterPressed(erpgrid parent) {
            this.parent = parent;
        }
        erpgrid parent;
        erppublic._ftypecells _rc = null;
        String _mtxt = "";
        erppublic._ftypecells2 _mparameter = null;
        boolean _resuboolean = false;
        erppublic._ftypecancel _mcancel = null;
        int _j = 0;
        LabelWrapper _tcell = null;
        byte _mstyle = 0;
        String _mopen = "";
        String _mcheck = "";
        String _mformat = "";
        int _minputtype = 0;
        int step48;
        int limit48;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        // Each case sets the next state and breaks to loop again. Returning after WaitFor or Sleep
        // suspends the sub, and resume re-enters at the stored state. State -1 ends it.
        while (true) {
            try {
                switch (state) {
                    case -1:
                        return;

            case 0:
                this.state = 1;
                if (true) break;

            case 1:
                this.state = 114;
                // Any exception from here on jumps to state 113, where it is logged and the sub
                // ends without rethrowing.
                this.catchState = 113;
                this.state = 3;
                if (true) break;

            case 3:
                this.state = 4;
                this.catchState = 113;
                _rc = new erppublic._ftypecells();
                // _rc is the object stored in _tag2 when editing started. Row and Col are changed
                // on it in place, and it is stored again for the next cell.
                _rc = (erppublic._ftypecells) parent._mcell._tag2;
                _mtxt = parent._mcell._gettext();
                if (true) break;

            case 4:
                this.state = 11;
                if (parent._mcell._getstyle()==5) { 
                    this.state = 6;
                } 
                if (true) break;

            case 6:
                this.state = 7;
                ;
                if (true) break;

            case 7:
                this.state = 10;
                // Only style 5 cells reformat the entered text, and only when the column has a
                // format string.
                if (parent._m_gridfieldformatary[_rc.Col].length()>0) { 
                    this.state = 9;
                } 
                if (true) break;

            case 9:
                this.state = 10;
                _mtxt = erppublic._showdati(ba,_mtxt,parent._m_gridfieldformatary[_rc.Col]);
                if (true) break;

            case 10:
                this.state = 11;
                ;
                if (true) break;

            case 11:
                this.state = 12;
                // The text is written to the grid before any event, so it is stored even when no
                // handler exists.
                parent._textmatrix(_rc.Row,_rc.Col,_mtxt);
                if (true) break;

            case 12:
                this.state = 25;
                // _tag4 holds the text shown when editing began, so _CellEditAfter fires only on a
                // real change, with that text passed as oldText.
                if (!_mtxt.equals(parent._mcell._tag4)) { 
                    this.state = 14;
                } 
                if (true) break;

            case 14:
                this.state = 15;
                ;
                if (true) break;

            case 15:
                this.state = 20;
                // The change flag is only set here and never cleared in this sub.
                if (parent._m_ischange == parent.__c.False) { 
                    this.state = 17;
                } 
                if (true) break;

            case 17:
                this.state = 20;
                parent._m_ischange = parent.__c.True;
                if (true) break;

            case 20:
                this.state = 21;
                ;
                if (true) break;

            case 21:
                this.state = 24;
                // The handler must exist with exactly one parameter. Otherwise the event is
                // skipped and editing carries on without waiting.
                if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_CellEditAfter",(int) (1))) { 
                    this.state = 23;
                } 
                if (true) break;

            case 23:
                this.state = 24;
                _mparameter = new erppublic._ftypecells2();
                _mparameter.Initialize();
                _mparameter.Row = _rc.Row;
                _mparameter.Col = _rc.Col;
                _mparameter.Fields = parent._m_gridfieldnameary[_rc.Col];
                _mparameter.Text = _mtxt;
                _mparameter.oldText = parent._mcell._tag4 /*String*/ ;
                _mparameter.ChangeType = BA.NumberToString(3);
                // Execution suspends here and resumes in the next state when the handler
                // completes, so the handler runs before the cursor moves.
                Common.WaitFor("complete", ba, this, Common.CallSubNew2(ba,parent._mcallback,parent._meventname+"_CellEditAfter",(Object)(_mparameter)));
                this.state = 115;
                return;
            case 115:
                this.state = 24;
                _resuboolean = (Boolean) result[0];
                ;
                if (true) break;

            case 24:
                this.state = 25;
                parent._mcell._tag4 /*String*/  = _mtxt;
                if (true) break;

            case 25:
                this.state = 36;
                if (parent._m_gridfieldcheckary[_rc.Col].length()>0) { 
                    this.state = 27;
                } 
                if (true) break;

            case 27:
                this.state = 28;
                ;
                if (true) break;

            case 28:
                this.state = 35;
                // Runs only when the column has a check string and a handler with two parameters
                // exists. The handler gets the cell position and a cancel object preset to not
                // cancelled, carrying the new text.
                if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_CellRunCheck",(int) (2))) { 
                    this.state = 30;
                } 
                if (true) break;

            case 30:
                this.state = 31;
                _mcancel = new erppublic._ftypecancel();
                _mcancel.Initialize();
                _mcancel.IsCancel = parent.__c.False;
                _mcancel.SetNewVlaue = parent.__c.True;
                _mcancel.NewValue = _mtxt;
                Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_CellRunCheck",(Object)(_rc),(Object)(_mcancel)));
                this.state = 116;
                return;
            case 116:
                this.state = 31;
                _resuboolean = (Boolean) result[0];
                ;
                if (true) break;

            case 31:
                this.state = 34;
                if (_mcancel.IsCancel == parent.__c.False) { 
                    this.state = 33;
                } 
                if (true) break;

            case 33:
                this.state = 34;
                ;
                if (true) break;

            case 34:
                this.state = 35;
                ;
                if (true) break;

            case 35:
                this.state = 36;
                ;
                if (true) break;

            case 36:
                this.state = 96;
                // Skip-down keeps the column and moves one row down, appending a row when the edit
                // was on the last one.
                if (parent._m_skipdown) { 
                    this.state = 38;
                }else {
                this.state = 44;
            }if (true) break;

            case 38:
                this.state = 39;
                ;
                if (true) break;

            case 39:
                this.state = 42;
                if (parent._m_rows-1==_rc.Row) { 
                    this.state = 41;
                } 
                if (true) break;

            case 41:
                this.state = 42;
                parent._setrows(parent._m_rows+1);
                if (true) break;

            case 42:
                this.state = 96;
                _rc.Row = (int) (_rc.Row+1);
                if (true) break;

            case 44:
                this.state = 45;
                ;
                if (true) break;

            case 45:
                this.state = 95;
                // Without attributes, the column just advances and wraps to the first non-fixed
                // column, with no width, style or attribute test.
                if (parent._m_gridfieldattribary.length>0) { 
                    this.state = 47;
                }else {
                this.state = 88;
            }if (true) break;

            case 47:
                this.state = 48;
                ;
                if (true) break;

            case 48:
                //cerca la prossima colonna modificabile sulla stessa riga
                this.state = 63;
                this.step48 = 1;
                // When the edited column is already the last one, the range is empty and _j starts
                // at _m_cols, which sends control straight to the wrap.
                this.limit48 = (int) (parent._m_cols-1);
                _j = (int) (_rc.Col+1);
                this.state = 117;
                if (true) break;

            case 50:
                this.state = 51;
                ;
                if (true) break;

            case 51:
                this.state = 62;
                // A column is a target only if its attribute is absent from this list, its style
                // is not 1, 6 or 9, and its width is above zero. An empty attribute is found at
                // index 0, so such a column is passed over too.
                if ("_H_W_O_R_S_T_N_".indexOf(parent._m_gridfieldattribary[_j])<0) { 
                    this.state = 53;
                } 
                if (true) break;

            case 53:
                this.state = 54;
                ;
                if (true) break;

            case 54:
                this.state = 61;
                if ("_1_6_9_".indexOf(parent._m_gridfieldstyleary[_j])<0) { 
                    this.state = 56;
                } 
                if (true) break;

            case 56:
                this.state = 57;
                ;
                if (true) break;

            case 57:
                this.state = 60;
                if (parent._m_colwidth[_j]>0) { 
                    this.state = 59;
                } 
                if (true) break;

            case 59:
                this.state = 60;
                _rc.Col = _j;
                this.state = 63;
                if (true) break;

            case 60:
                this.state = 61;
                ;
                if (true) break;

            case 61:
                this.state = 62;
                ;
                if (true) break;

            case 62:
                this.state = 118;
                if (true) break;

            case 63:
                this.state = 86;
                // The scan jumps here with _j still on the found column. So _j reaches _m_cols
                // only when no editable column lies right of the current one, and then the move
                // wraps to the next row.
                if (_j>=parent._m_cols) { 
                    this.state = 65;
                } 
                if (true) break;

            case 65:
                this.state = 66;
                ;
                if (true) break;

            case 66:
                this.state = 69;
                if (parent._m_rows-1==_rc.Row) { 
                    this.state = 68;
                } 
                if (true) break;

            case 68:
                this.state = 69;
                parent._setrows(parent._m_rows+1);
                if (true) break;

            case 69:
                this.state = 70;
                _rc.Row = (int) (_rc.Row+1);
                if (true) break;

            case 70:
                //nessuna colonna trovata: riga successiva dalla prima colonna non fissa
                this.state = 85;
                this.step48 = 1;
                this.limit48 = _rc.Col;
                // The wrap scan starts at _m_fixedcols, so fixed columns are never chosen, and it
                // stops at the old column inclusive. If nothing qualifies, the old column is kept
                // on the new row.
                _j = (int) (parent._m_fixedcols);
                this.state = 119;
                if (true) break;

            case 72:
                this.state = 73;
                ;
                if (true) break;

            case 73:
                this.state = 84;
                if ("_H_W_O_R_S_T_N_".indexOf(parent._m_gridfieldattribary[_j])<0) { 
                    this.state = 75;
                } 
                if (true) break;

            case 75:
                this.state = 76;
                ;
                if (true) break;

            case 76:
                this.state = 83;
                if ("_1_6_9_".indexOf(parent._m_gridfieldstyleary[_j])<0) { 
                    this.state = 78;
                } 
                if (true) break;

            case 78:
                this.state = 79;
                ;
                if (true) break;

            case 79:
                this.state = 82;
                if (parent._m_colwidth[_j]>0) { 
                    this.state = 81;
                } 
                if (true) break;

            case 81:
                this.state = 82;
                _rc.Col = _j;
                this.state = 85;
                if (true) break;

            case 82:
                this.state = 83;
                ;
                if (true) break;

            case 83:
                this.state = 84;
                ;
                if (true) break;

            case 84:
                this.state = 120;
                if (true) break;

            case 85:
                this.state = 86;
                ;
                if (true) break;

            case 86:
                this.state = 95;
                if (true) break;

            case 88:
                this.state = 89;
                ;
                if (true) break;

            case 89:
                this.state = 94;
                if (_rc.Col +2>=parent._m_cols) { 
                    this.state = 91;
                }else {
                this.state = 93;
            }if (true) break;

            case 91:
                this.state = 94;
                _rc.Col = parent._m_fixedcols;
                if (true) break;

            case 93:
                this.state = 94;
                _rc.Col = (int) (_rc.Col+1);
                if (true) break;

            case 94:
                this.state = 95;
                ;
                if (true) break;

            case 95:
                this.state = 96;
                ;
                if (true) break;

            case 96:
                this.state = 97;
                // The position is stored before the visibility checks, which read _m_row and
                // _m_col.
                parent._m_row = _rc.Row;
                parent._m_col = _rc.Col;
                if (true) break;

            case 97:
                this.state = 100;
                if (parent.__c.Not(parent._rowisvisible(parent._m_row))) { 
                    this.state = 99;
                } 
                if (true) break;

            case 99:
                this.state = 100;
                parent._settoprow(parent._m_row);
                if (true) break;

            case 100:
                this.state = 103;
                if (parent.__c.Not(parent._colisvisible(parent._m_col))) { 
                    this.state = 102;
                } 
                if (true) break;

            case 102:
                this.state = 103;
                parent._setleftcol(parent._m_col);
                if (true) break;

            case 103:
                this.state = 104;
                _tcell = new LabelWrapper();
                // The editor takes its starting text from the cell label, not from a separate copy
                // of the matrix.
                _tcell = (LabelWrapper)(parent._getcell(parent._m_row,parent._m_col));
                parent._m_text = _tcell.getText();
                _mstyle = (byte) (0);
                _mopen = "";
                _mcheck = "";
                _mformat = "";
                _minputtype = (int) (1);
                if (true) break;

            case 104:
                this.state = 111;
                // With no type array, the editor opens with style 0, plain input (1) and empty
                // open, check and format strings. The per-column settings below are read only in
                // this branch.
                if (parent._m_gridfieldtypeary.length>0) { 
                    this.state = 106;
                } 
                if (true) break;

            case 106:
                this.state = 107;
                _mtxt = parent._m_gridfieldtypeary[parent._m_col];
                if (true) break;

            case 107:
                this.state = 110;
                // indexOf must be above zero, not zero or more. The list starts with an
                // underscore, so a listed letter is found at index 1 or later, while an empty type
                // gives 0 and keeps plain input.
                if ("_B_G_J_L_N_S_T_U_".indexOf(_mtxt)>0) { 
                    this.state = 109;
                } 
                if (true) break;

            case 109:
                //input numerico con decimali e segno
                this.state = 110;
                // 12290 = 2 + 4096 + 8192, the number class with the signed and decimal flags.
                _minputtype = 12290;
                if (true) break;

            case 110:
                this.state = 111;
                _mopen = parent._m_gridfieldopenary[parent._m_col];
                _mcheck = parent._m_gridfieldcheckary[parent._m_col];
                _mformat = parent._m_gridfieldformatary[parent._m_col];
                _mstyle = (byte) (int) Double.parseDouble(erppublic._val(ba,parent._m_gridfieldstyleary[parent._m_col]));
                if (true) break;

            case 111:
                this.state = 114;
                parent._mcell._setlayout(_tcell.getLeft(),_tcell.getTop(),_tcell.getWidth(),_tcell.getHeight());
                parent._mcell._setstyle(_mstyle);
                parent._mcell._setopen(_mopen);
                parent._mcell._setcheck(_mcheck);
                parent._mcell._setformat(_mformat);
                parent._mcell._setinputtype(_minputtype);
                parent._mcell._show();
                // Text size follows zoom; for example, size 14 at zoom 1.5 gives 21.
                parent._mcell._settextsize(parent._m_textsize*parent._m_zoom);
                parent._mcell._setgravity(Gravity.CENTER);
                parent._mcell._settext(parent._m_text);
                parent._mcell._selectall();
                parent._mcell._tag2 /*Object*/  = _rc;
                parent._mcell._tag4 /*String*/  = parent._m_text;
                // Sleep returns control to the message loop for 10 ms, so the show and layout
                // calls take effect before focus is requested.
                Common.Sleep(ba,this,10);
                this.state = 121;
                return;
            case 121:
                this.state = 114;
                ;
                parent._mcell._requestfocus();
                if (true) break;

            case 113:
                this.state = 114;
                this.catchState = 0;
                erppublic._logerror2(ba, Common.LastException(ba));
                if (true) break;

            case 114:
                this.state = -1;
                this.catchState = 0;
                ;
                if (true) break;

            case 117:
                this.state = 63;
                // Ascending loop: with step 1 it runs while _j is at most the limit.
                if ((this.step48 > 0 && _j <= this.limit48) || (this.step48 < 0 && _j >= this.limit48)) {
                    this.state = 50;
                    if (true) continue;
                }
                if (true) break;

            case 118:
                this.state = 117;
                _j = _j + this.step48;
                if (true) break;

            case 119:
                this.state = 85;
                if ((this.step48 > 0 && _j <= this.limit48) || (this.step48 < 0 && _j >= this.limit48)) {
                    this.state = 72;
                    if (true) continue;
                }
                if (true) break;

            case 120:
                this.state = 119;
                _j = _j + this.step48;
                if (true) break;

            default:
                if (true) break;

                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception propagates. States
                    // 113 and 114 reset it, so a failure while logging is not caught again.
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
