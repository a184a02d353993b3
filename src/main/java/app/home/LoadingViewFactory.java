/*
 * Creates the default footer for refresh layouts: each call builds a new ClassicsFooter from the
 * given context, so each layout that asks gets its own footer view.
 */
package app.home;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingViewFactory implements DefaultRefreshFooterCreator {
    public static final LoadingViewFactory INSTANCE = new LoadingViewFactory();

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // The layout is never used, but a null layout still throws here before any footer is
        // built.
        if (layout == null) {
            Intrinsics.checkNotNullParameter(layout, "<anonymous parameter 1>");
            throw null;
        }
        return new ClassicsFooter(context);
    }
}
