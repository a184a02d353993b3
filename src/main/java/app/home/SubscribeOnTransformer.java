package app.home;

public final class SubscribeOnTransformer<Upstream, Downstream> implements h.a.l {
    public static final SubscribeOnTransformer INSTANCE = new SubscribeOnTransformer<>();

    /**
     * A null upstream throws. Each scheduler is checked for null before it is used.
     */
    @Override
    public h.a.k a(h.a.h_2 it) {
        if (it == null) {
            i.l.c.g_2.a("it");
            throw null;
        }
        // subscribe on a background scheduler, deliver results on the main thread
        h.a.g_2 subscribeScheduler = h.a.r.a_2.a;
        h.a.q.b.b.a(subscribeScheduler, "scheduler is null");
        // The subscribe stage wraps the upstream first and the observe stage wraps it second.
        // Swapping them would change which thread delivers results.
        h.a.q.e.b.d subscribed = new h.a.q.e.b.d<>(it, subscribeScheduler);
        h.a.g_2 observeScheduler = h.a.m.b.a_2.a();
        h.a.q.b.b.a(observeScheduler, "scheduler is null");
        h.a.q.e.b.c observed = new h.a.q.e.b.c<>(subscribed, observeScheduler);
        i.l.c.g_2.a(observed, "subscribeOn(Schedulers.i\u2026dSchedulers.mainThread())");
        return observed;
    }
}
