/*
 * Ties a fragment to the default EventBus from onCreate until onDestroy, so a subclass overrides
 * onEvent to get each Event on the main thread, even while it has no view.
 */
package app.common.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lordara.poetry.bean.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** A fragment that receives each posted Event while it lives. */
open class BaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: Event) {
    }
}
