/*
 * Lifecycle owner that also provides an OnBackPressedDispatcher through b().
 */
package g.a;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

public interface c extends LifecycleOwner {
    OnBackPressedDispatcher b();
}
