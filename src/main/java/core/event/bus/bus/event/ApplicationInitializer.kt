package core.event.bus.bus.event

import com.alibaba.android.arouter.launcher.ARouter

// Registering a fragment fills its @Autowired fields from its arguments (no @Subscribe exists to bind).
object ApplicationInitializer {
    fun instance() = this

    fun register(target: Any) = ARouter.getInstance().inject(target)
}
