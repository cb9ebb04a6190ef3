package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import de.amberhome.actionbarhelper.MenuItemWrapper;

/**
 * Class behind a form's menu commands; the menu click and record move run as resumable state
 * machines so they can wait on async commands.
 */
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public byte _m_isedit = 0;
	public List _allrecnid = null;
	public String[] _m_arylimit = null;
	public boolean _m_isselectopen = false;
	/**
	 * Set only while a save is awaited; a second save click in that time is ignored.
	 */
	public boolean _mrunnow = false;
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

	/**
	 * Each case is one step of the click handler; awaiting steps return, and resume() is
	 * re-entered later with the awaited value in result[0].
	 */
	public static class ResumableSub_cmdMenu_ItemClicked extends BA.ResumableSub {
		public ResumableSub_cmdMenu_ItemClicked(com.pelrador.sfc.sfcg07 parent,MenuItemWrapper _item) {
			this.parent = parent;
			this._item = _item;
		}
		sfcg07 parent;
		MenuItemWrapper _item;
		boolean _resu = false;
		erppublic._ftypeparameter _mpara = null;
		boolean _resuboolean = false;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					switch (state) {
						case -1:
							return;

						case 0:
							this.state = 1;
							if (true) break;

						case 1:
							this.state = 70;
							// The whole dispatch runs inside the try region whose handler is state
							// 69, so any failure in a command is logged rather than thrown.
							this.catchState = 69;
							this.state = 3;
							if (true) break;

						case 3:
							this.state = 4;
							this.catchState = 69;
							if (true) break;

						case 4:
							// Dispatch on the clicked menu item's id
							this.state = 67;
							// switchObjectToInt gives the position of the matching id, so ids 0 to
							// 17 map to cases 0 to 17. Ids 4, 5 and 6 lead to empty steps, and
							// unknown ids keep state 67 and end the handler.
							switch (BA.switchObjectToInt(_item.getId(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12),(int) (13),(int) (14),(int) (15),(int) (16),(int) (17))) {
								case 0: {
									this.state = 6;
									if (true) break;
								}
								case 1: {
									this.state = 8;
									if (true) break;
								}
								case 2: {
									this.state = 10;
									if (true) break;
								}
								case 3: {
									this.state = 12;
									if (true) break;
								}
								case 4: {
									this.state = 20;
									if (true) break;
								}
								case 5: {
									this.state = 22;
									if (true) break;
								}
								case 6: {
									this.state = 24;
									if (true) break;
								}
								case 7: {
									this.state = 26;
									if (true) break;
								}
								case 8: {
									this.state = 28;
									if (true) break;
								}
								case 9: {
									this.state = 30;
									if (true) break;
								}
								case 10: {
									this.state = 32;
									if (true) break;
								}
								case 11: {
									this.state = 34;
									if (true) break;
								}
								case 12: {
									this.state = 46;
									if (true) break;
								}
								case 13: {
									this.state = 48;
									if (true) break;
								}
								case 14: {
									this.state = 50;
									if (true) break;
								}
								case 15: {
									this.state = 58;
									if (true) break;
								}
								case 16: {
									this.state = 64;
									if (true) break;
								}
								case 17: {
									this.state = 66;
									if (true) break;
								}
							}
							// Re-enter the loop so the state chosen above runs at once.
							continue;
						case 6:
							this.state = 67;
							parent._cmdnew(false,false);
							if (true) break;

						case 8:
							this.state = 67;
							parent._cmdbrow("","",false);
							if (true) break;

						case 10:
							this.state = 67;
							parent._cmdedit(false);
							if (true) break;

						case 12:
							this.state = 13;
							if (true) break;

						case 13:
							// Batch delete only when the title says so and selection mode is open
							this.state = 18;
							if (_item.getTitle().indexOf("批量")>-1 && parent._m_isselectopen) { 
								this.state = 15;
							}
							else {
							this.state = 17;
							}if (true) break;

						case 15:
							this.state = 18;
							parent._cmddeletelot();
							if (true) break;

						case 17:
							this.state = 18;
							parent._cmddelete(false);
							if (true) break;

						case 18:
							this.state = 67;
							if (true) break;

						case 20:
							this.state = 67;
							if (true) break;

						case 22:
							this.state = 67;
							if (true) break;

						case 24:
							this.state = 67;
							if (true) break;

						case 26:
							this.state = 67;
							parent._cmdprint(false,false,"");
							if (true) break;

						case 28:
							this.state = 67;
							parent._cmdmove((byte) (0));
							if (true) break;

						case 30:
							this.state = 67;
							parent._cmdmove((byte) (3));
							if (true) break;

						case 32:
							this.state = 67;
							parent._cmdrefresh();
							if (true) break;

						case 34:
							this.state = 35;
							if (true) break;

						case 35:
							// Skip saving while another save is still running
							this.state = 44;
							if (!parent._mrunnow) { 
								this.state = 37;
							}
							if (true) break;

						case 37:
							this.state = 38;
							// Raise the flag before the await so a click arriving while the save
							// is pending sees it.
							parent._mrunnow = true;
							if (true) break;

						case 38:
							this.state = 43;
							// An edit flag of 1 takes the fast save path; any other value takes
							// the full save.
							if (parent._m_isedit==1) { 
								this.state = 40;
							}
							else {
							this.state = 42;
							}if (true) break;

						case 40:
							this.state = 43;
							anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._cmdsavefast()));
							this.state = 71;
							return;
						case 71:
							this.state = 43;
							_resu = (Boolean) result[0];
							if (true) break;

						case 42:
							this.state = 43;
							anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._cmdsave(false)));
							this.state = 72;
							return;
						case 72:
							this.state = 43;
							_resu = (Boolean) result[0];
							if (true) break;

						case 43:
							this.state = 44;
							// Clear the flag only after the awaited save has finished.
							parent._mrunnow = false;
							if (true) break;

						case 44:
							this.state = 67;
							if (true) break;

						case 46:
							this.state = 67;
							anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._cmdcancel(false,false)));
							this.state = 73;
							return;
						case 73:
							this.state = 67;
							_resuboolean = (Boolean) result[0];
							if (true) break;

						case 48:
							this.state = 67;
							parent._cmdexcel();
							if (true) break;

						case 50:
							this.state = 51;
							if (true) break;

						case 51:
							// The 6th flag of the third limit entry grants the send permission
							this.state = 56;
							// Needs at least three limit entries; a shorter or missing array
							// throws here, which is caught and logged.
							if (erppublic._mid(ba,parent._m_arylimit[(int) (2)],(int) (6),(int) (1)).equals("Y")) { 
								this.state = 53;
							}
							else {
							this.state = 55;
							}if (true) break;

						case 53:
							this.state = 56;
							anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._cmdsendusb()));
							this.state = 74;
							return;
						case 74:
							this.state = 56;
							_resu = (Boolean) result[0];
							if (true) break;

						case 55:
							this.state = 56;
							parent._merp._toastmessageshow2("缺少出版带权限",false);
							if (true) break;

						case 56:
							this.state = 67;
							if (true) break;

						case 58:
							this.state = 59;
							if (true) break;

						case 59:
							this.state = 62;
							// Raise the click event only if the callback defines a two-argument
							// handler; otherwise the item does nothing.
							if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
								this.state = 61;
							}
							if (true) break;

						case 61:
							this.state = 62;
							_mpara = new erppublic._ftypeparameter();
							_mpara.Initialize();
							_mpara.Para0 = "";
							_mpara.Para1 = "2";
							_mpara.Para2 = "0";
							_mpara.Para3 = parent._getobjectvalue("LI001",(byte) (0));
							_mpara.Para4 = parent._getobjectvalue("LI002",(byte) (0));
							_mpara.Para5 = parent._getobjectvalue("LJ012",(byte) (0));
							// The event gets the form code and the parameter record built above.
							anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SFCT07",(Object)(_mpara));
							if (true) break;

						case 62:
							this.state = 67;
							if (true) break;

						case 64:
							this.state = 67;
							parent._cmdagent();
							if (true) break;

						case 66:
							this.state = 67;
							anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._cmdprohibit(false)));
							this.state = 75;
							return;
						case 75:
							this.state = 67;
							_resuboolean = (Boolean) result[0];
							if (true) break;

						case 67:
							this.state = 70;
							if (true) break;

						case 69:
							this.state = 70;
							this.catchState = 0;
							// Errors end the handler after logging; the caller sees no failure.
							erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
							if (true) break;

						case 70:
							this.state = -1;
							this.catchState = 0;
							if (true) break;
						}
					}
					catch (Exception e) {
						// catchState 0 means the failure happened outside the try region, so it
						// propagates. Otherwise jump to the handler state and keep the exception
						// for LastException.
						if (this.catchState == 0)
							throw e;

						this.state = this.catchState;
						ba.setLastException(e);}
				}
		}

	}
/**
 * Moves to the first or last record, then reloads the record view.
 */
public static class ResumableSub_cmdMove extends BA.ResumableSub {
		public ResumableSub_cmdMove(com.pelrador.sfc.sfcg07 parent,byte _index) {
			this.parent = parent;
			this._index = _index;
		}
		sfcg07 parent;
		byte _index;
		boolean _resuboolean = false;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception {

			while (true) {
				try {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						if (true) break;

					case 1:
						this.state = 14;
						this.catchState = 13;
						this.state = 3;
						if (true) break;

					case 3:
						this.state = 4;
						this.catchState = 13;
						if (true) break;

					case 4:
						// Index 0 moves to the first record, 3 to the last; anything else does nothing
						this.state = 11;
						// Index 0 gives case 0 and index 3 gives case 1; every other value takes
						// the default.
						switch (BA.switchObjectToInt(_index,(byte) (0),(byte) (3))) {
							case 0: {
								this.state = 6;
								if (true) break;
							}
							case 1: {
								this.state = 8;
								if (true) break;
							}
							default: {
								this.state = 10;
								if (true) break;
							}
						}
						continue;
					case 6:
						this.state = 11;
						// Slot 0 stores the current position, so the first position is 1, not 0.
						parent._allrecnid.Set((int) (0),(Object)(1));
						if (true) break;

					case 8:
						this.state = 11;
						// Last position is size - 1; with slot 0 plus ten entries the size is 11
						// and the position is 10. An empty list throws here, and the failure is
						// logged.
						parent._allrecnid.Set((int) (0),(Object)(parent._allrecnid.getSize()-1));
						if (true) break;

					case 10:
						this.state = 11;
						// Unsupported indexes return without reloading the view.
						return;

					case 11:
						this.state = 14;
						// Reload the view for the position just stored in slot 0.
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._cmdbrow2()));
						this.state = 15;
						return;
					case 15:
						this.state = 14;
						_resuboolean = (Boolean) result[0];
						if (true) break;

					case 13:
						this.state = 14;
						this.catchState = 0;
						erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
						if (true) break;

					case 14:
						this.state = -1;
						this.catchState = 0;
						if (true) break;
					}
				} 
				catch (Exception e) {
					if (this.catchState == 0)
						throw e;
					this.state = this.catchState;
					ba.setLastException(e);}
				}
		}

	}
}
