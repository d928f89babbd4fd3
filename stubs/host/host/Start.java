/*
 * The app's start on this machine, where Robolectric plays the Android host: it starts the stub
 * backend on 127.0.0.1, points the app at it (the telnora.baseUrl setting), has the host start
 * TelnoraApp and the launcher activity MainActivity as Android would, including the host's own
 * start-up part that Robolectric leaves out (creating the manifest's content provider), and prints
 * the screen that shows: each visible view's id and text.
 * Arguments: the port, and optionally a seed file for the stub backend.
 */
package host;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.telnora.users.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        System.setProperty("stub.port", args[0]);
        System.setProperty("stub.seed", args.length > 1 ? args[1] : "");
        System.setProperty("telnora.baseUrl", "http://127.0.0.1:" + args[0] + "/app/");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String seed = System.getProperty("stub.seed");
        StubServer server = StubServer.start(Integer.getInteger("stub.port"), seed.isEmpty() ? null : seed);
        // Robolectric has already built the Application before this test body runs, so the
        // provider is created here only after Application.onCreate, unlike Android, which creates
        // a manifest's content providers before Application.onCreate.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.telnora.users.com.squareup.picasso");
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Showing " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), activity);
        server.stop();
    }

    private static void print(View view, Activity activity) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println("  " + activity.getResources().getResourceEntryName(view.getId())
                    + " (" + view.getClass().getSimpleName() + ")" + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), activity);
            }
        }
    }
}
