/*
 * The loading, error and count state that the assignments screen shows.
 */
package com.zenderel.scanner.presentation.assignments

data class AssignmentsUiState(
    val assignmentCount: Int = 0,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
