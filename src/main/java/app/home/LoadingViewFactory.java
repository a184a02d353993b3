package app.home;

import android.content.Context;

public final class LoadingViewFactory implements a.f.a.a.f.a_2 {
    public static final LoadingViewFactory INSTANCE = new LoadingViewFactory();

    /**
     * Returns a new footer on every call. The layout is only checked for null.
     */
    @Override
    public a.f.a.a.f.e a(Context context, a.f.a.a.f.i_2 layout) {
        if (context == null) {
            i.l.c.g_2.a("context");
            throw null;
        }
        if (layout == null) {
            i.l.c.g_2.a("<anonymous parameter 1>");
            throw null;
        }
        return new a.f.a.a.h.b(context);
    }
}
