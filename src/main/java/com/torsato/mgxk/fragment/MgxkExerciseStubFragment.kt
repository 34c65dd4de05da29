/*
 * Loads one question from a local database and shows it through an exercise fragment chosen by the
 * question's type, placed in a child container. newInstance packs the arguments into a Bundle, and
 * onViewCreated starts loadExercise. That method finds the database from the stored display name,
 * fetches the question on the IO dispatcher and swaps in the matching child. showAnswers and
 * submitAnswers pass calls on to whichever child is in the container, so they do nothing until
 * loading has finished. findViewById2 keeps found views in viewCache, which onDestroyView empties.
 */
package com.torsato.mgxk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.torsato.about.R
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.entity.database.Question
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.app.utils.DatabaseProvider
import com.torsato.app.utils.LocalFileResolver
import com.torsato.app.utils.SpUtils
import com.evnotro.lon.utils.PuNbFragment
import util.text.codec.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MgxkExerciseStubFragment : PuNbFragment() {

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Each child type gets the flag through its own method; if the container is empty or holds
     * another type, nothing happens.
     */
    fun showAnswers(show: Boolean){
        val frag = childFragmentManager.findFragmentById(R.id.container_exercise)
        when(frag){
            is MgxkChoiceExerciseFragment -> {
                frag.setAnswerVisible(show)
            }
            is MgxkMultiChoiceExerciseFragment -> {
                frag.setReviewMode(show)
            }
            is MgxkTextExerciseFragment -> {
                frag.updateReady(show)
            }
        }
    }

    /**
     * Only the multi-choice and text children have a submit call; a single-choice child is left
     * alone.
     */
    fun submitAnswers(){
        val frag = childFragmentManager.findFragmentById(R.id.container_exercise)
        (frag as? MgxkMultiChoiceExerciseFragment)?.submit()
        (frag as? MgxkTextExerciseFragment)?.submitClicked()
    }

    /**
     * These lazy values read the arguments once, on first use. A missing bundle gives 0, an empty
     * title or null. chapterId is the id passed to findById.
     */
    private val chapterId: Int by lazy { arguments?.getInt(StringDecoder.decode("", "")) ?: 0 }
    private val title: String by lazy { arguments?.getString(StringDecoder.decode("", "")) ?: "" }
    private val category: String? by lazy { arguments?.getString(StringDecoder.decode("", "")) }
    private val subtitle: String? by lazy { arguments?.getString(StringDecoder.decode("", "")) }
    private val position: Int by lazy { arguments?.getInt(StringDecoder.decode("", "")) ?: 0 }
    /**
     * Looked up by title on first access; it is null when the cache has no entry.
     */
    private val chapter: MgxkChapterEntity? by lazy { ChapterEntityCache.get(title) }
    companion object {
        /**
         * date and subjectId may be null, and bundleOf stores them as null entries.
         */
        fun newInstance(
            questionId: Int,
            cacheKey: String,
            date: String? = null,
            subjectId: String? = null,
            examId: Int = 0
        ): MgxkExerciseStubFragment {
            val f = MgxkExerciseStubFragment()
            f.arguments = bundleOf(
                StringDecoder.decode("", "") to questionId,
                StringDecoder.decode("", "") to cacheKey,
                StringDecoder.decode("", "") to date,
                StringDecoder.decode("", "") to subjectId,
                StringDecoder.decode("", "") to examId
            )
            return f
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.a4cfs3j7, container, false)
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    override fun findViewById2(id: Int): View? {
        viewCache[id]?.let { return it }
        // Only views that were actually found are cached
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadExercise()
    }

    private fun loadExercise() {
        // The view lifecycle scope cancels this work when the view is destroyed, so no transaction
        // runs on a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            val bookName = SpUtils.getDisplayName().trim()
            val dbPath = LocalFileResolver.resolveLocalFile(requireContext(),bookName)
            // An empty path is passed on as null; if no database comes back, no exercise is shown.
            val db = DatabaseProvider.getDatabase(dbPath.ifEmpty { null }) ?: return@launch
            val q: Question? = withContext(Dispatchers.IO) { db.questionDao().findById(chapterId) }
            val question = q ?: return@launch
            // Types 1 and 3 get the single-choice screen and 2 the multi-choice screen; any other
            // type, such as 0 or 4, gets the text screen.
            val fragment: Fragment = when (question.type) {
                1, 3 -> MgxkChoiceExerciseFragment.newInstance(question, title, category, subtitle, position)
                2 -> MgxkMultiChoiceExerciseFragment.newInstance(question, title, category, subtitle, position)
                else -> MgxkTextExerciseFragment.newInstance(question, title, category, subtitle, position)
            }
            // The commit runs at once, so a showAnswers call made right after it finds the new
            // child. Allowing state loss avoids an exception if state was saved before the
            // coroutine resumed.
            childFragmentManager.beginTransaction().replace(R.id.container_exercise, fragment).commitNowAllowingStateLoss()
        }
    }
}
