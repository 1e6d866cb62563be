/*
 * Turns rating options into at most three typed choices and remembers the user's pick. map types
 * each item by a title keyword or a value alias and keeps the first item of each type. Types left
 * unused then go, in enum order, to items that matched nothing.
 */
package zyxd.fish.live.function.video.end_dialog

import java.util.Locale

internal class CallEndEvaluationState {
    var selectedValue: String? = null
        private set

    fun map(items: List<CallEndEvaluationInfo>?): List<MappedCallEndEvaluation> {
        if (items.isNullOrEmpty()) return emptyList()
        // take runs before filter, so a blank value among the first three shrinks the list instead
        // of pulling in a fourth item.
        val validItems = items.take(MAX_EVALUATION_COUNT).filter { it.value.isNotBlank() }
        if (validItems.isEmpty()) return emptyList()

        val consumed = mutableSetOf<CallEndEvaluationType>()
        val resolvedTypes = arrayOfNulls<CallEndEvaluationType>(validItems.size)

        validItems.forEachIndexed { index, item ->
            val type = resolveType(item)
            // add returns false for a repeated type, so the later item stays null here.
            if (type != null && consumed.add(type)) {
                resolvedTypes[index] = type
            }
        }

        val fallbackTypes = CallEndEvaluationType.values().filterNot { it in consumed }.iterator()
        validItems.forEachIndexed { index, item ->
            if (resolvedTypes[index] == null && resolveType(item) == null && fallbackTypes.hasNext()) {
                resolvedTypes[index] = fallbackTypes.next()
            }
        }

        return validItems.mapIndexedNotNull { index, item ->
            resolvedTypes[index]?.let { type ->
                MappedCallEndEvaluation(
                    title = item.title,
                    value = item.value,
                    type = type,
                )
            }
        }
    }

    fun select(value: String): Boolean {
        // Returning false means nothing changed: the input was blank or repeated the current pick.
        if (value.isBlank() || value == selectedValue) return false
        selectedValue = value
        return true
    }

    private fun resolveType(item: CallEndEvaluationInfo): CallEndEvaluationType? {
        val title = item.title.trim()
        val value = item.value.trim().lowercase(Locale.ROOT)
        return when {
            // An item that matches several rules takes the first one, so GREAT wins over OK and OK
            // wins over DISSATISFIED.
            title.contains("太赞") || value in GREAT_ALIASES -> CallEndEvaluationType.GREAT
            title.contains("不错") || value in OK_ALIASES -> CallEndEvaluationType.OK
            title.contains("不满意") || value in BAD_ALIASES -> CallEndEvaluationType.DISSATISFIED
            else -> null
        }
    }

    private companion object {
        const val MAX_EVALUATION_COUNT = 3

        val GREAT_ALIASES = setOf("great", "praise", "good")
        val OK_ALIASES = setOf("ok", "normal")
        val BAD_ALIASES = setOf("bad", "dissatisfied")
    }
}
