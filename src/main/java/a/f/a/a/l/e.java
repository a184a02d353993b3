/*
 * Declares a single callback that receives a RefreshLayout and two RefreshState values; c extends
 * it.
 */
package a.f.a.a.l;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface e {

    void a(RefreshLayout item,
            com.scwang.smart.refresh.layout.constant.RefreshState position, com.scwang.smart.refresh.layout.constant.RefreshState newPosition);
}
