/*
 * Describes three tabs. Each TabBean pairs a selected icon, an unselected icon and a label
 * resource, and MAIN_FRAGMENTS holds one fragment per tab. The static initializer builds three
 * parallel resource lists and joins them by index into MAIN, so entry i of MAIN belongs with entry
 * i of MAIN_FRAGMENTS. Both lists are built once, when the class loads, and are read through the
 * Companion getters.
 */
package com.lordara.poetry.bean;

import app.home.CollectFragment;
import app.home.HomeFragment;
import app.poetry.main.SettingFragment;

import androidx.fragment.app.Fragment;

import com.scmp.lzhs.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class TabBean {
    public static final Companion Companion;
    /**
     * The three resource lists are parallel: by their resource names, index 0 is home, 1 collect
     * and 2 setting.
     */
    public static final List<Integer> selectIcon;
    public static final List<Integer> unSelectIcon;
    public static final List<Integer> text;
    public static final List<TabBean> MAIN;
    /**
     * The fragment instances are created once at class load and shared by every reader of this
     * list.
     */
    public static final List<Fragment> MAIN_FRAGMENTS;
    public final int selectedIcon;
    public final int textRes;
    public final int unSelectIconRes;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<TabBean> getMAIN() {
            return TabBean.MAIN;
        }

        public final List<Fragment> getMAIN_FRAGMENTS() {
            return TabBean.MAIN_FRAGMENTS;
        }
    }

    static {
        Companion companion = new Companion(null);
        Companion = companion;
        List<Integer> selectList = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.mipmap.ic_home_selected), Integer.valueOf(R.mipmap.ic_collect_selected), Integer.valueOf(R.mipmap.ic_setting_selected)});
        selectIcon = selectList;
        List<Integer> unSelectList = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.mipmap.ic_home_unselected), Integer.valueOf(R.mipmap.ic_collect_unselected), Integer.valueOf(R.mipmap.ic_setting_unselected)});
        unSelectIcon = unSelectList;
        List<Integer> textList = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.tab_name_home), Integer.valueOf(R.string.tab_name_collect), Integer.valueOf(R.string.tab_name_setting)});
        text = textList;
        Iterable iterable = selectList;
        // The initial capacity is selectList's size, three here; 10 applies only to iterables that
        // are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object obj : iterable) {
            int next = index + 1;
            // Guards the index counter against overflow; with three entries the index only reaches
            // 2, so this branch never runs.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Each selected icon is paired with the unselected icon and label at the same index,
            // so the three lists must stay the same length; a shorter unSelectList or textList
            // would throw IndexOutOfBoundsException.
            arrayList.add(new TabBean(((Number) obj).intValue(), unSelectList.get(index).intValue(), textList.get(index).intValue()));
            index = next;
        }
        MAIN = arrayList;
        MAIN_FRAGMENTS = CollectionsKt.listOf(new Fragment[]{new HomeFragment(), new CollectFragment(), new SettingFragment()});
    }

    public TabBean(int selectedIcon, int unSelectIconRes, int textRes) {
        this.selectedIcon = selectedIcon;
        this.unSelectIconRes = unSelectIconRes;
        this.textRes = textRes;
    }

    public final int getSelectedIcon() {
        return this.selectedIcon;
    }

    /**
     * Returns the label's string resource id, not the text itself.
     */
    public final int getText() {
        return this.textRes;
    }

    public final int getUnSelectIcon() {
        return this.unSelectIconRes;
    }
}
