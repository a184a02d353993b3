/*
 * Declares a single callback that receives a RefreshLayout; c extends it.
 */
package a.f.a.a.l;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface d {

    void a(RefreshLayout item);
}
