/*
 * Holds compile-time constants for diary notes, photos, zip, PDF and audio storage; directory
 * names end with a slash, tag and file names do not.
 */
package com.brararix.lottoluck.configs

/**
 * Object that holds all main filenames and directories
 */
object FileDirectories {
    //filenames
    const val MAINTAG = "MioWuff"
    const val DIARY_TAG = "MioWuff"
    const val DIARY_NOTES_FILENAME = "MioWuffPictures"
    const val DIARY_FOTO_DIRECTORY = "MioWuffPictures"
    const val DIARY_DIRECTORY = "MioWuff/"
    const val DIARY_ZIPDIR = "MioWuffZipDir/"
    const val DIARY_PDFWORKING = "MioWuffPDF/"
    const val AUDIO_PATH_NEW ="MioWuffAudioFiles/"
}
