/*
 * Typed holder for a list item card with 38 views. They are the outer MaterialCardView, a nested
 * card2, a button, a RecyclerView, four rows, four frames, one ConstraintLayout, thirteen text
 * views and twelve image views, most named by position. The constructor copies each argument into
 * the field of the same name, in the same order and without checks. getRoot returns card.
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

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ListItemCardBinding implements ViewBinding {
    public final MaterialCardView card;
    public final AppCompatButton button;
    public final TextView name;
    public final ImageView image;
    public final LinearLayout row;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final ConstraintLayout layout;
    public final TextView text4;
    public final ImageView icon;
    public final TextView text5;
    public final FrameLayout frame1;
    public final ImageView image2;
    public final ImageView image3;
    public final TextView text6;
    public final ImageView image4;
    public final TextView text7;
    public final LinearLayout row2;
    public final TextView text8;
    public final FrameLayout frame2;
    /**
     * card2 is a second MaterialCardView, distinct from the root card; getRoot returns card, never
     * card2.
     */
    public final MaterialCardView card2;
    public final ImageView image5;
    /**
     * image6 is the only AppCompatImageView among the image fields; the others are plain
     * ImageView.
     */
    public final AppCompatImageView image6;
    public final ImageView image7;
    /**
     * A RecyclerView inside a list item shows nothing until a LayoutManager and an adapter are set
     * on it.
     */
    public final RecyclerView list;
    public final LinearLayout row3;
    public final TextView text9;
    public final ImageView image8;
    public final TextView text10;
    public final ImageView image9;
    public final ImageView image10;
    public final FrameLayout frame3;
    public final ImageView image11;
    public final TextView text11;
    public final LinearLayout row4;
    /**
     * text12 is the only AppCompatTextView among the text fields; name and text1 to text11 are
     * plain TextView.
     */
    public final AppCompatTextView text12;
    public final FrameLayout frame4;
    /**
     * There are 38 positional parameters, with long runs of TextView and ImageView, so swapping
     * two arguments of the same type still compiles. Arguments must follow the field order.
     */
    public ListItemCardBinding(MaterialCardView card, AppCompatButton button, TextView name,
            ImageView image, LinearLayout row, TextView text1, TextView text2, TextView text3,
            ConstraintLayout layout, TextView text4, ImageView icon, TextView text5,
            FrameLayout frame1, ImageView image2, ImageView image3, TextView text6, ImageView image4,
            TextView text7, LinearLayout row2, TextView text8, FrameLayout frame2,
            MaterialCardView card2, ImageView image5, AppCompatImageView image6, ImageView image7,
            RecyclerView list, LinearLayout row3, TextView text9, ImageView image8, TextView text10,
            ImageView image9, ImageView image10, FrameLayout frame3, ImageView image11,
            TextView text11, LinearLayout row4, AppCompatTextView text12, FrameLayout frame4) {
        this.card = card;
        this.button = button;
        this.name = name;
        this.image = image;
        this.row = row;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.layout = layout;
        this.text4 = text4;
        this.icon = icon;
        this.text5 = text5;
        this.frame1 = frame1;
        this.image2 = image2;
        this.image3 = image3;
        this.text6 = text6;
        this.image4 = image4;
        this.text7 = text7;
        this.row2 = row2;
        this.text8 = text8;
        this.frame2 = frame2;
        this.card2 = card2;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.list = list;
        this.row3 = row3;
        this.text9 = text9;
        this.image8 = image8;
        this.text10 = text10;
        this.image9 = image9;
        this.image10 = image10;
        this.frame3 = frame3;
        this.image11 = image11;
        this.text11 = text11;
        this.row4 = row4;
        this.text12 = text12;
        this.frame4 = frame4;
    }

    @Override
    public MaterialCardView getRoot() {
        return card;
    }
}
