package app.postdetail;

import androidx.lifecycle.H_2;
import androidx.lifecycle.I_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.g_2;

import com.garreno.app.repository.ApiRepository;

/**
 * Each raw holder is paired with a mapped holder that goes through PostDataMapper with a fixed
 * index.
 */
public final class PostDetailViewModel extends c0_2 {
    public final ApiRepository repository;
    public final I_2 anonymousMode;
    public final I_2 rawData0;
    public final H_2 mappedData0;
    public final I_2 rawData13;
    public final H_2 mappedData13;
    public final I_2 rawData14;
    public final H_2 mappedData14;
    public final I_2 rawData15;
    public final H_2 mappedData15;
    public final I_2 rawData1;
    public final H_2 mappedData1;
    public final I_2 rawData2;
    public final H_2 mappedData2;
    public final I_2 rawData3;
    public final H_2 mappedData3;
    public final I_2 rawData4;
    public final H_2 mappedData4;
    public final I_2 rawData5;
    public final H_2 mappedData5;
    public final I_2 rawData6;
    public final H_2 mappedData6;
    public final I_2 rawData7;
    public final H_2 mappedData7;
    public final H_2 mappedData8;
    public final I_2 rawData9;
    public final H_2 mappedData9;
    public final I_2 rawData10;
    public final H_2 mappedData10;
    public final I_2 rawData11;
    public final H_2 mappedData11;
    public final I_2 rawData12;
    public final H_2 mappedData12;
    public boolean loaded;

    /**
     * Each mapper gets this view model while the fields assigned after it are still null. A mapper
     * must not read those fields when it is built.
     */
    public PostDetailViewModel(ApiRepository repository) {
        this.repository = repository;
        // Anonymous mode starts off, and loaded starts false.
        this.anonymousMode = new I_2(Boolean.FALSE);

        this.rawData0 = new I_2();
        this.mappedData0 = g_2.s(rawData0, new PostDataMapper(this, 0));

        // Indexes 13 to 15 are created before 1. Each mapper's index, not its creation order,
        // picks its mapping.
        this.rawData13 = new I_2();
        this.mappedData13 = g_2.s(rawData13, new PostDataMapper(this, 13));

        this.rawData14 = new I_2();
        this.mappedData14 = g_2.s(rawData14, new PostDataMapper(this, 14));

        this.rawData15 = new I_2();
        this.mappedData15 = g_2.s(rawData15, new PostDataMapper(this, 15));

        this.rawData1 = new I_2();
        this.mappedData1 = g_2.s(rawData1, new PostDataMapper(this, 1));

        this.rawData2 = new I_2();
        this.mappedData2 = g_2.s(rawData2, new PostDataMapper(this, 2));

        this.rawData3 = new I_2();
        this.mappedData3 = g_2.s(rawData3, new PostDataMapper(this, 3));

        this.rawData4 = new I_2();
        this.mappedData4 = g_2.s(rawData4, new PostDataMapper(this, 4));

        this.rawData5 = new I_2();
        this.mappedData5 = g_2.s(rawData5, new PostDataMapper(this, 5));

        this.rawData6 = new I_2();
        this.mappedData6 = g_2.s(rawData6, new PostDataMapper(this, 6));

        this.rawData7 = new I_2();
        this.mappedData7 = g_2.s(rawData7, new PostDataMapper(this, 7));

        // No field keeps the source for index 8, so this class can never set it.
        this.mappedData8 = g_2.s(new I_2(), new PostDataMapper(this, 8));

        this.rawData9 = new I_2();
        this.mappedData9 = g_2.s(rawData9, new PostDataMapper(this, 9));

        this.rawData10 = new I_2();
        this.mappedData10 = g_2.s(rawData10, new PostDataMapper(this, 10));

        this.rawData11 = new I_2();
        this.mappedData11 = g_2.s(rawData11, new PostDataMapper(this, 11));

        this.rawData12 = new I_2();
        this.mappedData12 = g_2.s(rawData12, new PostDataMapper(this, 12));
    }
}
