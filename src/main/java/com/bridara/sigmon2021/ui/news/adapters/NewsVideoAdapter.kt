/*
 * Lists News as video rows, each with a thumbnail, the title and a metadata line. ListAdapter
 * diffs each submitted list with DIFF_CALLBACK. onCreateViewHolder inflates items_news_video for
 * every row, and onBindViewHolder fills a VideoViewHolder and routes taps to onItemClick.
 */
package com.bridara.sigmon2021.ui.news.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.models.News

class NewsVideoAdapter(private val onItemClick: (News) -> Unit) :
    ListAdapter<News, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The override returns the narrower VideoViewHolder type, which Kotlin allows. Because every
     * holder comes from here, the is-check in onBindViewHolder passes for each row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.items_news_video, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val news = getItem(position)

        if (holder is VideoViewHolder) {
            val BASE_URL = System.getProperty("sigmon.api.url") ?: "https://api.mediahub.example/"
            // The thumbnail URL joins the API base and news_image with exactly one slash between
            // them.
            val imageUrl = "${BASE_URL.trimEnd('/')}/${news.news_image.trimStart('/')}"

            Glide.with(holder.itemView.context)
                .load(imageUrl)
                .placeholder(R.drawable.news_placeholder)
                .error(R.drawable.news_error)
                .into(holder.thumbnail)

            // The title here uses the raw news_judul field rather than get_title as the other
            // adapters do.
            holder.videoTitle.text = news.news_judul
            // Author, the news_look_up count followed by " Views", a middle dot and get_time are
            // concatenated in that order. For example, author "A", count 12 and time "2h" give
            // "A12 Views · 2h".
            holder.videoMetadata.text = "${news.news_author}" +
                    "${news.news_look_up} Views · ${news.get_time}"

            holder.itemView.setOnClickListener { onItemClick(news) }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<News>() {
            // Rows match on news_judul and are rebound only when the News values differ.
            override fun areItemsTheSame(oldItem: News, newItem: News): Boolean =
                oldItem.news_judul == newItem.news_judul

            override fun areContentsTheSame(oldItem: News, newItem: News): Boolean =
                oldItem == newItem
        }
    }

    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.videoThumbnail)
        val videoTitle: TextView = itemView.findViewById(R.id.videoTitle)
        val videoMetadata: TextView = itemView.findViewById(R.id.videoMetadata)
    }
}
