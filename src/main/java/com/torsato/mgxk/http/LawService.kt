/*
 * Declares the Retrofit suspend POST endpoints reached through ApiClient.getApiService(). Only
 * submitQuestion sends a caller-built body.
 */
package com.torsato.mgxk.http

import com.torsato.mgxk.entity.BaseApiResponse
import com.torsato.mgxk.entity.MgxkAllQuestionEntity
import com.torsato.mgxk.entity.MgxkDiaryEntity
import com.torsato.mgxk.entity.MgxkItemCategoryEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface  LawService {

    /**
     * 按请求参数获取法律问题信息
     */
    @POST("/video/law/question")
    suspend fun submitQuestion(@Body body: RequestBody): BaseApiResponse<MgxkAllQuestionEntity>?

    /**
     * 随机获取法律问题分类信息
     */
    @POST("/video/law/rand")
    suspend fun getRandomCategory(): BaseApiResponse<MgxkItemCategoryEntity>?

    /**
     * 每日一答
     */
    @POST("/video/law/dayAnswer")
    suspend fun getDayAnswer(): BaseApiResponse<MgxkDiaryEntity>?
}
