/*
 * Binds each String in the adapter's list to an item_classification row, putting the text into its
 * tv_content view; BaseQuickAdapter calls convert once for each row it shows.
 */
package app.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scmp.lzhs.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ClassificationAdapter extends BaseQuickAdapter {
    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // The cast assumes every item is a String, which the constructor's List<String> provides.
        String text = (String) item;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "item");
            throw null;
        }
        holder.setText(R.id.tv_content, text);
    }

    public ClassificationAdapter(List<String> data) {
        super(R.layout.item_classification, data);
    }
}
