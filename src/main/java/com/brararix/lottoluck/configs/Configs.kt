package com.brararix.lottoluck.configs

/**
 * Object for holding configuration vars
 */
object Configs {
        /**
         * Process-wide flags held in memory only; they are not persisted and start at these values
         * on every launch.
         */
        var readyForAds = false
        var showPersonalizedAds = false
        var checkinet = true
}
