/*
 * Gives typed access to the views of the person-details layout. A caller gets an instance in one
 * of two ways: inflate builds the view tree from R.layout.activity_person_details and passes its
 * root to bind, or bind is called directly on a tree that is already inflated. bind looks up
 * sixteen child views by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Only when every lookup succeeds does bind call the private
 * constructor, so each public field is final and non-null. getRoot returns the RelativeLayout
 * those lookups searched under.
 */
package welvirex.fmsppl.databinding;

import welvirex.fmsppl.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityPersonDetailsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires; it is
   * the same view that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionItems;

  @NonNull
  public final RelativeLayout actionItemsFlash;

  @NonNull
  public final RelativeLayout actionItemsTable;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Button btnSkip;

  /**
   * Typed as an AppLovin MaxAdView but bound exactly like the plain widgets; nothing in this class
   * configures or loads it, it only holds the reference.
   */
  @NonNull
  public final MaxAdView desAddView;

  @NonNull
  public final TextView fullName;

  /**
   * Typed as plain View, so any widget carrying the full_name_divider id satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View fullNameDivider;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView personDetails;

  @NonNull
  public final ImageView personImage;

  @NonNull
  public final CardView tableCard;

  @NonNull
  public final LinearLayout top;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; the
   * constructor itself just stores references and validates nothing.
   */
  private ActivityPersonDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionItems, @NonNull RelativeLayout actionItemsFlash,
      @NonNull RelativeLayout actionItemsTable, @NonNull ImageView btnNext,
      @NonNull ImageView btnPrevious, @NonNull ImageView btnShare, @NonNull Button btnShow,
      @NonNull Button btnSkip, @NonNull MaxAdView desAddView, @NonNull TextView fullName,
      @NonNull View fullNameDivider, @NonNull TextView pageTitle, @NonNull TextView personDetails,
      @NonNull ImageView personImage, @NonNull CardView tableCard, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.actionItems = actionItems;
    this.actionItemsFlash = actionItemsFlash;
    this.actionItemsTable = actionItemsTable;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnShare = btnShare;
    this.btnShow = btnShow;
    this.btnSkip = btnSkip;
    this.desAddView = desAddView;
    this.fullName = fullName;
    this.fullNameDivider = fullNameDivider;
    this.pageTitle = pageTitle;
    this.personDetails = personDetails;
    this.personImage = personImage;
    this.tableCard = tableCard;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root stands alone and the inflater
   * ignores any layout_ attributes on the root element, since it has no container to build
   * LayoutParams for.
   */
  @NonNull
  public static ActivityPersonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the inflater can build matching LayoutParams, but always with attach false.
   * Attaching is done separately with addView so that the returned binding wraps the layout root
   * rather than the parent. When attachToParent is true, parent must be non-null or parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityPersonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a RelativeLayout or the final cast throws ClassCastException; the
   * sixteen views are searched among its descendants.
   */
  @NonNull
  public static ActivityPersonDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the error path. For example, if both btn_next and top are missing, the break at btn_next
    // fires first, so the message names btn_next and top is never checked.
    missingId: {
      id = R.id.action_items;
      // The generic result of findChildViewById is cast to LinearLayout at this assignment, so a
      // view with this id but another type throws ClassCastException here instead of being
      // reported as missing.
      LinearLayout actionItems = ViewBindings.findChildViewById(rootView, id);
      if (actionItems == null) {
        break missingId;
      }

      id = R.id.action_items_flash;
      RelativeLayout actionItemsFlash = ViewBindings.findChildViewById(rootView, id);
      if (actionItemsFlash == null) {
        break missingId;
      }

      id = R.id.action_items_table;
      RelativeLayout actionItemsTable = ViewBindings.findChildViewById(rootView, id);
      if (actionItemsTable == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_show;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.des_addView;
      MaxAdView desAddView = ViewBindings.findChildViewById(rootView, id);
      if (desAddView == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.full_name_divider;
      View fullNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (fullNameDivider == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.person_details;
      TextView personDetails = ViewBindings.findChildViewById(rootView, id);
      if (personDetails == null) {
        break missingId;
      }

      id = R.id.person_image;
      ImageView personImage = ViewBindings.findChildViewById(rootView, id);
      if (personImage == null) {
        break missingId;
      }

      id = R.id.table_card;
      CardView tableCard = ViewBindings.findChildViewById(rootView, id);
      if (tableCard == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Neighbours such as btnNext,
      // btnPrevious and btnShare are all ImageView, so swapping them would still compile but wire
      // the wrong views.
      return new ActivityPersonDetailsBinding((RelativeLayout) rootView, actionItems,
          actionItemsFlash, actionItemsTable, btnNext, btnPrevious, btnShare, btnShow,
          btnSkip, desAddView, fullName, fullNameDivider, pageTitle, personDetails, personImage,
          tableCard, top);
    }
    // Turns the numeric id into its resource name so the error names the view, for example
    // "welvirex.fmsppl:id/top".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers of bind and inflate get
    // either a complete binding or an error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
