/*
 * One page of AccountWalterItemData records together with its paging counters.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class AccountDetailWalterData(
    val current: Int,
    val pages: Int,
    val size: Int,
    val total: Int,
    val records: List<AccountWalterItemData>
)
