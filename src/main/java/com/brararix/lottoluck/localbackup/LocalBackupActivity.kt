/*
 * Hosts a screen with an up-enabled toolbar and, unless Prefs reports a purchase, an adaptive
 * banner in the binding's ad container. onCreate must inflate the binding before
 * prepareAdmobBanner reads it. For purchasers the banner holder stays null, so the forwarding
 * calls in onResume and onPause are skipped. Callers can build up result bits through
 * applyResultFlag. zipme leaves an empty file with a fixed name in a named directory under
 * app-specific external storage.
 */
package com.brararix.lottoluck.localbackup

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.brararix.lottoluck.R
import com.brararix.lottoluck.admobstuff.AdmobAdsAdaptive
import com.brararix.lottoluck.backupszip.ZipOutputStreamActivKotlin
import com.brararix.lottoluck.databinding.ActivityLocalBackupBinding
import com.brararix.lottoluck.preferences.Prefs
import com.brararix.lottoluck.utilskotlin.DayNightTools
import java.io.File
import java.io.FileOutputStream

class LocalBackupActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLocalBackupBinding
    private lateinit var mContext: Context
    private lateinit var prefs: Prefs
    /**
     * Bitwise union of every flag passed to applyResultFlag. It starts at 0, and setResult is only
     * called from applyResultFlag.
     */
    private var m_result: Int = 0
    private var mIsBackgroundWhite: Boolean = false
    private lateinit var dayNightTools: DayNightTools
    private lateinit var toolbar: Toolbar
    /**
     * Created by prepareAdmobBanner and null until then. onCreate skips that call when Prefs
     * reports a purchase.
     */
    private var admobAdsAdaptive: AdmobAdsAdaptive? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocalBackupBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        mContext = this
        prefs = Prefs(mContext)
        if (!prefs.isPurchased) {
            prepareAdmobBanner()
        }
        dayNightTools = DayNightTools(mContext)

        // Set up the toolbar
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        admobAdsAdaptive?.resume()

        //hide soft keyboard
        val view = findViewById<View?>(R.id.root)
        // Each time the screen resumes, this focuses the root view and hides the soft keyboard
        // using the root view's window token. HIDE_NOT_ALWAYS does not hide a keyboard that was
        // forced open.
        view?.let {
            it.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                it.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    override fun onPause() {
        currentFocus?.clearFocus()
        super.onPause()
        admobAdsAdaptive?.pause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        // Other items are not handled here; returning false lets the framework keep dispatching
        // them.
        return false
    }

    /**
     * ORs the flag into m_result and reports the running total, so earlier flags are kept. For
     * example, applying 1 and then 4 sets the result to 5.
     */
    fun applyResultFlag(resultFlag: Int) {
        m_result = m_result or resultFlag
        setResult(m_result)
    }

    fun zipme() {
        val file = File(
            getExternalFilesDir("MioWuff"),
            resources.getString(R.string.databasezipfile)
        )
        // An existing file is deleted and recreated empty; a failure to create it is only printed.
        if (file.exists()) {
            file.delete()
            try {
                file.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Opening a FileOutputStream creates or truncates the file, and closing it at once leaves
        // the file empty.
        try {
            val fos = FileOutputStream(file)
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val zipOutputStream = ZipOutputStreamActivKotlin()
    }

    fun prepareAdmobBanner() {
        binding.adViewContainer.let {
            admobAdsAdaptive = AdmobAdsAdaptive(mContext, it)
            admobAdsAdaptive?.prepareAdmobBanner()
        }
    }

    /**
     * The status bar color is only drawn once the window draws system bar backgrounds and the
     * translucent status flag is cleared, so both flag changes come before the color.
     */
    fun setStatusBarColor(color: Int) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
    }
}
