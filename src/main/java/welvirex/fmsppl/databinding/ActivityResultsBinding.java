/*
 * Gives typed access to the eighteen views of the results layout. inflate builds the tree from
 * R.layout.activity_results and passes its root to bind, or bind is called directly on an existing
 * tree. bind looks up each view by id in alphabetical order of the id names and, at the first
 * absent one, throws a NullPointerException naming it. Only a full set of views reaches the
 * private constructor, so every public field is final and non-null. getRoot returns the
 * RelativeLayout root those lookups searched under.
 */
package welvirex.fmsppl.databinding;

import welvirex.fmsppl.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;

public final class ActivityResultsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvTextNext;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView pageTitle;

  /**
   * An AppLovin MaxAdView bound like the other views; this class neither configures nor loads it.
   */
  @NonNull
  public final MaxAdView resultsActBanner;

  /**
   * Typed CardView, as are rlOtherLevels, rlTryAgain and rlWatchAdd, while rlHeader is a
   * RelativeLayout. The layout element with each id must match the type bind casts it to.
   */
  @NonNull
  public final CardView rlContinue;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final CardView rlOtherLevels;

  @NonNull
  public final CardView rlTryAgain;

  @NonNull
  public final CardView rlWatchAdd;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvQuizType;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitleTest;

  @NonNull
  public final TextView tvWatchAdd;

  /**
   * Private, so instances exist only after bind has found all eighteen views; the constructor
   * stores references without checking them.
   */
  private ActivityResultsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvTextNext,
      @NonNull ImageView ivProfile, @NonNull LinearLayout llLayout, @NonNull TextView pageTitle,
      @NonNull MaxAdView resultsActBanner, @NonNull CardView rlContinue,
      @NonNull RelativeLayout rlHeader, @NonNull CardView rlOtherLevels,
      @NonNull CardView rlTryAgain, @NonNull CardView rlWatchAdd, @NonNull TextView tvBest,
      @NonNull TextView tvContinue, @NonNull TextView tvDate, @NonNull TextView tvDiamonds,
      @NonNull TextView tvQuizType, @NonNull TextView tvResult, @NonNull TextView tvTitleTest,
      @NonNull TextView tvWatchAdd) {
    this.rootView = rootView;
    this.cvTextNext = cvTextNext;
    this.ivProfile = ivProfile;
    this.llLayout = llLayout;
    this.pageTitle = pageTitle;
    this.resultsActBanner = resultsActBanner;
    this.rlContinue = rlContinue;
    this.rlHeader = rlHeader;
    this.rlOtherLevels = rlOtherLevels;
    this.rlTryAgain = rlTryAgain;
    this.rlWatchAdd = rlWatchAdd;
    this.tvBest = tvBest;
    this.tvContinue = tvContinue;
    this.tvDate = tvDate;
    this.tvDiamonds = tvDiamonds;
    this.tvQuizType = tvQuizType;
    this.tvResult = tvResult;
    this.tvTitleTest = tvTitleTest;
    this.tvWatchAdd = tvWatchAdd;
  }

  /**
   * Returns the root stored at construction, the view whose descendants bind searched.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, so the inflater ignores layout_ attributes on the
   * root element and the root is not yet in any hierarchy.
   */
  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater for LayoutParams only, with attach always false; addView is
   * called separately so the binding wraps the layout root rather than the parent. With
   * attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout or the final cast throws ClassCastException; the eighteen
   * views are searched among its descendants.
   */
  @NonNull
  public static ActivityResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return. For example, if rl_continue and
    // tv_result are both absent, the break at rl_continue fires first and tv_result is never
    // checked.
    missingId: {
      id = R.id.cv_text_next;
      // The generic lookup result is cast to CardView at this assignment, so a view of another
      // type under cv_text_next throws ClassCastException instead of being reported as missing.
      CardView cvTextNext = ViewBindings.findChildViewById(rootView, id);
      if (cvTextNext == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.results_act_banner;
      MaxAdView resultsActBanner = ViewBindings.findChildViewById(rootView, id);
      if (resultsActBanner == null) {
        break missingId;
      }

      id = R.id.rl_continue;
      CardView rlContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlContinue == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_other_levels;
      CardView rlOtherLevels = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherLevels == null) {
        break missingId;
      }

      id = R.id.rl_try_again;
      CardView rlTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (rlTryAgain == null) {
        break missingId;
      }

      id = R.id.rl_watch_add;
      CardView rlWatchAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlWatchAdd == null) {
        break missingId;
      }

      id = R.id.tv_best;
      TextView tvBest = ViewBindings.findChildViewById(rootView, id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The tv_diamonds id also exists in the quiz layout, but each binding searches only the tree
      // it is given.
      id = R.id.tv_diamonds;
      TextView tvDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_quiz_type;
      TextView tvQuizType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizType == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_title_test;
      TextView tvTitleTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTest == null) {
        break missingId;
      }

      id = R.id.tv_watch_add;
      TextView tvWatchAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAdd == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Adjacent arguments share types,
      // such as rlContinue through rlWatchAdd or tvBest through tvWatchAdd, so a swap would
      // compile but wire the wrong views.
      return new ActivityResultsBinding((RelativeLayout) rootView, cvTextNext, ivProfile, llLayout,
          pageTitle, resultsActBanner, rlContinue, rlHeader, rlOtherLevels, rlTryAgain, rlWatchAdd,
          tvBest, tvContinue, tvDate, tvDiamonds, tvQuizType, tvResult, tvTitleTest, tvWatchAdd);
    }
    // Looks up the resource name of the first missing id, such as
    // "welvirex.fmsppl:id/tv_result", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers of bind and inflate get
    // either a complete binding or an error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
