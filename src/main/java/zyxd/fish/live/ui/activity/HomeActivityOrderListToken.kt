/*
 * Gson TypeToken that captures List<Order>, so a JSON array can be deserialized into a list of
 * orders.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.Order
import com.google.gson.reflect.TypeToken

class HomeActivityOrderListToken : TypeToken<List<Order>>()
