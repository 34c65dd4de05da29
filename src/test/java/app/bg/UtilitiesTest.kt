/*
 * Independent checks on helper utilities, each run on a plain Robolectric Application. They cover
 * device-id storage, JsonMapper in both directions and into interface-typed fields, a looper
 * thread whose first step throws, LRU eviction, locale-independent brand normalizing, view
 * capture, and date rules.
 */
package app.bg

import android.app.Application
import android.view.View
import app.device.RomInfo
import app.device2.DeviceIdStore
import com.evnotro.lon.utils.DateUtils
import com.evnotro.lon.utils.JsonMapper
import com.evnotro.lon.utils.LooperThread
import com.evnotro.lon.utils.LruCache
import com.evnotro.lon.utils.ReflectUtil
import com.evnotro.lon.utils.ScreenCapture
import lib.app.core.core.AppBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.json.JSONObject
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilitiesTest {

    @Test
    fun deviceIdIsStoredOnceAndReadBack() {
        val app = RuntimeEnvironment.getApplication()
        AppBase.application = app
        // ensureDeviceId runs twice with a read in between, and the second call must keep the
        // stored id instead of making a new one.
        DeviceIdStore.ensureDeviceId(app)
        val id = DeviceIdStore.getDeviceId(app)
        DeviceIdStore.ensureDeviceId(app)
        assertTrue(id.isNotEmpty())
        assertEquals(id, DeviceIdStore.getDeviceId(app))
    }

    @Test
    fun jsonMapperMapsNestedObjectAndList() {
        val mapper = JsonMapper()
        // Nested objects come back as HashMap, arrays as ArrayList and whole numbers as Int, e.g.
        // age 30.
        val map = mapper.parseMap<Any>("{\"user\":{\"name\":\"Ann\",\"age\":30},\"scores\":[1,2,{\"k\":\"v\"}]}")
        assertEquals(hashMapOf("name" to "Ann", "age" to 30), map["user"])
        assertEquals(arrayListOf(1, 2, hashMapOf("k" to "v")), map["scores"])
        // Written back and re-parsed with org.json, the structure survives: the scores array still
        // has 3 elements.
        val back = JSONObject(mapper.toJsonString(map))
        assertEquals("Ann", back.getJSONObject("user").getString("name"))
        assertEquals(3, back.getJSONArray("scores").length())
        // the static factory lookup under it takes a boxed value for a primitive parameter
        assertEquals("101", ReflectUtil.invokeStatic(Integer::class.java, "toBinaryString", 5))
    }

    /**
     * The timeout turns a thread that never starts into a failure rather than a hang.
     */
    @Test(timeout = 10_000)
    fun handlerThreadStartsEvenWhenItsFirstStepFails() {
        assertNotNull(LooperThread.createRunnableHandler({ throw IllegalStateException() }, null))
    }

    @Test
    fun lruCacheEvictsTheEldest() {
        // Capacity 2, least recently used out first: a and b go in, reading a makes b the eldest,
        // so putting c evicts b.
        val cache = LruCache<String, Int>(2)
        cache.put("a", 1)
        cache.put("b", 2)
        assertEquals(1, cache.get("a"))
        cache.put("c", 3)
        assertNull(cache.get("b"))
        assertEquals(1, cache.get("a"))
        assertEquals(3, cache.get("c"))

        // A key put again replaces its value instead of taking a second place
        cache.put("c", 4)
        // Replacing c's value leaves two entries, a and c.
        assertEquals(2, cache.getSize())
        assertEquals(1, cache.get("a"))
        assertEquals(4, cache.get("c"))
    }

    /**
     * Fields typed as the List, Set and Map interfaces, which the mapper must fill with concrete
     * collections.
     */
    class Answers {
        var picked: List<String>? = null
        var tags: Set<String>? = null
        var counts: Map<String, Int>? = null
    }

    @Test
    fun jsonMapperFillsFieldsDeclaredAsCollectionInterfaces() {
        // The object comes under the key the mapper hides, as the hidden-string stand-in decodes it
        val key = stringcodec.core.runtime.runtime.StringDecoder.decode("", "")
        // The fields sit in an object under the decoded key, not at the top level of the JSON.
        val answers = JsonMapper().fromJson("{\"$key\":{\"picked\":[\"A\",\"C\"],\"tags\":[\"x\"],\"counts\":{\"A\":2}}}", Answers::class.java)
        assertEquals(listOf("A", "C"), answers.picked)
        assertEquals(setOf("x"), answers.tags)
        assertEquals(mapOf("A" to 2), answers.counts)
    }

    @Test
    fun romBrandIsNormalizedAlikeInEveryLocale() {
        val before = Locale.getDefault()
        // Under tr-TR, a default-locale uppercase turns i into dotted İ, giving XİAOMİ; the
        // expected XIAOMI also shows the space removed.
        Locale.setDefault(Locale.forLanguageTag("tr-TR"))
        try {
            assertEquals("XIAOMI", RomInfo.normalize("xia omi"))
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun capturingAViewLeavesItWhereItIs() {
        val view = View(RuntimeEnvironment.getApplication())
        // Laid out at 10,20 to 110,70, the view is 100 wide and 50 high; after capture its bounds
        // must be unchanged.
        view.layout(10, 20, 110, 70)
        assertEquals(100, ScreenCapture.getViewBitmap(view).width)
        assertEquals(listOf(10, 20, 110, 70), listOf(view.left, view.top, view.right, view.bottom))
    }

    @Test
    fun dateRulesOnKnownInputs() {
        // Reformatting drops leading zeros (03-05 becomes 3-5); an input that doesn't parse is
        // returned as it is.
        assertEquals("2024-3-5", DateUtils.convertDate("2024-03-05 10:20:30", "yyyy-MM-dd HH:mm:ss", "yyyy-M-d"))
        assertEquals("not a date", DateUtils.convertDate("not a date", "yyyy-MM-dd", "yyyy-M-d"))
        // getYear reads 2024 from a full date and returns null for a month-day string.
        assertEquals(2024, com.torsato.app.utils.DateUtils.getYear("2024-06-01"))
        assertNull(com.torsato.app.utils.DateUtils.getYear("06-01"))
    }
}
