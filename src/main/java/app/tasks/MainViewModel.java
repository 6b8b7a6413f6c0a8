package app.tasks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.garreno.app.api.Resource;
import com.garreno.app.repository.UserRepository;
import com.garreno.persistence.model.RequestPlayOnTV;

public final class MainViewModel extends ViewModel {
    public final UserRepository repository;
    public final MutableLiveData<RequestPlayOnTV> liveData;
    public final LiveData<Resource<Object>> transformedData;
    public Integer selectedId;
    public boolean loaded;

    public MainViewModel(UserRepository repository) {
        super();
        this.repository = repository;
        this.liveData = new MutableLiveData<>();
        // transformedData is built once from liveData using ViewModelTransform kind 0.
        this.transformedData = Transformations.switchMap(this.liveData, new ViewModelTransform(this, 0));
    }
}
