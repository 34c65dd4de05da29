/*
 * Shows the user's favorited questions as a list with summary stats, and opens a single question
 * for practice when a row is tapped. On first load it wires up the header, the adapter and the
 * empty-state button. It then reads all favorites on the IO dispatcher, fetches their questions in
 * chunks and builds display items. Back on the main thread it adds date text, updates the counts,
 * submits the list and toggles between the summary, empty and list views.
 */
package com.torsato.mgxk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.mgxk.adapter.FavoriteQuestionItem
import com.torsato.mgxk.adapter.MgxkMyCollectionAdapter
import com.torsato.quiz.database.getQuestionsByIdsChunked
import com.torsato.mgxk.databinding.CollectListBinding
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.DatabaseProvider
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import protect.runtime.strings.decoder.StringDecoder

/**
 * 已收藏题目列表。
 */
@Route(path = "/module_flavors/my_collection")
class MgxkMyCollectionFragment : MgxkBaseFragment() {

    /**
     * Assigned in onCreateView; onFirstLoad and every helper below read it, so it must be inflated
     * before any of them run.
     */
    private lateinit var binding: CollectListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CollectListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        binding.headerLayout.tvTitle.text = getString(R.string.mgxk_collect_page_title)
        binding.headerLayout.ivBack.setOnClickListener { onBackClick() }
        // A tap wraps only that question's id in a chapter entity titled with the page title. It
        // stores the entity in ChapterEntityCache and passes only the returned key to the target
        // fragment.
        val adapter = MgxkMyCollectionAdapter { item ->
            val entity = MgxkChapterEntity(
                questionIds = arrayListOf(item.questionId),
                name = getString(R.string.mgxk_collect_page_title)
            )
            val key = ChapterEntityCache.put(entity)
            presenter.showFragment(StringDecoder.decode("", ""), mapOf(StringDecoder.decode("", "") to key))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.emptyLayout.btnGoPractice.setOnClickListener { onNavigateClick() }
        // Runs in the view lifecycle scope, so the work is cancelled with the view; the code after
        // withContext resumes on the main thread.
        viewLifecycleOwner.lifecycleScope.launch {
            val items = withContext(Dispatchers.IO) {
                // A missing database or an empty favorites table both yield an empty list, which
                // ends with only the empty layout visible.
                val db = DatabaseProvider.getDatabase() ?: return@withContext emptyList<FavoriteQuestionItem>()
                val favorites = DatabaseHolder.getFavoriteQuestionDao().getAllFavorites()
                if (favorites.isEmpty()) return@withContext emptyList<FavoriteQuestionItem>()
                // Ids are deduplicated so each question is fetched once; associateBy then gives
                // constant-time lookup per favorite.
                val ids = favorites.map { it.questionId }.distinct()
                val questionMap = db.questionDao()
                    .getQuestionsByIdsChunked(ids)
                    .associateBy { it.id }
                // Favorites whose question is not found are dropped; the rest keep the order
                // returned by getAllFavorites, with timeText left blank until the copy below.
                favorites.mapNotNull { collect ->
                    val question = questionMap[collect.questionId] ?: return@mapNotNull null
                    // 题干为空时用题号拼出标题
                    val title = (question.question?.trim() ?: "").ifEmpty {
                        StringDecoder.decode("", "") + collect.questionId
                    }
                    FavoriteQuestionItem(collect.questionId, title, collect.favoritedAt, "")
                }
            }
            val list = items.map { item ->
                val timeText = formatCollectDate(item.favoritedAt)
                item.copy(timeText = timeText)
            }
            updateStats(list)
            adapter.submitList(list)
            binding.summaryLayout.isVisible = list.isNotEmpty()
            binding.emptyLayout.layoutEmpty.isVisible = list.isEmpty()
            binding.recyclerView.isVisible = list.isNotEmpty()
        }
    }

    /**
     * Uses the device's default time zone; MONTH is zero-based, so a March 5 timestamp passes 3
     * and 5 into mgxk_collect_list_date before wrapping it in mgxk_collect_on.
     */
    private fun formatCollectDate(time: Long): String {
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        val dateText = getString(
            R.string.mgxk_collect_list_date,
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        return getString(R.string.mgxk_collect_on, dateText)
    }

    private fun updateStats(list: List<FavoriteQuestionItem>) {
        binding.tvCollectCount.text = list.size.toString()
        // 最近 7 天内收藏的数量
        val weekCutoff = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L
        val weekCount = list.count { it.favoritedAt >= weekCutoff }
        binding.tvRecent7.text = getString(R.string.mgxk_collect_count_value, weekCount)
        // Null only for an empty list, which shows the placeholder string instead of a date.
        val latest = list.maxByOrNull { it.favoritedAt }
        binding.tvLatestCollect.text = if (latest == null) {
            getString(R.string.mgxk_collect_latest_empty)
        } else {
            val calendar = Calendar.getInstance().apply { timeInMillis = latest.favoritedAt }
            getString(
                R.string.mgxk_collect_latest_date,
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
    }

    private fun onNavigateClick() {
        runWhenLoggedIn {
            presenter.showFragment(StringDecoder.decode("", ""))
        }
    }

    private fun onBackClick() {
        presenter.goBack()
    }
}
