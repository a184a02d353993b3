package a.f.a.a.l;

import a.f.a.a.f.i_2;

public interface b {

    /**
     * Single-item callback; c extends this interface together with d and e.
     */
    void b(i_2 item);
}
