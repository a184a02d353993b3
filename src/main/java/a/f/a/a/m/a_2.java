/*
 * Adapts AppBarLayout offset changes to a CoordinatorLayoutListener, reporting whether the bar is
 * fully expanded and whether it is fully collapsed. The held target must implement that listener,
 * or the cast fails.
 */
package a.f.a.a.m;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

public final class a_2 implements AppBarLayout.OnOffsetChangedListener {

    public final a.f.a.a.l.a_2 a;

    @Override
    public void onOffsetChanged(AppBarLayout appBar, int offset) {
        CoordinatorLayoutListener state = (CoordinatorLayoutListener) a;
        // Example: with a total scroll range of 300, offset 0 gives (true, false), -300 gives
        // (false, true) and -100 gives (false, false).
        state.onCoordinatorUpdate(offset >= 0, offset + appBar.getTotalScrollRange() <= 0);
    }

    public a_2(a.f.a.a.l.a_2 target) {
        this.a = target;
    }
}
