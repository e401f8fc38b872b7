/*
 * Binds the back camera's preview and frame analysis to a PreviewView and LifecycleOwner supplied
 * by the UI, passes frames to an ML Kit barcode client, and publishes each accepted read as a
 * ScanResult on scanResults. The expected call order is: initialize creates the analysis executor,
 * bindCamera attaches the view, and startScanning opens the gate. stopScanning pauses detection
 * but keeps the preview running, unbindCamera detaches the view, and release tears everything
 * down. The flags isScanning and isProcessing decide whether a frame is analyzed. After an
 * accepted read, scanning pauses until resumeScanning runs at the end of the cooldown.
 */
package com.zenderel.scanner.scanner.camera

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.zenderel.scanner.scanner.ScanResult
import com.zenderel.scanner.scanner.Scanner
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class CameraScanner @Inject constructor(
    @ApplicationContext private val context: Context
) : Scanner {

    /**
     * tryEmit on this flow never suspends: up to 64 unread results are held and the oldest are
     * dropped past that. Because replay is 0, a result emitted while nobody is collecting is lost.
     */
    private val _scanResults = MutableSharedFlow<ScanResult>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val scanResults: Flow<ScanResult> = _scanResults
    override val scannerType: String = "camera"

    private var cameraProvider: ProcessCameraProvider? = null
    private var cameraExecutor: ExecutorService? = null
    /**
     * Together with lastScanTime, this suppresses repeat reads of the same value within the
     * cooldown.
     */
    private var lastScannedCode: String? = null
    private var lastScanTime: Long = 0
    private var isInitialized = false
    private var isScanning = false
    /**
     * True while one frame is with ML Kit, so the analyzer skips every other frame until a
     * listener or resumeScanning clears it.
     */
    private var isProcessing = false

    private var previewView: PreviewView? = null
    private var lifecycleOwner: LifecycleOwner? = null

    // Delay antes de emitir o resultado da leitura
    private val scanDelayMs = 500L
    // Tempo de exibição do overlay (máximo)
    private val overlayDisplayMs = 3_000L
    // Delay após overlay sumir para começar a nova leitura
    private val resumeScanDelayMs = 200L

    private val barcodeScannerOptions: BarcodeScannerOptions =
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE,
                Barcode.FORMAT_CODE_128,
                Barcode.FORMAT_CODE_39,
                Barcode.FORMAT_DATA_MATRIX,
                Barcode.FORMAT_EAN_8,
                Barcode.FORMAT_EAN_13,
                Barcode.FORMAT_UPC_A,
                Barcode.FORMAT_UPC_E,
                Barcode.FORMAT_PDF417
            )
            .build()

    // A closed client detects nothing, so release() puts a new one in its place.
    private var barcodeScanner: BarcodeScanner = BarcodeScanning.getClient(barcodeScannerOptions)

    // Posts each read's result and the resume after it; stopScanning and release cancel only the
    // resume.
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Clears both gates, so the next frame after the cooldown is analyzed.
     */
    private val resumeScanning = Runnable {
        isScanning = true
        isProcessing = false
    }

    /**
     * Idempotent: the executor is created only once and is kept until release shuts it down.
     */
    override suspend fun initialize(): Boolean {
        if (isInitialized && cameraExecutor != null) {
            return true
        }

        return try {
            if (cameraExecutor == null) {
                cameraExecutor = Executors.newSingleThreadExecutor()
            }
            isInitialized = true
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Vincula a câmera a uma PreviewView e LifecycleOwner.
     * Deve ser chamado pela UI quando a PreviewView estiver disponível.
     */
    fun bindCamera(previewView: PreviewView, lifecycleOwner: LifecycleOwner) {
        // Reset do estado de processamento antes de rebind
        isProcessing = false
        // Clearing the last read lets the same code be accepted again straight after a rebind.
        lastScannedCode = null
        lastScanTime = 0

        // Desvincular sessão anterior para liberar a PreviewView
        cameraProvider?.unbindAll()

        this.previewView = previewView
        this.lifecycleOwner = lifecycleOwner

        // The provider arrives asynchronously, and the listener binds on the main thread once it
        // is ready.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        cameraProviderFuture.addListener({
            // Liberar sessão anterior do provider antes de re-init
            val provider = cameraProviderFuture.get()
            provider.unbindAll()
            cameraProvider = provider
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Returns without binding if the provider, view or owner is missing. The analyzer needs
     * initialize() to have run first, or cameraExecutor!! throws.
     */
    private fun bindCameraUseCases() {
        val provider = cameraProvider ?: return
        val pv = previewView ?: return
        val owner = lifecycleOwner ?: return

        val previewUseCase = Preview.Builder().build().also {
            it.setSurfaceProvider(pv.surfaceProvider)
        }

        // KEEP_ONLY_LATEST discards frames that arrive while the analyzer is still busy, so stale
        // frames do not queue up.
        val imageAnalyzer = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // Every frame is closed exactly once: skipped frames are closed here, and processed frames
        // are closed in the complete listener.
        imageAnalyzer.setAnalyzer(cameraExecutor!!) { imageProxy ->
            if (isScanning && !isProcessing) {
                @androidx.camera.core.ExperimentalGetImage
                val mediaImage = imageProxy.image
                if (mediaImage != null) {
                    val inputImage = InputImage.fromMediaImage(
                        mediaImage,
                        imageProxy.imageInfo.rotationDegrees
                    )

                    // Set before process() starts, so frames arriving during the asynchronous
                    // detection are closed unread.
                    isProcessing = true

                    barcodeScanner.process(inputImage)
                        .addOnSuccessListener { barcodes ->
                            if (barcodes.isNotEmpty()) {
                                // Only the first barcode in a frame is used.
                                val barcode = barcodes[0]
                                val rawValue = barcode.rawValue

                                if (rawValue != null) {
                                    val currentTime = System.currentTimeMillis()
                                    // Cooldown = delay + overlay + resume delay
                                    val cooldown = scanDelayMs + overlayDisplayMs + resumeScanDelayMs
                                    // The cooldown is 500 + 3000 + 200 = 3700 ms. Suppose "A" is
                                    // accepted at t = 0 and read again at t = 3800. Because 3800
                                    // >= 3700, the second read is accepted. A different value is
                                    // accepted at once, once scanning has resumed.
                                    if (lastScannedCode != rawValue ||
                                        currentTime - lastScanTime >= cooldown
                                    ) {
                                        lastScannedCode = rawValue
                                        lastScanTime = currentTime

                                        // Emite o resultado após o delay
                                        mainHandler.postDelayed({
                                            // The timestamp is the detection time, which is 500 ms
                                            // before the emission.
                                            val scanResult = ScanResult(
                                                rawValue,
                                                getBarcodeFormat(barcode.format),
                                                currentTime,
                                                barcode.toString()
                                            )
                                            _scanResults.tryEmit(scanResult)
                                        }, scanDelayMs)

                                        // Pausa o scanner e reseta quando overlay sumir
                                        isScanning = false
                                        // isProcessing stays true until resumeScanning runs, so
                                        // detection stays paused for the whole 3700 ms.
                                        mainHandler.postDelayed(resumeScanning, cooldown)
                                    } else {
                                        // A suppressed duplicate frees the gate straight away, so
                                        // the next frame is analyzed.
                                        isProcessing = false
                                    }
                                } else {
                                    isProcessing = false
                                }
                            } else {
                                isProcessing = false
                            }
                        }
                        .addOnFailureListener {
                            isProcessing = false
                        }
                        .addOnCompleteListener {
                            imageProxy.close()
                        }
                } else {
                    imageProxy.close()
                    // A frame with no media image releases the gate so that later frames can be
                    // processed.
                    isProcessing = false
                }
            } else {
                imageProxy.close()
            }
        }

        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        try {
            // Unbinding first makes a repeated call replace the use cases instead of adding to
            // them.
            provider.unbindAll()
            provider.bindToLifecycle(
                owner,
                cameraSelector,
                previewUseCase,
                imageAnalyzer
            )
        } catch (e: Exception) {
            // Binding de câmera pode falhar silenciosamente
        }
    }

    /**
     * Returns false until initialize has succeeded. Otherwise it clears the pause and the last
     * read, and rebinds if a view is already attached.
     */
    override suspend fun startScanning(): Boolean {
        if (!isInitialized) return false

        isScanning = true
        isProcessing = false
        lastScannedCode = null
        lastScanTime = 0

        // Se já tem preview view, reconfigurar
        if (previewView != null && lifecycleOwner != null) {
            bindCameraUseCases()
        }

        return true
    }

    override suspend fun stopScanning() {
        // Removing the pending resume keeps the pause from being undone later. A delayed emission
        // that is already posted is not removed, so a read accepted just before the stop is still
        // published.
        mainHandler.removeCallbacks(resumeScanning)
        isScanning = false
        isProcessing = false
        // NÃO desvincula preview aqui - mantém preview vivo
    }

    /**
     * Desvincula a câmera. Chamar apenas quando sair da tela de scanner.
     */
    fun unbindCamera() {
        // The executor, provider and ML Kit client are kept, so bindCamera can attach a new view
        // without calling initialize again.
        isProcessing = false
        cameraProvider?.unbindAll()
        previewView = null
        lifecycleOwner = null
    }

    /**
     * After this call, isInitialized is false, so startScanning returns false until initialize
     * runs again.
     */
    override fun release() {
        mainHandler.removeCallbacks(resumeScanning)
        isScanning = false
        isProcessing = false
        cameraProvider?.unbindAll()
        cameraExecutor?.shutdown()
        cameraExecutor = null
        cameraProvider = null
        previewView = null
        lifecycleOwner = null
        barcodeScanner.close()
        // The closed client is replaced with a new one, because this singleton can be initialized
        // and bound again.
        barcodeScanner = BarcodeScanning.getClient(barcodeScannerOptions)
        isInitialized = false
        lastScannedCode = null
        lastScanTime = 0
    }

    override fun isAvailable(): Boolean {
        // FEATURE_CAMERA_ANY counts any camera on the device, even though binding always selects
        // the back camera.
        return context.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY)
    }

    /**
     * Turns an ML Kit format constant into the name stored in ScanResult. Any format not listed
     * here becomes "UNKNOWN".
     */
    private fun getBarcodeFormat(format: Int): String {
        return when (format) {
            Barcode.FORMAT_QR_CODE -> "QR_CODE"
            Barcode.FORMAT_CODE_128 -> "CODE_128"
            Barcode.FORMAT_CODE_39 -> "CODE_39"
            Barcode.FORMAT_DATA_MATRIX -> "DATA_MATRIX"
            Barcode.FORMAT_EAN_8 -> "EAN_8"
            Barcode.FORMAT_EAN_13 -> "EAN_13"
            Barcode.FORMAT_UPC_A -> "UPC_A"
            Barcode.FORMAT_UPC_E -> "UPC_E"
            Barcode.FORMAT_PDF417 -> "PDF417"
            else -> "UNKNOWN"
        }
    }
}
