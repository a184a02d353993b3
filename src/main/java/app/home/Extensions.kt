/*
 * Gathers small helpers used across the home screens: dp-to-pixel conversion, joining a poem's
 * lines, RxJava thread switching, colour lookup and darkening, and hiding the soft keyboard.
 */
package app.home

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.lordara.poetry.bean.PoetryBean
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Converts dp to px with the screen density. */
fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Same conversion as dp2px: at density 2.75, 10.px is 10 × 2.75 + 0.5 = 28.0, so 28; adding 0.5
 * rounds to the nearest pixel instead of truncating.
 */
val Int.px: Int
    get() = dp2px()

/** The poem's text: one paragraph a line. */
fun PoetryBean.getContent(): String = paragraphs?.joinToString("\n") ?: ""

/**
 * Subscribes upstream on the io pool and delivers on the main thread, so handlers may touch views;
 * the Single and Completable versions below do the same.
 */
fun <T> Observable<T>.schedulerForMainThread(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.schedulerForMainThread(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Completable.applySchedulers(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Context.color(id: Int): Int = ContextCompat.getColor(this, id)

/** The status bar colour: the colour darkened by alpha (0 keeps it as it is). */
fun statusBarColor(color: Int, alpha: Int): Int {
    if (alpha == 0) return color
    // Each channel keeps this share and is then rounded: alpha 51 gives keep 0.8, so red 200
    // becomes 200 × 0.8 + 0.5 = 160.5, that is 160; Color.rgb makes the result fully opaque.
    val keep = 1 - alpha / 255f
    return Color.rgb(
        (Color.red(color) * keep + 0.5f).toInt(),
        (Color.green(color) * keep + 0.5f).toInt(),
        (Color.blue(color) * keep + 0.5f).toInt()
    )
}

fun hideKeyboard(view: View) {
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}
