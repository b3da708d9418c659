/*
 * An Android service that cannot be bound; it does nothing else itself.
 */
package com.telnonor.spider.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The older version's chat connection service. Nothing in the app starts it any more; logging
 * out stops it.
 */
public class SnsService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to the service.
        return null;
    }
}
