package a.f.a.a.l;

import a.f.a.a.f.i_2;

public interface d {

    /**
     * Single-item callback; c extends this interface together with b and e.
     */
    void a(i_2 item);
}
