/*
 * Replaces a request that carries a body and whose encoded path ends with a fixed suffix with the
 * request signRequest builds. All other requests pass through unchanged.
 */
package com.torsato.mgxk.http

import com.torsato.app.utils.signRequest
import runtime.strings.cipher.cipher.StringDecoder
import okhttp3.Interceptor

class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val path = request.url().encodedPath()

        // 仅对带请求体且路径匹配的请求进行签名
        val response = if (request.body() != null) {
            if (path.endsWith(StringDecoder.decode("", ""))) {
                // signRequest receives the whole chain and returns the request to send in place of
                // the original.
                val modifiedRequest = signRequest(chain)
                chain.proceed(modifiedRequest)
            } else
                chain.proceed(request)
        } else {
            chain.proceed(request)
        }
        return response
    }


}
