package com.torsato.mgxk.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import shared.router.core.core.router.ApplicationInitializer
import shared.text.codec.codec.StringDecoder

// ARouter finds this injector by its class name and uses it to fill the fragment's routed argument.
class `MgxkDailyPracticeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ApplicationInitializer.getInstance().getService(SerializationService::class.java)
        val substitute: MgxkDailyPracticeFragment = target as MgxkDailyPracticeFragment
        substitute.dateArg = substitute.arguments!!.getString(StringDecoder.decode("", ""))
    }
}
