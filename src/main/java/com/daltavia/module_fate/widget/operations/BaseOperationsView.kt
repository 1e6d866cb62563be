/*
 * Common base holding the OperationsLayout that subclasses insert their widgets into.
 */
package com.daltavia.module_fate.widget.operations

abstract class BaseOperationsView(protected val viewGroup: OperationsLayout)
