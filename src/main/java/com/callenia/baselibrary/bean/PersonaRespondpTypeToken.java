/*
 * Subclassing TypeToken keeps List<String> visible to Gson at runtime despite erasure.
 */
package com.callenia.baselibrary.bean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PersonaRespondpTypeToken extends TypeToken<List<String>> {
}
