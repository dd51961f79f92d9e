/*
 * Resolves the fragment_news layout into a binding whose ConstraintLayout root and twenty-four
 * child views are each held in a final field, covering headers, a search field, a carousel with
 * its dots, progress and several lists. Callers use inflate, which inflates the tree and calls
 * bind, or call bind on an existing tree. Bind fetches the children one by one in the listed
 * order. It passes them positionally to the private constructor only after all lookups succeed.
 * The first missing child ends the search and raises NullPointerException with its resource name,
 * so later missing children go unreported until it is fixed.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.bridara.sigmon2021.R;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; frameLayout below holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnArticle;

  @NonNull
  public final TextView btnVideo;

  @NonNull
  public final FrameLayout carouselContainer;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final EditText edtSearch;

  /**
   * Not a separate child: bind fills it from the root itself, so frameLayout and getRoot() return
   * the same instance.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView ivCancelSearch;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ConstraintLayout layHeaderBasic;

  @NonNull
  public final ConstraintLayout layHeaderProcessSearch;

  @NonNull
  public final ConstraintLayout layHeaderSearch;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final LinearLayout laySearchNotFound;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final LinearLayout navContainer;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final RecyclerView newsSearchRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvSearchKeyword;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final RecyclerView videoSearchRecyclerView;

  @NonNull
  public final ViewPager2 viewPagerCarousel;

  /**
   * Arguments are matched by position, and several share a type (four RecyclerViews, four
   * TextViews, four ConstraintLayouts), so reordering the parameters or the call in bind still
   * compiles but would store views in the wrong fields.
   */
  private FragmentNewsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnArticle,
      @NonNull TextView btnVideo, @NonNull FrameLayout carouselContainer,
      @NonNull LinearLayout dotsLayout, @NonNull EditText edtSearch,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageView iconSearch,
      @NonNull ImageView ivCancelSearch, @NonNull ImageView ivCloseSearch,
      @NonNull ConstraintLayout layHeaderBasic,
      @NonNull ConstraintLayout layHeaderProcessSearch, @NonNull ConstraintLayout layHeaderSearch,
      @NonNull LinearLayout laySearch, @NonNull LinearLayout laySearchNotFound,
      @NonNull MaterialToolbar materialToolbar, @NonNull LinearLayout navContainer,
      @NonNull RecyclerView newsRecyclerView, @NonNull RecyclerView newsSearchRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView3, @NonNull TextView tvSearchKeyword,
      @NonNull RecyclerView videoRecyclerView, @NonNull RecyclerView videoSearchRecyclerView,
      @NonNull ViewPager2 viewPagerCarousel) {
    this.rootView = rootView;
    this.btnArticle = btnArticle;
    this.btnVideo = btnVideo;
    this.carouselContainer = carouselContainer;
    this.dotsLayout = dotsLayout;
    this.edtSearch = edtSearch;
    this.frameLayout = frameLayout;
    this.iconSearch = iconSearch;
    this.ivCancelSearch = ivCancelSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.layHeaderBasic = layHeaderBasic;
    this.layHeaderProcessSearch = layHeaderProcessSearch;
    this.layHeaderSearch = layHeaderSearch;
    this.laySearch = laySearch;
    this.laySearchNotFound = laySearchNotFound;
    this.materialToolbar = materialToolbar;
    this.navContainer = navContainer;
    this.newsRecyclerView = newsRecyclerView;
    this.newsSearchRecyclerView = newsSearchRecyclerView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.textView3 = textView3;
    this.tvSearchKeyword = tvSearchKeyword;
    this.videoRecyclerView = videoRecyclerView;
    this.videoSearchRecyclerView = videoSearchRecyclerView;
    this.viewPagerCarousel = viewPagerCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added to it below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when more than one child is missing.
      id = R.id.btnArticle;
      TextView btnArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnArticle == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      TextView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.carouselContainer;
      FrameLayout carouselContainer = ViewBindings.findChildViewById(rootView, id);
      if (carouselContainer == null) {
        break missingId;
      }

      id = R.id.dotsLayout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      // The generic lookup takes its type from this variable, so a view of another class under
      // this id throws ClassCastException here rather than leaving the block.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup and no change to id, so this step cannot leave
      // the block; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.ivCancelSearch;
      ImageView ivCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelSearch == null) {
        break missingId;
      }

      id = R.id.ivCloseSearch;
      ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.layHeaderBasic;
      // The three header ConstraintLayouts are separate children found by their own ids, distinct
      // from the root held in frameLayout.
      ConstraintLayout layHeaderBasic = ViewBindings.findChildViewById(rootView, id);
      if (layHeaderBasic == null) {
        break missingId;
      }

      id = R.id.layHeaderProcessSearch;
      ConstraintLayout layHeaderProcessSearch = ViewBindings.findChildViewById(rootView, id);
      if (layHeaderProcessSearch == null) {
        break missingId;
      }

      id = R.id.layHeaderSearch;
      ConstraintLayout layHeaderSearch = ViewBindings.findChildViewById(rootView, id);
      if (layHeaderSearch == null) {
        break missingId;
      }

      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.laySearchNotFound;
      LinearLayout laySearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (laySearchNotFound == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.navContainer;
      LinearLayout navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      id = R.id.newsRecyclerView;
      // The four RecyclerViews are told apart only by id, so each lookup must use the id matching
      // the field it fills.
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      id = R.id.newsSearchRecyclerView;
      RecyclerView newsSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvSearchKeyword;
      TextView tvSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKeyword == null) {
        break missingId;
      }

      id = R.id.videoRecyclerView;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      id = R.id.videoSearchRecyclerView;
      RecyclerView videoSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewPagerCarousel;
      // Reaching this point with a non-null result means every lookup has succeeded and
      // construction cannot fail on a missing view.
      ViewPager2 viewPagerCarousel = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCarousel == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as frameLayout, because frameLayout is
      // the root itself.
      return new FragmentNewsBinding((ConstraintLayout) rootView, btnArticle, btnVideo,
          carouselContainer, dotsLayout, edtSearch, frameLayout, iconSearch, ivCancelSearch,
          ivCloseSearch, layHeaderBasic, layHeaderProcessSearch, layHeaderSearch, laySearch,
          laySearchNotFound, materialToolbar, navContainer, newsRecyclerView, newsSearchRecyclerView,
          progressBar, scrollView, textView3, tvSearchKeyword, videoRecyclerView,
          videoSearchRecyclerView, viewPagerCarousel);
    }
    // Example: if both videoSearchRecyclerView and viewPagerCarousel are absent, the search stops
    // at the former, so id holds R.id.videoSearchRecyclerView and only that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
