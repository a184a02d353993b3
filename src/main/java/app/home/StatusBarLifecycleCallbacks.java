/*
 * Reacts to activity lifecycle events: each created activity gets its status bar colored from the
 * app's primary color, and each destroyed activity clears pending work on App.companion's Handler.
 */
package app.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import app.prefs.BaseActivityCallbacks;
import com.lordara.poetry.App;
import com.scmp.lzhs.R;
import kotlin.jvm.internal.Intrinsics;

public final class StatusBarLifecycleCallbacks extends BaseActivityCallbacks {
    public final App app;

    @Override // app.prefs.BaseActivityCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
        // The color is read through the App passed to the constructor, not the activity.
        int color = ExtensionsKt.color(this.app, R.color.primary);
        // draw the status bar background ourselves instead of a translucent one
        activity.getWindow().addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor only takes effect when system bar backgrounds are drawn and
        // translucent status is off, so both flags are set before it.
        activity.getWindow().clearFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(ExtensionsKt.statusBarColor(color, 0));
    }

    @Override // app.prefs.BaseActivityCallbacks
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
        // A null token removes every callback and message on that Handler, including ones posted
        // for activities that are still alive.
        App.companion.getHandler().removeCallbacksAndMessages(null);
    }

    public StatusBarLifecycleCallbacks(App app) {
        super();
        this.app = app;
    }
}
