/*
 * Shows a list of collected-information entries that the router injects, and hands a tapped entry
 * on to another screen through the presenter. The router's injector fills items first. onFirstLoad
 * then binds the RecyclerView to the lazily built adapter and gives it items. It also wires taps,
 * so each click reads the same items list and passes that entry's title, detail list and no-data
 * text to presenter.showFragment. The back icon calls presenter.goBack.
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
import com.torsato.mgxk.entity.MgxkInformationCollectionModel
import vendor.strings.codec.codec.StringDecoder

@Suppress("unused")
@Route(path = "/module_flavors/mgxk_information_collection")
class MgxkInformationCollectionFragment : MgxkBaseFragment() {

    @JvmField
    @Autowired
    var items: ArrayList<MgxkInformationCollectionModel> = ArrayList()

    private val adapter by lazy { InformationAdapter() }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.mgxk_fragment_information_collection, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // Both lookups are null-safe, so without a view the list is not attached, yet the adapter
        // still gets its data and click listener below.
        view?.findViewById<RecyclerView?>(R.id.rv_information)?.apply {
            adapter = this@MgxkInformationCollectionFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Fill the list with the collected entries
        adapter.setList(items)
        // Tapping an entry opens its detail page
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, i: Int ->
            val model = items[i]
            // Position i indexes items, so adapter rows and items must keep the same order; the
            // destination key and the three argument keys all come from StringDecoder.
            presenter.showFragment(
                StringDecoder.decode("", ""),
                mapOf(
                    StringDecoder.decode("", "") to model.title,
                    StringDecoder.decode(
                        "", ""
                    ) to model.detailList,
                    StringDecoder.decode("", "") to model.noDataStr
                )
            )
        }
        view?.findViewById<View?>(R.id.iv_back)?.setOnClickListener {
            presenter.goBack()
        }
    }

    private inner class InformationAdapter :
        BaseQuickAdapter<MgxkInformationCollectionModel, BaseViewHolder>(R.layout.mgxk_item_information_collection) {

        override fun convert(
            holder: BaseViewHolder, item: MgxkInformationCollectionModel
        ) {
            // Each row binds only the title; the details are passed on after a tap.
            holder.getView<TextView>(R.id.tv_title).text = item.title
        }
    }
}
