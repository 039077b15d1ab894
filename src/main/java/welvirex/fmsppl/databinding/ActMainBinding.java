/*
 * Holds typed references to the nine views of the act_main layout and to its RelativeLayout root.
 * Callers either use inflate, which builds the layout and hands its root to bind, or call bind on
 * a view inflated elsewhere. bind looks up each child by resource id and passes them all to the
 * private constructor. Every field is final and set once there, so a binding always reflects the
 * view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView aboutUs;

  @NonNull
  public final RelativeLayout actMainAction;

  @NonNull
  public final MaxAdView actMainAddView;

  @NonNull
  public final CardView changeLanguage;

  @NonNull
  public final CardView otherApps;

  @NonNull
  public final TextView pageMsg;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RecyclerView repoList;

  @NonNull
  public final LinearLayout top;

  /**
   * Private, so instances come only from bind, which has already checked that none of the views is
   * null.
   */
  private ActMainBinding(@NonNull RelativeLayout rootView, @NonNull CardView aboutUs,
      @NonNull RelativeLayout actMainAction, @NonNull MaxAdView actMainAddView,
      @NonNull CardView changeLanguage, @NonNull CardView otherApps, @NonNull TextView pageMsg,
      @NonNull TextView pageTitle, @NonNull RecyclerView repoList, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.actMainAction = actMainAction;
    this.actMainAddView = actMainAddView;
    this.changeLanguage = changeLanguage;
    this.otherApps = otherApps;
    this.pageMsg = pageMsg;
    this.pageTitle = pageTitle;
    this.repoList = repoList;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is created with no container to resolve its
   * root layout parameters and is not attached anywhere.
   */
  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // the parent, and bind needs that root; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps to one error path after this labeled block. id is set before each
    // lookup, so after a break it holds the id of the first view not found, in the order checked
    // below.
    missingId: {
      id = R.id.about_us;
      CardView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.act_main_action;
      RelativeLayout actMainAction = ViewBindings.findChildViewById(rootView, id);
      if (actMainAction == null) {
        break missingId;
      }

      id = R.id.act_main_addView;
      MaxAdView actMainAddView = ViewBindings.findChildViewById(rootView, id);
      if (actMainAddView == null) {
        break missingId;
      }

      id = R.id.change_language;
      CardView changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.other_apps;
      CardView otherApps = ViewBindings.findChildViewById(rootView, id);
      if (otherApps == null) {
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

      id = R.id.repoList;
      RecyclerView repoList = ViewBindings.findChildViewById(rootView, id);
      if (repoList == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, matching getRoot's return
      // type.
      return new ActMainBinding((RelativeLayout) rootView, aboutUs, actMainAction, actMainAddView,
          changeLanguage, otherApps, pageMsg, pageTitle, repoList, top);
    }
    // Converts the numeric id into its resource name so the message names the absent view; for a
    // missing page_msg this would be welvirex.fmsppl:id/page_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
