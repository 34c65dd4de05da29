/*
 * Copies launch arguments from a MgxkInformationDetailFragment's Bundle into its title,
 * empty-state title and detail list fields, as ARouter's ISyringe hook. inject must run after the
 * fragment's arguments are set and before the fragment reads these fields.
 */
package com.torsato.mgxk.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.torsato.mgxk.entity.MgxkInformationCollectionDetailModel
import core.router.launcher.launcher.router.ApplicationInitializer
import core.text.codec.codec.StringDecoder

class `MgxkInformationDetailFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ApplicationInitializer.getInstance().navigation(SerializationService::class.java)
        // The cast fails if target is null or is another type.
        val mgxkInformationDetailFragment = target as MgxkInformationDetailFragment

        // arguments!! throws when the fragment has no Bundle; a missing string falls back to an
        // empty title.
        mgxkInformationDetailFragment.detailTitle =
            mgxkInformationDetailFragment.arguments!!.getString(StringDecoder.decode("", "")) ?: ""

        mgxkInformationDetailFragment.emptyTitle =
            mgxkInformationDetailFragment.arguments!!.getString(StringDecoder.decode("", "")) ?: ""

        // A missing key yields null, which replaces the fragment's default empty list.
        mgxkInformationDetailFragment.detailList =
            mgxkInformationDetailFragment.arguments!!.getSerializable(StringDecoder.decode("", "")) as java.util.ArrayList<MgxkInformationCollectionDetailModel>?

    }
}
