package app.home;

import android.content.Context;

import app.home.util.TemplateDateFormat;

import java.text.DateFormat;
import java.util.Date;

public final class UpdateTimeViewFactory implements a.f.a.a.f.b {
    public static final UpdateTimeViewFactory INSTANCE = new UpdateTimeViewFactory();

    /**
     * Builds a new header on every call. The layout is unused but must still be non-null.
     */
    @Override
    public a.f.a.a.f.f_2 a(Context context, a.f.a.a.f.i_2 layout) {
        if (context == null) {
            i.l.c.g_2.a("context");
            throw null;
        }
        if (layout == null) {
            i.l.c.g_2.a("<anonymous parameter 1>");
            throw null;
        }
        a.f.a.a.i.b header = new a.f.a.a.i.b(context);
        // set the header's time format and refresh the shown time if one is known
        DateFormat format = header.v = new TemplateDateFormat("更新于 %s");
        // With no time recorded yet, the text is left as it is. Only a known time is reformatted
        // right away.
        Date lastUpdate = header.s;
        if (lastUpdate != null) {
            header.t.setText(format.format(lastUpdate));
        }
        return header;
    }
}
