/*
 * Registers each activity with the default EventBus between onCreate and onDestroy, so a subclass
 * overrides onMessageEvent to react to each Event on the main thread.
 */
package app.poetry.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lordara.poetry.bean.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** An activity that receives each posted Event while it lives. */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: Event) {
    }
}
