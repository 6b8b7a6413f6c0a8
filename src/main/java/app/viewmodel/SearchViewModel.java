package app.viewmodel;

import androidx.lifecycle.H_2;
import androidx.lifecycle.I_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.g_2;

import com.garreno.app.repository.ContentRepository;

public final class SearchViewModel extends c0_2 {

    // repository là dịch vụ chính để lấy dữ liệu từ nguồn
    public final ContentRepository repository;

    // Quản lý đầu vào tìm kiếm
    public final I_2 queryInput;

    // Luồng kết quả tìm kiếm
    public final H_2 queryResults;

    // Quản lý id phim đầu vào
    public final I_2 detailInput;

    // Luồng quản lý dữ liệu phim
    public final H_2 detailResults;

    /**
     * Each result field is derived from its input field plus a repository lookup. The inputs must
     * be created first because g_2.s takes them as arguments.
     */
    public SearchViewModel(ContentRepository repository) {
        this.repository = repository;
        this.queryInput = new I_2();
        this.queryResults = g_2.s(queryInput, query -> repository.queryMovies(query));
        this.detailInput = new I_2();
        this.detailResults = g_2.s(detailInput, id -> repository.getMovieStream(id));
    }

}
