/*
 * Shows a titled list of information items passed in through router arguments, or an empty-state
 * view with its own title when there are no items. The injector fills detailTitle, emptyTitle and
 * detailList before onFirstLoad reads them. onFirstLoad binds the title, switches between the list
 * and the empty view, attaches the adapter and sends back clicks to presenter.goBack.
 * findViewById2 keeps found views in a cache keyed by id, and onDestroyView empties that cache.
 */
package com.torsato.mgxk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torsato.about.R
import com.torsato.mgxk.entity.MgxkInformationCollectionDetailModel
import java.util.LinkedHashMap
import kotlin.jvm.JvmField

@Route(path = "/module_flavors/mgxk_information_detail")
class MgxkInformationDetailFragment : MgxkBaseFragment() {

    @Autowired
    @JvmField
    var detailTitle = ""

    @Autowired
    @JvmField
    var emptyTitle = ""

    /**
     * Starts empty, but injection sets it to null when the argument is absent.
     */
    @Autowired
    @JvmField
    var detailList: ArrayList<MgxkInformationCollectionDetailModel>? = ArrayList()
    /**
     * Created on first use, so one adapter instance serves the RecyclerView.
     */
    private val detailAdapter by lazy {
        InformationAdapter()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    // Looks the view up once and keeps it for later calls
    override fun findViewById2(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            // A missing root or id returns null without caching, so a later call looks again.
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_information_detail , container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy; keeping them would return detached views
        // after the view is recreated.
        clearViewCache()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        view?.findViewById<TextView>(R.id.tv_title)?.text = detailTitle
        // True only for a non-null list with at least one item; for a null or empty list the
        // RecyclerView is GONE and v_nodata is VISIBLE.
        val showData: Boolean = detailList?.isNotEmpty() == true
        view?.findViewById<RecyclerView>(R.id.rv_information_detail)?.visibility =
            if (showData)
                View.VISIBLE
            else
                View.GONE
        view?.findViewById<View>(R.id.v_nodata)?.visibility =
            if (!showData)
                View.VISIBLE
            else
                View.GONE
        view?.findViewById<TextView>(R.id.tv_nodata_title)?.text = emptyTitle
        view?.findViewById<RecyclerView>(R.id.rv_information_detail)?.apply {
            adapter = detailAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        detailAdapter.setList(detailList)

        view?.findViewById<View>(R.id.iv_back)?.setOnClickListener {
            presenter.goBack()
        }
    }

    /**
     * Binds each model's title and des into one item_information_detail row.
     */
    private inner class InformationAdapter : BaseQuickAdapter<MgxkInformationCollectionDetailModel, BaseViewHolder>(R.layout.item_information_detail) {

        override fun convert(helper: BaseViewHolder, item: MgxkInformationCollectionDetailModel) {
            helper.getView<TextView>(R.id.tv_title).text = item.title
            helper.getView<TextView>(R.id.tv_des).text = item.des
        }
    }
}
