/*
 * Stand-in for cachewebview (ren.yale.android.cachewebviewlib, not served by any registry): a
 * memory cache of a web view's static resources (scripts, styles, images, fonts). A GET for one is
 * fetched once and then answered from the cache; anything else (null) is left to the web view.
 */
package ren.yale.android.cachewebviewlib;

import android.util.LruCache;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public class WebViewCacheInterceptorInst {
    private static final WebViewCacheInterceptorInst instance = new WebViewCacheInterceptorInst();
    private static final String CACHED_EXTENSIONS = " js css png jpg jpeg gif webp svg ico woff woff2 ttf ";

    /**
     * Resources are held only in memory, up to 8 MiB of bodies, and are lost with the process. The
     * library's interceptor keeps them in an on-disk HTTP cache that is set up through its init
     * call.
     */
    private final LruCache<String, Resource> cache = new LruCache<String, Resource>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Resource value) {
            return value.body.length;
        }
    };

    public static WebViewCacheInterceptorInst getInstance() {
        return instance;
    }

    public WebResourceResponse interceptRequest(String url) {
        return interceptRequest(url, "GET", Collections.<String, String>emptyMap());
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return interceptRequest(request.getUrl().toString(), request.getMethod(), request.getRequestHeaders());
    }

    public void clearCache() {
        cache.evictAll();
    }

    private WebResourceResponse interceptRequest(String url, String method, Map<String, String> headers) {
        if (!"GET".equalsIgnoreCase(method) || !cacheable(url)) {
            return null;
        }
        Resource resource = cache.get(url);
        if (resource == null) {
            resource = fetch(url, headers);
            if (resource == null) {
                return null;
            }
            cache.put(url, resource);
        }
        return new WebResourceResponse(resource.mimeType, resource.encoding, new ByteArrayInputStream(resource.body));
    }

    private static boolean cacheable(String url) {
        String path = url.split("[?#]", 2)[0];
        int dot = path.lastIndexOf('.');
        return (url.startsWith("http://") || url.startsWith("https://")) && dot > path.lastIndexOf('/')
                && CACHED_EXTENSIONS.contains(" " + path.substring(dot + 1).toLowerCase(Locale.ROOT) + " ");
    }

    private static Resource fetch(String url, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            String[] contentType = String.valueOf(connection.getContentType()).split(";\\s*charset=", 2);
            return new Resource(contentType[0].trim(), contentType.length > 1 ? contentType[1].trim() : "UTF-8", body.toByteArray());
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static class Resource {
        final String mimeType;
        final String encoding;
        final byte[] body;

        Resource(String mimeType, String encoding, byte[] body) {
            this.mimeType = mimeType;
            this.encoding = encoding;
            this.body = body;
        }
    }
}
