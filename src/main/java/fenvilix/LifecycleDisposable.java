package fenvilix;

public final class LifecycleDisposable implements F0.w_2 {
    public final androidx.lifecycle.w_2 lifecycleOwner;
    public final androidx.lifecycle.u_2 observer;

    public LifecycleDisposable(androidx.lifecycle.w_2 lifecycleOwner, androidx.lifecycle.u_2 observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    /**
     * Hands the same observer passed at construction to the owner's lifecycle c when disposed.
     */
    @Override
    public final void a() {
        lifecycleOwner.getLifecycle().c(observer);
    }
}
