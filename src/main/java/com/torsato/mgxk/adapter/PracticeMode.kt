package com.torsato.mgxk.adapter

// How far a chapter's questions have been answered.
enum class PracticeMode {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED
}
