/*
 * Rewrites every non-2xx HTTP response into a 200 whose JSON body holds the status code and
 * message, so Retrofit parses it as a normal reply instead of throwing HttpException.
 */
package com.torsato.mgxk.http

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * 把 HTTP 错误响应转成接口的错误包装（error_code / error_message），由调用方的失败分支处理
 */
class ErrorResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        val code = response.code()
        val message = response.message()
        // Frees the original body before it is replaced.
        response.close()
        val json = JSONObject()
            .put("error_code", code)
            .put("error_message", message)
            .toString()
        // E.g. 404 "Not Found" becomes code 200 with body {"error_code":404,"error_message":"Not
        // Found"}; the other headers are kept.
        return response.newBuilder()
            .code(200)
            .body(ResponseBody.create(MediaType.get("application/json; charset=utf-8"), json))
            .build()
    }
}
