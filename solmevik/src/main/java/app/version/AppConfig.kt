package app.version

class AppConfig {
    companion object {
        /**
         * Global mutable flags; only defaultEnabled starts true.
         */
        var releaseEnabled = false
        var debugEnabled = false
        var testEnabled = false
        var defaultEnabled = true
    }
}
