// Stand-in for the B4A runtime's B4AClass (anywheresoftware.b4a.B4AClass): the base of B4A class
// modules; ImplB4AClass holds the instance's BA.
package anywheresoftware.b4a;

public interface B4AClass {

    public abstract static class ImplB4AClass implements B4AClass {
        public BA ba;

        /** The activity BA of the BA that created this instance; its own BA when there is none. */
        public BA getActivityBA() {
            BA a = ba.getActivityBA();
            return a != null ? a : ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
