/*
 * Extension properties that look up AboutFragment's views by id on each access; requireView()
 * throws before the fragment's view exists or after it is destroyed, and nothing is cached, so
 * every read repeats the search.
 */
package com.torsato.about

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

// The views of R.layout.anxrj3pgr that AboutFragment reads by their ids
internal val AboutFragment.cmehunq3o: Toolbar get() = requireView().findViewById(R.id.cmehunq3o)
internal val AboutFragment.bvo0bb: View get() = requireView().findViewById(R.id.bvo0bb)
internal val AboutFragment.f6sskhizwv: TextView get() = requireView().findViewById(R.id.f6sskhizwv)
internal val AboutFragment.mjvxli61gr: View get() = requireView().findViewById(R.id.mjvxli61gr)
internal val AboutFragment.zg9aopec2x: View get() = requireView().findViewById(R.id.zg9aopec2x)
internal val AboutFragment.yq0e9sk3wk: TextView get() = requireView().findViewById(R.id.yq0e9sk3wk)
internal val AboutFragment.dzpgxnlaik: View get() = requireView().findViewById(R.id.dzpgxnlaik)
