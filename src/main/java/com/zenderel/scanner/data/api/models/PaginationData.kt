/*
 * Holds paging metadata (total, page size, current page and last page) plus from and to, which may
 * be null.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

data class PaginationData(
    val total: Int,
    @SerializedName("per_page") val perPage: Int,
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("last_page") val lastPage: Int,
    val from: Int?,
    val to: Int?
)
