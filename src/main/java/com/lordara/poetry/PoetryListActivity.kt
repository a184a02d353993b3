/*
 * Lists poems by one author or one rhythmic type, loaded through App.companion.dao and shown in a
 * PoetryAdapter. start packs the filter into intent extras, and onCreate reads them to pick the
 * query, the header text and the list. Tapping a row opens the detail screen with the whole list.
 * Tapping the collect view flips the flag, writes it, and posts Event(1, bean) when the write
 * completes. onMessageEvent handles that event by copying the flag onto the matching row and
 * redrawing only that row.
 */
package com.lordara.poetry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.PoetryAdapter
import app.home.decoration.DividerItemDecoration
import app.poetry.annotation.PoetryTypeAnnotation
import app.poetry.base.activity.BaseActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordara.poetry.bean.Event
import com.lordara.poetry.bean.PoetryBean
import com.scmp.lzhs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import io.reactivex.CompletableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import app.home.applySchedulers
import app.home.dp2px
import app.home.schedulerForMainThread
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import kotlinx.android.synthetic.main.activity_poetry_list.*

@PoetryTypeAnnotation
class PoetryListActivity : BaseActivity() {

    // These are filled from the intent extras in onCreate. A missing extra becomes an empty
    // string, so later checks never see null.
    private lateinit var poetryAdapter: PoetryAdapter
    private var author = ""
    private var type = ""
    private var title = ""

    companion object {
        /**
         * The extra keys here must match the ones onCreate reads. title defaults to empty so
         * callers can omit it.
         */
        fun  start(context: Context, author:String?,type:String?,chapter:Int,title:String = "") {
            val intent = Intent(context, PoetryListActivity::class.java)
            intent.putExtra("author",author)
            intent.putExtra("type",type)
            intent.putExtra("chapter",chapter)
            intent.putExtra("title",title)

            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_poetry_list)

        author = intent?.getStringExtra("author") ?:""
        type = intent?.getStringExtra("type") ?:""
        title = intent?.getStringExtra("title") ?:""

        // The header uses author first, then type, then title. For example, with author "" and
        // type "A", the header shows "A".
        tv_title.text = if (!TextUtils.isEmpty(author)) author else if (!TextUtils.isEmpty(type)) type else title


        val `10dp` = 10.dp2px()

        recycler_view.addItemDecoration(
            DividerItemDecoration(1, `10dp`, 0, 0, 0, false)
        )
        recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter starts with no data, and the query below fills it through setNewData.
        poetryAdapter = PoetryAdapter(null)
        recycler_view.adapter = poetryAdapter
        poetryAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The detail screen gets the whole list and the tapped index. The cast holds
                // because the list came from toMutableList, which returns an ArrayList.
                PoetryDetailActivity.start(
                    this@PoetryListActivity,
                    adapter.data as ArrayList<PoetryBean>,
                    position
                );
            }

        })

        poetryAdapter.setOnItemChildClickListener(PoetryCollectClickListener)

         // The author query runs whenever author is non-empty. Otherwise the rhythmic query runs
         // with type, even if type is also empty.
         disposable = (if (!TextUtils.isEmpty(author)) {
            App.companion.dao.findByAuthor(author)
        } else App.companion.dao.findByRhythmic(type))
            .compose(PoetryListTransformer)
            .subscribe(object : Consumer<List<PoetryBean>> {
                override fun accept(list: List<PoetryBean>) {
                    // toMutableList gives the adapter its own mutable copy of the query result.
                    poetryAdapter.setNewData(list.toMutableList())
                }
            })

    }

    // Keeps the load subscription so onDestroy can dispose it, and the consumer is not called
    // after the screen is destroyed.
    private var disposable: Disposable? = null

    override fun onMessageEvent(event: Event) {
        super.onMessageEvent(event)

        // Code 1 is the collect-state change posted by CollectCompleteAction. The loop stops at
        // the first row whose id matches.
        if (event.code == 1) {
            val poetry = event.data as PoetryBean
            var position = -1

            for ((index, `object`) in poetryAdapter.data.withIndex()) {

                if ((`object` as PoetryBean).id == poetry.id) {
                    position = index
                    break
                }
            }
            // The changed poem may not be in this list
            if (position == -1) return
            // Only isCollect is copied onto the row already shown, and then just that row is
            // redrawn. For example, a match at index 3 gives notifyItemChanged(3).
            val poetryBean = (poetryAdapter.data[position] as PoetryBean)
            poetryBean.isCollect = poetry.isCollect
            poetryAdapter.notifyItemChanged(position)
        }
    }

    object PoetryListTransformer : SingleTransformer<List<PoetryBean>, List<PoetryBean>> {
        override fun apply(upstream: Single<List<PoetryBean>>): SingleSource<List<PoetryBean>> {
            return upstream.schedulerForMainThread()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    // A singleton that holds no reference to the activity and works only through the adapter it is
    // handed. It flips isCollect on the shown bean before the write, so the database receives the
    // new value. The row is redrawn later, when the resulting event reaches onMessageEvent.
    object PoetryCollectClickListener : OnItemChildClickListener {

        override fun onItemChildClick(
            adapter: BaseQuickAdapter<*,
                    *>,
            view: View,
            position: Int
        ) {
            val poetryBean = adapter.data[position] as PoetryBean
            // Only clicks on layout_collect change anything; clicks on other child views are
            // ignored.
            if (view.id == R.id.layout_collect) {
                poetryBean.isCollect = !poetryBean.isCollect

                App.companion.dao.update(poetryBean)
                 .compose(PoetryCollectMapper)
                    .subscribe(CollectCompleteAction(poetryBean));
            }
        }

        object PoetryCollectMapper : CompletableTransformer {
            override fun apply(upstream: Completable): CompletableSource {
                return upstream.applySchedulers()
            }

        }

        /**
         * Runs when the update completes. It posts the same bean object, so any screen holding a
         * row with that id copies its new isCollect.
         */
        class CollectCompleteAction(private val bean:PoetryBean) : Action {
            override fun run() {
                val event = Event(1, bean)
                EventBus.getDefault().post(event)
            }
        }

    }
}
