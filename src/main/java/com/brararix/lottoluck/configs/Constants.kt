package com.brararix.lottoluck.configs

/**
 * Object that holds all constants
 */
object Constants {
    /**
     * Relative directory names ending in "/" so that a file name can be appended directly.
     */
    val DIRECTORY_DIET_DIARY = "Insulindiary/"
    val AUDIO_PATH = "ReminderAudio/"
}
