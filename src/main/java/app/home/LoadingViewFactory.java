package app.home;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

import android.content.Context;

public final class LoadingViewFactory implements DefaultRefreshFooterCreator {
    public static final LoadingViewFactory INSTANCE = new LoadingViewFactory();

    /**
     * Returns a new footer on every call. The layout is only checked for null.
     */
    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        if (context == null) {
            i.l.c.g_2.a("context");
            throw null;
        }
        if (layout == null) {
            i.l.c.g_2.a("<anonymous parameter 1>");
            throw null;
        }
        return new ClassicsFooter(context);
    }
}
