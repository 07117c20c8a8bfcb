package sa.velverio.utilti;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

// Thin divider between the rows of a vertical list
public class RvDividerItemDecoration extends DividerItemDecoration {

    public RvDividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
