package com.ixsavel.radio.request;

/**
 * Base of the request bodies; its own instance is the request without parameters.
 */
public class BaseRequest {
}
