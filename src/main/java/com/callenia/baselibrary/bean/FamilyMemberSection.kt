/*
 * Wraps either a header string or a FamilyMemberItem as one row for the adapter's SectionEntity
 * grouping.
 */
package com.callenia.baselibrary.bean

import com.chad.library.adapter.base.entity.SectionEntity

data class FamilyMemberSection(
    override val isHeader: Boolean,
    val header: String,
    val member: FamilyMemberItem? = null
) : SectionEntity {
    /**
     * Header rows carry no member.
     */
    constructor(header:String) : this(
        isHeader = true,
        header = header,
        member = null
    )

    /**
     * Member rows get an empty header, so isHeader, not header, tells the row kind.
     */
    constructor(member: FamilyMemberItem) : this(
        isHeader = false,
        header = "",
        member = member
    )
}
