package com.torsato.mgxk.fragment

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.quiz.database.AppDatabase
import com.torsato.mgxk.databinding.FragmentHomeBinding
import com.torsato.mgxk.entity.database.Categories
import com.torsato.app.utils.DatabaseHolder
import java.time.LocalDate

@RequiresApi(Build.VERSION_CODES.O)
@Route(path = "/module_flavors/home")
class MgxkHomeFragment : MgxkBaseFragment() {
    private lateinit var binding: FragmentHomeBinding
    private var dataLoaded = false
    private var selectedCategory: Categories? = null

    private suspend fun countConsecutiveDays(cid: Int, eid: String, database: AppDatabase?): Int {
        val dbCate = DatabaseHolder.Instance.getDatabase();
        val namesInCategory = dbCate.getCategoryNames(cid).toHashSet()

        if (namesInCategory.isEmpty() && (eid.isBlank() || database == null)) {
            return 0
        }

        val messagesTable = database
        var streak = 0
        var date = LocalDate.now()

        // If today isn't completed, start counting from yesterday.
        if (!isDayCompleted(namesInCategory, messagesTable, eid, this, cid, date)) {
            date = date.minusDays(1)
        }

        // Check up to 366 days, going back from the effective start date
        for (i in 0..365) {
            if (isDayCompleted(namesInCategory, messagesTable, eid, this, cid, date)) {
                streak++
                date = date.minusDays(1)
            } else {
                // Found a day that isn't complete, so the streak ends.
                break
            }
        }
        return streak
    }
    private fun setupClickListeners() {

        binding.startButton.setOnClickListener { onStartClick(it) }
        val infoClickListener = View.OnClickListener { showInfoDialog(it) }
        binding.infoButton.setOnClickListener(infoClickListener)
        binding.helpButton.setOnClickListener(infoClickListener)
        binding.practiceButton.setOnClickListener{ onStartPracticeClick(it) }
    }
}
