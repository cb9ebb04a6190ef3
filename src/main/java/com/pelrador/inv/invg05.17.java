package com.pelrador.inv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.zenbelio.lib.erppublic;

public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public String _m_programid = "";
public com.zenbelio.lib.erppublic _erppublic = null;

	public static class ResumableSub_INVCP_CellRunCode extends BA.ResumableSub {
		public ResumableSub_INVCP_CellRunCode(com.pelrador.inv.invg05 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cell = _cell;
			this._cancel = _cancel;
		}
		com.pelrador.inv.invg05 parent;
		erppublic._ftypecells _cell;
		erppublic._ftypecancel _cancel;
		int limit22;
		int limit43;
		int step22;
		int step43;
		String _fieldsname = "";
		String[] _fieldsvalue = null;
		String[] _splitvalue = null;
		erp80.library.erpgrid _grid = null;
		int _i = 0;
		int _n = 0;
		erppublic._ftypereturn _astu50 = null;
		erp80.library.erpopengrid _openinvg = null;
		erp80.library.erprun _erpasp = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _parametr = null;
		anywheresoftware.b4a.objects.collections.Map _rst = null;
		int _ret = 0;
		anywheresoftware.b4a.objects.collections.List _rst2 = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
		try {
			switch (state) {
				case -1:
					if (true) Common.ReturnFromResumableSub(this,null);
					return;
				case 0:
					//C
					this.state = 1;
					_fieldsname = "";
					_fieldsvalue = new String[(int) (0)];
					java.util.Arrays.fill(_fieldsvalue,"");
					_splitvalue = new String[(int) (0)];
					java.util.Arrays.fill(_splitvalue,"");
					_grid = new erp80.library.erpgrid();
					_i = 0;
					_n = 0;
					_astu50 = new erppublic._ftypereturn();
					_openinvg = new erp80.library.erpopengrid();
					_erpasp = new erp80.library.erprun();
					_parametr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
					_rst = new anywheresoftware.b4a.objects.collections.Map();
					if (true) break;
				case 1:
					//try
					this.state = 62;
					this.catchState = 61;
					this.state = 3;
					if (true) break;
				case 3:
					//C
					this.state = 4;
					this.catchState = 61;
					_grid = (erp80.library.erpgrid) parent._svp2.GetView((int) (0)).getTag();
					_fieldsname = _grid._getfieldsname(_cell.Col);
					if (true) break;
				case 4:
					//select
					this.state = 59;
					switch (BA.switchObjectToInt(_fieldsname,"CP004","CP005","CP006","CP007")) {
						case 0: {
							this.state = 6;
							if (true) break;
						}
						case 1: {
							this.state = 18;
							if (true) break;
						}
						case 2: {
							this.state = 39;
							if (true) break;
						}
						case 3: {
							this.state = 50;
							if (true) break;
						}
					}
					if (true) break;
				case 6:
					//C
					this.state = 7;
					_cancel.IsCancel = Common.True;
					_openinvg._initialize(ba,parent,"");
					_astu50.Initialize();
					Common.WaitFor("complete", ba, this, _openinvg._openshow("INVG03","INVCB","","","","","","SELECT CB001 FROM INVCB WHERE CreateDate=@0",(parent._m_programid+"_Grid"),(int) (0),Common.True,"","",Common.False,Common.False,"",_astu50));
					this.state = 63;
					return;
				case 63:
					//C
					this.state = 7;
					_fieldsname = (String) result[0];
					;
					if (true) break;
				case 7:
					//if
					this.state = 12;
					if (_fieldsname.length()<2) { 
						this.state = 9;
					}if (true) break;
				case 9:
					//C
					this.state = 12;
					if (true) Common.ReturnFromResumableSub(this,Common.False);return;
				case 12:
					//C
					this.state = 13;
					;
					_fieldsvalue = anywheresoftware.b4a.keywords.Common.Regex.Split(erppublic._vbcrlf,_fieldsname);
					_n = _fieldsvalue.length;
					_grid._setredraw(Common.False);
					_grid._appendmsflexgrid(_n);
					if (true) break;
				case 13:
					//for
					this.state = 16;
					step22 = 1;
					limit22 = (int) (_n-1);
					_i = (int) (0) ;
					this.state = 64;
					if (true) break;
				case 64:
					//C
					this.state = 16;
					if ((step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22)) this.state = 15;
					if (true) break;
				case 65:
					//C
					this.state = 64;
					_i = ((int)(0 + _i + step22)) ;
					if (true) break;
				case 15:
					//C
					this.state = 65;
					Common.WaitFor("complete", ba, this, parent._subcheckitemlot(_grid,_fieldsvalue[_i],"",(int) ((_cell.Row+_i))));
					this.state = 66;
					return;
				case 66:
					//C
					this.state = 65;
					_ret = (Integer) result[0];
					;
					if (true) break;
				case 16:
					//C
					this.state = 59;
					_grid._setredraw(Common.True);
					_grid._checkautoset((int) (-1));
					if (true) break;
				case 18:
					//C
					this.state = 19;
					_cancel.IsCancel = Common.True;
					_fieldsname = _grid._getgridtext(_cell.Row,"CP004").replace("'","''");
					_openinvg._initialize(ba,parent,"");
					_astu50.Initialize();
					if (true) break;
				case 19:
					//if
					this.state = 24;
					if (_fieldsname.length()>0) { 
						this.state = 21;
					}else {
						this.state = 23;
					}if (true) break;
				case 21:
					//C
					this.state = 24;
					Common.WaitFor("complete", ba, this, _openinvg._openshow("INVG04","INVCE","","","LEFT JOIN INVCB ON CB001=CE001","INVCB.CB025<>'V' AND INVCE.CE001='"+_fieldsname+"'","","SELECT CE001,CE002 FROM INVCE WHERE CreateDate=@0",(parent._m_programid+"_Grid"),(int) (2),Common.True,"","",Common.False,Common.False,"",_astu50));
					this.state = 67;
					return;
				case 67:
					//C
					this.state = 24;
					_fieldsname = (String) result[0];
					;
					if (true) break;
				case 23:
					//C
					this.state = 24;
					Common.WaitFor("complete", ba, this, _openinvg._openshow("INVG04","INVCE","","","LEFT JOIN INVCB ON CB001=CE001","INVCB.CB025<>'V'","","SELECT CE001,CE002 FROM INVCE WHERE CreateDate=@0",(parent._m_programid+"_Grid"),(int) (2),Common.True,"","",Common.False,Common.False,"",_astu50));
					this.state = 68;
					return;
				case 68:
					//C
					this.state = 24;
					_fieldsname = (String) result[0];
					;
					if (true) break;
				case 24:
					//if
					this.state = 37;
					if (_fieldsname.length()>0) { 
						this.state = 26;
					};
					if (true) break;
				case 26:
					//C
					this.state = 27;
					;
					_fieldsvalue = anywheresoftware.b4a.keywords.Common.Regex.Split(erppublic._vbcrlf,_fieldsname);
					_n = _fieldsvalue.length;
					if (true) break;
				case 27:
					//if
					this.state = 36;
					if (_n>1) { 
						this.state = 29;
					}else {
						this.state = 35;
					}if (true) break;
				case 29:
					//C
					this.state = 30;
					_grid._setredraw(Common.False);
					_grid._appendmsflexgrid((int) (_n+1));
					if (true) break;
				case 30:
					//for
					this.state = 33;
					step43 = 1;
					limit43 = (int) (_n-1);
					_i = (int) (0) ;
					this.state = 69;
					if (true) break;
				case 69:
					//C
					this.state = 33;
					if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 32;
					if (true) break;
				case 70:
					//C
					this.state = 69;
					_i = ((int)(0 + _i + step43)) ;
					if (true) break;
				case 32:
					//C
					this.state = 70;
					_splitvalue = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_fieldsvalue[_i]);
					Common.WaitFor("complete", ba, this, parent._subcheckitemlot(_grid,_splitvalue[(int) (0)],_splitvalue[(int) (1)],(int) ((_cell.Row+_i))));
					this.state = 71;
					return;
				case 71:
					//C
					this.state = 70;
					_ret = (Integer) result[0];
					;
					if (true) break;
				case 33:
					//C
					this.state = 36;
					_grid._setredraw(Common.True);
					_grid._checkautoset((int) (-1));
					if (true) break;
				case 35:
					//C
					this.state = 36;
					_fieldsvalue = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_fieldsvalue[(int) (0)]);
					Common.WaitFor("complete", ba, this, parent._subcheckitemlot(_grid,_fieldsvalue[(int) (0)],_fieldsvalue[(int) (1)],_cell.Row));
					this.state = 72;
					return;
				case 72:
					//C
					this.state = 36;
					_ret = (Integer) result[0];
					;
					_grid._checkautoset(_cell.Row);
					if (true) break;
				case 36:
					//C
					this.state = 37;
					if (true) break;
				case 37:
					//C
					this.state = 59;
					;
					if (true) break;
				case 39:
					//C
					this.state = 40;
					_cancel.IsCancel = Common.True;
					_fieldsvalue = new String[(int) (8)];
					java.util.Arrays.fill(_fieldsvalue,"");
					_fieldsvalue[(int) (4)] = _grid._getgridtext(_cell.Row,"CP004").replace("'","''");
					_fieldsvalue[(int) (5)] = _grid._getgridtext(_cell.Row,"CP005").replace("'","''");
					_fieldsvalue[(int) (6)] = _grid._getgridtext(_cell.Row,"CP012").replace("'","''");
					_fieldsvalue[(int) (7)] = _grid._getgridtext(_cell.Row,"CP013").replace("'","''");
					_openinvg._initialize(ba,parent,"");
					_astu50.Initialize();
					if (true) break;
				case 40:
					//if
					this.state = 45;
					if (_fieldsvalue[(int) (5)].length()>0) { 
						this.state = 42;
					}else {
						this.state = 44;
					}if (true) break;
				case 42:
					//C
					this.state = 45;
					_fieldsname = "CF001='"+_fieldsvalue[(int) (4)]+"' AND CF002='"+_fieldsvalue[(int) (5)]+"' AND CF003='"+_fieldsvalue[(int) (6)]+"' AND CF004='"+_fieldsvalue[(int) (7)]+"'";
					Common.WaitFor("complete", ba, this, _openinvg._openshow("INVG04","INVCF","","","",_fieldsname,"","SELECT CF005 FROM INVCF WHERE CreateDate=@0",(parent._m_programid+"_Grid_INVCP"),(int) (0),Common.False,"","",Common.False,Common.False,"",_astu50));
					this.state = 73;
					return;
				case 73:
					//C
					this.state = 45;
					_fieldsname = (String) result[0];
					;
					if (true) break;
				case 44:
					//C
					this.state = 45;
					_fieldsname = "CC001='"+_fieldsvalue[(int) (4)]+"' AND CC002='"+_fieldsvalue[(int) (6)]+"' AND CC003='"+_fieldsvalue[(int) (7)]+"'";
					Common.WaitFor("complete", ba, this, _openinvg._openshow("INVG03","INVCC","","","",_fieldsname,"","SELECT CC008 FROM INVCC WHERE CreateDate=@0",(parent._m_programid+"_Grid_INVCP"),(int) (0),Common.False,"","",Common.False,Common.False,"",_astu50));
					this.state = 74;
					return;
				case 74:
					//C
					this.state = 45;
					_fieldsname = (String) result[0];
					;
					if (true) break;
				case 45:
					//if
					this.state = 48;
					if (_fieldsname.length()>0) { 
						this.state = 47;
					};
					if (true) break;
				case 47:
					//C
					this.state = 48;
					_fieldsvalue = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_fieldsname);
					_grid._textmatrix(_cell.Row,_cell.Col,_fieldsvalue[(int) (0)]);
					_grid._textmatrix(_cell.Row,_grid._getfieldsindex("CP011"),BA.NumberToString(Double.parseDouble(erppublic._val(ba,_grid._text(_cell.Row,_grid._getfieldsindex("CP010"))))*Double.parseDouble(erppublic._val(ba,_fieldsvalue[(int) (0)]))));
					if (true) break;
				case 48:
					//C
					this.state = 59;
					;
					if (true) break;
				case 50:
					//C
					this.state = 51;
					_cancel.IsCancel = Common.True;
					_fieldsvalue = new String[(int) (5)];
					java.util.Arrays.fill(_fieldsvalue,"");
					_fieldsvalue[(int) (0)] = _grid._getgridtext(_cell.Row,"CP004").replace("'","''");
					_openinvg._initialize(ba,parent,"");
					_astu50.Initialize();
					Common.WaitFor("complete", ba, this, _openinvg._openshow("","INVCD","","","","CD001='"+_fieldsvalue[(int) (0)]+"'","","",(parent._m_programid+"_Grid"),(int) (0),Common.False,"","",Common.True,Common.False,"SELECT 0,1,INVCB.CB007,'=',1,INVCB.CB007,'Y','','' FROM INVCB AS INVCB WHERE INVCB.CB001='"+_fieldsvalue[(int) (0)]+"'",_astu50));
					this.state = 75;
					return;
				case 75:
					//C
					this.state = 51;
					_fieldsname = (String) result[0];
					;
					if (true) break;
				case 51:
					//if
					this.state = 58;
					if (_fieldsname.length()>0) { 
						this.state = 53;
					};
					if (true) break;
				case 53:
					//C
					this.state = 54;
					_grid._textmatrix(_cell.Row,_cell.Col,_fieldsname);
					_erpasp._initialize(ba);
					_parametr.Initialize();
					_parametr.Append("\t").Append(_fieldsvalue[(int) (0)]);
					_parametr.Append("\t").Append(_grid._getgridtext(_cell.Row,"CP005"));
					_parametr.Append("\t").Append(_fieldsname);
					_parametr.Append("\t").Append(BA.NumberToString(0));
					Common.WaitFor("complete", ba, this, _erpasp._asp0(BA.NumberToString(0),"SELECT [dbo].[GetUnitPrice](@0,@1,@2,@3)",_parametr.ToString()));
					this.state = 76;
					return;
				case 76:
					//C
					this.state = 54;
					_rst2 = (anywheresoftware.b4a.objects.collections.List) result[0];
					;
					if (true) break;
				case 54:
					//if
					this.state = 57;
					if (_rst2.getSize()>1) { 
						this.state = 56;
					};
					if (true) break;
				case 56:
					//C
					this.state = 57;
					_rst = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _rst2.Get((int) (1)));
					_grid._textmatrix(_cell.Row,_grid._getfieldsindex("CP010"),erppublic._val(ba,BA.ObjectToString(_rst.Get((Object)("0")))));
					parent._mrefreshsum(_grid,"",_cell.Row);
					if (true) break;
				case 57:
					//C
					this.state = 58;
					;
					if (true) break;
				case 58:
					//C
					this.state = 59;
					;
					if (true) break;
				case 59:
					//C
					this.state = 62;
					if (true) Common.ReturnFromResumableSub(this,Common.True);return;
				case 61:
					//C
					this.state = 62;
					this.catchState = 0;
					;
					erppublic._logerror2(ba,Common.LastException(ba));
					if (true) Common.ReturnFromResumableSub(this,Common.False);return;
				case 62:
					//C
					this.state = -1;
					this.catchState = 0;
					;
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
