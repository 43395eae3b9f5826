/*
 * Constant mod id, name and version strings; the private constructor blocks instances.
 */
package com.example.shareddamage;

public class Tags {
    public static final String MOD_ID = "shareddamage";
    public static final String MOD_NAME = "Shared Damage";
    public static final String VERSION = "1.2.1";

    private Tags() {}
}
