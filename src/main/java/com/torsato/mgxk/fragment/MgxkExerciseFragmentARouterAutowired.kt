/*
 * Fills MgxkExerciseFragment's fields from its arguments bundle during ARouter injection, reading
 * each value under its own key.
 */
package com.torsato.mgxk.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.torsato.mgxk.entity.MgxkChapterEntity
import shield.router.base.base.router.ApplicationInitializer
import shield.strings.codec.codec.StringDecoder

// Fills the fragment's injected fields from its arguments bundle
class `MgxkExerciseFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * getArguments()!! throws if the fragment has no arguments, and the cast fails for any object
     * other than MgxkExerciseFragment.
     */
    override fun inject(`object`: Any?) {
        serializationService = ApplicationInitializer.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as MgxkExerciseFragment
        substitute.subject = substitute.getArguments()!!.getString(StringDecoder.decode("", ""))
        // An absent entry becomes null, while a value of another type throws ClassCastException.
        substitute.chapter = substitute.getArguments()!!.getSerializable(StringDecoder.decode("", "")) as MgxkChapterEntity?
        substitute.isPractice = substitute.getArguments()!!.getBoolean(StringDecoder.decode("", ""))
        substitute.chapterId = substitute.getArguments()!!.getString(StringDecoder.decode("", ""))
        substitute.fromHistory = substitute.getArguments()!!.getBoolean(StringDecoder.decode("", ""))
    }
}
