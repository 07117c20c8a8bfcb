/*
 * Wires the unmrah, haj and language buttons in the start screen layout to the fragment's matching
 * handlers and fails at bind time if any id is missing. Each button is held in its own field so
 * unbind can detach its listener. unbind clears the target and those fields and throws if it runs
 * a second time.
 */
package sa.velverio.hmlaty.features.hajorOmra.screen;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sa.velverio.hmlaty.R;

public class HajOmraFragment_ViewBinding implements Unbinder {
  private HajOmraFragment target;

  private View view7f0900a1;

  private View view7f090096;

  private View view7f0900be;

  @UiThread
  public HajOmraFragment_ViewBinding(final HajOmraFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_unmrah, "method 'unmrahAction'");
    view7f0900a1 = view;
    // The debouncing listener means a quick double tap starts only one menu request; the haj
    // button below behaves the same way for companies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unmrahAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_haj, "method 'hajAction'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hajAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_lang, "method 'onLanguageClicked'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HajOmraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the null check above.
    this.target = null;

    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
