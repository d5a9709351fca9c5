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

    /** Taps the home page's action of that title and returns the screen it starts. */
    protected Intent actionIntent(String title) throws Exception {
        main home = Robolectric.buildActivity(main.class).setup().get();
        ListView actions = home.findViewById(R.id.main_list);
        waitFor(() -> actions.getAdapter() != null);
        int position = 0;
        while (!title.equals(actions.getAdapter().getItem(position))) {
            position++;
        }
        shadowOf(actions).performItemClick(position);
        return nextStarted(home);
    }

    protected BaseActivity openFromHome(String title) throws Exception {
        return Robolectric.buildActivity(BaseActivity.class, actionIntent(title)).setup().get();
    }

    /** Waits for the activity to start another and returns its intent. */
    protected static Intent nextStarted(android.app.Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The chat started for result (60234, with its Message extra); earlier starts of the test may stay queued, for 60234 too. */
    protected static Intent startedChat(android.app.Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null
                && shadowOf(activity).peekNextStartedActivityForResult().requestCode == 60234
                && shadowOf(activity).peekNextStartedActivityForResult().intent.hasExtra("Message"));
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Waits for an alert (not a loading dialog) to show and returns it. */
    protected static android.app.AlertDialog latestAlert() throws InterruptedException {
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        return (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Runs the main looper until the condition holds, for thirty seconds at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
