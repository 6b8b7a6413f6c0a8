/*
 * Binds a row laid out as a LinearLayoutCompat. bind looks up eleven child views by id in a fixed
 * order and hands them to the constructor by array index. The row itself is kept as the private
 * root that getRoot returns, and every field is final and set only in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.garreno.app.R;

import views.ViewFinder;

public final class LinearTextBinding implements ViewBinding {

    public final ImageView icon;

    public final TextView titleView;
    private final LinearLayoutCompat rootView;

    public final TextView share;

    public final ImageView arrow;

    public final ImageView avatar;

    public final ImageView likeBtn;

    public final TextView title;

    public final TextView caption;

    public final TextView subtitle;

    public final ImageView thumbnail;

    public final LinearLayoutCompat comments;

    /**
     * image becomes icon, and fileName (not fileName1) becomes titleView; keep that pairing when
     * calling. The rest: code share, archive arrow, audio avatar, book likeBtn, fileName1 title,
     * fileSize caption, label subtitle, colors thumbnail, likeArea comments.
     */
    public LinearTextBinding(TextView code,
            ImageView archive,
            ImageView audio,
            ImageView image,
            LinearLayoutCompat rootView,
            TextView fileName,
            ImageView book,
            TextView fileName1,
            TextView fileSize,
            TextView label,
            ImageView colors,
            LinearLayoutCompat likeArea) {
        this.icon = image;
        this.titleView = fileName;
        this.rootView = rootView;
        this.share = code;
        this.arrow = archive;
        this.avatar = audio;
        this.likeBtn = book;
        this.title = fileName1;
        this.caption = fileSize;
        this.subtitle = label;
        this.thumbnail = colors;
        this.comments = likeArea;
    }

    /**
     * Binds an inflated linear_text row. Throws, naming the view, when one of its views is missing.
     */
    public static LinearTextBinding bind(View rootView) {
        // The order of the ids matches the order of the constructor arguments. reply_btn goes to
        // share, level_badge to arrow, verified_icon to avatar, reply_user_avatar to icon,
        // likes_count to titleView, like_btn to likeBtn, reply_user_name to title, reply_ago to
        // caption, reply_text to subtitle, options_btn to thumbnail and like_area to comments.
        // Adding or reordering an id means changing the index casts as well.
        int[] ids = {R.id.reply_btn, R.id.level_badge, R.id.verified_icon, R.id.reply_user_avatar,
                R.id.likes_count, R.id.like_btn, R.id.reply_user_name, R.id.reply_ago, R.id.reply_text,
                R.id.options_btn, R.id.like_area};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], rootView);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast throws ClassCastException when a found view has another type, and the root
        // must itself be a LinearLayoutCompat.
        return new LinearTextBinding((TextView) views[0], (ImageView) views[1], (ImageView) views[2],
                (ImageView) views[3], (LinearLayoutCompat) rootView, (TextView) views[4],
                (ImageView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8],
                (ImageView) views[9], (LinearLayoutCompat) views[10]);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
