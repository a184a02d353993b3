/*
 * Lists collected poems from the dao and keeps the list in step when a poem's collect flag is
 * toggled. The load starts in onViewCreated and fills the adapter. Tapping an item opens the
 * detail screen at that position. Tapping its layout_collect child flips isCollect, saves it
 * through dao.update and, once the update completes, posts an Event with code 1. onEvent handles
 * code 1 events by adding or removing that poem in the adapter's list, so the list changes only
 * after the save finishes.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.BaseFragment
import app.poetry.annotation.PoetryTypeAnnotation
import app.home.decoration.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordara.poetry.App
import com.lordara.poetry.PoetryDetailActivity
import com.lordara.poetry.bean.Event
import com.lordara.poetry.bean.PoetryBean
import com.scmp.lzhs.R
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import kotlinx.android.synthetic.main.fragment_collect.*
import org.greenrobot.eventbus.EventBus

@PoetryTypeAnnotation
class CollectFragment : BaseFragment() {

    /**
     * Its data list is the one onEvent edits in place.
     */
    private lateinit var poetryAdapter: PoetryAdapter
    private var disposable: Disposable? = null

    /**
     * Code 1 carries a bean whose isCollect was toggled and saved; CollectEventAction posts it.
     */
    override fun onEvent(event: Event) {
        super.onEvent(event)
        if (event.code == 1) {
            val bean = event.data as PoetryBean
            val data = poetryAdapter.data
            if (bean.isCollect) {
                data.add(bean)
                // A newly collected bean is appended and then the whole list is sorted by id; for
                // example, ids [2, 9] plus 5 become [2, 5, 9].
                data.sortBy { it.id }
            } else {
                // The posted bean may be another copy of the listed one, so match by id.
                data.removeAll { it.id == bean.id }
            }
            // A full refresh is used because the sort after an add can move any row.
            poetryAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the collected-list load if it is still pending when the view is destroyed.
        disposable?.dispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_collect, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recycler_view.layoutManager = LinearLayoutManager(context)
        val divider = DividerItemDecoration(1, 10.dp2px(), 0, 0, 0, false)
        recycler_view.addItemDecoration(divider)
        poetryAdapter = PoetryAdapter(null)
        recycler_view.adapter = poetryAdapter
        // Shown whenever the list is empty, including after the last poem is uncollected.
        poetryAdapter.setEmptyView(R.layout.layout_no_data)
        // Passes the adapter's whole backing list, with the tapped index, to the detail screen.
        poetryAdapter.setOnItemClickListener { adapter, _, position ->
            PoetryDetailActivity.start(requireContext(), adapter.data as ArrayList<PoetryBean>, position)
        }
        poetryAdapter.setOnItemChildClickListener(CollectItemClickListener)
        // The result is copied into a mutable list so that later adds and removes in onEvent can
        // edit it.
        disposable = App.companion.dao.findCollected().toObservable()
            .compose(ResultTransformer)
            .subscribe { list ->
                poetryAdapter.setNewData((list as List<PoetryBean>).toMutableList())
            }
    }

    /**
     * A single shared object that holds no fragment reference and reaches the list only through
     * the event it posts.
     */
    object CollectItemClickListener: OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>,
                                      childView: View, position: Int) {
            val item = adapter.data[position] as PoetryBean
            if (childView.id == R.id.layout_collect) {
                // The flag is flipped on the listed item itself before saving; when it becomes
                // uncollected, the posted event then removes it from this list.
                item.isCollect = !item.isCollect
                App.companion.dao.update(item)
                    .compose(ToggleMapper)
                    .subscribe(CollectEventAction(item))
            }

        }

        /**
         * Runs only when the update completes, posting code 1 with the toggled bean for onEvent.
         */
        class CollectEventAction(private val bean: PoetryBean) : Action {
            override fun run() {
                val event = Event(1, bean)
                EventBus.getDefault().post(event)
            }
        }
        /**
         * Applies applySchedulers to the update Completable before it is subscribed.
         */
        object ToggleMapper : CompletableTransformer {
            override fun apply(upstream: Completable): CompletableSource {
                return upstream.applySchedulers()
            }
        }
    }

    /**
     * Applies schedulerForMainThread to the collected-list load.
     */
    object ResultTransformer : ObservableTransformer<Any, Any> {
        override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
            return upstream.schedulerForMainThread()
        }
    }
}
