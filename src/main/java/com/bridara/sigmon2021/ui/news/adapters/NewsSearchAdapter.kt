/*
 * Lists News search results in a single row layout built with view binding. ListAdapter diffs each
 * submitted list with DIFF_CALLBACK. Every bound row gets a Glide-loaded image, the title and date
 * text, and a click listener that passes the item to onItemClick. There is only one view type, so
 * onCreateViewHolder ignores viewType.
 */
package com.bridara.sigmon2021.ui.news.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ItemNewsSearchArticleBinding
import com.bridara.sigmon2021.models.News

class NewsSearchAdapter(private val onItemClick: (News) -> Unit) :
    ListAdapter<News, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNewsSearchArticleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NewsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val news = getItem(position)
        if (holder is NewsViewHolder) {
            val BASE_URL = System.getProperty("sigmon.api.url") ?: "https://api.mediahub.example/"
            // Trimming the base's trailing slashes and the path's leading ones leaves one slash at
            // the join, so base "host/" and news_image "/img/a.jpg" give "host/img/a.jpg".
            val imageUrl = "${BASE_URL.trimEnd('/')}/${news.news_image.trimStart('/')}"

            Glide.with(holder.itemView.context)
                .load(imageUrl)
                .placeholder(R.drawable.news_placeholder)
                .error(R.drawable.news_error)
                .into(holder.newsImage)

            holder.newsTitle.text = news.get_title
            holder.newsDate.text = news.get_date

            // Rebinding the listener each time keeps a recycled row pointing at its current News.
            holder.itemView.setOnClickListener { onItemClick(news) }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<News>() {
            // Identity is news_judul, so results sharing a title are matched as one item. Content
            // equality then decides whether a matched row rebinds.
            override fun areItemsTheSame(oldItem: News, newItem: News): Boolean =
                oldItem.news_judul == newItem.news_judul

            override fun areContentsTheSame(oldItem: News, newItem: News): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Exposes the binding's views under feed-style names, so the date text is written into the
     * binding's headlineSubtitle view.
     */
    class NewsViewHolder(val binding: ItemNewsSearchArticleBinding) : RecyclerView.ViewHolder(binding.root) {
        val newsImage: ImageView = binding.headlineImage
        val newsTitle: TextView = binding.headlineTitle
        val newsDate: TextView = binding.headlineSubtitle
    }
}
