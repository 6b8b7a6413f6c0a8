package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one status item layout, with root as its outermost view. Every field is final
 * and set once in the constructor, so a binding always points at the views it was built with.
 */
public final class ItemStatusBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final ImageView icon;
    public final ImageView arrow;
    public final TextView subtitle;
    public final ImageView badge;
    public final LinearLayoutCompat container;
    public final TextView date;
    public final ImageView thumbnail;
    public final LinearLayout footer;
    public final TextView price;
    public final View divider;
    public final TextView caption;
    public final TextView count;
    public final ImageView avatar;
    /**
     * Arguments are stored as given and in field order. Nothing is checked, so a null argument
     * stays null in its field.
     */
    public ItemStatusBinding(ConstraintLayout root, TextView title, ImageView icon,
            ImageView arrow, TextView subtitle, ImageView badge, LinearLayoutCompat container,
            TextView date, ImageView thumbnail, LinearLayout footer, TextView price, View divider,
            TextView caption, TextView count, ImageView avatar) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.arrow = arrow;
        this.subtitle = subtitle;
        this.badge = badge;
        this.container = container;
        this.date = date;
        this.thumbnail = thumbnail;
        this.footer = footer;
        this.price = price;
        this.divider = divider;
        this.caption = caption;
        this.count = count;
        this.avatar = avatar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
