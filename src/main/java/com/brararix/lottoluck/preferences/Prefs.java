/*
 * Each getter reads one key with a fixed default, and each setter writes that key through one of
 * three private helpers that open an editor and apply it. These defaults mean a fresh install
 * reads no purchase, the full trial, counters of 1, spinner positions of 0 and empty pools. Some
 * keys are only written here, like consent_status, and some only read, like the two night mode
 * flags.
 */
package com.brararix.lottoluck.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's settings and counters, kept in the default SharedPreferences. Written in Java because
 * callers use both the property form (prefs.isPurchased) and the getter form (getDemoAppCount()).
 */
public class Prefs {

    /** The free trial starts with this many coins. */
    private static final int TRIAL_COINS = 10;

    private final SharedPreferences preferences;

    public Prefs(Context context) {
        // All instances share the app's default preferences file, so a Prefs made in one screen
        // sees what another wrote.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    private void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** True when the subscription or the one-time product has been bought. */
    public boolean isPurchased() {
        return preferences.getBoolean("purchased", false);
    }

    public void setPurchased(boolean purchased) {
        putBoolean("purchased", purchased);
    }

    public boolean getSubscriptionPurchase() {
        return preferences.getBoolean("subscription_purchase", false);
    }

    public void setSubscriptionPurchase(boolean purchased) {
        putBoolean("subscription_purchase", purchased);
    }

    public boolean getOneTimePurchase() {
        return preferences.getBoolean("onetime_purchase", false);
    }

    public void setOneTimePurchase(boolean purchased) {
        putBoolean("onetime_purchase", purchased);
    }

    /** The trial's remaining coins. */
    public int getDemoAppCount() {
        // Before any set the trial reads TRIAL_COINS; spending one coin makes it 9.
        return preferences.getInt("demo_app_count", TRIAL_COINS);
    }

    public void setDemoAppCount(int count) {
        putInt("demo_app_count", count);
    }

    public int getInterstitCount() {
        // Both interstit counters start at 1, not 0.
        return preferences.getInt("interstit_count", 1);
    }

    public void setInterstitCount(int count) {
        putInt("interstit_count", count);
    }

    public int getInterstitCountHistory() {
        return preferences.getInt("interstit_count_history", 1);
    }

    public void setInterstitCountHistory(int count) {
        putInt("interstit_count_history", count);
    }

    /**
     * Spinner positions start at 0, the first row.
     */
    public int getSpinnerPosSystem() {
        return preferences.getInt("spinner_pos_system", 0);
    }

    public void setSpinnerPosSystem(int position) {
        putInt("spinner_pos_system", position);
    }

    public int getSpinnerPos() {
        return preferences.getInt("spinner_pos", 0);
    }

    public void setSpinnerPos(int position) {
        putInt("spinner_pos", position);
    }

    public int getSpinnerPosExtra() {
        return preferences.getInt("spinner_pos_extra", 0);
    }

    public void setSpinnerPosExtra(int position) {
        putInt("spinner_pos_extra", position);
    }

    public String getPoolNumbers() {
        // Pools read as an empty string when nothing was stored.
        return preferences.getString("pool_numbers", "");
    }

    public void setPoolNumbers(String pool) {
        putString("pool_numbers", pool);
    }

    public String getPoolNumbersExtra() {
        return preferences.getString("pool_numbers_extra", "");
    }

    public void setPoolNumbersExtra(String pool) {
        putString("pool_numbers_extra", pool);
    }

    /** The advertising id that GetAdInfo read; all zeros when the user limits ad tracking. */
    public String getAdIdValue() {
        return preferences.getString("ad_id_value", "");
    }

    public void setAdIdValue(String adId) {
        putString("ad_id_value", adId);
    }

    /**
     * This class has no getter for this key.
     */
    public void setConsentStatus(int status) {
        putInt("consent_status", status);
    }

    public boolean getNightDayMode() {
        return preferences.getBoolean("night_day_mode", false);
    }

    public boolean getAutomaticDarkMode() {
        return preferences.getBoolean("automatic_dark_mode", false);
    }
}
