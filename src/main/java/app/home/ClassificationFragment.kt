/*
 * Shows a list of either author names or rhythmic type names loaded from the dao, switched by two
 * tab views, and opens a poetry list for the tapped name. selectTab restyles both tabs, disposes
 * any pending load and subscribes a new one. TabListConsumer then fills the adapter and records in
 * tabIndex which tab's list is shown. The item click handler reads tabIndex to decide whether the
 * name is passed as author or as type. Only one load is held in disposable at a time, and
 * onDestroyView disposes it.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.BaseFragment
import app.home.decoration.DividerItemDecoration
import com.lordara.poetry.App
import com.lordara.poetry.PoetryListActivity
import com.lordara.poetry.SearchActivity
import com.scmp.lzhs.R
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_classification.*

class ClassificationFragment : BaseFragment() {

    // 0: author tab, 1: type tab
    private var tabIndex = 0
    // Assigned in onViewCreated; each finished tab load replaces its data.
    private lateinit var adapter: ClassificationAdapter
    // Holds the single pending tab load, so that selectTab can cancel it before starting another
    // and a slower earlier load cannot overwrite the newer tab's list.
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_classification, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing after the view goes keeps a late result from reaching the destroyed recycler's
        // adapter.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selectTab(0)
        // Tabs are chosen by index: 0 loads authors and 1 loads rhythmics.
        tv_author.setOnClickListener {
            selectTab(0)
        }
        tv_type.setOnClickListener {
            selectTab(1)
        }
        iv_search.setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java))
        }
        val color = ContextCompat.getColor(App.instance, R.color.e8)
        val divider = DividerItemDecoration(1, 1, 0, 0, color, false)
        recycler_view.addItemDecoration(divider)
        // Starts with no data; the load started by selectTab fills it.
        adapter = ClassificationAdapter(null)
        recycler_view.adapter = adapter
        recycler_view.layoutManager = LinearLayoutManager(context)
        // The name is passed as author when tabIndex is 0 and as type otherwise, with the other
        // left null; for example, a tap on the type tab calls start(context, null, name, -1).
        adapter.setOnItemClickListener { adapter, _, position ->
            val name = adapter.data[position] as String
            var author: String? = null
            var type: String? = null
            if (tabIndex == 0) {
                author = name
            } else {
                type = name
            }
            PoetryListActivity.start(requireContext(), author, type, -1)
        }
    }

    // Any value other than 0 selects the rhythmic tab. Styles change at once, but tabIndex changes
    // only when the new list arrives, so a tap in between is still read with the old tab's
    // meaning.
    fun selectTab(type: Int) {
        if (type == 0) {
            setTabStyle(tv_author, true)
            setTabStyle(tv_type, false)
            disposable?.dispose()
            disposable = App.companion.dao.findAllAuthors().toObservable()
                .compose(TabSource.AUTHOR_TAB)
                .subscribe(TabListConsumer(this, 0))
        } else {
            setTabStyle(tv_author, false)
            setTabStyle(tv_type, true)
            disposable?.dispose()
            disposable = App.companion.dao.findAllRhythmics().toObservable()
                .compose(TabSource.TYPE_TAB)
                .subscribe(TabListConsumer(this, 1))
        }
    }

    // Both tabs are restyled on every switch, so exactly one looks selected.
    fun setTabStyle(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.paint.isFakeBoldText = true
            textView.setBackgroundColor(App.instance.color(R.color.white))
            textView.setTextColor(App.instance.color(R.color.primary))
        } else {
            textView.paint.isFakeBoldText = false
            textView.setBackgroundColor(App.instance.color(R.color.f5))
            textView.setTextColor(App.instance.color(R.color._44))
        }
    }

    // Applies schedulerForMainThread to the upstream and casts the result to the downstream type;
    // both kinds take the same path, so kind only tells the two shared instances apart.
    class TabSource<Upstream, Downstream>(private val kind: Int) : ObservableTransformer<Upstream, Downstream> {
        override fun apply(upstream: Observable<Upstream>): ObservableSource<Downstream> {
            return if (kind == 0) {
                upstream.schedulerForMainThread() as ObservableSource<Downstream>
            } else {
                upstream.schedulerForMainThread() as ObservableSource<Downstream>
            }
        }
        companion object {
            val AUTHOR_TAB = TabSource<Any, Any>(0)
            val TYPE_TAB = TabSource<Any, Any>(1)
        }
    }

    // kind is 0 for authors and 1 for rhythmics, matching the selectTab branch that created this
    // consumer; the list is copied into a mutable list before it is handed to the adapter.
    class TabListConsumer(private val fragment: ClassificationFragment, private val kind: Int) : Consumer<Any> {
        override fun accept(result: Any) {
            val list = result as List<String>
            fragment.adapter.setNewData(list.toMutableList())
            // Item clicks read names as the kind of list now shown.
            fragment.tabIndex = kind
        }
    }

}
