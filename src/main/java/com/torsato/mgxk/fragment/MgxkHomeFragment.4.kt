package com.torsato.mgxk.fragment

import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.mgxk.adapter.PracticeState
import com.torsato.mgxk.databinding.MgxkHomeBinding
import com.torsato.mgxk.dialog.MgxkInitResourceDialog
import com.torsato.mgxk.entity.ExamRuleEntity
import com.torsato.mgxk.entity.database.Categories
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.LocalFileResolver
import com.torsato.app.utils.SpUtils
import com.torsato.mgxk.viewmodel.MgxkQuestionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@RequiresApi(26)
@Route(path = "/module_flavors/home")
class MgxkHomeFragment : MgxkBaseFragment() {

    companion object {


        private fun onHelpClick(fragment: MgxkHomeFragment, view: View) {
            fragment.runWhenLoggedIn {
                fragment.dialogHelper.navigate(
                    fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "")
                )
            }
        }
    }

    private lateinit var binding: MgxkHomeBinding
    private var loading = false
    private var resourceDialog: MgxkInitResourceDialog? = null
    private var examRules = emptyList<ExamRuleEntity>()
    private var selectedCategory: Categories? = null
    private var items: List<PracticeState> = emptyList()
    private val viewModel: MgxkQuestionViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory)[MgxkQuestionViewModel::class.java]
    }

    // Shows the init dialog, then fetches the categories and downloads the resources.
    private fun loadCategories(forceReloadCache: Boolean) {
        if (loading && !forceReloadCache) {
            return
        }
        loading = true
        resourceDialog =
            MgxkInitResourceDialog.show(childFragmentManager, onComplete = {
                loading = false
                refreshFromFlag(true)
            }, onError = {
                loading = false
                resourceDialog?.dismissAllowingStateLoss()
                resourceDialog = null
                setContentHidden(false)
            })
        resourceDialog?.showError(getString(R.string.mgxk_init_loading_categories))

        viewLifecycleOwner.lifecycleScope.launch {
            val configResult = withContext(Dispatchers.IO) {
                ConfigFetcher()
            }
            if (!isAdded) return@launch
            if (!configResult.isSuccess) {
                loading = false
                resourceDialog?.showMessage(
                    configResult.errorMessage ?: getString(R.string.mgxk_init_failed)
                )
                setContentHidden(false)
                return@launch
            }

            resourceDialog?.showError(getString(R.string.mgxk_init_loading_download))
            val initResult = withContext(Dispatchers.IO) {
                LoadSubjectsCoroutine(configResult)
            }

            loading = false
            if (!isAdded) return@launch
            if (initResult.isSuccess) {
                resourceDialog?.dismissAllowingStateLoss()
                resourceDialog = null
                onResourceInitFinished(true)
            } else {
                resourceDialog?.showMessage(
                    initResult.errorMessage ?: getString(R.string.mgxk_init_failed)
                )
                setContentHidden(false)
            }
        }
    }

    private fun setContentHidden(hidden: Boolean) {
        binding.contentLayout.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    private fun resolveDatabaseName(): String {
        val fromSp = SpUtils.getDisplayName()
        return LocalFileResolver.resolveLocalFile(requireContext(), fromSp)
    }

    private fun findSelectedIndex(categories: List<Categories>, forceFirst: Boolean): Int {
        if (categories.isEmpty()) return 0
        if (forceFirst) return 0
        val range = SpUtils.getRange(SpUtils.getBadgeCount())
        val targetId = range?.first ?: selectedCategory?.id ?: return 0
        categories.forEachIndexed { index, category ->
            if (category.id == targetId) return index
        }
        return 0
    }

    private fun loadQuestionList() {
        viewLifecycleOwner.lifecycleScope.launch {
            if (!SpUtils.isRememberMe()) return@launch
            val databaseName = resolveDatabaseName()
            if (databaseName.isEmpty()) return@launch
            val database = DatabaseHolder.getDatabase(databaseName) ?: return@launch
            val categories = getCategoryList()
            if (categories.isEmpty()) {
                applyFlag(false)
                return@launch
            }
            reloadData()
            val active = getCategory() ?: run {
                applyFlag(false)
                return@launch
            }
            val categoriesDao = database.categoriesDao()
            val list = withContext(Dispatchers.IO) {
                LoadCategoryItemsCoroutine(database, categoriesDao, active)
            }
            // Drop the result if another category was selected meanwhile.
            if (getCategory()?.id != active.id) return@launch
            items = list
            showRules(list)
            setContentHidden(false)
        }
    }
}
