/*
 * Binds each PoetryBean into an item_poetry row with title, author, content and a collect icon
 * chosen by isCollect. The collect area is registered as a child-click view so its taps reach the
 * fragment's child-click listener rather than the row click. The card gets a top margin only on
 * the first row and a bottom margin only on the last.
 */
package app.home

import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordara.poetry.bean.PoetryBean
import com.scmp.lzhs.R

class PoetryAdapter(data: MutableList<PoetryBean>?) :
    BaseQuickAdapter<PoetryBean, BaseViewHolder>(R.layout.item_poetry, data) {

    init {
        addChildClickViewIds(R.id.layout_collect)
    }

    override fun convert(holder: BaseViewHolder, item: PoetryBean) {
        holder.setText(R.id.tv_title, item.rhythmic)
            .setText(R.id.tv_author, item.author)
            .setText(R.id.tv_content, item.getContent())
            .setImageResource(
                R.id.ic_collect,
                if (item.isCollect) R.mipmap.ic_collected else R.mipmap.ic_uncollected
            )
        val cardView = holder.getView<CardView>(R.id.card_view)
        val layoutParams = cardView.layoutParams as ViewGroup.MarginLayoutParams
        // Both margins are reset to 0 on other rows because holders are recycled; a holder once
        // bound at position 0 would otherwise keep its top margin.
        layoutParams.topMargin = if (holder.adapterPosition == 0) 10.px else 0
        layoutParams.bottomMargin = if (holder.adapterPosition == data.size - 1) 10.px else 0
        cardView.layoutParams = layoutParams
    }
}
