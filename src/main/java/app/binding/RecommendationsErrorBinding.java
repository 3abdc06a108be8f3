/*
 * Binds the item_recommendations_error layout, a LinearLayout root with one required
 * AppCompatButton. inflate hands the new root to bind, which either returns the binding or throws
 * NullPointerException. With a single lookup, that error always names
 * recommendationsGoToSearchButton.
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

public final class RecommendationsErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton recommendationsGoToSearchButton;

  private RecommendationsErrorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton recommendationsGoToSearchButton) {
    this.rootView = rootView;
    this.recommendationsGoToSearchButton = recommendationsGoToSearchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommendations_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationsErrorBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, with id naming the missing view.
    int id;
    missingId: {
      id = R.id.recommendationsGoToSearchButton;
      // The generic lookup casts on assignment, so a view with this id that is not an
      // AppCompatButton throws ClassCastException instead of the missing-view error.
      AppCompatButton recommendationsGoToSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsGoToSearchButton == null) {
        break missingId;
      }

      // The root is cast unchecked, so the layout's top element must be a LinearLayout.
      return new RecommendationsErrorBinding((LinearLayout) rootView,
          recommendationsGoToSearchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
