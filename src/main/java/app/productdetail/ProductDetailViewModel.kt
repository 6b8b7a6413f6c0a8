package app.productdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.garreno.app.api.Resource
import com.garreno.app.repository.ContentRepository
import com.garreno.app.repository.apiLiveData
import com.garreno.app.ui.main.product_detail.CertificateState
import com.garreno.app.utils.download.DownloadManager
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Product

/**
 * The product detail screen's state: the product with its modules and lessons from the server,
 * the product's lesson downloads, favorite requests and the certificate download.
 */
class ProductDetailViewModel(
    val contentRepository: ContentRepository,
    val downloadManager: DownloadManager,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /** The id of the product shown; each new value loads the product again. */
    val productId: MutableLiveData<Int> = savedStateHandle.getLiveData(PRODUCT_ID)

    /** The product with its modules and lessons, loaded for each productId. */
    val productLiveData: LiveData<Resource<Product>> =
        productId.switchMap { id -> apiLiveData { contentRepository.api.getProduct(id) } }

    /** The certificate download, set while it runs and when its file is ready. */
    val certificateLiveData: MutableLiveData<CertificateState> = MutableLiveData()
    val certificateState: LiveData<CertificateState>
        get() = certificateLiveData

    /** The product's lesson downloads as last read from the downloads database. */
    var downloads: List<DownloadItem>? = null

    val addFavorite: ProductRequest = ProductRequest { id -> apiLiveData { contentRepository.api.addProductFavorite(id) } }
    val removeFavorite: ProductRequest = ProductRequest { id -> apiLiveData { contentRepository.api.removeProductFavorite(id) } }

    /** Loads the product [id] (again when it is the same id). */
    fun loadProduct(id: Int) {
        productId.value = id
    }

    /**
     * One server request about a product: each submitted id runs the call once, and result gives
     * the answer of the last one.
     */
    class ProductRequest(call: (Int) -> LiveData<Resource<Any>>) {
        private val ids: MutableLiveData<Int> = MutableLiveData()
        val result: LiveData<Resource<Any>> = ids.switchMap(call)

        fun submit(id: Int) {
            ids.value = id
        }
    }

    companion object {
        private const val PRODUCT_ID: String = "state.product_id"
    }
}
