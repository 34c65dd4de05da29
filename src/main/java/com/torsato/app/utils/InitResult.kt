package com.torsato.app.utils

// Outcome of installing the question banks (as SubjectLoadResult is of loading the subjects).
data class InitResult(
    val isSuccess: Boolean,
    val errorMessage: String? = null
)
