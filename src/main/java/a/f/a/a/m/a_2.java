package a.f.a.a.m;

import com.google.android.material.appbar.AppBarLayout;

public final class a_2 implements AppBarLayout.c {

    public final a.f.a.a.l.a_2 a;

    @Override
    public void a(AppBarLayout appBar, int offset) {
        a.f.a.a.j.a_2 state = (a.f.a.a.j.a_2) a;
        // Offset is 0 when fully expanded and reaches -getTotalScrollRange() when collapsed.
        state.h = offset >= 0;
        state.i = offset + appBar.getTotalScrollRange() <= 0;
    }

    public a_2(a.f.a.a.l.a_2 target) {
        this.a = target;
    }
}
