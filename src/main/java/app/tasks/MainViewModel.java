package app.tasks;

import androidx.lifecycle.H_2;
import androidx.lifecycle.I_2;
import androidx.lifecycle.c0_2;

import com.garreno.app.repository.UserRepository;

public final class MainViewModel extends c0_2 {
    public final UserRepository repository;
    public final I_2 liveData;
    public final H_2 transformedData;
    public Integer selectedId;
    public boolean loaded;

    public MainViewModel(UserRepository repository) {
        super();
        this.repository = repository;
        this.liveData = new I_2();
        // transformedData is built once from liveData using ViewModelTransform kind 0.
        this.transformedData = androidx.lifecycle.g_2.s(this.liveData, new ViewModelTransform(this, 0));
    }
}
