package com.torsato.mgxk.fragment

import com.torsato.mgxk.session.UserSession
import java.time.LocalDate

/**
 * 仅在 Fragment 已添加时更新进度
 */
suspend fun MgxkHomeFragment.updateDate(
    stats: UserSession.ProgressStats,
    ld: LocalDate,
) {
    if (!isAdded) return
    updateProgress(
        stats.totalQuestionsValue,
        stats.answeredCountValue,
        ld
    )
}
