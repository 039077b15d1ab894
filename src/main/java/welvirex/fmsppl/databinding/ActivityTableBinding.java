/*
 * Holds typed references to the recycler and the two texts of the activity_table layout, found
 * once when the binding is made. inflate builds the layout with no parent and passes it to bind.
 * bind looks up each required id in turn and either builds the binding or throws, naming the first
 * id it could not find.
 */
package welvirex.fmsppl.databinding;

import welvirex.fmsppl.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the views of activity_table. The root must be a RelativeLayout holding the recycler and
 * both page texts.
 */
public final class ActivityTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView idMyPrayerRecycler;

  @NonNull
  public final TextView pageMsg;

  @NonNull
  public final TextView pageTitle;

  private ActivityTableBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView idMyPrayerRecycler, @NonNull TextView pageMsg,
      @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.idMyPrayerRecycler = idMyPrayerRecycler;
    this.pageMsg = pageMsg;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is attached nowhere, so the caller must put getRoot into its window
    // itself.
    View root = inflater.inflate(R.layout.activity_table, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityTableBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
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

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityTableBinding((RelativeLayout) rootView, idMyPrayerRecycler, pageMsg,
          pageTitle);
    }
    // Turns the id into its full resource name, such as package:id/page_msg, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
