/*
 * Subclassing TypeToken keeps List<QuickAccostUserbean> visible to Gson at runtime despite
 * erasure.
 */
package com.callenia.baselibrary.bean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QuickAccostUserResultcTypeToken extends TypeToken<List<QuickAccostUserbean>> {}
