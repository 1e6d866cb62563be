/*
 * Runs a guarded, at-most-once SDK initialization against a shared GDTInitState. It fetches the
 * config, claims the state, calls initializeSdk, then marks success and reports app start. Every
 * caller callback is wrapped so that its exceptions never escape run. Only an initialization
 * failure can lead to another attempt.
 */
package zyxd.fish.live.manager

class GDTInitOrchestrator(private val state: GDTInitState) {

    fun <T : Any> run(
        configProvider: () -> T?,
        onInitAttempt: (T) -> Unit,
        initializeSdk: (T) -> Unit,
        onInitSuccess: () -> Unit,
        reportStartApp: () -> Unit,
        onInitFailure: (Exception) -> Unit,
        onReportFailure: (Exception) -> Unit
    ) {
        // A failed attempt loops at most once more, and only when markFailure reports that another
        // caller asked to initialize while it ran.
        var retriesLeft = 1

        while (true) {
            // A null config ends the run without touching the state; a retry fetches the config
            // again.
            val config = configProvider() ?: return
            // Returns false when another run is already initializing or initialization has
            // finished.
            val shouldInitialize = state.tryBegin(true)
            if (!shouldInitialize) return

            try {
                onInitAttempt(config)
            } catch (e: Exception) {
                // Attempt callback failures are ignored.
            }

            try {
                initializeSdk(config)
            } catch (error: Exception) {
                val retry = state.markFailure()
                try {
                    onInitFailure(error)
                } catch (e: Exception) {
                    // Failure callback errors are ignored.
                }
                if (retry && retriesLeft > 0) {
                    retriesLeft--
                    continue
                }
                return
            }

            // The state is marked before the success callback runs, so a throwing callback cannot
            // leave it stuck in INITIALIZING.
            state.markSuccess()
            try {
                onInitSuccess()
            } catch (e: Exception) {
                // Success callback failures do not undo the initialization.
            }

            try {
                // A reporting failure does not change the INITIALIZED state.
                reportStartApp()
            } catch (error: Exception) {
                try {
                    onReportFailure(error)
                } catch (e: Exception) {
                    // Reporting failures stay non-fatal.
                }
            }
            return
        }
    }
}
