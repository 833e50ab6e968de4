// Stand-in for daimajia swipe's Attributes (com.daimajia.swipe.util), written from the app's calls.
package com.daimajia.swipe.util;

public class Attributes {

    /** Single: opening a row closes the others of the list; Multiple: rows open independently. */
    public enum Mode {
        Single, Multiple
    }
}
