/*
 * Lets DiffUtil match rows by event id, then redraw a matched row only when the two events are
 * unequal.
 */
package com.zenderel.scanner.presentation.main

import androidx.recyclerview.widget.DiffUtil
import com.zenderel.scanner.data.models.Event

class EventDiffCallback : DiffUtil.ItemCallback<Event>() {
    override fun areItemsTheSame(oldItem: Event, newItem: Event): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Event, newItem: Event): Boolean = oldItem == newItem
}
