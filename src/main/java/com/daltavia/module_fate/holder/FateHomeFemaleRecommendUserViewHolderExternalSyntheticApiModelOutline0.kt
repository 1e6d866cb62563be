/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.daltavia.module_fate.holder

abstract class `FateHomeFemaleRecommendUserViewHolder$$ExternalSyntheticApiModelOutline0`
