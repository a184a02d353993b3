/*
 * Shows a list of poems as swipeable pages. start packs a Parcelable list and a start index into
 * an Intent. onCreate reads them back into fields, and a ViewPager2 adapter builds one
 * PoetryDetailFragment per poem from those fields. The pager then jumps to the start index.
 * findViewCached memoises findViewById lookups in a lazily created map.
 */
package com.lordara.poetry;

import app.home.PoetryDetailFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lordara.poetry.bean.PoetryBean;
import com.scmp.lzhs.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class PoetryDetailActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_poetry_detail);
        // A missing "list" extra yields null here, and the check then throws NullPointerException;
        // a missing "position" falls back to 0.
        ArrayList<PoetryBean> arrayList = this.getIntent().getParcelableArrayListExtra("list");
        Intrinsics.checkNotNullExpressionValue(arrayList, "intent.getParcelableArrayListExtra(\"list\")");
        this.poetries = arrayList;
        this.position = this.getIntent().getIntExtra("position", 0);
        ViewPager2 pager = (ViewPager2) this.findViewCached(R.id.view_pager2);
        Intrinsics.checkNotNullExpressionValue(pager, "view_pager2");

        // poetries is assigned above before this adapter exists, because both overrides read it
        // and throw if it is still null.
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                ArrayList<PoetryBean> arraylist = PoetryDetailActivity.this.poetries;
                if (arraylist == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                return arraylist.size();
            }

            @Override
            public Fragment createFragment(int position) {
                ArrayList<PoetryBean> arraylist = PoetryDetailActivity.this.poetries;
                if (arraylist == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                // position ranges over 0 to size - 1; each call builds a new fragment with the bean under
                // "bean".
                PoetryBean poetry = arraylist.get(position);
                Intrinsics.checkNotNullExpressionValue(poetry, "list[position]");
                Fragment fragment = new PoetryDetailFragment(null);
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", poetry);

                fragment.setArguments(bundle);
                return fragment;
            }
        };

        // Passing false to setCurrentItem jumps straight to the start page without a scroll
        // animation.
        pager.setAdapter(adapter);
        ((ViewPager2) this.findViewCached(R.id.view_pager2)).setCurrentItem(this.position, false);

    }

    public ArrayList<PoetryBean> poetries;
    public int position;
    public HashMap<Integer, View> viewCache;

    /**
     * Each id is looked up once and then reused. A view that is not found is stored as null, and
     * because get returns null again, it is searched anew on every call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * context and list must be non-null; position becomes the initial page.
     */
    public static final void start(Context context, ArrayList<PoetryBean> arrayList,
            int position) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (arrayList == null) {
            Intrinsics.checkNotNullParameter(arrayList, "list");
            throw null;
        }
        // The list travels as Parcelables in the Intent under the keys "list" and "position",
        // which onCreate reads back.
        Intent intent = new Intent(context, PoetryDetailActivity.class);
        intent.putParcelableArrayListExtra("list", arrayList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

}
