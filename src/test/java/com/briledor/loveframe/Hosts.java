package com.briledor.loveframe;

import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import hosts.FileServer;
import hosts.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/** The stand-in hosts for the tests: the file server behind the app's URLs, the media store, the file provider, and waiting. */
public class Hosts {
    /**
     * One server for the whole JVM, shared by every test that calls useFileServer.
     */
    private static FileServer server;

    public static void useFileServer() {
        if (server == null) {
            // Port 0 takes any free port; files are served from stubs/files.
            server = FileServer.start(new File("stubs/files"), 0);
        }
        proxyTo(server.port());
    }

    public static void proxyTo(int port) {
        // HttpURLConnection reads these properties, so every http URL, whatever its host, goes to
        // the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static void useMediaStore() {
        // Registered under the authority "media" so MediaStore content URIs reach the stub.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** FileProvider keeps the folders of the first test's storage in a static map: start it afresh on this test's. */
    public static void freshFileProvider() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // GET_META_DATA is needed so the provider reads its path settings from the manifest
        // meta-data.
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("com.briledor.loveframe.singleloveframes.provider", PackageManager.GET_META_DATA));
    }

    /** Runs the main looper until the condition holds (Volley and Glide answer on it from their own threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds of 20 ms, about ten seconds plus the time spent idling.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop so a condition met on the last round still passes.
        if (!condition.call()) throw new AssertionError("timed out");
    }
}
