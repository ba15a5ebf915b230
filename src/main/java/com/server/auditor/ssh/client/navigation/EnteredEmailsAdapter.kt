/*
 * Binds each EnteredEmail's text into a row. items is filled from outside, and a remove click
 * passes the row's position to onRemove, which decides what to drop.
 */
package com.server.auditor.ssh.client.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import kotlinx.android.synthetic.main.entered_email_item_layout.view.*

/** Lists the entered member emails; a row's remove control hands its position to onRemove. */
class EnteredEmailsAdapter(private val onRemove: (Int) -> Unit) :
    RecyclerView.Adapter<EnteredEmailsAdapter.ViewHolder>() {

    val items: MutableList<EnteredEmail> = ArrayList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.entered_email_item_layout, parent, false)
        )
        // The listener is set once per holder, not on every bind. It reads adapterPosition at
        // click time, so the index matches the row even after rows above it were removed.
        holder.itemView.remove_email_button.setOnClickListener { onRemove(holder.adapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.entered_email.text = items[position].email
    }

    override fun getItemCount() = items.size
}
