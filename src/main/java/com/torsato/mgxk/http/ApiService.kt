/*
 * Declares the Retrofit calls the app makes: exam subjects with their question-bank file
 * addresses, exam rules, SMS codes, phone-code login, nickname change and feedback upload. Each
 * call is a suspend function whose JSON reply is parsed into the BaseApiResponse wrapper.
 * Parameter maps carry @JvmSuppressWildcards so Retrofit sees Map<String, Object> rather than a
 * wildcard type, which it would reject. downloadFile takes a full address, streams the body
 * without buffering it, and returns the raw Response so the caller sees the status.
 */
package com.torsato.mgxk.http

import com.torsato.mgxk.entity.BaseApiResponse
import com.torsato.mgxk.entity.ExamRuleEntity
import com.torsato.mgxk.entity.SubjectEntity
import com.torsato.mgxk.entity.UserInfoEntity
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

// The endpoint paths are not in the sources, as the base URL is hidden: "." stands for each.
interface ApiService {

    /** 考试科目及其子科目（含题库文件地址） */
    @POST(".")
    suspend fun getExamCategories(): BaseApiResponse<List<SubjectEntity>?>

    /** 下载题库文件 */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

    /** 考试规则 */
    @POST(".")
    suspend fun getQuestions(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseApiResponse<List<ExamRuleEntity>?>

    /** 发送短信验证码 */
    @POST(".")
    suspend fun sendCodeCheck(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseApiResponse<Any?>

    /** 手机号验证码登录 */
    @POST(".")
    suspend fun login(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseApiResponse<UserInfoEntity?>

    /**
     * Nickname change; the reply's data is left untyped (Any?).
     */
    @POST(".")
    suspend fun changeNickname(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseApiResponse<Any?>

    /** 上报（意见反馈） */
    @POST(".")
    suspend fun reportAiResult(@Body body: RequestBody): BaseApiResponse<Any?>
}
