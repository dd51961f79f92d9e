/*
 * Shows a list of News as a feed whose first row is a large headline and whose other rows are grid
 * cards. Lists arrive through ListAdapter, which diffs them with DIFF_CALLBACK. getItemViewType
 * picks the row kind by position, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then loads the image with Glide and fills the text. A tap on either kind passes
 * the bound News to onItemClick.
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

class NewsAdapter(private val onItemClick: (News) -> Unit) :
    ListAdapter<News, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private var VIEW_TYPE_HEADLINE = 0
    private val VIEW_TYPE_ITEM = 1

    /**
     * Only position 0 is a headline, so after a new list is submitted, whichever item lands first
     * is shown in the headline layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADLINE else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADLINE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.items_news_headline, parent, false)
            HeadlineViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news_grid, parent, false)
            NewsViewHolder(view)
        }
    }

    /**
     * Binding branches on the holder's runtime class, not on viewType. Both kinds build the image
     * URL the same way, showing the placeholder while loading and the error drawable if loading
     * fails.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val news = getItem(position)
        // Trailing slashes on the base and leading slashes on news_image are removed, so exactly
        // one slash joins them.
        val BASE_URL = System.getProperty("sigmon.api.url") ?: "https://api.mediahub.example/"
        val imageUrl = "${BASE_URL.trimEnd('/')}/${news.news_image.trimStart('/')}"
        if (holder is HeadlineViewHolder) {
            Glide.with(holder.itemView.context)
                .load(imageUrl)
                .placeholder(R.drawable.news_placeholder)
                .error(R.drawable.news_error)
                .into(holder.headlineImage)

            holder.headlineTitle.text = news.get_title
            holder.headlineSubtitle.text = news.get_excerpt
            // The listener is set on every bind so that a recycled view does not keep the click
            // target of the item it showed before.
            holder.itemView.setOnClickListener { onItemClick(news) }

        } else if (holder is NewsViewHolder) {

            Glide.with(holder.itemView.context)
                .load(imageUrl)
                .placeholder(R.drawable.news_placeholder)
                .error(R.drawable.news_error)
                .into(holder.newsImage)

            holder.newsTitle.text = news.get_title
            holder.newsDate.text = news.get_date
            holder.itemView.setOnClickListener { onItemClick(news) }
        }
    }

    companion object {
        /**
         * Two News count as the same row when news_judul matches, so entries sharing a title are
         * treated as one item when moves are computed. A matched row is rebound only when News
         * equality reports a change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<News>() {
            override fun areItemsTheSame(oldItem: News, newItem: News): Boolean =
                oldItem.news_judul == newItem.news_judul

            override fun areContentsTheSame(oldItem: News, newItem: News): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Looks up the headline layout's views once per inflated view, so repeated binds do not call
     * findViewById again.
     */
    class HeadlineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headlineImage: ImageView = itemView.findViewById(R.id.headlineImage)
        val headlineTitle: TextView = itemView.findViewById(R.id.headlineTitle)
        val headlineSubtitle: TextView = itemView.findViewById(R.id.headlineSubtitle)
    }

    /**
     * Caches the grid card's image, title and date views for reuse across binds.
     */
    class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val newsImage: ImageView = itemView.findViewById(R.id.newsImage)
        val newsTitle: TextView = itemView.findViewById(R.id.newsTitle)
        val newsDate: TextView = itemView.findViewById(R.id.newsDate)
    }
}
