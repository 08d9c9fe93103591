/*
 * Opens the device maker's own settings screens for auto-start and battery use, and supplies
 * step-by-step text tips for doing the same by hand. manufacturerOf works out the maker once from
 * Build.MANUFACTURER, and the resulting ManufacturerType selects both the candidate Intent lists
 * and the tip strings. Both open calls go through startFirst, which starts candidates in list
 * order and stops at the first one that does not throw. hasPowerSavingPackage checks the same
 * power-saving candidates through the package manager without starting any of them.
 */
package com.melrevik.shen.permossionhelper

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import com.melrevik.shen.permossionhelper.util.ManufacturerType

/**
 * Opens the manufacturer's auto-start and power-saving settings screens for this app. Each open
 * tries the known screens of the device's manufacturer in turn and returns false when none of
 * them can be started.
 */
class PermissionHelper private constructor(private val activity: Activity) {

    /**
     * Computed once per helper. The elvis operator guards against a null platform value, and any
     * name that matches none of the checks in manufacturerOf becomes OTHERS.
     */
    private val manufacturer: ManufacturerType = manufacturerOf(Build.MANUFACTURER ?: "")

    /**
     * Returns true as soon as one candidate starts. It returns false for OTHERS, whose list is
     * empty, or when every candidate throws.
     */
    fun openAutoStartSettings(): Boolean = startFirst(autoStartIntents())

    fun openPowerSavingSettings(): Boolean = startFirst(powerSavingIntents())

    /** True when one of the manufacturer's power-saving screens exists on this device. */
    fun hasPowerSavingPackage(): Boolean =
        powerSavingIntents().any { it.resolveActivity(activity.packageManager) != null }

    /**
     * The else branch covers every type without a tip of its own, including OTHERS, and two types
     * share one tip.
     */
    fun autoStartTip(): CharSequence = when (manufacturer) {
        ManufacturerType.HUAWEI -> "手机管家 → 应用启动管理 → 关闭本应用的“自动管理”，打开允许自启动、关联启动、后台活动"
        ManufacturerType.XIAOMI -> "安全中心 → 应用管理 → 权限 → 自启动管理 → 允许本应用自启动"
        ManufacturerType.OPPO, ManufacturerType.ONEPLUS -> "手机管家 → 权限隐私 → 自启动管理 → 允许本应用自启动"
        ManufacturerType.VIVO -> "i管家 → 应用管理 → 权限管理 → 自启动 → 允许本应用自启动"
        ManufacturerType.MEIZU -> "手机管家 → 权限管理 → 后台管理 → 允许本应用后台运行"
        ManufacturerType.SAMSUNG -> "智能管理器 → 自动运行应用程序 → 打开本应用"
        else -> "在系统设置的应用管理中允许本应用自启动和后台运行"
    }

    fun sleepTip(): CharSequence = when (manufacturer) {
        ManufacturerType.HUAWEI -> "电池 → 启动管理 / 耗电保护 → 允许本应用后台运行"
        ManufacturerType.XIAOMI -> "省电策略 → 选择“无限制”"
        ManufacturerType.OPPO, ManufacturerType.ONEPLUS -> "耗电保护 → 关闭“后台冻结”和“检测到异常时自动优化”"
        ManufacturerType.VIVO -> "后台高耗电 → 允许本应用后台高耗电"
        ManufacturerType.MEIZU -> "待机耗电管理 → 允许本应用后台运行"
        ManufacturerType.SAMSUNG -> "电池 → 未监视的应用程序 → 添加本应用"
        else -> "在系统的电池 / 省电设置中不限制本应用的后台运行"
    }

    /**
     * Each intent is tried in order, and the first startActivity that returns without throwing
     * ends the loop with true. An empty list goes straight to false. A true result only means the
     * start call did not throw.
     */
    private fun startFirst(intents: List<Intent>): Boolean {
        for (intent in intents) {
            try {
                // addFlags changes the intent in place and returns it, so the flag stays on the
                // list entry.
                activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                return true
            } catch (e: Exception) {
                // Not on this device or not exported: try the next screen.
            }
        }
        return false
    }

    /**
     * Explicit intent naming both package and activity class, so it starts only if that exact
     * activity exists.
     */
    private fun component(pkg: String, cls: String): Intent =
        Intent().setComponent(ComponentName(pkg, cls))

    /**
     * The order within each list is the order in which startFirst tries the candidates. This when
     * has no else branch, so it must cover every ManufacturerType; a new constant will not compile
     * until it gets a list here.
     */
    private fun autoStartIntents(): List<Intent> = when (manufacturer) {
        ManufacturerType.HUAWEI -> listOf(
            component("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            component("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"))
        ManufacturerType.XIAOMI -> listOf(
            component("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"))
        ManufacturerType.OPPO -> listOf(
            component("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            component("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
            component("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"))
        ManufacturerType.VIVO -> listOf(
            component("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            component("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"))
        // This candidate is an action intent, not a named component, so any activity that declares
        // that action can answer it; the app's package name goes along as an extra.
        ManufacturerType.MEIZU -> listOf(
            Intent("com.meizu.safe.security.SHOW_APPSEC").putExtra("packageName", activity.packageName))
        ManufacturerType.SAMSUNG -> listOf(
            component("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
            component("com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity"))
        ManufacturerType.LETV -> listOf(
            component("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"))
        ManufacturerType.SMARTISAN -> listOf(
            component("com.smartisanos.security", "com.smartisanos.security.invokeHistory.InvokeHistoryActivity"))
        ManufacturerType.LENOVO -> listOf(
            component("com.lenovo.security", "com.lenovo.security.purebackground.PureBackgroundActivity"))
        ManufacturerType.COOLPAD -> listOf(
            component("com.yulong.android.security", "com.yulong.android.seccenter.tabbarmain"))
        ManufacturerType.ZTE -> listOf(
            component("com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager"))
        ManufacturerType.ONEPLUS -> listOf(
            component("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"))
        ManufacturerType.OTHERS -> emptyList()
    }

    /**
     * This when has an else branch, so unlisted types, including OTHERS, get an empty list. Both
     * openPowerSavingSettings and hasPowerSavingPackage then return false for them.
     */
    private fun powerSavingIntents(): List<Intent> = when (manufacturer) {
        ManufacturerType.HUAWEI -> listOf(
            component("com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity"))
        // The app label is loaded from the package manager every time this list is built, which
        // happens on each open and on each hasPowerSavingPackage call.
        ManufacturerType.XIAOMI -> listOf(
            component("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
                .putExtra("package_name", activity.packageName)
                .putExtra("package_label", activity.applicationInfo.loadLabel(activity.packageManager)))
        ManufacturerType.OPPO, ManufacturerType.ONEPLUS -> listOf(
            component("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"),
            component("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"))
        ManufacturerType.VIVO -> listOf(
            component("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"))
        ManufacturerType.MEIZU -> listOf(
            component("com.meizu.safe", "com.meizu.safe.powerui.PowerAppPermissionActivity"))
        ManufacturerType.SAMSUNG -> listOf(
            component("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"))
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity): PermissionHelper = PermissionHelper(activity)

        /**
         * Lower-cases the name with Kotlin's locale-independent lowercase() and tests substrings
         * in branch order, so the first matching branch wins. A name containing substrings from
         * two branches maps to the earlier branch's type.
         */
        private fun manufacturerOf(name: String): ManufacturerType {
            val m = name.lowercase()
            return when {
                m.contains("huawei") || m.contains("honor") -> ManufacturerType.HUAWEI
                m.contains("vivo") -> ManufacturerType.VIVO
                m.contains("oppo") || m.contains("realme") -> ManufacturerType.OPPO
                m.contains("xiaomi") || m.contains("redmi") -> ManufacturerType.XIAOMI
                m.contains("meizu") -> ManufacturerType.MEIZU
                m.contains("samsung") -> ManufacturerType.SAMSUNG
                m.contains("letv") || m.contains("leeco") -> ManufacturerType.LETV
                m.contains("smartisan") -> ManufacturerType.SMARTISAN
                m.contains("lenovo") -> ManufacturerType.LENOVO
                m.contains("coolpad") || m.contains("yulong") -> ManufacturerType.COOLPAD
                m.contains("zte") -> ManufacturerType.ZTE
                m.contains("oneplus") -> ManufacturerType.ONEPLUS
                else -> ManufacturerType.OTHERS
            }
        }
    }
}
