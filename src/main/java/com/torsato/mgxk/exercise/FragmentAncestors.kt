@file:JvmName("FragmentAncestors")

package com.torsato.mgxk.exercise

import androidx.fragment.app.Fragment

/**
 * Finds the nearest parent fragment in the current fragment ancestry that implements [ExerciseHost].
 */
fun findAncestorHost(fragment: Fragment): ExerciseHost? {
    return generateSequence(fragment.parentFragment) { it.parentFragment }
        .filterIsInstance<ExerciseHost>()
        .firstOrNull()
}
