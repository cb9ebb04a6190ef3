package com.pelrador;

/**
 * XUI Views utility code module. starter, erpset, erpsetquick, erpimage and tsplprinter only declare
 * it as a module field; it has no globals.
 */
public class xuiviewsutils {
public static String _process_globals() throws Exception{
return "";
}
}
