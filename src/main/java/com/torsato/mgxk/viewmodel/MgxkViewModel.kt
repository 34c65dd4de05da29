/*
 * Wraps remote calls for sending and checking a code, logging in, loading exam subjects and
 * uploading a result body. Each call is launched in viewModelScope and reported back through a
 * callback rather than observable state. Every call follows one shape: runCatching around the
 * service call, a success flag taken from the response's isSuccess, the response's errorMsg on a
 * server-side failure, and a fixed message when the call throws. Only login writes shared state,
 * storing the returned user in UserSession before signalling success.
 */
package com.torsato.mgxk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsato.app.utils.logDebug
import com.torsato.mgxk.entity.BindObjUserInfo
import com.torsato.mgxk.entity.SubjectEntity
import com.torsato.mgxk.http.ApiClient
import com.torsato.mgxk.session.UserSession
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class MgxkViewModel : ViewModel() {


    /**
     * viewModelScope runs on the main dispatcher, so the callback fires on the main thread, and
     * not at all if the ViewModel is cleared first.
     */
    fun sendCode(phone: String, callback: (success: Boolean, msg: String?) -> Unit) {
        viewModelScope.launch {
            kotlin.runCatching { ApiClient.baseService.sendCodeCheck(mapOf("" to phone)) }
                .onSuccess {
                    logDebug("" + it)
                    if (it.isSuccess()) {
                        callback.invoke(true, "")
                    } else {
                        callback.invoke(false, it.errorMsg)
                    }
                }
                .onFailure {
                    logDebug("" + it)
                    callback.invoke(false, "")
                }
        }
    }

    /**
     * isNewUser only picks which message text goes to the callback; the request itself is the same
     * either way.
     */
    fun verifyCode(code: String, isNewUser: Boolean = false, callback: (success: Boolean, msg: String?) -> Unit) {
        viewModelScope.launch {
            kotlin.runCatching { ApiClient.baseService.changeNickname(mapOf("" to code)) }
                .onSuccess {
                    logDebug("" + it)
                    if (it.isSuccess()) {
                        callback.invoke(true, if (isNewUser) "" else "")
                    } else {
                        callback.invoke(false, it.errorMsg)
                    }
                }
                .onFailure {
                    logDebug("" + it)
                    callback.invoke(false, if (isNewUser) "" else "")
                }
        }
    }

    fun fetchSubjects(callback: (success: Boolean, list: List<SubjectEntity>?, msg: String?) -> Unit) {
        viewModelScope.launch {
            kotlin.runCatching { ApiClient.baseService.getExamCategories() }
                .onSuccess {
                    logDebug("" + it + "" + it.data)
                    // A success flag with null data is treated as failure, so callers get a
                    // non-null list whenever success is true.
                    if (it.isSuccess() && it.data != null) {
                        callback.invoke(true, it.data, null)
                    } else {
                        // Falls back to a fixed message when the server sends no errorMsg.
                        callback.invoke(false, null, it.errorMsg ?: "")
                    }
                }
                .onFailure {
                    logDebug("" + it)
                    callback.invoke(false, null, "")
                }
        }
    }


    fun login(username: String, password: String, callback: (success: Boolean, msg: String?) -> Unit) {
        viewModelScope.launch {
            kotlin.runCatching { ApiClient.baseService.login(mapOf("" to username, "" to password)) }
                .onSuccess {
                    logDebug("" + it)
                    // The user is saved before the callback runs, so the callback can read
                    // UserSession straight away.
                    if (it.isSuccess() && it.data != null) {
                        UserSession.saveUser(it.data)
                        callback.invoke(true, "")
                    } else {
                        callback.invoke(false, it.errorMsg)
                    }
                }
                .onFailure {
                    logDebug("" + it)
                    callback.invoke(false, "")
                }
        }
    }

    private val userInfo = MutableLiveData<BindObjUserInfo>()

    /**
     * Returns the mutable holder itself, so callers can both observe it and post values to it.
     */
    fun getUserInfo(): MutableLiveData<BindObjUserInfo> {
        return userInfo
    }

    /**
     * The body is sent as the caller built it, and success is reported with a null message.
     */
    fun upload(body: RequestBody, callback: (Boolean, msg: String?) -> Unit) {
        viewModelScope.launch {
            kotlin.runCatching { ApiClient.baseService.reportAiResult(body) }.onSuccess {
                logDebug("" + it)
                if (it.isSuccess()) {
                    callback(true, null)
                } else {
                    callback(false, it.errorMsg)
                }
            }.onFailure {
                logDebug("" + it)
                callback(false, "")
            }
        }
    }
}
