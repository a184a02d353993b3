package app.home;

/**
 * Shared stateless instance; a null input never reaches the mapping, the method throws instead.
 */
public final class ObservableMapper implements h.a.d {
    public static final ObservableMapper INSTANCE = new ObservableMapper();

    @Override
    public h.a.c a(h.a.a_2 it) {
        if (it == null) {
            i.l.c.g_2.a("it");
            throw null;
        }
        return g.b.k.q.a(it);
    }
}
