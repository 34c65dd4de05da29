package com.torsato.mgxk.entity

import androidx.annotation.Keep

import obfuscation.strings.codec.codec.StringDecoder

/**
 * 获取全部设置信息响应结果数据类
 *
 * 用于封装获取设置信息接口的响应结果，
 * 包含 [AllInfoSetting] 属性，表示具体的设置信息。
 *
 * @property info 具体的设置信息，使用 [AllInfoSetting] 表示
 */
@Keep
data class AllInfoSettingResp(
    val info: AllInfoSetting?
) {

    /**
     * 判断两个 [AllInfoSettingResp] 对象是否相等
     *
     * @param other 另一个 [AllInfoSettingResp] 对象
     * @return 如果两个对象相等则返回 true，否则返回 false
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllInfoSettingResp) return false
        if (info != other.info) return false
        return true
    }

    /**
     * 获取 [info] 属性的哈希值
     *
     * @return [info] 属性的哈希值，为 null 时返回 0
     */
    override fun hashCode(): Int {
        return info.hashCode()
    }

    /**
     * 返回 [AllInfoSettingResp] 对象的字符串表示
     *
     * @return 字符串表示形式
     */
    override fun toString(): String {
        var result = StringDecoder.decode("", "")
        result += info
        result += ""
        return result
    }

}
