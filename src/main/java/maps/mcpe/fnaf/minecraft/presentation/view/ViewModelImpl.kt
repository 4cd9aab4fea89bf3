package maps.mcpe.fnaf.minecraft.presentation.view

import android.arch.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the app's view models: subscriptions added to compositeDisposable end with the view model.
 */
open class ViewModelImpl : ViewModel() {
    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
