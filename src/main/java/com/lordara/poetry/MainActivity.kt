/*
 * Builds the main screen from two tables in TabBean that are matched by index. MAIN_FRAGMENTS
 * gives one ViewPager2 page per entry, and MAIN gives the icon pair and the label for the tab at
 * that position. A TabLayoutMediator links the pager to the TabLayout and calls the configuration
 * strategy once for each page to build that tab's custom view. The adapter must be set before the
 * mediator is attached.
 */
package com.lordara.poetry

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayout
import com.lordara.poetry.bean.TabBean
import com.scmp.lzhs.R
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        //适配ViewPager2
        val viewPager = findViewById<ViewPager2>(R.id.view_pager2)
        viewPager.adapter = object :FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // The page count comes from MAIN_FRAGMENTS, but each tab reads TabBean.MAIN at the
                // same position, so MAIN needs at least as many entries.
                return TabBean.MAIN_FRAGMENTS.size
            }

            // Class.newInstance needs each class in MAIN_FRAGMENTS to have an accessible
            // no-argument constructor. The stored objects are used here only for their class.
            override fun createFragment(position: Int): Fragment {
                // A new fragment each time: the pager creates a page again after it destroyed it, and
                // a new MainActivity starts with new pages.
                return TabBean.MAIN_FRAGMENTS[position].javaClass.newInstance() as Fragment
            }

        }
        //解决viewpager2左右滑动边缘蓝色效果
        val recyclerView = viewPager.getChildAt(0)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        //创建标签对应的customview的工厂类
        val configureTabCallback = TabLayoutMediator.TabConfigurationStrategy{tab, position -> //
            val context = this@MainActivity
            val inflater = LayoutInflater.from(context)

            val contentView = window.decorView
            // attachToRoot is false, so the decor view only supplies layout params during
            // inflation. The mediator places the view in the tab through tab.customView.
            val tabView = inflater.inflate(R.layout.view_bottom_tab,contentView as ViewGroup,false)

            val icon = tabView.findViewById<ImageView>(R.id.icon)
            val text = tabView.findViewById<TextView>(R.id.text)
            val value = TabBean.MAIN[position]

            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected),getDrawable(value.selectedIcon))
            // A StateListDrawable uses the first state set that matches. The empty set matches
            // every state, so it must be added after state_selected, or the selected icon would
            // never show.
            stateListDrawable.addState(intArrayOf(),getDrawable(value.unSelectIcon))

            icon.setImageDrawable(stateListDrawable)
            text.setText(value.text)
            tab.customView = tabView
        }

        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        val tabLayoutMediator = TabLayoutMediator(tabLayout,viewPager,configureTabCallback)
        //attach标签和内容区域
        tabLayoutMediator.attach()

    }

}
