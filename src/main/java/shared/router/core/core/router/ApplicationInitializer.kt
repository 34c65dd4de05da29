package shared.router.core.core.router

// ARouter under the name the callers import.
typealias ApplicationInitializer = com.alibaba.android.arouter.launcher.ARouter
