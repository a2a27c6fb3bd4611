/*
 * Builds the API base url once, when the class loads, so later changes to the property or the
 * environment do not reach it.
 */
package com.ixsavel.radio.core;

/**
 * Where the radio API server is: 127.0.0.1 on the port of the radio.api.port system property or
 * the RADIO_API_PORT environment variable, 8642 when neither is set.
 */
public class Config {
    public static final String baseUrl = "http://127.0.0.1:" + port();

    private static String port() {
        // The system property wins, and the environment variable is only its default.
        String port = System.getProperty("radio.api.port", System.getenv("RADIO_API_PORT"));
        return port == null ? "8642" : port;
    }
}
