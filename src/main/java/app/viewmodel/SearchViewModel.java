package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.garreno.app.repository.ContentRepository;

public final class SearchViewModel extends ViewModel {

    // repository là dịch vụ chính để lấy dữ liệu từ nguồn
    public final ContentRepository repository;

    // Quản lý đầu vào tìm kiếm
    public final MutableLiveData queryInput;

    // Luồng kết quả tìm kiếm
    public final LiveData queryResults;

    // Quản lý id phim đầu vào
    public final MutableLiveData detailInput;

    // Luồng quản lý dữ liệu phim
    public final LiveData detailResults;

    /**
     * Each result field is derived from its input field plus a repository lookup. The inputs must
     * be created first because g_2.s takes them as arguments.
     */
    public SearchViewModel(ContentRepository repository) {
        this.repository = repository;
        this.queryInput = new MutableLiveData();
        this.queryResults = Transformations.switchMap(queryInput, query -> repository.queryMovies(query));
        this.detailInput = new MutableLiveData();
        this.detailResults = Transformations.switchMap(detailInput, id -> repository.getMovieStream(id));
    }

}
