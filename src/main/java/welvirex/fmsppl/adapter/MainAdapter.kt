/*
 * Lists MainActData entries as tiles with an image and a name, and opens ActionsActivity for the
 * tapped one. On each bind, if Utils reports the tile image is stored locally, it is read from
 * storage. Otherwise it is downloaded with a Volley ImageRequest, shown, and saved under the same
 * img name so that later binds find it on disk. A tap forwards the entry's data, name and extra as
 * the data, title and type extras.
 */
package welvirex.fmsppl.adapter

import welvirex.fmsppl.R
import welvirex.fmsppl.model.MainActData
import welvirex.fmsppl.ui.ActionsActivity
import welvirex.fmsppl.utils.Utils
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.toolbox.ImageRequest

class MainAdapter(private val types: List<MainActData>) : RecyclerView.Adapter<MainAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.item_img)
        val textView: TextView = itemView.findViewById(R.id.item_txt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView: View = inflater.inflate(R.layout.main_act_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        val context = holder.itemView.context
        val utils = Utils(context)
        // name must not be null here, because a null name throws at the !! during binding.
        holder.textView.text = utils.getMainDisplayName(types[position].name!!)

        if (utils.isFileAvailable(types[position].img))
        {
            val bitmap = utils.getBitmapFromStorage(types[position].img)
            if (bitmap != null){
                holder.imageView.setImageBitmap(bitmap)
            }
        }
        else
        {
            // The img value is appended after the server setting's "1" to form the download id.
            val url = "${utils.getServer()}${types[position].img}"
            // A width and height of 0 tell Volley to keep the full decoded size, with no scaling
            // down.
            val request = ImageRequest(url , Response.Listener {
                // A holder reused for another row by now keeps that row's picture.
                if (holder.adapterPosition == position) holder.imageView.setImageBitmap(it)
                // The image is saved even if the holder has moved on, so the next bind of this row
                // reads it from storage.
                utils.saveImage(it, types[position].img)
            }, 0, 0,
                    ImageView.ScaleType.CENTER_CROP,
                    Bitmap.Config.ARGB_8888, Response.ErrorListener {
                // If the download fails, the stored copy is tried instead, and it is shown only
                // when the holder still belongs to this row.
                val bitmap = utils.getBitmapFromStorage(types[position].img)
                if (bitmap != null && holder.adapterPosition == position){
                    holder.imageView.setImageBitmap(bitmap)
                }
            })
            // Every bind that needs a download uses the app's one request queue.
            val queue = Utils.requestQueue(context)
            queue.add(request)
        }

        holder.itemView.setOnClickListener {
            val intent = Intent(context, ActionsActivity::class.java)
            intent.putExtra("data", types[position].data)
            intent.putExtra("title", types[position].name)
            intent.putExtra("type", types[position].extra)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return types.size
    }
}
