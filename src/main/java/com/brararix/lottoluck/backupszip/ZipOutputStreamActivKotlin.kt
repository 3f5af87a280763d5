package com.brararix.lottoluck.backupszip

/**
 * Zips the local backup. The backup screen only creates it so far; nothing is written through it
 * yet.
 */
class ZipOutputStreamActivKotlin
