package com.torsato.mgxk.fragment

import com.torsato.app.utils.InitResult
import com.torsato.app.utils.OfflineDataInstaller
import com.torsato.app.utils.SubjectLoadResult

/**
 * 子学科列表为空时传入空列表
 */
suspend fun MgxkHomeFragment.loadSubjects(result: SubjectLoadResult): InitResult {
    return OfflineDataInstaller.downloadAndInstall(
        requireContext(),
        result.subjectList ?: emptyList()
    )
}
