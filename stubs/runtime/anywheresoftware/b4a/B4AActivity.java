// Stand-in for the B4A runtime's B4AActivity (anywheresoftware.b4a.B4AActivity): implemented by the
// generated activities so that menu items can be added to them.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
