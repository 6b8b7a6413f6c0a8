/*
 * Holds the post detail screen's state as pairs: a MutableLiveData input and a LiveData derived
 * from it by Transformations.switchMap. Each pair is mapped through a PostDataMapper built with
 * this view model and an index from 0 to 16. Setting a value on a rawData field makes switchMap
 * run the mapper for that index and switch its output to the LiveData the mapper returns, dropping
 * the previous source. The derived streams only produce values while something observes them.
 */
package app.postdetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.garreno.app.repository.ApiRepository;

public final class PostDetailViewModel extends ViewModel {
    /**
     * Kept public, and each PostDataMapper receives this view model, so the mappers can reach the
     * repository through it.
     */
    public final ApiRepository repository;
    public final MutableLiveData canLoadMoreComments;
    public final MutableLiveData rawData0;
    public final LiveData mappedData0;
    public final MutableLiveData rawData13;
    public final LiveData mappedData13;
    public final MutableLiveData rawData14;
    public final LiveData mappedData14;
    public final MutableLiveData rawData15;
    public final LiveData mappedData15;
    public final MutableLiveData rawData1;
    public final LiveData mappedData1;
    public final MutableLiveData rawData2;
    public final LiveData mappedData2;
    public final MutableLiveData rawData3;
    public final LiveData mappedData3;
    public final MutableLiveData rawData4;
    public final LiveData mappedData4;
    public final MutableLiveData rawData5;
    public final LiveData mappedData5;
    public final MutableLiveData rawData6;
    public final LiveData mappedData6;
    public final MutableLiveData rawData7;
    public final LiveData mappedData7;
    public final LiveData mappedData8;
    public final MutableLiveData rawData9;
    public final LiveData mappedData9;
    public final MutableLiveData rawData10;
    public final LiveData mappedData10;
    public final MutableLiveData rawData11;
    public final LiveData mappedData11;
    public final MutableLiveData rawData12;
    public final LiveData mappedData12;
    public final MutableLiveData rawData16;
    public final LiveData mappedData16;
    public boolean loaded;

    /**
     * Whether another page of comments may be asked for: the scroll listener clears it when it asks
     * and a full page sets it again.
     */
    public MutableLiveData getCanLoadMore() {
        return canLoadMoreComments;
    }

    public PostDetailViewModel(ApiRepository repository) {
        this.repository = repository;
        // Loading more comments starts off, and loaded starts false.
        this.canLoadMoreComments = new MutableLiveData(Boolean.FALSE);

        this.rawData0 = new MutableLiveData();
        // Calls the mapper for index 0 each time rawData0 gets a value. Until then mappedData0
        // emits nothing, because a MutableLiveData created without an argument holds no value.
        this.mappedData0 = Transformations.switchMap(rawData0, new PostDataMapper(this, 0));

        this.rawData13 = new MutableLiveData();
        // Indexes 13 to 15 are wired before 1 to 12. Each pair is independent, so this order only
        // affects construction, not which mapper a field uses.
        this.mappedData13 = Transformations.switchMap(rawData13, new PostDataMapper(this, 13));

        this.rawData14 = new MutableLiveData();
        this.mappedData14 = Transformations.switchMap(rawData14, new PostDataMapper(this, 14));

        this.rawData15 = new MutableLiveData();
        this.mappedData15 = Transformations.switchMap(rawData15, new PostDataMapper(this, 15));

        this.rawData1 = new MutableLiveData();
        this.mappedData1 = Transformations.switchMap(rawData1, new PostDataMapper(this, 1));

        this.rawData2 = new MutableLiveData();
        this.mappedData2 = Transformations.switchMap(rawData2, new PostDataMapper(this, 2));

        this.rawData3 = new MutableLiveData();
        this.mappedData3 = Transformations.switchMap(rawData3, new PostDataMapper(this, 3));

        this.rawData4 = new MutableLiveData();
        this.mappedData4 = Transformations.switchMap(rawData4, new PostDataMapper(this, 4));

        this.rawData5 = new MutableLiveData();
        this.mappedData5 = Transformations.switchMap(rawData5, new PostDataMapper(this, 5));

        this.rawData6 = new MutableLiveData();
        this.mappedData6 = Transformations.switchMap(rawData6, new PostDataMapper(this, 6));

        this.rawData7 = new MutableLiveData();
        this.mappedData7 = Transformations.switchMap(rawData7, new PostDataMapper(this, 7));

        this.mappedData8 = Transformations.switchMap(new MutableLiveData(), new PostDataMapper(this, 8));

        this.rawData9 = new MutableLiveData();
        this.mappedData9 = Transformations.switchMap(rawData9, new PostDataMapper(this, 9));

        this.rawData10 = new MutableLiveData();
        this.mappedData10 = Transformations.switchMap(rawData10, new PostDataMapper(this, 10));

        this.rawData11 = new MutableLiveData();
        this.mappedData11 = Transformations.switchMap(rawData11, new PostDataMapper(this, 11));

        this.rawData12 = new MutableLiveData();
        this.mappedData12 = Transformations.switchMap(rawData12, new PostDataMapper(this, 12));

        this.rawData16 = new MutableLiveData();
        // Index 16 is the last pair. A new pair needs both fields declared final and assigned in
        // this constructor, or the class will not compile.
        this.mappedData16 = Transformations.switchMap(rawData16, new PostDataMapper(this, 16));
    }
}
