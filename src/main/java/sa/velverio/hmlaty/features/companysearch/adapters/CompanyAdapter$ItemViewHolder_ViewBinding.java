/*
 * Fills the item holder's image and title fields from a row view and clears them on unbind. It
 * sets no click handlers, since the holder registers its own. Each lookup requires the view to
 * exist with the given type.
 */
package sa.velverio.hmlaty.features.companysearch.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import sa.velverio.hmlaty.R;

public class CompanyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CompanyAdapter.ItemViewHolder target;

  public CompanyAdapter$ItemViewHolder_ViewBinding(CompanyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", CircleImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTv = null;
  }
}
