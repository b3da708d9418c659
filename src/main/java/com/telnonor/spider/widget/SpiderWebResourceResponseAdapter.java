/*
 * Converts in the direction opposite to the request adapter: it copies an Android response's MIME
 * type, encoding and data stream into a new X5 response.
 */
package com.telnonor.spider.widget;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/**
 * The cache interceptor's Android resource response handed back to an X5 web view; none (null)
 * leaves the request to the web view.
 */
public class SpiderWebResourceResponseAdapter {

    public static WebResourceResponse adapter(android.webkit.WebResourceResponse response) {
        if (response == null) {
            return null;
        }
        return new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
    }
}
