package com.ixsavel.radio.data;

import java.util.Map;

/**
 * Subclass keeps Map<String, String> as its generic type for getJson.
 */
class ParamMapType extends com.google.gson.reflect.TypeToken<Map<String, String>> {

}
