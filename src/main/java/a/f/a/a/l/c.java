/*
 * Combines the callbacks of e, d and b with header and footer callbacks that take a boolean plus
 * either a float and three ints, or two ints.
 */
package a.f.a.a.l;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * 总的监听.
 */
public interface c extends e, d, b {

    void a(com.scwang.smart.refresh.layout.api.RefreshFooter item, boolean expand);

    void a(com.scwang.smart.refresh.layout.api.RefreshFooter item,
            boolean expand, float percent, int itemViewType, int s, int e);

    void a(RefreshHeader state, boolean isOpen);

    void a(RefreshHeader state,
            boolean expand, float percent, int itemViewType, int s, int e);

    void a(RefreshHeader state, int from, int to);
}
