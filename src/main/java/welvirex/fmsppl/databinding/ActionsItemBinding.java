/*
 * Binds the actions_item layout, a CardView root holding a name text, a picture, an rlRight text
 * and a time text, to final typed fields. inflate creates the view and passes it to bind, which
 * finds each child by id and then calls the private constructor. bind can also wrap a view
 * inflated elsewhere.
 */
package welvirex.fmsppl.databinding;

import welvirex.fmsppl.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView rlRight;

  @NonNull
  public final TextView time;

  private ActionsItemBinding(@NonNull CardView rootView, @NonNull TextView name,
      @NonNull ImageView picture, @NonNull TextView rlRight, @NonNull TextView time) {
    this.rootView = rootView;
    this.name = name;
    this.picture = picture;
    this.rlRight = rlRight;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item view with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below, so the CardView root,
    // not the parent, reaches bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.actions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order name, picture, rlRight, time. The first one that returns null
    // leaves its id in id and breaks out, so later views are not searched.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.rlRight;
      TextView rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Requires the inflated root to be a CardView, the type getRoot returns.
      return new ActionsItemBinding((CardView) rootView, name, picture, rlRight, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
