/*
 * Test helpers that reset the app's static state, write the settings file a local server hands
 * out, start that server process once, and drive MainActivity through its lifecycle and the main
 * looper's clock. A test calls serve, then start, then comeBack or later. waitFor and idle are
 * needed because posted main-thread work runs only when they idle the looper.
 */
package com.brirarel.movietrailerss;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brirarel.movietrailerss.activities.MainActivity;
import com.brirarel.movietrailerss.ads.AdHelper;
import com.brirarel.movietrailerss.utils.Constant;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// Runs the app as it runs: the stand-in settings server, then MainActivity as the system builds it
public final class AppRun {

    static final String SHIPPED = "stubs/adconfig/com.brirarel.movietrailerss.json";
    static final Path SERVED = Path.of("target/adconfig");

    // Starts the stand-in settings server once for this JVM, serving the given folder
    public static void startServer(String folder) throws Exception {
        // Any listener on local port 443 counts as the server, so a later call returns at once,
        // even with another folder, and the first folder stays served.
        if (listening()) {
            return;
        }
        // Runs the server from its source file with this JVM's own java binary and appends its
        // output to target/adconfig.log.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/adconfig/AdConfigServer.java", folder).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/adconfig.log"))).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Waits up to 300 times 50 ms, about 15 s, and returns without error even if the port
        // never opens.
        for (int i = 0; i < 300 && !listening(); i++) {
            Thread.sleep(50);
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            // Any connect failure, including the 200 ms timeout, counts as not listening.
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // A fresh app: no AdHelper yet, counters at their start, the shipped settings served as changed
    static void serve(Consumer<JsonObject> change) throws Exception {
        // Clearing the private INSTANCE field through reflection drops the AdHelper kept from an
        // earlier test.
        Field instance = AdHelper.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        AdHelper.rateCounter = 1;
        AdHelper.ad_failed_requests = 0;
        MainActivity.counter = 0;
        Constant.MOVIE_NAME = "";
        JsonObject settings = JsonParser.parseString(Files.readString(Path.of(SHIPPED))).getAsJsonObject();
        change.accept(settings);
        // The file is written before the server is started, so even the first fetch finds the
        // edited settings.
        write("com.brirarel.movietrailerss", settings.toString());
        startServer(SERVED.toString());
    }

    static void write(String packageName, String json) throws Exception {
        Files.createDirectories(SERVED);
        Files.writeString(SERVED.resolve(packageName + ".json"), json);
    }

    // Creates, starts and resumes MainActivity, then waits for the settings fetch
    public static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The returned controller is already resumed; the result of waitFor is not checked here.
        waitFor(() -> AdHelper.getInstance().getInitialized());
        return main;
    }

    // Runs the main thread's tasks until the condition holds or ten seconds have passed
    public static boolean waitFor(BooleanSupplier condition) {
        // 500 rounds of 20 ms sleeps give the ten seconds; the looper is idled each round so
        // callbacks posted by the fetch can run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
        return condition.getAsBoolean();
    }

    // Time passes on the main thread's clock
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The views of the given type in a view tree, in tree order
    static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        // Children are visited depth first after their parent, which gives tree order; for a view
        // that is not a group the loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The screen comes back: pause, then resume
    static void comeBack(ActivityController<MainActivity> main) {
        main.pause().resume();
        idle();
    }
}
