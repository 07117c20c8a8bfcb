// Stand-in for Context-Menu (com.yalantis.contextmenu.lib), not served by any registry.
// Shows the menu items as a vertical list of titles and reports the tapped position.
package com.yalantis.contextmenu.lib;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ContextMenuDialogFragment extends DialogFragment {
    private static final String PARAMS = "menu_params";
    private Function2<View, Integer, Unit> itemClickListener;

    public static ContextMenuDialogFragment newInstance(MenuParams menuParams) {
        ContextMenuDialogFragment fragment = new ContextMenuDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAMS, menuParams);
        fragment.setArguments(args);
        return fragment;
    }

    public void setMenuItemClickListener(Function2<View, Integer, Unit> listener) {
        itemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MenuParams params = (MenuParams) requireArguments().getSerializable(PARAMS);
        if (getDialog() != null) getDialog().setCanceledOnTouchOutside(params.closableOutside);
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < params.menuObjects.size(); i++) {
            MenuObject item = params.menuObjects.get(i);
            TextView row = new TextView(requireContext());
            row.setText(item.title);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(params.actionBarSize);
            row.setPadding(32, 0, 32, 0);
            row.setCompoundDrawablePadding(24);
            if (item.resourceValue != 0) row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.resourceValue, 0, 0, 0);
            final int position = i;
            row.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.invoke(v, position);
                // The menu closes at once after the tap is reported, with none of the library's
                // closing animation.
                dismiss();
            });
            list.addView(row);
        }
        return list;
    }
}
