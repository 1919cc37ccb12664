/*
 * Holds the database name and the schema version as compile-time constants.
 */
package com.jalnodex.app.taxifacil.client.peristence.config;

public class DatabaseConfig {

    public static final String NAME = "goapp_client";

    public static final int VERSION = 2;
}
