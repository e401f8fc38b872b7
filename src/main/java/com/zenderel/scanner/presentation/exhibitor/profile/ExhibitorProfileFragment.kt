/*
 * Loads the exhibitor profile page into a WebView from NetworkModule.baseUrl plus
 * "exhibitor/profile", with the stored token in an Authorization Bearer header. A WebViewClient
 * toggles the progress bar and, on a main-frame network or HTTP error, swaps the page for an error
 * layout whose retry button loads it again. The binding lives only between onCreateView and
 * onDestroyView, so WebView callbacks go through _binding and do nothing once the view is gone.
 */
package com.zenderel.scanner.presentation.exhibitor.profile

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenderel.scanner.data.preferences.PreferencesManager
import com.zenderel.scanner.databinding.FragmentExhibitorProfileBinding
import com.zenderel.scanner.di.NetworkModule
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows the exhibitor's profile page from the server, sent the stored token.
 */
@AndroidEntryPoint
class ExhibitorProfileFragment : Hilt_ExhibitorProfileFragment() {

    @Inject
    lateinit var preferencesManager: PreferencesManager

    private var _binding: FragmentExhibitorProfileBinding? = null
    /**
     * Throws when read outside the view's lifetime; only code that runs while the view exists uses
     * it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExhibitorProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // _binding rather than binding, because a page callback can arrive after
                // onDestroyView has set it to null.
                _binding?.progressBar?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                _binding?.progressBar?.visibility = View.GONE
            }

            // Only a failure of the page itself counts, not of something it embeds.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame == true) {
                    // Uses the WebView's own description when it has one, the fixed text
                    // otherwise.
                    showError(error?.description?.toString() ?: "Failed to load profile")
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                if (request?.isForMainFrame == true) {
                    // The status code goes into the message; a 401, for example, reads "Failed to
                    // load profile (HTTP 401)".
                    showError("Failed to load profile (HTTP ${errorResponse?.statusCode})")
                }
            }
        }

        binding.btnRetry.setOnClickListener {
            loadProfile()
        }

        loadProfile()
    }

    private fun loadProfile() {
        // Resets any earlier error view first, so a retry starts from the page view with the
        // spinner showing.
        binding.errorLayout.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        // The extra header is sent with this load only; pages reached from it are requested
        // without it.
        binding.webView.loadUrl(
            NetworkModule.baseUrl + "exhibitor/profile",
            mapOf("Authorization" to "Bearer ${preferencesManager.getAuthToken()}")
        )
    }

    private fun showError(message: String) {
        // Returns early when the view is gone, since a load error can be reported after
        // onDestroyView.
        val binding = _binding ?: return
        binding.progressBar.visibility = View.GONE
        binding.webView.visibility = View.GONE
        binding.tvErrorMessage.text = message
        binding.errorLayout.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view tree while it
        // stays in memory.
        _binding = null
    }
}
