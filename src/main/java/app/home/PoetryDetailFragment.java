/*
 * Shows one poem: title, author and content from the lazily read PoetryBean fill three text views,
 * then the author's record is looked up through AuthorDao and its description, with leading
 * markers removed, fills a notes view or hides it. Views come from a per-fragment cache that
 * onDestroyView empties, and the lookup's Disposable is kept in a field for onDestroy.
 */
package app.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.poetry.database.AuthorDao;
import com.lordara.poetry.App;
import com.lordara.poetry.bean.AuthorBean;
import com.lordara.poetry.bean.PoetryBean;
import com.scmp.lzhs.R;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PoetryDetailFragment extends Fragment {
    /**
     * Set in onViewCreated to the author lookup; stays null if no view was ever created.
     */
    public Disposable subscription;
    /**
     * Maps view ids to found views; created on first lookup and cleared in onDestroyView so views
     * from an old view tree are not handed out.
     */
    public HashMap viewCache;
    /**
     * Resolved on the first getPoetry call through PoetryBeanProvider and reused after that.
     */
    public final Lazy<PoetryBean> poetryBean = LazyKt.lazy(new PoetryBeanProvider(this));

    /**
     * The marker argument is unused; the poem arrives through the arguments Bundle, not the
     * constructor.
     */
    public PoetryDetailFragment(DefaultConstructorMarker marker) {
    }

    public final PoetryBean getPoetry() {
        return poetryBean.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        return inflater.inflate(R.layout.fragment_poetry_detail, container, false);
    }

    /**
     * Returns the cached view for the id, or finds it under getView and caches it; returns null
     * while the fragment has no view. A null from findViewById is stored too, but reads back as
     * missing, so the next call searches again.
     */
    public View findCachedViewById(int viewId) {
        View view;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        view = (View)viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(viewId);
                viewCache.put(viewId, view);
            }
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the lookup callback from running after the fragment is gone.
        Disposable disposable = subscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // The next view created refills the cache on demand.
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        // Each of these views must exist in fragment_poetry_detail; the not-null checks throw if a
        // lookup returns null.
        TextView tvTitle = (TextView)findCachedViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tv_title");
        tvTitle.setText(getPoetry().getRhythmic());
        TextView tvAuthor = (TextView)findCachedViewById(R.id.tv_author);
        Intrinsics.checkNotNullExpressionValue(tvAuthor, "tv_author");
        tvAuthor.setText(getPoetry().getAuthor());
        TextView tvContent = (TextView)findCachedViewById(R.id.tv_content);
        Intrinsics.checkNotNullExpressionValue(tvContent, "tv_content");
        tvContent.setText(ExtensionsKt.getContent(getPoetry()));
        if (App.companion == null) {
            throw null;
        }
        // authorDao$delegate is a Lazy, so getValue creates the DAO on first use and reuses it
        // afterward.
        Lazy authorDaoLazy = App.authorDao$delegate;
        // The subscription is kept so onDestroy can dispose it. Results arrive through
        // SubscribeOnTransformer's schedulers.
        subscription = ((AuthorDao)authorDaoLazy.getValue()).findByName(getPoetry().getAuthor()).compose(SubscribeOnTransformer.INSTANCE).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                // Runs on the main thread, since SubscribeOnTransformer observes there, so views
                // can be changed directly.
                AuthorBean author = (AuthorBean) o;
                String colonPrefixed;
                String description;
                String dashPrefixed;
                String trimmed;
                boolean startsWithColon;
                String authorPrefixed;
                String remaining;
                // strip a leading "--", the author's name and ":" from the description
                if (!TextUtils.isEmpty(author.getDescription())) {
                    description = author.getDescription();
                    if (description == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The three steps apply in order and each only when its prefix is present.
                    // Example with author "Du": "--Du:wrote verse" becomes "Du:wrote verse", then
                    // ":wrote verse", then "wrote verse"; ":wrote verse" alone loses only the
                    // colon.
                    if (StringsKt.startsWith(description, "--", false)) {
                        dashPrefixed = author.getDescription();
                        if (dashPrefixed == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        trimmed = dashPrefixed.substring(2);
                        Intrinsics.checkNotNullExpressionValue(trimmed, "(this as java.lang.String).substring(startIndex)");
                        author.setDescription(trimmed);
                    }
                    authorPrefixed = author.getDescription();
                    if (authorPrefixed == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Case-sensitive prefix match on the poem's author; the cut below is that
                    // name's length in chars.
                    if (StringsKt.startsWith(authorPrefixed, PoetryDetailFragment.this.getPoetry().getAuthor(), false)) {
                        remaining = author.getDescription();
                        if (remaining == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        authorPrefixed = remaining.substring(PoetryDetailFragment.this.getPoetry().getAuthor().length());
                        Intrinsics.checkNotNullExpressionValue(authorPrefixed, "(this as java.lang.String).substring(startIndex)");
                        author.setDescription(authorPrefixed);
                    }
                    remaining = author.getDescription();
                    if (remaining == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Only one leading colon is removed; a second one stays.
                    startsWithColon = StringsKt.startsWith(remaining, ":", false);
                    if (startsWithColon) {
                        colonPrefixed = author.getDescription();
                        if (colonPrefixed == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        trimmed = colonPrefixed.substring(1);
                        Intrinsics.checkNotNullExpressionValue(trimmed, "(this as java.lang.String).substring(startIndex)");
                        author.setDescription(trimmed);
                    }
                }
                // Checked again after stripping: a description that held only the prefixes, such
                // as "--Du:" for author "Du", is now empty and falls through to hiding the notes.
                if (!TextUtils.isEmpty(author.getDescription())) {
                    TextView tvNotes = (TextView)PoetryDetailFragment.this.findCachedViewById(R.id.tv_notes);
                    Intrinsics.checkNotNullExpressionValue(tvNotes, "tv_notes");
                    tvNotes.setVisibility(View.VISIBLE);
                    TextView tvNotes2 = (TextView)PoetryDetailFragment.this.findCachedViewById(R.id.tv_notes);
                    Intrinsics.checkNotNullExpressionValue(tvNotes2, "tv_notes");
                    // R.string.space is formatted with two arguments, the author name and the
                    // stripped description.
                    String string = PoetryDetailFragment.this.requireContext().getString(R.string.space, new Object[]{PoetryDetailFragment.this.getPoetry().getAuthor(), author.getDescription()});
                    tvNotes2.setText(string);
                    return;
                }
                // Reached when the description was null or empty to begin with, or became empty
                // after stripping; GONE removes the notes view from the layout instead of leaving
                // a blank gap.
                TextView tvNotes3 = (TextView)PoetryDetailFragment.this.findCachedViewById(R.id.tv_notes);
                Intrinsics.checkNotNullExpressionValue(tvNotes3, "tv_notes");
                tvNotes3.setVisibility(View.GONE);
            }
        });
    }
}
