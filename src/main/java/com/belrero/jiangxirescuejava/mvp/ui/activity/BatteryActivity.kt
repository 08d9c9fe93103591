/*
 * Sends the user to system or vendor settings that let the app keep running: battery-optimization
 * exemption, auto-start and power saving. Each of the three buttons starts one of these paths. The
 * shared helper opens the vendor screens and supplies the tip texts shown under the buttons. When
 * it reports failure, a warning toast appears instead.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView

import com.zenlenix.view.widget.Toasty
import com.melrevik.shen.permossionhelper.PermissionHelper
import com.belrero.jiangxirescuejava.R
import com.belrero.jiangxirescuejava.base.BaseActivity
import com.belrero.jiangxirescuejava.mvp.model.AboutUsModel
import com.belrero.jiangxirescuejava.mvp.presenter.AboutUsPresenter

class BatteryActivity : BaseActivity<AboutUsModel, AboutUsPresenter>() {
    private lateinit var tvBack: TextView
    private lateinit var tvSleep: TextView

    /**
     * Lazy, so getInstance gets the activity once it exists; the first access is in onCreate when
     * the tip texts are filled.
     */
    private val permissionHelper: PermissionHelper by lazy {
        PermissionHelper.getInstance(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_battery)
        titlebarView.setTitle("权限设置")
        findViewById<View>(R.id.btnRequireIgnoreBatteryOpt).setOnClickListener {
            //需要配置进电池白名单的app需调用这个方法
            ignoreBatteryOptimization(this)

        }

        findViewById<View>(R.id.btnBackground).setOnClickListener() {
            if (!permissionHelper.openAutoStartSettings()) {
                openFailed()
            }
        }

        // Settings are opened only when the power-saving package exists; the warning shows at most once.
        findViewById<View>(R.id.btnSleep).setOnClickListener() {
            if (!permissionHelper.hasPowerSavingPackage() || !permissionHelper.openPowerSavingSettings()) {
                openFailed()
            }

        }
        // The views exist only after setContentView, so they are looked up after inflating the
        // layout.
        tvBack = findViewById(R.id.tvBackgroundTip)
        tvBack.text = permissionHelper.autoStartTip()
        tvSleep = findViewById(R.id.tvSleepTip)
        tvSleep.text = permissionHelper.sleepTip()
    }

    /**
     * 忽略电池优化
     */
    @SuppressLint("BatteryLife")
    private fun ignoreBatteryOptimization(activity: Activity) {
        // The exemption check and the request action need API 23 (M); on older versions a click
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val powerManager =
                    activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                // If the app is not yet exempt, the system dialog is opened for a package: URI
                // naming this app. Otherwise a success toast is shown.
                if (!powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
                    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    intent.data = Uri.parse("package:" + activity.packageName)
                    // Any exception from the lookup or from startActivity is only logged below, so
                    // the user sees no message.
                    startActivity(intent)
                } else {
                    Toasty.success(this, "当前已经加入电池优化的白名单").show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun openFailed() {
        // Shared failure path for the auto-start and power-saving buttons.
        Toasty.warning(this, R.string.rt_open_quick_settings_failed_tip, 0).show()
    }

}
