package lib.event.core

import androidx.lifecycle.MutableLiveData

/**
 * One LiveData channel per key; the event classes post to and observe their channel by name.
 */
object EventChannel {

    private val channels = HashMap<String, MutableLiveData<*>>()

    @JvmStatic
    @Synchronized
    fun <T> getChannel(key: String, type: Class<T>): MutableLiveData<T> {
        @Suppress("UNCHECKED_CAST")
        return channels.getOrPut(key) { MutableLiveData<T>() } as MutableLiveData<T>
    }
}
