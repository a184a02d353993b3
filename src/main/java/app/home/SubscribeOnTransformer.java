/*
 * Gives any Single passed through compose the same threading: upstream work runs on RxJava's io
 * scheduler and results are delivered on the Android main thread. PoetryDetailFragment uses it for
 * the author lookup so its callback can update views.
 */
package app.home;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeOnTransformer<Upstream, Downstream> implements SingleTransformer {
    public static final SubscribeOnTransformer INSTANCE = new SubscribeOnTransformer<>();

    @Override
    public SingleSource apply(Single it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // subscribe on a background scheduler, deliver results on the main thread
        Scheduler subscribeScheduler = Schedulers.io();
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        // Order matters: subscribeOn picks where the upstream runs, and observeOn then moves each
        // emission to the main thread for everything downstream of this transformer.
        Single subscribed = it.subscribeOn(subscribeScheduler);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        Single observed = subscribed.observeOn(observeScheduler);
        Intrinsics.checkNotNullExpressionValue(observed, "subscribeOn(Schedulers.i\u2026dSchedulers.mainThread())");
        return observed;
    }
}
