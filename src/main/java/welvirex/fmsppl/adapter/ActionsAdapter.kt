/*
 * Shows a list of action keys as rows with an icon and a label, and opens the matching screen when
 * a row is tapped. Each key in mList gets its label from Utils and its icon from
 * getImageToDisplay, while the click listener picks the activity to start. The title, pathURL and
 * type given to the constructor go unchanged as extras to every screen it opens, along with the
 * tapped key under action_selected.
 */
package welvirex.fmsppl.adapter

import welvirex.fmsppl.R
import welvirex.fmsppl.ui.QuizActivity
import welvirex.fmsppl.ui.TableActivity
import welvirex.fmsppl.utils.Utils
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The one context both loads icons and builds intents. mList holds keys such as "table" or
 * "four_names", and its order is the row order.
 */
class ActionsAdapter (private val context: Context,
                      private val mList: Array<String>,
                      private val title:String,
                      private val pathURL:String,
                      private val type: String) : RecyclerView.Adapter<ActionsAdapter.ActionsViewHolder>() {

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ActionsViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.actions_item, parent, false)
        return ActionsViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ActionsViewHolder, position: Int)
    {
        val p: String = mList[position]
        // A new Utils is built on every bind to turn the key into its label.
        holder.name.text = Utils(context).getActionDisplayText(p)
        holder.image.setImageDrawable(getImageToDisplay(p))

        // The listener captures this bind's key p, so a recycled holder gets a fresh listener tied
        // to its new row.
        holder.itemView.setOnClickListener {

            // flashcards and table both open TableActivity, and one_minute_names and four_names
            // both open QuizActivity. Any other key reaches the empty branch, so tapping it does
            // nothing.
            when (p) {
                "flashcards","table" -> {
                    val intent = Intent(context, TableActivity::class.java)
                    intent.putExtra("data", pathURL)
                    intent.putExtra("title", title)
                    intent.putExtra("type", type)
                    intent.putExtra("action_selected", p)
                    holder.itemView.context.startActivity(intent)
                }
                "one_minute_names","four_names" -> {
                    val intent = Intent(context, QuizActivity::class.java)
                    intent.putExtra("data", pathURL)
                    intent.putExtra("title", title)
                    intent.putExtra("action_selected", p)
                    intent.putExtra("type", type)
                    holder.itemView.context.startActivity(intent)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Maps a key to its icon, and any key not listed falls back to ic_person. The result is
     * nullable because Context.getDrawable may return null.
     */
    private fun getImageToDisplay(p: String): Drawable?
    {
        return when (p) {
            "one_minute_names" -> {
                context.getDrawable(R.drawable.ic_timer)
            }
            "flashcards" -> {
                context.getDrawable(R.drawable.ic_flashcards)
            }
            "table" -> {
                context.getDrawable(R.drawable.ic_table)
            }
            "four_portraits" -> {
                context.getDrawable(R.drawable.ic_four_portraits)
            }
            "four_names" -> {
                context.getDrawable(R.drawable.ic_four_names)
            }
            else -> {
                context.getDrawable(R.drawable.ic_person)
            }
        }
    }

    override fun getItemCount(): Int
    {
        return mList.size
    }

    // Holds the views for adding it to image and text
    inner class ActionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val name: TextView = itemView.findViewById(R.id.name)
        val image: ImageView = itemView.findViewById(R.id.picture)
        val description: TextView = itemView.findViewById(R.id.rlRight)
    }
}
