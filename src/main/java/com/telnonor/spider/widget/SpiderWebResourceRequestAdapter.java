/*
 * Wraps an X5 WebResourceRequest in the android.webkit.WebResourceRequest interface, forwarding
 * each getter to it unchanged, so code written for the Android type can read X5 requests.
 * Instances come only from adapter; nothing is copied, so each getter reads the wrapped request at
 * call time.
 */
package com.telnonor.spider.widget;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

/**
 * An X5 web view's resource request seen as the Android one that the cache interceptor reads.
 */
public class SpiderWebResourceRequestAdapter implements android.webkit.WebResourceRequest {

    private final WebResourceRequest request;

    private SpiderWebResourceRequestAdapter(WebResourceRequest request) {
        this.request = request;
    }

    /**
     * Creates a new wrapper on every call.
     */
    public static android.webkit.WebResourceRequest adapter(WebResourceRequest request) {
        return new SpiderWebResourceRequestAdapter(request);
    }

    @Override
    public Uri getUrl() {
        return request.getUrl();
    }

    @Override
    public boolean isForMainFrame() {
        return request.isForMainFrame();
    }

    @Override
    public boolean isRedirect() {
        return request.isRedirect();
    }

    @Override
    public boolean hasGesture() {
        return request.hasGesture();
    }

    @Override
    public String getMethod() {
        return request.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return request.getRequestHeaders();
    }
}
