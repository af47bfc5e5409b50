/*
 * Gates entry to MainActivity behind a code. If the application-wide unlocked flag is already set,
 * it forwards to MainActivity after a short delay and closes. Otherwise it binds the code layout
 * to CodeViewModel, focuses the input and shows the keyboard. The view model checks the typed code
 * and sets the shared flags. Its validCode then opens MainActivity, and its timeout closes this
 * screen.
 */
package fr.telrorix.ccddroidmc.ui.code

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import fr.telrorix.ccddroidmc.CcdDroidMcApplication
import fr.telrorix.ccddroidmc.R
import fr.telrorix.ccddroidmc.databinding.CodeActivityBinding
import fr.telrorix.ccddroidmc.ui.main.MainActivity
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CodeActivity : Hilt_CodeActivity() {
    private val viewModel by viewModels<CodeViewModel>()

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CodeActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // CodeViewModel.checkCode sets this shared flag, so a code already accepted in this
        // process skips the entry screen.
        if (CcdDroidMcApplication.ccdDroidMcAppCtx.unlocked) {
            startActivityDelayed(100, MainActivity::class)
        } else {
            val dataBinding: CodeActivityBinding = DataBindingUtil.setContentView(this@CodeActivity, R.layout.code_activity)
            // The binding gets the view model and lifecycle owner before observers are attached,
            // so the layout's two-way input feeds CodeViewModel.code from the start.
            onDataBinding(dataBinding)
            observeViewModel()
            dataBinding.inputCode.requestFocus()
            // Asks for the soft keyboard once the window gains focus, so the focused input is
            // ready for typing.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    private fun onDataBinding(binding: CodeActivityBinding) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this@CodeActivity
    }

    private fun observeViewModel() {
        viewModel.terminalInfo.observe(this) {
        }

        viewModel.validCode.observe(this) {
            // validCode starts without a value, and a failed check sets false, so only an accepted
            // code navigates.
            if (it == true) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }

        viewModel.timeout.observe(this) {
            // Fires 30 seconds after the last code check, closing the screen without unlocking.
            finish()
        }
    }

    /**
     * Waits off the main thread, then hops back to Main because startActivity needs the UI thread.
     * Both coroutines belong to lifecycleScope, so nothing starts if the activity is destroyed
     * before the delay ends.
     */
    private fun <T: Activity> startActivityDelayed(time:Long, activity: KClass<T>) {
        this.lifecycleScope.launch(Dispatchers.IO){
            delay(time)
            this@CodeActivity.lifecycleScope.launch(Dispatchers.Main) {
                this@CodeActivity.startActivity(Intent(this@CodeActivity, activity.java))
                this@CodeActivity.finish()
            }
        }
    }
}
