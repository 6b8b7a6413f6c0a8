package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {

    public final ImageView icon;

    public final TextView titleView;
    private final LinearLayoutCompat rootView;

    /**
     * image becomes icon, and fileName (not fileName1) becomes titleView; keep that pairing when
     * calling.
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
            ImageView colors) {
        this.icon = image;
        this.titleView = fileName;
        this.rootView = rootView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
