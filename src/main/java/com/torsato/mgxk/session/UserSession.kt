/*
 * Keeps the current user in an in-memory cache backed by SpUtils storage and publishes every
 * change through LiveData. getCurrentUser loads from storage on first use; saveUser, logout and
 * the two clearing methods write storage, reset the cache and post the new value. It also builds
 * study progress figures from the answer records and question tables in the database.
 */
package com.torsato.mgxk.session

import androidx.lifecycle.MutableLiveData
import com.torsato.quiz.database.excludeCategory96
import com.torsato.mgxk.entity.MyOrTaInfo
import com.torsato.mgxk.entity.UserInfoEntity
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.DatabaseProvider
import com.torsato.app.utils.SpUtils

object UserSession {

    private var cachedUser: UserInfoEntity? = null
    /**
     * cachedUser must be declared above this line, because properties initialise in order and a
     * later null initialiser would wipe the user loaded here.
     */
    private val userLiveData = MutableLiveData<UserInfoEntity?>(getCurrentUser())

    fun isLoggedIn(): Boolean = getCurrentUser() != null

    fun getCurrentUser(): UserInfoEntity? {
        // A null from storage is not remembered, so while logged out every call reads storage
        // again.
        if (cachedUser == null) {
            cachedUser = SpUtils.getUserInfo()
        }
        return cachedUser
    }

    fun getPhone(): String = getCurrentUser()?.phone.orEmpty()

    fun getToken(): String = getCurrentUser()?.token.orEmpty()

    fun getUserLiveData(): MutableLiveData<UserInfoEntity?> = userLiveData

    /**
     * Changes only the in-memory copy; storage and LiveData observers are not updated.
     */
    fun setCachedUser(user: UserInfoEntity?) {
        cachedUser = user
    }

    fun saveUser(user: UserInfoEntity) {
        cachedUser = user
        SpUtils.saveUserInfo(user)
        SpUtils.saveMyOrTaInfo(MyOrTaInfo(user.name, user.phone))
        // postValue can be called off the main thread, but observers see the change only later.
        userLiveData.postValue(user)
    }

    fun logout() {
        SpUtils.saveUserInfo(null)
        cachedUser = null
        userLiveData.postValue(null)
    }

    fun clearPreferences() {
        SpUtils.saveUserInfo(null)
        SpUtils.clear()
        cachedUser = null
        userLiveData.postValue(null)
    }

    fun clearAndMigrate() {
        SpUtils.saveUserInfo(null)
        SpUtils.migrateData()
        cachedUser = null
        userLiveData.postValue(null)
    }

    data class ProgressStats(
        val answeredCount: Int,
        val correctRatioPercent: Int,
        val wrongCount: Int,
        val totalQuestions: Int,
        val studyDays: Int = 0
    )

    suspend fun loadProgressStats(): ProgressStats {
        val userId = SpUtils.getBadgeCount()
        val recordDao = DatabaseHolder.getExerciseAnswerRecordDao()
        val answeredCount = recordDao.countAnsweredQuestions(userId).coerceAtLeast(0)
        val wrongCount = recordDao.countIncorrectQuestions(userId).coerceAtLeast(0)
        /**
         * For example, 10 answered and 3 wrong gives 7 correct and 70 percent; 2 of 3 correct
         * truncates to 66.
         */
        val correctCount = (answeredCount - wrongCount).coerceAtLeast(0)
        val correctRatioPercent = if (answeredCount <= 0) {
            0
        } else {
            ((correctCount.toDouble() / answeredCount.toDouble()) * 100.0).toInt().coerceIn(0, 100)
        }
        val totalQuestions = countQuestions()
        val activeDays = recordDao.countAnsweredDays(userId).coerceAtLeast(0)
        // Anyone who has answered at least once counts as having studied one day.
        val studyDays = when {
            answeredCount <= 0 -> 0
            activeDays > 0 -> activeDays
            else -> 1
        }
        return ProgressStats(
            answeredCount = answeredCount,
            correctRatioPercent = correctRatioPercent,
            wrongCount = wrongCount,
            totalQuestions = totalQuestions,
            studyDays = studyDays
        )
    }

    // Sums the questions of all type-3 subcategories below each top-level category.
    private suspend fun countQuestions(): Int {
        // Without a database the total is zero rather than an error.
        val db = DatabaseProvider.getDatabase() ?: return 0
        val categoriesDao = db.categoriesDao()
        val examDao = db.examDao()
        var count = 0
        categoriesDao.excludeCategory96().forEach { parent ->
            categoriesDao.findByTypeAndParent(3, parent.id).forEach { subCategory ->
                count += examDao.getQuestionIdsByCategory(subCategory.id).size
            }
        }
        return count.coerceAtLeast(0)
    }
}
