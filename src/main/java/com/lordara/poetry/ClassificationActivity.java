package com.lordara.poetry;

import android.os.Bundle;

import app.poetry.base.ui.BaseActivity;
import app.home.ClassificationFragment;

import com.scmp.lzhs.R;

import g.k.a.j_2;
import g.k.a.o;

public final class ClassificationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_classification);

        ClassificationFragment obj = new ClassificationFragment();
        j_2 f = (j_2) f();
        if (f == null) {
            throw null;
        } else {
            o transaction = new g.k.a.a_2(f);
            // Adds the fragment into R.id.container, tagged with its simple class name; this runs
            // on every onCreate.
            transaction.a(R.id.container, obj, obj.getClass().getSimpleName(), 1);
            transaction.a();
        }
    }
}
