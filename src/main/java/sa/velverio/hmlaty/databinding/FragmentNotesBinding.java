/*
 * Holds typed references to the notes list screen: an add button, a RecyclerView for the notes and
 * a title, under a LinearLayout root. Instances come from inflate, which builds
 * R.layout.fragment_notes and forwards it to bind, or from calling bind on an existing tree. bind
 * checks each id in order and throws a NullPointerException naming the first missing one.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class FragmentNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddNote;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentNotesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAddNote,
      @NonNull RecyclerView rvNotes, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddNote = btnAddNote;
    this.rvNotes = rvNotes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the parent passed here only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor; the code below then turns the failing id
    // into its resource name.
    missingId: {
      id = R.id.btn_add_note;
      AppCompatButton btnAddNote = (AppCompatButton) rootView.findViewById(id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = R.id.rv_notes;
      RecyclerView rvNotes = (RecyclerView) rootView.findViewById(id);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The lookup only searches this root's own subtree, so a tv_title in another inflated layout
      // is never picked up here.
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentNotesBinding((LinearLayout) rootView, btnAddNote, rvNotes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
