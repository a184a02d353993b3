/*
 * Declares a single callback that receives a RefreshLayout; c combines it with d and e.
 */
package a.f.a.a.l;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface b {

    void b(RefreshLayout item);
}
