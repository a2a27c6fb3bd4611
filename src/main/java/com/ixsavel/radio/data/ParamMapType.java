package com.ixsavel.radio.data;

import java.util.Map;

/**
 * Subclass keeps Map<String, String> as its generic type for getJson.
 */
class ParamMapType extends com.google.gson.b.a_2<Map<String, String>> {

}
