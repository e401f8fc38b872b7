/*
 * Tells DiffUtil that assignments with equal ids are the same row, to be rebound only when any
 * data-class field differs.
 */
package com.zenderel.scanner.presentation.assignments

import androidx.recyclerview.widget.DiffUtil
import com.zenderel.scanner.data.models.Assignment

class AssignmentDiffCallback : DiffUtil.ItemCallback<Assignment>() {
    override fun areItemsTheSame(oldItem: Assignment, newItem: Assignment): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Assignment, newItem: Assignment): Boolean = oldItem == newItem
}
