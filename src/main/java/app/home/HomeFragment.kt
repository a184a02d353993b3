/*
 * Shows a scrolling list of poems with pull-to-refresh and load-more handed to RefreshPresenter,
 * opening a detail screen on a row tap and a search screen from the search icon. Tapping a row's
 * collect area flips that poem's isCollect, saves it through the dao, and when the save completes
 * posts an Event with code 1. onEvent takes code-1 events, finds the poem by id among the loaded
 * rows and redraws that row. The adapter is assigned in onViewCreated and must exist before the
 * lazy presenter is first read.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.BaseFragment
import app.poetry.annotation.PoetryTypeAnnotation
import app.home.decoration.SpaceItemDecoration
import app.home.presenter.RefreshPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lordara.poetry.App
import com.lordara.poetry.PoetryDetailActivity
import com.lordara.poetry.SearchActivity
import com.lordara.poetry.bean.Event
import com.lordara.poetry.bean.PoetryBean
import com.scmp.lzhs.R
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.functions.Action
import kotlinx.android.synthetic.main.fragment_home.*
import org.greenrobot.eventbus.EventBus

@PoetryTypeAnnotation
class HomeFragment : BaseFragment() {

    private lateinit var poetryAdapter: PoetryAdapter

    override fun onEvent(event: Event) {
        super.onEvent(event)
        // Code 1 is the code CollectClickListener posts, and its data is assumed to be a
        // PoetryBean.
        if (event.code == 1) {
            val poetry = event.data as PoetryBean
            val index = poetryAdapter.data.indexOfFirst {
                it.id == poetry.id
            }
            // The changed poem may not be in the loaded list
            if (index == -1) return
            // Matching by id rather than by reference lets a bean that is a different instance
            // still update the row.
            poetryAdapter.data[index].isCollect = poetry.isCollect
            poetryAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Built on first use, which is inside the refresh and load-more listeners, after poetryAdapter
     * is set; an earlier read would throw because the lateinit adapter is unset.
     */
    private val presenter: RefreshPresenter by lazy {
        RefreshPresenter(refresh_layout, poetryAdapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * The bean's flag is flipped in memory at once, but the row is only redrawn when onEvent
     * receives the event posted after the dao update completes.
     */
    object CollectClickListener : OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val poetryBean = adapter.data[position] as PoetryBean
            when (view.id) {
                R.id.layout_collect -> {
                    poetryBean.isCollect = !poetryBean.isCollect
                    App.companion.dao.update(poetryBean)
                        .compose(object : CompletableTransformer {
                            override fun apply(upstream: Completable): CompletableSource {
                                return upstream.applySchedulers()
                            }
                        })
                        .subscribe(object : Action {
                            override fun run() {
                                // Code 1 is what onEvent checks, so every receiver of this event
                                // can sync the same poem.
                                val event = Event(1, poetryBean)
                                EventBus.getDefault().post(event)
                            }
                        })
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)
        recycler_view.layoutManager = layoutManager
        val itemDecoration = SpaceItemDecoration(RecyclerView.VERTICAL, 10.px)
        recycler_view.addItemDecoration(itemDecoration)
        // Null gives an empty list inside the adapter, so the ArrayList cast in the click handler
        // holds.
        poetryAdapter = PoetryAdapter(null)
        recycler_view.adapter = poetryAdapter
        poetryAdapter.setOnItemClickListener { adapter, _, position ->
            val context = requireContext()
            // The detail screen gets the whole loaded list plus the tapped index.
            val list = adapter.data as ArrayList<PoetryBean>
            PoetryDetailActivity.start(context, list, position)
        }
        poetryAdapter.setOnItemChildClickListener(CollectClickListener)
        refresh_layout.autoRefresh()

        refresh_layout.setOnRefreshListener {
            presenter.refresh()
        }
        refresh_layout.setOnLoadMoreListener {
            presenter.loadMore()
        }

        iv_search.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }
    }

}
