// The MVP models' base class: an IModel with nothing of its own to release.
package com.callenia.baselibrary.base

open class BaseModel : IModel {
    override fun onDestroy() {}
}
