package cn.zhui.client2793985;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import stubs.StubServer;
import unnamed.UrlConfig;

/** Starts the stub server on a free port and points the app at it. */
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0, "stubs/server/seed.json");
        UrlConfig.server = "http://localhost:" + server.port();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Intent actionIntent(int position) throws Exception {
        main home = Robolectric.buildActivity(main.class).setup().get();
        ListView actions = home.findViewById(R.id.main_list);
        waitFor(() -> actions.getAdapter() != null);
        shadowOf(actions).performItemClick(position);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    protected BaseActivity openFromHome(int position) throws Exception {
        return Robolectric.buildActivity(BaseActivity.class, actionIntent(position)).setup().get();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
