/*
 * Holds typed references into the item_hub layout: a LinearLayout root plus an icon ImageView, an
 * inner LinearLayout and a name TextView. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves the three children in a fixed order and either constructs the holder
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberio.launcher.R;

public final class ItemHubBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemHubIcon;

    @NonNull
    public final LinearLayout itemHubLayout;

    @NonNull
    public final TextView itemHubName;

    private ItemHubBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemHubIcon,
            @NonNull LinearLayout itemHubLayout, @NonNull TextView itemHubName) {
        this.rootView = rootView;
        this.itemHubIcon = itemHubIcon;
        this.itemHubLayout = itemHubLayout;
        this.itemHubName = itemHubName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the inflated root instead of parent depends on attachToRoot being false here;
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_hub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHubBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup stores its id and breaks out to the throw; the return inside runs
        // only when all three children were found, so id is always set before it is read. Example:
        // if item_hub_icon is present but item_hub_layout is not, id becomes R.id.item_hub_layout
        // and item_hub_name is never searched.
        missingId: {
            ImageView itemHubIcon = ViewBindings.findChildViewById(rootView, R.id.item_hub_icon);
            if (itemHubIcon == null) {
                id = R.id.item_hub_icon;
                break missingId;
            }

            LinearLayout itemHubLayout = ViewBindings.findChildViewById(rootView, R.id.item_hub_layout);
            if (itemHubLayout == null) {
                id = R.id.item_hub_layout;
                break missingId;
            }

            TextView itemHubName = ViewBindings.findChildViewById(rootView, R.id.item_hub_name);
            if (itemHubName == null) {
                id = R.id.item_hub_name;
                break missingId;
            }

            return new ItemHubBinding((LinearLayout) rootView, itemHubIcon, itemHubLayout,
                    itemHubName);
        }
        // Turns the numeric id into its full resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
