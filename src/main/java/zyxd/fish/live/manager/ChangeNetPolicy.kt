/*
 * Stateless checks over domain-check results and address lists: one asks whether the current
 * domain was judged useful, the other whether any resolved address is on an allowed list.
 */
package zyxd.fish.live.manager

internal object ChangeNetPolicy {
    fun isCurrentDomainUseful(
        currentFormalDomain: String,
        checkedDomains: List<CheckedDomain>
    ): Boolean {
        // Only the first entry matching the domain decides
        val domain = checkedDomains.firstOrNull { it.formalDomain == currentFormalDomain }
        return domain != null && domain.isUseful
    }

    fun hasLegalAddress(
        resolvedAddresses: Collection<String>,
        legalAddresses: Collection<String>
    ): Boolean {
        if (resolvedAddresses.isEmpty() || legalAddresses.isEmpty()) {
            return false
        }
        val legalSet = legalAddresses.asSequence()
            .map(String::trim)
            .filter(String::isNotEmpty)
            .toSet()
        return resolvedAddresses.any { address ->
            address.trim() in legalSet
        }
    }
}
