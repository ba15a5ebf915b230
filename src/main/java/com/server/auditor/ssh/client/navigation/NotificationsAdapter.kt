/*
 * Fills each row's title, body and date from a NotificationItem. items is a public list that the
 * caller fills before notifying. The date is shown as the string it already holds.
 */
package com.server.auditor.ssh.client.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import kotlinx.android.synthetic.main.notification_item_layout.view.*

/** Lists the notifications with their title, body and date. */
class NotificationsAdapter : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    val items: MutableList<NotificationItem> = ArrayList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.notification_item_layout, parent, false)
    )

    // Rows are recycled, so each bind writes all three fields to overwrite the previous item's
    // text.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.notification_title.text = item.title
        holder.itemView.notification_body.text = item.body
        holder.itemView.notification_date.text = item.createdAt
    }

    override fun getItemCount() = items.size
}
