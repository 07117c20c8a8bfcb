/*
 * Holds typed references to the new-note screen: a save button, the note text field and a title,
 * under a LinearLayout root. inflate creates the tree from R.layout.fragment_new_note and passes
 * it to bind. bind fetches the three views in order and throws a NullPointerException naming the
 * first one that is absent; otherwise it wraps them together with the root.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class FragmentNewNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText edNote;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentNewNoteBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatEditText edNote, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edNote = edNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is created standalone, and passing false for attachToParent
    // keeps the later addView from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewNoteBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out reports exactly the missing view; for
    // instance, a layout that lacks ed_note fails before tv_title is checked.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = (AppCompatButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ed_note;
      AppCompatEditText edNote = (AppCompatEditText) rootView.findViewById(id);
      if (edNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentNewNoteBinding((LinearLayout) rootView, btnSave, edNote, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
