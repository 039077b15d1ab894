/*
 * Wraps the activity_actions layout in a class with one final field per view: a RelativeLayout
 * root holding an ad view, a RecyclerView, two text views and a LinearLayout. Views arrive either
 * through inflate, which inflates the layout and forwards its root to bind, or through bind on an
 * existing view. bind builds the binding only when all five children are found and throws
 * otherwise.
 */
package welvirex.fmsppl.databinding;

import welvirex.fmsppl.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;

public final class ActivityActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaxAdView actionsAddView;

  @NonNull
  public final RecyclerView idMyPrayerRecycler;

  @NonNull
  public final TextView pageMsg;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final LinearLayout top;

  private ActivityActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaxAdView actionsAddView, @NonNull RecyclerView idMyPrayerRecycler,
      @NonNull TextView pageMsg, @NonNull TextView pageTitle, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.actionsAddView = actionsAddView;
    this.idMyPrayerRecycler = idMyPrayerRecycler;
    this.pageMsg = pageMsg;
    this.pageTitle = pageTitle;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view, equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent affects only the root's layout parameters. Attaching is done separately, so
    // bind always receives the inflated root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup leaves this block with id naming the missing view. For example, if the
    // RecyclerView is absent, id equals R.id.id_myPrayerRecycler and the page_msg, page_title and
    // top lookups never run.
    missingId: {
      id = R.id.actions_add_view;
      MaxAdView actionsAddView = ViewBindings.findChildViewById(rootView, id);
      if (actionsAddView == null) {
        break missingId;
      }

      id = R.id.id_myPrayerRecycler;
      RecyclerView idMyPrayerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (idMyPrayerRecycler == null) {
        break missingId;
      }

      id = R.id.page_msg;
      TextView pageMsg = ViewBindings.findChildViewById(rootView, id);
      if (pageMsg == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be of that type.
      return new ActivityActionsBinding((RelativeLayout) rootView, actionsAddView,
          idMyPrayerRecycler, pageMsg, pageTitle, top);
    }
    // Using the resource name rather than the raw int lets the exception message identify which
    // required view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
