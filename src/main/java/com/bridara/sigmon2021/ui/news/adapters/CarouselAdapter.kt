/*
 * Binds a fixed list of relative image paths to image-only rows. onCreateViewHolder inflates
 * news_carousel_item, onBindViewHolder loads each path through Glide, and getItemCount reports the
 * list size. No diffing is done because the list is set once at construction.
 */
package com.bridara.sigmon2021.ui.news.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bridara.sigmon2021.R

class CarouselAdapter(private val images: List<String>) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    inner class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.news_carousel_item, parent, false)
        return CarouselViewHolder(view)
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        // The base URL comes from the sigmon.api.url system property, with a built-in default.
        // Trimming both sides leaves exactly one slash at the join, so base "host/" and path
        // "/a.jpg" give "host/a.jpg".
        val BASE_URL = System.getProperty("sigmon.api.url") ?: "https://api.mediahub.example/"
        val imageUrl = "${BASE_URL.trimEnd('/')}/${images[position].trimStart('/')}"

        Glide.with(holder.itemView.context)
            .load(imageUrl)
            .placeholder(R.drawable.news_placeholder)
            .error(R.drawable.news_error)
            .into(holder.image)
    }

    override fun getItemCount(): Int = images.size
}
