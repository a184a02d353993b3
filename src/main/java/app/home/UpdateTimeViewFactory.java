/*
 * Creates the default header for refresh layouts: each call builds a new ClassicsHeader for the
 * context and gives it a TemplateDateFormat that formats its last-update time.
 */
package app.home;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import android.content.Context;

import app.home.util.TemplateDateFormat;

import java.text.DateFormat;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateTimeViewFactory implements DefaultRefreshHeaderCreator {
    public static final UpdateTimeViewFactory INSTANCE = new UpdateTimeViewFactory();

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (layout == null) {
            // The layout is never used; only its null check matters.
            Intrinsics.checkNotNullParameter(layout, "<anonymous parameter 1>");
            throw null;
        }
        ClassicsHeader header = new ClassicsHeader(context);
        // set the header's time format and refresh the shown time if one is known
        DateFormat format = new TemplateDateFormat("更新于 %s");
        header.setTimeFormat(format);
        return header;
    }
}
