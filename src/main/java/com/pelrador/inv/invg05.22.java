package com.pelrador.inv;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;

/**
 * Screen logic for an item grid. ShowImg loads a picture for a grid row into a combobox on _svp.
 * subCheckItemLot checks an item, and optionally a lot, against INVCB/INVCE and fills or clears
 * the row.
 */
public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;

    public PanelWrapper _svp = null;

    /**
     * Maps a field name to a view index on _svp. ShowImg reads "INVCB.CB038" from it and stops
     * when that index is negative.
     */
    public Map _mobject = null;

    /**
     * Set by ShowImg to the row it was asked for, even when it then returns false.
     */
    public int _m_lastrow = 0;

    public erppublic _erppublic = null;

    /***************************************************************************** 照片  *******************************************************************************/

    public static class ResumableSub_ShowImg extends BA.ResumableSub {
        /**
         * Returns true once the lookup has completed, even when no image came back. Returns false
         * for a negative view index, no matching record, no file name, or any exception.
         */
        public ResumableSub_ShowImg(com.pelrador.inv.invg05  parent,erpgrid _mgrid,int _row)
        {
            this.parent = parent;
            this._mgrid = _mgrid;
            this._row = _row;
        }
        com.pelrador.inv.invg05  parent;
        erpgrid _mgrid;
        int _row;
        String _mtype = "";
        String _mno = "";
        int[] _kindfield = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _filename2 = "";
        erpcombobox _mcob = null;
        String[] _args = null;
        int _viewindex = 0;
        List _listrs = null;
        Map _temprs = null;
        int _tpx = 0;
        String _resustr = "";
        byte[] _buffer = null;
        File.InputStreamWrapper _in = null;
        StringUtils _su = null;
        CanvasWrapper.BitmapWrapper _bmp = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this,null);
                            return;
                        case 0:
                            this.state = 1;
                            _mtype = "";
                            _mno = "";
                            _kindfield = new int[(int) (3)];
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _filename2 = "";
                            _mcob = new erpcombobox();
                            _args = new String[(int) (0)];
                            java.util.Arrays.fill(_args,"");
                            if (true) break;

                        case 1:
                            // The state 29 is overwritten at once. What counts is catchState 28,
                            // so any exception raised from state 3 onward is logged in state 28
                            // and ends with false.
                            this.state = 29;
                            this.catchState = 28;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 28;
                            // Recorded before any check, so a failed lookup still moves the last
                            // row.
                            parent._m_lastrow = _row;
                            _viewindex = (int) (BA.ObjectToNumber(parent._mobject.Get((Object)("INVCB.CB038"))));
                            if (true) break;

                        case 4:
                            this.state = 7;
                            if (_viewindex<0) { 
                            this.state = 6;
                            }if (true) break;

                        case 6:
                            this.state = 7;
                            Common.ReturnFromResumableSub(this,(Object)(false));
                            return;

                        case 7:
                            this.state = 8;
                            // The view at this index must carry an erpcombobox tag. Any other tag
                            // throws and ends in state 28 with false.
                            _mcob = (erpcombobox) (parent._svp.GetView(_viewindex).getTag());
                            // clear the picture shown before the new one is loaded
                            _mcob._setbitmap((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
                            _kindfield[(int) (0)] = _mgrid._getfieldsindex("CP004");
                            _kindfield[(int) (1)] = _mgrid._getfieldsindex("CP005");
                            _mtype = _mgrid._text(_row,_kindfield[(int) (0)]);
                            _mno = _mgrid._text(_row,_kindfield[(int) (1)]);
                            _sb.Initialize();
                            // Parameters go as a tab-separated string with a leading tab, one
                            // value per @n. For type "A" and number "001" the string is
                            // "\tA\t001".
                            _sb.Append("\t").Append(_mtype).Append("\t").Append(_mno);
                            _run._initialize(ba);
                            // State 30 is set after WaitFor so the next resume, carrying the query
                            // result, lands where _listrs is stored.
                            Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),("SELECT CB038,CE018 FROM INVCE LEFT JOIN INVCB ON CB001=CE001 WHERE CE001=@0 AND CE002=@1"),_sb.ToString())));
                            this.state = 30;
                             return;
                        case 8:
                            this.state = 11;
                            // At least two entries are needed, because only the entry at index 1
                            // is read as data.
                            if (_listrs.getSize()<2) { 
                            this.state = 10;
                            }if (true) break;

                        case 10:
                            this.state = 11;
                            Common.ReturnFromResumableSub(this,(Object)(false));
                            return;

                        case 11:
                            this.state = 12;
                            _args = new String[(int) (9)];
                            java.util.Arrays.fill(_args,"");
                            _temprs = new Map();
                            // The row is keyed by column position: "0" is CB038, the item's file,
                            // and "1" is CE018, the lot's file.
                            _temprs = (Map) (_temprs.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
                            _filename2 = BA.ObjectToString(_temprs.Get((Object)("0")));
                            _args[(int) (0)] = BA.ObjectToString(_temprs.Get((Object)("1")));
                            if (true) break;

                        case 12:
                            this.state = 19;
                            // picture of the lot first, else the picture of the item
                            if (_args[(int) (0)].length()>0) { 
                            this.state = 14;
                            }else if(_filename2.length()>0) { 
                            this.state = 16;
                            }else {
                            this.state = 18;
                            }if (true) break;

                        case 14:
                            this.state = 19;
                            // args holds file name, table and field. The server call and tag4 both
                            // depend on this order.
                            _args[(int) (1)] = "INVCE";
                            _args[(int) (2)] = "CE018";
                            if (true) break;

                        case 16:
                            this.state = 19;
                            _args[(int) (0)] = _filename2;
                            _args[(int) (1)] = "INVCB";
                            _args[(int) (2)] = "CB038";
                            if (true) break;

                        case 18:
                            this.state = 19;
                            Common.ReturnFromResumableSub(this,(Object)(false));
                            return;

                        case 19:
                            this.state = 20;
                            _args[(int) (3)] = "N";
                            // The combobox size is passed in dp, not pixels. For a width of 300 px
                            // and Scale 2, args[4] is "150". Scale is cut to an int first, so at
                            // 1.5 it divides by 1.
                            _tpx = (int) (Common.GetDeviceLayoutValues(ba).Scale);
                            _args[(int) (4)] = BA.NumberToString((_mcob._getwidth())/(double)_tpx);
                            _args[(int) (5)] = BA.NumberToString((_mcob._getheight())/(double)_tpx);
                            _args[(int) (6)] = BA.NumberToString(0);
                            _args[(int) (7)] = BA.NumberToString(0);
                            // All nine entries are joined with tabs. args[8] is never set and goes
                            // as an empty value. The reply lands in state 31 as a Base64 string,
                            // which is empty when there is no picture.
                            Common.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetImage",erppublic._join(ba,_args,(int) (0),(int) (-1),"\t",true))));
                            this.state = 31;
                            return;
                        case 20:
                            this.state = 23;
                            // no picture of the lot: fall back to the item's picture
                            if (_resustr.length()==0 && _args[(int) (1)].equals("INVCE") && _filename2.length()>0) { 
                            this.state = 22;
                            }if (true) break;

                        case 22:
                            this.state = 23;
                            // Only entries 0 to 2 change. The size and flag entries from the first
                            // request are sent again unchanged.
                            _args[(int) (0)] = _filename2;
                            _args[(int) (1)] = "INVCB";
                            _args[(int) (2)] = "CB038";
                            Common.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetImage",erppublic._join(ba,_args,(int) (0),(int) (-1),"\t",true))));
                            this.state = 32;
                            return;
                        case 23:
                            this.state = 26;
                            // Only a non-empty reply is decoded. Malformed Base64 or image data
                            // throws into state 28, and the picture stays cleared.
                            if (_resustr.length()>0) { 
                            this.state = 25;
                            }if (true) break;

                        case 25:
                            this.state = 26;
                            _buffer = new byte[(int) (0)];
                            _in = new File.InputStreamWrapper();
                            _su = new StringUtils();
                            _buffer = _su.DecodeBase64(_resustr);
                            _in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
                            _bmp = new CanvasWrapper.BitmapWrapper();
                            _bmp.Initialize2(_in.getObject());
                            _mcob._setgravity(Gravity.FILL);
                            _sb.Initialize();
                            _sb.Append(_args[(int) (2)]).Append("\t").Append(_mtype).Append("\t").Append(_mno);
                            // Records which table field and row key the shown picture came from,
                            // for example "CB038\tA\t001".
                            _mcob._tag4 = (Object)(_sb.ToString());
                            _mcob._setbitmap(_bmp);
                            if (true) break;

                        case 26:
                            this.state = 29;
                            Common.ReturnFromResumableSub(this,(Object)(true));
                            return;

                        case 28:
                            this.state = 29;
                            this.catchState = 0;
                            erppublic._logerror2(ba,Common.LastException(ba));
                            Common.ReturnFromResumableSub(this,(Object)(false));
                            return;

                        case 29:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;

                        case 30:
                            this.state = 8;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 31:
                            this.state = 20;
                            _resustr = (String) result[0];
                            if (true) break;

                        case 32:
                            this.state = 23;
                            _resustr = (String) result[0];
                            if (true) break;
                        }
                }
                catch (Exception e) {
                    // catchState 0 means the failing state lies outside the try block, so the
                    // exception leaves the sub. Otherwise control jumps to the catch state, and
                    // LastException can read the error.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Always returns a row index. This is the row passed in, or a newly taken free row when -1 was
     * passed. It is -1 only if an error occurs before a free row is taken.
     */
    public static class ResumableSub_subCheckItemLot extends BA.ResumableSub {
        public ResumableSub_subCheckItemLot(com.pelrador.inv.invg05  parent,erpgrid _mgrid,String _mitem,String _mlot,int _row)
        {
            this.parent = parent;
            this._mgrid = _mgrid;
            this._mitem = _mitem;
            this._mlot = _mlot;
            this._row = _row;
        }
        com.pelrador.inv.invg05  parent;
        erpgrid _mgrid;
        String _mitem;
        String _mlot;
        int _row;
        Map _temprs = null;
        boolean _resuboolean = false;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this,null);
                            return;
                        case 0:
                            this.state = 1;
                            _temprs = new Map();
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            if (true) break;

                        case 1:
                            this.state = 28;
                            this.catchState = 27;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 27;
                            _run._initialize(ba);
                            _sb.Initialize();
                            // Holds the item as @0. The lot is appended as @1 only when one was
                            // given.
                            _sb.Append("\t").Append(_mitem);
                            if (true) break;

                        case 4:
                            this.state = 17;
                            if (_mlot.length()>0) { 
                            this.state = 6;
                            }else {
                            this.state = 12;
                            }if (true) break;

                        case 6:
                            this.state = 7;
                            _sb.Append("\t").Append(_mlot);
                            // The CE002 condition keeps only items that have this lot, so an item
                            // without the lot counts as not found.
                            Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),("SELECT CB001,CE002 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB001=@0 AND CE002=@1"),_sb.ToString())));
                            this.state = 29;
                            return;
                        case 7:
                            this.state = 10;
                            if (_listrs.getSize()<2) { 
                            this.state = 9;
                            }if (true) break;

                        case 9:
                            this.state = 10;
                            // not found by item number: try CB006
                            Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),("SELECT CB001,CE002 FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB006=@0 AND CE002=@1"),_sb.ToString())));
                            this.state = 30;
                            return;
                        case 10:
                            this.state = 17;
                            if (true) break;

                        case 12:
                            this.state = 13;
                            // Without a lot, the second column is an empty literal, so CP005 is
                            // written empty.
                            Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),("SELECT CB001,'' FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB001=@0"),_sb.ToString())));
                            this.state = 31;
                            return;
                        case 13:
                            this.state = 16;
                            if (_listrs.getSize()<2) { 
                            this.state = 15;
                            }if (true) break;

                        case 15:
                            this.state = 16;
                            // Same CB006 fallback as the lot case, for the item alone.
                            Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),("SELECT CB001,'' FROM INVCB LEFT JOIN INVCE ON CE001=CB001 WHERE CB006=@0"),_sb.ToString())));
                            this.state = 32;
                            return;
                        case 16:
                            this.state = 17;
                            if (true) break;

                        case 17:
                            this.state = 20;
                            // -1 asks for a new row. It is only resolved after the lookup, so a
                            // failed query never takes a row.
                            if (_row==-1) { 
                            this.state = 19;
                            }if (true) break;

                        case 19:
                            this.state = 20;
                            _row = _mgrid._getfreerowindex(true,false,false);
                            if (true) break;

                        case 20:
                            this.state = 25;
                            // As in ShowImg, entry 0 is never read as data. A size above 1 means a
                            // match.
                            if (_listrs.getSize()>1) { 
                            this.state = 22;
                            }else {
                            this.state = 24;
                            }if (true) break;

                        case 22:
                            this.state = 25;
                            _temprs = (Map) (_temprs.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
                            // Writes the values found in the database, not the text typed. A CB006
                            // match therefore puts the CB001 item number in CP004.
                            _mgrid._textmatrix(_row,_mgrid._getfieldsindex("CP004"),BA.ObjectToString(_temprs.Get((Object)("0"))));
                            _mgrid._textmatrix(_row,_mgrid._getfieldsindex("CP005"),BA.ObjectToString(_temprs.Get((Object)("1"))));
                            // The sum is refreshed only after the item refresh has finished, in
                            // state 33. Nothing is refreshed when the item is not found.
                            Common.WaitFor("complete", ba, this, parent._mrefreshitem(_mgrid,_row));
                            this.state = 33;
                            return;
                        case 24:
                            this.state = 25;
                            // No item matched, so the item and lot fields of the row are emptied
                            // and no value from an earlier entry stays behind.
                            _mgrid._textmatrix(_row,_mgrid._getfieldsindex("CP004"),"");
                            _mgrid._textmatrix(_row,_mgrid._getfieldsindex("INVCB.CB002"),"");
                            _mgrid._textmatrix(_row,_mgrid._getfieldsindex("INVCB.CB003"),"");
                            _mgrid._textmatrix(_row,_mgrid._getfieldsindex("CP005"),"");
                            _mgrid._textmatrix(_row,_mgrid._getfieldsindex("INVCE.CE003"),"");
                            if (true) break;

                        case 25:
                            this.state = 28;
                            if (true) break;

                        case 27:
                            this.state = 28;
                            this.catchState = 0;
                            // An error is only logged. The sub still ends in state 28 and returns
                            // the current _row.
                            parent._erppublic._logerror2(ba,Common.LastException(ba));
                            if (true) break;

                        case 28:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this,(Object)(_row));
                            return;

                        case 29:
                            this.state = 7;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 30:
                            this.state = 10;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 31:
                            this.state = 13;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 32:
                            this.state = 16;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 33:
                            this.state = 25;
                            _resuboolean = (Boolean) result[0];
                            parent._mrefreshsum(_mgrid,"",_row);
                            if (true) break;
                        }
                }
                catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
