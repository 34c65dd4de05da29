package app.bg

import android.app.Application
import app.device2.DeviceIdStore
import com.evnotro.lon.utils.DateUtils
import com.evnotro.lon.utils.JsonMapper
import com.evnotro.lon.utils.LruCache
import lib.app.core.core.AppBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.json.JSONObject

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilitiesTest {

    @Test
    fun deviceIdIsStoredOnceAndReadBack() {
        val app = RuntimeEnvironment.getApplication()
        AppBase.application = app
        DeviceIdStore.ensureDeviceId(app)
        val id = DeviceIdStore.getDeviceId(app)
        DeviceIdStore.ensureDeviceId(app)
        assertTrue(id.isNotEmpty())
        assertEquals(id, DeviceIdStore.getDeviceId(app))
    }

    @Test
    fun jsonMapperMapsNestedObjectAndList() {
        val mapper = JsonMapper()
        val map = mapper.parseMap<Any>("{\"user\":{\"name\":\"Ann\",\"age\":30},\"scores\":[1,2,{\"k\":\"v\"}]}")
        assertEquals(hashMapOf("name" to "Ann", "age" to 30), map["user"])
        assertEquals(arrayListOf(1, 2, hashMapOf("k" to "v")), map["scores"])
        val back = JSONObject(mapper.toJsonString(map))
        assertEquals("Ann", back.getJSONObject("user").getString("name"))
        assertEquals(3, back.getJSONArray("scores").length())
    }

    @Test
    fun lruCacheEvictsTheEldest() {
        val cache = LruCache<String, Int>(2)
        cache.put("a", 1)
        cache.put("b", 2)
        assertEquals(1, cache.get("a"))
        cache.put("c", 3)
        assertNull(cache.get("b"))
        assertEquals(1, cache.get("a"))
        assertEquals(3, cache.get("c"))
    }

    @Test
    fun dateRulesOnKnownInputs() {
        assertEquals("2024-3-5", DateUtils.convertDate("2024-03-05 10:20:30", "yyyy-MM-dd HH:mm:ss", "yyyy-M-d"))
        assertEquals("not a date", DateUtils.convertDate("not a date", "yyyy-MM-dd", "yyyy-M-d"))
        assertEquals(2024, com.torsato.app.utils.DateUtils.getYear("2024-06-01"))
        assertNull(com.torsato.app.utils.DateUtils.getYear("06-01"))
    }
}
