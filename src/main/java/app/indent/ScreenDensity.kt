package app.indent

/** The screen density for dp to px, read once from the display metrics (1 = mdpi until then). */
internal object ScreenDensity {
    var initialized = false
    var density = 1f
}
