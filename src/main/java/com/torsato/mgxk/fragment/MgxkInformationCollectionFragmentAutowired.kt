/*
 * Reads the fragment's items field from its argument Bundle when the router injects it.
 */
package com.torsato.mgxk.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.torsato.mgxk.entity.MgxkInformationCollectionModel
import vendor.router.core.core.router.ApplicationInitializer
import vendor.strings.codec.codec.StringDecoder

// Looked up by name by the router to inject @Autowired fields
class `MgxkInformationCollectionFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ApplicationInitializer.instance().getService(SerializationService::class.java)
        // Casting target assumes this injector is only handed a MgxkInformationCollectionFragment.
        val substitute = target as MgxkInformationCollectionFragment
        // The fragment must carry arguments holding an ArrayList under the decoded key, or the !!
        // or the cast throws.
        substitute.items = substitute.arguments!!.getSerializable(StringDecoder.decode("","")) as ArrayList<MgxkInformationCollectionModel>
    }
}
