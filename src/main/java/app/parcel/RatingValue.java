package app.parcel;

import androidx.media3.common.Rating;

/**
 * The rating a user gives an item.
 */
public final class RatingValue {
    public final Rating rating;

    public RatingValue(Rating rating) {
        this.rating = rating;
    }
}
