/*
 * A JUnit rule that gives each test its own BackendServer. before() creates a temporary folder,
 * serves it, points AppStart.BACKEND_PROPERTY at the server and reopens ButterKnife's click guard.
 * answer() writes reply files that the server reads again on every request, so a test can change a
 * reply between calls. after() stops the server and deletes the folder. answer() and server() only
 * work between before() and after(); waitFor() needs neither.
 */
package com.telnonor.spider.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.frame.app.AppStart;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * A test's backend: the stand-in server on a data folder of the test's own, with the app pointed
 * at it. After the test the server stops.
 */
public class TestBackend extends ExternalResource {
    /**
     * Not a rule of its own here, so this rule creates and deletes it itself.
     */
    private final TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        server = new BackendServer(folder.getRoot());
        System.setProperty(AppStart.BACKEND_PROPERTY, server.url());
        // ButterKnife takes no click until the main looper runs the message that opens it again;
        // the looper drops that message when a test ends, so a test that ended right after a
        // click would leave the next test's clicks ignored.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so it is set with a null target.
        enabled.setBoolean(null, true);
    }

    @Override
    protected void after() {
        String url = server.url();
        server.close();
        // Left pointing at the closed server: a call still running (the main screen asks the chat
        // server for the unread messages 2 s after it binds) fails there, never reaching the code's
        // own addresses.
        System.setProperty(AppStart.BACKEND_PROPERTY, url);
        folder.delete();
    }

    /** Makes the server answer the path with the JSON. */
    public TestBackend answer(String path, String json) throws IOException {
        // Leading slashes are stripped, so "/Na/Api/x" and "Na/Api/x" both write Na/Api/x.json
        // under the folder; an existing file is replaced.
        File file = new File(folder.getRoot(), path.replaceAll("^/+", "") + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public BackendServer server() {
        return server;
    }

    /** Runs the main looper (and lets network threads work) until the condition holds, for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock time, so the limit is ten real seconds, whatever the looper's clock shows.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle, so the tasks posted by the work that met the condition run before the
        // test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
