/*
 * Supplies default settings for refresh layouts: pull-to-refresh and load-more are on, but
 * load-more runs only when the user pulls, never automatically.
 */
package app.home;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutConfigurer implements DefaultRefreshInitializer {
    public static final LayoutConfigurer INSTANCE = new LayoutConfigurer();

    @Override
    public final void initialize(Context context, RefreshLayout layout) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "<anonymous parameter 0>");
            throw null;
        }
        if (layout == null) {
            Intrinsics.checkNotNullParameter(layout, "layout");
            throw null;
        }
        layout.setEnableRefresh(true);
        layout.setEnableAutoLoadMore(false);
        layout.setEnableLoadMore(true);
        // Load-more may start even when the content is too short to fill the view, and the content
        // may keep scrolling after a load finishes rather than staying pinned.
        layout.setEnableLoadMoreWhenContentNotFull(true);
        layout.setEnableScrollContentWhenLoaded(true);
    }
}
