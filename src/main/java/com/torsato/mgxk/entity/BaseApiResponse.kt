package com.torsato.mgxk.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import obfuscation.strings.codec.codec.StringDecoder

/**
 * 基本的 API 响应数据类
 *
 * 用于封装API接口的响应结果，包含 [errorCode]、[errorMsg] 和 [data] 三个属性，表示响应状态、错误信息和响应数据。
 *
 * @param errorCode 响应状态码，0 表示成功，非零表示失败
 * @param errorMsg 响应错误信息
 * @param data 响应数据，可以是任意类型的对象
 */
@Keep
data class BaseApiResponse<out T>(
    @SerializedName("error_code") val errorCode: Int,
    @SerializedName("error_message") val errorMsg: String,
    val data: T,
) {

    /**
     * 判断当前响应是否成功
     *
     * @return 如果 [errorCode] 等于 0，则返回 true，否则返回 false
     */
    fun isSuccess(): Boolean {
        return errorCode == 0
    }

    /**
     * 判断两个 [BaseApiResponse] 对象是否相等
     *
     * @param other 另一个 [BaseApiResponse] 对象
     * @return 如果两个对象相等则返回 true，否则返回 false
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseApiResponse<*>) return false
        if (errorCode != other.errorCode) return false
        if (errorMsg != other.errorMsg) return false
        if (data != other.data) return false
        return true
    }

    /**
     * 获取 [errorCode]、[errorMsg] 和 [data]  属性的哈希值
     *
     * @return [errorCode]、[errorMsg] 和 [data]  属性的哈希值
     */
    override fun hashCode(): Int {
        var result = errorCode
        result = 31 * result + errorMsg.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    /**
     * 返回 [BaseApiResponse] 对象的字符串表示
     *
     * @return 字符串表示形式
     */
    override fun toString(): String {
        var result = StringDecoder.decode("", "")
        result += errorCode
        result += StringDecoder.decode("", "")
        result += errorMsg
        result += StringDecoder.decode("", "")
        result += data
        result += ""
        return result
    }

}
