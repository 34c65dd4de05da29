package com.torsato.mgxk.fragment

import androidx.lifecycle.lifecycleScope
import androidx.room.InvalidationTracker
import com.torsato.mgxk.category.CategoryListBuilder
import com.torsato.app.utils.DatabaseHolder
import vendor.strings.codec.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProgressInvalidationObserver(
    private val fragment: MgxkHomeFragment, vararg tables: String
) : InvalidationTracker.Observer(StringDecoder.decode("", ""), *tables) {
    override fun onInvalidated(tables: Set<String>) {
        if(!fragment.isAdded){
            return
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val isContainTextExerciseTable = tables.contains(StringDecoder.decode("", "")) || tables.contains(StringDecoder.decode("", ""))
            val isContainProgress = isContainTextExerciseTable && fragment.items.isNotEmpty()
            if (isContainProgress) {
                // Recompute the item states from the database off the main thread
                val tmpItems = withContext(Dispatchers.IO) {
                    DatabaseHolder.instance.textExerciseAnswerDao.let {
                        CategoryListBuilder.instance.refreshStates(
                            it, fragment.items
                        )
                    }
                }
                fragment.setItems(tmpItems)
                fragment.showRules(tmpItems)
                fragment.refreshData()
            }
            if((isContainTextExerciseTable || tables.contains(StringDecoder.decode("", ""))) ){
                fragment.refreshContent()
            }
        }
    }
}
