/*
 * Typed holder for a detail-style list item with 26 views under a ConstraintLayout root. They are
 * a button, a nested ConstraintLayout, two frames, three rows, a RecyclerView, nine text views and
 * eight image views. The constructor stores them without checks, and getRoot returns root.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListItemDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton button;
    public final TextView name;
    public final ImageView image;
    public final TextView text1;
    public final TextView text2;
    public final FrameLayout frame;
    /**
     * layout is a second ConstraintLayout, separate from root; getRoot returns root only.
     */
    public final ConstraintLayout layout;
    public final ImageView icon;
    public final TextView text3;
    public final ImageView image2;
    public final TextView text4;
    public final LinearLayout row;
    public final ImageView image3;
    public final ImageView image4;
    public final FrameLayout frame2;
    /**
     * This nested RecyclerView shows nothing until a LayoutManager and an adapter are set on it.
     */
    public final RecyclerView list;
    public final LinearLayout row2;
    public final TextView text5;
    public final ImageView image5;
    public final TextView text6;
    public final ImageView image6;
    public final TextView text7;
    public final LinearLayout row3;
    /**
     * text8 and image7 are the only AppCompat widgets among the text and image fields; the rest
     * are plain TextView and ImageView.
     */
    public final AppCompatTextView text8;
    public final AppCompatImageView image7;
    /**
     * There are 26 positional parameters with repeated types, so swapping two TextViews or two
     * ImageViews still compiles. Arguments must follow the field order.
     */
    public ListItemDetailBinding(ConstraintLayout root, AppCompatButton button, TextView name,
            ImageView image, TextView text1, TextView text2, FrameLayout frame,
            ConstraintLayout layout, ImageView icon, TextView text3, ImageView image2,
            TextView text4, LinearLayout row, ImageView image3, ImageView image4, FrameLayout frame2,
            RecyclerView list, LinearLayout row2, TextView text5, ImageView image5, TextView text6,
            ImageView image6, TextView text7, LinearLayout row3, AppCompatTextView text8,
            AppCompatImageView image7) {
        this.root = root;
        this.button = button;
        this.name = name;
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
        this.frame = frame;
        this.layout = layout;
        this.icon = icon;
        this.text3 = text3;
        this.image2 = image2;
        this.text4 = text4;
        this.row = row;
        this.image3 = image3;
        this.image4 = image4;
        this.frame2 = frame2;
        this.list = list;
        this.row2 = row2;
        this.text5 = text5;
        this.image5 = image5;
        this.text6 = text6;
        this.image6 = image6;
        this.text7 = text7;
        this.row3 = row3;
        this.text8 = text8;
        this.image7 = image7;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
