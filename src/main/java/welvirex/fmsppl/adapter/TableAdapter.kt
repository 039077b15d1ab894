/*
 * Lists people by their short name and opens PersonDetailsActivity when one is tapped. The short
 * name is parsed as HTML, so any markup in it is rendered rather than shown as text. A tap sends
 * the full list and the tapped index, together with title and actionSelected. That lets the
 * details screen start at the tapped person and still reach every other entry.
 */
package welvirex.fmsppl.adapter

import welvirex.fmsppl.R
import welvirex.fmsppl.model.PersonModel
import welvirex.fmsppl.ui.PersonDetailsActivity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TableAdapter(val context: Context,
                   private val mList: ArrayList<PersonModel>,
                   private val title:String,
                   private val actionSelected:String) : RecyclerView.Adapter<TableAdapter.PersonViewHolder>()
{
    // create new views
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): PersonViewHolder
    {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.table_list_item, parent, false)
        return PersonViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: PersonViewHolder, position: Int)
    {
        holder.name.text = Html.fromHtml(mList[position].shortName)
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context, PersonDetailsActivity::class.java)
            intent.putExtra("data", mList)
            // position is the index at bind time, and it indexes the same mList that is sent in
            // the data extra.
            intent.putExtra("position", position)
            intent.putExtra("title", title)
            intent.putExtra("action_selected", actionSelected)
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int
    {
        return mList.size
    }

    // Holds the text view of a list item
    inner class PersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val name: TextView = itemView.findViewById(R.id.id_ppathCategory)
    }
}
