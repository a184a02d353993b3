/*
 * Inflates the setting layout and, once the view exists, makes its classification entry start
 * ClassificationActivity.
 */
package app.poetry.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lordara.poetry.ClassificationActivity
import com.scmp.lzhs.R
import kotlinx.android.synthetic.main.fragment_setting.*

/** The third bottom tab: its one entry opens the browse screen. */
class SettingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The synthetic tv_classification resolves through the fragment's view, so it can be used
        // here but not before onCreateView returns.
        tv_classification.setOnClickListener {
            startActivity(Intent(requireContext(), ClassificationActivity::class.java))
        }
    }
}
