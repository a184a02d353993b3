package g.a;

import androidx.activity.OnBackPressedDispatcher;

import g.m.h_2;

/**
 * Implementers expose their OnBackPressedDispatcher through b().
 */
public interface c extends h_2 {
    OnBackPressedDispatcher b();
}
