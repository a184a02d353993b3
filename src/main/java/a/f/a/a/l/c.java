package a.f.a.a.l;

import a.f.a.a.f.f_2;

/**
 * 总的监听.
 */
public interface c extends e, d, b {

    /**
     * Five overloads share the name a; Java picks one by argument list.
     */
    void a(a.f.a.a.f.e item, boolean expand);

    void a(a.f.a.a.f.e item,
            boolean expand, float percent, int itemViewType, int s, int e);

    void a(f_2 state, boolean isOpen);

    void a(f_2 state,
            boolean expand, float percent, int itemViewType, int s, int e);

    void a(f_2 state, int from, int to);
}
