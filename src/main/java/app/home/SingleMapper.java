package app.home;

/**
 * Shared stateless instance; a null input throws before the mapping call is made.
 */
public final class SingleMapper implements h.a.d {
    public static final SingleMapper INSTANCE = new SingleMapper();

    @Override
    public h.a.c a(h.a.a_2 it) {
        if (it == null) {
            i.l.c.g_2.a("it");
            throw null;
        }
        return g.b.k.q.a(it);
    }
}
