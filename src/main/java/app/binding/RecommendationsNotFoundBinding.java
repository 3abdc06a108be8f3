/*
 * Wraps the item_recommendations_not_found layout, whose LinearLayout root holds one required
 * AppCompatButton. inflate creates the root, and bind resolves the button. bind then either builds
 * the instance or throws NullPointerException, whose message can only name
 * recommendationsGoToCurriculumButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

public final class RecommendationsNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton recommendationsGoToCurriculumButton;

  private RecommendationsNotFoundBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton recommendationsGoToCurriculumButton) {
    this.rootView = rootView;
    this.recommendationsGoToCurriculumButton = recommendationsGoToCurriculumButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationsNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root receives no container layout params, and the
    // caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationsNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommendations_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationsNotFoundBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, with id naming the missing view.
    int id;
    missingId: {
      id = R.id.recommendationsGoToCurriculumButton;
      // An AppCompatButton is required here; a differently typed view with the same id fails with
      // ClassCastException during the implicit cast.
      AppCompatButton recommendationsGoToCurriculumButton = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsGoToCurriculumButton == null) {
        break missingId;
      }

      // Constructed only after the button is found; the root cast expects a LinearLayout.
      return new RecommendationsNotFoundBinding((LinearLayout) rootView,
          recommendationsGoToCurriculumButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
