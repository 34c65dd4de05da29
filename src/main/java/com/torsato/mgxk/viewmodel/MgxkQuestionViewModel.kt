/*
 * Fetches exam rules, a random item category and a daily diary entry from the backend, publishing
 * each through its own LiveData, and sends a fixed report. Every method launches a coroutine in
 * viewModelScope, wraps the network call in runCatching, posts data only when the server flags
 * success, shows the server's error message as a toast otherwise, and logs any thrown exception.
 * The three LiveData fields are the only state, and the methods need no particular call order.
 */
package com.torsato.mgxk.viewmodel

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsato.mgxk.entity.ExamRuleEntity
import com.torsato.mgxk.entity.MgxkDiaryEntity
import com.torsato.mgxk.entity.MgxkItemCategoryEntity
import com.torsato.mgxk.http.ApiClient
import com.torsato.mgxk.http.JsonRequestBuilder
import com.evnotro.lon.utils.CrashHandlerApplication
import strguard.core.decoder.decoder.StringDecoder
import kotlinx.coroutines.launch

/**
 * 考试ViewModel
 */
class MgxkQuestionViewModel : ViewModel() {

    /**
     * Written with postValue, so observers receive values on the main thread, and only after a
     * server-side success.
     */
    val examRules = MutableLiveData<List<ExamRuleEntity>>()
    val itemCategory = MutableLiveData<MgxkItemCategoryEntity>()
    val diary = MutableLiveData<MgxkDiaryEntity>()

    fun loadQuestions(categoryId: Int) {
        viewModelScope.launch {
            // The query map has a single entry whose value is the given categoryId.
            runCatching {ApiClient.baseService.getQuestions(mapOf(StringDecoder.decode("","") to categoryId))}.apply {
                if(isSuccess){
                    val res = getOrThrow()
                    if (res.isSuccess()){
                        // A null data list is posted as an empty list, so observers get a list
                        // from this path rather than null.
                        examRules.postValue(res.data as List<ExamRuleEntity>? ?: emptyList())
                    }else{
                        // The application context lets the toast show without an Activity
                        // reference.
                        Toast.makeText(CrashHandlerApplication.application,res.errorMsg,Toast.LENGTH_SHORT).show()
                    }
                }

                // Non-null only when the call threw, so network or parsing failures reach the log
                // but not the UI.
                exceptionOrNull()?.apply { Log.d(StringDecoder.decode("","")+"", StringDecoder.decode("","")+"${this}") }
            }
        }
    }

    fun submitReport() {
        viewModelScope.launch {
            runCatching {
                // The request body carries one field with the constant value 1.
                val request = JsonRequestBuilder().put(StringDecoder.decode("","")+"",1).toRequestBody()
                val response = ApiClient.baseService.reportAiResult(request)
                response
            }.apply {
                if(isSuccess){
                    val res = getOrThrow()
                    // A successful response is discarded; only a server-side failure produces
                    // feedback.
                    if (!res.isSuccess()){
                        Toast.makeText(CrashHandlerApplication.application,res.errorMsg,Toast.LENGTH_SHORT).show()
                    }
                }

                exceptionOrNull()?.apply { Log.d(StringDecoder.decode("","")+"", StringDecoder.decode("","")+"${this}") }
            }
        }
    }

    fun loadCategory(){
        viewModelScope.launch {
            runCatching {
                val response = ApiClient.getApiService().getRandomCategory()
                response
            }.apply {
                if(isSuccess){
                    // A null response ends the block early; since the call succeeded, there is no
                    // exception left to log.
                    val res = getOrThrow() ?: return@apply
                    if (res.isSuccess()){
                        itemCategory.postValue(res.data)
                    }else{
                        Toast.makeText(CrashHandlerApplication.application,res.errorMsg,Toast.LENGTH_SHORT).show()
                    }
                }
                exceptionOrNull()?.apply { Log.d(StringDecoder.decode("","")+"", StringDecoder.decode("","")+"${this}") }
            }
        }
    }

    fun loadDiary(){
        viewModelScope.launch {
            runCatching {
                val response = ApiClient.getApiService().getDayAnswer()
                response
            }.apply {
                if(isSuccess){
                    val res = getOrThrow() ?: return@apply
                    if (res.isSuccess()){
                        // The data is posted as returned by the server.
                        diary.postValue(res.data)
                    }else{
                        Toast.makeText(CrashHandlerApplication.application,res.errorMsg,Toast.LENGTH_SHORT).show()
                    }
                }
                exceptionOrNull()?.apply { Log.d(StringDecoder.decode("","")+"", StringDecoder.decode("","")+"${this}") }
            }
        }
    }
}
