/*
 * Subclassing TypeToken keeps List<DynamicInfo> visible to Gson at runtime despite erasure.
 */
package com.callenia.baselibrary.bean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PersonaRespondqTypeToken extends TypeToken<List<DynamicInfo>> {
}
