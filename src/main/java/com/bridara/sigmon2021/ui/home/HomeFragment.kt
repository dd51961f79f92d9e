/*
 * Inflates the home screen layout through view binding and shows the text published by
 * HomeViewModel in its text view. The binding is created in onCreateView and cleared in
 * onDestroyView, and the observer is tied to the view's lifecycle, so both go away with the view.
 */
package com.bridara.sigmon2021.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bridara.sigmon2021.databinding.FragmentHomeBinding

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val homeViewModel =
                ViewModelProvider(this).get(HomeViewModel::class.java)

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.textHome
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so this
        // callback never writes into a view whose binding was already cleared.
        homeViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point the binding getter throws, so nothing may touch binding until the next
        // onCreateView.
        _binding = null
    }
}
