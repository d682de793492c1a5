/*
 * Holds app-wide config in static fields, which start at the defaults here and are overwritten by
 * the remote fetch.
 */
package com.solneria.pasticuan.config;

public class Settings {
    public static String BASEURL = "https://json-host.example/app-config.json";
    public static String inter_ad = "", banner_ad ="", app_open="",native_ad="", database="";
    public static int interval_inter = 3;
    public static boolean on_off_ap, on_of_s, mode_tes;
}
