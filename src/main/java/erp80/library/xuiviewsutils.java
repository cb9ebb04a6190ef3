package erp80.library;

/**
 * XUI Views utility code module. The library classes only declare it as a module field; it has no
 * globals.
 */
public class xuiviewsutils {
public static String _process_globals() throws Exception{
return "";
}
}
