package app.home;

import android.content.Context;

public final class LayoutConfigurer implements a.f.a.a.f.c {
    public static final LayoutConfigurer INSTANCE = new LayoutConfigurer();

    /**
     * The context is unused but must still be non-null. Every layout gets the same fixed settings.
     */
    @Override
    public final void a(Context context, a.f.a.a.f.i_2 layout) {
        if (context == null) {
            i.l.c.g_2.a("<anonymous parameter 0>");
            throw null;
        }
        if (layout == null) {
            i.l.c.g_2.a("layout");
            throw null;
        }
        layout.b(true);
        // This is the only setting turned off.
        layout.c(false);
        layout.a(true);
        layout.e(true);
        layout.d(true);
    }
}
