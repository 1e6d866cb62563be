/*
 * Subclassing TypeToken keeps List<QuickAccostUserResult> visible to Gson at runtime despite
 * erasure.
 */
package com.callenia.baselibrary.bean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QuickAccostUserResultlistaTypeToken extends TypeToken<List<QuickAccostUserResult>> {}
