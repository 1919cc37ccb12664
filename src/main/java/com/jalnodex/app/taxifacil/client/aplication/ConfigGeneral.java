/*
 * Wraps the build-flavor flags in BuildConfig as static accessors, so callers read options such as
 * destination entry, cost display, driver rating and passenger registration checks without
 * touching BuildConfig directly. Each boolean accessor returns its matching constant, so results
 * are fixed for a given build.
 */
package com.jalnodex.app.taxifacil.client.aplication;

import com.jalnodex.app.taxifacil.client.BuildConfig;

import java.util.ArrayList;
import java.util.List;

public class ConfigGeneral {
    private static final int ID_CLIENT_FACIL = 1;
    private static final int ID_CLIENT_TACNA = 2;

    /**
     * Builds a new list on every call holding only GROUP_ID (3 in the shown build), so a caller
     * that modifies it does not affect later calls.
     */
    public static List<Integer> getGroupsIdClient() {
        List<Integer> grupsIds = new ArrayList<Integer>();
        grupsIds.add(BuildConfig.GROUP_ID);
        return grupsIds;
    }

    public static boolean isWhitDestinity() {
        return BuildConfig.WHIT_DESTINY;
    }

    public static boolean showCost() {
        return BuildConfig.SHOW_COST;
    }

    public static boolean raiceWhitTest() {
        return BuildConfig.RACE_WHIT_TEST;
    }

    public static boolean showCalificationDriver() {
        return BuildConfig.SHOW_CALIFICATION_DRIVER;
    }

    /* Register */

    public static boolean registerPassengerWhitEmailConfirmatio() {
        return BuildConfig.REGISTER_PASSENGER_WHIT_EMAIL_CONFIRMATION;
    }

    public static boolean registerWhitDniConfirmation() {
        return BuildConfig.REGISTERE_WHIT_DNI_CONFIRMATION;
    }

    public static boolean registerWhitDateBird() {
        return BuildConfig.REGISTERE_WHIT_DATE_BIRD;
    }

    public static boolean registerWhitNumberAlert() {
        return BuildConfig.REGISTERE_WHIT_NUMBER_ALERT;
    }

    public static boolean selectFirstDriver() {
        return BuildConfig.SELECT_FIRST_DRIVER;
    }
}
