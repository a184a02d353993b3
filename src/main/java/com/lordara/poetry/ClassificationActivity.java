package com.lordara.poetry;

import android.os.Bundle;

import app.poetry.base.activity.BaseActivity;
import app.home.ClassificationFragment;

import com.scmp.lzhs.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class ClassificationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_classification);
        if (bundle != null) {
            return; // the fragment manager restores the fragment added before
        }

        ClassificationFragment fragment = new ClassificationFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            throw null;
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Adds the fragment into R.id.container, tagged with its simple class name; this runs
            // on a first onCreate only.
            transaction.add(R.id.container, fragment, fragment.getClass().getSimpleName());
            transaction.commit();
        }
    }
}
