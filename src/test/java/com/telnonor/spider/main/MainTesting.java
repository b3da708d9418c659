/*
 * Builds the JSON bodies the test backend returns: ok puts data in a success envelope with an
 * empty message, and page puts a list into a single page (index 1 of 1) and then through ok.
 */
package com.telnonor.spider.main;

/** The main part's tests: the server's answer envelope. */
public class MainTesting {

    /** The app's answer envelope around data (JSON). */
    public static String ok(String data) {
        return "{\"status\":true,\"msg\":\"\",\"data\":" + data + "}";
    }

    /** One page of a list. */
    public static String page(String list) {
        return ok("{\"pageIndex\":1,\"pageCount\":1,\"list\":" + list + "}");
    }
}
