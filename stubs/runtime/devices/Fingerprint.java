// Stand-in for the fingerprint sensor (Android's BiometricPrompt) with which the module host has the
// user confirm an action (a module's Mold_GetValue("Biometric")). There is no sensor here: it answers
// at once with accept, true for a recognized finger and false for a refused one; a run or a test sets it.
package devices;

public class Fingerprint {
    public static boolean accept = true;

    /** Asks for a finger with the prompt's title and text; true when it was recognized. */
    public static boolean verify(String title, String text) {
        return accept;
    }
}
