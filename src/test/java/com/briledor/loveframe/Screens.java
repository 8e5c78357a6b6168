package com.briledor.loveframe;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.loveframe.activity.HomeActivity;
import com.briledor.loveframe.singleloveframes.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Goes from screen to screen the way the app starts them. */
public class Screens {
    public static HomeActivity home() {
        // Started with no intent, as the launcher would start it.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The latest start, from an activity or, through the ad library, from the application. */
    public static Intent next() {
        // Taking the start removes it, so each start can be read only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the looper until a start with the action comes, and returns it. */
    public static Intent waitForStart(String action) throws Exception {
        Hosts.waitFor(() -> {
            // Only peeked, so the start is still there for next() to take.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return intent != null && action.equals(intent.getAction());
        });
        return next();
    }

    public static Activity start(Intent intent) {
        // The class comes from the intent's component; asSubclass fails if it is not an Activity.
        return Robolectric.buildActivity(shadowOf(intent).getIntentClass().asSubclass(Activity.class), intent).setup().get();
    }

    /** Clicks the view on the activity and starts the screen it opens. */
    public static Activity open(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return start(next());
    }

    /** Home > the button > the given mode of the dialog it shows: the screen that opens. */
    public static Activity openMode(int button, int mode) {
        HomeActivity home = home();
        home.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(mode).performClick();
        return start(next());
    }

    /** Waits until the list screen shows count items, clicks the view id of item pos: the intent it starts. */
    public static Intent tap(Activity activity, int count, int pos, int id) throws Exception {
        // Every list screen tested here uses rv_potrait for its list.
        RecyclerView list = activity.findViewById(R.id.rv_potrait);
        // Waits for exactly count rows; more or fewer ends in a timeout.
        Hosts.waitFor(() -> list.getChildCount() == count);
        // pos is a child index, which matches the adapter position only while the list is scrolled
        // to the top.
        list.getChildAt(pos).findViewById(id).performClick();
        return next();
    }
}
