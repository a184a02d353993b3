/*
 * Lazily supplies the PoetryBean shown by a PoetryDetailFragment, reading it from the fragment's
 * arguments under the "bean" key. PoetryDetailFragment wraps it in LazyKt.lazy, so invoke runs on
 * first access and its result is reused.
 */
package app.home;

import android.os.Bundle;

import com.lordara.poetry.bean.PoetryBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PoetryBeanProvider extends Lambda<PoetryBean> implements Function0<PoetryBean> {
    public final PoetryDetailFragment fragment;

    public PoetryBeanProvider(PoetryDetailFragment receiver) {
        super(0);
        this.fragment = receiver;
    }

    @Override
    public final PoetryBean invoke() {
        PoetryBean poetryBean;
        // The arguments are read only when invoke runs, so they must be set before the poem is
        // first needed.
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            poetryBean = (PoetryBean)arguments.getParcelable("bean");
            if (poetryBean != null) {
                return poetryBean;
            }
        }
        // no "bean" argument: fall back to an empty poem
        PoetryBean emptyPoetry = new PoetryBean(null, null, null, null, false, 31, null);
        return emptyPoetry;
    }
}
