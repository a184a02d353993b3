package a.f.a.a.l;

import a.f.a.a.f.i_2;

public interface e {

    /**
     * Receives an item plus two a.f.a.a.g.b values, passed as position and newPosition.
     */
    void a(i_2 item,
            a.f.a.a.g.b position, a.f.a.a.g.b newPosition);
}
