/*
 * Holds the running Application in a static field set in onCreate, the chat session now on screen,
 * and one lazily made Retrofit client for the app server. Every request of that client passes an
 * interceptor that sends its URL through backendUrl, so the spider.backend property can move all
 * calls without the rest of the code knowing. Answers are handed to the callbacks on the main
 * thread.
 */
package com.frame.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application base: keeps the running instance, the Retrofit client of the app server, and
 * the chat conversation now on screen.
 */
public class AppStart extends Application {
    public static final String BASE_URL = "https://shopapi.example/api-shop-user/";
    /**
     * System property that points every server call at another server in place of the addresses
     * in the code, e.g. http://127.0.0.1:8080 for the backend stand-in on this machine; unset, the
     * addresses stay as they are.
     */
    public static final String BACKEND_PROPERTY = "spider.backend";

    private static AppStart instance;
    private static Retrofit retrofit;

    private String chatSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only in onCreate, so getInstance returns null before the application has started.
        instance = this;
    }

    public static AppStart getInstance() {
        return instance;
    }

    /** The conversation shown by the chat screen, null when none is. */
    public String getChatSession() {
        return chatSession;
    }

    public void setChatSession(String chatSession) {
        this.chatSession = chatSession;
    }

    /** The address to call for a URL of the code: the same one, or on the set backend. */
    public static String backendUrl(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        // An unset or empty property, or one OkHttp can't parse, leaves target null, and the URL
        // is returned unchanged.
        HttpUrl target = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
        HttpUrl original = HttpUrl.parse(url);
        if (target == null || original == null) {
            return url;
        }
        // Only the scheme, host and port change; the path, query and fragment are kept. With no
        // port in the property, HttpUrl gives the scheme's default port, 80 for http.
        return original.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /**
     * Synchronized so two threads can't each build a client: the first call makes it, and every
     * later call returns the same one.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // The property is read again on each request, so setting it later still moves
                    // every call that follows.
                    return chain.proceed(request.newBuilder().url(backendUrl(request.url().toString())).build());
                }
            }).build();
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers are handled on the main thread, where the screens take them.
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
