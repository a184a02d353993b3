package app.home;

import android.os.Bundle;

import com.lordara.poetry.bean.PoetryBean;

public final class PoetryBeanProvider extends i.l.c.h_2 implements i.l.b.a_2<PoetryBean> {
    public final PoetryDetailFragment fragment;

    public PoetryBeanProvider(PoetryDetailFragment receiver) {
        super(0);
        this.fragment = receiver;
    }

    /**
     * Never returns null. A missing bundle and a missing "bean" entry both end in the same
     * fallback.
     */
    @Override
    public final PoetryBean invoke() {
        PoetryBean poetryBean;
        Bundle g_4 = this.fragment.getArguments();
        if (g_4 != null) {
            poetryBean = (PoetryBean)g_4.getParcelable("bean");
            if (poetryBean != null) {
                return poetryBean;
            }
        }
        // no "bean" argument: fall back to an empty poem
        PoetryBean poetryBean2 = new PoetryBean(null, null, null, null, false, 31, null);
        return poetryBean2;
    }
}
